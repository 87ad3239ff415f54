// Stand-in for another product's module (the scheduling service's schedule UI), written from its callers in this project.
package vrts.schedulingservice.schedui;

/**
 * A schedule with an ID, a GUID written "{xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx}".
 */
public class JPSchedule extends Schedule {
	private final String scheduleID;

	/**
	 * @throws SchedCreateErrException when the ID is not a GUID in braces
	 */
	public JPSchedule(String scheduleID) throws SchedCreateErrException {
		super();
		if (scheduleID == null
				|| !scheduleID.matches("\\{[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}\\}")) {
			throw new SchedCreateErrException("Not a schedule ID: " + scheduleID);
		}
		this.scheduleID = scheduleID;
	}

	public String getScheduleID() {
		return scheduleID;
	}
}
