/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.util;

/**
 * Runs through n evenly spaced values from a to b, both included.
 */
public class IntervalIterator {
	private final double a;
	private final double b;
	private final int n;
	private int i = 0;

	public IntervalIterator(double a, double b, int n) {
		this.a = a;
		this.b = b;
		this.n = n;
	}

	public boolean hasNext() {
		return i < n;
	}

	public double nextdouble() {
		double t = n == 1 ? a : a + (b - a) * i / (n - 1);
		i++;
		return t;
	}
}
