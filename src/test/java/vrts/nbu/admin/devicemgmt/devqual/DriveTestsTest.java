/*
 * Logs in once to the class rule's server and builds a ServerPortal from a supplier that returns
 * that session; each test takes its agents from that portal. One test checks that the licence
 * queries answer false and that the extall command was sent. One fills a TestPropDialog on the
 * event thread from getTestProp and reads its fields. One checks how sendTest quotes the contact
 * details.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.testsupport.StandInRule;

/**
 * Drive tests and the other licensed device features: the stand-in refuses the licences, and the
 * drive test dialogs work when reached (created directly, as after a granted licence).
 */
public class DriveTestsTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static ServerPortal portal;

	@BeforeClass
	public static void logOn() throws Exception {
		// final so the anonymous supplier can return it; only the portal is kept in a field.
		final ServerRequest request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		portal = PortalControl.createServerPortal(new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		});
	}

	@Test
	public void theLicencesOfDriveTestsDriveSharingAndNDMPAreRefused() throws Exception {
		assertFalse(portal.getDevQualAgent().isDQTSAllowed());
		HostAttrPortal attrs = portal.getHostAttrPortal();
		assertFalse(attrs.hasDriveSharingLicense("localhost"));
		assertFalse(attrs.hasNDMPLicense("localhost"));
		// The licence checks above are expected to have sent this command, with two spaces before
		// -h.
		assertTrue(server.logged("vmoprcmd\"  -h localhost -extall"));
	}

	@Test
	public void theTestPropertiesDialogShowsTheTestOfTheDrive() throws Exception {
		final DevQualAgent agent = portal.getDevQualAgent();
		final TestPropDialog[] dialog = new TestPropDialog[1];
		EventQueue.invokeAndWait(() -> {
			dialog[0] = new TestPropDialog(new Frame(), agent);
			// getTestProp runs the gettestprop command for the host and drive; its result fills
			// the dialog's host, name and path fields checked below.
			dialog[0].setProp(agent.getTestProp("localhost", "HP.ULTRIUM3-SCSI.000", null));
		});
		assertTrue(server.logged("dtest\" -gettestprop -java -host localhost -drivename HP.ULTRIUM3-SCSI.000"));
		assertEquals("localhost", dialog[0].deviceHost.getText());
		assertEquals("HP.ULTRIUM3-SCSI.000", dialog[0].driveName.getText());
		assertEquals("/dev/nst0", dialog[0].drivePath.getText());
	}

	@Test
	public void aQuoteInTheContactNameStaysInsideItsArgument() throws Exception {
		portal.getDevQualAgent().sendTest("localhost", "HP.ULTRIUM3-SCSI.000", null,
				"Jo \"JJ\" Smith", "Acme", "jo@acme.com", "555 1234");
		// Each contact value becomes a quoted argument, and the quotes inside the name are escaped
		// with backslashes so they stay within it.
		assertTrue(server.logged("-name \"Jo \\\"JJ\\\" Smith\" -company \"Acme\" -email \"jo@acme.com\" -phone \"555 1234\""));
	}
}
