// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import javax.swing.table.TableModel;

/**
 * A table model meant for a JVTable.
 */
public interface VTableModel extends TableModel {
}
