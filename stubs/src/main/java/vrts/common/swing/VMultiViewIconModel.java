// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.Icon;

/**
 * A multi-view model that gives each row a small icon (details view) and a
 * large icon.
 */
public interface VMultiViewIconModel {

	Icon getSmallIcon(int row);

	Icon getLargeIcon(int row);
}
