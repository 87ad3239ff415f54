package vrts.nbu;

import vrts.common.utilities.ChildOperation;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.bpmgmt.BackupTester;

/**
 * What a Getting Started wizard panel needs from the wizard that holds it: the server it works
 * on, moving to the next panel, blocking input, messages and starting child operations.
 */
public interface GettingStartedWizardPanelArgSupplier extends DefaultWizardPanelArgSupplier
{
    UIArgumentSupplier getUIArgumentSupplier();

    String getCurrentServer();

    /** Shows the next panel without starting the panel's wizard. */
    void showNextPanel();

    void setInputEnabled(boolean enabled);

    void showAttentionDialog(String message, String title);

    /** Starts the operation with the argument; input stays blocked until it finishes. */
    void initiateAChildOperation(ChildOperation op, Object arg);

    /** Hands the tester made by the backup policy wizard on to the install test panel. */
    void setBackupTester(BackupTester tester);
}
