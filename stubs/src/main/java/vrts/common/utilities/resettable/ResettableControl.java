// Replacement for the missing vrts.common.utilities.resettable library class, written from its callers in this project.
package vrts.common.utilities.resettable;

/** A control that shows one property value of a ConfigDisplayerModelAbs. */
public interface ResettableControl {
	/** Shows the value (null shows nothing). */
	void setValue(Object value);

	/** Whether the property applies to the object shown; a control not applying shows no value. */
	void setApplicable(boolean applicable);

	/** Clears the control: no value shown. */
	void reset();
}
