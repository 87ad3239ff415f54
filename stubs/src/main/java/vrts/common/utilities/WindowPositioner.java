// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Point;
import java.awt.Window;

/**
 * Cascades the windows opened from one parent: each new window is placed one step further
 * below and right of the parent than the previous one, starting again after ten.
 */
public class WindowPositioner {

	private static final int STEPS = 10;
	private int count = 0;

	public WindowPositioner() {
	}

	/** Location for the next window opened from the parent at parentLocation. */
	public Point getWindowPosition(Point parentLocation, Window window) {
		count = count % STEPS + 1;
		return StaticWindowPositioner.place(parentLocation, count * StaticWindowPositioner.OFFSET, window);
	}
}
