/*
 * Shows backup images in a table and lets the user pick one contiguous run of them to set a date
 * range. A caller sets the start and end dates and then calls setData. setData loads the rows into
 * ImageTableModel and preselects those whose backup dates fall inside that range. Selection
 * changes turn OK on or off. Pressing OK turns the selected rows back into their earliest and
 * latest backup dates, stores them as the new start and end dates, and records OK as the return
 * code for getReturn.
 */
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.DefaultVTableDateTimeRenderer;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.MultilineLabel;

public class RollbackImageListDialog extends CommonDialog implements LocalizedConstants, ListSelectionListener
{
    public final static int OK = 0;
    public final static int CANCEL = 1;

    private final static int NBR_INCRS = 10;

    /**
     * Starts as CANCEL, and only the OK button handler changes it to OK. Closing the window or
     * pressing Cancel therefore leaves it as it was.
     */
    private int iReturn = CANCEL;

    JVButton okBTN;
    JVButton cancelBTN;

    boolean m_archive = false;
    boolean m_tir = false;
    String m_keyword = null;

    /**
     * The dates serve as input and output. They must be set before setData, because
     * setInitialRowSelections compares every row against them. processSelections overwrites them
     * when OK is pressed.
     */
    Date m_startDate;   // The earliest selected image
    Date m_endDate;     // The latest selected image

    OVConfigurationDialog m_ovcd = null;

    private JVTable table_;
    private JVTablePane tablePane_;
    private ImageTableModel imageTableModel_;

    public RollbackImageListDialog(Frame parent, OVConfigurationDialog cfgDlg)
    {
        super(parent, true);

        m_ovcd = cfgDlg;

	setLayout(new BorderLayout(10,10));
	// This runs the override below with false, so no centering on the parent happens while the
	// dialog is being built.
	setVisible(false);
	setSize(800, 460);

        JPanel crt = new JPanel();
        GridBagLayout gridBag = new GridBagLayout();
        crt.setLayout(gridBag);

        imageTableModel_ = new ImageTableModel(this);
        tablePane_ = new JVTablePane( imageTableModel_, false );
        tablePane_.setTableTitleText(LAB_ROLLBACK_IMAGE_TABLE_TITLE);

        table_ = tablePane_.getTable();     // Reference to the table
        // Single-interval mode limits the user to one contiguous block of rows. This matches
        // setInitialRowSelections, which selects from first to last, and processSelections, which
        // reduces the selection to one date range.
        table_.setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );

        MyDateRenderer dateRenderer = new MyDateRenderer(this);
        // Only the expires column gets MyDateRenderer; the backup date column keeps whatever
        // renderer the table picks for its Date class.
        table_.setColumnCellRenderer(ImageTableModel.COL_EXPIRES,dateRenderer);

        // Expand the table to fill all available space.
        table_.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        // The backup date column is kept at least 120 pixels wide, so resizing the following
        // columns cannot squeeze it below that.
        TableColumn backupDateCol = table_.getColumnModel().getColumn(ImageTableModel.COL_DATE);
        backupDateCol.setMinWidth(120);

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        // The table row takes all extra vertical space with weighty 1.0, while the label row below
        // uses weighty 0.0. Enlarging the dialog therefore grows only the table.
        constraints.weighty = 1.0;
    	constraints.anchor = GridBagConstraints.NORTHWEST;
    	constraints.fill = GridBagConstraints.BOTH;
    	constraints.insets = new Insets(10, 10, 10, 10);
    	gridBag.setConstraints(tablePane_, constraints);
    	crt.add(tablePane_);

        // Label below the table
        MultilineLabel textLBL=new MultilineLabel(LAB_POINT_IN_TIME_ROLLBACK_DIALOG_TEXT);

        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.weighty = 0.0;
        constraints.weightx = 1.0;
    	constraints.anchor = GridBagConstraints.NORTHWEST;
    	constraints.fill = GridBagConstraints.HORIZONTAL;
    	constraints.insets = new Insets(10, 10, 10, 10);
        gridBag.setConstraints(textLBL, constraints);
        crt.add(textLBL);

        add("Center",crt);
 
        // Add OK and cancel buttons
        JPanel buttons = new JPanel();
        buttons.setLayout(new GridBagLayout());
        add("South", buttons);

