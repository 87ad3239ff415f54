package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;

/**
* BackupTypeCell creates an instance of a type cell for the jobTable.
* The object is comparable for sorting.  toString() is overridden to reveal the
* localized human readable string.
*
*/
public class BackupTypeCell
    implements Comparable, ActivityMonitorConstants{
    private int             backupTypeValue    = -1;
    private CollatableString collatableString   = null;


    public BackupTypeCell(int aValue) {
        backupTypeValue  = aValue;
        // toString() runs while collatableString is still null, so it takes the localizing branch.
        // A null localization becomes "", so the cell text is never null.
        collatableString = new CollatableString(toString());
    }

    public int getValue() {
        return backupTypeValue;
    }

    public CollatableString getCollatableString() {
        return collatableString;
    }

    /**
     * Once constructed, this returns the stored collatable text.
     */
    public String toString() {
        if (collatableString == null) {
            String typeStr = StringLocalizer.localizeJobSubtypeText(backupTypeValue);
            return (typeStr == null) ? "" : typeStr;
        } else {
            return collatableString.toString();
        }
    }

    /**
     * Sorting follows the localized collatable text, not the numeric backup type.
     */
    public int compareTo(BackupTypeCell aCompareVal) {
        return collatableString.compareTo(aCompareVal.getCollatableString());
    }

    public int compareTo(Object aCompareVal) {
        return compareTo((BackupTypeCell)aCompareVal);
    }
}
