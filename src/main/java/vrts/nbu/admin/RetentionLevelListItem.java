/*
 * Parses one line of bpretlevel output into a level number, seconds, period and unit code, and
 * builds localized display strings from them. A static table maps unit codes to message formats.
 * toString(units, period) uses that table, treating negative codes as infinite and a zero period
 * as immediate expiry. convertToSeconds maps a unit code and amount back to seconds with fixed
 * multipliers.
 */
package vrts.nbu.admin;

import java.text.MessageFormat;
import java.util.StringTokenizer;

import vrts.common.utilities.Util;
import vrts.nbu.NBUConstants;
import vrts.nbu.NBUTimeUtil;

/**
 * Holds one line of the results of the bpretlevel command
 */
public class RetentionLevelListItem
    implements NBUConstants, LocalizedConstants
{
    /**
     * Indexed by unit code; slot 0 stays null, so code 0 formats to empty text.
     */
    static String unitFormats[]  = new String[8];
    public int retLevel;
    public long seconds;
    public int period;
    public int units;
    public String retLevelString;
    public String retLevelNumberString;
    
    static {
        try {
            for(int i = 0; i < unitFormats.length; i++)
                unitFormats[i] = null;
            
            // Codes 5 to 7 are seconds, minutes and hours, and codes 1 to 4 are days through
            // years, the same codes convertToSeconds uses.
            unitFormats[5] = NBUTimeUtil.SECOND_FORMAT;
            unitFormats[6] = NBUTimeUtil.MINUTE_FORMAT;
            unitFormats[7] = NBUTimeUtil.HOUR_FORMAT;
            unitFormats[1] = NBUTimeUtil.DAY_FORMAT;
            unitFormats[2] = NBUTimeUtil.WEEK_FORMAT;
            unitFormats[3] = NBUTimeUtil.MONTH_FORMAT;
            unitFormats[4] = NBUTimeUtil.YEAR_FORMAT;
            
        } catch(ArrayIndexOutOfBoundsException e) {
            System.out.println(RetentionLevelListItem.class.getName() +
                               "-> static initializer: error initializing unitFormats " +
                               "array: " + e);
        }
        
        
        
    }
    /**
     * Used by copyOf to build a field-for-field copy.
     */
    protected RetentionLevelListItem(int rLevel, long rSeconds, int rPeriod,
                                     int rUnits, String rLevelString,
                                     String rLevelNumberString)
    {
        retLevel = rLevel;
        seconds = rSeconds;
        period = rPeriod;
        units = rUnits;
        retLevelString = rLevelString;
        retLevelNumberString = rLevelNumberString;
    }
    
    /**
     * Expects whitespace-separated tokens for level, seconds, period and unit code, and ignores
     * any extra tokens; e.g. "3 2678400 1 3" gives level 3 with a period of one month. A missing
     * or non-numeric token throws, and processResults reports it as a parse failure.
     */
    public RetentionLevelListItem(String line)
    {
        StringTokenizer tk = new StringTokenizer(line);
        retLevel = Integer.parseInt(tk.nextToken());
        seconds = Long.parseLong(tk.nextToken());
        period = Integer.parseInt(tk.nextToken());
        units = Integer.parseInt(tk.nextToken());
        retLevelString = toString(units, period);
        retLevelNumberString = Util.format(vrts.nbu.LocalizedConstants.FMT_Retention_Level,
                                           new Integer(retLevel));
    }
    /**
     * Returns empty text for codes of 8 or above and for codes with no format; negative codes are
     * checked before the array is read, so they never index it.
     */
    public String toString(int units, int period)
    {
        String dtxt = ""; // default value
        if (units < unitFormats.length) {
            // Special cases for "Infinity" and "Expires Immediately".
            if( units < 0 )
                dtxt = vrts.LocalizedConstants.ST_infinity;
            else if(period != 0) {
                // define "arguments" for MessageFormat.format() usage
                String unitFormat = unitFormats[units];
                if(unitFormat != null) {
                    // The period is supplied as both argument 0 and argument 1, so a pattern may
                    // refer to either.
                    Long[] periodArray = { new Long((long) period), new Long((long) period) };
                    final StringBuffer buf1 = new StringBuffer();
                    final MessageFormat formatter = new MessageFormat(unitFormat);
                    formatter.format(periodArray, buf1, null);
                    dtxt = buf1.toString();
                }
            } else {
                dtxt = vrts.LocalizedConstants.ST_expires_immediately;
            }
        }
        return dtxt;
    }
    public String toString() {
        return retLevelString;
    }
    
    public RetentionLevelListItem copyOf() {
        return new RetentionLevelListItem(retLevel, seconds, period,
                                          units, retLevelString,
                                          retLevelNumberString);
    }
    /**
     * Months count as 31 days and years as 365; e.g. units 2 with amount 3 gives 3 × 604800 =
     * 1814400. Code -1 returns Integer.MAX_VALUE.
     */
    public long convertToSeconds(int units, int amount)
    {
        long value = -1;
        // -1 means infinite
        if( units == -1 )
            return 2147483647L;
        // Codes of 8 or above skip the switch, and codes without a case fall to default; both
        // return -1.
        if (units < unitFormats.length) {
            switch( units ) {
            case 5:
                value = amount;
                break;
            case 6:
                value = amount * 60;
                break;
            case 7:
                value = amount * 60 * 60;
                break;
            case 1:
                value = amount * 86400;
                break;
            case 2:
                value = amount * 604800;
                break;
            case 3:
                value = amount * 2678400L;
                break;
            case 4:
                value = amount * 31536000L;
                break;
            default:
                value = -1;
                break;
                
            }
        }
        return value;
    }
}
