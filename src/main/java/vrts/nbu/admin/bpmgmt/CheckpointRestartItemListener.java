/*
 * Forwards every item state change from the component it is registered on to the selector's
 * processOptionStateChange, ignoring the event's details.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckpointRestartItemListener implements ItemListener {
    
	private final EditAttributesPanel.CheckpointRestartSelector crs;
	
    CheckpointRestartItemListener(EditAttributesPanel.CheckpointRestartSelector crs) {
    	this.crs = crs;
    }
    
    public void itemStateChanged(ItemEvent event) {
    	crs.processOptionStateChange();
    }
    
}
