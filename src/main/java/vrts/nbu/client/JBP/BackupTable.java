package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.utilities.SelectableTableObject;
import vrts.dbext.BROracleNode;
import vrts.dbext.OracleAgent;
import vrts.dbext.db2.DB2Agent;
import vrts.dbext.db2.DB2Node;

/**
 * We maintain a cache (Hash) of TableModels. We look up the appropriate TableModel by the node's class.
 * 
 */
public class BackupTable extends BaseTable
{
	private BaseTree baseTree = null;
	private BRTreeNode m_node = null;
	private Hashtable tableModelHash_ = null;
	private ModelFactory modelFactory_ = null;

	public BackupTable()
	{
		super();
		modelFactory_ = new ModelFactory();
		tableModelHash_ = new Hashtable();

		setBackground(Color.white);
		setLayout(new BorderLayout(0, 0));

		// Create the multi-view pane...
		tablePane_ = new JVMultiViewPane();
		tablePane_.setTableTitleText(LocalizedConstants.LAB_FILES);
		tablePane_.setPreferredSize(new Dimension(150, 250));
		tablePane_.setCustomPopupMenuObjects(getTablePopupObjects());
		
		// Get the table...
		table_ = tablePane_.getTable();
		table_.addActionListener(tableActionListener);
		
		// Install the cell editor...
		toolkit_ = new TriStateCellEditToolkit();
		add("Center", tablePane_);
	}

	/**
	 * Access to the tree.
	 */
    public void setTree(BaseTree baseTree)
    {
    	this.baseTree = baseTree;
    }

	/**
	 * Access to the multi-view pane.
	 */
	public JVMultiViewPane getView() { return tablePane_; }

	public void loadTable(BRTreeNode node)
	{
		// Disable the buttons until something is selected...
		markSelectedAction_.setEnabled(false);
		unmarkSelectedAction_.setEnabled(false);

		// Update the table to match what's selected on the tree...
		m_node = node;
		reloadTable();
	}

	/**
	 * Sets the table model for the current node.
	 */
	public void setTableModel(BaseTableModel model)
	{
		// Set the new model in the table...
		tableModel_ = model;
		// The consumer is set before the model is installed in the table. The cell editor on
		// column 0 is reinstalled for every model.
		tableModel_.setConsumer(this);
		table_.setDataModel(tableModel_);

		// Install the cell editor...
		toolkit_.install(table_, 0);
	}

	/**
	 * Access to the table model.
	 */
	public BaseTableModel getTableModel() { return tableModel_; }

	/**
	 * Access to a table model, given the node.
	 */
	private BaseTableModel getTableModelForNode(BRTreeNode n)
	{
		// One model is cached per node class, keyed by the class's toString(), so every node of
		// the same class shares one model and its data is replaced on each reload. The factory
		// must return a model for every class reaching here, because Hashtable rejects a null
		// value.
		BaseTableModel model = (BaseTableModel)tableModelHash_.get(n.getClass().toString());
		if (model == null)
		{
			model = modelFactory_.createTableModel(n);
			tableModelHash_.put(n.getClass().toString(), model);
		}

		return model;
	}

	/**
	 * Clears the table.
	 */
	public void clearTable()
	{
		// Clear out the model data (this clears the table also)...
		if (tableModel_ != null)
			tableModel_.setData(null);

		markSelectedAction_.setEnabled(false);
		unmarkSelectedAction_.setEnabled(false);
	}

	/**
	 * Reloads the table (in both model and view).
	 */
	public void reloadTable()
	{
		// Determine which model to use and if we have data for this node...
		setTableModel(getTableModelForNode(m_node));
		// Expects loadTable to have set m_node. A null array becomes an empty one, so the model
		// never holds null after a reload.
		SelectableTableObject[] data = m_node.getNodeSTOArray();
		int numberOfRecords = (data == null ? 0 : data.length);
		if (numberOfRecords > 0)
			tableModel_.setData(data);
		else
			tableModel_.setData(new SelectableTableObject[0]);

		// Mark and unmark are enabled only when there is at least one record.
		markSelectedAction_.setEnabled(numberOfRecords > 0);
		unmarkSelectedAction_.setEnabled(numberOfRecords > 0);
	}

