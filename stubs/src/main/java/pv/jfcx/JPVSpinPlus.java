// Replacement for the missing third-party pv.jfcx widget library class, written from its callers in this project.
package pv.jfcx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A component (the "object") with up and down arrow buttons at its right. Each spin sends an
 * ActionEvent whose modifiers are 64 for up and 128 for down. With auto spin on (the default) the
 * spinner also steps a JPVNumeric object itself by one. Holding an arrow repeats the spin.
 */
public class JPVSpinPlus extends JPanel {
	private static final int SPIN_UP = 64;
	private static final int SPIN_DOWN = 128;

	private final EventListenerList actionListeners = new EventListenerList();
	private final JPanel buttons = new JPanel(new GridLayout(2, 1, 0, 0));
	private final BasicArrowButton upButton = new BasicArrowButton(SwingConstants.NORTH);
	private final BasicArrowButton downButton = new BasicArrowButton(SwingConstants.SOUTH);
	private Component object = null;
	private boolean autoSpin = true;
	private int buttonWidth;

	/**
	 * @param size the arrow buttons' width in pixels
	 */
	public JPVSpinPlus(int size) {
		super(new BorderLayout(0, 0));
		buttonWidth = size;
		buttons.add(upButton);
		buttons.add(downButton);
		add(buttons, BorderLayout.EAST);
		updateButtonSize();
		installRepeat(upButton, SPIN_UP);
		installRepeat(downButton, SPIN_DOWN);
	}

	public void setButtonWidth(int width) {
		buttonWidth = width;
		updateButtonSize();
	}

	/**
	 * Whether a spin also steps the object itself (a JPVNumeric); with it off only the action
	 * listeners act.
	 */
	public void setAutoSpin(boolean autoSpin) {
		this.autoSpin = autoSpin;
	}

	public void addActionListener(ActionListener l) {
		actionListeners.add(ActionListener.class, l);
	}

	public Component getObject() {
		return object;
	}

	/**
	 * Puts the component left of the arrows, replacing the previous one.
	 */
	public void setObject(Component component) {
		if (object != null) {
			remove(object);
		}
		object = component;
		if (component != null) {
			add(component, BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}

	/**
	 * One spin: 64 up, any other value down.
	 */
	public void fireSpin(int spinnerIndex) {
		if (autoSpin && object instanceof JPVNumeric) {
			JPVNumeric numeric = (JPVNumeric) object;
			long next = numeric.getLong() + (spinnerIndex == SPIN_UP ? 1 : -1);
			if (numeric.isInLimits(next)) {
				numeric.setLong(next);
			}
		}
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "spin", spinnerIndex);
		Object[] list = actionListeners.getListenerList();
		for (int i = list.length - 2; i >= 0; i -= 2) {
			if (list[i] == ActionListener.class) {
				((ActionListener) list[i + 1]).actionPerformed(event);
			}
		}
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		upButton.setEnabled(enabled);
		downButton.setEnabled(enabled);
		if (object != null) {
			object.setEnabled(enabled);
		}
	}

	private void updateButtonSize() {
		Dimension d = new Dimension(buttonWidth, 0);
		buttons.setPreferredSize(new Dimension(buttonWidth, buttons.getPreferredSize().height));
		buttons.setMinimumSize(d);
		revalidate();
	}

	/** A press spins once; holding the button spins again every 80 ms after a 400 ms pause. */
	private void installRepeat(final BasicArrowButton button, final int direction) {
		final Timer timer = new Timer(80, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (button.getModel().isPressed() && button.isEnabled()) {
					fireSpin(direction);
				}
			}
		});
		timer.setInitialDelay(400);
		button.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (button.isEnabled() && e.getButton() == MouseEvent.BUTTON1) {
					if (object != null && object.isFocusable()) {
						object.requestFocusInWindow();
					}
					fireSpin(direction);
					timer.restart();
				}
			}

			public void mouseReleased(MouseEvent e) {
				timer.stop();
			}

			public void mouseExited(MouseEvent e) {
				timer.stop();
			}
		});
	}
}
