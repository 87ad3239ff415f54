/*
 * Drives the Backup, Archive and Restore panel end to end against a server process that the class
 * rule starts. That process logs the commands and lines it receives. open() logs on, then builds
 * the panel inside a frame on the event thread. Each test acts through the event thread and checks
 * the panel's state or the server's log. A modal dialog blocks the event-thread call that opens
 * it, so a test first hands the dialog's answers to a helper thread (meanwhile) and only then
 * triggers the action. Panel, frame and log are shared by all tests, so tests reset the tab, marks
 * or client settings they rely on.
 */
package vrts.nbu.client.JBP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.server.ServerRequestPrincipal;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.testsupport.StandInRule;

/**
 * The Backup, Archive and Restore window (JBP) against the master-server stand-in: the client's
 * files are the stand-in's disk, its backups the responses stubs/master/responses/jbp-*.txt.
 */
public class JBPTest {
	/**
	 * before() runs ahead of open(), so the port is set when open() logs on; after() stops the
	 * process once close() has run.
	 */
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static JBP jbp;
	private static JFrame frame;
	/**
	 * Read at class load, before open() changes user.dir, so close() can put the original folder
	 * back.
	 */
	private static String workingFolder = System.getProperty("user.dir");

	@BeforeClass
	public static void open() throws Exception {
		// With the server on this host the window browses from the working folder: the home
		// folder of the stand-in's logon (/root).
		System.setProperty("user.dir", "/root");
		// The same logged-on request goes into the pool and into the supplier below, so both
		// routes hand out one request.
		final ServerRequest request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		// The panel is built on the event thread, and invokeAndWait returns only after jbp and
		// frame are set, so no test sees them null.
		EventQueue.invokeAndWait(() -> {
			frame = new JFrame();
			jbp = new JBP(new UIArgumentSupplierAdapter() {
				public ServerRequest getServerRequest() {
					return request;
				}
				public java.awt.Frame getFrame() {
					return frame;
				}
				// A new Subject on each call, with the request as its one principal.
				public javax.security.auth.Subject getSubject() {
					javax.security.auth.Subject subject = new javax.security.auth.Subject();
					subject.getPrincipals().add(new ServerRequestPrincipal(request));
					return subject;
				}
			});
			jbp.setData(true, 0);
			frame.getContentPane().add(jbp);
			// The frame is packed for layout but never made visible; the dialogs the tests answer
			// are shown on their own.
			frame.pack();
		});
	}

	@AfterClass
	public static void close() throws Exception {
		System.setProperty("user.dir", workingFolder);
		edt(() -> frame.dispose());
	}

	/**
	 * Server name, source client, client type and the refresh and change actions are all reached
	 * through this dialog of the restore tree.
	 */
	private static OVConfigurationDialog config() {
		return jbp.restorePanel.directoryTree.getOVConfigurationDialog();
	}

	private static void edt(Runnable r) throws Exception {
		// invokeAndWait wraps anything thrown by r in an InvocationTargetException, so a failed
		// assertion inside r still fails the test.
		EventQueue.invokeAndWait(r);
	}

	private static void waitFor(Callable<Boolean> c) throws Exception {
		// Polls up to 200 times at 50 ms, about ten seconds, calling c off the event thread.
		for (int i = 0; i < 200 && !c.call(); i++) {
			Thread.sleep(50);
		}
		// Lets the event thread finish the work queued so far, so the final check sees its
		// effects.
		edt(() -> { });
		// Fails the test when the condition never held within the wait.
		assertTrue(c.call());
	}

	/** The showing window of the class (waits for it). */
	private static <T extends Window> T shown(Class<T> type) throws Exception {
		// Same ten-second poll; the first showing window of the type wins, in the order
		// Window.getWindows lists them.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					return type.cast(w);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " was shown");
	}

	/** Runs the steps, in order, once each modal dialog they need is up (on a helper thread). */
	private static void meanwhile(final Callable<?> steps) {
		// Must be started before the blocking action: while the modal dialog is up its own event
		// loop still runs this thread's edt calls.
		Thread t = new Thread(() -> {
			try {
				steps.call();
			} catch (Exception e) {
				// Exceptions are only printed, so a test learns of a failed step through its own
				// assertions.
				e.printStackTrace();
			}
		});
		// A daemon thread, so a helper still waiting does not keep the JVM running.
		t.setDaemon(true);
		t.start();
	}

