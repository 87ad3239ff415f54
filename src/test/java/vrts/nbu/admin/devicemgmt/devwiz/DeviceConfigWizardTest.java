package vrts.nbu.admin.devicemgmt.devwiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * The device configuration wizard against the stand-in, clicked through as a user does: the scan
 * of localhost finds the configured robot and drives and one new drive, the user turns the new
 * drive on in the tree, the change is committed, the device daemon restarted and the proposed
 * storage unit added.
 */
public class DeviceConfigWizardTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static DeviceConfigWizard wizard;

	static <T> T onEDT(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		EventQueue.invokeAndWait(task);
		return task.get();
	}

	/** The first showing component of the class (and text, if given) inside c. */
	static <T> T find(Component c, Class<T> type, String text) {
		if (type.isInstance(c) && c.isShowing()
				&& (text == null || text.equals(((AbstractButton) c).getText())))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T t = find(child, type, text);
				if (t != null)
					return t;
			}
		return null;
	}

	/** Clicks the wizard's button once it is enabled (the page's work has ended). */
	private static void click(final String text) throws Exception {
		for (int i = 0; i < 600 && !onEDT(() -> find(wizard, AbstractButton.class, text).isEnabled()); i++)
			Thread.sleep(100);
		onEDT(() -> {
			find(wizard, AbstractButton.class, text).doClick();
			return null;
		});
	}

	private static String page() throws Exception {
		return onEDT(() -> wizard.getCurrentPanel().getClass().getSimpleName());
	}

	@Test(timeout = 120000)
	public void scanReviewTurnOnTheNewDriveCommitAndAddItsStorageUnit() throws Exception {
		final ServerRequest request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		final UIArgumentSupplierAdapter supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		};
		PortalControl.createServerPortal(supplier);
		wizard = onEDT(() -> DeviceConfigWizard.getInstance(supplier));
		EventQueue.invokeLater(() -> wizard.startChildOperation(null, -1)); // modal: shows and waits
		for (int i = 0; i < 100 && !onEDT(() -> wizard.isVisible()); i++)
			Thread.sleep(50);

		click("Next >"); // the device hosts
		click("Next >"); // the scan
		click("Next >"); // the review, once the scan has ended
		assertTrue(server.logged("vmoprcmd\" -h localhost -autoconfig  -backup_gdb"));
		assertTrue(server.logged("vmoprcmd\" -h localhost -timeout 86400  -autoconfig  -a"));
		assertEquals("ReviewPage", page());
		JTable review = onEDT(() -> find(wizard.getCurrentPanel(), JTable.class, null));
		assertEquals(5, review.getRowCount());
		assertEquals("Unconfigured", review.getValueAt(4, 2));

		click("Next >"); // the drives in the robot and standalone
		final JTree tree = onEDT(() -> find(wizard.getCurrentPanel(), JTree.class, null));
		onEDT(() -> {
			for (int row = 0; row < tree.getRowCount(); row++)
				if (tree.getPathForRow(row).getLastPathComponent().toString().contains("HP.ULTRIUM3-SCSI.002"))
					tree.setSelectionRow(row);
			tree.getActionMap().get("checkbox-toggle").actionPerformed(null); // Space: turn it on
			return null;
		});
		EventQueue.invokeLater(() -> find(wizard, AbstractButton.class, "Next >").doClick()); // asks first
		AbstractButton cont = null;
		for (int i = 0; i < 100 && cont == null; i++) {
			Thread.sleep(50);
			cont = onEDT(() -> {
				for (Window w : Window.getWindows())
					if (w != wizard && w.isShowing() && find(w, AbstractButton.class, "Continue") != null)
						return find(w, AbstractButton.class, "Continue");
				return null;
			});
		}
		final AbstractButton go = cont;
		onEDT(() -> {
			go.doClick();
			return null;
		});
		for (int i = 0; i < 100 && !page().equals("ProgressPage"); i++)
			Thread.sleep(50);
		click("Next >"); // the storage units, once the commit has ended
		assertTrue(server.logged("-devconfig  -update -drive -asciiname HP.ULTRIUM3-SCSI.002 -enable"));
		assertTrue(server.logged("vmoprcmd\" -h localhost -startltid"));
		assertTrue(server.logged("vmoprcmd\" -h localhost -autoconfig  -rm_gdb_backup"));
		assertEquals("StunitPage", page());

		click("Next >");
		assertTrue(server.logged("bpstuadd\" -M localhost -label localhost-hcart -density hcart"));
		assertEquals("FinishPage", page());
		click("Finish");
		assertFalse(onEDT(() -> wizard.isVisible()));
	}
}
