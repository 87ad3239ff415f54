// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.text.ParsePosition;

/**
 * Checks names such as policy, drive and group names and barcode tags: each
 * character must be a letter, a digit or one of + - _ . and the name must not
 * be empty.
 */
public class DefaultLabelValidator implements InputTextValidator {

	public DefaultLabelValidator() {
	}

	/** Whether the character may appear in a label. */
	public boolean isValid(char ch) {
		return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')
				|| ch == '+' || ch == '-' || ch == '_' || ch == '.';
	}

	/** Whether the whole text is a non-empty label of valid characters. */
	public boolean isValid(String text) {
		if (text == null || text.length() == 0) {
			return false;
		}
		return isValid(text, new ParsePosition(0));
	}

	/**
	 * Checks the characters from pos's index to the end. On failure pos is left
	 * on the first invalid character and false is returned; on success pos is
	 * set to the end of the text.
	 */
	public boolean isValid(String text, ParsePosition pos) {
		if (text == null) {
			return false;
		}
		for (int i = pos.getIndex(); i < text.length(); i++) {
			if (!isValid(text.charAt(i))) {
				pos.setIndex(i);
				pos.setErrorIndex(i);
				return false;
			}
		}
		pos.setIndex(text.length());
		return true;
	}
}
