/*
 * Checks catalog backup against the class rule's server. logOn logs in once, puts the session in
 * ServerRequestPool and builds a ServerPortal from a supplier that returns that session, and
 * release frees the portal after all tests. One test reads the sync data with NBSyncData, changes
 * it and checks the save command in the server's log. Another shows a BackupProgressDialog and
 * polls its text for the completion message, and a third drives a FileTablePanel on the event
 * dispatch thread.
 */
package vrts.nbu.admin.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.Arrays;

import javax.swing.text.JTextComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.testsupport.StandInRule;

/**
 * Catalog backup against the master-server stand-in (stubs/master/responses/hostprops-*): its
 * configuration read and saved, a backup started now, and the rules of catalog paths.
 */
public class CatalogBackupTest {
	/**
	 * As a class rule it wraps the whole class, so the server is up before logOn runs and stays up
	 * until after release.
	 */
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static ServerRequest request;
	private static ServerPortal portal;
	private static UIArgumentSupplierAdapter supplier;

	@BeforeClass
	public static void logOn() throws Exception {
		request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		// release passes this same supplier object to PortalControl, so it must stay the object
		// the portal was created with.
		supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		};
		portal = PortalControl.createServerPortal(supplier);
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	/** The configuration is read as the dialog shows it, changed, and saved with the new values. */
	@Test
	public void configurationIsReadAndSavedWithTheChangedValues() throws Exception {
		// The read must go in this order: build the command line for localhost, execute it, copy
		// the reply into the object, then processSyncData; the fields asserted below are only read
		// after that.
		NBSyncData data = new NBSyncData(portal, request.getNBAdmincmdPath());
		data.copyPacket(request.execCommand(data.getCmdLine("localhost"), true));
		data.processSyncData();
		assertEquals(0, data.isCatalogBackupConfigured());
		assertEquals(1, data.backupWhen);
		assertEquals(1, data.s1MediaType);
		assertEquals("/backups/catalog", data.s1ID);
		assertEquals(0, data.s2MediaType);
		assertEquals(Arrays.asList(new String[] { "/usr/openv/netbackup/db", "/usr/openv/volmgr/database",
				"/usr/openv/var" }), Arrays.asList(data.getIncludePaths()));

		// backupWhen 2 shows up in the saved command as -bw dbupdate, and the second destination
		// as -id2 CAT001 -d2 hcart.
		data.backupWhen = 2;
		data.s2MediaType = 2;
		data.s2ID = "CAT001";
		data.s2DensityStr = "hcart";
		data.setSyncData(request, "localhost", true);
		assertEquals(0, data.statusCode);
		assertTrue(server.logged("bpsyncinfo\" -M localhost -id1 \"/backups/catalog\" -id2 CAT001 -d2 hcart"
				+ " -server localhost -bw dbupdate -paths \"/usr/openv/netbackup/db /usr/openv/volmgr/database"
				+ " /usr/openv/var\""));
	}

	/** Back up the catalog now: the backup command runs and the dialog tells that it completed. */
	@Test
	public void backupNowRunsTheBackupAndTellsItCompleted() throws Exception {
		// A one-element array lets the Runnable, which cannot assign a local, hand the dialog back
		// to the test thread.
		final BackupProgressDialog[] dlg = new BackupProgressDialog[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				dlg[0] = new BackupProgressDialog(null, false,
						"\"" + request.getNBAdmincmdPath() + "bpsyncinfo\" -doBackup -M localhost", "localhost", request);
				dlg[0].setVisible(true);
			}
		});
		String done = Util.format(LocalizedStrings.BACKUP_COMPLETED_FMT, "localhost");
		// Polls up to 100 times at 100 ms, about 10 seconds, for the completion text; the
		// assertion below fails if it never appears.
		for (int i = 0; i < 100 && !texts(dlg[0]).contains(done); i++)
			Thread.sleep(100);
		assertTrue(server.logged("bpsyncinfo\" -doBackup -M localhost"));
		assertTrue(texts(dlg[0]).contains(done));
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				dlg[0].dispose();
			}
		});
	}

	/** The dialog's Files tab: New, a path and Return go on to a new row; New and a reload still work. */
	@Test
	public void filesTabKeepsEachTypedPath() throws Exception {
		FileTablePanel[] panel = new FileTablePanel[1];
		// Each step gets its own invokeAndWait, so events queued by the Return press run before
		// the next New.
		EventQueue.invokeAndWait(() -> {
			panel[0] = new FileTablePanel();
			panel[0].newAction();
			enter(panel[0], "/srv/cat");
		});
		EventQueue.invokeAndWait(() -> {
			panel[0].newAction();
			enter(panel[0], "/srv/cat2");
		});
		EventQueue.invokeAndWait(() -> {
			assertEquals(Arrays.asList("/srv/cat", "/srv/cat2"), Arrays.asList(panel[0].getAbsolutePaths()));
			panel[0].resetPanel();
			panel[0].getFileTable().insertRow(0, "/usr/openv/var");
		});
	}

	/** Types the text into the row being edited and presses Return. */
	private static void enter(FileTablePanel panel, String text) {
		// Relies on newAction having started editing a cell; the editor component of the inner
		// table is the text field being typed into.
		JTextField field = (JTextField) ((EditableFileTable) panel.getFileTable()).getTable().getEditorComponent();
		field.setText(text);
		// postActionEvent notifies the field's action listeners as Return would.
		field.postActionEvent();
	}

	/**
	 * Collects, depth first, the text of every JLabel and JTextComponent under the container, one
	 * per line, so a message can be found wherever it sits.
	 */
	private static String texts(Container c) {
		StringBuffer sb = new StringBuffer();
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++) {
			if (cs[i] instanceof JLabel)
				sb.append(((JLabel) cs[i]).getText()).append('\n');
			if (cs[i] instanceof JTextComponent)
				sb.append(((JTextComponent) cs[i]).getText()).append('\n');
			if (cs[i] instanceof Container)
				sb.append(texts((Container) cs[i]));
		}
		return sb.toString();
	}
}
