package vrts.nbu;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.CommonLabel;

/**
 * End Panel - it is the End Panel of Getting Started Wizard.
 */
public class PanelEnd extends GettingStartedWizardPanel
        implements GettingStartedWizardConstants
{
    /**
     * Constructor.
     */
    public PanelEnd(GettingStartedWizard wizardUtility)
    {
        // Panel number 7, with no subtitle.
        super(7,                                                   // panelNumber
              wizardUtility,                                       // wizardUtility
              LocalizedConstants.LB_PanelEnd_Title,                // title.
              null,                                                // subtitle
            /*** text ***/  LocalizedConstants.LB_PanelEnd_Text);
        setFooterComponent(getFooterPanel());
    }

    /**
     * Initializes the dialog each time it is shown.
     * @param argument object indicating additional actions to take
     */
    public void initialize( Object argument )
    {
        // do nothing
    }

    /**
     * Finish is allowed on this panel, matching the footer text that tells the user to click
     * Finish.
     */
    public boolean canFinishHere() {
        return true;
    }

    private JPanel getFooterPanel() {
        JPanel panel = new JPanel(new GridBagLayout());

        JPanel subpanel = new JPanel(new GridBagLayout());
        int row = 0;
        // This Insets object stays attached to the constraints. GridBagLayout copies the
        // constraints, including insets, on each add, so later changes affect only components
        // added afterwards.
        Insets insets = new Insets(0, 0, 0, 0);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = insets;
        constraints.gridx = 0;
        constraints.gridy = row++;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        // Media and Device Management
        subpanel.add(new CommonLabel(LocalizedConstants.ST_Media_and_Device_Management), constraints);
        // From the second label on, 3 pixels separate the rows; the first label keeps a top inset
        // of 0.
        insets.top = 3;
        // Storage Unit Management
        constraints.gridy = row++;
        subpanel.add(new CommonLabel(LocalizedConstants.ST_Storage_Unit_Management), constraints);
        // Backup Policy Management
        constraints.gridy = row++;
        subpanel.add(new CommonLabel(LocalizedConstants.ST_Backup_Policy_Management), constraints);

        constraints.anchor = GridBagConstraints.NORTH;
        constraints.fill = GridBagConstraints.NONE;
        // Row 0 takes all the spare height, and the subpanel sits at its top because of the NORTH
        // anchor.
        constraints.weighty = 5.0;
        // The outer panel uses its own row counter, separate from the one used inside the
        // subpanel.
        int footerRow = 0;
        constraints.gridy = footerRow++;
        panel.add(subpanel, constraints);

        // The insets are still shared: the Finish hint gets a 50-pixel gap above it, while the
        // subpanel keeps the 3 it was added with.
        insets.top = 50;
        constraints.anchor = GridBagConstraints.SOUTHWEST;
        constraints.gridy = footerRow;
        constraints.weightx = 5.0;
        // Reset so that the spare height stays with the subpanel row.
        constraints.weighty = 0.0;
        panel.add(new CommonLabel(LocalizedConstants.LB_To_exit_click_Finish), constraints);

        return panel;
    }

    /**
     * Returns the index of the previous panel; this panel has none.
     * @return int the previous panel index
     */
    public int getPreviousPanel()
    {
        return -1;
    }
}
