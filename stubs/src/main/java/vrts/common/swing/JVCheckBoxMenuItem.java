// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item driven by an action.
 */
public class JVCheckBoxMenuItem extends JCheckBoxMenuItem {

	public JVCheckBoxMenuItem(Action action) {
		super(action);
	}

	public JVCheckBoxMenuItem(Action action, boolean selected) {
		super(action);
		setSelected(selected);
	}
}
