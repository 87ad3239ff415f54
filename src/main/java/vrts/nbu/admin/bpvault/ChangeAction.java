/*
 * Handles the change command by opening an edit dialog for the object selected in the vault
 * management panel. The branch depends on actionSourceType_ and on the selection's runtime type:
 * VLT_MGR opens vault properties or a robot dialog, ROBOT opens a robot or vault dialog, and VAULT
 * opens a vault or profile dialog. A null or unmatched selection opens nothing.
 */
package vrts.nbu.admin.bpvault;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

public class ChangeAction extends VaultBaseAction
								implements VaultConstants, LocalizedConstants {
	
	public ChangeAction(VaultBaseMgmt mgmtPanel, String key) {
		super(mgmtPanel, key);		
	}
	
	public void actionPerformed(ActionEvent e) {
		if (actionSourceType_.equals("VLT_MGR")) {
		
			// Change Vault properties
			Object selectedObject =	vaultBaseMgmt_.getSelectedObject();
			// The vault properties dialog is shown straight away, without the load-interrupted
			// check that every other branch uses.
			if (selectedObject instanceof VaultInfoAgent) {		
				VaultPropertiesDialog dialog = new  VaultPropertiesDialog(
							ST_VAULT_PROPERTIES, vaultBaseMgmt_);
				dialog.setVisible(true);		
			}

			// Change robot
			if (selectedObject instanceof RobotInfo) {
				RobotDialog dialog = new RobotDialog(ST_CHANGE_ROBOT,
											vaultBaseMgmt_, "change");			
           		// The flag is read only after the dialog has been constructed; when it is true,
           		// the dialog is built but never made visible.
           		if (vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() == false) {
           			dialog.setVisible(true);
           		}
           	}
 		}

 		if (actionSourceType_.equals("ROBOT")) {
			Object selectedObject = vaultBaseMgmt_.getSelectedObject();
			
			// Change robot
			if (selectedObject instanceof RobotInfo) {
				RobotDialog dialog = new RobotDialog(ST_CHANGE_ROBOT, vaultBaseMgmt_, "change");
				if (vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() == false) {
					dialog.setVisible(true);
           		}
           	}

           	// Change vault
			if (selectedObject instanceof VaultInfo) {
				VaultDialog dialog = new VaultDialog(ST_CHANGE_VAULT, vaultBaseMgmt_, "change");
				if (vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() == false) {
					dialog.setVisible(true);
           		}
           	}
		}
		
		if (actionSourceType_.equals("VAULT")) {
			Object selectedObject = vaultBaseMgmt_.getSelectedObject();

			// Change vault
			if (selectedObject instanceof VaultInfo) {
				VaultDialog dialog = new VaultDialog(ST_CHANGE_VAULT, vaultBaseMgmt_, "change");
				if (vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() == false) {
					dialog.setVisible(true);
           		}
           	}

			// Change profile
			if (selectedObject instanceof ProfileInfo) {
				// Change cursor to wait cursor
				vaultBaseMgmt_.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Create profileDialog
	        	String profileName = ((ProfileInfo)selectedObject).getProfileName();
				// The wait cursor covers only the ProfileDialog construction. It is reset before
				// the visibility check, so it is not left on when the dialog is skipped.
				ProfileDialog dialog = new ProfileDialog(profileName,
													vaultBaseMgmt_, "change");

				// Set default cursor
				vaultBaseMgmt_.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				if (vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() == false) {
					dialog.setVisible(true);
           		}
           	}
       	}
	}
}
