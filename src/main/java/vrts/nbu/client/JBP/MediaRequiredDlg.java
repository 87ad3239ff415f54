/*
 * Shows a dialog listing required media: a multi-line message on top, a one-column read-only table
 * in the middle, and an OK button at the bottom right. Callers fill the table with setMediaData,
 * passing a Vector of strings that MediaTableModel serves one per row, then call setVisible(true),
 * which centers the dialog over its parent. OK and closing the window only hide the dialog; it
 * reports no result.
 */
package vrts.nbu.client.JBP;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.MultilineLabel;

/**
 * This class extends Dialog to provide the media required dialog box that use
 * resources for i18n
 */

public class MediaRequiredDlg extends CommonDialog implements LocalizedConstants {
    /**
     * constructor for the MediaRequiredDlg class
     */
    public MediaRequiredDlg(Frame parent, boolean modal) {
        super(parent, modal);
        setLayout(new GridBagLayout());
        // This size is meant as the inner area; addNotify grows the window by the frame insets
        // once they are known.
        setSize(331, 253);

        label = new MultilineLabel(LAB_RESTORE_MEDIA);
        GridBagConstraints gbcLabel = new GridBagConstraints();
        gbcLabel.gridx = 0;
        gbcLabel.anchor = GridBagConstraints.NORTHWEST;
        gbcLabel.fill = GridBagConstraints.HORIZONTAL;
        gbcLabel.insets = new Insets(10, 10, 10, 10);
        ((GridBagLayout) getLayout()).setConstraints(label, gbcLabel);
        add(label);

        // The model is created before the JVTable so the table reads its single column header and
        // rows from it.
        mediaTableModel_ = new MediaTableModel(this);
        table_ = new JVTable(mediaTableModel_);
        // With one column, the column is stretched to fill the table's width.
        table_.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tablePane_ = new JScrollPane(table_);
        FocusedLineBorder focusedBorder = new FocusedLineBorder(getBackground(), table_, tablePane_);
        GridBagConstraints gbcSD_TablePane = new GridBagConstraints();
        gbcSD_TablePane.gridx = 0;
        gbcSD_TablePane.weightx = 1.0;
        gbcSD_TablePane.weighty = 1.0;
        gbcSD_TablePane.fill = GridBagConstraints.BOTH;
        gbcSD_TablePane.insets = new Insets(10, 10, 0, 10);
        ((GridBagLayout) getLayout()).setConstraints(tablePane_, gbcSD_TablePane);
        add(tablePane_);

        okButton = new JVButton(vrts.LocalizedConstants.BT_OK);
        GridBagConstraints gbcSD_OkButton = new GridBagConstraints();
        gbcSD_OkButton.gridx = 0;
        gbcSD_OkButton.anchor = GridBagConstraints.SOUTHEAST;
        gbcSD_OkButton.fill = GridBagConstraints.NONE;
        gbcSD_OkButton.insets = new Insets(10, 0, 10, 10);
        ((GridBagLayout) getLayout()).setConstraints(okButton, gbcSD_OkButton);
        add(okButton);
        setTitle(LAB_MEDIA_REQ);
        addWindowListener(new SymWindow(this));
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
    }

    /**
     * Grows the window by the frame insets and shifts each child by the same amount, once only;
     * the flag stops a repeated addNotify from doing it again.
     */
    public void addNotify() {
        Dimension size = getSize();
        super.addNotify();
        if (fComponentsAdjusted) {
            return;
        }
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width,
            insets.top + insets.bottom + size.height);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets.left, insets.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    boolean fComponentsAdjusted = false;
    MultilineLabel label;
    JVButton okButton;

    public void setVisible(boolean b) {
        if (b) {
            // Centers over the parent, which must not be null: a 1000-wide parent at x 0 puts a
            // 331-wide dialog at x 334.
            Rectangle bounds = getParent().getBounds();
            Rectangle abounds = getBounds();
            setLocation(
                bounds.x + (bounds.width - abounds.width) / 2,
                bounds.y + (bounds.height - abounds.height) / 2);
            // Reapplied on each show so OK is the default button every time the dialog appears.
            setDefaultButton(okButton);
        }
        super.setVisible(b);
    }

    /**
     * Routes a title-bar close of this dialog, and of no other window, to Dialog1_WindowClosing,
     * which only hides it.
     */
    static class SymWindow extends java.awt.event.WindowAdapter {
        SymWindow(MediaRequiredDlg a) {
            this.dialog = a;
        }

        public void windowClosing(java.awt.event.WindowEvent event) {
            Object object = event.getSource();
            if (object == dialog) {
                dialog.Dialog1_WindowClosing(event);
            }
        }

        private final MediaRequiredDlg dialog;
    }

    void Dialog1_WindowClosing(java.awt.event.WindowEvent event) {
        setVisible(false);
    }

    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == okButton)
                setVisible(false);
        }
    }

    /**
     * Replaces every row at once and refreshes the table; the Vector should hold only Strings.
     */
    public void setMediaData(Vector data) {
        mediaTableModel_.setData(data);
    }

    private JVTable table_;
    private JScrollPane tablePane_;
    private MediaTableModel mediaTableModel_;

    /**
     * Table model over a Vector of Strings with one column titled LAB_MEDIA_C; each element is one
     * row and no cell can be edited.
     */
    static class MediaTableModel extends AbstractTableModel {
        public MediaTableModel(MediaRequiredDlg a) {
            this.dialog = a;
            vector = new Vector();
            columnHeaders = new String[] {
                LAB_MEDIA_C
            };
        }

        public int getColumnCount() {
            return columnHeaders.length;
        }

        public int getRowCount() {
            return vector.size();
        }

        public String getColumnName(int i) {
            return columnHeaders[i];
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // columnIndex is ignored because there is only one column; an element that is not a
            // String throws ClassCastException.
            return (String) vector.elementAt(rowIndex);
        }

        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            // Stores nothing and only announces the cell as updated; isCellEditable returning
            // false keeps the table from calling this through editing.
            fireTableCellUpdated(rowIndex, columnIndex);
        }

        /**
         * The given Vector is kept as the row store rather than copied, and a null one would make
         * getRowCount throw.
         */
        public void setData(Vector data) {
            vector = data;
            fireTableDataChanged();
        }

        /**
         * Every column reports String.
         */
        public Class getColumnClass(int column) {
            return String.class;
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }

        /**
         * Returns the raw element for a row, without the String cast that getValueAt applies.
         */
        public Object getRowObject(int row) {
            return vector.elementAt(row);
        }

        private Vector vector;
        private String columnHeaders[];
        private final MediaRequiredDlg dialog;
    }
}
