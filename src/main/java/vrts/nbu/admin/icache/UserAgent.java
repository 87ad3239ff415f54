package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * UserAgent implementation
 */
public final class UserAgent extends Agent {

    /**
     * lock object to serialize server request
     */
    private Object serverRequestLock_ = null;

/**
 * UserAgent constructor
 *
 * @param uiasupp UIArgumentSupplier
 */
    protected UserAgent(UIArgumentSupplier uiasupp) {
	//constructor in the base class
	super(uiasupp);

	//sets argument supplier specifics
	setArgumentSupplierAgentSpecific();

	//create the server request lock
	serverRequestLock_ = new Object();

    }

/** */
    protected void setArgumentSupplierAgentSpecific () {
    }

/**
 * gets info on all the User
 *
 * @param force boolean
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
    public ServerPacket getUserInfo(boolean force) {

	ServerPacket serverPacket = null;

	synchronized (serverRequestLock_) {

	  //first no force
	    if (!force) {
		serverPacket = ICache.getCachedData(
		19, serverName_);

	    }

	    if (null != serverPacket) {
		return serverPacket;
	    }
	    else {

	      //build string for command line call
		StringBuffer strBuff = new StringBuffer(100);
		strBuff.append("\"").append(getNbAdminCmdPath());
		strBuff.append("bpnbaz\" -J -ListUsersWithGroups");

	      //call the server
		ServerRequestPacket srvreqpkt = sendToServer(strBuff.toString());

	      //first the status
		UserInfo[] userInfo = new UserInfo[0];
		if (srvreqpkt == null) {
		    statusCode_ = -1;
		    if (Debug.doDebug(4)) {
			errorPrint("deleteRobot(): Null packet");
		    }
		}
		else {
		    statusCode_ = srvreqpkt.statusCode;

		  //then the messages
		    messages_ = srvreqpkt.dataFromServer;

		    if (statusCode_ == 0) {

		      //create vector
			Vector users = new Vector();

		      //all the number of skipped lines is 1
			int nbOfLinesToSkip = 1;

		      //length
			int length = messages_.length - nbOfLinesToSkip;
			for (int ii = 0; ii < length; ii++) {
			    users.addElement(
				new UserInfo(messages_[ii]));
			}

		      //now that we know the users, get the array
			userInfo = new UserInfo[users.size()];
			users.copyInto(userInfo);
		    }

		}

		//create a server packet
		ServerPacket packet = new ServerPacket(statusCode_,
		    null, messages_, (Object) userInfo);

		//update cache only if status is ok
		if (statusCode_ == 0) {
		    ICache.updateCache(19, serverName_, packet);
		}
		return packet;
	    }
	}
    }

/**
 * creates a new user
 *
 * @param userName String
 * @param type String - "GRP" or "AZ"
 * @param domain String - domain name
 * @param domainType String - domain type
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
    public ServerPacket create(String userName, String type,
	String domain, String domainType) {

	ServerPacket returnPacket = null;

	synchronized (serverRequestLock_) {

	  //build string for command line call
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -AddUser");
      strBuff.append(" " + "Administrators");
      strBuff.append(" " + quotedArgument(domainType + ":" + domain + ":" + userName));
	    if (type.equals("GRP")) {
		strBuff.append(" -OSGroup");
	    }
	    else if (type.equals("AZ")) {
		strBuff.append(" -AzGroup");
	    }

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(strBuff.toString());

	  //first the status
	    if (srvreqpkt == null) {
		statusCode_ = -1;
		if (Debug.doDebug(4)) {
		    errorPrint("create user(): Null packet");
		}
	    }
	    else {
		statusCode_ = srvreqpkt.statusCode;

	      //then the messages
		messages_ = srvreqpkt.dataFromServer;
	    }

	    //create a server packet
	    returnPacket = new ServerPacket(statusCode_, null, messages_,
		null);

	}

	//now return the packet
	return returnPacket;
    }

/**
 * deletes user
 *
 * @param uInfo UserInfo[]
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
    public ServerPacket delete(UserInfo[] uInfo) {

	ServerPacket returnPacket = null;

	synchronized (serverRequestLock_) {

	  //create vector
	    Vector requestVector = new Vector();

	  //create the deluser request
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -DelUser ");
	    String strBase = strBuff.toString();

	  //create the corresponding commands for each user
	    for (int ii = 0; ii < uInfo.length; ii++) {
		StringBuffer strBuffReq = new StringBuffer(strBase);
		strBuffReq.append(quotedArgument(uInfo[ii].getDomainType() + ":" + uInfo[ii].getDomain() + ":" + uInfo[ii].getUserName()));
		requestVector.addElement(strBuffReq.toString());
	    }

	  //get string array
	    String[] deluserRequest = new String[requestVector.size()];
	    requestVector.copyInto(deluserRequest);

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(deluserRequest);

	  //first the status
	    if (srvreqpkt == null) {
		statusCode_ = -1;
		if (Debug.doDebug(4)) {
		    errorPrint("delete user(): Null packet");
		}
	    }
	    else {
		statusCode_ = srvreqpkt.statusCode;

	      //then the messages
		messages_ = srvreqpkt.dataFromServer;
	    }

	    //create a server packet
	    returnPacket = new ServerPacket(statusCode_, null, messages_,
		null);

	}

	return returnPacket;
    }

/**
 *validates user
 *
 * @param userId String
 * @param domain String
 * @param domainType String
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
  public ServerPacket validateUser(String userId, String domain, String domainType) {
	ServerPacket returnPacket = null;

	synchronized (serverRequestLock_) {

	  //build string for command line call
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -ValidateID");
	    strBuff.append(" " + quotedArgument(domainType + ":" + domain + ":" + userId));

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(strBuff.toString());

	  //first the status
	    if (srvreqpkt == null) {
		statusCode_ = -1;
		if (Debug.doDebug(4)) {
		    errorPrint("create user(): Null packet");
		}
	    }
	    else {
		statusCode_ = srvreqpkt.statusCode;

	      //then the messages
		messages_ = srvreqpkt.dataFromServer;
	    }

	    //create a server packet
	    returnPacket = new ServerPacket(statusCode_, null, messages_,
		null);

	}

	//now return the packet
	return returnPacket;
    }

/**
 * User who am i
 *
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
  public ServerPacket whoAmI() {

	ServerPacket returnPacket = null;

	synchronized (serverRequestLock_) {

	  //build string for command line call
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbBinPath());
	    strBuff.append("bpnbat\" -whoami");
	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(strBuff.toString());

	  //first the status
	    if (srvreqpkt == null) {
		statusCode_ = -1;
		if (Debug.doDebug(4)) {
		    errorPrint("create user(): Null packet");
		}
	    }
	    else {
		statusCode_ = srvreqpkt.statusCode;

	      //then the messages
		messages_ = srvreqpkt.dataFromServer;
	    }

	    //create a server packet
	    returnPacket = new ServerPacket(statusCode_, null, messages_,
		null);

	}

	//now return the packet
	return returnPacket;
    }

}
