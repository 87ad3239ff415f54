package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;

import vrts.common.server.ServerException;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.VTableIconModel;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.NBUCommandOutputException;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.AutoConfigOperation;
import vrts.nbu.admin.icache.DeviceDiscoveryAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveSharingHostInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * The ScanPage backs up the global device database
 * host and then scans all of the device configuration
 * hosts choosen on the previous panel.
 *
 */
public class ScanPage extends DeviceWizardPanel 
    implements ExecuteWizardPanel, PortalConstants {
    
/*############################################################################
############################       DATA MEMBERS      ####################### 
############################################################################*/

    /**
     * status returned by the ScanWorker methods when the operation
     * succeeded.
     */
    private static final int SUCCESSFUL = 0;

    /**
     * status returned by the ScanWorker methods when the backup of a
     * device host database failed (but it is okay to continue).
     */
    private static final int BACKUP_FAILED_DO_CONTINUE = 1;

    /**
     * status returned by the ScanWorker methods when an
     * operation on the device host failed.
     */
    private static final int FAILED = 2;

    /**
     * The table which displays the following for each device host
     * as the hosts are prepared for scanning:
     * 1. the hostname.
     * 2. what's being done to prepare the host.
     * 3. the status (also the error, if any).
     * 4. a checkmark for each device host scanned successfully.
     */
    private JVTable table_;

    /**
     * The pane holding <b>table_</b>
     */
    private JVTablePane tablePane_;

    /**
     * The table model that feeds rows, icons, text to the tablePane_;
     * the resulting table presents the scanning status of all device
     * hosts.
     */
    private MyTableModel myTableModel_;

    /**
     * The name of the global device database host.  This
     * host is prepared for scanning when the scan is started.
     */
    private String globalDBHost_ = null;

    /**
     * The label shown above the progress table.
     */
    private CommonLabel label3_;

    /**
     * The label that is hidden until the scan is finished.
     */
    private CommonLabel label4_;

    /**
     * The label that displays other messages.
     */
    private MultilineLabel label2_;

    /**
     * The rows of the device hosts selected
     * by the user.
     */
    private Vector scanHosts_ = new Vector();

    /**
     * The hostname of the device hosts that have had the global device
     * database backed up.
     */
    private Vector backedUpHosts_ = new Vector();

    /**
     * The hostnames of the device hosts that need to be synchronized
     * with the global device database host.
     */
    private Vector syncHosts_ = new Vector();

    /**
     * A vector containing each host to prepare prior to
     * scanning.
     */
    private Vector prepareHosts_ = new Vector();

    /**
     * The image that is animated while the scan is running
     */
    private CommonAnimateImageButton animImage_;

    /**
     * The object that prepares, synchronizes and scans the device hosts.
     * <p>
     * A new instance of the worker is constructed each time a scan is started.
     * @see ScanWorker
     */
    private ScanWorker worker_ = null;

    // The following column numbers should appear in the same order in which the
    // columns need to appear in the table header
    /**
     * The column with the hostname
     */
    public static final int COL_HOST   = 0;

    /**
     * The column with the operation
     */
    public static final int COL_TASK   = 1;

    /**
     * The column with the status
     */
    public static final int COL_STATUS = 2;

    /**
     * The number of columns in the table 
     */ 
    public static final int NUM_COLS   = 3; 

	/**
	 * Kept to read the preferred panel width in getLabel2_Width.
	 */
	DefaultWizardPanelArgSupplier wizard_ = null;

    /**
     * Filled in initialize; scanHost looks hosts up in it to find their NDMP settings.
     */
    private WizardHostInfo[] hostsToScan_;

/*############################################################################
############################       CONSTRUCTORS      ####################### 
############################################################################*/
	
    /**
     * Create the panel
     * @param wizard the object (an instance of a wizard dialog) that
     * supports actions to read wizard properties, get references to wizard UI
     * components, and exit the wizard.
     */
    public ScanPage(DefaultWizardPanelArgSupplier wizard) {
        super(5, wizard, 
            LocalizedConstants.LB_Scanning_Hosts, 
            LocalizedConstants.LB_DevDC_ScanPage_0, false);
        debugHeader_ = "DEVWIZ.ScanPage";
		wizard_ = wizard;
    }

/*############################################################################
###################     ABSTRACT METHOD IMPLEMENTATIONS      ################ 
############################################################################*/
	
    /**
     * Get the panel with the scan table and labels.
     * @return the panel, ready for immediate display 
     */
    protected Component createMainPanel() {
        JPanel panel = new JPanel();
        panel.setBackground(UIManager.getColor("OptionPane.background"));
        
        // Create the label that displays the progress.
        label2_ = new MultilineLabel(LocalizedConstants.LB_DevBS_ScanPage_Preparing);
        // Create the progress bar label.
        label3_ = new CommonLabel(vrts.LocalizedConstants.LBc_Progress,
            SwingConstants.LEFT);
        label4_ = new CommonLabel(LocalizedConstants.LB_ScanPage_2,
            SwingConstants.LEFT);
        // Create the table 
        myTableModel_ = new MyTableModel(this);
        tablePane_ = new JVTablePane(myTableModel_);
        table_ = tablePane_.getTable();

        // Create the busy sign.
        animImage_ = new CommonAnimateImageButton(
            MMLocalizedConstants.GF_mmcrawler, "", 52, 52, 56, 3);
        // The animation must exist before getLabel2_Width is called below, because that method
        // reads its size.
        animImage_.setRepaint(true);

        // Specify the wraplength of the progress label
        label2_.setSize(getLabel2_Width(), 1);

        // Layout the panel.
        panel.setLayout(new GridBagLayout());
        constrain(animImage_, panel, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, new Insets(8, 0, 0, 8), 0.0, 0.0, 1, 1);
        constrain(label2_, panel, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0.0, 0.0,
            0, 1);
        constrain(label3_, panel, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.HORIZONTAL, new Insets(8, 0, 0, 0), 0.0, 0.0, 0, 1);
        constrain(tablePane_, panel, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1.0, 0.7, 0, 1);
        constrain(label4_, panel, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0.0, 0.0, 0,
            GridBagConstraints.REMAINDER);
          
        return panel;
    } 
    
    protected int getLabel2_Width() {
        int width = 200;

        try {
            int panelWidth = wizard_.getPreferredPanelWidth();
            int animImageWidth = (int)animImage_.getSize().getWidth();
            // The label width is the wizard's panel width minus a 20 pixel margin and the
            // animation width. For example, 575 - 20 - 52 gives 503.
            width = panelWidth - 20  - animImageWidth;
        }
        catch (Exception ex) {
            width = 200;
        }

        // The width never drops below 200. In main the preferred width is 200, so 200 - 20 - 52 =
        // 128 is raised to 200. Any exception, for example from animImage_ not yet existing, also
        // gives 200.
        width = Math.max(200, width);
        return width;
    }

    /**
     * Initialize each time this panel appears.  Only the user's configuration
     * hosts and global device database hosts are initially visible in the
     * table.
     * @param arg not used.
     */
    public void initialize(Object arg) {
        // The present job is to backup the global device database.  We
        // will need a fresh list of devices later.
        DeviceWizardPanel.setBackedUpDBHosts((Vector)null);
        // erase any previous content.
        myTableModel_.setData(new RowData[0]);
        scanHosts_.removeAllElements();
        prepareHosts_.removeAllElements();
        if (syncHosts_ != null) {
            syncHosts_.removeAllElements();
        }
        if (backedUpHosts_ != null) {
            backedUpHosts_.removeAllElements();
        }
        // Devices from an earlier visit are dropped so canFinishHere and later panels do not see
        // stale results.
        DeviceWizardPanel.setDevices(null);
        label4_.setVisible(false);
        label2_.setText(LocalizedConstants.LB_DevBS_ScanPage_Preparing);

        // get a list of device hosts that need to be scanned and all the
        // device database hosts
        hostsToScan_ = DeviceWizardPanel.getScanHosts();
        globalDBHost_ = DeviceWizardPanel.getGlobalDBHostname();
        // Hosts to back up come first, in the user's order. Scan hosts are appended after them
        // unless already present.
        prepareHosts_ = getHostsToBackUpVector();

        if (doDebug_) {
            debugPrint("initialize(): globalDBHost_ = " + globalDBHost_);
        }

        // setup the hostnames in the table
        int nHosts = hostsToScan_.length;
        for (int i = 0; i < nHosts; i++) {
            String host = hostsToScan_[i].getHostname();
            if (!Util.isBlank(host)) {
                scanHosts_.add(new ScanHostObject(host));
                // contains() compares with String.equals, not isSameHost, so two spellings of one
                // host both end up in the list.
                if (!prepareHosts_.contains(host)) {
                    prepareHosts_.add(host);
                }
            }
        }

        // get the list of hosts that need to be sync'd.
        syncHosts_ = DeviceWizardPanel.getGlobalDBHostChangedList();
    }

    /**
     * Some cleanup needs to be done when this panel is left.  The display
     * needs to be cleared keeping in mind that the panel will reappear
     * if the user chooses back button.  Also, all records about any devices
     * discovered and all Vectors of hostnames need to be released.
     */
    public void cleanup() {
        animImage_.stop();
        DeviceWizardPanel.setDevices(null);
        // erase any previous content.
        myTableModel_.setData(new RowData[0]);
        scanHosts_.removeAllElements();
        prepareHosts_.removeAllElements();
        if (syncHosts_ != null) {
            syncHosts_.removeAllElements();
        }
        if (backedUpHosts_ != null) {
            backedUpHosts_.removeAllElements();
        }
        // The backed-up state is reset so that returning through Back starts preparation afresh.
        DeviceWizardPanel.setBackedUpDBHosts((Vector)null);
        DeviceWizardPanel.setGlobalDBBackedUp(false);
        globalDBHost_ = null;
    }

    /**
     * No additional checking needs to be done.  Always returns true.
     */
    public boolean nextClicked() {
        return true;
    }

    /**
     * Stop any currently running worker.  Start up a new
     * worker that backs up the global device database.
     * @see ScanWorker
     */
    public void startExecution() {
        // With no global host or no scan host, the panel is left as is: no worker starts and the
        // busy state is never shown.
        if (globalDBHost_ == null || scanHosts_.isEmpty()) {
            // there is nothing to scan.
            return;
        }

        // stop a current scan
        if (worker_ != null) {
            // The old worker is only flagged. It keeps running until its next check, while the new
            // worker below starts at once.
            worker_.interrupt();
        }

        // start a new scan
        try {
            // show the scanning is happening
            invokeAndWait(new Runnable() {
                // showBusy runs to completion on the event thread before the worker exists, so the
                // buttons are already disabled when the worker first touches the table.
                public void run() {
                    showBusy();
                }
            });

            worker_ = new ScanWorker();
            new Thread(worker_).start();
        } catch (Exception e) {
            // Failures to start are printed only when debugging, and the panel is left busy.
            if (doDebug_) {
                e.printStackTrace(Debug.out);
            }
        }
    }

    /**
     * Start the animated image and mark all buttons
     * on this wizard panel as busy so they are not clicked.
     */
    protected void showBusy() {
        animImage_.start();
        setEnabled(8102, false);
        setEnabled(8101, false);
        setEnabled(8104, false);
        setWaitCursor(true);
    }

    /**
     * Stop the animated image and mark all buttons
     * on this wizard panel as not busy so they are clickable.
     */
    protected void showNotBusy() {
        animImage_.stop();
        setEnabled(8102, true);
        setEnabled(8101, true);
        setEnabled(8104, true);
        setWaitCursor(false);
    }

    /**
     * Notify the user that the scan is finished.
     */
    protected void showScanFinished() {
        if (DeviceWizardPanel.isBusinesServer()) {
            label2_.setText(LocalizedConstants.LB_DevBS_ScanPage_1c);
        } else {
            label2_.setText(LocalizedConstants.LB_DevDC_ScanPage_1c);
        }
        label2_.setSize(getLabel2_Width(), 1);

        label4_.setText(LocalizedConstants.LB_ScanPage_2);
        label4_.setVisible(true);
        label4_.validate();
        validate();

        animImage_.stop();
        setEnabled(8102, true);
        setEnabled(8101, true);
        // The third button id is enabled only when canFinishHere() holds, that is, when no devices
        // were found. showBusy and showNotBusy toggle the same three ids.
        setEnabled(8104, canFinishHere());
        setWaitCursor(false);
    }

    /**
     * There may be duplicately reported drives created due to multihosting
     * on master servers.  The ccdi information can contain duplicate device
     * records, one for each host that can access the drive.  Drives with
     * the same name are merged by including the sharing host information
     * of the duplicate in the absorbing MultihostedDriveInfo.
     * @param drives the array of all drive records read from the ccdi
     * database files and from discovery operations
     * @return the same array without any duplicate drive records.
     */
    private DriveInfo[] mergeSharedDrives(DriveInfo[] drives) {
        // Merging happens in place. Each absorbed duplicate leaves a null entry, so the array
        // keeps its length.
        if (drives == null) {
            return null;
        }

        MultihostedDriveInfo absorbingDrive = null;
        int size = drives.length;
        // The last index is not used as an absorber because no later entry exists to compare with
        // it.
        for (int index = 0; index < (size-1); index++) {
            // Check this index first
            if ((drives[index] == null) ||
                    !(drives[index] instanceof MultihostedDriveInfo)) {
                continue;
            }
            // Only MultihostedDriveInfo records merge. Plain DriveInfo duplicates with the same
            // name are left as they are.
            absorbingDrive = (MultihostedDriveInfo) drives[index];

            for (int subIndex = index + 1; subIndex < size; subIndex++) {
                // Check all later drives and compare drive names to the index.
                if (((drives[subIndex] == null) ||
                        !(drives[subIndex] instanceof MultihostedDriveInfo)) ||
                        (!absorbingDrive.getDriveName().equals(
                            drives[subIndex].getDriveName()))) {
                    continue;
                }

                DriveSharingHostInfo[] sharedHosts =
                    ((MultihostedDriveInfo)drives[subIndex]).getDriveSharingHosts();
                int sharedHostCount = (sharedHosts == null) ? 0 : sharedHosts.length;
                for (int swallowIndex = 0; swallowIndex < sharedHostCount; swallowIndex++) {
                    absorbingDrive.addSharingHost(sharedHosts[swallowIndex]);
                }
                // Clearing the slot stops this drive from absorbing or being absorbed again later
                // in the loop.
                drives[subIndex] = null;
            }
        }
        return drives;
    }

    /**
     * There may be duplicately reported robots.  This method consolidates the
     * duplicate robot records into one
     * @param robots a vector of device objects parsed from the ccdi
     * database files and from discovery operations
     * @return the Vector reference passed into this same method, but now cleaned of
     * duplicate devices.
     */
    private Vector mergeRobotDefs(Vector robots) {
        if (robots == null) {
            return null;
        }

        // This loop walks up to capacity(), not size(). Indexes past the last element throw, and
        // the catches treat them as empty slots. After a removal the bound is not lowered, so the
        // tail slots simply throw.
        int vectorSize = robots.capacity();
        for (int x = 0; x < (vectorSize-1); x++) {
            // Check this index first
            Object absorberObj = null;
            try {
                absorberObj = robots.elementAt(x); 
            } catch (ArrayIndexOutOfBoundsException out) {
                // the capacity may exceed the number of elements
            }
            if ((absorberObj == null) || !(absorberObj instanceof RobotInfo)) {
                continue;
            }
            RobotInfo absorber = (RobotInfo) absorberObj;

            for (int y = x + 1; y < vectorSize; y++) {
                // Check all later robots for duplicates of the index.
                Object swallowedObj = null;
                try {
                    swallowedObj = robots.elementAt(y); 
                } catch (ArrayIndexOutOfBoundsException out) {
                    // the capacity may exceed the number of elements
                }
                if ((swallowedObj == null) || !(swallowedObj instanceof RobotInfo)) {
                    continue;
                }
                RobotInfo swallowed = (RobotInfo) swallowedObj;

                // merge returns null for non-duplicates. For a duplicate it returns the record to
                // keep, which can be swallowed rather than absorber.
                RobotInfo merged = merge(absorber, swallowed); 
                if (merged != null) {
                    debugPrint("mergeRobotDefs(): indexes "+ x
                        + "/"+ y + " \n" + absorber + "\n" + swallowed);
                    try {
                        robots.setElementAt(merged, x);
                        absorber = merged;
                        robots.removeElementAt(y);
                        // The element after the removed one has shifted into index y. Stepping
                        // back makes the loop compare it too instead of skipping it.
                        y--;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // the capacity may exceed the number of elements
                    }
                } 
            }
        }
        return robots;
    }

    /**
     * Determine if all the host fields of this
     * robotInfo are local.
     *
     * @param absorber: the robot to consider
     * @return true the host fields match up
     */
    protected boolean isLocalConfiguration(RobotInfo absorber) {
        if (absorber == null) {
            return false;
        }
        // A robot counts as local when it is controlled locally, or when its control host and
        // device host are both set and are the same host.
        if ((absorber.isControlledLocally()) || 
            (!Util.isBlank(absorber.getRobotControlHostname()) &&
            !Util.isBlank(absorber.getDeviceHostname()) &&
            HostnameValidator.isSameHost(absorber.getRobotControlHostname(),
            absorber.getDeviceHostname()))) {
              return true;
        }
        return false;
    }

    /**
     * There may be duplicately reported robots.  This method consolidates the
     * duplicate robot records into one
     * @param absorber an object which is of RobotInfo type already registered
     * @param swallowed a duplicate object of RobotInfo type.
     * @return the physical RobotInfo object that should be registered, or null
     * when the robots are not duplicates.
     */
    private RobotInfo merge(RobotInfo absorber, RobotInfo swallowed) {
        // Robots with different robot numbers are never duplicates.
        if ((absorber == null) || (swallowed == null) ||
            (absorber.getRobotNumber() != swallowed.getRobotNumber())) {
                return null;
        }

        // The four checks below cover each local/remote pairing of absorber and swallowed exactly
        // once, so at most one of them sets keepMe. When none matches, the robots are not treated
        // as duplicates even though their numbers agree.
        RobotInfo keepMe = null;
        DriveInfo[] allDrives = null;

        // so they have the same number, but are they the same device?
        String absorberControl = 
            Util.nullToEmptyString(absorber.getRobotControlHostname());
        String swallowedControl = 
            Util.nullToEmptyString(swallowed.getRobotControlHostname());
        String absorberDevice = 
            Util.nullToEmptyString(absorber.getDeviceHostname());
        String swallowedDevice = 
            Util.nullToEmptyString(swallowed.getDeviceHostname());

        // Check local VS local configurations
        if (isLocalConfiguration(absorber) && isLocalConfiguration(swallowed) 
                && HostnameValidator.isSameHost(absorberDevice, swallowedDevice)) {
            // both configurations are local, and the device host is the same.
            // Keep the record of the absorber.
            keepMe = absorber;
            allDrives = swallowed.getDriveInfo();
        }
        // Check remote VS remote configuration
        if (!isLocalConfiguration(absorber) && !isLocalConfiguration(swallowed) && 
            HostnameValidator.isSameHost(absorberControl, swallowedControl)) {
            // they're both remote and controlled on the same machines, so
            // they are duplicate robot definitions.  Keep the absorber.
            keepMe = absorber;
            allDrives = swallowed.getDriveInfo();
        }
        // Check local VS remote configuration (absorber is local and swallowed is remote)
        if (isLocalConfiguration(absorber) && !isLocalConfiguration(swallowed) &&
            HostnameValidator.isSameHost(absorberDevice, swallowedControl)) {
            // the absorber is local and the swallowed is remote and controlled
            // by the absorber's device host.  Keep the absorber definition,
            // but don't give up the drives.
            keepMe = absorber;
            allDrives = swallowed.getDriveInfo();
        }
        // Check remote VS local configuration (absorber is remote and swallowed is local)
        if (!isLocalConfiguration(absorber) && isLocalConfiguration(swallowed) &&
            HostnameValidator.isSameHost(absorberControl, swallowedDevice)) {
            // the swallowed is local and the absorber is remote and controlled
            // by the swallowed's device host.  Keep the swallowed definition,
            // but don't give up the drives.
            keepMe = swallowed;
            allDrives = absorber.getDriveInfo();
        }

        // put all the drives of the duplicate into the one that is kept.
        if (keepMe != null) {
            if (allDrives != null) {
                // All drives of the discarded record are added to the kept one; null entries are
                // skipped.
                int capacity = allDrives.length;
                for (int x = 0; x < capacity; x++) {
                    if (allDrives[x] != null) {
                        if (!(allDrives[x] instanceof DriveInfo)) {
                            debugPrint("merge(): ERROR - drive @ element address "
                                +x+" is not a DriveInfo object: "+allDrives[x]);
                            continue;
                        }
                        keepMe.addDrive(allDrives[x]);
                    }
                }
                return keepMe;
            }
            return keepMe;
        }
        return null;
    }

    /**
     * Get the next panel.
     * @return the next panel
     */
    public int getNextPanel() {
        return 6;
    }

    /**
     * The wizard can be finished here only if there are no devices.
     * @return true when no devices were discovered.
     */
    public boolean canFinishHere() {
        // Any discovered device, even one, makes canFinishHere false.
        Vector devices = DeviceWizardPanel.getDevices();

        if ( (devices == null) ||
             (devices.size() < 1) ) {
            // no devices discovered.
            return true;
        }
        
        // devices were discovered
        return false;
    }

    /**
     * Get the previous panel
     * @return the previous panel, or when there's no previous panel,
     *  -1.
     */
    public int getPreviousPanel() {
        return -1;
    }

    /**
     * No argument needs to be returned.
     */
    public Object getNextArgument() {
        return null;
    }

/*############################################################################
##################            OTHER METHODS                     ############## 
############################################################################*/

    /**
     * Read the hostnames to backup
     * out of the wizard and return a copy for this panel's use.
     * @return a copy of the hosts to backup, without
     * blank hostnames.  Won't return null.
     */
    private Vector getHostsToBackUpVector() {

         // find out what the user wants
         String[] scanHosts = DeviceWizardPanel.getHostsToBackUp();

        // Keep the same order as the user.
        // Don't add blank hostnames.
        int count = ((scanHosts == null)? 0 : scanHosts.length);
        // Blank names are dropped and the user's order is kept; a null list gives an empty vector.
        Vector dest = new Vector(count);
        for (int x=0; x<count; x++) {

            // Check for blank host
            if (!Util.isBlank(scanHosts[x])) {
                dest.add(scanHosts[x]);
            }
        }
        return dest;
    }

   /**
    * Standalone test of the ScanPage wizard panel.  All layout actions
    * will take affect on this page, but none will affect the page of
    * a wizard dialog since there's no wizard dialog around this one.
    * @param arg command line arguments (ignored)
    */
    public static void main(String[] arg) {
        // Initialize the UI and create the panel
        CommonUIFactory.setUIDefaults();
        // Debug level 9 turns on all debug output for the standalone test.
        Debug.debugLevel = 9;

        // create the panel
        DeviceWizardPanel panel = new ScanPage(
            new DefaultWizardPanelArgSupplier() {
				// A preferred width of 200 makes getLabel2_Width clamp the label to its 200
				// minimum.
				public int getPreferredPanelWidth() {
					return 200;
				}
				public boolean isWizardUsingCommonImage() {
					return false;
				}
				public void clickCancelButton() {
				}
				public JDialog getParentDialog() {
					return null;
				}
			});

        // Show the panel inside a frame so we can see component sizes and make
        // sure they are sane.
        CommonFrame frame = new CommonFrame("Testing ScanPage");
        frame.setSize(575, 450);
        frame.setLayout(new BorderLayout());
        frame.add(panel, BorderLayout.CENTER);
        frame.setLocation(200, 200);
        frame.setVisible(true);
    }

/*############################################################################
###################           INNER CLASS: RowData           ################# 
############################################################################*/

    class RowData {

        /**
         * the hostname
         */
        private String hostName_ = null;

        /**
         * The Description of the task being done
         */
        private String desc_ = null;

        /**
         * The Status of the task that indicates how it is doing
         */
        private String status_ = null;

        /**
         * The checkmark icon
         */
        private Icon icon_ = null;

        /**
         * Constructor to create Row Object
         * @param hostName the hostname
         * @param desc description of the task 
         * @param status status of the task
         * @param icon the row icon
         */
        public RowData(String hostName, String desc, String status, Icon icon) {

            hostName_ = hostName;
            desc_ = desc;
            status_ = status;
            icon_ = icon;
        }

        /**
         * @return the hostname
         */
        public String getHostName() {
            return hostName_;
        }

        /**
         * @return the description
         */
        public String getDescription() {
            return desc_;
        }

        /**
         * @return the status
         */
        public String getStatus() {
            return status_;
        }

        /**
         * Set a new status
         * @param status
         */
        public void setStatus(String status) {
            status_ = status;
        }

        /**
         * @return the icon
         */
        public Icon getIcon() {
            return icon_;
        }

        /**
         * Set a new Icon
         * @param icon
         */
        public void setIcon(Icon icon) {
            icon_ = icon;
        }
    }

/*############################################################################
###################          INNER CLASS: MyTableModel       ################ 
############################################################################*/

    /**
     * The Table Model to display the Scan data in table format.
     * There is a row for each hostname, under which is progress
     * towards the host's preparation for scanning.
     */
    static class MyTableModel extends AbstractTableModel            
        implements VTableIconModel {
        /**
         * The data contained in the table
         */ 
        private RowData rows_[];

        /**
         * The Strings in the table
         * <p>
         * These strings must be in order of the COL_ values.
         */ 
        private String columnHeaders[];

        /**
         * The panel that owns this data model
         */
        private final ScanPage owner;

        /**
         * Constructs a new table model which will be used to display the
         * elements in the table in table format.
         *
         * @param owner the panel that owns this data model
         */
        public MyTableModel(ScanPage owner) {

            this.owner = owner;
            rows_ = new RowData[0];
            // The headers must follow the order of COL_HOST, COL_TASK and COL_STATUS.
            columnHeaders = new String[] 
                { LocalizedConstants.CH_Host, 
                LocalizedConstants.CH_Operation,
                vrts.nbu.LocalizedConstants.CH_Status };

        }

       /**
         * Returns the number of columns
         * @return the number of columns
         */
        public int getColumnCount() {
            return NUM_COLS;
        }

      /**
        * Returns the number of rows
        * @return the number of rows
        */
        public int getRowCount() {
            return rows_.length;
        }

       /**
        * Returns the column name
        * @param col the column
        * @return the column name
        */
        public String getColumnName(int col) {
            return columnHeaders[col];
        }

       /**
        * Returns the element at the specifed row and col position
        * @param row
        * @param col
        * @return the object in the specified cell
        */
        public Object getValueAt(int row, int col) {
            // Return the specified column's value
            switch(col) {
            case COL_HOST:
                return rows_[row].getHostName();
            case COL_TASK:
                return rows_[row].getDescription();
            case COL_STATUS:
                return rows_[row].getStatus();
            } 
            // Any column outside the three known ones shows a single space.
            return " ";
        }

        /**
         * Set the value at the specified row 
         * @param value
         * @param row
         * @param col
         */
        public void setValueAt(Object value, int row, int col) {
            // Do not send icon updates
            switch(col) {
            // Only the status column can be set. Other columns are ignored, but listeners are
            // still notified.
            case COL_STATUS:
                rows_[row].setStatus((String) value);
                break;
            }
            fireTableDataChanged();
        }

        /**
         * Set the Icon at the specified row 
         * @param icon
         * @param row
         */
        public void setIconAt(Icon icon, int row) {
            rows_[row].setIcon(icon);
            fireTableDataChanged();
        }        

        /**
         * Populates the data portion of the model with the specified array
         * of RowData objects.
         * @param rowData an array of RowData objects
         */        
        public void setData(RowData[] rowData) {
            // The array passed in is kept, not copied.
            rows_  = rowData;
            fireTableDataChanged();
        }

        /**
         * Appends a row to the data portion of the model.
         * @param newRowData the RowData object to append
         */        
        public void addRow(RowData newRowData) {

            // Rows are copied into a new array, one longer, on every add. rows_ is replaced, never
            // grown in place.
            RowData[] tmpArray = new RowData[rows_.length+1];

            for(int i=0; i<rows_.length; i++) {
                tmpArray[i] = rows_[i];
            }

            tmpArray[rows_.length] = newRowData;

            rows_ = tmpArray;
            fireTableDataChanged();
        }

       /**
        * Returns the column class 
        * @param col the column
        * @return always String
        */
        public Class getColumnClass(int col) {
            return String.class;
        }

       /**
        * Returns if cells are editable.
        * @param row
        * @param col
        * @return false.
        */
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        
        public Icon getIcon(int row) {
            return rows_[row].getIcon();
        }

        /**
         * Access each row's object
         * @param row
         */
        public RowData getRowObject(int row) {
            // Returns the row object itself, so changes to it show in the table at the next
            // repaint.
            return rows_[row];
        }
    }

/*############################################################################
###################          INNER CLASS: ScanWorker         ################ 
############################################################################*/

    /**
     * Worker scans all of the desired devices.
     */
    class ScanWorker implements Runnable, vrts.LocalizedConstants {
        /**
         * Link to backend service for device management
         */
        private DeviceDiscoveryAgent discoveryAgent_;

        /**
         * all devices that will be associated with a device configuration
         */
        private Vector deviceVector_ = new Vector();

        /**
         * When true, the worker shouldn't go to do anything else.
         */
        private boolean interrupted_ = false;

        /**
         * all robots discovered
         */
        private Vector robotVector_ = new Vector();

        /**
         * all drives discovered
         */
        private Vector driveVector_ = new Vector();


        /**
         * Constructs a worker connected to the device discovery agent.
         */
        public ScanWorker() {
            // connect to the backend drive configuration service
            discoveryAgent_ = DeviceWizardPanel.getDeviceDiscoveryAgent();
            // setCompleteSimulation is static, so it sets the simulation mode for
            // DeviceDiscoveryAgent as a whole, not just for discoveryAgent_.
            DeviceDiscoveryAgent.setCompleteSimulation(completeSimulation_);
        }

        /**
         * Interrupt the scan.  The worker will check this at appropriate
         * times.
         */
        public void interrupt() {
            // This only sets a flag. The worker stops at its next interrupted_ check, and a call
            // already in progress runs to completion.
            interrupted_ = true;
        }

        /**
         * After a failure occurs, the panel is exited.
         */
        private void clickCancelButton() {
            // showNotBusy runs before the cancel so the panel's buttons and cursor are restored
            // even though the wizard is leaving.
            CommonUtil.invokeLater(new Runnable() {
                public void run() {
                    showNotBusy();
                    getWizard().clickCancelButton();
                }
            });
        }

        /*################################################################## 
        ########################   EXECUTION METHODS   ####################### 
        ##################################################################*/

        /**
         * Unless a complete simulation is running, the device hosts are
         * prepared (version checked and backed up) and synchronized with
         * the global device database host; the wizard is cancelled when
         * either of these fails.  Then all desired device hosts are scanned
         * for devices.
         */
        public void run() {
            // A complete simulation skips version checks, backups and syncs and goes straight to
            // scanning.
            if (!completeSimulation_) {
                // Try to backup all the necessary hosts.  See if we
                // need to continue.
                if (prepareHosts() == FAILED) {
                  clickCancelButton();
                  return;
                }

                // synchronize any changed host.  If this fails, device
                // discovery does not continue either.
                if (syncDeviceHosts() == FAILED) {
                    clickCancelButton();
                    return;
                }
            }

            // Scan devices on all desired device hosts.
            scanHosts();
        }

        /*################################################################## 
        ###################     "PREPARE" HOST METHODS    ################### 
        ##################################################################*/

        /**
         * Cycle through each desired device host, checking
         * its version number and creating a backup directory.
         * Return the overall status of the operation.
         * @return SUCCESSFUL when all was well,
         *  FAILED on error and the wizard should be exited.
         */
        private int prepareHosts() {
            int status = 0;
            // A single HostRow labelled for all hosts carries the whole prepare stage. Each host's
            // backup outcome lands on the table's last row.
            HostRow row = new HostRow();
            row.addRow(LocalizedConstants.LB_DevBS_ScanPage_Preparing);
  
            int globalStatus = SUCCESSFUL;
            
            // Verify mm release and version num for the global host.
            if ((getPreviousPanel() != 11) && 
                (verifyMMRelVersNum(globalDBHost_, true) == FAILED)) {
                // Inside the worker, getPreviousPanel() resolves to this panel's method, which
                // returns -1, so the global host is always verified here. That is what lets
                // verifyMMRelVersNum skip the global host when it comes up again in prepareHosts_.
                return FAILED;
            }

            // First ensure that the global host is backed up OK.  If
            // it isn't then it doesn't make sense to continue.
            globalStatus = backupGlobalDeviceDB(row);
            // A failed global backup that the user chose to continue past comes back as
            // BACKUP_FAILED_DO_CONTINUE. Undo is then disabled, and prepareDeviceHosts is told not
            // to back up the other hosts.
            if (globalStatus == FAILED) {
                return FAILED;
            }
            // update the undo strategy (if the global device database
            // can't be backed up, then the undo feature can't be used)
            DeviceWizardPanel.setCanUndoChanges(globalStatus == SUCCESSFUL);

            // see if we need to backup any other device config hosts
            status = prepareDeviceHosts(globalStatus == SUCCESSFUL, row);
            if (status == FAILED) {
                return FAILED;
            }

            // Post a message that explains the status of this critical
            // part of device discovery.
            if ((globalStatus == SUCCESSFUL) &&
                (status == SUCCESSFUL)) {
                // The success text is set only when every backup succeeded. After a continued
                // backup failure, the row keeps the failure text already set on it.
                row.setOutcome(LocalizedConstants.LB_Successful);
            }
            row.showOutcome(true);
            return SUCCESSFUL;
        }

        /**
         * Backup the GlobalDeviceDatabase.
         * The backup allows changes to be "undone".
         * @return SUCCESSFUL when all was well,
         *  BACKUP_FAILED_DO_CONTINUE when the backup failed but the user
         *  wants to continue, FAILED when the wizard should be exited.
         * @param row the row in the table to update with status
         */
        private int backupGlobalDeviceDB(HostRow row) {

            if (doDebug_) {
                debugPrint("backupGlobalDeviceDB(): global DB host: " + globalDBHost_);
            }
            // backup the global device database
            int status = backupDeviceDB(globalDBHost_, row, true);
             if (doDebug_) {
               debugPrint("backupGlobalDeviceDB(): status = " + status);
            }
            // Only a fully successful backup marks the global database as backed up; a continued
            // failure leaves the flag false.
            DeviceWizardPanel.setGlobalDBBackedUp(status == SUCCESSFUL);
            return status;
        }

        /*################################################################## 
        ################  DEVICE DATABASE SYNC METHODS    ################### 
        ##################################################################*/

        /**
         * Synchronize all of the device hosts that need sync'ed
         * @return SUCCESSFUL when all was well, otherwise FAILED
         *  on a failure
         */
        private int syncDeviceHosts() {
            // are there any hosts to synchronize?
            int count = (syncHosts_ == null) ? 0 : syncHosts_.size();
            if (doDebug_) {
                debugPrint("syncDeviceHosts(): #sync hosts = "+count);
            }
            // With no hosts to sync, no row is added and the progress label is left unchanged.
            if (count == 0) {
                return SUCCESSFUL;
            }

            // indicate that we are synchronizing the hosts
            invokeAndWait( new Runnable() {
                    public void run() {
                        label2_.setText(
                            LocalizedConstants.LB_Synchronizing_GDB);
                    }
                });
            int status = SUCCESSFUL;

            HostRow row = new HostRow();
            row.addRow(LocalizedConstants.LB_Synchronizing_GDB);

            // Sync the hosts.
            for (int hostNumber = 0; hostNumber < count; hostNumber++) {
                // check for an interruption just before we will
                // do the next sync.
                if (interrupted_) {
                    debugPrint("ScanWorker is interrupted. Aborting backing up the local databases and scanning.");
                    break;
                }

                // sync the host
                String host = (String) syncHosts_.get(hostNumber);
                if (doDebug_) {
                    debugPrint("syncDeviceHosts(): syncing "+host);
                }
                // Each host is synced against globalDBHost_.
                status = syncGDBHost(host);
                if (status != SUCCESSFUL) {
                    // The first failed sync stops the loop, and the remaining hosts are not
                    // synced.
                    break;
                }
            }

            // Post a positive message that explains the status of this
            // important part of device discovery.
            if (status == SUCCESSFUL) {
                row.setOutcome(LocalizedConstants.LB_Successful);
                row.showOutcome();
            }

            return status;
        }

        /*################################################################## 
        #################  PREPARE DEVICE HOST METHODS    ################## 
        ##################################################################*/

        /**
         * Cycle through each desired device host, checking
         * its version number and creating a backup directory.
         * Return the overall status of the operation.
         * @return SUCCESSFUL when all was well,
         *  BACKUP_FAILED_DO_CONTINUE when a backup failed but the user
         *  wants to continue, FAILED on error and the wizard should be exited.
         */
        private int prepareDeviceHosts(boolean backup, HostRow row) {
            int status = SUCCESSFUL;
            int count = prepareHosts_.size();

            for (int index=0; index < count; index++) {
                // check for an interruption just before we will
                // do the next host.
                if (interrupted_) {
                    debugPrint("ScanWorker is interrupted. Aborting backing up the local databases and scanning.");
                    // An interruption leaves the loop with the status reached so far, not FAILED.
                    // The sync and scan stages that follow make their own interrupted_ checks.
                    break;
                }

                // Verify host release and version num 
                String hostname = (String) prepareHosts_.get(index);
                if (doDebug_) {
                    debugPrint("prepareDeviceHosts(): hostname = "+hostname);
                }
                // Any version mismatch stops the loop with FAILED, whatever the backup outcome so
                // far.
                if (verifyMMRelVersNum(hostname, false) == FAILED) {
                    status = FAILED;
                    break;
                }

                // see if we need to back up this host
                if (backup && (status == SUCCESSFUL)) {
                    // Once a host's backup fails and the user continues, status stays
                    // BACKUP_FAILED_DO_CONTINUE. Every later host in the loop is then only
                    // version-checked and never backed up.
                    status = backupDeviceDB(hostname, row, false);
                    if (status == SUCCESSFUL) {
                        DeviceWizardPanel.addBackedUpDBHost(hostname);
                    }
                    else if (status == BACKUP_FAILED_DO_CONTINUE) {
                        DeviceWizardPanel.setCanUndoChanges(false);
                    }
                    else if (status == FAILED) {
                        return status;
                    }
                }
            }

            return status;
        }

        /**
         * Back up the device database on the host argument using the
         * discovery agent.
         * @param host the hostname to backup
         * @param global true when the hostname is the global device database
         *   host name, otherwise false
         * @param row the row in the table to update with status
         * @return a status of the operation; this can be SUCCESSFUL,
         *   BACKUP_FAILED_DO_CONTINUE or FAILED
         */
        private int backupDeviceDB(String host, HostRow row, boolean global) {
            ServerPacket packet = null;
            Exception exception = null;
            int status = -1;

            // A blank host or a missing row counts as nothing to back up and reports SUCCESSFUL.
            if (Util.isBlank(host) || (row == null)) {
                return SUCCESSFUL;
            }

            try {
                String messageID = null;
                if (completeSimulation_) {
                    messageID = global ? "BackupGlobal" : "BackupLocal";
                }
                else if (global) {
                    packet = discoveryAgent_.backupGlobalDatabase(host);
                }
                else {
                    packet = discoveryAgent_.backupLocalDatabase(host);
                }
                if (doDebug_) {
                    debugPrint("backupDeviceDB(): hostname = "+host+", global = "+global+", packet: " + packet);
                }
                // The packet's code is compared with SUCCESSFUL, so SUCCESSFUL must stay 0, the
                // code updateDriveConfig also treats as success. A nonzero code with no exception
                // is shown from the packet as a media manager error.
                status = packet.getStatusCode();
                exception = packet.getException();
                // A packet that carries an exception falls through to the exception handling
                // below, even when its code is 0.
                if (exception == null) {
                    if (status == SUCCESSFUL) {
				        return SUCCESSFUL;
					}
                    row.setOutcome(packet, true);
                }
            } catch (Exception e) {
                // Treat unexpected exceptions like any other backup error.
                exception = e;
                if (e instanceof ServerException) {
                    debugPrint("backupDeviceDB("+host+","+global+"): ServerException thrown while backing up");
                }
                else {
                    errorPrint("backupDeviceDB("+host+","+global+"): ERROR - Possible BUG encountered while backing up -- exception caught");
                }
                e.printStackTrace(Debug.out);
            }

            // we've failed to backup.  Ask the user if the backup failure 
            // warrants a stop in the discovery process.
            if (exception != null) {
                row.setOutcome(exception);
            }

            // try to give more precise error messages
            Object[] args = {host, row.statusString_};
            // The dialog text includes the status string that setOutcome has just put on the row.
            String message = Util.format(LocalizedConstants.FMTq_Device_DB_backup_failed_continue, args);

            // ask the user whether they want to continue or not
            String[] buttonLabels = {vrts.LocalizedConstants.BT_Continue,
                vrts.LocalizedConstants.BT_Cancel};
            final AttentionDialog dlg = new AttentionDialog(
                Util.getDialog(ScanPage.this), message, 
                buttonLabels, vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard);
            dlg.setDefaultButtonIndex(0);

            // display the message and wait for the answer.
            boolean error = DeviceWizardPanel.invokeAndWait( new Runnable() {
                    public void run() { 
                        AttentionDialog.resizeDialog(dlg);
                        dlg.pack();
                        dlg.setVisible(true);
                    }
            });
            // Continuing needs both a successful hand-off to the event thread and the first
            // button, which is also the default. Any other answer, or a failed invokeAndWait,
            // cancels the wizard.
            if (!error && (dlg.getSelectedButtonIndex() == 0)) {
                row.showOutcome(false);
                return BACKUP_FAILED_DO_CONTINUE;
            }
            else {
                // if there's a failure, assume it is bad.
                return FAILED;
            }
        }

        /**
         * Check the version number of a host prepared for a scan. If the
         * version check reports a version mismatch, flag the error.
         * @param hostname the hostname to check
         * @param gdbhost true when the hostname is the global device
         *  database host
         * @return SUCCESSFUL when the version number is allowed,
         *  FAILED on a version mismatch.
         */
        protected int verifyMMRelVersNum(String hostname, boolean gdbhost) {
            ServerPacket packet;
            int status = SUCCESSFUL;
            if (doDebug_) {
                debugPrint("verifyMMRelVersNum(): hostname = "+hostname+", gdbhost = "+gdbhost);
            }

            // If it was already examined then no need to do it again.
            if (!gdbhost && HostnameValidator.isSameHost(hostname, globalDBHost_)) {
                if (doDebug_) {
                    debugPrint("verifyMMRelVersNum(): "+hostname+" already verified");                    
                }
                // The global host was verified with gdbhost true in prepareHosts, so it is not
                // checked again here.
                return SUCCESSFUL;
            }    
            packet = verifyMMReleaseVersion(hostname, getHostAgent(), gdbhost);
            if (isError(packet)) {
                // Only status code 146 stops preparation and shows the packet's first message. Any
                // other error from the version check is accepted as SUCCESSFUL.
                if (packet.getStatusCode() == 146) {
                    status = FAILED;
                    // Display error message
                    showDialog(packet.getMessages()[0]);
                } else { 
                    status = SUCCESSFUL;
                }
            }
            return status;
        }

        /*################################################################## 
        ##################  DEVICE DATABASE SYNC METHODS    ################### 
        ##################################################################*/

        /**
         * Synchronize some host with the global device database host.
         * <p>
         * @param host the hostname to sync.
         * @return SUCCESSFUL when the sync was a success,
         * FAILED on error.
         */
        protected int syncGDBHost(String host) {
            String syncedHost = null;
            int status = -1;
            ServerPacket packet = null;

            // synchronize
            if (doDebug_) {
               debugPrint("syncGDBHost(): syncing "+host);
            }
            // In simulation no sync is requested and every host counts as synced.
            if (DeviceDiscoveryAgent.isSimulating()) {
                return SUCCESSFUL;
            }

            packet = getDeviceDiscoveryAgent().syncGDBHost(host, globalDBHost_);

            if (doDebug_) {
                debugPrint("syncGDBHost(): packet: "+packet);
            }
            status = packet.getStatusCode();

            // return the status if there was no problem
            if (!isError(packet)) {
                return SUCCESSFUL;
            }

            // otherwise print out an error message and return
            // a failure.
            Object[] args = {host, globalDBHost_};
            String msgKey_m = null;
            // syncedHost stays null in this method. So FAILED1 is chosen only for status 5, and
            // every other error code gets FAILED2.
            if ((syncedHost != null) || (status != 5)) {
                msgKey_m =
                    LocalizedConstants.ERRORMSG_DEV_SYNC_FAILED2;
            }
            else {
                msgKey_m =
                    LocalizedConstants.ERRORMSG_DEV_SYNC_FAILED1;
            }
            String message = Util.format(msgKey_m, args);
            showDialog(message+"\n\n"+packet.getLocalizedMMErrorMessage());
            return FAILED;
        }

        /*################################################################## 
        ####################  DISCOVER DEVICES METHODS    ################## 
        ##################################################################*/

        /**
         * Method that gets run in the AWT thread after the Discovery
         * is finished.
         */
        private Runnable scanFinishedDisplayer_ = new Runnable() {
            // Queued by scanHosts only after setDevices, so showScanFinished enables the finish
            // button from the new device list.
            public void run() {
                    // notify the user
                    showScanFinished();
            }
        };

        /**
         * This feature cleans the current list of discovered devices of all
         * devices associated with a certain device host.
         * @param vector the vector to clean.
         * @param host the host to purge from drive and robot discoveries
         */
        public void purgeScanOutput(Vector vector, String host) {
            // A blank host or null vector leaves the vector untouched.
            if (Util.isBlank(host)) {
                return;
            }
            if (vector == null) {
                return;
            }
            if (doDebug_) {
                debugPrint("purgeScanOutput("+host+")");
            }

            // operate on a particular host.
            String tag;
            GlobalDeviceInfo info;
            // The loop starts at capacity(), which is at least size(). Indexes at or past the end
            // throw ArrayIndexOutOfBoundsException; the catch logs them and the loop goes on.
            // Walking downward means a removal never shifts an element that has not yet been
            // visited.
            int x = vector.capacity();
            for (; 0 <= x; x--) {
                try {
                    Object object = vector.elementAt(x);
                    if (object == null) {
                        continue;
                    }
                    if (!(object instanceof GlobalDeviceInfo)) {
                        continue;
                    }
                    tag = "NO";
                    info = (GlobalDeviceInfo)object;
                    if (HostnameValidator.isSameHost(host, info.getDeviceHostname())) {
                        tag = "YES";
                        // Only GlobalDeviceInfo records whose device host matches by isSameHost
                        // are removed; other objects stay.
                        vector.removeElementAt(x);
                    }
                    if (doDebug_) {
                        debugPrint("purgeScanOutput("+host+"): "+tag+" vector["+x+"]: "+info);
                    }
                }
                catch (Exception e) {
                    if (doDebug_) {
                        debugPrint("purgeScanOutput("+host+"): NO  vector["+x+"]: Exception");
                    }
                }
            }
        }

        /**
         * Rescan the desired hostname.
         * This method is used when drives or robots need to be rescanned.<br>
         * Returns SUCCESSFUL when the scan was a success or even fails
         * somewhere; failure to scan one cannot effect others.
         * @return SUCCESSFUL when all was well (including failures to
         * discover devices on the host), FAILED on a network protocol error
         * (which suggests severe discovery problems exist).
         */
        private int rescanHost(String hostname) {
            // Per-host discovery failures still return SUCCESSFUL. Only a protocol error from the
            // scan yields FAILED.
            int status = SUCCESSFUL;

            // Don't accept an unnamed host.
            if (Util.isBlank(hostname)) {
                return status;
            }
            if (doDebug_) {
                debugPrint("rescanHost("+hostname+")");
            }

            // purge any known device records of the host.
            purgeScanOutput(driveVector_, hostname);
            // Purging before the rescan keeps the re-reported devices of this host from being
            // cached twice.
            purgeScanOutput(robotVector_, hostname);

            // Devices are cached only if the host is one of the scanned hosts.
            boolean known = false;
            int nHosts = scanHosts_.size();
            Object hostObject = null;
            for (int x = 0; x < nHosts; x++) {
                try {
                    // check if it is known
                    hostObject = scanHosts_.elementAt(x);
                    if (hostObject == null) {
                        continue;
                    }
                    // Only a host that is among the scanned hosts has its rescanned devices
                    // cached. For other hosts scanHost runs with checkGlobal false and only marks
                    // the row.
                    if (HostnameValidator.isSameHost(hostname, ((ScanHostObject)hostObject).hostname_)) {
                        known = true;
                    }
                }
                catch (Exception badElement) {
                    // the element is not a ScanHostObject.
                }
            }
            // add an extra row that's marked.
            hostObject = new ScanHostObject(hostname);
            ((ScanHostObject)hostObject).addRescanRow();

            // Attempt to rescan the host
            try {
                // scanHost can call cacheDevices, which can queue and run further rescans. A
                // rescan may therefore recurse through this method again.
                if (scanHost((ScanHostObject)hostObject, known) == FAILED) {
                    if (doDebug_) {
                        debugPrint("rescanHost(): network protocol error during scan of "+hostname);
                    }
                    status = FAILED;
                }
            } catch (Exception e) {
                if (doDebug_) {
                    e.printStackTrace(Debug.out);
                    debugPrint("ERROR - Possible BUG encountered while scanning.");
                }
                // attempt to notify the user where the error occurred.
                ((ScanHostObject)hostObject).setOutcome(e);
                ((ScanHostObject)hostObject).showOutcome();
            }
            return status;
        }

        /**
         * Scan the desired hostname.<br>
         * Returns SUCCESSFUL when the scan was a success or even fails
         * somewhere; failure to scan one cannot effect others.
         * @return SUCCESSFUL when all was well (including failures to
         * discover devices on the host), FAILED on a network protocol error
         * (which suggests severe discovery problems exist).
         */
        private int scanHost(ScanHostObject hostObject, boolean checkGlobal) {
            if (hostObject == null) {
                return SUCCESSFUL;
            }
            // The result becomes FAILED only on status 39 or through a FAILED return from
            // cacheDevices.
            int status = SUCCESSFUL;

            // Attempt to scan the host
            String hostname = hostObject.hostname_;

            // get the host that is to be scanned.
            WizardHostInfo hostToScan = null;
            // When the name matches more than one entry, the last match wins. A host with no
            // entry, such as a rescanned host outside the list, is scanned without NDMP options.
            for (int x=0; x<hostsToScan_.length; x++) {
                if (HostnameValidator.isSameHost(hostname, hostsToScan_[x].getHostname())) {
                    hostToScan = hostsToScan_[x];
                }
            }

            // Prepare additional ndmp server data to send to the
            // getDevices() command
            StringBuffer strbuf = new StringBuffer(30);
            if (hostToScan == null) {
                // Typically if we are here, it is a scan of a host
                // which already exists in the global database.
                debugPrint("scanHost("+hostname+","+checkGlobal+
                    "): Could not find device host to check "+
                    "for NDMP, ACS, or TLM");
            }
            else if (hostToScan.getNDMPScan()) {
                // ndmp scan has been requested on this host
                NDMPServerInfo[] ndmpHosts = hostToScan.getNDMPServerList();
                if (ndmpHosts.length > 0) {
                    // ndmp host has been specified
                    strbuf.append(" -ndmp_host ");
                }
                for (int i = 0; i < ndmpHosts.length; i++) {
                    if (i > 0) {
                        strbuf.append(":");
                    }
                    strbuf.append(ndmpHosts[i].getNDMPServerName());
                }
                // For two servers "a" and "b" this builds " -ndmp_host a:b ". NDMP requested with
                // an empty list gives just " ".
                strbuf.append(" ");
            }
            // attempt to scan this host.  Catch any unusual exceptions
            // to display messages to inform the user.
            ServerPacket packet = null;
            try {
                packet = discoveryAgent_.getDevices(hostname, strbuf.toString());
                // The delay only slows the simulated scan, so the progress can be seen.
                if (completeSimulation_) {
                    // slow down the simulation
                    Thread.sleep(200L);
                }
                int statusCode = packet.getStatusCode();
                Exception exp = packet.getException();
                if (isError(packet)) {
                    if (doDebug_) {
                        debugPrint("scanHost("+hostname+","+checkGlobal+
                            "): device discovery failed; status code = "+
                            statusCode+", exception: "+
                            (exp != null ? exp.getMessage() : "null"));
                    }
                    if (exp != null) {
                        hostObject.setOutcome(exp);
                    }
                    else {
                        hostObject.setOutcome(statusCode, DeviceWizardPanel.getErrMsg(packet), true);
                        // Of all scan errors, only status 39 reported without an exception yields
                        // FAILED, which makes scanHosts cancel the wizard. Exceptions and other
                        // codes only mark the host's row.
                        if(statusCode == 39) {
                            if (doDebug_) {
                                debugPrint("scanHost(): network protocol error during scan of "+hostname);
                            }
                            status = FAILED;
                        }
                    }
                }
                // Add devices to the cache only when requested.
                else if (checkGlobal) {
                    // register the newly found devices
                    Vector rtn = (Vector)packet.getObjects()[0];
                    // getObjects()[0] is cast to a Vector of discovered objects. A FAILED result
                    // here comes from a rescan that hit a protocol error.
                    if (cacheDevices(hostObject, rtn) == FAILED) {
                        status = FAILED;
                    }
                }
				else {
					// 'valid' host, but no globals
                    hostObject.setOutcome("");
				}

            } catch (Exception e) {
                if (e instanceof ServerException) {
                    debugPrint("scanHost("+hostname+","+checkGlobal+
                               "): ServerException thrown while scanning");
                }
                else {
                    debugPrint("scanHost("+hostname+","+checkGlobal+
                               "): ERROR - Possible BUG encountered while scanning.");
                }
                e.printStackTrace(Debug.out);

                // give more precise error messages
                hostObject.setOutcome(e);
            }
            // The outcome is shown for every path, including the exception path.
            hostObject.showOutcome();
            return status;
        }

        /**
         * Method that scans all the hosts in the list of hostnames.
         * After the scan, the discovered devices are handed to the
         * wizard and the finished scan is displayed via invokeLater().
         * When a scan fails with a network protocol error, the wizard
         * is cancelled.
         */
        private void scanHosts() {

            // Show the label that explains that we are scanning for devices.
            // Remember that backups are complete.
            invokeAndWait( new Runnable() {
                    public void run() {
                        // if we are on a business server get the hostname
                        if (DeviceWizardPanel.isBusinesServer()) {
                            Object[] argArray = new Object[1];
                            argArray[0] = DeviceWizardPanel.getHostname();

                            // The business label message
                            label2_.setText(format(
                                LocalizedConstants.FMT_DevBS_ScanPage_1b,
                                argArray));
                        }
                        else {
                            // The multi-host label message
                            label2_.setText(
                                LocalizedConstants.LB_DevDC_ScanPage_1b);
                        }
                    }
            });

            // See if the scan/rescan succeeded on every host
            int nHosts = scanHosts_.size();
            for (int hostIndex=0; hostIndex<nHosts; hostIndex++) {
                final ScanHostObject hostObject = (ScanHostObject) scanHosts_.elementAt(hostIndex);
                if (hostObject != null) {
                    // check for an interruption just before we will
                    // look for new devices.
                    if (interrupted_) {
                        debugPrint("ScanWorker is interrupted. Aborting scanning.");
                        // An interruption still falls through to merging and publishing whatever
                        // was found on the hosts scanned so far.
                        break;
                    }

                    // scan this host
                    if (doDebug_) {
                        debugPrint("scanHosts(): getting devices on: "+hostObject.hostname_);
                    }
                    // Each host gets its own table row just before its scan, so its outcome lands
                    // on that row.
                    hostObject.addScanRow();

                    if (scanHost(hostObject, true) == FAILED) {
                        if (doDebug_) {
                            debugPrint("scanHosts(): scan host failed; aborting remaining scans");
                        }

                        // the scan failed during a protocol error;
                        // exit the wizard
                        clickCancelButton();
                        // The first FAILED scan ends the loop and cancels the wizard. Hosts after
                        // it are never scanned and no devices are published.
                        return;
                    }
                }
            }

            // With nothing found, showScanFinished is not called. The busy state is cleared
            // through showNotBusy and the finish label stays hidden.
            if (((robotVector_ == null) || (robotVector_.size() < 1)) && 
                ((driveVector_ == null) || (driveVector_.size() < 1))) {
                    DeviceWizardPanel.setDevices(null);
                    // Notify the user that nothing was found
                    CommonUtil.invokeLater(new Runnable() {
                        public void run() {
                            displayErrorMessage(
                                LocalizedConstants.ERRORMSG_DC_NO_DEVICES_DISCOVERED);
                            showNotBusy();
                        }
                    });
                    return;
            }

            // cache the devices into arrays of distinct devices (each
            // record has only one type of device defined)
            DriveInfo[] drives = new DriveInfo[driveVector_.size()];
            driveVector_.copyInto(drives);
            RobotInfo[] robots = new RobotInfo[robotVector_.size()];
            robotVector_.copyInto(robots);

            // Merge relevant robots and drives
            deviceVector_.removeAllElements();
            // mergeSharedDrives must run before matchRoboticDrives so each shared drive is matched
            // once, and robot duplicates are merged after matching. The result is passed to
            // setDevices before scanFinishedDisplayer_ is queued, so canFinishHere sees the new
            // list.
            deviceVector_ = DeviceDiscoveryAgent.matchRoboticDrives(
                    mergeSharedDrives(drives), robots);
            // Remove redundant robotic definitions
            deviceVector_ = mergeRobotDefs(deviceVector_);

            // Transfer the discovered and matched devices to the wizard object
            // for use on other panels
            DeviceWizardPanel.setDevices(deviceVector_);

            // signal that the list is ready for viewing.
            CommonUtil.invokeLater(scanFinishedDisplayer_);
        }

        /**
         * Register the devices discovered under the host stored in hostObject.
         * @param hostObject the host under whose description the devices were
         * discovered during the scanning process
         * @param found the devices reported for the host
         * @return SUCCESSFUL when the caching was a success, FAILED on a
         * network protocol error during a rescan.
         */
        private int cacheDevices(ScanHostObject hostObject, Vector found) {
            int status = SUCCESSFUL;

            String hostname = hostObject.hostname_;

            // prepare for normal operation
            if (deviceVector_ == null) {
                deviceVector_ = new Vector();
            }

            // An empty or null report still counts as a successful scan, and the row shows that no
            // devices were detected.
            if ((found == null) || (found.size() < 1)) {
                // report that no devices found
                hostObject.setOutcome(LocalizedConstants.LB_No_devices_detected);
                return status;
            }

            int driveCount = 0;
            int robotCount = 0;
            Vector deletedDrivesID = new Vector();

            // Look for listed drives and robots.
            if (!DeviceWizardPanel.ltidActions_.containsKey(hostname)) {
                // LTID is assumed stopped
                DeviceWizardPanel.ltidActions_.put(hostname, DeviceWizardPanel.LTID_START);
            }
            // found is read up to its capacity; indexes past the end throw, and the catch turns
            // them into null.
            int vectorSize = found.capacity();
            // report all discovered devices to debug
            for (int index=0; index < vectorSize; index++) {
                 Object nextObj = null;
                 try {
                     nextObj = found.get(index); 
                 } catch (ArrayIndexOutOfBoundsException e) {
                     // the capacity may exceed the number of elements
                 }
                 if (nextObj == null) {
                     if (doDebug_) {
                         debugPrint("cacheDevices(): device #"+index+": null");
                     }
                     continue;
                 }
                 if (doDebug_) {
                     debugPrint("cacheDevices(): device #"+index+": "+
                         ((nextObj instanceof GlobalDeviceInfo) ?
                             ((GlobalDeviceInfo)nextObj).toString(true) :
                             nextObj.toString()));
                 }
                 // Operation objects can queue hosts for rescanning and set restart actions, but
                 // they never add devices.
                 if (nextObj instanceof AutoConfigOperation) {
                     // check for tpautoconf's required ltid action
                     AutoConfigOperation op = (AutoConfigOperation) nextObj;
                     int action = op.operation;
                     parseOperation(op, action, deletedDrivesID);
                 } 
                 else if (nextObj instanceof DriveInfo) {
                     // check for tpautoconf's required drive action
                     DriveInfo drive = (DriveInfo)nextObj;
                     driveCount += 
                         parseRequiredDriveAction(drive,
                         drive.getRequiredAction(),
                         deletedDrivesID);
                     drive = null;
                 }
                 else if (nextObj instanceof RobotInfo) {
                     // check for tpautoconf's required robot action
                     RobotInfo robot = (RobotInfo)nextObj;
                     robotCount += 
                         parseRequiredRobotAction(robot,
                         robot.getRequiredAction(),
                         deletedDrivesID);
                     robot = null;
                 }
            }

            int ltidactions = deletedDrivesID.size();
            String tmphost = null;
            // rescan the hosts that were marked for rescanning
            for (int x=0; x< ltidactions; x++) {
                tmphost = (String) deletedDrivesID.get(x);
                if (doDebug_) {
                    debugPrint("cacheDevices(): host "+tmphost+" is marked for rescanning");
                }
                // Rescans run only after every object from this host has been processed. A rescan
                // of the same host therefore first purges the records just added above.
                if (rescanHost(tmphost) == FAILED) {
                    // we had a protocol error.  Stop.
                    if (doDebug_) {
                        debugPrint("cacheDevices(): network protocol error during rescan of "+tmphost+"; aborting remaining rescans");
                    }
                    return FAILED;
                }
            }
            if (doDebug_) {
                Enumeration enum1 = DeviceWizardPanel.ltidActions_.keys();
                while (enum1.hasMoreElements()) {
                    String host = (String) enum1.nextElement();
                    Object action = DeviceWizardPanel.ltidActions_.get(host);

                    debugPrint("cacheDevices(): ltid action = "+action+" for host "+host);
                }
            }

            // report that devices were found
            String fmt = null;
            Object[] args = null;
            // The summary picks a format by which counts are nonzero. For example, 3 drives and 0
            // robots gives FMT_Detected_n_drives with 3. Devices cached without an inquiry string
            // are not counted.
            if ((robotCount == 0) && (driveCount == 0)) {
                hostObject.setOutcome(LocalizedConstants.LB_No_devices_detected);
            }
            else {
                if ((driveCount != 0) && (robotCount != 0)) {
                    args = new Object[2];
                    args[0] = new Integer(driveCount);
                    args[1] = new Integer(robotCount);
                    fmt = LocalizedConstants.FMT_Detected_n_drives_and_n_robots;
                }
                else {
                    args = new Object[1];
                    if ((robotCount == 0) && (driveCount != 0)) {
                        args[0] = new Integer(driveCount);
                        fmt = LocalizedConstants.FMT_Detected_n_drives;
                    }
                    else if ((robotCount != 0) && (driveCount == 0)) {
                        args[0] = new Integer(robotCount);
                        fmt = LocalizedConstants.FMT_Detected_n_robots;
                    }
                }
                if (!Util.isBlank(fmt)) {
                    hostObject.setOutcome(Util.format(fmt, args));
                }
                else {
                    hostObject.setOutcome("");
                }
            }
            return status;
        }

        /**
         * Parse the AutoConfigOperation for its contents.  This
         * is not the configured device operation.
         * @param op the operation to parse
         * @param action the operation's action
         * @param tmpvec a vector to update with hostnames
         */
        private void parseOperation(AutoConfigOperation op, int action,
                Vector tmpvec) {

            if (op == null) {
                return;
            }

            if (doDebug_) {
                debugPrint("parseOperation(): op.operation = "+op.operation);
            }

            // look for the ltid action specified for the non-drive operation.
            switch (op.operation) {
                case 4:
                    // restart ltid
                    if (doDebug_) {
                        debugPrint("parseOperation(): Parsed RESTART LTID action: "+
                            op.host);
                    }
                    // A blank host is ignored for both the restart and the rescan operations.
                    if (Util.isBlank(op.host))
                        break;

                    DeviceWizardPanel.ltidActions_.put(op.host, DeviceWizardPanel.LTID_RESTART);
                    break;
                case 5:
                    // rescan
                    if (doDebug_) {
                        debugPrint("parseOperation(): Parsed RESCAN action: "+
                            op.host);
                    }
                    if (Util.isBlank(op.host))
                        break;
                    tmpvec.add(op.host);
                    break;
                default:
                    debugPrint("parseOperation(): ERROR - The TPAC_ action should have a device type, not a non-device type of 2");
                    break;
            }
        }

        /**
         * Parse a device definition for its required configuration.  In most
         * cases the device is already described correctly and it stays in
         * the list of unconfigured devices found on the host.
         * @param drive the associated device
         * @param action the required action returned by tpautoconf
         * @param tmpvec a vector to update with hostnames
         */
        private int parseRequiredDriveAction(DriveInfo drive, int action, 
                Vector tmpvec) {
            // Returns 1 when the drive counts toward the host's summary, otherwise 0.
            int driveCount = 0;
            String preamble = "";   
            if (drive == null) {
                return driveCount;
            }
            
            if (doDebug_) {
                preamble = "parseRequiredDriveAction(): ";
            }
        
            if (doDebug_) {
                debugPrint(preamble+"drive: "+drive.getDisplayName()+
                    ", required action: "+action);
            }

            switch (action) {
                case 1:
                    // delete the drive
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed DELETE DRIVE action: "+
                            drive.getDriveName());
                    }
                    // A deleted drive is neither cached nor counted.
                    deleteDrive(drive);
                    break;
                case 2:
                    // an add action is not expected for a drive
                    if (doDebug_) {
                        debugPrint(preamble+
                            "ERROR - parsed an ADD action for a "+
                            "drive. This operation is not in the "+
                            "specification.  Notify Dana.");
                    }
                    break;
                case 3:
                    // update the drive
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed UPDATE DRIVE action: "+
                            drive.getDriveName());
                    }
                    // The configuration is updated first. The cached record is then updated only
                    // if it already exists.
                    updateDriveConfig(drive);
                    updateScanRecord(drive, driveVector_);
                    break;
                case 4:
                    // restart ltid
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed RESTART LTID action: "+
                            drive.getDeviceHostname());
                    }
                    // The restart action overwrites the LTID_START default that cacheDevices set
                    // for hosts it had not seen. A drive without an inquiry string is not counted,
                    // and only updates an existing record.
                    DeviceWizardPanel.ltidActions_.put(drive.getDeviceHostname(), DeviceWizardPanel.LTID_RESTART);
                    // make the device a part of the discovered drives
                    // so it can be used immediately.
                    if (!Util.isBlank(drive.getInquiryString())) {
                        driveCount++;
                        driveVector_.addElement(drive);
                    }
                    else {
                        // update the existing record
                        updateScanRecord(drive, driveVector_, false);
                    }
                    break;
                case 5:
                    // rescan the drive's host
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed RESCAN action: "+
                            drive.getDeviceHostname());
                    }
                    if (Util.isBlank(drive.getDeviceHostname()))
                        break;
                    tmpvec.add(drive.getDeviceHostname());
                    break;
                case 6:
                    // resynch
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed RESYNCH action: "+
                            drive.getDeviceHostname());
                    }
                    // A drive resync only copies robot and multihost fields into an existing
                    // record; it never adds the drive.
                    updateScanRecord(drive, driveVector_, false);
                    break;
                case 0:
                    // no action
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed NO-ACTION DRIVE action: "+
                            drive.getDriveName());
                    }
                    // The drive is cached even without an inquiry string, but only drives with one
                    // are counted in the host's summary.
                    if (!Util.isBlank(drive.getInquiryString())) {
                        driveCount++;
                    }
                    // make the device a part of the discovered drives
                    // so it can be used immediately.
                    driveVector_.addElement(drive);
                    break;
                default:
                    // doesn't apply
                    if (doDebug_) {
                        debugPrint(preamble+"WARNING Parsed not handled drive action: "
                            +action+"\n   "+drive.getDeviceHostname());
                    }
                    break;
            }
            return driveCount;
        }

        /**
         * Parse a device definition for its required configuration.  In most
         * cases the device is already described correctly and it stays in
         * the list of unconfigured devices found on the host.
         * @param robot the associated device
         * @param action the required action returned by tpautoconf
         * @param tmpvec a vector to update with hostnames
         */
        private int parseRequiredRobotAction(RobotInfo robot, int action, 
                Vector tmpvec) {
            // Returns 1 when the robot counts toward the host's summary, otherwise 0.
            int robotCount = 0;
            String preamble = "";
            if (robot == null) {
                return robotCount;
            }

            if (doDebug_) {
                preamble = "parseRequiredRobotAction(): ";
            }

            if (doDebug_) {
                debugPrint(preamble+"robot: "+robot.getDisplayName()+
                    ", required action: "+action);
            }

            switch (action) {
                case 1:
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed DELETE ROBOT action: "+
                            robot);
                    }
                    deleteRobot(robot);
                    break;
                case 2:
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed ADD ROBOT action: "+
                            robot);
                    }
                    // An added robot is configured but not put into robotVector_ and not counted.
                    // Only actions 0 and 4 add robots to the list.
                    addUpdateRobotConfig(2, robot);
                    break;
                case 3:
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed UPDATE ROBOT action: "+
                            robot);
                    }
                    addUpdateRobotConfig(3, robot);
                    updateScanRecord(robot, robotVector_);
                    break;
                case 4:
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed RESTART LTID action: "+
                            robot.getDeviceHostname());
                    }
                    // make the device a part of the discovered robots
                    // so it can be used immediately.
                    DeviceWizardPanel.ltidActions_.put(robot.getDeviceHostname(), DeviceWizardPanel.LTID_RESTART);
                    // The robot is cached even without an inquiry string, but only counted with
                    // one.
                    if (!Util.isBlank(robot.getInquiryString())) {
                        robotCount++;
                    }
                    robotVector_.addElement(robot);
                    break;
                case 5:
                    // rescan the robot's host
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed RESCAN action: "+
                            robot.getDeviceHostname());
                    }
                    if (Util.isBlank(robot.getDeviceHostname()))
                        break;
                    tmpvec.add(robot.getDeviceHostname());
                    break;
                case 6:
                    // resynch: replace the existing record, or add it
                    if (doDebug_) {
                        debugPrint(preamble+"Parsed RESYNCH action: "+
                            robot.getDeviceHostname());
                    }
                    // Unlike the drive resync, a robot resync replaces the cached record, or adds
                    // it when no record matches and robotVector_ is not empty.
                    updateScanRecord(robot, robotVector_, true);
                    break;
                case 0:
                    // no action
                    if (!Util.isBlank(robot.getInquiryString())) {
                        robotCount++;
                    }
                    robotVector_.addElement(robot);
                    break;
                default:
                    // doesn't apply
                    break;
            }
            return robotCount;
        }

        /**
         * Add or update an existing robot configuration.  Requires the
         * robot's robot number and its host/vmhost.
         * @param mode 2 to create the robot, 3 to update it
         * @param robot the robot to create
         */
        private void addUpdateRobotConfig(int mode, RobotInfo robot) {
            if (doDebug_) {
                debugPrint("addUpdateRobotConfig(): "+robot);
            }
            
            // there are two modes: create and update
            if ((robot == null) || DeviceDiscoveryAgent.isSimulating()) {
                return;
            }
            // An update needs the device host and at least one of the control or volume database
            // hosts. An add needs all five fields. Anything missing is logged and nothing is sent.
            if (mode == 3) {
                if (Util.isBlank(robot.getDeviceHostname())) {
                    errorPrint("addUpdateRobotConfig(): ERROR - null/blank robot device host");
                    return;
                }
                if (Util.isBlank(robot.getRobotControlHostname()) &&
                    Util.isBlank(robot.getVolumeDatabaseHost())) {
                        errorPrint("addUpdateRobotConfig(): ERROR - both control host and volume database hosts are blank. (no update)");
                        return;
                }
            }
            else if (mode == 2) {
                if (Util.isBlank(robot.getDeviceHostname()) ||
                    Util.isBlank(robot.getRobotControlHostname()) ||
                    Util.isBlank(robot.getRobotNumberString()) ||
                    Util.isBlank(robot.getRobotTypeIdentifier()) ||
                    Util.isBlank(robot.getVolumeDatabaseHost())) {
                     errorPrint("addUpdateRobotConfig(): ERROR - One of the following robot fields was blank/null: deviceHost, host, vmhost, robotNumber, robot type identifier: "+robot);
                    return;
                }
            }
            else {
                errorPrint("addUpdateRobotConfig(): ERROR - invalid mode: "+mode);
                return;
            }

            // Attempt to add/update the robot

            ServerPacket packet = null;
            // The -cntlhost option is passed only when a control host is set.
            StringBuffer sb = new StringBuffer(150);
            if (!Util.isBlank(robot.getRobotControlHostname())) {
                sb.append(" -cntlhost ");
                sb.append(robot.getRobotControlHostname());
            }
            // The first argument follows the mode: NEW_ROBOT_OP for mode 2, CHANGE_ROBOT_OP for 3.
            packet = getRobotAgent().createUpdateRobot(
                (mode == 2) ? NEW_ROBOT_OP : CHANGE_ROBOT_OP, robot.getRobotNumber(),
                robot.getRobotTypeIdentifier(), sb.toString(),
                robot.getVolumeDatabaseHost(),  // values must be in order
                robot.getDeviceHostname());

            if (doDebug_) {
                debugPrint("addRemoveRobotConfig(): status code = "+packet.getStatusCode());
            }
            // Errors are shown as media manager messages. The caller gets no status and keeps
            // processing the host's devices.
            if (isError(packet)) {
                showDialog(packet, true);
            }
        }

        /**
         * Delete an existing robot configuration.
         * @param robot the robot to delete
         */
        private void deleteRobot(RobotInfo robot) {
            if (robot == null) {
                return;
            }
            if (doDebug_) {
                debugPrint("deleteRobot(): "+robot);
            }
            ServerPacket packet = null;
            // In simulation no delete request is sent and packet stays null.
            if (!DeviceDiscoveryAgent.isSimulating()) {
                packet = getRobotAgent().deleteRobot(
                    robot.getRobotNumberString(), robot.getDeviceHostname());
            }
            if (!isError(packet)) {
                // the robot was removed, remember to restart ltid
                debugPrint("deleteRobot(): Successful delete of "+
                    "robot, so make note to restart ltid");
                DeviceWizardPanel.ltidActions_.put(robot.getDeviceHostname(), DeviceWizardPanel.LTID_RESTART);
            }
        }

        /**
         * Delete an existing drive configuration.
         * @param drive the drive to delete
         */
        private void deleteDrive(DriveInfo drive) {
            if (drive == null) {
                return;
            }
            if (doDebug_) {
                debugPrint("deleteDrive(): "+drive);
            }

            if (DeviceDiscoveryAgent.isSimulating()) {
                return;
            }

            // remove the device from the configuration
            try {
                getDriveAgent().deleteDrive(drive.getDeviceHostname(), drive);
                debugPrint("deleteDrive(): Successful deletion of "+
                    "drive, so make note to restart ltid");
                // A restart is recorded only when deleteDrive returned without throwing.
                DeviceWizardPanel.ltidActions_.put(drive.getDeviceHostname(), DeviceWizardPanel.LTID_RESTART);
            }
            catch (IllegalArgumentException e) {
                errorPrint("deleteDrive(): ERROR - "+
                    "DriveAgent.deleteDrive threw an "+
                    "IllegalArgumentException; drive: "+
                    drive.toString(true));
                e.printStackTrace(Debug.out);
            } catch (NBUCommandExecutionException e) {
				// A command failure is shown as a media manager error, and no restart is recorded.
				showDialog(e);
            }
        }

        /**
         * Update an existing drive configuration with the robot type,
         * robot number, robot drive number and multihosting values
         * reported by tpautoconf.
         * @param drive the drive to update
         */
        private void updateDriveConfig(DriveInfo drive) {
            if (doDebug_) {
                debugPrint("updateDriveConfig(): "+drive);
            }

            if ((drive == null) || DeviceDiscoveryAgent.isSimulating()) {
                return;
            }

            ServerPacket packet;
            PropertyChangeHistory history = new PropertyChangeHistory();
            // The placeholder robot carries only the drive's robot type and number. It replaces
            // the drive's robot information so configureDrive uses the values reported for the
            // drive.
            RobotInfo fauxRobot = new RobotInfo();
            // Reset the robot number and robot type from the drive's values.
            fauxRobot.setRobotTypeIdentifier(drive.getRobotTypeIdentifier());
            fauxRobot.setRobotNumber(drive.getRobotNumberString());
            // ensure that the robot and drive number is changed.
            drive.setRobotInfo(fauxRobot);
            // Make sure all the relevant fields are marked as changed. 
            history.setChanged("robotType",      "");
            // All four fields are marked as changed, with empty old values, so each of them is
            // part of the update.
            history.setChanged("robotNumber",    "");
            history.setChanged("robotDriveNumber", "");
            history.setChanged("multihosted",    "");

            try {
                packet = getDriveAgent().configureDrive(drive, history);
                // Failures here are only logged. The user sees nothing, and the cached record is
                // still updated by the caller.
                if (packet.getException() != null) {
                    errorPrint("updateDriveConfig(): ERROR - "+
                        "exception while updating the drive "+
                        "configuration; drive: "+drive.toString(true));
                    packet.getException().printStackTrace(Debug.out);
                }
                else if (packet.getStatusCode() != 0) {
                    String msg = DeviceWizardPanel.getErrMsg(packet);
                    errorPrint("updateDriveConfig(): ERROR - "+
                        "error updating the drive "+
                        "configuration; status code = "+
                        packet.getStatusCode()+", error msg = "+msg+
                        ", drive: "+drive.toString(true));
                }
                else if (doDebug_) {
                    debugPrint("updateDriveConfig(): packet = "+packet);
                }
            }
            catch (IllegalArgumentException e) {
                if (doDebug_) {
                    e.printStackTrace(Debug.out);
                }
                errorPrint("updateDriveConfig(): ERROR - "+
                    "tpautoconf gave me invalid update values: "+
                    drive);
            }
            catch (Exception e) {
                e.printStackTrace(Debug.out);
            }
        }        

        /**
         * Update the drive or robot information that tpautoconf
         * reported in the matching record of the cached devices.
         * @param descriptor the GlobalDeviceInfo to update
         * @param allDevices the vector of devices to alter
         */
        private void updateScanRecord(Object descriptor, Vector allDevices) {
            // Updates without ever adding a missing record.
            updateScanRecord(descriptor, allDevices, false);
        }

        /**
         * Update the drive or robot information that tpautoconf
         * reported in the matching record of the cached devices.
         * @param descriptor the GlobalDeviceInfo to update
         * @param allDevices the vector of devices to alter
         * @param use_new_record determines whether the record of the
         * device is replaced (and added when missing) or only updated.
         */
        private void updateScanRecord(Object descriptor, Vector allDevices, boolean use_new_record) {
            if (doDebug_) {
                debugPrint("updateScanRecord(): vector size = "+
                    ((allDevices == null) ? "null" : ""+allDevices.size())+
                    ", use_new_record = "+use_new_record+", device = "+
                        descriptor.toString());
            }
            // An empty vector returns here, so even a resync cannot add the first record to an
            // empty vector.
            if ((descriptor == null) || (allDevices == null) ||
                (allDevices.isEmpty()) ) {
                return;
            }
            int size = allDevices.capacity();

            boolean devicePresent = false;
            for (int x=0; x<size; x++) {
                Object nextObj = null;
                try {
                    nextObj = allDevices.elementAt(x); 
                } catch (ArrayIndexOutOfBoundsException e) {
                    // the capacity may exceed the number of elements
                }
                if (nextObj == null) {
                    continue;
                }

                if ((nextObj instanceof DriveInfo) && (descriptor instanceof DriveInfo)) {
                    DriveInfo existingDrive = (DriveInfo)nextObj;
                    DriveInfo description = (DriveInfo)descriptor;

                    // A drive matches on the same device host, by isSameHost, and an equal drive
                    // name. A robot matches on robot number and device host. Only the first match
                    // is touched.
                    if (HostnameValidator.isSameHost(existingDrive.getDeviceHostname(), description.getDeviceHostname()) &&
                        existingDrive.getDriveName().equals(description.getDriveName())) {
                        // we found the drive.
                        devicePresent = true;

                        // With use_new_record the matching element is replaced in place and none
                        // of the field copying below is done.
                        if (use_new_record) {
                            if (doDebug_) {
                                debugPrint("updateScanRecord(): REPLACE drive record @ index "+x+"\n Old: "+existingDrive.toString(true)+"\n New: "+description.toString(true));
                            }
                            try {
                                allDevices.setElementAt(description, x);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                if (doDebug_) {
                                    e.printStackTrace(Debug.out);
                                }
                                debugPrint("updateScanRecord(): ERROR - while REPLACING drive @ index "+x);
                            }
                            break;
                        }

                        // Update the existing record with a robot and drive number
                        if (doDebug_) {
                            debugPrint("updateScanRecord(): UPDATE Old drive record @ index "+x+"\n Orig: "+existingDrive.toString(true)+"\n New: "+description.toString(true));
                        }
                        existingDrive.setRobotNumber(description.getRobotNumberString());
                        existingDrive.setRobotTypeIdentifier(description.getRobotTypeIdentifier());
                        existingDrive.setRobotDriveNumber(description.getRobotDriveNumberString());
                        existingDrive.setMultihosted(description.isMultihosted());
                        // mergeSharedDrives merges only MultihostedDriveInfo records. Wrapping the
                        // drive here is what lets it be merged with its twins later. The wrapper
                        // replaces the element, but existingDrive still refers to the old object.
                        if (existingDrive.isMultihosted() && !(existingDrive 
                                instanceof MultihostedDriveInfo)) {
                            // the drive is multihosted, so we must copy and replace
                            // the existing object.
                            try {
                                allDevices.setElementAt(new MultihostedDriveInfo(existingDrive), x);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                if (doDebug_) {
                                    e.printStackTrace(Debug.out);
                                }
                                debugPrint("updateScanRecord(): ERROR - while upgrading drive @ index "+x+" to multihosted");
                            }
                        }
                        if (doDebug_) {
                            debugPrint("updateScanRecord(): Here is the updated drive record @ index "+x+":\n\t"+existingDrive.toString(true));
                        }
                        break;
                    }
                }
                else if ((nextObj instanceof RobotInfo) && (descriptor instanceof RobotInfo)) {
                    RobotInfo robot = (RobotInfo) nextObj;
                    RobotInfo description = (RobotInfo)descriptor;
                    if ((robot.getRobotNumber() == description.getRobotNumber()) &&
                        HostnameValidator.isSameHost(robot.getDeviceHostname(), description.getDeviceHostname())) {
                        // we found the robot.
                        devicePresent = true;

                        // Update the existing record with the description's fields
                        if (use_new_record) {
                            if (doDebug_) {
                                debugPrint("updateScanRecord(): REPLACE robot record @ index "+x+"\n Old: "+robot+"\n New: "+description);
                            }
                            try {
                                allDevices.setElementAt(description, x);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                if (doDebug_) {
                                    e.printStackTrace(Debug.out);
                                }
                                debugPrint("updateScanRecord(): ERROR - while REPLACING robot @ index "+x);
                            }
                            break;
                        }

                        if (doDebug_) {
                            debugPrint("updateScanRecord(): UPDATE Old robot record @ index "+x+"\n Original: "+robot+"\n New Info: "+description);
                        }
                        robot.setVolumeDatabaseHost(description.getVolumeDatabaseHost());
                        robot.setControlHostname(description.getRobotControlHostname());
                        if (doDebug_) {
                            debugPrint("updateScanRecord(): Here is the updated robot record @ index "+x+":\n\t"+robot);
                        }
                        break;
                    }
                }
            }

            // A missing device is appended only for a resync. Updates of unknown devices are
            // dropped with a warning.
            if (!devicePresent) {
                // only a resync adds the device as a representative
                // of the true device.
                if (use_new_record) {
                    debugPrint("updateScanRecord(): WARNING: There is no existing record of the device.  Since this is a resync operation, I am going to add the record to the cache: "+descriptor);
                    allDevices.addElement(descriptor);
                }
                else {
                    debugPrint("updateScanRecord(): WARNING: There is no existing record of the device.  Since this is an update operation, I am NOT going to add the record to the cache: "+descriptor);
                }
            }
        }

        /**
         * Transfer the display-worthy message onto the AWT thread with
         * this method.
         */
        private void showDialog(final String errMsg) {
            // invokeAndWait keeps the worker blocked until the message has been displayed on the
            // event thread.
            invokeAndWait(new Runnable() {
                public void run() {
                    displayErrorMessage(errMsg);
                }
            });
        }

        /**
         * Display the status code and message of the exception.
         */
        private void showDialog(NBUCommandExecutionException ex) {
			// Command failures are always shown as media manager errors.
			showDialog(ex.statusCode, new String[] { ex.errorMessage, }, true);
		}

        /**
         * Transfer the display-worthy messages of a ServerPacket onto the AWT thread with
         * this method.
         */
        private void showDialog(final ServerPacket errorPacket, final boolean isMMstatus) {
            invokeAndWait(new Runnable() {
                public void run() {
                    if (isMMstatus) {
                        CommonBaseDialog.displayMMErrorMessage(getWizard().getParentDialog(),
                            vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, errorPacket);
                    }
                    else {
                        CommonBaseDialog.displayNBUErrorMessage(getWizard().getParentDialog(),
                            vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, errorPacket);
                    }
                }
            });
        }
        private void showDialog(final int errStcatusCode, final String[] errMsg, final boolean isMMstatus) {
            invokeAndWait(new Runnable() {
                public void run() {
                    if (isMMstatus) {
                        CommonBaseDialog.displayMMErrorMessage(getWizard().getParentDialog(),
                            vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, errStcatusCode, errMsg);
                    }
                    else {
                        CommonBaseDialog.displayNBUErrorMessage(getWizard().getParentDialog(),
                            vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, errStcatusCode, errMsg);
                    }
                }
            });
        }
    }

