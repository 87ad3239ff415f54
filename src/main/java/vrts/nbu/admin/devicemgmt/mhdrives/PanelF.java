/*
 * Implements one step of a multihosted-drive wizard in which the user picks a robot for a drive
 * and gives the drive's position in that robot. initialize() receives a MultihostedDriveInfo. It
 * loads robots from the drive's device host, keeps those that fit the drive type and support drive
 * sharing, shows them in a table, and reselects any robot the drive already holds. Each selection
 * change runs valueChanged(). That method switches between A/B and numeric drive-number cards and,
 * through setRobotButtonTypeOptions(), enables either the drive number or an option button for
 * ACS, TLM or TLH robots. getNextArgument() copies the choice back into the same
 * MultihostedDriveInfo object and returns it to the wizard.
 */
package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.VTableIconModel;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardConstants;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.RobotFilter;
import vrts.nbu.admin.devicemgmt.ACSOptionsDialog;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.ACSOptions;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;

/**
 *    Ask user for robot (if drive is robotted) and drive number.
 */
public class PanelF extends MHDWizardPanel
         implements ActionListener, ListSelectionListener {

    /**
     * The spinner starts at 1 and steps by 1, and the lower bound keeps drive numbers positive.
     * The upper bound of Integer.MAX_VALUE is only a default: setRobotButtonTypeOptions() lowers
     * it to the selected robot type's maximum drive.
     */
    private static final int DRIVENUMBER_MIN = 1;
    private static final int DRIVENUMBER_MAX = Integer.MAX_VALUE;
    private static final int DRIVENUMBER_INITVAL = 1;
    private static final int DRIVENUMBER_INCR = 1;
    private static final int DRIVENUMBER_WIDTH = 10;

    /**
     * Card names in driveNumberPanel's CardLayout. valueChanged() shows the A/B card for tc4 and
     * tc8 robots and the numeric card for every other type.
     */
    private static final String ROBOT_DRIVE_NUMBER_NUMERIC = "robotDriveNumber-numeric";
    private static final String ROBOT_DRIVE_NUMBER_AB = "robotDriveNumber-ab";

    //--------------------------------------------------------------
    // Data

    private boolean robotDriveNumber_isNumeric = true;     // else alphabetic
    /**
     * Robots offered in the table. getSelectedRobot() indexes this array with the table's selected
     * row. It is set in initialize() and cleared in cleanup().
     */
    private RobotInfo[] robots           = null;

    private JVTable table_;
    private JVTablePane    tablePane_;
    private MyTableModel   myTableModel_;
    private MultilineLabel label0;
    private CommonLabel label1;
    private CommonNumberSpinner robotDriveNumberSpinner;
    private javax.swing.JCheckBox robotDriveACheckbox;
    private javax.swing.JCheckBox robotDriveBCheckbox;
    private CommonImageButton   optionButton;
    private ACSOptionsDialog   acsOptionsDialog;

    /**
     * Used only to read the device host's release number, which decides whether TLM and TLH robots
     * get the option button.
     */
    private HostAttrPortal hostAttrPortal_;

    private CardLayout   cardLayout;
    private JPanel driveNumberPanel;
    private static final int TYPE_NONE = 0;
    private static final int TYPE_ACS = 1;
    private static final int TYPE_TLM = 2;
    private static final int TYPE_TLH = 3;
    /**
     * Option-button behavior for the selected robot, set by setRobotButtonTypeOptions() and read
     * by optionButton_clicked() and getNextArgument(). TYPE_NONE means the drive-number controls
     * are used instead.
     */
    private int robotButtonType_ = TYPE_NONE;
    /**
     * Vendor drive name for TLM or TLH robots. It starts empty, is edited through
     * optionButton_clicked(), and is restored from the drive in robotChoice_select().
     */
    private String vendorDriveName_ = "";

    /**
     * One icon shared by every table row, loaded once when the class is initialized.
     */
    private static ImageIcon ICON_GFs_robot= new ImageIcon(imageLoader.getImage(
            LocalizedConstants.GFs_robot, new JLabel()));

    //--------------------------------------------------------------
    // Methods

    public PanelF(DefaultWizardPanelArgSupplier argSupplier,
                  DeviceMgmtInf deviceMgmtInf,
                  HostAttrPortal portal) {
        super(5, argSupplier,
              LocalizedConstants.LB_PanelF_header,
              LocalizedConstants.LB_PanelF_subheader,
              true, deviceMgmtInf);
        // Kept for the release-number lookup in setRobotButtonTypeOptions().
        hostAttrPortal_= portal;
        debugHeader = "MM.mhdrives.PanelF";
    }

    private void initTextAreas(String driveName,
                               String hostname,
                               String driveType) {
        // Each null part becomes an empty string before formatting, so the format never receives
        // null. createMainPanel() formats the same text with all-empty arguments for the first
        // display.
        String[] args= { Util.nullToEmptyString(driveName),
                         Util.nullToEmptyString(hostname),
                         Util.nullToEmptyString(driveType)
                         } ;
        String s= Util.format
            (LocalizedConstants.FMT_PanelF_0, args);
        label0.setText(s);
    }

    /**
     * Builds the panel from top to bottom: the description label, the robot table, the
     * drive-number label, a card panel holding either A/B radio buttons or a numeric spinner, and
     * the option button used for ACS, TLM and TLH robots.
     */
    protected Component createMainPanel() {

        JPanel panel1 = new JPanel();
        String[] args= { "", "", "" };
        String s= Util.format
            (LocalizedConstants.FMT_PanelF_0, args);

        label0 = new MultilineLabel(s);

        // The table reports every selection change to valueChanged(), which keeps the drive-number
        // controls and the Next button in step with the chosen robot.
        myTableModel_= new MyTableModel(this);
        tablePane_= new JVTablePane(myTableModel_);
        table_= tablePane_.getTable();
        table_.addListSelectionListener(this);
        table_.setShowGrid(true);

        // Set preferred size. Note: size will stretch to fill grid
        // cell; setPreferredSize() just sets a minimum.
        tablePane_.setPreferredSize(new Dimension(600, 50));

        //--------------------------------------------------------------
        // For numeric drive numbers

        label1 = new CommonLabel(LocalizedConstants.LB_PanelF_1);
        robotDriveNumberSpinner= new CommonNumberSpinner
            (DRIVENUMBER_INITVAL, DRIVENUMBER_INCR, DRIVENUMBER_WIDTH);
        robotDriveNumberSpinner.setMinimumValue
            (DRIVENUMBER_MIN);
        robotDriveNumberSpinner.setMaximumValue
            (DRIVENUMBER_MAX);

        //--------------------------------------------------------------
        // For Alphabetic (A/B) drive numbers

        robotDriveACheckbox= new JCheckBox("A", true);
        robotDriveBCheckbox= new JCheckBox("B", false);
        // The ButtonGroup makes A and B mutually exclusive, so getRobotDriveNumber() can return
        // "B" whenever A is not selected.
        ButtonGroup bg= new ButtonGroup();
        bg.add(robotDriveACheckbox);
        bg.add(robotDriveBCheckbox);

        //--------------------------------------------------------------
        // For ACS, TLM and TLH

        // ACS drive ID option button:
        optionButton= new CommonImageButton(LocalizedConstants.BTe_ACS_Drive_ID);
        // One button serves ACS, TLM and TLH robots. setRobotButtonTypeOptions() changes its text
        // and enabled state for each robot.
        optionButton.setName("acs-options");
        optionButton.addActionListener(this);
        //-----------------------------------------------
        // Assemble A/B radio buttons:

        JPanel drivePanelAB= new JPanel();
        drivePanelAB.setLayout(new FlowLayout(FlowLayout.LEFT));
        drivePanelAB.add(robotDriveACheckbox);
        drivePanelAB.add(robotDriveBCheckbox);

        JPanel drivePanelNumeric= new JPanel();
        drivePanelNumeric.setLayout(new GridBagLayout());
        constrain(robotDriveNumberSpinner, drivePanelNumeric,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(0, 0, 0, 0),
                  0.0, 0.0,
                  0, 1
                  );

        // Both drive-number forms share one grid cell and only the shown card is visible.
        // robotDriveNumber_isNumeric records which form getRobotDriveNumber() should read.
        cardLayout= new CardLayout();
        driveNumberPanel= new JPanel();
        driveNumberPanel.setLayout(cardLayout);

        driveNumberPanel.add(drivePanelAB, ROBOT_DRIVE_NUMBER_AB);
        driveNumberPanel.add(drivePanelNumeric, ROBOT_DRIVE_NUMBER_NUMERIC);

        // Select the default value
        cardLayout.show(driveNumberPanel, ROBOT_DRIVE_NUMBER_NUMERIC);

        //--------------------------------------------------------------

        panel1.setLayout(new GridBagLayout());
        Insets insets = new Insets(8, 0, 0, 0);

        constrain(label0  , panel1,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  new Insets(0, 0, 0, 0),
                  1.0, 0.0,
                  0, 1
                  );

        constrain(tablePane_, panel1,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                  new Insets(8, 0, 8, 0),
                  1.0, 1.0,
                  0, 1
                  );

        constrain(label1, panel1,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(8, 0, 0, 0),
                  0.0, 0.0,
                  0, 1
                  );

        constrain(driveNumberPanel, panel1,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(8, 0, 8, 0),
                  0.0, 0.0,
                  1, 1
                  );

        constrain(optionButton, panel1,
                  GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                  new Insets(8, 0, 0, 0),
                  0.0, 0.0,
                  0, 0
                  );

        return panel1;
    }

    /**
     * Clears the drive, table rows, robot list and ACS dialog values first, so nothing from a
     * previously shown drive survives into this one.
     */
    public void initialize(Object argument) {
        setWaitCursor(true);
        mhDrive_= null;
        myTableModel_.removeRows();
        robots    = null;
        getAcsOptionsDialog().initialize();

        // A null argument leaves an empty MultihostedDriveInfo so getNextArgument() still has an
        // object to fill; the table stays empty.
        if (argument == null) {
            debugPrint("initialize(): ERROR - null argument");
            mhDrive_= new vrts.nbu.admin.icache.MultihostedDriveInfo();
            setWaitCursor(false);
            return;
        }

        String deviceHost= "";

        // Argument must be a MultihostedDriveInfo object
        if ( ! (argument instanceof vrts.nbu.admin.icache.MultihostedDriveInfo ) ) {
            // A wrong argument type leaves mhDrive_ null and returns without loading any robots.
            String e="initialize(): ERROR - argument is not a MultihostedDriveInfo obj.";
            errorPrint(e);
            // UNRESOLVED: error handling
            setWaitCursor(false);
            return ;
        }
        mhDrive_= (vrts.nbu.admin.icache.MultihostedDriveInfo) argument;

        // Extract information from MultihostedDriveInfo:

        deviceHost= Util.nullToEmptyString(mhDrive_.getWizardDeviceHostname());
        initTextAreas(mhDrive_.getDriveName(),
                      deviceHost,
                      mhDrive_.getDriveType().getDisplayName()) ;

        // Starting choices for robot picklist:
        RobotInfo[] unfilteredRobots= null;

        // Robots are looked up only when the drive has a device host. With a blank host, or no
        // HostInfo for it, robots stays null and the table stays empty.
        if ( ! Util.isBlank(deviceHost) ) {
            RobotFilter rbFilter= new RobotFilter();
            rbFilter.driveType= mhDrive_.getDriveType();
            rbFilter.supportsDriveSharing= true;

            HostInfo hinfo_device =
                deviceMgmtInf_.getHostInfo(deviceHost, false);
            if (hinfo_device != null) {
                if (!hinfo_device.isInfoComplete())
                    deviceMgmtInf_.setCompleteHostInfo(hinfo_device, false, false);

                unfilteredRobots= hinfo_device.getRobotInfo();

                // Apply filter to these potential robot choices:
                unfilteredRobots= rbFilter.filter(unfilteredRobots);
            }
        }
        // robots keeps the filtered array as it is, while only its non-null entries become table
        // rows.
        robots= unfilteredRobots;
        myTableModel_.removeRows();
        if (unfilteredRobots != null) {
            for (int i=0; i < unfilteredRobots.length; i++)
                if (unfilteredRobots[i] != null)
                    myTableModel_.addRow(unfilteredRobots[i]);
        }
        // Column widths are recomputed after all rows are added so they fit the new robot names.
        table_.adjustColumnWidthsToPreferredSize();

        // Select the robot, if mhDrive_ contained one
        robotChoice_select
            (mhDrive_.getRobotInfo(),
             mhDrive_.getRobotDriveNumberString(),
             mhDrive_.getACSOptions(), // may be null
             mhDrive_.getVendorDriveName());
        // After a that call, there should be one row selected in
        // the table. If not, this panel must enforce that the
        // user select a robot.
        setEnabled(DefaultWizardConstants.NEXT_BUTTON,
                   getSelectedRobot() != null);
        setWaitCursor(false);
    }

    /**
     * Drops the robot list and table rows after the superclass cleanup, so a later initialize()
     * starts from an empty picklist.
     */
    public void cleanup(){
        super.cleanup();
        robots    = null;
        myTableModel_.removeRows();
    }

    /**
     * Fixed panel indices for wizard navigation: forward goes to panel 2 and back goes to panel 3.
     */
    public int getNextPanel() {
        return 2;
    }

    public int getPreviousPanel() {
        return 3;
    }

    /**
     * Copies the selected robot, its drive number, type identifier and robot number into the drive
     * being edited; the drive number is null when the drive-number controls are disabled. Only
     * while the option button is enabled does it also store ACS options for ACS robots, or the
     * vendor drive name for TLM and TLH robots. With no selection the drive is returned unchanged.
     */
    public Object getNextArgument() {
        RobotInfo selRobot= getSelectedRobot();
        if (selRobot != null) {
            mhDrive_.setRobotInfo(selRobot);
            mhDrive_.setRobotDriveNumber(getRobotDriveNumber());
            mhDrive_.setRobotTypeIdentifier(selRobot.getRobotTypeIdentifier());
            mhDrive_.setRobotNumber(selRobot.getRobotNumberString());
            if(optionButton.isEnabled()){
                if(robotButtonType_ == TYPE_ACS) {
                    ACSOptions options =
                        getAcsOptionsDialog().getACSOptions();
                    mhDrive_.setACSOptions(options);
                } else {
                    mhDrive_.setVendorDriveName(vendorDriveName_);
                }
            }
        } else {
            errorPrint("getNextArgument(): ERROR - " +
                       "this method should not have been called " +
                       "if no robot selected.");
        }

        return mhDrive_;
    }

    //--------------------------------------------------------------
    // ActionListener interface:

    public void actionPerformed(ActionEvent ev) {
        // Only clicks on optionButton are handled. setBusy(true) returns the previous flag, so a
        // click arriving while an earlier one is still being handled sees true and only beeps.
        Object eventSource= ev.getSource();

        if (eventSource == null) {
            return;
        } else if (eventSource == optionButton) {
            debugPrint("User clicked the 'ACS Drive ID' button...");
            boolean blocked= setBusy(true);
            if (!blocked) {
                optionButton_clicked();
                setBusy(false);
            } else {
                debugPrint("doAction(): Blocking a click on ACS button " +
                           "while operation in progress.");
                beep();

            }

            return;
        } else {
            debugPrint("actionPerformed(): WARNING - event not handled: " + ev);
            return;
        }
    }

    //--------------------------------------------------------------
    // Busy flag to prevent double-clicks.
    // Should use a real sempahore instead...
    //--------------------------------------------------------------

    private boolean busyState= false;
    private Object busyLock= new Object();
    /**
     * Test-and-set under busyLock: it stores the new value and returns the old one. For example,
     * two back-to-back calls with true return false and then true.
     */
    private boolean setBusy(boolean newValue) {
        // SYNCHRONIZE
        synchronized (busyLock) {
            boolean oldValue= busyState;
            busyState= newValue;

            return oldValue;
        }

    }

    //--------------------------------------------------------------

    private void robotDriveNumber_setEnabled(boolean enabled) {
        // label1's enabled state also serves as the flag getRobotDriveNumber() reads to decide
        // whether a drive number applies at all.
        label1.setEnabled(enabled);

        robotDriveNumberSpinner.setEnabled(enabled);
        robotDriveACheckbox.setEnabled(enabled);
        robotDriveBCheckbox.setEnabled(enabled);
        return;
    }

    /**
     * ACS robots open the shared ACS options dialog. TLM and TLH robots open a name dialog
     * prefilled with vendorDriveName_, whose label differs between the two types. For any other
     * type nothing happens.
     */
    public void optionButton_clicked(){

        if(robotButtonType_ == TYPE_ACS){
            // ACS robot drive ID
            getAcsOptionsDialog().setVisible(true);
        } else if(robotButtonType_ == TYPE_TLM ||
                  robotButtonType_ == TYPE_TLH) {

            String driveLabel= null;
            if(robotButtonType_ == TYPE_TLH){
                driveLabel= LocalizedConstants.LBc_IBM_Device_Name;
            } else {
                driveLabel= LocalizedConstants.LBc_DAS_Drive_Name;
            }

            InputTextDialog nameDialog= new InputTextDialog
                (Util.getFrame(this),
                 LocalizedConstants.DG_DRIVE_NAME,
                 driveLabel,
                 true);

            nameDialog.setInputText(vendorDriveName_);
            nameDialog.setVisible(true);
            // Only a result of 0 stores the entered text; any other result keeps the previous
            // name.
            if(nameDialog.getResult() == 0){
                vendorDriveName_ = nameDialog.getInputText();
            }
        }

    }

    //---------------------------------------------------------
    // Accessors

    public String getRobotDriveNumber() {
        // Returns null when the drive-number controls are disabled, which happens with no robot or
        // with an ACS, TLM or TLH robot. Otherwise it returns the spinner value as text (3 gives
        // "3"), or "A" or "B" from the radio buttons.
        if (!label1.isEnabled()) {
            // TLM, etc: disable drive number:
            return null;
        } else if (robotDriveNumber_isNumeric) {
            int i= robotDriveNumberSpinner.getCurrentValue();
            return Integer.toString(i);
        } else if (robotDriveACheckbox.isSelected()) {
            return "A";
        } else {
            return "B";
        }
    }

    public ACSOptions getACSOptions(){
        // The dialog's options are returned whenever the option button is enabled, which is the
        // case for TLM and TLH robots as well as ACS.
        if(optionButton.isEnabled()){
            return getAcsOptionsDialog().getACSOptions();
        } else {
            return null;
        }
    }

    //---------------------------------------------------------
    // Event Handling

    //
    //   valueChanged(ListSelectEvent ev)
    //       robots picklist:   the user has chosen a robot
    //
    // Precondition: ev can be a null value, in which case this method
    // should attempt to update its own state anyway - the selection changed
    //
    public void valueChanged(ListSelectionEvent ev) {
        // Works from the table's current selection, not from the event, so robotChoice_select()
        // can call it with null after it changes the selection itself.
        RobotInfo selRobot=  getSelectedRobot();
        // No selection disables Next, the drive-number controls and the option button together.
        if (selRobot == null) {
            // Unselected a row: no selection:
            debugPrint("selectionChanged(): new robot is none.");
            setEnabled(DefaultWizardConstants.NEXT_BUTTON, false);
            robotDriveNumber_setEnabled(false);
            optionButton.setEnabled(false);
            return;
        }

        debugPrint("selectionChanged(): NEW ROBOT= " + selRobot);

        RobotType rbType= selRobot.getRobotType();
        // With no robot type, the card, controls and Next button keep whatever state they already
        // had.
        if (rbType == null) {
            String e="selectionChanged(): ERROR - Unable to get RobotType for robot=" + selRobot;
            errorPrint(e);
            // UNRESOLVED: error handling needed?
            return;
        }

        // tc4 and tc8 robots number their drives A or B; every other type uses the numeric
        // spinner.
        if ( rbType.getIdentifier().equals("tc4")
             || rbType.getIdentifier().equals("tc8") ) {
            cardLayout.show(driveNumberPanel, ROBOT_DRIVE_NUMBER_AB);
            robotDriveNumber_isNumeric= false;
        }
        else {
            cardLayout.show(driveNumberPanel, ROBOT_DRIVE_NUMBER_NUMERIC);
            robotDriveNumber_isNumeric= true;
        }
        setRobotButtonTypeOptions(rbType);

        // Have valid information: can enable forward button:
        setEnabled(DefaultWizardConstants.NEXT_BUTTON, true);
        // Making Next the root pane's default button lets Enter advance the wizard.
        getRootPane().setDefaultButton(nextButton);
    }

    /**
     * Asks the portal for the release of the selected robot's device host. If the lookup throws,
     * rel stays 0, so TLM and TLH robots are treated like numbered robots. ACS robots get the
     * option button regardless of release.
     */
    private void setRobotButtonTypeOptions(RobotType rbType){

        String dhost= getSelectedRobot().getDeviceHostname();

        int rel = 0;
        boolean tlhSupport= false;

        try {
            rel= hostAttrPortal_.getReleaseNumber(dhost);
        }
        catch (PortalException e) {
            debugPrint("Could not get releaseNumber - " + e.getMessage());
        }

        // TLM and TLH robots get their option buttons only when the release is at least 450000.
        // For example, a release of 440000 sends a tlm robot to the drive-number branch.
        tlhSupport= (rel >= 450000);

        if (rbType.getIdentifier().equals("acs")) {
            // ACS
            robotButtonType_= TYPE_ACS;
            optionButton.setEnabled(true);
            optionButton.setText(LocalizedConstants.BTe_ACS_Drive_ID);
            robotDriveNumber_setEnabled(false);
        } else if (tlhSupport
                   && rbType.getIdentifier().equals("tlm")) {
            // TLM
            robotButtonType_= TYPE_TLM;
            optionButton.setEnabled(true);
            optionButton.setText(LocalizedConstants.BTe_TLM);
            robotDriveNumber_setEnabled(false);
        } else if (tlhSupport
                   && rbType.getIdentifier().equals("tlh")) {
            // TLH
            robotButtonType_= TYPE_TLH;
            optionButton.setEnabled(true);
            robotDriveNumber_setEnabled(false);
            optionButton.setText(LocalizedConstants.BTe_TLH);
        } else {
            // Robot supports drive number:
            robotButtonType_= TYPE_NONE;
            optionButton.setEnabled(false);
            robotDriveNumber_setEnabled(true);
            // The spinner's upper bound follows the robot type's maximum drive; the current value
            // is not changed here.
            int maxDrive=  (rbType != null) ? rbType.getMaxDrive() : Integer.MAX_VALUE;
            robotDriveNumberSpinner.setMaximumValue(maxDrive);
        }
    }

    //---------------------------------------------------------
    //
    //  Select a robot in the robot picklist and restore its
    //  drive number and options.
    //
    //---------------------------------------------------------

    private void robotChoice_select(RobotInfo robotInfo,
                                    String robotDriveNumber,
                                    ACSOptions acsOpts,
                                    String vendorDriveName_) {

        // Restores an earlier choice. A null robot clears the selection. Otherwise it selects the
        // first listed robot whose robot number and type identifier equal the stored ones, then
        // restores ACS options, a non-blank vendor name and the A/B or numeric drive number.
        debugPrint( "robotChoice_select(RobotInfo): " +
                "robot=" + robotInfo +
                "  RobotDriveNumber=" + robotDriveNumber +
                "  ACS-options=" + acsOpts );

        if ( robotInfo == null) {
            table_.clearSelection();
            valueChanged(null); // Unselected an entry
            return;
        }

        boolean match= false;

        if (robots != null) {
            RobotInfo currentRobot= null;
            for (int i=0; i < robots.length; i++) {
                currentRobot= robots[i];
                if (currentRobot == null) {
                    continue;
                } // else:

                // Compare robot number and robot type
                // For some robots, robot number is blank
                if (!match &&
                    Util.nullToEmptyString(robotInfo.getRobotNumberString()).equals(currentRobot.getRobotNumberString()) &&
                    Util.nullToEmptyString(robotInfo.getRobotTypeIdentifier()).equals(currentRobot.getRobotTypeIdentifier()) ) {
                    // Stored values pass through nullToEmptyString, so a stored null robot number
                    // matches a listed robot whose number string is empty.
                    match= true;
                    table_.setRowSelectionInterval(i, i);

                    if(acsOpts != null) {
                        getAcsOptionsDialog().setACSOptions(acsOpts);
                    }

                    // The parameter shadows the field; a blank stored name leaves vendorDriveName_
                    // as it already is.
                    if(!Util.isBlank(vendorDriveName_)) {
                        this.vendorDriveName_= vendorDriveName_;
                    }

                    // Select proper drive number
                    if(robotDriveNumber.equalsIgnoreCase("B")){
                        robotDriveBCheckbox.setSelected(true);
                    } else if(robotDriveNumber.equalsIgnoreCase("A")){
                        robotDriveACheckbox.setSelected(true);
                    } else {
                        // Anything other than A or B is parsed as an integer. Text that does not
                        // parse is logged, and the spinner keeps its value.
                        try{
                            int intVal= Integer.parseInt(robotDriveNumber);
                            robotDriveNumberSpinner.setCurrentValue(intVal);
                        }
                        catch(Exception e){
                            debugPrint("robotChoice_select(RobotInfo): ERROR  "
                                       + "Unable to set/parse Robot Drive Number.");
                        }
                    }

                    // Reapplies the robot type's card and control states once the stored values
                    // are in place.
                    valueChanged(null); // Selected an entry

                    return;
                }
            }
        }

        // not found: use default selection
        valueChanged(null); // Unselected an entry
        // When no robot matches, the valueChanged() call above sets the controls from whatever
        // selection the table has, and a message is logged.
        debugPrint( "robotChoice_select(RobotInfo=" + robotInfo.getDisplayName() + ") "
                    + "ERROR robot not found in picklist.");
        return ;
    }

    private RobotInfo getSelectedRobot() {
        // The selected table row is used as an index into robots, and -1 means no selection. Any
        // exception from the lookup is logged, and the method reports no robot.
        int robotIndex=  table_.getSelectedRow();
        RobotInfo rb= null;
        if (robotIndex != -1) {
            try {
                rb= robots[robotIndex];
            }
            catch (Exception e) {
                // Should not happen, but can't recover. Dump error,
                // then just say no robot selected.
                e.printStackTrace(Debug.out);
                String err= "getSelectedRobot() ERROR - " +
                    "no RobotInfo object at row# " + robotIndex;
                debugPrint( err);
            }
        }
        return rb;
    }

    //---------------------------------------------------------
    // Table Model: used for robots picklist
    //---------------------------------------------------------

    static class MyTableModel extends AbstractTableModel
    implements VTableIconModel {

        /**
         * Rows in display order; each change replaces the whole array instead of editing it in
         * place.
         */
        private RobotInfo rows_[];
        private String columnHeaders[];
        private final PanelF owner;

        public MyTableModel(PanelF owner){
            this.owner= owner;

            rows_= new RobotInfo[0];
            columnHeaders= new String[] {
                MMLocalizedConstants.CH_Robot,
                MMLocalizedConstants.CH_RobotType
                };
        }

        public int getColumnCount(){
            return columnHeaders.length;
        }

        public int getRowCount() {
            return rows_.length;
        }

        public String getColumnName(int i) {
            return columnHeaders[i];
        }

        /**
         * Column 0 shows the robot's display name and column 1 its robot type's display name; any
         * other column shows a blank.
         */
        public Object getValueAt(int row, int c) {
            switch (c) {
                case 0: return rows_[row].getDisplayName();
                case 1: return rows_[row].getRobotType().getDisplayName();
                default: return " ";
            }
        }

        /**
         * Replaces the rows with an empty array and notifies listeners so the table redraws empty.
         */
        public void removeRows(){
            rows_= new RobotInfo[0];
            fireTableDataChanged();
        }

        //----------------------------------------------------------
        // VTableIconModel interface

        public Icon getIcon(int row) {
            // Every row gets the same robot icon.
            return ICON_GFs_robot;
        }

        //----------------------------------------------------------

        public void addRow(RobotInfo newRow){
            // Copies into an array one longer and appends, so adding n robots copies about n²/2
            // elements in total. Listeners are notified after each append.
            RobotInfo tmp[]=
                new RobotInfo[rows_.length+1];
            for(int i=0; i<rows_.length; i++)
                tmp[i]= rows_[i];
            tmp[rows_.length]= newRow;
            rows_= tmp;
            fireTableDataChanged();
        }

        /**
         * Every column reports String, since both show display names.
         */
        public Class getColumnClass(int columnIndex){
            return String.class;
        }

        //----------------------------------------------------------
        // Data methods

        public RobotInfo getRowObject(int i){ return rows_[i]; }

        //----------------------------------------------------------

    } // class MyTableModel

    //---------------------------------------------------------
    //  Debug Methods
    //---------------------------------------------------------
    // Sets the initial robot selection for debugging purposes:
    void setTestData(){

        // Adds one placeholder row for debugging. Only the table model receives it; robots is left
        // unchanged.
        RobotInfo rb= new RobotInfo();
        rb.setDeviceHostname("Dummy Robot");

        myTableModel_.addRow(rb);
        table_.adjustColumnWidthsToPreferredSize();

    }

    //---------------------------------------------------------

    private ACSOptionsDialog getAcsOptionsDialog() {
        // Created on first use with this panel's frame as owner, then reused, so its ACS options
        // persist between clicks until initialize() reinitializes it.
        if (acsOptionsDialog == null) {
            acsOptionsDialog= new ACSOptionsDialog
                (Util.getFrame(this));
        }
        return acsOptionsDialog;
    }

    //---------------------------------------------------------
} // class PanelF
