package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.CheckBoxTableMap;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;

/**
 * In this class, the user interface is defined for the panel which 
 * serves as the second panel in the crawl wizard.
 */
public class CrawlSelect 
	extends CrawlWizardPanel
	implements LocalizedConstants, CrawlWizardConstants, 
			   ListSelectionListener, ActionListener
{
	private CommonImageButton   clearAllButton_;
	private CommonImageButton   selectAllButton_;
	private CrawlWizardData     crawlWizardData_;
	private JVTable             table_;
	private JVTablePane         tablePane_;
	private MyTableModel        myTableModel_;
	private CheckBoxTableMap    checkBoxMap_;

	public CrawlSelect( DefaultWizardPanelArgSupplier wizard )
	{
		//
		// use the super constructor.
		//

		super( 
			CRAWL_WIZARD_PANEL_SELECT, 
			wizard,
			LB_Select_Device_Host, 
			LB_Specify_Hosts,
			false );

		//
		// set the debug text
		//

		debugHeader_ = "vrts.common.test.CrawlSelect";
	}

	protected Component createMainPanel()
	{
		JPanel mainPanel;

		setFooterText( LB_To_Begin_Analysis );

		selectAllButton_ = new CommonImageButton(
			vrts.nbu.LocalizedConstants.URL_GF_MARK,
			vrts.LocalizedConstants.BT_Mark_Selected );

		clearAllButton_ = new CommonImageButton(
			vrts.nbu.LocalizedConstants.URL_GF_UNMARK,
			vrts.LocalizedConstants.BT_Unmark_Selected );


		selectAllButton_.setAlignment( SwingConstants.LEFT);
		clearAllButton_.setAlignment( SwingConstants.LEFT);

		selectAllButton_.setEnabled( true );
		clearAllButton_.setEnabled( true );

		selectAllButton_.addActionListener( this );
		clearAllButton_.addActionListener( this );

		//
		// table panel
		//

		myTableModel_ = new MyTableModel( this );
		// Checkbox state is kept in this map, by row index; valueChanged copies it into the
		// entries.
		checkBoxMap_ = new CheckBoxTableMap( myTableModel_ );
		tablePane_ = new JVTablePane( checkBoxMap_ );
		table_ = tablePane_.getTable();

		//
		// Create the checkbox cell edit toolkit to
		// to handle interactions between the user and the
		// checkbox.
		//

		CheckBoxCellEditToolkit tk = new CheckBoxCellEditToolkit();
		tk.install( table_, 0 );

		//
		// Set the width of the 'Host name' column width.
		//

		table_.getColumnModel().getColumn( 0 ).setPreferredWidth( 530 );

		//
		// manage the list selection event to keep the entries'
		// selection and the next button up to date.
		//

		table_.addListSelectionListener( this );

		//
		// button panel
		//

		JPanel buttonPanel = new JPanel( new GridLayout( 0, 1 ));
		buttonPanel.add( selectAllButton_ );
		buttonPanel.add( clearAllButton_ );

		//
		// NORTH panel of button panel
		//

		JPanel northButtonPanel = new JPanel( new BorderLayout());
		northButtonPanel.add( buttonPanel, "North" );

		//
		// main panel
		//

		mainPanel = new JPanel( new BorderLayout( INSET1 + INSET1, INSET1 + INSET1 ));
		mainPanel.add( northButtonPanel, "East" );
		mainPanel.add( tablePane_, "Center" );

		return( mainPanel );
	}

	public void initialize( Object initObject )
	{
		int i;

		// The table is emptied first so re-entering this panel does not duplicate rows.
		myTableModel_.setData( new CrawlTableEntry[0] );

		// With null input the table stays empty and getNextArgument() returns null.
		if ( initObject == null )
		{
			errorPrintln( "initialize(Object): ERROR - object is null" );
			crawlWizardData_ = null;
			return;
		}

		crawlWizardData_ = ( CrawlWizardData )initObject;
		boolean foundSelectedHost = false;

		i = 0;

	
		// Rows are appended in iteration order, so table row i and checkBoxMap_ row i always match
		// list entry i.
		Iterator iter = crawlWizardData_.getHostArray().iterator();
		while( iter.hasNext() )
		{
			// save reference to the host entry in a table row pointer
			CrawlTableEntry hostEntry = ( CrawlTableEntry )iter.next();
			CrawlTableEntry rowPointer[] =
			{
				hostEntry
			};

			// add the row pointer and display the entry
			myTableModel_.addRow( rowPointer[0] );

			if( hostEntry.isSelected() )// selected
			{
				foundSelectedHost = true;
				checkBoxMap_.setSelected( true, i );
			}
			else
			{
				checkBoxMap_.setSelected( false, i );
			}
			i++;
		}
		// the next button is enabled only if a host is selected
		if( !foundSelectedHost )
		{
			setEnabled( 8102, false );
		}
		else
		{
			setEnabled( 8102, true );
		}
	}

	public int getNextPanel()
	{
		return CRAWL_WIZARD_PANEL_PERFORM;
 	}

	public int getPreviousPanel()
	{
		return CRAWL_WIZARD_PANEL_INTRO;
	}

	/**
	 * Despite the field names, both buttons act only on rows highlighted in the table. A click
	 * arriving while another is still being handled is ignored.
	 */
	public void actionPerformed( ActionEvent e )
	{
		if( setBusy( true )) return;

		Object src = e.getSource();
		if( src == selectAllButton_ )
		{
			changeRowsStates( table_.getSelectedRows(), true );
		}
		else if( src == clearAllButton_ )
		{
			changeRowsStates( table_.getSelectedRows(), false );
		}
		setBusy( false );
	}

	private boolean busyState_ = false;
	private Object busyLock_ = new Object();

	/**
	 * Swaps the flag under busyLock_ and returns the old value; true means an action was already
	 * in progress.
	 */
	private boolean setBusy( boolean isBusy )
	{
		boolean old = false;
		synchronized( busyLock_ )
		{
			old = busyState_;
			busyState_ = isBusy;
		}
		return( old );
	}

	/**
	 * Updates both the entry and its checkbox, then scans every row, since rows outside the
	 * highlight may still be checked.
	 */
	private void changeRowsStates( int rows[], boolean select )
	{
		CrawlTableEntry rowPointer = null;
		boolean foundSelectedRow = false;
		int i;


		for( i = 0; i < rows.length; i++ )
		{
			int row = rows[i];
			rowPointer = myTableModel_.getRowObject( row );
			rowPointer.setSelected( select );
			checkBoxMap_.setSelected( select, row );
		}

		// for now not removing the selected item from the table.
		// this can be used in case user wants to diselect the
		// already selected option.

		int len = myTableModel_.getRowCount();
		for( i = 0; i < len; i++ )
		{
			rowPointer = myTableModel_.getRowObject( i );
			if ( rowPointer.isSelected())
			{
				foundSelectedRow = true;
				break;
			}
		}

		// Repaints the table so the changed checkboxes show.
		myTableModel_.fireTableDataChanged();

		// disable the next button if no row is selected
		setEnabled( 8102, foundSelectedRow );
	}

	/**
	 * Index i matches the table row only because initialize added rows in host-list order.
	 */
	public void clearAllButtonClicked()
	{
		int i = 0;

		Iterator iter = crawlWizardData_.getHostArray().iterator();
		while( iter.hasNext() )
		{
			CrawlTableEntry hostEntry = ( CrawlTableEntry )iter.next();
			hostEntry.setSelected( false );
			checkBoxMap_.setSelected( false, i );
			i++;
		}
		setEnabled( 8102, false );
	}

	public void selectAllButtonClicked()
	{
		int i = 0;

		Iterator iter = crawlWizardData_.getHostArray().iterator();
		while( iter.hasNext() )
		{
			CrawlTableEntry hostEntry = ( CrawlTableEntry )iter.next();
			hostEntry.setSelected( true );
			checkBoxMap_.setSelected( true, i );
			i++;
		}
		setEnabled( 8102, true );
	}

	/**
	 * This method is invoked every time a selection is made
	 * in the table.
	 */

	public void valueChanged( ListSelectionEvent e )
	{
		CrawlTableEntry rowPointer;
		int i;

		// get pointer to the selected row
		rowPointer = null;

		// copy the checkbox states into the row entries.

		int len = checkBoxMap_.getRowCount();

		for( i = 0; i < len; i++ )
		{
			rowPointer = myTableModel_.getRowObject( i );
			rowPointer.setSelected( checkBoxMap_.isSelected( i ));
		}
		
		// is anything selected. If yes activate the next button
		// else disable it.
		boolean selectedFlag = false;
		for( i = 0; !selectedFlag && ( i < len ); i++ )
		{
			rowPointer = myTableModel_.getRowObject( i );
			if( rowPointer.isSelected())
			{
				setEnabled( 8102, true );
				selectedFlag = true;
				break;
			}
		}

		if( selectedFlag == false )
		{
			setEnabled( 8102, false );
		}
	}

	public Object getNextArgument() 
	{
		return crawlWizardData_;
	}

	/**
	 * Null or whitespace-only strings count as blank.
	 */
	protected boolean isBlank( String str )
	{
		if((str == null) || (str.trim().length() < 1))
		{
			return true;
		}
		return false;
	}

	// The following inner class defines the table model
	// needed by the table for populating the table with
	// information.

	static class MyTableModel extends AbstractTableModel
	{
		private CrawlTableEntry[] rows_;
		ImageIcon                 hostIcon_;
		private String[] columnHeaders;
		private final CrawlSelect crawlSelect_;

		//
		// public constructor
		//

		public MyTableModel( CrawlSelect crawlSelect )
		{
			crawlSelect_ = crawlSelect;
			rows_ = new CrawlTableEntry[0];
			hostIcon_ = new ImageIcon( vrts.nbu.LocalizedConstants.URL_Gs_server );
			columnHeaders = new String[]
				{
					vrts.nbu.admin.LocalizedConstants.LB_Hosts
				};
		}

		//
		// return total number of columns in the table
		//

		public int getColumnCount()
		{
			return( 1 );
		}

		//
		// return total number of rows in the table
		//

		public int getRowCount()
		{
			return( rows_.length );
		}

		//
		// return column name at the specified column index
		//

		public String getColumnName( int columnIndex )
		{
			return( columnHeaders[columnIndex] );
		}

		//
		// return data of a cell at specified position
		//

		public Object getValueAt( int row, int column )
		{
			// The column index is ignored because there is only one column.
			return( rows_[row].getHostname());
		}

		//
		// set data at the specified cell
		//

		public void setValueAt( 
			Object aValue,
			int rowIndex,
			int columnIndex )
		{
			// Stores nothing: the entry is unchanged and only a repaint is signalled.
			fireTableCellUpdated( rowIndex, columnIndex );
		}

		//
		// set current data 
		//

		public void setData( CrawlTableEntry[] rows )
		{
			// Keeps the caller's array as given.
			rows_ = rows;
			fireTableDataChanged();
		}

		public Icon getIcon( int row )
		{
			return( hostIcon_ );
		}

		//
		// add a new row to the table
		//
		
		public void addRow( CrawlTableEntry row )
		{
			// Each add copies the whole array into one a slot longer; filling 3 rows copies 0 + 1
			// + 2 = 3 elements.
			CrawlTableEntry tmpRows[] = new CrawlTableEntry[rows_.length + 1];

			for( int i = 0; i < rows_.length; i++ )
			{
				tmpRows[i] = rows_[i];
			}

			tmpRows[rows_.length] = row;
			rows_ = tmpRows;

			fireTableDataChanged();
		}

		public Class getColumnClass( int columnIndex )
		{
			return String.class;
		}

		public boolean isCellEditable( int rowIndex, int columnIndex )
		{
			// Only column 0 is editable, which lets the checkbox toolkit installed on it take
			// edits.
			if( columnIndex == 0 )
				return( true );
			else
				return( false );
		}

		//
		// return nth row object
		//

		public CrawlTableEntry getRowObject( int n )
		{
			return( rows_[n] );
		}
		
	}

}
