/*
 * Holds the Activity Monitor's user preferences (auto refresh, refresh rate, the three
 * confirmation checks and the maximum number of details frames) in the AppOptions store, each
 * under its own key with a default used when nothing is stored. The constructor builds an
 * OptionsPanel over this object and the monitor's server portal. The options dialog callbacks
 * (save, restore, reset, help) go to that panel, and applyOptions hands off to the monitor.
 * dispose releases the panel and the references, so the panel-backed methods must not be called
 * afterwards.
 */
package vrts.nbu.admin.amtr2;

import javax.swing.JPanel;

import vrts.nbu.admin.AppOptions;

public class ActivityMonitorOptions extends AppOptions {

    //Misc Constants
    private static final String REFRESH_RATE_KEY = "refreshRate";
    private static final String AUTO_REFRESH_KEY = "autoRefresh";
    private static final String CANCEL_CHECK_KEY = "cancelCheck";
    private static final String DELETE_CHECK_KEY = "deleteCheck";
    private static final String STOP_CHECK_KEY = "stopCheck";
    private static final String MAX_DETAILS_FRAMES_KEY = "maxDetailsFrames";

    private static final String APP_ID = "ActivityMonitor";

    /**
     * The getters return these defaults when a key has never been stored; the check default of
     * true means each confirmation dialog is shown until the user turns it off.
     */
    private static final boolean DEFAULT_REFRESH_STATUS = true;
    private static final int     DEFAULT_REFRESH_RATE   = 60;
    private static final boolean DEFAULT_CHECK_STATUS   = true;
    private static final int     DEFAULT_MAX_DETAILS_FRAMES = 20;

    private ActivityMonitor activityMonitor_ = null;
    private OptionsPanel optionsPanel        = null;

    private String displayName_              = null;

    /**
     * The monitor must be non-null, since its server portal is fetched to build the panel.
     */
    public ActivityMonitorOptions(ActivityMonitor aActivityMonitor, String aDisplayName) {
        super();
        activityMonitor_ = aActivityMonitor;
        displayName_     = aDisplayName;

        if (optionsPanel == null) {
            optionsPanel = new OptionsPanel(this, activityMonitor_.getServerPortal());
        }
    }


    public void dispose() {
        activityMonitor_ = null;
        displayName_     = null;

        if (optionsPanel != null) {
            optionsPanel.dispose();
            optionsPanel = null;
        }
        super.dispose();
    }


    public JPanel getOptionsDisplayPanel() {
        return optionsPanel;
    }

    public String getAppName() {
        return displayName_;
    }

    public String getAppID() {
        return APP_ID;
    }

    public void saveOptions() {
        optionsPanel.savePreferences();
    }

    public void restoreOptions() {
        optionsPanel.resetPreferences();
    }

    public void helpButtonClickedInDialog() {
        // Help is shown only while the panel is on screen; otherwise the click does nothing.
        if(optionsPanel.isShowing()) {
            optionsPanel.showHelp();
        }
    }

    /**
     * Resetting reloads the panel from the stored preferences, the same call that restoreOptions
     * makes.
     */
    public void resetButtonClickedInDialog() {
        optionsPanel.resetPreferences();
    }


    void setRefreshRatePreference(int aRefreshrate) {
        putInt(REFRESH_RATE_KEY, aRefreshrate);
    }

    void setAutoRefreshPreference(boolean doAutoRefresh) {
        putBoolean(AUTO_REFRESH_KEY, doAutoRefresh);
    }

    /**
     * ConfirmationManager clears this when the user ticks don't-show-again in either the
     * single-job or the all-jobs cancel dialog.
     */
    void setCancelCheckPreference(boolean showCheck) {
        putBoolean(CANCEL_CHECK_KEY, showCheck);
    }

    void setDeleteCheckPreference(boolean showCheck) {
        putBoolean(DELETE_CHECK_KEY, showCheck);
    }

    void setStopCheckPreference(boolean showCheck) {
        putBoolean(STOP_CHECK_KEY, showCheck);
    }

    void setMaxDetailsPreference(int maxFrames) {
        putInt(MAX_DETAILS_FRAMES_KEY, maxFrames);
    }

    boolean getAutoRefreshPreference() {
        return getBoolean(AUTO_REFRESH_KEY, DEFAULT_REFRESH_STATUS);
    }

    int getRefreshRatePreference() {
        return getInt(REFRESH_RATE_KEY, DEFAULT_REFRESH_RATE);
    }

    boolean getDeleteChecksPreference() {
        return getBoolean(DELETE_CHECK_KEY, DEFAULT_CHECK_STATUS);
    }

    boolean getCancelChecksPreference() {
        return getBoolean(CANCEL_CHECK_KEY, DEFAULT_CHECK_STATUS);
    }

    boolean getStopChecksPreference() {
        return getBoolean(STOP_CHECK_KEY, DEFAULT_CHECK_STATUS);
    }

    int getMaxDetailsPreference() {
        return getInt(MAX_DETAILS_FRAMES_KEY, DEFAULT_MAX_DETAILS_FRAMES);
    }

    public void applyOptions() {
        activityMonitor_.applyOptions();
    }
}
