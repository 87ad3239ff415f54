package vrts.nbu.admin.bpmgmt;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EditSchedulePanel$6 implements ChangeListener {
    private final EditSchedulePanel.SingleCopyDestinationPanel destinationPanel;

    EditSchedulePanel$6(EditSchedulePanel.SingleCopyDestinationPanel singleCopyDestinationPanel) {
        this.destinationPanel = singleCopyDestinationPanel;
    }

    @Override // javax.swing.event.ChangeListener
    public void stateChanged(ChangeEvent changeEvent) {
        // Any state change re-evaluates whether synthetic backup can be enabled. The event itself
        // is not examined.
        this.destinationPanel.editSchedulePanel.setEnabledSyntheticBackup();
    }
}
