// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.JLabel;
import javax.swing.KeyStroke;

import vrts.common.utilities.CommonUIFactory;

/**
 * A label whose text may end in "|M", the product's way of naming the mnemonic
 * key; the marker is cut off and M becomes the label's mnemonic.
 */
public class JVLabel extends JLabel {

	public JVLabel() {
		super();
	}

	public JVLabel(String text) {
		super(textOf(text));
		int m = mnemonicOf(text);
		if (m != 0) {
			setDisplayedMnemonic(m);
		}
	}

	/** The text without a trailing "|M", "|M|key stroke" or "|key stroke" marker. */
	static String textOf(String text) {
		return CommonUIFactory.textOf(text);
	}

	/** The key code of the mnemonic letter (A-Z, 0-9) of a trailing marker, or 0 when there is none. */
	static int mnemonicOf(String text) {
		int c = CommonUIFactory.mnemonicOf(text);
		return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') ? c : 0;
	}

	/** The key stroke ("control S", "F5") ending a marker, or null when there is none. */
	static KeyStroke acceleratorOf(String text) {
		return CommonUIFactory.acceleratorOf(text);
	}
}
