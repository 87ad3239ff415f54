// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.net.URL;
import javax.swing.Action;

/**
 * A menu item run by an action: it performs the action when chosen and follows the action's
 * enabled state, but keeps its own text and icon.
 */
public class ActionMenuItem extends CommonMenuItem {

	public ActionMenuItem(String text, Action action) {
		this(text, null, action);
	}

	public ActionMenuItem(String text, URL imageURL, Action action) {
		super();
		setAction(action);
		setText(text);
		setIcon(imageURL == null ? null : CommonImageButton.iconFor(imageURL));
	}

	protected void configurePropertiesFromAction(Action a) {
		// only the enabled state and the tool tip come from the action; text and icon are our own
		setEnabled(a == null || a.isEnabled());
		setToolTipText(a == null ? null : (String) a.getValue(Action.SHORT_DESCRIPTION));
	}

	protected void actionPropertyChanged(Action action, String propertyName) {
		if ("enabled".equals(propertyName)) {
			setEnabled(action.isEnabled());
		} else if (Action.SHORT_DESCRIPTION.equals(propertyName)) {
			setToolTipText((String) action.getValue(Action.SHORT_DESCRIPTION));
		}
	}
}
