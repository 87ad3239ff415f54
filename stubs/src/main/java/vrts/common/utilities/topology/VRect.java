// Replacement for the missing vrts.common.utilities.topology library class, written from its callers in this project.

package vrts.common.utilities.topology;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A rectangle drawn in a graph to frame a group of nodes (such as the drives of a robot). It is
 * not picked by clicks.
 */
public class VRect extends VNode {

	VRect(VGraph owner, int x, int y, int width, int height) {
		super(owner, x, y, width, height);
	}

	void paint(Graphics2D g) {
		g.setColor(new Color(245, 245, 250));
		g.fillRect(getX(), getY(), getWidth(), getHeight());
		g.setColor(Color.darkGray);
		g.drawRect(getX(), getY(), getWidth(), getHeight());
	}
}
