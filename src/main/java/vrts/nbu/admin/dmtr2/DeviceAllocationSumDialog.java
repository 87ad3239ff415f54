/*
 * Shows a dialog where the user moves device-allocation hosts between a do-not-scan list and a
 * scan list, then on OK queries each scan host and fills a drive table and a host table. For each
 * host, loadData asks the host agent for host info lines and then drive info lines, turns them
 * into DeviceAllocationHostInfo and DeviceAllocationDriveInfo objects, and links them. DA_HOST
 * lines add reserving and scanning hosts to the preceding drive and mark matching hosts as
 * scanning. Results from all hosts of one OK click accumulate in allDrives_ and allHosts_, and
 * both tables are reset from them after each host. The constructor must build the panels before
 * calling initialize, which writes to the status label and the selection panel.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TransferRowSelectionPanel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/***
*this class is used to display device allocation summary information for
*the user-specified list of hosts.
*
*/
public class DeviceAllocationSumDialog extends CommonBaseDialog implements DeviceMonitorMgmtConstants, LocalizedConstants, ChangeListener{

    /**
     * Fixed preferred heights, in pixels, for the criteria tab and for each of the two tables.
     */
    private static final int PREF_CRITERIA_PANEL_HEIGHT = 250;
    private static final int PREF_TABLE_HEIGHT = 200;
    private DAHostInfoTableModel     hostTableModel             = null;
    private DADriveInfoTableModel  driveTableModel            = null;
    private JVTablePane     dahostTablePane           = null;
    private JVTablePane     driveTablePane           = null;
    private JVTable     dahostTable_           = null;
    private JVTable     driveTable_           = null;
    private JPanel statusBar_;
    private JLabel statusBarLabel_;

    private CommonAnimateImageButton  animImage_;

    /**
     * Cleared at the start of each OK click and grown by each host's loadData, so the tables show
     * every host queried so far.
     */
    private Vector allDrives_ = new Vector();
    private Vector allHosts_ = new Vector();

    private HostAgent deviceAllocationAgent_ = null;
    /**
     * Set on each setVisible(true) and cleared after the first focus request, so focus moves to
     * the selection panel once per showing.
     */
    boolean requestFocusUponActivation_ = true;
    TransferRowSelectionPanel  selectionPanel_;
    private boolean testingLayout_ = false;

    /**
    * Constructor for the DeviceAllocationSumDialog object.
    * @param parent    Frame
    * @param serverPortal    ServerPortal
    */
    public DeviceAllocationSumDialog( Frame parent, ServerPortal serverPortal ) {
        this( parent, serverPortal, false);
    }

    /**
    * Constructor for the DeviceAllocationSumDialog object.
    * @param parent    Frame
    * @param serverPortal    ServerPortal
    * @param testingLayout    boolean
    */
    private DeviceAllocationSumDialog( Frame parent, ServerPortal serverPortal, boolean testingLayout) {
        super (parent, DG_View_DA_Summary);
        setHelpTopicInfo("MMMHDsumHelp");
        testingLayout_ = testingLayout;
        // Every host info and drive info request in loadData goes through this agent.
        deviceAllocationAgent_ = serverPortal.getHostAgent();
        setLayout( new BorderLayout() );

        // main panel is in the center of the dialog.
        JPanel mainPanel = createMainPanel();

        add(mainPanel, "Center");
        addWindowListener(new WindowAdapter(){
            public void windowActivated(WindowEvent e){
                // The focus request is queued to run after the activation event has been handled;
                // later activations during the same showing skip it because the flag is already
                // false.
                SwingUtilities.invokeLater( 
                new Runnable() {
                    public void run() {
                        // focus the selection panel only once per showing of the dialog
                        if ( isVisible() && requestFocusUponActivation_ ) {
                            requestFocusUponActivation_ = false;
                            selectionPanel_.requestFocus();
                        }
                    }
                });
            }
        });
        // Runs with no hosts, and needs statusBarLabel_ and selectionPanel_, which createMainPanel
        // has just created.
        initialize(  (String[]) null );
        setSize( 650, 600 );
    }

    

