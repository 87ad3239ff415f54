/*
 * Shows a message, a shared-drive icon and a table of host names with check boxes, and applies a
 * drive action when OK is pressed. Rows come from setData, and setDriveIndex supplies a parallel
 * array of drive indexes with one entry per row; setActionCommand names the action. On OK, the
 * listener given at construction is told if there is one. Otherwise the portal runs
 * performDriveAction once for each checked row, using that row's host and drive index. Both
 * buttons then hide and dispose the dialog.
 */
package vrts.nbu.admin.dmtr2;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.table.CheckBoxTableMap;
import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.icache.DeviceMonitorModelListener;
import vrts.nbu.admin.icache.DeviceMonitorPortal;

/**
 *******************************************************************
 * Dialog that lists hosts in a table with check boxes, so that an
 * action can be applied to a shared drive on the selected hosts.
 * 
 ******************************************************************* 
 */
public class DriveActionDialog extends BaseDialog implements LocalizedConstants, CommonUIConstants {
    /* GUI Elements */
    private JPanel mainPanel = null;
    /**
     * Read-only wrapped text that shows the message set through setDialogText or
     * setDriveAndAction.
     */
    private JTextArea textArea = null;
    private ActionListener listener_;
    private JVTable table_ = null;
    private MyTableModel tableModel_ = null;
    private CheckBoxTableMap checkBoxTableMap = null;
    private String actionCommand = null;

    /**
     * Set by the static initializer at the end of the class, so it is ready before any dialog
     * builds its icon label.
     */
    static ImageIcon mhDrive = null;

    /**
     * Indexed by table row: element i is the drive index used for the host in row i when OK is
     * pressed.
     */
    private int[] driveIndex;

    DeviceMonitorPortal deviceMonitorPortal_ = null;
    DeviceMonitorModelListener deviceMonitorModelListener_ = null;

    /**
     * Passes null for the portal and the model listener, so okButton_clicked takes the listener
     * path whenever listener is not null.
     */
    public DriveActionDialog(Frame parent, ActionListener listener, boolean isDialogFocusable) {
        this(parent, null, null, isDialogFocusable);
        listener_ = listener;

    }

    public DriveActionDialog(Frame parent, DeviceMonitorPortal deviceMonitorPortal,
            DeviceMonitorModelListener deviceMonitorModelListener) {
        // Builds a non-focusable dialog, which uses the plain check box map rather than the
        // one-host-only map.
        this(parent, deviceMonitorPortal, deviceMonitorModelListener, false);

    }

    public DriveActionDialog(Frame parent, DeviceMonitorPortal deviceMonitorPortal,
            DeviceMonitorModelListener deviceMonitorModelListener, boolean isDialogFocusable) {
        super(parent, vrts.nbu.admin.common.LocalizedConstants.DG_Shared_Drive_Action, false, null);
        deviceMonitorPortal_ = deviceMonitorPortal;
        deviceMonitorModelListener_ = deviceMonitorModelListener;
        setupDialog(isDialogFocusable);

    }

    private void setupDialog(boolean dialogIsFocusable) {
        setParentModal(true);

        setResizable(false);
        setLayout(new GridBagLayout());
        GUIHelper.addTo(this, createMainPanel(dialogIsFocusable), 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10,10,10,10), 1.0, 1.0, 1, 1);
        GUIHelper.addTo(this, createButtonPanel(false, false), 0, 1, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
            new Insets(0,10,10,10), 0.0, 0.0, 1, 1);

