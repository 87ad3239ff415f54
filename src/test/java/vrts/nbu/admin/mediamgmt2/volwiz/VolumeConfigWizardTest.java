/*
 * Logs a console on once through the server rule, sets the static suppliers that the volume wizard
 * panels read, and keeps the first robot and its volumes for all tests to share. The tests then
 * drive the wizard and its cleaning panel on the event thread, checking the ID of the current
 * panel and the exact commands the rule logged. Because the panels get their suppliers and current
 * device from static setters, logOn has to run before any panel is built. The volume objects are
 * shared across tests, so a selection flag set by one test stays set on that shared array.
 */
package vrts.nbu.admin.mediamgmt2.volwiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.testsupport.StandInRule;

/**
 * The volume configuration wizard against the master-server stand-in: a robot inventory from the
 * first page to the last, and the cleaning media step (after an inventory that added volumes,
 * the slots the user marks as cleaning media are taken out of the volume database and the
 * inventory runs again for cleaning media).
 */
public class VolumeConfigWizardTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Shared by every test and released in release(), which gives the server portal back.
	 */
	private static UIArgumentSupplierAdapter supplier;
	private static VolumeInfo[] robotVolumes;
	private static RobotInfo robot;

	@BeforeClass
	public static void logOn() throws Exception {
		supplier = server.consoleSupplier();
		// Fixed width, no common image, a cancel click that does nothing and no parent dialog, so
		// panels can be built without a wizard dialog around them.
		VolumeWizardPanel.setWizardPanelArgSupplier(new DefaultWizardPanelArgSupplier() {
			public int getPreferredPanelWidth() {
				return 580;
			}
			public boolean isWizardUsingCommonImage() {
				return false;
			}
			public void clickCancelButton() {
			}
			public JDialog getParentDialog() {
				return null;
			}
		});
		VolumeWizardPanel.setUIArgSupplier(supplier);
		ServerPortal portal = PortalControl.getServerPortal(supplier);
		// Takes the first robot of the first global info entry, so the server's answer must hold
		// at least one of each or this throws.
		robot = ((GlobalInfo[])portal.getHostAgent().getGlobalInfo(true).getObjects())[0].getRobotInfo()[0];
		robotVolumes = (VolumeInfo[])portal.getVolumeAgent().getVolumeList(robot).getObjects();
	}

	@AfterClass
	public static void release() {
		PortalControl.releaseServerPortal(supplier);
	}

	/**
	 * A media ID that is not in the list throws an AssertionError, so the test fails at the lookup
	 * rather than later on a null.
	 */
	private static VolumeInfo volume(String mediaID) {
		for (int i = 0; i < robotVolumes.length; i++) {
			if (robotVolumes[i].getMediaID().equals(mediaID))
				return robotVolumes[i];
		}
		throw new AssertionError("no volume " + mediaID);
	}

	/**
	 * The cleaning panel is created and initialized on the event thread with the robot as the
	 * current device. It gets a two-row array: every volume first, then the ones the inventory
	 * added. The one-element array carries the panel out of the Runnable.
	 */
	private static PanelCleaning shownWith(final VolumeInfo[] all, final VolumeInfo[] added) throws Exception {
		final PanelCleaning[] panel = new PanelCleaning[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				VolumeWizardPanel.setCurrentDevice(robot);
				panel[0] = new PanelCleaning();
				panel[0].initialize(new VolumeInfo[][] {all, added});
			}
		});
		return panel[0];
	}

	private static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	@Test
	public void wizardInventoriesTheChosenRobotFromStartToEnd() throws Exception {
		final VolumeConfigWizard[] wizard = new VolumeConfigWizard[1];
		onEdt(new Runnable() {
			public void run() {
				wizard[0] = VolumeConfigWizard.getInstance(supplier);
				wizard[0].nextButton_clicked();
			}
		});
		// The first Next click from the start page leads to panel 1, whose robot tree is read
		// next.
		assertEquals(1, wizard[0].getCurrentPanel().getID());
		// The robot tree is private to PanelDevices and is read by reflection.
		Field f = PanelDevices.class.getDeclaredField("robotJVTree_");
		f.setAccessible(true);
		final JTree tree = (JTree)f.get(wizard[0].getCurrentPanel());
		onEdt(new Runnable() {
			public void run() {
				// A depth-first walk selects each node that has a robot. setSelectionPath replaces
				// the selection each time, so the last robot node visited is the one that stays
				// selected for the two Next clicks.
				Enumeration nodes = ((DefaultMutableTreeNode)tree.getModel().getRoot()).depthFirstEnumeration();
				while (nodes.hasMoreElements()) {
					PanelDevices.DevicePageTreeNode node = (PanelDevices.DevicePageTreeNode)nodes.nextElement();
					if (node.robot_ != null)
						tree.setSelectionPath(new TreePath(node.getPath()));
				}
				wizard[0].nextButton_clicked();
				wizard[0].nextButton_clicked();
			}
		});
		assertEquals(3, wizard[0].getCurrentPanel().getID());
		// Waits up to 200 × 50 ms = 10 s while the inventory panel still reports -1 as its next
		// panel, which means its run has not finished.
		for (int i = 0; i < 200 && wizard[0].getCurrentPanel().getNextPanel() == -1; i++)
			Thread.sleep(50);
		assertTrue(server.logged("vmupdate\"  -rt tld -rn 0 -rh localhost -vh localhost -nostderr  -mt hcart"));
		onEdt(new Runnable() {
			public void run() {
				wizard[0].nextButton_clicked();
			}
		});
		assertEquals(6, wizard[0].getCurrentPanel().getID());
	}

	@Test
	public void markedSlotsAreDeletedAndTheCleaningInventoryFollows() throws Exception {
		// This vmquery was sent by getVolumeList in logOn.
		assertTrue(server.logged("vmquery\" -h localhost -rn 0 -j"));
		assertEquals(5, robotVolumes.length);
		// Two volumes count as added, but only A00004 is marked below, after startExecution, so
		// nextClicked must delete that slot alone.
		PanelCleaning panel = shownWith(robotVolumes, new VolumeInfo[] {volume("A00002"), volume("A00004")});
		assertTrue(panel.startExecution());
		volume("A00004").setSelected(true);
		assertTrue(panel.nextClicked());
		assertTrue(server.logged("vmdelete\" -h localhost -verbose  -m A00004"));
		assertFalse(server.logged("-m A00002"));
		// After the deletion the panel sends the wizard back to panel 3 with the same robot
		// object, so the inventory runs again.
		assertEquals(3, panel.getNextPanel());
		assertSame(robot, panel.getNextArgument());
	}

	@Test
	public void withNothingMarkedTheWizardGoesToTheEnd() throws Exception {
		// One volume was added and none is marked, so no vmdelete is sent and the wizard goes to
		// panel 6.
		PanelCleaning panel = shownWith(robotVolumes, new VolumeInfo[] {volume("A00003")});
		assertTrue(panel.nextClicked());
		assertEquals(6, panel.getNextPanel());
		assertFalse(server.logged("-m A00003"));

		// With no volumes and a null added set, startExecution returns false.
		assertFalse(shownWith(new VolumeInfo[0], null).startExecution());
	}
}
