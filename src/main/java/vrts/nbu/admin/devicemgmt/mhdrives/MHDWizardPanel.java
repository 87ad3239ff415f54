package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.AWTError;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JLabel;

import vrts.ImageLoader;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.Util;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.DeviceMgmtAction;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.GenericDialog;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;

/**
 * Abstract class that is used by all multi-host wizard panel implementations
 */
public abstract class MHDWizardPanel extends FormattedWizardPanel
										implements VMConstants, 
														DeviceMgmtConstants,
														LocalizedConstants
{

	protected String debugHeader = "MHDWizardPanel";

	//action used to display error messages, if any
	private DeviceMgmtAction deviceMmgtAction_;
	
	//used to help set the correct size for the wizard panels
	public static int DEFAULT_WIDTH = 400;
	public static int DEFAULT_HEIGHT = 200;

	//used to resize labels that have text that can be word wrapped
	protected static int MIN_TEXT_WIDTH = 300;
	protected static int WIDE_TEXT_WIDTH = 440;

	//non-wrapping labels should be this high
	protected static int MIN_TEXT_HEIGHT = 20;

	//image loader for mainPanelimage
	protected static ImageLoader imageLoader = new ImageLoader();
	
	//default image to display down the left portion of teh panel
	private static Image defaultImage = imageLoader.getImage(LocalizedConstants.GF_mhdrive_wizard, new JLabel());

	//pointer to drive that is being configured. Set in specific derived class
	protected MultihostedDriveInfo mhDrive_ = null;
	
	//hostname of the media manager being used to administer the drive
	protected static String mediaManagerHostname = null;

	// Drive as it was before the configuration changes made by the wizard.
	private static DriveInfo beforeDrive = null;

	//host to use in GUI dialogs that deal with Volume Database
	private static String standaloneVolumeDBHost = null;

	protected DeviceMgmtInf deviceMgmtInf_ = null;

/**
 * Constructor
 */
    public MHDWizardPanel(int index, DefaultWizardPanelArgSupplier defaultArgs,
                        String name, String desc, boolean shouldDisplayImage,  DeviceMgmtInf deviceMgmtInf)
	{
		super(index,shouldDisplayImage ? MHDWizardPanel.defaultImage : null,defaultArgs,name,desc);
		mhDrive_ = null;

		deviceMgmtInf_ = deviceMgmtInf;

		// createMainPanel is abstract and runs here, before subclass field initializers, so
		// implementations must not rely on their own initialized fields. deviceMgmtInf_ is already
		// assigned and can be used.
		setBody(createMainPanel());
	}

	/** Return the preferred width of the panel. */
	protected int getPreferredPanelWidth() 
	{
		return 200;
	}

	public void cleanup()
	{
		mhDrive_ = null;
	}
	
/**
 *	 A convenience method for constructing/placing GridBag components.
 */
	protected static void constrain(Component component, Container container,
		int anchor, int fill, Insets insets, double weightx,
			double weighty, int gridwidth, int gridheight)
	{
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.anchor = anchor;
		gbc.fill = fill;
		gbc.insets = insets;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;

		((GridBagLayout)container.getLayout()).setConstraints(component, gbc);

		container.add(component);
	}
	
/**
 * No image is shown down the left of the wizard.
 */
	protected LightImageCanvas getLeftImage()
	{
		return null;
	}

/**
 * Create relavent panel
 */
	protected abstract Component createMainPanel();

/**
 * Beep
 */
	protected void beep()
	{
		// Both Exception and AWTError are swallowed, so a beep that fails because no toolkit can
		// be obtained never propagates to the caller.
		try
		{
			Toolkit.getDefaultToolkit().beep();
		}
		catch (Exception  e) {} 
		catch (AWTError e) {}
	}

/**
 * Set the copy of the drive as it was before configuration changes.
 */
	protected static void setBeforeDrive(DriveInfo dInfo)
	{
	    StringBuffer buf = new StringBuffer(500);
	    buf.append("\n===================================================");
	    buf.append("  This is the drive BEFORE configuration changes: ");
	    buf.append("===================================================");
	    // A null drive is logged as "NULL" rather than throwing.
	    buf.append((dInfo == null ? "NULL" : dInfo.toString(true)));
	    buf.append("===================================================\n");
	    MHDWizardPanel.staticDebugPrint("setBeforeDrive(): " + buf.toString());

		// The reference itself is stored in a static field, so one before-drive is shared by all
		// panels.
		beforeDrive = dInfo;
	}

/**
 * Get the copy of the drive as it was before configuration changes.
 */
	protected static DriveInfo getBeforeDrive()
	{
		return beforeDrive;
	}
	
	
/////////////////////////////////////////////////////////////////////////////
//
// Methods related to the Volume Database and its hostname
//
/////////////////////////////////////////////////////////////////////////////

/**
 * Get the hostname of the Volume Database (used in GUI dialogs)
 */
	protected static String getStandaloneVolumeDBHost()
	{
		return standaloneVolumeDBHost;
	}


/**
 * Set the hostname of the Volume Database (used in GUI dialogs)
 */
	protected static void setStandaloneVolumeDBHost(String dbHost)
	{
		standaloneVolumeDBHost = dbHost;
	}


/////////////////////////////////////////////////////////////////////////////
//
//Handy debug
//
/////////////////////////////////////////////////////////////////////////////


	protected void outputDebug()
	{
		String debug = "";
		
		// imageCanvas can be null when the panel has no image; mainPanel is read without a check.
		if (imageCanvas != null)
		{
			debug += "\n\t ImageCanvas size is  " +
			"\n\t  PREFERRED: "+imageCanvas.getPreferredSize()+
			"\n\t  MINIMUM: "+imageCanvas.getMinimumSize()+
			"\n\t  SIZE: "+imageCanvas.getSize();
		}
		
		debug += "\n\t\t MainPanel size is  " +
			"\n\t\t  PREFERRED: "+mainPanel.getPreferredSize()+
			"\n\t\t  MINIMUM: "+mainPanel.getMinimumSize()+
			"\n\t\t  SIZE: "+mainPanel.getSize();

		debug += "\n\t\t\t THIS Panel size is  " +
			"\n\t\t\t  PREFERRED: "+getPreferredSize()+
			"\n\t\t\t  MINIMUM: "+getMinimumSize()+
			"\n\t\t\t  SIZE: "+getSize();

		debugPrint("outputDebug(): " + debug);
	}

/////////////////////////////////////////////////////////////////////////////
//
//Override generic wizard panel methods, as needed
//
/////////////////////////////////////////////////////////////////////////////


/**
 * Does nothing by default.
 */
	public void initialize(Object obj)
	{

	}

	public boolean doConfigurationAnalysis()
	{
		return false;
	}


/**
 * Always reports success.
 */
	public boolean restartDaemons()
	{
		return true;
	}

/**
 * Does nothing.
 */
    public void resizeWordWrapLabels() {}

/**
 * Delegates to GenericDialog.
 */
    public Component createLabelWidgetPanel(Component widget, Component label_front, 
                                            boolean Left_right)
    {   
		return GenericDialog.createLabelWidgetPanel(widget, label_front, Left_right);
	}


/**
 * Delegates to GenericDialog.
 */
    public Component createLabelWidgetPanel(Component widget, Component label_back)
    {
        return GenericDialog.createLabelWidgetPanel(widget, label_back);
    }

/**
 * Delegates to GenericDialog.
 */
    public Component createLabelWidgetPanel(String text_front, Component widget)
    {
		return GenericDialog.createLabelWidgetPanel(text_front, widget);
    }

/**
 * Display a modal error message dialog with the specified error message.
 */
	protected void displayErrorMessage(String message)
	{
		// Errors go through the action when one is set; otherwise a local AttentionDialog is shown
		// and disposed once setVisible returns.
		if (deviceMmgtAction_ != null)
		{
			deviceMmgtAction_.displayErrorMessage(message);
		}
		else
		{
			AttentionDialog dialog = new AttentionDialog(Util.getFrame(this),
																		message, ""/*subject*/);

			dialog.setVisible(true);
			dialog.dispose();
			dialog = null;
		}
	}

/**
 * Whether or not the wizard panel is busy; never the case here.
 */
	public boolean isBusy()
	{
		return false;
	}

	protected void setMediaManagerHostname(String mmHost)
	{
		mediaManagerHostname = mmHost;
	}
	
/////////////////////////////////////////////////////////////////////////////
//
//Methods associated with Debug Printing
//
/////////////////////////////////////////////////////////////////////////////

	protected void errorPrint(String msg)
	{
		// Errors use the same mask 4 as debug output, so they are not separated by mask.
		debugPrint(4,msg);
	}
	
	protected void debugPrint(String msg)
	{
		debugPrint(4,msg);
	}

	protected void debugPrint(int mask, String msg)
	{
		Debug.println(mask, debugHeader + "-> " + msg, true);		
	}

    protected static void staticDebugPrint(String msg)
    {
        // A static method cannot read the instance debugHeader, so a fixed header is used.
        Debug.println(4, "MM.MHDWizardPanel-> " + msg, true);
    }
}
