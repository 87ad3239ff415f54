/*
 * Runs bpplvalid at output revision 3 and hands its raw output lines to ClassAttributeRules in one
 * pass, instead of enumerating them as CommandOutput records.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;

import vrts.common.server.ServerRequest;

/**
 * The <strong>bpplvalid</strong> command
 * provides the descriptive data consumed by
 * the <em>ClassAttributeRules</em> object.
 */
public class ClassAttributeRulesCommand
    extends NetBackupAdminCommand
    implements LocalizedString {

    public static int DEBUG_LEVEL = 8;
    private static int REVISION = 3;
    public static String COMMAND="bpplvalid";

    /**
     * Create a <em>ClassAttributeRulesCommand</em> object.
     */

    public ClassAttributeRulesCommand() {
        super(COMMAND);
        // Stays -1 until a run stores the server's status, so a command that was never executed
        // reads as failed.
        returnCode = -1; // Error code by default.
    }

    @Override
    public String getCommand(ServerRequest sr) {
        String s = getFullyQualifiedCommand(sr);
        // The same REVISION is passed to ClassAttributeRules, which rejects values below 3.
        return s + " -r " + REVISION;
    }

    @Override
    CommandOutput getCommandOutputInstance(String line) {
        return null;
    }

    public Enumeration getResults() {
        return null;
    }

    public ClassAttributeRules processResults()
        throws CommandOutputException {

        return new ClassAttributeRules(this, REVISION);
    }

    @Override
    void throwCommandOutputException(String s)
        throws CommandOutputException {
        // The pattern gets the command name first and the unexpected line second.
        String[] x = {COMMAND, s};
        super.throwCommandOutputException(
            BackupPolicyObject.format(LocalizedString.UNEXPECTED_OUTPUT_MSG, x));
    }
}
