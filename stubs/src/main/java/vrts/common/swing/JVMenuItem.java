// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.net.URL;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * A menu item driven by an action; a text set with a "|M" suffix shows without it.
 */
public class JVMenuItem extends JMenuItem {

	public JVMenuItem(Action action) {
		super(action);
	}

	/** Shows the text without a trailing "|M" (or "|M|key stroke") marker; M becomes the mnemonic. */
	public void setText(String text) {
		super.setText(JVLabel.textOf(text));
		int m = JVLabel.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}

	/** Shows the image at the location as the item's icon; a missing image shows none. */
	public void setIcon(URL location) {
		ImageIcon icon = (location == null) ? null : new ImageIcon(location);
		setIcon(icon != null && icon.getIconWidth() > 0 ? icon : null);
	}
}
