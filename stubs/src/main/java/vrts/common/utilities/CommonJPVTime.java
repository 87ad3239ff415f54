// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import pv.jfcx.JPVDate;

/**
 * A time-of-day field "HH:MM:SS" (24 hour clock). The up and down keys, and the arrows of a
 * spinner holding the field, step the time by the current step (setDelta, in seconds), wrapping
 * around midnight. Fields: 0 hour, 1 minute, 2 second. When null is allowed the field may be
 * left empty. Text listeners hear of every change of the text.
 */
public class CommonJPVTime extends JPVDate {

	private static final int DAY = 24 * 60 * 60;

	/** The separator between hours, minutes and seconds. */
	protected char m_chSep = ':';
	/** The caret position in the text. */
	protected int m_iCaret;

	private int seconds;
	private int delta = 1;
	private boolean allowNull = true;
	private List textListeners;

	public CommonJPVTime() {
		super();
		setColumns(8);
		showSeconds();
		addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				m_iCaret = e.getDot();
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
					fireAction(e.getKeyCode());
					e.consume();
				}
			}
		});
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				commitText();
				showSeconds();
			}
		});
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				textChanged();
			}

			public void removeUpdate(DocumentEvent e) {
				textChanged();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	private void textChanged() {
		if (textListeners == null) {
			return;
		}
		TextEvent ev = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
		Object[] ls = textListeners.toArray();
		for (int i = 0; i < ls.length; i++) {
			((TextListener) ls[i]).textValueChanged(ev);
		}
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

	/** Whether the field may be empty (no time). */
	public void setAllowNull(boolean allow) {
		allowNull = allow;
		if (!allow && isNull()) {
			showSeconds();
		}
	}

	/** Whether the field holds no time. */
	public boolean isNull() {
		return allowNull && getText().trim().length() == 0;
	}

	/** Shows the time of day of the calendar. */
	public void setCalendar(Calendar c) {
		seconds = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
		showSeconds();
	}

	/** Field 0 hour, 1 minute, 2 second of the time shown. */
	public int getField(int field) {
		commitText();
		switch (field) {
		case 0:
			return seconds / 3600;
		case 1:
			return seconds / 60 % 60;
		case 2:
			return seconds % 60;
		default:
			throw new InvalidRowColumnException("no time field " + field);
		}
	}

	/** The step, in seconds, of the next shift. */
	public void setDelta(int seconds) {
		delta = seconds;
	}

	/** Handles an up (VK_UP) or down (VK_DOWN) key: shifts the field under the caret. */
	public void fireAction(int keyCode) {
		if (keyCode == KeyEvent.VK_UP) {
			shiftField(-1, true);
		} else if (keyCode == KeyEvent.VK_DOWN) {
			shiftField(-1, false);
		}
	}

	/**
	 * Steps the time forward or back by the step set by setDelta (when none is set, by one
	 * unit of the field: 0 hour, 1 minute, 2 second, -1 the field under the caret), wrapping
	 * around midnight.
	 */
	public void shiftField(int field, boolean forward) {
		if (!isEnabled()) {
			return;
		}
		commitText();
		int f = field >= 0 ? field : caretField();
		int step = delta > 0 ? delta : (f == 0 ? 3600 : f == 1 ? 60 : 1);
		int caret = getCaretPosition();
		seconds = ((seconds + (forward ? step : -step)) % DAY + DAY) % DAY;
		showSeconds();
		setCaretPosition(Math.min(caret, getText().length()));
	}

	private int caretField() {
		String t = getText();
		int first = t.indexOf(m_chSep);
		int second = first < 0 ? -1 : t.indexOf(m_chSep, first + 1);
		if (first < 0 || m_iCaret <= first) {
			return 0;
		}
		if (second < 0 || m_iCaret <= second) {
			return 1;
		}
		return 2;
	}

	/** Takes over typed text "H:M:S" (minutes and seconds may be left out) when it is a time. */
	private void commitText() {
		String t = getText().trim();
		if (t.length() == 0) {
			return;
		}
		String[] parts = t.split(String.valueOf(m_chSep));
		if (parts.length > 3) {
			return;
		}
		int[] v = new int[3];
		try {
			for (int i = 0; i < parts.length; i++) {
				v[i] = Integer.parseInt(parts[i].trim());
			}
		} catch (NumberFormatException e) {
			return;
		}
		if (v[0] < 0 || v[0] > 23 || v[1] < 0 || v[1] > 59 || v[2] < 0 || v[2] > 59) {
			return;
		}
		seconds = v[0] * 3600 + v[1] * 60 + v[2];
	}

	private void showSeconds() {
		String s = two(seconds / 3600) + m_chSep + two(seconds / 60 % 60) + m_chSep + two(seconds % 60);
		if (!s.equals(getText())) {
			setText(s);
		}
	}

	private static String two(int n) {
		return n < 10 ? "0" + n : Integer.toString(n);
	}
}
