package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.icache.BarcodeRuleInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.RobotInventoryAgent;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * This dialog implements the UI for managing the settings and options the Media Manager server
 * process uses when performing robotic inventories.
 */
final class AdvancedRobotInvDialog
    extends CommonBaseDialog
    implements ActionListener,
               LocalizedConstants,
               MediaManagerConstants,
               vrts.nbu.admin.LocalizedConstants {

    /**
     * index values for the JTabbedPane
     */
    private static int TAB_INDEX_GENERAL_OPTIONS  = 0;
    private static int TAB_INDEX_BARCODE_RULES    = 1;
    /**
     * Tabs are added in the order general, barcode rules, media ID generation, mappings, so
     * mappings is index 3. Index 2 has no constant, and the help switch uses literal indices in
     * the same order. Reordering the addTab calls means updating all of these.
     */
    private static int TAB_INDEX_MEDIA_MAPPINGS   = 3;
            
    // the 'Update Options' panel GUI
    private UpdateOptionsPanel  generalOptionsPanel_;

    // the 'Software Barcode Rules' panel GUI
    private BarcodeRulesPanel barcodeRulesPanel_;
    
     // the 'Mappings' Panel GUI.
    private MappingsPanel mediaMappingsPanel_;
    
    // the tabbedpane (container) for the settings panels
    private JTabbedPane tabbedPane_;
     
    private String operation_ = "";

    private BarcodeRuleDialog barcodeDialog_;
    private DeleteRuleDialog deleteRuleDialog_;

    private MediaManagerInfo mediaManager_ = null;
    private ActionListener actionListener_ = null;
    private DeviceMgmtInf deviceMgmtInf_   = null;
    private RobotInfo selectedRobot_       = null;
    
    private ServerPortal serverPortal_   = null;

    
    /**
     * Constructor that specifies the parent dialog and the action listener to receive
     * action events.
     */
    public AdvancedRobotInvDialog(DeviceMgmtInf deviceMgmtInf,
                                  JDialog parent,
                                  ServerPortal serverPortal,
                                  ActionListener listener) {

        super(parent, LocalizedConstants.DG_ADVANCED_ROBOT_INVENTORY, false, listener);
        
        setParentModal(true);
        
        serverPortal_ = serverPortal;
        
        actionListener_ = listener;
        deviceMgmtInf_  = deviceMgmtInf;

        // set the size to be reasonable size for the dialog
        int w = 680;
        int h = 500;
        // The insets are added so the usable content area is 680 by 500 pixels.
        setSize(w + getInsets().left+getInsets().right,
                h + getInsets().top+getInsets().bottom);
      
        JPanel mainPanel = new JPanel(new BorderLayout(0, 8));
        mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));                

        // Running createMainPanel from the constructor builds every panel and dialog before the
        // public methods can use them.
        mainPanel.add(createMainPanel(), BorderLayout.CENTER);
        
        setContentPane(mainPanel);

    }

    /**
     * Creates the main GUI panel that contains the various sub-panels like
     * 'Barcode Rules', 'Media Mappings', and 'Media Settings'.
     */
    private Component createMainPanel() {
        
        barcodeRulesPanel_    = new BarcodeRulesPanel();
        generalOptionsPanel_  = new UpdateOptionsPanel(this, serverPortal_);
        mediaMappingsPanel_   = new MappingsPanel(this, serverPortal_);
        mediaIdGenerationPanel_ = new MediaIdGenerationPanel();
        barcodeDialog_        = new BarcodeRuleDialog(this, serverPortal_, actionListener_);
        mediaIdGenerationDialog_ = new MediaIdGenerationDialog(this, actionListener_);
     
        tabbedPane_ = new JTabbedPane();
        tabbedPane_.addTab(LocalizedConstants.DG_MEDIA_SETTINGS, generalOptionsPanel_);
        tabbedPane_.addTab(LocalizedConstants.DG_BARCODE_RULES, barcodeRulesPanel_);
        tabbedPane_.addTab(LocalizedConstants.DG_MEDIA_ID_GENERATION, mediaIdGenerationPanel_);
        tabbedPane_.addTab(LocalizedConstants.DG_MEDIA_TYPE_MAPPINGS, mediaMappingsPanel_);
        tabbedPane_.setSelectedIndex(0);

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        tabbedPane_.setBorder(new EmptyBorder(0, 0, 8, 0));
        mainPanel.add(tabbedPane_, BorderLayout.CENTER); 
        
        Component[] comps = {okButton_, helpButton_};
        mainPanel.add(BaseDialog.createButtonPanel(comps), 
                                                    BorderLayout.SOUTH);
        
        // the mappings tab is disabled until a robot is chosen.
        tabbedPane_.setEnabledAt(TAB_INDEX_MEDIA_MAPPINGS, false);

        // connect the the 'New Rule', 'Change Rule', and 'Remove Rule' GUI buttons on
        // the barcode rules panel
        barcodeRulesPanel_.addButton.addActionListener(this);
        barcodeRulesPanel_.changeButton.addActionListener(this);
        barcodeRulesPanel_.deleteButton.addActionListener(this);
        // and the same buttons on the media ID generation panel
        mediaIdGenerationPanel_.addButton_.addActionListener(this);
        mediaIdGenerationPanel_.changeButton_.addActionListener(this);
        mediaIdGenerationPanel_.deleteButton_.addActionListener(this);
        
        return mainPanel;
    }
    
    /**
     * Implementation for interface ActionListener
     */
    public void actionPerformed(ActionEvent e) {
        // Every source registered with this listener must be a CommonImageButton. Any other source
        // fails the cast.
        String cmd = ((CommonImageButton)e.getSource())
                                    .getActionCommand();
        if (cmd.equals("help")) {
            helpButton_clicked();
        } else if (cmd.equals("new-barcode-rule")) {
            newRuleButton_clicked();
        } else if (cmd.equals("change-barcode-rule")) {
            changeRuleButton_clicked();
        } else if (cmd.equals("delete-barcode-rule")) {
            deleteRuleButton_clicked();
        } else if (cmd.equals("new-generation-rule")) {
            newMediaGenButton_clicked();
        } else if (cmd.equals("change-gen-rule")) {
            changeMediaGenButton_clicked();
        } else if (cmd.equals("delete-gen-rule")) {
            // This does the same thing as "delete-barcode-rule". deleteRuleButton_clicked chooses
            // the rule kind from the selected tab.
            deleteRuleButton_clicked();
        } else {
            // should never get here
            debugPrint("actionPerformed(): ERROR - Command `" + cmd + "' not handled.");
        }
    }

    /**
     * Set up and initialize the dialog for the selected robot.
     */
    public void initialize(MediaManagerInfo mediaManager, RobotInfo robot) {
        
        selectedRobot_ = robot;

        // Mappings are set up before switching to the general tab. That step may disable the
        // mappings tab, and it moves the selection off that tab if needed.
        initializeMediaMappings(mediaManager, robot);

        tabbedPane_.setSelectedIndex(TAB_INDEX_GENERAL_OPTIONS);
    }

    /**
     * Set up and initialize the dialog. A null media manager releases the
     * references held by the panels.
     */ 
    public void initialize(MediaManagerInfo mediaManager, HostInfo[] masterServers, BarcodeRuleInfo[] barcodeRules, String [][] mediaIdRules, RobotInventoryAgent agent) {
        mediaManager_ = mediaManager;

        // A null media manager releases only the barcode and general options panels, then returns
        // before any other panel is touched.
        if (mediaManager_ == null) {
            debugPrint("initialize(): " +
                       "Releasing memory references...");

            barcodeRulesPanel_.initialize(null, null);
            generalOptionsPanel_.initialize(null, null, null);
            return;
        }

        mediaMappingsPanel_.initialize(mediaManager_.getHostname());
        // When the media manager is non-null, agent must also be non-null. The media ID panel is
        // keyed by the agent's login server name, not the media manager's host name.
        mediaIdGenerationPanel_.initialize(agent.getLoginServerName(), mediaIdRules);
        barcodeRulesPanel_.initialize(mediaManager.getHostname(), barcodeRules);
        generalOptionsPanel_.initialize(mediaManager_, null, agent);
        
    }

    /**
     * Reset the panels.
     */
    protected void resetPanels() {
        generalOptionsPanel_.resetPanel();
    }

    /**
     * Get the media type mappings for this robot. 
     */
    public String getMediaTypeMappings() {

        // default unless we change it below
        String mappings  = "";

        String type = selectedRobot_.getRobotTypeIdentifier();

        // These five types must match the ones in initializeMediaMappings that enable the mappings
        // tab. Every other type yields an empty string. selectedRobot_ must have been set through
        // initialize(mediaManager, robot), or this throws.
        if (type.equals("acs") ||
            type.equals("tlm") ||
            type.equals("lmf") ||
            type.equals("rsm") ||
            type.equals("tlh")) {
            mappings = mediaMappingsPanel_.getMappingOptions();
        }

        return mappings;
    }

    /**
     * Get the update options specified by the user, i.e. assign media type option.
     */
    public UpdateOptions getUpdateOptions() {
        return generalOptionsPanel_.getUpdateOptions();
    }

    /**
     * Help.
     */
    protected void helpButton_clicked() {

        String helpTopic = null;

        String helpModule = null;

        switch (tabbedPane_.getSelectedIndex()) {
            case 0:  // Update Options
                debugPrint("helpButton_clicked():  Show update options help");
                helpTopic = "MMUpdateOptionsHelp";
                break;
            case 1: // Barcode rules
                debugPrint("helpButton_clicked():  Show barcode rule help");
                helpTopic = "MMBarCodeRuleHelp";
                break;
            case 2: // Media ID Rules
                debugPrint("helpButton_clicked():  Show mappings help");
                helpTopic = "MMMediaIDTabHelp";
                break;
            case 3: // Mappings
                debugPrint("helpButton_clicked():  Show mappings help");
                helpTopic = "MMMappingsHelp";
                break;
            default:
                debugPrint("helpButton_clicked():  Show DEFAULT help");
                helpTopic = "MMInventoryHelp";
        }                

        helpModule = "MM";
        Util.showHelpTopic(helpModule, helpTopic, Util.getWindow(this));
    }

    /**
     * Helper method to load and display the appropriate mappings panel layout 
     * based on the robot type.
     */
    private void initializeMediaMappings(MediaManagerInfo mediaManager, RobotInfo robot) {
        
        debugPrint("robotSelectionChanged():  New robot is: " + robot);
        
        setWaitCursor(true);

        boolean robotSelected = (robot==null?false:true);

        // With a null robot, the mappings tab keeps whatever enabled state it had. Only the
        // general options panel is re-initialized.
        if (robotSelected) {
            String type = robot.getRobotTypeIdentifier();
            mediaMappingsPanel_.setRobotType(type.toUpperCase());
            // Each supported robot type selects its own mappings view, numbered 1 to 5. The tab is
            // enabled only for these types.
            if (type.equals("acs")) {
                tabbedPane_.setEnabledAt(TAB_INDEX_MEDIA_MAPPINGS, true);
                mediaMappingsPanel_.showView(1);
            } else if (type.equals("tlh")) {
                tabbedPane_.setEnabledAt(TAB_INDEX_MEDIA_MAPPINGS, true);
                mediaMappingsPanel_.showView(2);
            } else if (type.equals("tlm")) {
                tabbedPane_.setEnabledAt(TAB_INDEX_MEDIA_MAPPINGS, true);
                mediaMappingsPanel_.showView(3);
            } else if (type.equals("lmf")) {
                tabbedPane_.setEnabledAt(TAB_INDEX_MEDIA_MAPPINGS, true);
                mediaMappingsPanel_.showView(4);
            } else if (type.equals("rsm")) {
                tabbedPane_.setEnabledAt(TAB_INDEX_MEDIA_MAPPINGS, true);
                mediaMappingsPanel_.showView(5);
            } else {
                // A disabled tab is moved off if it is selected, so the user is never left on an
                // unusable mappings page.
                tabbedPane_.setEnabledAt(TAB_INDEX_MEDIA_MAPPINGS, false);
                if (tabbedPane_.getSelectedIndex() == 
                                                TAB_INDEX_MEDIA_MAPPINGS) {
                    tabbedPane_.setSelectedIndex(TAB_INDEX_GENERAL_OPTIONS);
                }
            }
        }

        // initialize the associated panels...
        generalOptionsPanel_.initialize(mediaManager, robot);        
        
        setWaitCursor(false);
    }

    /**
     * Launch the barcode rule dialog to create a new rule.
     */
    public void newRuleButton_clicked() {

        // Returning while the dialog is open keeps its current input from being overwritten by
        // initialize.
        if (barcodeDialog_.isShowing()) return;
        
        // The operation is recorded before the dialog opens, so the listener can call getOperation
        // to tell a new rule from a changed one.
        operation_ = "new-barcode-rule";
        
        debugPrint("newRuleButton_clicked():  " +
            "Showing 'New Barcode Rule' dialog...");

        barcodeDialog_.initialize(mediaManager_);

        barcodeDialog_.setVisible(true);
    }

     /**
     * Launch the media ID generation dialog to create a new rule.
     */
    public void newMediaGenButton_clicked() {

        if (mediaIdGenerationDialog_.isShowing()) return;
        
        operation_ = "new-generation-rule";
        
        debugPrint("newGenerationButton_clicked():  " +
            "Showing 'New Media ID Generation' dialog...");

        mediaIdGenerationDialog_.initialize(mediaManager_);

        mediaIdGenerationDialog_.setVisible(true);
    }

    /**
     * Launch the media ID generation dialog to change the selected rule.
     */
    public void changeMediaGenButton_clicked() {

        if (mediaIdGenerationDialog_.isShowing()) return;
        
        // The operation is set before the selection check, so it stays "change-gen-rule" even when
        // nothing is selected and no dialog opens.
        operation_ = "change-gen-rule";
        
        debugPrint("changeGenerationButton_clicked():  " +
            "Showing 'Change Media ID Generation' dialog...");

        String[][] mediaGenValues = mediaIdGenerationPanel_.getSelectedRows();
        if (mediaGenValues.length < 1) {
            debugPrint("changeGenerationButton_clicked():  " +
                "No row was selected for the change...");
            return;
        }

        // Only the first selected row is edited, and its first three columns are passed to the
        // dialog.
        mediaIdGenerationDialog_.initialize(mediaManager_, mediaGenValues[0][0], mediaGenValues[0][1], mediaGenValues[0][2]);

        mediaIdGenerationDialog_.setVisible(true);
    }

    /**
     * Gets the robot number for the user selected rule
     */
    public int getRobotNumberSpinner() {
        // These getters read the values currently held by the generation dialog. The listener
        // calls them after the user confirms.
        return mediaIdGenerationDialog_.getRobotNumberSpinner();
    }

    /**
     * Gets the barcode length for the user selected rule
     */
    public int getBarcodeLength() {
        return mediaIdGenerationDialog_.getBarcodeLength();
    }

    /**
     * Gets the media ID generation rule
     */ 
    public String getMediaIdGenRule() {
        return mediaIdGenerationDialog_.getMediaIdGenRule();
    }

    /**
     * Launch the barcode rule dialog to change a rule.
     */
    public void changeRuleButton_clicked() {
        
        if (barcodeDialog_.isShowing()) return;
        
        operation_ = "change-barcode-rule";
        
        debugPrint("changeRuleButton_clicked(): " +
            "Showing 'Change Barcode Rule' dialog...");

        BarcodeRuleInfo barcodeRule = 
                        barcodeRulesPanel_.getSelectedBarcodeRule();

        barcodeDialog_.initialize(mediaManager_, barcodeRule);

        barcodeDialog_.setVisible(true);
    }

    /**
     * Get the current operation on a rule.
     */
    public String getOperation() {
        return operation_;
    }

    /**
     * Launch the rule delete dialog to confirm the barcode or media ID
     * generation rules to delete.
     */
    public void deleteRuleButton_clicked() {

        BarcodeRuleInfo[] barcodeRules;
        String[] ruleNames;
        
        // Both delete commands arrive here, so the selected tab, not the command, decides which
        // rules are deleted. Any tab other than barcode rules is treated as the media ID
        // generation tab.
        if (tabbedPane_.getSelectedIndex() == TAB_INDEX_BARCODE_RULES) {
            operation_ = "delete-barcode-rule";
        
            barcodeRules = barcodeRulesPanel_.getSelectedBarcodeRules();
            if (barcodeRules == null) {
                debugPrint("deleteRuleButton_clicked(): " +
                     "ERROR - Remove button clicked but no rules selected");
                return;
            }
            // Create an array of string tags that we can display as the
            // items to be deleted.
            ruleNames = new String[barcodeRules.length];
            for (int i=0; i < barcodeRules.length; i++) {
                ruleNames[i] = barcodeRules[i].getTag();
            }
        } else {
            operation_ = "delete-gen-rule";
            String[][] mediaIdGenRules = mediaIdGenerationPanel_.getSelectedRows();
            // Create an array of string tags that we can display as the
            // items to be deleted.
            ruleNames = new String[mediaIdGenRules.length];
            for (int i=0; i < mediaIdGenRules.length; i++) {
                // The label shows the first two columns of each row. For example, row {"3", "8",
                // ...} becomes the robot-number label, " 3, ", then the barcode-length label and "
                // 8".
                ruleNames[i] = vrts.nbu.admin.LocalizedConstants.CH_Robot_number + " " + mediaIdGenRules[i][0] + 
                ", " + LocalizedConstants.CH_Barcode_length +
                " " + mediaIdGenRules[i][1];
            }
        }

        // The confirmation dialog is created on the first delete and reused afterwards. This is
        // why hideDeleteDialog must tolerate null.
        if (deleteRuleDialog_ == null) {
            deleteRuleDialog_ = new DeleteRuleDialog(this, actionListener_);
        }

        deleteRuleDialog_.initialize(ruleNames);

        // The title uses the same tab test as above, so it always matches the rule kind placed in
        // ruleNames.
        if (tabbedPane_.getSelectedIndex() == TAB_INDEX_BARCODE_RULES) {
            deleteRuleDialog_.setTitle(LocalizedConstants.DG_DELETE_BARCODE_RULES);
        } else {
            deleteRuleDialog_.setTitle(LocalizedConstants.DG_DELETE_GENERATION_RULES);
        }

        debugPrint("proceedWithDelete(): " +
            "Showing confirmation dialog to delete " +
            ruleNames.length +
            " rules...");
    
        deleteRuleDialog_.setVisible(true);
    }

    /**
     * Hides the barcode dialog. 
     */
    public void hideBarcodeDialog() {
        barcodeDialog_.setVisible(false);
    }

     /**
     * Hides the delete dialog, if it was created. 
     */
    public void hideDeleteDialog() {
        if (deleteRuleDialog_ != null) { 
            deleteRuleDialog_.setVisible(false);
        }
    }

    /**
     * Hides the media ID generation dialog. 
     */
    public void hideMediaIdGenerationDialog() {
        mediaIdGenerationDialog_.setVisible(false);
    }

    /**
     * Get the new or modified barcode rule.
     */
    public BarcodeRuleInfo getBarcodeRule() {
        return barcodeDialog_.getBarcodeRule();
    }
    
    /**
     * Get the selected barcode rule(s).
     */
    public BarcodeRuleInfo[] getBarcodeRules() {
        return barcodeRulesPanel_.getSelectedBarcodeRules();
    }

    /**
     * Refresh the barcode rule table model data when the panel is showing.
     */
    protected void refreshBarcodeTableData(BarcodeRuleInfo[] barcodeRules) {
        barcodeRulesPanel_.display(barcodeRules);
    }

    /*
     * Get the selected media ID generation rules.
     */ 
    public String[][] getSelectedMediaIdGenerationRules() {
        return mediaIdGenerationPanel_.getSelectedRows();
    }

    /**
     * Refresh the media generation table model data when the panel is showing.
     */
    protected void refreshMediaIdGenerationData(String[][] mediaIdGenRules) {
        // Only the rows are refilled; the header keeps the login server set by initialize.
        mediaIdGenerationPanel_.display(mediaIdGenRules);
    }

    /**
     * This method is called when the OK button is clicked; it hides the dialog.
     */
    public void okButton_clicked() {
        // Closing only hides the dialog. The panels and child dialogs keep their state for the
        // next time it is shown.
        setVisible(false);
    }

    private MediaIdGenerationPanel mediaIdGenerationPanel_;
    private MediaIdGenerationDialog mediaIdGenerationDialog_;

}
