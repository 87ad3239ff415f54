// Replacement for the missing vrts.common.utilities.topology library class, written from its callers in this project.

package vrts.common.utilities.topology;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

/**
 * What a VGraphWindow does with the mouse, keys and focus. This base selects the node clicked
 * (and highlights its edges) and scrolls with the arrow keys; subclasses give other behaviour by
 * overriding the on... methods. Mouse points are in the window's (zoomed) coordinates.
 */
public class VWindowState {

	/** Graph and window served; set by VGraphWindow.setWindowState. */
	protected VGraph graph = null;
	protected VGraphWindow graphWindow = null;
	/** Edges highlighted for the selection. */
	protected LinkedList hiLiteEdgeList = new LinkedList();

	public VWindowState() {
	}

	void attach(VGraphWindow window) {
		graphWindow = window;
		graph = window.getGraph();
	}

	public VGraphWindow getGraphWindow() {
		return graphWindow;
	}

	/** Edges highlighted for the selection. */
	public LinkedList getAllHiLiteEdges() {
		return hiLiteEdgeList;
	}

	/** The point of the window (zoomed coordinates) in graph coordinates. */
	public Point pointToGraphWindow(Point windowPoint) {
		return graphWindow.toGraphPoint(windowPoint);
	}

	/** The node at the point of the window (zoomed coordinates), or null. */
	public VNode getNodeAt(int x, int y) {
		if (graph == null || graphWindow == null)
			return null;
		Point p = graphWindow.toGraphPoint(new Point(x, y));
		return graph.getNodeAt(p.x, p.y);
	}

	/** Selects the node clicked alone (with its edges highlighted); a click elsewhere clears it. */
	public void onMousePressed(MouseEvent me) {
		if (graph == null)
			return;
		graphWindow.requestFocus();
		graph.deselectAll();
		hiLiteEdgeList.clear();
		VNode node = getNodeAt(me.getX(), me.getY());
		if (node != null) {
			node.setSelected(true);
			graph.addToSelectedList(node);
			hiLiteEdgeList.addAll(node.inEdges());
			hiLiteEdgeList.addAll(node.outEdges());
			for (int i = 0; i < hiLiteEdgeList.size(); i++)
				((VEdge) hiLiteEdgeList.get(i)).setHiLited(true);
		}
		graphWindow.repaintClient();
	}

	public void onMouseReleased(MouseEvent me) {
	}

	/** The arrow keys scroll the window. */
	public void onKeyPressed(KeyEvent ke) {
		if (graphWindow == null)
			return;
		switch (ke.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			graphWindow.scrollBy(-10, 0, true);
			break;
		case KeyEvent.VK_RIGHT:
			graphWindow.scrollBy(10, 0, true);
			break;
		case KeyEvent.VK_UP:
			graphWindow.scrollBy(0, -10, true);
			break;
		case KeyEvent.VK_DOWN:
			graphWindow.scrollBy(0, 10, true);
			break;
		default:
			break;
		}
	}

	public void onFocusGained(FocusEvent fe) {
		if (graphWindow != null)
			graphWindow.repaintClient();
	}

	public void onFocusLost(FocusEvent fe) {
		if (graphWindow != null)
			graphWindow.repaintClient();
	}
}
