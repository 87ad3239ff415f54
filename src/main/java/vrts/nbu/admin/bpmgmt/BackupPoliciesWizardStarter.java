/*
 * Lets the backup policy wizard run from a standalone launch point by implementing the view,
 * message-logger and child-operation interfaces it expects. The frame comes from the argument
 * supplier, and the wizard is the one held by the shared BackupPoliciesManager, fetched at
 * construction. Listener and location calls are forwarded to that wizard. startChildOperation
 * reads the version string and asks the manager to start the wizard; if startup fails, the
 * wizard's child-operation listeners are notified.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.ChildOperation;
import vrts.common.utilities.ChildOperationListener;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.PortalException;

/*
 *  This is the GUI<->Wizard integration layer.
 * 
 *   This class implements the UI interface used by the wizard 
 *    to communicate with the BPM GUI. 
 *
 */

public class BackupPoliciesWizardStarter implements WizardStarter, ChildOperation, BackupPoliciesView, BackupPoliciesMessageLogger
{
    Frame parentFrame = null;
    BackupPoliciesManager manager = null;
    UIArgumentSupplier argumentSupplier = null;
    BackupPoliciesWizard wizard = null;
    boolean backupTestEnabled = false;
    BackupTester backupTester = null;

    public BackupPoliciesWizardStarter(UIArgumentSupplier argumentSupplier, boolean backupTestEnabled)
    {
	this.argumentSupplier = argumentSupplier;
	this.parentFrame = argumentSupplier.getFrame();
	this.backupTestEnabled = backupTestEnabled;
	// The manager is a shared instance, so every starter forwards to the same wizard object.
	this.manager = BackupPoliciesManager.sharedInstance();
	this.wizard = manager.getWizard();
    }

    public Frame getFrame()
    {
	return (parentFrame);
    }

    public Window getParentWindow() 
    {
	return this.parentFrame;
    }

    /**
     * The view callbacks for node selection, node expansion and busy state do nothing here.
     */
    public void selectNode(BackupPolicyNode node) {}

    public void expandNode(BackupPolicyNode node) {}

    public UIArgumentSupplier getUIArgumentSupplier()
    {
	return (argumentSupplier);
    }

    public BackupPoliciesMessageLogger getMessageLogger()
    {
	return (this);
    }

    public void showBusy(boolean busy) {}

    public void  logMessage(final int messageType, final String message)
    {
	// Off the event dispatch thread, the call queues itself with invokeLater and returns, so the
	// dialog is always shown on that thread.
	if (!EventQueue.isDispatchThread())
	{
	    EventQueue.invokeLater(new Runnable() {
		public void run() { logMessage(messageType, message); } } );	    

	    return;
	}

	// A message type of 0 shows an error dialog; any other value shows an information dialog.
	AttentionDialog.showMessageDialog(getParentWindow(), message, LocalizedString.BPM_WIZARD_TITLE,
		    messageType == 0 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
    }

    public void logPortalException(PortalException exception)
    {
	BackupPoliciesUtil.logPortalExceptionMessage(this, exception);
    }

    public void logThrowable(Throwable th)
    {
	BackupPoliciesManager.showExceptionMessage(th, this, LocalizedString.BPM_WIZARD_TITLE);
    }

    public boolean isBackupTestEnabled()
    {
	return (backupTestEnabled);
    }

    public void setBackupTester(BackupTester tester)
    {
	this.backupTester = tester;
    }

    /**
     * Hands over the stored tester once and clears the slot; a second call returns null until
     * setBackupTester is called again.
     */
    public BackupTester getAndClearBackupTester()
    {
	BackupTester tester = backupTester;

	backupTester = null;

	return (tester);

    }

    //
    // ChildOperation
    //
    public void addChildOperationListener(ChildOperationListener listener)
    {
	wizard.addChildOperationListener(listener);
    }

    public void removeChildOperationListener(ChildOperationListener listener)
    {
	wizard.removeChildOperationListener(listener);
    }

    public void setLocation(Point point)
    {
	wizard.setLocation(point);
    }

    interface ErrorCallback
    {
	public void startupFailed();
    }

    public void startChildOperation(Object childOperationObject, int arg2)
    {
	// The operation object must be the version String, or the cast throws ClassCastException.
	String version = (String) childOperationObject;

	manager.startWizard(version, this, true, new ErrorCallback()
	{
	    public void startupFailed()
	    {
		// On startup failure the wizard's listeners are notified, the same channel the listener
		// methods above register with.
		wizard.notifyChildOperationListeners();
	    }
	});

    }

}
