/*
 * Tests media management through one server portal created in logOn and released after the class.
 * It also uses the server's volumes, loaded once through the volume portal, and its media manager
 * info. Some tests build command strings with the volume portal and check them directly. Others
 * start background jobs with the QUIET listener and wait in awaitLogged until their command line
 * appears. Jobs that stream text go through output, which collects an SRTListener's data until
 * Done. Dialogs and the media node are driven on the event dispatch thread with onEDT, and message
 * boxes are captured by messageOf, which runs the step on its own thread.
 */
package vrts.nbu.admin.mediamgmt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.swing.JVTable;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.common.utilities.framework.UIObject;
import vrts.nbe.NBEMediaObject;
import vrts.nbu.SRTListener;
import vrts.nbu.ServerRequestThread;
import vrts.nbu.admin.common.CrawlPerform;
import vrts.nbu.admin.common.CrawlSelect;
import vrts.nbu.admin.common.CrawlWizard;
import vrts.nbu.admin.common.CrawlWizardData;
import vrts.nbu.admin.common.UpdateOptions;
import vrts.nbu.admin.icache.BarcodeRuleInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumeModelEvent;
import vrts.nbu.admin.icache.VolumeModelListener;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;
import vrts.testsupport.StandInRule;

/**
 * Media management against the master-server stand-in (stubs/master/responses/mediamgmt2-*):
 * the volumes, pools and groups of the server, of its robot and standalone; new volumes and
 * pools with their input rules; barcode rules and robot inventory; deleting, moving and regrouping
 * volumes, changing and deleting pools, labelling, rescanning barcodes, the configuration analysis.
 */
