/*
 * Keeps a cache of one server's user groups, each with its member users and permissions, and
 * changes it through UserGroupAgent requests run on SwingWorker threads. Each public operation
 * starts a nested worker. Its construct() sends the request and, when the status code is zero,
 * updates userGroupInfo_ under userGroupInfoCacheLock_. Its finished() then either reports the
 * PortalException or fires the matching event to every registered UserGroupModelListener. Reloads
 * are coordinated through userGroupInfoWorkerLock_, so a refresh asked for during a running one
 * joins it instead of starting another. A reload combines the groups with users from the user
 * portal and the permission structure from the permission portal.
 */
package vrts.nbu.admin.icache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Portal to the user groups of the access control of one server. It caches the
 * groups with their users and permissions; every change runs on a worker thread
 * (the nested *Worker classes) and is told to the registered UserGroupModelListeners on the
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
    /**
     * True from the start of a reload until its finished(). Read together with
     * userGroupInfoWorker_ so refreshUserGroupInfo() can tell that a reload is running.
     */
    boolean userGroupInfoWorking_ = false;
    final Object userGroupInfoWorkerLock_ = new Object();

    /**
     * Registered listeners, with no nulls and no duplicates. The fire methods loop over a snapshot
     * of it.
     */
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
            // Without a server portal, private user and permission portals are made, so refreshes
            // started here reach only these instances.
            userPortal_ = new UserPortal(argumentSupplier);
            permissionPortal_ = new PermissionPortal(argumentSupplier);
        }
    }

    /** Drops the cached groups and starts with a new agent. */
    protected synchronized void resetPortal() {
        // Taking the cache lock makes the swap wait for any worker that is reading or rebuilding
        // the array under it. An empty array rather than null keeps the never-null rule.
        synchronized (userGroupInfoCacheLock_) {
            userGroupInfo_ = new UserGroupInfo[0];
        }
        userGroupAgent_ = new UserGroupAgent(argumentSupplier_);
    }

    public void addUserGroupModelListener(UserGroupModelListener listener) {
        // A null or already registered listener is ignored, so each listener hears each event
        // once.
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
            // A running reload takes the new caller as one more failure listener and reports to it
            // as well. Nothing new is started.
            if (userGroupInfoWorking_ && userGroupInfoWorker_ != null) {
                userGroupInfoWorker_.addFailureListener(listener);
                return;
            }
            userGroupInfoWorking_ = true;
            // The field is assigned before start(), so construct() can reach this worker through
            // it.
            userGroupInfoWorker_ = new RefreshUserGroupsWorker(this, listener);
            userGroupInfoWorker_.start();
        }
    }

    /**
     * Creates the group; the UserGroupModelListeners get userGroupAdded(). Errors go to the
     * message frame when one is given, else to the listener.
     */
    public void createUserGroup(UserGroupInfo userGroup, PortalExceptionListener listener,
            MessageDisplayFrame messageFrame) {
        new CreateUserGroupWorker(this, userGroup, listener, messageFrame).start();
    }

    /**
     * Gives the group the users and permissions; the UserGroupModelListeners get
     * userGroupChanged(). Errors go to the message frame when one is given, else to the
     * listener.
     */
    public void changeUserGroup(UserGroupInfo userGroup, UserInfo[] users,
            PermissionSet[] permissions, PortalExceptionListener listener,
            MessageDisplayFrame messageFrame) {
        new ChangeUserGroupWorker(this, userGroup, users, permissions, listener, messageFrame).start();
    }

    /** Deletes the groups; the UserGroupModelListeners get userGroupDeleted(). */
    public void deleteUserGroups(UserGroupInfo[] userGroups, PortalExceptionListener listener) {
        // Unlike create and change, errors from a delete always go to the listener.
        new DeleteUserGroupsWorker(this, userGroups, listener).start();
    }

    void fireUserGroupAdded(UserGroupModelEvent event) {
        // toArray() copies the Vector, so a listener added while the loop runs does not disturb
        // it. The three fire methods below work the same way with a different callback.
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

    static class RefreshUserGroupsWorker extends UserGroupPortal.GetInfoSwingWorker
      // Inner class to actually communicate to the server
    {
      private final PortalExceptionListener listener;
      private final UserGroupPortal portal;

      RefreshUserGroupsWorker(UserGroupPortal userGroupPortal, PortalExceptionListener portalExceptionListener)
      { 
        // GetInfoSwingWorker is an inner class of UserGroupPortal, so its constructor needs the
        // enclosing instance given by this qualified super() call.
        userGroupPortal.super();
        this.portal = userGroupPortal;
        this.listener = portalExceptionListener;
      }

      /**
       * Loads in a fixed order: permission structure, groups, users, then each group's
       * permissions. A nonzero status at any step returns a PortalException with the server's
       * messages and skips the rest. Otherwise the rebuilt cache array is returned.
       */
      public Object construct() // Get the user group info
      {
        // Adds the caller's listener to this worker, reached through the portal field set before
        // start().
        portal.userGroupInfoWorker_.addFailureListener(this.listener);
        ServerPacket permissionStructurePacket = this.portal.permissionPortal_.getPermissionStructurePacket();
        if (permissionStructurePacket.getStatusCode() != 0)
          return new PortalException(permissionStructurePacket.getStatusCode(), permissionStructurePacket.getMessages());

        // The structure is fetched first because every group later gets its own copy of it.
        PermissionSet[] permissionSets = (PermissionSet[])permissionStructurePacket.getObjects();
        ServerPacket userGroupInfoPacket = this.portal.userGroupAgent_.getUserGroupInfo();

        if (userGroupInfoPacket.getStatusCode() != 0)
          return new PortalException(userGroupInfoPacket.getStatusCode(), userGroupInfoPacket.getMessages());

        // The array is replaced and then filled with users and permissions under the cache lock.
        // Create, change and delete workers take this lock too, so they wait until the rebuild
        // ends.
        synchronized (this.portal.userGroupInfoCacheLock_)
        {
          this.portal.userGroupInfo_ = (UserGroupInfo[])userGroupInfoPacket.getObjects();
          ServerPacket userInfoPacket = this.portal.userPortal_.getUserInfoPacket();

          if (userInfoPacket.getStatusCode() != 0)
            return new PortalException(userInfoPacket.getStatusCode(), userInfoPacket.getMessages());

          UserInfo[] userInfos = (UserInfo[])userInfoPacket.getObjects();

          // Add user info to each group asked for
          int i;
          // Each user lists its group names. For example, a user in groups a and b is added to
          // both of those cached groups.
          for (i = 0; i < userInfos.length; i++)
          {
            String[] groupNames = userInfos[i].getArrayOfGroups();
            for (int j = 0; j < groupNames.length; j++)
            {
              addUserToGroup(userInfos[i], groupNames[j]);
            }
          }

          // Get the permissions for each group

          ServerPacket permissionsPacket = this.portal.userGroupAgent_.getPermissionsForGroups();
          if (permissionsPacket.getStatusCode() != 0)
            return new PortalException(permissionsPacket.getStatusCode(), permissionsPacket.getMessages());

          // Here the packet's messages carry the per-group permission lines, not error text.
          setThePermissions(permissionSets, this.portal.userGroupInfo_, permissionsPacket.getMessages());
        }

        // Return user group info
        return this.portal.userGroupInfo_;
      }


      /**
       * Adds the user to the first cached group with exactly that name. A name that matches no
       * group is ignored.
       */
      private void addUserToGroup(UserInfo userInfo, String groupName)
      {
        for (int i = 0; i < this.portal.userGroupInfo_.length; i++)
        {
          if (groupName.equals(this.portal.userGroupInfo_[i].getUserGroupName()))
          {
            this.portal.userGroupInfo_[i].addUser(userInfo);
            return;
          }
        }
      }

     /**
      * First gives every group its own copy of the full permission structure. Then it reads perms
      * in order, setting permissions on the group named by the latest GROUP line.
      */
     private void setThePermissions (PermissionSet[] permissionSets,
                                     UserGroupInfo[] userGroupInfo,  String[] perms) 

     {
      PermissionSet[] pset = null;
      // Give each group its own deep copy of the permission structure
      for (int i = 0; i <  userGroupInfo.length; i++) {
        try {
          // Writing and reading back through object streams yields a deep copy. Because of that, a
          // permission set on one group does not show in another group's sets.
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          ObjectOutputStream oos = new ObjectOutputStream(baos);
          oos.writeObject(permissionSets);
          ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
          ObjectInputStream ois = new ObjectInputStream(bais);
          pset = (PermissionSet[])ois.readObject();
        } catch (Exception e) {System.out.println(e);}

        userGroupInfo[i].setPermissions(pset);
      }

      UserGroupInfo curGroup = null;
      PermissionSet curPSet = null;
      String curResourceName =null;
      String curPermission = null;

      // Resource lines apply to the most recent GROUP line. Before any GROUP line, or after one
      // that names no cached group, curGroup is null and they are skipped.
      for (int i = 0; i <  perms.length; i++) {
        if (perms[i].startsWith("GROUP")) { // the group entry starts with "GROUP"
          String gname = perms[i].substring(7); // the group name follows the 7-character prefix
          curGroup = getTheGroup(gname, userGroupInfo);
        }
        if (perms[i].startsWith("NBU_RES_")) {
            String nbu_res = perms[i].substring(8); // "NBU_RES_".length();
            // Example: NBU_RES_X,2,5 gives resource X and the tokens 2 and 5, each set true on the
            // current group.
            StringTokenizer stk = new StringTokenizer(nbu_res, ",");
            String resName = stk.nextToken(); // the resource name
            while(curGroup != null && stk .hasMoreTokens())
              curGroup.setPermission(resName, new Integer(stk.nextToken()), true); // set the permission true on curGroup
        }
      }
     }

     /**
      * Linear search by exact name. Returns the first match, or null when none matches.
      */
     private UserGroupInfo getTheGroup(String gname, UserGroupInfo[] userGroupInfo) {
      UserGroupInfo userGroup = null;
      for (int i = 0; i < userGroupInfo.length; i++) {
        if (userGroupInfo[i].getUserGroupName().equals(gname)) {
          userGroup = userGroupInfo[i];
          break;
        }
      }
     return userGroup;
     }


      public void finished()
      {
        Object value = getValue();

        // Clearing the flag and the worker under the lock lets the next refreshUserGroupInfo()
        // start a new reload. Any caller that joined did so under this lock, so it was added as a
        // failure listener before this point.
        synchronized (this.portal.userGroupInfoWorkerLock_)
        {
          this.portal.userGroupInfoWorking_ = false;
          this.portal.userGroupInfoWorker_ = null;

          if ((value instanceof PortalException))
          {
            notifyFailureListeners(new PortalExceptionEvent(this, (PortalException)value));
          }
          else
          {
            // A refresh replaces the whole list, so the cache is passed as both arrays of the
            // event.
            this.portal.fireUserGroupRefreshed(new UserGroupModelEvent(this, this.portal.userGroupInfo_, this.portal.userGroupInfo_));
          }
        }
      }
    }

    static class CreateUserGroupWorker extends SwingWorker
    {
      private final UserGroupInfo userGroup;
      private final PortalExceptionListener listener;
      private final MessageDisplayFrame messageFrame;
      private final UserGroupPortal portal;

      CreateUserGroupWorker(
            UserGroupPortal userGroupPortal, UserGroupInfo userGroupInfo, PortalExceptionListener portalExceptionListener, MessageDisplayFrame messageDisplayFrame)
      {
        this.portal = userGroupPortal;
        this.userGroup = userGroupInfo;
        this.listener = portalExceptionListener;
        this.messageFrame = messageDisplayFrame;
      }

      public Object construct() {
        ServerPacket serverPacket = this.portal.userGroupAgent_.create(this.userGroup);

        if (serverPacket.getStatusCode() == 0)
        {
          synchronized (this.portal.userGroupInfoCacheLock_)
          {
            // Builds a new array one longer than the cache and appends the created group. For
            // example, a cache of 3 becomes 4 with the new group at index 3. The cache is
            // replaced, not grown in place.
            UserGroupInfo[] userGroupInfos = new UserGroupInfo[this.portal.userGroupInfo_.length+1];

            for (int i = 0; i < this.portal.userGroupInfo_.length; i++)
            {
              userGroupInfos[i] =this.portal.userGroupInfo_[i];
            }
            userGroupInfos[(this.portal.userGroupInfo_.length)] = this.userGroup;

            this.portal.userGroupInfo_ = userGroupInfos;

            // Refresh the user info
            this.portal.userPortal_.refreshUserInfo(this.listener);
          } 
          // Reports the group just created. The one-element array becomes the
          // changed list of the added event.
          return new UserGroupInfo[] { this.userGroup };
        }
        return new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
      }

      public void finished()
      {
        Object value = getValue();

        if ((value instanceof PortalException))
        {
          // With no message frame the error goes to the listener. With one, it is appended to the
          // frame instead.
          if (this.messageFrame == null)
          {
            this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
          }
          else
          {
            this.messageFrame.append(((PortalException)value).getMessages());
          }
        }
        else {
          this.portal.fireUserGroupAdded(new UserGroupModelEvent(this, (UserGroupInfo[])value, this.portal.userGroupInfo_));
        }

        // The completion text is appended whenever a frame is given, after an error as well.
        if (this.messageFrame != null)
        {
          this.messageFrame.append(LocalizedConstants.ST_Operation_complete);
        }
      }
    }

    static class ChangeUserGroupWorker extends SwingWorker
    {
      private final UserGroupInfo userGroup;
      private final UserInfo[] newUserList;
      private final PermissionSet[] newPermSet;
      private final PortalExceptionListener listener;
      private final MessageDisplayFrame messageFrame;
      private final UserGroupPortal portal;

      ChangeUserGroupWorker(UserGroupPortal userGroupPortal, UserGroupInfo userGroupInfo, UserInfo[] userList, PermissionSet[] permissionSets, PortalExceptionListener portalExceptionListener, MessageDisplayFrame messageDisplayFrame)
        {
          this.portal = userGroupPortal;
          this.userGroup = userGroupInfo;
          this.newUserList = userList;
          this.newPermSet = permissionSets;
          this.listener = portalExceptionListener;
          this.messageFrame = messageDisplayFrame;
        }

        public Object construct()
        {
          // The server change must succeed before the local objects are touched. On failure the
          // group keeps its old users and permissions.
          ServerPacket serverPacket = this.portal.userGroupAgent_.
                            change(this.userGroup, this.newUserList, this.newPermSet);
          if (serverPacket.getStatusCode() == 0)
          {
            synchronized (this.portal.userGroupInfoCacheLock_)
            {
              this.portal.userPortal_.refreshUserInfo(this.listener);

              // The given group object is updated in place and the cache array is not replaced. So
              // the cache changes only if that object is one of the cached ones.
              this.userGroup.setUsers(this.newUserList);
              this.userGroup.setPermissions(this.newPermSet);
            }       
            return this.userGroup;
          }
          return new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
        }

        public void finished()
        {
          Object value = getValue();
          if ((value instanceof PortalException))
          {
            if (this.messageFrame == null)
            {
              this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
            }
            else
            {
              this.messageFrame.append(((PortalException)value).getMessages());
            }
          }
          else {
            // The changed group is wrapped in a one-element array for the event.
            this.portal.fireUserGroupChanged(new UserGroupModelEvent(this, new UserGroupInfo[] { (UserGroupInfo)value }, this.portal.userGroupInfo_));
          }

          if (this.messageFrame != null)
          {
            this.messageFrame.append(LocalizedConstants.ST_Operation_complete);
          }
        }
      }

    static class DeleteUserGroupsWorker extends SwingWorker
    {
            private final UserGroupInfo[] userGroups;
            private final PortalExceptionListener listener;
                    private final UserGroupPortal portal;

        DeleteUserGroupsWorker(
                    UserGroupPortal userGroupPortal, UserGroupInfo[] userGroupInfos, PortalExceptionListener portalExceptionListener)
        {
         this.portal = userGroupPortal;
          this.userGroups = userGroupInfos;
          this.listener = portalExceptionListener;
        }
        @SuppressWarnings("unchecked")
        public Object construct()
        {
          // All selected groups go in one delete request. A nonzero status leaves the cache as it
          // was.
          ServerPacket serverPacket = this.portal.userGroupAgent_.delete(this.userGroups);

          if (serverPacket.getStatusCode() == 0)
          {
            synchronized (this.portal.userGroupInfoCacheLock_)
            {
              // The Vector from BaseInfo.diffArray is copied into a fresh array of its size, which
              // becomes the cache.
              Vector remaining = BaseInfo.diffArray(this.userGroups, this.portal.userGroupInfo_);

              this.portal.userGroupInfo_ = new UserGroupInfo[remaining.size()];

              remaining.copyInto(this.portal.userGroupInfo_);

              this.portal.userPortal_.refreshUserInfo(this.listener);
            }
            return this.portal.userGroupInfo_;
          }
          return new PortalException(serverPacket.getStatusCode(), serverPacket.getMessages());
        }

        public void finished()
        {
          Object value = getValue();

          if ((value instanceof PortalException))
          {
            // With no message frame available, every error here goes to the listener.
            this.listener.portalException(new PortalExceptionEvent(this, (PortalException)value));
          }
          else
          {
            // The event names the groups asked for as the changed list and passes the cache after
            // removal.
            this.portal.fireUserGroupDeleted(new UserGroupModelEvent(this, this.userGroups, this.portal.userGroupInfo_));
          }
        }
      }
}
