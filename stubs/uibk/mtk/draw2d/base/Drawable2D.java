/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.draw2d.base;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Something a MathPanel2D draws; the panel hands it its scene when it is added.
 */
public abstract class Drawable2D {
	protected Scene2D scene2d;

	public abstract void draw(BufferedImage framebuffer, Graphics2D g2);
}
