/*
 * Builds the command area as a pane with two tabs. The first tab stacks the example-data chooser,
 * the fit panel, the distribution chooser and a compute button. The second tab stacks the
 * data-grid editors, optional file input and output, and another compute button. The constructor
 * stores the shared AppletAnpassung and InteractionControl and builds everything at once. Both
 * buttons send the action command "compute" to that same InteractionControl.
 */
package uibk.applets.anpassungstests;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JTabbedPane;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.appletbase.PanelLoadExample;
import uibk.mtk.swing.appletbase.RunType;
import uibk.mtk.swing.base.MPanel;
import uibk.mtk.swing.datatable.DataTable;
import uibk.mtk.swing.datatable.PanelCreateDataGrid;
import uibk.mtk.swing.datatable.PanelExpandDataGrid;
import uibk.mtk.swing.datatable.PannelFileIO;

class PanelCommand extends MPanel {

	private AppletAnpassung main; 
	private InteractionControl control; 
	private JButton buttonAnpass;
	private MPanel panelbuttons;
	

	public PanelCommand(AppletAnpassung main, InteractionControl interaction, DataTable table){
		this.main = main;	
		control = interaction;
		this.initComponents(table);
	}
	/**
	 create the components
	 */
	void initComponents(DataTable table) {

		// ------------- PANEL: PANELANPASSUNG-PLOT------------------------
		// create panel for all the other panels
		
		this.main.panelanpassung = new PanelAnpassung(this.main, this.control);

		MPanel anpassen = new MPanel();
		anpassen.setLayout(new BoxLayout(anpassen, BoxLayout.Y_AXIS));
		anpassen.add( new PanelDataExamples(this.main) );
		anpassen.add(this.main.panelanpassung);
		// main.panelplot is not created here, so it must already be set on main when this
		// constructor runs.
		anpassen.add(this.main.panelplot);
		// createButtons replaces panelbuttons and buttonAnpass on every call, so each tab gets its
		// own button panel, and the fields end up holding the second tab's button.
		createButtons();
		anpassen.add(getButton());
		
		MPanel daten = new MPanel();
		daten.setLayout(new BoxLayout(daten, BoxLayout.Y_AXIS));
		
		PanelCreateDataGrid grid
			= new PanelCreateDataGrid(AppletAnpassung.MAXROWS, AppletAnpassung.MAXCOLS, this.main.table, this.main.getReporter(), this.main);
		
		grid.setMinVar(1);
		grid.setGls(false);
		daten.add(grid);
		daten.add(new PanelExpandDataGrid(AppletAnpassung.MAXROWS, table, this.main.getReporter(), this.main));
		// File import and export are offered only when the program runs as a Java application.
		if(this.main.getType()== RunType.JavaApplication)
			daten.add(new PannelFileIO(this.main.table, this.main.getReporter(), this.main));
		createButtons();
		daten.add(getButton());

		JTabbedPane pane = new JTabbedPane();
		pane.addTab(Messages.getString("uibk.applets.anpassungstests.messages", "PanelCommand.1"),
					null, anpassen,
					Messages.getString("uibk.applets.anpassungstests.messages", "PanelCommand.2"));
		pane.addTab(Messages.getString("uibk.applets.anpassungstests.messages", "PanelCommand.3"),
				null, daten,
				Messages.getString("uibk.applets.anpassungstests.messages", "PanelCommand.4"));
		
		add(pane);
	}


	PanelLoadExample createPanelLoadExamples() {
		String[] options = {};
		PanelLoadExample.LoadAction action = new PanelLoadExample.LoadAction() {
			
			@Override
			public void execute(String item) {
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelCommand.2")))
					;
			}
		};
		PanelLoadExample.LoadAction actions[] = { action, action, action, action };
		String title = Messages.getString("uibk.applets.anpassungstests.messages", "PanelCommand.6");
		
		return new PanelLoadExample(title,
				Messages.getString("uibk.applets.anpassungstests.messages", "PanelCommand.7"),
				options, actions);
	}


	private void createButtons() {
		this.panelbuttons = new MPanel();
		this.panelbuttons.setLayout(new FlowLayout());
		// The 2000 by 100 maximum size lets the BoxLayout parent widen the button row without
		// stretching it tall.
		this.panelbuttons.setMaximumSize(new Dimension(2000, 100));
		this.panelbuttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// create Button for calculate anpassungstest
		this.buttonAnpass = new JButton(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.8")); 
		this.buttonAnpass.setActionCommand("compute"); 
		this.buttonAnpass.addActionListener(this.control);
		// create text which appeare when cursor on button
		this.buttonAnpass.setToolTipText(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.10"));
		this.buttonAnpass.setAlignmentX(0.5f); 
		this.panelbuttons.add(this.buttonAnpass);
	}
	/**
	 * Returns the panel from the latest createButtons call, so it must follow that call directly
	 * to get that tab's own button.
	 */
	private Component getButton() {
		return this.panelbuttons;
	}
}
