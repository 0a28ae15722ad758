/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.math.parsing;

public class Misc {

	/**
	 * Reads a list of variables like "x1,x3" (separator ",", prefix "x") as their indices {1, 3};
	 * returns null if any part is not the prefix followed by a number.
	 */
	public static int[] parseVarsIndices(String separator, String prefix, String text) {
		String[] parts = text.split(java.util.regex.Pattern.quote(separator), -1);
		int[] indices = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if (!part.startsWith(prefix) || !part.substring(prefix.length()).matches("[0-9]{1,9}"))
				return null;
			indices[i] = Integer.parseInt(part.substring(prefix.length()));
		}
		return indices;
	}
}
