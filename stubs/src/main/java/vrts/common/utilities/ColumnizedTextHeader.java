// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a ColumnizedOptionBox: its title, its width in pixels, and whether the user
 * types a value for it when entering a new row. A typed value may be limited in length, chosen
 * from a list (ChoiceSupplier), filtered character by character and checked as a whole.
 */
public class ColumnizedTextHeader {

	private final String title;
	private final int width;
	private final boolean input;
	private final int maximumLength;
	private final ChoiceSupplier choices;
	private final List textValidators = new ArrayList();
	private final List textMessages = new ArrayList();
	private final List charValidators = new ArrayList();

	public ColumnizedTextHeader(String title) {
		this(title, 100);
	}

	public ColumnizedTextHeader(String title, int width) {
		this(title, width, false, 0, null);
	}

	/** A column the user may type into (input true), with at most maximumLength characters (0 no limit). */
	public ColumnizedTextHeader(String title, int width, boolean input, int maximumLength) {
		this(title, width, input, maximumLength, null);
	}

	/** A column whose typed value is picked from the supplier's choices. */
	public ColumnizedTextHeader(String title, int width, boolean input, ChoiceSupplier choices) {
		this(title, width, input, 0, choices);
	}

	private ColumnizedTextHeader(String title, int width, boolean input, int maximumLength, ChoiceSupplier choices) {
		this.title = title == null ? "" : CommonUIFactory.textOf(title);
		this.width = width;
		this.input = input;
		this.maximumLength = maximumLength;
		this.choices = choices;
	}

	/** Adds a check of the whole typed value; the message is shown when the check fails. */
	public void addInputTextValidator(InputTextValidator validator, String errorMessage) {
		textValidators.add(validator);
		textMessages.add(errorMessage);
	}

	/** Adds a check that every typed character must pass. */
	public void addCharValidator(InputTextValidator validator) {
		charValidators.add(validator);
	}

	String getTitle() {
		return title;
	}

	int getWidth() {
		return width;
	}

	boolean isInput() {
		return input;
	}

	int getMaximumLength() {
		return maximumLength;
	}

	/** The current choices, or null when the value is typed freely. */
	String[] getChoices() {
		return choices == null ? null : choices.getChoices();
	}

	boolean hasChoices() {
		return choices != null;
	}

	List getCharValidators() {
		return charValidators;
	}

	/** The message of the first whole-value check the text fails, or null when it passes all. */
	String check(String text) {
		for (int i = 0; i < textValidators.size(); i++) {
			if (!((InputTextValidator) textValidators.get(i)).isValid(text)) {
				Object m = textMessages.get(i);
				return m == null ? "" : m.toString();
			}
		}
		return null;
	}
}
