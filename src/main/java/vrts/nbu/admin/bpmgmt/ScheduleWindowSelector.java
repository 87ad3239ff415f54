/*
 * Edits a seven-day schedule of time windows, where each day's window is a start time in seconds
 * past midnight plus a duration that may run into later days. The panel shows one day at a time,
 * chosen by the day picker and kept in step with the list selection model. When the start, end or
 * duration is edited, the matching process method rewrites the model. It trims any earlier window
 * that now runs into the edited one and shortens or pushes back any later window it now covers.
 * Model change events send the stored values back into the start, duration and end controls.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pv.jfcx.JPVNumeric;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.DayPicker;
import vrts.nbu.NBUConstants;

/**
 * Shows a day picker, start time, end day and time, duration and time resolution in one grid. All
 * of the time spinners share the resolution selector.
 */
public class ScheduleWindowSelector
    extends BackupPoliciesJPanel
    implements LocalizedString,
               ScheduleWindowModelListener,
               ListSelectionListener,
               NBUConstants
{
    /**
     * Holds the start times and durations indexed by day 0 to 6, plus a redo-state copy of both
     * that the edit handlers restore from. It is only read or written here, and never replaced
     * after construction.
     */
    private ScheduleWindowModel dataModel;
    /**
     * Its lead selection index is the day being edited; valueChanged and
     * processModifyDaySelectionChange keep it equal to the day picker's selection.
     */
    private ListSelectionModel selectionModel;

    private CommonLabel modifyDayLabel;
    private DayPicker modifyDayPicker;

    private CommonLabel startTimeLabel;
    private TimeSpinner startTimeSpinner;
    private TimeField startTimeField;

    private CommonLabel endDayLabel;

    private EndTimeSelector endTimeSelector;
    private CommonLabel endTimeLabel;

    private CommonLabel durationLabel;

    private DurationSelector durationSelector;

    private CommonLabel resolutionLabel;
    private TimeResolutionSelector resolutionSelector;

    /**
     * Re-entry guard shared by processEndTimeChange and processDurationChange. While either
     * handler is writing the model, a nested call to either one returns at once.
     */
    private boolean durationChanging = false;

    /**
     * Left inset in pixels given to every control outside column 0, so the columns do not touch.
     */
    private static final int COLUMN_GAP = 5;


    /**
     * Both models are kept by reference and registered with in addListeners. The panel starts on
     * day index 0.
     */
    public ScheduleWindowSelector(ScheduleWindowModel dataModel,
				  ListSelectionModel selectionModel)
    {
        this.dataModel = dataModel;
        this.selectionModel = selectionModel;

	// Create components ...
	resolutionSelector = new TimeResolutionSelector();

	modifyDayPicker = new DayPicker();
	modifyDayPicker.setMinimumSize(null);

	startTimeField = new StartTimeField(this);
        startTimeField.setAllowNull(false);

	// The spinner wraps startTimeField, so reading startTimeField later gives the value shown in
	// this spinner.
	startTimeSpinner =
	    new TimeSpinner(resolutionSelector, startTimeField);

	// Give the pickers and spinners a common height.
	Dimension px = modifyDayPicker.getPreferredSize();
	Dimension py = startTimeSpinner.getPreferredSize();
	// The taller of the day picker and the start spinner sets one row height. Every picker,
	// spinner and the resolution selector below is given this height so that rows line up across
	// columns.
	int maxheight = Math.max(px.height , py.height);
	modifyDayPicker.setPreferredSize 
	  (new Dimension (px.width, maxheight));
	startTimeSpinner.setPreferredSize 
	  (new Dimension (py.width, maxheight));


	// Builds the end day picker, end time field and end time spinner. Each one is reached through
	// the selector's fields for sizing and layout.
	endTimeSelector = new EndTimeSelector (this, resolutionSelector);
	endTimeSelector.endDayPicker.setMinimumSize(null);


	// Give the end day picker and end time spinner the common height.
	px = endTimeSelector.endDayPicker.getPreferredSize();
	endTimeSelector.endDayPicker.setPreferredSize
	    (new Dimension(px.width, maxheight));
	
	py = endTimeSelector.endTimeSpinner.getPreferredSize();
	Dimension pz = new Dimension (py.width, maxheight);
	endTimeSelector.endTimeSpinner.setPreferredSize (pz);
	endTimeSelector.endTimeSpinner.setMinimumSize (pz);

	// Builds the days spinner and the time-of-day spinner, which together give one duration.
	durationSelector = new DurationSelector (this, resolutionSelector);

	// Give the duration spinners the common height.
	py = durationSelector.durationDaysSpinner.getPreferredSize();
	pz = new Dimension (py.width, maxheight);
	durationSelector.durationDaysSpinner.setPreferredSize (pz);
	durationSelector.durationDaysSpinner.setMinimumSize (pz);

	py = durationSelector.durationTimeSpinner.getPreferredSize();
	pz = new Dimension (py.width, maxheight);
	durationSelector.durationTimeSpinner.setPreferredSize (pz);
	durationSelector.durationTimeSpinner.setMinimumSize (pz);


	// Give the resolution selector the common height.
	px = resolutionSelector.getPreferredSize();
	pz = new Dimension (px.width, maxheight);
	resolutionSelector.setPreferredSize (pz);
	resolutionSelector.setMinimumSize (pz);


	// Add components to root panel

	this.setLayout(new GridBagLayout());
	
	int row = 0;
	// This one Insets object is changed between addTo calls, so each control gets whatever left
	// and top values were set just before its call. The row counter moves on only after the last
	// cell of a row.
	Insets insets = new Insets(0, 0, 0, 0);

	modifyDayLabel = new CommonLabel(MODIFY_DAY_LABEL);
	addTo(this, modifyDayLabel,
	      0, row,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	// Column 1 and later get the COLUMN_GAP left inset; column 0 is reset to 0 before each of its
	// cells.
	insets.left = COLUMN_GAP;
	startTimeLabel = new CommonLabel(START_TIME_LABEL);
	addTo(this, startTimeLabel,
	      1, row++,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = 0;
	addTo(this, modifyDayPicker,
	      0, row,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = COLUMN_GAP;
	addTo(this, startTimeSpinner,
	      1, row++,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.BOTH,
	      insets,
	      0);

	// Add and strut/spacer between Start/End day/time pickers
	insets.top = 3;
	insets.bottom = 0;
	// The vertical glue has a weighty of 0.3, so spare height is shared between the two spacer
	// rows and not given to the controls.
	addTo(this, Box.createVerticalGlue(),
	      0, row++,
	      1, 1,
	      0.0, 0.3,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);
	insets.top = 0;
	
	insets.left = 0;
	endDayLabel = new CommonLabel(END_DAY_LABEL);
	addTo(this, endDayLabel,
	      0, row,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = COLUMN_GAP;
	endTimeLabel = new CommonLabel(END_TIME_LABEL);
	addTo(this, endTimeLabel,
	      1, row++,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = 0;
	addTo(this, endTimeSelector.endDayPicker,
	      0, row,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = COLUMN_GAP;
	addTo(this, endTimeSelector.endTimeSpinner,
	      1, row++,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.BOTH,
	      insets,
	      0);


	// Add and strut/spacer between Duration/Resolution pickers	
	insets.top = 3;
	insets.bottom = 0;
	addTo(this, Box.createVerticalGlue(),
		      0, row++,
		      1, 1,
		      0.0, 0.3,
		      GridBagConstraints.NORTHWEST,
		      GridBagConstraints.HORIZONTAL,
		      insets,
		      0);
	insets.top = 0;


	insets.left = 0;
	durationLabel = new CommonLabel(DURATION_LABEL);
	// The duration label spans columns 0 and 1, above both duration spinners, leaving column 2 for
	// the resolution label.
	addTo(this, durationLabel,
	      0, row,
	      2, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = COLUMN_GAP;
	resolutionLabel = new CommonLabel(RESOLUTION_LABEL);
	addTo(this, resolutionLabel,
	      2, row++,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = 0;
	addTo(this, durationSelector.durationDaysSpinner,
	      0, row,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL,
	      insets,
	      0);


	insets.left = COLUMN_GAP;	
	addTo(this, durationSelector.durationTimeSpinner,
	      1, row,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.BOTH,
	      insets,
	      0);


	addTo(this, resolutionSelector,
	      2, row++,
	      1, 1,
	      0.0, 0.0,
	      GridBagConstraints.NORTHWEST,
	      GridBagConstraints.BOTH,
	      insets,
	      0);

	// Listeners are attached only after every control exists and is laid out. The day selection
	// that follows therefore runs processModifyDaySelectionChange.
	addListeners();

	
	// Select the first day
	modifyDayPicker.setSelectedIndex(0);
    }


    /**
     * Connects the model, the selection model and the four editors to their handlers. A start, end
     * or duration edit calls only its own process method.
     */
    private void addListeners()
    {
        // Either model may be null, and registration is then skipped for it.
        if (dataModel != null)
        {
            // Make sure we get informed of changes
            // made by the user directly, or programmatically
            // (i.e. undo/redo)
            dataModel.addScheduleWindowModelListener(this);
        }
        
        if (selectionModel != null)
        {
            selectionModel.addListSelectionListener(this);
        }

        // Add ActionListener to handle changing
        // the selected window
        modifyDayPicker.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    processModifyDaySelectionChange();
                }
            });

	startTimeSpinner.addAttributeChangeListener(
	    new AttributeChangeListener()
	    {
		@Override
		public void attributeChanged()
		{
		    processStartTimeChange();
		}
	    });

        endTimeSelector.addAttributeChangeListener(
            new AttributeChangeListener()
            {
                @Override
		public void attributeChanged()
                {
                    processEndTimeChange();
                }
            });

        
        durationSelector.addAttributeChangeListener(
            new AttributeChangeListener()
            {
                @Override
		public void attributeChanged()
                {
                    processDurationChange();
                }
            });
    }


    /**
     * Fired after any model write, including this panel's own setWindows calls. It reloads the
     * controls from the model for the day shown. A negative index means no day is picked, and
     * nothing is done.
     */
    public void scheduleWindowChanged(ScheduleWindowModelEvent evt)
    {
        int index = modifyDayPicker.getSelectedDayIndex();
        
        if (index >= 0)
        {
            updateWindowSelection(index);
        }
    }


    /**
     * The day picker is moved only when it differs from the lead index, and the day's stored
     * window is then shown. A negative lead index, meaning no selection, is ignored.
     */
    public void valueChanged(ListSelectionEvent evt)
    {
        int index = selectionModel.getLeadSelectionIndex();
        
        if (index >= 0)
        {    
            // Synchronize the day picker
            if (modifyDayPicker.getSelectedDayIndex() != index)
            {
                modifyDayPicker.setSelectedDay(index);
            }
            
            updateWindowSelection(index);
        }
    }


    /**
     * Start time goes into the start field and the duration into the duration selector. The end
     * day and time are derived from both.
     */
    private void updateWindowSelection(int index)
    {
        // Update start, duration and end pickers
        
        long time = dataModel.getWindowStartTime(index);
        
        long duration = dataModel.getWindowDuration(index);

        
        startTimeField.setSecondsPastMidnight(time);
        durationSelector.setDuration(duration);

        // Passing false detaches the end selector's listener while its fields are set, so showing
        // a stored window does not run processEndTimeChange.
        endTimeSelector.setEndTime(index, time, duration, false);
    }

    
    /**
     * Runs when the user picks a day. It asks the model to refresh its undo and redo state, then
     * sends the day to the selection model. That update comes back through valueChanged, which
     * loads the day's window.
     */
    private void processModifyDaySelectionChange()
    {
        dataModel.updateUndoState();
        dataModel.updateRedoState();
        
        int index = modifyDayPicker.getSelectedDayIndex();
        // The guard avoids resetting the selection model when it already points at this day.
        if (index != selectionModel.getLeadSelectionIndex())
        {
            selectionModel.setSelectionInterval(index, index);
        }
    }
    

    /**
     * Moves the start of the selected day's window while keeping its end fixed. The duration
     * changes by the opposite of the start shift and is never below 0. For example, a window at
     * 3600 lasting 7200 ends at 10800; moving the start to 5400 gives a delta of 1800 and a new
     * duration of 5400, so the end is still 10800.
     */
    private void processStartTimeChange() {
	int index = modifyDayPicker.getSelectedDayIndex();

	long startTime = startTimeField.getSecondsPastMidnight();
	long startTimeDelta =
	    startTime - dataModel.getWindowStartTime (index);

	long windowDuration = dataModel.getWindowDuration(index);
	// If the new start is past the old end, the delta exceeds the duration and the result is
	// clamped to 0.
	long windowDurationDelta = windowDuration - startTimeDelta;

	if (windowDurationDelta < 0)
	    windowDurationDelta = 0;

	int overlapDay = -1;
	long overlapNewDuration = -1;

	// An earlier window is trimmed only when this window still has some length after the move.
	if (windowDurationDelta > 0) {
	    overlapDay = findPreviousConfiguredWindow (index);
	    if (overlapDay >= 0) {
		// Example: the previous window starts at 79200 on day 0 and lasts 14400, so it ends at
		// 93600 counted from day 0. A new start of 3600 on day 1 is 90000 from day 0, so the
		// overlap is 3600 and the previous duration becomes 10800.
		long windowOverlap = getWindowOverlap (overlapDay, index, 
						       startTime);
		
		overlapNewDuration = dataModel.getWindowDuration(overlapDay);
		if (windowOverlap > 0) {
		    overlapNewDuration -= windowOverlap;
			
		    dataModel.setWindowDuration (overlapNewDuration, overlapDay);
		}
	    }
	}	    	
	// The previous window is trimmed in the model before this write, so the edited day is stored
	// only after the earlier day has been shortened.
	dataModel.setWindow (startTime, windowDurationDelta, index);

	// Reached only when a previous window was found. If its duration now differs from the model's
	// redo state, the redo-state length is restored and then cut back only by whatever still
	// overlaps. A later start, or a zero-length window, then gives the earlier window its time
	// back. Using the example above, 14400 is restored and cut by 3600 again.
	if (overlapNewDuration >= 0 && overlapDay >= 0) {
	    long oldOverlapDuration = 
		dataModel.getWindowDurationRedoState (overlapDay);
	    if (overlapNewDuration != oldOverlapDuration) {
		setWindowDurationWithoutOverlap (oldOverlapDuration, overlapDay);
	    }
	}
    }

    /**
     * Sets the duration from the end day and time the user picked, then redoes overlap trimming
     * against the other six days. Those days are first reset to the model's redo-state values, so
     * trims from earlier edits of this day are recomputed rather than added up.
     */
    private void processEndTimeChange()
    {
        // The flag is set before any model write and cleared at the end, so change events caused
        // by setWindows do not call back in here.
        if (durationChanging) return;
        
        durationChanging = true;
        
        int index = modifyDayPicker.getSelectedDayIndex();
        
        long[] startTimes = dataModel.getWindowStartTimes();
        long startTime = startTimes[index];
        
        long[] durations = dataModel.getWindowDurations();
        long oldDuration = durations[index];
        // The start day is the selected day index, and the duration is measured from this day's
        // start to the chosen end, wrapping within one week.
        long newDuration =
            calculateWindowDuration(index,
                                    startTime,
                                    endTimeSelector.endDayPicker.getSelectedDayIndex(),
                                    endTimeSelector.endTimeField.getSecondsPastMidnight());
       

        // When the duration is unchanged, nothing is restored or written.
        if (oldDuration != newDuration)
        {
            // Restore the other days from the redo state
            for (int i = (index + 1) % 7; i != index; i = (i + 1) % 7)
            {
                long startTimeRedoState = dataModel.getWindowStartTimeRedoState(i);
                long durationRedoState = dataModel.getWindowDurationRedoState(i);
                
                startTimes[i] = startTimeRedoState;
                durations[i] = durationRedoState;
                
            }
            
            // The previous window is trimmed first and later windows second, both in the local
            // arrays. The model is written once with the result through setWindows.
            adjustPreviousWindowOverlap(index, startTime, newDuration, startTimes, durations);
            adjustWindowOverlap(index, newDuration, startTimes, durations);
            
            durations[index] = newDuration;
            // The edited day's duration is stored after the adjust calls, which read it only
            // through their newDuration argument.
            dataModel.setWindows(startTimes, durations);
        }
        
        durationChanging = false;
    }
    

    /**
     * Calculates the duration based on starting point and ending point.
     * 
     * @param startDay
     * @param startTime Should be seconds past midnight
     * @param endDay
     * @param endTime Should be seconds past midnight
     * @return duration in seconds, wrapping into the next week if needed
     */
    private long calculateWindowDuration(int startDay,
                                         long startTime,
                                         int endDay,
                                         long endTime)
    {
        // Days become absolute seconds from the start of the week. For example, day 5 at 79200 is
        // 511200 and day 0 at 7200 is 7200.
        long start = startDay * 86400 + startTime;
        long end = endDay * 86400 + endTime;
        
        // An end before the start wraps into the next week. In the example, 7200 + 604800 =
        // 612000, which gives 100800 seconds (28 hours). An end equal to the start gives 0, not a
        // full week.
        if (end < start)
        {
            end += 604800L;
        }
        
        return (end - start);
    }
    

    /**
     * Applies a new duration from the days and time spinners to the selected day. The duration is
     * capped at one week, and the windows around it are then trimmed or pushed back as in
     * processEndTimeChange.
     */
    private void processDurationChange()
    {
        if (durationChanging) return;
        
        durationChanging = true;
        
        int index = modifyDayPicker.getSelectedDayIndex();
        long newDuration = durationSelector.getDuration();

        long[] durations = dataModel.getWindowDurations();
        long oldDuration = durations[index];
        
        if (oldDuration != newDuration) 
	{


	    // 604800 is seven days of 86400 seconds. The days field allows up to 7, so days and time
	    // together can go past a week.
	    if (newDuration > 604800L)
	    {
		newDuration = 604800L;
	    }
	    
            long[] startTimes = dataModel.getWindowStartTimes();
            long startTime = startTimes[index];
            
            // Only when shortening are the days after this one reset from the redo state. When
            // growing, the current arrays are adjusted as they are, so windows already pushed back
            // stay pushed back.
            if (oldDuration - newDuration > 0) 
	    {
		
		int startIndex = (index + 1) % 7;
		// Resets the days from index+1 through index+1+changeDurationCount. For example, a new
		// duration of 129600 (1.5 days) gives a count of 1, so the two following days are reset.
		int changeDurationCount = (int) (newDuration / 86400L);
		// The previous configured day is found before any reset. It is then reset separately only
		// if the loop does not reach it and the new duration is 0. adjustPreviousWindowOverlap
		// skips zero-length windows and would leave its trimmed length in place.
		int lastDuration = findPreviousConfiguredWindow (index, durations);
		boolean lastDurationProcessed = false;

                for (int i = 0; i <= changeDurationCount; i++)
                {
		    int day = (startIndex + i) % 7;
		    long startTimeRedoState = 
			dataModel.getWindowStartTimeRedoState(day);
		    long durationRedoState = 
			dataModel.getWindowDurationRedoState(day);
                    
                    startTimes[day] = startTimeRedoState;
                    durations[day] = durationRedoState;

		    if (day == lastDuration) {
			lastDurationProcessed = true;
		    }
                }

		// With a zero duration, also restore the previous
		// configured day if the loop above did not reach it.
		if (lastDuration >= 0 && lastDurationProcessed == false && 
		    newDuration == 0)
		{
		    startTimes[lastDuration] = 
			dataModel.getWindowStartTimeRedoState(lastDuration);
		    durations[lastDuration] =
			dataModel.getWindowDurationRedoState(lastDuration);
		}
            }
            
            adjustPreviousWindowOverlap(index, startTime, newDuration, startTimes, durations);
            adjustWindowOverlap(index, newDuration, startTimes, durations);

            durations[index] = newDuration;
            dataModel.setWindows(startTimes, durations);
        }
        
        durationChanging = false;
    }
    

    /**
     * Stores the given duration for the day, minus however far it would run into the next
     * configured window after it. The result is never below 0.
     */
    private void setWindowDurationWithoutOverlap (long windowDuration, int index) {
	long windowOverlap = getWindowOverlap (index, windowDuration);

	windowDuration = windowDuration - windowOverlap;

	if (windowDuration < 0)
	    windowDuration = 0;

	dataModel.setWindowDuration (windowDuration, index);
    }

    /**
     * Searches the model's current durations; see the array form below.
     */
    private int findPreviousConfiguredWindow (int day) {
	return findPreviousConfiguredWindow (day, dataModel.getWindowDurations());
    }


    /**
     * Returns -1 if no window is configured before the given day.
     */
    private int findPreviousConfiguredWindow (int day, long[] windowList) {

	// Steps back one day at a time with wrap, from 0 to 6, until it reaches a day with a non-zero
	// duration. The starting day itself is never returned: coming back to it gives -1.
	int firstDay = day;

	do {
	    day--;
	    // Adding 7 before the modulo keeps the index from going negative when stepping back from
	    // day 0.
	    day = (day + 7) % 7;
	    if (day == firstDay) {
		// No window before this.
		day = -1;
		break;
	    }
	} while (windowList[day] == 0);
	return day;
    }

    //
    // Returns how far the window of windowDay runs past
    // currOffset on currentDay.
    //
    private long getWindowOverlap (int windowDay, int currentDay, long currOffset) {
	
	// A day with a zero duration has no window and always gives an overlap of 0.
	long overlap = 0;
	long windowDuration = dataModel.getWindowDuration(windowDay);

	if (windowDuration > 0) {
	    long windowOffset = dataModel.getWindowStartTime(windowDay);
	    overlap = getWindowOverlap (windowDay, windowOffset, windowDuration,
					currentDay, currOffset);
	}
	return overlap;
    }

    //
    // Returns how far the given window of windowDay runs past
    // currOffset on currentDay.
    //
    private long getWindowOverlap (int windowDay, long windowOffset, 
				   long windowDuration, int currentDay, 
				   long currOffset) {

	long overlap = 0;
	// The window's end in seconds counted from midnight of day 0 of windowDay's week.
	long currWeekOffset = windowOffset + windowDay * 86400 + windowDuration;
	long nextWeekOffset;
	    
	// A later day with a smaller index is moved into the next week. For example, a window on day 6
	// starting at 82800 for 7200 ends at 608400; day 0 at offset 0 becomes 604800, giving an
	// overlap of 3600.
	if (currentDay < windowDay) {
	    currentDay += 7;
	}

	nextWeekOffset = currOffset + currentDay * 86400;

	// Overlap is positive only when the window ends after the given point; otherwise the result
	// stays 0.
	if (currWeekOffset > nextWeekOffset) {
	    overlap = currWeekOffset - nextWeekOffset;
	}
	return overlap;
    }
    
    /**
     * Returns how far a window of runTime seconds, starting at startDay's stored start time, runs
     * into the first configured window after it. Only that first window is checked. With no other
     * configured day, the check wraps round to startDay one week later.
     */
    private long getWindowOverlap (int startDay, long runTime) {
	int currentDay;
	long retValue = 0, dayRunTime, totalRunTime;

	// Counted in seconds from midnight of startDay.
	totalRunTime = dataModel.getWindowStartTime (startDay) + runTime;
	for (int i = 1; i <= 7; i++) {
	    currentDay = (startDay + i) % 7;
	    if (dataModel.getWindowDuration (currentDay) == 0) {
		continue;
	    }
	    // The later window's start in the same frame: i whole days after startDay plus its own
	    // start time.
	    dayRunTime = 86400 * i + dataModel.getWindowStartTime (currentDay);
	    if (totalRunTime > dayRunTime) {
		retValue = totalRunTime - dayRunTime;
	    }
	    // The loop stops at the first day with a window, whether or not it overlaps.
	    break;
	}
	return retValue;
    }

    /**
     * Shortens, in the arrays, the nearest earlier configured window by how far it runs past the
     * current day's start time. A current duration of 0 leaves every earlier window as it is.
     */
    private void adjustPreviousWindowOverlap (int currentDay, long currentDayRunTime, 
					      long currentDayDuration, long[] startTimes,
					      long[] durations)
    {
        // The previous day is looked up in the arrays passed in, which may already hold redo-state
        // values, and not in the model.
        if (currentDayDuration > 0)
        {
            // Modify the previous day's window 
            int previousDay =
                findPreviousConfiguredWindow (currentDay, durations);
            
            if (previousDay >= 0)
            {
		long overlap =
		    getWindowOverlap (previousDay, startTimes[previousDay], 
				      durations[previousDay], 
				      currentDay, currentDayRunTime);

		if (overlap > 0) 
		{
		    durations[previousDay] -= overlap;
		}
	    }
	}
    }


    /**
     * Pushes back the start of each later window that the current day's window now runs into,
     * shortening it by the same amount. The scan works in the arrays, goes up to seven days ahead,
     * skips empty days and stops at the first configured window it does not reach.
     */
    private void adjustWindowOverlap (int index, long newDuration, 
				      long [] startTimes, long [] durations)
    {
        // The window's end in seconds from the current day's midnight. Each later day's start is
        // shifted by 86400 for every day it lies ahead, so all values share one frame.
        long totalRunTime = startTimes[index] + newDuration;
        long currentDayRunTime, nextDayOffset, currentDuration;
        int currentDOW;
        
        for (int i = 1; i <= 7; i++)
        {
            currentDOW = (index + i) % 7;
            currentDuration = durations[currentDOW];

            if (currentDuration == 0)
            {
                // No overlap into this day of week
                continue;
            }
            
            currentDayRunTime = startTimes[currentDOW];
            // Example: the window starts on day 1 at 79200 and lasts 28800, so it ends at 108000.
            // Day 2 starts at 3600, which is 90000 in this frame, so the overlap is 18000.
            nextDayOffset = currentDayRunTime + (86400 * i);

            // Did the run times overlap to the next day ?
            if (totalRunTime > nextDayOffset)
            {
                long overlap = totalRunTime - nextDayOffset;
                // The overlap is capped at the later window's length. In the example, a
                // 7200-second window on day 2 is cut by 7200, giving start 10800 and duration 0.
                overlap = Math.min(overlap, currentDuration);
                // New current day run time
                currentDayRunTime += overlap;

                // A pushed-back start at or past 86400 has crossed that day's midnight. That day
                // is then cleared, and the rest is moved onto the following day with the start
                // reduced by 86400.
                long nextDayRunTime = (currentDayRunTime - 86400L);
                
                // After this branch, the check below looks at the following day. It writes there
                // only if that day is empty or its start is earlier than the pushed-back start.
                if (nextDayRunTime >= 0)
                {
                    startTimes[currentDOW] = 0;
                    durations[currentDOW] = 0;
                    currentDOW = (currentDOW + 1) % 7;
                    currentDayRunTime = nextDayRunTime;
                }

                // Availability of this 'currentDOW'
                // is determined by whether or not
                // there are any durations available.
                if (durations[currentDOW] == 0 || currentDayRunTime > startTimes[currentDOW])
                {
                    // Adjust start time
                    startTimes[currentDOW] = currentDayRunTime;
                    
                    // Shorten by the overlapped time
                    durations[currentDOW] = currentDuration - overlap;
                }
            }
            else
            {
                // No more overlap possible so we're done
                break;
            }
        }
    }


    /**
     * Keeps the start time from rolling over into another day.
     */
    static class StartTimeField
        extends TimeField
    {
        private final ScheduleWindowSelector owner;

        StartTimeField(ScheduleWindowSelector parent)
        {
            owner = parent;
        }


        /**
         * Stops the start time from crossing midnight. For example, 84600 stepped up an hour wraps
         * to 1800 and is reset to 84600, and 1800 stepped down an hour wraps to 84600 and is reset
         * to 0.
         */
        public void shiftField(int field, boolean forward)
        {
            long prior = getSecondsPastMidnight();
            super.shiftField(field, forward);
            long after = getSecondsPastMidnight();

            // Going forward, a smaller value after the step means the field wrapped. Going back, a
            // larger value means it wrapped.
            if (forward && prior > after)
            {
                // Rolled over past midnight, keep the prior time
                setSecondsPastMidnight(prior);
            }
            else if (!forward && after > prior)
            {
                // Rolled under midnight, stop at midnight
                setSecondsPastMidnight(0L);
            }
        }
    }
   

    /**
     * Picks the window end as a day and time of day, and
     * disables/enables its listeners while being set programmatically.
     */
    static class EndTimeSelector
        implements AttributeChange
    {
        /**
         * These three fields are also used by ScheduleWindowSelector for sizing and layout and to
         * read the chosen end.
         */
        DayPicker endDayPicker;
        TimeSpinner endTimeSpinner;
        TimeField endTimeField;
        /**
         * The only listener kept here. removeListeners detaches this one and hands it back so
         * setEndTime can attach it again.
         */
        AttributeChangeListener listener;

        private final ScheduleWindowSelector owner;

        
        EndTimeSelector(ScheduleWindowSelector parent,
                       TimeResolutionSelector resolutionSelector)
        {
            owner = parent;

            endDayPicker = new DayPicker();
            endTimeField = new EndTimeField(this);
	    endTimeSpinner =
		new TimeSpinner(resolutionSelector, endTimeField);

            endTimeField.setAllowNull(false);
        }

        /**
         * Unlike the start field, a wrap past midnight here moves the end day. This lets the end
         * time be stepped through days.
         */
        static class EndTimeField
            extends TimeField
        {
            private final EndTimeSelector owner;

            EndTimeField(EndTimeSelector parent)
            {
                owner = parent;
            }

            

            /**
             * Override to make sure that moving off of the field
             * performs the correct date rollover (forward) or rollunder (backwards)
             * functionality.
             * 
             * @param field field being shifted
             * @param forward true when shifting forward
             */
            public void shiftField(int field, boolean forward)
            {
                long prior = getSecondsPastMidnight();
                super.shiftField(field, forward);
                long after = getSecondsPastMidnight();

                // Forward wrap moves the end day to the next index, so 6 becomes 0. Backward wrap
                // moves it to the previous index, so 0 becomes 6.
                if (!forward && after > prior ||
                     forward && prior > after)
                {
                    // roll over/under has occurred, change the day
                    // picker as if the user changed directly
                    int dayIndex = owner.endDayPicker.getSelectedDayIndex();
                    if (forward)
                    {
                        dayIndex++;
                        dayIndex %= 7;
                    }
                    else
                    {
                        dayIndex--;
                        dayIndex = (dayIndex + 7) % 7;
                    }
                    
                    owner.endDayPicker.setSelectedDay(dayIndex);
                }
            }
        }

        /**
         * Turns a start day, start time and duration into an end day and time of day. When
         * addListeners is false, the listener is detached and put back afterwards. When it is
         * true, nothing is detached and changes here can fire it.
         */
        void setEndTime (int startDay, long windowStartTime, long windowDuration, boolean addListeners) {

	    AttributeChangeListener l = null;

	    if (!addListeners)
		l = removeListeners();

	    // Example: day 5, start 79200, duration 100800 gives 180000, which is time 7200 (180000
	    // mod 86400) on day (5 + 2) mod 7 = 0.
	    long endTime = windowStartTime + windowDuration;
	    endTimeField.setSecondsPastMidnight(endTime % 86400L);

	    int endDay = 
		(startDay + (int) (endTime / 86400L)) % 7;
	    
	    if (endDayPicker.getSelectedDayIndex() != endDay)
	    {
		endDayPicker.setSelectedDay(endDay);
	    }

	    if (l != null)
		addListeners (l);
        }
        

        public void addAttributeChangeListener(AttributeChangeListener l)
        {
            addListeners(l);
        }     
        

        /**
         * Attaches one listener to both the day picker and the time spinner, so a change to either
         * one reports an end change.
         */
        private void addListeners(AttributeChangeListener l)
        {
            listener = l;
            
            endDayPicker.addActionListener(l);
            
	    endTimeSpinner.addAttributeChangeListener(l);
        }
   
        
        /**
         * If no listener is attached, this detaches nothing and returns null, and setEndTime then
         * attaches nothing.
         */
        private AttributeChangeListener removeListeners()
        {
            if (listener != null)
            {
                endDayPicker.removeActionListener(listener);

                endTimeSpinner.removeAttributeChangeListener(listener);
            }

            // We return the listener so that we can put it back
            // for the caller
            AttributeChangeListener l = listener;
            listener = null;
            
            return l;
        }
        
    }


    /**
     * Picks the window duration as a number of days plus a time of day.
     */
    static class DurationSelector
        implements AttributeChange
    {
        /**
         * The days part of the duration, from 0 to 7. It is paired with durationTimeField, which
         * holds the remainder in seconds.
         */
        EnhancedSpinner durationDaysSpinner;
        JPVNumeric durationDaysField;

        TimeSpinner durationTimeSpinner;
        TimeField durationTimeField;

        private final ScheduleWindowSelector owner;

        DurationSelector(ScheduleWindowSelector parent,
                         TimeResolutionSelector resolutionSelector)
        {
            owner = parent;
            
            // Set up the days picker, specifically arrowing
            // from 0 to 7 only
            durationDaysSpinner = new EnhancedSpinner();
            
            // Keep the EnhancedSpinner model to be
            // of a JPVNumeric type
            durationDaysField = new JPVNumeric(0L);
            // The limits are checked both on entry and on each key press, so the days field stays
            // within 0 to 7.
            durationDaysField.setMaxValue(7.0);
            durationDaysField.setMinValue(0.0);
            durationDaysField.setUpperValidation(true);
            durationDaysField.setLowerValidation(true);
            durationDaysField.setValidateLimitsOnKey(true);

            durationDaysSpinner.setObject(durationDaysField);
 
            // Set up the time picking arrows
            durationTimeField = new DurationTimeField(this);
	    durationTimeSpinner =
		new TimeSpinner(resolutionSelector, durationTimeField);
            durationTimeField.setAllowNull(false);
        }


        /**
         * Carries wraps of the time-of-day field into the days spinner, so stepping time through
         * midnight changes the whole-day count.
         */
        static class DurationTimeField
            extends TimeField
        {
            private final DurationSelector owner;

            DurationTimeField(DurationSelector parent)
            {
                owner = parent;
            }


            /**
             * After a forward step, the total is capped at one week. A backward wrap with 0 days
             * would go below zero, so the duration is set to 0 instead.
             */
            public void shiftField(int field, boolean forward)
            {
                long prior = getSecondsPastMidnight();
                super.shiftField(field, forward);
                long after = getSecondsPastMidnight();

                if (forward)
                {
                    // A forward wrap adds to the day count through fireSpin on the days spinner.
                    if (prior > after)
                    {
                        // A rollover on the next day has occurred
                        owner.durationDaysSpinner.fireSpin(64);
                    }
                
                    // Limit the duration length to one week from the start day/time
                    if (owner.getDuration() > 604800L)
                    {
                        owner.setDuration(604800L);
                    }
                }
                // Did a rollunder occur?
                else if (prior < after)
                {
                    // A rollunder on the duration days has occurred
                    if (owner.durationDaysField.getLong() != 0)
                    {
                        // Safe to rollunder
                        owner.durationDaysSpinner.fireSpin(128);
                    }
                    else
                    {
                        // Not safe to rollunder, reset to 
                        // 0 time
                        owner.setDuration(0L);
                    }
                }
            }
        }


        /**
         * Caps at one week, then splits into whole days and remaining seconds. For example, 100800
         * becomes 1 day and 14400 seconds, and 604800 becomes 7 days and 0 seconds.
         */
        void setDuration (long duration) {
            if (duration > 604800L) {
                duration = 604800L;
            }
            // The fields are written only when the value differs, so showing a window already on
            // screen changes nothing.
            if (getDuration() != duration) {
                int days = (int) (duration / 86400L);
                durationDaysField.setLong(days);
                long seconds = duration % 86400L;
                durationTimeField.setSecondsPastMidnight(seconds);
            }
        }
            
        
        /**
         * Rebuilds seconds from both fields. This is the value processDurationChange compares with
         * the model.
         */
        long getDuration() {
            return (durationDaysField.getLong() * 86400L +
                    durationTimeField.getSecondsPastMidnight());
        }
       
            
        /**
         * One listener is attached to three sources, so a single edit can reach
         * processDurationChange more than once. Each call compares with the model before writing.
         */
        public void addAttributeChangeListener(AttributeChangeListener l)
        {
            durationDaysSpinner.addAttributeChangeListener(l);
            durationDaysField.addTextListener(l);
            durationTimeSpinner.addAttributeChangeListener(l);
        }     
    }
}
