/*
 * Builds a bpplinclude command line for one policy class and turns each output line into a
 * FileNode for the listener. processResults takes the path from every inherited result line
 * through getPath. A blank path is reported as a warning carrying an IgnoreOutputException. A line
 * without the INCLUDE prefix makes getPath throw, and that is reported as a parse error. In either
 * case the remaining lines are still processed.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;

/**
 * This command lists the INCLUDES files listed in an individual backup policy
 * class.
 * 
 */
public class ListIncludesCommand extends ListClassElementsCommand {

    public ListIncludesCommand() {
        super(COMMAND);
    }

    public static String COMMAND = "bpplinclude";

    public String getCommand(ServerRequest request) {
        return (new StringBuffer(this.getFullyQualifiedCommand(request)).append(
                " ").append(Util.getShellSafeString(className, request.getPC()))
                .append(" -l")).toString();
    }

    public void processResults(ClassElementsListener listener,
            BackupPolicyLeafNode node) {
        int length = result.length;
        for (int i = 0; i < length; i++) {
            CommandOutputException parseException = null;
            try {
                String includeFile = getPath(result[i]);
                // The blank test uses the trimmed path, but the untrimmed path is the one stored,
                // so leading or trailing spaces in a real path are kept.
                if (includeFile != null && includeFile.trim().length() > 0)
                    listener
                            .nextElement(new FileNode(includeFile), node);
                else {
                    String msg = new StringBuffer().append(
                            "INCLUDE with null file path for class ").append(
                            className).append(", server ").append(serverName)
                            .append("; ignored.")
                            .toString();
                    errorPrintln(new StringBuffer().append("processResults(): ").append(msg).toString());
                    parseException = new IgnoreOutputException(msg);
                    listener.parseWarning(parseException, node);
                }
            } catch (CommandOutputException e) {
                listener.parseError(e, node);
            }
        }
    }

    public static boolean isCommandOutputLine(String line) {
        if (line.startsWith("INCLUDE"))
            return true;
        return false;
    }

    static private int INCLUDE_KEY_LENGTH = "INCLUDE".length();

    /**
     * Returns everything after the keyword and one separator character, so "INCLUDE /home/data"
     * gives "/home/data". A bare "INCLUDE" gives null, and the caller treats that as a warning. A
     * line without the prefix is logged and thrown.
     */
    String getPath(String line) throws CommandOutputException {
        String path = null;
        if (isCommandOutputLine(line)) {
            // the path follows the keyword and one separator; a bare keyword has no path
            if (line.length() > INCLUDE_KEY_LENGTH)
                path = line.substring((INCLUDE_KEY_LENGTH + 1));
        } else {
            String msg = new StringBuffer().append("Unexpected output from ").append(COMMAND).append(" command: ").append(line).toString();
            errorPrintln(new StringBuffer().append("getPath(): ").append(msg).toString());
            throw new CommandOutputException(msg);
        }
        return path;
    }

}
