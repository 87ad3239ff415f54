/*
 * Opens the Vault properties dialog each time this action fires; it does not check the source type
 * it was created with.
 */
package vrts.nbu.admin.bpvault;

import java.awt.event.ActionEvent;

public class OptionsAction extends VaultBaseAction implements VaultConstants, LocalizedConstants {
    
    public OptionsAction (VaultBaseMgmt vaultBaseMgmt, String actionCommand) {
        super(vaultBaseMgmt, actionCommand);
    }
    
    public void actionPerformed(ActionEvent ev) {

        vaultBaseMgmt_.getSelectedObject();
        VaultPropertiesDialog propsDialog = new VaultPropertiesDialog(ST_VAULT_PROPERTIES, vaultBaseMgmt_);
        propsDialog.setVisible(true);
    }
}
