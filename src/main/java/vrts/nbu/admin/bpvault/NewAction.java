/*
 * Opens the creation dialog that fits the node type the action was raised from. A manager node
 * gets a new robot dialog, a robot node a new vault dialog, and a vault node a new profile name
 * dialog; any other source type does nothing.
 */
package vrts.nbu.admin.bpvault;

import java.awt.event.ActionEvent;

public class NewAction extends VaultBaseAction implements VaultConstants, LocalizedConstants {
    
    public NewAction (VaultBaseMgmt vaultBaseMgmt, String actionCommand) {
        super(vaultBaseMgmt, actionCommand);
    }
    
    public void actionPerformed(ActionEvent ev) {

        if( actionSourceType_.equals("VLT_MGR") ) {

            vaultBaseMgmt_.getSelectedObject();
            RobotDialog robotDialog = new RobotDialog(ST_NEW_ROBOT, vaultBaseMgmt_, "new");

            // The dialog is built first but shown only if the vault data load was not interrupted;
            // the profile dialog below is shown without this check.
            if( !vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() )
                robotDialog.setVisible(true);
        }

        if( actionSourceType_.equals("ROBOT")) {

            vaultBaseMgmt_.getSelectedObject();
            VaultDialog vaultDialog = new VaultDialog(ST_NEW_VAULT, vaultBaseMgmt_, "new");

            if( !vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() )
                vaultDialog.setVisible(true);
        }

        if( actionSourceType_.equals("VAULT")) {
            
            vaultBaseMgmt_.getSelectedObject();
            ProfileNameDialog profileNameDialog = new ProfileNameDialog(ST_NEW_PROFILE, vaultBaseMgmt_, "new");
            profileNameDialog.setVisible(true);
        }
    }
}
