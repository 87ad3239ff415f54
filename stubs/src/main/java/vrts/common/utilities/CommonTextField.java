// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Toolkit;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * A text field that can limit what the user types: a maximum length, digits only, label
 * characters only, characters accepted by added validators, and upper case echo. Text set by
 * the program is taken as it is. Text listeners hear of every change of the text.
 */
public class CommonTextField extends JTextField {

	/** Characters allowed in labels (names of media, drives, pools ...). */
	private static final String LABEL_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789.-_+";

	private int maximumLength = -1;
	private boolean numericOnly;
	private boolean labelCharsOnly;
	private boolean upperCase;
	private List validators;
	private List textListeners;
	/** Set while the program (not the user) changes the text. */
	protected boolean programChange;

	public CommonTextField() {
		super();
	}

	public CommonTextField(String text) {
		super(text);
	}

	public CommonTextField(int columns) {
		super(columns);
	}

	public CommonTextField(String text, int columns) {
		super(text, columns);
	}

	public void setDocument(Document doc) {
		super.setDocument(doc);
		if (doc instanceof AbstractDocument) {
			((AbstractDocument) doc).setDocumentFilter(new InputFilter());
		}
		if (doc != null) {
			doc.addDocumentListener(new TextChangeForwarder());
		}
	}

	public void setText(String text) {
		boolean old = programChange;
		programChange = true;
		try {
			super.setText(text);
		} finally {
			programChange = old;
		}
	}

	/** Most characters the user may type; -1 (or any number below 0) for no limit. */
	public void setMaximumLength(int length) {
		maximumLength = length;
	}

	public void allowNumericOnly(boolean only) {
		numericOnly = only;
	}

	/** Lets only letters, digits and the characters . - _ + be typed. */
	public void allowLabelCharsOnly(boolean only) {
		labelCharsOnly = only;
	}

	/** Shows typed letters in upper case. */
	public void echoUpperCase(boolean upper) {
		upperCase = upper;
	}

	/** Adds a check that every typed character must pass. */
	public void addValidator(InputTextValidator validator) {
		if (validators == null) {
			validators = new ArrayList();
		}
		validators.add(validator);
	}

	public void addTextListener(TextListener l) {
		if (textListeners == null) {
			textListeners = new ArrayList();
		}
		textListeners.add(l);
	}

	public void removeTextListener(TextListener l) {
		if (textListeners != null) {
			textListeners.remove(l);
		}
	}

	private boolean acceptable(char c) {
		if (numericOnly && !Character.isDigit(c)) {
			return false;
		}
		if (labelCharsOnly && LABEL_CHARS.indexOf(c) < 0) {
			return false;
		}
		if (validators != null) {
			for (int i = 0; i < validators.size(); i++) {
				if (!((InputTextValidator) validators.get(i)).isValid(c)) {
					return false;
				}
			}
		}
		return true;
	}

	/** Filters what the user types or pastes. */
	private class InputFilter extends DocumentFilter {
		public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
			replace(fb, offset, 0, s, a);
		}

		public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a) throws BadLocationException {
			if (s == null || s.length() == 0 || programChange) {
				fb.replace(offset, length, s, a);
				return;
			}
			for (int i = 0; i < s.length(); i++) {
				if (!acceptable(s.charAt(i))) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			if (upperCase) {
				s = s.toUpperCase();
			}
			if (maximumLength >= 0 && fb.getDocument().getLength() - length + s.length() > maximumLength) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			fb.replace(offset, length, s, a);
		}
	}

	/** Tells the text listeners and subclasses of each change of the text. */
	private class TextChangeForwarder implements DocumentListener {
		public void insertUpdate(DocumentEvent e) {
			changed();
		}

		public void removeUpdate(DocumentEvent e) {
			changed();
		}

		public void changedUpdate(DocumentEvent e) {
		}

		private void changed() {
			if (getDocument() == null) {
				return;
			}
			textChanged(programChange);
			if (textListeners != null) {
				TextEvent ev = new TextEvent(CommonTextField.this, TextEvent.TEXT_VALUE_CHANGED);
				Object[] ls = textListeners.toArray();
				for (int i = 0; i < ls.length; i++) {
					((TextListener) ls[i]).textValueChanged(ev);
				}
			}
		}
	}

	/** Called after each change of the text; byProgram is false when the user changed it. */
	protected void textChanged(boolean byProgram) {
	}
}
