// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JMenuBar;

/**
 * A menu bar that shows a banner title at its right end, after the menus.
 */
public class BannerMenuBar extends JMenuBar {

	private final String title;

	public BannerMenuBar(String title) {
		this.title = title == null ? "" : title;
	}

	private Font bannerFont() {
		Font f = getFont();
		return f.deriveFont(Font.BOLD | Font.ITALIC);
	}

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		FontMetrics fm = getFontMetrics(bannerFont());
		d.width += fm.stringWidth(title) + 24;
		d.height = Math.max(d.height, fm.getHeight() + 4);
		return d;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Font f = bannerFont();
		FontMetrics fm = g.getFontMetrics(f);
		int w = fm.stringWidth(title);
		int x = getWidth() - w - 12;
		// Leave the banner out when the menus already need the room.
		int menusEnd = 0;
		for (int i = 0; i < getComponentCount(); i++) {
			menusEnd = Math.max(menusEnd, getComponent(i).getX() + getComponent(i).getWidth());
		}
		if (x > menusEnd + 12) {
			g.setFont(f);
			g.setColor(new Color(0, 51, 102));
			g.drawString(title, x, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
		}
	}
}
