/*
 * Callbacks that a listener implements to learn of storage unit additions, deletions, changes,
 * copies and refreshes, each given a StorageUnitModelEvent; it also inherits
 * PortalExceptionListener.
 */
package vrts.nbu.admin.icache;

public interface StorageUnitModelListener extends PortalExceptionListener {

    public void storageUnitAdded(StorageUnitModelEvent e);

    public void storageUnitDeleted(StorageUnitModelEvent e);

    public void storageUnitChanged(StorageUnitModelEvent e);

    public void storageUnitCopied(StorageUnitModelEvent e);

    public void storageUnitRefreshed(StorageUnitModelEvent e);

}
