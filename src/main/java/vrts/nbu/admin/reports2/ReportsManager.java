package vrts.nbu.admin.reports2;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import vrts.common.swing.AbstractVAction;
import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMenu;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIContext;
import vrts.common.utilities.framework.UIObject;
import vrts.common.utilities.framework.UIParentNode;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * The Reports application: shared by the Reports node (vrts.nbe.NBERepObject) and all its report
 * nodes. It knows the server, holds the data manager, the report shown (the selected report), the
 * default time settings of the time based reports, and the menus and toolbars of the reports. It
 * opens the report chosen in a report list by selecting its node in the tree.
 */
public class ReportsManager implements ReportsConstants, LocalizedConstants {

	/** Position of the vault reports node among the children of the Reports node. */
	private static final int VAULT_NODE_INDEX = 10;

	/** The reports that show a date/time range. */
	private static final int[] TIME_BASED_REPORTS = {ID_BACKUPSTAT, ID_CLIENTBACKUP,
		ID_PROBLEMSBACKUP, ID_ALLLOGENTRIES, ID_MEDIALOGS, ID_MEDIAWRITTEN};

	private final UIParentNode reportsNode;
	private final UIArgumentSupplier argSupplier;
	private final ReportsDataManager rdm;
	private final ReportsManagerAppPreferences preferences;

	/** Report (ReportPaneTemplate) to the tree node showing it. */
	private final Hashtable crossRefs = new Hashtable();
	private ReportPaneTemplate selectedReport;

	private final TimeSettings[] timeSettings = new TimeSettings[ID_VLT_REPORT_END + 1];
	private int releaseNumber = -1;

	private final FindDelegatingAction findAction = new FindDelegatingAction();
	private final ColumnLayoutDelegatingAction columnLayoutAction = new ColumnLayoutDelegatingAction();
	private final SortDelegatingAction sortAction = new SortDelegatingAction();
	private final FilterDelegatingAction filterAction = new FilterDelegatingAction();
	private AbstractVAction troubleshooterAction;
	private AbstractVAction refreshAction;
	private AbstractVAction timeSettingsAction;

	/** Menu bars and toolbars by report ID (-1: the report lists). */
	private final Hashtable menuBars = new Hashtable();
	private final Hashtable toolBars = new Hashtable();

	/**
	 * @param reportsNode the Reports node; its children are the report nodes in the order of the
	 *        standard report IDs (1 to 10), then the vault reports node, whose children are the
	 *        vault reports in the order of their IDs (12 to 18)
	 * @param argSupplier the window the application lives in
	 */
	public ReportsManager(UIParentNode reportsNode, UIArgumentSupplier argSupplier) {
		this.reportsNode = reportsNode;
		this.argSupplier = argSupplier;
		preferences = new ReportsManagerAppPreferences(this);
		rdm = new ReportsDataManager(argSupplier, this);
	}

	//--------------------------------------------------------------------------------------------
	// server and data

	public String getServerName() {
		return argSupplier.getServerName();
	}

	/** The admin command folder of the server, ending in the file separator. */
	public String getAdminCmdPath() {
		return argSupplier.getServerRequest().getNBAdmincmdPath();
	}

	public ReportsDataManager getRDM() {
		return rdm;
	}

	public Frame getFrame() {
		return argSupplier.getFrame();
	}

	/**
	 * Release number of the master server (e.g. 650000 for 6.5), read once from its host
	 * information; 0 when it cannot be read.
	 */
	public synchronized int getNBUReleaseNumber() {
		if (releaseNumber < 0) {
			ServerPacket sp = new HostGenderAgent(argSupplier).getHostGenderInfo(true);
			if (sp.getException() == null && sp.getStatusCode() == 0) {
				releaseNumber = ((HostGenderInfo)sp.getObjects()[0]).getReleaseNumber();
			} else {
				return 0;
			}
		}
		return releaseNumber;
	}

	/** Stops running reports and releases the data the application holds. */
	public void closeDown() {
		for (Enumeration e = crossRefs.keys(); e.hasMoreElements();) {
			((ReportPaneTemplate)e.nextElement()).stopReport();
		}
		rdm.closeDown();
	}

	//--------------------------------------------------------------------------------------------
	// reports and their nodes

	/** Records the tree node that shows the report. */
	public void addCrossRef(UIObject node, ReportPaneTemplate report) {
		crossRefs.put(report, node);
	}

