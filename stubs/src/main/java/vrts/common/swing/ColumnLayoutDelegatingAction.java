// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * The menu action that lays out the columns of the view the user is working in: it runs the
 * action of the delegate (see addDelegate) whose component last had the
 * focus, and is enabled as that action is. Table panes register themselves
 * through JVMultiViewPane.delegateColumnLayoutAction.
 */
public class ColumnLayoutDelegatingAction extends AbstractVAction {

	private final Delegation delegation;

	public ColumnLayoutDelegatingAction() {
		super("Columns...|C");
		delegation = new Delegation(this);
	}

	/** Adds an action to run while the component (or something in it) has the focus. */
	public void addDelegate(Action action, Component component) {
		delegation.add(action, component);
	}

	public void actionPerformed(ActionEvent e) {
		delegation.perform(e);
	}
}
