// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Base of the console's actions. The name may end in "|M" to give the
 * mnemonic key, and then in "|key stroke" (e.g. "control S") to give the menu
 * accelerator; they are cut from the shown name and stored as the action's
 * mnemonic and accelerator.
 */
public abstract class AbstractVAction extends AbstractAction {

	public AbstractVAction() {
		super();
	}

	public AbstractVAction(String name) {
		this(name, null);
	}

	public AbstractVAction(String name, Icon icon) {
		super(JVLabel.textOf(name), icon);
		int m = JVLabel.mnemonicOf(name);
		if (m != 0) {
			putValue(Action.MNEMONIC_KEY, Integer.valueOf(m));
		}
		KeyStroke key = JVLabel.acceleratorOf(name);
		if (key != null) {
			putValue(Action.ACCELERATOR_KEY, key);
		}
	}

	/**
	 * The delegate list of the menu actions (find, sort, filter, column layout)
	 * that act on whichever view the user works in: each delegate is an action
	 * with the component it serves, and the current one is the one whose
	 * component last held the keyboard focus (or, failing that, the first one
	 * showing). The owning action is enabled as its current delegate is.
	 */
	static final class Delegation implements PropertyChangeListener {
		private final AbstractVAction owner;
		private final List actions = new ArrayList();
		private final List components = new ArrayList();
		private Action current;

		Delegation(AbstractVAction owner) {
			this.owner = owner;
			owner.setEnabled(false);
			final WeakReference ref = new WeakReference(this);
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
					new PropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent e) {
							Delegation d = (Delegation) ref.get();
							if (d == null) {
								((KeyboardFocusManager) e.getSource()).removePropertyChangeListener("permanentFocusOwner", this);
							} else if (e.getNewValue() instanceof Component) {
								d.focusMovedTo((Component) e.getNewValue());
							}
						}
					});
		}

		void add(Action action, Component component) {
			if (action == null) {
				return;
			}
			actions.add(action);
			components.add(component);
			if (current == null) {
				setCurrent(action);
			}
		}

		private void focusMovedTo(Component c) {
			for (int i = 0; i < components.size(); i++) {
				Component comp = (Component) components.get(i);
				if (comp != null && (comp == c || SwingUtilities.isDescendingFrom(c, comp))) {
					setCurrent((Action) actions.get(i));
					return;
				}
			}
		}

		private void setCurrent(Action action) {
			if (current == action) {
				return;
			}
			if (current != null) {
				current.removePropertyChangeListener(this);
			}
			current = action;
			current.addPropertyChangeListener(this);
			owner.setEnabled(current.isEnabled());
		}

		/** Follows the enabled state of the current delegate. */
		public void propertyChange(PropertyChangeEvent e) {
			if ("enabled".equals(e.getPropertyName()) && e.getSource() == current) {
				owner.setEnabled(current.isEnabled());
			}
		}

		/** Runs the current delegate (moving to a showing one if the current one is hidden). */
		void perform(java.awt.event.ActionEvent e) {
			int i = actions.indexOf(current);
			Component comp = i < 0 ? null : (Component) components.get(i);
			if (comp != null && !comp.isShowing()) {
				for (int j = 0; j < components.size(); j++) {
					Component other = (Component) components.get(j);
					if (other != null && other.isShowing()) {
						setCurrent((Action) actions.get(j));
						break;
					}
				}
			}
			if (current != null && current.isEnabled()) {
				current.actionPerformed(e);
			}
		}
	}
}
