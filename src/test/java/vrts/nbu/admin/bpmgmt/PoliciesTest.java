/*
 * Logs in once through the class rule's server and loads the policy model by calling loadModelData
 * on the shared manager, waiting on its callback. Each test then drives the manager, the editor
 * panels, a schedule command or the wizard against that one loaded tree. It checks both the node
 * state and the command lines the server logged. All tests share the static root, request and
 * supplier that load sets. Several tests change daily_unix and win_servers in place (compression,
 * pool, an added schedule, files, activation), so a test that reads those policies sees whatever
 * earlier tests left.
 */
package vrts.nbu.admin.bpmgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.security.auth.Subject;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.ParameterList;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.RetentionLevelList;
import vrts.nbu.admin.icache.GlobalAttrInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.testsupport.StandInRule;

/**
 * The policy jobs against the stand-in (stubs/master/responses/bpmgmt.index): the policies are
 * loaded by the manager from bpplvalid and bppllist, and the manager's commands change them.
 */
public class PoliciesTest {
	/**
	 * The class rule is in place around every test in the class. Its login gives the session, and
	 * its logged and commandLog calls read back the commands that the code under test sent.
	 */
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * sharedInstance returns one manager that every test uses, together with its
	 * classNameValidator, on the tree that load fills.
	 */
	private static final BackupPoliciesManager manager = BackupPoliciesManager.sharedInstance();
	/**
	 * Root of the policy tree, set only after a successful load; every test looks its policies up
	 * here by name.
	 */
	private static ClassCollection root;
	/**
	 * The logged-in request, registered with ServerRequestPool and returned by supplier, so pooled
	 * lookups and the panels use the same session.
	 */
	private static ServerRequest request;
	/**
	 * Stays null until load runs.
	 */
	private static UIArgumentSupplier supplier;

	/** A view without windows: the manager's commands report only failures to it. */
	private static final BackupPoliciesView view = new BackupPoliciesView() {
		public Frame getFrame() { return null; }
		public Window getParentWindow() { return null; }
		public void selectNode(BackupPolicyNode node) { }
		public void expandNode(BackupPolicyNode node) { }
		// Reads supplier at call time rather than capturing it at construction, so this view,
		// built before load, still returns the adapter made there.
		public UIArgumentSupplier getUIArgumentSupplier() { return supplier; }
		public BackupPoliciesMessageLogger getMessageLogger() { return null; }
		public void showBusy(boolean isBusy) { }
	};

