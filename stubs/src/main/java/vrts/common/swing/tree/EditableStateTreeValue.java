// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.tree;

/**
 * A tree node that tells whether the user may change it (for a check box
 * node: toggle its check mark).
 */
public interface EditableStateTreeValue {

	boolean isEditable();
}
