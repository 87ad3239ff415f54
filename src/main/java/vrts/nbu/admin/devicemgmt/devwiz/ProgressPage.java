package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.CheckBoxTableMap;
import vrts.common.swing.table.TableColumnSimpleFilter;
import vrts.common.swing.table.VTableIconModel;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DeviceDiscoveryAgent;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.DriveSharingHostInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitType;

/*
 * ProgressPage
 * <p>
 * <b>WARNING</b>: Do not depend on the view coordinate system to 
 * obtain the column number.  If the table is sorted, this may not be the 
 * proper column.  This is because the view coordinate index does not provide 
 * an indication as to whether or not the table is sorted.  
 *
 */
public class ProgressPage extends DeviceWizardPanel implements ExecuteWizardPanel 
{
	/*
	 * the backup global device configuration database host
	 */
	private String globalDBHost_ = null;

	/*
	 * GUI objects
	 */
	private MultilineLabel   statusLabel_;
	private CommonLabel              label2_;
	private CommonAnimateImageButton animImage_;
	private JVTable        table_;
	private JVTablePane tablePane_;
	private MyTableModel myTableModel_;
	private MyCheckboxMap checkBoxMap_;
	private MyFilterModel filterModel_;

	/**
	 * the set of changed devices
	 */
	private Vector devices_  = null;

	/**
	 * the number of configuration changes actually committed
	 */
	private int numChanges_ = 0;

	/*
	 * a thread to execute the configuration changes
	 */
	private ConfigurationWorker worker_   = null;

	/**
	 * storage units which require storage unit creation
	 */
	private Vector stoUnitWrappers_ = new Vector();

	private Frame frame_ = null;

	private boolean statusColumnVisible_ = false;

	/**
	 * outcomes of a configuration task
	 */
	public static final int NO_CHANGE   = 0;
	public static final int CHANGED     = 1;
	public static final int FAILURE     = 2;
	public static final int INTERRUPTED = 3;

	/** 
	 * The indexes of the table columns.
	 */
	protected static final int COL_TASK      = 0;
	protected static final int COL_HOST      = 1;
	protected static final int COL_STATUS = 2;
	/**
	 * NUM_COLS sizes both the header array and the visibility arrays, so it must stay one more
	 * than the highest COL_ index.
	 */
	protected static final int NUM_COLS   = 3;


	/**
	 * Constructor
	 */
	public ProgressPage( DefaultWizardPanelArgSupplier argSupplier )
	{
		super( 8,
			argSupplier,
			LocalizedConstants.LB_PanelD3B_0,
			LocalizedConstants.LB_Dev_ProgressPage_1,
			false );

		debugHeader_ =  "DEVWIZ.ProgressPage";
	}


	/**
	 * create a description label associated widgets
	 */
	protected Component createMainPanel()
	{
		JPanel panel = new JPanel();
		panel.setBackground(UIManager.getColor("OptionPane.background"));

		/*
		 * make widgets
		 */
		label2_ = new CommonLabel(
				vrts.nbu.LocalizedConstants.LB_To_continue_click_Next,
				2 );
		statusLabel_ = new MultilineLabel( "   " );

		myTableModel_ = new MyTableModel( this );
		filterModel_ = new MyFilterModel( this,
				myTableModel_ );
		// The models are stacked in this order: table model, then column filter, then checkbox
		// map. The getIcon casts below depend on that order.
		checkBoxMap_  = new MyCheckboxMap( this, filterModel_ );
		tablePane_ = new JVTablePane( checkBoxMap_);
		table_ = tablePane_.getTable();

		final CheckBoxCellEditToolkit tk = new CheckBoxCellEditToolkit();
		tk.install( table_, 0 );

		animImage_ = new CommonAnimateImageButton(
				MMLocalizedConstants.GF_mmcrawler,
				"", 52, 52, 56, 2 );

		/*
		 * make layout
		 */
		panel.setLayout(new GridBagLayout());
		constrain(animImage_,  panel, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
				new Insets(0, 0, 0, 0), 0.0, 0.0,
				1,
				1
		);
		constrain(statusLabel_,  panel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
				new Insets(0, 12, 20, 20), 0.0, 0.0,
				GridBagConstraints.REMAINDER,
				1
		);
		// The table is the only widget with non-zero weights, so it takes all extra space. The
		// status label fills the rest of the first row beside the animation.
		constrain(tablePane_,  panel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
				new Insets(0, 0, 0, 0), 1.0, 1.0,
				GridBagConstraints.REMAINDER,
				1
		);
		constrain(label2_, panel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
				new Insets(0, 0, 0, 0), 0.0, 0.0,
				GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER
		);

		return panel;
	}


	/**
	 * Show the user that we're working
	 */
	protected void showBusy()
	{
		animImage_.setRepaint( true ); // just in case
		animImage_.start();
		setEnabled( 8102, false );
		setEnabled( 8103, false );
		setEnabled( 8101, false );
		setWaitCursor( true );
	}


	/**
	 * so the user knows we're done working
	 */
	protected void showNotBusy()
	{
		animImage_.stop();
		setEnabled( 8102, true );
		setEnabled( 8103, true );
		setEnabled( 8101, true );
		setWaitCursor( false );
	}


	/*
	 * for debug
	 */
	private void printVector( Vector array )
	{
		// This runs only at debug level 4. Wrapped storage units are unwrapped so that the unit
		// itself is printed.
		if ( array != null  &&  Debug.doDebug( 4 ) )
		{
			Object obj  = null;
			int    size = array.capacity();

			for ( int i = 0;  i < size;  ++i )
			{
				obj = null;
				try
				{
					obj = array.get( i );

					if ( obj instanceof StorageUnitWrapper )
						obj = ((StorageUnitWrapper)obj).getStorageUnit();
				}
				catch (Exception e) { }

				debugPrint( "array[" + i + "]=" + obj );
			}
		}
	}



	/*
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 * implementation of sub-classed methods of WizardPanel
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 */

	/**
	 * @return always true
	 */
	public boolean nextClicked()
	{
		/*
		 * This panel always returns true, since the user always has
		 * the option of leaving this panel and returning to fix errors
		 * with their specified devices.
		 */
		return true;
	}


	/**
	 * begin execution
	 *
	 */
	public void startExecution()
	{
		/*
		 * get the hostname again in case it was changed since the 
		 * last time the wizard ran
		 */
		globalDBHost_ = DeviceWizardPanel.getGlobalDBHostname();

		/*
		 * if this was executed before, interrupt the previous 
		 * thread and start a new worker thread
		 */
		if ( worker_ != null ) 
		{
			// The previous worker is only flagged. A new worker with its own flag still starts
			// below, and both can run until the old one reaches a check.
			worker_.interrupt();
		}

		// If initialize received a null or non-Vector argument, devices_ is null and no worker is
		// started.
		if ( devices_ == null )
		{
			debugPrint( "startExecution(): ERROR - possible " +
					"bug.  There are no devices. This page should " +
			"not have been shown when there are no devices." );
			return;
		}

		try
		{
			debugPrint( "startExecution(): Committing config " +
			"changes..." );
			worker_ = new ConfigurationWorker();
			Thread thread = new Thread( worker_ );
			thread.start();
		}
		catch ( Exception e )
		{
			if ( Debug.doDebug( 4 ) )
				e.printStackTrace( Debug.out );
		}
	}


	/**
	 * Initialize the table from argument which should be a vector 
	 * of GlobalDeviceInfo configuration objects.
	 */
	public void initialize( Object obj )
	{
		// Everything is reset before the argument is checked. Even an invalid argument clears the
		// previous run's rows, status text and proposed storage units.
		devices_ = null;

		/* 
		 * Clear the table
		 */
		myTableModel_.setData( new RowData[0] );
		// clear OK label
		label2_.setVisible( false );
		// clear the storage unit wrappers vector
		stoUnitWrappers_.removeAllElements();
		// clear status message
		statusLabel_.setText( "" );

		// hide the extra column used for displaying error messages
		boolean[] visibleColumns = new boolean[NUM_COLS];
		visibleColumns[COL_TASK]   = true;
		visibleColumns[COL_HOST]   = true;
		visibleColumns[COL_STATUS] = false;
		// The filter array is indexed by model column, so the status column can be hidden without
		// affecting the task and host columns.
		filterModel_.setFilter( visibleColumns );
		statusColumnVisible_ = false;

		if ( obj == null )
		{
			debugPrint( "initialize(): ERROR - null " +
			"argument." );
			return;
		}
		
		if ( ! ( obj instanceof Vector ) )
		{
			errorPrint( "initialize(): ERROR - argument is " +
			"not a Vector." );
			return;
		}
		devices_ = (Vector) obj;
	}

	
	/**
	 * Help clean up when the user leaves the panel
	 */
	public void cleanup()
	{
		if ( worker_ != null )
		{
			debugPrint( "cleanup(): Halting ConfigurationWorker" +
			" thread..." );
			worker_.interrupt();
		}
		devices_  = null;
		stoUnitWrappers_.removeAllElements();
		globalDBHost_ = null;
	}


