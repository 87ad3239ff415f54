package vrts.nbu.admin.bpmgmt;

/**
 * Lists one kind of element (schedules, files, clients) of a policy; the output is handed to a
 * ClassElementsListener by processResults.
 */
public abstract class ListClassElementsCommand extends ClassCommand {

    public ListClassElementsCommand(String command) {
        super(command);
    }

    public abstract void processResults(ClassElementsListener listener, BackupPolicyLeafNode node);
}
