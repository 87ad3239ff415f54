package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.ScrolledMessageDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.admin.common.CrawlAction;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DaemonAgent;
import vrts.nbu.admin.icache.DriveAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveSharingHostInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * A wizard used for creating or reconfiguring a multihosted drive, designed
 * to be hosted as the contents of a popup dialog.
 * 
 */
public final class MultihostedDriveWizard extends FormattedWizard
							implements LocalizedConstants,
        							   vrts.common.utilities.framework.LocalizedConstants,
        							   DeviceMgmtConstants,
									   WindowListener
{
   /**
	* List of hosts that had the ltid daemon restarted or other state changed that
	* requires the main window's display data to be refreshed.
	*/
	private Vector hostsToRefresh = new Vector();
	
   /**
	* Pointer to the DeviceMgmtInf object that created this wizard.
	*/
	private DeviceMgmtInf deviceMgmtInf_;


   /**
	* Agents and portal obtained from the ServerPortal.
	*/
	private DaemonAgent daemonAgent_;	
	
	private DriveAgent  driveAgent_;
	private HostAgent     hostAgent_;
	private HostAttrPortal hostAttrPortal_;

	
  /**
	* Member to execute crawl action and present results
	*/
	private CrawlAction crawler;
	
   /**
	* Indicates whether the wizard is still processing the Finish operation.
	*/
	private boolean is_busy = false;	

   /**
	* Pointer to class that provides args passed to this wizard when it is 
	* created, which we use when creating the crawl action object.
	*/
	private UIArgumentSupplier uiArgs_ = null;
	
   /**
	* ServerPortal supplying the agents used by this wizard.
	*/
	private ServerPortal serverPortal_ = null;
	
   /**
	* Width of this wizard's frame in pixels.
	*/
	static int WIZARD_WIDTH  = 650;

   /**
	* Height of this wizard's frame in pixels.
	*/
	static int WIZARD_HEIGHT  = 450;
	




	
   /**
    * Creates a MultihostedDriveWizard.
	*/
	public MultihostedDriveWizard (DeviceMgmtInf dmInf,
								   ServerPortal serverPortal,
								   UIArgumentSupplier uiArgSupplier)
	{
		super (dmInf.getFrame(),
			   true,
			   (Image) null,	//Image image,
			   10,		//int stages,
			   WIZARD_WIDTH,  //int width,
			   WIZARD_HEIGHT, //int height,
			   true,	  //boolean showFinish,
			   DG_CONFIGURE_MULTIHOSTED_DRIVE);	
						

		deviceMgmtInf_		= dmInf;
		serverPortal_		= serverPortal;
		uiArgs_  			= uiArgSupplier;


		// The agents and portal must be fetched before the panels are built. PanelC, PanelD and
		// PanelF receive hostAttrPortal_ in their constructors and would otherwise get null.
		driveAgent_ 	= serverPortal_.getDriveAgent();
		
		daemonAgent_    = serverPortal_.getDaemonAgent();
		hostAgent_     = serverPortal_.getHostAgent();
		hostAttrPortal_ = serverPortal_.getHostAttrPortal();
		
		// Define the wizard stage panels.
		addWindowListener(this);

        MultihostedDriveWizard wiz = this;
		addWizardPanel(new PanelH(wiz, deviceMgmtInf_));

		addWizardPanel(new PanelA(wiz, deviceMgmtInf_));	
		addWizardPanel(new PanelB(wiz, deviceMgmtInf_));	
		addWizardPanel(new PanelC(wiz, deviceMgmtInf_, hostAttrPortal_));	
		addWizardPanel(new PanelD(wiz, deviceMgmtInf_, hostAttrPortal_));		
		addWizardPanel(new PanelE(wiz, deviceMgmtInf_));	
		addWizardPanel(new PanelF(wiz, deviceMgmtInf_, hostAttrPortal_));	
		addWizardPanel(new PanelG(wiz, deviceMgmtInf_));
		addWizardPanel(new PanelEnd(wiz, deviceMgmtInf_));

		// Always start on the first panel.
		//
		showWizardPanel(0, null);
	}

   /**
	* Returns true if the wizard is in the process of executing a Finish 
	* operation.
	*/
	public boolean isBusy ()
	{
		return is_busy;
	}
	
   /**
	* Window events other than windowClosing are only logged.
	*/
	public void windowOpened (WindowEvent e) { debugPrint("windowOpened(): "); }
	public void windowActivated (WindowEvent e) { debugPrint("windowActivated()"); }
	public void windowClosed (WindowEvent e) { debugPrint("windowClosed()"); }
	public void windowDeactivated (WindowEvent e) { debugPrint("windowDeactivated()"); }
	public void windowIconified (WindowEvent e) { debugPrint("windowIconified()"); }
	public void windowDeiconified (WindowEvent e) { debugPrint("windowDeconified()"); }

   /**
	* Handles a windowClosing event.	
	*/
	public void windowClosing (WindowEvent e)
	{
		debugPrint("windowClosing()");
		// Hiding first lets setVisible(false) refresh the recorded hosts before cleanup() runs.
		setVisible(false);
		cleanup();
	}

   /**
	* Handle various activates for when this wizard is displayed and hidden,
	* in case there is anything that needs doing.
	*/
	public void setVisible (boolean visible)
	{
		if (visible)
		{
			// Clear the vector we use for recording the hosts which have to
			// have their display components refreshed when the wizard closes.
			hostsToRefresh.removeAllElements();
			// Reset so that isBusy() reports false for a freshly shown wizard.
			is_busy = false;
		}
		else
		{
			if (deviceMgmtInf_ != null && hostsToRefresh != null)
			{	// Refresh the top level display for each recorded host.
			
				setWaitCursor(true);
				
				debugPrint("setVisible(): ADD CODE - remove duplicates from vector.");
				// !!!   ADD CODE TO REMOVE DUPLICATES FROM THE VECTOR!!
				//
				String hostname    = null;
				Enumeration voEnum = null;
				
				// Each recorded entry, repeats included, causes one refreshDisplay call. The call
				// does not take the hostname, which is only logged.
				for (voEnum = hostsToRefresh.elements(); voEnum.hasMoreElements(); )
				{
					hostname = (String) voEnum.nextElement();
					debugPrint( "Refreshing main screen data for device host " + hostname + "...");
					
					// Update the display for all drive-related entities.
					BitSet what = new BitSet(10);
					what.set(5);	//for DeviceMaster data
					what.set(2);  //for DeviceHost data
	
	
					// Update display, but don't change current tree view's panel.
					deviceMgmtInf_.refreshDisplay(what, true, false);
				}
				
				setWaitCursor(false);
			}
		}
		
		// The superclass call runs last, so on hide the refresh happens while the wizard is still
		// on screen with the wait cursor.
		super.setVisible(visible);
	}
	
   /**
	* Initializes the contents of the wizard according to the given media server
	* and master server. 
	*/
	public void initialize (String mediaHostname)
	{		
		MHDWizardPanel pnl = (MHDWizardPanel) getCurrentPanel();
		if (pnl != null)
		{
			pnl.setMediaManagerHostname(mediaHostname);
			
			// Set the helpset to use depending on the server type.			
			int help_set = 3;  //register as master server help-set as default
			try
			{
				// A host for which isBS is true gets help set 1. Otherwise, or when the query
				// throws, help set 3 stays.
				if (hostAttrPortal_.isBS(mediaHostname)) 
				{
					help_set = 1;   //register as slave server-only help set
				} 
			}
			catch (PortalException pe)
			{
				errorPrint("WARNING - could not set helpset - " + pe.getMessage());
			}
			
			setHelpTopicInfo(new HelpTopicInfo(help_set,"MMMHDwizHelp"));
		}
		else
		{
			errorPrint("initialize(): WARNING - could not set Media Manager Hostname.");
		}
		
		debugPrint("initialize()");
		
	}
	
   /**
	* Handle a cancel button press.
	*/
	public void cancelButton_clicked ()
	{
		debugPrint("cancelButton_clicked()");
		
		setVisible(false);
		cleanup();
	}
	
   /**
	* Handles a Finish button click: configures the drive described by the
	* current panel's MultihostedDriveInfo, updates the standalone volume
	* database host, optionally restarts ltid and runs configuration analysis.
	*/
	public void finishButton_clicked ()
	{
		MHDWizardPanel pnl = (MHDWizardPanel) getCurrentPanel();

		if (pnl == null)
		{
			errorPrint("finishButton_clicked(): ERROR - null current stage's panel.");
			return;
		}
		
		setWaitCursor(true);
		
		// Get the new configuration and options from the current panel.
		MultihostedDriveInfo config = null;
		Vector hostsToCrawl 	= new Vector();
		boolean doConAnalysis 	= true;	//default
		boolean restart_daemons 	= false; //default
		
		try
		{													
			// A panel that cannot supply a MultihostedDriveInfo throws ClassCastException here.
			// The catch logs it and returns before is_busy is set.
			config = (MultihostedDriveInfo) pnl.getNextArgument();
			doConAnalysis = pnl.doConfigurationAnalysis();
			restart_daemons = pnl.restartDaemons();
		}
		catch (ClassCastException cce)
		{
			errorPrint("finishButton_clicked(): ERROR - the 'Finish' button was clicked while stage "
						+ pnl.getID()
						+ " is visible, but that stage cannot provide the new MultihostedDriveInfo configuration (via getNextArgument()): "
						+ pnl.getNextArgument() );
			setWaitCursor(false);	
			return;
		}
		
		if (config == null)
		{
			debugPrint("finishButton_clicked(): ERROR - null MultihostedDriveInfo");
			setWaitCursor(false);
			return;
		}
		
	
		// Robot info is cleared for a non-robotic drive so that none is passed to configureDrive.
		if (!config.isRobotic())
		{
			config.setRobotInfo(null);
		}

		debugPrint("finishButton_clicked():  ");
		// From here on, every return path resets is_busy and the wait cursor.
		is_busy = true;
		
		// A null before-drive means a new drive is created; otherwise the existing drive is
		// reconfigured.
		DriveInfo before =   MHDWizardPanel.getBeforeDrive();
		
		if (before == null)
		{
			debugPrint("Create new Multihosted Drive: \n" + config.toString(true));
		}
		else
		{
			debugPrint("\n======= RECONFIGURE existing drive FROM THIS ===========\n" +
						before.toString(true) +
						"\n======= TO THIS ===========\n" +
						config.toString(true));
		}
		
		String stddVolDbHost =   null;
		
		try
		{
			// configureDrive is given hostsToRefresh and may add hosts to it. The standalone
			// volume host loop below appends more.
			driveAgent_.configureDrive(before, config, hostsToRefresh);
			
			// change platform-operating standalone volume DB host to new
			// value acquired by the wizard for this multihosted drive.
			stddVolDbHost = MHDWizardPanel.getStandaloneVolumeDBHost();
			
			if ( !Util.isBlank(stddVolDbHost))
			{	
				DriveSharingHostInfo[] hosts = config.getDriveSharingHosts();
				
				int sz = (( hosts == null )? 0 : hosts.length);
				
				ServerPacket resultPkt = null;
				
				String h = null;
				
				
				for (int i=0; i < sz; i++)
				{
					h = hosts[i].getHostname();
					if (!Util.isBlank( h ))
					{	
						// Each named host is queued for analysis even if its volume host change
						// below fails.
						hostsToCrawl.addElement(h);
					
						resultPkt = hostAgent_.changeStandaloneVolumeHost(h, stddVolDbHost);
						// A null packet counts as success. A failed host is not recorded, so it is
						// neither refreshed nor has ltid restarted.
						if (resultPkt != null && resultPkt.getStatusCode() != 0)
						{	// display change failed error
							displayErrorMessage( DG_CONFIGURE_MULTIHOSTED_DRIVE,
												 resultPkt.getMessages()[0] );
						}
						else
						{
							// Add the server name to the list used to 
							// refresh the main display after the wizard
							// is closed, since changing this setting 
							// affects the display for that host.
							hostsToRefresh.addElement(h);
						}	
					}

				}
				
		
			}
			
			
		}
		catch (IllegalArgumentException iae)
		{
			displayErrorMessage(DG_CONFIGURE_MULTIHOSTED_DRIVE, iae.getMessage());
			setWaitCursor(false);
			is_busy = false;
			return;
		}
		catch (NBUCommandExecutionException cee)
		{
			displayLongErrorMessage( DG_CONFIGURE_MULTIHOSTED_DRIVE,
																			ERRORMSG_CONFIGURATION_FAILED, 
																			cee.errorMessage);
			setWaitCursor(false);
			is_busy = false;
			
			return;
		}
		catch ( Exception pe )
		{
			// Any other failure, including one from the host loop, is logged with its stack trace
			// and reported with the default message.
			pe.printStackTrace(Debug.out);
			displayErrorMessage( DG_CONFIGURE_MULTIHOSTED_DRIVE,
								 vrts.common.utilities.framework.LocalizedConstants
								 	.ERRORMSG_DEFAULT );
			
			setWaitCursor(false);
			is_busy = false;
			return;
		}
		
		
		// restart ltid daemons if necessary.
		
		if (restart_daemons && hostsToRefresh != null)
		{	// Restart ltid on all recorded hosts.
			String hostname  = null;
			Enumeration voEnum = null;
			ServerPacket pkt = null;
			
			// Only hosts recorded in hostsToRefresh get ltid restarted. A failed restart is only
			// logged and does not stop the loop.
			for (voEnum = hostsToRefresh.elements(); voEnum.hasMoreElements(); )
			{
				hostname = (String) voEnum.nextElement();
				debugPrint( "Restarting ltid daemon on " +
							hostname +
							"...");
				
				// Call Portal to restart the ltid daemon on the given host.
				pkt = daemonAgent_.restartDaemon(hostname);
				
				if (pkt.getStatusCode() != 0)
				{
					debugPrint( "Failure to restart ltid daemon on " + hostname
								+ ": " +
								pkt.getStatusCode());
				}
			}
		}
		
		// Update the display for all drive-related entities.
		BitSet what = new BitSet(10);
		what.set(2);  //for DeviceHost data
		
		// Update display, but don't change current tree view's panel.
		deviceMgmtInf_.refreshDisplay(what, false, true);
		
		// Hide the wizard.
		setWaitCursor(false);	
		// Hiding triggers the per-host refresh in setVisible(false), so configuration analysis
		// starts only after the wizard is gone.
		setVisible(false);
		is_busy = false;	
		
		// Run the configuration analysis on the affected hosts.
		if (doConAnalysis)
		{
			setWaitCursor(true);
			// The crawler is built once and reused on later Finish clicks.
			if (crawler == null)
			{
				crawler = new CrawlAction(deviceMgmtInf_,
										  serverPortal_.getConfigurationAgent(),
										  uiArgs_);
			}
			
			// Set new list of set hostnames to crawl.
			String h = "";
			DriveSharingHostInfo[] hosts = null;
			
			if (config != null)
			{
				hosts = config.getDriveSharingHosts();
				
				int sz = (( hosts == null )? 0 : hosts.length);
				
				for (int i=0; i < sz; i++)
				{
					h = hosts[i].getHostname();
					
					if ( !Util.isBlank( h ))
					{	
						// New-config hosts go through VectorSorter, after any hosts the standalone
						// volume loop already appended unsorted.
						VectorSorter.addSortedElement(hostsToCrawl, h, true, false);
					}
				}
			}	// done with the new config's hosts.
			
			// Next append hosts from the 
			// drive before it was reconfigured 
			// (empty if the drive was new) 
			if (before != null)
			{
				// For a reconfigured drive, the old configuration's hosts are crawled as well, so
				// hosts no longer on the drive are also analysed.
				h = before.getVolumeDatabaseHost();
				if ( !Util.isBlank( h ))
				{
					VectorSorter.addSortedElement(hostsToCrawl, h, true, false);
				}

				if (before instanceof MultihostedDriveInfo)
				{
					hosts = ((MultihostedDriveInfo) before).getDriveSharingHosts();
					
					int sz = (( hosts == null )? 0 : hosts.length);
					
					for (int i=0; i < sz; i++)
					{
						h = hosts[i].getHostname();
						
						if (!Util.isBlank( h ))
						{	
							VectorSorter.addSortedElement(hostsToCrawl, h, true, false);
						}
					}	
				}
				else	// otherwise use the drive's device host.
				{	
					h = before.getDeviceHostname();
					if (!Util.isBlank( h ))
					{	
						VectorSorter.addSortedElement(hostsToCrawl, h, true, false);
					}
				}
			}
			
			// Check for, and remove duplicates.
         	Vector noDups = new Vector(10);
			
			int sz = hostsToCrawl.size();
         	String curr, elem;
         	boolean dup = false;
         	
         	// Duplicates are judged by HostnameValidator.isSameHost, not string equality, and the
         	// first spelling of each host is kept. Example: [a, b, a] gives [a, b].
         	for (int i = 0; i < sz; i++)
         	{
				dup = false;
				curr = (String) hostsToCrawl.elementAt(i);
				
				int n = noDups.size();
			
				for (int j=0; j < n; j++)
				{
					elem = (String) noDups.elementAt(j);
				
					if (HostnameValidator.isSameHost(curr, elem))
					{
						dup = true;
						break;
					}
				}
				
				if (!dup)
				{
					noDups.add( curr);
				}
			}
			
			// Convert the host list to an array for the crawler.
			String[] hostList = null;
			
			// hostList stays null, not an empty array, when no host was collected.
			if ( noDups != null && 0 < noDups.size())
			{
				hostList = new String[noDups.size()];
				noDups.copyInto(hostList);
			}
    		
			crawler.setHostList(hostList);
			crawler.actionPerformed( null );
			
			setWaitCursor(false);
		}
						
	}
	
   /**
	* Displays a long multiline error message.
	*/
	protected void displayLongErrorMessage(String nbuCmdName, String msg, String longDesc)
	{	
	 ScrolledMessageDialog smd = new ScrolledMessageDialog( Util.getFrame(this), msg);
	 smd.setTitle(nbuCmdName);
	 smd.appendText( longDesc);
	 
	 errorPrint("displayLongErrorMessage():  Summary = " + msg );
	
	 smd.setVisible(true);
	 smd.dispose();
	}
	
   /**
	* Displays an error message.
	*/
	protected void displayErrorMessage(String nbuCmdName, String msg)
	{
		// Messages longer than 1000 characters go to the scrolled dialog with a blank summary. A
		// message of exactly 1000 characters still uses the attention dialog.
		if (!Util.isBlank(msg) && 1000 < msg.length())
		{
			displayLongErrorMessage(nbuCmdName, "   ", msg);
			return;
		}
		
		String text = msg;
		// A blank message shows the default error text, but the log still records the original.
		if (Util.isBlank(msg))
		{
			text = vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT;
		}
					
		AttentionDialog attn = new AttentionDialog(Util.getFrame(this), text, nbuCmdName);
		AttentionDialog.resizeDialog(attn);	
		
		errorPrint("displayErrorMessage():  " + msg);
		
		// Hide the dialog when it is deactivated, so it is not left
		// visible behind a modal window.
		attn.addWindowListener(new WindowAdapter()
		{
		   /**
			* Handle a windowDeactivated event by hiding the problematic window.
			*/
			public void windowDeactivated (WindowEvent e) 
			{ 
				Window w = e.getWindow(); 
				if (w == null) {return;}
									  
				try
				{
					w.setVisible(false);
				}
				catch (Exception exc)
				{
					exc.printStackTrace(Debug.out);
				}
			}
		});

		attn.setVisible(true);
		// The dialog is disposed as soon as setVisible returns.
		attn.dispose();
	}
	
   /**
	* Prints the debug message.
	*/
	private void debugPrint(String s)
	{
		debugPrint(4, s);
	}

   /**
	* Prints the debug message, with the specified debug level.
	*/
	private void debugPrint(int level, String s)
	{
		Debug.println(level, "MM.mhdrives.MultihostedDriveWizard-> " + s);
	}
	
   /**
	* Prints an error message via the debugPrint() method.
	*/
	private void errorPrint(String s)
	{
		// Errors are logged at the same level 4 as debug output.
		debugPrint(4, s);
	}


}