	/**
	 * @return the next panel to display
	 */
	public int getNextPanel()
	{
		// The storage unit panel is shown only when at least one proposed unit survives
		// consolidation and the removal of existing units.
		if ( stoUnitWrappers_.size() < 1 )
			return 12;
		else
			return 9;
	}

	/**
	 * @return the argument to be given to the next panel
	 */
	public Object getNextArgument()
	{
		// This must agree with getNextPanel: the wrapper vector is handed over only when panel 9
		// follows, otherwise null.
		if ( getNextPanel() == 9 )
			return stoUnitWrappers_;
		else
			return null;
	}


	/*
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 *                       end sub-classed methods
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 */



	/*
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 *                       embedded classes
	 * ---------------------------------------------------------------------
	 * ---------------------------------------------------------------------
	 */

	
	/**
	 * defines how a task should be represented in the GUI
	 */
	class TaskObject implements DeviceMgmtConstants
	{
		private String  hostDisplayName_ = "";
		private String  description_ = "";

		/**
		 * Constructor
		 *
		 * @param hostDisplayName The display hostname for the task
		 * @param describe The describes the task
		 */
		public TaskObject( String hostDisplayName, String describe )
		{
			hostDisplayName_ = hostDisplayName;
			description_ = describe;
		}

		/**
		 * Add this task to the description column.  This usually 
		 * represents a task that has not yet begun or completed, 
		 * and usually is followed by a call to showOutcome().
		 */
		public void addTaskRow()
		{
			try
			{
				// invokeAndWait blocks the worker until the row is on screen. This keeps rows in
				// the same order as the tasks, so showOutcome targets the correct last row.
				CommonUtil.invokeAndWait( new Runnable()
				{ 
					public void run ()
					{
						// refresh the description message
						statusLabel_.setText( description_ );
						setFontStyle( statusLabel_, Font.ITALIC );
						statusLabel_.repaint();

						myTableModel_.addRow( new RowData( hostDisplayName_,
									description_, "",
									new ImageIcon( getArrowImage() )
									));
						table_.adjustColumnWidthsToPreferredSize();
					}
				});
			}
			catch ( InterruptedException e )
			{
				debugPrint( "addTaskRow(): " +
						"InterruptedException" );
			}
			catch ( InvocationTargetException e )
			{
				debugPrint( "addTaskRow(): " +
						"InvocationTargetException" );
			}
		}


		/**
		 * make the specified icon appear where the right-pointing
		 * arrow used to be
		 *
		 * @param result Indicates whether or not the task
		 *	proceeded normally
		 */
		public void showOutcome( int result, final String outcome )
		{
			if ( Debug.doDebug( 4 ) )
				debugPrint( "showOutcome(): result = " +
						result + ", outcome = <" + 
						outcome + ">" + 
						", description = " + description_ );

			final Image image;
			switch ( result )
			{
			// Only NO_CHANGE gets the checkmark. CHANGED, FAILURE and INTERRUPTED all get the
			// failure image, which is why successful tasks report NO_CHANGE here.
			case ProgressPage.NO_CHANGE:
				// The checkmark image is loaded on first use and then cached in the shared field.
				if ( IMAGE_GFs_checkmark == null )
					IMAGE_GFs_checkmark = Util.getImage( LocalizedConstants.URL_GFs_checkmark );
				image = IMAGE_GFs_checkmark;
				break;

			default:
				image = DeviceWizardPanel.getFailureImage();
				break;
			}
			try {
				CommonUtil.invokeAndWait( new Runnable()
				{ 
					public void run ()
					{
						//	refresh the description message
						statusLabel_.setText( "" );
						setFontStyle( statusLabel_, Font.PLAIN );
						statusLabel_.repaint(); 

						// The outcome always goes to the last row. That row is the one the
						// matching addTaskRow added, as long as every task adds its row and shows
						// its outcome before the next task starts.
						myTableModel_.setIconAt( new ImageIcon( image ),
								myTableModel_.getRowCount() - 1 ); 
						myTableModel_.setValueAt( outcome,
								myTableModel_.getRowCount() - 1,
								COL_STATUS );

						// The status column is revealed the first time any non-blank outcome text
						// arrives. After that it stays visible until initialize hides it again.
						if ( ( ! Util.isBlank( outcome ) ) &&
								( ! statusColumnVisible_ )  )
						{
							boolean[] visibleColumns = new boolean[NUM_COLS];
							visibleColumns[COL_TASK]   = true;
							visibleColumns[COL_HOST]   = true;
							visibleColumns[COL_STATUS] = true;

							// display the extra column used for displaying error messages
							filterModel_.setFilter( visibleColumns );
							statusColumnVisible_ = true;
						}
						
						table_.adjustColumnWidthsToPreferredSize();
					}
				});
			}
			catch ( InterruptedException e )
			{
				debugPrint( "addTaskRow(): " +
						"InterruptedException" );
			}
			catch ( InvocationTargetException e )
			{
				debugPrint( "addTaskRow(): " +
						"InvocationTargetException" );
			}
		}

	} //  class TaskObject



	/**
	 * A private inner class which does the configuration work
	 */
	class ConfigurationWorker implements Runnable, LocalizedConstants
	{
		/*
		 * by default, do not interrupt this thread
		 */
		boolean interrupted = false;

		private DeviceDiscoveryAgent discoveryAgent_ = null;


		/**
		 * Constructor
		 */
		public ConfigurationWorker()
		{
		}


		/*
		 * interrupt this thread
		 */
		public void interrupt()
		{
			// This only sets a flag. The worker checks it before adding a device task row and
			// after daemon calls, so work that is already running finishes first.
			this.interrupted = true;
		}


		/**
		 * saves the changes of a robot or drive
		 *
		 * @param globalDeviceInfo the device whose changes are to be saved
		 * @return an int denoting whether or not a change was 
		 *    actually made to the device configuration
		 */
		public int saveChange( GlobalDeviceInfo globalDeviceInfo )
		{
			boolean doDebug = Debug.doDebug( 4 );
			int    whatChanged = NO_CHANGE;
			boolean dev_is_robot = ( globalDeviceInfo instanceof RobotInfo );
			boolean dev_is_drive = ( globalDeviceInfo instanceof DriveInfo );

			if ( ! dev_is_robot  &&  ! dev_is_drive )
			{
				/*
				 * global device info object is not supported
				 */
				return NO_CHANGE;
			}

			/*
			 * if the device object did not change, there is no work
			 */
			PropertyChangeHistory history = 
				globalDeviceInfo.getChangeHistory();
			if ( history.isEmpty() )
			{
				if ( doDebug )
					debugPrint( "saveChange(GlobalDeviceInfo" + 
							"): no changes to device: " + 
							globalDeviceInfo.getDisplayName() );
				return NO_CHANGE;
			}

			if ( dev_is_robot )
			{
				if ( doDebug )
					debugPrint( "saveChange(GlobalDeviceInfo" + 
							"): change robot: " +
							globalDeviceInfo );
				whatChanged = saveRobotChange( ( RobotInfo)
						globalDeviceInfo );
			}
			else // drive
			{
				if ( doDebug )
				{
					debugPrint( "saveChange(GlobalDeviceInfo" + 
							"): change drive: " +
							((DriveInfo)globalDeviceInfo).getDriveName() );
					debugPrint( "saveChange(DriveInfo): Changes: " +
							history );
				}
				whatChanged = saveDriveChange( ( DriveInfo)
						globalDeviceInfo );
			}

			return whatChanged;
		}


