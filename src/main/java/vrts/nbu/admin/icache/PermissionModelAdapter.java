package vrts.nbu.admin.icache;

/*
 * PermissionModelAdapter: Used as helper class for
 * catching just one event.
 */
public abstract class PermissionModelAdapter
            implements PermissionModelListener {

    /**
     * Subclasses implement only this; all four callbacks route here, so the event is the only way
     * to tell them apart. PortalExceptionListener's methods are still left to subclasses.
     */
    public abstract void modelChanged (PermissionModelEvent pme);

    /*
     * Package a listener as part of the default action.
     * Can be used if you are not going to overwrite the
     * method. 
     */
    public void permissionAdded (PermissionModelEvent pme) {
        modelChanged(pme);
    }

    /*
     * Package a listener as part of the default action.
     * Can be used if you are not going to overwrite the
     * method.
     */
    public void permissionDeleted (PermissionModelEvent pme) {
        modelChanged(pme);
    }

    /*
     * Package a listener as part of the default action.
     * Can be used if you are not going to overwrite the
     * method. 
     */
    public void permissionChanged (PermissionModelEvent pme) {
        modelChanged(pme);
    }

    /*
     * Package a listener as part of the default action.
     * Can be used if you are not going to overwrite the
     * method. 
     */
    public void permissionRefreshed (PermissionModelEvent pme) {
        modelChanged(pme);
    }



} // PermissionModelAdapter
