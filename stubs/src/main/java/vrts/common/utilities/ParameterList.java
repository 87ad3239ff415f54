// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Named parameters read from one line of the form
 * {@code name=value|name=value|...} (as in the GLOBALS and Type= lines of the
 * server's output, or the dialog defaults). Entries without '=' (such as a
 * leading "GLOBALS" tag) are skipped; surrounding blanks are dropped.
 */
public class ParameterList {
	/** Separator between entries. */
	public static final char SEPARATOR = '|';

	private final Hashtable params = new Hashtable();

	/** Reads the parameters of the line; an entry with an empty name is an IOException. */
	public ParameterList(String line) throws IOException {
		if (line == null) {
			throw new IOException("no parameter list");
		}
		int start = 0;
		while (start <= line.length()) {
			int end = line.indexOf(SEPARATOR, start);
			if (end < 0) {
				end = line.length();
			}
			String entry = line.substring(start, end).trim();
			int eq = entry.indexOf('=');
			if (eq == 0) {
				throw new IOException("parameter without a name: " + entry);
			}
			if (eq > 0) {
				params.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
			}
			start = end + 1;
		}
	}

	/** The value of the named parameter, or the default when it is absent. */
	public String getParameter(String name, String defaultValue) {
		String v = (String) params.get(name);
		return v == null ? defaultValue : v;
	}

	/** The named parameter as an int; the default when absent or not a number. */
	public int getIntParameter(String name, int defaultValue) {
		String v = (String) params.get(name);
		if (v == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