		/**
		 * save changes to a robot device
		 *
		 * @param robot    The robot whose changes are to be saved
		 * @return NO_CHANGE, CHANGED, FAILURE or INTERRUPTED
		 */
		private int saveRobotChange( RobotInfo robot )
		{
			if ( robot == null )
				return NO_CHANGE;

			boolean doDebug = Debug.doDebug( 4 );
			ServerPacket packet = null;
			Object[]  args        = { new Integer( 
					robot.getRobotNumberString() ) };
			String    description = format( FMT_Saving_change_to_Robot,
					args );

			TaskObject task = new TaskObject( robot.getDeviceHostname(), 
					description );
			try
			{
				/*
				 * save the changes
				 */
				// this is just in case it was canceled while the task
				// was adding itself to the table
				if ( interrupted )
					return INTERRUPTED;

				task.addTaskRow();

				// In simulation no server call is made. The row shows a checkmark and the result
				// counts as CHANGED.
				if ( DeviceDiscoveryAgent.isSimulating() )
				{
					task.showOutcome( NO_CHANGE, "" );
					return CHANGED;
				}

				packet = DeviceWizardPanel.getRobotAgent().updateRobot( 
						robot, robot.getChangeHistory() );

				if ( packet == null )
				{
					errorPrint( "saveRobotChange(): " +
							"ERROR - updateRobot " +
							"returned null ServerPacket" );
					task.showOutcome( FAILURE, "" );
				}
				else
				{
					if ( doDebug )
						debugPrint( "saveRobotChange(): " +
								"packet: " + packet );

					String errMsg = "";
					int outcome = NO_CHANGE;
					if ( isError( packet ) )
						outcome = FAILURE;

					if ( outcome == FAILURE )
						errMsg = getFormattedMMErrMsg( packet );
					else
					{
						// On success the first server message, if any, is shown as the row's
						// status text. It is not treated as an error.
						String[] msgs = packet.getMessages();
						if ( msgs != null  &&  msgs.length > 0 )
							errMsg = msgs[0];
					}

					task.showOutcome( outcome, errMsg );
					if ( outcome != FAILURE )
					{
						// ltidActions_ is keyed by hostname, so several changes on one host queue
						// a single restart there. A later put for the same host replaces the
						// earlier action.
						ltidActions_.put( robot.getDeviceHostname(),
								LTID_RESTART );
						return CHANGED;
					}
				}
			}
			catch ( IllegalArgumentException e )
			{
				task.showOutcome( FAILURE, e.getMessage() );
			}
			catch ( Exception e )
			{
				if ( Debug.doDebug( 4 ) )
					e.printStackTrace( Debug.out );

				debugPrint( "saveRobotChange(): " +
						"BUG - (?) Untrapped exception " +
						"while constructing/sending " +
				"robot changes." );

				task.showOutcome( FAILURE, e.getMessage() );
			}

			/*
			 * failure occurred
			 */
			return FAILURE;
		}



		/**
		 * save changes to a drive device
		 *
		 * @param drive    The drive whose changes are to be saved
		 * @return NO_CHANGE, CHANGED, FAILURE or INTERRUPTED
		 */
		public int saveDriveChange( DriveInfo drive )
		{
			TaskObject task = null;
			boolean doDebug = Debug.doDebug( 4 );
			if ( drive == null )
				return NO_CHANGE;

			Object[] args = new Object [] { drive.getDriveName() };
			String description = format( FMT_Saving_change_to_drive, args );

			String errMsg = "";
			ServerPacket packet;
			PropertyChangeHistory history = drive.getChangeHistory();

			/*
			 * if the robot was changed, the robot changes 
			 * were not handled with the drive changes
			 */
			if ( history.containsKey( "remoteRobot" ) )
			{
				// The remote robot is added on the drive's host before the drive itself is
				// configured. A failed add is only logged, since the robot may already exist. The
				// "remoteRobot" key is then removed whatever the outcome, so configureDrive never
				// receives it.
				try
				{
					/*
					 * addition of a remote robot was initiated as 
					 * part of this drive update
					 */
					RobotInfo robot = (RobotInfo) history.getPreviousValue( 
							"remoteRobot" );

					if ( doDebug )
						debugPrint( "saveDriveChange(): Ensure " +
								"that drive has remote " +
								"robot config: "+ robot );

					if ( ! DeviceDiscoveryAgent.isSimulating() ) {
						// add the robot
						packet = addRobot( drive.getDeviceHostname(),
								robot );
						if ( doDebug )
							debugPrint( "saveDriveChange(): " +
									"packet: " + packet );
						if ( DeviceWizardPanel.isError( packet ) )
						{
							/*
							 * if the robot add fails, it may be
							 * because it already exists
							 */
							debugPrint( "saveDriveChange(): " +
									"Failure while adding " +
									"robot.  Perhaps it " +
									"already exists; " +
							"packet: " + packet );
						}
					}
				}
				catch ( IllegalArgumentException e )
				{
					debugPrint( "saveDriveChange(): " +
							"IllegalArgumentException " +
							"while constructing/sending " +
							"remote robot add." );
				}
				catch ( Exception e )
				{
					if ( Debug.doDebug( 4 ) )
					{
						e.printStackTrace( Debug.out );

						debugPrint( "saveDriveChange(): " +
								"BUG- (?)Untrapped " +
								"exception while " +
								"constructing/sending " +
								"remote robot add." );
					}
				}

				// the previously saved robot changes are now committed
				history.remove( "remoteRobot" );
			}

			String errMsg2 = "";
			try
			{
				/*
				 * save the changes
				 */
				// this is just in case it was canceled while the task
				// was adding itself to the table
				if ( interrupted )
					return INTERRUPTED;

				task = new TaskObject( drive.getDeviceHostname(),
						description );
				task.addTaskRow();

				// Simulation here likewise skips configureDrive and leaves the change history as
				// it is.
				if ( DeviceDiscoveryAgent.isSimulating() )
				{
					task.showOutcome( NO_CHANGE, "" );
					return CHANGED;
				}

				packet = DeviceWizardPanel.getDriveAgent().
					configureDrive(
							drive, history
							);
				if ( doDebug )
					debugPrint( "saveDriveChange(): packet: " + 
							packet );

				int outcome =  NO_CHANGE;
				if ( isError( packet ) )
					outcome = FAILURE;

				if ( outcome == FAILURE )
					errMsg2 = getFormattedMMErrMsg( packet );
				else
				{
					/*
					 * get the audit trail of successful 
					 * operation
					 */
					final String[] msgs = packet.getMessages();
					if ( msgs != null  &&  msgs.length > 0 )
						errMsg2 = msgs[0];
				}

				task.showOutcome( outcome, errMsg2 );
				if ( outcome != FAILURE )
				{
					/*
					 * at least one *real* config change was 
					 * made to this drive
					 */
					drive.setChangeHistory( new PropertyChangeHistory() );
					ltidActions_.put( drive.getDeviceHostname(),
							LTID_RESTART );
					return CHANGED;
				}
			}
			catch ( IllegalArgumentException e )
			{
				debugPrint( "saveDriveChange(): BUG - (?)Untrapped " +
						"exception while constructing/sending " +
						"drive changes." );
				if ( task != null )
					task.showOutcome( FAILURE, e.getMessage() );
			}
			catch ( Exception e )
			{
				if ( Debug.doDebug( 4 ) )
					e.printStackTrace( Debug.out );

				debugPrint( "saveDriveChange(): BUG - (?)Untrapped " +
						"exception while constructing/sending " +
						"drive changes." );
				if ( task != null )
					task.showOutcome( FAILURE, e.getMessage() );
			}

			return FAILURE;
		}


		/**
		 * restart the media manager daemon on the specified host
		 *
		 * @param hostname The hostname where ltid should be restarted
		 */
		public int restartDaemon( String hostname )
		{
			ServerPacket packet;
			TaskObject  task = new TaskObject( hostname, LB_Restarting_ltid );

			task.addTaskRow();

			if ( DeviceDiscoveryAgent.isSimulating() )
			{
				task.showOutcome( NO_CHANGE, "" );
				return CHANGED;
			}

			packet = DeviceWizardPanel.
				getDaemonAgent().restartDaemon( hostname );

			// The interrupted flag is checked only after the daemon call has returned, so an
			// interrupt cannot cancel a restart already in progress.
			if ( interrupted )
			{
				task.showOutcome( INTERRUPTED, ST_Interrupted );
				return INTERRUPTED;
			}

			if (    isError( packet ) )
			{
				// A failure is shown with empty text, so a daemon failure alone does not reveal
				// the status column.
				task.showOutcome( FAILURE, "" );
				return FAILURE;
			}

			task.showOutcome( NO_CHANGE, "" );
			return CHANGED;
		}


