package vrts.nbu.admin.configure;

import java.awt.ItemSelectable;
import java.awt.event.ActionListener;

/**
 * The list of catalog paths that the catalog backup dialog and wizard edit. Selection changes
 * are told to the item listeners; a finished edit is told to the action listeners.
 */
public interface NBCatalogAbstractFileTable extends ItemSelectable {
	void addActionListener(ActionListener l);

	/** The paths of all rows. */
	String[] getAbsolutePaths();

	int getRowCount();

	int[] getSelectedRows();

	void initializeRowHeight();

	void insertRow(int row, String path);

	void removeAllRows();

	void removeRows(int[] rows);

	void setEnabled(boolean enabled);

	void startEditing(int row);

	void stopEditing();
}
