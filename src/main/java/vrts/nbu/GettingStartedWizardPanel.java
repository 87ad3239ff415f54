package vrts.nbu;

import vrts.common.utilities.FormattedWizardPanel;

/**
 * A panel of the Getting Started wizard: a title, a sub title, the main text and the footer text,
 * laid out by FormattedWizardPanel (no picture on the panel: the wizard shows its own). A panel
 * may name a wizard that Next starts (getNextWizard); otherwise Next runs the panel's own
 * nextButton_clicked, which shows the next panel.
 */
public class GettingStartedWizardPanel extends FormattedWizardPanel
        implements GettingStartedWizardConstants
{
    /** The wizard that holds this panel. */
    protected GettingStartedWizardPanelArgSupplier wizardUtility;

    public GettingStartedWizardPanel(int panelID, GettingStartedWizard wizard, String title,
            String subTitle, String text)
    {
        this(panelID, wizard, title, subTitle, text, null, 0);
    }

    /**
     * @param col
     *            given by every panel (its number counted from 1); the layout of
     *            FormattedWizardPanel is the same for all panels and does not use it.
     */
    public GettingStartedWizardPanel(int panelID, GettingStartedWizard wizard, String title,
            String subTitle, String text, int col)
    {
        this(panelID, wizard, title, subTitle, text, null, col);
    }

    public GettingStartedWizardPanel(int panelID, GettingStartedWizard wizard, String title,
            String subTitle, String text, String footer, int col)
    {
        super(panelID, null, wizard, title, subTitle, text, footer, null, 0);
        wizardUtility = wizard;
    }

    /**
     * The wizard (an NBEAssistant child operation number) that Next starts on this panel, or
     * WIZARD_SKIP when Next runs the panel's own nextButton_clicked.
     */
    public int getNextWizard()
    {
        return WIZARD_SKIP;
    }

    /** Next on a panel that starts no wizard: shows the next panel. */
    public void nextButton_clicked()
    {
        wizardUtility.showNextPanel();
    }
}