		/**
		 * start the Media Manager daemon and wait untill it starts
		 * before returning
		 *
		 * @param hostname       The hostname where ltid is to be 
		 *                       started
		 */
		public int startDaemon( String hostname )
		{
			ServerPacket packet;
			TaskObject  task = new TaskObject( hostname, LB_Starting_ltid );

			task.addTaskRow();

			if ( DeviceDiscoveryAgent.isSimulating() )
			{
				task.showOutcome( NO_CHANGE, "" );
				return CHANGED;
			}

			packet = DeviceWizardPanel.
				getDaemonAgent().startLTIDDaemon( hostname );
			if ( interrupted )
			{
				task.showOutcome( INTERRUPTED, ST_Interrupted );
				return INTERRUPTED;
			}

			if ( isError( packet ) )
			{
				task.showOutcome( FAILURE, "" );
				return FAILURE;
			}

			/*
			 * give ltid time to start
			 */
			try {
				// 10*1000 ms is a 10-second pause. It blocks only the worker thread, after the
				// start request has succeeded.
				Thread.currentThread().sleep( 10*1000 /* 10 secs */ );
			} catch (Exception e) {
				// continue...
			}

			task.showOutcome( NO_CHANGE, "" );
			return CHANGED;
		}


		/**
		 * define the stunit addition for a standalone drive
		 */
		private void createSADriveStorageUnitInfo( DriveInfo drive )
		{
			boolean doDebug = Debug.doDebug( 4 );
			// attachHost stays "" unless the drive carries the NDMP flag. The same value feeds the
			// default name and the attach host set on the unit.
			boolean fastrax    = drive.isFastrax();
			boolean ndmp_drive = drive.hasNDMPDriveFlag();
			String  attachHost = "";
			if ( ndmp_drive )
				attachHost = drive.getNDMPHostname();

			DensityType defaultDensity = drive.getDriveType( 
						).getDefaultDensityType();
			// Without a default density no storage unit can be proposed for this drive, so it is
			// skipped with an error.
			if ( defaultDensity == null )
			{
				errorPrint( "createSADriveStorageUnitInfo(): ERROR" +
						" - unable to obtain density for " +
						"drive: " + drive.toString( true ) );
						return;
			}

			if ( drive instanceof MultihostedDriveInfo )
			{
				int hostCount = 0;
				DriveSharingHostInfo[] dsh = ((MultihostedDriveInfo)drive).
					getDriveSharingHosts();
				// A null sharing-host array yields no units. Null entries are skipped, and every
				// remaining sharing host gets its own unit.
				if ( dsh != null )
					hostCount = dsh.length;

				/*
				 * each hosts that shares this drive 
				 * should have its own storage unit
				 */
				for ( int i = 0; i < hostCount; i++ )
				{
					if ( dsh[i] != null )
					{
						if ( doDebug )
							debugPrint( "createSADriveStorageUnitInfo" +
									"(): creating a StorageUnitInfo" +
									" object for drive: " + 
									drive.getDisplayName() + 
									" for host "+ 
									dsh[i].getHostname() );
						defineSADriveStorageUnit( dsh[i].getHostname(),
								defaultDensity, fastrax, ndmp_drive, attachHost );
					}
				}
			}
			else // not a MultihostedDriveInfo type
			{
				if ( doDebug )
					debugPrint( "createSADriveStorageUnitInfo()" +
							": creating a StorageUnitInfo" +
							" object for drive: " + 
							drive.getDisplayName() );

				defineSADriveStorageUnit( drive.getDeviceHostname(),
						defaultDensity, fastrax, ndmp_drive, attachHost );
			}
		}

		/**
		 * creates a storage unit object
		 */
		private StorageUnitInfo createStorageUnitInfo( 
				String stunitName, String hostname,
				DensityType  defaultDensity, boolean fastrax, boolean ndmp_drive )
		{
			StorageUnitType[] availTypes  = DeviceWizardPanel.
				getSUTypeAgent().getValidSUTypeData( false );

			StorageUnitInfo stunit =  new StorageUnitInfo( DeviceWizardPanel.
					getHostname() );

			// The type index depends on the drive: a Fastrax drive takes precedence over an NDMP
			// drive, and all others get the third choice. availTypes must hold at least five
			// entries.
			if ( fastrax )
				stunit.setSUType( availTypes[4] );
			else if ( ndmp_drive )
				stunit.setSUType( availTypes[3] );
			else
				stunit.setSUType( availTypes[2] );
			stunit.setLabel( stunitName );
			stunit.setMediaServerName( hostname );

			stunit.setDensityTypeOrdinal( new 
					Integer(defaultDensity.getOrdinal()));
			// Every new definition starts with a concurrency of 1. consolidateStorageUnits adds
			// these together for duplicates.
			stunit.setMaxConcurrentDrives( new Long( 1 ) );

			// ndmp drive info is set by caller

			return stunit;
		}

		/**
		 * makes a drive storage unit
		 */
		private void defineSADriveStorageUnit( String hostname,
				DensityType defaultDensity,
				boolean fastrax, boolean ndmp_drive,  String attachHost )
		{

			// create a vector of new storage units which we will want
			// to create
			String stunitName = getDefaultStunitName(hostname,
					defaultDensity.getIdentifier(),
					attachHost );

			StorageUnitInfo stunit = createStorageUnitInfo( stunitName, hostname,
					defaultDensity, fastrax, ndmp_drive );

			if ( ndmp_drive )
				stunit.setNdmpAttachHost( attachHost );

			// Wrappers pile up across all devices in this run. Only initialize and cleanup empty
			// the vector.
			stoUnitWrappers_.add( new StorageUnitWrapper( stunit ) );

		}


		/**
		 * makes a robotic drive storage unit
		 */
		private void defineRoboticDriveStorageUnit( String hostname,
				DensityType defaultDensity,
				Integer robotType, Integer robotNumber,
				String  robotDescr, String robotTypeIdentifier,
				boolean fastrax, boolean ndmp_drive,
				String  attachHost )
		{

			// create a vector of new storage units which we will want
			// to create
			String stunitName = getDefaultStunitName(hostname, defaultDensity.getIdentifier(), 
					robotTypeIdentifier,
					robotDescr,  attachHost );

			StorageUnitInfo stunit = createStorageUnitInfo( stunitName, hostname,
					defaultDensity, fastrax, ndmp_drive );

			stunit.setRobotTypeOrdinal( robotType );
			stunit.setRobotNumber( robotNumber );
			if ( ndmp_drive )
				stunit.setNdmpAttachHost( attachHost );

			stoUnitWrappers_.add( new StorageUnitWrapper( stunit ) );
		}



		/*
		 * creates a vector of potential robotic drive storage units
		 */
		private void createStorageUnitInfoObjects( RobotInfo robot )
		{
			DriveInfo[]     drives     = robot.getDriveInfo();
			int             size = (drives == null) ? 0 : drives.length;

			RobotType  robotType      = robot.getRobotType();

			if ( robotType == null )
			{
				errorPrint( "createStorageUnitInfoObjects(" +
						"RobotInfo): ERROR - unable to " +
						"obtain robot type for robot: " +
						robot.toString( true ) );
						return;
			}
			Integer robotTypeInt = new Integer( robotType.getOrdinal() );
			String robotTypeIdentifier = robotType.getIdentifier();

			Integer robotNumber = new Integer( robot.getRobotNumber() );
			String robotNumberString = robot.getRobotNumberString();

			int hostCount   = 0;
			boolean doDebug = Debug.doDebug( 4 );
			DensityType      defaultDensity = null;
			DriveSharingHostInfo[] dsh = null;
			for ( int i = 0; i < size; i++ )
			{
				if ( drives[i] == null )
					continue;

				DriveInfo drive = drives[i];
				int       status = drive.getConfigStatus();

				// Only devices with config status 0 produce storage units. Drives without a drive
				// type or default density are skipped as well.
				if ( status != 0 )
					continue;
				if ( drive.getDriveType() == null )
					// can't proceed until type is set
					continue;

				// determine the default density of the drive type
				defaultDensity = drive.getDriveType( 
							).getDefaultDensityType();

				if ( defaultDensity == null )
				{
					errorPrint( "createStorageUnitInfoObjects(" +
							"RobotInfo): ERROR - unable to " +
							"obtain density for " +
							"robot's drive: " + 
							drive );
					continue;
				}

				if ( drive instanceof MultihostedDriveInfo )
				{
					dsh = ((MultihostedDriveInfo)drive).
						getDriveSharingHosts();
					hostCount = 0;
					if ( dsh != null )
						hostCount = dsh.length;

					/*
					 * each hosts that shares this drive should 
					 * have its own storage unit
					 */
					for ( int j = 0; j < hostCount; j++ )
					{
						if ( dsh[j] == null )
							continue;

						if ( doDebug )
							debugPrint( "createStorageUnitInfoObjects" +
									"(RobotInfo): creating a " +
									"StorageUnitInfo object for " +
									"robotic drive: " +
									drive.getDisplayName() +
									" for host "+
									dsh[j].getHostname() );
						defineRoboticDriveStorageUnit( dsh[j].getHostname(),
								defaultDensity,
								robotTypeInt,
								robotNumber, robotNumberString, robotTypeIdentifier,
								drive.isFastrax(),
								drive.hasNDMPDriveFlag(), drive.getNDMPHostname() );
					}
				}
				else
				{
					// not a MultihostedDriveInfo type
					if ( doDebug )
						debugPrint( "createStorageUnitInfoObjects" +
								"(RobotInfo): creating a " +
								"StorageUnitInfo object for " +
								"robotic drive: " +
								drive.getDisplayName() );
					defineRoboticDriveStorageUnit( drive.getDeviceHostname(),
							defaultDensity,
							robotTypeInt,
							robotNumber, robotNumberString, robotTypeIdentifier,
							drive.isFastrax(),
							drive.hasNDMPDriveFlag(), drive.getNDMPHostname() );
				}
			} // end looping thru all drives
		}


