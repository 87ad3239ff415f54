package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import vrts.common.utilities.CharValidator;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.CommonBaseDialog;

/**
 * Class for performing all User Actions required while configuring
 * Vaults
 */

public class VaultDialog extends CommonBaseDialog implements VaultConstants, LocalizedConstants, ActionListener
{

	String				mode_;
	
	/**
	 *     Label indicating Vault Name.
	 */
	CommonLabel vaultNameLabel_;
	/**
	 *     Field containing the Vault Name.
	 */
	CommonTextField vaultName_;
	/**
	 *     Label containing Vault Vendor.
	 */
	CommonLabel vaultVendorLabel_;
	/**
	 *     Field containing vault Vendor.
	 */
	LightComboBox vaultVendor_;
	/**
	 *     Label indicating Robotic Volume Group.
	 */
	CommonLabel vaultRoboticLabel_;
	/**
	 *     List of Robotic Volume Groups to choose from.
	 */
	LightComboBox roboticVolGrp_;
	/**
	 *     Label indicating offsite Volume group.
	 */
	CommonLabel vaultOffsiteLabel_;
	/**
	 *     Offsite Volume group.
	 */
	CommonTextField offsiteVolGrp_;
	/** 
	 * keeps the reference to the supplier of the arguments
	 * for this dialog
	 */
	UIArgumentSupplier argumentSupplier_ = null;
	
	/**
	 * keeps the reference to the base class for this dialog.
	 */
	VaultBaseMgmt	vaultBaseMgmt_ = null;
	
	
	/** 
	 * keeps the vault name selected by the user in this dialog
	 */
	String vltName_;
	/** 
	 * keeps the vault vendor name entered by the user in this
	 * dialog
	 */
	String vltVendor_;
	/**
	 * keeps the volume group selected by the user in this 
	 * dialog
	 */
	String vltOffsiteGrp_;
	/**
	 * keeps the slots or container entered by the user 
	 */
	String vltOffsiteSlot_;

	
	/**
	 * keeps the old vault name 
	 */
	String oldVaultName_ = "";
	
	/**
	 * flag to know the status of Vault Data Manager loading
	 */
	boolean isDialogValid = true;
	
	// variables to handle iron mountain support in vault
	/**
	 *     Label indicating Customer ID.
	 */
	CommonLabel vaultCustomerIDLabel_;	
	/**
	 *     Field containing the Customer ID 
	 */
	CommonTextField vaultCustomerID_;	
	/**
	 *     Field to specify vault using string option as slots.
	 */
	JRadioButton slots_;
	/**
	 *     Field to specify vault using string option as containers.
	 */
	JRadioButton containers_;
	/**
	 *     Button group to contain slots_ and containers_ radio 
	 *     buttons.
	 */
	ButtonGroup buttonGroup_;
	/**
	 *     Label indicating Vault Slot Seed.
	 */
	CommonLabel vaultSlotLabel_;
	/**
	 *     Slot seed for the Vault 
	 */
	CommonTextField offsiteSlotSeed_;
	
	//vault MAPS
    CommonLabel				mapsLabel_;
    JList					maps_;
    JScrollPane				mapsScroller_;
    DefaultListModel 		mapsModel_;
    CommonImageButton 		changeMAPSButton_;

    RobotInfo 				ri_ = null;
    boolean isMAPsEnabled_ = false;
   
	/**
	 * Constructor for Vault Dialog.
	 *
	 * @param   title			Title of the dialog.
	 * @param   vaultBaseMgmt	Reference to Vault Base Mgmt.
	 * @param   mode			Mode New / Change.
	 */
	public VaultDialog( String title, VaultBaseMgmt vaultBaseMgmt, String mode)
	{
		super( vaultBaseMgmt.getFrame(), title);
		mode_ = mode;
		argumentSupplier_ = vaultBaseMgmt.getUIArgumentSupplier();

		vaultBaseMgmt_ = vaultBaseMgmt;
		// Components must exist before initialize fills and selects them.
		addComponents();
		initialize();
	}
	
