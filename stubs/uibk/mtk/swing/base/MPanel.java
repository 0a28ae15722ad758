/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.base;

import javax.swing.JPanel;

public class MPanel extends JPanel {
}
