package vrts.nbu.admin.bpmgmt;

import java.util.Hashtable;

/**********************************************************************************************
* Keeps track of the EditClassDialogs by policy name.
*/
public class PolicyDialogManager {

	/**
	 * The table is created on the first add. Hashtable rejects null, so a null name or dialog
	 * throws NullPointerException.
	 */
	static Hashtable changePolicyHash = null;	

	/**********************************************************************************************
	* Return the EditClassDialog for the specified policy name
	*/
	public static EditClassDialog getEditClassDialog(String policyName){
		EditClassDialog dialog = null;
		
		if(changePolicyHash != null){
			// This returns null when no dialog is registered. A null policyName throws.
			dialog = (EditClassDialog)changePolicyHash.get(policyName);
		}
	
		return dialog;
	}
	
	/**********************************************************************************************
	* Add an EditClassDialog to the list. If it is already in the list, it will be replaced.
	*/
	public static void addEditClassDialog(String policyName, EditClassDialog dialog){
		if(changePolicyHash == null){
			// Initial capacity is 7. The table grows as needed.
			changePolicyHash = new Hashtable(7);
		}
		changePolicyHash.put(policyName, dialog);
	}	

	/**********************************************************************************************
	* Remove the EditClassDialog for the specified policy name
	*/
	public static void removeEditClassDialog(String policyName){
		if(changePolicyHash != null){
			changePolicyHash.remove(policyName);
		}
	}
}
