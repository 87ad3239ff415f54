/*
 * Wizard page that chooses the automatic schedule types for a database policy and an optional
 * script path. The full-backup checkbox gates everything else: clearing it unchecks and disables
 * the differential and cumulative boxes and disables the script widgets. initializeWidgets uses
 * the enable flags inherited from the base class to show, hide and relabel each box, then applies
 * that gating with full unchecked. The selection queries count a box only while it is visible and
 * enabled, and getAbsolutePaths returns the trimmed script path as a zero- or one-element array.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import vrts.common.utilities.MultilineLabel;
import vrts.nbu.ScheduleTypeStrings;

public class BPMWizDBBackupTypePage extends BPMWizAbstractBackupType
    implements BPMWizAbstractFileSelector
{
    /**
     * These default labels are replaced in initializeCheckbox whenever the box is shown.
     */
    private JCheckBox    fullBackupCheckbox = new JCheckBox(
        ScheduleTypeStrings.DB_AUTO_FULL_BACKUP);

    private JCheckBox    differentialBackupCheckbox = new JCheckBox(
        ScheduleTypeStrings.DB_AUTO_DIFF_INCR_BACKUP);

    private JCheckBox    cumulativeBackupCheckbox = new JCheckBox(
        ScheduleTypeStrings.DB_AUTO_CUMULATIVE_INCR_BACKUP);

    /**
     * Its trimmed text is the only path that getAbsolutePaths can return.
     */
    private DefaultTextField scriptPathField = new DefaultTextField();

    private MultilineLabel scriptPathInstructions;

    private MultilineLabel moreInfo;

    public BPMWizDBBackupTypePage(BackupPoliciesWizard prnt)
    {
        super(6, prnt);

        int width = getPreferredTextWidth();

        int y = 0;
        y = addHeader(LocalizedString.WIZ_BACKUP_TYPE_HEADER,
            LocalizedString.WIZ_DB_BACKUP_TYPE_SUB_HEADER);

        Insets p1Insets    = new Insets(0,0,0,0);
        p1Insets.top       = 10;
        p1Insets.bottom    = 0;
        p1Insets.left      = 10;
        p1Insets.right     = 10;

        JLabel p1Label = new JLabel(
            LocalizedString.WIZ_DB_BACKUP_TYPE_SPECIFY_SCHEDULES);
        addTo(this, p1Label, 0, y++, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                p1Insets, 0);

        // A smaller top margin of 3 groups the three checkboxes tightly under their label.
        p1Insets.top      = 3;
        addTo(this, fullBackupCheckbox, 0, y++, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            p1Insets, 0);
        addTo(this, differentialBackupCheckbox, 0, y++, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            p1Insets, 0);
        addTo(this, cumulativeBackupCheckbox, 0, y++, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            p1Insets, 0);

        // Vertical glue takes the spare height, so the script section anchored SOUTHWEST sits at
        // the bottom of the page.
        addTo(this, Box.createVerticalGlue(), 0, y++, p1Insets);

        p1Insets.top = 5;
        scriptPathInstructions = new MultilineLabel(
            LocalizedString.WIZ_DB_BACKUP_TYPE_SPECIFY_SCRIPT_PATH);
        scriptPathInstructions.setSize(width, 1);
        addTo(this, scriptPathInstructions, 0, y++, 1, 1, 0, 0,
            GridBagConstraints.SOUTHWEST,
            GridBagConstraints.BOTH,
            p1Insets, 0);

        p1Insets.top      = 3;
        addTo(this, scriptPathField, 0, y++, 1, 1, 0, 0,
            GridBagConstraints.SOUTHWEST,
            GridBagConstraints.BOTH,
            p1Insets, 0);

	p1Insets.top    = 10;
	p1Insets.bottom = 20;
	moreInfo = new MultilineLabel(
            LocalizedString.WIZ_DB_BACKUP_TYPE_MORE_INFO);
	moreInfo.setSize(width, 1);
	// y is not incremented here because this is the last row.
	addTo(this, moreInfo, 0, y, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST,
		GridBagConstraints.HORIZONTAL,
		p1Insets, 0);

        // Only the full checkbox has a listener, because only its state changes other widgets.
        fullBackupCheckbox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                processFullBackupCheckboxStateChange();
            }
        });
    }

    /**
     * After the base class initialization, all three boxes are cleared and the script path is
     * emptied.
     */
    void initializePage(String title, ClassCollection classCollection)
    {
	super.initializePage(title, classCollection);

        fullBackupCheckbox.setSelected(false);
        differentialBackupCheckbox.setSelected(false);
        cumulativeBackupCheckbox.setSelected(false);
        scriptPathField.setText("");
    }

    /**
     * The boxes are shown or hidden first, so that the following state change (with full
     * unchecked) disables differential, cumulative and the script widgets from the start.
     */
    void initializeWidgets()
    {
        initializeFull();
        initializeDifferential();
        initializeCumulative();

        fullBackupCheckbox.setSelected(false);
        processFullBackupCheckboxStateChange();
    }

    void resetPage(String title)
    {
        // Clears only the script path; checkbox states are kept.
        scriptPathField.setText("");
    }

    boolean isFullBackupSelected()
    {
        boolean rc = false;

        // A hidden or disabled box counts as unselected even if its own selected flag is still
        // set.
        if (fullBackupCheckbox.isVisible() && fullBackupCheckbox.isEnabled())
        {
            rc = fullBackupCheckbox.isSelected();
        }

        return rc;
    }

    boolean isDifferentialBackupSelected()
    {
        boolean rc = false;

        if (differentialBackupCheckbox.isVisible() &&
            differentialBackupCheckbox.isEnabled())
        {
            rc = differentialBackupCheckbox.isSelected();
        }

        return rc;
    }

    boolean isCumulativeBackupSelected()
    {
        boolean rc = false;

        if (cumulativeBackupCheckbox.isVisible() &&
            cumulativeBackupCheckbox.isEnabled())
        {
            rc = cumulativeBackupCheckbox.isSelected();
        }

        return rc;
    }

    private void initializeCheckbox(JCheckBox checkbox,
        boolean isEnabled,
        int scheduleType)
    {
        // A box whose schedule type is not enabled is hidden; a shown box is labelled from
        // ScheduleTypeStrings using the wizard's class type. The page is then validated again so
        // its layout reflects the change.
        checkbox.setVisible(isEnabled);

        if (isEnabled)
        {
            int classType = wizard.getClassType();
            String label = ScheduleTypeStrings.getScheduleTypeString(
                scheduleType, classType);
            checkbox.setText(label);
        }

        checkbox.invalidate();

        validate();
    }

    private void initializeFull()
    {
        // The number is the schedule type passed to getScheduleTypeString for this box's label.
        initializeCheckbox(fullBackupCheckbox,
            enableFull,
            0);
    }

    private void initializeDifferential()
    {
        initializeCheckbox(differentialBackupCheckbox,
            enableDifferential,
            1);
    }

    private void initializeCumulative()
    {
        initializeCheckbox(cumulativeBackupCheckbox,
            enableCumulative,
            4);
    }

    private void enableDifferential(boolean enable)
    {
        // The box is enabled only if full is selected and the base class flag allows differential.
        enableCheckbox(differentialBackupCheckbox,
            enable && enableDifferential);
    }

    private void enableCumulative(boolean enable)
    {
        enableCheckbox(cumulativeBackupCheckbox,
            enable && enableCumulative);
    }

    private void enableCheckbox(JCheckBox checkbox, boolean enable)
    {
        // A hidden box is never enabled, and disabling a box also unchecks it, so unchecking full
        // clears a checked differential box.
        enable = enable && checkbox.isVisible();

        if (!enable)
        {
            checkbox.setSelected(enable);
        }

        checkbox.setEnabled(enable);
    }

    private void enableScriptPath(boolean enable)
    {
        // The script field, its instructions and the extra information text are all enabled or
        // disabled together.
        scriptPathField.setEnabled(enable);
        scriptPathField.setEditable(enable);
	scriptPathInstructions.setEnabled(enable);
	moreInfo.setEnabled(enable);
    }

    private void processFullBackupCheckboxStateChange()
    {
        boolean isFullSelected = fullBackupCheckbox.isSelected();

        enableDifferential(isFullSelected);
        enableCumulative(isFullSelected);
        enableScriptPath(isFullSelected);
    }

    public String[] getAbsolutePaths()
    {
        // Returns an empty array for null or blank text; "  nightly_db  " becomes a single element
        // "nightly_db".
        String[] allField = new String[0];

        String fieldValue = scriptPathField.getText();

        if (fieldValue != null)
        {
            fieldValue = fieldValue.trim();
            if (fieldValue.length() > 0)
            {
                allField = new String[1];
                allField[0] = fieldValue;
            }
        }

        return allField;
    }

}
