// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JMenu;

/** A menu; a "text|M" string shows the text with M as its mnemonic. */
public class CommonMenu extends JMenu {

	public CommonMenu() {
		super();
	}

	public CommonMenu(String text) {
		super(text);
	}

	public void setText(String text) {
		super.setText(CommonUIFactory.textOf(text));
		int m = CommonUIFactory.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}
}
