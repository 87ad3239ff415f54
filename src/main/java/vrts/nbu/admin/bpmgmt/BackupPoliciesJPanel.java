package vrts.nbu.admin.bpmgmt;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * Base of the policy edit panels: a JPanel with a grid-bag helper and attribute change events.
 */
public abstract class BackupPoliciesJPanel extends JPanel {

    /**
     * Adds a component to a grid-bag container (given a GridBagLayout if it has none) with the
     * given constraints. The insets are copied, so the caller may change its Insets afterwards.
     */
    void addTo(Container container, Component component,
	       int gridx, int gridy, int gridwidth, int gridheight,
	       double weightx, double weighty, int anchor, int fill,
	       Insets insets, int ipadx) {
	if (!(container.getLayout() instanceof GridBagLayout))
	    container.setLayout(new GridBagLayout());
	GridBagConstraints c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
						      weightx, weighty, anchor, fill,
						      (Insets) insets.clone(), ipadx, 0);
	container.add(component, c);
    }

    /** Tells every AttributeChangeListener in the list that an attribute changed. */
    void fireAttributeChanged(EventListenerList listeners) {
	BackupPoliciesUtil.fireAttributeChanged(listeners);
    }
}
