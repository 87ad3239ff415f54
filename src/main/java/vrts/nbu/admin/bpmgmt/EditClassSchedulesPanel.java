/*
 * Gives the policy-edit tab that lists the schedules of the dialog's class node. It uses the
 * shared table panel with a schedule column model and New, Delete and Change buttons, and
 * double-clicks go to Change. Unlike the files tab, it has no Insert button and keeps the table
 * pane's sorting setting.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.nbu.NBUHelpConstants;

/**
 *  Edit class Schedule list panel.
 */
public class EditClassSchedulesPanel
    extends EditClassElementsPanel
    implements LocalizedString, NBUHelpConstants
{


/**
 *  Constructor.
 */
public
EditClassSchedulesPanel( EditClassDialog dialog )
{
    super( dialog, new DialogScheduleListColumnModel() );

    ChangeAdapter actionChange;
   
    OperationAdapter actionList[] = new OperationAdapter[]
    {
        new NewAdapter( this ),
        new DeleteAdapter( this ),
        actionChange = new ChangeAdapter( this )
    };

    setActions( actionList );
    registerDoubleClickAction( actionChange );

} // Constructor.


/**
 *  Implement abstract method.
 */
BackupPolicyLeafNode 
getParentNode()
{
    if( dialog.classNode != null )
        return( dialog.classNode.getSchedules() );
    else
        return( null );

} // getParentNode()

/**
 * From EditClassTabPanel
 */
public String getHelpID()
{
	return "BPMSchedulesTabHelp";
} // getHelpID()


} // class EditClassSchedulesPanel.
