/*
 * Opens the Devices application once, as the console tree does, and checks it against the class
 * rule's server. The tests cover the drive, host and robot data, a selection, a drive change, and
 * the topology maps with find and keyboard selection. They also cover the menu actions without the
 * drive test licence, the diagnostic dialog and the path checks. All tests share the static
 * DeviceMgmt and its state. Swing work goes through onEDT, and later work by the application is
 * awaited by polling a table's row count or the server's command log.
 */
package vrts.nbu.admin.devicemgmt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.swing.JVTable;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbe.NBEDeviceObject;
import vrts.nbu.admin.common.BaseInfoSelectionEvent;
import vrts.nbu.admin.common.topology.Device;
import vrts.nbu.admin.common.topology.Drive;
import vrts.nbu.admin.common.topology.FindDialog;
import vrts.nbu.admin.common.topology.Topology;
import vrts.nbu.admin.common.topology.TopologyWindowState;
import vrts.nbu.admin.devicemgmt.devqual.DevDiagnostic;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.testsupport.StandInRule;

/**
 * The Devices application against the master-server stand-in (device data of
 * stubs/master/responses/mediamgmt2-vmglob.txt and devicemgmt-*): the robots, drives and hosts,
 * a selection, the topology and its find, the checks of the device paths entered.
 */
