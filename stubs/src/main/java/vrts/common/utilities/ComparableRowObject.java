// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** A table row object that can compare itself with another row by one column. */
public interface ComparableRowObject {
	/** Negative, zero or positive as this row sorts before, with or after the other in the column. */
	int compareTo(Object other, int column);
}