/*############################################################################
#################        INNER CLASS: ScanHostObject       ################### 
############################################################################*/

    class ScanHostObject extends HostRow implements LocalizedConstants {

        /**
         * A row for one host, with scan-specific outcome texts.
         */
        public ScanHostObject(String hostname) {
            super(hostname);
        }

        private void addScanRow() {
            addRow(LocalizedConstants.LB_Scanning_for_devices);
        }

        private void addRescanRow() {
            addRow(LocalizedConstants.LB_Rescanning_devices);
        }

        /**
         * Because this override replaces HostRow.setOutcome(Exception), the superclass dispatch
         * also reaches this class's setOutcome(int, String, boolean) for
         * NBUCommandExecutionException. A scan exception therefore gets the same special text for
         * statuses 50 and 39 as a failing packet does. ServerException goes through the superclass
         * with MMstatusCode false and gets no special handling.
         */
        public void setOutcome(Exception ex) {
            super.setOutcome(ex);

            // This runs after the superclass has set the status text. For any exception type other
            // than these two, the generic discovery failure becomes the verbose message, which
            // displayOutcome pops up as a dialog.
            if( !((ex instanceof NBUCommandExecutionException) || 
                  (ex instanceof ServerException)) ){
               verboseMessage_ = LocalizedConstants.ERRORMSG_DEVICE_DISCOVERY_FAILED;
            }
        }

        public void setOutcome(int statusCode, String msg, boolean MMstatusCode) {
           if( !MMstatusCode ) {
              super.setOutcome( statusCode, msg, MMstatusCode );
              return;
           }

           // Show the failure image for these hosts
           image_ = getFailureImage();
           // The failure image is set before the switch so that both branches show it.
           switch (statusCode) {
                // Status 50 replaces the superclass text with its own short and verbose formats,
                // both built from the status code. If building the verbose text fails, it is
                // logged and the short text is still set.
                case 50:
   	                {
		               String errmsg_fmt = LocalizedConstants.FMT_Device_config_upgrade_required;
		               Object[] errorArgs = { new Integer(statusCode)};
   	                   try {
                           // get the verbose Message
                           Object[] verboseArgs = new Object[2];
                           verboseArgs[0] = new Integer(statusCode);
                           verboseArgs[1] = hostname_;
                           verboseMessage_ = Util.format(LocalizedConstants.FMT_Device_config_upgrade_required_verbose, verboseArgs);
	                   } catch (Exception e1) {
                           debugPrint("setOutcome(): ERROR - unable to create error message for device db upgrade.");
	                   }
                       statusString_ = Util.format(errmsg_fmt, errorArgs);
                }
				break;
                default:
					super.setOutcome(statusCode, msg, MMstatusCode);
					// For status 39 the verbose message wraps the status string the superclass
					// just set, and displayOutcome shows it as a dialog.
					if (statusCode == 39) {
                        String fmt = LocalizedConstants.FMT_Timeout_during_device_scan;
						verboseMessage_ = Util.format(fmt,statusString_);
					}
                    break;
			}
        }
    }