public class MediaManagementTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Needed both to create and to release the portal, and by the wizard and node tests.
	 */
	private static UIArgumentSupplierAdapter supplier;
	private static ServerPortal portal;
	/**
	 * Loaded once in logOn and shared read-only by every test through volume.
	 */
	private static VolumeInfo[] volumes;
	private static MediaManagerInfo mmInfo;

	@BeforeClass
	public static void logOn() throws Exception {
		final ServerRequest request = server.login();
		// Registered with the pool too, so code that takes its request from ServerRequestPool uses
		// this login.
		ServerRequestPool.getInstance().setServerRequest(request);
		supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		};
		portal = PortalControl.createServerPortal(supplier);
		// Must follow createServerPortal, because the volume portal comes from the portal just
		// made.
		volumes = loadVolumes();
		mmInfo = (MediaManagerInfo)portal.getHostAgent().getMediaManagerInfo(true).getObjects()[0];
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	/** The volumes of the server, as the volume portal hands them to the media manager. */
	private static VolumeInfo[] loadVolumes() throws Exception {
		// One-element array, so the anonymous listener can hand the result back to this method.
		final VolumeInfo[][] got = new VolumeInfo[1][];
		final CountDownLatch done = new CountDownLatch(1);
		// The result arrives through the listener. The latch is released on either an update or an
		// exception, so after an exception got[0] stays null and the tests that use the volumes
		// fail.
		portal.getVolumePortal().getVolumeInfo(new VolumeModelListener() {
			public void volumeInfoUpdate(VolumeModelEvent e) {
				got[0] = e.getVolumeInfo();
				done.countDown();
			}
			public void volumeGroupInfoUpdate(VolumeModelEvent e) {
			}
			public void volumePoolInfoUpdate(VolumeModelEvent e) {
			}
			public void portalException(PortalExceptionEvent e) {
				done.countDown();
			}
		});
		// Waits at most 20 s, and a timeout fails the class setup.
		assertTrue(done.await(20, TimeUnit.SECONDS));
		return got[0];
	}

	/**
	 * Linear search by media ID. An unknown ID throws AssertionError, so a missing volume fails
	 * the test with its name.
	 */
	private static VolumeInfo volume(String mediaID) {
		for (int i = 0; i < volumes.length; i++) {
			if (volumes[i].getMediaID().equals(mediaID))
				return volumes[i];
		}
		throw new AssertionError("no volume " + mediaID);
	}

	@Test
	public void managerShowsTheVolumesOfTheServerRobotPoolGroupAndStandalone() throws Exception {
		assertTrue(server.logged("volmgr/bin/vmquery\" -h localhost -a -j"));
		assertEquals(6, volumes.length);
		assertTrue(volume("A00001").isAssigned());
		assertEquals("HCART", volume("A00002").getMediaTypeName());
		assertEquals(new Integer(8), volume("CLN001").getIntegerRobotSlot());

		VolumePoolInfo[] pools = mmInfo.getVolumePools();
		VolumeGroupInfo[] groups = mmInfo.getVolumeGroups();
		// Four pools and two groups. The last pool is the scratch pool.
		assertEquals(4, pools.length);
		assertEquals(2, groups.length);
		assertTrue(pools[3].isScratchPool());
		assertFalse(pools[1].isScratchPool());

		final MediaManagerMgmt[] mgmt = new MediaManagerMgmt[1];
		// MediaManagerMgmt is a Swing component, so it is built on the event dispatch thread.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				mgmt[0] = new MediaManagerMgmt(supplier, null);
			}
		});
		// One event holds all 6 volumes. filterView returns how many each selection shows: 5 for
		// the robot, 1 for pools[2], 5 for groups[0], and 1 for null, the standalone view.
		VolumeModelEvent all = new VolumeModelEvent(portal, volumes);
		RobotInfo robot = volume("A00001").getRobotInfo();
		assertEquals(5, mgmt[0].filterView(robot, all));
		assertEquals(1, mgmt[0].filterView(pools[2], all));
		assertEquals(5, mgmt[0].filterView(groups[0], all));
		assertEquals(1, mgmt[0].filterView(null, all));
	}

	@Test
	public void theMediaNodeShowsAllVolumesAgainAfterStandalone() throws Exception {
		final NBEMediaObject media = onEDT(() -> new NBEMediaObject(supplier));
		final JVTable table = onEDT(() -> {
			Container panel = (Container) media.getDisplayComponent();
			media.getAppToolBar(); // as the console window does
			return first(panel, JVTable.class);
		});
		// Child 3 is activated as the standalone node.
		final UIObject standalone = onEDT(() -> media.getChildren()[3]);
		onEDT(() -> { media.activate(false); return null; });
		assertEquals(6, rowsOnceLoaded(table, 6));
		onEDT(() -> { standalone.activate(false); return null; });
		assertEquals(1, rowsOnceLoaded(table, 1));
		// Activating the parent again must bring back all 6 rows rather than keep the standalone
		// filter.
		onEDT(() -> { media.activate(false); return null; });
		assertEquals(6, rowsOnceLoaded(table, 6));
	}

	private static <T> T onEDT(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		EventQueue.invokeAndWait(task);
		return task.get();
	}

	/** The first component of the class inside c (depth first), or null. */
	private static <T> T first(Component c, Class<T> type) {
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T t = first(child, type);
				if (t != null)
					return t;
			}
		return null;
	}

	/** The table's row count once it is the expected one, or after 10 s. */
	private static int rowsOnceLoaded(final JVTable table, int expected) throws Exception {
		// Starts at -1 so at least one read happens. The last count read is returned, so on
		// timeout the assertion shows the real number.
		int rows = -1;
		for (int i = 0; i < 100 && rows != expected; i++) {
			Thread.sleep(100);
			rows = onEDT(() -> table.getRowCount());
		}
		return rows;
	}

	@Test
	public void newVolumesAreAddedFromTheFirstMediaIDAndABadIDIsRefused() throws Exception {
		VolumeInfo a1 = volume("A00001");
		// The media ID contains a blank, and createNewVolumeCommands refuses it with
		// IllegalArgumentException before building any command.
		VolumePortalInfo bad = new VolumePortalInfo(2, new Integer(5), "", "000_00000_TLD", "A 10",
			new Integer(1), a1.getMediaType(), null, 0, a1.getRobotInfo(), 1, 0, false);
		try {
			portal.getVolumePortal().createNewVolumeCommands(bad);
			fail("a media ID with a blank was accepted");
		} catch (IllegalArgumentException e) {
			assertEquals(vrts.nbu.admin.icache.LocalizedConstants.ERRORMSG_INVALID_MEDIA_ID, e.getMessage());
		}

		VolumePortalInfo good = new VolumePortalInfo(2, new Integer(5), "new tapes", "000_00000_TLD", "A00010",
			new Integer(1), a1.getMediaType(), null, 0, a1.getRobotInfo(), 1, 0, false);
		// Each command takes the next media ID, so after A00010 the second has A00011. Robot
		// volumes carry robot type tld and number 0.
		String[] commands = portal.getVolumePortal().createNewVolumeCommands(good);
		assertTrue(commands[0].contains("vmadd\" -h localhost -verbose "));
		assertTrue(commands[0].contains(" -m A00010"));
		assertTrue(commands[1].contains(" -m A00011"));
		assertTrue(commands[1].contains(" -rt tld -rn 0 "));
	}

	@Test
	public void newPoolNeedsAValidNameBeforeItIsSent() throws Exception {
		// Records every action command the dialog fires; it must stay empty when the name is
		// refused.
		final List<String> fired = new ArrayList<String>();
		final VolumePoolDialog[] dialog = new VolumePoolDialog[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				dialog[0] = new VolumePoolDialog(null, null, portal, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						fired.add(e.getActionCommand());
					}
				});
				// initialize takes mmInfo, the server's pools, which the name is checked against.
				dialog[0].initialize(mmInfo);
			}
		});
		// The refusal is shown in a modal box, which would block the caller, so the click goes
		// through messageOf.
		String message = messageOf(new Runnable() {
			public void run() {
				dialog[0].okButton_clicked();
			}
		});
		assertEquals(LocalizedConstants.ERRORMSG_INVALID_VOLUME_POOLNAME, message);
		assertTrue(fired.isEmpty());
	}

	/** Runs the step on its own thread and returns the text of the message box it shows (closing it). */
	private static String messageOf(Runnable step) throws Exception {
		// Windows open before the step are recorded, so only an AttentionDialog the step opens is
		// taken. The step runs on its own thread because the modal box blocks it. Polling lasts up
		// to 200 × 50 ms.
		List<Window> before = Arrays.asList(Window.getWindows());
		Thread thread = new Thread(step);
		thread.start();
		for (int i = 0; i < 200; i++) {
			for (final Window w : Window.getWindows()) {
				if (w instanceof AttentionDialog && w.isShowing() && !before.contains(w)) {
					String text = text(w);
					// The box is hidden on the event dispatch thread, and the step thread is given
					// up to 10 s to return.
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							w.setVisible(false);
						}
					});
					thread.join(10000);
					return text;
				}
			}
			Thread.sleep(50);
		}
		fail("no message shown");
		// Not reached, because fail throws; the return is there only to satisfy the compiler.
		return null;
	}

	/**
	 * Depth-first search of c's children for the first JTextArea, the message text of an
	 * AttentionDialog.
	 */
	private static String text(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextArea)
				return ((JTextArea)child).getText();
			if (child instanceof Container) {
				String t = text((Container)child);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	@Test
	public void barcodeRulesAreListedAndTheRobotInventoryIsShown() throws Exception {
		// Rule 1 is the cleaning rule, the one the change and delete test also uses.
		BarcodeRuleInfo[] rules = (BarcodeRuleInfo[])portal.getRobotInventoryAgent().getBarcodeRules().getObjects();
		assertTrue(server.logged("vmrule\" -h localhost -listall -b"));
		assertEquals(3, rules.length);
		assertEquals("CLN", rules[1].getTag());
		assertEquals("hcart_clean", rules[1].getMediaTypeIdentifier());

		// The robot listing streams its text to the listener, so it is gathered with output.
		String text = output(new SRTListenerJob() {
			public void run(SRTListener listener) {
				portal.getRobotInventoryAgent().showRobotContents(mmInfo, volume("A00001").getRobotInfo(), listener);
			}
		});
		assertTrue(server.logged("vmcheckxxx\"  -rt tld -rn 0 -rh localhost -vh localhost -list"));
		assertTrue(text.contains("CLN001"));
	}

	/** A listener for the portal's background jobs; a failure shows as a missing command line. */
	private static final VolumeModelListener QUIET = new VolumeModelListener() {
		public void volumeInfoUpdate(VolumeModelEvent e) {
		}
		public void volumeGroupInfoUpdate(VolumeModelEvent e) {
		}
		public void volumePoolInfoUpdate(VolumeModelEvent e) {
		}
		public void portalException(PortalExceptionEvent e) {
		}
	};

	/**
	 * Polls up to 100 × 100 ms for background jobs, and the failure message names the missing
	 * command.
	 */
	private static void awaitLogged(String text) throws Exception {
		for (int i = 0; i < 100 && !server.logged(text); i++)
			Thread.sleep(100);
		assertTrue("not sent: " + text, server.logged(text));
	}

	@Test
	public void volumesAreDeletedMovedAndRegrouped() throws Exception {
		VolumeInfo[] two = { volume("A00002"), volume("A00004") };
		RobotInfo robot = two[0].getRobotInfo();
		// Moving two volumes to slot 5 gives consecutive slots: A00002 goes to slot 5 and A00004
		// to slot 6.
		String toSlot5 = Arrays.toString(portal.getVolumePortal().createMoveVolumeCommands(
			new VolumePortalInfo(two, robot, "000_00000_TLD", false, false, new Integer(5))));
		assertTrue(toSlot5.contains("vmchange\" -h localhost -res "));
		assertTrue(toSlot5.contains(" -rt tld -rn 0 -rh localhost -rc1 5 -m A00002 "));
		assertTrue(toSlot5.contains(" -rc1 6 -m A00004 "));
		// With no robot, the group moves to standalone and every robot field is sent as none.
		String standalone = portal.getVolumePortal().createMoveVolumeGroupCommand(new VolumePortalInfo("000_00000_TLD", null));
		assertTrue(standalone.endsWith("-vg_res  -verbose  -rt none -rn none -rh none -v 000_00000_TLD"));

		// Delete and regroup run as background jobs, so their commands are awaited rather than
		// checked at once.
		portal.getVolumePortal().deleteVolumes(QUIET, new VolumeInfo[] { two[1] }, null);
		awaitLogged("vmdelete\" -h localhost -verbose  -m A00004");
		portal.getVolumePortal().changeVolumeGroup(QUIET, new VolumePortalInfo(new VolumeInfo[] { two[0] }, "newgroup"), null);
		awaitLogged("vmchange\" -h localhost -verbose  -new_v newgroup  -m A00002");
	}

	/** Unlimited maximum mounts is sent as 0 (no limit), even after a number was entered first. */
	@Test
	public void changeVolumeSendsUnlimitedMaximumMountsAsNoLimit() throws Exception {
		String maxMounts = onEDT(() -> {
			ChangeVolumeDialog dialog = new ChangeVolumeDialog(null, null);
			dialog.initialize(mmInfo, new VolumeInfo[] { volume("A00003") });
			// Number is chosen and 50 entered before Unlimited is chosen, to check that the
			// entered number is not carried over.
			radio(dialog, vrts.LocalizedConstants.LB_Number).setSelected(true);
			first(dialog, CommonNumberSpinner.class).setCurrentValue(50);
			radio(dialog, vrts.LocalizedConstants.LB_Unlimited).setSelected(true);
			String value = dialog.getChangeVolumeInfo().getNewMaximumMounts();
			dialog.dispose();
			return value;
		});
		assertEquals("0", maxMounts);
	}

	/** The radio button with the text inside c, or null. */
	private static JRadioButton radio(Component c, String text) {
		if (c instanceof JRadioButton && text.equals(((JRadioButton) c).getText()))
			return (JRadioButton) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				JRadioButton b = radio(child, text);
				if (b != null)
					return b;
			}
		return null;
	}

	@Test
	public void poolsAreChangedAndDeleted() throws Exception {
		// The pool's name, host and description land in the -change command in the order the
		// expected line shows.
		portal.getVolumePortal().volumePool(QUIET, "change-volume-pool",
			new VolumePortalInfo("DataStore", "ANYHOST", "DS", null), null);
		awaitLogged("vmpool\" -h localhost -verbose  -gui -change DataStore DS ANYHOST");
		// Pool 2 is DataStore, as the delete command shows.
		portal.getVolumePortal().deleteVolumePools(QUIET, new VolumePoolInfo[] { mmInfo.getVolumePools()[2] }, null);
		awaitLogged("vmpool\" -h localhost -verbose  -delete DataStore");
	}

	@Test
	public void labelIsValidatedBeforeItIsSentAndBarcodesAreRescanned() throws Exception {
		VolumeInfo[] a2 = { volume("A00002") };
		// Validation returns before the check, so its command is checked at once. Relabelling runs
		// in the background and is awaited.
		portal.getVolumePortal().verifyLabelCommand(a2, "localhost");
		assertTrue(server.logged("bplabel\"  -just_validate -java  -m A00002 -d hcart -p NetBackup -host localhost"));
		portal.getVolumePortal().relabelVolumes(a2, "localhost", false);
		awaitLogged("bplabel\"  -java  -m A00002 -d hcart -p NetBackup -host localhost");

		// rescanBarCodes returns the command's output lines; the first is the update message.
		String[] lines = portal.getVolumePortal().rescanBarCodes("localhost", "A00002");
		assertTrue(server.logged("vmquery\" -h localhost -vubc A00002"));
		assertEquals("Barcode of volume updated.", lines[0]);
	}

	@Test
	public void barcodeRulesAreChangedAndDeleted() throws Exception {
		BarcodeRuleInfo cln = ((BarcodeRuleInfo[])portal.getRobotInventoryAgent().getBarcodeRules().getObjects())[1];
		// The rule is sent back unchanged. The change command carries its tag, media type and
		// remaining fields as read.
		assertEquals(0, portal.getRobotInventoryAgent().changeBarcodeRule(cln).getStatusCode());
		assertTrue(server.logged("vmrule\" -h localhost -verbose  -change CLN hcart_clean None 20 "));
		ServerPacket deleted = portal.getRobotInventoryAgent().deleteBarcodeRules(new BarcodeRuleInfo[] { cln });
		assertEquals(0, deleted.getStatusCode());
		assertTrue(server.logged("vmrule\" -h localhost -verbose  -delete CLN"));
		// RobotInventoryAction shows any messages in an information box; the delete printed none
		assertNull(deleted.getMessages());
	}

	/** Runs the job and returns the output its listener received. */
	private static String output(SRTListenerJob job) throws Exception {
		// StringBuffer, because AppendData may be called from the request thread while this thread
		// waits.
		final StringBuffer text = new StringBuffer();
		final CountDownLatch done = new CountDownLatch(1);
		job.run(new SRTListener() {
			public void Starting(ServerRequestThread thread) {
			}
			public void AppendData(ServerRequestThread thread, String data) {
				text.append(data);
			}
			public void Done(ServerRequestThread thread) {
				done.countDown();
			}
		});
		// Waits up to 20 s for Done. A timeout fails the test, and the text gathered so far is
		// dropped.
		assertTrue(done.await(20, TimeUnit.SECONDS));
		return text.toString();
	}

	/**
	 * Lets each test start its job with the listener that output creates.
	 */
	private interface SRTListenerJob {
		void run(SRTListener listener);
	}

	@Test
	public void advancedInventoryOptionsGoIntoTheUpdate() throws Exception {
		final UpdateOptions options = new UpdateOptions();
		// Barcode rules and pool 2 (DataStore) become the -use_barcode_rules and -p DataStore
		// parts of the vmupdate command.
		options.useBarcodeRules_ = true;
		options.volumePool_ = mmInfo.getVolumePools()[2];
		String text = output(new SRTListenerJob() {
			public void run(SRTListener listener) {
				portal.getRobotInventoryAgent().performUpdate(mmInfo, volume("A00001").getRobotInfo(), listener, options, null);
			}
		});
		assertTrue(server.logged("vmupdate\"  -rt tld -rn 0 -rh localhost -vh localhost -nostderr  -use_barcode_rules "));
		assertTrue(server.logged(" -p DataStore"));
		assertTrue(text.contains("Volume configuration successfully updated."));
	}

	@Test
	public void configurationAnalysisRunsOnTheChosenHosts() throws Exception {
		String text = output(new SRTListenerJob() {
			public void run(SRTListener listener) {
				// The listener is set on the agent before the analysis starts, so no output is
				// lost.
				portal.getConfigurationAgent().setSRTListener(listener);
				portal.getConfigurationAgent().analyzeConfiguration(new String[] { "localhost", "" }, null);
			}
		});
		assertTrue(server.logged("mmcrawl\"  -s localhost"));
		assertTrue(text.contains("No configuration problems found."));
	}

	@Test
	public void cancelDuringTheConfigurationAnalysisDoesNotGoOnToTheResults() throws Exception {
		final CrawlWizard wizard = onEDT(() -> new CrawlWizard(supplier));
		// the wizard is modal, so it is started on its own event
		EventQueue.invokeLater(() -> wizard.startChildOperation(
			new CrawlWizardData(supplier, new String[] { "localhost" }, null, true), -1));
		for (int i = 0; i < 100 && !onEDT(() -> wizard.isShowing()); i++)
			Thread.sleep(100);
		onEDT(() -> {
			// the analysis thread waits for a connection from the pool until Cancel has been pressed
			synchronized (ServerRequestPool.getInstance()) {
				// The whole sequence runs inside one lock on the pool, which is released only
				// after cancelButton_clicked has run.
				wizard.nextButton_clicked(); // to the host selection
				((CrawlSelect) wizard.getCurrentPanel()).selectAllButtonClicked();
				wizard.nextButton_clicked(); // the analysis starts
				wizard.cancelButton_clicked();
			}
			return null;
		});
		Thread.sleep(500); // the analysis runs to its end
		Object shown = onEDT(() -> wizard.getCurrentPanel());
		// Cancel must leave the wizard on CrawlPerform rather than move it on to the results.
		assertTrue("after cancel: " + shown, shown instanceof CrawlPerform);
	}
}
