package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;

/**
 * Shows the start windows of a schedule in a ScheduleWindowGraphic, with the buttons that edit
 * them: delete the selected windows, clear all, copy the selected window to every day, undo.
 */
public class ScheduleWindowGraphicPane extends JPanel implements LocalizedString {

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
	    new ScheduleWindowGraphicPane$1(this, DELETE_BUTTON),
	    new ScheduleWindowGraphicPane$2(this, CLEAR_BUTTON),
	    new ScheduleWindowGraphicPane$3(this, DUP_BUTTON),
	    new ScheduleWindowGraphicPane$4(this, UNDO_BUTTON) };
	for (int i = 0; i < actions.length; i++) {
	    JVButton button = new JVButton();
	    button.setAction(actions[i]);
	    buttons.add(button);
	    if (getSelectionModel() != null)
		getSelectionModel().addListSelectionListener(actions[i]);
	    dataModel.addScheduleWindowModelListener(actions[i]);
	    actions[i].scheduleWindowChanged(new ScheduleWindowModelEvent(dataModel));
	}
	add(buttons, BorderLayout.SOUTH);
    }

    private ListSelectionModel getSelectionModel() {
	return graphic.getSelectionModel();
    }

    private boolean isSelected(int day) {
	ListSelectionModel selection = getSelectionModel();
	return selection != null && selection.isSelectedIndex(day);
    }

    private boolean hasWindow(int day) {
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
	dataModel.setWindows(new long[7], new long[7]);
    }

    /** Exactly one day is selected, and it has a window. */
    boolean isDuplicateAllowed() {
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
	int selected = getSelectionModel().getMinSelectionIndex();
	long start = dataModel.getWindowStartTime(selected);
	long duration = dataModel.getWindowDuration(selected);
	long[] starts = new long[7];
	long[] durations = new long[7];
	for (int day = 0; day < 7; day++) {
	    starts[day] = start;
	    durations[day] = duration;
	}
	dataModel.updateUndoState();
	dataModel.setWindows(starts, durations);
    }

    /**
     * A button action of the pane; it follows the selection and the model to keep its enabled
     * state.
     */
    abstract class GraphicAction extends CommandAdapter
	implements ListSelectionListener, ScheduleWindowModelListener {

	GraphicAction(String name) {
	    super(name);
	}
    }
}
