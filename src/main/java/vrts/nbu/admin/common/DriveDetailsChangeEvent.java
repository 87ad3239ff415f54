/*
 * Carries a change notice about a DriveDetailsInfo source in one of two forms. The coarse form's
 * ID says that properties, status or all details changed, and it carries no values. The
 * single-property form uses ID 1004 with a property index and the old and new values. Listeners
 * tell the two apart by whether getPropertyKey returns null. toString builds its text on first use
 * and caches it.
 */
package vrts.nbu.admin.common;

import javax.swing.event.ChangeEvent;

class DriveDetailsChangeEvent extends ChangeEvent
   implements DeviceMonitorConstants
{
    public final static int PROPERTIES_CHANGED = 0;
    public final static int STATUS_CHANGED = 1;
    public final static int ALL_DETAILS_CHANGED = 2;

    private final int ID_;
    private final Object newValue_;
    private final Object oldValue_;
    private final Integer propertyKey_;

    /**
     * Cached text; the fields are final, but if the old or new value objects change later, the
     * cached text still shows their earlier state.
     */
    private String string_ = null;

    public DriveDetailsChangeEvent(DriveDetailsInfo source, int id)
    {
        super(source);
        // Only 0, 1 and 2 are accepted; for example, id 3 throws IllegalArgumentException.
        switch(id)
        {
            case PROPERTIES_CHANGED:
            case STATUS_CHANGED:
            case ALL_DETAILS_CHANGED:
                ID_ = id;
                break;
            default:
                throw new IllegalArgumentException("invalid ID: " + id);
        }

        propertyKey_ = null;
        newValue_ = null;
        oldValue_ = null;
    }

    public DriveDetailsChangeEvent(DriveDetailsInfo source, int propertyKey,
                                   Object oldValue, Object newValue)
    {
        super(source);
        // Valid keys are 0 to 38; NUM_PROPERTIES (39) itself is rejected.
        if((propertyKey < 0) ||
           (propertyKey >= NUM_PROPERTIES))
        {
            throw new IllegalArgumentException("invalid propertyKey: " + propertyKey);
        }

        // 1004 lies outside 0 to 2, so getID alone separates single-property events from the
        // coarse kinds.
        ID_ = 1004;
        propertyKey_ = new Integer(propertyKey);
        newValue_ = newValue;
        oldValue_ = oldValue;
    }

    /**
     * gets the ID
     */
    public int getID()
    {
        return ID_;
    }

    /**
     * gets the new value after the drive details change
     */
    public Object getNewValue()
    {
        return newValue_;
    }

    /**
     * gets the old (previous) value before the drive details changed
     */
    public Object getOldValue()
    {
        return oldValue_;
    }

    /**
     * If this event describes a single property change, this gets the index
     * of the property which changed; otherwise null.
     */
    public Integer getPropertyKey()
    {
        return propertyKey_;
    }

    public String toString()
    {
        if(string_ == null)
        {
            StringBuffer s = new StringBuffer("DriveDetailsChangeEvent[");
            s.append("source=").append(source);
            s.append(",ID=").append(ID_);
            s.append(",propertyKey=").append(propertyKey_);
            if(propertyKey_ != null)
            {
                s.append(",oldValue=").append(oldValue_);
                s.append(",newValue=").append(newValue_);
            }
            string_ = s.toString();
        }
        return string_;
    }
}
