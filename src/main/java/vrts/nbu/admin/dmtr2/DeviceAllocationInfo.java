package vrts.nbu.admin.dmtr2;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;

/**
 * Base of the device allocation records (hosts and shared drives) that the device allocation
 * summary reads from the lines of the device allocation host (vmdareq output).
 */
public abstract class DeviceAllocationInfo extends BaseInfo
{
    /** Name of the host or drive the line describes. */
    protected String name_;

    /** Device allocation host the line was read from. */
    protected String daHost_;

    /** Name of the host or drive. */
    public String getName()
    {
        return name_;
    }

    /** Value of a numeric field. */
    protected static int parseInt(String str)
    {
        return Integer.parseInt(str);
    }

    /** Value of a 1/0 field: 1 is true, 0 false; anything else is an error. */
    protected static boolean getBoolean10(String str)
        throws Exception
    {
        if(Util.isBlank(str))
        {
            throw new Exception("Null/empty boolean field");
        }
        int value = Integer.parseInt(str);
        if((value != 1) && (value != 0))
        {
            throw new Exception("Not a boolean field: " + str);
        }
        return(value == 1);
    }
}
