/*
 * Abstract base for JBP table panels that turns row clicks and mark/unmark commands into
 * selection-state changes on SelectableTableObject rows. BaseTableModel.setValueAt hands a clicked
 * row to doRowClicked, which toggles the row between FULLY_SELECTED and DESELECTED through the
 * subclass's changeRowState. The listener fields and the two static action classes route
 * drill-down, mark, unmark and select/deselect events to the subclass's doDrillDown, setMarked and
 * setSelection. The base never assigns tableModel_, so a subclass must set it before updateImages,
 * unmarkAll or a row click runs.
 */
package vrts.nbu.client.JBP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.swing.AbstractVAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.SelectableTableObject;

/**
 *
 * An abstract base class for tables in JBP panels
 *
 * - extends JPanel
 * - JBPTableModelConsumer
 * - LocalizedConstants
 * - ClientConstants
 *
 */

public abstract class BaseTable extends JPanel implements LocalizedConstants, ClientConstants, JBPTableModelConsumer
{
    static AttentionDialog filterErrDlg = null;
    //listeners
    TableActionListener tableActionListener = new TableActionListener();
    MarkSelectedListener markSelectedListener = new MarkSelectedListener();
    UnmarkSelectedListener unmarkSelectedListener = new UnmarkSelectedListener();
    SelectDisplayedListener selectDisplayedListener = new SelectDisplayedListener();

    //GUI
    JVMultiViewPane tablePane_ = null;
    JVTable table_ = null;
    BaseTableModel tableModel_ = null;
    TriStateCellEditToolkit toolkit_;
    FilterDelegatingAction filterDelegatingAction_ = null;
    MarkSelectedAction markSelectedAction_ = null;
    UnmarkSelectedAction unmarkSelectedAction_ = null;

    //Methods - should be implemented by subclasses
    abstract void setMarked(int state);
    abstract void setSelection(boolean state);
    public abstract void clearTable();
    public abstract void reloadTable();
    public abstract void loadTable(BRTreeNode node);
    protected abstract void doDrillDown();
    protected abstract void changeRowState(SelectableTableObject rowObj, int state, int row);


    public void doRowClicked(int row, Object rowObj)
    {
        // The current state is read from the value passed in, while the change goes to the model's
        // object at that row.
        int state = ((SelectableTableObject)rowObj).getSelectionState();
        // A row in any state below FULLY_SELECTED becomes fully selected, and a fully selected row
        // becomes deselected.
        int newState = state < FULLY_SELECTED ? FULLY_SELECTED : DESELECTED;
        if(row != -1) // since table is not selectable, mouse clicks outside of rows can cause this
            changeRowState((SelectableTableObject)tableModel_.getRowObject(row), newState, row);
    }

    public JVTable getTable()
    {
        return table_;
    }

    public abstract BaseTableModel getTableModel();
    public abstract void setTableModel(BaseTableModel model);

    public void updateImages()
    {
        //update the table
        tableModel_.fireTableDataChanged();
    }

    /**
     * Only repaints from the model; any change to row states has to come from the subclass.
     */
    public void unmarkAll()
    {
        updateImages();
    }

    /**
     * Each call builds new actions, replaces the fields and leaves both disabled, so callers must
     * enable them when rows are selected.
     */
    public Object[] getTablePopupObjects()
    {
        markSelectedAction_ = new MarkSelectedAction(this);
        markSelectedAction_.setEnabled(false);
        unmarkSelectedAction_ = new UnmarkSelectedAction(this);
        unmarkSelectedAction_.setEnabled(false);

        Object[] popupObj = {markSelectedAction_, unmarkSelectedAction_};
        return popupObj;
    }

    private class TableActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            doDrillDown();
        }
    }   //TableActionListener

    private class MarkSelectedListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // FULLY_SELECTED is the marked state and DESELECTED the unmarked one, the same values
            // doRowClicked toggles between.
            setMarked(FULLY_SELECTED);
        }
    }

    private class UnmarkSelectedListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            setMarked(DESELECTED);
        }
    }

    private class SelectDisplayedListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            boolean isSelected = false;
            // An action command of "S" selects; any other command deselects.
            if(e.getActionCommand().equals("S"))
                isSelected = true;

            setSelection(isSelected);
        }
    }

    /**
     * Holds its table explicitly instead of an outer instance, so one action object is tied to
     * exactly one table.
     */
    static class MarkSelectedAction extends AbstractVAction
    {
        private final BaseTable owner;

        public MarkSelectedAction(BaseTable owner)
        {
            super(MARK, new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_MARK));
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent ae)
        {
            owner.setMarked(FULLY_SELECTED);
        }
    }   // MarkAction

    static class UnmarkSelectedAction extends AbstractVAction
    {
        private final BaseTable owner;

        public UnmarkSelectedAction(BaseTable owner)
        {
            super(UNMARK, new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_UNMARK));
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent ae)
        {
            owner.setMarked(DESELECTED);
        }
    }     // UnmarkAction

}
