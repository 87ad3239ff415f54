/*
 * Builds the wizard page for backup rotation, where three labelled combo boxes choose full
 * frequency, incremental frequency and a retention level. Package-level getters turn those choices
 * into seconds and a level index. The constructor fills the retention box with the plain numbers 0
 * to 24. initializePage later replaces them with the server's level labels and restores the
 * defaults. initialize enables each frequency box according to the backup types chosen earlier in
 * the wizard.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import vrts.nbu.admin.RetentionLevelList;

/**
 * Wizard page for the rotation: how often full and incremental backups run and how long the
 * backups are kept (retention level).
 */
public class BPMWizRotationPage extends BackupPoliciesWizardPage {

    private static final String[] FULL_CHOICES = { "Every day", "Every week", "Every month" };
    /**
     * These values match FULL_CHOICES by index and are in seconds: a day is 86400, a week 604800,
     * and the month choice is 28 days (2419200).
     */
    private static final long[] FULL_SECONDS = { 86400L, 604800L, 2419200L };
    private static final String[] INCREMENTAL_CHOICES = { "Every day", "Every week" };
    private static final long[] INCREMENTAL_SECONDS = { 86400L, 604800L };
    private static final int RETENTION_LEVELS = 25;
    private static final int DEFAULT_RETENTION = 1;

    private final JComboBox fullBox = new JComboBox(FULL_CHOICES);
    private final JComboBox incrementalBox = new JComboBox(INCREMENTAL_CHOICES);
    private final JComboBox retentionBox = new JComboBox();

    public BPMWizRotationPage(BackupPoliciesWizard wizard) {
	super(7, wizard);
	int row = addHeader(WIZ_ROTATION_HEADER, WIZ_ROTATION_SUB_HEADER);
	row = addChoice(WIZ_ROTATION_SPECIFY_FULL, fullBox, row);
	row = addChoice(WIZ_ROTATION_SPECIFY_INCREMENTAL, incrementalBox, row);
	row = addChoice(WIZ_ROTATION_SPECIFY_RETENTION, retentionBox, row);
	fillRetentionLevels(null);
	resetPage(null);
	firstFocus = fullBox;
    }

    private int addChoice(String text, JComboBox box, int row) {
	// Puts a label row with a combo row beneath it, the combo indented further, and returns the
	// next free row so the constructor can chain calls.
	addTo(this, new JLabel(text), 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL, new Insets(15, 20, 0, 10), 0);
	addTo(this, box, 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.NONE, new Insets(5, 35, 0, 10), 0);
	return row;
    }

    private void fillRetentionLevels(RetentionLevelList list) {
	retentionBox.removeAllItems();
	for (int level = 0; level < RETENTION_LEVELS; level++) {
	    // A level past the server list's count, or a null label, falls back to the level number.
	    // The box therefore always holds 25 entries, and each entry's index equals its level.
	    String text = (list == null || level >= list.getNumberOfRetentionLevels()) ? null
		: list.getRetentionLevelString(level);
	    retentionBox.addItem(text != null ? text : String.valueOf(level));
	}
    }

    void initializePage(String version, ClassCollection classes) {
	fillRetentionLevels(RetentionLevelList.getListByServerName(classes.getServerName()));
	resetPage(version);
    }

    void resetPage(String version) {
	// The defaults are weekly full backups, daily incremental backups and retention level 1.
	fullBox.setSelectedIndex(1);
	incrementalBox.setSelectedIndex(0);
	retentionBox.setSelectedIndex(DEFAULT_RETENTION);
    }

    /** Incremental frequency only matters when incremental backups were chosen. */
    public void initialize(Object argument) {
	incrementalBox.setEnabled(wizard.isDifferentialBackupSelected()
				  || wizard.isCumulativeBackupSelected());
	fullBox.setEnabled(wizard.isFullBackupSelected());
    }

    long getFullFrequency() {
	// getSelectedIndex gives -1 when nothing is selected; clamping that to 0 reports the first
	// choice, one day, instead of failing on the array.
	return FULL_SECONDS[Math.max(0, fullBox.getSelectedIndex())];
    }

    long getIncrementalFrequency() {
	return INCREMENTAL_SECONDS[Math.max(0, incrementalBox.getSelectedIndex())];
    }

    int getRetentionLevel() {
	return Math.max(0, retentionBox.getSelectedIndex());
    }

    public int getNextPanel() {
	return 8;
    }
}
