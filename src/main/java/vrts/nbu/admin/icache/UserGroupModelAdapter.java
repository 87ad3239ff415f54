/*
 * Routes all four user group callbacks into one abstract method, so a subclass that reacts the
 * same way to every kind of change overrides only modelChanged.
 */
package vrts.nbu.admin.icache;

//Class UserGroupModelAdapter

public abstract class UserGroupModelAdapter implements UserGroupModelListener {

    public void userGroupAdded(UserGroupModelEvent e) {
        modelChanged(e);
    }

    public void userGroupDeleted(UserGroupModelEvent e) {
        modelChanged(e);
    }

    public void userGroupChanged(UserGroupModelEvent e) {
        modelChanged(e);
    }

    public void userGroupRefreshed(UserGroupModelEvent e) {
        modelChanged(e);
    }

    /**
     * Receives the event unchanged, whichever callback fired.
     */
    public abstract void modelChanged(UserGroupModelEvent e);
}
