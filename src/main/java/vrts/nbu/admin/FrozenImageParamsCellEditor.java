package vrts.nbu.admin;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

import vrts.common.swing.JVNumberSpinner;
import vrts.common.utilities.LightComboBox;

/**
 * Cell editor for the parameter value column.  Boolean values are
 * edited with a Yes/No combo box, Integer values with a number
 * spinner, and all other data types with a text field.
 *
 */
 
public class FrozenImageParamsCellEditor implements TableCellEditor, FrozenImageLocalizedStrings, FrozenImageConstants {

	private JTextField editField = null;
	private LightComboBox booleanComboBox = null;
	private JVNumberSpinner integerNumberSpinner = null;
	private boolean isComboBox = false;
	private boolean isNumberSpinner = false;
	private Integer spinnerValue = null;
	private String dataType = null;
	private int clickCountToStart = 1;
	private EventListenerList listenerList = new EventListenerList(); 
	private ChangeEvent changeEvent = null;
	/**
	 * Static, so the most recently constructed editor sets the table that every editor's document
	 * listener writes into.
	 */
	private static FrozenImageParamsTable paramsTable = null;
	
	public FrozenImageParamsCellEditor( FrozenImageParamsTable paramsTable, String defaultStr ) {

		FrozenImageParamsCellEditor.paramsTable = paramsTable;
	
		editField = new JTextField( defaultStr );
		editField.setEditable( true );
		editField.setBackground( Color.white );
		// Enter in the text field ends editing first, then notifies action listeners with the
		// final text.
		editField.addActionListener( new ActionListener() { 
			public void actionPerformed( ActionEvent e ) {
				fireEditingStopped();
				fireActionPerformed();
			}
		} );

		// Copy the text into the table model as it is typed

		editField.getDocument().addDocumentListener( new DocumentListener() {
			public void insertUpdate( DocumentEvent e ){
				processUpdate();
			}
			public void removeUpdate( DocumentEvent e ) {
				processUpdate();
			}
			public void changedUpdate( DocumentEvent e ) {
				processUpdate();
			}
			// Copies only while the table reports an editing cell in column 2 of an existing row;
			// text changes made at any other time never reach the model.
			void processUpdate() {
				if ( FrozenImageParamsCellEditor.paramsTable.getRowCount() >= 0 ) {
					int index = FrozenImageParamsCellEditor.paramsTable.getEditingRow();
					int col = FrozenImageParamsCellEditor.paramsTable.getEditingColumn();
					if ( index >= 0 && col >= 0 && index < FrozenImageParamsCellEditor.paramsTable.getRowCount() && col == 2 ) {
						FrozenImageParamsCellEditor.paramsTable.setValueAt( editField.getText(), index, col );
					} //endif index >= 0 && col >= 0 ...
				} //endif paramsTable.getRowCount() >= 0
			} //end-method: processUpdate() 
		} );

	} //end-constructor: FrozenImageParamsCellEditor( defaultStr ) 

	void setClickCountToStart( int count ) {
		clickCountToStart = count;
	}

    /**
     * Returns the value contained in the editor
     */
    public Object getCellEditorValue() {
		// The flags set by getTableCellEditorComponent pick the component; the spinner number is
		// returned as a String, so the model holds strings for every type.
		if ( isComboBox ) {
			return booleanComboBox.getSelectedItem();
		} else if ( isNumberSpinner ) {
			return integerNumberSpinner.getNumber().toString();
		} else
       		return editField.getText();
    }

    /**
     * Always returns true.
     */
    public boolean isCellEditable( EventObject event ) {
		// Any event starts editing; the model's isCellEditable still limits editing to column 2.
		return true;
    }

    /**
     * Returns true
     */
    public boolean shouldSelectCell( EventObject event ) {
		return true;
	}

    /**
     * Returns true
     */
    public boolean stopCellEditing() { 
		// No value check happens here, so any text is accepted.
		fireEditingStopped();
		return true; 
	}

    /**
     * Tells cell to stop editing without accepting any changes.
     */
    public void cancelCellEditing() {
		fireEditingCanceled();
	}
    
    /**
     * Adds a CellEditorListener.
     */
    public void addCellEditorListener( CellEditorListener listener ) {
		// The Class object is looked up once and cached; the fire methods compare against the same
		// instance by identity, so add, remove and fire must all use this field.
		listenerList.add( CellEditorListener.class, listener );
    }
    
