/*
 * Provides a configuration panel that lists bandwidth limits and a modal dialog for adding or
 * editing them. Each limit is an IP address range plus a KB/sec value. The panel shows a table
 * backed by a BandwidthTableModel. Its Add, Change and Remove buttons go through actionPerformed:
 * Remove deletes rows directly, and the other two open one shared BandWidthSettings dialog. The
 * dialog validates and orders the range, rejects an exact duplicate, writes the entry into the
 * owner's table model and reselects a row. updateChangedProperties writes the table into a
 * LIMIT_BANDWIDTH property for each host, and static helpers parse, compare and convert dotted
 * IPv4 strings.
 */
package vrts.nbu.admin.config;

import com.klg.jclass.field.JCTextField;
import com.klg.jclass.field.validate.JCIPAddressValidator;
import com.klg.jclass.field.validate.JCIntegerValidator;
import com.klg.jclass.util.JCIPAddress;
import com.klg.jclass.util.value.IPAddressValueModel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;

/**
 * Acts as the ActionListener for the three panel buttons. The nested dialog and focus listener
 * reach directly into this panel's table, model and setDefaultFocus.
 */
class Bandwidth extends ConfigObject implements ActionListener, LocalizedConstants {

    /** The human readable identifer for this panel */
    private String title=SS_Bandwidth;

    /** Table to display the Bandwidth entries */
    private JVTablePane		ctBandwidthPane 	= null;

    /** Model for the Bandwidth of the table */
    private BandwidthTableModel bandwidthTableModel = null;

    /** Comment for the Bandwidth tab */
    private CommonLabel 	clComment 			= null;

    /** Master Table */
    private JVTable						jTable 		= null;

    /** Buttons */
    private JVButton 					cbAdd		= null;
    private JVButton 					cbChange	= null;
    private JVButton 					cbRemove	= null;

    /** Dialog for adding or editing a bandwidth entry */
    private BandWidthSettings settingsDialog		= null;

    /**
     * Bandwidth panel is showed when user chooses Bandwidth node.
     *	
     */ 
    protected int getNodeID() { 	
    	return 5;	
    }

    /**
     * returns this panel identifier as a string.
     */
    String getDisplayName() {
		return title;
    }

    /**
     * Gets the icon 
     */
    ImageIcon getImageIcon() { 
    	// get the icon.
	return new ImageIcon( URL_GF_Bandwidth );
    }

    /**
     * Discards and reloads the model contents without consulting the reload flag. Selecting row 0
     * fires the table's selection listener, which enables Change and Remove.
     */
    protected void refreshPanel(boolean reload) {
	// refresh the Table with new data
	bandwidthTableModel.reset();
	bandwidthTableModel.initialize();
	if ( bandwidthTableModel.getRowCount() > 0 ) {
	    jTable.setRowSelectionInterval( 0, 0 );
	}
    }

    /**
     * Sets the state of the buttons
     */
    protected void setBtnsState() {
	// Only the inherited defaults button is set here. Change and Remove are driven by the table
	// selection listener instead.
	btn_defaults.setEnabled(false);
    }

    String updateChangedProperties() {
        StringBuffer sb = new StringBuffer("");
        // Loop for multiple NBU server
        for ( Enumeration e = HPD.getHostNamesEnum(); e.hasMoreElements();  )
        {
            String name = (String) (e.nextElement());
	
	    // The buffer is cleared for each host, so no host's value carries rows appended for a
	    // previous host.
	    sb.setLength(0);
	    for(int i=0; i< bandwidthTableModel.getRowCount();i++){
		String ipFrom = (bandwidthTableModel.getValueAt(i,0).toString());
		String ipTo	  = (bandwidthTableModel.getValueAt(i,1).toString());
		// Column 2 must hold a Long, or this cast throws ClassCastException.
		long bandwidth = ((Long)bandwidthTableModel.getValueAt(i,2)).longValue();

		// A tab goes only between rows, never before the first one.
		if(sb.length()!=0)sb.append("\t");
		sb.append(ipFrom).append(" ").append(ipTo).append(" ").append(Long.toString(bandwidth));
	    }
            HPD.setProperty(name+"."+"LIMIT_BANDWIDTH", sb.toString() );
        }
        return null;
    }
    
