// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

/**
 * A menu; a "|M" text suffix sets its mnemonic.
 */
public class JVMenu extends JMenu {

	public JVMenu(String text) {
		this(text, false);
	}

	/**
	 * @param tearOff passed on to JMenu (plain Swing ignores it)
	 */
	public JVMenu(String text, boolean tearOff) {
		super(JVLabel.textOf(text), tearOff);
		int m = JVLabel.mnemonicOf(text);
		if (m != 0) {
			setMnemonic(m);
		}
	}

	/** Shows the image at the URL as the menu's icon (a blank icon when it is missing). */
	public void setIcon(URL imageURL) {
		ImageIcon icon = (imageURL != null) ? new ImageIcon(imageURL) : null;
		if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0)
			icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
		setIcon(icon);
	}
}
