/*
 * Draws a routed edge in the topology graph from a host's node to a drive, robot or media node.
 * Each constructor adds the edge to the graph that owns the host's node and records which kind of
 * device it links. It then calls setPathNodes to add bend points, so the line leaves the host
 * horizontally, runs vertically along a turn column and enters the device horizontally. Last, init
 * applies the highlight colour and visibility. Shared drives use the static sharedTurnX column
 * rather than the turnX argument, so setSharedTurnX has to be set before those connections are
 * built.
 */
package vrts.nbu.admin.common.topology;

import java.awt.Point;

import vrts.common.utilities.topology.VEdge;
import vrts.common.utilities.topology.VGraph;

public class Connection implements TopologyConstants {
    /**
     * Kind codes kept in type; setPathNodes chooses the route from them.
     */
    static final int HOST_ROBOT = 0;
    static final int HOST_MEDIA = 1;
    static final int HOST_DRIVE = 2;
    static final int HOST_CLIENT = 3;
    int type;
    VGraph graph = null;
    VEdge edge = null;
    Host host = null;
    Drive drive = null;
    Robot robot = null;
    Media media = null;
    /**
     * X coordinate of the single vertical column used by every shared-drive connection; it is
     * static so all of them line up on the same column whatever turnX each constructor receives.
     */
    public static int sharedTurnX = 0;

    /**
     * Constructor for Drive <-> Host connection.
     */
    public Connection(Host host, Drive drive, int turnX) {
        graph = host.getNode().getOwner();
        if (drive != null)
            edge = graph.addEdge(host.getNode(), drive.getNode());
        this.host = host;
        this.drive = drive;
        type = HOST_DRIVE;
        this.setPathNodes(turnX);
        init();

    }

    /**
     * Constructor for Robot <-> Host connection.
     */
    public Connection(Host host, Robot robot, int turnX) {
        graph = host.getNode().getOwner();
        edge = graph.addEdge(host.getNode(), robot.getNode());
        this.host = host;
        this.robot = robot;
        type = HOST_ROBOT;
        this.setPathNodes(turnX);
        init();

    }

    /**
     * Constructor for Media <-> Host connection.
     */
    public Connection(Host host, Media media, int turnX) {
        graph = host.getNode().getOwner();
        edge = graph.addEdge(host.getNode(), media.getNode());
        this.host = host;
        this.media = media;
        type = HOST_MEDIA;
        this.setPathNodes(turnX);
        init();

    }

    /**
     * The edge starts hidden when the graph window is in highlight-only mode, and visible
     * otherwise.
     */
    private void init() {
        edge.setHiLiteColor(HiLiteColor);
        edge.setVisible(!graph.getGraphWindow().isShowHiLiteOnly());
    }

    /**
     * Sets the shared turn x.
     * 
     * @param sharedTurnX
     *            shared turn x
     */
    public static void setSharedTurnX(int sharedTurnX) {
        Connection.sharedTurnX = sharedTurnX;
    }

    /**
     * Sets the path nodes.
     */

    public void setPathNodes(int turnX) {

        // Each branch adds four points: the host's connect point, (turn x, host y), (turn x,
        // device y) and the device's connect point. For example, with turnX 200, host connect y 50
        // and drive connect y 90, the bends sit at (200,50) and (200,90).
        if (type == HOST_DRIVE) {
            // A shared drive starts from the host's shared connect point and height and turns at
            // sharedTurnX; the turnX argument is ignored here.
            if (drive.isShared()) { // connect to shared line
                edge.addPathNode(-1, host.getSharedConnectPoint());
                edge.addPathNode(-1, new Point(sharedTurnX, host
                        .getSharedConnectY()));
                edge.addPathNode(-1, new Point(sharedTurnX, drive
                        .getConnectY()));
            } else { // connect to TurnX line
                edge.addPathNode(-1, host.getConnectPoint());
                edge.addPathNode(-1, new Point(turnX, host.getConnectY()));
                edge.addPathNode(-1, new Point(turnX, drive.getConnectY()));
            }
            // Shared or not, the drive path ends at the drive's connect point.
            edge.addPathNode(-1, drive.getConnectPoint());
        } else {
            if (type == HOST_ROBOT) {
                edge.addPathNode(-1, host.getConnectPoint());
                edge.addPathNode(-1, new Point(turnX, host.getConnectY()));
                edge.addPathNode(-1, new Point(turnX, robot.getConnectY()));
                edge.addPathNode(-1, robot.getConnectPoint());
            } else {
                // A type that matches none of the three kinds adds no path points.
                if (type == HOST_MEDIA) {
                    edge.addPathNode(-1, host.getConnectPoint());
                    edge.addPathNode(-1, new Point(turnX, host.getConnectY()));
                    edge.addPathNode(-1, new Point(turnX, media.getConnectY()));
                    edge.addPathNode(-1, media.getConnectPoint());
                }
            }
        }
    }

}
