/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.lang;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	/**
	 * The text of key in the resource bundle, or "!key!" if the bundle or the key is missing.
	 */
	public static String getString(String bundle, String key) {
		try {
			return ResourceBundle.getBundle(bundle).getString(key);
		} catch (MissingResourceException e) {
			return "!" + key + "!";
		}
	}
}
