/*
 * Hosts an EditDSSUSchedulePanel inside the schedule-edit dialog and acts as its own
 * BackupPoliciesView. It returns itself as parent window and message logger and passes back the
 * UIArgumentSupplier given at construction. Node selection, expansion and busy requests are
 * ignored.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Dialog;
import java.awt.Window;

import vrts.common.utilities.framework.UIArgumentSupplier;

public class EditDSSUScheduleDialog extends EditScheduleDialog
						implements BackupPoliciesView {

	private UIArgumentSupplier argSupplier;
	public EditDSSUScheduleDialog(Dialog w, UIArgumentSupplier argSupplier,
							VolumePoolListProvider poolListProvider) {
		super(w, true, 1);
		this.argSupplier = argSupplier;
		// argSupplier is stored before the panel is built and installed, so it is already set if
		// anything asks for it during that setup.
		this.commonConstructor(new EditDSSUSchedulePanel(
					1, this, poolListProvider));
	}

	/* (non-Javadoc)
	 * @see vrts.nbu.admin.bpmgmt.BackupPoliciesView#getParentWindow()
	 */
	public Window getParentWindow() {
		return this;
	}

	/* (non-Javadoc)
	 * @see vrts.nbu.admin.bpmgmt.BackupPoliciesView#selectNode(vrts.nbu.admin.bpmgmt.BackupPolicyNode)
	 */
	public void selectNode(BackupPolicyNode node) {
	}

	/* (non-Javadoc)
	 * @see vrts.nbu.admin.bpmgmt.BackupPoliciesView#expandNode(vrts.nbu.admin.bpmgmt.BackupPolicyNode)
	 */
	public void expandNode(BackupPolicyNode node) {
	}

	/* (non-Javadoc)
	 * @see vrts.nbu.admin.bpmgmt.BackupPoliciesView#getUIArgumentSupplier()
	 */
	public UIArgumentSupplier getUIArgumentSupplier() {
		return argSupplier;
	}

	/* (non-Javadoc)
	 * @see vrts.nbu.admin.bpmgmt.BackupPoliciesView#getMessageLogger()
	 */
	public BackupPoliciesMessageLogger getMessageLogger() {
		// Returning this means the dialog's own class hierarchy supplies the
		// BackupPoliciesMessageLogger methods.
		return this;
	}

	/* (non-Javadoc)
	 * @see vrts.nbu.admin.bpmgmt.BackupPoliciesView#showBusy(boolean)
	 */
	public void showBusy(boolean busy) {
	}

}
