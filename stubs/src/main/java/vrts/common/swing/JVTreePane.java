// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeModel;

/**
 * A JVTree over a model, in a scroll pane, under an optional title bar.
 */
public class JVTreePane extends JPanel {

	private final JVTree tree;
	private final JVTitleBarPane titleBar = new JVTitleBarPane();

	public JVTreePane(TreeModel model) {
		super(new BorderLayout());
		tree = new JVTree(model);
		titleBar.setVisible(false);
		add(titleBar, BorderLayout.NORTH);
		add(new JScrollPane(tree), BorderLayout.CENTER);
	}

	public JVTree getTree() {
		return tree;
	}

	/** Shows the title above the tree. */
	public void setTreeTitleText(String title) {
		titleBar.setTitleText(title);
		titleBar.setVisible(title != null);
	}
}
