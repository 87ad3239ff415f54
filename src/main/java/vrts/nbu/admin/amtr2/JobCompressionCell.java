/*
 * Wraps an integer compression value as a sortable table cell. A value of 0 shows the localized
 * "no" text and any other value the localized "yes" text. The text is fixed at construction as a
 * CollatableString, and comparisons use it.
 */
package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;

/**
* This class is comparable so it can be used in sorting
* and builds a string representation of the compression value
*/
public class JobCompressionCell implements Comparable {
//=============================================================================

    int compressionValue = -1;
    /**
     * Null only while the constructor runs; toString uses that to decide whether to localize or
     * return the cached text.
     */
    private CollatableString collatableString = null;

//-----------------------------------------------------------------------------

/**
* Constructor that creates a cell from the compression value
*/
    public JobCompressionCell(int compressionValue) {
    //-----------------------------------------------------------------------------
        this.compressionValue = compressionValue;
        // toString localizes here because collatableString is still null, and the result becomes
        // the cached sort key.
        collatableString = new CollatableString(toString());
    }


    public CollatableString getCollatableString() {
    //-----------------------------------------------------------------------------
        return collatableString;
    }


    public String toString() {
    //-----------------------------------------------------------------------------

        if (collatableString == null) {
        //-----------------------------------------------------------------------------

            String retString = null;
            // Only 0 counts as no compression: 0 gives "text-no", while 1, 9 or -1 give
            // "text-yes".
            if (compressionValue == 0) {
            //-----------------------------------------------------------------------------

                retString = StringLocalizer.localizeMiscellaneousText("text-no");
            } else {
            //-----------------------------------------------------------------------------

                retString = StringLocalizer.localizeMiscellaneousText("text-yes");
            }
            return retString;
        } else {
            return collatableString.toString();
        }
    }


    /**
     * Compares by localized text, so all cells with a nonzero value compare equal to each other.
     */
    public int compareTo(JobCompressionCell cell) {
    //-----------------------------------------------------------------------------

        return collatableString.compareTo(cell.getCollatableString());
    }


    /**
     * The cast throws ClassCastException for arguments of any other type.
     */
    public int compareTo(Object obj) {
    //-----------------------------------------------------------------------------

        return compareTo((JobCompressionCell)obj);
    }
}
