// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The small button at the right of a title bar that maximizes the view below
 * it or gives back its normal size. Type 0 shows the "maximize" arrow
 * (pointing up), type 1 the "restore" arrow (pointing down).
 */
public class JVTitleBarButton extends JButton {

	private int buttonType;

	public JVTitleBarButton() {
		setIcon(new ArrowIcon());
		setFocusable(false);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setPreferredSize(new Dimension(20, 18));
	}

	public void setButtonType(int type) {
		buttonType = type;
		repaint();
	}

	private class ArrowIcon implements Icon {
		public int getIconWidth() {
			return 9;
		}

		public int getIconHeight() {
			return 6;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(isEnabled() ? Color.darkGray : Color.gray);
			for (int i = 0; i < 5; i++) {
				// rows of 1, 3, 5, 7, 9 pixels: up for type 0, down for type 1
				int row = buttonType == 1 ? 4 - i : i;
				g.drawLine(x + 4 - i, y + row, x + 4 + i, y + row);
			}
		}
	}
}
