package vrts.nbu.admin.bpmgmt;

import java.util.EventListener;

/**
 * Interface for classes that need callbacks for a long-running operation during
 * which a BackupPoliciesModel is updated. The common use case is to define any
 * client interactions that need to happen once the operation finishes.
 */
public interface BackupPoliciesModelCallback extends EventListener, BackupPoliciesMessageLogger {

	/**
	 * These repeat the inherited BackupPoliciesMessageLogger constants with the same values, 0 and
	 * 1, so both names agree.
	 */
	public static final int ERROR_MESSAGE = 0;

	public static final int INFORMATION_MESSAGE = 1;

	/**
	 * This callback handles completion of a model-altering operation.
	 */
	void operationSucceeded();

	/**
	 * The model-altering operation failed.
	 */
	void operationFailed();

	/**
	 * The model-altering operation was interrupted.
	 */
	void operationInterrupted();

}
