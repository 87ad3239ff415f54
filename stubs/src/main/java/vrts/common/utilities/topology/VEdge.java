// Replacement for the missing vrts.common.utilities.topology library class, written from its callers in this project.

package vrts.common.utilities.topology;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * A connection between two nodes of a graph, drawn as a line through its path points (or
 * straight from centre to centre when it has none). A highlighted edge is drawn thicker in its
 * highlight colour; a hidden one is not drawn.
 */
public class VEdge {

	private final VNode from;
	private final VNode to;
	private final List path = new ArrayList();
	private boolean visible = true;
	private boolean hiLited = false;
	private Color color = Color.gray;
	private Color hiLiteColor = Color.blue;

	VEdge(VNode from, VNode to) {
		this.from = from;
		this.to = to;
	}

	/** Adds a point the edge passes through, at the index (-1: at the end). */
	public void addPathNode(int index, Point point) {
		Point p = new Point(point);
		if (index < 0 || index > path.size())
			path.add(p);
		else
			path.add(index, p);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isHiLited() {
		return hiLited;
	}

	public void setHiLited(boolean hiLited) {
		this.hiLited = hiLited;
	}

	public void setHiLiteColor(Color color) {
		hiLiteColor = color;
	}

	void paint(Graphics2D g) {
		if (!visible)
			return;
		List points = new ArrayList(path);
		if (points.isEmpty()) {
			points.add(from.getCenter());
			points.add(to.getCenter());
		}
		g.setColor(hiLited ? hiLiteColor : color);
		g.setStroke(new BasicStroke(hiLited ? 2f : 1f));
		for (int i = 1; i < points.size(); i++) {
			Point a = (Point) points.get(i - 1);
			Point b = (Point) points.get(i);
			g.drawLine(a.x, a.y, b.x, b.y);
		}
		g.setStroke(new BasicStroke(1f));
	}
}
