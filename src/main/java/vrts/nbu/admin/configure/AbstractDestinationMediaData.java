/*
 * Lets the user pick where a catalog backup goes: a disk pathname when the media type is 1, or a
 * media ID chosen from a picklist filled from the server when it is 2. Subclasses supply the
 * frame, the pathname component, the panels and the cursor parent. Server loads run through the
 * inner NBGetMediaProgressWorker. The worker reads into mediaIDInfo and records problems in the
 * shared fields errOccurred, loadInterrupted and loadStatusMessage, which the caller checks once
 * the load call returns. Selecting in the picklist starts such a load again.
 */
package vrts.nbu.admin.configure;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.Date;

import vrts.common.server.ServerException;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.ChoiceSupplier;
import vrts.common.utilities.ColumnizedOptionBox;
import vrts.common.utilities.ColumnizedOptionBoxListener;
import vrts.common.utilities.ColumnizedTextHeader;
import vrts.common.utilities.Debug;
import vrts.common.utilities.InputTextValidator;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.ScrolledMessageDialog;
import vrts.common.utilities.VSNValidator;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.LocalizedConstants;
import vrts.nbu.admin.NBUApplicationLauncher;

public abstract class AbstractDestinationMediaData implements NBCatalogConfigConstants, NBGetMediaConstants {

    protected Frame myFrame = null;
/**
 *	information on the media ids
 */
    protected NBGetMedia mediaIDInfo;
    /**
     * Values 1 (pathname) and 2 (picklist) choose where getMediaID and getMediaDensity read from;
     * any other value makes both return an empty string.
     */
    protected int mediaType;
/**
 *	title of dialog that warnings will appear in
 */
    protected String dialogTitle;
    /**
     * Width given to the constructors for subclasses; the three-argument constructor passes 0.
     */
    protected int wwWidth;
/**
 * component holding the media pathname.
 */
    protected Component mediaPathname;

/**
 *	picklist of media ids, updated from the server.
 */
    protected NBCatMediaIDOptionBox mediaIDPickList = null;
/**
 *	worker for long running server calls
 */
    private NBGetMediaProgressWorker getMediaIDWorker = null;

/**
 *	information on the servers accessed via the UI.
 */
    protected ServerInfo serverInfo;

    /**
     * Set only through setMediaData: the non-blank ID for type 2 with currentConfiguration, or
     * null when a current configuration is cleared.
     */
    private String configuredID = null;
    /**
     * Assigned only by the five-argument constructor; the width-only constructors leave it null.
     */
    private NBUApplicationLauncher launch;
    private LoadInProgressMessage loadPending = null;
    /**
     * Cached by getMyParent(Component) after the first successful lookup.
     */
    private Window myParent = null;
    /**
     * Static, so each new instance rewrites the one array all instances share; index order matches
     * the media type codes 0, 1 and 2.
     */
    static String[] mediaTypes;

    public AbstractDestinationMediaData(NBGetMedia mediaIDInfo, String dialogTitle, ServerInfo serverInfo) {
        this(mediaIDInfo, dialogTitle, serverInfo, null, 0);
    }

    public AbstractDestinationMediaData(NBGetMedia mediaIDInfo, ServerInfo serverInfo, NBUApplicationLauncher launch, int width) {
        this(mediaIDInfo, "", serverInfo, launch, width);
    }

    /**
     * The order matters: createMediaPathname runs before the picklist exists, and addComponents
     * runs last so it can place both. These abstract hooks run before any subclass field
     * initializers.
     */
    public AbstractDestinationMediaData(
        NBGetMedia mediaIDInfo,
        String dialogTitle,
        ServerInfo serverInfo,
        NBUApplicationLauncher launch,
        int width) {
        this.mediaIDInfo = mediaIDInfo;
        this.dialogTitle = dialogTitle;
        this.serverInfo = serverInfo;
        this.launch = launch;
        this.wwWidth = width;

        createStrings();

        createMediaPathname();

        mediaIDPickList = new NBCatMediaIDOptionBox(createMediaPicklistHeaders(), serverInfo);

        // Each selection reloads media IDs from the server, fills the picklist and cancels the box
        // on error.
        mediaIDPickList.addColumnizedOptionBoxListener(new ColumnizedOptionBoxListener() {
            public void onSelect(ColumnizedOptionBox columnizedOptionBox) {
                updateMediaIDPickList();
            }
        });

        addComponents();
    }

