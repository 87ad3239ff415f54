/*
 * Static helpers for dialog code: building GridBagLayout forms and showing modal attention
 * dialogs. The shorter addTo overloads fill in defaults and pass down to the full
 * thirteen-argument version. The message helpers show an AttentionDialog with the shared
 * DIALOG_TITLE unless a title is given, then dispose it. An OutOfMemoryError is caught and only
 * its stack trace is printed.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JDialog;

import vrts.common.utilities.AttentionDialog;

public class BackupPoliciesGUIHelper extends BackupPolicyObject
				      implements LocalizedString {

    /**
     * The container must use GridBagLayout, or the cast throws ClassCastException; constraints are
     * set before the component is added.
     */
    static void addTo(Container container, Component component, int gridx,
		      int gridy, int gridwidth, int gridheight, double weightx,
		      double weighty, int anchor, int fill, Insets insets,
		      int ipadx, int ipady) {
	GridBagConstraints constraints = new GridBagConstraints();
	constraints.gridx = gridx;
	constraints.gridy = gridy;
	constraints.gridwidth = gridwidth;
	constraints.gridheight = gridheight;
	constraints.weightx = weightx;
	constraints.weighty = weighty;
	constraints.anchor = anchor;
	constraints.fill = fill;
	constraints.insets = insets;
	constraints.ipadx = ipadx;
	constraints.ipady = ipady;
	((GridBagLayout)container.getLayout()).setConstraints(component,
							     constraints);
	container.add(component);
    }

    static void addTo(Container container, Component component, int gridx,
		      int gridy, int gridwidth, int gridheight, double weightx,
		      double weighty, int anchor, int fill, Insets insets,
		      int ipadx)
    {
	addTo(container, component, gridx, gridy, gridwidth, gridheight,
	      weightx, weighty, anchor, fill, insets, ipadx, 0);
    }

    static void addTo(Container container, Component component, int gridx,
		      int gridy, Insets insets) {
	// A fill of 2 is GridBagConstraints.HORIZONTAL.
	addTo(container, component, gridx, gridy, 2, insets);
    }

    static void addTo(Container container, Component component, int gridx,
		      int gridy, int fill, Insets insets) {
	addTo(container, component, gridx, gridy, fill, insets, 0);
    }

    static void addTo(Container container, Component component, int gridx,
		      int gridy, int fill, Insets insets, int ipadx) {
	// One cell, full weight on both axes, anchored northwest, no vertical padding.
	addTo(container, component, gridx, gridy, 1, 1, 1.0, 1.0,
	      GridBagConstraints.NORTHWEST, fill, insets, ipadx);
    }

    static void showErrorMessage(Dialog dialog, String message) {
	showErrorMessage(dialog, message, DIALOG_TITLE);
    }

    static void showErrorMessage(Dialog dialog, String message,
				 String dialogTitle) {
	try {
	    AttentionDialog dlg = new AttentionDialog(dialog, message,
						      dialogTitle);
	    AttentionDialog.resizeDialog(dlg);
	    dlg.setVisible(true);
	    dlg.dispose();
	} catch (OutOfMemoryError e) {
	    // Printing the trace can itself run out of memory, so that second error is swallowed too.
	    try {
		e.printStackTrace(System.out);
	    } catch (OutOfMemoryError e2) { }
	}
    }

    static boolean showYesNoMessage(Dialog dialog, String message) {
	return showYesNoMessage(dialog, message, DIALOG_TITLE);
    }

    static boolean showYesNoMessage(Dialog dialog, String message,
				    String dialogTitle) {
	// Stays false if the dialog fails with OutOfMemoryError.
	boolean confirm = false;
	try {
	    String buttonLabels[] = new String[] {
		YES_BUTTON,
		NO_BUTTON
	    };
	    AttentionDialog dlg = new AttentionDialog(dialog, message,
						buttonLabels, dialogTitle);
	    JComponent component = null;
	    // Only a JDialog owner has a content pane to repaint after the question closes.
	    if (dialog instanceof JDialog) {
		component = (JComponent)((JDialog)dialog).getContentPane();
	    }
	    AttentionDialog.resizeDialog(dlg);
	    dlg.setVisible(true);

	    // Only the first button (Yes) counts as confirmation; any other index gives false.
	    confirm = dlg.getSelectedButtonIndex() == 0;
	    dlg.dispose();

	    // Repaint the owner's content right away once the dialog closes.
	    if (component != null) {
		component.paintImmediately(component.getBounds());
	    }
	}
	catch (OutOfMemoryError error) {
	    try {
		error.printStackTrace(System.out);
	    } catch (OutOfMemoryError e) { }
        }
	return confirm;
    }
}
