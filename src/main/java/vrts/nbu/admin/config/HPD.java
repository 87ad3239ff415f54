/*
 * Runs one shared modal dialog that reads configuration properties from one or more hosts, lets
 * the user edit them through a tree of ConfigObject pages, and writes the changed values back. A
 * show call checks its arguments, builds the dialog once, and then re-runs init for each new host
 * list. Init drops unreachable hosts and loads every host's settings through a
 * LoadInProgressMessage worker into hostProps, then copies them into scratchProps. The pages read
 * and write scratchProps through the static accessors. OK and Apply send each scratch entry that
 * differs from hostProps to its host through DataManager. Nearly all state is static, so a show
 * call must complete before any static accessor is used.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.server.ServerException;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTree;
import vrts.common.utilities.CommonTreeItemEvent;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.CommonTreeNodeLoader;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.NBAttributes;
import vrts.nbu.admin.icache.GlobalAttrInfo;

/**
 * This class create Host properties dialog object.
 */
public class HPD extends CommonDialog implements ItemListener, ActionListener, CommonTreeNodeLoader, LocalizedConstants, HPConstants, FrameworkConstants {
    /**
     * Computed once at class load from the minimum width of a ClientAttributes display component
     * plus 10 pixels. For example, a minimum width of 500 gives 510, so DIALOG_WIDTH is
     * (int)(1.27*510)=647 and DIALOG_HEIGHT is (int)(647*0.85)=549.
     */
    private static final int HIGHEST_WIDTH = (new ClientAttributes()).getMyDisplayComponent().getMinimumSize().width + 10;
    private static final int DIALOG_WIDTH = (int) (1.27 * HPD.HIGHEST_WIDTH);
    private static final int DIALOG_HEIGHT = (int) (HPD.DIALOG_WIDTH * 0.85);

    /**
     * Fixed size that the constructor uses whenever the derived DIALOG_WIDTH is under 660. In the
     * example above, 647 is under 660, so the dialog opens at 660 by 510.
     */
    private static final int NORMAL_DIALOG_WIDTH = 660;
    private static final int NORMAL_DIALOG_HEIGHT = 510;

    /**
     * One fifth of HIGHEST_WIDTH; with the example width of 510 this is (int)(0.2*510)=102.
     */
    private static final int SPLIT_LOCATION = (int) (0.2 * HPD.HIGHEST_WIDTH);
    private static final int NORMAL_SPLIT_LOCATION = 137;

    /**
     * Built on the first createTree call and kept for the life of the dialog; later loads only
     * replace its child nodes.
     */
    private SwingTree hostTree = null;
    /**
     * User object of the tree root. It supplies the root text, the root icon and the help table
     * keyed by node ID.
     */
    private MasterRootComponent masterRootComponent;
    private CommonTreeNode rootNode;
    private ConfigObject currentObject;
    /**
     * ConfigObjects whose page has been shown since the last load. getDisplayComponent gets true
     * only on a page's first showing, and updateChanges collects edits only from pages in this
     * set. getAllHostProperties clears it after every load.
     */
    private static HashSet visitedSet;
    // main panel
    protected JPanel outerMostPanel;
    // bottom button panel
    protected JPanel bottomButtonPanel;
    // upper panel which contains tree panel and right panel
    protected JPanel upperPanel;
    // left tree panel
    protected JPanel leftTreePanel;
    // right panel ( with tabs ).
    protected JPanel rightTopPanel;
    // bottom panel under right panel
    protected JPanel rightBottomPanel;

    /**
     * Status label in the button row; static so pages can set it, and null until the button panel
     * has been built.
     */
    private static CommonLabel clStatus;
    CommonImageButton okButton;
    CommonImageButton cancelButton;
    CommonImageButton applyButton;
    CommonImageButton helpButton;
    /**
     * The single dialog instance. It stays null until a first init succeeds; if that first init
     * fails it is reset to null, so the next show builds everything again.
     */
    private static HPD hpd;
    private static UIArgumentSupplier uiArgSup;
    /**
     * Working host list for the current load. init removes hosts that fail fillMissingInfo, and
     * getAllHostProperties narrows it to hosts whose configuration loaded. Several accessors read
     * hosts[0] and expect at least one entry.
     */
    private static ConfigArgsSupplier[] hosts;
    private static int hostType; // Master server or Clients ?

    private static boolean showStatusText = true;

    /**
     * One worker is reused for every load; a new progress message is made for each load and
     * disposed when startLoad returns.
     */
    private static HPLoadIPWorker loadWorker;
    private static LoadInProgressMessage loadMessage;
    /**
     * Set by HPLoadIPWorker.interrupted and cleared at the start of loadData. doWork checks it
     * before each host and again after each fetch.
     */
    static boolean abortConnect;

    /**
     * Values as read from the hosts, keyed "hostname.PROP". Apply copies a host's scratch entries
     * back in only after that host was written without error. scratchProps starts as a clone of
     * this table, and every edit goes there.
     */
    private static Hashtable hostProps; // contains names for all props
    // (hostname.<prop Name>)
    private static Hashtable defaultProps; // contains all default values
    // (<prop Name>)
    private static Hashtable scratchProps;
    /**
     * Rebuilt on each updateChanges from the scratch entries that differ from hostProps, then
     * filtered per host before sending.
     */
    private static Hashtable changedHostProps;
    /**
     * Maps an Integer node ID to a help key String; handleNodeSelection and helpButtonClicked use
     * it.
     */
    private static Hashtable helpHash;
    /**
     * Keys take the form "hostname.n", where n is one of the five codes stored by
     * getActiveFeatures, and values are Booleans. isFeatureActive treats a missing key as active.
     */
    private static Hashtable ht_licensedFeatures = new Hashtable();
    private static DataManager dm = null;
    /**
     * Node to select when the dialog is shown. loadChildren sets it from lastConfigObject, which
     * setVisible(false) saves from the current selection.
     */
    private static CommonTreeNode lastNode = null;
    private static ConfigObject lastConfigObject = null;

    /**
     * Reset by every init and set true by the first updateChanges that finds a change. It stays
     * true for the rest of that session, so cancel repeats the restart message after an earlier
     * Apply.
     */
    private boolean valueChanged = false;

    /**
     * Created lazily in updateChanges. It holds each host that had at least one filtered change
     * and is cleared by OK (after the message) and by cancel.
     */
    private HashSet hostsUpdated; // collect the host names which settings are

    // updated if restart daemons or services is
    // required for the node

    protected static String debugHeader_ = "Config.HPD-> ";
    protected static final int DEFAULT_DEBUG_LEVEL = 8;

    public static void show(UIArgumentSupplier uiArgSup_, String[] hostNames, int hostType_)
            {
        // Each name becomes a ConfigArgsSupplier with its other two arguments null, so init must
        // obtain the rest through fillMissingInfo.
        if ((hostNames == null) || (hostNames.length == 0)) { throw new java.lang.Error("Invalid arguments to constructor"); }
        ConfigArgsSupplier[] confArgs = new ConfigArgsSupplier[hostNames.length];
        for (int i = 0; i < hostNames.length; ++i)
            confArgs[i] = new ConfigArgsSupplier(hostNames[i], null, null);
        show(uiArgSup_, confArgs, hostType_);
    }

    /**
     * Shows the dialog for the given hosts; the type must be 1, 2 or 3 or an Error is thrown.
     */
    public static void show(UIArgumentSupplier uiArgSup_, ConfigArgsSupplier[] hosts_, int hostType_)
            {
        show(uiArgSup_, hosts_, hostType_, true);
    }

    /**
     * Runs the same build and load without showing anything, then hands back the static hostProps.
     * That same table is cleared and refilled by the next load.
     */
    public static Hashtable getExportData(UIArgumentSupplier uiArgSup_, ConfigArgsSupplier[] hosts_, int hostType_)
            {
        show(uiArgSup_, hosts_, hostType_, false);
        return hostProps;
    }

