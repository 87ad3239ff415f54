package vrts.nbu.client.JBP;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.TableModelListener;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;
import vrts.common.swing.table.TableMap;
import vrts.common.utilities.SelectableTableObject;

/**
 * (Abstract) Table Model for JBP tables
 *
 * - extends TableMap
 * - VMultiViewModel
 * - VMultiViewIconModel
 * - JBPTableModel
 * - LocalizedConstants
 */

public abstract class BaseTableModel extends TableMap implements VMultiViewModel, VMultiViewIconModel, JBPTableModel, LocalizedConstants
{
    /**
     * Starts as an empty array, so a new model reports zero rows. setData can still store null,
     * which getRowCount handles but the row accessors do not.
     */
    SelectableTableObject[] data_ = new SelectableTableObject[0];
    protected ImageIcon image_ = null; //used as default icon image for rows
    protected String[] columnIDs = null;
    protected String[] columnHeaders = null;
    protected JBPTableModelConsumer consumer_ = null;

    /**
    * Method to set the JBPTableConsumer that this model supports.
    *
    * @param consumer [IN] the JBP panel displaying the model
    */
    public void setConsumer(JBPTableModelConsumer consumer)
    {
        consumer_ = consumer;
    }

    /**
    * Get the number of columns.
    *
    * @return number of columns
    */
    public abstract int getColumnCount();

    /**
    * Get the number of rows in the data array.
    *
    * @return  the number of rows in the data array.
    */
    public int getRowCount()
    {
        if (data_ == null)
            return 0;
        else
            return data_.length;
    }

    /**
    * Set value at a specific cell.
    * This method is called when a row object is clicked on.  We call the panel's
    * <CODE>doRowClicked()</CODE>  method to change the state of the row, then
    * update the cell and restore the table's selection.
    *
    * @param value [IN] the row object that was clicked
    * @param row   [IN] the row that was clicked
    * @param col   [IN] the column that was clicked
    */
    public void setValueAt(Object value, int row, int col)
    {
        // The row state must change before the cell is repainted, so the consumer runs first.
        if(consumer_ != null)
            consumer_.doRowClicked(row, value); //call panel to change the state of the row

        int[] selectedRows = null;
        if(consumer_ != null)
        {
            // The selection is captured after the state change and before the cell update, which
            // can disturb it. A consumer must return a non-null table here.
            selectedRows = consumer_.getTable().getSelectedDataModelRows();
        }

        fireTableCellUpdated(row,col); //update the cell image

        //JBP only supports single row selection.  However, when you click on a row
        //the selected row returned by the table is somehow being modified, so need to reset.
        if(selectedRows != null)
            consumer_.getTable().setSelectedDataModelRows(selectedRows);
    }

    /**
    * Get the small icon for a row
    *
    * @param rowIndex [IN] the row of the icon we want to retrieve
    * @return the small icon for rowIndex
    */
    public Icon getSmallIcon(int rowIndex)
    {
        // Small and large views both use getIcon, so overriding getIcon changes both.
        return getIcon(rowIndex);
    }

    /**
    * Get the large icon for a row
    *
    * @param rowIndex [IN] the row of the icon we want to retrieve
    * @return the large icon for rowIndex
    */
    public Icon getLargeIcon(int rowIndex)
    {
        return getIcon(rowIndex);
    }

    /**
    * Get the the icon to be displayed in row.
    * Returns the default image for every row.
    *
    * @param rowIndex the row of the icon we want to retrieve
    * @return the image for rowIndex
    */
    public Icon getIcon(int rowIndex)
    {
        // Every row gets the same image, which is null until a subclass sets image_.
        return image_;
    }

    /**
    * Get the column type for column at <CODE>colIndex</CODE>
    * Implemented in child classes because each child is loading a definite set of columns.
    *
    * @param colIndex [IN] the column we want the class for
    * @return the class for <CODE>colIndex</CODE>
    */
    public abstract Class getColumnClass(int colIndex);

    /**
    * Get the column identifier for a column
    *
    * @param colIndex [IN] the column we want
    * @return the id for this column
    */
    public abstract String getColumnIdentifier(int colIndex);

    /**
    * Get the name of a column
    *
    * @param colIndex [IN] the column we want
    * @return name the name for this column
    */
    public abstract String getColumnName(int colIndex);

    /**
    * Get the value of a cell.
    *
    * @param rowIndex [IN] the row of the cell
    * @param colIndex [IN] the column of the cell
    * @return value of the cell
    */
    public abstract Object getValueAt(int rowIndex, int colIndex);

    /**
    * Is this cell editable? Only column 0 is.
    *
    * @param rowIndex [IN] the row of the cell
    * @param colIndex [IN] the column of the cell
    * @return true if editable, false otherwise
     */
    public boolean isCellEditable(int rowIndex, int colIndex)
    {
        // Only column 0 is editable, so setValueAt is reached only through clicks on that column.
        boolean isEditable = false;

        if (colIndex == 0)
            isEditable = true;
        return isEditable;
    }

    /**
    * Register new data for the table
    *
    * @param data [IN] the data for the table
    */
    public void setData(SelectableTableObject[] data)
    {
        // The caller's array is kept as is. Later changes to it show up only after another
        // fireTableDataChanged.
        data_ = data;  
        fireTableDataChanged();
    }  

    /**
    * Returns an array of SelectableTableObject that the table model is encapsulating.
    */
    public SelectableTableObject[] getData()
    {
		return data_;
    }

    /**
    * Notification to the table that its data has changed.
    *
    */   
    public void fireTableDataChanged()
    {
       super.fireTableDataChanged();
    }
    
    public int getSelectionState(int rowIndex, int colIndex)
    { 
       // No bounds or null check: rowIndex must be within 0 to getRowCount()-1 and data_ must be
       // non-null. colIndex is ignored.
       return (data_[rowIndex]).getSelectionState();
    }

    public void addTableModelListener(TableModelListener l)
    { 
       super.addTableModelListener(l);
    }
    
    public void removeTableModelListener(TableModelListener l){
       super.removeTableModelListener(l);
    }
    
    /**
    * Each subclass of this base class should have a class ID
    * This string identifies what type of ModelObject a given VMultiViewModel holds.
    *
    * @return the object identifier
    */
    public abstract String getModelIdentifier();
    
    /**
    * Gets the key of the row object at index rowIndex.
    *
    * @param rowIndex [IN] the row we want the object for
    *
    * @return the row's key
    */
    public Object getRowKey(int rowIndex)
    {
        // Same precondition as getRowObject: the index must be in range and the row object
        // non-null.
        return data_[rowIndex].getKey();
    }

    /**
    * Gets the SelectableTableObject at index rowIndex.
    *
    * @param rowIndex [IN] the row we want the object for
    *
    * @return the rows object
    */
    public Object getRowObject(int rowIndex)
    {
        // Throws ArrayIndexOutOfBoundsException for -1 or any index at or above getRowCount().
        return data_[rowIndex];
    }

}
