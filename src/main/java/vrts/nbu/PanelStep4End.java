/*
 * Wizard step panel that shows a fixed localized closing message, with any text handed on by the
 * previous panel placed in front of it.
 */
package vrts.nbu;

public class PanelStep4End
    extends GSWizAbstractStepsPanel
    implements GettingStartedWizardConstants
{
    private final static String CLICK_NEXT_STRING =
        LocalizedConstants.LB_To_continue_click_Next;

    public PanelStep4End(GettingStartedWizard wizard)
    {
        super(5, wizard, LocalizedConstants.LB_PanelStep4_Title, "",
              6,
              CLICK_NEXT_STRING, -2);
    }

    public void initialize(Object prevPanelData)
    {
        String prevStr = "";
        // Null data leaves an empty prefix; non-null data must be a String or this cast throws.
        if (null != prevPanelData)
            prevStr = (String) prevPanelData;
        setMainText(prevStr + LocalizedConstants.LB_PanelStep4End_Text);
    }
}
