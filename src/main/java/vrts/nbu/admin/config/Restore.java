/*
 * Edits one host's FAILOVER_RESTORE_MEDIA_SERVERS property as a two-column table of restore
 * servers and their failover servers. getMyDisplayComponent must run first, because it creates the
 * table model and the table that every other method uses. refreshPanel(true) then clears the model
 * and parses the property of the first host into rows, and updateChangedProperties writes the rows
 * back to that same host. Add and Edit open one shared ServerDialog, which validates the typed
 * names and writes straight into this panel's model and table. Remove deletes the selected rows in
 * place.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;

/**
 *	Restore Panel
 */
class Restore extends ConfigObject implements ActionListener,
    LocalizedConstants {

    private String title = LocalizedConstants.SS_Restore_Failover;
    private CommonLabel	clTableTitle;
    private JPanel		jpButtons;
    private JPanel 		jp;
    private JVButton	cbAdd, cbRemove, cbEdit;
    private JVTablePane failOverTablePane;
    private RestoreFailOverTableModel failOverTableModel;
    /**
     * Stays null until getMyDisplayComponent creates the table pane, so no other method may be
     * called before that.
     */
    private JVTable jTable = null;
    /**
     * Host whose property is loaded and saved; it is assigned only by refreshPanel(true), and
     * savePanelFor uses it later.
     */
    private String m_hostName;

    private final static int numColumns = 2;

    /**
     * Created on the first Add or Edit click and reused afterwards, so its fields and mode carry
     * over between openings.
     */
    private ServerDialog serverDlg;

    /**
     *	Returns the title for the panel
     *
     *
     *
     */
    String getDisplayName() {
        return title;
    }

    /**
     *	Refreshes the panel.
     *
     * @param reset - determines if the fields should be updated with a fresh
     * 			  copy of the property values or not. If false, fields are
     * 			  left untouched.
     */
    protected void refreshPanel(boolean reset) {
        // With reset false nothing happens, so the table keeps whatever the user has edited.
        if (reset) {
            // The model must be cleared first because refreshPanelFor only appends rows; without
            // this, reloading would duplicate every entry.
            failOverTableModel.reset();

            // get the first hostname
            m_hostName = HPD.getFirstHostName();

            // Loads the rows and already selects row 0 when any exist, so the selection below
            // repeats that step.
            refreshPanelFor(m_hostName, reset);

            if (failOverTableModel.getRowCount() > 0)
                jTable.setRowSelectionInterval(0, 0);
        }
    }

    /**
     *	Refresh the panel for a particular hostname
     *
     * @param hostname the hostname
     * @param reset - determines if the fields should be updated with a fresh
     * 			  copy of the property values or not. If false, fields are
     * 			  left untouched.
     *
     */
    private void refreshPanelFor(String hostname, boolean reset) {
        // One buffer is reused for every entry, which is why it is emptied before each one is
        // collected.
        StringBuffer failOverServers = new StringBuffer();
        if (reset) {
            // Entries are separated by tabs and names within an entry by whitespace, so "srvA fo1
            // fo2\tsrvB fo3" yields the rows (srvA, "fo1 fo2") and (srvB, "fo3").
            String allFailOverServers = HPD.getProperty(hostname + "." + "FAILOVER_RESTORE_MEDIA_SERVERS");
            StringTokenizer st1 = new StringTokenizer(allFailOverServers, "\t");
            while (st1.hasMoreTokens()) {
                StringTokenizer st2 = new StringTokenizer(st1.nextToken());

                // Correct format: RESTORE_SERVER FAILOVER_SERVER1 [FAILOVER_SERVER2 ...]
                if (st2.countTokens() < 2)
                    continue;

                // The first token becomes the restore server; every remaining token is joined into
                // the failover column with single spaces.
                RowObjectData row = new RowObjectData();
                row.setServerName(st2.nextToken());
                failOverServers.setLength(0);
                while (st2.hasMoreTokens())
                    failOverServers.append(st2.nextToken()).append(" ");
                // cut off trailing " "
                failOverServers.setLength(failOverServers.length() - 1);
                // The count check guarantees at least one failover token, so the buffer holds a
                // name plus a space and dropping the last character leaves a non-empty list.
                row.setFailoverServer(failOverServers.toString());

                failOverTableModel.addRow(row);
            }

            // The whole model is announced as changed after the rows are added one at a time, and
            // the first row is selected.
            if (failOverTableModel.getRowCount() > 0) {
                jTable.setRowSelectionInterval(0, 0);
                failOverTableModel.fireTableDataChanged();
            }
        } else {
            // Without a reset, only the failover column of the first selected model row is
            // reloaded from the stored property, matched by its restore server name.
            int[] rows = jTable.getSelectedDataModelRows();
            // reload the failover servers of the selected row from the properties
            if (rows.length > 0 && rows[0] < failOverTableModel.getRowCount()) {
                String allFailOverServers = HPD.getProperty(hostname + "." + "FAILOVER_RESTORE_MEDIA_SERVERS");
                StringTokenizer st1 = new StringTokenizer(allFailOverServers, "\t");
                while (st1.hasMoreTokens()) {
                    StringTokenizer st2 = new StringTokenizer(st1.nextToken());

                    // Correct format: RESTORE_SERVER FAILOVER_SERVER1 [FAILOVER_SERVER2 ...]
                    if (st2.countTokens() < 2)
                        continue;

                    // Column 0 holds the restore server name; entries whose first token differs
                    // from it are skipped, so at most matching entries overwrite the row.
                    String server = (String)failOverTableModel.getValueAt(rows[0], 0);
                    if (!st2.nextToken().equals(server))
                        continue;
                    failOverServers.setLength(0);
                    while (st2.hasMoreTokens())
                        failOverServers.append(st2.nextToken()).append(" ");
                    // cut off trailing " "
                    failOverServers.setLength(failOverServers.length() - 1);
                    // The model's setValueAt fires a full data-changed event itself, so no extra
                    // event is needed here.
                    failOverTableModel.setValueAt(failOverServers.toString(), rows[0], 1);
                }
            }
        }
    }

    /**
     *	Stores the table contents in the host properties.
     */
    String updateChangedProperties() {

        // Saves under the host remembered by the last refreshPanel(true), not under any host
        // passed in.
        savePanelFor(m_hostName);

        // Always returns null; the method reports nothing back to its caller.
        return null;
    }

    /**
     * 	Returns the icon of the panel
     *
     */
    ImageIcon getImageIcon() {
        return new ImageIcon(LocalizedConstants.URL_GF_RestoreFailover);
    }

    /**
     *	Returns the JPanel that is used to stuff all the components
     *
     *
     */
    protected JPanel getMyDisplayComponent() {

        // Builds every component of the panel, including the table model and the table that all
        // other methods rely on.
        clTableTitle = new CommonLabel(LocalizedConstants.LB_AltRestoreFailoverServers);
        cbAdd = new JVButton(LocalizedConstants.BTc_Add);
        cbEdit = new JVButton(LocalizedConstants.BT_Edit);
        cbRemove = new JVButton(vrts.LocalizedConstants.BT_Remove);

        cbAdd.addActionListener(this);
        cbEdit.addActionListener(this);
        cbRemove.addActionListener(this);

        JPanel boxButtons = new JPanel(new GridLayout(3, 1));
        boxButtons.add(cbAdd);
        boxButtons.add(cbEdit);
        boxButtons.add(cbRemove);

        jpButtons = new JPanel();
        jpButtons.add(boxButtons);

        failOverTableModel = new RestoreFailOverTableModel();
        failOverTablePane = new JVTablePane(failOverTableModel);
        jTable = failOverTablePane.getTable();
        // Column widths are fitted to the visible viewport width.
        jTable.autoAdjustColumnsToViewportSize();

        // If a row is double clicked
        jTable.addActionListener(
        new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // Routes a double click through the Edit button, so it follows the same checks in
                // editClicked as a real click.
                cbEdit.doClick();
            }
        }
        );

        // Disable Edit and Remove buttons if selected row is -1
        jTable.getSelectionModel().addListSelectionListener(
            new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent evt) {
                    // Edit and Remove stay enabled only while some row is selected, which keeps
                    // editClicked from opening with no row to load.
                    if (jTable.getSelectedRow() != -1) {
                        cbEdit.setEnabled(true);
                        cbRemove.setEnabled(true);
                    } else {
                        cbEdit.setEnabled(false);
                        cbRemove.setEnabled(false);
                    }
                }
            }
        );

        jp = new JPanel(new BorderLayout(10, 0));
        jp.add(clTableTitle, BorderLayout.NORTH);
        jp.add(Box.createRigidArea(new Dimension(5, 1)), BorderLayout.WEST);
        jp.add(jpButtons, BorderLayout.EAST);
        jp.add(failOverTablePane, BorderLayout.CENTER);
        jp.add(Box.createRigidArea(new Dimension(1, 5)), BorderLayout.SOUTH);
        // The focus border is wrapped outside the pane's existing border, so the original border
        // is kept inside it.
        FocusedLineBorder border = new FocusedLineBorder(jp.getBackground(), jTable, failOverTablePane);
        failOverTablePane.setBorder(new CompoundBorder(border, failOverTablePane.getBorder()));
        return jp;
    }

    protected void setBtnsState() {
        // Disables the inherited defaults button for this panel.
        btn_defaults.setEnabled(false);
    }

    /**
     *	Implementation of ActionListener interface.
     *
     *
     */
    public void actionPerformed(ActionEvent evt) {

        // Dispatches on the identity of the source button; events from any other source are
        // ignored.
        Object obj = evt.getSource();
        if (obj == cbAdd)
            addClicked();
        else if (obj == cbEdit)
            editClicked();
        else if (obj == cbRemove)
            removeClicked();
    }

    /**
     *	Routine that is called when the add button is clicked
     *
     */
    private void addClicked() {
        // HPD.getInstance() is passed as the owner Dialog, and the dialog is centred relative to
        // it.
        if (serverDlg == null)
            serverDlg = new ServerDialog(this, HPD.getInstance());

        // show sets the mode before making the dialog visible, so the add-mode setup clears both
        // text fields.
        serverDlg.show(ServerDialog.ADD_MODE);
    }

    /**
     *	Routine that is called when the edit button is clicked
     *
     */
    private void editClicked() {

        // Edit needs exactly one selected row; with several rows selected the click does nothing.
        if (failOverTableModel.getRowCount() > 0 && jTable.getSelectedRow() != -1) {
            if (jTable.getSelectedRowCount() == 1) {
                if (serverDlg == null)
                    serverDlg = new ServerDialog(Restore.this, HPD.getInstance());

                serverDlg.show(ServerDialog.EDIT_MODE);
            }
        }
    }

    /**
     *	Routine that is called when the remove button is clicked
     *
     */
    private void removeClicked() {
        // rows are model indices, used for deletion, while selectedIndex is the view index of the
        // first selected row, used to choose the selection afterwards.
        int[] rows = jTable.getSelectedDataModelRows();
        int selectedIndex = jTable.getSelectedRow();
        int rowsDeleted = 0;
        if (rows.length > 0) {
            // remove from the highest index down so earlier removals don't shift later ones
            int[] sortedRows = rows.clone();
            // The clone is sorted and then walked backwards; for rows {3,1}, row 3 is removed
            // first, then row 1, so neither index has shifted when it is used.
            Arrays.sort(sortedRows);
            for (int i = sortedRows.length - 1; i >= 0; i--) {
                failOverTableModel.removeRow(sortedRows[i]);
                ++rowsDeleted;
            } /* end of for loop */

            // removeRow fires no event of its own, so this single data-changed event is what
            // updates the view.
            if (rowsDeleted > 0) {
                failOverTableModel.fireTableDataChanged();
            }

            /** set the default selected row */
            int maxRows = failOverTableModel.getRowCount();
            // The same view index stays selected if it still exists, otherwise the last row; e.g.
            // with 3 rows and row 2 removed, 2 rows remain and row 1 is selected. A selection
            // starting at 0 falls back to row 0 when any rows are left.
            if (selectedIndex > 0) {
                if (maxRows >= selectedIndex + 1)
                    jTable.setRowSelectionInterval(selectedIndex, selectedIndex);
                else
                    jTable.setRowSelectionInterval(maxRows - 1, maxRows - 1);
            } else if (maxRows > 0) {
                jTable.setRowSelectionInterval(0, 0);
            }
        }
    }

    /**
     *	Stores the table values for a particular server in the properties
     *
     *	@param hostname The name of the server to save the values for
     */
    private void savePanelFor(String hostname) {
        // Produces the inverse of the parsing in refreshPanelFor: rows (srvA, "fo1 fo2") and
        // (srvB, "fo3") become "srvA fo1 fo2\tsrvB fo3".
        StringBuffer failOverServers = new StringBuffer();
        for (int i = 0; i < failOverTableModel.getRowCount(); i++) {
            failOverServers.append(failOverTableModel.getValueAt(i, 0)).append(" ").append(failOverTableModel.getValueAt(i, 1)).append("\t");
        }
        // cut off trailing "\t"
        if (failOverServers.length() > 0)
            failOverServers.setLength(failOverServers.length() - 1);
        // An empty table stores the empty string, because the trailing tab is removed only when
        // the buffer has content.
        HPD.setProperty(hostname + "." + "FAILOVER_RESTORE_MEDIA_SERVERS", failOverServers.toString());
    } /* end of savePanelFor */

    /**
     * 	Overrides super class method
     *
     *
     */
    protected void resetToSaved() {
    }

    /**
     * 	Overrides super class method
     *
     *
     */
    protected void resetAllToSaved() {
    }

    /**
     *	Server dialog
     */
    static class ServerDialog extends CommonDialog implements ActionListener {

        /**
         * Mode values passed to show; they choose the labels, the editable fields and what the
         * Add/OK button does.
         */
        static final int ADD_MODE = 1;
        static final int EDIT_MODE = 2;

        private JPanel jp;
        private JPanel jpButtons;
        private CommonLabel clServer, clFailover, clNote;
        private CommonTextField ctfServer;
        private CommonTextField ctfFailover;
        private CommonImageButton cbAddOrOK, cbHelp;
        CommonImageButton cbCancel;
        private HostnameValidator hostnameValidator;
        private String[] serversList;
        /**
         * Set only by show and read by setVisible and actionPerformed, so it must be set before
         * the dialog opens.
         */
        private int mode;

        /**
         * The dialog reads and changes this panel's table model and table directly, rather than
         * returning a result.
         */
        private final Restore restorePanel;

        /**
         * 	Constructor of the class
         *
         * @param owner The owner dialog
         */
        public ServerDialog(Restore restorePanelInstance, Dialog owner) {

            super(owner, true);
            restorePanel = restorePanelInstance;

            hostnameValidator = new HostnameValidator();
            // Starts in add mode until show assigns a mode.
            mode = ADD_MODE;

            clServer = new CommonLabel(LocalizedConstants.LB_Server);
            clFailover = new CommonLabel(LocalizedConstants.LB_FailoverServers);
            clNote = new CommonLabel(LocalizedConstants.LB_SeparateMultipleServersBySpaces);
            clNote.setFont(ConfigObject.hintFont);

            ctfServer = new CommonTextField(15);
            ctfFailover = new CommonTextField(30);

            cbAddOrOK = new CommonImageButton(LocalizedConstants.BTc_Add1);
            cbCancel = new CommonImageButton(LocalizedConstants.BT_Close);
            cbHelp = new CommonImageButton(LocalizedConstants.BT_Help);

            cbAddOrOK.addActionListener(this);
            cbCancel.addActionListener(this);
            cbHelp.addActionListener(this);

            jp = new JPanel(new GridBagLayout());
            jp.setBorder(new BevelBorder(BevelBorder.RAISED));
            Insets insets = new Insets(2, 1, 1, 2);
            // Each part sits in its own row of a single column: server label, server field,
            // failover label, hint, failover field.
            GUIHelper.addTo(jp, clServer, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
            GUIHelper.addTo(jp, ctfServer, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
            GUIHelper.addTo(jp, clFailover, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
            GUIHelper.addTo(jp, clNote, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
            GUIHelper.addTo(jp, ctfFailover, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);

            JPanel b = new JPanel(new GridLayout(1, 2));
            b.add(cbAddOrOK);
            b.add(cbCancel);
            b.add(cbHelp);

            jpButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            jpButtons.add(b);

            setLayout(new BorderLayout());
            add(jp, BorderLayout.CENTER);
            add(jpButtons, BorderLayout.SOUTH);

            addWindowListener(new WindowAdapter() {

                // User closed the window
                public void windowClosing(WindowEvent we) {
                    // Closing the window goes through the Cancel button, whose click reaches the
                    // hiding branch of actionPerformed.
                    cbCancel.doClick();
                }
            });

            // Pressing Enter triggers Add/OK; Cancel and Help are excluded from default-button
            // status below.
            getRootPane().setDefaultButton(cbAddOrOK);

            cbCancel.setDefaultCapable(false);
            cbHelp.setDefaultCapable(false);

            // Widens the preferred size by 1.3 while keeping its aspect ratio; e.g. 400x200 gives
            // ratio 2, width 520 and height 260.
            Dimension dim = getPreferredSize();
            double newWidth, ratio = dim.getWidth() / dim.getHeight();

            newWidth = dim.getWidth() * 1.3;
            dim.setSize((int)newWidth, (int)(newWidth / ratio));
            setSize(dim);
            setLocationRelativeTo(owner);
        } /* end of constructor */



        /**
         *	implements ActionListener interface.
         *
         */
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == cbAddOrOK) {
                RowObjectData newrow = new RowObjectData();
                // Both fields are trimmed before validation, so surrounding spaces never reach the
                // table.
                newrow.setServerName(ctfServer.getText().trim());
                newrow.setFailoverServer(ctfFailover.getText().trim());

                // The restore server name is checked first; on failure the dialog stays open with
                // focus on the server field.
                if (!hostnameValidator.isValid(newrow.getServerName().toString())) {

                    AttentionDialog.showMessageDialog(this, LocalizedConstants.ERROR_Invalid_Server_name_specified,
                        LocalizedConstants.ERROR_Invalid_Input,
                        JOptionPane.ERROR_MESSAGE
                        );
                    ctfServer.requestFocus( );
                    return;
                }

                // stays false when no failover server was typed
                boolean bTmp = false;

                // Validate the typed servernames
                StringTokenizer st = new StringTokenizer((newrow.getFailoverServer().toString()).trim());
                String tmpServerName;
                HashSet all = new HashSet();
                StringBuffer failover = new StringBuffer();
                // bTmp becomes true only when at least one failover name was typed, and it turns
                // false again at the first invalid name.
                if (st.countTokens() > 0) {
                    bTmp = true;
                    while (st.hasMoreTokens()) {
                        tmpServerName = st.nextToken();
                        // A failover name equal to the restore server is rejected with its own
                        // message naming the offending server.
                        if (tmpServerName.equals(newrow.getServerName().toString())) {

                            AttentionDialog.showMessageDialog(this,
                                Util.format(LocalizedConstants.ERROR_IllegalFailoverServer, tmpServerName),
                                LocalizedConstants.ERROR_Invalid_Input,
                                JOptionPane.ERROR_MESSAGE
                                );
                            ctfFailover.requestFocus( );
                            return;
                        }

                        // Entry could be invalid
                        if (!hostnameValidator.isValid(tmpServerName)) {
                            // Stops at the first invalid name; the generic error below then
                            // reports it.
                            bTmp = false;
                            break;
                        }
                        // Entry might be already added
                        else if (!all.contains(tmpServerName)) {
                            // Repeated names are dropped silently, so "fo1 fo2 fo1" is stored as
                            // "fo1 fo2".
                            all.add(tmpServerName);

                            failover.append(tmpServerName).append(" ");
                        }
                    }
                }

                // An empty failover list or any invalid name shows the same error and leaves the
                // dialog open.
                if (!bTmp) {
                    AttentionDialog.showMessageDialog(this, LocalizedConstants.ERROR_OneOrMoreServersInvalid,
                        LocalizedConstants.ERROR_Invalid_Input,
                        JOptionPane.ERROR_MESSAGE
                        );
                    ctfFailover.requestFocus( );
                    return;
                } else {
                    // Removes the space left after the last accepted name.
                    if (failover.length() > 0)
                        failover.setLength(failover.length() - 1);
                    newrow.setFailoverServer(failover.toString());
                }

                // Model index of the row just added or changed, later converted to a view index
                // for selection.
                int mainRow;
                // In add mode a server already in column 0 is rejected, so each restore server
                // appears in at most one row.
                if (mode == ADD_MODE) {
                    // Reject a server that is already listed
                    for (int i = 0; i < restorePanel.failOverTableModel.getRowCount(); i++) {
                        if (restorePanel.failOverTableModel.getValueAt(i, 0).equals(newrow.getServerName().toString())) {

                            AttentionDialog.showMessageDialog(this, LocalizedConstants.ERROR_Invalid_Server_name_specified,
                                LocalizedConstants.ERROR_Invalid_Input,
                                JOptionPane.ERROR_MESSAGE
                                );
                            ctfServer.requestFocus( );
                            return;
                        }
                    }

                    // addRow fires a rows-inserted event, and the new row is the last model row.
                    restorePanel.failOverTableModel.addRow(newrow);
                    mainRow = restorePanel.failOverTableModel.getRowCount() - 1;
                    // In add mode the dialog stays open with cleared fields so further entries can
                    // be typed; setVisible(true) reapplies the add-mode setup.
                    ctfServer.setText("");
                    ctfFailover.setText("");
                    restorePanel.setDefaultFocus( ctfServer );
                    setVisible(true);

                }// end of if mode is add_mode
                else {
                    // Edit changes only the failover column of the first selected model row,
                    // because the server field is disabled in this mode.
                    int[] rows = restorePanel.jTable.getSelectedDataModelRows();

                    {
                        int index = 0;
                        restorePanel.failOverTableModel.setValueAt(newrow.getFailoverServer().toString(), rows[index], 1);

                        // The selection below converts this model row to a view index.
                        mainRow = rows[index];
                    }
                    // Edit mode closes the dialog once the change is stored.
                    setVisible(false);
                } // end of mode == EDIT_MODE

                // A new item is added/changed, so set focus to that row
                restorePanel.failOverTableModel.fireTableDataChanged();
                // The model index is converted because the view order can differ from the model
                // order, e.g. when the table is sorted.
                int viewRow = restorePanel.jTable.convertRowIndexToView(mainRow);
                restorePanel.jTable.setRowSelectionInterval(viewRow, viewRow);
            } // end of if add/OK button is pressed

            else if (evt.getSource() == cbHelp) {
                // Shows the help topic for this panel, tied to the dialog's window.
                Util.showHelpTopic(2, "ServerPropRestoreFailover", Util.getWindow(this));
            } else
                setVisible(false);
        }

        /**
         * 	Routine to show the dialog
         *
         * @param mode the mode whether in {ADD, EDIT} mode
         */
        public void show(int mode) {
            // The mode must be stored before setVisible, because setVisible configures the fields
            // from it.
            this.mode = mode;
            setVisible(true);

        }

        /**
         * Override setVisible to set the context of the dialog
         *
         *
         */
        public void setVisible(boolean visible) {
            // Hiding skips all setup, so the fields keep their text until the next opening.
            if (!visible) {
                super.setVisible(false);
                return;
            }

            getRootPane().setDefaultButton(cbAddOrOK);

            // Add mode enables and clears both fields, shows the hint, and labels the buttons Add
            // and Close.
            if (mode == ADD_MODE) {
                setTitle(LocalizedConstants.SS_AddFailover);
                ctfServer.setEnabled(true);
                ctfServer.setText("");
                clNote.setVisible(true);
                ctfFailover.setText("");
                cbAddOrOK.setText(LocalizedConstants.BTc_Add1);
                cbCancel.setText(LocalizedConstants.BT_Close);
                restorePanel.setDefaultFocus( ctfServer );
            } else {
                // Edit mode locks the server field, hides the hint, and relabels the buttons OK
                // and Cancel.
                setTitle(LocalizedConstants.SS_EditFailover);
                ctfServer.setEnabled(false);
                clNote.setVisible(false);
                cbAddOrOK.setText(LocalizedConstants.BT_OK);
                cbCancel.setText(LocalizedConstants.BT_Cancel);

                int index = 0;
                int[] rows = restorePanel.jTable.getSelectedDataModelRows();
                // Needs at least one selected row; editClicked opens this mode only when exactly
                // one row is selected.
                RowObjectData data = (RowObjectData)restorePanel.failOverTableModel.getRowObject(rows[index]);
                ctfServer.setText(data.getServerName().toString());
                ctfFailover.setText(data.getFailoverServer().toString());
                restorePanel.setDefaultFocus( ctfFailover );
            }

            super.setVisible(true);
        }

    } // end of ServerDialog

    // Node id of this panel
    protected int getNodeID() {
        // Fixed node id returned for this panel.
        return 6;
    }

    /**
     * Gives the focus to the given component later on the event thread
     */

    public void setDefaultFocus( JComponent jcomp ) {
                // Both focus requests run later on the event thread, so they take effect after the
                // code that scheduled them has finished.
                CommonUtil.invokeLater
                (new Runnable() { public void run() { jcomp.requestDefaultFocus();
                    jcomp.requestFocus(); } });
            }

}
