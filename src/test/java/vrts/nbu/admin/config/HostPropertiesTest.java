package vrts.nbu.admin.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.configure.RetentionPeriodsCommand;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.PortalControl;
import vrts.testsupport.StandInRule;

/**
 * Host properties against the master-server stand-in (stubs/master/responses/hostprops-*): the
 * hosts of the Host Properties panes, reading a master server's properties and applying changed
 * values.
 */
public class HostPropertiesTest {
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

	/** The Clients pane lists the policies' clients and what each is; one that does not answer is marked so. */
	@Test
	public void clientsPaneShowsThePolicyClientsAndWhatTheyAre() throws Exception {
		HostsPanel panel = new HostsPanel(supplier);
		assertEquals(Arrays.asList(new String[] { "unixhost1", "unixhost2", "winhost1" }),
				Arrays.asList(panel.listHosts(3)));
		assertTrue(server.logged("admincmd/bpplclients\" -allunique -noheader"));

		HostGenderAgent agent = new HostGenderAgent(supplier);
		ConfigArgsSupplier unix = new ConfigArgsSupplier("unixhost1", null, null);
		HostsPanel.readHostInfo(agent, unix);
		assertEquals(ConfigArgsSupplier.CONNECTED, unix.getConnectState());
		assertEquals("Solaris", unix.getOS().toString());
		assertEquals(ConfigArgsSupplier.STR_UNIX, unix.getMachineType().toString());

		ConfigArgsSupplier off = new ConfigArgsSupplier("winhost1", null, null);
		HostsPanel.readHostInfo(agent, off);
		assertEquals(ConfigArgsSupplier.CONNECT_FAILED, off.getConnectState());
		assertEquals(58, off.getStatusCode());
	}

