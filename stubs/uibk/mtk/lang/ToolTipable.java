/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.lang;

import java.awt.event.MouseEvent;

/**
 * An object whose tooltip MathPanel2D shows while the mouse is over it.
 */
public interface ToolTipable {

	boolean isToolTipEnabled();

	boolean tooltipcontains(int x, int y);

	String getToolTipText(MouseEvent ev);
}
