/*
 * Builds the input panel: a field for the variable name, a class-count text field with a
 * scrollbar, and a load button. Every control reports to the same InteractionControl through its
 * action command ("setvar", "klasse", "lade") or as an adjustment listener. The public accessors
 * let that controller read the variable text and keep text field, scrollbar value and their
 * enabled state in step.
 */
package uibk.applets.anpassungstests;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.border.TitledBorder;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.base.MPanel;
import uibk.mtk.swing.base.TextField;

/**
 * This Class creates a Header Panel.
 **/
public class PanelAnpassung extends MPanel {
	
	InteractionControl control;
	AppletAnpassung main;

	// creates a new slider 
	private final TextField tf = new TextField(20);
	/**
	 * Start value CLASS, extent 1, minimum MIN_CLASS and maximum MAX_CLASS+1, so with the extent
	 * of 1 the reachable values are MIN_CLASS to MAX_CLASS.
	 */
	private final JScrollBar sb = new JScrollBar ( Adjustable.HORIZONTAL, CLASS, 1, MIN_CLASS, MAX_CLASS+1);
	
	/**
	 * Class counts reachable with the scrollbar run from 4 to 20, starting at 6; the text field
	 * starts with the same 6.
	 */
	private static final int MAX_CLASS = 20;
	private static final int MIN_CLASS = 4;
	private static final int CLASS = 6;

	TextField textVar;

	public PanelAnpassung(AppletAnpassung main, InteractionControl control){
		this.main = main;
		this.control=control;
		initComponents ();
	}

	/**
	 * Creates the top panel for entering the variable.
	 */
	MPanel createPanelDef() {
		MPanel panel = new MPanel();
		panel.setMaximumSize(new Dimension(1000, 120));
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		// function input
		MPanel panelfunction = new MPanel ();
		panelfunction.setLayout (new GridBagLayout());

		TitledBorder b = 
				BorderFactory.createTitledBorder(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.1"));
		b.setTitleFont(b.getTitleFont().deriveFont(Font.BOLD));
		panelfunction.setBorder(b);
		panelfunction.setMaximumSize(new Dimension(1000, 120));
		textVar = new TextField(15);
		textVar.setActionCommand("setvar");
		// Enter in this field loads the named column like the load button does.
		textVar.addActionListener(control);
		textVar.setToolTipText(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.5"));
		panelfunction.add (textVar, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));

		panel.add (panelfunction);

		return panel;
	}

	/**
	 * Initializes the components.
	 */
	void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(createPanelDef());

		MPanel histo = new MPanel();
		histo.setLayout(new BoxLayout(histo, BoxLayout.Y_AXIS));
		histo.setBorder(new TitledBorder(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.6")));


		histo.add(createNumInterval());
		histo.add(createLade());

		add(histo);
	}

	//creates the numbers of interval and a slider

	private Component createNumInterval(){
		MPanel panel = new MPanel ();
		panel.setMaximumSize(new Dimension(1000, 120));
		panel.setLayout (new GridBagLayout());
		panel.setBorder(new TitledBorder(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.2")));

		tf.setText(""+CLASS);
		panel.add (tf, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
		panel.add (sb, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));

		// Enter in the class field sends "klasse", which parses the text and reloads with that
		// count.
		tf.addActionListener(control);
		tf.setActionCommand("klasse");
		// Every scrollbar move reaches adjustmentValueChanged, which updates the text field and
		// reloads the histogram.
		sb.addAdjustmentListener(control);

		return panel;
	}




	private MPanel createLade() {

		MPanel panel = new MPanel();
		panel.setMaximumSize(new Dimension(1000, 120));

		JButton lade = new JButton(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.3"));
		lade.setToolTipText(Messages.getString("uibk.applets.anpassungstests.messages", "PanelAnpassung.4"));	
		lade.addActionListener(control);
		lade.setActionCommand("lade");	
		panel.add(lade);
		return panel;
	}

	public String getText() {
		return textVar.getText();
	}



	public void setTextField(String text) {
		tf.setText(text);
	}

	public String getTextField() {
		return tf.getText();
	}

	public void setValue(int value) {
		// Changing the value this way also notifies the adjustment listener, so it can trigger a
		// reload.
		sb.setValue(value);
	}

	public int getValue() {
		return sb.getValue();
	}

	/**
	 * Text field and scrollbar are switched together, so a class count can't be typed while the
	 * slider is disabled.
	 */
	public void setSliderEnabled(boolean b) {
		sb.setEnabled(b);
		tf.setEnabled(b);
	}
}
