package vrts.nbu;

import vrts.common.utilities.ChildOperationEvent;
import vrts.common.utilities.ChildOperationListener;
import vrts.nbu.admin.bpmgmt.BackupPoliciesWizardStarter;
import vrts.nbu.admin.bpmgmt.BackupTester;

/**
 * Step 4: launches the backup policy wizard.
 */
public class PanelStep4 extends GSWizAbstractStepsPanel
        implements GettingStartedWizardConstants, vrts.nbu.admin.LocalizedConstants
{
    /**
     * The step number.
     */
    private static final int CURRENT_STEP = 4;

    /**
     * The text to put in the "To continue click Next" line at the bottom of the text.
     */
    private static final String CLICK_NEXT_STRING = LocalizedConstants.LB_PanelStep4_0;

    /**
     * True once the policy wizard has finished successfully.
     */
    private boolean policyWizardCompleted = false;

    /**
     * Constructor
     */
    public PanelStep4( GettingStartedWizard wizardUtility )
    {
        super( 4,
               wizardUtility,                       // wizardUtility
               LocalizedConstants.LB_PanelStep4_Title,                    // title
               "",                                   // subTitle
               5,
               CLICK_NEXT_STRING,
               4 );
    }

    /**
     * Initializes the dialog each time it is shown.
     * @param argument Boolean telling whether to prepend the intro text, or null
     */
    public void initialize( Object argument )
    {
        // Cleared on every showing, so a success from an earlier run of the policy wizard does not
        // carry over.
        policyWizardCompleted = false;
        String intro = "";
        if (null != argument) {
            // A non-null argument must be a Boolean, or the cast throws ClassCastException. True
            // prepends the intro text; false or null leaves it out.
            intro = ((Boolean) argument).booleanValue() ? LocalizedConstants.LB_PanelStep4_Intro : "";
        }
        setMainText( intro + LocalizedConstants.LB_PanelStep4_Text );
    }

    /**
     * The user has clicked the next button: starts the backup policy wizard.
     */
    public void nextButton_clicked()
    {
        // Input stays disabled while the child wizard runs; nothing in this class turns it back
        // on.
        wizardUtility.setInputEnabled(false);
        wizardUtility.initiateAChildOperation(getWizardStarter(), wizardUtility.getCurrentServer());
    }

    /**
     * The next panel gets the completion text only after a successful policy wizard run; otherwise
     * it gets null.
     */
    public Object getNextArgument()
    {
        if (policyWizardCompleted) {
            return LocalizedConstants.LB_PanelStep4End_Text0;
        }
        return null;
    }
    
    private BackupPoliciesWizardStarter wizardStarter = null;
    /**
     * Created once and reused, so the listener below is registered only once and each finished run
     * triggers a single callback.
     */
    BackupPoliciesWizardStarter getWizardStarter()
    {
        if (wizardStarter == null) {
            synchronized (this) {
                if (wizardStarter == null) {
                    wizardStarter =
                            new BackupPoliciesWizardStarter(
                                    wizardUtility.getUIArgumentSupplier(),
                                    true);
                    wizardStarter
                            .addChildOperationListener(new ChildOperationListener() {
                                public void
                                        childOperationFinished(ChildOperationEvent e)
                                {
                                    // The tester is taken and cleared on every outcome, and it is
                                    // handed on even when the run did not succeed.
                                    BackupTester backupTester = wizardStarter.getAndClearBackupTester();
                                    // An outcome of 0 is the only one counted as completion.
                                    if (0 == e.getOperationOutcome()) {
                                        policyWizardCompleted = true;
                                    }
                                    wizardUtility.setBackupTester(backupTester);
                                    // The wizard advances after every run, successful or not.
                                    wizardUtility.showNextPanel();
                                }
                            });
                }
            }
        }
        return wizardStarter;
    }
}
