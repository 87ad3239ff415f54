package vrts.nbu.admin.amtr2;

import java.text.MessageFormat;

/**
 * Percent-complete value that sorts by number and shows as localized text.
 */
public
class PercentCell implements Comparable {

    /**
     * One formatter shared by all cells. MessageFormat is not synchronized, so format from one
     * thread only.
     */
    private static MessageFormat percentCompleteFormat =
	new MessageFormat( StringLocalizer.localizeJobInfoString("job-percent-complete-label", null) );

    int percentValue = 0;
    Integer percentIntegerValue = null;

    public PercentCell(int value) {
	super();
	percentValue = value;
    }

    public PercentCell(Integer value) {
	super();
	percentValue = value.intValue();
    }

    public void
    setValue( int value ) {
	percentValue  = value;
	// Clears the cached Integer so getIntegerValue rebuilds it from the new value.
	percentIntegerValue = null;
    }

    public int
    getValue( ) {
	return percentValue;
    }

    public Integer
    getIntegerValue( ) {
	if (percentIntegerValue == null)
	    percentIntegerValue = new Integer(percentValue);
	return percentIntegerValue;
    }

    public String
    toString( ) {
	Object[] arguments = new Object[1];
	arguments[0] = new Integer(percentValue);
	return (percentCompleteFormat.format(arguments));
    }

    /**
     * Implementation of the Comparable interface.
     *
     * @return -1 if this < o,
     * 0 if this == o,
     * 1 if this > o
     * @throws ClassCastException if o is not a PercentCell or its value is -1
     */
    public
    int compareTo( Object o ) {

        // A value of -1 means "no value". Comparing against a cell holding -1, or against any
        // other type, throws ClassCastException. For example, 40 compared with 75 returns -1.
        int cmpValue = -1;

        // get the cmp value from the param
        if ( o instanceof PercentCell ) {
	    cmpValue = ((PercentCell)o).getValue();
        }

        if (cmpValue != -1) {
            // now compare the percent values
            if ( percentValue == cmpValue ) {
                return 0;
            } else {
                return (percentValue > cmpValue) ? 1 : -1;
            }
        } else {
            throw new ClassCastException("Cell object not PercentCell");
        }
    }
}
