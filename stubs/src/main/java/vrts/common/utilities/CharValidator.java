// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Checks text against a set of allowed characters, with a separate set for the first character
 * when one is given.
 */
public class CharValidator implements InputTextValidator {

	private final String validChars;
	private final String validFirstChars;

	/** All characters, the first included, must be among validChars. */
	public CharValidator(String validChars) {
		this(validChars, validChars);
	}

	/** The first character must be among validFirstChars, the others among validChars. */
	public CharValidator(String validChars, String validFirstChars) {
		this.validChars = validChars == null ? "" : validChars;
		this.validFirstChars = validFirstChars == null ? this.validChars : validFirstChars;
	}

	/** Whether every character of the text is allowed (an empty text is valid). */
	public boolean isValid(String text) {
		return isValid(text, false);
	}

	/** Like isValid(text); when mustHaveText is true an empty (or null) text is not valid. */
	public boolean isValid(String text, boolean mustHaveText) {
		if (text == null || text.length() == 0) {
			return !mustHaveText;
		}
		if (validFirstChars.indexOf(text.charAt(0)) < 0) {
			return false;
		}
		for (int i = 1; i < text.length(); i++) {
			if (validChars.indexOf(text.charAt(i)) < 0) {
				return false;
			}
		}
		return true;
	}

	/** Whether the character may appear in the text at all. */
	public boolean isValid(char ch) {
		return validChars.indexOf(ch) >= 0 || validFirstChars.indexOf(ch) >= 0;
	}
}
