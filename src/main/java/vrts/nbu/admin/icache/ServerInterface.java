package vrts.nbu.admin.icache;

/**
* ServerInterface provides a few very basic "primitives" that
* all of its implementation must conform to. This interface
* forces our basic objects to look somewhat similar by requiring
* the implementation to abide by the listed methods.
*/
public interface ServerInterface
{
  /**
  * Return the fully qualified name of the server this
  * object represents.
  *
  * @return String
  */
  public String getServerName();


  /**
  * Set the name (as a String) to the fully qualified
  * name of the server.
  *
  * @param aServerName The String indicating the fully qualified
  *                    name of the server.
  */
  public void setServerName(String aServerName);


  /**
  * Get the owner of this server.
  *
  * @return ServerInterface
  */
  public ServerInterface getOwner();


  /**
  * Set the owner of this server.
  *
  * @param anewOwner The ServerInterface to which this server
  *                  belongs.
  */
  public void setOwner(ServerInterface anewOwner);


  /**
  * Get the master server for this server.
  *
  * @return ServerInterface
  */
  public ServerInterface getMaster();


  /**
  * Set the master server for this server.
  *
  * @param anewMaster The master server for this server.
  */
  public void setMaster(ServerInterface anewMaster);


  /**
  * For this server, do we have all the info we want?
  *
  * @return boolean
  */
  public boolean getInfoComplete();


  /**
  * Set whether or not we have all the information on
  * this server.
  *
  * @param newinfoComplete If true, we have all the info we will need.
  */
  public void setInfoComplete(boolean newinfoComplete);
}
