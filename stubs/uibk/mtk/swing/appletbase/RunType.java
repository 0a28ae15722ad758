/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.swing.appletbase;

public enum RunType {
	Applet, JavaApplication
}
