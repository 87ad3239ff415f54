// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A hash table that keeps several values per key: each key maps to a Vector
 * of its values, in the order they were put.
 */
public class MultiHash {
	private final Hashtable table;

	public MultiHash() {
		table = new Hashtable();
	}

	public MultiHash(int initialCapacity) {
		table = new Hashtable(Math.max(1, initialCapacity));
	}

	/** Adds the value to the key's values. */
	public synchronized void put(Object key, Object value) {
		Vector v = (Vector) table.get(key);
		if (v == null) {
			v = new Vector(2);
			table.put(key, v);
		}
		v.addElement(value);
	}

	/** The values of the key (a copy); an empty Vector for an unknown key. */
	public synchronized Vector get(Object key) {
		Vector v = (Vector) table.get(key);
		return v == null ? new Vector(0) : (Vector) v.clone();
	}

	/**
	 * Removes one value (compared with equals) from the key's values; a key
	 * left without values is dropped. Returns the removed value, or null when
	 * the key did not hold it.
	 */
	public synchronized Object remove(Object key, Object value) {
		Vector v = (Vector) table.get(key);
		if (v == null) {
			return null;
		}
		int i = v.indexOf(value);
		if (i < 0) {
			return null;
		}
		Object removed = v.elementAt(i);
		v.removeElementAt(i);
		if (v.isEmpty()) {
			table.remove(key);
		}
		return removed;
	}

	/** The keys that hold at least one value. */
	public synchronized Enumeration keys() {
		return new Vector(table.keySet()).elements();
	}

	/** Number of keys. */
	public synchronized int size() {
		return table.size();
	}
}
