/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.geom.util;

public class GeomUtil {

	/**
	 * The squared distance of the point (px|py) to the segment from (x1|y1) to (x2|y2).
	 */
	public static double distPointLine(double px, double py, double x1, double y1, double x2, double y2) {
		double dx = x2 - x1, dy = y2 - y1;
		double length2 = dx * dx + dy * dy;
		// t is the position of the foot of the perpendicular on the segment, 0 at its start and 1 at
		// its end; outside that the nearer end point counts.
		double t = length2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - x1) * dx + (py - y1) * dy) / length2));
		double ex = x1 + t * dx - px, ey = y1 + t * dy - py;
		return ex * ex + ey * ey;
	}
}
