/*
 * Carries two user group arrays from a source to listeners: the groups the event concerns and a
 * complete group list, each returned unchanged by its getter.
 */
package vrts.nbu.admin.icache;

import java.util.EventObject;

// Class UserGroupModelEvent

public class UserGroupModelEvent extends EventObject {

    UserGroupInfo[] userGroupInfoForEvent_ = null;
    UserGroupInfo[] completeUserGroupInfo_ = null;

    public UserGroupModelEvent(Object source, UserGroupInfo[] ugInfo, UserGroupInfo[] completeUgInfo) {

        super(source);
        // Both arrays are kept by reference, not copied.
        userGroupInfoForEvent_ = ugInfo;
        completeUserGroupInfo_ = completeUgInfo;
    }

    public UserGroupInfo[] getChangedUserGroupInfo() {
        return userGroupInfoForEvent_;
    }

    public UserGroupInfo[] getCompleteUserGroupInfo() {
        return completeUserGroupInfo_;
    }
}