	/** The first component of the type inside c (a button: with that label, "No|N" being "No"). */
	private static <T extends Component> T find(Container c, Class<T> type, String label) {
		// Depth-first: a component is checked before its children. With a label the match is cast
		// to AbstractButton, so labels suit button types only; "No|N" splits to "No" and matches
		// label "No".
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && (label == null || label.equals(((AbstractButton) k).getText().split("\\|")[0]))) {
				return type.cast(k);
			}
			T t = k instanceof Container ? find((Container) k, type, label) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Scans the direct children only, comparing node names; null when none matches. Each child
	 * must be a BRTreeNode for the cast.
	 */
	private static BRTreeNode child(CommonTreeNode parent, String name) {
		for (CommonTreeNode n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (((BRTreeNode) n).getNodeName().equals(name)) {
				return (BRTreeNode) n;
			}
		}
		return null;
	}

	/** The table row that shows the file or folder, or -1. */
	private static int viewRow(JTable table, String name) {
		for (int i = 0; i < table.getRowCount(); i++) {
			// Column 0 holds a RestoreInfoObject; the index returned is a view row, used directly
			// for selection.
			if (name.equals(((RestoreInfoObject) table.getValueAt(i, 0)).getDisplayName())) {
				return i;
			}
		}
		return -1;
	}

	/** Searches the open search dialog for *.txt and chooses the file's row in the results. */
	private static void findAndChoose(final FindFilesDlg d, final String name) throws Exception {
		edt(() -> {
			// The pattern is always *.txt; name picks the row among the results.
			d.fileToFindTF.setText("*.txt");
			d.findBTN.doClick();
		});
		// Results arrive after the click returns, so the row is polled for, then looked up again
		// when selected.
		waitFor(() -> viewRow(d.getTable(), name) >= 0);
		edt(() -> d.getTable().setRowSelectionInterval(viewRow(d.getTable(), name), viewRow(d.getTable(), name)));
	}

	/** Whether the tree shows the node in one of its rows. */
	private static boolean drawn(RestoreTree tree, CommonTreeNode node) {
		// Only nodes whose ancestors are expanded have rows, so a node under a collapsed parent
		// counts as not drawn. Nodes are compared by identity.
		javax.swing.JTree rows = tree.getTree().getRealTree();
		for (int i = 0; i < rows.getRowCount(); i++) {
			if (rows.getPathForRow(i).getLastPathComponent() == node) {
				return true;
			}
		}
		return false;
	}

	/** Changes the machines dialog's choices, then presses its OK button. */
	private static void inMachinesDialog(final java.util.function.Consumer<ClientServerDlg> change) throws Exception {
		meanwhile(() -> {
			final ClientServerDlg d = shown(ClientServerDlg.class);
			edt(() -> {
				change.accept(d);
				find(d, AbstractButton.class, "OK").doClick();
			});
			return null;
		});
		// The change action blocks until the helper's OK closes the machines dialog.
		edt(() -> config().getInfoPanel().getChangeAction().actionPerformed(null));
	}

	@Test
	public void opensWithTheServerAndClientOfTheConfiguration() throws Exception {
		// Both values come from the configuration the server returned when the panel opened.
		assertEquals("localhost", config().getInfoPanel().getServerName());
		assertEquals("localhost", config().getInfoPanel().getSourceClient());
		assertTrue(server.logged("READ /usr/openv/netbackup/bp.conf"));
	}

