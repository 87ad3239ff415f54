// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.RootPaneContainer;

import vrts.common.utilities.resettable.WidgetPanel;

/**
 * Layout helpers: addTo(...) adds a component to a container with
 * GridBagConstraints given as arguments (the container gets a GridBagLayout
 * if it has none), and createLabelWidgetPanel(...) puts a label above its
 * input widget. Constraints not given keep GridBagConstraints' defaults
 * (one cell, no weight, CENTER, NONE, no padding).
 */
public class GUIHelper {

	public GUIHelper() {
	}

	/** Adds with every constraint, in GridBagConstraints' constructor order. */
	public static void addTo(Container parent, Component child, int gridx, int gridy, int gridwidth, int gridheight,
			double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
		Container target = parent instanceof RootPaneContainer ? ((RootPaneContainer) parent).getContentPane() : parent;
		if (!(target.getLayout() instanceof GridBagLayout)) {
			target.setLayout(new GridBagLayout());
		}
		GridBagConstraints c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
				fill, insets == null ? new Insets(0, 0, 0, 0) : insets, ipadx, ipady);
		target.add(child, c);
	}

	/** Cell, anchor, fill, insets, weights and size in cells. */
	public static void addTo(Container parent, Component child, int gridx, int gridy, int anchor, int fill,
			Insets insets, double weightx, double weighty, int gridwidth, int gridheight) {
		addTo(parent, child, gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, 0, 0);
	}

	/** Cell, anchor, fill, insets and weights; one cell wide and high. */
	public static void addTo(Container parent, Component child, int gridx, int gridy, int anchor, int fill,
			Insets insets, double weightx, double weighty) {
		addTo(parent, child, gridx, gridy, 1, 1, weightx, weighty, anchor, fill, insets, 0, 0);
	}

	/**
	 * Placed after the previous component (GridBagConstraints.RELATIVE cell);
	 * gridwidth REMAINDER ends the row.
	 */
	public static void addTo(Container parent, Component child, int anchor, int fill, Insets insets, double weightx,
			double weighty, int gridwidth, int gridheight) {
		addTo(parent, child, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, gridwidth, gridheight, weightx,
				weighty, anchor, fill, insets, 0, 0);
	}

	/** Cell, fill, insets and weights. */
	public static void addTo(Container parent, Component child, int gridx, int gridy, int fill, Insets insets,
			double weightx, double weighty) {
		addTo(parent, child, gridx, gridy, 1, 1, weightx, weighty, GridBagConstraints.CENTER, fill, insets, 0, 0);
	}

	/** Cell, insets and fill; no weight. */
	public static void addTo(Container parent, Component child, int gridx, int gridy, Insets insets, int fill) {
		addTo(parent, child, gridx, gridy, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, fill, insets, 0, 0);
	}

	/** Cell, insets and size in cells; no weight, no fill. */
	public static void addTo(Container parent, Component child, int gridx, int gridy, Insets insets, int gridwidth,
			int gridheight) {
		addTo(parent, child, gridx, gridy, gridwidth, gridheight, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, insets, 0, 0);
	}

	/** A label above its widget; the widget stretches across the panel. */
	public static WidgetPanel createLabelWidgetPanel(Component label, Component widget) {
		return createLabelWidgetPanel(label, widget, false);
	}

	/**
	 * A label above its widget. With fillWidget true the widget also takes all
	 * extra height (for lists and text areas in scroll panes).
	 */
	public static WidgetPanel createLabelWidgetPanel(Component label, Component widget, boolean fillWidget) {
		if (label instanceof JLabel && ((JLabel) label).getLabelFor() == null) {
			((JLabel) label).setLabelFor(widget);
		}
		return new WidgetPanel(label, widget, fillWidget);
	}

	/** A label with the text (a "text|M" string sets the mnemonic) above its widget. */
	public static WidgetPanel createLabelWidgetPanel(String labelText, Component widget) {
		return createLabelWidgetPanel(new CommonLabel(labelText), widget, false);
	}

	public static WidgetPanel createLabelWidgetPanel(String labelText, Component widget, boolean fillWidget) {
		return createLabelWidgetPanel(new CommonLabel(labelText), widget, fillWidget);
	}
}
