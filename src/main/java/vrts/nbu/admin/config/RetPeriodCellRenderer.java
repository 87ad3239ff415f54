package vrts.nbu.admin.config;

import vrts.common.swing.table.DefaultVTableCellRenderer;

/*
 * This cell renderer class is used to render the RetPeriodCell objects in the table
 */
public class RetPeriodCellRenderer extends DefaultVTableCellRenderer implements HPConstants {

	/**
	 * A null value shows as empty text. Any other value must be a RetPeriodCell.
	 */
	protected void setValue(Object value) {
		if (value != null) {
			this.setText(((RetPeriodCell) value).toString());
		} else {
			this.setText("");
		}
	}

}
