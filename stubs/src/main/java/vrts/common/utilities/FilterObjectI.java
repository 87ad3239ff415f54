// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** An object that a ListFilter can test: it gives its property values by key. */
public interface FilterObjectI {
	/** The object's name (its key in lists). */
	String getKey();

	/** The value shown in the given table column. */
	Object getTableDisplayValue(int column);

	/** The value of the property with the int key (compared with the criteria). */
	Object getPropertyValue(int key);

	/** The value of the property with the String key. */
	Object getPropertyValue(String key);
}