		/*
		 * creates a vector of potential storage units on this host.
		 * follow these steps: 
		 * <p>
		 *   1. select all drives and robots which can potentially become
		 *   storage units
		 *   2. consolidate duplicate storage unit device definitions
		 *   3. complete the concurrency of each definition
		 *   4. remove those which currently exist
		 */
		private void createStorageUnitInfoObjects()
		{
			// TODO: support this under a simulation
			if ( completeSimulation_ )
			{
				// Under complete simulation no storage units are proposed, so the run always ends
				// with getNextPanel returning 12.
				errorPrint( "createStorageUnitInfoObjects(): SIMULATION " +
				"DOES NOT YET COVER STORAGE UNIT CREATION" );
				return;
			}

			boolean doDebug = Debug.doDebug( 4 );
			String  simStr        = "";
			int     concurrency   = 1;


			// repeat this process for every user-specified device
			Vector devices = DeviceWizardPanel.getDevices();
			if ( devices == null )
				return;

			Enumeration e = devices.elements();
			DriveInfo     drive;
			RobotInfo robot;
			Object element = null;
			int            status;

			// create a storage unit info object for each device
			while ( e.hasMoreElements() )
			{
				element = e.nextElement();

				if (! (element instanceof GlobalDeviceInfo ) )
					continue;

				status = ((GlobalDeviceInfo)element).getConfigStatus();
				if ( status != 0 )
					continue;


				if ( element instanceof DriveInfo )
				{
					drive = (DriveInfo) element;

					if ( doDebug )
						debugPrint( "createStorageUnitInfoObjects" +
								"(): drive: " + 
								drive.toString( true ) );

					if ( drive.getDriveType() == null )
						// can't proceed until type is set
						continue;

					// Robotic drives are not proposed as standalone units. They are covered when
					// their robot is handled, so each drive is counted only once.
					if ( drive.isRobotic() )
						/* 
						 * this is dependent on the robot,
						 * and can be created only when 
						 * the robot is defined
						 */
						continue;

					createSADriveStorageUnitInfo( drive );
				}
				else if ( element instanceof RobotInfo )
				{
					robot = (RobotInfo) element;

					if ( doDebug )
						debugPrint( "createStorageUnitInfoObjects" +
								"(): robot: " + robot.toString( true ) );

					if ( robot.getRobotType() == null )
						continue;

					createStorageUnitInfoObjects( robot );
				}

			} // end looping thru user-specified devices

			int size = stoUnitWrappers_.size();
			if ( doDebug )
				debugPrint( "createStorageUnitInfoObjects(): " +
						"# storage units = " + size );
			// With no proposed units the server is not queried for existing ones, and getNextPanel
			// skips the storage unit panel.
			if ( size < 1 )
				return;

			/*
			 * now perform each activity on the whole vector of storage unit
			 */
			consolidateStorageUnits();
			// Consolidation runs first, so removal compares the existing definitions against
			// already merged units.
			removeDuplicateStorageUnits();

			if ( doDebug )
			{
				debugPrint( "createStorageUnitInfoObjects(): final storage units: " );
				printVector( stoUnitWrappers_ );
			}
		}




		/**
		 * consolidates all duplicate storage units into a single one
		 * with a concurrency level equal to the sum of each individual
		 * duplicate
		 */
		private void consolidateStorageUnits()
		{
			final boolean doDebug = Debug.doDebug( 4 );
			if ( doDebug )
			{
				debugPrint( "consolidateStorageUnits(): " +
				"consolidating duplicate stunit definitions; all " +
				"storage units:" );
				printVector( stoUnitWrappers_ );
			}

			/* 
			 * Make sure that only a single definition of a storage
			 * unit is present, across all storage units -- use 
			 * simple an brute-force algorithm for consolidation,
			 * since it is unlikely that more than a few storage
			 * units will be examined
			 */
			long concurrency = 0;
			final int lastIndex = stoUnitWrappers_.capacity() - 1;
			StorageUnitInfo su   = null;
			StorageUnitInfo su2  = null;
			for ( int i = 0;  i < lastIndex;  ++i )
			{
				su  = null;
				su2 = null;

				try {
					su = ((StorageUnitWrapper)stoUnitWrappers_.
							get( i )).getStorageUnit();
				} catch (  ArrayIndexOutOfBoundsException e ) {
					// ignore - something was removed
				} catch ( Exception e ) {
					// protect against other errors
					e.printStackTrace( Debug.out );
				}

				if ( su == null )
					continue;

				/*
				 * compare this storage unit with all others downstream
				 */
				for ( int k = stoUnitWrappers_.capacity();
						k > i;  --k )
				{
					try {
						su2 = ((StorageUnitWrapper)stoUnitWrappers_.
								get( k )).getStorageUnit();
					} catch (  ArrayIndexOutOfBoundsException e ) {
						// ignore - something was removed
					} catch ( Exception e ) {
						// protect against other errors
						e.printStackTrace( Debug.out );
					}

					if ( ( su2 == null )  ||  ( ! isSameDevice( su2, su ) ) )
						continue;

					if ( doDebug )
						debugPrint( "consolidateStorageUnits(): " +
								"same devices: " + su + "  AND \n" + su2);

					// Concurrency values are summed, and a null counts as 0. For example, two
					// single-drive definitions for the same host and density, each with
					// concurrency 1, become one unit with 2. The duplicate is then removed.
					concurrency = 0;
					// This sum relies on createStorageUnitInfo giving every new definition a
					// concurrency of 1.
					Long Conc = su.getMaxConcurrentDrives();
					Long Conc2 = su2.getMaxConcurrentDrives();

					if ( Conc != null )
						concurrency += Conc.longValue();
					if ( Conc2 != null )
						concurrency += Conc2.longValue();

					su.setMaxConcurrentDrives( new Long( concurrency ) );

					// delete the duplicate definition
					try {
						stoUnitWrappers_.removeElementAt( k );
					} catch ( Exception e ) {
						// protect against other errors
						e.printStackTrace( Debug.out );
					}
				}
			}
			if ( doDebug )
			{
				debugPrint( "consolidateStorageUnits(): DONE " +
						"consolidating duplicate stunit " +
						"definitions; #units = " +
						stoUnitWrappers_.size() );
				printVector( stoUnitWrappers_ );
			}
		}


