package vrts.nbu.admin.icache;

import java.util.EventObject;

/**
 *  SUGroupModelEvent class has member variables suGroupInfo_ and operation_.
 *
 */
public class SUGroupModelEvent extends EventObject
{
    /**
     * Holds the given array itself, not a copy. The portal workers always pass the whole cached
     * group list after the change, and operation 0.
     */
    StorageUnitGroup[] suGroupInfo_ = null;
    int operation_                  = 0;

    /**
     *  Constructor for the SUGroupModelEvent object
     *
     * @param  source       the object that fired the event
     * @param  info         the storage unit groups carried by the event
     * @param  operation    the operation code of the event
     */
    public SUGroupModelEvent(Object source,
                             StorageUnitGroup[] info,
                             int operation)
    {
        super(source);
        suGroupInfo_ = info;
        operation_   = operation;
    }


    /**
     *  Gets the SUGroupInfo attribute of the SUGroupModelEvent object
     *
     * @return        The SUGroupInfo value
     */
    public StorageUnitGroup[] getSUGroupInfo()
    {
        return suGroupInfo_;
    }


    /**
     *  Gets the Operation attribute of the SUGroupModelEvent object
     *
     * @return        The Operation value
     */
    public int getOperation()
    {
        return operation_;
    }

}
