/*
 * Callback interface whose one method, onSelect, receives the RobotDeviceOptionBox the call
 * concerns.
 */
package vrts.nbu.admin.devicemgmt;

public interface RobotDeviceOptionBoxListener {
	public void onSelect(RobotDeviceOptionBox box);
}
