// Replacement for the missing vrts.common.utilities.topology library class, written from its callers in this project.

package vrts.common.utilities.topology;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A small window showing the whole graph of a VGraphWindow, with a red frame around the part
 * the graph window shows. Clicking or dragging in it moves the graph window there.
 */
public class VOverviewWindow extends JDialog {

	private static final List OPEN = new ArrayList();

	private final VGraphWindow graphWindow;
	private final Picture picture = new Picture();
	private ChangeListener scrollListener = null;

	/** @param owner owner of the window; when null, the owner frame of the graph window */
	public VOverviewWindow(Frame owner, String title, VGraphWindow graphWindow) {
		super((owner != null) ? owner : graphWindow.getOwnerFrame(), title, false);
		this.graphWindow = graphWindow;
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(picture, BorderLayout.CENTER);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				moveTo(e.getPoint());
			}

			public void mouseDragged(MouseEvent e) {
				moveTo(e.getPoint());
			}
		};
		picture.addMouseListener(mouse);
		picture.addMouseMotionListener(mouse);
		synchronized (OPEN) {
			OPEN.add(this);
		}
		init();
	}

	/** (Re)connects the window to its graph window, after the graph was filled anew. */
	public void init() {
		if (scrollListener != null)
			graphWindow.getViewport().removeChangeListener(scrollListener);
		scrollListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				picture.repaint();
			}
		};
		graphWindow.getViewport().addChangeListener(scrollListener);
		picture.repaint();
	}

	public void dispose() {
		if (scrollListener != null)
			graphWindow.getViewport().removeChangeListener(scrollListener);
		synchronized (OPEN) {
			OPEN.remove(this);
		}
		super.dispose();
	}

	/** Redraws the overview windows of the graph window. */
	static void repaintFor(VGraphWindow window) {
		synchronized (OPEN) {
			for (int i = 0; i < OPEN.size(); i++) {
				VOverviewWindow o = (VOverviewWindow) OPEN.get(i);
				if (o.graphWindow == window)
					o.picture.repaint();
			}
		}
	}

	private double pictureScale() {
		Rectangle extent = graphWindow.getGraph().getExtent();
		double w = extent.x + extent.width + 10, h = extent.y + extent.height + 10;
		return Math.min(picture.getWidth() / w, picture.getHeight() / h);
	}

	private void moveTo(Point p) {
		double s = pictureScale();
		if (s <= 0)
			return;
		graphWindow.centreOn(new Point((int) (p.x / s), (int) (p.y / s)));
	}

	private class Picture extends JComponent {
		protected void paintComponent(Graphics graphics) {
			Graphics2D g = (Graphics2D) graphics.create();
			g.setColor(Color.white);
			g.fillRect(0, 0, getWidth(), getHeight());
			double s = pictureScale();
			if (s > 0) {
				Graphics2D gg = (Graphics2D) g.create();
				gg.scale(s, s);
				graphWindow.getGraph().paint(gg);
				gg.dispose();
				Rectangle v = graphWindow.getVisibleGraphRect();
				g.setColor(Color.red);
				g.drawRect((int) (v.x * s), (int) (v.y * s), (int) (v.width * s), (int) (v.height * s));
			}
			g.dispose();
		}
	}
}
