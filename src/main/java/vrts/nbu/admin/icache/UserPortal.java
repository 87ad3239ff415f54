package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Portal to the users of the user service of one server. It caches the user list;
 * every change runs on a worker thread (CreateUserWorker, DeleteUsersWorker, ...) and is told
 * to the registered UserModelListeners on the event thread.
 */
public class UserPortal extends Portal {

    /** Runs the commands; replaced by resetPortal(). */
    UserAgent userAgent_;

    /** Cached users; never null. Replaced as a whole under userInfoCacheLock_. */
    UserInfo[] userInfo_ = new UserInfo[0];
    final Object userInfoCacheLock_ = new Object();

    /** The running refresh, if any; guarded by userInfoWorkerLock_. */
    GetInfoSwingWorker userInfoWorker_ = null;
    boolean userInfoWorking_ = false;
    final Object userInfoWorkerLock_ = new Object();

    private final Vector userModelListeners_ = new Vector();
    private final Vector userIdentityListeners_ = new Vector();

    /**
     * A worker that loads the user list. Callers that ask for a refresh while one runs join it
     * as failure listeners and are told of its outcome.
     */
    abstract class GetInfoSwingWorker extends PortalInfoWorker {
    }

    public UserPortal(UIArgumentSupplier argumentSupplier) {
        super(argumentSupplier);
        debugHeader_ = "ICACHE.UserPortal-> ";
        userAgent_ = new UserAgent(argumentSupplier);
    }

    /** Drops the cached users and starts with a new agent. */
    protected synchronized void resetPortal() {
        synchronized (userInfoCacheLock_) {
            userInfo_ = new UserInfo[0];
        }
        userAgent_ = new UserAgent(argumentSupplier_);
    }

    // ------------------------------------------------------------------ listeners

    public void addUserModelListener(UserModelListener listener) {
        if (listener != null && !userModelListeners_.contains(listener)) {
            userModelListeners_.addElement(listener);
        }
    }

    public void removeUserModelListener(UserModelListener listener) {
        userModelListeners_.removeElement(listener);
    }

    public void addUserIdentityListener(UserIdentityListener listener) {
        if (listener != null && !userIdentityListeners_.contains(listener)) {
            userIdentityListeners_.addElement(listener);
        }
    }

    // ------------------------------------------------------------------ operations

    /**
     * Reloads the users from the server; the UserModelListeners get userRefreshed(), the
     * listener hears of a failure. While a reload runs, the caller joins it.
     */
    public void refreshUserInfo(PortalExceptionListener listener) {
        synchronized (userInfoWorkerLock_) {
            if (userInfoWorking_ && userInfoWorker_ != null) {
                userInfoWorker_.addFailureListener(listener);
                return;
            }
            userInfoWorking_ = true;
            userInfoWorker_ = new UserInfoRefreshWorker(this, listener);
            userInfoWorker_.start();
        }
    }

    /** Adds a user; the UserModelListeners get userAdded(). */
    public void createUser(String user, String type, String domain, String domainType,
            PortalExceptionListener listener) {
        new CreateUserWorker(this, user, type, domain, domainType, listener).start();
    }

    /** Deletes the users; the UserModelListeners get userDeleted(). */
    public void deleteUser(UserInfo[] users, PortalExceptionListener listener) {
        new DeleteUsersWorker(this, users, listener).start();
    }

    /**
     * Checks a user with the server without adding it; the UserModelListeners get
     * userValidated().
     */
    public void validateUser(String user, String type, String domain, String domainType,
            PortalExceptionListener listener) {
        new ValidateUserWorker(this, user, domain, domainType, type, listener).start();
    }

    /** Asks who the logged on user is; the UserIdentityListeners get whoAmI(). */
    public void whoAmI(PortalExceptionListener listener) {
        new WhoAmIWorker(this, listener).start();
    }

    /**
     * Reads the users from the server on the calling thread (a packet whose objects are the
     * UserInfos) and keeps them in the cache when the read succeeds.
     */
    public ServerPacket getUserInfoPacket() {
        ServerPacket packet = userAgent_.getUserInfo(true);
        if (packet.getStatusCode() == 0 && packet.getObjects() instanceof UserInfo[]) {
            synchronized (userInfoCacheLock_) {
                userInfo_ = (UserInfo[]) packet.getObjects();
            }
        }
        return packet;
    }

    // ------------------------------------------------------------------ notification

    void fireUserAdded(UserModelEvent event) {
        Object[] list = userModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserModelListener) list[i]).userAdded(event);
        }
    }

    void fireUserDeleted(UserModelEvent event) {
        Object[] list = userModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserModelListener) list[i]).userDeleted(event);
        }
    }

    void fireUserValidated(UserModelEvent event) {
        Object[] list = userModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserModelListener) list[i]).userValidated(event);
        }
    }

    void fireUserRefreshed(UserModelEvent event) {
        Object[] list = userModelListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserModelListener) list[i]).userRefreshed(event);
        }
    }

    void fireWhoAmI(String[] identity) {
        Object[] list = userIdentityListeners_.toArray();
        for (int i = 0; i < list.length; i++) {
            ((UserIdentityListener) list[i]).whoAmI(identity);
        }
    }
}
