/*
 * Wraps an integer data-movement type as a sortable table cell. The constructor localizes the type
 * once and caches the text as a CollatableString. toString and comparisons use that cached text,
 * so cells sort by localized text, not by the numeric code.
 */
package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;

/**
* Comparable object that holds the data movement type as a constant and creates
* the string representation
*/
public class DataMovementCell implements Comparable, ActivityMonitorConstants {
//=============================================================================

    private int movementTypeValue = -1;
    /**
     * Null only while the constructor runs; toString uses that null state to choose between
     * localizing and returning the cached text.
     */
    private CollatableString collatableString = null;

//-----------------------------------------------------------------------------

/**
* Constructor which checks the movement type value to build the appropriate string which
* will be used in compares
*/
    public DataMovementCell(int movementTypeValue){
    //-----------------------------------------------------------------------------

        this.movementTypeValue = movementTypeValue;
        // toString runs here while collatableString is still null, so it localizes the type, and a
        // null localization becomes "".
        collatableString = new CollatableString(toString());
    }


    public int getValue(){
    //-----------------------------------------------------------------------------

        return movementTypeValue;
    }


    public CollatableString getCollatableString() {
    //-----------------------------------------------------------------------------
        return collatableString;
    }
    

    /**
     * After construction this always returns the cached text, so the localization is done once per
     * cell.
     */
    public String toString(){
    //-----------------------------------------------------------------------------

        if (collatableString == null) {
            String retString =StringLocalizer.localizeDataMovementTypeText(movementTypeValue);
            return retString == null ? "" : retString;
        } else {
            return collatableString.toString();
        }
    }


    /**
     * Compares by collated localized text, so two different codes with the same text compare
     * equal.
     */
    public int compareTo(DataMovementCell cell){
    //-----------------------------------------------------------------------------

        return collatableString.compareTo(cell.getCollatableString());
    }


    /**
     * The cast throws ClassCastException for any object that is not a DataMovementCell.
     */
    public int compareTo(Object obj){
    //-----------------------------------------------------------------------------

        return compareTo((DataMovementCell)obj);
    }
}