    /**
    * Method to initialize the host selection lists of the UI.
    * @param nonSelectedHosts    set of DA hosts that are not marked for scanning.
    */
    public void initialize( String [] nonSelectedHosts) {
        initialize( nonSelectedHosts, (String[]) null );
    }

    /**
    * Method to initialize the host selection lists of the UI.
    * @param nonSelectedHosts    set of DA hosts that are not marked for scanning.
    * @param selectedHosts     set of DA hosts marked for scanning.
    */
    public void initialize( String [] nonSelectedHosts, String [] selectedHosts ) {
        statusBarLabel_.setText("         ");
        // Either array may be null, as the constructor and the one-argument overload pass.
        selectionPanel_.setListItems(nonSelectedHosts, selectedHosts );
        // OK is enabled only when the selection panel reports a chosen item; stateChanged repeats
        // this check.
        okButton_.setEnabled( selectionPanel_.isItemChosen() );
    }

    public void setVisible( boolean visible ) {
        if ( visible ) requestFocusUponActivation_ = true;
        super.setVisible( visible );
    }
    
    /**
     * Recomputes whether OK is enabled on each change event received.
     */
    public void stateChanged( ChangeEvent e ) {
        okButton_.setEnabled( selectionPanel_.isItemChosen() );
    }

    protected void okButton_clicked(){
        setWaitCursor( true );
        // OK stays disabled and the animation runs while hosts are queried; both are restored
        // after the loop.
        okButton_.setEnabled(false);
        animImage_.setRepaint(true);
        animImage_.start();
        statusBarLabel_.setText(LBe_Retrieving_data);
        String[] list = getHostList();
        if ( list == null ) {
            statusBarLabel_.setText("        ");    // vs retrieving data
            setWaitCursor(false);
            return;
        }
        int len = list.length;
        // Results of an earlier click are dropped here, so once loadData republishes them the
        // tables reflect only this click's hosts.
        allDrives_.removeAllElements();
        allHosts_.removeAllElements();
        for( int i = 0; i < len; i++ ) {
            // Blank entries are skipped without a query.
            if ( Util.isBlank( list[i] )) 
                continue;
            String scanning = Util.format(FMTe_Scanning_hostArg, list[i]);
            statusBarLabel_.setText(scanning);
            loadData( list[i] ); 
            // Cancel hides the dialog, and a hidden dialog stops the loop before the remaining
            // hosts are queried.
            if ( !isVisible() ) break;
        }
        statusBarLabel_.setText("        ");    // vs retrieving data
        animImage_.stop();
        okButton_.setEnabled(true);
        setWaitCursor( false );
    }

