// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.util.Date;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import java.util.Calendar;

/**
 * A time-of-day field (24 hour clock) with arrows that step the hour, minute or second under
 * the caret.
 */
public class TimeSpinner extends JSpinner {

	/** Shows the time of the date, with seconds when showSeconds is true. */
	public TimeSpinner(Date time, boolean showSeconds) {
		super(new SpinnerDateModel(time == null ? new Date() : time, null, null, Calendar.MINUTE));
		setEditor(new JSpinner.DateEditor(this, showSeconds ? "HH:mm:ss" : "HH:mm"));
	}

	/** Shows the time of day of the date. */
	public void setTime(Date time) {
		if (time != null) {
			setValue(time);
		}
	}

	/** The shown time (the date part is that of the date last given). */
	public Date getTime() {
		return (Date) getValue();
	}
}
