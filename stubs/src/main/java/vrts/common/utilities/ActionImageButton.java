// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.net.URL;
import javax.swing.Action;

/**
 * A toolbar button run by an action: it performs the action when pressed and follows the
 * action's enabled state, showing only its image and a tool tip.
 */
public class ActionImageButton extends CommonImageButton {

	public ActionImageButton(URL imageURL, Action action, String toolTip) {
		super();
		setAction(action);
		setIcon(iconFor(imageURL));
		setText(null);
		setToolTipText(toolTip);
		setDefaultToolBarButtonLAF();
	}

	protected void configurePropertiesFromAction(Action a) {
		setEnabled(a == null || a.isEnabled());
	}

	protected void actionPropertyChanged(Action action, String propertyName) {
		if ("enabled".equals(propertyName)) {
			setEnabled(action.isEnabled());
		}
	}
}
