// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.tree;

/**
 * A tree node that carries a check mark, shown and toggled by
 * CheckBoxCellEditToolkit.
 */
public interface CheckBoxTreeValue {

	boolean isSelected();

	void setSelected(boolean selected);
}
