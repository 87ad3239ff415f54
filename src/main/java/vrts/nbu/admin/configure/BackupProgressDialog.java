/*
 * Shows a small dialog that runs one backup command and reports how it ended. The constructor
 * builds the text area and a disabled Close button. Showing the dialog centres it and sets the
 * wait state. The first window-opened event hands the command to a ServerRequestThread, with the
 * dialog as its listener. AppendData gathers output, and any output marks the run as failed. Done
 * writes the success or failure text, ends the wait state and enables Close; until then, closing
 * the window has no effect.
 */
package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.Util;
import vrts.nbu.SRTListener;
import vrts.nbu.ServerRequestThread;

public class BackupProgressDialog extends CommonDialog
    implements SRTListener, LocalizedStrings {

    /**
     * While true, BackupProgressDialog_WindowClosing ignores close requests; setVisible(true) sets
     * it and Done clears it.
     */
    private boolean inProgress = false;
    /**
     * Static, so every instance shares it; each constructor overwrites it with its own insets, and
     * addNotify reads it to offset the children.
     */
    private static Insets myInsets;
    /**
     * Set in windowOpened, before the command starts, so Done can show it without formatting
     * anything.
     */
    private String BACKUP_COMPLETED;
    private String BACKUP_FAILED;
    /**
     * Cleared to null in windowOpened once read, which is what makes the command run at most once
     * per dialog.
     */
    String m_cmdString;
    String m_serverChoice;
    ServerRequestThread m_SRT = null;
    /**
     * Starts true and turns false on the first AppendData chunk that is not exactly a space
     * followed by a newline.
     */
    boolean m_bSuccessful = true;
    /**
     * Holds the last output chunk that had visible characters; Done puts it into the failure text.
     */
    String  m_errMessage = "";

    public BackupProgressDialog(Frame parent, boolean modal, String cmdString, String serverChoice, ServerRequest request)
    {
        super(parent, modal);

        m_cmdString = cmdString;
        m_serverChoice = serverChoice;

        myInsets = getInsets();
        setLayout(new BorderLayout(0, 0));
        // Calling with false only reaches super.setVisible; true would touch closeButton, which is
        // still null until it is created further down.
        setVisible(false);
        // Client area of 368 by 129 plus the frame insets; 129 is the 96-pixel status panel plus
        // the 33-pixel close panel.
        setSize(myInsets.left + myInsets.right + 368, myInsets.top + myInsets.bottom + 129);
        statusPanel = new javax.swing.JPanel();
        GridBagLayout statusPanelLayout = new GridBagLayout();
        statusPanel.setLayout(statusPanelLayout);
        statusPanel.setBounds(myInsets.left + 0, myInsets.top + 0, 368, 96);
        statusPanel.setBackground(java.awt.Color.lightGray);
        add("Center", statusPanel);
        progressText = new vrts.common.utilities.MultilineLabel();
        progressText.setBounds(10, 10, 348, 76);
        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(10, 10, 10, 10);
        ((GridBagLayout) statusPanel.getLayout()).setConstraints(progressText, gbc);
        statusPanel.add(progressText);
        closePanel = new javax.swing.JPanel();
        GridBagLayout closePanelLayout = new GridBagLayout();
        closePanel.setLayout(closePanelLayout);
        closePanel.setBounds(myInsets.left + 0, myInsets.top + 96, 368, 33);
        closePanel.setBackground(java.awt.Color.lightGray);
        add("South", closePanel);
        closeButton = new vrts.common.utilities.CommonImageButton();
        closeButton.setEnabled(false);
        closeButton.setText(vrts.LocalizedConstants.BT_Close);
        closeButton.setBounds(160, 0, 47, 23);
        gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 0, 10, 0);
        ((GridBagLayout) closePanel.getLayout()).setConstraints(closeButton, gbc);
        closePanel.add(closeButton);
        setTitle(BACKUP_CAT_TITLE);
        // The pattern's {0} receives the server name, so the text can be shown before the command
        // starts.
        setProgressText(format(BACKUP_IN_PROGRESS_FMT,
                                                 serverChoice));

        // The window listener starts the command on open and guards closing; the action listener
        // serves only the Close button.
        addWindowListener(new SymWindow(this));
        SymAction lSymAction = new SymAction();
        closeButton.addActionListener(lSymAction);
    }

    /**
     * MessageFormat puts values[i] where the pattern has {i}; for example, "Backup of {0} failed:
     * {1}" with {"srv", "err"} gives "Backup of srv failed: err".
     */
    protected static String format(String fmt, String[] values)
    {
        // Parse pattern/values with MessageFormat:
        MessageFormat msgFmt = new MessageFormat(fmt);
        StringBuffer fmtdMsg = new StringBuffer();
        msgFmt.format(values, fmtdMsg, null);
        return fmtdMsg.toString();
    }

    /**
     * Wraps the single value in a one-element array, so it fills placeholder {0}.
     */
    protected static String format(String fmt, String value)
    {
        String[] s = new String[1];
        s[0] = value;
        return format(fmt, s);
    }

    /**
     * After the native peer exists, it enlarges the size by the insets and moves each child down
     * and right by the left and top insets. For example, with insets left 4 and top 23, a child at
     * (0,0) moves to (4,23). fComponentsAdjusted makes later calls return after super.addNotify.
     */
    public void addNotify() {
        getSize();
        super.addNotify();

        if (fComponentsAdjusted)
            return;

        setSize(myInsets.left + myInsets.right + getSize().width,
                        myInsets.top + myInsets.bottom + getSize().height);
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(myInsets.left, myInsets.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    /**
     * Each time it is shown, it centres over the parent, disables Close and enters the wait state;
     * Done undoes the last two.
     */
    public void setVisible(boolean visibility) {
        if ( visibility == true )
        {
            setLocationRelativeTo(getParent());
            closeButton.setEnabled(false);
            setInProgress(true);
        }

        super.setVisible(visibility);
    }

    public void setProgressText(String text)
    {
        progressText.setText(text);
        pack();    // Make the dialog grow to fit the text.
    }

    /**
     * Keeps the close guard and the cursor in step: a wait cursor while the command runs, the
     * default cursor after.
     */
    private void setInProgress(boolean state)
    {
        inProgress = state;
        setCursor(java.awt.Cursor.getPredefinedCursor((state) ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
    }

    boolean fComponentsAdjusted = false;
    javax.swing.JPanel statusPanel;
    vrts.common.utilities.MultilineLabel progressText;
    javax.swing.JPanel closePanel;
    vrts.common.utilities.CommonImageButton closeButton;

    /**
     * It forwards only events whose source is the dialog it was built with.
     */
    static class SymWindow extends WindowAdapter {
        private final BackupProgressDialog dialog;

        SymWindow(BackupProgressDialog pDialog) {
            dialog = pDialog;
        }

        public void windowClosing(WindowEvent event) {
            if (event.getSource() == dialog)
                dialog.BackupProgressDialog_WindowClosing(event);
        }

        /**
         * The command is started here rather than in the constructor, so it runs only once the
         * window is actually open.
         */
        public void windowOpened(WindowEvent event) {
            // This is where we start the command and use a ServerRequestThread
            // to process its results.
            if (event.getSource() == dialog)
            {
                String message = "";

                if (dialog.m_cmdString == null)
                    return;	// Avoid running this code twice....

                String cmdString = dialog.m_cmdString;
                dialog.m_cmdString = null;
                // The success text is prepared before the thread starts, so it is ready whenever
                // Done runs.
                dialog.BACKUP_COMPLETED = format(BACKUP_COMPLETED_FMT,
                                                 dialog.m_serverChoice);

                // The dialog is passed as the SRTListener, so the thread's Starting, AppendData
                // and Done callbacks land on this dialog.
                dialog.m_SRT = new ServerRequestThread(dialog);

                dialog.m_SRT.execCommand(cmdString, false);
            }
        }
    }

    /**
     * During a run, close requests do nothing. Afterwards, the thread is stopped if one was
     * created, and the dialog is disposed.
     */
    void BackupProgressDialog_WindowClosing(WindowEvent event)
    {
        if (!(inProgress))
        {
            // Stop the ServerRequestThread.
            if ( m_SRT != null )
                m_SRT.stop();

            dispose();
        }
    }

    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == closeButton)
                closeButton_Clicked(event);
        }
    }

    /**
     * Close is enabled only by Done, so this runs after the command has finished.
     */
    void closeButton_Clicked(java.awt.event.ActionEvent event)
    {
        dispose();
    }

    // implementations for SRT
    public void Starting(ServerRequestThread pSRT) {};

    /**
     * Any chunk other than exactly " \n" counts as failure. For example, "  \n" clears
     * m_bSuccessful, but trims to empty and so leaves m_errMessage as it was. "disk full\n" both
     * fails the run and replaces the message.
     */
    public void AppendData(ServerRequestThread pSRT, String strData) {
        if (!strData.equals(" \n") )
        {
            m_bSuccessful = false;
            if ( strData.trim().length() > 0 )
                m_errMessage = strData;
        }
    };

    /**
     * On success it shows the prepared completion text. On failure it formats FMT_ErrStat with the
     * last message and the thread's status code, then embeds that after the server name in
     * BACKUP_FAILED_FMT. Either way it ends the wait state and enables Close.
     */
    public void Done(ServerRequestThread pSRT) {
        String msgTxt;

        if ( m_bSuccessful )
        {
            msgTxt = BACKUP_COMPLETED;
            setProgressText(msgTxt);
        }
        else
        {
            Object[] fmtAtoms = new Object[2];
            fmtAtoms[0] = m_errMessage;
            fmtAtoms[1] = new Integer(m_SRT.m_statusCode);
            String errbuf = Util.format(
                    vrts.nbu.LocalizedConstants.FMT_ErrStat, fmtAtoms);

            // The text is kept in BACKUP_FAILED as well as shown.
            msgTxt = BACKUP_FAILED = format(BACKUP_FAILED_FMT,
                    new String[]
                    {m_serverChoice, errbuf});
            setProgressText(msgTxt);
        }
        setInProgress(false);
        closeButton.setEnabled(true);
    }
}
