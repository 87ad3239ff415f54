/*
 * Shows a wizard page that lists NDMP servers by device host, one table row per host and server
 * pair, and lets the user add, change or delete them. On initialize it asks the wizard portal for
 * NDMP attributes for each scan host flagged for NDMP scanning, parses the "AUTH" lines into
 * NDMPServerInfo objects kept on that host, and then rebuilds the table from those host objects.
 * Each button handler calls the portal first and updates the host object only if that call
 * succeeds, gathers any failures into one error message, and then refreshes the table. Model
 * change events drive the NEXT button, and selection events drive the Change and Delete buttons. A
 * busy flag under a lock makes a second button action be refused while one is still running.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.PortalException;

class NDMPServerPage extends DeviceWizardPanel implements ExecuteWizardPanel, ListSelectionListener, ActionListener
{
    // Index of the next panel in the wizard sequence, with a default.
    private int nextPanel_ = 5;

    private javax.swing.JLabel label2_;
    private JVTable table_;
    private JVTablePane tablePane_;
    private MyTableModel myTableModel_;
    private CommonImageButton addButton_;
    private CommonImageButton changeButton_;
    private CommonImageButton deleteButton_;
    /**
     * Created on the first add or change and reused afterwards; each use reinitializes it before
     * showing it.
     */
    private NDMPServerDialog ndmpServerDialog_;
    /**
     * The host objects here are the source of the table rows; addRowsToTable treats a null array,
     * as left by cleanup, as having no hosts.
     */
    private WizardHostInfo[] scanHosts_ = null;
    protected HelpTopicInfo helpTopicInfo_ = null;
    /**
     * True while a button handler runs; it is read and written only through setBusy, under
     * busyLock.
     */
    private boolean busyState = false;
    private Object busyLock = new Object();
    
    /**
     * Column positions in the two-string row arrays returned by getRowObject; deleteButton_clicked
     * uses the literals 0 and 1 for the same positions.
     */
    private final int COL_HOST_NAME   =  0;
    private final int COL_NDMP_FILER  =  1;
    
    public NDMPServerPage( DefaultWizardPanelArgSupplier argSupplier )
    {
        super( 2, argSupplier, LocalizedConstants.LB_NDMP_Servers, 
                LocalizedConstants.LB_NDMPServerPage_0, false );
        
        debugHeader_ = "DEVWIZ.NDMPServerPage";
    }

    /**
     * Create the components of the main panel and layout in the panel.
     */
    protected java.awt.Component createMainPanel()
    {
        JPanel panel = new JPanel();

        label2_ = new JLabel( LocalizedConstants.LB_NDMPServerPage_1 );
        
        // Only New starts enabled; Change and Delete stay off until valueChanged sees a selection.
        addButton_ = new CommonImageButton( vrts.LocalizedConstants.BTe_New );
        addButton_.setEnabled( true );
        addButton_.addActionListener( this );
        changeButton_ = new CommonImageButton( vrts.LocalizedConstants.BTe_Change );
        changeButton_.setEnabled( false );
        changeButton_.addActionListener( this );
        deleteButton_ = new CommonImageButton( vrts.LocalizedConstants.BT_Delete );
        deleteButton_.setEnabled( false );
        deleteButton_.addActionListener( this );

        // create a table model, then a listener to respond to model changes
        myTableModel_ = new MyTableModel( this );
        // setData and addRow both fire a data-changed event, so this listener rechecks the NEXT
        // button after every model edit.
        myTableModel_.addTableModelListener( new javax.swing.event.TableModelListener()
            {
                public void tableChanged( javax.swing.event.TableModelEvent ev )
                {
                    processTableModelChange();
                }
            } );

        
        tablePane_ = new JVTablePane( myTableModel_ );

        table_ = tablePane_.getTable();
        table_.addListSelectionListener( this );

        // The host column gets 20% and the server column 80% of the viewport width; the two
        // fractions add up to 1.0.
        double colWidthPctgs[] = { 0.2, 0.8 };
        table_.autoAdjustColumnsToViewportSize( colWidthPctgs, 225 );

        
        //
        // Main Panel Layout
        //

        panel.setLayout( new GridBagLayout() );

        int rownum = 0;
        
        constrain( label2_, panel, GridBagConstraints.NORTHWEST,
                   GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 8, 20 ), 0, 0, rownum, 1 );

        constrain( tablePane_, panel, GridBagConstraints.NORTHWEST,
                   GridBagConstraints.BOTH, new Insets( 0, 0, 0, 24 ), 1.0, 1.0, 1, 1 );
        

        JPanel btnPanel = new JPanel();
        btnPanel.setLayout( new GridBagLayout() );

        constrain( addButton_, btnPanel, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, 
                   new Insets( 0, 0, 8, 36 ), 0, 0, rownum, 1 );
        
        constrain( changeButton_, btnPanel, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, 
                   new Insets( 0, 0, 8, 36 ), 0, 0, rownum, 1 );

        constrain( deleteButton_, btnPanel, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, 
                   new Insets( 0, 0, 8, 36 ), 0, 0, rownum, 1 );

        constrain( btnPanel, panel, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                   new Insets( 0, 0, 0, 36 ), 0, 1.0, rownum, 1 );

        return panel;
    }

    public void initialize( Object arg )
    {
        // The host list is fetched again each time the page is initialized, so hosts picked on
        // earlier pages are seen here.
        scanHosts_ = DeviceWizardPanel.getScanHosts();
        
        if ( doDebug_ )
        {
            debugPrint( "initialize(): #device hosts = " + scanHosts_.length );
        }
        
        // Clearing first fires a model change with zero rows, which turns NEXT off before any
        // portal call is made.
        myTableModel_.setData( new String[ 0 ][ 0 ] );        
        
        if( !testingOnly_ )
        {
            setEnabled( 8102, false );
        }            
        
        // A portal failure for one host shows its error at once, and the loop then carries on with
        // the next host, so there can be one error dialog per failing host.
        for ( int i = 0; i < scanHosts_.length; i++ )
        {
            if ( scanHosts_[i].getNDMPScan() == true )
            {
                try
                {
                    String[] results = wizardPortal_.getNDMPAttrs( scanHosts_[i].getHostname() );
                    parseNDMPAttrOutput( scanHosts_[i], results );

                }
                catch( PortalException dex )
                {
                    displayErrorMessage( dex.getMessage() );
                }
            }
        }

        // Rows come from the servers now stored on the host objects, not straight from the portal
        // output.
        addRowsToTable();
    }


    private void addRowsToTable()
    {
        // Gives zero iterations when cleanup has set scanHosts_ to null.
        int hostCount = ( scanHosts_ == null ) ? 0 : scanHosts_.length;

        // Each addRow copies the whole array and fires an event, so building n rows costs on the
        // order of n squared copies.
        myTableModel_.setData( new String[ 0 ][ 0 ] );
        
        int count = 0;
        
        for ( int i = 0; i < hostCount; i++ )
        {
            // Null entries, and hosts not flagged for NDMP scanning, add no rows even if they hold
            // servers.
            if (( scanHosts_[i] != null ) && ( (scanHosts_[i].getNDMPScan() == true)))
            {
                NDMPServerInfo[] NDMPServerArray = scanHosts_[i].getNDMPServerList();
                
                for ( int k=0; k < NDMPServerArray.length; k++ )
                {
                    // Example: host A with servers f1 and f2 and host B with f3 gives the rows
                    // (A,f1), (A,f2) and (B,f3), and a count of 3.
                    myTableModel_.addRow( scanHosts_[i].getHostname(), NDMPServerArray[k].getNDMPServerName() );
                    count++;
                }
            }

        }
        if( !testingOnly_ )
        {
            // This depends on whether any NDMP server rows were added.
            setEnabled( 8102, (0 < count) );
        }        
    }

    
    // this is cleaning up the data from our panel when the wizard is about
    // to close, and is not meant to cleanup the panel when a new wizard is started.
    public void cleanup()
    {
        // Setting an empty array fires a change event, so NEXT is turned off as well.
        myTableModel_.setData( new String[0][0] );     
        
        // Until initialize runs again, addRowsToTable sees no hosts.
        scanHosts_ = null;
    }




    public void actionPerformed( java.awt.event.ActionEvent ev )
    {
        // setBusy(true) returns the earlier state. False means no other handler is running, so
        // this one goes ahead. True means one is already running, so the flag stays set and the
        // click is refused with a beep.
        if( !setBusy( true ) )
        { 
            Object source = ev.getSource();
            // These are separate ifs, but a source can equal at most one of the buttons, so at
            // most one handler runs.
            if( source == addButton_ )
            {
                addButton_clicked();
            }
            if( source == changeButton_ )
            {
                changeButton_clicked();
            }
            if( source == deleteButton_ )
            {
                deleteButton_clicked();
            }
            setBusy( false );
        }
        else
        {
            debugPrint( "actionPerformed(): Blocking a double-click while operation in progress." );
            beep();
        }
    }


    /**
     * Set the Busy flag, and return the previous state.
     */
    private boolean setBusy( boolean busyState ) 
    {
        // The read and the write happen in one synchronized block, so two callers cannot both see
        // false and both go ahead.
        synchronized( busyLock ) {
            boolean oldState = this.busyState;
            this.busyState = busyState;
            return oldState;
        }
    }
    
    public void addButton_clicked()
    {
        if( ndmpServerDialog_ == null )
        {
            ndmpServerDialog_ = new NDMPServerDialog( getDialog(),this );
        }

        WizardHostInfo[] hosts = getScanHosts();
        // The dialog gets the full scan host list each time, so the user picks the target host
        // inside the dialog.
        ndmpServerDialog_.initialize( hosts );
        ndmpServerDialog_.setVisible( true );
        
        // When the dialog reports no operation, nothing is sent to the portal and the table is
        // left as it is.
        if( !ndmpServerDialog_.doOperation() )
        {
            return;
        }

        
        WizardHostInfo hostArg = ndmpServerDialog_.getHostInfo();
        NDMPServerInfo[] NDMPServerArg = ndmpServerDialog_.getNDMPServerInfo();
        boolean isError = false;
        String errMsg = "";
        
        
        // Each server is sent on its own. It joins the host object only after the portal accepts
        // it, so the rebuilt table lists only accepted servers. Each failure adds one line to
        // errMsg.
        for ( int i = 0; i < NDMPServerArg.length; i++ )
        {
            try 
            {   
                wizardPortal_.addNDMPServer( hostArg.getHostname(), 
                        NDMPServerArg[i].getNDMPServerName(),
                        NDMPServerArg[i].getUserName(),
                        NDMPServerArg[i].getPassword(), NDMPServerArg[i].getRandNum() );

                hostArg.addNDMPServer( NDMPServerArg[i] );
                
            } 
            catch( PortalException ex ) 
            {
                isError = true;
                errMsg = errMsg + ex.getMessage() + "\n";
            }
            
        }
        
        if( isError )
        {
            // All failures are shown together in a single dialog after the loop.
            displayErrorMessage( errMsg );
        }

        // The table is rebuilt even after partial failure, so servers that were added still
        // appear.
        addRowsToTable();
    }


    public void changeButton_clicked()
    {
        if( ndmpServerDialog_ == null )
        {
            ndmpServerDialog_ = new NDMPServerDialog( getDialog(),this );
        }
        
        //Get the row that is being changed
        int[] aRow = table_.getSelectedDataModelRows();              
        // Change is enabled only when exactly one row is selected (see valueChanged), so aRow[0]
        // is that row.
        String[] NDMPServerStrArg = myTableModel_.getRowObject(aRow[0]);
        
        WizardHostInfo hostInfo = null;
        
        // The first scan host whose name matches the row's host column is used.
        for( int i = 0; i < scanHosts_.length; i++ )
        {            
            if( NDMPServerStrArg[COL_HOST_NAME].equals(scanHosts_[i].getHostname()))
            {                        
                hostInfo = scanHosts_[i];                            
                break;
            }
        } 
        

        // Opens the dialog for one existing server, given its host and its server name.
        ndmpServerDialog_.initialize( hostInfo, NDMPServerStrArg[COL_NDMP_FILER] );
        ndmpServerDialog_.setVisible( true );
        
        if( !ndmpServerDialog_.doOperation() )
        {
            return;
        }
        
        // The original info object is changed in place, and only after the portal accepts the
        // update, so on failure it keeps its old values. The table is not rebuilt because its two
        // columns, host and server name, are not changed by this.
        NDMPServerInfo NDMPServerOrigInfo = ndmpServerDialog_.getNDMPServerOrigInfo();
        NDMPServerInfo NDMPServerChangeInfo = ndmpServerDialog_.getNDMPServerChangeInfo();

        boolean isError = false;
        String errMsg = "";
        try 
        {
            // The server is identified by its original name, while the user name, password and the
            // value from getRandNum come from the changed info.
            wizardPortal_.updateNDMPServer( hostInfo.getHostname(), 
                    NDMPServerOrigInfo.getNDMPServerName(),
                    NDMPServerChangeInfo.getUserName(),
                    NDMPServerChangeInfo.getPassword(), NDMPServerChangeInfo.getRandNum() );
            
            NDMPServerOrigInfo.setUserName( NDMPServerChangeInfo.getUserName() );
            NDMPServerOrigInfo.setPassword( NDMPServerChangeInfo.getPassword() );
            NDMPServerOrigInfo.setRandNum( NDMPServerChangeInfo.getRandNum() );
        } 
        catch( PortalException ex ) 
        {
            isError = true;
            errMsg = errMsg + ex.getMessage() + "\n";
        }
        
        if( isError )
        {
            displayErrorMessage( errMsg );
        }
    }
    

    public void deleteButton_clicked()
    {            
        int[] aRow = table_.getSelectedDataModelRows();            
        String[] NDMPServerStrArg = null;
        boolean isError = false;
        String errMsg = "";
    
        // Every selected row is handled. Row arrays are read before any rebuild, and the table is
        // refreshed only after the loop, so the selected indices stay valid throughout.
        for( int i = 0; i < aRow.length; i++ )
        {
            NDMPServerStrArg = myTableModel_.getRowObject(aRow[i]);
            for ( int x =0; x < scanHosts_.length; x++)
            {
                if ( NDMPServerStrArg[0].equals( scanHosts_[x].getHostname() ) )
                {
                    WizardHostInfo hostInfo = scanHosts_[x];
                    
                    try 
                    {   
                        // The server is removed from the host object only after the portal delete
                        // succeeds, so a row that fails to delete comes back when the table is
                        // rebuilt.
                        wizardPortal_.deleteNDMPServer( hostInfo.getHostname() , NDMPServerStrArg[1]);
                        hostInfo.removeNDMPServer( NDMPServerStrArg[1] );
                    } 
                    catch( PortalException ex ) 
                    {
                        isError = true;
                        errMsg = errMsg + ex.getMessage() + "\n";
                    }
                    // Stops at the first matching host whether the delete succeeded or not.
                    break;
                }
            }
        }
        
        if( isError )
        {
            displayErrorMessage( errMsg );
        }
        
        addRowsToTable();
    }


    /**
     * Nothing runs at execution time; this page does all its portal work in the button handlers.
     */
    public void startExecution()
    {
    }
 

    /**
     * Called when NEXT is clicked; always allows moving on.
     */
    public boolean nextClicked()
    {
        return true;
    }
  
    /**
     * This is an implemented method of the Wizard Panel interface.
     * Returns the next panel in the sequence.
     */
    public int getNextPanel()
    {
        // ACS is tested first, so when both ACS and TLM scans are set the wizard goes to panel 3;
        // TLM alone goes to 4, and neither goes to 5.
        if(getACSScan())
        {
            nextPanel_ = 3;
        }
        else if(getTLMScan())
        {
            nextPanel_ = 4;
        }
        else
        {
            nextPanel_ = 5;
        }
        
        return nextPanel_;
    }


    /**
     * This is an implemented method of the Wizard Panel interface.
     * Returns the previous panel in the sequence.
     */
    public int getPreviousPanel()
    {
        // Going back always returns to panel 1, whatever the scan settings are.
        return 1;
    }


    public Object getNextArgument()
    {
        // No argument is handed to the next panel.
        return null;
    }


    /**
     * Return the array of selected hosts that the user selected.
     */
    private WizardHostInfo[] getSelectedHosts()
    {
        // If no rows in table, return null
        int count = table_.getRowCount();
        if ( count < 1 )
        {
            return null;
        }
                
        java.util.Vector hostsVector = new java.util.Vector(); 
        
        if ( hostsVector.size() < 1 )
        {
            // no selection -- return null
            return null;
        }

        WizardHostInfo[] wizardArray = new WizardHostInfo[ hostsVector.size() ];
        hostsVector.copyInto( wizardArray );
            
        return wizardArray;
    }



    //
    // Ths section implements the HelpPageAvailable methods
    //
    public boolean helpPageAvailableHere()
    {
        return true;
    }
        

    public HelpTopicInfo getHelpTopicInfo()
    {
        String cshTopicPrefix = "Wizard";
        // The help topic is built on first request and cached, so later calls return the same
        // object.
        if ( helpTopicInfo_ == null )
        {
            helpTopicInfo_ = new HelpTopicInfo( cshTopicPrefix, "MMDevWizNDMPHosts" );
        }
        return helpTopicInfo_;
    }


    /**
     * This method is called when the table model, aka the list of
     * devices to configure, is changed.
     * If the model has no rows, then disable the NEXT button.
     */
    void processTableModelChange()
    {
        // Example: setData with an empty array gives a count of 0, which turns NEXT off; the first
        // addRow gives 1, which turns it back on. The test harness skips the button.
        int count = myTableModel_.getRowCount();
        boolean enable = false;

        if ( count > 0 )
        {
            enable = true;
        }

        if( !testingOnly_ )
        {
            nextButton.setEnabled( enable );
        }
    }


    /**
     * The list selection listener method.
     */
    public void valueChanged( javax.swing.event.ListSelectionEvent ev )
    {
        int[] aRow = table_.getSelectedDataModelRows();
        
        // One selected row turns on both Change and Delete, several rows turn on only Delete, and
        // no selection turns both off.
        if ( aRow.length > 0 )
        {
            // Change is switched off first and then back on only for a single selection, so a
            // multi-row selection never leaves it on.
            changeButton_.setEnabled( false );
            if ( aRow.length == 1 )
            {
                changeButton_.setEnabled( true );
            }
            deleteButton_.setEnabled( true );
        }
        else
        {
            changeButton_.setEnabled( false );
            deleteButton_.setEnabled( false );
        }
    
    }


    /**
     * Parse and store the NDMP attribute output lines that start with "AUTH".
     * Store using the host information passed in.
     */
    private void parseNDMPAttrOutput( WizardHostInfo clientInfo,
                            String[] results )
    {
        for( int i = 0; i < results.length; i++ )
        {
            // Each output line is split into tokens before its prefix is checked.
            String[] tokens = BaseInfo.tokenize( results[i] );
            // Only lines that start with "AUTH" are used, and others are skipped. Tokens 1 to 4 go
            // to the NDMPServerInfo constructor in that order, and the new object is appended to
            // the host.
            if ( results[i].startsWith( "AUTH" ) )  
            {
                clientInfo.addNDMPServer( new NDMPServerInfo(tokens[1],tokens[2],tokens[3],tokens[4]) );
            } 
        }
    }

    // FOR TESTING ONLY.
    public static void main( String[] args )
    {
        // create an instance of this object and display it

        testingOnly_ = true;

        // Sets up the UI defaults and a debug level so the page can run alone, outside a wizard.
        CommonUIFactory.setUIDefaults();

        vrts.common.utilities.Debug.debugLevel = 9;
        DeviceWizardPanel.setHostname( "wizard-test.example" );

        // The stub supplier overrides only what the page needs, with no parent dialog and no
        // common image.
        NDMPServerPage page = new NDMPServerPage( new DefaultWizardPanelArgSupplier()
        {
            public boolean isWizardUsingCommonImage() { return false; } // no common image
            public int getPreferredPanelWidth() { return 400; }
            public void clickCancelButton() {} // need to stub out
            public javax.swing.JDialog getParentDialog() { return null; } // need to stub out
        } );
        
        // The argument is not used by initialize, so null is passed.
        page.initialize( null );
        
        CommonDialog dialog = new CommonDialog( new java.awt.Frame(), "Testing NDMPServerPage" );
        dialog.setSize( 575, 450 );
        dialog.setLayout( new java.awt.BorderLayout() );
        dialog.add( page, "Center" );
        dialog.setLocation( 200, 200 );
        dialog.setDefaultCloseOperation( javax.swing.WindowConstants.HIDE_ON_CLOSE );
        dialog.setVisible( true );

        // print the selected hosts
        WizardHostInfo[] hosts = page.getSelectedHosts();
        // Reports the three possible outcomes separately: null, empty, or a list of host names.
        if ( hosts == null )
        {
            System.out.println( "TEST: hosts = null" );
        }
        else if ( hosts.length == 0 )
        {
            System.out.println( "TEST: hosts is zero-length" );
        }
        else
        {
            for ( int i = 0; i < hosts.length; i++ )
            {
                System.out.println( "TEST: hosts[" + i + "] = " + hosts[i].getHostname() );
            }
        }
    }

    

    //
    // Table Model for use with table used on this page
    //
    static class MyTableModel extends AbstractTableModel
    {
        private final NDMPServerPage outer_;
        
        /**
         * Each row is a two-string array holding the host name and then the NDMP server name. The
         * outer array is replaced as a whole by setData and addRow, not changed in place.
         */
        private String[][] devHostNDMPServers_;
        private String[] columnHeaders;

        public MyTableModel( NDMPServerPage page)
        {
            outer_ = page;
            
            devHostNDMPServers_ = new String[ 0 ][ 0 ];

            columnHeaders = new String[]
            { 
                LocalizedConstants.CH_Device_Hosts, 
                LocalizedConstants.CH_NDMP_Server
            };
        }

        public int getColumnCount()
        {
            return 2;
        }

        public int getRowCount()
        {
            return devHostNDMPServers_.length;
        }

        public String getColumnName( int col )
        {
            return columnHeaders[ col ];
        }

        public Object getValueAt( int row, int col )
        {
            // Columns other than 0 and 1 return a single blank string.
            switch ( col )
            {
                case 0:  
                    return devHostNDMPServers_[row][0];
                case 1:  
                    return devHostNDMPServers_[row][1];
                default: 
                    return " "; //$NON-NLS-1$
            }
        }

        /**
         * Make all table cells uneditable.
         */
        public boolean isCellEditable( int row, int col )
        {
            return false;
        }

        public void setValueAt( Object value, int row, int col )
        {
            // Nothing is stored; only an update event is fired, and isCellEditable keeps cells
            // from being edited.
            fireTableCellUpdated( row, col );
        }

        /**
         * Set the data to be displayed in the device hosts table.
         * This is a 2-dimensional array of Strings. 
         * Column 0 is the device hostname, column 1 is the NDMP server name.
         */
        public void setData( String[][] array )
        {
            // The caller's array becomes the model's storage directly, and a full data-changed
            // event is fired.
            devHostNDMPServers_ = array;
            fireTableDataChanged();
        }
        
        /**
         * Add a row to the two-dimensional array.
         */
        public void addRow( String serverName, String filerName ) 
        {
            // Allocates an array one row longer and copies the old rows into it, because Java
            // arrays cannot grow.
            String[][] newArray = new String[devHostNDMPServers_.length+1][2];
            
            for ( int i = 0; i < devHostNDMPServers_.length; i++ )
            {
                newArray[i][0]   = devHostNDMPServers_[i][0];
                newArray[i][1]  = devHostNDMPServers_[i][1];
            }
            
            // Example: with 2 existing rows the new array has 3, and the new pair is written at
            // index 2.
            newArray[devHostNDMPServers_.length][0]   = serverName;
            newArray[devHostNDMPServers_.length][1]  = filerName;
            
            devHostNDMPServers_ = newArray;
            fireTableDataChanged();
        }
        

        /** Return an object correspondng to the given row. */
        public String[] getRowObject( int row )
        {
            // Return the array of two strings for this row
            return devHostNDMPServers_[row];
        }


        /**
         * The column class of the host name column is WizardHostInfo,
         * the NDMP server column is String.
         */
        public Class getColumnClass( int column )
        {
            switch( column )
            {
            case 0:
                return WizardHostInfo.class;
               
            case 1:
                return String.class;
            default:
                return Object.class;
            }
        }


         public Icon getIcon( int row )
         {
             return null;
         }
     }
    
    }
