/*
 * Gives each Troubleshooter a numeric ID and stores both directions in one Hashtable, ID to
 * instance and instance to ID; every public method is synchronized.
 */
package vrts.nbu;

import java.util.Hashtable;

class InstanceTracker
{
    private Hashtable instanceHash;
    private Integer instanceID;

    public InstanceTracker()
    {
        super();
        instanceHash = new Hashtable();
        instanceID = new Integer(0);
    }

    private synchronized Integer getNextID()
    {
        // The counter starts at 0 and is incremented before use, so the first ID is 1.
        instanceID = new Integer(instanceID.intValue() + 1);
        return instanceID;
    }

    public synchronized Integer addInstance(Troubleshooter helpInstance)
    {
        Integer id = getNextID();
        instanceHash.put(id, helpInstance);
        instanceHash.put(helpInstance, id);
        return id;
    }

    public synchronized void removeInstance(Troubleshooter helpInstance)
    {
        // The ID is read before the instance key is removed, since only that entry leads back to
        // it.
        Object key = instanceHash.get(helpInstance);
        instanceHash.remove(helpInstance);
        instanceHash.remove(key);
    }

    public synchronized Troubleshooter getInstance(Integer id)
    {
        return (Troubleshooter)instanceHash.get(id);
    }
}
