package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JPanel;

import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.ScrolledMessageDialog;
import vrts.common.utilities.Util;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.common.MediaManagerConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.VolumeAgent;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

/** Prompt for number of standalone volumes to create.
 */

class PanelStandalone extends VolumeWizardPanel implements ExecuteWizardPanel,
    LoopingWizardPanel, MediaManagerConstants {
    public static final int INITVAL_NUM_TAPES = 1;

    private static final int INSETLEFT = 12;
    private static final int INSETRIGHT = 5;
    private static final int INSETTOP = 20;
    private static final int INSETBOTTOM = 20;
    private static final String CMD_OUTPUT_DELIM = "###EnD";
    private static final int NUM_COLUMNS = 3;

    private CommonLabel howMany_;
    private CommonLabel currentlyDefinedLabel_;
    private MediaType currentMediaType_ = null;
    private SADriveTypeInfo currentSADriveTypeInfo_ = null;
    private CommonNumberSpinner numTapesField_;
    private Stack previousMediaTypes_;
    private Stack nextMediaTypes_;
    private HostAttrPortal hostAttrPortal_;

    private StandaloneTableModel volumeTableModel_ = null;
    private JVTablePane volumeJVTablePane_ = null;

    /** standard constructor */
    public PanelStandalone(HostAttrPortal hostAttrPortal) {
        super(5,
            LocalizedConstants.LB_PanelStandalone_Title,
            LocalizedConstants.FMT_PanelStandalone_SubTitle,
            Util.format(
                LocalizedConstants.FMT_PanelStandalone_Text_Remote,
                VolumeConfigWizardConstants.dummySAtextargs),
            6, null, true);
        hostAttrPortal_ = hostAttrPortal;

        // Debug output shall be prepended with this string -
        // VolumeWizardPanel.debugPrintln(String) uses debugHeader_:
        debugHeader_ = "VOLWIZ.PanelStandalone-> ";
        JPanel panel = createCenterPanel();
        setBody(panel);
        previousMediaTypes_ = new Stack();
        nextMediaTypes_ = new Stack();
    }

    /** Advance the argument - called BEFORE showPanel() */
    public void advanceArgument() {
        // Callers must only advance while nextMediaTypes_ is non-empty; getNextPanel() re-selects
        // this panel only in that case, and pop() on an empty Stack throws EmptyStackException.
        previousMediaTypes_.push(currentMediaType_);  // save current type
        currentMediaType_ = (MediaType)nextMediaTypes_.pop();  // set NEW current type
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("advanceArgument(): NEW arg is: " + currentMediaType_);
        }
    }

    /** Initialize the panel from the given drive type info object. */
    public void initialize(Object initObj) {
        // Reset visuals:
        numTapesField_.setCurrentValue(INITVAL_NUM_TAPES);

        // Determine Media Types & drive type from drive type info obj:
        if (null != initObj) {
            // On a wrong argument type, the previous currentSADriveTypeInfo_ is kept but the media
            // type is cleared, so nextClicked() and startExecution() do nothing.
            if (!(initObj instanceof SADriveTypeInfo)) {
                errorPrintln("intialize(): ERROR - initObj not a SADriveTypeInfo object");
                currentMediaType_ = null;
                return;  // cannot complete initialization
            }
            currentSADriveTypeInfo_ = (SADriveTypeInfo)initObj;
            // Set up stacks of media types:
            debugPrintln("initialize(): Setting Media Type set...");
            // Both stacks are rebuilt from scratch for each new drive type, so Back/Next history
            // never spans two drive types.
            previousMediaTypes_.removeAllElements();  // ensure stacks are empty
            nextMediaTypes_.removeAllElements();
            MediaType [] mediaTypes = getValidMediaTypes();
            // Covers a missing drive type, a portal failure or no matching media types; the null
            // media type makes the panel inert.
            if (null == mediaTypes) {
                currentMediaType_ = null;
                return;
            }
            int numMediaTypes = mediaTypes.length;
            // Pushed in reverse so mediaTypes[0] is on top and shown first. getValidMediaTypes()
            // fills its result from the end, so this is the last matching type in the portal's
            // order.
            for (int ii = numMediaTypes - 1; 0 <= ii; ii--) {
                nextMediaTypes_.push(mediaTypes[ii]);
            }
            currentMediaType_ = (MediaType)nextMediaTypes_.pop();
        }
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("initialize(): currentSADriveTypeInfo_ = " +
                currentSADriveTypeInfo_);
        }

        // Set display info (sub header):
        String mediaType = "";
        // A null initObj keeps the current state, as when the panel loops to the next or previous
        // media type.
        if (currentMediaType_ == null) {
            errorPrintln("initialize(): ERROR - null current media type");
            setSubHeader("");
        } else {
            mediaType = currentMediaType_.getDisplayName();
            setSubHeader(Util.format(LocalizedConstants.FMT_PanelStandalone_SubTitle,
                currentMediaType_.getFullDisplayName()));
        }
        howMany_.setText(Util.format(LocalizedConstants.FMT_PanelStandalone_0,
            mediaType));
        currentlyDefinedLabel_.setText(Util.format(
            LocalizedConstants.FMT_PanelStandalone_1, mediaType));

        // Add info into main text:
        String mainFmt;
        String [] txtArgs;
        // The two formats take a different number of arguments: three with the volume database
        // host, two without it.
        if (isAllowedRemoteMediaServers()) {
            mainFmt = LocalizedConstants.FMT_PanelStandalone_Text_Remote;
            txtArgs = new String [] {mediaType, getVolumeDatabaseHost(),
                currentSADriveTypeInfo_.getDriveTypeDisplayName()};
        } else {
            mainFmt = LocalizedConstants.FMT_PanelStandalone_Text_No_Remote;
            txtArgs = new String [] {mediaType,
                currentSADriveTypeInfo_.getDriveTypeDisplayName()};
        }
        setMainText(Util.format(mainFmt, txtArgs));
    }


    /** Called on "finish"/"close" */
    public void cleanup() {
        // Release the current objects:
        currentSADriveTypeInfo_ = null;
        currentMediaType_ = null;
        previousMediaTypes_.removeAllElements();
        nextMediaTypes_.removeAllElements();
        // Empties the table so createFirstMediaID() cannot see stale rows the next time the wizard
        // runs.
        volumeTableModel_.setData(new VolumeInfo [0]);
    }

    /** This panel passes no argument on to the next panel.
     */
    public Object getNextArgument() {
        return null;
    }

    /** Return the next panel to use */
    public int getNextPanel() {
        int next = 0;
        // While media types remain, the wizard returns to this panel. advanceArgument() then moves
        // to the next type.
        if (!nextMediaTypes_.empty()) {  // more types to do
            debugPrintln("getNextPanel(): Show this panel again b/c more "
                + "mtypes");
            next = id;
        } else {
            debugPrintln("getNextPanel(): Next panel is "
                + "VOL_WIZ_PANEL_END");
            next = 6;
        }
        return next;
    }

    /** Return the previous panel to use */
    public int getPreviousPanel() {
        int previous = 0;
        // Back leaves this panel only from the first media type; otherwise it steps back one type
        // via retreatArgument().
        if (previousMediaTypes_.empty()) {  // no previous media types
            previous = super.getPreviousPanel();  // previous panel
        } else {  // previous media type
            debugPrintln("getPreviousPanel(): Returning this panel.");
            previous = this.getID();  // this panel
        }
        return previous;
    }

    /** Called after "Next" clicked. Return false if advance should NOT occur.
     */
    public boolean nextClicked() {
        int numTapes = numTapesField_.getCurrentValue();
        // Zero is a valid spinner value meaning "create none". Every path returns true, so the
        // wizard always advances, even if adding fails.
        if (numTapes < 1) {
            return true;
        }
        if (currentMediaType_ == null) {
            errorPrintln("nextClicked(): ERROR - current media type is null");
            return true;
        }
        if (currentSADriveTypeInfo_ == null) {
            errorPrintln("nextClicked(): ERROR - current drive type info is "
                + "null");
            return true;
        }

        // Add the requested number of volumes:
        Cursor origCursor = showWaitCursor(true);
        // createFirstMediaID() inside this call reads the table loaded by startExecution(), so the
        // table must not be cleared before this point.
        addNewVolumes(numTapes);
        // Cleared after adding; startExecution() reloads the table for the next media type.
        volumeTableModel_.setData(new VolumeInfo [0]);
        setCursor(origCursor);

        return true;
    }

    /** Retreat the argument - called just before "Back" is clicked
     */
    public void retreatArgument() {
        nextMediaTypes_.push(currentMediaType_);  // save current type
        // Mirror of advanceArgument(): only valid while previousMediaTypes_ is non-empty, which
        // getPreviousPanel() ensures.
        currentMediaType_ = (MediaType)previousMediaTypes_.pop();  // get prev
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("retreatArgument(): NEW arg is: " + currentMediaType_);
        }
    }

    /** Start the execution operation - return true if ready (eg: valid input.)
     */
    public boolean startExecution() {
        boolean ready = false;      // whether gather is ready to start
        VolumeInfo [] vols = null;  // resultant volumes

        setWaitCursor(true);

        // Ensure media type is valid:
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("startExecution(): currentMediaType_ = "
                + currentMediaType_);
        }
        if (currentMediaType_ == null) {
            debugPrintln("startExecution(): currentMediaType_ is null; "
                + "returning false");
            ready = false;

        // Get volume db host:
        } else {
            String vdbHost = getVolumeDatabaseHost();
            if (Util.isBlank(vdbHost)) {
                errorPrintln("startExecution(): ERROR - "
                    + "getVolumeDatabaseHost() returned null; "
                    + "currentSADriveTypeInfo_ = " + currentSADriveTypeInfo_);
                ready = false;

            // Get the volumes:
            } else {
                debugPrintln("startExecution(): getting volume list from " + vdbHost);
                // Forced refetch, so the table and the derived starting media ID reflect volumes
                // added for earlier media types.
                vols = getVolumeInfo(true);  // force get

                // Ready only if the load was neither interrupted nor failed; vols may still be
                // null or empty, which loadTable() handles.
                ready = (!getDataLoadInterrupted() && !getErrorDuringDataLoad());

                if (ready) {  // was able to get vols
                    loadTable(vols);
                }
            }
        }

        debugPrintln("startExecution(): initialized = " + ready);

        setWaitCursor(false);  // restore cursor to previous
        return ready;

    }  // end startExecution()


    /** Add the requested number of new volumes.
     * @param numTapes the number of tapes/volumes to create
     * @return 0 on success, otherwise the status code, or -1 on exception
     */
    private int addNewVolumes(int numTapes)
    {
        if (numTapes < 1) {
            return 0;  // do nothing
        }

        // Get agent
        VolumeAgent vagent = getVolumeAgent();
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("addNewVolumes(): Adding " + numTapes + " " +
                currentMediaType_.getDisplayName() + " volumes...");
        }

        // Create first id, create VolumePortalInfo:
        String startingMediaID = createFirstMediaID(currentMediaType_);
        // The starting ID comes from the highest number already used for this media type in the
        // table. A count of zero never reaches here.
        VolumePortalInfo orvs = new VolumePortalInfo(numTapes, (Integer)null,
            "", "", startingMediaID, new Integer(VolumePoolInfo.getNetBackupPool().
            getPoolNumber()), currentMediaType_, (String)null, 0,
            (RobotInfo)null, 3, 2,
            true);

        // Add the volumes:
        ServerPacket pckt = null;
        try {
            String vdbhost = getVolumeDatabaseHost();
            // Only IllegalArgumentException is caught here; failures reported by the server arrive
            // in the packet's status code and exception.
            pckt = vagent.addVolumes(vagent.addVolumeCommand(orvs, vdbhost));
        } catch (IllegalArgumentException iae) {
            displayErrorMessage(iae.getMessage());
            return -1;
        }

        int ret = -1;  // -1 for exception
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("addNewVolumes(): added volumes, " + "status code = " +
                pckt.getStatusCode());
        }
        if (pckt.getStatusCode() == 0 &&  // no error
            pckt.getException() == null) {  // no exception
            ret = 0;  // set no error
            String [] outputArr = pckt.getMessages();  // outputs
            if (!isEmpty(outputArr)) {  // has some text to display

                // Display the info:
                if (outputArr.length != 1) {  // do scrolled message

                    String opResData = LocalizedConstants.LB_Operation_results;
                    ScrolledMessageDialog dialog = new ScrolledMessageDialog(
                        getParentDialog(), opResData, 1);
                    dialog.setTitle(LocalizedConstants.DG_NEW_VOLUME);

                    // add the text to dialog
                    boolean addedText = false;
                    for (int ii = 0; ii < outputArr.length; ii++) {
                        // Skips null lines, blank lines and the output delimiter line.
                        if ((outputArr[ii] != null) &&
                            (outputArr[ii].trim().length() > 0) &&
                            (!outputArr[ii].equals(CMD_OUTPUT_DELIM))) {

                            // append text to dialog
                            dialog.appendText(outputArr[ii]);
                            dialog.appendText("\n");
                            addedText = true;
                        }
                    }
                    // The dialog is shown only if at least one line survived the filter.
                    if (addedText) {
                        dialog.setVisible(true);
                    }

                } else {  // display single line
                    displayInfoMessage(outputArr[0]);
                }
                ret = 0;  // success
            }

        } else {  // was an error
            displayErrorMessage(pckt);
            // Returns the server status code, or -1 when the packet carries an exception (even if
            // the status code is also set).
            ret = pckt.getException() == null ? pckt.getStatusCode() : -1;
        }

        return ret;
    }

    /** Create the panel to use */
    private JPanel createCenterPanel() {

        // Placeholder text only; initialize() replaces both labels with the current media type.
        howMany_ = new CommonLabel("" +
            LocalizedConstants.FMT_PanelStandalone_0 + "         ");
        currentlyDefinedLabel_ = new CommonLabel(Util.format(
            LocalizedConstants.FMT_PanelStandalone_1, "WORM_OPT"));

        // Create the volume table:
        volumeTableModel_ = new StandaloneTableModel();
        volumeJVTablePane_ = new JVTablePane(volumeTableModel_);
        numTapesField_ = new CommonNumberSpinner(INITVAL_NUM_TAPES,
            INITVAL_NUM_TAPES, 3);
        // Lowers the minimum to 0 so the user can skip a media type; nextClicked() treats 0 as
        // "create nothing".
        numTapesField_.setMinimumValue(0);

        String [] formatArgs = { "WORM_OPT" };

        // Create the holding JPanel:
        JPanel panel = new JPanel();
        GridBagLayout g = new GridBagLayout();
        panel.setLayout(g);

        // Put stuff into panel
        // 0: top Label (num tapes to create)
        // 1/0: Field for entering the number of tapes:
        // 2/0: "Currently the following volumes..." Text:
        // 3/0: Volume table (mediaID, timeAssigned, Description)
        VolumeWizardPanel.constrain(howMany_, panel, GridBagConstraints.NORTHWEST, 0,
            new Insets(INSETTOP, INSETLEFT * 4, INSETBOTTOM, INSETRIGHT), 0.0,
            0.0, 1, 1);
        VolumeWizardPanel.constrain(numTapesField_, panel, GridBagConstraints.NORTHWEST, 0,
            new Insets(INSETTOP, 0, INSETBOTTOM, 0), 1.0, 0.0,
            GridBagConstraints.REMAINDER, 1);
        VolumeWizardPanel.constrain(currentlyDefinedLabel_, panel,
            GridBagConstraints.NORTHWEST, 0,
            new Insets(1, INSETLEFT, 0, INSETRIGHT), 1.0, 0.0,
            GridBagConstraints.REMAINDER, 1);
        VolumeWizardPanel.constrain(volumeJVTablePane_, panel,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, INSETLEFT, 0, INSETRIGHT), 1.0, 1.0,
            GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER);

        // Return the holding JPanel:
        return panel;
    }

    /** Create the new ID for volume type.  This is based on the media type
     *  and the volumes in the table.
     * @param mtype the media type
     * @return the new media id for mtype
     */
    private String createFirstMediaID(MediaType mtype) {
        // The fixed ID for a null media type skips the table scan entirely.
        if (mtype == null) {
            return "AAA000";
        }
        VolumeInfo vinfo = null;  // next volume info entry
        StringBuffer newID = new StringBuffer(10);
        // The ID is the 3-character type prefix followed by a number padded to at least three
        // digits.
        String mtype3 = MediaType.get3CharID(mtype.getOrdinal());
        newID.append(mtype3);

        // Determine first new number by looking at the current volume list:
        int highestSeen = 0;
        int numVolumes = volumeTableModel_.getRowCount();
        for (int ii = 0; ii < numVolumes; ii++) {
            vinfo = (VolumeInfo)volumeTableModel_.getRowObject(ii);
            if (vinfo == null) {
                errorPrintln("createFirstMediaID(): ERROR - unable to "
                    + "get volume object @ row " + ii);
                continue;
            }
            String mid = vinfo.getMediaID();
            int typeOrd = ((vinfo.getMediaType() ==  null) ?
                -1 : vinfo.getMediaType().getOrdinal());
            // Only rows of the same media type whose ID begins with that type's prefix count.
            // Other IDs are ignored.
            if (mtype.getOrdinal() == typeOrd) {  // same media type
                if (mid.startsWith(mtype3)) {  // 3-character ID matches
                    try {
                        // Everything after the prefix must parse as an integer, e.g. "XYZ042"
                        // gives 42. Non-numeric suffixes are logged and skipped.
                        int mnum = Integer.parseInt(mid.substring(3));
                        highestSeen = Math.max(highestSeen, mnum);
                    } catch (NumberFormatException nfe) {
                        errorPrintln("createFirstMediaID(): ERROR - Unable to "
                            + "parse integer from media ID: " + mid);
                    }
                }
            }
        }
        // An empty table gives 1, so the first ID is prefix + "001". If the highest seen is 999,
        // the result is 1000 with no padding, a 7-character ID.
        int firstNew = highestSeen + 1;

        // Pad the number part with 00/0 after the AAA string:
        if (firstNew < 10) {  // single digit, so add '00'
            newID.append("00");
        } else if (firstNew < 100) {  // double digit, so add '0'
            newID.append("0");
        }

        // Add the new number (eg: AAA + 10 -> AAA010):
        newID.append(firstNew);

        return newID.toString();
    }

    /** Get the list of all media types */
    private MediaType [] getAllMediaTypes() {
        MediaType [] availTypes = null;
        try {
            availTypes = hostAttrPortal_.getValidMediaTypes(getMMHost());
        } catch (Exception e) {
            errorPrintln("getAllMediaTypes(): ERROR - Unable to get list of "
                + "valid media types - " + e.getMessage());
            return null;
        }
        return availTypes;
    }

    /** Get the list of media types for the drive type as defined by
     *  currentSADriveTypeInfo_ */
    private MediaType [] getValidMediaTypes() {
        if (null == currentSADriveTypeInfo_) {
            errorPrintln("getValidMediaTypes(): ERROR - null "
                + "currentSADriveTypeInfo_");
            return null;
        }

        // Get the drive type objects:
        String deviceHost = currentSADriveTypeInfo_.getDeviceHostname();
        String driveType = currentSADriveTypeInfo_.getDriveTypeID();
        DriveType driveTypeObj = null;
        try {
            driveTypeObj = hostAttrPortal_.getDriveType(deviceHost, driveType);
        } catch (PortalException e) {
            // A portal failure is only logged; the null check below turns it into a null result.
            errorPrintln("getDriveType(): ERROR - " + e.getMessage());
        }
        if (null == driveTypeObj) {
            errorPrintln("getValidMediaTypes(): ERROR - null drive type");
            return null;
        }
        if (VolumeWizardPanel.doDebug_) {
            debugPrintln("getValidMediaTypes(): drive type = " + driveTypeObj);
        }

        // Get all media types,
        //  determine valid media types for drive type:
        MediaType [] mediaTypes = getAllMediaTypes();
        if (null == mediaTypes) {
            return null;  // error already sent
        }
        int numMtypes = mediaTypes.length;
        boolean [] isValid = new boolean[numMtypes];
        int numValids = 0;
        new Vector(10);
        for (int ii = 0; ii < numMtypes; ii++) {
            isValid[ii] = false;
            MediaType mtype = mediaTypes[ii];
            // Cleaning and optical media types are never offered, even if the drive type accepts
            // them.
            if (null != mtype && !mtype.isCleaningTape() && !mtype.isOptical() && !isValid[ii] &&
                mtype.isValidDriveType(driveTypeObj)) {  // valid media type
                isValid[ii] = true;
                numValids++;
                if (VolumeWizardPanel.doDebug_) {
                    debugPrintln("getValidMediaTypes(): valid media type: "
                        + mtype);
                }
            }
        }

        // Convert valids into array:
        if (numValids < 1) {
            errorPrintln("getValidMediaTypes(): ERROR - no valid "
                + "media types for drive type: " + driveTypeObj);
            return null;
        }
        MediaType [] ret = new MediaType [numValids];
        // Filled from the last slot backwards, so ret holds the valid types in reverse portal
        // order.
        for (int ii = 0; ii < numMtypes && 0 < numValids; ii++) {
            if (isValid[ii]) {
                numValids--;
                ret[numValids] = mediaTypes[ii];
            }
        }

        return ret;
    }

    /** Return the name of the host which contains the volume database
     *  for the current drive.
     * @return volume database host name
     */
    private String getVolumeDatabaseHost() {
        // Requires a current drive type info. It returns null until setVolumeDBHost() has been
        // called on it; startExecution() checks for a blank host.
        return currentSADriveTypeInfo_.getVolumeDBHost();
    }

    /** Get the volume info, using appropriate agent.  Return volume array
     * @param force whether to force re-fetch of info
     * @return volume info array
     */
    private VolumeInfo [] getVolumeInfo(boolean force) {
        VolumeInfo [] vinfo = null;
        String vdbhost = getVolumeDatabaseHost();
        VolumeAgent vagent = getVolumeAgent();
        // Uses the cached volume list when the agent has one for this host; otherwise it queries
        // stand-alone volumes directly.
        if (vagent.isVolumeListCached(vdbhost)) {  // cached volume list
            vinfo = getVolumeInfo(vdbhost, false, force);
        } else {
            vinfo = getStandaloneVolumes(vdbhost, force);
        }
        return vinfo;
    }

    /** Add them to the table.
     * @param vols the volumes for the current MM server
     */
    private void loadTable(VolumeInfo [] vols)
    {
        Vector filteredVols = new Vector();  // filtered vol list
        int fullType = -2;
        Object [] cellobj = new Object[NUM_COLUMNS];
        // Cleared first, so an early return leaves an empty table rather than rows for a previous
        // media type.
        volumeTableModel_.setData(new VolumeInfo [0]);

        if (vols == null || currentMediaType_ == null) {
            return;
        }
        int mediaTypeOrd = currentMediaType_.getOrdinal();

        // Keep only non-robotic volumes of the current media type:
        int numVols = vols.length;
        for (int ii = 0; ii < numVols; ii++) {
            if (vols[ii] != null) {
                MediaType mtype = vols[ii].getMediaType();
                if (null == mtype) {
                    errorPrintln("loadTable(): ERROR - media type null for "
                        + "volume: " + vols[ii]);
                    continue;
                }
                // Only volumes of the current media type with no robot info are listed, and only
                // these feed createFirstMediaID().
                if (mediaTypeOrd == mtype.getOrdinal() &&  // for stand-alone
                    vols[ii].getRobotInfo() == null) {  // not robot
                    filteredVols.add(vols[ii]);
                }
            }
        }

        // Convert filteredVols into array:
        VolumeInfo [] data = new VolumeInfo [filteredVols.size()];
        filteredVols.copyInto(data);

        volumeTableModel_.setData(data);
    }


}  /* end of PanelStandalone */
