// Replacement for the missing vrts.common.utilities.resettable library class, written from its callers in this project.
package vrts.common.utilities.resettable;

import vrts.common.utilities.CommonLabel;

/**
 * A label showing a property value as text. While the property does not
 * apply the label is disabled and empty.
 */
public class ResettableLabel extends CommonLabel implements ResettableControl {
	private Object value;
	private boolean applicable = true;

	public ResettableLabel() {
		super("");
	}

	public void setValue(Object value) {
		this.value = value;
		showValue();
	}

	public void setApplicable(boolean applicable) {
		this.applicable = applicable;
		setEnabled(applicable);
		showValue();
	}

	public void reset() {
		value = null;
		showValue();
	}

	private void showValue() {
		setText(applicable && value != null ? value.toString() : "");
	}
}
