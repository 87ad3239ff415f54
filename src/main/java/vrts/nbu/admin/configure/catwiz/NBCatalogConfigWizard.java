package vrts.nbu.admin.configure.catwiz;

import java.awt.FontMetrics;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.UIManager;

import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardConstants;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightWizardPanel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbe.LocalizedConstants;
import vrts.nbu.admin.NBUApplicationLauncher;
import vrts.nbu.admin.configure.DataDownloadException;
import vrts.nbu.admin.configure.LocalizedStrings;
import vrts.nbu.admin.configure.NBCatalogConfigStrings;
import vrts.nbu.admin.configure.NBCatalogWizardHelper;
import vrts.nbu.admin.configure.NBConfMenuConstants;
import vrts.nbu.admin.configure.ServerInfo;

/**
 * Wizard for configuring catalog backup.
 *
 * The wizard is implemented as a singleton.
 */
public class NBCatalogConfigWizard extends FormattedWizard
        implements NBCatalogConfigWizardConstants, NBConfMenuConstants,
        NBCatalogConfigStrings, NBCatWizPanelArgSupplier {
    
    /**
     * Level passed to every debug print in this class; the static printers also use it, so the
     * messages show only when debugging is enabled at this level.
     */
    private static final int DEFAULT_DEBUG_LEVEL = 8;

    /** Maximum wizard width (in pixels). */
    static final int MAX_WIDTH = 750;
    /** Minimum wizard height (in pixels). */
    static final int MIN_HEIGHT = 450;

    // Panels we need to keep references to
    private static PanelNewVolume newVolumePanel;
    private static PanelNewStoUnit newStoUnitPanel;
    private static PanelAlternate panelAlternate;
    private static PanelFiles panelFiles;
    private static PanelMediaServer panelMediaServer;

    private static UIArgumentSupplier argSupplier_ = null;
    private static Object catWizardLock_ = new Object();
    private static NBCatalogConfigWizard configCatalogWizard = null;
    private static String currentServer = "";
    private static boolean running = false;
    private NBCatalogWizardHelper helper;
    private NBUApplicationLauncher launch;
    private boolean m_bReload = false;
    private Frame myFrame = null;

    
    /**
     * NBCatalogConfigWizard constructor.
     * 
     * Creates a Wizard for configuring Catalog Backup and adds the wizard
     * pages.
     */
    private NBCatalogConfigWizard() {
        // Reads the static argSupplier_, so getInstance must assign it before calling this
        // constructor.
        super(argSupplier_.getFrame(), false, null, 12, MAX_WIDTH,
                MIN_HEIGHT, false, LocalizedStrings.CONFIG_CAT_BACK_WIZARD_TITLE, true);

        // Stored statically; getInstance compares it with the next caller's server to decide
        // whether this instance can be reused.
        currentServer = argSupplier_.getServerName();

        int formattedPageWidth = determinePreferredPageWidth(
                argSupplier_.getFrame());
        helper = new NBCatalogWizardHelper(argSupplier_, getTitle(),
                argSupplier_.getFrame(), formattedPageWidth, this);
        // The supplier must also be an NBUApplicationLauncher, or construction fails with a
        // ClassCastException.
        launch = (NBUApplicationLauncher)argSupplier_;
        // Panels get their arguments from this wizard rather than from the raw supplier.
        NBCatalogConfigWizPanel.setArgSupplier(this);

        // add pages to wizard
        Vector pages = createWizardPages(helper);
        // Panels are added in vector order, and that position is the index later passed to
        // showWizardPanel.
        for (int i = 0; i < pages.size(); i++) {
            addWizardPanel((LightWizardPanel)pages.get(i));
        }
        setResizable(false);
    }

    /**
     * This returns the wizard frame.
     *
     * We use the singleton pattern to implement the wizard.
     * @param  argSupplier the argument supplier
     * @return the singleton instance
     */
    public static NBCatalogConfigWizard
    getInstance(UIArgumentSupplier argSupplier) {
        // show debugging
        boolean bInfo = Debug.doDebug(DEFAULT_DEBUG_LEVEL);

        // Checked before taking the lock so a bad call never replaces the existing wizard.
        if (null == argSupplier) {
            throw new IllegalArgumentException("null argSupplier not allowed");
        }

        synchronized (catWizardLock_) {
            boolean bCreateWiz = false;

            if (bInfo) {
                sDebugPrintln("getInstance(): "+
                    "argSupplier_.getServerName() = " +
                    ((null == argSupplier_) ? "null" : "" +
                        argSupplier_.getServerName()) +
                    ", argSupplier.getServerName() = " +
                    ((null == argSupplier) ? "null" : "" +
                        argSupplier.getServerName()) +
                    ", configCatalogWizard == null = " +
                       (null == configCatalogWizard) +
                    ", argSupplier_ == argSupplier = " +
                       (argSupplier_ == argSupplier));
            }
            // Reuse needs both the same supplier object (identity, not equals) and the same host;
            // any other case builds a new wizard.
            if (null != configCatalogWizard && argSupplier_ == argSupplier) {
                // check to see if we are talking the same master server
                String aServer = currentServer;
                String bServer = argSupplier.getServerName();
                if (bInfo) {
                    sDebugPrintln("getInstance(): old name = "+aServer +
                        ", new name = "+bServer);
                }
                // A null stored server always forces a new wizard, even for the same supplier.
                if (aServer == null ||
                    !HostnameValidator.isSameHost(aServer, bServer)) {
                        bCreateWiz = true;
                }
            } else {
                bCreateWiz = true;
            }

            // create the wizard
            if (bCreateWiz) {
                if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
                    sDebugPrintln("getInstance(): creating new wizard");
                // Must precede construction because the constructor reads argSupplier_ instead of
                // taking a parameter.
                argSupplier_ = argSupplier;
                configCatalogWizard = new NBCatalogConfigWizard();
            }
        }

        // return wizard frame
        if (configCatalogWizard == null) {
            sErrorPrintln("getInstance(): ERROR - Returning null");
        }
        return configCatalogWizard;
    }

    /**
     * Creates Catalog Backup Wizard Panels.
     *
     * @param  helper NBCatalogWizardHelper
     */
    private static Vector createWizardPages(NBCatalogWizardHelper helper) {
        // Capacity matches the twelve pages added below.
        Vector pagesVector = new Vector(12);

        // Vector position is the page index: showWizardPanel treats position 10 (PanelSchedule) as
        // the schedule page, so inserting or removing a page before it shifts that index.
        pagesVector.add(new PanelIntro());

        // These static fields are overwritten each time a wizard is built; reloadData,
        // nextButton_clicked and finishButton_clicked use the latest ones.
        pagesVector.add(panelMediaServer = new PanelMediaServer());

        pagesVector.add(panelFiles = new PanelFiles());

        // original and alternate media type panels
        pagesVector.add(new PanelMediaType(0));
        pagesVector.add(new PanelMediaType(1));

        pagesVector.add(new PanelNewVolumeIntro());
        pagesVector.add(newVolumePanel = new PanelNewVolume());
        pagesVector.add(newStoUnitPanel = new PanelNewStoUnit());
            
        pagesVector.add(new PanelConfigMedia());
        pagesVector.add(panelAlternate = new PanelAlternate());
        pagesVector.add(new PanelSchedule());
        pagesVector.add(new PanelEnd());

        return (pagesVector);
    }

    /**
     * Determines the appropriate preferred page width for the wizard so that
     * the longest label texts fit without extra line wrapping. Examines the
     * relevant Strings to find the longest one in pixels and tries to make
     * pages just big enough.
     *
     * @param frame the wizard frame
     * @return width in pixels to make pages
     */
    private int determinePreferredPageWidth(Frame frame) {
        // This is what the preferred page width would be assuming everything
        // will fit
        int prefPageWidth = getPreferredPanelWidth() -
                (DefaultWizardConstants.DEFAULT_PANEL_MARGIN.left
                        + DefaultWizardConstants.DEFAULT_PANEL_MARGIN.right);

        // Widths are measured in the standard label font, so they match what the labels render.
        FontMetrics fm = frame.getFontMetrics(UIManager.getFont
                ("Label.font"));
        // The first entry gets 10 extra pixels; the second is taken as measured.
        int[] lineLengths = {
            fm.stringWidth(LocalizedStrings.LB_Panel_media_type_more_info) + 10,
            fm.stringWidth(LocalizedStrings.WHEN_TO_BACKUP) + 0
        };

        // Get the longest line length for the text.
        int longestStringLength = 0;
        for (int i = 0; i < lineLengths.length; i++)
            if (lineLengths[i] > longestStringLength)
                longestStringLength = lineLengths[i];

        debugPrintln(DEFAULT_DEBUG_LEVEL, "determinePreferredPageWidth(): " +
                "prefPageWidth = " + prefPageWidth + ", longestStringLength = "
                + longestStringLength);

        // Now determine the largest size we need.
        int resultingWidth =
                Math.max(prefPageWidth, longestStringLength);

        debugPrintln(DEFAULT_DEBUG_LEVEL, "determinePreferredPageWidth(): returning "
                + resultingWidth);

        return (resultingWidth);
    }

    /**
     * Reloads the wizard data from the current server and resets the new
     * volume and new storage unit panels.
     *
     * @return false if the data loading was interrupted
     */
    private boolean reloadData() throws DataDownloadException {
        // donot do this again until startChildOperation is called again
        m_bReload = false;

        debugPrintln(DEFAULT_DEBUG_LEVEL, "reloadData(): " +
                "calling helper.reloadData()");
        helper.reloadData(currentServer);

        // On an interrupted load the new volume and storage unit panels keep their old state.
        if (helper.getLoadInterrupted()) {
            return (false);
        }
        newVolumePanel.reset();
        newStoUnitPanel.reset();
        
        return (true);
    }

    /**
     * Overrides <code>addNotify</code> notification method and adds the
     * method to set the wizard helper's frame.
     */
    public void addNotify() {
        // The helper's frame is set only after the superclass has added the window.
        super.addNotify();
        helper.setFrame(this.getFrame());
    }

    /**
     * Returns the wizard frame.
     * @return wizard frame
     */
    public Frame getFrame() {
        // The first non-null result is cached; a null result is looked up again on the next call.
        if (null == myFrame) {
            myFrame = Util.getFrame(this);
        }
        return (myFrame);
    }

    /**
     * Returns the wizard helper.
     * @return the Catalog Backup and Recovery wizard helper.
     */
    public NBCatalogWizardHelper getWizardHelper() {
        return (helper);
    }

    /**
     * Returns the application launcher.
     * @return the NetBackup application launcher.
     */
    public NBUApplicationLauncher getNBUApplicationLauncher() {
        return (launch);
    }

    /**
     * Returns the ServerInfo associated with the wizard helper.
     * @see vrts.nbu.admin.configure.NBCatalogWizardHelper
     */
    public ServerInfo getServerInfo() {
        return helper.getServerInfo();
    }

    /**
     * Prepares wizard for new operation -- called by the super class when the
     * Wizard operation is starting up.
     */
    public void startChildOperation(Object param, int operationIndex) {
        // Makes the next setVisible(true) reload data from the server.
        m_bReload = true;
        running = true;
        NBCatalogConfigWizPanel.initialize(argSupplier_);
        // The given param and operationIndex are ignored; the operation always starts on
        // currentServer with index 0.
        super.startChildOperation(currentServer, 0);
    }

    /**
     * When the Back button is pressed, this method is called.
     * Makes sure the appropriate wizard panel is shown.
     */
    public void backButton_clicked() {
        // Any exception, including a cast failure, is printed and the page stays where it is.
        try {
        NBCatalogConfigWizPanel currentPanel =
            (NBCatalogConfigWizPanel) getCurrentPanel();
        // Leaving the page with ID 8 resets the media number to 0.
        if (currentPanel.getID() == 8) {
            NBCatalogConfigWizPanel.setCurrentMediaNumber(0);
        }
        NBCatalogConfigWizPanel panel = (NBCatalogConfigWizPanel)
            getPanel(currentPanel.getPreviousPanel());
        // The previous page is reinitialized before the superclass moves back to it.
        panel.initialize(null, true);
        super.backButton_clicked();
        } catch (Exception e) { e.printStackTrace(Debug.out); }
    }

    /**
     * When the Next button is pressed, this method is called. Makes sure the
     * appropriate wizard panel is shown.
     */
    public void nextButton_clicked() {
        try {
        // Cleared by any failed check below, which keeps the wizard on the current page.
        boolean doDisplay = true;

        NBCatalogConfigWizPanel currentPanel =
            (NBCatalogConfigWizPanel)getCurrentPanel();
        if (null != currentPanel) {
            if ( currentPanel instanceof DownloadAvailableIDsPanel) {
                DownloadAvailableIDsPanel retrievePanel =
                        (DownloadAvailableIDsPanel)currentPanel;

                // verify this selection
                if ( -1 == retrievePanel.determineNextPanel() ) {
                    // problem with selection
                    doDisplay = false;
                }
            } else if (currentPanel instanceof ChooseMediaTypeWizPanel) {
                ChooseMediaTypeWizPanel mtPanel =
                        (ChooseMediaTypeWizPanel)currentPanel;

                // Called before the alternate-media check below.
                mtPanel.determineNextPanel();
                if (currentPanel instanceof PanelAlternate) {
                    // media type 1 is the alternate media type
                    if (!panelAlternate.doAlternate()) {
                        // No alternate: media type 1 is set to 0.
                        helper.setMediaType(1, 0, false);
                    } else if (helper.getMediaType(1) == 0) {
                        // An alternate was chosen but type 1 is still 0, so the original type 1 is
                        // restored.
                        helper.setMediaType(
                            1,
                            helper.getOriginalMediaType(1),
                            false);
                    }
                }
            } else if (currentPanel instanceof PanelConfigMedia) {
                PanelConfigMedia configPanel =
                        (PanelConfigMedia)currentPanel;

                WizardDestinationMediaData mediaData =
                        configPanel.getMediaData();

                // Type 2 is checked as a media ID and type 1 as a path name; other types advance
                // unchecked.
                if (2 == mediaData.getMediaType()) {
                    // validate the media ID
                    if (!helper.validateMedia(mediaData.getMediaID())) {
                        doDisplay = false;
                    }
                } else if (1 == mediaData.getMediaType()) {
                    // validate the path name
                    if ( !helper.validatePathname(
                            mediaData.getMediaPathnameText())) {
                        doDisplay = false;
                    }
                }
            }
        }
        if (doDisplay) {
            super.nextButton_clicked();
        }
        } catch (Exception e) { e.printStackTrace(Debug.out); }
    }

    /**
     * Shows the appropriate wizard panel.
     *
     * @param pIndex the zero-based index of the wizard panel to be shown.
     */
    public void showWizardPanel(int pIndex, Object parameter) {
        // schedule panel
        if (pIndex == 10) {
            // Done before the superclass shows the page, so the schedule page sees the default
            // schedule.
            helper.setDefaultSchedule();
        }
        super.showWizardPanel(pIndex, parameter);
        NBCatalogConfigWizPanel currentPanel =
                (NBCatalogConfigWizPanel)getCurrentPanel();
        // Called after the switch, so getCurrentPanel returns the newly shown page.
        currentPanel.panelShown();
    }

    /**
     * "Finish" button handler.
     *
     * Saves the configuration and hides the wizard if the save succeeded.
     */
    public void finishButton_clicked() {
        // Without an alternate, media configuration 1 is deleted before saving so it is not saved.
        if ( !panelAlternate.doAlternate() ) {
            helper.deleteMediaConfiguration(1);
        }

        // disable user input
        NBCatalogConfigWizPanel currentPanel =
                (NBCatalogConfigWizPanel)getCurrentPanel();
        if (null != currentPanel) {
            // Input is disabled only while the save runs.
            currentPanel.setInputEnabled(false);
        }
        helper.saveConfiguration();
        // if no errors on save, close the wizard
        if (!helper.errorSavingData()) {
            setVisible(false);
            running = false;
        }
        // re-enable input
        if (null != currentPanel) {
            currentPanel.setInputEnabled(true);
        }
    }

    /**
     * "Cancel" button handler.
     *
     * This calls the super class's handling and then disposes the window.
     */
    public void cancelButton_clicked() {
        // go with the super class's handling
        super.cancelButton_clicked();

        running = false;
        // Unlike finish, cancel disposes the window instead of just hiding it.
        dispose();
    }

    /**
     * Always returns false.
     * @return false
     */
    public boolean isBusy() {
        return false;
    }

    /**
     * Set by startChildOperation; cleared by finish, cancel or a failed download.
     */
    public static boolean isRunning() {
        return running;
    }

    public static String getCurrentServer() {
        // Callers get null rather than a stale server when no wizard is running.
        if (false == running) {
            return null;
        } else {
            return currentServer;
        }
    }

    /**
     * Displays Wizard if data download is successful. Otherwise the wizard
     * is cleaned up and the child operation listeners are notified.
     *
     * @param visibility true for visible, false to hide
     */
    public void setVisible(boolean visibility) {
        boolean bFailedDownload = false;
        debugPrintln(DEFAULT_DEBUG_LEVEL, "setVisible(" + visibility + "): " +
                "m_bReload = " + m_bReload);

        // swallow exception
        if (visibility) {
            // Data is reloaded only when showing, and only once per startChildOperation.
            try {
                if (m_bReload) {
                    debugPrintln(DEFAULT_DEBUG_LEVEL, "setVisible(" + visibility + "): "
                            + "reloading data");
                    if (reloadData() == false) {
                        bFailedDownload = true;
                    }
                }
            } catch (DataDownloadException e) {
                // A download exception is not rethrown; it is handled like an interrupted load.
                bFailedDownload = true;
            }
        }

        if (bFailedDownload == false) {
            // this will display or hide the wizard as appropriate
            super.setVisible(visibility);
        } else {
            // close this wizard
            running = false;
            cleanup();
            notifyChildOperationListeners(); // send back to previous
        }
    }

    /**
     * Returns the outcome of this operation.
     *
     * @return 0 if catalog backup is configured, 1 otherwise
     */
    protected int getOperationOutcome() {
        int nOutcome = 1;
        // possible outcomes
        if (0 == helper.isCatalogBackupConfigured()) {
            nOutcome = 0;
        }

        // return result
        return (nOutcome);
    }

    /**
     * Prints debugging statements labeled with CATWIZ.NBCatalogConfigWizard tag.
     *
     * @param  str String to print
     */
    private static void sDebugPrintln(String str) {
        Debug.println(DEFAULT_DEBUG_LEVEL, "CATWIZ.NBCatalogConfigWizard-> " + str, true);
    }

    /**
     * Prints error statements labeled with CATWIZ.NBCatalogConfigWizard tag.
     *
     * @param  str String to print
     */
    private static void sErrorPrintln(String str) {
        // Level -1 is used for errors instead of the debug level.
        Debug.println(-1, "CATWIZ.NBCatalogConfigWizard-> " + str, true);
    }
    
    // Populate the wizard page strings; indices are the panel IDs
    static {
        // Runs once at class load. Arrays are indexed by panel ID, not vector position, and one
        // exception leaves all later entries unset; it is only printed.
        try {
            PAGE_HEADERS[0] = "";
            PAGE_HEADERS[1] = LocalizedStrings.LB_Panel_media_server_title;
            PAGE_HEADERS[2] = LocalizedStrings.LB_Panel_Files_title;
            PAGE_HEADERS[3] = LocalizedStrings.LB_Panel_media_type_title;
            PAGE_HEADERS[9] =
                LocalizedStrings.LB_Panel_alternate_media_type_title;
            PAGE_HEADERS[8] = LocalizedStrings.LB_Panel_alternate_title;
            PAGE_HEADERS[10] = LocalizedStrings.LB_Panel_schedules_title;
            PAGE_HEADERS[4] = LocalizedStrings.LB_Panel_No_Media_title;
            PAGE_HEADERS[5] = LocalizedStrings.LB_Panel_New_Volume_title;
            PAGE_HEADERS[6] = LocalizedStrings.LB_Panel_New_Storage_Unit_title;
            PAGE_HEADERS[7] = null;
            PAGE_HEADERS[11] = "";

            PAGE_SUB_HEADERS[0] = null;
            PAGE_SUB_HEADERS[1] =
                LocalizedStrings.LB_Panel_media_server_SubHeader;
            PAGE_SUB_HEADERS[2] =
                LocalizedStrings.LB_Panel_Files_SubHeader;
            PAGE_SUB_HEADERS[3] =
                LocalizedStrings.LB_Panel_media_type_SubHeader;
            PAGE_SUB_HEADERS[9] =
                LocalizedStrings.LB_Panel_media_type_SubHeader;
            PAGE_SUB_HEADERS[8] =
                LocalizedStrings.LB_Panel_alternate_SubHeader;
            PAGE_SUB_HEADERS[10] =
                LocalizedStrings.LB_Panel_schedules_SubHeader;
            PAGE_SUB_HEADERS[4] = null;
            PAGE_SUB_HEADERS[5] = null;
            PAGE_SUB_HEADERS[6] = null;
            PAGE_SUB_HEADERS[7] = null;
            PAGE_SUB_HEADERS[11] = null;

            PAGE_TEXT_STRINGS[0] = LocalizedStrings.LB_PanelIntro_text;
            PAGE_TEXT_STRINGS[1] = LocalizedStrings.LB_Panel_media_server_text;
            PAGE_TEXT_STRINGS[2] = null;
            PAGE_TEXT_STRINGS[8] = LocalizedStrings.LB_Panel_alternate_text;
            PAGE_TEXT_STRINGS[10] = LocalizedStrings.LB_Panel_schedules_text;
            PAGE_TEXT_STRINGS[6] =
                LB_Still_No_Media+LB_Add_New_Storage_Unit_Instr;

            // Text string for end panel.
            PAGE_TEXT_STRINGS[11] =
                Util.format(LocalizedStrings.LB_Panel_end_text, new String[] {
                        LocalizedConstants.TR_Image_Management,
                        LBc_Configure_Catalog_Backup,
                        LB_Actions});

            PAGE_TEXT_STRINGS[4] =
                LB_Still_No_Media+
                Util.format(LB_Add_New_Volume_No_Media, "dummy.server.com");

            // Text string for Add New Volume panel.
            PAGE_TEXT_STRINGS[5] = "";
            PAGE_TEXT_STRINGS[7] = null;
            PAGE_TEXT_STRINGS[3] = null;
            PAGE_TEXT_STRINGS[9] = null;

            PAGE_FOOTERS[0] =
                vrts.nbu.LocalizedConstants.LB_To_begin_click_Next;
            PAGE_FOOTERS[1] = null;
            PAGE_FOOTERS[2] = null;
            PAGE_FOOTERS[3] = null;
            PAGE_FOOTERS[9] = null;
            PAGE_FOOTERS[8] = null;
            PAGE_FOOTERS[10] = null;
            // Help text
            PAGE_FOOTERS[4] =
                LB_Add_New_Volume_No_Media_Clicknext;
            PAGE_FOOTERS[5] = LB_Add_New_Volume_Click_Next;
            PAGE_FOOTERS[6] = LB_Add_New_Storage_Unit_Click_Next;
            PAGE_FOOTERS[7] = null;
            PAGE_FOOTERS[11] = LocalizedStrings.LB_Panel_end_footer;
        } catch (Exception e) {
            e.printStackTrace( Debug.out );
        }
    }
}
