/*
 * Event object that carries a batch of storage unit records and an integer operation code from a
 * source object to listeners.
 */
package vrts.nbu.admin.icache;

public class StorageUnitModelEvent extends java.util.EventObject {

    StorageUnitInfo[] suInfo_ = null;
    int operation_ = 0;
    PortalException spException_ = null;

    public StorageUnitModelEvent(Object obj, StorageUnitInfo[] suInfo, int operation) {
        super(obj);
	suInfo_ = suInfo;
        operation_ = operation;
    }

    /**
     * Error variant: the storage unit array stays null and the operation stays 0, so only the
     * exception is set.
     */
    public StorageUnitModelEvent(Object obj, PortalException spException) {
        super(obj);
	spException_ = spException;
    }

    public StorageUnitInfo[] getStorageUnitInfo() {
        return suInfo_;
    }

    public int getOperation() {
    	return operation_;
    }

    public PortalException getPortalException(){
	return (spException_);
    }
}
