// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** Work under way that the caller may stop. */
public interface Interruptible {
	/** Stops the work (or the wait for it). */
	void interrupt();
}
