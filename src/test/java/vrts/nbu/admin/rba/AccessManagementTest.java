/*
 * Builds the access-management view and its user group dialog against the server rule's bpnbaz
 * answers. The tests read private table models and dialog fields by reflection, then check both
 * what is shown and which bpnbaz commands the rule logged. Portal calls answer asynchronously, so
 * tests either poll row counts or fields with short sleeps or wait on a LinkedBlockingQueue that
 * model listeners fill. An empty invokeAndWait then lets the event thread finish updates that are
 * already queued.
 */
package vrts.nbu.admin.rba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbe.NBERoleBasedMgmt;
import vrts.nbu.admin.common.NonModalDialog;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.UserGroupInfo;
import vrts.nbu.admin.icache.UserGroupModelAdapter;
import vrts.nbu.admin.icache.UserGroupModelEvent;
import vrts.nbu.admin.icache.UserInfo;
import vrts.nbu.admin.icache.UserModelAdapter;
import vrts.nbu.admin.icache.UserModelEvent;
import vrts.testsupport.StandInRule;

/**
 * Access management as its node opens it (RoleBasedMgmt) against the stand-in's bpnbaz answers.
 */
// The group change counts every -AddUser and -DelUser line in the shared log, so the deletion runs after it.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccessManagementTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * One supplier serves all tests, and release() gives its server portal back.
	 */
	private static UIArgumentSupplierAdapter supplier;

	@BeforeClass
	public static void logOn() throws Exception {
		supplier = server.consoleSupplier();
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	/**
	 * Reads a private TableModel field of RoleBasedMgmt by its exact name. A renamed field throws
	 * NoSuchFieldException.
	 */
	private static TableModel model(RoleBasedMgmt mgmt, String field) throws Exception {
		Field f = RoleBasedMgmt.class.getDeclaredField(field);
		f.setAccessible(true);
		return (TableModel)f.get(mgmt);
	}

	@Test
	public void usersAndGroupsWithTheirMembersAreListed() throws Exception {
		final RoleBasedMgmt[] mgmt = new RoleBasedMgmt[1];
		// RoleBasedMgmt is a Swing view, so it is built on the event thread.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				mgmt[0] = new RoleBasedMgmt(supplier, new NBERoleBasedMgmt(supplier));
			}
		});
		TableModel users = model(mgmt[0], "usersTableModel_");
		TableModel groups = model(mgmt[0], "userGroupsTableModel_");
		// Polls up to 10 s until both the users table and the groups table have rows.
		for (int i = 0; i < 200 && (users.getRowCount() == 0 || groups.getRowCount() == 0); i++) {
			Thread.sleep(50);
		}
		// The empty task returns only after every event queued before it has run, so table updates
		// that are still pending are applied before the assertions.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertTrue(server.logged("bpnbaz\" -J -ListUsersWithGroups"));
		assertEquals(3, users.getRowCount());
		// Column 0 holds the user name and column 1 its type.
		assertEquals("operator1", users.getValueAt(1, 0).toString());
		assertEquals("USR", users.getValueAt(1, 1).toString());
		assertEquals(3, groups.getRowCount());
		assertEquals("NBU_Admin", groups.getValueAt(0, 0).toString());

		// The row object behind groups row 1 is the operators group, with its two assigned users.
		UserGroupInfo operators = (UserGroupInfo)((RoleBasedMgmt.UserGroupsTableModel)groups).getRowObject(1);
		assertEquals("NBU_Operator", operators.getUserGroupName());
		assertEquals(2, operators.getAssignedUsers().length);
	}

	@Test
	public void changeOfAGroupOffersAndAddsOnlyTheUsersNotInIt() throws Exception {
		final ServerPortal portal = PortalControl.getServerPortal(supplier);
		// The queue hands group model events from the portal's thread to the test thread.
		final LinkedBlockingQueue<UserGroupInfo[]> events = new LinkedBlockingQueue<UserGroupInfo[]>();
		UserGroupModelAdapter adapter = new UserGroupModelAdapter() {
			public void modelChanged(UserGroupModelEvent e) {
				events.add(e.getCompleteUserGroupInfo());
			}

			public void portalException(PortalExceptionEvent e) {
			}
		};
		portal.getUserGroupPortal().addUserGroupModelListener(adapter);
		portal.getUserGroupPortal().refreshUserGroupInfo(adapter);
		// Waits up to 10 s for the refresh and takes the second group of the complete list. A
		// timeout makes poll return null, and indexing it throws.
		final UserGroupInfo operators = events.poll(10, TimeUnit.SECONDS)[1];
		// the window's user list comes from a fetch of its own, not from the one that filled the group
		final UserInfo[] users = (UserInfo[])portal.getUserPortal().getUserInfoPacket().getObjects();
		final UserGroupDialog[] dialog = new UserGroupDialog[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				dialog[0] = new UserGroupDialog(portal, null, "", false, null, null, null, users, operators, null, 1);
				// AssignAll moves every user the dialog offers into the group, so getUsers
				// afterwards shows the group's members plus whatever it offered.
				dialog[0].new AssignAll().actionPerformed(null);
			}
		});
		// The two existing members are followed by root, the only user that was not already in the
		// group.
		assertEquals("[operator1, backupops, root]", Arrays.toString(dialog[0].getUsers()));

		portal.getUserGroupPortal().changeUserGroup(operators, dialog[0].getUsers(), dialog[0].getPermissionSet(), adapter, null);
		// Waits up to 10 s for the model event that follows the change.
		events.poll(10, TimeUnit.SECONDS);
		// Keeps only the -AddUser and -DelUser lines of the shared log, cut from "-J " on. A
		// single AddUser for root and no DelUser shows that only the difference from the current
		// members is sent.
		List<String> sent = new ArrayList<String>();
		for (String line : server.commandLog()) {
			if (line.contains(" -AddUser ") || line.contains(" -DelUser ")) {
				sent.add(line.substring(line.indexOf("-J ")));
			}
		}
		assertEquals("[-J -AddUser \"NBU_Operator\" 'unixpwd:localhost:root']", sent.toString());
	}

	/**
	 * Unlike model(), the declaring class is passed in, so fields of a superclass such as
	 * NonModalDialog or of a nested action class can be read.
	 */
	private static Object field(Object owner, Class<?> declaring, String name) throws Exception {
		Field f = declaring.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void newGroupWindowsOpenTogetherEachCreateTheirOwnGroup() throws Exception {
		final RoleBasedMgmt[] opened = new RoleBasedMgmt[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				opened[0] = new RoleBasedMgmt(supplier, new NBERoleBasedMgmt(supplier));
				opened[0].setView(1);
			}
		});
		final RoleBasedMgmt mgmt = opened[0];
		// Waits up to 10 s until the view has loaded both its user info and its permission set
		// before any new group window is opened.
		for (int i = 0; i < 200 && (field(mgmt, RoleBasedMgmt.class, "userInfo_") == null
				|| field(mgmt, RoleBasedMgmt.class, "permissionSet_") == null); i++) {
			Thread.sleep(50);
		}
		final UserGroupDialog[] dialogs = new UserGroupDialog[2];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				try {
					// Actions > New User Group twice, a name typed in each window, then OK in the first
					for (int i = 0; i < 2; i++) {
						// Each call leaves the window it opened in the action's userGroupDialog_
						// field, so the field is read right after each call, before the second
						// call replaces it.
						mgmt.newUserGroupAction_.actionPerformed(null);
						dialogs[i] = (UserGroupDialog)field(mgmt.newUserGroupAction_,
								RoleBasedMgmt.NewUserGroupAction.class, "userGroupDialog_");
						((JTextComponent)field(dialogs[i], UserGroupDialog.class, "userGroupTextField_"))
								.setText(i == 0 ? "First_Group" : "Second_Group");
					}
					((AbstractButton)field(dialogs[0], NonModalDialog.class, "okButton_")).doClick();
				} catch (Exception e) {
					// Runnable.run cannot throw checked exceptions, so reflection failures are
					// wrapped, and invokeAndWait rethrows them as an InvocationTargetException.
					throw new RuntimeException(e);
				}
			}
		});
		// Polls up to 10 s for any -AddGroup line before checking the exact one.
		for (int i = 0; i < 200 && !server.logged(" -AddGroup "); i++) {
			Thread.sleep(50);
		}
		assertTrue(server.logged("bpnbaz\" -J -AddGroup \"First_Group\""));
		// OK in the first window created only First_Group and left the second window open. It is
		// disposed here so it does not stay open for later tests.
		assertTrue(dialogs[1].isShowing());
		dialogs[1].dispose();
	}

	@Test
	public void deleteOfAUserRunsItsDeletion() throws Exception {
		ServerPortal portal = PortalControl.getServerPortal(supplier);
		UserInfo[] users = (UserInfo[])portal.getUserPortal().getUserInfoPacket().getObjects();
		// Model events and portal exceptions both go into the queue, so either one ends a wait.
		final LinkedBlockingQueue<Object> outcome = new LinkedBlockingQueue<Object>();
		UserModelAdapter adapter = new UserModelAdapter() {
			public void modelChanged(UserModelEvent e) {
				outcome.add(e);
			}

			public void portalException(PortalExceptionEvent e) {
				outcome.add(e);
			}
		};
		portal.getUserPortal().addUserModelListener(adapter);
		try {
			// as the Users tab's delete action calls it
			portal.getUserPortal().deleteUser(new UserInfo[] {users[1]}, adapter);
			// A late event of an earlier user refresh may come first: wait past it.
			Object event;
			// Keeps polling while the event is a model event logged before any -DelUser. The loop
			// stops on an exception event, on a null after a 10 s timeout, or on a model event
			// that comes once the deletion was logged, and only the last passes the check.
			do {
				event = outcome.poll(10, TimeUnit.SECONDS);
			} while (event instanceof UserModelEvent && !server.logged("-DelUser"));
			assertTrue(event instanceof UserModelEvent);
		} finally {
			// Removed in finally, so later refreshes do not feed this queue even when an assertion
			// fails.
			portal.getUserPortal().removeUserModelListener(adapter);
		}
		assertTrue(server.logged("bpnbaz\" -J -DelUser \"unixpwd:localhost:operator1\""));
	}
}
