// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells of an {@link EditableTable} as plain text.
 */
public class EditableTableCellRenderer extends DefaultTableCellRenderer {
}
