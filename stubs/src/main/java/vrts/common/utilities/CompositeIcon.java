// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

/** Two icons side by side (for example a check mark before an object's image), 2 pixels apart. */
public class CompositeIcon implements Icon {

	private static final int GAP = 2;

	private Icon first;
	private Icon second;

	public CompositeIcon() {
	}

	public void setFirstIcon(Icon icon) {
		first = icon;
	}

	public void setSecondIcon(Icon icon) {
		second = icon;
	}

	public int getIconWidth() {
		int w = 0;
		if (first != null) {
			w += first.getIconWidth();
		}
		if (second != null) {
			w += (w > 0 ? GAP : 0) + second.getIconWidth();
		}
		return w;
	}

	public int getIconHeight() {
		int h1 = first == null ? 0 : first.getIconHeight();
		int h2 = second == null ? 0 : second.getIconHeight();
		return Math.max(h1, h2);
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		int h = getIconHeight();
		int px = x;
		if (first != null) {
			first.paintIcon(c, g, px, y + (h - first.getIconHeight()) / 2);
			px += first.getIconWidth() + GAP;
		}
		if (second != null) {
			second.paintIcon(c, g, px, y + (h - second.getIconHeight()) / 2);
		}
	}
}
