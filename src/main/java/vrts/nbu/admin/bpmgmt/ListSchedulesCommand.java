/*
 * Builds a bpplsched command line for one policy class, with the -tzo offset from
 * BackupPoliciesUtil, and parses the multi-line schedule records it prints into ScheduleNode
 * objects. processResults moves a cursor through the inherited result lines. Each record starts
 * with a SCHED line and may continue with optional calendar lines. It must then have SCHEDWIN,
 * SCHEDRES and SCHEDPOOL in that order, and may end with SCHEDRL and SCHEDFOE. The copy count from
 * the SCHED line sets how many per-copy values are read from the later lines. The string
 * constructor and the overridable processSCHED let a subclass reuse this parser under another
 * command.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;

/**
 * This command lists the schedules of an individual backup policy class.
 * 
 */
public class ListSchedulesCommand extends ListClassElementsCommand {
    public static int DEBUG_LEVEL = 8;

    /**
     * Lets a subclass run a different command, such as the DSSU schedule listing, through this
     * same parser.
     */
    public ListSchedulesCommand(String command) {
        super(command);
    }

    public ListSchedulesCommand() {
        super(COMMAND);
    }

    public static String COMMAND = "bpplsched";

    public String getCommand(ServerRequest request) {
        return (new StringBuffer(this.getFullyQualifiedCommand(request)).append(
                " ").append(Util.getShellSafeString(className, request.getPC()))
                .append(" -l")
                .append(" -tzo ")
                .append(BackupPoliciesUtil.getTzRawoffset())).toString();
    }

    public void processResults(ClassElementsListener listener,
            BackupPolicyLeafNode node) {
        try {
            int lastLine = result.length - 1;
            int line = 0;
            // Leading blank lines are skipped; when every line is blank, the record loop never
            // runs and the listener receives nothing.
            while (line <= lastLine && "".equals(result[line].trim()))
                line++;
            while (line <= lastLine) {

                int copyCount = 1;
                ScheduleNode schedNode = null;
                // The cursor moves past the SCHED line before that line is parsed, so result[line]
                // is now the first line after the header.
                String thisLine = result[line++];
                try {
                    // A line whose first token is not SCHED makes this throw
                    // CommandOutputException. None of the inner catches handles it, so it reaches
                    // the outer catch and ends parsing of all the remaining schedules.
                    schedNode = processSCHED(thisLine);
                    copyCount = schedNode.getCopyCount();
                    thisLine = result[line];
                    // Each optional parser returns true only when it consumed its line, and only
                    // then does the cursor advance. These lines are therefore recognised only in
                    // this order: CALENDAR, CALIDATES, DAYOWEEK, DAYOMONTH, CALEDATES. For a
                    // record holding just SCHEDCALENDAR and SCHEDCALDAYOWEEK, both date tests
                    // return false and the cursor stops on SCHEDWIN. A calendar line out of order
                    // is left unconsumed, and processSCHEDWIN then rejects it as a missing
                    // SCHEDWIN.
                    if (processSCHEDCALENDAR(thisLine, schedNode))
                        thisLine = result[++line];
                    thisLine = result[line];
                    if (processSCHEDCALIDATES(thisLine, schedNode))
                        thisLine = result[++line];
                    if (processSCHEDCALDAYOWEEK(thisLine, schedNode))
                        thisLine = result[++line];
                    if (processSCHEDCALDAYOMONTH(thisLine, schedNode))
                        thisLine = result[++line];
                    if (processSCHEDCALEDATES(thisLine, schedNode))
                        thisLine = result[++line];
                    // The three mandatory lines are read with post-increment, leaving the cursor
                    // on the line after SCHEDPOOL. If the output ends before any of them, the
                    // array index goes out of bounds and is reported as missing output.
                    thisLine = result[line++];
                    processSCHEDWIN(thisLine, schedNode);
                    thisLine = result[line++];
                    processSCHEDRES(thisLine, schedNode, copyCount);
                    thisLine = result[line++];
                    processSCHEDPOOL(thisLine, schedNode, copyCount);

                    // SCHEDRL and SCHEDFOE may be absent, including at the very end of the output,
                    // so the bounds are checked before each read and the cursor moves only when
                    // the line matched.
                    if (line <= lastLine) {
                        thisLine = result[line];
                        if (processSCHEDRL(thisLine, schedNode, copyCount))
                            line++;
                    }
                    if (line <= lastLine) {
                        thisLine = result[line];
                        if (processSCHEDFOE(thisLine, schedNode, copyCount))
                            line++;
                    }
                }
                // the output ended before the schedule was complete
                catch (ArrayIndexOutOfBoundsException e) {
                    throwCommandOutputException(new StringBuffer().append(
                            "Missing output in ").append(COMMAND).append(" command")
                            .toString());
                }
                catch (NoSuchElementException | NumberFormatException e) {
                    // throwUnexpectedOutputException always throws, so a line with too few tokens
                    // or a non-numeric value ends the parse through the outer catch. The message
                    // quotes thisLine, the line being read when the error arose.
                    throwUnexpectedOutputException(thisLine);
                }
                catch (NoClassDefFoundError e) {
                    throwCommandOutputException("Can't parse schedule because of NoClassDefFoundError; check if SchedUI jar file is in the CLASSPATH");
                }

                // Reached only when no exception escaped. Blank lines are then skipped, and lines
                // that do not start with "SCHED " (with the space) are logged and skipped. A stray
                // SCHEDWIN is therefore dropped, and the next pass begins on a header line or the
                // loop ends.
                listener.nextElement(schedNode, node);
                while (line <= lastLine && "".equals(result[line].trim()))
                    line++;
                while (line <= lastLine && !result[line].startsWith("SCHED ")) {
                    errorPrintln(new StringBuffer().append("Unexpected keyword in schedule configuration data: ").append(result[line]).toString());
                    line++;
                }
            }
        }

        catch (CommandOutputException e) {
            listener.parseError(e, node);
        } finally {
            // Clears the output whatever happened, so each run of the command can be parsed once.
            result = null;
        }
    }

