/*
 * Base operation set for end nodes that enables manual backup for them.
 */
package vrts.nbu.admin.bpmgmt;

abstract class EndNodeOperationSet extends BackupPolicyOperationSet
{

    EndNodeOperationSet()
    {
	setOperation(BackupPolicyOperations.MANUAL_BACKUP, true, true);
    }
}