	/** 
	 * method to add the swing components into the panel.
	 */
	private void  addComponents()
	{
		//create the vault name field.
		vaultNameLabel_ = new CommonLabel (LocalizedConstants.LBc_VAULT_NAME);
		
		vaultName_ = new CommonTextField(20);
		vaultName_.setMaximumLength (25);
		// The first character and the remaining characters are checked against separate sets. The
		// offsite group below uses one set for both.
		vaultName_.addValidator (new CharValidator(VaultConstants.VALID_CHAR_STRING, 
												VaultConstants.VALID_FIRST_CHAR_STRING));
		vaultName_.setMargin (new Insets(2,3,2,3));
		
		//create the vendor label and combo box.
		vaultVendorLabel_ = new CommonLabel (LocalizedConstants.LBc_VAULT_VENDOR);
		vaultVendor_ = new LightComboBox();

		//create the volume group combo box.
		vaultRoboticLabel_ = new CommonLabel (LocalizedConstants.LBc_RBT_VOLGRP);
		roboticVolGrp_ = new LightComboBox();

		//create the offsite volume group.
		vaultOffsiteLabel_= new CommonLabel (LocalizedConstants.LBc_VAULT_VOLGRP);

		offsiteVolGrp_ = new CommonTextField(20);
		offsiteVolGrp_.setMaximumLength(25);
		offsiteVolGrp_.addValidator (new CharValidator(VaultConstants.VALID_CHAR_STRING, 
													VaultConstants.VALID_CHAR_STRING));
		offsiteVolGrp_.setMargin (new Insets(2,3,2,3));

		//create the vault customer ID
	
		vaultCustomerIDLabel_ = new CommonLabel (LocalizedConstants.LBc_CUSTOMERID);		
		vaultCustomerID_ = new CommonTextField (20);
		// The customer ID allows up to 128 characters, while the vault name and offsite group
		// allow 25.
		vaultCustomerID_.setMaximumLength (128);
		vaultCustomerID_.addValidator (new CharValidator(VaultConstants.VALID_CHAR_STRING, 
													VaultConstants.VALID_FIRST_CHAR_STRING));
		vaultCustomerID_.setMargin (new Insets(2,3,2,3));
		
		//create the slots or containers option

		slots_ = new JRadioButton (LocalizedConstants.RB_SLOTS);
		slots_.addActionListener (this);
		containers_ = new JRadioButton (LocalizedConstants.RB_CONTAINERS);
		containers_.addActionListener (this);

		//create the button group to hold the slots and container radio buttons
		buttonGroup_ = new ButtonGroup();
		buttonGroup_.add (slots_);
		buttonGroup_.add (containers_);
		
		vaultSlotLabel_ = new CommonLabel (LocalizedConstants.LBc_VAULT_SLOT_SEED);
		// The 18-pixel left inset indents the seed label under the slots radio button.
		vaultSlotLabel_.setBorder (BorderFactory.createEmptyBorder(0, 18, 0, 0));
		offsiteSlotSeed_ = new CommonTextField (7);
		offsiteSlotSeed_.allowNumericOnly (true);
		offsiteSlotSeed_.setMargin (new Insets(2,3,2,3));
		
		//create MAPs widgets
		mapsLabel_ = new CommonLabel(LocalizedConstants.LBc_MAPS);
		mapsModel_ = new DefaultListModel();
		maps_ = new JList(mapsModel_);
		mapsScroller_ = new JScrollPane(maps_);
		changeMAPSButton_ = new CommonImageButton(LocalizedConstants.BTe_ChangeE);
		// The button is not default-capable, so Enter keeps going to the OK default button.
		changeMAPSButton_.setDefaultCapable(false);
		changeMAPSButton_.addActionListener(this);

		JPanel mapsButtonsP = new JPanel(new BorderLayout());
		mapsButtonsP.add( changeMAPSButton_, BorderLayout.EAST);

		//create the vault using panel.
		JPanel vaultP1 = new JPanel ();
    	vaultP1.setBorder (BorderFactory.createTitledBorder (BorderFactory.createEtchedBorder(),
		LocalizedConstants.LBc_VAULT_USING));
		double f2[][] = { {10, TableLayout.PREFERRED, TableLayout.PREFERRED, 10},
						{TableLayout.FILL, TableLayout.FILL, TableLayout.PREFERRED}
					}; 
	    vaultP1.setLayout(new TableLayout(f2));
		vaultP1.add (slots_, "1, 0, 2, 0");
		vaultP1.add (vaultSlotLabel_, "1, 1, 1, 1");
		vaultP1.add (offsiteSlotSeed_, "2, 1, 2, 1");
		vaultP1.add (containers_, "1, 2, 2, 2");

		
		//create the vault geographies panel
		JPanel vault = new JPanel();
    	vault.setBorder (BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(),
													LocalizedConstants.LBc_GEOGRAPHIES));
		
