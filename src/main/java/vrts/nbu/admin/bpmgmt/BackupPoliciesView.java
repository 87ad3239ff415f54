package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;
import java.awt.Window;

import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * A view into the Backup Policies content area.
 */
public interface BackupPoliciesView {

	/**
	 * Get the Frame object which this Backup Policies interface believes to be
	 * the primary application Frame.
	 */
	Frame getFrame();

	/**
	 * Get the Window object which any child Dialogs should use for their parent
	 * Frame or Dialog. For example, if a child Dialog is going to be a modal
	 * Dialog, then that Dialog's parent should be either this Window, a child of
	 * this Window, or null.
	 */
	Window getParentWindow();

	/**
	 * Selects the specified node in the UI.
	 */
	void selectNode(BackupPolicyNode node);

	/**
	 * Expands the specified node in the UI.
	 */
	void expandNode(BackupPolicyNode node);

	/**
	 * Returns the UIArgumentSupplier.
	 */
	UIArgumentSupplier getUIArgumentSupplier();

	/*
	 * Returns the message logger, or null if one is not available.
	 */
	BackupPoliciesMessageLogger getMessageLogger();

	/**
	 * Indicates whether the view is busy and should display the wait cursor
	 * accordingly.
	 * 
	 * @param isBusy
	 *            true if the view is busy, false otherwise
	 */
	void showBusy(boolean isBusy);

}
