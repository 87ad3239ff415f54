/*
 * Lists verification, duplication and import log files in a server directory and shows the
 * selected one's text. The top pane is a table and the bottom pane a read-only text area with a
 * refresh-rate spinner. getFiles, getLogs and loadLogTable build the table rows, and a selection
 * change triggers doRefresh to read the file. Two timer threads share the spinner value:
 * MyTimerThread watches it, and RefreshTimerThread re-reads the selected log at that rate. Every
 * server call borrows a ServerRequest from the shared pool and pushes it back afterwards.
 */
package vrts.nbu.admin.utils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTitleBarPane;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonSplitterPane;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.TimerThread;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.admin.bpmgmt.IndexedString;

public class ImagesResults extends JPanel implements ActionListener, ImagesConstants, LocalizedStrings
{

    /**
     * Spinner value read when refreshing starts. Zero means no automatic refresh; any other value
     * is seconds and is multiplied by 1000 for the timer delay.
     */
    int refreshRate;

    ServerRequestPool srPool;
    /**
     * Static, so the directory is discovered once and then shared by every instance. It stays null
     * if discovery fails, and getFiles then returns null.
     */
    static String path = null; // server directory holding the log files
    char separator = '/';

    MyTimerThread timer;
    RefreshTimerThread refreshTimer;
    private boolean stopServer = false;

    /**
     * The table model; column 0 holds the file name that doRefresh and doDelete append to path.
     */
    LogTableModel logTableModel;
    JVMultiViewPane mvpane;
    JVTitleBarPane jTitlePane;

    CommonLabel lb_refreshRate;
    AutoNumberSpinner numberSpinner;
    CommonLabel resultsLabel;
    /**
     * Starts true so the first initializeView call loads the table; it is cleared after each load.
     */
    boolean refreshNeeded = true;
    JTextArea resultsText;
    JScrollPane resultsTextScrollPane;
    UIComponent uiComp;

    /**
     * Number of fields in a file attribute string
     */
    public static final int NBR_FILE_ATTRS = 6;
    /**
     * Position of the attribute that getLastUpdateTime parses as milliseconds since the epoch;
     * Import1EventHandler copies the same field into a new log's second line.
     */
    public static final int LAST_UPDATE_INDEX  = 4;
    private static final String IMAGES_LOG_TABLE = "Images_Log_Table";

    // listener notified when the view changes
    ChangeListener changeListener = null;

    /**
    * help topic Reference
    */
    protected HelpTopicInfo helpTopicInfo;

    /**
     * Sets the wait cursor because createBottomPanel may contact the server to discover path. The
     * table goes above the results pane, with the divider 200 pixels from the top.
     */
    public ImagesResults()
    {
        // Show the wait cursor
        Cursor waitCursor = Util.setFrameWaitCursor(this);

        srPool = ServerRequestPool.getInstance();

        setLayout(new BorderLayout());

        JPanel bottomPanel = createBottomPanel();
        uiComp = new UIComponent();
        uiComp.setContent(bottomPanel);
        CommonSplitterPane splitter = new CommonSplitterPane(
            JSplitPane.VERTICAL_SPLIT,
            createTopPanel(),
            uiComp);

        splitter.setDividerLocation(200);

        add(splitter);

        helpTopicInfo = new HelpTopicInfo(
            2,
            "ImageVerifyHelp");

        // Hide the wait cursor
        Util.setFrameCursor(waitCursor, this);
    }

    public JVMultiViewPane getView()
    {
        return mvpane;
    }

    /**
     * Builds the table in a multi-view pane with a title bar and a focus border. If anything
     * throws, the error is logged and the panel is returned without the table.
     */
    private JPanel createTopPanel()
    {
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BorderLayout());

