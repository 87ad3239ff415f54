package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Panel picking a device host and one of its robots, and telling RobotSelectionListeners which
 * robot is selected. A CardLayout swaps the host picklist for a fixed label when only one host may
 * be used.
 */
public class RobotSelectionPanel extends JPanel implements 
		MediaManagerConstants, LocalizedConstants
{
	private DeviceMgmtInf deviceMgmtInf_;
	private ServerPortal  serverPortal_;
	private HostInfo[]    robotHosts_;
	private MediaManagerInfo  mediaManagerInfo_;
	private RobotInfo[] robots_;
	// Used to store a pointer to the original list of all robots, before the
	// possible reduction in list length as defined by the RobotFilter object
	// (if defined).
	private RobotInfo[] allRobots_ = null;
	private RobotFilter robotFilter_ = null;
	private Vector listeners_;

	// If true, event notification to all listeners is blocked at the
	// beginning of notifyListeners() method.  Used variable to reduce the
	// overall number of events fired during initialization.
	private boolean blockListenerNotification_ = false; 

	private boolean enabled_ = true;

	private JPanel borderPanel_;
	private BorderedLabel vdbHostLabel_;
	private AlignmentLabel label1_;
	private AlignmentLabel label2_;
	private JLabel label3_;
	private CardLayout cardLayout_;
	private BorderedLabel deviceHostLabel_;
	private LightComboBox robotHostChoice_;
	private LightComboBox robotsChoice_;
	private JPanel deviceHostPanel_;
	private static final String FIXED_MODE = "fixed-mode";
	private static final String SELECT_MODE = "select-mode";
	private static final String UNKNOWN_HOST = "Unknown";

	public RobotSelectionPanel(ServerPortal sp, DeviceMgmtInf dmi){
		this(sp, dmi, false);
	}

	public RobotSelectionPanel(ServerPortal serverPortal, 
					DeviceMgmtInf dmi, boolean showVolDbHost)
	{
		this(serverPortal, dmi, showVolDbHost, false);
	}

	public RobotSelectionPanel (
		ServerPortal serverPortal, DeviceMgmtInf dmi, boolean showVolDbHost,
		boolean compact) 
	{

		deviceMgmtInf_ = dmi ;
		serverPortal_ = serverPortal;

		listeners_ = new Vector(5);

		// Layout panel

		int gridwidth = 1;
		if(compact) { 
			// A gridwidth of 0 is GridBagConstraints.REMAINDER. In compact mode each label then
			// ends its row, and its field drops to the next row instead of sitting beside it.
			gridwidth = 0;
		} 
		borderPanel_ = new JPanel();
		EtchedBorder eBorder = 
			new EtchedBorder();
		TitledBorder tBorder = 
			new TitledBorder(eBorder,LocalizedConstants.LB_Select_a_robot);
		EmptyBorder eEBorder =
			new EmptyBorder(0, 8, 8, 8);
		CompoundBorder cBorder =
			new CompoundBorder(tBorder,eEBorder);

		borderPanel_.setBorder(cBorder);
		
		robotHostChoice_ = new LightComboBox(); 
		robotHostChoice_.setEditable(false); 
		robotHostChoice_.setLightWeightPopupEnabled(false); 
		robotHostChoice_.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == ItemEvent.SELECTED) 
						robotHostChanged();
				}});
		
		robotsChoice_ = new LightComboBox(); 
		robotsChoice_.setEditable(false);
		robotsChoice_.setLightWeightPopupEnabled(false); 
		robotsChoice_.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == ItemEvent.SELECTED) 
						robot_changed(); 
				}});
		
		String[] robotLabels = {
			MMLocalizedConstants.LBc_Device_host,
			vrts.nbu.LocalizedConstants.LBc_Robot,
		};
		
		label1_ = new AlignmentLabel(MMLocalizedConstants.LBc_Device_host,
											robotLabels);

		label2_ = new AlignmentLabel(vrts.nbu.LocalizedConstants.LBc_Robot, robotLabels);
		
		deviceHostPanel_ = new JPanel();
		cardLayout_ = new CardLayout();
		deviceHostLabel_ = new BorderedLabel("   ");
		deviceHostPanel_.setLayout(cardLayout_);
		deviceHostPanel_.add(deviceHostLabel_, FIXED_MODE);

		JPanel p = new JPanel();
		p.setLayout(new GridBagLayout());
    GUIHelper.addTo(p, robotHostChoice_,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 1.0, 0.0, 1, 1);

        deviceHostPanel_.add(p, SELECT_MODE);

	borderPanel_.setLayout(new GridBagLayout());
    GUIHelper.addTo(borderPanel_, label1_,
                     GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,5), 0.0, 0.0, gridwidth, 1);
    GUIHelper.addTo(borderPanel_, deviceHostPanel_,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 1.0, 0.0, 0, 1);
    GUIHelper.addTo(borderPanel_, label2_,
                     GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,0,0,5), 0.0, 0.0, gridwidth, 1);
    GUIHelper.addTo(borderPanel_, robotsChoice_,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,0,0), 1.0, 0.0, 0, 1);

	vdbHostLabel_ = new BorderedLabel("  ");
		label3_ = new JLabel(LocalizedConstants.LBc_Volume_database_host);
		
		if(showVolDbHost) {
      GUIHelper.addTo(borderPanel_, label3_,
                         GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5,0,0,5), 0.0, 0.0, gridwidth, 1);
      GUIHelper.addTo(borderPanel_, vdbHostLabel_,
                         GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,0,0), 1.0, 0.0, 0, 1);
		}
		
		this.setLayout(new BorderLayout(0, 0));
		this.add(borderPanel_, BorderLayout.CENTER);
		// Select mode is the starting card. initialize switches to the mode it is given once hosts
		// are supplied.
		cardLayout_.show(deviceHostPanel_, SELECT_MODE);
	}

	// called to set the HOST and ROBOT
	public void initialize(MediaManagerInfo mmInfo, HostInfo hostInfo,
							   RobotInfo robot)
	{
		// A single given host always goes through FIXED_MODE and is not checked against
		// allowRemoteHosts.
		HostInfo[] hiArr = new HostInfo[1];
		hiArr[0] = hostInfo;
		initialize(mmInfo, hiArr, robot, FIXED_MODE);
	}

	public void initialize(MediaManagerInfo mmInfo, HostInfo[] hostInfos, 
					RobotInfo initialRobot)
	{
		// The defaults stand in for the attributes when the portal lookup fails, so a failed
		// lookup still reaches one of the initialize branches.
		ExternalAttributes extA = ExternalAttributes.getDefaults();
		HostAttrPortal hap = serverPortal_.getHostAttrPortal();
		String mms = "";
		try {
			mms = mmInfo.getHostname();
			extA = hap.getExternalAttributes(mms);
		} catch (PortalException pe) {
			debugPrint("ERROR - unable to get ExternalAttributes" + 
							pe.getMessage());
		}
		// Without remote hosts, only the entry matching the media manager host is kept, shown in
		// fixed mode. If no entry matches, null is passed on, which leaves both picklists empty.
		if(!extA.allowRemoteHosts) {
			int max = hostInfos == null ? 0 : hostInfos.length;
			HostInfo[] ret = null;
			for (int index = 0; index < max; index++) {
				if (hostInfos[index] != null
					&& HostnameValidator.isSameHost(mms, 
												hostInfos[index].getHostname())
					)
				{
					ret = new HostInfo[1];
					ret[0] = hostInfos[index];
					break;
				}
			}
			initialize(mmInfo, ret, initialRobot, FIXED_MODE);
		} else {
			initialize(mmInfo, hostInfos, initialRobot, SELECT_MODE);
		}
	}

	private void initialize(MediaManagerInfo mmInfo, HostInfo[] hostInfos,
							RobotInfo initialRobot, String mode) 
	{
		// The message is only built when debug level 8 is on.
		if(Debug.doDebug(8)){
			StringBuffer sb = new StringBuffer(200);
			sb.append("initialize(): ");
			sb.append("#Hosts=");
			sb.append(hostInfos == null ? 0 : hostInfos.length);
			sb.append("  mode=");
			sb.append(mode);
			sb.append(" Robot=");
			sb.append(initialRobot != null ? initialRobot.getDisplayName() :
							"<none>");
			debugPrint(sb.toString());
		}
		mediaManagerInfo_ = mmInfo;
		// Store list of robot hosts.  In some cases, this is only really one
		// host, i.e., during certain operations where robot list should be
		// restricted to one host.
		robotHosts_ = hostInfos;
		robots_ = null;
		allRobots_ = null;
		robotHostChoice_.removeAllItems();
		robotsChoice_.removeAllItems();

		String mms = null;
		int cnt = 0;
		
		// With a null host array both picklists stay cleared, the card is not switched, and no
		// listener is notified.
		if (hostInfos != null) {
			for (int index = 0; index < hostInfos.length; index++) {
				if (hostInfos[index] != null) {
                    robotHostChoice_.addItem(hostInfos[index].getHostname());
					cnt++;
				}
			}
            // The fixed label shows the first array entry, and only when that entry is non-null.
            if (mode.equals(FIXED_MODE) && hostInfos != null
				&& 1 <= hostInfos.length && hostInfos[0] != null)
			{
                deviceHostLabel_.setText(hostInfos[0].getHostname());
			}
			cardLayout_.show(deviceHostPanel_, mode);
            robotHostChoice_.setEnabled(enabled_);

			if (initialRobot != null) {
				selectRobot(initialRobot);
			} else {
                mms = (String)robotHostChoice_.getSelectedItem();
				// While disabled, the robot list is not filled and robots_ stays null.
				// setEnabled(true) fills it later.
				if(enabled_) { 
                    robotChoiceInit(getRobots(mms));
				}
			}
        }
		debugPrint("initialize(): DONE");
	}

	/**
	 *	Get the RobotInfo[] objects associated with the robots which are
	 *	attached, or can attach, to the specified host.
	 *	NOTE: This is accomplished by using the robotHosts_ objects.
	 *	@param hostname The hostname of the device host.
	 */
	private RobotInfo[] getRobots(String hostname) {
		RobotInfo[] ret;
		debugPrint("getRobots(" + hostname + ")");
		// A blank host name returns null, and so does a host not among robotHosts_. The first host
		// matching by isSameHost wins.
		if (Util.isBlank(hostname)) {
			return null;
		}
		if (robotHosts_ == null) {
			ret = null;
		} else {
			ret = null;
			for (int index = 0; index < robotHosts_.length; index++) {
				if (robotHosts_[index] != null
					&& HostnameValidator.isSameHost(hostname, 
											robotHosts_[index].getHostname())
					)
				{
					ret = robotHosts_[index].getRobotInfo();
					break;
				}
			}
		}
		if (ret == null) {
			debugPrint("getRobots(" + hostname + "): ERROR - unable to find "
					   +"device host object associated w/ specified host");
		}
		return ret;
	}

	/**
	 *	Get the RobotInfo[] objects of the first robot host that has an ACS
	 *	or TLM robot with the specified robot number.
	 *	NOTE: This is accomplished by using the robotHosts_ objects.
	 *	@param robotNumber The robot number string to look for.
	 */
	private RobotInfo[] getRobotByNumber(String robotNumber) {
		RobotInfo[] ret;
		debugPrint("getRobots(" + robotNumber + ")");
		if (Util.isBlank(robotNumber)) {
			return null;
		}
		if (robotHosts_ == null) {
			ret = null;
		} else {
			ret = null;
			for (int index = 0; index < robotHosts_.length; index++) {
				if (robotHosts_[index] != null)
				{
				    RobotInfo [] robots = robotHosts_[index].getRobotInfo();
					for(int i = 0; i < robots.length; i++) {
						String num = robots[i].getRobotNumberString();
						if(robotNumber.equals(num)
							&& (robots[i].getRobotTypeIdentifier().equals("acs")
								|| robots[i].getRobotTypeIdentifier().equals("tlm")))
						{
							ret = robotHosts_[index].getRobotInfo();
							break;
						}
					}
				}
				if(ret != null) {
					break;
				}
			}
		}

		if (ret == null) {
			debugPrint("getRobots(" + robotNumber + "): ERROR - unable to find "
					   +"device host object associated w/ specified host");
		}
		return ret;
	}

	public void selectRobot(RobotInfo newRobot) {
		if (newRobot == null) {
			return;
		}
		// Store the name of the robot's device host.
		String newDeviceHost = newRobot.getDeviceHostname();
		// Store the display name used to find the robot in the picklist.
		String newDisplayName = newRobot.getDisplayName();
		debugPrint("selectRobot(): Device Host: " + newDeviceHost + "  Robot: "
				   + newDisplayName);
		if (Util.isBlank(newDeviceHost) || Util.isBlank(newDisplayName)) {
			debugPrint("selectRobot(): ERROR - blank host and/or display name; "
					   +"unable to select entries in picklist.");
			return;
		}

		RobotInfo[] ret = null;
		ret = getRobots(newDeviceHost);
		// The number lookup only matches ACS or TLM robots. It returns the full robot list of the
		// first host holding one, and that host replaces the robot's own device host for the host
		// picklist.
		if (ret == null) { // try by number
			ret = getRobotByNumber(newRobot.getRobotNumberString());
			if (ret != null && ret[0] != null) {
				newDeviceHost = ret[0].getDeviceHostname();
			}
		}

		// Fill the picklist with the associated device host's robots.
		robotChoiceInit(ret);

		int index;
		int max;
		String temp;
		debugPrint("Selecting robot host `" + newDeviceHost + "'...");
		max = robotHostChoice_.getItemCount();
		for (index = 0; index < max; index++) {
			temp = (String)robotHostChoice_.getItemAt(index);
			if (HostnameValidator.isSameHost(newDeviceHost, temp)) {
                                robotHostChoice_.setSelectedIndex(index);
				break;
			}
		}

		debugPrint("Looking for robot `" + newDisplayName +"' in picklist..." 
				   +newRobot);
		max = robots_ != null ? robots_.length : 0;
		// There is no break here, so when several entries are equal to newRobot, the last one
		// stays selected.
		for (index = 0; index < max; index++) {
			debugPrint("Comparing with entry #" + index + "  "
					   + robots_[index] + "...");
			if (equals(robots_[index], newRobot)) {
				debugPrint("Selecting robots picklist entry #" + index);
                robotsChoice_.setSelectedIndex(index);
			}
		}

		// Listeners are notified even when no picklist entry matched newRobot.
		this.robot_changed();
	}

	/** Determine if two robots are/correspond to the same robot.
	 *	<br>
	 *	NOTE:  The reason for making this a public method is to allow
	 *	panel subclasses to use the @link #addRobotSelectionListener method
	 *	to add listeners.  The event that would be passed into the listener
     *	(which would carry a RobotInfo object) could then be used along with
	 *	this method to retrieve a subset of the robot info from other caches.
	 *	NOTE: The method evaluates any pair of objects to see if the
	 *	information stored within the two objects refers to the same robot
	 *	device.
	 *	@param r1 The first RobotInfo reference object.
	 *	@param r2 The second RobotInfo reference object.
	 *	@return boolean true if both objects represent the same robot,
	 *	false otherwise.
	 */
	public boolean equals(RobotInfo r1, RobotInfo r2) { 
		// Both robots must be non-null and share robot number and type identifier. Blankness is
		// checked on r1 only, so a blank type or device host on r1 alone makes the pair unequal.
		if (!((((((r1 != null) && (r2 != null))
				 && (!Util.isBlank(r1.getRobotNumberString())))
				 && (r1.getRobotNumber() ==
					r2.getRobotNumber()))
				&& (!Util.isBlank(r1.getRobotTypeIdentifier())))
			   && (r1.getRobotTypeIdentifier().equals(
								   r2.getRobotTypeIdentifier()))
			 && !Util.isBlank(r1.getDeviceHostname()))) 
		{
			return false;
		}
		// For ACS and TLM robots a device host of "NONE" on either side matches any host. For
		// example, acs robot 0 on "NONE" equals acs robot 0 on any device host.
		if ((r1.getRobotTypeIdentifier().equals("acs")
				|| r1.getRobotTypeIdentifier().equals("tlm"))
			 && (r1.getDeviceHostname().equals("NONE")
				  || r2.getDeviceHostname().equals("NONE")))
		{
			return true;
		}
		return HostnameValidator.isSameHost(r1.getDeviceHostname(), r2.getDeviceHostname());
	}


	private void colorizeVolumeDatabaseHostText() {
		try {
			RobotInfo selectedRobot = this.getSelectedRobot();
			// Black is used whenever the comparison cannot be made, including on any exception
			// below.
			if ((((selectedRobot == null) || (robotHosts_ == null))
				 || (robotHosts_.length < 1))
				|| ((robotHosts_[0] == null) || (mediaManagerInfo_ == null)))
			{
				// Can't colorize if we can't make this host comparison.
                vdbHostLabel_.setTextColor(Color.black);
				return;
			}
			String volDbHost =
				selectedRobot.getVolumeDatabaseHost();
			// A blank host is shown as "Unknown" and that text is then compared with the media
			// manager host.
			if (Util.isBlank(volDbHost)) {
				// make sure this is currently visibly unknown
				volDbHost = RobotSelectionPanel.UNKNOWN_HOST;
                vdbHostLabel_.setText(volDbHost);
			}
			Color comparisonColor;
			boolean isSameHost =
				HostnameValidator.isSameHost(volDbHost, mediaManagerInfo_.getHostname());
			// Red marks a robot whose volume database host differs from the media manager host.
			comparisonColor = isSameHost ? Color.black : Color.red;

			// set the host portion of text to appropriate color based upon
			// whether robot's associated VolDbHost is the same or different as
			// the specified mediaManager.

                    vdbHostLabel_.setTextColor(comparisonColor);


		} catch (Exception e) {
			e.printStackTrace(Debug.out);
                    vdbHostLabel_.setTextColor(Color.black);
		}
	}

	public void robot_changed()	 {
		RobotInfo cand = getSelectedRobot();
		debugPrint("robot_changed(): new robot=" + cand);
		// Two spaces keep the label's height when nothing is selected. A null host shows as
		// "Unknown", but a blank one is left for colorizeVolumeDatabaseHostText().
		String volDbHost = cand == null 
			? "  "
			:cand.getVolumeDatabaseHost();
		if(volDbHost == null) {
			volDbHost = RobotSelectionPanel.UNKNOWN_HOST;
		}
        vdbHostLabel_.setText(volDbHost);
		this.notifyListeners();
	}

	public void robotHostChanged() {
		String newDeviceHost = 
                        (String)robotHostChoice_.getSelectedItem();
		RobotInfo oldRobot = this.getSelectedRobot();
		debugPrint("robotHostChanged(): New robot host: " + newDeviceHost 
				   + " filling picklist with that host's robots...");

		// Fill list with the new host's robots (filtered by the robot
		// filter, if any).
		RobotInfo[] newRobots = this.getRobots(newDeviceHost);

		robotChoiceInit(newRobots);

		if (oldRobot != null) {
			RobotInfo possibleNewRobot;
			int index;
			// Keeps the same robot number selected when switching hosts. The search runs over the
			// unfiltered list and matches on number string only, not type.
			for (index = 0; index < newRobots.length; index++) {
				possibleNewRobot = newRobots[index];
				if (oldRobot.getRobotNumberString().
									equals(possibleNewRobot.
												getRobotNumberString()))
				{
					this.selectRobot(possibleNewRobot);
					break;
				}
			}
		}
		// When a robot was re-selected above, selectRobot() has already notified, so listeners
		// hear twice.
		this.notifyListeners();
	}

	public RobotInfo getSelectedRobot() {
		RobotInfo result = null;
		try {
			int index = robotsChoice_
                                                .getSelectedIndex();
			if (0 <= index) {
				// Picklist indexes line up with robots_ because robotChoiceInit() adds items in
				// robots_ order. A null robots_ or a stale index throws here, is caught, and
				// yields null.
				result = robots_[index];
			}
		} catch (Exception e) {
			e.printStackTrace(Debug.out);
			debugPrint("getSelectedRobot() - ERROR - Unable to retrieve "
					   +"RobotInfo object which corresponds to selected index.");
		}
		return result;
	}

	public void addRobotSelectionListener(RobotSelectionListener listener){
		listeners_.addElement(listener);
	}

	public void setRobotFilter(RobotFilter filter) {
		robotFilter_ = filter;
		// Reapplies the filter to the unfiltered list, so changing filters never loses robots
		// removed by an earlier one. Before any initialize, this yields an empty picklist.
		robotChoiceInit(allRobots_);
	}

	private void notifyListeners() {
		// Colorizing runs before the block check, so the volume database host colour is refreshed
		// even during a blocked refill.
		this.colorizeVolumeDatabaseHostText(); // handle colorization
		if (blockListenerNotification_) {
			debugPrint("notifyListeners() - listener notification blocked, "
					   +" e.g., we're in an init block.");
			return;
		}
		RobotInfo cand = getSelectedRobot();
		debugPrint("notifyListeners(): selected robot is: " + cand);
		RobotSelectionEvent rse = 
			new RobotSelectionEvent(this, cand);
		
		RobotSelectionListener l;
		Enumeration e= listeners_.elements();
		while(e.hasMoreElements()) {
			l = (RobotSelectionListener)e.nextElement();
			// Listeners are called in registration order and receive a null robot when nothing is
			// selected.
			l.robotSelectionChanged(rse);
		}
	}
	
	public void setEnabled(boolean flag)	{ 
		enabled_ = flag;
		debugPrint("setEnabled(" + flag + ")");
		label1_.setEnabled(flag);
		label2_.setEnabled(flag);
		label3_.setEnabled(flag);
		deviceHostLabel_.setEnabled(flag);
		robotsChoice_.setEnabled(flag);
		robotHostChoice_.setEnabled(flag);
		vdbHostLabel_.setEnabled(flag);
		if(flag) { 
			String newDeviceHost = 
				(String)robotHostChoice_.getSelectedItem();
			// Only refills when initialize ran while disabled. A filled list is not rebuilt on
			// re-enable.
			if (robots_ == null) {
				debugPrint("setEnabled(" + flag + "): Filling picklist with " 
						   + newDeviceHost + "'s robots...");
                                robotChoiceInit(getRobots(newDeviceHost));
			}
		}
	}

	private void robotChoiceInit(RobotInfo[] possibleRobots)
	{
		debugPrint("robotChoiceInit(): "
				   + (possibleRobots == null ? " Robot array is null." 
					  : "#Possible Robots: " + possibleRobots.length));
		robots_ = null;
		// allRobots_ keeps the unfiltered list, with null replaced by an empty array, so later
		// filter changes can start from it.
		allRobots_ = possibleRobots;
		if (allRobots_ == null) {
			allRobots_ = new RobotInfo[0];
		}
		robotsChoice_.removeAllItems();
		StringBuffer sb = new StringBuffer(200);

		// All filter functionality is handled inside RobotFilter
		// subclasses.  If we've got a robot filter in place, use it.
		if (robotFilter_ == null) {
			Vector vRobots = new Vector(10);
			// No filter in place means that we simply show the configured
			// robots.
			for (int index = 0; index < allRobots_.length; index++) {
				// Without a filter, only configured robots are listed.
				if (allRobots_[index].isConfigured()) {
					vRobots.add(allRobots_[index]);
				}
			}
			robots_ = new RobotInfo[vRobots.size()];
			vRobots.copyInto(robots_);
		} else {
			robots_ = robotFilter_.filter(allRobots_);
		}
		debugPrint("robotChoiceInit(): Filling picklist w/ "
				   + ((robots_ == null) ? "0" : Integer.toString(robots_.length))
				   + " valid robots, i.e., robots that pass the filter: "
				   + robotFilter_);
		
		// Blocks listener notification while the picklist is refilled, so selection events raised
		// by addItem do not each reach listeners. The flag is cleared before the single
		// notifyListeners() call below, so every refill ends with exactly one notification.
		blockListenerNotification_ = true;
		// With no robots to show, the picklist's enabled state and the volume database host text
		// are left as they were.
		if (robots_ != null && 0 < robots_.length) { 
			for (int index = 0; index < robots_.length; index++) {
                robotsChoice_.addItem(robots_[index]
													.getDisplayName());

				sb.append(" ITEM#");
				sb.append(Integer.toString(index));
				sb.append("=`");
				sb.append(robots_[index].getDisplayName());
				sb.append("'");
			}
			robotsChoice_.setEnabled(enabled_);
			// Need to update the host reference string associated with the first
			// picklist item.
			RobotInfo selected = getSelectedRobot();
			String text = selected == null ? "    " 
										   : selected.getVolumeDatabaseHost();
			debugPrint("robotChoiceInit(): Setting volume database host of "
					   +"robot: " + text);

            vdbHostLabel_.setText(text);
			debugPrint("robotChoiceInit(): Filling list w/: " + sb.toString());
		}
		blockListenerNotification_ = false;
		notifyListeners();
	}

	private void debugPrint(String msg){
		Debug.println(4, "MM.RobotSelectionPanel-> " + msg, true);
	}


}
