/*
 * JUnit tests that start the admin console against a server run by a class rule, log on through
 * JAAS with a callback handler that gives fixed answers, open NBEMain on the event dispatch
 * thread, and drive its menus and tree by searching the component hierarchy for buttons by their
 * text. setUp points user.home at a fresh temporary directory and installs the login configuration
 * before any test runs. tearDown restores user.home and the default time zone, which the time zone
 * test changes for the whole JVM. Short Swing steps go through invokeAndWait, while clicks that
 * open modal dialogs go through invokeLater so the test thread can poll Window.getWindows for the
 * dialog.
 */
package vrts.nbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.server.HostnameCallback;
import vrts.common.server.LoginErrorCallback;
import vrts.common.server.PortCallback;
import vrts.common.server.ServerRequestPrincipal;
import vrts.common.utilities.AdjustTZDlg;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.common.utilities.framework.UIObject;
import vrts.testsupport.StandInRule;

/**
 * The admin console's start against the master-server stand-in: the login through the JAAS
 * modules of NBELoginConfiguration and the login window's host list, the tree of NBEMain, its
 * Back and Change Server, and the File menu's time zone.
 */
public class AdminConsoleTest {
	/**
	 * Static, so one server serves every test in the class; its port answers PortCallback and is
	 * handed to LoginFrame.
	 */
	@ClassRule
	public static StandInRule server = new StandInRule();

	/**
	 * Read at class load, before setUp replaces the property, so tearDown can put the real home
	 * back.
	 */
	private static String home = System.getProperty("user.home");
	/**
	 * The JVM's zone before any test; the time zone test sets Asia/Tokyo and later UTC, and
	 * tearDown restores this one for the tests that run after.
	 */
	private static TimeZone zone = TimeZone.getDefault();

	@BeforeClass
	public static void setUp() throws Exception {
		// the chosen time zone is kept in the user's home
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		// Runs once, before any LoginContext for ADMIN_CONSOLE_APP is built by the tests.
		NBELoginConfiguration.installConfiguration();
	}

	@AfterClass
	public static void tearDown() {
		System.setProperty("user.home", home);
		TimeZone.setDefault(zone);
	}

	/** Answers the login modules' callbacks as the login window does, from fixed fields. */
	private static class Fields implements CallbackHandler {
		final String user;
		final String password;
		/**
		 * -1 means no LoginErrorCallback was handled; the wrong-password test compares it with
		 * PASSWORD_ERROR after the refusal.
		 */
		int errorType = -1;

		Fields(String user, String password) {
			this.user = user;
			this.password = password;
		}

		/**
		 * Each known callback type gets its fixed answer, with host always "localhost" and the
		 * port from the server rule; other callback types are left unanswered and raise no
		 * exception.
		 */
		public void handle(Callback[] callbacks) {
			for (Callback c : callbacks) {
				if (c instanceof HostnameCallback)
					((HostnameCallback) c).setHostname("localhost");
				else if (c instanceof NameCallback)
					((NameCallback) c).setName(user);
				else if (c instanceof PasswordCallback)
					((PasswordCallback) c).setPassword(password.toCharArray());
				else if (c instanceof PortCallback)
					((PortCallback) c).setPort(server.port());
				else if (c instanceof LoginErrorCallback)
					errorType = ((LoginErrorCallback) c).getErrorType();
			}
		}
	}

