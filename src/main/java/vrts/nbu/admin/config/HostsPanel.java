package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.swing.JVTable;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * The Host Properties application: four panes shared by the Host Properties tree node and its
 * children. Pane 0 lists the host types (the child nodes), pane 1 the master server, pane 2 the
 * media servers, pane 3 the clients. Properties (or a double click) opens the host properties
 * dialog (HPD) for the hosts selected; Export writes their properties to a text file.
 */
public class HostsPanel implements LocalizedConstants, HPConstants {
	private static final int TYPES = 0, MASTERS = 1, MEDIAS = 2, CLIENTS = 3;

	private final UIArgumentSupplier argSup;
	private final HostsTypeTableModel typeModel = new HostsTypeTableModel();
	private final HostPropertiesTableModel[] models = new HostPropertiesTableModel[4];
	private final JVTable[] tables = new JVTable[4];
	private final JComponent[] panes = new JComponent[4];
	private final boolean[] loaded = new boolean[4];
	private UIObject[] children = new UIObject[0];
	private int current = TYPES;

	private JMenuBar menuBar;
	private JToolBar toolBar;
	private final Vector hostActions = new Vector();

	public HostsPanel(UIArgumentSupplier argSupplier) {
		argSup = argSupplier;
		models[MASTERS] = new MasterTableModel();
		models[MEDIAS] = new MediaTableModel();
		models[CLIENTS] = new ClientTableModel();
		tables[TYPES] = new JVTable(typeModel);
		tables[TYPES].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openSelectedType();
			}
		});
		for (int i = MASTERS; i <= CLIENTS; i++) {
			tables[i] = new JVTable(models[i]);
			tables[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showProperties();
				}
			});
			tables[i].getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					updateActions();
				}
			});
		}
		for (int i = 0; i < 4; i++) {
			JPanel p = new JPanel(new BorderLayout());
			p.add(new JScrollPane(tables[i]), BorderLayout.CENTER);
			panes[i] = p;
		}
	}

	/** The child nodes (master servers, media servers, clients) shown in pane 0. */
	public void setChild(UIObject[] nodes) {
		children = nodes == null ? new UIObject[0] : nodes;
		if (children.length > 0)
			typeModel.addRows(children);
	}

	public Component getDisplayPane(int pane) {
		return panes[pane];
	}

	/** Makes the pane the current one; its hosts are listed the first time. */
	public void activate(int pane, boolean firstTime) {
		current = pane;
		if (pane != TYPES && !loaded[pane])
			refreshAll();
		updateActions();
	}

	public void deactivate(int pane, boolean permanent) {
		if (permanent && pane != TYPES)
			loaded[pane] = false;
	}

	public void close() {
		for (int i = MASTERS; i <= CLIENTS; i++)
			loaded[i] = false;
	}

	// ---- menus and tool bar ----

	public JMenuBar getMenuBar() {
		if (menuBar == null) {
			menuBar = new JMenuBar();
			JMenu edit = new JMenu(label(vrts.LocalizedConstants.MN_Edit));
			edit.add(item(MN_SelectAll, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					tables[current].selectAll();
				}
			}));
			menuBar.add(edit);
			JMenu actions = new JMenu(label(vrts.LocalizedConstants.MN_Actions));
			actions.add(hostItem(MN_Properties, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showProperties();
				}
			}));
			actions.add(hostItem(MN_Export, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					exportProperties();
				}
			}));
			actions.addSeparator();
			actions.add(item(MN_RefreshAll, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refreshAll();
				}
			}));
			actions.add(hostItem(MN_Refresh, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refreshSelected();
				}
			}));
			actions.addSeparator();
			actions.add(item(MN_ConfMediaServer, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					configureHost(MEDIAS, TT_Configure_MeServer);
				}
			}));
			actions.add(item(MN_ConfClient, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					configureHost(CLIENTS, TT_Configure_Client);
				}
			}));
			actions.addSeparator();
			actions.add(item(MN_TroubleShooter, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showTroubleshooter();
				}
			}));
			menuBar.add(actions);
			updateActions();
		}
		return menuBar;
	}

	public JToolBar getToolBar() {
		if (toolBar == null) {
			toolBar = new JToolBar();
			toolBar.setFloatable(false);
			CommonImageButton refresh = new CommonImageButton(URL_GF_Refresh);
			refresh.setToolTipText(TT_Refresh);
			refresh.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refreshAll();
				}
			});
			toolBar.add(refresh);
			CommonImageButton properties = new CommonImageButton(URL_GF_HostProperties);
			properties.setToolTipText(label(MN_Properties));
			properties.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showProperties();
				}
			});
			hostActions.addElement(properties);
			toolBar.add(properties);
			updateActions();
		}
		return toolBar;
	}

	/**
	 * A menu item from a "text|M" or "text|M|key stroke" string (the second part may also be the
	 * key stroke alone, as in "Print...|control P").
	 */
	private static JMenuItem item(String spec, ActionListener l) {
		StringTokenizer st = new StringTokenizer(spec, "|");
		JMenuItem mi = new JMenuItem(st.nextToken());
		while (st.hasMoreTokens()) {
			String part = st.nextToken();
			if (part.length() == 1)
				mi.setMnemonic(Character.toUpperCase(part.charAt(0)));
			else if (KeyStroke.getKeyStroke(part) != null)
				mi.setAccelerator(KeyStroke.getKeyStroke(part));
		}
		mi.addActionListener(l);
		return mi;
	}

	/** The text of a "text|M" string. */
	private static String label(String spec) {
		int bar = spec.indexOf('|');
		return bar < 0 ? spec : spec.substring(0, bar);
	}

	/** A menu item that works on the hosts selected (enabled only while some are). */
	private JMenuItem hostItem(String spec, ActionListener l) {
		JMenuItem mi = item(spec, l);
		hostActions.addElement(mi);
		return mi;
	}

	private void updateActions() {
		boolean hosts = current != TYPES && tables[current].getSelectedRowCount() > 0;
		for (int i = 0; i < hostActions.size(); i++)
			((Component) hostActions.elementAt(i)).setEnabled(hosts);
	}

	// ---- jobs ----

	/** Pane 0: opens the node of the host type chosen. */
	private void openSelectedType() {
		int row = tables[TYPES].getSelectedRow();
		if (row < 0)
			return;
		UIObject node = (UIObject) typeModel.getRowObject(tables[TYPES].convertRowIndexToModel(row));
		int pane = MASTERS;
		for (int i = 0; i < children.length; i++)
			if (children[i] == node)
				pane = paneOf(node);
		if (argSup.getUIContext() != null)
			argSup.getUIContext().select(node);
		else
			activate(pane, !loaded[pane]);
	}

	private int paneOf(UIObject node) {
		String name = node.getDisplayName();
		if (name.equals(vrts.nbe.LocalizedConstants.TR_MasterServers))
			return MASTERS;
		if (name.equals(vrts.nbe.LocalizedConstants.TR_MediaServers))
			return MEDIAS;
		return CLIENTS;
	}

	/** Lists the hosts of the current pane again and reads what each host is. */
	public void refreshAll() {
		final int pane = current;
		if (pane == TYPES)
			return;
		loaded[pane] = true;
		argSup.showStatus(SS_Gettingdatafrom + argSup.getServerName());
		new SwingWorker() {
			String error;

			public Object construct() {
				try {
					return listHosts(pane);
				} catch (ServerException e) {
					error = e.getMessage();
					return null;
				}
			}

			public void finished() {
				String[] hosts = (String[]) get();
				argSup.showStatus("");
				if (hosts == null) {
					loaded[pane] = false;
					AttentionDialog.showMessageDialog(argSup.getFrame(), error == null ? "" : error,
							ERROR_Problemaccessinghosts, 0);
					return;
				}
				models[pane].updateModel(hosts);
				connect(pane, allRows(pane));
			}
		}.start();
	}

	/** Reads again what the selected hosts are. */
	private void refreshSelected() {
		ConfigArgsSupplier[] sel = selectedHosts();
		for (int i = 0; i < sel.length; i++)
			sel[i].setConnectState(ConfigArgsSupplier.YET_TO_CONNECT);
		connect(current, sel);
	}

	/**
	 * The host names of a pane: the master server this console is connected to, the media
	 * servers known to it, or the clients of its policies (bpplclients -allunique).
	 */
	String[] listHosts(int pane) throws ServerException {
		if (pane == MASTERS)
			return new String[] { argSup.getServerName() };
		if (pane == MEDIAS) {
			ServerPacket p = PortalControl.getServerPortal(argSup).getMasterServerAgent().getMediaServerList(true);
			if (p.getException() != null || p.getStatusCode() != 0)
				throw new ServerException(p.getStatusCode(), p.getLocalizedNBUErrorMessage());
			Object[] o = p.getObjects();
			String[] hosts = new String[o == null ? 0 : o.length];
			for (int i = 0; i < hosts.length; i++)
				hosts[i] = (String) o[i];
			return hosts;
		}
		ServerRequest sr = argSup.getServerRequest();
		ServerRequestPacket p = sr.execCommand("\"" + sr.getNBAdmincmdPath() + "bpplclients\" -allunique -noheader", true);
		// status 227: no entity was found (no clients in any policy)
		if (p.statusCode == 227)
			return new String[0];
		if (p.statusCode != 0)
			throw new ServerException(p.statusCode, p.errorMessage);
		return parseClients(p.dataFromServer);
	}

	/** Client names from "hardware os client" lines, each name once, in the order listed. */
	static String[] parseClients(String[] lines) {
		Vector names = new Vector();
		for (int i = 0; lines != null && i < lines.length; i++) {
			StringTokenizer st = new StringTokenizer(lines[i]);
			if (st.countTokens() < 3)
				continue;
			String name = null;
			while (st.hasMoreTokens())
				name = st.nextToken();
			if (!names.contains(name))
				names.addElement(name);
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	private ConfigArgsSupplier[] allRows(int pane) {
		ConfigArgsSupplier[] all = new ConfigArgsSupplier[models[pane].getRowCount()];
		for (int i = 0; i < all.length; i++)
			all[i] = (ConfigArgsSupplier) models[pane].getRowObject(i);
		return all;
	}

	private ConfigArgsSupplier[] selectedHosts() {
		if (current == TYPES)
			return new ConfigArgsSupplier[0];
		int[] rows = tables[current].getSelectedRows();
		ConfigArgsSupplier[] sel = new ConfigArgsSupplier[rows.length];
		for (int i = 0; i < rows.length; i++)
			sel[i] = (ConfigArgsSupplier) models[current].getRowObject(tables[current].convertRowIndexToModel(rows[i]));
		return sel;
	}

	/** Asks the master server in the background what each host is (platform, version, type). */
	private void connect(final int pane, final ConfigArgsSupplier[] hosts) {
		new SwingWorker() {
			public Object construct() {
				HostGenderAgent agent = new HostGenderAgent(argSup);
				for (int i = 0; i < hosts.length; i++) {
					if (hosts[i].getConnectState() == ConfigArgsSupplier.CONNECTED)
						continue;
					readHostInfo(agent, hosts[i]);
				}
				return null;
			}

			public void finished() {
				models[pane].fireTableDataChanged();
			}
		}.start();
	}

	/** Fills in the host's platform and version; a host that cannot be reached is marked so. */
	static void readHostInfo(HostGenderAgent agent, ConfigArgsSupplier host) {
		ServerPacket pk = agent.getHostGenderInfo(host.getHostName().toString(), true);
		if (pk.getStatusCode() != 0 || pk.getException() != null || pk.getObjects() == null
				|| pk.getObjects().length == 0) {
			host.setConnectState(ConfigArgsSupplier.CONNECT_FAILED);
			host.setStatusCode(pk.getStatusCode());
			String msg = pk.getLocalizedNBUErrorMessage();
			host.setStatus(msg == null ? "" : msg);
			return;
		}
		HostGenderInfo hgi = (HostGenderInfo) pk.getObjects()[0];
		host.setMachineType(ConfigArgsSupplier.encodeMachineType(hgi));
		host.setHostType(hgi.getHostTypeString());
		host.setNBVersion(hgi.getReleaseString());
		host.setReleaseNumber(hgi.getReleaseNumber());
		host.setOS(hgi.getPlatform());
		host.setConnectState(ConfigArgsSupplier.CONNECTED);
		host.setStatus(SS_Connected);
	}

	/** Opens the host properties dialog for the selected hosts of the current pane. */
	public void showProperties() {
		ConfigArgsSupplier[] sel = selectedHosts();
		if (sel.length == 0)
			return;
		HPD.show(argSup, sel, current);
		models[current].fireTableDataChanged();
	}

	/** Asks for a host name and opens the properties of that media server or client. */
	private void configureHost(int pane, String title) {
		Object answer = JOptionPane.showInputDialog(argSup.getFrame(), label(BT_HostName),
				title, JOptionPane.QUESTION_MESSAGE);
		if (answer == null)
			return;
		String host = answer.toString().trim();
		if (host.length() == 0)
			return;
		if (!HostnameValidator.isValidHost(host)) {
			AttentionDialog.showMessageDialog(argSup.getFrame(), host, ERROR_Problemaccessinghosts, 0);
			return;
		}
		HPD.show(argSup, new String[] { host }, pane);
	}

	/** Writes the properties of the selected hosts to a text file the user names. */
	private void exportProperties() {
		ConfigArgsSupplier[] sel = selectedHosts();
		if (sel.length == 0)
			return;
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(argSup.getFrame()) != JFileChooser.APPROVE_OPTION)
			return;
		HPD.getExportData(argSup, sel, current);
		String text = exportText(HPD.getHosts(), current);
		try {
			FileWriter w = new FileWriter(chooser.getSelectedFile());
			try {
				w.write(text);
			} finally {
				w.close();
			}
		} catch (IOException e) {
			AttentionDialog.showMessageDialog(argSup.getFrame(), e.getMessage(), label(MN_Export), 0);
		}
	}

	/** The export text of the hosts, whose properties HPD has just read. */
	static String exportText(ConfigArgsSupplier[] hosts, int hostType) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < hosts.length; i++) {
			ExportLayout layout = new ExportLayout(hostType - 1);
			layout.update(hosts[i].getHostName().toString());
			sb.append(hosts[i].getHostName()).append("\n");
			layout.exportContents(sb);
			sb.append("\n");
		}
		return sb.toString();
	}

	public void showTroubleshooter() {
		Frame f = argSup.getFrame();
		Troubleshooter.showLookup(f);
	}

	// ---- print and export of the table shown ----

	public boolean isPrintCapable() {
		return tables[current].getRowCount() > 0;
	}

	public DocFlavor getDocFlavor() {
		return tables[current].getDocFlavor();
	}

	public Object getPrintData(PageFormat fmt) {
		return tables[current].getPrintData(fmt);
	}

	public boolean isExportable() {
		return tables[current].getRowCount() > 0;
	}

	public Transferable getTransferable() {
		return tables[current].getTransferable();
	}
}
