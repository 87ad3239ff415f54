package vrts.nbu.admin.icache;

/*
 * An interface for Model to inform Views of state changes.
 */
public interface PermissionModelListener extends PortalExceptionListener {

    /**
     * Implementers also receive portal failures through PortalExceptionListener.
     */
    public void permissionAdded (PermissionModelEvent event);

    public void permissionDeleted (PermissionModelEvent event);

    public void permissionChanged (PermissionModelEvent event);

    public void permissionRefreshed (PermissionModelEvent event);

} // PermissionModelListener
