// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

/**
 * A configuration type (drive, media, density or storage unit type...) with a name to show.
 */
public interface ConfigTypeInf {

	/** Full name of the type for display. */
	String getFullDisplayName();

	/** The number that identifies the type (its ordinal among the types of its kind). */
	int getIntID();
}
