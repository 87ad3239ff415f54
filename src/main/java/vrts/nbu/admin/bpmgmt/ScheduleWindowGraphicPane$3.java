package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import javax.swing.event.ListSelectionEvent;

/**
 * Duplicate action. Its enabled state follows isDuplicateAllowed and is checked again on every
 * selection or model event.
 */
class ScheduleWindowGraphicPane$3
            extends ScheduleWindowGraphicPane.GraphicAction {
        private final ScheduleWindowGraphicPane pane;

        ScheduleWindowGraphicPane$3(ScheduleWindowGraphicPane scheduleWindowGraphicPane, String name) {
            // The qualified super call ties the inner GraphicAction to this pane, and the pane is
            // kept for the command and the enable checks.
            scheduleWindowGraphicPane.super(name);
	    pane = scheduleWindowGraphicPane;
        }

        public void processCommand(ActionEvent actionev) {
            pane.duplicateSelectedWindow();
        }

        @Override
        public void valueChanged(ListSelectionEvent listselectionevent) {
            enableAction();
        }

        public void scheduleWindowChanged(ScheduleWindowModelEvent schedulewindowmodelevent) {
            enableAction();
        }

        private void enableAction() {
            setEnabled(pane.isDuplicateAllowed());
        }
    }
