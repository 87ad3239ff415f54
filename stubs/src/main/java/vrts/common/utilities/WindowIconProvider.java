// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Image;

/**
 * An application object that gives the icon of the window it is shown in.
 */
public interface WindowIconProvider {

	Image getWindowIcon();
}
