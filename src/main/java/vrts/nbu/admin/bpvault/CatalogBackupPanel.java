/*
 * Swing panel that edits the catalog backup settings of a vault profile: whether to skip the
 * backup, the media server, the volume pool, the retention in days, whether to use the default
 * catalog paths or an editable list of paths, and an optional policy. The constructor builds the
 * widgets. initialize then fills the combo boxes from the VaultDataManager and restores either the
 * saved ProfileCatalogInfo or defaults. Check box clicks flow through EventHandler into
 * enablePanel, enablePathsPanel and enableMediaServer, which cascade enabled states. The owning
 * dialog calls isInputValid, then getProfileCatalogInfo to pack the widget state into a new
 * ProfileCatalogInfo.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.EditableTable;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineCheckBox;
import vrts.common.utilities.StackLayout;

/**
 * Also listens to the path table's selection, so valueChanged can keep the Delete and Change
 * buttons in step with how many rows are selected.
 */
class CatalogBackupPanel extends JPanel implements LocalizedConstants, VaultConstants, ListSelectionListener {

    
    CommonLabel topLabel_;
    JCheckBox   skipCatalogBackup_; 
    CommonLabel mediaServerLabel_; 
    LightComboBox mediaServer_;
    CommonLabel volumePoolLabel_;
    LightComboBox volumePools_;
    CommonLabel retentionLabel_;
    CommonTextField retention_;
    CommonLabel daysLabel_;
    MultilineCheckBox useNBUDefaults_;
    EditableTable paths_;
    CommonImageButton newButton_;
    CommonImageButton deleteButton_;
    CommonImageButton changeButton_;
    CommonLabel note1Label_;
    CommonLabel note3Label_; 
    CommonLabel note4Label_;
    JCheckBox cbxBackupPolicy;
    LightComboBox lcPolicies;

    EventHandler eventHandler_ = null; 
    VaultBaseMgmt vaultBaseMgmt_ = null; 
    ProfileDialog parentDialog_ = null; 
    ProfileCatalogInfo profileCatalogInfo_ = null;
    /**
     * Cleared by initialize when the data manager returns no volume pools and never set back to
     * true. The owner reads it through isDataValid.
     */
    boolean bDataValid_ = true;
    /**
     * Set by initialize from the data manager. When true, the media server list is not loaded, its
     * controls stay disabled, and isInputValid does not require a media server.
     */
    boolean isBS_		= false;

    /**
     * A single listener is shared by the buttons and check boxes and dispatches on the event
     * source, so any new control registered with it needs its own branch here.
     */
    class EventHandler implements ActionListener {
        public void actionPerformed (ActionEvent e) {
            Object source = e.getSource();

            if (source == newButton_) {
                paths_.startNewEditAtEnd();
            } else if (source == deleteButton_) {
                // Removes all selected rows at once; valueChanged enables this button only while
                // at least one row is selected.
                paths_.removeRows(paths_.getSelectedRows());
            } else if (source == changeButton_) {
                // Only the first selected row is opened for editing; valueChanged disables this
                // button when more than one row is selected.
                int  [] selectedRows = paths_.getSelectedRows();
                if (selectedRows.length > 0) {
                    paths_.startEditing(selectedRows[0]);
                }
            } else if (source == skipCatalogBackup_) {
                // Skipping disables every catalog setting below. Clearing it re-enables them
                // through enablePanel, which still respects the NBU defaults, policy and business
                // server states.
                if (skipCatalogBackup_.isSelected()) {
                    enablePanel(false);
                } else {
                    enablePanel(true);
                }
            } else if (source == cbxBackupPolicy) {
                // The policy combo is usable only while this check box is ticked; getAttributes
                // and isInputValid also ignore the combo when it is not.
                if (cbxBackupPolicy.isSelected())
                    lcPolicies.setEnabled(true);
                else
                    lcPolicies.setEnabled(false);
            } else if (source == useNBUDefaults_) {
                // Using NBU defaults makes the path table irrelevant, so the table, its buttons
                // and the notes are disabled, and getPaths then returns an empty array.
                if (useNBUDefaults_.isSelected())
                    enablePathsPanel(false);
                else
                    enablePathsPanel(true);
            }
        }
    }

