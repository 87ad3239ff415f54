/*
 * Holds an elapsed time as an int for one sortable table cell, with -1 as the default. toString
 * formats values of 0 or more and gives empty text for negative values. compareTo orders cells by
 * number. getIntegerValue keeps a boxed copy that setValue clears.
 */
package vrts.nbu.admin.amtr2;

/**
* This class is an Elapsed Time object that implements Comparable so it can
* be sorted and can create the string representation of elapsed time
*/
public class ElapsedTimeCell implements Comparable {
//=============================================================================

    private int elapsedTimeValue = -1;
    /**
     * Lazily filled by getIntegerValue and cleared by setValue, so the boxed copy always matches
     * the current value.
     */
    private Integer elapsedTimeIntegerValue = null;

//-----------------------------------------------------------------------------

/**
* Creates an instance of an Elapsed Time cell
*/
    public ElapsedTimeCell(int elapsedTimeValue) {
    //-----------------------------------------------------------------------------

        this.elapsedTimeValue = elapsedTimeValue;
    }


    /**
     * Unlike the constructor, this also clears the boxed cache.
     */
    public void setValue(int elapsedTimeValue) {
    //-----------------------------------------------------------------------------

        this.elapsedTimeValue = elapsedTimeValue;
        // Without this reset, getIntegerValue would keep returning the old value.
        elapsedTimeIntegerValue = null;
    }


    public int getValue() {
    //-----------------------------------------------------------------------------

        return elapsedTimeValue;
    }


    /**
     * Returns the same value as getValue.
     */
    public int getIntValue() {
    //-----------------------------------------------------------------------------

        return elapsedTimeValue;
    }


    /**
     * Boxes on the first call after construction or after setValue, then reuses that instance.
     */
    public Integer getIntegerValue() {
    //-----------------------------------------------------------------------------

        if (elapsedTimeIntegerValue == null) {
            elapsedTimeIntegerValue = new Integer(elapsedTimeValue);
        }
        return elapsedTimeIntegerValue;
    }


    /**
     * Any negative value, including the default -1, shows as empty text instead of being
     * formatted.
     */
    public String toString() {
    //-----------------------------------------------------------------------------

        if (elapsedTimeValue >= 0) {
            return Utilities.formatElapsedTime(elapsedTimeValue);
        } else {
            return "";
        }
    }


    /**
     * Numeric three-way compare: for example, 30 against 45 gives -1, and 45 against 45 gives 0.
     * The other value starts at -1 as a sentinel, so a non-ElapsedTimeCell argument, or a cell
     * that holds exactly -1, leads to the ClassCastException.
     */
    public int compareTo(Object obj) {
    //-----------------------------------------------------------------------------

        int value = -1;
        if (obj instanceof ElapsedTimeCell) {
            value = ((ElapsedTimeCell)obj).getValue();
        }
        if (value != -1) {
        //-----------------------------------------------------------------------------

            if (elapsedTimeValue == value){
            //-----------------------------------------------------------------------------

                return 0;
            } else if (elapsedTimeValue > value){
            //-----------------------------------------------------------------------------

                return 1;
            } else {
            //-----------------------------------------------------------------------------

                return -1;
            }
        } else {
            throw new ClassCastException("Cell object not ElapsedTimeCell");
        }
    }
}
