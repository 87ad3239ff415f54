/*
 * Gives the policy-edit tab that lists the files of the dialog's class node. It hands a file
 * column model to the shared table panel and installs New, Insert, Delete and Change buttons.
 * Double-clicks go to the Change action, and sorting is turned off so rows stay in model order.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.nbu.NBUHelpConstants;

/**
 *  Edit class File list panel.
 */
public class EditClassFilesPanel
    extends EditClassElementsPanel
    implements LocalizedString, NBUHelpConstants
{

/**
 *  Constructor.
 */
public
EditClassFilesPanel( EditClassDialog dialog )
{
    super( dialog, new DialogFileListColumnModel() );

    ChangeAdapter actionChange;
   
    OperationAdapter actionList[] = new OperationAdapter[]
    {
        new NewAdapter( this ),
        new InsertAdapter( this ),
        new DeleteAdapter( this ),
        actionChange = new ChangeAdapter( this )
    };

    setActions( actionList );
    // The base panel keeps this action only when its key is CHANGE; otherwise double-click does
    // nothing.
    registerDoubleClickAction( actionChange );

    /*
     * Overwriting the sorting enable mode.
     */
    tablePane.setSortable(false);

} // Constructor.


/**
 *  Implement abstract method.
 */
BackupPolicyLeafNode 
getParentNode()
{
    // A null result makes the base panel skip the selection-mode setup and gives New no target
    // node.
    if( dialog.classNode != null )
        return( dialog.classNode.getFiles() );
    else
        return( null );

} // getParentNode()

/**
 * From EditClassTabPanel
 */
public String getHelpID()
{
	return "BPMFilesTabHelp";
} // getHelpID()


} // class EditClassFilesPanel.
