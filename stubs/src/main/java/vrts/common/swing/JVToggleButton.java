// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JToggleButton;

/**
 * A toggle button driven by an action.
 */
public class JVToggleButton extends JToggleButton {

	public JVToggleButton(Action action) {
		super(action);
	}

	/**
	 * A tool bar style toggle button for the action: it shows the action's icon
	 * only, with the action's name as tool tip, and does not take the focus.
	 */
	public static JVToggleButton createToolBarToggleButton(Action action) {
		JVToggleButton b = new JVToggleButton(action);
		if (b.getIcon() != null) {
			b.setHideActionText(true);
		}
		Object name = action.getValue(Action.NAME);
		if (action.getValue(Action.SHORT_DESCRIPTION) == null && name != null) {
			b.setToolTipText(name.toString());
		}
		b.setFocusable(false);
		b.setMargin(new Insets(1, 1, 1, 1));
		return b;
	}
}
