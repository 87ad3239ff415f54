package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;

class UserGroupPortal$4 extends SwingWorker
{
	private final UserGroupInfo[] userGroups;
	private final PortalExceptionListener listener;
                private final UserGroupPortal portal;
		
    UserGroupPortal$4(
		UserGroupPortal userGroupPortal, UserGroupInfo[] userGroupInfos, PortalExceptionListener portalExceptionListener)
    {
     this.portal = userGroupPortal;
      this.userGroups = userGroupInfos;
      this.listener = portalExceptionListener;
    }
    /**
     * Needed because Vector is used raw.
     */
    @SuppressWarnings("unchecked")
    public Object construct()
    {
      ServerPacket serverPacket = this.portal.userGroupAgent_.delete(this.userGroups);

      if (serverPacket.getStatusCode() == 0)
      {
	synchronized (this.portal.userGroupInfoCacheLock_)
	{
	  // After the server deletes, the cache is rebuilt from the Vector that BaseInfo.diffArray
	  // returns for the deleted groups against the current cache.
	  Vector remaining = BaseInfo.diffArray(this.userGroups, this.portal.userGroupInfo_);
		
	  this.portal.userGroupInfo_ = new UserGroupInfo[remaining.size()];

	  remaining.copyInto(this.portal.userGroupInfo_);
				
	  this.portal.userPortal_.refreshUserInfo(this.listener);
	}
	return this.portal.userGroupInfo_;
      }
      return new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
    }

    /**
     * There is no message frame here, so errors always go to the listener. The deleted event
     * carries the groups asked for plus the new cache.
     */
    public void finished()
    {
      Object value = getValue();

      if ((value instanceof PortalException))
      {
	this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
      }
      else
      {
	this.portal.fireUserGroupDeleted(new UserGroupModelEvent(this, this.userGroups, this.portal.userGroupInfo_));
      }
    }
  }
