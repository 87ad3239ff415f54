// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A list view.
 */
public class JVList extends JList {

	public JVList() {
		super();
	}

	public JVList(ListModel model) {
		super(model);
	}
}