    private void loadData( String host ) {

        // A failed host-info request shows an error naming the host but does not end loadData;
        // only a null object list does, which leaves the tables as they were before this host.
        ServerPacket pkt = deviceAllocationAgent_.getDAHostInfo( host, true );
        if((pkt.getException() != null) || (pkt.getStatusCode() != 0)) {
            String s = pkt.getLocalizedMMErrorMessage();
            // Falls back to a generic message when the packet has none.
            if ( Util.isBlank( s ) ) s = vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT;
            String[] values = new String[] {host, s };
            s = Util.format(ERRORMSG_UNABLE_RETRIEVE_DA_HOST_DATA, values );
            displayErrorMessage(  s  );
        }


        String[] info = (String[]) pkt.getObjects();

        if(info == null)
        {
            return;
        }

        // Keyed by host name, so a repeated DA_HOST_INFO name keeps only the last record; the
        // drive loop below looks hosts up here to mark them as scanning.
        Hashtable haVmdbTable = new Hashtable();

        /* loop through each line */
        DeviceAllocationDriveInfo dai = null;
        DeviceAllocationHostInfo hi = null;
        int haNDrvInfo = info.length;

        for(int i = 0; i < haNDrvInfo; i++)
        {

            if(info[i].startsWith("DA_HOST_INFO"))
            {
                hi = new DeviceAllocationHostInfo(host, info[i]);
                haVmdbTable.put(hi.getName(), hi);
            }
        }

            // Drive data is requested after host data because the scanning hosts found in it must
            // already be in haVmdbTable.
            pkt = deviceAllocationAgent_.getDADriveInfo( host, true );
            if((pkt.getException() != null)
                || (pkt.getStatusCode() != 0))
            {
                String s = pkt.getLocalizedMMErrorMessage();
                if ( Util.isBlank( s ) ) s = vrts.common.utilities.framework.LocalizedConstants.ERRORMSG_DEFAULT;
                String[] values = new String[] {host, s };
                s = Util.format(ERRORMSG_UNABLE_RETRIEVE_DA_DRIVE_DATA, values );
                displayErrorMessage(  s  );
            }
    
            info = (String[]) pkt.getObjects();

            if(info == null)
            {
                return;
            }

            dai = null;
            haNDrvInfo = info.length;
            Vector driveList = new Vector();

            // Order matters: each DA_DRIVE_1 line starts a new drive, and every DA_HOST line after
            // it belongs to that drive until the next DA_DRIVE_1.
            for(int i = 0; i < haNDrvInfo; i++)
            {
                if(info[i].startsWith("DA_DRIVE_1"))
                {
                    dai = new DeviceAllocationDriveInfo(host, info[i]);
                    driveList.addElement( dai );
                }
                else if(info[i].startsWith("DA_HOST"))
                {
                    // A DA_HOST line before any drive line has no drive to attach to, so it is
                    // skipped.
                    if(dai == null)
                    {
                        debugPrint("ERROR - possible bug; DA_HOST line preceded DA_DRIVE_1 line");
                        continue;
                    }


                    // Token layout used here: tag, host name, reserving flag (0 or 1), scanning
                    // flag (0 or 1).
                    String[] tokens = tokenize(info[i], 5);
                    try
                    {
                        // Both flags are parsed before anything changes, so a bad flag throws and
                        // leaves the drive and host records untouched.
                        boolean reserving = getBoolean10(tokens[2]);
                        boolean scanning = getBoolean10(tokens[3]);
                        String hostname = Util.nullToEmptyString(tokens[1]);
                        String curHostList;
                        if(reserving)
                        {
                            // concatenate to current list
                            curHostList = dai.getReservedHost();
                            // Host lists are space-separated with a trailing space. Example: for
                            // drive d1, the lines "DA_HOST h1 1 0" and "DA_HOST h2 0 1" give
                            // reserved hosts "h1 ", scan hosts "h2 " and a registered-host count
                            // of 2.
                            curHostList += (hostname + " ");
                            dai.setReservedHost(curHostList);
                        }
                        if(scanning)
                        {
                            // concatenate to current list
                            curHostList = dai.getScanHost();
                            curHostList += (hostname + " ");
                            dai.setScanHost(curHostList);

                            // find VMDB host for this reserving host
                            hi = (DeviceAllocationHostInfo)haVmdbTable.get(hostname);
                            // A scanning host that also had a DA_HOST_INFO line is flagged so the
                            // host table shows it as scanning; other scanning hosts appear only in
                            // the drive's list.
                            if(hi != null)
                            {
                                hi.setScanning(true);
                            }
                        }
                        // Every DA_HOST line that parses counts as one registered host, whether or
                        // not it reserves or scans.
                        dai.setNRegHosts(dai.getNRegHosts() + 1);
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace(Debug.out);
                        debugPrint("ERROR - invalid vmdareq driveInfo: " + info[i]);
                        debugPrint("ERROR - " + ex.getMessage());
                    }

                }
                else
                {
                    debugPrint("WARNING - Unrecognized line: " + info[i]);
                }
            }

        // The drive model gets a fresh array of all drives gathered so far in this click, not just
        // this host's drives.
        allDrives_.addAll( driveList );
        DeviceAllocationDriveInfo daDrInfo[] = new DeviceAllocationDriveInfo[ allDrives_.size() ];
        for ( int i = 0; i < allDrives_.size(); i++ ) {
            daDrInfo[i] = (DeviceAllocationDriveInfo) allDrives_.elementAt(i);
        }

        driveTableModel.setData( daDrInfo );

        // Host order follows the Hashtable's iteration order, which is unspecified.
        allHosts_.addAll( haVmdbTable.values() );
        DeviceAllocationHostInfo daHostInfo[] = new DeviceAllocationHostInfo[ allHosts_.size() ];
        Enumeration keys = allHosts_.elements();
        int i = 0;
        while ( keys.hasMoreElements() ) {
            daHostInfo[i] = (DeviceAllocationHostInfo) keys.nextElement();
            i++;
        }

        hostTableModel.setData( daHostInfo );
    }


