// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * A part of the console that may be used only where the server holds a licence
 * for it. The implementing class asks the server; this interface grants nothing.
 */
public interface LicensedFeature {
	/** Whether the named server is licensed for this feature. */
	boolean isLicensed(String serverName);
}