    private static void show(UIArgumentSupplier uiArgSup_, ConfigArgsSupplier[] hosts_, int hostType_, boolean showDialog_)
            {
        // Invalid input raises java.lang.Error instead of a checked exception, so callers cannot
        // recover from it by ordinary catch blocks.
        if (uiArgSup_ == null || hosts_ == null || hosts_.length == 0 || (hostType_ != 1 && hostType_ != 2 && hostType_ != 3)) { throw new java.lang.Error(
        "Invalid arguments to constructor"); }

        uiArgSup = uiArgSup_;

        // First use builds the worker, the dialog and a DataManager. Later calls keep the dialog
        // and its components but make a new DataManager and run init again.
        if (hpd == null) {

            uiArgSup.showStatus(SS_CreatingHostPropertiesDialog);
            debugPrint(16, "Creating Host Properties Dialog..");

            loadWorker = new HPLoadIPWorker();
            hpd = new HPD(uiArgSup.getFrame());
            dm = new DataManager(uiArgSup);

            // init must run before getOuterMostPanel, because createLeftTreePanel adds hostTree
            // and createTree builds it during init.
            if (hpd.init(hosts_, hostType_) == -1) {
                hpd = null;
                return;
            }
            hpd.add(hpd.getOuterMostPanel());
            hpd.addListener();
            hpd.fillDefaultHashProps();
            // Read only after init, because init is where masterRootComponent is first created.
            helpHash = hpd.masterRootComponent.getHelpTable();
            hpd.setLocationRelativeTo(uiArgSup.getFrame());

        } else {
            // A failed re-init keeps hpd; init has already set hosts to an empty array when every
            // host failed.
            dm = new DataManager(uiArgSup);
            if (hpd.init(hosts_, hostType_) == -1) { return; }

        }

        if (showDialog_) {
            // lastNode may belong to children removed by createTree, so the root is used when the
            // tree no longer holds it.
            if (lastNode == null || !hpd.hostTree.exists(lastNode)) {
                lastNode = hpd.hostTree.getRoot();
            }

            hpd.hostTree.expandNode(hpd.hostTree.getRoot());
            hpd.hostTree.selectNode(lastNode);
            // force=true replaces the right panel even when the node's page is already shown, so a
            // reused dialog always shows the page for the fresh data.
            hpd.handleNodeSelection(lastNode, true);

            hpd.getRootPane().setDefaultButton(hpd.okButton);

            // OK is the only button left default-capable, so Enter in the dialog triggers it.
            hpd.okButton.requestDefaultFocus();
            hpd.setVisible(true);
        }
    }

    private HPD(Frame frame)
            {
        super(frame);

        // setVisible(true) blocks because the dialog is modal, so show returns only after OK,
        // cancel or the window is closed.
        setModal(true);
        if (DIALOG_WIDTH < NORMAL_DIALOG_WIDTH) {
            setSize(NORMAL_DIALOG_WIDTH, NORMAL_DIALOG_HEIGHT);
        } else {
            setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
        }
        // A new set per dialog instance; getAllHostProperties clears it again after each load.
        visitedSet = new HashSet(16);
    }

    /**
     * Returns 0 on success or -1 when no host could be used. It copies the host array, drops
     * unreachable hosts with a message, loads all properties, sets the title and root text,
     * rebuilds the tree and refreshes the licensed-feature flags.
     */
    private int init(ConfigArgsSupplier[] hosts_, int hostType_)
            {
        valueChanged = false;
        // The caller's array is copied, so nulling and compaction below never touch it.
        hosts = new ConfigArgsSupplier[hosts_.length];
        for (int i = 0; i < hosts_.length; i++)
            hosts[i] = hosts_[i];
        HPD.hostType = hostType_;

        uiArgSup.showStatus(SS_InitializingHostPropertiesDialog);
        debugPrint(16, "Initializing Host Properties Dialog..");

        // The root node and its MasterRootComponent are made only once and reused by every later
        // init.
        if (rootNode == null) {
            try {
                rootNode = CommonTreeNode.getInstance();
            } catch (Exception e) {
                debugPrint("ERROR - ", e);
            }
            masterRootComponent = new MasterRootComponent();
            rootNode.setUserObject(masterRootComponent);
        }

        rootNode.setImage(masterRootComponent.getImageIcon().getImage());

        int failedHosts = 0;
        StringBuffer downHosts = new StringBuffer();
        StringBuffer pre45Hosts = new StringBuffer();
        String m1 = null, m2 = null;

        for (int i = 0; i < hosts.length; ++i) {
            // With ||, a host whose connect state is 2 counts as failed without calling
            // fillMissingInfo. A failed entry is nulled here and compacted out below.
            if (hosts[i].getConnectState() == 2 || !hosts[i].fillMissingInfo()) {
                failedHosts++;
                downHosts.append(hosts[i].getHostName()).append(SS_CommaSpace);
                hosts[i] = null;
            }
        }

        // Cuts the separator left after the last name, measured by SS_CommaSpace's own length; an
        // empty buffer stays empty.
        int len = SS_CommaSpace.length();
        if (downHosts.length() > len) {
            downHosts.setLength(downHosts.length() - len);
            m1 = Util.format(ERROR_Therewasaproblemobtaininginformationaboutfollowinghosts, downHosts);
        }

        if (pre45Hosts.length() > len) {
            pre45Hosts.setLength(pre45Hosts.length() - len);
            m2 = Util.format(ERROR_Pre45Hosts, pre45Hosts);
        }

        // When every host failed, hosts is left empty and -1 makes show stop before building or
        // showing anything.
        if (failedHosts == hosts.length) {

            String msg = ERROR_Noneoftheselectedhostscouldbecontacted;

            if (m2 != null) msg = ERROR_Noneoftheselectedhostscouldbecontacted + "\n\n" + m2;
            AttentionDialog.showMessageDialog(this, msg, ERROR_Problemaccessinghosts, 0);
            uiArgSup.showStatus("");
            hosts = new ConfigArgsSupplier[0];

            return -1;
        }

        // Keeps the surviving hosts in their first order. For example, with three hosts where only
        // the middle failed, nhosts has length 2 and holds the first and third.
        if (failedHosts > 0) {
            ConfigArgsSupplier[] nhosts = new ConfigArgsSupplier[hosts.length - failedHosts];
            int j = 0;
            for (int i = 0; i < hosts.length; i++)
                if (hosts[i] != null) nhosts[j++] = hosts[i];
            hosts = nhosts;

            // m1 lists failed hosts and m2 is appended after it when both exist.
            if (m1 == null)
                m1 = m2;
            else if (m2 != null) m1 += m2;
            AttentionDialog.showMessageDialog(this, m1, ERROR_Problemaccessinghosts, 0);
        }

        // UpdateInfo : get properties
        int err = getAllHostProperties();
        // getAllHostProperties has already reported the problem and emptied hosts.
        if (err == -1) {
            uiArgSup.showStatus("");
            return -1;
        }

        // Type 1 always uses the host-name title. Types 2 and 3 use it only for a single host;
        // otherwise the count is formatted, so three hosts pass "3" into LB_TitleString.
        if (HPD.hostType == 1) {
            setTitle(Util.format(SS_MasterServerProperties, getHostNames()));
        } else if (HPD.hostType == 2) {
            if (getHostCount() == 1)
                setTitle(Util.format(SS_MediaServerProperties, getHostNames()));
            else
                setTitle(Util.format(SS_MediaServerProperties1, Util.format(LB_TitleString, Integer.toString(getHostCount()))));
        } else {
            // CLIENT
            if (getHostCount() == 1)
                setTitle(Util.format(SS_ClientProperties, getHostNames()));
            else
                setTitle(Util.format(SS_ClientProperties1, Util.format(LB_TitleString, Integer.toString(getHostCount()))));
        }

        String nodeText = masterRootComponent.getDisplayName();
        rootNode.setText(nodeText);

        // Rebuilds the tree after the hosts are final; children are not created here but by
        // loadChildren through the registered loader.
        createTree();

        // Type 1 queries each host; type 2 queries only the server from uiArgSup.getServerName.
        // For type 3 the table is neither cleared nor refilled here.
        if (HPD.hostType == 1) {
            ht_licensedFeatures.clear();
            Enumeration hostNames = getHostNamesEnum();
            int i = 0;
            while (hostNames.hasMoreElements()) {
                String hName = (String) hostNames.nextElement();
                getActiveFeatures(hName);
                i++;
            }
        } else if (HPD.hostType == 2) {
            ht_licensedFeatures.clear();
            getActiveFeatures(uiArgSup.getServerName());
        }

        return 0;
    }

    /**
     * Gets the type of this dialog (Master Server, Clients)
     * 
     * @return int
     */

    static int getHostType()
            {
        return hostType;
    }

    /**
     * Gets the number of hosts in this instance of the HPD dialog
     * 
     * @return int
     */

    static int getHostCount()
            {
        return hosts.length;
    }

    /**
     * Gets the first host's in this instance of the HPD dialog. Returns null if there are no hosts.
     * 
     * @return String
     */

