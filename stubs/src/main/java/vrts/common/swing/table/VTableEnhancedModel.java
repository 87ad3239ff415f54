// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

/**
 * A table model whose rows are objects: each row gives its object and a key
 * that stays the same for that object across reloads (used to keep the
 * selection), and the model and its columns have identifiers (used to save
 * column layouts).
 */
public interface VTableEnhancedModel extends VTableModel {

	String getModelIdentifier();

	String getColumnIdentifier(int column);

	Object getRowKey(int row);

	Object getRowObject(int row);
}
