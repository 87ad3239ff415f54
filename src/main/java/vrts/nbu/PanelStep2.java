package vrts.nbu;

/**
 * Step 2: Next starts the volume configuration wizard (when a removable media storage unit
 * exists; otherwise the step is passed over).
 */
public class PanelStep2 extends GSWizAbstractStepsPanel
        implements GettingStartedWizardConstants
{
    /** The NBEAssistant's volume configuration wizard. */
    private static final int VOLUME_WIZARD = 2;

    public PanelStep2(GettingStartedWizard wizardUtility)
    {
        super(WIZARD_PANEL_STEP2,
              wizardUtility,
              LocalizedConstants.LB_PanelStep2_Title,
              LocalizedConstants.LB_PanelStep2_Text,
              3,
              LocalizedConstants.LB_PanelStep2_0,
              2);
    }

    public int getNextWizard()
    {
        return VOLUME_WIZARD;
    }
}
