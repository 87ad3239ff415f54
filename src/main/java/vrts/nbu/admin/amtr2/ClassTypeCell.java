/*
 * Wraps a class type value as a job table cell whose text and sort order come from the collatable
 * string that ClassTypeStrings gives for it.
 */
package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;
import vrts.nbu.ClassTypeStrings;

public class ClassTypeCell
    implements Comparable, ActivityMonitorConstants{

    private int classValue = -1;
    private CollatableString collatableString = null;

    public ClassTypeCell(int aClassTypeValue) {
        classValue = aClassTypeValue;
        // Negative values get no string, so toString yields an empty string.
        if (classValue >= 0) {
            collatableString = ClassTypeStrings.getClassTypeCollatableString(classValue);
        }
    }

    public CollatableString getCollatableString() {
        return collatableString;
    }

    public String toString() {
        return (collatableString == null) ? "" : collatableString.toString();
    }

    /**
     * Orders cells by their collatable strings.
     */
    public int compareTo(ClassTypeCell aCompareVal) {
        return collatableString.compareTo(aCompareVal.getCollatableString());
    }

    public int compareTo(Object aCompareVal) {
        return compareTo((ClassTypeCell)aCompareVal);
    }
}
