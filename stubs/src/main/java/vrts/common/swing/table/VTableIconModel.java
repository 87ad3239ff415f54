// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import javax.swing.Icon;

/**
 * A table model that shows an icon at the start of each row.
 */
public interface VTableIconModel {

	Icon getIcon(int row);
}
