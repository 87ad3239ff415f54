/*
 * Holds backup selection entries in a one-column editable table and can swap in a cell editor with
 * a directive button. setClassCollection caches the templates list, and setClassType then installs
 * the directive editor when that list has templates for the class type, or restores the original
 * editor otherwise. The directive editor places its text field and a button in a CompoundEditor.
 * The button calls showDirectiveDialog, which writes the chosen directives back into the edit
 * field and table rows. Row selection changes are passed on to registered ItemListeners as item
 * events, and until setClassCollection is called setClassType always picks the default editor.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.EditableTable;
import vrts.common.utilities.EditableTableCellEditor;
import vrts.nbu.LocalizedConstants;

/**
*	FileTable is an EditableTable that understands Directives.
 */

public class FileTable extends EditableTable implements ItemSelectable, LocalizedString, ListSelectionListener {
	
	/**
	 * Chain of registered item listeners built with AWTEventMulticaster; null while no listener is
	 * registered.
	 */
	private ItemListener itemListener = null;
	
	/**
	 * Created once in the constructor and reused each time setClassType picks directives, so its
	 * edit row and text persist between swaps.
	 */
	DirectiveEditableTableCellEditor directiveCellEditor = null;	
	/**
	 * The editor the base table installed, kept so setClassType can put it back after the
	 * directive editor was in use.
	 */
	EditableTableCellEditor defaultCellEditor = null;
	
	BackupPoliciesWizard wizard = null;
	
	TemplatesList templatesList = null;

	/**
	*	Construct a FileTable with a single backup selection column.
	 */
	 
	public FileTable( BackupPoliciesWizard wizard) {
		super(new String[]{LocalizedString.HEADER_SEL_LIST});
		this.wizard = wizard;
		
		directiveCellEditor = new DirectiveEditableTableCellEditor( this);
		// A single click only selects a row; editing starts on a double click.
		directiveCellEditor.setClickCountToStart(2);
		
		defaultCellEditor = getCellEditor();
		
		// The table listens to its own selection so that valueChanged can forward each change as
		// an item event.
		addSelectionListener(this);
	}
	
	//---------------------------------------------------------------------------
	//	{ListSelectionListener} event handling interface methods.
	//---------------------------------------------------------------------------
	
  	public void valueChanged( ListSelectionEvent lse) {
  		// Every selection change is reported the same way, as SELECTED with a null item, so
  		// listeners must call getSelectedObjects to learn what is selected.
  		if (itemListener != null) {
	  		itemListener.itemStateChanged( 
	  			new ItemEvent( this, ItemEvent.ITEM_STATE_CHANGED, null, 
	  				ItemEvent.SELECTED));
	  	}
  	};
  	
	//---------------------------------------------------------------------------
	//	ItemSelectable interface methods.
	//---------------------------------------------------------------------------
	
	public void addItemListener( ItemListener l) {
		itemListener = AWTEventMulticaster.add( itemListener, l);
	}

	public void removeItemListener( ItemListener l) {
		itemListener = AWTEventMulticaster.remove( itemListener, l);
	}
	
	public Object[] getSelectedObjects() {
		return getSelectedRowObjects();
	}
	
	/**
	 * Returns the trimmed, non-blank row values in row order, skipping null and blank rows; rows "
	 * /a ", "" and null give {"/a"}, and an all-blank table gives an empty array.
	 */
	public String[] getAbsolutePaths() {
		int rowCount = getRowCount();
		Vector v = new Vector( rowCount);
		
		for ( int ii = 0; ii < rowCount; ii++) {
			// The returned row object is discarded.
			getRowObject( ii); // Debugging
			String val = getRowDataValue( ii);
			if ( val != null) {
				val = val.trim();
				if ( val.length() > 0) {
					v.addElement( val);
				}
			}
		}
		String[] files = new String[ v.size()];
		if ( files.length > 0) {
			v.copyInto( files);
		}
		return files;
	}
	
	public void setClassCollection( ClassCollection classCollection) {
		templatesList = classCollection.getTemplatesList();
	}

	public void setClassType( int classType) {
		boolean containsDirectives = false;
		
		if ( templatesList != null) {
			Enumeration templates = templatesList.getTemplates( classType);
			// Directives are offered as soon as at least one template exists for the class type.
			containsDirectives = templates.hasMoreElements();
		}
		
		EditableTableCellEditor cellEditor = getCellEditor();
		if ( containsDirectives) {
			// The edit in progress on the editor being replaced is cancelled; when the same editor
			// stays in place its edit is left running.
			if ( cellEditor != directiveCellEditor) {
				cellEditor.cancelCellEditing();
			}
			setCellEditor( directiveCellEditor);
		} else {
			if ( cellEditor != defaultCellEditor) {
				cellEditor.cancelCellEditing();
			}
			setCellEditor( defaultCellEditor);
		}
	}
	
