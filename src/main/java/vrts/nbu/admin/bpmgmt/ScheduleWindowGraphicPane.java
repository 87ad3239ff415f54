/*
 * Shows a ScheduleWindowGraphic in an etched border above four buttons that delete, clear, copy
 * and undo start windows. Each button's action listens to the graphic's selection model, when
 * there is one, and to the ScheduleWindowModel, and works out its enabled state again on either
 * event. Days are indices 0 to 6 in both the selection and the model. A day has a window when its
 * duration is above zero. Each edit calls updateUndoState on the model before it changes any
 * window, so Undo can go back to the state before that edit.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;

/**
 * Shows the start windows of a schedule in a ScheduleWindowGraphic, with the buttons that edit
 * them: delete the selected windows, clear all, copy the selected window to every day, undo.
 */
public class ScheduleWindowGraphicPane extends JPanel implements LocalizedString {

    /**
     * Package-private because UndoAction reaches the model through the pane.
     */
    ScheduleWindowModel dataModel;
    private final ScheduleWindowGraphic graphic;

    public ScheduleWindowGraphicPane(ScheduleWindowModel dataModel, ScheduleWindowGraphic graphic) {
	this.dataModel = dataModel;
	this.graphic = graphic;
	setLayout(new BorderLayout(0, 5));
	JPanel graphicPanel = new JPanel(new BorderLayout());
	graphicPanel.setBorder(BorderFactory.createEtchedBorder());
	graphicPanel.add(graphic, BorderLayout.CENTER);
	add(graphicPanel, BorderLayout.CENTER);

	JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
	GraphicAction[] actions = {
	    new DeleteAction(this, DELETE_BUTTON),
	    new ClearAction(this, CLEAR_BUTTON),
	    new DuplicateAction(this, DUP_BUTTON),
	    new UndoAction(this, UNDO_BUTTON) };
	for (int i = 0; i < actions.length; i++) {
	    JVButton button = new JVButton();
	    button.setAction(actions[i]);
	    buttons.add(button);
	    // The selection model may be null. The actions then follow only model changes, and
	    // isSelected is false for every day, so Delete and Duplicate stay disabled.
	    if (getSelectionModel() != null)
		getSelectionModel().addListSelectionListener(actions[i]);
	    dataModel.addScheduleWindowModelListener(actions[i]);
	    // A made-up event gives each button its first enabled state from the model as it is now,
	    // instead of waiting for the first change.
	    actions[i].scheduleWindowChanged(new ScheduleWindowModelEvent(dataModel));
	}
	add(buttons, BorderLayout.SOUTH);
    }

    private ListSelectionModel getSelectionModel() {
	return graphic.getSelectionModel();
    }

    private boolean isSelected(int day) {
	ListSelectionModel selection = getSelectionModel();
	// With no selection model, no day counts as selected.
	return selection != null && selection.isSelectedIndex(day);
    }

    private boolean hasWindow(int day) {
	// A duration of zero or less means the day has no window; delete and clear store 0 for the
	// duration.
	return dataModel.getWindowDuration(day) > 0;
    }

    /** A selected day has a window. */
    boolean isDeleteAllowed() {
	for (int day = 0; day < 7; day++)
	    if (isSelected(day) && hasWindow(day))
		return true;
	return false;
    }

    void deleteSelectedWindows() {
	// Called once, before the loop, so the saved state is the one before any day is changed.
	dataModel.updateUndoState();
	for (int day = 0; day < 7; day++)
	    if (isSelected(day))
		dataModel.setWindow(0L, 0L, day);
    }

    /** Some day has a window. */
    boolean isClearAllowed() {
	for (int day = 0; day < 7; day++)
	    if (hasWindow(day))
		return true;
	return false;
    }

    void clearWindows() {
	dataModel.updateUndoState();
	// New long arrays hold zeros, so every day gets start 0 and duration 0.
	dataModel.setWindows(new long[7], new long[7]);
    }

