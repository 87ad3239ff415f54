/*
 * Builds the bppllist command line for one policy class, with -l and the timezone offset.
 * processResults parses the output into an AttributesNode while filling the three helper commands,
 * then releases the output lines.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

public class ListClassCommand extends ClassCommand {

    public static String COMMAND = "bppllist";

    public ListClassCommand() {
        super(COMMAND);
    }

    public String getCommand(ServerRequest request) {
        StringBuffer cmd = new StringBuffer();
        cmd.append(getFullyQualifiedCommand(request));
        cmd.append(" ").append(className);
        cmd.append(" -l");
        cmd.append(" -tzo ");
        cmd.append(BackupPoliciesUtil.getTzRawoffset());
        return cmd.toString();
    }

    public AttributesNode processResults(ListSchedulesCommand listSchedules, ListIncludesCommand listIncludes,
                                  ListClientsCommand listClients) throws CommandOutputException {
        AttributesNode node = ClassConfigurationParser.parse(result,
                                                             listSchedules, listIncludes, listClients);
        result = null;
        return node;
    }
}
