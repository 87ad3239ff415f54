package vrts.nbu.admin.common;

import java.util.EventListener;

/**
 * Told when the robot chosen in a robot selection panel changes.
 */
public interface RobotSelectionListener extends EventListener {

	public void robotSelectionChanged(RobotSelectionEvent e);
}
