package vrts.nbu.admin;

import javax.swing.table.AbstractTableModel;

/**
 * 
 * Data model for the parameter table.  All of the information
 * needed for each row (data type, parameter alias) is stored
 * in additional columns
 *
 */

public class FrozenImageParamsModel extends AbstractTableModel implements FrozenImageConstants {

	/**
	 * keys, types and values are parallel arrays of length rows; every accessor checks row < rows
	 * before indexing.
	 */
	private String [] columnNames = null;
	private int rows;
	private String [] keys;	
	private String [] types; 
	private Object [] values;

	/**
	 *  constructor - create the table model with the given
	 *  column names.
	 *  @param columnNames String[]		localized column names for
	 *  								table header
	 */
 
	public FrozenImageParamsModel( String [] columnNames ) {
 		this.columnNames = columnNames;
	}

	/**
	 *  update the table model with the given data.  
	 *  "values" are taken from the parameters.
	 *  @param params FrozenImageParameter[]
	 */

	public void updateTableData( FrozenImageParameter[ ] params ) {

		if ( params != null ) {
			rows = params.length;
			keys = new String[ rows ];
			types = new String[ rows ]; 
			values = new Object[ rows ];

			for ( int k=0; k < rows; ++k ) {
				// Column 0 shows the alias, not the key, so the key is not kept in the model.
				keys[k] = params[k].alias;
				types[k] = params[k].type;
				values[k] = params[k].value;
			}
		} // end of there is an array of frozen image parameters
		else {
			// The old arrays are kept, but rows = 0 hides them from every accessor.
			rows = 0;
		}

		fireTableDataChanged();

	} // end of updateTableData

	//  implement TableModel interfaces
 
	public int getColumnCount() {
		return ( columnNames.length );
	}

	public int getRowCount() {
		return ( rows );
	}

	public String getColumnName( int column ) {
		return ( columnNames[ column ] );
	}

	public Object getValueAt( int row, int column ) {
		Object returnValue = null;
		// An out-of-range row or a column other than 0 to 3 returns null; column 3 is always an
		// empty string.
		if ( rows > 0 && row >= 0 && row < rows ) {
			switch ( column ) {
				case 0:
					returnValue = keys[ row ];
					break;
				case 1:
					returnValue = types[ row ];
					break;
				case 2:
					returnValue = values[ row ];
					break;
				case 3:
					returnValue = "";
					break;
			} // end-switch
		} // endif rows > 0 && row >= 0 && row < rows
		return ( returnValue );
	} // end getValueAt 
	
	//  implement part of TableModel interface
	//  only the column 2 cells are editable
	
	public boolean isCellEditable( int row, int column ) {
		if ( rows > 0 && row >= 0 && row < rows && column == 2 ) {
			return ( true );
		}
		return ( false );
	}

	//  implement part of TableModel interface
	
	public void setValueAt( Object value, int row, int column ) {
		// Always stores into values regardless of column, so a write to any column replaces the
		// value; only the given column is reported as updated.
		if ( rows > 0 && row >= 0 && row < rows ) {
			values[ row ] = value;
			fireTableCellUpdated( row, column );
		} // endif rows > 0 && row >= 0 && row < rows
	}
} //end-class: FrozenImageParamsModel