	/**
	 * A refused login propagates as LoginException; on success the subject carries the principals
	 * the modules added.
	 */
	private static Subject login(String user, String password) throws LoginException {
		LoginContext context = new LoginContext(NBELoginConfiguration.ADMIN_CONSOLE_APP,
				new Fields(user, password));
		context.login();
		return context.getSubject();
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersMessageRightOneLogsOn() throws Exception {
		// Kept in a variable so its errorType can be read after the failed login.
		Fields wrong = new Fields("root", "wrong");
		try {
			new LoginContext(NBELoginConfiguration.ADMIN_CONSOLE_APP, wrong).login();
			fail("logged on with a wrong password");
		} catch (LoginException e) {
			// The refusal must carry the server's text, so the message is searched for "Login
			// refused".
			assertTrue(e.getMessage(), e.getMessage().contains("Login refused"));
		}
		// the login window clears and focuses the password field on this hint
		assertEquals(LoginErrorCallback.PASSWORD_ERROR, wrong.errorType);

		// A fresh LoginContext with the right password succeeds, and its subject holds a
		// ServerRequestPrincipal for the host that HostnameCallback supplied.
		Subject subject = login("root", "root");
		assertEquals("localhost",
				ServerRequestPrincipal.getServerRequestFromSubject(subject).getHost());
	}

	/**
	 * The one-element array carries the frame out of the lambda, which can only capture
	 * effectively final locals.
	 */
	private static NBEMain openMain() throws Exception {
		final Subject subject = login("root", "root");
		final NBEMain[] main = new NBEMain[1];
		// as NBEFrame makes it, but as part of a console: closing it does not end the JVM
		EventQueue.invokeAndWait(() -> main[0] = new NBEMain(subject,
				new NBEServerComponent(new UIArgumentSupplierAdapter()), "localhost", true, true));
		return main[0];
	}

	/**
	 * Depth-first search for the first component of the given type whose button text equals text,
	 * or any component of that type when text is null. A JMenu's items are read through
	 * getMenuComponents, since they sit in its popup and not among its own components. With
	 * non-null text a type match is cast to AbstractButton, so text only works for button types.
	 */
	private static <T> T find(Container c, Class<T> type, String text) {
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void treeHoldsTheManagementApplicationsOfTheMasterServer() throws Exception {
		NBEMain main = openMain();
		final JTree tree = find(main, JTree.class, null);
		EventQueue.invokeAndWait(() -> {
			// getRowCount grows as rows expand, so ascending rows also expands children revealed
			// by earlier expansions.
			for (int row = 0; row < tree.getRowCount(); row++)
				tree.expandRow(row);
		});
		List<String> names = new ArrayList<String>();
		Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
		while (nodes.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			// Level 0 is the root and is skipped; levels 1 and 2 keep the top applications and
			// their direct children, in preorder, so each parent is listed just before its
			// children.
			if (node.getLevel() > 0 && node.getLevel() <= 2)
				names.add(((NBETreeNode) node.getUserObject()).getUIObject().getDisplayName());
		}
		assertEquals("[Backup, Archive, and Restore, Activity Monitor, " + LocalizedConstants.TR_NB_MGMT + ", Reports,"
				+ " Policies, Storage Units, Catalog, Host Properties, Media and Device Management,"
				+ " Device Monitor, Media, Devices, Access Management, File System Analyzer]",
				names.toString());
		// Closes on the event thread so the next test starts without this window.
		EventQueue.invokeAndWait(() -> main.closeWindow());
	}

	@Test
	public void timeZoneChosenInTheFileMenuIsUsedAndReloadedAtTheNextStart() throws Exception {
		NBEMain main = openMain();
		JMenuBar bar = new JMenuBar();
		EventQueue.invokeAndWait(() -> main.setMenuItems(bar));
		// Searches only the bar's first menu for the item by its exact text.
		final AbstractButton item = find(bar.getMenu(0), AbstractButton.class,
				"Adjust Application Time Zone...");
		assertNotNull(item);
		// the dialog is modal: the item's click returns when it closes
		EventQueue.invokeLater(() -> item.doClick());
		AdjustTZDlg dialog = null;
		// Polls up to 100 times at 50 ms, about 5 s, because the click blocks in the modal dialog
		// on the event thread and only the test thread can look for it.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof AdjustTZDlg && w.isShowing())
					dialog = (AdjustTZDlg) w;
		}
		assertNotNull("no time zone dialog", dialog);
		final JList<?> list = find(dialog, JList.class, null);
		final AbstractButton ok = find(dialog, AbstractButton.class, "OK");
		EventQueue.invokeAndWait(() -> {
			// Matched by suffix with the leading space, so only an entry ending in exactly that ID
			// is chosen; selecting and pressing OK in one task keeps other events from coming
			// between them.
			for (int i = 0; i < list.getModel().getSize(); i++)
				if (list.getModel().getElementAt(i).toString().endsWith(" Asia/Tokyo"))
					list.setSelectedIndex(i);
			ok.doClick();
		});
		EventQueue.invokeAndWait(() -> main.closeWindow());
		// OK has closed the dialog.
		assertFalse(dialog.isShowing());
		// The choice is applied to the JVM's default zone at once.
		assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());

		// Reset to UTC, so the next assertion can only pass if standaloneInit reads the stored
		// choice back from the temporary home.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		new AdminConsole().standaloneInit();
		assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
	}

