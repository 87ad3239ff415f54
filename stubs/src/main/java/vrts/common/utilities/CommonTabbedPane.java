// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.JTabbedPane;

/** A tabbed pane with the tabs on top, wrapping into several rows when they do not fit. */
public class CommonTabbedPane extends JTabbedPane {

	public CommonTabbedPane() {
		super(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);
	}

	/** Adds a tab with the title, its component and the tab's tool tip. */
	public void addTab(String title, java.awt.Component component, String tip) {
		addTab(title, null, component, tip);
	}

	/** Inserts a tab with the title, its component and the tab's tool tip at the index. */
	public void insertTab(String title, java.awt.Component component, String tip, int index) {
		insertTab(title, null, component, tip, index);
	}
}
