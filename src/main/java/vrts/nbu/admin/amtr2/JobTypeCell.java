package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;

/**
 * Holds job type data for a table cell.
 * It sorts by the localized job type text and returns that text.
 *
 * @see JobDataModel
 */
public class JobTypeCell implements Comparable, ActivityMonitorConstants {
	private int jobTypeValue = -1;
	private CollatableString collatableString = null;

	public JobTypeCell(int type) {
		jobTypeValue = type;
		// collatableString is null during this call, so toString localizes the type once and
		// caches it for display and sorting.
		collatableString = new CollatableString(toString());
	}

	public int getValue() {
		return jobTypeValue;
	}

	public CollatableString getCollatableString() {
		return collatableString;
	}

	public String toString() {
		if (collatableString == null) {
			String rc = StringLocalizer.localizeJobTypeText(jobTypeValue);
			// A missing localization becomes an empty string.
			return rc == null ? "" : rc;
		} else
			return collatableString.toString();
	}

	/**
	 * Sorts by collated, localized text, not by the numeric type value.
	 */
	public int compareTo(JobTypeCell compCell) {
		return collatableString.compareTo(compCell.getCollatableString());
	}

	public int compareTo(Object compObj) {
		return compareTo((JobTypeCell) compObj);
	}
}
