/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.draw2d.base;

import java.awt.Component;

/**
 * Maps the world rectangle given by the limits onto the pixels of a component, with a margin for
 * the axes' numbers.
 */
public class Scene2D {
	static final int MARGIN = 30;
	private final Component component;
	private final Limits2D limits = new Limits2D(0, 1, 0, 1);
	private boolean zeroY = false;

	Scene2D(Component component) {
		this.component = component;
	}

	public void setLimits(double xmin, double xmax, double ymin, double ymax) {
		limits.xmin = xmin;
		limits.xmax = xmax;
		// With ensureZeroY the y range always reaches down (or up) to 0.
		limits.ymin = zeroY ? Math.min(ymin, 0) : ymin;
		limits.ymax = zeroY ? Math.max(ymax, 0) : ymax;
	}

	public void setLimits(Limits2D l) {
		setLimits(l.xmin, l.xmax, l.ymin, l.ymax);
	}

	/**
	 * Widens the limits so that they also hold l.
	 */
	public void ensureLimits(Limits2D l) {
		setLimits(Math.min(limits.xmin, l.xmin), Math.max(limits.xmax, l.xmax),
				Math.min(limits.ymin, l.ymin), Math.max(limits.ymax, l.ymax));
	}

	public void ensureZeroY(boolean zeroY) {
		this.zeroY = zeroY;
		setLimits(limits);
	}

	public Limits2D getLimits() {
		return limits;
	}

	public int xToPixel(double x) {
		return MARGIN + (int) Math.round((x - limits.xmin) / (limits.xmax - limits.xmin) * (component.getWidth() - 2 * MARGIN));
	}

	public int yToPixel(double y) {
		return component.getHeight() - MARGIN
				- (int) Math.round((y - limits.ymin) / (limits.ymax - limits.ymin) * (component.getHeight() - 2 * MARGIN));
	}
}
