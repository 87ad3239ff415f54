package vrts.nbu.admin.common;

import java.util.EventObject;

import vrts.nbu.admin.icache.RobotInfo;

/**
 * Tells that another robot (or none) was chosen in a robot selection panel.
 */
public class RobotSelectionEvent extends EventObject {

	private RobotInfo robot_;

	/**
	 * @param source  the panel where the robot was chosen
	 * @param robot   the chosen robot; null for none (standalone)
	 */
	public RobotSelectionEvent(Object source, RobotInfo robot) {
		super(source);
		robot_ = robot;
	}

	/** The chosen robot, or null. */
	public RobotInfo getRobot() {
		return robot_;
	}
}
