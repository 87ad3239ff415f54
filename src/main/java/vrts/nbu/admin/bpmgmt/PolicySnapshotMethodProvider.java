package vrts.nbu.admin.bpmgmt;

/**************************************************************************************************
*  This is an interface which provides the snapshot methods for a policy.
*/

public interface PolicySnapshotMethodProvider {

	/*********************************************************************************************
	* Return a list of snapshot methods for the policy of the specified attributesNode.
	* @param attributesNode The attributes node of the policy for which to return methods
	* @param originator The attributes editor which is asking the question
	* @param view The view associated with the currently active attributesNode
	*/
	public String[] getPolicySnapshotMethods(AttributesNode attributesNode, AttributesEditor originator, BackupPoliciesView view);
}
