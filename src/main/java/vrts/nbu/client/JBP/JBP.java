/*
 * Builds and drives the main backup/restore client panel: a toolbar info panel on top and a tabbed
 * pane holding up to three work panels (backup, restore, progress), plus the menu bar and the
 * actions that act on whichever panel is showing. A host must call setData first, because it logs
 * on to the server, fills in paths and flags, and then runs init, which builds every component in
 * an order that later steps depend on. Tab changes, info-panel host changes and property-change
 * events from the panels all funnel into selectPanel, which records the current panel number and
 * enables or disables actions to suit it. The panels, the OVConfigurationDialog and the shared
 * PropertyChangeSupport are held as shared state until resetAllPanels releases them.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.UnknownHostException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import vrts.AboutDialog;
import vrts.NbjConfig;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.swing.AbstractVAction;
import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVCheckBoxMenuItem;
import vrts.common.swing.JVMenu;
import vrts.common.swing.JVMenuItem;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.ActionMenuItem;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonToolBar;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.dbext.OracleAgent;
import vrts.dbext.OracleTemplateAdminDialog;
import vrts.dbext.db2.DB2Agent;
import vrts.dbext.db2.TemplateAdminDialog;
import vrts.nbe.CurrentNBACUserDialog;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.UserIdentityListener;

/**
 * Panel that is its own ItemListener for the info panel's host choice, its own
 * PropertyChangeListener for events fired by the work panels and template dialogs, and a
 * UserIdentityListener for the server portal's who-am-I reply.
 */