	/** Opens the report with the ID (a standard or a vault report) by selecting its node. */
	public void selectReport(Integer reportID) {
		int id = reportID.intValue();
		UIContext context = argSupplier.getUIContext();
		if (context == null) {
			return;
		}
		if (id >= ID_STD_REPORT_BEGIN && id <= ID_STD_REPORT_END) {
			Object node = reportsNode.getChild(id - ID_STD_REPORT_BEGIN);
			if (node instanceof UIObject) {
				context.select(reportsNode, (UIObject)node);
			}
		} else if (id >= ID_VLT_REPORT_BEGIN && id <= ID_VLT_REPORT_END) {
			Object vaultNode = reportsNode.getChild(VAULT_NODE_INDEX);
			if (vaultNode instanceof UIParentNode) {
				Object node = ((UIParentNode)vaultNode).getChild(id - ID_VLT_REPORT_BEGIN);
				if (node instanceof UIObject) {
					context.select((UIParentNode)vaultNode, (UIObject)node);
				}
			}
		}
	}

	/** The report being shown, or null. */
	public ReportPaneTemplate getSelectedReport() {
		return selectedReport;
	}

	public void setSelectedObjectFromReport(ReportPaneTemplate report) {
		selectedReport = report;
	}

	public void setSelectedObject(Object object) {
		selectedReport = object instanceof ReportPaneTemplate ? (ReportPaneTemplate)object : null;
	}

	public boolean isActive(ReportPaneTemplate report) {
		return report != null && report == selectedReport;
	}

	public void showStatus(String text) {
		argSupplier.showStatus(text);
	}

