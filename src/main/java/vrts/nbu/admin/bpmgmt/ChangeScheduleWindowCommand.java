/*
 * Builds the command line that sets a schedule's time windows. It writes the command path, the
 * class name from getClassNameOption, the schedule name, and then one slot per entry of the
 * parallel startTimes and durations arrays.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

public class ChangeScheduleWindowCommand extends
	ClassCommand
{

    // Class attributes.
    public static String    COMMAND = "bpplschedwin";

    // fields
    String	      scheduleName = "";
    /**
     * Parallel with durations, so index i in both arrays gives slot i. durations must be at least
     * as long as startTimes, and startTimes must be set before getCommand runs.
     */
    public long[]     startTimes;
    public long[]     durations;


    ChangeScheduleWindowCommand(String sType)
    {
	super(sType);

    } // ChangeScheduleWindowCommand

    ChangeScheduleWindowCommand()
    {
	super(COMMAND);

    } // ChangeScheduleWindowCommand


    // Usage of bpplschedwin:
    // bpplschedwin <class> <schedule> -<slotnumber> <startTime> <duration> [-<slotnumber> <startTime> <duration>] ...
    public String
    getCommand(ServerRequest sr)
    {
	return (new StringBuffer())
		.append(getFullyQualifiedCommand(sr))
		.append(getClassNameOption())
		.append(" ")
		.append(scheduleName)
		.append(" ")
		.append(getWindowOptions())
		.toString();

    } // getCommand


    String
    getClassNameOption()
    {
	return (new StringBuffer())
		.append(" ")
		.append(className)
		.toString();

    } // getClassNameOption

    String
    getWindowOptions()
    {
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < startTimes.length; i++)

	{
	    // With startTimes {3600, 7200} and durations {600, 900}, this builds "-0 3600 600 -1 7200
	    // 900 ", and trim then drops the trailing space.
	    sb = sb.append((new StringBuffer())
                    .append("-")
                    .append(i)
                    .append(" ")
                    .append(startTimes[i])
                    .append(" ")
                    .append(durations[i])
                    .append(" ")
                    .toString());
	}

	return sb.toString().trim();

    } // getWindowOptions

} // ChangeScheduleWindowCommand
