// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * An object shown as one row of a {@link TableDialog}: it gives the text of each column.
 */
public interface TableDialogRowValue {

	String getTableDialogColumnValue(int column);
}