		/**
		 * remove any storage units from the specified list which are
		 * already defined
		 */
		private void removeDuplicateStorageUnits()
		{
			ServerPacket packet;
			final boolean doDebug = Debug.doDebug( 4 );

			if ( doDebug )
				debugPrint( "removeDuplicateStorageUnits(): " +
				"Eliminating stunits which are already defined..." );

			// determine if this particular storage unit already exists
			StorageUnitInfo   su;
			StorageUnitInfo[] currentStorageUnitDefs;
			su = null;

			packet = DeviceWizardPanel.
				getStorageUnitAgent().getStorageUnitList( false );

			Exception exception = packet.getException();
			int       statusCode = packet.getStatusCode();
			// If the existing storage units cannot be listed, nothing is removed. Every proposed
			// unit is passed to the next panel, including ones that may already exist.
			if ( exception != null || statusCode != 0 )
			{
				if ( Debug.doDebug( 4 ) )
				{
					String errMsg = "removeDuplicateStorageUnits(): " +
					"WARNING - unable to get list of stunits; ";
					String errString;

					if ( exception != null )
					{
						errString = errMsg + "exception: " +
						exception.getClass().getName() +
						", message = " + exception.getMessage();
					}
					else
					{
						String packetErrMsg = getErrMsg( packet );
						boolean hasErrMsg = ( ! Util.isBlank( packetErrMsg ) );
						errString = errMsg + "statusCode = " + statusCode +
						( hasErrMsg ? ", error message:" + packetErrMsg : " NONE" );
					}
					debugPrint( 4, errString );
				}
				return;
			}

			// Each existing definition is compared with every proposed wrapper, and proposed
			// wrappers that describe the same device are removed.
			currentStorageUnitDefs = (StorageUnitInfo[]) 
			packet.getObjects();

			int capacity = currentStorageUnitDefs != null 
			?  currentStorageUnitDefs.length  :  0;

			if ( doDebug )
				debugPrint( "removeDuplicateStorageUnits(): " +
						"currently defined stunits:" + 
						" (total=" + capacity + ")" );

			StorageUnitWrapper wrapper;

			/*
			 * check each wrapper's definition has already been defined,
			 * and if so, remove it from this set 
			 */
			for ( int i = 0;  i < capacity;  ++i )
			{
				if ( doDebug )
					debugPrint( "removeDuplicateStorageUnits(): " + 
							"currentDefs[" + i + "]: " + 
							currentStorageUnitDefs[i] );

				if ( currentStorageUnitDefs[i] == null )
					continue;

				// loop thru entire capacity of wrappers 
				for ( int k = stoUnitWrappers_.capacity();
						0 <= k;  --k )
				{
					su  = null;
					try {
						wrapper = ((StorageUnitWrapper)stoUnitWrappers_.
								get( k ) );
						su = wrapper.getStorageUnit();
					} catch (  ArrayIndexOutOfBoundsException arrE ) {
						// ignore - something was removed
					} catch ( Exception e ) {
						// protect against other errors
						e.printStackTrace( Debug.out );
					}

					if ( ( su != null )  &&
							isSameDevice( currentStorageUnitDefs[i], su ) )
					{
						try
						{
							if ( doDebug )
								debugPrint( "removeDuplicateStorageUnits(" +
										"): removing storage unit: " + su );
							// remove this duplicate wrapper
							stoUnitWrappers_.removeElementAt( k );
						}
						catch (  ArrayIndexOutOfBoundsException e ) {
							// ignore - something was removed
						} catch ( Exception e ) {
							// protect against other errors
							e.printStackTrace( Debug.out );
						}
					}
				}
			}
		}



		private void deleteDeviceDBBackups()
		{
			int status = CHANGED;
			discoveryAgent_  = DeviceWizardPanel.getDeviceDiscoveryAgent();

			final String description = 
				LB_Committing_device_configuration_changes;
			final TaskObject task = new TaskObject(
					vrts.LocalizedConstants.LB_All_hosts, description );
			// One summary row covers the global backup and every local backup.
			task.addTaskRow();

			// In simulation the backed-up flags and host list are left unchanged, so nothing is
			// deleted and nothing is reset.
			if ( DeviceDiscoveryAgent.isSimulating() )
			{
				task.showOutcome( NO_CHANGE, "" );
				return;
			}

			// delete the global device database backup as a result of 
			// configuration changes, if there was one created for this 
			// wizard run
			if ( DeviceWizardPanel.getGlobalDBBackedUp() )
			{
				// Any result other than CHANGED marks the whole backup-deletion row as failed.
				status = deleteGlobalDeviceDBBackup();
				if ( status != CHANGED )
					status = FAILURE;

				// never try to delete it again on a subsequent wizard run
				DeviceWizardPanel.setGlobalDBBackedUp( false );
			}

			// delete any backups of local device databases as a result 
			// of configuration changes, if there were some created for
			// this wizard run
			final Vector hosts = DeviceWizardPanel.getBackedUpDBHosts();
			if ( hosts != null )
			{
				Enumeration e = hosts.elements();
				String hostname = null;
				while ( e.hasMoreElements() )
				{
					hostname = (String) e.nextElement();
					if ( Util.isBlank( hostname ) )
						continue;

					if ( deleteLocalDeviceDBBackup( hostname ) != CHANGED )
						status = FAILURE;
				}

				// never try to delete them again on a subsequent wizard run
				DeviceWizardPanel.setBackedUpDBHosts( null );
			}

			if ( status != FAILURE )
				task.showOutcome( NO_CHANGE, "" );
			else
				task.showOutcome( FAILURE, "" );
		}


		/*
		 * this should be used only when the device configuration has been
		 * modified and cannot be undone.  It actually removes a backup of
		 * one or more of the database backups which contain the *original*
		 * device configuration.  
		 */
		private int deleteGlobalDeviceDBBackup()
		{
			// The host is null because the global backup is removed through globalDBHost_, which
			// startExecution sets.
			return deleteDeviceDBBackup( null, true );
		}


		/*
		 * this should be used only when the device configuration has been
		 * modified and cannot be undone.  It actually removes a backup of
		 * one or more of the database backups which contain the *original*
		 * device configuration.  
		 */
		private int deleteLocalDeviceDBBackup( String hostname )
		{
			// One call is made per host that has a local backup. The caller skips blank hostnames.
			return deleteDeviceDBBackup( hostname, false );
		}



		/*
		 * Do not use this method directly.  It is more convienent 
		 * to call deleteGlobalDeviceDBBackup() or deleteLocalDeviceDBBackup()
		 * instead.  This is designed to do all of the work involved in
		 * removing the the device database backups.
		 */
		private int deleteDeviceDBBackup( String hostname,
				boolean globalDatabaseBackup )
		{
			ServerPacket packet = null;
			Debug.doDebug( 4 );

			try
			{
				// do the delete operation
				if ( globalDatabaseBackup )
					packet = discoveryAgent_.removeGlobalDatabaseBackup( globalDBHost_ );
				else
					packet = discoveryAgent_.removeLocalDatabaseBackup( hostname );

				// Only a thrown exception gives FAILURE. An error packet or an interruption is
				// just logged, and the method still returns CHANGED.
				if ( interrupted || DeviceWizardPanel.getDataLoadInterrupted() )
					debugPrint( "deleteDeviceDBBackup(): global = " +
							globalDatabaseBackup + ( ( globalDatabaseBackup ) ?
								"" : hostname ) +
							", interrupted = " + interrupted +
							", getDataLoadInterrupted() = " +
							DeviceWizardPanel.getDataLoadInterrupted() );
				else if ( isError( packet ) )
				{
					// safe to ignore this type of failure
					debugPrint( "deleteDeviceDBBackup(): global = " +
							globalDatabaseBackup +
							( ( globalDatabaseBackup ) ? "" :
								( ", hostname = " + hostname ) ) +
								", packet = " + packet );
				}
			}
			catch ( Exception e )
			{
				// protect against network, garbage return object
				// and other exceptions
				errorPrint( "deleteDeviceDBBackup(): ERROR - Possible " +
						"BUG encountered while scanning -- exception " +
				"caught; global = " + globalDatabaseBackup +
				( ( globalDatabaseBackup ) ? "" : ( ", hostname = " +
						hostname ) ) );
				e.printStackTrace( Debug.out );
				return FAILURE;
			}

			if ( DeviceWizardPanel.doDebug_ )
				debugPrint( "deleteDeviceDBBackup(): hostname = " +
						(( globalDatabaseBackup ) ? globalDBHost_ : hostname) +
						", global = " + globalDatabaseBackup + ", packet: " + packet );

			return CHANGED;
		}


		/*
		 * execute the requested actions on the requested ltid
		 */
		private void do_ltidActions()
		{
			/*
			 * restart or start ltid on explicitly requested hosts
			 */
			Enumeration  e = DeviceWizardPanel.ltidActions_.keys();
			String       hostname = null;
			Object       action = null;

			while ( e.hasMoreElements() )
			{
				hostname = (String) e.nextElement();
				action = DeviceWizardPanel.ltidActions_.get( hostname );

				// Actions are compared by identity, so only the LTID_START and LTID_RESTART
				// constants themselves are recognised. Any other value is logged and skipped.
				if ( action == DeviceWizardPanel.LTID_START )
					startDaemon( hostname );
				else if ( action == DeviceWizardPanel.LTID_RESTART )
					restartDaemon( hostname );
				else
					debugPrint( "run(): ERROR - unknown " +
							"ltidAction: " + action );
			}

			// ltid actions have all been executed
			DeviceWizardPanel.ltidActions_.clear();
		}