    protected JPanel getMyDisplayComponent() {
		clComment		= new CommonLabel(LB_Bandwidth_settings_for_these_NetBackup_Client_Machines);

                cbAdd                   = new JVButton( BTc_Add ); 
                cbRemove                = new JVButton( vrts.LocalizedConstants.BT_Remove ); 
                cbChange                = new JVButton( BT_Edit ); 

		bandwidthTableModel = new BandwidthTableModel();
		
		ctBandwidthPane		= new JVTablePane( bandwidthTableModel );
		jTable 	= ctBandwidthPane.getTable();
	
		jTable.autoAdjustColumnsToViewportSize();
	
		// Change and Remove are enabled only while some row is selected, since both act on the
		// selection.
		ListSelectionListener listener =
		    new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent evt){
			    if ( jTable.getSelectedRow() != -1 )
				{
				    cbChange.setEnabled(true);
				    cbRemove.setEnabled(true);
				}
			    else
				{
				    cbChange.setEnabled(false);
				    cbRemove.setEnabled(false);
				}

			}              
		    };
		
		jTable.getSelectionModel().addListSelectionListener( listener );
		jTable.autoAdjustColumnsToViewportSize();
			
	
		cbAdd.addActionListener		( this );
		cbRemove.addActionListener	( this );		
		cbChange.addActionListener	( this );
		
		JPanel buttonPanel = new JPanel(new GridLayout(3,1));
		buttonPanel.add(cbAdd);
		buttonPanel.add(cbChange);
		buttonPanel.add(cbRemove);

		// JPanel's default FlowLayout keeps the button grid at its preferred size instead of
		// stretching it to the full height of the EAST region.
		JPanel stupidPanel = new JPanel();
		stupidPanel.add(buttonPanel);

		BorderLayout bl = new BorderLayout();
		bl.setHgap(15);
		JPanel retpanel = new JPanel( bl );
		retpanel.add( clComment, BorderLayout.NORTH);
		retpanel.add( Box.createRigidArea(new Dimension(5, 1)), BorderLayout.WEST);
		retpanel.add( stupidPanel, BorderLayout.EAST);
		retpanel.add( ctBandwidthPane, BorderLayout.CENTER);
		retpanel.add( Box.createRigidArea(new Dimension(1, 5)), BorderLayout.SOUTH);

		FocusedLineBorder flb = new FocusedLineBorder(retpanel.getBackground(),
							      jTable,
							      ctBandwidthPane);
		ctBandwidthPane.setBorder(new CompoundBorder(flb, ctBandwidthPane.getBorder()));

		return retpanel;
    }

    /**
     * Any source other than Add or Remove, which here is the Change button, is treated as an edit.
     */
    public void actionPerformed( ActionEvent ae ) {
        Object obj = ae.getSource(); 

		if ( obj == cbAdd ) {
			addClicked();
        } else if ( obj == cbRemove ) {
			removeClicked();
		}
		else {
			editClicked();
		}
    }

    /**
    * Check whether this is a valid IP Address
    */
    public static boolean isValidIPAddress(String add) {
	int[] ipArray;
	try{
	    ipArray = IPToArray(add);
	}catch(java.lang.NumberFormatException e){
	    return false;
	}

	// Beyond the range check in IPToArray, a first octet of 0 or 255 is rejected.
	if(ipArray[0] == 0 || ipArray[0] == 255) return false;

	return true;
    }

    /**
     * Parses an IP address in dot notation into its four decimal parts.
     * Each part must be in the range 0 - 255.
     **/
    public static int[] IPToArray( String ip ) throws NumberFormatException{	
	
	// A null address is rejected up front so the tokenizer never sees it.
	if(ip==null)throw new java.lang.NumberFormatException(ERROR_null_IP_address_is_not_valid);
	int i;
	int[] convip = new int[4]; 

	// StringTokenizer skips empty tokens, so consecutive dots do not produce empty parts; only the
	// non-empty parts are counted.
	StringTokenizer st = new StringTokenizer(ip,".");
	    
	if(st.countTokens() != 4) throw new java.lang.NumberFormatException(ERROR_InvalidIPAddressformat );

	i=0;
	while(st.hasMoreTokens() ){
	    String str = st.nextToken();
	    try{
		convip[i] = Integer.parseInt(str);
	    }catch(java.lang.NumberFormatException e){
		throw new java.lang.NumberFormatException (ERROR_InvalidIPAddressformat );
	    }

	    // Each octet must fit 0 - 255; negative values that parse, such as "-1", are rejected
	    // here.
	    if ( (convip[i]<0) || (convip[i]>255) )
	    	throw new java.lang.NumberFormatException(ERROR_InvalidIPAddressformat );
	    i+=1;
	}
	return convip;
    }

    /**
     * Checks whether one given IP address is greater than
     * one another IP address.
     */
    public static boolean isIPGreater(String ip1,String ip2) throws NumberFormatException{
	int[] ip1array;
	int[] ip2array;
	ip1array = IPToArray(ip1);
	ip2array = IPToArray(ip2);
		
	if( ip1array[0] > ip2array[0] )
	    return true;
	else if( ip1array[0] < ip2array[0] )
	    return false; 
	if( ip1array[1] > ip2array[1] )
	    return true;
	else if( ip1array[1] < ip2array[1] )
	    return false; 
	if( ip1array[2] > ip2array[2] )
	    return true;
	else if( ip1array[2] < ip2array[2] )
	    return false; 
	if( ip1array[3] > ip2array[3] )
	    return true;
	else if( ip1array[3] < ip2array[3] )
	    return false; 
	else return false;
    }

    /**
     * Change IP address from dot notation to a number
     */
    public static long getIPNumber(String ip)throws NumberFormatException {
	int[] ip1array = IPToArray(ip);
	StringBuffer sb = new StringBuffer();
	if(ip1array[0]<=15)sb.append("0");
	sb.append(Integer.toHexString(ip1array[0]));
	
	if(ip1array[1]<=15)sb.append("0");
	sb.append(Integer.toHexString(ip1array[1]));

	if(ip1array[2]<=15)sb.append("0");
	sb.append(Integer.toHexString(ip1array[2]));

	if(ip1array[3]<=15)sb.append("0");
	sb.append(Integer.toHexString(ip1array[3]));
	return Long.parseLong(sb.toString(),16);
    }

    /**
     * Adds a new bandwidth entry
     */
    private void addClicked() {

		if(settingsDialog == null)
			settingsDialog = new BandWidthSettings( this, HPD.getInstance() );
			
		// Use this settings dialog to add
		settingsDialog.show(BandWidthSettings.ADD_MODE);

    }

    /**
     * Edits the selected bandwidth entry
     */
    private void editClicked() {

		// Editing needs exactly one selected row, because the dialog's edit mode reads only the
		// first selected model row.
		if(		bandwidthTableModel.getRowCount() > 0 &&
				jTable.getSelectedRow() != -1 &&
				jTable.getSelectedRowCount() == 1)	
		{

			if(settingsDialog == null)
				settingsDialog = new BandWidthSettings( this, HPD.getInstance() );
			// Use this settings dialog to Edit
			settingsDialog.show(BandWidthSettings.EDIT_MODE);
		
		}
		
    }

	/**
	 * Removes the selected entries
	 */
	private void removeClicked() {

		// These are model indices, so they can be passed straight to the table model even when the
		// view order differs.
		int selRows[] = jTable.getSelectedDataModelRows();
		int currRow = -1;
		
		if(selRows.length > 0){
			int selCount = 0;
			// model rows in ascending order, so each earlier removal shifts the later ones by one
			int removeOrder[] = selRows.clone();
			Arrays.sort(removeOrder);
			for ( int i = 0; i < removeOrder.length; i++){
				// For selected rows {5, 2}, the sorted order removes row 2 first and then row 5 -
				// 1 = 4, which is the former row 5.
				bandwidthTableModel.removeRow( removeOrder[i] - selCount );
				selCount++;
			}
			if(selCount > 0){
				// The change event is fired once, after all removals.
				bandwidthTableModel.fireTableDataChanged();
			}
			// Takes the first entry of the unsorted selection array as the anchor for reselection.
			currRow = selRows[0];

			int rowCount = bandwidthTableModel.getRowCount();
			// Keeps the selection at the same index when it still exists; otherwise it falls back
			// to the last row. For example, with 6 rows and rows 4 and 5 removed, 4 rows remain
			// and row 3 is selected. An anchor of 0 reselects row 0 only if rows remain.
			if( currRow > 0) {
				if( rowCount >= (currRow + 1) ) {
					jTable.setRowSelectionInterval( currRow , currRow );
				} else {
					jTable.setRowSelectionInterval( rowCount - 1, rowCount - 1 );
				}
			}else{
				if( rowCount > 0){
					jTable.setRowSelectionInterval( 0 , 0 );
				}
			}
		}
	}
		
	public void setDefaultFocus( final JComponent jcomp ) {
		// The focus request is queued rather than made at once, because callers invoke this before
		// the dialog's super.setVisible(true) runs.
		CommonUtil.invokeLater( new Runnable( ) {
			public void run( ) {
				jcomp.requestDefaultFocus();
				jcomp.requestFocus();
			}
		});
	}

	/**
	 *	Resets the bandwidth limits to the defaults for all hosts
	 */
	protected void resetToDefaults( ) {
			HPD.resetToDefaultForAllHosts("LIMIT_BANDWIDTH" );
	}
    
    /**
     * Modal dialog shared by add and edit. The mode set by show decides how setVisible fills the
     * fields and what OnOK does with the input.
     */
    static class BandWidthSettings extends CommonDialog implements ActionListener{
	/**
	 * Only EDIT_MODE is treated specially; any other mode value follows the add path in OnOK and
	 * setVisible.
	 */
	static final int ADD_MODE = 1;
	static final int EDIT_MODE = 2;
	private CommonLabel 		clServer			= null;
	private CommonLabel 		clFrom				= null;
	private CommonLabel 		clTo				= null;
	private CommonLabel             clBandwidth                     = null;
	private CommonLabel             clKbps                          = null;
	private JCTextField 			ctfFrom	= null;
	private JCTextField				ctfTo	= null;
	private AutoNumberSpinner               cnsBandwidth    = null;

	private JVButton cibAdd		= null;
	JVButton cibCancel	= null;
	private JVButton					cibHelp = null;

	/**
	 * A single validator instance is shared by both address fields.
	 */
	private JCIPAddressValidator ipv;
	
	/// The mode in which this oject is used...
	private int mode;
	  
	// the owner that created us
	private final Bandwidth owner;
	
	public BandWidthSettings(Bandwidth owner,Dialog parent){ 
	    super( parent, true);
	    this.owner = owner;
	    
	    mode = ADD_MODE;
	    clFrom			= new CommonLabel(LB_FromIPAddress);
	    clTo			= new CommonLabel(LB_ToIPAddress);
	    clBandwidth			= new CommonLabel(LB_Bandwidth);
	    clKbps			= new CommonLabel(LB_KB_Sec);

		ctfFrom		= new JCTextField("999.999.999.999",10);
		ctfTo		= new JCTextField("999.999.999.999",10);

	    cibAdd			= new JVButton( BTc_Add1 );
	    cibCancel		= new JVButton( BT_Close );
	    cibHelp			= new JVButton( BT_Help );
	    
	    // IPFocusListener is a non-static inner class of Bandwidth, so it needs the owner instance
	    // to be created from this static nested class.
	    IPFocusListener IPFl = owner.new IPFocusListener();
	    ctfFrom.addFocusListener(IPFl);
	    ctfTo.addFocusListener(IPFl);
	    
		cibAdd.addActionListener(	this );
		cibCancel.addActionListener(this );
		cibHelp.addActionListener(  this );

		cnsBandwidth = new AutoNumberSpinner(7,100,0,32767);
		    

		ipv = new JCIPAddressValidator();
		      
		// One integer validator per octet, each limited to 0 - 255 (0xff).
		JCIntegerValidator[] iaValidators = new JCIntegerValidator[4];
		    
		Integer minValue = new Integer(0);
		Integer maxValue = new Integer(0xff); 
		    
		iaValidators[0] = new JCIntegerValidator();
		iaValidators[0].setMin(minValue); iaValidators[0].setMax(maxValue);
		iaValidators[1] = new JCIntegerValidator();
		iaValidators[1].setMin(minValue); iaValidators[1].setMax(maxValue);
		iaValidators[2] = new JCIntegerValidator();
                iaValidators[2].setMin(minValue); iaValidators[2].setMax(maxValue);
		iaValidators[3] = new JCIntegerValidator();
                iaValidators[3].setMin(minValue); iaValidators[3].setMax(maxValue);

		ipv.setIPValidators(iaValidators);

		// Each field gets its own IPAddressValueModel, so getValue returns that model's value,
		// which OnOK turns into a string.
		ctfFrom.setValueModel(new IPAddressValueModel());
		ctfFrom.setValidator(ipv);
		ctfTo.setValueModel(new IPAddressValueModel());
		ctfTo.setValidator(ipv);

		JPanel ipPanel = new JPanel(new GridBagLayout());
		ipPanel.setBorder(new TitledBorder(SS_IPRange));

		Insets bottomInset = new Insets(1,8,1,1);
		Insets topInset = new Insets(1,8,1,1);
		Insets middleInset = new Insets(1,1,1,1);

		GUIHelper.addTo( ipPanel, clFrom, /*components*/
			0, 0, /*position in table*/
			1, 1,  /*span*/
			0.0, 0.0, /*weight*/
			GridBagConstraints.SOUTHWEST, /*anchor*/
			GridBagConstraints.NONE, /*fill*/
			topInset, /*insets*/
			20, 0); /*pad*/
		GUIHelper.addTo( ipPanel, clTo, /*components*/
			1, 0, /*position in table*/
			1, 1,  /*span*/
			0.0, 0.0, /*weight*/
			GridBagConstraints.SOUTHWEST, /*anchor*/
			GridBagConstraints.NONE, /*fill*/
			topInset, /*insets*/
			20, 0); /*pad*/
		GUIHelper.addTo( ipPanel, clBandwidth, /*components*/
			2, 0, /*position in table*/
			1, 1,  /*span*/
			0.0, 0.0, /*weight*/
			GridBagConstraints.SOUTHWEST, /*anchor*/
			GridBagConstraints.NONE, /*fill*/
			topInset, /*insets*/
			0, 0); /*pad*/
		GUIHelper.addTo( ipPanel, ctfFrom, /*components*/
			0, 1, /*position in table*/
			1, 1,  /*span*/
			0.0, 0.0, /*weight*/
			GridBagConstraints.WEST, /*anchor*/
			GridBagConstraints.VERTICAL, /*fill*/
			bottomInset, /*insets*/
			10, 0); /*pad*/
		GUIHelper.addTo( ipPanel, ctfTo, /*components*/
			1, 1, /*position in table*/
			1, 1,  /*span*/
			0.0, 0.0, /*weight*/
			GridBagConstraints.WEST, /*anchor*/
			GridBagConstraints.VERTICAL, /*fill*/
			bottomInset, /*insets*/
			10, 0); /*pad*/
		GUIHelper.addTo( ipPanel, cnsBandwidth, /*components*/
			2, 1, /*position in table*/
			1, 1,  /*span*/
			0.0, 0.0, /*weight*/
			GridBagConstraints.WEST, /*anchor*/
			GridBagConstraints.VERTICAL, /*fill*/
			bottomInset, /*insets*/
			0, 0); /*pad*/
		GUIHelper.addTo( ipPanel, clKbps, /*components*/
			3, 1, /*position in table*/
			1, 1,  /*span*/
			0.0, 0.0, /*weight*/
			GridBagConstraints.WEST, /*anchor*/
			GridBagConstraints.NONE, /*fill*/
			bottomInset, /*insets*/
			0, 0); /*pad*/

		JPanel buttonPanel = new JPanel ( new GridLayout(1,3) );
		buttonPanel.add( cibAdd );
		buttonPanel.add( cibCancel );
		buttonPanel.add( cibHelp );
		JPanel mainPanel = new JPanel();
		FlowLayout fl = new FlowLayout(FlowLayout.RIGHT);
		mainPanel.setLayout(fl);
		mainPanel.add( buttonPanel );

		setLayout(new BorderLayout() );
		add(ipPanel, BorderLayout.CENTER);
		add(mainPanel, BorderLayout.SOUTH);

		// handle close
		addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent evt) {
			// Routes the window close through the Cancel button so actionPerformed hides the
			// dialog the same way.
			cibCancel.doClick();
		    }
		});

		// Pressing Enter triggers Add/OK; Cancel and Help are excluded from taking the default
		// role.
		getRootPane().setDefaultButton(cibAdd);
		cibCancel.setDefaultCapable(false);
		cibHelp.setDefaultCapable(false);

		// enlarge the preferred size while keeping a pleasing aspect ratio
		Dimension dim = getPreferredSize();
		// Width grows by 1.3 and height by 1.3 * 1.1 = 1.43, because wW / a = 1.3w * 1.1h / w. For
		// example, 400 x 200 becomes 520 x 286.
		double 
		    w = dim.getWidth(),
		    h = dim.getHeight(),
		    a = w / (h*1.1),
		    wW = w * 1.3;
		dim.setSize((int)wW, (int)(wW/a));
		setSize(dim);
		setLocationRelativeTo(parent);
	}	

	/**
	 * The mode must be stored before setVisible, which reads it to decide how to populate the
	 * fields.
	 */
	public void show(int mode){
		this.mode = mode;
		setVisible(true);
	}
	
	/**
	 * Help returns without touching the dialog. Close/Cancel, or any other source, hides the
	 * dialog.
	 */
	public void actionPerformed( ActionEvent ae ){
	    if ( ae.getSource() == cibAdd ){
		OnOK();
	    }
	    else if ( ae.getSource() == cibHelp ){
		Util.showHelpTopic( 2, "ServerPropBandwidth", Util.getWindow( this ) );
		return;
	    }else{
		    setVisible( false );
	    }
	}
	
	/**
	 * Reads both fields and the spinner into a new BandWidthData. In add mode it validates, orders
	 * and checks the range before appending a row. In edit mode it replaces the first selected
	 * model row. Both paths then fire a table change and select view row pos.
	 */
	private void OnOK(){
	    int pos=0;
	    String sIPFrom = ctfFrom.getValue().toString();
	    String sIPTo = ctfTo.getValue().toString();
		long bandwidth = cnsBandwidth.getCurrentValue();
		AttentionDialog err;

		BandWidthData bwData = new BandWidthData();
		bwData.setIPFrom(sIPFrom);
		bwData.setIPTo(sIPTo);
		bwData.setBandwidth(bandwidth);
	
		if(mode == ADD_MODE) {
		    //For add mode only
			if(!Bandwidth.isValidIPAddress(sIPFrom)){
			    err = new AttentionDialog(HPD.getInstance(), ctfFrom.getValue().toString() +  
						      ERROR_is_not_a_valid_IP_Address,ERROR_Invalid_Input); 
			    err.setVisible(true);err.dispose();
			    ctfFrom.requestFocus();
			    return;
			}
		    if(!Bandwidth.isValidIPAddress(sIPTo)){
			err = new AttentionDialog(HPD.getInstance(), ctfTo.getValue().toString() +
						  ERROR_is_not_a_valid_IP_Address,ERROR_Invalid_Input); 
			err.setVisible(true); err.dispose();
			ctfTo.requestFocus();
			return;
		    }
		    // Stores the range low-to-high by swapping both the text fields and the data. Equal
		    // addresses also take this branch, which leaves them unchanged.
		    if (!Bandwidth.isIPGreater(sIPTo,sIPFrom)){ // sIPTo is not greater than sIPFrom
			//exchange sIPFrom and sIPTo 
			Object tempObject=ctfFrom.getValue();
			ctfFrom.setValue(ctfTo.getValue());
			ctfTo.setValue(tempObject);
			String temp = sIPFrom;
			sIPFrom = sIPTo;
			sIPTo = temp;
			bwData.setIPFrom(sIPFrom);
			bwData.setIPTo(sIPTo);
		    }
		    
		    if(checkForDuplication( Bandwidth.getIPNumber(sIPFrom),
					    Bandwidth.getIPNumber(sIPTo))){
			String ss = ERROR_Overlap;
			err = new AttentionDialog(HPD.getInstance(), ss ,ERROR_Information);
			err.setVisible(true);err.dispose();
			ctfFrom.requestFocus();
			return;
		    }
		    
		    // After appending, the fields are reset so another entry can be typed without
		    // reopening the dialog.
		    owner.bandwidthTableModel.addRow(bwData);
		    ctfFrom.setText("");
		    ctfTo.setText("");
		    cnsBandwidth.setCurrentValue(100);
		    owner.setDefaultFocus( ctfFrom );
		    setVisible( true );
		}else {
		    //For edit mode only
		    pos =0;  
		    
		    // Relies on editClicked having ensured exactly one selected row. Only selRows[0] is
		    // used.
		    int[] selRows = owner.jTable.getSelectedDataModelRows();
		    owner.bandwidthTableModel.setRowObject(bwData, selRows[pos]);
		    // Converted because the row selection below works in view indices, which can differ
		    // from model order.
		    pos = owner.jTable.convertRowIndexToView(selRows[pos]);
		    
		    setVisible( false );
		}
	    
	    // In add mode pos is still 0, so view row 0 ends up selected rather than the new row.
	    owner.bandwidthTableModel.fireTableDataChanged();
	    owner.jTable.setRowSelectionInterval( pos, pos );
	}
	
	/**
	 * Returns true only when an existing row's from and to addresses both equal the given numbers.
	 * Each stored row is converted with getIPNumber before comparing.
	 */
	private boolean checkForDuplication(long FromNum, long ToNum){
	    String IPFrom, IPTo;
	    long num1,num2;
	    
	    for(int i=0;i< owner.bandwidthTableModel.getRowCount();i++){
		IPFrom = (owner.bandwidthTableModel.getValueAt(i,0).toString());
		IPTo   = (owner.bandwidthTableModel.getValueAt(i,1).toString());
		
		num1 = Bandwidth.getIPNumber(IPFrom);
		num2 = Bandwidth.getIPNumber(IPTo);
		
		if (FromNum == num1 && ToNum==num2){
		    return true;
		}
	    }//for loop
	    return false;
	}//checkforduplication
	
	/**
	 * Hiding skips all setup. Showing first repopulates the fields according to mode, so each
	 * opening starts from a known state.
	 */
	public void setVisible( boolean bvisible ){	
	    if( bvisible == false )  {
		super.setVisible( false );
		return;
	    }
		
	    getRootPane().setDefaultButton(cibAdd);
	    if ( mode == ADD_MODE ) {
				
		/* Set the Title */
		this.setTitle( LB_AddBandwidthSettings );
				
		ctfFrom.setEnabled( true );
		ctfFrom.setText("");
		    ctfTo.setText("");
		/* Change the ADD button label */
		cibAdd.setText( BTc_Add1 );
		cibCancel.setText(BT_Close );
		    cnsBandwidth.setCurrentValue(100);
		/* Set focus to the from IP address field */
		owner.setDefaultFocus( ctfFrom );
				
	    } else {
		    /* Edit mode */
		    
		    /* Set the Title */
		    this.setTitle( LB_ChangeBandwidthSettings );
		    
		    /* Populate the dialog with the bandwidth data */
		    ctfFrom.setEnabled( true );
		    ctfTo.setEnabled(true);

		    /* Change the ADD button label */
		    cibAdd.setText( BT_OK );
		    cibCancel.setText(BT_Cancel);
		    
		    BandWidthData data = null;
		    
		    // Edit mode requires a selected row; with none, selRows[0] would throw an index
		    // exception.
		    int[] selRows = owner.jTable .getSelectedDataModelRows();
		    data = (BandWidthData)owner.bandwidthTableModel.getRowObject( selRows[0] );
		    ctfFrom.setValue(new JCIPAddress(data.getIPFrom().toString()));
		    ctfTo.setValue(new JCIPAddress(data.getIPTo().toString()));
		    // The stored bandwidth is narrowed to int for the spinner.
		    cnsBandwidth.setCurrentValue(data.getBandwidth().intValue());
		    
		    owner.setDefaultFocus( cnsBandwidth );
		}
		super.setVisible( true );
	};
	    
	    
    }	

    /**
     * Attached to both address fields of the dialog.
     */
    private class IPFocusListener implements FocusListener {
	public void focusGained(FocusEvent e){
	}
	public void focusLost(FocusEvent e) {
	    JCTextField field = (JCTextField) e.getSource();
	    // Writes the field's current value back through setValue when the field loses focus, so
	    // the field's value model handles it before the next edit.
	    field.setValue(field.getValue());
	}
    }
    
}
