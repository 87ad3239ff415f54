/*
 * Opens the deferred eject dialog with a scope chosen from actionSourceType_ and the current
 * selection. VLT_MGR always covers all vaults (ALL_VLTS). ROBOT or VAULT with a selected VaultInfo
 * covers that vault (A_VLT). VAULT with a selected ProfileInfo covers one profile (A_SSN),
 * described by a robot / vault / profile label built by walking up the profile's parents.
 */
package vrts.nbu.admin.bpvault;

import java.awt.event.ActionEvent;

public class DeferredEjectAction extends VaultBaseAction
								 implements VaultConstants, LocalizedConstants {

	///////////////////////////////////
	// CONSTRUCTOR
	///////////////////////////////////
	public DeferredEjectAction(VaultBaseMgmt mgmtPanel, String key) {
		super(mgmtPanel, key);
	}

	///////////////////////////////////////////////
	// METHOD:	actionPerformed
	///////////////////////////////////////////////
	public void actionPerformed(ActionEvent e) {
		// No selection is needed here; the dialog opens whatever is selected.
		if (actionSourceType_.equals("VLT_MGR")) {
			// Show deferred eject dialog for all vaults
			DeferredEjectDialog dialog = new DeferredEjectDialog(ST_DEFERRED_EJECT, vaultBaseMgmt_, "ALL_VLTS");
			dialog.setVisible(true);
		}
			
		if (actionSourceType_.equals("ROBOT")) {
			Object selectedObject = vaultBaseMgmt_.getSelectedObject();

			if (selectedObject instanceof VaultInfo) {

				// Show deferred eject dialog for selected vault
				String vaultName = ((VaultInfo)selectedObject).getVaultName();
				DeferredEjectDialog dialog = new DeferredEjectDialog(ST_DEFERRED_EJECT, vaultBaseMgmt_, "A_VLT", vaultName);
				dialog.setVisible(true);
			}
		}

		if (actionSourceType_.equals("VAULT")) {
			Object selectedObject = vaultBaseMgmt_.getSelectedObject();

			if (selectedObject instanceof VaultInfo) {
				// Show deferred eject dialog for selected vault
				String vaultName = ((VaultInfo)selectedObject).getVaultName();
				DeferredEjectDialog dialog = new DeferredEjectDialog(ST_DEFERRED_EJECT, vaultBaseMgmt_, "A_VLT", vaultName);
				dialog.setVisible(true);
			}
			// The profile's parent vault, and that vault's parent robot, supply the other two
			// parts of the label.
			if (selectedObject instanceof ProfileInfo) {
				// Show deferred eject dialog for selected profile
				ProfileInfo profileInfo = (ProfileInfo)selectedObject;
				String profileName = profileInfo.getProfileName();
				VaultInfo vaultInfo = profileInfo.getParent();
				String vaultName = vaultInfo.getVaultName();
				RobotInfo robot = vaultInfo.getParent();
				int robotNumber = robot.getRobotNumber();

				// Create a string for robot/vault/profile
		        StringBuffer robotVaultProfile = new StringBuffer();
		        robotVaultProfile.setLength(0);
		        // The robot number comes first, so robot 3, vault V1 and profile P1 give "3 / V1 /
		        // P1".
		        robotVaultProfile.append(Integer.toString(robotNumber));
		        robotVaultProfile.append(" / ");
		        robotVaultProfile.append(vaultName);
		        robotVaultProfile.append(" / ");
		        robotVaultProfile.append(profileName);
		        String robotVaultProfileStr = robotVaultProfile.toString();
				
				// The vault name is passed on its own as well as inside the combined label.
				DeferredEjectDialog dialog = new DeferredEjectDialog(ST_DEFERRED_EJECT, vaultBaseMgmt_, "A_SSN", robotVaultProfileStr, vaultName);
				dialog.setVisible(true);
			}
		}
	}
}
