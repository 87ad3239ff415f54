// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.tree;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import vrts.common.swing.IconProvider;

/**
 * The console's tree cell renderer: a node (or the user object of a
 * DefaultMutableTreeNode) that is an IconProvider shows its own small icon,
 * and an EnabledStateTreeValue node that is disabled shows greyed with its
 * disabled icon.
 */
public class DefaultVTreeCellRenderer extends DefaultTreeCellRenderer {

	public DefaultVTreeCellRenderer() {
		super();
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		Object provider = value;
		if (!(provider instanceof IconProvider) && value instanceof DefaultMutableTreeNode) {
			provider = ((DefaultMutableTreeNode) value).getUserObject();
		}
		if (provider instanceof IconProvider) {
			Icon icon = ((IconProvider) provider).getSmallIcon();
			if (icon != null) {
				setIcon(icon);
			}
		}
		if (value instanceof EnabledStateTreeValue && !((EnabledStateTreeValue) value).isEnabled()) {
			setEnabled(false);
			Icon disabled = ((EnabledStateTreeValue) value).getSmallDisabledIcon();
			if (disabled != null) {
				setDisabledIcon(disabled);
			} else if (getIcon() != null) {
				setDisabledIcon(null);
			}
		}
		return this;
	}
}