    	okBTN = new JVButton(vrts.LocalizedConstants.BT_OK);
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
    	// weightx 1.0 gives the OK cell all the spare width. With SOUTHEAST anchoring, this pushes
    	// OK, and Cancel beside it, toward the right edge.
    	constraints.weightx = 1.0;
    	constraints.anchor = GridBagConstraints.SOUTHEAST;
    	constraints.fill = GridBagConstraints.NONE;
    	constraints.insets = new Insets(20, 10, 10, 10);
    	((GridBagLayout) buttons.getLayout()).setConstraints(okBTN, constraints);
    	buttons.add(okBTN);
    	
    	setDefaultButton(okBTN);
    	
        cancelBTN = new JVButton(vrts.LocalizedConstants.BT_Cancel);
        constraints = new GridBagConstraints();
        constraints.gridx = 1;
    	constraints.anchor = GridBagConstraints.SOUTHEAST;
    	constraints.fill = GridBagConstraints.NONE;
    	constraints.insets = new Insets(20, 10, 10, 10);
    	((GridBagLayout) buttons.getLayout()).setConstraints(cancelBTN, constraints);
    	buttons.add(cancelBTN);

	SymWindow aSymWindow = new SymWindow(this);
	this.addWindowListener(aSymWindow);
	SymAction lSymAction = new SymAction();
	okBTN.addActionListener(lSymAction);
	cancelBTN.addActionListener(lSymAction);