        pack();

    }

    private JPanel createMainPanel(boolean dialogIsFocusable) {

        mainPanel = new JPanel(new GridBagLayout());

        JLabel jl = new JLabel(mhDrive);
        textArea = new JTextArea();

        // don't highlight the text area
        textArea.setBackground(getBackground());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        // Neither editable nor focusable, so the message never takes keyboard focus.
        textArea.setFocusable(false);

        /** Dialog Message */
        GUIHelper.addTo(mainPanel, jl, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            new Insets(10,10,0,10), 1.0, 0.0, 1, 1);
        GUIHelper.addTo(mainPanel, textArea, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(10,10,10,10), 1.0, 0.0, 1, 1);
        // The table spans both grid columns under the icon and message and is the only part with
        // vertical weight, so any extra height goes to it.
        GUIHelper.addTo(mainPanel, createTablePane(dialogIsFocusable), 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10,10,10,10), 1.0, 1.0, 2, 1);
        mainPanel.setBorder(new EtchedBorder());
        return mainPanel;
    }

    private JVScrollPane createTablePane(boolean dialogIsFocusable) {

        String hosts[] = {
                vrts.nbu.admin.common.LocalizedConstants.CH_Host_Name,
                vrts.nbu.admin.common.LocalizedConstants.CH_Control
        };

        // Starts with zero rows; setData fills it later.
        tableModel_ = new MyTableModel(this, hosts, 0);
        if (dialogIsFocusable == true) {
            // only one host may be checked at a time
            checkBoxTableMap = new CheckBoxTableMap(tableModel_) {
                // Clears every row's check before setting the new one, so at most one host stays
                // checked. For example, with row 2 checked, checking row 0 first unchecks every
                // row and then sets row 0.
                public void setValueAt(Object newValue, int row, int col) {
                    for (int i = 0; i < model.getRowCount(); i++) {
                        setSelected(false, i);
                    }
                    super.setValueAt(newValue, row, col);
                }
            };
        } else {
            checkBoxTableMap = new CheckBoxTableMap(tableModel_);
        }
        table_ = new JVTable(checkBoxTableMap);
        JVScrollPane scrollPane_ = new JVScrollPane(table_);
        scrollPane_.setPreferredSize(new Dimension(350, 150));

        FocusedLineBorder b = new FocusedLineBorder(getBackground(),
                table_, scrollPane_);
        CompoundBorder border = new CompoundBorder(b, scrollPane_.getBorder());
        scrollPane_.setBorder(border);
        // Installs the check box editing on column 0, the only column MyTableModel allows to be
        // edited.
        new CheckBoxCellEditToolkit().install(table_, 0);

        table_.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        return scrollPane_;
    }

    /********************************************************************
     * Routines to access the data within this dialog.
     * 
     ********************************************************************
     */
    public void setData(Object rowData[][]) {
        // Row i of the input is inserted at position i, so on an empty table the rows keep their
        // order; any rows already present are pushed below them.
        for (int i = 0; i < rowData.length; i++)
            tableModel_.insertRow(i, rowData[i]);
    }

    public void setDriveIndex(int[] driveIndex) {
        this.driveIndex = driveIndex;
    }

    public int[] getDriveIndex() {
        return (driveIndex);
    }

    public void setDialogText(String text) {
        textArea.setText(text);
    }

    public void setDriveAndAction(String[] arguments) {
        String text = Util.format(FMT_Multihosted_Drive_Action, arguments);
        textArea.setText(text);
    }

    public void setActionCommand(String action) {
        actionCommand = action;
    }

    public String getActionCommand() {
        return actionCommand;
    }

    public String[] getHostNames() {
        // One name per row, read from column 0; an empty table gives an empty array.
        int numRows = table_.getRowCount();
        String hosts[] = new String[numRows];

        for (int i = 0; i < numRows; i++)
            hosts[i] = (String) table_.getValueAt(i, 0);
        return hosts;
    }

    public String[] getSelectedHostNames() {
        String[] allHosts = getHostNames();
        CheckBoxTableMap model = getTableMap();

        Vector vec = new Vector(allHosts.length);
        // Keeps only the rows the check box map reports as selected, in row order: hosts A, B, C
        // with B and C checked give {B, C}.
        for (int i = 0; i < allHosts.length; i++)
            if (model.isSelected(i))
                vec.add(allHosts[i]);

        int sz = vec.size();
        String hosts[] = new String[sz];
        for (int i = 0; i < sz; i++)
            hosts[i] = (String) vec.elementAt(i);

        return hosts;
    }

    public CheckBoxTableMap getTableMap() {
        return checkBoxTableMap;
    }

    /********************************************************************
     * Dispose window on exit.
     * Cancel button performs no action.
     * 
     ********************************************************************
     */
    public void okButton_clicked() {
        // A listener set by the first constructor takes priority. It receives an ActionEvent with
        // this dialog as source and "OK" as command, and it can then call getSelectedHostNames or
        // getActionCommand on the dialog.
        if (listener_ != null) {
            listener_.actionPerformed(new ActionEvent(this, 0, "OK"));
        } else if (deviceMonitorPortal_ != null) {
            String hosts[] = getHostNames();
            int native_driveIndexes[] = getDriveIndex();
            CheckBoxTableMap model = getTableMap();

            // Here i is the row number and also indexes the drive index array, so setDriveIndex
            // must cover every checked row; with three rows and row 2 checked, the array needs at
            // least three elements.
            for (int i = 0; i < hosts.length; i++) {
                if (model.isSelected(i)) {
                    deviceMonitorPortal_.performDriveAction(deviceMonitorModelListener_, getActionCommand(), hosts[i], native_driveIndexes[i]);
                }
            }
        }
        // Runs on every OK, whichever path was taken, even when neither a listener nor a portal
        // was supplied.
        setVisible(false);
        dispose();
    }

    public void cancelButton_clicked() {
        setVisible(false);
        dispose();
    }

    /********************************************************************
     * Simple class to disallow the editing of any cell in the table
     * except the first column (so that you could check the box).
     *
     * This uses TableSelection functions.
     * 
     ********************************************************************
     */
    static class MyTableModel extends DefaultTableModel {
        /**
         * Lets the model reach the dialog's table so it can save and restore the table's row
         * selection.
         */
        private final DriveActionDialog dialog;

        public MyTableModel(DriveActionDialog dialog, Object data[], int rows) {
            super(data, rows);
            this.dialog = dialog;
        }

        /**
         * Does not store aValue in the model's own data; it only fires the cell-updated event,
         * wrapped between saving and restoring the selected rows.
         */
        public void setValueAt(Object aValue, int row, int column) {
            // keep the table selection across the cell update
            int[] selRows = dialog.table_.getSelectedDataModelRows();
            fireTableCellUpdated(row, column);
            dialog.table_.setSelectedDataModelRows(selRows);
        }

        public Class getColumnClass(int column) {
            // Uses the class of the value in row 0, so it relies on the table having at least one
            // row when it is asked.
            return getValueAt(0, column).getClass();
        }

        public boolean isCellEditable(int r, int c) {
            // Only column 0 accepts edits; every other column is read-only.
            if (c != 0) {
                return false;
            }
            return true;
        }

    }

    static {
        // Runs once when the class loads, before any constructor reads mhDrive.
        mhDrive = new ImageIcon(LocalizedConstants.URL_GF_Shared_Drive);
    }
}
