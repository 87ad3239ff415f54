package vrts.nbu.admin.devicemgmt;

import javax.swing.JPanel;

import vrts.nbu.admin.AppOptions;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Device Monitor Preferences class. 
 */
public class DeviceAppOptions extends AppOptions 
{                 

    /**
     * Stays null until setDeviceMgmt is called. Until then applyOptions does nothing, and dispose
     * clears it again.
     */
    private DeviceMgmt                      deviceMgmt_          = null;
    private DeviceAppOptionsPanel           optionsPanel         = null;
    private String                          appName_             = null;
    private ServerPortal                    serverPortal_        = null;
    private String                          serverName_          = null;

    //  Keys for saving/restoring Device options
    private static final String FIT_IN_WINDOW_KEY = "fitinwindow";
    private static final boolean DEFAULT_FIT_IN_WINDOW = true;
    private static final String SHOW_HI_LITE_ONLY_KEY = "showhiliteonly";
    private static final boolean DEFAULT_SHOW_HI_LITE_ONLY = false;
    private static final String APP_ID = "Device";

    public DeviceAppOptions(String appName, ServerPortal serverPortal, String serverName) 
    {
        appName_ = appName;
        serverPortal_ = serverPortal;
        serverName_ = serverName;
    }

    public void dispose() 
    {
        if (optionsPanel != null) 
        {
            // The panel is dropped after disposing, so the next getOptionsDisplayPanel builds a
            // fresh one.
            optionsPanel.dispose();
            optionsPanel = null;
        }

        deviceMgmt_ = null;
        super.dispose();
    }

    public JPanel getOptionsDisplayPanel()  
    {
        if (optionsPanel == null) 
        {
            // The panel is built once, but the stored values are pushed into it on every call, so
            // checkbox changes left unsaved are discarded.
            optionsPanel = new DeviceAppOptionsPanel(this, serverPortal_, serverName_);
        }
        restoreOptions();
        return optionsPanel;
    }

    public String getAppName() 
    {
        return appName_;
    }

    public String getAppID() 
    {
        return APP_ID;
    }

    /** Set this application options to the current values shown in this application. */
    public void saveOptions() 
    {
        // Needs optionsPanel, so getOptionsDisplayPanel must have been called first. Only values
        // that differ from the stored ones are written.
        boolean tmpFitInWindow = optionsPanel.isFitInWindow();
        if (tmpFitInWindow != isFitInWindow())
            setFitInWindow(tmpFitInWindow);

        boolean tmpShowHiLiteOnly = optionsPanel.isShowHiLiteOnly();
        if (tmpShowHiLiteOnly != isShowHiLiteOnly())
            setShowHiLiteOnly(tmpShowHiLiteOnly);
    }

    /** Restore options to the GUI. */
    public void restoreOptions() 
    {
        // Same precondition as saveOptions: the panel must already exist.
        boolean tmpFitInWindow = isFitInWindow();
        if (tmpFitInWindow != optionsPanel.isFitInWindow())
            optionsPanel.setFitInWindow(tmpFitInWindow);

        boolean tmpShowHiLiteOnly = isShowHiLiteOnly();
        if (tmpShowHiLiteOnly != optionsPanel.isShowHiLiteOnly())
            optionsPanel.setShowHiLiteOnly(tmpShowHiLiteOnly);
    }

    /** Methods to retrieve the option values. */
    protected boolean isFitInWindow()
    {
        // Unset keys fall back to the defaults: fit-in-window true, highlight-only false.
        return getBoolean(FIT_IN_WINDOW_KEY, DEFAULT_FIT_IN_WINDOW);
    }

    protected boolean isShowHiLiteOnly()
    {
        return getBoolean(SHOW_HI_LITE_ONLY_KEY, DEFAULT_SHOW_HI_LITE_ONLY);
    }

    /** Methods to set the option values. */
    private void setFitInWindow(boolean fitInWindow)
    {
       putBoolean(FIT_IN_WINDOW_KEY, fitInWindow);
    }

    private void setShowHiLiteOnly(boolean showHiLiteOnly)
    {
       putBoolean(SHOW_HI_LITE_ONLY_KEY, showHiLiteOnly);
    }

    public void helpButtonClickedInDialog()
    {
	// Help is shown only while the panel is on screen.
	if (optionsPanel.isShowing()) 
	{
	   optionsPanel.showHelp();
	}
    }

    /** Apply options to the Device application and
      * to the Device application's display. 
      * Apply put into effect the newly set options in 
      * the Device application.
      * Since this is only selecting to fit in window or show highlight,
      * There is only one apply option. 
      */
    public void applyOptions() 
    {
        if (deviceMgmt_ != null)
        {
            //apply the fit in window view
            if (isFitInWindow())
		        deviceMgmt_.topology_.fitInWindow();
            //apply the show highlight only view
            if (isShowHiLiteOnly())
            {
                deviceMgmt_.topology_.showHiLiteOnly(true);
                deviceMgmt_.setHiLiteButtonSelected(true);
            }
            else
            {
                deviceMgmt_.topology_.showHiLiteOnly(false);
                deviceMgmt_.setHiLiteButtonSelected(false);
            }
        }
    }

    public void setServerPortal(ServerPortal portal) 
    {
        serverPortal_ = portal;
    }

    public void setDeviceMgmt(DeviceMgmt mainPanel)
    {                            
        deviceMgmt_ = mainPanel;
    }    

    public void setAppName(String appName) 
    {
        appName_ = appName;
    }
                                                           
    public void setServerName(String serverName) 
    {
        serverName_ = serverName;
    }    
}
