package vrts.nbu.client.JBP;

import java.text.SimpleDateFormat;

import vrts.common.utilities.AbstractAdjustingDateFormat;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.TimeZoneListener;

/**
 * This formatter extends DateFormat and adjust the time zone of the Date 
 * object before formatting it.  Adjusting the time zone is necessary because
 * We're using dates from the server that are always in the server time zone.
 */
public class AdjustingDateFormat extends AbstractAdjustingDateFormat {

    /**
     * Create an AdjustingDateFormat and set the timeZoneSource to null.
     * The getNewFormatter() class must be overriden with one that sets the
     * Time Zone of the java.text.SimpleDateFormat it returns to a specific "fromTimeZone."
     * "fromTimeZone" is the zone that the Date objects that will be passed to the format method
     * are specified in.
     * "toTimeZone" is determined by the timeZoneSource object that will be passed in
     * by setTimeZoneSource()
     */
    public AdjustingDateFormat() {
        super();
    }

    /**
     * Create an AdjustingDateFormat, see the parent class for details
     */
    public AdjustingDateFormat(TimeZoneListener timeZoneSource){
        // The listener decides the zone dates are shown in; the formatter from getNewFormatter()
        // gives the zone they arrive in.
        super(timeZoneSource);
    }

    /**
     * The getNewFormatter() method is used to create the decorated DateFormat
     * objects.  Each new java.text.DateFormat must be set to format times in the "fromTimeZone"
     */
    protected SimpleDateFormat getNewFormatter(){
	// the date formatter instances are created by ResourceTranslator
	return ResourceTranslator.getDateFormatter();
    }

}
