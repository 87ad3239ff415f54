package vrts.nbu.admin.utils;

import java.util.Date;

import vrts.common.utilities.CollatableString;

/**
 * One row of the Results table: a log file of a verify, duplicate or import request, with the
 * time the request was made and the time the log was last written. The operation is the log
 * file's name, which the results panel also uses to read and delete the file.
 */
class ResultsInfo {
	private final CollatableString operation;
	private final Date timeRequested;
	private final Date lastUpdated;

	/**
	 * @param fileName name of the log file (without its folder)
	 * @param timeRequested time of the request, null when unknown
	 * @param lastUpdated last change of the log file, null when unknown
	 */
	ResultsInfo(String fileName, Date timeRequested, Date lastUpdated) {
		this.operation = new CollatableString(fileName);
		this.timeRequested = timeRequested;
		this.lastUpdated = lastUpdated;
	}

	public CollatableString getOperation() {
		return operation;
	}

	public Date getTimeRequested() {
		return timeRequested;
	}

	public Date getLastUpdated() {
		return lastUpdated;
	}
}
