package vrts.nbu.admin.bpmgmt;

/**
 * Receives the elements parsed from the output of a ListClassElementsCommand.
 */
public interface ClassElementsListener {

    /** Called with each element parsed, and the node it belongs to. */
    void nextElement(BackupPolicyNode element, BackupPolicyLeafNode node);

    /** Called when a line could not be parsed. */
    void parseError(CommandOutputException e, BackupPolicyLeafNode node);

    /** Called when a line was ignored. */
    void parseWarning(CommandOutputException e, BackupPolicyLeafNode node);
}
