// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import vrts.common.swing.table.VTableEnhancedModel;

/**
 * The data model of a JVMultiViewPane: a table model whose rows are objects
 * with keys and whose columns have identifiers.
 */
public interface VMultiViewModel extends VTableEnhancedModel {
}
