/*
 * Swing panel that lists job files from a server jobs directory in a sortable table and shows the
 * selected job's log below it, with Update, Delete and timed auto refresh. UpdateWorker lists the
 * directory, createProgressEntryArray builds entries, and TaskTableModel.setData merges them,
 * calling parseJobFile for type and status. A single selection runs UpdateSelectedWorker, which
 * re-parses the job and calls updateTextArea; RefreshTimerThread repeats this while auto refresh
 * is checked. Delete runs DeleteWorker. A status is stored as its jobStatusText index minus one,
 * so -1 through 4 cover the six labels.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.table.TableMap;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.swing.table.VTableIconModel;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.ComparableRowObject;
import vrts.common.utilities.TimerThread;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;

public class ProgressPanel extends BaseJBPPanel implements ItemListener, ClientConstants {

    int dividerLocation;
    String userJobsDirectory;
    String userLogsDirectory;
    ProgressEntry[] peArray;
    Vector peVector;

    Hashtable peHash = new Hashtable(20);
    String[] selectedFileList = null;
    private boolean m_bOnPC = false;
    RefreshTimerThread refreshTimer = null;

    private boolean hasBeenVisible = false;
    /**
     * Icons for groups of statuses, loaded in the static block; TaskTableModel.getIcon chooses
     * among them.
     */
    private static ImageIcon[] jobStatusIcons = new ImageIcon[4];

    /**
     * Localized labels: jobTypeText is indexed by m_jobType 0..2, and jobStatusText by m_jobStatus
     * + 1. Both are filled in the static block.
     */
    public static final String[] jobTypeText;
    public static final String defaultText;
    public static final String[] jobStatusText;
    /**
     * Listing command with a trailing space so a quoted path can follow; DeleteWorker uses its
     * output to detect symbolic links.
     */
    public static final String LS_COMMAND = "ls -la ";

    /**
     * Column indices shared by the table model, getColumnClass and ProgressEntry.compareTo;
     * NUM_COLS is their count.
     */
    protected static final int COL_TASK = 0;
    protected static final int COL_DATE = 1;
    protected static final int COL_STATUS = 2;
    protected static final int NUM_COLS = 3;
    private static Class[] columnClasses;
    JVTable taskTable_;
    private JVMultiViewPane taskTablePane_;
    TaskTableModel taskTableModel_;

    private DeleteAction deleteAction_ = null;
    private UpdateAction updateAction_ = null;

    boolean fComponentsAdjusted = false;
    JPanel topPanel;
    JPanel bottomPanel;

    JVButton updateButton;
    JVButton deleteButton;

    JPanel panel1;

    CommonLabel taskResultsLB;

    JCheckBox autoFreshCB;
    CommonLabel lbRate;
    AutoNumberSpinner refreshRateNS;
    JCheckBox fullContentsCB;
    JList resultsTA;
    CommonAnimateImageButton animationBTN;
    JVScrollPane textScrollPane;

    /**
     * One-entry placeholder shown in the log list when there is no single selection or no file to
     * load.
     */
    String[] dummyArr = { " " };

    /**
     * Scroll state saved by updateTextArea before it reloads the list and read by its deferred
     * runnable; -1 means nothing was saved, which sends the view to the top.
     */
    int vertScrollPos = -1;
    int oldMaxValue = -1;
    int oldExtent = -1;

    /**
     * Remove-command prefixes; deleteAction picks one according to the server type from config.
     */
    private String unixRemove = "rm ";
    private String pcRemove = "erase ";

    /**
     * Builds the layout: the table and the Update/Delete buttons across the top, and the option
     * row and log list in the center. The server type and both directories come from config.
     */
    public ProgressPanel(OVConfigurationDialog config) {
        super(config);

        /* get the server type */
        m_bOnPC = config.getPC();

        setLayout(new BorderLayout(5, 5));

        // configure top area
        topPanel = new JPanel();
        topPanel.setBorder(new EtchedBorder());
        GridBagLayout gb1 = new GridBagLayout();
        topPanel.setLayout(gb1);
        add(topPanel, BorderLayout.NORTH);

        // configure the bottom area
        bottomPanel = new JPanel();
        bottomPanel.setBorder(new TitledBorder(LocalizedConstants.LAB_RESULTS));
        bottomPanel.setLayout(new BorderLayout());
        add(bottomPanel, BorderLayout.CENTER);

        // create the table
        taskTableModel_ = new TaskTableModel(this);
        taskTablePane_ = new JVMultiViewPane(taskTableModel_);
        taskTablePane_.setTableTitleText(LocalizedConstants.LAB_TASKPERF);
        taskTablePane_.setPreferredSize(new Dimension(150, 250));
        taskTable_ = taskTablePane_.getTable();
        taskTable_.getColumnModel().getColumn(COL_DATE).setMinWidth(150);
        // Acts only once a selection change settles, so a drag doesn't start a worker for every
        // intermediate change.
        taskTable_.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent event) {
                if (event.getValueIsAdjusting()) {
                    return;
                }
                processSelectionChange();
            }
        });

        {
            // Add it to the GridBagLayout.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;

            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(5, 5, 5, 5);

            ((GridBagLayout) topPanel.getLayout()).setConstraints(taskTablePane_, gbc);
            topPanel.add(taskTablePane_);
        }

        // add the buttons at the upper right
        // Update and Delete buttons
        JPanel updateDeletePanel = new JPanel();
        GridLayout bGB = new GridLayout(2, 1, 0, 5);
        updateDeletePanel.setLayout(bGB);
        {
            // Add it to the GridBagLayout.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 0;

            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            gbc.anchor = GridBagConstraints.NORTHEAST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(5, 0, 5, 5);

            ((GridBagLayout) topPanel.getLayout()).setConstraints(updateDeletePanel, gbc);
            topPanel.add(updateDeletePanel);
        }

        // Update and Delete actions
        updateAction_ = new UpdateAction(this);
        updateButton = new JVButton(updateAction_);
        deleteAction_ = new DeleteAction(this);
        deleteButton = new JVButton(deleteAction_);
        // Delete starts disabled; processSelectionChange and enableActions turn it on only when a
        // deletable row is selected.
        deleteAction_.setEnabled(false);
        updateDeletePanel.add(updateButton);
        updateDeletePanel.add(deleteButton);

        // configure top part of the bottom area
        panel1 = new JPanel();
        GridBagLayout gb2 = new GridBagLayout();
        panel1.setLayout(gb2);

        animationBTN = new CommonAnimateImageButton(LocalizedConstants.GF_NOTE_A, "", 35, 38, 3, 2);

        {
            // Add it to the GridBagLayout.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;

            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 5, 0, 5);

            ((GridBagLayout) panel1.getLayout()).setConstraints(animationBTN, gbc);
            panel1.add(animationBTN);
        }

        {
            autoFreshCB = new JCheckBox(LocalizedConstants.LAB_AUTO);
            // The option controls start disabled; processSelectionChange and itemStateChanged
            // enable them.
            autoFreshCB.setEnabled(false);
            // Add it to the GridBagLayout.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = 0;

            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 0);

            ((GridBagLayout) panel1.getLayout()).setConstraints(autoFreshCB, gbc);
            panel1.add(autoFreshCB);
        }
        {
            lbRate = new CommonLabel(LocalizedConstants.LAB_RATE);
            // Add it to the GridBagLayout.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 2;
            gbc.gridy = 0;

            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 5, 0, 0);

            ((GridBagLayout) panel1.getLayout()).setConstraints(lbRate, gbc);
            panel1.add(lbRate);
            lbRate.setEnabled(false);
        }
        {
            // Its current value is read as a number of seconds by itemStateChanged and by
            // RefreshTimerThread.
            refreshRateNS = new AutoNumberSpinner(3, 10, 5, 360);

            // Add it to the GridBagLayout.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 3;
            gbc.gridy = 0;

            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 0);

            ((GridBagLayout) panel1.getLayout()).setConstraints(refreshRateNS, gbc);
            panel1.add(refreshRateNS);
            refreshRateNS.setEnabled(false);
        }
        {
            fullContentsCB = new JCheckBox(LocalizedConstants.LAB_FULL);
            fullContentsCB.setEnabled(false);
            // Add it to the GridBagLayout.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 4;
            gbc.gridy = 0;

            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbc.anchor = GridBagConstraints.EAST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 0);

            ((GridBagLayout) panel1.getLayout()).setConstraints(fullContentsCB, gbc);
            panel1.add(fullContentsCB);
        }
        bottomPanel.add(panel1, BorderLayout.NORTH);

        // add the list for the results
        resultsTA = new JList();
        resultsTA.setBackground(Color.white);
        textScrollPane = new JVScrollPane(resultsTA);
        bottomPanel.add(textScrollPane, BorderLayout.CENTER);

        // Directory 0 is the one listed and parsed for job files, and directory 1 holds their
        // logs.
        userJobsDirectory = config.getLogDirectory(0);
        userLogsDirectory = config.getLogDirectory(1);

        // Both checkboxes report to itemStateChanged, which tells them apart by the event's item.
        autoFreshCB.addItemListener(this);
        fullContentsCB.addItemListener(this);

    }

    /**
     * Update follows enable directly. Delete is turned on only when the current selection holds a
     * deletable entry, so re-enabling after a worker never offers Delete for rows that can't be
     * removed.
     */
    public void enableActions(boolean enable) {
        updateAction_.setEnabled(enable);
        if (enable) {
            deleteAction_.setEnabled(isDeleteEnabled());
        } else {
            deleteAction_.setEnabled(enable);
        }
    }

    /**
     * Scans the selected view rows, converting each to a model row because the table can be
     * sorted. Returns true at the first entry whose status is 0, 1 or 2; an empty selection gives
     * false.
     */
    private boolean isDeleteEnabled() {
        int[] selectedModelRows = taskTable_.getSelectedRows();
        boolean deleteEnabled = false;
        for (int sl = selectedModelRows.length - 1; sl >= 0; sl--) {
            int slt = taskTable_.convertRowIndexToModel(selectedModelRows[sl]);
            ProgressEntry pe = (ProgressEntry) taskTableModel_.getRowObject(slt);
            if (pe.m_jobStatus == -1 || pe.m_jobStatus >= 3) {
                continue;
            } else {
                deleteEnabled = true;
                break;
            }
        }
        return deleteEnabled;
    }

    public JVMultiViewPane getTablePane() {
        return taskTablePane_;
    }

    /**
     * Reads the size before super.addNotify, then grows the panel by its insets and shifts each
     * child by the top-left inset. fComponentsAdjusted limits this to the first call, so adding
     * the panel again doesn't shift the children twice.
     */
    public void addNotify() {
        Dimension d = getSize();
        super.addNotify();
        if (fComponentsAdjusted)
            return;

        // Adjust components according to the insets/
        Insets ins = getInsets();
        setSize(ins.left + ins.right + d.width, ins.top + ins.bottom + d.height);
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(ins.left, ins.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    public void setDividerLocation(int dividerLocation) {
        // Stores the value plus one, so getDividerLocation returns one more than was passed here.
        // Also installs a new timer for itemStateChanged to start.
        this.dividerLocation = dividerLocation + 1;
        refreshTimer = new RefreshTimerThread(this);
    }

    public int getDividerLocation() {
        //make sure running tasks are cancelled
        autoFreshCB.setSelected(false);
        taskTable_.getSelectionModel().clearSelection();
        refreshTimer = null;
        return dividerLocation;
    }

    /**
     * Acts only while auto refresh is checked; the deselect event then stops the animation and the
     * updates through itemStateChanged.
     */
    public void stopAnimation() {
        if (autoFreshCB.isSelected()) {
            autoFreshCB.setSelected(false);
            refreshTimer = null;
        }
    }

    public void okButtonAction() {
    }

    public void refresh() {
    }

    public void clearAllSelections() {
    }

    public void markDisplayed(boolean isDisplayed) {
    }

    /**
     * With setSelected true, UpdateWorker selects the last model row after loading, which also
     * turns auto refresh on. Actions stay disabled until the worker's finished re-enables them.
     */
    void updateAction(boolean setSelected) {
        UpdateWorker worker = new UpdateWorker(this, setSelected);
        setWaitCursor(true);
        enableActions(false);
        worker.start();
    }

    /**
     * Snapshots the selection as parallel arrays of model rows and entries, so DeleteWorker works
     * on fixed data even if the table is later re-sorted or reselected. Does nothing when no row
     * is selected.
     */
    private void deleteAction() {
        String removeCommand = (m_bOnPC ? pcRemove : unixRemove);

        int[] selectedModelRows = taskTable_.getSelectedRows();
        if (selectedModelRows.length > 0) {
            int[] deletedRows = new int[selectedModelRows.length];
            ProgressEntry[] selectedEntries = new ProgressEntry[selectedModelRows.length];
            for (int sl = selectedModelRows.length - 1; sl >= 0; sl--) {
                int slt = taskTable_.convertRowIndexToModel(selectedModelRows[sl]);
                ProgressEntry pe = (ProgressEntry) taskTableModel_.getRowObject(slt);
                deletedRows[sl] = slt;
                selectedEntries[sl] = pe;
            }
            DeleteWorker deleteWorker = new DeleteWorker(this, selectedEntries, deletedRows, userJobsDirectory,
                userLogsDirectory, removeCommand, m_bOnPC);
            setWaitCursor(true);
            enableActions(false);
            deleteWorker.start();
        }
    }

    /**
     * Reads pe's job file and derives its type and status from "KEY value" lines, returning true
     * if either changed on pe. It is synchronized so that concurrent calls don't interleave their
     * updates to entries.
     */
    final synchronized boolean parseJobFile(ProgressEntry pe) {

        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest srvRequest = null;
        boolean isRunning = false;
        boolean fFailed = false;
        boolean isSuspended = false;

        boolean fModified = false;
        // Starting from the entry's current values means that a failed read, or a file without
        // these keys, leaves the entry unchanged.
        int newJobType = pe.m_jobType;
        int newJobStatus = pe.m_jobStatus;

        try {
            srvRequest = pool.popServerRequest();
            ServerRequestPacket srp = srvRequest.readFile(userJobsDirectory + pe.m_fileName);
            // Lines without a space are skipped; the key is the text before the first space, and
            // the value is everything after it.
            for (int i = 0; i < srp.dataFromServer.length; i++) {
                int textIndex = srp.dataFromServer[i].indexOf(" ");
                if (textIndex == -1)
                    continue;
                String token = srp.dataFromServer[i].substring(0, textIndex);
                // status values are indices into jobStatusText shifted by one
                if (token.equals("JOB_STATE"))
                {
                    String text = srp.dataFromServer[i].substring(textIndex + 1);
                    // JOB_STATE 1 sets status -1 immediately; 3, 4 and 5 only set a flag that the
                    // next STATUS line resolves.
                    if (text.equals("1"))
                    {
                        newJobStatus = -1;
                    } else if (text.equals("3"))
                    {
                        isRunning = true;
                    } else if (text.equals("4"))
                    {
                        fFailed = true;
                    } else if (text.equals("5"))
                    {
                        isSuspended = true;
                    }
                } else if (token.equals("JOB_TYPE")) // get job type
                {
                    String text = srp.dataFromServer[i].substring(textIndex + 1);
                    if (text.equals("1"))
                    {
                        newJobType = 1;
                    } else if (text.equals("2"))
                    {
                        newJobType = 2;
                    } else if (text.equals("0"))
                    {
                        newJobType = 0;
                    }
                } else if (token.equals("STATUS")) // get job status
                {
                    String text = srp.dataFromServer[i].substring(textIndex + 1);
                    // For example, JOB_STATE 3 followed by STATUS 1 gives status 1, and JOB_STATE
                    // 4 followed by a STATUS of any value gives 3. A STATUS line with no flag set
                    // leaves the status as it was.
                    if (isRunning) {
                        if (text.equals("0"))
                        {
                            newJobStatus = 0;
                        } else if (text.equals("1"))
                        {
                            newJobStatus = 1;
                        } else
                        {
                            newJobStatus = 2;
                        }
                    } else if (fFailed) {
                        newJobStatus = 3;
                    } else if (isSuspended) {
                        newJobStatus = 4;
                    }

                    // The flags are cleared after each STATUS line, so a later STATUS uses only
                    // the JOB_STATE read since; when there are several pairs, the last one
                    // decides.
                    isRunning = false;
                    fFailed = false;
                    isSuspended = false;
                }
            }

        } catch (ServerException ex) {
        }
        // The request goes back to the pool whether or not the read succeeded.
        pool.pushServerRequest(srvRequest);
        srvRequest = null;

        if (newJobType != pe.m_jobType) {
            pe.m_jobType = newJobType;
            fModified = true;
        }

        if (newJobStatus != pe.m_jobStatus) {
            pe.m_jobStatus = newJobStatus;
            fModified = true;
        }
        return fModified;
    }

    /**
     * Turns directory-listing lines into ProgressEntry objects and returns null for null input.
     * Only lines starting with "-" are parsed, and entries are added through VectorSorter;
     * ProgressEntry's natural order is by date.
     */
    final Vector createProgressEntryArray(String[] contents) {
        int i;
        ProgressEntry pe;
        Vector result = null;

        if (contents == null) {
            return result;
        }

        result = new Vector(contents.length);

        // parse file list into ProgressEntry vector
        for (i = 0; i < contents.length; i++) {
            if (contents[i].startsWith("-")) {
                pe = new ProgressEntry(contents[i]);
                // A line that doesn't split into six tokens leaves m_fileName null and is dropped
                // here, as is any file not ending in ".j".
                if (pe.m_fileName != null && pe.m_fileName.endsWith(".j")) {
                    VectorSorter.addComparableSortedElement(result, pe, true, true);
                }
            }
        }
        return result;
    } // end createProgressEntryArray()

    /**
     * Selects the view row that shows the last model row and checks auto refresh, which starts the
     * timer through itemStateChanged. An empty table is left alone.
     */
    void selectMostRecent() {
        int iRowCnt = taskTableModel_.getRowCount();
        if (iRowCnt > 0) {
            int index = taskTable_.convertRowIndexToView(iRowCnt - 1);
            if (index >= 0) {
                taskTable_.setRowSelectionInterval(index, index);
                autoFreshCB.setSelected(true);
            }
        }
    } // end selectMostRecent()

    /**
     * Only a single selection is refreshed; with no selection or several, the call does nothing.
     * fNewSelection is passed on to updateTextArea, where true resets the scroll position to the
     * top.
     */
    public void updateSelected(boolean fNewSelection) {
        int selectedModelRow = 0;
        if (taskTable_.getSelectedRowCount() == 1) {
            selectedModelRow = taskTable_.convertRowIndexToModel(taskTable_.getSelectedRow());
            ProgressEntry pe = (ProgressEntry) taskTableModel_.getRowObject(selectedModelRow);
            UpdateSelectedWorker worker = new UpdateSelectedWorker(this, pe, selectedModelRow, fNewSelection);
            setWaitCursor(true);
            worker.start();
        }
    }

    public void resetPanel() {
        resultsTA.setListData(dummyArr);
        fullContentsCB.setSelected(false);
        peHash.clear();
    }

    /**
     * Loads a log file into resultsTA, and a null name shows the placeholder instead. For a
     * refresh of the same selection, the scroll value, maximum and extent are saved first so the
     * position can be restored afterwards.
     */
    final void updateTextArea(String fileName, boolean fNewSelection) {
        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest srvRequest = null;

        if (fileName == null) {
            resultsTA.setListData(dummyArr);
            return;
        }

        vertScrollPos = -1;
        oldMaxValue = -1;
        oldExtent = -1;

        Util.setFrameWaitCursor(resultsTA);
        if (!fNewSelection) {
            try {
                vertScrollPos = textScrollPane.getVerticalScrollBar().getValue();
                oldMaxValue = textScrollPane.getVerticalScrollBar().getMaximum();
                oldExtent = textScrollPane.getVerticalScrollBar().getModel().getExtent();
            } catch (Exception ex) {
            }
        }

        try {
            srvRequest = pool.popServerRequest();
            ServerRequestPacket srp = srvRequest.readFile(fileName);
            try {
                if (!fullContentsCB.isSelected() && (srp.dataFromServer.length >= 13)) {

                    String[] subStr = new String[13];
                    int count = 0;
                    subStr[count++] = srp.dataFromServer[0];
                    subStr[count++] = srp.dataFromServer[1];
                    for (int i = srp.dataFromServer.length - 11; i < srp.dataFromServer.length; i++) {
                        subStr[count++] = srp.dataFromServer[i];
                    }
                    resultsTA.setListData(subStr);
                } else
                    resultsTA.setListData(srp.dataFromServer);
            } catch (Error err) {
            }
        } catch (ServerException ex) {
        }
        // The request is returned even when the read failed, in which case the list keeps its
        // previous contents.
        pool.pushServerRequest(srvRequest);
        srvRequest = null;

        // Deferred, so the scroll bar already reflects the new list data when the position is
        // restored.
        CommonUtil.invokeLater(new Runnable() {
            public void run() {
                Util.setFrameCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), resultsTA);
                try {
                    // If the view was at the bottom before (value + extent == old maximum), it
                    // follows the new bottom. With value 80, extent 20 and maximum 100 before, and
                    // maximum 150 after, the new value is 130. A view at 0 is left where it is.
                    if (vertScrollPos + oldExtent == oldMaxValue && vertScrollPos != 0) {
                        // maximum has scrolled, so set vertScrollPos at new
                        // maximum
                        vertScrollPos = textScrollPane.getVerticalScrollBar().getMaximum()
                            - textScrollPane.getVerticalScrollBar().getModel().getExtent();
                    }
                } catch (Exception ex) {
                }

                // -1 means no position was saved, as for a new selection, so the view goes to the
                // top.
                if (vertScrollPos > 0) {
                    textScrollPane.getVerticalScrollBar().setValue(vertScrollPos);
                } else if (vertScrollPos == -1) {
                    textScrollPane.getVerticalScrollBar().setValue(0);
                }
            }
        });

    } // end updateTextArea()

    /**
     * Delete is enabled when any selected entry is deletable. Auto refresh can only be checked for
     * a single entry that is not deletable (status -1, or 3 and above), and full contents needs
     * exactly one selection. One selection loads its log; otherwise the placeholder is shown.
     */
    void processSelectionChange() {
        int[] selectedModelRows = taskTable_.getSelectedRows();
        boolean deleteEnabled = isDeleteEnabled();
        deleteAction_.setEnabled(deleteEnabled);
        autoFreshCB.setEnabled(deleteEnabled ? false : (selectedModelRows.length == 1));
        fullContentsCB.setEnabled(selectedModelRows.length == 1);
        if (selectedModelRows.length == 1) {
            updateSelected(true);
        } else {
            updateTextArea(null, true);
        }
    }

    public void setDefaultButton() {
        config.setDefaultButton(updateButton);
    }

    /**
     * Toggling full contents reloads the log as a new selection, which returns the view to the
     * top. Checking auto refresh starts the animation, creates the timer if there is none, sets
     * its delay from the spinner in seconds (5 gives 5000 ms) and enables updates. Unchecking
     * stops the animation and the updates.
     */
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getItem();
        if (source == fullContentsCB) {
            updateSelected(true);
        } else if (source == autoFreshCB) {
            int state = e.getStateChange();
            if (state == e.SELECTED) {
                animationBTN.start();
                int delay = refreshRateNS.getCurrentValue();
                if (refreshTimer == null) {
                    refreshTimer = new RefreshTimerThread(this);
                }
                refreshTimer.setDelay(delay * 1000);
                refreshTimer.startUpdate();
                // A timer that is already running is interrupted after the new delay is set;
                // otherwise it is started for the first time.
                if (refreshTimer.isRunning()) {
                    refreshTimer.interrupt();
                } else {
                    refreshTimer.start();
                }
            } else if (state == e.DESELECTED) {
                animationBTN.stop();
                if (refreshTimer != null) {
                    refreshTimer.stopUpdate();
                }
            }

            // The rate label and spinner are usable only while auto refresh is checked.
            lbRate.setEnabled(state == e.SELECTED);
            refreshRateNS.setEnabled(state == e.SELECTED);
        }
    }

    public Dimension getPreferredSize() {
        return super.getPreferredSize();
    }

    /**
     * Performs the same cleanup as getDividerLocation but keeps the timer object, so
     * itemStateChanged can reuse it.
     */
    public void deactivateRefresh() {
        autoFreshCB.setSelected(false);
        taskTable_.getSelectionModel().clearSelection();
    }

    /**
     * Table model backed by tasksVector, which holds one ProgressEntry per row in model order;
     * cells are rendered through ProgressStrings and the status icons.
     */
    static class TaskTableModel extends TableMap implements VTableIconModel, VTableEnhancedModel {

        /** tasks */
        ProgressEntry tasks[];
        Vector tasksVector;
        Hashtable taskHash;
        private String[] columnHeaders;
        private final ProgressPanel panel;

        public TaskTableModel(ProgressPanel panel) {
            this.panel = panel;
            tasks = new ProgressEntry[0];
            tasksVector = new Vector();
            taskHash = new Hashtable(20);
            columnHeaders = new String[] { LocalizedConstants.LAB_TASK_C, LocalizedConstants.LAB_DATE_C,
                LocalizedConstants.LAB_STAT_C };
        }

        public int getColumnCount() {
            return NUM_COLS;
        }

        public int getRowCount() {
            return tasksVector.size();
        }

        public String getColumnName(int col) {
            return columnHeaders[col];
        }

        /**
         * The status column passes m_jobStatus + 1, the same shift used for jobStatusText. A
         * column outside the three gives an empty string.
         */
        public Object getValueAt(int row, int col) {
            final ProgressEntry progressEntry = (ProgressEntry) tasksVector.elementAt(row);
            switch (col) {
            case COL_TASK:
                return ProgressStrings.getProgressTypeCollatableString(progressEntry.m_jobType);
            case COL_DATE:
                return progressEntry.m_rawDate;
            case COL_STATUS:
                return ProgressStrings.getProgressStatusCollatableString(progressEntry.m_jobStatus + 1);
            } // end switch
            return "";
        }

        public void setValueAt(Object aValue, int row, int column)
        {
            fireTableCellUpdated(row, column);
        }

        /**
         * Merges a new listing into the rows. retainAll drops rows whose file name isn't listed,
         * existing instances are kept so their parsed type and status survive, and new entries are
         * appended at the end. Any entry with a status outside 0..2 is parsed again, which
         * includes every new entry, since each starts at -1.
         */
        public void setData(Vector contents) {
            boolean fNewJob;
            ProgressEntry arrElem;

            tasksVector.retainAll(contents);
            for (Enumeration e = contents.elements(); e.hasMoreElements();) {
                fNewJob = false;
                arrElem = (ProgressEntry) e.nextElement();
                int index = tasksVector.indexOf(arrElem);
                if (index < 0) { // not found in existing tasks; add it
                    fNewJob = true;
                } else {
                    arrElem = (ProgressEntry) tasksVector.elementAt(index);
                }
                int currentStatus = arrElem.m_jobStatus;
                if (arrElem.m_jobStatus < 0 || arrElem.m_jobStatus > 2) {
                    panel.parseJobFile(arrElem);
                }
                if (fNewJob) {
                    tasksVector.addElement(arrElem);
                }
            }
            // A single full-data event covers the removals, additions and status changes together.
            fireTableDataChanged();
        }

        /**
         * Returns the icon for the small view of the object at row.
         */
        public Icon getSmallIcon(int row) {
            return getIcon(row);
        }

        /**
         * Returns the icon for the large view of the object at row.
         */
        public Icon getLargeIcon(int row) {
            return getIcon(row);
        }

        /**
         * Maps status + 1 to an icon: 0, 4 and 5 share icon 0, while 1 to 3 use icons 1 to 3. For
         * example, m_jobStatus 2 gives 3 and therefore icon 3. Values outside 0..5 give null.
         */
        public Icon getIcon(int row) {
            final ProgressEntry progressEntry = (ProgressEntry) tasksVector.elementAt(row);
            int status = progressEntry.m_jobStatus + 1;
            ImageIcon icon = null;

            switch (status) {
            case 0:
            case 4:
            case 5:
                icon = jobStatusIcons[0];
                break;
            case 1:
                icon = jobStatusIcons[1];
                break;
            case 2:
                icon = jobStatusIcons[2];
                break;
            case 3:
                icon = jobStatusIcons[3];
                break;
            }

            return icon;
        } // end getIcon()

        /**
         * Column types come from columnClasses in the static block: collatable strings for task
         * and status, and Date for the date column.
         */
        public Class getColumnClass(int c) {
            return columnClasses[c];
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        protected void removeRow(int row) {
            tasksVector.removeElementAt(row);
            fireTableRowsDeleted(row, row);
        }

        public String getModelIdentifier() {
            return "TaskTableModel";
        }

        public String getColumnIdentifier(int col) {
            return columnHeaders[col];
        }

        /**
         * The row key is the file name, which is also what ProgressEntry.equals compares.
         */
        public Object getRowKey(int row) {
            final ProgressEntry pe = (ProgressEntry) tasksVector.elementAt(row);
            return pe.getKey();
        }

        public Object getRowObject(int row) {
            return tasksVector.elementAt(row);
        }
    }

    /**
     * Timer whose runMethod refreshes the selected job while doUpdate is set; itemStateChanged
     * switches the flag on and off rather than ending the thread.
     */
    static class RefreshTimerThread extends TimerThread {
        boolean doUpdate;
        final ProgressPanel panel;

        public RefreshTimerThread(ProgressPanel panel) {
            super(360000); // 360000 milliseconds = 6 minutes; this will be
            // overridden later
            this.panel = panel;
            doUpdate = false;
        }

        /**
         * Posts a refresh that is not a new selection, so the log keeps its scroll position, then
         * rereads the spinner so that a changed rate applies from the next interval.
         */
        public void runMethod() throws InterruptedException {
            if (doUpdate) {
                CommonUtil.invokeLater(new Runnable() {
                    public void run() {
                        panel.updateSelected(false);
                    }
                });
                int delay = panel.refreshRateNS.getCurrentValue();
                setDelay(delay * 1000); // allow user to
                // change the delay,
                // update it each time
            }
        }

        public void stopUpdate() {
            doUpdate = false;
        }

        public void startUpdate() {
            doUpdate = true;
        }

    }

    /** Inner class ProgressEntry */
    class ProgressEntry implements ComparableRowObject, Comparable {
        public String m_fileName;
        private Date m_rawDate;
        /**
         * m_jobType indexes jobTypeText, and m_jobStatus + 1 indexes jobStatusText; both start at
         * -1 after a successful parse.
         */
        public int m_jobType;
        public int m_jobStatus;

        /**
         * Expects six whitespace-separated tokens: the fifth is read as milliseconds since the
         * epoch and the sixth as the file name. With any other count every field keeps its
         * default, so m_fileName stays null. A non-numeric fifth token makes Long.parseLong throw
         * NumberFormatException.
         */
        public ProgressEntry(String pe) {
            // parse attributes of file
            StringTokenizer st = new StringTokenizer(pe);
            if (st.countTokens() == 6) {
                st.nextToken();
                st.nextToken();
                st.nextToken();
                st.nextToken();
                String dateEntry = st.nextToken();
                m_rawDate = new Date(Long.parseLong(dateEntry));
                m_fileName = st.nextToken();

                m_jobType = -1;
                m_jobStatus = -1;
            }
        }

        public String toString() {
            return m_fileName;
        }

        /**
         * Compares the localized labels for the task or status column, so sorting follows label
         * order rather than numeric code. Codes outside the arrays fall back to LAB_UNKNOWN; for
         * status both labels are read in one try, so if the right side's lookup fails only that
         * side stays unknown. Any other column compares two equal strings and gives 0.
         */
        public int compareTo(Object rhsObj, int iColumn) {
            ProgressEntry rhs = (ProgressEntry) rhsObj;
            // task is treated as a string since the numbers have already been
            // interpreted
            String lhsS = LocalizedConstants.LAB_UNKNOWN;
            String rhsS = LocalizedConstants.LAB_UNKNOWN;

            if (iColumn == COL_TASK) {
                try {
                    lhsS = jobTypeText[m_jobType];
                } catch (Exception ex) {
                }
                try {
                    rhsS = jobTypeText[rhs.m_jobType];
                } catch (Exception ex) {
                }
            } else if (iColumn == COL_STATUS) {
                try {
                    lhsS = jobStatusText[m_jobStatus + 1];
                    rhsS = jobStatusText[rhs.m_jobStatus + 1];
                } catch (Exception ex) {
                }
            }

            return lhsS.compareTo(rhsS);
        }

        /**
         * Natural order is by date.
         */
        public int compareTo(Object o) {
            return m_rawDate.compareTo(((ProgressEntry) o).m_rawDate);
        }

        /**
         * Equality is by file name only, which is how setData's retainAll and indexOf match
         * entries across listings.
         */
        public boolean equals(Object o) {
            int i = m_fileName.compareTo(((ProgressEntry) o).m_fileName);
            return (i == 0) ? true : false;
        }

        public String getKey() {
            return m_fileName;
        }
    } // end inner class ProgressEntry

    /** Action to delete selected jobs */
    static class DeleteAction extends AbstractVAction {
        private final ProgressPanel panel;

        public DeleteAction(ProgressPanel panel) {
            super(vrts.LocalizedConstants.BT_Delete);
            this.panel = panel;
            putValue(Action.SHORT_DESCRIPTION, LocalizedConstants.TT_Delete);

        }

        public void actionPerformed(ActionEvent e) {
            // Calls the panel's private deleteAction, which snapshots the current selection.
            panel.deleteAction();
        }
    }

    /** Action to update (refresh) the displayed jobs */
    static class UpdateAction extends AbstractVAction {
        private final ProgressPanel panel;

        public UpdateAction(ProgressPanel panel) {
            super(LocalizedConstants.UPDATE_TL);
            this.panel = panel;
        }

        public void actionPerformed(ActionEvent e) {
            // Passes false, so a manual update keeps the current selection instead of jumping to
            // the last row.
            panel.updateAction(false);
        }
    }

    static {

        // Runs once per class. A failed icon load is swallowed and leaves that icon null.
        jobStatusText = new String[] { LocalizedConstants.LAB_INPROG, LocalizedConstants.LAB_SUCCESS,
            LocalizedConstants.LAB_PARTIAL, LocalizedConstants.LAB_FAILED, LocalizedConstants.LAB_SUSPENDED,
            LocalizedConstants.LAB_INCOMPLETE };
        jobTypeText = new String[] { LocalizedConstants.LAB_BACKUP, LocalizedConstants.LAB_ARCHIVE,
            LocalizedConstants.LAB_RESTORE };
        defaultText = LocalizedConstants.LAB_UNKNOWN;

        // Sized by NUM_COLS and filled by column index, for TaskTableModel.getColumnClass.
        columnClasses = new Class[NUM_COLS];

        columnClasses[COL_TASK] = vrts.common.utilities.CollatableString.class;
        columnClasses[COL_DATE] = Date.class;
        columnClasses[COL_STATUS] = vrts.common.utilities.CollatableString.class;

        try {
            jobStatusIcons[0] = new ImageIcon(LocalizedConstants.URL_TR_WAIT);
            jobStatusIcons[1] = new ImageIcon(LocalizedConstants.URL_TR_GO);
            jobStatusIcons[2] = new ImageIcon(LocalizedConstants.URL_TR_GOSTOP);
            jobStatusIcons[3] = new ImageIcon(LocalizedConstants.URL_TR_STOP);
        } catch (Exception e) {
        }

    } // end static
}
