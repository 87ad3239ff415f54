/*
 * Edits a profile's duplication settings in a Swing panel that has two views stacked in one grid
 * cell. The simple view has single controls for the source, read server, storage unit, volume
 * pool, retention and primary copy. The advanced view has a table of duplication rules. The
 * constructor builds both views, and initialize() fills the combos from the VaultDataManager and
 * loads any saved ProfileDuplicationInfo into them. The inner EventHandler keeps the shared
 * duplicationItems_ vector, the table rows and the enabled state of the controls in step, and it
 * opens a BackupCopyDestinationDialog for new, changed or multi-copy rules.
 * getProfileDuplicationInfo() rebuilds a ProfileDuplicationInfo from the current controls and
 * items, and isInputValid() reports the first invalid entry through the parent dialog.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import vrts.common.swing.JVTable;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineCheckBox;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.BackupCopyDestinationDialog;
import vrts.nbu.admin.RetentionLevelList;
import vrts.nbu.admin.utils.LocalizedStrings;

/**
 * Implements PropertyChangeListener only to hear width changes of the advanced table's columns, so
 * the Source and Destination group labels above the table can be resized to match.
 */
class DuplicationPanel extends JPanel implements LocalizedConstants,  VaultConstants, PropertyChangeListener
{

    //Checkboxes.
    JCheckBox skipDuplication_;
    JCheckBox advancedConfiguration_;
    /**
     * Advanced-view copy of the shared-robots option. The action handler keeps it and
     * robotsSharedSimple_ selected together, and either one sets readServerState_.
     */
    MultilineCheckBox robotsShared_;

    //Table
    JVTable resourcesTable_ = null;
    /**
     * Row i of this model always shows item i of duplicationItems_, so every add, delete or change
     * must touch both the vector and the model at the same index.
     */
    MyTableModel tableModel_ = null;

    //Buttons
    CommonImageButton newButton_;
    CommonImageButton deleteButton_;
    CommonImageButton changeButton_;

    //Components.
    CommonLabel mpxMsg_;
    /**
     * Its value is saved as the multiplex attribute. In the simple view it counts only when the
     * removable media source is chosen.
     */
    JCheckBox mpxDuplication_;
    JCheckBox deleteOriginals_;
    /**
     * Hours before originals are deleted. It is enabled only while deleteOriginals_ is checked,
     * and it is emptied when that box is cleared.
     */
    CommonTextField hours_;
    CommonLabel hoursLabel_;

    //Handlers
    EventHandler eventHandler_  =  null;

    //Local variables.
    VaultBaseMgmt vaultBaseMgmt_ = null;
    ProfileDialog parentDialog_  = null;
    UIArgumentSupplier argumentSupplier_  =  null;
    ProfileDuplicationInfo profileDuplicationInfo_ = null;
    /**
     * Action command that actionPerformed compares against to recognise the confirmation from
     * whichever destination dialog is open.
     */
    String  OK = "OK";

    //For storing Data in Vector
    Vector duplicationItems_ = null;

    //For storing the backup destination dialog
    BackupCopyDestinationDialog destinationDialog_ = null;
    /**
     * True while the shared-robots option is on. It decides whether a read server is copied into
     * built items and whether the destination dialog shows its read server list.
     */
    boolean readServerState_ =  false;
    /**
     * Tells the OK handler which dialog produced the result: "new", "change" or NEW_SIMPLE. It is
     * set just before each dialog is made visible.
     */
    private String  mode_ = null;
    private final String  NEW_SIMPLE = "NEW_SIMPLE";

    //For Simple View Components.
    MultilineCheckBox  robotsSharedSimple_;
    /**
     * Alternate read server for the simple view. It is filled with media servers unless the data
     * manager reports a business server, and it is enabled only while the simple shared-robots box
     * is selected.
     */
    LightComboBox readServer_;

    //Radio buttons for the source backups.
    JRadioButton  diskOnlyRB_;
    JRadioButton  removableMediaRB_;
    /**
     * Groups the two source radio buttons so that choosing one clears the other. Removable media
     * starts selected.
     */
    ButtonGroup  buttonGroup_;

    //Number of Read Drives.
    CommonLabel numReadDrivesLabel_;
    /**
     * Read drive count, used only for a removable-media source. An empty value means a disk-only
     * source wherever items are saved or reloaded.
     */
    CommonTextField numReadDrives_;

    //Checkbox and button for configuring multiple copies
    JCheckBox multipleCopies_;
    /**
     * Opens the multi-copy destination dialog for the simple view. It is enabled only while
     * multiple copies is checked and more than two copies are allowed.
     */
    CommonImageButton configure_;

    //Storage Unit
    CommonLabel storageUnitLabel_;
    /**
     * Lists regular, then disk, then disk-staging storage units. Its action event reloads the
     * volume pools, and in multi-copy mode it holds the ST_MULTIPLE marker at index 0.
     */
    LightComboBox storageUnit_;

    //Writing drives
    CommonLabel writeDrivesLabel_;
    /**
     * In single-copy mode it holds the write drives of the one copy. In multi-copy mode it shows
     * the total across copies (per-copy drives times copy count), while the stored item keeps the
     * per-copy number.
     */
    CommonTextField writeDrives_;

    //Volume Pool
    CommonLabel volumePoolLabel_;
    LightComboBox volumePool_;

    //Retention level
    CommonLabel retentionLevelLabel_;
    /**
     * Entries line up index by index with retentionLevelArray_, which holds the numeric level for
     * each visible entry.
     */
    LightComboBox retentionLevel_;

    //Primary copy
    JCheckBox primaryCopy_;

    /**
     * Copy limit read from the data manager, falling back to 2 when none is returned. Multiple
     * copies are offered only when this is above 2, and counts from the destination dialog are
     * capped at it.
     */
    private long maxNumBackupCopies;

    /**
     * Disk and disk-staging storage unit names. A selected unit found in either list takes no
     * volume pool, so the pool is blanked and greyed for it.
     */
    private String[] diskStorageUnits_;
    private String[] diskStageStorageUnits_;

    /**
     * The two views share cell (0,0) of one grid, so only their visibility decides which one is
     * seen.
     */
    JPanel mainPanelSimple_ = null;
    JPanel mainPanelAdvance_ = null;

    /**
     * Single-copy selections saved by setToMultiple before the combos switch to the ST_MULTIPLE
     * marker. setDestinationDialogSimple seeds the first copy of a fresh configure dialog from
     * them.
     */
    String  bufferStgUnit_ = null;
    String  bufferVolPool_ = null;
    int bufferRetLevel_ = 0;
    /**
     * Cleared when the storage unit list or the media server list comes back null. isDataValid
     * returns it.
     */
    boolean  bDataValid_ = true;
    /**
     * Index 0 holds -1 for the no-change entry, then each listed level follows, and with mappings
     * enabled a final -2 stands for the use-mappings entry. Example: levels 0, 1 and 9 with
     * mappings give {-1, 0, 1, 9, -2}.
     */
    int[] retentionLevelArray_;
    //for multi-stu display
    private JPanel  jpHeaderGroup;
    private JPanel  jpTable;
    private CommonLabel  lbSource;
    private CommonLabel  lbDestination;
	private VaultDataManager vdm;
    /**
     * True when the data manager reports a business server. Shared-robots and read server controls
     * then stay disabled, and no media servers are loaded.
     */
    private boolean  isBS_  = false;

    /**
     * The order of steps matters here. The handler must exist before addComponents wires listeners
     * to it, and the data manager must be fetched before initialize loads the combos.
     */
    DuplicationPanel(ProfileDialog parent, VaultBaseMgmt vaultBaseMgmt, ProfileDuplicationInfo  profileDuplicationInfo)
    {
        //Instantiate handlers
        eventHandler_ = new EventHandler();

        vaultBaseMgmt_ = vaultBaseMgmt;
		vdm = vaultBaseMgmt_.getVaultDataManager();
        profileDuplicationInfo_ = profileDuplicationInfo;

        //Add all the components
        addComponents();
        // Set before initialize, which reads and sets the skip flag on the parent dialog.
        parentDialog_ = parent;

        argumentSupplier_ = vaultBaseMgmt.getUIArgumentSupplier();

        initialize();
    }

