/*
 * Value object pairing a retention period count with a unit label, ordered by its length in
 * seconds. getValue maps the label to seconds per unit, and compareTo compares those totals, so
 * cells sort by duration rather than by text.
 */
package vrts.nbu.admin.config;

import vrts.nbu.NBUConstants;

/**
 * Holds a retention period and its unit string.
 */
public class RetPeriodCell implements Comparable, NBUConstants, HPConstants, LocalizedConstants {
	private int period;
	private String unitString;

	public RetPeriodCell(int period, String unitString) {
		this.period = period;
		this.unitString = unitString;
	}

	public RetPeriodCell() {
	}

	public int getPeriod() {
		return period;
	}

	public String getUnitString() {
		return unitString.trim();
	}

	public boolean equals(RetPeriodCell c) {
		if (c.getPeriod() == period) {
			if (unitString.equals(c.getUnitString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A zero period shows only the unit label; a period of 3 gives "3 " followed by the unit.
	 */
	public String toString() {

		if (period == 0) {
			return unitString;
		}
		return new StringBuffer().append(Integer.toString(period)).append(" ").append(unitString).toString();
	}

	public void setValue(int period, String unitString) {
		this.period = period;
		this.unitString = unitString;
	}

	/**
	 * Returns the period in seconds; unknown units count as infinite.
	 */
	public long getValue() {
		// For example, 2 weeks gives 2 * 604800 = 1209600; a month counts as 31 days (2678400) and
		// a year as 365 days.
		long ret;

		if (unitString.equals(LB_ExpireImmd)) {
			ret = 0;
		} else if (unitString.equals(LB_CDays)) {
			ret = period * 86400;
		} else if (unitString.equals(LB_Weeks)) {
			ret = period * 604800;
		} else if (unitString.equals(LB_Months)) {
			ret = period * 2678400L;
		} else if (unitString.equals(LB_Years)) {
			ret = period * 31536000L;
		} else {
			ret = (long) Integer.MAX_VALUE;
		}

		return ret;
	}

	public int compareTo(Object obj) {
		long the_other_one = ((RetPeriodCell) obj).getValue();
		if (getValue() == the_other_one) {
			return 0;
		} else {
			return (getValue() > the_other_one) ? 1 : -1;
		}
	}

}