		/*
		 * show that this wizard is *really* busy
		 */
		private void showBusy()
		{
			if ( frame_ == null )
				frame_ = Util.getFrame( ProgressPage.this );

			try
			{
				// On the dispatch thread invokeAndWait cannot be used, so the update is deferred.
				// From the worker, invokeAndWait makes sure the buttons are disabled before any
				// change is committed.
				if ( CommonUtil.isEventDispatchThread() )
					CommonUtil.invokeLater( new Runnable()
					{ 
						public void run()
						{
							ProgressPage.this.showBusy();
						}
					});

				else // not in the dispatch thread
				{
					debugPrint( "SHOWING BUSY from EventDispatch" );
					CommonUtil.invokeAndWait( new Runnable()
					{ 
						public void run()
						{
							ProgressPage.this.showBusy();
						}
					});
				}
			}
			catch (InterruptedException e)
			{
				if ( Debug.doDebug( 4 ) )
					e.printStackTrace( Debug.out );
				debugPrint( "ERROR - Unable to show the wizard as busy." );
			} 
			catch (InvocationTargetException e)
			{
				if ( Debug.doDebug( 4 ) )
					e.printStackTrace( Debug.out );
				debugPrint( "ERROR - Unable to show the wizard as busy." );
			}
		}



		/*
		 * commits drive configuration changes
		 */
		private void saveDriveChanges()
		{
			final boolean        doDebug = Debug.doDebug( 4 );
			if ( doDebug )
				debugPrint( "saveDriveChanges(): Committing drive " +
				"config changes..." );
			/*
			 * must process drives which were added for those robots 
			 * which were also added first, so iterate the vector of all
			 * devices twice
			 */
			Enumeration e = devices_.elements();
			boolean first_iteration = true;
			Object elem = null;
			DriveInfo drive;
			RobotInfo robot;
			while ( e.hasMoreElements() )
			{
				elem = e.nextElement();

				// process drives
				if ( elem instanceof DriveInfo )
				{
					drive = (DriveInfo)elem;
					if ( doDebug )
						debugPrint( "saveDriveChanges(): " + 
								"first_iteration = " + 
								first_iteration + 
								", processing drive: " +
								drive.toString( true ) );
					// Drives with config status 1 are saved on the first iteration and all others
					// on the second, so each drive is saved exactly once per run.
					if ( ( first_iteration  && 
									drive.getConfigStatus() == 1 ) 
										|| 
										( ( ! first_iteration )   && 
												( drive.getConfigStatus() != 1 ) ) )
									{
										switch ( saveChange( drive ) )
										{
										case CHANGED:
										{
											// Only CHANGED increments the count. NO_CHANGE and
											// FAILURE leave it as it is and the loop goes on with
											// the next device.
											++numChanges_;
											break;
										}
										case INTERRUPTED:
										{
											// told to quit
											CommonUtil.invokeLater( new Runnable()
											{ 
												public void run()
												{
													showNotBusy();
												}
											});
											return;
										}
										}
									}
				} // end process drives

				// process robotic drives
				if ( elem instanceof RobotInfo )
				{
					robot = (RobotInfo)elem;

					int count = 0;
					DriveInfo[] roboticDrives  = robot.getDriveInfo();
					if ( roboticDrives != null )
						count = roboticDrives.length;

					if ( doDebug )
					{
						String message = "saveDriveChanges(): " +
						"first_iteration = " + 
						first_iteration + 
						", processing robotic " + 
						"drives for robot " + 
						robot.getDisplayName() + 
						"; #drives = " + 
						count + ", robot: " +
						robot.toString( true );
						debugPrint( message );
					}

					for (int i = 0; i < count; i++ )
					{
						if ( roboticDrives[i] == null )
								continue;

						drive = roboticDrives[i];
						// Robotic drives follow the same two-pass split as standalone drives, so a
						// drive added together with its robot is saved on the first iteration.
						if ( ( first_iteration  && 
								drive.getConfigStatus() == 1 ) 
									|| 
									( ( ! first_iteration )   && 
											( drive.getConfigStatus() != 1 ) ) )
										{
											switch ( saveChange( drive ) )
											{
											case CHANGED:
											{
												++numChanges_;
												break;
											}
											case INTERRUPTED:
											{
												// told to quit
												CommonUtil.invokeLater( new Runnable()
												{ 
													public void run()
													{
														showNotBusy();
													}
												});
												return;
											}
											}
										}
					}
				} // end process robotic drives

				// do the drive iteration one more time
				if ( first_iteration  &&  ( ! e.hasMoreElements() ) )
				{
					// This check runs after every element, robot or drive, so the enumeration
					// restarts once the last device of the first pass has been seen. Drives with
					// config status 1 are saved on the first pass and all others on the second.
					// This keeps drives that belong to robots added earlier behind those robots.
					first_iteration = false;
					e = devices_.elements();
				}
			} // iterate thru devices
		}



		/*
		 * commits robot configuration changes
		 */
		private void saveRobotChanges()
		{
			final boolean        doDebug = Debug.doDebug( 4 );
			boolean  first_pass = true;
			if ( doDebug )
				debugPrint( "saveRobotChanges(): Committing robot " +
				"config changes..." );

			/*
			 * must process robots which were to be added prior to the
			 * other robot changes; so iterate the vector twice
			 */
			Enumeration e = devices_.elements();
			Object elem = null;
			RobotInfo robot;
			while ( e.hasMoreElements() )
			{
				elem = e.nextElement();

				// ignore non-robots
				if ( ! ( elem instanceof RobotInfo ) )
				{
					// start the second pass after the last device
					if ( first_pass  &&  ! e.hasMoreElements() )
					{
						// Any path that skips the bottom of the loop must make its own end-of-pass
						// check. Without it, a device list ending in a non-robot would never start
						// the second pass, and the robots meant for it would be dropped.
						first_pass = false;
						e = devices_.elements();
					}
					continue;
				}

				robot = (RobotInfo)elem;
				if ( doDebug )
					debugPrint( "saveRobotChanges(): processing " +
							"robot: " + robot.toString( true ) );

				// ignore robots which are not to be added on the
				// first iteration thru all of the devices
				if ( first_pass )
				{
					if ( robot.getConfigStatus() != 1 )
					{
						debugPrint( "saveRobotChanges(): first iteration," +
						" ignore the enable robot operation" );
						// don't iterate thru them again the 2nd time
						if ( ! e.hasMoreElements() )
						{
							// This is the same end-of-pass check, needed because this branch
							// continues before reaching the one at the bottom of the loop.
							first_pass = false;
							e = devices_.elements();
						}
						continue;
					}
				}
				else
				{
					// only process added robots on the first pass
					if ( robot.getConfigStatus() == 1 )
					{
						debugPrint( "saveRobotChanges(): second iteration," +
						" ignore the disable robot operation" );

						continue;
					}
				}

				switch ( saveChange( robot ) )
				{
				case CHANGED:
				{
					++numChanges_;
					break;
				}
				case INTERRUPTED:
				{
					// told to quit
					CommonUtil.invokeLater( new Runnable()
					{ 
						public void run()
						{
							showNotBusy();
						}
					});
					return;
				}
				}

				// do the first-pass iterations again 
				// for the other passes
				if ( first_pass  &&  ! e.hasMoreElements() )
				{
					// On the first pass only robots with config status 1 reach this point; the
					// second pass handles every other robot. The reset here covers a device list
					// whose last element is a robot that was saved.
					first_pass = false;
					e = devices_.elements();
				}
			}
		}



		/**
		 * run the thread which is repsonsible for the actual device
		 * configuration update actions
		 */
		public void run()
		{
			Debug.doDebug( 4 );

			showBusy();

			// The count starts again for each run, since startExecution may run the worker more
			// than once per wizard session.
			numChanges_ = 0;

			// if they haven't restored the global/local device databases
			deleteDeviceDBBackups();

			// The order matters. Robots are saved before drives so that drives can refer to robots
			// already configured. ltid actions run after both because each successful save queues
			// a restart for its host. Storage units are worked out last, from the configuration
			// just committed.
			saveRobotChanges();
			if ( ! interrupted )
				saveDriveChanges();
			if ( interrupted )
			{
				CommonUtil.invokeLater( new Runnable()
				{ 
					public void run()
					{
						showNotBusy();
					}
				});
				return;
			}

			do_ltidActions();

			final String description = LB_Determining_stunit_reqs;
			final TaskObject task = new TaskObject(
					"", description );
			task.addTaskRow();

			// This runs even when no device changed, so storage unit needs are worked out from the
			// current device list every time.
			createStorageUnitInfoObjects();

			task.showOutcome( NO_CHANGE, "" );

			/*
			 * reset
			 */
			CommonUtil.invokeLater( new Runnable()
			{ 
				public void run()
				{
					String message = ST_Update_completed;
					statusLabel_.setText( message );
					label2_.setVisible( true );
					label2_.invalidate();
					ProgressPage.this.validate();
					setFontStyle( statusLabel_, Font.PLAIN );
					statusLabel_.repaint();

					// This restores the same controls that showBusy disabled, and also reveals
					// label2_ and the completion message.
					animImage_.stop();
					setEnabled( 8102, true );
					setEnabled( 8103, true );
					setEnabled( 8101, true );
					setWaitCursor( false );
				}
			});
		}

	} //  class ConfigurationWorker


