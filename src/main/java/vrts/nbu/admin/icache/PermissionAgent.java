package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Runs bpnbaz to get the permission sets and the security-admin check, caching successful replies
 * per server.
 */
public final class PermissionAgent extends Agent {

    /**
     * Serializes both requests so two threads cannot both miss the cache and send the same
     * command; statusCode_ and messages_ are shared fields written inside.
     */
    private Object serverRequestLock_ = null;

    protected PermissionAgent (UIArgumentSupplier aS) {
        super(aS);
        setArgumentSupplierAgentSpecific();
		
        this.serverRequestLock_ = new Object();
    } // PermissionAgent()

    protected void setArgumentSupplierAgentSpecific () {
        // nothing to do
    } // setArgumentSupplierAgentSpecific()

    /**
    * This function gets all the permission information of the server.
    * 
    * @return the permission data structure
    *  
    */
    public ServerPacket getPermissionStructure () {
        synchronized (this.serverRequestLock_) {
            	
            // A cached entry is always returned, since there is no way to bypass the cache here;
            // entry 18 is keyed by serverName_.
            ServerPacket sp = ICache.getCachedData(18, serverName_);
            if (sp != null) {
                return  sp;
            }
					
            StringBuffer cmd = new StringBuffer(100);
            // The opening quote comes before the path and closes after bpnbaz, so a path
            // containing spaces stays one argument.
            cmd.append("\"");
            cmd.append(getNbAdminCmdPath());
            cmd.append("bpnbaz\" -J -GetSubSets");
                
            ServerRequestPacket serverRequestPacket = sendToServer(cmd.toString());
			
            // Stays empty on failure, so callers get an empty array rather than null.
            PermissionSet [] permissionSets = new PermissionSet[0];
			
            if (serverRequestPacket == null) {
                statusCode_ = -1;
                if (Debug.doDebug(4)) {
                    errorPrint("deleteRobot(): Null packet");
                }
            } else {
                statusCode_ = serverRequestPacket.statusCode;
                messages_ = serverRequestPacket.dataFromServer;
                if (statusCode_ == 0) {
                    // Every message but the last one is a permission set.
                    final Vector permSetsVector = new Vector();
                    // For 4 messages this gives 3 sets; for 0 messages the count is -1, the loop
                    // is skipped and the array stays empty.
                    final int noOfPermSets = messages_.length - 1;
                    for (int i = 0; i < noOfPermSets; i++) {
                        permSetsVector.addElement(new PermissionSet(messages_[i]));
                    }
                    // Now we need to construct the Permission set array.
                    permissionSets = new PermissionSet[permSetsVector.size()];
                    permSetsVector.copyInto(permissionSets);
                }
            }
            ServerPacket serverPacket = new ServerPacket(statusCode_,
                                                                exception_,
                                                                messages_,
                                                                permissionSets);
            if (statusCode_ == 0) {
                ICache.updateCache(18, serverName_, serverPacket);
            }
            return serverPacket;
         }
    } // getPermissionStructure ()


   /**
    * This function determines whether the user is a security
    * administrator.
    *
    * @return
    *	status code: 
    * 			0 = success 
    *			-1 = no reply from the server
    *
    */
   public ServerPacket getVxssIsSecAdmin () {
      synchronized (this.serverRequestLock_) {
            	
         ServerPacket sp = ICache.getCachedData(21, serverName_);
         if (sp != null) {
            return  sp;
         }
      	
         StringBuffer cmd = new StringBuffer(100);
         cmd.append("\"");
         cmd.append(getNbAdminCmdPath());
         cmd.append("bpnbaz\" -J -IsSecAdmin");

         ServerRequestPacket serverRequestPacket = sendToServer(cmd.toString());
      	
         // resultObject[0] stays null unless the status is 0.
         Boolean [] resultObject = new Boolean[1];			
			
         if (serverRequestPacket == null) {
            statusCode_ = -1;
            if (Debug.doDebug(4)) {
                  errorPrint("getVxssIsSecAdmin(): Null packet");
            }
         } else {
            statusCode_ = serverRequestPacket.statusCode;
            messages_ = serverRequestPacket.dataFromServer;
            if (statusCode_ == 0) {
                  // true when the first message is "0"
                  resultObject[0] = new Boolean(messages_[0].trim().equals("0"));
            }
         }
         ServerPacket serverPacket = new ServerPacket(statusCode_,
                  exception_,
                  messages_,
                  resultObject);
         if (statusCode_ == 0) {
            ICache.updateCache(21, serverName_, serverPacket);
         }
         return serverPacket;
      }
   } // getVxssIsSecAdmin()
   


    /**
    * Deletes nothing yet: waits two seconds and returns a
    * successful packet without objects.
    * 
    * @param permissionSetsList PermissionSet objects to be deleted
    * @return a packet with status code 0
    */
    public ServerPacket delete (PermissionSet []permissionSetsList) {
        ServerPacket serverPacket = new ServerPacket(0, null, null, null);
        try {
            // The pause blocks the calling thread, so this is called from PermissionDeleteWorker
            // and not from the event thread.
            Thread.sleep (2000);
        } catch (Exception e) {
        }
        return serverPacket;
    } // delete ()

} // PermissionAgent
