package vrts.nbu.admin.icache;

/**
 * 
 * UserIdentityListener is an interface that clients of the UserPortal can implement.
 * The UserPortal will then use these methods to inform the clients of the events
 * that they want to be notified of.
 * 
 */


public interface UserIdentityListener extends PortalExceptionListener
  // Gets notified on what user we are
{
	// full info for the valid user
	public void whoAmI(String[] identity);
}
