package vrts.nbu.admin;

/**
 * Marks the two ways of choosing backup copy destinations, BackupCopyDestinationDialog and
 * BackupCopyDestinationPanel. No code uses a value of this type, so it declares no members.
 */
public interface BackupCopyDestinationInterface {
}
