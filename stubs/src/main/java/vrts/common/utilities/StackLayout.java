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
 * or left to right (orientation 0), with a gap between them. The constraint of each component is
 * a string of words:
 * <ul>
 * <li>vertical stack: "Wide" stretches it to the full width, else "Left" / "Right" place it at that
 * side (left by default); "Fill" gives it a share of the spare height and the full width;
 * "Bottom" stacks it from the bottom instead of the top ("Top").</li>
 * <li>horizontal stack: "Wide" or "Fill" gives it a share of the spare width; "Right" stacks it from
 * the right instead of the left ("Left"); "Top" / "Bottom" place it at that edge (centred by
 * default), "Tall" (or "Fill") stretches it to the full height.</li>
 * </ul>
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

	private boolean has(Component c, String word) {
		String s = (String) constraints.get(c);
		if (s == null) {
			return false;
		}
		String[] words = s.trim().split("[\\s,]+");
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals(word)) {
				return true;
			}
		}
		return false;
	}

	private boolean stretchesAlong(Component c) {
		return vertical ? has(c, "fill") : (has(c, "wide") || has(c, "fill"));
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

			int used = 0;
			int visible = 0;
			int stretchers = 0;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				used += vertical ? d.height : d.width;
				visible++;
				if (stretchesAlong(c)) {
					stretchers++;
				}
			}
			if (visible > 1) {
				used += gap * (visible - 1);
			}
			int spare = Math.max(0, space - used);
			int share = stretchers > 0 ? spare / stretchers : 0;
			int extra = stretchers > 0 ? spare - share * stretchers : 0;

			int front = 0;
			int back = space;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component c = parent.getComponent(i);
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				int len = vertical ? d.height : d.width;
				if (stretchesAlong(c)) {
					len += share + extra;
					extra = 0;
				}
				int cross = vertical ? d.width : d.height;
				int crossPos;
				boolean full = has(c, "fill") || (vertical ? has(c, "wide") : has(c, "tall"));
				if (full || cross > acrossSpace) {
					cross = acrossSpace;
					crossPos = 0;
				} else if (vertical) {
					crossPos = has(c, "right") ? acrossSpace - cross
							: has(c, "center") ? (acrossSpace - cross) / 2 : 0;
				} else {
					crossPos = has(c, "top") ? 0
							: has(c, "bottom") ? acrossSpace - cross : (acrossSpace - cross) / 2;
				}
				boolean fromBack = vertical ? has(c, "bottom") : has(c, "right");
				int pos;
				if (fromBack) {
					back -= len;
					pos = back;
					back -= gap;
				} else {
					pos = front;
					front += len + gap;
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
