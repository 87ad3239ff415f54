/*
 * Serves process rows to a JVTable from a Vector of ProcessData that reloadModel swaps in whole.
 * Each swap is wrapped in a batch update that saves the table's selected rows, fires one
 * data-changed event once the outermost batch ends and then reselects the saved rows. The
 * fireTableChanged override drops every event while a batch is open and otherwise reports any
 * change as an insert of all rows. setTable must be called for the selection to be kept across
 * reloads.
 */
package vrts.nbu.admin.amtr2;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;

public class ProcessDataModel extends AbstractTableModel
                          implements ProcessConstants,
                                     ActivityMonitorConstants,
                                     VMultiViewModel,
                                     VMultiViewIconModel{
   /**
    * Replaced by reference on each reload, so the model keeps the very vector the caller passed
    * in.
    */
   private Vector              dataVector     = new Vector();
   private String[]            columnNames    = null;
   private String[]            columnIdentifiers    = null;
   private HashMap             selectedRowsHash = null;
   private JVTable             table          = null;
   /**
    * Nesting depth of setBatchUpdate; events are only fired when it is back at zero.
    */
   private int                 batchUpdate    = 0;
   /**
    * Goes up and down with batchUpdate, but is lowered only after the event and reselection, so
    * batchUpdateInProgress stays true while listeners run.
    */
   private int                 updateInProgress = 0;
   
   public ProcessDataModel(String[] columnNames, String[] columnIdentifiers) {
      super();
      this.columnNames = columnNames;
      this.columnIdentifiers = columnIdentifiers;
      this.fireTableStructureChanged();
   }

   public void setTable(JVTable table) {
       this.table = table;
   }

   public void reset() {
      dataVector.clear();
      batchUpdate    = 0;
      updateInProgress = 0;
   }

   
   public Object getValueAt(int r, int c) {
   
      try {
         // Rows past the end or negative columns return null, and the catch turns any other
         // failure, such as a negative row, into null as well.
         if(r >= getRowCount() || c < 0) {
            return null;
         }
         switch(c){
            case COL_PROCESS_PID:
               return (Integer)((ProcessData)dataVector.elementAt(r)).getColumnValue(c);
            case COL_PROCESS_PROCESSOR_TIME:
               return (Float)((ProcessData)dataVector.elementAt(r)).getColumnValue(c);
            case COL_PROCESS_SIZE:
               return (KByteCell)((ProcessData)dataVector.elementAt(r)).getColumnValue(c);
            case COL_PROCESS_START_TIME:
               return (Date)((ProcessData)dataVector.elementAt(r)).getColumnValue(c);
            default:
               return ((ProcessData)dataVector.elementAt(r)).getColumnValue(c);
         }
      } catch (Exception e) {
            return null;
      }
   }
   
    /**
     * <p>Returns a unique identifier for the row.
     * The key does not have to be a globally unique identifer but must
     * be unique within the model's datasource (model).</p>
     * @param r The row to key
     * @return r's key.
     */
    public Object getRowKey(int r) {

        if (r < getRowCount()) {
            ProcessData data = (ProcessData)dataVector.elementAt(r);
            if (data != null) {
                // The key is the row object's toString text, so rows are only told apart as far as
                // that text differs.
                return data.toString();
            }
        }
        return null;

    }

    /**
     * <p>Returns the row object for the row.</p>
     * @param r The row to object
     * @return r's object.
     */
    public Object getRowObject(int r) {
        if (r < getRowCount()) {
            ProcessData data = (ProcessData)dataVector.elementAt(r);
            if (data != null) {
                return (Object)data;
            }
        }
        return null;
    }

      
   public int getRowCount() {
      return dataVector.size();
   }
      
    public Icon getSmallIcon(int r) {
        return CellVendor.vendProcessIcon();
    }

    public Icon getLargeIcon(int r) {
        return CellVendor.vendProcessIcon();
    }
      
   public int getColumnCount() {
      return PROCESS_COLUMN_COUNT;
   }

   public Class getColumnClass(int c) {
      switch(c) {
         case COL_PROCESS_PID:
            return Integer.class;
         case COL_PROCESS_PROCESSOR_TIME:
            return Float.class;
         case COL_PROCESS_SIZE:
            return KByteCell.class;
         case COL_PROCESS_START_TIME:
            return Date.class;
         default:
            return Object.class;
      }
   }

   public ProcessData getProcess(int row) {
      ProcessData process = null;
      if(row < getRowCount()) {
         process = (ProcessData)dataVector.elementAt(row);
      }

      return process;
   }
   
   public void reloadModel(Vector v) {
      if(v != null) {
         // Done as a batch, so the whole swap produces a single event and the selection is carried
         // over.
         setBatchUpdate(true);
         dataVector = v;
         setBatchUpdate(false);
      }
   }
  
   public void setBatchUpdate (boolean start) {
      if (start) {
         updateInProgress++;
         batchUpdate++;
         if (table != null) {
            // Each start call replaces the saved selection; it is only restored when the outermost
            // batch ends.
            selectedRowsHash = table.getSelectedRowObjectHash();
         } else {
            selectedRowsHash = null;
         }
      } else {
         batchUpdate--;
         if (batchUpdate == 0) {
            this.fireTableDataChanged();
            if (table != null && selectedRowsHash != null) {
               // Reselects after the event, using the saved hash of row objects, so the rows the
               // user had chosen are selected again among the new data.
               table.setSelectedRowsFromHash(selectedRowsHash);
               selectedRowsHash = null;
            }
         }
         updateInProgress--;
      }
   }

   public boolean batchUpdateInProgress() {
      return (updateInProgress > 0);
   }

   public void fireTableChanged(TableModelEvent ev) {
      if (batchUpdate == 0) {
         // Ignores the event passed in and reports rows 0 to size-1 over all columns as an insert;
         // for 3 rows that is rows 0 to 2, and for an empty model it is 0 to -1.
         super.fireTableChanged(new TableModelEvent(this,0,dataVector.size()-1,-1,TableModelEvent.INSERT));
      }
   }

   public String getModelIdentifier () {
      return "Activity Monitor Process Table";
   }

   public String getColumnName(int column) {
      return columnNames[column];
   }
   
   public String getColumnIdentifier(int column) {
      return columnIdentifiers[column];
   }
   
}
