/*
 * Tests that connect one MonitoredServer in connect and reuse it for every channel: JobdInterface
 * fills a JobTableModel, and ProcessDataChannel fills a process model and a daemon model. Each
 * test starts its channel, polls the models from the test thread until the expected rows appear,
 * checks the server's command log with server.logged, and shuts the channel down in finally. Model
 * reads go through onEdt so they run on the event dispatch thread. release returns the server
 * portal after all tests.
 */
package vrts.nbu.admin.amtr2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.NbjConfig;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbe.NBEMonitorObject;
import vrts.nbu.admin.common.ServerDataLoader;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * The Activity Monitor's jobs (from the stand-in's job daemon, stubs/master/jobs) and its daemons
 * and processes (from its process list), through the channels ActivityMonitor runs.
 */
public class ActivityMonitorTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Shared by all tests: set in connect, released in release.
	 */
	private static UIArgumentSupplier supplier;
	private static MonitoredServer monitored;
	private static UIComponent ui = new UIComponent();

	@BeforeClass
	public static void connect() throws Exception {
		// The console reaches the job daemon on VNETD_PORT of nbj.conf, where this stand-in must listen.
		String listening = "job daemon listening on 127.0.0.1:" + NbjConfig.getInstance().getVnetdPort() + ",";
		// Waits up to about 5 s for the log to show either the listening line or the failure; the
		// trailing comma stops a port such as 1355 from also matching 13556.
		for (int i = 0; i < 100 && !server.logged(listening) && !server.logged("job daemon: cannot listen"); i++) {
			Thread.sleep(50);
		}
		assertTrue("another program holds the vnetd port", server.logged(listening));
		supplier = server.consoleSupplier();
		monitored = new MonitoredServer(ui, supplier);
		// Must succeed before any channel's initialize, which is given this server.
		assertTrue(monitored.connect());
	}

	@AfterClass
	public static void release() {
		if (supplier != null) {
			PortalControl.releaseServerPortal(supplier);
		}
	}

	/** A jobd channel that has loaded the jobs into a jobs table's model. */
	private static JobdInterface loadJobs(JobTableModel model) throws Exception {
		JobdInterface jobd = new JobdInterface(ui, model, animation());
		assertTrue(jobd.initialize(monitored));
		jobd.start();
		// Returns only once job 107 is in the model, within 15 s, so callers can look up the
		// loaded jobs.
		waitFor(model, 107, false);
		return jobd;
	}

	private static CommonAnimateImageButton animation() {
		return new CommonAnimateImageButton(vrts.nbu.admin.common.LocalizedConstants.GF_ActiveThreadAnim,
			"", 17, 16, 41, 10);
	}

	@Test
	public void jobsAreLoadedAndFollowTheDaemonsUpdates() throws Exception {
		JobsTable table = new JobsTable();
		JobTableModel model = table.getModel();
		JobdInterface jobd = loadJobs(model);
		try {
			// Seven jobs at first; the daemon's later update brings the count to eight.
			assertEquals(7, onEdt(() -> model.getTotalCount()).intValue());
			JobData running = job(model, 103);
			assertTrue(running.isActive());
			assertEquals("weekly-db", running.getFieldValue(JobConstants.FC_JOB_CLASS));
			assertEquals("client3", running.getFieldValue(JobConstants.FC_JOB_CLIENT));
			// A running job has an empty status, while done job 102 shows "1".
			assertEquals("", running.getFieldValue(JobConstants.FC_JOB_STATUS));
			assertEquals("localhost", running.getMasterServerName());
			assertTrue(job(model, 102).isDone());
			assertEquals("1", job(model, 102).getFieldValue(JobConstants.FC_JOB_STATUS));
			// Loading jobs also fills the retention map cache for the master server.
			assertNotNull(RetentionMapperCache.getMap("localhost"));

			// The daemon's updates: job 103 ends, job 108 is queued.
			waitFor(model, 108, false);
			// Job 108 is awaited first, then job 103's end, each within 15 s.
			waitFor(model, 103, true);
			assertEquals("0", job(model, 103).getFieldValue(JobConstants.FC_JOB_STATUS));
			assertEquals("0", job(model, 103).getFieldValue(JobConstants.FC_JOB_KILLABLE));
			assertEquals(8, onEdt(() -> model.getTotalCount()).intValue());
		} finally {
			// Shut down in finally, so each test starts its own channel even after a failure.
			jobd.shutdown();
		}
	}

	@Test
	public void jobDetailsCarryTheTriesAndFiles() throws Exception {
		JobTableModel model = new JobsTable().getModel();
		JobdInterface jobd = loadJobs(model);
		try {
			JobData failed = job(model, 106);
			JobData done = job(model, 101);
			jobd.getDetails(failed);
			jobd.getDetails(done);
			// Details arrive asynchronously; the loop waits, up to about 5 s, only for done's file
			// entries, and failed's tries are asserted without a wait of their own.
			for (int i = 0; i < 100 && done.getFileEntryCount() == 0; i++) {
				Thread.sleep(50);
			}
			assertEquals(2, failed.getRecordedTryCount());
			assertEquals("96", failed.getTryStatus(0));
			assertEquals("96", failed.getTryStatus(1));
			assertEquals("0", done.getTryStatus(0));
			// The file entries come as one string of paths separated by newlines.
			assertTrue(done.getFileEntries().get(0).toString().startsWith("/etc\n/home\n"));
			// The details request for job 106 reaches the daemon as JCOM_IDREGISTERUPD 106.
			assertTrue(server.logged("JCOM_IDREGISTERUPD 106"));
		} finally {
			jobd.shutdown();
		}
	}

	@Test
	public void jobCommandsGoOnlyForJobsInTheRightState() throws Exception {
		final JobTableModel model = new JobsTable().getModel();
		JobdInterface jobd = loadJobs(model);
		try {
			JobData done = job(model, 101);
			JobData doneRestartable = job(model, 102);
			JobData queued = job(model, 104);
			JobData suspended = job(model, 105);
			JobData catalog = job(model, 107);
			// Each command gets one job in a state it accepts and one that is not: kill reaches
			// queued 104 but not done 101, suspend reaches 104 but not suspended 105, resume
			// reaches 105 but not 104, restart reaches 102 but not 107.
			jobd.killJobs(new JobData[] {done, queued});
			jobd.suspendJobs(new JobData[] {queued, suspended});
			jobd.resumeJobs(new JobData[] {queued, suspended});
			jobd.restartJobs(new JobData[] {doneRestartable, catalog});

			// A deletion stays pending until the daemon reports the job gone.
			final JobData[] deleted = {done};
			// The row leaves the model on the event thread first; then the request is sent, and
			// the count of incomplete deletions drops to 0 once the daemon reports the job gone,
			// polled up to about 5 s.
			EventQueue.invokeAndWait(() -> model.deleteJobs(deleted));
			jobd.deleteJobs(deleted);
			for (int i = 0; i < 100 && jobd.getIncompleteDeletionsCount() != 0; i++) {
				Thread.sleep(50);
			}
			assertEquals(0, jobd.getIncompleteDeletionsCount());

			assertTrue(server.logged("JCOM_KILL 104"));
			assertFalse(server.logged("JCOM_KILL 101"));
			assertTrue(server.logged("JCOM_SUSPEND 104"));
			assertFalse(server.logged("JCOM_SUSPEND 105"));
			assertTrue(server.logged("JCOM_RESUME 105"));
			assertFalse(server.logged("JCOM_RESUME 104"));
			assertTrue(server.logged("JCOM_RESTART 102"));
			assertFalse(server.logged("JCOM_RESTART 107"));
			// The deletion reaches the daemon as JCOM_CLEAN with the job id.
			assertTrue(server.logged("JCOM_CLEAN 101"));
		} finally {
			jobd.shutdown();
		}
	}

	@Test
	public void daemonsAndProcessesAreListedAndControlled() throws Exception {
		DaemonDataModel daemons = new DaemonTable(false).getModel();
		ProcessDataModel processes = new ProcessTable(false).getModel();
		// One channel fills both the process and the daemon model.
		ProcessDataChannel channel = new ProcessDataChannel(ui, processes, daemons, animation(), new WindowTracker());
		assertTrue(channel.initialize(monitored));
		channel.start();
		try {
			// Waits up to about 5 s for the first daemon rows; the process rows are counted
			// without a separate wait.
			for (int i = 0; i < 100 && onEdt(() -> daemons.getRowCount()) == 0; i++) {
				Thread.sleep(50);
			}
			// The child bpdbm (parent pid 2101, not 1) is left out of both lists on UNIX.
			assertEquals(12, onEdt(() -> processes.getRowCount()).intValue());
			DaemonData bpdbm = channel.getDaemonData("bpdbm", "");
			assertTrue(bpdbm.isRunning());
			assertEquals(2101, bpdbm.getpid());
			// Sizes come in KBytes: bpdbm's 10240 is 10 MBytes, vnetd's 4096 is 4 MBytes.
			assertEquals("10.00M", bpdbm.getColumnValue(ProcessConstants.DAEMON_SIZE).toString());
			// The renderer turns the raw KBytes value of row 7's size column into its text, 4096 /
			// 1024 giving "4.00M".
			KByteCellRenderer shown = new KByteCellRenderer();
			shown.setValue(onEdt(() -> processes.getValueAt(7, ProcessConstants.COL_PROCESS_SIZE)));
			assertEquals("4.00M", shown.getText());
			assertTrue(channel.getDaemonData("ltid", "").isStopped());

			// Both go out as bprsh commands to localhost; ltid's path is built relative to the
			// NetBackup bin directory.
			channel.stopDaemon("bpdbm");
			channel.startDaemon("ltid");
			assertTrue(server.logged("bprsh\" localhost \"/usr/openv/netbackup/bin/bpdbm -terminate\" -FF"));
			assertTrue(server.logged("bprsh\" localhost \"/usr/openv/netbackup/bin/../../volmgr/bin/ltid\" -FF"));
		} finally {
			channel.shutdown();
		}
	}

	@Test
	public void processChannelEndsWhenShutDownWithAutoRefreshOff() throws Exception {
		ProcessDataChannel channel = new ProcessDataChannel(ui, new ProcessTable(false).getModel(),
			new DaemonTable(false).getModel(), animation(), new WindowTracker());
		assertTrue(channel.initialize(monitored));
		// With a 1 s interval and auto refresh turned off right after start, the channel waits for
		// a forced refresh that never comes.
		channel.setRefreshInterval(1);
		channel.start();
		channel.setAutoRefresh(false);
		// Within a refresh interval the channel waits for a forced refresh; shutting down ends it.
		Thread.sleep(2000);
		// Shut down after 2 s, longer than one refresh interval.
		channel.shutdown();
		// get blocks until the channel ends, so it is awaited on another thread with a 5 s limit,
		// and a channel that never ends fails with TimeoutException instead of hanging the run.
		ExecutorService waiter = Executors.newSingleThreadExecutor();
		try {
			waiter.submit(() -> channel.get()).get(5, TimeUnit.SECONDS);
		} finally {
			// shutdownNow interrupts the waiting thread if it is still blocked.
			waiter.shutdownNow();
		}
	}

	@Test
	public void optionsTurnOffTheDeletionConfirmation() throws Exception {
		NBEMonitorObject node = new NBEMonitorObject(supplier);
		ActivityMonitorOptions options = (ActivityMonitorOptions) node.getAppOptions();
		boolean before = options.getDeleteChecksPreference();
		try {
			AbstractButton box = button(options.getOptionsDisplayPanel(),
				StringLocalizer.localizeServerAccessPreferencesLabels("confirm-job-deletions-label"));
			// Selecting then clearing leaves the box off after at least one change, whatever its
			// starting state.
			box.setSelected(true);
			box.setSelected(false);
			options.saveOptions();
			assertFalse(options.getDeleteChecksPreference());
			// With the check off, deleting asks nothing.
			assertTrue(new ConfirmationManager(options).confirmsJobDeletion(null));
		} finally {
			// Puts back the user's preference, so the test leaves it as it found it.
			options.setDeleteCheckPreference(before);
			node.close();
		}
	}

	@Test
	public void dataLoaderWithoutParentUsesItsDefaultParent() throws Exception {
		Frame frame = new Frame();
		try {
			ServerDataLoader loader = new ServerDataLoader(supplier, frame, "");
			// A null parent window is passed, so the loader has to fall back to the frame it was
			// built with.
			assertNotNull(loader.getServerDataPacket((Window) null, ServerDataLoader.GLOBAL_INFO, null, false, false, false));
		} finally {
			frame.dispose();
		}
	}

	// ------------------------------------------------------------------ helpers

	/** The button with the text inside the container. */
	private static AbstractButton button(Container c, String text) {
		// Depth-first search for the first button whose text equals text; null when none matches.
		// Menu popups are not searched.
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton b = button((Container) child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the callable on the event thread and waits; any Exception thrown there, checked or not,
	 * is rethrown on the calling thread.
	 */
	private static <T> T onEdt(final Callable<T> c) throws Exception {
		final Object[] result = new Object[1];
		final Exception[] failure = new Exception[1];
		EventQueue.invokeAndWait(() -> {
			try {
				result[0] = c.call();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** The model's job with the id, or null. */
	private static JobData job(final JobTableModel model, final int id) throws Exception {
		// Scans the rows on the event thread for the job id; null when it is not in the model.
		return onEdt(() -> {
			for (int i = 0; i < model.getRowCount(); i++) {
				if (model.getJob(i).getJobId() == id) {
					return model.getJob(i);
				}
			}
			return null;
		});
	}

	/** Waits (up to 15 s) for the job to be in the model, and to be done when done is true. */
	private static void waitFor(JobTableModel model, int id, boolean done) throws Exception {
		// 300 tries at 50 ms give the 15 s limit.
		for (int i = 0; i < 300; i++) {
			JobData j = job(model, id);
			if (j != null && (!done || j.isDone())) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("job " + id + (done ? " not done" : " not loaded"));
	}
}
