// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;
import vrts.common.utilities.CollatableString;

/**
 * Base of the table models that show one BaseInfo record per row in a multi-view pane
 * (table or icon view). Subclasses hold the rows and give the cells.
 */
public abstract class BaseInfoTableModel extends AbstractTableModel
		implements VMultiViewModel, VMultiViewIconModel {

	/** Wraps a cell's text so the column sorts in the user's language order. */
	public static CollatableString getCollatableString(String s) {
		return new CollatableString(s);
	}
}
