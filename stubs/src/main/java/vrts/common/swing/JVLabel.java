// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.JLabel;
import javax.swing.KeyStroke;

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
		int bar = markerStart(text);
		return bar < 0 ? text : text.substring(0, bar);
	}

	/** The key code of the mnemonic letter of a trailing marker, or 0 when there is none. */
	static int mnemonicOf(String text) {
		int bar = markerStart(text);
		if (bar >= 0 && (bar + 2 == text.length() || text.charAt(bar + 2) == '|')) {
			char c = Character.toUpperCase(text.charAt(bar + 1));
			if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				return c;
			}
		}
		return 0;
	}

	/** The key stroke ("control S", "F5") ending a marker, or null when there is none. */
	static KeyStroke acceleratorOf(String text) {
		int bar = markerStart(text);
		int last = bar < 0 ? -1 : text.lastIndexOf('|');
		// a single letter after the last bar is the mnemonic, not a key stroke
		return last < 0 || last == text.length() - 2 ? null : keyStroke(text.substring(last + 1));
	}

	/**
	 * Where the marker at the end of the text starts: "text|M", "text|M|key stroke" or
	 * "text|key stroke"; -1 when the text has none.
	 */
	private static int markerStart(String text) {
		int last = text == null ? -1 : text.lastIndexOf('|');
		if (last < 0) {
			return -1;
		}
		if (last == text.length() - 2) {
			return last;
		}
		if (keyStroke(text.substring(last + 1)) == null) {
			return -1;
		}
		return last >= 2 && text.charAt(last - 2) == '|' ? last - 2 : last;
	}

	private static KeyStroke keyStroke(String spec) {
		try {
			return spec.trim().length() == 0 ? null : KeyStroke.getKeyStroke(spec.trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
