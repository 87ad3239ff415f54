package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.AWTError;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.text.CharacterIterator;
import java.text.MessageFormat;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.LightWizard;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.AgentProvider;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.AgentIntf;
import vrts.nbu.admin.icache.DaemonAgent;
import vrts.nbu.admin.icache.DeviceDiscoveryAgent;
import vrts.nbu.admin.icache.DeviceWizardPortal;
import vrts.nbu.admin.icache.DriveAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.PortalConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotAgent;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitAgent;
import vrts.nbu.admin.icache.StorageUnitTypeAgent;

/*
 * DeviceWizardPanel Abstract superclass to all Device Wizard panels
 * @class DeviceWizardPanel
 */
public abstract class DeviceWizardPanel extends FormattedWizardPanel
    implements VMConstants, DeviceMgmtConstants, PortalConstants,
		       LocalizedConstants,
		       AgentProvider{

    // Size of the Wizard if created as a dialog
    public static final int DEFAULT_WIDTH  = 400;
    /**
     * The size is used only when the wizard is created as a dialog.
     */
    public static final int DEFAULT_HEIGHT = 200;

	protected static final String ALT_GLOBAL_INFO = "alt_global_info_devwiz";

	// Alert messages
	protected static final String ERRORMSG_DEFAULT =
			vrts.nbu.admin.icache.LocalizedConstants.ERRORMSG_DEFAULT;

    // Integer IDs for the Local Host Topology (LTID) actions
    protected static final Integer LTID_START = new Integer( 0 );
    /**
     * Keys into ltidActions_. staticCleanup() clears that map but leaves these keys as they are.
     */
    protected static final Integer LTID_RESTART = new Integer( 1 );

    // Text minimum text field widths
    protected static final int MIN_TEXT_WIDTH      = 300;
    protected static final int WIDE_TEXT_WIDTH     = 440;
    protected static final int MIN_TEXT_HEIGHT     = 20;

	// Cursors
	protected static final Cursor WAIT_CURSOR =
								  Cursor.getPredefinedCursor(
												 Cursor.WAIT_CURSOR);

   // Images
    protected static ImageIcon IMAGE_ICON_checked = null;
    protected static ImageIcon IMAGE_ICON_drive = null;
    protected static ImageIcon IMAGE_ICON_drives = null;
    protected static ImageIcon IMAGE_ICON_unchecked = null;
    protected static Image IMAGE_GFs_checkmark  = null;
    protected static Image IMAGE_GFs_robot      = null;
    protected static Image IMAGE_slot           = null;

    // Miscellaneous static variables
    // Property to determine whether to print debug messages
    protected static boolean doDebug_ = Debug.doDebug( 4 );
    // Property to indicate whether current server is a Business Server
    protected static boolean isBusinesServer_ = false;
    // Maps Integer IDs to LTID actions
    protected static Hashtable ltidActions_ = new Hashtable();

    // static flag set to true if going to reuse Panels for testing
    protected static boolean testingOnly_ = false;

    // All agents needed by the Device Config Wizard
    private static final int HOST_AGENT           = 1;
    private static final int STORAGE_UNIT_AGENT   = 4;
    private static final int DAEMON_AGENT         = 7;
    public static final int DEVICE_DISCOVERY_AGENT = 8;
    private static final int DRIVE_AGENT          = 9;
    private static final int ROBOT_AGENT          = 10;
    /**
     * The IDs are sparse indexes into agents_. Unused slots such as 0, 2 and 3 are never filled.
     */
    private static final int STORAGE_UNIT_TYPE_AGENT = 11;
    //
    private static final int NUMBER_AGENTS        = 12; // total

    // This array holds all agents used by the Device Config Wizard
    // (if instantiated)
    // It is created in the setUIArgumentSupplier() method.
    // The agent values are initialized in the getAgentS( int id ) method,
    // whenever a specific agent is accessed for the first time.
    private static AgentIntf[] agents_ = null;

    // Global variables for use by the Device Config Wizard panels
    // Vector of backed up devhosts
    private static Vector backedUpHosts_ = null;
    // vector of selected devices
    private static Vector devices_ = new Vector();
    // flag: have we backed up global database yet?
    private static boolean globalDBBackedUp_ = false;
    // global database host
    private static String globalDBHost_ = null;
    // hostname of the current server
    private static String hostname_ = ""; // need to prevent NullPtrExc
    // static var to record that user has interrupted the data load
    private static boolean loadInterrupted_ = false;
    // static var to record whether an error has occurred during data load
    private static boolean loadError_ = false;
    // Array of hostnames and their original
    // (i.e., pre-Device Config Wiz) Global Device DB hosts.
    // This list is used by the undoChanges() method
    // to determine whether the original GDB host needs to be restored
    private static String[][] origGlobalDBHosts_ = null;
    // String array of hosts whose databases are to be backed up
    private static String[] hostsToBackUp_ = null;
    // Information of the hostnames entered by the user in the
    // ScanHostsPanel
    private static WizardHostInfo[] scanHosts_ = null;
    // Vector of devhosts whose Global DB hosts have been changed
    // This list is used by the undoChanges() method
    // to determine whether the original GDB host needs to be restored
    private static Vector changedGlobalDBHostVector_ = null;
    // Flag indicating whether the changes made via the Device Configuration
    // Wizard can be undone
    // This flag is used by the undoChanges() method
    private static boolean canUndoChanges_ = false;
    // loader used to retrieve server data
    private static DataLoader dataLoaderDialog_ = null;
    private static UIArgumentSupplier uiArgumentSupplier_ = null;
    private static HostnameValidator hostnameValidator_ = null;
    private static Image IMAGE_GF_info = null;
    private static Image IMAGE_GF_warning = null;
    private static Image IMAGE_arrow = null;
    private static Image IMAGE_drive = null;
    private static Image IMAGE_drives = null;
    private static Image IMAGE_failure = null;

    // static fields
    // special:  default image's loading must occur prior to the static
    // reference in the super() call for a constructor
    private static Image defaultImage_ =
            Util.getImage( vrts.nbu.admin.common.LocalizedConstants.URL_GF_device_wizard );

    // debug
    // Change this string in any extension of DeviceWizardPanel
    protected String debugHeader_ = "DeviceWizardPanel";

    // static portal stuff that needs to be accessed by subclasses
    protected static ServerPortal serverPortal_ = null;

    // DeviceWizardPortal to be used to get critical methods
    protected static DeviceWizardPortal wizardPortal_;

    // parent wizard
    private DefaultWizardPanelArgSupplier wizard_;

    // dialog used when setting the wait cursor
    private Dialog dialog_ = null;
    // flags for SIMULATION
    protected static boolean completeSimulation_ = false;

    /**
     * Returned by getHostname() in place of the real server whenever completeSimulation_ is set.
     */
    private static String simulatedCurrentServerName_ = "dandelion";
    private static String simulatedLoginHostName_ = "dandelion";

    // server data types
    static final int CURRENT_SERVER_DATA = 0;
    static final int GLOBAL_DB_HOST_DATA = 1;
    static final int ALT_GLOBAL_DB_HOST_DATA = 2;
    static final int DEVICE_HOSTS_DATA = 3;
    static final int ADD_DEVICE_HOSTS_DATA = 4;
    static final int ALT_DEVICE_HOSTS_DATA = 5;
    static final int LOGIN_HOST_DATA = 6;
    /**
     * One past the last data type, so the types run from 0 to 6.
     */
    static final int DATA_TYPE_COUNT = 7;

    // operation names
    static final String BACKUP_GDB_OPERATION = "BackupGlobal";
    static final String BACKUP_LDB_OPERATION = "BackupLocal";
    static final String SYNC_GDB_OPERATION = "Sync";
    static final String VERIFY_VERSION_OPERATION = "Version";
    static final String VERIFY_GDBHOST_VERSION_OPERATION = "GDBVersion";

	/**
	 * @Constructor for Panels in the Device Config Wizard
	 * @param infoName  id of resource object used by the panel's Help
	 * @param wizard   parent wizard
	 * @param title   title (overview) of this WizardPanel (text description)
	 * @param subtitle   subtitle of this WizardPanel (text description)
	 * @param showImage  whether to show an image
	 */
	public DeviceWizardPanel
	    ( final int infoName, final DefaultWizardPanelArgSupplier wizard,
		  final String title, final String subtitle, final boolean showImage ) {

        super( infoName, ( showImage )? defaultImage_ : null, wizard, title,
			   subtitle );

        wizard_ = wizard;
		// createMainPanel() runs inside this constructor, before a subclass's own field
		// initializers and constructor body. A subclass's createMainPanel() therefore sees its
		// instance fields still at their defaults, and debugHeader_ still at its value from this
		// class. wizard_ is assigned first so that getWizard() already works inside it.
		final Component mainPanel = createMainPanel();
		setBody( mainPanel );

	}

    /**
     * @Constructor for Panels in the Device Config Wizard
     * @param infoName  id of resource object used by the panel's Help
     * @param wizard   parent wizard
     * @param title   title (overview) of this WizardPanel (text description)
     * @param subtitle   subtitle of this WizardPanel (text description)
     * @param title2   title2 (specific task) of this WizardPanel (text description)
     * @param subtitle2   subtitle2 of this WizardPanel (text description)
     * @param showImage  whether to show an image
     */
    public DeviceWizardPanel
        ( final int infoName, final DefaultWizardPanelArgSupplier wizard,
          final String title, final String subtitle, final String title2,
          final String subtitle2, final boolean showImage ) {

        super( infoName, ( showImage )? defaultImage_ : null, wizard, title,
			   subtitle, title2, subtitle2 );

        wizard_ = wizard;
        // Same ordering as in the other constructor: wizard_ is set before createMainPanel(), and
        // subclass fields are not yet initialized when createMainPanel() runs.
        final Component mainPanel = createMainPanel();
        setBody( mainPanel );

    }

	/**
	 * Cleans up any state/data/variables prior to the Dialog being
	 * turned off.
	 * Override this if necessary to clean up instance states and variables.
	 */
	public void cleanup() {
		;
	}

	/**
	 * Need to define general agent provider for use in exception handling.
	 * @return AgentIntf agent object
	 * @param agentID ID of the agent to retrieve
	 */
	public AgentIntf getAgent( final int agentID ) {
		return getAgentS( agentID );
	}

	/**
	 * Lazily creates each agent and caches it in agents_. setUIArgumentSupplier() must have run
	 * first, because it allocates agents_ and serverPortal_. Any ID from 0 to NUMBER_AGENTS - 1 is
	 * a valid index, but IDs without a case below (0, 2, 3, 5, 6) yield null. That null is stored,
	 * so those IDs are looked up again on every call. An ID outside the array becomes an
	 * IllegalArgumentException.
	 */
	public static AgentIntf getAgentS( final int agentID ) {
		AgentIntf agent = null;
		try {
			// A non-null cached agent is returned without contacting the portal again. After
			// setUIArgumentSupplier() replaces agents_, every agent is fetched anew from the new
			// portal.
			agent = agents_[agentID]; // try to get already-instantiated agent
			// call an appropriate agent
			if ( agent == null ) {
				switch( agentID ) {
				case DAEMON_AGENT :
					agent = serverPortal_.getDaemonAgent();
					break;
				case DEVICE_DISCOVERY_AGENT:
					agent = serverPortal_.getDeviceDiscoveryAgent();
					break;
				case DRIVE_AGENT:
					agent = serverPortal_.getDriveAgent();
					break;
				case HOST_AGENT :
					agent = serverPortal_.getHostAgent();
					break;
				case ROBOT_AGENT:
					agent = serverPortal_.getRobotAgent();
					break;
				case STORAGE_UNIT_AGENT :
					agent = serverPortal_.getStorageUnitAgent();
					break;
				case STORAGE_UNIT_TYPE_AGENT :
					agent = serverPortal_.getStorageUnitTypeAgent();
					break;
				default:
					break;
				}
				// initialize the agent in the static array
				agents_[agentID] = agent;
			}
		} catch ( ArrayIndexOutOfBoundsException ex ) {
			// invalid agentID argument
			throw new IllegalArgumentException(
					"ERROR - invalid agentID argument: " + agentID );
		}
		return agent;
	}

    /**
     *  Cleans up the static state and variables.
     */
    public static final void staticCleanup() {
        // Drops the per-run wizard state: the undo flag, the LTID action map and the host, device
        // and GDB lists. The agents, portals, DataLoader, hostname, load flags and
        // globalDBBackedUp_ are left as they are. devices_ becomes null, and addDevices() copes
        // with that by adopting the next Vector it is given.
        setCanUndoChanges( false );
        ltidActions_.clear();
        // release static references
        origGlobalDBHosts_ = null;
        changedGlobalDBHostVector_ = null;
        devices_ = null;
        scanHosts_ = null;
        backedUpHosts_ = null;
        hostsToBackUp_ = null;
        changedGlobalDBHostVector_ = null;
        globalDBHost_ = null;

    }

	/**
	 * enables or disables a button
	 * @param buttonID the resource id of the button to set to a specific
	 *  state.
	 * @param enabled whether to set the button to enabled or not
	 */
	public void setEnabled( final int buttonID, final boolean enabled ) {

		// when re-enabling the Next Button, we want it to be the default button
		// as well, enabling Enter as a single keystroke action
		final boolean changeDefaultButton =
			( buttonID == 8102 ) && enabled
				&& !( nextButton.isEnabled() );
		// changeDefaultButton was computed before this call on purpose, because afterwards the
		// Next button would already be enabled. Focus and the default button move only when Next
		// goes from disabled to enabled.
		super.setEnabled( buttonID, enabled );
		if ( changeDefaultButton )  {
			nextButton.requestFocus();
			getRootPane().setDefaultButton( nextButton );
		}
	}

    /**
     *  Sets the cursor to a wait cursor.
     */
    public void setWaitCursor( final boolean waitCursor ) {

		if ( Debug.doDebug( 4 ) ) {
			 debugPrint( "setWaitCursor(" + waitCursor + ")" );
		}
        super.setWaitCursor( waitCursor );
        // call the same method on the wizard, so that the wizard's Frame
        // will be set to the wait cursor
        Component parent = this;
        // Walks up the containment chain to the nearest LightWizard. With none above this panel,
        // only the panel's own cursor changes.
        while ( ( parent != null ) && !( parent instanceof LightWizard ) ) {
            parent = parent.getParent();
        }
        if ( ( parent != null ) && ( parent instanceof LightWizard ) ) {
            ( ( LightWizard ) parent ).setWaitCursor( waitCursor );
        }
    }

    /**
     * Sets the Cursor of the Wizard window to the specified Cursor.
     * Generally setWaitCursor() should be used for specifying the
     * wait cursor.
     * @param cursor the Cursor to be used for the Wizard window.
     */
    public void setWizardCursor( final Cursor cursor ) {
        Component parent = this;
        while ( ( parent != null ) && !( parent instanceof LightWizard ) ) {
            parent = parent.getParent();
        }
        if ( ( parent != null ) && ( parent instanceof LightWizard ) ) {
            ( ( LightWizard ) parent ).setCursor( cursor );
        }
    }

    /**
     * Method called to if its ok to disable GUI components to begin
     *  user interation.  This may get called off the event thread.
     * @return disable Retruns true if its ok to disable GUI componets
     *  before returning.  False means that there is busy GUI operation
     *  happening on the panel and can't be disabled.
     */
    public boolean isBusy(){
        return false; // Done by default for now nothing to do.
    }

	/**
	 * getDefaultStunitName
	 *
	 * 	returns the default Storage Unit name for the specified robot and
	 *  media server; if a robot volume host is specified, it is added
	 *  to the name as well
	 * @param mediaServer	name of the media server for the specified robot
	 * @param robotType		name/type of the specified robot
	 * @param robotNumber	the robot number (a String at this juncture)
	 * @param robotControlHost	the name/type of the robot volume host
	 * @param robotVolumeHost	the robot volume host, if different than
	 *		  robotControlHost
	 * @return String		default name to use for the Storage Unit
	 */
	public String getDefaultStunitName(	final String mediaServer,
										final String robotType,
										final String robotNumber,
										final String robotControlHost,
										final String robotVolumeHost )  {

		// Returns null unless the media server, robot type, robot control host and robot number
		// are all non-blank. The volume host is optional.
		if ( Util.isBlank( mediaServer ) || Util.isBlank( robotType ) ||
			 Util.isBlank( robotControlHost ) ||
			 Util.isBlank( robotNumber ) ) {
			debugPrint( "getDefaultStunitName(): ERROR - null String arg(s)." );
			return null;
		}
		// Example: ("mhost.dept", "tld", "0", "chost.dept", "vhost.dept") gives "mhost-tld-" +
		// ST_robot + "-0-chost.dept-vhost". The media and volume hosts lose their domain, but the
		// control host is appended as given.
		final StringBuffer sb = new StringBuffer( 50 );
		sb.append( truncateDomainName( mediaServer ) );
		sb.append( "-" );
		sb.append( robotType );
		sb.append( "-" );
		sb.append( ST_robot );
		sb.append( "-" );
		sb.append( robotNumber );
		sb.append( "-" );
		sb.append( robotControlHost );
		// A blank volume host leaves the name ending at the control host.
		if ( !( Util.isBlank( robotVolumeHost ) ) ) {
			sb.append( "-" );
			sb.append( truncateDomainName( robotVolumeHost ) );
		}
		return sb.toString();
	}

	/**
	 * getDefaultStunitName
	 *
	 * 	returns the default Storage Unit name for the specified drive and
	 *  media server; if a drive name is specified, it is added
	 *  to the name as well
	 * @param mediaServer	name of the media server for the specified drive
	 * @param driveType		type of the specified drive
	 * @param driveName		name of the specified drive, if a standalone drive
	 * @return String		default name to use for the Storage Unit
	 */
	public String getDefaultStunitName( final String mediaServer,
										final String driveType,
										final String driveName )  {

		// Returns null unless the media server and drive type are non-blank. The drive name is
		// optional.
		if ( Util.isBlank( mediaServer ) || Util.isBlank( driveType ) ) {
			debugPrint( "getDefaultStunitName(): ERROR - null String arg(s)." );
			return null;
		}

		// Example: ("mhost.dept", "hcart", "drv.a") gives "mhost-hcart-drv". With a blank drive
		// name it gives "mhost-hcart".
		final StringBuffer sb = new StringBuffer( 50 );
		sb.append( truncateDomainName( mediaServer ) );
		sb.append( "-" );
		sb.append( driveType );
		if ( !( Util.isBlank( driveName ) ) ) {
			sb.append( "-" );
			sb.append( truncateDomainName( driveName ) );
		}
		return sb.toString();
	}

    /**
     * @return information  WizardHostInfo array of the hostnames entered
     * by the user in the ScanHostsPanel
     */
    protected static WizardHostInfo[] getScanHosts() {
        return scanHosts_;
    }

    /**
     * @param scanHosts  array of the hostnames entered by the user in the
	 * ScanHostsPanel
     */
    protected static void setScanHosts( final WizardHostInfo[] scanHosts ) {
        scanHosts_ = scanHosts;
    }

	/**
	 * @return Image  arrow image
	 */
	protected static Image getArrowImage() {
		if ( IMAGE_arrow == null ) {
			IMAGE_arrow =
				Util.getImage( vrts.nbu.LocalizedConstants.URL_GF_ArrowBullet );
		}
		return IMAGE_arrow;
	}

	/**
	 * @return Image  drive image
	 */
	protected static Image getDriveImage() {
		if ( IMAGE_drive == null ) {
			IMAGE_drive =
				Util.getImage( MMLocalizedConstants.URL_GFs_tape_drive );
		}
		return IMAGE_drive;
	}

	/**
	 * @return Image  drives image
	 */
	protected static Image getDrivesImage() {
		if ( IMAGE_drives == null ) {
			IMAGE_drives =
				Util.getImage( MMLocalizedConstants.URL_GFs_tape_drives );
		}
		return IMAGE_drives;
	}

	/**
	 * @return Image  red failure image
	 */
	protected static Image getFailureImage() {
		if ( IMAGE_failure == null ) {
			IMAGE_failure =
				Util.getImage( vrts.nbu.admin.LocalizedConstants.URL_GF_ConnectFailure );
		}
		return IMAGE_failure;
	}

	/**
	 * @return Image  blue information image
	 */
	protected static Image getInfoImage() {
		if ( IMAGE_GF_info == null ) {
			IMAGE_GF_info =
				Util.getImage( vrts.LocalizedConstants.URL_GF_infobubble );
		}
		return IMAGE_GF_info;
	}

	/**
	 * @return Image  yellow warning image
	 */
	protected static Image getWarningImage() {
		if ( IMAGE_GF_warning == null ) {
			IMAGE_GF_warning =
				Util.getImage( vrts.LocalizedConstants.URL_GF_warning );
		}
		return IMAGE_GF_warning;
	}

    /**
     * @return  current server's BusinesServer property
     */
    protected static boolean isBusinesServer() {
		return isBusinesServer_;
    }

	/**
	 * getDeviceHostInfo()
	 *
	 * Returns the list of HostInfos from the specified ServerPacket
	 * @param packet	ServerPacket from a portal call
	 * @return WizardHostInfo[]	list of host information from the
	 *		   specified packet's GlobalInfo.
	 */
	protected WizardHostInfo[] getDeviceHostInfo( final ServerPacket packet ) {
		// includeAdded only matters for the String form, so hosts already registered are always
		// included here. Errors are shown in a dialog.
		return ( WizardHostInfo[] )getDeviceHosts( packet, false, true, true );
	}

	/**
	 * getDeviceHostnames()
	 *
	 * Returns the list of device hostnames from the specified ServerPacket
	 * @param packet	ServerPacket from a portal call
	 * @param includeAdded	whether to include hosts already registered
	 * @param displayErrDlg	whether to display an error message
	 * @return String[] 	list of hostnames from the specified
	 *		   packet's GlobalInfo.
	 */
	protected String[] getDeviceHostnames( final ServerPacket packet,
											final boolean includeAdded,
											final boolean displayErrDlg ) {

		return ( String[] )getDeviceHosts( packet, true, includeAdded,
										   displayErrDlg );
	}

	/**
	 * displayVerboseDeviceHostErrMsg()
	 *
	 * Displays the error packet's message in a localized error message dialog,
	 * for an error that occurred while trying to retrieve the device host list.
	 * @param packet	error ServerPacket from a call to getGlobalInfo().
	 * @param gdbHostError	whether the error occurred while retrieving a
	 *		  device host list from the GDB host.
	 * @param hostname		name of the host involved in the error.
	 */
	protected void displayVerboseDeviceHostErrMsg( final ServerPacket packet,
												   final boolean gdbHostError,
												   final String hostname ) {

		// Only an error packet naming a non-blank host produces a dialog. Anything else is logged
		// and ignored.
		if ( ( packet == null ) || ( !isError( packet ) ) ) {
			errorPrint( "displayVerboseDeviceHostErrMsg(): ERROR - " +
						"packet does not indicate an error" );
			return;
		}
		if ( Util.isBlank( hostname ) ) {
			errorPrint( "displayVerboseDeviceHostErrMsg(): " +
						"ERROR - hostname argument is blank: " + hostname );
			return;
		}
		final String msgPattern =
			( gdbHostError )? FMT_Unable_retrieve_devhost_list_fromGDBHost :
			FMT_Unable_retrieve_devhost_list;
		displayErrorMessage( Util.format( msgPattern, new Object[] { hostname,
								   packet.getLocalizedMMErrorMessage() } ) );

	}

    /**
     * getDeviceHosts()
     *
     * Returns the list of device hostnames or WizardHostInfo objects from
	 * the specified ServerPacket.
     * @param packet	ServerPacket from a portal call
     * @param stringsOnly	specifies whether the method should return
     *						a String[] ( i.e., only the device hostnames ),
	 *						otherwise it returns a WizardHostInfo[]
	 *						containing all of the host information
	 *						pertaining to each device host.
	 * @param includeAdded	whether to include hosts that are not new
	 *		  ( registered with the server already ) in the returned
	 *		  hostname array; if false, hosts that are not new will
	 *		  be excluded from the array.
     * @param errDisplay	specifies whether to display an error message
     * @return Object[]		hostnames (if stringsOnly is true, or host
     *						information from the specified packet's GlobalInfo.
     */
    protected Object[] getDeviceHosts( final ServerPacket packet,
									   final boolean stringsOnly,
									   final boolean includeAdded,
									   final boolean errDisplay ) {

		Object[] hosts = null;
		String[] hostnames = null;
		HostInfo [] hostInfoObjs = null;
		WizardHostInfo[] arr = null;
		GlobalInfo globalInfo = null;

		if ( packet == null ) {
			errorPrintln( "getDeviceHosts(): ERROR - packet is null" );
			return null;
		}

		if ( !( isError( packet ) ) ) {
			Object [] objArray = packet.getObjects();
			// A non-error packet is expected to carry the GlobalInfo as its first object.
			globalInfo = ( GlobalInfo )objArray[0];

			// Return only the array of hostnames, if specified
			if ( globalInfo == null ) {
				errorPrintln( "getDeviceHosts(): ERROR - " +
							  "globalInfo is null" );
			} else if ( stringsOnly ) {
				hostnames = globalInfo.getHostnames( includeAdded );
				if ( hostnames == null ) {
					errorPrintln( "getDeviceHosts(): ERROR - " +
								  "getHostnames returned null" );
				}
			} else {
				hostInfoObjs = globalInfo.getHostInfo();
				if ( hostInfoObjs != null ) {
					// incorporate host info into the WizardHostInfo equivalent
					arr = new WizardHostInfo[hostInfoObjs.length];
					for ( int i = 0; i < hostInfoObjs.length; i++ ) {
						arr[i] = new WizardHostInfo( hostInfoObjs[i] );
						// complete the host info if necessary
						if( !( hostInfoObjs[i].isInfoComplete() ) ) {
							// This asks the host agent to complete the host's info. arr[i] was
							// already built from hostInfoObjs[i] above.
							HostAgent hostAgent = getHostAgent();
							hostAgent.setHostInfo( hostInfoObjs[i].getHostname(),
												   true );
						}
						// Determine the NDMP, ACS and TLM scans.
						if ( ( hostInfoObjs[i].getMMReleaseVersionNumber()
								>= 500000 ) ) {
							// The NDMP, ACS and TLM scan flags are considered only for hosts whose
							// numeric MM release is at least 500000. Older hosts keep the defaults
							// of WizardHostInfo.
							if ( hostInfoObjs[i].hasNDMPDevices() ) {
								arr[i].setNDMPScan( true );
							}
							if ( hostInfoObjs[i].hasACSRobot() ) {
								arr[i].setACSScan( true );
							}
							if ( hostInfoObjs[i].hasTLMRobot() ) {
								arr[i].setTLMScan( true );
							}

						}
					}
				} else {
					errorPrintln( "getDeviceHosts(): ERROR - hostInfo is null" );
				}
			}
		} else {
			if ( doDebug_ ) {
				debugPrint( "getDeviceHosts(): error getting device hosts; " +
							"packet: " + packet );
			}
			if ( errDisplay ) {
	    	    displayVerboseDeviceHostErrMsg(packet, false, getHostname() );
			}

		}
		// The runtime type follows stringsOnly: a String[] when true, otherwise a
		// WizardHostInfo[]. The wrappers cast to match. The result is null for an error packet or
		// missing data.
		return ( stringsOnly )? ( Object[] )hostnames : ( Object[] )arr;
	}

    /**
     * getDeviceHostnames()
     *
     * Returns the list of device hostnames from the specified media server's
	 * global device host.
     * @param mediaServer	media/slave server whose device host list is desired
     * @param gdbHost		globalDBHost for the specified media server
     * @return String[] 	list of hostnames from the specified packet's
	 *		   GlobalInfo.
     */
    protected String[] getDeviceHostnames( final String mediaServer,
    									   final String gdbHost ) {

		// reset the load flags
		loadError_ = false;
		loadInterrupted_ = false;
		// ensure we can communicate with the current server's gdb host
		final String gdbHost0 = getGlobalDBHostname( getHostname(), true,
													 false );
		// Reaching the current server's GDB host is a precondition. A blank answer counts as a
		// load error and returns null without any dialog from this method.
		if ( Util.isBlank( gdbHost0 ) ) {
			loadError_ = true;
			return null;
		}
		if ( doDebug_ ) {
			debugPrint( "getDeviceHostnames(): mediaServer = " + mediaServer +
						", gdbHost = " + gdbHost +
						", current server's gdb host = " + gdbHost0 );
		}

		ServerPacket packet = null;
		// current server is ok if gdbHost = current server's GDB host
		if ( HostnameValidator.isSameHost( gdbHost0, gdbHost ) ) {
			// When the media server shares the current server's GDB host, the cached global info
			// of the current server is used instead of a separate load.
			packet = getGlobalInfoPacket( false, false );
			// check for interrupt by the user
			if ( getDataLoadInterrupted() ) {
				return null;
			}
			return getDeviceHostnames( packet, false, true );
		}

		// need to retrieve info from another gdb host
		if ( dataLoaderDialog_ == null ) {
			createServerDataLoader();
		}
		// Otherwise the host list is loaded from the other GDB host through the DataLoader, and
		// the load flags are copied from it as getServerDataPacket() does.
		packet = dataLoaderDialog_.getAltGlobalInfo( getVisibleWindow(),
											  mediaServer, gdbHost );
		loadInterrupted_ = dataLoaderDialog_.isLoadInterrupted();
		loadError_ = dataLoaderDialog_.getErrorOccurred();
		if ( doDebug_ ) {
			debugPrint( "getDeviceHostnames(): mediaServer = " + mediaServer +
						", gdbHost = " + gdbHost +
						", loadInterrupted_ = " + loadInterrupted_
						+ ", loadError_ = " + loadError_ );
		}

		// 	check for interrupt by the user
		if ( loadInterrupted_ ) {
			return null;
		}

		// return the list, or handle errors, whichever the case may be
		final String[] hostnames = getDeviceHostnames( packet, false, false );
		// An error from the alternate GDB host is reported naming that GDB host.
		// getDeviceHostnames(packet, ...) above was told not to show its own dialog, so only one
		// message appears.
		if ( isError( packet ) ) {
			if ( doDebug_ ) {
				debugPrint( "getDeviceHostnames(): error getting device hosts; " +
							"packet: " + packet );
			}
    	    displayVerboseDeviceHostErrMsg( packet, true, gdbHost );
			return null;
		}
		return hostnames;

    }

    /**
     * @return Dialog which is used in setting the wait cursor
     */
    protected Dialog getDialog() {
        if ( dialog_ == null ) {
            dialog_ = Util.getDialog( this );
        }
        return dialog_;
    }

    /**
     * @return frame to use
     */
    protected Frame getFrame() {
		// The supplier's frame is preferred. Before setUIArgumentSupplier() runs, the frame is
		// looked up from this panel.
		if ( uiArgumentSupplier_ != null ) {
        	return uiArgumentSupplier_.getFrame();
		}
		else {
			return Util.getFrame( this );
		}
    }

    /**
     * @return wizard_
     */
    protected DefaultWizardPanelArgSupplier getWizard() {
        return wizard_;
    }

    protected void clickCancelButton() {
        getWizard().clickCancelButton();
    }

    /**
     * @return list of hosts whose databases have been successfully backed up
     */
    protected static Vector getBackedUpDBHosts(){
        return backedUpHosts_;
    }

    /**
     * @param devicehosts  Vector of host names backed up
     */
    protected static void setBackedUpDBHosts( final Vector devicehosts){
        backedUpHosts_ = devicehosts;
    }

	/**
	 * addBackedUpDBHost()
	 *
	 * Adds the specified host string to the list of backed up
	 * hosts (creates list as a Vector if necessary)
	 * @param host	host name to add
	 */
	protected static void addBackedUpDBHost( final String host ) {

		// Created on first use. Duplicates are not filtered, so a host added twice is restored
		// twice in undoChanges().
		if ( backedUpHosts_ == null ) {
			// Pick arbitrary number for number of elements
			backedUpHosts_ = new Vector( 200 );
		}
		backedUpHosts_.add( host );
	}

    /**
     * createServerDataLoader()
     *
     * Instantiates the server data loader.
     * This wrapper provides this panel as the parent and the
     * AgentProvider
     */
    protected void createServerDataLoader( ) {
        createServerDataLoader( this, this );
    }

    /**
     * createServerDataLoader()
     *
     * Instantiates the server data loader, if not yet created.
     * This wrapper enables one to specify the parent component
     *
     * @param dlgParent		parent component of the loader's window
     * @param provider		AgentProvider used by the loader
     */
    protected static void createServerDataLoader(
									final Component dlgParent,
									final AgentProvider provider ) {

        if ( ( provider == null ) || ( dlgParent == null ) ) {
            sErrorPrint( "createServerDataLoader(): ERROR - null arg(s):" +
						 " dlgParent = " + dlgParent + ", provider= " + provider );
            return;
        }

        // Only the first call's parent and provider are used. Later calls keep that loader until
        // setUIArgumentSupplier() clears it.
        if ( dataLoaderDialog_ == null ) {
            dataLoaderDialog_ =
					new DataLoader( uiArgumentSupplier_,
									Util.getWindow( dlgParent ),
                                    provider );
        }
    }

    /**
     * @return whether user interrupted the data load
     */
    protected static boolean getDataLoadInterrupted() {
        return loadInterrupted_;
    }

    /**
     * @return boolean	flag indicating whether an error has occurred
     *					during data load
     */
    protected static boolean getErrorDuringDataLoad() {
        return loadError_;
    }
    /**
     * @return hostname of the global database host
     */
    protected static String getGlobalDBHostname( ) {
        // if simulating, the current server is the global DB host
        if ( completeSimulation_ ) {
            return getHostname();
        }
        return globalDBHost_;
    }

    /**
     * @param globalDBHost  the hostname of the global database host
     */
    protected static void setGlobalDBHostname( final String globalDBHost ) {
        globalDBHost_ = globalDBHost;
    }

    /**
     * getGlobalDBBackedUp()
     *
     * Returns flag indicating whether the global device DB
     * has been backed up successfully thus far
     *
     * @return globalDBBackedUp_
     */
	protected static boolean getGlobalDBBackedUp() {
		return globalDBBackedUp_;
	}

    /**
     * setGlobalDBBackedUp()
     *
     * Sets flag indicating whether the global device DB
     * has been backed up successfully thus far
     *
     * @param b		whether the global device DB is backed up
     */
    protected static void setGlobalDBBackedUp(	final boolean b ) {
        globalDBBackedUp_ = b;
    }

    /**
     * clearOriginalGlobalDBHost()
     *
     * static method to clear the original global DB hosts array
     */
	protected static void clearOriginalGlobalDBHost() {
		origGlobalDBHosts_ = null; //  clear it
	}

    /**
     * getOriginalGlobalDBHosts()
     *
     * Gets the list of original global DB hosts, where index 0 contains
     * the device host and index 1 contains the original GDB host,
     * prior to the running of the Device Configuration Wizard
     *
     * @return String[][] 2-D array of original GDB hosts.
     */
	protected static String[][] getOriginalGlobalDBHosts() {
		return origGlobalDBHosts_;
	}

    /**
     * setOriginalGlobalDBHosts()
     *
     * Sets the list of original global DB hosts, where index 0 contains
     * the device host and index 1 contains
     * the original (i.e., prior to the running of the Device Configuration
     * Wizard)
     * GDB host. This list is used by the undoChanges() method.
     *
     * @param originalGDBHosts 2-D array of original GDB host.
     */
    protected static void setOriginalGlobalDBHosts(
										  final String[][] originalGDBHosts ) {
        origGlobalDBHosts_ = originalGDBHosts;
    }

    /**
     * getOriginalGlobalDBHost()
     *
     * getOriginalGlobalDBHost()returns the original global DB host for
     * the specified device host.
     * See note at setOriginalGlobalDBHosts()
     * @param devhost	device host whose orig GDB host is desired.
     * @return String	original global DB host for specified device host.
     */
	protected static String getOriginalGlobalDBHost( final String devhost ) {

		// The table holds rows of {devhost, originalGDBHost}. A null table or no matching row
		// gives "".
		if ( origGlobalDBHosts_ == null ) {
			return "";
		}
		// The first matching row wins. Hosts are compared with HostnameValidator.isSameHost()
		// rather than equals(), so different spellings of the same host can match.
		for ( int i = 0; i < origGlobalDBHosts_.length; i++ ) {
			if ( ( origGlobalDBHosts_[i] == null ) ||
				 ( origGlobalDBHosts_[i].length != 2 ) ) {
				sErrorPrint( "getOriginalGlobalDBHost(): ERROR - " +
							 "invalid origGlobalDBHosts_ element at " + i +
							 ": " + origGlobalDBHosts_[i] );
				return "";
			}
			// A null row or a row whose length is not 2 ends the whole search with "", even if a
			// later row would have matched.
			if ( HostnameValidator.isSameHost( origGlobalDBHosts_[i][0],
											   devhost ) ) {
				return origGlobalDBHosts_[i][1];
			}
		}
		return "";
	}

    /**
     * getGlobalInfoPacket()
     *
     * @param nonRefresh	specifies whether to do a nonrefresh retrieval
     *		  of the Global Info object
     * @param forceLoad		specifies whether to call the server before using the cache
     * @return ServerPacket	Global Info packet for the current server
     */
    protected ServerPacket getGlobalInfoPacket( final boolean nonRefresh,
    											final boolean forceLoad )  {

		return getGlobalInfoPacket( this, this, nonRefresh, forceLoad );
	}
    /**
     * getGlobalInfoPacket()
     *
     * @param dlgParent		parent component for the loader
     * @param provider		AgentProvider used by the loader
     * @param nonRefresh	specifies whether to do a nonrefresh retrieval of
     *		  the Global Info object
     * @param forceLoad		specifies whether to call the server before using the cache
     * @return ServerPacket	Global Info packet for the current server
     */
    protected static ServerPacket getGlobalInfoPacket(
										final Component dlgParent,
										final AgentProvider provider,
										final boolean nonRefresh,
										final boolean forceLoad ) {

        final String type = "global_device_info";
        final ServerPacket packet =
                getServerDataPacket(
                        dlgParent,
                        provider,
                        type, getHostname(),
                        nonRefresh, forceLoad, true );
        return packet;
    }

	/**
	 * getGlobalDBHostname()
	 *
	 * Retrieves the global database host for the specified device host
	 * @param devHost	device host whose GDB host is desired
     * @param displayErr	specifies whether to display an error message
     * @param forceLoad		specifies whether to call the server before using the cache
     * @return String	global DB host name for the specified device host
	 */
	protected String getGlobalDBHostname( final String devHost,
										  final boolean displayErr,
										  final boolean forceLoad ) {

		// In simulation the current server is its own GDB host, and no load takes place.
		if ( completeSimulation_ ) {
			return getHostname();
		}

		// get the globaldbhost property for this host
		final ServerPacket packet = getGlobalDBHost( devHost,
													   getVisibleWindow(),
													   this,
													   forceLoad,
													   displayErr );
		// return the global DB hostname, or handle errors, whichever
		// is the case
		if ( ( loadInterrupted_ ) || ( loadError_ ) ) {
			return null;
		}
		// Relies on getGlobalDBHost() having run getServerDataPacket(), which refreshed
		// loadInterrupted_ and loadError_. A packet from a load that was neither interrupted nor
		// failed is expected to hold the host name String as its first object.
		return ( String )( packet.getObjects() )[0];

	}

	/**
	 * getGlobalDBHostnames()
	 *
	 * Retrieves a String array of the global database hosts for the specified
	 * array of device hosts
	 * @param devHosts	array of device hosts whose GDB hosts are desired
     * @param forceLoad		specifies whether to call the server before using the cache
	 * @return String[]	corresponding array of global DB hosts
	 */
	protected String[] getGlobalDBHostnames( final String[] devHosts,
											 final boolean forceLoad ) {

		if ( completeSimulation_ ) {
			// In simulation this always returns three copies of the simulated name, whatever the
			// length of devHosts.
			return new String[]{ "dandelion", "dandelion", "dandelion" };
		}

		final boolean doDebug = Debug.doDebug( 4 );
		// get the globaldbhost property for each host
		final ServerPacket[] packets = getGlobalDBHosts( devHosts,
													   getVisibleWindow(),
													   this,
													   true,
													   forceLoad );
		// return the array of global DB hostnames, or handle errors,
		// whichever is the case
		if ( ( loadInterrupted_ ) || ( loadError_ ) ) {
			return null;
		}

		// A null packet array yields an empty result. Otherwise gdbHosts[i] belongs to
		// devHosts[i], because getServerDataPackets() rejects a count mismatch.
		final int arrLen = ( packets == null )? 0 : packets.length;
		final String[] gdbHosts = new String[arrLen];

		if ( doDebug ) {
			debugPrint( "getGlobalDBHostnames(): GDB hosts:" );
		}
		for ( int i = 0; i < arrLen; i++ ) {
			gdbHosts[i] = ( String )( packets[i].getObjects() )[0];
			if ( doDebug ) {
				debugPrint( "\thost = " + devHosts[i] + "\t\tgdbhost = " + gdbHosts[i] );
			}
		}
		return gdbHosts;
	}

    /**
     * getVisibleWindow()
     *
     * Returns the wizard dialog, if it is visible,
     * or else the frame
     * @return Window	the dialog or frame to which dialogs
     *					can be made relative
     */
    protected Window getVisibleWindow() {
        Window visWindow = getDialog();
        // Falls back to the supplier's frame whenever the wizard dialog is hidden. This needs
        // setUIArgumentSupplier() to have run.
        if ( !visWindow.isVisible() ) {
            visWindow = uiArgumentSupplier_.getFrame();
        }
        return visWindow;
    }

    /**
     * getGlobalDBHost()
     *
     * Retrieves the global database host for the specified device host
	 * @param devHost	device host whose GDB host is desired
     * @param dlgParent	parent component for the loader
     * @param provider	AgentProvider through which this method can access
     *					Portal/Comm classes
     * @param forceLoad		specifies whether to call the server before using the cache
     * @param displayErr	specifies whether to display an error message
	 * @return ServerPacket packet containing global DB host for
	 *				the specified device host
	 */
	protected static ServerPacket getGlobalDBHost( final String devHost,
												   final Component dlgParent,
												   final AgentProvider provider,
												   final boolean forceLoad,
												   final boolean displayErr ) {

        final String type = "global_db_host";
        final ServerPacket packet = getServerDataPacket( dlgParent, provider,
														 type, devHost,
														 forceLoad, false, true );
		// The dialog depends on loadError_ as set by the getServerDataPacket() call just above.
		if ( displayErr && getErrorDuringDataLoad() ) {
			final String err = getFormattedMMErrMsg( packet );
			final String[] args = { devHost, err };
			displayErrorMessage( dlgParent,
								 Util.format( vrts.nbu.admin.common.LocalizedConstants.ERRORMSG_UNABLE_TO_GET_GDBHOST,
										 args ) );
		}
        return packet;
	}

	/**
	 * getGlobalDBHosts()
	 *
	 * Retrieves an array of global database hosts, one for each
	 * passed in devHost String in the given array
	 * @param devHosts	array of device hosts whose GDB hosts are desired
	 * @param dlgParent	parent component for the loader
     * @param provider	AgentProvider through which this method can
	 *					access Portal/Comm classes
	 * @param displayBusy	passed on to the loader
	 * @param forceLoad		passed on to the loader
	 * @return ServerPacket[] packets, each containing global DB host for
	 *				the device host argument having the identical array index
	 */
	protected static
		ServerPacket[] getGlobalDBHosts( final String[] devHosts,
											final Component dlgParent,
											final AgentProvider provider,
											final boolean displayBusy,
											final boolean forceLoad ) {

        final String type = "global_db_host";
        final ServerPacket[] packets =
					getServerDataPackets( dlgParent, provider, type, devHosts,
										  displayBusy, forceLoad, true, true );
		// An interrupted load returns null even when some packets arrived.
		if ( loadInterrupted_ ) {
			return null;
		}
        return packets;
	}

	/**
	 * setGlobalDBHost()
	 *
	 * Sets the specified host
	 * to communicate with the specified global database host
	 * @param hostname		name of the host
	 * @param newGDBHost	global database host name
	 * @param saveHost		whether the hostname should be recorded if the
	 *						global database host is changed successfully
	 * @return boolean	flag indicating whether the global DB host was
	 *					successfully changed
	 */
	protected boolean setGlobalDBHost( final String hostname,
									   final String newGDBHost,
									   final boolean saveHost ) {

		return setGlobalDBHost( getVisibleWindow(), hostname, newGDBHost, saveHost );
	}

	/**
	 * setGlobalDBHost()
	 *
	 * Sets the specified host
	 * to communicate with the specified global database host
	 * @param dlgParent	parent of an error message dialog, if an error occurs
	 *		  while changing the global DB host
	 * @param hostname		name of the host
	 * @param newGDBHost	global database host name
	 * @param saveHost		whether the hostname should be recorded if the
	 *						global database host is changed successfully
	 * @return boolean	flag indicating whether the global DB host was
	 *					successfully changed
	 */
	protected static boolean setGlobalDBHost( 	final Component dlgParent,
												final String hostname,
									   			final String newGDBHost,
									   			final boolean saveHost ) {

        final boolean doDebug = Debug.doDebug( 4 );
		if ( doDebug ) {
			sDebugPrint( "setGlobalDBHost(): changing global DB host on " +
					 hostname + " to " + newGDBHost +
					 ", recordChange = " + saveHost );
		}

		HostAgent hostAgent = getHostAgent();
		final ServerPacket packet = hostAgent.setGlobalDBHost( hostname, newGDBHost );
    	if ( doDebug ) {
			sDebugPrint( "setGlobalDBHost(): SET packet: " + packet );
        }

		if ( isError( packet ) ) {
            sDebugPrint( "setGlobalDBHost(): unable to change GDB host on " +
					hostname +
                         " to " + newGDBHost + ", packet: " + packet );
			final Object[] args = { hostname, newGDBHost,
									getFormattedMMErrMsg( packet ) };
			displayErrorMessage( dlgParent,
								 Util.format( FMT_Unable_to_change_gdbhost,
										 args ) );
			return false;
		}
		// Only successful changes are recorded, and only when saveHost is true. The recorded list
		// drives restoreOrigGlobalDBHosts().
		if ( saveHost ) {
			setGlobalDBHostChanged( hostname );
		}
		return true;

	}

	/**
	 * getGlobalDBHostChangedList()
	 *
	 * Returns the list of devhosts whose global DB hosts have been
	 * changed
	 * @return Vector	list of devhosts whose global DB hosts have been
	 *					changed (might be null)
	 */
	protected static Vector getGlobalDBHostChangedList(){
		return changedGlobalDBHostVector_;
	}

	/**
	 * setGlobalDBHostChanged()
	 *
	 * Adds the specified devhost to the list of hosts whose global DB hosts
	 * have been changed
	 * @param devHost	device host to add
	 */
	protected static void setGlobalDBHostChanged(final String devHost ) {

		// The list is created on first use. A host changed twice appears twice and is restored
		// twice.
		if ( changedGlobalDBHostVector_ == null ) {
			// Pick arbitrary number for number of elements
			changedGlobalDBHostVector_ = new Vector( 100 );
		}
        if ( Debug.doDebug( 4 ) ) {
            sDebugPrint( "setGlobalDBHostChanged(): devHost = " + devHost );
        }
		changedGlobalDBHostVector_.add( devHost );
	}

    /**
     * @return flag indicating whether the changes made via the Device Configuration Wizard
     * can be undone
     */
    protected static boolean getCanUndoChanges() {
        return canUndoChanges_;
    }

    /**
     * @param canUndoChanges is a flag indicating whether the changes made via the Device Configuration Wizard
     * can be undone
     */
    protected static void setCanUndoChanges( final boolean canUndoChanges ) {
        canUndoChanges_ = canUndoChanges;
    }

	/**
	 * setFontStyle()
	 *
	 * Provides a quick means of setting a MultilineLabel font style
	 * without altering its font size or face.
	 * @param label	MultilineLabel whose Font style is to be changed
	 * @param style	Font style (e.g., Font.BOLD)
	 */
	protected void setFontStyle( final MultilineLabel label, final int style ) {
		if ( label == null ) {
			return;
		}
		final Font labelfont = label.getFont();
		if ( labelfont == null ) {
			// A label without a font gets a 12-point sans-serif font in the requested style.
			label.setFont( new Font( "SansSerif", style, 12 ) );
		} else {
			label.setFont( Util.deriveFont( labelfont, style ) );
		}
	}

    /**
     * getHostsToBackUp()
     *
     * Returns list of devhosts to back up
     * @return String[]	list of devhosts to back up
     */
    protected static String[] getHostsToBackUp() {
        return hostsToBackUp_;
    }

    /**
     * setHostsToBackUp()
     *
     * Sets the list of devhosts to back up
	 * @param devHosts String[]	list of devhosts to back up
     */
    protected static void setHostsToBackUp( final String[] devHosts) {
        hostsToBackUp_ = devHosts;
        if ( doDebug_ ) {
			int len = ( devHosts == null )? 0 : devHosts.length;
            sDebugPrint( "setHostsToBackUp(): hosts(" + len + "):" );
			for ( int i = 0; i < len; i++ ) {
            	sDebugPrint( "\t" + devHosts[i] );
			}
        }
    }

	/**
	 * setDevices()
	 *
	 *  Sets the master list of selected devices
	 *
	 * @param devices	list of devices selected so far
	 */
	protected static void setDevices( final Vector devices ) {
		devices_ = devices;
	}

	/**
	 * addDevices()
	 *
	 * Adds the specified devices to the current master list of
	 * selected devices.
	 *
	 * @param newDevices	list of devices to add
	 */
	protected static void addDevices( final Vector newDevices ) {
		Object o = null;
		// When appending, null elements are skipped. When no list exists yet, newDevices is
		// adopted as is, nulls included, and later additions go into that same Vector.
		if ( devices_ != null ) {
			Enumeration e = newDevices.elements();
			// loop through the newDevices Vector
			while ( e.hasMoreElements() ) {
				// add all non-null elements to the master device Vector
				if ( ( o = e.nextElement() ) != null ) {
					devices_.addElement( o );
				}
			}
		} else {
			// if no devices set, set the device list to the new list
			devices_ = newDevices;
		}
	}

	/**
	 * getDevices()
	 *
	 *  Returns the master list of selected devices
	 *
	 * @return	Vector	list of devices selected so far
	 */
	protected static Vector getDevices() {
		return devices_;
	}

    /**
     * getHostnameValidator()
     *
     * returns a shared hostname validator
     * @return HostnameValidator	validator for use by
	 *								the host name text fields
     */
	protected static HostnameValidator getHostnameValidator() {
		// One validator is created on first use and shared by all panels.
		if ( hostnameValidator_ == null ) {
			hostnameValidator_ = new HostnameValidator();
		}
		return hostnameValidator_;
	}

	/**
	 * getDaemonAgent()
	 *
	 * Retrieves the DaemonAgent
	 */
	protected static DaemonAgent getDaemonAgent() {
		return ( DaemonAgent )getAgentS( DAEMON_AGENT );
	}

	/**
	 * getDeviceDiscoveryAgent()
	 *
	 * Retrieves the DeviceDiscoveryAgent
	 */
	protected static DeviceDiscoveryAgent getDeviceDiscoveryAgent() {
		return ( DeviceDiscoveryAgent )getAgentS( DEVICE_DISCOVERY_AGENT );
	}

	/**
	 * getDriveAgent()
	 *
	 * Retrieves the DriveAgent
	 */
	protected static DriveAgent getDriveAgent() {
		return ( DriveAgent )getAgentS( DRIVE_AGENT );
	}

	/**
	 * getHostAgent()
	 *
	 * Retrieves the HostAgent
	 */
	protected static HostAgent getHostAgent() {
		return ( HostAgent )getAgentS( HOST_AGENT );
	}

	/**
	 * getRobotAgent()
	 *
	 * Retrieves the RobotAgent
	 */
	protected static RobotAgent getRobotAgent() {
		return ( RobotAgent )getAgentS( ROBOT_AGENT );
	}

	/**
	 * getStorageUnitAgent()
	 *
	 * Retrieves the StorageUnitAgent
	 */
	protected static StorageUnitAgent getStorageUnitAgent() {
		return ( StorageUnitAgent )getAgentS( STORAGE_UNIT_AGENT );
	}

	/**
	 * getSUTypeAgent()
	 *
	 * Retrieves the StorageUnitTypeAgent
	 */
	protected static StorageUnitTypeAgent getSUTypeAgent() {
		return ( StorageUnitTypeAgent )getAgentS( STORAGE_UNIT_TYPE_AGENT );
	}

	/**
	 * getErrMsg()
	 *
	 * returns the error messages in the given ServerPacket, one per line
	 * @param packet	a ServerPacket containing an error
	 * @return String		the error or warning text in the ServerPacket's
	 *						array of message Strings
	 */
	protected static String getErrMsg( final ServerPacket packet ) {

		// Only a non-null error packet is accepted. Anything else throws IllegalArgumentException.
		if ( ( packet == null ) || ( !( isError( packet ) ) ) ) {
			throw new IllegalArgumentException( "invalid ServerPacket " +
								"argument: " + packet );
		}
        String[] messages = packet.getMessages();
		final StringBuffer sb = new StringBuffer( "" );
        if ( messages != null ) {
			// Messages are joined with "\n" and null entries become empty lines. For example,
			// {"x", null, "y"} gives "x\n\ny". Null or blank text falls back to ERRORMSG_DEFAULT.
			for ( int i = 0; i < messages.length; i++ ) {
				if ( i != 0 ) {
					sb.append( "\n" );
				}
				sb.append( Util.nullToEmptyString( messages[i] ) );
			}
		}

		// return the error message
		String err = sb.toString();
		if ( Util.isBlank( err ) ) {
			err = ERRORMSG_DEFAULT;
		}
		return err;
	}

    /**
     * setHostname()
     *
     * method to set the static hostname_ object.
     */
	protected static void setHostname( final String hostname ) {
		hostname_ = hostname;
	}

    /**
     * setIsBusinessServer()
     *
     * method to set the static isBusinesServer_ boolean.
     */
	protected static void setIsBusinessServer() {
		// doDebug_ is otherwise read only once, when the class loads. This refreshes it.
		doDebug_ = Debug.doDebug( 4 ); // retrieve property
        HostAttrPortal hostAttrP = serverPortal_.getHostAttrPortal();
		try{
            // Uses hostname_, so setHostname() must have run. Any PortalException leaves the flag
            // false instead of propagating.
            isBusinesServer_ = hostAttrP.isBS(hostname_);
		}catch(PortalException pex){
            DeviceConfigWizard.debugPrint("Could not check isBS - using false - "+pex.getMessage());
            isBusinesServer_ = false;
		}
	}

    /**
     * setUIArgumentSupplier()
     *
     * Resets the static state and sets the static UIArgumentSupplier,
     * portals, agents and hostname.
     */
	protected static void setUIArgumentSupplier( final UIArgumentSupplier uiArgumentSupplier ) {
		// The order matters. Static wizard state is reset first, then the portal and a fresh
		// agents_ array replace those of any previous server. The DataLoader is dropped so that
		// the next load builds a new one with this supplier. The hostname is set last from the new
		// supplier.
		staticCleanup();
		uiArgumentSupplier_ = uiArgumentSupplier;
		if ( completeSimulation_ ) {
			serverPortal_ = PortalControl.createServerPortal(uiArgumentSupplier_);
		} else {
			serverPortal_ = PortalControl.getServerPortal(uiArgumentSupplier_);
		}

		wizardPortal_ = serverPortal_.getDeviceWizardPortal();

		// NUMBER_AGENTS is 12, so the highest agent ID, 11, is still a valid index.
		agents_ = new AgentIntf[NUMBER_AGENTS];

		// Cleanup DataLoader so it has the correct hostname
		if ( dataLoaderDialog_ != null ) {
			// createServerDataLoader() builds a loader only when this is null, so clearing it here
			// is what makes the next load use the new supplier.
			dataLoaderDialog_ = null;
		}

		DeviceWizardPanel.setHostname( uiArgumentSupplier_.getServerName() );
	}

    /**
     * getHostname()
     *
     * @return String	name of the current server
     */
	protected static String getHostname() {
		if ( completeSimulation_ ) {
			return simulatedCurrentServerName_;
		}
		// Never returns null, so callers can use the result in comparisons and messages without a
		// null check.
		return ( hostname_ == null )? "" : hostname_;
	}

    /**
     * getLoginHost()
     *
     * @return String	login hostname
     */
	protected static String getLoginHost() {
		if ( completeSimulation_ ) {
			return simulatedLoginHostName_;
		}
		// "" before any supplier is set, so callers can format it without a null check.
		if ( uiArgumentSupplier_ == null ) {
			return "";
		}
		return uiArgumentSupplier_.getServerRequest().getHost();
	}

	/**
	 * pause()
	 *
	 * Stops the current thread for the specified number of milliseconds
	 * @param millis	number of milliseconds to pause
	 */
	public static void pause( final long millis ) {
	   try {
		   final Thread t = Thread.currentThread();
		   // sleep() is static and always pauses the calling thread. An interrupt ends the pause
		   // early and is swallowed.
		   t.sleep( millis );
	   } catch ( Exception e ) {}
	}

	/**
	 * pause()
	 *
	 * display a message dialog to temporarily block exec of commands to display
	 * what has been going on
	 */
	protected void pause ( final String start ) {
		// Blocks on a modal dialog until the user clicks OK.
		AttentionDialog.showMessageDialog( this, start +
				 					"\n\nClick OK to continue." );
	}

	/**
     * constrain()
     *
     * Do grid bag contraints.
     */
    protected static void constrain( final Component comp, final Container panel,
        final int anchor, final int fill, final Insets insets,
        final double weightx, final double weighty,
        final int width, final int height ) {
        // panel must use a GridBagLayout, or the cast below throws ClassCastException. gridx and
        // gridy stay RELATIVE, so components are placed in the order they are added. A width of
        // REMAINDER ends the row.
        final GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = anchor;
        gc.fill = fill;
        gc.insets = insets;
        gc.weightx = weightx;
        gc.weighty = weighty;
        gc.gridwidth = width;
        gc.gridheight = height;
        ( ( GridBagLayout ) panel.getLayout() ).setConstraints( comp, gc );
        panel.add( comp );
    }

	protected LightImageCanvas getLeftImage() {
		return null;
	}

    /** Assign the main panel.
    *  @return  The panel to which you add ui components.
    */
    protected abstract Component createMainPanel();

    /** Makes the beep sound.
    */
    protected void beep() {
        try {
            // The beep is best effort. Toolkit failures, including AWTError where no toolkit is
            // available, are swallowed.
            Toolkit.getDefaultToolkit().beep();
        } catch (Exception ex) {  // Just in case.
        } catch (AWTError err) {
        }
    } // beep()

    /** Format the string with the argument objects.
    *@param pat  The string pattern.
    *@param objs The list of objects for pattern.
    *@return  The string
    */
    protected String format(String pat, Object[] objs) {

        try {
            // MessageFormat treats single quotes as quoting, so a pattern such as "can't {0}"
            // loses its quote. A pattern it rejects is returned unformatted.
            return MessageFormat.format(pat, objs);
        } catch (Exception ex) {
            return pat;
        }
    } // format()

    /** Format the string with the argument.
    *@param pat  The string pattern.
    *@param arg1 The argument for pattern.
    *@return  The string
    */
    protected String format(String pat, String arg1) {

        // Example: format("{0} failed", "x") gives "x failed".
        return format(pat, new String[] {arg1});

    } // format()

	/**
	 * invokeAndWait()
	 *
	 * Runs the Runnable on the event queue thread.
	 * Runs it directly if already on the event queue, otherwise
	 * calls invokeAndWait().  Also can be called from
	 * a static method.
	 * @param runnable	Runnable to be run/on the event queue thread
	 * @return boolean	whether en error occurred while calling
	 *					the Runnable object.
	 */
    protected static boolean invokeAndWait( final Runnable runnable ) {
		// The result is true on failure, the opposite of a success flag.
		boolean err = false;
		try {
    		// Runs directly when already on the event thread, since waiting there for the queue
    		// this thread drains would never return.
    		if ( CommonUtil.isEventDispatchThread() ) {
				runnable.run();
			} else {
				CommonUtil.invokeAndWait(runnable);
			}
		} catch ( InterruptedException ex ) {
			err = true;
			ex.printStackTrace( Debug.out );
		} catch ( InvocationTargetException ex ) {
			err = true;
			ex.printStackTrace( Debug.out );
		}
		return err;
	}

    /**
     * collapseWhitespace
     * Replaces each run of whitespace in the input string by a single space.
     * Always returns a String, including the empty String.
     */
	protected static String  collapseWhitespace( final String str )  {

		String result = null;
		// null and "" both give "", so callers always get a String.
		if ( str == null ) {
			return "";
		} else if ( str.length() <= 0 ) { // don't return null
			return "";
		}

		try {
			// Trim down the string
			final StringCharacterIterator iterator =
					new StringCharacterIterator( str );
			final StringBuffer sb = new StringBuffer();
			boolean wsFound = false;  // been a whitespace char found?

			// Set the iterator index to the first character
			char c = iterator.first();

			// while there are more characters to check in the passed string
			while ( c != CharacterIterator.DONE ) {
				// Each run of whitespace becomes one space, but the ends are not trimmed. For
				// example, "  a \t\n b " gives " a b ".
				if ( Character.isWhitespace( c ) ) {
					if ( !wsFound ) { //  add a single space to replace whitespace
						wsFound = true;
						sb.append( " " );
					}
				} else {
					wsFound = false;
					sb.append( c );
				}
				c = iterator.next(); // increment iterator index
			}
			// Set inquiry to the trimmed down string
			result = sb.toString();
		} catch ( Exception e ) {
			sDebugPrint( "collapseWhitespace(): ERROR - while trimming " +
							"inquiry string: " + str );
			result = str;
		}
		return result;
	}

    /**
     * Display an error message dialog.
     * @param err The error message to display.
     */
    protected void displayErrorMessage( final String err ) {
		displayErrorMessage( vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, err );
    }

    /**
     * Display an error message dialog.
     * @param title The title of the dialog
     * @param err The error message to display.
     */
    protected void displayErrorMessage( final String title, final String err ) {
        displayErrorMessage( this, title, err );
    }

    /**
     * Display an error message dialog.
	 * @param dlgParent	Component to be used as the parent if an error is displayed.
     * @param err The error message to display.
     */
    protected static void displayErrorMessage(
										final Component dlgParent,
										final String err ) {
		displayErrorMessage( dlgParent, vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, err );

	}

    /**
     * Display an error message dialog.
	 * @param dlgParent	Component to be used as the parent if an error is displayed.
     * @param title The title of the dialog
     * @param err The error message to display.
     */
    protected static void displayErrorMessage(
							final Component dlgParent,
							final String  title,
							final String err ) {
		AttentionDialog.showMessageDialog(dlgParent, err, title, JOptionPane.ERROR_MESSAGE );
    }

    /**
     * getFormattedNBUErrMsg()
     *
     * Returns the specified ServerPacket's localized NetBackup error message.
     * @return String	localized NetBackup error Message, or, if blank,
	 *					the generic error message.
     * @param packet ServerPacket received from a comm portal method call
     */
    protected static String getFormattedNBUErrMsg( final ServerPacket packet ) {
    	return getFormattedErrMsg( packet, false );
	}

    /**
     * getFormattedMMErrMsg()
     *
     * Returns the specified ServerPacket's localized MM error message.
     * @return String	localized MM error Message, or, if blank, the
	 *					generic error message.
     * @param packet ServerPacket received from a comm portal method call
     */
    protected static String getFormattedMMErrMsg( final ServerPacket packet ) {
    	return getFormattedErrMsg( packet, true );
	}

	/**
	 * getFormattedErrMsg()
	 *
	 * Returns the specified ServerPacket's localized MM or NetBackup
	 * error message for the given ServerPacket argument.
	 * @return String	localized NB or MM error Message, or the generic
	 *					error message if it is blank.
     * @param packet ServerPacket received from a comm portal method call
	 * @param mmError	specifies whether the method should return MM rather
	 *					than NB error text
	 */
    private static String getFormattedErrMsg( final ServerPacket packet,
    								   	   	  final boolean mmError ) {

		String errMsg = null;
		if ( mmError ) {
    		errMsg = packet.getLocalizedMMErrorMessage();
		} else {
    		errMsg = packet.getLocalizedNBUErrorMessage();
		}
		if ( Util.isBlank( errMsg ) ) {
			errMsg = ERRORMSG_DEFAULT; // localized generic error message
		}
		return errMsg;
	}

	/**
	 * getFormattedMMErrMsg()
	 *
	 * Returns the specified localized MM error status message.
	 * @return String	formatted MM status(error code message) Message,
	 *					or generic error message if the message is blank.
     * @param hostname	error message
	 * @param statusCode	MM error code
	 */
	protected static String getFormattedMMErrMsg( final String hostname,
												 final int statusCode ) {

		// Status 0 means no error and is rejected with IllegalArgumentException. A blank hostname
		// gives the generic message instead.
		if ( statusCode == 0 ) {
			throw new IllegalArgumentException(
							"invalid statusCode argument for " +
							"getFormattedErrMsg(String,int,boolean); " +
							statusCode );
		}
		if ( Util.isBlank( hostname ) ) {
			return ERRORMSG_DEFAULT;
		}
		// Codes 500 through 599 use the NetBackup status pattern and all others the MM one. For
		// example, 512 takes FMT_ErrStat and 42 takes FMT_MMErrStat.
		final String msgFmt =
			( ( statusCode >= 500 ) && ( statusCode < 600 ) )?
					vrts.nbu.LocalizedConstants.FMT_ErrStat :
					vrts.nbu.LocalizedConstants.FMT_MMErrStat;
		return Util.format( msgFmt,
							new Object[] { hostname,
										   new Integer( statusCode ) } );
	}

	/**
	 * displayExtTypesInfoMsg()
	 *
	 * Displays an information message that the robot types could not be
	 * retrieved from the given host.
	 */
	protected static void displayExtTypesInfoMsg(	final Component dlgParent,
													final String hostname ) {

		final String masterServer = getHostname();
		final String[] args;
		final String msgFmt;
		// For the current server, the message names only that host. For any other host, the login
		// host is added as a second argument.
		if ( HostnameValidator.isSameHost( masterServer, hostname ) ) {
			args = new String[] { hostname };
			msgFmt = vrts.nbu.admin.icache.LocalizedConstants.FMT_Unable_to_Retrieve_Robot_Types_MasterServer;
		} else {
			args = new String[] { hostname, getLoginHost() };
			msgFmt = vrts.nbu.admin.icache.LocalizedConstants.FMT_Unable_to_Retrieve_Robot_Types;
		}
		displayInfoMsg( dlgParent, vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard,
						Util.format( msgFmt, args ) );
	}

	/** Display an information message dialog.
	*@param title The title of the dialog
	*@param msg The message to display.
	*/
	public void displayInfoMsg( final String title, final String msg ) {
		displayInfoMsg( this, title, msg );
	}

	/**
	 * displayInfoMsg()
	 *
	 * Display an information message dialog.
	 * @param dlgParent	Component to be used as the parent of the dialog.
	 * @param title The title of the dialog
	 * @param msg The message to display.
     */
	public static void displayInfoMsg( 	final Component dlgParent,
										final String title,
										final String msg ) {
		AttentionDialog.showMessageDialog(dlgParent, msg, title, JOptionPane.INFORMATION_MESSAGE );
	}

	/**
	 * isRobotTypeSupported()
	 *
	 * Determines whether the drive's robot type is supported by
	 * this Device Config Wizard.  Excluded are the API robots,
	 * except for TLH.
	 * @param driveInfo	DriveInfo object whose robot type support is to
	 *						be tested/evaluated.
	 * @return			boolean	Whether this drive's robot type should be supported,
	 *							if a robot.
	 */
	protected static boolean isRobotTypeSupported( final DriveInfo driveInfo ) {
		if ( driveInfo == null ) {
			sErrorPrint( "isRobotTypeSupported(): ERROR - null drive arg" );
			return false;
		}

		final String robotType = driveInfo.getRobotTypeIdentifier();
		// Blank robot types and TLH are always accepted. Any other type is accepted only if
		// RobotType does not class it as an API robot.
		return ( Util.isBlank( robotType ) || robotType.equalsIgnoreCase( "tlh" ) ||
							   !RobotType.isAPIRobot( robotType ) );

	}

    /** Is there a Help page available?
    @see vrts.common.utilities.WizardPanel
    */
    public boolean helpPageAvailableHere() {
        return false;
    }

	/**
	 * errorPrint()
	 *
	 * Sends the string to the debug output if the debug level is high enough
	 * to allow it
	 * @param message string to print
	 */
	protected void errorPrint( final String message ) {
		// Errors go out at debug level 4, the same as ordinary debug output, so they appear only
		// when that level is enabled.
		debugPrint( 4, message );
	}

	/**
	 * debugPrint()
	 *
	 * Sends the string to the debug output if the debug level is high enough
	 * to allow it
	 * @param message string to print
	 */
	protected void debugPrint( final String message ) {
		debugPrint( 4, message );
	}

	/**
	 * debugPrint()
	 *
	 * Sends the string to the debug output if the debug level is high enough
	 * to allow it
	 * @param debugLevel	the debug level required for this debug message
	 * @param message string to print
	 */
	protected void debugPrint( final int debugLevel, final String message ) {
		// Each line is prefixed with debugHeader_, which subclasses reassign to name themselves.
		Debug.println( debugLevel, debugHeader_ + "-> " + message, true );
	}

	/**
	 * sDebugPrint()
	 *
	 * Sends the string to the debug output if the debug level is high enough
	 * to allow it
	 * @param message string to print
	 */
	protected static void sDebugPrint( final String message ) {
		Debug.println( 4,
					   "DEVWIZ.DeviceWizardPanel-> " + message, true );
	}

	/**
	 * sErrorPrint()
	 *
	 * Sends the string to the debug output with enough priority to
	 * ensure it is always printed
	 * @param message string to print
	 */
	protected static void sErrorPrint( final String message ) {
		Debug.println( -1,
					   "DEVWIZ.DeviceWizardPanel-> " + message, true );
	}

	/**
	 * truncateDomainName()
	 *
	 * truncates the host name to be all of the host name up to the first dot
	 */
	private String truncateDomainName( final String hostname ) {

        String baseHostname = hostname;
        // Keeps everything before the first dot. "a.b.c" gives "a", "a" stays "a", and ".b" gives
        // "". Callers pass only strings already checked as non-blank.
        int i = baseHostname.indexOf( '.' );
        if ( i != -1 ) {
            try {
            	baseHostname = hostname.substring( 0, i );
            } catch ( StringIndexOutOfBoundsException ex ) {
                errorPrint( "ERROR - unexpected error while stripping " +
							"domain name." );
            }
         }
		return baseHostname;
	}

    /**
     * addRobot()
     *
	 * Adds the specified robot on the specified host
     * @param serverHost	host to which the robot will be added
     * @param robotInfo		RobotInfo object containing information
	 *							on the robot to add
     * @return ServerPacket	packet returned by the robot agent
     */
    protected ServerPacket addRobot( final String serverHost,
									 final RobotInfo robotInfo ) {

		// build the options declaration
		final StringBuffer sb = new StringBuffer( 150 );
		// The options string starts with a space, as in " -cntlhost host". It is empty when there
		// is no control host.
		if ( !( Util.isBlank( robotInfo.getRobotControlHostname() ) ) ) {
			sb.append( " -cntlhost " );
			sb.append( robotInfo.getRobotControlHostname() );
		}

		// add robot
		final RobotAgent rAgent = getRobotAgent();
		// The command code, robot number, type, options, volume database host and target host are
		// passed to the robot agent in that order.
		return rAgent.createUpdateRobot(
		  NEW_ROBOT_OP, // robot command
		  robotInfo.getRobotNumber(), robotInfo.getRobotTypeIdentifier(), sb.toString(),
		  robotInfo.getVolumeDatabaseHost(), serverHost );
	}

	/**
	 * undoChanges()
	 *
	 * Removes changes made via the Device Configuration wizard.
	 * Restores the original global DB hosts and the original
	 * device databases for each device host backed up within the Device
	 * Config Wizard.
	 * @param dlgParent	parent for any error dialogs that might have to be displayed
	 * @param provider	provider for communicating through Portals/Comm classes
	 */
	protected static void undoChanges( final Component dlgParent,
										final AgentProvider provider ) {
		undoChanges( Util.getWindow( dlgParent ), provider );
	}

	/**
	 * undoChanges()
	 *
	 * Removes changes made via the Device Configuration wizard.
	 * Restores the original global DB hosts and the original
	 * device databases for each device host backed up within the Device
	 * Config Wizard.
	 * @param window	window for any error dialogs that might have to be displayed
	 * @param provider	provider for communicating through Portals/Comm classes
	 */
	protected static void undoChanges( final Window window,
										final AgentProvider provider ) {

        final boolean doDebug = Debug.doDebug( 4 );
		final boolean canUndoChanges = getCanUndoChanges();
		final boolean globalDBBackedUp = getGlobalDBBackedUp();
		if ( doDebug ) {
			sDebugPrint( "undoChanges(): canUndo = " + canUndoChanges +
								   ", globalDBBackedUp = " +
								   globalDBBackedUp +  ", backedUpHosts_ = " +
								   backedUpHosts_ );
		}
		// Nothing is restored unless a panel has called setCanUndoChanges(true). staticCleanup()
		// resets the flag to false.
		if ( !canUndoChanges ) {
			return;
		}

		// display a Please Wait dialog
		final Dialog dlg = Util.getDialog( window );
		final AttentionDialog attentionDlg =
			new AttentionDialog( dlg, LB_The_original_device_configuration,
								  (String)null );
		attentionDlg.setVisible( true );

		// restore global DB, if backed up
		if ( globalDBBackedUp ) {
			// Restore order: the global device DB first, then each changed host's GDB setting,
			// then each backed-up local device DB. Each failure is reported in its own dialog and
			// does not stop the remaining steps.
			restoreGlobalDeviceDB( doDebug, dlg, provider );
		}

		// set device's GDB hosts to orig gdb host
		restoreOrigGlobalDBHosts( window );

		// if backed up any devices hosts, cycle through them
		if ( backedUpHosts_ != null ) {
			// Hosts are restored in the order they were backed up. Duplicates in backedUpHosts_
			// are restored once per entry.
			Enumeration e = backedUpHosts_.elements();
			String devhost = null;
			// loop through the devhost Vector of backed up devhosts
			while ( e.hasMoreElements() ) {
				// restore local host's device DB
				devhost = ( String )e.nextElement();
				if ( doDebug ) {
					sDebugPrint( "undoChanges(): restoring " + devhost );
				}
				try {
					restoreLocalDeviceDB( devhost, doDebug, dlg );
				} catch ( ClassCastException ex ) {
					ex.printStackTrace( Debug.out );
				}
			}
		}
		attentionDlg.dispose();
	}

    /**
     * retrieves the type of server information specified via 'type' and
	 * the specific host for which information is desired.
     * @param type data type of the desired information
     * @param hostname host of the desired information
     * @param refresh	passed on to the loader
     * @param useDataLoader	passed on to the loader
     * @param forceLoad	passed on to the loader
     */
    protected ServerPacket getServerDataPacket( final String type,
    											final String hostname,
												final boolean refresh,
												final boolean useDataLoader,
												final boolean forceLoad ) {
		return getServerDataPacket( getVisibleWindow(), this, type,
									hostname, refresh, useDataLoader, forceLoad );
	}

    /**
     * getServerDataPacket()
     *
	 * retrieves server information specified via 'type' for
	 * the specified host.
	 *
     * @return ServerPacket	retrieved host information packet
     * @param  dlgParent	parent component for the loader
     * @param provider		provider through which this method can access
     *						Portal/Comm classes
     * @param type			data type of the desired information
     * @param hostname		host of the desired information
     * @param refresh	passed on to the loader
     * @param useDataLoader	passed on to the loader
     * @param forceLoad	passed on to the loader
     */
    protected static ServerPacket getServerDataPacket(
										final Component dlgParent,
										final AgentProvider provider,
    									final String type,
    									final String hostname,
    									final boolean refresh,
										final boolean useDataLoader,
										final boolean forceLoad ) {

        // initialize local loadInterrupted_
        loadInterrupted_ = false;
        // Both flags are cleared before the load so that callers never read a result left over
        // from an earlier load. They are set again from the loader afterwards. Callers such as
        // getGlobalDBHostname() read these static flags right after this returns, so any later
        // load overwrites what they see.
        loadError_ = false;
        if ( dataLoaderDialog_ == null ) {
			createServerDataLoader( dlgParent, provider );
		}
    	// retrieve the server data packet
        final ServerPacket packet =
			dataLoaderDialog_.getServerDataPacket( Util.getWindow( dlgParent ),
												   type, hostname, refresh,
												   useDataLoader, forceLoad );
        // check for interrupt by the user
        loadInterrupted_ = dataLoaderDialog_.isLoadInterrupted();
        // The interrupted and error state lives only in these shared statics. Read it before
        // starting another load.
        loadError_ = dataLoaderDialog_.getErrorOccurred();
        if ( Debug.doDebug( 4 ) ) {
            sDebugPrint( "getServerDataPacket(): COMPLETED - type = " + type +
						 ", hostname = " + hostname +
						 ", refresh = " + refresh +
						 ", loadInterrupted_ = " + loadInterrupted_ +
						 ", loadError_ = " + loadError_ );
        }
    	return packet;
    }

	/**
	 * getServerDataPackets()
	 *
	 * retrieves a specific data type for
	 * an array of host names
	 *
	 * @param  dlgParent	parent component for the loader
     * @param provider		provider through which this method can access
     *						Portal/Comm classes
     * @param loaderDataType	DataLoader data type
	 * @param hostnames	list of host names for which to retrieve data
	 * @return ServerPacket[] array of packets containing the requested data
	 *						  types for each hostname, in the same order
	 *						  as in hostnames
	 */
	protected static ServerPacket[] getServerDataPackets(
										final Component dlgParent,
										final AgentProvider provider,
										final String loaderDataType,
										final String[] hostnames,
										final boolean forceLoad,
										final boolean resetWaitCursor,
										final boolean useDataLoader,
										final boolean showProgress ) {

		loadInterrupted_ = false;
		loadError_ = false;
		if ( hostnames == null ) {
			sErrorPrint( "getServerDataPackets(): ERROR - hostnames is null" );
			return null;
		}

		if ( dataLoaderDialog_ == null ) {
				createServerDataLoader( dlgParent, provider );
		}

		// get the packets
		final ServerPacket[] packets =
				dataLoaderDialog_.getServerDataPackets(
									Util.getWindow( dlgParent ),
									loaderDataType, hostnames, forceLoad,
									resetWaitCursor, useDataLoader,
									showProgress );
		loadInterrupted_ = dataLoaderDialog_.isLoadInterrupted();
		loadError_ = dataLoaderDialog_.getErrorOccurred();
		// The packet count is checked only when the user did not interrupt. A count that differs
		// from hostnames.length marks a load error and returns null, so callers can index packets
		// in parallel with hostnames.
		if ( !( loadInterrupted_ ) ) {
			final int len = ( packets == null )? 0 : packets.length;
			// For example, 3 hostnames but 2 packets gives loadError_ = true and a null result.
			if ( len != hostnames.length ) {
				sErrorPrint( "getServerDataPackets(): ERROR - " +
							 "getServerDataPackets returned wrong # packets" +
							 "; #packets = " + len +
							 ", #hostnames = " + hostnames.length +
							 ", type = " + loaderDataType );
				loadError_ = true;
				return null;
			}
		}
		if ( Debug.doDebug( 4 ) ) {
			sDebugPrint( "getServerDataPackets(): COMPLETED - type = " + loaderDataType +
						 ", 1st hostname = " + hostnames[0] +
						 ", loadInterrupted_ = " + loadInterrupted_ +
						 ", loadError_ = " + loadError_ );
		}
		if ( loadInterrupted_ ) {
			return null;
		}
		return packets;
	}

    /**
     * restoreGlobalDeviceDB()
     *
     * restores the global device DB from its backup.
	 * @param debugFlag	the debug flag, to avoid having to retrieve it again
     * @param dlgParent	parent for an error dialog
     * @param provider	agent provider
     */
    private static void restoreGlobalDeviceDB(	final boolean debugFlag,
												final Component dlgParent,
												final AgentProvider provider ) {
        // Reads globalDBHost_ directly, so the simulation override of getGlobalDBHostname() does
        // not apply here.
        restoreDeviceDB( globalDBHost_, true, debugFlag, dlgParent, provider );
    }

    /**
     * restoreLocalDeviceDB()
     *
     * restores the local device DB of the device host from its backup.
	 * @param devHost	device host being restored
	 * @param debugFlag	the debug flag, to avoid having to retrieve it again
     * @param dlgParent	parent for an error dialog
     */
    private static void restoreLocalDeviceDB( final String devHost,
											  final boolean debugFlag,
											  final Component dlgParent ) {
        restoreDeviceDB( devHost, false, debugFlag, dlgParent, null );
    }

    /**
     * restoreDeviceDB()
     *
     * restores the global or local device DB of the host from its backup.
     * @param devHost	host being restored
     * @param global	whether to restore the global device DB
     * @param debugFlag	the debug flag, to avoid having to retrieve it again
     * @param dlgParent	parent for an error dialog
     * @param provider	agent provider
     */
    private static void restoreDeviceDB(	final String devHost,
											final boolean global,
											final boolean debugFlag,
											final Component dlgParent,
											final AgentProvider provider ) {

		ServerPacket packet = null; // initialize
        int changeStatusCode = -1;
        String changeSet = null;
		if ( debugFlag ) {
			sDebugPrint( "restoreDeviceDB(): hostname = " + devHost +
						 ", global = " + global );
		}
		// A blank host is skipped silently. That covers restoreGlobalDeviceDB() running before
		// globalDBHost_ was ever set.
		if ( Util.isBlank( devHost ) ) {
			return;
		}

		DeviceDiscoveryAgent diAgent =
			getDeviceDiscoveryAgent();
		if ( global ) {
			packet = diAgent.restoreGlobalDatabaseBackup( devHost );
		} else {
			packet = diAgent.restoreLocalDatabaseBackup( devHost );
		}
        if ( debugFlag ) {
			sDebugPrint( "restoreDeviceDB(" + devHost + "," + global +
						 "): packet: " + packet );
        }
		// Failures are shown to the user rather than thrown, so undoChanges() continues with the
		// next host.
		if ( !( isError( packet ) ) ) {
			if ( debugFlag ) {
				sDebugPrint( "restoreDeviceDB(): restore was successful" );
			}
			return;
		}

        // In the event of an error, warn the user
		final String err = getFormattedMMErrMsg( packet );
		final String[] args = { devHost, err };
		displayErrorMessage( dlgParent,
							 Util.format( FMT_Restore_of_device_DB_failed, args ) );
    }

	/**
	 * isError()
	 *
	 * Returns a boolean flag indicating whether the specified ServerPacket
	 * represents an error, based on the packet's Exception and return status.
	 * @param packet			ServerPacket whose error status is desired
	 * @return boolean			flag indicating whether the specified
	 *								ServerPacket represents an error
	 */
	protected static boolean isError( final ServerPacket packet ) {

		// A null packet counts as an error, so callers can pass a failed load straight in.
		if ( packet == null ) {
			sErrorPrint( "isError(): ERROR - packet is null" );
			return true;
		}
		// Either an exception or any non-zero status code makes the packet an error.
		return ( ( packet.getException() != null ) ||
				 ( packet.getStatusCode() != 0 ) );
	}

	/**
	 * restoreOrigGlobalDBHosts()
	 *
	 * Restores the original Global DB hosts for each device host whose
	 * Global DB host has been changed
	 */
	protected void restoreOrigGlobalDBHosts() {
		restoreOrigGlobalDBHosts( this );
	}

	/**
	 * restoreOrigGlobalDBHosts()
	 *
	 * Restores the original Global DB hosts for each device host whose
	 * Global DB host has been changed
	 */
	protected static void restoreOrigGlobalDBHosts( final Component dlgParent ) {

		final boolean doDebug = Debug.doDebug( 4 );
		if ( ( changedGlobalDBHostVector_ == null ) ||
			 ( changedGlobalDBHostVector_.size() == 0 ) ) {
			if ( doDebug ) {
				sDebugPrint( "restoreOrigGlobalDBHosts(): global DB host not " +
						 "changed on any device host" );
			}
			return;
		}
		// loop through the changedGDBHost Vector of device hosts
		final Enumeration e = changedGlobalDBHostVector_.elements();
		while ( e.hasMoreElements() ) {
			final String devhost = ( String )e.nextElement();
			// An empty result, meaning no recorded original or a malformed table, skips the host
			// and only logs it.
			final String origGdbHost = getOriginalGlobalDBHost( devhost );
			if ( doDebug ) {
				sDebugPrint( "restoreOrigGlobalDBHosts(): devHost = " + devhost +
							", original GDB host = " + origGdbHost );
			}
			if ( !( Util.isBlank( origGdbHost ) ) ) {
				// saveHost is false so that putting back the original GDB host is not itself
				// recorded as a change in the list being walked here.
				setGlobalDBHost( dlgParent, devhost, origGdbHost, false );
			} else {
				sErrorPrint( "restoreOrigGlobalDBHosts(): ERROR - original " +
							 "global database host is blank for host <" +
							 devhost + ">" );
			}
		}
	}

	/**
	 * verifyMMReleaseVersion()
	 *
	 * Returns a ServerPacket either containing the original ServerPacket
	 * in the case of no problems or the ServerPacket's error code,
	 * and an
	 * alternate string, if the packet indicates that the master and slave
	 * server have
	 * incompatible versions
	 * @param hostname		name of the slave server whose release version
	 *						is to be verified
	 * @param hostAgent		HostAgent through which to perform portal ops.
	 * @param gdbHost	  	flag indicating whether the hostname represents
	 *						the global DB host
	 * @return ServerPacket, either the one returned from getHostInfo()
	 *				or a different one describing the error
	 */
	protected ServerPacket verifyMMReleaseVersion( final String hostname,
										 final HostAgent hostAgent,
										 final boolean gdbHost ) {

		ServerPacket packet0 = null, packet = null;
        // The simulation branches fabricate a passing status-0 packet, and the other branch loads
        // it.
        if ( completeSimulation_ ) {
            String op = ( gdbHost )? VERIFY_GDBHOST_VERSION_OPERATION : VERIFY_VERSION_OPERATION;
            packet0 = new ServerPacket( 0, null, null, null );
        } else if ( DeviceDiscoveryAgent.isSimulating() ) {
			// While DeviceDiscoveryAgent simulates, the check always passes with an empty status-0
			// packet.
			return new ServerPacket( 0, null, null, null );
		} else {
            // retrieve host info on the host
            packet0 =
                hostAgent.getHostInfo( hostname, true );
        }

        if ( doDebug_ ) {
			debugPrint( "verifyMMReleaseVersion(): devHost = " + hostname +
						", gdbHost = " + gdbHost +
                        ", packet = " + packet0 );
		}

		// return the packet, unless an error occurred
		if ( !( isError( packet0 ) ) ) {
              // A packet that is not an error is handed back unchanged, with the caller's HostInfo
              // intact.
              return packet0;
		}

		// evaluate the error packet
		final Object[] objs = packet0.getObjects();
		// An error packet without objects cannot be examined further and becomes a bare status -1
		// packet.
		if ( ( objs == null ) || ( objs.length == 0 ) ) {
			errorPrint( "verifyMMReleaseVersion(): devHost = " + hostname +
					", packet.getObjects() did not return an object: " +objs );
			return new ServerPacket( -1, null, null, null );

		}

		// packet has an object array; get the error code to indicate
		// how to compose the returned packet's message
		final int statusCode = packet0.getStatusCode();
		final HostInfo params = ( HostInfo )objs[0];
		String errMsg = null;
		// Builds a two-level message. The host name, the host's reported release and a fixed
		// minimum release string are formatted into the GDB-host or device-host pattern. That text
		// and the code are then formatted through FMT_MMErrStat.
		if ( statusCode == 146 ) { // version incompatibility
			String serverRelease = params.getMMReleaseVersion();
			if ( doDebug_ ) {
				debugPrint( "verifyMMReleaseVersion(): devHost = " + hostname +
							", release version = " + serverRelease );
			}
			final Object[] args = { hostname, serverRelease,
								"5.0MP1" };
			String errMsg2 =
				( gdbHost )? ERRORMSG_GDBHOST_NOT_COMPATIBLE :
							 ERRORMSG_DEVHOST_NOT_COMPATIBLE;
			errMsg = Util.format( errMsg2, args );
			final Object[] args2 = { errMsg, new Integer( 146 ) };
			errMsg = Util.format( vrts.nbu.LocalizedConstants.FMT_MMErrStat, args2 );

		} else { // error verifying the server's release number
			// Any other error code still counts as success if the host info came back complete.
			// The replacement packet then has status 0 and keeps the objects.
			if ( params.isInfoComplete() ) {
				return new ServerPacket( 0, null, null, objs ); // no error
			}
			errMsg =
				( ( gdbHost )?
					ERRORMSG_CANT_GET_RELEASE_NUMBER_GDBHOST :
					ERRORMSG_CANT_GET_RELEASE_NUMBER );
			String embeddedErr = packet0.getLocalizedMMErrorMessage();
			final String[] args = { hostname, embeddedErr };
			errMsg = Util.format( errMsg, args );
		}

		// create the array to put into the new packet
		final String[] messages = new String[] { errMsg };
		// create the new packet with the error code and message
		packet = new ServerPacket( statusCode, null, messages, null );
		// The returned error packet keeps the original status code and carries exactly one message
		// and no objects.
		return packet;
	}

    /**
     * These scan flags are static, so every panel shares one value even though the accessors are
     * instance methods. staticCleanup() does not reset them.
     */
    static boolean ndmpScan_ = false;
    protected void setNDMPScan( boolean flag ){
        ndmpScan_ = flag;
    }
    protected boolean getNDMPScan( ){
        return ndmpScan_;
    }

    static boolean acsScan_ = false;
    protected void setACSScan( boolean flag ){
        acsScan_ = flag;
    }
    protected boolean getACSScan( ){
        return acsScan_;
    }

    static boolean tlmScan_ = false;
    protected void setTLMScan( boolean flag ){
        tlmScan_ = flag;
    }
    protected boolean getTLMScan( ){
        return tlmScan_;
    }

} // DeviceWizardPanel
