// Replacement for the missing vrts.common.utilities.topology library class, written from its callers in this project.

package vrts.common.utilities.topology;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A graph of nodes (icons, texts, framing rectangles) and the edges between them, placed by
 * its user in graph coordinates. It keeps the selection and draws itself; a VGraphWindow shows
 * it on the screen.
 */
public class VGraph {

	private static final Font FONT = new Font("Dialog", Font.PLAIN, 11);

	private final List nodes = new ArrayList();
	private final List rects = new ArrayList();
	private final List edges = new ArrayList();
	private final LinkedList selectedList = new LinkedList();
	private VGraphWindow graphWindow = null;
	private FontMetrics fontMetrics = null;

	public VGraph() {
	}

	/** Font of the node texts. */
	public Font getFont() {
		return FONT;
	}

	synchronized FontMetrics getFontMetrics() {
		if (fontMetrics == null) {
			Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
			fontMetrics = g.getFontMetrics(FONT);
			g.dispose();
		}
		return fontMetrics;
	}

	/** Window showing the graph, or null. */
	public VGraphWindow getGraphWindow() {
		return graphWindow;
	}

	void setGraphWindow(VGraphWindow window) {
		graphWindow = window;
	}

	public VNode addNode() {
		return addNode(0, 0, 0, 0);
	}

	public VNode addNode(int x, int y) {
		return addNode(x, y, 0, 0);
	}

	public VNode addNode(int x, int y, int width, int height) {
		VNode node = new VNode(this, x, y, width, height);
		nodes.add(node);
		return node;
	}

	/** Adds a framing rectangle (drawn below the nodes and edges). */
	public VRect addRect(int x, int y, int width, int height) {
		VRect rect = new VRect(this, x, y, width, height);
		rects.add(rect);
		return rect;
	}

	/** Adds an edge from one node to another. */
	public VEdge addEdge(VNode from, VNode to) {
		VEdge edge = new VEdge(from, to);
		edges.add(edge);
		from.outEdges().add(edge);
		to.inEdges().add(edge);
		return edge;
	}

	/** Removes every node, rectangle and edge. */
	public void clear() {
		nodes.clear();
		rects.clear();
		edges.clear();
		selectedList.clear();
	}

	public void addToSelectedList(VNode node) {
		if (!selectedList.contains(node))
			selectedList.add(node);
	}

	public void removeFromSelectedList(VNode node) {
		selectedList.remove(node);
	}

	public void clearSelectedList() {
		selectedList.clear();
	}

	/** The nodes in the selection list, in the order they were selected (a copy). */
	public LinkedList selectedNodes() {
		return new LinkedList(selectedList);
	}

	/** Whether some node is in the selection list. */
	public boolean isSelected() {
		return !selectedList.isEmpty();
	}

	public void deselectAllNodes() {
		for (int i = 0; i < nodes.size(); i++) {
			VNode node = (VNode) nodes.get(i);
			node.setSelected(false);
		}
	}

	public void deHiLiteAllEdges() {
		for (int i = 0; i < edges.size(); i++)
			((VEdge) edges.get(i)).setHiLited(false);
	}

	/** Clears the whole selection: the list, the selected nodes and the highlighted edges. */
	public void deselectAll() {
		clearSelectedList();
		deselectAllNodes();
		deHiLiteAllEdges();
	}

	public void setAllEdgesVisible(boolean visible) {
		for (int i = 0; i < edges.size(); i++)
			((VEdge) edges.get(i)).setVisible(visible);
	}

	List getEdges() {
		return edges;
	}

	/** The node (not a rectangle) at the point in graph coordinates, or null; the top one wins. */
	VNode getNodeAt(int x, int y) {
		for (int i = nodes.size() - 1; i >= 0; i--) {
			VNode node = (VNode) nodes.get(i);
			if (node.contains(x, y))
				return node;
		}
		return null;
	}

	/** Rectangle holding everything in the graph (from the origin). */
	Rectangle getExtent() {
		Rectangle r = new Rectangle(0, 0, 1, 1);
		for (int i = 0; i < rects.size(); i++)
			r.add(((VNode) rects.get(i)).getBounds());
		for (int i = 0; i < nodes.size(); i++)
			r.add(((VNode) nodes.get(i)).getBounds());
		return r;
	}

	/** Draws the graph in graph coordinates: rectangles, then edges, then nodes. */
	void paint(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setFont(FONT);
		for (int i = 0; i < rects.size(); i++)
			((VRect) rects.get(i)).paint(g);
		for (int i = 0; i < edges.size(); i++)
			((VEdge) edges.get(i)).paint(g);
		for (int i = 0; i < nodes.size(); i++)
			((VNode) nodes.get(i)).paint(g);
	}
}
