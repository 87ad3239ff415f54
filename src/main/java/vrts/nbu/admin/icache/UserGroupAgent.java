package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * UserGroupAgent implementation
 */
public final class UserGroupAgent extends Agent {

    /**
     * lock object to serialize server request
     */
    private Object serverRequestLock_ = null;

/**
 * UserGroupAgent constructor
 *
 * @param uiasupp UIArgumentSupplier
 */
    protected UserGroupAgent(UIArgumentSupplier uiasupp) {

      //constructor in base class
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
 * gets user group information
 *
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
    public ServerPacket getUserGroupInfo() {

	UserGroupInfo[] usergroupInfo = new UserGroupInfo[0];

	synchronized (serverRequestLock_) {

	  //build string for command line call
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -ListGroups");

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(strBuff.toString());

	  //first the status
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
			    new UserGroupInfo(messages_[ii]));
		    }

		  //now that we know the groups, get the array
		    usergroupInfo = new UserGroupInfo[users.size()];
		    users.copyInto(usergroupInfo);
		}

	    }

	    //create a server packet
	    ServerPacket packet = new ServerPacket(statusCode_,
	        exception_, messages_, (Object) usergroupInfo);

	    return packet;
	}
    }

/**
 * gets users for a specific group
 *
 * @param UserGroupName String
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
    public ServerPacket getUsersForGroup(String UserGroupName) {

	UserInfo[] userInfo = new UserInfo[0];

	synchronized (serverRequestLock_) {

	  //build string for command line call
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -ListGroupMembers ");
	    strBuff.append("\"").append(UserGroupName);
	    strBuff.append("\"");

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(strBuff.toString());

	  //first the status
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
		    Vector usersInGroup = new Vector();

		  //all the number of skipped lines is 1
		    int nbOfLinesToSkip = 1;

		  //length
		    int length = messages_.length - nbOfLinesToSkip;
		    for (int ii = 0; ii < length; ii++) {
			usersInGroup.addElement(
			    new UserInfo(messages_[ii]));
		    }

		  //now that we know the users, get the array
		    userInfo = new UserInfo[usersInGroup.size()];
		    usersInGroup.copyInto(userInfo);
		}

	    }

	    //create a server packet
	    ServerPacket packet = new ServerPacket(statusCode_,
	        exception_, messages_, (Object) userInfo);

	    return packet;
	}
    }

/**
 * gets permissions for the main objects
 *
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
    public ServerPacket getPermissionsForGroups() {

      //synchronize the command
	synchronized (serverRequestLock_) {

	  //build string for command line call
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -ListMainObjects");

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(strBuff.toString());

	  //first the status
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

	    }
	    //create a server packet
	    ServerPacket packet = new ServerPacket(statusCode_,
	        exception_, messages_, null);

	    return packet;
	}

    }

/**
 * creates a new user group
 *
 * @param userGroupInfo UserGroupInfo
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 * @see vrts.nbu.admin.icache.UserGroupInfo
 */
    public ServerPacket create(UserGroupInfo userGroupInfo) {

	synchronized (serverRequestLock_) {

	  //create vector
	    Vector requestVector = new Vector();

	  //create the group request
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -AddGroup ");
	    strBuff.append("\"").append(userGroupInfo.getUserGroupName());
	    strBuff.append("\"");
	    requestVector.addElement(strBuff.toString());

	  //get the assigned object
	    UserInfo[] assignedUsers = userGroupInfo.getAssignedUsers();

	    if (assignedUsers.length > 0) {

	      //put assigned users
		StringBuffer strBuffAddUser = new StringBuffer(100);
		strBuffAddUser.append("\"").append(getNbAdminCmdPath());
		strBuffAddUser.append("bpnbaz\" -J -AddUser ");
		strBuffAddUser.append("\"").append(userGroupInfo.getUserGroupName());
		strBuffAddUser.append("\"");
		strBuffAddUser.append(" ");
		String strBaseUser = strBuffAddUser.toString();

	      //put all the user request
		for (int ii = 0; ii < assignedUsers.length; ii++) {
		    StringBuffer strBuffReq = new StringBuffer(strBaseUser);
		    strBuffReq.append(assignedUsers[ii].getNameForCommandline());
		    if (assignedUsers[ii].getType().equals("GRP")) {
			strBuffReq.append(" -OSGroup");
		    }
		    else if (assignedUsers[ii].getType().equals("AZ")) {
			strBuffReq.append(" -AzGroup");
		    }
		    requestVector.addElement(strBuffReq.toString());
		}
	    }

	  //get the permission objects
	    PermissionSet[] permSet = userGroupInfo.getAllPermissions();

	    if (permSet.length > 0) {

	      //put permissions
		StringBuffer strBuffAddPerm = new StringBuffer(100);
		strBuffAddPerm.append("\"").append(getNbAdminCmdPath());
		strBuffAddPerm.append("bpnbaz\" -J -AddPerms ");
		String strBasePerm = strBuffAddPerm.toString();

		StringBuffer strBuffReqPerm = null;
		String enabledPerms = null;

		for (int ii = 0; ii < permSet.length; ii++) {
		    enabledPerms = permSet[ii].getEnabledPerms();
		    if (enabledPerms.length() >= 1) {
			strBuffReqPerm = new StringBuffer(strBasePerm);
			strBuffReqPerm.append(enabledPerms);
			strBuffReqPerm.append(" -Group ");
			strBuffReqPerm.append("\"").append(userGroupInfo.getUserGroupName());
			strBuffReqPerm.append("\"");
			strBuffReqPerm.append(" -Object NBU_RES_");
			strBuffReqPerm.append(permSet[ii].getPermissionObjectID());
			requestVector.addElement(strBuffReqPerm.toString());
		    }
		}
	    }

	//get string array
	    String[] creategroupRequest = new String[requestVector.size()];
	    requestVector.copyInto(creategroupRequest);

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(creategroupRequest);

	  //first the status
	    if (srvreqpkt == null) {
		statusCode_ = -1;
		if (Debug.doDebug(4)) {
		    errorPrint("createGroup(): Null packet");
		}
	    }
	    else {
		statusCode_ = srvreqpkt.statusCode;

	      //then the messages
		messages_ = srvreqpkt.dataFromServer;
	    }

	    //create a server packet
	    ServerPacket returnPacket = new ServerPacket(statusCode_,
	        null, messages_, null);
	    return returnPacket;
	}

    }

