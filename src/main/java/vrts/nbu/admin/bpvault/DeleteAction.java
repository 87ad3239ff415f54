package vrts.nbu.admin.bpvault;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import vrts.common.swing.JVDeleteDialog;

/**
 * Deletes the selected robots, vaults or profiles by name after the user confirms, then rebuilds
 * the view.
 */
public class DeleteAction extends VaultBaseAction
								implements VaultConstants, LocalizedConstants {
	
	public DeleteAction(VaultBaseMgmt mgmtPanel, String key) {
		super(mgmtPanel, key);		
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// Get selected objects
		Object[] selectedObjects = vaultBaseMgmt_.getSelectedObjects();
    
		// If selected objects array is empty or null, only one item is selected
    	if ((selectedObjects == null) || (selectedObjects.length == 0)) {
    		// Falls back to the single selection. If that is null too, no instanceof check matches
    		// and nothing is deleted.
    		selectedObjects = new Object[1];
    		selectedObjects[0] = vaultBaseMgmt_.getSelectedObject();
    	}
    
		String[] selectedNames = new String[selectedObjects.length];
    
		if (actionSourceType_.equals("VLT_MGR")) {
			// The first element's type picks the branch, and every element is then cast to that
			// type. All selected objects must therefore share it.
			if (selectedObjects[0] instanceof RobotInfo) {
				// Create array of selected names
    			for (int i=0; i<selectedNames.length; i++)
    				selectedNames[i] = ((RobotInfo)selectedObjects[i]).getRobotName();
     
    			if (getDeleteConfirmation(vaultBaseMgmt_.getFrame(), selectedNames)) {
    				// Delete robots from vaultinfoagent
					VaultInfoAgent vaultInfoAgent = vaultBaseMgmt_.getVaultInfoAgent();
					for (int i=0; i<selectedNames.length; i++) {
						// Robots are removed one name at a time, in selection order.
						vaultInfoAgent.deleteRobot(selectedNames[i]);
					}

					// Force view to refresh
					vaultBaseMgmt_.initializeView(); 
				}
			}
		}

		else if (actionSourceType_.equals("ROBOT")) {
			if (selectedObjects[0] instanceof RobotInfo) {
				// Create array of selected names
    			for (int i=0; i<selectedNames.length; i++)
    				selectedNames[i] = ((RobotInfo)selectedObjects[i]).getRobotName();
     
     			if (getDeleteConfirmation(vaultBaseMgmt_.getFrame(), selectedNames)) {
    				// Delete robots from vaultinfoagent
					VaultInfoAgent vaultInfoAgent = vaultBaseMgmt_.getVaultInfoAgent();
					for (int i=0; i<selectedNames.length; i++) {
						vaultInfoAgent.deleteRobot(selectedNames[i]);
					}

					// Force view to refresh
					vaultBaseMgmt_.initializeView(); 
 				}
 			}
 			else if (selectedObjects[0] instanceof VaultInfo) {
				// Create array of selected names
				for (int i=0; i<selectedNames.length; i++)
					selectedNames[i] = ((VaultInfo)selectedObjects[i]).getVaultName();

				if (getDeleteConfirmation(vaultBaseMgmt_.getFrame(), selectedNames)) {
					// Get parent of first object, only one parent can currently have
					// multiple children selected
					RobotInfo robotInfo = ((VaultInfo)selectedObjects[0]).getParent();
					for (int i=0; i<selectedNames.length; i++) {
						robotInfo.deleteVault(selectedNames[i]);
					}

					// Force view to refresh
					vaultBaseMgmt_.initializeView(); 
				}
			}
		}
        
   		else if (actionSourceType_.equals("VAULT")) {
			if (selectedObjects[0] instanceof VaultInfo) {
				// Create array of selected names
    			for (int i=0; i<selectedNames.length; i++)
    				selectedNames[i] = ((VaultInfo)selectedObjects[i]).getVaultName();
     
     			if (getDeleteConfirmation(vaultBaseMgmt_.getFrame(), selectedNames)) {
    				// Get parent of first object, only one parent can currently have
                    // multiple children selected
    				RobotInfo robotInfo = ((VaultInfo)selectedObjects[0]).getParent();
    				for (int i=0; i<selectedNames.length; i++) {
						robotInfo.deleteVault(selectedNames[i]);
					}
					
					// Force view to refresh
					vaultBaseMgmt_.initializeView(); 
				} 
			}
			else if (selectedObjects[0] instanceof ProfileInfo) {
				// Create array of selected names
				for (int i=0; i<selectedNames.length; i++)
					selectedNames[i] = ((ProfileInfo)selectedObjects[i]).getProfileName();
     	
     			if (getDeleteConfirmation(vaultBaseMgmt_.getFrame(), selectedNames)) {
     				// Get parent of first object, only one parent can currently have
                    // multiple children selected
     				VaultInfo vaultInfo = ((ProfileInfo)selectedObjects[0]).getParent();
     				for (int i=0; i<selectedNames.length; i++) {
                    	vaultInfo.deleteProfile(selectedNames[i]);
                    }
                
					// Force view to refresh
					vaultBaseMgmt_.initializeView(); 
				} 
			}
		}
	}

	/**
	 * Shows the delete dialog centered on its parent, reads its delete choice, disposes it, and
	 * returns the choice.
	 */
	private boolean getDeleteConfirmation(Frame frame, Object[] selectedObjects) {
		boolean result = false;
	   	
	   	JVDeleteDialog dialog = new JVDeleteDialog(frame, selectedObjects);
	   	dialog.setLocationRelativeTo(dialog.getParent());
	   	dialog.setVisible(true);    
	   	result = dialog.getDeleteChoice();
       	dialog.dispose();
	     		
    	return result;
    }  
}