    /** returns tokens, working from left to right in the input string */
    protected static String[] tokenize(String line, int maxTokens)
    {
        // Splits on whitespace into an array of exactly maxTokens entries; missing positions stay
        // null, extra tokens are ignored, and a blank line gives null. Example: "DA_HOST h1 1 0"
        // with maxTokens 5 gives [DA_HOST, h1, 1, 0, null].
        if(Util.isBlank(line))
        {
            return null;
        }

        String[] tokens = new String[maxTokens];

        StringTokenizer st = new StringTokenizer(line);
        int nTokensRead = 0;
        while(st.hasMoreElements() && nTokensRead < maxTokens)
        {
            tokens[nTokensRead++] = st.nextToken();
        }
        return tokens;
    }


    /**
    * Method called when the Cancel button has been pressed.
    */
    protected void cancelButton_clicked() {
        debugPrint("cancelButton_clicked(): ");
        setWaitCursor( false );
        animImage_.stop();
        // Hiding the dialog also makes a running OK loop stop after its current host.
        setVisible( false );
    }

    /**
    * Method to get the list of hosts from the selection panel.
    */
    private String [] getHostList(){

        int selecteditemcount = selectionPanel_.getChosenItemsCount();
        Enumeration enmrtn = selectionPanel_.getChosenItems();
        
        // The array is sized from the chosen count; if the enumeration runs out first, the
        // remaining slots stay null.
        String [] hostList = new String[selecteditemcount];

        int tempindex=0;
        while((tempindex<selecteditemcount) && enmrtn.hasMoreElements())
            hostList[tempindex++]=(String)enmrtn.nextElement();
        
        return hostList;    
    }

    /** Return boolean value of numerical string representation. */
    protected boolean getBoolean10(String str)
        throws Exception
    {
        // Only "0" and "1" are accepted: "1" gives true, "0" gives false, "2" throws, and a
        // non-numeric string makes Integer.parseInt throw NumberFormatException.
        if(Util.isBlank(str))
        {
            throw new Exception("Null/empty boolean field");
        }

        int value = Integer.parseInt(str);

        if((value != 1) && (value != 0))
        {
            throw new Exception("Not a boolean field: " + str);
        }

        return(value == 1);
    }

    /**
     * Puts the base dialog's button panel and the animation into one panel with the option-pane
     * background colour.
     */
    private JPanel createImageButtonPanel(){
        JPanel panel = createButtonPanel( true, false, 1 );
        JPanel buttonPanel = new JPanel( new GridBagLayout() );
        buttonPanel.setBackground( javax.swing.UIManager.getColor("OptionPane.background") );
        GUIHelper.addTo(buttonPanel, panel, 11, 0, new Insets(0 ,0,0, 0), 1,0, 0, 1);
        GUIHelper.addTo(buttonPanel, animImage_, 11, 0, new Insets(8, 8, 5,0), 1,1,0,1);
        return buttonPanel;
    }

