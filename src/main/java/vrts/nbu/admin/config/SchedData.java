/*
 * Row holder for SchListTableModel. Class and schedule names are wrapped in CollatableString when
 * set, and each getter returns null until its setter runs.
 */
package vrts.nbu.admin.config;

import vrts.common.utilities.CollatableString;

class SchedData

{

	private CollatableString className;

	private CollatableString schedName;

	public SchedData() {

	}

	public CollatableString getClassName() {
		return className;
	}

	public CollatableString getSchedName() {
		return schedName;
	}

	public void setClassName(String cName) {
		className = new CollatableString(cName);
	}

	public void setSchedName(String sName) {
		schedName = new CollatableString(sName);
	}

}