	@Test
	public void backupAndArchiveSendTheMarkedFolder() throws Exception {
		// Tab 0 is backup.
		edt(() -> jbp.tabbedPane.setSelectedIndex(0));
		final BackupTree tree = jbp.backupPanel.directoryTree;
		// The tree fills after the tab is chosen, so its root and the /root folder are polled for.
		waitFor(() -> tree.getTree().getRoot() != null && child(tree.getTree().getRoot(), "root") != null);
		edt(() -> child(tree.getTree().getRoot(), "root").selectNodeFromTree(2));
		// One pass backs up and one archives the same marked folder; each pass queues its own
		// helper before doBackup blocks.
		for (final boolean archive : new boolean[] {false, true}) {
			meanwhile(() -> {
				final BackupDialog d = shown(BackupDialog.class);
				edt(() -> {
					d.m_archiveFiles.setSelected(archive);
					d.startButton.doClick();
				});
				// "view the progress?": No, then Yes
				final AttentionDialog started = shown(AttentionDialog.class);
				// No for the backup, Yes for the archive; Yes moves the window to the last tab,
				// checked below.
				edt(() -> find(started, AbstractButton.class, archive ? "Yes" : "No").doClick());
				return null;
			});
			edt(() -> tree.doBackup());
		}
		assertEquals(jbp.tabbedPane.getTabCount() - 1, jbp.tabbedPane.getSelectedIndex());
		// The line the client wrote to the server naming the folder marked for backup.
		assertTrue(server.logged("   | /root"));
		assertTrue(server.logged("bpbackup' -S 'localhost' -h 'localhost' -M -L '/usr/openv/netbackup/logs/user_ops/root/logs/jbp"));
		assertTrue(server.logged("bparchive' -S 'localhost' -h 'localhost' -M -L "));
	}

