// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.table;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows a Date (or a time in milliseconds) as the locale's short date and
 * medium time.
 */
public class DefaultVTableDateTimeRenderer extends DefaultVTableCellRenderer {

	private final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);

	public DefaultVTableDateTimeRenderer() {
		super();
	}

	protected void setValue(Object value) {
		if (value instanceof Date) {
			setText(format.format((Date) value));
		} else if (value instanceof Long) {
			setText(format.format(new Date(((Long) value).longValue())));
		} else {
			setText(value == null ? "" : value.toString());
		}
	}
}