public class DevicesTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Built once in openDevicesNode and used by every test, together with its topology_.
	 */
	private static DeviceMgmt mgmt;
	private static UIArgumentSupplierAdapter supplier;

	@BeforeClass
	public static void openDevicesNode() throws Exception {
		supplier = server.consoleSupplier();
		// The calls follow the console's order: children, display component, menu bar, tool bar,
		// then activate.
		mgmt = onEDT(() -> {
			// as the console's tree shows the Devices node
			NBEDeviceObject node = new NBEDeviceObject(supplier);
			node.getChildren();
			DeviceMgmt m = (DeviceMgmt) node.getDisplayComponent();
			node.getAppMenuBar();
			node.getAppToolBar();
			node.activate(true);
			return m;
		});
		// The drive table may still be filling after activate, so this waits up to 200 times 100
		// ms, about 20 seconds, for its three rows; each count is read on the event thread.
		for (int i = 0; i < 200 && onEDT(() -> driveTable().getDataModel().getRowCount()) < 3; i++)
			Thread.sleep(100);
	}

	/**
	 * Runs the callable on the event dispatch thread and waits; get returns its value, or throws
	 * an ExecutionException wrapping what the callable threw.
	 */
	static <T> T onEDT(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		EventQueue.invokeAndWait(task);
		return task.get();
	}

	private static JVTable driveTable() {
		return find(mgmt, DriveInfoTableModel.class);
	}

	/**
	 * Depth-first search for the first JVTable whose data model is an instance of modelClass; null
	 * when none is found.
	 */
	private static JVTable find(Component c, Class<?> modelClass) {
		if (c instanceof JVTable && modelClass.isInstance(((JVTable) c).getDataModel()))
			return (JVTable) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				JVTable t = find(child, modelClass);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	public void devicesOfTheServerShowAndSelectingTheRobotShowsItsDrives() throws Exception {
		assertTrue(server.logged("vmglob\" -h localhost -listall -java"));
		// With nothing selected the drive table lists all 3 drives; once the robot is selected
		// below it lists 2, the robot's own.
		assertEquals(3, (int) onEDT(() -> driveTable().getDataModel().getRowCount()));
		assertEquals(1, (int) onEDT(() -> find(mgmt, HostInfoTableModel.class).getDataModel().getRowCount()));
		final RobotInfo robot = mgmt.getGlobalInfo(false).getHostInfo("localhost").getRobotInfo()[0];
		onEDT(() -> {
			mgmt.baseInfoSelected(new BaseInfoSelectionEvent(this, robot));
			return null;
		});
		assertSame(robot, mgmt.getSelectedObject());
		assertEquals(1, mgmt.getSelectedObjects().length);
		assertEquals(2, (int) onEDT(() -> driveTable().getDataModel().getRowCount()));
	}

	@Test
	public void changingADriveSendsItsConfigurationToItsDeviceHost() throws Exception {
		final DriveInfo drive = mgmt.getGlobalInfo(false).getDriveInfo("IBM.ULT3580-TD3.000", "localhost");
		final ServerPortal portal = PortalControl.getServerPortal(supplier);
		// Builds the action and the dialog as Change does and calls updateDrive directly; its
		// status, expected to be 0, is returned from the event thread.
		int status = onEDT(() -> {
			// as Change does for the selected drive
			ChangeDriveAction action = new ChangeDriveAction(mgmt, mgmt, portal);
			DriveDialog dialog = new DriveDialog(mgmt, portal, false, action);
			dialog.initialize(mgmt.getMediaManagerInfo(false), drive);
			return action.updateDrive(dialog);
		});
		assertEquals(0, status);
		// Waits up to about 10 seconds for the configuration command to reach the log before its
		// full text is checked.
		for (int i = 0; i < 100 && !server.logged("-devconfig"); i++)
			Thread.sleep(100);
		assertTrue(server.logged("vmoprcmd\" -h localhost -devconfig -update -drive  -asciiname IBM.ULT3580-TD3.000 -type hcart"));
	}

	@Test
	public void topologyHoldsTheDevicesAndFindFocusesTheDriveNamed() throws Exception {
		// Maps 0, 1 and 2 hold 1, 1 and 3 devices; map 2 holds the Drive objects iterated below.
		assertEquals(1, mgmt.topology_.getDeviceMap(0).size());
		assertEquals(1, mgmt.topology_.getDeviceMap(1).size());
		assertEquals(3, mgmt.topology_.getDeviceMap(2).size());
		onEDT(() -> {
			// find with type 2 and the drive name should focus that drive's node only; the loop
			// counts focused drives and checks the name of each.
			mgmt.topology_.getSelectState().find(2, "IBM.ULT3580-TD3.000");
			return null;
		});
		int focused = 0;
		for (Iterator it = mgmt.topology_.getDeviceMap(2).values().iterator(); it.hasNext();) {
			Drive d = (Drive) it.next();
			if (d.getNode().isFocused()) {
				focused++;
				assertEquals("IBM.ULT3580-TD3.000", ((DriveInfo) d.getInfo()).getDeviceName());
			}
		}
		assertEquals(1, focused);
	}

	/** Find on a topology without hosts opens with an empty name list. */
	@Test
	public void findOnATopologyWithoutHostsOpensWithNoNames() throws Exception {
		int names = onEDT(() -> {
			// A topology over one empty GlobalInfo; the third combo box, in component order, of
			// its find dialog is expected to hold no items.
			Topology empty = new Topology(mgmt);
			empty.setObjects(new GlobalInfo[] { new GlobalInfo() });
			FindDialog dialog = new FindDialog(empty);
			int n = all(dialog, JComboBox.class).get(2).getItemCount();
			dialog.dispose();
			return n;
		});
		assertEquals(0, names);
	}

	/**
	 * After a click on the background has cleared a host selection, ctrl+space selects the focused
	 * robot (of another type) and the selection reaches the Devices window.
	 */
	@Test
	public void ctrlSpaceSelectsAndReportsANodeAfterTheBackgroundWasClicked() throws Exception {
		TopologyWindowState state = mgmt.topology_.getSelectState();
		Device host = (Device) mgmt.topology_.getDeviceMap(0).values().iterator().next();
		Device robot = (Device) mgmt.topology_.getDeviceMap(1).values().iterator().next();
		// Focus the first device of map 0 and press space, press the mouse at 0,0 on the graph
		// window, then focus the map 1 device and press ctrl+space; that last node must end up
		// selected and be the Devices window's only current selection.
		onEDT(() -> {
			state.setNodeFocused(host.getNode());
			state.onKeyPressed(key(KeyEvent.VK_SPACE, 0));
			state.onMousePressed(new MouseEvent(mgmt.topology_.getGraphWindow(), MouseEvent.MOUSE_PRESSED,
				0, 0, 1, 1, 1, false));
			state.setNodeFocused(robot.getNode());
			state.onKeyPressed(key(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK));
			return null;
		});
		assertTrue(robot.getNode().isSelected());
		assertArrayEquals(new Object[] { robot.getInfo() }, onEDT(() -> mgmt.getCurrentSelections()));
	}

	/**
	 * A KEY_PRESSED event from the graph window with the given key code and modifiers, and a space
	 * as its key char.
	 */
	private static KeyEvent key(int code, int modifiers) {
		return new KeyEvent(mgmt.topology_.getGraphWindow(), KeyEvent.KEY_PRESSED, 0, modifiers, code, ' ');
	}

	@Test
	public void withoutTheLicenceTheActionsOfferDiagnosisButNotDriveTests() throws Exception {
		StringBuffer commands = new StringBuffer();
		javax.swing.JMenuBar bar = mgmt.getMenuBar();
		// Gathers each menu item's action command followed by a space; getItem is null for
		// separators, which are skipped. The trailing space in the searches below makes them match
		// whole commands.
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				if (bar.getMenu(i).getItem(j) != null)
					commands.append(bar.getMenu(i).getItem(j).getActionCommand()).append(' ');
		assertTrue(commands.indexOf("dev-qual-diagnostic ") >= 0);
		assertTrue(commands.indexOf("dev-qual-tool ") < 0);
	}

	/**
	 * Diagnose: a test of the first drive is started and ends (the stand-in has no steps); the user
	 * then chooses another drive, presses Refresh and Close. The steps are read and the test is
	 * deleted for the drive tested, never for the drive chosen later with the test's start time.
	 */
	@Test
	public void diagnoseReadsAndDeletesTheTestOfTheDriveTestedAfterAnotherDriveIsChosen() throws Exception {
		javax.swing.JMenuBar bar = mgmt.getMenuBar();
		// Clicks, on the event thread, whichever menu item carries the diagnostic command, which
		// opens the DevDiagnostic window searched for next.
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++) {
				final javax.swing.JMenuItem item = bar.getMenu(i).getItem(j);
				if (item != null && "dev-qual-diagnostic".equals(item.getActionCommand()))
					onEDT(() -> {
						item.doClick();
						return null;
					});
			}
		DevDiagnostic dialog = null;
		for (Window w : Window.getWindows())
			if (w instanceof DevDiagnostic && w.isShowing())
				dialog = (DevDiagnostic) w;
		// all lists the dialog itself first and then its components depth first, so index 1 is the
		// second combo box in that order; the first drive is preselected.
		final JComboBox drives = all(dialog, JComboBox.class).get(1);
		assertEquals("HP.ULTRIUM3-SCSI.000", drives.getSelectedItem());
		click(dialog, "start");
		// Waits up to about 10 seconds until the drive list is enabled again and steps have been
		// read once, then chooses the other drive.
		for (int i = 0; i < 100 && !(drives.isEnabled() && server.logged("-getsteps")); i++)
			Thread.sleep(100);
		onEDT(() -> {
			drives.setSelectedItem("IBM.ULT3580-TD3.000");
			return null;
		});
		click(dialog, "refresh");
		// Two step reads are expected: one after the start and one from Refresh.
		for (int i = 0; i < 100 && countExec("-getsteps") < 2; i++)
			Thread.sleep(100);
		click(dialog, "close");
		for (int i = 0; i < 100 && countExec("-deletetest") < 1; i++)
			Thread.sleep(100);
		// Both step reads and the one delete name the drive tested; no command names the drive
		// chosen later.
		assertEquals(2, countExec("-getsteps -java -host localhost -drivename HP.ULTRIUM3-SCSI.000 -starttime"));
		assertEquals(1, countExec("-deletetest -java -host localhost -drivename HP.ULTRIUM3-SCSI.000 -starttime"));
		assertEquals(0, countExec("-drivename IBM.ULT3580-TD3.000 -starttime"));
	}

	/**
	 * Counts command-log lines that contain " EXEC " and the given text.
	 */
	private static int countExec(String text) throws Exception {
		int n = 0;
		for (String line : server.commandLog())
			if (line.contains(" EXEC ") && line.contains(text))
				n++;
		return n;
	}

	/**
	 * Clicks, on the event thread, every button under c whose action command equals command.
	 */
	private static void click(Container c, String command) throws Exception {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (command.equals(b.getActionCommand()))
				onEDT(() -> {
					b.doClick();
					return null;
				});
	}

	private static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(all(child, type));
		return found;
	}

	@Test
	public void aDevicePathThatIsNotOneCommandArgumentIsRefusedWithItsMessage() {
		// A path with a space or a double quote is refused; a plain path passes.
		assertFalse(DeviceMgmtAction.invalidPath("/dev/nst0"));
		assertTrue(DeviceMgmtAction.invalidPath("/dev/nst 0"));
		assertTrue(DeviceMgmtAction.invalidPath("/dev/\"nst0"));
		// Each message is the label followed by " is invalid." or " is not specified."
		assertEquals("Robotic device file is invalid.", DeviceMgmtAction.getInvalidInputMessage("Robotic device file"));
		assertEquals("Robotic device file is not specified.", DeviceMgmtAction.getMissingInputMessage("Robotic device file"));
	}
}
