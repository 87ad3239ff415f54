package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Portal to the user groups of the access control of one server. It caches the
 * groups with their users and permissions; every change runs on a worker thread
 * (UserGroupPortal$1 ... $4) and is told to the registered UserGroupModelListeners on the
 * event thread.
 */
public class UserGroupPortal extends Portal {

    /** Runs the commands; replaced by resetPortal(). */
    UserGroupAgent userGroupAgent_;

    /** Portals of the users and the permission structure of the same server. */
    UserPortal userPortal_;
    PermissionPortal permissionPortal_;

    /** Cached groups; never null. Replaced as a whole under userGroupInfoCacheLock_. */
    UserGroupInfo[] userGroupInfo_ = new UserGroupInfo[0];
    final Object userGroupInfoCacheLock_ = new Object();

    /** The running reload, if any; guarded by userGroupInfoWorkerLock_. */
    GetInfoSwingWorker userGroupInfoWorker_ = null;
    boolean userGroupInfoWorking_ = false;
    final Object userGroupInfoWorkerLock_ = new Object();

    private final Vector userGroupModelListeners_ = new Vector();

    /**
     * A worker that loads the groups. Callers that ask for a reload while one runs join it as
     * failure listeners.
     */
    abstract class GetInfoSwingWorker extends PortalInfoWorker {
    }

    public UserGroupPortal(UIArgumentSupplier argumentSupplier) {
        super(argumentSupplier);
        debugHeader_ = "ICACHE.UserGroupPortal-> ";
        userGroupAgent_ = new UserGroupAgent(argumentSupplier);
        // The user and permission portals of the server's portal are shared, so that their
        // listeners hear of the changes made here.
        ServerPortal serverPortal = PortalControl.getServerPortal(argumentSupplier);
        if (serverPortal != null) {
            userPortal_ = serverPortal.getUserPortal();
            permissionPortal_ = serverPortal.getPermissionPortal();
        } else {
            userPortal_ = new UserPortal(argumentSupplier);
            permissionPortal_ = new PermissionPortal(argumentSupplier);
        }
    }

    /** Drops the cached groups and starts with a new agent. */
    protected synchronized void resetPortal() {
        synchronized (userGroupInfoCacheLock_) {
            userGroupInfo_ = new UserGroupInfo[0];
        }
        userGroupAgent_ = new UserGroupAgent(argumentSupplier_);
    }

    public void addUserGroupModelListener(UserGroupModelListener listener) {
        if (listener != null && !userGroupModelListeners_.contains(listener)) {
            userGroupModelListeners_.addElement(listener);
        }
    }

    /**
     * Reloads the groups with their users and permissions; the UserGroupModelListeners get
     * userGroupRefreshed(), the listener hears of a failure. While a reload runs, the caller
     * joins it.
     */
    public void refreshUserGroupInfo(PortalExceptionListener listener) {
        synchronized (userGroupInfoWorkerLock_) {
            if (userGroupInfoWorking_ && userGroupInfoWorker_ != null) {
                userGroupInfoWorker_.addFailureListener(listener);
                return;
            }
            userGroupInfoWorking_ = true;
            userGroupInfoWorker_ = new UserGroupPortal$1(this, listener);
            userGroupInfoWorker_.start();
        }
    }

    /**
     * Creates the group; the UserGroupModelListeners get userGroupAdded(). Errors go to the
     * message frame when one is given, else to the listener.
     */
    public void createUserGroup(UserGroupInfo userGroup, PortalExceptionListener listener,
            MessageDisplayFrame messageFrame) {
        new UserGroupPortal$2(this, userGroup, listener, messageFrame).start();
    }

    /**
     * Gives the group the users and permissions; the UserGroupModelListeners get
     * userGroupChanged(). Errors go to the message frame when one is given, else to the
     * listener.
     */
    public void changeUserGroup(UserGroupInfo userGroup, UserInfo[] users,
            PermissionSet[] permissions, PortalExceptionListener listener,
            MessageDisplayFrame messageFrame) {
        new UserGroupPortal$3(this, userGroup, users, permissions, listener, messageFrame).start();
    }

    /** Deletes the groups; the UserGroupModelListeners get userGroupDeleted(). */
    public void deleteUserGroups(UserGroupInfo[] userGroups, PortalExceptionListener listener) {
        new UserGroupPortal$4(this, userGroups, listener).start();
    }

    void fireUserGroupAdded(UserGroupModelEvent event) {
        Object[] list = userGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserGroupModelListener) list[i]).userGroupAdded(event);
        }
    }

    void fireUserGroupDeleted(UserGroupModelEvent event) {
        Object[] list = userGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserGroupModelListener) list[i]).userGroupDeleted(event);
        }
    }

    void fireUserGroupChanged(UserGroupModelEvent event) {
        Object[] list = userGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserGroupModelListener) list[i]).userGroupChanged(event);
        }
    }

    void fireUserGroupRefreshed(UserGroupModelEvent event) {
        Object[] list = userGroupModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserGroupModelListener) list[i]).userGroupRefreshed(event);
        }
    }
}
