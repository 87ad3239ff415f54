/*
 * Device Monitor options page: a check box for automatic refresh and a spinner for its interval in
 * seconds. getOptionsDisplayPanel builds the widgets once and fills them through restoreOptions
 * from the stored values, or the defaults true and 60 when none were stored. saveOptions writes
 * the widget values back, and applyOptions asks DeviceMonitorMgmt to take up the stored settings.
 * saveOptions and restoreOptions do nothing until the panel exists.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import vrts.common.utilities.ResourceTranslator;
import vrts.nbu.admin.AppOptions;

/**
 * Device Monitor preferences: whether the display is refreshed automatically and how often
 * (in seconds). Applying them sets the Device Monitor's automatic refresh.
 */
public class DMAppOptions extends AppOptions
{
    private static final String APP_ID = "DeviceMonitor";
    private static final String AUTO_REFRESH_KEY = "autoRefresh";
    private static final String REFRESH_INTERVAL_KEY = "refreshInterval";
    private static final boolean DEFAULT_AUTO_REFRESH = true;
    /** One minute, the interval the Device Monitor's refresher starts with. */
    private static final int DEFAULT_REFRESH_INTERVAL = 60;

    private static final String LB_Auto_refresh = ResourceTranslator.translateDefaultBundle(
        "JnBdmtLB0900", "Refresh the display automatically");
    private static final String LB_Refresh_interval = ResourceTranslator.translateDefaultBundle(
        "JnBdmtLB0901", "Refresh rate (seconds):");

    private DeviceMonitorMgmt deviceMonitorMgmt_ = null;
    private String appName_ = null;

    private JPanel optionsPanel_ = null;
    private JCheckBox autoRefreshCheckBox_ = null;
    private JSpinner intervalSpinner_ = null;

    public DMAppOptions(DeviceMonitorMgmt deviceMonitorMgmt, String appName)
    {
        deviceMonitorMgmt_ = deviceMonitorMgmt;
        appName_ = appName;
    }

    public void dispose()
    {
        deviceMonitorMgmt_ = null;
        // Clearing the panel makes a later getOptionsDisplayPanel build new widgets, and the null
        // manager makes applyOptions do nothing.
        optionsPanel_ = null;
        super.dispose();
    }

    public JPanel getOptionsDisplayPanel()
    {
        if (optionsPanel_ == null) {
            autoRefreshCheckBox_ = new JCheckBox(LB_Auto_refresh);
            // The spinner allows 1 to 86400 seconds in steps of 1; its starting value of 60 is
            // replaced at once by restoreOptions below.
            intervalSpinner_ = new JSpinner(new SpinnerNumberModel(DEFAULT_REFRESH_INTERVAL, 1, 86400, 1));
            JPanel intervalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            intervalPanel.add(new JLabel(LB_Refresh_interval));
            intervalPanel.add(intervalSpinner_);
            optionsPanel_ = new JPanel(new GridLayout(2, 1, 0, 8));
            optionsPanel_.add(autoRefreshCheckBox_);
            optionsPanel_.add(intervalPanel);
        }
        // Restored each time the panel is requested, so edits that were shown but never saved are
        // discarded.
        restoreOptions();
        return optionsPanel_;
    }

    public String getAppName()
    {
        return appName_;
    }

    public String getAppID()
    {
        return APP_ID;
    }

    /** Stores the values shown in the options panel. */
    public void saveOptions()
    {
        // Without the panel there are no widgets to read, so nothing is stored.
        if (optionsPanel_ == null)
            return;
        putBoolean(AUTO_REFRESH_KEY, autoRefreshCheckBox_.isSelected());
        // The spinner value is read as a Number, so a value such as 120 is stored as the int 120
        // under the interval key.
        putInt(REFRESH_INTERVAL_KEY, ((Number) intervalSpinner_.getValue()).intValue());
    }

    /** Shows the stored values in the options panel. */
    public void restoreOptions()
    {
        if (optionsPanel_ == null)
            return;
        autoRefreshCheckBox_.setSelected(isAutoRefreshEnabled());
        intervalSpinner_.setValue(new Integer(getRefreshInterval()));
    }

    /** Sets the Device Monitor's automatic refresh from the stored values. */
    public void applyOptions()
    {
        if (deviceMonitorMgmt_ != null)
            deviceMonitorMgmt_.applyPersistences();
    }

    public boolean isAutoRefreshEnabled()
    {
        // True when the option was never saved.
        return getBoolean(AUTO_REFRESH_KEY, DEFAULT_AUTO_REFRESH);
    }

    /** Seconds between two automatic refreshes. */
    public int getRefreshInterval()
    {
        // 60 seconds when the option was never saved.
        return getInt(REFRESH_INTERVAL_KEY, DEFAULT_REFRESH_INTERVAL);
    }
}
