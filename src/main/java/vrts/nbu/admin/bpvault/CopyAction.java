/*
 * Opens the copy-profile dialog only when the action comes from the VAULT source and the current
 * selection is a ProfileInfo; any other source or selection does nothing.
 */
package vrts.nbu.admin.bpvault;

import java.awt.event.ActionEvent;

public class CopyAction extends VaultBaseAction
                            implements VaultConstants,LocalizedConstants {
	
	// Constructor
	public CopyAction(VaultBaseMgmt mgmtPanel, String key) {
		super(mgmtPanel, key);		
	}

	// Interface method
	public void actionPerformed(ActionEvent e) {

 		if (actionSourceType_.equals("VAULT")) {
			Object selectedObject = vaultBaseMgmt_.getSelectedObject();

			// Copy profile
			if (selectedObject instanceof ProfileInfo) {
				CopyProfileDialog dialog = new CopyProfileDialog(ST_COPY_PROFILE, vaultBaseMgmt_);
				dialog.setVisible(true);
			}
		}

	}
}