    private void throwMissingKeyException(String key, String actualLine)
            throws CommandOutputException {
        throwCommandOutputException(new StringBuffer().append("No ").append(key)
                .append(" in output of ").append(COMMAND).append(" command: ")
                .append(actualLine).toString());
    }

    private void throwUnexpectedOutputException(String actualLine)
            throws CommandOutputException {
        throw new CommandOutputException(new StringBuffer().append(
                "Unexpected output from ").append(COMMAND)
                .append(" command: ").append(actualLine).toString());
    }

    /**
     * Reads the header by position: name, type, maximum multiplexing, frequency, retention, window
     * open time and window duration. Four fields are then skipped before the copy count. The
     * fields after the copy count are optional, so shorter headers still parse. An empty line, or
     * one missing any field up to the copy count, throws NoSuchElementException.
     */
    ScheduleNode processSCHED(String line) throws CommandOutputException {
        ScheduleNode schedNode = null;
        StringTokenizer tokens = new StringTokenizer(line);
        String key = tokens.nextToken();
        if ("SCHED".equals(key)) {
            schedNode = new ScheduleNode(tokens.nextToken()); // gets the
                                                              // schedule name
            schedNode.setDSSUSchedule(false);
            schedNode.setScheduleTypeFromIntString(tokens.nextToken());
            schedNode.setMaxMPXFromIntString(tokens.nextToken());
            schedNode.setFrequencyFromLongString(tokens.nextToken());
            schedNode.setRetentionFromIntString(tokens.nextToken());
            schedNode.setOpenWindowTimeFromLongString(tokens.nextToken());
            schedNode.setWindowDurationFromLongString(tokens.nextToken());

            int length = 4;
            while (length-- > 0)
                tokens.nextToken();

            schedNode.setCopyCountFromIntString(tokens.nextToken());
            if (tokens.hasMoreTokens()) {
                // skip the next field; its value is not used
                tokens.nextToken();
                // read the Synthetic Backup field if it exists
                if (tokens.hasMoreTokens()) {
                    // A flag is set only when its token is exactly "1"; any other value stores
                    // false.
                    schedNode.setSyntheticBackup(tokens.nextToken().equals("1"));
                }

                // read the Disk-Only Backup field if it exists
                if (tokens.hasMoreTokens()) {
                    schedNode.setDiskOnlyBackup(tokens.nextToken().equals("1"));
                }
            }
        } else
            throwMissingKeyException("SCHED", line);
        return schedNode;
    }

