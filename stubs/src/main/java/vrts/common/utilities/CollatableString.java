// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.text.CollationKey;
import java.text.Collator;

/**
 * A string that sorts by the rules of the default locale's Collator
 * (so table columns of names sort as a user expects), not by char codes.
 */
public class CollatableString implements Comparable {
	private static final Collator COLLATOR = Collator.getInstance();

	private final String string;
	private CollationKey key;

	public CollatableString(String s) {
		string = s == null ? "" : s;
	}

	/** The collation key of the text (for sorting many strings quickly). */
	public CollationKey getCollationKey() {
		return key();
	}

	private synchronized CollationKey key() {
		if (key == null) {
			synchronized (COLLATOR) {
				key = COLLATOR.getCollationKey(string);
			}
		}
		return key;
	}

	public int compareTo(Object o) {
		if (o instanceof CollatableString) {
			return key().compareTo(((CollatableString) o).key());
		}
		synchronized (COLLATOR) {
			return COLLATOR.compare(string, String.valueOf(o));
		}
	}

	public boolean equals(Object o) {
		if (o instanceof CollatableString) {
			return string.equals(((CollatableString) o).string);
		}
		return false;
	}

	public int hashCode() {
		return string.hashCode();
	}

	public String toString() {
		return string;
	}
}