	@BeforeClass
	public static void load() throws Exception {
		// Login comes first, because the pool and the supplier both hand out this request.
		request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() { return request; }
		};
		// The model loads asynchronously and answers through the callback. With a count of 1, the
		// latch releases on whichever of succeeded, failed or interrupted comes first. The
		// one-element array lets the anonymous callback record success, since it can only capture
		// effectively final locals.
		final CountDownLatch done = new CountDownLatch(1);
		final boolean[] ok = new boolean[1];
		BackupPoliciesModel model = BackupPoliciesModel.getModel(new Subject(), "localhost");
		manager.loadModelData(model, null, null, new BackupPoliciesModelCallback() {
			public void operationSucceeded() { ok[0] = true; done.countDown(); }
			public void operationFailed() { done.countDown(); }
			public void operationInterrupted() { done.countDown(); }
			public void logMessage(int type, String msg) { }
			public void logPortalException(PortalException e) { }
			public void logThrowable(Throwable t) { }
		});
		// await returns false after 60 seconds with no callback, failing here. A failure or
		// interruption also counts down, and is then caught by the check on ok.
		assertTrue(done.await(60, TimeUnit.SECONDS));
		assertTrue(ok[0]);
		// Read only once the load has succeeded, so root holds the loaded tree.
		root = model.getRootNode();
	}

	@Test
	public void policiesAreListedWithAttributesSchedulesClientsAndFiles() throws Exception {
		assertTrue(root.isLoaded());
		ClassNode daily = root.findClass("daily_unix");
		assertNotNull(daily);
		assertEquals(0, daily.getClassType());
		assertTrue(daily.getAttributes().getActive());
		ScheduleNode full = daily.findScheduleByName("full");
		assertEquals(604800L, full.getFrequency());
		assertEquals(64800L, full.getStartTimes()[1]);
		assertEquals(43200L, full.getDurations()[1]);
		assertEquals(Arrays.asList("unixhost1", "unixhost2"),
			Arrays.asList(daily.getClients().getClientNames()));
		assertNotNull(daily.getFiles().findFirstChildWithName("/etc"));
		assertNotNull(daily.getFiles().findFirstChildWithName("/var/spool/mail"));

		AttributesNode win = root.findClass("win_servers").getAttributes();
		assertFalse(win.getActive());
		assertEquals("finance", win.getKeywordPhrase());
		assertEquals("disk_stu", win.getStorageUnits()[0]);
		// the rules came from bpplvalid, with no licence flag
		assertNotNull(root.getRules().getRule(0));
		assertFalse(root.getGlobalAttributes().allowVault);
		assertFalse(root.getGlobalAttributes().allowNDMP);
		// The quote in the pattern is the closing quote of the quoted program path, as the command
		// log records it.
		assertTrue(server.logged("bpplvalid\" -r 3"));
		// the schedules' retention periods are read with the policies
		assertNotNull(RetentionLevelList.getListByServerName("localhost"));
	}

	@Test
	public void changedAttributesAreSentAndKept() throws Exception {
		AttributesNode attributes = root.findClass("daily_unix").getAttributes();
		EditAttributesPanel panel = new EditAttributesPanel(view, null, null);
		// as the policy dialog does: the node is shown before the rules come
		panel.setClassVariables(attributes);
		panel.setRules(root.getRules());
		// The second setClassVariables shows the node again once the rules are set.
		// haveAttributesChanged must still be false right after it, or the later change check
		// would prove nothing.
		panel.setClassVariables(attributes);
		assertTrue(panel.isEnabled());
		assertFalse(panel.haveAttributesChanged());
		// Flips whatever the node holds, so the panel sees a change either way. The true expected
		// after commit holds only because daily_unix loads with compression off.
		button(panel, LocalizedString.COMPRESSION_LABEL).setSelected(!attributes.getCompression());
		assertTrue(panel.haveAttributesChanged());

		// The commit sends bpplinfo -modify for the policy and writes the panel's values back into
		// the node, which is why getCompression reads true afterwards.
		assertTrue(manager.commitChangedAttributes(attributes, panel, view, null));
		assertTrue(attributes.getCompression());
		assertTrue(server.logged("bpplinfo\" daily_unix -modify -clienttype"));
		assertTrue(server.logged("-compress 1"));
	}

	/** The pool list opens with the server's pools; the chosen one goes out with the policy. */
	@Test
	public void chosenVolumePoolIsSent() throws Exception {
		AttributesNode attributes = root.findClass("daily_unix").getAttributes();
		// Unlike the previous test, the manager is passed in, and the panel is packed into a
		// dialog before its pool box is used.
		EditAttributesPanel panel = new EditAttributesPanel(view, manager, null);
		panel.setRules(root.getRules());
		panel.setClassVariables(attributes);
		JDialog dialog = new JDialog();
		dialog.add(panel);
		dialog.pack();
		VolumePoolComboBox pools = panel.volumePoolBox;
		// Opening the popup is what makes the box fetch the server's pools, logged below as
		// @getVmPoolListFromSU. The server's list gives two items, and item 1 is expected to go
		// out as DataStore.
		pools.firePopupMenuWillBecomeVisible();
		assertEquals(2, pools.getItemCount());
		pools.setSelectedItem(pools.getItemAt(1));
		// The dialog is disposed before the commit; the selection stays in the panel's box.
		dialog.dispose();

		assertTrue(manager.commitChangedAttributes(attributes, panel, view, null));
		assertTrue(server.logged("@getVmPoolListFromSU"));
		assertTrue(server.logged("-pool DataStore"));
	}

	@Test
	public void addedScheduleIsSentWithItsWindows() throws Exception {
		ClassNode daily = root.findClass("daily_unix");
		EditSchedulePanel panel = new EditSchedulePanel(0, view, null);
		panel.setRules(root.getRules());
		// reset runs before the policy is set, so the new schedule starts from the panel's
		// defaults rather than from an earlier edit.
		panel.reset();
		panel.setClassVariables(daily);
		panel.setScheduleName("monthly");
		panel.setFrequency(2419200L);
		// Seven entries each for start times and durations, and only index 0 is non-zero. The
		// bpplschedwin line below therefore carries "-0 3600 7200" for index 0 and "-1 0 0" for
		// index 1.
		panel.setScheduleTimes(new long[] { 3600, 0, 0, 0, 0, 0, 0 }, new long[] { 7200, 0, 0, 0, 0, 0, 0 });
		assertTrue(panel.validateInput());

		// nodeFromEditor builds a schedule node from the panel. With null as the old schedule, the
		// commit is logged as bpplsched -add followed by bpplschedwin, and the node appears under
		// daily_unix.
		assertNotNull(manager.commitSchedule(daily, null,
			BackupPoliciesManager.nodeFromEditor(panel, "monthly"), view));
		assertEquals(2419200L, daily.findScheduleByName("monthly").getFrequency());
		assertTrue(server.logged("bpplsched\" daily_unix -add monthly -type FULL"));
		assertTrue(server.logged("-freq 2419200"));
		assertTrue(server.logged("bpplschedwin\" daily_unix monthly -0 3600 7200 -1 0 0"));
	}

	@Test
	public void invalidNamesAreRefused() throws Exception {
		// setRules is never called here: the name checks are reached without rules.
		EditSchedulePanel panel = new EditSchedulePanel(0, view, null);
		panel.reset();
		panel.setClassVariables(root.findClass("daily_unix"));
		// Each case must throw EditorInputException with exactly the localized text. The cases are
		// a blank name, a leading dot (formatted with the offending character), and "full", which
		// daily_unix already has.
		assertRefused(panel, "", LocalizedString.BLANK_SCHEDULE_NAME_MSG);
		assertRefused(panel, ".weekly", BackupPolicyObject.format(
			LocalizedString.INVALID_CHAR_STARTING_SCHEDULE_NAME_MSG, "."));
		assertRefused(panel, "full", LocalizedString.DUPLICATE_SCHEDULE_NAME_MSG);

		// For a policy name that already exists, the validator throws NodeNameException whose
		// range runs from 0 to the name's length, covering the whole name.
		try {
			manager.classNameValidator.validate("daily_unix", root);
			fail("an existing policy name was accepted");
		} catch (NodeNameException e) {
			assertEquals(0, e.invalidCharStart);
			assertEquals("daily_unix".length(), e.invalidCharEnd);
		}
	}

	/**
	 * Any return from validateInput, true or false, fails the test; only an EditorInputException
	 * with the given message passes.
	 */
	private static void assertRefused(EditSchedulePanel panel, String name, String message) {
		panel.setScheduleName(name);
		try {
			panel.validateInput();
			fail("schedule name accepted: " + name);
		} catch (EditorInputException e) {
			assertEquals(message, e.getMessage());
		}
	}

	/** The nodes activate and deactivate the node alone: one policy at a time is offered it. */
	@Test
	public void activateAndDeactivateAreOfferedForOnePolicy() throws Exception {
		ClassNode win = root.findClass("win_servers");
		ClassNode daily = root.findClass("daily_unix");
		// Selecting two nodes together must make both activate and deactivate unsupported,
		// whichever node is asked.
		BackupPolicyNode[] both = { win, daily };
		assertTrue(win.operationSupported(BackupPolicyOperations.ACTIVATE, new BackupPolicyNode[] { win }));
		assertFalse(win.operationSupported(BackupPolicyOperations.ACTIVATE, both));
		assertFalse(daily.operationSupported(BackupPolicyOperations.DEACTIVATE, both));
	}

	@Test
	public void policyIsDeactivatedAndActivated() throws Exception {
		ClassNode win = root.findClass("win_servers");
		// win_servers loads inactive, so activating it is a real change. Deactivating afterwards
		// returns it to the state that later tests expect.
		manager.activateNode(win, view);
		assertTrue(win.getAttributes().getActive());
		assertTrue(server.logged("bpplinfo\" win_servers -modify -active"));
		manager.deactivateNode(win, view);
		assertFalse(win.getAttributes().getActive());
		assertTrue(server.logged("bpplinfo\" win_servers -modify -inactive"));
	}

	@Test
	public void filesAreWrittenToTheServerAndAdded() throws Exception {
		ClassNode daily = root.findClass("daily_unix");
		// The path is checked as any logged text, apart from the bpplinclude -add -f line, which
		// carries the master after -M.
		assertTrue(manager.addFiles(daily, new String[] { "/opt/data" }, null, view));
		assertNotNull(daily.getFiles().findFirstChildWithName("/opt/data"));
		assertTrue(server.logged("/opt/data"));
		assertTrue(server.logged("bpplinclude\" daily_unix -M localhost -add -f"));
	}

	@Test
	public void manualBackupStartsThePolicy() throws Exception {
		// The arguments are policy, schedule, client and server. Each logged line is tested for
		// the bpbackup start and all three names, so their order on the line does not matter.
		manager.execManualBackup("daily_unix", "full", "unixhost1", "localhost", view);
		boolean started = false;
		for (String line : server.commandLog()) {
			// With |=, started stays true once any single line matches.
			started |= line.contains("bpbackup\" -i -c") && line.contains("daily_unix")
				&& line.contains("unixhost1") && line.contains("full");
		}
		assertTrue(started);
	}

	/** The wizard's Backup Selections page: Add, a path and Return keep the path; Cancel empties the page. */
	@Test
	public void wizardKeepsTypedBackupSelections() throws Exception {
		// One-element arrays let the lambdas that run on the event thread hand the wizard and page
		// back to this thread.
		BackupPoliciesWizard[] wizard = new BackupPoliciesWizard[1];
		BPMWizFilePage[] page = new BPMWizFilePage[1];
		EventQueue.invokeAndWait(() -> {
			wizard[0] = new BackupPoliciesWizard();
			// Index 3 is tied to the wizard's page order; a reordering would break this cast.
			page[0] = (BPMWizFilePage) wizard[0].pages[3];
			page[0].initializePage("p", root);
			// Add starts editing a new row, so the next task can reach the table's editor
			// component.
			button(page[0], "Add").doClick();
		});
		EventQueue.invokeAndWait(() -> {
			JTextField field = (JTextField) table(page[0]).getEditorComponent();
			field.setText("/srv");
			// postActionEvent acts as Return in the field and ends the edit.
			field.postActionEvent();
		});
		// An empty task waits until the events queued by the edit have run, before the paths are
		// read.
		EventQueue.invokeAndWait(() -> { });
		assertEquals(Arrays.asList("/srv"), Arrays.asList(page[0].getAbsolutePaths()));
		EventQueue.invokeAndWait(() -> {
			// Teardown also runs on the event thread, as the construction did.
			page[0].cleanupPage();
			wizard[0].dispose();
		});
	}

	/** Behind the rules' calendar check (CAL): a rule of a server that allows calendar schedules. */
	private static ClassAttributeRule calendarRule() throws Exception {
		// A fixed GLOBALS list with CAL=1, so a rule built on it allows calendar schedules, unlike
		// the rules loaded from the server.
		GlobalAttrInfo globals = new GlobalAttrInfo("", new ParameterList(
			"GLOBALS|CAL=1|MXCL=16|MXST=10|CNCJB=99|MSADRV=2|MDSRV=4|MMPXDR=32|MJTCL=99|MXRB=2|SWEXP=0"));
		// A rule for policy type 0, built from the same key=value list form as the globals; the
		// trailing 3 is passed as is.
		return new ClassAttributeRule(new ParameterList("Type=0|y-act=2|y-comp=2|"
			+ "y-NFS=2|y-mnt_pnts=2|y-tir=2|y-ifrfr=0|y-str=2|y-dis=0|r-freq=3600-2419200:604800|"
			+ "r-pri=0-99999:0|r-mxjobcls=1-999:999|r-schtp=0-4:0|r-maxmpx=1-32:1|r-ret=0-24:1|"
			+ "r-tir=0-2:0|g-vpoolc=1|g-stuc=1|g-vpools=1|g-stus=1|g-key=1|g-freq=1|g-pri=1|"
			+ "g-mjcls=1|g-mjbclnt=1|g-schtp=1|g-schmpx=1|g-ret=1"), globals, 3);
	}

	/** A calendar schedule's week days and last month day go out as bppllist gives them. */
	@Test
	public void calendarDaysRoundTrip() throws Exception {
		ClassAttributeRule rule = calendarRule();
		ScheduleNode node = new ScheduleNode("cal");
		// Each list is initialized before days are added. Week day "2" of week "1" is expected
		// back as "-weekday 2 1", and "l" is sent unchanged after -dayomonth.
		node.initializeDaysOfWeek();
		node.addDayOfWeek("2", "1");
		node.initializeDaysOfMonth();
		node.addDayOfMonth("l");

		AddScheduleCommand cmd = new AddScheduleCommand();
		cmd.className = "p";
		cmd.setScheduleName("cal");
		cmd.retentionLevels = new int[] { 1 };
		cmd.setRule(rule);
		cmd.setCalendarSelected(true);
		cmd.setDaysOfWeek(node.getDaysOfWeek());
		cmd.setDaysOfMonth(node.getDaysOfMonth());
		String line = cmd.getCommand(request);
		assertTrue(line, line.contains(" -weekday 2 1"));
		assertTrue(line, line.contains(" -dayomonth l"));
	}

	/**
	 * The stand-in's rules (CAL=0) offer no calendar schedule. Behind that check, the schedule
	 * dialog's calendar part shows the days and dates of an existing calendar schedule, and the
	 * ones ticked there go out with it.
	 */
	@Test
	public void calendarScheduleShowsAndSendsItsDaysAndDates() throws Exception {
		ClassNode win = root.findClass("win_servers");
		EditSchedulePanel panel = new EditSchedulePanel(1, view, null);
		panel.setRules(root.getRules());
		panel.setClassVariables(win);
		// With the server's rules the calendar button is disabled; calendarRule is used only when
		// the command is built.
		assertFalse(panel.optionSelector.calendarButton.isEnabled());

		ScheduleNode original = win.findScheduleByName("monthly_cal");
		// loadScheduleEditor fills the panel from the existing monthly_cal schedule, setting its
		// calendar boxes even though the button is disabled.
		BackupPoliciesManager.loadScheduleEditor(panel, original);
		EditSchedulePanel.CalendarPanel calendar = panel.calendarPanel;
		assertTrue(calendar.weekdayBoxes[0][1].isSelected());	// Monday of the first week
		assertTrue(calendar.weekdayBoxes[4][5].isSelected());	// Friday of the last week
		// monthDayBoxes[0] is day 1 and [31] is the last-day box, which is sent as "l".
		assertTrue(calendar.monthDayBoxes[0].isSelected() && calendar.monthDayBoxes[31].isSelected());
		// Formatted in the default time zone, as the panel shows it.
		assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date(1767225600000L)),
			calendar.excludeArea.getText());

		calendar.monthDayBoxes[14].setSelected(true);	// the 15th
		calendar.excludeArea.setText("13/45/2026");
		try {
			panel.validateInput();
			fail("a date that is no date was accepted");
		} catch (EditorInputException e) {
		}
		calendar.excludeArea.setText("12/25/2026");
		assertTrue(panel.validateInput());
		AddScheduleCommand cmd = new AddScheduleCommand();
		cmd.className = "win_servers";
		BackupPoliciesManager.setScheduleOptions(cmd, original,
			BackupPoliciesManager.nodeFromEditor(panel, "monthly_cal"));
		cmd.setRule(calendarRule());
		String line = cmd.getCommand(request);
		// GregorianCalendar months count from 0, so 11 is December. This gives local midnight on
		// 12/25/2026, converted as the command converts the typed date.
		String excluded = BackupPoliciesUtil.getUnixTimeStringFromDate(new GregorianCalendar(2026, 11, 25).getTime());
		// Worked mapping: box [0][1] becomes "2 1" (day index plus one, then week index plus one)
		// and [4][5] becomes "6 5". Month boxes 0, 14 and 31 become "1 15 l".
		assertTrue(line, line.contains(" -cal 1 -excl " + excluded + " -weekday 2 1 6 5 -dayomonth 1 15 l"));
	}

	/**
	 * A schedule of two copies whose first copy has its own storage unit and pool: with the
	 * override unchecked the first copy goes out as the policy's (*NULL*), the second as it was.
	 */
	@Test
	public void firstCopyWithoutOverrideIsSentWithThePolicysUnitAndPool() throws Exception {
		ClassNode daily = root.findClass("daily_unix");
		ScheduleNode twoCopies = new ScheduleNode("full");
		// Starts from a copy of the loaded full schedule, so only the copy count, units, pools and
		// retentions differ.
		daily.findScheduleByName("full").copySchedule(twoCopies);
		twoCopies.setCopyCount(2);
		twoCopies.setStorageUnits(new String[] { "disk_stu", "tape_stu" });
		twoCopies.setVolumePools(new String[] { "DataStore", "NetBackup" });
		twoCopies.setRetentions(new int[] { 3, 3 });
		EditSchedulePanel panel = new EditSchedulePanel(1, view, null);
		panel.setRules(root.getRules());
		panel.setClassVariables(daily);
		BackupPoliciesManager.loadScheduleEditor(panel, twoCopies);
		// Because the first copy has its own unit and pool, loading ticks the override box;
		// unticking it is the case under test.
		assertTrue(panel.destinationPanel.overrideBox.isSelected());
		panel.destinationPanel.overrideBox.setSelected(false);

		AddScheduleCommand cmd = new AddScheduleCommand();
		cmd.className = "daily_unix";
		BackupPoliciesManager.setScheduleOptions(cmd, twoCopies,
			BackupPoliciesManager.nodeFromEditor(panel, "full"));
		cmd.setRule(root.getRules().getRule(0));
		String line = cmd.getCommand(request);
		// The first copy is sent as *NULL*, backslash-escaped on the command line, and the second
		// keeps tape_stu; values are comma-separated in copy order.
		assertTrue(line, line.contains(" -residence \\*NULL\\*,tape_stu"));
		assertTrue(line, line.contains(" -pool \\*NULL\\*,NetBackup"));
	}

	/**
	 * Depth-first: a nested container is searched fully before later siblings. Returns the first
	 * JTable, or null.
	 */
	private static JTable table(Container c) {
		for (Component child : c.getComponents()) {
			JTable t = child instanceof JTable ? (JTable) child
				: child instanceof Container ? table((Container) child) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/** The check box (or radio button) of the panel with the text. */
	private static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			// Matches the whole text exactly. A non-matching button is still searched, since
			// AbstractButton is a Container.
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
			if (child instanceof Container) {
				AbstractButton b = button((Container) child, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}
}
