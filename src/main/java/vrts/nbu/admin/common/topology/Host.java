/*
 * Places a host as an icon node plus a separate text label node in a VGraph, and keeps the label
 * at a fixed offset from the icon whenever the host moves. Once the Robot and Drive objects exist
 * in the Topology maps, createEdges walks this host's robot and standalone-drive records, resolves
 * each one to its graph object and creates a Connection that starts at this host's turnX. Other
 * code routes lines to the host through getConnectPoint and getSharedConnectPoint. createEdges
 * reads topology, which only the Topology-taking constructor sets.
 */
package vrts.nbu.admin.common.topology;

import java.awt.Point;

import javax.swing.ImageIcon;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.topology.VGraph;
import vrts.common.utilities.topology.VNode;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.RobotInfo;

public class Host implements Device, LocalizedConstants, TopologyConstants {

    /**
     * Type codes passed to VNode.setType; Robot also uses RobotIcon and Text for its own nodes.
     */
    public static final int HostIcon = 0;

    public static final int RobotIcon = 1;

    public static final int DriveIcon = 2;

    public static final int MediaIcon = 3;

    public static final int Text = 4;

    /**
     * Loaded once in the static block and shared by every host node; since they are not final,
     * assigning a new icon affects only hosts built after that.
     */
    public static ImageIcon HostImageIcon = null;

    public static ImageIcon SelectedImageIcon = null;

    public static ImageIcon FocusedImageIcon = null;

    /**
     * Icon size in pixels; NameY puts the label 5 pixels below the bottom of the 74-pixel icon.
     */
    static final int HostWidth = 44;

    static final int HostHeight = 74;

    static final int NameY = 79;

    static final int NameHeight = 20;

    /**
     * Offsets from the icon's top edge where connections attach; shared-drive lines land 5 pixels
     * lower than ordinary ones.
     */
    static final int ConnectHeight = 10;

    static final int SharedHeight = ConnectHeight + 5;

    Topology topology = null;

    VGraph graph = null;

    VNode node = null;

    VNode nameNode = null;

    HostInfo hostInfo = null;

    int x;

    int y;

    int turnX = 0;// node's x location for where the connection to this host
                  // starts

    String name = null;

    int nameX = 0; // Node name's relative to Node starting point. When Node
                   // Location
                   // Changes, the Name Node location also changes by the same
                   // x,y offset

    int nameWidth = 0;

    static {
        HostImageIcon = new ImageIcon(URL_GF_HOST_MASTER);
        SelectedImageIcon = new ImageIcon(URL_GF_HOST_SELECT);
        FocusedImageIcon = new ImageIcon(URL_GF_HOST_FOCUS);
    }

    public Host(Topology topology, HostInfo hostInfo) {
        this(topology.getGraph(), 0, 0, hostInfo);
        // Assigned after delegation, so hosts built through the VGraph constructors keep a null
        // topology and cannot run createEdges.
        this.topology = topology;
    }

    public Host(VGraph graph, HostInfo hostInfo) {
        this(graph, 0, 0, hostInfo);
    }

    public Host(VGraph graph, int x, int y, HostInfo hostInfo) {
        this.hostInfo = hostInfo;
        name = hostInfo.getDisplayName();
        // Tagging the node with this Host lets code that holds only the graph node get back to the
        // device.
        node = graph.addNode(x, y);
        node.setTag(this);
        node.setSize(HostWidth, HostHeight);
        node.setImageIcon(HostImageIcon);
        node.setSelectedImageIcon(SelectedImageIcon);
        node.setFocusedImageIcon(FocusedImageIcon);
        node.setToolTipText(name);
        node.setType(HostIcon);

        nameNode = graph.addNode();
        nameNode.setText(name);
        nameNode.setType(Text);
        nameNode.setHeight(NameHeight);
        nameWidth = nameNode.getTextSize().width;
        // Centres the label under the icon, e.g. a 100-pixel name gives (100-44)/2 = 28, so the
        // label starts 28 pixels left of the icon; a name narrower than 44 gives a negative offset
        // and starts right of x.
        nameX = (nameWidth - HostWidth) / 2;
        // Long names are capped: a 150-pixel name gives 53, replaced by 150-44-30 = 76, so the
        // label ends 30 pixels past the icon's right edge and the rest extends left.
        if (nameX > 30) {
            nameX = nameWidth - HostWidth - 30;
        }
        nameNode.setLocation(x - nameX, y + NameY);
    }