	    vault.setLayout (new TableLayout(new double[][]{ {5,TableLayout.PREFERRED, 10,
		   TableLayout.PREFERRED, 5}, {TableLayout.PREFERRED, TableLayout.PREFERRED, 5,
		   TableLayout.PREFERRED, TableLayout.PREFERRED, 5, TableLayout.PREFERRED, 5}}));

		vault.add (vaultRoboticLabel_, "1, 0,1, 0");
		vault.add (roboticVolGrp_, "1, 1, 1, 1");
		vault.add (vaultOffsiteLabel_, "1, 3, 1, 3");
		vault.add (offsiteVolGrp_, "1, 4, 1, 4");
		
		vault.add (mapsLabel_, "3, 0,3, 0");
		// The MAPs list spans rows 1 to 4, level with both volume group fields.
		vault.add (mapsScroller_, "3, 1, 3, 4");
		vault.add (mapsButtonsP, "3, 6, 3, 6");


		//create the buttons at the bottom of the panel.
		JPanel p1 = createButtonPanel();

		//set the default button.
		setDefaultButton (getButton("OK"));

		//create the vault Dialog.
		JPanel p = new JPanel();
		double f[][] = { { 10,TableLayout.PREFERRED,10, TableLayout.FILL, 10},
						{ 10, TableLayout.PREFERRED, TableLayout.PREFERRED,
			 				5,TableLayout.PREFERRED, TableLayout.PREFERRED,5,TableLayout.PREFERRED,TableLayout.PREFERRED,
							10, TableLayout.PREFERRED, 10, TableLayout.PREFERRED, 10 }};
					
		p.setLayout(new TableLayout(f));
		p.add( vaultNameLabel_, "1,1, 1,1");
		p.add( vaultName_, "1,2, 1,2");
		p.add( vaultVendorLabel_,"1,4,1,4");
		p.add( vaultVendor_, "1,5,1,5");
		p.add(vaultCustomerIDLabel_, "1,7,1,7");
		p.add(vaultCustomerID_, "1,8,1,8" );
		// The vault-using panel spans rows 3 to 8, beside the name, vendor and customer ID fields.
		p.add( vaultP1, "3,3,3,8");
		p.add( vault,"1,10, 3,10");
		p.add( p1,"1,12, 3,12");
		
