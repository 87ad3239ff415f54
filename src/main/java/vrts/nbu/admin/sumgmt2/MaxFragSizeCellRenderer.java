package vrts.nbu.admin.sumgmt2;

import java.text.NumberFormat;

import vrts.common.swing.table.DefaultVTableNumberRenderer;

/**
 * Renders maximum fragment sizes, showing the unlimited value as text.
 */
public class MaxFragSizeCellRenderer extends DefaultVTableNumberRenderer implements LocalizedConstants {

	// Value that stands for an unlimited fragment size
	private String stInfinity = null;
	private Long infinityLong= null;


    protected void setValue(Object value) {

	    NumberFormat nf = NumberFormat.getInstance();
		// The unlimited marker is Integer.MAX_VALUE widened to long, 2147483647. Only a Long equal
		// to it prints as LB_Unlimited; an Integer of that value prints as a number.
		stInfinity = String.valueOf((long) Integer.MAX_VALUE);
		infinityLong = Long.valueOf(stInfinity);

        if (value instanceof Long) {
			if(((Long)value).equals(infinityLong)) {
				setText(vrts.LocalizedConstants.LB_Unlimited);
			}
			else
            	setText(nf.format(value));
		}
		else if (value == null) {
            // A null value leaves the cell empty.
            setText("");
        }
        else {
            setText(nf.format(value));
        }
    }
}
