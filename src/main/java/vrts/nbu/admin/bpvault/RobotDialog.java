package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

import vrts.common.utilities.CharValidator;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonBaseDialog;

/**
 * Dialog for a new vault robot or for changing one. The robot is chosen by number among the
 * robots configured on the server; its type, control host and volume database host come from that
 * configuration. The name is the user's.
 */
class RobotDialog extends CommonBaseDialog implements VaultConstants, LocalizedConstants, ActionListener
{
	String mode_;

	VaultBaseMgmt vaultBaseMgmt_ = null;

	CommonLabel robotNameLabel_;
	CommonTextField robotName_;
	CommonLabel robotNumberLabel_;
	LightComboBox robotNumber_;
	CommonLabel robotTypeLabel_;
	CommonTextField robotType_;
	CommonLabel robotControlLabel_;
	CommonTextField robotControlHost_;
	CommonLabel robotVolumeDBLabel_;
	CommonTextField robotVolumeDBHost_;

	/** The robots configured on the server, in the order of the number choice. */
	vrts.nbu.admin.icache.RobotInfo[] robots_ = null;

	/** The robot changed ("change" mode). */
	RobotInfo oldRobot_ = null;

	/**
	 * @param title  title of the dialog
	 * @param vaultBaseMgmt  the management view the dialog works for
	 * @param mode  "new" or "change"
	 */
	public RobotDialog(String title, VaultBaseMgmt vaultBaseMgmt, String mode)
	{
		super(vaultBaseMgmt.getFrame(), title);
		mode_ = mode;
		vaultBaseMgmt_ = vaultBaseMgmt;
		addComponents();
		initialize();
	}

	private void addComponents()
	{
		robotNameLabel_ = new CommonLabel(LBc_ROBOT_NAME);
		robotName_ = new CommonTextField(20);
		robotName_.setMaximumLength(25);
		robotName_.addValidator(new CharValidator(VALID_CHAR_STRING, VALID_FIRST_CHAR_STRING));
		robotName_.setMargin(new Insets(2, 3, 2, 3));

		robotNumberLabel_ = new CommonLabel(LBc_ROBOT_NUMBER);
		robotNumber_ = new LightComboBox();

		robotTypeLabel_ = new CommonLabel(LBc_ROBOT_TYPE);
		robotType_ = readOnlyField();
		robotControlLabel_ = new CommonLabel(LBc_ROBOT_CONTROL);
		robotControlHost_ = readOnlyField();
		robotVolumeDBLabel_ = new CommonLabel(LBc_ROBOT_VOLUMEDB);
		robotVolumeDBHost_ = readOnlyField();

		JPanel buttons = createButtonPanel();
		setDefaultButton(getButton("OK"));

		JPanel p = new JPanel();
		double f[][] = { { 10, TableLayout.PREFERRED, 10, TableLayout.FILL, 10 },
				{ 10, TableLayout.PREFERRED, 5, TableLayout.PREFERRED, 5, TableLayout.PREFERRED, 5,
						TableLayout.PREFERRED, 5, TableLayout.PREFERRED, 15, TableLayout.PREFERRED, 10 } };
		p.setLayout(new TableLayout(f));
		p.add(robotNumberLabel_, "1,1");
		p.add(robotNumber_, "3,1");
		p.add(robotNameLabel_, "1,3");
		p.add(robotName_, "3,3");
		p.add(robotTypeLabel_, "1,5");
		p.add(robotType_, "3,5");
		p.add(robotControlLabel_, "1,7");
		p.add(robotControlHost_, "3,7");
		p.add(robotVolumeDBLabel_, "1,9");
		p.add(robotVolumeDBHost_, "3,9");
		p.add(buttons, "1,11,3,11");

		setLayout(new BorderLayout());
		add(p, BorderLayout.CENTER);
		pack();
	}

	private static CommonTextField readOnlyField()
	{
		CommonTextField field = new CommonTextField(20);
		field.setEditable(false);
		field.setMargin(new Insets(2, 3, 2, 3));
		return field;
	}

	/** Fills the robot number choice from the server's robots and, to change, the robot's values. */
	private void initialize()
	{
		VaultDataManager vdm = vaultBaseMgmt_.getVaultDataManager();
		robots_ = vdm.getCondensedRobotInfo(false);
		if (vdm.getLoadInterrupted())
			return;
		if (robots_ == null)
			robots_ = new vrts.nbu.admin.icache.RobotInfo[0];

		for (int i = 0; i < robots_.length; i++)
			robotNumber_.addItem(Integer.toString(robots_[i].getRobotNumber()));

		if (mode_.equals("change")) {
			oldRobot_ = (RobotInfo)vaultBaseMgmt_.getSelectedObject();
			robotName_.setText(oldRobot_.getRobotName());
			robotNumber_.setSelectedItem(Integer.toString(oldRobot_.getRobotNumber()));
		}
		showRobot(robotNumber_.getSelectedIndex());
		robotNumber_.addActionListener(this);

		if (robots_.length == 0) {
			displayErrorMessage(ST_NO_ROBOTS);
			getButton("OK").setEnabled(false);
		}
	}

	/** Shows the type and hosts of the robot at the index of the number choice. */
	private void showRobot(int index)
	{
		if (index < 0 || index >= robots_.length) {
			robotType_.setText("");
			robotControlHost_.setText("");
			robotVolumeDBHost_.setText("");
			return;
		}
		robotType_.setText(robots_[index].getRobotTypeDisplayName());
		robotControlHost_.setText(robots_[index].getRobotHostDisplayName());
		robotVolumeDBHost_.setText(Util.nullToEmptyString(robots_[index].getVolumeDatabaseHost()));
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == robotNumber_)
			showRobot(robotNumber_.getSelectedIndex());
	}

	/**
	 * Saves the robot: a robot number may be used by one vault robot only; to change, the number
	 * is checked only when it changed.
	 */
	public void okButton_clicked()
	{
		String robotName = robotName_.getText().trim();
		int index = robotNumber_.getSelectedIndex();

		Vector errVector = new Vector(3);
		if (robotName.equals(""))
			errVector.add(CH_Robot_Name);
		if (index < 0)
			errVector.add(CH_Robot_Number);
		if (errVector.size() > 0) {
			errVector.add(0, errVector.size() == 1 ? STc_EMPTY_FIELD_MSG : STc_EMPTY_FIELDS_MSG);
			displayErrorMessage(errVector.toString());
			return;
		}

		int robotNumber = robots_[index].getRobotNumber();
		VaultInfoAgent agent = vaultBaseMgmt_.getVaultInfoAgent();
		boolean numberChanged = oldRobot_ == null || oldRobot_.getRobotNumber() != robotNumber;
		if (numberChanged && !agent.isRobotUnique(robotNumber)) {
			displayErrorMessage(ST_ROBOT_ALREADY_EXISTS);
			return;
		}

		if (mode_.equals("new"))
			agent.createNewRobot(robotNumber, robotName, robotType_.getText(), robotControlHost_.getText(),
					robotVolumeDBHost_.getText());
		else
			agent.changeRobotInfo(oldRobot_.getRobotNumber(), robotNumber, robotName, robotType_.getText(),
					robotControlHost_.getText(), robotVolumeDBHost_.getText());

		setVisible(false);
		vaultBaseMgmt_.initializeView();
	}
}