		this.setLayout(new BorderLayout());
		this.add (p, BorderLayout.CENTER);
		this.pack();
	}

	

	/** 
	 * method to perform initialization while loading the dialog.
	 */
	private void initialize()
	{
		//get the Robot Key based on the selected node in the tree.
		Object node = vaultBaseMgmt_.getSelectedObject(); 
		VaultDataManager tmpVDM = vaultBaseMgmt_.getVaultDataManager();
	    

		// ri_ is set only when the selected node is a VaultInfo (its parent robot is used) or a
		// RobotInfo.
		if (node instanceof VaultInfo ) 
			ri_ = ((VaultInfo)node).getParent();
		else if (node instanceof RobotInfo ) 
			ri_ = (RobotInfo)node;
		

	    if (ri_ != null) {
	    	String arr_fvg[] = tmpVDM.getFilteredVolumeGroups(false, Integer.toString(ri_.getRobotNumber())) ;
	    	// After an interrupted load the rest of initialization is skipped, so no vendors,
	    	// field values or vendor listener are set up.
	    	if( tmpVDM.getLoadInterrupted() )
				return;
	    
			if ((arr_fvg != null) && (arr_fvg.length > 0)) {
	    		for ( int i = 0; i < arr_fvg.length; i++ )
	        		roboticVolGrp_.addItem ( arr_fvg[i] );
	    	}
	    	else {
				// A null or empty group list marks the dialog invalid. The end of initialize then
				// shows an error and disables OK.
				isDialogValid = false;
	    	}
		}

		//add the vendors to choose from.
        vaultVendor_.addItem( "" );
        if( vaultBaseMgmt_.isIMEnabled() )
        {
	        vaultVendor_.addItem ( LocalizedConstants.ST_IRON_MOUNTAIN );
        }
	    // The combo box is editable so a vendor not in the list can be typed.
	    vaultVendor_.setEditable ( true );
	    vaultCustomerID_.setEnabled (false);
	    
	    //hide the containers option when it is not supported
	    if ( !vaultBaseMgmt_.isContainerEnabled() )
	    	containers_.setVisible ( false );
	    
	    //Vault Multi MAPs
	    String acsType = ri_.getRobotType().trim();
	    
	    boolean preProcessing = false;
		// The MAPs widgets are shown only for robot type "ACS" whose control host reports a
		// release number of at least 500000, and only if ACS multi-MAP is enabled. For example, a
		// release of 499999 hides them.
		if (acsType.equalsIgnoreCase("ACS"))
		{
		 	preProcessing = true;
			if (tmpVDM.getReleaseNumber(ri_.getRobotControlHost()) < 500000)
				preProcessing = false;
		}
		 
		preProcessing = (preProcessing && vaultBaseMgmt_.isACSMultiMAPEnabled());	    

		if ( preProcessing) {
			enableMAPsPanel(true);
		}
		else
			enableMAPsPanel(false);

		
	    if ( mode_.equals("new")){
			vaultName_.setText ( ST_DEFAULT_VAULT_NAME);
			vaultVendor_.setSelectedItem ( "" );
			offsiteVolGrp_.setText (ST_DEFAULT_OFFSITE_GRP );
			offsiteSlotSeed_.setText ( ST_DEFAULT_VAULT_SEED);
			slots_.setSelected ( true );
		
			// New vaults start with the default MAPs label, which is saved as "ANY".
			if (isMAPsEnabled_)
				mapsModel_.addElement(LocalizedConstants.ST_MAPs_DEFAULT);
		}
		else if (mode_.equals("change")){
			VaultInfo vi = (VaultInfo)(vaultBaseMgmt_.getSelectedObject());
			oldVaultName_ = vi.getVaultName();
			vaultName_.setText (oldVaultName_);
			String vaultVendor = vi.getVaultVendor();
			boolean existsInList = false;
			for ( int  i= 0; i < vaultVendor_.getItemCount(); i++ )
			{
				if ( vaultVendor.equals( (String) vaultVendor_.getItemAt(i) ))
				{
					vaultVendor_.setSelectedIndex (i);
					existsInList = true;
				}
			}
			// A stored vendor missing from the list is appended so it can still be shown as
			// selected.
			if ( !existsInList )
			{
				vaultVendor_.addItem( vaultVendor );
				vaultVendor_.setSelectedItem ( vaultVendor );
			}
			vaultCustomerID_.setText ( vi.getCustomerID() );
			// The customer ID is kept and editable only for the ST_IRON_MOUNTAIN vendor. For any
			// other vendor it is cleared, the same rule actionPerformed applies.
			if (vaultVendor.equalsIgnoreCase ( LocalizedConstants.ST_IRON_MOUNTAIN ))
				vaultCustomerID_.setEnabled ( true );
			else vaultCustomerID_.setText ("");
			offsiteVolGrp_.setText ( vi.getOffsiteVolumeGroup () );

			// In containers mode the seed field stays empty and disabled.
			if ( vi.getContainers().equals ( "YES" ) ) {
				containers_.setSelected ( true );
				offsiteSlotSeed_.setEnabled ( false );

			}
			else {
				slots_.setSelected ( true );
				offsiteSlotSeed_.setText ( vi.getVaultSeed() );
			}
			String robVolGrp = vi.getRobotVolumeGroup();
			// If the stored robot volume group is not among the loaded groups, the combo box keeps
			// its default selection.
			for ( int i = 0; i < roboticVolGrp_.getItemCount(); i++ )
			{
				if ( robVolGrp.equals( (String) roboticVolGrp_.getItemAt(i) ))
				{
					roboticVolGrp_.setSelectedIndex (i);
				}
			}
			if (isMAPsEnabled_){
				String mapsArr[] = vi.getMAPs();
				if (mapsArr != null){
					// A stored single entry "ANY" is shown as the localized default label.
					// getMAPsArray turns that label back into "ANY" on save.
					if (mapsArr.length == 1 && mapsArr[0].equals("ANY"))  {
				    	mapsModel_.addElement(LocalizedConstants.ST_MAPs_DEFAULT); }
				    	else {
				    		for ( int i = 0; i < mapsArr.length; i++ ) 
				    			mapsModel_.addElement(mapsArr[i]);
				    	}
				    }
			}
			
		}

		// The vendor listener is attached only after the list is filled and a vendor preselected,
		// so that filling and preselecting do not run actionPerformed and reset the customer ID
		// field.
		vaultVendor_.addActionListener ( this ); //Add action listener after populating vendor in this dialog
		if ( !isDialogValid ) {
			displayErrorMessage( LocalizedConstants.ST_ERROR_LOADING_VOLUME_GROUP_DATA);
			getButton("OK").setEnabled(false);
		}
	}

	/** 
	 * Function to set visibility of MAPs panel.
	 * @param status - boolean.
	 */
	private void 
	enableMAPsPanel( boolean status ){
	 
		isMAPsEnabled_ = status;
		mapsLabel_.setVisible(status);
		maps_.setVisible(status);
		mapsScroller_.setVisible(status);
		changeMAPSButton_.setVisible(status);
	}
	
	/** 
	 * Function to fill the MAPs array before returning it for backend operations
	 * @returns String[].
	 */
 	private String[] 
 	getMAPsArray(){

	    // Null is returned when the MAPs widgets are hidden or the list is empty, so null MAPs are
	    // passed to createNewVault or changeVaultInfo.
	    if (!isMAPsEnabled_ || mapsModel_.isEmpty())
	    	return null;
	
		// Only the first entry is tested. If the default label is first, the whole list is sent as
		// the single value "ANY" and any later entries are dropped.
		if (((String)mapsModel_.elementAt(0)).equals(LocalizedConstants.ST_MAPs_DEFAULT)) {
			String result[] = new String[1];
			result[0] = "ANY";
			return result;
		}
		String result[] = new String[mapsModel_.getSize()];
		for (int i =0; i<mapsModel_.getSize(); i++)
			result[i] = (String)mapsModel_.elementAt(i);
		return result;
}


	/** 
	 * method called when the user clicks the ok button on the dialog.
	 */
	public void okButton_clicked(){
		
		String vaultName = vaultName_.getText().trim();
		String vltVendor = ((String)vaultVendor_.getSelectedItem()).trim();
		String customerID = vaultCustomerID_.getText();
		String offsiteGrp = offsiteVolGrp_.getText().trim();
		String offsiteSlotSeed = offsiteSlotSeed_.getText().trim(); 
		String containers = "NO";
		String MAPsArray[] = getMAPsArray();
		
		// In slots mode the seed must parse as an int of at least 1. "0" gives the invalid slot
		// message, while "abc" or a value beyond int range gives the enter-an-integer message.
		if ( slots_.isSelected() ) {
			if (offsiteSlotSeed.equals("")){
				displayErrorMessage(LocalizedConstants.ST_ENTER_AN_INT);			
				return;
			}
			
			int seedVal;
			 try {
				 seedVal = Integer.parseInt(offsiteSlotSeed);
			 }
			 catch  (NumberFormatException nfe){
				 displayErrorMessage(LocalizedConstants.ST_ENTER_AN_INT);			
				 return;
			 }

			 if (seedVal < 1) {
				 displayErrorMessage(LocalizedConstants.ST_INVALID_SLOT_ID);			
				 return;
			 }
			 
			containers = "NO";
		}
		else  if ( containers_.isSelected() ) {
			// In containers mode the seed sent on is always ST_DEFAULT_VAULT_SEED_CONTAINERS,
			// whatever the seed field holds.
			offsiteSlotSeed = LocalizedConstants.ST_DEFAULT_VAULT_SEED_CONTAINERS;
			containers = "YES";
		}
		
		 if ( validateDialog(vaultName, vltVendor, offsiteGrp, offsiteSlotSeed,customerID)) {
			 String robotVolGrp = (String)roboticVolGrp_.getSelectedItem();
			 if (robotVolGrp == null)
				 robotVolGrp = "";
				 // If the name is not unique within ri_, nothing is created and the dialog stays
				 // open.
				 if ( mode_.equals ( "new" )&& ri_.isVaultUnique(vaultName) ) {
					 ri_.createNewVault ( vaultName, vltVendor, robotVolGrp, offsiteGrp, offsiteSlotSeed,customerID,containers,MAPsArray );
                     this.setVisible ( false );
                     vaultBaseMgmt_.initializeView();
				 }

				 if ( mode_.equals ( "change" ) )
				 {
					 // Uniqueness is checked only when the name changed, so saving under the same
					 // name does not collide with the vault being edited.
					 if ( !oldVaultName_.equals ( vaultName ))
					 {
						 if ( ri_.isVaultUnique(vaultName) ) {
							 ri_.changeVaultInfo ( oldVaultName_, vaultName, vltVendor, robotVolGrp, offsiteGrp, offsiteSlotSeed,customerID,containers,MAPsArray  );
							 this.setVisible( false );
                             vaultBaseMgmt_.initializeView();
						 }
					 } else {
						 ri_.changeVaultInfo ( oldVaultName_, vaultName, vltVendor, robotVolGrp, offsiteGrp, offsiteSlotSeed,customerID,containers,MAPsArray  );
						 this.setVisible( false );
						 vaultBaseMgmt_.initializeView();
					 }
				 }

		}
	}

	boolean validateDialog(String vaultName, String vltVendor, String offsiteGrp, String offsiteSlotSeed,String customerID)
	{
		String robotVolGrp = (String)roboticVolGrp_.getSelectedItem();
		
		// Empty fields are collected and reported together. A singular or plural header is
		// inserted at index 0, and the message is the Vector's toString, so two empty fields show
		// as "[header, field1, field2]".
		Vector errVector = new Vector(6);
		int errCtr = 0;

		if ( vaultName.equals( "" ) )
		{
			errVector.add ( new String (LocalizedConstants.CH_Vault_Name) );
			errCtr++;
		}
		if (vltVendor == null || vltVendor.equals( "" ) )
		{
			errVector.add ( new String ( LocalizedConstants.CH_Vault_Vendor) );
			errCtr++;
		}
		

		if (vltVendor.equalsIgnoreCase(LocalizedConstants.ST_IRON_MOUNTAIN)) {
			if (customerID.equals("") || customerID == null )
			{
				errVector.add (new String ( LocalizedConstants.CH_CustomerID));
				errCtr++;
			}
		}

		if ( robotVolGrp == null || robotVolGrp.equals( "" ) )
		{
			errVector.add ( new String (LocalizedConstants.CH_Robot_Volgrp) );
			errCtr++;
		}
		if ( offsiteGrp.equals( "" ))
		{
			errVector.add ( new String (LocalizedConstants.CH_Vault_Volgrp) );
			errCtr++;
		}
		if (slots_.isSelected()) {
			if (offsiteSlotSeed.equals("") )
			{
				errVector.add( new String (LocalizedConstants.CH_Vault_Seed) );
				errCtr++;
			}
			else {
		        // A badly formed seed returns at once with its own message instead of joining the
		        // empty-field list.
		        CharValidator validator = new CharValidator("0123456789" );
				if ( !validator.isValid(offsiteSlotSeed, true) ){
					displayErrorMessage(LocalizedConstants.ST_OFFSITE_SLOT_SEED_INVALID);
					return false;
				}
				int seedVal=Integer.parseInt(offsiteSlotSeed);
				if ( seedVal < 0){
					displayErrorMessage(LocalizedConstants.ST_OFFSITE_SLOT_SEED_INVALID);
					return false;
				}
			}
		}
		if (errCtr == 0 ) return true;

		if (errCtr == 1)
			errVector.add ( 0, new String ( LocalizedConstants.STc_EMPTY_FIELD_MSG) );
		else errVector.add ( 0, new String ( LocalizedConstants.STc_EMPTY_FIELDS_MSG) );

		displayErrorMessage (errVector.toString());
		return false;

	}
	
	
	/**
	 * method called when the user clicks the help button.
	 */
	public void helpButton_clicked(){
        // Call method in common utilties to display a help window
        Util.showHelpTopic ( "Vault", "HVIDD_VAULT", Util.getWindow(this));
	}
	
	public void actionPerformed (ActionEvent e){

		if ( e.getSource() == vaultVendor_ )
		{
			if ( ((String)vaultVendor_.getSelectedItem()).equalsIgnoreCase ( LocalizedConstants.ST_IRON_MOUNTAIN )){
				vaultCustomerID_.setEnabled (true );
			}
			else {
				vaultCustomerID_.setText ("");
				vaultCustomerID_.setEnabled (false);
			}
		}
		// Choosing slots resets the seed to ST_DEFAULT_VAULT_SEED, discarding any earlier value.
		// Choosing containers clears and disables the seed field.
		if ( (e.getSource() == slots_)&& slots_.isSelected()){
			offsiteSlotSeed_.setText ( ST_DEFAULT_VAULT_SEED);
			offsiteSlotSeed_.setEnabled ( true );

		}
		if ( (e.getSource() == containers_) && containers_.isSelected() ){
			offsiteSlotSeed_.setText ( "" );
			offsiteSlotSeed_.setEnabled  ( false );
		}
		if (e.getSource() == changeMAPSButton_){
	 		// getMAPsArray reads mapsModel_ on OK, so the MAPs saved are whatever the model holds
	 		// once this dialog closes.
	 		new SelectionDialog ( LocalizedConstants.ST_SPECIFY_MAPs, vaultBaseMgmt_, "MAPS",mapsModel_ ).setVisible(true);
		}
	}
}
