/*
 * Checks how the icache agents turn command output into ServerPackets, using one server portal
 * created for the class and released after it. Volume and media manager queries run against a
 * failing host and a working one. Each packet's status, objects and messages are compared, and a
 * good call after a failed one shows no error is left behind. The storage unit agent is checked
 * for failing its whole list on one malformed line. The user agents are checked for how quotes in
 * user names are escaped into the command line. Command lines are checked through server.logged.
 */
package vrts.nbu.admin.icache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.testsupport.StandInRule;

/**
 * The agents' parsing rules and error paths against the master-server stand-in
 * (stubs/master/responses/icache-*: the hosts volhost and badhost).
 */
public class AgentsTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Kept so the badhost supplier in the storage unit test reuses the same login.
	 */
	private static ServerRequest request;
	private static UIArgumentSupplierAdapter supplier;
	private static ServerPortal portal;

	@BeforeClass
	public static void logOn() throws Exception {
		request = server.login();
		supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		};
		// One portal for all tests; release pairs with this creation through the same supplier.
		portal = PortalControl.createServerPortal(supplier);
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	@Test
	public void volumeLinesAreParsedAndOtherLinesSkipped() throws Exception {
		ServerPacket packet = portal.getVolumeAgent().getVolumeList("volhost");
		assertTrue(server.logged("vmquery\" -h volhost -a -j"));
		// 184 tells the volume portal that the whole list came, not a merge
		assertEquals(184, packet.getStatusCode());
		// Two volumes parse. Fields absent from a line come back as null or empty, and runs of
		// blanks inside the description are kept.
		VolumeInfo[] volumes = (VolumeInfo[]) packet.getObjects();
		assertEquals(2, volumes.length);
		VolumeInfo full = volumes[0];
		assertEquals("robot host", full.getRobotHost());
		assertNull(full.getIntegerRobotSlot());
		assertEquals(new Integer(10), full.getIntegerMaxMounts());
		assertEquals(1764547200000L, full.getDateCreated().getTime());
		assertNull(full.getDateAssigned());
		assertEquals("Monthly   full  backups", full.getDescription());
		VolumeInfo cut = volumes[1];
		assertEquals("V00002", cut.getMediaID());
		assertEquals("", cut.getVolumePool());
		assertNull(cut.getIntegerNMounts());
	}

	@Test
	public void failedCommandsGiveTheirStatusAndMessageAndLeaveNoErrorBehind() {
		VolumeAgent volumes = portal.getVolumeAgent();
		ServerPacket packet = volumes.getVolumeList("badhost");
		assertEquals(35, packet.getStatusCode());
		assertNull(packet.getObjects());
		// vmquery's messages are its output lines
		assertArrayEquals(new String[] {"vmd on badhost is not running"}, packet.getMessages());
		// A good query right after the failed one still returns its normal status, so the failure
		// left no error state in the agent.
		assertEquals(184, volumes.getVolumeList("volhost").getStatusCode());

		HostAgent hosts = portal.getHostAgent();
		packet = hosts.getMediaManagerInfo("badhost", true);
		assertEquals(35, packet.getStatusCode());
		assertNull(packet.getObjects());
		// vminitlists' message is the error message of the reply
		assertArrayEquals(new String[] {"cannot connect to vmd (35)"}, packet.getMessages());
		packet = hosts.getMediaManagerInfo("localhost", true);
		assertEquals(0, packet.getStatusCode());
		assertTrue(packet.getObjects()[0] instanceof MediaManagerInfo);
	}

	@Test
	public void aShortStorageUnitLineFailsTheWholeList() throws Exception {
		// Overrides only the server name, so the storage unit agent addresses badhost with the
		// class's login.
		UIArgumentSupplierAdapter badhost = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
			public String getServerName() {
				return "badhost";
			}
		};
		ServerPacket packet = new StorageUnitAgent(badhost).getStorageUnitList(true);
		assertTrue(server.logged("getStUnitAndGroupList badhost"));
		// The malformed line fails the whole list, with status -1 and no partial objects; the
		// parse error is kept as the packet's exception.
		assertEquals(-1, packet.getStatusCode());
		assertNull(packet.getObjects());
		assertTrue(packet.getException() instanceof IllegalArgumentException);
	}

	@Test
	public void aQuoteInAUserNameStaysInsideItsArgument() throws Exception {
		UserAgent users = portal.getUserPortal().userAgent_;
		assertEquals(0, users.create("o\"neil", "USR", "localhost", "unixpwd").getStatusCode());
		// Inside the double-quoted argument, the name's double quote is escaped with a backslash.
		assertTrue(server.logged("bpnbaz\" -J -AddUser Administrators \"unixpwd:localhost:o\\\"neil\""));
		assertEquals(0, users.validateUser("o\"neil", "localhost", "unixpwd").getStatusCode());
		assertTrue(server.logged("bpnbaz\" -J -ValidateID \"unixpwd:localhost:o\\\"neil\""));
		users.delete(new UserInfo[] {new UserInfo("o\"neil", "USR", "localhost", "unixpwd")});
		assertTrue(server.logged("bpnbaz\" -J -DelUser \"unixpwd:localhost:o\\\"neil\""));

		// a user added to a group goes in single quotes
		portal.getUserGroupPortal().userGroupAgent_.change(new UserGroupInfo("NBU_Operator"),
				new UserInfo[] {new UserInfo("o'brien", "USR", "localhost", "unixpwd")}, new PermissionSet[0]);
		// The apostrophe is written as a quote, a backslash and two quotes, the usual way to put
		// one inside a single-quoted shell word.
		assertTrue(server.logged("bpnbaz\" -J -AddUser \"NBU_Operator\" 'unixpwd:localhost:o'\\''brien'"));
	}
}
