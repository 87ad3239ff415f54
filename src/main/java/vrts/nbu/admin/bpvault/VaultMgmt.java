/*
 * Manages the vault view of one robot: it builds a multi-view table over a VaultInfoTableModel,
 * plus Edit, Actions, View and Help menus, a toolbar and popup menus. The change, delete and
 * deferred-eject commands are enabled or disabled from the current selection and the number of
 * selected vault rows. The constructor runs setDisplayPane, which creates the actions before the
 * menus, popups and toolbar that use the same command strings getActionObject maps to them.
 * initializeView loads the robot's vaults into the model and needs setUIObject called first. Table
 * selection events set currentSelection_ and recompute the widgets, and an action event from the
 * table is sent to the change action.
 */
package vrts.nbu.admin.bpvault;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.BitSet;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;

public	class	VaultMgmt	extends		VaultBaseMgmt		
										implements 
										LocalizedConstants,
										VaultConstants,
										ListSelectionListener,
										ActionListener
{
	/**
	 * Supplies the table title, the vault array loaded by initializeView, and the selection that
	 * treeNodeSelected and doAction reset to.
	 */
	private		RobotInfo							robotInfo_						= null;
	
	/**
	 * The change, delete and deferred-eject widgets are kept in fields so
	 * resetMenuAndToolbarWidgets can toggle them; they stay null until setDisplayPane runs.
	 */
	private	CommonMenuItem	deleteMenuItem_ = null;
	private	CommonMenuItem	deleteTablePopItem_ = null;
	private	CommonImageButton	deleteToolbarButton_ = null;
	private	CommonMenuItem	changeMenuItem_ = null;
	private	CommonMenuItem	changeTablePopItem_ = null;
	private	CommonImageButton	changeToolbarButton_ = null;
	private	CommonMenuItem	deferredEjectMenuItem_ = null;
	private	CommonMenuItem	deferredEjectTablePopItem_ = null;
	private	CommonImageButton	deferredEjectToolbarButton_ = null;
	FindDelegatingAction findDelegatingAction_ = null;
	ColumnLayoutDelegatingAction columnLayoutDelegatingAction_ = null;
    SortDelegatingAction sortDelegatingAction_ = null;
    FilterDelegatingAction filterDelegatingAction_ = null;
	
	//	Vault Table elements
	private		VaultInfoTableModel		vaultTableModel_			= null;
	private		JVTable					vaultJVTable_			= null;
	private		JVMultiViewPane			vaultJVTablePane_		= null;
	
	
	public VaultMgmt( UIArgumentSupplier uiArgSupplier, VaultInfoAgent mgmtObjectAgent, RobotInfo robotInfo ) 
	{
		super( uiArgSupplier, mgmtObjectAgent );
		robotInfo_ = robotInfo;

		vaultTableModel_	 	= new VaultInfoTableModel( );
		vaultJVTablePane_	 	= new JVMultiViewPane( vaultTableModel_ );
		vaultJVTable_	 		= vaultJVTablePane_.getTable( );
		// jvTable_ from the base class refers to this same table.
		jvTable_ = vaultJVTable_;

		// Title is FMT_VAULT_TABLE_TITLE formatted with the robot name; initializeView sets it
		// again.
		vaultJVTablePane_.setTableTitleText( Util.format( FMT_VAULT_TABLE_TITLE, robotInfo_.getRobotName() ) );

		// When getTable returns null, no listeners are added and setDisplayPane is skipped,
		// leaving menus, toolbar and widget fields null.
		if( vaultJVTable_ != null )
		{
			vaultJVTable_.addListSelectionListener(this);
			vaultJVTable_.addActionListener(this);
			setDisplayPane( );
		}
	}

	public	String		getRobotName( )
	{
		return robotInfo_.getRobotName();
	}

	public	RobotInfo	getRobotInfo( )
	{
		return robotInfo_;
	}

	public	VaultInfo[]	getVaultInfo( )
	{
		return robotInfo_.getVaultInfo();
	}

	protected	void	resetMenuAndToolbarWidgets ( boolean enable )
	{
		// The enable argument is not read; the state comes from currentSelection_ and the table's
		// selected row count. Example: with two rows selected, delete stays on while change and
		// deferred eject go off.
		int		noOfSelRows = 0;

		// A VaultInfo is set by valueChanged; robotInfo_, set by treeNodeSelected or doAction,
		// takes the else branch.
		if (currentSelection_ instanceof VaultInfo)
		{
			noOfSelRows = vaultJVTable_.getSelectedRowCount() ;

			if( noOfSelRows == 0 )
			{
				//	Nothing selected: disable all selection commands
				changeTablePopItem_.setEnabled(false);
				changeMenuItem_.setEnabled(false);
				changeToolbarButton_.setEnabled(false);
				deleteTablePopItem_.setEnabled(false);
				deleteMenuItem_.setEnabled(false);
				deleteToolbarButton_.setEnabled(false);
				deferredEjectMenuItem_.setEnabled(false);
				deferredEjectToolbarButton_.setEnabled(false);
				deferredEjectTablePopItem_.setEnabled(false);
			}
			else if( noOfSelRows == 1 )
			{
				//	Enable all single-selection commands
				changeTablePopItem_.setEnabled(true);
				changeMenuItem_.setEnabled(true);
				changeToolbarButton_.setEnabled(true);
				deleteTablePopItem_.setEnabled(true);
				deleteMenuItem_.setEnabled(true);
				deleteToolbarButton_.setEnabled(true);
				deferredEjectMenuItem_.setEnabled(true);
				deferredEjectToolbarButton_.setEnabled(true);
				deferredEjectTablePopItem_.setEnabled(true);
			}
			else if( noOfSelRows > 1 )
			{
				//	Disable command that does not support multiple selection and enable
				//	others
				changeTablePopItem_.setEnabled(false);
				changeMenuItem_.setEnabled(false);
				changeToolbarButton_.setEnabled(false);
				deleteTablePopItem_.setEnabled(true);
				deleteMenuItem_.setEnabled(true);
				deleteToolbarButton_.setEnabled(true);
				deferredEjectMenuItem_.setEnabled(false);
				deferredEjectToolbarButton_.setEnabled(false);
				deferredEjectTablePopItem_.setEnabled(false);
			}
		}
		else
		{
			//	No vault selected: disable the vault commands
			deleteTablePopItem_ .setEnabled(false);
			changeTablePopItem_.setEnabled(false);
			deferredEjectMenuItem_.setEnabled(false);
			deferredEjectToolbarButton_.setEnabled(false);
			deferredEjectTablePopItem_.setEnabled(false);
		}
	}

	/**
	 * The manual selection is cleared before the root management object redraws, so no earlier row
	 * stays selected across the refresh.
	 */
	public void refreshDisplay(BitSet rowsThatHaveChangedState, boolean structureChanges, boolean visible)
	{
		//	Clear the manual selection
		vaultJVTable_.clearSelection();

		//	Let the root management object refresh the display
		getRootMgmtObject().refreshDisplay(rowsThatHaveChangedState, structureChanges, visible);
	}

	protected	void		doAction								( String command )
	{
		// Refresh passes an empty BitSet and no structure change; both help commands call
		// showHelp.
		if ( command.equals("refresh"))
			refreshDisplay( new BitSet(), false, true );
		else if ( command.equals("help") )
			showHelp();
		else if ( command.equals( "help-topics" ) )
			showHelp();
		// After any command, including an unrecognized one, the selection reverts to the robot, so
		// the next resetMenuAndToolbarWidgets takes its no-vault path.
		currentSelection_ = robotInfo_;
	}

	public	CommonAbstractAction	getActionObject							( String command )
	{
		// Returns null for other command strings, such as refresh, help-topics, copy and
		// START_SESSION.
		if( command.equals( "new" ) )
			return newAction_;
		else if ( command.equals( "change" ) )
			return changeAction_;
		else if ( command.equals( "delete" ) )
			return deleteAction_;
		else if ( command.equals( "PROPERTIES" ) )
			return optionsAction_;						
		else if ( command.equals( "DEFERRED_EJECT" ) )
			return deferredEjectAction_;						
		else
			return null;
	}

	private	void	setDisplayPane( )
	{
		// The delegating actions are created in createMenuBar, so the delegate calls below must
		// follow it or they would pass null.
		addPaneToMainPanel(vaultJVTablePane_);
		createActions( );
		createMenuBar( );
		createPopupMenu( );
		createToolBar( );
		vaultJVTablePane_.delegateFindAction( findDelegatingAction_ );
		vaultJVTablePane_.delegateColumnLayoutAction( columnLayoutDelegatingAction_ );
		vaultJVTablePane_.delegateSortAction( sortDelegatingAction_ );
		vaultJVTablePane_.delegateFilterAction( filterDelegatingAction_ );
		// createTablePopupMenu fills the change, delete and deferred-eject popup fields that
		// resetMenuAndToolbarWidgets toggles.
		vaultJVTablePane_.setCustomPopupMenuComponents( createTablePopupMenu() );
	}

	public	Object		getPrintData			( PageFormat	pageFormat )
	{
		return vaultJVTable_.getPrintData( pageFormat );
	}

	public	DocFlavor	getDocFlavor			( )
	{
		return vaultJVTable_.getDocFlavor();
	}

	//	UIObject Methods to be implemented
	public		void		initializeView		( )
	{
		//	Initialize the child display and update children...
		vaultJVTablePane_.setTableTitleText( Util.format( FMT_VAULT_TABLE_TITLE, robotInfo_.getRobotName( ) ) );
		// Replaces the model's array with the robot's current vaults, which fires a table data
		// change.
		vaultTableModel_.setData(getVaultInfo());
		uiObject_.updateChildren();
		resetMenuAndToolbarWidgets( true );
	}

	//
	//	Create the actions for the menu / toolbar
	//

	private	void	createActions( )
	{
		// These inherited action fields are what getActionObject returns for new, change, delete,
		// PROPERTIES and DEFERRED_EJECT.
		newAction_		= new NewAction( this, "ROBOT" );
		changeAction_	= new ChangeAction( this, "ROBOT" );
		deleteAction_	= new DeleteAction( this, "ROBOT" );
		optionsAction_	= new OptionsAction( this, "ROBOT" );
		deferredEjectAction_	= new DeferredEjectAction( this, "ROBOT" );
	}

	//
	//	Create the menu bar
	//

	private	void	createMenuBar( )
	{
		menubar_ = new JMenuBar( );

		//	Create the 'Edit' menu
		CommonMenu cm;
		
		cm = new CommonMenu ( MN_Edit );
		cm.add( createMenuItem 	( 	"new", 
									MNe_New, 
									URL_Gs_New ) );
		changeMenuItem_	= createMenuItem( "change", MNe_Change, URL_Gs_Change );
		cm.add( changeMenuItem_ );

		deleteMenuItem_	= createMenuItem( "delete", MN_Delete, URL_Gs_Delete ) ;
		cm.add( deleteMenuItem_ );

		cm.addSeparator();

		findDelegatingAction_ = new FindDelegatingAction( );
		cm.add( findDelegatingAction_ );
		
		menubar_.add( cm );
		
		//	Create the 'Actions' menu
		cm = new CommonMenu ( MN_Actions );

		CommonMenu subMenu = new CommonMenu ( MN_New );
		// The robot and profile entries, like copy and start session below, are created disabled
		// and never stored, so no later call enables them.
		CommonMenuItem cMenuItem = createMenuItem ( "new", MNe_Robot, URL_GF_Vlt_NRbt );
		subMenu.add ( cMenuItem );
		cMenuItem.setEnabled( false );

		subMenu.add ( createMenuItem ( "new", MNe_Vault, URL_GF_Vlt_NVlt ) );

		cMenuItem = createMenuItem ( "new", MNe_Profile, URL_GF_Vlt_NPfl );
		subMenu.add ( cMenuItem );
		cMenuItem.setEnabled( false );

		cm.add ( subMenu );

		cMenuItem = createMenuItem ( "PROPERTIES", MNe_VltProperties, URL_GF_Vlt_Mgr ) ;
		cm.add ( cMenuItem );

		cMenuItem = createMenuItem ( "copy", MNe_CopyProfile, URL_GF_Vlt_CPfl ) ;
		cm.add ( cMenuItem );
		cMenuItem.setEnabled( false );

		cm.addSeparator();

		cMenuItem = createMenuItem ( "START_SESSION", MN_StartSession, URL_GF_Vlt_SS );
		cm.add ( cMenuItem );
		cMenuItem.setEnabled( false );
		
		// Stored so selection changes can toggle deferred eject.
		deferredEjectMenuItem_	= createMenuItem( "DEFERRED_EJECT", MNe_DeferredEject, URL_GF_Vlt_DEjt );
		cm.add ( deferredEjectMenuItem_ );

		menubar_.add( cm );

		cm = new CommonMenu ( MN_View );

		cm.add (	createMenuItem( "refresh", MN_Refresh, URL_Gs_Refresh ) ); 
		cm.addSeparator();
		columnLayoutDelegatingAction_ = new ColumnLayoutDelegatingAction( );
		sortDelegatingAction_ = new SortDelegatingAction( );
		filterDelegatingAction_ = new FilterDelegatingAction( );
		cm.add( columnLayoutDelegatingAction_ );
		cm.add( sortDelegatingAction_ );
		cm.addSeparator();
		cm.add( filterDelegatingAction_ );

		menubar_.add( cm );

		cm	= new CommonMenu( MN_Help );
		
		// Uses the help icon URL from the top-level vrts.LocalizedConstants, not the package
		// interface this class implements.
		CommonMenuItem	menuItem	= createMenuItem( "help-topics", MN_Help_Topics, vrts.LocalizedConstants.URL_Gs_Help );
		
		cm.add( menuItem );

		menubar_.add( cm );
	}

	private	void	createToolBar( )
	{
		toolbar_ = new JToolBar( );
		
		toolbar_.add( createImageButton(  "new", TT_New, URL_Gs_New ) );
		changeToolbarButton_	= createImageButton(  "change", TT_Change, URL_Gs_Change );
		toolbar_.add( changeToolbarButton_ );
 		deleteToolbarButton_	= createImageButton(  "delete", TT_Delete, URL_Gs_Delete );
		toolbar_.add( deleteToolbarButton_ );
		
		BaseMgmt.addToolBarSpacer( toolbar_ );

		CommonImageButton jButton;
		// The copy and start-session buttons are disabled and not kept in fields, matching their
		// menu entries.
		jButton = createImageButton( "copy", TT_Copy_Profile, URL_GF_Vlt_CPfl );
		toolbar_.add( jButton );
		jButton.setEnabled( false );

		jButton = createImageButton( "START_SESSION", TT_Start_Session, URL_GF_Vlt_SS );
		toolbar_.add( jButton );
		jButton.setEnabled( false );

		deferredEjectToolbarButton_	=   createImageButton( "DEFERRED_EJECT", TT_Deferred_Eject, URL_GF_Vlt_DEjt );
		toolbar_.add( deferredEjectToolbarButton_ );
		
		BaseMgmt.addToolBarSpacer( toolbar_ );
		
		toolbar_.add( createImageButton(  "refresh", TT_Refresh_Display, URL_Gs_Refresh ) );
	}

	private	void	createPopupMenu( )
	{
		// These items are not stored in fields, so selection changes never toggle them.
		popup_			= new CommonPopupMenu( );

		popup_.add(	createMenuItem ( 	"new", MNe_NewVault, URL_GF_Vlt_NVlt	));
		popup_.add( createMenuItem( "change", MNe_Change, URL_Gs_Change ) );
		popup_.add( createMenuItem( "delete", MN_Delete, URL_Gs_Delete ) );
	}

	private	JComponent[]	createTablePopupMenu( )
	{
		// Array order is new, change, delete, separator, deferred eject.
		JComponent[]	returnVal	= new JComponent[5];

		returnVal[0]	= createMenuItem ( 	"new", MNe_NewVault, URL_GF_Vlt_NVlt	);
		changeTablePopItem_	= createMenuItem( "change", MNe_Change, URL_Gs_Change );
		returnVal[1] = changeTablePopItem_;
		deleteTablePopItem_	= createMenuItem( "delete", MN_Delete, URL_Gs_Delete ) ;
		returnVal[2] = deleteTablePopItem_;
		returnVal[3] = new JSeparator();
		deferredEjectTablePopItem_	= createMenuItem( "DEFERRED_EJECT", MNe_DeferredEject, URL_GF_Vlt_DEjt );
		returnVal[4] = deferredEjectTablePopItem_;
		return returnVal;
	}

	public	void	valueChanged( ListSelectionEvent e )
	{
		// The returned indexes go straight to getRowObject, and only the first one is used below.
		int[] selectedRows = vaultJVTable_.getSelectedDataModelRows();

		if ( selectedRows.length > 0 )
		{
			// Only the first selected data-model row becomes the current selection. An empty
			// selection, as after clearSelection, leaves currentSelection_ unchanged and turns
			// the selection commands off.
			currentSelection_ = (VaultInfo)vaultTableModel_.getRowObject(selectedRows[0]);
		}
		// Runs for every selection event, including empty ones.
		resetMenuAndToolbarWidgets( true );
	}

	public	void	actionPerformed( ActionEvent event )
	{
		// An action event from the JVTable is turned into a "change" command with id 1001,
		// ActionEvent.ACTION_PERFORMED, and sent to the change action; other sources go to the
		// base class.
		if ( event.getSource() instanceof JVTable)
		{
			ActionEvent ae	= new ActionEvent( vaultJVTable_, 1001, "change");

			changeAction_.actionPerformed(ae);
		}
		else
			super.actionPerformed(event);
	}
	
	//
	//	Mgmt object overridden methods
	//
	public	void	treeNodeSelected( )
	{
		// Selecting the robot's tree node drops any row selection and makes the robot the
		// selection, which puts the widgets in the no-vault state.
		vaultJVTable_.clearSelection();
		currentSelection_ = robotInfo_;
		resetMenuAndToolbarWidgets( true );
	}

	private	void	showHelp( )
	{
	}

	public	void	setUIObject	( UIObject uiObject )
	{
		// initializeView calls updateChildren on this object, so it must be set before
		// initializeView runs.
		uiObject_	= uiObject;
	}
}
