/*
 * Table model whose cells are never editable; it is built from column headings and an initial row
 * count.
 */
package vrts.nbu.admin.common;

import javax.swing.table.DefaultTableModel;

class MappingTableModel extends DefaultTableModel {
	MappingTableModel(String[] colHeadings, int rows) {
		super(colHeadings, rows);
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

}
