/*
 * Builds and drives a Swing panel that edits one storage unit: its name, media server, storage
 * unit type and on-demand flag, plus per-type device fields shown on a CardLayout with disk, disk
 * staging, media manager, NDMP and fastrax cards. setConfigInfo is the entry point. It records the
 * unit, mode and existing units, builds the upper panel once, and then fills the fields either
 * from the stored unit (setThisConfigInfo) or with blank defaults (setNewConfigInfo). Inner
 * listeners react to media server, type and device selections. They refill dropdowns from the
 * shared SUChangerModel, create cards on first need behind the *Init flags, and parse device
 * strings into robot type, number and density fields. applyCurrentValues walks property indexes 0
 * to 13, validating each value with isValidInput and copying it to both the model and the
 * StorageUnitInfo. Disk staging units can also open a schedule editor, which first loads the
 * schedule model if needed and keeps the returned edit session.
 */
package vrts.nbu.admin.sumgmt2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.security.auth.Subject;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.ConfigInfoInf;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.bpmgmt.BackupPoliciesManager;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditSession;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditor;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditorCallback;
import vrts.nbu.admin.bpmgmt.DSSUScheduleEditorException;
import vrts.nbu.admin.bpmgmt.DSSUScheduleModel;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.DSSUSchedulePortal;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.SUChangerModel;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitListFilter;
import vrts.nbu.admin.icache.StorageUnitPortal;
import vrts.nbu.admin.icache.StorageUnitType;

/**
 * The ChangeListener and ActionListener methods of the panel itself are empty. Events are handled
 * by the inner listener classes, and of the BackupPoliciesModelCallback methods only
 * operationFailed reacts, by showing an error.
 */
