// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.Icon;
import javax.swing.JLabel;

/** A label; a "text|M" string shows the text and uses M as the mnemonic for its labelled field. */
public class CommonLabel extends JLabel {

	public CommonLabel() {
		super();
	}

	public CommonLabel(String text) {
		super(text);
	}

	public CommonLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public CommonLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}

	public CommonLabel(Icon icon) {
		super(icon);
	}

	public void setText(String text) {
		super.setText(CommonUIFactory.textOf(text));
		int m = CommonUIFactory.mnemonicOf(text);
		if (m != 0) {
			setDisplayedMnemonic(m);
		}
	}
}
