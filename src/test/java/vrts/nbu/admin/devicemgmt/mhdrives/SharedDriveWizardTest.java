/*
 * Drives the MultihostedDriveWizard on the event dispatch thread, opening stages by number with
 * showWizardPanel and reading each panel's getNextPanel to learn which stage the current input
 * leads to. One wizard, built once in openWizard from the Devices node's DeviceMgmt and the server
 * portal, is shared by all three tests. Each test jumps to the stage it needs, so the tests do not
 * depend on JUnit's unspecified order. Swing work goes through onEDT. Modal dialogs are opened
 * with invokeLater and polled from the test thread, so their event loop cannot block the test.
 * Values kept across panels are read through MHDWizardPanel's static getters.
 */
package vrts.nbu.admin.devicemgmt.mhdrives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.utilities.MultilineRadioButton;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbe.NBEDeviceObject;
import vrts.nbu.admin.devicemgmt.DeviceMgmt;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * The shared drive wizard (MultihostedDriveWizard) over the Devices application and the
 * stand-in: the stages of a new shared drive and of a reconfiguration.
 */
public class SharedDriveWizardTest {
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Shared by every test and built once, so each test first moves it to a known stage with
	 * showWizardPanel instead of relying on where the last test left it.
	 */
	private static MultihostedDriveWizard wizard;
	private static UIArgumentSupplierAdapter supplier;

	@BeforeClass
	public static void openWizard() throws Exception {
		// Used both to build the Devices node and, in the reconfiguration test, to look up the
		// same server portal again.
		supplier = server.consoleSupplier();
		// Built on the event dispatch thread because the node and wizard create Swing components.
		// localhost is the host the first test later expects as the standalone volume database
		// host.
		wizard = onEDT(() -> {
			NBEDeviceObject node = new NBEDeviceObject(supplier);
			DeviceMgmt mgmt = (DeviceMgmt) node.getDisplayComponent();
			MultihostedDriveWizard w = new MultihostedDriveWizard(mgmt, PortalControl.getServerPortal(supplier), supplier);
			w.initialize("localhost");
			return w;
		});
	}

	/**
	 * Runs c through invokeAndWait and returns its result. task.get rethrows anything c threw as
	 * an ExecutionException, so an assertion failing inside c still fails the test. It must not be
	 * called from the event dispatch thread itself, where invokeAndWait throws.
	 */
	static <T> T onEDT(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		EventQueue.invokeAndWait(task);
		return task.get();
	}

