package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.FocusedLineBorder;

/**
 * Backup Policies class attributes edit dialog tab panel.
 */
public abstract class 
EditClassElementsPanel 
    extends JPanel 
    implements EditClassTabPanel, BackupPoliciesConstants, 
    OperationConsumer, BackupPoliciesTableModel.DisplayDataSource
{
    /**
     *  Debug switch and level.
     */
    public static final int DEBUG_LEVEL = 16;

    /**
     *  Components.
     */
    JPanel tablePanel;
    /**
     * Created in setActions; it stays null until setActions has been called.
     */
    JPanel buttonPanel;

    /** */
    EditClassDialog dialog;

    /**
     *  Table data.
     */
   
    BackupPoliciesTableModel tableModel;
    JVTablePane tablePane;
    JVTable table;

    /**
     * Selection saved by the last completed selection event. It is null before any selection and
     * after cleanupTab, and processModelChange restores it after a refresh.
     */
    HashMap tableSelectionHash;

    /**
     *  Change event notification support.
     */
    private PropertyChangeSupport changes;
    /**
     * The event carries null old and new values. PropertyChangeSupport still delivers a change
     * whose values are both null, so every call to fireTableSelectionChanged reaches the
     * listeners.
     */
    private static final String TABLE_SELECTION_PROPERTY = "tableSelection";

    /**
     *  Double-click action support
     */
    private EventDispatcher doubleClickEventDispatcher = null;


/**
 *  Constructor.
 */
public
EditClassElementsPanel( EditClassDialog dialog, AbstractColumnModel columnModel )
{
    super();
    // Must exist before setActions, because getButton registers each action on it.
    changes = new PropertyChangeSupport( this );

    this.dialog = dialog;
    
    /**
     *  Initialize client list.
     */
    setLayout( new BorderLayout() );

    /**
     *  Initialize list panel.
     */

    tablePanel = new JPanel();
    tablePanel.setLayout( new BorderLayout() );
    tablePanel.setBorder( new CompoundBorder( new EmptyBorder( 10, 10, 10, 10 ), new BevelBorder( BevelBorder.LOWERED ) ) );
    add( BorderLayout.CENTER, tablePanel );


    /**
     *  Setup table.
     */
    tableModel = new BackupPoliciesTableModel( this, columnModel );
    // The model gets its rows through this panel as a DisplayDataSource, so getParentNode decides
    // what is shown.
    tablePane = new JVTablePane( tableModel );
    table = tablePane.getTable();
    tablePane.setBorder( 
        new CompoundBorder( 
            new FocusedLineBorder( getBackground(), 1, table, tablePane ),
             tablePane.getBorder() ) );
 
    /**
     *  By default, height == width == 0; the size can be set
     *  by the client of JVTablePane if desired.
     */

    tablePane.setPreferredSize( new Dimension( 0, 0 ) );
    
   /**
    * Set up the column headers
    */
    columnModel.initializeTableCellRenderers( table );
    

   /*
    * Fit the column widths to the viewport size.
    */

    table.autoAdjustColumnsToViewportSize();

    /**
     *  Listen on table selection.
     */
    table.addListSelectionListener
    (
        new ListSelectionListener()
        {
            public void 
            valueChanged( ListSelectionEvent event )
            {
                // Every selection change, including the ones a data refresh causes, goes through
                // here and re-evaluates the action enable states.
                processTableSelectionEvent
                (
                    event
                );
            }
        }
    );

    /**
     *  Listen on table actions.
     */
    table.addActionListener
    (
        new ActionListener()
        {
            public void
            actionPerformed
            (
                ActionEvent event
            )
            {
                // A double-click is handled through the first selected node, not through the
                // registered double-click dispatcher.
                processDoubleClick();
            }
        }
    );

    /**
     *  Assemble the interface.
     */
    tablePanel.add( BorderLayout.CENTER, tablePane );

} // Constructor.


/**
 *  Init buttons.
 */
void
setActions
(
    OperationAdapter actions[]
)
{
    // Passing the action count as the column count keeps all buttons in one row.
    setActions( actions, actions.length );

} // setActions()


/**
 *  Init buttons.
 */
void
setActions
(
    OperationAdapter actions[],
    int colCount
)
{
    // colCount must be at least 1 whenever there are more actions than colCount, or the row
    // division fails.
    int max = actions.length;

    /**
     *  Create button panel.
     */
    JPanel buttonPanel1 = new JPanel();
    buttonPanel1.setBorder( new EmptyBorder( 0, 10, 10, 10 ) );
    add( BorderLayout.SOUTH, buttonPanel1 );

    buttonPanel1.setLayout( new BorderLayout() );

    buttonPanel = new JPanel();
    GridLayout buttonLayout = new GridLayout();

    buttonPanel.setLayout( buttonLayout );
    buttonLayout.setHgap( 10 );

    // GridLayout() starts with one row and any number of columns, so this only runs when the
    // buttons need wrapping. For example, 4 actions with colCount 3 give 4/3 = 1 plus 1 for the
    // remainder, so 2 rows. GridLayout then derives ceil(4/2) = 2 columns.
    if( max > colCount )
    {
        int rowCount = max / colCount;

        if( max % colCount > 0 )
            rowCount++;

        buttonLayout.setRows( rowCount );
        buttonLayout.setVgap( 5 );

    }// if

    buttonPanel1.add( BorderLayout.EAST, buttonPanel );

    /**
     *  Add buttons to both panel and the dialog.
     */
    for( int i = 0; i < actions.length; i++ )
    {
        JVButton button = getButton( actions[i] );
        // Buttons start disabled; the next table-selection event decides which ones are enabled.
        actions[i].setEnabled( false );
        buttonPanel.add( button );

    }// for

    // The popup menu is only installed when there is at least one action.
    if( max > 0 )
        tablePane.setCustomPopupMenuObjects( actions );

} // setActions()


/**
 *  Get a button for the specified action.
 */
private JVButton
getButton
(
    OperationAdapter action
)
{
    JVButton button = new JVButton( );
    button.setHorizontalAlignment( SwingConstants.LEADING );
    button.setHorizontalTextPosition( SwingConstants.TRAILING );
    // The action supplies the button's text, icon and enabled state.
    button.setAction( action );

    /**
     *  Add self as a listener on property change events.
     */
    addPanelPropertyChangeListener( action );

    return( button );

} // getButton()


/**
 *  Add Double-Click support.
 */
void
registerDoubleClickAction
(
    OperationAdapter action
)
{
    // Only a CHANGE action can serve as the double-click action; anything else, or null, clears
    // the dispatcher.
    if( action == null 
        || action.key != OperationKey.CHANGE )
    {
        doubleClickEventDispatcher = null;        
        return;
    }
    doubleClickEventDispatcher = new EventDispatcher( action );

} // registerDoubleClickAction()


/**
 *  From EditClassTabPanel
 */
public void
showTab()
{
    // Refreshes the table and action states each time the tab is shown.
    updateTable();

} // showTab()


/**
 *  From EditClassTabPanel
 */
public void
cleanupTab()
{
    // Dropping the saved selection keeps a later model change from restoring rows of a closed tab.
    tableSelectionHash = null;

} // cleanupTab()


/**
 *  From EditClassTabPanel
 */
public abstract String getHelpID();


/**
 *  Update the client node with the specified parent
 *  when its panel is currently visible.
 */
private void 
processModelChange
(
    BackupPolicyParentNode modelChange
) 
{
    // May be null when the dialog has no class node.
    BackupPolicyLeafNode node = getParentNode();

    // Refreshes only when the change belongs to the displayed parent, or when no parent is
    // displayed. modelChange must not be null.
    if( !modelChange.equals( node ) && node != null )
        return;

    // Taken before the refresh. The data-changed event can clear the selection, and the selection
    // listener would then overwrite tableSelectionHash.
    HashMap currentSelection = tableSelectionHash;

    tableModel.fireTableDataChanged();
    
    if( currentSelection != null )
        table.setSelectedRowsFromHash( currentSelection );

} // processModelChange()


/**
 *  Change current nodes.
 */
void 
changeNodes
(
    BackupPolicyNode  modifiedNodes[]
) 
{
    // Only the parent of the first modified node is refreshed, so all modified nodes are expected
    // to share one parent.
    if
    (
        modifiedNodes == null 
        || modifiedNodes.length < 1 
        || modifiedNodes[0].getParent() == null
    ) 
        return;

    processModelChange( modifiedNodes[0].getParent() );
    table.scrollSelectedRowToVisible();

} // changeNodes()


/**
 *  Add nodes.
 */
void 
addNodes
(
    BackupPolicyEndNode/*ClientNode*/ addedNodes[],
    BackupPolicyLeafNode/*ClientsNode*/ parentNode
) 
{
    processModelChange( parentNode );

    // Scrolls to the last child, the appended one. With no children the index is -1 and no
    // scrolling happens.
    scrollTableRowToVisible
    (
        parentNode.getDisplayChildCount() - 1
    );

} // addNodes()


/**
 *  Insert nodes.
 */
void 
insertNodes
(
    BackupPolicyEndNode/*ClientNode*/ addedNodes[],
    BackupPolicyEndNode/*ClientNode*/ selected,
    BackupPolicyLeafNode/*ClientsNode*/ parentNode
) 
{
    processModelChange( parentNode );

} // insertNodes()


/**
 *  Remove nodes.
 */
void 
removeNodes
(
    BackupPolicyEndNode/*ClientNode*/ removedNodes[],
    BackupPolicyLeafNode/*ClientsNode*/ parentNode 
) 
{
    processModelChange( parentNode );

} // removeNodes()


/**
 *  Remove class node notification.
 */
void
classNodeRemoved()
{
    tableModel.fireTableDataChanged();
    // Fired even though the table now has no data, so the actions disable themselves for the
    // removed class.
    fireTableSelectionChanged();

} // classNodeRemoved()


/**
 *  Get a parent node for the table displayed
 *  by this panel.
 */
abstract BackupPolicyLeafNode getParentNode();


/**
 *  Add property change listener.
 */
private void 
addPanelPropertyChangeListener
(
    PropertyChangeListener newListener
)
{
    changes.addPropertyChangeListener
    (
        newListener
    );

} // addPanelPropertyChangeListener()


/**
 *  Process table selection event.
 */
private void 
processTableSelectionEvent
( 
    ListSelectionEvent event 
)
{
    /*
     *  Ignore the intermediate events of a selection
     *  that is still being adjusted.
     */

    if( event.getValueIsAdjusting() )
        return;

    /**
     *  Update the global selected node.
     */
    tableSelectionHash = table.getSelectedRowObjectHash();
    // Listeners get no values; they query getOperationNodes for the current selection.
    fireTableSelectionChanged();

} // processTableSelectionEvent()


/**
 *  Notify the listeners that selection has changed.
 */
private void fireTableSelectionChanged() 
{
    changes.firePropertyChange
    (
        TABLE_SELECTION_PROPERTY,
        null, 
        null
    );

} // fireTableSelectionChanged()


/**
 *  Process double click.
 */
private void 
processDoubleClick()
{
    BackupPolicyNode[]  nodes;
    
    // With no selection this returns an empty array for CHANGE, so a double-click on empty space
    // does nothing.
    nodes = getOperationNodes( null, OperationKey.CHANGE );
    
    if( nodes != null && nodes.length > 0 )
        nodes[0].doubleClicked( this );

} // processDoubleClick()



/**
 *  Update table data.
 */
private void 
updateTable()
{
    BackupPolicyLeafNode parentNode = getParentNode();

    // Fired before the refresh, so action states follow the current selection as soon as the tab
    // appears.
    fireTableSelectionChanged();

    /**
     *  Update multiple/single selection mode.
     */
    if( parentNode != null )
        table.setMultipleSelectionAllowed
        (
            parentNode.isMultipleSelectionAllowed()
        );

     tableModel.fireTableDataChanged();       

} // updateTable()


/**
 *  Scroll table to the specified row.
 *  Use model values.
 */
private void 
scrollTableRowToVisible( int row )
{
    // A negative row means there is nothing to scroll to.
    if( row < 0 )
        return;

    // Callers pass model indices; the view index can differ while the table is sorted.
    table.scrollRowToVisible( table.convertRowIndexToView( row ) );
    
} // scrollTableRowToVisible()


/**
 *  From OperationConsumer.
 */
public void 
processOperationPropertyChangeEvent
( 
    PropertyChangeEvent event, 
    OperationKey opKey,
    Action action
) 
{
    /**
     *  Process table selection change.
     */
    if( event.getPropertyName().equals( TABLE_SELECTION_PROPERTY ) )
    {
        BackupPolicyNode[] nodes;
        boolean       isEnabled;
        
        nodes = getOperationNodes( null, opKey );
        isEnabled = false;

        // getOperationNodes never returns null, so only the empty case needs handling. The first
        // node decides for the whole selection and the displayed parent.
        if( nodes.length > 0 )
        {
            isEnabled = nodes[0].operationSupported( opKey, nodes, getParentNode() );

        }// if

        action.setEnabled( isEnabled );

    }// if

} // processOperationPropertyChangeEvent()


/**
 *  From OperationConsumer
 */
public BackupPoliciesManager 
getManager()
{
    return( dialog.getManager() );

} // getManager()


/**
 *  From OperationConsumer
 */
public BackupPoliciesView 
getView()
{
    return( dialog );

} // getView()


/**
 *  From OperationConsumer.
 */
public BackupPolicyNode[] 
getOperationNodes
(
    ActionEvent  event, 
    OperationKey opKey 
) 
{
    // The event is not used; the current table selection alone decides the target nodes.
    Object nodes[] = table.getSelectedRowObjects();

    BackupPolicyNode[] ret;
    ret = new BackupPolicyNode[nodes.length];

    if( ret.length > 0 )
    {
        // Every selected row object must be a BackupPolicyNode, or System.arraycopy throws an
        // ArrayStoreException.
        System.arraycopy( nodes, 0, ret, 0, ret.length );

    }// if
    else if( opKey.equals( OperationKey.NEW ) )
    {
        // With nothing selected, a NEW operation targets the displayed parent so the new element
        // is created under it. Other operations get an empty array.
        if( getParentNode() != null )
        {
            ret = new BackupPolicyNode[1];
            ret[0] = getParentNode();

        }// if

        else
        {
            ret = new BackupPolicyNode[0];

        }// else
    }// else if

    return( ret );

} // getOperationNodes()


/**
 *  Get local version of the event dispatcher.
 */
public void
triggerDoubleClickOperation
(
    OperationKey key
)
{
    /**
     *  Fire the event when the key is specified, and button enabled.
     */
    if
    (
        doubleClickEventDispatcher != null
        && key == OperationKey.CHANGE
    )
        doubleClickEventDispatcher.sendActionEvent();

} // triggerDoubleClickOperation()


/**
 *  BackupPoliciesTableModel.DisplayDataSource
 */
public BackupPolicyDisplayData
getDisplayedNode()
{
    // Null when the dialog has no class node; the table model then has no rows to show.
    return( getParentNode() );

} // getDisplayedNode()


} // class EditClassElementsPanel.
