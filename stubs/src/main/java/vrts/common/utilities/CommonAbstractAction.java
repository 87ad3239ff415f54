// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** Base of the console's actions: an action with an optional name and icon. */
public abstract class CommonAbstractAction extends AbstractAction {

	public CommonAbstractAction() {
		super();
	}

	public CommonAbstractAction(String name) {
		super(name);
	}

	public CommonAbstractAction(String name, Icon icon) {
		super(name, icon);
	}
}
