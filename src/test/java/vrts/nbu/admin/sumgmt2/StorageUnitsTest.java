/*
 * Drives a StorageUnitMgmt panel, hosted in a JFrame, against the server that the class rule
 * provides. Each test checks the panel's tables and the command lines the server logs. All tests
 * share the static node, panel and frame, so a test that switches the panel to the groups view
 * switches it back for the others. Helpers walk the Swing component tree to find tables, combos,
 * lists and buttons. dialogWith and ranLater poll in 50 ms steps for a newly shown dialog or a
 * logged EXEC line.
 */
package vrts.nbu.admin.sumgmt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.swing.JVTable;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbe.NBEStorageObject;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.testsupport.StandInRule;

/**
 * The Storage Units node (StorageUnitMgmt) against the master-server stand-in (responses in
 * stubs/master/responses/sumgmt2-*.txt): the storage units and groups it lists, the unit types
 * offered and a new media manager storage unit with the name rule, the change of units of two types
 * in a row, and a delete after the confirmation.
 */
public class StorageUnitsTest {
	/**
	 * One server serves the whole class, so every test reads the same command log, including lines
	 * sent by earlier tests.
	 */
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Set once in logOn and then read by every test and helper.
	 */
	private static UIArgumentSupplierAdapter supplier;
	private static NBEStorageObject node;
	private static StorageUnitMgmt mgmt;
	private static JFrame frame;

	@BeforeClass
	public static void logOn() throws Exception {
		supplier = server.consoleSupplier();
		// Swing components must be built on the event thread, and invokeAndWait keeps logOn from
		// going on until they exist.
		EventQueue.invokeAndWait(() -> {
			node = new NBEStorageObject(supplier);
			// The node's display component is cast here, so a component of another type throws
			// ClassCastException and every test fails.
			mgmt = (StorageUnitMgmt) node.getDisplayComponent();
			node.getChildren();
			frame = new JFrame();
			frame.add(mgmt);
			frame.pack();
			node.activate(true);
		});
		// Waits up to 200 × 50 ms = 10 s for the listing to fill three rows. A timeout does not
		// fail here; the first test's row count check does.
		for (int i = 0; i < 200 && table().getRowCount() < 3; i++) {
			Thread.sleep(50);
		}
	}

	@AfterClass
	public static void release() throws Exception {
		// The frame is disposed on the event thread before the server portal for the supplier is
		// released.
		EventQueue.invokeAndWait(() -> frame.dispose());
		PortalControl.releaseServerPortal(supplier);
	}

	/**
	 * Returns the first visible JVTable, so while the groups view shows, this is the groups table
	 * rather than the units table.
	 */
	private static JVTable table() {
		return find(mgmt, JVTable.class);
	}

	/**
	 * Depth-first search that skips hidden components and everything under them. A container is
	 * tested before its children, so the outermost match wins; returns null when nothing matches.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (!child.isVisible()) {
				continue;
			}
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			T t = child instanceof Container ? find((Container) child, type) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** The items of the first combo box that offers the item; empty when none does. */
	private static List<String> itemsOfTheComboWith(Container c, String item) {
		for (Component child : c.getComponents()) {
			// A fresh list for each child keeps the items of an earlier combo that lacks the item
			// from leaking into the result.
			List<String> items = new ArrayList<String>();
			if (child instanceof JComboBox) {
				for (int i = 0; i < ((JComboBox) child).getItemCount(); i++) {
					items.add(String.valueOf(((JComboBox) child).getItemAt(i)));
				}
			} else if (child instanceof Container) {
				// A nested container yields either the full item list of its matching combo or an
				// empty list.
				items = itemsOfTheComboWith((Container) child, item);
			}
			// The whole list is returned. For a combo holding Disk, Media Manager and Disk
			// Staging, asking for Media Manager returns all three in order, so callers can compare
			// set and order.
			if (items.contains(item)) {
				return items;
			}
		}
		return new ArrayList<String>();
	}

