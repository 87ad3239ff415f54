// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * A number spinner that keeps its value within its bounds, corrects typed values into them, and
 * can show a blank field: a blank stands for "no value" or "values differ" when several objects
 * are edited at once. Blank is kept only while blanks are allowed. Values named by
 * setAllowedLongs are accepted besides the range.
 */
public class AutoNumberSpinner extends CommonNumberSpinner {

	private boolean allowBlank;
	private long[] allowedLongs = new long[0];

	/** A spinner of the given field width showing value, limited to minimum..maximum. */
	public AutoNumberSpinner(int width, int value, int minimum, int maximum) {
		super(value, 1, width);
		setMinimumValue(minimum);
		setMaximumValue(maximum);
		// the first value is shown as given (callers may admit it later by setAllowedLongs)
		field.setText(Integer.toString(value));
		super.applyValue(value);
	}

	/** Whether the field may be left blank. Turning it off fills a blank field with the value. */
	public void setAllowBlank(boolean allow) {
		allowBlank = allow;
		if (!allow && isTextBlank()) {
			showValue();
		}
	}

	public boolean getAllowBlank() {
		return allowBlank;
	}

	/** Empties the field (the value is kept for when blanks are no longer allowed). */
	public void setBlank() {
		if (!isTextBlank()) {
			field.setText("");
			fireStateChanged();
		}
	}

	/** Whether the field is empty. */
	public boolean isBlank() {
		return isTextBlank();
	}

	/** Values accepted even though they are outside the minimum..maximum range. */
	public void setAllowedLongs(long[] values) {
		allowedLongs = values == null ? new long[0] : values.clone();
	}

	private boolean isAllowedExtra(long v) {
		for (int i = 0; i < allowedLongs.length; i++) {
			if (allowedLongs[i] == v) {
				return true;
			}
		}
		return false;
	}

	protected int clamp(long v) {
		if (isAllowedExtra(v) && v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
			return (int) v;
		}
		return super.clamp(v);
	}

	protected void commitText() {
		if (isTextBlank() && allowBlank) {
			return;
		}
		super.commitText();
	}

	/** The current value; 0 while the field is left blank (callers store 0 for "no value"). */
	public int getCurrentValue() {
		return isTextBlank() && allowBlank ? 0 : super.getCurrentValue();
	}

	/** Same as getCurrentValue. */
	public int getValue() {
		return getCurrentValue();
	}

	/** Same as setCurrentValue. */
	public void setValue(int v) {
		setCurrentValue(v);
	}
}
