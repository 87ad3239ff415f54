/*
 * Turns integer log severity codes into localized display text. A static table pairs each code,
 * held as its decimal string, with its text; each instance copies it once into a Hashtable keyed
 * by Integer, and lookups only read that map.
 */
package vrts.nbu.admin.amtr2;

import java.util.Hashtable;

public class LogSeverityMapper implements ActivityMonitorConstants {

    private static String[][] LOG_SEVERITY_MAPPING = {

        {new Integer(1).toString(), StringLocalizer.localizeMiscellaneousText("log-severity-unknown")},

        {new Integer(2).toString(), StringLocalizer.localizeMiscellaneousText("log-severity-debug")},

        {new Integer(4).toString(), StringLocalizer.localizeMiscellaneousText("log-severity-info")},

        {new Integer(8).toString(), StringLocalizer.localizeMiscellaneousText("log-severity-warning")},

        {new Integer(16).toString(), StringLocalizer.localizeMiscellaneousText("log-severity-error")},

        {new Integer(32).toString(), StringLocalizer.localizeMiscellaneousText("log-severity-critical")},

    };


    private Hashtable severityMap;



    /** Public Constructor
     */
    public LogSeverityMapper() {
        severityMap = new Hashtable();

        for ( int i = 0; i < LOG_SEVERITY_MAPPING.length ; i++ ) {
            // Each key string is parsed back to an Integer, so "8" becomes 8 and matches lookups
            // by Integer.
            severityMap.put(new Integer(LOG_SEVERITY_MAPPING[i][0]), LOG_SEVERITY_MAPPING[i][1]);
        }
    }


    /**
     * The severity must not be null, since Hashtable.get throws on a null key.
     */
    public String getDisplayString(Integer severity) {

        String severityString = (String) severityMap.get(severity);

        // A code with no entry, such as 3, gets the text mapped to code 1.
        if ( severityString == null) {

            // unmapped severities fall back to the "unknown" text

            severityString = (String) severityMap.get(new Integer(1));
        }

        return severityString;
    }

}
