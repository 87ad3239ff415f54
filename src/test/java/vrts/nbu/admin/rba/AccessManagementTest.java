package vrts.nbu.admin.rba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.lang.reflect.Field;

import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbe.NBERoleBasedMgmt;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.UserGroupInfo;
import vrts.testsupport.StandInRule;

/**
 * Access management as its node opens it (RoleBasedMgmt) against the stand-in's bpnbaz answers.
 */
public class AccessManagementTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static UIArgumentSupplierAdapter supplier;

	@BeforeClass
	public static void logOn() throws Exception {
		supplier = server.consoleSupplier();
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	private static TableModel model(RoleBasedMgmt mgmt, String field) throws Exception {
		Field f = RoleBasedMgmt.class.getDeclaredField(field);
		f.setAccessible(true);
		return (TableModel)f.get(mgmt);
	}

	@Test
	public void usersAndGroupsWithTheirMembersAreListed() throws Exception {
		final RoleBasedMgmt[] mgmt = new RoleBasedMgmt[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				mgmt[0] = new RoleBasedMgmt(supplier, new NBERoleBasedMgmt(supplier));
			}
		});
		TableModel users = model(mgmt[0], "usersTableModel_");
		TableModel groups = model(mgmt[0], "userGroupsTableModel_");
		for (int i = 0; i < 200 && (users.getRowCount() == 0 || groups.getRowCount() == 0); i++) {
			Thread.sleep(50);
		}
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertTrue(server.logged("bpnbaz\" -J -ListUsersWithGroups"));
		assertEquals(3, users.getRowCount());
		assertEquals("operator1", users.getValueAt(1, 0).toString());
		assertEquals("USR", users.getValueAt(1, 1).toString());
		assertEquals(3, groups.getRowCount());
		assertEquals("NBU_Admin", groups.getValueAt(0, 0).toString());

		UserGroupInfo operators = (UserGroupInfo)((RoleBasedMgmt.UserGroupsTableModel)groups).getRowObject(1);
		assertEquals("NBU_Operator", operators.getUserGroupName());
		assertEquals(2, operators.getAssignedUsers().length);
	}
}
