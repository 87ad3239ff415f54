package vrts.nbu.admin.reports2;

import vrts.common.swing.table.DefaultVTableNumberRenderer;

/**
 * Number renderer that shows the localized TIR label for negative fragment sizes.
 */
	class FragmentCellRenderer extends DefaultVTableNumberRenderer {
		/**
		* Cell has an Integer value.
		*/
		protected void setValue(Object value) {
			if (value == null)
				super.setValue(value);
			else
				if( ((Integer)value).intValue() < 0)
					setText(LocalizedConstants.LB_TIR);
				else 
					super.setValue(value);
		}
	}
