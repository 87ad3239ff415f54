/*
 * Routes add, delete, change and refresh callbacks into the single abstract modelChanged, so
 * subclasses handle them all in one place.
 */
package vrts.nbu.admin.icache;

public abstract class UserModelAdapter
  implements UserModelListener
{
  public void userAdded(UserModelEvent event)
  {
    modelChanged(event);
  }

  public void userDeleted(UserModelEvent event)
  {
    modelChanged(event);
  }

  public void userChanged(UserModelEvent event)
  {
    modelChanged(event);
  }

  /**
   * Left empty, so validation never reaches modelChanged. Override this to see it.
   */
  public void userValidated(UserModelEvent event)
  {
  }

  public void userRefreshed(UserModelEvent event)
  {
    modelChanged(event);
  }

  public abstract void modelChanged(UserModelEvent event);
}
