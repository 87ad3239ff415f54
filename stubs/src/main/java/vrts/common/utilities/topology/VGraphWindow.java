// Replacement for the missing vrts.common.utilities.topology library class, written from its callers in this project.

package vrts.common.utilities.topology;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ToolTipManager;

/**
 * Scrollable, zoomable view of a VGraph. Mouse, key and focus events of the view go to its
 * VWindowState. It can show only the highlighted edges, and print the graph on one page.
 */
public class VGraphWindow extends JScrollPane {

	private static final int MARGIN = 20;
	private static final double MIN_SCALE = 0.1, MAX_SCALE = 4.0;

	private final VGraph graph;
	private final Canvas canvas;
	private VWindowState windowState = null;
	private double scale = 1.0;
	private boolean showHiLiteOnly = false;
	private Frame ownerFrame = null;
	private String printTitle = null;

	public VGraphWindow(VGraph graph) {
		this.graph = graph;
		graph.setGraphWindow(this);
		canvas = new Canvas();
		setViewportView(canvas);
		getViewport().setBackground(Color.white);
		getVerticalScrollBar().setUnitIncrement(10);
		getHorizontalScrollBar().setUnitIncrement(10);
		setWindowState(new VWindowState());
	}

	public VGraph getGraph() {
		return graph;
	}

	/** Frame that owns the windows opened for the graph (such as an overview window). */
	public void setOwnerFrame(Frame frame) {
		ownerFrame = frame;
	}

	Frame getOwnerFrame() {
		return ownerFrame;
	}

	/** Title printed above the graph. */
	public void setPrintTitle(String title) {
		printTitle = title;
	}

	/** Sets what the view does with mouse, keys and focus. */
	public void setWindowState(VWindowState state) {
		windowState = state;
		state.attach(this);
	}

	public void requestFocus() {
		canvas.requestFocusInWindow();
	}

	/** Fits the view's size to the graph (after nodes were added or moved) and redraws it. */
	public void layoutClient() {
		canvas.revalidate();
		canvas.repaint();
		repaintOverview();
	}

	/** Redraws the graph. */
	public void repaintClient() {
		canvas.repaint();
		repaintOverview();
	}

	private void repaintOverview() {
		VOverviewWindow.repaintFor(this);
	}

	/** Zooms by delta (positive: in), a step of 8 being about a quarter; keepCentre keeps the middle in view. */
	public void zoom(int delta, boolean keepCentre) {
		Rectangle view = getViewport().getViewRect();
		Point centre = toGraphPoint(new Point(view.x + view.width / 2, view.y + view.height / 2));
		setScale(scale * Math.pow(2.0, delta / 24.0));
		if (keepCentre)
			centreOn(centre);
	}

	/** Zooms so that the whole graph fits in the view. */
	public void fitInWindow() {
		Rectangle extent = graph.getExtent();
		Dimension size = getViewport().getExtentSize();
		if (size.width <= 0 || size.height <= 0)
			return;
		double sx = (double) size.width / (extent.x + extent.width + MARGIN);
		double sy = (double) size.height / (extent.y + extent.height + MARGIN);
		setScale(Math.min(sx, sy));
		getViewport().setViewPosition(new Point(0, 0));
	}

