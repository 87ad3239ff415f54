package vrts.nbu.admin.icache;

import java.io.Serializable;

import vrts.common.utilities.framework.BaseInfo;

/**
* ServerInfo provides implementation for the ServerInterface.
*/
public abstract class ServerInfo
extends BaseInfo
implements ServerInterface, Serializable
{
  /**
   * Base for server objects. Owner and master hold references to other server objects as given.
   */
  private ServerInterface owner_;
  private ServerInterface master_;
  protected String serverName_;

// Some service-level related variables
  private boolean infoComplete_;

  /**
  * Creates a server info with no name, owner or master.
  */
  public ServerInfo()
  {
    owner_ = null;
    master_ = null;
    serverName_ = null;
    // Info starts out marked complete; callers that still need more data must clear it.
    infoComplete_ = true;
  }


  /**
  * Constructor does the same thing as the default constructr
  * and is provided for convenience.
  *
  * @param serverName The name of the server to create
  */
  public ServerInfo(String serverName)
  {
    // perform necessary initializations
    this();
    serverName_ = serverName;
  }





  /** Get the server name for this object.
  *
  * @return String
  */
  public String getServerName()
  {
    return serverName_;
  }


  /** Set the name of the server for this object.
  *
  * @param anewServerName The new name of the server in this object.
  */
  public void setServerName(String anewServerName)
  {
    serverName_ = anewServerName;
  }


  /**
  * Get the owner of this server.
  *
  * @return ServerInterface
  */
  public ServerInterface getOwner()
  {
    return owner_;
  }


  /**
  * This keeps track of the owner of this server.
  *
  * @param anewOwner The ServerInterface to which this server
  *                  belongs.
  */
  public void setOwner(ServerInterface anewOwner)
  {
    owner_ = anewOwner;
  }


  /**
  * The master server to which this server belongs.
  *
  * @return ServerInterface
  */
  public ServerInterface getMaster()
  {
    return master_;
  }


  /**
  * Set the master server of this server.
  *
  * @param anewMaster The new master server of this server.
  */
  public void setMaster(ServerInterface anewMaster)
  {
    master_ = anewMaster;
  }


  /**
  * Determine if we have all the info for this server.
  *
  * @return boolean
  */
  public boolean getInfoComplete()
  {
    return infoComplete_;
  }


  /**
  * Set the completeness of the information on this server.
  *
  * @param newinfoComplete If true, we have all the info we will need.
  *                        If false, we still have more to retrieve.
  */
  public void setInfoComplete(boolean newinfoComplete)
  {
    infoComplete_ = newinfoComplete;
  }


  /**
  * Clone the information in aClonee to aCloner.
  *
  * @param aCloner The object that will become a clone of aClonee.
  * @param aClonee The object whose values are copied.
  */
  protected void clone(ServerInterface aCloner, ServerInterface aClonee)
  {
    // Only references are copied, so cloner and clonee share the same owner and master. The calls
    // go through the interface, so overridden setters apply.
    aCloner.setOwner(aClonee.getOwner());
    aCloner.setMaster(aClonee.getMaster());
    aCloner.setServerName(aClonee.getServerName());
    aCloner.setInfoComplete(aClonee.getInfoComplete());
  }


  /**
  * Provide a mechanism to debug ServerInfo.
  *
  * @return String which displays the current contents of a ServerInfo
  *         object.
  */
  public String toString()
  {
    String outString = "\n\t";
    outString += "serverName_: " + serverName_ + "\n\t";
    outString += "infoComplete_: " + infoComplete_ + "\n\t";
    outString += "owner_: " + ((owner_ == null) ? "null" : "non-null value") + "\n\t";
    // Only the master's name is printed, not its toString, so a chain of masters is never walked.
    outString += "master_: " + ((master_ == null) ? "null" : "master_ is " + master_.getServerName()) + "\n\t";
    return outString;
  }
  
  public String getKey()
  {
  	return null;
  }
  
}
