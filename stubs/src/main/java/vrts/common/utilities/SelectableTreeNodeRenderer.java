// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws tree nodes; a {@link SelectableTreeNode} gets a check box before its picture: empty
 * when unmarked, with a small square when partly marked, with a tick when fully marked, and
 * greyed when the node cannot be marked. The box takes the first 16 pixels of the row.
 */
public class SelectableTreeNodeRenderer extends DefaultTreeCellRenderer {

	public SelectableTreeNodeRenderer() {
		setBackgroundNonSelectionColor(Color.white);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if (value instanceof CommonTreeNode) {
			CommonTreeNode node = (CommonTreeNode) value;
			setText(node.getText());
			Icon picture = node.getImage();
			if (picture == null || picture.getIconWidth() <= 0) {
				picture = leaf ? getLeafIcon() : (expanded ? getOpenIcon() : getClosedIcon());
			}
			if (node instanceof SelectableTreeNode) {
				SelectableTreeNode s = (SelectableTreeNode) node;
				setIcon(new StateIcon(s.getSelectionState(), s.isSelectable(), picture));
			} else {
				setIcon(picture);
			}
		}
		return this;
	}

	/** Check box followed by the node's picture. */
	private static class StateIcon implements Icon {

		private static final int BOX = 16;
		private final int state;
		private final boolean enabled;
		private final Icon picture;

		StateIcon(int state, boolean enabled, Icon picture) {
			this.state = state;
			this.enabled = enabled;
			this.picture = picture;
		}

		public int getIconWidth() {
			return BOX + (picture == null ? 0 : picture.getIconWidth() + 2);
		}

		public int getIconHeight() {
			return Math.max(BOX, picture == null ? 0 : picture.getIconHeight());
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			int h = getIconHeight();
			int bx = x + 3;
			int by = y + (h - 10) / 2;
			g.setColor(enabled ? Color.white : new Color(0xE0E0E0));
			g.fillRect(bx, by, 10, 10);
			g.setColor(enabled ? Color.darkGray : Color.gray);
			g.drawRect(bx, by, 10, 10);
			if (state == SelectableTreeNode.FULLY_SELECTED) {
				g.drawLine(bx + 2, by + 5, bx + 4, by + 7);
				g.drawLine(bx + 4, by + 7, bx + 8, by + 3);
				g.drawLine(bx + 2, by + 6, bx + 4, by + 8);
				g.drawLine(bx + 4, by + 8, bx + 8, by + 4);
			} else if (state == SelectableTreeNode.SOME_SELECTED) {
				g.fillRect(bx + 3, by + 3, 5, 5);
			}
			if (picture != null) {
				picture.paintIcon(c, g, x + BOX + 2, y + (h - picture.getIconHeight()) / 2);
			}
		}
	}
}
