// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import javax.swing.Icon;

/**
 * A table model whose rows can be disabled: a disabled row is drawn greyed,
 * with its disabled icon.
 */
public interface VTableRowEnabledModel {

	boolean isEnabled(int row);

	Icon getDisabledIcon(int row);
}
