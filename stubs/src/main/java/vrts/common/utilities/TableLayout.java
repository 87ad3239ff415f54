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
 * Lays components out in a grid of columns and rows whose sizes are given as
 * {columns[], rows[]}: a size of 1 or more is pixels, between 0 and 1 a fraction of the space
 * others leave, PREFERRED the largest preferred size of the components in that column or row alone,
 * FILL an equal share of the space left over. A component's constraint string is "col, row",
 * "col1, row1, col2, row2" (a range of cells; an end before its start ends at its start, so
 * "1,5,3,1" is columns 1 to 3 on row 5), either followed by an optional horizontal
 * alignment (l, c, r, f) and vertical alignment (t, c, b, f); f (full, the default) fills the cells.
 */
public class TableLayout implements LayoutManager2 {

	/** Takes an equal share of the space that the other columns or rows leave. */
	public static final double FILL = -1.0;
	/** As big as the biggest preferred size in the column or row. */
	public static final double PREFERRED = -2.0;

	private static final int FULL = 0;
	private static final int LEADING = 1;
	private static final int CENTER = 2;
	private static final int TRAILING = 3;

	private final double[] columns;
	private final double[] rows;
	private final Map cells = new HashMap();

	public TableLayout(double[][] sizes) {
		columns = sizes.length > 0 && sizes[0] != null ? sizes[0].clone() : new double[] { FILL };
		rows = sizes.length > 1 && sizes[1] != null ? sizes[1].clone() : new double[] { FILL };
	}

	/** Where a component sits: its cell range and alignments. */
	private static class Cell {
		int col1, row1, col2, row2;
		int hAlign = FULL;
		int vAlign = FULL;
	}

	private static int alignment(String s) {
		if (s.startsWith("l") || s.startsWith("t")) {
			return LEADING;
		}
		if (s.startsWith("c")) {
			return CENTER;
		}
		if (s.startsWith("r") || s.startsWith("b")) {
			return TRAILING;
		}
		return FULL;
	}

