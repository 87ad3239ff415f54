// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import java.text.NumberFormat;

import javax.swing.SwingConstants;

/**
 * Shows decimal numbers right-aligned, with two decimals.
 */
public class DefaultVTableDoubleRenderer extends DefaultVTableCellRenderer {

	private final NumberFormat format = NumberFormat.getNumberInstance();

	public DefaultVTableDoubleRenderer() {
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	protected void setValue(Object value) {
		if (value instanceof Number) {
			setText(format.format(((Number) value).doubleValue()));
		} else {
			setText(value == null ? "" : value.toString());
		}
	}
}
