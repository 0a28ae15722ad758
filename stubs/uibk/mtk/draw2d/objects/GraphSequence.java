/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.draw2d.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Vector;

import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.ToolTipable;

/**
 * A sequence of classes between minX and maxX, one point (class centre, count) per class, drawn
 * as a histogram, as the staircase of the cumulative relative frequencies, or as a polyline.
 */
public class GraphSequence extends Graph2D implements ToolTipable {
	private double minX = 0;
	private double maxX = 1;
	private boolean histogramm = false;
	private boolean kum = false;
	private boolean toolTip = false;
	private Color lineColor = Color.BLACK;
	private final DecimalFormat format = new DecimalFormat("0.###");

	public void setMinX(double minX) {
		this.minX = minX;
	}

	public void setMaxX(double maxX) {
		this.maxX = maxX;
	}

	public void setHistogramm(boolean histogramm) {
		this.histogramm = histogramm;
	}

	public void setKum(boolean kum) {
		this.kum = kum;
	}

	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	/**
	 * The points themselves are never marked in this stand-in, so there is nothing to switch.
	 */
	public void setPointVisible(boolean visible) {
	}

	public void enableToolTip(boolean b) {
		toolTip = b;
	}

	/**
	 * The lower edge of class i, which is the upper edge of class i - 1.
	 */
	private double edge(int i) {
		return minX + i * (maxX - minX) / points.size();
	}

	/**
	 * The staircase of the cumulative relative frequencies: 0 at minX, a step up at each class
	 * centre, 1 at maxX.
	 */
	public Vector<Punkt2D> getKumPoints() {
		Vector<Punkt2D> stairs = new Vector<Punkt2D>();
		double total = 0, sum = 0;
		for (Punkt2D p : points)
			total += p.y;
		stairs.add(new Punkt2D(minX, 0));
		for (Punkt2D p : points) {
			stairs.add(new Punkt2D(p.x, sum / total));
			sum += p.y;
			stairs.add(new Punkt2D(p.x, sum / total));
		}
		stairs.add(new Punkt2D(maxX, sum / total));
		return stairs;
	}

	@Override
	public void draw(BufferedImage framebuffer, Graphics2D g2) {
		if (!isVisible() || points.isEmpty())
			return;
		if (kum)
			drawPolyline(g2, getKumPoints());
		else if (histogramm) {
			for (int i = 0; i < points.size(); i++) {
				int left = scene2d.xToPixel(edge(i)), right = scene2d.xToPixel(edge(i + 1));
				int top = scene2d.yToPixel(points.get(i).y), bottom = scene2d.yToPixel(0);
				g2.setColor(color);
				g2.fillRect(left, top, right - left, bottom - top);
				g2.setColor(lineColor);
				g2.drawRect(left, top, right - left, bottom - top);
			}
		} else
			super.draw(framebuffer, g2);
	}

	/**
	 * The class under the pixel column x, or -1.
	 */
	private int classAt(int x) {
		for (int i = 0; i < points.size(); i++)
			if (scene2d.xToPixel(edge(i)) <= x && x < scene2d.xToPixel(edge(i + 1)))
				return i;
		return -1;
	}

	public boolean isToolTipEnabled() {
		return toolTip;
	}

	/**
	 * Over a histogram the mouse must be inside a bar, over the other graphs above a class.
	 */
	public boolean tooltipcontains(int x, int y) {
		int i = classAt(x);
		return isVisible() && i >= 0 && (!histogramm || (scene2d.yToPixel(points.get(i).y) <= y && y <= scene2d.yToPixel(0)));
	}

	public String getToolTipText(MouseEvent ev) {
		int i = classAt(ev.getX());
		return "Klasse [" + format.format(edge(i)) + "; " + format.format(edge(i + 1)) + "): " + format.format(points.get(i).y);
	}
}
