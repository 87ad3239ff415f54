// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.JLabel;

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

	/** The text without a trailing "|M" mnemonic marker. */
	static String textOf(String text) {
		if (text != null && text.length() >= 2 && text.charAt(text.length() - 2) == '|') {
			return text.substring(0, text.length() - 2);
		}
		return text;
	}

	/** The key code of a trailing "|M" mnemonic marker, or 0 when there is none. */
	static int mnemonicOf(String text) {
		if (text != null && text.length() >= 2 && text.charAt(text.length() - 2) == '|') {
			char c = Character.toUpperCase(text.charAt(text.length() - 1));
			if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				return c;
			}
		}
		return 0;
	}
}
