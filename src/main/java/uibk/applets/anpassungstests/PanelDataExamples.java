/*
 * Offers a list of named example data sets. When one is picked, it loads that set's values and
 * column labels into the shared data table and puts the set's variable text into the fit panel.
 */
package uibk.applets.anpassungstests;

import javax.swing.BoxLayout;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.appletbase.PanelLoadExample;
import uibk.mtk.swing.base.MPanel;

public class PanelDataExamples extends MPanel {

	AppletAnpassung main;
	
	private MPanel createPanelLoadDataExamples() {
		PanelLoadExample.LoadAction action =
				new PanelLoadExample.LoadAction() {
					
					@Override
					public void execute(String item) {
						loadexample(item);
					}
		};
		// The names come from ExampleData. All ten action slots share one handler, which looks the
		// picked name up again through ExampleData.getByName.
		String[] options = ExampleData.getAllSetNames();
		PanelLoadExample.LoadAction actions[]
				= { action, action, action, action, action, action,
					action, action, action, action };
		return new PanelLoadExample(
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelDataExamples.0"),
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelDataExamples.1"),
			options, actions);
	}
	
	private void loadexample(String item) {
		ExampleData.DataSet dataset = ExampleData.getByName(item);
		
		this.main.table.setData(dataset.data, dataset.labels);
		this.main.table.setColumnWidthFromLabels();
		// main.panelanpassung must exist by the time an example is picked; PanelCommand creates it
		// before this panel.
		this.main.panelanpassung.textVar.setText(dataset.var);
	}

	/**
	 * constructor for the class PanelDataExamples
	 */
	public PanelDataExamples(AppletAnpassung main) {

		this.main = main;
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		add( createPanelLoadDataExamples() );
	}

}
