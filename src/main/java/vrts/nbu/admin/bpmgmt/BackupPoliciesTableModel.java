/*
 * Presents whatever node a DisplayDataSource currently displays as a Swing table: each row is one
 * display child of that node, and columns, headers and identifiers come from an
 * AbstractColumnModel. The displayed node is fetched again on every call rather than cached, so
 * swapping the source or changing what it displays takes effect on the next query. When the source
 * reports no node, the table has zero rows and values, icons and row objects are null.
 */
package vrts.nbu.admin.bpmgmt;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;

/**
 * Table model showing the display children of the node supplied by a
 * DisplayDataSource, with a small and a large icon for each row.
 *
 * @see AbstractTableModel
 * @see AbstractColumnModel
 */
public class BackupPoliciesTableModel extends AbstractTableModel implements VMultiViewModel, VMultiViewIconModel {
    
    interface DisplayDataSource {
	BackupPolicyDisplayData getDisplayedNode();
    }
    
    private AbstractColumnModel columnModel;
    private DisplayDataSource source;

    public BackupPoliciesTableModel(DisplayDataSource source, AbstractColumnModel columnModel) {
	this.source = source;
	this.columnModel = columnModel;
    }
    
    void setSource(DisplayDataSource source) {
        this.source = source;
    }
    
    AbstractColumnModel getColumnModel() {
        return this.columnModel;
    }
    
    @Override
    public Class getColumnClass(int columnIndex) {
	return this.columnModel.getColumnClass(columnIndex);
    }

    @Override
    public int getRowCount() {
	BackupPolicyDisplayData displayed = source.getDisplayedNode();
	if (displayed != null) {
	    return displayed.getDisplayChildCount();
	} else {
	    return 0;
	}
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

	BackupPolicyDisplayData displayed = source.getDisplayedNode();
	if (displayed != null) {
	    // Find the displayed child at the rowIndex row.
	    BackupPolicyNode tabelSrcObj = displayed.getDisplayChild(rowIndex);

	    // Get the model index of the view column.
	    int columnModelIndex = columnModel.convertViewIndexToModel(columnIndex);

	    // The view column is mapped to the index that the child's getDisplayValueAt expects; a
	    // negative result yields a null cell instead of being passed on.
	    if (columnModelIndex >= 0) {
		// Get the value in the displayed child and column.
		return tabelSrcObj.getDisplayValueAt(columnModelIndex);
	    } else {
		return null;
	    }
	} else {
	    // No displayed node means no values. 
	    return null;
	}
    }

    @Override
    public int getColumnCount() {
	return columnModel.getNumberOfColumns();
    }

    @Override
    public String getColumnName(int columnIndex) {
	return columnModel.getColumnHeader(columnIndex);
    }

    @Override
    public Icon getSmallIcon(int row) {
	BackupPolicyDisplayData displayed = source.getDisplayedNode();
	if (displayed != null) {
	    // Every display child is cast to TableDataObject here and in getLargeIcon, so a child that
	    // is not one throws ClassCastException.
	    return ((TableDataObject)displayed.getDisplayChild(row)).getSmallIcon();
	} else {
	    return null;
	}
    }

    @Override
    public Icon getLargeIcon(int row) {
	BackupPolicyDisplayData displayed = source.getDisplayedNode();
	if (displayed != null) {
	    return ((TableDataObject)displayed.getDisplayChild(row)).getLargeIcon();
	} else {
	    return null;
	}
    }

    @Override
    public String getModelIdentifier() {
	return columnModel.getModelID();
    }

    @Override
    public String getColumnIdentifier(int columnIndex) {
	return columnModel.getColumnHeaderID(columnIndex);
    }

    /**
     * A row's key is the child node object itself rather than its position.
     */
    @Override
    public Object getRowKey(int row) {
	return getRowObject(row);
    }

    @Override
    public Object getRowObject(int row) {
	// The row count is checked first, which asks the source for its node, and then the node is
	// asked for again; both paths give null when nothing is displayed.
	if (getRowCount() > 0) {
	    BackupPolicyDisplayData displayed = source.getDisplayedNode();
	    if (displayed != null) {
		return displayed.getDisplayChild(row);
	    } else {
		return null;
	    }
	} else {
	    return null;
	}
    }

}