    /** Exactly one day is selected, and it has a window. */
    boolean isDuplicateAllowed() {
	// -1 means no selected day yet. For a selection of days 2 and 4, the check returns false on
	// reaching day 4. For day 2 alone, it returns whether day 2 has a window.
	int selected = -1;
	for (int day = 0; day < 7; day++) {
	    if (isSelected(day)) {
		if (selected >= 0)
		    return false;
		selected = day;
	    }
	}
	return selected >= 0 && hasWindow(selected);
    }

    /** Gives every day the start time and duration of the selected day's window. */
    void duplicateSelectedWindow() {
	// The action is enabled only when isDuplicateAllowed found exactly one selected day. That
	// check needs a selection model, so here the model is present and its minimum index is that
	// day.
	int selected = getSelectionModel().getMinSelectionIndex();
	long start = dataModel.getWindowStartTime(selected);
	long duration = dataModel.getWindowDuration(selected);
	long[] starts = new long[7];
	long[] durations = new long[7];
	for (int day = 0; day < 7; day++) {
	    starts[day] = start;
	    durations[day] = duration;
	}
	// The source window is read before the undo state is saved and all seven days are replaced.
	// For example, start 64800 and duration 43200 on day 1 become the window of every day.
	dataModel.updateUndoState();
	dataModel.setWindows(starts, durations);
    }

    /**
     * A button action of the pane; it follows the selection and the model to keep its enabled
     * state.
     */
    abstract class GraphicAction extends CommandAdapter
	implements ListSelectionListener, ScheduleWindowModelListener {

	/**
	 * An inner class, so each subclass must supply the pane that encloses it.
	 */
	GraphicAction(String name) {
	    super(name);
	}
    }

    static class DeleteAction
            extends ScheduleWindowGraphicPane.GraphicAction {
        private final ScheduleWindowGraphicPane pane;

        DeleteAction(ScheduleWindowGraphicPane scheduleWindowGraphicPane, String name) {
            // The qualified super call gives GraphicAction its enclosing pane. The same pane is
            // also kept in a field for the button's calls.
            scheduleWindowGraphicPane.super(name);
	    pane = scheduleWindowGraphicPane;
        }

        public void processCommand(ActionEvent actionev) {
            pane.deleteSelectedWindows();
        }

        @Override
        public void valueChanged(ListSelectionEvent listselectionevent) {
            enableAction();
        }

        public void scheduleWindowChanged(ScheduleWindowModelEvent schedulewindowmodelevent) {
            enableAction();
        }

        private void enableAction() {
            setEnabled(pane.isDeleteAllowed());
        }
    }

    static class ClearAction
            extends ScheduleWindowGraphicPane.GraphicAction {
        private final ScheduleWindowGraphicPane pane;

        ClearAction(ScheduleWindowGraphicPane scheduleWindowGraphicPane, String name) {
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
            // Clear depends only on the model, yet a selection change still works the state out
            // again, with the same result.
            setEnabled(pane.isClearAllowed());
        }
    }

    static class DuplicateAction
            extends ScheduleWindowGraphicPane.GraphicAction {
        private final ScheduleWindowGraphicPane pane;

        DuplicateAction(ScheduleWindowGraphicPane scheduleWindowGraphicPane, String name) {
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

    static class UndoAction
            extends ScheduleWindowGraphicPane.GraphicAction {
        private final ScheduleWindowGraphicPane pane;

        UndoAction(ScheduleWindowGraphicPane scheduleWindowGraphicPane, String name) {
            scheduleWindowGraphicPane.super(name);
	    pane = scheduleWindowGraphicPane;
        }

        public void processCommand(ActionEvent actionev) {
            pane.dataModel.undo();
        }

        @Override
        public void valueChanged(ListSelectionEvent listselectionevent) {
            enableAction();
        }

        public void scheduleWindowChanged(ScheduleWindowModelEvent schedulewindowmodelevent) {
            enableAction();
        }

        private void enableAction() {
            // Enabled while the model reports something it can undo.
            setEnabled(pane.dataModel.canUndo());
        }
    }
}
