/*
 * Row holder for RetLevelTableModel. Level and count are stored as int and boxed into a new
 * Integer on each read, and the changes-pending text is wrapped in a CollatableString when it is
 * set; the period and the pending text read as null until they are set.
 */
package vrts.nbu.admin.config;

import vrts.common.utilities.CollatableString;

class RetTableData

{

	private int level;
	private RetPeriodCell periodCell;
	private int count;
	private CollatableString pChanges;

	public RetTableData() {
	}

	public void setRetLevel(int rLevel) {
		level = rLevel;
	}

	public void setRetPeriod(RetPeriodCell periodCell) {

		this.periodCell = periodCell;

	}

	public void setRetCount(int rCount) {
		count = rCount;
	}

	public void setChangesPending(String str) {
		pChanges = new CollatableString(str);
	}

	public Integer getRetLevel() {
		return new Integer(level);
	}

	public RetPeriodCell getRetPeriod() {
		return periodCell;
	}

	public Integer getRetCount() {
		return new Integer(count);
	}

	public CollatableString getChangesPending() {
		return pChanges;
	}

}
