/*
 * Logs in once and creates a server portal for a supplier whose frame is a JFrame, releasing that
 * portal after the class. Each test builds its own RobotView on the portal's vault info agent and
 * reads or rewrites the vault file through it. Saves are checked by the RENAME of the temporary
 * file in the command log, and by reading the file back from the rule's written disk. Dialogs that
 * load behind a progress window, or that open modal messages, are started with invokeLater and
 * polled for from the test thread. Each poll runs up to 200 times at 50 ms.
 */
package vrts.nbu.admin.bpvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbe.NBEConstants;
import vrts.nbe.NBERepVltOutgoing;
import vrts.nbe.NBEVaultObject;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * Vault configuration against the stand-in (stubs/master/disk/.../db/vault/vault.xml): the vault
 * applications are made directly, as the Vault node makes them once its licence check passes;
 * the node itself stays refused, since the stand-in never grants a licence.
 */
public class VaultTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Path on the server; writtenFile resolves it under server.writtenDisk().
	 */
	private static final String VAULT_FILE = "/usr/openv/netbackup/db/vault/vault.xml";

	/**
	 * Set in logOn before any RobotView is built; the RobotView constructor looks up the portal by
	 * it.
	 */
	private static UIArgumentSupplierAdapter supplier;

	/** The robot view as the Vault node makes it, with its messages kept instead of shown. */
	static class RobotView extends VaultRobotMgmt {
		/**
		 * Collects the text that showMessage would otherwise show.
		 */
		final List<String> messages = new ArrayList<String>();

		RobotView() {
			// getServerPortal has to find the portal that logOn created for this supplier.
			super(supplier, null, PortalControl.getServerPortal(supplier).getVaultInfoAgent());
		}

		protected void showMessage(int type, String message) {
			messages.add(message);
		}
	}

	@BeforeClass
	public static void logOn() throws Exception {
		final ServerRequest request = server.login();
		ServerRequestPool.getInstance().setServerRequest(request);
		final JFrame frame = new JFrame("console");
		supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}

			public Frame getFrame() {
				return frame;
			}
		};
		// Ties a portal to this supplier; release undoes it once the class is done.
		PortalControl.createServerPortal(supplier);
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	private static String writtenFile() throws Exception {
		// Reads the whole file as UTF-8 on each call, so every check sees the latest write.
		return new String(Files.readAllBytes(new File(server.writtenDisk(), VAULT_FILE).toPath()),
				StandardCharsets.UTF_8);
	}

	@Test
	public void vaultNodeStaysUnlicensed() throws Exception {
		NBEVaultObject node = new NBEVaultObject(supplier);
		assertFalse(node.isLicensed("localhost"));
		assertFalse(node.isAuthorized());
	}

	@Test
	public void vaultNodeWithoutAServerPortalShowsNothing() throws Exception {
		// A supplier no portal was made for: the node's manager cannot be made.
		final JFrame frame = new JFrame("other window");
		NBEVaultObject node = new NBEVaultObject(new UIArgumentSupplierAdapter() {
			public Frame getFrame() {
				return frame;
			}
		});
		// Each of these calls returns nothing, rather than throwing, when the node's manager
		// cannot be made.
		assertNull(node.getDisplayComponent());
		node.doAction(NBEConstants.NODE_SELECTED_ACTION);
		assertNull(node.getPopupMenu());
		assertEquals(0, node.getChildren().length);
	}

	@Test
	public void outgoingMediaReportHelpOpensTheVaultHelpSet() throws Exception {
		// showHelpTopic runs on the event thread through invokeLater, because the message it opens
		// is modal and would block an invokeAndWait.
		final NBERepVltOutgoing report = new NBERepVltOutgoing(null, supplier);
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				report.showHelpTopic("Main", null);
			}
		});
		for (int i = 0; i < 200; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				// Looks for a showing JDialog whose first content component is a JOptionPane.
				if (w instanceof JDialog && w.isShowing() && ((JDialog)w).getContentPane().getComponentCount() > 0
						&& ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane) {
					final JOptionPane pane = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
					String message = String.valueOf(pane.getMessage());
					// Setting a value closes the pane on the event thread; the message text was
					// read first.
					EventQueue.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
					assertEquals("Help for \"VaultReportMediaGoingOffsiteHelp\" (help set \"Vault\") is not installed.",
							message);
					return;
				}
			}
		}
		fail("no help message was shown");
	}

	@Test
	public void robotsVaultsAndProfilesComeFromTheVaultFile() throws Exception {
		RobotView view = new RobotView();
		// Loads the vault file, logged as READ, before any robot data is asked for.
		view.initalizeAgent();
		assertTrue(view.isVaultReadyToRun());
		assertTrue(server.logged("READ " + VAULT_FILE));

		RobotInfo[] robots = view.getRobotInfo();
		assertEquals(1, robots.length);
		assertEquals("robot_0", robots[0].getRobotName());
		assertEquals(0, robots[0].getRobotNumber());
		assertEquals("TLD", robots[0].getRobotType());
		assertEquals("localhost", robots[0].getRobotControlHost());

		VaultInfo[] vaults = robots[0].getVaultInfo();
		assertEquals(2, vaults.length);
		assertEquals("vault1", vaults[0].getVaultName());
		assertEquals("vault2", vaults[1].getVaultName());
		assertEquals("C1234", vaults[0].getCustomerID());
		// getParent returns the same robot object that listed the vault.
		assertEquals(robots[0], vaults[0].getParent());

		ProfileInfo[] profiles = vaults[0].getProfileInfo();
		assertEquals(1, profiles.length);
		assertEquals("weekly_offsite", profiles[0].getProfileName());
		assertEquals("monthly", vaults[1].getProfileInfo()[0].getProfileName());
	}

	@Test
	public void robotAndVaultChangesAreWrittenBackToTheVaultFile() throws Exception {
		RobotView view = new RobotView();
		view.initalizeAgent();
		VaultInfoAgent agent = view.getVaultInfoAgent();

		// Robot number 0 is taken by robot_0, so only number 1 is free for the new robot.
		assertFalse(agent.isRobotUnique(0));
		assertTrue(agent.isRobotUnique(1));
		agent.createNewRobot(1, "TLD1", "TLD", "localhost", "localhost");
		// Each save writes vault.temp.xml and then renames it over the vault file.
		assertTrue(server.logged("RENAME /usr/openv/netbackup/db/vault/vault.temp.xml " + VAULT_FILE));
		assertTrue(writtenFile().contains("<ROBOT Name=\"TLD1\" RobotNumber=\"1\" RobotType=\"TLD\""));

		// Index 0 is still robot_0, the robot that already holds vault2.
		RobotInfo robot = view.getRobotInfo()[0];
		assertFalse(robot.isVaultUnique("vault2"));
		robot.createNewVault("Vault3", "", "000_00000_TLD", "vg3", "5", "", "NO", null);
		assertTrue(writtenFile().contains("<VAULT Name=\"Vault3\""));

		// Renames Vault3 to Vault4 and changes its volume group to vg4.
		robot.changeVaultInfo("Vault3", "Vault4", "", "000_00000_TLD", "vg4", "7", "", "NO", null);
		String file = writtenFile();
		assertFalse(file.contains("Vault3"));
		assertTrue(file.contains("OffsiteVolumeGroup=\"vg4\""));

		robot.deleteVault("Vault4");
		// Moves robot number 1 to 2 and renames it from TLD1 to TLD2.
		agent.changeRobotInfo(1, 2, "TLD2", "TLD", "localhost", "localhost");
		file = writtenFile();
		assertFalse(file.contains("Vault4"));
		assertTrue(file.contains("<ROBOT Name=\"TLD2\" RobotNumber=\"2\""));

		// A fresh read of the file gives the changed robots.
		agent.refreshFromXmlFile();
		// Two robots after the refresh: robot_0 and TLD2.
		assertEquals(2, view.getRobotInfo().length);
		// Deleting TLD2 leaves the file with only the robots it started with, since Vault4 is
		// already gone.
		agent.deleteRobot("TLD2");
		assertFalse(writtenFile().contains("TLD2"));
	}

	@Test
	public void deferredEjectPreviewListsTheSessionsAndTheirMedia() throws Exception {
		final RobotView view = new RobotView();
		view.initalizeAgent();
		final DeferredEjectDialog[] dialog = new DeferredEjectDialog[1];
		// Made as its action makes it; it first loads the vault sessions (getVaultsProfiles)
		// behind a modal progress window.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				dialog[0] = new DeferredEjectDialog("Deferred Eject", view, "ALL_VLTS");
			}
		});
		// Waits about 10 seconds for the constructor to return on the event thread.
		for (int i = 0; i < 200 && dialog[0] == null; i++) {
			Thread.sleep(50);
		}
		// If the dialog never came, every window is disposed, so a progress window stuck open is
		// gone before the assertion fails.
		if (dialog[0] == null) {
			Window[] windows = Window.getWindows();
			for (int w = 0; w < windows.length; w++) {
				windows[w].dispose();
			}
		}
		assertTrue("the vault sessions could not be loaded", dialog[0] != null);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Run with invokeAndWait, so the preview has run before the log and the table are
				// checked.
				dialog[0].previewButton_.doClick();
			}
		});
		try {
			assertTrue(server.logged("bprsh\" localhost \"\\\"/usr/openv/netbackup/bin/vlteject\\\" -preview\""));
			assertEquals(2, dialog[0].previewTableModel_.getRowCount());
			// The preview lists two sessions and 4 media in total.
			assertEquals("4", dialog[0].totalMedia_.getText());
		} finally {
			// finally disposes the dialog even when an assertion fails.
			dialog[0].dispose();
		}
	}

	@Test
	public void startSessionRunsTheProfileOfTheVault() throws Exception {
		RobotView view = new RobotView();
		view.initalizeAgent();
		VaultInfo vault = view.getRobotInfo()[0].getVaultInfo()[0];
		VaultProfileMgmt profiles = new VaultProfileMgmt(supplier, view.getVaultInfoAgent(), vault);
		// The action reads the current selection, so the vault's first profile is set here.
		profiles.currentSelection_ = vault.getProfileInfo()[0];
		final StartSessionAction action = new StartSessionAction(profiles, "VAULT");
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				action.actionPerformed(null);
			}
		});
		AttentionDialog shown = null;
		for (int i = 0; i < 200 && shown == null; i++) {
			Thread.sleep(50);
			Window[] windows = Window.getWindows();
			for (int w = 0; w < windows.length; w++) {
				if (windows[w] instanceof AttentionDialog && windows[w].isVisible())
					shown = (AttentionDialog)windows[w];
			}
		}
		assertTrue(shown != null);
		// After the dialog is hidden, the background bprsh is checked. vltrun gets robot
		// number/vault/profile, here "0/vault1/weekly_offsite".
		shown.setVisible(false);
		assertTrue(server.logged("(background) /usr/openv/netbackup/bin/admincmd/bprsh localhost "
				+ "\"/usr/openv/netbackup/bin/vltrun 0/vault1/weekly_offsite\" -FF"));
	}
	@Test
	public void profileValidationStopsAtTheFirstBadTabAndWritesNothing() throws Exception {
		RobotView view = new RobotView();
		view.initalizeAgent();
		VaultInfo vault = view.getRobotInfo()[0].getVaultInfo()[0];
		final VaultProfileMgmt profiles = new VaultProfileMgmt(supplier, view.getVaultInfoAgent(), vault);
		profiles.currentSelection_ = vault.getProfileInfo()[0];
		final List<String> errors = new ArrayList<String>();
		final ProfileDialog[] dialog = new ProfileDialog[1];
		// Made as the change action makes it; it loads its lists behind a modal progress window.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// Both message kinds go into errors instead of being shown, and every yes/no
				// question is answered no.
				dialog[0] = new ProfileDialog("weekly_offsite", profiles, "change") {
					public void displayErrorMessage(String message) {
						errors.add(message);
					}

					public boolean displayYesNoMessage(String title, String message, int defaultIndex) {
						errors.add(message);
						return false;
					}
				};
			}
		});
		for (int i = 0; i < 200 && dialog[0] == null; i++) {
			Thread.sleep(50);
		}
		assertTrue("the profile dialog could not be loaded", dialog[0] != null);
		// The number of saves so far; the same number at the end means none of the three OK
		// presses wrote the file.
		final int writes = renames();
		final int[] tabs = new int[2];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				SelectionPanel selection = dialog[0].selectionPanel_;
				selection.days1_.setText("0");
				selection.days2_.setText("0");
				// Tab 3 is selected first, so the switch back to tab 0 shows that OK moves the
				// pane to the tab holding the error.
				dialog[0].tabbedPane_.setSelectedIndex(3);
				dialog[0].okButton_clicked();
				tabs[0] = dialog[0].tabbedPane_.getSelectedIndex();
				selection.days1_.setText("14");
				selection.days2_.setText("1");
				CatalogBackupPanel catalog = dialog[0].catalogPanel_;
				Object pool = catalog.volumePools_.getSelectedItem();
				// With a blank catalog pool, OK gives ST_SELECT_VOLUME_POOL_CATALOG and moves to
				// tab 2.
				catalog.volumePools_.setSelectedItem("");
				dialog[0].okButton_clicked();
				tabs[1] = dialog[0].tabbedPane_.getSelectedIndex();
				// Only a blank row in the table: the profile would be saved with no catalog paths.
				catalog.volumePools_.setSelectedItem(pool);
				// With defaults unticked the paths table counts; it is emptied and given only a
				// blank row, giving ST_SPECIFY_FILE_PATHS.
				catalog.useNBUDefaults_.setSelected(false);
				while (catalog.paths_.getRowCount() > 0)
					catalog.paths_.removeRows(new int[] {0});
				catalog.paths_.insertRow(0, "  ");
				dialog[0].okButton_clicked();
				dialog[0].dispose();
			}
		});
		assertEquals(3, errors.size());
		assertEquals(LocalizedConstants.ST_ERROR_ALL_ZERO, errors.get(0));
		assertEquals(0, tabs[0]);
		assertEquals(LocalizedConstants.ST_SELECT_VOLUME_POOL_CATALOG, errors.get(1));
		assertEquals(2, tabs[1]);
		assertEquals(LocalizedConstants.ST_SPECIFY_FILE_PATHS, errors.get(2));
		assertEquals(writes, renames());
	}

	/**
	 * Counts the renames of the temporary vault file in the command log, one for each save.
	 */
	private static int renames() throws Exception {
		int n = 0;
		for (String line : server.commandLog()) {
			if (line.contains("RENAME /usr/openv/netbackup/db/vault/vault.temp.xml"))
				n++;
		}
		return n;
	}
}
