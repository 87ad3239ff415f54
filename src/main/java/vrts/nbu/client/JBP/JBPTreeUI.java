package vrts.nbu.client.JBP;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

/**
 * The look of the backup and restore trees. A click on a node's mark box
 * (the first pixels of the node, see BaseTree.MyMouseAdapter) marks or unmarks
 * the node; a quick second click there must not also expand or collapse it.
 */
public class JBPTreeUI extends BasicTreeUI {

    protected boolean isToggleEvent(MouseEvent event) {
        if (super.isToggleEvent(event) && tree != null) {
            TreePath path = getClosestPathForLocation(tree, event.getX(), event.getY());
            Rectangle bounds = (path == null) ? null : getPathBounds(tree, path);
            if (bounds != null) {
                int xOffset = event.getX() - bounds.x;
                if (xOffset > 2 && xOffset < 14) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
