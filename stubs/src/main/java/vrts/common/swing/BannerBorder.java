// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.border.AbstractBorder;

import vrts.common.utilities.Util;

/**
 * A border that draws a dark banner strip across the top of its component, with the banner
 * image (named by its resource path) at its left; a missing image leaves the strip plain.
 */
public class BannerBorder extends AbstractBorder {

	private static final Color BANNER = new Color(0, 51, 102);
	private static final int MIN_HEIGHT = 24;

	private final ImageIcon image;

	public BannerBorder(String imageName) {
		ImageIcon icon = imageName == null ? null : new ImageIcon(Util.getURL(imageName));
		image = icon != null && icon.getIconWidth() > 0 ? icon : null;
	}

	private int bannerHeight() {
		return image != null ? Math.max(MIN_HEIGHT, image.getIconHeight()) : MIN_HEIGHT;
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(bannerHeight(), 0, 0, 0);
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		insets.top = bannerHeight();
		insets.left = insets.right = insets.bottom = 0;
		return insets;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		int h = bannerHeight();
		g.setColor(BANNER);
		g.fillRect(x, y, width, h);
		if (image != null) {
			image.paintIcon(c, g, x, y + (h - image.getIconHeight()) / 2);
		}
	}
}
