/*
 * Drives an ImagesMain panel in a JFrame against the server that the class rule provides. Tests
 * set criteria directly on the fields of its search pane, run its actions and check the command
 * lines the server logged, the files it wrote and the Results logs. searchFor treats the Search
 * Now button being enabled again as the end of a search. answer runs an action without blocking
 * and clicks the matching button of the first new dialog it brings up. The pane and its choices
 * are shared, so a test that changes the copies, policy, backup type or media choices sets them
 * back.
 */
package vrts.nbu.admin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.swing.JVNumberSpinner;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.BackupCopyDestinationDialog;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * The Catalog node (ImagesMain) against the master-server stand-in (responses in
 * stubs/master/responses/sumgmt2-*.txt): the image search of each action and its criteria, verify
 * with its log in the Results tab, a duplicate to two copies, expire, import phase two, and the
 * refused criteria.
 */
public class CatalogTest {
	/**
	 * One server serves the whole class, so log checks can see lines from earlier tests.
	 */
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static UIArgumentSupplierAdapter supplier;
	private static ImagesMain main;
	private static SearchImages search;
	private static JFrame frame;

	@BeforeClass
	public static void logOn() throws Exception {
		supplier = server.consoleSupplier();
		EventQueue.invokeAndWait(() -> {
			main = new ImagesMain(supplier);
			// The search pane is reached through the panel's field; tests then use its choices and
			// buttons directly.
			search = main.searchImages;
			frame = new JFrame();
			frame.add(main);
			frame.pack();
		});
	}

	@AfterClass
	public static void release() throws Exception {
		EventQueue.invokeAndWait(() -> frame.dispose());
		PortalControl.releaseServerPortal(supplier);
	}

	/** Chooses the action, presses Search Now and waits until the search has ended. */
	private static void searchFor(int action) throws Exception {
		// The action is chosen and the button clicked in one event, so nothing can run between the
		// two.
		EventQueue.invokeAndWait(() -> {
			search.actionChoice.setSelectedIndex(action);
			search.searchButton.doClick();
		});
		// Polls up to 200 × 50 ms = 10 s while the button stays disabled.
		for (int i = 0; i < 200 && !search.searchButton.isEnabled(); i++) {
			Thread.sleep(50);
		}
		// An empty invokeAndWait lets the events already queued run, so table updates posted
		// before the button came back are done.
		EventQueue.invokeAndWait(() -> { });
		assertTrue(search.searchButton.isEnabled());
	}

	private static String criteria() {
		// The dates are turned into seconds by integer division; a date of 5999 ms gives 5. The
		// result has the form " -X -s <from> -e <to>".
		return " -X -s " + search.getFromDate().getTime() / 1000 + " -e " + search.getToDate().getTime() / 1000;
	}

