/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.lang;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

/**
 * The status line: shows the last reported error (red) or warning (orange).
 */
public class Reporter extends JLabel {

	public Reporter() {
		super(" ");
	}

	public void reportError(String message, Component parent) {
		setForeground(Color.RED);
		setText(message);
	}

	public void reportWarning(String message, Component parent) {
		setForeground(new Color(0xcc, 0x66, 0x00));
		setText(message);
	}
}
