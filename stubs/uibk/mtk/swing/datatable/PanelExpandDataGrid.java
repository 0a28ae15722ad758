/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.datatable;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

import uibk.mtk.lang.Reporter;
import uibk.mtk.swing.base.MPanel;
import uibk.mtk.swing.base.TextField;

/**
 * Adds empty rows to the table, up to maxRows in all.
 */
public class PanelExpandDataGrid extends MPanel {
	final TextField fieldRows = new TextField(3);

	public PanelExpandDataGrid(final int maxRows, final DataTable table, final Reporter reporter, final Component parent) {
		setBorder(BorderFactory.createTitledBorder("Tabelle erweitern"));
		setMaximumSize(new Dimension(1000, 70));
		fieldRows.setText("5");
		add(new JLabel("Zeilen:"));
		add(fieldRows);
		JButton button = new JButton("Anfügen");
		button.addActionListener(e -> {
			int rows;
			try {
				rows = Integer.parseInt(fieldRows.getText().trim());
			} catch (NumberFormatException ex) {
				rows = 0;
			}
			if (rows < 1 || table.getRowCount() + rows > maxRows) {
				reporter.reportError("Die Tabelle kann höchstens " + maxRows + " Zeilen haben.", parent);
				return;
			}
			DefaultTableModel model = (DefaultTableModel) table.getModel();
			for (int i = 0; i < rows; i++)
				model.addRow(new Object[] { model.getRowCount() + 1 });
		});
		add(button);
	}
}
