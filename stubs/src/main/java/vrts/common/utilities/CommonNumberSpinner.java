// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A whole-number field with up and down arrow buttons. The value always stays between the
 * minimum and the maximum; typed text is taken over when Enter is pressed or the field loses
 * focus. Change listeners hear of every change of the value, with this spinner as the source.
 * Focus events of the inner field reach this spinner's focus listeners with the spinner as source.
 */
public class CommonNumberSpinner extends JPanel {

	protected final JTextField field;
	private final JButton upButton;
	private final JButton downButton;
	private int value;
	private int increment;
	private int minimum = Integer.MIN_VALUE;
	private int maximum = Integer.MAX_VALUE;

	/** A spinner showing 0, stepping by 1, with a field 3 columns wide. */
	public CommonNumberSpinner() {
		this(0, 1, 3);
	}

	/** A spinner showing initialValue, stepping by increment, with a field of width columns. */
	public CommonNumberSpinner(int initialValue, int increment, int width) {
		super(new BorderLayout());
		this.increment = increment <= 0 ? 1 : increment;
		this.value = initialValue;
		field = new JTextField(Integer.toString(initialValue), width <= 0 ? 3 : width);
		field.setHorizontalAlignment(JTextField.RIGHT);
		((AbstractDocument) field.getDocument()).setDocumentFilter(new NumberFilter());
		upButton = new BasicArrowButton(SwingConstants.NORTH);
		downButton = new BasicArrowButton(SwingConstants.SOUTH);
		upButton.setFocusable(false);
		downButton.setFocusable(false);
		installRepeat(upButton, 1);
		installRepeat(downButton, -1);
		JPanel arrows = new JPanel(new GridLayout(2, 1));
		arrows.add(upButton);
		arrows.add(downButton);
		Dimension d = field.getPreferredSize();
		arrows.setPreferredSize(new Dimension(16, d.height));
		add(field, BorderLayout.CENTER);
		add(arrows, BorderLayout.EAST);

		field.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commitText();
			}
		});
		field.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_UP) {
					spin(1);
					e.consume();
				} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					spin(-1);
					e.consume();
				}
			}
		});
		field.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				FocusListener[] ls = CommonNumberSpinner.this.getFocusListeners();
				FocusEvent fe = new FocusEvent(CommonNumberSpinner.this, e.getID(), e.isTemporary(), e.getOppositeComponent());
				for (int i = 0; i < ls.length; i++) {
					ls[i].focusGained(fe);
				}
			}

			public void focusLost(FocusEvent e) {
				commitText();
				FocusListener[] ls = CommonNumberSpinner.this.getFocusListeners();
				FocusEvent fe = new FocusEvent(CommonNumberSpinner.this, e.getID(), e.isTemporary(), e.getOppositeComponent());
				for (int i = 0; i < ls.length; i++) {
					ls[i].focusLost(fe);
				}
			}
		});
	}

	private void installRepeat(final JButton b, final int direction) {
		final Timer timer = new Timer(60, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (b.getModel().isPressed()) {
					spin(direction);
				}
			}
		});
		timer.setInitialDelay(400);
		b.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (!b.isEnabled()) {
					return;
				}
				// as a Swing spinner's arrows do, so that leaving the field later reports the value
				field.requestFocusInWindow();
				commitText();
				spin(direction);
				timer.restart();
			}

			public void mouseReleased(MouseEvent e) {
				timer.stop();
			}
		});
	}

	/** Steps the value up (direction 1) or down (-1) by the increment, within the bounds. */
	protected void spin(int direction) {
		if (!isEnabled()) {
			return;
		}
		long next = (long) value + (long) direction * increment;
		if (isTextBlank()) {
			next = Math.max(minimum, 0);
		}
		if (next > maximum) {
			next = maximum;
		}
		if (next < minimum) {
			next = minimum;
		}
		applyValue((int) next);
	}

	/** Whether the field holds no text. */
	protected boolean isTextBlank() {
		return field.getText().trim().length() == 0;
	}

	/** Takes over the typed text: blank or unreadable text shows the value again. */
	protected void commitText() {
		String text = field.getText().trim();
		if (text.length() == 0 || text.equals("-")) {
			showValue();
			return;
		}
		long typed;
		try {
			typed = Long.parseLong(text);
		} catch (NumberFormatException e) {
			showValue();
			return;
		}
		applyValue(clamp(typed));
	}

	/** The value limited to the bounds (an allowed extra value is kept as it is). */
	protected int clamp(long v) {
		if (v > maximum) {
			return maximum;
		}
		if (v < minimum) {
			return minimum;
		}
		return (int) v;
	}

	/** Sets and shows the value, telling the change listeners when it changed. */
	protected void applyValue(int v) {
		boolean changed = v != value || isTextBlank();
		value = v;
		showValue();
		if (changed) {
			fireStateChanged();
		}
	}

	protected void showValue() {
		String s = Integer.toString(value);
		if (!s.equals(field.getText())) {
			field.setText(s);
		}
	}

	protected void fireStateChanged() {
		ChangeEvent ev = new ChangeEvent(this);
		ChangeListener[] ls = listenerList.getListeners(ChangeListener.class);
		for (int i = 0; i < ls.length; i++) {
			ls[i].stateChanged(ev);
		}
	}

	public void addChangeListener(ChangeListener l) {
		listenerList.add(ChangeListener.class, l);
	}

	public void removeChangeListener(ChangeListener l) {
		listenerList.remove(ChangeListener.class, l);
	}

	/** The current value (text being typed is taken over first). */
	public int getCurrentValue() {
		if (!isTextBlank()) {
			try {
				long typed = Long.parseLong(field.getText().trim());
				if (clamp(typed) == typed) {
					value = (int) typed;
				}
			} catch (NumberFormatException e) {
				// keep the last good value
			}
		}
		return value;
	}

	/** Shows the value, limited to the bounds. */
	public void setCurrentValue(int v) {
		applyValue(clamp(v));
	}

	public int getMinimumValue() {
		return minimum;
	}

	/** Sets the lowest value; a current value below it is raised to it. */
	public void setMinimumValue(int min) {
		minimum = min;
		if (maximum < minimum) {
			maximum = minimum;
		}
		if (value < minimum && !isTextBlank()) {
			applyValue(minimum);
		}
	}

	public int getMaximumValue() {
		return maximum;
	}

	/** Sets the highest value; a current value above it is lowered to it. */
	public void setMaximumValue(int max) {
		maximum = max;
		if (minimum > maximum) {
			minimum = maximum;
		}
		if (value > maximum && !isTextBlank()) {
			applyValue(maximum);
		}
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		field.setEnabled(enabled);
		upButton.setEnabled(enabled);
		downButton.setEnabled(enabled);
	}

	/** Not smaller than its preferred size, so a squeezed layout still shows the number. */
	public Dimension getMinimumSize() {
		return isMinimumSizeSet() ? super.getMinimumSize() : getPreferredSize();
	}

	public void requestFocus() {
		field.requestFocus();
	}

	public boolean requestFocusInWindow() {
		return field.requestFocusInWindow();
	}

	public void setToolTipText(String text) {
		super.setToolTipText(text);
		field.setToolTipText(text);
	}

	/** Lets only digits (and a leading minus sign when negative values are allowed) be typed. */
	private class NumberFilter extends DocumentFilter {
		public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
			replace(fb, offset, 0, s, a);
		}

		public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a) throws BadLocationException {
			if (s == null) {
				s = "";
			}
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				boolean minusOk = c == '-' && offset == 0 && i == 0 && minimum < 0;
				if (!Character.isDigit(c) && !minusOk) {
					java.awt.Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			fb.replace(offset, length, s, a);
		}
	}
}