	/**
	 * Checks the window list before each 50 ms sleep, up to 100 times (about 5 s), and returns
	 * null on timeout so the caller's assertNotNull reports the missing window.
	 */
	private static <T extends Window> T showing(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void changeServerCancelledAfterARefusedNameKeepsTheServer() throws Exception {
		NBEMain main = openMain();
		JMenuBar bar = new JMenuBar();
		EventQueue.invokeAndWait(() -> main.setMenuItems(bar));
		final AbstractButton item = find(bar, AbstractButton.class, "Change Server...");
		assertNotNull(item);
		// the dialogs are modal: the click returns when the change is done or given up
		final CountDownLatch done = new CountDownLatch(1);
		// The latch counts down only when doClick returns, after the whole modal change-server
		// flow ends, so awaiting it shows whether the flow finished.
		EventQueue.invokeLater(() -> {
			item.doClick();
			done.countDown();
		});
		final NBEChangeServerDlg dialog = showing(NBEChangeServerDlg.class);
		assertNotNull("no change server dialog", dialog);
		// A name with a space is refused; OK is queued with invokeLater because the refusal opens
		// a modal AttentionDialog that would block.
		EventQueue.invokeAndWait(() -> dialog.serverNameTF_.setText("my host"));
		EventQueue.invokeLater(() -> dialog.okButton_.doClick());
		AttentionDialog message = showing(AttentionDialog.class);
		assertNotNull("no message for a name with a space", message);
		// Hiding the message lets the OK click's event return, so Cancel can then be handled.
		EventQueue.invokeAndWait(() -> message.setVisible(false));
		EventQueue.invokeAndWait(() -> dialog.cancelButton_.doClick());
		try {
			// a cancelled choice is not tried: no connection error to wait on, the server stays
			assertTrue("the cancelled choice was used", done.await(5, TimeUnit.SECONDS));
			assertEquals("localhost", main.getServerName());
		} finally {
			// Hides any AttentionDialog still showing, so closing the main window is not held up
			// by a modal message.
			for (Window w : Window.getWindows())
				if (w instanceof AttentionDialog && w.isShowing())
					EventQueue.invokeAndWait(() -> w.setVisible(false));
			EventQueue.invokeAndWait(() -> main.closeWindow());
		}
	}

	/**
	 * Preorder search of the whole tree, at any level, for the first node whose UIObject display
	 * name equals name; null when none does.
	 */
	private static UIObject object(JTree tree, String name) {
		Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
		while (nodes.hasMoreElements()) {
			UIObject o = ((NBETreeNode) ((DefaultMutableTreeNode) nodes.nextElement()).getUserObject()).getUIObject();
			if (name.equals(o.getDisplayName()))
				return o;
		}
		return null;
	}

	@Test
	public void backSkipsAViewThatHasLeftTheTreeForTheOneBeforeIt() throws Exception {
		NBEMain main = openMain();
		JMenuBar bar = new JMenuBar();
		EventQueue.invokeAndWait(() -> main.setMenuItems(bar));
		final AbstractButton back = find(bar, AbstractButton.class, "Back");
		final JTree tree = find(main, JTree.class, null);
		EventQueue.invokeAndWait(() -> {
			for (int row = 0; row < tree.getRowCount(); row++)
				tree.expandRow(row);
		});
		final UIObject reports = object(tree, "Reports");
		final UIObject catalog = object(tree, "Catalog");
		final UIObject hosts = object(tree, "Host Properties");
		try {
			// Selections, the deletion event and Back run in one task, so the history holds
			// Reports, Catalog, Host Properties when Catalog leaves the tree, and Back from Host
			// Properties must skip Catalog and land on Reports.
			EventQueue.invokeAndWait(() -> {
				main.select(reports);
				main.select(catalog);
				main.select(hosts);
				// the catalog leaves the tree, as a parent reports its deleted children
				main.propertyChange(new PropertyChangeEvent(catalog.getParent(), "delete_children",
						null, new Object[] {catalog}));
				back.doClick();
			});
			assertSame(reports, main.getSelectedObject());
		} finally {
			EventQueue.invokeAndWait(() -> main.closeWindow());
		}
	}

	@Test
	public void loginHostIsListedWhenAStoredHostNameOnlyContainsIt() throws Exception {
		// The node path is built as "vrts.nbe.HostListTest" with dots turned to dashes,
		// "vrts-nbe-HostListTest", under vrts/nbe/NBELoginLists, the node given to LoginFrame by
		// its persistence name.
		String persistence = "vrts.nbe.HostListTest";
		Preferences lists = Preferences.userRoot().node("vrts/nbe/NBELoginLists")
				.node(persistence.replace('.', '-'));
		// One stored host whose name contains "localhost" as a substring, ended by a semicolon;
		// the default host must still get its own entry rather than count as already listed.
		lists.put("hostList", "mylocalhost;");
		final LoginFrame[] login = new LoginFrame[1];
		EventQueue.invokeAndWait(() -> login[0] = new LoginFrame(NBELoginConfiguration.ADMIN_CONSOLE_APP,
				null, null, null, null, null, null, null, "localhost", server.port(), null, persistence));
		try {
			List<Object> hosts = new ArrayList<Object>();
			for (int i = 0; i < login[0].hostComboBox.getItemCount(); i++)
				hosts.add(login[0].hostComboBox.getItemAt(i));
			// The default host comes first, followed by the stored one.
			assertEquals("[localhost, mylocalhost]", hosts.toString());
		} finally {
			EventQueue.invokeAndWait(() -> login[0].dispose());
			// Removing the node keeps the stored list from reaching later runs.
			lists.removeNode();
		}
	}
}
