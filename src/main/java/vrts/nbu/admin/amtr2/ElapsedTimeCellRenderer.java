/*
 * Table cell renderer that shows an Integer cell value as formatted elapsed time, aligned left,
 * and shows empty text for a null value.
 */
package vrts.nbu.admin.amtr2;

import javax.swing.SwingConstants;

import vrts.common.swing.table.DefaultVTableCellRenderer;

/**
* A cell renderer for Elapsed time values.
*/
public class ElapsedTimeCellRenderer extends DefaultVTableCellRenderer {
//=============================================================================

    StringBuffer buf = null;
    /**
     * Reset to "" on every setValue call, so a null value does not show the text of an earlier
     * cell.
     */
    private String result = null;
//-----------------------------------------------------------------------------

/**
* Constructs a new ElapsedTimeCellRenderer
*/
    public ElapsedTimeCellRenderer() {
    //-----------------------------------------------------------------------------

        super();
        // Overrides the horizontal alignment inherited from the base renderer, so elapsed times
        // are left-aligned.
        setHorizontalAlignment(SwingConstants.LEFT);
    }

//-----------------------------------------------------------------------------

/**
* Overriden to get the text to display by calling setText()
* @see setText(String)
*/
    protected void setValue(Object value) {
    //-----------------------------------------------------------------------------
        result = "";
        // A null value leaves the text empty. A value that is not an Integer throws
        // ClassCastException at the cast below.
        if (value != null) {
        //-----------------------------------------------------------------------------

            Integer ival = (Integer)value;
            if (ival != null) {
                result = Utilities.formatElapsedTime(ival);
            }
        }

        setText(result);
    }
}
