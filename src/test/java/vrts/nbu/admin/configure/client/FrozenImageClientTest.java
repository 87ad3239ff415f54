package vrts.nbu.admin.configure.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.LocalizedConstants;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.FrozenImageAttributes;
import vrts.nbu.admin.FrozenImageParameter;
import vrts.nbu.admin.icache.FrozenImageAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.testsupport.StandInRule;

/**
 * A policy client's snapshot settings (ConfigureFrozenImageClientDialog, Snapshot Backups on the
 * Clients tab of a policy) as the dialog loads and saves them, against the master-server stand-in
 * (stubs/master/responses/hostprops-bpclient-*).
 */
public class FrozenImageClientTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	private static ServerRequest request;
	private static UIArgumentSupplierAdapter supplier;
	private static FrozenImageAgent agent;

	@BeforeClass
	public static void logOn() throws Exception {
		request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		};
		agent = PortalControl.createServerPortal(supplier).getFrozenImageAgent();
		agent.setParameters("localhost", "unixhost1", "daily_unix");
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	/**
	 * The methods the client offers are read with every parameter (the first one after the method
	 * name included), the saved method with its value, and a changed method is saved: the old
	 * settings deleted, the new ones added as "FILELIST:method:config=key=value,...", then installed.
	 */
	@Test
	public void settingsAreReadAndSavedForThePolicysClient() throws Exception {
		ServerPacket methods = agent.getAvailableMethods();
		assertEquals(0, methods.getStatusCode());
		FrozenImageAttributes[] list = (FrozenImageAttributes[]) methods.getObjects();
		assertEquals("nbu_snap", list[0].method);
		assertEquals("cache", list[0].parameters[0].key);
		FrozenImageAttributes checkpoint = list[1];
		assertEquals(2, checkpoint.parameters.length);
		FrozenImageParameter keep = checkpoint.parameters[0];
		assertEquals("Keep the checkpoint after the backup", keep.alias);
		assertEquals(LocalizedConstants.LB_No, keep.value);

		FrozenImageAttributes saved = (FrozenImageAttributes) agent.getFrozenImageAttributes().getObjects()[0];
		assertEquals("nbu_snap", saved.method);
		assertEquals("/dev/rdsk/c1t0d0s6", saved.parameters[0].value);

		keep.value = LocalizedConstants.LB_Yes;
		checkpoint.parameters[1].value = "5";
		assertEquals(0, agent.saveFrozenImageAttributes(checkpoint, null).getStatusCode());
		String cmd = "bpclient\" -client unixhost1 -M localhost -policy daily_unix";
		assertTrue(server.logged(cmd + " -delete -fi"));
		assertTrue(server.logged(cmd + " -add -fi FILELIST:vxfs_checkpoint:config=keep=1,retries=5"));
		assertTrue(server.logged(cmd + " -fi_install"));
	}

	/** Deleting the settings (save with none) drops them from the cache: the next read asks the server. */
	@Test
	public void deletedSettingsAreReadAgainFromTheServer() throws Exception {
		agent.getAvailableMethods();
		agent.getFrozenImageAttributes();
		assertEquals(0, agent.saveFrozenImageAttributes(null, null).getStatusCode());
		int reads = reads();
		agent.getFrozenImageAttributes();
		assertEquals(reads + 1, reads());
	}

	/**
	 * The dialog started again after a session that checked the alternate client box and was
	 * cancelled: the box shows unchecked, and OK on the saved settings closes the dialog.
	 */
	@Test
	public void alternateClientBoxCheckedAndCancelledIsNotKeptForTheNextStart() throws Exception {
		ConfigureFrozenImageClientDialog dlg = new ConfigureFrozenImageClientDialog((Frame) null, false);
		dlg.setUIArgumentSupplier(supplier);
		dlg.setServer("localhost");
		dlg.setClient("unixhost1", "Solaris9", "Solaris");
		dlg.setPolicy("daily_unix", 0);
		try {
			open(dlg);
			EventQueue.invokeAndWait(() -> {
				find(dlg, LightComboBox.class).setSelectedItem("vxvm");
				find(dlg, CommonCheckBox.class).doClick();
				dlg.cancelButtonAction();
			});
			open(dlg);
			EventQueue.invokeAndWait(() -> assertFalse(find(dlg, CommonCheckBox.class).isSelected()));
			EventQueue.invokeLater(() -> dlg.okButtonAction());
			for (int i = 0; i < 50 && dlg.isVisible(); i++)
				Thread.sleep(100);
			assertFalse(dlg.isVisible());
		} finally {
			for (Window w : Window.getWindows())
				w.dispose();
			agent.setParameters("localhost", "unixhost1", "daily_unix");
		}
	}

	/** Starts the dialog on its own thread (start() waits while the dialog shows) until it shows. */
	private static void open(ConfigureFrozenImageClientDialog dlg) throws Exception {
		new Thread(dlg::start).start();
		for (int i = 0; i < 100 && !dlg.isVisible(); i++)
			Thread.sleep(100);
		assertTrue(dlg.isVisible());
	}

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static int reads() throws Exception {
		int n = 0;
		for (String line : server.commandLog())
			if (line.endsWith("bpclient\" -client unixhost1 -M localhost -policy daily_unix -FI"))
				n++;
		return n;
	}
}
