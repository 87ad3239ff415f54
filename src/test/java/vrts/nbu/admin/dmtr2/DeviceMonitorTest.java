/*
 * Exercises the Device Monitor node. A logged-in ServerRequest is registered with the pool, a
 * server portal is created, and the monitor's display component is activated once for the whole
 * class. The tests then read the drive and request tables, trigger actions by name through
 * getActionObject, or build the comment and allocation dialogs directly. Each test checks the
 * commands it caused with server.logged, or with the polling waitLogged for commands that may be
 * sent later. The portal's agents are also called directly to check parsed sharing-host and device
 * allocation data. Tables are found by the class of their data model, because the monitor holds
 * more than one JVTable.
 */
package vrts.nbu.admin.dmtr2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVTable;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbe.NBEDeviceMonitorObject;
import vrts.nbu.admin.icache.DriveStatusInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.testsupport.StandInRule;

/**
 * The Device Monitor against the stand-in (stubs/master/responses/devicemgmt-xdraw.txt ...):
 * drive status and requests, a drive action, drive cleaning, a drive comment, the device allocation summary.
 */
public class DeviceMonitorTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * The activated monitor shared by every test; tests change only its selection and run actions
	 * on it.
	 */
	private static DeviceMonitorMgmt monitor;
	/**
	 * Kept for direct agent calls and as the portal the comment and allocation dialogs are built
	 * on.
	 */
	private static ServerPortal portal;

	@BeforeClass
	public static void openMonitorNode() throws Exception {
		final ServerRequest request = server.login();
		// Registered with ServerRequestPool as well, so code that takes its request from the pool
		// rather than from the supplier uses this same login.
		ServerRequestPool.getInstance().setServerRequest(request);
		final UIArgumentSupplierAdapter supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		};
		portal = PortalControl.createServerPortal(supplier);
		monitor = onEDT(() -> {
			NBEDeviceMonitorObject node = new NBEDeviceMonitorObject(supplier);
			DeviceMonitorMgmt m = (DeviceMonitorMgmt) node.getDisplayComponent();
			// The menu and tool bars are requested before activate, as the console window does it.
			node.getAppMenuBar();
			node.getAppToolBar();
			node.activate(true);
			return m;
		});
		// The drive table fills after activation, so setup polls for up to 200 × 100 ms until it
		// has the 3 rows the tests rely on. A timeout does not fail here; the row-count assertion
		// reports it instead.
		for (int i = 0; i < 200 && onEDT(() -> table(DriveStatusInfoTableModel.class).getDataModel().getRowCount()) < 3; i++)
			Thread.sleep(100);
	}

	static <T> T onEDT(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		EventQueue.invokeAndWait(task);
		return task.get();
	}

	private static JVTable table(Class<?> modelClass) {
		return find(monitor, modelClass);
	}

	/**
	 * Depth-first search that matches a JVTable by the class of its data model rather than by
	 * position, because the drive and request tables are both JVTables.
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

	/**
	 * Polls for up to 100 × 100 ms, for commands sent off the calling thread. It returns a final
	 * check, so a timeout gives false to the caller's assertTrue.
	 */
	private static boolean waitLogged(String text) throws Exception {
		for (int i = 0; i < 100 && !server.logged(text); i++)
			Thread.sleep(100);
		return server.logged(text);
	}

	@Test
	public void drivesAndRequestsShowAndDownGoesToTheSelectedDrive() throws Exception {
		assertTrue(server.logged("vmoprcmd\" -h localhost -xdraw"));
		assertEquals(3, (int) onEDT(() -> table(DriveStatusInfoTableModel.class).getDataModel().getRowCount()));
		assertEquals(1, (int) onEDT(() -> table(RequestInfoTableModel.class).getDataModel().getRowCount()));
		onEDT(() -> {
			JVTable drives = table(DriveStatusInfoTableModel.class);
			DriveStatusInfoTableModel model = (DriveStatusInfoTableModel) drives.getDataModel();
			// Selects by drive index, not by row, so the order in which the table shows its rows
			// does not matter. The selection is confirmed through the monitor before the action
			// runs.
			for (int row = 0; row < 3; row++)
				if (((DriveStatusInfo) model.getRowObject(row)).getDriveIndex() == 2)
					drives.setSelectedDataModelRows(new int[] {row});
			assertEquals(2, monitor.getSelectedDriveStatusInfo()[0].getDriveIndex());
			// down-drive acts on the monitor's selected drive, which is why the command below
			// carries index 2.
			monitor.getActionObject("down-drive").actionPerformed(new ActionEvent(drives, 0, "down-drive"));
			return null;
		});
		assertTrue(waitLogged("vmoprcmd\" -h localhost -down 2"));
	}

	@Test
	public void theSharedHostsRowsOfADriveComeWithSuccess() throws Exception {
		// The first row's drive is passed straight to the agent. The packet holds one row of
		// strings and status 0.
		DriveStatusInfo drive = onEDT(() -> (DriveStatusInfo) ((DriveStatusInfoTableModel) table(DriveStatusInfoTableModel.class).getDataModel()).getRowObject(0));
		ServerPacket rows = portal.getDeviceMonitorAgent().getSharingHostsStatus(drive);
		assertEquals(1, ((String[][]) rows.getObjects()).length);
		assertEquals(0, rows.getStatusCode());
	}

	@Test
	public void aNewCommentGoesToTheDriveOnEachOfItsHosts() throws Exception {
		onEDT(() -> {
			ChangeDriveCommentDialog dialog = new ChangeDriveCommentDialog(new Frame(), portal.getDeviceMonitorPortal(), monitor);
			// The two rows have different comments, which leaves the field empty. Drive indexes
			// pair with the rows by position: 1 goes to localhost and 4 to mediasrv1, as the
			// expected commands show.
			dialog.setData(new Object[][] {{"localhost", "old"}, {"mediasrv1", "other"}});
			dialog.setDriveIndex(new int[] {1, 4});
			dialog.setDriveName("HP.ULTRIUM3-SCSI.001");
			assertEquals("", findField(dialog).getText()); // the hosts' comments differ
			findField(dialog).setText("cleaned");
			// OK sends one comment command per host. They are checked with waitLogged because they
			// may be sent after this call returns.
			dialog.okButton_clicked();
			return null;
		});
		assertTrue(waitLogged("vmoprcmd\" -h localhost -comment 1 cleaned"));
		assertTrue(waitLogged("vmoprcmd\" -h mediasrv1 -comment 4 cleaned"));
	}

	@Test
	public void cleaningCommandsGoToTheSelectedDrive() throws Exception {
		// Re-selects drive index 1 before each command, so every action targets that drive
		// whatever the previous action did to the selection.
		Runnable select = () -> {
			JVTable drives = table(DriveStatusInfoTableModel.class);
			for (int row = 0; row < 3; row++)
				if (((DriveStatusInfo) ((DriveStatusInfoTableModel) drives.getDataModel()).getRowObject(row)).getDriveIndex() == 1)
					drives.setSelectedDataModelRows(new int[] {row});
		};
		// an error message on the way would block here and the frequency dialog would never show
		EventQueue.invokeLater(() -> {
			// All three actions run in one posted event. The first two send their commands, and
			// the third opens the modal frequency dialog, which is why this block is posted with
			// invokeLater rather than run through onEDT.
			for (String cmd : new String[] {"drive-clean-new", "drive-reset-mount", "drive-clean-freq"}) {
				select.run();
				monitor.getActionObject(cmd).actionPerformed(new ActionEvent(monitor, 0, cmd));
			}
		});
		Component hours = null;
		// Each pass scans every showing window for a CommonNumberSpinner, for up to 100 passes
		// with a 100 ms sleep in the loop's update.
		for (int i = 0; i < 100 && hours == null; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (hours == null && w.isShowing())
					hours = findIn(w, c -> c instanceof CommonNumberSpinner);
		assertTrue(hours != null);
		final CommonNumberSpinner spinner = (CommonNumberSpinner) hours;
		onEDT(() -> {
			// 24 becomes the trailing argument of the -F command. The OK button is found by its
			// action command rather than by its text.
			spinner.setCurrentValue(24);
			Window dialog = SwingUtilities.getWindowAncestor(spinner);
			((AbstractButton) findIn(dialog, c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getActionCommand()))).doClick();
			return null;
		});
		// The -C and -M commands were sent before the dialog opened, so they are checked at once.
		// Only the -F command, which follows OK, is polled.
		assertTrue(server.logged("vmoprcmd\" -h localhost -clean  -java -C HP.ULTRIUM3-SCSI.001"));
		assertTrue(server.logged("vmoprcmd\" -h localhost -clean  -java -M HP.ULTRIUM3-SCSI.001"));
		assertTrue(waitLogged("vmoprcmd\" -h localhost -clean  -java -F HP.ULTRIUM3-SCSI.001 24"));
	}

	/**
	 * Depth-first search returning the first component, c itself included, that the predicate
	 * accepts.
	 */
	private static Component findIn(Component c, Predicate<Component> match) {
		if (match.test(c))
			return c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				Component f = findIn(child, match);
				if (f != null)
					return f;
			}
		return null;
	}

	/**
	 * The comment dialog's first text field in depth-first order is the comment field.
	 */
	private static JTextField findField(Component c) {
		if (c instanceof JTextField)
			return (JTextField) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				JTextField f = findField(child);
				if (f != null)
					return f;
			}
		return null;
	}

	@Test
	public void allocationSummaryOfTwoHostsShowsTheDrivesOfBoth() throws Exception {
		int drives = onEDT(() -> {
			// Built directly on the portal. OK queries the hosts given as the second array, and
			// the drive table's row count is read before the dialog is disposed.
			DeviceAllocationSumDialog dialog = new DeviceAllocationSumDialog(new Frame(), portal);
			dialog.initialize(new String[0], new String[] {"localhost", "mediasrv1"});
			dialog.setVisible(true);
			dialog.okButton_clicked();
			int rows = find(dialog, DADriveInfoTableModel.class).getDataModel().getRowCount();
			dialog.dispose();
			return rows;
		});
		// mediasrv1 appears in the command log, so OK queried the second host as well.
		assertTrue(server.logged("vmdareq\" -java -h mediasrv1"));
		assertEquals(2, drives); // the shared drive as each host reports it
	}

	@Test
	public void allocationSummaryReadsHostsAndSharedDrives() throws Exception {
		// Host and drive lines are read straight from the agent to check the table models' column
		// values without the dialog.
		String[] hostLines = (String[]) portal.getHostAgent().getDAHostInfo("localhost", true).getObjects();
		DAHostInfoTableModel hosts = new DAHostInfoTableModel();
		hosts.setData(new DeviceAllocationHostInfo[] {new DeviceAllocationHostInfo("localhost", hostLines[0])});
		assertEquals("localhost", hosts.getValueAt(0, 0).toString());
		assertEquals(vrts.LocalizedConstants.LB_Yes, hosts.getValueAt(0, 1).toString());
		assertEquals(new Integer(5), hosts.getValueAt(0, 2));

		String[] driveLines = (String[]) portal.getHostAgent().getDADriveInfo("localhost", true).getObjects();
		DeviceAllocationDriveInfo drive = new DeviceAllocationDriveInfo("localhost", driveLines[0]);
		// The reserved host comes back in column 2 without its trailing blank.
		drive.setReservedHost("localhost ");
		DADriveInfoTableModel drives = new DADriveInfoTableModel();
		drives.setData(new DeviceAllocationDriveInfo[] {drive});
		assertEquals("HP.ULTRIUM3-SCSI.000", drives.getValueAt(0, 0).toString());
		assertEquals(vrts.LocalizedConstants.LB_Yes, drives.getValueAt(0, 1).toString());
		assertEquals("localhost", drives.getValueAt(0, 2).toString());
		// A DA_HOST_INFO line whose fields are all 0 gives a host that is not available.
		assertFalse(new DeviceAllocationHostInfo("localhost", "DA_HOST_INFO h 0 0 0 0").getAvailable());
	}
}
