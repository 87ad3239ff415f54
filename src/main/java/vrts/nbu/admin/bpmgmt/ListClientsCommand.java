/*
 * Builds a bpplclients command line for one policy class and parses its output into ClientNode
 * objects. The class name is made shell safe for the request's platform before it is appended.
 * processResults walks the inherited result lines and hands each well-formed CLIENT line to the
 * listener. Any other line is reported to the listener as a parse error without stopping the loop,
 * and afterwards result is cleared.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.Util;

/**
 * This command lists the clients of a backup policy class.
 * 
 */

public class ListClientsCommand extends ListClassElementsCommand {

    public ListClientsCommand() {
        super(COMMAND);
    }

    public static String COMMAND = "bpplclients";

    public String getCommand(ServerRequest request) {
        return (new StringBuffer(this.getFullyQualifiedCommand(request)).append(
                " ").append(Util.getShellSafeString(className, request.getPC()))
                .append(" -l")).toString();
    }

    public void processResults(ClassElementsListener listener,
            BackupPolicyLeafNode node) {
        try {
            CommandOutputException parseException = null;
            int length = result.length;
            for (int i = 0; i < length; i++) {
                parseException = null;
                StringTokenizer tokens = new StringTokenizer(result[i]);
                try {
                    // A valid line holds the CLIENT keyword followed by name, hardware and OS
                    // tokens, so "CLIENT host1 PC Windows" yields a node named host1. Any tokens
                    // after the fourth are ignored.
                    if ("CLIENT".equals(tokens.nextToken())) {
                        ClientNode clientNode = null;
                        clientNode = new ClientNode(tokens.nextToken());
                        clientNode.setHardware(tokens.nextToken());
                        clientNode.setOS(tokens.nextToken());
                        listener.nextElement(clientNode, node);
                    } else {
                        String msg = new StringBuffer().append(
                                "Unexpected output from ").append(COMMAND)
                                .append(" command: ").append(result[i])
                                .toString();
                        errorPrintln(new StringBuffer().append("processResults(): ").append(msg).toString());
                        parseException = new CommandOutputException(msg);
                        listener.parseError(parseException, node);
                    }
                } catch (NoSuchElementException e) {
                    String msg = new StringBuffer().append(
                            "Incorrect number of fields in output from ")
                            .append(COMMAND).append(" command: ")
                            .append(result[i]).toString();
                    errorPrintln(new StringBuffer().append("processResults(): ").append(msg).toString());
                    parseException = new CommandOutputException(msg);
                    listener.parseError(parseException, node);
                }
            }
        } finally {
            // Runs even when a listener call throws; once result is null, calling processResults
            // again fails, so each run of the command can be parsed only once.
            result = null;
        }
    }

    public static boolean isCommandOutputLine(String line) {
        if (line.startsWith("CLIENT"))
            return true;
        return false;
    }

}
