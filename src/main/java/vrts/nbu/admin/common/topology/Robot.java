/*
 * Draws a robot as a bordered rectangle holding an arm node, a media node, a grid of drive nodes
 * and a name label, all added to one VGraph. The constructor sizes the grid from the slot count,
 * creates one Drive per slot, wires up, down, left and right neighbours for keyboard-style
 * navigation between those nodes, then places configured drive records into their slots and lays
 * everything out through setLocation. The drives map holds only slots that got a record, keyed by
 * device name, while driveList and driveNodeList hold every slot in slot order.
 * createMediaConnection links the robot's media node to its volume database host once.
 */
package vrts.nbu.admin.common.topology;

import java.awt.Dimension;
import java.awt.Point;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.topology.VGraph;
import vrts.common.utilities.topology.VNode;
import vrts.common.utilities.topology.VRect;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.RobotInfo;

public class Robot implements Device, LocalizedConstants, TopologyConstants {
    public static ImageIcon RobotImageIcon = null;

    public static ImageIcon PartialConfigRobotImageIcon = null;

    public static final int DriveWidth = 44;

    public static final int DriveHeight = 22;

    public static final int RobotArmWidth = 44;

    public static final int RobotArmHeight = 22;

    public static final int Gap = 2;

    public static final int NameY = 5;

    public static final int NameWidth = 120;

    public static final int NameHeight = 20;

    /**
     * Position given at construction; setLocation moves the nodes but does not update these.
     */
    int x = 0;

    int y = 0;

    /**
     * Grid shape written by calSize; it must run before the slot loop, which divides by columns.
     */
    int columns;

    int rows;

    /**
     * Top offset of the drive rows inside the rectangle, 26 pixels, leaving room for the arm row
     * above them.
     */
    int driveY = RobotArmHeight + 4;

    Topology topology = null;

    VGraph graph = null;

    VRect rectNode = null;

    VNode node = null;

    VNode mediaNode = null;

    VNode driveNode = null;

    VNode nameNode = null;

    String name = null;

    RobotInfo robotInfo = null;

    /**
     * Configured drive records; their count can be smaller than slotCount, and unused slots stay
     * as empty Drive objects.
     */
    DriveInfo[] driveInfo = null;

    int slotCount = 0;

    int driveCount = 0;

    Dimension size = null;

    Media media = null;

    Drive drive = null;

    HashMap drives = new HashMap();

    LinkedList driveList = new LinkedList();

    LinkedList driveNodeList = new LinkedList();

    Host mediaHost = null;

    Connection mediaConnection = null;

    static {
        RobotImageIcon = new ImageIcon(URL_GF_ROBOT_ARM);
        PartialConfigRobotImageIcon = new ImageIcon(URL_GF_ROBOT_ARM_PARTIAL);
    }

    public Robot(Topology topology, RobotInfo robotInfo) {
        this(topology.getGraph(), 0, 0, robotInfo);
        this.topology = topology;
    }

    public Robot(VGraph graph, RobotInfo robotInfo) {
        this(graph, 0, 0, robotInfo);
    }

    public Robot(VGraph graph, int x, int y, RobotInfo robotInfo) {
        this.robotInfo = robotInfo;
        driveInfo = robotInfo.getDriveInfo();
        this.graph = graph;
        name = robotInfo.getDisplayName();
        // slotCount is the number of drive positions the robot reports; driveCount is how many
        // drive records came with it.
        slotCount = robotInfo.getDriveCount();
        driveCount = driveInfo.length;
        this.x = x;
        this.y = y;

        size = calSize(slotCount);
        node = graph.addNode();
        node.setTag(this);
        if (robotInfo.isRobotConfigured()) {
            node.setImageIcon(RobotImageIcon);
        } else {
            node.setImageIcon(PartialConfigRobotImageIcon);
        }
        node.setFocusedImageIcon(Drive.FocusedImageIcon);
        node.setSize(RobotArmWidth, RobotArmHeight);
        node.setToolTipText(name);
        node.setType(Host.RobotIcon);

        mediaNode = graph.addNode();
        media = new Media(mediaNode);
        media.setRobotNode(node);

        for (int i = 0; i < slotCount; i++) {
            // Rows and columns are 1-based here, e.g. with 3 columns slot index 4 becomes row 2,
            // column 2.
            int row = (i / columns) + 1;
            int column = (i % columns) + 1;
            this.drive = new Drive(graph, null);
            this.drive.setRobot(this);
            this.drive.setColumnRow(column, row);
            driveList.add(this.drive);

            driveNode = this.drive.getNode();
            driveNodeList.add(driveNode);
            // Link Drives in one row or top row and two drive sections
            if (row == 1) {
                // Top-row drives in the right half move up to the media node and the rest to the
                // arm; with 4 columns, (4+1)/2 = 2, so columns 3 and 4 go to media.
                if (column > (columns + 1) / 2) {
                    driveNode.setUpNode(mediaNode);
                } else {
                    driveNode.setUpNode(node);
                }
            }
            // the last drive in each row is its own right neighbour
            if (column == columns) {
                driveNode.setRightNode(driveNode);
            }
        }

        // assign each configured drive to its slot
        for (int i = 0; i < driveCount; i++) {
            DriveInfo info = driveInfo[i];
            // Robot drive numbers are 1-based, so slot 3 fills driveList index 2; a negative
            // number falls back to the record's position i in the array.
            int slot = info.getRobotDriveNumber();
            VNode rightNode = null;
            Drive drive;
            if (slot < 0) // slot is not configured
            {
                drive = (Drive) driveList.get(i);
            } else {
                drive = (Drive) driveList.get(slot - 1); // because of 1
                                                            // origin
                                                            // slot number
            }

            drive.setInfo(info);
            // Only slots that received a record are reachable by device name; a repeated device
            // name replaces the earlier entry.
            drives.put(info.getDeviceName(), drive);
        }

        // create shared right node, down node, and media down node
        if (driveCount > 0) {
            ((VNode) driveNodeList.getLast()).setRightNode((VNode) driveNodeList
                    .getLast());

            // The arm moves down to the last drive of the left half and the media node to the
            // first of the right half, mirroring the up links; with 4 columns that is index 1 and
            // index 2.
            node.setDownNode((VNode) driveNodeList.get((columns - 1) / 2));
            // One slot still gets a 2-column grid, so index columns/2 = 1 would not exist and the
            // single drive is used instead.
            if (slotCount == 1) {
                mediaNode.setDownNode((VNode) driveNodeList.getLast());
            } else {
                mediaNode.setDownNode((VNode) driveNodeList.get(columns / 2));
            }
        }

        // connect up, down, left right for
        // robot arm
        node.setRightNode(mediaNode);
        // media
        mediaNode.setRightNode(mediaNode);
        mediaNode.setLeftNode(node);

        // rect
        rectNode = graph.addRect(x, y, size.width, size.height);

        nameNode = graph.addNode(x, y + size.height + NameY, NameWidth,
                NameHeight);
        nameNode.setText(name);
        nameNode.setType(Host.Text);

        // Nodes above were created at provisional positions; this lays out the arm, media, label
        // and every drive from x and y.
        setLocation(x, y);
    }