/*############################################################################
#################                INNER CLASS: HostRow          ################## 
############################################################################*/

    /**
     * A row of the scan table for a host, holding the status, image and
     * verbose message that are displayed when the outcome is shown.
     */
    class HostRow implements LocalizedConstants {
        /**
         * the name of the host that is prepared
         */
        public final String hostname_;
        
        /**
         * the status text of the table row
         */
        protected String statusString_ = "";

        /**
         * any exception that occurs while backing up the host
         */
        protected Exception exception_ = null;

        /**
         * the image that is about to be displayed
         */
        protected Image image_ = null;

        /**
         * verbose message 
         */
        protected String verboseMessage_ = null;
 
        /**
         * true when the table row icon gets changed
         */
        private boolean updateImage_ = true;

        /**
         * the text that displays in the operation column of the table row
         */
        private String tableRowText_ = null;

        /**
         * Create an object that displays on rows and columns of
         * a table for all hosts
         */
        public HostRow() {
            // The row is labelled for all hosts; it is used for the prepare and sync stages.
            hostname_ = vrts.LocalizedConstants.LB_All_hosts;
        }

        /**
         * Create an object that displays on rows and columns of
         * a table.
         * @param hostname the host that will get checked
         */
        public HostRow(String hostname) {
            hostname_ = hostname;
        }

        /**
        * Creates a new row in the table list
        * @param rowText the text for the initial table row for
        * the hostname
        */
        public void addRow(String rowText) {

            // the text must be set before the row is added on the event thread
            tableRowText_ = rowText;
            // tableRowText_ is read when the queued task runs, not when it is queued. If addRow is
            // called again before then, both rows get the second text.
            try {
                CommonUtil.invokeLater( new Runnable() {
                    public void run() {
                        addTableRow(hostname_, tableRowText_);
                    }
                });
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Set a corrective action as successful.
         * @param status the new initial status
         */
        public void setOutcome(String status) {
            // no error
            statusString_ = Util.nullToEmptyString(status);
            // The checkmark image is loaded once into a shared static field and reused by every
            // row.
            if (DeviceWizardPanel.IMAGE_GFs_checkmark == null) {
                DeviceWizardPanel.IMAGE_GFs_checkmark = Util.getImage(
                    LocalizedConstants.URL_GFs_checkmark);
            }
            image_ = DeviceWizardPanel.IMAGE_GFs_checkmark;
        }

        /**
         * Parses up the NBUCommandExecutionException into
         * the status string.
         * @param e
         */
        public void setOutcome(NBUCommandExecutionException e) {
			// Command failures are treated as media manager codes.
			setOutcome(e.statusCode, e.errorMessage,true);
        }

        /**
         * Parses up the ServerException into
         * the status string.
         * @param se ServerException
         */
        public void setOutcome(ServerException se) {
           // Server failures are treated as NBU codes, not media manager codes.
           setOutcome( se.getErrorCode(), se.getErrorMsg(), false );
        }

        /**
         * Parses up the ServerPacket into
         * the status string.
         * @param packet
         * @param status true for a media manager error message
         */
        public void setOutcome(ServerPacket packet, boolean status) {
            // try to parse the exception and 
            if (packet.getException() instanceof NBUCommandOutputException) {
                // An output exception means the command's output could not be parsed. The row gets
                // the fixed parse-failure message instead of the packet's text.
                setOutcome((NBUCommandOutputException) packet.getException());
            }
            else {
                image_ = DeviceWizardPanel.getFailureImage();
                if (status) { 
                    statusString_ = packet.getLocalizedMMErrorMessage();
                }
                else {
                    statusString_ = packet.getLocalizedNBUErrorMessage();
                }
            }
        }

        /**
         * Parses up the data into the status string.
         * @param statusCode the status code, or -1 when the message is
         * used as is
         */
        public void setOutcome(int statusCode, String msg, boolean MMstatusCode) {
           image_ = DeviceWizardPanel.getFailureImage();
           // A status code of -1 means msg is shown as is, without any status-based formatting.
           if( statusCode == -1 ) {
              // something went wrong during parsing
              statusString_ = msg;
           } else {
              statusString_ = DeviceWizardPanel.getFormattedMMErrMsg(msg, statusCode);
           }
        }

        /**
         * Parses up the NBUCommandOutputException into
         * the status string.
         * @param noe
         */
        public void setOutcome(NBUCommandOutputException noe) {
            setOutcome(-1, LocalizedConstants.ERRORMSG_CANT_PARSE_DATA, true);
        }

        /**
         * Parses up the exception into
         * the status string.
         * @param e
         */
        public void setOutcome(Exception e) {
            // The casts pick the overload by runtime type. A subclass that overrides
            // setOutcome(int, String, boolean) will also see the codes unpacked here.
            if (e instanceof NBUCommandExecutionException) {
                setOutcome((NBUCommandExecutionException) e);
            }
            else if (e instanceof ServerException) {
                setOutcome((ServerException) e);
            }
            else {
                // unknown exception type
                errorPrint("setOutcome(Exception): ERROR - unknown exception type:");
                e.printStackTrace(Debug.out);
    
                // Any other exception type gets the default error text and the failure image.
                image_ = DeviceWizardPanel.getFailureImage();
                statusString_ = 
                    DeviceWizardPanel.ERRORMSG_DEFAULT;
            }
        }

        /**
         * Display the outcome in the last table row.
         * @param updateIcon set to true when the icon should be changed
         */
        public final void showOutcome(boolean updateIcon) {
            // updateImage_ is a field that the queued task reads only when it runs. Two
            // showOutcome calls queued back to back both use the value from the second call.
            updateImage_ = updateIcon;
            try {
                CommonUtil.invokeLater( new Runnable() {
                    public void run() {
                        displayOutcome();
                    }
                });
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Display the outcome in the last table row, changing the icon.
         */
        public final void showOutcome() {
            showOutcome(true);
        }

        /**
         * Display the outcome on the dialog.
         */
        private void displayOutcome() {
            // update the table with the new status and check
            myTableModel_.setValueAt(statusString_, 
                myTableModel_.getRowCount()-1, COL_STATUS);
            // The update goes to whatever row is last when this task runs, not to a row remembered
            // by this HostRow. It relies on addRow and showOutcome being queued in order on the
            // event thread, with no other row queued in between.
            if (updateImage_) {
                myTableModel_.setIconAt(new ImageIcon(image_),
                    myTableModel_.getRowCount()-1);
            }
            // Column widths are recomputed after each change so longer status texts stay visible.
            table_.adjustColumnWidthsToPreferredSize();
            if (!Util.isBlank(verboseMessage_)) {
                displayErrorMessage(verboseMessage_);
            }
        }

        /**
         * Called only on the event thread, through addRow. Each new row starts with an empty
         * status and the arrow image until its outcome is shown.
         */
        protected void addTableRow(String hostname, String text) {
            myTableModel_.addRow(new RowData(hostname,
                text, "", new ImageIcon(DeviceWizardPanel.getArrowImage())));
            table_.adjustColumnWidthsToPreferredSize();
        }
    }


}
