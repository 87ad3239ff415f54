/*
 * Runs one listing of every policy class on a server and hands each parsed configuration to a
 * listener. getCommand adds -allclasses and the timezone offset to the command line.
 * processResults walks the output lines with one shared ParsePosition, expecting each block to
 * begin with a "CLASS <name>" line, and lets ClassConfigurationParser consume the block while
 * filling the schedule, include and client helper commands.
 */
package vrts.nbu.admin.bpmgmt;

import java.text.ParsePosition;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import vrts.common.server.ServerRequest;

public class ListAllClassesCommand extends ListClassesCommand {

    public static int DEBUG_LEVEL = 8;

    /**
     * These same three instances are passed to the listener for every class, with serverName and
     * className reassigned before each parse.
     */
    private ListSchedulesCommand listSchedules = new ListSchedulesCommand();
    private ListIncludesCommand listIncludes = new ListIncludesCommand();
    private ListClientsCommand listClients = new ListClientsCommand();

    public ListAllClassesCommand(String serverName) {
        this.serverName = serverName;
    }

    public String getCommand(ServerRequest request) {
        StringBuffer cmd = new StringBuffer();
        cmd.append(getFullyQualifiedCommand(request));
        cmd.append(" -allclasses");
        cmd.append(" -tzo ");
        cmd.append(BackupPoliciesUtil.getTzRawoffset());
        return cmd.toString();
    }

    CommandOutput getCommandOutputInstance(String key) {
        return null;
    }

    public Enumeration getResults() {
        return null;
    }

    public void processResults(ClassConfigurationListener listener) throws CommandOutputException, InterruptedException {
        listSchedules.serverName = serverName;
        listIncludes.serverName = serverName;
        listClients.serverName = serverName;

        Thread currThread = Thread.currentThread();
        ParsePosition position = new ParsePosition(0);
        // Progress depends on ClassConfigurationParser.parse advancing the position past each
        // class block. Interruption is checked once per class, and isInterrupted leaves the
        // thread's interrupt flag set.
        while (position.getIndex() < result.length) {
            if (currThread.isInterrupted()) {
                throw new InterruptedException();
            }

            String token = result[position.getIndex()];
            StringTokenizer tokenizer = new StringTokenizer(token);

            try {
                // A line whose first token is not CLASS, a blank line, or a CLASS line with no
                // name all end in NoSuchElementException. That exception is turned into a command
                // output error that includes the offending line.
                if (tokenizer.nextToken().equals("CLASS")) {
                    String className = tokenizer.nextToken();
                    listSchedules.className = className;
                    listIncludes.className = className;
                    listClients.className = className;
                    listener.nextClass(className,
                                       ClassConfigurationParser.parse(result, listSchedules,
                                                                      listIncludes, listClients, position),
                                       listSchedules, listIncludes, listClients);
                }
                else {
                    throw new NoSuchElementException();
                }
            }
            catch (NoSuchElementException e) {
                throwCommandOutputException("Invalid or unexpected class configuration data: "+token);
            }

        }
        // The output lines are dropped only after every class has been parsed.
        result = null;
    }
}