	/** The n-th component of the class inside c (depth first). */
	static <T> T nth(Component c, Class<T> type, int[] n) {
		// n is a one-element counter shared across the whole recursion, and each matching
		// component decrements it. With {1}, the first match compares 1 to 0 and leaves 0, and the
		// second match compares 0 to 0 and is returned. The array is used up by the search, so
		// callers pass a fresh one each time.
		if (type.isInstance(c) && n[0]-- == 0)
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T t = nth(child, type, n);
				if (t != null)
					return t;
			}
		return null;
	}

	/**
	 * Callers cast the result to the stage class they expect, so landing on the wrong stage fails
	 * as a ClassCastException.
	 */
	private static Object current() throws Exception {
		return onEDT(() -> wizard.getCurrentPanel());
	}

	@Test
	public void aNewStandaloneSharedDriveGoesThroughNameVolumeHostAndHostsToFinish() throws Exception {
		onEDT(() -> {
			// Index 3 opens the name stage, as the PanelD cast below checks.
			wizard.showWizardPanel(3, null); // as the New Shared Drive action opens it
			return null;
		});
		final PanelD d = (PanelD) current();
		assertEquals(-1, d.getNextPanel()); // no name yet
		onEDT(() -> {
			// PanelD's first text field is the drive name; setting it is enough for getNextPanel
			// to change from -1.
			nth(d, JTextField.class, new int[] {0}).setText("shared1");
			return null;
		});
		assertEquals(4, d.getNextPanel()); // standalone: the volume database host stage
		onEDT(() -> {
			// nextButton_clicked moves to the stage the current panel's getNextPanel names.
			wizard.nextButton_clicked();
			return null;
		});
		PanelE e = (PanelE) current();
		assertEquals(2, e.getNextPanel()); // host filled with the media manager's host
		onEDT(() -> {
			wizard.nextButton_clicked(); // to the sharing hosts
			return null;
		});
		addSharingHost((PanelC) current(), "client3", "/dev/nst7");
		onEDT(() -> {
			wizard.nextButton_clicked(); // to the end
			return null;
		});
		PanelEnd end = (PanelEnd) current();
		// Read statically, so the host chosen on the volume database host stage is still known
		// after that panel has been left.
		assertEquals("localhost", MHDWizardPanel.getStandaloneVolumeDBHost());
		assertTrue(end.canFinishHere());
		MultihostedDriveInfo drive = (MultihostedDriveInfo) end.getNextArgument(); // what Finish configures
		assertEquals("shared1", drive.getDriveName());
		assertFalse(drive.isRobotic());
		assertTrue(drive.isNewMultihostedDrive());
		assertTrue(drive.isSharing("client3"));
		assertEquals("/dev/nst7", drive.getDrivePath("client3"));
	}

	/** Add... on the sharing hosts page: fills the modal host dialog and presses Enter (OK). */
	private static void addSharingHost(final PanelC c, final String host, final String path) throws Exception {
		// invokeLater rather than onEDT, because the click opens a modal dialog whose loop would
		// keep invokeAndWait from returning. The test thread then polls for up to 100 × 50 ms
		// until addHostDialog is showing.
		EventQueue.invokeLater(() -> c.addButton.doClick());
		DriveSharingHostDialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			dialog = onEDT(() -> c.addHostDialog != null && c.addHostDialog.isShowing() ? c.addHostDialog : null);
		}
		assertNotNull("the host dialog did not open", dialog);
		final DriveSharingHostDialog d = dialog;
		onEDT(() -> {
			JTextField hostField = nth(d, JTextField.class, new int[] {0});
			hostField.setText(host);
			nth(d, JTextField.class, new int[] {1}).setText(path);
			// setText fires no key events. The synthetic KEY_RELEASED makes the dialog re-check
			// its fields, as the next test shows, so OK is enabled before the default button is
			// clicked.
			hostField.dispatchEvent(new KeyEvent(hostField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
			d.getRootPane().getDefaultButton().doClick();
			return null;
		});
		onEDT(() -> null); // the click's dialog loop has ended
	}

	@Test
	public void clearingTheDrivePathTurnsTheHostDialogsOkOffAgain() throws Exception {
		onEDT(() -> {
			wizard.showWizardPanel(2, null); // the sharing hosts page
			return null;
		});
		final PanelC c = (PanelC) current();
		EventQueue.invokeLater(() -> c.addButton.doClick());
		for (int i = 0; i < 100 && !onEDT(() -> c.addHostDialog != null && c.addHostDialog.isShowing()); i++)
			Thread.sleep(50);
		// Read on the test thread once the polling loop has seen the dialog showing.
		final DriveSharingHostDialog d = c.addHostDialog;
		final JTextField path = onEDT(() -> nth(d, JTextField.class, new int[] {1}));
		// One event, with the path field as its source, is reused for both checks.
		final KeyEvent typed = new KeyEvent(path, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'x');
		assertTrue(onEDT(() -> {
			nth(d, JTextField.class, new int[] {0}).setText("client3");
			path.setText("/dev/nst7");
			path.dispatchEvent(typed);
			return d.getRootPane().getDefaultButton().isEnabled();
		}));
		assertFalse(onEDT(() -> {
			path.setText(""); // the user deletes the path again
			path.dispatchEvent(typed);
			boolean ok = d.getRootPane().getDefaultButton().isEnabled();
			// Hides the dialog so its modal loop ends and the shared wizard stays usable for later
			// tests.
			d.setVisible(false);
			return ok;
		}));
	}

	@Test
	public void reconfiguringKeepsTheDriveAsItWasAndOffersHostsOrAttributes() throws Exception {
		// Takes localhost's first drive from the global device info and wraps it as a
		// MultihostedDriveInfo, the kind of argument stage 6 receives.
		GlobalInfo devices = (GlobalInfo) PortalControl.getServerPortal(supplier).getHostAgent().getGlobalInfo(false).getObjects()[0];
		final MultihostedDriveInfo shared = new MultihostedDriveInfo(devices.getHostInfo("localhost").getAllDriveInfo()[0]);
		onEDT(() -> {
			wizard.showWizardPanel(6, shared); // as Change opens it for a shared drive
			return null;
		});
		final PanelG g = (PanelG) current();
		// assertNotSame with equal names shows the wizard keeps its own copy of the drive as it
		// was, apart from the object later stages edit.
		assertNotSame(shared, MHDWizardPanel.getBeforeDrive());
		assertEquals(shared.getDriveName(), MHDWizardPanel.getBeforeDrive().getDriveName());
		// With the default choice, reconfiguring leads to stage 2, the sharing hosts. Selecting
		// the second radio button switches it to 3, and the same drive object is handed on
		// unchanged.
		assertEquals(2, g.getNextPanel());
		onEDT(() -> {
			nth(g, MultilineRadioButton.class, new int[] {1}).setSelected(true);
			return null;
		});
		assertEquals(3, g.getNextPanel());
		assertSame(shared, g.getNextArgument());

		onEDT(() -> {
			wizard.showWizardPanel(7, "localhost"); // drive list of a host without shared drives
			return null;
		});
		// -1 means there is no next stage, as with the unnamed drive on PanelD.
		assertEquals(-1, ((PanelH) current()).getNextPanel());
	}
}
