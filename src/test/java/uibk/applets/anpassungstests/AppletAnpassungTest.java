/*
 * Starts the program through runmain, as a user would, and drives it through its own Swing
 * components on the event dispatch thread. The helpers find components by type anywhere in the
 * component tree, press buttons by their text, pick combo items, build and fill a data grid, load
 * a variable and fit a distribution given by its number. The tests then read back the table, the
 * graphs, the output labels and the status line. They compare the numbers with values worked out
 * by hand or with the distribution library.
 */
package uibk.applets.anpassungstests;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.Messages;
import uibk.mtk.swing.appletbase.PanelNavigation;
import uibk.mtk.swing.datatable.PanelCreateDataGrid;
import uibk.mtk.swing.datatable.PanelExpandDataGrid;
import uibk.mtk.swing.datatable.PannelFileIO;
import umontreal.iro.lecuyer.probdist.ChiSquareDist;
import umontreal.iro.lecuyer.probdist.ExponentialDist;

/**
 * Starts the program as main does and works it through its own panels, under a display.
 */
public class AppletAnpassungTest {

	/** Runs each test, with its @Before and @After, on the event dispatch thread. */
	@Rule
	public TestRule onEdt = (base, description) -> new Statement() {
		@Override
		public void evaluate() throws Throwable {
			// A throwable raised on the event dispatch thread would not reach JUnit, so the lambda
			// stores it in a one-element array, which it may write to although the array is a
			// local.
			Throwable[] thrown = new Throwable[1];
			SwingUtilities.invokeAndWait(() -> {
				try {
					base.evaluate();
				} catch (Throwable t) {
					thrown[0] = t;
				}
			});
			// Rethrown on the test thread after invokeAndWait returns, so a failed assertion
			// inside the test fails it as usual.
			if (thrown[0] != null) throw thrown[0];
		}
	};
	/**
	 * Gives each test a fresh folder for the saved and the broken file, deleted when the test
	 * ends.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	AppletAnpassung app;

	@Before
	public void start() {
		app = new AppletAnpassung();
		// runmain builds the components and opens the frame; every test relies on this having run
		// first.
		AppletAnpassung.runmain(app, msg("AppletAnpassung.2"));
	}

	@After
	public void stop() {
		// Finds the frame from the applet and disposes it, so windows do not pile up from test to
		// test.
		SwingUtilities.getWindowAncestor(app).dispose();
	}

	static String msg(String key) {
		return Messages.getString(AppletAnpassung.BUNDLE_NAME, key);
	}

	/**
	 * Depth-first over the whole tree, so matches come in the order the components were added and
	 * get(0) is the first one. A matching component that is also a container is both added and
	 * searched.
	 */
	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}

	void click(Container in, String text) {
		// get() throws NoSuchElementException when no button shows that text, which fails the
		// test; doClick runs the listeners at once, on this thread.
		all(in, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick();
	}

	/** Picks the item in the combo box that offers it. */
	void pick(String item) {
		// Every combo box that offers the item is set, not just the first one; a box that offers
		// the item twice ends on its last match.
		for (JComboBox<?> box : all(app, JComboBox.class))
			for (int i = 0; i < box.getItemCount(); i++)
				if (item.equals(box.getItemAt(i))) box.setSelectedIndex(i);
	}

	/** Creates a grid through the data tab and types the values (NaN: left empty). */
	void enter(double[][] rows) {
		// The first two text fields of the create panel are the row count and the column count.
		// Values go to column c + 1, since a 12 by 3 grid gives four table columns, so column 0
		// holds no data.
		PanelCreateDataGrid grid = all(app, PanelCreateDataGrid.class).get(0);
		all(grid, JTextField.class).get(0).setText("" + rows.length);
		all(grid, JTextField.class).get(1).setText("" + rows[0].length);
		click(grid, "Erzeugen");
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < rows[r].length; c++)
				if (!Double.isNaN(rows[r][c])) app.table.setValueAt(rows[r][c], r, c + 1);
	}

	void load(String var) {
		app.panelanpassung.textVar.setText(var);
		// Presses the button whose text is the message PanelAnpassung.3, which reads the variable
		// just typed, e.g. "x1".
		click(app, msg("PanelAnpassung.3"));
	}

	void compute(int distr) {
		// distr is the number in the key PanelPlot.<distr>, whose text is offered in the
		// distribution combo box; by the tests' own comments, 7 is the exponential fit and 9 the
		// uniform one.
		pick(msg("PanelPlot." + distr));
		click(app, msg("PanelAnpassung.8"));
	}

	/** The number shown by an output label, after its name. */
	static double shown(JLabel label) {
		// Parses the text after the last '>' so that markup ending before the number is skipped.
		// For example "<b>mu:</b> 171.5" gives 171.5; with no '>' the index is -1 + 1 = 0 and the
		// whole text is parsed.
		return Double.parseDouble(label.getText().substring(label.getText().lastIndexOf('>') + 1).trim());
	}

	@Test
	public void startShowsWindowWithTabsAndPanels() {
		assertEquals(msg("AppletAnpassung.2"), ((JFrame) SwingUtilities.getWindowAncestor(app)).getTitle());
		List<String> titles = new ArrayList<String>();
		for (JTabbedPane pane : all(app, JTabbedPane.class))
			for (int i = 0; i < pane.getTabCount(); i++)
				titles.add(pane.getTitleAt(i));
		// containsAll ignores order and extra tabs, so other tabs may be present.
		assertTrue(titles.containsAll(Arrays.asList(msg("AppletAnpassung.5"), msg("AppletAnpassung.7"),
				msg("AppletAnpassung.9"), msg("PanelCommand.1"), msg("PanelCommand.3"))));
		assertEquals(1, all(app, PannelFileIO.class).size());
	}

	@Test
	public void exampleSetFillsTableAndVariable() {
		// Set 3 has two columns, so the check on column 2 (the second data column) exercises
		// labels[1]. Picking its name in the combo box is what loads it.
		ExampleData.DataSet set = ExampleData.getByName(ExampleData.getAllSetNames()[3]);
		pick(set.name);
		assertArrayEquals(set.data, app.table.getData());
		assertEquals(set.var, app.panelanpassung.textVar.getText());
		assertTrue(app.table.getColumnName(2).contains(set.labels[1]));
	}

	@Test
	public void dataGridIsCreatedExpandedAndLimited() {
		// A 12 by 3 grid gives 12 rows; appending 5 gives 17. A request for 101 rows must leave
		// the table at 17, with 100 named in the report.
		enter(new double[12][3]);
		assertEquals(12, app.table.getRowCount());
		assertEquals(4, app.table.getColumnCount());
		PanelExpandDataGrid expand = all(app, PanelExpandDataGrid.class).get(0);
		all(expand, JTextField.class).get(0).setText("5");
		click(expand, "Anfügen");
		assertEquals(17, app.table.getRowCount());
		PanelCreateDataGrid grid = all(app, PanelCreateDataGrid.class).get(0);
		all(grid, JTextField.class).get(0).setText("101");
		click(grid, "Erzeugen");
		assertEquals(17, app.table.getRowCount());
		assertTrue(app.report.getText().contains("100"));
	}

	@Test
	public void fileSavedIsLoadedBackAndBadFileReported() throws Exception {
		pick(ExampleData.getAllSetNames()[3]);
		double[][] data = app.table.getData();
		PannelFileIO io = all(app, PannelFileIO.class).get(0);
		File file = folder.newFile("daten.txt");
		io.save(file);
		// Replaces the table with a 2 by 1 grid, so the reload has to restore both the values and
		// the labels.
		enter(new double[2][1]);
		io.load(file);
		assertArrayEquals(data, app.table.getData());
		assertArrayEquals(ExampleData.getByName(ExampleData.getAllSetNames()[3]).labels, app.table.getLabels());
		File bad = folder.newFile("bad.txt");
		// Text where numbers are expected must give a report that names the file.
		Files.write(bad.toPath(), "a\nkeine Zahl\n".getBytes());
		io.load(bad);
		assertTrue(app.report.getText().contains("bad.txt"));
	}

	@Test
	public void loadDrawsHistogramAndCumulativeGraph() {
		pick(ExampleData.getAllSetNames()[0]);
		click(app, msg("PanelAnpassung.3"));
		List<Punkt2D> bars = app.graphSequence.get(0).getPoints();
		assertEquals(6, bars.size());
		// Set 0 has 40 values: six classes are expected, their heights sum to the count, and the
		// cumulative staircase ends at 1.
		assertEquals(app.table.getDataCol(1).length, bars.stream().mapToDouble(p -> p.y).sum(), 0);
		assertEquals(1, app.graphSequence.get(1).getKumPoints().lastElement().y, 1e-12);
	}

	@Test
	public void sliderAndTypedNumberChangeClasses() {
		pick(ExampleData.getAllSetNames()[0]);
		// postActionEvent fires the field's action listeners as Enter would, so the data load
		// without the button.
		app.panelanpassung.textVar.postActionEvent();
		assertEquals(6, app.graphSequence.get(0).getPoints().size());
		app.panelanpassung.setValue(10);
		assertEquals(10, app.graphSequence.get(0).getPoints().size());
		// The second text field of the fit panel sets the class count; typing 8 must redraw eight
		// bars and move the slider to 8.
		JTextField classes = all(app.panelanpassung, JTextField.class).get(1);
		classes.setText("8");
		classes.postActionEvent();
		assertEquals(8, app.graphSequence.get(0).getPoints().size());
		assertEquals(8, app.panelanpassung.getValue());
	}

	@Test
	public void computeFitsAndAddsCurves() {
		// Computing before any data is loaded is reported with Control.19.
		click(app, msg("PanelAnpassung.8"));
		assertEquals(msg("Control.19"), app.report.getText());
		pick(ExampleData.getAllSetNames()[0]);
		load("x1");
		compute(1);
		double[] x = app.table.getDataCol(1);
		double mean = Arrays.stream(x).average().getAsDouble();
		// Divides by n, not n - 1. With 40 values the two differ by about 1.3 percent, far beyond
		// the tolerance, so this pins the shown sigma to the population form.
		double sigma = Math.sqrt(Arrays.stream(x).map(v -> (v - mean) * (v - mean)).sum() / x.length);
		assertEquals(mean, shown(app.panelOutput.labelParam.get(0).get(0)), 1e-4);
		assertEquals(sigma, shown(app.panelOutput.labelParam.get(0).get(1)), 1e-4);
		// One fit leaves two curves in graphH and a second fit four.
		assertEquals(2, app.graphH.size());
		compute(7);
		assertEquals(4, app.graphH.size());
		// Output labels are indexed by distribution number minus one: labelVert 6 here, labelKS 8
		// and labelChi2 6 below.
		assertTrue(app.panelOutput.labelVert.get(6).getText().contains(msg("PanelPlot.7")));
	}

	@Test
	public void hoverHighlightsCurveAndShowsTooltips() {
		pick(ExampleData.getAllSetNames()[0]);
		load("x1");
		compute(1);
		MathPanel2D panel = app.mathpanel[2];
		// The mouse is placed on the 201st point of the first fitted curve in mathpanel[2].
		Punkt2D p = app.graphH.get(0).getPoints().get(200);
		MouseEvent move = new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0,
				panel.getScene2d().xToPixel(p.x), panel.getScene2d().yToPixel(p.y), 0, false);
		// More pure red pixels after the move shows the curve is redrawn highlighted.
		int before = redPixels(panel);
		panel.dispatchEvent(move);
		assertTrue(redPixels(panel) > before);
		assertEquals(msg("PanelPlot.1"), panel.getToolTipText(move));
		// A null point is a gap: the hit test skips it, as the drawing does.
		app.graphH.get(0).getPoints().set(100, null);
		panel.dispatchEvent(move);
		assertEquals(msg("PanelPlot.1"), panel.getToolTipText(move));
		MathPanel2D histogram = app.mathpanel[0];
		Punkt2D bar = app.graphSequence.get(0).getPoints().get(0);
		MouseEvent over = new MouseEvent(histogram, MouseEvent.MOUSE_MOVED, 0, 0,
				histogram.getScene2d().xToPixel(bar.x), histogram.getScene2d().yToPixel(0) - 1, 0, false);
		assertTrue(histogram.getToolTipText(over).endsWith(": " + (int) bar.y));
	}

	static int redPixels(MathPanel2D panel) {
		// Paints into an image of the panel's size and counts pixels exactly equal to Color.RED;
		// shaded edge pixels do not count.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		panel.paint(image.getGraphics());
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == Color.RED.getRGB()) count++;
		return count;
	}

	@Test
	public void navigationShowsAuthorAndCopyright() {
		PanelNavigation nav = all(app, PanelNavigation.class).get(0);
		List<String> texts = new ArrayList<String>();
		for (JLabel label : all(nav, JLabel.class))
			texts.add(label.getText());
		assertTrue(texts.containsAll(Arrays.asList(msg("AppletAnpassung.3"), msg("AppletAnpassung.4"))));
		// The navigation bar's first button is expected to be disabled.
		assertFalse(all(nav, JButton.class).get(0).isEnabled());
	}

	@Test
	public void wrongVariablesAndEmptyDataAreReported() {
		// Two rows with x2 empty. Empty text and y give Control.4 and two variables Control.8. x0
		// and x3 give Control.7 followed by the index, and x2 gives Control.14. The case text
		// serves as the assertion message.
		enter(new double[][] { { 1, Double.NaN }, { 2, Double.NaN } });
		String[][] cases = { { "", "Control.4" }, { "y", "Control.4" }, { "x1,x2", "Control.8" },
				{ "x0", "Control.7" }, { "x3", "Control.7" }, { "x2", "Control.14" } };
		for (String[] c : cases) {
			load(c[0]);
			assertEquals(c[0], msg(c[1]) + (c[1].equals("Control.7") ? c[0].substring(1) : ""), app.report.getText());
		}
		// A single empty cell gives Control.13 for x1.
		enter(new double[][] { { Double.NaN } });
		load("x1");
		assertEquals(msg("Control.13"), app.report.getText());
	}

	@Test
	public void ksDistanceMatchesHandComputation() {
		// Uniform fit on 1..4 gives F = 0, 1/3, 2/3, 1 against steps of 1/4: D = 1/4.
		enter(new double[][] { { 1 }, { 2 }, { 3 }, { 4 } });
		load("x1");
		compute(9);
		assertEquals(0.25, shown(app.panelOutput.labelKS.get(8)), 1e-4);
	}

	@Test
	public void chiSquareSumsEveryClass() {
		// An exponential fit of 1..10: the six histogram classes over [1, 11) regroup to fewer than
		// six, so the program cuts five classes at 3.5, 5.5, 7.5 and 9.5, from the lower edge of
		// regrouped class 1 (8/3) to 11; one parameter leaves 5 - 1 - 1 = 3 degrees of freedom.
		enter(new double[][] { { 1 }, { 2 }, { 3 }, { 4 }, { 5 }, { 6 }, { 7 }, { 8 }, { 9 }, { 10 } });
		load("x1");
		compute(7);
		// ExponentialDist takes the rate: the mean of 1..10 is 5.5, so the rate is 1/5.5.
		ExponentialDist fit = new ExponentialDist(1 / 5.5);
		double[] edges = { 8.0 / 3, 3.5, 5.5, 7.5, 9.5, 11 };
		// 3 falls in [8/3, 3.5), 4 and 5 in [3.5, 5.5), 6 and 7 in [5.5, 7.5), 8 and 9 in [7.5,
		// 9.5), and 10 in [9.5, 11).
		int[] observed = { 1, 2, 2, 2, 1 };
		double chi2 = 0;
		for (int i = 0; i < observed.length; i++) {
			// Expected count is n = 10 times the fitted probability of the class.
			double expected = 10 * (fit.cdf(edges[i + 1]) - fit.cdf(edges[i]));
			chi2 += (observed[i] - expected) * (observed[i] - expected) / expected;
		}
		assertEquals(chi2, shown(app.panelOutput.labelChi2.get(6)), 1e-4);
		// Upper tail of the chi-square distribution with 3 degrees of freedom; 15 is the
		// digits-of-precision argument of ChiSquareDist.cdf.
		assertEquals(1 - ChiSquareDist.cdf(3, 15, chi2), shown(app.panelOutput.labelChi2PValue.get(6)), 1e-4);
		assertEquals(3, shown(app.panelOutput.labelChi2N.get(6)), 0);
		// This fit must not be reported with Control.20.
		assertNotEquals(msg("Control.20"), app.report.getText());
	}
}