    /**
     * Called after all robots and drives are registered in topology, because each record is
     * resolved through topology.globalInfo and the robots or drives maps; records with no match
     * are skipped.
     */
    public void createEdges() {
        RobotInfo[] robotInfoArray = hostInfo.getRobotInfo();
        Host volumeDbHost = null;

        Host pathHost = null;
        Host mediaServerHost = null;
        int robotDriveNumber = -1;

        // With no robot array nothing is connected, including standalone drives.
        if (robotInfoArray == null) {
            return;
        }

        for (int i = 0; i < robotInfoArray.length; i++) {
            Robot robot = (Robot) topology.robots.get(topology.globalInfo
                    .getRobotInfo(robotInfoArray[i].getRobotNumberString()));
            if (robot != null) {
                // Guarded inside Robot, so when several hosts share a robot only the first call
                // builds its media connection.
                robot.createMediaConnection();

                DriveInfo[] driveInfoArray = robotInfoArray[i]
                        .getExpandedDriveInfo();

                if (driveInfoArray != null) {
                    Drive drive = null;
                    for (int j = 0; j < driveInfoArray.length; j++) {
                        // Only drives whose device host is this host get a line from here, even
                        // though the robot lists drives of every host.
                        if (HostnameValidator.isSameHost(driveInfoArray[j]
                                .getDeviceHostname(), name)) // This host has
                        // this
                        // drive
                        {
                            drive = robot
                                    .getDrive(driveInfoArray[j].getDeviceName());
                            if (drive != null) {
                                Connection connection = new Connection(this,
                                        drive, getTurnX());
                            }
                        }
                    }
                }

                // The host-to-robot line is drawn only when the robot is not flagged remote.
                if (robotInfoArray[i].hasRemoteRobotFlag() == false)
                    new Connection(this, robot, getTurnX());
            }
        }

        DriveInfo[] driveInfoArray = hostInfo.getStandaloneDriveInfo();
        if (driveInfoArray != null) {
            for (int i = 0; i < driveInfoArray.length; i++) {
                Drive drive = (Drive) topology.drives.get(topology.globalInfo
                        .getDriveInfo(driveInfoArray[i].getDeviceName()));
                if (drive != null) {
                    Connection connection = new Connection(this, drive,
                            getTurnX());
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public BaseInfo getInfo() {
        return hostInfo;
    }

    public VNode getNode() {
        return node;
    }

    public VNode getNameNode() {
        return nameNode;
    }

    public int getTurnX() {
        return turnX;
    }

    public void setTurnX(int x) {
        turnX = x;
    }

    public int getConnectY() {
        return node.getLocation().y + ConnectHeight;
    }

    public Point getConnectPoint() {
        return new Point(node.getCenter().x, getConnectY());
    }

    // allows to connect SharedDrive
    public int getSharedConnectY() {
        return node.getLocation().y + SharedHeight;
    }

    public static int getHostWidth() {
        return HostWidth;
    }

    public static int getHostHeight() {
        return HostHeight;
    }

    public Point getSharedConnectPoint() {
        return new Point(node.getCenter().x, getSharedConnectY());
    }

    /**
     * Applies the same nameX and NameY offsets as the constructor so the label moves with the
     * icon.
     */
    public void setLocation(int newX, int newY) {
        node.setLocation(newX, newY);
        getNameNode().setLocation(newX - nameX, newY + NameY);
    }
}
