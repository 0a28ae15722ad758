/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.draw2d.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.Limits2D;
import uibk.mtk.geom.geom2d.Punkt2D;

/**
 * A polyline through its points; a null point leaves a gap.
 */
public class Graph2D extends Drawable2D {
	protected Vector<Punkt2D> points = new Vector<Punkt2D>();
	protected Color color = Color.BLACK;
	private boolean visible = true;

	public void addPoint(Punkt2D p) {
		points.add(p);
	}

	public Vector<Punkt2D> getPoints() {
		return points;
	}

	public void setPoints(Vector<Punkt2D> points) {
		this.points = points;
	}

	public void clearpoints() {
		points.clear();
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * The smallest rectangle that holds all finite points.
	 */
	public Limits2D getLimits() {
		Limits2D l = new Limits2D(Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE);
		for (Punkt2D p : points) {
			if (p != null && Double.isFinite(p.x) && Double.isFinite(p.y)) {
				l.xmin = Math.min(l.xmin, p.x);
				l.xmax = Math.max(l.xmax, p.x);
				l.ymin = Math.min(l.ymin, p.y);
				l.ymax = Math.max(l.ymax, p.y);
			}
		}
		return l;
	}

	@Override
	public void draw(BufferedImage framebuffer, Graphics2D g2) {
		if (visible)
			drawPolyline(g2, points);
	}

	protected void drawPolyline(Graphics2D g2, Vector<Punkt2D> line) {
		g2.setColor(color);
		for (int i = 0; i < line.size() - 1; i++) {
			Punkt2D a = line.get(i), b = line.get(i + 1);
			if (a != null && b != null)
				g2.drawLine(scene2d.xToPixel(a.x), scene2d.yToPixel(a.y), scene2d.xToPixel(b.x), scene2d.yToPixel(b.y));
		}
	}
}
