// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.net.URL;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * A menu item driven by an action.
 */
public class JVMenuItem extends JMenuItem {

	public JVMenuItem(Action action) {
		super(action);
	}

	/** Shows the image at the location as the item's icon; a missing image shows none. */
	public void setIcon(URL location) {
		ImageIcon icon = (location == null) ? null : new ImageIcon(location);
		setIcon(icon != null && icon.getIconWidth() > 0 ? icon : null);
	}
}
