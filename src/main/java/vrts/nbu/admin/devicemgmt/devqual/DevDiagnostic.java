/*
 * Runs a drive diagnostic through a DevQualAgent taken from the ServerPortal and shows each step's
 * result in a table. Choosing a device host fills the drive list from the cached DriveInfo array.
 * Choosing a drive loads a ##-separated property string into the info labels and enables Start.
 * Start records a start time and the chosen host and drive, asks the agent to begin, then launches
 * a ResultUpdater thread. That thread keeps fetching results and hands them to the event thread,
 * which rebuilds the table. The result, detail, continue and delete calls all use testHost,
 * testDrive and startTime as the test's key, and cleanUp deletes the test and hides the dialog.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Every button reports to this one ActionListener, and actionPerformed tells them apart by the
 * command string each button was given.
 */
public class DevDiagnostic extends BaseDialog
    implements ActionListener, LocalizedConstants, DevQualConstants
{
    /**
     * Polling loop on its own thread: wait 300 ms, fetch results for the running test, post a
     * table rebuild, check whether the test is still going, then sleep for timer. At the default
     * 20000 ms that is one fetch about every 20.3 s; after Stop it is about every 2.3 s.
     */
    class ResultUpdater
        implements Runnable
    {

        public void start()
        {
            // A fresh Thread runs this Runnable, and refresh also builds a fresh ResultUpdater, so
            // a running loop is never restarted.
            updater = new Thread(this);
            updater.start();
        }

        public void stop()
        {
            // Only the reference is cleared; the loop sees null at its next check, so a thread
            // sleeping in intermission still does one more fetch before it exits.
            updater = null;
        }

        public void run()
        {
            do
            {
                if(updater == null)
                    break;
                try
                {
                    results = null;
                    Thread.sleep(intermission);
                    // The key is the host, drive and start time saved when the test started, not
                    // the current combo selections.
                    results = devQualAgent.getResult(testHost, testDrive, getStartTime());
                    final String[][] fetched = results;
                    // The posted task reads a local copy of the value fetched on this line, not the
                    // shared results field.
                    if(results != null)
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run()
                            {
                                removeResultTableRows();
                                updateResultTable(fetched);
                            }
                        }
);
                    // Once the agent reports the test is no longer running, the controls return to
                    // their idle state and the loop ends after its final timer sleep.
                    boolean check = devQualAgent.isResultOngoing();
                    if(!check)
                    {
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run()
                            {
                                updateWidgets(false);
                            }
                        }
);
                        stop();
                    }
                    Thread.sleep(timer);
                }
                catch(InterruptedException _ex) { }
            } while(true);
        }

        /**
         * The thread running this loop; null is the signal to stop.
         */
        Thread updater;

        ResultUpdater()
        {
            updater = null;
        }
    }


    /**
     * populateHosts has to come after the panels are built and after drives and devQualAgent are
     * set. The host listener calls populateDrives, which reads drives, and the drive listener uses
     * devQualAgent and startTestButton.
     */
    public DevDiagnostic(DeviceMgmtInf deviceMgmtInf, Frame owner, ServerPortal portal, boolean modal)
    {
        super(owner, LocalizedConstants.DG_Drive_Diagnostics, modal, null);
        timer = DefaultInterval;
        this.owner = null;
        mainPanel = new JPanel(new GridBagLayout());
        deviceHostPanel = new JPanel(new GridBagLayout());
        driveNamePanel = new JPanel(new GridBagLayout());
        driveInfoPanel = new JPanel(new GridBagLayout());
        testButtonPanel = new JPanel(new GridBagLayout());
        resultPanel = new JPanel(new GridBagLayout());
        buttonPanel = new JPanel(new GridBagLayout());
        deviceHostChoice = null;
        driveNameChoice = null;
        startTime = null;
        selectedStatus = null;
        selectedStep = null;
        vendorName = null;
        model = null;
        firmware = null;
        drivePath = null;
        driveType = null;
        startTestButton = null;
        stopTestButton = null;
        refreshButton = null;
        detailButton = null;
        continueButton = null;
        resultScrollPane = null;
        resultTable = null;
        tableModel = null;
        selectedResultRow = -1;
        this.deviceMgmtInf = null;
        globalInfo = null;
        drives = null;
        devQualAgent = null;
        resultUpdater = null;
        stepDetailDialog = null;
        results = null;
        tests = (new String[] {
            "test", "testS", "tessst"
        });
        this.deviceMgmtInf = deviceMgmtInf;
        globalInfo = this.deviceMgmtInf.getGlobalInfo(true);
        devQualAgent = portal.getDevQualAgent();
        devQualAgent.updateDefs();
        drives = globalInfo.getAllDriveInfo();
        this.owner = owner;
        // Each panel gets the next row of a single column; only the result panel has vertical
        // weight, so it takes any extra height.
        int row = 0;
        GUIHelper.addTo(mainPanel, createDeviceHostPanel(), 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 1.0D, 0.0D, 1, 1);
        GUIHelper.addTo(mainPanel, createDriveNamePanel(), 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 1.0D, 0.0D, 1, 1);
        GUIHelper.addTo(mainPanel, createDriveInfoPanel(), 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 1.0D, 0.0D, 1, 1);
        GUIHelper.addTo(mainPanel, createTestButtonPanel(), 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0.0D, 0.0D, 1, 1);
        GUIHelper.addTo(mainPanel, createResultPanel(), 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 1.0D, 1.0D, 1, 1);
        setLayout(new BorderLayout());
        add(mainPanel, "Center");
        add(createButtonPanel(), "South");
        String hosts[] = globalInfo.getHostnames(true);
        populateHosts(hosts);
        // Closing the window runs the same cleanUp as Close, but without asking for confirmation
        // even while a test is running.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent event)
            {
                System.out.println("DevDiag.windowClosing()");
                cleanUp();
            }
        }
);
        pack();
        setVisible(true);
    }

    private JPanel createDeviceHostPanel()
    {
        CommonLabel label = new CommonLabel(MMLocalizedConstants.LBc_Device_host);
        deviceHostChoice = new LightComboBox();
        deviceHostChoice.setEditable(false);
        // Only SELECTED events refill the drive list; deselection of the previous host is ignored.
        deviceHostChoice.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent event)
            {
                String host;
                switch(event.getStateChange())
                {
                case ItemEvent.SELECTED:
                    host = (String)event.getItem();
                    populateDrives(host);
                    break;

                default:
                    return;
                }
            }
        }
);
        int row = 0;
        GUIHelper.addTo(deviceHostPanel, label, 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 1.0D, 1.0D, GridBagConstraints.REMAINDER, 1);
        // The right inset of 100 keeps the combo from reaching the panel's right edge.
        GUIHelper.addTo(deviceHostPanel, deviceHostChoice, 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 100), 1.0D, 1.0D, GridBagConstraints.REMAINDER, 1);
        return deviceHostPanel;
    }

    private JPanel createDriveNamePanel()
    {
        CommonLabel label = new CommonLabel(MMLocalizedConstants.LBc_Drive_name);
        driveNameChoice = new LightComboBox();
        // Selecting a drive fetches its properties from the agent for the current host and drive,
        // and this is the only place that enables Start.
        driveNameChoice.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent event)
            {
                String host;
                String drive;
                String prop;
                switch(event.getStateChange())
                {
                case ItemEvent.SELECTED:
                    host = getSelectedHost();
                    drive = getSelectedDrive();
                    prop = devQualAgent.getDriveProp(host, drive);
                    updateDriveInfo(prop);
                    startTestButton.setEnabled(true);
                    break;
                }
            }
        }
);
        int row = 0;
        GUIHelper.addTo(driveNamePanel, label, 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveNamePanel, driveNameChoice, 0, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 100), 1.0D, 1.0D, GridBagConstraints.REMAINDER, 1);
        return driveNamePanel;
    }

    /**
     * Five caption labels fill column 0 and the matching value labels fill column 1, in the same
     * order updateDriveInfo assigns tokens; the values show placeholders until a drive is chosen.
     */
    private JPanel createDriveInfoPanel()
    {
        CommonLabel vendor = new CommonLabel(LocalizedConstants.LBc_Vendor_name);
        CommonLabel mod = new CommonLabel(LocalizedConstants.LBc_Model);
        CommonLabel firm = new CommonLabel(LocalizedConstants.LBc_Firmware);
        CommonLabel path = new CommonLabel(LocalizedConstants.LBc_Drive_path);
        CommonLabel type = new CommonLabel(MMLocalizedConstants.LBc_Drive_type);
        vendorName = new CommonLabel("<Vender name>");
        model = new CommonLabel("<Model>");
        firmware = new CommonLabel("<Firmware>");
        drivePath = new CommonLabel("<Drive path>");
        driveType = new CommonLabel("<Drive type>");
        int row = 0;
        int col = 0;
        GUIHelper.addTo(driveInfoPanel, vendor, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, mod, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, firm, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, path, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, type, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        row = 0;
        col++;
        GUIHelper.addTo(driveInfoPanel, vendorName, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, model, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, firmware, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, drivePath, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        GUIHelper.addTo(driveInfoPanel, driveType, col, row++, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 1.0D, 1.0D, 1, 1);
        driveInfoPanel.setBorder(new TitledBorder(new LineBorder(Color.black), LocalizedConstants.ST_Drive_Information));
        return driveInfoPanel;
    }

    /**
     * Both buttons start disabled; Start becomes usable once a drive is selected, and
     * updateWidgets toggles the pair afterwards.
     */
    private JPanel createTestButtonPanel()
    {
        startTestButton = new CommonImageButton(vrts.LocalizedConstants.BTe_Start);
        stopTestButton = new CommonImageButton(vrts.LocalizedConstants.BT_Stop);
        startTestButton.setPreferredSize(new Dimension(BUTTON_WIDTH, 30));
        stopTestButton.setPreferredSize(new Dimension(BUTTON_WIDTH, 30));
        startTestButton.setEnabled(false);
        stopTestButton.setEnabled(false);
        startTestButton.addActionListener(this);
        stopTestButton.addActionListener(this);
        startTestButton.setActionCommand("start");
        stopTestButton.setActionCommand("stop");
        GUIHelper.addTo(testButtonPanel, startTestButton, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0.0D, 0.0D, 1, 1);
        GUIHelper.addTo(testButtonPanel, stopTestButton, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0.0D, 0.0D, GridBagConstraints.REMAINDER, 1);
        return testButtonPanel;
    }

    private JPanel createResultPanel()
    {
        String columnNames[] = {
            LocalizedConstants.CH_Step, vrts.nbu.LocalizedConstants.CH_Status, LocalizedConstants.CH_Step_Information
        };
        // Cells are read-only; rows only come from updateResultTable.
        tableModel = new DefaultTableModel(columnNames, 0) {

            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        }
;
        resultTable = new JVTable(tableModel);
        resultScrollPane = new JVScrollPane(resultTable);
        FocusedLineBorder flb = new FocusedLineBorder(getBackground(), resultTable, resultScrollPane);
        Border existingBorder = resultScrollPane.getBorder();
        CompoundBorder newBorder = new CompoundBorder(flb, existingBorder);
        resultScrollPane.setBorder(newBorder);
        resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        resultTable.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent event)
            {
                // A row of -1 (selection cleared, as while rows are removed) and re-selecting the
                // remembered row are both ignored. So rebuilding the table, which clears and then
                // restores the same row, leaves selectedResultRow and the buttons to
                // updateResultTable.
                int row = getSelectedRow();
                int oldRow = selectedResultRow;
                if(row != -1 && row != oldRow)
                {
                    selectedResultRow = row;
                    detailButton.setEnabled(true);
                    // Continue is enabled only when the agent maps the row's status text to
                    // Waiting.
                    String stat = devQualAgent.getIndexFromStatus(getSelectedStatus());
                    if(Waiting.equals(stat))
                        continueButton.setEnabled(true);
                    else
                        continueButton.setEnabled(false);
                }
            }
        }
);
        resultScrollPane.setPreferredSize(new Dimension(600, 300));
        int row = 0;
        int col = 0;
        // The table spans two grid rows in column 0, beside Details in row 0 and Continue in row
        // 1.
        GUIHelper.addTo(resultPanel, resultScrollPane, col, row++, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 1.0D, 1.0D, 1, 2);
        detailButton = new CommonImageButton(LocalizedConstants.BTe_Details);
        continueButton = new CommonImageButton(vrts.LocalizedConstants.BT_Continue);
        detailButton.setEnabled(false);
        continueButton.setEnabled(false);
        detailButton.setActionCommand("detail");
        continueButton.setActionCommand("continue");
        detailButton.addActionListener(this);
        continueButton.addActionListener(this);
        detailButton.setPreferredSize(new Dimension(BUTTON_WIDTH, 30));
        GUIHelper.addTo(resultPanel, detailButton, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 0.0D, 0.0D, 1, 1);
        GUIHelper.addTo(resultPanel, continueButton, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0.0D, 0.0D, 1, 1);
        resultPanel.setBorder(new TitledBorder(new LineBorder(Color.black), vrts.LocalizedConstants.LB_Results));
        return resultPanel;
    }

    /**
     * The empty panel at column 0 has all the horizontal weight, which pushes Refresh, Close and
     * Help to the right.
     */
    protected JPanel createButtonPanel()
    {
        refreshButton = new CommonImageButton(vrts.LocalizedConstants.BT_Refresh);
        // Refresh stays disabled until a test has been started.
        refreshButton.setEnabled(false);
        CommonImageButton close = new CommonImageButton(vrts.LocalizedConstants.BT_Close);
        CommonImageButton help = new CommonImageButton(vrts.LocalizedConstants.BT_Help);
        refreshButton.addActionListener(this);
        close.addActionListener(this);
        help.addActionListener(this);
        refreshButton.setActionCommand("refresh");
        close.setActionCommand("close");
        help.setActionCommand("help");
        int row = 0;
        int col = 0;
        GUIHelper.addTo(buttonPanel, new JPanel(), col++, row, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 1.0D, 0.0D, 1, 1);
        GUIHelper.addTo(buttonPanel, refreshButton, col++, row, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0.0D, 0.0D, 1, 1);
        GUIHelper.addTo(buttonPanel, close, col++, row, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0.0D, 0.0D, 1, 1);
        GUIHelper.addTo(buttonPanel, help, col++, row, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 10), 0.0D, 0.0D, 1, 1);
        return buttonPanel;
    }

    private void populateHosts(String hosts[])
    {
        for(int i = 0; i < hosts.length; i++)
            deviceHostChoice.addItem(hosts[i]);

    }

    /**
     * Drives are matched to the host with HostnameValidator.isSameHost rather than plain string
     * equality; a host with no matching drive leaves the list empty, so Start stays disabled.
     */
    private void populateDrives(String host)
    {
        driveNameChoice.removeAllItems();
        for(int i = 0; i < drives.length; i++)
            if(HostnameValidator.isSameHost(drives[i].getDeviceHostname(), host))
                driveNameChoice.addItem(drives[i].getDriveName());

    }

    private String getSelectedHost()
    {
        return (String)deviceHostChoice.getSelectedItem();
    }

    private String getSelectedDrive()
    {
        return (String)driveNameChoice.getSelectedItem();
    }

    private int getSelectedRow()
    {
        return resultTable.getSelectedRow();
    }

    /**
     * Also caches the value in selectedStep. Callers reach this and getSelectedStatus only from
     * the selection listener or the Details button, which is enabled only after a row has been
     * selected.
     */
    private String getSelectedStep()
    {
        selectedStep = (String)resultTable.getValueAt(getSelectedRow(), Result_Step);
        return selectedStep;
    }

    private String getSelectedStatus()
    {
        selectedStatus = (String)resultTable.getValueAt(getSelectedRow(), Result_Status);
        return selectedStatus;
    }

    private String getStartTime()
    {
        return startTime;
    }

    private void setStartTime(String startTime)
    {
        // The raw seconds string is stored after the agent's getTimeFromLong conversion, and that
        // converted value is the key passed to every later agent call.
        this.startTime = devQualAgent.getTimeFromLong(startTime);
    }

    private void updateDriveInfo(String prop)
    {
        if(prop != null)
        {
            // StringTokenizer treats each '#' as a delimiter and skips empty tokens, so
            // "V##M##F##P##T" yields five values. An empty field shifts the later values up one
            // label. Fewer tokens leave the remaining labels with their previous text.
            StringTokenizer st = new StringTokenizer(prop, "##");
            if(st.hasMoreTokens())
                vendorName.setText(st.nextToken());
            if(st.hasMoreTokens())
                model.setText(st.nextToken());
            if(st.hasMoreTokens())
                firmware.setText(st.nextToken());
            if(st.hasMoreTokens())
                drivePath.setText(st.nextToken());
            if(st.hasMoreTokens())
                driveType.setText(st.nextToken());
        }
    }

    /**
     * Rows are inserted in the order the agent returns them. The remembered selection is then
     * restored, so selectedResultRow must still be below results.length. Continue uses the status
     * in the new row, which also refreshes the cached status.
     */
    private void updateResultTable(String results[][])
    {
        for(int i = 0; i < results.length; i++)
            tableModel.insertRow(i, results[i]);

        if(selectedResultRow >= 0)
        {
            selectedStatus = (String)tableModel.getValueAt(selectedResultRow, Result_Status);
            String stat = devQualAgent.getIndexFromStatus(selectedStatus);
            if(Waiting.equals(stat))
                continueButton.setEnabled(true);
            else
                continueButton.setEnabled(false);
            detailButton.setEnabled(true);
            // Restoring the selection fires the selection listener, which does nothing because the
            // row equals selectedResultRow.
            resultTable.setRowSelectionInterval(selectedResultRow, selectedResultRow);
        } else
        {
            // With no remembered row, neither Details nor Continue is usable after a rebuild.
            detailButton.setEnabled(false);
            continueButton.setEnabled(false);
        }
    }

    private void removeResultTableRows()
    {
        // Rows are removed from the end so the indices of the rows still to be removed stay valid.
        for(int i = tableModel.getRowCount() - 1; i >= 0; i--)
            tableModel.removeRow(i);

    }

    private void deleteTest()
    {
        // startTime is cleared after deletion, so a later call (on Start or cleanUp) does nothing
        // until another test starts.
        if(startTime != null)
        {
            devQualAgent.deleteTest(testHost, testDrive, getStartTime());
            startTime = null;
        }
    }

    /**
     * The old updater is told to stop and a new one polls at once, making its first fetch after
     * 300 ms instead of waiting out the old timer.
     */
    private void refresh()
    {
        if(resultUpdater != null)
            resultUpdater.stop();
        resultUpdater = new ResultUpdater();
        resultUpdater.start();
    }

    /**
     * true means a test is running: Stop is enabled while Start and both selectors are disabled;
     * false is the reverse. Close treats an enabled Stop as a running test.
     */
    private void updateWidgets(boolean state)
    {
        startTestButton.setEnabled(!state);
        stopTestButton.setEnabled(state);
        deviceHostChoice.setEnabled(!state);
        driveNameChoice.setEnabled(!state);
    }

    /**
     * The test is deleted with the host, drive and start time it was started with. The dialog is
     * hidden, not disposed.
     */
    final void cleanUp()
    {
        removeResultTableRows();
        deleteTest();
        updateWidgets(false);
        refreshButton.setEnabled(false);
        continueButton.setEnabled(false);
        // stop only clears the thread reference; the thread exits at its next loop check.
        if(resultUpdater != null)
            resultUpdater.stop();
        setVisible(false);
    }

    private void showHelp()
    {
        // The wait cursor is shown while help opens.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        Util.showHelpTopic("MM", "MMDriveDiagHelp", owner);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public void okButton_clicked()
    {
    }

    public void actionPerformed(ActionEvent event)
    {
        String cmd = event.getActionCommand();
        // Commands come from the strings set on the six buttons; any other command is ignored.
        if(cmd.equals("refresh"))
            refresh();
        else
        if(cmd.equals("start"))
        {
            // The previous test's rows and agent record are removed first, and the remembered row
            // is reset, so the first click in the new results counts as a change.
            removeResultTableRows();
            deleteTest();
            selectedResultRow = -1;
            detailButton.setEnabled(false);
            continueButton.setEnabled(false);
            updateWidgets(true);
            refreshButton.setEnabled(true);
            // The agent calls are queued to run after this event finishes handling, once the
            // button states above are set.
            SwingUtilities.invokeLater(new Runnable() {

                public void run()
                {
                    // Start time is whole seconds since the epoch as decimal text, e.g. 5,000,123
                    // ms gives "5000".
                    Long x = new Long(System.currentTimeMillis() / 1000L);
                    String startTime = x.toString();
                    setStartTime(startTime);
                    // Host and drive are saved as the test's key; the combos are already disabled,
                    // so they match what startTest receives.
                    testHost = getSelectedHost();
                    testDrive = getSelectedDrive();
                    devQualAgent.startTest(getSelectedHost(), getSelectedDrive(), getStartTime(), DIAGNOSTIC_TYPE, null);
                    // Polling starts at the 20 s interval while the test runs.
                    timer = DefaultInterval;
                    refresh();
                }
            }
);
        } else
        if(cmd.equals("stop"))
        {
            // Stop is disabled at once; after this, Close no longer asks for confirmation. Polling
            // drops to 2 s so the end of the test shows quickly.
            stopTestButton.setEnabled(false);
            devQualAgent.stopTest(getSelectedHost(), getSelectedDrive(), getStartTime());
            timer = ShortInterval;
            refresh();
        } else
        if(cmd.equals("detail"))
        {
            // One detail dialog is created and reused; each time it is loaded with the selected
            // step's details and its Continue state.
            if(stepDetailDialog == null)
                stepDetailDialog = new StepDetailDialog(owner, devQualAgent);
            String stat = devQualAgent.getIndexFromStatus(getSelectedStatus());
            stepDetailDialog.setContinueButtonEnabled(Waiting.equals(stat));
            String[] details = devQualAgent.getStepDetails(testHost, testDrive, getStartTime(), getSelectedStep());
            stepDetailDialog.setProp(details);
            stepDetailDialog.setHostName(testHost);
            stepDetailDialog.setDriveName(testDrive);
            stepDetailDialog.setStartTime(getStartTime());
            stepDetailDialog.setVisible(true);
        } else
        if(cmd.equals("continue"))
        {
            // A non-null reply from the agent is shown to the user, and polling restarts either
            // way so the step's new status appears.
            String res = devQualAgent.continueTest(testHost, testDrive, getStartTime());
            if(res != null)
                AttentionDialog.showMessageDialog(this, res);
            refresh();
        } else
        if(cmd.equals("close"))
        {
            boolean doClose = true;
            // An enabled Stop button is how a running test is detected, so confirmation is asked
            // only then.
            if(stopTestButton.isEnabled())
            {
                String title = null;
                int type = 0;
                int def = 0;
                doClose = AttentionDialog.showYesNoDialog(this, LocalizedConstants.ST_Dev_Diagnostic_Close_Warning, title, type, def);
            }
            if(doClose)
                cleanUp();
        } else
        if(cmd.equals("help"))
            showHelp();
    }

    /**
     * Test type code passed to startTest.
     */
    final int DIAGNOSTIC_TYPE = 410;
    /**
     * Poll sleep in milliseconds while a test runs.
     */
    final int DefaultInterval = 20000;
    /**
     * Poll sleep in milliseconds after Stop is pressed.
     */
    final int ShortInterval = 2000;
    /**
     * Current poll sleep, written by the event thread and read by the polling thread on each
     * cycle.
     */
    int timer;
    /**
     * Milliseconds the polling thread waits before each fetch.
     */
    final int intermission = 300;
    private Frame owner;
    private JPanel mainPanel;
    private JPanel deviceHostPanel;
    private JPanel driveNamePanel;
    private JPanel driveInfoPanel;
    private JPanel testButtonPanel;
    private JPanel resultPanel;
    private JPanel buttonPanel;
    private LightComboBox deviceHostChoice;
    private LightComboBox driveNameChoice;
    /**
     * Start time in the agent's converted form; null means there is no test to delete.
     */
    private String startTime;
    private String testHost;
    private String testDrive;
    private String selectedStatus;
    private String selectedStep;
    private CommonLabel vendorName;
    private CommonLabel model;
    private CommonLabel firmware;
    private CommonLabel drivePath;
    private CommonLabel driveType;
    private CommonImageButton startTestButton;
    private CommonImageButton stopTestButton;
    private CommonImageButton refreshButton;
    private CommonImageButton detailButton;
    private CommonImageButton continueButton;
    private JVScrollPane resultScrollPane;
    private JVTable resultTable;
    private DefaultTableModel tableModel;
    /**
     * Last row the user picked; -1 means none, and it is restored after each table rebuild.
     */
    private int selectedResultRow;
    private DeviceMgmtInf deviceMgmtInf;
    private GlobalInfo globalInfo;
    private DriveInfo drives[];
    private DevQualAgent devQualAgent;
    private ResultUpdater resultUpdater;
    private StepDetailDialog stepDetailDialog;
    /**
     * Latest fetch, written by the polling thread and set to null before each fetch.
     */
    String results[][];
    String tests[];

}
