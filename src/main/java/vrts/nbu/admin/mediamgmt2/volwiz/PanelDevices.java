/*
 * Builds a wizard page that lists the devices in a tree: a root node for the media host, one node
 * per host, and under each host its configured robots and its standalone drives grouped by drive
 * type. startExecution loads the tree once from GlobalInfo through loadDevices and
 * addDevicesToTree, and cancels the wizard when loading fails or no device node was added. Each
 * tree selection reaches valueChanged, which enables or disables Next (caller id 8102) and sets
 * the footer through the same support checks used when the nodes were built. nextClicked resolves
 * the volume database host of the selection, asks the user to confirm when it differs from
 * getMMHost, picks the next panel and publishes the selection through
 * VolumeWizardPanel.setCurrentDevice. cleanup clears the load flags so the next startExecution
 * rebuilds the tree.
 */
package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import vrts.common.swing.JVTree;
import vrts.common.swing.JVTreePane;
import vrts.common.swing.tree.DefaultVTreeCellRenderer;
import vrts.common.swing.tree.EnabledStateTreeValue;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DissolveFilter;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultiHash;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.LocalizedConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;

//--------
// class statement and data members
//--------
class PanelDevices extends VolumeWizardPanel
        implements ExecuteWizardPanel, TreeSelectionListener, LocalizedConstants {
    //--------
    // Local data members
    //--------
    private DefaultTreeModel robotTreeModel_ = null;

    /**
     * Tree taken from robotJVTreePane_; this panel is its selection listener, and
     * getSelectedBaseInfo reads its selection path.
     */
    private JVTree robotJVTree_ = null;

    private JVTreePane robotJVTreePane_ = null;

    /**
     * Robot icon used when HostnameValidator.isSameHost reports that the robot's volume database
     * host and getMMHost match; the next icon covers every other robot.
     */
    private final ImageIcon ROBOT_SAME_VOL_DB_HOST_IMAGE = new ImageIcon(Util.getImage(
        Util.getURL(vrts.nbu.admin.common.LocalizedConstants.GFs_robot_server_vol_db_host)));

    private final ImageIcon ROBOT_NOT_SAME_VOL_DB_HOST_IMAGE = new ImageIcon(Util.getImage(
        Util.getURL(vrts.nbu.admin.common.LocalizedConstants.GFs_robot_server_not_vol_db_host)));

    /**
     * Icon for host nodes below the root; the root alone gets MEDIA_MGMT_IMAGE.
     */
    private final ImageIcon HOST_IMAGE = new ImageIcon(Util.getImage(
        Util.getURL(vrts.nbu.admin.common.LocalizedConstants.GFs_Device_Host)));

    private final ImageIcon MEDIA_MGMT_IMAGE = new ImageIcon(Util.getImage(
        Util.getURL(vrts.nbe.LocalizedConstants.GF_MEDIAMGMTMenuIcon)));

    /**
     * One icon serves every standalone drive-type node, whatever its host.
     */
    private final ImageIcon DRIVE_IMAGE = new ImageIcon(Util.getImage(
        Util.getURL(vrts.nbu.admin.common.LocalizedConstants.GFs_drive_server_vol_db_host)));

    /**
     * The _DIS icons run the same images through DissolveFilter and are returned by
     * getSmallDisabledIcon; host nodes have no disabled variant.
     */
    private final ImageIcon ROBOT_SAME_VOL_DB_HOST_IMAGE_DIS = new ImageIcon(
        DissolveFilter.createDisabledImage(Util.getImage(
        Util.getURL(vrts.nbu.admin.common.LocalizedConstants.GFs_robot_server_vol_db_host))));

    private final ImageIcon ROBOT_NOT_SAME_VOL_DB_HOST_IMAGE_DIS = new ImageIcon(
        DissolveFilter.createDisabledImage(Util.getImage(
        Util.getURL(vrts.nbu.admin.common.LocalizedConstants.GFs_robot_server_not_vol_db_host))));

    private final ImageIcon DRIVE_IMAGE_DIS = new ImageIcon(DissolveFilter.createDisabledImage(
        Util.getImage(Util.getURL(vrts.nbu.admin.common.LocalizedConstants.GFs_drive_server_vol_db_host))));

    /**
     * The three keys below are internal tokens that valueChanged hands to determineFooterText to
     * pick a message; they are only compared with equals and never shown.
     */
    private final String MULTIMEDIA_ROBOT = "multimedia_robot";

    private final String UNSUPPORTED_ROBOT_TYPE = "unsupported_type";

    private final String NO_DRIVES_IN_ROBOT = "no_drives";

    /**
     * Static, so it is filled once by the static block and shared by every instance before any
     * constructor runs.
     */
    private static String longestBottomTextString_ = "";

    /**
     * Copied in initialize from VolumeWizardPanel.isAllowedRemoteMediaServers; it decides whether
     * the standalone click-next footer also names the device host.
     */
    private boolean allowRemoteMediaServers_ = false;

    private JPanel devicePanel_ = null;

    /**
     * Set by startExecution after a load without error, so later visits to the page skip loading;
     * cleanup clears it.
     */
    private boolean devicesLoaded_ = false;

    private HelpTopicInfo helpTopicInfo_ = null;

    /**
     * The selected RobotInfo or SADriveTypeInfo recorded by nextClicked; null before the first
     * click and after cleanup.
     */
    private BaseInfo nextArgument_ = null;

    /**
     * -1 means no next page is chosen; nextClicked sets 5 for a standalone drive type or 2 for a
     * robot, and resets to -1 on any failure.
     */
    private int nextPanel_ = -1;

    /**
     * Becomes true only when addDevicesToTree adds a robot or drive node; host nodes alone leave
     * it false, and startExecution then cancels the wizard.
     */
    private boolean devicesAdded_ = false;

    /**
     * Queried by getHelpTopicInfo to choose the help set.
     */
    private HostAttrPortal hostAttrPortal_ = null;

    //--------
    // static
    //--------
    static {
        // Appends sample text to each format key and keeps the longest result; the comparison is
        // strict, so on equal length the earlier string stays.
        try {
            String[] strs = new String[] {
                // FMT_PanelDevices_ClickNext_robot
                vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDevices_ClickNext_robot
                        + "FAKE ROBOT -- ENOUGH ROOM",
                // FMT_PanelDevices_ClickNext_SA_DC
                vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDevices_ClickNext_SA_DC + "ODISK"
                        + "Dummyhost.enoughroom",
                // FMT_not_support_robottype_robots
                vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_not_support_robottype_robots + "WWW",
                // FMT_not_support_drivetype_SA_drives
                vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_not_support_drivetype_SA_drives + "ODISK" };

            for (int i = 0; i < strs.length; i++) {
                if (strs[i].length() > longestBottomTextString_.length()) {
                    longestBottomTextString_ = strs[i];
                }
            }
        } catch (Exception e) {
            // On any failure the string keeps what it held so far, which may still be the initial
            // empty string.
            e.printStackTrace(Debug.out);
        }
    }

    //========
    // Methods
    //========
    //--------
    // Constructor
    //--------
    public PanelDevices(HostAttrPortal hostAttribPortal) {
        // longestBottomTextString_ is already filled here because the static block runs when the
        // class is initialized, before any instance is built.
        super(1,
                vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_PanelDevices_Title,
                vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_PanelDevices_SubTitle,
                vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_PanelDevices_Text,
                -1,
                null,
                longestBottomTextString_, true);

        // initialize data member(s)
        hostAttrPortal_ = hostAttribPortal;

        // adjust the usual flags
        debugHeader_ = "VOLWIZ.PanelDevices-> ";
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("<init>: longestBottomTextString_ = " + longestBottomTextString_);
        }

        // The static text is kept so that later instances are sized the same way.

        // adjust for this panel
        setBody(getDeviceTreePanel());
    }

    /**
     * Resets only the load and selection state; nextPanel_ and the footer are reset by initialize
     * instead.
     */
    public void cleanup() {
        devicesLoaded_ = false;
        devicesAdded_ = false;
        nextArgument_ = null;
    }

    public HelpTopicInfo getHelpTopicInfo() {
        // Help set 3 is the default and switches to 1 when isBS is true for getMMHost; a
        // PortalException keeps 3.
        int helpSet = 3;
        try {
            if (hostAttrPortal_.isBS(getMMHost())) {
                helpSet = 1;
            }
        } catch (PortalException excp) {
            // keep the default help set but log a warning
            errorPrintln("WARNING - could not set helpset - " + excp.getMessage());
        }

        // The topic object is built only on the first call, so the help set chosen then is reused
        // later even if isBS would now answer differently.
        if (helpTopicInfo_ == null) {
            helpTopicInfo_ = new HelpTopicInfo(helpSet, "MMMCwizSupDevHelp");
        }

        return helpTopicInfo_;
    }

    public Object getNextArgument() {
        return nextArgument_;
    }

    public int getNextPanel() {
        return nextPanel_;
    }

    public boolean helpPageAvailableHere() {
        return true;
    }

    /**
     * Clears the shared current device so an earlier choice does not carry over until nextClicked
     * succeeds again.
     */
    public void initialize(Object argument) {
        VolumeWizardPanel.setCurrentDevice(null);
        nextPanel_ = -1;
        allowRemoteMediaServers_ = VolumeWizardPanel.isAllowedRemoteMediaServers();
        setFooterText("  ");
    }

    /**
     * For a robot the checks run in order: type support, multimedia, then no drives; the first
     * failure decides the message, so a multimedia robot of an unsupported type reports only the
     * unsupported type.
     */
    public void valueChanged(TreeSelectionEvent e) {
        String msg = null;
        String formatKeyForErrorMsg = null;
        DevicePageTreeNode selectedNode =
                (DevicePageTreeNode) e.getPath().getLastPathComponent();
        boolean enable = true;
        if (selectedNode.getRobotInfo() != null) {
            RobotInfo robotInfo = selectedNode.getRobotInfo();
            if (!VolumeWizardPanel.isRobotTypeSupported(robotInfo
                    .getRobotTypeIdentifier())) {
                enable = false;
                formatKeyForErrorMsg = UNSUPPORTED_ROBOT_TYPE;
            } else if (VolumeWizardPanel.isMultiMedia(robotInfo)) {
                enable = false;
                formatKeyForErrorMsg = MULTIMEDIA_ROBOT;
            } else if (VolumeWizardPanel.isEmpty(robotInfo.getDriveInfo())) {
                enable = false;
                formatKeyForErrorMsg = NO_DRIVES_IN_ROBOT;
            } else {
                enable = true;
            }
            // When every check passes the key stays null, which makes determineFooterText build
            // the click-next text with the robot's name.
            msg = determineFooterText(robotInfo, formatKeyForErrorMsg);
            setEnabled(8102, enable,
                    false);
        } else if (selectedNode.getSADriveInfo() != null) {
            SADriveTypeInfo saDriveInfo = selectedNode.getSADriveInfo();
            msg = determineFooterText(saDriveInfo);
            enable = VolumeWizardPanel.isDriveTypeSupported(saDriveInfo);
            setEnabled(8102, enable,
                    false);
        } else {
            msg = "";
            setEnabled(8102, false,
                    false); // if nothing selected, disable next button
        }

        setFooterText(msg);
        // A dialog appears only when Next is disabled and there is text, so host nodes, which set
        // an empty message, never raise one.
        if (!enable && !Util.isBlank(msg)) {
            displayInfoMessage(msg);
        }
    }

    /**
     * Any key outside the four handled cases leaves the footer as two spaces, the same blank value
     * used by initialize and loadDevices.
     */
    private String determineFooterText(RobotInfo selectedRobot, String errorFormatKey) {
        String footerText = "  ";
        if (errorFormatKey == null) {
            footerText = Util.format(vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDevices_ClickNext_robot,
                    selectedRobot.getViewDisplayName());
        } else if (errorFormatKey.equals(MULTIMEDIA_ROBOT)) {
            footerText = vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_Multimedia_robots_not_supported;
        } else if (errorFormatKey.equals(NO_DRIVES_IN_ROBOT)) {
            footerText = vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_Robot_with_no_drives_not_supported;
        } else if (errorFormatKey.equals(UNSUPPORTED_ROBOT_TYPE)) {
            // The identifier is upper-cased for display, so an identifier "abc" appears as "ABC"
            // in the message.
            String robotIdentifier = selectedRobot.getRobotTypeIdentifier().toUpperCase();
            footerText = Util.format(vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_not_support_robottype_robots,
                    robotIdentifier);
        }
        return footerText;
    }

    /**
     * Supported types use the SA_DC format with the display name and device host when remote media
     * servers are allowed, otherwise the SA_BS format with the display name only; unsupported
     * types get the not-supported format.
     */
    private String determineFooterText(SADriveTypeInfo selectedSADriveInfo) {
        String footerText = null;
        String driveTypeDispName = selectedSADriveInfo.getDriveTypeDisplayName();
        if (VolumeWizardPanel.isDriveTypeSupported(selectedSADriveInfo)) {
            String fmtKey = null;
            String[] tokens = null;
            if (allowRemoteMediaServers_) {
                fmtKey = vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDevices_ClickNext_SA_DC;
                tokens = new String[] { driveTypeDispName,
                        selectedSADriveInfo.getDeviceHostname() };
            } else {
                fmtKey = vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDevices_ClickNext_SA_BS;
                tokens = new String[] { driveTypeDispName };
            }
            footerText = Util.format(fmtKey, tokens);
        } else {
            footerText = Util.format(vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_not_support_drivetype_SA_drives,
                    driveTypeDispName);
        }
        return footerText;
    }

    /**
     * Steps run in a fixed order: read the selection, resolve its volume database host, choose the
     * next panel, confirm a host mismatch with the user, then publish the device; each failure
     * returns false so the wizard stays on this page.
     */
    public boolean nextClicked() {
        nextPanel_ = -1;
        nextArgument_ = getSelectedBaseInfo();
        String hostname = null;
        if (nextArgument_ == null) {
            errorPrintln("nextClicked(): ERROR - selection is null; "
                    + "can not proceed to the next page");
            return false;
        }

        // setVolDBHost may load more host data and fill in the value, so it must run before the
        // host is read from the selection below.
        if (!setVolDBHost(nextArgument_)) {
            if (VolumeWizardPanel.doDebug_) {
                debugPrintln("nextClicked(): vol DB host not set; returning false");
            }
            return false;
        } else if (nextArgument_ instanceof SADriveTypeInfo) {
            // standalone drive panel
            nextPanel_ = 5;
            hostname = ((SADriveTypeInfo) nextArgument_).getVolumeDBHost();
        } else if (nextArgument_ instanceof RobotInfo) {
            // robot inventory panel
            nextPanel_ = 2;
            hostname = ((RobotInfo) nextArgument_).getVolumeDatabaseHost();
        } else {
            errorPrintln("nextClicked(): ERROR - selection is invalid; "
                    + "can not proceed to the next page");
            return false;
        }

        // A host that matches getMMHost proceeds without a prompt; otherwise the user is asked,
        // and a refusal resets nextPanel_ and leaves the shared current device untouched.
        if (!HostnameValidator.isSameHost(hostname, getMMHost())
                && !shouldContinue(nextArgument_, hostname)) {
            if (VolumeWizardPanel.doDebug_) {
                debugPrintln(
                        "nextClicked(): user chose not to continue due to volume "
                        + "database host mismatch");
            }
            nextPanel_ = -1;
            return false;
        }

        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("nextClicked(): nextPanel = "
                    + ((nextPanel_ == 5) ? "VOL_WIZ_PANEL_STANDALONE"
                            : "VOL_WIZ_PANEL_ROBOT_INV")
                    + ", current selection = " + nextArgument_);
        }

        // The shared current device is set only after every check passed.
        VolumeWizardPanel.setCurrentDevice(nextArgument_);

        return true;
    }

    /**
     * Overload that passes false as the third argument to the three-argument form.
     */
    public void setEnabled(int caller, boolean desiredState) {
        setEnabled(caller, desiredState, false);
    }

    /**
     * Loads devices only on the first visit after construction or cleanup; a data-load error or
     * interruption cancels the wizard.
     */
    public boolean startExecution() {
        // Load the devices if necessary
        if (!devicesLoaded_) {
            loadDevices();
            if (getErrorDuringDataLoad() || getDataLoadInterrupted()) {
                clickCancelButton();
                return false;
            }

            // The flag is set before the empty check, so a later call without cleanup skips both
            // the load and the no-devices message.
            devicesLoaded_ = true;

            // check whether there are any configured devices, if not throw error
            int numConfiguredDevices = 0;
            if (!devicesAdded_) {
                // The message names getMMHost, and the wizard is cancelled because there is
                // nothing to select.
                displayInfoMessage(Util.format(
                        vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_No_Devices_Configured, getMMHost()));

                clickCancelButton();
                return false;
            }
        }

        // ensure 'next' is the default button
        if (nextButton != null) {
            // Focus and default button go to Next so Enter advances once a usable device is
            // selected.
            nextButton.requestFocus();
            getRootPane().setDefaultButton(nextButton);
        }

        return true;
    }

    /**
     * A null host array returns before the model is touched, so the placeholder root built in
     * getDeviceTreePanel stays; otherwise the root is replaced on every call.
     */
    private void addDevicesToTree(HostInfo[] theHosts) {
        if (theHosts == null) {
            return;
        }
        DefaultMutableTreeNode addedNode2RootMostTree = null;
        String mmFMTHost = Util.format(MMLocalizedConstants.FMT_Media_Manager_hostArg,
                getMMHost());
        DefaultMutableTreeNode root = new DevicePageTreeNode(this, mmFMTHost);
        robotTreeModel_.setRoot(root);
        DefaultMutableTreeNode hostNode = null;
        DefaultMutableTreeNode aRobotNode = null;
        DefaultMutableTreeNode aDriveNode = null;
        // Every host gets a node even with no devices; for example, a host with two configured
        // robots and drives of types t1 and t2 gets two robot nodes followed by two drive-type
        // nodes.
        for (int x = 0; x < theHosts.length; x++) {
            // add host to tree
            hostNode = new DevicePageTreeNode(this, theHosts[x].getHostname());
            root.add(hostNode);
            RobotInfo[] myRobots = theHosts[x].getRobotInfo();
            for (int y = 0; y < myRobots.length; y++) {
                // add robots to tree
                if (myRobots[y] != null && myRobots[y].isConfigured()) {
                    // These checks match valueChanged, so a node drawn disabled here gets the
                    // matching error footer when it is selected.
                    boolean enable = true;
                    if (!VolumeWizardPanel.isRobotTypeSupported(myRobots[y].getRobotTypeIdentifier())) {
                        enable = false;
                    } else if (VolumeWizardPanel.isMultiMedia(myRobots[y])) {
                        enable = false;
                    } else if (VolumeWizardPanel.isEmpty(myRobots[y].getDriveInfo())) {
                        enable = false;
                    } else {
                        enable = true;
                    }
                    aRobotNode = new DevicePageTreeNode(this, myRobots[y], enable);
                    hostNode.add(aRobotNode);
                    devicesAdded_ = true;
                }
            }

            // add standalone drives to tree
            SADriveTypeInfo[] infoObjs = getSADriveTypeObjects(theHosts[x]);
            if (infoObjs != null) {
                for (int z = 0; z < infoObjs.length; z++) {
                    boolean enable = VolumeWizardPanel.isDriveTypeSupported(infoObjs[z]);
                    aDriveNode = new DevicePageTreeNode(this, infoObjs[z], enable);
                    hostNode.add(aDriveNode);
                    devicesAdded_ = true;
                }
            }
        }

        // Expands the root after every host node is in place so the host level is visible at once.
        robotJVTree_.expandRootPath();
    }

    /**
     * The tree starts with a "---" placeholder root that addDevicesToTree replaces once devices
     * are loaded.
     */
    private JPanel getDeviceTreePanel() {
        //--------
        // construct the components
        //--------
        devicePanel_ = new JPanel(new BorderLayout(10, 10));
        // Leaves 10 pixels below the tree; the BorderLayout gaps are also 10.
        devicePanel_.setBorder(new EmptyBorder(new Insets(0, 0, 10, 0)));

        robotTreeModel_ = new DefaultTreeModel(new DevicePageTreeNode(this, "---"));
        robotJVTreePane_ = new JVTreePane(robotTreeModel_);
        robotJVTree_ = robotJVTreePane_.getTree();
        robotJVTree_.addTreeSelectionListener(this);
        robotJVTree_.setCellRenderer(new DefaultVTreeCellRenderer());
        robotJVTree_.setShowsRootHandles(true);

        devicePanel_.add(robotJVTreePane_, java.awt.BorderLayout.CENTER);

        return devicePanel_;
    }

    //======================== utility routines =======================
    private SADriveTypeInfo[] getSADriveTypeObjects(HostInfo host) {
        // A null or empty drive array returns null, which addDevicesToTree checks before adding
        // drive nodes.
        DriveInfo[] myDrives = host.getStandaloneDriveInfo();
        int totalStandaloneDrives = myDrives == null ? 0 : myDrives.length;
        if (totalStandaloneDrives < 1) {
            debugPrintln("getSADriveTypeObjects(): no configured SA drives.");
            return null;
        }

        if (VolumeWizardPanel.doDebug_) {
            debugPrintln(
                    "getSADriveTypeObjects(): number SA drives = " + totalStandaloneDrives);
        }

        return getSADriveTypeObjects(myDrives);
    }

    /**
     * Flattens the grouped drive types into one array, host key by host key in the MultiHash key
     * order and in stored order within each key.
     */
    private SADriveTypeInfo[] getSADriveTypeObjects(DriveInfo[] theDrives) {
        MultiHash saDriveHash = getSortedSADrives(theDrives);
        Vector driveTypeVector = new Vector(saDriveHash.size());
        Enumeration hostIter = saDriveHash.keys();
        while (hostIter.hasMoreElements()) {
            String aHost = (String) hostIter.nextElement();
            if (VolumeWizardPanel.doDebug_) {
                debugPrintln("getSADriveTypeObjects(): host = " + aHost);
            }
            Vector v = saDriveHash.get(aHost);
            // A key whose vector is missing is skipped rather than failing the whole list.
            if (v == null) {
                continue;
            }

            int v_size = v.size();
            for (int i = 0; i < v_size; i++) {
                driveTypeVector.add(v.get(i));
            }
        }

        SADriveTypeInfo[] list =
                (SADriveTypeInfo[]) driveTypeVector.toArray(new SADriveTypeInfo[driveTypeVector.size()]);
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("getSADriveTypeObjects(): drive type objects:");

            for (int i = 0; i < list.length; i++) {
                debugPrintln("\t" + list[i]);
            }
        }

        return list;
    }

    /**
     * Groups configured drives by lowercased device host and then by drive type ID; for example
     * (hostA,t1), (HOSTA,t1) and (hostA,t2) give key "hosta" holding t1 with count 2 and t2 with
     * count 1.
     */
    private MultiHash getSortedSADrives(DriveInfo[] theDrives) {
        MultiHash driveHash = new MultiHash(100);
        DriveInfo myDrive = null;
        boolean found = false;

        for (int i = 0; i < theDrives.length; i++) {
            found = false;
            myDrive = theDrives[i];
            // Null and unconfigured drives are skipped without a message; a blank device host is
            // skipped with an error log.
            if (myDrive == null || !myDrive.isConfigured()) {
                continue;
            }
            if (VolumeWizardPanel.doDebug_) {
                debugPrintln("getSortedSADrives(): processing drive: " + myDrive);
            }

            String rawDevHost = myDrive.getDeviceHostname();
            if (Util.isBlank(rawDevHost)) {
                errorPrintln("getSortedSADrives(): ERROR - blank device host name "
                        + "for drive: " + myDrive);
                continue;
            }

            String dh = rawDevHost.toLowerCase();
            String dt = myDrive.getDriveTypeIdentifier();

            // get returns the vector of drive-type entries already stored for this host, or null
            // before the first one.
            Vector driveV = driveHash.get(dh);
            if (driveV != null) {
                int driveV_size = driveV.size();
                for (int j = 0; j < driveV_size; j++) {
                    SADriveTypeInfo sadt = (SADriveTypeInfo) driveV.get(j);
                    // Drive type IDs are compared case-sensitively, unlike host names, which are
                    // lowercased above.
                    if (sadt.getDriveTypeID().equals(dt)) {
                        found = true;
                        sadt.incrementDriveCount();
                        if (VolumeWizardPanel.doDebug_) {
                            debugPrintln("getSortedSADrives(): found " + dt);
                        }

                        break;
                    }
                }
            }

            if (!found) {
                if (VolumeWizardPanel.doDebug_) {
                    debugPrintln("getSortedSADrives(): adding " + dt);
                }

                // The first drive of a type starts its count at 1; put adds the entry to that
                // host's vector.
                SADriveTypeInfo saDriveTypeInfo_ = new SADriveTypeInfo(1, dh, dt);
                driveHash.put(dh.toLowerCase(), saDriveTypeInfo_);
            }
        }

        return driveHash;
    }

    /**
     * Returns the robot or drive type of the selected node, or null for host and root nodes, which
     * nextClicked treats as an error.
     */
    private BaseInfo getSelectedBaseInfo() {
        BaseInfo selection = null;
        DevicePageTreeNode selectedNode =
                (DevicePageTreeNode) robotJVTree_.getSelectionPath().getLastPathComponent();
        if (selectedNode.getRobotInfo() != null) {
            selection = selectedNode.getRobotInfo();
        } else if (selectedNode.getSADriveInfo() != null) {
            selection = selectedNode.getSADriveInfo();
        }

        return selection;
    }

    /**
     * Returns the stored host if present; otherwise it looks up the device host's HostInfo, and
     * after a load error or interruption returns the blank stored value.
     */
    private String getVolDBHost(SADriveTypeInfo saDriveTypeInfo) {
        if (saDriveTypeInfo == null) {
            return null;
        }

        String volDBHost = saDriveTypeInfo.getVolumeDBHost();

        if (Util.isBlank(volDBHost)) {
            HostInfo hInfo = getDeviceHostInfo(
                    saDriveTypeInfo.getDeviceHostname());

            if (!getErrorDuringDataLoad() && !getDataLoadInterrupted()) {
                if (VolumeWizardPanel.doDebug_) {
                    debugPrintln("getVolDBHost(): hInfo = " + hInfo);
                }

                if (hInfo == null) {
                    errorPrintln("getVolDBHost(): ERROR - null hInfo");
                } else {
                    volDBHost = hInfo.getVolDBHost();
                    if (Util.isBlank(volDBHost)) {
                        int logLevel = 1;
                        // With remote media servers not allowed a missing value falls back to
                        // getMMHost and is logged as a warning; when they are allowed it stays
                        // blank, is logged as an error, and setVolDBHost returns false.
                        if (!VolumeWizardPanel.isAllowedRemoteMediaServers()) {
                            logLevel = 0;
                            volDBHost = getMMHost();
                        }

                        if (VolumeWizardPanel.doDebug_) {
                            String msg = "getVolDBHost(): "
                                + (logLevel != 0 ? "ERROR" : "WARNING")
                                + " - hInfo.getVolDBHost() == null; info: "
                                + saDriveTypeInfo;
                            if (logLevel != 0) {
                                errorPrintln(msg);
                            } else {
                                debugPrintln(msg);
                            }
                        }
                    }
                }
            }
        }

        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("getVolDBHost(): volDBHost = " + volDBHost);
        }

        return volDBHost;
    }

    /**
     * With no GlobalInfo the tree is left as is and devicesAdded_ stays false, so startExecution
     * shows the no-devices message unless a load error was flagged.
     */
    private void loadDevices() {
        GlobalInfo globalInfo = getGlobalInfo();
        if (globalInfo == null) {
            return;
        }
        HostInfo[] mediaServers = globalInfo.getHostInfo();
        addDevicesToTree(mediaServers);

        // Nothing is selected after a rebuild, so the footer is blanked and Next disabled until
        // valueChanged runs.
        setFooterText("  ");
        setEnabled(8102, false, false);
    }

    /**
     * Dispatches on the runtime type; any other BaseInfo yields false, which stops nextClicked.
     */
    private boolean setVolDBHost(BaseInfo baseInfo) {
        if (baseInfo instanceof SADriveTypeInfo) {
            return setVolDBHost((SADriveTypeInfo) baseInfo);
        } else if (baseInfo instanceof RobotInfo) {
            return setVolDBHost((RobotInfo) baseInfo);
        }
        return false;
    }

    /**
     * Incomplete robot info is filled through setCompleteDeviceHostInfo first; the result is true
     * only if the volume database host is non-blank afterwards.
     */
    private boolean setVolDBHost(RobotInfo robotInfo) {
        if (robotInfo == null) {
            return false;
        } else if (!robotInfo.isInfoComplete()) {
            setCompleteDeviceHostInfo(robotInfo);
            if (getErrorDuringDataLoad() || getDataLoadInterrupted()) {
                return false;
            }
        }

        String volDBHost = robotInfo.getVolumeDatabaseHost();
        boolean isSet = !Util.isBlank(volDBHost);
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("setVolDBHost(): vol DB host for "
                    + robotInfo.getViewDisplayName() + " is set = " + isSet
                    + (isSet ? ("; host = " + volDBHost) : ""));
        }
        return isSet;
    }

    /**
     * A host found by getVolDBHost is stored back with setVolumeDBHost, so later calls for the
     * same drive type skip the lookup.
     */
    private boolean setVolDBHost(SADriveTypeInfo saDriveTypeInfo) {
        if (saDriveTypeInfo == null) {
            return false;
        }

        boolean isSet = false;
        String volDBHost = saDriveTypeInfo.getVolumeDBHost();
        if (!Util.isBlank(volDBHost)) {
            isSet = true;
        } else {
            volDBHost = getVolDBHost(saDriveTypeInfo);
            if (!Util.isBlank(volDBHost)) {
                saDriveTypeInfo.setVolumeDBHost(volDBHost);
                isSet = true;
            }
        }

        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("setVolDBHost(): vol DB host for SA drives on "
                    + saDriveTypeInfo.getDeviceHostname() + " is set = " + isSet
                    + (isSet ? ("; host = " + volDBHost) : ""));
        }
        return isSet;
    }

    /**
     * Builds the mismatch text from the robot name or device host, the volume database host and
     * getMMHost, appends the closing text and returns the user's answer; anything not a RobotInfo
     * is cast to SADriveTypeInfo, which matches the only two types nextClicked passes.
     */
    private boolean shouldContinue(BaseInfo theBaseInfo, String theVolDBHost) {
        String mismatchMsgKey,
               mismatchMsg = null;

        if (theBaseInfo instanceof RobotInfo) {
            RobotInfo ri = (RobotInfo) theBaseInfo;
            String[] params = { ri.getViewDisplayName(), theVolDBHost, getMMHost() };
            mismatchMsgKey =
                    vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDeviceTree_mismatchedHosts_robotic;
            mismatchMsg = VolumeWizardPanel.format(mismatchMsgKey, params);
        } else {
            SADriveTypeInfo sat = (SADriveTypeInfo) theBaseInfo;
            String[] params = { sat.getDeviceHostname(), theVolDBHost, getMMHost() };
            mismatchMsgKey = vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDeviceTree_mismatchedHosts_SA;
            mismatchMsg = VolumeWizardPanel.format(mismatchMsgKey, params);
        }

        String msg =
                mismatchMsg + vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelDeviceTree_mismatchedHosts_final;
        return userWantsToContinue(msg);
    }

    //================================================================
    // class DevicePageTreeNode
    //================================================================
    static class DevicePageTreeNode extends DefaultMutableTreeNode
            implements EnabledStateTreeValue {
        /**
         * At most one of robot_ and driveType_ is set, by the constructor used; both stay null for
         * host and root nodes.
         */
        RobotInfo robot_ = null;

        SADriveTypeInfo driveType_ = null;

        /**
         * Fixed at construction from the support checks in addDevicesToTree; host nodes keep false
         * but isEnabled ignores it for them.
         */
        boolean supported_ = false;

        /**
         * Robot and drive-type nodes have no user object; toString supplies their label instead.
         */
        protected DevicePageTreeNode(PanelDevices panelDevices, RobotInfo robotInfo, boolean supported) {
            robot_ = robotInfo;
            supported_ = supported;
            outer = panelDevices;
        }

        protected DevicePageTreeNode(PanelDevices panelDevices, SADriveTypeInfo saDriveTypeInfo, boolean supported) {
            driveType_ = saDriveTypeInfo;
            supported_ = supported;
            outer = panelDevices;
        }

        /**
         * Host and root nodes use the hostname as user object, which super.toString returns.
         */
        protected DevicePageTreeNode(PanelDevices panelDevices, String hostname) {
            super(hostname);
            outer = panelDevices;
        }

        public RobotInfo getRobotInfo() {
            return robot_;
        }

        public SADriveTypeInfo getSADriveInfo() {
            return driveType_;
        }

        public boolean isSupported() {
            return supported_;
        }

        /**
         * Robots show their view display name and drive types their display name; other nodes fall
         * back to the user object.
         */
        public String toString() {
            if (robot_ != null) {
                return robot_.getViewDisplayName();
            } else if (driveType_ != null) {
                return driveType_.getDisplayName();
            }

            return super.toString();
        }

        //========================================================
        // implementation: EnabledStateTreeValue - accessors
        //========================================================
        public Icon getSmallIcon() {
            // Robots pick an icon by comparing getMMHost with their volume database host; among
            // host-name nodes the root gets the media-management icon and the rest the host icon.
            Icon icon = null;
            if (robot_ != null) {
                if (HostnameValidator.isSameHost(outer.getMMHost(), robot_.getVolumeDatabaseHost())) {
                    icon = outer.ROBOT_SAME_VOL_DB_HOST_IMAGE;
                } else {
                    icon = outer.ROBOT_NOT_SAME_VOL_DB_HOST_IMAGE;
                }
            } else if (driveType_ != null) {
                icon = outer.DRIVE_IMAGE;
            } else // must be hostname at this point
            {
                if (isRoot()) {
                    icon = outer.MEDIA_MGMT_IMAGE;
                } else {
                    icon = outer.HOST_IMAGE;
                }
            }
            return icon;
        }

        public Icon getSmallDisabledIcon() {
            // Returns null for host and root nodes, which have no disabled image.
            ImageIcon icon = null;
            if (robot_ != null) {
                if (HostnameValidator.isSameHost(outer.getMMHost(), robot_.getVolumeDatabaseHost())) {
                    icon = outer.ROBOT_SAME_VOL_DB_HOST_IMAGE_DIS;
                } else {
                    icon = outer.ROBOT_NOT_SAME_VOL_DB_HOST_IMAGE_DIS;
                }
            } else if (driveType_ != null) {
                icon = outer.DRIVE_IMAGE_DIS;
            }
            return icon;
        }

        public Icon getLargeIcon() {
            // Small and large icons are the same image.
            return getSmallIcon();
        }

        public Icon getLargeDisabledIcon() {
            return getSmallDisabledIcon();
        }

        /**
         * Host and root nodes are enabled; robot and drive-type nodes follow supported_.
         */
        public boolean isEnabled() {
            boolean enabled = false;

            if (robot_ == null && driveType_ == null) {
                enabled = true; // hosts are always enabled
            } else if (supported_) {
                enabled = true; // robots and drives are enabled if supported
            } else {
                enabled = false;
            }

            return enabled;
        }

        /**
         * Reference to the owning panel, needed because the class is static; it supplies the icons
         * and getMMHost.
         */
        private final PanelDevices outer;
    } //============== end inner class ==================

} //================ end class PanelDevices =================
