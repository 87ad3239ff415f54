// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import javax.swing.JSplitPane;

/** A split pane. getInstance takes 0 for side-by-side panes and 1 for panes one above the other. */
public class CommonSplitterPane extends JSplitPane {

	/** A split pane with JSplitPane's orientation and the two components. */
	public CommonSplitterPane(int orientation, Component first, Component second) {
		super(orientation, first, second);
		setOneTouchExpandable(true);
	}

	/** side by side (0) or one above the other (1), redrawn while the divider is dragged or not. */
	public static CommonSplitterPane getInstance(int layout, boolean continuousLayout) {
		CommonSplitterPane p = new CommonSplitterPane(
				layout == 1 ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT, null, null);
		p.setContinuousLayout(continuousLayout);
		return p;
	}

	/** side by side (0) or one above the other (1), redrawn while the divider is dragged. */
	public static CommonSplitterPane getInstance(int layout) {
		return getInstance(layout, true);
	}

	/** The component to add to a container (this split pane). */
	public Component getPane() {
		return this;
	}
}
