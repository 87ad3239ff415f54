// Replacement for the missing vrts.common.utilities.resettable library class, written from its callers in this project.
package vrts.common.utilities.resettable;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A panel holding a label above an input widget (a labelled field). The
 * widget always stretches across; with fillWidget it also takes all extra
 * height.
 */
public class WidgetPanel extends JPanel {
	public WidgetPanel(Component label, Component widget, boolean fillWidget) {
		super(new GridBagLayout());
		if (label != null) {
			add(label, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 0), 0, 0));
		}
		if (widget != null) {
			add(widget, new GridBagConstraints(0, 1, 1, 1, 1.0, fillWidget ? 1.0 : 0.0, GridBagConstraints.NORTHWEST,
					fillWidget ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,
					0));
		}
	}

}
