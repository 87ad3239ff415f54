/*
 * Runs the device-host step of the device configuration wizard. It shows a table of hosts, each
 * with a checkbox in the host-name column and a summary of its optional NDMP, ACS and TLM scans.
 * initialize fills the table from a WizardHostInfo array with every row checked, and the New and
 * Change buttons share one lazily built DeviceHostDialog. Added hosts are checked against existing
 * rows, the host's release version and its NDMP license. nextClicked looks up the global database
 * host of each checked host, publishes the results through DeviceWizardPanel's static setters and
 * picks a panel number, which getNextPanel replaces when any checked host asked for an optional
 * scan.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.CheckBoxTableMap;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;

class DeviceHostsPage extends DeviceWizardPanel
        implements ExecuteWizardPanel, ListSelectionListener, ActionListener {
    private CommonLabel label3_;
    private MultilineLabel label2_;

    private JVTable table_;
    private JVTablePane tablePane_;
    private MyTableModel myTableModel_;
    private CommonImageButton addButton_;
    private CommonImageButton changeButton_;

    // 5 is the scan hosts page
    private int nextPanel_ = 5;
    /**
     * Sorted, duplicate-free master host names from the last nextClicked. It is null until then,
     * reset by initialize and cleanup, and handed onward by getNextArgument.
     */
    private Vector gdbhostsVector_ = null;
    /**
     * Hosts given to initialize. A null or empty input is replaced by a one-element array holding
     * DeviceWizardPanel.getHostname().
     */
    private WizardHostInfo[] allDeviceHosts_ = null;
    /**
     * Built by whichever of the two buttons is pressed first and reused by both after that.
     */
    private DeviceHostDialog deviceHostDialog_;
    /**
     * Holds each row's checked state by model row index, read by getSelectedHosts and
     * processTableModelChange; rows are checked right after addRow.
     */
    private CheckBoxTableMap checkBoxMap_;
    protected HelpTopicInfo helpTopicInfo_ = null;

    /**
     * Swapped only inside setBusy under busyLock, so a check and a set happen as one step.
     */
    private boolean busyState = false;
    private Object busyLock = new Object();

    private final int COL_HOST_NAME = 0;
    private final int COL_OPTIONAL_DEVICES = COL_HOST_NAME + 1;

    public DeviceHostsPage(DefaultWizardPanelArgSupplier wizard) {
        super(1, wizard, LocalizedConstants.LB_Device_Hosts,
                LocalizedConstants.LB_DevHostsPage_0, false);
        debugHeader_ = "DEVWIZ.DeviceHostsPage";
    }

    /**
     * Uses GridBagLayout through DeviceWizardPanel.constrain: the intro label on top, the checkbox
     * table filling the left, a column holding the New and Change buttons at its right, and a
     * closing label.
     */
    protected Component createMainPanel() {
        JPanel middlePanel = new JPanel();

        label2_ = new MultilineLabel(LocalizedConstants.LB_DevHostsPage_1);
        label3_ = new CommonLabel(LocalizedConstants.LB_DevHostsPage_2, SwingConstants.LEFT);

        addButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_New);
        addButton_.setEnabled(true);
        addButton_.addActionListener(this);

        changeButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_Change);
        // Change stays disabled until valueChanged sees a selected row, so changeButton_clicked
        // always has a row to read.
        changeButton_.setEnabled(false);
        changeButton_.addActionListener(this);

        myTableModel_ = new MyTableModel(this);
        // Every model change, including setData and addRow, recomputes whether the next button may
        // be enabled.
        myTableModel_.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                processTableModelChange();
            }
        });

        // The table pane shows the checkbox map wrapped around the model rather than the model
        // itself.
        checkBoxMap_ = new CheckBoxTableMap(myTableModel_);
        tablePane_ = new JVTablePane(checkBoxMap_);

        table_ = tablePane_.getTable();
        // With single selection, changeButton_clicked only needs the first entry of the selected
        // rows.
        table_.setMultipleSelectionAllowed(false);
        table_.addListSelectionListener(this);
        // Host names get 20 percent of the viewport width and the optional-device summary gets 80
        // percent.
        double[] weights = { 0.2, 0.8 };
        table_.autoAdjustColumnsToViewportSize(weights, 225);
        // The checkbox editor sits on the host-name column, the only column isCellEditable reports
        // as editable.
        new CheckBoxCellEditToolkit().install(table_, COL_HOST_NAME);

        middlePanel.setLayout(new GridBagLayout());

        DeviceWizardPanel.constrain(label2_, middlePanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 8, 20), 0.0, 0.0, 0, 1);

        DeviceWizardPanel.constrain(tablePane_, middlePanel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 24), 1.0, 1.0, 1, 1);

        JPanel innerMiddle = new JPanel();

        innerMiddle.setLayout(new GridBagLayout());

        DeviceWizardPanel.constrain(addButton_, innerMiddle, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 8, 36), 0.0, 0.0, 0, 1);

        DeviceWizardPanel.constrain(changeButton_, innerMiddle, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 8, 36), 0.0, 0.0, 0, 1);

        DeviceWizardPanel.constrain(innerMiddle, middlePanel, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 36), 0.0, 1.0, 0, 1);

        DeviceWizardPanel.constrain(label3_, middlePanel, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                new Insets(8, 0, 0, 0), 0.0, 0.0, 0, 0);

        return middlePanel;
    }

    /***
     * This routine gives the DeviceHostsPage class the information that it
     * needs when it is displayed the first time. The Object argument is expected
     * to be of type WizardHostInfo[].
     */
    public void initialize(Object object) {
        // On a business server no new hosts may be added, only the given ones shown.
        if (DeviceWizardPanel.isBusinesServer()) {
            addButton_.setEnabled(false);
        } else {
            addButton_.setEnabled(true);
        }
        // A wrong argument type is logged and the method returns with the table and buttons left
        // as they were.
        try {
            allDeviceHosts_ = (WizardHostInfo[]) object;

            if (allDeviceHosts_ == null || allDeviceHosts_.length == 0) {
                debugPrint("initialize()" + ": WARNING - allDeviceHosts_ is null or empty: " + allDeviceHosts_);
                // For example initialize(null) with hostname "h1" yields one checked row for "h1"
                // and enables button 8102.
                allDeviceHosts_ = new WizardHostInfo[] {
                        new WizardHostInfo(DeviceWizardPanel.getHostname()) };
            }
        } catch (ClassCastException e) {
            errorPrint("initialize()" + ": ERROR - obj is not a HostInfo array: " + object);
            return;
        }

        int nDeviceHosts = ((allDeviceHosts_ == null) ? 0 : allDeviceHosts_.length);

        if (DeviceWizardPanel.doDebug_) {
            debugPrint("initialize()" + ": #device hosts = " + nDeviceHosts);
        }

        // Clearing this keeps getNextArgument from handing on masters found for an earlier host
        // list.
        gdbhostsVector_ = null;

        // The table is emptied first so repeated calls do not pile up rows.
        myTableModel_.setData(new WizardHostInfo[0]);

        // Button 8102 stays disabled while the table is empty. A blank wizard hostname returns
        // below and leaves it that way with no rows.
        if (!DeviceWizardPanel.testingOnly_)
            setEnabled(8102, false);

        if (Util.isBlank(DeviceWizardPanel.getHostname()))
            return;

        // Null entries are skipped, and each appended host is checked by taking the new last row
        // index.
        for (int i = 0; i < nDeviceHosts; i++) {
            if (allDeviceHosts_[i] != null) {
                myTableModel_.addRow(allDeviceHosts_[i]);
                checkBoxMap_.setSelected(true, myTableModel_.getRowCount() - 1);
            }
        }

        if (!DeviceWizardPanel.testingOnly_)
            setEnabled(8102, (0 < nDeviceHosts));
    }

    /**
     * Drops the rows and both cached host lists so that a later initialize starts afresh.
     */
    public void cleanup() {
        myTableModel_.setData(new WizardHostInfo[0]);
        allDeviceHosts_ = null;
        gdbhostsVector_ = null;
    }

    /**
     * Array-backed model in which every change swaps in a new array and fires a full data-changed
     * event.
     */
    static class MyTableModel extends AbstractTableModel {
        private WizardHostInfo[] hosts_;
        private String[] columnHeaders;
        private final DeviceHostsPage owner_;

        public MyTableModel(DeviceHostsPage outer) {
            owner_ = outer;
            hosts_ = new WizardHostInfo[0];

            columnHeaders = new String[] { LocalizedConstants.CH_Device_Hosts, LocalizedConstants.CH_Optional_Devices,  };
        }

        public int getColumnCount() {
            return 2;
        }

        public int getRowCount() {
            return hosts_.length;
        }

        public String getColumnName(int column) {
            return columnHeaders[column];
        }

        public Object getValueAt(int row, int column) {
            // The summary is built for every column even though only column 1 returns it. A host
            // with NDMP and TLM set shows "NDMP; TLM", and one with no scans shows ST_none.
            String dev = "";
            if (hosts_[row].getNDMPScan()) {
                dev += "NDMP";
            }
            if (hosts_[row].getACSScan()) {
                if (!Util.isBlank(dev)) {
                    dev += "; ";
                }
                dev += "ACS";
            }
            if (hosts_[row].getTLMScan()) {
                if (!Util.isBlank(dev)) {
                    dev += "; ";
                }
                dev += "TLM";
            }
            if (Util.isBlank(dev)) {
                dev = LocalizedConstants.ST_none;
            }
            switch (column) {

            case 0:
                return hosts_[row].getHostname();
            case 1:
                return dev;
            default:
                return " ";

            }
        }

        /**
         * Stores nothing. The dialog edits the WizardHostInfo in place, so this only fires a cell
         * update that makes the summary redraw.
         */
        public void setValueAt(Object value, int row, int column) {
            fireTableCellUpdated(row, column);
        }

        public void setData(WizardHostInfo[] newHosts) {
            hosts_ = newHosts;
            fireTableDataChanged();
        }

        public void addRow(WizardHostInfo host) {
            // Copies into an array one slot longer. Row indices of existing rows stay the same, so
            // checkBoxMap_ entries still match.
            WizardHostInfo[] newData = new WizardHostInfo[hosts_.length + 1];
            for (int i = 0; i < hosts_.length; i++) {
                newData[i] = hosts_[i];
            }
            newData[hosts_.length] = host;
            hosts_ = newData;

            fireTableDataChanged();
        }

        /**
         * Columns other than 0 and 1 report Object.
         */
        public Class getColumnClass(int columnIndex) {
            switch (columnIndex) {

            case 0:
                return WizardHostInfo.class;

            case 1:
                return String.class;

            default:
                return Object.class;
            }
        }

        public boolean isCellEditable(int row, int column) {
            // only the host name column (which carries the checkbox) is editable
            return column == 0;
        }

        public Icon getIcon(int rowIndex) {
            return null;
        }

        public WizardHostInfo getRowObject(int rowIndex) {
            return hosts_[rowIndex];
        }

    }

    /**
     * When a button is pressed on the DeviceHostsPage, an event occurs that is sent
     * to this method.
     */
    public void actionPerformed(ActionEvent e) {
        // setBusy returns the old state, so true means another press is still being handled and
        // this one only beeps. The flag is cleared after the handler returns.
        if (setBusy(true)) {
            debugPrint("actionPerformed()" + ": Blocking a double-click while operation in progress.");
            beep();
        } else {
            Object source = e.getSource();

            if (source == addButton_)
                addButton_clicked();

            if (source == changeButton_)
                changeButton_clicked();

            setBusy(false);
        }
    }

    /**
     * Atomic swap under busyLock. Going from false to true returns false, which tells the caller
     * it now owns the busy state.
     */
    private boolean setBusy(boolean wantToBeBusy) {
        boolean prevBusyState;

        synchronized (busyLock) {
            prevBusyState = busyState;
            busyState = wantToBeBusy;
        }

        return prevBusyState;
    }

    public void addButton_clicked() {

        // The hostname validator is attached only when the dialog is first created, and only if it
        // exposes a text field.
        if (deviceHostDialog_ == null) {
            deviceHostDialog_ = new DeviceHostDialog(getDialog());
            HostnameValidator hostnameValidator = new HostnameValidator();
            CommonTextField deviceHostDialogTextField = deviceHostDialog_.getTextField();
            if (deviceHostDialogTextField != null) {
                deviceHostDialogTextField.addValidator(hostnameValidator);
            }
        }
        deviceHostDialog_.initialize();

        deviceHostDialog_.setVisible(true);
        // A false result from doOperation means the dialog was dismissed without confirming, so
        // nothing is added.
        if (deviceHostDialog_.doOperation() == false) {
            return;
        }
        WizardHostInfo deviceHost = deviceHostDialog_.getHostInfo();

        // user may have just confirmed dialog without having entered any
        // hostname information (i.e., existing text field was blank)
        String hostName = deviceHost.getHostname();
        if (Util.isBlank(hostName)) {
            debugPrint("User entered blank hostname, therefore consider no-op");
            return;
        }

        WizardHostInfo hostInfo = null;
        // A name matching an existing row, including an alias that isSameHost resolves to the same
        // host, is ignored without any message.
        for (int i = 0; i < myTableModel_.getRowCount(); i++) {
            WizardHostInfo row = myTableModel_.getRowObject(i);
            String rowhosts = row.getHostname();
            if ( (rowhosts != null) && (Util.isBlank(rowhosts) == false) &&
                 (HostnameValidator.isSameHost(hostName, rowhosts) == true) ) {
                return;
            } 
        }  

        if (hostInfo == null) {
            hostInfo = deviceHost;

            // Get the version number of the host and drop the optional scans
            // it does not support
            verifyReleaseVersion(hostInfo);

            // Disallow to select NDMP option if license fails
            verifyNDMPLicense(hostInfo, true);
        }

        // The new host is appended checked, and button 8102 is enabled because the table now has
        // at least one row.
        myTableModel_.addRow(hostInfo);
        checkBoxMap_.setSelected(true, myTableModel_.getRowCount() - 1);

        if (!DeviceWizardPanel.testingOnly_)
            setEnabled(8102, true);
    }

    /**
     * Asks the host agent to set the host type from the host's info and edits hostInfo in place.
     * Any status other than 0 or 7 shows the first returned message and clears all three optional
     * scans.
     */
    private void verifyReleaseVersion(WizardHostInfo hostInfo) {
        ServerPacket server = DeviceWizardPanel.getHostAgent().setHostType(hostInfo.getHostInfo());
        int err = server.getStatusCode();
        String[] erroMsg = server.getMessages();
        String hostname = "";
        if (err != 0) {
            hostname = hostInfo.getHostname();
            // status 7 is treated as success
            if (err == 7) {
                err = 0;
            } else {
                displayErrorMessage(erroMsg[0]);
            }
        }
        if (err == 0) {
            // Scans are cleared only if at least one was asked for and the host's media manager
            // release number is below 500000. Hosts asking for none are left alone.
            if (hostInfo.getNDMPScan() || hostInfo.getACSScan() || hostInfo.getTLMScan()) {
                if (hostInfo.getHostInfo().getMMReleaseVersionNumber() < 500000) {
                    // user wants to scan for these combos, but host does not support major version
                     displayErrorMessage(
                             LocalizedConstants.ST_Host_version_does_not_support_these_options);
                    hostInfo.setNDMPScan(false);
                    hostInfo.setACSScan(false);
                    hostInfo.setTLMScan(false);
                }
            }
        } else {
            hostInfo.setNDMPScan(false);
            hostInfo.setACSScan(false);
            hostInfo.setTLMScan(false);
        }
    }

    // Check for NDMP license
    // when confirming and the user didn't select NDMP scan anyway, return false.
    private boolean verifyNDMPLicense(WizardHostInfo hostInfo, boolean confirm) {
        // With confirm set (the add path), a host not asking for NDMP returns false at once
        // without querying. Without confirm (the change path) the license is always queried so the
        // dialog knows whether to offer NDMP.
        if ((confirm) && (!hostInfo.getNDMPScan()))
            return false;
        // get host attribute portal
        HostAttrPortal host = serverPortal_.getHostAttrPortal();
        boolean hasLicense = false;
        String hostname = hostInfo.getHostInfo().getHostname();
        try {
            hasLicense = host.hasNDMPLicense(hostname);
            // A missing license clears the NDMP scan in both paths, but only the confirm path
            // tells the user.
            if (!hasLicense) {
                if (confirm) {
                    displayErrorMessage(
                            Util.format(LocalizedConstants.FMT_Device_host_not_licensed_for_NDMP, hostname));
                }
                hostInfo.setNDMPScan(false);
            }
        } catch (PortalException pe) {
            displayErrorMessage(pe.getMessage());
            hostInfo.setNDMPScan(false);
        }
        return hasLicense;
    }

    public void changeButton_clicked() {
        if (deviceHostDialog_ == null) {

            deviceHostDialog_ = new DeviceHostDialog(getDialog());
            HostnameValidator hostnameValidator = new HostnameValidator();
            CommonTextField deviceHostDialogTextField = deviceHostDialog_.getTextField();
            if (deviceHostDialogTextField != null) {
                deviceHostDialogTextField.addValidator(hostnameValidator);
            }
        }

        // Relies on a row being selected, which valueChanged ensures by enabling Change only then.
        int[] selectedRows = table_.getSelectedDataModelRows();
        int row = selectedRows[0];
        WizardHostInfo selectedHost = myTableModel_.getRowObject(row);

        // Checked before the dialog opens, so a host without a license already has NDMP cleared
        // when the dialog shows it.
        boolean hasLicense = verifyNDMPLicense(selectedHost, false);
        deviceHostDialog_.initialize(selectedHost, hasLicense);
        deviceHostDialog_.setVisible(true);
        // The dialog's values are copied into selectedHost after setVisible returns, and the row
        // is then refreshed through setValueAt.
        deviceHostDialog_.updateHostInfo();
        myTableModel_.setValueAt(selectedHost, row, COL_OPTIONAL_DEVICES);
    }

    public void startExecution() {
    }

    /***
     * The Wizard has clicked the Next button, now the DeviceHostsPage can get its work
     * done.
     */
    public boolean nextClicked() {
        WizardHostInfo[] checkedHosts = getSelectedHosts();
        // In complete simulation the checked hosts, null if none, go straight to the scan page and
        // no master lookup is done.
        if ( DeviceWizardPanel.completeSimulation_) {
            nextPanel_ = 5;
            DeviceWizardPanel.setScanHosts(checkedHosts);
            return true;
        }

        if (checkedHosts == null || checkedHosts.length == 0)
            return false;

        if (DeviceWizardPanel.doDebug_) {
            debugPrint("nextClicked()" + ": checked hosts:");

            for (int i = 0; i < checkedHosts.length; i++) {
                debugPrint("\t" + checkedHosts[i]);
            }
        }

        debugPrint("nextClicked()" + ": getting gdb hosts in nextClicked" );
        // Returns null on interrupt, load error or mismatched results, and any of these sends
        // nextPanel_ to -1 and keeps the wizard on this page.
        gdbhostsVector_ = getGlobalDBHosts(checkedHosts);

        if (DeviceWizardPanel.getDataLoadInterrupted() || DeviceWizardPanel.getErrorDuringDataLoad()
                || gdbhostsVector_ == null || gdbhostsVector_.size() == 0) {
            nextPanel_ = -1;
            return false;
        }

        boolean diffMastersExist = (gdbhostsVector_.size() > 1);

        // Two distinct names may still name one master. For example "master" and "master.example"
        // pass the prefix test, and if isSameHost agrees they count as one master.
        if (gdbhostsVector_.size() == 2) {
            try {
                String firstGBDhost = (String) gdbhostsVector_.firstElement();
                String lastGBDhost = (String) gdbhostsVector_.lastElement();

                // the special case when only two master servers with different
                // hostnames have been detected
                if (firstGBDhost.startsWith(lastGBDhost) || lastGBDhost.startsWith(firstGBDhost)) {

                    // need to check for hosts since aliases probably exist
                    if ( HostnameValidator.isSameHost(firstGBDhost, lastGBDhost)) {
                        diffMastersExist = false;
                    }
                }
            } catch (Exception e) {
                errorPrint("nextClicked()" + ": ERROR - unable to compare the two gdb hostnames for equality.");
                e.printStackTrace(Debug.out);
            }
        }

        if (diffMastersExist) {
            // 11 is the gdb hosts page
            nextPanel_ = 11;
        } else{
            // With a single master, the device hostnames to back up are fetched using only the
            // first checked host and that master.
            String gdbHost = (String) gdbhostsVector_.firstElement();
            nextPanel_ = 5;
            String[] deviceHostnames = getDeviceHostnames( checkedHosts[0].getHostname(), gdbHost);

            if (DeviceWizardPanel.getDataLoadInterrupted() || DeviceWizardPanel.getErrorDuringDataLoad()) {
                nextPanel_ = -1;
                return false;
            }

            DeviceWizardPanel.setHostsToBackUp(deviceHostnames);
            DeviceWizardPanel.setGlobalDBHostname(gdbHost);
        }

        if (DeviceWizardPanel.doDebug_) {
            debugPrint("nextClicked()" + ": next panel = "
                    + (nextPanel_ == 5 ? "scan page"
                            : (nextPanel_ == 11 ? "gdb host page" : "" + nextPanel_)));
        }

        // Each page-level scan flag is set if any checked host asked for that scan. getNextPanel
        // reads these flags to choose the next page.
        setNDMPScan(false);

        for (int i = 0; i < checkedHosts.length; i++) {
            if (checkedHosts[i].getNDMPScan()) {
                setNDMPScan(true);
                break;
            }
        }

        setACSScan(false);

        for (int i = 0; i < checkedHosts.length; i++) {
            if (checkedHosts[i].getACSScan()) {
                setACSScan(true);
                break;
            }
        }

        setTLMScan(false);

        for (int i = 0; i < checkedHosts.length; i++) {
            if (checkedHosts[i].getTLMScan()) {
                setTLMScan(true);
                break;
            }
        }
        return true;
    }

    /**
     * Returns the next panel; a requested NDMP, ACS or TLM scan takes precedence,
     * in that order.
     */
    public int getNextPanel() {
        // Writes into nextPanel_, so once a scan flag is set the value chosen by nextClicked, even
        // 11, is replaced.
        if (getNDMPScan())
            nextPanel_ = 2;
        else if (getACSScan())
            nextPanel_ = 3;
        else if (getTLMScan())
            nextPanel_ = 4;
        return nextPanel_;
    }

    public int getPreviousPanel() {
        return 0;
    }

    public Object getNextArgument() {
        // Null if nextClicked has not run, ran in simulation, or found no masters.
        return gdbhostsVector_;
    }

    private WizardHostInfo[] getSelectedHosts() {
        // Uses the table's row count with the same index as a model row, so the returned hosts
        // keep table order.
        int rowCount = table_.getRowCount();

        if (rowCount < 1)
            return null;

        Vector checkedHosts = new Vector();

        for (int i = 0; i < rowCount; i++) {
             if (checkBoxMap_.isSelected(i)) { 
                 checkedHosts.addElement(myTableModel_.getRowObject(i));
            }
        }

        // Returns null instead of an empty array both when the table is empty and when no row is
        // checked.
        if (checkedHosts.size() < 1)
            return null;

        WizardHostInfo[] selectedHosts = new WizardHostInfo[checkedHosts.size()];

        checkedHosts.copyInto(selectedHosts);

        return selectedHosts;
    }

    /**
     * Returns true if a help page is available even though the current panel is
     * not being displayed.
     */
    public boolean helpPageAvailableHere() {
        return true;
    }

    /**
     * Returns the help topic which is to be displayed when help is requested
     * from this page.
     */
    public HelpTopicInfo getHelpTopicInfo() {
        String portalName = "Wizard";
        // Built on first request and cached for later calls.
        if (helpTopicInfo_ == null) {
            helpTopicInfo_ = new HelpTopicInfo(portalName, "MMDevWizHosts");
        }
        return helpTopicInfo_;

    }

    /***
     * Determines the sorted list of global database hosts (typically just the master host)
     * of the given device hosts, without duplicates.
     * 
     * @param scanHosts
     *            the hosts to scan devices and check gdb (and licensing)
     * @return a list of hosts (master servers) used to configure the given scanHosts,
     *         or null if none were given or on error
     ***/
    private Vector getGlobalDBHosts(WizardHostInfo scanHosts[]) {
        boolean debug = Debug.doDebug(4);
        SortedHostsVector checkedMasterHosts = null;
        // The recorded device-to-master mapping is cleared up front, so on any failure path it
        // stays cleared.
        DeviceWizardPanel.clearOriginalGlobalDBHost();
        int nDeviceHosts = ((scanHosts == null) ? 0 : scanHosts.length);

        if (nDeviceHosts < 1) {
            return null;
        }

        // The cursor is saved here so it can be restored once the wait cursor is no longer needed.
        Cursor savedCursor = getCursor();

        // Disable the wizard buttons to avoid unnecessary callbacks while loading
        setEnabled(8102, false);
        setEnabled(8103, false);
        setEnabled(8101, false);
        setEnabled(8104, false);
        setWaitCursor(true);

        // create local string array
        String[] allDeviceHostnames = new String[nDeviceHosts];
        for (int i = 0; i < nDeviceHosts; i++) {
            allDeviceHostnames[i] = scanHosts[i].getHostname();
        }

        // actually do work to get gdb hosts of the device hosts
        String[] gdbHosts = getGlobalDBHostnames(allDeviceHostnames, true);

        boolean userInterrupt = DeviceWizardPanel.getDataLoadInterrupted();
        boolean error = DeviceWizardPanel.getErrorDuringDataLoad();

        if (userInterrupt || error) {
            // nothing to collect
        } else if (gdbHosts == null || gdbHosts.length == 0) {
            errorPrint("getGlobalDBHosts(String[])" + ": ERROR - getGlobalDBHostnames returned null or empty array"
                    + ", but there was no error or interrupt" + ": " + gdbHosts);
        } else if (gdbHosts.length != nDeviceHosts) {
            errorPrint("getGlobalDBHosts(String[])" + ": ERROR - #gdbHosts (" + gdbHosts.length + ") != #device hosts ("
                    + nDeviceHosts + ")");
        } else {
            // Masters are gathered only when every device host got an answer. For example device
            // hosts a, b, c with masters "m1", "M1" and null give the mapping a→m1, b→M1, c→"" but
            // the vector holds only "m1".
            checkedMasterHosts = new SortedHostsVector(this, nDeviceHosts);

            String[][] deviceToDbMappings = new String[gdbHosts.length][2];
            for (int i = 0; i < gdbHosts.length; i++) {
                String gdbHost = Util.nullToEmptyString(gdbHosts[i]);

                deviceToDbMappings[i][0] = allDeviceHostnames[i];
                deviceToDbMappings[i][1] = gdbHost;
                checkedMasterHosts.add(gdbHost);
            }

            // The mapping and the scan hosts are published only on full success.
            DeviceWizardPanel.setOriginalGlobalDBHosts(deviceToDbMappings);
            DeviceWizardPanel.setScanHosts(scanHosts);

            if (debug) {
                debugPrint("getGlobalDBHosts(String[])" + ": #checked hosts = " + nDeviceHosts + ", #scan hosts: "
                        + DeviceWizardPanel.getScanHosts().length);
            }
        }

        // The four wizard buttons are re-enabled and the cursor restored on every path that
        // returns normally, including the error paths above.
        setEnabled(8102, true);
        setEnabled(8103, true);
        setEnabled(8101, true);
        setEnabled(8104, true);
        setWizardCursor(savedCursor);

        return checkedMasterHosts;
    }

    /**
     * Enables next button if any row is currently checked.
     **/
    void processTableModelChange() {
        int rowCount = myTableModel_.getRowCount();
        boolean anyRowsSelected = false;
        // Reads checked states by model row index and stops at the first checked row. Testing mode
        // skips the button update.
        for (int i = 0; i < rowCount; i++) {
            if (checkBoxMap_.isSelected(i)) { 
                anyRowsSelected = true;
                break;
            }
        }
        if (DeviceWizardPanel.testingOnly_ == false) {
            nextButton.setEnabled(anyRowsSelected);
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        // Enables Change only while a row is selected.
        int[] s = table_.getSelectedDataModelRows();
        if (s.length > 0) {
            changeButton_.setEnabled(true);
        } else {
            changeButton_.setEnabled(false);
        }
    }

    /**
     * Keeps master names in the order given by VectorSorter.addSortedElement. Blank names are
     * dropped and duplicates that differ only in case are rejected.
     */
    static final class SortedHostsVector extends Vector {
        private final DeviceHostsPage owner_;

        public SortedHostsVector(DeviceHostsPage outer, int iniCapacity) {
            super(iniCapacity);
            owner_ = outer;
        }

        /**
         * Only adds the hostname if a host with the same name is not already present.
         */
        public void add(String hostname) {

            if (Util.isBlank(hostname))
                return;

            if (contains(hostname))
                return;

            VectorSorter.addSortedElement(this, hostname, true, true);
        }

        /**
         * Overloads Vector.contains for String arguments with a case-insensitive comparison. A
         * null name is never reported as present.
         */
        public boolean contains(String hostname) {
            int size = size();

            if (hostname == null) {
                return false;
            }

            String listHost = null;
            for (int i = 0; i < size; i++) {
                listHost = (String) get(i);

                if (hostname.equalsIgnoreCase(listHost)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static void main(String[] argv) {
        // testingOnly_ is set before the page is built, so every guarded button-enable call is
        // skipped for this standalone run.
        DeviceWizardPanel.testingOnly_ = true;

        CommonUIFactory.setUIDefaults();

        Debug.debugLevel = 9;

        DeviceWizardPanel.setHostname("fake.master.example");

        DeviceHostsPage dhosts = new DeviceHostsPage(new DefaultWizardPanelArgSupplier() {
            public void clickCancelButton() {
            }

            public boolean isWizardUsingCommonImage() {
                return false;
            }

            public int getPreferredPanelWidth() {
                return (int) (400 * 1.0);
            }

            public JDialog getParentDialog() {
                return null;
            }
        });

        // With a null argument and a fake hostname set, initialize shows a single checked row for
        // that hostname.
        dhosts.initialize(null);

        CommonDialog testDialog = new CommonDialog(new Frame(), "Testing DeviceHostsPage");

        testDialog.setSize(575, 450);

        testDialog.setLayout(new BorderLayout());
        testDialog.add(dhosts, BorderLayout.CENTER);

        testDialog.setLocation(200, 200);
        testDialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

        testDialog.setVisible(true);

        // Prints what getSelectedHosts returns after setVisible, distinguishing a null result from
        // an empty one.
        WizardHostInfo[] hosts = dhosts.getSelectedHosts();
        if (hosts == null) {
            System.out.println("TEST: hosts = null");
        } else if (hosts.length == 0) {
            System.out.println("TEST: hosts is zero-length");
        } else {
            for (int i = 0; i < hosts.length; i++) {
                System.out.println("TEST: hosts[" + i + "] = " + hosts[i].getHostname());
            }
        }
    }
}
