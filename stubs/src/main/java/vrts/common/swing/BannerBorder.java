// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border that draws a dark banner strip with a title across the top of its
 * component.
 */
public class BannerBorder extends AbstractBorder {

	private static final Color BANNER = new Color(0, 51, 102);

	private final String text;

	public BannerBorder(String text) {
		this.text = text == null ? "" : text;
	}

	private Font font(Component c) {
		Font f = c.getFont();
		if (f == null) {
			f = UIManager.getFont("Label.font");
		}
		return f.deriveFont(Font.BOLD, f.getSize2D() + 2f);
	}

	private int bannerHeight(Component c) {
		return c.getFontMetrics(font(c)).getHeight() + 8;
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(bannerHeight(c), 0, 0, 0);
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		insets.top = bannerHeight(c);
		insets.left = insets.right = insets.bottom = 0;
		return insets;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		int h = bannerHeight(c);
		g.setColor(BANNER);
		g.fillRect(x, y, width, h);
		Font f = font(c);
		FontMetrics fm = c.getFontMetrics(f);
		g.setFont(f);
		g.setColor(Color.white);
		g.drawString(text, x + 8, y + (h - fm.getHeight()) / 2 + fm.getAscent());
	}
}