/**
 * changes a user group
 *
 * @param originalUserGroupInfo UserGroupInfo
 * @param modifiedAssignedUserInfo UserInfo[]
 * @param modifiedPermissionSet PermissionSet[]
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 * @see vrts.nbu.admin.icache.UserGroupInfo
 */
    public ServerPacket change(UserGroupInfo
	originalUserGroupInfo, UserInfo[] modifiedAssignedUserInfo, PermissionSet[] modifiedPermissionSet) {

	synchronized (serverRequestLock_) {

	  //associated user one needs to add
	  //get the difference of two arrays one way
	    Vector userToAddVector = BaseInfo.diffArray(originalUserGroupInfo.getAssignedUsers(), modifiedAssignedUserInfo);
	    UserInfo[] usersToAdd = new UserInfo[userToAddVector.size()];
	    userToAddVector.copyInto(usersToAdd);

	  //now get the difference of the two arrays the other way
	    Vector userToDeleteVector = BaseInfo.diffArray(modifiedAssignedUserInfo, originalUserGroupInfo.getAssignedUsers());
	    UserInfo[] usersToDel = new UserInfo[userToDeleteVector.size()];
	    userToDeleteVector.copyInto(usersToDel);

	  //create vector
	    Vector requestVector = new Vector();

	  //now create the request for the commands

	  //create the add user request
	    StringBuffer addusersBuff = new StringBuffer(100);
	    addusersBuff.append("\"").append(getNbAdminCmdPath());
	    addusersBuff.append("bpnbaz\" -J -AddUser ");
	    addusersBuff.append("\"").append(originalUserGroupInfo.getUserGroupName());
	    addusersBuff.append("\"");
	    addusersBuff.append(" ");
	    String addusersBase = addusersBuff.toString();

	  //add all the add user request
	    for (int ii = 0; ii < usersToAdd.length; ii++) {
		StringBuffer strBuffReq = new StringBuffer(addusersBase);
		strBuffReq.append(usersToAdd[ii].getNameForCommandline());
		if (usersToAdd[ii].getType().equals("GRP")) {
		    strBuffReq.append(" -OSGroup");
		}
		else if (usersToAdd[ii].getType().equals("AZ")) {
		    strBuffReq.append(" -AzGroup");
		}
		requestVector.addElement(strBuffReq.toString());
	    }

	  //create the delete user request
	    StringBuffer delusersBuff = new StringBuffer(100);
	    delusersBuff.append("\"").append(getNbAdminCmdPath());
	    delusersBuff.append("bpnbaz\" -J -DelUser ");
	    delusersBuff.append("\"").append(originalUserGroupInfo.getUserGroupName());
	    delusersBuff.append("\"");
	    delusersBuff.append(" ");
	    String delusersBase = delusersBuff.toString();

	  //add all the delete user request
	    for (int ii = 0; ii < usersToDel.length; ii++) {
		StringBuffer strBuffReq = new StringBuffer(delusersBase);
		strBuffReq.append(usersToDel[ii].getNameForCommandline());
		if (usersToDel[ii].getType().equals("GRP")) {
		    strBuffReq.append(" -OSGroup");
		}
		else if (usersToDel[ii].getType().equals("AZ")) {
		    strBuffReq.append(" -AzGroup");
		}
		requestVector.addElement(strBuffReq.toString());
	    }

	  //create the set permission string
	    StringBuffer strBuffSetPerm = new StringBuffer(100);
	    strBuffSetPerm.append("\"").append(getNbAdminCmdPath());
	    strBuffSetPerm.append("bpnbaz\" -J -SetPerms ");
	    String strBaseSetPerm = strBuffSetPerm.toString();

	  //create the delete permission string
	    StringBuffer strBuffDelPerm = new StringBuffer(100);
	    strBuffDelPerm.append("\"").append(getNbAdminCmdPath());
	    strBuffDelPerm.append("bpnbaz\" -J -DelPerms ");
	    String strBaseDelPerm = strBuffDelPerm.toString();

	  //declare the buffer reference outside loop
	    StringBuffer strBuffReq = null;

	  //declare the permission set
	    PermissionSet permToSet = null;

	  //get all the permission objects for original user group
	    PermissionSet[] originalPermSet = originalUserGroupInfo.getAllPermissions();

	  //loop through the permission sets
	    String permToSetStr = null, permToDelStr = null;

	    for (int ii = 0; ii < modifiedPermissionSet.length; ii++) {
		permToSet = modifiedPermissionSet[ii];
		permToSetStr = permToSet.getEnabledPerms();

		permToDelStr = originalPermSet[ii].getEnabledPerms();

		if (!permToDelStr.equals(permToSetStr)) {

		    if (permToSetStr.length() < 1) {
			if (permToDelStr.length() > 0) {
			    strBuffReq = new StringBuffer(strBaseDelPerm);
			}
			else {
			    continue;
			}
		    }
		    else {
			strBuffReq = new StringBuffer(strBaseSetPerm);
			strBuffReq.append(permToSetStr);
		    }

		    strBuffReq.append(" -Group ");
		    strBuffReq.append("\"").append(originalUserGroupInfo.getUserGroupName());
		    strBuffReq.append("\"");
		    strBuffReq.append(" -Object NBU_RES_");
		    strBuffReq.append(permToSet.getPermissionObjectID());
		    requestVector.addElement(strBuffReq.toString());
		}
	    }

	  //get string array
	    String[] changegroupRequest = new String[requestVector.size()];
	    requestVector.copyInto(changegroupRequest);

	  //call the server
	    ServerRequestPacket srvreqpkt = sendToServer(changegroupRequest);

	  //first the status
	    if (srvreqpkt == null) {
		statusCode_ = -1;
		if (Debug.doDebug(4)) {
		    errorPrint("createGroup(): Null packet");
		}
	    }
	    else {
		statusCode_ = srvreqpkt.statusCode;

	      //then the messages
		messages_ = srvreqpkt.dataFromServer;
	    }

	    //create a server packet
	    ServerPacket returnPacket = new ServerPacket(statusCode_,
	        null, messages_, null);

	    return returnPacket;
	}

    }

