// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.Icon;

/**
 * An object that supplies its own small and large icons for display.
 */
public interface IconProvider {

	Icon getSmallIcon();

	Icon getLargeIcon();
}
