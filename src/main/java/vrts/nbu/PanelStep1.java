package vrts.nbu;

/**
 * Step 1: Next starts the device configuration wizard. The wizard moves on to step 2 once a
 * storage unit exists.
 */
public class PanelStep1 extends GSWizAbstractStepsPanel
        implements GettingStartedWizardConstants
{
    public PanelStep1(GettingStartedWizard wizardUtility)
    {
        super(WIZARD_PANEL_STEP1,
              wizardUtility,
              LocalizedConstants.LB_PanelStep1_Title,
              LocalizedConstants.LB_PanelIntro2_Text + "\n\n" + LocalizedConstants.LB_PanelStep1_3,
              2,
              LocalizedConstants.LB_PanelIntro2_0,
              1);
    }

    public int getNextWizard()
    {
        return WIZARD_DEV_CONFIGURE;
    }
}