	/** Runs the action as its menu item does, then presses the button of the dialog it shows. */
	private static String answer(final CommonAbstractAction action, String label) throws Exception {
		String button = label.replaceAll("\\|.*", "");
		List<Window> before = Arrays.asList(Window.getWindows());
		// invokeLater, because the action may open a modal dialog that would block the test
		// thread.
		EventQueue.invokeLater(() -> action.actionPerformed(new ActionEvent(main, 0, "")));
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && !before.contains(w)) {
					final AbstractButton b = button(w, button);
					if (b != null) {
						// The text is read before the click, which may close the dialog.
						String text = texts((Container) w);
						// invokeAndWait returns only after the click's handler has run, so the
						// caller's later checks see its effect.
						EventQueue.invokeAndWait(() -> b.doClick());
						return text;
					}
				}
			}
			Thread.sleep(50);
		}
		fail("no dialog with " + button);
		return null;
	}

	/**
	 * Matches by prefix of the button text, depth-first, without regard to visibility; null when
	 * none matches.
	 */
	private static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && ((AbstractButton) child).getText().startsWith(text)) {
				return (AbstractButton) child;
			}
			AbstractButton b = child instanceof Container ? button((Container) child, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Joins the messages of option panes and the text of text areas in depth-first order. An
	 * option pane is not searched further, so its message is counted once.
	 */
	private static String texts(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component child : c.getComponents()) {
			if (child instanceof JOptionPane) {
				sb.append(((JOptionPane) child).getMessage());
			} else if (child instanceof JTextArea) {
				sb.append(((JTextArea) child).getText());
			} else if (child instanceof Container) {
				sb.append(texts((Container) child));
			}
		}
		return sb.toString();
	}

	private static void select(int row) throws Exception {
		EventQueue.invokeAndWait(() -> search.getView().getTable().setRowSelectionInterval(row, row));
	}

	/** Waits until the stand-in has run a command line containing the text; returns the line. */
	private static String waitForLogged(String text) throws Exception {
		// Polls up to 10 s and fails on timeout. It returns the first matching EXEC line in the
		// whole log, which may come from an earlier test.
		for (int i = 0; i < 200; i++) {
			for (String line : server.commandLog()) {
				if (line.contains(" EXEC ") && line.contains(text)) {
					return line;
				}
			}
			Thread.sleep(50);
		}
		fail("not run: " + text);
		return null;
	}

	@Test
	public void searchListsTheImagesOfTheChosenActionAndCriteria() throws Exception {
		// The other criteria are set first; searchFor then sets action 1 again and starts the
		// search.
		EventQueue.invokeAndWait(() -> {
			search.actionChoice.setSelectedIndex(1);
			search.copiesChoice.setSelectedIndex(2);
			search.classnameChoice.setSelectedItem("daily_unix");
			search.backupTypeChoice.setSelectedIndex(1);
		});
		searchFor(1);
		assertTrue(server.logged("admincmd/bpduplicate\" -PD" + criteria()
				+ " -cn 2 -class daily_unix -st FULL -M localhost"));
		assertEquals(4, search.tableModel.getRowCount());
		assertEquals("unixhost1_1797408000", search.tableModel.getValueAt(1, 0).toString());
		// Column 7 of row 1 must show the No label, and column 5 of row 3 lists two media IDs
		// joined by ", ".
		assertEquals(vrts.LocalizedConstants.LB_No, search.tableModel.getValueAt(1, 7).toString());
		assertEquals("A00002, A00003", search.tableModel.getValueAt(3, 5).toString());
		// Copies, policy and backup type go back to their first choices so that later searches
		// send default criteria.
		EventQueue.invokeAndWait(() -> {
			search.copiesChoice.setSelectedIndex(0);
			search.classnameChoice.setSelectedItem(LocalizedStrings.LB_All_Policies);
			search.backupTypeChoice.setSelectedIndex(0);
		});
	}

	/**
	 * In the packed window the To: row shows whole, Search Now sits below Type of backup, and the
	 * Pathname radio and its combo sit below the Media ID combo.
	 */
	@Test
	public void searchPaneShowsTheDateRowsWholeAndTheButtonBelowTheCriteria() throws Exception {
		// The rectangles are kept in an array because the lambda cannot assign local variables.
		final Rectangle[] r = new Rectangle[6];
		EventQueue.invokeAndWait(() -> {
			Container pane = search.searchButton.getParent();
			// r[0] and r[1] are converted into the coordinates of the pane holding Search Now, so
			// they can be compared with that button's y.
			r[0] = SwingUtilities.convertRectangle(search.toDTS.getParent(), search.toDTS.getBounds(), pane);
			r[1] = SwingUtilities.convertRectangle(search.backupTypeChoice.getParent(), search.backupTypeChoice.getBounds(), pane);
			// r[2] is the pane's area without its bottom inset, and the whole To: row must lie
			// inside it.
			r[2] = new Rectangle(0, 0, pane.getWidth(), pane.getHeight() - pane.getInsets().bottom);
			// r[3] to r[5] are raw bounds, each in its own parent's coordinates.
			r[3] = search.mediaIDChoice.getBounds();
			r[4] = search.pathnameRadio.getBounds();
			r[5] = search.pathnameChoice.getBounds();
		});
		assertTrue(r[0] + " in " + r[2], r[2].contains(r[0]));
		assertTrue(search.searchButton.getY() >= r[1].getMaxY());
		assertTrue(r[4] + " below " + r[3], r[4].getY() >= r[3].getMaxY() && r[5].getY() >= r[4].getMaxY());
	}

	@Test
	public void verifyRunsOnTheSelectedImagesAndItsLogIsAResult() throws Exception {
		searchFor(0);
		select(0);
		answer(main.verifyAction, vrts.LocalizedConstants.BT_OK);
		// Only the part of the line up to the opening quote of the log path is fixed; the rest is
		// read from the line.
		String run = waitForLogged("admincmd/bpverify\"" + criteria() + " -primary  -M localhost -L \"");
		assertTrue(run, run.endsWith(" -fork"));
		// "-Bidfile \"" is 10 characters long, so the substring starts at the file name. The name
		// ends at the next quote and is resolved under the server's written disk.
		String ids = run.substring(run.indexOf("-Bidfile \"") + 10);
		ids = ids.substring(0, ids.indexOf('"'));
		assertEquals(Arrays.asList("unixhost1_1797408000"), Files.readAllLines(new File(server.writtenDisk(), ids).toPath()));
		// " -L \"" is 5 characters long; the path up to the next quote is cut to its last segment,
		// the log file's name.
		String log = run.substring(run.indexOf(" -L \"") + 5);
		log = log.substring(0, log.indexOf('"'));
		log = log.substring(log.lastIndexOf('/') + 1);
		assertTrue(log, log.endsWith("Ver.log"));
		boolean listed = false;
		// The log counts as listed if any result's operation text equals that file name.
		for (ResultsInfo result : main.resultsImages.getLogs()) {
			listed |= result.getOperation().toString().equals(log);
		}
		assertTrue(listed);
	}

	/**
	 * Two copies need inline copying, a licensed feature the stand-in refuses, so the test raises
	 * the dialog's copy limit as the licence would, then checks the units and duplicates.
	 */
	@Test
	public void duplicateWithTwoCopiesChecksTheUnitsAndSendsBothCopies() throws Exception {
		final Container copies = duplicateDialog();
		// The spinner and the unit combo are set on the event thread.
		EventQueue.invokeAndWait(() -> twoCopiesTo(copies, "disk_stu"));
		final AbstractButton ok = button(copies, vrts.LocalizedConstants.BT_OK.replaceAll("\\|.*", ""));
		// The OK click is wrapped in an action so that answer runs it without blocking and answers
		// the question it raises with OK.
		answer(new CommonAbstractAction("") {
			public void actionPerformed(ActionEvent e) {
				ok.doClick();
			}
		}, vrts.LocalizedConstants.BT_OK);
		// -check names the unit twice, once for each copy.
		assertTrue(server.logged("admincmd/bpstulist\" -M localhost -label disk_stu,disk_stu -check"));
		String run = waitForLogged("bpduplicate\"" + criteria() + " -primary  -M localhost -number_copies 2"
				+ " -dstunit disk_stu,disk_stu ");
		assertTrue(run, run.endsWith(" -fork"));
	}

	/** Searches the images to duplicate, selects the first and opens Duplicate; returns its dialog. */
	private static Container duplicateDialog() throws Exception {
		searchFor(1);
		select(0);
		EventQueue.invokeLater(() -> main.duplicateAction.actionPerformed(new ActionEvent(main, 0, "")));
		Window dialog = null;
		// Keeps the last showing BackupCopyDestinationDialog found. After 10 s without one it
		// returns null and does not fail.
		for (int i = 0; i < 200 && dialog == null; i++) {
			for (Window w : Window.getWindows()) {
				dialog = w instanceof BackupCopyDestinationDialog && w.isShowing() ? w : dialog;
			}
			Thread.sleep(50);
		}
		return (Container) dialog;
	}

	/** Cancel closes the duplicate dialog: no "You have requested to Duplicate" question, no bpduplicate. */
	@Test
	public void duplicateCancelledAsksNothingAndSendsNothing() throws Exception {
		final Container dialog = duplicateDialog();
		// Only log lines added after this mark are checked for bpduplicate.
		int sent = server.commandLog().size();
		List<Window> before = Arrays.asList(Window.getWindows());
		final AbstractButton cancel = button(dialog, vrts.LocalizedConstants.BT_Cancel.replaceAll("\\|.*", ""));
		EventQueue.invokeLater(() -> cancel.doClick());
		// The empty invokeAndWait lets the queued Cancel click run before the windows are
		// inspected.
		EventQueue.invokeAndWait(() -> { });
		// Any new showing window counts as a question and fails the test. Its Cancel is clicked
		// first so that it does not stay open.
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && !before.contains(w)) {
				final AbstractButton no = button(w, vrts.LocalizedConstants.BT_Cancel.replaceAll("\\|.*", ""));
				EventQueue.invokeLater(() -> no.doClick());
				fail("asked: " + texts(w));
			}
		}
		assertFalse(dialog.isShowing());
		assertFalse(server.commandLog().subList(sent, server.commandLog().size()).stream()
				.anyMatch(l -> l.contains("bpduplicate\"" + criteria())));
	}

	/** Raises the copy limit past the licence check, asks for two copies and sends both to the unit. */
	private static void twoCopiesTo(Container c, String unit) {
		// Every spinner and every non-editable combo in the tree is set, not only the first of
		// each.
		for (Component child : c.getComponents()) {
			if (child instanceof JVNumberSpinner) {
				((JVNumberSpinner) child).setMaximumValue(2);
				((JVNumberSpinner) child).setCurrentValue(2);
			} else if (child instanceof JComboBox && !((JComboBox) child).isEditable()) {
				((JComboBox) child).setSelectedItem(unit);
			} else if (child instanceof Container) {
				twoCopiesTo((Container) child, unit);
			}
		}
	}

	@Test
	public void expireAsksFirstThenExpiresTheSelectedCopy() throws Exception {
		searchFor(0);
		select(1);
		// No is answered first; the message of the question must be the expire text.
		assertEquals(LocalizedStrings.LB_EXPIRE_IMAGE, answer(main.expireAction, vrts.LocalizedConstants.BT_No));
		// The row is selected again before the second run of Expire.
		select(1);
		answer(main.expireAction, vrts.LocalizedConstants.BT_Yes);
		waitForLogged("admincmd/bpexpdate\" -force -d 0 -M localhost -backupid unixhost1_1797408000 -copy 2");
		// Exactly one bpexpdate in the whole log shows that the answer No sent none.
		assertEquals(1, server.commandLog().stream().filter(l -> l.contains("bpexpdate")).count());
	}

	@Test
	public void importPhaseTwoSearchesAllCopiesAndImportsTheSelection() throws Exception {
		searchFor(2);
		// The phase-two search sends bpimport -PD with the date criteria and lists two images.
		assertTrue(server.logged("admincmd/bpimport\" -PD" + criteria() + " -M localhost"));
		assertEquals(2, search.tableModel.getRowCount());
		select(1);
		answer(main.importAction, vrts.LocalizedConstants.BT_OK);
		String run = waitForLogged("admincmd/bpimport\"" + criteria() + " -M localhost -L \"");
		assertTrue(run, run.contains("Imp2.log\" -Bidfile \"") && run.endsWith(" -fork"));
	}

	/** Runs Import phase 1 as its menu item does; returns its dialog. */
	private static ImportPhase1Dialog phaseOneDialog() throws Exception {
		EventQueue.invokeLater(() -> main.import1Action.actionPerformed(new ActionEvent(main, 0, "")));
		ImportPhase1Dialog dialog = null;
		// Keeps the last showing phase-one dialog found. After 10 s without one it returns null,
		// which fails later with a NullPointerException.
		for (int i = 0; i < 200 && dialog == null; i++) {
			for (Window w : Window.getWindows()) {
				dialog = w instanceof ImportPhase1Dialog && w.isShowing() ? (ImportPhase1Dialog) w : dialog;
			}
			Thread.sleep(50);
		}
		return dialog;
	}

	@Test
	public void importPhaseOneReadsTheCatalogOfTheGivenMedia() throws Exception {
		final ImportPhase1Dialog phase1 = phaseOneDialog();
		EventQueue.invokeAndWait(() -> phase1.tfMediaID.setText("A00009"));
		// The OK click is wrapped so that answer clicks it and then answers the dialog that
		// follows with OK.
		CommonAbstractAction ok = new CommonAbstractAction("") {
			public void actionPerformed(ActionEvent e) {
				phase1.okButton.doClick();
			}
		};
		answer(ok, vrts.LocalizedConstants.BT_OK);
		String run = waitForLogged("admincmd/bpimport\" -create_db_info -id A00009 -M localhost -server localhost -L \"");
		assertTrue(run, run.endsWith("Imp1.log\" -fork"));
	}

	/** With a media password, the command runs with it, but the log the Results tab shows holds neither it nor its key. */
	@Test
	public void importPhaseOneWithAPasswordKeepsItOutOfTheLog() throws Exception {
		final ImportPhase1Dialog phase1 = phaseOneDialog();
		// The password box is ticked before the password text is set.
		EventQueue.invokeAndWait(() -> {
			phase1.tfMediaID.setText("A00008");
			phase1.cbPassword.doClick();
			phase1.tfPasswordText.setText("secret");
		});
		answer(new CommonAbstractAction("") {
			public void actionPerformed(ActionEvent e) {
				phase1.okButton.doClick();
			}
		}, vrts.LocalizedConstants.BT_OK);
		String run = waitForLogged("bpimport\" -create_db_info -id A00008 ");
		assertTrue(run, run.contains(" -epasswd ") && run.contains(" -key "));
		// The log path is taken from after " -L \"" (5 characters) to the next quote and read
		// under the server's written disk.
		String log = run.substring(run.indexOf(" -L \"") + 5);
		log = new String(Files.readAllBytes(new File(server.writtenDisk(), log.substring(0, log.indexOf('"'))).toPath()));
		// The bytes are decoded with the platform's default charset.
		assertTrue(log, log.contains(" -id A00008 ") && !log.contains("-epasswd") && !log.contains("-key"));
	}

	@Test
	public void badMediaIdIsRefusedWithoutSearching() throws Exception {
		// Only log lines added after this mark are checked.
		int before = server.commandLog().size();
		EventQueue.invokeAndWait(() -> {
			search.actionChoice.setSelectedIndex(0);
			search.mediaIDChoice.setSelectedItem("TOOLONG1");
		});
		CommonAbstractAction press = new CommonAbstractAction("") {
			public void actionPerformed(ActionEvent e) {
				search.searchButton.doClick();
			}
		};
		// Pressing Search Now with this media ID must bring up the invalid media ID message.
		assertEquals(LocalizedStrings.LB_Media_ID_invalid, answer(press, vrts.LocalizedConstants.BT_OK));
		// Resets the media ID choice to all, so that later searches are not restricted and the
		// button can be checked.
		EventQueue.invokeAndWait(() -> search.mediaIDChoice.setSelectedItem(LocalizedStrings.LB_All));
		assertTrue(search.searchButton.isEnabled());
		// The search commands in the other tests carry -PD, so no new -PD line means no search was
		// sent.
		assertFalse(server.commandLog().subList(before, server.commandLog().size()).stream()
				.anyMatch(l -> l.contains("-PD")));
	}
}
