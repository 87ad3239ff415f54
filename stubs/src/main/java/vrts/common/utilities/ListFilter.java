// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.Vector;

/**
 * Picks the objects of a list that meet the criteria: an object is
 * acceptable when, for every key whose criteria value is set, the value is
 * equal (by equals(key, criteriaValue, objectValue)) to the object's value
 * for that key.
 */
public abstract class ListFilter {
	private FilterCriteriaI criteria;

	/** The criteria to test with. */
	protected void setCriteria(FilterCriteriaI criteria) {
		this.criteria = criteria;
	}

	/** Whether the object meets every set criterion (all objects do when no criteria are set). */
	protected boolean isAcceptable(FilterObjectI obj) {
		if (obj == null) {
			return false;
		}
		FilterCriteriaI c = criteria;
		if (c == null) {
			return true;
		}
		if (c.isKeyedByString()) {
			String[] keys = c.getStringKeys();
			for (int i = 0; keys != null && i < keys.length; i++) {
				Object want = c.getCriteriaValue(keys[i]);
				if (want != null && !equals(keys[i], want, obj.getPropertyValue(keys[i]))) {
					return false;
				}
			}
		} else {
			int[] keys = c.getIntKeys();
			for (int i = 0; keys != null && i < keys.length; i++) {
				Object want = c.getCriteriaValue(keys[i]);
				if (want != null && !equals(keys[i], want, obj.getPropertyValue(keys[i]))) {
					return false;
				}
			}
		}
		return true;
	}

	/** The acceptable objects of the list, in list order (empty for a null list). */
	protected FilterObjectI[] getAcceptable(FilterObjectI[] list) {
		return select(list, true);
	}

	/** The objects of the list that are not acceptable. */
	protected FilterObjectI[] getUnacceptable(FilterObjectI[] list) {
		return select(list, false);
	}

	protected int getAcceptableCount(FilterObjectI[] list) {
		return count(list, true);
	}

	protected int getUnacceptableCount(FilterObjectI[] list) {
		return count(list, false);
	}

	/** Whether at least one object of the list is acceptable. */
	protected boolean isAnyObjectAcceptable(FilterObjectI[] list) {
		for (int i = 0; list != null && i < list.length; i++) {
			if (isAcceptable(list[i])) {
				return true;
			}
		}
		return false;
	}

	/** Compares a criteria value with an object's value for an int key: equals(), null-safe. */
	protected boolean equals(int key, Object criteriaValue, Object objectValue) {
		return criteriaValue == null ? objectValue == null : criteriaValue.equals(objectValue);
	}

	/** Compares a criteria value with an object's value for a String key: equals(), null-safe. */
	protected boolean equals(String key, Object criteriaValue, Object objectValue) {
		return criteriaValue == null ? objectValue == null : criteriaValue.equals(objectValue);
	}

	private FilterObjectI[] select(FilterObjectI[] list, boolean wanted) {
		Vector v = new Vector();
		for (int i = 0; list != null && i < list.length; i++) {
			if (isAcceptable(list[i]) == wanted) {
				v.addElement(list[i]);
			}
		}
		FilterObjectI[] result = new FilterObjectI[v.size()];
		v.copyInto(result);
		return result;
	}

	private int count(FilterObjectI[] list, boolean wanted) {
		int n = 0;
		for (int i = 0; list != null && i < list.length; i++) {
			if (isAcceptable(list[i]) == wanted) {
				n++;
			}
		}
		return n;
	}
}
