/*
 * Reuses the parent's policy listing command with -template appended, and returns its results
 * wrapped in a TemplatesList built from this command.
 */
package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;

/**
 * This command lists the names of backup policy templates.
 * 
 */

public class ListTemplatesCommand extends ListAllClassesCommand {

    public ListTemplatesCommand(String command) {
        super(command);
    }

    public String getCommand(ServerRequest request) {
        return new StringBuffer().append(super.getCommand(request)).append(
                " -template").toString();
    }

    public TemplatesList processResults() throws CommandOutputException {
        return new TemplatesList(this);
    }

}
