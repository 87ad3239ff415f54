package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.AWTError;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import vrts.common.swing.CheckBoxCellEditToolkit;
import vrts.common.swing.JVTree;
import vrts.common.swing.JVTreePane;
import vrts.common.swing.tree.CheckBoxTreeMap;
import vrts.common.swing.tree.CheckBoxTreeValue;
import vrts.common.swing.tree.EditableStateTreeValue;
import vrts.common.swing.tree.TreeSimpleDragDropClient;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.PropertyChangeHistory;
import vrts.common.utilities.Util;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Panel holding a check-box tree of robots with their drive slots, plus one "standalone" node for
 * drives outside any robot. Drives are moved by drag and drop, and checking a box enables or
 * disables a device. The enabled-drive and enabled-robot counts are checked against the per-server
 * limits in externalAttributes.
 */
public class ConfigTree
		extends JPanel
		implements DeviceMgmtConstants, LocalizedConstants {

	/** When true, the device hostname is left out of drive display names. */
	private static boolean isBS_ = false;

	private JVTree tree_;

	private MyTreeModel treeModel_;

	private CheckBoxTreeMap checkBoxTreeMap_;

	private Cursor defaultCursor_ = Cursor.getDefaultCursor();

	private String currentServer_;

	private DefaultMutableTreeNode standaloneNode_;

	private DefaultMutableTreeNode rootNode_;

	private int numberEnabledDrives_ = 0;

	private int numberEnabledRobots_ = 0;

	// Device Vector containing all device objects which
	// are in configurable state and are
	// managed (keep references to original device objects)
	private Vector deviceVector_ = null;

	// keep a reference to the ServerPortal for the property sheet objects
	private ServerPortal serverPortal_ = null;

	public ConfigTree(String currentServer, ServerPortal pPortal) {

		serverPortal_ = pPortal;

		rootNode_ = new DefaultMutableTreeNode("Devices");
		// The model holds this panel so that drop() can call move().
		treeModel_ = new MyTreeModel(this, rootNode_);
		checkBoxTreeMap_ = new CheckBoxTreeMap(treeModel_);

		// Use the JVTreePane as a wrapper for our tree
		// so we can scroll as necessary.
		JVTreePane treePane = new JVTreePane(checkBoxTreeMap_);

		// Create the tree
		tree_ = treePane.getTree();

		// Allow drag and drop in desktop tree
		tree_.enableSimpleDragDrop(treeModel_, 2);

		// Don't need to show the root node, the user selects subnodes of the root.
		tree_.setRootVisible(false);

		tree_.setBackground(Color.white);

		// CellEditor edits the cell directly rather than opening a separate
		//   edit window.
		new CheckBoxCellEditToolkit().install(tree_);

		setLayout(new BorderLayout(10, 10));
		add(treePane, BorderLayout.CENTER);
		currentServer_ = currentServer;
	}

	/**
	 * The enabled counts are left alone here, and initialize resets them.
	 */
	public void cleanup() {
		removeAllNodes();
	}

	public void addTreeSelectionListener(TreeSelectionListener listener) {
		tree_.addTreeSelectionListener(listener);
	}

	public void removeTreeSelectionListener(TreeSelectionListener listener) {
		tree_.removeTreeSelectionListener(listener);
	}

	public void addActionListener(ActionListener listener) {
		tree_.addActionListener( listener );
	}

	public void removeActionListener( ActionListener listener ) {
		tree_.removeActionListener( listener );
	}

	/** call this method when you want to fill the tree.
	 *  The vector should contain all the discovered devices on a server.
	 *  If the caller is going to reuse this vector, they should clone it.
	 */
	public void initialize(Object obj, boolean pBS) {
		// isBS_ is static, so this setting affects getDisplayName for every instance.
		isBS_ = pBS;
		// Clearing resets standaloneNode_, so a fresh standalone node is created below.
		removeAllNodes();
		numberEnabledDrives_ = 0;
		numberEnabledRobots_ = 0;

		if (obj == null) {
			return;
		}

		if (!(obj instanceof Vector)) {
			errorPrint("initialize(): ERROR - argument is not a Vector.");
			return;
		}

		int nShown = 0;

		// The vector is kept by reference, and moves add to and remove from it.
		deviceVector_ = (Vector) obj;
		RobotInfo robot;
		DriveInfo drive;

		for (Enumeration enumer = deviceVector_.elements(); enumer.hasMoreElements(); ) {
			// Every element must be a GlobalDeviceInfo or the cast throws. Null elements are
			// skipped.
			GlobalDeviceInfo dev = (GlobalDeviceInfo) enumer.nextElement();
			if (dev == null) {
				continue;
			}

			// Skip drives with unsupported robot types.
			if (dev instanceof DriveInfo) {
				drive = (DriveInfo) dev;
				if (!DeviceWizardPanel.isRobotTypeSupported(drive)) {
					continue;
				}
				show(drive);
				nShown++;
			} else if (dev instanceof RobotInfo) {
				robot = (RobotInfo) dev;
				show(robot);
				nShown++;
			} else {
				errorPrint("initialize(): ERROR - unknown device: " + dev);
			}
		}

		// Creates the standalone node even when only robots were shown, so drives can be dragged
		// out of slots.
		if (0 < nShown) {
			ensureExists(NODETYPE_STANDALONE);
		}

		expandAllNodes();
	}

	/**
	 * For a drive named "d1" on host "hostA" whose inquiry string is blank, this gives " hostA
	 * d1". With isBS_ set it gives "d1". A null drive gives "".
	 */
	static String getDisplayName(DriveInfo drive) {

		if (drive == null) {
			return "";
		}

		StringBuffer buf = new StringBuffer(100);

		if (!isBS_) {

			if (drive.isMultihosted()) {
				buf.append(" (");
				buf.append(LB_multihosted);
				buf.append(") ");
			} else {
				buf.append(" ");
				buf.append(truncate(drive.getDeviceHostname()));
				buf.append(" ");
			}
		}

		buf.append(drive.getDriveName());

		String inquiry
				= DeviceWizardPanel.collapseWhitespace(drive.getInquiryString());
		if (!Util.isBlank(inquiry)) {
			buf.append("  [");
			buf.append(inquiry);
			buf.append("]");
		}
		return (buf.toString());
	}

	/**
	 * Strings under 16 characters are kept as they are. Longer ones keep 15 characters plus "...",
	 * so "abcdefghijklmnop" becomes "abcdefghijklmno...". A blank string gives "".
	 */
	static String truncate(String pString) {
		final int maxc = 16;

		if (Util.isBlank(pString)) {
			return ("");
		}
		if (pString.length() < maxc) {
			return (pString);
		}
		return (new StringBuffer().append(pString.substring(0, maxc - 1)).append("...").toString());
	}

	/**
	 * The result is the robot label, the display name, and a space, followed by the bracketed
	 * inquiry string if it is not blank.
	 */
	static String getDisplayName(RobotInfo robot) {

		if (robot == null) {
			return "";
		}

		StringBuffer buf = new StringBuffer(100);
		buf.append(vrts.nbu.LocalizedConstants.TR_Robot);
		buf.append(" ");
		buf.append(robot.getDisplayName());
		buf.append(" ");

		String inquiry = DeviceWizardPanel.collapseWhitespace(robot.getInquiryString());
		if (!Util.isBlank(inquiry) ) {
			buf.append("[");
			buf.append(inquiry);
			buf.append("]");
		}
		return (buf.toString());
	}

	/** Add the DriveInfo object into a standalone node. */
	void show(DriveInfo drive) {
		// Status 2 drives are never shown, and status 0 counts as an enabled drive. Also creates
		// the standalone node on first use.
		if (drive == null) {
			return;
		}
		// Do not show any drives which are already managed by robots.
		if (drive.getConfigStatus() == 2) {
			return;
		}

		DrivePropertySheetObject driveObject
				= new DrivePropertySheetObject(drive, currentServer_, serverPortal_);

		MyTreeNode newNode = new MyTreeNode(this, driveObject);
		if (drive.getConfigStatus() == 0) {
			numberEnabledDrives_++;
		}

		ensureExists(NODETYPE_STANDALONE);
		// A new drive goes before the current last child, or at 0 when the node is empty. With 3
		// children, it is inserted at index 2.
		int insertAt = standaloneNode_.getChildCount() - 1;
		treeModel_.insertNodeInto(
				newNode,
				standaloneNode_,
				(insertAt < 0) ? 0 : insertAt
				);
	}

	private static final int NODETYPE_PLAIN = 0;

	private static final int NODETYPE_STANDALONE = 1;

	/** Add standalone node if non-existant. This is where the standalone disk drives are stored.
	 */
	void ensureExists(int nodeType) {
		// Only NODETYPE_STANDALONE is handled. Repeated calls add nothing, and the node is
		// appended as the last child of the root.
		switch (nodeType) {
			case NODETYPE_STANDALONE:
				if (standaloneNode_ == null) {
					standaloneNode_ = createNode(NODETYPE_STANDALONE);
					int insertAt = rootNode_.getChildCount();
					treeModel_.insertNodeInto(
							standaloneNode_,
							rootNode_,
							(insertAt < 0) ? 0 : insertAt
							);
				}
				break;
			default:
				errorPrint("ensureExists(" + nodeType
						+ "): ERROR - nodetype not handled.");
				break;
		}
	}

	/**
	 * Holds dialogs between calls to displayContinueMsg for reuse.
	 */
	private Stack continueDialogs = new Stack();

	// Reuses a cached dialog when one is available.
	public boolean displayContinueMsg(String msg) {

		// Dialogs are popped from continueDialogs while shown and pushed back afterwards, so a
		// later call reuses one. An empty stack means a new dialog is built. The selection is read
		// as soon as setVisible returns. Only index 0 (Continue) counts as yes.
		AttentionDialog dlg = null;

		try {
			dlg = (AttentionDialog) continueDialogs.pop();
		} catch (EmptyStackException e) {

		}

		if (dlg == null) {
			String[] buttons = {
					vrts.LocalizedConstants.BT_Continue,
					vrts.LocalizedConstants.BT_Cancel
			};
			dlg = new AttentionDialog(Util.getFrame(this), msg, buttons, vrts.LocalizedConstants.DG_Continue_qmark);
			AttentionDialog.resizeDialog(dlg);
		} else {
			dlg.setText(msg);
			dlg.pack();
		}
		// The dialog is placed in screen coordinates, so the tree's location is taken on screen too.
		Point myLocation = getLocationOnScreen();
		dlg.setLocation(myLocation.x + 10, myLocation.y + 5);
		dlg.setVisible(true);

		int selection = dlg.getSelectedButtonIndex();
		continueDialogs.push(dlg);
		return (selection == 0);
	}

	public void displayErrorMsg(String msg) {
		AttentionDialog.showMessageDialog(this, msg, vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard, 0);
	}

	public void displayInfoMsg(String msg) {
		AttentionDialog.showMessageDialog(this, msg, vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard);
	}

	/** Display the robot and its drives.
	 */
	void show(RobotInfo robot) {

		// A robot with status 2 gets no node of its own. Its drives go to the standalone list,
		// where show(DriveInfo) still skips any with status 2. A status-0 robot counts as enabled.
		if (robot == null) {
			return;
		}

		// Must add all drives if robot is managed because the UI presents all drives
		//   when the robot is enabled.
		int robotStatus = robot.getConfigStatus();
		if (robotStatus == 2) {
			DriveInfo drives[] = robot.getDriveInfo();
			for (int i = 0; i < drives.length; i++) {
				show(drives[i]);
			}
			return;
		}

		// At this point, the robot can only be enabled or unmanaged,

		if (robotStatus == 0) {
			numberEnabledRobots_++;
		}

		RobotPropertySheetObject robotObject
				= new RobotPropertySheetObject(serverPortal_.getHostAttrPortal(), robot, currentServer_);

		MyTreeNode newNode = new MyTreeNode(this, robotObject);
		// Inserting before the last root child keeps the standalone node last. For example, root
		// [R1, Standalone] becomes [R1, R2, Standalone].
		int insertAt = rootNode_.getChildCount() - 1;
		treeModel_.insertNodeInto(newNode, rootNode_, (insertAt < 0) ? 0 : insertAt);

		DriveInfo slotDrive = null;
		DriveInfo drives[] = robot.getDriveInfo();

		// If the robot has no slot numbers, the drives can only be
		// shown sequentially.
		int slotCount = Math.max(drives.length, robot.getNumDriveSlots());
		for (int i = 1; i <= slotCount; i++) {
			if (robot.hasSlotNumbers()) {
				slotDrive = robot.getDriveInfo(i);
			} else if (i <= drives.length) {
				slotDrive = drives[i - 1];
			} else {
				slotDrive = null;
			}

			SlotObject slot = new SlotObject(robot, slotDrive, i);
			MyTreeNode slotNode = new MyTreeNode(this, slot);
			insertAt = newNode.getChildCount();
			treeModel_.insertNodeInto(
					slotNode, newNode, (insertAt < 0) ? 0 : insertAt
					);
			// Slotted drives are counted with isEnabled(), not with config status 0.
			if (slotDrive != null) {
				if (slotDrive.isEnabled()) {
					numberEnabledDrives_++;
				}
			}
		}

		// Expand the robot so user knows it exists.
		expandNode(newNode);
	}

	void removeAllNodes() {
		DefaultMutableTreeNode node = null;
		// Removing from the highest index down keeps the remaining indexes valid.
		for (int i = treeModel_.getChildCount(rootNode_) - 1; i >= 0; i--) {
			node = (DefaultMutableTreeNode) treeModel_.getChild(rootNode_, i);
			treeModel_.removeNodeFromParent(node);
		}
		standaloneNode_ = null;
	}

	/** Expand the node's path in the tree.
	 */
	void expandNode(DefaultMutableTreeNode node) {
		if (node == null) {
			return;
		}
		tree_.expandPath(new TreePath(node.getPath()));
	}

	/** Expand the root node and its siblings, then the standalone node.
	 */
	void expandAllNodes() {

		// The root has no parent, so getNextSibling returns null after it and only the root is
		// expanded by this loop.
		for (
				DefaultMutableTreeNode node = rootNode_;
				node != null;
				node = node.getNextSibling()
				) {
			expandNode(node);
		}
		expandNode(standaloneNode_);
	}

	/**
	 * Every node type gets the standalone caption. A failure is logged and null is returned.
	 */
	DefaultMutableTreeNode createNode(int nodetype) {

		DefaultMutableTreeNode node = null;
		try {
			node = new DefaultMutableTreeNode(TR_Standalone_Drives);

			switch (nodetype) {
				case NODETYPE_STANDALONE:

					break;
				case NODETYPE_PLAIN:
				default:
					break;
			}
		} catch (Exception ex) {
			if (Debug.doDebug(4)) {
				ex.printStackTrace(Debug.out);
			}
		}
		return (node);
	}

	public void setMoveCursor(boolean move) {
		if (!isVisible()) {
			return;
		}
		if (move) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursor(defaultCursor_);
		}
	}

	/**
	 * Returns the device for robot and standalone-drive nodes, and the drive for slots. An empty
	 * slot or the standalone node gives null.
	 */
	public GlobalDeviceInfo getSelectedDevice() {
		DefaultMutableTreeNode node = getSelectedNode();
		if (node == null) {
			return (null);
		}
		GlobalDeviceInfo device = null;
		Object value = node.getUserObject();
		if (value instanceof DevicePropertySheetObject) {
			device = ((DevicePropertySheetObject) value).getDevice();
		} else if (isSlot(node)) {
			device = ((SlotObject) node.getUserObject()).getDrive();
		}
		return (device);
	}

	public Object[] getSelectedObjects() {
		return (tree_.getSelectedObjects());
	}

	public Object getSelectedObject() {
		Object[] objs = getSelectedObjects();
		return ((objs != null && 1 <= objs.length) ? objs[0] : null);
	}

	DefaultMutableTreeNode getSelectedNode() {
		Object[] objs = getSelectedObjects();
		if (objs == null || !(objs.length >= 1)) {
			return (null);
		}

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) objs[0];
		return (node);
	}

	/**
	 * A drop is allowed onto the standalone node, an empty slot, or a standalone drive, which
	 * means the standalone list.
	 */
	private boolean isLegalDestination(DefaultMutableTreeNode target) {
		if (target == null) {
			return (false);
		}

		if (target == standaloneNode_) {
			return (true);
		}
		if (isEmptySlot(target)) {
			return (true);
		}
		if (isStandaloneDrive(target)) {
			return (true);
		}
		return (false);
	}

	/** Get the robot from the slot (if the slot is any).
	Else null.
	@param slotNode
	@return Robot, or null if cannot be determined. (shouldn't happen).
	 */
	private RobotInfo getRobot(DefaultMutableTreeNode slotNode) {
		// The slot's parent must be a robot node. Any failure to get the robot returns null.
		if (slotNode == null) {
			return (null);
		}

		if (slotNode.getUserObject() != null
				&& slotNode.getUserObject() instanceof SlotObject) {
			try {
				RobotPropertySheetObject robot = (RobotPropertySheetObject) ((DefaultMutableTreeNode) slotNode.getParent()).getUserObject();
				return (robot.getRobot());
			} catch (NullPointerException ex) {
				debugPrint("getRobot(slot-node): ERROR - Unable to get slot's "
						+ "robot object");
				if (Debug.doDebug(4)) {
					ex.printStackTrace(Debug.out);
				}

			} catch (ClassCastException ex) {
				debugPrint("getRobot(slot-node): ERROR - Unable to get slot's "
						+ "robot object:  ClassCastException; was expecting a RobotPropertySheetObject"
						+ " object, but slotNode.getParent().getUserObject() returned: "
						+ ((DefaultMutableTreeNode) slotNode.getParent()).getUserObject()
						);
				if (Debug.doDebug(4)) {
					ex.printStackTrace(Debug.out);
				}


			} catch (Exception ex) {
				debugPrint(
						"getRobot(slot-node): ERROR - Unable to get slot's "
								+ "robot object: "
								+ ex
						);
				ex.printStackTrace(Debug.out);
			}

			return (null);
		}

		return (null);
	}

	/** Return the DriveInfo object if is either a SlotObject object
	or a DrivePropertySheetObject object
	 */
	private DriveInfo getDriveObject(DefaultMutableTreeNode node) {

		if (node == null) {
			return (null);
		}
		Object obj = node.getUserObject();
		if (obj == null) {
			return (null);
		}
		DriveInfo drive = null;
		if (obj instanceof DrivePropertySheetObject) {
			drive = ((DrivePropertySheetObject) obj).getDrive();
		} else if (obj instanceof SlotObject) {
			drive = ((SlotObject) obj).getDrive();
		}
		return (drive);
	}

	/** Move the drive.
	Target and successfully retrieved drive object have been verified as not null.
	 */
	void move(DefaultMutableTreeNode dragNode, DefaultMutableTreeNode dropNode) {

		// Only two moves are carried out: a drive into an empty slot, and a slotted drive to the
		// standalone list. Anything else beeps.
		if (!canDoMove(dragNode, dropNode)) {
			return;
		}

		// standalone or robotic --> empty robotic slot
		if (isStandaloneDrive(dragNode) || isOccupiedSlot(dragNode)) {
			if (isEmptySlot(dropNode)) {
				moveDriveToRobot(dragNode, dropNode);
				return;
			}
		}

		// robotic to standalone
		if (isOccupiedSlot(dragNode)
				&& (dropNode == standaloneNode_ || isStandaloneDrive(dropNode))
				) {
			moveRoboticDriveToSA(dragNode, dropNode);

		} else {
			beep();
			debugPrint("move(): ADD CODE - this move is not handled yet.");
		}
	}

	/**
	 * Moves a slotted drive to the standalone list. The slot stays in place as an empty slot, and
	 * the drive is taken out of its robot and added back to deviceVector_.
	 */
	private void moveRoboticDriveToSA(DefaultMutableTreeNode dragNode, DefaultMutableTreeNode dropNode) {

		// get robot and move object.

		SlotObject slot = (SlotObject) dragNode.getUserObject();
		DriveInfo drive = slot.getDrive();
		RobotInfo robot = getRobot(dragNode);

		// The slot is emptied before its box is cleared. A setSelected call on this node then
		// finds no drive and leaves the drive's enabled state and the count alone.
		slot.setDrive(null);

		// Make sure the slot image is loaded
		if (DeviceWizardPanel.IMAGE_slot == null) {
			DeviceWizardPanel.IMAGE_slot = DeviceWizardPanel.getDriveImage();
		}
		// Clear the assigned checkbox (to unassigned).
		checkBoxTreeMap_.valueForPathChanged(
				new TreePath(dragNode.getPath()),
				new Boolean(false)
				);

		tree_.clearSelection();

		// put it in the standalone node
		drive.getChangeHistory().setChanged("robotDriveNumber", drive.getRobotDriveNumber());
		// These entries, with the one above, record the robot fields as they were before the drive
		// leaves the robot.
		drive.getChangeHistory().setChanged("robotNumber", drive.getRobotNumber());
		drive.getChangeHistory().setChanged("robotType", drive.getRobotTypeIdentifier());
		drive.getChangeHistory().remove("remoteRobot");

		drive.setRobotic(false);

		// Slot objects in the robot's list of drives, so
		//   do deletion through the robot.
		if (robot != null) {
			robot.removeDrive(drive);
		} else {
			debugPrint("move(): ERROR - unable to get Robot from slot.");
		}

		deviceVector_.addElement(drive);

		// show() counts the drive again if its status is 0. The decrement below cancels that, so
		// an enabled drive is still counted only once.
		show(drive);
		if (drive.getConfigStatus() == 0) {
			numberEnabledDrives_--;
		}

		tree_.setSelectedNode(dropNode);

		// just to show them the results
		expandNode(standaloneNode_);
	}

	/** Move the drive object (which is from a slot or drive node)
	into its new slot.
	 */
	private void moveDriveToRobot(DefaultMutableTreeNode dragNode, DefaultMutableTreeNode dropNode) {

		// get robot and move object.
		DriveInfo drive = getDriveObject(dragNode);

		// Puts the dragged drive into the empty slot at dropNode, from either the standalone list
		// or another slot.
		SlotObject slot = (SlotObject) dropNode.getUserObject();
		RobotInfo robot = getRobot(dropNode);

		tree_.clearSelection();

		// Add the original DriveInfo object to the slot.
		slot.setDrive(drive);

		// Remove the original drive, if one was present in slot
		if (isOccupiedSlot(dragNode)) {
			((SlotObject) dragNode.getUserObject()).setDrive(null);

			// Make sure the slot image is loaded
			if (DeviceWizardPanel.IMAGE_slot == null) {
				DeviceWizardPanel.IMAGE_slot = DeviceWizardPanel.getDriveImage();
			}
			// Clear the assigned checkbox (to unassigned).
			checkBoxTreeMap_.valueForPathChanged(
					new TreePath(dragNode.getPath()),
					new Boolean(false)
					);

			// The source slot's parent must be a robot node here, or this call fails.
			getRobot(dragNode).removeDrive(drive);

			// Add it back to the Device Vector
			deviceVector_.addElement(drive);
		}

		boolean status
				= (drive.getConfigStatus() == 0);

		// Set the checkbox of the new slot to the drive's enabled state
		checkBoxTreeMap_.valueForPathChanged(
				new TreePath(dropNode.getPath()), new Boolean(status));

		// Add property change history
		PropertyChangeHistory ph = drive.getChangeHistory();
		// The old robot fields are recorded before setRobotInfo and setRobotNumber overwrite them.
		ph.setChanged("robotDriveNumber", drive.getRobotDriveNumber());
		ph.setChanged("robotNumber", drive.getRobotNumber());
		ph.setChanged("robotType", drive.getRobotTypeIdentifier());
		// If the drive had no robot, a new Object is recorded so the previous residence is
		// non-null either way.
		ph.setChanged("residence",
				((drive.getRobotInfo() == null)
						? new Object()
						: drive.getRobotInfo()));

		// The robot is non-null here because canDoMove rejects an empty-slot drop whose robot
		// cannot be found.
		drive.setRobotInfo(robot);

		// If both hostnames are known and differ, a clone of the robot is recorded as
		// "remoteRobot", so the original robot is not changed. A locally controlled robot's clone
		// is marked as controlled from the robot's host.
		if (
				(robot.getDeviceHostname() != null)
						&& (drive.getDeviceHostname() != null)
						&& !HostnameValidator.isSameHost(robot.getDeviceHostname(),
						drive.getDeviceHostname())
				) {
			RobotInfo remoteRobot = (RobotInfo) robot.clone();
			if (robot.isControlledLocally()) {
				remoteRobot.setControlRemote(robot.getDeviceHostname());
			}
			drive.getChangeHistory().setChanged("remoteRobot",
					remoteRobot);
		}

		// Add drive to the robot
		robot.addDrive(drive);
		// The slot address becomes the drive number only for robots that have slot numbers.
		if (robot.hasSlotNumbers()) {
			drive.setRobotDriveNumber(Integer.toString(slot.getAddress()));
		}
		drive.setRobotNumber(robot.getRobotNumberString());
		drive.setRobotNumber(robot.getRobotNumber());

		drive.setRobotTypeIdentifier(robot.getRobotTypeIdentifier());

		drive.setRobotic(true);

		// The drive now belongs to the robot. For a slot-to-slot move it was added back above, so
		// this removal leaves the vector as it was.
		if (deviceVector_.removeElement(drive) == false) {
			debugPrint("move(): ERROR - unable to remove drive from device vector");
		}

		// A standalone drive's node goes away, while a source slot node stays behind as an empty
		// slot.
		if (!isSlot(dragNode)) {
			treeModel_.removeNodeFromParent(dragNode);
		}
		treeModel_.nodeChanged(dropNode);
		tree_.setSelectedNode(dropNode);
	}

	/**
	 * Returns true only for a move that move() can carry out. Along the way it may beep, show a
	 * message, or ask the user to continue.
	 */
	private boolean canDoMove(DefaultMutableTreeNode dragNode, DefaultMutableTreeNode dropNode) {

		// Determine if processing should continue.

		if (
				(dragNode == null) || (dropNode == null)
						|| (dropNode == dragNode)
						||
						(dragNode == standaloneNode_)
						// Cannot pick up a robot yet.
						||
						(isRobot(dragNode))
						// Cannot do anything if the drop or drag node
						// is not associated with drive object.
						|| (dragNode.getUserObject() == null)
						|| (dropNode.getUserObject()) == null
						|| (getDriveObject(dragNode) == null)
				) {
			return (false);
		}

		// standalone to standalone
		if (isStandaloneDrive(dragNode) && (
				dropNode == standaloneNode_
						|| isStandaloneDrive(dropNode))
				) {
			// Moving a drive within the standalone list does nothing.
			return (false);
		}

		// Valid drop locations are:
		// * standalone
		// * empty slot
		// * standalone drive
		if (!isLegalDestination(dropNode)) {
			debugPrint("move(): Illegal destination: " + dropNode);
			return (false);
		}

		// Check for inappropriate changes of multihosted drives
		DriveInfo drive = getDriveObject(dragNode);
		if (drive != null && drive.isMultihosted()) {
			beep();
			displayInfoMsg(ERRORMSG_CANNOT_CHANGE_MHDRIVES);
			return (false);
		}

		if (
				(dragNode.getUserObject() == null)
						|| (dropNode.getUserObject() == null)
				) {
			return (false);
		}

		// A serialized drive in a serialized robot may not leave its slot.
		if (isOccupiedSlot(dragNode)) {
			SlotObject slot
					= (SlotObject) dragNode.getUserObject();
			RobotInfo robot = getRobot(dragNode);
			if (
					(robot != null)
							&&
							(robot.isSerialized() && drive.isSerialized())
					) {
				beep();
				Object args[] = {
						new Integer(robot.getRobotNumber()),
						robot.getRobotTypeIdentifier().toUpperCase(),
						drive.getDeviceName(),
				};
				displayInfoMsg(Util.format(ERRORMSG_CANNOT_MOVE_FULLYSERIALIZED, args));
				return (false);
			}
		}

		// Checks whether the drive and the target robot are compatible
		// before moving the drive into an empty slot.
		if (isStandaloneDrive(dragNode) || isOccupiedSlot(dragNode)) {
			if (isEmptySlot(dropNode)) {
				SlotObject slot
						= (SlotObject) dropNode.getUserObject();

				RobotInfo robot
						= getRobot(dropNode);
				if (robot == null) {
					errorPrint(
							"canDoMove(): ERROR - rejecting move because slot's robot not found. (BUG)"
					);
					return (false);
				}

				// A serialized drive may not enter a serialized robot either.
				if (robot.isSerialized() && drive.isSerialized()) {
					StringBuffer buf = new StringBuffer(500);
					String args[] = {
							drive.getDriveName(),
							Util.nullToEmptyString(robot.getRobotNumberString()),
							Util.nullToEmptyString(robot.getRobotTypeIdentifier()).toUpperCase()
					};
					buf.append(format(FMT_DragDropWarn_3a, args));
					buf.append(LB_DragDropWarn_3b);
					beep();
					displayInfoMsg(buf.toString());
					return (false);
				}

				// The robot type and drive type must both be set and must fit together before any
				// drive goes into a slot.
				RobotType robotType = robot.getRobotType();
				if (robotType == null) {
					beep();
					Object args[] = {
							new Integer(robot.getRobotNumber()),
							robot.getInquiryDisplayName(),
					};
					displayErrorMsg(
							Util.format(ERRORMSG_SPECIFY_ROBOTTYPE_FIRST,
									args));
					return (false);
				}

				DriveType driveType = drive.getDriveType();
				if (driveType == null) {
					beep();
					displayErrorMsg(
							Util.format(ERRORMSG_SPECIFY_DRIVETYPE_FIRST,
									drive.getDeviceName()));
					return (false);
				}

				if (!robotType.isValidDriveType(driveType)) {
					beep();
					displayErrorMsg(ERRORMSG_INVALID_DRIVE_ROBOT_TYPE_COMBINATION);
					return (false);
				}

				// An unserialized drive may go into a serialized robot, but only if the user
				// chooses Continue. The text differs for robots without slot numbers.
				if (
						(!drive.isSerialized())
								&& robot.isSerialized()
						) {
					// while ALLOWING them to proceed with this configuration,
					//   advise them that they will not be able to make changes to
					//   the new drive because it has no serialization ID.

					// Create the warning message showing the robot's autogenerated drive number
					//   for this new drive.
					StringBuffer buf = new StringBuffer(500);
					String display
							= drive.getDriveName();
					String robtyp = Util.nullToEmptyString(robot.getRobotTypeIdentifier()).toUpperCase();
					String robnum = Util.nullToEmptyString(robot.getRobotNumberString());
					String args[] = {
							display,
							robnum,
							robtyp
					};
					buf.append(format(FMT_DragDropWarn_1a, args));

					if (robot.hasSlotNumbers()) {
						String slotnum
								= Integer.toString(slot.getAddress());
						args = new String[2];
						args[0] = robnum;
						args[1] = slotnum;
						buf.append(format(FMT_DragDropWarn_1b, args));
						args = new String[4];
						args[0] = display;
						args[1] = robnum;
						args[2] = robtyp;
						args[3] = slotnum;
						buf.append(format(FMT_DragDropWarn_1c, args));
					} else {
						args = new String[1];
						args[0] = robnum;
						buf.append(format(FMT_DragDropWarn_1b_no_drive_slots, args));
						args = new String[4];
						args[0] = display;
						args[1] = robnum;
						args[2] = robtyp;
						buf.append(format(FMT_DragDropWarn_1c_no_drive_slots, args));
					}
					beep();
					return (displayContinueMsg(buf.toString()));
				}
			}
		}
		return (true);
	}

	/** Set the property page's settings in the UI after the user has
	made changes on the property pages and hit Apply or OK.
	The implementation of this method is entirely dependent on the
	contents of the property pages.
	 */
	public void setChangedValues(DefaultMutableTreeNode node, PropertyChangeHistory ph) {

		// Applies values from a property-page history to the node's device. The value returned by
		// getPreviousValue is set as the new one, and the device's current value goes into its own
		// change history. A null or empty history changes nothing.
		if (node == null) {
			return;
		}
		if (
				(ph == null)
						|| ph.isEmpty()
				) {
			return;
		}

		Object obj = node.getUserObject();
		if (obj == null) {
			return;
		}

		DriveInfo drive = null;
		RobotInfo robot = null;

		if (obj instanceof RobotPropertySheetObject) {
			robot = ((RobotPropertySheetObject) obj).getRobot();

			// Key "1" on a robot page holds the robot type.
			int key = 1;
			obj = ph.getPreviousValue(Integer.toString(key));
			if (obj != null && obj instanceof RobotType) {
				robot.getChangeHistory().setChanged("robotType", robot.getRobotType());
				robot.setRobotType((RobotType) obj);
			}

			updateSlotNodes(node, robot);
			return;

		} else if (obj instanceof DrivePropertySheetObject) {
			drive = ((DrivePropertySheetObject) obj).getDrive();
		} else if (obj instanceof SlotObject) {
			drive = ((SlotObject) obj).getDrive();
		}

		boolean changedNodeCaption = false;

		if (drive != null) {
			// Key "0" holds the drive name, and key "1" the drive type.
			int key = 0; // DRIVE logical name property of property page
			obj = ph.getPreviousValue(Integer.toString(key));

			if (obj != null && obj instanceof String) {
				drive.getChangeHistory().setChanged("driveAsciiName", drive.getDriveName());
				drive.setDriveName((String) obj);
				changedNodeCaption = true;
			}

			key = 1; // drive type
			obj = ph.getPreviousValue(Integer.toString(key));
			if (obj != null && obj instanceof DriveType) {
				drive.getChangeHistory().setChanged("driveType", drive.getDriveType());
				drive.setDriveType((DriveType) obj);
			}

			if (changedNodeCaption) {
				// When the caption changes, the selection is dropped and restored around the
				// refresh, so the node is selected again afterwards.
				boolean isSelected = (tree_.getSelectedObject() == node);
				if (isSelected) {
					tree_.clearSelection();
				}
				treeModel_.nodeChanged(node);
				if (isSelected) {
					tree_.setSelectedNode(node);
				}
			}
		}
		treeModel_.nodeChanged(node);
	}

	/**
	 * Fires nodeChanged for each child of the robot node so the slot rows are redrawn. Every child
	 * is expected to hold a SlotObject.
	 */
	private void updateSlotNodes(
			DefaultMutableTreeNode robotNode, RobotInfo robot
	) {

		// Repaint all the slots to reflect the possible change
		// in the preferred slot serialization.
		DefaultMutableTreeNode curSlotNode
				= (robotNode.getChildCount() == 0)
				? null
				: (DefaultMutableTreeNode) robotNode.getFirstChild();
		Object obj;
		while (curSlotNode != null) {

			obj = curSlotNode.getUserObject();
			if (!(obj instanceof SlotObject)) {
				errorPrint(
						"updateSlotNodes(): ERROR - user object is not a "
								+ "SlotObject object for node " + curSlotNode
								+ ", user object: " + obj
				);
				continue;
			}
			// Force Repainting of the drive node to reflect possible change.
			treeModel_.nodeChanged(curSlotNode);

			curSlotNode
					= curSlotNode.getNextSibling();
		}
	}

	boolean isStandaloneDrive(DefaultMutableTreeNode node) {
		if (node == null) {
			return (false);
		}
		Object obj = node.getUserObject();
		if (obj == null) {
			return (false);
		}
		return (obj instanceof DrivePropertySheetObject);
	}

	boolean isRobot(DefaultMutableTreeNode node) {
		if (node == null) {
			return (false);
		}
		Object obj = node.getUserObject();
		if (obj == null) {
			return (false);
		}
		return (obj instanceof RobotPropertySheetObject);
	}

	/**
	 * A beep failure, including AWTError, is ignored.
	 */
	private void beep() {
		try {
			Toolkit.getDefaultToolkit().beep();
		} catch (Exception ex) {
		} catch (AWTError er) {
		}
	}

	boolean isSlot(DefaultMutableTreeNode node) {
		if (node == null) {
			return (false);
		}
		Object obj = node.getUserObject();
		if (obj == null) {
			return (false);
		}
		return (obj instanceof SlotObject);
	}

	boolean isEmptySlot(DefaultMutableTreeNode node) {
		if (!isSlot(node)) {
			return (false);
		}
		return (((SlotObject) node.getUserObject()).getDrive() == null);
	}

	boolean isOccupiedSlot(DefaultMutableTreeNode node) {
		if (!isSlot(node)) {
			return (false);
		}
		return (((SlotObject) node.getUserObject()).getDrive() != null);
	}

	/**
	 * True when the robot is controlled locally, or when its control host and device host are the
	 * same. A blank name on either gives false.
	 */
	private boolean isLocalConfiguration(RobotInfo robot) {
		if (robot == null) {
			return (false);
		}

		if (robot.isControlledLocally() == false) {
			// See if the robot is hosted on the same machine that is
			//   connected to the robot. If yes, then treat this as a local
			//   configuration.

			if (Util.isBlank(robot.getRobotControlHostname())
					|| Util.isBlank(robot.getDeviceHostname())
					|| !HostnameValidator.isSameHost(
					robot.getRobotControlHostname(),
					robot.getDeviceHostname())) {
				return (false);
			}
		}
		return (true);
	}

	//--constraint settings---------------------------
	ExternalAttributes externalAttributes = ExternalAttributes.getDefaults();
	String ERROR_MSG_DRIVE_NUM_RESTRICTION = "";
	String ERROR_MSG_ROBOT_NUM_RESTRICTION = "";

	/**
	 * A null argument means defaults. The messages stay empty until this runs. The args array is
	 * reused, with only args[1] replaced for the robot message.
	 */
	public void setRestrictions(ExternalAttributes pgdi, String pServerName) {
		if (pgdi == null) {
			externalAttributes = ExternalAttributes.getDefaults();
		} else {
			externalAttributes = pgdi;
		}

		//need to create the error messages
		String args[] = new String[3];
		args[0] = pServerName;
		args[1] = Long.toString(externalAttributes.maxDrivesPerServer);
		ERROR_MSG_DRIVE_NUM_RESTRICTION = format(FMT_server_limited_to_n_drives_wizard_msg, args);

		args[1] = Long.toString(externalAttributes.maxRobotsPerServer);
		ERROR_MSG_ROBOT_NUM_RESTRICTION = format(FMT_server_limited_to_n_robots, args);
	}

	/**
	 * A null format gives "". Null args or a failed substitution gives the format unchanged.
	 */
	private String format(String pFmt, String pArgs[]) {

		if (pFmt == null) {
			errorPrint("format(): ERROR - null fmt argment.");
			return ("");
		}
		if (pArgs == null) {
			errorPrint("format(): ERROR - null args.");
			return (pFmt);
		}
		try {
			return (Util.format(pFmt, pArgs));
		} catch (Exception ex) {
			ex.printStackTrace(Debug.out);
			errorPrint("format(): ERROR - problem creating substituted string.");
			return (pFmt);
		}
	}

	private void debugPrint(String arg) {
		Debug.println(4, "DEVWIZ.ConfigTree-> " + arg);
	}

	private void errorPrint(String arg) {
		Debug.println(4, "DEVWIZ.ConfigTree-> " + arg);
	}

	// callback methods to CheckBox tree map handler for CheckBox changes

	// Should the selected devices be available for use in the server?
	// (not the same as nodes which are selected in the tree).
	private boolean allowToggle(DriveInfo driveObject, DefaultMutableTreeNode node) {
		// Empty slots and nodes without a drive cannot be toggled. Multihosted drives are never
		// toggled. Turning a drive off is always allowed, and turning one on must stay within
		// maxDrivesPerServer.
		if (driveObject == null) {
			return false;
		}
		if (driveObject.isMultihosted()) {
			beep();
			displayInfoMsg(ERRORMSG_CANNOT_DISABLE_MHDRIVES);
			return (false);
		}

		boolean turnOnDevice = !driveObject.isEnabled();
		if (turnOnDevice && externalAttributes != null
				&& externalAttributes.maxDrivesPerServer < (numberEnabledDrives_ + 1)
				) {
			beep();
			displayErrorMsg(ERROR_MSG_DRIVE_NUM_RESTRICTION);
			return false;
		}

		return true;
	}

	/**
	 * The count follows newstate. The old config status is recorded before it changes.
	 */
	private void toggleEnabledState(DriveInfo driveObject, DefaultMutableTreeNode node, boolean newstate) {

		if (driveObject == null) {
			return;
		}

		numberEnabledDrives_ += (newstate ? 1 : -1);

		driveObject.getChangeHistory().setChanged("configStatus", driveObject.getConfigStatus());
		driveObject.setEnabled(newstate);
	}

	// Should the selected devices be available for use in the server?
	// (not the same as nodes which are selected in the tree).
	private boolean allowToggle(RobotInfo robotObject, DefaultMutableTreeNode node) {

		// A remotely controlled robot can be toggled only when it has the NDMP flag.
		if (!isLocalConfiguration(robotObject) && !robotObject.hasNDMPRobotFlag()) {
			beep();
			displayInfoMsg(ERRORMSG_CANNOT_DISABLE_REMOTE_CONTROLLED_ROBOTS);
			return (false);
		}
		boolean turnOnDevice = !robotObject.isEnabled();
		if (turnOnDevice && externalAttributes != null
				&& externalAttributes.maxRobotsPerServer < (numberEnabledRobots_ + 1)
				) {
			beep();
			displayErrorMsg(ERROR_MSG_ROBOT_NUM_RESTRICTION);
			return false;
		}
		return true;
	}

	/**
	 * Also toggles every occupied slot whose drive is not already in the new state, and ticks or
	 * clears that slot's check box to match. The robot changes first. The loop stops at the first
	 * drive that would exceed maxDrivesPerServer, so drives already handled keep their new state.
	 */
	private void toggleEnabledState(RobotInfo robotObject, DefaultMutableTreeNode node, boolean newstate) {
		numberEnabledRobots_ += (newstate ? 1 : -1);

		robotObject.getChangeHistory().setChanged("configStatus", robotObject.isEnabled());
		robotObject.setEnabled(newstate);

		// Toggle all slotted drives unless they are already in the
		//  new state.
		DefaultMutableTreeNode slotnode;
		DriveInfo drive;
		for (int i = 0, slotc = node.getChildCount(); i < slotc; i++) {
			slotnode = (DefaultMutableTreeNode) node.getChildAt(i);
			if (!isOccupiedSlot(slotnode)) {
				continue;
			}
			drive = ((SlotObject) slotnode.getUserObject()).getDrive();
			if (drive == null) {
				continue;
			}
			if ((newstate && drive.isEnabled())
					|| (!newstate && !drive.isEnabled())
					) {
				continue;
			}

			boolean turnOnDevice = !drive.isEnabled();
			// The limit applies only when enabling. With a maximum of 4 and 4 drives enabled, 4 <
			// 5 is true, so the loop stops here.
			if (turnOnDevice && newstate && externalAttributes != null
					&& externalAttributes.maxDrivesPerServer < (numberEnabledDrives_ + 1)
					) {
				beep();
				displayErrorMsg(ERROR_MSG_DRIVE_NUM_RESTRICTION);
				return;
			}

			numberEnabledDrives_ += (newstate ? 1 : -1);

			drive.getChangeHistory().setChanged("configStatus", drive.getConfigStatus());
			drive.setEnabled(newstate);

			checkBoxTreeMap_.valueForPathChanged(
					new TreePath(slotnode.getPath()),
					new Boolean(newstate)
					);
		}

	}

	/**
	 * The check state starts from the device's enabled flag, and an empty slot starts unchecked.
	 * Editing is allowed only through the owner's allowToggle, and setSelected applies the toggle.
	 */
	static class MyTreeNode
			extends DefaultMutableTreeNode
			implements CheckBoxTreeValue, EditableStateTreeValue {

		boolean selected_;

		private final ConfigTree owner;

		MyTreeNode(ConfigTree newOwner, Object value) {
			super(value);

			owner = newOwner;

			selected_ = false;

			if (value instanceof DevicePropertySheetObject) {
				value = ((DevicePropertySheetObject) value).getDevice();
			}

			if (value instanceof GlobalDeviceInfo) {
				selected_ = ((GlobalDeviceInfo) value).isEnabled();
			} else if (value instanceof SlotObject) {
				SlotObject slot = (SlotObject) value;
				if (slot.getDrive() != null) {
					selected_ = slot.getDrive().isEnabled();
				}
			}
		}

		public boolean isEditable() {
			boolean ok;
			Object obj = getUserObject();
			if (obj instanceof RobotPropertySheetObject) {
				RobotInfo robot
						= ((RobotPropertySheetObject) obj).getRobot();
				ok = owner.allowToggle(robot, this);
			} else {
				DriveInfo drive = null;
				if (obj instanceof DrivePropertySheetObject) {
					drive = ((DrivePropertySheetObject) obj).getDrive();
				} else if (obj instanceof SlotObject) {
					drive = ((SlotObject) obj).getDrive();
				}
				ok = owner.allowToggle(drive, this);
			}
			return (ok);
		}

		public boolean isSelected() {
			return (selected_);
		}

		public void setSelected(boolean selected) {
			selected_ = selected;

			Object obj = getUserObject();
			if (obj instanceof RobotPropertySheetObject) {
				RobotInfo robot
						= ((RobotPropertySheetObject) obj).getRobot();
				owner.toggleEnabledState(robot, this, selected);
			} else {
				DriveInfo drive = null;
				if (obj instanceof DrivePropertySheetObject) {
					drive = ((DrivePropertySheetObject) obj).getDrive();
				} else if (obj instanceof SlotObject) {
					drive = ((SlotObject) obj).getDrive();
				}
				owner.toggleEnabledState(drive, this, selected);
			}
		}
	}

	/**
	 * At this level every drag and drop is accepted. move() decides what really happens after the
	 * drop.
	 */
	static class MyTreeModel
			extends DefaultTreeModel
			implements TreeSimpleDragDropClient {

		private final ConfigTree owner;

		public MyTreeModel(ConfigTree newOwner, DefaultMutableTreeNode node) {
			super(node);
			owner = newOwner;
		}

		/** Determine if the specified node can be dragged.
		@param srcPath Path to the source node (the node being dragged)
		@return always true.
		 */
		public boolean isStartDragOK(TreePath srcPath, int dragAction) {
			return (true);
		}

		/** Determine if the data can be dropped onto the target node.
		@param scrPath path to the node being dropped
		@param dstPath path to the node being dropped onto
		@return always true.
		 */
		public boolean isDropOK(TreePath scrPath, TreePath dstPath, int dragAction) {

			DefaultMutableTreeNode src = (DefaultMutableTreeNode) scrPath.getLastPathComponent();
			DefaultMutableTreeNode dst = (DefaultMutableTreeNode) dstPath.getLastPathComponent();

			return (true);
		}

		/** Called when the drop is completed; moves the dragged drive.
		@param scrPath path to the node being dropped
		@param dstPath path to the node being dropped onto
		@return always true.
		 */
		public boolean drop(TreePath scrPath, TreePath dstPath, int dragAction) {
			// The same path object means there is nothing to move.
			if (scrPath == dstPath) {
				return (true);
			}

			DefaultMutableTreeNode src
					= (DefaultMutableTreeNode) scrPath.getLastPathComponent();
			DefaultMutableTreeNode dst
					= (DefaultMutableTreeNode) dstPath.getLastPathComponent();

			// Move in UI and data.
			owner.move(src, dst);
			return (true);
		}

		/** Called when the drag has completed.
		 */
		public void dragDropEnd(boolean dragOK, int dragAction) {}

	}
}
