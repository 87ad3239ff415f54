/*
 * Runs drive actions for a device monitor view and keeps one reusable drive details frame in step
 * with the server. doDriveAction handles each command. It opens the details frame, opens a comment
 * dialog with one row per control host, opens an action dialog for multihosted drives, or asks the
 * device monitor portal to act directly. Opening the details frame first checks, through
 * DataLoader, that the current device host uses the same global database host as the server.
 * Showing or hiding the frame turns auto-refresh of drive properties and sharing-host status on or
 * off. Refresh results come back through recurrenceEventFinished and are applied later by a
 * GUIUpdater only while the frame still shows the same drive.
 */
package vrts.nbu.admin.common;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.Iterator;

import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.multitask.RecurrenceEvent;
import vrts.common.utilities.multitask.RecurrenceListener;
import vrts.nbu.admin.dmtr2.ChangeDriveCommentDialog;
import vrts.nbu.admin.dmtr2.DriveActionDialog;
import vrts.nbu.admin.icache.DeviceMonitorInfo;
import vrts.nbu.admin.icache.DeviceMonitorModelListener;
import vrts.nbu.admin.icache.DeviceMonitorPortal;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

public class DevMonDriveAction extends BaseDevMonDriveAction
        implements RecurrenceListener, LocalizedConstants,
                   DeviceMonitorConstants {

    /**
     * Column positions in a sharing-hosts status row: control state in column 0, host name in
     * column 1; only printSharingHostsStatus reads rows this way.
     */
    private static final int CONTROL_FIELD_INDEX = 0;
    private static final int HOST_FIELD_INDEX = 1;
    /**
     * May be null; every use checks for null first, so without a refresher the details frame
     * simply never refreshes on its own.
     */
    private DevMonAutoRefresher autoRefresher_;
    /**
     * Created lazily by getDataLoader and then reused for every global database host lookup.
     */
    private DataLoader dataLoader_ = null;
    /**
     * Created on the first successful showDriveDetails and reused afterwards; refresh results and
     * updates are dropped whenever it is null or hidden.
     */
    private DriveDetailsFrame driveDetailsDlg_ = null;
    /**
     * One updater per refresh type, created on first use by updateGUILater and reused for later
     * events of that type.
     */
    private GUIUpdater hostsStatusUpdater_ = null;
    private GUIUpdater propertiesUpdater_ = null;
    private ChangeDriveCommentDialog changeDriveCommentDialog = null;
    protected DeviceMonitorModelListener
            deviceMonitorModelListener_ = null;

    private ServerPortal serverPortal_ = null;
    private HostAttrPortal hostAttrPortal_ = null;
    private DeviceMonitorPortal deviceMonitorPortal_ = null;

    /**
     * Request type for the sharing-hosts table; DataLoader.isMMType also matches on it.
     */
    private static final String SHARING_HOSTS_STATUS = "sharing_hosts";

    /**
     * Registers this object with the refresher so that completed refresh requests arrive in
     * recurrenceEventFinished.
     */
    public DevMonDriveAction(
            UIArgumentSupplier uiArgumentSupplier,
            DeviceMonitorMgmtInf devMonMgmt,
            DevMonAutoRefresher autoRefresher,
            DeviceMonitorModelListener devMonModelLtner
    ) {
        super(uiArgumentSupplier, devMonMgmt);
        debugHeader_ = "DMTR2.DevMonDriveAction-> ";
        deviceMonitorModelListener_ = devMonModelLtner;
        serverPortal_ = PortalControl.getServerPortal(uiArgumentSupplier);
        hostAttrPortal_ = serverPortal_.getHostAttrPortal();
        deviceMonitorPortal_ = serverPortal_.getDeviceMonitorPortal();
        autoRefresher_ = autoRefresher;

        if (autoRefresher_ != null)
            autoRefresher_.addRecurrenceListener(this);
    }

    /**
     * setDriveDetailsDlgVisible returns early when the frame was never created, so auto-refresh is
     * also cleared explicitly to cover that case.
     */
    public void cleanup() {
        setDriveDetailsDlgVisible(false);
        setAutoRefreshDriveProperties((DriveInfo) null);
    }

    /**
     * Returns the empty string when no frame exists or it is hidden, so callers can compare names
     * without a null check.
     */
    public String getDisplayedDriveName() {
        boolean driveDetailsVisible = ((driveDetailsDlg_ != null) && driveDetailsDlg_.isVisible());
        if (driveDetailsVisible) {

            return driveDetailsDlg_.getDriveName();
        } else {
            return "";
        }
    }

    /**
     * Implementation method for the RecurrenceListener interface.
     */
    public void recurrenceActivityFinished(long id) {
    }

    /**
     * Handle recurring event for updating the status or properties info
     * of a drive.
     */
    public void recurrenceEventFinished(RecurrenceEvent event) {
        // if the drive details dlg. was closed, do nothing
        boolean driveDetailsVisible = ((driveDetailsDlg_ != null) && driveDetailsDlg_.isVisible());
        // A result that arrives after the frame was closed is stale and is discarded.
        if (!driveDetailsVisible) {
            return;
        }
        try {
            boolean doDebug = Debug.doDebug(8);
            DevMonRefreshDefinition defn = (DevMonRefreshDefinition) event.getDefinition();
            String type = defn.getType();

            if (doDebug) {
                debugPrint("recurrenceEventFinished(): definition = " + defn);
            }
            // update drive status or properties
            if (type.equals("properties") || type.equals("hosts")) {
                ServerPacket packet = (ServerPacket) event.getResult();
                // On an error packet the frame keeps its previous data; details are written only
                // when debug level 8 is on and a packet exists.
                if (isError(packet)) {
                    if (packet == null || !doDebug) {
                        ;
                    } else {
                        String prefix = "recurrenceEventFinished(): ";
                        String msg = null;

                        if (packet.getException() != null) {
                            msg = prefix + "exception thrown while refreshing: ";
                        } else {
                            msg = prefix + "error while refreshing: " + packet.getCompressedMessages();
                        }
                        debugPrint(msg);
                        if (packet.getException() != null) {
                            packet.getException().printStackTrace(Debug.out);
                        }
                    }
                } else {
                    // The objects are not applied here; updateGUILater hands them to
                    // CommonUtil.invokeLater, and the drive name is checked again when the update
                    // runs.
                    updateGUILater(defn, packet.getObjects());
                }
            }
        } catch (Exception e) {
            debugPrint("recurrenceEventFinished(): ERROR - exception while refreshing data for " + event);
            e.printStackTrace(Debug.out);
        }
    }

    /**
     * Updates the driveDetailsDlg_ based on the given new device status.
     * It updates detailsDlg_.driveStatus appropriately.  If
     * refreshProperties == true, it also refreshes the drive properties.
     * <P>
     * If driveDetailsDlg_ is null or not visible, then this method does nothing.
     * And if the new device status is null or does not contain the drive in
     * driveDetailsDlg_, then the driveDetailsDlg_ gets hidden.
     */
    public void updateDriveDetails(
            DeviceMonitorInfo deviceStatus,
            boolean refreshProperties,
            boolean refreshStatusOnEveryHost
    ) {
        // if the drive details dlg. was closed, do nothing
        boolean driveDetailsVisible = ((driveDetailsDlg_ != null) && driveDetailsDlg_.isVisible());
        if (!driveDetailsVisible) {
            return;
        }
        // The frame is hidden unless the drive is found in the new status and, when requested, its
        // properties reload.
        boolean disposeFrame = true;
        String driveName = driveDetailsDlg_.getDriveName();
        boolean doDebug = Debug.doDebug(8);
        if (doDebug) {
            debugPrint("updateDriveDetails(): info = " + deviceStatus +
                    ", refreshProperties = " + refreshProperties +
                    ", refreshStatusOnEveryHost = " + refreshStatusOnEveryHost
            );
        }


        if (deviceStatus != null) {
            DriveStatusInfo[] statusInfo = deviceStatus.getDriveStatus();
            if (doDebug) {
                debugPrint("updateDriveDetails(): statusInfo = " + statusInfo);
            }

            // A null or empty status array leaves disposeFrame true, so the frame is hidden.
            if ((statusInfo != null) && (statusInfo.length > 0)) {
                DriveStatusInfo driveStatus = null;

                // find the current drive
                for (int i = 0; i < statusInfo.length; i++) {
                    // Matches by drive name and takes the first match; if none matches,
                    // driveStatus stays null and the frame is hidden.
                    if (statusInfo[i].getDriveName().equals(driveName)) {
                        driveStatus = statusInfo[i];
                        break;
                    }
                }

                if (Debug.doDebug(8))
                {
                    debugPrint("updateDriveDetails(): new status: " + driveStatus);
                }
                if (driveStatus != null) {
                    disposeFrame = false;
                    driveDetailsDlg_.setDriveStatus(driveStatus);

                    if (refreshProperties) {
                        // refresh drive properties
                        DriveInfo driveInfo = getDriveInfo(driveStatus, true);
                        if (driveInfo == null) {
                            disposeFrame = true;
                        } else {
                            driveDetailsDlg_.setDriveInfo(driveInfo);
                        }
                    }
                    // The multihosted test uses the frame's drive info, which may just have been
                    // replaced above, so a drive that became shared gets its host table on this
                    // pass.
                    if (!disposeFrame && refreshStatusOnEveryHost
                            && driveDetailsDlg_.getDriveInfo().isMultihosted()) {
                        String[][] sharingHostsStatus = getSharingHostsStatus(driveStatus);
                        driveDetailsDlg_.setSharingHostsStatus(sharingHostsStatus);
                    }
                }
            }
        }
        if (disposeFrame)
            setDriveDetailsDlgVisible(false);
    }

    protected void doDriveAction(String command, DriveStatusInfo driveStatus, boolean showDask) {
        // The command string chooses the path: details, comment editing, or a drive action that
        // takes a dialog or goes straight to the portal depending on multihosting.
        if (command.equals("view-drive-details")) {
            showDriveDetails(driveStatus, false);
        } else if (command.equals("change-drive-comment")) {
            // The collection holds one DriveStatusInfo per control host; each becomes a row of
            // [control host name, comment], and the local named control indexes the comment
            // column.
            Collection dInfo = driveStatus.getCollection();
            int size = dInfo.size();
            Iterator elements = dInfo.iterator();
            Object[][] data = new Object[size][2];
            int host = 0;
            int control = 1;
            // Parallel to data: row i of the dialog acts on drive index drveIndx[i] on that row's
            // host.
            int drveIndx[] = new int[size];
            for (int iDrive = 0; elements.hasNext(); iDrive++) {
                DriveStatusInfo dInf = (DriveStatusInfo) elements.next();

                data[iDrive][host] = dInf.getControlHostname();
                data[iDrive][control] = dInf.getComment();
                drveIndx[iDrive] = dInf.getDriveIndex();
            }

            Frame changeCommentFrame = uiArgSupplier_.getFrame();

            // A new comment dialog is built on every request; the listener lets the dialog report
            // model changes.
            ChangeDriveCommentDialog changeDriveCommentDialog = new ChangeDriveCommentDialog(changeCommentFrame, deviceMonitorPortal_,
                    deviceMonitorModelListener_);
            changeDriveCommentDialog.setData(data);
            changeDriveCommentDialog.setDriveIndex(drveIndx);
            changeDriveCommentDialog.setDriveName(driveStatus.getDriveName());
            changeDriveCommentDialog.setVisible(true);
        } else {
            // A multihosted drive shows one row per control host, as [control host name, control
            // state], instead of acting at once.
            if (driveStatus.isMultihosted()) {
                Collection dInfo = driveStatus.getCollection();
                int size = dInfo.size();
                Iterator elements = dInfo.iterator();
                Object[][] data = new Object[size][2];
                int[] drveIndx = new int[size];
                for (int iDrive = 0; elements.hasNext(); iDrive++) {
                    DriveStatusInfo dInf = (DriveStatusInfo) elements.next();

                    data[iDrive][0] = dInf.getControlHostname();
                    data[iDrive][1] = dInf.getControl();
                    drveIndx[iDrive] = dInf.getDriveIndex();

                }
                DriveActionDialog driveActionDialog = new DriveActionDialog(uiArgSupplier_.getFrame(), deviceMonitorPortal_,
                        deviceMonitorModelListener_);
                String[] titleStrings = new String[2];
                titleStrings[0] = driveStatus.getDriveName();
                // Each of the four known commands sets the action label and command; any other
                // command reaches setData with neither set.
                if (command.equals("avr-up-drive")) {
                    titleStrings[1] = LB_UP_DRIVE;
                    driveActionDialog.setActionCommand(command);
                    driveActionDialog.setDriveAndAction(titleStrings);
                } else if (command.equals("down-drive")) {
                    titleStrings[1] = LB_DOWN_DRIVE;
                    driveActionDialog.setActionCommand(command);
                    driveActionDialog.setDriveAndAction(titleStrings);
                } else if (command.equals("reset-drive")) {
                    titleStrings[1] = LB_RESET_DRIVE;
                    driveActionDialog.setActionCommand(command);
                    driveActionDialog.setDriveAndAction(titleStrings);
                } else if (command.equals("opr-up-drive")) {
                    titleStrings[1] = LB_UP_DRIVE_OPERATOR_CONTROL;
                    driveActionDialog.setActionCommand(command);
                    driveActionDialog.setDriveAndAction(titleStrings);
                }

                driveActionDialog.setData(data);
                driveActionDialog.setDriveIndex(drveIndx);
                driveActionDialog.setVisible(true);


            } else {
                // A single-host drive is acted on immediately, addressed by its control host name
                // and drive index.
                deviceMonitorPortal_.performDriveAction(
                        deviceMonitorModelListener_,
                        command,
                        driveStatus.getControlHostname(),
                        driveStatus.getDriveIndex());
            }
        }


    }

    protected DriveInfo getDriveInfo(DriveStatusInfo driveStatus, boolean refresh) {
        // The parent window is the details frame when it is visible, otherwise the main frame, so
        // load errors appear over the window the user is looking at.
        return super.getDriveInfo(getVisibleWindow(), driveStatus, refresh, true);
    }

    private void debugPrint(int level, String msg) {
        Debug.println(level, debugHeader_ + msg);
    }

    private void displayDriveDetailsErrorMessage(String driveName, String details) {
        String errMsg = getDriveDetailsErrorMessage(driveName, details);

        displayErrorMessage(errMsg);
    }

    /**
     * Lazy creation means the loader, and its link to devMonMgmt_, exists only once a details
     * check first needs it.
     */
    private DataLoader getDataLoader() {
        if (dataLoader_ == null)
            dataLoader_ = new DataLoader(this);
        return dataLoader_;
    }

    private String getDriveDetailsErrorMessage(String driveName, String details) {
        // Fills the "cannot display drive details" template with the drive name and the failure
        // text.
        return Util.format(ERRORMSG_CANT_DISPLAY_DRV_DETAILS, new String[]{driveName, details});
    }


    /**
     * Builds the data for the details frame; it returns null when the drive info cannot be loaded,
     * or when DriveDetailsInfo rejects its arguments, in which case the frame is also hidden.
     */
    private DriveDetailsInfo createDetails(
            DriveStatusInfo driveStatus,
            String driveName,
            boolean fastFetch
    ) {
        boolean doDebug = Debug.doDebug(8);
        String[][] sharingHostsStatus = null;

        DriveInfo driveInfo = getDriveInfo(driveStatus, fastFetch);
        if (doDebug) {
            debugPrint("createDetails(): driveName = " + driveName + ", is shared? " + driveStatus.isMultihosted() +
                    ", driveInfo = " + driveInfo);
        }
        if (driveInfo == null) //error
            return null;
        // The sharing-hosts table is fetched only for multihosted drives; otherwise null is passed
        // to DriveDetailsInfo.
        if (driveStatus.isMultihosted()) {
            sharingHostsStatus = getSharingHostsStatus(driveStatus);
        }

        DriveDetailsInfo driveDetails = null;
        try {
            driveDetails = new DriveDetailsInfo(serverPortal_, driveInfo, driveStatus, sharingHostsStatus);
            String robotHost = devMonMgmt_.getCurrentDeviceHost();
            try {
                // The returned robot types are not kept; the call only tests whether external info
                // can be loaded from the current device host, and the result sets the loaded flag.
                hostAttrPortal_.getValidRobotTypes(robotHost);
                driveDetails.setExternalInfoLoaded(true);
            } catch (PortalException ex) {
                debugPrint("createDetails() - could not load external info - " + ex.getMessage());
                driveDetails.setExternalInfoLoaded(false);
            }
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace(Debug.out);
            setDriveDetailsDlgVisible(false);
            return null;
        }
        return driveDetails;
    }

    private String[][] getSharingHostsStatus(DriveStatusInfo driveStatus) {
        return deviceMonitorPortal_.getShareingHostsStatus(driveStatus);
    }

    private Window getVisibleWindow() {
        // Used as parent for dialogs and for the wait cursor: the details frame if shown,
        // otherwise the device monitor frame.
        if ((driveDetailsDlg_ != null) && driveDetailsDlg_.isVisible())
            return (Window) driveDetailsDlg_;
        else
            return (Window) devMonMgmt_.getFrame();
    }

    /**
     * Returns FALSE when the hosts match or the robot host is the server, TRUE on a mismatch, and
     * null when either lookup errors or is interrupted. For example, with server m1 whose global
     * DB host is m1, and robot host r1 whose global DB host is m2, it returns TRUE. Every return
     * path restores the cursor saved before the wait cursor was set.
     */
    private Boolean isMismatchedGlobalDBHost(
            String driveName,
            String newRobotHost,
            boolean fastFetch
    ) {
        // check whether the new robot host's global device database host is the same
        // as the master server's
        String serverHost = uiArgSupplier_.getServerName();
        Window visibleWindow = getVisibleWindow();
        Cursor savedCursor = visibleWindow.getCursor();
        visibleWindow.setCursor(WAIT_CURSOR);

        // no need to compare if the new robot host is same as master server
        if (HostnameValidator.isSameHost(newRobotHost, serverHost)) {
            visibleWindow.setCursor(savedCursor);
            return Boolean.FALSE;
        }

        // The server's global DB host is looked up first and the robot host's second; either
        // lookup failing stops the check with null.
        DataLoader dataLdr = getDataLoader();
        String mediaManagerGDBHost = dataLdr.getGlobalDatabaseHost(driveName, serverHost, fastFetch);
        if (dataLdr.isLoadInterrupted()) {
            visibleWindow.setCursor(savedCursor);
            return null;
        }
        if (dataLdr.getErrorOccurred()) {
            debugPrint("isMismatchedGlobalDBHost(): unable to determine the global DB host for " + serverHost);
            visibleWindow.setCursor(savedCursor);
            return null;
        }

        String devHostGDBHost = dataLdr.getGlobalDatabaseHost(driveName, newRobotHost, fastFetch);
        if (dataLdr.isLoadInterrupted()) {
            visibleWindow.setCursor(savedCursor);
            return null;
        }
        if (dataLdr.getErrorOccurred()) {
            debugPrint("isMismatchedGlobalDBHost(): unable to determine the global DB host for " + newRobotHost);
            visibleWindow.setCursor(savedCursor);
            return null;
        }
        boolean sameHost = true;


        // Either branch leaves sameHost equal to HostnameValidator.isSameHost of the two global DB
        // hosts.
        if (HostnameValidator.isSameHost(mediaManagerGDBHost, devHostGDBHost)) {
            sameHost = true;
        } else {
            sameHost = HostnameValidator.isSameHost(mediaManagerGDBHost, devHostGDBHost);
        }

        if (Debug.doDebug(8)) {
            debugPrint("isMismatchedGlobalDBHost(): mediaManagerGDBHost = " + mediaManagerGDBHost +
                    ", devHostGDBHost = " + devHostGDBHost +
                    ", is mismatched = " + !sameHost);
        }
        visibleWindow.setCursor(savedCursor);
        if (sameHost) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    private void printSharingHostsStatus(String tag, String[][] sharingHostsStatus, int level) {
        // Returns at once unless the given debug level is on, so building the table text costs
        // nothing in normal runs.
        if (!Debug.doDebug(level))
            return;
        debugPrint(level, tag + "(): sharing hosts status: " +
                (((sharingHostsStatus == null) || (sharingHostsStatus.length == 0)) ? "empty" : ""));
        if (sharingHostsStatus == null)
            return;
        for (int statusIndex = 0; statusIndex < sharingHostsStatus.length; statusIndex++) {
            // A short or null row throws here; the catch logs it and goes on with the next row.
            try {
                String hname = sharingHostsStatus[statusIndex][HOST_FIELD_INDEX];
                String driveStatus = sharingHostsStatus[statusIndex][CONTROL_FIELD_INDEX];

                debugPrint(level, "\t\thostname = " + hname + "\t\tcontrol = " + driveStatus);
            } catch (Exception ex) {
                ex.printStackTrace(Debug.out);
            }
        }
    }

    /**
     * Applies refreshed drive properties from objects[0], then compares the shared flag before and
     * after. If it changed and a refresher exists, sharing-host refresh is started for a newly
     * shared drive or stopped for a drive no longer shared.
     */
    private void processDrivePropertiesUpdated(Object[] objects) {
        String _m = "processDrivePropertiesUpdated(): ";
        boolean doDebug = Debug.doDebug(8);
        if ((objects == null) || (objects.length == 0)) {
            errorPrint(_m + "ERROR - objects is null or empty");
            return;
        }
        if (doDebug) {
            debugPrint(_m + "objects:");
            for (int i = 0; i < objects.length; i++) {
                debugPrint("\t\t" + objects[i]);
            }
        }

        DriveDetailsInfo driveDetails = driveDetailsDlg_.getDetails();
        boolean oldHostsStatusDisplayed = driveDetails.isShared();

        // objects[0] must be a DriveInfo; a different type throws ClassCastException, which is not
        // caught here.
        DriveInfo driveInfo = (DriveInfo) objects[0];
        driveDetails.setDriveInfo(driveInfo);

        boolean currHostsStatusDisplayed = driveDetails.isShared();
        if (doDebug) {
            debugPrint(_m +
                    "was shared = " + oldHostsStatusDisplayed +
                    ", is shared = " + currHostsStatusDisplayed +
                    ", drive info = " + driveInfo);
        }

        if ((autoRefresher_ != null) &&
                (oldHostsStatusDisplayed != currHostsStatusDisplayed)) {
            if (currHostsStatusDisplayed) {
                setAutoRefreshHostsStatus(driveInfo);
            } else {
                setAutoRefreshHostsStatus((DriveInfo) null);
            }
        }
    }

    /**
     * Replaces the sharing-host table; a null or empty result is stored as null, not skipped,
     * unless the drive is no longer multihosted.
     */
    private void processHostsStatusUpdated(Object[] objects) {
        String _m = "processHostsStatusUpdated(): ";
        String[][] sharingHostsStatus = null;

        if ((objects == null) || (objects.length == 0)) {
            debugPrint(_m + "WARNING - objects is null or empty");
        } else {
            // The packet's object array must itself be a String[][] at runtime; a plain Object[]
            // throws ClassCastException here.
            sharingHostsStatus = (String[][]) objects;
            if (Debug.doDebug(8))
                printSharingHostsStatus("processHostsStatusUpdated", sharingHostsStatus, 8);
        }

        DriveDetailsInfo driveDetails = driveDetailsDlg_.getDetails();
        DriveInfo driveInfo = driveDetails.getDriveInfo();
        // A drive that stopped being multihosted keeps its old table;
        // processDrivePropertiesUpdated stops this refresh when the shared flag changes.
        if (!driveInfo.isMultihosted()) {
            debugPrint(_m + "WARNING - current drive is not multihosted: " + driveInfo);
            return;
        }
        driveDetails.setSharingHostsStatus(sharingHostsStatus);
    }

    /**
     * Hiding clears auto-refresh even if the frame is already hidden. Showing either opens the
     * frame or raises an open one, then starts auto-refresh for its current drive, because refresh
     * handlers drop results while the frame is hidden.
     */
    private void setDriveDetailsDlgVisible(boolean visible) {
        boolean doDebug = Debug.doDebug(8);

        if (driveDetailsDlg_ == null) {
            return;
        }
        if (doDebug) {
            debugPrint("setDriveDetailsDlgVisible(" + visible + "): " +
                    "driveDetailsDlg_.isVisible() = " + driveDetailsDlg_.isVisible());
        }

        if (!visible) {
            // setVisible(false) does nothing if the frame/dlg is not visible,
            // so check just if it is visible to avoid multiple messages being
            // printed to Debug.out
            setAutoRefreshDriveProperties((DriveInfo) null);
            if (driveDetailsDlg_.isVisible()) {
                driveDetailsDlg_.setVisible(false);
            }
        } else {
            if (!driveDetailsDlg_.isVisible())
                driveDetailsDlg_.setVisible(true);
            else {
                driveDetailsDlg_.toFront();
                driveDetailsDlg_.requestFocus();
            }
            setAutoRefreshDriveProperties(driveDetailsDlg_.getDriveInfo());
        }
    }

    /**
     * Passes the device host and device name of the given drive (or nulls)
     * to the auto-refresher; hosts status refresh is enabled only for
     * multihosted drives.
     */
    final void setAutoRefreshDriveProperties(DriveInfo driveInfo) {
        if (autoRefresher_ == null)
            return;

        // A null driveInfo passes nulls for both values, which turns property refresh off.
        String deviceHostname = (driveInfo == null) ? null : driveInfo.getDeviceHostname();
        String deviceName = (driveInfo == null) ? null : driveInfo.getDeviceName();
        boolean multihostedDrive = ((driveInfo != null) && driveInfo.isMultihosted());

        autoRefresher_.setAutoRefreshDriveProperties(
                deviceHostname,
                deviceName
        );
        // Sharing-host refresh runs only for multihosted drives and is cleared for all others, so
        // switching from a shared to an unshared drive stops it.
        if (multihostedDrive)
            setAutoRefreshHostsStatus(deviceHostname, deviceName);
        else
            setAutoRefreshHostsStatus((String) null, (String) null);
    }

    private void setAutoRefreshHostsStatus(DriveInfo driveInfo) {
        // Null turns sharing-host refresh off; otherwise the drive's device host and device name
        // select what to refresh.
        if (driveInfo == null)
            setAutoRefreshHostsStatus((String) null, (String) null);
        else
            setAutoRefreshHostsStatus(
                    driveInfo.getDeviceHostname(),
                    driveInfo.getDeviceName()
            );
    }

    private void setAutoRefreshHostsStatus(String deviceHostname, String deviceName) {
        // Without a refresher this does nothing, and the frame is then updated only by explicit
        // calls.
        if (autoRefresher_ != null) {
            autoRefresher_.setAutoRefreshHostsStatus(
                    deviceHostname,
                    deviceName
            );
        }
    }


    /**
     * Brings up the drive details frame for the given drive status, or, if it
     * already shows that drive and fastFetch is false, updates its status and
     * brings it to front. Nothing is shown if the current device host uses a
     * different global DB host than the master server.
     */
    private void showDriveDetails(DriveStatusInfo driveStatus, boolean fastFetch) {
        boolean doDebug = Debug.doDebug(8);

        if (driveStatus == null) {
            errorPrint("showDriveDetails(): ERROR - null driveStatus");
            return;
        }

        String driveName = driveStatus.getDriveName();
        String newRobotHost = devMonMgmt_.getCurrentDeviceHost();

        // When fastFetch is false and the same drive is already on screen, only the status is
        // replaced; properties are not reloaded.
        if (!fastFetch &&
                (driveDetailsDlg_ != null) &&
                driveDetailsDlg_.isVisible() &&
                driveName.equals(driveDetailsDlg_.getDriveName())
        ) {
            // dialog is already on screen; update driveStatus only
            if (doDebug)
                debugPrint("showDriveDetails(): already displaying " + driveName + "; setting status and returning");

            driveDetailsDlg_.getDetails().setDriveStatus(driveStatus);
            driveDetailsDlg_.toFront();
            driveDetailsDlg_.requestFocus();
            return;
        }
        // the device host must use the same global DB host as the master server
        Boolean isHostMismatch = isMismatchedGlobalDBHost(driveName, newRobotHost, fastFetch);
        // Null means the check failed or was interrupted; the frame is left as it was.
        if (isHostMismatch == null) // error
            return;

        if (isHostMismatch.equals(Boolean.TRUE)) {
            // The frame is hidden before the error so stale details of another drive do not stay
            // beside it; the message names the robot host and the server.
            setDriveDetailsDlgVisible(false);
            Object args[] = new String[2];
            args[0] = newRobotHost;
            args[1] = uiArgSupplier_.getServerName();
            String details = Util.format(ERRORMSG_MISMATCHED_GDBHOST, args);
            displayDriveDetailsErrorMessage(driveName, details);
            return;
        }
        if (driveDetailsDlg_ == null) {
            driveDetailsDlg_ = new DriveDetailsFrame(uiArgSupplier_);
            // Closing the frame hides it and stops refresh. Deactivation stops refresh but leaves
            // the frame open, and refresh starts again only when setDriveDetailsDlgVisible(true)
            // runs again.
            driveDetailsDlg_.addWindowListener(
                    new WindowAdapter() {
                        public void windowClosing(WindowEvent evt) {
                            boolean doDebug = Debug.doDebug(8);
                            if (doDebug)
                                debugPrint("windowClosing := driveDetailsDlg");
                            setDriveDetailsDlgVisible(false);
                        }

                        public void windowDeactivated(WindowEvent e) {
                            boolean doDebug = Debug.doDebug(8);
                            if (doDebug) {
                                debugPrint("DevMonDriveFrame(): windowDeactivated(): " +
                                        "disabling autorefresh = " + e.paramString()
                                );
                            }
                            setAutoRefreshDriveProperties((DriveInfo) null);
                        }
                    }
            );
        }

        // When the details cannot be built, the method returns without changing what the frame
        // shows.
        DriveDetailsInfo driveDetails = createDetails(driveStatus, driveName, fastFetch);
        if (driveDetails == null) {
            return;
        }

        // Details are set before the frame is made visible, so the auto-refresh started there
        // reads the new drive's info.
        driveDetailsDlg_.setDetails(driveDetails);

        setDriveDetailsDlgVisible(true);
    }

    /**
     * Passes one refresh result to the updater for its type and queues it through
     * CommonUtil.invokeLater. Because each type has one updater, a second event of that type
     * before the queued run replaces objects__ and definition__, and the run uses the latest
     * values.
     */
    private void updateGUILater(DevMonRefreshDefinition defn, Object[] objects) {
        GUIUpdater updater = null;
        if (defn == null)
            return;
        String type = defn.getType();

        if (type.equals("properties")) {
            if (propertiesUpdater_ == null)
                propertiesUpdater_ = new GUIUpdater(type);
            updater = propertiesUpdater_;
        } else if (type.equals("hosts")) {
            if (hostsStatusUpdater_ == null) {
                hostsStatusUpdater_ = new GUIUpdater(type);
            }
            updater = hostsStatusUpdater_;
        }
        if (updater != null) {
            updater.objects__ = objects;
            updater.definition__ = defn;
            CommonUtil.invokeLater(updater);
        }
    }

    /**
     * Static nested loader that reaches its owner through an explicit field. The constructor casts
     * devMonMgmt_ to AgentProvider, so the management object passed to DevMonDriveAction must
     * implement it, or the first lookup throws ClassCastException.
     */
    static class DataLoader extends ServerDataLoader {
        /**
         * Drive info of the last call to getSharingHostsStatus()
         */
        private DriveInfo driveInfo_;

        /**
         * Drive name of the last request
         */
        private String driveName_;

        private final DevMonDriveAction owner;

        /**
         * Passes a null listener; callers read getErrorOccurred and isLoadInterrupted right after
         * each request instead.
         */
        public DataLoader(DevMonDriveAction dma) {
            super(
                    dma.uiArgSupplier_,
                    dma.devMonMgmt_.getFrame(),
                    (ServerDataLoaderListener) null,
                    (AgentProvider) dma.devMonMgmt_,
                    dma.devMonMgmt_.getDialogTitle()
            );
            owner = dma;
            driveInfo_ = null;
            // Holds the drive name of the latest request so that getDriveDetailsErrorMessage can
            // name the drive in loader error messages.
            driveName_ = "";
        }

        /**
         * Requests the global database host from the given host and returns the first object of
         * the reply; it returns null on error or interruption, and callers tell the two apart
         * through the loader flags.
         */
        public String getGlobalDatabaseHost(String driveName, String hostname, boolean forceRefresh) {
            driveName_ = driveName;
            ServerPacket packet = getServerDataPacket(
                    owner.getVisibleWindow(),
                    "global_db_host",
                    hostname,
                    forceRefresh,
                    true,
                    true
            );
            if (getErrorOccurred() || isLoadInterrupted())
                return null;


            return (String) packet.getObjects()[0];
        }

        /**
         * Queries the drive's volume database host and always forces a fresh fetch. It never
         * returns null: an error, interruption or null reply gives an empty 0x0 table.
         */
        public String[][] getSharingHostsStatus(String driveName, DriveInfo driveInfo) {
            driveInfo_ = driveInfo;
            driveName_ = driveName;

            ServerPacket packet = getServerDataPacket(
                    owner.getVisibleWindow(),
                    SHARING_HOSTS_STATUS,
                    driveInfo_.getVolumeDatabaseHost(),
                    true,
                    true,
                    true
            );
            if (Debug.doDebug(8)) {
                owner.debugPrint("getSharingHostsStatus(): driveName = " + driveName +
                        ", packet: " + packet);
            }
            String[][] statusTable = null;
            if (!getErrorOccurred() && !isLoadInterrupted())
                statusTable = (String[][]) packet.getObjects();
            if (statusTable == null)
                statusTable = new String[0][0];
            owner.printSharingHostsStatus("getSharingHostsStatus", statusTable, 16);
            return statusTable;
        }

        /**
         * The loader's error text names the drive of its latest request through the owner's
         * template.
         */
        protected String getDriveDetailsErrorMessage(String details) {
            return owner.getDriveDetailsErrorMessage(driveName_, details);
        }

        /**
         * Always treats SHARING_HOSTS_STATUS as an MM type;
         * otherwise defers to super.isMMType(type).
         */
        protected boolean isMMType(String type) {
            if (type.equals(SHARING_HOSTS_STATUS))
                return true;

            return super.isMMType(type);
        }
    } // class DataLoader

    /**
     * Queued work for one refresh type. run re-checks that the frame is visible and still shows
     * the event's drive, because the frame may have closed or switched drives after the event was
     * queued, and then applies the objects by type.
     */
    class GUIUpdater implements Runnable {
        public Object[] objects__ = null;
        public DevMonRefreshDefinition definition__ = null;
        private final String type;

        public GUIUpdater(String type) {
            this.type = type;
        }

        public void run() {
            if (definition__ == null)
                return;

            boolean driveDetailsDlgVisible =
                    (driveDetailsDlg_ != null) &&
                    driveDetailsDlg_.isVisible();
            if (!driveDetailsDlgVisible) {
                if (Debug.doDebug(8)) {
                    debugPrint("run(): the details dlg is no longer visible");
                }
                return;
            }
            String driveName = driveDetailsDlg_.getDriveName();
            // A refresh requested for a drive that is no longer displayed is dropped, so one
            // drive's data is never shown for another.
            if (!definition__.getDriveName().equals(driveName)) {
                if (Debug.doDebug(8)) {
                    debugPrint("run(): obsolete recurrence event: " +
                            "event drive name = " + definition__.getDriveName() +
                            ", current drive name = " + driveName);
                }
                return;  // the event is for a drive no longer displayed
            }
            if (type.equals("hosts"))
                processHostsStatusUpdated(objects__);

            else if (type.equals("properties"))
                processDrivePropertiesUpdated(objects__);
        }
    }

}
