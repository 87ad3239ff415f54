// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * A window that can make its usual default button the one that Enter presses again, after a
 * part of it chose another one for a while.
 */
public interface DefaultButtonWindow {

	void setDefaultButton();
}
