/*
 * Presents one table row as a titled list of header and value pairs, leaving out view column 0;
 * position i maps to view column i+1.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.AbstractPropertyListTransferable;

class TableDataObjectTransferable extends AbstractPropertyListTransferable 
        implements LocalizedString
{
	private TableDataObject transferableObject;
	private AbstractColumnModel columnModel;
	private String titlePrefix;

	TableDataObjectTransferable(TableDataObject transferableObject, 
							    AbstractColumnModel columnModel,
							    String titlePrefix)
	{
		this.transferableObject = transferableObject;
		this.columnModel = columnModel;
		this.titlePrefix = titlePrefix;
	}

	public String getTitle()
	{
    	return Util.format(
			LocalizedString.TABLE_TITLE_FMT,
        	new String[] {titlePrefix, transferableObject.getRowLabel()});
	}

	public int getSize()
	{
		return columnModel.getNumberOfColumns() - 1;
	}

	public String getStringElementAt(int i)
	{
		// For example, i=0 reads view column 1, converted to its model index.
		int modelIndex = columnModel.convertViewIndexToModel(i+1);
		Object o = transferableObject.getDisplayValueAt(modelIndex);
		if (o == null) {
			return "";
		}
		// When the column's display value is the row object itself, its text comes from that
		// column's renderer. Otherwise it comes from toString, and a null value gives an empty
		// string.
		if (o.equals(transferableObject)) {
    		return ((RenderableObject)o).
    			getTableCellRenderer(modelIndex).getStringValue(o);
		} else {
			return o.toString();
		}
	}

	public String getStringKeyAt(int i)
	{
		return columnModel.getColumnHeader(i+1);
	}
}