        table_.addListSelectionListener(this);
    }


    /**
     * Captures the size set in the constructor before the peer is created. On the first call only,
     * it grows the dialog by its insets so the content area keeps that size, then shifts every
     * child right and down by the left and top insets. Example: insets of 30 top and 8 on the
     * other sides turn 800x460 into 816x498.
     */
    public void addNotify()
    {
    	// Record the size of the window prior to calling parents addNotify.
    	Dimension d = getSize();

    	super.addNotify();

    	// The flag makes the adjustment happen once; a repeated addNotify would otherwise grow the
    	// window and shift the children again.
    	if (fComponentsAdjusted)
    	    return;

    	// Adjust components according to the insets
    	Insets ins = getInsets();
    	setSize(ins.left + ins.right + d.width, ins.top + ins.bottom + d.height);
    	Component components[] = getComponents();
    	for (int i = 0; i < components.length; i++)
    	{
    	    Point p = components[i].getLocation();
    	    p.translate(ins.left, ins.top);
    	    components[i].setLocation(p);
    	}

    	fComponentsAdjusted = true;
    }

    // Used for addNotify check.
    boolean fComponentsAdjusted = false;

    /*************************************
     * Helper function.
     ************************************/
    public void setValues(boolean bArchive, boolean bTir, String strKeyword)
    {
        m_archive = bArchive;
        m_tir = bTir;
        m_keyword = strKeyword;
    }

    /**
     * When showing, this centers the dialog over its parent's bounds before delegating. Example: a
     * parent at x=100 with width 1000 and a dialog 800 wide gives x = 100 + (1000 - 800) / 2 =
     * 200; y is computed the same way. Hiding skips the parent lookup.
     */
    public void setVisible(boolean b)
    {
        if(b)
        {
            Rectangle bounds = getParent().getBounds();
            Rectangle abounds = getBounds();
            setLocation(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
        }
        super.setVisible(b);
    }

    static class SymWindow extends WindowAdapter
    {
        private final RollbackImageListDialog dialog;

        SymWindow(RollbackImageListDialog adaptee)
        {
            this.dialog = adaptee;
        }

        public void windowClosing(WindowEvent event)
        {
            Object object = event.getSource();
            if (object == dialog)
                dialog.ImageListDlg_WindowClosing(event);
        }
    }

    /**
     * Closing the window only hides it; iReturn and the dates are left untouched.
     */
    void ImageListDlg_WindowClosing(WindowEvent event)
    {
        setVisible(false);
    }

    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent evt)
        {
            Object object = evt.getSource();
            if (object == okBTN)
            {
                // processSelections runs before iReturn is set and the dialog hides, so the dates
                // are already updated whenever OK is reported.
                processSelections();
                iReturn = RollbackImageListDialog.OK;
                setVisible(false);
            }
            else if (object == cancelBTN)
            {
                // Cancel hides without touching iReturn or the dates, so the start and end dates
                // passed in remain.
                setVisible(false);
            }
      }
    }

    /**************************************
      * This method returns the return code.
      * @return OK ok is pressed, CANCEL cancel is pressed
      **************************************/
    public int getReturn()
    {
        return iReturn;
    }

    public void setStartDate(Date startDate)
    {
        m_startDate = startDate;
    }

    public void setEndDate(Date endDate)
    {
        m_endDate = endDate;
    }

    public Date getStartDate()
    {
        return m_startDate;
    }

    public Date getEndDate()
    {
        return m_endDate;
    }

    /**********************************************************************
     * Set the list of backup images in the table.  Then highlight
     * the ones that fall within the date range.
     *********************************************************************/
    public void setData(BackupImage[] objs)
    {
        imageTableModel_.setData(objs);

        // The start and end dates must already be non-null, because setInitialRowSelections calls
        // compareTo on them for each row.
        setInitialRowSelections();
    }

    /*************************************************************
     * Compare the date of each row in the table against the dates
     * set by setStartDate() and setEndDate().  Those that
     * fall within the date range are highlighted.
     ************************************************************/
    private void setInitialRowSelections()
    {
        // get the date range passed in
        Date startDate = getStartDate();
        Date endDate   = getEndDate();

        // first and last hold the lowest and highest row indexes whose backup date lies in the
        // range, and -1 means no row has matched yet. Example: rows dated the 1st, 5th and 9th
        // with a range from the 3rd to the 9th give first=1 and last=2.
        int first = -1;
        int last  = -1;
        int numRows = table_.getRowCount();

        for(int i=0; i<table_.getRowCount(); i++)
        {
          Date d = (Date)table_.getModel().getValueAt(i, 0);
          // Both ends of the range are inclusive. Column 0 is COL_DATE, the backup date. A null
          // row date would throw here.
          if( startDate.compareTo(d)<=0 && d.compareTo(endDate)<=0 )
          {
              if( first == -1 )
                  first = i;
              last = i;
          } 
        }

        if( first != -1 )  // then some rows will be highlighted
        {
          // The whole interval from first to last is selected. A row that falls outside the range
          // but lies between two matching rows is selected too.
          table_.setRowSelectionInterval(first,last);
          okBTN.setEnabled(true);
        }
        else
          okBTN.setEnabled(false);

        // Cancel stays enabled only when the table has no rows. With any rows loaded it is
        // disabled.
        cancelBTN.setEnabled( numRows==0 ? true : false );
    }


    /******************************************************************
     * After clicking OK, call this function to process the selected
     * rows.  This function will find the range of selected rows and
     * call setStartDate and setEndDate.
     *****************************************************************/
    private void processSelections()
    {
      int[] rows = table_.getSelectedRows();
      // With no rows selected, the previously set dates stay unchanged.
      if( rows.length > 0 )
      {
        // The local names are swapped relative to their roles: startDate climbs to the latest
        // selected date and endDate falls to the earliest. Their starting values are the extreme
        // Long.MIN_VALUE and Long.MAX_VALUE times, so any real date replaces them.
        Date endDate   = new Date( Long.MAX_VALUE );
        Date startDate = new Date( Long.MIN_VALUE );
        Date d = null;
        for(int i=0; i<rows.length; i++)
        {
          d = (Date)table_.getModel().getValueAt(rows[i], 0);
          if( d.after(startDate))
            startDate = d;
          if( d.before(endDate))
            endDate = d;
        }

        // The swapped arguments store the earliest date as the start and the latest as the end.
        // Example: selected dates of the 5th and 9th leave startDate at the 9th and endDate at the
        // 5th, giving a start of the 5th and an end of the 9th.
        setStartDate(endDate);
        setEndDate(startDate);
      }
    }

    // Implementation of ListSelectionListener
    public void valueChanged(ListSelectionEvent evt)
    {
        // Events still being adjusted are skipped, so OK is updated once per finished selection
        // change. It is enabled exactly when at least one row is selected.
        if (!evt.getValueIsAdjusting())
        {
          boolean st = (table_.getSelectedRowCount() > 0) ? true : false;
          okBTN.setEnabled(st);
        }
    }

    //////////////////////////////////////////////////////////////////
    // The table model
    //////////////////////////////////////////////////////////////////
    static class ImageTableModel extends AbstractTableModel
    {
        /**
         * Backs every row lookup. It starts as an empty array, so the table shows zero rows before
         * setData replaces the reference with the caller's array.
         */
        private BackupImage[] images_;

        // Column headers.
        private String[] columnHeaders;

        /**
         * Column indexes shared by getValueAt, columnHeaders and columnClasses, which are all
         * listed in this same order; NUM_COLS must equal the array lengths.
         */
        protected final static int COL_DATE     = 0;
        protected final static int COL_EXPIRES  = 1;
        protected final static int COL_FILES    = 2;
        protected final static int COL_SIZE     = 3;
        protected final static int COL_COMPRESSED = 4;
        protected final static int COL_SCHEDULE = 5;
        protected final static int COL_POLICY   = 6;
        protected final static int COL_KEYWORD  = 7;
        protected final static int NUM_COLS = 8;    // # of total columns

        // Column type.
        private Class[] columnClasses;
        private final RollbackImageListDialog dialog;

        /*************************************************************
         * ImageTableModel constructor
         ********************************************************/
        public ImageTableModel(RollbackImageListDialog parent)
        {
            super();

            dialog = parent;

            images_ = new BackupImage[0];

          columnHeaders = new String[] {
             LAB_BDATE_C,
             CH_Expires,
	     vrts.nbu.LocalizedConstants.CH_Files,
	     CH_Size_KB,
	     CH_Compressed,
	     CH_Schedule_Type,
	     vrts.nbu.LocalizedConstants.CH_Class,
	     vrts.nbu.LocalizedConstants.CH_Keyword_Phrase };

          columnClasses = new Class[ NUM_COLS ];
          // Columns 0-1 are Date, 2-3 Long and 4-7 String, which lets the table choose renderers
          // by type.
          columnClasses[0] = Date.class;
          columnClasses[1] = Date.class;
          columnClasses[2] = Long.class;
          columnClasses[3] = Long.class;
          columnClasses[4] = String.class;
          columnClasses[5] = String.class;
          columnClasses[6] = String.class;
          columnClasses[7] = String.class;

        }

        /***********************************************************************
         * Simple method used to return the number of columns.
         **********************************************************************/
        public int getColumnCount()
        {
            return NUM_COLS;
        }

        /*************************************************************************
         * Simple method used to return the number of rows inside the table.
         ************************************************************************/
        public int getRowCount()
        {
            return images_.length; 
        }

        public String getColumnName( int col )
        {
                return columnHeaders[col];
        }

        /**
         * Maps each column index to one BackupImage getter for that row. An index outside 0 to 7
         * yields an empty string, and a row outside images_ throws.
         */
        public Object getValueAt( int row, int col )
        {
            switch (col)
            {
                case COL_DATE:
                     return images_[row].getBackupDate();
                case COL_EXPIRES:
                     return images_[row].getExpireDate();
                case COL_FILES:
                     return images_[row].getNumberOfFiles();
                case COL_SIZE:
                     return images_[row].getSizeInKB();
                case COL_COMPRESSED:
                     return images_[row].getCompressedString();
                case COL_SCHEDULE:
                     return images_[row].getScheduleType();
                case COL_POLICY:
                     return images_[row].getPolicyName();
                case COL_KEYWORD:
                     return images_[row].getKeyword();
                default:
                     return "";
            }
        }


        /***********************************************************************
         * Simple method to change the data in the table.
         **********************************************************************/
        public void setValueAt( Object obj, int row, int col )
        {
            fireTableCellUpdated(row, col);
        }

        /*********************************************************************************
         * Simple method used to populate the data on the table.
         ********************************************************************************/
        public void setData(BackupImage[] objs )
        {
            // objs must not be null, since getRowCount reads its length.
            images_ = objs;

            // Recognize that the data has changed in the table
            fireTableDataChanged();
        }

        public void setIconAt(Icon icon, int row)
        {
            // No-op
        }
      
        public Icon getIcon(int row)
        {
            return null;
        }

        /***********************************************************
         * Simple method to return the Class type for each column.
         **********************************************************/
        public Class getColumnClass( int col )
        {
            return columnClasses[col];
        }

        /*****************************************************************
         * Simple method to set whether the cells in the table are editable
         ****************************************************************/
        public boolean isCellEditable( int row, int col )
        {
            // No cells are editable since read-only
            return false;
        }

        /**************************************************************
         * Simple method to get an image based on the selected row.
         * @return selected image.
         **************************************************************/
        public BackupImage getRowObject( int row )
        {
            BackupImage image;
            image = images_[row];

            return image;
        }

    } // End of inner class ImageTableModel

    /**
     * Formats the expires column's Date values through AdjustingDateFormat.
     */
    static class MyDateRenderer extends DefaultVTableDateTimeRenderer
    {
        private AdjustingDateFormat formatter;
        private final RollbackImageListDialog dialog;

        public MyDateRenderer(RollbackImageListDialog parent)
        {
            super();
            dialog = parent;
            formatter = new AdjustingDateFormat();
        }

        /**
         * Store some value into this component.
         */
        protected void setValue(Object value)
        {
            // A null value shows as an empty cell. Any other value is cast to Date, so this
            // renderer only suits Date columns.
            setText((value == null) ? "" : ((formatter != null) ? formatter.format((Date)value) : ""));
        }
    }

}
