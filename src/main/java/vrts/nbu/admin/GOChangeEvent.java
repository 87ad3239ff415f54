package vrts.nbu.admin;

import java.util.EventObject;

/**
 * Tells a GOChangeListener that a global option changed: which option (its preference key) and
 * its new value.
 */
public class GOChangeEvent extends EventObject {
	private final String key;
	private final String newValue;

	public GOChangeEvent(Object source, String key, String newValue) {
		super(source);
		this.key = key;
		this.newValue = newValue;
	}

	/** The preference key of the option that changed. */
	public String getKey() {
		return key;
	}

	/** The option's new value, or null when it was removed. */
	public String getNewValue() {
		return newValue;
	}
}
