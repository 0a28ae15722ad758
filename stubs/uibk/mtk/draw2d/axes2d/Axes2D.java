/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.draw2d.axes2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.Limits2D;

/**
 * The x axis (at y = 0 where that is in view) and the y axis at the left edge, each with a few
 * numbered ticks.
 */
public class Axes2D extends Drawable2D {
	private static final int TICKS = 4;
	private final DecimalFormat format = new DecimalFormat("0.###");

	@Override
	public void draw(BufferedImage framebuffer, Graphics2D g2) {
		Limits2D l = scene2d.getLimits();
		int py = scene2d.yToPixel(Math.max(l.ymin, Math.min(0, l.ymax)));
		int px = scene2d.xToPixel(l.xmin);
		g2.setColor(Color.BLACK);
		g2.setFont(g2.getFont().deriveFont(10f));
		g2.drawLine(px, py, scene2d.xToPixel(l.xmax), py);
		g2.drawLine(px, scene2d.yToPixel(l.ymin), px, scene2d.yToPixel(l.ymax));
		for (int i = 0; i <= TICKS; i++) {
			double x = l.xmin + i * (l.xmax - l.xmin) / TICKS;
			double y = l.ymin + i * (l.ymax - l.ymin) / TICKS;
			int tx = scene2d.xToPixel(x), ty = scene2d.yToPixel(y);
			g2.drawLine(tx, py - 3, tx, py + 3);
			g2.drawString(format.format(x), tx - 10, py + 14);
			g2.drawLine(px - 3, ty, px + 3, ty);
			g2.drawString(format.format(y), 2, ty - 2);
		}
	}
}
