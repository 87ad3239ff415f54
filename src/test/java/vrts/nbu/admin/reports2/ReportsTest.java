/*
 * Logs on once, installs the request in the request pool, and creates the server portal with a
 * supplier whose UI context records every select(parent, child) call into a shared list. One
 * ReportsManager is shared by most tests, while a few build their own. Each test shows a report as
 * its node does and runs it as its Run button does, then checks the admin command the rule logged
 * and the cells of the data model, found by column header. Background loads are awaited by polling
 * with sleeps, followed by an empty invokeAndWait that lets the event thread finish what was
 * queued. Refused queries are checked by running the validation on its own thread and answering
 * the message dialog it opens.
 */
package vrts.nbu.admin.reports2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.common.utilities.framework.UIContext;
import vrts.common.utilities.framework.UIObject;
import vrts.common.utilities.framework.UIParentNode;
import vrts.nbe.NBERepObject;
import vrts.nbe.NBERepProblems;
import vrts.nbe.NBERepVltConInventory;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * The reports of the Reports node run against the master-server stand-in (responses in
 * stubs/master/responses/reports2-*.txt): one report of each family, the query rules and the time
 * range of the time based reports, and the report lists opening the chosen report.
 */
public class ReportsTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static UIArgumentSupplierAdapter supplier;
	private static ReportsManager manager;
	/** The nodes the tree was asked to select: parent, child, parent, child... */
	private static final List<Object> selected = new ArrayList<Object>();

	@BeforeClass
	public static void logOn() throws Exception {
		// The pool gets the logged-in request, so code that takes its request from the pool uses
		// this login.
		final ServerRequest request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		// Only the two-argument select is recorded, so selected grows two entries per report
		// opened from a list.
		final UIContext tree = new UIContext() {
			public Object getSelectedObject() {
				return null;
			}
			public void select(UIObject node) {
			}
			public void select(UIParentNode parent, UIObject child) {
				selected.add(parent);
				selected.add(child);
			}
			public void notifyDisplayNameChanged(UIObject node) {
			}
		};
		supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
			public UIContext getUIContext() {
				return tree;
			}
		};
		// The portal is created before the manager that uses it, and release() gives it back.
		PortalControl.createServerPortal(supplier);
		manager = new ReportsManager(null, supplier);
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	/** Shows the report as its node does, lets its lists load and makes it the report shown. */
	private static <R extends ReportPaneTemplate> R show(final R report) throws Exception {
		EventQueue.invokeAndWait(() -> {
			// getDisplayPane builds the report's panes before activate(true) loads its settings
			// and lists.
			report.getDisplayPane();
			report.activate(true);
		});
		// A fixed 500 ms lets lists load in the background. The empty task then waits until the
		// model updates they queued have run.
		Thread.sleep(500);
		EventQueue.invokeAndWait(() -> { });
		return report;
	}

	/** Runs the report as its Run button does and waits until its rows are shown. */
	private static void run(ReportPaneTemplate report) throws Exception {
		// The checks and steps follow the Run button: validate, then save the run parameters so
		// the times and choices the command uses are fixed, then run. The loop then waits up to 10
		// s for the first row.
		assertTrue(report.qp.validateInputs());
		report.qp.saveRunParameters();
		assertTrue(report.runReport());
		for (int i = 0; i < 200 && report.dataModel.getRowCount() == 0; i++) {
			Thread.sleep(50);
		}
		EventQueue.invokeAndWait(() -> { });
	}

	private static String cell(ReportPaneTemplate report, int row, String column) {
		BasicReportModel model = report.dataModel;
		// Uses the first column whose header matches. A null cell stays null, so assertNull can
		// check it, and an unknown header throws.
		for (int c = 0; c < model.getColumnCount(); c++) {
			if (model.getColumnName(c).equals(column)) {
				Object value = model.getValueAt(row, c);
				return value == null ? null : value.toString();
			}
		}
		throw new AssertionError("no column " + column);
	}

	@Test
	public void logReportDecodesTheEntriesOfTheLastDay() throws Exception {
		RepAllLogEntries report = show(new RepAllLogEntries(manager));
		run(report);
		StdQueryPane qp = (StdQueryPane)report.qp;
		// The default range is one day, 24 × 3600 = 86400 s, allowing 5 s of difference.
		assertEquals(24 * 3600, qp.getRunEndTime() - qp.getRunStartTime(), 5);
		// The bperror command carries the same start and end seconds that the query pane saved.
		assertTrue(server.logged("admincmd/bperror\" -l -all -X -d " + qp.getRunStartTime() + " -e "
				+ qp.getRunEndTime() + " -M localhost"));
		assertEquals(5, report.dataModel.getRowCount());
		assertEquals(LocalizedConstants.LB_GENERAL, cell(report, 0, LocalizedConstants.CH_Type));
		assertEquals(LocalizedConstants.LB_ERROR, cell(report, 3, LocalizedConstants.CH_Severity));
		assertEquals("58", cell(report, 3, LocalizedConstants.CH_Status));
		assertEquals("Weekly_Incr", cell(report, 3, LocalizedConstants.CH_Policy));
		assertTrue(cell(report, 3, LocalizedConstants.CH_Description).startsWith("can't"));
		// Row 4 has no status, so the cell is null, while its policy cell holds a single space.
		assertNull(cell(report, 4, LocalizedConstants.CH_Status));
		assertEquals(" ", cell(report, 4, LocalizedConstants.CH_Policy));
	}

	@Test
	public void imageReportShowsTapeAndDiskFragments() throws Exception {
		RepImagesOnMedia report = show(new RepImagesOnMedia(manager));
		run(report);
		assertTrue(server.logged("admincmd/bpimmedia\" -l -M localhost"));
		assertEquals(2, report.dataModel.getRowCount());
		assertEquals("A00001", cell(report, 0, LocalizedConstants.CH_MediaID));
		assertEquals(LocalizedConstants.ST_MType_RMed, cell(report, 0, LocalizedConstants.CH_MediaType));
		assertEquals("dlt", cell(report, 0, LocalizedConstants.CH_Density));
		// Retention level 2 is shown through FMT_weeks with the two arguments 2 and 2.
		assertEquals(vrts.common.utilities.Util.format(vrts.LocalizedConstants.FMT_weeks,
				new Object[] {new Integer(2), new Integer(2)}),
				cell(report, 0, LocalizedConstants.CH_RetentionLevel));
		// A disk fragment shows its path as the media ID, the disk media type and no density.
		assertEquals("/backups/disk pool/client2_1797411600_C1_F1",
				cell(report, 1, LocalizedConstants.CH_MediaID));
		assertEquals(LocalizedConstants.ST_MType_Disk, cell(report, 1, LocalizedConstants.CH_MediaType));
		assertNull(cell(report, 1, LocalizedConstants.CH_Density));
	}

	@Test
	public void mediaReportShowsTheStateOfEachMedium() throws Exception {
		RepMediaLists report = show(new RepMediaLists(manager));
		run(report);
		assertTrue(server.logged("admincmd/bpmedialist\" -ls -q -mlist -M localhost"));
		assertEquals(3, report.dataModel.getRowCount());
		assertEquals(LocalizedConstants.LB_Active, cell(report, 0, LocalizedConstants.CH_Status));
		assertEquals(LocalizedConstants.LB_Active + LocalizedConstants.LB_Multiplexed,
				cell(report, 1, LocalizedConstants.CH_Status));
		assertNull(cell(report, 1, LocalizedConstants.CH_VImages));
		assertEquals(LocalizedConstants.LB_Full, cell(report, 2, LocalizedConstants.CH_Status));
	}

	@Test
	public void vaultReportRunsTheChosenProfileSession() throws Exception {
		RepVltInventory report = show(new RepVltInventory(manager));
		// Marks vault data as wanted and refreshes the query pane models so that the session combo
		// fills. The loop waits up to 10 s for a session to be selected.
		manager.getRDM().setUserInterestFlag(ReportsDataManager.VAULT_DATA, true);
		report.qp.refreshModels();
		JComboBox session = combo(report.qp, "lcSession");
		for (int i = 0; i < 200 && session.getSelectedItem() == null; i++) {
			Thread.sleep(50);
		}
		run(report);
		VltQueryPane qp = (VltQueryPane)report.qp;
		// The vltrun command is built from the profile triplet and session that the run saved.
		assertTrue(server.logged("admincmd/bprsh\" localhost \"\\\"/usr/openv/netbackup/bin/vltrun\\\" -profile "
				+ qp.getRunTriplet() + " -dup_id " + qp.getRunSession() + " -function report -command vault_ff"));
		assertEquals(2, report.dataModel.getRowCount());
		assertEquals("A00011", cell(report, 1, LocalizedConstants.CH_MediaID));
		assertEquals(vrts.common.utilities.Util.format(LocalizedConstants.FMT_FTR_VltInventory_AllInVault,
				new Object[] {new Integer(2), new Integer(3), new Long(3166208)}), report.getFooterText());
	}

	@Test
	public void clientListIsFetchedAndShownOnTheEventThread() throws Exception {
		// This report gets a ReportsManager of its own rather than the shared one.
		RepProblems report = show(new RepProblems(new ReportsManager(null, supplier)));
		final JComboBox client = combo(report.qp, "lcClient");
		final List<Boolean> onEventThread = Collections.synchronizedList(new ArrayList<Boolean>());
		// Records for every change to the client model whether it ran on the event thread. One
		// FALSE fails the test.
		client.getModel().addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
				contentsChanged(e);
			}
			public void intervalRemoved(ListDataEvent e) {
				contentsChanged(e);
			}
			public void contentsChanged(ListDataEvent e) {
				onEventThread.add(EventQueue.isDispatchThread());
			}
		});
		// the client list opens: its drop-down loader asks for the clients of the policies
		EventQueue.invokeAndWait(() -> {
			// Calls popupMenuWillBecomeVisible on each popup listener directly, as opening the
			// drop-down would, which starts the loader.
			for (PopupMenuListener l : client.getPopupMenuListeners()) {
				l.popupMenuWillBecomeVisible(new PopupMenuEvent(client));
			}
		});
		// Waits up to 10 s for at least two items, because the assertion reads index 1.
		for (int i = 0; i < 200 && client.getItemCount() < 2; i++) {
			Thread.sleep(50);
		}
		EventQueue.invokeAndWait(() -> { });
		assertEquals("unixhost1", client.getItemAt(1));
		assertFalse(onEventThread.contains(Boolean.FALSE));
	}

	@Test
	public void badQueriesAreRefusedWithTheirMessage() throws Exception {
		ReportsManager fresh = new ReportsManager(null, supplier);
		final RepMediaContents contents = show(new RepMediaContents(fresh));
		// validateInputs must show ERROR_Error_invalid_media_id and return false, and messageOf
		// checks both.
		assertEquals(LocalizedConstants.ERROR_Error_invalid_media_id, messageOf(() -> contents.qp.validateInputs()));
		final RepVltRecovery recovery = show(new RepVltRecovery(fresh));
		assertEquals(LocalizedConstants.ERROR_Error_invalid_profile_session, messageOf(() -> recovery.qp.validateInputs()));
	}

	@Test
	public void timeRangeFollowsTheReportsTimeSettings() throws Exception {
		// Two days back from a fixed time of day, with neither the current time nor the earliest
		// available time used.
		TimeSettings settings = manager.getTimeSettings(ReportsConstants.ID_MEDIAWRITTEN);
		settings.value = 2;
		settings.unit = TimeSettings.DAYS;
		settings.bCurrentTime = false;
		settings.bEarliestAvailable = false;
		Calendar end = Calendar.getInstance();
		// Calendar months are zero-based, and the milliseconds are cleared on the next line so
		// that the division by 1000 is exact.
		end.set(2026, 11, 16, 12, 0, 0);
		end.set(Calendar.MILLISECOND, 0);
		settings.timeOfDay = end.getTime();
		RepMediaWritten report = show(new RepMediaWritten(manager));
		StdQueryPane qp = (StdQueryPane)report.qp;
		qp.saveRunParameters();
		// The end is the chosen time of day in epoch seconds, and the start is the same moment two
		// calendar days earlier.
		assertEquals(end.getTimeInMillis() / 1000, qp.getRunEndTime());
		end.add(Calendar.DAY_OF_MONTH, -2);
		assertEquals(end.getTimeInMillis() / 1000, qp.getRunStartTime());

		// With earliest available on, activate(true) reloads the settings, and the start becomes a
		// fixed early instant built in the local time zone. The current milliseconds in earliest
		// are dropped by the division.
		settings.bEarliestAvailable = true;
		report.activate(true);
		qp.saveRunParameters();
		Calendar earliest = Calendar.getInstance();
		earliest.set(1970, 0, 3, 0, 0, 0);
		assertEquals(earliest.getTimeInMillis() / 1000, qp.getRunStartTime());
	}

	@Test
	public void reportListsOpenTheChosenReport() throws Exception {
		NBERepObject reports = new NBERepObject(supplier);
		// Children are built before the private reportsManager field is read.
		reports.getChildren();
		ReportsManager shared = (ReportsManager)field(reports, "reportsManager");
		// A double-click on the backup problems entry selects the reports node as parent and an
		// NBERepProblems as child, which become entries 0 and 1.
		new StdReportList(shared).processDoubleClick(new Integer(ReportsConstants.ID_PROBLEMSBACKUP));
		assertSame(reports, selected.get(0));
		assertTrue(selected.get(1) instanceof NBERepProblems);
		new VltReportList(shared).processDoubleClick(new Integer(ReportsConstants.ID_VLT_CON_INVENTORY));
		// The vault list selects child 10 of the reports node as the parent and the vault
		// inventory node as the child, which become entries 2 and 3.
		assertSame(reports.getChild(10), selected.get(2));
		assertTrue(selected.get(3) instanceof NBERepVltConInventory);
	}

	/**
	 * Only fields declared on the object's own runtime class are found, not those of its
	 * superclasses.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static JComboBox combo(Object owner, String name) throws Exception {
		return (JComboBox)field(owner, name);
	}

	/** Runs the check on its own thread and returns the message it shows (closing its dialog). */
	private static String messageOf(Callable<Boolean> check) throws Exception {
		// Windows open before the check are ignored, so only a dialog the check opens is answered.
		List<Window> before = Arrays.asList(Window.getWindows());
		FutureTask<Boolean> task = new FutureTask<Boolean>(check);
		// The check runs on its own thread because a modal message dialog blocks its caller until
		// it is answered.
		new Thread(task).start();
		// Scans every window, up to 200 × 50 ms = 10 s, for a new showing JDialog that holds a
		// JOptionPane.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				final JOptionPane pane = w instanceof JDialog && w.isShowing() && !before.contains(w)
						? optionPane(w) : null;
				if (pane != null) {
					String message = String.valueOf(pane.getMessage());
					// Setting the value on the event thread closes the dialog and lets the check
					// return. It must return false within 10 s.
					EventQueue.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
					assertFalse(task.get(10, TimeUnit.SECONDS).booleanValue());
					return message;
				}
			}
			Thread.sleep(50);
		}
		fail("no message shown");
		// fail() throws, so this return only satisfies the compiler.
		return null;
	}

	/**
	 * A depth-first search of the component tree returns the first JOptionPane it finds, or null.
	 */
	private static JOptionPane optionPane(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JOptionPane) {
				return (JOptionPane)child;
			}
			if (child instanceof Container) {
				JOptionPane pane = optionPane((Container)child);
				if (pane != null) {
					return pane;
				}
			}
		}
		return null;
	}
}
