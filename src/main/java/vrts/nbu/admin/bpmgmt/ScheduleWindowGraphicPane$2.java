package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import javax.swing.event.ListSelectionEvent;

/**
 * Clear action. Its enabled state follows isClearAllowed and is checked again on every selection
 * or model event.
 */
class ScheduleWindowGraphicPane$2
            extends ScheduleWindowGraphicPane.GraphicAction {
        private final ScheduleWindowGraphicPane pane;

        ScheduleWindowGraphicPane$2(ScheduleWindowGraphicPane scheduleWindowGraphicPane, String name) {
            // The qualified super call ties the inner GraphicAction to this pane, and the pane is
            // kept for the command and the enable checks.
            scheduleWindowGraphicPane.super(name);
	    pane = scheduleWindowGraphicPane;
        }

        public void processCommand(ActionEvent actionev) {
            pane.clearWindows();
        }

        @Override
        public void valueChanged(ListSelectionEvent listselectionevent) {
            enableAction();
        }

        public void scheduleWindowChanged(ScheduleWindowModelEvent schedulewindowmodelevent) {
            enableAction();
        }

        private void enableAction() {
            setEnabled(pane.isClearAllowed());
        }
    }
