// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * A menu item; a "text|M" string shows the text with M as its mnemonic, a "text|M|key stroke"
 * string also gets the key stroke as its accelerator.
 */
public class CommonMenuItem extends JMenuItem {

	public CommonMenuItem() {
		super();
	}

	public CommonMenuItem(String text) {
		super(text);
	}

	/** A menu item with the image at the URL as its icon (a blank icon when it is missing). */
	public CommonMenuItem(String text, URL imageURL) {
		super(text, CommonImageButton.iconFor(imageURL));
	}

	public void setText(String text) {
		super.setText(CommonUIFactory.textOf(text));
		int m = CommonUIFactory.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
		javax.swing.KeyStroke key = CommonUIFactory.acceleratorOf(text);
		if (key != null) {
			setAccelerator(key);
		}
	}
}
