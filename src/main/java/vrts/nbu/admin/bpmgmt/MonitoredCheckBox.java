package vrts.nbu.admin.bpmgmt;

import vrts.common.swing.JVCheckBox;

/**
 * The MonitoredCheckBox is a JVCheckBox which implements the additional methods needed to listen
 * for attribute changes.
 */

class MonitoredCheckBox extends JVCheckBox implements AttributeChange {

	/********************************************************************************************
	* Constructor
	*/
	public MonitoredCheckBox(String label) {
		super(label);
	}

	/********************************************************************************************
	* Add an AttributeChangeListener
	*/
	public void addAttributeChangeListener(AttributeChangeListener listener) {
		// Attribute change listeners are registered as item listeners, so they fire on every check
		// and uncheck.
		addItemListener(listener);
	}

}
