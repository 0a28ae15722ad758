package uibk.applets.anpassungstests;

/**
 * Made-up example data sets for PanelDataExamples, each suited to another distribution. There are
 * at most ten, one per action slot of the example panel.
 */
public class ExampleData {

	/**
	 * One example: data holds the rows of values, labels one label per column, var the variable
	 * to fit, e.g. "x1".
	 */
	public static class DataSet {
		public final String name;
		public final double[][] data;
		public final String[] labels;
		public final String var;

		DataSet(String name, String[] labels, String var, double[]... columns) {
			this.name = name;
			this.labels = labels;
			this.var = var;
			// The columns are given one by one and turned into rows for the table.
			data = new double[columns[0].length][columns.length];
			for (int r = 0; r < data.length; r++)
				for (int c = 0; c < columns.length; c++)
					data[r][c] = columns[c][r];
		}
	}

	private static final DataSet[] SETS = {
		new DataSet("Körpergröße (Normal)", new String[] {"Größe in cm"}, "x1", new double[] {
			170.0, 176.1, 170.2, 169.5, 164.6, 170.3, 180.9, 175.4, 180.3, 174.0, 175.2, 173.5,
			158.7, 178.8, 176.1, 176.0, 158.5, 158.0, 164.9, 168.3, 174.4, 171.6, 176.2, 166.9,
			174.5, 175.2, 166.7, 185.7, 176.5, 181.6, 167.0, 166.1, 169.2, 171.1, 177.1, 174.0,
			168.4, 164.3, 167.8, 181.8}),
		new DataSet("Wartezeiten (Exponential)", new String[] {"Wartezeit in min"}, "x1", new double[] {
			2.72, 1.60, 7.12, 5.40, 1.26, 3.84, 3.35, 9.36, 5.88, 1.53, 17.64, 0.57, 2.44, 6.37,
			0.74, 3.02, 0.18, 4.96, 6.51, 3.83, 9.37, 1.69, 5.35, 4.06, 3.90, 2.74, 8.25, 13.03,
			2.89, 4.91, 0.28, 5.44, 4.69, 22.39, 7.76, 1.51, 2.19, 4.97, 0.10, 2.79, 0.83, 0.56,
			0.27, 6.58, 0.62}),
		new DataSet("Lebensdauer von Lampen (Weibull)", new String[] {"Brenndauer in h"}, "x1", new double[] {
			597, 813, 1789, 303, 900, 1058, 1835, 1617, 1761, 644, 849, 765, 1839, 2275, 439, 482,
			572, 575, 955, 1124, 620, 57, 855, 780, 1086, 2234, 1311, 1003, 1174, 1283, 241, 1905,
			1511, 1800, 1557}),
		new DataSet("Alter und Einkommen (Lognormal)", new String[] {"Alter", "Einkommen in 1000 EUR"}, "x2",
			new double[] {
				32, 55, 23, 35, 55, 45, 31, 56, 23, 55, 41, 63, 27, 38, 55, 45, 32, 44, 36, 56, 56,
				54, 43, 62, 36, 61, 34, 37, 47, 36, 34, 55, 53, 44, 23, 23},
			new double[] {
				41.5, 22.4, 45.3, 65.1, 23.2, 72.2, 34.1, 24.3, 43.9, 35.5, 54.9, 49.6, 27.9, 56.8,
				67.7, 34.6, 98.1, 37.0, 25.5, 62.6, 41.1, 30.1, 21.3, 57.8, 49.2, 89.7, 20.4, 47.4,
				92.8, 64.3, 33.5, 22.3, 36.3, 30.3, 79.0, 120.7}),
		new DataSet("Zufallszahlen (Gleichverteilung)", new String[] {"Zahl"}, "x1", new double[] {
			4.52, 5.60, 9.24, 4.66, 5.08, 5.87, 1.85, 5.12, 6.30, 7.93, 0.94, 3.03, 0.91, 8.10,
			6.93, 0.42, 9.82, 9.65, 6.54, 6.16, 1.57, 0.15, 5.28, 0.60, 1.90, 2.42, 0.30, 4.64,
			4.41, 8.42}),
	};

	public static String[] getAllSetNames() {
		String[] names = new String[SETS.length];
		for (int i = 0; i < SETS.length; i++)
			names[i] = SETS[i].name;
		return names;
	}

	/**
	 * Returns the set of that name, or null if there is none.
	 */
	public static DataSet getByName(String name) {
		for (DataSet set : SETS)
			if (set.name.equals(name)) return set;
		return null;
	}
}