    public AbstractDestinationMediaData(NBGetMedia mediaIDInfo, ServerInfo serverInfo, int width) {
        this(mediaIDInfo, "", serverInfo, width);
    }

    /**
     * Does the same setup steps as the five-argument constructor but leaves launch unset.
     */
    public AbstractDestinationMediaData(NBGetMedia mediaIDInfo, String dialogTitle, ServerInfo serverInfo, int width) {
        this.mediaIDInfo = mediaIDInfo;
        this.dialogTitle = dialogTitle;
        this.serverInfo = serverInfo;
        this.wwWidth = width;

        createStrings();

        createMediaPathname();

        mediaIDPickList = new NBCatMediaIDOptionBox(createMediaPicklistHeaders(), serverInfo);

        mediaIDPickList.addColumnizedOptionBoxListener(new ColumnizedOptionBoxListener() {
            public void onSelect(ColumnizedOptionBox columnizedOptionBox) {
                updateMediaIDPickList();
            }
        });

        addComponents();
    }

    protected abstract Frame getFrame();
/**
 *	ScrolledMessageDialog will be dispose()'d inside this method.
 */
    private void showErrorsInScrolledMessageDialog(String errors[]) {

        ScrolledMessageDialog dialog =
            new ScrolledMessageDialog(getFrame(), LocalizedStrings.LB_ShortSummary_MediaErrorMessage);

        dialog.setTitle(LocalizedStrings.CONFIG_CAT_BACK_WIZARD_TITLE);
        dialog.setTextRows(5);

        char temp[] = new char[1];
        temp[0] = '\n';
        String newline = new String(temp);
        for (int i = 0; i < errors.length; i++) {
            dialog.appendText(errors[i]);
            dialog.appendText(newline);
        }
        dialog.setVisible(true);
        dialog.dispose();
    }


    /**
     * Uses dialogTitle, which is the empty string when a constructor without a title was used.
     */
    void showErrorDialog(String errorMsg) {
        AttentionDialog dialog = new AttentionDialog(getFrame(), errorMsg, dialogTitle);
        AttentionDialog.resizeDialog(dialog);
        dialog.setVisible(true);
        dialog.dispose();
    }

    protected abstract void addComponents();

    protected abstract void createMediaPathname();

    protected abstract Container getDestinationMediaInputPanel();

    private void createStrings() {
        mediaTypes = new String[3];
        mediaTypes[0] = LocalizedStrings.MEDIA_NONE_TEXT;
        mediaTypes[1] = LocalizedStrings.MEDIA_DISK_TEXT;
        mediaTypes[2] = LocalizedStrings.MEDIA_MANAGER_TEXT;
    }

    protected abstract void setMediaPathnameText(String pathname);

    protected abstract String getMediaPathnameText();

    /**
     * Builds four picklist columns. Density choices come from serverInfo each time they are asked
     * for, or null without one. Media IDs must pass the length check (1 to 6 characters) and the
     * per-character VSN check.
     */
    private ColumnizedTextHeader[] createMediaPicklistHeaders() {
        ColumnizedTextHeader headers[] = new ColumnizedTextHeader[4];

        ChoiceSupplier mediaDensities = new ChoiceSupplier() {
            public String[] getChoices() {
                if (null == serverInfo)
                    return null;
                return serverInfo.getMediaDensityListDisplayNames(true);
            }
        };

        headers[0] = new ColumnizedTextHeader(NBGetMediaConstants.LB_MEDIA_ID, 70, true, 0);
        headers[1] = new ColumnizedTextHeader(NBGetMediaConstants.LB_DENSITY, 240, true, mediaDensities);
        headers[2] = new ColumnizedTextHeader(NBGetMediaConstants.LB_ROBOT_TYPE, 160);
        headers[3] = new ColumnizedTextHeader(NBGetMediaConstants.LB_ROBOT_NUMBER);

        headers[0].addInputTextValidator(
            new MediaIDLengthValidator(),
            LocalizedConstants.ERRORMSG_INVALID_MEDIA_ID_LENGTH);
        headers[0].addCharValidator(new VSNValidator());
        return headers;
    }

/**
 *	No message is displayed
 */
    public void setMediaData(String ID, int iMediaType, int density, boolean currentConfiguration) {
        debugPrintln(8, "setMediaData(): ID = " + ID + ", iMediaType = " + iMediaType
            + ", iMediaDensity = " + density + ", currentConfiguration = " + currentConfiguration);
        this.mediaType = iMediaType;
        if (null != mediaPathname)
            setMediaPathnameText("");

        if (null != mediaIDPickList) {
            mediaIDPickList.clearSelection();
            if (currentConfiguration) {
                mediaIDPickList.clearConfiguredID();
                setConfiguredID(null);
            }
        }

        if (iMediaType == 1) {
            if (null != mediaPathname)
                setMediaPathnameText(ID);
        } else if (iMediaType == 2) {
            if (currentConfiguration && (ID != null) && (!ID.trim().equals(""))) {
                // A density that has no display string becomes "".
                String configuredDensity = nullToEmptyString(serverInfo.getDensityStr(density, true));
                mediaIDPickList.setConfiguredID(ID, configuredDensity);
                setConfiguredID(ID);
            }
        }
        // Lets the subclass show the input panel for the chosen type.
        updateInputPanels(iMediaType);
    }

