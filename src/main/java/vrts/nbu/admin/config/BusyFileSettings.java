package vrts.nbu.admin.config;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;

class BusyFileSettings extends ConfigObject
    implements LocalizedConstants, FocusListener, ListSelectionListener, ActionListener, HPConstants 
{
    private String title = SS_Busy_File_Settings;

    private CommonLabel 	clRetryCount;
    private CommonLabel		clEmail;
    private CommonLabel 	clWorkingDir;
    private TriStateCheckBox	tcbProcessBusy;
    private JList		jlFiles;
    private CommonImageButton 	cbAdd;
    private CommonImageButton 	cbAddtoAll;
    private CommonImageButton 	cbRemove;
    private CommonImageButton	cbWorkingDir;
    private CommonRadioButton	rbEmail;
    private CommonRadioButton	rbRetry;
    private CommonRadioButton	rbIgnore;
    private CommonRadioButton	rbhidden;
    private CommonLabel		clFiles;
    private CommonLabel		clAllSelectedFiles;
    private CommonLabel		clNotAllSelectedFiles;
    private CommonLabel		clInfoBubbleIcon;
    
    private TriStateCheckBox	tcbConnectVnetExtra;

    private String strAdd 	= BTc_Add;
    private String strRemove 	= BT_Rem;

    private ButtonGroup	btngrpLocked;
    private TriStateTextField 	ctfWorkingDir;
    private TriStateTextField 	ctfEmail;    
    private AutoNumberSpinner 	ansRetryCount; 


    String getDisplayName(){ return title; }    
    ImageIcon getImageIcon(){ return new ImageIcon(URL_GF_BusyFileSettings); }    
	
    private String 		hName;
    private String		hNameDot;
    private Vector		fileNamesVector = new Vector();
    private boolean		refreshing;
    private Hashtable		lookupTable;
    private String[]		selectedHosts;
    private InputTextDialog	addFileDialog;

    /**
     * Field selectors passed to getAttributeIfSame.
     */
    private static final int posRetryCount  = 1;
    private static final int posFileAction  = 2;

    protected JPanel getMyDisplayComponent(){
	    
	clWorkingDir 	= new CommonLabel(LB_Working_Directory);
	cbWorkingDir 	= new CommonImageButton("...");

	clFiles 	= new CommonLabel(LB_Files);
	jlFiles 	= new JList();
	
	// Single selection is required because saving and refreshing work on exactly one selected
	// file.
	jlFiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	jlFiles.setBackground( Color.white );
	jlFiles.setVisibleRowCount(5);	
	jlFiles.addListSelectionListener(this);	
	jlFiles.setCellRenderer(new ListCtrlCellRenderer(new ImageIcon(URL_GF_File), new ImageIcon(URL_Gs_FileGray)));

	rbEmail 	= new CommonRadioButton(BT_Send_email);
	rbIgnore 	= new CommonRadioButton(BT_Ignore);
	rbRetry 	= new CommonRadioButton(BT_Retry_backup);
	// This invisible member of the button group is selected when hosts disagree on the action, so
	// none of the three visible choices appears selected.
	rbhidden	= new CommonRadioButton(); 
	rbhidden.setVisible(false);

	tcbProcessBusy	= new TriStateCheckBox(BT_Process_busy_files);	
	tcbProcessBusy.setTriStateBehavior(false);
	tcbProcessBusy.addActionListener(this);
		
	ansRetryCount	= new AutoNumberSpinner(5,0,0,32767);
	clRetryCount	= new CommonLabel(LB_RetryCount);

	clEmail		= new CommonLabel(LB_Operator_email_Address);

	ctfWorkingDir 	= new TriStateTextField("",20);
	ctfEmail 	= new TriStateTextField("", 20);

	// allow setting the null value 
	ctfWorkingDir.setAllowedBlank(true);
	ctfEmail.setAllowedBlank(true);


	btngrpLocked = new ButtonGroup();
	btngrpLocked.add( rbEmail );
	btngrpLocked.add( rbRetry );
	btngrpLocked.add( rbIgnore );
	btngrpLocked.add( rbhidden );
	
	cbAdd		= new CommonImageButton(strAdd);
	cbAddtoAll	= new CommonImageButton(BT_AddToAll);
	cbRemove	= new CommonImageButton(strRemove);	
	cbWorkingDir	= new CommonImageButton(BT_ThreeDots);

	cbAdd.addActionListener(this);
	cbAddtoAll.addActionListener(this);
	cbRemove.addActionListener(this);
	cbWorkingDir.addActionListener(this);
	clAllSelectedFiles 	= new CommonLabel(SS_FilesConfiguredOnAll);
	clNotAllSelectedFiles 	= new CommonLabel(SS_FilesNotConfiguredOnAll);

	clAllSelectedFiles.setIcon(new ImageIcon(URL_GF_File));
	clNotAllSelectedFiles.setIcon(new ImageIcon(URL_Gs_FileGray));

	clInfoBubbleIcon	= new CommonLabel(new ImageIcon(URL_GF_InfoBubble));

	//create a hastable for the file properties
	lookupTable = new Hashtable();

	Insets insets001    = new Insets(1,0,0,5);
	Insets insets010    = new Insets(1,0,1,5);	
Insets insets10000  = new Insets(5,0,10,5);

JVScrollPane	sp = new JVScrollPane(jlFiles); 
FocusedLineBorder fb = new FocusedLineBorder(sp.getBackground(), jlFiles, sp);
	sp.setBorder(new CompoundBorder(fb, sp.getBorder() ));
	// Panel - Add/Remove/Add to All
	JPanel panel11 = new JPanel (new GridBagLayout() ); 
	GUIHelper.addTo(panel11, cbAdd, 0, 0, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, insets001, 0, 0 );
	GUIHelper.addTo(panel11, cbAddtoAll, 1, 0, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, insets001, 0, 0 );
	GUIHelper.addTo(panel11, cbRemove, 2, 0, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, insets001, 0, 0 );

	JPanel pbtns = new JPanel();
	pbtns.add(panel11);

	
	// Files label
	Box box1 = new Box ( BoxLayout.Y_AXIS ); 
	box1.add( clFiles );

		// row 0: Working Directory label
		// row 1: Working Directory textbox
		// row 2: Email Label
		// row 3: Email textbox
		// row 4: Processing Busy Files checkbox
		JPanel panel2 = new JPanel( new GridBagLayout() );		
		
		JPanel pt2 = new JPanel ( new FlowLayout( FlowLayout.LEFT,10 ,0 ) );
		JPanel panel3 = new JPanel( new GridBagLayout() );

		GUIHelper.addTo(panel3, clWorkingDir, 0,0,1,1,0,0,
				 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2,0,0,0),50,0);		
		GUIHelper.addTo(panel3, ctfWorkingDir, 0,1,1,1,0,0,
				 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1,1,0,0),50,0);
		GUIHelper.addTo(panel3, clEmail, 0,2,1,1,0,0,
				 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2,1,0,4),0,0);
		GUIHelper.addTo(panel3, ctfEmail, 0,3,1,1,0,0,
				 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2,1,0,0),0,0);		
		GUIHelper.addTo(panel3, tcbProcessBusy, 0,4,1,1,0,0,
				 GridBagConstraints.WEST, GridBagConstraints.NONE, insets010,0,0);		
		pt2.add(panel3);


	// Panel 3 - action taken on busy file
	JPanel pran = new JPanel ( new GridBagLayout() );
	pran.setBorder( new TitledBorder ( SS_Action_taken_on_busy_file ) );

	// All radio buttons
	GUIHelper.addTo(pran, rbEmail, 0,0,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,5),0,0);
	GUIHelper.addTo(pran, rbRetry, 0,1,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,5),0,0);
	GUIHelper.addTo(pran, rbIgnore, 0,2,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,5),0,0);

	JPanel panelAdd = new JPanel( new GridBagLayout() );	
	GUIHelper.addTo(panelAdd, clRetryCount, 0,0,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,0,1,0),0,0);	
	GUIHelper.addTo(panelAdd, ansRetryCount, 0,1,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,0,0,4),0,0);	
	GUIHelper.addTo(panelAdd, pran, 0,2,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,2,0,0),0,0);	

	// Panel Files
	JPanel panel4 = new JPanel( new GridBagLayout() );
	panel4.setBorder( new TitledBorder ( SS_File_Action ) );
		
	GUIHelper.addTo(panel4, box1, 0,0,1,1,0,0,
			 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets001,0,0);
	GUIHelper.addTo(panel4, sp, 0,1,1,1,1,1,
			 GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets001,0,0);
	GUIHelper.addTo(panel4, panelAdd, 1,1,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,2,0,0),0,0);

	GUIHelper.addTo(panel4, pbtns, 0,2,1,1,0,0,
			 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets001,0,0);

	// Panel 9 - All selected/ Not all selected info pane
	JPanel pinfo = new JPanel( new GridBagLayout() );	
	
	pinfo.setBorder(BorderFactory.createLineBorder(Color.gray));
	GUIHelper.addTo(pinfo, clInfoBubbleIcon, 0,0,1,1,0,0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25,8,0,0),0,0);
	GUIHelper.addTo(pinfo, clAllSelectedFiles, 1,0,4,1,1,1,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0);
	GUIHelper.addTo(pinfo, clNotAllSelectedFiles, 1,1,4,1,1,1,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0,0,10,0),0,0);

	GUIHelper.addTo(panel2, pt2, 0,0,1,1,0,0,
			 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets001,0,0);
	GUIHelper.addTo(panel2, panel4, 0,1,1,1,0,0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets001,0,0);
	GUIHelper.addTo(panel2, pinfo, 0,2,1,1,0,0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets001,0,0);

	return panel2;
    }

    protected int getNodeID() { 
	return 33;
    }

    protected void refreshPanel( boolean updateAll ) {
	Enumeration en;

	if (updateAll){
		//get the selected hosts
		selectedHosts = HPD.getHostNames().split(",");

		// empty the file list
		// populate the hash table
		// display the list from the hash table.

		//empty the current lookuptable
		lookupTable.clear();
		// ready the vector to be later loaded
		// with the entire list fo all the
		// file names across all the files vector	
		fileNamesVector.clear();

	// This block is nested inside the updateAll branch, so a partial refresh goes straight to
	// onProcessBusy and the synthetic selection event.
	if ( updateAll || lastFocus == jlFiles){

	// populate the look up table for all the selected hosts
	en = HPD.getHostNamesEnum();
	while ( en.hasMoreElements() ) {
		String hName = (String) en.nextElement();
		// The trailing dot matches the "host.filename" form of lookupTable keys.
		fillLookupTable(hName.trim()+".");
		refreshPanelFor(hName.trim(), updateAll ) ;
	}


	//display the list of files from the file vector
	jlFiles.removeListSelectionListener(this);
	jlFiles.setListData(fileNamesVector);
	jlFiles.addListSelectionListener(this);
	// Set around the selection of row 0 because the listener is already re-added, and valueChanged
	// must not save panel fields during a reload.
	refreshing = true;

	// if the list of files is NOT empty select the 1st file always
	if (fileNamesVector.size() > 0)
		jlFiles.setSelectedIndex(0);	
	refreshing = false;

	if ( fileNamesVector.size() > 0 && tcbProcessBusy.isSelected())
		enableFields(true);
	else 
		enableFields(false);	


	ListTableEntry le = (ListTableEntry)jlFiles.getSelectedValue();
	
	if ( le != null ) // if a valid list element was obtained
		refreshSubPanel( le.getItemName(), updateAll );

	if (!updateAll)
		return ;

	}
	}
	onProcessBusy();

	// First and last index are both 0, so valueChanged only updates the buttons and sub-panel and
	// saves nothing.
	ListSelectionEvent lse =  new ListSelectionEvent(jlFiles, 0,0,false) ; 
	valueChanged( lse ) ;
    }

    /**
     * Fills the host-wide fields. When hosts disagree, the field switches to tri-state and keeps
     * no value. When updateAll is false, only the field that last had focus is refreshed.
     */
    void refreshPanelFor( String hName, boolean updateAll )
    {
	hNameDot = hName + ".";

	if ( updateAll || lastFocus == ctfWorkingDir ) {
		if ( HPD.isPropertySame( "BUSY_FILE_DIRECTORY" ) ) {
			ctfWorkingDir.setTriStateBehavior(false);
			ctfWorkingDir.setText(
					HPD.getProperty(hNameDot + "BUSY_FILE_DIRECTORY" ) );
		} else {
			ctfWorkingDir.setTriStateBehavior( true );
		} // end if
		if (!updateAll) return ;		
	}

	if ( updateAll || lastFocus == ctfEmail ) {
		if ( HPD.isPropertySame( "BUSY_FILE_NOTIFY_USER" ) ) {
			ctfEmail.setTriStateBehavior(false);
			ctfEmail.setText(HPD.getProperty(hNameDot + "BUSY_FILE_NOTIFY_USER" ));
		} else {
			ctfEmail.setTriStateBehavior(true);
		} // end if
		if (!updateAll)return ;
	}


	if ( updateAll || lastFocus == tcbProcessBusy ) {
		if ( HPD.isPropertySame( "BUSY_FILE_PROCESSING" ) ) {
			tcbProcessBusy.setTriStateBehavior(false);
			tcbProcessBusy.setSelected(
					HPD.getProperty(hNameDot + "BUSY_FILE_PROCESSING").equals("YES") );
		} else {
			tcbProcessBusy.setTriStateBehavior(true);
			// State 1 marks mixed values. savePanelFor skips writing in this state and
			// onProcessBusy disables the panel.
			tcbProcessBusy.setState(1);
		} // end if
		if (!updateAll)return ;
	} // end if
    }

    /**
     * Parses BUSY_FILE_ACTION, which holds tab-separated entries of "filename action retrycount"
     * separated by spaces. For example, "core MAIL 0\tlog REPEAT 3" for host "hA." gives keys
     * "hA.core" and "hA.log". An entry with a missing field or a non-integer count throws before
     * the put and is skipped.
     */
    private void fillLookupTable(String hName)
    {
		    	
	
	// get the textual content of the host properties file
	String content = HPD.getProperty(hName + "BUSY_FILE_ACTION");
		    	    
	// create a content tokenizer to split the text into seperate
	// tab delimited files	
	StringTokenizer fileBlockST = new StringTokenizer(content,"\t");
	
	    // read the file content line by line
	    	while(fileBlockST.hasMoreTokens())
	    	{	
		    StringTokenizer fla = new StringTokenizer(fileBlockST.nextToken(), " ");
		    try {
			    // tokenize the 3 content fields for each line
			    String fileName = fla.nextToken();
			    FileAction f = new FileAction( fileName,fla.nextToken(),Integer.parseInt(fla.nextToken()));// filename, action, retry count				    

			    // add into the look lookup table after building the keyname by 
			    // concatenating the hostname with the file name
			    // hostname convention = host + "."
			    lookupTable.put(new StringBuffer().append(hName).append(fileName).toString(), f);
					// transform the filename into a ListTable entry
			    ListTableEntry le = new ListTableEntry(f.getFileName());
					// check the presece of this unique filename in the list of files Vector
			    int fpos = isPresent(fileNamesVector, le);

					// The count records how many hosts have the file, as judged by
					// ListTableEntry.equals. valueChanged compares it with the host count to
					// enable Add to All.
					switch(fpos){
					case -1: // not present, so add it
							fileNamesVector.addElement(le);
							break;
					default: // present already, so increment its usage count
							ListTableEntry trle = (ListTableEntry)fileNamesVector.elementAt(fpos);
							trle.IncrementCount();
							fileNamesVector.setElementAt( trle, fpos );
					}
		    } catch(Exception e){
	    	}
		}
    }

    /**
     * Loads the retry count and action for one file. The spinner is blank and the hidden radio is
     * selected where hosts differ.
     */
    public void refreshSubPanel( String selectedFile, boolean updateAll ) 
    {

	// check if we still have something left in the file vector
	if (fileNamesVector.size() > 0 && tcbProcessBusy.isSelected() )
		enableFields(true);
	else 
		enableFields(false);

	if ( updateAll || lastFocus == ansRetryCount ) {
		Integer val = (Integer)getAttributeIfSame( selectedFile.trim(), posRetryCount);

		if ( val != null ) {
			ansRetryCount.setAllowBlank(false);
			ansRetryCount.setCurrentValue(val);
		} // end if
		else {
			ansRetryCount.setAllowBlank(true);
			ansRetryCount.setBlank();

		} // end else
		if (!updateAll)return ;
	}

	if ( updateAll || 
		lastFocus == rbEmail || 
		lastFocus == rbRetry || 
		lastFocus == rbIgnore )
	{

		String val = (String)getAttributeIfSame( selectedFile, posFileAction );
		if ( val != null ) {
		if ( val.equals("MAIL") ) {
			rbEmail.setSelected(true);
		} // end if
		else if ( val.equals("REPEAT") ) {
			rbRetry.setSelected(true);
		} // end if
		else  {
			rbIgnore.setSelected(true);
		} // end else
		} else
			rbhidden.setSelected(true);

		if (!updateAll) return ;
	}
    }

    /**
     * Returns the index of the first element equal to chkElement, or -1 if none matches.
     */
    private int isPresent(Vector chkVector, Object chkElement  )
    {
	int ct = 0;
	Enumeration en;
	for (en = chkVector.elements(); en.hasMoreElements(); ) 
		if (chkElement instanceof ListTableEntry) 
		{
			if ( (((ListTableEntry)chkElement).equals( (ListTableEntry)en.nextElement() ))) 
				return ct;
			ct++;
		} else if (chkElement instanceof String)
			if (  ((String)chkElement).equals( (String)en.nextElement() ))
				return ct;
			else ct++;
		return -1;
    
    }

    /**
     * Returns the retry count or action shared by every selected host that has this file, using
     * "host.filename" keys. Hosts without the file are ignored. Returns null if any two differ or
     * no host has the file. Example: A=3, B missing, C=3 gives 3; A=3, C=5 gives null.
     */
    private Object getAttributeIfSame(
    	String filename, 
    	int colnum) 
    {	
	String searchstring = null;
	int i;
	FileAction fe=null;
	Object val=null;

	// prefix the filename with a dot
	searchstring = new StringBuffer().append(".").append(filename).toString();

	//run thru all the hosts selected...
	for ( i=0; i < selectedHosts.length; i++) {
		// While no host with the file has been found, the next host that has it becomes the
		// reference value.
		if (fe == null) //if so, its the first host
		{
			fe = null;
			// retrieve the file from the lookup table by concatenating the
			// filename for that host with the host name
			fe = (FileAction)lookupTable.get( new StringBuffer().append(selectedHosts[i].trim()).append(searchstring).toString() );
			continue;
		}

		// retrieve the file from the lookup table by concatenating the
		// filename for that host with the host name
		FileAction fe2 = 
			(FileAction)lookupTable.get(new StringBuffer().append(selectedHosts[i].trim()).append(searchstring).toString()) ;
		// if there is no such filename for that host ignore it.
		if (fe2 == null) 
			// no such filename, continue to the rest of the hosts
			continue; 


		// check if all the retry counts or actions are the same...
		switch (colnum) {
		case posRetryCount: 
			if ( fe2.getRetryCount() != fe.getRetryCount()) 
				// there is a difference, so return nothing
				return null;
			break;
		case posFileAction: 
			if ( !fe2.getActionTaken().equals(fe.getActionTaken())) 
				// there is a difference, so return nothing
				return null;
			break;
		}

	}	

	if (fe == null) return null;

	switch (colnum) {
		case posRetryCount:return new Integer(fe.getRetryCount());
		case posFileAction: return fe.getActionTaken();
		default: return null;
	}
    }

    /**
     * Saves every host in turn.
     */
    protected String updateChangedProperties() {
	Enumeration en;

	en = HPD.getHostNamesEnum();
	while ( en.hasMoreElements() ) {
		String hName = (String) en.nextElement();
		savePanelFor( hName );
	} // end while

	// Always returns null.
	return null;
    }

    /**
     * Writes the panel back to one host. A field in tri-state means the hosts differ, so it is
     * skipped and each host keeps its own value.
     */
    void savePanelFor( String hName )
    {

	hNameDot = hName + ".";

	String value = ctfWorkingDir.getText().trim();	
	if ( ctfWorkingDir.isTriState() == false ) {
		HPD.setProperty( hNameDot + "BUSY_FILE_DIRECTORY" , value );
	}

	String e_mail = ctfEmail.getText().trim();	
	if ( ctfEmail.isTriState() == false ) {
		HPD.setProperty( hNameDot + "BUSY_FILE_NOTIFY_USER" , e_mail );
	}

	// State 1 is the mixed state set by refreshPanelFor, so hosts that differ are left as they
	// are.
	if ( tcbProcessBusy.getState() != 1 ) {
		boolean sel = tcbProcessBusy.isSelected();
		HPD.setProperty( hNameDot + "BUSY_FILE_PROCESSING" , getYesNo(sel) );
	}

	// check if the file vector has any elements before proceding
	// write only if the file list has any files in it
	StringBuffer value1 = new StringBuffer();	
	// An empty list writes an empty string, which clears this host's file entries.
	if ( fileNamesVector.size()> 0  ) {
		int i, size = fileNamesVector.size();
	
		ListTableEntry selectedEntry = (ListTableEntry)jlFiles.getSelectedValue();
		
		// The selected file's fields are stored into lookupTable before serialising, so unsaved
		// edits are included.
		if ( selectedEntry != null )
			saveSubPanel(hName, selectedEntry);

		for (i = 0; i < size; i++) {
			ListTableEntry fileListElement = (ListTableEntry)fileNamesVector.elementAt(i);
			
			// retrieve the file proerties from the loookup table
			// using the hosntname.filename as key			
			FileAction fa = (FileAction)lookupTable.get(new StringBuffer().append(hName+".").append(fileListElement.getItemName().trim()).toString());
			
			if (fa == null) continue;

			// get the string representation of this particular
			// file and its attributes, i.e. filename, action & retry count
			// using the format :
			// <filename><space><action><space><retry count>
			value1.append(fa.getFileName()).append(" ").append(fa.getActionTaken()).append(" ").append(fa.getRetryCount());

			// check if not last element on the list
			if (i !=  size-1)
				// put a tab at the end of the row
				value1.append("\t");
		}
	} 
	HPD.setProperty( hNameDot + "BUSY_FILE_ACTION", value1.toString() );
    }

    /**
     * Enables the list and buttons. The detail fields are enabled only when enabled is true and
     * the list has entries.
     */
    private void enablePanel(boolean enabled)
    {		
	jlFiles.setEnabled(enabled);
	cbAdd.setEnabled(enabled);
	cbAddtoAll.setEnabled(enabled);
	cbRemove.setEnabled(enabled);
	clRetryCount.setEnabled(enabled);
	clFiles.setEnabled( enabled);
	if (enabled && jlFiles.getModel().getSize() > 0)
		enableFields(enabled);
	else 
		enableFields(false);
	// JList ignores an index beyond the list size, so an empty list simply has no selection.
	jlFiles.setSelectedIndex(0);
    }

    private void enableFields(boolean enabled) 
    {
	clRetryCount.setEnabled(enabled);
	ansRetryCount.setEnabled(enabled);
	rbEmail.setEnabled(enabled);
	rbRetry.setEnabled(enabled);
	rbIgnore.setEnabled(enabled);
    }

    protected void resetToDefaults(){
	HPD.resetToDefaultForAllHosts("BUSY_FILE_DIRECTORY");
	HPD.resetToDefaultForAllHosts("BUSY_FILE_NOTIFY_USER");
	HPD.resetToDefaultForAllHosts("BUSY_FILE_PROCESSING");
        HPD.resetToDefaultForAllHosts("BUSY_FILE_ACTION");
    }

    /**
     * Runs on every selection change. A real change reports the old and new rows as first and last
     * index, and the row that is no longer selected is the one just left. For example, moving from
     * row 2 to row 0 gives first=0, last=2 with row 0 selected, so row 2's fields are saved to
     * every selected host before refreshSubPanel loads row 0. Events with first == last never
     * save.
     */
    public void valueChanged( ListSelectionEvent lse ) 
	{
	int i;
	
	int selectedIndex = jlFiles.getSelectedIndex();
	
	if (lse.getValueIsAdjusting()) return;
	
	int firstIndex = lse.getFirstIndex();
	int lastIndex = lse.getLastIndex();
	
	if (jlFiles.isEnabled())
	{
	if ( firstIndex >= 0 && firstIndex < fileNamesVector.size() && lastIndex >= 0 && lastIndex < fileNamesVector.size()) {
				
		ListTableEntry selectedEntry;
		
		// if selection changed
		if ( firstIndex == jlFiles.getSelectedIndex())
		{
			selectedEntry = (ListTableEntry)jlFiles.getModel().getElementAt(lastIndex);
		}
		else
			selectedEntry = (ListTableEntry)jlFiles.getModel().getElementAt(firstIndex);
		
		// The refreshing flag and the first != lastIndex test keep programmatic selections, and
		// the synthetic event from refreshPanel, from writing the panel fields into lookupTable.
		if ( !refreshing && firstIndex != lastIndex  ) {
			// save them for each host
			for (i = 0; i < selectedHosts.length; i++) {
				// and then load the values for the selected file row
				// this is done for all the selcted hosts 
				if (selectedEntry != null )
					saveSubPanel( selectedHosts[i].trim(), selectedEntry);				
			} // end for
		}
	} // end if

	// enable/disable the add to all button depending on whether the file is present
	// for only some or all selected hosts

	if (selectedIndex != -1 && selectedIndex < fileNamesVector.size())
	{
		cbRemove.setEnabled(true);
		ListTableEntry chkentry = (ListTableEntry)fileNamesVector.elementAt(selectedIndex);
		// A count below the host count means some selected host lacks the file.
		if (chkentry.getCount() <  HPD.getHostCount())
			// must be present for only some selected hosts, so enable the add to all
			cbAddtoAll.setEnabled(true);
		else
			cbAddtoAll.setEnabled(false);

		ListTableEntry le = (ListTableEntry)jlFiles.getSelectedValue();

		refreshSubPanel( le.getItemName(), true );

	}else {
		cbRemove.setEnabled(false);		
		cbAddtoAll.setEnabled(false);		
	}

	}	
	}

    /**
     * Writes the action and retry-count fields into the stored entry for this host only, and only
     * if the host already has the file. The hidden radio leaves the action unchanged and a blank
     * spinner leaves the count unchanged, so values that differ between hosts survive a save.
     */
    public void saveSubPanel(
    String hName, 
    ListTableEntry selectedEntry)
    {

	// get the fileproperty from the lookup table
	FileAction fa = (FileAction)lookupTable.get(new StringBuffer().append(hName+".").append(selectedEntry.getItemName()).toString());
	
	// if it exists
	if (fa != null)
	{
		// update the action taken by the action taken button selected		
		if (rbEmail.isSelected() == true){
			fa.setActionTaken("MAIL");		
		} else
		if (rbRetry.isSelected() == true) {
			fa.setActionTaken("REPEAT");
		} else
		if (rbIgnore.isSelected() == true) {
			fa.setActionTaken("IGNORE");
		}
		// update the retrycount	
		if ( !ansRetryCount.isBlank()) // if the retry count is not blank, load it otherwise it leave it as it is
			fa.setRetryCount(ansRetryCount.getCurrentValue());	
		// put the hostfile pair and its corresponding file data into the look_up table
		lookupTable.put(new StringBuffer().append(hName+".").append(selectedEntry.getItemName()).toString(), fa);	
	}
    }

	public void actionPerformed(ActionEvent ae) {
		Object source = ae.getSource();
		if (source == cbAdd)
			addClicked();
		else if (source == cbRemove)
			removeClicked();
		else if (source == cbAddtoAll)
			addtoallClicked();
		else if (source == tcbProcessBusy)
			onProcessBusy();
	}	
	private void onProcessBusy() {
		// Only state 2 enables the file panel. Unchecked and mixed states disable it.
		if ( tcbProcessBusy.getState() == 2 ) {
			enablePanel(true);
		} else {
			enablePanel(false);
		} // end if
	}

    /**
     * Prompts for file names until the dialog is closed. Each new name is added for every selected
     * host with action MAIL and retry count 0, and its count is set to the host count. A result of
     * 0 is treated as the Add button.
     */
    void addClicked() {
	String inString =null;
	AttentionDialog adlg = null;
	int result = 0;
	// ask for filename dailog box
	boolean bDone = false;
		
	while(!bDone)
	{
		if (addFileDialog == null) 
		{
			addFileDialog = new InputTextDialog (HPD.getInstance(), DG_AddFile, LBc_EnterFileName, true);
			addFileDialog.addEmptyStringValidator(ERROR_Invalid_Input);
		}
		
		addFileDialog.setInputText("");
		addFileDialog.setOKButtonLabel(BTc_Add1);
		addFileDialog.setCancelButtonLabel(BT_Close);
		addFileDialog.requestInputFocus();
		addFileDialog.setVisible(true);

		// keep accepting file names while the ok button is pressed
		while (addFileDialog.getResult() == 0) {
		
		inString = addFileDialog.getInputText().trim();

		// Names with spaces are refused because the stored format separates fields with spaces.
		if ( inString.indexOf(" ") != -1 ) {
		    //error message in case a name with spaces is entered
		    AttentionDialog.showMessageDialog( HPD.getInstance(),
					ERROR_SpaceNotAllowed,
					ERROR_Invalid_Input,
					0);
		   // ask again for a valid name
		   addFileDialog.setVisible(true);
		   continue;
		}

		result = checkForDuplicate(inString); 
		
		// if the filename to be added is not already in the list
		if (result != -1)
		{	
			ListTableEntry le = new ListTableEntry(inString);
			le.setCount( HPD.getHostCount() );//set the usage count = number of hosts
			fileNamesVector.addElement(le);

			// add the new file with default settings for every selected host
			for (int i = 0, size = selectedHosts.length; i < size; i++) {
				FileAction fa = new FileAction(le.getItemName(),
	    						"MAIL",
	    						Integer.parseInt("0"));
				//put in lookup table now
				String hName = new StringBuffer().append(selectedHosts[i].trim()).append(".").toString();
				//get the filename string
				String fname = new StringBuffer().append(le.getItemName().trim()).toString();
				lookupTable.put(new StringBuffer().append(hName).append(fname).toString(), fa);
			}

			// refresh the filenames list
			jlFiles.removeListSelectionListener(this);
			jlFiles.setListData(fileNamesVector);			
			// select the new file just added			
			jlFiles.addListSelectionListener(this);
			jlFiles.setSelectedIndex(fileNamesVector.size()-1);

		}
		else // duplicate file
		{			 
			String choicemsg_str[] = { BT_Yes, BT_No };			
			adlg = new AttentionDialog(
					HPD.getInstance(),
					ERROR_DupFileName,
					choicemsg_str,
					DG_InvalidFileName );
			adlg.setVisible(true);
			
			// Yes (0) clears the input and asks again. No (1) ends adding entirely.
			switch (adlg.getSelectedButtonIndex()) {
				case 0:
					addFileDialog.setInputText("");
					break;
				case 1:	
					return;
			}
		}
		addFileDialog.setInputText("");
		addFileDialog.setVisible(true); //keep the input dialog open
								//for more entries until the user closes it.
		}

		bDone = true;
		addFileDialog.setVisible(false);
	}
    }

    private AttentionDialog getErrorMessageDialog( String msgStr )
    {
	String msgArr[] = { BT_OK };
	AttentionDialog dlg = new AttentionDialog( 
			HPD.getInstance(),
			msgStr,
			msgArr,	
			"Invalid entry");
	AttentionDialog.resizeDialog( dlg );
	return dlg;
    }

    /**
     * Returns -1 when the exact name (case-sensitive) is already listed, otherwise 1, including
     * for an empty list.
     */
    int checkForDuplicate(String inString){// return -1 if file with same 
		// name is present 1 otherwise
	    	
	int size1;

	int presentFlag = 1; // True => not present

	ListTableEntry le1; //list table entry

	size1 =	fileNamesVector.size(); //lets take the number of files

	if (size1 == 0 ) return 1; //if the list has no files

	for (  int i1 = 0; i1 < size1 ; i1++ ){ //for filenames	

		le1 = (ListTableEntry)fileNamesVector.elementAt(i1);
		
		if ( le1.getItemName().equals(inString)) { //filename entered exists in the
									//files vector
			presentFlag = -1;	
			break;
		}
	}

	return presentFlag;
    }

    /**
     * Removes the selected file from the list and from every selected host's entries.
     */
    void removeClicked() {
	int selectedIndex = jlFiles.getSelectedIndex();

	if (selectedIndex < 0) return;

	ListTableEntry le = (ListTableEntry) fileNamesVector.elementAt(selectedIndex);
	
	fileNamesVector.removeElementAt(selectedIndex);
	jlFiles.setListData(fileNamesVector);
	if (fileNamesVector.size() == 0) 
		enableFields(false);
	
	// The selection stays at the same index, or moves back one if the last row was removed. For
	// example, removing index 2 of 3 selects index 1.
	if (fileNamesVector.size() >= (selectedIndex + 1))
		jlFiles.setSelectedIndex(selectedIndex);
	else if (fileNamesVector.size() > 0)
		jlFiles.setSelectedIndex(selectedIndex-1);
			
	for (int K = 0; K < selectedHosts.length; K++) {
		String hName = new StringBuffer().append(selectedHosts[K]).append(".").toString();
		// remove from look up table
		lookupTable.remove(new StringBuffer().append(hName).append(le.getItemName()).toString());
	} // end for

    } // end removeClicked

    /**
     * Adds default entries (MAIL, retry count 0) only for selected hosts that lack the file, so
     * existing per-host settings are kept.
     */
    void addtoallClicked() {
	// see if there is a selected file to add on
	int selectedIndex = jlFiles.getSelectedIndex();
	if( selectedIndex < 0 ) return;

	//Before adding to a host, see if its already not there in that host
	ListTableEntry le1 = (ListTableEntry)fileNamesVector.elementAt(selectedIndex);
	
	if ( le1 != null) {
		le1.setCount( HPD.getHostCount() ); // set the usage count to the number of hosts
		
		for (int K = 0; K < selectedHosts.length; K++) {
			String hName = new StringBuffer().append(selectedHosts[K].trim()).append(".").toString() ;

			if (!lookupTable.containsKey(new StringBuffer().append(hName).append(le1.getItemName().trim()).toString()))
			{
				FileAction fa = new FileAction(le1.getItemName(),
						"MAIL" ,
						Integer.parseInt("0") );
				
				lookupTable.put(new StringBuffer().append(hName).append(le1.getItemName()).toString(),fa);
			} // end if
		} // end for
		refreshSubPanel(le1.getItemName().trim(), true);
		
	} // end if

	// Repaint so the list redraws the entry with its updated count.
	jlFiles.repaint();
    } // end addToAllClicked

} // end class