    /**
    * Creates the main panel of the dialogue.
    * @return JPanel
    */
    private JPanel createMainPanel(){
        JPanel mainpanel;

        // The animation and the tables are created first because the layout calls below place
        // them.
        animImage_ = new CommonAnimateImageButton( MMLocalizedConstants.GF_mmcrawler, "", 48, 48, 56, 6 );
        createTables();
 
        int curLineNum = 0;
        mainpanel = new JPanel( new GridBagLayout() );
        GUIHelper.addTo( mainpanel, createTabbedCriteriaPanel(), 0, curLineNum, 1, new Insets(8, 8, 8, 0), 1, 1);
        GUIHelper.addTo( mainpanel, createImageButtonPanel(), 1, curLineNum++, 0, new Insets (40, 8, 5, 8), 0,0);
        GUIHelper.addTo( mainpanel, driveTablePane, 0, curLineNum++, 18, 1, new Insets(0 ,8,0, 8), 1,1, 2, 1);
        GUIHelper.addTo( mainpanel, dahostTablePane, 0, curLineNum++, 18, 1, new Insets(8, 8,0,8), 1,1, 2, 1);
        // Creating the status bar also creates statusBarLabel_, which initialize and
        // okButton_clicked write to.
        statusBar_ = createStatusBar();
        GUIHelper.addTo( mainpanel, statusBar_, 0, curLineNum++, 18, 2, new Insets (5, 0,0,0), 1, 0, 2, 1);

        return mainpanel;
    }

    /**
     * Create the status bar panel
     * @return JPanel
     */
    private JPanel createStatusBar(){
        JPanel panel = new JPanel( new BorderLayout( 5, 5) );
        panel.setBorder( new BevelBorder(BevelBorder.LOWERED) );
        // let the label be empty at the beginning
        statusBarLabel_ = new JLabel( "                    " );
        panel.add( statusBarLabel_, "Center" );
        return panel;
    }


    /**
    * Creates the tabbed criteria panel which is placed into the top left hand corner of the
    * dialogue.
    * @return JTabbedPane
    */
    private JTabbedPane createTabbedCriteriaPanel(){

        // Transfer Row Selection panel code.
        //==============================================================================
        String [] labels = new String[1];

        labels[0] = CH_Device_Allocation_Host;
        // Creates selectionPanel_ with this dialog passed as its last argument; the constructor's
        // initialize call needs this panel to exist.
        selectionPanel_ = new TransferRowSelectionPanel(
            LBc_Do_not_scan_these_hosts, 
            LBc_Scan_these_hosts, 
            labels, 
            this 
        );

        JPanel selectionbucketlistsel = new JPanel(new BorderLayout());
        
        CommonLabel commonLabel = new CommonLabel(LBc_Select_desired_da_hosts);
        selectionbucketlistsel.add(commonLabel, "North" );

        selectionbucketlistsel.add(selectionPanel_, "Center");
        selectionbucketlistsel.setBorder(new EmptyBorder(new Insets(5,5, 15, 5)));

        JTabbedPane criteriaTabbedPanel = new JTabbedPane();
        criteriaTabbedPanel.addTab( MMLocalizedConstants.LB_Criteria, selectionbucketlistsel );
     
        Dimension d = criteriaTabbedPanel.getPreferredSize();
        // Only the height is fixed; the width stays as the tabbed pane computed it.
        d.height = PREF_CRITERIA_PANEL_HEIGHT;
        criteriaTabbedPanel.setPreferredSize( d );

        return criteriaTabbedPanel;
    }

    /**
     *  Create JVT tables for the dialog and set them into their table panes.
     */
    private void createTables(){

        // Builds the host and drive table models that loadData fills through setData, each in a
        // titled pane with a preferred size of 600 by PREF_TABLE_HEIGHT.
        hostTableModel  = new DAHostInfoTableModel();

        dahostTablePane   = new JVTablePane( hostTableModel );
        dahostTablePane.setTableTitleText(LB_Device_Allocation_Host_Summary);
        dahostTable_         = dahostTablePane.getTable();
        dahostTablePane.setPreferredSize( new Dimension (600, PREF_TABLE_HEIGHT));

        driveTableModel = new DADriveInfoTableModel();

        driveTablePane   = new JVTablePane( driveTableModel );
        driveTablePane.setTableTitleText(LB_Multihosted_Drive_Summary);
        driveTable_ = driveTablePane.getTable();
        driveTablePane.setPreferredSize( new Dimension (600, PREF_TABLE_HEIGHT));

    }


}
