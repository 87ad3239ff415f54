// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import java.text.NumberFormat;

import javax.swing.SwingConstants;

/**
 * Shows whole numbers right-aligned, with the locale's digit grouping.
 */
public class DefaultVTableNumberRenderer extends DefaultVTableCellRenderer {

	private final NumberFormat format = NumberFormat.getIntegerInstance();

	public DefaultVTableNumberRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	protected void setValue(Object value) {
		if (value instanceof Number) {
			setText(format.format(((Number) value).longValue()));
		} else {
			setText(value == null ? "" : value.toString());
		}
	}
}
