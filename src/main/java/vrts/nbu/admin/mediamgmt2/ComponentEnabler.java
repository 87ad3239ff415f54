package vrts.nbu.admin.mediamgmt2;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener of a radio button: when the button becomes selected, the component it is paired
 * with is enabled or disabled (as given). Deselection changes nothing; the button selected next
 * sets the state.
 */
class ComponentEnabler implements ItemListener {
	private final Component component_;
	private final boolean enable_;

	ComponentEnabler(Component component, boolean enable) {
		component_ = component;
		enable_ = enable;
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			component_.setEnabled(enable_);
		}
	}
}
