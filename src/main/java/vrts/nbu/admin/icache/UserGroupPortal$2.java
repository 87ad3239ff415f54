package vrts.nbu.admin.icache;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.SwingWorker;

class UserGroupPortal$2 extends SwingWorker
{
  private final UserGroupInfo userGroup;
  private final PortalExceptionListener listener;
  private final MessageDisplayFrame messageFrame;
  private final UserGroupPortal portal;
    
  UserGroupPortal$2(
	UserGroupPortal userGroupPortal, UserGroupInfo userGroupInfo, PortalExceptionListener portalExceptionListener, MessageDisplayFrame messageDisplayFrame)
  {
    this.portal = userGroupPortal;
    this.userGroup = userGroupInfo;
    this.listener = portalExceptionListener;
    this.messageFrame = messageDisplayFrame;
  }
    
  public Object construct() {
    ServerPacket serverPacket = this.portal.userGroupAgent_.create(this.userGroup);

    if (serverPacket.getStatusCode() == 0)
    {
      synchronized (this.portal.userGroupInfoCacheLock_)
      {
	// The server has accepted the new group, so it is appended to a copy one slot longer instead
	// of reloading every group.
	UserGroupInfo[] userGroupInfos = new UserGroupInfo[this.portal.userGroupInfo_.length+1];
	  
	for (int i = 0; i < this.portal.userGroupInfo_.length; i++)
	{
	  userGroupInfos[i] =this.portal.userGroupInfo_[i];
	}
	userGroupInfos[(this.portal.userGroupInfo_.length)] = this.userGroup;
	  
	this.portal.userGroupInfo_ = userGroupInfos;
				
	// Refresh the user info
	this.portal.userPortal_.refreshUserInfo(this.listener);
      }	
      // Reports the group just created. The one-element array becomes the
      // changed list of the added event.
      return new UserGroupInfo[] { this.userGroup };
    }
    return new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
  }

  /**
   * With a message frame, errors go to the frame instead of the listener. "Operation complete" is
   * appended whether the call failed or not.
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
      this.portal.fireUserGroupAdded(new UserGroupModelEvent(this, (UserGroupInfo[])value, this.portal.userGroupInfo_));
    }

    if (this.messageFrame != null)
    {
      this.messageFrame.append(LocalizedConstants.ST_Operation_complete);
    }
  }
}
