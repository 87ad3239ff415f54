package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.AgentProvider;
import vrts.nbu.admin.common.BaseInfoLoader;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.LocalizedConstants;
import vrts.nbu.admin.common.ServerDataLoader;
import vrts.nbu.admin.common.ServerDataLoaderListener;
import vrts.nbu.admin.icache.AgentIntf;
import vrts.nbu.admin.icache.BarcodeRuleInfo;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.RobotInventoryAgent;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeAgent;
import vrts.nbu.admin.icache.VolumeInfo;

abstract class VolumeWizardPanel extends FormattedWizardPanel implements
    VolumeConfigWizardConstants, AgentProvider {

	/**
	 * Sets the allowRemoteMediaServers_ field.
	 *
	 * @param b -
	 *            indicates whether remote media servers are allowed.
	 */
	protected static void setAllowRemoteMediaServers(boolean b) {
		allowRemoteMediaServers_ = b;
	}
    protected static boolean isDriveTypeSupported(SADriveTypeInfo dType) {
        // Null input, a blank type ID and optical drive types are all unsupported.
        if (dType == null) {
            return false;
        }
        String id = dType.getDriveTypeID();
        return !Util.isBlank(id) && !DriveType.isOptical(id);
    }

    /**
     * Determines if this object is configured to operate in the context of a
     * DC installation.
     *
     * @return boolean indicating if this object is configured for a DC
     *         installation.
     */
    protected static boolean isDC() {
        return isDC_;
    }

    /**
     * Sets whether this object operates in the context of a DC installation.
     *
     * @param isDC -
     *            indicates whether this wizard is being run for a DC.
     */
    protected static void setIsDC(boolean isDC) {
        VolumeWizardPanel.isDC_ = isDC;
    }

    /**
     * Determines if the specified robot type supports multimedia.
     *
     * @param robotType -
     *            robot type
     * @return boolean - true if the specified robot supports multimedia;
     *         otherwise false.
     */
    protected static boolean supportsMultiMedia(String robotType) {
        // Multimedia is reported only when running for a DC.
        if (!VolumeWizardPanel.isDC()) {
            return false;
        }
        // This match ignores case, unlike the case-sensitive match in hasLibrarySharing().
        return robotType.equalsIgnoreCase("tld")
            || robotType.equalsIgnoreCase("tl8");
    }

    /**
     * Sets whether library sharing is allowed.
     *
     * @param allowLibrarySharing -
     *            indicates whether library sharing is allowed
     */
    protected static void setAllowLibrarySharing(boolean allowLibrarySharing) {
        VolumeWizardPanel.allowLibrarySharing_ = allowLibrarySharing;
    }

    /**
     * Determines if the specified robot type supports library sharing.
     *
     * @param robotType -
     *            robot type
     * @return boolean - true if the specified robot type supports library
     *         sharing; otherwise false.
     */
    private static boolean hasLibrarySharing(String robotType) {
        if (!allowLibrarySharing_) {
            return false;
        }
        // Case-sensitive match: "TLD" does not qualify here, although it does in
        // supportsMultiMedia().
        return robotType.equals("tld")
            || robotType.equals("tl8");
    }

    /**
     * Sets the UIArgumentSupplier object and the corresponding server portal,
     * and resets the objects obtained from the server portal to null.
     *
     * @param supplier -
     *            UIArgumentSupplier object
     */
    protected static void setUIArgSupplier(UIArgumentSupplier supplier) {
        // Switching suppliers switches portals. Every cached object that came from the old portal
        // is dropped below, so the next getter fetches it from the new one.
        uiArgumentSupplier_ = supplier;
        serverPortal_ = PortalControl.getServerPortal(supplier);

        // get global info next time getGlobalInfo() is called:
        globalInfo_ = null;
        refreshGlobalInfo_ = true;

        // get the appropriate agent(s) next time getAgent() is called:
        hostAgent_ = null;
        robotInventoryAgent_ = null;
        volumeAgent_ = null;

        // The managed host always follows the supplier's server name.
        mmHost_ = uiArgumentSupplier_.getServerName();

        if (doDebug_) {
            VolumeWizardPanel.sDebugPrintln("setUIArgSupplier(): mmHost_ = "
                + mmHost_);
        }
    }

    /**
     * Sets the object that provides the basic data used by all the wizard
     * panels.
     *
     * @param arg -
     *            wizard panel arg supplier object
     */
    protected static void setWizardPanelArgSupplier(
        DefaultWizardPanelArgSupplier arg) {
        wizard_ = arg;
    }

    /**
     * Sets the object that will be used to provide data in the place of the
     * data usually provided by the media server.
     *
     * @param simulateData -
     *            should the simulation data be used?
     * @param simFilename -
     *            simulation data filename
     */
    protected static void setSimulateData(boolean simulateData,
        String simFilename) {

        simulateData_ = simulateData;
        // Disabling simulation keeps any earlier filename.
        if (simulateData) {
            if (Util.isBlank(simFilename)) {
                System.out.println("TEST: setSimulateData(): ERROR - blank"
                    + " filename");
                // A blank filename ends the whole JVM with status 1 instead of returning.
                System.exit(1);
            }
            simulateFilename_ = simFilename;
        }
    }

    /**
     * Creates a new instance of VolumeWizardPanel with the specified
     * parameters.
     *
     * @param wizardType -
     *            Type of wizard
     * @param header -
     *            Header string
     * @param desc -
     *            Description string
     * @param instr -
     *            Instructions string
     * @param nextPanel -
     *            Next panel ID
     * @param body -
     *            Body component
     * @param showImage -
     *            Should an image be displayed?
     */
    public VolumeWizardPanel(int wizardType, String header, String desc,
        String instr, int nextPanel, Component body, boolean showImage) {

        // wizard_ is passed to the superclass, so setWizardPanelArgSupplier() must run before any
        // panel is constructed.
        super(wizardType, showImage ? WIZARD_IMAGE : null, wizard_, header,
            desc, instr);

        // doDebug_ is static, so each new panel resets it for every panel and for the static
        // helpers.
        doDebug_ = vrts.common.utilities.Debug.doDebug(4);

        nextPanelId_ = nextPanel;
        setBody(body);
        // This is done once per process. Only the first panel built with a non-null cancel button
        // gets the change, and nothing here resets staticInit_.
        if (!staticInit_) {
            if (null != cancelButton) {
                cancelButton.setDefaultCapable(false);
                if (null != helpButton) {
                    helpButton.setDefaultCapable(false);
                }
                staticInit_ = true;
            }
        }
    }

    /**
     * Creates a new instance of VolumeWizardPanel with the specified
     * parameters.
     *
     * @param wizardType -
     *            Type of wizard
     * @param header -
     *            Header string
     * @param desc -
     *            Description string
     * @param instr -
     *            Instructions string
     * @param nextPanel -
     *            Next panel ID
     * @param body -
     *            Body component
     * @param showImage -
     *            Should an image be displayed?
     * @param footer -
     *            Optional footer text.
     */
    public VolumeWizardPanel(int wizardType, String header, String desc,
        String instr, int nextPanel, Component body, String footer,
        boolean showImage) {

        this(wizardType, header, desc, instr, nextPanel, body, showImage);
        setFooterText(footer);
    }

    /**
     * Creates a new instance of VolumeWizardPanel with the specified
     * parameters.
     *
     * @param wizardType -
     *            Type of wizard
     * @param header -
     *            Header string
     * @param desc -
     *            Description string
     * @param instr -
     *            Instructions string
     * @param nextPanel -
     *            Next panel ID
     * @param body -
     *            Body component
     * @param showImage -
     *            Should an image be displayed?
     * @param footer -
     *            Optional footer component.
     */
    public VolumeWizardPanel(int wizardType, String header, String desc,
        String instr, int nextPanel, Component body, Container footer,
        boolean showImage) {

        this(wizardType, header, desc, instr, nextPanel, body, showImage);
        setFooterComponent(footer);
    }

    /**
     * Cleans up static objects used by all the wizard panels.
     */
    public static final void staticCleanup() {
        // Only the global info and the selected device are cleared. Agents, the portal, the
        // supplier, staticInit_ and refreshGlobalInfo_ keep their values.
        globalInfo_ = null;
        currentDevice_ = null;
    }

    /**
     * Cleans up objects used by a specific wizard panel. Derived classes should
     * provide their own implementation of this method.
     */
    public abstract void cleanup();

    /**
     * Shuts down the volume configuration wizard.
     */
    public void clickCancelButton() {
        wizard_.clickCancelButton(); // finishes the wizard's cancel processing
    }

    /**
     * Returns the host (1), robot inventory (2) or volume (3) agent.
     */
    public AgentIntf getAgent(int type) {
        AgentIntf agent;
        // The type codes are 1 = host, 2 = robot inventory, 3 = volume. Any other value returns
        // null.
        switch (type) {
            case 1:
                agent = getHostAgent();
                break;
            case 2:
                agent = getRobotInventoryAgent();
                break;
            case 3:
                agent = getVolumeAgent();
                break;
            default:
                agent = null;
        }
        return agent;
    }

    /**
     * Returns the ID of the panel to transition to.
     *
     * @return panel ID
     */
    public int getNextPanel() {
        // -1 is printed as is, because getPanelIDString() would label it invalid.
        if (doDebug_) {
            debugPrintln("getNextPanel(): next panel is "
                + (nextPanelId_ == -1 ? "-1" : getPanelIDString(nextPanelId_)));
        }
        return nextPanelId_;
    }

    /**
     * Returns false to indicate that the wizard has no online help.
     */
    public boolean helpPageAvailableHere() {
        return false;
    }

    /**
     * Returns false to indicate that the wizard is not busy doing processing.
     */
    public boolean isBusy() {
        return false;
    }

    /**
     * Returns the host name of the server the wizard manages.
     */
    public String getMMHost() {
        return mmHost_;
    }

    public void setEnabled(int buttonId, boolean enable) {
        this.setEnabled(buttonId, enable, true);
    }

    /**
     * The next button becomes the dialog's default button only when it changes from disabled to
     * enabled. Other buttons and repeated enables just pass through to the superclass.
     */
    public void setEnabled(int buttonId, boolean enable, boolean setFocus) {
        // 8102 identifies the next button
        boolean is_next_button = (buttonId == 8102);
        // This is read before super.setEnabled(), because afterwards the button would already
        // report its new state.
        boolean need_default_button = is_next_button && !nextButton.isEnabled();
        super.setEnabled(buttonId, enable);
        if (need_default_button && enable) {
            if (setFocus) {
                nextButton.requestFocus(); // button receives focus
            }
            getRootPane().setDefaultButton(nextButton);
        }
    }

    /**
     * Shows the packet's exception message, or calls the method
     * CommonBaseDialog.displayMMErrorMessage().
     */
    protected void displayErrorMessage(ServerPacket packet) {
        // A null packet is only logged, and the user sees nothing.
        if (packet == null) {
            errorPrintln("displayErrorMessage(): ERROR - packet is null");
            return;
        }
        // A packet exception takes precedence over the status code and messages.
        if (packet.getException() != null) {
            AttentionDialog.showMessageDialog(this, packet.getException()
                .getMessage(), vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard,
                0);
        } else {
            CommonBaseDialog.displayMMErrorMessage(this,
                vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard, packet
                    .getStatusCode(), packet.getMessages());
        }
    }

    /**
     * Displays the specified error message owned by this panel.
     */
    protected void displayErrorMessage(String msg) {
        displayErrorMessage(msg, this);
    }

    /**
     * Displays the specified information message owned by this panel.
     */
    protected void displayInfoMessage(String msg) {
        displayInfoMessage(msg, this);
    }

    /**
     * Obtains the barcode rules for the named media server.
     *
     * @return BarcodeRuleInfo[]
     */
    protected BarcodeRuleInfo[] getBarcodeRuleInfo(String serverName,
        boolean showMsgOnError) {
        return (BarcodeRuleInfo[]) getBaseInfoObjects(BARCODE_RULES,
            serverName, false, showMsgOnError, true);
    }

    /**
     * Obtains the data loader used by this wizard panel.
     *
     * @return DataLoader
     */
    protected DataLoader getBaseInfoLoader() {
        if (infoLoaderDialog_ == null) {
            // Created once per panel. The loader reads uiArgumentSupplier_ when it is built, so a
            // supplier set later does not reach an existing loader.
            infoLoaderDialog_ = new DataLoader(this, this.getParentDialog(),
                this);
        }
        return infoLoaderDialog_;
    }

    /**
     * Indicates if the user interrupted the last data load.
     *
     * @return <b>true</b> if the user cancelled the load; otherwise,
     *         <b>false</b>.
     */
    protected boolean getDataLoadInterrupted() {
        return loadInterrupted_;
    }

    /**
     * Obtains the complete device host information for the specified host.
     *
     * @param hostname -
     *            device host name.
     * @return HostInfo object
     */
    protected HostInfo getDeviceHostInfo(String hostname) {
        // Flags are cleared before the load and then copied from the loader, so they describe only
        // this load.
        loadError_ = false;
        loadInterrupted_ = false;

        BaseInfoLoader infoLoader = getBaseInfoLoader();
        HostInfo hostInfo = infoLoader.getCompleteDeviceHostInfo(hostname,
            false, true, true);
        loadInterrupted_ = infoLoader.isLoadInterrupted();
        loadError_ = infoLoader.getErrorOccurred();
        serverPacket_ = infoLoader.getServerPacket();

        if (doDebug_) {
            debugPrintln("getDeviceHostInfo(): host = " + hostname
                + ", interrupted = " + loadInterrupted_ + ", loadError_ = "
                + loadError_ + ", packet: " + serverPacket_);
        }
        return hostInfo;
    }

    /**
     * Indicates if an error occurred during the last data load.
     *
     * @return true if an error occurred
     * @see #getDataLoadInterrupted
     */
    protected boolean getErrorDuringDataLoad() {
        return loadError_;
    }

    /**
     * Gets global information.
     *
     * @return GlobalInfo object
     */
    protected GlobalInfo getGlobalInfo() {
        // The flags are cleared even when the cached value is returned, so a cache hit reports no
        // error and leaves serverPacket_ from the previous load.
        loadError_ = false;
        loadInterrupted_ = false;

        debugPrintln("getGlobalInfo(): globalInfo_ = " + globalInfo_);
        // Cached across all panels until setUIArgSupplier() or staticCleanup() clears it.
        if (globalInfo_ == null) {
            BaseInfoLoader infoLoader = getBaseInfoLoader();
            globalInfo_ = infoLoader.getGlobalInfo(refreshGlobalInfo_, true,
                true);
            // Only the first load after setUIArgSupplier() forces a refresh. A reload after
            // staticCleanup() is not forced.
            refreshGlobalInfo_ = false;
            loadInterrupted_ = infoLoader.isLoadInterrupted();
            loadError_ = infoLoader.getErrorOccurred();
            serverPacket_ = infoLoader.getServerPacket();
        }
        return globalInfo_;
    }

    /**
     * Gets the agent object used by this wizard panel to communicate with the
     * media server.
     *
     * @return HostAgent object
     */
    protected HostAgent getHostAgent() {
        // Agents are static, so all panels share them until setUIArgSupplier() clears them. The
        // portal must already be set.
        if (hostAgent_ == null) {
            hostAgent_ = serverPortal_.getHostAgent();
        }
        return hostAgent_;
    }

    /**
     * Obtains a MediaManagerInfo object for the named media server.
     *
     * @return MediaManagerInfo instance, or null if there was an error
     */
    protected MediaManagerInfo getMediaManagerInfo(String serverName) {
        return (MediaManagerInfo) getBaseInfoObject(MEDIA_MANAGER_INFO,
            serverName, false, true, true);
    }

    /**
     * Returns the volumes in the current volumes that are not among the old
     * volumes. If the robot is null, it returns an empty array; if there are
     * no old volumes, all current volumes are returned.
     *
     * @param robot -
     *            robot taking the inventory
     * @param oldVolumes -
     *            old volumes
     * @param currVolumes -
     *            current volumes
     * @return VolumeInfo - array of new volumes
     */
    protected VolumeInfo[] getNewRoboticVolumes(RobotInfo robot,
        VolumeInfo[] oldVolumes, VolumeInfo[] currVolumes) {

        // A null robot yields an empty array rather than null.
        if (robot == null) {
            errorPrintln("getNewRoboticVolumes(): ERROR - robot arg is null");
            return new VolumeInfo[0];
        }

        VolumeInfo[] newVolumes = null;

        if (doDebug_) {
            debugPrintln("getNewRoboticVolumes(): robot = "
                + robot.getDisplayName() + ", #old volumes = "
                + (oldVolumes == null ? "0" : "" + oldVolumes.length)
                + ", #current volumes = "
                + (currVolumes == null ? "0" : "" + currVolumes.length));
        }

        // A null current list is treated as empty, so the result is never null.
        if (currVolumes == null) {
            if (doDebug_) {
                debugPrintln("getNewRoboticVolumes(): allVolumes is null");
            }
            currVolumes = new VolumeInfo[0];
        }

        // The filtering below runs only when there is at least one old volume; otherwise every
        // current volume is treated as new.
        if ((null != oldVolumes) && (oldVolumes.length != 0)) {

            // index the old volumes by media ID
            Hashtable oldTable = new Hashtable(oldVolumes.length);
            for (int i = 0; i < oldVolumes.length; i++) {
                VolumeInfo volume = oldVolumes[i];
                if (null != volume) {
                    oldTable.put(volume.getMediaID(), volume);
                }
            }

            // Initial capacity is twice the larger of the size difference and 10. Example: 50
            // current and 30 old give 40; 5 current and 8 old give 20.
            Vector newVec = new Vector(Math.max(currVolumes.length
                - oldVolumes.length, 10) * 2);
            for (int i = 0; i < currVolumes.length; i++) {
                VolumeInfo volume = currVolumes[i];

                // Null entries in the current list are skipped here, but they are kept in the
                // all-new branch below.
                if (null != volume) {
                    String id = volume.getMediaID();

                    // A matched ID is removed so each old volume absorbs at most one current
                    // volume. Example: old {A, B} and current {B, C, B} give new {C, B}.
                    if (!oldTable.containsKey(id)) {
                        newVec.addElement(volume);
                    } else {
                        oldTable.remove(id);
                    }
                }
            }

            newVolumes = new VolumeInfo[newVec.size()];
            newVec.copyInto(newVolumes);

            if (doDebug_ && newVolumes.length > 0) {
                StringBuffer sb = new StringBuffer(
                    "getNewRoboticVolumes(): 1st 10 new volumes:");
                for (int i = 0; (i < newVolumes.length) && (i < 10); i++) {
                    sb.append(" " + newVolumes[i].getMediaID());
                }
                debugPrintln(sb.toString());
            }
            oldTable.clear();
        } else {
            debugPrintln("getNewRoboticVolumes(): all volumes are new");
            // Returns the caller's own array, not a copy, including any null entries.
            newVolumes = currVolumes;
        }
        return newVolumes;
    }

    /**
     * Returns the parent dialog for this wizard panel.
     *
     * @return the parent dialog.
     */
    protected Dialog getParentDialog() {
        // A null lookup result is not cached, so the lookup repeats on the next call.
        if (parentDialog_ == null) {
            parentDialog_ = Util.getDialog(this);
        }
        return parentDialog_;
    }

    protected RobotInventoryAgent getRobotInventoryAgent() {
        if (robotInventoryAgent_ == null) {
            robotInventoryAgent_ = serverPortal_.getRobotInventoryAgent();
        }
        return robotInventoryAgent_;
    }

    /**
     * Obtains the server data loader used by this wizard panel.
     */
    protected ServerDataLoader getServerDataLoader() {
        if (dataLoaderDialog_ == null) {
            // Like the base info loader, this captures uiArgumentSupplier_ and the parent dialog
            // on first use.
            dataLoaderDialog_ = new ServerDataLoader(uiArgumentSupplier_, this
                .getParentDialog(), (ServerDataLoaderListener) null, this,
                vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard);
        }
        return dataLoaderDialog_;
    }

    /**
     * Loads and returns a server packet of the specified data type.
     *
     * @param dataType -
     *            Specifies the type of data to be loaded from the media server.
     * @param hostName -
     *            media server name
     * @param forceLoad -
     *            load the data even if it is already loaded?
     * @param showErrorMessage -
     *            Specifies whether to show an error message if loading data
     *            fails.
     * @param showLoadingDialog -
     *            Specifies whether to show the loading dialog box if
     *            loading data from the server is required.
     * @return the loaded server packet
     */
    protected ServerPacket getServerDataPacket(String dataType,
        String hostName, boolean forceLoad, boolean showErrorMessage,
        boolean showLoadingDialog) {

        loadError_ = false;
        loadInterrupted_ = false;

        // Unlike the base info loads, this does not update serverPacket_.
        ServerDataLoader loader = getServerDataLoader();
        ServerPacket packet = loader.getServerDataPacket(dataType, hostName,
            forceLoad, showErrorMessage, showLoadingDialog);
        loadInterrupted_ = loader.isLoadInterrupted();
        loadError_ = loader.getErrorOccurred();

        if (doDebug_) {
            debugPrintln("getServerDataPacket(): type = " + dataType
                + ", hostname = " + hostName + ", loadInterrupted_ = "
                + loadInterrupted_ + ", loadError_ = " + loadError_);
        }
        return packet;
    }

    /**
     * Returns the server packet obtained by the last base info load.
     *
     * @return server packet
     */
    protected ServerPacket getServerPacket() {
        return serverPacket_;
    }

    protected VolumeAgent getVolumeAgent() {
        if (volumeAgent_ == null) {
            volumeAgent_ = serverPortal_.getVolumeAgent();
        }
        return volumeAgent_;
    }

    /**
     * Returns the volumes of the specified robot.
     *
     * @param robot
     */
    protected VolumeInfo[] getRoboticVolumes(RobotInfo robot) {

        // The flags and packet are not cleared first, but all of them are overwritten from the
        // loader after the load.
        DataLoader infoLoader = getBaseInfoLoader();
        VolumeInfo[] volumes = infoLoader.getRoboticVolumes(robot);
        loadInterrupted_ = infoLoader.isLoadInterrupted();
        loadError_ = infoLoader.getErrorOccurred();
        serverPacket_ = infoLoader.getServerPacket();

        if (doDebug_) {
            debugPrintln("getRoboticVolumes(): robot = "
                + robot.getDisplayName() + ", #volumes = "
                + (volumes == null ? "null" : "" + volumes.length)
                + ", interrupted = " + loadInterrupted_ + ", error = "
                + loadError_ + ", packet = " + serverPacket_);
        }
        return volumes;
    }

    /**
     * Returns the standalone volumes of the specified volume database host.
     *
     * @param host
     */
    protected VolumeInfo[] getStandaloneVolumes(String host, boolean showError) {
        DataLoader infoLoader = getBaseInfoLoader();
        VolumeInfo[] volumes = infoLoader.getStandaloneVolumes(host, showError);
        loadInterrupted_ = infoLoader.isLoadInterrupted();
        loadError_ = infoLoader.getErrorOccurred();
        serverPacket_ = infoLoader.getServerPacket();

        if (doDebug_) {
            debugPrintln("getStandaloneVolumes(): volDBHost = " + host
                + ", #volumes = "
                + (volumes == null ? "null" : "" + volumes.length)
                + ", interrupted = " + loadInterrupted_ + ", error = "
                + loadError_ + ", packet = " + serverPacket_);
        }
        return volumes;
    }

    /**
     * Returns the volumes for the specified server.
     *
     * @param serverName -
     *            server name
     * @param loadTypes -
     *            force the load?
     * @param showMsgOnError -
     *            show a message if the load fails?
     * @return the volumes, or null if the list can't be loaded
     */
    protected VolumeInfo[] getVolumeInfo(String serverName, boolean loadTypes,
        boolean showMsgOnError) {
        // The second argument is passed as forceLoad.
        return (VolumeInfo[]) getBaseInfoObjects("volumes", serverName,
            loadTypes, showMsgOnError, true);
    }

    /**
     * Sets the complete device host information for the device host of the
     * specified robot.
     *
     * @param robot -
     *            RobotInfo object.
     */
    protected void setCompleteDeviceHostInfo(RobotInfo robot) {
        loadError_ = false;
        loadInterrupted_ = false;

        BaseInfoLoader infoLoader = getBaseInfoLoader();
        infoLoader.setCompleteDeviceHostInfo(robot.getDeviceHostname(), false,
            true, true);
        loadInterrupted_ = infoLoader.isLoadInterrupted();
        loadError_ = infoLoader.getErrorOccurred();
        serverPacket_ = infoLoader.getServerPacket();
    }

    /**
     * Specifies the button to be set as the default button for the dialog.
     *
     * @param defaultButton -
     *            the button to make the default
     */
    protected void setDefaultButton(CommonImageButton defaultButton) {
        // Nothing happens if the button is already the default. Otherwise it takes focus before it
        // becomes the default button.
        if (getRootPane().getDefaultButton() != defaultButton) {
            defaultButton.requestFocus(); // button receives focus
            getRootPane().setDefaultButton(defaultButton);
        }
    }

    protected boolean userWantsToContinue(String msg) {
        String cont = vrts.LocalizedConstants.BT_Continue;
        String cancel = vrts.LocalizedConstants.BT_Cancel;
        String[] strArr = { cont, cancel };

        // One static dialog is shared by all panels. It is sized from the first message only, and
        // later calls just replace the text without resizing.
        if (continueDlg_ == null) {
            continueDlg_ = new AttentionDialog(getParentDialog(), msg, strArr,
                vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard);
            AttentionDialog.resizeDialog(continueDlg_);
            continueDlg_.pack();
            continueDlg_.setSize(continueDlg_.getPreferredSize());
        } else {
            continueDlg_.setText(msg);
        }
        // The selection is read right after setVisible(true), so this depends on the dialog
        // blocking until the user chooses.
        continueDlg_.setVisible(true);
        int selection = continueDlg_.getSelectedButtonIndex();
        // Only Continue, at index 0, returns true. Any other outcome counts as cancel.
        return (selection == 0);
    }

    /**
     * Unlike the one-argument form, this builds a new dialog on every call so the cancel label can
     * differ, and it makes Continue the default button.
     */
    protected boolean userWantsToContinue(String msg, String altCancel) {
        String cont = vrts.LocalizedConstants.BT_Continue;
        String[] strArr = { cont, altCancel };

        AttentionDialog dlg;
        dlg = new AttentionDialog(getParentDialog(), msg, strArr,
            vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard);
        AttentionDialog.resizeDialog(dlg);
        dlg.pack();
        dlg.setSize(dlg.getPreferredSize());

        dlg.setDefaultButtonIndex(0);
        dlg.setVisible(true);
        int selection = dlg.getSelectedButtonIndex();
        return selection == 0;
    }

    /**
     * Customizes the GridBagConstraints for a component tied to a
     * GridBagLayout and then adds the component.
     *
     * @param comp:
     *            the component to add to the container
     * @param container:
     *            the container to which the component is being added
     * @param anchor:
     *            e.g., GridBagConstraints.WEST
     * @param fill:
     *            e.g., GridBagConstraints.HORIZONTAL
     * @param insets:
     *            set the component's insets as a new Insets object
     * @param weightx
     *            set the weightx for the new GridBagConstraints object
     * @param weighty
     *            set the weighty for the new GridBagConstraints object
     * @param gridwidth
     *            set the gridwidth for the new GridBagConstraints object
     * @param gridheight
     *            set the gridheight for the new GridBagConstraints object
     */
    protected static void constrain(Component comp, Container container,
        int anchor, int fill, Insets insets, double weightx, double weighty,
        int gridwidth, int gridheight) {

        // One static constraints object is reused by every call. Every field set here must be
        // reassigned each time so values do not carry over from the previous component. gridx and
        // gridy are never set, so components are placed in the order they are added. The container
        // must use a GridBagLayout, or the cast throws ClassCastException.
        gbc_.anchor = anchor;
        gbc_.fill = fill;
        gbc_.insets = insets;
        gbc_.weightx = weightx;
        gbc_.weighty = weighty;
        gbc_.gridwidth = gridwidth;
        gbc_.gridheight = gridheight;
        // Padding is reset to zero so padding from a previous call to the eleven-argument form
        // does not carry over.
        gbc_.ipadx = 0;
        gbc_.ipady = 0;

        ((GridBagLayout) container.getLayout()).setConstraints(comp, gbc_);
        container.add(comp);
    }

    /**
     * Customizes the GridBagConstraints for a component tied to a
     * GridBagLayout and then adds the component.
     *
     * @param comp:
     *            the component to add to the container
     * @param container:
     *            the container to which the component is being added
     * @param anchor:
     *            e.g., GridBagConstraints.WEST
     * @param fill:
     *            e.g., GridBagConstraints.HORIZONTAL
     * @param insets:
     *            set the component's insets as a new Insets object
     * @param weightx
     *            set the weightx for the new GridBagConstraints object
     * @param weighty
     *            set the weighty for the new GridBagConstraints object
     * @param gridwidth
     *            set the gridwidth for the new GridBagConstraints object
     * @param gridheight
     *            set the gridheight for the new GridBagConstraints object
     * @param ipadx
     *            set the ipadx for the new GridBagConstraints object
     * @param ipady
     *            set the ipady for the new GridBagConstraints object
     */
    protected static void constrain(Component comp, Container container,
        int anchor, int fill, Insets insets, double weightx, double weighty,
        int gridwidth, int gridheight, int ipadx, int ipady) {

        gbc_.anchor = anchor;
        gbc_.fill = fill;
        gbc_.insets = insets;
        gbc_.weightx = weightx;
        gbc_.weighty = weighty;
        gbc_.gridwidth = gridwidth;
        gbc_.gridheight = gridheight;
        gbc_.ipadx = ipadx;
        gbc_.ipady = ipady;

        ((GridBagLayout) container.getLayout()).setConstraints(comp, gbc_);
        container.add(comp);
    }

    /**
     * Displays the specified error message. This method is used instead of
     * CommonBaseDialog.displayErrorMessage(), so that components that are
     * subclasses of CommonDialog can use the method even though it is not
     * visible in CommonDialog.
     *
     * @param msg -
     *            message to display
     * @param comp -
     *            owner component to use when displaying the message dialog box
     */
    protected static void displayErrorMessage(String msg, Component comp) {
        AttentionDialog.showMessageDialog(comp, msg,
            vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard, 0);
    }

    /**
     * Displays the specified information message. This method is used instead
     * of CommonBaseDialog.displayInfoMessage(), so that components that are
     * subclasses of CommonDialog can use the method even though it is not
     * visible in CommonDialog.
     *
     * @param msg -
     *            message to display
     * @param comp -
     *            owner component to use when displaying the message dialog box
     */
    protected static void displayInfoMessage(String msg, Component comp) {
        AttentionDialog.showMessageDialog(comp, msg,
            vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard, 1);
    }

    /**
     * Formats a message with the specified arguments; null arguments are
     * treated as empty strings.
     *
     * @param fmtStr -
     *            localized message format string
     * @param msgParams -
     *            list of values to be inserted into the format string
     * @return String - formatted string
     */
    protected static String format(String fmtStr, String[] msgParams) {

        // Null parameters become empty strings. A null array becomes one empty parameter.
        String[] params;
        if (msgParams != null) {
            params = new String[msgParams.length];
            for (int i = 0; i < msgParams.length; i++) {
                params[i] = Util.nullToEmptyString(msgParams[i]);
            }
        } else {
            params = new String[] { "" };
        }
        // If formatting fails, the raw format string is shown rather than throwing.
        try {
            return Util.format(fmtStr, params);
        } catch (Exception e) {
            // message was not formatted, but it is not essential that it be
            // formatted
            return fmtStr;
        }
    }

    /**
     * Formats a message using one parameter.
     *
     * @param fmtStr -
     *            localized message format string
     * @param msgParam -
     *            value to be inserted into the format string
     * @return String - formatted string
     */
    protected static String format(String fmtStr, String msgParam) {
        return format(fmtStr, new String[] { msgParam });
    }

    /**
     * @return BaseInfo - device that was selected
     */
    protected static BaseInfo getCurrentDevice() {
        return currentDevice_;
    }

    /**
     * @param device -
     *            device that was selected
     */
    protected static void setCurrentDevice(BaseInfo device) {
        currentDevice_ = device;
    }

    /**
     * Returns the panel ID string for the specified panel ID
     *
     * @param panel -
     *            panel ID
     * @return String - panel ID string
     */
    protected static String getPanelIDString(int panel) {
        String retVal;

        // Panel IDs 0 to 6 are named here, and any other value is labelled invalid.
        switch (panel) {
            case 0:
                retVal = "VOL_WIZ_PANEL_INTRO";
                break;
            case 1:
                retVal = "VOL_WIZ_PANEL_DEVICES";
                break;
            case 2:
                retVal = "VOL_WIZ_PANEL_ROBOT_INV";
                break;
            case 3:
                retVal = "VOL_WIZ_PANEL_ROBOT_INV_RESULTS";
                break;
            case 4:
                retVal = "VOL_WIZ_PANEL_CLEANING";
                break;
            case 5:
                retVal = "VOL_WIZ_PANEL_STANDALONE";
                break;
            case 6:
                retVal = "VOL_WIZ_PANEL_END";
                break;
            default:
                retVal = "!! INVALID ID !!";
        }
        return retVal;
    }

    /**
     * Uses Util.format() to format media server status code and message.
     */
    protected static String getFormattedServerMsg(ServerPacket serverPacket,
        boolean isMMservice) {
        int status = serverPacket.getStatusCode();
        String msg_str = "";
        String[] msgs = serverPacket.getMessages();

        if ((msgs != null) && (msgs.length > 0)) {
            msg_str = Util.nullToEmptyString(msgs[0]);
        }

        // Only the first server message is used. A missing or blank message replaces the whole
        // result with ERRORMSG_DEFAULT, regardless of status.
        if (Util.isBlank(msg_str)) {
            return ERRORMSG_DEFAULT;
        }
        // A status of -1 leaves the message unformatted, with no status appended.
        if (status != -1) {
            String fmt;
            // FMT_ErrStat is used for non-MM services and for any status from 500 to 599. Example:
            // status 523 with isMMservice true still uses FMT_ErrStat, while 42 uses
            // FMT_MMErrStat.
            if (!isMMservice || ((status >= 500) && (status < 600))) {
                fmt = vrts.nbu.LocalizedConstants.FMT_ErrStat;
            } else {
                fmt = vrts.nbu.LocalizedConstants.FMT_MMErrStat;
            }

            msg_str = Util.format(fmt, new Object[] { msg_str,
                new Integer(status) });
        }
        return msg_str;
    }

    /**
     * Indicates whether remote media servers are allowed.
     */
    protected static boolean isAllowedRemoteMediaServers() {
        return allowRemoteMediaServers_;
    }

    /**
     * Returns true if there are drives with different drive types in the
     * library.
     */
    private static boolean hasDifferentDriveTypes(DriveInfo[] drives) {

        // Null or empty drive arrays count as a single drive type, so the robot is not multimedia.
        if (VolumeWizardPanel.isEmpty(drives)) {
            if (doDebug_) {
                VolumeWizardPanel.sDebugPrintln("hasDifferentDriveTypes("
                    + "DriveInfo[]): multimedia = false, no drives");
            }
            return false;
        }

        String firstType = null;
        int ix;
        int len;

        final String DEBUG_HEAD = "hasDifferentDriveTypes(DriveInfo[]): ";

        len = drives.length;
        if (doDebug_) {
            VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD + "number drives = "
                + len);
        }

        // Find the first non-null drive and use its type as the reference. The ix++ before break
        // makes the second loop start just past that drive. If every drive is null, ix ends equal
        // to len, the second loop never runs, and the method returns false.
        for (ix = 0; ix < len; ix++) {
            DriveInfo drive = drives[ix];
            if (null == drive) {
                VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD
                    + "WARNING - drive " + ix + " is null.");
                continue;
            }

            firstType = drive.getDriveTypeIdentifier();
            if (doDebug_) {
                VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD + "drive type " + ix
                    + " = " + firstType);
            }
            ix++;
            break;
        }

        // Compare each later non-null drive with the reference, ignoring case. Example: types
        // [null, "x", "X", "y"] take "x" from index 1, start here at index 2, accept "X", and
        // return true at index 3.
        for (int ix2 = ix; ix2 < len; ix2++) {
            DriveInfo drive = drives[ix2];
            if (null == drive) {
                VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD
                    + "WARNING - drive " + ix2 + " is null.");
                continue;
            }

            String type = drive.getDriveTypeIdentifier();
            if (doDebug_) {
                VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD + "drive type "
                    + ix2 + " = " + type);
            }

            if (!firstType.equalsIgnoreCase(type)) {
                if (doDebug_) {
                    VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD
                        + "multimedia = true: " + firstType + " != " + type);
                }
                return true;
            }
        }

        // all non-null drives have the same type
        if (doDebug_) {
            VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD + "multimedia = false"
                + ", all drives same type");
        }
        return false;
    }

    /**
     * Returns true if the array is null or empty.
     *
     * @return
     */
    protected static boolean isEmpty(Object[] array) {
        return (null == array) || (array.length == 0);
    }

    /**
     * Returns true if the array is null or empty.
     *
     * @return
     */
    protected static boolean isEmpty(boolean[] array) {
        return (null == array) || (array.length == 0);
    }

    /**
     * Returns true if the array is null or empty.
     *
     * @return
     */
    protected static boolean isEmpty(int[] array) {
        return (null == array) || (array.length == 0);
    }

    /**
     * Returns true if the robot type supports library sharing or multimedia
     * and the robot has drives of different types; otherwise false.
     *
     * @param robot -
     *            robot to check for multimedia
     * @return boolean indicating whether the robot supports multimedia
     */
    protected static boolean isMultiMedia(RobotInfo robot) {
        final String DEBUG_HEAD = "isMultiMedia(RobotInfo): ";

        if (null == robot) {
            if (doDebug_) {
                VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD + "robot is null");
            }
            return false;
        }

        if (doDebug_) {
            VolumeWizardPanel.sDebugPrintln(DEBUG_HEAD + "robot = " + robot);
        }
        String robotType = robot.getRobotTypeIdentifier();
        // Drive types are examined only for robots that qualify through library sharing or
        // multimedia. Any other robot is reported as non-multimedia without looking at its drives.
        if (VolumeWizardPanel.hasLibrarySharing(robotType) ||
            VolumeWizardPanel.supportsMultiMedia(robotType)) {
            return hasDifferentDriveTypes(robot.getDriveInfo());
        }

        if (doDebug_) {
            VolumeWizardPanel.sDebugPrintln("isMultiMedia(): robot is single-" +
                "host, non-multimedia");
        }
        return false;
    }

    /**
     * Indicates if the specified robot type is supported by the volumes
     * configuration wizard.
     *
     * @param robotType -
     *            robot type
     * @return boolean indicating if the specified robot type is supported
     */
    protected static boolean isRobotTypeSupported(String robotType) {
        // Blank types, "odl" and API robots are rejected, and every other type is accepted.
        if (Util.isBlank(robotType) || robotType.equalsIgnoreCase("odl") ||
            RobotType.isAPIRobot(robotType)) {
            return false;
        }

        return true;
    }

    /**
     * Prints a debug message prefixed with this panel's debug header.
     *
     * @see Debug
     * @param dStr
     *            message to print
     */
    protected void debugPrintln(String dStr) {
        Debug.println(4, debugHeader_ + dStr);
    }

    /**
     * Prints a debug message from a static context.
     *
     * @see Debug
     * @param dStr
     *            message to print
     */
    protected static void sDebugPrintln(String dStr) {
        Debug.println(4, "VOLWIZ.VolumeWizardPanel-> " + dStr, true);
    }

    /**
     * Prints an error message from a static context.
     *
     * @see Debug
     * @param eStr
     *            message to print
     */
    protected static void sErrorPrintln(String eStr) {
        Debug.println(-1, "VOLWIZ.VolumeWizardPanel-> " + eStr, true);
    }

    /**
     * Returns the first loaded BaseInfo object of the specified type, or null
     * if none was loaded.
     */
    private BaseInfo getBaseInfoObject(String dataType, String hostName,
        boolean forceLoad, boolean showErrorMessage, boolean showLoadingDialog) {
        BaseInfo[] objects = getBaseInfoObjects(dataType, hostName, forceLoad,
            showErrorMessage, showLoadingDialog);
        // Null or empty results give null. Otherwise only the first object is returned, and any
        // others are ignored.
        if (isEmpty(objects)) {
            return null;
        }
        return objects[0];
    }

    /**
     * Loads the BaseInfo objects of the specified type and records the load
     * status.
     */
    private BaseInfo[] getBaseInfoObjects(String dataType, String hostName,
        boolean forceLoad, boolean showErrorMessage, boolean showLoadingDialog) {
        // Every base info load resets the status flags, then copies them and the packet from the
        // shared loader.
        loadError_ = false;
        loadInterrupted_ = false;

        BaseInfoLoader infoLoader = getBaseInfoLoader();
        BaseInfo[] objects = infoLoader.getBaseInfoObjects(dataType, hostName,
            forceLoad, showErrorMessage, showLoadingDialog);
        loadInterrupted_ = infoLoader.isLoadInterrupted();
        loadError_ = infoLoader.getErrorOccurred();
        serverPacket_ = infoLoader.getServerPacket();

        if (doDebug_) {
            debugPrintln("getBaseInfoObjects(): type = " + dataType
                + ", hostname = " + hostName + ", loadInterrupted_ = "
                + loadInterrupted_ + ", loadError_ = " + loadError_);
        }
        return objects;
    }

    protected static CommonDialog getPageDisplayer(String title, String host,
        boolean is_dc) throws Exception {
        // Setup defaults
        CommonUIFactory.setUIDefaults();
        // Set debugging on.
        Debug.debugLevel = 9;
        // Sets up a stand-alone, non-modal dialog for showing one page outside the wizard. It also
        // raises the global debug level to 9 for the whole process.
        final CommonDialog pageDisplayer = new CommonDialog(new Frame(), title,
            false);

        // This supplier gives a 580-wide panel inside the 600-wide dialog, and cancelling only
        // hides the dialog.
        DefaultWizardPanelArgSupplier wiz_supp = new DefaultWizardPanelArgSupplier() {
            public int getPreferredPanelWidth() {
                return 580;
            }

            public boolean isWizardUsingCommonImage() {
                return false;
            }

            public void clickCancelButton() {
                pageDisplayer.setVisible(false);
            }

            // Callers must allow for a null parent dialog in this mode.
            public JDialog getParentDialog() {
                // When the page is displayed on its own:
                // The parent dialog is not available.
                return null;
            }
        };
        VolumeWizardPanel.setWizardPanelArgSupplier(wiz_supp);

        // This writes the host directly. A later setUIArgSupplier() overwrites it with the
        // supplier's server name.
        VolumeWizardPanel.mmHost_ = host;
        VolumeWizardPanel.setIsDC(is_dc);
        // In this mode, remote media servers are allowed exactly when running for a DC.
        VolumeWizardPanel.setAllowRemoteMediaServers(is_dc);

        pageDisplayer.setSize(600, 500);
        pageDisplayer.setLayout(new BorderLayout());
        pageDisplayer.setLocation(200, 200);

        // Set the default close operation (hide on close).
        pageDisplayer.setDefaultCloseOperation(1);

        return pageDisplayer;
    }

    protected static UIArgumentSupplier setUIArgumentSupplier(
        final ServerRequest req, final Frame parent,
        final String serverName) {

        // Fixed answers for the authentication, debug, RBAC domain and resource fields are empty
        // strings, and the RBAC role is null.
        UIArgumentSupplier prot = new UIArgumentSupplier() {

            public ServerRequest getServerRequest() {
                return req;
            }

            public String getServerName() {
                return serverName;
            }

            public String getAuthCmd() {
                return "";
            }

            public String getDebugArg() {
                return "";
            }

            public String getRBACDomain() {
                return "";
            }

            public String getRBACRole() {
                return null;
            }

            public String getResourceName() {
                return "";
            }

            public Container getParentContainer() {
                return parent;
            }

            public int getParentType() {
                return PARENT_CONTAINER;
            }
        };

        // Installing the supplier also resets the cached portal, agents and global info.
        VolumeWizardPanel.setUIArgSupplier(prot);
        return prot;
    }

    private static boolean allowRemoteMediaServers_ = false;

    private static boolean isDC_ = false;

    /** Dialog asking the user whether to continue. */
    private static AttentionDialog continueDlg_ = null;

    /** Device (robot or stand-alone drive) that was selected. */
    private static BaseInfo currentDevice_ = null;

    /**
     * Shared by both constrain() overloads.
     */
    private static GridBagConstraints gbc_ = new GridBagConstraints();

    /** Holds basic information for the corresponding media server. */
    private static GlobalInfo globalInfo_ = null;

    private static boolean simulateData_ = false;

    /** Filename used when simulateData_ is true. */
    private static String simulateFilename_ = null;

    private static boolean staticInit_ = false;

    /** Corresponding agent. */
    private static HostAgent hostAgent_ = null;

    /** Corresponding agent. */
    private static RobotInventoryAgent robotInventoryAgent_ = null;

    /** Corresponding agent. */
    private static VolumeAgent volumeAgent_ = null;

    /**
	 * Indicates whether library sharing is allowed.
	 */
	private static boolean allowLibrarySharing_ = false;

    protected String debugHeader_ = "VOLWIZ.VolumeWizardPanel-> ";

    /**
     * Overwritten by each panel constructor.
     */
    protected static boolean doDebug_ = false;

    protected static final String LB_ROBOT_INVENTORY = LocalizedConstants.DG_ROBOT_INVENTORY;

    private static final String MEDIA_MANAGER_INFO = "mminfo";

    private static final String BARCODE_RULES = "rules";

    /**
     * Data-type keys handled by DataLoader itself rather than by BaseInfoLoader.
     */
    private static final String ROBOTIC_VOLUMES = "VolWiz.roboticVolumes";

    private static final String STANDALONE_VOLUMES = "VolWiz.SAVolumes";

    private ServerDataLoader dataLoaderDialog_ = null;

    private DataLoader infoLoaderDialog_ = null;

    /** Basic data used by the wizard panels. */
    private static DefaultWizardPanelArgSupplier wizard_ = null;

    /**
	 * Host name of the server the wizard manages.
	 */
	private static String mmHost_ = "";

    private boolean loadInterrupted_ = false;

    private boolean loadError_ = false;

    private int nextPanelId_;

    /**
     * Set again by each setUIArgSupplier() and cleared after the first global info load.
     */
    private static boolean refreshGlobalInfo_ = true;

    private Dialog parentDialog_ = null;

    private ServerPacket serverPacket_ = null;

    private static ServerPortal serverPortal_ = null;

    private static UIArgumentSupplier uiArgumentSupplier_;

    static class DataLoader extends BaseInfoLoader {

        public DataLoader(VolumeWizardPanel owner, Dialog parentDialog,
            AgentProvider provider) {
            // The supplier is read from the static field at construction time.
            super(uiArgumentSupplier_, parentDialog, (ServerDataLoaderListener) null,
                provider, vrts.nbu.LocalizedConstants.DG_Volume_Configuration_Wizard);
            this.owner = owner;
            robot__ = null;
        }

        /**
         * Specifies the agent needed for loading BaseInfo objects of the
         * specified type.
         *
         * @param dataType:
         *            Specifies the type of information data to be loaded from
         *            the media server. The volume wizard's own types use the
         *            volume agent; other types are handled by the superclass.
         * @return appropriate AgentIntf instance
         */
        protected AgentIntf getAgent(String dataType) {
            AgentIntf agent = null;

            // Both wizard-specific volume types go through the owner's volume agent, and every
            // other type is left to the superclass.
            if (dataType.equals(ROBOTIC_VOLUMES)
                || dataType.equals(STANDALONE_VOLUMES)) {

                agent = owner.getAgent(3);
            } else {
                agent = super.getAgent(dataType);
            }
            return agent;
        }

        /**
         * An error message will be generated for the data load based on the
         * type of data being loaded.
         *
         * @param prefix --
         *            error message returned from media server
         * @param packet --
         *            server packet (used to obtain the error status)
         * @return The formatted error packet's message and status.
         */
        protected String getErrorMessage(String prefix, ServerPacket packet) {

            String myType = getType();

            // Only global and device-host info loads get the wizard's wording, with the server
            // status included in MM-service form.
            if (myType.equals("global_device_info")
                || myType.equals("device_host_info")) {

                Object[] params = { prefix,
                    VolumeWizardPanel.getFormattedServerMsg(packet, true) };
                String fmtStr;
                if (myType.equals("global_device_info")) {
                    fmtStr = vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_Unable_to_retrieve_global_device_info;
                } else {
                    fmtStr = vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_Unable_to_retrieve_local_device_info;
                }
                prefix = Util.format(fmtStr, params);
            } else {
                prefix = super.getErrorMessage(prefix, packet);
            }
            return prefix;
        }

        /**
         * Returns all the volumes for the specified robot.
         *
         * @param robot
         * @return VolumeInfo[]
         */
        public VolumeInfo[] getRoboticVolumes(RobotInfo robot) {
            // This must be set before the load, because loadServerPacket() reads robot__ instead
            // of the host name. It stays set after the call.
            robot__ = robot;
            // The robot's volume database host is the load host, and the load is always forced.
            BaseInfo[] volumes = super.getBaseInfoObjects(
                VolumeWizardPanel.ROBOTIC_VOLUMES, robot.getVolumeDatabaseHost(),
                true, true, true);

            if (vrts.common.utilities.Debug.doDebug(4)) {
                debugPrint("getRoboticVolumes(): robot__ = " + robot__
                    + ", #volumes = "
                    + (volumes == null ? "null" : "" + volumes.length));
            }
            return (VolumeInfo[]) volumes;
        }

        /**
         * Returns the standalone volumes for the specified host.
         *
         * @param host
         * @return
         */
        public VolumeInfo[] getStandaloneVolumes(String host, boolean showMsg) {
            // Standalone volume loads are also always forced.
            BaseInfo[] volumes = super.getBaseInfoObjects(
                STANDALONE_VOLUMES, host, true, showMsg, true);

            if (vrts.common.utilities.Debug.doDebug(4)) {
                debugPrint("getStandaloneVolumes(): volDBHost = " + host
                    + ", #volumes = "
                    + (volumes == null ? "null" : "" + volumes.length));
            }
            return (VolumeInfo[]) volumes;
        }

        /**
         * Returns true for the volume wizard's own data types; otherwise
         * defers to the superclass.
         *
         * @param dataType
         *            type of data loaded from media server
         * @return boolean indicating if data type is an MM data type
         */
        protected boolean isMMType(String dataType) {

            // Blank types skip the local check and go straight to the superclass.
            if (!Util.isBlank(dataType)) {
                if (dataType.equals(VolumeWizardPanel.ROBOTIC_VOLUMES)
                    || dataType.equals(VolumeWizardPanel.STANDALONE_VOLUMES)) {
                    return true;
                }
            }
            return super.isMMType(dataType);
        }

        /**
         * Loads the server packet for the current data type.
         *
         * @param agent --
         *            agent used for the load
         * @param serverName --
         *            host name
         * @param loadTypes --
         *            passed on to the superclass for other data types
         * @return ServerPacket
         */
        protected ServerPacket loadServerPacket(AgentIntf agent,
            String serverName, boolean loadTypes) {
            VolumeAgent vAgent;
            ServerPacket packet = null;
            String type = getType();

            // Both volume types are handled here. The agent must be a VolumeAgent, as
            // getAgent(String) supplies for them.
            if (type.equals(ROBOTIC_VOLUMES)
                || type.equals(STANDALONE_VOLUMES)) {
                vAgent = (VolumeAgent) agent;

                // Robotic loads use robot__ and ignore serverName. Standalone loads use
                // serverName.
                if (type.equals(ROBOTIC_VOLUMES)) {
                    if (robot__ == null) {
                        setErrorOccurred(true);
                        errorPrint("loadServerPacket(): ERROR - robot__ is"
                            + " null");
                    } else {
                        packet = vAgent.getVolumeList(robot__);
                    }
                } else {
              
                    // A blank host marks an error and leaves the packet null without contacting
                    // the server.
                    if (Util.isBlank(serverName)) {
                        setErrorOccurred(true);
                        errorPrint("loadServerPacket(): ERROR - blank"
                            + " hostname");
                    } else {
                        packet = vAgent.getStandaloneVolumeList(serverName);
                    }
                }

                // Results are stored only when no error was flagged and the load was not
                // interrupted.
                if (!getErrorOccurred() && !isLoadInterrupted()) {
                    try {
                        // Server data that is not a BaseInfo array raises ClassCastException,
                        // which is reported as a load error rather than thrown.
                        setBaseInfoObjects((BaseInfo[]) packet.getObjects());
                    } catch (ClassCastException ep) {
                        errorPrint("loadServerPacket(): ERROR - server data"
                            + " is not in the form of a BaseInfo array;"
                            + " packet.getObjects() returned: "
                            + packet.getObjects());
                        setErrorOccurred(true);
                    }
                }
            } else {
                packet = super.loadServerPacket(agent, serverName, loadTypes);
            }

            return packet;
        }

        private RobotInfo robot__ = null;

        private final VolumeWizardPanel owner;
    }

}
