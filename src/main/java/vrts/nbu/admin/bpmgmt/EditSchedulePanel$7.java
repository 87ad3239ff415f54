package vrts.nbu.admin.bpmgmt;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EditSchedulePanel$7 implements ItemListener {
    private final EditSchedulePanel.SingleCopyDestinationPanel destinationPanel;

    EditSchedulePanel$7(EditSchedulePanel.SingleCopyDestinationPanel singleCopyDestinationPanel) {
        this.destinationPanel = singleCopyDestinationPanel;
    }

    @Override // java.awt.event.ItemListener
    public void itemStateChanged(ItemEvent itemEvent) {
        // Runs for both SELECTED and DESELECTED events, so one selection change can trigger it
        // twice. These updates must give the same result when repeated.
        this.destinationPanel.editSchedulePanel.setEnabledMultipleCopies(this.destinationPanel.editSchedulePanel);
        this.destinationPanel.editSchedulePanel.setEnabledStorageUnit();
        this.destinationPanel.editSchedulePanel.setEnabledVolumePool();
        this.destinationPanel.editSchedulePanel.setEnabledRetentionLevel();
        this.destinationPanel.editSchedulePanel.setEnabledMPX();
    }
}
