// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A DateFormat that shows dates in the time zone chosen by the user: it
 * formats with a new formatter from getNewFormatter() whose zone is changed
 * to the zone of the time zone source (when there is one and it names a
 * zone); without a source the formatter's own zone is kept.
 */
public abstract class AbstractAdjustingDateFormat extends DateFormat {
	private TimeZoneListener timeZoneSource;

	/** No time zone source: dates are shown in the formatter's own zone. */
	public AbstractAdjustingDateFormat() {
		this(null);
	}

	/** Dates are shown in the zone that timeZoneSource names. */
	public AbstractAdjustingDateFormat(TimeZoneListener timeZoneSource) {
		this.timeZoneSource = timeZoneSource;
		calendar = Calendar.getInstance();
		numberFormat = NumberFormat.getIntegerInstance();
	}

	/** A new formatter set to the zone the dates come in. */
	protected abstract SimpleDateFormat getNewFormatter();

	public void setTimeZoneSource(TimeZoneListener source) {
		timeZoneSource = source;
	}

	private SimpleDateFormat formatter() {
		SimpleDateFormat f = getNewFormatter();
		TimeZoneListener src = timeZoneSource;
		TimeZone to = src == null ? null : src.getTimeZone();
		if (to != null) {
			f.setTimeZone(to);
		}
		return f;
	}

	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
		return formatter().format(date, toAppendTo, pos);
	}

	public Date parse(String source, ParsePosition pos) {
		return formatter().parse(source, pos);
	}
}
