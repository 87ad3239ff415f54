// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The title bar above a view: a title on the left, an optional component on
 * the right (such as a JVTitleBarButton) and an optional one below.
 */
public class JVTitleBarPane extends JPanel {

	private final JLabel titleLabel = new JLabel();
	private Component east;
	private Component south;

	public JVTitleBarPane() {
		super(new BorderLayout());
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		setBorder(BorderFactory.createEtchedBorder());
		add(titleLabel, BorderLayout.CENTER);
	}

	public void setTitleText(String text) {
		titleLabel.setText(text);
	}

	public void setEastComponent(Component c) {
		east = replace(east, c, BorderLayout.EAST);
	}

	public void setSouthComponent(Component c) {
		south = replace(south, c, BorderLayout.SOUTH);
	}

	private Component replace(Component old, Component c, String where) {
		if (old != null) {
			remove(old);
		}
		if (c != null) {
			add(c, where);
		}
		revalidate();
		repaint();
		return c;
	}
}
