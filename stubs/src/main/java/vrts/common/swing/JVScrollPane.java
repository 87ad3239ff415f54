// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * A scroll pane around one view component.
 */
public class JVScrollPane extends JScrollPane {

	public JVScrollPane(Component view) {
		super(view);
	}

	public JVScrollPane(Component view, int verticalPolicy, int horizontalPolicy) {
		super(view, verticalPolicy, horizontalPolicy);
	}
}
