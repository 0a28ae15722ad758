/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.datatable;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;

import uibk.mtk.lang.Reporter;
import uibk.mtk.swing.base.MPanel;
import uibk.mtk.swing.base.TextField;

/**
 * Creates an empty table of the given number of rows and variables.
 */
public class PanelCreateDataGrid extends MPanel {
	final TextField fieldRows = new TextField(3);
	final TextField fieldVars = new TextField(3);
	private int minVar = 1;

	public PanelCreateDataGrid(final int maxRows, final int maxCols, final DataTable table, final Reporter reporter, final Component parent) {
		setBorder(BorderFactory.createTitledBorder("Neue Tabelle"));
		setMaximumSize(new Dimension(1000, 70));
		fieldRows.setText("10");
		fieldVars.setText("1");
		add(new JLabel("Zeilen:"));
		add(fieldRows);
		add(new JLabel("Variablen:"));
		add(fieldVars);
		JButton button = new JButton("Erzeugen");
		button.addActionListener(e -> {
			int rows, vars;
			try {
				rows = Integer.parseInt(fieldRows.getText().trim());
				vars = Integer.parseInt(fieldVars.getText().trim());
			} catch (NumberFormatException ex) {
				rows = vars = 0;
			}
			if (rows < 1 || rows > maxRows || vars < minVar || vars > maxCols) {
				reporter.reportError("Zeilen: 1 bis " + maxRows + ", Variablen: " + minVar + " bis " + maxCols + " eingeben.", parent);
				return;
			}
			double[][] data = new double[rows][vars];
			for (double[] row : data)
				Arrays.fill(row, Double.NaN);
			String[] labels = new String[vars];
			Arrays.fill(labels, "");
			table.setData(data, labels);
		});
		add(button);
	}

	public void setMinVar(int minVar) {
		this.minVar = minVar;
	}

	/**
	 * This stand-in builds only the plain data grid, which is what false asks for.
	 */
	public void setGls(boolean gls) {
	}
}
