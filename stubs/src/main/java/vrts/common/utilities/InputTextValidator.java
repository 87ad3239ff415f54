// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Checks text typed into an input field: each typed character, and the whole text when the
 * user confirms it.
 */
public interface InputTextValidator {

	/** Whether the whole text is acceptable. */
	boolean isValid(String text);

	/** Whether the character may be typed at all. */
	boolean isValid(char ch);
}
