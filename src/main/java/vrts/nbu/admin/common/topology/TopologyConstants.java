/*
 * Gathers the integer codes, pixel spacings and colors shared by the topology view: layout modes,
 * node segment types, drive and robot kinds, element geometry, default colors and arrow-key codes.
 * Implementing classes such as TopologyWindowState compare node types against HOST, ROBOT, DRIVE
 * and TEXT and treat LEFT through DOWN as the arrow keys. Because it extends
 * MediaManagerConstants, implementers inherit those constants as well.
 */
package vrts.nbu.admin.common.topology;

import java.awt.Color;
import java.awt.event.KeyEvent;

import vrts.nbu.admin.common.MediaManagerConstants;

/**
 * Constants common to topology package
 */
public interface TopologyConstants extends MediaManagerConstants
{     
    // Constants for topology layout engine
    public static final int LAYOUT_ALL   = 0;
    public static final int LAYOUT_NODES = 1;
    public static final int LAYOUT_EDGES = 2;
    
    // Constants for topology segments
    public static final int HOST = 0;
    public static final int ROBOT = 1;
    public static final int DRIVE = 2;
    public static final int MEDIA = 3;
    /**
     * TEXT nodes are skipped by mouse selection in TopologyWindowState, so a click on one behaves
     * like a background click.
     */
    public static final int TEXT = 4;    

    public static final int ALL_DRIVES = 0;
    public static final int ALL_STANDALONE = 1;
    public static final int ALL_ROBOTIC = 2;
    
    // Constants for topology elements geometry
    public static final int CLIENT_X = 10;
    public static final int HOST_X  = 100;
    public static final int HOST_INTERVAL_Y = 70;    
    
    public static final int ROBOT_INTERVAL_Y  = 30; 
    public static final int S_DRIVE_INTERVAL_Y = 50;
    public static final int S_INTERVAL_X = 10;    
    public static final int L_INTERVAL_X = 80;    
    public static final int SHARE_X = 180;
    
    
    // Global configuration of Topology.
    public static final Color DEFAULT_BACKGROUND_COLOR = Color.white;
    public static final Color DEFAULT_CONNECTION_COLOR = Color.lightGray;
    public static final Color DEFAULT_SELECTED_COLOR = Color.black;
    /**
     * TopologyWindowState declares its own static HiLiteColor, which hides this one inside that
     * class.
     */
    public static final Color HiLiteColor = Color.blue;

    public static final Color focusBGColor = Color.white;
    public static final Color focusFGColor = Color.black;
    
    public static final int ICON_WIDTH = 44;
    public static final int ICON_HEIGHT = 22;    

    public static final int HOST_ICON_HEIGHT = 44;
    // Constants for shared drive type
    public static final int SHARED_EMPTY_DRIVE 		= 0;
    public static final int SHARED_EMPTY_PARTIAL_DRIVE 	= 1;
    public static final int EMPTY_DRIVE 		= 2;
    public static final int EMPTY_PARTIAL_DRIVE 	= 3;
    public static final int BAY_DRIVE 			= 4;

    // Constants for robot type
    public static final int FULL_CONFIG_ROBOT 		= 0;
    public static final int PARTIAL_CONFIG_ROBOT 	= 1;


    // Constants for key events
    public static final int LEFT = KeyEvent.VK_LEFT;
    public static final int UP = KeyEvent.VK_UP;    
    public static final int RIGHT = KeyEvent.VK_RIGHT;    
    public static final int DOWN = KeyEvent.VK_DOWN;    
}