    CatalogBackupPanel (ProfileDialog parentDialog,
                        VaultBaseMgmt vaultBaseMgmt, ProfileCatalogInfo catalogInfo) {

        // The handler must exist before addComponents, which registers it on the buttons and check
        // boxes. addComponents must in turn run before initialize, which fills and reads the
        // widgets it creates.
        eventHandler_ = new EventHandler();
        vaultBaseMgmt_ = vaultBaseMgmt; 
        profileCatalogInfo_ = catalogInfo;
        parentDialog_ = parentDialog;

        addComponents();
        initialize();
    }


    void addComponents () {
        //top Message
        topLabel_ = new CommonLabel(LB_CATALOG_MSG);
        ImageIcon infoImage = new ImageIcon(vrts.LocalizedConstants.URL_GF_info);
        topLabel_.setIcon(infoImage);

        //Skip Catalog Backup button
        skipCatalogBackup_ = new JCheckBox(CB_SKIP_CATALOG_BACKUP);
        skipCatalogBackup_.addActionListener(eventHandler_);


        //Attributes Panel

        //Media server
        mediaServerLabel_ = new CommonLabel(LBc_MEDIA_SERVER);
        mediaServer_ = new LightComboBox();
        // Copies the preferred size so that only the width is forced to 200 while the combo keeps
        // its natural height; the volume pool and policy combos follow the same pattern.
        Dimension d = new Dimension(mediaServer_.getPreferredSize());
        d.width = 200;
        mediaServer_.setPreferredSize(d);
        mediaServer_.setUsingSteppedPopup(true);

        //Volume Pool
        volumePoolLabel_ = new CommonLabel(LBc_VOLUME_POOL);
        volumePools_ = new LightComboBox();
        Dimension dim = new Dimension(volumePools_.getPreferredSize());
        dim.width = 200;
        volumePools_.setPreferredSize(dim);
        volumePools_.setUsingSteppedPopup(true);

        //Retention
        retentionLabel_ = new CommonLabel(LBc_RETENTION_PERIOD);
        retention_ = new CommonTextField(9);
        // Restricts typing to digits; isInputValid still parses the text and rejects empty or
        // non-positive values.
        retention_.allowNumericOnly(true);
        retention_.setHorizontalAlignment(JTextField.RIGHT);
	    retention_.setMargin(new Insets(2,3,2,3));
	    Dimension tetentionsize = retention_.getPreferredSize();
	    // Pins the minimum size to the preferred size so the nine-column field does not collapse
	    // when the grid is squeezed.
	    retention_.setMinimumSize(tetentionsize);
        //Days 
        daysLabel_ = new CommonLabel(LB_DAYS);

        //Place retention text field and Days label together
        JPanel retentionPanel = new JPanel(new GridBagLayout());
        Insets insets0  = new Insets(0, 0, 0, 0);
        GUIHelper.addTo(retentionPanel, retention_,0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		                                    insets0, 0, 0);
        // Puts a 5 pixel left gap between the retention field and the Days label; the left inset
        // is reset to zero afterwards, before insets0 is reused.
        insets0.left = 5;                                    
        GUIHelper.addTo(retentionPanel, daysLabel_,1, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
		                                    insets0, 1, 0);
        insets0.left = 0;


        JPanel attributesPanel = new JPanel(new GridBagLayout());
        Border emptyBorder = BorderFactory.createEmptyBorder(0,3,0,0);
        attributesPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                                   createTitledBorder(BorderFactory.createEtchedBorder(), LBc_ATTRIBUTES), emptyBorder));

        //Place the Constraints
        insets0.left = 0;
	    GUIHelper.addTo(attributesPanel, mediaServerLabel_,0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		                                    insets0, 0, 0);    
        GUIHelper.addTo(attributesPanel, mediaServer_,0,1,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
                                                    new Insets(0,0,0,0),0,0);
        Insets insets1 = new Insets(20, 0, 0, 0);
        GUIHelper.addTo(attributesPanel, volumePoolLabel_,0, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		                                    insets1, 0, 0);
        Insets insets2  = new Insets(0, 0, 0, 0);
        GUIHelper.addTo(attributesPanel, volumePools_,0, 3, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		                                    insets2, 0, 0);
        Insets insets3  = new Insets(20, 0, 0, 0);
        GUIHelper.addTo(attributesPanel, retentionLabel_,0, 4, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		                                    insets3, 0, 0);                                        
        
        GUIHelper.addTo(attributesPanel, retentionPanel,0, 5, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		                                    new Insets(0, 0, 0, 0), 1, 1);        

       

        //Files Panel
        //Use NBU defaults checkbox
        useNBUDefaults_ = new MultilineCheckBox(CB_USE_NBU_DEFAULTS);
        useNBUDefaults_.addActionListener(eventHandler_);
        //Table 
        paths_ = new EditableTable(new String[] {ST_CATALOG_FILE_LOCATIONS});
        // Selection changes reach valueChanged on this panel, which enables or disables Delete and
        // Change.
        paths_.addSelectionListener(this);
        paths_.setPreferredSize(new Dimension(350, 150));
        

        //New Button
        newButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_New);
        // None of the table buttons may become the dialog's default button, so pressing Enter does
        // not trigger them.
        newButton_.setDefaultCapable(false);
        newButton_.addActionListener(eventHandler_);
        //Delete Button
        deleteButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Delete);
        deleteButton_.setDefaultCapable(false);
        deleteButton_.addActionListener(eventHandler_);
        //Change Button
        changeButton_ = new CommonImageButton(BTe_ChangeA);
        changeButton_.setDefaultCapable(false);
        changeButton_.addActionListener(eventHandler_);

        //Place buttons into a panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(newButton_);
        buttonPanel.add(Box.createRigidArea(new Dimension(10,0)));
        buttonPanel.add(deleteButton_);
        buttonPanel.add(Box.createRigidArea(new Dimension(10,0)));
        buttonPanel.add(changeButton_);

        //Note labels
        note1Label_ = new CommonLabel(LB_CATALOG_NOTE1);
	    note3Label_ = new CommonLabel(LB_CATALOG_NOTE3);
        note4Label_ = new CommonLabel(LB_CATALOG_NOTE4);

        // Files panel with the table, buttons and notes
        JPanel policyPanel = new JPanel(new GridBagLayout());
        Border emptyBorder2 = BorderFactory.createEmptyBorder(0,3,0,0);
        policyPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                                   createTitledBorder(BorderFactory.createEtchedBorder(), LBc_FILES), emptyBorder2));
        

        //Place the Constraints
        Insets insets5  = new Insets(0, 0, 0, 0);
        GUIHelper.addTo(policyPanel, useNBUDefaults_,0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
		                                    insets5, 1, 1);                                        

        Insets insets6  = new Insets(0, 0, 0, 0);
        GUIHelper.addTo(policyPanel, paths_,0, 1, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
		                                    insets6, 1, 1);

        Insets insets7 = new Insets(10, 0, 0, 0);
        GUIHelper.addTo( policyPanel, buttonPanel, 0, 2, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
                                        insets7, 0, 0);

        Insets insets9 = new Insets(10, 4, 0, 0);
        GUIHelper.addTo( policyPanel, note1Label_, 0, 3, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
                                        insets9, 0, 0);        

        Insets insets8 = new Insets(0, 59, 0, 0);
        GUIHelper.addTo( policyPanel, note3Label_, 0, 4, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
                                        insets8, 0, 0);
                                        
        GUIHelper.addTo( policyPanel, note4Label_, 0, 5, GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,
                                        insets8, 0, .25);

        // The policy check box and combo are grouped in their own panel with a lowered etched
        // border; the check box gates the combo through the event handler.
        cbxBackupPolicy = new JCheckBox(LB_MultiTapePolicy);
        cbxBackupPolicy.addActionListener(eventHandler_);

        lcPolicies = new LightComboBox();
        lcPolicies.setUsingSteppedPopup(true);
        Dimension dim2 = new Dimension(lcPolicies.getPreferredSize());
        dim2.width = 250;
        lcPolicies.setPreferredSize(dim2);
        Insets insets = new Insets(1, 1, 1, 1);
        
        JPanel multiPoolPanel = new JPanel(new BorderLayout(0,1));
        Border emptyBord3 = BorderFactory.createEmptyBorder(1,5,3,1);
        multiPoolPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),emptyBord3));
        
        JPanel checkboxPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        checkboxPanel.add(cbxBackupPolicy);
        JPanel comboBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        comboBoxPanel.add(lcPolicies);
        
        multiPoolPanel.add(checkboxPanel,BorderLayout.NORTH);
        multiPoolPanel.add(comboBoxPanel,BorderLayout.SOUTH);             
        
        
        
        
        // Now create the main Panel and place the subpanels on it.

        JPanel mainPanel = new JPanel(new GridBagLayout());
        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        Insets nullInsets = new Insets(0, 0, 0, 0);        
        GUIHelper.addTo( mainPanel, attributesPanel, 0, 0,1, 1, 0,1,GridBagConstraints.NORTHEAST, 
                                    GridBagConstraints.BOTH, nullInsets, 0, 0); 
        GUIHelper.addTo( mainPanel, policyPanel, 1, 0, 1, 1,1,1,GridBagConstraints.NORTHWEST, 
                                        GridBagConstraints.BOTH, nullInsets, 0, 0);
        GUIHelper.addTo( mainPanel, multiPoolPanel, 0, 1, 2, 1, 1, 1, 
                                    GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,
                                    new Insets(2, 2, 2, 2), 0, 0);

	    // Then set this panel's layout to BorderLayout

        setLayout (new BorderLayout ());
        setBorder (BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // The info message and the skip check box are stacked at the top of the panel, and the
        // main settings panel fills the center.
        JPanel northPanel = new JPanel(new StackLayout(1));
        northPanel.add(topLabel_, "Top Wide");
        northPanel.add(skipCatalogBackup_, "Top Left");
        add(northPanel, BorderLayout.NORTH);  
        
        add(mainPanel, BorderLayout.CENTER); 
    }

    private void initialize() {

        vaultBaseMgmt_.getUIArgumentSupplier();
        // The robot that owns the vault being edited drives both lookups: it is passed whole for
        // the media server list, and its robot number, as a string, is passed for the volume pool
        // list.
        RobotInfo tempinfo = ((VaultProfileMgmt)vaultBaseMgmt_).getVaultInfo().getParent();
	    VaultDataManager dataManager = vaultBaseMgmt_.getVaultDataManager(); 

	    isBS_ = dataManager.isBusinessServer();
	    // On a business server the media servers are never loaded, leaving the combo with only the
	    // blank entry added below.
	    if (!isBS_ ) {
        String[] mediaServer = dataManager.getCatalogMediaServers(false, tempinfo);
            // Each load is followed by an interruption check. On interruption initialize returns
            // at once, so the blank entries, saved values and Change and Delete disabling below
            // are not applied.
            if (dataManager.getLoadInterrupted()) 
            return; 
            if (mediaServer != null) {
    	        for (int i = 0; i < mediaServer.length; i++) {
                    mediaServer_.addItem(mediaServer[i]);
    	        }
            }   
        }

        String[] volPool = dataManager.getVolumePools(false, Integer.toString(tempinfo.getRobotNumber()));
        if (dataManager.getLoadInterrupted()) 
            return; 
        // Without any volume pool no pool can be chosen, so the panel records its data as invalid;
        // null and an empty array are treated alike.
        if (volPool != null && volPool.length != 0) {
	        for (int i = 0; i < volPool.length; i++) {
                volumePools_.addItem(volPool[i]);
	        }
        } else 
	        bDataValid_ = false;

        String[] policies = dataManager.getPolicies(false);
        if (dataManager.getLoadInterrupted()) 
            return; 
        if (policies != null) {
	        for (int i = 0; i < policies.length; i++) {
                lcPolicies.addItem(policies[i]);
	        }
        }

	   
        // Add a blank entry to each combo box and select it, so that no real item is preselected
        mediaServer_.addItem("");
        mediaServer_.setSelectedItem("");
        volumePools_.addItem("");
        volumePools_.setSelectedItem("");
        lcPolicies.addItem("");
        lcPolicies.setSelectedItem("");

        // A saved profile restores its values; otherwise the else branch applies defaults and
        // takes the skip state from the parent dialog.
        if (profileCatalogInfo_ != null) {
            // Saved flags are the strings YES and NO, as written by getAttributes; any other skip
            // value leaves the panel enabled.
            if ("YES".equals(profileCatalogInfo_.getSkip())) {
                enablePanel(false);
                skipCatalogBackup_.setSelected(true);
            }
            retention_.setText(profileCatalogInfo_.getRetention());

            //use NBU defaults
            if ("YES".equals(profileCatalogInfo_.UseNBUDefaults())) {
                useNBUDefaults_.setSelected(true);
                enablePathsPanel(false);
            } else if ("".equals(profileCatalogInfo_.UseNBUDefaults())) {
                useNBUDefaults_.setEnabled(false);
            }

            String[] files = profileCatalogInfo_.getPaths(); 
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // Saved paths fill the table in order. If none are saved, the table stays
                    // empty and the default catalog paths are loaded further down.
                    paths_.insertRow(i, files[i]);
                }
            }
        if (!isBS_) {
            String msSaved = profileCatalogInfo_.getMediaServer();
            // Scans every item and selects the one equal to the saved server. Because the blank
            // entry is in the list, a saved empty value selects the blank, and an unknown value
            // keeps the blank selected.
            for (int i = 0; i < mediaServer_.getItemCount(); i++) {
                if (msSaved.equals((String)mediaServer_.getItemAt(i))) {
                    mediaServer_.setSelectedIndex(i);
                }
            }
			    
         } else {
            // On a business server the media server controls stay disabled regardless of the skip
            // state.
            enableMediaServer(false);
	    }
            String volPoolSaved =  profileCatalogInfo_.getCatalogVolPool();
            for (int i = 0; i < volumePools_.getItemCount(); i++) {
                if (volPoolSaved.equals((String)volumePools_.getItemAt(i))) {
                    volumePools_.setSelectedIndex(i);
                }
            }

            String policySaved = profileCatalogInfo_.getCatalogPolicy();
            // A non-blank saved policy ticks the check box and selects that policy, while a null
            // or whitespace-only one leaves the combo disabled; for example, a saved value of
            // three spaces counts as no policy.
            if (!(policySaved == null || (policySaved.trim().length() == 0))) {
                cbxBackupPolicy.setSelected(true);
                lcPolicies.setSelectedItem(policySaved);
                lcPolicies.setEnabled(true);
            } else {
                cbxBackupPolicy.setSelected(false);
                lcPolicies.setEnabled(false);
            }
        } else {
            retention_.setText(ST_RETENTION_DEFAULT);
	    
	        // For a new profile, NBU defaults are preselected when management enables them;
	        // otherwise the check box is disabled and the path table stays in use.
	        if (vaultBaseMgmt_.isUseNBUDEfaultsEnabled()) {
	          useNBUDefaults_.setSelected(true);
	          enablePathsPanel(false);
	        } else { 
	          useNBUDefaults_.setEnabled(false);
        }

            // A new profile inherits the skip choice from the parent dialog, applied through
            // enablePanel so that every dependent control follows.
            if (parentDialog_.getSkipCatalog()) {
                enablePanel(false);
                skipCatalogBackup_.setSelected(true);
            } else {
                enablePanel(true);
                skipCatalogBackup_.setSelected(false);
            }
            cbxBackupPolicy.setSelected(false);
            lcPolicies.setEnabled(false);
        }

	   
        // The table is empty when the profile had no saved paths or when there is no profile; in
        // both cases the data manager's catalog paths become the starting list.
        if (paths_.getRowCount() <= 0) {

            String[] catalogPaths = dataManager.getCatalogPaths(false);
            if (dataManager.getLoadInterrupted()) 
                return; 
            if (catalogPaths != null) {
                for (int i = 0; i < catalogPaths.length; i++) {
                    paths_.insertRow(i, catalogPaths[i]);
                }
            }   
	   }
        // No row is selected right after loading, so Change and Delete start disabled until
        // valueChanged sees a selection.
        changeButton_.setEnabled(false);
        deleteButton_.setEnabled(false);
    }

    /**
     * Adds a blank entry to each combo and selects it, the same steps initialize performs; each
     * call appends another blank item.
     */
    private void setBlank() {
        mediaServer_.addItem("");
        mediaServer_.setSelectedItem("");
        volumePools_.addItem("");
        volumePools_.setSelectedItem("");
        lcPolicies.addItem("");
        lcPolicies.setSelectedItem("");
    }

     /**
      * Turns the whole catalog section on or off while keeping dependent controls consistent: the
      * NBU defaults check box is enabled only if management allows it, the path table only if NBU
      * defaults is not ticked, and the policy combo only if its check box is ticked. For example,
      * enable true with NBU defaults ticked leaves the paths disabled but the pool, the retention
      * and the policy check box enabled.
      */
     private void enablePanel (boolean enable) {
         volumePools_.setEnabled(enable);
         retention_.setEnabled(enable);
         enableMediaServer(enable);

         if (enable && vaultBaseMgmt_.isUseNBUDEfaultsEnabled()) {
             useNBUDefaults_.setEnabled(enable);
         } else { 
             useNBUDefaults_.setEnabled(false);
         }

         if (enable && useNBUDefaults_.isSelected()) {
             enablePathsPanel(false);
         } else {
             enablePathsPanel(enable);
         }
         volumePoolLabel_.setEnabled(enable);
         retentionLabel_.setEnabled(enable);
         daysLabel_.setEnabled(enable);

         cbxBackupPolicy.setEnabled(enable);
         if (enable && cbxBackupPolicy.isSelected()) 
            lcPolicies.setEnabled(enable);
         else 
        	{
    	   	  lcPolicies.setEnabled(false);
     	 }
	 }

    /**
     * Disabling also turns off Delete and Change. Enabling leaves them alone, because their state
     * depends on the table selection handled by valueChanged.
     */
    private void enablePathsPanel (boolean enable) {
        paths_.setEnabled(enable);
        newButton_.setEnabled(enable);
        if (!enable) {
            deleteButton_.setEnabled(enable);
            changeButton_.setEnabled(enable);
        }
        note1Label_.setEnabled(enable);
        note3Label_.setEnabled(enable);
        note4Label_.setEnabled(enable);
    }

    private void enableMediaServer(boolean enable)
    {
	 // Both the label and the combo stay disabled on a business server even when enable is true.
	 if (enable && !isBS_ ) {
             mediaServerLabel_.setEnabled(enable);
             mediaServer_.setEnabled(enable);
	 } else {
        	 mediaServerLabel_.setEnabled(false);
	         mediaServer_.setEnabled(false);
	 }
    }
	
    /**
     * Builds a fresh ProfileCatalogInfo from the current widgets and keeps it as
     * profileCatalogInfo_, replacing the one passed to the constructor.
     */
    ProfileCatalogInfo getProfileCatalogInfo() {
        String[] attrs = getAttributes(); 
        String[] files = getPaths();
        profileCatalogInfo_ = new ProfileCatalogInfo(attrs, files, vaultBaseMgmt_.getVaultInfoAgent());

        return profileCatalogInfo_; 
    }

    private String[] getAttributes() {
        // Fixed layout of the six attributes: 0 skip flag, 1 media server, 2 volume pool, 3
        // retention text, 4 NBU defaults flag, 5 policy name.
        String[] attrs = new String[6];

        // When skipping, only the YES flag carries meaning, and every other slot is an empty
        // string whatever the widgets show.
        if (skipCatalogBackup_.isSelected()) {
            attrs[0] = "YES"; 
            attrs[1] = "";
            attrs[2] = "";
            attrs[3] = "";
            attrs[4] = "";  
		attrs[5] = "";         
        } else {
            attrs[0] = "NO"; 
            attrs[1] = (String)mediaServer_.getSelectedItem();
            attrs[2] = (String)volumePools_.getSelectedItem();
            attrs[3] = retention_.getText();
            attrs[4] = getUseNBUDefaults();
	    if (cbxBackupPolicy.isSelected()) {
		String strPolicy = (String)lcPolicies.getSelectedItem();
		// A ticked check box with no selected policy yields an empty string rather than null.
		attrs[5] = strPolicy == null ? "": strPolicy;
	    } else {
	        attrs[5] = "";
	  }
        }
	 
	 return attrs;
    }

    private String getUseNBUDefaults()
    {
	// Encodes the check box as YES or NO, the same strings initialize compares the saved flag
	// against.
	String strResult="NO";
	if (useNBUDefaults_.isSelected())
		strResult="YES";
	return strResult;
    }

    private String[] getPaths() {
        // No paths are stored when the backup is skipped or NBU defaults are used, so the table's
        // contents are ignored in those cases.
        if (skipCatalogBackup_.isSelected() == true || useNBUDefaults_.isSelected() == true) {
            return  new String[]{};
        }

        ArrayList list = new ArrayList(paths_.getRowCount());

        // Keeps each non-null row, trimmed, and drops blank ones while preserving table order;
        // rows "  /a ", "" and null yield just "/a".
        for (int i = 0; i < paths_.getRowCount(); i++) {
            Object obj = paths_.getRowDataValue(i);  
                if (obj != null) {           
                    String s = ((String)obj).trim();
                    if (s.length() > 0) {
                        list.add(s);            
                }
                   
            }
        }

        //Size zero array is handled fine by the java run time
        String[] arrRet = new String[list.size()];
        list.toArray(arrRet);       
        return arrRet;     
    }

    private void showerrormessage(String msg)
    {
        parentDialog_.displayErrorMessage(msg);
    }
	

    /**
     * Shows an error for the first failed check only and returns
     * false. When skipping, nothing is checked.
     */
    public boolean isInputValid() {
	 
        // Checks run in this order: the file paths unless NBU defaults are used, the media server
        // unless on a business server, the volume pool, the retention, then the policy if its
        // check box is ticked.
        if (!skipCatalogBackup_.isSelected()) { 
            if (useNBUDefaults_.isSelected() == false) {
                // getPaths drops blank rows, so a table holding only whitespace entries also fails
                // here.
                if ((getPaths().length == 0)) {                                   
                    String msg = ST_SPECIFY_FILE_PATHS;
                    showerrormessage(msg);
                    return false;                
                }              
            }
		    String strMedienServer = (String)mediaServer_.getSelectedItem();
		    // The blank entry added during initialize counts as no selection.
		    if ((!(isBS_)) &&((strMedienServer == null) || ("".equals(strMedienServer)))) {
                    String msg = ST_SELECT_MEDIA_SERVER_CATALOG;
                    showerrormessage(msg);
                    return false;
            }
            String strVolPool = (String)volumePools_.getSelectedItem();
            if ((strVolPool == null) || ("".equals(strVolPool))) {
                String msg = ST_SELECT_VOLUME_POOL_CATALOG;
                showerrormessage(msg);
                return false;
            } 
            int retention = 0;  
            String strRetention = retention_.getText();

            // Retention must parse as an int and be at least 1: "30" passes, "0" fails the range
            // test, and text too large for an int fails parsing.
            if("".equals(strRetention)) {
                String msg = ST_SPECIFY_RETENTION_PERIOD;
                showerrormessage(msg);
                return false;
            } else {
                try {
                    retention = Integer.parseInt(strRetention);
                } catch (NumberFormatException ne) {
                    String msg = ST_ERROR_INVALID_RETENTION_PERIOD;
                    showerrormessage(msg);
                    return false;
                }
                if (retention <= 0) {
                    String msg = ST_ERROR_INVALID_RETENTION_PERIOD;
                    showerrormessage(msg);
                    return false; 
                }  
            }
	      // The policy is required only when its check box is ticked, and the blank entry again
	      // counts as no choice.
	      if (cbxBackupPolicy.isSelected()) {
		    String strPolicy = (String)lcPolicies.getSelectedItem();
				
		    if ((strPolicy == null) || ("".equals(strPolicy))) {
                        String msg = ST_SELECT_POLICY_CATALOG;
                        showerrormessage(msg);
                        return false;
		    }
		
         	} 
        }
	      // Also reached directly when the backup is skipped, since no field matters then.
	      return true;
        
    }
        
	    
    public void valueChanged(ListSelectionEvent e) {
        // Events fired while a selection is still being adjusted are ignored. Once the selection
        // settles, Delete needs at least one row and Change exactly one, matching how the event
        // handler edits only the first selected row.
        if (e.getValueIsAdjusting()) {
            return;    	
        } else if (paths_.getSelectedRows().length == 0) {
            deleteButton_.setEnabled(false);
            changeButton_.setEnabled(false);
        } else if (paths_.getSelectedRows().length > 1) {
            deleteButton_.setEnabled(true);
            changeButton_.setEnabled(false);
        } else {
            changeButton_.setEnabled(true);
            deleteButton_.setEnabled(true);
        }
    } 
    
    /**
     * Reports the skip check box state directly, independent of validation.
     */
    public boolean isSkiped() {
        return skipCatalogBackup_.isSelected();
    }

    /**
     * False when initialize found no volume pools; later user input does not change it.
     */
    public boolean isDataValid()
    {
    	return bDataValid_;
    }

}
