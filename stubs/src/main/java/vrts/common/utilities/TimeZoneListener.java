// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.TimeZone;

/**
 * Follows the time zone the user chose for showing dates (see {@link AdjustTimeZone}) and
 * tells which one it is.
 */
public interface TimeZoneListener {

	/** The zone dates are to be shown in. */
	TimeZone getTimeZone();
}
