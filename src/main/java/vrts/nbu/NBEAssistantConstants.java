package vrts.nbu;

/**
 * Constants shared by the assistant and the wizards it starts. Wizard numbers are the
 * NBEAssistant's child operation ids: 0 getting started, 1 devices, 2 volumes, 3 catalog backup,
 * 4 backup policy.
 */
public interface NBEAssistantConstants {
	/** Returned by a getting started panel that starts no wizard (its own next action runs). */
	int WIZARD_SKIP = -1;

	/** The device configuration wizard. */
	int WIZARD_DEV_CONFIGURE = 1;

	/** Debug level of the getting started wizard's trace messages (the assistant's level). */
	int DEBUG_GS_WIZARD = 32;

	/** Debug level of error messages, printed whenever debugging is on (the -1 used for errors). */
	int DEBUG_ALWAYS = -1;
}
