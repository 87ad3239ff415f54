/*
 * Holds a table of seven start-time and duration pairs, one pair per array slot, as the schedule
 * window model that the graphic pane and the selector panel both edit. Every write replaces or
 * updates the arrays and then fires scheduleWindowChanged to the registered listeners. Undo works
 * by comparing a saved snapshot with the live arrays. initializeWindows seeds both the undo and
 * redo snapshots, and updateUndoState refreshes the undo snapshot and sends a separate undo-state
 * event through the same callback. The redo snapshot is only stored and read back by slot.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.EventListenerList;

import vrts.common.utilities.MultilineLabel;
import vrts.nbu.NBUHelpConstants;

public class EditScheduleWindowPanel extends BackupPoliciesJPanel implements ScheduleWindowModel, EditScheduleTabPanel, LocalizedString, NBUHelpConstants 
{
    private ScheduleWindowGraphic graphic;
    private ScheduleWindowGraphicPane pane;
    private EventListenerList listenerList = new EventListenerList();
    /**
     * Both arrays start with seven zeroed slots, and a slot holding zero start and zero duration
     * is what deleteWindow and clearWindows leave behind.
     */
    private long startTimes[] = new long[7];
    private long durations[] = new long[7];
    /**
     * These stay null until initializeWindows or updateUndoState runs, and canUndo reports nothing
     * to undo while they are null.
     */
    private long undoStartTimes[], undoDurations[];
    private long redoStartTimes[], redoDurations[];
    private JPanel bottomPanel;
    private ScheduleWindowModelEvent windowChangedEvent, undoStateEvent;

    public EditScheduleWindowPanel() 
    {
	setLayout(new GridBagLayout());
	graphic = new ScheduleWindowGraphic(this, 4, 1);
	graphic.setWindowSelectionEnabled(true);
	pane = new ScheduleWindowGraphicPane(this, graphic);
	// Equal vertical weights of one half split any spare height evenly between the graphic pane
	// and the bottom panel.
	addTo(this, pane, 0, 0, 1, 1, 1.0, 1.0 / 2, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0);
	bottomPanel = new JPanel();
	addTo(this, bottomPanel, 0, 1, 1, 1, 1.0, 1.0 / 2,
	      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
	      new Insets(5, 10, 10, 10), 0);
	bottomPanel.setLayout(new GridLayout(1, 2));
	MultilineLabel multilineLabel = new MultilineLabel(START_WINDOW_MSG);
	multilineLabel.setBorder(new EmptyBorder(0, 5, 0, 5));
	bottomPanel.add(multilineLabel);
	bottomPanel.add(getSelectionPanel());
    }
    
    private ScheduleWindowSelector getSelectionPanel() {
	// The selector gets the graphic's own selection model, so a window selected in one is the
	// selection in the other.
	DefaultListSelectionModel model = graphic.getSelectionModel();
	return new ScheduleWindowSelector(this, model);
    }
    
    void initializeWindows(long startTimes[], long durations[]) 
    {
	// Both snapshots hold copies of the initial windows, so right after this canUndo is false
	// because the snapshot matches the live arrays.
	undoStartTimes = cloneTimes(startTimes);
	redoStartTimes = cloneTimes(startTimes);
	undoDurations = cloneTimes(durations);
	redoDurations = cloneTimes(durations);
	setWindows(startTimes, durations);
    }
    
    public long getWindowStartTime(int pos) 
    {
	// pos must lie within the array, and there is no bounds check.
	return startTimes[pos];
    }
    
    public long[] getWindowStartTimes() 
    {
	// A copy is returned, so a caller cannot change the model without going through a setter that
	// fires an event.
	return cloneTimes(startTimes);
    }
    
    public void setWindowStartTime(long startTime, int pos) 
    {
	startTimes[pos] = startTime;
	fireScheduleWindowChanged();
    }
    
    public long getWindowDuration(int pos) 
    {
	return durations[pos];
    }
    
    public long[] getWindowDurations() 
    {
	return cloneTimes(durations);
    }
    
    public void setWindowDuration(long duration, int pos) 
    {
	durations[pos] = duration;
	fireScheduleWindowChanged();
    }
    
    public void setWindows(long startTimes[], long durations[]) 
    {
	// Copying detaches the model from the caller's arrays. Because undo passes the snapshot arrays
	// in here, later edits never alter the snapshot.
	this.startTimes = cloneTimes(startTimes);
	this.durations = cloneTimes(durations);
	fireScheduleWindowChanged();
    }
    
    public void setWindow(long startTime, long duration, int pos) 
    {
	startTimes[pos] = startTime;
	durations[pos] = duration;
	fireScheduleWindowChanged();
    }
    
    public void clearWindows() 
    {
	startTimes = new long[7];
	durations = new long[7];
	fireScheduleWindowChanged();
    }
    
    public void deleteWindow(int pos) 
    {
	startTimes[pos] = 0L;
	durations[pos] = 0L;
	fireScheduleWindowChanged();
    }
    
    public void updateUndoState() 
    {
	// The getters return copies, so the snapshot is frozen at this moment and does not follow
	// later edits.
	undoStartTimes = getWindowStartTimes();
	undoDurations = getWindowDurations();
	fireScheduleWindowUndoStateChanged();
    }
    
    public boolean canUndo() 
    {
	// Example: if the snapshot holds duration 0 for slot 2 and the live duration there is 3600,
	// the loop stops at i = 2 and returns true.
	if (undoStartTimes != null && undoDurations != null
	    && undoStartTimes.length == 7 && undoDurations.length == 7) {
	    boolean modified = false;
	    for (int i = 0; i < startTimes.length; i++) {
		if (undoStartTimes[i] != startTimes[i]
		    || undoDurations[i] != durations[i]) {
		    modified = true;
		    break;
		}
	    }
	    return modified;
	}
	return false;
    }
    
    public void undo() 
    {
	// The snapshot is left as it is, so after undo the live arrays equal it and canUndo returns
	// false until the next edit.
	setWindows(undoStartTimes, undoDurations);
    }
    
    public void updateRedoState() 
    {
	// Unlike updateUndoState, this fires no event.
	redoStartTimes = getWindowStartTimes();
	redoDurations = getWindowDurations();
    }
    
    public long getWindowStartTimeRedoState(int pos) 
    {
	return redoStartTimes[pos];
    }
    
    public long getWindowDurationRedoState(int pos) 
    {
	return redoDurations[pos];
    }
    
    public void addScheduleWindowModelListener
	(ScheduleWindowModelListener listener) 
    {
	// The same Class object keys add, remove and both fire loops.
	listenerList.add(ScheduleWindowModelListener.class,
			 listener);
    }
    
    public void removeScheduleWindowModelListener
	(ScheduleWindowModelListener listener) 
    {
	listenerList.remove(ScheduleWindowModelListener.class,
			    listener);
    }
    
    protected void fireScheduleWindowChanged() 
    {
	Object[] objects = listenerList.getListenerList();
	// The listener list stores class and listener in pairs, so the loop steps by two from the last
	// pair. The event is created on the first fire and then reused.
	for (int i = objects.length - 2; i >= 0; i -= 2) {
	    if (objects[i] == ScheduleWindowModelListener.class) {
		if (windowChangedEvent == null)
		    windowChangedEvent
			= new ScheduleWindowModelEvent(this);
		((ScheduleWindowModelListener) objects[i + 1])
		    .scheduleWindowChanged(windowChangedEvent);
	    }
	}
    }
    
    protected void fireScheduleWindowUndoStateChanged() 
    {
	Object[] objects = listenerList.getListenerList();
	for (int i = objects.length - 2; i >= 0; i -= 2) {
	    if (objects[i] == ScheduleWindowModelListener.class) {
		// Goes through the same scheduleWindowChanged callback as a window change. Only the event,
		// built with UNDO_STATE_CHANGED, differs.
		if (undoStateEvent == null)
		    undoStateEvent = new ScheduleWindowModelEvent(this, ScheduleWindowModelEvent.UNDO_STATE_CHANGED);
		((ScheduleWindowModelListener) objects[i + 1])
		    .scheduleWindowChanged(undoStateEvent);
	    }
	}
    }
    
    /**
     * The copy keeps the input's length rather than forcing seven, and a null input throws
     * NullPointerException.
     */
    private long[] cloneTimes(long times[]) 
    {
	long newTimes[] = new long[times.length];
	System.arraycopy(times, 0, newTimes, 0, times.length);
	return newTimes;
    }
    
    public String getHelpID() {
	return "BPMSchedulesStartWindowHelp";
    }
    
    public void tabToFront() {
	// The bottom panel is asked for default focus only when the parent does not already have
	// focus.
	if (!getParent().hasFocus())
	    bottomPanel.requestDefaultFocus();
    }
}
