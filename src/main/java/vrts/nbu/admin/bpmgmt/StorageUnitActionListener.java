/*
 * On any action from the combo box, sets the panel's current storage unit as the selected one and
 * then notifies that combo box's attribute listeners.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StorageUnitActionListener implements ActionListener {
    
	private final EditAttributesPanel.InnerStorageUnitComboBox cb;
    
	StorageUnitActionListener(EditAttributesPanel.InnerStorageUnitComboBox cb) {
		this.cb = cb;
	}
		
	public void actionPerformed(ActionEvent ae) {
		cb.panel.setSelectedStorageUnit(cb.panel.getStorageUnit());
		cb.panel.fireAttributeChanged(cb.attributeListeners);
	}
}
