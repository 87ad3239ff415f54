/*
 * Shows a non-modal dialog for moving a volume group: it displays the group's name and current
 * location, two mutually exclusive destination boxes and a robot selection panel. The constructor
 * builds the widgets through createMainPanel, and initialize must come after it because it fills
 * those widgets. initialize records the group, marks it standalone when its robot number is empty,
 * and then calls initializeRobotList, which sets the destination boxes and enables the robot panel
 * only for standalone groups. getMoveVolumeGroupInfo pairs the group name with the robot from
 * getRobot, and OK passes the click on through fireOkButtonClicked.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.StackLayout;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.RobotSelectionPanel;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;

final class MoveVolumeGroupDialog extends CommonBaseDialog implements LocalizedConstants {

    private MediaManagerPanel mediaManagerPanel_;
    private RobotSelectionPanel robotSelectionPanel_;
    private VolumeGroupInfo volumeGroup_;

    private CommonTextField volumeGroupTextField_;
    private CommonTextField robotTextField_;

    /**
     * Set by initialize from whether the group's robot number is empty; it decides the checkbox
     * states, whether the robot panel is enabled and whether getRobot returns a robot.
     */
    private boolean standaloneVolumeGroup_ = false;
    /**
     * Two boxes in one button group: index 0 is the standalone destination, index 1 the robot
     * destination.
     */
    private JCheckBox cboxVolumeGroup_[];
    private Frame frame_ = null;
    private ActionListener actionListener_ = null;
    private DeviceMgmtInf deviceMgmtInf_ = null;
    private ServerPortal serverPortal_ = null;
    static final int DEF_WIDTH = 20;

    public MoveVolumeGroupDialog(ServerPortal sp, DeviceMgmtInf dmi, Frame f, final ActionListener aListener) {
	super(f, LocalizedConstants.DG_MOVE_VOLUME_GROUP, false, aListener);

	setParentModal(false);
	frame_ = f;
	actionListener_ = aListener;
	deviceMgmtInf_ = dmi;
	serverPortal_ = sp;

	// A fixed base plus the frame insets plus a margin; with zero insets the dialog is 470 by 350.
	int W = 450 + getInsets().left + getInsets().right + 20;
	int H = 320 + getInsets().top + getInsets().bottom + 30;
	setSize(W, H);

	JPanel contentPane = new JPanel(new BorderLayout(0, 8));
	contentPane.setBorder(new EmptyBorder(8, 8, 8, 8));
	contentPane.add(createMainPanel(), BorderLayout.CENTER);
	contentPane.add(createButtonPanel(), BorderLayout.SOUTH);
	setContentPane(contentPane);
	setHelpTopicInfo("MMVolGroupMoveHelp");
	// Has to follow createMainPanel, which is where robotSelectionPanel_ is created.
	robotSelectionPanel_.setRobotFilter(null);
    }

    public void initialize(MediaManagerInfo mediaManagerInfo, HostInfo hostInfo[], VolumeGroupInfo volumeGroupInfo) {

	volumeGroup_ = volumeGroupInfo;

	mediaManagerPanel_.initialize(mediaManagerInfo);
	debugPrint("initialize(): Media Manager: " + mediaManagerInfo);

	volumeGroupTextField_.setText(volumeGroupInfo.getVolumeGroupName());
	// An empty robot number marks a standalone group; otherwise the field shows
	// getRobotDisplayName, which reads volumeGroup_ and so depends on the assignment above.
	if (volumeGroupInfo.getRobotNumber().equals("")) {
	    robotTextField_.setText(MMLocalizedConstants.LB_Standalone);
	    standaloneVolumeGroup_ = true;
	} else {
	    robotTextField_.setText(getRobotDisplayName());
	    standaloneVolumeGroup_ = false;
	}
	// Runs last because it reads standaloneVolumeGroup_ and the media manager that
	// mediaManagerPanel_ was given just above.
	initializeRobotList(hostInfo);
    }

    private Component createMainPanel() {
	mediaManagerPanel_ = new MediaManagerPanel();
	robotSelectionPanel_ = new RobotSelectionPanel(serverPortal_, deviceMgmtInf_);

	volumeGroupTextField_ = new CommonTextField(DEF_WIDTH);
	volumeGroupTextField_.setEditable(false);

	robotTextField_ = new CommonTextField(DEF_WIDTH);
	robotTextField_.setEditable(false);

	JPanel volumeGroupPanel = new JPanel();
	GridBagLayout gbLayout = new GridBagLayout();
	volumeGroupPanel.setLayout(new GridLayout(1, 2, 2, 0));
	volumeGroupPanel
		.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Volume_group, volumeGroupTextField_));
	volumeGroupPanel.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Robot, robotTextField_));

	JPanel vgroupDestPanel = new JPanel();
	vgroupDestPanel.setBorder(new TitledBorder(new EtchedBorder(), LB_Destination));
	// Fills cboxVolumeGroup_, which the two add calls below index into.
	createCheckboxes();
	gbLayout = new GridBagLayout();
	vgroupDestPanel.setLayout(gbLayout);
	GridBagConstraints constraints = new GridBagConstraints();
	constraints.anchor = GridBagConstraints.WEST;
	constraints.weightx = 10;
	gbLayout.setConstraints(cboxVolumeGroup_[0], constraints);
	vgroupDestPanel.add(cboxVolumeGroup_[0]);

	gbLayout.setConstraints(cboxVolumeGroup_[1], constraints);
	vgroupDestPanel.add(cboxVolumeGroup_[1]);

	JPanel mainPanel = new JPanel();
	mainPanel.setLayout(new StackLayout(1));
	mainPanel.add(mediaManagerPanel_,"Top Left Wide");
	mainPanel.add(volumeGroupPanel, "Top Left Wide");
	mainPanel.add(vgroupDestPanel, "Top Left Wide");
	mainPanel.add(robotSelectionPanel_, "Top Left Wide");

	return mainPanel;
    }

    private void createCheckboxes() {

	// Putting both boxes in one group means selecting one clears the other.
	ButtonGroup bgp = new ButtonGroup();

	cboxVolumeGroup_ = new JCheckBox[2];

	cboxVolumeGroup_[0] = new JCheckBox(MMLocalizedConstants.LB_Standalone, true);
	bgp.add(cboxVolumeGroup_[0]);
	cboxVolumeGroup_[1] = new JCheckBox(vrts.nbu.LocalizedConstants.LB_Robot, false);
	bgp.add(cboxVolumeGroup_[1]);
    }

    private String getVolumeGroupName() {
	return volumeGroup_.getVolumeGroupName();
    }

    /**
     * The result depends on standaloneVolumeGroup_, not on the checkboxes: a standalone group
     * takes whatever robot the selection panel currently has selected.
     */
    private RobotInfo getRobot() {

	if (standaloneVolumeGroup_) {
	    return robotSelectionPanel_.getSelectedRobot();
	} else {
	    // A volume group that is in a robot gets no destination robot.
	    return null;
	}
    }

    public VolumePortalInfo getMoveVolumeGroupInfo() {
	return new VolumePortalInfo(getVolumeGroupName(), getRobot());
    }

    public void initializeRobotList(HostInfo hostInfo[]) {

	// A standalone group can only move into a robot, so its standalone box is disabled and the
	// robot box selected; a group already in a robot is offered only the standalone destination.
	if (standaloneVolumeGroup_) {
	    cboxVolumeGroup_[0].setEnabled(false);
	    cboxVolumeGroup_[1].setEnabled(true);
	    cboxVolumeGroup_[1].setSelected(true);
	} else {
	    cboxVolumeGroup_[0].setEnabled(true);
	    cboxVolumeGroup_[0].setSelected(true);
	    cboxVolumeGroup_[1].setEnabled(false);
	}

	// The panel is loaded with the media manager currently selected in mediaManagerPanel_, which
	// initialize set just before this call.
	robotSelectionPanel_.initialize(mediaManagerPanel_.getSelectedMediaManager(), hostInfo, null);
	// The robot list can be used only for standalone groups, which matches what getRobot returns.
	robotSelectionPanel_.setEnabled(standaloneVolumeGroup_);
    }

    public String getRobotDisplayName() {

	StringBuffer sb = new StringBuffer(30);

	sb.append(volumeGroup_.getRobotType());
	sb.append("(");
	sb.append(volumeGroup_.getRobotNumber());
	sb.append(")");
	// Example: type abc, number 3, host h1 gives "abc(3) - h1"; a type of acs or tlm, matched
	// ignoring case, leaves the host off, so ACS with number 3 gives "ACS(3)".
	if (!(volumeGroup_.getRobotType().equalsIgnoreCase("acs") || volumeGroup_.getRobotType().equalsIgnoreCase("tlm"))) {
	    sb.append(" - ");
	    sb.append(volumeGroup_.getRobotHost());
	}
	return sb.toString();
    }

    public void okButton_clicked() {
	fireOkButtonClicked();
    }

}
