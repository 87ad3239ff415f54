// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

import java.awt.Frame;

/**
 * A console window that the launcher can bring up for a server and move to a context.
 */
public interface Console {

	/**
	 * The window of this console.
	 */
	Frame getFrame();

	/**
	 * Whether the console can switch to the given context ID now.
	 */
	boolean allowSetContext(int newContext);

	/**
	 * Moves the console to the given context.
	 */
	void setContext(Context ctx);
}
