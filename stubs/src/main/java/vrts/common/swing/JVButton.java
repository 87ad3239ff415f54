// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A push button; a "|M" text suffix, given to the constructor or to setText, sets its mnemonic.
 */
public class JVButton extends JButton {

	public JVButton() {
		super();
	}

	public JVButton(String text) {
		super(text);
	}

	public JVButton(Action action) {
		super(action);
	}

	/** Shows the text without its "|M" marker; M becomes the mnemonic (callers set labels as "OK|O"). */
	public void setText(String text) {
		super.setText(JVLabel.textOf(text));
		int m = JVLabel.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}

	/**
	 * Sends the given event to this button's action listeners, as a click would,
	 * unless the button is disabled.
	 */
	public void redispatch(ActionEvent e) {
		if (isEnabled()) {
			fireActionPerformed(e);
		}
	}
}
