/*
 * Button that carries an action and can send that action an event from code instead of a click.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import vrts.common.swing.AbstractVAction;
import vrts.common.utilities.CommonImageButton;

class EventDispatcher extends CommonImageButton {
    EventDispatcher(AbstractVAction action) {
	setAction(action);
    }
    
    void sendActionEvent() {
	// The event has id 1001 and an empty command, and nothing is sent while the button is
	// disabled.
	if (isEnabled())
	    super.redispatch(new ActionEvent(this, 1001, ""));
    }
}