    /**
     * Marks the schedule as calendar based. Retries after a run day are allowed only when the
     * second token is exactly RETRIES, as in "SCHEDCALENDAR RETRIES". When the prefix is absent
     * the node is left untouched and false is returned.
     */
    private boolean processSCHEDCALENDAR(String line, ScheduleNode schedNode)
            throws CommandOutputException {
        boolean result;
        if (line.startsWith("SCHEDCALENDAR")) {
            result = true;
            boolean retryAfterRundayAllowed = false;
            StringTokenizer tokens = new StringTokenizer(line);
            String key = tokens.nextToken();
            if (tokens.hasMoreTokens()) {
                String retriesString = tokens.nextToken();
                retryAfterRundayAllowed = retriesString.equals("RETRIES");
            }
            schedNode.setCalendarSelected(true);
            schedNode.setRetryAfterRundayAllowed(retryAfterRundayAllowed);
        } else
            result = false;
        return result;
    }

    /**
     * The include dates are initialized before the first add. Each whitespace-separated token
     * after the keyword is then added as is, so a bare keyword adds none.
     */
    private boolean processSCHEDCALIDATES(String line, ScheduleNode schedNode)
            throws CommandOutputException {
        boolean result;
        if (line.startsWith("SCHEDCALIDATES")) {
            result = true;
            schedNode.initializeIncludeDates();
            StringTokenizer tokens = new StringTokenizer(line);
            String key = tokens.nextToken(); // discard SCHEDCALIDATES
            while (tokens.hasMoreTokens()) {
                String nextDate = tokens.nextToken();
                schedNode.addIncludeDate(nextDate);
            }
        } else
            result = false;
        return result;
    }

    /**
     * Splits on spaces, commas and semicolons and reads tokens in pairs, day then week, so
     * "SCHEDCALDAYOWEEK 2,1;6,3" adds (2,1) and (6,3). An odd number of values makes the second
     * nextToken throw NoSuchElementException, which the caller reports as unexpected output.
     */
    private boolean processSCHEDCALDAYOWEEK(String line,
            ScheduleNode schedNode) throws CommandOutputException {
        boolean result;
        if (line.startsWith("SCHEDCALDAYOWEEK")) {
            result = true;
            schedNode.initializeDaysOfWeek();
            StringTokenizer tokens = new StringTokenizer(line, " ,;");
            String key = tokens.nextToken(); // discard SCHEDCALDAYOWEEK
            while (tokens.hasMoreTokens()) {
                String dayString = tokens.nextToken();
                String weekString = tokens.nextToken();
                schedNode.addDayOfWeek(dayString, weekString);
            }
        } else
            result = false;
        return result;
    }

    /**
     * Each token after the keyword is added as one day of the month, with no parsing here; the
     * days are initialized first.
     */
    private boolean processSCHEDCALDAYOMONTH(String line,
            ScheduleNode schedNode) throws CommandOutputException {
        boolean result;
        if (line.startsWith("SCHEDCALDAYOMONTH")) {
            result = true;
            schedNode.initializeDaysOfMonth();
            StringTokenizer tokens = new StringTokenizer(line);
            String key = tokens.nextToken(); // discard SCHEDCALDAYOMONTH
            while (tokens.hasMoreTokens()) {
                String nextDay = tokens.nextToken();
                schedNode.addDayOfMonth(nextDay);
            }
        } else
            result = false;
        return result;
    }

    private boolean processSCHEDCALEDATES(String line, ScheduleNode schedNode)
            throws CommandOutputException {
        boolean result;
        if (line.startsWith("SCHEDCALEDATES")) {
            result = true;
            schedNode.initializeExcludeDates();
            StringTokenizer tokens = new StringTokenizer(line);
            String key = tokens.nextToken(); // discard SCHEDCALEDATES
            while (tokens.hasMoreTokens()) {
                String nextDate = tokens.nextToken();
                schedNode.addExcludeDate(nextDate);
            }
        } else
            result = false;
        return result;
    }

