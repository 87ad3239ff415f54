/*
 * Asks for a profile name and then, depending on a mode string, either deletes the selected
 * profile or starts creating a new one. The constructor builds the widgets, then initialize fills
 * the name field: in "delete" mode with the selected ProfileInfo's name, locked, and otherwise
 * with a default name. In "new" mode three step checkboxes are added. OK validates the trimmed
 * name and the checkboxes, checks that the name is unique in the VaultInfo, turns the checkboxes
 * into skip flags and hands them to a ProfileDialog. In "delete" mode OK removes the profile by
 * name and rebuilds the owner's view.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import vrts.common.utilities.CharValidator;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonBaseDialog;

public class ProfileNameDialog extends CommonBaseDialog
    implements VaultConstants, LocalizedConstants
{

    /**
     * Compared against "new" and "delete"; it decides which widgets exist, what OK does and
     * whether Help shows a topic.
     */
    String mode_;
    
    CommonLabel profileNameLabel_;    
    CommonTextField profileName_;

    /**
     * Created only in "new" mode and null otherwise, so getSkipStatus and isDialogValid are
     * reached only from the "new" branch of okButton_clicked.
     */
    JCheckBox duplication_ = null;
    JCheckBox catalog_ = null;
    JCheckBox eject_ = null;

    VaultBaseMgmt vaultBaseMgmt_;
    
    public ProfileNameDialog(String title, VaultBaseMgmt vaultBaseMgmt, String mode)
    {
        super(vaultBaseMgmt.getFrame(), title);

        mode_ = mode;
        vaultBaseMgmt_ = vaultBaseMgmt;        
        
        // addComponents must run first, because initialize writes into the text field it creates.
        addComponents();
        initialize();
    }

    private void addComponents()
    {
        setLayout(new BorderLayout());
        JPanel buttonJPanel = createButtonPanel();
        buttonJPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        JPanel tempJPanel = new JPanel();
        /**
         * set up dummy spacing panel
         */
        tempJPanel.setPreferredSize(new Dimension(80, 1));
        // An empty 80 by 1 panel placed after the buttons only for spacing.
        buttonJPanel.add(tempJPanel);
        add(buttonJPanel, BorderLayout.SOUTH);

        setDefaultButton(getButton("OK")); 
        
        profileNameLabel_ = new CommonLabel(LBc_PROFILE_NAME);

        profileName_ = new CommonTextField(80);
        // Accepts up to 128 characters; the validator takes one set of allowed characters for the
        // whole name and a separate set for the first character.
        profileName_.setMaximumLength(128);
        profileName_.addValidator(new CharValidator(VALID_CHAR_STRING, VALID_FIRST_CHAR_STRING));
        profileName_.setMargin(new Insets(2,3,2,3));

        JPanel dialogJPanel = new JPanel();
        dialogJPanel.setLayout(new StackLayout(SwingConstants.VERTICAL));
        dialogJPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        dialogJPanel.add(profileNameLabel_, "Top Left");
        dialogJPanel.add(profileName_, "Top Wide");

        /**
         * Add checkbox options to the dialog only if user wants
         * to create a new profile.
         */
        if(mode_.equals("new"))
        {
            CommonLabel stepsJLabel = new CommonLabel(LBc_PERFORM_STEPS);
            
            duplication_ = new JCheckBox(CB_DUPLICATION);
            catalog_ = new JCheckBox(CB_CATALOG);
            eject_ = new JCheckBox(CB_EJECT);    
        
            Insets margin = new Insets(0,0,0,0);
            duplication_.setMargin(margin);
            catalog_.setMargin(margin);    
            eject_.setMargin(margin);

            dialogJPanel.add(Box.createRigidArea(new Dimension(0, 5)));             
            dialogJPanel.add(stepsJLabel, "Top Left");
            dialogJPanel.add(duplication_, "Top Left");
            dialogJPanel.add(catalog_, "Top Left");
            dialogJPanel.add(eject_, "Top Left");

            // Catalog and eject start checked while duplication starts unchecked.
            catalog_.setSelected(true);
            eject_.setSelected(true);    
        }

        add(dialogJPanel, BorderLayout.CENTER);
        // Sizing happens after the optional checkboxes are added, so the "new" dialog is taller.
        pack();
    }

    /**
     * initialize profile name.
     *
     */
    private void initialize()
    {
        String profileName = "";
        
        if(mode_.equals("delete"))
        {
            // The cast assumes the owner's current selection is a ProfileInfo.
            ProfileInfo profileInfo = (ProfileInfo)vaultBaseMgmt_.getSelectedObject();
            profileName = profileInfo.getProfileName();
            profileName_.setText(profileName);
            // Disabled so that the name sent to deleteProfile is exactly the selected profile's
            // name.
            profileName_.setEnabled(false);            
        }
        else
        {
            profileName = ST_DEFAULT_PROFILE_NAME;
            profileName_.setText(profileName);            
        }
    }

    private boolean[] getSkipStatus()
    {
        // Inverts each checkbox: index 0 duplication, 1 catalog, 2 eject, and true means that step
        // is skipped. With the default checks (duplication off, catalog and eject on) the result
        // is {true, false, false}.
        boolean skipStatus[] = new boolean[3];
        
        if(duplication_.isSelected())
        {
            skipStatus[0] = false;
        }
        else
        {
            skipStatus[0] = true;
        }

        if(catalog_.isSelected())
        {
            skipStatus[1] = false;
        }
        else
        {
            skipStatus[1] = true;
        }        

        if(eject_.isSelected())
        {
            skipStatus[2] = false;
        }
        else
        {
            skipStatus[2] = true;
        }        
        return skipStatus;
    }
    
    /**
     * Ok button callback.
     *
     */
    public void okButton_clicked()
    {
        // The cast assumes the owner is a VaultProfileMgmt.
        VaultInfo vaultInfo = ((VaultProfileMgmt)vaultBaseMgmt_).getVaultInfo();

        /**
         * Delete profile
         */
        if(mode_.equals("delete"))
        {
            // The untrimmed text is used here because the field holds the selected name unchanged
            // and cannot be edited.
            vaultInfo.deleteProfile(profileName_.getText());
            setVisible(false);

            /**
             * Initialize view
             */
            vaultBaseMgmt_.initializeView();   
        }
        else if(mode_.equals("new"))
        {
            // Trimmed so that a name of only spaces counts as empty in isDialogValid.
            String profileName = profileName_.getText().trim();
            
            if(isDialogValid(profileName))
            {
                /**
                 * If profile is unique then 
                 * launch the new profile dialog.
                 */
                if(vaultInfo.isProfileUnique(profileName))
                {
                    /**
                     * Set cursor to wait cursor.
                     */
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));    

                    boolean skipStatus[] = getSkipStatus();
                    
                    // The profile dialog is built before this one is hidden, and it is shown only
                    // if the data manager reports that loading was not interrupted.
                    ProfileDialog profileDialog = new 
                        ProfileDialog(profileName, vaultBaseMgmt_, mode_, skipStatus);

                    /**
                     * Hide the profile name dialog.
                     */
                    setVisible(false);

                    if(!vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted())
                    {
                        profileDialog.setVisible(true);
                    }
                }
                else /* profile name is not unique. */
                {
                    // The dialog stays open so the user can enter another name.
                    displayErrorMessage(ST_PROFILE_ALREADY_EXISTS);
                }
            }
        }      
    }

    private boolean isDialogValid(String profileName)
    {
        /**
         * If profile name is empty.
         */
        if(profileName.equals(""))
        {
            // The message is the empty-field prefix followed by the profile-name column header.
            displayErrorMessage(STc_EMPTY_FIELD_MSG + CH_Profile_Name);            
            return false;
        }

        /**
         * If no profile step is selected
         */
        if(!duplication_.isSelected() && !catalog_.isSelected() &&
            !eject_.isSelected())
        {
            displayErrorMessage(ST_NO_STEP_CONFIGURED_MSG);
            return false;
        }
        return true;            
    }
    
    /**
     * Help button callback.
     *
     */
    public void helpButton_clicked()
    {
        String dialogHelpId = "";
        // Only "new" mode has a help topic; in any other mode Help does nothing.
        if(mode_.equals("new"))
        {
            dialogHelpId = "HVIDD_NEW_PROFILE";
        }
        else
        {
            return;
        }
        Util.showHelpTopic("Vault", dialogHelpId, Util.getWindow(this));
    }
    
}
