package vrts.nbu.admin.icache;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.SwingWorker;

class UserGroupPortal$3 extends SwingWorker
{
  private final UserGroupInfo userGroup;
  private final UserInfo[] newUserList;
  private final PermissionSet[] newPermSet;
  private final PortalExceptionListener listener;
  private final MessageDisplayFrame messageFrame;
  private final UserGroupPortal portal;
		
  UserGroupPortal$3(UserGroupPortal userGroupPortal, UserGroupInfo userGroupInfo, UserInfo[] userList, PermissionSet[] permissionSets, PortalExceptionListener portalExceptionListener, MessageDisplayFrame messageDisplayFrame)
    {
      this.portal = userGroupPortal;
      this.userGroup = userGroupInfo;
      this.newUserList = userList;
      this.newPermSet = permissionSets;
      this.listener = portalExceptionListener;
      this.messageFrame = messageDisplayFrame;
    }
    
    public Object construct()
    {
      // The local group object is changed only after the server accepts the change.
      ServerPacket serverPacket = this.portal.userGroupAgent_.
			change(this.userGroup, this.newUserList, this.newPermSet);
      if (serverPacket.getStatusCode() == 0)
      {
	synchronized (this.portal.userGroupInfoCacheLock_)
	{
	  this.portal.userPortal_.refreshUserInfo(this.listener);
				
	  // The group passed in is modified in place rather than replaced in userGroupInfo_.
	  this.userGroup.setUsers(this.newUserList);
	  this.userGroup.setPermissions(this.newPermSet);
	}	
	return this.userGroup;
      }
      return new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
    }

    /**
     * With a message frame, errors go to the frame instead of the listener. "Operation complete"
     * is appended in both cases.
     */
    public void finished()
    {
      Object value = getValue();
      if ((value instanceof PortalException))
      {
	if (this.messageFrame == null)
	{
	  this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
	}
	else
	{
	  this.messageFrame.append(((PortalException)value).getMessages());
	}
      }
      else {
	this.portal.fireUserGroupChanged(new UserGroupModelEvent(this, new UserGroupInfo[] { (UserGroupInfo)value }, this.portal.userGroupInfo_));
      }

      if (this.messageFrame != null)
      {
	this.messageFrame.append(LocalizedConstants.ST_Operation_complete);
      }
    }
  }
