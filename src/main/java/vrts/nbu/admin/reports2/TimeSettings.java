/*
 * Holds a report time range as public fields: the start is either the earliest available data or a
 * span of value hours or days, the end is either the current time or timeOfDay, and bApplyToAll
 * marks it for every report. The defaults are 24 hours ending at the current time.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;

public class TimeSettings
{
    public final static int HOURS = 0;
    public final static int DAYS = 1;
    

    public int         value;
    public int         unit;
    public boolean     bEarliestAvailable;
    
    public boolean     bCurrentTime;
    public Date        timeOfDay;
    
    public boolean     bApplyToAll;
    
    public TimeSettings()
    {
        value = 24;
        unit = HOURS;
        bEarliestAvailable = false;
        
        bCurrentTime = true;
        timeOfDay = new Date();
    }
    public TimeSettings(TimeSettings other)
    {
        copyUsing(other);
    }
    
    public void copyUsing(TimeSettings other)
    {
        bEarliestAvailable = other.bEarliestAvailable;
        value = other.value;
        unit = other.unit;
        
        bCurrentTime = other.bCurrentTime;
        // The Date reference is shared, not copied, so both objects see any later change made to
        // that Date.
        timeOfDay = other.timeOfDay;
        
        bApplyToAll = other.bApplyToAll;
    }
    
    public String toString()
    {
        StringBuffer strBuf = new StringBuffer("From: ");
        if(bEarliestAvailable)
        {
            strBuf.append("Earliest available");
        }
        else
        {
            strBuf.append(value + " ");
            // Any unit other than HOURS prints as "Days"; the defaults give "From: 24 Hours To:
            // Current time Apply to All? NO".
            strBuf.append((unit == HOURS) ? "Hours" 
                                : "Days");
        }
        
        strBuf.append(" To: ");
        
        if(bCurrentTime)
        {
            strBuf.append("Current time");
        }
        else
        {
            strBuf.append(timeOfDay.toString());
        }
        
        strBuf.append(" Apply to All? ");
        strBuf.append(bApplyToAll ? "YES" : "NO");
        
        return strBuf.toString();
    }

}
