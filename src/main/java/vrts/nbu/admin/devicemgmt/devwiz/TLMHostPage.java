package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.RobotInfo;

/**
 * The "TLM Hosts" wizard panel.
 */
class TLMHostPage extends DeviceWizardPanel implements ExecuteWizardPanel, ListSelectionListener, ActionListener {

    private JLabel label2_;
    private JVTable table_;
    private JVTablePane tablePane_;
    private MyTableModel myTableModel_;
    private CommonImageButton addButton_;
    private CommonImageButton changeButton_;
    private CommonImageButton deleteButton_;
    private ControlHostDialog tlmHostDialog_;
    /**
     * Fixed panel index returned by getNextPanel; nothing in this class changes it.
     */
    private int nextPanel_ = 5;
    private WizardHostInfo[] scanHosts_ = null;
    protected HelpTopicInfo helpTopicInfo_ = null;
    private boolean busyState = false;  // true if an operation is already running
    private Object busyLock = new Object(); // mutex to prevent double-clicks during operations
    /**
     * Column indices into each row array: 0 is the device host, 1 the TLM host.
     */
    private final int COL_HOST_NAME = 0;
    private final int COL_TLM_HOST = 1;

    // This constructor is called by the Wizard Framework
    public TLMHostPage(DefaultWizardPanelArgSupplier panelArgSupplier) {
        super(4, panelArgSupplier, LocalizedConstants.LB_TLM_Hosts, LocalizedConstants.LB_TLMHostPage_0, false);
        debugHeader_ = "DEVWIZ.TLMHostPage";
    }

    /**
     * Return the main panel for this wizard page.  The wizard framework
     * puts this panel in the wizard panel's frame if it needs one.
     */
    protected Component createMainPanel() {
        JPanel panel = new JPanel();

        // create label and buttons
        label2_ = new JLabel(LocalizedConstants.LB_TLMHostPage_1);
        addButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_New);
        addButton_.setEnabled(true);
        addButton_.addActionListener(TLMHostPage.this);

        changeButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_Change);
        // Change and Delete start disabled; valueChanged enables them once rows are selected.
        changeButton_.setEnabled(false);
        changeButton_.addActionListener(TLMHostPage.this);

        deleteButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Delete);
        deleteButton_.setEnabled(false);  // until a table row is selected
        deleteButton_.addActionListener(TLMHostPage.this);

        // create table panel
        myTableModel_ = new MyTableModel(TLMHostPage.this);

        // add a table model listener so we can enable the Next button when the table has entries.
        myTableModel_.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent event) {
                processTableModelChange();
            }
        });

        tablePane_ = new JVTablePane(myTableModel_);
        table_ = tablePane_.getTable();
        table_.addListSelectionListener(TLMHostPage.this);

        // 20% for Device Host column
        // 80% for TLM Host column
        double[] wArray = new double[] { 0.20, 0.80 };
        // One fraction per column. At 500 pixels wide the device host column gets 100 and the TLM
        // host column 400.
        table_.autoAdjustColumnsToViewportSize(wArray, 225);

        // Put up the label and tablePane
        panel.setLayout(new GridBagLayout());
        // The label spans the whole row. The table takes all extra space, with the button panel to
        // its right.
        DeviceWizardPanel.constrain(label2_, panel, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 8, 20), 0, 0, GridBagConstraints.REMAINDER, 1);
        DeviceWizardPanel.constrain(tablePane_, panel, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 24), 1.0, 1.0,
            1, 1);

        // put 3 buttons in a panel and put the panel at the right edge of the panel
        JPanel butPanel = new JPanel();
        butPanel.setLayout(new GridBagLayout());
        // buttons are all the same size
        DeviceWizardPanel.constrain(addButton_, butPanel,
            GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
            new Insets(0, 0, 8, 36), 0, 0, 0, 1);
        DeviceWizardPanel.constrain(changeButton_, butPanel,
            GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
            new Insets(0, 0, 8, 36), 0, 0, 0, 1);
        DeviceWizardPanel.constrain(deleteButton_, butPanel,
            GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
            new Insets(0, 0, 8, 36), 0, 0, 0, 1);
        // place the panel with the buttons at the right edge
        DeviceWizardPanel.constrain(butPanel, panel, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 36), 0, 1,
            GridBagConstraints.REMAINDER, 1);

        return panel;
    }


    /**
     * Initializes the panel. Will be called before this panel is activated.
     * This object may be overriden, which is useful if some data that
     * this panel depends on is set from a prior panel.
     */
    public void initialize (Object nextArg) {
        // Re-read on every visit, so hosts chosen on earlier panels are picked up.
        scanHosts_ = getScanHosts();
        if (doDebug_) debugPrint("initialize(): #device hosts = " + ((scanHosts_==null)? 0 : scanHosts_.length));

        // clear table
        myTableModel_.setData(new String[0][0]);

        // disable Next button
        if (! testingOnly_) setEnabled(8102, false);

        // initialize the table,
        // for each device host where user selected TLM, collect the control hosts of its TLM robots
        int numHosts = (scanHosts_ == null) ? 0 : scanHosts_.length;
        for (int i = 0; i < numHosts; i++) {
            if (scanHosts_[i] == null) continue;
            if (scanHosts_[i].getTLMScan()) {
                // The list is filled from the robots only on the first visit. Later visits keep
                // the hosts the user added or deleted.
                if (! scanHosts_[i].getTLMInitialized()) {
                    scanHosts_[i].setTLMInitialized(true);
                    scanHosts_[i].clearTLMHostList();
                    // Each TLM robot adds its control host. addTLMHost drops a host already
                    // listed, so robots sharing a control host give a single row.
                    RobotInfo[] roboti = scanHosts_[i].getHostInfo().getRobotInfo();
                    for (int j = 0; j < roboti.length; j++) {
                        if (roboti[j].getRobotTypeIdentifier().equals("tlm"))
                            scanHosts_[i].addTLMHost(roboti[j].getRobotControlHostname());
                    }
                }
            }
        }

        addRowsToTable();
    }

    /**
     * Rebuilds the whole table from scanHosts_, one row per pair of device host and TLM host.
     */
    private void addRowsToTable() {
        int numHosts = (scanHosts_ == null) ? 0 : scanHosts_.length;
        // Clear first so that refilling does not duplicate rows.
        myTableModel_.setData(new String[0][0]);
        for (int i = 0; i < numHosts; i++) {
            if (scanHosts_[i] == null) continue;
            if (scanHosts_[i].getTLMScan()) {
                String[] tlmHostList = scanHosts_[i].getTLMHostList();
                for (int j = 0; j < tlmHostList.length; j++)
                    myTableModel_.addRow(scanHosts_[i].getHostname(), tlmHostList[j]);
            }
        }
        if (! testingOnly_) setEnabled(8102, (0 < myTableModel_.getRowCount()));
    }


    /**
     * This is called when the user clicks back past the first panel,
     * or presses the cancel button.
     */
    public void cleanup () {
        // Drops the hosts; the next initialize reads them again.
        myTableModel_.setData(new String[0][0]);
        scanHosts_ = null;
    }


    /**
     * Runs one button action at a time. A click arriving while another action runs only beeps.
     */
    public void actionPerformed(ActionEvent event) {
        if (! setBusy(true)) {
            Object source = event.getSource();
            if (source == addButton_) addButton_clicked();
            if (source == deleteButton_) deleteButton_clicked();
            setBusy(false);
        } else {
            debugPrint("actionPerformed(): Blocking a double-click while operation in progress.");
            beep();
        }
    }

    /** Mutex block double-clicks from performing the command twice. */
    private boolean setBusy(boolean setBusy) {
        boolean responseBusy;
        synchronized (busyLock) {
            responseBusy = busyState;
            busyState = setBusy;
        }
        return responseBusy;
    }

    /**
     * User is adding a TLM host.
     */
    public void addButton_clicked() {
        tlmHostDialog_ = new ControlHostDialog(getDialog(), this);
        WizardHostInfo[] sHosts = getScanHosts();
        tlmHostDialog_.initialize(sHosts);
        tlmHostDialog_.setVisible(true);
        if (tlmHostDialog_.doOperation() == false) return;

        WizardHostInfo hi = tlmHostDialog_.getHostInfo();
        String controlHost = tlmHostDialog_.getControlHost();
        // addTLMHost ignores a control host already listed for that device host.
        hi.addTLMHost(controlHost);
        addRowsToTable();
        tlmHostDialog_ = null;
    }


    /**
     * User is deleting a TLM host.
     */
    public void deleteButton_clicked() {
        // Indices are data model rows, the same indexing that getRowObject uses.
        int[] rows = table_.getSelectedDataModelRows();
        String[] rowObject = null;
        for (int i = 0; i < rows.length; i++) {
            rowObject = myTableModel_.getRowObject(rows[i]);
            // delete the TLM host from its device host
            for (int j = 0; j < scanHosts_.length; j++) {
                // Column 0 of the row names the device host. The first host with exactly that name
                // drops the row's TLM host.
                if (scanHosts_[j] != null && rowObject[0].equals(scanHosts_[j].getHostname())) {
                        scanHosts_[j].deleteTLMHost(rowObject[1]);
                        break;
                }
            }
        }

        // The table is rebuilt only after the loop, so the selected row indices stay valid while
        // the loop reads them.
        addRowsToTable();
    }


    public void startExecution () {
    }

    /**
     * Called when the user clicks the Next button.
     */
    public boolean nextClicked() {
        return true;
    }

    /**
     * @return the next panel to activate.
     */
    public int getNextPanel () {
        return nextPanel_;
    }


    /**
     * @return the previous panel to activate.
     */
    public int getPreviousPanel () {
        // Steps back past the ACS and NDMP panels when those scans were not chosen.
        if (getACSScan())
            return 3;
        else if (getNDMPScan())
            return 2;  // skip acs since wasn't there
        else
            return 1;  // skip both
    }


    /**
     * @return always null; this panel passes nothing to the next one.
     */
    public Object getNextArgument () {
        return null;
    }

    private WizardHostInfo[] getSelectedHosts () {
        int numRows = table_.getRowCount();
        if (numRows < 1) return null;

        Vector tmpHosts = new Vector();
        if (tmpHosts.size() < 1) return null;

        WizardHostInfo[] hosts = new WizardHostInfo[tmpHosts.size()];
        tmpHosts.copyInto(hosts);

        return hosts;
    }

    /** Returns true if there is a help page available here. */
    public boolean helpPageAvailableHere(){
        return true;
    }

    /** Returns the WizardHandler's HelpTopicInfo object for this panel. */
    public HelpTopicInfo getHelpTopicInfo() {
        String domainId = "Wizard";

        // Created on first request and reused afterwards.
        if (helpTopicInfo_ == null)
            helpTopicInfo_ = new HelpTopicInfo(domainId, "MMDevWizHosts");

        return helpTopicInfo_;
    }

    /**
     * Next is enabled only while the table has at least one row. Test mode skips this.
     */
    void processTableModelChange() {
        int rowCount = myTableModel_.getRowCount();
        boolean nextFlag = (rowCount > 0);
        if (! testingOnly_) nextButton.setEnabled(nextFlag);
    }

    public void valueChanged(ListSelectionEvent e) {
        int[] rows = table_.getSelectedDataModelRows();
        // Change needs exactly one selected row; Delete works on any selection.
        if (rows.length > 0) {
            // change button: disabled if selected rows > 1
            changeButton_.setEnabled(false);
            if (rows.length == 1) changeButton_.setEnabled(true);
            deleteButton_.setEnabled(true);
        } else {
            changeButton_.setEnabled(false);
            deleteButton_.setEnabled(false);
        }

    }

    /**
     * Read-only model over a String[n][2] array, with the device host in column 0 and the TLM host
     * in column 1.
     */
    static class MyTableModel extends AbstractTableModel {
        private String[][] devHostTlmHost_;
        private String columnHeaders[];
        private final TLMHostPage tlmHostPage_;

        public MyTableModel(TLMHostPage tlmHostPage) {
            tlmHostPage_ = tlmHostPage;
            devHostTlmHost_ = new String[0][0];
            columnHeaders = new String[] { LocalizedConstants.CH_Device_Hosts, LocalizedConstants.CH_TLM_Host };
        }

        public int getColumnCount() {
            return 2;
        }

        public int getRowCount() {
            return devHostTlmHost_.length;
        }

        public String getColumnName(int column) {
            return columnHeaders[column];
        }

        public Object getValueAt(int row, int col) {

            switch (col) {
                case 0 : return devHostTlmHost_[row][0];
                case 1 : return devHostTlmHost_[row][1];
            }

            // Any other column shows a single space.
            return " ";
        }

        public void setValueAt(Object value, int row, int column) {
            // Stores nothing and only fires an update event; isCellEditable returns false for
            // every cell.
            fireTableCellUpdated(row, column);
        }

        /** Set the data used for populating the table */
        public void setData(String[][] deviceHostTlmHost) {
            devHostTlmHost_ = deviceHostTlmHost;
            fireTableDataChanged();
        }

        /** Append a device host / TLM host row to the table */
        public void addRow(String deviceHost, String tlmHost) {
            // Copies into an array one longer and fires a full data change. Building n rows
            // therefore costs O(n squared) copying.
            String[][] tmp = new String[devHostTlmHost_.length + 1][2];
            for (int i = 0; i < devHostTlmHost_.length; i++) {
                tmp[i][0] = devHostTlmHost_[i][0];
                tmp[i][1] = devHostTlmHost_[i][1];
            }
            tmp[devHostTlmHost_.length][0] = deviceHost;
            tmp[devHostTlmHost_.length][1] = tlmHost;
            devHostTlmHost_ = tmp;
            fireTableDataChanged();
        }

        public Class getColumnClass(int col) {
            switch (col) {
                case 0 :
                    return WizardHostInfo.class;
                case 1 :
                    return String.class;
                default :
                    return Object.class;
            }
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public Icon getIcon(int row) {
            return null;
        }

        /**
         * Returns the stored row array itself, not a copy.
         */
        public String[] getRowObject(int row) { return devHostTlmHost_[row]; }
    }

    // ----------------------------------------------------------------------
    //  For development testing only
    // ----------------------------------------------------------------------

    public static void main(String[]args) {
        // Test mode is set first, so initialize skips the wizard button calls.
        DeviceWizardPanel.testingOnly_ = true;
        CommonUIFactory.setUIDefaults();
        Debug.debugLevel = 9;

        DeviceWizardPanel.setHostname("fake.master.example");

        TLMHostPage page = new TLMHostPage(new DefaultWizardPanelArgSupplier() {
            public int getPreferredPanelWidth() { return 400; }
            public boolean isWizardUsingCommonImage() { return false; }
            public void clickCancelButton() {}
            public JDialog getParentDialog() { return null; }});

        page.initialize(null);
        CommonDialog frame = new CommonDialog(new Frame(), "Testing TLMHostPage");
        frame.setSize(575, 450);
        frame.setLayout(new BorderLayout());
        frame.add(page, BorderLayout.CENTER);
        frame.setLocation(200, 200);
        frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        frame.setVisible(true);

        WizardHostInfo[] hosts = page.getSelectedHosts();
        if (hosts == null)
            System.out.println("TEST: hosts = null");
        else if (hosts.length == 0)
            System.out.println("TEST: hosts is zero-length");
        else
            for (int i = 0; i < hosts.length; i++)
                System.out.println("TEST: hosts[" + i + "] = " + hosts[i].getHostname());
    }
}
