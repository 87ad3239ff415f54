// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JRadioButton;

/** A radio button; a "text|M" string shows the text with M as its mnemonic. */
public class CommonRadioButton extends JRadioButton {

	public CommonRadioButton() {
		super();
	}

	public CommonRadioButton(String text) {
		super(text);
	}

	public CommonRadioButton(String text, boolean selected) {
		super(text, selected);
	}

	public void setText(String text) {
		super.setText(CommonUIFactory.textOf(text));
		int m = CommonUIFactory.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}
}