        int logsCount = 0;
        int rowCount = 0;
        try {
        logTableModel  = new LogTableModel();
        mvpane = new JVMultiViewPane(logTableModel);
        jTitlePane = new JVTitleBarPane();
        jTitlePane.setTitleText(LB_Results);
        logTableModel.setTable(mvpane.getTable());
        mvpane.setTitleBarPane(jTitlePane);
        topPanel.add(mvpane);

        // Every selection change re-reads the selected log's beginning via doRefresh(false).
        mvpane.getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                doRefresh(false);
            }
        });
        FocusedLineBorder focusedLineBorder = new FocusedLineBorder(
            mvpane.getTable().getBackground(),
                mvpane.getTable(), mvpane);
            mvpane.setBorder(new CompoundBorder(
                focusedLineBorder, mvpane.getBorder()));

        } catch (Exception e) {
            Debug.println("Could not create table");
        }
        return topPanel;
    }

    /**
     * Builds the results text area and the refresh-rate row, and on first use resolves the static
     * log directory.
     */
    private JPanel createBottomPanel()
    {
        JPanel bottomPanel = new JPanel();
        GridBagLayout gbLayout = new GridBagLayout();
        bottomPanel.setLayout(gbLayout);

        resultsText = new JTextArea();
        resultsText.setEditable(false);

        resultsTextScrollPane = new JScrollPane(resultsText,
                                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;

        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        gbc.fill = GridBagConstraints.BOTH;

        gbc.insets = new Insets(0, 0, 0, 0);

        gbLayout.setConstraints(resultsTextScrollPane, gbc);
        bottomPanel.add(resultsTextScrollPane);

        if (path == null) {
            /* find the server directory by writing a temporary file,
               taking the path the server reports for it, and then
               deleting that file again.
             */
            String[] dummy = {"Dummy file to find path" };
            ServerRequest sr = null;
            try {
                sr = srPool.popServerRequest();
                ServerRequestPacket pkt = sr.writeFile(dummy);
                String name = pkt.dataFromServer[0];
                // Keeps everything before the last "jbp" in the name the server reports. For
                // example, "/var/logs/jbp123.tmp" gives "/var/logs/", so path ends with the
                // separator before file names are appended.
                path = name.substring(0, name.lastIndexOf("jbp"));
                // Removes the temporary file with the shell command matching the server's
                // platform.
                if (sr.getPC())
                    sr.execCommand("erase \"" + name + "\"", false);
                else
                    sr.execCommand("rm " + name, false);
            } catch (ServerException se) {}
            srPool.pushServerRequest(sr);
        }

        JPanel refresh = new JPanel();
        refresh.setLayout(new FlowLayout());
        lb_refreshRate = new CommonLabel(LBc_Refresh_rate);

        refresh.add(lb_refreshRate);

        numberSpinner = new AutoNumberSpinner(3, 0, 0, 360);
        refresh.add(numberSpinner);

        GridBagConstraints gbctmp = new GridBagConstraints();
        gbctmp.gridy = GridBagConstraints.RELATIVE;
        gbctmp.gridx = 0;
        gbctmp.anchor = GridBagConstraints.WEST;
        gbctmp.gridwidth = GridBagConstraints.REMAINDER;
        gbctmp.fill = GridBagConstraints.NONE;
        gbLayout.setConstraints(refresh, gbctmp);
        bottomPanel.add(refresh);
        return bottomPanel;
    }

    public void addChangeListener(ChangeListener cl) {
        changeListener = cl;
    }

    /**
     * Passing true forces the next load even when the table was already filled.
     */
    public void initializeView(boolean b) {
        refreshNeeded = b;
        initializeView();
    }

    /**
     * Loads the table only while refreshNeeded is set, then tells the change listener, with a null
     * event, that the view changed.
     */
    public void initializeView() {

        if (refreshNeeded) {
            loadLogTable(getLogs());
            refreshNeeded = false;
            if (null != changeListener)
                changeListener.stateChanged(null);
        }
    }

    /**
     * Ends both timer threads so no further refreshes reach this panel; startRefreshing creates
     * fresh ones.
     */
    void stopRefreshing() {
        if (timer != null){
            timer.stopTimer();
        }

        if (refreshTimer != null){
            refreshTimer.stopTimer();
            refreshTimer.interrupt();
        }
    }

    /**
     * The watcher thread polls the spinner, and the refresh thread is configured from its current
     * value. At rate 0 the refresh thread gets a six-minute delay with updates switched off, so it
     * runs without re-reading the file.
     */
    void startRefreshing() {
        timer = new MyTimerThread(this);
        timer.start();
        refreshTimer = new RefreshTimerThread(this);
        refreshRate = numberSpinner.getCurrentValue();
        if(refreshRate==0) {
            refreshTimer.setDelay(6*60*1000);
            refreshTimer.stopUpdate();
        } else {
            refreshTimer.setDelay(refreshRate * 1000);
            refreshTimer.startUpdate();
        }
        refreshTimer.start();
    }

    /**
     * show the help window for this panel
     */
    void showHelp() {
        Util.showHelpTopic(
            this.helpTopicInfo.helpSet,
            this.helpTopicInfo.helpTopic,
            Util.getWindow(this));
    }

    /**
     * Rebuilds the table from logs, skipping null entries left by getLogs. It then selects the
     * last row and shows its text. A null array only repaints, leaving the old rows in place.
     */
    void loadLogTable(ResultsInfo []logs) {
        if (mvpane.getTable() == null) {
            debugPrint("logTable is null");
            return;
        }
        if (logs == null) {
            mvpane.getTable().repaint();
            debugPrint("no logs to display");
            return;
        }
        logTableModel.reset();

        int numLogs = 0;
        for (int i =0; i<logs.length; i++) {
            if (logs[i] == null) {
                debugPrint("ResultsInfo[" + i + "] is null");
            } else {
                logTableModel.addRow(logs[i]);
                numLogs++;
            }
        }
        logTableModel.fireTableDataChanged();
        // Index of the last row, or -1 when every entry was null, in which case nothing is
        // selected.
        int nr = logTableModel.getRowCount() - 1;
        if(nr>=0) {
            mvpane.getTable().setRowSelectionInterval(nr,nr);
            doRefresh(false);
        }
    }

    /**
     * Returns model indices, not view indices, so sorting the table does not change which files
     * are acted on.
     */
    int[] getSelected() {
        return mvpane.getTable().getSelectedDataModelRows();
    }

    /**
     * Clears the text first, so a null argument simply empties the pane; null lines are skipped.
     */
    void loadResultsText(String[] content) {
        resultsText.setText("");
        if (content == null) {
            return;
        }

        for (int i =0; i<content.length; i++) {
            if (content[i] != null) {
                resultsText.append(content[i] + "\n");
            }
        }
    }

    /**
     * Shows text only when exactly one row is selected; with none or several, result stays null
     * and the pane is cleared. viewAll reads the whole file, otherwise the three-argument readFile
     * is used with 1 and 15. A nonzero status leaves the pane empty.
     */
    void doRefresh(boolean viewAll) {
        ServerRequestPool srPool = ServerRequestPool.getInstance();
        ServerRequest sr = null;

        int[] selected = getSelected();
        String []result = null;

        // only when they have one selected will we show the results:
        if (selected.length == 1) {
            String file = logTableModel.getValueAt(selected[0], 0).toString();
            ServerRequestPacket pkt = null;
            try {
                sr = srPool.popServerRequest();
                if(viewAll) {
                    pkt = sr.readFile(path + file);
                } else {
                    pkt = sr.readFile(path + file, 1, 15);
                }
                debugPrint("Status is " + pkt.statusCode + " - " + pkt.errorMessage);
                if (pkt.statusCode == 0) {
                    result = pkt.dataFromServer;
                }
            } catch (ServerException e) {
                Debug.println("Exception");
            }
            srPool.pushServerRequest(sr);
        }
        loadResultsText(result);
        if (null != changeListener)
                changeListener.stateChanged(null);
    }

    /**
     * Deletes each selected file on the server and removes its row when the command succeeds;
     * failures are reported in a message box per file.
     */
    void doDelete() {
        int[]selected = getSelected();
        ServerRequest sr = null;

        if (selected != null) {
            try {
                sr = srPool.popServerRequest();
            } catch (ServerException e) {}
        }

        // reverse order delete
        if (sr != null) {
            // Walks the selection from the highest index down, so removing a row does not shift
            // the indices of rows still to be removed.
            for(int i=selected.length-1; i >= 0; i--) {
                    String file = logTableModel.getValueAt(selected[i], 0).toString();
                    ServerRequestPacket pkt = null;
                    try {
                        if(sr.getPC())
                            pkt = sr.execCommand("erase \"" + path + file + "\"", false);
                        else
                            pkt = sr.execCommand("rm " + path + file, false);
                        if (pkt.statusCode == 0) {
                            // When only one row is left, the model is reset rather than having
                            // that row removed.
                            if (logTableModel.getRowCount() == 1) {
                                logTableModel.reset();
                            } else {
                                logTableModel.removeRow(selected[i]);
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, pkt.errorMessage);
                        }
                    } catch (ServerException e) {
                        JOptionPane.showMessageDialog(this, e.getMessage());
                    }
            }
            srPool.pushServerRequest(sr);
            loadResultsText(null);
        }
        if (null != changeListener)
            changeListener.stateChanged(null);
        logTableModel.fireTableDataChanged();
    }

    /**
     * Returns full paths of the matching log files, or null when path is unknown, the listing
     * fails or nothing matches; it never returns an empty array.
     */
    String[] getFiles() {
        String []answer = null;
        ServerRequest sr = null;
        ServerRequestPacket pkt = null;
        if (path == null) {
            return answer;
        }
        try {
            sr = srPool.popServerRequest();
            pkt = sr.getDirectoryList(path, false);
        } catch (ServerException e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
        srPool.pushServerRequest(sr);

        if ((pkt != null) && (pkt.statusCode == 0)) {
            // we got the file list. now strip-off the unwanted
            Vector temp = new Vector(pkt.dataFromServer.length);
            for (int i=0; i< pkt.dataFromServer.length; i++) {
                String tmp = pkt.dataFromServer[i];
                // Keeps only ".log" entries whose text contains "Dup", "Ver" or "Imp". The file
                // name is the part after the last space, so "rw 1024 Imp1.log" yields path +
                // "Imp1.log".
                if (tmp.endsWith(".log") &&
                    ((tmp.indexOf("Dup") != -1) ||
                    (tmp.indexOf("Ver") != -1) ||
                    (tmp.indexOf("Imp") != -1)) ) {
                    int x = tmp.lastIndexOf(" ");
                    if (x != -1) {
                        tmp = tmp.substring(x+1);
                        temp.addElement(path+tmp);
                    }
                }
            }
            temp.trimToSize();
            if (temp.size() > 0) {
                answer = new String[temp.size()];
                temp.copyInto(answer);
            }
        }
        return answer;
    }

    /**
     * Reads the start of a log through the three-argument readFile with 3 and 0, and takes the
     * second line as milliseconds since the epoch. That is the layout Import1EventHandler writes:
     * command, timestamp, blank line. Fewer than three lines, a non-numeric line, or a server
     * error all give null.
     */
    Date getCreationDate(String file) {
        Date answer = null;
        ServerRequestPacket pkt = null;
        ServerRequest sr = null;
        try {
            sr = srPool.popServerRequest();
            pkt = sr.readFile(file, 3, 0);
            if (pkt.statusCode == 0) {
                // now we should parse the contents of the file to retrieve
                // the file creation date:
                if (pkt.dataFromServer.length < 3) {
                    // nothing to return
                    srPool.pushServerRequest(sr);
                    return answer;
                }
                String dummy = pkt.dataFromServer[1];

                try {
                    answer = new Date(Long.parseLong(dummy));
                } catch (NumberFormatException nfe) {}
            }
        } catch (ServerException e) {}
        srPool.pushServerRequest(sr);

        return answer;
    }

    /**
     * Parses the attribute at LAST_UPDATE_INDEX as epoch milliseconds. It gives null unless the
     * attribute string has exactly NBR_FILE_ATTRS fields; a non-numeric field throws
     * NumberFormatException to the caller.
     */
    Date getLastUpdateTime(String file) {
        String s = LB_Unknown;
        Date answer = null;
        String attr = null;
        ServerRequest sr = null;
        try {
            sr = srPool.popServerRequest();
            ServerRequestPacket pkt = sr.getFileAttr(file);
            if (pkt.statusCode == 0) {
                // there should only be one string
                IndexedString fileAttr = new IndexedString(pkt.dataFromServer[0]);

                if (fileAttr.getNumberOfElements() == NBR_FILE_ATTRS) {
                    attr = fileAttr.getStringAtIndex(LAST_UPDATE_INDEX);
                    long time = Long.parseLong(attr);
                    answer = new Date(time);
                }
            }
        } catch (ServerException e) {}
        srPool.pushServerRequest(sr);
        return answer;
    }


    /**
     * One entry per listed file. Entries whose name LogFile cannot derive stay null, and
     * loadLogTable skips them. Each file costs two further server calls, one for each date.
     */
    ResultsInfo[] getLogs() {
        ResultsInfo[] answer = null;

        String [] fileList = getFiles();

        if (fileList != null) {
            answer = new ResultsInfo[fileList.length];
            for (int i =0; i<fileList.length; i++) {
                Debug.println(fileList[i]);
                String name = LogFile.getFileName(fileList[i]);
                if (name != null) {
                    Date create = getCreationDate(fileList[i]); // get the creation date
                    Date lastUpdate = getLastUpdateTime(fileList[i]);
                    answer[i] = new ResultsInfo(name, create, lastUpdate);
                }
            }
        }
        return answer;
    }

    /**
     * Falls back to the applet's frame when the panel has no frame ancestor.
     */
    public Frame getFrame() {
        Frame answer = Util.getFrame(this);
        if(answer == null)
            answer = Util.getFrame(Util.getApplet(this));
        return answer;
    }

    /**
     * True for any non-empty selection, although doRefresh only shows text for exactly one row.
     */
    public boolean canDelete() {
        return (mvpane.getTable().getSelectedRowCount() > 0);
    }

    public boolean canView() {
        return (mvpane.getTable().getSelectedRowCount() > 0);
    }

    public void addTablePopup(CommonPopupMenu popup) {
        mvpane.setCustomPopupMenuObjects(popup.getSubElements());
    }

    public void actionPerformed(ActionEvent e)
    {

    }

    private void debugPrint(String value) {
        Debug.println("ImagesResults : " + value);
        return;
    }

    /**
     * Runs with a 1000 delay and compares the spinner with the last value it saw. On a change, it
     * reconfigures the refresh thread and interrupts it if running, or starts it if it is not.
     */
    private static class MyTimerThread extends TimerThread {

        /**
         * Starts at 0, so a nonzero spinner value counts as a change on the first run.
         */
        int oldRefreshRate;
        private final ImagesResults imagesResults;


        public MyTimerThread(ImagesResults imagesresults){
            super(1000);
            imagesResults = imagesresults;
            oldRefreshRate = 0;
        }

        public void runMethod() throws InterruptedException
        {
            int refreshRate = imagesResults.numberSpinner.getCurrentValue();
            if (refreshRate != oldRefreshRate){
                oldRefreshRate = refreshRate;
                if(refreshRate==0) {
                    imagesResults.refreshTimer.setDelay(6*60*1000);    // 6 mins
                    imagesResults.refreshTimer.stopUpdate();
                    if (imagesResults.refreshTimer.isRunning()) {
                        imagesResults.refreshTimer.interrupt();
                    }
                } else {
                    imagesResults.refreshTimer.setDelay(refreshRate * 1000);
                    imagesResults.refreshTimer.startUpdate();
                    if (imagesResults.refreshTimer.isRunning()) {
                        imagesResults.refreshTimer.interrupt();
                    } else {
                        imagesResults.refreshTimer.start();
                    }
                }
            }
        }
    }

    /**
     * Constructed with a six-minute delay, and refreshes only while doUpdate is set. Rate 0
     * therefore keeps the thread alive but idle.
     */
    private static class RefreshTimerThread extends TimerThread {

        /**
         * Written by the watcher thread through startUpdate and stopUpdate and read on this thread
         * in runMethod.
         */
        boolean doUpdate;
        private final ImagesResults imagesResults;


        public RefreshTimerThread(ImagesResults imagesresults){
            super(1000*6*60);
            imagesResults = imagesresults;
            doUpdate = false;
        }

        public void runMethod() throws InterruptedException
        {
            if (doUpdate) {
                imagesResults.doRefresh(false);
            }
        }

        public void stopUpdate() {
            doUpdate = false;
        }
        public void startUpdate() {
            doUpdate = true;
        }
    }

}
