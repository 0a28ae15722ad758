/*
 * Builds a tabbed applet view with three tabs: a 2x2 grid of four plot panels, a scrollable data
 * table and an output panel, with a command panel as the control area. initComponents calls
 * setView before createTabbedPane, so the first tab receives the already filled plot grid. The
 * command panel shares this applet, its interaction control and the same table instance. One
 * GraphSequence is created per plot panel in index order, so graphSequence.get(i) is the graph
 * shown in mathpanel[i].
 */
package uibk.applets.anpassungstests;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.GraphSequence;
import uibk.mtk.lang.Messages;
import uibk.mtk.lang.Reporter;
import uibk.mtk.swing.appletbase.AppletBase;
import uibk.mtk.swing.base.MPanel;
import uibk.mtk.swing.datatable.DataTable;

public class AppletAnpassung extends AppletBase {

	JPanel main = new JPanel();
	/**
	 * Final and created once, so the table shown in the second tab is the same object handed to
	 * the command panel.
	 */
	final DataTable table = new DataTable();
	InteractionControl interaction = new InteractionControl(this);
	PanelAnpassung panelanpassung;
	PanelOutput2 panelOutput;
	int spalte = 0;
	double[] anpassung = null;
	int numClass = 6;
	Vector<GraphHighlight> graphH = new Vector<GraphHighlight>();
	Vector<GraphSequence> graphSequence = new Vector<GraphSequence>();
	static final String VARNAME = "x";
	PanelPlot panelplot = new PanelPlot();
	PanelCommand panelcommand;
	static final int MAXROWS = 100;
	static final int MAXCOLS = 20;
	
	/**
	 * Indices 0 and 1 form the top row, 2 and 3 the bottom row.
	 */
	MathPanel2D[] mathpanel = new MathPanel2D[4];
	Axes2D[] axes = new Axes2D[4];
	

	protected Reporter report;
	
	public boolean ready = false;
	
	static final String BUNDLE_NAME = "uibk.applets.anpassungstests.messages";


	JScrollPane scrollPane;
	
	
	protected void initComponents() {
		
		report = labelreports;
		super.initComponents();
		panelnav.enableTheoryButton(false);
		
		panelnav.setStrcopyright(Messages.getString(BUNDLE_NAME, "AppletAnpassung.3"));
		panelnav.setStrauthor(Messages.getString(BUNDLE_NAME, "AppletAnpassung.4"));
		panelnav.setHome("../indexAnd.html");
		
	    setView();

		panelcommand = new PanelCommand(this,interaction,table);
		
		setMainPanel(createTabbedPane());

		setControlPanel(panelcommand);

	}
	
	/**
	 * Tab order is plots, table, output; each title and tooltip comes from the message bundle.
	 */
	JTabbedPane createTabbedPane() {
		
		
		JTabbedPane tabbedpane = new JTabbedPane();
		
		MPanel panelmain = new MPanel();
		panelmain.setLayout(new BorderLayout());
		panelmain.add(main,BorderLayout.CENTER);

		// Wrapping the table lets rows beyond the visible area be scrolled.
		scrollPane = new JScrollPane(table);
		
		panelOutput = new PanelOutput2();
		
		tabbedpane.addTab(Messages.getString(BUNDLE_NAME, "AppletAnpassung.5"), null, main, Messages.getString(BUNDLE_NAME, "AppletAnpassung.6"));
		tabbedpane.addTab(Messages.getString(BUNDLE_NAME, "AppletAnpassung.7"), null, scrollPane, Messages.getString(BUNDLE_NAME, "AppletAnpassung.8"));
		tabbedpane.addTab(Messages.getString(BUNDLE_NAME, "AppletAnpassung.9"), null, panelOutput, Messages.getString(BUNDLE_NAME, "AppletAnpassung.10"));

		return tabbedpane;
		

		
	}
	
	
	private void setView() {
		
		
		// Each pass builds one panel with its own axes and one graph, so both arrays and
		// graphSequence end up holding four entries.
		for (int i=0;i<4;i++) {
			
			mathpanel[i] = new MathPanel2D();
			axes[i] = new Axes2D();
			mathpanel[i].add(axes[i]);
			mathpanel[i].setToolTipText("");
			mathpanel[i].enableHighLighting(true);
			mathpanel[i].getScene2d().ensureZeroY(true);
			
			
			// panels 0 and 2 show histograms, panels 1 and 3 cumulative graphs
			if ((i==0) || (i==2) ) {
				GraphSequence graphDisk = new GraphSequence();
				graphDisk.setHistogramm(true);
				graphDisk.enableToolTip(true);
				graphDisk.setColor(Color.BLUE);
				graphDisk.setLineColor(Color.BLACK);
				graphDisk.setPointVisible(false);
				graphSequence.add(graphDisk);
				// lastElement is the graphDisk just added, keeping list order aligned with panel
				// index.
				mathpanel[i].add(graphSequence.lastElement());
				
			}
			else {
				GraphSequence graphDisk = new GraphSequence();
				graphDisk.setKum(true);
				graphDisk.enableToolTip(true);
				graphDisk.setColor(Color.RED);
				graphDisk.setPointVisible(false);
				graphSequence.add(graphDisk);
				mathpanel[i].add(graphSequence.lastElement());
				
			}

		}
		
		MPanel main1 = new MPanel();
		main1.setLayout(new GridLayout(1,2));
		for (int i=0; i<2;i++) {
			
			main1.add(mathpanel[i]);
		}
		
		MPanel main2 = new MPanel();
		main2.setLayout(new GridLayout(1,2));
		for (int i=0; i<2;i++) {
			
			main2.add(mathpanel[2+i]);
		}
		
		// Two rows, each a 1x2 grid, so histograms (0, 2) fill the left column and cumulative
		// graphs (1, 3) the right.
		main.setLayout(new GridLayout(2,1));
		main.add(main1);
		main.add(main2);
		
		
	}
	

	

	/**
	 * Runs the applet standalone, titled from the bundle key AppletAnpassung.2.
	 */
	public static void main (String[] args) {
		runmain(new AppletAnpassung(), Messages.getString(BUNDLE_NAME, "AppletAnpassung.2"));
	}
}
