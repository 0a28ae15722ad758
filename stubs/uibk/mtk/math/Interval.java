/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.math;

/**
 * The closed interval [a, b].
 */
public class Interval {
	private final double a;
	private final double b;

	public Interval(double a, double b) {
		this.a = a;
		this.b = b;
	}

	public boolean contains(double x) {
		return a <= x && x <= b;
	}
}
