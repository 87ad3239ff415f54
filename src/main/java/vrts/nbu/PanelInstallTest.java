package vrts.nbu;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

import vrts.common.server.ServerException;
import vrts.common.utilities.CommonLabel;
import vrts.nbu.admin.bpmgmt.BackupTestSelector;
import vrts.nbu.admin.bpmgmt.BackupTester;

/**
 * PanelInstallTest
 */
public class PanelInstallTest extends GettingStartedWizardPanel
        implements GettingStartedWizardConstants, vrts.nbu.admin.LocalizedConstants
{
    BackupTestSelector selector;
    BackupTester backupTester = null;
    ComponentListener errorMessageComponentListener = null;

    /**
     * Constructor
     */
    public PanelInstallTest(GettingStartedWizard wizardUtility)
    {
        super(6,
                wizardUtility,
                LocalizedConstants.LB_PanelInstallTest_Title,
                null,
                "",
                7);
        setFooterComponent(getFooterPanel());
    }

    private JPanel getFooterPanel() {
        JPanel panel = new JPanel(new BorderLayout(0, 10));

        selector = new BackupTestSelector();
        panel.add("Center", selector);
        panel.add("South", new CommonLabel(LocalizedConstants.LB_To_continue_click_Next));

        return panel;
    }

    /**
     * This is not the first panel therefore it must return the index of
     * the previous panel in order for the "Back" button to work correctly.
     * @return int the previous panel index
     */
    public int getPreviousPanel()
    {
        // Back goes to panel 4, the policy step, and not to panel 5.
        return 4;
    }

    /**
     * Sets the backup tester used by the test selector.
     * @param backupTester the backup tester, or null if none could be loaded
     */
    void setBackupTester(BackupTester backupTester)
    {
        this.backupTester = backupTester;
    }

    /**
     * Initializes the dialog each time it is shown.
     * @param argument object indicating additional actions to take
     */
    public void initialize( Object argument )
    {
        // This is called even when the tester is null, so the selector drops any tester from an
        // earlier visit.
        selector.initialize(backupTester);
        // A null tester means none could be loaded. A non-null tester can still have no policies
        // to test, and each case shows its own message.
        if (backupTester != null) {
            if (!selector.classesAreAvailableForTest()) {
                showErrorWhenPanelShown(
                        LocalizedConstants.LB_PanelInstallTest_No_Policy_Error,
                                      LocalizedConstants.GETTING_STARTED_WIZARD_TITLE );
            }
        } else {
            showErrorWhenPanelShown(
                    LocalizedConstants.LB_PanelInstallTest_Policy_Load_Error,
                                  LocalizedConstants.GETTING_STARTED_WIZARD_TITLE );
        }
    }

    /**
     * The message is held back until the panel is actually shown, so the dialog appears over this
     * panel. Only one message can wait at a time: a second call while one is pending is ignored,
     * and the first message is the one shown.
     */
    private void showErrorWhenPanelShown(
        final String error, final String title)
    {
        if (errorMessageComponentListener == null) {
            // input stays disabled until the message has been shown
            wizardUtility.setInputEnabled( false );

            errorMessageComponentListener = new ComponentAdapter()
            {
                public void componentShown(ComponentEvent evt)
                {
                    // The listener removes itself, so the message appears only once.
                    removeComponentListener(this);
                    errorMessageComponentListener = null;
                    wizardUtility.showAttentionDialog( error, title );
                    wizardUtility.setInputEnabled( true );
                }
            };
            addComponentListener(errorMessageComponentListener);
        }
    }

    /**
     * The user has clicked the next button: runs the selected backup test
     * and moves on to the next panel.
     */
    public void nextButton_clicked()
    {
        try {
            selector.runSelectedBackupTest();
        } catch(NBUCommandExecutionException e) {
            wizardUtility.showAttentionDialog( e.errorMessage, LocalizedConstants.GETTING_STARTED_WIZARD_TITLE );
        } catch(ServerException e) {
       	    wizardUtility.showAttentionDialog( e.getErrorMsg(null), LocalizedConstants.GETTING_STARTED_WIZARD_TITLE );
      }
       	// The wizard moves on whether the test ran or failed; failures are only reported.
       	wizardUtility.showNextPanel();
    }

    /**
     * Called when the panel is completely finished. Do any cleanup needed here.
     */
    public void cleanup() {
        if (backupTester != null) {
            backupTester.dispose();
            backupTester = null;
        }
        // After dispose, the selector is given null so it holds no reference to the disposed
        // tester.
        selector.initialize(null);
        // Drops a message that is still waiting for the panel to be shown.
        if (errorMessageComponentListener != null) {
            removeComponentListener(errorMessageComponentListener);
            errorMessageComponentListener = null;
        }
    }
}
