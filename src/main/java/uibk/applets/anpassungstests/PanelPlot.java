/*
 * Lets the user pick one of nine distributions from a PanelLoadExample list and keeps the choice
 * as a number from 1 to 9, which getDistr returns. The option texts are the localized messages
 * PanelPlot.1 to PanelPlot.9, and PanelOutput2 uses the same keys to name each distribution's
 * result block.
 */
package uibk.applets.anpassungstests;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.appletbase.PanelLoadExample;
import uibk.mtk.swing.base.MPanel;

public class PanelPlot extends MPanel {

	/**
	 * Selected distribution number from 1 to 9; it is 1 until the user makes a choice.
	 */
	private int distr;

	public PanelPlot() {
		distr = 1;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(initComponents());
	}

	private MPanel initComponents() {

		MPanel panel = new MPanel();
		panel.setMaximumSize(new Dimension(1000,120));
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(createSelectedDistr());
		
		return panel;
	}

	private Component createSelectedDistr() {
		PanelLoadExample.LoadAction action = new PanelLoadExample.LoadAction() {

			@Override
			public void execute(String item) {
				// The picked text is compared with each option's message, so item PanelPlot.k sets
				// distr to k. A text that matches none leaves distr unchanged.
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.1"))) distr=1; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.2"))) distr=2; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.3"))) distr=3; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.4"))) distr=4; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.5"))) distr=5; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.6"))) distr=6; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.7"))) distr=7; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.8"))) distr=8; 
				if(item.equals(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.9"))) distr=9; 
			}
		};
		String[] options = {
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.1"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.2"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.3"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.4"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.5"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.6"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.7"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.8"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.9"), //$NON-NLS-1$ //$NON-NLS-2$
		};
		// All nine slots share one handler, since the handler decides by the item text rather than
		// by the slot.
		PanelLoadExample.LoadAction actions[]
			= { action, action, action, action, action,
				action, action, action, action };
		return new PanelLoadExample(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.10"), //$NON-NLS-1$
			Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.0"), //$NON-NLS-1$
			options, actions);
	}
	
	/**
	 * The number is 1-based, the form PanelOutput2.createOutput expects before it subtracts one.
	 */
	public int getDistr() {
		return distr;
	}
}
