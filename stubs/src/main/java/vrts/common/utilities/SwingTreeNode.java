// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * A node of a {@link SwingTree}.
 */
public class SwingTreeNode extends CommonTreeNode {

	public SwingTreeNode() {
		super();
	}

	public SwingTreeNode(String text) {
		super(text);
	}
}
