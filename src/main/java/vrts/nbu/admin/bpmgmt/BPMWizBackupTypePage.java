/*
 * Wizard page where the user picks which backup types to schedule: full, incremental as
 * differential or cumulative, and user. Each control is enabled only when the base class's support
 * flags allow it; incremental further depends on full being checked, and the two incremental
 * choices depend on the incremental checkbox. Checkbox listeners drive these dependencies through
 * the enable* helpers, and the is*Selected overrides report a choice only while its control is
 * enabled, so selections left on disabled controls are ignored.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import vrts.common.utilities.MultilineLabel;
import vrts.nbu.ScheduleTypeStrings;

public class BPMWizBackupTypePage extends BPMWizAbstractBackupType
{

    /**
     * Left indent of the descriptions and the incremental choices, also returned by getIndent.
     */
    static final int INDENT = 35;
    private JCheckBox fullBackupCheckbox = new JCheckBox(ScheduleTypeStrings.FULL_BACKUP);
    private JCheckBox incrementalBackupCheckbox = new JCheckBox(LocalizedString.INCREMENTAL_BACKUP_LABEL);
    private ButtonGroup incrementalGroup = new ButtonGroup();
    private JRadioButton differentialBackupCheckbox = new JRadioButton(LocalizedString.WIZ_BACKUP_TYPE_DIFFERENTIAL_LABEL, false);
    private JRadioButton cumulativeBackupCheckbox = new JRadioButton(LocalizedString.WIZ_BACKUP_TYPE_CUMULATIVE_LABEL, false);
    private JCheckBox userBackupCheckbox = new JCheckBox(ScheduleTypeStrings.USER_BACKUP);
    private MultilineLabel fullBackupDescription;
    private MultilineLabel incrementalBackupDescription;
    private MultilineLabel userBackupDescription;

    public BPMWizBackupTypePage(BackupPoliciesWizard backuppolicieswizard)
    {
        super(5, backuppolicieswizard);
        int preferredTextWidth = getPreferredTextWidth();
        int row = 0;
        row = addHeader(LocalizedString.WIZ_BACKUP_TYPE_HEADER, LocalizedString.WIZ_BACKUP_TYPE_SUB_HEADER);
        int margin = 0;
        Insets insets = new Insets(margin, margin, margin, margin);
        insets.top = 10;
        insets.bottom = 0;
        insets.left = 10;
        insets.right = 10;
        // Checkboxes sit 10 from the edges, while each description below its box is indented 35.
        addTo(this, fullBackupCheckbox, 0, row++, 1, 1, 0.0D, 1.0D, 17, 0, insets, 0);
        insets.top = 3;
        insets.left = 35;
        insets.right = 35;
        fullBackupDescription = new MultilineLabel(LocalizedString.WIZ_BACKUP_TYPE_FULL_BACKUP_DESC);
        fullBackupDescription.setSize(preferredTextWidth, 1);
        addTo(this, fullBackupDescription, 0, row++, 1, 1, 1.0D, 1.0D, 17, 2, insets, 0);
        insets.top = 5;
        insets.left = 10;
        insets.right = 10;
        addTo(this, incrementalBackupCheckbox, 0, row++, 1, 1, 0.0D, 1.0D, 17, 0, insets, 0);
        insets.top = 3;
        insets.left = 35;
        insets.right = 35;
        incrementalBackupDescription = new MultilineLabel(LocalizedString.WIZ_BACKUP_TYPE_INCR_BACKUP_DESC);
        incrementalBackupDescription.setSize(preferredTextWidth, 1);
        addTo(this, incrementalBackupDescription, 0, row++, 1, 1, 1.0D, 1.0D, 17, 2, insets, 0);
        // Grouped so only one of differential or cumulative is chosen; both are added while the
        // left inset is still 35, lining them up under the incremental description.
        incrementalGroup.add(differentialBackupCheckbox);
        incrementalGroup.add(cumulativeBackupCheckbox);
        addTo(this, differentialBackupCheckbox, 0, row++, 1, 1, 0.0D, 1.0D, 17, 0, insets, 0);
        addTo(this, cumulativeBackupCheckbox, 0, row++, 1, 1, 0.0D, 1.0D, 17, 0, insets, 0);
        insets.top = 5;
        insets.left = 10;
        insets.right = 10;
        addTo(this, userBackupCheckbox, 0, row++, 1, 1, 0.0D, 1.0D, 17, 0, insets, 0);
        insets.top = 3;
        // The last row gets a 20 bottom inset to leave space below the page contents.
        insets.bottom = 20;
        insets.left = 35;
        insets.right = 35;
        userBackupDescription = new MultilineLabel(LocalizedString.WIZ_BACKUP_TYPE_USER_BACKUP_DESC);
        userBackupDescription.setSize(preferredTextWidth, 1);
        addTo(this, userBackupDescription, 0, row++, 1, 1, 1.0D, 1.0D, 16, 2, insets, 0);
        // Only full and incremental have listeners; the user checkbox affects no other control.
        fullBackupCheckbox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                processFullBackupCheckboxEvent();
            }

        }
        );
        incrementalBackupCheckbox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                processIncrementalBackupCheckboxEvent();
            }

        }
        );
    }

    int getIndent()
    {
        return 35;
    }

    /**
     * Runs from the base class when the supported types change: the checkboxes are cleared,
     * incremental and its choices disabled, and full and user enabled if supported, so the user
     * starts from a blank choice.
     */
    void initializeWidgets()
    {
        fullBackupCheckbox.setSelected(false);
        userBackupCheckbox.setSelected(false);
        incrementalBackupCheckbox.setSelected(false);
        enableIncremental(false);
        enableIncrementalOptions(false);
        enableFull(true);
        enableUser(true);
    }

    boolean isFullBackupSelected()
    {
        boolean selected = false;
        // Ignores a checked but disabled box, e.g. one left checked before a rule change turned
        // off its support.
        if(fullBackupCheckbox.isEnabled())
            selected = fullBackupCheckbox.isSelected();
        return selected;
    }

    boolean isDifferentialBackupSelected()
    {
        boolean selected = false;
        if(differentialBackupCheckbox.isEnabled())
            selected = differentialBackupCheckbox.isSelected();
        return selected;
    }

    boolean isCumulativeBackupSelected()
    {
        boolean selected = false;
        if(cumulativeBackupCheckbox.isEnabled())
            selected = cumulativeBackupCheckbox.isSelected();
        return selected;
    }

    boolean isUserBackupSelected()
    {
        boolean selected = false;
        if(userBackupCheckbox.isEnabled())
            selected = userBackupCheckbox.isSelected();
        return selected;
    }

    void initializePage(String s, ClassCollection classcollection)
    {
        // Resets the base flags and remembered rule, then sets each control unselected so the page
        // starts with nothing chosen.
        super.initializePage(s, classcollection);
        fullBackupCheckbox.setSelected(false);
        incrementalBackupCheckbox.setSelected(false);
        differentialBackupCheckbox.setSelected(false);
        cumulativeBackupCheckbox.setSelected(false);
        userBackupCheckbox.setSelected(false);
    }

    private void enableFull(boolean enable)
    {
        // Enabled only when the caller asks and the rule supports the type.
        boolean enabled = enable && enableFull;
        fullBackupCheckbox.setEnabled(enabled);
        fullBackupDescription.setEnabled(enabled);
    }

    private void enableIncremental(boolean enable)
    {
        // Incremental is offered when either incremental kind is supported; disabling it also
        // unchecks it, so a later enable starts unchecked.
        boolean enabled = enable && (enableDifferential || enableCumulative);
        if(!enabled)
            incrementalBackupCheckbox.setSelected(false);
        incrementalBackupCheckbox.setEnabled(enabled);
        incrementalBackupDescription.setEnabled(enabled);
    }

    private void enableUser(boolean enable)
    {
        boolean enabled = enable && enableUser;
        userBackupCheckbox.setEnabled(enabled);
        userBackupDescription.setEnabled(enabled);
    }

    private void enableIncrementalOptions(boolean enable)
    {
        if(!enable)
            incrementalGroup.setSelected(null, true);
        differentialBackupCheckbox.setEnabled(enable && enableDifferential);
        cumulativeBackupCheckbox.setEnabled(enable && enableCumulative);
        // When differential is available it becomes the default choice; if only cumulative is
        // supported, no choice is preset.
        if(differentialBackupCheckbox.isEnabled())
            incrementalGroup.setSelected(differentialBackupCheckbox.getModel(), true);
    }

    private void processFullBackupCheckboxEvent()
    {
        boolean selected = fullBackupCheckbox.isSelected();
        // setSelected on the incremental box inside enableIncremental fires no action event, so
        // the incremental choices are disabled here directly rather than through
        // processIncrementalBackupCheckboxEvent.
        if(!selected)
            enableIncrementalOptions(false);
        // Checking full offers incremental; unchecking it disables and unchecks incremental.
        enableIncremental(selected);
    }

    private void processIncrementalBackupCheckboxEvent()
    {
        boolean selected = incrementalBackupCheckbox.isSelected();
        // Enables the differential and cumulative buttons as the rule allows, presetting
        // differential, or disables both when unchecked.
        enableIncrementalOptions(selected);
    }

}
