// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Color;

/**
 * A text field for a setting edited on several hosts at once. In its third ("tri") state the
 * hosts' values differ: the field is empty and greyed until the user types, which ends that
 * state. Whether a blank value is acceptable is recorded for the page's checks.
 */
public class TriStateTextField extends CommonTextField {

	private static final Color MIXED_BACKGROUND = new Color(230, 230, 230);

	private boolean triState;
	private boolean allowedBlank = true;
	private Color normalBackground;

	public TriStateTextField(int columns) {
		super(columns);
	}

	public TriStateTextField(String text, int columns) {
		super(text, columns);
	}

	/** Turns the mixed state on (empties the field) or off. */
	public void setTriStateBehavior(boolean tri) {
		if (tri == triState) {
			return;
		}
		if (tri) {
			normalBackground = getBackground();
			setText("");
			setBackground(MIXED_BACKGROUND);
		} else if (normalBackground != null) {
			setBackground(normalBackground);
		}
		triState = tri;
	}

	/** Whether the field is in the mixed state (the user has not given a value). */
	public boolean isTriState() {
		return triState;
	}

	public void setAllowedBlank(boolean allowed) {
		allowedBlank = allowed;
	}

	public boolean isAllowedBlank() {
		return allowedBlank;
	}

	/** Whether the field holds no text (or only spaces). */
	public boolean isBlank() {
		return getText().trim().length() == 0;
	}

	protected void textChanged(boolean byProgram) {
		if (!byProgram && triState) {
			setTriStateBehavior(false);
		}
	}
}
