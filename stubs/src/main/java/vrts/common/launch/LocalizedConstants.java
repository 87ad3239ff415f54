// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * Texts of the launch library (resource bundles are absent, so the English text is used).
 */
public interface LocalizedConstants {
	/** {0}: the reason given by the listener that refused the exit. */
	String FMT_Shutdown_Vetoed_Msg = "The application cannot exit now: {0}";
}
