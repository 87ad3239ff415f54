// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;

import vrts.common.utilities.Util;

/**
 * A menu bar that shows the banner image (named by its resource path) at its right end, after
 * the menus; a missing image shows nothing.
 */
public class BannerMenuBar extends JMenuBar {

	private final ImageIcon image;

	public BannerMenuBar(String imageName) {
		ImageIcon icon = imageName == null ? null : new ImageIcon(Util.getURL(imageName));
		image = icon != null && icon.getIconWidth() > 0 ? icon : null;
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		if (image != null) {
			d.width += image.getIconWidth() + 12;
			d.height = Math.max(d.height, image.getIconHeight());
		}
		return d;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image == null) {
			return;
		}
		int x = getWidth() - image.getIconWidth() - 6;
		// Leave the banner out when the menus already need the room.
		int menusEnd = 0;
		for (int i = 0; i < getComponentCount(); i++) {
			menusEnd = Math.max(menusEnd, getComponent(i).getX() + getComponent(i).getWidth());
		}
		if (x > menusEnd + 6) {
			image.paintIcon(this, g, x, (getHeight() - image.getIconHeight()) / 2);
		}
	}
}