/**
 * deletes user groups
 *
 * @param uInfo UserGroupInfo[]
 * @return ServerPacket
 * @see vrts.common.server.ServerPacket
 */
    public ServerPacket delete(UserGroupInfo[] uInfo) {

	synchronized (serverRequestLock_) {

	  //create vector
	    Vector requestVector = new Vector();

	  //create the delgroup request
	    StringBuffer strBuff = new StringBuffer(100);
	    strBuff.append("\"").append(getNbAdminCmdPath());
	    strBuff.append("bpnbaz\" -J -DelGroup ");
	    String strBase = strBuff.toString();

	  //create the corresponding commands for each group
	    for (int ii = 0; ii < uInfo.length; ii++) {
		StringBuffer strBuffReq = new StringBuffer(strBase);
		strBuffReq.append("\"").append(uInfo[ii].getUserGroupName());
		strBuffReq.append("\"");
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
		    errorPrint("deleteGroup(): Null packet");
		}
	    }
	    else {
		statusCode_ = srvreqpkt.statusCode;

	      //then the messages
		messages_ = srvreqpkt.dataFromServer;
	    }

	    //create a server packet
	    ServerPacket returnPacket = new ServerPacket(statusCode_,
	        null, messages_, null);

	    return returnPacket;
	}
    }
}
