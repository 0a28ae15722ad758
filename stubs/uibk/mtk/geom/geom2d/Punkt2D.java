/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.geom.geom2d;

public class Punkt2D {
	public double x;
	public double y;

	public Punkt2D(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
