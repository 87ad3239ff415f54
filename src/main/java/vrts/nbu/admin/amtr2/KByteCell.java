package vrts.nbu.admin.amtr2;

/**
 * Holds a size in KBytes; ordering compares the int value, while toString produces the display
 * text.
 */
public class KByteCell
    implements Comparable, ActivityMonitorConstants
{

    // contains the number of KBytes (always)
    int sizeValue=0;

    /** Public Constructor
     * @param size 
     *   the int value is the number of KBytes (always)
     */
    public KByteCell (Integer size) {
        this.sizeValue = size.intValue();
    }

    /**
     * Returns a String representation of this value
     * @return the value as a String
     */
    public String toString() {
        String result = null;
        double size=0;
        try {
            size = new Float(sizeValue).doubleValue();
        } catch (NumberFormatException nfe) {
            size = new Float("0.0").doubleValue();
        }
        
        // Values below 0.005 of 1024 KBytes are shown with a "K" suffix,
        // larger ones with an "M" suffix. Half a unit of the last shown
        // digit is added before truncating to two decimals.
        if ( ( (size / 1024.0) ) < 0.005 ) {
            // The threshold is 0.005 * 1024 = 5.12. Example: 3 gives 3 + 0.005 = 3.005, shown as
            // "3.00K".
            String tmpVal = new Float(size + 0.005).toString();
            int index = tmpVal.indexOf(".");
            // Cuts the text two characters after the decimal point and does no rounding of its
            // own; the added half unit does the rounding.
            result = tmpVal.substring(0,index + 3) + "K";
        } else {
            // Example: 1536 gives 1.5 + 0.005 = 1.505, shown as "1.50M".
            String tmpVal = new Float(((size + 5.12)/1024.0)).toString() + "00";
            int index = tmpVal.indexOf(".");
            result = tmpVal.substring(0,index + 3) + "M";
        }
        return result;

    }

    /**
     * Sets the value of this cell to 'sizeValue'
     * @param sizeValue
     *   the new int value to set
     */
    public void setValue(int sizeValue) {
        this.sizeValue = sizeValue;
    }
    /**
     * Returns the value of this cell as an int
     * @return int value
     */
    public int getValue() {
        return sizeValue;
    }
    /**
     * Compares this KByteCell with the specified object for order.
     * Returns -1, 0, or 1 as this object is less than, equal to, or greater 
     * than the given object in the sorting order, or 1 if the object is null.
     *
     * @param  cell  The Object to be compared
     * @exception ClassCastException 
     *   if the specified object's type prevents it from being compared 
     *     to this object
     * @return -1, 0 or 1
     */
    public int compareTo(Object cell) {
        // A null argument sorts this cell as greater; an object that is not a KByteCell throws
        // ClassCastException at the cast.
        int result = 1;
        if ( cell != null ) {
            KByteCell obj = (KByteCell)cell;
            if ( obj != null ) {            
                if (sizeValue == obj.getValue()) result = 0;
                else result = (sizeValue>obj.getValue())?1:-1;
            }
        }
        return result;
    }
}
