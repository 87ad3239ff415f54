/*
 * Turns a topology node into the volume database icon: the constructor sets its type, tag, image,
 * tooltip and fixed size. The robot node is linked afterwards through setRobotNode. Edge ends are
 * worked out from the node's current centre and top.
 */
package vrts.nbu.admin.common.topology;

import java.awt.Point;

import javax.swing.ImageIcon;

import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.topology.VNode;

/**
 * Volume database icon drawn beside a robot's arm. It carries no info object, so getInfo always
 * returns null.
 */
public class Media implements Device, TopologyConstants, LocalizedConstants {

    public static ImageIcon MediaImageIcon = null;

    public static final int MediaWidth = 44;

    public static final int MediaHeight = 22;

    VNode node = null;

    VNode robotNode = null;

    static {
        // Loaded once, when the class is first used, and shared by every Media node.
        MediaImageIcon = new ImageIcon(URL_GF_ROBOT_MEDIA);

    }

    public Media(VNode node) {
        this.node = node;
        this.node.setType(Host.MediaIcon);
        // The tag lets code holding only the VNode get back to this Media.
        this.node.setTag(this);
        this.node.setImageIcon(MediaImageIcon);
        this.node.setToolTipText(VOLUME_DATABASE);
        this.node.setFocusedImageIcon(Drive.FocusedImageIcon);
        this.node.setSize(MediaWidth, MediaHeight);
    }

    public BaseInfo getInfo() {
        return null;
    }

    /**
     * The robot node stays null until this is called.
     */
    public void setRobotNode(VNode node) {
        robotNode = node;
    }

    public VNode getRobotNode() {
        return robotNode;
    }

    public VNode getNode() {
        return node;
    }

    public int getConnectX() {
        return node.getCenter().x;
    }

    /**
     * Edges attach 4 px above the icon's top edge, at its centre.
     */
    public int getConnectY() {
        return node.getLocation().y - 4;
    }

    public Point getConnectPoint() {
        // Example: a node whose top is at y=100 and whose centre is at x=50 gives (50, 96).
        return new Point(getConnectX(), getConnectY());
    }
}
