// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Vector;

/**
 * Keeps a Vector sorted while elements are added one by one. Each add takes
 * the order (ascending true, or descending) and whether an element equal to
 * one already present is still added (allowDuplicates); equal elements keep
 * the order in which they came.
 */
public class VectorSorter {

	public VectorSorter() {
	}

	/** Adds by the text of the element (toString()), compared with the locale's Collator. */
	public static boolean addSortedElement(Vector v, Object element, boolean ascending, boolean allowDuplicates) {
		return insert(v, element, ascending, allowDuplicates, BY_TEXT);
	}

	/** Ascending, or descending, add by text; duplicates are added. */
	public static boolean addSortedElement(Vector v, Object element, boolean ascending) {
		return addSortedElement(v, element, ascending, true);
	}

	/**
	 * Adds by the element's collation key: getKey() of a SelectableTableObject
	 * (else the key of its text).
	 */
	public static boolean addSortedElementByKey(Vector v, Object element, boolean ascending, boolean allowDuplicates) {
		return insert(v, element, ascending, allowDuplicates, BY_KEY);
	}

	/** Adds a Comparable element by its compareTo(). */
	public static boolean addComparableSortedElement(Vector v, Comparable element, boolean ascending,
			boolean allowDuplicates) {
		return insert(v, element, ascending, allowDuplicates, BY_COMPARABLE);
	}

	private static final int BY_TEXT = 0;
	private static final int BY_KEY = 1;
	private static final int BY_COMPARABLE = 2;

	private static final Collator COLLATOR = Collator.getInstance();

	/**
	 * Binary search for the place after the last element that does not sort
	 * after the new one. Returns false when a duplicate was left out.
	 */
	private static boolean insert(Vector v, Object element, boolean ascending, boolean allowDuplicates, int how) {
		synchronized (v) {
			int lo = 0;
			int hi = v.size();
			while (lo < hi) {
				int mid = (lo + hi) >>> 1;
				int c = compare(v.elementAt(mid), element, how);
				if (!ascending) {
					c = -c;
				}
				if (c <= 0) {
					lo = mid + 1;
				} else {
					hi = mid;
				}
			}
			if (!allowDuplicates && lo > 0 && compare(v.elementAt(lo - 1), element, how) == 0) {
				return false;
			}
			v.insertElementAt(element, lo);
			return true;
		}
	}

	private static int compare(Object a, Object b, int how) {
		if (a == b) {
			return 0;
		}
		if (a == null) {
			return -1;
		}
		if (b == null) {
			return 1;
		}
		switch (how) {
		case BY_COMPARABLE:
			return ((Comparable) a).compareTo(b);
		case BY_KEY:
			return keyOf(a).compareTo(keyOf(b));
		default:
			if (a instanceof CollatableString && b instanceof CollatableString) {
				return ((CollatableString) a).compareTo(b);
			}
			synchronized (COLLATOR) {
				return COLLATOR.compare(a.toString(), b.toString());
			}
		}
	}

	private static CollationKey keyOf(Object o) {
		if (o instanceof SelectableTableObject) {
			CollationKey k = ((SelectableTableObject) o).getKey();
			if (k != null) {
				return k;
			}
		}
		if (o instanceof CollationKey) {
			return (CollationKey) o;
		}
		synchronized (COLLATOR) {
			return COLLATOR.getCollationKey(o.toString());
		}
	}
}
