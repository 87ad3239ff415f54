package vrts.nbu.admin.icache;

//Interface UserGroupModelListener

public interface UserGroupModelListener extends PortalExceptionListener {

    /**
     * Callback when a user group has been added.
     * @param e UserGroupModelEvent
     */
    public void userGroupAdded(UserGroupModelEvent e);

    /**
     * Callback when a user group has been deleted.
     * @param e UserGroupModelEvent
     */
    public void userGroupDeleted(UserGroupModelEvent e);

    /**
     * Callback when a user group has been changed.
     * @param e UserGroupModelEvent
     */
    public void userGroupChanged(UserGroupModelEvent e);

    /**
     * Callback when the user groups have been refreshed.
     * @param e UserGroupModelEvent
     */
    public void userGroupRefreshed(UserGroupModelEvent e);
}
