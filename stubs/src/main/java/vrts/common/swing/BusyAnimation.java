// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A busy indicator: a turning wheel with a text, shown over a panel's window
 * (in its glass pane, which also keeps mouse clicks and keys from the window)
 * until hidePane is called.
 */
public class BusyAnimation extends JLabel {

	private final Timer timer;
	private int phase;
	private JRootPane rootPane;
	private Component oldGlassPane;

	public BusyAnimation() {
		setIcon(new WheelIcon());
		setOpaque(true);
		setBackground(new Color(255, 255, 225));
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
				BorderFactory.createEmptyBorder(8, 12, 8, 12)));
		timer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				phase = (phase + 1) % 8;
				repaint();
			}
		});
	}

	/** Shows the animation in the middle of the window that holds the panel. */
	public void showPane(JPanel panel) {
		hidePane();
		rootPane = SwingUtilities.getRootPane(panel);
		if (rootPane == null) {
			return;
		}
		oldGlassPane = rootPane.getGlassPane();
		JPanel glass = new JPanel(new GridBagLayout());
		glass.setOpaque(false);
		glass.add(this);
		// swallow input while busy
		glass.addMouseListener(new MouseAdapter() { });
		glass.addKeyListener(new KeyAdapter() { });
		glass.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		rootPane.setGlassPane(glass);
		glass.setVisible(true);
		timer.start();
	}

	/** Removes the animation and gives the window its old glass pane back. */
	public void hidePane() {
		timer.stop();
		if (rootPane != null) {
			rootPane.getGlassPane().setVisible(false);
			rootPane.setGlassPane(oldGlassPane);
			rootPane.repaint();
			rootPane = null;
			oldGlassPane = null;
		}
	}

	private class WheelIcon implements Icon {
		public int getIconWidth() {
			return 20;
		}

		public int getIconHeight() {
			return 20;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			for (int i = 0; i < 8; i++) {
				double a = Math.PI * 2 * i / 8;
				int cx = x + 10 + (int) Math.round(Math.cos(a) * 7);
				int cy = y + 10 + (int) Math.round(Math.sin(a) * 7);
				int shade = ((i - phase + 8) % 8) * 28;
				g.setColor(new Color(shade, shade, shade));
				g.fillOval(cx - 2, cy - 2, 5, 5);
			}
		}
	}
}
