/*
 * Carries two UserInfo arrays next to the event source, the users the event concerns and the
 * complete set. Both are stored as passed, without copying or null checks.
 */
package vrts.nbu.admin.icache;

import java.util.EventObject;

public class UserModelEvent extends EventObject
{
  UserInfo[] userInfoForEvent_ = null;
  UserInfo[] completeUserInfo_ = null;

  public UserModelEvent(Object source, UserInfo[] userInfoForEvent, UserInfo[] completeUserInfo)
  {
    super(source);
    this.userInfoForEvent_ = userInfoForEvent;
    this.completeUserInfo_ = completeUserInfo;
  }

  public UserInfo[] getChangedUserInfo()
  {
    return this.userInfoForEvent_;
  }

  public UserInfo[] getCompleteUserInfo()
  {
    return this.completeUserInfo_;
  }
}
