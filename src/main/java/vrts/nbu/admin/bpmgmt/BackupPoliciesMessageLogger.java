package vrts.nbu.admin.bpmgmt;

import vrts.nbu.admin.icache.PortalException;

/**
 * Interface for classes that log messages to some destination.
 */
public interface BackupPoliciesMessageLogger {

	/**
	 * Values for logMessage's messageType.
	 */
	public static final int ERROR_MESSAGE = 0;

	public static final int INFORMATION_MESSAGE = 1;

	void logMessage(int messageType, String message);

	void logThrowable(Throwable throwable);

	void logPortalException(PortalException portalEx);

}
