/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.datatable;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;

import uibk.mtk.lang.Reporter;
import uibk.mtk.swing.base.MPanel;

/**
 * Loads and saves the table as text: the labels in the first line, then one row a line, the cells
 * parted by tabs and an empty cell left empty.
 */
public class PannelFileIO extends MPanel {
	private final DataTable table;
	private final Reporter reporter;
	private final Component parent;

	public PannelFileIO(DataTable table, Reporter reporter, Component parent) {
		this.table = table;
		this.reporter = reporter;
		this.parent = parent;
		setBorder(BorderFactory.createTitledBorder("Datei"));
		setMaximumSize(new Dimension(1000, 70));
		JButton buttonLoad = new JButton("Laden ...");
		buttonLoad.addActionListener(e -> {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) load(chooser.getSelectedFile());
		});
		JButton buttonSave = new JButton("Speichern ...");
		buttonSave.addActionListener(e -> {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) save(chooser.getSelectedFile());
		});
		add(buttonLoad);
		add(buttonSave);
	}

	public void load(File file) {
		try {
			List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			String[] labels = lines.get(0).split("\t", -1);
			double[][] data = new double[lines.size() - 1][labels.length];
			for (int r = 0; r < data.length; r++) {
				String[] cells = lines.get(r + 1).split("\t", -1);
				for (int c = 0; c < labels.length; c++)
					data[r][c] = c < cells.length && !cells[c].isBlank() ? Double.parseDouble(cells[c]) : Double.NaN;
			}
			table.setData(data, labels);
		} catch (IOException | RuntimeException e) {
			reporter.reportError("Die Datei " + file.getName() + " kann nicht als Tabelle gelesen werden.", parent);
		}
	}

	public void save(File file) {
		StringBuilder text = new StringBuilder(String.join("\t", table.getLabels()));
		for (double[] row : table.getData()) {
			text.append('\n');
			for (int c = 0; c < row.length; c++)
				text.append(c > 0 ? "\t" : "").append(Double.isNaN(row[c]) ? "" : Double.toString(row[c]));
		}
		try {
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			reporter.reportError("Die Datei " + file.getName() + " kann nicht geschrieben werden.", parent);
		}
	}
}
