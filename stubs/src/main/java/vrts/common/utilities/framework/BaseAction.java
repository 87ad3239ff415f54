// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.AWTEventMulticaster;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.Debug;

/**
 * Base of the actions of the management applications, with the message dialogs they show.
 * The dialogs are shown over the window that is active when the action runs.
 */
public abstract class BaseAction extends CommonAbstractAction {

	private static final int DEBUG_LEVEL = 8;

	/** Put before each debug message; subclasses set it to their name. */
	protected String debugHeader_ = "";

	/** Listeners registered with addActionListener (null: none). */
	protected ActionListener actionListener_ = null;

	/** Registers a listener of the action (the application that owns it). */
	public void addActionListener(ActionListener listener) {
		actionListener_ = AWTEventMulticaster.add(actionListener_, listener);
	}

	/** Window the action's dialogs are shown over: the active one (null centres them on the screen). */
	private static Window parentWindow() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
	}

	/** Shows an error message with the title. */
	public void displayErrorMessage(String title, String message) {
		AttentionDialog.showMessageDialog(parentWindow(), message, title, JOptionPane.ERROR_MESSAGE);
	}

	/** Shows error messages, one a line, with the title. */
	public void displayErrorMessage(String title, String[] messages) {
		displayErrorMessage(title, join(messages));
	}

	/**
	 * Asks a yes/no question; defaultIndex (0 Yes, 1 No) is the button that Enter presses.
	 * True when Yes was pressed.
	 */
	public boolean displayYesNoMessage(String title, String message, int defaultIndex) {
		return AttentionDialog.showYesNoDialog(parentWindow(), message, title, JOptionPane.QUESTION_MESSAGE, defaultIndex);
	}

	static String join(String[] lines) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; lines != null && i < lines.length; i++) {
			if (lines[i] == null)
				continue;
			if (buf.length() > 0)
				buf.append('\n');
			buf.append(lines[i]);
		}
		return buf.toString();
	}

	protected void debugPrint(Object message) {
		Debug.println(DEBUG_LEVEL, debugHeader_ + message);
	}

	protected void errorPrint(Object message) {
		Debug.println(-1, debugHeader_ + message);
	}
}
