package vrts.nbu.admin.bpmgmt;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EditSchedulePanel$8 implements ItemListener {
    private final EditSchedulePanel.ScheduleOptionSelector optionSelector;

    EditSchedulePanel$8(EditSchedulePanel.ScheduleOptionSelector scheduleOptionSelector) {
        this.optionSelector = scheduleOptionSelector;
    }

    @Override // java.awt.event.ItemListener
    public void itemStateChanged(ItemEvent itemEvent) {
        // Fires on both selection and deselection. The event is not passed on, so the selector
        // cannot tell which of the two occurred.
        this.optionSelector.processCalendarSelectionChange();
    }
}
