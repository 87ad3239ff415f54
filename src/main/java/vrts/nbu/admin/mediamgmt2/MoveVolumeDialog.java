package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.RobotSelectionEvent;
import vrts.nbu.admin.common.RobotSelectionListener;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;

/**
 * Gather information to move a volume to within a robot.
 */
final class MoveVolumeDialog extends CommonBaseDialog implements VMConstants,
		ActionListener, LocalizedConstants, RobotSelectionListener {

	private MediaManagerPanel mediaManagerPanel_;

	private DefaultListModel<String> volumeList_;

	private LightComboBox volumeGroupChoice_;

	private JCheckBox ejectCheckbox_;

	private JCheckBox injectCheckbox_;

	private JLabel firstSlotNumberLabel_;

	private CommonNumberSpinner firstSlotNumberSpinner_;

	private VolumeLocationPanel volumeLocationPanel_;

	private JPanel iePanel_;

	private VolumeInfo[] volumes_ = null;

	/**
	 * First non-null volume from the last setVolumes; its media type filters the volume groups.
	 */
	private VolumeInfo firstVolume_ = null;

	private VolumeGroupInfo[] volumeGroups_ = null;

	/**
	 * The unfiltered groups from the last initialize; filterVolumeGroups narrows them into the
	 * combo box.
	 */
	private VolumeGroupInfo[] allVolumeGroups_ = null;

	private Frame frame_ = null;

	private ActionListener actionListener_ = null;

	private DeviceMgmtInf deviceMgmtInf_ = null;

	// ServerPortal used by the VolumeLocationPanel
	private ServerPortal serverPortal_ = null;

	/**
	 * Reset by initialize and set true only by a CANCEL action.
	 */
	private boolean operationComplete_ = false;

	/**
	 * Created on the first OK that needs inject or eject, then reused.
	 */
	private IEDialog ieDialog_ = null;

	private static final int FIRSTSLOT_INITVAL = 0;
	private static final int FIRSTSLOT_INCR = 1;
	private static final int FIRSTSLOT_WIDTH = 10;
	private static final int FIRSTSLOT_MIN = 0;
	/**
	 * Unbounded until a robot with a slot range is selected.
	 */
	private static final int FIRSTSLOT_MAX = Integer.MAX_VALUE;

	public MoveVolumeDialog(ServerPortal serverPortal, DeviceMgmtInf dmInf, Frame parent,
			ActionListener al) {
		super(parent, DG_MOVE_VOLUMES, false, al);

		// This dialog is not modal.
		setParentModal(false);

		frame_ = parent;
		actionListener_ = al;
		deviceMgmtInf_ = dmInf;
		serverPortal_ = serverPortal;

		setSize(getInsets().left + getInsets().right + 375,
				getInsets().top + getInsets().bottom + 480);
		JPanel contentPane = new JPanel(new BorderLayout(0, 8));
		contentPane.setBorder(new EmptyBorder(8, 8, 8, 8));
		contentPane.add(createMainPanel(), BorderLayout.CENTER);
		contentPane.add(createButtonPanel(), BorderLayout.SOUTH);
		setContentPane(contentPane);

		// Registered after createMainPanel, which is where volumeLocationPanel_ is created.
		volumeLocationPanel_.addRobotSelectionListener(this);

		setHelpTopicInfo("MMVolMoveHelp");
		pack();
	}

	/**
	 * Reset the values on the dialog fields
	 */
	public void initialize(MediaManagerInfo mmInf, HostInfo[] hInfs, VolumeInfo inVolumes[]) {

		operationComplete_ = false;
		mediaManagerPanel_.initialize(mmInf);

		firstSlotNumber_setEnabled(false);
		ejectCheckbox_.setSelected(false);
		injectCheckbox_.setSelected(false);
		// Resets to the minimum left by the previous robot selection, since spinner bounds are not
		// reset between calls.
		firstSlotNumberSpinner_.setCurrentValue(firstSlotNumberSpinner_.getMinimumValue());

		// This must run before filterVolumeGroups, because it sets firstVolume_, whose media type
		// drives the filtering.
		setVolumes(inVolumes);
		VolumeGroupInfo[] vgis = (mmInf == null ? null : mmInf.getVolumeGroups());

		// The number of volumes to move.
		int volCount = (inVolumes == null || inVolumes.length < 1 ? 0 : inVolumes.length);

		// Determine the starting robot for the volume(s) being edited.
		// If there is only one volume being edited, get its robot.
		RobotInfo robotInfo = null;
		if (volCount == 1) {
			VolumeInfo volumeInfo = inVolumes[0];
			robotInfo = (volumeInfo == null ? null : volumeInfo.getRobotInfo());
		}

		// Initialize the volume location panel.
		volumeLocationPanel_.initialize(mmInf, hInfs, robotInfo);

		// If there is only one volume being edited, and it comes from a robot
		// that supports slot numbers, update the spinner with its robot slot.
		if (volCount == 1 && robotInfo != null && inVolumes[0] != null
				&& !Util.isBlank(inVolumes[0].getRobotSlot())) {
			// The bounds are set before the current value so the volume's slot falls within this
			// robot's range. If parsing fails, the bounds have already changed but the spinner
			// stays disabled.
			try {
				RobotType rType = robotInfo.getRobotType();
				firstSlotNumberSpinner_.setMinimumValue(rType.getMinSlot());
				firstSlotNumberSpinner_.setMaximumValue(rType.getMaxSlot());
				int curSlot = Integer.parseInt(inVolumes[0].getRobotSlot());
				firstSlotNumberSpinner_.setCurrentValue(curSlot);
				firstSlotNumber_setEnabled(true);
			}
			catch (Exception ex) {
				errorPrint("ERROR - Unable to show volume's slot number.");
			}
		}

		// Refresh the volume groups choice with volume groups filtered by the
		// initial robot.
		allVolumeGroups_ = vgis;
		// allVolumeGroups_ must be assigned first, because filterVolumeGroups reads it.
		filterVolumeGroups(robotInfo);

		// Both checkboxes start disabled here; only robotSelectionChanged ever enables one.
		ejectCheckbox_.setEnabled(false);
		injectCheckbox_.setEnabled(false);

		// Preselect the volume group of a single volume.
		if (volCount == 1) {
			volumeGroupChoice_.setSelectedItem(inVolumes[0].getVolumeGroup());
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// RobotSelectionListener Interface
	// ///////////////////////////////////////////////////////////////////////////
	/**
	 * This is called when the selected robot changes, i.e. when we go from
	 * standalone to robot, from robot to robot, or from robot to standalone.
	 * Updates the volume groups, the first slot spinner box and its bounds, and
	 * the inject/eject checkboxes.
	 * 
	 * @param evt
	 *            The event that occurred.
	 */
	public void robotSelectionChanged(RobotSelectionEvent evt) {

		RobotInfo newRobot = evt.getRobot();
		debugPrint("robotSelectionChanged(): " + newRobot);

		// Determine the robot that a single volume being edited comes from.
		int volCount = (volumes_ == null || volumes_.length < 1 ? 0 : volumes_.length);

		RobotInfo oldRobot = null;

		if (volCount == 1) {
			VolumeInfo volumeInfo = volumes_[0];
			if (volumeInfo != null) {
				oldRobot = volumeInfo.getRobotInfo();

			}
		}

		// Update contents of volume groups choice based on robot selection
		filterVolumeGroups(newRobot);

		// Determine how the volume will be moved based on what was selected.
		// It's either staying within the robot, going from standalone into the
		// robot,
		// going from a robot to standalone, or moving to a different robot.
		if (newRobot == null) { // NEW ROBOT = STANDALONE
			// Disable first slot number entry field when volume is going to
			// standalone.
			firstSlotNumber_setEnabled(false);

			// If we're editing a single volume from a robot with mailslots (and
			// isn't ACS OR TLM),
			// show the eject checkbox so we can eject the volume. Otherwise
			// give them no checkbox.
			boolean enableEjectCheckbox = false;
			// Eject is offered only for a single volume leaving a robot whose type has a mailslot;
			// ACS and TLM robots never get the checkbox.
			if (volCount == 1 && oldRobot != null && (!oldRobot.getRobotTypeIdentifier().equals("acs"))
					&& (!oldRobot.getRobotTypeIdentifier().equals("tlm"))) {
				RobotType opldRobotType = oldRobot.getRobotType();
				if (opldRobotType != null && opldRobotType.hasMailslot()) {
					enableEjectCheckbox = true;

					// Now figure out if we should say `outport' or `mailslot' as
					// the ejection port through which the volume may be
					// ejected.
					String ejectText = STq_Eject_volume_from_robot_via_mailslot;
					String nrti = opldRobotType.getIdentifier();
					if (nrti == null) {
						ejectText = STq_Eject_volume_from_robot_via_mailslot;
					}
					else if (nrti.equals("tld")) {
						ejectText = STq_Eject_volume_from_robot_via_outport;
					}
					else if (nrti.equals("lmf")) {
						ejectText = STq_Eject_volume_from_robot_via_outport;
					}

					debugPrint("robotSelectionChanged(): RobotType=" + opldRobotType
							+ "  Changing checkbox label to: `" + ejectText + "'");
					ejectCheckbox_.setText(ejectText);

					// For an odl robot the label is still updated, but the eject checkbox stays
					// disabled.
					if (nrti != null && nrti.equals("odl")) {
						enableEjectCheckbox = false;
					}

				}
			}

			((CardLayout) iePanel_.getLayout()).show(iePanel_, "eject");
			ejectCheckbox_.setEnabled(enableEjectCheckbox);
		}
		else {
			RobotType robotType = newRobot.getRobotType();
			ejectCheckbox_.setEnabled(false);

			// Set up the first-slot-number box to allow for all slots to be
			// selected.
			int minSlot = 0;
			// With no robot type, the spinner falls back to the full 0..Integer.MAX_VALUE range
			// and stays disabled.
			int maxSlot = Integer.MAX_VALUE;
			boolean hasSlotNumbers = false;
			boolean hasMailslot = false;
			if (robotType != null) {
				hasSlotNumbers = robotType.hasSlotNumbers();
				minSlot = robotType.getMinSlot();
				maxSlot = robotType.getMaxSlot();
				hasMailslot = robotType.hasMailslot();
			}

			// The bounds are updated even when the spinner ends up disabled, so later values are
			// clamped to the last selected robot.
			firstSlotNumberSpinner_.setMinimumValue(minSlot);
			firstSlotNumberSpinner_.setMaximumValue(maxSlot);
			firstSlotNumber_setEnabled(hasSlotNumbers);
			debugPrint("robotSelectionChanged(): New robot: " + newRobot.getDisplayName()
					+ "  Has mailslot? " + (hasMailslot ? "YES" : "NO")
					+ (hasSlotNumbers ? ("  Setting First Slot Number bounds to (min=" + minSlot
							+ ", max=" + maxSlot + ")") : "  Disabling First Slot Number field."));

			// If this is being injected into the robot as the only volume being
			// edited (i.e., don't have a robot number),
			// and we have mailslot support for the new robot type, show the
			// inject checkbox.
			if (volCount == 1 && oldRobot == null && hasMailslot) {
				// Inject is offered only for a single volume with no current robot going into a
				// robot type with a mailslot. In every other robot-to-robot case both checkboxes
				// end up disabled.
				String injText = STq_Inject_volume_into_robot_via_mailslot;
				boolean enableInjectCheckbox = true;

				if (robotType != null) {
					String tti = robotType.getIdentifier();
					if (tti.equals("tld")) {
						injText = STq_Inject_volume_into_robot_via_inport;
					}
					else if (tti.equals("lmf")) {
						injText = STq_Inject_volume_into_robot_via_entry_port;
					}
					debugPrint("robotSelectionChanged(): RobotType=" + robotType
							+ "  Changing checkbox label to: `" + injText + "'");
					// For an odl robot the inject card is still shown, but its checkbox is left
					// disabled.
					if (tti.equals("odl")) {
						enableInjectCheckbox = false;
					}

				} // End if robotType not null.

				injectCheckbox_.setText(injText);
				((CardLayout) iePanel_.getLayout()).show(iePanel_, "inject");
				injectCheckbox_.setEnabled(enableInjectCheckbox);
			}
			else {
				injectCheckbox_.setEnabled(false);
				ejectCheckbox_.setEnabled(false);
			}

		} // End determine if moving within robot/into robot/out of robot

	} // robotSelectionChanged()
	// ///////////////////////////////////////////////////////////////////////////
	// Private Methods
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Create the main panel for this dialog.
	 */
	private Component createMainPanel() {
		mediaManagerPanel_ = new MediaManagerPanel();

		MultilineLabel note = new MultilineLabel(LB_MoveVolumeDialog_text);
		EmptyBorder padded = new EmptyBorder(0, 8, 8, 8);
		TitledBorder etchedBorder = new TitledBorder(new EtchedBorder(), vrts.LocalizedConstants.LB_Note);
		note.setBorder(new CompoundBorder(etchedBorder, padded));
		note.setSize(250, 1);

		volumeList_ = new DefaultListModel<String>();
		JList volumeList = new JList<String>(volumeList_);
		volumeList.setBackground(Color.white);

		JVScrollPane sp = new JVScrollPane(volumeList);
		FocusedLineBorder fib = new FocusedLineBorder(getBackground(), volumeList, sp);
		sp.setBorder(new CompoundBorder(fib, sp.getBorder()));
		sp.setSize(250, 100);

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		GUIHelper.addTo(panel, mediaManagerPanel_, 18, 2, new Insets(0, 0, 8, 0), 1.0, 0.0, 0, 1);

		GUIHelper.addTo(panel, note, 18, 1, new Insets(0, 0, 0, 8), 0.5, 0.0, -1, 1);

		JPanel listPane = new JPanel();
		listPane.setLayout(new BorderLayout());
		listPane.add(new JLabel(LBc_Volumes_to_move), BorderLayout.NORTH);
		listPane.add(sp, BorderLayout.CENTER);

		GUIHelper.addTo(panel, listPane, 18, 1, new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);

		volumeLocationPanel_ = new VolumeLocationPanel(serverPortal_, deviceMgmtInf_);

		GUIHelper.addTo(panel, volumeLocationPanel_, 18, 2, new Insets(8, 0, 8, 0), 1.0, 0.0, 0, 1);

		volumeGroupChoice_ = new LightComboBox();
		// Editable so the user can type a group name that is not in the filtered list.
		volumeGroupChoice_.setEditable(true);
		volumeGroupChoice_.setLightWeightPopupEnabled(false);

		JLabel volumeGroupLabel = new JLabel(vrts.nbu.LocalizedConstants.LBc_Volume_group, SwingConstants.LEFT);

		firstSlotNumberLabel_ = new JLabel(LBc_First_slot_number, SwingConstants.LEFT);

		firstSlotNumberSpinner_ = new CommonNumberSpinner(FIRSTSLOT_INITVAL, FIRSTSLOT_INCR,
				FIRSTSLOT_WIDTH);
		firstSlotNumberSpinner_.setMinimumValue(FIRSTSLOT_MIN);
		firstSlotNumberSpinner_.setMaximumValue(FIRSTSLOT_MAX);

		ejectCheckbox_ = new JCheckBox(STq_Eject_volume_from_robot_via_mailslot, false);
		injectCheckbox_ = new JCheckBox(STq_Inject_volume_into_robot_via_mailslot, false);

		iePanel_ = new JPanel();
		iePanel_.setLayout(new CardLayout());

		JPanel p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p.add(ejectCheckbox_);
		iePanel_.add(p, "eject");

		p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p.add(injectCheckbox_);
		iePanel_.add(p, "inject");

		((CardLayout) iePanel_.getLayout()).show(iePanel_, "eject");

		JPanel comboPanel = new JPanel();
		comboPanel.setLayout(new GridBagLayout());
		GUIHelper.addTo(comboPanel, volumeGroupLabel, 18, 2, new Insets(0, 0, 0, 8), 0.5, 0.0, 1, 1);
		GUIHelper.addTo(comboPanel, firstSlotNumberLabel_, 18, 2, new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);

		GUIHelper.addTo(comboPanel, volumeGroupChoice_, 18, 2, new Insets(0, 0, 0, 8), 0.5, 0.0, 1, 1);
		GUIHelper.addTo(comboPanel, firstSlotNumberSpinner_, 18, 2, new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);

		GUIHelper.addTo(panel, comboPanel, 18, 2, new Insets(0, 0, 0, 0), 1.0, 0.0, 0, 1);

		GUIHelper.addTo(panel, iePanel_, 18, 2, new Insets(0, 0, 0, 0), 1.0, 1.0, 0, 0);

		return panel;
	}

	/**
	 * Set the enabled-ness of the first slot number entry field.
	 * 
	 * @param fVisible
	 *            The new enabled state.
	 */
	private void firstSlotNumber_setEnabled(boolean fVisible) {

		firstSlotNumberSpinner_.setEnabled(fVisible);
		firstSlotNumberLabel_.setEnabled(fVisible);

	}

	/**
	 * Return location set by this dialog.
	 */
	private RobotInfo getNewLocation() {
		return volumeLocationPanel_.getVolumeLocation();
	}

	/**
	 * Return true if we should eject the volume from the robot. Should only be
	 * allowed to return true if there is one volume being transferred and
	 * unloaded. Volumes from other robots cannot be ejected during a multiple
	 * move.
	 */
	private boolean ejectVolumeFromRobot() {
		// The enabled state is checked because disabling a checkbox does not clear its selection.
		// A tick left over from an earlier robot choice must not count.
		if (!ejectCheckbox_.isEnabled()) {
			return false;
		}
		return ejectCheckbox_.isSelected();
	}

	/**
	 * Return true if we should inject the volume from the robot's mailslot.
	 * Should only be allowed to return true if there is one volume being
	 * transferred and moved.
	 */
	private boolean injectVolumeIntoRobot() {
		if (!injectCheckbox_.isEnabled()) {
			return false;
		}
		return injectCheckbox_.isSelected();
	}

	/**
	 * Return the first slot number that should be used during inject/eject.
	 */
	private Integer getFirstSlotNumber() {
		// null means no first slot was given, e.g. for a standalone destination or a robot type
		// without slot numbers.
		if (!firstSlotNumberSpinner_.isEnabled()) {
			return null;
		}
		return new Integer(firstSlotNumberSpinner_.getCurrentValue());
	}

	/**
	 * Returns the new volume group name. If the new volume group name is null
	 * or whitespace, null is returned.
	 */
	private String getNewVolumeGroup() {
		// Reads the editor text rather than the selected item, so a group name typed by the user
		// is returned.
		String volumeGroup = (String) volumeGroupChoice_.getEditor().getItem();
		debugPrint("getNewVolumeGroup():  Returning [" + volumeGroup + "]");

		// The trailing "  " item added by setVolumeGroups is blank, so choosing it yields null.
		if (Util.isBlank(volumeGroup)) {
			return null;
		}

		return volumeGroup;
	}

	/**
	 * Return the volumes to be moved.
	 */
	private VolumeInfo[] getVolumes() {
		return volumes_;
	}

	public VolumePortalInfo getMoveVolumeInfo() {

		// Create the volume info object.
		VolumePortalInfo vInf = new VolumePortalInfo(getVolumes(), getNewLocation(),
				getNewVolumeGroup(), ejectVolumeFromRobot(), injectVolumeIntoRobot(),
				getFirstSlotNumber());
		// Seconds are copied only once an IEDialog has been created. It is reused across later
		// openings of this dialog.
		if (ieDialog_ != null) {
			vInf.setSeconds(ieDialog_.getSeconds());
		}
		return vInf;
	}

	public void setText(String text[]) {
		if (ieDialog_ != null) {
			ieDialog_.updateText(text);
		}
	}

	public boolean isOperationComplete() {
		return operationComplete_;
	}

	public void okButton_clicked() {
		// When inject or eject is requested, OK hands off to the IEDialog instead of firing the OK
		// event directly.
		if (ejectVolumeFromRobot() || injectVolumeIntoRobot()) {
			if (ieDialog_ == null) {
				ieDialog_ = new IEDialog(frame_, actionListener_, this);
			}
			if (ejectVolumeFromRobot())
				ieDialog_.initializeEject(getVolumes());
			if (injectVolumeIntoRobot())
				ieDialog_.initializeInject(getVolumes(), getNewLocation(), getFirstSlotNumber());
			ieDialog_.setVisible(true);
		}
		else {
			fireOkButtonClicked();
		}
	}

	/**
	 * Handle actions sent to this dialog.
	 * 
	 * @param ae
	 *            The event to handle.
	 */
	public void actionPerformed(ActionEvent ae) {
		// A CANCEL action marks the operation complete and still fires the OK event; listeners
		// tell the cases apart via isOperationComplete().
		if (ae.getActionCommand().equals("CANCEL")) {
			operationComplete_ = true;
			fireOkButtonClicked();
		}
	}

	/**
	 * Null entries are kept in volumes_ but are not listed, and firstVolume_ becomes the first
	 * non-null entry.
	 */
	private void setVolumes(VolumeInfo in_volumes_[]) {
		volumes_ = in_volumes_;
		volumeList_.removeAllElements();
		firstVolume_ = null;
		if (volumes_ != null) {
			for (int v = 0; v < volumes_.length; v++) {
				if (volumes_[v] != null) {
					volumeList_.addElement(volumes_[v].getMediaID());
					if (firstVolume_ == null)
						firstVolume_ = volumes_[v];
				}
			}
		}
	}

	/**
	 * Overide the CommonBaseDialog's method to clean things up after window is
	 * closed.
	 */
	public void setVisible(boolean show) {
		// References are dropped on hide, so a filter run before the next initialize finds no
		// groups and leaves the combo box untouched.
		if (!show) {
			volumeList_.removeAllElements();
			volumes_ = null;
			firstVolume_ = null;
			allVolumeGroups_ = null;
		}
		super.setVisible(show);
	}

	private void filterVolumeGroups(RobotInfo filterRobot) {

		debugPrint("filterVolumeGroups(): filter robotNumber: "
				+ (filterRobot == null ? "<null>" : filterRobot.getRobotNumberString()));

		// Collect the volume groups that match the robot number and the
		// media type.
		VolumeGroupInfo[] refreshedVgi;
		// With no groups at all, the combo box keeps its previous items rather than being cleared.
		int allLen = (allVolumeGroups_ == null ? 0 : allVolumeGroups_.length);
		String baseIdentifier, origMediaBase;
		int vgIdx = 0;

		if (0 < allLen) {
			refreshedVgi = new VolumeGroupInfo[allLen];

			// Strip off the density from the old volumes's media type (if it
			// exists).
			// This is how we filter by general media type; we remove the density
			// and see if the "base identifiers" match.
			if (firstVolume_ == null) {
				// With no volume, only groups with a blank media type, or a base identifier equal
				// to this value, pass the media check.
				origMediaBase = "";
			}
			else {
				origMediaBase = MediaType.getBaseIdentifier(firstVolume_.getMediaTypeIdentifier());
			}

			for (int v = 0; v < allLen; v++) {
				if (allVolumeGroups_[v] != null) {
					baseIdentifier = MediaType.getBaseIdentifier(allVolumeGroups_[v].getMediaType());
					// A group named "---" is always accepted, whatever its robot or media type.
					if (allVolumeGroups_[v].getVolumeGroupName().equals("---")) {

						refreshedVgi[vgIdx++] = allVolumeGroups_[v];
						debugPrint("filterVolumeGroups(): accept group " + allVolumeGroups_[v]);

					}
					else if (filterRobot == null
							&& (Util.isBlank(allVolumeGroups_[v].getMediaType())
									|| baseIdentifier.equals(origMediaBase))
							&& Util.isBlank(allVolumeGroups_[v].getRobotNumber())) {

						refreshedVgi[vgIdx++] = allVolumeGroups_[v];
						debugPrint("filterVolumeGroups(): accept group " + allVolumeGroups_[v]);

					}
					else if (filterRobot != null
							&& (Util.isBlank(allVolumeGroups_[v].getMediaType())
									|| baseIdentifier.equals(origMediaBase))
							&& (filterRobot.getRobotNumberString()
									.equals(allVolumeGroups_[v].getRobotNumber()))) {
						refreshedVgi[vgIdx++] = allVolumeGroups_[v];
						debugPrint("filterVolumeGroups(): accept group " + allVolumeGroups_[v]);

					}
				}
			}
			// refreshedVgi is sized to allLen, so unfilled trailing slots are null;
			// setVolumeGroups skips them.
			setVolumeGroups(refreshedVgi);
		}

	}

	private void setVolumeGroups(VolumeGroupInfo newVgis[]) {
		volumeGroupChoice_.removeAllItems();
		volumeGroups_ = null;
		if (newVgis == null) {
			return;
		}
		int vgIdx = 0;
		volumeGroups_ = new VolumeGroupInfo[newVgis.length];
		for (int v = 0; v < newVgis.length; v++) {
			if (newVgis[v] != null) {
				volumeGroups_[vgIdx++] = newVgis[v];
				debugPrint("setVolumeGroups(): Add [" + newVgis[v].getVolumeGroupName() + "]");
				volumeGroupChoice_.addItem(newVgis[v].getVolumeGroupName());
			}
		}
		// The blank last item lets the user pick no volume group.
		volumeGroupChoice_.addItem("  ");
	}

}