public final class SUChangerPanel    extends JPanel
    implements ChangeListener, StorageUnitDialogConstants, LocalizedConstants, StorageUnitConstants, ActionListener,BackupPoliciesModelCallback
{
    /**
     * Shared with the enclosing dialog. It supplies media server, type and device choices, and it
     * receives each applied value under the same property index that applyCurrentValues uses.
     */
    private final SUChangerModel  model_;
    /**
     * Comes from additionalConfigs[0] in setConfigInfo. isValidInput reads it, not mode_, to
     * decide whether a duplicate name is allowed, so setConfigInfo must run before any validation.
     */
    private String    currentMode_;
    /**
     * Null for a brand new unit. Its presence decides between setThisConfigInfo and
     * setNewConfigInfo, and in applyCurrentValues it fixes the device type from the stored unit
     * instead of the dropdown.
     */
    private StorageUnitInfo  currentSUInfo_ = null;


    private java.awt.Frame    parentFrame_;
    /**
     * Checks the media server (property 3) and NDMP host (property 7) values in isValidInput.
     */
    private HostnameValidator  hostnameValidator_ = new HostnameValidator();    
    private boolean      isShowable_ = false;
    /**
     * Filled in setConfigInfo with the existing units, so that isStorageUnitDefined can reject a
     * name that is already taken.
     */
    private StorageUnitListFilter    suFilter_ = new StorageUnitListFilter();

    private String masterServerName_;
    private HostAttrPortal hostAttrPortal_;
    private ServerPortal serverPortal_;
    private StorageUnitPortal storageUnitPortal_;
    private boolean netbackupEnterprise_ = true;
    // Debug level for this class.
    private static final int DEFAULT_DEBUG_LEVEL = 0x10;
    /**
     * Upper bound of the applyCurrentValues loop. The same index numbers key isValidInput,
     * getInvalidErrorMessage and getSpinnerUnitsText.
     */
    private static final int NUM_PROPERTIES = 14;


    //ordinal number of each field
    private static final int[]  ORDERED_PROPERTIES = new int[14];
    static {
        // Every slot ends up holding its own index, so the array maps each property number to
        // itself whatever the order of the assignments.
        try {
            ORDERED_PROPERTIES[0] = 0;
            ORDERED_PROPERTIES[1] = 1;
            ORDERED_PROPERTIES[2] = 2;
            ORDERED_PROPERTIES[3] = 3;
            ORDERED_PROPERTIES[8] = 8;
            ORDERED_PROPERTIES[7] = 7;
            ORDERED_PROPERTIES[4] = 4;
            ORDERED_PROPERTIES[5] = 5;
            ORDERED_PROPERTIES[6] = 6;
            ORDERED_PROPERTIES[9] = 9;
            ORDERED_PROPERTIES[10] = 10;
            ORDERED_PROPERTIES[11] = 11;
            ORDERED_PROPERTIES[12] = 12;
            ORDERED_PROPERTIES[13] = 13;
        }
        catch(Exception e) {
            e.printStackTrace(Debug.out);
        }
    }



    //swing components
    private TitledBorder titledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.lightGray,Color.gray),"Devices");
    /**
     * gridBagLayout is the upper panel's final layout: createUpperPanel replaces gridBagLayout4
     * with it.
     */
    private GridBagLayout  gridBagLayout = new GridBagLayout();
    private GridBagLayout  gridBagLayout1 = new GridBagLayout();
    private GridBagLayout  gridBagLayout2 = new GridBagLayout();
    private GridBagLayout  gridBagLayout3 = new GridBagLayout();
    private GridBagLayout  gridBagLayout4 = new GridBagLayout();
    private GridBagLayout  gridBagLayout6 = new GridBagLayout();
    private GridBagLayout  gridBagLayout7 = new GridBagLayout();
    /**
     * Switches devicePanel_ among the cards named "media", "disk", "fastrax", "ndmp" and
     * "diskStaging". Each show call must use one of these exact names.
     */
    private CardLayout cardLayout1 = new CardLayout();
    /**
     * Upper panel holds name, server and type controls; devicePanel_ below it holds the card for
     * the chosen type; the five panels after it are those cards, filled lazily by the create*Panel
     * methods.
     */
    private JPanel upperPanel_ = new JPanel();
    private JPanel devicePanel_ = new JPanel();
    private JPanel fastraxPanel_ = new JPanel();
    private JPanel ndmpPanel_ = new JPanel();
    private JPanel diskPanel_ = new JPanel();
    private JPanel mediaMgrPanel_ = new JPanel();
    private JPanel diskStagingPanel_ = new JPanel();
    private JLabel sulabel =  new JLabel();
    private JLabel medialabel = new JLabel();
    private JLabel sutypelabel = new JLabel();
    private JLabel maxconcjobslabel = new JLabel(); 
    private JLabel maxconcjobslabel2 = new JLabel();
    private JLabel diskpathlabel = new JLabel();
    private JLabel maxfraglabel = new JLabel();
    private JLabel diskpathlabel2 = new JLabel();
    private JLabel maxfraglabel2 = new JLabel();
    private JLabel devicelabel2 = new JLabel();
    private JLabel robottypelabel2 = new JLabel();
    private JLabel densitylabel2 = new JLabel();
    private JLabel maxconcdriveslabel2 = new JLabel();
    private JLabel robotnumberlabel2 = new JLabel();
    private JLabel devicelabel3 = new JLabel();
    private JLabel robottypelabel3 = new JLabel();
    private JLabel densitylabel3 = new JLabel();
    private JLabel maxconcdriveslabel3 = new JLabel();
    private JLabel robotnumberlabel3 = new JLabel();
    private JLabel ndmphostlabel3 = new JLabel();
    private JLabel devicelabel4 = new JLabel();
    private JLabel robottypelabel4 = new JLabel();
    private JLabel densitylabel4 = new JLabel();
    private JLabel maxconcdriveslabel4 = new JLabel();
    private JLabel robotnumberlabel4 = new JLabel();
    private JButton mediaserveraddbutton = new JButton();
    private CommonImageButton diskStagingSchedButton = new CommonImageButton();
    public CommonTextField sulabelfield = new CommonTextField(30);
    private JTextField robottypefield2 = new JTextField();
    private JTextField densityfield2 = new JTextField();
    private JTextField robotnumberfield2 = new JTextField();
    private JTextField robottypefield3 = new JTextField();
    private JTextField densityfield3 = new JTextField();
    private JTextField robotnumberfield3 = new JTextField();
    private JTextField robottypefield4 = new JTextField();
    private JTextField densityfield4 = new JTextField();
    private JTextField robotnumberfield4 = new JTextField();
    private JTextField ndmphostfield3 = new JTextField();
    private JTextField diskpathfield = new JTextField();
    private JTextField diskpathfield2 = new JTextField();
    /**
     * The four device and type dropdowns are not built here. createUpperPanel, the listeners or
     * setStorageDevice create them, so each may still be null until its type has been handled.
     */
    private LightComboBox mediaserverdropdown;
    private LightComboBox devicedropdown2;
    private LightComboBox devicedropdown3;
    private LightComboBox devicedropdown4;
    private LightComboBox sutypedropdown;          
    private JCheckBox odobox = new JCheckBox();
    private JCheckBox maxfragbox2 = new JCheckBox();
    private JCheckBox maxmpxbox2 = new JCheckBox();
    private AutoNumberSpinner maxfragspinner = new AutoNumberSpinner(15,2000,20,2000);
    private AutoNumberSpinner maxconcjobspinner = new AutoNumberSpinner(15,1,0,200);
    private AutoNumberSpinner maxconcjobspinner2 = new AutoNumberSpinner(15,1,0,200);
    private AutoNumberSpinner maxconcdrivesspinner2 = new AutoNumberSpinner(15,1,0,200);
    /**
     * A value of 0 here stands for an unchecked fragment limit. The box listener and the loaders
     * set 0, and a stored size of Integer.MAX_VALUE is shown as 0.
     */
    private AutoNumberSpinner maxfragspinner2 = new AutoNumberSpinner(15,0,0,212457599);
    private AutoNumberSpinner maxfragspinner3 = new AutoNumberSpinner(15,2000,20,2000);
    /**
     * A value of 1 goes with an unchecked multiplexing box. The box listener resets it to 1, and a
     * stored 1 leaves the box unchecked.
     */
    private AutoNumberSpinner maxmpxspinner2 = new AutoNumberSpinner(15,1,1,32);
    private AutoNumberSpinner maxconcdrivesspinner3 = new AutoNumberSpinner(15,1,0,200);
    private AutoNumberSpinner maxconcdrivesspinner4 = new AutoNumberSpinner(15,1,0,200);
    static final Insets TEXT_FIELD_MARGIN = new Insets(2,3,2,3);
    static final Insets NO_INSETS = new Insets(0,0,0,0);
    static final Insets ROBOT_NUMBER_INSETS = new Insets(2,3,2,65);
    private boolean deviceDropDownInitialized = false;   
    private Component dummypanel;
    private Component dummypanel2;
    private Component dummypanel3;
    private Component dummypanel4;
    private Component dummypanel5;
    /**
     * Cached by getParentWindow on its first non-null lookup.
     */
    private java.awt.Window parentWindow_ = null;
    private JPanel jPanel1 = new JPanel();
    /**
     * Integer codes for the five cards. deviceType_ selects which fields applyCurrentValues reads,
     * while thisType_ is set only by SUTypeActionListener and selects the fields
     * processNewStorageDevice writes.
     */
    private int RMEDIA_TYPE = 1;
    private int DISK_TYPE = 2;
    private int NDMP_TYPE = 3;
    private int FASTRAX_TYPE = 4;
    private int DISK_STAGING_TYPE = 5;   
    private int deviceType_ = RMEDIA_TYPE;
    private int thisType_ = RMEDIA_TYPE;
    /**
     * Set by the constructor via setMode. Some checks compare it ignoring case against "new",
     * "copy" or "change", while others test it against the literals directly.
     */
    private String mode_;
    private String suType_;
    /**
     * constructed becomes true at the end of createUpperPanel so that later setConfigInfo calls do
     * not rebuild the upper panel. Each card flag is set by its create method so that labels,
     * components and listeners are added only once.
     */
    private boolean constructed = false;
    private boolean mediaMgrInit = false;
    private boolean diskInit = false;
    private boolean ndmpInit = false;
    private boolean fastraxInit = false;
    private boolean dssuInit = false;

    /** BPM Data. **/
    private DSSUScheduleEditor dssuScheduleEditor_;
    private DSSUScheduleModel scheduleModel_;    
    private Subject dssuSubject_;
    private UIArgumentSupplier argumentSupplier_;
    /**
     * Taken from the name field when the schedule button is pressed, and read again by
     * EditModelCallback once the schedule model has loaded.
     */
    private String scheduleName_;
    /**
     * The stored label before "_copy" is appended, so a copy opens the editor on the original unit
     * and copies its schedule to the new name.
     */
    private String origLabel_= null;
    /**
     * When false, setOdoBox relabels the media server as a SAN media server and forces the
     * on-demand box on and disabled.
     */
    private boolean allowRemoteClients_ = true;
    /**
     * Set by ScheduleEditorCallback.editSelected and handed out by getDSSUSession.
     */
    private DSSUScheduleEditSession dssuSession_ = null;
    /**
     * True while the disk staging type is the selected one in SUTypeActionListener. setOdoBox then
     * forces on-demand on even if deviceType_ says otherwise.
     */
    private boolean dssuType = false;
  





    // constructor
    SUChangerPanel(ServerPortal serverPortal,java.awt.Frame parentFrame,int deviceType,SUChangerModel model,String mode, boolean netbackupEnterprise) 
    {
        // Type and mode are stored before createGUI, although createGUI only lays out empty
        // containers. The name, server and type controls are built later by createUpperPanel, on
        // the first setConfigInfo call.
        model_ = model;
        parentFrame_ = parentFrame;
        serverPortal_ = serverPortal;
        // Both portals come from the server portal passed in. Robot types are looked up through
        // the host attribute portal, and the schedule model comes from the storage unit portal.
        hostAttrPortal_ = serverPortal_.getHostAttrPortal();
        storageUnitPortal_ = serverPortal_.getStorageUnitPortal();
        masterServerName_ = model.getMasterServerName();    
        setDeviceType(deviceType);
        setMode(mode);
        createGUI();
        argumentSupplier_ = serverPortal_.getUIArgSupplier();
        // The subject from the argument supplier is passed unchanged to every schedule editor that
        // BackupPoliciesManager creates.
        dssuSubject_= argumentSupplier_.getSubject();
        // Passes this panel as the model callback, which is why the class implements
        // BackupPoliciesModelCallback.
        scheduleModel_ = storageUnitPortal_.getScheduleModel(this);
        // This flag is set after createGUI, but it is read only when createUpperPanel runs from
        // setConfigInfo. By then it already decides whether the add button shows and the media
        // server dropdown is enabled.
        netbackupEnterprise_ = netbackupEnterprise;
    }

    /**
     * Only sets layouts, sizes and the empty card containers. Nothing here depends on the unit
     * being edited, so it can run in the constructor before any config info exists.
     */
    public void createGUI() 
    {
        Dimension dialogSize = new Dimension(378,256);
        devicePanel_.setLayout(cardLayout1);
        jPanel1.setLayout(new BorderLayout());        
        upperPanel_.setLayout(gridBagLayout4);
        diskPanel_.setLayout(gridBagLayout1);
        fastraxPanel_.setLayout(gridBagLayout2);
        ndmpPanel_.setLayout(gridBagLayout3);
        mediaMgrPanel_.setLayout(gridBagLayout6);
        diskStagingPanel_.setLayout(gridBagLayout7);    
        // The name field is checked as it is edited with a hostname validator, while isValidInput
        // at apply time checks it for blanks and duplicates.
        sulabelfield.addValidator(new HostnameValidator());

        //glue for layout
        dummypanel3 = Box.createVerticalStrut(8); 
        dummypanel2 = Box.createVerticalStrut(8);  
        dummypanel = Box.createVerticalStrut(100);
        dummypanel4 = Box.createVerticalStrut(8); 
        dummypanel5 = Box.createHorizontalStrut(350);  


        //set min sizes for the device panels
        diskPanel_.setMinimumSize(new Dimension(500,800));
        ndmpPanel_.setMinimumSize(dialogSize);
        fastraxPanel_.setMinimumSize(dialogSize);
        mediaMgrPanel_.setMinimumSize(dialogSize);
        diskStagingPanel_.setMinimumSize(dialogSize);
        devicePanel_.setBorder(titledBorder);
        devicePanel_.setMinimumSize(new Dimension(500,500));
        jPanel1.setBounds(new Rectangle(-2, 0, 405, 673));
        jPanel1.setMinimumSize(new Dimension(500,500));
        // The wrapper jPanel1 keeps the upper panel at North and the card area at Center of a
        // BorderLayout.
        add(jPanel1,  null);  
        jPanel1.add("North", upperPanel_);
        jPanel1.add("Center", devicePanel_);        

        //create device panels
        devicePanel_.add("media", mediaMgrPanel_); 
        devicePanel_.add("disk", diskPanel_);    
        devicePanel_.add("fastrax", fastraxPanel_);         
        devicePanel_.add("ndmp", ndmpPanel_);
        devicePanel_.add("diskStaging", diskStagingPanel_);

    }

    /**
     * Runs once, from setConfigInfo, after currentSUInfo_ has been assigned. It decides which
     * cards to build, creates the dropdowns from the model's lists, and adds the type listener
     * only after the first selections are made.
     */
    private void createUpperPanel() 
    {
        diskStagingSchedButton.setText(LocalizedConstants.BT_Disk_Staging_Sched_D);
        diskStagingSchedButton.addActionListener(new DiskStagingScheduleListener());
        upperPanel_.setLayout(gridBagLayout);
        mediaserveraddbutton.setText("...");
        sulabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Storage_unit_name);
        odobox.setText(vrts.nbu.admin.LocalizedConstants.LB_On_demand_only);
        medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);      
        sutypelabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Storage_unit_type);
        //set up dropdown lists      
        String serverName =null;
        
        // The server whose devices are loaded is the stored unit's media server, or the master
        // server for a new unit or one without a media server.
        if ( currentSUInfo_ != null ) 
        {
            serverName = currentSUInfo_.getMediaServerName();
            if ( serverName == null ) 
            {
              serverName = masterServerName_;
            }
        }
        else 
        {
            serverName = masterServerName_;
        }
     
        // Asks the model for the device choices of that server before the dropdowns below read the
        // model's media server and device lists.
        model_.getStorageDeviceChoices(serverName);
        mediaserverdropdown = new LightComboBox(model_.getMediaServerChoices());
        mediaserverdropdown.addActionListener(new MediaServerActionListener());
        mediaserveraddbutton.setVisible(netbackupEnterprise_);
        mediaserverdropdown.setEditable(false);
        mediaserverdropdown.setEnabled(netbackupEnterprise_);
        String suType = null;
        // For an existing unit the model is told the stored type's display name before the type
        // dropdown is built.
        if ( currentSUInfo_ != null ) 
        {
            suType = currentSUInfo_.getSUType().getDisplayName();
            model_.setSUType(suType);
           
        }

        // Outside "new" mode this assumes currentSUInfo_ is non-null. The type list is read by
        // position: index 0 is disk, 1 media manager, 2 NDMP and the last entry disk staging. An
        // NDMP unit is selected at index 2 only when the list has more than two entries.
        if(mode_.equalsIgnoreCase("new")) 
        {
            sutypedropdown = new LightComboBox(model_.getSUTypeStrings());
        } 
        else 
        {
            sutypedropdown = new LightComboBox(model_.getSUTypeStrings());
            int suType_int = currentSUInfo_.getSUType().getSUType_int();
            if(suType_int == MTypeDISKSTAGE_I.intValue()) 
            {
                deviceType_ = DISK_STAGING_TYPE;
                sutypedropdown.setSelectedIndex(sutypedropdown.getItemCount()-1);
            } 
            else if(suType_int == MTypeDISK_I.intValue()) 
            {
                deviceType_ = DISK_TYPE;
                sutypedropdown.setSelectedIndex(0);
            }
            else if(suType_int == MTypeNDMP_I.intValue()) 
            {
                deviceType_ = NDMP_TYPE;
                if(sutypedropdown.getItemCount()>2)sutypedropdown.setSelectedIndex(2);
            }
            else 
            {
                deviceType_ = RMEDIA_TYPE;
                sutypedropdown.setSelectedIndex(1);
            }
        }

        // The tape-style cards are built for a new unit when more than two types are offered, or
        // for a stored media manager or NDMP unit. The selection is then forced to index 1 with
        // RMEDIA_TYPE; setThisConfigInfo later reselects from the stored type. All other cases
        // build only the disk and disk staging cards.
        if((mode_.equalsIgnoreCase("new") && model_.getSUTypeStrings().length >2) ||
            (suType != null && (suType.equalsIgnoreCase("media manager") || suType.equalsIgnoreCase("NDMP")))) 
        {
            sutypedropdown.setSelectedIndex(1);
            deviceType_ = RMEDIA_TYPE;
            // A null device list still yields an empty dropdown. The create*Panel methods add
            // listeners to these dropdowns and would fail on a null field.
            if(model_.getStorageDevices() != null) 
            {
                devicedropdown2 = new LightComboBox(model_.getStorageDevices());
            }
            else 
            {
                devicedropdown2 = new LightComboBox();
            }

            if(model_.getFastraxStorageDevices() != null) 
            {
                devicedropdown4 = new LightComboBox(model_.getFastraxStorageDevices());
            } 
            else 
            {
                devicedropdown4 = new LightComboBox();
            }

            if(model_.getNDMPStorageDevices() != null) 
            {
                devicedropdown3 = new LightComboBox(model_.getNDMPStorageDevices());
            } 
            else   
            {
                devicedropdown3 = new LightComboBox();
            }

            // This flag records that all three device dropdowns exist at this point.
            deviceDropDownInitialized = true;  
            if(mode_ == "new") 
            {
                if(model_.getStorageDevices() == null) model_.getStorageDeviceChoices(serverName);
                // Parses the first device string of the model's list into the robot type, number
                // and density fields, so that a new unit starts with a device already described.
                processNewStorageDevice(model_.getStorageDevices()[0]);
            }
            // Cards are built only if not already built, because each create method adds
            // components and listeners.
            if(!mediaMgrInit)createMediaManagerPanel(); 
            if(!fastraxInit)createFastraxPanel();                   
            if(!ndmpInit)createNDMPPanel();
        }
        else 
        {
            // The disk and disk staging cards are built here, and the type is set to disk at index
            // 0.
            if(!diskInit)createDiskPanel();             
            if(!dssuInit)createDiskStagingPanel();  
            sutypedropdown.setSelectedIndex(0);
            deviceType_ = DISK_TYPE;        
        }
        // Added after the initial selections, so setting up the dropdown does not run the
        // card-switching logic.
        sutypedropdown.addActionListener(new SUTypeActionListener());
        // The focus request is deferred instead of made now, while the panel may not yet be shown.
        CommonUtil.invokeLater(new Runnable() 
        {
            public void run() 
            {
              sulabelfield.requestFocus(true);
            }
        });   

        // In change mode the name, media server and type are fixed. Only the device card fields
        // stay editable.
        if(mode_.equalsIgnoreCase("CHANGE"))     
        {   
            mediaserveraddbutton.setVisible(false);
            mediaserverdropdown.setEnabled(false); 
            sutypedropdown.setEnabled(false);
            sulabelfield.setEditable(false);   
        }
       
        if(mode_.equalsIgnoreCase("NEW")) 
        {
            sulabelfield.setText("");
        }
    
        mediaserveraddbutton.addActionListener(new AddMediaServerActionListener());
        // Grid rows: 0 holds the name label, 1 the name field across two columns, 2 the server
        // label, 3 the server dropdown with the add button in column 1, 4 the type label, and 5
        // the type dropdown with the on-demand box.
        upperPanel_.add(sulabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        upperPanel_.add(sulabelfield, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        upperPanel_.add(medialabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        upperPanel_.add(mediaserverdropdown, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
         
        if(mode_ == "new"  || mode_ == "copy")
            upperPanel_.add(mediaserveraddbutton, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));
        upperPanel_.add(sutypedropdown, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        upperPanel_.add(sutypelabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        upperPanel_.add(odobox, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
,GridBagConstraints.CENTER, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));

        // Checked by setConfigInfo, so that a later call with another unit reuses the upper panel
        // instead of building it again.
        constructed = true;

    }

 
    public void setDeviceType(int deviceType) 
    { 
        deviceType_ = deviceType; 
    }

    public void setMode(String mode) 
    {
        mode_ = mode; 
    }


      /**
       * Returns an array of Strings containing any standard status messages
       * applicable to the Dialog and its current values.
       * In this case, the other fields that are dependent on the current value,
       * such as the list of devices.
       *
       * @return A list of informational Strings for the current state of
       *      the dialog.
       */
    public String[] getUserMessages() 
    {
        // The messages come straight from the model, so they reflect whatever choices it last
        // loaded.
        return model_.getUserMessages();
    }
    /**
     * additionalConfigs must hold the mode String at index 0 and a StorageUnitInfo[] of existing
     * units at index 1; other types fail the casts. The unit is stored before createUpperPanel
     * because that method reads currentSUInfo_.
     */
    public void setConfigInfo(StorageUnitInfo sui, Object[] additionalConfigs) 
    {

        StorageUnitInfo[] suInfos = (StorageUnitInfo[])additionalConfigs[1];
        currentSUInfo_ = sui;
        currentMode_ = (String) additionalConfigs[0];
        isShowable_ = true;
        // Loaded before any validation so that isValidInput can reject a name already in this
        // list.
        suFilter_.setStorageUnits(suInfos);
        // The model gets this panel as dialog parent and listener each time, even when the upper
        // panel already exists.
        model_.setDialogParent(this);
        model_.setCurrentListener(this);
        if (!constructed){
            createUpperPanel();
        }
        // A null unit means a blank new entry, and a non-null unit fills every field from the
        // stored values.
        if( currentSUInfo_ != null ){
            setThisConfigInfo(sui, additionalConfigs);
        }else{
            setNewConfigInfo(sui, additionalConfigs);
        }

    }


    /**
     * Resets fields for a new unit. A disk device type clears only the disk path. Any other type
     * clears the staging path and unchecks the fragment box with the spinner at 0 and disabled.
     * The type selection becomes index 1 for media manager and index 0 otherwise.
     */
    public void setNewConfigInfo(StorageUnitInfo sui, Object[] additionalConfigs)
    {
        // Drops the cached schedule editor so that the next schedule click opens one for the new
        // name.
        dssuScheduleEditor_ = null;
        sulabelfield.setText("");
        mediaserverdropdown.setSelectedItem(masterServerName_);
        if(deviceType_ == DISK_TYPE) diskpathfield.setText("");
        if(deviceType_ != DISK_TYPE) {
            diskpathfield2.setText("");
            maxfragbox2.setSelected(false);
            maxfragspinner2.setEnabled(false);
            maxfragspinner2.setValue(0);
        }

        if(deviceType_ ==  RMEDIA_TYPE) 
        {
            sutypedropdown.setSelectedIndex(1);
        } 
        else 
        {
            sutypedropdown.setSelectedIndex(0);
        }
  
    }

    /**
     * Loads a stored unit into the controls. The server is selected first, and the type list is
     * refilled from the model. The dropdown index and deviceType_ are then derived from the stored
     * type, and the matching card is filled from the unit.
     */
    public void setThisConfigInfo(StorageUnitInfo sui, Object[] additionalConfigs) 
    {
        dssuScheduleEditor_ = null;
        String sulabel = sui.getLabel();   
        // The label is kept before "_copy" is added. For example, "stu1" is remembered as
        // origLabel_ and shown as "stu1_copy" in copy mode.
        origLabel_ = sulabel;
        if(mode_.equalsIgnoreCase("COPY")) sulabel = sulabel.concat("_copy");    

        String mediaServerName = sui.getMediaServerName();
 
        if(mediaServerName == null) mediaServerName = masterServerName_;
        mediaserverdropdown.setSelectedItem(mediaServerName);
        upperPanel_.repaint();
        sulabelfield.setText(sulabel);

        String suType = sui.getSUType().getDisplayName();

        // The type list is rebuilt from the model's current strings, so the positional mapping
        // below matches the server that was just selected.
        sutypedropdown.removeAllItems();

        for(int i =0; i < model_.getSUTypeStrings().length; i++) 
        {
            sutypedropdown.addItem(model_.getSUTypeStrings(i));
        }


            
        // Same positional mapping as createUpperPanel, except that an NDMP unit needs more than
        // three entries here before index 2 is selected.
        int suType_int = currentSUInfo_.getSUType().getSUType_int();
        if(suType_int == MTypeDISKSTAGE_I.intValue()) {
            deviceType_ = DISK_STAGING_TYPE;
            sutypedropdown.setSelectedIndex(sutypedropdown.getItemCount()-1);
        } 
        else if(suType_int == MTypeDISK_I.intValue()) 
        {
            deviceType_ = DISK_TYPE;
            sutypedropdown.setSelectedIndex(0);
        } 
        else if(suType_int == MTypeNDMP_I.intValue()) 
        {
            deviceType_ = NDMP_TYPE;
            if(sutypedropdown.getItemCount()>3)sutypedropdown.setSelectedIndex(2);
        }
        else 
        {
            deviceType_ = RMEDIA_TYPE;
            sutypedropdown.setSelectedIndex(1);
        }
        
     
        // Disk units fill the path, the concurrent jobs and the fragment size. Null stored numbers
        // leave the spinner values as they were.
        if(sutypedropdown.getSelectedIndex() == 0 && deviceType_ == DISK_TYPE) 
        {
            if(!diskInit) createDiskPanel();     
            deviceType_ = DISK_TYPE;
            diskpathfield.setText(sui.getPathName());
            if(sui.getMaxConcurrentJobs() != null) maxconcjobspinner.setValue(sui.getMaxConcurrentJobs().intValue());
            if(sui.getMaxFragmentSize() != null) maxfragspinner.setValue(sui.getMaxFragmentSize().intValue());
            medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);
            sutypedropdown.setSelectedIndex(0);
        } 
        else if(sutypedropdown.getSelectedIndex() == sutypedropdown.getItemCount()-1 && deviceType_ == DISK_STAGING_TYPE) 
        {
            if(!dssuInit) createDiskStagingPanel();
            deviceType_ = DISK_STAGING_TYPE;
            diskpathfield2.setText(sui.getPathName()); 
            if(sui.getMaxConcurrentJobs() != null) maxconcjobspinner2.setValue(sui.getMaxConcurrentJobs().intValue());
            if(sui.getMaxFragmentSize() != null) maxfragspinner3.setValue(sui.getMaxFragmentSize().intValue());
            sutypedropdown.setSelectedIndex(sutypedropdown.getItemCount()-1);
            medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);                  
        } 
        else 
        {
            // For tape-style units the device list of the stored server is loaded before the
            // stored device is looked up in it.
            model_.getStorageDeviceChoices(mediaServerName);            
            int currentStorageDevice = 0;           
            if(StorageUnitMgmt.getInvalidSUType() == false) 
            {
                // A negative index means that the stored device is not in the model's list. The
                // type dropdown is then cut to the unit's own type, and setStorageDevice fills the
                // card from the stored values instead.
                currentStorageDevice = model_.getCurrentStorageDevice(sui); 
                odobox.setSelected(sui.getOnDemand());
                if(currentStorageDevice < 0) 
                {
                    sutypedropdown.removeAllItems();
                    sutypedropdown.addItem(currentSUInfo_.getSUType().getDisplayName());
                }
                if(currentStorageDevice >= 0) 
                {                        
                    if(sutypedropdown.getSelectedIndex() == 1) 
                    {
                        medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server_ndmp_client);
                        deviceType_ = RMEDIA_TYPE;
                        if(sui.getMaxConcurrentDrives() != null) 
                        {
                            maxconcdrivesspinner2.setValue(sui.getMaxConcurrentDrives().intValue());
                        }
                        // A stored fragment size of Integer.MAX_VALUE is shown as an unchecked box
                        // with the spinner at 0 and disabled. Any other value, such as 1024, is
                        // shown in the spinner with the box checked.
                        if(sui.getMaxFragmentSize() != null) 
                        {
                            if(sui.getMaxFragmentSize().intValue() == 2147483647) 
                            {
                                maxfragspinner2.setValue(0);
                                maxfragbox2.setSelected(false);
                                maxfragspinner2.setEnabled(false);
                            } 
                            else 
                            {
                                maxfragspinner2.setValue(sui.getMaxFragmentSize().intValue());     
                                maxfragbox2.setSelected(true);
                                maxfragspinner2.setEnabled(true);
                            }
                        } 
                        else 
                        {
                            maxfragbox2.setSelected(false);
                        }
                        // A stored multiplexing value of 1 leaves the box unchecked and the
                        // spinner disabled. For example, 4 checks the box and enables the spinner
                        // at 4.
                        if(sui.getMaxMpx() != null) 
                        {
                            maxmpxspinner2.setValue(sui.getMaxMpx().intValue());
                            if(sui.getMaxMpx().intValue() == 1) 
                            {
                                maxmpxbox2.setSelected(false);
                                maxmpxspinner2.setEnabled(false);
                            } 
                            else 
                            {
                                maxmpxbox2.setSelected(true);
                                maxmpxspinner2.setEnabled(true);
                            }                                                             
                        } 
                        sutypedropdown.setSelectedIndex(1);
                        // The dropdown may not exist yet if the upper panel took the disk path, so
                        // it is built from the model's list before an index is selected in it.
                        if(devicedropdown2 ==  null) 
                        {
                            devicedropdown2 = new LightComboBox(model_.getStorageDevices());
                        }
                        devicedropdown2.setSelectedIndex(currentStorageDevice);                       
                    } 
                    else 
                    {
                        medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);
                        deviceType_ = NDMP_TYPE;   
                        if(sui.getMaxConcurrentDrives() != null) 
                        {
                            maxconcdrivesspinner3.setValue(sui.getMaxConcurrentDrives().intValue());
                        }
                        ndmphostfield3.setText(sui.getNdmpAttachHost());
                        sutypedropdown.setSelectedIndex(2);
                        if(devicedropdown3 != null && devicedropdown3.getItemCount() > 0)
                            devicedropdown3.setSelectedIndex(currentStorageDevice);
                    }
                    // Parses the device string at the found index, so that the robot type, number
                    // and density fields show that device.
                    processNewStorageDevice(model_.getStorageDevices()[currentStorageDevice]);
                } 
                else 
                {                      
                    setStorageDevice(sui); 
                }
                // In change mode the name, server and type are locked, so focus goes to the device
                // dropdown of the current card.
                if( mode_.equalsIgnoreCase("change") && deviceType_ ==  RMEDIA_TYPE )
                    devicedropdown2.requestFocus();
                else if( mode_.equalsIgnoreCase("change") && deviceType_ ==  NDMP_TYPE )
                    devicedropdown3.requestFocus();
                else if( mode_.equalsIgnoreCase("change") && deviceType_ ==  FASTRAX_TYPE )
                    devicedropdown4.requestFocus();
            }
        }

    }
   
    /**
     * Copies the panel's values into configInfo and the model, and returns false at the first
     * value that fails. Values with lower indexes have already been written to the StorageUnitInfo
     * by then. An existing unit keeps its stored type; a new unit takes its type from the dropdown
     * position.
     */
    public boolean applyCurrentValues(ConfigInfoInf configInfo) 
    {
        Object obj = null;
        Object servername = null;
        Object densityname = null;
        Object suType_Str = null;
        StorageUnitInfo sui = (StorageUnitInfo)configInfo;
        int deviceTypeDB = 0;
        if(currentSUInfo_ != null) 
        {
            int suType_int = currentSUInfo_.getSUType().getSUType_int();
            if(suType_int == MTypeDISKSTAGE_I.intValue()) 
            {
                deviceType_ = DISK_STAGING_TYPE;          
            } 
            else if(suType_int == MTypeDISK_I.intValue()) 
            {
                deviceType_ = DISK_TYPE;
            }
            else if(suType_int == MTypeNDMP_I.intValue()) 
            {
                deviceType_ = NDMP_TYPE;
            }
            else 
            {
                deviceType_ = RMEDIA_TYPE;                          
            }                                    
        }
        else 
        {
            // For a new unit the index tests run in order: 0, then the last entry, then 2. With
            // three entries, index 2 is also the last one, so it maps to disk staging, not NDMP.
            model_.setSUType((String) sutypedropdown.getSelectedItem());
            int suTypeINT = sutypedropdown.getSelectedIndex();
            if(suTypeINT == 0) 
            {
                deviceType_ = DISK_TYPE;
            } 
            else if(suTypeINT == sutypedropdown.getItemCount()-1) 
            {
                deviceType_ = DISK_STAGING_TYPE;
            }
            else if(suTypeINT == 2) 
            {
                deviceType_ = NDMP_TYPE;
            }
            else 
            {
                deviceType_ = RMEDIA_TYPE;
            }
        }

        // The device type is turned into the type name that is passed to the model, to the
        // StorageUnitInfo and to the type lookup below.
        String suType = null;
        if(deviceType_ == DISK_TYPE) 
        {
            suType = "disk";
        }
        else if(deviceType_ == DISK_STAGING_TYPE) 
        {
            suType = "disk staging";
        }
        else if(deviceType_ == NDMP_TYPE) 
        {
            suType = "NDMP";
        }
        else 
        {
            suType = "media manager";
        }
        
        if(suType == null)
        {
            showErrorMessage(LocalizedConstants.ERROR_ST_TYPE_BLANK);
            return false;
        }
           
        if((suType).equalsIgnoreCase("media manager") && devicedropdown2.getSelectedItem() == "" || 
            (suType).equalsIgnoreCase("ndmp") && devicedropdown3.getSelectedItem() == ""||
            (suType).equalsIgnoreCase("fastrax") && devicedropdown4.getSelectedItem() == "") 
        {
            showErrorMessage(LocalizedConstants.ST_Invalid_Storage_Device);
            return false;
        } 
              
        // Property indexes: 0 name, 1 type, 2 on-demand, 3 media server, 4 robot type, 5 robot
        // number, 6 density, 7 NDMP host, 8 path, 9 max drives, 10 max jobs, 11 multiplexing, 12
        // fragment size, 13 storage device. Indexes 4, 7, 8, 12 and 13 are skipped for types they
        // do not apply to.
        for ( int i = 0; i < NUM_PROPERTIES; i ++ ) 
        {
            if ( i == 0 ) 
            {
                // Fails on a blank name, or on a name already defined unless the mode is change.
                // isValidInput shows the message before false comes back.
                if (!isValidInput( sulabelfield.getText(), 0 ) ) 
                {
                    return false;
                }
                model_.setCurrentValue(i, sulabelfield.getText());
                sui.setLabel(sulabelfield.getText());
            } 
            else if ( i == 1 ) 
            {
                if(isValidInput(sutypedropdown.getSelectedItem(),i)==false)
                {
                    return false;
                }
                // The portal's type list is searched for a display name equal to the type string,
                // ignoring case. The first match is stored as the type object, and the string form
                // is set afterwards.
                String suTypeTemp = suType;

                StorageUnitType suTypeList[]= serverPortal_.getStorageUnitTypeAgent().getValidSUTypeData(false);
                for(int idx=0;idx<suTypeList.length;idx++)
                {
                    if(suTypeList[idx]!=null)
                    {
                        if(suTypeList[idx].getDisplayName().equalsIgnoreCase(suTypeTemp))
                        {
                            sui.setSUType(suTypeList[idx]);
                            break;
                        }
                    }
                }
                model_.setCurrentValue(i, suTypeTemp);
                sui.setSUType(suTypeTemp);
            } 
            else if ( i == 2 ) 
            {  
                // The model gets the checkbox state, and the unit gets it as a Boolean.
                model_.setCurrentValue(i, odobox.isSelected());
                obj = null;
                Boolean value =  Boolean.FALSE;

                if (odobox.isSelected()) 
                {                                                        
                    value = Boolean.TRUE;
                }
                sui.setOnDemand(value);

            } 
            else if ( i == 3 ) 
            {
                // The server name must pass the hostname validator, or the apply stops here with
                // ERROR_MEDIA_SERVER_NAME shown.
                if(isValidInput( mediaserverdropdown.getSelectedItem(), i ) == false) 
                {
                    return false;
                }
		
                String servernames=(String)mediaserverdropdown.getSelectedItem();
                model_.setCurrentValue(i, servernames);
                sui.setMediaServerName(servernames);
                        
            } 
            else if ( i == 8 ) 
            {
                // Only disk and disk staging units read a path. Each type reads its own field,
                // which must pass Util.isLegalSUBUPath.
                if(deviceType_ == DISK_TYPE) 
                {
                    if ( isValidInput( diskpathfield.getText(), i ) == false) 
                    {
                        return false;
                    }
                    model_.setCurrentValue(i, diskpathfield.getText());
                    sui.setPathName(diskpathfield.getText());
                } 
                else if(deviceType_ == DISK_STAGING_TYPE) 
                {
                    if ( isValidInput( diskpathfield2.getText(), i ) == false) 
                    {
                        return false;
                    }
                    model_.setCurrentValue(i, diskpathfield2.getText());
                    sui.setPathName(diskpathfield2.getText());
                }
	     
            } 
            else if ( i == 7 && ( deviceType_  == NDMP_TYPE )) 
            {
                if(deviceType_  == NDMP_TYPE) 
                {
                    if ( isValidInput( ndmphostfield3.getText(), i ) == false) 
                    {
                        return false;
                    }
                    model_.setCurrentValue(i, ndmphostfield3.getText());
                    sui.setNdmpAttachHost(ndmphostfield3.getText());
                } 
                else 
                {
                    model_.setCurrentValue(i, "");
                    sui.setNdmpAttachHost("");
                }
            } 
            else if ( i == 4 && deviceType_ != DISK_TYPE && deviceType_ != DISK_STAGING_TYPE ) 
            {
                RobotType robotType = null;
                Integer typeOrdinal = null;
                String robotname = null;
                if(deviceType_ == RMEDIA_TYPE) 
                {
                    robotname = robottypefield2.getText();
                } 
                else if(deviceType_ == FASTRAX_TYPE) 
                {
                    robotname = robottypefield4.getText();
                } 
                else 
                {
                    robotname = robottypefield3.getText();
                }
                if(isValidInput( robotname, i ) == false) 
                {
                    return false;
                }
                model_.setCurrentValue(i, robotname);
                // If the robot type lookup fails with a PortalException, the error is shown and
                // the apply stops.
                try 
                {
                    // Robot types are always resolved against the master server, not against the
                    // selected media server.
                    robotType =
                        hostAttrPortal_.getRobotType( masterServerName_, robotname );
                }
                catch( PortalException pe ) 
                {
                    showErrorMessage(pe.getMessage());
                    return false;
                }
                if(robotType != null)
                {
                    sui.setRobotTypeOrdinal(robotType.getOrdinalI());
                } 
                else 
                {
                    sui.setRobotTypeOrdinal(null);
                }

            } 
            else if ( i == 5 ) 
            {
                String number = null;
                Integer n = null;
                // This index has no type guard, so disk and disk staging units read the fastrax
                // card's field here. An empty field stores a null robot number, and any other text
                // is parsed by the Integer constructor, which throws NumberFormatException on
                // non-digits.
                if ( (  deviceType_ == RMEDIA_TYPE ) ) 
                {
                    number = robotnumberfield2.getText();
                } 
                else if ( ( deviceType_ == NDMP_TYPE) ) 
                {
                    number = robotnumberfield3.getText();
                } 
                else 
                {
                    number = robotnumberfield4.getText();
                }
                if(number != null && number.length() >0) 
                {
                    model_.setCurrentValue(i, number);
                    n =  new Integer( number );            
                    if ( isValidInput( n, i ) == false ) 
                    {
                        return false;
                    }
                    sui.setRobotNumber(n);
                } 
                else 
                {
                    model_.setCurrentValue(i, "");
                    sui.setRobotNumber(null);
                }             

            } 
            else if ( i == 6 ) 
            {
                String s = null;
                if ( ( deviceType_ == RMEDIA_TYPE) ) 
                {
                    s = densityfield2.getText();
                } 
                else if ( ( deviceType_ == NDMP_TYPE) ) 
                {
                    s = densityfield3.getText();
                } 
                else 
                {
                    s = densityfield4.getText();
                }
                model_.setCurrentValue(i, s);
                Integer densityordinal = null;
                // The density text is turned into an ordinal by DensityType and then boxed through
                // its string form. Like robot number, it has no type guard, so disk types read the
                // fastrax field.
                int density = DensityType.getOrdinal(s);
                densityordinal =  new Integer(String.valueOf(density));
                if ( isValidInput( densityordinal, i ) == false ) 
                {
                    return false;
                }
                sui.setDensityTypeOrdinal(densityordinal);
            } 
            else if ( i == 9 ) 
            {               
                int selectedIndex;
                // Media manager and NDMP read their own drive spinner; every other type, disks
                // included, reads the fastrax spinner.
                if ( deviceType_ == RMEDIA_TYPE ) 
                {
                    selectedIndex = maxconcdrivesspinner2.getCurrentValue();
                } 
                else if (deviceType_ == NDMP_TYPE ) 
                {
                    selectedIndex = maxconcdrivesspinner3.getCurrentValue();
                } 
                else 
                {
                    selectedIndex = maxconcdrivesspinner4.getCurrentValue();
                }

                model_.setCurrentValue(i,selectedIndex);
                // Boxed as a Long so isValidInput can compare it against the model's minimum for
                // index 9.
                Long n =  new Long( String.valueOf( selectedIndex ) );

                if ( isValidInput( n, i ) == false ) 
                {
                    return false;
                }
                sui.setMaxConcurrentDrives(n);
            } 
            else if ( i == 10 ) 
            {              
                String number;
                // Only the type "disk" reads the disk card's jobs spinner. Every other type,
                // tape-style included, reads the disk staging card's spinner.
                if(suType.equalsIgnoreCase("disk")) 
                {
                    model_.setCurrentValue(i, maxconcjobspinner.getCurrentValue());
                    number = String.valueOf(maxconcjobspinner.getCurrentValue());
                } 
                else 
                {
                    model_.setCurrentValue(i, maxconcjobspinner2.getCurrentValue());
                    number = String.valueOf(maxconcjobspinner2.getCurrentValue());
                }
                
                Long n =  new Long( number );
       
                if ( isValidInput( n, i ) == false ) 
                {
                    return false;
                }  
                sui.setMaxConcurrentJobs(n);
            } 
            else if ( i == 11 ) 
            {            
                model_.setCurrentValue(i, maxmpxspinner2.getCurrentValue());
                // A spinner value of 0 is stored as 1. The local suType is then replaced with the
                // dropdown text, which none of the later indexes read.
                Long n =  new Long( String.valueOf( maxmpxspinner2.getCurrentValue()) );
                if(n == null || n.equals(new Long(0)))
                    n = new Long(1);
                suType = (String)sutypedropdown.getSelectedItem();
                if((mode_ == "copy" || mode_ == "change") && suType.equalsIgnoreCase("disk")) 
                {
                    // The unit's stored multiplexing value takes the spinner value's place, and 1
                    // is used when none is stored. This needs currentSUInfo_ to be non-null.
                    n = currentSUInfo_.getMaxMpx();
                    if(n != null) 
                    {
                        model_.setCurrentValue(i, n.toString());
                    } 
                    else 
                    {
                        n = new Long(1);
                    }
                }
                if ( isValidInput( n, i ) == false ) 
                {
                    return false;
                }

                sui.setMaxMpx(n);
            } 
            else if ( i == 12 && ( deviceType_  == RMEDIA_TYPE || deviceType_  == DISK_TYPE || deviceType_ == DISK_STAGING_TYPE)) 
            {                
                int fragsize;
                if(deviceType_ == RMEDIA_TYPE) 
                {
                    fragsize = maxfragspinner2.getCurrentValue(); 
                }
                else if( deviceType_ == DISK_TYPE) 
                {
                    fragsize = maxfragspinner.getCurrentValue();
                } 
                else 
                {
                    fragsize = maxfragspinner3.getCurrentValue();
                }

                model_.setCurrentValue(i, fragsize);
                Long n =  new Long( String.valueOf( fragsize ));
                if ( isValidInput( n, i ) == false ) 
                {
                    return false;                    
                }  
                sui.setMaxFragmentSize(n);
            } 
            else if ( i == 13 &&(deviceType_  != DISK_TYPE && deviceType_ != DISK_STAGING_TYPE)) 
            {
                String strogeDevice = null;
                if(deviceType_ == RMEDIA_TYPE) 
                {
                    strogeDevice = (String)devicedropdown2.getSelectedItem();
                } 
                else if(deviceType_  == NDMP_TYPE) 
                {
                    strogeDevice = (String)devicedropdown3.getSelectedItem();
                } 
                else 
                {
                    strogeDevice = (String)devicedropdown4.getSelectedItem();

                }
		
                model_.setCurrentValue(i, strogeDevice);
                sui.setStorageDevice(strogeDevice);
            }
        }
        StorageUnitInfo sui1 = sui; 
        return true; 
    }

    public void stateChanged(ChangeEvent event) {}

    /**
     * Tags every line with the class name. The one-argument form uses DEFAULT_DEBUG_LEVEL, and
     * errorPrint uses level -1.
     */
    protected void debugPrint(String debugString) {
        debugPrint(DEFAULT_DEBUG_LEVEL, debugString);
    }
    protected void debugPrint(int level, String debugString) {
        Debug.println(level, "SUMGMT2.SUChangerPanel-> " + debugString, true);
    }   
    protected void errorPrint(String errorString) {
        debugPrint(-1, errorString);
    }   
    /**
     * Only the fragment size (property 12) carries a unit label, megabytes; every other field gets
     * an empty string.
     */
    protected String getSpinnerUnitsText(int field) 
    {
        if ( field == 12 ) 
        {
            return ST_megabytes;
        }
        return "";
    }
    protected boolean isOnlyLabelCharsAllowed(int field) {
        return (field == 0);
    }
    /**
     * Returns the default message for a failed property. Properties 1, 2, 5, 9, 10 and 11 have
     * none, so when they fail isValidInput returns false without showing anything. For 12 the
     * wording depends on whether the model's type equals "Disk", ignoring case.
     */
    private String getInvalidErrorMessage(int field) 
    {

        switch(field) 
        {
            case 0:
                return ERROR_VALID_NAME;
            case 3:
                return ERROR_MEDIA_SERVER_NAME;
            case 4:
                return ERROR_SELECT_ROBOT_TYPE;
            case 6:
                return ERROR_SELECT_DRIVE_DENSITY;
            case 7:
                return ERROR_NDMP_HOST_NAME;
            case 8:
                return ERROR_PATH;
            case 12:
                String suType = model_.getSUType();
                if("Disk".equalsIgnoreCase(suType)) 
                {
                    return ERROR_FRAG_DISK;
                } 
                else 
                {               
                    return ERROR_FRAG_MM;                
                }
            case 13:
                return ERROR_SELECT_STORAGE_DEVICE;
        }
        return null;
    }
    private Window getVisibleParent() 
    {
        // The instanceof test also rejects null. The panel's own window is used only while the
        // parent frame is showing, and the frame is returned otherwise.
        Window w = Util.getWindow(this);
        if ( ( w instanceof Window ) && parentFrame_ != null && parentFrame_.isVisible() ) 
        {
            return w;
        } 
        else 
        {
            return parentFrame_;
        }
    }
    private boolean isStorageUnitDefined(String suName) 
    {
        // Looks the name up among the units loaded in setConfigInfo, passing 0 as the filter's
        // first argument.
        return suFilter_.isStorageUnitDefined(0, suName);
    }
    /**
     * Splits a device string into robot type, robot number and density. For "R(4) - A - B", '(' is
     * at 1, ')' at 3, and the dashes are at 5 and 9, giving type "R", number "4" and density "B"
     * (from two past the second dash). "A - B" has no '(', so the type becomes "NONE -
     * Non-robotic", the number is empty and the density is "B".
     */
    private void processNewStorageDevice(String sdInfo) 
    {
        String densityinfo = null;
        String robotinfo = null;
        String robotnum = null;
        String idx1 = "-";
        String idx_l = "(";
        String idx_r = ")";
        int i = 0, j = 0, k = 0, l = 0;
        i = sdInfo.indexOf(idx1);
        j = sdInfo.indexOf(idx1, i+1);
        k = sdInfo.indexOf(idx_l);
        l = sdInfo.indexOf(idx_r);
        if ( k < 0 ) 
        {         
            robotinfo = "NONE - Non-robotic";
            robotnum = "";
        } 
        else 
        {
            robotinfo = sdInfo.substring(0, k);
            robotnum = sdInfo.substring(k + 1, l);
            // Empty parentheses, as in "R() - B", give robot number "0".
            if ( robotnum.equals( "" ) ) 
            {
                robotnum = "0";
            }
            Integer robotnumint =  new Integer(robotnum);
            if(robotnumint == null)
                robotnumint = new Integer(0);
        }

        if ( j > 0 ) 
        {
            densityinfo = sdInfo.substring(j + 2, sdInfo.length());
        } 
        else 
        {
            densityinfo = sdInfo.substring(i + 2, sdInfo.length());
        }
    
        // update the dialog
	
        if ( thisType_ == RMEDIA_TYPE ) 
        {
            robotnumberfield2.setText(robotnum);
            robottypefield2.setText(robotinfo);
            densityfield2.setText(densityinfo);
        } 
        else if ( thisType_ == NDMP_TYPE) 
        {
            robotnumberfield3.setText(robotnum);
            robottypefield3.setText(robotinfo);
            densityfield3.setText(densityinfo);
        } 
        else if ( thisType_ == FASTRAX_TYPE) 
        {
            robotnumberfield4.setText(robotnum);
            robottypefield4.setText(robotinfo);
            densityfield4.setText(densityinfo);
        } 
    }
    public void actionPerformed(ActionEvent e) 
    {

    }  
    /**
     * After a media server change, the model processes the new server and the type list is
     * rebuilt. In new mode the full list is restored with the earlier type selected; otherwise the
     * list holds only the current type. Device dropdowns are refilled when the selection is not
     * index 0, and missing cards for the selection are then created.
     */
    class MediaServerActionListener implements ActionListener
    {
        int copyIndex;
        public MediaServerActionListener() 
        {
        }
        public void actionPerformed(ActionEvent e) 
        {
            JComboBox cb = (JComboBox)e.getSource();
            String newServer = (String)cb.getSelectedItem();
            // The model's type is read before the new server is processed, and is used to restore
            // the selection once the list is rebuilt.
            suType_ = model_.getSUType();
            model_.processNewMediaServer(newServer);
            sutypedropdown.removeAllItems();
            if(mode_.equalsIgnoreCase("new"))
            { 
                for(int i =0; i < model_.getSUTypeStrings().length; i++) 
                {                  
                    sutypedropdown.addItem(model_.getSUTypeStrings(i));
                }               
                sutypedropdown.setSelectedItem(suType_);
            } 
            else 
            {
                sutypedropdown.addItem(suType_);
            }

            // Index 0 is disk and has no device list, so any other selection refills the three
            // device dropdowns in place, or creates them when they are missing and the model has a
            // list.
            if(sutypedropdown.getSelectedIndex() != 0) 
            {
                if(devicedropdown2 != null) 
                {
                    devicedropdown2.removeAllItems();       
                    if(model_.getStorageDevices() != null) 
                    {
                        for(int i=0; i < model_.getStorageDevices().length; i++) 
                        {
                            devicedropdown2.addItem(model_.getStorageDevices()[i]);
                        }
                    }
                } 
                else if(model_.getStorageDevices() != null) 
                {
                    devicedropdown2 = new LightComboBox(model_.getStorageDevices());
                }

                if(devicedropdown3 != null) 
                {
                    devicedropdown3.removeAllItems();
                    if(model_.getNDMPStorageDevices() != null) 
                    {
                        for(int i=0; i < model_.getNDMPStorageDevices().length; i++) 
                        {
                            devicedropdown3.addItem(model_.getNDMPStorageDevices()[i]);
                        }
                    }
                } 
                else if(model_.getNDMPStorageDevices() != null) 
                {
                    devicedropdown3 = new LightComboBox(model_.getNDMPStorageDevices());
                }

                if(mode_ == "new" && model_.getStorageDevices()!=null) 
                 processNewStorageDevice(model_.getStorageDevices()[0]);

                if(devicedropdown4 != null) 
                {
                    devicedropdown4.removeAllItems();
                    if(model_.getFastraxStorageDevices() != null) 
                    {
                        for(int i=0; i< model_.getFastraxStorageDevices().length; i++) 
                        {
                            devicedropdown4.addItem(model_.getFastraxStorageDevices()[i]);
                        }
                    }
                } 
                else if(model_.getFastraxStorageDevices() != null) 
                {
                    devicedropdown4 = new LightComboBox(model_.getFastraxStorageDevices());
                } 
                else 
                {
                    devicedropdown4 = new LightComboBox();
                }
    
                if(mode_ == "new" && model_.getFastraxStorageDevices() != null && suType_.equalsIgnoreCase("fastrax"))  
                 processNewStorageDevice(model_.getFastraxStorageDevices()[0]);
            }

            // Creates the card for the current selection on first use. The disk and disk staging
            // cases also switch to their card, while media manager and NDMP only build theirs.
            if(diskInit == false && sutypedropdown.getSelectedIndex() == 0) 
            {
                createDiskPanel();
                diskInit = true;
                sutypedropdown.setSelectedIndex(0); 
                cardLayout1.show(devicePanel_, "disk"); 
            }  
            if(dssuInit == false && sutypedropdown.getSelectedIndex() == sutypedropdown.getItemCount()-1) 
            {
                if(!dssuInit) createDiskStagingPanel();
                dssuInit = true;
                sutypedropdown.setSelectedIndex(sutypedropdown.getItemCount()-1); 
                cardLayout1.show(devicePanel_, "diskStaging"); 
            }
            if(mediaMgrInit == false && sutypedropdown.getSelectedIndex() == 1) 
            {
                createMediaManagerPanel();
                mediaMgrInit = true;
                sutypedropdown.setSelectedIndex(1);
            }
            if(ndmpInit == false && sutypedropdown.getSelectedIndex() == 2) 
            {
                createNDMPPanel();
                ndmpInit = true;
                sutypedropdown.setSelectedIndex(2);
            }

        }  
    }//class MediaServerActionListener implements ActionListener
    /**
     * Checking the box enables the fragment spinner and sets it to 50. Unchecking disables it and
     * sets it to 0, which is what applyCurrentValues then sends for property 12.
     */
    class MaxFragActionListener implements ActionListener
    {
     public MaxFragActionListener() 
     {
     }
     public void actionPerformed(ActionEvent e) 
     {    
         if(maxfragbox2.isSelected())
         {
             maxfragspinner2.setEnabled(true);
             maxfragspinner2.setValue(50);
         } 
         else 
         {
             maxfragspinner2.setEnabled(false);
             maxfragspinner2.setValue(0);
         }
     }
    }
    /**
     * Unchecking resets the spinner to 1 and disables it. Checking enables it and keeps whatever
     * value it had.
     */
    class MaxMpxActionListener implements ActionListener
    {
     public MaxMpxActionListener() 
     {
     }
     public void actionPerformed(ActionEvent e) 
     {
         if(maxmpxbox2.isSelected() ==true) 
         {
             maxmpxspinner2.setEnabled(true);
         } 
         else 
         {
             maxmpxspinner2.setEnabled(false);
             maxmpxspinner2.setValue(1);
         }
     }
    }
    class MaxConcListener implements ActionListener
    {
     public MaxConcListener() 
     {
     }
     public void actionPerformed(ActionEvent e) 
     {
         model_.setCurrentValue(10, maxconcdrivesspinner2.getValue());
     }
    }
    class StorageDeviceActionListener implements ActionListener
    {
     int copyIndex;
     public StorageDeviceActionListener() 
     {
     }
     /**
      * A null selection, such as the one left after the dropdown's items are cleared, is skipped.
      * Otherwise the chosen device string fills the robot fields of the card chosen by thisType_.
      */
     public void actionPerformed(ActionEvent e) 
     {
        JComboBox cb =(JComboBox) e.getSource();
        String sdInfo = (String)cb.getSelectedItem();
        if(sdInfo != "" && sdInfo != null) 
        {
            processNewStorageDevice(sdInfo);       
        }
     }
    }
    /**
     * Opens the disk staging schedule editor for the current name. The name must be present and
     * the path longer than one character, or an error is shown; otherwise the editor opens.
     */
    class DiskStagingScheduleListener implements ActionListener
    { 
       public DiskStagingScheduleListener() 
       {
       }
       public void actionPerformed(ActionEvent e) 
       {	
              // Name and path are read at click time. A name that is blank or a path shorter than
              // two characters shows the error dialog. For example, path "/" fails, while "/d1"
              // goes on to the schedule editor.
              scheduleName_=sulabelfield.getText();
              String pathName = diskpathfield2.getText();
              if (scheduleName_ == null ||  scheduleName_.length() < 1 || pathName == null || pathName.length() <2) 
              {
                  scheduleNameError();
              }
              if(scheduleName_ !=null && scheduleName_.length() >0 && pathName != null && pathName.length() > 1)
              {
                  // With the schedule model already loaded, the editor opens now. Otherwise the
                  // model is loaded with EditModelCallback, whose operationSucceeded repeats the
                  // same per-mode opening.
                  if ( scheduleModel_.isModelLoaded())
                  {
                      try 
                      {
                          if(mode_ == "new") 
                          {
                              if (isStorageUnitDefined(scheduleName_))
                              {
                                  String msg = Util.format(vrts.nbu.admin.LocalizedConstants.ERROR_Exists_0_Choose_another_name,scheduleName_);
                                  showErrorMessage(msg);
                              }
                              else 
                              {
                                  if (dssuScheduleEditor_ == null )
                                  {
                                      // A new unit whose name is not taken gets an editor created
                                      // once and reused on later clicks, until one of the
                                      // set*ConfigInfo methods clears the cache.
                                      dssuScheduleEditor_=BackupPoliciesManager.getDSSUScheduleEditor(scheduleName_,scheduleModel_,dssuSubject_,argumentSupplier_);
                                  }
                                  dssuScheduleEditor_.addSchedule(new JDialog(parentFrame_),new ScheduleEditorCallback());                               
                              }
                          }
                          else if(mode_ == "copy") 
                          {
                              if(dssuScheduleEditor_ == null ) 
                              {
                                  // A copy opens the editor on the original label and copies its
                                  // schedule to the new name.
                                  dssuScheduleEditor_=BackupPoliciesManager.getDSSUScheduleEditor(origLabel_,scheduleModel_,dssuSubject_,argumentSupplier_);
                              }
                              dssuScheduleEditor_.copySchedule(scheduleName_,new JDialog(parentFrame_),new ScheduleEditorCallback());
                          } 
                          else if(mode_ == "change") 
                          {
                              if(dssuScheduleEditor_ == null )
                              {
                                  dssuScheduleEditor_=BackupPoliciesManager.getDSSUScheduleEditor(scheduleName_,scheduleModel_,dssuSubject_,argumentSupplier_);
                              }
                              // A change edits the schedule of the current name, with a new
                              // JDialog owned by the parent frame on every click.
                              dssuScheduleEditor_.changeSchedule(new JDialog(parentFrame_),new ScheduleEditorCallback());        
                          } 	       				
                      } 
                      catch (Exception ex) 
                      {
                          // Any failure in creating or opening the editor is shown in an error
                          // dialog and printed, and the click then ends.
                          showErrorMessage(ex.toString());
                     	System.out.println(ex.getMessage());
	                ex.printStackTrace();            		
                      }
                  }
                  else 
                  {
                      DSSUSchedulePortal.loadModelData(scheduleModel_,argumentSupplier_.getSubject(),serverPortal_,new EditModelCallback());		
                  }
                          
              }                 
          }
    	
          /**
           * The error dialog is attached to whichever window getVisibleParent returns, choosing
           * the Frame or Dialog constructor by its type.
           */
          private void scheduleNameError()
          {
              String errmsg =ERROR_DSSU_NAME_OR_PATH;              
              AttentionDialog errorDia = null;
              java.awt.Window  parent = getVisibleParent();
              if ( parent instanceof java.awt.Frame)
                  errorDia = new AttentionDialog((java.awt.Frame)parent,errmsg);
              else
                  errorDia = new AttentionDialog((java.awt.Dialog)parent,errmsg,"Error Message");
               errorDia.setVisible(true);
          }
    }
    /**
     * Switches the card for the chosen type and sets thisType_, dssuType and the media server
     * label. It then calls setOdoBox. Indexes are tested in order 0, last, 1, other: with only two
     * entries, index 1 is also the last one and is treated as disk staging.
     */
    class SUTypeActionListener implements ActionListener
    {
     int copyIndex;
     public SUTypeActionListener() 
     { 
     }
     public void actionPerformed(ActionEvent e) 
     { 
        JComboBox cb =(JComboBox) e.getSource();
        int icb = cb.getSelectedIndex();
        String suTypes = (String)cb.getSelectedItem();
        if(suTypes == null) 
        {
            suTypes = model_.getSUType();
        }
        // The disk card is created on first use, and its path is cleared for a new unit before
        // focus moves to it.
        if(sutypedropdown.getSelectedIndex() == 0) 
        {
            if(!diskInit)
                createDiskPanel();
            if(mode_ == "new")
                diskpathfield.setText("");
            thisType_ = DISK_TYPE;
            diskpathfield.requestFocus();
            cardLayout1.show(devicePanel_, "disk");
            medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);      
            dssuType = false;
        } 
        else if(sutypedropdown.getSelectedIndex() == sutypedropdown.getItemCount()-1) 
        {
            thisType_ = DISK_STAGING_TYPE;
            dssuType = true;
            if(!dssuInit) createDiskStagingPanel();
            if(mode_ == "new") diskpathfield2.setText("");              
            diskpathfield2.requestFocus();
            cardLayout1.show(devicePanel_, "diskStaging");
            medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);      
        } 
        else if(sutypedropdown.getSelectedIndex() == 1) 
        {
            thisType_ = RMEDIA_TYPE;
            cardLayout1.show(devicePanel_, "media");
            if(!mediaMgrInit) createMediaManagerPanel();               
            // If the media manager dropdown already has a first entry, it is selected, which fires
            // device parsing. An empty dropdown is filled from the model's list instead.
            if(model_.getStorageDevices() != null) 
            {
                if(devicedropdown2.getItemAt(0) != null) 
                {
                    devicedropdown2.setSelectedIndex(0);
                } 
                else 
                {
                    for(int i=0; i < model_.getStorageDevices().length; i++) 
                    {
                        devicedropdown2.addItem(model_.getStorageDevices()[i]);
                    }
                }
            }
            medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);   
            dssuType = false;   
        } 
        else 
        {
            thisType_ = NDMP_TYPE;
            cardLayout1.show(devicePanel_, "ndmp");
            ndmphostfield3.requestFocus();
            ndmphostfield3.requestFocus();
            // devicedropdown3 has to exist before createNDMPPanel adds its listener. When there
            // are NDMP devices but no dropdown yet, one is built from the NDMP device list.
            if(model_.getNDMPStorageDevices() != null) 
            {
                if(devicedropdown3 == null) 
                {
                    devicedropdown3 = new LightComboBox(model_.getNDMPStorageDevices());
                }                    
            }
            if(!ndmpInit) createNDMPPanel();
            // The first NDMP device is selected when the dropdown has any items.
            if(devicedropdown3.getItemAt(0) != null) 
            {
                devicedropdown3.setSelectedIndex(0);
            } 
            medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server_ndmp_client);   
            dssuType = false;
        }
        // The on-demand box is recomputed after every type switch, since disk staging forces it
        // on.
        setOdoBox();       
     }
    }
    class AddMediaServerActionListener implements ActionListener {

        public AddMediaServerActionListener() {
        }

        /**
         * Brings up an input dialog, and add the the inputted value
         * to the media server popup.
         */
        public void actionPerformed(ActionEvent e) {
            inputNewMediaServer();
        }

        /**
         * Open an input text dialog and store the value.
         */
        private void inputNewMediaServer() {
            InputTextDialog media_server_d = null;
            // The dialog's owner type decides which InputTextDialog constructor is used.
            java.awt.Window  parent = getVisibleParent();
            if ( parent instanceof java.awt.Frame) 
            {
                media_server_d = new InputTextDialog( (java.awt.Frame) parent,
                    LocalizedConstants.DG_NEW_MEDIA_SERVER,
                    LocalizedConstants.LBc_Enter_media_server_name );
              } 
            else 
            {
                media_server_d = new InputTextDialog( (java.awt.Dialog) parent,
                    LocalizedConstants.DG_NEW_MEDIA_SERVER,
                    LocalizedConstants.LBc_Enter_media_server_name );
            }
			// While the input dialog is active and clustering is enabled, PoliciesPanel's
			// shared-disk setting is switched off, and it is switched back on when the dialog
			// loses activation.
			media_server_d.addWindowListener(new WindowAdapter()
			{
				public void windowActivated(WindowEvent e)
				{
 					if ( vrts.nbu.admin.bpadv.PoliciesPanel.isClusterEnabled() )
 					{
 						vrts.nbu.admin.bpadv.PoliciesPanel.setClusterSharedDisk(false);
 					}
				}
				public void windowDeactivated(WindowEvent e)
				{
 					if ( vrts.nbu.admin.bpadv.PoliciesPanel.isClusterEnabled() )
 					{
 						vrts.nbu.admin.bpadv.PoliciesPanel.setClusterSharedDisk(true);
 					}
				}
			});

            // An empty entry is refused by the dialog's own validator with
            // ERROR_NO_MEDIA_SERVER_ENTERED.
            media_server_d.addEmptyStringValidator(LocalizedConstants.ERROR_NO_MEDIA_SERVER_ENTERED);
            media_server_d.setInputText("");
            media_server_d.setVisible(true);
            // The result is read once setVisible(true) has returned. Only OK adds the name to the
            // model, selects it in the server dropdown and then reselects the model's current
            // type.
            if(media_server_d.getResult() == JOptionPane.OK_OPTION) 
            {
                String  media_server_name =
                    media_server_d.getInputText();
                model_.addNewMediaServer(media_server_name, true);
                mediaserverdropdown.setSelectedItem(media_server_name);
                sutypedropdown.setSelectedItem(model_.getSUType());
            }
        }
    }//class AddMediaServerActionListener implements ActionListener
    /**
     * Needs devicedropdown4 to exist, because a device listener is attached to it. The robot type,
     * number and density fields are read-only and unfocusable, since they are filled only from the
     * parsed device string.
     */
    private void createFastraxPanel() 
    {
            //fastrax device fields
        devicelabel4.setText(vrts.nbu.admin.LocalizedConstants.LBc_Storage_device);
        robottypelabel4.setText(vrts.nbu.admin.LocalizedConstants.LBc_Robot_type);
        robotnumberlabel4.setText(vrts.nbu.admin.LocalizedConstants.LBc_Robot_number);
        densitylabel4.setText(vrts.nbu.LocalizedConstants.LBc_Density);
        maxconcdriveslabel4.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_concurrent_drives);
        robottypefield4.setEditable(false); robottypefield4.setFocusable(false);
        robotnumberfield4.setEditable(false); robotnumberfield4.setFocusable(false);
        densityfield4.setEditable(false); densityfield4.setFocusable(false);
        devicedropdown4.addActionListener(new StorageDeviceActionListener());
        fastraxPanel_.add(devicelabel4, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        fastraxPanel_.add(devicedropdown4, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        fastraxPanel_.add(robottypelabel4, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        fastraxPanel_.add(robottypefield4, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        fastraxPanel_.add(densitylabel4, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        fastraxPanel_.add(robotnumberlabel4, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        fastraxPanel_.add(densityfield4, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        fastraxPanel_.add(robotnumberfield4, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));    
        fastraxPanel_.add(maxconcdriveslabel4, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        fastraxPanel_.add(maxconcdrivesspinner4, new GridBagConstraints(0, 7, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        fastraxPanel_.add(dummypanel4, new GridBagConstraints(0, 8, 2, 1, 1.0, 1.0
,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,-4,0,7), 0, 0));
        fastraxInit = true;
    }
    /**
     * Fills the disk card with path, concurrent jobs and fragment size rows above filler struts.
     * diskInit prevents adding them twice.
     */
    private void createDiskPanel()
    {
        diskpathlabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Absolute_pathname_to_directory);
        maxconcjobslabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_concurrent_jobs);
        maxfraglabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_fragment_size);
        diskPanel_.add(diskpathlabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        diskPanel_.add(diskpathfield, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        diskPanel_.add(maxconcjobslabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        diskPanel_.add(maxconcjobspinner, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));
        diskPanel_.add(maxfraglabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        diskPanel_.add(maxfragspinner, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));
        diskPanel_.add(dummypanel, new GridBagConstraints(0, 6, 1, 1, 1.0, 1.0
,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15,1,0,0), 0, 0));
        // The 350-pixel horizontal strut keeps the disk card at least that wide.
        diskPanel_.add(dummypanel5, new GridBagConstraints(0, 7, 1, 1, 1.0, 1.0
,GridBagConstraints.CENTER, GridBagConstraints.BOTH, TEXT_FIELD_MARGIN, 0, 0));
        diskInit = true;
    }
    /**
     * Same rows as the disk card for the staging card's own fields, plus the schedule button in
     * row 6.
     */
    private void createDiskStagingPanel()
    {
        diskpathlabel2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Absolute_pathname_to_directory);
        maxconcjobslabel2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_concurrent_jobs);
        maxfraglabel2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_fragment_size);
        diskStagingPanel_.add(diskpathlabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        diskStagingPanel_.add(diskpathfield2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        diskStagingPanel_.add(maxconcjobslabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        diskStagingPanel_.add(maxconcjobspinner2, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));
        diskStagingPanel_.add(maxfraglabel2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        diskStagingPanel_.add(maxfragspinner3, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));
        diskStagingPanel_.add(diskStagingSchedButton, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
	,GridBagConstraints.WEST, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));
        diskStagingPanel_.add(dummypanel, new GridBagConstraints(0, 7, 1, 1, 1.0, 1.0
	,GridBagConstraints.CENTER, GridBagConstraints.BOTH, NO_INSETS, 0, 0));
       
        dssuInit = true; 
    }
    /**
     * Needs devicedropdown3 to exist for the device listener. The NDMP host field is the card's
     * only editable text field.
     */
    private void createNDMPPanel()
    {
        ndmphostlabel3.setText(LocalizedConstants.LBc_NDMP_host);
        devicelabel3.setText(vrts.nbu.admin.LocalizedConstants.LBc_Storage_device);
        robottypelabel3.setText(vrts.nbu.admin.LocalizedConstants.LBc_Robot_type);
        robotnumberlabel3.setText(vrts.nbu.admin.LocalizedConstants.LBc_Robot_number);
        densitylabel3.setText(vrts.nbu.LocalizedConstants.LBc_Density);
        maxconcdriveslabel3.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_concurrent_drives);
        robottypefield3.setEditable(false); robottypefield3.setFocusable(false);
        robotnumberfield3.setEditable(false); robotnumberfield3.setFocusable(false);
        densityfield3.setEditable(false); densityfield3.setFocusable(false);
        devicedropdown3.addActionListener(new StorageDeviceActionListener());
        ndmpPanel_.add(ndmphostlabel3, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        ndmpPanel_.add(ndmphostfield3, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        ndmpPanel_.add(devicelabel3, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        ndmpPanel_.add(devicedropdown3, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        ndmpPanel_.add(robottypelabel3, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        ndmpPanel_.add(robottypefield3, new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        ndmpPanel_.add(densitylabel3, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        ndmpPanel_.add(robotnumberlabel3, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        ndmpPanel_.add(densityfield3, new GridBagConstraints(0, 7, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        ndmpPanel_.add(robotnumberfield3, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, TEXT_FIELD_MARGIN, 0, 0));
        ndmpPanel_.add(maxconcdriveslabel3, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.NONE, NO_INSETS, 0, 0));
        ndmpPanel_.add(maxconcdrivesspinner3, new GridBagConstraints(0, 9, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        ndmpPanel_.add(dummypanel3, new GridBagConstraints(0, 10, 1, 1, 1.0, 1.0
,GridBagConstraints.CENTER, GridBagConstraints.BOTH, NO_INSETS, 0, 0));
        ndmpInit = true;
    }
    /**
     * Unlike the NDMP and fastrax cards, this one creates its device dropdown when it is missing,
     * from the model's list or empty, before attaching the device listener.
     */
    private void createMediaManagerPanel()
    {
        devicelabel2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Storage_device);
        robotnumberlabel2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Robot_number);
        maxconcdriveslabel2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_concurrent_drives);
        robottypelabel2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Robot_type);
        densitylabel2.setText(vrts.nbu.LocalizedConstants.LBc_Density);
        maxfragbox2.addActionListener(new MaxFragActionListener());
        maxfragbox2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Maximum_fragment_size);
        maxmpxbox2.addActionListener(new MaxMpxActionListener());
        maxmpxbox2.setText(vrts.nbu.admin.LocalizedConstants.LBc_Max_multiplexing_per_drive);
        robottypefield2.setEditable(false); robottypefield2.setFocusable(false);
        robotnumberfield2.setEditable(false); robotnumberfield2.setFocusable(false);
        densityfield2.setEditable(false); densityfield2.setFocusable(false);
        if(devicedropdown2 == null && model_.getStorageDevices() != null) 
        {
            devicedropdown2 = new LightComboBox(model_.getStorageDevices());
        } else if (devicedropdown2 == null) 
        {
            devicedropdown2 = new LightComboBox();
        }
        devicedropdown2.addActionListener(new StorageDeviceActionListener());
        mediaMgrPanel_.add(devicelabel2, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, NO_INSETS, 0, 0));
        mediaMgrPanel_.add(devicedropdown2, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        mediaMgrPanel_.add(robottypelabel2, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, NO_INSETS, 0, 0));
        mediaMgrPanel_.add(robottypefield2, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        mediaMgrPanel_.add(densitylabel2, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, NO_INSETS, 0, 0));
        mediaMgrPanel_.add(robotnumberlabel2, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, NO_INSETS, 0, 0));
        mediaMgrPanel_.add(densityfield2, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        mediaMgrPanel_.add(robotnumberfield2, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ROBOT_NUMBER_INSETS, 0, 0));
        mediaMgrPanel_.add(maxconcdriveslabel2, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, NO_INSETS, 0, 0));
        mediaMgrPanel_.add(maxconcdrivesspinner2, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        // The fragment and multiplexing checkboxes share row 8, with their spinners below them in
        // row 9, so that each box sits above the spinner it enables.
        mediaMgrPanel_.add(maxfragbox2, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, NO_INSETS, 0, 0));
        mediaMgrPanel_.add(maxmpxbox2, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, NO_INSETS, 0, 0));
        mediaMgrPanel_.add(maxfragspinner2, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        mediaMgrPanel_.add(maxmpxspinner2, new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0
,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, TEXT_FIELD_MARGIN, 0, 0));
        mediaMgrPanel_.add(dummypanel4, new GridBagConstraints(0, 10, 1, 1, 1.0, 1.0
,GridBagConstraints.CENTER, GridBagConstraints.BOTH, NO_INSETS, 0, 0));
        mediaMgrInit = true;       

    }


      /**
       * Validates the specified input value with the input field.
       *
       * @param inputValue the input to validate
       * @param field the field whose value is being validated
       *
       * @return true if it is valid, false otherwise (after displaying an
	   *					error message)
       */
    public boolean isValidInput(Object inputValue, int field) 
    {
        String alert_msg = null;
        Integer from_array = null;
        boolean result = false;

        // Properties 3 and 7 need a valid hostname, and 8 a legal path. Properties 5, 9, 10, 11
        // and 12 must be Numbers at or above the model's minimum, with no upper bound checked. All
        // others need only a non-null value.
        switch ( field ) 
        {
        case 0:
            // Outside change mode a name already in the loaded list fails with a message naming
            // it. For example, entering "stu1" when "stu1" exists shows
            // ERROR_Exists_0_Choose_another_name filled with "stu1".
            if (!currentMode_.equals("change")){
                if(isStorageUnitDefined((String)inputValue)){
                    alert_msg = Util.format(vrts.nbu.admin.LocalizedConstants.ERROR_Exists_0_Choose_another_name, (String)inputValue);
                    result = false;
                    break;
                }
            }
		    result = !Util.isBlank((String)inputValue);
		    break;
        case 3:
        case 7:
            result = hostnameValidator_.isValid((String) inputValue);
            break;
        case 5:
        case 9:
        case 10:
        case 11:
        case 12:
            if(inputValue != null && (inputValue instanceof Number)) 
            {
		    	// A null minimum accepts any number. For example, with a minimum of 1, a value of
		    	// 0 fails and 1 passes.
		    	from_array = model_.getMinValue(field);
		    	result = (( from_array == null ) ||
			    ( from_array.intValue() <=
			      ( ( (Number) inputValue ).longValue() ) ) );
            } 
            else 
            {
                errorPrint("isValidInput(" + inputValue + ", "
			   + "inputValue is not a Number object");
                result = false;
            }
            break;

        case 8: // pathname
            result = Util.isLegalSUBUPath((String)inputValue);
            break;
        default:
            result = (inputValue != null);
            break;
        }

        // A specific message set above wins over the field's default. When neither exists the
        // failure is silent and only false is returned.
        if ( !result ) 
        {
		    if ( alert_msg == null ) 
            {
                alert_msg = this.getInvalidErrorMessage(field);
		    }
		    if ( alert_msg != null ) 
            {
                showErrorMessage(alert_msg);
		    }
        }

        return result;
    }

    /**
     * Displays an error dialog, using the title from the parent dialog
     * (if possible, otherwise it will be blank).
     *
	 * @param message the message to display in the Dialog.
     */
    protected void showErrorMessage(String message)
	{
		// The dialog takes the title of the parent Dialog or Frame, or " " when the parent is
		// neither.
		java.awt.Window parent = getParentWindow();
		String title = getTitle(parent);
		AttentionDialog.showMessageDialog(parent, message, title, 0);

	}
    /**
     * For use by other methods for getting the parent window of this dialog.
     *
     * @return the parent window of this dialog, if it has one.
     */
    protected java.awt.Window getParentWindow()
	{
		// The first non-null window found is kept for good, while a null result is looked up again
		// on the next call.
		if ( parentWindow_ == null )
		{
			parentWindow_ = Util.getWindow(this);
		}
		return parentWindow_;
	}

    /**
     * Extract the title of a window of type <code>java.awt.Dialog</code>
     * or a window of type <code>java.awt.Frame</code>
     * or an empty String (" ") if null.
     *
	 * @param w the window to get the title from.
	 *
	 * @return the extracted title.
     */
    private String getTitle(java.awt.Window w) 
    {
        if(w instanceof java.awt.Dialog)
        {
            return ((java.awt.Dialog)w).getTitle();
		}
        else if(w instanceof java.awt.Frame)
        {
            return ((java.awt.Frame)w).getTitle();
		}
        else 
        {
            return " ";
		}
    }

    /**
     * Sets up the Storage Device fields from the given storage unit and
     * changes the current view of this SUChanger to the matching
     * device type (media manager, NDMP or fastrax).
     *
     * @param sui the StorageUnitInfo object that contains the Dialog values.
     */
    public void setStorageDevice(StorageUnitInfo sui) 
    {

        // Used when the stored device is missing from the model's list. Each type branch fills its
        // read-only fields from the stored unit and adds an empty device entry selected in the
        // dropdown. Max concurrent drives, and for media manager also multiplexing and fragment
        // size, must be non-null, as intValue is called on them directly.
        if((sui.getSUType().getDisplayName()).equalsIgnoreCase("media manager")) 
        {
            densityfield2.setText(sui.getDensityTypeDisplayName(false));
            robottypefield2.setText(sui.getRobotTypeDisplayName(false));
            if(sui.getRobotNumber() != null)
                robotnumberfield2.setText(sui.getRobotNumber().toString());
            maxconcdrivesspinner2.setValue(sui.getMaxConcurrentDrives().intValue());
            if(sui.getMaxMpx().intValue() == 1) 
            {
                maxmpxspinner2.setEnabled(false);
                maxmpxbox2.setSelected(false);
            } 
            else 
            {
                maxmpxspinner2.setEnabled(true);
                maxmpxbox2.setSelected(true);
            }
            // Integer.MAX_VALUE shows as an unchecked fragment box with the spinner at 0 and
            // disabled.
            if(sui.getMaxFragmentSize().intValue() == 2147483647) 
            {
                maxfragspinner2.setValue(0);
                maxfragspinner2.setEnabled(false);
                maxfragbox2.setSelected(false);

            } 
            else 
            {
                maxfragspinner2.setValue(sui.getMaxFragmentSize().intValue());
                // Here a stored fragment size other than Integer.MAX_VALUE is shown in the
                // spinner, with the box checked and the spinner enabled.
                maxfragspinner2.setEnabled(true);
                maxfragbox2.setSelected(true);
            }
            if(devicedropdown2 ==  null) 
            {
                devicedropdown2 = new LightComboBox();
            } 

            if(mediaMgrInit == false )createMediaManagerPanel();

            // The empty entry lets the dropdown show no device while the fields show stored
            // values. applyCurrentValues compares the selected item with this same empty literal
            // and refuses to apply until a real device is picked.
            devicedropdown2.addItem("");
            devicedropdown2.setSelectedItem("");

            cardLayout1.show(devicePanel_, "media");
        } 
        else if((sui.getSUType().getDisplayName()).equalsIgnoreCase("ndmp")) 
        {           
            densityfield3.setText(sui.getDensityTypeDisplayName(false));
            robottypefield3.setText(sui.getRobotTypeDisplayName(false)); 
            if(sui.getRobotNumber() != null)
                robotnumberfield3.setText(sui.getRobotNumber().toString());
            maxconcdrivesspinner3.setValue(sui.getMaxConcurrentDrives().intValue());
            ndmphostfield3.setText(sui.getNdmpAttachHost());
            if(devicedropdown3 ==  null)
            {
                devicedropdown3 = new LightComboBox();
            }
            if(ndmpInit == false) createNDMPPanel();
            devicedropdown3.addItem("");
            devicedropdown3.setSelectedItem("");
            deviceType_ = NDMP_TYPE;
            cardLayout1.show(devicePanel_, "ndmp");
        } 
        else if((sui.getSUType().getDisplayName()).equalsIgnoreCase("fastrax")) 
        {
            densityfield4.setText(sui.getDensityTypeDisplayName(false));
            robottypefield4.setText(sui.getRobotTypeDisplayName(false));        
            if(sui.getRobotNumber() != null)
                robotnumberfield4.setText(sui.getRobotNumber().toString());
            maxconcdrivesspinner4.setValue(sui.getMaxConcurrentDrives().intValue());
            if(devicedropdown4 ==  null) 
            {
                devicedropdown4 = new LightComboBox();
            }

            if(fastraxInit == false) createFastraxPanel();    
            devicedropdown4.addItem("");
            devicedropdown4.setSelectedItem("");
            deviceType_ = FASTRAX_TYPE;
            cardLayout1.show(devicePanel_, "fastrax");
        }    

    }     
    /**
     * The label is reset to the plain media server text first. Without remote clients, on-demand
     * is forced on and locked. Disk staging always locks it on. A new disk unit starts checked,
     * another non-new unit shows its stored flag, and any other new unit starts unchecked.
     */
    public void setOdoBox()
    {
        medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_Media_server);
        odobox.setEnabled(true);
        if(allowRemoteClients_ == false) 
        {
            medialabel.setText(vrts.nbu.admin.LocalizedConstants.LBc_SAN_Media_server);
            odobox.setSelected(true);
            odobox.setEnabled(false);
        } 
        else if(sutypedropdown.getSelectedItem() != null) 
        {          
            if(deviceType_ ==  DISK_STAGING_TYPE || dssuType == true) 
            {
                odobox.setSelected(true);
                odobox.setEnabled(false);
            } 
            else 
            {
                if(mode_ == "new" && (deviceType_ ==  DISK_TYPE || sutypedropdown.getSelectedIndex() == 0)) 
                {
                    odobox.setSelected(true);
                } 
                else if(mode_ != "new")
                {        
                    // Needs currentSUInfo_ to be non-null, since the stored flag is read from it.
                    odobox.setSelected(currentSUInfo_.getOnDemand());
                }
                else 
                {
                    odobox.setSelected(false);
                }
            }   
        }
    }


    /* methods for BPM */

    public void operationSucceeded()  {}
    /**
     * Called when the schedule model given this panel as callback fails to load, and shows
     * ERROR_LOADING_DSSU_MODEL. The other callbacks below do nothing.
     */
    public void operationFailed()
    {
        showErrorMessage(ERROR_LOADING_DSSU_MODEL);
    }
    public void operationInterrupted()   {}
    public void logMessage(int messageType, String message)    {}
    public void logPortalException( PortalException pe )   {}
    public void logThrowable( Throwable t )  {}

    /**
     * Runs the per-mode editor opening once a delayed model load succeeds. Unlike the button path,
     * it always creates a new editor instead of reusing the cached one. Failure and log callbacks
     * are ignored.
     */
    class EditModelCallback implements BackupPoliciesModelCallback
    {
        String[] dssuLabels_ = null;
        public void operationSucceeded()
        {
            try
            {
                if(mode_ == "new") 
                {
                    if (isStorageUnitDefined(scheduleName_))
                    {
                        String msg = Util.format(vrts.nbu.admin.LocalizedConstants.ERROR_Exists_0_Choose_another_name,scheduleName_);
                        showErrorMessage(msg);
                    }
                    else 
                    {
                        dssuScheduleEditor_=BackupPoliciesManager.getDSSUScheduleEditor(scheduleName_,scheduleModel_,dssuSubject_,argumentSupplier_);
                        dssuScheduleEditor_.addSchedule(new JDialog(parentFrame_),new ScheduleEditorCallback());
                    }
                }
                else if(mode_ == "copy")
                {
                    dssuScheduleEditor_=BackupPoliciesManager.getDSSUScheduleEditor(origLabel_,scheduleModel_,dssuSubject_,argumentSupplier_);
                    dssuScheduleEditor_.copySchedule(scheduleName_,new JDialog(parentFrame_),new ScheduleEditorCallback());                
                } 
                else if(mode_ == "change")
                {
                    dssuScheduleEditor_=BackupPoliciesManager.getDSSUScheduleEditor(scheduleName_,scheduleModel_,dssuSubject_,argumentSupplier_);
                    dssuScheduleEditor_.changeSchedule(new JDialog(parentFrame_),new ScheduleEditorCallback());        
                }

            }      
            catch (Exception e) 
            {
                showErrorMessage(e.toString());
            	System.out.println(e.getMessage());
	    	e.printStackTrace();            		
            }
        }
        public void operationFailed() {}
        public void operationInterrupted() {}
        public void logMessage(int messageType, String message) {}
        public void logPortalException( PortalException pe ) {}
        public void logThrowable( Throwable t ) {}
    }
    /**
     * Receives the outcome of a schedule edit. A selection stores the session and marks the
     * schedule complete on the storage unit portal, a cancel changes nothing, and an exception is
     * printed and shown.
     */
    class ScheduleEditorCallback implements DSSUScheduleEditorCallback
    {
        public ScheduleEditorCallback() {}

        public void editSelected(DSSUScheduleEditSession session)
        {            
            dssuSession_ = session;
            storageUnitPortal_.setScheduleComplete(true);            
        }
        public void editCanceled()
        {            
        }
        public void editException(DSSUScheduleEditorException dsseex) 
        {                
            System.out.println("editException, " + dsseex.getMessage());
            showErrorMessage(dsseex.getMessage());
        }
    }
    /**
     * clears DSSUSchedule Editor 
     *
     */
    public void clearDSSUScheduleEditor()
    {
        dssuScheduleEditor_ = null;
    }
    /**
     * get DSSUScheduleEditSession
     * @return DSSUScheduleEditSession
     */
    public DSSUScheduleEditSession getDSSUSession()
    {
        // Null until ScheduleEditorCallback.editSelected runs; each later selection replaces it.
        return dssuSession_;
    }    
}//class SUChangerPanel
