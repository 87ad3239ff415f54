/*
 * Builds the first getting-started wizard page, which shows the intro title and text with a boxed
 * warning message below them. The constructor hands the text to the superclass and then places a
 * single warning panel, sized from this page's preferred width, in a stacked body.
 */
package vrts.nbu;

import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.MultilineImagePanel;
import vrts.common.utilities.StackLayout;

/**
 * Shows the intro text.
 */
public class PanelIntro1 extends GettingStartedWizardPanel
                         implements GettingStartedWizardConstants {

    /**
     * The same padding value serves as the image panel's constructor argument and as all four
     * sides of its inner Insets.
     */
    private final int WARNING_PANEL_INTERNAL_PADDING = 10;
    /**
     * Applied to both sides, so the warning panel is twice this value narrower than the page.
     */
    private final int WARNING_PANEL_HORIZONTAL_MARGIN = 30;
    private JPanel centerPanel;
    private MultilineImagePanel warningPanel;

    /**
     * Constructor.
     */
    public PanelIntro1(GettingStartedWizard wizardUtility)
    {
        // Page number 0; the title and text are joined by two newlines so a blank line separates
        // them.
        super(0,
              wizardUtility,
              null,
              null,
              LocalizedConstants.LB_PanelIntro1_Title + "\n\n" +
              LocalizedConstants.LB_PanelIntro1_Text,
              LocalizedConstants.LB_To_begin_click_Next,
              1);
        JPanel panel = new JPanel(new StackLayout());

        MultilineImagePanel warning = getWarningPanel();
        panel.add(warning, "Wide");
        setBody(panel);
    }

    /**
     * Returns the warning panel shown below the intro text, sized to the
     * preferred width of this panel less the horizontal margins.
     */
    private MultilineImagePanel getWarningPanel()
    {
        warningPanel = new MultilineImagePanel(GettingStartedWizardConstants.WARNING_IMAGE,
                                               LocalizedConstants.LB_PanelIntro1_0,
                                               WARNING_PANEL_INTERNAL_PADDING);
        warningPanel.setInternalPadding( new Insets (WARNING_PANEL_INTERNAL_PADDING,
                                                     WARNING_PANEL_INTERNAL_PADDING,
                                                     WARNING_PANEL_INTERNAL_PADDING,
                                                     WARNING_PANEL_INTERNAL_PADDING) );

        // For a preferred width of 500 the warning panel gets 500 - 2 * 30 = 440 pixels.
        int newWidth = getPreferredWidth();
        newWidth = newWidth - (WARNING_PANEL_HORIZONTAL_MARGIN * 2);
        warningPanel.setSize(newWidth, 1);

        return warningPanel;
    }
}
