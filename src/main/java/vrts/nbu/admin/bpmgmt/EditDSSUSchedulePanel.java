package vrts.nbu.admin.bpmgmt;

/**
 * The schedule editor for the relocation schedule of a disk staging storage unit: a full
 * backup schedule whose type, synthetic and multiplexing settings are fixed, so only its
 * frequency or calendar, destination and start windows are edited.
 */
public class EditDSSUSchedulePanel extends EditSchedulePanel {

    public EditDSSUSchedulePanel(int operation, BackupPoliciesView view,
				 VolumePoolListProvider volumePoolProvider) {
	super(operation, view, volumePoolProvider);
	setScheduleType(0);
    }

    /** A disk staging schedule is always a full backup. */
    public void setScheduleType(int type) {
	super.setScheduleType(0);
    }

    void setEnabledSyntheticBackup() {
	super.setEnabledSyntheticBackup();
	setSyntheticBackup(false);
    }

    void setEnabledMPX() {
	destinationPanel.mpxSpinner.setEnabled(false);
    }
}
