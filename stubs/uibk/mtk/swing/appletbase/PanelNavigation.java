/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.appletbase;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The navigation bar: theory button, author and copyright.
 */
public class PanelNavigation extends JPanel {
	private final JButton buttontheory = new JButton("Theorie");
	private final JLabel labelauthor = new JLabel();
	private final JLabel labelcopyright = new JLabel();
	private String home;

	PanelNavigation() {
		setLayout(new FlowLayout(FlowLayout.LEFT, 15, 5));
		add(buttontheory);
		add(labelauthor);
		add(labelcopyright);
	}

	public void enableTheoryButton(boolean b) {
		buttontheory.setEnabled(b);
	}

	public void setStrcopyright(String text) {
		labelcopyright.setText(text);
	}

	public void setStrauthor(String text) {
		labelauthor.setText(text);
	}

	/**
	 * Only kept: the home page belongs to the applet's web page, which a Java application has not.
	 */
	public void setHome(String home) {
		this.home = home;
	}
}
