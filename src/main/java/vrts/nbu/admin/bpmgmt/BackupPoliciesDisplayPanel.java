/*
 * Shows the contents of the tree node chosen in the backup policies view, using one table pane for
 * each kind of data (attributes, files, schedules, clients) stacked in a card layout. A
 * "selectedTreeNode" property change hands this panel to the selected node's updateDisplay, and
 * the public update overloads fill and show one card. The fields displayedNode, displayedPanel and
 * displayedViewPane remember the shown card. The change, add and insert methods check them to
 * decide whether a tree change touches the shown table, then re-fire it and restore its selection.
 * Table selections and row actions are re-sent to item listeners with this panel as source, and
 * printing and export pass to the shown pane.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.AWTEventMulticaster;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.print.DocFlavor;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ExtendedItemEvent;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;

public class BackupPoliciesDisplayPanel
    extends    JPanel
    implements ItemSelectable,
	       BackupPoliciesTableModel.DisplayDataSource,
	       PropertyChangeListener,
	       BackupPoliciesConstants,
	       Exportable,
	       PrintCapable {

    /**
     * Passed to Debug.doDebug to guard the trace messages; the timing level guards only the start
     * and end messages of update.
     */
    static public int DEBUG_LEVEL		= 8;
    static public int TIMING_DEBUG_LEVEL	= 8192;

    private CardLayout card = new CardLayout();
    private BackupPoliciesPanel view = null;
    private MenuActionSource menuActionSource;
    /**
     * Maps each card name to its JVMultiViewPane; filled by addTable and read by update(node,
     * card) and setViewFocusChangeListener.
     */
    private Hashtable tableHash = new Hashtable();
    private static final String ATTRIBUTES_PANEL = "Attributes";
    private static final String FILES_PANEL = "Files";
    private static final String SCHEDULES_PANEL = "Schedules";
    private static final String CLIENTS_PANEL = "Clients";
    /**
     * Chain built by AWTEventMulticaster; null while no item listener is registered.
     */
    private ItemListener itemListener = null;

    // This is used to determine when the table acquires focus.
    FocusListener viewFocusListener = null;

    // The table that currently has a non-empty list of selected objects
    // (including a blank list).
    private JVTable selectedTable = null;
    // The selected objects from the table above.
    private HashMap selectedRowObjects = null;

    // The view pane that is displayed.
    private JVMultiViewPane displayedViewPane = null;

    // The name of the panel currently displayed in card layout for the
    // application.
    private String displayedPanel = null;

    // The name of the first panel added.
    private String firstPanel = null;

    /**
     * Null until the first update and again after clear; refresh and the change and add paths do
     * nothing while it is null.
     */
    private BackupPolicyDisplayData displayedNode = null;

    // If the client has the view focus.
    private boolean hasFocus = false;

    /**
     * The four cards are added in a fixed order, so Attributes becomes firstPanel, the card clear
     * returns to; only the Files table is not sortable.
     */
    public BackupPoliciesDisplayPanel(BackupPoliciesPanel view,
				  MenuActionSource menuActionSource)
	throws ClassCastException, InstantiationException,
	       IllegalAccessException, ClassNotFoundException {

	this.view = view;
	this.menuActionSource = menuActionSource;

	setLayout(card);

	DefaultClassAttributesColumnModel columnModel =
						new DefaultClassAttributesColumnModel();
	DefaultFileListColumnModel fileColumnModel =
						new DefaultFileListColumnModel();
	DefaultScheduleListColumnModel scheduleColumnModel =
						new DefaultScheduleListColumnModel();
	DefaultClientListColumnModel clientColumnModel =
						new DefaultClientListColumnModel();
	addTable(ATTRIBUTES_PANEL, columnModel, true);
	addTable(FILES_PANEL, fileColumnModel, false);
	addTable(SCHEDULES_PANEL, scheduleColumnModel, true);
	addTable(CLIENTS_PANEL, clientColumnModel, true);

	// Registered after all cards exist, so a tree selection reaching update finds its pane in
	// tableHash.
	view.addPropertyChangeListener(this);
    }

    public BackupPoliciesView getView() {
	return view;
    }

    /**
     * Forgets the shown node, card and selection without touching the table models; refresh then
     * does nothing until the next update.
     */
    public void clear() {
	displayedNode = null;
	displayedPanel = null;
	displayedViewPane = null;
	selectedTable = null;
	selectedRowObjects = null;
	if (firstPanel != null) {
	    card.show(this, firstPanel);
	}
    }

    /**
     * Re-runs the full update with the same node, card and pane, which also drops the remembered
     * selection.
     */
    public void refresh() {
	if (displayedNode != null && displayedPanel != null &&
						    displayedViewPane != null) {
	    update(displayedNode, displayedPanel, displayedViewPane);
	}
    }

    /**
     * Calls equals on node, so node must not be null; nodes other than the shown one are ignored.
     */
    public void refresh(BackupPolicyNode node) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    Debug.println(this, DEBUG_LEVEL, "refresh(BackupPolicyNode): " +
								node);
	}
	if (node.equals(displayedNode)) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		Debug.println(this, DEBUG_LEVEL, "refreshing display");
	    }
	    refresh();
	}
    }

    /**
     * Rebuilds the title from the shown table's current row count, for example 3 rows gives
     * displayedNode.getDisplayTitle(3).
     */
    void refreshTitle(BackupPolicyDisplayData node) {
	if (displayedViewPane != null && displayedNode != null) {
	    JVTable table = displayedViewPane.getTable();
	    int nodeCount = table.getDataModel().getRowCount();
	    displayedViewPane.setTableTitleText(
				    displayedNode.getDisplayTitle(nodeCount));
	}
    }

    /**
     * Acts only when the first node is a display child of the shown node; the selected row is then
     * scrolled back into view.
     */
    public void changeDisplay(BackupPolicyNode[] nodes) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    Debug.println(this, DEBUG_LEVEL, "changeDisplay()");
	}
	if (changeThisNode(null, nodes)) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		Debug.println(this, DEBUG_LEVEL, "changing " + nodes);
	    }
	    updateDisplayedTable();
	    displayedViewPane.getTable().scrollSelectedRowToVisible();
	}
    }

    public void addToDisplay(BackupPolicyParentNode parent,
						    BackupPolicyNode child) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    Debug.println(this, DEBUG_LEVEL, "addToDisplay()");
	}
	if (addToThisNode(parent, child)) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		Debug.println(this, DEBUG_LEVEL, "adding " + child);
	    }
	    updateDisplayedTable();
	}
    }

    /**
     * Like addToDisplay, this decides by the first node of the array only.
     */
    public void insertInDisplay(BackupPolicyParentNode parent,
			       BackupPolicyNode[] nodes, BackupPolicyNode after) {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    Debug.println(this, DEBUG_LEVEL, "insertInDisplay()");
	}
	if (addToThisNode(parent, nodes)) {
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		Debug.println(this, DEBUG_LEVEL, "inserting " + nodes);
	    }
	    updateDisplayedTable();
	}
    }

    /**
     * Null or empty arrays give false, and so does a call made while no node is shown.
     */
    private boolean changeThisNode(BackupPolicyParentNode parentNode,
						      BackupPolicyNode[] nodes) {
	BackupPolicyNode child = null;
	if (nodes != null && nodes.length > 0) {
	    child = nodes[0];
	} else {
	    return false;
	}
	if (displayedNode != null && displayedNode.isDisplayChild(child)) {
	    return true;
	}
	return false;
    }

    /**
     * nodes must not be null; an empty array gives false.
     */
    private boolean addToThisNode(BackupPolicyParentNode parentNode,
						      BackupPolicyNode[] nodes) {
	if (nodes.length > 0) {
	    return addToThisNode(parentNode, nodes[0]);
	}
	return false;
    }

    /**
     * Only TableDataObject children count: true when the parent is the shown node and a pane is
     * shown, or when the shown node is a CompositeNode that accepts the child. parentNode must not
     * be null.
     */
    private boolean addToThisNode(BackupPolicyParentNode parentNode,
						      BackupPolicyNode child) {
	if (child instanceof TableDataObject) {
	    if (parentNode.equals(displayedNode) && displayedViewPane != null) {
		return true;
	    } else if (displayedNode != null &&
			    displayedNode instanceof CompositeNode &&
			    ((CompositeNode)displayedNode).canAddNode(child)) {
		return true;
	    }
	}
	return false;
    }

    /**
     * Only called after a true check, which needs a shown node, and update sets displayedViewPane
     * together with displayedNode.
     */
    private void updateDisplayedTable() {
	JVTable table = displayedViewPane.getTable();
	int nodeCount = table.getDataModel().getRowCount();
	displayedViewPane.setTableTitleText(
				    displayedNode.getDisplayTitle(nodeCount));
	BackupPoliciesTableModel model =
				(BackupPoliciesTableModel)table.getDataModel();
	// Copied first because firing the data change can run TableSelectionListener, which overwrites
	// selectedRowObjects; the copy keeps the rows selected before the change so they can be
	// reselected.
	HashMap selectedObjects = selectedRowObjects;
	model.fireTableDataChanged();
	if (selectedObjects != null) {
	    table.setSelectedRowsFromHash(selectedObjects);
	}
    }

    /**
     * Each table model gets this panel as its data source; the pane is registered in tableHash and
     * in the card layout under the same name, so card.show(name) and tableHash.get(name) find the
     * same pane.
     */
    private void addTable(String name, AbstractColumnModel columnModel,
						    boolean isSortable)
	    throws ClassCastException, InstantiationException,
		   IllegalAccessException, ClassNotFoundException {

	BackupPoliciesTableModel dataModel =
		new BackupPoliciesTableModel(this, columnModel);
	JVMultiViewPane vp = new JVMultiViewPane(dataModel);
	vp.setTableTitleText(" ");
	vp.setSortable(isSortable);
	JVTable table = vp.getTable();

	// Set up delegating menu actions.
	vp.delegateActions(menuActionSource.getFindDelegatingAction(),
		       menuActionSource.getColumnLayoutDelegatingAction(),
		       menuActionSource.getSortDelegatingAction(),
		       menuActionSource.getFilterDelegatingAction());
	vp.setCustomPopupMenuObjects(menuActionSource.getTablePopupObjects());

	columnModel.initializeTableCellRenderers(table);

	table.addListSelectionListener(new TableSelectionListener());
	table.addActionListener(new TableActionListener());
	tableHash.put(name, vp);

	// A zero preferred size keeps the pane from enlarging the card
	// layout's calculated size.
	vp.setPreferredSize(new Dimension(0,0));

	add(name, vp);
	// Only the first call sets firstPanel, which is Attributes given the constructor's order.
	if (firstPanel == null) {
	    firstPanel = name;
	}
    }

    /**
     * An unknown card name does nothing.
     */
    private void update(BackupPolicyDisplayData node, String card) {
	JVMultiViewPane viewPane =
				    (JVMultiViewPane)tableHash.get(card);
	if (viewPane != null) {
	    update(node, card, viewPane);
	}
    }

    /**
     * Switches to panelName, reloads its table from node and updates the title.
     */
    private void update(BackupPolicyDisplayData node, String panelName,
					    JVMultiViewPane viewPane) {
	if (Debug.doDebug(TIMING_DEBUG_LEVEL)) {
	    Debug.println(this, TIMING_DEBUG_LEVEL, "update(): start");
	}
	// If newly displayed table is not the same as the previous
	// table then clear any selection.
	if (displayedViewPane != null && displayedViewPane != viewPane) {
	    displayedViewPane.getTable().clearSelection();
	}
	// Stored before the model fires, since the model was built with this panel as its data source.
	displayedNode = node;
	selectedTable = null;
	selectedRowObjects = null;
	JVTable table = viewPane.getTable();
	table.setMultipleSelectionAllowed(
				    displayedNode.isMultipleSelectionAllowed());
	BackupPoliciesTableModel dataModel =
				(BackupPoliciesTableModel)table.getDataModel();

	dataModel.fireTableDataChanged();
	viewPane.setTableTitleText(
		displayedNode.getDisplayTitle(dataModel.getRowCount()));
	displayedViewPane = viewPane;
	displayedPanel = panelName;
	card.show(this, panelName);
	if (Debug.doDebug(TIMING_DEBUG_LEVEL)) {
	    Debug.println(this, TIMING_DEBUG_LEVEL, "update(): end");
	}
    }

    /**
     * Each overload sends one kind of display data to its own card.
     */
    public void update(ClassAttributesDisplayData node) {
	update(node, ATTRIBUTES_PANEL);
    }

    public void update(FileDisplayData node) {
	update(node, FILES_PANEL);
    }

    public void update(ScheduleDisplayData node) {
	update(node, SCHEDULES_PANEL);
    }

    public void update(ClientDisplayData node) {
	update(node, CLIENTS_PANEL);
    }

    public BackupPolicyDisplayData getDisplayedNode() {
	return displayedNode;
    }

    /**
     * The forwarder reads viewFocusListener at each event, so a later call replaces the target;
     * each call also adds one more forwarder to every table, so two calls deliver every focus
     * event twice.
     */
    public void setViewFocusChangeListener(FocusListener l) {
	viewFocusListener = l;
	ViewFocusForwarder forwarder = new ViewFocusForwarder(this);

	Enumeration tables = tableHash.elements();
	while (tables.hasMoreElements()) {
	    JVTable table =
		((JVMultiViewPane)tables.nextElement()).getTable();
	    if (Debug.doDebug(DEBUG_LEVEL)) {
		Debug.println(this, DEBUG_LEVEL,
			    "addViewFocusChangeListener(): listening to table " +
			    table);
	    }
	    table.addFocusListener(forwarder);
	}
    }

    // from PropertyChangeListener
    public void propertyChange(PropertyChangeEvent evt) {
	String prop = evt.getPropertyName();
	if (prop.equals("selectedTreeNode")) {
	    BackupPolicyNode selectedNode = view.getSelectedTreeNode();
	    if (selectedNode != null) {
		selectedNode.updateDisplay(this, view.getManager());
	    }
	} else if (prop.equals("viewFocus")) {
	    hasFocus = this.equals(evt.getNewValue());

	    // If client does not have focus, clear the selections in the
	    // table if the node selected in the tree is the displayed node.
	    if (hasFocus == false && displayedViewPane != null) {
		if (displayedNode != null) {
		    if (displayedNode.equals(view.getSelectedTreeNode())) {
			(displayedViewPane.getTable()).clearSelection();
		    }
		}
	    }
	}
    }

    // from ItemSelectable
    public void addItemListener(ItemListener l) {
	itemListener = AWTEventMulticaster.add(itemListener, l);
    }

    // from ItemSelectable
    public void removeItemListener(ItemListener l) {
	itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    // from ItemSelectable
    public Object[] getSelectedObjects() {
	// Empty array when no table has reported a selection since the last update or clear.
	Object objects[] = new Object[0];
	if (selectedTable != null) {
	    objects = selectedTable.getSelectedRowObjects();
	}
	return objects;
    }

    /**
     * Ignores adjusting events and tables whose card is not shown, then records the selection and
     * tells item listeners: SELECTED when at least one row is selected, otherwise DESELECTED. The
     * item is null, so listeners query getSelectedObjects.
     */
    class TableSelectionListener implements ListSelectionListener {

	// from ListSelectionListener
        public void valueChanged(ListSelectionEvent e) {
	    if (!e.getValueIsAdjusting()) {
		JVTable table = (JVTable)e.getSource();
		if (displayedViewPane != null &&
		    displayedViewPane.getTable().equals(table)) {
		    selectedTable = table;
		    selectedRowObjects = table.getSelectedRowObjectHash();
		    // Read once into a local so the null check and the call use the same chain even if a
		    // listener is removed in between.
		    ItemListener listener = itemListener;
		    if (listener != null) {
			int stateChange =
			    table.getSelectedRowCount() > 0 ? ItemEvent.SELECTED
							    : ItemEvent.DESELECTED;
			ItemEvent event =
			    new ExtendedItemEvent(BackupPoliciesDisplayPanel.this,
						  ItemEvent.ITEM_STATE_CHANGED,
						  null,
						  stateChange);
			if (Debug.doDebug(BackupPoliciesDisplayPanel.DEBUG_LEVEL)) {
			    Debug.println(this, BackupPoliciesDisplayPanel.DEBUG_LEVEL,
					"itemStateChanged(): forwarding event "
					    + event.paramString());
			}
			listener.itemStateChanged(event);
		    }
		}
	    }
	}
    }

    /**
     * Forwards a row action on any table as a SELECTED item event with the special id 702; nothing
     * is sent when no item listener is registered.
     */
    public class TableActionListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    ItemListener listener = itemListener;;
	    if (listener != null) {
		VTableEnhancedModel table =
				(VTableEnhancedModel)((JVTable)e.getSource()).
						getDataModel();
		// Event id 702 marks an action on a row rather than a
		// selection change.
		listener.itemStateChanged(
				new ExtendedItemEvent(
					BackupPoliciesDisplayPanel.this,
					702,
					null,
					ItemEvent.SELECTED));
	    }
	}
    }

    /**
     * Printing and export pass to the shown pane; with no card shown the panel is neither
     * printable nor exportable and the getters return null.
     */
    public boolean isPrintCapable() {
	if (displayedViewPane != null) {
	    return displayedViewPane.isPrintCapable();
	}
	return false;
    }

    public DocFlavor getDocFlavor() {
	if (displayedViewPane != null) {
	    return displayedViewPane.getDocFlavor();
	}
	return null;
    }

    public Object getPrintData(PageFormat pageFormat) {
	if (displayedViewPane != null) {
	    return displayedViewPane.getPrintData(pageFormat);
	}
	return null;
    }

    public boolean isExportable() {
	return displayedViewPane != null ? true : false;
    }

    public Transferable getTransferable() {
	if (displayedViewPane != null) {
	    return displayedViewPane.getTransferable();
	}
	return null;
    }

    /**
     * Supplies the shared delegating menu actions and popup objects that addTable attaches to
     * every table pane.
     */
    interface MenuActionSource {
	Object[] getTablePopupObjects();
	ColumnLayoutDelegatingAction getColumnLayoutDelegatingAction();
	SortDelegatingAction getSortDelegatingAction();
	FindDelegatingAction getFindDelegatingAction();
	FilterDelegatingAction getFilterDelegatingAction();
    }
}