	private void setScale(double s) {
		scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, s));
		canvas.revalidate();
		getViewport().doLayout();
		canvas.repaint();
		repaintOverview();
	}

	double getScale() {
		return scale;
	}

	/** With true only highlighted edges are shown; with false every edge is. */
	public void showHiLiteOnly(boolean flag) {
		showHiLiteOnly = flag;
		java.util.List edges = graph.getEdges();
		for (int i = 0; i < edges.size(); i++) {
			VEdge edge = (VEdge) edges.get(i);
			edge.setVisible(!flag || edge.isHiLited());
		}
		repaintClient();
	}

	public boolean isShowHiLiteOnly() {
		return showHiLiteOnly;
	}

	/** Scrolls the view by dx, dy pixels (repaint: redraw at once). */
	public void scrollBy(int dx, int dy, boolean repaint) {
		JViewport viewport = getViewport();
		Point p = viewport.getViewPosition();
		Dimension view = canvas.getPreferredSize();
		Dimension extent = viewport.getExtentSize();
		int x = Math.max(0, Math.min(p.x + dx, view.width - extent.width));
		int y = Math.max(0, Math.min(p.y + dy, view.height - extent.height));
		viewport.setViewPosition(new Point(x, y));
		if (repaint)
			repaintClient();
	}

	/** Scrolls so that the node can be seen. */
	public void showNodeInWindow(VNode node) {
		if (node == null)
			return;
		Rectangle b = node.getBounds();
		Rectangle r = new Rectangle((int) (b.x * scale) - MARGIN, (int) (b.y * scale) - MARGIN,
				(int) (b.width * scale) + 2 * MARGIN, (int) (b.height * scale) + 2 * MARGIN);
		canvas.scrollRectToVisible(r);
		repaintOverview();
	}

	/** Scrolls so that the point of the graph is in the middle of the view. */
	void centreOn(Point graphPoint) {
		Dimension extent = getViewport().getExtentSize();
		int x = (int) (graphPoint.x * scale) - extent.width / 2;
		int y = (int) (graphPoint.y * scale) - extent.height / 2;
		Point p = getViewport().getViewPosition();
		scrollBy(x - p.x, y - p.y, true);
	}

	/** The view's part of the graph, in graph coordinates. */
	Rectangle getVisibleGraphRect() {
		Rectangle v = getViewport().getViewRect();
		return new Rectangle((int) (v.x / scale), (int) (v.y / scale), (int) (v.width / scale),
				(int) (v.height / scale));
	}

	/** A point of the view (zoomed coordinates) in graph coordinates. */
	Point toGraphPoint(Point p) {
		return new Point((int) Math.floor(p.x / scale), (int) Math.floor(p.y / scale));
	}

	/** The kind of data given by getPrintData: a Printable. */
	public DocFlavor getDocFlavor() {
		return DocFlavor.SERVICE_FORMATTED.PRINTABLE;
	}

	/** The graph to print on one page: the title, then the whole graph scaled to fit. */
	public Object getPrintData(PageFormat pageFormat) {
		return new Printable() {
			public int print(Graphics graphics, PageFormat format, int pageIndex) {
				if (pageIndex > 0)
					return NO_SUCH_PAGE;
				Graphics2D g = (Graphics2D) graphics.create();
				g.translate(format.getImageableX(), format.getImageableY());
				int top = 0;
				if (printTitle != null) {
					g.setFont(new Font("SansSerif", Font.BOLD, 14));
					g.setColor(Color.black);
					top = g.getFontMetrics().getHeight();
					g.drawString(printTitle, 0, g.getFontMetrics().getAscent());
					top += 6;
				}
				Rectangle extent = graph.getExtent();
				double w = extent.x + extent.width, h = extent.y + extent.height;
				double s = Math.min(1.0, Math.min(format.getImageableWidth() / w, (format.getImageableHeight() - top) / h));
				g.translate(0, top);
				g.scale(s, s);
				graph.paint(g);
				g.dispose();
				return PAGE_EXISTS;
			}
		};
	}

	/** The drawing surface in the scroll pane. */
	private class Canvas extends JComponent {

		Canvas() {
			setOpaque(true);
			setBackground(Color.white);
			setFocusable(true);
			ToolTipManager.sharedInstance().registerComponent(this);
			MouseAdapter mouse = new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					if (windowState != null)
						windowState.onMousePressed(e);
				}

				public void mouseReleased(MouseEvent e) {
					if (windowState != null)
						windowState.onMouseReleased(e);
				}
			};
			addMouseListener(mouse);
			addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if (windowState != null) {
						windowState.onKeyPressed(e);
						// the state has handled the arrows: the scroll pane must not scroll again
						e.consume();
					}
				}
			});
			addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					if (windowState != null)
						windowState.onFocusGained(e);
				}

				public void focusLost(FocusEvent e) {
					if (windowState != null)
						windowState.onFocusLost(e);
				}
			});
		}

		public Dimension getPreferredSize() {
			Rectangle extent = graph.getExtent();
			return new Dimension((int) ((extent.x + extent.width + MARGIN) * scale),
					(int) ((extent.y + extent.height + MARGIN) * scale));
		}

		public String getToolTipText(MouseEvent e) {
			Point p = toGraphPoint(e.getPoint());
			VNode node = graph.getNodeAt(p.x, p.y);
			return (node != null) ? node.getToolTipText() : null;
		}

		protected void paintComponent(Graphics graphics) {
			Graphics2D g = (Graphics2D) graphics.create();
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
			g.scale(scale, scale);
			graph.paint(g);
			g.dispose();
		}
	}
}
