package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.DefaultVTableDateTimeRenderer;
import vrts.common.utilities.CommonDialog;

/**
 * Modal dialog listing backup images. On OK, the start and end dates are set to the earliest and
 * latest backup dates of the selected rows. Callers read them after getReturn() yields OK.
 */
public class ImageListDlg extends CommonDialog implements LocalizedConstants,
														ListSelectionListener
{
	public static final int	OK		= 0;
	public static final int	CANCEL	= 1;

	/**
	 * Stays CANCEL unless the OK button is pressed. Closing the window or pressing Cancel never
	 * changes it.
	 */
	private int iReturn 		= CANCEL;

	JVButton	okBTN;
	JVButton	cancelBTN;

	boolean		m_archive	= false;
	boolean		m_tir		= false;
	String		m_keyword	= null;

	Date m_startDate;
	Date m_endDate;

	OVConfigurationDialog m_ovcd = null;

	private final static int NBR_INCRS = 10;

	/** the visual components */
	private JVTable table_;
	private JVTablePane tablePane_;

	/** the data model */
	private ImageTableModel imageTableModel_;

public ImageListDlg(Frame parent,
			OVConfigurationDialog ovcd
)
{
	// Modal, so showing the dialog blocks the caller until it is hidden.
	super(parent, true);

	m_ovcd = ovcd;

	setLayout(new BorderLayout(10, 10));

	setVisible(false);

	setSize(800, 460);

	//create the table model, pass it a reference to the dialog
	imageTableModel_ = new ImageTableModel(this);

	//create the table pane
	tablePane_ = new JVTablePane(imageTableModel_, false);
	
	//set the table title text into the table pane
    tablePane_.setTableTitleText(LAB_IMAGE_TABLE_TITLE);
	
	//get the table from the table pane
	table_ = tablePane_.getTable();
	// Only a contiguous block of rows can be selected, which matches how setInitialRowSelections
	// selects a single interval.
	table_.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    // Column 1 is the expiry date, formatted with AdjustingDateFormat.
    table_.setColumnCellRenderer(1,new MyDateRenderer(this));
	table_.setAutoResizeMode(JVTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);	
	table_.getColumnModel().getColumn(0).setMinWidth(120);
	//add the table pane to the dialog
	add("Center",tablePane_);

	JPanel buttonPnl = new JPanel();
	buttonPnl.setLayout(new GridBagLayout());
	add("South", buttonPnl);

	okBTN = new JVButton(vrts.LocalizedConstants.BT_OK);
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridx = 0;
	gbc.weightx = 1.0;
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(20, 10, 10, 10);
	((GridBagLayout)(buttonPnl.getLayout())).setConstraints(okBTN, gbc);
	buttonPnl.add(okBTN);
	setDefaultButton(okBTN);

	cancelBTN = new JVButton(vrts.LocalizedConstants.BT_Cancel);
	gbc = new GridBagConstraints();
	gbc.gridx = 1;
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(20, 10, 10, 10);
	((GridBagLayout)(buttonPnl.getLayout())).setConstraints(cancelBTN, gbc);
	buttonPnl.add(cancelBTN);

	SymWindow aSymWindow = new SymWindow(this);
	this.addWindowListener(aSymWindow);
	SymAction lSymAction = new SymAction();

	okBTN.addActionListener(lSymAction);
	cancelBTN.addActionListener(lSymAction);
	table_.addListSelectionListener(this);

} //constructor

/**
 * Before the peer exists, the size set in the constructor covers only the content. After
 * super.addNotify the insets are known, so the window grows by them and the children shift by
 * them. For example, 800x460 with insets of 4 on the sides and bottom and 24 on top becomes
 * 808x488. The fComponentsAdjusted flag keeps this from running a second time.
 */
public void addNotify()
{
	//This method gets a chance to execute before all the GUI components get created.
	//We'll resize the container and reposition the GUI components here.

	//Yeah, weird hack, but it does work.  Just not prior to the call to super.addNotify().

	//-----------------------------------------------------

	//Remember the size.
	Dimension dOld = this.getSize();

	//addNotify, as it turns out, will destroy all our resizing.
	super.addNotify();

	//Do this next part ONLY ONCE.
	if (fComponentsAdjusted)
	{
		return;
	}
	//Now the larger container.
	Insets insTemp = this.getInsets();

	this.setSize(dOld.width + insTemp.left + insTemp.right, dOld.height + insTemp.bottom + insTemp.top);

	//-----------------------------------------------------

	//Now reposition all the GUI components.
	Component arrCompsToShift[] = this.getComponents();

	for (int i = 0; i < arrCompsToShift.length; i++)
	{
		Point pTemp = arrCompsToShift[i].getLocation();

		pTemp.translate(insTemp.left, insTemp.top);

		arrCompsToShift[i].setLocation(pTemp);
	}

	//-----------------------------------------------------

	//That's it, only do this once.
	fComponentsAdjusted = true;
}

//Track whether we've adjusted the GUI components.
boolean fComponentsAdjusted = false;

public void setValues(boolean archive, boolean tir, String keyword)
{
	m_archive = archive;
	m_tir = tir;
	m_keyword = keyword;
}

public void setVisible(boolean visible)
{
	if(visible)
	{
		// Centers the dialog over its parent, so a parent must exist when it is shown. A parent at
		// x 100 and 1000 wide with this dialog 800 wide gives x 200.
		Rectangle srcRect = getParent().getBounds();
		Rectangle aRectangle = getBounds();
		int x = srcRect.x + ((srcRect.width - aRectangle.width) / 2);
		int y = srcRect.y + ((srcRect.height - aRectangle.height) / 2);
		setLocation(x, y);
	}
	super.setVisible(visible);
} //setVisible

static class SymWindow extends WindowAdapter {
	ImageListDlg adaptee;

	SymWindow(ImageListDlg adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent event) {
		Object object = event.getSource();
		if (object == adaptee)
			adaptee.ImageListDlg_WindowClosing(event);
	}
}

/**
 * Closing the window acts like Cancel and leaves iReturn untouched.
 */
void ImageListDlg_WindowClosing(WindowEvent event)
{
	this.setVisible(false);
}

class SymAction implements ActionListener
{
	public void actionPerformed(ActionEvent event)
	{
		Object obj = event.getSource();
		if (obj == okBTN)
		{
			//pick selected images, set start and end date
			processSelections();
			iReturn = OK;
			setVisible(false);
		}
		else if (obj == cancelBTN)
		{
			setVisible(false);
		}
	}
}

public int getReturn()
{
	return iReturn;										  
}

public void setStartDate(Date start)
{
	m_startDate = start;
}

public void setEndDate(Date	end)
{
	m_endDate = end;
}

public Date getStartDate()
{
	return m_startDate;
}

public Date getEndDate()
{
	return m_endDate;
}

public void setData(BackupImage[] images)
{
	imageTableModel_.setData(images);
	// Uses the start and end dates, so setStartDate and setEndDate must be called before this. A
	// null date throws NullPointerException.
	setInitialRowSelections();
}

 /*
  * Select the rows whose backup date lies between the start and end dates
  */
 private void setInitialRowSelections()
 {
	Date start = getStartDate();
	Date end = getEndDate();
	int nbrRows = table_.getRowCount();
	int firstSelected = -1;
	int lastSelected = -1;
	Date curDate;
	for (int i = 0; i < table_.getRowCount(); i++)
	{
		curDate = (Date)table_.getModel().getValueAt(i,0);
		// Both bounds are inclusive. Matching rows need not be adjacent, and every row between the
		// first and last match is selected too.
		if (start.compareTo(curDate) <= 0 && curDate.compareTo(end) <= 0)
		{
		   if (firstSelected == -1) firstSelected = i;
		    lastSelected = i;
		}
	}
	if (firstSelected != -1)
	{
	    table_.setRowSelectionInterval(firstSelected, lastSelected);
	    okBTN.setEnabled(true);
	}
	else
	{
	    // With no matching row, OK stays disabled until the user selects something.
	    okBTN.setEnabled(false);	    
	}
}

/*
 * Process the row selections and save the start and end dates
 */
private void processSelections()
{
     int[] rows = table_.getSelectedRows();
     // An empty selection leaves the stored dates as they were.
     if (rows.length > 0)
     {
         // These extreme sentinels make the first date replace both. A single selected row with
         // date d gives start = end = d.
         Date start = new Date(Long.MAX_VALUE);
         Date end = new Date(Long.MIN_VALUE);
         Date t;
         BackupImage bi = null;
         for (int i = 0; i < rows.length; i++)
         {
            t = (Date)table_.getModel().getValueAt(rows[i],0);
            if (t.after(end)) end = t;
            if (t.before(start)) start = t;
         }
         this.setStartDate(start);
         this.setEndDate(end);
     }	
}

public void valueChanged(ListSelectionEvent event)
{
	// Ignores intermediate drag events and reacts only to the final selection.
	if (!event.getValueIsAdjusting())
	{
		okBTN.setEnabled(table_.getSelectedRowCount() > 0);
	}
}

/**
 * This class implements TableModel and holds the backup image list
 */

static class ImageTableModel extends AbstractTableModel
{
	/** the internal data */
	private BackupImage[] images_;

	//table column headers
	private String[] columnHeaders;

	protected static final int	COL_DATE		= 0;
	protected static final int	COL_EXPIRES  	= 1;
	protected static final int	COL_FILES		= 2;
	protected static final int	COL_SIZE		= 3;
	protected static final int	COL_COMPRESSED	= 4;
	protected static final int	COL_SCHEDULE	= 5;
	protected static final int	COL_POLICY 		= 6;
	protected static final int	COL_KEYWORD		= 7;

	protected static final int NUM_COLS = 8;

	//column classes
	private Class[] columnClasses;

	//the dialog for this table model
	private final ImageListDlg dialog;

public ImageTableModel(ImageListDlg myDlg)
{
	dialog = myDlg;
	//set up the data, column headers and column classes
	images_ = new BackupImage[0];
	columnHeaders = new String[] { LAB_BDATE_C, CH_Expires, vrts.nbu.LocalizedConstants.CH_Files,
						CH_Size_KB, CH_Compressed, CH_Schedule_Type,
						vrts.nbu.LocalizedConstants.CH_Class, vrts.nbu.LocalizedConstants.CH_Keyword_Phrase };

	columnClasses = new Class[NUM_COLS];
	columnClasses[COL_DATE]	= Date.class;
	columnClasses[COL_EXPIRES]	= Date.class;
	columnClasses[COL_FILES]	= Long.class;
	columnClasses[COL_SIZE]		= Long.class;
	columnClasses[COL_COMPRESSED]	= String.class;
	columnClasses[COL_SCHEDULE]	= String.class;
	columnClasses[COL_POLICY]	= String.class;
	columnClasses[COL_KEYWORD]	= String.class;
}

public int getColumnCount()
{
	return NUM_COLS;
}
  /**
   * This method returns the number of row in the table model
   * @return - the number of rows in the table
   */
public int getRowCount()
{
	return images_.length;
}

public String getColumnName(int column)
{
	return columnHeaders[column];
}

public Object getValueAt(int rowIndex, int columnIndex)
{
	switch(columnIndex)
	{
		case COL_DATE:
			return images_[rowIndex].getBackupDate();
		case COL_EXPIRES:
			return images_[rowIndex].getExpireDate();
		case COL_FILES:
			return images_[rowIndex].getNumberOfFiles();
		case COL_SIZE:
			return images_[rowIndex].getSizeInKB();
		case COL_COMPRESSED:
			return images_[rowIndex].getCompressedString();
		case COL_SCHEDULE:
			return images_[rowIndex].getScheduleType();
		case COL_POLICY:
			return images_[rowIndex].getPolicyName();
		case COL_KEYWORD:
			return images_[rowIndex].getKeyword();
	}
	return "";
}

public void setValueAt(Object aValue, int rowIndex, int columnIndex)
{
	// Stores nothing and only fires an update. Cells are never editable.
	fireTableCellUpdated(rowIndex, columnIndex);
}
/**
 * This method sets new data into the table model
 * @param images : array of BackupImage objects
 */
public void setData(BackupImage[] images)
{
	// Keeps the caller's array itself. A null array makes getRowCount throw.
	images_ = images;
	fireTableDataChanged();
}
  /**
   * Rows have no icons, so this does nothing
   * @param icon : icon to set
   * @param rowIndex : the index of this row
   */
public void setIconAt(Icon icon, int rowIndex)
{
	//do nothing
}

public Icon getIcon(int rowIndex)
{
	return null;
}
  /**
   * This method gets the column classes
   * @param columnIndex : the index for a column
   * @return - the class for this column
   */
public Class getColumnClass(int columnIndex)
{
	return columnClasses[columnIndex];
}

public boolean isCellEditable(int row, int column)
{
	return false;
}

public BackupImage getRowObject(int row)
{
	return images_[row];
}

} //class ImageTableModel

static class MyDateRenderer extends DefaultVTableDateTimeRenderer
{
	private AdjustingDateFormat formatter;

	private final ImageListDlg dialog;

	public MyDateRenderer(ImageListDlg myDlg)
	{
		super();
		dialog = myDlg;
		formatter = new AdjustingDateFormat();
	}

   /**
    * This method sets the value of the cell.
    * @param value : the value to set
    */
	protected void setValue(Object value)
	{
		String text;
		// A null cell value renders as blank text.
		if (value != null && formatter != null)
		{
			text = formatter.format((Date)value);
		}
		else
		{
			text = "";
		}
		setText(text);
	}
}

} // public class ImageListDlg
