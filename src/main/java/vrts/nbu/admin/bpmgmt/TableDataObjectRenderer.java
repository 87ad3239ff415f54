/*
 * Table renderer that hands each non-null cell to the renderer its row value selects for that
 * column, so the value must be a RenderableObject. Column numbers are translated to the column
 * model's index before that lookup. A null cell renders as this blank renderer or as empty text.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Component;

import javax.swing.JTable;

import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.swing.table.TableCellTextProvider;

public class TableDataObjectRenderer extends DefaultVTableCellRenderer {

	private AbstractColumnModel columnModel;

	public TableDataObjectRenderer(AbstractColumnModel columnModel) {
		this.columnModel = columnModel;
	}

	AbstractColumnModel getColumnModel() {
		return columnModel;
	}

	public String getTableCellTextForView(JTable table, Object value, int row,
			int column) {

		String text;
		if (value != null) {
			// The provider is chosen by model column, but it receives the original view column.
			int col = getColumnFromView(table, column);
			TableCellTextProvider cellTextProvider = (TableCellTextProvider)((RenderableObject)value).
	    					getTableCellRenderer(col);
			text = cellTextProvider.getTableCellTextForView(table, 
										value,
										row,
				        		       	column);
		} else {
			text = "";
		}

		return text;
	}

	public String getTableCellTextForDataModel(JTable table, Object value, int row,
			int column) {

		String text;

		if (value != null) {
			int col = getColumnFromModel(table, column);
			TableCellTextProvider cellTextProvider = 
									(TableCellTextProvider)((RenderableObject)value).
	    					getTableCellRenderer(col);

			text = cellTextProvider.getTableCellTextForDataModel(table, 
										value,
										row,
				        		       	column);
		} else {
			text = "";
		}

		return text;
	}


    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean isFocused, int row, int column) {

		TableDataCellRenderer r;

		if (value != null) {	
			int col = getColumnFromView(table, column);
			r = ((RenderableObject)value).getTableCellRenderer(col);

			return r.getTableCellRendererComponent(table, value,
                		                isSelected, isFocused, 
						row, column);
		}

		return this;
	}

	/**
	 * Here column already indexes the table model, so only the AbstractColumnModel mapping is
	 * applied; with no column model, the index passes through unchanged.
	 */
	private int getColumnFromModel(JTable table, int column) {
		if (columnModel != null) {
			column = columnModel.convertViewIndexToModel(column);
		}
		return column;
	}

	private int getColumnFromView(JTable table, int column) {
		// Maps in two steps: JTable's view-to-model mapping, which handles cases such as columns
		// dragged by the user, and then the AbstractColumnModel's own view-to-model mapping when
		// one is present.
		int col = table.convertColumnIndexToModel(column);
		if (columnModel != null) {
			col = columnModel.convertViewIndexToModel(col);
		}
		return col;
	}
}
