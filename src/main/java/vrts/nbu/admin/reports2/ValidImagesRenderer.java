package vrts.nbu.admin.reports2;

import vrts.common.swing.table.DefaultVTableNumberRenderer;

/** Renderer for displaying valid image column.
	Shows MPX when ValidImages is null */
class ValidImagesRenderer extends DefaultVTableNumberRenderer
{
	/**
	 * A null value shows "MPX"; any other value shows as a number.
	 */
	protected void setValue(Object value) 
	{
		// checking for null
		if (value == null) 
		{
			setText("MPX");
		} 
		else 
		{
			super.setValue(value);
		}
	}
}