    /**
     * Expects seven start time and duration pairs, one for each window index 0 to 6, so fourteen
     * tokens after the keyword. Fewer tokens throw NoSuchElementException, and any extra tokens
     * are ignored.
     */
    private void processSCHEDWIN(String line, ScheduleNode schedNode)
            throws CommandOutputException {
        StringTokenizer tokens = new StringTokenizer(line);
        String key = tokens.nextToken();
        if ("SCHEDWIN".equals(key)) {
            int i = 0;
            while (i < 7) {
                schedNode.setStartTime(tokens.nextToken(), i);
                schedNode.setDuration(tokens.nextToken(), i);
                i++;
            }
        } else
            throwMissingKeyException("SCHEDWIN", line);
    }

    /**
     * Reads one token per copy, but at least one even when the count is zero or negative. The
     * literal *NULL* becomes a null entry, so copy count 2 with tokens "stu1 *NULL*" gives {stu1,
     * null}.
     */
    private String[] processTapeTwinningOptionList(int copyCount,
            StringTokenizer tokens) {
        int listLength = (copyCount >= 1) ? copyCount : 1;
        String[] array = new String[listLength];
        for (int i = 0; i < listLength; i++) {
            String nextOption = tokens.nextToken();
            if (nextOption.equals("*NULL*"))
                nextOption = null;
            array[i] = nextOption;
        }
        return array;
    }

    /**
     * Storage unit names are read one per copy, so a line with fewer names than copies throws
     * NoSuchElementException and the caller reports it as unexpected output.
     */
    private void processSCHEDRES(String line, ScheduleNode schedNode,
            int copyCount) throws CommandOutputException {
        StringTokenizer tokens = new StringTokenizer(line);
        String key = tokens.nextToken();
        if ("SCHEDRES".equals(key)) {
            String[] storageUnitNames = processTapeTwinningOptionList(
                    copyCount, tokens);
            schedNode.setStorageUnits(storageUnitNames);
        } else
            throwMissingKeyException("SCHEDRES", line);
    }

    private void processSCHEDPOOL(String line, ScheduleNode schedNode,
            int copyCount) throws CommandOutputException {
        StringTokenizer tokens = new StringTokenizer(line);
        String key = tokens.nextToken();
        if ("SCHEDPOOL".equals(key)) {
            String[] volumePoolNames = processTapeTwinningOptionList(copyCount,
                    tokens);
            schedNode.setVolumePools(volumePoolNames);
        } else
            throwMissingKeyException("SCHEDPOOL", line);
    }

    /**
     * Returns true for a SCHEDRL line even when nothing is stored because the copy count is zero
     * or less. Each of the copyCount tokens must parse as an int, or NumberFormatException ends
     * the parse. An empty line yields the key "", so false is returned.
     */
    private boolean processSCHEDRL(String line, ScheduleNode schedNode,
            int copyCount) {
        boolean result = true;
        StringTokenizer tokens = new StringTokenizer(line);
        String key = tokens.hasMoreTokens() ? tokens.nextToken() : "";
        if ("SCHEDRL".equals(key)) {
            if (copyCount > 0) {
                int[] retentions = new int[copyCount];
                int index = 0;
                while (index < copyCount)
                    retentions[index++] = Integer
                            .parseInt(tokens.nextToken());
                schedNode.setRetentions(retentions);
            } // end if positive copy count
        } else
            result = false;
        return result;
    }

    /**
     * Has no copy count guard, so a count of zero stores an empty array. Each flag is true only
     * when its token is exactly "1".
     */
    private boolean processSCHEDFOE(String line, ScheduleNode schedNode,
            int copyCount) {
        boolean result = true;
        StringTokenizer tokens = new StringTokenizer(line);
        String key = tokens.hasMoreTokens() ? tokens.nextToken() : "";
        if ("SCHEDFOE".equals(key)) {
            boolean[] array = new boolean[copyCount];
            int index = 0;
            while (index < copyCount) {
                boolean value = tokens.nextToken().equals("1");
                array[index++] = value;
            }
            schedNode.setFailOnError(array);
        } else
            result = false;
        return result;
    }

    /**
     * Accepts any line beginning with SCH, which covers SCHED and every continuation keyword read
     * above.
     */
    public static boolean isCommandOutputLine(String line) {
        if (line.startsWith("SCH"))
            return true;
        return false;
    }

}
