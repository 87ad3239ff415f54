package vrts.nbu.admin;

/**
 * Checks the destination chosen for each copy. Parameter 0 is the storage unit and parameter 1
 * the volume pool.
 */
public interface BackupCopyDestinationValidator {
	/** Whether the given parameter of the copy at index is valid. */
	boolean isParameterValid(int parameter, int index);

	/** The error text of the last failed check, or null. */
	String getConfigurationError();
}
