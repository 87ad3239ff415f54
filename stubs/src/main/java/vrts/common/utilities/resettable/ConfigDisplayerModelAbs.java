// Replacement for the missing vrts.common.utilities.resettable library class, written from its callers in this project.
package vrts.common.utilities.resettable;

import java.util.BitSet;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.ConfigInfoInf;

/**
 * Model of a panel that displays the properties (numbered 0 .. count-1) of a
 * configuration object. For each property it keeps the current value and
 * whether it applies. Changes are gathered per kind ("spec") until
 * fireChangeEvent() tells the listeners (the panel), which read
 * getChangedSpecs() and the current values.
 */
public abstract class ConfigDisplayerModelAbs {
	/** Spec: a new configuration object is shown; every property is to be shown again. */
	public static final int SPEC_NEW_INFO = 1001;
	/** Spec: whether a property applies has changed. */
	public static final int SPEC_APPLICABLE = 1002;
	/** Spec: the values were cleared (no object shown). */
	public static final int SPEC_RESET = 1003;
	/** Spec: a property's value has changed. */
	public static final int SPEC_VALUE = 1004;

	private static final int DEBUG_LEVEL = 32;

	private final String debugHeader;
	private final Object[] values;
	private final boolean[] applicable;
	private final BitSet changedSpecs = new BitSet();
	/** Changed properties per spec, index spec - SPEC_NEW_INFO. */
	private final BitSet[] changedKeys = new BitSet[4];
	private final EventListenerList listeners = new EventListenerList();

	/** A model for properties 0 .. propertyCount-1; debugHeader starts its debug lines. */
	protected ConfigDisplayerModelAbs(int propertyCount, String debugHeader) {
		this.debugHeader = debugHeader == null ? "" : debugHeader;
		values = new Object[propertyCount];
		applicable = new boolean[propertyCount];
		for (int i = 0; i < propertyCount; i++) {
			applicable[i] = true;
		}
		for (int i = 0; i < changedKeys.length; i++) {
			changedKeys[i] = new BitSet(propertyCount);
		}
	}

	/**
	 * Takes in a new configuration object (context is passed on as given). The
	 * old values are dropped, the subclass reads the object, and the listeners
	 * are told to show every property again (SPEC_NEW_INFO). Null only clears
	 * the values (SPEC_RESET).
	 * Returns what processNewConfigInfo returned (false for null).
	 */
	public synchronized boolean setConfigInfo(ConfigInfoInf configInfo, Object[] context) {
		clearChangedSpecs();
		for (int i = 0; i < values.length; i++) {
			values[i] = null;
		}
		boolean ok = false;
		int spec = SPEC_RESET;
		if (configInfo != null) {
			ok = processNewConfigInfo(configInfo, context);
			spec = SPEC_NEW_INFO;
		}
		for (int i = 0; i < values.length; i++) {
			mark(spec, i);
		}
		fireChangeEvent();
		return ok;
	}

	/** Reads a new configuration object; returns whether it was accepted. */
	protected abstract boolean processNewConfigInfo(ConfigInfoInf configInfo, Object[] context);

	/**
	 * Sets a property for a spec: SPEC_VALUE takes the new value,
	 * SPEC_APPLICABLE a Boolean. Returns whether anything changed; a change is
	 * remembered until clearChangedSpecs().
	 */
	protected synchronized boolean set(int propertyKey, int spec, Object value) {
		if (spec == SPEC_VALUE) {
			Object old = values[propertyKey];
			if (old == null ? value == null : old.equals(value)) {
				return false;
			}
			values[propertyKey] = value;
		} else if (spec == SPEC_APPLICABLE) {
			boolean b = Boolean.TRUE.equals(value);
			if (applicable[propertyKey] == b) {
				return false;
			}
			applicable[propertyKey] = b;
		} else {
			throw new IllegalArgumentException("spec " + spec + " cannot be set");
		}
		mark(spec, propertyKey);
		return true;
	}

	protected boolean set(int propertyKey, int spec, boolean value) {
		return set(propertyKey, spec, Boolean.valueOf(value));
	}

	private void mark(int spec, int propertyKey) {
		changedSpecs.set(spec);
		changedKeys[spec - SPEC_NEW_INFO].set(propertyKey);
	}

	/** The property's current value (null if none). */
	public synchronized Object getCurrentValue(int propertyKey) {
		return values[propertyKey];
	}

	/** Whether the property applies to the object shown. */
	public synchronized boolean isApplicable(int propertyKey) {
		return applicable[propertyKey];
	}

	/** The specs changed since clearChangedSpecs() (a copy). */
	public synchronized BitSet getChangedSpecs() {
		return (BitSet) changedSpecs.clone();
	}

	/** The properties changed for the spec since clearChangedSpecs() (a copy). */
	synchronized BitSet getChangedKeys(int spec) {
		if (spec < SPEC_NEW_INFO || spec > SPEC_VALUE) {
			return new BitSet();
		}
		return (BitSet) changedKeys[spec - SPEC_NEW_INFO].clone();
	}

	/** Forgets the changes gathered so far. */
	protected synchronized void clearChangedSpecs() {
		changedSpecs.clear();
		for (int i = 0; i < changedKeys.length; i++) {
			changedKeys[i].clear();
		}
	}

	int getPropertyCount() {
		return values.length;
	}

	void addChangeListener(ChangeListener l) {
		listeners.add(ChangeListener.class, l);
	}

	/** Tells the listeners that the gathered changes are ready to be shown. */
	protected void fireChangeEvent() {
		ChangeListener[] ls = listeners.getListeners(ChangeListener.class);
		ChangeEvent e = new ChangeEvent(this);
		for (int i = 0; i < ls.length; i++) {
			ls[i].stateChanged(e);
		}
	}

	protected void debugPrint(String msg) {
		Debug.println(DEBUG_LEVEL, debugHeader + msg);
	}

	/** Error lines are always written. */
	protected void errorPrint(String msg) {
		Debug.out.println(debugHeader + msg);
	}
}
