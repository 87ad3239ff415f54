package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>
 * This class is used to edit a MicrosoftExchange file path. There are two choices:
 * <ul>
 * <li> Information Store
 * <li> Directory
 * </ul>
 */
public class EditExchangeFilePanel extends JPanel
        implements ExchangeFileEditor, LocalizedString
{

    /**
     * The header text shown above the options.
     **/
    private static final String MAIN_LABEL = EXCHANGE_PANEL_HEADER_MSG;

    /**
     * The selection states last set by the caller, used to detect changes.
     **/
    private boolean informationStoreEnabled = false;
    private boolean directoryEnabled = false;

    /**
     * This panel holds the check boxes.
     **/
    JPanel innerPanel;

    /**
     * Main label here.
     **/
    JLabel mainLabel;

    /**
     * The Information Store option.
     **/
    JCheckBox informationStoreCheckbox;

    /**
     * The Directory option.
     **/
    JCheckBox directoryCheckbox;

    /**
     * The constructor here lays out the components.
     **/
    public EditExchangeFilePanel()
    {
        super();
        // Lay out the header and the inner panel with GridBagLayout.
        setLayout(new GridBagLayout());

        mainLabel = new JLabel(MAIN_LABEL, SwingConstants.CENTER);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        // 10 pixels above the header and at each side, with none below, so the options follow
        // directly.
        constraints.insets = new Insets(10, 10, 0, 10);
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;

        ((GridBagLayout) getLayout()).setConstraints(mainLabel, constraints);
        add(mainLabel);

        innerPanel = new JPanel();
        GridBagConstraints jc2 = new GridBagConstraints();
        jc2.gridx = 0;
        jc2.gridy = 1;
        jc2.weightx = 1.0;
        jc2.weighty = 1.0;
        jc2.insets = new Insets(0, 0, 0, 0);
        jc2.anchor = GridBagConstraints.CENTER;
        // Vertical fill only, so the inner panel keeps its preferred width and stays centred under
        // the header instead of stretching.
        jc2.fill = GridBagConstraints.VERTICAL;
        ((GridBagLayout) getLayout()).setConstraints(innerPanel, jc2);
        add(innerPanel);

        // The check boxes get their own layout, independent of the header row.
        GridBagLayout gbl2 = new GridBagLayout();
        innerPanel.setLayout(gbl2);

        informationStoreCheckbox = new JCheckBox(INFORMATION_STORE_LABEL);
        GridBagConstraints jc3 = new GridBagConstraints();
        jc3.gridx = 0;
        jc3.gridy = 0;
        jc3.weightx = 1.0;
        jc3.weighty = 1.0;
        // With no fill and a WEST anchor both boxes sit at the left of the shared column, so their
        // labels line up.
        jc3.anchor = GridBagConstraints.WEST;
        jc3.fill = GridBagConstraints.NONE;
        jc3.insets = new Insets(0, 0, 0, 0);
        gbl2.setConstraints(informationStoreCheckbox, jc3);
        innerPanel.add(informationStoreCheckbox);

        directoryCheckbox = new JCheckBox(DIRECTORY_LABEL);
        GridBagConstraints jc4 = new GridBagConstraints();
        jc4.gridx = 0;
        jc4.gridy = 1;
        jc4.weightx = 1.0;
        jc4.weighty = 1.0;
        jc4.anchor = GridBagConstraints.WEST;
        jc4.fill = GridBagConstraints.NONE;
        jc4.insets = new Insets(0, 0, 0, 0);
        gbl2.setConstraints(directoryCheckbox, jc4);
        innerPanel.add(directoryCheckbox);

    }

    /**
     * These methods exist to expose the contents of the exchange options panel in various states.
     **/
    public void setInformationStoreSelected(boolean value)
    {
        // Record the baseline together with the box state, so a programmatic set is never reported
        // as a user change.
        informationStoreEnabled = value;
        informationStoreCheckbox.setSelected(value);
    }

    public boolean hasInformationStoreSelectionChanged()
    {
        // A change is any difference from the value last passed to the setter. Before the first
        // setter call that baseline is false, so a box the user ticks reports a change.
        return informationStoreEnabled != isInformationStoreSelected();
    }

    public boolean isInformationStoreSelected()
    {
        return informationStoreCheckbox.isSelected();
    }

    public void setDirectorySelected(boolean value)
    {
        directoryEnabled = value;
        directoryCheckbox.setSelected(value);
    }

    public boolean hasDirectorySelectionChanged()
    {
        // Same rule as for the Information Store box, measured against the last
        // setDirectorySelected value.
        return directoryEnabled != isDirectorySelected();
    }

    public boolean isDirectorySelected()
    {
        return directoryCheckbox.isSelected();
    }

}
