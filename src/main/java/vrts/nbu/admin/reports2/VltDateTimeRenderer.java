/*
 * Renders Date cells as date-times, except that null goes to the parent, a zero time shows blank,
 * and four fixed millisecond values show localized labels instead.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;

import vrts.common.swing.table.DefaultVTableDateTimeRenderer;

public class VltDateTimeRenderer extends DefaultVTableDateTimeRenderer
{
	protected void setValue(Object value)
	{
		if (value == null)
		{
			super.setValue(value);
			return;
		}

		// The cast requires every non-null value to be a Date.
		long v = ((Date)value).getTime();
		if (v == 0L)
			setText("");
		else if (v == 1000L)
			setText(LocalizedConstants.SS_NBCatalog);
		else if (v == 2000L)
			setText(LocalizedConstants.SS_AddonVolume);
		else if (v == 3000L)
			setText(LocalizedConstants.SS_Unassigned);
		else if (v == 4000L)
			setText(LocalizedConstants.SS_OtherVolume);
		else
			super.setValue(value);
	}
}