	/** Selects the storage unit in the list of the dialog that shows it. */
	private static void select(Container c, String label) {
		// Every JList in the tree is visited, not only the first, and each element is cast to
		// StorageUnitInfo. Each list holding the label gets that row selected, so one call can
		// select rows in two lists.
		for (Component child : c.getComponents()) {
			if (child instanceof JList) {
				JList list = (JList) child;
				for (int i = 0; i < list.getModel().getSize(); i++) {
					if (((StorageUnitInfo) list.getModel().getElementAt(i)).getLabel().equals(label)) {
						list.setSelectedIndex(i);
					}
				}
			} else if (child instanceof Container) {
				select((Container) child, label);
			}
		}
	}

	/**
	 * Matches by prefix of the button text and ignores visibility; returns the first match in
	 * depth-first order, or null.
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

	/** The new dialog (not in before) that shows a button with the label. */
	private static JDialog dialogWith(List<Window> before, String label) throws Exception {
		// Text from a '|' onward is cut, so "Yes|Y" becomes "Yes" before the buttons are searched.
		String text = label.replaceAll("\\|.*", "");
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				// Only showing dialogs absent from the snapshot count, so an older dialog with the
				// same button is never returned.
				if (w instanceof JDialog && w.isShowing() && !before.contains(w) && button((Container) w, text) != null) {
					return (JDialog) w;
				}
			}
			Thread.sleep(50);
		}
		// fail throws; the return only satisfies the compiler.
		fail("no dialog with " + label);
		return null;
	}

	private static void press(JDialog dialog, String label) {
		final AbstractButton b = button(dialog, label.replaceAll("\\|.*", ""));
		// invokeLater lets press return before the click runs. A modal dialog opened by the click
		// would otherwise block the test thread until it closed.
		EventQueue.invokeLater(() -> b.doClick());
	}

	/**
	 * Polls the whole log for up to 100 × 50 ms = 5 s and returns false on timeout, so an
	 * assertFalse on it always waits the full 5 s.
	 */
	private static boolean ranLater(String text) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (String line : server.commandLog()) {
				if (line.contains(" EXEC ") && line.contains(text)) {
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	@Test
	public void listsTheStorageUnitsAndGroupsOfTheServer() throws Exception {
		assertTrue(server.logged("CALL @getStUnitAndGroupList localhost"));
		JVTable units = table();
		assertEquals(3, units.getRowCount());
		// The first column of three rows is compared with containsAll, so the row order does not
		// matter.
		List<String> labels = Arrays.asList(units.getModel().getValueAt(0, 0).toString(),
				units.getModel().getValueAt(1, 0).toString(), units.getModel().getValueAt(2, 0).toString());
		assertTrue(labels.toString(), labels.containsAll(Arrays.asList("localhost-hcart-robot-tld-0", "disk_stu", "ndmp_stu")));
		// After this call table() finds the groups table, which is then polled for up to 10 s
		// until it has two rows.
		EventQueue.invokeAndWait(() -> mgmt.suGroupInfoTreeNodeSelected());
		for (int i = 0; i < 200 && table().getRowCount() < 2; i++) {
			Thread.sleep(50);
		}
		JVTable groups = table();
		assertEquals(2, groups.getRowCount());
		assertEquals("tape_group", groups.getModel().getValueAt(0, 0).toString());
		// Restores the unit view that the other tests read through table().
		EventQueue.invokeAndWait(() -> mgmt.suInfoTreeNodeSelected());
	}

	@Test
	public void newMediaManagerUnitNeedsANameAndIsAdded() throws Exception {
		// Window snapshot taken before the action, so dialogWith picks only the dialog the action
		// opens.
		List<Window> before = Arrays.asList(Window.getWindows());
		EventQueue.invokeLater(() -> mgmt.getActionObject(StorageUnitMgmt.NEW_STORAGE_UNIT)
				.actionPerformed(new ActionEvent(mgmt, 0, StorageUnitMgmt.NEW_STORAGE_UNIT)));
		JDialog dialog = dialogWith(before, vrts.LocalizedConstants.BT_OK);
		// The stand-in's global attributes allow neither NDMP nor Fastrax units.
		List<String> types = new ArrayList<String>();
		// The type combo may fill after the dialog shows, so it is read again every 50 ms for up
		// to 10 s.
		for (int i = 0; i < 200 && !types.contains("Media Manager"); i++) {
			Thread.sleep(50);
			types = itemsOfTheComboWith(dialog, "Media Manager");
		}
		assertEquals(Arrays.asList("Disk", "Media Manager", "Disk Staging"), types);
		// A second snapshot includes the new-unit dialog, which also has an OK button, so the next
		// dialogWith finds the message instead.
		List<Window> open = Arrays.asList(Window.getWindows());
		// OK with the name still empty must bring up the message rather than add a unit.
		press(dialog, vrts.LocalizedConstants.BT_OK);
		JDialog message = dialogWith(open, vrts.LocalizedConstants.BT_OK);
		assertEquals(LocalizedConstants.ERROR_VALID_NAME, find(message, JTextArea.class).getText());
		press(message, vrts.LocalizedConstants.BT_OK);
		// The first visible text field of the dialog is taken as the name field.
		final JTextField name = find(dialog, JTextField.class);
		EventQueue.invokeAndWait(() -> name.setText("new_tape"));
		press(dialog, vrts.LocalizedConstants.BT_OK);
		// The command must match exactly, including the two spaces after -cj 1.
		assertTrue(ranLater("admincmd/bpstuadd\" -M localhost -label new_tape -density hcart -cj 1  -odo 0"
				+ " -host localhost -rt tld -rn 0 -maxmpx 1 -mfs 0"));
	}

	/** Selects the storage unit's row, runs Change and presses OK in the change dialog. */
	private static void change(final String label) throws Exception {
		press(openChange(label), vrts.LocalizedConstants.BT_OK);
	}

	/** Selects the storage unit's row and runs Change; the change dialog. */
	private static JDialog openChange(final String label) throws Exception {
		List<Window> before = Arrays.asList(Window.getWindows());
		// In one event, so that a refresh of the list cannot drop the selection in between.
		EventQueue.invokeLater(() -> {
			// The view is forced back to units in the same event as the row selection and the
			// Change action.
			mgmt.setCurrentView(StorageUnitMgmt.SU_DISPLAY);
			JVTable units = table();
			for (int i = 0; i < units.getRowCount(); i++) {
				// Every row whose first cell equals the label is selected in turn, so with
				// duplicate labels the last one stays selected.
				if (units.getValueAt(i, 0).toString().equals(label)) {
					units.setRowSelectionInterval(i, i);
				}
			}
			mgmt.getActionObject(StorageUnitMgmt.CHANGE_STORAGE_UNIT)
					.actionPerformed(new ActionEvent(mgmt, 0, StorageUnitMgmt.CHANGE_STORAGE_UNIT));
		});
		return dialogWith(before, vrts.LocalizedConstants.BT_OK);
	}

	/** The change dialog's one panel checks each unit against its own type. */
	@Test
	public void unitsOfDifferentTypesAreChangedOneAfterTheOther() throws Exception {
		change("disk_stu");
		// The disk command carries -path and no tape settings, which shows the dialog checked
		// disk_stu as a disk unit.
		assertTrue(ranLater("admincmd/bpsturep\" -M localhost -label disk_stu -path \"/backups/disk_pool\" -cj 3 "));
		change("localhost-hcart-robot-tld-0");
		assertTrue(ranLater("admincmd/bpsturep\" -M localhost -label localhost-hcart-robot-tld-0 -density hcart -cj 2 "
				+ " -odo 0 -host localhost -rt tld -rn 0 -maxmpx 4 -mfs 0"));
	}

	/** With two change dialogs open, OK in the first one changes its own unit. */
	@Test
	public void eachOpenChangeDialogChangesItsOwnUnit() throws Exception {
		JDialog disk = openChange("disk_stu");
		// The second snapshot already contains the first dialog, so the two calls return different
		// dialogs.
		JDialog tape = openChange("localhost-hcart-robot-tld-0");
		// Only log lines added after this mark count as sent by the first dialog's OK.
		int logged = server.commandLog().size();
		press(disk, vrts.LocalizedConstants.BT_OK);
		String sent = "";
		// Polls up to 5 s until the new lines contain any bpsturep; sent keeps those lines as one
		// string for the assertion message.
		for (int i = 0; i < 100 && !sent.contains("bpsturep"); i++) {
			Thread.sleep(50);
			List<String> log = server.commandLog();
			sent = log.subList(logged, log.size()).toString();
		}
		// The tape dialog is cancelled before the assertion so that it is not left open when the
		// check fails.
		press(tape, vrts.LocalizedConstants.BT_Cancel);
		assertTrue(sent, sent.contains("bpsturep\" -M localhost -label disk_stu -path \"/backups/disk_pool\""));
	}

	/** Removing a member keeps the chosen other unit selected, so Add then adds that unit. */
	@Test
	public void groupChangeAddsTheUnitThatWasChosen() throws Exception {
		List<Window> before = Arrays.asList(Window.getWindows());
		EventQueue.invokeAndWait(() -> mgmt.suGroupInfoTreeNodeSelected());
		for (int i = 0; i < 200 && table().getRowCount() < 2; i++) {
			Thread.sleep(50);
		}
		EventQueue.invokeLater(() -> {
			JVTable groups = table();
			for (int i = 0; i < groups.getRowCount(); i++) {
				if (groups.getValueAt(i, 0).toString().equals("all_units")) {
					groups.setRowSelectionInterval(i, i);
				}
			}
			mgmt.getActionObject(StorageUnitMgmt.CHANGE_STORAGE_UNIT)
					.actionPerformed(new ActionEvent(mgmt, 0, StorageUnitMgmt.CHANGE_STORAGE_UNIT));
		});
		JDialog dialog = dialogWith(before, vrts.LocalizedConstants.BT_OK);
		// ndmp_stu is chosen among the other units; disk_stu, removed, sorts ahead of it.
		EventQueue.invokeAndWait(() -> {
			select(dialog, "ndmp_stu");
			select(dialog, "disk_stu");
		});
		// Each press posts its click with invokeLater, so Remove, Add and OK run in that order on
		// the event thread.
		press(dialog, vrts.LocalizedConstants.BT_Remove);
		press(dialog, vrts.LocalizedConstants.BT_Add);
		press(dialog, vrts.LocalizedConstants.BT_OK);
		boolean added = ranLater("bpstuadd\" -M localhost -group all_units localhost-hcart-robot-tld-0 ndmp_stu");
		// The unit view is restored before the assertion, so a failure still leaves the panel as
		// the other tests expect.
		EventQueue.invokeAndWait(() -> mgmt.suInfoTreeNodeSelected());
		assertTrue(added);
	}

	@Test
	public void deleteAsksFirstThenDeletesTheSelectedUnit() throws Exception {
		final JVTable units = table();
		int row = -1;
		// row ends as the last row labelled disk_stu.
		for (int i = 0; i < units.getRowCount(); i++) {
			if (units.getValueAt(i, 0).toString().equals("disk_stu")) {
				row = i;
			}
		}
		// Copied into a final local so the lambda can use it.
		final int diskRow = row;
		EventQueue.invokeAndWait(() -> units.setRowSelectionInterval(diskRow, diskRow));
		// One snapshot serves both questions; dialogWith only takes dialogs that are showing.
		List<Window> before = Arrays.asList(Window.getWindows());
		EventQueue.invokeLater(() -> mgmt.getActionObject(StorageUnitMgmt.DELETE_STORAGE_UNIT)
				.actionPerformed(new ActionEvent(mgmt, 0, StorageUnitMgmt.DELETE_STORAGE_UNIT)));
		press(dialogWith(before, "No"), "No");
		// No bpstudel may run after No; this check waits the full 5 s.
		assertFalse(ranLater("bpstudel"));
		EventQueue.invokeLater(() -> mgmt.getActionObject(StorageUnitMgmt.DELETE_STORAGE_UNIT)
				.actionPerformed(new ActionEvent(mgmt, 0, StorageUnitMgmt.DELETE_STORAGE_UNIT)));
		press(dialogWith(before, "Yes"), "Yes");
		assertTrue(ranLater("admincmd/bpstudel\" -M localhost -label disk_stu"));
	}
}