	/**
	 * Sets the selection state for all objects in the current list.
	 */
	public void setSelection(boolean selected)
	{
		// Which state? (0 = not selected, 2 = selected)...
		int state = DESELECTED;
		if (selected)
			state = FULLY_SELECTED;

		Object nodetreeObj = null;

		// Select or deselect all records in the list...
		for (int row = 0; row < table_.getRowCount(); row++)
		{
			SelectableTableObject sto = (SelectableTableObject)((VTableEnhancedModel)tableModel_).getRowObject(row);
			if (!sto.isSelectable())
				continue;

			sto.setSelectionState(state);
			if (sto.isContainer())
			{
				BRTreeNode u = (BRTreeNode)sto.getTreeNode();
				// Only containers whose tree node differs from the new state are changed and
				// pushed down to their children.
				if (u.getSelectionState() != state)
				{
					u.setNodeImage(state);
					u.propagateSelectionsDownward();
				}
			}
		}
		// The current node's own state is recomputed from its children afterwards. baseTree must
		// already be set by setTree.
		int selState = m_node.getCumulativeState();
		m_node.setNodeSelection(selState);
		baseTree.updateButtons();
	}

	/**
	 * Sets the selection state for the currently selected objects.  If 'selectionState' is -1 then
	 * the selection state of each object is toggled.
	 */
	void setMarked(int selectionState)
	{
		int[] selectedModelRows = table_.getSelectedDataModelRows();
		for (int i=0; i < selectedModelRows.length; i++)
		{
			changeRowState((SelectableTableObject)((VTableEnhancedModel)tableModel_).getRowObject(selectedModelRows[i]),
							selectionState, table_.convertRowIndexToModel(selectedModelRows[i]));
		}

		((AbstractTableModel)tableModel_).fireTableDataChanged();
	}

	/**
	 * Drill down into the selected directory.
	 */
	protected void doDrillDown()
	{
		// Process the directory double-clicked on...
		int	selectedRow = table_.convertRowIndexToModel(table_.getSelectedRow());
		SelectableTableObject vti = (SelectableTableObject)tableModel_.getRowObject(selectedRow);
		if (vti.isContainer())
		{
			// select it...
			baseTree.selectNode((BRTreeNode)vti.getTreeNode(), true);
		}
	}

	/**
	 * Changes the selection state of the given object.  If 'selectionState' is -1 then
	 * the current selection state is toggled.
	 */
	protected void changeRowState(SelectableTableObject sto, int selectionState, int selectionRow)
	{
		if (!sto.isSelectable())
			return;

		// Set the selection state...
		if (selectionState == -1)
		{
			// Any nonzero state, not only 2, toggles to 0.
			if( sto.getSelectionState() == DESELECTED )
				sto.setSelectionState(FULLY_SELECTED);
			else sto.setSelectionState(DESELECTED);
		}
		else
			sto.setSelectionState(selectionState);

		// Update the selection state of the whole node...
		if( sto.isContainer() )	{
			BRTreeNode u = (BRTreeNode)sto.getTreeNode();
			u.setNodeImage(sto.getSelectionState());
			// For a container, the change goes upward to its ancestors and downward to its
			// children.
			u.propagateSelectionsUpward();
			u.propagateSelectionsDownward();
		} else {
			// A plain entry only changes its parent, so the current node is recomputed and pushed
			// upward.
			m_node.setNodeImage(m_node.getCumulativeState());
			m_node.propagateSelectionsUpward();
		}
		baseTree.updateButtons();
	}

	/**
	 * Support for creating a table model for a node type.
	 */
	public class ModelFactory
	{
		private BackupTableModel backupTableModel_ = null;
		
		/**
		 * Creates the table model matching the type of the given node.
		 */
		public BaseTableModel createTableModel(BRTreeNode node)
		{
			BaseTableModel tableModel = null;

			// Determine the node type...
			String nodeClass = node.getClass().toString();
			// Class.toString() gives "class " plus the full name, so a substring test is used. It
			// matches any class in this package or its subpackages, and it runs before the
			// instanceof tests.
			if (nodeClass.indexOf("vrts.nbu.client.JBP") != -1)
			{
				// The one instance is created on first use and then shared by every matching node
				// class.
				if (backupTableModel_ == null)
					backupTableModel_ = new BackupTableModel();
				tableModel = backupTableModel_;
			}
			else if (node instanceof DB2Node)
			{
				tableModel = DB2Agent.getTableModelForNode(node);
			}
			else if (node instanceof BROracleNode)
			{
		          tableModel = OracleAgent.getTableModelForNode(node);
			}
			return tableModel;
		}
	}
}
