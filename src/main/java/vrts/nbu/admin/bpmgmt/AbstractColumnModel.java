/*
 * Describes a table's columns for a JVTable. Subclasses supply the column count and model-to-view
 * mapping, and the base picks one cell renderer per model column from that column's class.
 */
package vrts.nbu.admin.bpmgmt;

import javax.swing.table.TableCellRenderer;

import vrts.common.swing.JVTable;

abstract class AbstractColumnModel
{
  abstract int [] getModelToViewMapper();

  /**
   * Identity mapping: view column 2 is model column 2 unless a subclass overrides this.
   */
  int convertViewIndexToModel(int vcolumn)
  {
    // Convert to the model column
    // In most cases, the model and view column values are the same
    return vcolumn;
  }

  abstract int getNumberOfColumns();

  String getColumnHeader(int mcolumn)
  {
    return null;
  }

  String getColumnHeaderID(int mcolumn)
  {
    return null;
  }

  String getModelID()
  {
    return null;
  }

  Class getColumnClass(int mcolumn)
  {
    return Object.class;
  }

  void initializeTableCellRenderers(JVTable jvTable)
  {
    // Registered before the loop, so a column whose class is RenderableObject gets this renderer
    // as its default.
    jvTable.setDefaultRenderer(RenderableObject.class,new TableDataObjectRenderer(this));

    int nCols = getNumberOfColumns();

    for(int i = 0; i < nCols; i++)
    {
      TableCellRenderer rederer = getColumnCellRenderer(i,jvTable);
      if(rederer != null)
      {
        jvTable.setColumnCellRenderer(i,rederer);
      }
    }
  }

  TableCellRenderer getColumnCellRenderer(int mcolumn,JVTable jvTable)
  {
    TableCellRenderer retRenderer;

    Class c = getColumnClass(mcolumn);
    // With the base getColumnClass, every column gets the table's Object renderer.
    retRenderer = jvTable.getDefaultRenderer(c);
    return retRenderer;
  }

}
