// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records which properties of an object were changed, with the values they
 * had: the first value recorded for a property is its original value, the
 * last one its previous value. Keys keep the order in which they were first
 * recorded.
 */
public class PropertyChangeHistory {
	private final Map originals = new LinkedHashMap();
	private final Map previous = new LinkedHashMap();

	public PropertyChangeHistory() {
	}

	/** Marks the property as changed, recording the value it had (may be null). */
	public synchronized void setChanged(String property, Object oldValue) {
		if (!originals.containsKey(property)) {
			originals.put(property, oldValue);
		}
		previous.put(property, oldValue);
	}

	/** Whether the property was marked as changed. */
	public synchronized boolean containsKey(String property) {
		return previous.containsKey(property);
	}

	/** Whether nothing was marked as changed. */
	public synchronized boolean isEmpty() {
		return previous.isEmpty();
	}

	/** The first value recorded for the property, or null. */
	public synchronized Object getOriginalValue(String property) {
		return originals.get(property);
	}

	/** The first value recorded under a numeric key (the number as text), or null. */
	public Object getOriginalValue(int propertyNumber) {
		return getOriginalValue(Integer.toString(propertyNumber));
	}

	/** The last value recorded for the property, or null. */
	public synchronized Object getPreviousValue(String property) {
		return previous.get(property);
	}

	/** Forgets the property's change; returns its last recorded value or null. */
	public synchronized Object remove(String property) {
		originals.remove(property);
		return previous.remove(property);
	}

	/** The changed properties' names (a snapshot), in the order first recorded. */
	public synchronized Enumeration keys() {
		return Collections.enumeration(new java.util.ArrayList(previous.keySet()));
	}
}