	/** Shows the message in a dialog: type ERROR_MSG (0) or INFORMATION_MSG (1). */
	public void showMessage(int type, String message) {
		if (type == ERROR_MSG) {
			JOptionPane.showMessageDialog(getFrame(), message, LB_ERROR, JOptionPane.ERROR_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(getFrame(), message, DG_APPLICATION_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Opens the troubleshooter on the status codes selected in the report shown; with none, the
	 * troubleshooter opens without a code.
	 */
	public void showTroubleshooter() {
		Integer[] codes = selectedReport == null ? null : selectedReport.getSelectedStatusCodes();
		if (codes == null) {
			Troubleshooter.showLookup(getFrame());
		} else {
			for (int i = 0; i < codes.length; i++) {
				Troubleshooter.showLookup(getFrame(), codes[i].intValue());
			}
		}
	}

	//--------------------------------------------------------------------------------------------
	// time settings

	/**
	 * The time settings of the report (its default time range, changed by each run); the stored
	 * defaults (Edit Default Time) are read when a report first asks.
	 */
	public synchronized TimeSettings getTimeSettings(int reportID) {
		if (timeSettings[reportID] == null) {
			TimeSettings ts = new TimeSettings();
			String key = "TimeSettings." + reportID + ".";
			ts.value = preferences.getInt(key + "value", ts.value);
			ts.unit = preferences.getInt(key + "unit", ts.unit);
			ts.bEarliestAvailable = preferences.getBoolean(key + "earliest", ts.bEarliestAvailable);
			ts.bCurrentTime = preferences.getBoolean(key + "currentTime", ts.bCurrentTime);
			long end = preferences.getLong(key + "timeOfDay", -1);
			if (end >= 0) {
				ts.timeOfDay = new java.util.Date(end);
			}
			timeSettings[reportID] = ts;
		}
		return timeSettings[reportID];
	}

	private void storeTimeSettings(int reportID, TimeSettings ts) {
		String key = "TimeSettings." + reportID + ".";
		preferences.putInt(key + "value", ts.value);
		preferences.putInt(key + "unit", ts.unit);
		preferences.putBoolean(key + "earliest", ts.bEarliestAvailable);
		preferences.putBoolean(key + "currentTime", ts.bCurrentTime);
		preferences.putLong(key + "timeOfDay", ts.timeOfDay.getTime());
	}

	/**
	 * Edit Default Time: the dialog edits the time settings of the report shown, or (Apply to all)
	 * of every time based report; the reports shown take them at once.
	 */
	void editTimeSettings() {
		if (!(selectedReport instanceof TimeBasedReportTemplate)) {
			return;
		}
		int reportID = selectedReport.getReportID();
		TimeSettings ts = getTimeSettings(reportID);
		TimeSettingsDialog dialog = new TimeSettingsDialog(getFrame());
		dialog.showUsing(ts);
		boolean cancelled = dialog.wasCancelled();
		dialog.dispose();
		if (cancelled) {
			return;
		}
		storeTimeSettings(reportID, ts);
		if (ts.bApplyToAll) {
			for (int i = 0; i < TIME_BASED_REPORTS.length; i++) {
				if (TIME_BASED_REPORTS[i] != reportID) {
					getTimeSettings(TIME_BASED_REPORTS[i]).copyUsing(ts);
					storeTimeSettings(TIME_BASED_REPORTS[i], ts);
				}
			}
		}
		for (Enumeration e = crossRefs.keys(); e.hasMoreElements();) {
			ReportPaneTemplate report = (ReportPaneTemplate)e.nextElement();
			if (report instanceof TimeBasedReportTemplate
					&& (ts.bApplyToAll || report == selectedReport)
					&& report.getUIComponent() != null) {
				((TimeBasedReportTemplate)report).refreshTimeSettings();
			}
		}
	}

	private static boolean isTimeBased(int reportID) {
		for (int i = 0; i < TIME_BASED_REPORTS.length; i++) {
			if (TIME_BASED_REPORTS[i] == reportID) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Refresh: reads the lists of the query panes (servers, clients, pools, media IDs...) again
	 * from the server, then shows them in the report shown.
	 */
	void refresh() {
		final ReportPaneTemplate report = selectedReport;
		if (report == null) {
			return;
		}
		Thread worker = new Thread(new Runnable() {
			public void run() {
				rdm.refreshAll();
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						UIObject node = (UIObject)crossRefs.get(report);
						if (node != null) {
							node.doAction(REFRESH_MODELS);
						} else {
							report.refreshModels();
						}
					}
				});
			}
		});
		worker.start();
	}

	//--------------------------------------------------------------------------------------------
	// actions, menus and toolbars

	public FindDelegatingAction getFindAction() {
		return findAction;
	}

	public ColumnLayoutDelegatingAction getColumnLayoutAction() {
		return columnLayoutAction;
	}

	public SortDelegatingAction getSortAction() {
		return sortAction;
	}

	public FilterDelegatingAction getFilterAction() {
		return filterAction;
	}

	public synchronized AbstractVAction getTroubleshooterAction() {
		if (troubleshooterAction == null) {
			troubleshooterAction = new AbstractVAction(TT_TroubleShootingGuide,
					new ImageIcon(vrts.LocalizedConstants.URL_Gs_TroubleshooterMenuIcon)) {
				public void actionPerformed(ActionEvent e) {
					showTroubleshooter();
				}
			};
		}
		return troubleshooterAction;
	}

	private synchronized void createActions() {
		if (refreshAction == null) {
			refreshAction = new AbstractVAction(vrts.LocalizedConstants.MN_Refresh,
					new ImageIcon(URL_GF_Refresh)) {
				public void actionPerformed(ActionEvent e) {
					refresh();
				}
			};
			timeSettingsAction = new AbstractVAction(MN_EditDefaultTime, new ImageIcon(URL_GF_Time)) {
				public void actionPerformed(ActionEvent e) {
					editTimeSettings();
				}
			};
		}
	}

	/**
	 * Menu bar of the report with the ID (-1: of a report list): Edit (Find), View (Refresh,
	 * columns, sort, filter, Edit Default Time for the time based reports) and, for the reports
	 * of status codes, Help (Troubleshooter).
	 */
	public synchronized JMenuBar getMenuBar(int reportID) {
		Integer key = new Integer(reportID);
		JMenuBar menuBar = (JMenuBar)menuBars.get(key);
		if (menuBar == null) {
			createActions();
			menuBar = new JMenuBar();
			JVMenu edit = new JVMenu(vrts.LocalizedConstants.MN_Edit);
			edit.add(findAction);
			menuBar.add(edit);
			JVMenu view = new JVMenu(vrts.LocalizedConstants.MN_View);
			if (reportID >= 0) {
				view.add(refreshAction);
				view.addSeparator();
			}
			view.add(columnLayoutAction);
			view.add(sortAction);
			view.addSeparator();
			view.add(filterAction);
			if (isTimeBased(reportID)) {
				view.addSeparator();
				view.add(timeSettingsAction);
			}
			menuBar.add(view);
			if (hasStatusCodes(reportID)) {
				JVMenu help = new JVMenu(vrts.LocalizedConstants.MN_Help);
				help.add(getTroubleshooterAction());
				menuBar.add(help);
			}
			menuBars.put(key, menuBar);
		}
		return menuBar;
	}

	/** Toolbar of the report with the ID (-1: of a report list; it has none). */
	public synchronized JToolBar getToolBar(int reportID) {
		if (reportID < 0) {
			return null;
		}
		Integer key = new Integer(reportID);
		JToolBar toolBar = (JToolBar)toolBars.get(key);
		if (toolBar == null) {
			createActions();
			toolBar = new JToolBar();
			toolBar.setFloatable(false);
			toolBar.add(toolButton(refreshAction, vrts.LocalizedConstants.MN_Refresh));
			if (isTimeBased(reportID)) {
				toolBar.add(toolButton(timeSettingsAction, TT_EditTimeSettings));
			}
			if (hasStatusCodes(reportID)) {
				toolBar.add(toolButton(getTroubleshooterAction(), TT_TroubleShootingGuide));
			}
			toolBars.put(key, toolBar);
		}
		return toolBar;
	}

	private static JButton toolButton(AbstractVAction action, String toolTip) {
		JButton button = new JButton(action);
		button.setText(null);
		button.setToolTipText(toolTip.indexOf('|') >= 0 ? toolTip.substring(0, toolTip.indexOf('|'))
				: toolTip);
		button.setFocusable(false);
		return button;
	}

	/** The reports whose rows carry status codes (their nodes offer the troubleshooter). */
	private static boolean hasStatusCodes(int reportID) {
		return reportID == ID_BACKUPSTAT || reportID == ID_PROBLEMSBACKUP
				|| reportID == ID_ALLLOGENTRIES || reportID == ID_MEDIALOGS;
	}

	//--------------------------------------------------------------------------------------------
	// codes of the server output shown as words

	/** The log entry type: General, Backup, BackStat, or the code itself. */
	public static Object getType(String code) {
		int type = parse(code);
		if (type == TYPE_GENERAL) {
			return LB_GENERAL;
		} else if (type == TYPE_BACKUP) {
			return LB_BACKUP;
		} else if (type == TYPE_BACKSTAT) {
			return LB_BACKSTAT;
		}
		return code;
	}

	/** The log entry severity: Info, Warning, Error, or the code itself. */
	public static Object getSeverity(String code) {
		int severity = parse(code);
		if (severity == SEV_INFO) {
			return LB_INFO;
		} else if (severity == SEV_WARNING) {
			return LB_WARNING;
		} else if (severity == SEV_ERROR) {
			return LB_ERROR;
		}
		return code;
	}

	/** Image type 0 regular, 1 imported, 2 pre-imported, 3 from another backup product; others unknown. */
	public static CollatableString getImageType(String code) {
		int type = parse(code);
		if (type >= 0 && type < collImageTypes.length - 1) {
			return collImageTypes[type];
		}
		return collImageTypes[collImageTypes.length - 1];
	}

	/** True image restore information: 0 none, 1 on disk, 2 not on disk (moved to media). */
	public static CollatableString getTIRInfo(String code) {
		switch (parse(code)) {
		case 0:
			return COLL_STR_NO;
		case 1:
			return COLL_STR_YES_ON_DISK;
		case 2:
			return COLL_STR_YES_NOT_ON_DISK;
		default:
			return COLL_STR_YES_UNKNOWN;
		}
	}

	/** Fragment media type: 0 disk, 2 and 3 removable media; others as their number. */
	public static CollatableString getMediaType(int mediaType) {
		if (mediaType == 0) {
			return COLL_STR_MTYPE_DISK;
		} else if (mediaType == 2 || mediaType == 3) {
			return COLL_STR_MTYPE_RMED;
		}
		return new CollatableString(String.valueOf(mediaType));
	}

	/** The name of a density code (e.g. 13: dlt); a code that is no number stays as it is. */
	public static CollatableString getDensity(String code) {
		int density = parse(code);
		if (density < 0 || density >= collDensityTypes.length) {
			return new CollatableString(code);
		}
		synchronized (collDensityTypes) {
			if (collDensityTypes[density] == null) {
				collDensityTypes[density] = new CollatableString(DensityType.getDisplayName(density));
			}
			return collDensityTypes[density];
		}
	}

	/**
	 * A name read from a line of blank separated fields: when it starts with a double quote it
	 * runs (over the next fields of the tokenizer) to the field ending with one; the quotes are
	 * removed. E.g. "\"my" then "disk\"" gives "my disk".
	 */
	public static String removeQuotes(String token, StringTokenizer tokenizer) {
		if (!token.startsWith("\"")) {
			return token;
		}
		StringBuffer name = new StringBuffer(token);
		while ((name.length() < 2 || name.charAt(name.length() - 1) != '"') && tokenizer.hasMoreTokens()) {
			name.append(' ').append(tokenizer.nextToken());
		}
		int end = name.length() > 1 && name.charAt(name.length() - 1) == '"' ? name.length() - 1
				: name.length();
		return name.substring(1, end);
	}

	/** The number in the text, or -1 when it is none. */
	private static int parse(String code) {
		try {
			return Integer.parseInt(code.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
