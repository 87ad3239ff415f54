/*
 * Collects the inputs for the first import step in a dialog. It shows the master server read-only,
 * a media host chosen from or typed into an editable list, and a media ID of up to six characters
 * checked by a VSN validator. A check box enables an optional password. OK runs validateFields
 * and, only if it passes, records STATUS_SUCCESS and hides the dialog; Cancel and closing the
 * window record STATUS_CANCEL and hide it. getStatus and the getters expose the result once the
 * dialog is hidden. NBR_FILE_ATTRS and LAST_UPDATE_INDEX are also read by the import handler to
 * parse log file attributes.
 */
package vrts.nbu.admin.utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.VSNValidator;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.common.MediaManagerConstants;

public class ImportPhase1Dialog
        extends vrts.common.utilities.CommonDialog
        implements ActionListener, ImagesConstants, ItemListener, LocalizedStrings,
        MediaManagerConstants, NBUConstants {

    /**
     * Source of the media host list read when the dialog is built.
     */
    protected NBData nbData;

    /**
     * Number of fields expected in a file attribute reply; the import handler annotates its log
     * only when the reply has exactly this many.
     */
    static final int NBR_FILE_ATTRS   = 6;
    /**
     * Zero-based position of the last-update value within those six fields.
     */
    static final int LAST_UPDATE_INDEX = 4;

    private static final int PREF_WIDTH = 255;
    /**
     * Derived from the width: 255 - 85 gives 170, used as the minimum height and in the initial
     * setSize.
     */
    private static int pref_height = PREF_WIDTH - 85;

    /**
     * Default separator, replaced in the constructor by the supplier's value.
     */
    private String FILE_SEPARATOR = "/";
    private String NB_ADMINCMD_PATH;

    String logPath;
    Frame myFrame;

    FieldValidator fieldValidator = new FieldValidator();

    ErrorHandler errHandler;

    AttentionDialog errorDialog;

    String currentServer;
    /**
     * Localized All label, set near the end of createDialogFrame and compared by validateFields.
     */
    String allStr;

    // member declarations
    javax.swing.JPanel panel1;
    vrts.common.utilities.CommonLabel lbMediaHost;
    /**
     * Editable, so a host not in the list can be typed; getMediaHost reads the typed text.
     */
    vrts.common.utilities.LightComboBox mediaHost;
    vrts.common.utilities.CommonLabel lbMediaID;
    /**
     * Limited to six characters and checked by a VSN validator.
     */
    vrts.common.utilities.CommonTextField tfMediaID;
    javax.swing.JPanel panel3;
    javax.swing.JPanel panel2;
    vrts.common.utilities.CommonImageButton okButton;
    vrts.common.utilities.CommonImageButton cancelButton;

    vrts.common.utilities.CommonLabel lbMasterServer;

    /**
     * Unchecked by default, which keeps tfPasswordText disabled until itemStateChanged enables it.
     */
    javax.swing.JCheckBox  cbPassword;
    javax.swing.JPasswordField tfPasswordText;

    // common error status
    int nStatus;
    /**
     * nStatus starts at 0, the same value as STATUS_SUCCESS, until OK, Cancel or closing the
     * window sets it.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_ERROR   = 1;
    public static final int STATUS_CANCEL = -1;

    /*
     *  Holds Error Message on return
     */
    String sError;


    /**
     * Constructor.
     */
    public ImportPhase1Dialog (CommandArgumentSupplier argSupp) {
        // Passes the supplier's frame to CommonDialog as the owner.
        super (argSupp.getFrame (), true);

        myFrame = argSupp.getFrame ();
        nbData  = argSupp.getNBData ();

        // These fields are read by createDialogFrame, so they must be set before it runs.
        currentServer = argSupp.getCurrentServer ();
        NB_ADMINCMD_PATH = argSupp.getNBAdmincmdPath ();
        FILE_SEPARATOR   = argSupp.getFileSeparator ();

        // create the parts of the dialog
        createDialogFrame ();
    }


    /**
     * Create the Import Phase 1 user dialog.
     */
    private void createDialogFrame () {
        // Created with this dialog; validateFields reports its errors through it.
        errHandler = new ErrorHandler(this);

        // The dialog's grid holds panel1 with the fields in column 0 and panel2 with the buttons
        // in column 2.
        setLayout (new GridBagLayout ());

        panel1 = new javax.swing.JPanel (); 
        GridBagLayout gblC1 = new GridBagLayout ();
        panel1.setLayout (gblC1);
        GridBagConstraints gbc1 = new java.awt.GridBagConstraints ();

        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.weightx = 1.0;
        gbc1.weighty = 1.0;
        gbc1.anchor = gbc1.WEST;
        gbc1.fill = gbc1.BOTH;
        gbc1.insets = new java.awt.Insets(10, 10, 10, 15);
        ((GridBagLayout)getLayout ()).setConstraints (panel1, gbc1);
        add (panel1);

        // Every label and field in panel1 uses gridx 0 and the default relative gridy, so each
        // lands on the row below the previous one.
        lbMasterServer = new vrts.common.utilities.CommonLabel (LocalizedConstants.LBc_Master_server);
        GridBagConstraints gbc2 = new java.awt.GridBagConstraints ();
        gbc2.gridx = 0;
        gbc2.anchor = gbc2.WEST;
        gbc2.fill = gbc2.NONE;
        gbc2.insets = new java.awt.Insets(0, 0, 0, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (lbMasterServer, gbc2);
        panel1.add (lbMasterServer);

        vrts.common.utilities.CommonTextField masterServer 
            = new vrts.common.utilities.CommonTextField ();
        // Shows currentServer but is disabled below, so the master server cannot be changed in
        // this dialog.
        masterServer.setText (currentServer);
        GridBagConstraints gbc3 = new java.awt.GridBagConstraints ();
        gbc3.gridx = 0;
        gbc3.weightx = 1.0;
        gbc3.anchor = gbc3.WEST;
        gbc3.fill = gbc3.HORIZONTAL;
        gbc3.insets = new java.awt.Insets(0, 0, 10, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (masterServer, gbc3);
        panel1.add (masterServer);

        // Always non-editable
        masterServer.setEnabled (false);

        // set minimum and preferred width and height
        setSize (getInsets ().left + getInsets ().right + PREF_WIDTH,
                 getInsets ().top + getInsets ().bottom + pref_height);


        lbMediaHost = new vrts.common.utilities.CommonLabel (LBc_Media_host);
        GridBagConstraints gbc4 = new java.awt.GridBagConstraints ();
        gbc4.gridx = 0;
        gbc4.anchor = gbc4.WEST;
        gbc4.fill = gbc4.NONE;
        gbc4.insets = new java.awt.Insets(0, 0, 0, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (lbMediaHost, gbc4);
        panel1.add (lbMediaHost);

        // fill the media host list, falling back to the current server
        mediaHost = new vrts.common.utilities.LightComboBox ();
        // Hosts come from nbData for the current server; a null or empty list leaves the current
        // server as the only entry. For example, no hosts returned for server m1 gives a list
        // containing just m1.
        String[] hostNames = nbData.getMediaHostList (currentServer);
        if (hostNames != null && hostNames.length != 0) {
            for (int i=0; i < hostNames.length; i++)
                mediaHost.addItem (hostNames[i]);
        }
        else {
            mediaHost.addItem (currentServer);
        }
        mediaHost.setEditable(true);
        GridBagConstraints gbc5 = new java.awt.GridBagConstraints ();
        gbc5.gridx = 0;
        gbc5.weightx = 1.0;
        gbc5.anchor = gbc5.WEST;
        gbc5.fill = gbc5.HORIZONTAL;
        gbc5.insets = new java.awt.Insets(0, 0, 10, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (mediaHost, gbc5);
        panel1.add (mediaHost);


        lbMediaID = new vrts.common.utilities.CommonLabel (LBc_Media_ID_to_import);
        GridBagConstraints gbc6 = new java.awt.GridBagConstraints ();
        gbc6.gridx = 0;
        gbc6.weightx = 1.0;
        gbc6.anchor = gbc6.WEST;
        gbc6.fill = gbc6.NONE;
        gbc6.insets = new java.awt.Insets(0, 0, 0, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (lbMediaID, gbc6);
        panel1.add (lbMediaID);


        // Six columns wide and capped at six characters of input.
        tfMediaID = new vrts.common.utilities.CommonTextField (6);
        tfMediaID.setMaximumLength (6);

        // insure VSN rules are valid
        VSNValidator vsnValidator = new VSNValidator ();
        tfMediaID.addValidator (vsnValidator);

        // set default color
        tfMediaID.setBackground (java.awt.Color.white);

        GridBagConstraints gbc6a = new java.awt.GridBagConstraints ();
        gbc6a.gridx = 0;
        gbc6a.weightx = 1.0;
        gbc6a.anchor = gbc6a.WEST;
        gbc6a.fill = gbc6a.HORIZONTAL;
        gbc6a.insets = new java.awt.Insets(0, 0, 2, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (tfMediaID, gbc6a);
        panel1.add (tfMediaID);


        cbPassword = new javax.swing.JCheckBox(vrts.nbu.LocalizedConstants.LB_Password);
	    GridBagConstraints gbc7 = new java.awt.GridBagConstraints ();
        gbc7.gridx = 0;
        gbc7.weightx = 1.0;
        gbc7.anchor = gbc7.WEST;
        gbc7.fill = gbc7.HORIZONTAL;
        gbc7.insets = new java.awt.Insets(0, 0, 2, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (cbPassword, gbc7);
        panel1.add (cbPassword);
        // itemStateChanged keeps the password field's enabled state in step with this box.
        cbPassword.addItemListener(this);
   

        // Starts disabled and light gray to match the unchecked box.
        tfPasswordText = new javax.swing.JPasswordField();
        GridBagConstraints gbc8 = new java.awt.GridBagConstraints ();
        gbc8.gridx = 0;
        gbc8.weightx = 1.0;
        gbc8.anchor = gbc8.WEST;
        gbc8.fill = gbc8.HORIZONTAL;
        gbc8.insets = new java.awt.Insets(0, 0, 2, 0);
        ((GridBagLayout)panel1.getLayout ()).setConstraints (tfPasswordText, gbc8);
        panel1.add (tfPasswordText);
        tfPasswordText.setEnabled(false);
        tfPasswordText.setBackground(java.awt.Color.lightGray);


        panel3 = new javax.swing.JPanel ();
        panel3.setLayout (null);
        GridBagConstraints gbc7a = new java.awt.GridBagConstraints ();
        gbc7a.gridx = 1;
        gbc7a.gridy = 0;
        gbc7a.weightx = 1.0;
        gbc7a.weighty = 1.0;
        gbc7a.fill = gbc7a.BOTH;
        gbc7a.insets = new java.awt.Insets(0, 5, 0, 5);
        ((GridBagLayout)getLayout ()).setConstraints (panel3, gbc7a);
        // panel3 is not added to the dialog.

        panel2 = new javax.swing.JPanel (); 
        // Two rows, one per button, with 10 pixels between them.
        panel2.setLayout (new java.awt.GridLayout(2,1,0,10));
        GridBagConstraints gbc8a = new java.awt.GridBagConstraints ();
        gbc8a.gridx = 2;
        gbc8a.gridy = 0;
        gbc8a.weighty = 1.0;
        gbc8a.anchor = gbc8a.NORTHEAST;
        gbc8a.fill = gbc8a.HORIZONTAL;
        // NORTHEAST with a 25-pixel top inset keeps the buttons at the top right of the dialog.
        gbc8a.insets = new java.awt.Insets(25, 0, 0, 10);
        ((GridBagLayout)getLayout ()).setConstraints (panel2, gbc8a);
        add (panel2);

        okButton = new vrts.common.utilities.CommonImageButton ();
        okButton.setText (LocalizedConstants.BT_OK);
        panel2.add (okButton);

        cancelButton = new vrts.common.utilities.CommonImageButton ();
        cancelButton.setText (LocalizedConstants.BT_Cancel);
        panel2.add (cancelButton);

        setTitle (LB_Import_Step_1_Title);

        allStr = LocalizedStrings.LB_All;

        // Routes the window close box to Import1WindowClosing, which cancels like the Cancel
        // button.
        addWindowListener (new SymWindow (this));

        okButton.addActionListener (this);
        cancelButton.addActionListener (this);

        // pack sizes the dialog from its components' preferred sizes after everything is added.
        pack ();
    }


    /**
     * Override setVisible.
     */
    public void setVisible (boolean isVisible) {
        // Each time the dialog is shown this way, the media ID is cleared, the dialog is
        // re-centered on its parent and OK becomes the default button.
        if (isVisible) {
            tfMediaID.setText ("");
            setLocationRelativeTo(getParent());
            setDefaultButton(okButton);
        }
        super.setVisible(isVisible);
    }


    /**
     * Display the dialog and populate the text boxes with what the caller
     * perceives should be the true field values for this dialog.
     */
    public void setVisible (CommandArgumentSupplier supplier) {

        // center the dialog on its owner's frame
        setLocationRelativeTo(getParent());

        // This overload calls super.setVisible directly, so unlike setVisible(true) it fills the
        // media ID from the supplier instead of clearing it; the All label becomes an empty field.
        String tmpStr = supplier.getMediaID ();

        // show supplied (or client) media ID
        if (LB_All.equals (tmpStr)) {
            tmpStr = "";
        }
        tfMediaID.setText (tmpStr);


        // show supplied (or the first) media host
        tmpStr = supplier.getMediaHostname ();
        // With any hosts listed, the All label picks the first entry; any other name is selected
        // by value.
        if (mediaHost.getItemCount () > 0) {
            if (LB_All.equals (tmpStr)) {
                mediaHost.setSelectedIndex (0);
            }
            else {
                mediaHost.setSelectedItem (tmpStr);
            }
        }

        setDefaultButton(okButton);

        // The host box can be changed only when the supplier allows a remote media server.
        mediaHost.setEnabled (supplier.isRemoteMediaServerAllowed ());

        // display the dialog
        super.setVisible (true);
    }


    /**
     * Forwards a window close to the dialog only when the event came from that dialog.
     */
    static class SymWindow
            extends java.awt.event.WindowAdapter {

        private final ImportPhase1Dialog dialog;

        SymWindow (ImportPhase1Dialog dlg) {
            dialog = dlg;
        }

        public void windowClosing (java.awt.event.WindowEvent event) {
            Object object = event.getSource ();

            if (object == dialog) {
                dialog.Import1WindowClosing (event);
            }
        }
    }

    /**
     * Closing the window counts as a cancel, the same as the Cancel button.
     */
    void Import1WindowClosing (java.awt.event.WindowEvent event) {
        setVisible (false);
        nStatus = STATUS_CANCEL;
    }


    /**
     * Return the master server name from the dialog.
     * <BR>&nbsp;
     * @return The selected or entered master server name.
     */
    String getMasterServer () {
        // Returns the server given by the supplier, not the text of the disabled master server
        // field.
        return currentServer;
    }

    /**
     * Return the media host name from the dialog.
     * <BR>&nbsp;
     * @return The selected or entered media host name.
     */
    String getMediaHost () {
        // Reads the combo box editor's current item, so text typed into the editable field is
        // returned even if it is not in the list.
        return (String) mediaHost.getEditor().getItem();
    }

    /**
     * Return the media ID from the dialog.
     * <BR>&nbsp;
     * @return The selected or entered media ID.
     */
    String getMediaID () {
        return tfMediaID.getText ();
    }

    /** 
     * @return true for check box selected and false for not selected 
     */ 
    boolean isPasswordSelected() {
	    return cbPassword.isSelected();
    }

    /** 
     * @return password string entered on the pane, or an empty string
     * if the password check box is not selected
     */ 
    String getPassword() {
	    // Stays an empty string when the box is unchecked, whatever the field holds.
	    String password = "";

	    if (isPasswordSelected()) {
	        char[] croz = tfPasswordText.getPassword();
	        // Builds the string from the character array returned by the password field.
	        password = new String (croz);
	    } 
	    return password;
    }

    /**
     * Verify all inputs.
     */
    boolean validateFields ()
    {
            // Checks run in order and stop at the first failure, each showing its own message:
            // media host, then media ID, then password.
            String mediaHost = getMediaHost ();
            String mediaID = getMediaID();
            boolean valid = false;

            // The host must be non-blank, differ from the All label in any letter case and pass
            // validHostname; otherwise valid stays false.
            if (mediaHost != null && mediaHost.trim().length () > 0 && !mediaHost.equalsIgnoreCase (allStr))
                  valid = fieldValidator.validHostname(mediaHost);

            if (!valid)
            {
                 errHandler.showMessage(LB_Valid_Media_host_required,
                                       LB_Images_error_Title);
                 return false;
            }

            // Reset so the media ID check starts from false again.
            valid = false;

            // A blank or whitespace-only ID fails without calling validMediaID.
            if (mediaID != null  &&  mediaID.trim().length() > 0)
              valid = fieldValidator.validMediaID (mediaID);

            if (!valid) {
                errHandler.showMessage(LB_Valid_Media_ID_required,
                                       LB_Images_error_Title);
                return false;
            }

            if (isPasswordSelected()) {
                String password = getPassword();
                // When the box is checked, the password must be 1 to 33 characters; for example,
                // an empty field or 34 characters fails.
                if (null == password || 0 == password.length() || password.length() > 33) {
                    errHandler.showMessage(LocalizedStrings.LB_Valid_Password_required,
                                       LocalizedStrings.LB_Images_error_Title);
                    return false;
                }
            }
        
            return true;
    }



    /**
     *   Path of the nbu/admin/cmd directory on the Master server.
     *
     * @return String
     */
    public String getNBAdmincmdPath ()
    {
        return NB_ADMINCMD_PATH;
    }


    /**
     *   For platforms on which the Master Server is installed.
     *
     * @return String
     */
    public String getFileSeparator ()
    {
       return FILE_SEPARATOR;
    }


    /**
     * Handles user input.
     */
    public void actionPerformed (java.awt.event.ActionEvent ae) {
        // get the source of the event
        Object object = ae.getSource ();

        // Events from any other source are ignored.
        if (object == cancelButton)
        {
            cancelButtonAction (ae);
        }
        else if (object == okButton)
        {
            okButtonAction (ae);
        }
    }


    public void cancelButtonAction (java.awt.event.ActionEvent ae)
    {
        // Hides the dialog and marks cancel, matching the window close path.
        setVisible (false);
        nStatus = STATUS_CANCEL;
    }


    public void okButtonAction (java.awt.event.ActionEvent ae)
    {

        // Only a passing check records success and hides the dialog.
        if (validateFields() == true) {
            nStatus = STATUS_SUCCESS;
            setVisible (false);
            return;
        }

        // On failure the dialog stays visible, so the user can correct the fields after the
        // message.
        nStatus = STATUS_ERROR;
    }


   /**
    * Gets any error message that occurred during processing of the dialog.
    */
    public String getError ()
    {
        return sError;
    }


    /**
     * Returns the dialog class's status after user input.
     *
     * @see #STATUS_CANCEL
     * @see #STATUS_ERROR
     * @see #STATUS_SUCCESS
     *
     * @return int
     */
    public int getStatus ()
    {
        return nStatus;
    }


    /**
     * Get the minimum size for this dialog.
     */
    public Dimension getMinimumSize ()
    {
        // Uses the fixed 255 by 170 size, without the insets added in the initial setSize.
        return new Dimension (PREF_WIDTH, pref_height);
    }

    /**
     * Action handler for the Check Box 
     * Based on the if the check box is select or not it enables the Password Field. 
     */ 
    public void itemStateChanged(ItemEvent ae)
    {
        // Enables the password field only while the box is checked, with a white background when
        // enabled and light gray when disabled.
        boolean state =  cbPassword.isSelected();
        tfPasswordText.setEnabled(state); 
        if (state) { 
            tfPasswordText.setBackground(java.awt.Color.white); 
        } else {
           tfPasswordText.setBackground(java.awt.Color.lightGray); 
        }
    }

}
