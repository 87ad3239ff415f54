package vrts.nbu.admin.icache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfo;

/**
 * UserGroupInfo implementation
 */
public class UserGroupInfo extends BaseInfo implements Cloneable, LocalizedConstants {

    /**
     * user group name
     */
    private String userGroupName_;

    /**
     * user information
     */
    private UserInfo[] userInfo_;

    //permission set
    private PermissionSet[] permSet_;

    /**
     * user group icon
     */
    private static final ImageIcon icon_ =
	new ImageIcon(vrts.LocalizedConstants.URL_Group_Node);

/**
 * UserGroupInfo constructor
 *
 * @param name String
 */
    public UserGroupInfo(String name) {
        userGroupName_ = name;
        userInfo_ = new UserInfo[0];
	permSet_ = new PermissionSet[0];
    }

/**
 * UserGroupInfo constructor
 *
 * @param name String
 * @param uInfo UserInfo[]
 * @param pSet PermissionSet[]
 */
    public UserGroupInfo(String name, UserInfo[] uInfo, PermissionSet[] pSet) {
        userGroupName_ = name;
        userInfo_ = uInfo;
        permSet_ = pSet;
    }

/**
 * Returns the user group name
 *
 * @return the user group name
 */
    public String getUserGroupName() {
        return userGroupName_;
    }

/**
 * sets user group name
 *
 * @param name String
 */
    public void setUserGroupName(String name) {
        userGroupName_ = name;
    }

/**
 * sets the users
 *
 * @param uInfo UserInfo[]
 */
    public void setUsers(UserInfo[] uInfo) {
        userInfo_ = uInfo;
    }

/**
 * adds a user
 *
 * @param uInfo UserInfo
 */
    public void addUser(UserInfo uInfo) {
	UserInfo[] newArr= new UserInfo[userInfo_.length + 1];
	for (int ii = 0; ii < userInfo_.length; ii++) {
	    newArr[ii] = userInfo_[ii];
	}
	newArr[newArr.length - 1] = uInfo;
        userInfo_ = newArr;
    }

    /**
     * get the name of the group
     */
    public String toString() {
      return userGroupName_;
    }

/**
 * gets the full details info on a user group
 *
 * @return the full details info on a user group
 */
    public String toStringLong() {

	StringBuffer strBuff = new StringBuffer();
	strBuff.append("\nUser Group: ").append(userGroupName_);

      //associated users
	strBuff.append("\n\n Users in group:");
	for (int ii = 0; ii < userInfo_.length; ii++) {
	    strBuff.append("\n  ").append(userInfo_[ii]);
	}

      //get permission object
	strBuff.append("\n\n Permissions for group:");
	for (int ii = 0; ii < permSet_.length; ii++) {
	    strBuff.append(permSet_[ii]);
	}

	return strBuff.toString();
    }

/**
 * gets all the associated users
 *
 * @return array of UserInfo objects
 */
    public UserInfo[] getAssignedUsers() {
        return userInfo_;
    }


/**
 * Sets all the permissions
 *
 * @param pSet PermissionSet[]
 */
    public void setPermissions(PermissionSet[] pSet) {
        permSet_= pSet;
    }

/**
 * sets a permission for an object
 *
 * @param objectID String
 * @param permType int
 * @param enable boolean
 */
    public void setPermission(String objectID, int permType, boolean enable) {

	PermissionSet permObject = this.getPermissionsForObject(objectID);

	//now set it
	if (permObject != null) {
	    permObject.setPermission(permType, enable);
	}
    }

/**
 * gets permissions for an object
 *
 * @param objectID String
 * @return the matching PermissionSet, or null if none
 */
    public PermissionSet getPermissionsForObject(String objectID) {


	PermissionSet ps = null;

      //get perms for that object
	for (int ii = 0; ii < permSet_.length; ii++) {
	    if (permSet_[ii].getPermissionObjectID().equals(objectID)) {
		ps = permSet_[ii];
		break;
	    }
	}

	return ps;
    }

    /**
     * getAllPermissions
     *
     * @return PermissionSet[]
     */
    public PermissionSet[] getAllPermissions() {
      return permSet_;
    }

    /**
     * clones the object, deep-copying the permissions
     *
     * @return a UserGroupInfo object clone
     */
    public Object clone() {
        try {
            UserGroupInfo uInfo = (UserGroupInfo)super.clone();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(stream);
            out.writeObject(permSet_);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(stream.toByteArray()));
            uInfo.setPermissions((PermissionSet[])in.readObject());
            return uInfo;
        } catch (Exception e) {
            this.debugPrint("Could not clone object");
            return null;
        }
    }

    /**
     * icon for UserGroupInfo objects
     *
     * @return the icon associated with this class
     */
    public static Icon getIcon() {
        return icon_;
    }

    /**
     * gets the distinguishing factor for this UserGroupInfo object
     *
     * @return the user group name
     */
    public String getKey() {
        return userGroupName_;
    }

/**
 * user groups are equal when their keys are equal
 *
 * @return equals
 */
    public boolean equals(BaseInfo business) {
        UserGroupInfo tcpeer = (UserGroupInfo)business;
        if (getKey().equals(tcpeer.getKey()))
            return true;
        return false;

    }

}
