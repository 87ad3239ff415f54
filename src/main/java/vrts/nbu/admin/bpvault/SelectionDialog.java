/*
 * A two-list picker dialog for one vault setting chosen by mode_: policies, clients, media
 * servers, schedules, volume pools or media access ports. The constructor builds the widgets, then
 * initialize() fetches the full list for the mode from VaultDataManager. initializeLists() splits
 * that list between the left (unselected) and right (selected) models according to the caller's
 * parentListModel_. EventHandler moves items between the two models on arrow clicks and double
 * clicks and keeps the checkboxes and buttons consistent. On OK the caller's model is overwritten
 * with either the mode's default constant (include-all) or the selected items, and "OK" is fired
 * to listeners.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.CommonBaseDialog;

public class SelectionDialog extends CommonBaseDialog implements VaultConstants, LocalizedConstants {

	JCheckBox includeAll_;
	JCheckBox exclude_;
	CommonLabel list1Label_;
	CommonLabel list2Label_;
	JList list1_;
	/**
	 * Model behind list1_, holding every item from masterList_ that is not currently chosen.
	 */
	DefaultListModel unselectedList_;
	JList list2_;
	/**
	 * Model behind list2_; its contents, in order, are copied into parentListModel_ when OK
	 * succeeds without include-all.
	 */
	DefaultListModel selectedList_;
	CommonImageButton rightDblButton_;
	CommonImageButton rightSlgButton_;
	CommonImageButton leftDblButton_;
	CommonImageButton leftSlgButton_;
	VaultBaseMgmt vaultBaseMgmt_ = null;
	UIArgumentSupplier argumentSupplier_ = null;
	/**
	 * Compared against "POLICIES", "CLIENTS", "MEDIA_SERVERS", "VOLUME_POOLS", "SCHEDULES" and
	 * "MAPS"; any other string matches no branch, so no labels are set and no list is fetched.
	 */
	String mode_;
	/**
	 * Full set of items for the mode, filled once by initialize(); a null result marks the dialog
	 * invalid.
	 */
	String[] masterList_;
	/**
	 * Caller-owned model: read to pre-split the lists and replaced entirely on a successful OK.
	 */
	DefaultListModel parentListModel_ = null;
	EventHandler eventHandler_ = null;
	/**
	 * Cleared when no master list could be fetched; setVisible then ignores every call, so the
	 * dialog never appears.
	 */
	boolean isDialogValid = true;


	/**
	 * One listener for all four arrow buttons, both checkboxes and both lists, dispatching by
	 * event source.
	 */
	class EventHandler extends java.awt.event.MouseAdapter implements java.awt.event.ActionListener, ListSelectionListener {

	public void actionPerformed( java.awt.event.ActionEvent actionevent ) {
		Object obj = actionevent.getSource();

		if( obj == rightDblButton_  ) {

			// The size is captured before the loop because each remove(0) shrinks the model; items
			// keep their order and are appended after any already on the right.
			int listSize = unselectedList_.getSize();
			for( int i = 0; i < listSize ; i++ )
				selectedList_.addElement(unselectedList_.remove(0));
		}

		if( obj == rightSlgButton_  ) {
			// getSelectedIndices returns ascending indices, e.g. [1, 3]: remove(1) runs first,
			// which shifts the old index 3 to 2, so the second pass removes 3 - 1.
			int selIndex[] = list1_.getSelectedIndices();
			for( int i = 0; i < selIndex.length; i++ )
				selectedList_.addElement(unselectedList_.remove(selIndex[i] - i)); // Each removal shifts the later indices, so subtract the count of moved items.
		}

		if( obj == leftDblButton_  ) {
			int listSize = selectedList_.getSize();
			for( int i = 0; i < listSize ; i++ )
				unselectedList_.addElement(selectedList_.remove(0));
		}

		if( obj == leftSlgButton_  ) {
			int selIndex[] = list2_.getSelectedIndices();
			for( int i = 0; i < selIndex.length; i++ )
				unselectedList_.addElement(selectedList_.remove(selIndex[i] - i)); // Each removal shifts the later indices, so subtract the count of moved items.
		}
		// Checking include-all disables both lists and the double arrows and clears exclude. It
		// moves every chosen item back to the left. In POLICIES mode the right label is reset
		// because exclude may have switched it to the exclude wording.
		if( obj == includeAll_ ) {
			if( !includeAll_.isSelected() )
				enablePanel( true );
			if( includeAll_.isSelected() ) {
				enablePanel( false );
				exclude_.setSelected( false );
				if( mode_.equals( "POLICIES" ) )
				  list2Label_.setText( LBc_BACKUP_POLICIES_INCLUDE );
				int listSize = selectedList_.getSize();
				for( int i = 0; i < listSize ; i++ )
					unselectedList_.addElement(selectedList_.remove(0));
			}
		}
		// The exclude box is visible only in POLICIES mode. The dialog is repacked after
		// relabeling because the label text changes width. Checking it clears include-all, since
		// excluding specific policies contradicts including all.
		if( obj == exclude_ ) {
			if( exclude_.isSelected() ) {
				list2Label_.setText(LBc_BACKUP_POLICIES_EXCLUDE);
				packDialog();
				includeAll_.setSelected( false );
				enablePanel( true );
			}
			if( !exclude_.isSelected() ) {
			    list2Label_.setText(LBc_BACKUP_POLICIES_INCLUDE);
				packDialog();
			}
		}
	}
	public void mouseClicked( java.awt.event.MouseEvent mouseevent ) {
		Object obj = mouseevent.getSource();
		// Only double clicks move items. addAllToUnselected leaves list1_ enabled under
		// include-all, so a double click there picks specific items and must also turn include-all
		// off.
		if (mouseevent.getClickCount() == 2) {
			if(obj == list1_) {
				int[] selectedIndices = list1_.getSelectedIndices();
				for( int i = 0; i < selectedIndices.length; i++ )
					selectedList_.addElement(unselectedList_.remove(selectedIndices[i] - i)); // Each removal shifts the later indices, so subtract the count of moved items.
				list2_.setEnabled( true );
					if ( includeAll_.isSelected( ) ) {		// Include all needs to be unselected automatically
						includeAll_.setSelected( false );
						enablePanel( true );
					}
			}
			if (obj == list2_ ) {
				int[] selectedIndices = list2_.getSelectedIndices();
				for( int i = 0; i < selectedIndices.length; i++ )
					unselectedList_.addElement(selectedList_.remove(selectedIndices[i] - i)); // Each removal shifts the later indices, so subtract the count of moved items.
			}
		}
	}

	/**
	 * Single-arrow buttons track whether their source list has a selection; the double arrows are
	 * governed separately by enablePanel.
	 */
	public void valueChanged( ListSelectionEvent listselectionevent ) {
		if( list1_.getSelectedIndices().length > 0)
			rightSlgButton_.setEnabled(true);
		else
			rightSlgButton_.setEnabled( false );

		if( list2_.getSelectedIndices().length > 0)
			leftSlgButton_.setEnabled(true);
		else
			leftSlgButton_.setEnabled( false );
	}

	public EventHandler () { }

	} // end EventHandler class

	/**
	 * mode_ must be set before addComponents because setLabels reads it, and the handler must
	 * exist before the listeners are registered. addComponents must run before initialize, which
	 * fills the models it creates and disables its buttons.
	 */
	public SelectionDialog(String s, VaultBaseMgmt vaultbasemgmt, String mode, DefaultListModel parentListModel ) {
		super( vaultbasemgmt.getFrame(), s );
		vaultBaseMgmt_ = vaultbasemgmt;
		argumentSupplier_ = vaultBaseMgmt_.getUIArgumentSupplier();
		parentListModel_ = parentListModel;
		mode_ = mode;
		eventHandler_ = new EventHandler();
		addComponents();
		initialize();
	}

	private void addComponents() {
		setLayout( new BorderLayout() );
		JPanel bPanel = createButtonPanel();
		bPanel.setBorder( BorderFactory.createEmptyBorder( 0, 10, 10, 10 ) );
		JPanel rPanel =  new JPanel();
		// A 100-pixel-wide spacer appended after the dialog's OK/Cancel/Help buttons.
		rPanel.setPreferredSize(new Dimension( 100, 1 ));
		bPanel.add( rPanel );
		add( bPanel, "South" );
		setDefaultButton( getButton( "OK" ) );

		includeAll_ = new JCheckBox( );
		includeAll_.addActionListener( eventHandler_ );
		exclude_ = new JCheckBox( );
		exclude_.addActionListener( eventHandler_ );
		list1Label_ = new CommonLabel( );
		list2Label_ = new CommonLabel( );
		setLabels();

        unselectedList_ = new DefaultListModel( );
		list1_ = new JList( unselectedList_ );
		list1_.addMouseListener( eventHandler_ );
		list1_.addListSelectionListener( eventHandler_ );
		JScrollPane scrollPane1 = new JScrollPane( list1_ );
		FocusedLineBorder focusedLineBorder = new FocusedLineBorder( getBackground( ), list1_, scrollPane1);
		scrollPane1.setBorder( new CompoundBorder( focusedLineBorder, scrollPane1.getBorder( ) ) );
		scrollPane1.setPreferredSize(new Dimension( 150, 200 ));

		selectedList_ = new DefaultListModel( );
		list2_ = new JList( selectedList_ );
		list2_.addMouseListener( eventHandler_ );
		list2_.addListSelectionListener( eventHandler_ );
		JScrollPane scrollPane2 = new JScrollPane( list2_ );
		FocusedLineBorder focusedLineBorder2 = new FocusedLineBorder( getBackground( ), list2_, scrollPane2);
		scrollPane2.setBorder( new CompoundBorder( focusedLineBorder2, scrollPane2.getBorder( ) ) );
		scrollPane2.setPreferredSize(new Dimension( 150, 200 ));

		rightDblButton_ = new CommonImageButton( BT_RightDblArrow );
		rightDblButton_.addActionListener( eventHandler_ );
		rightSlgButton_ = new CommonImageButton( BT_RightSglArrow );
		rightSlgButton_.addActionListener( eventHandler_ );
		leftDblButton_ = new CommonImageButton( BT_LeftDblArrow );
		leftDblButton_.addActionListener( eventHandler_ );
		leftSlgButton_ = new CommonImageButton( BT_LeftSglArrow );
		leftSlgButton_.addActionListener( eventHandler_ );
		// Seven equal rows: glue at both ends, the two right-moving arrows, a spacer, then the two
		// left-moving arrows.
		JPanel buttonPanel = new JPanel(new GridLayout(7,1,0,5) );
		buttonPanel.add( Box.createVerticalGlue() );
		buttonPanel.add( rightSlgButton_ );
		buttonPanel.add( rightDblButton_ );
		buttonPanel.add( Box.createRigidArea(new Dimension( 0, 1 )) );
		buttonPanel.add( leftDblButton_ );
		buttonPanel.add( leftSlgButton_ );
		buttonPanel.add( Box.createVerticalGlue() );
		buttonPanel.setBorder( BorderFactory.createEmptyBorder( 0, 10, 0, 10 ) );

		JPanel listPanel1 = new JPanel( new BorderLayout() );
		listPanel1.add( list1Label_, BorderLayout.NORTH );
		listPanel1.add( scrollPane1, BorderLayout.CENTER );

		JPanel listPanel2 = new JPanel( new BorderLayout() );
		listPanel2.add( list2Label_, BorderLayout.NORTH );
		listPanel2.add( scrollPane2, BorderLayout.CENTER );

		JPanel center = new JPanel( new GridBagLayout() );

		Insets insetsLeft = new Insets( 0, 0, 0, 0 );
		Insets insetsRight = new Insets( 0, 0, 0, 0 );

		// Row 0 puts the checkboxes above the two list columns. Row 1 holds left list, arrow
		// column and right list. The 0.5 weights split extra width equally between the lists,
		// while the arrow column only stretches vertically.
		GUIHelper.addTo( center, includeAll_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsLeft, 0.0, 0.0 );
		GUIHelper.addTo( center, exclude_, 2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsLeft, 0.0, 0.0 );
		GUIHelper.addTo( center, listPanel1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insetsRight, 0.5, 1.0 );
		GUIHelper.addTo( center, buttonPanel, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, insetsLeft, 0.0, 1.0 );
		GUIHelper.addTo( center, listPanel2, 2, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insetsRight, 0.5, 1.0 );

		center.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
		add( center, BorderLayout.CENTER );
		pack();
	}

	/**
	 * Each mode shows only the checkboxes it uses: exclude remains visible only for POLICIES, and
	 * VOLUME_POOLS hides include-all as well.
	 */
	private void setLabels() {
	  if( mode_.equals( "POLICIES" ) ) {
		includeAll_.setText( CB_INCLUDE_BACKUP_POLICIES );
		exclude_.setText( CB_EXCLUDE );
		list1Label_.setText( LBc_OTHER_BACKUP_POLICIES);
		list2Label_.setText( LBc_BACKUP_POLICIES_INCLUDE);
	  }
	  if( mode_.equals( "CLIENTS" ) ){
		includeAll_.setText( CB_INCLUDE_CLIENTS );
		exclude_.setText( "" );
		exclude_.setVisible( false );
		list1Label_.setText( LBc_OTHER_CLIENTS);
		list2Label_.setText( LBc_CLIENTS_INCLUDE);
	  }
	  if( mode_.equals( "MEDIA_SERVERS" ) ) {
		includeAll_.setText( CB_INCLUDE_MEDIA_SERVERS );
		exclude_.setText( "" );
		exclude_.setVisible( false );
		list1Label_.setText( LBc_OTHER_MEDIA_SERVERS);
		list2Label_.setText( LBc_MEDIA_SERVERS_INCLUDE);
	  }
	  if( mode_.equals( "SCHEDULES" ) ) {
		includeAll_.setText( CB_INCLUDE_SCHEDULES );
		exclude_.setText( "" );
		exclude_.setVisible( false );
		list1Label_.setText( LBc_OTHER_SCHEDULES );
		list2Label_.setText( LBc_SCHEDULES_INCLUDE );
	  }
	  if( mode_.equals( "VOLUME_POOLS" ) ) {
		includeAll_.setText( "" );
		includeAll_.setVisible( false );
		exclude_.setText( "" );
		exclude_.setVisible( false );
		list1Label_.setText( LBc_OTHER_VOLUME_POOLS);
		list2Label_.setText( LBc_VOLUME_POOLS_INCLUDE);
	  }

	  if( mode_.equals( "MAPS" ) ) {
	  	includeAll_.setText( CB_USE_ANY_MAP );
		exclude_.setText( "" );
		exclude_.setVisible( false );
		list1Label_.setText( LBc_OTHER_MAPS );
		list2Label_.setText( LBc_MAPS_TO_USE );
	  }
	}


	private void initialize() {
//get all policies, clients, media servers, volume pools, schedules or MAPs for the current mode
//get all volume pools pertaining to the robot
		VaultDataManager vaultDataManager = vaultBaseMgmt_.getVaultDataManager();

		if( mode_.equals( "CLIENTS" ) ){
			masterList_ = vaultDataManager.getClients( false );
		}
		else if( mode_.equals( "POLICIES" ) ){
			masterList_ = vaultDataManager.getPolicies( false );
		}
		else if( mode_.equals( "MEDIA_SERVERS" ) ){
			masterList_ = vaultDataManager.getMediaServers( false );
		}
		else if( mode_.equals( "VOLUME_POOLS" ) ){
			// This mode requires vaultBaseMgmt_ to be a VaultProfileMgmt, because the robot number
			// comes from its vault's parent robot.
			String robotNumber = Integer.toString( ((VaultProfileMgmt)vaultBaseMgmt_).getVaultInfo().getParent().getRobotNumber() );
			masterList_ = vaultDataManager.getVolumePools(true,robotNumber);
		}
		else if( mode_.equals( "SCHEDULES" ) ) {
			masterList_ = vaultDataManager.getSchedules( false );
		}
		else if( mode_.equals( "MAPS" ) ) {
			// The robot is the selected object's parent when a vault is selected, or the object
			// itself when a robot is selected; the selection must be one of these two types.
			Object obj = vaultBaseMgmt_.getSelectedObject();
			RobotInfo robotInfo = null;

			if( obj instanceof VaultInfo) {
				robotInfo = ((VaultInfo)obj).getParent();
			}
			else if( obj instanceof RobotInfo)
				robotInfo = ((RobotInfo)obj);

			  masterList_ = vaultDataManager.getACSRobotMAPs( true, Integer.toString( robotInfo.getRobotNumber() ) );

		}
		// An empty array still counts as valid; only a null list, meaning the data could not be
		// fetched, shows the error and blocks display.
		if( isDialogValid && masterList_ != null )
			initializeLists();
		else {
			displayErrorMessage( ST_ERROR_NOT_ENOUGH_INFO );
			isDialogValid = false;
		}

		// The single arrows start disabled because neither list has a selection yet.
		rightSlgButton_.setEnabled( false );
		leftSlgButton_.setEnabled( false );

	}

	/**
	 * A parent model whose first element equals the mode's default constant means "all", so
	 * everything goes left with include-all checked. Otherwise items are split by membership.
	 * Outside MAPS the parent model must be non-empty, since DefaultListModel.firstElement throws
	 * on an empty model.
	 */
	private void initializeLists() {

		if( mode_.equals( "CLIENTS" ) ) {
			if( ((String) parentListModel_.firstElement()).equals( ST_CLIENTS_DEFAULT ) )
				addAllToUnselected();
			else addToBothLists();
		}
		else if( mode_.equals( "POLICIES" ) ) {
			if ( ((String) parentListModel_.firstElement()).equals( ST_BACKUP_POLICIES_DEFAULT ))
				addAllToUnselected();
			else addToBothLists();
		}
		else if( mode_.equals( "MEDIA_SERVERS" ) ) {
			if( ((String) parentListModel_.firstElement()).equals( ST_MEDIA_SERVERS_DEFAULT ) )
				addAllToUnselected();
			else addToBothLists();
		}
		else if( mode_.equals( "VOLUME_POOLS" ) )
			addToBothLists();
		else if( mode_.equals( "SCHEDULES" ) ) {
			if( ((String) parentListModel_.firstElement()).equals( ST_SCHEDULES_DEFAULT ) )
				addAllToUnselected();
			else addToBothLists();
		}
		else if( mode_.equals( "MAPS" ) ) {
			// addAllToUnselected checks include-all, and this branch then clears it again. An
			// empty MAPS setting therefore opens with every map on the left, nothing chosen and
			// both lists usable.
			if( parentListModel_.isEmpty() ) {
				addAllToUnselected();
				includeAll_.setSelected( false );
				enablePanel( true );
			}
			else if( ((String) parentListModel_.firstElement()).equals( ST_MAPs_DEFAULT ) )
				addAllToUnselected();
			else addToBothLists();
		}
	}
	/**
	 * Keeps masterList_ order in both lists. A parent entry absent from the master list is not
	 * shown and is lost if OK is pressed.
	 */
	private void addToBothLists() {
		for( int i = 0; i < masterList_.length; i++ ) {
			if( parentListModel_.contains( masterList_[i] ) )
				selectedList_.addElement( masterList_[i] );
			else unselectedList_.addElement( masterList_[i] );
		}
	}
	/**
	 * Leaves the right list empty; list1_ is re-enabled after enablePanel(false) so double clicks
	 * can still pick items.
	 */
	private void addAllToUnselected() {
		includeAll_.setSelected( true );
		enablePanel( false );
		list1_.setEnabled( true ); // the unselected list stays enabled
		for( int i = 0; i < masterList_.length; i++ )
			unselectedList_.addElement( masterList_[i] );
	}

	/**
	 * The single arrows are deliberately left alone here; valueChanged enables them from the
	 * current selection.
	 */
	private void enablePanel( boolean val ) {

		list1_.setEnabled( val );
		list2_.setEnabled( val );
		rightDblButton_.setEnabled( val );
		leftDblButton_.setEnabled( val );
	}

	/**
	 * On validation failure the dialog stays open with the parent model untouched. On success the
	 * parent contents are replaced, the dialog hides and "OK" is fired. Include-all writes a
	 * single default constant instead of the items. VOLUME_POOLS matches no branch there, but
	 * include-all is hidden and never checked in that mode.
	 */
	public void okButton_clicked() {

		if( validateDialog() ){
			parentListModel_.removeAllElements();
			if( includeAll_.isSelected() ) {
				if( mode_.equals( "POLICIES" ) )
					parentListModel_.addElement( ST_BACKUP_POLICIES_DEFAULT );
				else if( mode_.equals( "CLIENTS" ) )
					parentListModel_.addElement( ST_CLIENTS_DEFAULT );
				else if( mode_.equals( "MEDIA_SERVERS" ) )
					parentListModel_.addElement( ST_MEDIA_SERVERS_DEFAULT );
				else if( mode_.equals( "SCHEDULES" ) )
					parentListModel_.addElement( ST_SCHEDULES_DEFAULT );
				else if( mode_.equals( "MAPS" ) )
					parentListModel_.addElement( ST_MAPs_DEFAULT );

				this.setVisible( false );
				super.fireActionPerformed( "OK" );
			}
			else {
				for(int i=0; i<selectedList_.getSize(); i++)
					parentListModel_.addElement( selectedList_.getElementAt( i ) );

				this.setVisible( false );
				super.fireActionPerformed( "OK" );
			}
		}
	}
	/**
	 * Picks the help topic by mode; the first Id is kept when mode_ matches none of them.
	 */
	public void helpButton_clicked() {

		String Id = "HVIDD_NEW_PROFILE";
		if( mode_.equals( "POLICIES" ) )
			Id = "HVIDD_VAULT_POLICYLIST";
		if( mode_.equals( "CLIENTS" ) )
			Id = "HVIDD_VAULT_CLIENTLIST";
		if( mode_.equals( "MEDIA_SERVERS" ) )
			Id = "HVIDD_VAULT_MSLIST";
		if( mode_.equals( "SCHEDULES" ) )
			Id = "HVIDD_VAULT_SCHEDULELIST";
		if( mode_.equals( "VOLUME_POOLS" ) )
			Id = "HVIDD_VAULT_POOLLIST";
		if ( mode_.equals( "MAPS" ) )
			Id = "VaultMediaAcessPortHelp";

		Util.showHelpTopic( "Vault", Id, Util.getWindow( this ) );	
	}

	private void packDialog() {
		pack();
	}

	/**
	 * Both checks run independently. For example, POLICIES with exclude checked and an empty right
	 * list fails the first check and skips the second, since that one requires exclude unchecked.
	 * MAPS may be left empty, and so may any mode with include-all checked.
	 */
	private boolean validateDialog() {
		boolean validated = true;
		if( exclude_.isSelected() && selectedList_.isEmpty() ) {
				displayErrorMessage( ST_SELECT_POLICIES_EXCLUDE );
				validated = false;
		}
		if( !mode_.equals( "MAPS" ) && !includeAll_.isSelected() && selectedList_.isEmpty() && !exclude_.isSelected() ){

			if( mode_.equals( "POLICIES" ) )
				displayErrorMessage( ST_SELECT_POLICIES_INCLUDE );
			if( mode_.equals( "CLIENTS" ) )
				displayErrorMessage( ST_SELECT_CLIENTS_INCLUDE );
			if( mode_.equals( "MEDIA_SERVERS" ) )
				displayErrorMessage( ST_SELECT_MEDIA_SERVERS_INCLUDE );
			if( mode_.equals( "VOLUME_POOLS" ) )
				displayErrorMessage( ST_SELECT_VOLUME_POOLS_INCLUDE );
			if( mode_.equals( "SCHEDULES" ) )
				displayErrorMessage( ST_SELECT_SCHEDULES_INCLUDE);

			validated = false;
		}
		return validated;
	}

	/**
	 * Lets the caller know, after OK, whether the selected policies are meant as exclusions rather
	 * than inclusions.
	 */
	boolean isExclude() {
		if (mode_.equals( "POLICIES" ) && exclude_.isSelected())
			return true;
		else return false;
	}

	/**
	 * Puts the dialog in the same state as checking exclude by hand, for callers reopening an
	 * existing exclude list; call it after construction, once the widgets exist.
	 */
	void setTOExclude() {
		exclude_.setSelected( true );
		list2Label_.setText(LBc_BACKUP_POLICIES_EXCLUDE);
		packDialog();
		includeAll_.setSelected( false );
		enablePanel( true );
	}

	/**
	 * Shows or hides only while the dialog is valid; an invalid dialog stays hidden and ignores
	 * hide requests too.
	 */
	public void setVisible( boolean b ) {
		if( isDialogValid)
			super.setVisible( b );
	}

}
