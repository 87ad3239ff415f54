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

    /**
     * Allows every value from first to last. The range grows to hold last when it is too small
     * (a size of 0 means the values are not known in advance).
     */
    void enableRange(int first, int last) {
	if (last >= range.length) {
	    boolean[] grown = new boolean[last + 1];
	    System.arraycopy(range, 0, grown, 0, range.length);
	    range = grown;
	}
	for (int i = Math.max(first, 0); i <= last; i++) {
	    range[i] = true;
	}
    }
}
