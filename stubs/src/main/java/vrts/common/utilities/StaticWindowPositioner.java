// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Places a new window a little below and right of its parent window, kept on the screen.
 */
public class StaticWindowPositioner {

	/** Distance between a window and the next one. */
	static final int OFFSET = 25;

	private StaticWindowPositioner() {
	}

	/** Location for the window, offset from the parent's location. */
	public static Point getWindowLocation(Point parentLocation, Window window) {
		return place(parentLocation, OFFSET, window);
	}

	static Point place(Point parentLocation, int offset, Window window) {
		Point base = parentLocation == null ? new Point(0, 0) : parentLocation;
		Rectangle screen = GraphicsEnvironment.isHeadless()
				? new Rectangle(0, 0, 1024, 768)
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		Dimension size = window == null ? new Dimension(0, 0) : window.getSize();
		int x = base.x + offset;
		int y = base.y + offset;
		if (x + size.width > screen.x + screen.width) {
			x = Math.max(screen.x, screen.x + screen.width - size.width);
		}
		if (y + size.height > screen.y + screen.height) {
			y = Math.max(screen.y, screen.y + screen.height - size.height);
		}
		return new Point(Math.max(x, screen.x), Math.max(y, screen.y));
	}
}
