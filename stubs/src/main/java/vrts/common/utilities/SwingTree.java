// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The Swing {@link CommonTree}: optionally drawn by a given cell renderer.
 */
public class SwingTree extends CommonTree {

	public SwingTree() {
		super();
	}

	/** Tree whose nodes are drawn by the renderer. */
	public SwingTree(DefaultTreeCellRenderer renderer) {
		super();
		tree.setCellRenderer(renderer);
	}
}