    public void resetOptionBox(boolean optionbox) {
        mediaIDPickList.reset(optionbox);
    }

    private void setConfiguredID(String ID) {
        this.configuredID = ID;
    }

    public String getConfiguredID() {
        return configuredID;
    }

    void clearMediaIDPickList() {
        mediaIDPickList.removeAllItems();
    }

    /**
     * Takes seconds, not milliseconds: 60 becomes new Date(60000). Zero or negative times give the
     * "never" text.
     */
    String longToDateText(long theTime) {
        if (0 < theTime)
            return ResourceTranslator.formatDateTime(new Date(theTime * 1000));
        else
            return LocalizedStrings.MEDIA_NEVER;
    }

    public abstract void setMediaTimes(long nextTime, long nextRun);

    public abstract void setMediaTimes(long nextTime, long nextRun, boolean showtimes);

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaID() {
        if (2 == getMediaType()) {
            return mediaIDPickList.getSelectedMediaID();
        } else if (1 == getMediaType()) {
            return getMediaPathnameText();
        } else
            return "";
    }

    public void setFocusMediaPathname() {
        mediaPathname.requestFocus();
    }

    public void setFocusMediaID() {
        mediaIDPickList.requestFocus();
    }

    /**
     * Only the picklist carries a density, so any type other than 2 gives "".
     */
    public String getMediaDensity() {
        if (2 == getMediaType()) {
            return mediaIDPickList.getSelectedDensityDisplayName();
        } else
            return "";
    }

    protected abstract void updateInputPanels(int iMediaType);

    protected void debugPrintln(String str) {
        debugPrintln(8, str);
    }

    protected void debugPrintln(int debugLevel, String str) {
        Debug.println(this, debugLevel, str);
    }

    protected abstract Window getMyParent();

    /**
     * Walks up from c to its first Window ancestor and caches it. After that, c is ignored. If no
     * ancestor is a Window, it returns null and tries again on the next call.
     */
    protected Window getMyParent(Component c) {
        if (null == myParent) {
            Container container = c.getParent();
            while ((null != container)) {
                if (container instanceof Window) {
                    myParent = (Window)container;
                    break;
                }
                container = container.getParent();
            }

        }
        return myParent;
    }

    /**
     * Falls back to getFrame when no parent window is found; does nothing if both are null.
     */
    public void setWaitCursor(boolean waitCursor) {
        Window parent = getMyParent();

        if (null == parent)
            parent = getFrame();

        if (null != parent) {
            if (waitCursor)
                parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            else
                parent.setCursor(Cursor.getDefaultCursor());
        }
    }

    private String nullToEmptyString(String string) {
        return null == string ? "" : string;
    }

    /**
     * Accepts 1 to 6 characters: "ABC123" passes, "ABC1234" and "" fail. Every single character
     * passes here; character checks come from VSNValidator.
     */
    class MediaIDLengthValidator implements InputTextValidator {
        public boolean isValid(String inputtext) {
            return (inputtext.length() > 0 && inputtext.length() < 7) ? true : false;
        }

        public boolean isValid(char c) {
            return true;
        }

        public String toString() {
            return "AbstractDestinationMediaData/MediaIDLengthValidator";
        }
    }

