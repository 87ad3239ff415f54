// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * An application object that gives the title of the window it is shown in.
 */
public interface WindowTitleProvider {

	String getWindowTitle();
}
