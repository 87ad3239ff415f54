package vrts.nbu.admin.icache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;

class UserGroupPortal$1 extends UserGroupPortal.GetInfoSwingWorker
  // Inner class to actually communicate to the server
{
  private final PortalExceptionListener listener;
  private final UserGroupPortal portal;

  UserGroupPortal$1(UserGroupPortal userGroupPortal, PortalExceptionListener portalExceptionListener)
  { 
    userGroupPortal.super();
    this.portal = userGroupPortal;
    this.listener = portalExceptionListener;
  }

  /**
   * Failures are returned, not thrown. Each nonzero status becomes a PortalException return value,
   * which finished() tells apart by type.
   */
  public Object construct() // Get the user group info
  {
    portal.userGroupInfoWorker_.addFailureListener(this.listener);
    ServerPacket permissionStructurePacket = this.portal.permissionPortal_.getPermissionStructurePacket();
    // The permission structure is fetched before taking the cache lock, so a failure here leaves
    // userGroupInfo_ untouched.
    if (permissionStructurePacket.getStatusCode() != 0)
      return new PortalException(permissionStructurePacket.getStatusCode(), permissionStructurePacket.getMessages());

    PermissionSet[] permissionSets = (PermissionSet[])permissionStructurePacket.getObjects();
    ServerPacket userGroupInfoPacket = this.portal.userGroupAgent_.getUserGroupInfo();
    
    if (userGroupInfoPacket.getStatusCode() != 0)
      return new PortalException(userGroupInfoPacket.getStatusCode(), userGroupInfoPacket.getMessages());

    // From here on, userGroupInfo_ holds the new groups, even if a later step returns a
    // PortalException.
    synchronized (this.portal.userGroupInfoCacheLock_)
    {
      this.portal.userGroupInfo_ = (UserGroupInfo[])userGroupInfoPacket.getObjects();
      ServerPacket userInfoPacket = this.portal.userPortal_.getUserInfoPacket();

      if (userInfoPacket.getStatusCode() != 0)
	return new PortalException(userInfoPacket.getStatusCode(), userInfoPacket.getMessages());
      
      UserInfo[] userInfos = (UserInfo[])userInfoPacket.getObjects();
      
      // Add user info to each group asked for
      int i;
      // Each user is listed under every group it names. A group name with no matching group is
      // ignored.
      for (i = 0; i < userInfos.length; i++)
      {
        String[] groupNames = userInfos[i].getArrayOfGroups();
	for (int j = 0; j < groupNames.length; j++)
	{
	  addUserToGroup(userInfos[i], groupNames[j]);
	}
      }
			
      // Get the permissions for each group
      
      ServerPacket permissionsPacket = this.portal.userGroupAgent_.getPermissionsForGroups();
      if (permissionsPacket.getStatusCode() != 0)
	return new PortalException(permissionsPacket.getStatusCode(), permissionsPacket.getMessages());
	    
      setThePermissions(permissionSets, this.portal.userGroupInfo_, (String[])permissionsPacket.getMessages());
    }

    // Return user group info
    return this.portal.userGroupInfo_;
  }


  /**
   * Only the first group whose name matches exactly (case-sensitive) gets the user. With no match
   * this does nothing.
   */
  private void addUserToGroup(UserInfo userInfo, String groupName)
  {
    for (int i = 0; i < this.portal.userGroupInfo_.length; i++)
    {
      if (groupName.equals(this.portal.userGroupInfo_[i].getUserGroupName()))
      {
	this.portal.userGroupInfo_[i].addUser(userInfo);
	return;
      }
    }
  }
  
 /**
  * Each group gets its own deep copy of the permission structure, made by a serialization round
  * trip, so setting a permission on one group never changes another group's copy. PermissionSet
  * must therefore be serializable.
  */
 private void setThePermissions (PermissionSet[] permissionSets,
 				 UserGroupInfo[] userGroupInfo,  String[] perms) 
 
 {
  PermissionSet[] pset = null;
  // Give each group its own deep copy of the permission structure
  for (int i = 0; i <  userGroupInfo.length; i++) {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(permissionSets);
      ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
      ObjectInputStream ois = new ObjectInputStream(bais);
      pset = (PermissionSet[])ois.readObject();
    } catch (Exception e) {System.out.println(e);}

    userGroupInfo[i].setPermissions(pset);
  }

  UserGroupInfo curGroup = null;
  PermissionSet curPSet = null;
  String curResourceName =null;
  String curPermission = null;

  // The lines are read in order. A "GROUP" line picks the current group, and each following
  // "NBU_RES_" line grants permissions to that group. For example, "NBU_RES_Disk,2,5" sets
  // permissions 2 and 5 true on resource "Disk".
  for (int i = 0; i <  perms.length; i++) {
    if (perms[i].startsWith("GROUP")) { // the group entry starts with "GROUP"
      String gname = perms[i].substring(7); // the group name follows the 7-character prefix
      curGroup = getTheGroup(gname, userGroupInfo);
    }
    if (perms[i].startsWith("NBU_RES_")) {
        String nbu_res = perms[i].substring(8); // "NBU_RES_".length();
        StringTokenizer stk = new StringTokenizer(nbu_res, ",");
	String resName = stk.nextToken(); // the resource name
	// Every token after the resource name must parse as an integer, or new Integer throws
	// NumberFormatException.
	while(curGroup != null && stk .hasMoreTokens())
	  curGroup.setPermission(resName, new Integer(stk.nextToken()), true); // set the permission true on curGroup
    }
  }
 }

 /**
  * Returns the first group with exactly this name, or null when none matches.
  */
 private UserGroupInfo getTheGroup(String gname, UserGroupInfo[] userGroupInfo) {
  UserGroupInfo userGroup = null;
  for (int i = 0; i < userGroupInfo.length; i++) {
    if (userGroupInfo[i].getUserGroupName().equals(gname)) {
      userGroup = userGroupInfo[i];
      break;
    }
  }
 return userGroup;
 }


  /**
   * Clearing the working flag and the worker under the lock lets a new refresh start. On success,
   * the whole cache is sent as both the changed and the complete list.
   */
  public void finished()
  {
    Object value = getValue();

    synchronized (this.portal.userGroupInfoWorkerLock_)
    {
      this.portal.userGroupInfoWorking_ = false;
      this.portal.userGroupInfoWorker_ = null;
			
      if ((value instanceof PortalException))
      {
	notifyFailureListeners(new PortalExceptionEvent(this, (PortalException)value));
      }
      else
      {
	this.portal.fireUserGroupRefreshed(new UserGroupModelEvent(this, this.portal.userGroupInfo_, this.portal.userGroupInfo_));
      }
    }
  }
}