    /**
     * Loads on the calling thread with no progress dialog, and finished() is never called, so
     * processServerData runs here. The cast means getMyParent must return a Dialog when an error
     * occurs. On error it still returns whatever list mediaIDInfo already holds.
     */
    public String[] refreshMediaIDInfo() {
        setWaitCursor(true);

        errOccurred = false;

        if (null == getMediaIDWorker)
            getMediaIDWorker = new NBGetMediaProgressWorker();

        getMediaIDWorker.loadData();

        if (errOccurred) {
            NonModalAttentionDialog dialog =
                new NonModalAttentionDialog((Dialog)getMyParent(), loadStatusMessage, dialogTitle, true);

            dialog.setVisible(true);
            dialog.dispose();
        } else {
            mediaIDInfo.processServerData();
        }
        setWaitCursor(false);

        return mediaIDInfo.mediaInfoList;
    }

    public String[] getMediaIDErrorInfo() {
        return mediaIDInfo.errorMsgList;
    }

    /**
     * Shared between the worker and the methods that start it; each load resets errOccurred before
     * it starts.
     */
    boolean addItems = true;
    boolean errOccurred = false;
    boolean loadInterrupted;
    String loadStatusMessage;
/**
 *	true when errOccurred by the NBGetMediaProgressWorker
 */

    public boolean getErrOccurred() {
        return errOccurred;
    }

    public boolean getLoadInterrupted() {
        return loadInterrupted;
    }

    public void updateMediaIDPickList() {
        updateMediaIDPickList(true, true);
    }

    /**
     * Runs the worker under a load-in-progress message, then reads the flags it set. It returns
     * null when the load was interrupted or failed. Otherwise it returns the processed media list,
     * after showing any per-item error messages, which appear only when the first one is
     * non-blank.
     */
    public String[] updateMediaIDPickList(
        boolean addItems,
        boolean cancelPicklistBoxOnError) {
        this.addItems = addItems;

        String results[] = null;

        errOccurred = false;
        loadInterrupted = false;

        loadPending = new LoadInProgressMessage(getFrame(), true, true);
        if (null == getMediaIDWorker)
            getMediaIDWorker = new NBGetMediaProgressWorker();

        loadPending.startLoad(serverInfo.getCurrentServer(), null, getMediaIDWorker);
        loadPending.dispose();

        if (!loadInterrupted) {
            if (errOccurred) {
                if (cancelPicklistBoxOnError)
                    mediaIDPickList.cancel();

                showErrorDialog(loadStatusMessage);
            } else {
                StringBuffer allErrorStrings = new StringBuffer();

                String[] sErrorMsgList = getMediaIDErrorInfo();
                if (sErrorMsgList.length != 0 && sErrorMsgList[0].trim().length() != 0) {
                    showErrorsInScrolledMessageDialog(sErrorMsgList);
                }
                // Records on the shared serverInfo that the picklist was refreshed.
                serverInfo.updatedPickList = true;
                results = mediaIDInfo.mediaInfoList;
            }
        } else {
            if (cancelPicklistBoxOnError)
                mediaIDPickList.cancel();
        }

        return results;
    }

    /**
     * Turns the three handled exception types into loadStatusMessage plus errOccurred. Any other
     * exception is not caught here.
     */
    class NBGetMediaProgressWorker implements LoadInProgressWorker {
        public void loadData() {
            loadData("", null);
        }

        /**
         * Ignores both arguments; the server comes from serverInfo.
         */
        public void loadData(String serverName, Object argSup) {
            try {
                mediaIDInfo.readCurrentData(serverInfo);
            } catch (final DataDownloadException dde) {
                loadStatusMessage = dde.getFormattedErrorMessage();
                errOccurred = true;
            } catch (ServerException se) {
                loadStatusMessage = se.getErrorMsg();
                errOccurred = true;
            } catch (final UnexpectedOutputException uoe) {
                loadStatusMessage = uoe.getFormattedErrorMessage();
                errOccurred = true;
            }
        }

        public void interrupted() {
            loadInterrupted = true;

            serverInfo.connectToServer(); // reconnect since the load was interrupted
        }

        /**
         * Runs only for the progress-message path; the media list is pushed into the picklist only
         * when addItems was requested.
         */
        public void finished() {
            if (!errOccurred) {
                mediaIDInfo.processServerData();

                if (addItems)
                    mediaIDPickList.setItems(mediaIDInfo.mediaInfoList);
            }
        }
    }

}
