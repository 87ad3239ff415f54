package vrts.nbe;

import java.awt.Rectangle;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeCellRenderer;

import vrts.common.utilities.SwingTree;

class NBETree extends SwingTree {

public NBETree() {
	super();
}

public NBETree(DefaultTreeCellRenderer rend) {
	super(rend);
}

/**
 * Repaints the tree immediately before and after the selection
 * event is forwarded.
 */
@Override
protected void handleTreeSelection(TreeSelectionEvent e) {
	// Bounds are taken once, so both immediate repaints cover the same area even if the selection
	// handler resizes the tree.
	Rectangle rect = tree.getBounds(null);
	tree.paintImmediately(rect);
	
	sendTreeSelectionEvent(e);
	
	tree.paintImmediately(rect);
}
}
