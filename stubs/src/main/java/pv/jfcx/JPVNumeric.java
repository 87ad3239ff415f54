// Replacement for the missing third-party pv.jfcx widget library class, written from its callers in this project.
package pv.jfcx;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A field for a whole number. Only digits (and a leading minus when negative values are allowed)
 * can be typed. Enabled limits are checked on every key when validateLimitsOnKey is set (an edit
 * leaving the range is refused), otherwise when the field loses focus (the value is brought back
 * into the range).
 */
public class JPVNumeric extends JTextField {
	private double minValue = -Double.MAX_VALUE;
	private double maxValue = Double.MAX_VALUE;
	private boolean upperValidation = false;
	private boolean lowerValidation = false;
	private boolean validateLimitsOnKey = false;

	public JPVNumeric(long value) {
		super(Long.toString(value));
		setHorizontalAlignment(JTextField.RIGHT);
		((AbstractDocument) getDocument()).setDocumentFilter(new NumberFilter());
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				setLong(clamp(getLong()));
			}
		});
	}

	public void setMaxValue(double max) {
		maxValue = max;
	}

	public void setMinValue(double min) {
		minValue = min;
	}

	/** Whether the maximum is enforced. */
	public void setUpperValidation(boolean on) {
		upperValidation = on;
	}

	/** Whether the minimum is enforced. */
	public void setLowerValidation(boolean on) {
		lowerValidation = on;
	}

	public void setValidateLimitsOnKey(boolean on) {
		validateLimitsOnKey = on;
	}

	/**
	 * The number shown; an empty field (or a lone minus) counts as 0.
	 */
	public long getLong() {
		return parse(getText());
	}

	public void setLong(long value) {
		String text = Long.toString(value);
		if (!text.equals(getText())) {
			setText(text);
		}
	}

	/**
	 * Told with a TEXT_VALUE_CHANGED event whenever the text changes.
	 */
	public void addTextListener(final TextListener l) {
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				fire();
			}

			public void removeUpdate(DocumentEvent e) {
				fire();
			}

			public void changedUpdate(DocumentEvent e) {
			}

			private void fire() {
				l.textValueChanged(new TextEvent(JPVNumeric.this, TextEvent.TEXT_VALUE_CHANGED));
			}
		});
	}

	private static long parse(String text) {
		String t = text == null ? "" : text.trim();
		if (t.length() == 0 || t.equals("-")) {
			return 0L;
		}
		try {
			return Long.parseLong(t);
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	/**
	 * Whether the value is within the enforced limits.
	 */
	public boolean isInLimits(long value) {
		return !(upperValidation && value > maxValue) && !(lowerValidation && value < minValue);
	}

	private long clamp(long value) {
		if (upperValidation && value > maxValue) {
			return (long) Math.floor(maxValue);
		}
		if (lowerValidation && value < minValue) {
			return (long) Math.ceil(minValue);
		}
		return value;
	}

	/** Keeps the text a whole number, within the limits when they are checked on keys. */
	private class NumberFilter extends DocumentFilter {
		public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
				throws BadLocationException {
			replace(fb, offset, 0, string, attr);
		}

		public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
			replace(fb, offset, length, "", null);
		}

		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
				throws BadLocationException {
			String old = fb.getDocument().getText(0, fb.getDocument().getLength());
			String result = old.substring(0, offset) + (text == null ? "" : text)
					+ old.substring(offset + length);
			if (accepts(result)) {
				fb.replace(offset, length, text, attrs);
			} else {
				java.awt.Toolkit.getDefaultToolkit().beep();
			}
		}

		private boolean accepts(String result) {
			boolean negativeAllowed = !lowerValidation || minValue < 0;
			for (int i = 0; i < result.length(); i++) {
				char c = result.charAt(i);
				if (!(Character.isDigit(c) || (c == '-' && i == 0 && negativeAllowed))) {
					return false;
				}
			}
			if (result.length() > 18) {
				return false;
			}
			if (validateLimitsOnKey && result.length() > 0 && !result.equals("-")) {
				long v = parse(result);
				// An empty field is allowed while typing; it reads as 0 and is fixed on focus loss.
				if (upperValidation && v > maxValue) {
					return false;
				}
				if (lowerValidation && v < minValue && !(v >= 0 && minValue > 0)) {
					// A positive minimum cannot be checked per key (typing 12 passes through 1);
					// focus loss brings such a value up.
					return false;
				}
			}
			return true;
		}
	}
}
