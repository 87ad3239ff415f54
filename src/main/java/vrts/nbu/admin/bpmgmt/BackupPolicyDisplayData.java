package vrts.nbu.admin.bpmgmt;

/**
 * BackupPolicyDisplayData
 * 
 * This is the specification for the 'display' part of a backup policy
 * class providing an interface for our non-display-specific libraries
 * to access display information.
 */
public interface BackupPolicyDisplayData
{
    /**
     * Reports the children shown for display, which isDisplayChild tests membership against.
     */
    public int getDisplayChildCount();

    public BackupPolicyNode getDisplayChild(int i);
    public boolean isDisplayChild(BackupPolicyNode node);

    public String getDisplayTitle(int i);

    public boolean isMultipleSelectionAllowed();
}
