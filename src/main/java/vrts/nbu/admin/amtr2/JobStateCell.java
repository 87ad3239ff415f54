package vrts.nbu.admin.amtr2;

/**
 * Holds job state data for a table cell.
 * It is used to sort by job state and to return the job state string.
 *
 * @see JobDataModel
 */
public class JobStateCell implements Comparable {
	int jobStateValue = -1;

	public JobStateCell(int state) {
		jobStateValue = state;
	}

	public JobStateCell(Integer state) {
		jobStateValue = state.intValue();
	}

	public int getValue() {
		return jobStateValue;
	}

	public String toString() {
		try {
			// A state outside the string table shows as an empty string.
			return (JobConstants.JOB_STATE_STRING[jobStateValue]);
		} catch (Exception e) {
		}
		return "";
	}

	// Sort order: 0 < 2 < 1 < 4 < 5 < 3
	public int compareTo(JobStateCell compCell) {
		boolean swap = false;
		int compareState = compCell.getValue();
		if (compareState != jobStateValue) {
			swap = true;
		} else {
			// Same job state, no swap
			return 0;
		}

		switch (jobStateValue) {
		case 1:
			if (compareState != 0
					&& compareState != 2)
				swap = false;
			break;
		case 0:
			swap = false;
			break;
		case 2:
			if (compareState != 0)
				swap = false;
			break;
		case 3:
			swap = true;
			break;
		case 4:
			if (compareState != 0
					&& compareState != 2
					&& compareState != 1)
				swap = false;
			break;
		case 5:
			if (compareState != 0
					&& compareState != 2
					&& compareState != 1
					&& compareState != 4)
				swap = false;
			break;
		default:
			swap = false; // Not a valid state
		}
		return swap != true ? -1 : 1;
	}

	public int compareTo(Object compObj) {
		return compareTo((JobStateCell) compObj);
	}
}
