// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.util.value;

import java.util.Calendar;
import java.util.Date;

import javax.swing.SpinnerDateModel;

/**
 * Holds a date (starting at now) for a spin field. A spin steps the calendar field under the
 * caret; with continuous scroll it carries into the next field (23:59:59 + 1 s = 00:00:00 of the
 * next day), otherwise the field rolls alone (59 s + 1 s = 00 s, minutes unchanged).
 */
public class DateValueModel extends SpinnerDateModel {
	private boolean continuous = false;

	public DateValueModel() {
		super();
	}

	public void setContinuous(boolean continuous) {
		this.continuous = continuous;
	}

	public Object getNextValue() {
		return continuous ? super.getNextValue() : roll(true);
	}

	public Object getPreviousValue() {
		return continuous ? super.getPreviousValue() : roll(false);
	}

	@SuppressWarnings("unchecked")
	private Object roll(boolean up) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(getDate());
		cal.roll(getCalendarField(), up);
		Date next = cal.getTime();
		Comparable start = getStart();
		Comparable end = getEnd();
		if ((start != null && start.compareTo(next) > 0) || (end != null && end.compareTo(next) < 0)) {
			return null;
		}
		return next;
	}
}
