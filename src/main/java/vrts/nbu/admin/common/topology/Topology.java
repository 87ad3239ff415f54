/*
 * Builds and displays a device topology graph of hosts, robots and drives taken from a GlobalInfo,
 * and handles layout, keyboard navigation and selection for it. setObjects clears the
 * info-to-device maps, refills them through addObject, and resets the edge flag. layoutGraph then
 * positions the nodes, rebuilding hostList, robotList, driveList and hostColumns, and creates
 * edges once per data set. getNodeForDirection reads those lists and hostColumns, so arrow-key
 * navigation depends on a layout having run after the last setObjects. Selection events from other
 * views reach baseInfoSelected, which maps a BaseInfo back to its node through the same maps.
 */
package vrts.nbu.admin.common.topology;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JPanel;

import vrts.common.swing.AbstractViewPane;
import vrts.common.swing.JVTitleBarPane;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.DataDisplayer;
import vrts.common.utilities.topology.VGraph;
import vrts.common.utilities.topology.VGraphWindow;
import vrts.common.utilities.topology.VNode;
import vrts.common.utilities.topology.VOverviewWindow;
import vrts.nbu.admin.common.BaseInfoSelectionEvent;
import vrts.nbu.admin.common.BaseInfoSelectionListener;
import vrts.nbu.admin.devicemgmt.DeviceMgmt;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.RobotInfo;

