package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.CharValidator;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonBaseDialog;

/**
 * Copies the selected profile under a new name into a vault at the same robot, then opens a
 * ProfileDialog on the copy.
 */
public class CopyProfileDialog extends CommonBaseDialog
             implements VaultConstants, LocalizedConstants {

    // Copy profile dialog GUI components
    CommonLabel msgLabel_;
    CommonLabel profileCopyLabel_;
    CommonTextField profileToCopy_;
    CommonLabel vaultLabel_;
    LightComboBox vault_;
    CommonLabel newProfileLabel_;
    CommonTextField newProfileName_;
    
    // Reference to manager
    VaultBaseMgmt vaultBaseMgmt_ = null;

	// Vaults at the robot of the selected profile
    VaultInfo[] vaultsArray_ = null;
    
    // Profile info object
    ProfileInfo profileInfo_ = null;
    
    
	////////////////////////////
	//		Constructor
	////////////////////////////
	public CopyProfileDialog(String title, VaultBaseMgmt mgr) {
		super(mgr.getFrame(), title);
		
		vaultBaseMgmt_ = mgr;
		
		// Must follow addComponents, because initialize fills the fields created there.
		addComponents();
		
		initialize();
	}
	
	////////////////////////////
	//	addComponents method
	////////////////////////////
	private void addComponents() {
		
		// Create main button panel and set default button
		JPanel buttonPanel = createButtonPanel();
		setDefaultButton(getButton("OK"));

		// Create components
		msgLabel_ = new CommonLabel(LB_COPY_PROFILE_MSG);
		profileCopyLabel_ = new CommonLabel(LBc_PROFILE_TO_COPY);
		profileToCopy_ = new CommonTextField(50);
		profileToCopy_.setMargin(new Insets(2,3,2,3));
		// Shows the source profile name without allowing edits.
		profileToCopy_.setEnabled(false);
		vaultLabel_ = new CommonLabel(LBc_VAULT);
		vault_ = new LightComboBox();
		newProfileLabel_ = new CommonLabel(LBc_NEW_PROFILE);
		newProfileName_ = new CommonTextField(50);
		// New names are limited to 128 characters and to the validator's allowed first and
		// following characters.
		newProfileName_.setMaximumLength(128);
		newProfileName_.addValidator(new CharValidator(VALID_CHAR_STRING, VALID_FIRST_CHAR_STRING));
		newProfileName_.setMargin(new Insets(2,3,2,3));
		
		
		// The single column is the button panel's width between gap margins. Rows 1, 3, 4, 6, 7,
		// 9, 10 and 12 hold components; the other rows are gaps.
		double gap = 10.0;
		double f = -1.0;
		double p = -2.0;

		// Define Sizes object for profile panel
		double[][] stSizes = {
			{gap, buttonPanel.getPreferredSize().getWidth(), gap},  //Columns
			{gap, p, gap, p, p, gap, p, p, gap, p, p, gap, p, gap}}; //Rows

		// Create profile buttons panel and add the buttons.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new TableLayout(stSizes));

		// Add components
		mainPanel.add(msgLabel_,		"1, 1, 1, 1");
		mainPanel.add(profileCopyLabel_,"1, 3, 1, 3");
		mainPanel.add(profileToCopy_,	"1, 4, 1, 4");
		mainPanel.add(vaultLabel_,		"1, 6, 1, 6");
		mainPanel.add(vault_,			"1, 7, 1, 7");
		mainPanel.add(newProfileLabel_,	"1, 9, 1, 9");
		mainPanel.add(newProfileName_,	"1, 10, 1, 10");
		mainPanel.add(buttonPanel,		"1, 12, 1, 12");

		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);

		//Pack the dialog
		pack();
	}
	
	////////////////////////////////////
	//       initialize method
	////////////////////////////////////
	private void initialize()
	{
		// Assumes that only one profile is selected (check is not necessary).
		profileInfo_ = (ProfileInfo)vaultBaseMgmt_.getSelectedObject();
		
		// Get the selected profile
		String selectProfileName = profileInfo_.getProfileName();
		
		// Set the selected profile in the profileToCopy_ Field
		profileToCopy_.setText(selectProfileName);
		
		// Get the currently selected vault object.
		VaultInfo vaultInfo = profileInfo_.getParent();
		String vaultName = vaultInfo.getVaultName();
		
		// Get all of the vaults at this robot
	    RobotInfo robot =	vaultInfo.getParent();
	    // The combo lists every vault at the robot of the selected profile, so the copy can go to
	    // a sibling vault. The current vault is then preselected by name.
	    vaultsArray_ = robot.getVaultInfo();
	    
	    for (int i=0; i<vaultsArray_.length; i++) {	
	    	// Store all the vaults in a combo box.
	    	vault_.addItem(vaultsArray_[i].getVaultName());
        }
	    
	    // Set the currently selected vault
	    vault_.setSelectedItem(vaultName);
	    
	    // Set the new profile name to default
	    newProfileName_.setText(ST_DEFAULT_PROFILE_NAME);
	}

	////////////////////////////////////
	//       ValidateDialog method
	////////////////////////////////////
	private boolean ValidateDialog(String profileName, VaultInfo vaultInfo) {
		
		// Uniqueness is tested before emptiness, so an empty name is first passed to
		// isProfileUnique.
		if (!vaultInfo.isProfileUnique(profileName)) {
		// Display error message if the profile name is not unique
			displayErrorMessage(ST_PROFILE_ALREADY_EXISTS);
			return false;
        }
		
		if (profileName.equals("")) { // No profile name
        	String errorMsg = STc_EMPTY_FIELD_MSG+LBc_NEW_PROFILE;
			displayErrorMessage(errorMsg);
			return false;
		}
    
		return true;
	}
    
    ////////////////////////////////////
	//		Button methods
	////////////////////////////////////
	public void okButton_clicked() {
        // Get the new profile name & vault
        String newProfileName = newProfileName_.getText().trim();
   
        String selectedVault = (String)vault_.getSelectedItem();
        
        // Get the selected vault info from VaultArray_
        VaultInfo newVaultInfo = null;
        // Picks the vault whose name equals the combo selection. If names repeat, the last match
        // wins; with no match newVaultInfo stays null.
        for (int i=0; i<vaultsArray_.length; i++) {
    		if (selectedVault.equals(vaultsArray_[i].getVaultName())) {
    			newVaultInfo = vaultsArray_[i];
    		}
        }

        // Validate dialog
		if (!ValidateDialog(newProfileName, newVaultInfo))
			return;

		// Change cursor
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Create a copy of the selected profile
		// Profile copy will be returned
		ProfileInfo newProfileInfo = 
			profileInfo_.copyProfileInfo(newProfileName, newVaultInfo);

        // Open profile dialog for the new profile
		ProfileDialog dialog = new ProfileDialog(vaultBaseMgmt_, newVaultInfo, newProfileInfo);
    
		// Close the copy profile dialog
		setVisible(false);
        
       	// The copy dialog is already hidden here, so when loading was interrupted neither dialog
       	// remains on screen.
       	if (vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted() == false) {
       		dialog.setVisible(true);
       	}
	}

	public void helpButton_clicked() {
		Util.showHelpTopic("Vault", "HVIDD_COPY_PROFILE", Util.getWindow(this));
	}
}
