// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JToolBar;

/** A tool bar. */
public class CommonToolBar extends JToolBar {
}