public class Topology implements DataDisplayer, BaseInfoSelectionListener, TopologyConstants, LocalizedConstants,
        vrts.nbu.admin.devicemgmt.LocalizedConstants {

    /**
     * Spacing used by layoutNodes: columns are hostWidth plus 2*HostXGap apart, each host index
     * drops HostYGap lower than the previous one, and each new host row adds HostRowGap more.
     */
    public static final int HostXGap = 30;
    public static final int HostYGap = 30;
    public static final int HostRowGap = 80;
    public static final int RobotRowGap = 30;
    /**
     * Each host's vertical connection line sits this many pixels right of the previous host's, so
     * the lines do not overlap.
     */
    public static final int VerLineGap = 5;
    public static final int DeviceGap = 100;

    public static final int gapX = 30;
    public static final int gapY = 20;

    /**
     * deviceMgmt supplies the owner frame for the graph window and is returned by getDeviceMgmt.
     */
    DeviceMgmt deviceMgmt = null;
    VGraphWindow graphWindow = null;
    VGraph graph = null;
    VOverviewWindow overviewWindow = null;
    TopologyWindowState selectState = null;
    JPanel displayPanel = new JPanel();
    FindDialog findDialog = null;
    GlobalInfo globalInfo = null;
    JVTitleBarPane titleBar = null;
    String displayerName = null;
    String title = LocalizedConstants.TP_TITLE;
    Font titleFont = null;
    boolean allowRemoteHosts_ = false;
    private BaseInfoSelectionListener baseInfoListener_ = null;
    /**
     * Set by createEdges and reset by setObjects, so edges are built only once for each data set
     * however often layoutGraph runs.
     */
    boolean haveEdgesCreated = false;
    /**
     * Remembered from showHiLiteOnly so that baseInfoSelected can decide whether all edges stay
     * visible when it selects a node.
     */
    boolean showHiLiteOnly = false;
    /**
     * Keyed by the info objects: robots maps RobotInfo to Robot, hosts maps HostInfo to Host, and
     * drives maps DriveInfo to Drive for both robotic and standalone drives. saDrives holds only
     * the standalone ones and is what layoutNodes places below the robots.
     */
    HashMap robots = new HashMap();
    HashMap hosts = new HashMap();
    HashMap drives = new HashMap();
    HashMap saDrives = new HashMap();

    /**
     * VNodes in layout order, rebuilt on every layoutNodes call; navigation treats list indices as
     * grid positions, so these must match the latest layout. driveList holds all robotic drives,
     * robot by robot, followed by the standalone drives.
     */
    LinkedList hostList = new LinkedList();
    LinkedList robotList = new LinkedList();
    LinkedList driveList = new LinkedList();
    /**
     * Number of host grid columns computed by layoutNodes; host navigation divides and takes
     * remainders by it.
     */
    int hostColumns = 0;

    /**
     *   constructor
     */
    public Topology(DeviceMgmt dm) {
        // The order matters: the window needs the graph, the window state needs this object, and
        // DisplayPane needs both the window and the title bar that createTitleBar stores in the
        // titleBar field.
        deviceMgmt = dm;
        graph = new VGraph();
        graphWindow = new VGraphWindow(graph);
        graphWindow.setOwnerFrame(deviceMgmt.getFrame());
        graphWindow.setPrintTitle(LocalizedConstants.TP_Print_Title);
        selectState = new TopologyWindowState(this);

        graphWindow.setWindowState(selectState);
        displayPanel.setLayout(new BorderLayout());
        DisplayPane dp = new DisplayPane(this, graphWindow, createTitleBar());
        displayPanel.add(dp, BorderLayout.CENTER);
    }

    /**
     *  Layout the graph, i.e. figure out the Pixel Coordinates for each node
     *  and edge (connection) in the graph.
     *
     * @param option 1 lays out the nodes only, 2 the edges only, any other
     *               value both
     */
    public void layoutGraph(int option) {
        // option 0, or any value other than 1 and 2, places nodes and then edges, so edges are
        // created after every node has its coordinates.
        switch (option) {
        case 1:
            layoutNodes();
            break;
        case 2:
            layoutEdges();
            break;
        default:
            layoutNodes();
            layoutEdges();
        }
        // Refreshes the window's client area after the coordinates change.
        graphWindow.layoutClient();
    }

    /** System configuration is very tightly coupled, so we have to have very
     *  tightly coupled layout, we can not be generic.
     */
    void layoutNodes() {
        Host host = null;
        Robot robot = null;
        Drive drive = null;
        Media media = null;

        // Emptied first so that each layout rebuilds the navigation lists in step with the new
        // positions.
        hostList.clear();
        robotList.clear();
        driveList.clear();

        int hostBeginX = 50;
        int hostBeginY = 50;

        int hostWidth = Host.getHostWidth();
        int rrX = 0, rrY = hostBeginY;

        int rosBeginY = 0;
        int dropBeginX, dropBeginY = 0;

        // position the hosts in a square grid
        //
        hostColumns = (int) Math.sqrt(hosts.size());
        // The columns are the integer square root of the host count: 10 hosts give 3 columns and 3
        // hosts give 1. The device column starts 100 pixels plus one column width for each host
        // column, so with 3 columns rrX is 100 + 3*(hostWidth+60).
        rrX = 100 + hostColumns * (hostWidth + 2 * HostXGap);
        rosBeginY = hostBeginY;

        int i = 0, j = 0, k = 0;
        // x coordinate of vertical line
        Connection.setSharedTurnX(rrX - HostXGap);

        // i counts hosts in map iteration order; both the grid position and the index in hostList
        // come from it.
        for (Iterator hostIter = hosts.values().iterator(); hostIter.hasNext(); i++) {
            host = (Host) hostIter.next();
            hostList.add(host.getNode());
            // Example with 3 columns: i=4 lands in column 1, row 1, at x = 50 + (hostWidth+60) and
            // y = 50 + 4*30 + 80 = 250; the i*HostYGap term staggers every host downward, not just
            // each row.
            host.setLocation(hostBeginX + (i % hostColumns) * (hostWidth + 2 * HostXGap),
                    hostBeginY + i * HostYGap + (i / hostColumns) * HostRowGap);
            // Each host gets its own turn x, stepping 5 pixels right per host, so 10 hosts use 10
            // parallel vertical lines.
            host.setTurnX(rrX);
            rrX += VerLineGap;
        }

        // Devices start DeviceGap to the right of the last host's turn line, so adding hosts
        // pushes robots and drives further right.
        rrX = rrX + DeviceGap;
        rrY = hostBeginY;

        // Robots are stacked in one column at rrX; their drive nodes go into driveList first,
        // which keeps every robotic drive ahead of all standalone drives, as navigation expects.
        for (Iterator robotIter = robots.values().iterator(); robotIter.hasNext(); j++) {
            robot = (Robot) robotIter.next();
            robotList.add(robot.getNode());
            driveList.addAll(robot.getDriveNodeList());
            robot.setLocation(rrX, rrY);
            rrY += robot.getRobotHeight() + RobotRowGap;
        }

        // Standalone drives start two RobotRowGaps below the last robot, one from the loop and one
        // here; with no robots they start at y 80.
        rrY += RobotRowGap; // add robot/ros gap
        rosBeginY = rrY;

        // Standalone drives stack in the same column as the robots, each one its own height plus
        // RobotRowGap below the previous one.
        for (Iterator driveIter = saDrives.values().iterator(); driveIter.hasNext(); k++) {
            drive = (Drive) driveIter.next();
            driveList.add(drive.getNode());
            drive.setLocation(rrX, rosBeginY);
            rosBeginY += drive.getHeight() + RobotRowGap;
        }
    }

    void layoutEdges() {
        // Later layouts reuse the existing edges until setObjects resets the flag.
        if (!haveEdgesCreated) {
            createEdges();
        }
    }

    /**
     *  create and return encapsulated JVTitleBarPane
     *
     * @return the new title bar
     */
    private JVTitleBarPane createTitleBar() {
        // At this point title still holds its initial value TP_TITLE; the master server name is
        // added later through setTitle(getTitle()).
        titleBar = new JVTitleBarPane();
        titleBar.setTitleText(title);
        return titleBar;
    }

    /**
     *  get the title
     *
     * @return the title
     */
    public String getTitle() {
        // Depends on globalInfo, which only setObjects assigns when it receives a GlobalInfo; the
        // title field is overwritten as a side effect.
        String master = getGlobalInfo().getMasterServerName();
        title = Util.format(LocalizedConstants.TP_TITLE_DESCRIPTION, master);
        return title;
    }

    /**
     *  set the title
     *
     * @param t the new title
     */

    public void setTitle(String t) {
        // Needs the title bar made in the constructor by createTitleBar.
        title = t;
        getTitleBar().setTitleText(title);
    }

    /**
     *  Accessor for TitleBar
     *
     * @return Config Panel's title bar
     */
    public JVTitleBarPane getTitleBar() {
        return titleBar;
    }

    /**
     *  global info: Gather the config info from this master server
     *
     * @return Master server config object
     */
    public GlobalInfo getGlobalInfo() {
        return globalInfo;
    }

    public VGraph getGraph() {
        return graph;
    }

    /**
     *  Accessor for the View Window component used to display the topology.
     *  This is useful for changing the state of the GraphWindow, such as
     *  zooming, or scrolling to a specific graph node. It should be noted,
     *  however, that the graph nodes are positioned only when the graph is
     *  Layouted.
     *
     * @return Topology View Window
     */
    public VGraphWindow getGraphWindow() {
        return graphWindow;
    }

    public Frame getOwnerFrame() {
        // Computed on each call from wherever displayPanel currently sits, so it reflects the
        // panel's current window; the overview window uses it as its parent.
        return Util.getFrame(displayPanel);
    }

    public TopologyWindowState getSelectState() {
        return selectState;
    }

    public DeviceMgmt getDeviceMgmt() {
        return deviceMgmt;
    }

    /**
     *  Gets the printData attribute of the Topology
     *
     * @param pageFormat
     * @return printData
     */
    public Object getPrintData(PageFormat pageFormat) {
        return graphWindow.getPrintData(pageFormat);
    }

    public DocFlavor getDocFlavor() {
        return graphWindow.getDocFlavor();
    }

    /**
     *  Get the first Focused Node
     */
    public VNode getFirstFocusedNode() {
        // We want the top, leftmost node.
        Object firstInList = hostList.getFirst();
        // Index 0 of hostList is the host placed at (50,50), the top-left of the grid; this needs
        // a completed layout with at least one host, since LinkedList.getFirst throws
        // NoSuchElementException on an empty list.
        return (VNode) firstInList;
    }

    /**
     *  Honor the LRUD direction update the next node
     */
    VNode getNodeForDirection(VNode srcNode, int key) {
        // Node types are dispatched by getType(): 0 host, 1 robot, 2 drive, 3 media. Each handled
        // case also stores the result on srcNode as its left, right, up or down neighbour. Keys
        // with no case return null, as do RIGHT from a standalone drive, a robot or a media node.
        VNode nextNode = null;
        Host h = null;
        Robot r = null;
        Drive d = null;
        int index = 0;

        if (srcNode.getType() == 2) {
            d = (Drive) srcNode.getTag();
            if (d.isRobotic()) {
                switch (key) {
                case KeyEvent.VK_LEFT:
                    index = driveList.indexOf(srcNode);
                    // Column 1 is the robot drive column next to the hosts, so moving left from it
                    // goes to a host at about the same height.
                    if (d.getColumn() == 1) { // near host
                        nextNode = getHostFromRight(srcNode);
                    } else {
                        nextNode = (VNode) driveList.get(index - 1);
                        srcNode.setLeftNode(nextNode);
                    }
                    srcNode.setLeftNode(nextNode);
                    break;
                case KeyEvent.VK_RIGHT:
                    index = driveList.indexOf(srcNode);
                    // The last node in driveList has no right neighbour and keeps focus. Otherwise
                    // the next entry can be the next row's first drive, the next robot's drive, or
                    // a standalone drive.
                    if ((index + 1) >= driveList.size()) {
                        nextNode = srcNode;
                    } else {
                        nextNode = (VNode) driveList.get(index + 1);
                    }
                    srcNode.setRightNode(nextNode);
                    break;
                // A robot's drives form a grid drvCol wide, so index + drvCol is the drive
                // directly below. Example: drvCol 4 and 10 drives, index 7 gives 11, which is past
                // the end, so focus leaves the robot for the robot below (or its media node), and
                // otherwise for the first standalone drive in driveList.
                case KeyEvent.VK_DOWN:
                    r = ((Drive) srcNode.getTag()).getRobot();
                    LinkedList drvList = r.getDriveNodeList();
                    int drvCol = r.getDriveColumn();
                    index = drvList.indexOf(srcNode);

                    if ((index + drvCol) >= drvList.size()) {
                        nextNode = getRobotFromTop(srcNode);
                        if (nextNode == null) {
                            index = driveList.indexOf(srcNode);
                            int i;
                            // Scanning starts at the current drive's own index; if no standalone
                            // drive follows, i reaches the end and focus stays where it is.
                            for (i = index; i < driveList.size(); i++) {
                                nextNode = (VNode) driveList.get(i);
                                if (!((Drive) nextNode.getTag()).isRobotic()) {
                                    break;
                                }
                            }
                            if (i >= driveList.size()) {
                                nextNode = srcNode;
                            }
                        }
                    } else {
                        nextNode = (VNode) drvList.get(index + drvCol);
                    }
                    srcNode.setDownNode(nextNode);
                    break;
                case KeyEvent.VK_UP:
                    r = ((Drive) srcNode.getTag()).getRobot();
                    drvList = r.getDriveNodeList();
                    drvCol = r.getDriveColumn();
                    index = drvList.indexOf(srcNode);

                    // In the top row (for example index 2 with drvCol 4, where 2-4 < 0) moving up
                    // goes to the robot's own node.
                    if ((index - drvCol) < 0) {
                        nextNode = r.getNode();
                    } else {
                        nextNode = (VNode) drvList.get(index - drvCol);
                    }
                    srcNode.setUpNode(nextNode);
                    break;
                default:
                }
            } else { // standalone drive
                switch (key) {
                case KeyEvent.VK_LEFT:
                    // Standalone drives share the robot column, so left always leads to a host at
                    // about the same height.
                    nextNode = getHostFromRight(srcNode);
                    srcNode.setLeftNode(nextNode);
                    break;
                case KeyEvent.VK_RIGHT:
                    // You can't go right to anything.
                    break;
                case KeyEvent.VK_DOWN:
                    index = driveList.indexOf(srcNode);
                    // Standalone drives come last in driveList, so the next index is the drive
                    // below; the last one keeps focus.
                    if ((index + 1) >= driveList.size()) {
                        nextNode = srcNode;
                    } else {
                        nextNode = (VNode) driveList.get(index + 1);
                    }
                    srcNode.setDownNode(nextNode);
                    break;
                case KeyEvent.VK_UP:
                    index = driveList.indexOf(srcNode);
                    // A standalone drive at index 0 means no robot contributed drives; focus moves
                    // to the last robot if one exists.
                    if (index == 0) { // move to robot
                        if (robotList.size() > 0) {
                            nextNode = (VNode) robotList.getLast();
                        } else {
                            nextNode = srcNode;
                        }
                    } else {
                        nextNode = (VNode) driveList.get(index - 1);
                        // If the previous entry is robotic, this is the topmost standalone drive,
                        // so focus goes to a drive of the nearest robot above instead of whichever
                        // robotic drive happens to precede it in the list.
                        if (((Drive) nextNode.getTag()).isRobotic()) {
                            nextNode = getDriveFromBottom(srcNode);
                        }
                    }
                    srcNode.setUpNode(nextNode);
                    break;
                default:
                }
            }
        } else if (srcNode.getType() == 0) {
            // Hosts are navigated by grid arithmetic on the list index. Example with hostColumns 3
            // and index 5: LEFT gives 4, RIGHT leaves the grid since 5%3 is the last column, DOWN
            // gives 8 if that many hosts exist, and UP gives 2.
            index = hostList.indexOf(srcNode);
            switch (key) {
            case KeyEvent.VK_LEFT:
                if ((index % hostColumns) == 0) {
                    nextNode = srcNode;
                } else {
                    nextNode = (VNode) hostList.get(index - 1);
                }
                srcNode.setLeftNode(nextNode);
                break;
            case KeyEvent.VK_RIGHT:
                // From the last column or the last host, right crosses over to the device side
                // through getDriveFromLeft.
                if ((index % hostColumns) == (hostColumns - 1) || (index + 1) >= hostList.size()) {
                    nextNode = getDriveFromLeft(srcNode);
                } else {
                    nextNode = (VNode) hostList.get(index + 1);
                }
                srcNode.setRightNode(nextNode);
                break;
            case KeyEvent.VK_DOWN:
                if ((index + hostColumns) >= hostList.size()) {
                    nextNode = srcNode;
                } else {
                    nextNode = (VNode) hostList.get(index + hostColumns);
                }
                srcNode.setDownNode(nextNode);
                break;
            case KeyEvent.VK_UP:
                if ((index - hostColumns) < 0) {
                    nextNode = srcNode;
                } else {
                    nextNode = (VNode) hostList.get(index - hostColumns);
                }
                srcNode.setUpNode(nextNode);
                break;
            default:
            }
        } else if (srcNode.getType() == 1) {
            switch (key) {
            case KeyEvent.VK_LEFT:
                nextNode = getHostFromRight(srcNode);
                srcNode.setLeftNode(nextNode);
                break;
            case KeyEvent.VK_RIGHT:
                // You can't go right to anything.
                break;
            case KeyEvent.VK_DOWN:
                index = robotList.indexOf(srcNode);
                // From the bottom robot, down goes to the first drive whose y is greater than the
                // robot's; if there is none, focus stays.
                if (index == (robotList.size() - 1)) { // move to ros
                    nextNode = getDriveFromTop(srcNode);
                } else {
                    nextNode = (VNode) robotList.get(index + 1);
                }
                if (nextNode == null) {
                    nextNode = srcNode;
                }
                srcNode.setDownNode(nextNode);
                break;
            case KeyEvent.VK_UP:
                nextNode = getDriveFromBottom(srcNode);
                srcNode.setUpNode(nextNode);
                break;
            default:
            }
        } else if (srcNode.getType() == 3) {
            // only up and down are handled
            switch (key) {
            case KeyEvent.VK_DOWN:
                Media m = (Media) srcNode.getTag();
                VNode robotNode = m.getRobotNode();
                // A media node has no place in robotList, so its robot's index stands in for it
                // when moving down.
                index = robotList.indexOf(robotNode);
                if (index == (robotList.size() - 1)) { // move to ros
                    nextNode = getDriveFromTop(srcNode);
                } else {
                    nextNode = (VNode) robotList.get(index + 1);
                }
                if (nextNode == null) {
                    nextNode = srcNode;
                }
                srcNode.setDownNode(nextNode);
                break;
            case KeyEvent.VK_UP:
                nextNode = getDriveFromBottom(srcNode);
                srcNode.setUpNode(nextNode);
                break;
            default:
            }
        }
        return nextNode;
    }

    /**
     * Checks only last-column hosts, at indices hostColumns-1, 2*hostColumns-1 and so on (2, 5, 8
     * with 3 columns), and returns the first whose bottom edge lies below the node's top. If none
     * qualify, it returns the last host in the list.
     */
    private VNode getHostFromRight(VNode node) {
        VNode host = null;
        for (int i = hostColumns - 1; i < hostList.size(); i += hostColumns) {
            host = (VNode) hostList.get(i);
            if ((host.getY() + host.getHeight()) > node.getY()) {
                break;
            } else {
                host = null;
            }
        }
        return (host == null) ? (VNode) hostList.getLast() : host;
    }

    /**
     * Candidates are robotic drives in column 1 and all standalone drives. It returns the first
     * candidate whose y is greater than the node's; if none is lower it returns the last
     * candidate, and null if there are no candidates.
     */
    private VNode getDriveFromLeft(VNode node) {
        VNode drive = null;
        Drive d = null;
        VNode firstRFromR = null;

        for (int i = 0; i < driveList.size(); i++) {
            drive = (VNode) driveList.get(i);
            d = (Drive) drive.getTag();
            if (d.getColumn() == 1 || !d.isRobotic()) {
                firstRFromR = drive;
            } else {
                drive = null;
                continue;
            }
            if ((drive.getY()) > node.getY()) {
                break;
            }
        }
        return (drive == null) ? firstRFromR : drive;
    }

    /**
     * Returns the first robot placed lower than the node, or that robot's media node when the node
     * lies to the right of the robot's x; returns null when no robot is lower.
     */
    private VNode getRobotFromTop(VNode node) {
        VNode robotNode = null;
        for (int i = 0; i < robotList.size(); i++) {
            robotNode = (VNode) robotList.get(i);
            if ((robotNode.getY()) > node.getY()) {
                if (node.getX() > robotNode.getX()) {
                    robotNode = ((Robot) robotNode.getTag()).getMediaNode();
                }
                break;
            } else {
                robotNode = null;
            }
        }
        return robotNode;
    }

    /**
     * Walks the robots from the bottom up to find the lowest one above the node; if the first
     * robot is not above it, the node itself is returned so focus stays. Then it picks that
     * robot's last drive left of the node: for drives at x 300, 400, 500 and 600 and a node at x
     * 500 it returns the drive at 400, falling back to the first drive.
     */
    private VNode getDriveFromBottom(VNode node) {
        VNode robotNode = null;
        VNode driveNode = null;
        LinkedList driveNodes = null;

        for (int i = (robotList.size() - 1); i >= 0; i--) {
            robotNode = (VNode) robotList.get(i);
            if (node.getY() > robotNode.getY()) {
                break;
            } else {
                if (i == 0) {
                    return node;
                }
            }
        }
        driveNodes = ((Robot) robotNode.getTag()).getDriveNodeList();
        for (int i = (driveNodes.size() - 1); i >= 0; i--) {
            driveNode = (VNode) driveNodes.get(i);
            if (driveNode.getX() < node.getX()) {
                break;
            }
        }
        return driveNode;
    }

    /**
     * Returns the first node in driveList whose y is greater than the node's, or null, which
     * callers turn into staying put.
     */
    private VNode getDriveFromTop(VNode node) {
        VNode drive = null;

        for (int i = 0; i < driveList.size(); i++) {
            drive = (VNode) driveList.get(i);
            if ((drive.getY()) > node.getY()) {

                break;
            } else {
                drive = null;
            }
        }
        return drive;
    }

    /**
     *  Zoom in
     */
    public void zoomIn() {
        // zoomOut uses the same step with the opposite sign.
        graphWindow.zoom(8, true);
    }

    /**
     *  Zoom out
     */
    public void zoomOut() {
        graphWindow.zoom(-8, true);
    }

    /**
     *  Fit to window
     */
    public void fitInWindow() {
        graphWindow.fitInWindow();
    }

    /**
     *  Overview Window
     */
    public void createOverviewWindow() {
        // Created once, with fixed bounds set only on that first creation, and then reused. Its
        // existence also makes setObjects re-run the layout.
        if (overviewWindow == null) {
            overviewWindow = new VOverviewWindow(getOwnerFrame(), "Topology Overview Window", graphWindow); // parent,
                                                                                                            // Dialog
                                                                                                            // title,
                                                                                                            // GraphWindow
            overviewWindow.setBounds(200, 200, 500, 400);
        }
        overviewWindow.setVisible(true);
    }

    /**
     *  Show Find Dialog
     */
    public void showFindDialog() {
        // Created lazily and then reused, so the dialog keeps its state between openings.
        if (findDialog == null) {
            findDialog = new FindDialog(this);
        }
        findDialog.setVisible(true);
    }

    /**
     *   Show only high lighted edges
     */
    public void showHiLiteOnly(boolean flag) {
        // Stored here as well so later selections through baseInfoSelected apply the same edge
        // visibility.
        showHiLiteOnly = flag;
        graphWindow.showHiLiteOnly(flag);
    }

    /**
     *  find the node associated with the passed name and type. this could be
     *  host, device or drive
     */
    VNode getNodeForName(int type, String name) {
        // type must be 0, 1 or 2, as in getDeviceMap. Hosts and robots are matched on display
        // name, drives on device name, and robotic drives are included because drives holds both
        // kinds. With duplicate names, HashMap iteration order decides which match is returned.
        Object config = null;
        HashMap map = getDeviceMap(type);
        Iterator iter = map.keySet().iterator();

        switch (type) {
        case 0:
            HostInfo hi = null;
            while (iter.hasNext()) {
                hi = (HostInfo) iter.next();
                if (hi.getDisplayName().equals(name)) {
                    return ((Host) map.get(hi)).getNode();
                }
            }
            return null;
        case 1:
            RobotInfo ri = null;
            while (iter.hasNext()) {
                ri = (RobotInfo) iter.next();
                if (ri.getDisplayName().equals(name)) {
                    return ((Robot) map.get(ri)).getNode();
                }
            }
            return null;
        case 2:
            DriveInfo di = null;
            while (iter.hasNext()) {
                di = (DriveInfo) iter.next();
                if (di.getDeviceName().equals(name)) {
                    return ((Drive) map.get(di)).getNode();
                }
            }
            return null;
        }
        return null;
    }

    /**
     *  find the info object associated with the passed name and type. this
     *  could be host, device or drive
     */
    BaseInfo getInfoForName(int type, String name) {
        // Uses the same matching as getNodeForName but returns the info key instead of the
        // device's node.
        Object config = null;
        Iterator iter = getDeviceMap(type).keySet().iterator();

        switch (type) {
        case 0:
            HostInfo hi = null;
            while (iter.hasNext()) {
                hi = (HostInfo) iter.next();
                if (hi.getDisplayName().equals(name)) {
                    return hi;
                }
            }
            return null;
        case 1:
            RobotInfo ri = null;
            while (iter.hasNext()) {
                ri = (RobotInfo) iter.next();
                if (ri.getDisplayName().equals(name)) {
                    return ri;
                }
            }
            return null;
        case 2:
            DriveInfo di = null;
            while (iter.hasNext()) {
                di = (DriveInfo) iter.next();
                if (di.getDeviceName().equals(name)) {
                    return di;
                }
            }
            return null;
        }
        return null;
    }

    /**
     *  return the map of info objects to devices for the passed type
     *  (0 hosts, 1 robots, 2 drives), or null for any other type
     */
    public HashMap getDeviceMap(int type) {
        HashMap nodeHash = null;

        switch (type) {
        case 0:
            nodeHash = hosts;
            break;
        case 1:
            nodeHash = robots;
            break;
        case 2:
            nodeHash = drives;
            break;
        }
        return nodeHash;
    }

    /**
     * Repaint
     */
    public void repaint() {
        graphWindow.repaintClient();
    }

    /**
     * createEdges: Make all connections and associate them with Host instances.
     */
    private void createEdges() {
        // The flag is set before the loop; each Host builds its own connections.
        haveEdgesCreated = true;
        Host host = null;
        LinkedList cArray = null;
        Connection conn = null;
        VNode startNode = null;
        VNode endNode = null;

        for (Iterator my = hosts.values().iterator(); my.hasNext();) {
            host = (Host) my.next();
            host.createEdges();
        }
    }

    /*
     * Removing single objects is not supported.
     */
    private void removeObject(Object obj) {
    }

    public JPanel getDisplayPanel() {
        return displayPanel;
    }

    /**
     *  Gets the selectedObject attribute of the Topology object.
     *
     * @return The selectedObject.
     */
    public Object getSelectedObject() {
        Object[] tmp = getSelectedObjects();
        if (tmp.length > 0) {
            return tmp[0];
        }
        return null;
    }

    /**
     *  Gets the selectedObjects attribute of the Topology object.
     *
     * @return The selectedObjects.
     */
    public Object[] getSelectedObjects() {

        // Nodes whose device has no info are dropped first, walking backwards so that removals do
        // not shift indices still to be visited. The remaining infos then fill a BaseInfo array in
        // selection order, which is empty when nothing is selected.
        LinkedList nodes = getGraph().selectedNodes();
        Object[] compInfo = null;
        int j = 0;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            Device g = (Device) ((VNode) nodes.get(i)).getTag();
            if (g.getInfo() == null) {
                nodes.remove(i);
            }
        }
        compInfo = new BaseInfo[nodes.size()];
        for (int i = 0; i < nodes.size(); i++) {
            VNode n = (VNode) nodes.get(i);
            Device g = (Device) n.getTag();
            compInfo[i] = g.getInfo();
        }

        return compInfo;
    }

    /**
     *  Gets the objectSelected attribute of the Topology object
     *
     * @return The objectSelected value
     */
    public boolean isObjectSelected() {
        return getGraph().isSelected();

    }

    /**
     *  Sets the Objects for display in a Topology
     *
     * @param Object objects[]
     */
    public void setObjects(Object[] objects) {

        // Highlights and focus are cleared through the window state before graph.clear so that
        // they do not refer to removed nodes.
        robots.clear();
        hosts.clear();
        drives.clear();
        saDrives.clear();
        // Need to make sure the selection is clear before we clear the data
        getSelectState().getAllHiLiteEdges().clear();
        getSelectState().clearFocusedNode();
        graph.clear();

        haveEdgesCreated = false;

        for (int i = 0; i < objects.length; i++) {
            // Only GlobalInfo entries are used and other objects are ignored. Hosts are added
            // first, then robots, which register their drives, then standalone drives.
            if (objects[i] instanceof GlobalInfo) {
                globalInfo = ((GlobalInfo) objects[i]);
                addObjects((globalInfo).getHostInfo());
                addObjects((globalInfo).getCondensedRobotInfo());
                addObjects((globalInfo).getCondensedStandaloneDriveInfo());
            }
        }

        // Without an overview window no layout is done here, so the caller must call layoutGraph
        // before navigation or display.
        if (overviewWindow != null) {
            // this call does layout the nodes AND edges
            layoutGraph(0);
            // Re-connects the overviewWindow to the graphWindow. This
            // is necessary because the graph and graphWindow have been
            // repopulated.
            overviewWindow.init();
            overviewWindow.repaint();
        }
        // Needs a GlobalInfo to have been passed at some time; otherwise getTitle has no master
        // server to read.
        setTitle(getTitle()); // update title with master server name
    }

    /**
     *  add objects
     *
     * @param Object [] objects
     */
    public void addObjects(Object[] objects) {

        for (int i = 0; i < objects.length; i++) {
            addObject(objects[i]);
        }

    }

    /**
     *  add objects
     *
     * @param Object obj
     */
    public void addObject(Object obj) {
        // Info objects already present in any map are skipped, so repeated adds are harmless.
        // saDrives needs no check of its own because every key in it is also in drives.
        if (!robots.containsKey(obj) && !hosts.containsKey(obj) && !drives.containsKey(obj)) {
            if (obj instanceof HostInfo) {
                hosts.put(obj, new Host(this, (HostInfo) obj));
            } else if (obj instanceof RobotInfo) {
                // A robot's drives are registered in drives under their own infos so that
                // selection and name lookups find them, but they are kept out of saDrives because
                // the robot lays them out.
                Robot r = new Robot(this, (RobotInfo) obj);
                robots.put(obj, r);
                Object drives2[] = r.getDrives();
                for (int i = 0; i < drives2.length; i++) {
                    drives.put(((Drive) drives2[i]).getInfo(), drives2[i]);
                }
            } else if (obj instanceof DriveInfo) {
                Drive d = new Drive(this, (DriveInfo) obj);
                drives.put(obj, d);
                saDrives.put(obj, d);
            }
        }
    }

    /**
     *  add a popup to all windows for this display
     *
     * @param CommonPopupMenu popup
     */
    public void addPopup(CommonPopupMenu popup) {
        // The menu is stored on the shared window state; removePopup ignores its argument and just
        // asks that state to disarm it.
        selectState.popupMenu = popup;
    }

    /**
     *  disarm the popup of this display
     *
     * @param CommonPopupMenu popup
     */
    public void removePopup(CommonPopupMenu pop) {
        selectState.disarmPopup();
    }

    /**
     *   Sets the DataDisplayer name
     *
     * @param String name
     */
    public void setDataDisplayerName(String name) {
        displayerName = name;
    }

    /**
     *   Gets the DataDisplayer name
     *
     * @return The DataDisplayerName value
     */
    public String getDataDisplayerName() {
        return displayerName;
    }

    /**
     *  remove objects
     *
     * @param Object [] objects
     */
    public void removeObjects(Object[] objects) {
        for (int i = 0; i < objects.length; i++) {
            removeObject(objects[i]);
        }
    }

    /**
     *  clear selection
     */
    public void clearSelection() {
        // Any exception from deselecting is swallowed, so clearing never fails for the caller.
        try {
            getGraph().deselectAll();
        } catch (Exception e) {
        }
    }

    /**
     * Everything is deselected and de-highlighted first, even when the info is unknown here; in
     * that case nothing is repaint-requested. Hosts are looked up first, then robots, then drives.
     */
    public void baseInfoSelected(BaseInfoSelectionEvent e) {
        BaseInfo info = e.getBaseInfo();

        if (getGraph() == null) {
            return;
        }
        getGraph().deselectAllNodes();
        getGraph().deHiLiteAllEdges();

        VNode nodeToSelect = null;

        if (hosts.containsKey(info)) {
            nodeToSelect = ((Device) hosts.get(info)).getNode();
        } else if (robots.containsKey(info)) {
            nodeToSelect = ((Device) robots.get(info)).getNode();
        } else if (drives.containsKey(info)) {
            nodeToSelect = ((Device) drives.get(info)).getNode();
        }

        if (nodeToSelect != null) {
            getGraph().clearSelectedList();
            // With showHiLiteOnly on, all edges are hidden and renderEdges shows only the ones
            // tied to the selected node.
            getGraph().setAllEdgesVisible(!showHiLiteOnly);

            nodeToSelect.setSelected(true);
            // Scrolling, focusing and edge rendering all act on the node just selected, so it must
            // be marked selected first.
            getSelectState().showNodeInWindow(nodeToSelect);
            getSelectState().setNodeFocused(nodeToSelect);
            getSelectState().renderEdges(nodeToSelect, (!showHiLiteOnly), true);
            repaint();
        }
    }

    public void setBaseInfoListener(BaseInfoSelectionListener blistener_) {
        baseInfoListener_ = blistener_;
    }

    public BaseInfoSelectionListener getBaseInfoListener() {
        return baseInfoListener_;
    }

    //
    // dont restrict config info to our local host
    //
    public void setAllowRemoteHosts(boolean onoff) {
        allowRemoteHosts_ = onoff;
    }

    public boolean getAllowRemoteHosts() {
        return allowRemoteHosts_;
    }

    /**
     * Create a transferable object which encapsulates the current information
     * in the displayer. Not supported; always null.
     */
    public Transferable getTransferable() {
        return null;
    }

    /**
     * Get the number of objects. Not tracked; always -1.
     */
    public int getObjectCount() {
        return -1;
    }

    /**
     *  Utility class for displaying
     */
    static class DisplayPane extends AbstractViewPane {

        /**
         * Being a static nested class, it holds its Topology explicitly instead of through an
         * implicit outer reference.
         */
        private final Topology topology;

        public DisplayPane(Topology topology) {
            super();
            this.topology = topology;
        }

        /**
         * The graph component is passed to both setView and setFocusTarget, so the pane routes
         * focus to the graph window that handles the arrow keys.
         */
        public DisplayPane(Topology topology, JComponent c, JVTitleBarPane titleBar) {
            super(c, titleBar);
            this.topology = topology;
            setView(c);
            setFocusTarget(c);
        }

    }

}
