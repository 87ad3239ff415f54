// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * A popup menu that can be armed on components: a popup click (right click) on an armed
 * component shows the menu there, kept within the screen.
 */
public class CommonPopupMenu extends JPopupMenu {

	private final Map armed = new HashMap();

	public CommonPopupMenu() {
		super();
	}

	/** Shows this menu on popup clicks on the component. */
	public void armMouse(Component c) {
		if (c == null || armed.containsKey(c)) {
			return;
		}
		MouseAdapter l = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				maybeShow(e);
			}

			public void mouseReleased(MouseEvent e) {
				maybeShow(e);
			}
		};
		armed.put(c, l);
		c.addMouseListener(l);
	}

	/** Stops showing this menu on popup clicks on the component. */
	public void disarmMouse(Component c) {
		MouseAdapter l = (MouseAdapter) armed.remove(c);
		if (l != null) {
			c.removeMouseListener(l);
		}
	}

	private void maybeShow(MouseEvent e) {
		if (e.isPopupTrigger() && e.getComponent().isEnabled() && getComponentCount() > 0) {
			Point p = getPopupMenuLocation(this, e.getComponent(), e);
			show(e.getComponent(), p.x, p.y);
		}
	}

	/**
	 * Where (in the component's coordinates) to show the menu for the mouse event so that the
	 * whole menu stays on the screen.
	 */
	public static Point getPopupMenuLocation(JPopupMenu menu, Component c, MouseEvent e) {
		Point p = new Point(e.getX(), e.getY());
		if (c == null || !c.isShowing()) {
			return p;
		}
		Dimension size = menu.getPreferredSize();
		Point onScreen = new Point(p);
		SwingUtilities.convertPointToScreen(onScreen, c);
		Rectangle screen;
		GraphicsConfiguration gc = c.getGraphicsConfiguration();
		if (gc != null) {
			screen = gc.getBounds();
			Insets in = Toolkit.getDefaultToolkit().getScreenInsets(gc);
			screen = new Rectangle(screen.x + in.left, screen.y + in.top,
					screen.width - in.left - in.right, screen.height - in.top - in.bottom);
		} else {
			screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
		}
		if (onScreen.x + size.width > screen.x + screen.width) {
			p.x -= onScreen.x + size.width - (screen.x + screen.width);
		}
		if (onScreen.y + size.height > screen.y + screen.height) {
			p.y -= onScreen.y + size.height - (screen.y + screen.height);
		}
		if (onScreen.x + (p.x - e.getX()) < screen.x) {
			p.x += screen.x - (onScreen.x + (p.x - e.getX()));
		}
		if (onScreen.y + (p.y - e.getY()) < screen.y) {
			p.y += screen.y - (onScreen.y + (p.y - e.getY()));
		}
		return p;
	}
}
