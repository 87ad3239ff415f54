/*
 * Records whether a volume sits in a robotic library and, if so, which robot. A checkbox gates a
 * RobotSelectionPanel: the inner panel is enabled only while the box is checked, and
 * getVolumeLocation returns null unless it is checked. Checkbox changes and robot changes from the
 * inner panel both lead to notifyListeners, which sends every registered listener an event
 * carrying the chosen robot or null. initialize unchecks the box, loads the inner panel and
 * re-checks the box only if the given robot ends up selected.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import vrts.common.utilities.GUIHelper;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.RobotFilter;
import vrts.nbu.admin.common.RobotSelectionEvent;
import vrts.nbu.admin.common.RobotSelectionListener;
import vrts.nbu.admin.common.RobotSelectionPanel;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

class VolumeLocationPanel extends JPanel implements MediaManagerMgmtConstants, RobotSelectionListener, LocalizedConstants {
	JCheckBox inRobotCheckbox_;
	RobotSelectionPanel robotSelectionPanel_;
	/**
	 * Listeners are called in the order they were added. A listener added twice is called twice.
	 */
	Vector listeners_ = new Vector(5);

	public VolumeLocationPanel(ServerPortal portal, DeviceMgmtInf dmi) {
		super();

		// initialize the member variables
		inRobotCheckbox_ = new JCheckBox(LB_Volume_is_in_a_robotic_library, false);
		// JCheckBox fires item events for setSelected calls that change its state, so initialize
		// and setNonRobotic also reach this handler and notify listeners.
		inRobotCheckbox_.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				inRobotCheckbox_clicked();
			}
		});
		robotSelectionPanel_ = new RobotSelectionPanel(portal, dmi);
		// Starts disabled to match the unchecked box.
		robotSelectionPanel_.setEnabled(false);
		// Changes in the inner panel pass through notifyListeners, which applies the checkbox gate
		// before listeners hear of them.
		robotSelectionPanel_.addRobotSelectionListener(this);

		// layout the gui components
		setLayout(new GridBagLayout());

		GUIHelper.addTo(this, inRobotCheckbox_, 18, 0, new Insets(0, 0, 0, 0), 0.0, 0.0, 0, 1);
		GUIHelper.addTo(this, robotSelectionPanel_, 18, 2, new Insets(0, 0, 0, 0), 1.0, 0.0, 0, 1);
	}

	private void inRobotCheckbox_clicked() {
		robotSelectionPanel_.setEnabled(inRobotCheckbox_.isSelected());
		notifyListeners();
	}

	/**
	 * Passing true unchecks the box and disables robot selection; passing false checks it and
	 * enables selection.
	 */
	public void setNonRobotic(boolean value) {
		inRobotCheckbox_.setSelected(!value);
		robotSelectionPanel_.setEnabled(!value);
	}

	public void initialize(MediaManagerInfo mm, HostInfo[] robotHosts) {
		initialize(mm, robotHosts, null);
	}

	/**
	 * Resets the panel; the robotic box is checked only when currentRobot
	 * ends up selected in the robot selection panel.
	 **/
	public void initialize(MediaManagerInfo mm, HostInfo[] robotHosts, RobotInfo currentRobot) {

		// initialize
		inRobotCheckbox_.setSelected(false);
		// Resetting before loading the inner panel means that a robot that is not found leaves the
		// volume marked non-robotic.
		robotSelectionPanel_.setEnabled(false);

		// call the robot selection to initialize
		robotSelectionPanel_.initialize(mm, robotHosts, currentRobot);

		// check to see if the selected robot could be found in the list
		if (currentRobot != null) {
			RobotInfo selectedRobot = robotSelectionPanel_.getSelectedRobot();
			// Uses the selection panel's two-argument equals rather than identity, so an
			// equivalent robot object also counts as found.
			if (selectedRobot != null && robotSelectionPanel_.equals(selectedRobot, currentRobot))
				setNonRobotic(false);
		}
	}

	public void addRobotSelectionListener(RobotSelectionListener listener) {
		listeners_.addElement(listener);
	}

	public void setRobotFilter(RobotFilter robotFilter) {
		robotSelectionPanel_.setRobotFilter(robotFilter);
	}

	public void robotSelectionChanged(RobotSelectionEvent e) {
		notifyListeners();
	}

	private void notifyListeners() {
		RobotInfo robot = null;
		// While the box is unchecked the event carries null, even if a robot is chosen in the
		// inner panel.
		if (inRobotCheckbox_.isSelected()) {
			robot = robotSelectionPanel_.getSelectedRobot();
		}

		RobotSelectionEvent event = new RobotSelectionEvent(this, robot);
		for (Enumeration e = listeners_.elements(); e.hasMoreElements();)
			((RobotSelectionListener) e.nextElement()).robotSelectionChanged(event);
	}

	public RobotInfo getVolumeLocation() {
		// Null here means non-robotic. Otherwise the result is whatever the inner panel reports as
		// selected.
		if (!inRobotCheckbox_.isSelected())
			return null;

		return robotSelectionPanel_.getSelectedRobot();
	}

}
