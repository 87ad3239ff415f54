/*
 * Shows one daemon's details in a window: a grid of localized caption and value rows, with
 * Start/Stop, Close and Help buttons below. The constructor fills every row from the DaemonData it
 * is given. Later, refresh asks the ProcessDataChannel for fresh data by the daemon name shown in
 * the window and rewrites the value labels and the start/stop button. That button sends its
 * current action command to the same channel, so refresh switching the command is enough to change
 * what a click does. On Windows the command, user and parent pid rows are never created, and
 * refresh skips them accordingly.
 */
package vrts.nbu.admin.amtr2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.ServerPortal;

class DaemonDetailsFrame
        extends CommonFrame
        implements ActivityMonitorConstants, ProcessConstants {

    /**
     * Appended to every localized row caption.
     */
    private static String labelDelim = ":";

    /**
     * Both captions are looked up once when the class loads and are shared by all frames; the
     * constructor and refresh swap the button between them.
     */
    private static String startLabel = StringLocalizer.getButtonLabelMapping("start-daemon");
    private static String stopLabel = StringLocalizer.getButtonLabelMapping("stop-daemon");
    /**
     * Fixed width reported by getPreferredSize; a third of it (150) becomes the right inset of the
     * name value row.
     */
    private int preferredWidth = 450;
    /**
     * Set in the constructor: 275 on Windows, where three rows are omitted, otherwise 350.
     */
    private int preferredHeight;

    // labels
    private CommonLabel nameLabel = null;
    private CommonLabel statusLabel = null;
    private CommonLabel commandLabel = null;
    private CommonLabel userLabel = null;
    private CommonLabel priorityLabel = null;
    private CommonLabel pidLabel = null;
    private CommonLabel parentPidLabel = null;
    private CommonLabel processorTimeLabel = null;
    private CommonLabel sizeLabel = null;
    private CommonLabel startTimeLabel = null;
    // Values
    private CommonLabel nameValue = null;
    private CommonLabel statusValue = null;
    private CommonLabel commandValue = null;
    private CommonLabel userValue = null;
    private CommonLabel priorityValue = null;
    private CommonLabel pidValue = null;
    private CommonLabel parentPidValue = null;
    private CommonLabel processorTimeValue = null;
    private CommonLabel sizeValue = null;
    private CommonLabel startTimeValue = null;

    // buttons
    private CommonImageButton closeButton;
    private CommonImageButton helpButton;
    private CommonImageButton startStopButton;

    /**
     * Replaced by each successful refresh; toString and equals read it.
     */
    private DaemonData daemon = null;

    /**
     * Decides which rows exist; the command, user and parent pid labels stay null when it is true.
     */
    private boolean isWindows = false;

    /**
     * Source of fresh data in refresh and target of the start and stop requests.
     */
    private final ProcessDataChannel processChannel;

    /**
     * Set to this so the anonymous button listeners can dispose the frame and find its window for
     * help.
     */
    final Frame myFrame;
    int gridy = 0;
    /**
     * Rows are spaced by a top gap of 5; captions also get a left gap of 20, values none.
     */
    Insets labelInsets = new Insets(5, 20, 0, 0);
    Insets valueInsets = new Insets(5, 0, 0, 0);
    private ServerPortal serverPortal_;
    

    /**
     *          Creates a frame displaying the details of a daemon
     */
    public DaemonDetailsFrame(ServerPortal server, DaemonData daemon, boolean isWindows, ProcessDataChannel processChannel) {
        this.myFrame = this;
        this.serverPortal_ = server;
        this.daemon = daemon;
        this.isWindows = isWindows;
        this.processChannel = processChannel;
        if (this.isWindows) {
            preferredHeight = 275;
        } else {
            preferredHeight = 350;
        }

        // The title comes from a localized template with the daemon name as its argument.
        setTitle(StringLocalizer.localizeFrameTitleId("daemon-details-title",
                                                      new String[] { this.daemon.getDaemonName() }));

        addWindowListener(new WindowAdapter() {
                          });

        setLayout(new BorderLayout());
        // Each row passes column 0 for its caption and column 1 for its value with the same row
        // number, and only the value call advances row, so on Windows the later rows simply move
        // up.
        int row = 0;

        // Construct panel with labels
        JPanel detailsPanel = new JPanel();
        detailsPanel.setLayout(new GridBagLayout());
        add(detailsPanel, BorderLayout.NORTH);

        // name
        nameLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-name-label") + labelDelim);
        // The first row uses a top inset of 20 rather than the 5 in labelInsets.
        Utilities.constrain(nameLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 1.0, 1.0, 1, 1);
        nameValue = new CommonLabel(daemon.getDaemonName());
        Utilities.constrain(nameValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, new Insets(20, 0, 0, preferredWidth / 3), 1.0, 1.0, 1, 1);
        // status
        statusLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-status-label") + labelDelim);
        Utilities.constrain(statusLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
        // Status, command, user, pid, parent pid, processor time and priority all come from
        // getColumnValue followed by toString.
        statusValue = new CommonLabel(daemon.getColumnValue(DAEMON_STATUS).toString());
        Utilities.constrain(statusValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);

        if (!this.isWindows) {
            // command
            commandLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-command-label") + labelDelim);
            Utilities.constrain(commandLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
            commandValue = new CommonLabel(daemon.getColumnValue(DAEMON_COMMAND).toString());
            Utilities.constrain(commandValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);
            // owner
            userLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-user-label") + labelDelim);
            Utilities.constrain(userLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
            userValue = new CommonLabel(daemon.getColumnValue(DAEMON_USER).toString());
            Utilities.constrain(userValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);
        }
        // pid
        pidLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-pid-label") + labelDelim);
        Utilities.constrain(pidLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
        pidValue = new CommonLabel(daemon.getColumnValue(DAEMON_PID).toString());
        Utilities.constrain(pidValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);

        if (!this.isWindows) {
            // parent pid
            parentPidLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-parent_pid-label") + labelDelim);
            Utilities.constrain(parentPidLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
            parentPidValue = new CommonLabel(daemon.getColumnValue(DAEMON_PARENT_PID).toString());
            Utilities.constrain(parentPidValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);
        }
        // processor time
        processorTimeLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-processor_time-label") + labelDelim);
        Utilities.constrain(processorTimeLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
        processorTimeValue = new CommonLabel(daemon.getColumnValue(DAEMON_PROCESSOR_TIME).toString());
        Utilities.constrain(processorTimeValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);

        // size (in memory)
        sizeLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-size-label") + labelDelim);
        Utilities.constrain(sizeLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
        // Size uses getDaemonSize directly as label text instead of a column value.
        sizeValue = new CommonLabel(daemon.getDaemonSize());
        Utilities.constrain(sizeValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);

        // priority
        priorityLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-priority-label") + labelDelim);
        Utilities.constrain(priorityLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);
        priorityValue = new CommonLabel(daemon.getColumnValue(DAEMON_PRIORITY).toString());
        Utilities.constrain(priorityValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);

        // start time
        startTimeLabel = new CommonLabel(StringLocalizer.localizeDaemonDetailsLabel("daemon-detail-start-time-label") + labelDelim);
        Utilities.constrain(startTimeLabel, detailsPanel, 0, row, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, labelInsets, 1.0, 1.0, 1, 1);

        // Start time is shown only for a running daemon: the column value is cast to Date and
        // formatted by JobDataFormatter; otherwise the cell is blank.
        if (daemon.isRunning()) {
            startTimeValue = new CommonLabel(JobDataFormatter.getTimeDateDisplayString((Date)daemon.getColumnValue(DAEMON_START_TIME)));
        } else {
            startTimeValue = new CommonLabel("");
        }
        Utilities.constrain(startTimeValue, detailsPanel, 1, row++, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, valueInsets, 1.0, 1.0, 1, 1);

        // Construct button panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        // One row, any number of columns, 5 pixels between buttons; GridLayout gives all three
        // buttons the same width.
        buttonPanel.setLayout(new GridLayout(1, 0, 5, 0));

        // stop-start
        startStopButton = new CommonImageButton(stopLabel);
        startStopButton.setActionCommand("stop-daemon");
        if (daemon.isStopped()) {
            startStopButton.setText(startLabel);
            startStopButton.setActionCommand("start-daemon");
        }
        startStopButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // The command is read at click time and the name comes from nameValue, which
                    // refresh never changes, so this one listener follows every later refresh.
                    if (ae.getActionCommand().equals("stop-daemon")) {
                        processChannel.stopDaemon(nameValue.getText());
                    } else if (ae.getActionCommand().equals("start-daemon")) {
                        processChannel.startDaemon(nameValue.getText());
                    }
                }
        });
        buttonPanel.add(startStopButton);
        // on Windows, disable the start/stop button for the bpinetd daemon
        startStopButton.setEnabled(!this.isWindows || !daemon.getDaemonName().equals("bpinetd"));

        // close
        closeButton = new CommonImageButton(StringLocalizer.getButtonLabelMapping("button-close"));
        closeButton.setActionCommand("button-close");
        closeButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Close only disposes this frame; the daemon itself is unaffected.
                    myFrame.dispose();
                }
        });
        buttonPanel.add(closeButton);

        // help
        helpButton = new CommonImageButton(StringLocalizer.getButtonLabelMapping("button-help"));
        helpButton.setActionCommand("button-help");
        helpButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Opens a fixed help topic whichever daemon is shown, parented to this frame's
                    // window.
                    Util.showHelpTopic("Main", "AmtrMainHelp", Util.getWindow(DaemonDetailsFrame.this.myFrame));
                }
        });
        buttonPanel.add(helpButton);

        // Construct panel that keeps buttons right-aligned
        JPanel buttonPanelCenter = new JPanel();
        buttonPanelCenter.setLayout(new GridBagLayout());
        // Anchor EAST with horizontal weight 1.0 and remainder width pushes the button strip to
        // the right edge of the south area.
        Utilities.constrain(buttonPanel, buttonPanelCenter, 0, 0, GridBagConstraints.EAST,
                            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
        add(buttonPanelCenter, BorderLayout.SOUTH);

        // pack sizes the window from the overridden getPreferredSize, giving 450 by 275 on Windows
        // or 450 by 350 elsewhere.
        pack();
        closeButton.requestFocus();
        // make close the default button
        setDefaultButton(closeButton);
    }

    /**
     * Refreshes the daemon values
*/
    public void refresh() {
        // The lookup key is the name label text with an empty second argument; a null result
        // leaves the window showing the old values.
        DaemonData daemonToRefresh = processChannel.getDaemonData(nameValue.getText(), "");
        if (daemonToRefresh != null) {
            daemon = daemonToRefresh;
            statusValue.setText(daemon.getColumnValue(DAEMON_STATUS).toString());
            // This guard is required: on Windows these three labels were never created and are
            // null.
            if (!isWindows) {
                commandValue.setText(daemon.getColumnValue(DAEMON_COMMAND).toString());
                userValue.setText(daemon.getColumnValue(DAEMON_USER).toString());
                parentPidValue.setText(daemon.getColumnValue(DAEMON_PARENT_PID).toString());
            }
            pidValue.setText(daemon.getColumnValue(DAEMON_PID).toString());
            processorTimeValue.setText(daemon.getColumnValue(DAEMON_PROCESSOR_TIME).toString());
            sizeValue.setText(daemon.getDaemonSize());
            priorityValue.setText(daemon.getColumnValue(DAEMON_PRIORITY).toString());

            // Running selects Stop and shows a formatted start time; any other state selects Start
            // and clears the start time.
            if (daemon.isRunning()) {
                startStopButton.setText(stopLabel);
                startStopButton.setActionCommand("stop-daemon");
                startTimeValue.setText(JobDataFormatter.getTimeDateDisplayString((Date)daemonToRefresh.getColumnValue(DAEMON_START_TIME)));
            } else {
                startStopButton.setText(startLabel);
                startStopButton.setActionCommand("start-daemon");
                startTimeValue.setText("");
            }
            // on Windows, disable the start/stop button for the bpinetd daemon
            startStopButton.setEnabled(!isWindows || !daemon.getDaemonName().equals("bpinetd"));
        }
    }

    public void dispose() {
        super.dispose();
    }

    public Dimension getPreferredSize() {
        return new Dimension(preferredWidth, preferredHeight);
    }

    public String toString() {
        // The daemon's text serves as the frame's identity for equals and follows any DaemonData
        // swapped in by refresh.
        return daemon.toString();
    }

    public boolean equals(Object anobject) {
        // Compares text only, so a frame equals another frame for the same daemon and also equals
        // a DaemonData whose toString matches.
        return toString().equals(anobject.toString());
    }
}
