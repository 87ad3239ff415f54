// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import vrts.common.utilities.Debug;

/**
 * Base of the objects that hold one record parsed from a server command's output, with the
 * helpers used for that parsing.
 */
public class BaseInfo implements Cloneable {

	/** Debug level of the messages printed by debugPrint. */
	private static final int DEBUG_LEVEL = 8;

	/** Put before each debug message of the object; subclasses set it to their name. */
	protected String debugHeader_ = "";

	/** Prints a debug message (with debugHeader_ in front) at the debug level of info objects. */
	protected void debugPrint(Object message) {
		Debug.println(DEBUG_LEVEL, debugHeader_ + message);
	}

	/** Prints an error message (with debugHeader_ in front) whenever debug output is on. */
	protected void errorPrint(Object message) {
		Debug.println(-1, debugHeader_ + message);
	}

	/**
	 * Splits a line at white space.
	 *
	 * @return the tokens, or null when the line is null or holds no token
	 */
	public static String[] tokenize(String line) {
		return tokenize(line, -1);
	}

	/**
	 * Splits a line at white space into at most maxTokens tokens; the last one then holds the
	 * rest of the line (for a last field that may contain blanks, such as a description).
	 * A maxTokens of 0 or less means no limit.
	 *
	 * @return the tokens, or null when the line is null or holds no token
	 */
	public static String[] tokenize(String line, int maxTokens) {
		if (line == null)
			return null;
		Vector tokens = new Vector();
		int len = line.length();
		int i = 0;
		while (i < len) {
			while (i < len && Character.isWhitespace(line.charAt(i)))
				i++;
			if (i >= len)
				break;
			if (maxTokens > 0 && tokens.size() == maxTokens - 1) {
				int end = len;
				while (end > i && Character.isWhitespace(line.charAt(end - 1)))
					end--;
				tokens.addElement(line.substring(i, end));
				break;
			}
			int start = i;
			while (i < len && !Character.isWhitespace(line.charAt(i)))
				i++;
			tokens.addElement(line.substring(start, i));
		}
		if (tokens.size() == 0)
			return null;
		String[] result = new String[tokens.size()];
		tokens.copyInto(result);
		return result;
	}

	/** The server writes "-" for an empty field: this turns it (and null) into "". */
	public static String dashToEmptyString(String s) {
		if (s == null || s.equals("-"))
			return "";
		return s;
	}

	/**
	 * The server writes blanks inside a field as "~": this turns them back into blanks
	 * ("A~B" gives "A B"). A null or blank field gives "".
	 */
	public static String stripTilde(String s) {
		if (s == null || s.trim().length() == 0)
			return "";
		return s.replace('~', ' ');
	}

	/** A text field that may contain blanks (written with "~"); "-" (no value) gives "". */
	public static String parseString(String s) {
		String text = stripTilde(s);
		return text.equals("-") ? "" : text;
	}

	/** A number field where "-1" means no value: that (and null) gives "". */
	public static String negativeOneToEmptyString(String s) {
		if (s == null || s.trim().equals("-1"))
			return "";
		return s;
	}

	/**
	 * A field the server writes as "null" (or "NULL", "(null)") when it has no value: that, and a
	 * missing field, gives "" so that the result can always be compared.
	 */
	public static String nullToNull(String s) {
		if (s == null || s.equalsIgnoreCase("null") || s.equalsIgnoreCase("(null)"))
			return "";
		return s;
	}

	/** The integer in the field, or defaultValue when the field is missing or not a number. */
	public static int parseInt(String s, int defaultValue) {
		if (s == null)
			return defaultValue;
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * A time field, in seconds since 1970, as date and time text of the user's locale.
	 * 0 (never) and "-" give ""; a field that is not a number gives null.
	 */
	public static String parseDate(String seconds) {
		if (seconds == null)
			return null;
		String s = seconds.trim();
		if (s.equals("-") || s.length() == 0)
			return "";
		long secs;
		try {
			secs = Long.parseLong(s);
		} catch (NumberFormatException e) {
			return null;
		}
		if (secs <= 0)
			return "";
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
		return format.format(new Date(secs * 1000L));
	}

	/**
	 * The elements of newArray that are not in oldArray (compared with equals), in the order of
	 * newArray. With oldArray null every element of newArray is returned.
	 */
	public static Vector diffArray(Object[] oldArray, Object[] newArray) {
		Vector diff = new Vector();
		if (newArray == null)
			return diff;
		for (int i = 0; i < newArray.length; i++) {
			boolean found = false;
			if (oldArray != null) {
				for (int j = 0; j < oldArray.length && !found; j++) {
					if (newArray[i] == null ? oldArray[j] == null : newArray[i].equals(oldArray[j]))
						found = true;
				}
			}
			if (!found)
				diff.addElement(newArray[i]);
		}
		return diff;
	}

	/** Records of one class compare with equals(BaseInfo); anything else is never equal. */
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && equals((BaseInfo) o);
	}

	/** Whether info is the same record: here the same object; subclasses compare their content. */
	public boolean equals(BaseInfo info) {
		return this == info;
	}

	/** A copy of the record (its fields copied as they are). */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
}
