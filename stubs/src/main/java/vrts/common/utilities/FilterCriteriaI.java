// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * The criteria of a ListFilter: a value per key (int keys, or String keys
 * when isKeyedByString()); a null value means the key is not tested.
 */
public interface FilterCriteriaI {
	boolean isKeyedByString();

	int[] getIntKeys();

	String[] getStringKeys();

	Object getCriteriaValue(int key);

	Object getCriteriaValue(String key);

	void setCriteriaValue(int key, Object value);

	void setCriteriaValue(String key, Object value);

	/** Sets every criterion to null. */
	void clearCriteria();
}
