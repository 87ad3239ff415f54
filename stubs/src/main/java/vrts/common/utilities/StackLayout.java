// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays components out one after the other, top to bottom (orientation 1, SwingConstants.VERTICAL)
 * or left to right (orientation 0), in the order added, with a gap between them. Each component
 * has a slot of its preferred length; "Fill" (weight 1) or "Fill*N" (weight N) adds a share of the
 * spare length by weight, and the component grows with its slot up to its maximum size. The
 * constraint of each component is a string of words:
 * <ul>
 * <li>vertical stack: "Top" / "Center" / "Bottom" place it inside its slot (top by default);
 * "Wide" or "Fill" stretch it to the full width, else "Left" / "Right" place it at that side
 * (left by default).</li>
 * <li>horizontal stack: "Wide" also gives weight 1; "Left" / "Center" / "Right" place it inside
 * its slot; "Top" / "Bottom" place it at that edge (centred by default), "Tall" (or "Fill")
 * stretches it to the full height.</li>
 * </ul>
 * When no component has a weight, the spare length goes before the first component placed at the
 * end ("Bottom", or "Right" in a horizontal stack), so that it and those after it sit at the end.
 */
public class StackLayout implements LayoutManager2 {

	private static final int DEFAULT_GAP = 5;

	private final boolean vertical;
	private final int gap;
	private final Map constraints = new HashMap();

	/** A vertical stack (top to bottom) with the default gap of 5 pixels. */
	public StackLayout() {
		this(1);
	}

	/** A stack with the default gap of 5 pixels. */
	public StackLayout(int orientation) {
		this(orientation, DEFAULT_GAP);
	}

	public StackLayout(int orientation, int gap) {
		this.vertical = orientation != 0;
		this.gap = gap;
	}

	public void addLayoutComponent(Component comp, Object constraint) {
		constraints.put(comp, constraint instanceof String ? ((String) constraint).toLowerCase() : "");
	}

	public void addLayoutComponent(String name, Component comp) {
		addLayoutComponent(comp, name);
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	private String[] words(Component c) {
		String s = (String) constraints.get(c);
		return s == null ? new String[0] : s.trim().split("[\\s,]+");
	}

	private boolean has(Component c, String word) {
		String[] words = words(c);
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals(word)) {
				return true;
			}
		}
		return false;
	}

	/** Share of the spare length: "Fill" 1, "Fill*N" N (and "Wide" 1 in a horizontal stack), else 0. */
	private int weight(Component c) {
		String[] words = words(c);
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals("fill") || (!vertical && words[i].equals("wide"))) {
				return 1;
			}
			if (words[i].startsWith("fill*")) {
				return Integer.parseInt(words[i].substring(5));
			}
		}
		return 0;
	}

	private Dimension size(Container parent, boolean preferred) {
		int along = 0;
		int across = 0;
		int count = 0;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			if (!c.isVisible()) {
				continue;
			}
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			along += vertical ? d.height : d.width;
			across = Math.max(across, vertical ? d.width : d.height);
			count++;
		}
		if (count > 1) {
			along += gap * (count - 1);
		}
		Insets in = parent.getInsets();
		if (vertical) {
			return new Dimension(across + in.left + in.right, along + in.top + in.bottom);
		}
		return new Dimension(along + in.left + in.right, across + in.top + in.bottom);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, false);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			int width = parent.getWidth() - in.left - in.right;
			int height = parent.getHeight() - in.top - in.bottom;
			int space = vertical ? height : width;
			int acrossSpace = vertical ? width : height;
			String endWord = vertical ? "bottom" : "right";

			int used = 0;
			int visible = 0;
			int weights = 0;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				used += vertical ? d.height : d.width;
				visible++;
				weights += weight(c);
			}
			if (visible > 1) {
				used += gap * (visible - 1);
			}
			int spare = Math.max(0, space - used);

			int front = 0;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				int len = vertical ? d.height : d.width;
				int slot = len;
				int weight = weight(c);
				if (weight > 0) {
					int share = spare * weight / weights;
					spare -= share;
					weights -= weight;
					slot += share;
					Dimension max = c.getMaximumSize();
					len = Math.max(len, Math.min(slot, vertical ? max.height : max.width));
				} else if (weights == 0 && has(c, endWord)) {
					front += spare;
					spare = 0;
				}
				int pos = front + (has(c, endWord) ? slot - len : has(c, "center") ? (slot - len) / 2 : 0);
				front += slot + gap;

				int cross = vertical ? d.width : d.height;
				int crossPos;
				boolean full = vertical ? weight > 0 || has(c, "wide") : has(c, "fill") || has(c, "tall");
				if (full || cross > acrossSpace) {
					cross = acrossSpace;
					crossPos = 0;
				} else if (vertical) {
					crossPos = has(c, "right") ? acrossSpace - cross : 0;
				} else {
					crossPos = has(c, "top") ? 0
							: has(c, "bottom") ? acrossSpace - cross : (acrossSpace - cross) / 2;
				}
				if (vertical) {
					c.setBounds(in.left + crossPos, in.top + pos, cross, len);
				} else {
					c.setBounds(in.left + pos, in.top + crossPos, len, cross);
				}
			}
		}
	}
}