    /**
     * Builds the simple view. A Source box holds the disk/removable radio pair and read drives
     * next to the shared-robots box and read server. A Destination box below holds the
     * multiple-copies toggle, storage unit, write drives, volume pool, retention and primary copy.
     * The fields created here are used by initialize and by the handlers, so this must run first.
     */
    private JPanel createSimplePanel()
    {

        robotsSharedSimple_ =  new MultilineCheckBox(CB_ROBOTS_SHARED);
        robotsSharedSimple_.addActionListener(eventHandler_);
        robotsSharedSimple_.setSize(280,1);

        readServer_ = new LightComboBox();
        readServer_.setUsingSteppedPopup(true);

        // Disk-only source. Choosing it clears and disables read drives and lets the user type
        // write drives directly.
        diskOnlyRB_ = new JRadioButton(vrts.nbu.admin.LocalizedConstants.RB_Disk_only);
        diskOnlyRB_.addActionListener(eventHandler_);

        // Removable media starts selected, which ties write drives to read drives through the text
        // listener.
        removableMediaRB_ = new JRadioButton(vrts.nbu.admin.LocalizedConstants.RB_Removable_media,true);
        removableMediaRB_.addActionListener(eventHandler_);

        buttonGroup_ = new ButtonGroup();
        buttonGroup_.add(diskOnlyRB_);
        buttonGroup_.add(removableMediaRB_);

        numReadDrivesLabel_ = new CommonLabel(vrts.nbu.admin.LocalizedConstants.LBc_Read_drives);

        numReadDrives_ = new CommonTextField(6);
        numReadDrives_.allowNumericOnly(true);
        // Starts with the same default as write drives, so the two fields agree before any edit.
        numReadDrives_.setText(ST_NUM_READ_DRIVES_DEFAULT);
        numReadDrives_.setHorizontalAlignment(JTextField.RIGHT);
        numReadDrives_.setMargin(new Insets(2,3,2,3));
        // Each edit of read drives is copied into write drives by textValueChanged, multiplied by
        // the copy count in multi-copy mode.
        numReadDrives_.addTextListener(eventHandler_);

        //Add the components to the panel.
        JPanel p1 = new JPanel(new GridBagLayout());
        p1.setBorder(new TitledBorder(new EtchedBorder(),vrts.nbu.admin.LocalizedConstants.LBc_Source_backups));
        GUIHelper.addTo(p1, diskOnlyRB_, 0, 0, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 5, 2, 0), 0, 0);
        GUIHelper.addTo(p1, removableMediaRB_, 0, 1, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 5, 2, 0), 0, 0);

        JPanel p2 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(p2, numReadDrivesLabel_, 0, 0, GridBagConstraints.WEST, 0, new Insets( 0, 20, 0, 0), 0, 0);
        GUIHelper.addTo(p2, numReadDrives_, 1, 0, GridBagConstraints.WEST, 0, new Insets( 0, 2, 0, 0), 0, 0);

        GUIHelper.addTo(p1, p2, 0, 2, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 5, 5, 0), 0, 0);

        //Sticking the Alternate Read Server and Read Server together
        JPanel p3  =  new JPanel();
        p3.setLayout(new StackLayout(1));
        p3.add(robotsSharedSimple_, "Top Wide");
        p3.add(readServer_, "Top Wide");

        // Zero rows and two columns: the radio box and the read server stack each get half the
        // width, with a 5-pixel gap.
        JPanel  p4 = new JPanel(new GridLayout(0,2, 5,0));
        p4.setBorder(new TitledBorder(new EtchedBorder(),vrts.nbu.admin.LocalizedConstants.LBc_Source));
        p4.add(p1);
        p4.add(p3);

        //Set the items for the Panel - Right hand side.
        multipleCopies_ = new JCheckBox(CB_MULTIPLE_COPIES);
        multipleCopies_.addActionListener(eventHandler_);
        // Disabled in initialize and enabled only when setToMultiple finds more than two copies
        // allowed.
        configure_  = new CommonImageButton(BTe_Configure);
        configure_.setDefaultCapable(false);
        configure_.addActionListener(eventHandler_);
        //Sticking  these two together
        JPanel  p5 = new JPanel();
        p5.setLayout(new StackLayout(0));
        p5.add(multipleCopies_, "Left");
        p5.add(configure_, "Left");

        storageUnitLabel_ = new CommonLabel(LocalizedStrings.LBc_Storage_unit);
        storageUnit_ = new LightComboBox();
        // Selecting a storage unit reloads the volume pool combo for it through getVolumePools.
        storageUnit_.addActionListener(eventHandler_);

        storageUnit_.setUsingSteppedPopup(true);
        writeDrivesLabel_ = new CommonLabel(vrts.nbu.admin.LocalizedConstants.LBc_Write_drives);
        writeDrives_ = new CommonTextField(9);
        writeDrives_.setMargin(new Insets(2, 3, 2, 3));
        writeDrives_.setHorizontalAlignment(JTextField.RIGHT);
        writeDrives_.allowNumericOnly(true);
        // Uses the read-drives default so that a removable-media source starts with matching
        // counts.
        writeDrives_.setText(ST_NUM_READ_DRIVES_DEFAULT);
        writeDrives_.setMinimumSize(writeDrives_.getPreferredSize());
        // Keeps the derived total readable in black while the field is disabled for removable
        // media or multi-copy mode.
        writeDrives_.setDisabledTextColor(Color.BLACK);

        volumePoolLabel_  =  new CommonLabel(vrts.nbu.LocalizedConstants.LBc_Volume_pool);
        volumePool_  =  new LightComboBox();
        volumePool_.setUsingSteppedPopup(true);

        retentionLevelLabel_ = new CommonLabel(LBc_RETENTION_LEVEL);
        retentionLevel_ = new LightComboBox();
        retentionLevel_.setUsingSteppedPopup(true);

        //The upper middle portion of the panel
        JPanel  p7 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(p7, storageUnitLabel_, 0, 0, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 0, 0, 0), 0, 0);
        GUIHelper.addTo(p7, storageUnit_, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 3, 0);

        GUIHelper.addTo(p7, writeDrivesLabel_, 1, 0, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 3, 0, 3), 0, 0);
        GUIHelper.addTo(p7, writeDrives_, 1, 1, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 3, 0, 3), 0, 0);

        GUIHelper.addTo(p7, volumePoolLabel_, 2, 0, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 0, 0, 0), 0, 0);
        GUIHelper.addTo(p7, volumePool_, 2, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 3, 0);

        GUIHelper.addTo(p7, retentionLevelLabel_, 3, 0, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 0, 0, 0), 0, 0);
        GUIHelper.addTo(p7, retentionLevel_, 3, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 3, 0);

        //The lower middle portion of the panel
        primaryCopy_ = new JCheckBox(CB_COPY_PRIMARY);

        //The Destination Panel
        JPanel p8 = new JPanel(new GridBagLayout());
        p8.setBorder(new TitledBorder(new EtchedBorder(),vrts.nbu.admin.LocalizedConstants.LBc_Destination));
        GUIHelper.addTo(p8, p5, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 1, 0);
        GUIHelper.addTo(p8, p7, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 1, 0);
        GUIHelper.addTo(p8, primaryCopy_, 0, 2, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 0, 0, 0), 1, 0);

        //Finally sticking the source and destination panel.
        JPanel p9 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(p9, p4, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 5, 0);
        GUIHelper.addTo(p9, p8, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 5, 0);

        return p9;
    }

    /**
     * Builds the advanced view: the shared-robots box, the rules table under its
     * Source/Destination header labels, and the New, Delete and Change buttons. Table columns
     * follow the order of the row arrays built elsewhere: backup server, read server, read drives,
     * storage unit, write drives, volume pool.
     */
    private JPanel createAdvancedPanel()
    {

        robotsShared_ =  new MultilineCheckBox(CB_ROBOTS_SHARED);
        robotsShared_.addActionListener(eventHandler_);

        //The 3 buttons to the right.
        newButton_  =  new CommonImageButton(vrts.LocalizedConstants.BTe_New);
        newButton_.setDefaultCapable(false);
        newButton_.addActionListener(eventHandler_);

        deleteButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Delete);
        deleteButton_.setDefaultCapable(false);
        deleteButton_.addActionListener(eventHandler_);

        changeButton_ = new CommonImageButton(BTe_ChangeA);
        changeButton_.setDefaultCapable(false);
        changeButton_.addActionListener(eventHandler_);

        //Create the table
        String[] headers = {CH_Backup_Server,CH_Read_Server,CH_Read_Drives,CH_Storage_Unit, CH_Write_Drives,CH_Volume_Pool};

        // The model keeps every cell read-only, so rules change only through the destination
        // dialog.
        tableModel_ = new MyTableModel(this,headers,0);
        resourcesTable_  =  new JVTable(tableModel_);
        // Single selection lets getSelectedRow name exactly one item for Change and Delete.
        resourcesTable_.setMultipleSelectionAllowed(false);
        // Fixed column order keeps the three source columns to the left of the three destination
        // columns, which the two group labels above them assume.
        resourcesTable_.getTableHeader().setReorderingAllowed(false);
        resourcesTable_.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        JPanel  p1 = new JPanel();
        p1.setLayout(new BoxLayout(p1,BoxLayout.X_AXIS));
        p1.add(Box.createHorizontalGlue());
        p1.add(newButton_);
        p1.add(Box.createRigidArea(new Dimension(10, 0)));
        p1.add(deleteButton_);
        p1.add(Box.createRigidArea(new Dimension(10, 0)));
        p1.add(changeButton_);

        //Added to write the Source and Destination headers
        jpHeaderGroup  =  new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        lbSource = new CommonLabel(CH_Source);
        lbSource.setHorizontalAlignment(CommonLabel.CENTER);
        lbSource.setBorder(BorderFactory.createEtchedBorder());
        lbDestination = new CommonLabel(CH_Destination);
        lbDestination.setHorizontalAlignment(CommonLabel.CENTER);
        lbDestination.setBorder(BorderFactory.createEtchedBorder());
        jpHeaderGroup.add(lbSource);
        jpHeaderGroup.add(lbDestination);

        //Put it all in a JPanel.
        JScrollPane tableScrollPane  =  new JScrollPane(resourcesTable_);
        FocusedLineBorder focusedLineBorder = new FocusedLineBorder(getBackground(), resourcesTable_, tableScrollPane);
        CompoundBorder compoundBorder = new CompoundBorder (focusedLineBorder, tableScrollPane.getBorder());
        tableScrollPane.setBorder (compoundBorder);
        
        
        jpTable = new JPanel(new BorderLayout(0,0));
        jpTable.add(jpHeaderGroup,BorderLayout.NORTH);
        jpTable.add(tableScrollPane,BorderLayout.CENTER);

        //Left Portion of the screen.
        JPanel  p3 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(p3, robotsShared_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0), 0, 0);

        // Weights of 1 in both directions let the table take any spare space, while the checkbox
        // and button row keep their preferred heights.
        GUIHelper.addTo(p3, jpTable, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0), 1, 1);

        GUIHelper.addTo(p3, p1, 0, 2, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets( 5, 0, 0, 0), 0, 0);

        //Adding property change listeners
        TableColumnModel tcm  =  resourcesTable_.getColumnModel();
        // Each column reports width changes to propertyChange, which resizes the group labels.
        for(int i =0; i < resourcesTable_.getColumnCount(); i++)
            tcm.getColumn(i).addPropertyChangeListener(this);

        //Enable Delete and Change buttons only when a row is selected in the table
        deleteButton_.setEnabled(false);
        changeButton_.setEnabled(false);
        resourcesTable_.addListSelectionListener(eventHandler_);

        return p3;
    }

    /**
     * Sizes the Source label to the summed widths of the backup server, read server and read
     * drives columns, plus one pixel. The Destination label gets storage unit, write drives and
     * volume pool in the same way. Example: widths of 100, 90 and 60 give a Source label 251
     * pixels wide. getColumn throws IllegalArgumentException for an unknown header, and then both
     * labels fall back to width 0.
     */
    private  void adjustWidths()
    {
        //Source Group:Backup Server,Read Server, Read Drives
        int totSource,totDest;

        try
        {
            totSource = ( resourcesTable_.getColumn(CH_Backup_Server).getWidth() + resourcesTable_.getColumn(CH_Read_Server).getWidth() + resourcesTable_.getColumn(CH_Read_Drives).getWidth() + 1);

            //Destination Group: Storage Unit,Write Drives, Volume Pool
            totDest = (  resourcesTable_.getColumn(CH_Storage_Unit).getWidth() + resourcesTable_.getColumn(CH_Write_Drives).getWidth() + resourcesTable_.getColumn(CH_Volume_Pool).getWidth() + 1);
        }
        catch(IllegalArgumentException  ill)
        {
            totSource = 0;
            totDest = 0;
        }

        //Setting this dimension to the Labels
        Dimension dim  = lbSource.getPreferredSize();
        // Only the width changes; the label keeps its preferred height.
        dim.width = totSource;
        lbSource.setPreferredSize(dim);
        lbSource.setSize(dim);

        dim  = lbDestination.getPreferredSize();
        dim.width = totDest;

        lbDestination.setPreferredSize(dim);
        lbDestination.setSize(dim);

        // Revalidation is needed for the FlowLayout header to pick up the new preferred sizes.
        revalidate();
        repaint();
    }

    /**
     * Lays out the whole panel: the skip and advanced checkboxes on top, then a bordered area with
     * both views in the same cell, the multiplex note and checkbox, and the delete-originals row
     * with its hours field.
     */
    void addComponents()
    {

        //Create checkboxes
        skipDuplication_ = new JCheckBox(CB_SKIP_DUPLICATION);
        skipDuplication_.addActionListener(eventHandler_);

        advancedConfiguration_ = new JCheckBox(CB_ADVANCED_CONFIGURATION);
        advancedConfiguration_.addActionListener(eventHandler_);

        JPanel  p1 = new JPanel(new GridBagLayout());

        // Weights of .5 split the top row evenly between the two checkboxes.
        GUIHelper.addTo(p1, skipDuplication_, 0, 0, GridBagConstraints.WEST, 0, new Insets( 0, 0, 0, 0), .5, 0);
        GUIHelper.addTo(p1, advancedConfiguration_, 1, 0, GridBagConstraints.WEST, 0, new Insets( 0, 0, 0, 0), .5, 0);

        //Create panels for simple and advance
        mainPanelSimple_  =  createSimplePanel();
        mainPanelAdvance_ = createAdvancedPanel();

        //Bottom part of the panel
        ImageIcon icon  =  new ImageIcon(vrts.LocalizedConstants.URL_GF_info);
        // Information icon and note shown beside the multiplex checkbox. Both are disabled
        // together for a disk-only source.
        mpxMsg_ = new CommonLabel(LB_MPX_MSG);
        mpxMsg_.setIcon(icon);
        mpxDuplication_ = new JCheckBox(CB_MPX_DUPLICATION);

        deleteOriginals_ = new JCheckBox(CB_DELETE_ORIGINALS);
        // The action handler uses this to enable the hours field, or to clear and disable it.
        deleteOriginals_.addActionListener(eventHandler_);

        hours_ = new CommonTextField(5);
        hours_.allowNumericOnly(true);
        hours_.setHorizontalAlignment(JTextField.RIGHT);
        hoursLabel_ = new CommonLabel(LB_HOURS);

        //And some panels together
        JPanel  p2 = new JPanel();
        p2.setLayout(new StackLayout(1));

        mpxMsg_.setBorder(BorderFactory.createEmptyBorder(3,3,0,0));
        p2.add(mpxMsg_,"Top Left");

        p2.add(mpxDuplication_, "Top Left");
        p2.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 2, 2, 2),BorderFactory.createEtchedBorder()));

        JPanel  p3 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(p3, deleteOriginals_, 0, 0, GridBagConstraints.NORTHWEST, 0, new Insets( 0, 0, 5, 0), 0, 0);
        GUIHelper.addTo(p3, hours_, 1, 0, GridBagConstraints.WEST, 0, new Insets( 0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(p3, hoursLabel_, 2, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 2, 5, 0), 1, 0);

        //Finally we stick togeether the main and bottom panels
        JPanel p4 = new JPanel(new GridBagLayout());
        // Both views go into cell (0,0) with the same constraints. showSimpleView hides one of
        // them, so they never show together.
        GUIHelper.addTo(p4,mainPanelSimple_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0), 1, 1);
        GUIHelper.addTo(p4,mainPanelAdvance_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0), 1, 1);
        GUIHelper.addTo(p4,p2, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 0, 0);
        GUIHelper.addTo(p4,p3, 0, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 0, 0);
        p4.setBorder(BorderFactory.createEtchedBorder());

        //Now we stick the checkboxes and the radiobuttons to the main panel
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new GridBagLayout()); // Set layout for Dialog
        GUIHelper.addTo(this, p1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 1, 0);
        GUIHelper.addTo(this, p4, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0), 1, 1);
    }

    /**
     * Puts the controls into their loaded state. It returns early, leaving the panel partly
     * filled, when the data manager reports an interrupted load. With no saved info, it shows the
     * simple view and follows the parent's skip flag. Otherwise it copies the saved skip,
     * shared-robots, delete-hours and multiplex attributes into the controls. It then fills either
     * the simple view from the first item or the table from every item.
     */
    private void  initialize()
    {
        //initialize it
        hours_.setText("");
        hours_.setEnabled(false);
        hideColumn(true);
        readServer_.setEnabled(false);
        configure_.setEnabled(false);
        duplicationItems_ = new Vector();

        // Populate the combo boxes for simple view
        initalizeSimple();
		// initalizeSimple may have stopped partway through, so nothing below runs against combos
		// that are half filled.
		if(vdm.getLoadInterrupted())
		{
			return;
		}
        
        //If STU count is <=2 disable the multiple copy button.
        if(maxNumBackupCopies <= 2)
        {
            multipleCopies_.setEnabled(false);
            configure_.setEnabled(false);
        }

        if(profileDuplicationInfo_ ==  null){
            showSimpleView(true);

            // New profiles take the skip state the parent dialog already holds.
            if(parentDialog_.getSkipDuplication())
            {
                skipDuplication_.setSelected(true);
                enablePanel(false);
            }
            else
            {
                skipDuplication_.setSelected(false);
                enablePanel(true);
            }

            //Disable the write drive text box
            writeDrives_.setEnabled(false);

        } //if(profileDuplicationInfo_ == null)
        else
        {
            // Comparing from the literal side means a null attribute counts as not skipped instead
            // of throwing.
            if( "YES".equals(profileDuplicationInfo_.getSkip()))
            {
                showSimpleView(true);
                skipDuplication_.setSelected(true);
                enablePanel(false);
                parentDialog_.setSkipDuplication(true);

            }
            else
            {
                parentDialog_.setSkipDuplication(false);

                // A business server ignores a saved shared-robots flag, keeping the read server
                // off to match enableAltReadServer.
                if(!isBS_ && "YES".equals(profileDuplicationInfo_.getSharedRobots()) )
                {
                    robotsShared_.setSelected(true);
                    robotsSharedSimple_.setSelected(true);
                    hideColumn(false);
                    readServer_.setEnabled(true);
                    readServerState_ =  true;
                }
                else
                {
                    robotsShared_.setSelected(false);
                    robotsSharedSimple_.setSelected(false);
                    hideColumn(true);
                    readServer_.setEnabled(false);
                    readServerState_ =  false;
                }

                // Any non-empty delete-hours value means the delete-originals option was saved as
                // on.
                if(!"".equals(profileDuplicationInfo_.getDeleteHours()))
                {
                    deleteOriginals_.setSelected(true);
                    hours_.setEnabled(true);
                    hours_.setText(profileDuplicationInfo_.getDeleteHours());
                }

                // The checkbox is only set here. Its enabled state comes from the source radio and
                // enablePanel.
                if("YES".equals(profileDuplicationInfo_.getMultiplex()))
                {
                    mpxDuplication_.setSelected(true);
                }

                DuplicationItemInfo[] duplicationItemInfo =  profileDuplicationInfo_.getDuplicationItemInfo();
                // A simple profile uses only its first item, so the array must hold at least one
                // entry.
                if( profileDuplicationInfo_.isSimple() )
                {
                    // Stored so that switching to the advanced view, or opening the configure
                    // dialog, starts from the saved item.
                    duplicationItems_.addElement(duplicationItemInfo[0]);

                    //Set Read Server
                    String readServer = duplicationItemInfo[0].getReadServer();
                    // An empty read server leaves the combo on the blank entry set by
                    // initalizeSimple.
                    if( ! readServer.equals("") )
                    {
                        readServer_.setSelectedItem(readServer);
                    }

                    //Set Read Drives
                    String readDrives = duplicationItemInfo[0].getReadDrives();
                    // An empty read drives value marks a disk-only source, so the read drives and
                    // multiplex controls are disabled.
                    if( readDrives.equals("") )
                    {
                        diskOnlyRB_.setSelected(true);
                        removableMediaRB_.setSelected(false);
                        numReadDrives_.setText("");
                        numReadDrives_.setEnabled(false);
                        mpxMsg_.setEnabled(false);
                        mpxDuplication_.setEnabled(false);

                    }
                    else
                    {
                        diskOnlyRB_.setSelected(false);
                        removableMediaRB_.setSelected(true);
                        numReadDrives_.setText(readDrives);
                        writeDrives_.setEnabled(false);
                    }

                    //Set Write Drives
                    String writeDrives = duplicationItemInfo[0].getWriteDrives();
                    writeDrives_.setText(writeDrives);
                    
                    //Set Storage Unit
                    String stgUnit = duplicationItemInfo[0].getStgUnit();

                    // The ST_MULTIPLE storage unit marks a multi-copy item. The combos then show
                    // the marker and the copies live only in the item.
                    if( stgUnit.equals(ST_MULTIPLE) )
                    {
                        setToMultiple();
                        // setToMultiple does not touch the text, so write drives is replaced with
                        // the total: for example, "2" per copy over 3 copies shows "6".
                        writeDrives_.setText(getWriteDrivesToShow(duplicationItemInfo[0]));
                    }
                    else
                    {
                        storageUnit_.setSelectedItem(stgUnit);

                        //Set Volume Pool
                        String volPool = duplicationItemInfo[0].getVolPool();
                        volumePool_.setSelectedItem(volPool);

                        //Set Retention Level
                        setRetentionLevelComboBox(Integer.parseInt(duplicationItemInfo[0].getRetention()));

                        //Set Primary
                        if( duplicationItemInfo[0].getPrimary().equals("1") )
                            primaryCopy_.setSelected(true);
                    }

                    //Set Non Expert
                    showSimpleView(true);
                }
                else //Set Expert
                {
                    //Set the table values
                    String[] row = new String[6];
                    // Adds one row per saved item, keeping vector and table indexes equal. Reusing
                    // the row array works because DefaultTableModel.addRow copies the values into
                    // a new row vector.
                    for(int i=0; i < duplicationItemInfo.length; i++)
                    {
                        duplicationItems_.addElement(duplicationItemInfo[i]);

                        row[0] = duplicationItemInfo[i].getBackupServer();
                        row[1] = duplicationItemInfo[i].getReadServer();
                        row[2] = duplicationItemInfo[i].getReadDrives();
                        row[3] = duplicationItemInfo[i].getStgUnit();
                        row[4] = getWriteDrivesToShow(duplicationItemInfo[i]);
                        row[5] = duplicationItemInfo[i].getVolPool();

                        tableModel_.addRow(row);
                    }

                    //Set Expert
                    advancedConfiguration_.setSelected(true);
                    showSimpleView(false);
                }

            } // "Yes" - else condition
        } // profileDuplicationInfo_ != null - else condition
    }

    /**
     * Switches the simple destination controls to multi-copy display. It saves the current storage
     * unit, volume pool and retention value into the buffer fields, then inserts the ST_MULTIPLE
     * marker at index 0 of each combo, selects it, and disables the combos, write drives and
     * primary copy. Multiple copies stays checked and configurable only when more than two copies
     * are allowed.
     */
    private void setToMultiple()
    {

        //Set the Selected Storage Unit and Retention Level
        bufferStgUnit_ = (String)storageUnit_.getSelectedItem();
        bufferVolPool_  = (String)volumePool_.getSelectedItem();
        int index = retentionLevel_.getSelectedIndex();
        // Turns the visible index into its stored level. For example, index 2 with levels {-1, 0,
        // 1, 9} buffers 1.
        bufferRetLevel_  = retentionLevelArray_[index];

        // If selecting the marker reaches the storage unit action handler, getVolumePools returns
        // at once for the ST_MULTIPLE name, so the pool list is not reloaded.
        storageUnit_.insertItemAt(ST_MULTIPLE,0);
        storageUnit_.setSelectedIndex(0);
        storageUnit_.setEnabled(false);
        writeDrives_.setEnabled(false);
        volumePool_.insertItemAt(ST_MULTIPLE,0);
        volumePool_.setSelectedIndex(0);
        volumePool_.setEnabled(false);
        retentionLevel_.insertItemAt(ST_MULTIPLE,0);
        retentionLevel_.setSelectedIndex(0);
        retentionLevel_.setEnabled(false);
        primaryCopy_.setEnabled(false);
        primaryCopy_.setSelected(false);

        // When the limit is two or less, the checkbox is cleared even though the combos show the
        // marker.
        if(maxNumBackupCopies > 2)
        {
            multipleCopies_.setEnabled(true);
            multipleCopies_.setSelected(true);
            configure_.setEnabled(true);
        }
        else
        {
            multipleCopies_.setEnabled(false);
            multipleCopies_.setSelected(false);
            configure_.setEnabled(false);
        }
    }

    /**
     * Reverses setToMultiple. It removes the marker, re-enables the combos, unchecks multiple
     * copies, then restores values from the first item: its own storage unit, pool and retention
     * for a single copy, or those of its first copy otherwise.
     */
    private void  unSetFromMultiple()
    {
        storageUnit_.removeItem(ST_MULTIPLE);
        storageUnit_.setEnabled(true);
        // Write drives become editable again only for a disk-only source, because removable media
        // keeps them equal to read drives.
        if(diskOnlyRB_.isSelected())
            writeDrives_.setEnabled(true);
        volumePool_.removeItem(ST_MULTIPLE);
        volumePool_.setEnabled(true);
        retentionLevel_.removeItem(ST_MULTIPLE);
        retentionLevel_.setEnabled(true);
        primaryCopy_.setEnabled(true);
        configure_.setEnabled(false);
        multipleCopies_.setSelected(false);

        // With no stored item, the combos keep whatever selection they had under the marker.
        if(duplicationItems_.size() > 0)
        {
            DuplicationItemInfo  dupInfo = (DuplicationItemInfo) duplicationItems_.get(0);

            //Set Write Drives
             String writeDrives = dupInfo.getWriteDrives();
             writeDrives_.setText(writeDrives);

            // A one-copy item exposes its values directly, while a multi-copy item is read through
            // its CopyInfo array.
            if(dupInfo.getNumCopies() == 1)
            {
                //Set Storage Unit
                String stgUnit = dupInfo.getStgUnit();
                storageUnit_.setSelectedItem(stgUnit);

                //Set Volume Pool
                String volPool = dupInfo.getVolPool();
                volumePool_.setSelectedItem(volPool);

                //Set Retention Level
                setRetentionLevelComboBox(Integer.parseInt(dupInfo.getRetention()));
            }
            else
            {
                // Only copy 0 can be shown in the single-copy controls. The other copies stay in
                // the item.
                CopyInfo[] copyInfo = dupInfo.getCopyInfo();

                //Set first valid values for Storage Unit(index 0), Volume Pool and Retention Level.
                String stgUnit = copyInfo[0].getStgUnit();
                storageUnit_.setSelectedItem(stgUnit);

                //Set Volume Pool
                String volPool = copyInfo[0].getVolPool();
                volumePool_.setSelectedItem(volPool);

                //Set Retention Level
                setRetentionLevelComboBox(Integer.parseInt(copyInfo[0].getRetention()));
            }

            //Set Primary
            if( dupInfo.getPrimary().equals("1") )
                primaryCopy_.setSelected(true);
        }
    }

    /**
     * Fills the simple-view combos from the data manager in a fixed order: all storage units, then
     * disk and disk-staging units, then media servers (unless on a business server), then
     * retention levels, then the pools of the first storage unit, then the copy limit. After each
     * fetch it returns if the load was interrupted. In that case the later combos stay empty and
     * maxNumBackupCopies stays 0.
     */
    private void initalizeSimple()
    {
	
		isBS_ = vdm.isBusinessServer();
		String[] allStorageUnits_ = vdm.getStorageUnits(false);
		if(vdm.getLoadInterrupted())
		{
			return;
		}
		
		
        // A null storage unit list marks the loaded data as invalid, but the method goes on to
        // fill the rest.
        if( allStorageUnits_ != null )
        {
            for(int i = 0; i < allStorageUnits_.length; i++)
                storageUnit_.addItem(allStorageUnits_[i]);
        }
        else
            bDataValid_ = false;
		
		// Disk units are appended after the regular ones, and the field copy is kept for
		// isDiskStuSelected.
		diskStorageUnits_ = vdm.getDiskStorageUnits(false);
		if(vdm.getLoadInterrupted())
		{
			return;
		}
		if( diskStorageUnits_ != null )
		{
			for(int i = 0; i < diskStorageUnits_.length; i++)				
				storageUnit_.addItem(diskStorageUnits_[i]);
		}
		
		diskStageStorageUnits_ = vdm.getDiskStageStorageUnits(false);
		if(vdm.getLoadInterrupted())
		{
			return;
		}
		if( diskStageStorageUnits_ != null )
		{
			for(int i = 0; i < diskStageStorageUnits_.length; i++)				
				storageUnit_.addItem(diskStageStorageUnits_[i]);
		}

        //empty space required in case Storage Unit list is empty
        storageUnit_.setEditable(true);
        // While the combo is editable it accepts a value that is not in its list. A blank entry is
        // shown instead of the first storage unit, and the combo is then made read-only again.
        storageUnit_.setSelectedItem("");
        storageUnit_.setEditable(false);

        // Media servers feed only the alternate read server combo, which a business server never
        // uses.
        if(isBS_ == false)
        {
			// On success this keeps a blank selection, as for the storage unit. A null list marks
			// the data invalid.
			String[] mediaServers = vdm.getMediaServers(false);
			if(vdm.getLoadInterrupted())
			{
				return;
			}
			
            if( mediaServers != null )
            {
                for(int i = 0; i < mediaServers.length; i++)
                    readServer_.addItem(mediaServers[i]);

                //empty space required in case List is empty
                readServer_.setEditable(true);
                readServer_.setSelectedItem("");
                readServer_.setEditable(false);
            }
            else
            {
                bDataValid_ = false;
            }
        }
        else  // if(isBS == true)
            enableAltReadServer(false);

        // A null list leaves an empty level array. setRetentionLevelComboBox then matches nothing
        // and the combo keeps no entries.
        RetentionLevelList retentionLevelList = vdm.getRetentionLevelList(false);
		if(vdm.getLoadInterrupted())
		{
			return;
		}
		
        // Stays 0 when the list is missing, so no level entries are added.
        int numberOfRetentionLevels  = 0;
        if( retentionLevelList != null )
        {
            numberOfRetentionLevels = retentionLevelList.getNumberOfRetentionLevels();

            // retentionLevel_ always has default entry
            retentionLevel_.addItem(vrts.nbu.admin.LocalizedConstants.LB_no_change);

            //Array which stores the Retention Level values in the same order as appearing in the retentionLevel_ combobox.
            if(vaultBaseMgmt_.isUseMappingsEnabled())
                retentionLevelArray_ = new int[ numberOfRetentionLevels + 2 ];
            else
                retentionLevelArray_ = new int[ numberOfRetentionLevels + 1 ];

            // Pairs with the no-change entry added just above.
            retentionLevelArray_[0] = -1;

            // Entry i+1 shows the level's name and its number formatted through
            // FMT_RETENTION_LEVEL, and slot i+1 of the array holds that number.
            for(int i = 0 ; i < numberOfRetentionLevels ; i++)
            {
                retentionLevelArray_[i+1] = retentionLevelList.getRetentionLevelFromList(i);
                String tmpStr = Integer.toString(retentionLevelArray_[i+1]);

                retentionLevel_.addItem(retentionLevelList.getRetentionLevelStringFromList(i) + Util.format(FMT_RETENTION_LEVEL, tmpStr) );
            }

            if(vaultBaseMgmt_.isUseMappingsEnabled())
            {
                retentionLevel_.addItem(vrts.nbu.admin.LocalizedConstants.LB_use_mappings);
                // The last slot marks the use-mappings entry. The extra array slot was reserved
                // above only when mappings are enabled.
                retentionLevelArray_[numberOfRetentionLevels+1] = -2;
            }
        }
        else
        {
            // An empty array keeps later lookups from failing on null.
            retentionLevelArray_ = new int[0];
        }

        //Populate Volume Pool Combo Box for the first Storage Unit
		if(vdm.getLoadInterrupted())
		{
			return;
		}
        // The blank selection is not a list item, so item 0 is the first storage unit, or null
        // when none were added.
        String su_0 = (String)storageUnit_.getItemAt(0);
        if(su_0 != null)
            getVolumePools(su_0);

        if(vdm.getLoadInterrupted())
		{
			return;
		}

        //Get the max number of backup copies
        Integer maxCopies = vdm.getMaxCopies(false);

        // Unboxed into the long field; a missing value falls back to 2, which keeps multiple
        // copies disabled.
        if(maxCopies != null)
            maxNumBackupCopies = maxCopies.intValue();
        else
            //default value
            maxNumBackupCopies = 2;
    }

    /**
     * Carries simple-view state into the advanced table. It first stores the simple controls as
     * item 0 unless multi-copy mode already holds that item.
     */
    private void setSimpleToAdvance()
    {
        // In the advanced view, multiplex stays selectable whatever source radio is chosen.
        mpxMsg_.setEnabled(true);
        mpxDuplication_.setEnabled(true);

        //Update the item list
        int size = duplicationItems_.size();
        // advancedConfiguration_ is already selected when this runs, so the built item looks up
        // its backup server from the storage unit.
        if(!multipleCopies_.isSelected())
        {
            DuplicationItemInfo dupItemInfo = getDupItemInfoForSimpleNSingle();
            if(size == 0)
                duplicationItems_.addElement(dupItemInfo);
            else
                duplicationItems_.setElementAt(dupItemInfo,0);
        }

        //Each time we go into advanced from simple, we must clear the table and reset all the items in the mode
        String[] row = new String[6];
        // The table is rebuilt from scratch, and the ST_MULTIPLE marker is dropped from all three
        // combos, so coming back to the simple view starts from the item values.
        tableModel_.removeAllRows();

        //Removing item Multiple from storage , volume and ret level combos
        storageUnit_.removeItem(ST_MULTIPLE);
        volumePool_.removeItem(ST_MULTIPLE);
        retentionLevel_.removeItem(ST_MULTIPLE);

        for(int i = 0; i < duplicationItems_.size(); i++ )
        {
            DuplicationItemInfo dupItemInfo =  (DuplicationItemInfo) duplicationItems_.get(i);

            //Case  1: For Disk Only Read Drives should be empty
            if(diskOnlyRB_.isSelected())
            {
                // A disk-only source saves an empty read drives value, which reload treats as disk
                // only.
                dupItemInfo.setReadDrives("");
            }
            //Case  2: Removable Media,read drives and write drives should be the same
            else
            {
                // Removable media uses the same count for both, so a read drives value of "2"
                // makes write drives "2" as well.
                dupItemInfo.setReadDrives(numReadDrives_.getText());
                dupItemInfo.setWriteDrives(numReadDrives_.getText());
            }

            //Case  3: Retrieve Media Server
            String backupServer = dupItemInfo.getBackupServer();
            // Items built in simple mode may lack a backup server. It is filled from the media
            // server of the first copy's storage unit.
            if(backupServer == null || backupServer.equals("") )
            {
                // Copy 0 decides the backup server even for multi-copy items.
                CopyInfo[] copyInfo = dupItemInfo.getCopyInfo();
                dupItemInfo.setBackupServer(vdm.getSUMediaServer(false,copyInfo[0].getStgUnit()));
            }

            //Add read server if it's shown checked.
            if(robotsSharedSimple_.isSelected())
                dupItemInfo.setReadServer((String)readServer_.getSelectedItem());
            else
                dupItemInfo.setReadServer("");

            row[0] = dupItemInfo.getBackupServer();
            row[1] = dupItemInfo.getReadServer();
            row[2] = dupItemInfo.getReadDrives();
            row[3] = dupItemInfo.getStgUnit();
            row[4] = getWriteDrivesToShow(dupItemInfo);
            row[5] = dupItemInfo.getVolPool();

            tableModel_.addRow(row);

        } // for loop

        //Showing the Expert View
        showSimpleView(false);
    }

    /**
     * Loads the first item back into the simple controls. Any later items stay in
     * duplicationItems_, but the simple view shows and saves only one item.
     */
    private void setAdvanceToSimple()
    {
        if(duplicationItems_.size() > 0)
        {
            DuplicationItemInfo  dupInfo = (DuplicationItemInfo) duplicationItems_.get(0);

            //Set Read Server
            String readServer = dupInfo.getReadServer();

            // An empty read server leaves the combo's current choice as it is.
            if( !readServer.equals("") )
            {
                readServer_.setSelectedItem(readServer);
            }

            //Set Read Drives
            String readDrives = dupInfo.getReadDrives();

            // Same disk-only rule as initialize. Here write drives are also re-enabled, or locked
            // for removable media.
            if( readDrives.equals("") )
            {
                diskOnlyRB_.setSelected(true);
                removableMediaRB_.setSelected(false);
                numReadDrives_.setText("");
                writeDrives_.setEnabled(true);
                numReadDrives_.setEnabled(false);
                mpxMsg_.setEnabled(false);
                mpxDuplication_.setEnabled(false);

            }
            else
            {
                diskOnlyRB_.setSelected(false);
                removableMediaRB_.setSelected(true);
                numReadDrives_.setText(readDrives);
                writeDrives_.setEnabled(false);
                numReadDrives_.setEnabled(true);
                mpxMsg_.setEnabled(true);
                mpxDuplication_.setEnabled(true);
            }

            //Set Write Drives
            String writeDrives = dupInfo.getWriteDrives();
            writeDrives_.setText(writeDrives);

            //Set Storage Unit
            String stgUnit = dupInfo.getStgUnit();

            // A multi-copy item shows the marker and the write-drive total, and its per-copy
            // values stay in the item.
            if( stgUnit.equals(ST_MULTIPLE) )
            {
                setToMultiple();
                writeDrives_.setText(getWriteDrivesToShow(dupInfo));

            }
            else
            {
                storageUnit_.setSelectedItem(stgUnit);

                //Set Volume Pool
                String volPool = dupInfo.getVolPool();
                volumePool_.setSelectedItem(volPool);

                //Set Retention Level
                setRetentionLevelComboBox(Integer.parseInt(dupInfo.getRetention()));

                //Set Primary
                if( dupInfo.getPrimary().equals("1") )
                    primaryCopy_.setSelected(true);

                // Clears any marker and disabled state left from an earlier multi-copy display,
                // then reapplies this same item's values.
                unSetFromMultiple();
             } // stgUnit == ST_MULTIPLE - else
        } // duplicationItems.size() > 0

        //Showing the simple view.
        showSimpleView(true);
    }

    /**
     * Checks the storage unit currently shown in the combo.
     */
    private boolean isDiskStuSelected()
    {
        String stuName = (String)storageUnit_.getSelectedItem();
        return isDiskStuSelected(stuName);
    }

    /**
     * Linear search of the disk list. It returns false when either the list or the name is null.
     */
    private boolean isDiskStuSelected(final String stuName)
    {		
		if((diskStorageUnits_ != null)&&(stuName != null))
		{
			for(int i=0; i < diskStorageUnits_.length ; i++)
			{
					if(stuName.equals(diskStorageUnits_[i]))
					return true;
			}
			return false;
		}
		else return false;
    }

    private boolean isDiskStageStuSelected()
    {
        String stuName = (String)storageUnit_.getSelectedItem();
        return isDiskStageStuSelected(stuName);
    }

    /**
     * Same search against the disk-staging list.
     */
    private boolean isDiskStageStuSelected(final String stuName)
    {
		if ((diskStageStorageUnits_ != null)&&(stuName != null))
		{
			for(int i=0; i < diskStageStorageUnits_.length ; i++)
			{
					if(stuName.equals(diskStageStorageUnits_[i]))
						return true;
			}
			return false;
		}
		else return false;
    }
	
    /**
     * Refreshes the volume pool combo for one storage unit. A unit found in neither disk list gets
     * its pools from the data manager, and the previous pool is kept if it is still offered,
     * otherwise a blank entry is shown. A disk or disk-staging unit gets an empty, disabled combo,
     * since it takes no pool.
     */
    private void getVolumePools(String stuName)
    {
        //Check if Storage Unit is not set to default or Multiple
        if( stuName  == null   ||  stuName.equals(ST_MULTIPLE) ||  "".equals(stuName) )
            return;

        // The marker, empty and null names have already returned above, so only real unit names
        // reach this test.
        if( !isDiskStuSelected(stuName) && !isDiskStageStuSelected(stuName))
        {
            volumePool_.setEnabled(true);
			VaultDataManager vdm  = vaultBaseMgmt_.getVaultDataManager();
			String[] volPools =  vdm.getVMPoolsFromSU(true,stuName);
			// On an interrupted load it returns before clearing, leaving the old pools. The
			// storage unit handler then empties the combo.
			if(vdm.getLoadInterrupted())
			{
				return;
			}

            //Remove all the number of entries of the Volume Pool combo box
            String currentSelection = (String) volumePool_.getSelectedItem();
            volumePool_.removeAllItems();

            // A null pool list leaves the combo empty, and the blank entry is then selected below.
            if( volPools != null )
                for(int i = 0; i < volPools.length; i++)
                    volumePool_.addItem(volPools[i]);

             // Keep the previous selection if it is still in the list,
             // else select an empty entry.
             if(currentSelection !=null && volPools != null && isVolumePoolPresent(currentSelection,volPools))
                 volumePool_.setSelectedItem(currentSelection);
             else
             {
                //empty space required in case Volume Pool list is empty
                volumePool_.setEditable(true);
                // The same editable trick as for storage units, to show a blank entry that is not
                // in the list.
                volumePool_.setSelectedItem("");
                volumePool_.setEditable(false);
             }

        }
        else
        {
            //If Disk STU is selected, the Volume Pool field should be cleared and grayed.
            volumePool_.removeAllItems();
            // Disk units save an empty pool, matching getDupItemInfoForSimpleNSingle and the
            // dialog results.
            volumePool_.setEnabled(false);
        }
    }
    
    /**
     * Determine whether selected option is present in array
     */
    private boolean isVolumePoolPresent(String selectedItem, String[] volPools)
    {
        // Exact, case-sensitive match. The caller has already checked selectedItem for null.
        boolean found = false;
        for(int i = 0; i < volPools.length;i++)
        {
            if(selectedItem.equals(volPools[i]))
            {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Selects the first entry whose stored level equals retLevel. For example, -1 selects the
     * no-change entry at index 0 and -2 selects the use-mappings entry. When no entry matches, the
     * current selection stays.
     */
    private void setRetentionLevelComboBox(int retLevel)
    {
        for(int i = 0; i < retentionLevelArray_.length; i++)
            if(retentionLevelArray_[i] == retLevel)
            {
                retentionLevel_.setSelectedIndex(i);
                return;
            }
    }

    /**
     * Hides the outgoing view before showing the other one, in both directions.
     */
    private void showSimpleView(boolean bSimple)
    {
        if(bSimple)
        {
            mainPanelAdvance_.setVisible(!bSimple);
            mainPanelSimple_.setVisible(bSimple);
        }
        else
        {
            mainPanelSimple_.setVisible(bSimple);
            mainPanelAdvance_.setVisible(!bSimple);
        }
    }

    private void hideColumn(boolean bHide)
    {
    }

    /**
     * Turns the whole editor on or off for the skip-duplication option, but leaves the skip
     * checkbox itself usable. On enable, multiple copies returns only when more than two copies
     * are allowed, and Delete and Change wait for the next table selection change. On disable, all
     * of these go off. The rules for each control are left to setComponentsState and
     * enableAltReadServer.
     */
    private void enablePanel(boolean bEnable)
    {

        resourcesTable_.setEnabled(bEnable);
        newButton_.setEnabled(bEnable);
        deleteOriginals_.setEnabled(bEnable);
        advancedConfiguration_.setEnabled(bEnable);
        diskOnlyRB_.setEnabled(bEnable);
        removableMediaRB_.setEnabled(bEnable);
        // Turning off is unconditional, but turning on must respect the copy limit.
        if(bEnable)
        {
            if(maxNumBackupCopies > 2)
                multipleCopies_.setEnabled(bEnable);
        }
        else
        {
            multipleCopies_.setEnabled(bEnable);
            deleteButton_.setEnabled(bEnable);
            changeButton_.setEnabled(bEnable);
        }
        hoursLabel_.setEnabled(bEnable);

        numReadDrivesLabel_.setEnabled(bEnable);
        storageUnitLabel_.setEnabled(bEnable);
        writeDrivesLabel_.setEnabled(bEnable);
        volumePoolLabel_.setEnabled(bEnable);
        retentionLevelLabel_.setEnabled(bEnable);

        setComponentsState(bEnable);
        enableAltReadServer(bEnable);
    }

    /**
     * Applies the dependent enable rules. When enabling, read drives and multiplex follow the
     * removable radio, with multiplex left alone in the advanced view. Multi-copy mode disables
     * the destination combos and enables Configure. Hours follow the delete-originals box. When
     * disabling, every dependent control goes off.
     */
    private void setComponentsState(boolean bEnable)
    {
        if( bEnable )
        {
            // Simple
            if( removableMediaRB_.isSelected() )
            {
                // In the advanced view, setSimpleToAdvance has already set multiplex, so it is not
                // touched here.
                if( !advancedConfiguration_.isSelected() )
                {
                    mpxMsg_.setEnabled(bEnable);
                    mpxDuplication_.setEnabled(bEnable);
                }
                numReadDrives_.setEnabled(bEnable);
            }

            // With multiple copies the destination values come from the dialog, so their combos
            // get !bEnable, which is false here.
            if(multipleCopies_.isSelected())
            {
                storageUnit_.setEnabled( !bEnable );
                writeDrives_.setEnabled( !bEnable );
                volumePool_.setEnabled( !bEnable );
                retentionLevel_.setEnabled( !bEnable );
                primaryCopy_.setEnabled(  !bEnable );
                configure_.setEnabled(bEnable);
            }
            else
            {
                storageUnit_.setEnabled( bEnable );
                if(diskOnlyRB_.isSelected())
                {
                    writeDrives_.setEnabled( bEnable );
                }
                volumePool_.setEnabled( bEnable );
                retentionLevel_.setEnabled( bEnable );
                primaryCopy_.setEnabled(  bEnable );

            }

            if( deleteOriginals_.isSelected() )
                hours_.setEnabled( bEnable );
        }
        else
        {
            // Simple
            numReadDrives_.setEnabled(bEnable);
            configure_.setEnabled(bEnable);

            storageUnit_.setEnabled( bEnable );
            writeDrives_.setEnabled( bEnable );
            volumePool_.setEnabled( bEnable );
            retentionLevel_.setEnabled( bEnable );
            primaryCopy_.setEnabled(  bEnable );

            hours_.setEnabled( bEnable );

            // Advanced

            mpxMsg_.setEnabled(bEnable);
            mpxDuplication_.setEnabled(bEnable);
        }
    }

    /**
     * Shared-robots boxes are enabled only when enabling and not on a business server. The read
     * server combo needs, in addition, the simple box to be selected. Every other case disables
     * all three.
     */
    private void  enableAltReadServer(boolean bEnable)
    {
        if( bEnable && !isBS_ )
        {
            robotsShared_.setEnabled(bEnable);
            robotsSharedSimple_.setEnabled(bEnable);

            if( robotsSharedSimple_.isSelected() )
                readServer_.setEnabled(bEnable);
        }
        else
        {
            robotsShared_.setEnabled(false);
            robotsSharedSimple_.setEnabled(false);

            readServer_.setEnabled(false);
        }
    }

    /**
     * Skip mode gives an empty array. The advanced view returns every stored item in vector order.
     * The simple view builds one item, either from the single-copy controls or from the stored
     * multi-copy item.
     */
    private DuplicationItemInfo[] getDuplicationItemInfo()
    {
        DuplicationItemInfo[] dupItemInfo;
        if(skipDuplication_.isSelected())
            dupItemInfo = new DuplicationItemInfo[0];
        else
        {
            if(advancedConfiguration_.isSelected() )
            {
                int size = duplicationItems_.size();
                dupItemInfo = new DuplicationItemInfo[size];
                for(int i =0; i < size; i++)
                {
                    dupItemInfo[i] = (DuplicationItemInfo)duplicationItems_.get(i);
                }
            }
            else
            {
                dupItemInfo = new DuplicationItemInfo[1];
                if(multipleCopies_.isSelected())
                    dupItemInfo[0] = getDupItemInfoForSimpleNMultiple();
                else
                    dupItemInfo[0] = getDupItemInfoForSimpleNSingle();
            }
        }
        return dupItemInfo;
    }

    /**
     * Attributes and items are read from the controls as they are now, and the result replaces the
     * field on every call.
     */
    ProfileDuplicationInfo  getProfileDuplicationInfo()
    {
        String[] attributes = getAttributes();
        DuplicationItemInfo[] dupItemInfo = getDuplicationItemInfo();

        profileDuplicationInfo_ = new ProfileDuplicationInfo(attributes,dupItemInfo);
        return profileDuplicationInfo_;
    }

    /**
     * Returns four strings: skip, shared robots, multiplex and delete hours. Skipping gives "YES"
     * and three empty strings. Example: simple view, shared robots on, disk only, multiplex
     * checked, delete after 24 gives {"NO", "YES", "NO", "24"}, since multiplex counts only for
     * removable media.
     */
    private String[] getAttributes()
    {
        String[] attributes = new String[4];

        if(skipDuplication_.isSelected())
        {
            attributes[0] = "YES";
            attributes[1] = "";
            attributes[2] = "";
            attributes[3] = "";
        }
        else
        {
            attributes[0] = "NO";

            if(advancedConfiguration_.isSelected())
            {
                if(robotsShared_.isSelected())
                    attributes[1] = "YES";
                else
                    attributes[1] = "NO";

                if(mpxDuplication_.isSelected())
                    attributes[2] = "YES";
                else
                    attributes[2] = "NO";
            }
            else
            {
                if(robotsSharedSimple_.isSelected())
                    attributes[1] = "YES";
                else
                    attributes[1] = "NO";

                // Multiplex may stay checked while disabled for a disk-only source, so the radio
                // is tested as well.
                if( removableMediaRB_.isSelected() &&
                    mpxDuplication_.isSelected() )
                    attributes[2] = "YES";
                else
                    attributes[2] = "NO";
            }

            // Hours are sent as typed here; isInputValid normalizes the text first when it passes.
            if(deleteOriginals_.isSelected())
                attributes[3] = hours_.getText();
            else
                attributes[3] = "";
        }
        return attributes;
    }

    /**
     * All validation messages go through the parent dialog.
     */
    private void showerrormessage(String msg)
    {
        parentDialog_.displayErrorMessage(msg);
    }

    /**
     * Builds a one-copy item from the simple controls. The pool is blank for disk units, the
     * retention comes from the level array, and the copy's fail flag is always "YES". The backup
     * server is looked up only in the advanced view, the read server is included only while
     * readServerState_ is true, and primary is "1" or "".
     */
    private DuplicationItemInfo  getDupItemInfoForSimpleNSingle()
    {
        //Storage Unit
        String stuName = (String)storageUnit_.getSelectedItem();
        //Volume Pool
        String volPool = null;
        // Disk and disk-staging units take no pool, so an empty string is stored.
        if((!isDiskStuSelected()) && (!isDiskStageStuSelected()) )
        {
            volPool = (String)volumePool_.getSelectedItem();
        }
        else
        {
            volPool = "";
        }
        //Retention level
        int index = retentionLevel_.getSelectedIndex();
        // The visible index maps through the level array. For example, the no-change entry at
        // index 0 gives "-1".
        String retLevel  = Integer.toString(retentionLevelArray_[index]);
        //Fail on error
        String fail = "YES";
        CopyInfo[] copyInfo = new CopyInfo[1];
        copyInfo[0] = new CopyInfo(stuName,volPool,retLevel,fail);

        String backupServer;

        // The simple view leaves the backup server empty. setSimpleToAdvance fills it later if
        // needed.
        if(advancedConfiguration_.isSelected())
        {
            backupServer  =  vdm.getSUMediaServer(false,stuName);
         }
        else
            backupServer = "";

        //Read server: we check if we are showing this field in the table before adding the read server.
        String readServer;
        // A stale read server selection is dropped while shared robots is off.
        if(readServerState_)
            readServer = (String)readServer_.getSelectedItem();
        else
            readServer = "";

        //Read drives
        String readDrives = numReadDrives_.getText();
        //Write drives
        String writeDrives = writeDrives_.getText();
        //Primary
        String primary;
        if(primaryCopy_.isSelected())
            primary = "1";
        else
            primary = "";

        DuplicationItemInfo dupItemInfo  =  new DuplicationItemInfo(backupServer,readServer,readDrives,writeDrives,primary,copyInfo);
        return dupItemInfo;
    }

    /**
     * Rebuilds the stored multi-copy item from current controls. Each copy is cloned field by
     * field, the read drives come from the text field, the displayed write-drive total is divided
     * back to a per-copy count, and the saved primary is kept.
     */
    private DuplicationItemInfo  getDupItemInfoForSimpleNMultiple()
    {
        // Expects a stored item. isInputValid rejects multi-copy mode when duplicationItems_ is
        // empty.
        DuplicationItemInfo dupInfo = (DuplicationItemInfo) duplicationItems_.get(0);
        CopyInfo[] copy = dupInfo.getCopyInfo();

        // The clone keeps the copy count of the stored item.
        int len = copy.length;
        CopyInfo[] copyInfo = new CopyInfo[len];

        for(int i = 0; i < len; i++ )
        {
            copyInfo[i] = new CopyInfo(copy[i].getStgUnit(),copy[i].getVolPool(),copy[i].getRetention(),copy[i].getFail());
        }

        String backupServer;

        if(advancedConfiguration_.isSelected())
        {
            String stgUnit = copyInfo[0].getStgUnit();
            backupServer  =  vdm.getSUMediaServer(false,stgUnit);
         }
        else
            backupServer = "";

        //Read server: we check if we are showing this field in the table before adding the read server.
        String readServer;
        if(readServerState_)
            readServer = (String)readServer_.getSelectedItem();
        else
            readServer = "";

        //Read drives
        String readDrives = numReadDrives_.getText();

        //Write drives per copy
        String writeDrives = getWriteDirvesToSave(dupInfo);

        //Primary
        String primary = dupInfo.getPrimary();

        DuplicationItemInfo dupItemInfo  =  new DuplicationItemInfo(backupServer,readServer,readDrives,writeDrives,primary,copyInfo);
        return dupItemInfo;
    }

    /**
     * Turns the multi-copy dialog result into a simple-view item. The copy count is capped at
     * maxNumBackupCopies, pools are blanked for disk units, and the dialog's continue-on-failure
     * flag is inverted into fail "NO" or "YES". The backup server stays empty. The per-copy write
     * drives of copy 0 are stored, while the field shows the total.
     */
    private DuplicationItemInfo  getDupItemInfoFromDialogSimple()
    {
        DuplicationItemInfo dupItemInfo;
        int copies = destinationDialog_.getNumberOfCopies();
        // Arrays from the dialog are read only up to the capped count.
        if(copies > maxNumBackupCopies)
        {
            copies = (int)maxNumBackupCopies;
        }
        String stus[] = destinationDialog_.getSelectedStorageUnits();
        String[] volumePools = destinationDialog_.getSelectedVolumePools();
        // Blanks pools over the dialog's full array length, using matching storage unit indexes.
        for(int i  = 0 ; i < volumePools.length; i++)
        {
            if((isDiskStuSelected(stus[i]))||(isDiskStageStuSelected(stus[i])))
                volumePools[i] = "";
        }

        int[]  retLevels = destinationDialog_.getSelectedRetentionLevels();
        boolean[] failOnError = destinationDialog_.getContinueOnFailure();
        CopyInfo[] copyInfo = new CopyInfo[copies];
        for(int i  = 0 ; i < copies; i++)
        {
            String retStr = Integer.toString(retLevels[i]);
            // A copy that continues on failure is saved with fail "NO", and a copy that does not
            // with "YES".
            String  fail = "";
            if(failOnError[i])
                fail = "NO";
            else
                fail = "YES";
            copyInfo[i] = new CopyInfo(stus[i],volumePools[i],retStr,fail);
        }
        String backupServer = "";
        String readServer;
        if(readServerState_)
            readServer = (String) readServer_.getSelectedItem();
        else
            readServer = "";

        String readDrives = numReadDrives_.getText();

        // Only copy 0's count is stored, as the per-copy value for every copy.
        int[] writeDrives = destinationDialog_.getNumberOfWriteDrives();
        String  writeStr = Integer.toString(writeDrives[0]);

        //Update the TextField with the sum of writedrive
        String sharedWriteDrivesBS = Integer.toString(copies*writeDrives[0]);
        // Shows the total: 3 copies with 2 drives each put "6" in the field.
        writeDrives_.setText(sharedWriteDrivesBS);

        String primary;
        int primaryCopy = destinationDialog_.getPrimaryCopy();

        // Primary 0 means no primary copy and is saved as an empty string.
        if(primaryCopy == 0)
            primary = "";
        else
            primary = Integer.toString(primaryCopy);

        dupItemInfo  = new DuplicationItemInfo(backupServer,readServer,readDrives,writeStr,primary,copyInfo);

        return dupItemInfo;
     }

    /**
     * Builds an advanced-view rule from the destination dialog, with the same copy capping, pool
     * blanking and fail inversion as the simple version. The backup server and read drives come
     * from the dialog rather than the panel.
     */
    private DuplicationItemInfo  getDuplicationItemInfoFromDialog()
    {
        DuplicationItemInfo dupItemInfo;

        int copies = destinationDialog_.getNumberOfCopies();
        if(copies > maxNumBackupCopies)
        {
            copies = (int)maxNumBackupCopies;
        }
        String stus[] = destinationDialog_.getSelectedStorageUnits();
        String[] volumePools = destinationDialog_.getSelectedVolumePools();
        for(int i  = 0 ; i < volumePools.length; i++)
        {
            if((isDiskStuSelected(stus[i]))||(isDiskStageStuSelected(stus[i])))
                volumePools[i] = "";
        }

        int[]  retLevels = destinationDialog_.getSelectedRetentionLevels();
        boolean[] failOnError = destinationDialog_.getContinueOnFailure();
        CopyInfo[] copyInfo = new CopyInfo[copies];
        for(int i  = 0 ; i < copies; i++)
        {
            String retStr = Integer.toString(retLevels[i]);
            String  fail = "";
            if(failOnError[i])
                fail = "NO";
            else
                fail = "YES";
            copyInfo[i] = new CopyInfo(stus[i],volumePools[i],retStr,fail);
        }
        // The dialog picks the backup server here, unlike the simple view, which leaves it empty.
        String backupServer = destinationDialog_.getBackupServer();
        String readServer;
        // The read server is kept only while shared robots is on, and null becomes empty.
        if(readServerState_)
        {
            readServer = destinationDialog_.getReadServer();
            if( readServer  == null )
                readServer = "";
        }
        else
            readServer = "";

        String readDrives;

        // Zero read drives is saved as an empty string, which marks a disk-only source on reload.
        int numReadDrv  = destinationDialog_.getNumberOfReadDrives();
        if(numReadDrv == 0)
        {
            readDrives = "";
        }
        else
        {
            readDrives = Integer.toString(numReadDrv);
        }

        int[] writeDrives = destinationDialog_.getNumberOfWriteDrives();
        String  writeStr = Integer.toString(writeDrives[0]);

        String primary;
        int primaryCopy = destinationDialog_.getPrimaryCopy();

        if(primaryCopy == 0)
            primary = "";
        else
            primary = Integer.toString(primaryCopy);

        dupItemInfo  = new DuplicationItemInfo(backupServer,readServer,readDrives,writeStr,primary,copyInfo);

        return dupItemInfo;
    }

    /**
     * Prepares the multi-copy dialog. With a stored item it loads that item's copies and splits
     * the shown write-drive total evenly, for example "6" over 3 copies gives 2 each. Without an
     * item it asks for two copies and seeds copy 0 from the buffered single-copy selections. Write
     * drives are editable in the dialog only for a disk-only source.
     */
    private void setDestinationDialogSimple()
    {
        if(duplicationItems_.size() != 0)
        {

            DuplicationItemInfo dupItemInfo = (DuplicationItemInfo)duplicationItems_.get(0);
            CopyInfo[] copyInfo = null;
            copyInfo = dupItemInfo.getCopyInfo();
            int copies = copyInfo.length;
            if(copies > maxNumBackupCopies)
            {
                copies = (int)maxNumBackupCopies;
            }
            String[] storageUnits = new String[copies];
            String[] volPool = new String[copies];
            int[] retLevel = new int[copies];
            //The dialog always shows at least two copies
            boolean[] failOnError = new boolean[(copies > 2) ? copies : 2];
            // Integer division of the displayed total by the copy count; the field text must parse
            // as a number.
            int writeDrivesMultiple = Integer.parseInt(writeDrives_.getText()) / copies;
            int[] writeDrives = new int[copies];
            for(int i = 0; i < copies; i++)
            {
                storageUnits[i] = copyInfo[i].getStgUnit();
                volPool[i] = copyInfo[i].getVolPool();
                retLevel[i] = Integer.parseInt(copyInfo[i].getRetention());
                // Inverse of the save mapping: a fail value of "YES" means the copy does not
                // continue on failure.
                if("YES".equals(copyInfo[i].getFail()))
                    failOnError[i] = false;
                else
                    failOnError[i] = true;
                writeDrives[i] = writeDrivesMultiple;
            }

            String primary = dupItemInfo.getPrimary();
            int primaryCopy;
            if(primary.equals(""))
                primaryCopy = 0;
            else
                primaryCopy = Integer.parseInt(primary);

            // Raised to 2, then capped one below the limit. With a limit of 4, one stored copy
            // gives the dialog 2 and four stored copies give 3.
            if(copies < 2)
                //That seems to be the minimal value
                copies = 2;
            destinationDialog_.setNumberOfCopies((int)Math.min(copies, maxNumBackupCopies-1));
            destinationDialog_.setPrimaryCopy(primaryCopy);
            destinationDialog_.setSelectedStorageUnits(storageUnits);
            destinationDialog_.setNumberOfWriteDrives(writeDrives);
            destinationDialog_.refreshVolumePoolcombos();
            destinationDialog_.setSelectedVolumePools(volPool);
            destinationDialog_.setSelectedRetentionLevels(retLevel);
            destinationDialog_.setContinueOnFailure(failOnError);
        }
        else
        {
            // A fresh configuration starts with two copies, and both continue-on-failure flags are
            // cleared.
            destinationDialog_.setNumberOfCopies(2);
            int primary = 0;
            if(primaryCopy_.isSelected())
                primary = 1;
            String bufferStgUnit = bufferStgUnit_;
            String bufferWriteDrv = writeDrives_.getText();
            // The default count applies when write drives is empty, otherwise the field's number
            // is used.
            int bufferNumWriteDrives = Integer.parseInt(ST_NUM_READ_DRIVES_DEFAULT);
            if(!bufferWriteDrv.equals(""))
                bufferNumWriteDrives = Integer.parseInt(writeDrives_.getText());
            String bufferVolPool = bufferVolPool_;
            int bufferRetLevel = bufferRetLevel_ ;
            destinationDialog_.setPrimaryCopy(primary);
            destinationDialog_.setSelectedStorageUnit(bufferStgUnit, 0);
            destinationDialog_.setNumberOfWriteDrives(bufferNumWriteDrives, 0);
            destinationDialog_.setSelectedVolumePool(bufferVolPool, 0);
            destinationDialog_.setSelectedRetentionLevel(bufferRetLevel,0);
            destinationDialog_.setContinueOnFailure(false,0);
            destinationDialog_.setContinueOnFailure(false,1);
        }
        // Removable media keeps write drives equal to read drives, so the dialog locks them.
        if(diskOnlyRB_.isSelected())
            destinationDialog_.setWriteDrivesEditable(true);
        else
            destinationDialog_.setWriteDrivesEditable(false);
    }

    /**
     * Fills the change dialog from one table item. The stored per-copy write drives go to every
     * copy without division, empty read drives become 0, and an empty primary becomes 0. The read
     * server is passed only while shared robots is on.
     */
    private void setDestinationDialog(DuplicationItemInfo dupItemInfo)
    {
        CopyInfo[] copyInfo = null;
        copyInfo = dupItemInfo.getCopyInfo();

        int copies = copyInfo.length;
        if(copies > maxNumBackupCopies)
        {
            copies = (int)maxNumBackupCopies;
        }

        String[] storageUnits = new String[copies];
        String[] volPool = new String[copies];
        int[] retLevel = new int[copies];
        boolean[] failOnError = new boolean[copies];

        // Advanced items store per-copy write drives, so no division is needed here.
        int writeDrivesMultiple = Integer.parseInt(dupItemInfo.getWriteDrives());
        int[] writeDrives = new int[copies];

        for(int i = 0; i < copies; i++)
        {
            storageUnits[i] = copyInfo[i].getStgUnit();
            volPool[i] = copyInfo[i].getVolPool();
            retLevel[i] = Integer.parseInt(copyInfo[i].getRetention());

            if("YES".equals(copyInfo[i].getFail()))
                failOnError[i] = false;
            else
                failOnError[i] = true;

            writeDrives[i] = writeDrivesMultiple;
        }

        String backupServer = dupItemInfo.getBackupServer();

        String readDrives = dupItemInfo.getReadDrives();
        int readDrv = 0;
        // An empty read drives value (disk only) is shown as 0 in the dialog.
        if("".equals(readDrives))
            readDrv = 0;
        else
            readDrv = Integer.parseInt(readDrives);

        String primary = dupItemInfo.getPrimary();
        int primaryCopy;

        if(primary.equals(""))
            primaryCopy = 0;
        else
            primaryCopy = Integer.parseInt(primary);

        // When shared robots is off, the dialog's read server is left as it is.
        if(readServerState_)
        {
            String readServer = dupItemInfo.getReadServer();
            destinationDialog_.setReadServer(readServer);
        }

        destinationDialog_.setNumberOfCopies((int)Math.min(copies, maxNumBackupCopies-1));
        destinationDialog_.setPrimaryCopy(primaryCopy);
        destinationDialog_.setBackupServer(backupServer);
        destinationDialog_.setNumberOfReadDrives(readDrv);
        destinationDialog_.setSelectedStorageUnits(storageUnits);
        destinationDialog_.setNumberOfWriteDrives(writeDrives);
        destinationDialog_.refreshVolumePoolcombos();
        destinationDialog_.setSelectedVolumePools(volPool);
        destinationDialog_.setSelectedRetentionLevels(retLevel);
        destinationDialog_.setContinueOnFailure(failOnError);
    }

    /**
     * Turns the displayed total into a per-copy count. The division drops the remainder, so "7"
     * over 3 copies saves "2".
     */
    private String  getWriteDirvesToSave(DuplicationItemInfo dupItemInfo)
    {
        //Total write drives divided by the number of copies
        String writeDrives = writeDrives_.getText();
        int writeDrv  = Integer.parseInt(writeDrives);
        int numCopies = dupItemInfo.getNumCopies();
        // Integer division: the copy count must be above zero and the field text must be numeric.
        int drives = writeDrv/numCopies;
        return Integer.toString(drives);
    }

    /**
     * Turns a stored per-copy count into the displayed total. For example, "2" with 3 copies shows
     * "6". An empty value passes through unchanged.
     */
    private String  getWriteDrivesToShow(DuplicationItemInfo dupItemInfo)
    {
        String writeDrivesStr = dupItemInfo.getWriteDrives();
        // An empty write-drive value, as saved for removable media, is shown empty instead of
        // being parsed.
        if("".equals(writeDrivesStr))
            return writeDrivesStr;
        int writeDrives = Integer.parseInt(writeDrivesStr);
        int numCopies = dupItemInfo.getNumCopies();
        int drives = writeDrives*numCopies;

        return Integer.toString(drives);
    }

    /**
     * Returns the media server names without the given backup server,
     * for use in a change action.
     */
     private String[] getMediaServersForChange(String bkpServ)
    {
        // The list comes from getMediaServers, which is null outside the advanced view, and then
        // null is returned.
        String[] servers = null;
        String[] mediaServers = getMediaServers();
        if( mediaServers != null)
        {
            int size = mediaServers.length;
            // The result has one slot fewer than the list. Names equal to bkpServ are skipped, and
            // the rest keep their order.
            servers = new String[size-1];
            int cnt = 0;
            for(int i =0; i < size; i++)
            {
                String name = mediaServers[i];
                if(!bkpServ.equals(name))
                {
                    servers[cnt++] = mediaServers[i];
                }
            }
        }
        return servers;

    }

    /**
     * Aliases come from the vault properties held by the info agent, and are passed to the dialog
     * with the server names for validation.
     */
    private String[] getMediaServersAliases()
    {
        return vaultBaseMgmt_.getVaultInfoAgent().getVaultPropertiesInfo().getAliases();
    }

    /**
     * Returns the backup server of each stored item, in table order, in the advanced view, and
     * null otherwise.
     */
    public String[] getMediaServers()
    {
        String[] mediaServers = null;
        // In the simple view there are no table rows to check against.
        if(advancedConfiguration_.isSelected())
        {
            int size = duplicationItems_.size();
            mediaServers = new String[size];
            for(int i  =0; i < size; i++)
            {
                mediaServers[i] = ((DuplicationItemInfo)duplicationItems_.get(i)).getBackupServer();
            }
        }
        return mediaServers;
    }

    /**
     * Reports the first failure through the parent dialog and returns false; skip mode always
     * passes. The simple single-copy case needs positive read drives for removable media, a read
     * server when shared robots is on, positive write drives, a storage unit, and a pool for units
     * outside the disk lists. Multi-copy needs a stored item with at least two copies. The
     * advanced view needs an item, with read servers on all items when shared robots is on. Delete
     * hours must be zero or more.
     */
    public boolean isInputValid()
    {
        if(!skipDuplication_.isSelected())
        {
            if(!advancedConfiguration_.isSelected())
            {
                //If source backups are set to Removable Media
                if(removableMediaRB_.isSelected())
                {
                    //Check Read Drives
                    String readDrives = numReadDrives_.getText();
                    if("".equals(readDrives))
                    {
                        showerrormessage(ST_SELECT_READ_DRIVES);
                        return false;
                    }
                    else
                    {
                        int rd = 0;
                        try
                        {
                            // A value too long for an int fails parsing and gets the same message
                            // as a non-positive one.
                            rd = Integer.parseInt(readDrives);
                        }
                        catch(NumberFormatException ne)
                        {
                            showerrormessage(vrts.nbu.admin.LocalizedConstants.ERR_negative_value_read_drives);
                            return false;
                        }

                        if(rd <= 0)
                        {
                            showerrormessage(vrts.nbu.admin.LocalizedConstants.ERR_negative_value_read_drives);
                            return false;
                        }
                    }
                }

                //Check Alternate Read Server
                 if( (robotsSharedSimple_.isSelected())  &&
                     ( "".equals((String)readServer_.getSelectedItem()) ) )
                 {
                    showerrormessage(ST_SELECT_ALT_READ_SERVER);
                    return false;
                  }

                //If Not Multiple Copies
                if(!multipleCopies_.isSelected())
                {
                    String writeDrives = writeDrives_.getText();
                    if("".equals(writeDrives))
                    {
                        showerrormessage(ST_SELECT_WRITE_DRIVES);
                        return false;
                    }
                    else
                    {
                        int wd = 0;
                        try
                        {
                            wd = Integer.parseInt(writeDrives);
                        }
                        catch(NumberFormatException ne)
                        {
                            showerrormessage(vrts.nbu.admin.LocalizedConstants.ERR_negative_value_write_drives);
                            return false;
                        }

                        if(wd <= 0)
                        {
                            showerrormessage(vrts.nbu.admin.LocalizedConstants.ERR_negative_value_write_drives);
                            return false;
                        }
                    }

                    //If STU is not selected
                    String storageUnit = (String)storageUnit_.getSelectedItem();
                    if(storageUnit == null || "".equals(storageUnit))
                    {
                        showerrormessage(ST_SELECT_STU_FOR_DUP);
                        return false;
                    }

                    // Only units outside both disk lists need a volume pool.
                    if((!isDiskStuSelected()) && (!isDiskStageStuSelected()) )
                    {
                        //Check Volume  Pool
                        String volumePool = (String)volumePool_.getSelectedItem();
                        if(volumePool == null )
                        {
                            showerrormessage(ST_SELECT_VOLUME_POOL);
                            return false;
                        }
                        else if(volumePool.equals(""))
                        {
                            showerrormessage(ST_SELECT_VOLUME_POOL);
                            return false;
                        }
                    }

                }
                else //Multiple Copies is checked
                {
                    // Multi-copy mode needs the item that the configure dialog stores.
                    if(duplicationItems_.size() == 0)
                    {
                        showerrormessage(ST_SPECIFY_DUPLICATION_ITEM);
                        return false;
                    }
                    DuplicationItemInfo dupItemInfo =  (DuplicationItemInfo) duplicationItems_.get(0);

                    // A multi-copy item must hold at least two copies, otherwise the single-copy
                    // controls should be used.
                    if( dupItemInfo.getNumCopies() < 2)
                    {
                        showerrormessage(ST_MULTIPLE_COPIES_ERROR);
                        return false;
                    }
                }
            }
            else //Expert Mode
            {
                if(duplicationItems_.size() == 0)
                {
                    showerrormessage(ST_SPECIFY_DUPLICATION_ITEM);
                    return false;
                }
                // Every rule needs a read server while shared robots is on.
                if(robotsShared_.isSelected()){
                    for(int i =0; i < duplicationItems_.size(); i++){
                        String readserver = ((DuplicationItemInfo)duplicationItems_.elementAt(i)).getReadServer();
                        // A value made only of spaces counts as missing.
                        if(readserver == null ||
                           readserver.trim().length() == 0){
                            showerrormessage(ST_ERROR_READ_SERVER_NOT_SPECIFIED);
                            return false;
                        }
                    }
                }
            }

            if(deleteOriginals_.isSelected())
            {
                String hoursStr = hours_.getText();
                if(hoursStr.equals(""))
                {
                    showerrormessage(ST_SPECIFY_HOURS);
                    return false;
                }
                else
                {
                    int hours = 0;
                    try
                    {
                        hours = Integer.parseInt(hoursStr);
                    }
                    catch(NumberFormatException ne)
                    {
                        showerrormessage(ST_ERROR_NEGATIVE_VALUES_EXPIRE_HOURS);
                        return false;
                    }

                    if( hours < 0)
                    {
                        showerrormessage(ST_ERROR_NEGATIVE_VALUES_EXPIRE_HOURS);
                        return false;
                    }

                    // Writes the parsed number back, so "007" becomes "7" before getAttributes
                    // reads it.
                    hours_.setText(Integer.toString(hours));
                }
            }
        }

        return true;

     }

    //Skip Duplication
    public boolean isSkiped()
    {
        return skipDuplication_.isSelected();
    }

    /**
     * Only width changes resize the group labels; other column property changes are ignored.
     */
    public void propertyChange(PropertyChangeEvent pce)
    {
        String propertyName = pce.getPropertyName();

        // Columns fire several kinds of property change, so the property name is checked first.
        if (!propertyName.equals("width")) {
            return;
        }
        adjustWidths();
    }

    /**
     * One listener shared by the controls, the table selection and every destination dialog.
     * actionPerformed tests each source in turn, while dialog results are recognised by the OK
     * action command rather than by source.
     */
    class EventHandler implements ActionListener, TextListener, ListSelectionListener
    {
        /**
         * Mirrors read drives into write drives. In multi-copy mode with a stored item the value
         * is multiplied by the copy count: "2" with 3 copies sets "6". Empty text leaves write
         * drives unchanged, and text from other sources is ignored.
         */
        public void textValueChanged(TextEvent e)
        {
            Object  source = e.getSource();
            String  readDrives = numReadDrives_.getText();
            if( source == numReadDrives_)
            {
                if(  !readDrives.equals("") )
                {
                    // Without a stored item the copy count is unknown, so the value is copied as
                    // typed.
                    if(multipleCopies_.isSelected()  &&  duplicationItems_.size() > 0 )
                    {
                        DuplicationItemInfo  dupItemInfo = (DuplicationItemInfo)duplicationItems_.get(0);
                        int copies = dupItemInfo.getNumCopies();
                        int rdr_value = Integer.parseInt(readDrives);
                        readDrives = Integer.toString(rdr_value*copies);
                    }
                    writeDrives_.setText(readDrives);
                }
            }
        }

        /**
         * Handles button presses, dialog confirmations and toggles of checkboxes, radio buttons
         * and the storage unit combo. A new dialog is created for each New, Change or Configure
         * press and stored in destinationDialog_. The OK branch then reads its result according to
         * mode_.
         */
        public void actionPerformed(ActionEvent ae)
        {
            Object source = ae.getSource();

            // The New dialog starts empty with write drives locked. The OK branch appends its
            // result to both the vector and the table.
            if(source == newButton_)
            {
                //Displaying the destination dialog box.
                destinationDialog_  =  new BackupCopyDestinationDialog(parentDialog_,ST_NEW_DUPLICATION_RULE,
                    true, 3);

                //The read server list is shown only when the alternate read server option is selected.
                String name = argumentSupplier_.getServerName();
                destinationDialog_.init(name, argumentSupplier_);
                destinationDialog_.addActionListener(this);
                destinationDialog_.showReadServer(readServerState_);
                destinationDialog_.setWriteDrivesEditable(false);
                destinationDialog_.setContinueOnFailure(false,0);

                // Existing backup servers and their aliases are passed so the dialog can check a
                // new rule against them.
                destinationDialog_.setMediaServersForValidation( getMediaServers(), getMediaServersAliases());

                destinationDialog_.setShowUseMappingsRetentionLevel(vaultBaseMgmt_.isUseMappingsEnabled());
                mode_ = "new";
                destinationDialog_.setVisible(true);
            }

            // Change edits the item at the selected row. Vector and table rows share indexes, so
            // the same row index is used for both.
            if(source == changeButton_)
            {
                int row = resourcesTable_.getSelectedRow();
                if(row != -1)
                {
                    DuplicationItemInfo dupItemInfo = (DuplicationItemInfo)duplicationItems_.get(row);
                    destinationDialog_  =  new BackupCopyDestinationDialog(parentDialog_,ST_CHANGE_DUPLICATION_RULE,
                        true, 3);

                    //The read server list is shown only when the alternate read server option is selected.
                    String name = argumentSupplier_.getServerName();
                    destinationDialog_.init(name, argumentSupplier_);
                    destinationDialog_.addActionListener(this);
                    destinationDialog_.showReadServer(readServerState_);

                    // We should not include the name of Backup server for change..
                    String b_server = dupItemInfo.getBackupServer();
                    // The row's own backup server is left out of the check list, so keeping it in
                    // the changed rule is allowed.
                    destinationDialog_.setMediaServersForValidation( getMediaServersForChange(b_server), getMediaServersAliases());

                    destinationDialog_.setShowUseMappingsRetentionLevel(vaultBaseMgmt_.isUseMappingsEnabled());
                    mode_ = "change";

                    setDestinationDialog(dupItemInfo);

                    destinationDialog_.setVisible(true);

                }
            }

            // Removes the item and the row at the same index to keep the two aligned.
            if(source == deleteButton_)
            {
                int row = resourcesTable_.getSelectedRow();
                if(row != -1)
                {
                    // The vector entry is removed first, and a failure in the table removal is
                    // only printed.
                    duplicationItems_.removeElementAt(row);
                    try
                    {
                        tableModel_.removeRow(row);
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }

            // Configure opens the multi-copy dialog for the simple view. Its result replaces item
            // 0 instead of adding a table row.
            if(source == configure_)
            {
                destinationDialog_  =  new BackupCopyDestinationDialog(parentDialog_,ST_TWINNING_DIALOG_TITLE,
                    true, 4);

                String name =  argumentSupplier_.getServerName();
                destinationDialog_.init(name, argumentSupplier_);
                destinationDialog_.addActionListener(this);

                destinationDialog_.setShowUseMappingsRetentionLevel(vaultBaseMgmt_.isUseMappingsEnabled());

                // Must run after init so that the dialog's controls exist to receive the values.
                setDestinationDialogSimple();
                mode_ = NEW_SIMPLE;
                destinationDialog_.setVisible(true);

            } // Configure Button


            // Applies the result of the open dialog. NEW_SIMPLE replaces item 0, and a one-copy
            // result restores the single-copy controls. Other modes build an advanced rule. The
            // row array is built for every mode, but only "new" and "change" touch the table and
            // vector.
            if(OK.equals(ae.getActionCommand()))
            {
                DuplicationItemInfo dupItemInfo;

                // mode_ was set when the dialog opened, so it is non-null here.
                if(mode_.equals(NEW_SIMPLE))
                {
                    dupItemInfo = getDupItemInfoFromDialogSimple();
                    if(duplicationItems_.size() == 0)
                        duplicationItems_.addElement(dupItemInfo);
                    else
                        duplicationItems_.setElementAt(dupItemInfo,0);


                    // Choosing one copy in the dialog leaves multi-copy mode and shows that copy
                    // in the simple combos.
                    int numCopies = dupItemInfo.getNumCopies();
                    if(numCopies == 1)
                        unSetFromMultiple();

                }
                else
                {
                    dupItemInfo = getDuplicationItemInfoFromDialog();
                }

                String[] row = new String[6];
                row[0] = dupItemInfo.getBackupServer();
                row[1] = dupItemInfo.getReadServer();
                row[2] = dupItemInfo.getReadDrives();
                row[3] = dupItemInfo.getStgUnit();
                row[4] = getWriteDrivesToShow(dupItemInfo);
                row[5] = dupItemInfo.getVolPool();

                // "new" appends at the end of both the vector and the table.
                if(mode_.equals("new"))
                {
                    duplicationItems_.addElement(dupItemInfo);
                    tableModel_.addRow(row);
                }


                //If the mode is change
                if(mode_.equals("change"))
                {
                    // The row still selected when OK arrives is the one replaced.
                    int row_index = resourcesTable_.getSelectedRow();
                    if(row_index != -1)
                    {
                        duplicationItems_.setElementAt(dupItemInfo,row_index);
                        try
                        {
                            // Replaces all six cells of the row through the model's helper.
                            tableModel_.setValueAt(row, row_index);
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            } // "OK".equals(ae.getActionCommand())

            //These are enabled and disabled depending on the state of the checkboxes and radio buttons
            if(source == skipDuplication_)
            {
                // The skip state is pushed to the parent dialog as well as applied to the panel.
                if(skipDuplication_.isSelected())
                {
                    //disabling - if Skip Duplication is selected
                    enablePanel(false);
                    // enablePanel(false) turns off everything except the skip checkbox itself.
                    parentDialog_.setSkipDuplication(true);
                }
                else
                {
                    //enabling which is default state
                    enablePanel(true);
                    parentDialog_.setSkipDuplication(false);
                }
            }

            // Switches views, carrying data each way.
            if(source == advancedConfiguration_)
            {
                if(advancedConfiguration_.isSelected())
                    setSimpleToAdvance();
                else
                    setAdvanceToSimple();
            }

            // Unchecking clears the hours, so getAttributes and isInputValid see no stale value.
            if(source == deleteOriginals_)
            {
                if(deleteOriginals_.isSelected())
                    hours_.setEnabled(true);
                else
                {
                    hours_.setText("");
                    hours_.setEnabled(false);
                }
            }

            //Expert Mode
            if(source == robotsShared_)
            {
                // Both shared-robots boxes mirror each other, and either one turns
                // readServerState_ and the read server combo on or off.
                if(robotsShared_.isSelected())
                {
                    hideColumn(false);
                    readServerState_ =  true;
                    robotsSharedSimple_.setSelected(true);
                    readServer_.setEnabled(true);
                }
                else
                {
                    hideColumn(true);
                    readServerState_ =  false;
                    robotsSharedSimple_.setSelected(false);
                    readServer_.setEnabled(false);
                }
            }

            //Simple Mode
            if(source == robotsSharedSimple_)
            {
                // The simple box has the same effects as the advanced one.
                if(robotsSharedSimple_.isSelected())
                {
                    hideColumn(false);
                    readServerState_ =  true;
                    robotsShared_.setSelected(true);
                    readServer_.setEnabled(true);
                }
                else
                {
                    hideColumn(true);
                    readServerState_ =  false;
                    robotsShared_.setSelected(false);
                    readServer_.setEnabled(false);
                }
            }

            // A disk-only source drops read drives and multiplex. Write drives become editable
            // unless multi-copy mode controls them.
            if(source == diskOnlyRB_)
            {
                numReadDrives_.setEnabled(false);
                 if(!multipleCopies_.isSelected())
                    writeDrives_.setEnabled(true);
                numReadDrives_.setText("");
                mpxMsg_.setEnabled(false);
                mpxDuplication_.setEnabled(false);
            }
            // Removable media locks write drives and seeds read drives from them, per copy in
            // multi-copy mode: a total of "6" over 3 copies gives "2".
            if(source == removableMediaRB_)
            {
                numReadDrives_.setEnabled(true);
                writeDrives_.setEnabled(false);
                String writeDrivesString = writeDrives_.getText();
                // Without multi-copy mode, read drives take the write-drive text as it is.
                if(multipleCopies_.isSelected() && duplicationItems_.size() > 0)
                {
                    DuplicationItemInfo dupItemInfo = (DuplicationItemInfo)duplicationItems_.get(0);
                    int nCopies = dupItemInfo.getNumCopies();
                    int nwritedrives = Integer.parseInt(writeDrivesString)/nCopies;
                    writeDrivesString = Integer.toString(nwritedrives);
                }
                numReadDrives_.setText(writeDrivesString);
                mpxMsg_.setEnabled(true);
                mpxDuplication_.setEnabled(true);
            }

            //Populate Volume Pool Combo Box
            if(source  ==  storageUnit_)
            {
                // The event can come from selection changes made in code, so null is checked.
                String currentSU = (String)storageUnit_.getSelectedItem();
                if(currentSU != null)
                {
                    getVolumePools(currentSU);
					// An interrupted load leaves the pool combo empty, and the remaining checks
					// are skipped.
					if(vaultBaseMgmt_.getVaultDataManager().getLoadInterrupted())
					{
						volumePool_.removeAllItems();
						return;
					}
                }

            }

            // Checking shows the marker and, when an item is stored, the write-drive total.
            // Unchecking restores the single-copy controls from the first item.
            if(source  ==  multipleCopies_)
            {
                if(multipleCopies_.isSelected())
                {
                    // setToMultiple may clear the checkbox again when two or fewer copies are
                    // allowed.
                    setToMultiple();
                    //Update the TextField with the sum of writedrive
                    if(duplicationItems_.size() > 0)
                    {
                        // Write drives show the stored item's per-copy value times its copy count.
                        DuplicationItemInfo dupItemInfo = (DuplicationItemInfo)duplicationItems_.get(0) ;
                        writeDrives_.setText(getWriteDrivesToShow(dupItemInfo));
                    }
                }
                else
                {
                    unSetFromMultiple();
                }
            }

        } //actionPerformed

        /**
         * Delete and Change are enabled exactly while at least one model row is selected.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            int[] rowIndices = resourcesTable_.getSelectedDataModelRows();
            if(rowIndices.length > 0)
            {
                deleteButton_.setEnabled(true);
                changeButton_.setEnabled(true);
            }
            else
            {
                deleteButton_.setEnabled(false);
                changeButton_.setEnabled(false);
            }
        }

    } //class EventHandler implements ActionListener

    //Methods for Data Validation
    public boolean isDataValid()
    {
        // False when the storage unit or media server list failed to load.
        return bDataValid_;
    }

    /**
     * Table model whose cells can never be edited. It adds helpers to overwrite a whole row and to
     * clear every row.
     */
    static class MyTableModel extends DefaultTableModel {

      private final DuplicationPanel  duplicationPanel;

      public MyTableModel(DuplicationPanel dupPanel, Object[] columnNames, int numRows) {
        super(columnNames, numRows);
        duplicationPanel = dupPanel;
      }

      /**
       * Writes exactly six cells, so the value array needs at least six entries.
       */
      public void setValueAt(String[] value, int row) {
        for(int i = 0; i < 6; i++)
        {
          setValueAt(value[i], row, i);
        }
      }

      private void removeAllRows(){
        // Rows are removed from the last to the first, so each removal leaves the lower indexes
        // still to be removed unchanged.
        for(int i = getRowCount()-1; i >= 0; i--){
          removeRow(i);
        }
      }

      /**
       * Rules change only through the destination dialog, never by editing a cell.
       */
      public boolean isCellEditable(int rowIndex, int mColIndex){
        return false;
      }
    }


} //end of class DuplicationPanel