	/**
	 * The master server's properties are read (bp.conf, global attributes, retention levels);
	 * changed global attributes, retention periods and client attributes are sent with their new
	 * values, and the retention level lists of that server are told of the change.
	 */
	@Test
	public void masterServerPropertiesAreReadAndChangesAreSent() throws Exception {
		Hashtable props = HPD.getExportData(supplier,
				new ConfigArgsSupplier[] { new ConfigArgsSupplier("localhost", null, null) }, 1);
		assertEquals("1", props.get("localhost.CLI_GA_MAX_JOBS"));
		assertEquals("25", props.get("localhost.CLI_RL_MAX_SUPPORTED"));
		assertTrue(((String) props.get("localhost.CLI_RL_RL3")).startsWith("3\t1\t3\t"));

		final String[] told = new String[1];
		RetentionPeriodsCommand.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				told[0] = e.getActionCommand();
			}
		}, "localhost");
		Hashtable changed = new Hashtable();
		changed.put("CLI_GA_MAX_JOBS", "4");
		changed.put("CLI_RL_RL3", "3\t2\t3\t");
		// a client added on the Client Attributes page, after the master's own entry
		changed.put("CLI_CA_CLIENT_ATTRIBUTES", props.get("localhost.CLI_CA_CLIENT_ATTRIBUTES") + ",unixhost1|0|0|0|1|0|1|0|0|0");
		new DataManager(supplier).setHostConfig("localhost", changed, 1);
		assertTrue(server.logged("admincmd/bpconfig\" -M localhost -mj 4"));
		assertTrue(server.logged("admincmd/bpretlevel\" -M localhost -jr 3 2 3"));
		assertTrue(server.logged("admincmd/bpclient\" -M localhost -client localhost -update "));
		assertTrue(server.logged("admincmd/bpclient\" -M localhost -client unixhost1 -add  -connect_nr_port 0"));
		assertEquals("localhost", told[0]);
	}

	/** A client whose maximum data streams is off (0) keeps it off when its page is applied unchanged. */
	@Test
	public void clientAttributesKeepAnUntickedMaximumDataStreamsAtZero() throws Exception {
		HPD.getExportData(supplier, new ConfigArgsSupplier[] { new ConfigArgsSupplier("localhost", null, null) }, 1);
		ClientAttributes page = new ClientAttributes();
		page.getDisplayComponent(true);
		page.updateChangedProperties();
		assertEquals("localhost|0|0|0|0|0|0|0|0|0", HPD.getProperty("localhost.CLI_CA_CLIENT_ATTRIBUTES"));
	}

	/**
	 * On the Bandwidth page a range typed high to low is stored low to high, and removing two
	 * ranges removes those two.
	 */
	@Test
	public void bandwidthStoresRangesLowToHighAndRemovesTheSelectedOnes() throws Exception {
		HPD.getExportData(supplier, new ConfigArgsSupplier[] { new ConfigArgsSupplier("localhost", null, null) }, 1);
		final Bandwidth page = new Bandwidth();
		final Container panel = (Container) page.getDisplayComponent(true);
		Thread add = new Thread(new Runnable() {
			public void run() {
				button(panel, LocalizedConstants.BTc_Add).doClick();
			}
		});
		add.start();
		final Window dialog = shown(Bandwidth.BandWidthSettings.class);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				String[][] ranges = { { "10.1.1.9", "10.1.1.1" }, { "10.1.2.1", "10.1.2.9" }, { "10.1.3.1", "10.1.3.9" } };
				for (int i = 0; i < ranges.length; i++) {
					((JTextField) find(dialog, JTextField.class, 0)).setText(ranges[i][0]);
					((JTextField) find(dialog, JTextField.class, 1)).setText(ranges[i][1]);
					button(dialog, LocalizedConstants.BTc_Add1).doClick();
				}
				dialog.setVisible(false);
			}
		});
		add.join(10000);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				((JTable) find(panel, JTable.class, 0)).setRowSelectionInterval(1, 2);
				button(panel, vrts.LocalizedConstants.BT_Remove).doClick();
			}
		});
		page.updateChangedProperties();
		assertEquals("10.1.1.1 10.1.1.9 100", HPD.getProperty("localhost.LIMIT_BANDWIDTH"));
	}

	/** A bandwidth address whose second octet is 0 is valid; a first octet of 255 is not. */
	@Test
	public void bandwidthAcceptsAnAddressWithASecondOctetOfZero() {
		assertTrue(Bandwidth.isValidIPAddress("10.0.0.1"));
		assertFalse(Bandwidth.isValidIPAddress("255.1.1.1"));
	}

	/** The advanced snapshot page of a host that has no cache size or busy-file values passes its check. */
	@Test
	public void advancedSnapshotPageValidatesAHostWithoutItsValues() throws Exception {
		HPD.getExportData(supplier, new ConfigArgsSupplier[] { new ConfigArgsSupplier("localhost", null, null) }, 1);
		AdvancedVSP page = new AdvancedVSP();
		page.getDisplayComponent(true);
		assertTrue(page.onValidatePage());
	}

	/** Two masters whose browse limits differ (7 days, last backup) keep them when Universal Settings is applied. */
	@Test
	public void universalSettingsKeepEachMastersBrowseLimit() throws Exception {
		HPD.getExportData(supplier, new ConfigArgsSupplier[] { new ConfigArgsSupplier("localhost", null, null),
				new ConfigArgsSupplier("unixhost1", null, null) }, 1);
		HPD.setProperty("localhost.INITIAL_BROWSE_SEARCH_LIMIT", "7");
		HPD.setProperty("unixhost1.INITIAL_BROWSE_SEARCH_LIMIT", "0");
		UniversalSettings page = new UniversalSettings();
		page.getDisplayComponent(true);
		page.updateChangedProperties();
		assertEquals("7", HPD.getProperty("localhost.INITIAL_BROWSE_SEARCH_LIMIT"));
		assertEquals("0", HPD.getProperty("unixhost1.INITIAL_BROWSE_SEARCH_LIMIT"));
	}

	/** Ticking Enable on the snapshot page opens its settings to editing; unticking closes them. */
	@Test
	public void snapshotSettingsFollowTheEnableBox() throws Exception {
		HPD.getExportData(supplier, new ConfigArgsSupplier[] { new ConfigArgsSupplier("localhost", null, null) }, 1);
		VSP page = new VSP();
		page.getDisplayComponent(true);
		page.tcbEnableVSP.doClick();
		assertTrue(page.ansIniSize.isEnabled());
		page.tcbEnableVSP.doClick();
		assertFalse(page.ansIniSize.isEnabled());
	}

	private static AbstractButton button(Container c, String label) {
		List<Component> buttons = new ArrayList<Component>();
		collect(c, AbstractButton.class, buttons);
		for (Component b : buttons)
			if (CommonUIFactory.textOf(label).equals(((AbstractButton) b).getText()))
				return (AbstractButton) b;
		throw new AssertionError("no button " + label);
	}

	private static Component find(Container c, Class type, int index) {
		List<Component> found = new ArrayList<Component>();
		collect(c, type, found);
		return found.get(index);
	}

	private static void collect(Container c, Class type, List<Component> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(child);
			else if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}

	private static Window shown(Class type) throws Exception {
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return w;
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}
}
