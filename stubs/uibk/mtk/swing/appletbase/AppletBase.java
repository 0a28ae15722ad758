/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPanel;

import uibk.mtk.lang.Reporter;

/**
 * The frame of a program: navigation bar on top, main panel in the centre, control panel at the
 * side and the status line at the bottom. A JPanel here, since no browser runs applets.
 */
public abstract class AppletBase extends JPanel {
	protected Reporter labelreports = new Reporter();
	protected PanelNavigation panelnav;
	private RunType type = RunType.Applet;

	protected void initComponents() {
		setLayout(new BorderLayout());
		panelnav = new PanelNavigation();
		add(panelnav, BorderLayout.NORTH);
		add(labelreports, BorderLayout.SOUTH);
	}

	public void setMainPanel(Component panel) {
		add(panel, BorderLayout.CENTER);
	}

	public void setControlPanel(Component panel) {
		add(panel, BorderLayout.EAST);
	}

	public Reporter getReporter() {
		return labelreports;
	}

	public RunType getType() {
		return type;
	}

	/**
	 * Runs the applet as a Java application: builds it and shows it in a window with that title.
	 */
	public static void runmain(AppletBase applet, String title) {
		applet.type = RunType.JavaApplication;
		applet.initComponents();
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
	}
}