	private Cell parse(String constraint) {
		String[] parts = constraint.split(",");
		int[] nums = new int[4];
		int n = 0;
		String[] aligns = new String[2];
		int a = 0;
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i].trim().toLowerCase();
			if (p.length() == 0) {
				continue;
			}
			if (Character.isDigit(p.charAt(0))) {
				if (n < 4) {
					nums[n++] = Integer.parseInt(p);
				}
			} else if (a < 2) {
				aligns[a++] = p;
			}
		}
		Cell c = new Cell();
		c.col1 = nums[0];
		c.row1 = n > 1 ? nums[1] : 0;
		c.col2 = n >= 4 ? nums[2] : c.col1;
		c.row2 = n >= 4 ? nums[3] : c.row1;
		c.col2 = Math.max(c.col1, c.col2);
		c.row2 = Math.max(c.row1, c.row2);
		if (aligns[0] != null) {
			c.hAlign = alignment(aligns[0]);
		}
		if (aligns[1] != null) {
			c.vAlign = alignment(aligns[1]);
		}
		return c;
	}

	public void addLayoutComponent(Component comp, Object constraint) {
		if (constraint instanceof String) {
			cells.put(comp, parse((String) constraint));
		} else {
			cells.put(comp, new Cell());
		}
	}

	public void addLayoutComponent(String name, Component comp) {
		addLayoutComponent(comp, name);
	}

	public void removeLayoutComponent(Component comp) {
		cells.remove(comp);
	}

	/** The preferred (or minimum) size of each column (horizontal) or row. */
	private int[] naturalSizes(Container parent, double[] specs, boolean horizontal, boolean preferred) {
		int[] out = new int[specs.length];
		for (int i = 0; i < specs.length; i++) {
			if (specs[i] >= 1.0) {
				out[i] = (int) Math.round(specs[i]);
			} else if (specs[i] == PREFERRED) {
				int max = 0;
				for (int k = 0; k < parent.getComponentCount(); k++) {
					Component c = parent.getComponent(k);
					Cell cell = (Cell) cells.get(c);
					if (cell == null || !c.isVisible()) {
						continue;
					}
					int first = horizontal ? cell.col1 : cell.row1;
					int last = horizontal ? cell.col2 : cell.row2;
					if (first == i && last == i) {
						Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
						max = Math.max(max, horizontal ? d.width : d.height);
					}
				}
				out[i] = max;
			}
		}
		return out;
	}

	private Dimension layoutSize(Container parent, boolean preferred) {
		int[] w = naturalSizes(parent, columns, true, preferred);
		int[] h = naturalSizes(parent, rows, false, preferred);
		int width = 0;
		int height = 0;
		for (int i = 0; i < w.length; i++) {
			width += w[i];
		}
		for (int i = 0; i < h.length; i++) {
			height += h[i];
		}
		// fill and fraction cells still need room for the components that sit only in them
		width = Math.max(width, spannedNeed(parent, true, preferred, w));
		height = Math.max(height, spannedNeed(parent, false, preferred, h));
		Insets in = parent.getInsets();
		return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
	}

	/** The total size needed so every component gets its size in its cells. */
	private int spannedNeed(Container parent, boolean horizontal, boolean preferred, int[] fixed) {
		double[] specs = horizontal ? columns : rows;
		int fixedTotal = 0;
		for (int i = 0; i < fixed.length; i++) {
			fixedTotal += fixed[i];
		}
		int need = fixedTotal;
		for (int k = 0; k < parent.getComponentCount(); k++) {
			Component c = parent.getComponent(k);
			Cell cell = (Cell) cells.get(c);
			if (cell == null || !c.isVisible()) {
				continue;
			}
			int first = Math.max(0, horizontal ? cell.col1 : cell.row1);
			int last = Math.min(specs.length - 1, horizontal ? cell.col2 : cell.row2);
			int have = 0;
			double share = 0;
			for (int i = first; i <= last; i++) {
				have += fixed[i];
				if (specs[i] == FILL || (specs[i] > 0 && specs[i] < 1)) {
					share = specs[i] == FILL ? 1 : share + specs[i];
				}
			}
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			int want = horizontal ? d.width : d.height;
			// a fraction cell gets only its share of the space that the fixed cells leave
			if (share > 0 && want > have) {
				need = Math.max(need, fixedTotal + (int) Math.ceil((want - have) / Math.min(1, share)));
			}
		}
		return need;
	}

	/** Start offsets (and a final end) of each column or row for the given total space. */
	private int[] offsets(Container parent, double[] specs, boolean horizontal, int total) {
		int[] sizes = naturalSizes(parent, specs, horizontal, true);
		int rest = total;
		for (int i = 0; i < specs.length; i++) {
			rest -= sizes[i];
		}
		int used = 0;
		int fills = 0;
		for (int i = 0; i < specs.length; i++) {
			if (specs[i] > 0 && specs[i] < 1) {
				sizes[i] = (int) (specs[i] * Math.max(0, rest));
			}
			if (specs[i] == FILL) {
				fills++;
			} else {
				used += sizes[i];
			}
		}
		int spare = Math.max(0, total - used);
		int share = fills > 0 ? spare / fills : 0;
		int left = spare;
		for (int i = 0; i < specs.length; i++) {
			if (specs[i] == FILL) {
				fills--;
				sizes[i] = fills == 0 ? left : share;
				left -= sizes[i];
			}
		}
		int[] off = new int[specs.length + 1];
		for (int i = 0; i < specs.length; i++) {
			off[i + 1] = off[i] + sizes[i];
		}
		return off;
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			int width = parent.getWidth() - in.left - in.right;
			int height = parent.getHeight() - in.top - in.bottom;
			int[] x = offsets(parent, columns, true, width);
			int[] y = offsets(parent, rows, false, height);
			for (int k = 0; k < parent.getComponentCount(); k++) {
				Component c = parent.getComponent(k);
				Cell cell = (Cell) cells.get(c);
				if (cell == null) {
					continue;
				}
				int c1 = clampIndex(cell.col1, columns.length);
				int c2 = clampIndex(cell.col2, columns.length);
				int r1 = clampIndex(cell.row1, rows.length);
				int r2 = clampIndex(cell.row2, rows.length);
				int cx = x[c1];
				int cw = x[c2 + 1] - cx;
				int cy = y[r1];
				int ch = y[r2 + 1] - cy;
				Dimension d = c.getPreferredSize();
				int w = cell.hAlign == FULL ? cw : Math.min(cw, d.width);
				int h = cell.vAlign == FULL ? ch : Math.min(ch, d.height);
				int px = cx + place(cell.hAlign, cw, w);
				int py = cy + place(cell.vAlign, ch, h);
				c.setBounds(in.left + px, in.top + py, w, h);
			}
		}
	}

	private static int clampIndex(int i, int length) {
		return Math.max(0, Math.min(i, length - 1));
	}

	private static int place(int align, int space, int size) {
		if (align == CENTER) {
			return (space - size) / 2;
		}
		if (align == TRAILING) {
			return space - size;
		}
		return 0;
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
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
}