    private Dimension calSize(int slotCount) {
        // Below 4 slots there is one row of at least 2 columns; otherwise rows is the floor of the
        // square root and columns rounds up so rows times columns covers every slot, e.g. 7 gives
        // 2 rows and 4 columns, 10 gives 3 and 4.
        if (slotCount < 4) {
            rows = 1;
            if (slotCount < 2) {
                columns = 2;
            } else {
                columns = slotCount;
            }
        } else {
            rows = (int) (Math.sqrt(slotCount));
            if (slotCount % rows == 0) {
                columns = slotCount / rows;
            } else {
                columns = slotCount / rows + 1;
            }
        }
        // For 2 rows of 3 columns: width 3*46+6 = 144, height 2*(22+6+1)+22+20 = 100; the per-row
        // term must match the row pitch used in setLocation.
        int width = (columns * (DriveWidth + Gap)) + 3 * Gap;
        int height = (rows * ((DriveHeight + columns * Gap + 1))
                + (RobotArmHeight) + NameHeight);
        return new Dimension(width, height);
    }

    void createMediaConnection() {
        // The null check on mediaConnection means only the first host whose createEdges reaches
        // this robot creates the line; robots built without a Topology never create one.
        if (topology != null && mediaConnection == null) {
            mediaHost = (Host) topology.hosts.get(topology.globalInfo
                    .getHostInfo(robotInfo.getVolumeDatabaseHost()));

            mediaConnection = new Connection(mediaHost, getMedia(),
                    mediaHost.getTurnX());
        }
    }

    public String getName() {
        return name;
    }

    public int getConnectY() {
        return node.getLocation().y - 2;
    }

    public Point getConnectPoint() {
        return new Point(node.getCenter().x, getConnectY());
    }

    public Drive getDrive(String name) {
        return (Drive) drives.get(name);
    }

    /**
     * Returns only drives that received a record, in no set order; getDriveList returns every slot
     * in slot order.
     */
    public Object[] getDrives() {
        return drives.values().toArray();
    }

    public LinkedList getDriveList() {
        return driveList;
    }

    public LinkedList getDriveNodeList() {
        return driveNodeList;
    }

    public Media getMedia() {
        return media;
    }

    public VRect getRectNode() {
        return rectNode;
    }

    public BaseInfo getInfo() {
        return robotInfo;
    }

    public VNode getNode() {
        return node;
    }

    public VNode getMediaNode() {
        return mediaNode;
    }

    public VNode getNameNode() {
        return nameNode;
    }

    public int getDriveColumn() {
        return columns;
    }

    public int getDriveRow() {
        return rows;
    }

    public int getRobotHeight() {

        // Adds the label band below the rectangle, e.g. a 100-pixel rectangle gives 125.
        return size.height + NameY + NameHeight;
    }

    public void setLocation(int newX, int newY) {
        int drive_row = 0; // the current row of drives
        int drive_column = 0; // the current column of drives
        int drive_gap = 0; // vertical distance between drives

        getRectNode().setLocation(newX, newY);
        // Arm and media sit either side of the rectangle's centre: with width 144 and newX 0 the
        // arm starts at 28 and media at 74, both 12 pixels below the top.
        node.setLocation(newX + (size.width / 2) - RobotArmWidth,
                newY + Gap / 2 + RobotArmHeight / 2);
        getMediaNode().setLocation(newX + (size.width / 2) + Gap,
                newY + Gap / 2 + RobotArmHeight / 2);

        getNameNode().setLocation(newX, newY + size.height + NameY);

        for (int i = 0; i < slotCount; i++) {
            drive_row = i / columns;
            if (drive_row == 0) {
                drive_column = i;
            } else {
                drive_column = i % columns;
            }

            // Vertical spacing grows with the column count, e.g. 3 columns give 7 pixels, the same
            // value calSize adds per row.
            drive_gap = (columns * Gap) + 1;

            // drive start at 2 then increase in drive width + gap
            ((Drive) driveList.get(i)).setLocation(newX + Gap
                    + (drive_column * (DriveWidth + Gap)) + Gap,
                    newY + driveY + Gap / 2 + RobotArmHeight / 2
                            + (drive_row * (DriveHeight + drive_gap))
                            + drive_gap);
        }
    }

    public void hiLiteConnections(boolean hilite) {
    }
}