	@Test
	public void closingTheReusedBackupDialogStartsNoBackup() throws Exception {
		edt(() -> jbp.tabbedPane.setSelectedIndex(0));
		final BackupTree tree = jbp.backupPanel.directoryTree;
		waitFor(() -> tree.getTree().getRoot() != null && child(tree.getTree().getRoot(), "root") != null);
		edt(() -> child(tree.getTree().getRoot(), "root").selectNodeFromTree(2));
		meanwhile(() -> {
			final BackupDialog d = shown(BackupDialog.class);
			edt(() -> d.startButton.doClick());
			final AttentionDialog started = shown(AttentionDialog.class);
			edt(() -> find(started, AbstractButton.class, "No").doClick());
			return null;
		});
		edt(() -> tree.doBackup());
		// Baseline count after the first backup; the count covers the whole shared log, so only
		// its change matters.
		final int backups = backups();
		// the same dialog again, closed with its window's close button
		meanwhile(() -> {
			final BackupDialog d = shown(BackupDialog.class);
			edt(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
			// a backup started anyway asks about its progress: No
			Thread.sleep(1000);
			for (Window w : Window.getWindows()) {
				if (w instanceof AttentionDialog && w.isShowing()) {
					edt(() -> find((AttentionDialog) w, AbstractButton.class, "No").doClick());
				}
			}
			return null;
		});
		edt(() -> tree.doBackup());
		assertEquals(backups, backups());
	}

	/**
	 * Counts every bpbackup command line logged since the class started, by every test.
	 */
	private static int backups() throws Exception {
		int n = 0;
		for (String line : server.commandLog()) {
			if (line.contains("bpbackup' -S")) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void filesMarkedInTheTableArePreviewedAndRestoredAndSearchResultsAreMarkedToo() throws Exception {
		edt(() -> jbp.tabbedPane.setSelectedIndex(1));
		final RestoreTree tree = jbp.restorePanel.directoryTree;
		// Browse directory /root/ and Return: its folders show at once, in the tree and the table
		edt(() -> {
			jbp.restorePanel.m_directoryTF.setText("/root/");
			jbp.restorePanel.m_directoryTF.postActionEvent();
		});
		waitFor(() -> tree.getTree().getRoot() != null && child(tree.getTree().getRoot(), "root") != null
				&& child(child(tree.getTree().getRoot(), "root"), "documents") != null);
		// Root's two folders, documents and projects.
		assertEquals(2, jbp.restorePanel.restoreTable.getTable().getRowCount());
		final RestoreTreeNode home = (RestoreTreeNode) child(tree.getTree().getRoot(), "root");
		final RestoreTreeNode documents = (RestoreTreeNode) child(home, "documents");
		final JTable table = jbp.restorePanel.restoreTable.getTable();
		// In root's table a click on projects' box marks it; documents' table lists notes.txt and
		// report.txt above hidden date rows: Mark Selected Files on notes.txt marks it alone
		edt(() -> table.setValueAt(table.getValueAt(viewRow(table, "projects"), 0), viewRow(table, "projects"), 0));
		edt(() -> tree.getTree().selectNode(documents));
		// documents' contents load after selection, so both its stored objects and the notes.txt
		// row are polled for.
		waitFor(() -> documents.getNodeSTOArray() != null && viewRow(table, "notes.txt") >= 0);
		edt(() -> {
			table.setRowSelectionInterval(viewRow(table, "notes.txt"), viewRow(table, "notes.txt"));
			jbp.restorePanel.restoreTable.setMarked(2);
		});
		// The expected states put 2 on the marked file, 0 on its unmarked sibling and 1 on each
		// folder above it.
		assertEquals("notes.txt 2, report.txt 0, documents 1, root 1, / 1", "notes.txt "
				+ ((RestoreInfoObject) table.getValueAt(viewRow(table, "notes.txt"), 0)).getSelectionState() + ", report.txt "
				+ ((RestoreInfoObject) table.getValueAt(viewRow(table, "report.txt"), 0)).getSelectionState() + ", documents "
				+ documents.getSelectionState() + ", root " + home.getSelectionState() + ", / "
				+ ((RestoreTreeNode) tree.getTree().getRoot()).getSelectionState());
		// Preview asks for the media of each marked backup and lists them
		final String[] media = new String[1];
		meanwhile(() -> {
			// the media dialog, or the message box that says none are needed
			final CommonDialog d = shown(CommonDialog.class);
			edt(() -> {
				JTable list = find(d, JTable.class, null);
				// Reads the first two rows of the media list; with no table, the dialog is the
				// message box and "none" is recorded.
				media[0] = list == null ? "none" : list.getValueAt(0, 0) + " " + list.getValueAt(1, 0);
				d.setVisible(false);
			});
			return null;
		});
		edt(() -> jbp.restorePanel.getPreviewAction().actionPerformed(null));
		assertEquals("A00003 A00001", media[0]);
		// Start and end are both 1796090400, the time logged below for the projects folder.
		assertTrue(server.logged("admincmd/bpimagelist' -X -d 1796090400 -e 1796090400 -client localhost -M localhost -preview"));
		final String[] error = new String[1];
		meanwhile(() -> {
			final RestoreDialog d = shown(RestoreDialog.class);
			edt(() -> {
				// A relative destination is tried first so that it draws the error box.
				d.m_altDirRB.doClick();
				d.m_restoreToTF.setText("restored");
			});
			// invokeLater, not edt: the click opens a modal box, and waiting for it would stall
			// this helper.
			EventQueue.invokeLater(() -> d.m_startRestoreButton.doClick());
			final AttentionDialog bad = shown(AttentionDialog.class);
			edt(() -> {
				error[0] = find(bad, JTextArea.class, null).getText();
				bad.setVisible(false);
				d.m_restoreToTF.setText("/tmp/restored/");
			});
			EventQueue.invokeLater(() -> d.m_startRestoreButton.doClick());
			// Half a second for the second start to get under way before its progress question is
			// awaited.
			Thread.sleep(500);
			final AttentionDialog started = shown(AttentionDialog.class);
			edt(() -> find(started, AbstractButton.class, "No").doClick());
			return null;
		});
		edt(() -> tree.doRestore());
		assertEquals(LocalizedConstants.ERR_INV_DEST_PATH, error[0]);
		// Each marked item is sent with its backup time as both start and end; a folder keeps its
		// trailing slash.
		assertTrue(server.logged(" /root/documents/notes.txt 1797300000 1797300000"));
		assertTrue(server.logged(" /root/projects/ 1796090400 1796090400"));
		assertTrue(server.logged("   | change /root/ to /tmp/restored/"));
		assertTrue(server.logged("bprestore' -l -S 'localhost' -C 'localhost' -R '"));
		// Search Backups, after Unmark All: a file marked in the results is marked for restore
		edt(() -> jbp.restorePanel.clearAllSelections());
		// the results show the newest version of each file, above the hidden older ones
		meanwhile(() -> {
			final FindFilesDlg d = shown(FindFilesDlg.class);
			findAndChoose(d, "report.txt");
			edt(() -> {
				d.setMarked(2);
				d.okBTN.doClick();
			});
			return null;
		});
		edt(() -> jbp.restorePanel.findFiles());
		String marked = "";
		// The collected paths serve as the failure message.
		for (Object o : jbp.restorePanel.directoryTree.getSelectedObjects()) {
			marked += ((RestoreInfoObject) o).getFullPath() + " ";
		}
		assertTrue(marked, marked.contains("/root/documents/report.txt"));
	}

	@Test
	public void findAgainKeepsTheChosenRowAndAClosedSearchMarksNothing() throws Exception {
		edt(() -> jbp.tabbedPane.setSelectedIndex(1));
		edt(() -> jbp.restorePanel.clearAllSelections());
		final String[] chosen = new String[1];
		meanwhile(() -> {
			final FindFilesDlg d = shown(FindFilesDlg.class);
			findAndChoose(d, "report.txt");
			// A second search with the same pattern; the selected row is read after it finishes.
			edt(() -> d.findBTN.doClick());
			waitFor(() -> viewRow(d.getTable(), "report.txt") >= 0);
			edt(() -> {
				int row = d.getTable().getSelectedRow();
				// getSelectedRow gives -1 when the new results lost the selection, recorded as
				// "none".
				chosen[0] = row < 0 ? "none" : ((RestoreInfoObject) d.getTable().getValueAt(row, 0)).getDisplayName();
				d.getTable().setRowSelectionInterval(viewRow(d.getTable(), "report.txt"), viewRow(d.getTable(), "report.txt"));
				d.setMarked(2);
				d.okBTN.doClick();
			});
			return null;
		});
		edt(() -> jbp.restorePanel.findFiles());
		assertEquals("report.txt", chosen[0]);
		edt(() -> jbp.restorePanel.clearAllSelections());
		// the same dialog again: notes.txt marked, then closed with the window's close button
		meanwhile(() -> {
			final FindFilesDlg d = shown(FindFilesDlg.class);
			findAndChoose(d, "notes.txt");
			edt(() -> {
				d.setMarked(2);
				// notes.txt is marked but the window is closed, not confirmed with OK.
				d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
			});
			return null;
		});
		edt(() -> jbp.restorePanel.findFiles());
		// A search closed from the window marks nothing for restore.
		assertEquals(0, jbp.restorePanel.directoryTree.getSelectedObjects().size());
	}

	@Test
	public void theChosenBackupImageSetsTheDateRange() throws Exception {
		edt(() -> jbp.tabbedPane.setSelectedIndex(1));
		meanwhile(() -> {
			final ImageListDlg d = shown(ImageListDlg.class);
			edt(() -> {
				JTable images = find(d, JTable.class, null);
				for (int i = 0; i < images.getRowCount(); i++) {
					// getTime is in milliseconds: 1797300000000 ms is the 1797300000 s that the
					// log line below must show.
					if (((java.util.Date) images.getValueAt(i, 0)).getTime() == 1797300000000L) {
						images.setRowSelectionInterval(i, i);
					}
				}
				d.okBTN.doClick();
			});
			return null;
		});
		edt(() -> jbp.restorePanel.showHistory());
		waitFor(() -> server.logged("-X -s 1797300000 -e 1797300000 -keyword"));
		// The start date becomes the chosen image's time.
		assertEquals(1797300000000L, jbp.restorePanel.getStartDate().getTime());
	}

	@Test
	public void backedUpFilesAreListedWithTheirVersions() throws Exception {
		// Runs the listing command directly on a new logon, outside the panel, and parses its
		// lines the way the panel does.
		String[] lines = server.login().execCommand(config().getRestoreListCommand("/root/documents/", 1,
				new java.util.Date(0), new java.util.Date(), 0, false, "", 0), true).dataFromServer;
		RestoreInfoObject[] files = new RFOFactory().processFileList(lines, "/root/documents/", 0, false, -1);
		RestoreInfoObject report = null;
		for (RestoreInfoObject f : files) {
			if ("report.txt".equals(f.getDisplayName())) {
				report = f;
			}
		}
		// The newest report.txt is 2310 bytes; its one older version is 17 bytes, with none older
		// than that.
		assertEquals("2310", report.m_displayFileSize.toString());
		assertEquals("17", report.m_olderVersion.m_displayFileSize.toString());
		assertNull(report.m_olderVersion.m_olderVersion);
	}

	@Test
	public void tasksShowTheirStatusAndLog() throws Exception {
		// Refreshes the task list, then reads the first task's job file on the test thread.
		edt(() -> jbp.progressPanel.updateAction(false));
		waitFor(() -> jbp.progressPanel.taskTableModel_.getRowCount() > 0);
		ProgressPanel.ProgressEntry job = (ProgressPanel.ProgressEntry) jbp.progressPanel.taskTableModel_.getRowObject(0);
		jbp.progressPanel.parseJobFile(job);
		assertEquals(0, job.m_jobType);
		assertEquals(0, job.m_jobStatus);
	}

	@Test
	public void changingTheSourceClientNeedsACurrentClient() throws Exception {
		edt(() -> jbp.tabbedPane.setSelectedIndex(1));
		final String[] error = new String[1];
		meanwhile(() -> {
			final ClientServerDlg d = shown(ClientServerDlg.class);
			edt(() -> {
				// An empty source client list makes OK fail; OK is clicked later because the error
				// box is modal.
				d.setSourceClientList(new Vector());
				EventQueue.invokeLater(() -> find(d, AbstractButton.class, "OK").doClick());
			});
			final AttentionDialog bad = shown(AttentionDialog.class);
			edt(() -> {
				error[0] = find(bad, JTextArea.class, null).getText();
				bad.setVisible(false);
				// With client2 chosen, OK is accepted and the dialog closes.
				d.selectSourceClient("client2");
				find(d, AbstractButton.class, "OK").doClick();
			});
			return null;
		});
		edt(() -> config().getInfoPanel().getChangeAction().actionPerformed(null));
		assertEquals(LocalizedConstants.ERR_SRC_CLNT, error[0]);
		assertEquals("client2", config().getInfoPanel().getSourceClient());
		// The listing for client2 is requested after the dialog closes, so it is polled for.
		waitFor(() -> server.logged("-client 'client2' -ct 0 -t NOT_ARCHIVE -likelydate"));
		// Puts localhost back for the tests that follow.
		inMachinesDialog(d -> d.selectSourceClient("localhost"));
		assertEquals("localhost", config().getInfoPanel().getSourceClient());
	}

	@Test
	public void exchangeBackupsShowTheExchangeNodes() throws Exception {
		edt(() -> jbp.tabbedPane.setSelectedIndex(1));
		// The client type is set back to Standard in finally, so later tests see the standard tree
		// even when this one fails.
		inMachinesDialog(d -> d.setClientType("MS-Exchange"));
		try {
			final RestoreTree tree = jbp.restorePanel.directoryTree;
			edt(() -> config().getRefreshAction().actionPerformed(null));
			waitFor(() -> tree.getTree().getRoot() != null
					&& child(tree.getTree().getRoot(), "Microsoft Exchange Server") != null);
			final RestoreTreeNode client = (RestoreTreeNode) tree.getTree().getRoot();
			assertTrue(client instanceof RestorePCClientRootNode);
			final RestoreTreeNode exchange = (RestoreTreeNode) child(client, "Microsoft Exchange Server");
			final RestoreTreeNode exchange2000 = (RestoreTreeNode) child(client, "Microsoft Information Store");
			// open one by its expand handle, click the other
			edt(() -> tree.getTree().expandNode(exchange));
			edt(() -> tree.getTree().selectNode(exchange2000));
			waitFor(() -> drawn(tree, child(exchange, "Information Store")) && child(exchange2000, "First Storage Group") != null);
			assertTrue(child(exchange, "Directory") instanceof RestoreExchangeDirectoryNode);
			assertTrue(child(exchange, "Information Store") instanceof RestoreExchangeInfoStoreNode);
			assertTrue(child(exchange2000, "First Storage Group") instanceof RestoreExch2000StorageGrpNode);
		} finally {
			inMachinesDialog(d -> d.setClientType("Standard"));
		}
	}
}
