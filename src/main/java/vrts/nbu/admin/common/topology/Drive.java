/*
 * Shows a drive as an image node in a topology graph, picking the icon from whether the drive is
 * shared and whether it is fully configured. Constructors create and size the node and, when info
 * is given, call setInfo. setInfo copies the flags from DriveInfo, refreshes the icon and, for a
 * non-robotic drive, adds a separate text node that carries the name. Connection reads
 * getConnectPoint and getConnectY to route its edges. A robotic drive offsets its connect height
 * by its column, so the column should be set before connections are built.
 */
package vrts.nbu.admin.common.topology;

import java.awt.Font;
import java.awt.Point;

import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.topology.VGraph;
import vrts.common.utilities.topology.VNode;
import vrts.nbu.admin.icache.DriveInfo;

public class Drive implements Device, LocalizedConstants, TopologyConstants {
    /**
     * Node size in pixels; NameY is how far below the drive's y the name node is placed.
     */
    public static final int DriveWidth = 44;
    public static final int DriveHeight = 22;
    public static final int NameY = 27;

    /**
     * Loaded once in the static block and shared by every Drive node.
     */
    public static ImageIcon DriveImageIcon = null;
    public static ImageIcon PartialConfigDriveImageIcon = null;
    public static ImageIcon SharedDriveImageIcon = null;
    public static ImageIcon PartialConfigSharedDriveImageIcon = null;
    public static ImageIcon EmptyImageIcon = null;
    public static ImageIcon SelectedImageIcon = null;
    public static ImageIcon FocusedImageIcon = null;

    static {
        DriveImageIcon = new ImageIcon(URL_GF_DRIVE_EMPTY);
        PartialConfigDriveImageIcon = new ImageIcon(
                URL_GF_DRIVE_EMPTY_PARTIAL);
        SharedDriveImageIcon = new ImageIcon(URL_GF_S_DRIVE_EMPTY);
        PartialConfigSharedDriveImageIcon = new ImageIcon(
                URL_GF_S_DRIVE_EMPTY_PARTIAL);
        EmptyImageIcon = new ImageIcon(URL_GF_DRIVE_BAY);
        SelectedImageIcon = new ImageIcon(URL_GF_DRIVE_SELECT);
        FocusedImageIcon = new ImageIcon(URL_GF_DRIVE_FOCUS);
    }

    Topology topology = null;
    VGraph graph = null;
    VNode node = null, nameNode = null;
    DriveInfo driveInfo = null;
    Robot robot = null;

    String name = null;
    Font font = null;
    /**
     * Stay -1 until setColumnRow or setColumn is called; getConnectY uses column for robotic
     * drives.
     */
    int column = -1, row = -1;
    /**
     * Defaults until setInfo runs; because isRobotic starts true, a drive without info takes its
     * connect y from its column.
     */
    boolean isShared = false, isPartialConfigured = false, isRobotic = true;

    /**
     * topology is assigned only after the delegated constructor returns, so it is still null while
     * that constructor runs.
     */
    public Drive(Topology topology, DriveInfo driveInfo) {
        this(topology.getGraph(), 0, 0, driveInfo);
        this.topology = topology;
    }

    public Drive(VGraph graph, DriveInfo driveInfo) {
        this(graph, 0, 0, driveInfo);
    }

    public Drive(VGraph graph, int x, int y, DriveInfo driveInfo) {

        this.driveInfo = driveInfo;
        this.graph = graph;
        this.font = graph.getFont();
        node = graph.addNode();
        node.setTag(this);
        // driveInfo is already set but the flags still hold their defaults, so this picks the
        // plain or empty icon; setInfo below runs it again with the real flags.
        setImageIcon();
        setLocation(x, y);
        node.setSize(DriveWidth, DriveHeight);
        // image node
        node.setType(2);
        if (driveInfo != null) {
            setInfo(driveInfo);
        }
    }

    public BaseInfo getInfo() {
        return driveInfo;
    }

    public void setInfo(DriveInfo driveInfo) {
        this.driveInfo = driveInfo;
        this.name = driveInfo.getDeviceName();
        isShared = driveInfo.isMultihosted();
        // Partially configured is the inverse of the info's configured flag and selects the
        // partial-config icons.
        isPartialConfigured = !driveInfo.isDriveConfigured();
        isRobotic = driveInfo.isRobotic();
        node.setToolTipText(name);
        setImageIcon();
        // standalone Drive use Text Node to represent the label
        if (!isRobotic) {
            node.setRightNode(node);
            // The name node is not placed here; it reaches its spot NameY below the drive only
            // through a later setLocation call.
            nameNode = graph.addNode();
            nameNode.setHeight(DriveHeight);
            nameNode.setText(name);
            nameNode.setType(4);
        }
    }

    public VNode getNode() {
        return node;
    }

    public VNode getNameNode() {
        return nameNode;
    }

    public void setNode(VNode node) {
        this.node = node;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public void setColumnRow(int column, int row) {
        this.column = column;
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getConnectX() {
        return node.getCenter().x;
    }

    /**
     * For a robotic drive, the connect y is 2 pixels above the node's top for each column, so
     * drives in different columns join at distinct heights and their horizontal runs do not
     * overlap. For example, node y 100 and column 3 give 94, and the unset column -1 gives 102.
     */
    public int getConnectY() {
        if (isRobotic) {
            // based on drive column number
            return node.getLocation().y - column * 2;
        } else
            return node.getCenter().y;
    }

    public Point getConnectPoint() {
        return new Point(getConnectX(), getConnectY());
    }

    public int getHeight() {
        return node.getHeight();
    }

    public boolean isShared() {
        return isShared;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }

    public Robot getRobot() {
        return robot;
    }

    public boolean isRobotic() {
        return isRobotic;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    /**
     * No info gives the empty-bay icon. Otherwise, shared plus partial gives the partial shared
     * icon, shared alone gives the shared icon, partial alone gives the partial icon, and anything
     * else gives the plain drive icon. The selected and focused icons are set in every case.
     */
    public void setImageIcon() {
        if (this.driveInfo == null) {
            this.getNode().setImageIcon(EmptyImageIcon);
        } else {
            if (isShared()) {
                if (this.isPartialConfigured) {
                    this.getNode().setImageIcon(PartialConfigSharedDriveImageIcon);
                } else {
                    this.getNode().setImageIcon(SharedDriveImageIcon);
                }
            } else {
                if (this.isPartialConfigured) {
                    this.getNode().setImageIcon(PartialConfigDriveImageIcon);
                } else {
                    this.getNode().setImageIcon(DriveImageIcon);
                }
            }
        }

        this.getNode().setSelectedImageIcon(SelectedImageIcon);
        this.getNode().setFocusedImageIcon(FocusedImageIcon);
    }

    /**
     * Moves the name node with the drive so it stays NameY below it.
     */
    public void setLocation(int x, int y) {
        getNode().setLocation(x, y);
        if (getNameNode() != null)
            getNameNode().setLocation(x, y + NameY);
    }

}
