/*
 * Re-sends focus changes from the display panel's tables to the panel's viewFocusListener,
 * rebuilding each event with the panel as its source. The id, temporary flag and opposite
 * component are kept, and the listener is read at each event, so it must be set first.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ViewFocusForwarder extends FocusAdapter {
    private final BackupPoliciesDisplayPanel panel;

    ViewFocusForwarder(BackupPoliciesDisplayPanel panel) {
	this.panel = panel;
    }

    public void focusGained(FocusEvent e) {
	panel.viewFocusListener.focusGained(translateEvent(e));
    }

    public void focusLost(FocusEvent e) {
	panel.viewFocusListener.focusLost(translateEvent(e));
    }

    private FocusEvent translateEvent(FocusEvent e) {
	return new FocusEvent(panel,
			      e.getID(),
			      e.isTemporary(),
			      e.getOppositeComponent());
    }
}
