package vrts.nbu.admin.bpmgmt;

/**
 * This command runs with the "-snapshot_list_policy" option.
 */
public class ListPolicySnapshotMethodsCommand extends ChangeClassAttributesCommand {  

    /**
     * Replaces the command-specific option of the attribute-change command with the listing
     * option.
     */
    public ListPolicySnapshotMethodsCommand() {
        super();
        commandSpecificString = " -snapshot_list_policy"; 
    }
    
    /** Returns the output lines of the command, or null if it failed.
     */
    public String[] processResults() {
        String[] policySnapshotMethods = null;
        if (returnCode == 0) {
            policySnapshotMethods = result;
        }
        return policySnapshotMethods;
    }
   
}
