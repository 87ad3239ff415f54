// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import javax.swing.JTable;

/**
 * Gives the text a cell shows, for finding, copying and printing. The view
 * variant takes a view column, the data model variant a model column.
 */
public interface TableCellTextProvider {

	String getTableCellTextForView(JTable table, Object value, int row, int column);

	String getTableCellTextForDataModel(JTable table, Object value, int row, int column);
}
