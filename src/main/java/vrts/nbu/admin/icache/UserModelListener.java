/*
 * Receives one callback per kind of user-model change, each with a UserModelEvent, and also
 * inherits PortalExceptionListener.
 */
package vrts.nbu.admin.icache;

public interface UserModelListener extends PortalExceptionListener
  // Gets notified on what the user portal controls
{
  public abstract void userAdded(UserModelEvent event);

  public abstract void userDeleted(UserModelEvent event);

  public abstract void userChanged(UserModelEvent event);

  public abstract void userValidated(UserModelEvent event);

  public abstract void userRefreshed(UserModelEvent event);
}