    /**
     * Removes a CellEditorListener.
     */
    public void removeCellEditorListener( CellEditorListener listener ) {
		listenerList.remove( CellEditorListener.class, listener );
    }

    public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column  ) {

		// The type comes from column 1 of the same row; a null type there throws
		// NullPointerException.
		dataType = (String)table.getValueAt( row, 1 );

		if ( dataType.equals( FI_DATA_TYPE_BOOLEAN ) ) {
			if ( booleanComboBox == null ) {
				booleanComboBox = new LightComboBox();
				booleanComboBox.addItem( vrts.LocalizedConstants.LB_Yes );
				booleanComboBox.addItem( vrts.LocalizedConstants.LB_No );
				booleanComboBox.addActionListener( new ActionListener() {
					public void actionPerformed( ActionEvent e ) {
						fireActionPerformed();
					}
				} );
				booleanComboBox.addKeyListener( new KeyAdapter() {
					public void keyReleased( KeyEvent e ) {
						if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
							stopCellEditing();
						}
					}
				} );
			} 
			booleanComboBox.setSelectedItem( (String)value );
			isComboBox = true;
			isNumberSpinner = false;
			return booleanComboBox;
		} // end of Boolean data type

		else if ( dataType.equals( FI_DATA_TYPE_INTEGER ) ) {
			// Each component is created on first use and reused for every later cell of that type.
			if ( integerNumberSpinner == null ) {
				integerNumberSpinner = new JVNumberSpinner();
				integerNumberSpinner.setStepSize( new Integer( 1 ) );
				integerNumberSpinner.setMinimum( new Integer( 0 ) );
				// Spinner range is 0 to 999999 in steps of 1.
				integerNumberSpinner.setMaximum( new Integer( 999999 ) );
				integerNumberSpinner.setEditable( true );
				integerNumberSpinner.setTableCellEditor( this );
				integerNumberSpinner.addChangeListener( new ChangeListener() {
					public void stateChanged( ChangeEvent e ) {
						fireActionPerformed();
					}
				} );
			}
			// If the value does not parse, e.g. "abc" or null, the spinner shows its minimum of 0.
			try {
				spinnerValue = new Integer( (String)value );
				integerNumberSpinner.setValue( spinnerValue );
			} catch ( NumberFormatException exc ) {
				spinnerValue = new Integer( 0 );
				integerNumberSpinner.setValue( spinnerValue );
			}
			isNumberSpinner = true;
			isComboBox = false;
			return integerNumberSpinner;
		}  // end of Integer data type

		else {	// String and Character data types
			// A null value shows as empty text; setText also fires the document listener above.
			editField.setText( value != null ? (String)value : "" );
			isComboBox = false;
			isNumberSpinner = false;
			return editField;
		} // end of String and Character data types

    }

    void fireEditingStopped() {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
			if (listeners[i]==CellEditorListener.class) {
				// One ChangeEvent is created on first need and shared by every later notification;
				// its source is always this editor.
				if ( changeEvent == null ) {
						changeEvent = new ChangeEvent( this );
				}
				( (CellEditorListener)listeners[i+1] ).editingStopped( changeEvent );
			}	          
		}
	}
	
    void fireEditingCanceled() {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
			if ( listeners[i] == CellEditorListener.class ) {
				if ( changeEvent == null ) {
					changeEvent = new ChangeEvent( this );
				}
				( (CellEditorListener)listeners[i+1] ).editingCanceled( changeEvent );
			}	          
		}
	}
	
    void fireActionPerformed() {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();

		// Process the listeners last to first, notifying
		// those that are interested in this event
		ActionEvent action = null;

		// The command string carries the current value in the same form getCellEditorValue
		// returns.
		if ( isComboBox ) {
			action = new ActionEvent( this, ActionEvent.ACTION_PERFORMED, (String)booleanComboBox.getSelectedItem() );
		} else if ( isNumberSpinner ) {
			action = new ActionEvent( this, ActionEvent.ACTION_PERFORMED, integerNumberSpinner.getNumber().toString() );
		} else {
			action = new ActionEvent( this, ActionEvent.ACTION_PERFORMED, editField.getText() );
		}

		for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
			if ( listeners[i] == ActionListener.class ) {
				( (ActionListener)listeners[i+1] ).actionPerformed( action );
			}	          
		}
	}

} //end-class: FrozenImageParamsCellEditor
