package vrts.nbu.admin.bpmgmt;

/**
 * The set of values a rule's list range allows ("1-3,5"), as flags indexed by value. Each
 * initialize gives a new array, so a range already read stays as it was.
 */
class RangeReference {

    /** The rule that parses into this reference. */
    private final ClassAttributeRule owner;

    boolean[] range = null;

    RangeReference(ClassAttributeRule owner) {
	this.owner = owner;
    }

    /** Starts a new, empty range of the given size. */
    void initialize(int size) {
	range = new boolean[size];
    }

    /** Allows every value from first to last; values outside the range's size are ignored. */
    void enableRange(int first, int last) {
	for (int i = Math.max(first, 0); i <= last && i < range.length; i++) {
	    range[i] = true;
	}
    }
}