    static String getFirstHostName()
            {
        if (hosts.length > 0) {
            return hosts[0].getHostName().toString();
        } else {
            return null;
        }
    }

    /**
     * Matches with HostnameValidator.isSameHost rather than plain string equality, returns the
     * first match, and returns null when none matches.
     */
    static ConfigArgsSupplier getHost(String hostName)
            {
        for (int i = 0; i < hosts.length; i++) {
            if (HostnameValidator.isSameHost(hosts[i].getHostName().toString(), hostName)) { return hosts[i]; }
        }
        return null;
    }

    static ConfigArgsSupplier[] getHosts()
            {
        // A shallow array copy: callers cannot replace entries in hosts, but the
        // ConfigArgsSupplier objects are shared.
        return hosts.clone();
    }

    static String getHostNames()
            {
        if (hosts.length > 0) {
            // Names are joined with SS_CommaSpace; null is returned for an empty list, not an
            // empty string.
            StringBuffer sb = new StringBuffer(hosts[0].getHostName().toString());

            for (int i = 1; i < hosts.length; ++i) {
                sb.append(SS_CommaSpace).append(hosts[i].getHostName());
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    static Enumeration getHostNamesEnum()
            {
        // Reads the static hosts field on each call, so it walks whatever array hosts refers to at
        // that moment. Going past the end throws NoSuchElementException.
        return new Enumeration() {
            int count = 0;

            public boolean hasMoreElements() {
                return count < hosts.length;
            }

            public Object nextElement() {
                if (count < hosts.length) {
                    return hosts[count++].getHostName().toString();
                }
                throw new NoSuchElementException(SS_attempttogetinexistentelement);
            }
        };
    }

    static String getOSForAllHosts()
            {
        // Returns the first host's OS string when each other host's getOS() equals it, else
        // SS_MultipleOperatingSystem. At least one host is required.
        ConfigArgsSupplier[] hosts = getHosts();
        String value = hosts[0].getOS().toString();

        String common = value;
        for (int i = 1, n = hosts.length; i < n; ++i) {
            if (value.equals(hosts[i].getOS()) == false) return SS_MultipleOperatingSystem;
        }

        return common;
    }

    static boolean checkIfNetwareClients()
            {
        // True as soon as any host reports machine type "NetWare"; false for an empty list.
        ConfigArgsSupplier[] hosts = getHosts();

        boolean isNW = false;
        for (ConfigArgsSupplier h : hosts) {
            if (h.getMachineType().toString().equals("NetWare")) {
                isNW = true;
                break;
            }
        }

        return isNW;
    }

    static int getMachineTypeForAllHosts()
            {
        // Maps one shared machine type to a code: "Windows" gives 4, "UNIX" 5 and "NetWare" 6.
        // Mixed types, or any other single type, give 7; for example, one Windows and one UNIX
        // host return 7.
        ConfigArgsSupplier[] hosts = getHosts();
        String c = hosts[0].getMachineType().toString();

        String common = c;
        for (int i = 1, n = hosts.length; i < n; ++i) {
            if (c.equals(hosts[i].getMachineType().toString()) == false) {
                String unknownMachineType = SS_MultipleMachineTypes;
                return 7;
            }
        }

        int machineType;

        if (common.equals("Windows")) {
            machineType = 4;
        } else if (common.equals("UNIX")) {
            machineType = 5;
        } else if (common.equals("NetWare")) {
            machineType = 6;
        } else {
            machineType = 7;
        }

        return machineType;
    }

    static int getMinReleaseNumberOfAllHosts()
            {
        // Smallest release number among the hosts; for [5, 3, 6] this gives 3. At least one host
        // is required.
        ConfigArgsSupplier[] hosts = getHosts();
        int[] minValues = new int[hosts.length];

        for (int i = 0; i < minValues.length; ++i) {
            minValues[i] = hosts[i].getReleaseNumber();
        }

        int min = minValues[0];

        for (int i = 1; i < minValues.length; ++i) {
            if (minValues[i] < min) min = minValues[i];
        }

        return min;
    }

    static int getMaxReleaseNumberOfAllHosts()
            {
        // Largest release number among the hosts; for [5, 3, 6] this gives 6. At least one host is
        // required.
        ConfigArgsSupplier[] hosts = getHosts();
        int[] maxValues = new int[hosts.length];

        for (int i = 0; i < maxValues.length; ++i) {
            maxValues[i] = hosts[i].getReleaseNumber();
        }

        int max = maxValues[0];

        for (int i = 1; i < maxValues.length; ++i) {
            if (maxValues[i] > max) max = maxValues[i];
        }

        return max;
    }

    static UIArgumentSupplier getUIArgumentSupplier()
            {
        return uiArgSup;
    }

    static CommonDialog getInstance()
            {
        return hpd;
    }

    static DataManager getDataManager()
            {
        // A new DataManager is made on every show, so callers should fetch it again instead of
        // keeping an old one.
        return dm;
    }

    // ----------------------- Define hash for default properties
    // -------//
    // hash of all properties in default format
    private void fillDefaultHashProps()
            {
        // Builds defaultProps from the "NAME = value" strings, trimming key and value.
        // "VSP_Auto_Size=YES" stores "VSP_Auto_Size"->"YES". A bare name such as "USEMAIL" stores
        // an empty value. "CLI_RL_RL0 = 0\t1\t2\t" stores "0\t1\t2" because trim drops the
        // trailing tab. Repeated keys such as "BPRD_VERBOSE = 0" and "BPRD_VERBOSE=0" collapse,
        // and the later entry wins.
        int i;

        String[] defProps = getDefaultProperties();
        defaultProps = new Hashtable(defProps.length);

        for (i = 0; i < defProps.length; i++) {
            String[] defData = parseData(defProps[i]);
            if ((defData[0] != null) && (defData[1] != null)) {
                defaultProps.put(defData[0].trim(), defData[1].trim());
            }
        }

    }

    // defaultProps
    // ---------------------
    private String[] getDefaultProperties()
            {
        // Each entry is a name optionally followed by "=" and its default; spaces inside a value
        // are kept, so "CLIENT_PORT_WINDOW = 0 0" keeps "0 0".
        return new String[]{"USEMAIL", "BPBACKUP_POLICY = any", "BPBACKUP_SCHED = any", "BPARCHIVE_POLICY = any", "BPARCHIVE_SCHED = any",
        "CLIENT_NAME", "REQUIRED_INTERFACE", "COMPRESS_SUFFIX", "BELIEVE_MOUNTS = NO", "VERBOSE = 0", "BPDBM_VERBOSE = 0",
        "BPRD_VERBOSE = 0", "BPSCHED_VERBOSE = 0", "BPBRM_VERBOSE = 0", "BPTM_VERBOSE = 0", "BPDM_VERBOSE = 0", "VAULT_VERBOSE = 0",
        "MEGABYTES_OF_MEMORY = 0", "DEFAULT_SNAPSHOT_CACHE", "RESTORE_RETRIES = 0", "MUST_USE_LOCAL_DRIVE = NO", "WAIT_IN_QUEUE = NO",
        "QUEUE_ON_ERROR = NO", "TIMEOUT_IN_QUEUE = 36000", "RE_READ_INTERVAL = 300", "LOCKED_FILE_ACTION = WAIT",
        "SLAVE_CONNECT_TIMEOUT = 30", "CLIENT_CONNECT_TIMEOUT = 300", "CLIENT_READ_TIMEOUT = 300", "BPTM_QUERY_TIMEOUT = 480",
        "APOLLO_RESTORE_TIMEOUT = 0", "BPSTART_TIMEOUT = 300", "BPEND_TIMEOUT = 300", "LIST_FILES_TIMEOUT = -1",
        "MAX_APOLLO_RESTORE_ARG_CHARS = 9000", "ALLOW_MEDIA_OVERWRITE", "KEEP_DATABASE_COMM_FILE = NO", "ORACLE_HOME", "INFORMIX_HOME",
        "SYBASE_HOME", "EXCHANGE_HOME", "SQL_SERVER_HOME", "SAP_HOME", "DB2_HOME", "NDMP_HOME", "MEDIA_ID_PREFIX",
        "DISABLE_STANDALONE_DRIVE_EXTENSIONS = NO", "ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA = NO", "DISALLOW_BACKUPS_SPANNING_MEDIA = NO",
        "MEDIA_REQUEST_DELAY = 0", "MEDIA_UNMOUNT_DELAY = 180", "MPX_RESTORE_DELAY = 30", "DISABLE_JOB_LOGGING = NO",
        "DISALLOW_SERVER_FILE_WRITES = NO", "DO_NOT_RESET_FILE_ACCESS_TIME = NO", "USE_CTIME_FOR_INCREMENTALS = NO",
        "BUSY_FILE_PROCESSING = NO", "BUSY_FILE_DIRECTORY", "BUSY_FILE_NOTIFY_USER = root", "BUSY_FILE_ACTION", "LIMIT_BANDWIDTH",
        "INITIAL_BROWSE_SEARCH_LIMIT = 0", "ALLOW_NON_RESERVED_PORTS = NO", "CRYPT_KEYFILE", "CRYPT_LIBPATH", "CRYPT_OPTION = ALLOWED",
        "CRYPT_STRENGTH = DES_40", "DISALLOW_CLIENT_LIST_RESTORE = NO", "DISALLOW_CLIENT_RESTORE = NO",
        "INCOMPLETE_JOB_CLEAN_INTERVAL = 7", "INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL = 3", "ALLOW_BLOCK_INCREMENTALS = NO",
        "FORCE_RESTORE_MEDIA_SERVER", "FAILOVER_RESTORE_MEDIA_SERVERS", "ALLOW_NDMP = NO", "NDMP_DAR_ENABLED = YES",
        "ALLOW_ENCRYPTION = NO", "ALLOW_FLASHBACKUP = NO", "NFS_ACCESS_TIMEOUT = 5", "USE_CTIME_FOR_DIRECTORY_INCRS = NO",
        "AUTO_CORRECT_POLICY = YES", "SERVER_SENDS_MAIL = NO", "Debug_Database = 0", "ALLOW_SPLIT_MIRROR = NO",
        "ALLOW_DISASTER_RECOVERY = NO", "KEEP_LOGS_DAYS = 3", "PREFERRED_GROUP", "AUTHORIZE_SERVER", "RANDOM_PORTS = YES",
        "LOTUS_NOTES_PATH", "LOTUS_NOTES_INI", "LOTUS_NOTES_EXECDIR", "LOTUS_NOTES_USERID",
        "CLIENT_RESERVED_PORT_WINDOW = 512 1023", "SERVER_RESERVED_PORT_WINDOW = 512 1023", "CLIENT_PORT_WINDOW = 0 0",
        "SERVER_PORT_WINDOW = 1025 5000", "DASHBOARD_PORT_WINDOW = 0 0", "ALLOW_TPC = NO", "REQUEST_DELIVERY_TIMEOUT = 300",
        "MEDIA_SERVER", "DISABLE_SCSI_RESERVE = NO", "ENABLE_PERFORMANCE_DATA_COLLECTION = YES", "Virus_Backup_Scan = NO",
        "Virus_Backup_Clean = NO", "Virus_Backup_Infected = NO", "Virus_Restore_Scan = NO", "Virus_Restore_Clean = NO",
        "Virus_Update_Date", "Time_Overlap = 60", "Buffer_Size = 16", "Use_Archive_Bit = YES", "ChangeJournalUse = NO",
        "Perform_Default_Search = YES", "Accumulate_Files = NO", "User_Directed_Timeout = 60", "Announce_DHCP_Interval = 0",
        "Clear_Archive_Bit_Incr_Wait = 300", "Exclude", "Include", "Browser", "Clients", "Port_BPCD = 13782", "Port_BPRD = 13720",
        "Debug_Flush = 0", "Debug_Heap = 0", "Debug_Level = 0", "Debug_TCP = 0", "OTM_Cache_Control = 0", "OTM_Cache_File",
        "OTM_Cache_Size_Init = 10", "OTM_Cache_Size_Max = 50", "OTM_Error_Control = 0", "OTM_Logging = 0", "OTM_Quiescent_Wait = 5",
        "OTM_Quiescent_Timeout = 60", "OTM_Current = NO", "OTM_Exclude = 0", "OTM_Sync_Timeout = 60", "OTM_Use = YES", "VSP_CacheVols",
        "VSP_Exclude", "VSP_Cache_Size_Init = 30", "VSP_Cache_Size_Max = 95", "VSP_Error_Control = 0", "VSP_Logging = 0",
        "VSP_Quiescent_Wait = 5", "VSP_Quiescent_Timeout = 300", "VSP_Current = NO", "VSP_Sync_Timeout = 60", "VSP_Use = YES",
        "VSP_Cache_Percentage =YES", "VSP_Auto_Size=YES", "Error_Messages_Max = 10", "Policy_Type = 0", "Client_Version = 31",
        "Case_Sensitive_Exclude_List = NO", "Compress_Use = 0", "Compress_Buffer_Size = 62", "Compress_Minimum_Size = 512",
        "EXCHANGE_MAILBOX", "EXCHANGE_ENABLE_SIS = NO", "Cluster_Database_Force_Restore = NO", "Port_BPCD_NCB = 13784",
        "CLI_GA_WAKEUP_INTERVAL=10", "CLI_GA_MAX_JOBS=1", "CLI_GA_SCH_BU_ATTEMPTS=2", "CLI_GA_SCH_BU_ATTEMPTS_PER=12",
        "CLI_GA_MAX_BU_COPY=2", "CLI_GA_RET_LOGS_DURATION=28", "CLI_GA_STATUS_REP_INT=24", "CLI_GA_KEEP_TIR_INFO=1",
        "CLI_GA_COMP_CATALOG_TIME=0", "CLI_GA_EMAIL_ADDR=", "CLI_GA_MEDIA_MNT_TIMEOUT=0", "KEEP_VAULT_SESSIONS_DAYS = 30",
        "CLI_CA_NO_CALLBACK=0", "CLI_CA_CONNECT_NON_RESERVED=0", "CLI_CA_FREE_BROWSE=0", "CLI_CA_LIST_RESTORE=0",
        "CLI_CA_MAX_DATA_STREAMS=0", "CLI_CA_WOFB_ENABLED=1", "CLI_CA_WOFB_FIM=0", "CLI_CA_WOFB_USAGE=0", "CLI_CA_WOFB_ERROR=0",
        "CONNECT_OPTIONS=0 0 2", "BPRD_VERBOSE=0", "BPDBM_VERBOSE=0", "BPSCHED_VERBOSE=0", "BPBRM_VERBOSE=0", "BPTM_VERBOSE=0",
        "BPDM_VERBOSE=0", "VAULT_VERBOSE=0", "SPC_SERVER", "SPC_WEB_SERVER", "CLI_RL_RL0 = 0\t1\t2\t", "CLI_RL_RL1 = 1\t2\t2\t",
        "CLI_RL_RL2 = 2\t3\t2\t", "CLI_RL_RL3 = 3\t1\t3\t", "CLI_RL_RL4 = 4\t2\t3\t", "CLI_RL_RL5 = 5\t3\t3\t",
        "CLI_RL_RL6 = 6\t6\t3\t", "CLI_RL_RL7 = 7\t9\t3\t", "CLI_RL_RL8 = 8\t1\t4\t", "CLI_RL_RL9 = 9\t-1\t-1\t",
        "CLI_RL_RL10 = 10\t-1\t-1\t", "CLI_RL_RL11 = 11\t-1\t-1\t", "CLI_RL_RL12 = 12\t-1\t-1\t", "CLI_RL_RL13 = 13\t-1\t-1\t",
        "CLI_RL_RL14 = 14\t-1\t-1\t", "CLI_RL_RL15 = 15\t-1\t-1\t", "CLI_RL_RL16 = 16\t-1\t-1\t", "CLI_RL_RL17 = 17\t-1\t-1\t",
        "CLI_RL_RL18 = 18\t-1\t-1\t", "CLI_RL_RL19 = 19\t-1\t-1\t", "CLI_RL_RL20 = 20\t-1\t-1\t", "CLI_RL_RL21 = 21\t-1\t-1\t",
        "CLI_RL_RL22 = 22\t-1\t-1\t", "CLI_RL_RL23 = 23\t-1\t-1\t", "CLI_RL_RL24 = 24\t-1\t-1\t", "USE_VXSS=PROHIBITED"};
    }

    // ----------------------------------------------------------------------
    // Helper to return parsed data
    private String[] parseData(String s)
            {
        // Splits on "=" into name and value. A missing value becomes "". For null input both slots
        // stay null, and fillDefaultHashProps skips such entries. StringTokenizer skips empty
        // tokens, so "CLI_GA_EMAIL_ADDR=" gives one token and an empty value.
        String[] str = new String[2];

        if (s == null || s == "") { return (str); }

        StringTokenizer si = new StringTokenizer(s, "=");
        int i = 0;
        while (si.hasMoreTokens()) {
            str[i] = si.nextToken();
            i++;
        }
        if (str[0] == null) {
            str[0] = "";
            return (str);
        }
        if (str[1] == null) str[1] = "";
        return (str);
    }

    // ___________________________________________________________________________
    // construct and add components
    // ___________________________________________________________________________

    protected JPanel getOuterMostPanel()
            {
        // Built on first use and cached; the other lazy getters below follow the same pattern, so
        // repeated calls never rebuild a panel.
        if (outerMostPanel == null) {
            outerMostPanel = createOuterMostPanel();
        }
        return outerMostPanel;
    }

    protected JPanel getBottomButtonPanel()
            {
        if (bottomButtonPanel == null) {
            bottomButtonPanel = createBottomButtonPanel();
        }
        return bottomButtonPanel;
    }

    protected JPanel getUpperPanel()
            {
        if (upperPanel == null) {
            upperPanel = createUpperPanel();
        }
        return upperPanel;
    }

    protected JPanel getLeftTreePanel()
            {
        if (leftTreePanel == null) {
            leftTreePanel = createLeftTreePanel();
        }
        return leftTreePanel;
    }

    protected Component getRightComponent()
            {
        return rightTopPanel;
    }

    /**
     * A single rightTopPanel is reused: its content is swapped and the panel is put back in
     * outerMostPanel's CENTER, replacing what was there. outerMostPanel must already exist, which
     * show ensures before the first selection.
     */
    private void setRightComponent(Component component)
            {

        if (rightTopPanel == null) {
            rightTopPanel = new JPanel(new BorderLayout());
        }

        rightTopPanel.removeAll();
        rightTopPanel.add(component, BorderLayout.CENTER);
        rightTopPanel.setBorder(new EtchedBorder());
        rightTopPanel.repaint();
        outerMostPanel.add(rightTopPanel, BorderLayout.CENTER);
    }

    private JPanel createOuterMostPanel()
            {
        // Buttons go SOUTH and the tree panel WEST; CENTER is left for the page that
        // setRightComponent places on selection.
        JPanel pan = new JPanel(new BorderLayout());
        bottomButtonPanel = getBottomButtonPanel();
        pan.add(bottomButtonPanel, "South");
        upperPanel = getUpperPanel();
        pan.add(upperPanel, BorderLayout.WEST);
        return pan;
    }

    private JPanel createBottomButtonPanel()
            {
        // The four buttons share one grid row at equal width. The status label takes the
        // BorderLayout centre of panel1, so it gets the space left of the buttons.
        JPanel panel = new JPanel(new GridLayout(1, 4, 3, 3));
        JPanel panel1 = new JPanel(new BorderLayout(3, 3));
        panel1.setBorder(new EmptyBorder(3, 2, 3, 5));

        okButton = new CommonImageButton(BT_OK);
        okButton.addActionListener(this);
        cancelButton = new CommonImageButton(BT_Cancel);
        cancelButton.addActionListener(this);
        cancelButton.setDefaultCapable(false);
        applyButton = new CommonImageButton(BT_Apply);
        applyButton.addActionListener(this);
        applyButton.setDefaultCapable(false);
        helpButton = new CommonImageButton(BT_Help);
        helpButton.addActionListener(this);
        helpButton.setDefaultCapable(false);

        clStatus = new CommonLabel("");

        panel.add(okButton);
        panel.add(cancelButton);
        panel.add(applyButton);
        panel.add(helpButton);

        // added client property as a status text field.
        panel1.add(clStatus);
        panel1.add(panel, BorderLayout.EAST);

        return panel1;
    }

    private JPanel createUpperPanel()
            {
        // The returned panel is the left tree panel with an extra etched border, so upperPanel and
        // leftTreePanel are the same object.
        JPanel pan = new JPanel(new BorderLayout());
        JPanel lFrame = getLeftTreePanel();
        lFrame.setBorder(new EtchedBorder());
        return lFrame;
    }

    // Left frame containing Client Tree.
    private JPanel createLeftTreePanel()
            {
        // hostTree must already exist, which is why init runs before the panels are built.
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new EtchedBorder());
        panel.add(hostTree, BorderLayout.CENTER);
        return panel;
    }

    private void createTree()
            {
        // On reuse the loader is unregistered while the old children are removed, so the removal
        // does not trigger loading. It is then registered again, so the next expansion loads
        // children from the new ConfigObjects.
        if (hostTree != null) {
            rootNode.unregisterChildNodeLoader();
            CommonTreeNode node;
            while ((node = rootNode.getFirstChild()) != null) {
                hostTree.remove(node);
            }
            rootNode.registerChildNodeLoader(this, hostTree);
        } else {
            // First build: the root cannot be collapsed and shows no handle, and the tree asks for
            // 160 by 364 pixels.
            hostTree = new SwingTree();
            hostTree.setPreferredSize(new Dimension(160, 364));
            hostTree.setShowsRootHandles(false);
            hostTree.addItemListener(this);
            rootNode.setCollapsible(false);
            hostTree.add(rootNode);
            rootNode.registerChildNodeLoader(this, hostTree);
        }
    }

    public void itemStateChanged(ItemEvent event)
            {
        CommonTreeNode node = (CommonTreeNode) event.getItem();
        // CommonTreeItemEvent items are ignored, so only other item events that report SELECTED
        // change the page.
        if (event instanceof CommonTreeItemEvent) {

            return;

        }

        {
            if (ItemEvent.SELECTED == event.getStateChange()) {
                try {
                    Util.setFrameWaitCursor(this);
                    handleNodeSelection(node, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Runs in finally, so the default cursor comes back even when selection
                    // handling throws.
                    Util.setFrameCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR), HPD.this);
                }
            }
        }

    }

    public boolean loadChildren(CommonTree hostTree, CommonTreeNode cmpRoot)
            {
        try {
            // Each child ConfigObject becomes a node. Nodes that have children get this loader and
            // are expanded at once, so the whole tree is built recursively from the root.
            ConfigObject ob = (ConfigObject) cmpRoot.getUserObject();
            ConfigObject[] p_objects = ob.getChildren();
            for (int i = 0; i < p_objects.length; i++) {
                try {
                    CommonTreeNode node = CommonTreeNode.getInstance();

                    node.setUserObject(p_objects[i]);

                    // remember the node to reselect; the two cluster node ids stand in for each other
                    if (lastConfigObject != null) {
                        // Matches the saved selection by identity, so lastNode points into the new
                        // tree.
                        if (lastConfigObject == p_objects[i]) lastNode = node;
                        else if (lastConfigObject.getNodeID() == 10
                                && p_objects[i].getNodeID() == 19)
                            lastNode = node;
                        else if (lastConfigObject.getNodeID() == 19
                                && p_objects[i].getNodeID() == 10) lastNode = node;
                    }

                    node.setText(p_objects[i].getNodeTitle());
                    ImageIcon img = p_objects[i].getImageIcon();
                    if (img != null) node.setImage(img.getImage());
                    if (p_objects[i].hasChildren()) {
                        node.registerChildNodeLoader(this, hostTree);
                        hostTree.expandNode(node);
                    }
                    // An exception for one child skips only that child; a failure reading the
                    // parent's children returns false.
                    hostTree.add(cmpRoot, node);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void handleNodeSelection(CommonTreeNode node, boolean force)
            {
        // A page's getDisplayComponent receives true only the first time its ConfigObject is shown
        // since the last load, because visitedSet holds shown objects.
        currentObject = (ConfigObject) node.getUserObject();
        Component comp = getRightComponent();
        Component displayComp = currentObject.getDisplayComponent(!visitedSet.contains(currentObject));

        boolean setRight = false;
        // When the page is already the right component and force is false, nothing is replaced and
        // visitedSet is not touched.
        if (!force && (comp == displayComp))
        {
            setRight = false;
        } else {
            setRight = true;
        }

        if (setRight) {
            setRightComponent(displayComp);
            // Help is enabled only when helpHash has an entry for this node's ID.
            Object o = helpHash.get(new Integer(currentObject.getNodeID()));
            if (o == null) {
                helpButton.setEnabled(false);
            } else {
                helpButton.setEnabled(true);
            }
            // Marking the object visited makes updateChanges validate and collect its edits.
            visitedSet.add(currentObject);
        }
    }

    public static ConfigObject getSelectedNode()
            {
        // hpd must be non-null, so this works only after a successful show.
        if (hpd.hostTree == null) { return null; }
        return (ConfigObject) hpd.hostTree.getSelectedNode().getUserObject();
    }

    /**
     * Saves the last selected node when the dialog is hidden, so that it is reselected when the dialog is shown again.
     */
    public void setVisible(boolean b)
            {
        if (!b && hpd.hostTree != null) {
            lastConfigObject = HPD.getSelectedNode();
        }
        super.setVisible(b);
    }

    // ___________________________________________________________________________
    // event handling
    // ___________________________________________________________________________

    private void addListener()
            {
        addWindowListener(new WindowAdapter() {

            // Closing the window behaves exactly like pressing Cancel.
            public void windowClosing(WindowEvent we) {
                cancelButtonClicked();
            }
        });
    }

    public void actionPerformed(ActionEvent ev)
            {
        // Events are routed by comparing the source with each button reference.
        if (ev.getSource() == okButton) {
            okButtonClicked();
        } else if (ev.getSource() == cancelButton) {
            cancelButtonClicked();
        } else if (ev.getSource() == applyButton) {
            applyButtonClicked();
        } else if (ev.getSource() == helpButton) {
            helpButtonClicked();
        }
    }

    private void okButtonClicked()
            {
        // ret stays false if updateChanges throws, so the dialog then remains open.
        boolean ret = false;
        setBusyCursor(true);
        try {
            // false skips copying scratch values into hostProps, since a successful OK hides the
            // dialog and the next show reloads them.
            ret = updateChanges(false);
            // After OK, the restart message lists the hosts written this session and the list is
            // then cleared, so it is not repeated.
            if (isRestartDaemonRequired()) {
                showRestartDaemonDlg();
                hostsUpdated.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBusyCursor(false);
        uiArgSup.showStatus("");

        if (ret) {
            setVisible(false);
        }
    }

    private boolean isRestartDaemonRequired()
            {
        // Only hostType 1 triggers the restart message, and only after some updateChanges found a
        // change since the last init.
        return (hostType == 1) && isValueChanged();
    }

    private void showRestartDaemonDlg()
            {
        StringBuffer sb = new StringBuffer();
        Iterator itr = hostsUpdated.iterator();
        while (itr.hasNext()) {
            String name = (String) itr.next();
            sb.append(name).append(SS_CommaSpace);
        }
        // Drops the last two characters after the final name.
        if (sb.length() > 2) sb.setLength(sb.length() - 2);

        String hostName = sb.toString();

        AttentionDialog.showMessageDialog(this, Util.format(FMT_Restart_Daemons, hostName), DG_Restart_Daemons,
                1);
    }

    public boolean isValueChanged()
            {
        return valueChanged;
    }

    final void cancelButtonClicked()
            {
        // After an earlier Apply with changes, cancel still shows the restart list. Unsaved
        // scratch edits are not written.
        if (isRestartDaemonRequired()) {
            showRestartDaemonDlg();
        }
        // hostsUpdated is null until some updateChanges found a change.
        if (hostsUpdated != null) {
            hostsUpdated.clear();
        }
        setVisible(false);
    }

    private void applyButtonClicked()
            {
        boolean ret = false;
        setBusyCursor(true);
        try {
            // true copies each written host's scratch values into hostProps, so the next
            // comparison is against what was just saved.
            ret = updateChanges(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBusyCursor(false);
        uiArgSup.showStatus("");

        // The current page is refreshed only when every host was updated and no page rejected its
        // values.
        if (currentObject != null && ret) {
            currentObject.refreshPanel();
        }

    }

    private void helpButtonClicked()
            {
        ConfigObject p_currentObject = HPD.getSelectedNode();
        if (p_currentObject == null) return;

        // The help key comes from helpHash by node ID; a node with no key only logs a debug line.
        String helpKey = (String) helpHash.get(new Integer(p_currentObject.getNodeID()));
        if (helpKey == null) {
            debugPrint("No help is available for " + p_currentObject);
            return;
        }

        Util.showHelpTopic(2, helpKey, Util.getWindow(this));
    }

    // ___________________________________________________________________________
    // configuration data fetching and merging
    // ___________________________________________________________________________

    private static int getAllHostProperties()
            {
        // hostProps starts with room for 100 entries per host and is cleared on reuse.
        // changedHostProps is made once.
        if (hostProps == null) {
            hostProps = new Hashtable(100 * hosts.length);
        } else {
            hostProps.clear();
        }
        if (changedHostProps == null) {
            changedHostProps = new Hashtable(16);
        }

        ArrayList goodHosts = new ArrayList(hosts.length);
        StringBuffer problemHosts = (new StringBuffer(SS_Config_could_not)).append("\n\n");
        // doWork fills goodHosts and the problem list through this packet while the progress
        // message runs the load.
        WorkPacket wp = new WorkPacket(problemHosts, goodHosts);
        loadMessage = new LoadInProgressMessage(uiArgSup.getFrame(), true, true);
        loadMessage.startLoad(uiArgSup.getServerName(), wp, loadWorker);
        loadMessage.dispose();

        // No host loaded: hosts is emptied and -1 is returned.
        if (goodHosts.size() == 0) {
            AttentionDialog.showMessageDialog(hpd, ERROR_Noneoftheselectedhostscouldbecontacted, ERROR_Problemaccessinghost,
                    0);
            uiArgSup.showStatus("");
            hosts = new ConfigArgsSupplier[0];
            return -1;
        } else if (goodHosts.size() != hosts.length) {
            hosts = (ConfigArgsSupplier[]) goodHosts.toArray(new ConfigArgsSupplier[goodHosts.size()]);
            AttentionDialog.showMessageDialog(hpd, problemHosts.toString(), ERROR_Problemaccessinghosts, 0);
        }

        // Values are Strings, so a shallow clone gives scratchProps its own map without sharing
        // editable state with hostProps.
        scratchProps = (Hashtable) hostProps.clone();
        visitedSet.clear();
        uiArgSup.showStatus("");
        return 0;
    }

    private static void doWork(WorkPacket wp)
            {
        String hostName = null;
        // Hosts are fetched one at a time in order, and the progress text and status are updated
        // for each.
        for (int i = 0; i < hosts.length; ++i) {
            if (abortConnect) break;
            try {
                hostName = hosts[i].getHostName().toString();

                loadMessage.setLoadText(Util.format(vrts.nbu.LocalizedConstants.FMT_Loading_data_from, hostName));
                uiArgSup.showStatus(SS_Gettingdatafrom + hostName);
                debugPrint(16, "Getting data from " + hostName);

                debugPrint(16, "getting " + hostName + "...");
                Hashtable ht = dm.getHostConfig(hostName, hostType);
                // Checking again after the fetch keeps an aborted host's data out of hostProps and
                // out of goodHosts.
                if (abortConnect) break;
                // mergeHTable adds this host's values to hostProps under its "hostname." prefix.
                dm.mergeHTable(hostProps, ht, hostName);
                wp.goodHosts.add(hosts[i]);
                debugPrint(16, "done!");
            } catch (ServerException e) {
                debugPrint(16, "FAILED!");
                debugPrint("ERROR - ", e);
                // A ServerException only adds the host to the problem list; the loop then moves on
                // to the next host.
                wp.sb.append(hostName).append("\n");
            }
        }
    }

    /**
     * Carries the problem-host text and the list of loaded hosts between getAllHostProperties and
     * doWork.
     */
    private static class WorkPacket {
        public StringBuffer sb;
        public ArrayList goodHosts;

        public WorkPacket(StringBuffer sb, ArrayList al)
                {
            this.sb = sb;
            goodHosts = al;
        }
    }

    /**
     * Bridges LoadInProgressMessage to doWork: loadData runs the fetch, interrupted stops it,
     * finished does nothing.
     */
    static class HPLoadIPWorker implements LoadInProgressWorker {
        WorkPacket wp;

        public void finished()
                {
        }

        public void interrupted()
                {
            // Lists hosts from index goodHosts.size() onward as skipped; for example, with 5 hosts
            // and 2 loaded, hosts 2, 3 and 4 are named.
            for (int i = wp.goodHosts.size(); i < hosts.length; ++i) {
                wp.sb.append(hosts[i].getHostName()).append("\n");
            }
            debugPrint(16, "Interrupted! Skipped hosts: " + wp.sb);
            abortConnect = true;
        }

        public void loadData(String op, Object obj)
                {
            abortConnect = false;
            wp = (WorkPacket) obj;
            doWork(wp);
        }
    }

    private void updatePropertyStore(String hostName, Hashtable sourceProps, Hashtable targetProps)
            {
        // Copies every key that starts with "hostName."; the dot keeps "host" from matching keys
        // of "hostA".
        String predicate = hostName + ".";
        java.util.Enumeration e = sourceProps.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            if (key.startsWith(predicate)) {
                targetProps.put(key, (String) sourceProps.get(key));
            }
        }
    }

    // ___________________________________________________________________________
    // configuration data read accessors
    // ___________________________________________________________________________

    static String getDefaultProperty(String sproperty)
            {
        // Missing defaults are logged and returned as "", so callers never get null; for example,
        // "VERBOSE" returns "0".
        String ret = (String) defaultProps.get(sproperty.trim());
        if (ret == null) {
            debugPrint("ERROR: No default available for: " + sproperty);
        }
        return ((ret == null) ? "" : ret.trim());
    }

    static String getOriginalProperty(String sproperty)
            {
        // Expects the full "hostname.PROP" key and returns "" when the host had no value.
        String ret = (String) hostProps.get(sproperty.trim());
        return ((ret == null) ? "" : ret.trim());
    }

    static void setOriginalProperty(String sproperty, String value)
            {
        // The key is trimmed but the value is stored as given.
        hostProps.put(sproperty.trim(), value);
    }

    static String getProperty(String sproperty)
            {
        // Reads the edited value; a key absent from scratchProps returns "".
        String ret = (String) scratchProps.get(sproperty.trim());
        return ((ret == null) ? "" : ret.trim());
    }

    // ___________________________________________________________________________
    // property data merging
    // ___________________________________________________________________________

    /*
     * -----------------------------------------------------------------------------------------------------------------------------------
     * ----------- Checks if the properties are same among configured hosts. Returns "true" if same, "false" otherwise. There is no
     * check if only one host is getting configured.
     */

    static boolean isPropertySame(String property)
            {
        Object o = null;
        String value = null;
        String temp = null;
        String prop = "." + property;

        // A single host counts as uniform without any lookup.
        if (hosts.length == 1) return true;

        for (int i = 0; i < hosts.length; ++i) {

            // The first host's value becomes the reference and every later host is compared with
            // it. For example, a.X="1" and b.X="2" give false.
            if (value == null) {
                value = (String) scratchProps.get(hosts[i].getHostName() + prop);
                if (value == null) {

                    debugPrint(prop + " does not get read in if it is not configured!!" + "\n\n\n");

                    // set the property to an empty value if it is not set so that it
                    // doesn't
                    // try to read this property again

                    scratchProps.put(hosts[i].getHostName() + prop, "");
                    return false;
                }
            } else {
                temp = (String) scratchProps.get(hosts[i].getHostName() + prop);
                if (temp == null) {

                    debugPrint(prop + " does not get read in if it is not configured!!" + "\n\n\n");

                    // set the property to an empty value if it is not set so that it
                    // doesn't
                    // try to read this property again
                    scratchProps.put(hosts[i].getHostName() + prop, "");
                    return false;
                } else {
                    if (!temp.equals(value)) return false;
                }
            }
        }
        return true;
    }

    /*
     * -----------------------------------------------------------------------------------------------------------------------------------
     * ----------- Checks if the sub-properties are same among configured hosts. Returns "true" if same, "false" otherwise. There is no
     * check if only one host is getting configured. The sub-property is indexed for following cases: 1. Properties in the form -
     * <property name> = <num>,<num> . . . <num> number of <num> and index are decided on the basis of "," separated list 2. Properties
     * in the form - <property name> = <num><separator><num><separator>.........<separator><num> index is computed on the basis of
     * <separator> which is passed as 3rd parameter. 3. Properties in the form - <property name> = <num><sub-separator><num>,<num>
     * <sub-separator><num>,<num>.........<sub-separator><num>,<num> index is computed on the basis of <separator> which is passed as
     * 3rd parameter. <sub-separator> should not be same as <separator>.
     * 
     * Invalid index parameter is returned false.
     * 
     * This function works till number of index is <= number of comma (if any) in column denoted by "index" param.
     */

    static boolean isSubPropertySame(String property, int index, String separator)
            {
        Object o = null;
        String value = null;
        String temp = null;

        // first handles the trivial case of only one host configuring and then
        // use isPropertySame ( )
        // function

        if (hosts.length == 1) return true;

        // Whole values that match mean every sub-value matches, so tokenising is skipped.
        if (isPropertySame(property) == true) return true;

        String prop = "." + property;
        int count = index;
        for (int i = 0; i < hosts.length; ++i) {

            if (value == null) {

                value = (String) scratchProps.get(hosts[i].getHostName() + prop);
                if (value == null) {

                    debugPrint(prop + " doesn't get read in if it is not configured!!" + "\n\n\n");
                    return false;
                }

                count = index;
                StringTokenizer st = new StringTokenizer(value, separator);
                // Consumes index+1 tokens, so count reaches -1 only when enough exist. For
                // example, "512 1023" with separator " " and index 1 yields "1023".
                while (count >= 0 && st.hasMoreTokens()) {
                    value = st.nextToken();
                    count--;
                }
                // Too few tokens, including an empty value stored by isPropertySame, counts as not
                // the same.
                if (count != -1) {
                    debugPrint("Invalid index for sub property:" + count);
                    return false;
                }
            } else {
                temp = (String) scratchProps.get(hosts[i].getHostName() + prop);
                if (temp == null) {

                    debugPrint(prop + " doesn't get read in if it is not configured!!" + "\n\n\n");

                    return false;
                } else {

                    count = index;
                    // Each later host is tokenised the same way and its token at index is compared
                    // with the first host's.
                    StringTokenizer st = new StringTokenizer(temp, separator);
                    while (count >= 0 && st.hasMoreTokens()) {
                        temp = st.nextToken();
                        count--;
                    }
                    if (count != -1) {
                        debugPrint("Invalid index for sub property:" + count);
                        return false;
                    }

                    if (!temp.equals(value)) return false;
                }
            }
        }
        return true;
    }

    // ___________________________________________________________________________
    // apply new property data and reset scratch properties
    // ___________________________________________________________________________

    static void setPropertyForAllHosts(String sproperty, String value)
            {
        Enumeration hostNames = getHostNamesEnum();
        while (hostNames.hasMoreElements()) {
            // Writes only the scratch copy for each host; nothing reaches a host until OK or
            // Apply.
            scratchProps.put((String) hostNames.nextElement() + "." + sproperty, value);
        }
    }

    static void resetProperty(String property)
            {
        // Takes the full "hostname.PROP" key and restores the value first read from that host.
        scratchProps.put(property, getOriginalProperty(property));
    }

    static void resetPropertyToDefault(String hostName, String property)
            {
        // Scratch gets the default for the bare property name under this host's key.
        scratchProps.put(hostName + "." + property, getDefaultProperty(property));
    }

    static void resetPropertyForAllHosts(String property)
            {
        Enumeration hostNames = getHostNamesEnum();
        while (hostNames.hasMoreElements()) {
            // Restores each host's first-read value; a host that had none gets "".
            String attrName = (String) hostNames.nextElement() + "." + property;
            scratchProps.put(attrName, getOriginalProperty(attrName));
        }
    }

    static void resetToDefaultForAllHosts(String property)
            {
        Enumeration hostNames = getHostNamesEnum();
        while (hostNames.hasMoreElements()) {
            String attrName = (String) hostNames.nextElement() + "." + property;
            // Every host gets the same default value for the bare property name.
            scratchProps.put(attrName, getDefaultProperty(property));
        }
    }

    // desc:
    // Sets the value in existing sub-property for given hosts.
    // input:
    // property: property in the form: property = subprop1,subprop2,subpop3
    // ......
    // index: index of sub-property to set
    // separator: separator for index computation
    // value: value to set to at 'index'.
    static void setSubPropertyForAllHosts(String property, int index, String separator, String value)
            {
        Enumeration hostNames = getHostNamesEnum();
        while (hostNames.hasMoreElements()) {
            String attrName = (String) hostNames.nextElement() + "." + property;
            // Each host's own value is edited, so the other positions keep their per-host values.
            setSubProperty(attrName, index, separator, value);
        }
    }

    static void setSubProperty(String property, int index, String separator, String value)
            {
        StringBuffer b = new StringBuffer();
        // Empty tokens are skipped, so "1,,2" split on "," has two parts and is rebuilt as "1,2".
        StringTokenizer st = new StringTokenizer(getProperty(property), separator);
        String[] subProp = new String[st.countTokens()];
        // An index past the last token only logs, and the value stays unchanged.
        if ((index + 1) > subProp.length) {
            debugPrint("Invalid sub property index for setSubProperty");
            return;
        }

        int i = 0;
        while (st.hasMoreTokens()) {
            subProp[i] = (String) st.nextElement();
            i++;
        }

        // Rebuilds the value with the new part; for example, "0 0 2" split on " " with index 2 and
        // value "5" becomes "0 0 5".
        subProp[index] = value;
        for (i = 0; i < subProp.length; i++)
            b.append(subProp[i]).append(separator);
        if (b.length() > 0) b.deleteCharAt(b.length() - separator.length());

        setProperty(property, b.toString());
    }

    static void setProperty(String sproperty, String value)
            {
        // Only the scratch copy changes; the key is stored exactly as passed, without trimming.
        scratchProps.put(sproperty, value);
        String temp = (String) scratchProps.get(sproperty);

    }

    // ___________________________________________________________________________
    // data apply
    // ___________________________________________________________________________

    public static CommonTreeNode getNodeFromID(CommonTreeNode startNode_1, int idToFind)
            {
        // Depth-first, preorder search of the start node's descendants; the start node itself is
        // not checked.
        Enumeration nodes = startNode_1.getChildren();
        while (nodes.hasMoreElements()) {
            CommonTreeNode node = (CommonTreeNode) nodes.nextElement();
            ConfigObject tempConfigObj = (ConfigObject) node.getUserObject();
            if (tempConfigObj.getNodeID() == idToFind) { return node; }
            if (node.getChildren().hasMoreElements()) {
                CommonTreeNode nodeToReturn = HPD.getNodeFromID(node, idToFind);
                if (nodeToReturn != null) { return nodeToReturn; }
            }
        }
        return null;
    }

    public static ConfigObject getConfigObjectFromID(CommonTreeNode startNode_1, int idToFind)
            {
        // Same search, returning the node's ConfigObject or null.
        CommonTreeNode node = HPD.getNodeFromID(startNode_1, idToFind);
        if (node != null) { return ((ConfigObject) node.getUserObject()); }

        return null;
    }

    private boolean updateChanges(boolean IsApply)
            {
        // Three passes: visited pages validate and collect their edits, changed keys are found,
        // then each host is written. A failed page stops everything before any host is written.
        boolean ret = true;
        changedHostProps.clear();
        Iterator itr = visitedSet.iterator();
        while (itr.hasNext()) {
            ConfigObject obj = (ConfigObject) itr.next();
            uiArgSup.showStatus("Collecting changed data from " + obj.getDisplayName());
            debugPrint(16, "Collecting changed data from " + obj.getDisplayName());
            if (!obj.onValidatePage()) { return false; }

            String errMsg = obj.updateChangedProperties();
            if (errMsg != null) {
                AttentionDialog.showMessageDialog(this, errMsg, ERROR_Invalidupdate, 0);
                // Selects the page that reported the error so the user lands on the field to fix.
                CommonTreeNode selNode = getNodeFromID(rootNode, obj.getNodeID());
                if (selNode != null) {
                    hpd.hostTree.selectNode(selNode);
                }
                return false;
            }
        }

        Enumeration e_1 = scratchProps.keys();
        while (e_1.hasMoreElements()) {
            String key = (String) e_1.nextElement();
            String hpVal = (String) hostProps.get(key);
            String scVal = (String) scratchProps.get(key);
            // A key missing from hostProps counts as changed even if its scratch value is empty.
            if ((hpVal == null) || !hpVal.equals(scVal)) {
                changedHostProps.put(key, scVal);
                debugPrint(16, key + " = " + "hpVal:-" + hpVal + "- scVal:-" + scVal + "-");
            }
        }
        // No differences returns true without contacting any host or setting valueChanged.
        if (changedHostProps.size() <= 0) { return ret; }
        valueChanged = true;
        debugPrint(16, "In total, " + changedHostProps.size() + " properties were changed: " + changedHostProps);
        if (hostsUpdated == null) {
            hostsUpdated = new HashSet();
        }
        for (int i = 0; i < hosts.length; ++i) {
            String hostName = hosts[i].getHostName().toString();
            uiArgSup.showStatus(SS_Updating + hostName);
            debugPrint(16, "Updating " + hostName);
            try {
                // Each host gets only its own changed keys. The host is recorded before
                // setHostConfig runs, and setHostConfig is called even when its set is empty.
                Hashtable ret_1 = dm.filterHostProps(changedHostProps, hostName);
                if (ret_1.isEmpty() == false) {
                    hostsUpdated.add(hostName);
                }
                dm.setHostConfig(hostName, ret_1, hostType);
            } catch (ServerException ex) {
                ex.printStackTrace();
                AttentionDialog.showMessageDialog(this, ex.getErrorMsg(), ERROR_Errorupdatingserver + hostName, 0);
                ret = false;
                continue;
            }
            if (IsApply) {
                updatePropertyStore(hostName, scratchProps, hostProps);
            }
        }
        uiArgSup.showStatus("");

        return ret;
    }

    public void setBusyCursor(boolean b)
            {
        // Sets the cursor on this dialog only.
        if (b) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public static void setStatusText(String s)
            {
        // Quietly does nothing before the button panel exists.
        if (clStatus != null) {
            clStatus.setText(s);
        }
    }

    public static String getStatusText()
            {
        if (clStatus != null) {
            return clStatus.getText();
        } else {
            return null;
        }
    }

    public static boolean getShowStatusText()
            {
        // Only stored and returned here; the status label itself does not read it.
        return showStatusText;
    }

    public static void setShowStatusText(boolean isShow)
            {
        showStatusText = isShow;
    }

    public static boolean isFeatureActive(int feature_, String hostName)
            {
        // Looks up "hostName.feature"; for example, (4, "hostA") reads "hostA.4", filled from
        // gai.allowNDMP. A missing entry counts as active.
        StringBuffer sb = new StringBuffer();
        sb.append(hostName).append(".").append(feature_);
        if (ht_licensedFeatures.containsKey(sb.toString())) { return ((Boolean) ht_licensedFeatures.get(sb.toString())).booleanValue(); }

        return true;
    }

    public static boolean isFeatureActiveForAllHosts(int feature_)
            {
        // Stops at the first host without the feature; an empty host list gives true.
        boolean activeForAll = false;
        int count = 0;
        Enumeration hostNames = getHostNamesEnum();
        while (hostNames.hasMoreElements()) {
            if (!isFeatureActive(feature_, (String) hostNames.nextElement())) return false;
            count++;
        }
        return true;
    }

    private static void getActiveFeatures(String hostName)
            {
        try {
            // Stores five flags under the codes 1 to 5. If fetching the attributes throws, no
            // entry for this host is added and isFeatureActive treats each code as active.
            GlobalAttrInfo gai = NBAttributes.refreshNBAttributes(uiArgSup.getSubject(), hostName).getGlobals();
            StringBuffer sb = new StringBuffer();

            sb.append(hostName).append(".").append(3);
            ht_licensedFeatures.put(sb.toString(), new Boolean(gai.isGDM));
            sb.setLength(0);

            sb.append(hostName).append(".").append(4);
            ht_licensedFeatures.put(sb.toString(), new Boolean(gai.allowNDMP));
            sb.setLength(0);

            sb.append(hostName).append(".").append(1);
            ht_licensedFeatures.put(sb.toString(), new Boolean(gai.allowInlineCloning));
            sb.setLength(0);

            sb.append(hostName).append(".").append(2);
            ht_licensedFeatures.put(sb.toString(), new Boolean(gai.allowVault));
            sb.setLength(0);

            sb.append(hostName).append(".").append(5);
            ht_licensedFeatures.put(sb.toString(), new Boolean(gai.allowCoreFI));
            sb.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected static void debugPrint(String s)
            {

        // Logs at DEFAULT_DEBUG_LEVEL with the class header.
        Debug.println(HPD.DEFAULT_DEBUG_LEVEL, HPD.debugHeader_ + s, true);

    }

    protected static void debugPrint(int level, String s)
            {

        // Logs at the given level with the class header.
        Debug.println(level, HPD.debugHeader_ + s, true);

    }

    protected static void debugPrint(String s, Exception ex)
            {

        // Prints straight to standard output and dumps the stack trace, bypassing Debug levels.
        System.out.println(s);
        ex.printStackTrace();

    }

}