	/**
	 * Two storage units describe the same device when their media server names match, ignoring
	 * case, and their NDMP attach hosts match. Beyond that, both robotic units must have the same
	 * robot number, robot type and density, and both non-robotic units must have equal, non-null
	 * densities.
	 */
	private boolean isSameDevice( StorageUnitInfo su, StorageUnitInfo ns)
	{
		if ( su == null )
		{
			if ( ns != null )
				return false;
		}
		else if ( ns == null )
			return false;

		// same hostname && density && robotic?
		String hname = su.getMediaServerName();
		String nhname = ns.getMediaServerName();
		Integer den  = su.getDensityTypeOrdinal();
		Integer nden = ns.getDensityTypeOrdinal();

		// test for equality
		boolean equals = true;
		if ( hname == null )
		{
			if ( nhname != null )
				equals = false;
		}
		else
		{
			if ( nhname == null )
				equals = false;
			else
			{
				// Media server names are compared case-insensitively, so "HostA" and "hosta" count
				// as the same server.
				if ( ! hname.equalsIgnoreCase( nhname ) )
					equals = false;
			}
		}
		if ( ! equals )
			return false;

		// compare ndmp attach hosts
		// If all instances of nAH are either " "chars
		// or Null set them to emptyString for comparison
		String nAH_A = "";
		// A null or blank attach host is turned into "", so a unit with no NDMP attach host
		// matches another with a blank one.
		if ( !Util.isBlank( su.getNdmpAttachHost() ) )
			nAH_A = su.getNdmpAttachHost();
		String nAH_B = "";

		if ( !Util.isBlank( ns.getNdmpAttachHost() ) )
			nAH_B = ns.getNdmpAttachHost();

		// test for required elements and compare them
		try
		{
			// test for robotic
			if (  su.isRobotic()  &&  ns.isRobotic() )
			{
				// test Robot number
				return ( ( su.getRobotNumber().equals(ns.getRobotNumber()) )
						&&
				                         // test robot type
				                         ( su.getRobotTypeOrdinal().equals(ns.getRobotTypeOrdinal()) )
				                         &&
				                         ( nAH_A.equals(nAH_B) )
				                         &&
				                         // compare densities
				                         ( ( su.getDensityTypeOrdinal().equals(ns.getDensityTypeOrdinal()) ) )
				);
			}

			// test NOT robotic
			else if ( (  ! ( su.isRobotic() ) )   &
					(  ! ( ns.isRobotic() ) )   &
					( den != null )             &
					( nden != null ) )
			{
				// compare densities
				return ( ( den.equals(nden) )
				     &&
				       ( nAH_A.equals(nAH_B) )
				);
			}
		} 
		catch (Exception e) 
		{
			// protect against all errors
			e.printStackTrace( Debug.out );
		}

		// This is reached when one unit is robotic and the other is not, when a non-robotic unit
		// has no density, or when a comparison throws, for example on a null robot number. All of
		// these count as different devices.
		return  false;
	}

	/******************************************
	 *
	 * Table related classes
	 *
	*******************************************/

	static class MyTableModel extends AbstractTableModel
	{
		/**
		 *     Publics
		 */

		/*
		 * Constructor
		 * @param container the UI component for these data
		 */
		public MyTableModel( ProgressPage container )
		{
			container_ = container;
			// Initialize the ListTableModel
			allRows = new RowData [0];
			// Headers are indexed by the COL_ constants, so the model columns keep their order
			// whatever the filter hides.
			columnHeaders      = new String[ProgressPage.NUM_COLS];
			columnHeaders[ProgressPage.COL_TASK]      = LocalizedConstants.CH_Operation;
			columnHeaders[ProgressPage.COL_HOST]      = LocalizedConstants.CH_Host;
			columnHeaders[ProgressPage.COL_STATUS] = vrts.nbu.LocalizedConstants.CH_Status;

		}


		public int getColumnCount()
		{
			return ProgressPage.NUM_COLS;
		}

		public int getRowCount()
		{
			return allRows.length;
		}

		public String getColumnName(int columnIndex)
		{
			return columnHeaders[columnIndex];
		}

		public Object getValueAt(int row, int column)
		{
			switch (column)
			{
			case ProgressPage.COL_TASK:
				return allRows[row].getDescription();
			case ProgressPage.COL_HOST:
				return allRows[row].getHostName();
			case ProgressPage.COL_STATUS:
				return allRows[row].getStatus();
			default:
				return " ";
			}
		}

		public void setValueAt( Object value, int row, int column )
		{
			if ( column == ProgressPage.COL_STATUS )
				allRows[row].setStatus( (String) value );
			// notify listeners of the cell change
			fireTableCellUpdated( row, column );
		}

		public void setData( RowData [] listingData )
		{
			// Passing an empty array clears the table. The array passed in becomes the model's
			// storage.
			allRows = listingData;

			// notify listeners
			fireTableDataChanged();  // All cells have changed
		}

		public void setIconAt( Icon inIcon, int row )
		{
			allRows[row].setIcon( inIcon );

			fireTableDataChanged();  // AllCellsChanged.
		}

		public Icon getIcon( int row )
		{
			return allRows[row].getIcon();
		}

		public void addRow( RowData inRow )
		{
			// Each add copies the whole array into a new one that is one row longer. This happens
			// on the dispatch thread once per task, and a run produces only a few rows.
			RowData [] updatedRows = new RowData [allRows.length+1];

			for ( int i = 0; i < allRows.length; i++ )
				updatedRows[i] = allRows[i];

			updatedRows[allRows.length] = inRow;

			allRows = updatedRows;

			fireTableDataChanged();  // All cells have changed
		}

		public Class getColumnClass( int columnIndex )
		{
			return String.class;
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public RowData getRowObject( int row )
		{
			return allRows [row];
		}


		/**
		 *   Privates
		 */
		private final   ProgressPage       container_;

		private RowData [] allRows;
		private String []  columnHeaders;

	}


	class RowData
	{
		private String hostName_ = null;
		private String desc_ = null;
		private String status_ = null;
		private Icon icon_ = null;

		public RowData( String hostName, String desc, String status, Icon icon )
		{
			hostName_ = hostName;
			desc_   = desc;
			status_ = status;
			icon_   = icon;
		}

		public String getHostName()
		{
			return hostName_;
		}

		public String getDescription()
		{
			return desc_;
		}

		public String getStatus()
		{
			return status_;
		}

		public void setStatus( String status )
		{
			status_ = status;
		}

		public Icon getIcon()
		{
			return icon_;
		}

		public void setIcon( Icon icon )
		{
			icon_ = icon;
		}

	}   // end RowData

	static class MyFilterModel extends TableColumnSimpleFilter
	implements VTableIconModel
	{
		private final   ProgressPage       container_;

		public MyFilterModel( 
				ProgressPage container,
				TableModel model )
		{
			super(model);
			container_ = container;
		}

		// Returns the row's icon
		public Icon getIcon( int row )
		{
			// The wrapped model must be MyTableModel. The row index is passed through unchanged,
			// since the filter hides columns, not rows.
			return ((MyTableModel)model).getIcon( row );
		}

	}

	static class MyCheckboxMap extends CheckBoxTableMap
	implements VTableIconModel
	{
		private final   ProgressPage       container_;

		public MyCheckboxMap( ProgressPage container,
				TableModel model )
		{
			super( model );
			container_ = container;
		}

		// Returns the row's icon
		public Icon getIcon( int row )
		{
			// The wrapped model must be MyFilterModel, as set up in createMainPanel. Any other
			// model makes this cast fail.
			return ((MyFilterModel)model).getIcon( row );
		}

	}

} // end class ProgressPage
