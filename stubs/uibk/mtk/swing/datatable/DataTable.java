/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.datatable;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * A table of numbers: column 0 numbers the rows, columns 1..n hold the variables x1..xn. An empty
 * cell holds null; the cell editor refuses what is not a number.
 */
public class DataTable extends JTable {
	private String[] labels = new String[0];

	public DataTable() {
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		setData(new double[0][0], labels);
	}

	/**
	 * Replaces the table by the rows of data (NaN for an empty cell) with one label per column.
	 */
	public void setData(double[][] data, String[] labels) {
		this.labels = labels;
		String[] names = new String[labels.length + 1];
		names[0] = "Nr.";
		for (int c = 0; c < labels.length; c++)
			names[c + 1] = "x" + (c + 1) + (labels[c].isEmpty() ? "" : ": " + labels[c]);
		Object[][] cells = new Object[data.length][names.length];
		for (int r = 0; r < data.length; r++) {
			cells[r][0] = r + 1;
			for (int c = 0; c < labels.length; c++)
				cells[r][c + 1] = Double.isNaN(data[r][c]) ? null : data[r][c];
		}
		setModel(new DefaultTableModel(cells, names) {
			@Override
			public Class<?> getColumnClass(int c) {
				return c == 0 ? Integer.class : Double.class;
			}

			@Override
			public boolean isCellEditable(int r, int c) {
				return c > 0;
			}
		});
	}

	/**
	 * The rows of values, NaN for an empty cell. Values are read from the model, so a column
	 * dragged to another place in the view keeps its number.
	 */
	public double[][] getData() {
		double[][] data = new double[getRowCount()][labels.length];
		for (int r = 0; r < data.length; r++)
			for (int c = 0; c < labels.length; c++)
				data[r][c] = getModel().getValueAt(r, c + 1) == null ? Double.NaN : (Double) getModel().getValueAt(r, c + 1);
		return data;
	}

	public String[] getLabels() {
		return labels;
	}

	public void setColumnWidthFromLabels() {
		setAutoResizeMode(AUTO_RESIZE_OFF);
		for (int c = 0; c < getColumnCount(); c++) {
			TableColumn column = getColumnModel().getColumn(c);
			int width = getTableHeader().getFontMetrics(getTableHeader().getFont()).stringWidth(getColumnName(c)) + 20;
			column.setPreferredWidth(Math.max(60, width));
		}
	}

	/**
	 * True if no cell holds a value.
	 */
	public boolean isEmpty() {
		for (int c = 1; c < getColumnCount(); c++)
			if (getDataCol(c).length > 0) return false;
		return true;
	}

	/**
	 * The values of column col, empty cells left out.
	 */
	public double[] getDataCol(int col) {
		return java.util.stream.IntStream.range(0, getRowCount()).mapToObj(r -> getModel().getValueAt(r, col))
				.filter(v -> v != null).mapToDouble(v -> (Double) v).toArray();
	}
}
