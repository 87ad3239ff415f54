// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Checks media IDs (volume serial numbers): one to six characters, each a
 * letter, a digit or an underscore.
 */
public class VSNValidator implements InputTextValidator {
	/** Longest media ID. */
	public static final int MAX_LENGTH = 6;

	public VSNValidator() {
	}

	/** Whether the character may appear in a media ID. */
	public boolean isValid(char ch) {
		return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9') || ch == '_';
	}

	/** Whether the text is a media ID. */
	public boolean isValid(String text) {
		if (text == null || text.length() == 0 || text.length() > MAX_LENGTH) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!isValid(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
