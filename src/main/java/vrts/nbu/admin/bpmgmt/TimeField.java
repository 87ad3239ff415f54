package vrts.nbu.admin.bpmgmt;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import vrts.common.utilities.CommonJPVTime;
import vrts.nbu.NBUTimeUtil;

/**
 * A time-of-day field whose arrow step, in seconds, follows the resolution of an attached
 * TimeResolutionSelector.
 */
public class TimeField extends CommonJPVTime {

    private TimeResolutionSelector timeResolutionSelector = null;
    private AttributeChangeListener timeResolutionListener = null;
    private int delta = 0;

    public TimeField() {
        super();

        setSecondsPastMidnight(0);
    }

    public void setTimeResolutionSelector(
      TimeResolutionSelector timeResolutionSelector) {

        // Get rid of old AttributeChangeListener
        if (this.timeResolutionSelector != null && timeResolutionListener != null) {
            // Detach from the previous selector so it no longer changes this field's step.
            this.timeResolutionSelector.removeAttributeChangeListener(
              timeResolutionListener);
        }

        // Setup new listener
        if (timeResolutionListener == null) {
            // A single listener is created once and moved between selectors.
            timeResolutionListener = new AttributeChangeListener() {
                public void attributeChanged() {
                    processTimeResolutionChange();
                }
            };
        }

        // Add the listener
        this.timeResolutionSelector = timeResolutionSelector;
        this.timeResolutionSelector.addAttributeChangeListener(
          timeResolutionListener);

        // process the change
        processTimeResolutionChange();
    }

    private void processTimeResolutionChange() {

        try {
            // The resolution is in minutes, so 15 gives a step of 900 seconds. Without a selector,
            // delta keeps its old value, which is 0 at first.
            delta = (int)NBUTimeUtil.minutesToSeconds(
              timeResolutionSelector.getResolution());
        } catch (NullPointerException npe) {
            // Just leave the old delta
        }
    }

    /**
      Sets the time portion of this Object to the specified number of seconds
      past midnight.
      @param secondsPastMidnight the number of seconds past midnight
     */
    public void setSecondsPastMidnight(long secondsPastMidnight) {

        // Nothing is done when the value already matches, so the calendar is not replaced
        // needlessly.
        if (getSecondsPastMidnight() != secondsPastMidnight) {
            Date dateObj = new Date(secondsPastMidnight*1000);
            Calendar calendarObj = Calendar.getInstance();
            // In GMT the epoch offset equals the time of day: 3661 gives 01:01:01 on 1 Jan 1970.
            // Only the time part is read back.
            calendarObj.setTimeZone(TimeZone.getTimeZone("GMT"));
            calendarObj.setTime(dateObj);
            setCalendar(calendarObj);
        }
    }

    /**
      Gets the number of seconds into the day represented by the time portion
      of this time field.
     */
    public long getSecondsPastMidnight() {
        long secondsPastMidnight = 0;
        // A null field counts as 0 seconds.
        if (!isNull()) {
            // fields 0, 1 and 2 are hour, minute and second
            secondsPastMidnight = NBUTimeUtil.hoursToSeconds(getField(0)) +
                                NBUTimeUtil.minutesToSeconds(getField(1)) +
                                getField(2);
        }
        return secondsPastMidnight;
    }

    public void fireAction(int keyCode) {
      // Key actions use a step of 1 before the superclass handles them.
      setDelta(1);
      super.fireAction(keyCode);
    }

    public void shiftField(int delta, boolean bAutoFwd) {
        // A zero shift uses a one-hour step of 3600 seconds.
        if (delta == 0) {
          setDelta(3600);
        } else if (delta < 0) {
          int sepIndex = getText().indexOf(m_chSep);
          // With the caret before the first separator, the step is at least one hour. A 15-minute
          // step of 900 is raised to 3600.
          if (m_iCaret < sepIndex) {
            if (this.delta < 3600) {
              setDelta(3600);
            }
          } else setDelta(this.delta);
        } else setDelta(this.delta);

        super.shiftField(delta, bAutoFwd);
    }


}
