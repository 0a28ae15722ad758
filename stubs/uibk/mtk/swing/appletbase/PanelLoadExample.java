/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.appletbase;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import uibk.mtk.swing.base.MPanel;

/**
 * A titled box with a label and a combo box; picking an item runs the action of its index.
 */
public class PanelLoadExample extends MPanel {

	public interface LoadAction {
		void execute(String item);
	}

	public PanelLoadExample(String title, String label, String[] options, final LoadAction[] actions) {
		setBorder(BorderFactory.createTitledBorder(title));
		setMaximumSize(new Dimension(1000, 70));
		add(new JLabel(label));
		final JComboBox<String> box = new JComboBox<String>(options);
		box.addActionListener(e -> actions[box.getSelectedIndex()].execute((String) box.getSelectedItem()));
		add(box);
	}
}
