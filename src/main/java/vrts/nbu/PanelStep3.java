package vrts.nbu;

/**
 * Step 3: Next starts the catalog backup wizard. The wizard moves on to step 4 only when that
 * wizard succeeds.
 */
public class PanelStep3 extends GSWizAbstractStepsPanel
        implements GettingStartedWizardConstants
{
    /** The NBEAssistant's catalog backup wizard. */
    private static final int CATALOG_WIZARD = 3;

    public PanelStep3(GettingStartedWizard wizardUtility)
    {
        super(WIZARD_PANEL_STEP3,
              wizardUtility,
              LocalizedConstants.LB_PanelStep3_Title,
              LocalizedConstants.LB_PanelStep3_Text,
              4,
              LocalizedConstants.LB_PanelStep3_0,
              3);
    }

    public int getNextWizard()
    {
        return CATALOG_WIZARD;
    }
}