public class JBP
        extends JPanel
        implements NBUConstants, LocalizedConstants, ItemListener, PropertyChangeListener, vrts.nbe.LocalizedConstants, UserIdentityListener {

    public static final String SHOW_TASK_PROPERTY = "showTask";

    /**
     * Built by createMenuBar during init; null until setData has run.
     */
    private JMenuBar menubar = null;
    private AboutDialog aboutDlg = null;
    private CommonToolBar toolbar = null;
    private JPanel toolbarContainer;
    Frame parentFrame = null;
    Frame frame = null;
    /**
     * Becomes 1 when setData gets bPC true; nonzero adds the who-am-I and About items to the Help
     * menu and routes exit() through sendKillEvent.
     */
    private int m_intOptions = 0;
    private OracleTemplateAdminDialog otaDialog = null;
    private TemplateAdminDialog db2TemplateAdminDialog = null;
    private OVConfigurationDialog ovcd;
    private OVInfoPanel infoPanel = null;
    /**
     * Font face, style and size feed getAppFont and getAppFontBold; height and descent are only
     * stored and returned.
     */
    private String m_strFontFace = LocalizedConstants.FNT_DEFAULT;
    private int m_intFontOpt = 0;
    private int m_intFontSize = 10;
    private int m_intFontHeight = 14;
    private int m_intFontDescend = -4;
    /**
     * Defaults for the path fields below stay in force when server logon throws a ServerException.
     */
    private String m_strFileSeparator = "";
    private String m_strUserHome = "/";
    private String m_strBasePath = "/usr/openv";
    private String m_strUser = "";
    private boolean m_blPC = false;
    /**
     * Server request taken from the argument supplier in setData; m_SRP holds the logon reply
     * whose data fields fill the path settings.
     */
    private ServerRequest m_SR = null;
    private ServerRequestPacket m_SRP = null;
    private boolean m_RemoteServer = false;
    int server_port = -1;
    int screensize = 0;
    String client_name = "";
    String m_strClientNameOverride = "";

    int m_intDebugLevel = 0;
    /**
     * Divider position carried from one panel to the next on each switch, so every panel opens
     * with the split where the last one left it.
     */
    int dividerLocation = 250;

    // 0 = backup panel, 1 = restore panel, 2 = progress panel
    int panelSelected = -1;
    private Font normalFont, boldFont;
    private Component selectedComp;

    /**
     * Shared with the backup and restore panels and the template admin dialogs; this panel
     * registers itself as the listener in init, so any event they fire switches the view to the
     * progress tab.
     */
    private PropertyChangeSupport propChgSupt = new PropertyChangeSupport(this);

    JPanel basePanel;
    JPanel tabPanel;
    JTabbedPane tabbedPane;

    ProgressPanel progressPanel;
    BackupPanel backupPanel;
    RestorePanel restorePanel;

    Button backupButton;
    Button restoreButton;
    Button progressButton;

    boolean backupAllowed = false;
    boolean restoreAllowed = false;

    ActionMenuItem RefreshMI;
    ActionMenuItem SearchMI;
    JRadioButtonMenuItem showMostRecentMI;
    JRadioButtonMenuItem showAllMI;
    ActionMenuItem OracleTemplateAdminMI;
    JVCheckBoxMenuItem resolveLinksCBMI;
    ActionMenuItem MarkDispMI;
    ActionMenuItem UnmarkDispMI;
    ActionMenuItem UnmarkAllMI;

    JVMenu actionsMenu;
    JVMenu RestoreTypeMenu;
    JVMenu dateRangeMenu;
    JVMenu templateAdminMenu;

    /**
     * Indexed by panel number, 0 backup, 1 restore, 2 progress, not by tab position; an entry
     * stays null when that panel is not allowed. Refresh, mark and unmark actions index it with
     * panelSelected.
     */
    BaseJBPPanel[] tabPanelArr = new BaseJBPPanel[3];

    /**
     * Supplies the frame, status line and server request; set by the constructor and cleared by
     * resetAllPanels.
     */
    UIArgumentSupplier m_argSup = null;

    // Actions
    RefreshAction refreshAction = null;
    HelpAction helpAction = null;
    SearchAction searchAction = null;
    OracleTemplateAdminAction oracleTemplateAdminAction = null;
    DB2TemplateAdminAction db2TemplateAdminAction = null;
    MarkAction markAction = null;
    UnmarkAction unmarkAction = null;
    UnmarkAllAction unmarkAllAction = null;
    AboutAction aboutAction = null;
    ExitAction exitAction = null;

    // Common Actions
    private ColumnLayoutDelegatingAction columnLayoutDelegatingAction;
    private SortDelegatingAction sortDelegatingAction;
    private FindDelegatingAction findDelegatingAction;
    private FilterDelegatingAction filterDelegatingAction;

    private WhoAmIAction whoAmIAction;

    // Actions from OVInfoPanel
    AbstractVAction changeAction = null;

    // Actions from RestorePanel
    AbstractVAction calendarAction = null;
    AbstractVAction historyAction = null;
    AbstractVAction backupSourceAction = null;
    AbstractVAction keywordAction = null;
    AbstractVAction findAction = null;
    AbstractVAction showAllAction = null;
    AbstractVAction showMostRecentAction = null;

    // When true, getPreferredSize() returns a fixed legacy size; the
    // constructor clears it.
    private boolean oldStyle = true;

    /**
     * Names received through whoAmI and shown by WhoAmIAction; whoAmIInUse_ turns true once that
     * reply has arrived.
     */
    private String[] identity_ = null;
    private boolean whoAmIInUse_ = false;

    /**
     * Clears oldStyle so getPreferredSize falls back to the layout's size from here on; no
     * components are built until setData runs.
     */
    public JBP(UIArgumentSupplier argSup) {
        m_argSup = argSup;
        oldStyle = false;
    }

    /**
     * Entry point after construction: records options and server, works out whether the server is
     * remote, logs on, then builds the UI. Must be called once before any other method that
     * touches panels or actions.
     */
    public void setData(boolean bPC, int dbgLevel) {
        if (bPC) m_intOptions = 1;
        m_SR = m_argSup.getServerRequest();
        m_strUser = m_argSup.getServerRequest().getUser();
        m_intDebugLevel = dbgLevel;

        // A host lookup failure is only printed, leaving m_RemoteServer false so the server is
        // treated as local.
        try {
            m_RemoteServer = !HostnameValidator.isLocalHost(m_SR.getHost());
        } catch (UnknownHostException uhe) {
            System.out.println("Can't get local host IP address: " + uhe);
        }

        // Logon reply fields 0, 1 and 2 give base path, user home and file separator; field 4 sets
        // m_blPC true for any text other than exactly "false". A ServerException skips every
        // assignment, keeping the field defaults.
        try {
            m_SRP = m_SR.Logon();
            m_strBasePath = m_SRP.dataFromServer[0];
            m_strUserHome = m_SRP.dataFromServer[1];
            m_strFileSeparator = m_SRP.dataFromServer[2];
            m_blPC = !(m_SRP.dataFromServer[4]).equals("false");
        } catch (ServerException SE) {/* ignore */
        }

        // init creates infoPanel, so the server-name check below must follow it.
        init();
        // With no server named yet, a define-server dialog is queued on the event thread after
        // init returns and the name it returns is added to the info panel.
        if (infoPanel.getServerName() == null)
            CommonUtil.invokeLater(new Runnable() {
                public void run() {
                    DefineServerDialog defServerDlg = new DefineServerDialog(Util.getFrame(JBP.this));
                    defServerDlg.setVisible(true);
                    infoPanel.addServer(defServerDlg.getServerName());
                }
            });
    }

    public void killApp(String msg) {
		/* Fatal errors mean we're outta here */
        AttentionDialog attDlg = new AttentionDialog(m_argSup.getFrame(), msg,
                null, 425, 125);
        sendKillEvent();
    }

    /**
     * Closes the application by posting a WINDOW_CLOSING event to the supplier's frame, letting
     * that frame's window listeners do the shutdown.
     */
    public void sendKillEvent() {
        String str = "";
        Frame fr = m_argSup.getFrame();
        fr.dispatchEvent(new WindowEvent(fr, WindowEvent.WINDOW_CLOSING));
    }

    ServerRequest getServer() {
        return m_SR;
    }

    public void showStatus(String text) {
        m_argSup.showStatus(text);
    }

    public JPanel getPanel() {
        return this;
    }

    public String getBasePath() {
        return m_strBasePath;
    }

    public JMenuBar getMenuBar() {
        return menubar;
    }

    /**
     * Builds the whole UI in dependency order: the toolbar creates infoPanel and changeAction,
     * which OVConfigurationDialog needs; the dialog decides which panels are allowed; panels exist
     * before createMenuBar, which reads restore actions; actionsMenu exists only after
     * createMenuBar. Tabs end up in the order backup, restore, progress, skipping any not allowed.
     */
    public void init() {
        normalFont = new java.awt.Font("Dialog", Font.PLAIN, 12);
        boldFont = new java.awt.Font("Dialog", Font.BOLD, 12);

        // Toolbar at the top
        setLayout(new GridBagLayout());
        // Row zero of the grid bag: fills the width but takes no vertical weight, so extra height
        // goes to the tabbed pane below.
        Component c = createToolBar();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) getLayout()).setConstraints(c, gbc);
        add(c);

        showStatus(CREAT_INIT);

        propChgSupt.addPropertyChangeListener(this);

        // Needs infoPanel from createToolBar; it is passed to every panel and answers allowBackup,
        // allowRestore and the client type queries used throughout.
        ovcd =
                new OVConfigurationDialog(LAB_CONF, this, infoPanel, screensize,
                        server_port);

        tabbedPane = new JTabbedPane();

        /* Place tabbedPane below the toolbar (resizable) */
        GridBagConstraints gbc_tp = new GridBagConstraints();
        // Weight 1 in both directions with BOTH fill makes the tabbed pane take all space the
        // toolbar does not.
        gbc_tp.gridx = 0;
        gbc_tp.weightx = 1;
        gbc_tp.weighty = 1;
        gbc_tp.fill = GridBagConstraints.BOTH;
        gbc_tp.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) getLayout()).setConstraints(tabbedPane, gbc_tp);
        add(tabbedPane);

        // Creating up front refresh action for refresh button
        refreshAction = new RefreshAction(this);

        // Creating common action for table and tree
        columnLayoutDelegatingAction = new ColumnLayoutDelegatingAction();
        // The delegating actions are created before any panel so each table view can hand its
        // find, layout, sort and filter work to them, and the same action objects go into the Edit
        // and View menus.
        sortDelegatingAction = new SortDelegatingAction();

        findDelegatingAction = new FindDelegatingAction();
        filterDelegatingAction = new FilterDelegatingAction();

        // These two flags decide which panels exist; most later code checks them before touching
        // backupPanel, restorePanel or restore-only actions.
        backupAllowed = ovcd.allowBackup();
        restoreAllowed = ovcd.allowRestore();
        if (backupAllowed) {
            showStatus(CREAT_BACK);

            // Add backup panel ...
            backupPanel =
                    new BackupPanel(ovcd, propChgSupt);
            // Gets the shared starting divider position, initially 250.
            backupPanel.setDividerLocation(dividerLocation);

            //Do delegation
            backupPanel.getBackupTable().getView().delegateActions(findDelegatingAction,
                columnLayoutDelegatingAction, sortDelegatingAction, filterDelegatingAction);

            // Added before the menu is built, making it tab 0 when allowed.
            tabbedPane.addTab(LAB_BACKUP_F, backupPanel);
            tabPanelArr[0] = backupPanel;
        }
        if (restoreAllowed) {
            showStatus(CREAT_REST);

            // Add restore panel ...
            restorePanel =
                    new RestorePanel(ovcd, propChgSupt);

            //Do delegation
            restorePanel.getBackupTable().getView().delegateActions(findDelegatingAction,
			       columnLayoutDelegatingAction,
			       sortDelegatingAction,
			       filterDelegatingAction);
            // The restore panel has two tables, and both delegate to the same shared actions; its
            // tab is added only after the menu bar is built below.
            restorePanel.getRestoreTable().getView().delegateActions(findDelegatingAction,
			       columnLayoutDelegatingAction,
			       sortDelegatingAction,
			       filterDelegatingAction);
        }

        // m_intOptions is nonzero only when setData got bPC true, which adds the who-am-I and
        // About items.
        menubar = createMenuBar(m_intOptions != 0);
        actionsMenu.add(new JVMenuItem(changeAction));

        if (restoreAllowed) {
            // Retrieve also all the actions from RestorePanel
            historyAction = restorePanel.getHistoryAction();
            // Restore actions are fetched from the panel so the menus and selectPanel can enable
            // them; enableRestoreButtons relies on all of these being set whenever restoreAllowed
            // is true.
            calendarAction = restorePanel.getCalendarAction();
            keywordAction = restorePanel.getKeywordAction();
            findAction = restorePanel.getFindAction();
            backupSourceAction = restorePanel.getBackupSourceAction();

            // Actions menu layout for restore: resolve-links toggle, date range submenu, restore
            // type submenu, keyword item, then find.
            actionsMenu.addSeparator();
            resolveLinksCBMI = new JVCheckBoxMenuItem(new ResolveLinksAction(this));
            resolveLinksCBMI.setText(LAB_RESOLVE);
            actionsMenu.add(resolveLinksCBMI);

            actionsMenu.addSeparator();

            dateRangeMenu = new JVMenu(MN_Set_Date_Range);

            dateRangeMenu.add(calendarAction);
            dateRangeMenu.add(historyAction);

            actionsMenu.add(dateRangeMenu);

            // Added here, after createMenuBar, so with both panels allowed the restore tab sits at
            // index 1 and progress at index 2.
            RestoreTypeMenu = restorePanel.createRestoreMenu();
            actionsMenu.add(RestoreTypeMenu);

            actionsMenu.add(new JVMenuItem(keywordAction));
            actionsMenu.addSeparator();
            actionsMenu.add(new JVMenuItem(findAction));

            tabbedPane.addTab(LAB_RESTORE_F, restorePanel);
            tabPanelArr[1] = restorePanel;
            restorePanel.setDividerLocation(dividerLocation);
        }

        // The template menu appears only if at least one agent is installed, and each entry only
        // for its own agent; the actions were created in createMenuBar.
        if (OracleAgent.installed(m_argSup) ||
                DB2Agent.installed(m_argSup)) {
            templateAdminMenu = new JVMenu(LocalizedConstants.MNe_Administer_Templates);

            if (OracleAgent.installed(m_argSup)) {
                templateAdminMenu.add(oracleTemplateAdminAction);
            }
            if (DB2Agent.installed(m_argSup)) {
                templateAdminMenu.add(db2TemplateAdminAction);
            }
            actionsMenu.addSeparator();
            actionsMenu.add(templateAdminMenu);
        }

        showStatus(CREAT_PROG);

        // Add progress panel ...
        progressPanel = new ProgressPanel(ovcd);

        // Progress is always added and is always the last tab, which propertyChange relies on when
        // it selects getTabCount() - 1.
        tabbedPane.addTab(LAB_TPROG, progressPanel);
        tabPanelArr[2] = progressPanel;

        //Do delegation
        progressPanel.getTablePane().delegateActions(findDelegatingAction,
            columnLayoutDelegatingAction,
            sortDelegatingAction,
            filterDelegatingAction);

        // Starts on the restore tab when both panels exist, otherwise on tab 0, which is whichever
        // panel came first. For example backup only gives tab 0 and panel 0, restore only gives
        // tab 0 and panel 1, neither gives tab 0 and panel 2.
        int index = 0;
        if ( backupAllowed && restoreAllowed) {
            index = 1;
        }
        TabAction tabAction = new TabAction();
        tabbedPane.addChangeListener(tabAction);
        infoPanel.addItemListener(this);
        showStatus("");
        // panelSelected is set now so actions indexing tabPanelArr have a valid panel before the
        // deferred selection task runs on the event thread.
        panelSelected = translateTabIndexToPanel(index);
        CommonUtil.invokeLater(new PanelSelectTask(index, panelSelected));
    }

    /**
     * Deferred startup selection: sets the tab and then runs selectPanel with the panel number
     * already translated, so the panel is set up even when the tab index did not change and no
     * change event fires.
     */
    class PanelSelectTask implements Runnable {
        private int tabIndex;
        private int translatedIndex;

        public PanelSelectTask(int tabIndex, int translatedIndex) {
            this.tabIndex = tabIndex;
            this.translatedIndex = translatedIndex;
        }

        public void run() {
            tabbedPane.setSelectedIndex(tabIndex);
            selectPanel(translatedIndex);
        }
    };

    /**
     * Focus is requested later on the event thread, after pending layout and selection work has
     * run.
     */
    public void setDefaultFocus() {
        CommonUtil.invokeLater(new Runnable() {
            public void run() {
                tabbedPane.requestFocus();
            }
        });
    }

    /**
     * Creates the Edit, View, Actions and Help menus and most actions. Expects restorePanel to
     * exist when restore is allowed, since the View menu takes its show-all and show-most-recent
     * actions.
     */
    private JMenuBar createMenuBar(boolean isFromExp) {

        // Also assigns the menubar field; init stores the same object again from the return value.
        menubar = new JMenuBar();
        helpAction = new HelpAction(this);

        // Created here even when no agent is installed; init adds them to a menu only when their
        // agent is found.
        oracleTemplateAdminAction = new OracleTemplateAdminAction(this);
        db2TemplateAdminAction = new DB2TemplateAdminAction(this);
        markAction = new MarkAction(this);
        unmarkAction = new UnmarkAction(this);
        unmarkAllAction = new UnmarkAllAction(this);
        aboutAction = new AboutAction(this);

        JVMenu menu1 = new JVMenu(vrts.LocalizedConstants.MN_Edit);
        MarkDispMI = BaseMgmt.createMenuItem(MARK_DISPLAYED, vrts.nbu.LocalizedConstants.URL_GF_MARK, markAction);

        menu1.add(MarkDispMI);

        UnmarkDispMI = BaseMgmt.createMenuItem(UNMARK_DISPLAYED, vrts.nbu.LocalizedConstants.URL_GF_UNMARK, unmarkAction);
        menu1.add(UnmarkDispMI);

        UnmarkAllMI = BaseMgmt.createMenuItem(UNMARKALL, URL_GF_FILLER, unmarkAllAction);
        menu1.add(UnmarkAllMI);

        menu1.addSeparator();
        menu1.add(findDelegatingAction);

        menubar.add(menu1);

        JVMenu menu2 = new JVMenu(vrts.LocalizedConstants.MN_View);

        // Show-most-recent and show-all are radio items in one ButtonGroup, so only one can be
        // checked; most recent starts checked, and setMostRecent keeps them in step later.
        if (restoreAllowed) {
            searchAction = new SearchAction(this);
            showAllAction = restorePanel.getShowAllAction();
            showMostRecentAction = restorePanel.getShowMostRecentAction();
            showMostRecentMI = new JRadioButtonMenuItem(showMostRecentAction);
            showAllMI = new JRadioButtonMenuItem(showAllAction);
            ButtonGroup group = new ButtonGroup();
            group.add(showMostRecentMI);
            group.add(showAllMI);
            showMostRecentMI.setSelected(true);
            menu2.add(showMostRecentMI);
            menu2.add(showAllMI);
            menu2.addSeparator();
        }
        menu2.add(refreshAction);
        menu2.addSeparator();
        menu2.add(columnLayoutDelegatingAction);
        menu2.add(sortDelegatingAction);
        menu2.addSeparator();
        menu2.add(filterDelegatingAction);

        menubar.add(menu2);

        actionsMenu = new JVMenu(vrts.LocalizedConstants.MN_Actions);

        menubar.add(actionsMenu);

        JVMenu menu5 = new JVMenu(vrts.LocalizedConstants.MN_Help, true);

        menu5.add(BaseMgmt.createMenuItem(vrts.LocalizedConstants.MN_Help_Topics,
                vrts.LocalizedConstants.URL_Gs_Help, helpAction));

        menubar.add(menu5);

        // whoAmIAction is assigned before the portal call because a reply that arrives at once
        // reaches whoAmI, which enables that action.
        if (isFromExp) {
            whoAmIAction = new WhoAmIAction(this);
            menu5.addSeparator();
            menu5.add(new JVMenuItem(whoAmIAction));

            // Registers for identity events and asks for the current user; the action stays
            // disabled until whoAmI has stored a reply.
            ServerPortal portal = PortalControl.createServerPortal(m_argSup);
            portal.getUserPortal().addUserIdentityListener(this);
            portal.getUserPortal().whoAmI(this);
            whoAmIAction.setEnabled(whoAmIInUse_);

            menu5.addSeparator();
            menu5.add(BaseMgmt.createMenuItem(MN_About_Client,
                    URL_GF_FILLER, aboutAction));
        }

        return menubar;
    }

    /**
     * Builds the info panel inside a BorderLayout container and takes its change action; it must
     * run before the OVConfigurationDialog is created, since that dialog gets infoPanel.
     */
    private Component createToolBar() {
        toolbar = null;

        toolbarContainer = new JPanel();
        toolbarContainer.setLayout(new BorderLayout());

        infoPanel = new OVInfoPanel(getAppFont());
        changeAction = infoPanel.getChangeAction();
        toolbarContainer.add(infoPanel, BorderLayout.CENTER);

        return toolbarContainer;
    }

    /**
     * Both branches close the supplier's frame with WINDOW_CLOSING; only the first checks it for
     * null.
     */
    public void exit() {
        Frame frm = getFrame();
        if (m_intOptions == 0) {
            if (frm != null) frm.dispatchEvent(new WindowEvent(frm, WindowEvent.WINDOW_CLOSING));
        } else {
            sendKillEvent();
        }
    }

    public Frame getFrame() {
        return m_argSup.getFrame();
    }

    JRootPane rootPane = null;

    /**
     * The root pane is looked up lazily and cached; if the panel is not yet inside one, the call
     * does nothing and a later call tries again.
     */
    public void setDefaultButton(JButton btn) {
        if (rootPane == null) rootPane = this.getRootPane();
        if (rootPane != null) rootPane.setDefaultButton(btn);
    }

    public void setMarkDisplayedEnabled(boolean f) {
        markAction.setEnabled(f);
    }

    public Font getAppFont() {
        return new Font(m_strFontFace, m_intFontOpt, m_intFontSize);
    }

    /**
     * Only stores the values; fonts already built by getAppFont keep their old settings, and
     * infoPanel took its font during init.
     */
    public void setFontData(int intSize, int intHeight, int intDescend,
                            String strFace) {
        m_intFontSize = intSize;
        m_intFontHeight = intHeight;
        m_intFontDescend = intDescend;
        m_strFontFace = strFace;
    }

    public int getAppFontSize() {
        return m_intFontSize;
    }

    public int getAppFontHeight() {
        return m_intFontHeight;
    }

    public int getAppFontDescend() {
        return m_intFontDescend;
    }

    public Font getAppFontBold() {
        return new Font(m_strFontFace, Font.BOLD, m_intFontSize);
    }

    /**
     * Mouse listener that opens the help contents when its command string is either the Help
     * Topics or the Help menu label; any other command is ignored.
     */
    static class ButtonListener extends MouseAdapter {
        String cmd;
        private final JBP outer;
        public ButtonListener(JBP outer_param, String cmd)    {
            outer = outer_param;
            this.cmd = cmd;
        }

        public void mouseClicked(MouseEvent me) {
            {
                /* Forwards to Help Table of Contents */
                if (cmd.equals(vrts.LocalizedConstants.MN_Help_Topics)) {
                    outer.showHelp();
                } else if (cmd.equals(vrts.LocalizedConstants.MN_Help)) {
                    outer.showHelp();

                }
            }
        }
    }

    /**
     * Opens the help topic named "BARMainHelp" over the window that contains this panel.
     */
    public void showHelp() {
        Util.showHelpTopic(8, "BARMainHelp", Util.getWindow(this));
    }

    public boolean isRemoteServer() {
        return m_RemoteServer;
    }

    public int getUserLevel() {
        return ovcd.getUserLevel();
    }

    public String getUserHome() {
        return m_strUserHome;
    }

    public boolean getPC() {
        return m_blPC;
    }

    public String getFileSeparator() {
        return m_strFileSeparator;
    }

    public String getUser() {
        return m_strUser;
    }

    public UIArgumentSupplier getUIArgumentSupplier() {
        return m_argSup;
    }

    /**
     * Saves the current panel's divider before a switch; panelSelected -1 matches no case. When
     * leaving the restore panel the info panel values are saved too, and selectPanel restores them
     * on return. The result is then lowered by one, so a divider at 300 is carried over as 299.
     */
    private void getDividerLocation() {
        switch (panelSelected) {
            case 0:
                dividerLocation = backupPanel.getDividerLocation();
                break;
            case 1:
                dividerLocation = restorePanel.getDividerLocation();
                infoPanel.saveValues();
                break;
            case 2:
                dividerLocation = progressPanel.getDividerLocation();
                break;
        }
        dividerLocation--;
    }

    /**
     * Makes the given panel number current, sets it up and adjusts the actions. Callers pass panel
     * numbers from translateTabIndexToPanel, not tab indexes, and must have called
     * getDividerLocation first so dividerLocation holds the old panel's split.
     */
    private void selectPanel(int index) {
        panelSelected = index;

        switch (panelSelected) {
            case 0:
                // Backup always works on the actual client, so source and destination are forced
                // to it and source editing is turned off.
                infoPanel.setSourceClient(ovcd.getActualClient());
                infoPanel.setDestinationClient(ovcd.getActualClient());
                infoPanel.enableSourceClient(false);
                infoPanel.resetClientType();

                backupPanel.setDividerLocation(dividerLocation);
                backupPanel.setDefaultButton();
                // The backup tree is loaded on first visit only, deferred to the event thread by
                // reloadBackupPanel.
                if ( !backupPanel.treeLoaded )
                    reloadBackupPanel();
                break;

            case 1:
                // Puts back the info panel values saved when the restore panel was last left.
                infoPanel.restoreValues();

                restorePanel.setDividerLocation(dividerLocation);
                // The restore default button is set later on the event thread, unlike the other
                // two panels.
                CommonUtil.invokeLater(new Runnable() {
                    public void run() {
                        restorePanel.setDefaultButton();
                    }
                });
                break;

            case 2:
                progressPanel.setDividerLocation(dividerLocation);
                progressPanel.setDefaultButton();
                break;
        }

        // Progress (panel 2) has no host change, refresh, unmark or unmark-all.
        changeAction.setEnabled(panelSelected != 2);
        refreshAction.setEnabled(panelSelected != 2);
        // Mark is allowed on the backup panel, and on the restore panel unless the backup type
        // reported by ovcd is 3.
        markAction.setEnabled(panelSelected == 0 || (panelSelected == 1 && ovcd.getBackupType() != 3));
        unmarkAction.setEnabled(panelSelected != 2);
        unmarkAllAction.setEnabled(panelSelected != 2);

        // The restore-only actions exist only when restore is allowed, so they are touched only
        // then.
        if (restoreAllowed) {
            resolveLinksCBMI.setEnabled(panelSelected == 1);
            // Enabling / disabling restore actions
            findAction.setEnabled(panelSelected == 1);
            enableRestoreButtons();
        }
    }

    /**
     * Turns the restore browse actions on only when the restore panel is current and the client
     * type is neither CT_OBACKUP nor CT_DB2; every other panel or either of those types turns them
     * all off.
     */
    private void enableRestoreButtons() {
        boolean state = (panelSelected == 1 && CT_OBACKUP != ovcd.getTypeOfClient()
                && CT_DB2 != ovcd.getTypeOfClient());
        // Enabling / disabling restore buttons
        showAllAction.setEnabled(state);
        showMostRecentAction.setEnabled(state);
        keywordAction.setEnabled(state);
        searchAction.setEnabled(state);
        calendarAction.setEnabled(state);
        historyAction.setEnabled(state);
        backupSourceAction.setEnabled(state);
    }

    /**
     * Reacts to a user or code change of the selected tab: saves the old panel's divider, then
     * selects the panel that the new tab index stands for.
     */
    class TabAction implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            getDividerLocation();
            selectPanel(translateTabIndexToPanel(tabbedPane.getSelectedIndex()));
        }
    }

    /**
     * Any property change fired through propChgSupt, from a work panel or template dialog, jumps
     * to the progress tab, which is always last, and tells the progress panel to update.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        getDividerLocation();
        tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
        selectPanel(2);
        progressPanel.updateAction(true);
    }

    /*
     * Reacts to a change of the selected host in the info panel.
     */
    public void itemStateChanged(ItemEvent e) {
        // These client types cannot be backed up
        int ctype = ovcd.getTypeOfClient();

        // For these client types the backup tab is disabled; if it is showing, the client type is
        // forced in the info panel first and the view moves to tab 1, which is restore when both
        // panels exist and progress when only backup does.
        if (ctype == CT_AFS
                || ctype == CT_SPLITMIRROR
                || ctype == CT_EXCHANGE
                || ctype == CT_SHAREPOINT
                ) {
            if(backupAllowed) {
                // Tab 0 is the backup tab whenever backupAllowed is true.
                if ( tabbedPane.getSelectedIndex() == 0 ) {
                    infoPanel.setForcedClientType(infoPanel.getClientType());
                    tabbedPane.setSelectedIndex( 1 );
                }
                tabbedPane.setEnabledAt( 0, false );
            }
        }
        else {
            if (backupAllowed)
                tabbedPane.setEnabledAt( 0, true );
        }

        if (!restoreAllowed)
            return;

        // For AFS and these two agent types the directory is fixed at "/", source choice is set to
        // 0 and locked, and tree selection is off only for AFS.
        if (ctype == CT_AFS || ctype == CT_OBACKUP ||
                ctype == CT_DB2) {
            restorePanel.setDirectory("/");
            restorePanel.enableDirectory(false);
            restorePanel.enableTreeSelection(ctype != CT_AFS);
            restorePanel.setSourceChoice(0);
            restorePanel.enableSourceChoice(false);
        } else {
            // These types also fix the directory at "/" but keep source choice open, except Lotus
            // Notes, which locks it at 0; tree selection is left as it was.
            if (ctype == CT_EXCHANGE ||
                    ctype == CT_SHAREPOINT ||
                    ctype == CT_OS2 ||
                    ctype == CT_NETWARE ||
                    ctype == CT_LOTUS_NOTES ||
                    ctype == CT_WINDOWS_NT) {
                restorePanel.setDirectory("/");
                restorePanel.enableDirectory(false);
                restorePanel.enableSourceChoice(ctype != CT_LOTUS_NOTES);

                if (ctype == CT_LOTUS_NOTES) {
                    restorePanel.setSourceChoice(0);
                }
            }
            else {
                // Every other client type gets directory, tree selection and source choice
                // enabled.
                restorePanel.enableDirectory(true);
                restorePanel.enableTreeSelection(true);
                restorePanel.enableSourceChoice(true);
            }
        }

        // The two agent client types reload the restore panel right away; a panel in rollback mode
        // shows its history; then the restore buttons are rechecked for the new type.
        if (ctype == CT_OBACKUP || ctype == CT_DB2) {
            restorePanel.refresh();
        }
        if ( restorePanel.isRollback() ) {
            restorePanel.showHistory();
        }
        enableRestoreButtons();

    }

    /**
     * Because the constructor clears oldStyle, the fixed 730x660 size applies only to calls made
     * before the constructor body runs.
     */
    public Dimension getPreferredSize() {
        Dimension savePref = null;
        Dimension pref;

        if (oldStyle) {
            savePref = new Dimension(730, 660);
            pref = savePref;
        } else {
            pref = super.getPreferredSize();
        }

        return pref;
    }

    /**
     * Stops the progress panel's refresh; it does not touch the other panels.
     */
    public void deactivate() {
        progressPanel.deactivateRefresh();
    }

    private boolean doRefresh = false;
    private boolean restoreIsCurrentSelection = false;

    /**
     * Final teardown: resets each existing panel, then drops the supplier, property support,
     * panels, info panel and config dialog. Afterwards selection, refresh, menu and listener
     * methods can no longer run, so nothing else should be called on this object.
     */
    public void resetAllPanels() {

        if (backupAllowed) backupPanel.resetPanel();
        if (restoreAllowed) restorePanel.resetPanel();
        progressPanel.resetPanel();

        // propChgSupt is dropped after the panels are reset, so resetPanel runs with the
        // references it was given still live.
        m_argSup = null;
        propChgSupt = null;

        tabbedPane.removeAll();

        restorePanel = null;
        backupPanel = null;
        progressPanel = null;
        infoPanel = null;

        tabPanelArr = null;

        // Detaches the info panel from the config dialog before the dialog reference is dropped.
        ovcd.setInfoPanel(null);
        ovcd = null;
    }

    /**
     * Schedules resetAllPanels() on the event thread.
     */
    private void resetPanels() {
        doRefresh = true;
        CommonUtil.invokeLater(new Runnable() {
            public void run() {
                resetAllPanels();
            }
        });
    }

    /**
     * Queues the backup tree refresh on the event thread; selectPanel uses it for the first visit
     * and reloadPanels for every reload.
     */
    void reloadBackupPanel() {
        CommonUtil.invokeLater(new Runnable() {
            public void run() {
                backupPanel.refreshPanel();
            }
        });


    }


    /**
     * Refreshes the restore panel at once with the restoreIsCurrentSelection flag, and the backup
     * panel later on the event thread; each is skipped when not allowed.
     */
    public void reloadPanels() {
        if (restoreAllowed)
        restorePanel.refreshPanel(restoreIsCurrentSelection);

        if (backupAllowed)
        reloadBackupPanel();
    }

    public int getDebugLevel() {
        return m_intDebugLevel;
    }

    /**
     * Keeps the two View radio items in step with the restore panel's mode; they exist only when
     * restore is allowed.
     */
    public void setMostRecent(boolean mostRecent) {
        showAllMI.setSelected(!mostRecent);
        showMostRecentMI.setSelected(mostRecent);
    }

    /**
     * Maps a tab position to a panel number, since missing panels shift later tabs left. Both
     * allowed: 0 to 0, 1 to 1, 2 to 2. Restore only: 0 to 1, 1 to 2. Backup only: 0 to 0, 1 to 2.
     * Neither: 0 to 2. Any other index maps to 2.
     */
    private int translateTabIndexToPanel(int tab) {
        int rc = 2;
        switch ( tab ) {
            case 0:
                if ( backupAllowed )
                    rc = 0;
                else if ( restoreAllowed )
                    rc = 1;
                else
                    rc = 2;
                break;
            case 1:
                // Tab 1 is restore only when backup occupies tab 0; otherwise tab 1 is the
                // progress panel.
                if ( backupAllowed && restoreAllowed )
                    rc = 1;
                else
                    rc = 2;
                break;
            case 2:
            default:
                rc = 2;
                break;
        }
        return rc;
    }

    private static class HelpAction extends CommonAbstractAction {
        private final JBP outer;
        private HelpAction(JBP outer_param)    {
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            outer.showHelp();
        }
    }

    private static class AboutAction extends CommonAbstractAction {
        private final JBP outer;
        private AboutAction(JBP outer_param)    {
            outer = outer_param;
        }

        // The returned string should not be translated.
        private String getThirdPartyCopyrightFileName() {
            String filename;
            String installPath;
            NbjConfig nbjConfig;

            // The install path comes from the INSTALL_PATH option; a missing option returns null,
            // so the About dialog is built with no third-party notice file.
            nbjConfig = NbjConfig.getInstance();
            installPath = NbjConfig.getOptionValue("INSTALL_PATH");
            if (installPath == null)
                // no nbjava.conf or we can't find install path
                return null;

            // A "/" file separator selects the Unix-style path under ../share; anything else
            // selects the backslash path under ..\NetBackup\share.
            if ("/".equals(System.getProperty("file.separator")))
                filename = installPath + "/../share/"
                        + "tpc_Client.txt";
            else
                filename = installPath + "\\..\\NetBackup\\share\\"
                        + "tpc_Client.txt";
            return filename;
        }

        /**
         * The About dialog is built on first use and stored in the outer aboutDlg field, so later
         * clicks show the same dialog.
         */
        public void actionPerformed(ActionEvent e) {
        	if (outer.aboutDlg == null) {
        		String version = vrts.nbu.LocalizedConstants.ST_Version + " " + "5.0MP1";
        		outer.aboutDlg = new AboutDialog(outer.getFrame(), vrts.nbu.LocalizedConstants.ST_About_Backup_Archive_Restore,
        			"VERITAS NetBackup",
        			"NetBackup Client", version, "1993",
        			"2003", getThirdPartyCopyrightFileName(), null);
        	}
            outer.aboutDlg.setVisible(true);
        }
    }

    public AbstractVAction getRefreshAction() {
        return refreshAction;
    }

    /**
     * Refresh for the View menu and toolbar; it refreshes only the panel that is current.
     */
    static class RefreshAction extends AbstractVAction {
        private final JBP outer;
        public RefreshAction(JBP outer_param) {
            super(
                    vrts.LocalizedConstants.MN_Refresh,
                    new ImageIcon(vrts.nbu.LocalizedConstants.URL_Gs_Refresh)
                    );
            outer = outer_param;
            putValue(SHORT_DESCRIPTION, TT_Update_Contents);
        }

        /**
         * Uses panelSelected as an index into tabPanelArr, which holds an entry for every panel
         * that can be selected.
         */
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            outer.tabPanelArr[outer.panelSelected].refresh();
        }
    }

    /**
     * Toggles the config dialog's resolve-links flag each time the check item fires; the item's
     * own checked state is handled by the menu item.
     */
    static class ResolveLinksAction extends AbstractVAction {
        private final JBP outer;
        public ResolveLinksAction(JBP outer_param) {
            super(LAB_RESOLVE);
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            outer.ovcd.setResolveLinks(!outer.ovcd.getResolveLinks());
        }
    }

    /**
     * Runs the restore panel's file search; it is created only when restore is allowed, and
     * enableRestoreButtons keeps it disabled off the restore panel.
     */
    private static class SearchAction extends CommonAbstractAction {
        private final JBP outer;
        private SearchAction(JBP outer_param) {
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            outer.restorePanel.findFiles();
        }
    }

    /**
     * Opens the template admin dialog for the OracleAgent templates; the dialog is built once per
     * panel and then reused.
     */
    private static class OracleTemplateAdminAction extends AbstractVAction {
        private final JBP outer;
        public OracleTemplateAdminAction(JBP outer_param) {
            super(MNe_Oracle);
            outer = outer_param;
        }

        /**
         * Each opening reloads the template table, resets the buttons to disabled and reattaches
         * the shared property support, so a change made in the dialog fires propertyChange and
         * switches to the progress tab.
         */
        public void actionPerformed(ActionEvent e) {
            if (outer.otaDialog == null) {
                outer.otaDialog = new OracleTemplateAdminDialog(outer.m_argSup, outer.ovcd);
            }
            outer.otaDialog.reloadTemplateTable();
            outer.otaDialog.disableButtons();
            outer.otaDialog.setPropertyChangeSupport(outer.propChgSupt);
            outer.otaDialog.setVisible(true);
        }
    }

    /**
     * Same flow as OracleTemplateAdminAction, with the DB2 template dialog kept in
     * db2TemplateAdminDialog.
     */
    private static class DB2TemplateAdminAction extends AbstractVAction {
        private final JBP outer;
        public DB2TemplateAdminAction(JBP outer_param) {
            super(MNe_DB2);
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            if (outer.db2TemplateAdminDialog == null) {
                outer.db2TemplateAdminDialog = new TemplateAdminDialog(outer.m_argSup, outer.ovcd);
            }
            outer.db2TemplateAdminDialog.reloadTemplateTable();
            outer.db2TemplateAdminDialog.disableButtons();
            outer.db2TemplateAdminDialog.setPropertyChangeSupport(outer.propChgSupt);
            outer.db2TemplateAdminDialog.setVisible(true);
        }
    }


    /**
     * Clears every selection in the panel that is current; selectPanel disables it on the progress
     * panel.
     */
    private static class UnmarkAllAction extends CommonAbstractAction {
        private final JBP outer;
        private UnmarkAllAction(JBP outer_param) {
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            outer.tabPanelArr[outer.panelSelected].clearAllSelections();
        }
    }

    /**
     * Marks everything shown in the current panel; when restore is allowed, the restore directory
     * tree buttons are updated afterwards, even when the backup panel is current.
     */
    private static class MarkAction extends CommonAbstractAction {
        private final JBP outer;
        private MarkAction(JBP outer_param) {
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            outer.tabPanelArr[outer.panelSelected].markDisplayed(true);
            if (outer.restoreAllowed)
                outer.restorePanel.directoryTree.updateButtons();
        }
    }

    /**
     * Mirror of MarkAction that unmarks what is shown, followed by the same restore tree button
     * update.
     */
    private static class UnmarkAction extends CommonAbstractAction {
        private final JBP outer;
        private UnmarkAction(JBP outer_param) {
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            outer.tabPanelArr[outer.panelSelected].markDisplayed(false);
            if (outer.restoreAllowed)
                outer.restorePanel.directoryTree.updateButtons();
        }
    }

    private static class ExitAction extends CommonAbstractAction {
        private final JBP outer;
        private ExitAction(JBP outer_param)    {
            outer = outer_param;
        }

        public void actionPerformed(ActionEvent e) {
            outer.exit();
        }
    }

    // Adapters
    private class MenuAdapter implements MenuListener {
        public void menuSelected(MenuEvent e) {
        }

        public void menuDeselected(MenuEvent e) {
        }

        public void menuCanceled(MenuEvent e) {
        }
    }

    /**
     * When its menu opens, enables the date range and restore type submenus under the same rule as
     * enableRestoreButtons; restore type also needs the restore panel's source choice to be
     * enabled.
     */
    private class ActionMenuAdapter extends MenuAdapter {
        public void menuSelected(MenuEvent e) {
            boolean enabled = (panelSelected == 1 && CT_OBACKUP != ovcd.getTypeOfClient() && CT_DB2 != ovcd.getTypeOfClient());

            RestoreTypeMenu.setEnabled(enabled && restorePanel.isSourceChoiceEnabled());
            dateRangeMenu.setEnabled(enabled);
        }
    }

    /**
     * Shows the current user dialog using the names last stored by whoAmI; it stays disabled until
     * that reply arrives.
     */
    private static class WhoAmIAction extends AbstractVAction {
        WhoAmIAction(JBP parent)    {
            super(vrts.nbe.LocalizedConstants.DG_Current_NBAC_User, new ImageIcon(vrts.LocalizedConstants.URL_User_Node));
            outer = parent;
        }

        private final JBP outer;

        public void actionPerformed(ActionEvent e) {
            new CurrentNBACUserDialog(outer.getFrame(), outer.identity_);
        }
    }

    // Receives the current user identity from the server portal.
    public void whoAmI(String[] names) {
        // Stores the reply and enables the action; whoAmIAction is created before the request is
        // sent in createMenuBar, so it exists when this runs.
        identity_ = names;
        whoAmIInUse_ = true;
        whoAmIAction.setEnabled(whoAmIInUse_);
    }

    // Portal exceptions are ignored
    public void portalException(PortalExceptionEvent e) {
    }
}
