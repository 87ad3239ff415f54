package vrts.nbu.admin.icache;

import java.util.EventObject;

/*
 * A class to encapsulate the PermissionInfo objects that changed when portal event happened. 
 * 
 */
public class PermissionModelEvent extends EventObject {
	/**
	 * Both arrays are kept as given, not copied, and either may be null; on refresh the two are
	 * the same array.
	 */
	PermissionSet []permissionInfoForEvent_ = null;
	PermissionSet []completePermissionSet_ = null;
	
	public PermissionModelEvent (Object src, PermissionSet [] permissionSet, PermissionSet [] completePermissionSet) 
	{
		super(src);
		permissionInfoForEvent_ = permissionSet;
		completePermissionSet_ =  completePermissionSet;
	} // PermissionModelEvent ()
	
	/** 
	 * Returns the PermissionSets that are associated with this PermissionModelEvent.
	 * Note that the return value of this function depends on the context of the event.
	 */
	public PermissionSet []getChangedPermissionSet() {
		return permissionInfoForEvent_;
	} // getChangedPermissionSet()
	
	
	/** 
	 * Returns the complete PermissionSet AFTER the change was performed.
	 */
	public PermissionSet []getCompletePermissionSet() {
		return completePermissionSet_;
	} // getCompletePermissionSet()
}
