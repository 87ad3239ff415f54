package vrts.nbu.admin.amtr2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.swing.table.DefaultVTableDateTimeRenderer;
import vrts.common.swing.table.DefaultVTableDoubleRenderer;
import vrts.common.swing.table.DefaultVTableNumberRenderer;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.TableSelectionListener;
import vrts.common.utilities.Util;

/**
 * Wraps a JVMultiViewPane process table. It re-fires table actions and selection changes to
 * listeners registered here.
 */
class ProcessTable extends JComponent
	implements ActivityMonitorConstants, ProcessConstants, ActionListener
{

//#######################################################
	// initializers 

	// Create the title template
	private static String processesTitleTemplate =
		StringLocalizer.localizeMiscellaneousText(
			"processes-title-template");

	private String serverName = null;
	/**
	 * Holds two template parameters: [0] is the server name and [1] is the row count.
	 */
	private String[] processesTitleParams = new String[2];
	private String processesTitle = null;

	// swings structures for table
	private JVMultiViewPane multiViewPane = null;
	private JVTable jTable = null;
	private ProcessDataModel processDataModel;

	private String[] columnNames = null;
	private String[] columnIdentifiers = null;

	private Vector actionListeners = new Vector(5);
	private Vector selectionListeners = new Vector(5);

	// renderers for the table cells
	private DefaultVTableCellRenderer defaultRenderer =
		new DefaultVTableCellRenderer();
	private DefaultVTableDateTimeRenderer dateTimeRenderer =
		new DefaultVTableDateTimeRenderer();
	private DefaultVTableDoubleRenderer doubleRenderer =
		new DefaultVTableDoubleRenderer();
	private DefaultVTableNumberRenderer numberRenderer =
		new DefaultVTableNumberRenderer();
	private KByteCellRenderer kByteRenderer = new KByteCellRenderer();

//#########################################################
	// Constructor

	public ProcessTable(boolean isWindows)
	{
		int i;

		setLayout(new java.awt.BorderLayout());

		// If any step throws, the error is printed and a warning dialog is shown then disposed.
		// The fields assigned after the failure stay null.
		try
		{
			//Process
			columnNames = new String[5];
			for (i = 0; i < columnNames.length; i++)
			{
				columnNames[i] =
					StringLocalizer.localizeProcFieldColumnHeader(i);
			}

			// Column Identifiers for each column
			columnIdentifiers = new String[5];
			// Identifiers are the column indices as strings, "0" to "4".
			for (i = 0; i < columnIdentifiers.length; i++)
				columnIdentifiers[i] = (new Integer(i)).toString();

			processDataModel =
				new ProcessDataModel(
					columnNames,
					columnIdentifiers);

			// Create multi-view pane
			multiViewPane = new JVMultiViewPane(processDataModel);

			//compress the vertical height of the view
			multiViewPane.setPreferredSize(new Dimension(0, 0));

			// Get JVTable
			jTable = multiViewPane.getTable();

			// Add the table to the model
			processDataModel.setTable(jTable);

			//Set Column data types - eg right justify numbers
			jTable.setColumnCellRenderer(0, defaultRenderer);
			// The renderers must stay aligned with the five columns: text, whole number, decimal,
			// kilobytes, date/time.
			jTable.setColumnCellRenderer(1, numberRenderer);
			jTable.setColumnCellRenderer(2, doubleRenderer);
			jTable.setColumnCellRenderer(3, kByteRenderer);
			jTable.setColumnCellRenderer(4, dateTimeRenderer);

			// Allow row selection
			jTable.setRowSelectionAllowed(true);

			// listen to selections
			jTable.addListSelectionListener(new ListSelectionListener()
			{

					public void valueChanged(ListSelectionEvent e)
					{
						forwardSelectionNotification();
					}
			});

			// Table actions come back through actionPerformed. It re-sends each one with this
			// component as source and only the action command kept.
			jTable.addActionListener(this);

			add(multiViewPane, BorderLayout.CENTER);

		}
		catch (Exception ex)
		{
			System.out.println(
				"Unable to create process table: exception "
					+ ex.toString());
			ex.printStackTrace();
			AttentionDialog attnDialog =
				new AttentionDialog(
					Util.getFrame(this),
					Util.format(
						StringLocalizer.localizeMessageText(
							"unable-to-create-table-message"),
						StringLocalizer.localizeTabLabel("processes")),
					StringLocalizer.localizeFrameTitleId(
						"warning-title"));

			attnDialog.setVisible(true);
			attnDialog.dispose();

		}

	}

//##############################################
	// Public methods

	// Return reference to the process data model
	public ProcessDataModel getModel()
	{
		return processDataModel;
	}

	// Return reference to the JVMultiViewPane
	public JVMultiViewPane getView()
	{
		return multiViewPane;
	}

	// Return the view's transferable
	public Transferable getTransferable()
	{
		return multiViewPane.getTransferable();
	}

	// return an array of the selected processes
	public ProcessData[] getSelectedProcesses()
	{
		ProcessData[] selectedProcesses = null;
		if (processDataModel != null)
		{
			// Selected rows are view indices and may be sorted or filtered. A negative model index
			// means no model row, so the rows are counted first and the array has no null slots.
			int[] selectedRows = jTable.getSelectedRows();
			if (selectedRows != null && selectedRows.length > 0)
			{
				//count the selected rows that map to a model row
				int validRows = 0;
				for (int i = 0; i < selectedRows.length; i++)
				{
					int convertedInt =
						jTable.convertRowIndexToModel(
							selectedRows[i]);
					if (convertedInt >= 0)
						validRows++;
				}

				//allocate the array
				if (validRows > 0)
				{
					// If any lookup throws, the whole result is null rather than a partial array.
					selectedProcesses = new ProcessData[validRows];
					try
					{

						int index = 0;
						for (int i = 0; i < selectedRows.length; i++)
						{
							int mI =
								jTable.convertRowIndexToModel(
									selectedRows[i]);
							if (mI >= 0)
								selectedProcesses[index++] =
									processDataModel.getProcess(mI);
						}
					}
					catch (Exception ex)
					{
						return null;
					}
				}
			}
		}
		// Null when there is no model, nothing is selected, or no selected row maps to the model.
		return selectedProcesses;
	} 

	// set the server name used for displaying process data title
	public void setMasterServer(String masterServerName)
	{
		serverName = masterServerName;
	}

	// select all processes
	public void selectAllProcesses()
	{
		// The interval is inclusive, so 10 rows select 0 through 9.
		int rows = jTable.getRowCount();
		if (rows > 0)
			jTable.setRowSelectionInterval(0, rows - 1);
	}

	// return number of processes displayed in table
	public int processCount()
	{
		return (processDataModel.getRowCount());
	}

	/**
	 * serverName is null unless setMasterServer ran first. The count is the model's row count, not
	 * the visible row count.
	 */
	public void setTitle()
	{
		processesTitleParams[0] = serverName;
		processesTitleParams[1] =
			(new Integer(processCount())).toString();
		processesTitle = Util.format(processesTitleTemplate, processesTitleParams);
		multiViewPane.setTableTitleText(processesTitle);
	} 

	// return true if at least 1 process is selected
	public boolean processSelected()
	{
		int rows[] = jTable.getSelectedRows();
		if (rows != null && rows.length > 0)
		{
			return true;
		}
		return false;
	}

//######################################################
	// routines to forward actions and updates

	// Method to process actions from the table
	public void actionPerformed(ActionEvent e)
	{
		// pass on table actions to the registered listeners
		for (int i = 0; i < actionListeners.size(); i++)
			((ActionListener) actionListeners.elementAt(i))
				.actionPerformed(
				new ActionEvent(
					this,
					ActionEvent.ACTION_PERFORMED,
					e.getActionCommand()));
	} 

	// add an action listener
	public void addActionListener(ActionListener listener)
	{
		actionListeners.addElement(listener);
	}

	// remove an action listener
	public void removeActionListener(ActionListener listener)
	{
		actionListeners.removeElement(listener);
	}

	// add a selection listener
	public void addSelectionListener(TableSelectionListener listener)
	{
		selectionListeners.addElement(listener);
	}

	// remove a selectionlistener
	public void removeSelectionListener(TableSelectionListener listener)
	{
		selectionListeners.remove(listener);
	}
	
	// Method to forward process selection notifications
	private void forwardSelectionNotification()
	{
		// Called in registration order. selectionChanged carries no data, so listeners read the
		// selection themselves, e.g. through getSelectedProcesses().
		for (int i = 0; i < selectionListeners.size(); i++)
			((TableSelectionListener) selectionListeners.elementAt(i)).selectionChanged();
	}
	
	// add a mouse listener to jTable
	public void addMouseListener(MouseListener ml)
	{
		// Mouse listeners go to the inner table, so clicks on rows reach them.
		jTable.addMouseListener(ml);
	}
	
	//remove a mouse listener from jTable
	public void removeMouseListener(MouseListener ml)
	{
		jTable.removeMouseListener(ml);
	}

}