	public void showDirectiveDialog() {
		
		// The result is read right after setVisible, so this relies on the dialog blocking until
		// the user closes it.
		DirectiveDialog directiveDialog = new DirectiveDialog( wizard, 
			templatesList, wizard.getClassType());
		
		directiveDialog.setVisible( true);
		
		if ( directiveDialog.getResult() == DirectiveDialog.OK) {
			
			String[] directives = directiveDialog.getDirectives();
			
			// With every directive selected, the last one goes into the edit field and the rest
			// are passed to insertRows at the row being edited with a count of
			// directives.length-1.
			if ( directiveDialog.allDirectivesSelected()) {
				
				String directive = directives[ directives.length-1];
				
				directiveCellEditor.setEditText( directive);
				
				insertRows( directiveCellEditor.getEditRow(), directives, 
					directives.length-1);
				
				getTable().requestFocus();
				
			} else {
				// Otherwise only the first directive is put in the edit field and focus goes back
				// to it so the user can keep editing.
				directiveCellEditor.setEditText( directives[0]);
				directiveCellEditor.setEditFocus();	
			}
		}
		// The dialog is disposed whether or not the user chose OK.
		directiveDialog.dispose();
	}
	
	public void requestTableFocus() {
		getTable().requestFocus();
	}
	
  	//---------------------------------------------------------------------------
	//	CompoundEditor is a private Container that organizes a CommonImageButton	
	//	  with a text field so that the text field is seen to occupy the entire cell
	//	  editor space.
	 //--------------------------------------------------------------------------- 
	 
	static class CompoundEditor extends Container {
		
		JTable table = null;
		/**
		 * Row of the cell being edited; stays -1 until getTableCellEditorComponent assigns it.
		 */
		int row = -1;

		private final FileTable fileTable;
		
		public CompoundEditor( FileTable fileTable, Component component, 
			Component accessory) {
			
			this.fileTable = fileTable;
			
			table = null;
			row = -1;
			
			GridBagLayout gb = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			
			setLayout( gb);
			
			// The text component in column 0 fills the width and takes all extra space, while the
			// accessory in column 1 keeps its preferred size at the right edge.
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1.0;
			gbc.gridx = 0;
			gbc.gridy = 0;
			gb.setConstraints( component, gbc);
			add( component);
			
			gbc.anchor = GridBagConstraints.EAST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0.0;
			gbc.gridx = 1;
			gb.setConstraints( accessory, gbc);
			add( accessory);
		}
		
		public void setRow( int value) {
			row = value;
		}
		
		public int getRow() {
			return row;
		}
		
		/**
		 * Keeping the container out of focus traversal lets focus reach the child text field
		 * instead.
		 */
		public boolean isFocusable() {
			return false;
		}
	}
	
  	//---------------------------------------------------------------------------
	//	DirectiveEditableTableCellEditor
	 //--------------------------------------------------------------------------- 

	static class DirectiveEditableTableCellEditor extends EditableTableCellEditor {

		CommonImageButton button = null;
		
		CompoundEditor editorComponent = null;
		
		final FileTable fileTable;
		
		public DirectiveEditableTableCellEditor( final FileTable fileTable) {
			
			this.fileTable = fileTable;
		
			button = new CommonImageButton( LocalizedConstants.URL_Gs_Directive);
			button.setPadding( new Insets( 0,0,0,0));
			button.setToolTipText( TOOLTIP_DIRECTIVES_BUTTON);
			
			// editField is the superclass's text field, so text set on it is what the editor
			// commits.
			editorComponent = new CompoundEditor( fileTable, (Component)editField, button);
			
			// The button's only action is to open the directive dialog on the owning table.
			button.addActionListener(
				new ActionListener() {
					public void actionPerformed( ActionEvent actionEvent) {
						fileTable.showDirectiveDialog();
					}
				}
			);
		}
		
		public Component getTableCellEditorComponent( JTable table, Object value, 
		    boolean isSelected, int row, int column) {
			// A null cell value shows as empty text, and the row is recorded so
			// showDirectiveDialog can insert rows there through getEditRow.
			editField.setText( (value != null ? (String)value : ""));
			editorComponent.setRow( row);
			return editorComponent;
		}
		
		public void setEditText( String text) {
			editField.setText( text);
		}
		
		public int getEditRow() {
			return editorComponent.getRow();
		}
		
		public void setEditFocus() {
			
			editorComponent.repaint();
			super.setEditFocus();
		}

		public void removeCellEditorListener( CellEditorListener l) {
			super.removeCellEditorListener( l);
			
			// Each time a listener is removed, keyboard focus is handed back to the table.
			fileTable.requestTableFocus();
		}
	}

}
