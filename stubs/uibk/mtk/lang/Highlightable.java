/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.lang;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * An object that MathPanel2D draws with highlight instead of draw while the mouse is over it.
 */
public interface Highlightable {

	void highlight(BufferedImage framebuffer, Graphics2D g2);

	boolean highlightcontains(int x, int y);
}
