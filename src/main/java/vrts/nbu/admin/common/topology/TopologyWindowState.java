/*
 * Turns mouse, keyboard and focus events on the topology graph into node selection, edge
 * highlighting, focus movement and context menus. A click or Space selects a node. Holding Ctrl
 * extends the selection, but only to nodes of the first selected type, which preSelectedType,
 * selectedType and isSameType track. Selecting a node makes its in and out edges visible and
 * highlighted through renderEdges, and every selection change goes through fireBaseInfoEvent to
 * the topology's listener. Popup menus for each node type are built once, then receive the shared
 * refresh, zoom, highlight and find items. Zoom, overview and find commands return to
 * actionPerformed and are forwarded to the Topology.
 */
package vrts.nbu.admin.common.topology;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.LinkedList;

import javax.swing.ImageIcon;

import vrts.common.swing.JVCheckBoxMenuItem;
import vrts.common.utilities.ActionMenuItem;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.topology.VEdge;
import vrts.common.utilities.topology.VNode;
import vrts.common.utilities.topology.VWindowState;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.BaseInfoSelectionEvent;
import vrts.nbu.admin.common.BaseInfoSelectionListener;

/**
 * Extension to the base Window State class. It handles
 * mouse events. It allows the user to select node or edges.
 * Nodes and edges in the topology highlighted are based on the 
 * this selection. Popup menu allows user to perform relevant 
 * device management operations.
 */
public class TopologyWindowState extends VWindowState
    implements
    LocalizedConstants,
    TopologyConstants,
    ActionListener {

    public static final int ONE_SECOND = 1000;
    public static final int TWO_SECOND = 2000;
    public static final int FIVE_SECOND = 5000; 

    public static Color HiLiteColor = Color.blue;
    public static Color DefaultColor = Color.gray; 
    
    /**
     * Owning view; it supplies the showHiLiteOnly flag, the device-management actions and the node
     * lookups used for focus and find.
     */
    Topology topology = null;

    /**
     * Scratch reference reused by both loops in renderEdges; it holds no state between calls.
     */
    VEdge edge = null;

    CommonPopupMenu hostPopupMenu = null;
    CommonPopupMenu robotPopupMenu = null;
    CommonPopupMenu drivePopupMenu = null;
    CommonPopupMenu bgPopupMenu = null;
    /**
     * The popup last shown by showPopup; actionPerformed hides it and disarmPopup disables it.
     */
    CommonPopupMenu popupMenu = null;

    CommonMenu zoomMenu = null;
    CommonMenuItem refresh = null;
    JVCheckBoxMenuItem highlight = null;
    CommonMenuItem find = null;

    /**
     * Node that has the keyboard focus ring; arrow keys move it and Space selects it.
     */
    VNode focusedNode = null;
    /**
     * False after a Ctrl-click on a node whose type differs from preSelectedType; that click then
     * changes nothing.
     */
    boolean isSameType = true;
    int preSelectedType = -1;
    /**
     * Type of the current selection, or -1 when nothing is selected. Ctrl+Space only toggles nodes
     * of this type.
     */
    int selectedType = -1;

    
    /**
     * The topology must be stored before createCommonMenuItems runs, because that method reads the
     * device-management actions and showHiLiteOnly through it.
     */
    public TopologyWindowState (Topology topology) {
        super();
        this.topology = topology;
        createCommonMenuItems();        
    }

    /**
     * The popup check runs first. Requesting focus on the graph window makes later key presses
     * reach onKeyPressed.
     */
    public void onMousePressed(MouseEvent me) {
        showPopup(me);
        getGraphWindow().requestFocus();
        VNode node = getNodeAt(me.getX(), me.getY());

        if (node != null && node.getType() != TEXT) {
            int newSelectedType = node.getType();
            if (me.isControlDown()) {
                // Example: a host (0) is selected first, so preSelectedType=0. A Ctrl-click on a
                // drive (2) sets isSameType false and the click is ignored. A later Ctrl-click on
                // another host sets it true again.
                if ( newSelectedType != -1) {
                    if (preSelectedType == -1)
                        preSelectedType = node.getType();
                    if (newSelectedType == preSelectedType) {
                        isSameType = true;
                    } else {
                        isSameType = false;
                    }
                }
            } else {
                // A plain click discards any multi-selection and restores every edge to its
                // unhighlighted state before the new node is selected.
                graph.clearSelectedList();
                graph.setAllEdgesVisible(!topology.showHiLiteOnly);
                graph.deHiLiteAllEdges();
                graph.deselectAllNodes();
                preSelectedType = node.getType();       
                isSameType = true;       
            }
            if (isSameType) {
                selectedType = node.getType();                
                setNodeFocused(node);
                // Clicking an already selected node toggles it off. Its edges return to the
                // visibility set by showHiLiteOnly, the whole hiLiteEdgeList is emptied, and
                // listeners receive null.
                if (node.isSelected()) {
                    node.setSelected(false);
                    graph.removeFromSelectedList(node);
                    renderEdges(node, !topology.showHiLiteOnly, false);
                    hiLiteEdgeList.clear();  
                    fireBaseInfoEvent(null);              
                } else {
                    node.setSelected(true);
                    graph.addToSelectedList(node);                    
                    renderEdges(node, true, true);
                    // The node's tag is cast to Device, so every selectable node must carry a
                    // Device tag.
                    fireBaseInfoEvent(((Device)node.getTag()).getInfo());
                }
                topology.repaint();
            }
        } else {
            // ok click on the back ground
            // deselect all edges and nodes
            if (focusedNode != null)
                focusedNode.setFocused(false);
            graph.setAllEdgesVisible(!topology.showHiLiteOnly);
            graph.deHiLiteAllEdges();
            graph.deselectAllNodes();
            topology.repaint();
            graph.clearSelectedList();
            preSelectedType = -1;
            selectedType = -1;
            isSameType = true;
            fireBaseInfoEvent(null);
        }
    }

    public void onMouseReleased(MouseEvent me) {
        showPopup(me);
    }

    /**
     * Sets visibility and highlight on every incoming and outgoing edge of n and appends each edge
     * to the inherited hiLiteEdgeList. A null node changes nothing.
     */
    void renderEdges(VNode n, boolean visibility, boolean hilight){
        if (n != null) { 
            LinkedList l = n.inEdges();        
            int size = l.size();
            for(int i = 0; i < size; i++){
                edge = (VEdge)  l.get(i);
                edge.setVisible(visibility);
                edge.setHiLited(hilight);
                hiLiteEdgeList.add(edge);
            }
            l = n.outEdges();
            size = l.size();
            for(int i = 0; i < size; i++){
                edge = (VEdge)  l.get(i);
                edge.setVisible(visibility);
                edge.setHiLited(hilight);
                hiLiteEdgeList.add(edge);
            }
        } else
            return;
    }
    
    /**
     * MN_ZOOM_IN and MN_ZOOM_OUT are matched by identity; the other commands are matched with
     * equals. Commands that match no branch, such as "refresh", only close the popup.
     */
    public void actionPerformed(ActionEvent ae) {
        String actionCmd = ae.getActionCommand();
        if (actionCmd == MN_ZOOM_IN)
            topology.zoomIn();
        else if (actionCmd == MN_ZOOM_OUT)
            topology.zoomOut();
        else if (actionCmd.equals(MN_FIT_TO_WINDOW))
            topology.fitInWindow();
        else if (actionCmd.equals(MN_OV_WINDOW))
            topology.createOverviewWindow();
        else if (actionCmd.equals(MNe_FIND))
            topology.showFindDialog();
        
        popupMenu.setVisible(false);        
    }
    
    /**
     * Ctrl+Space toggles the focused node within the selection. Ctrl+arrow moves focus without
     * selecting. Space alone makes the focused node the only selection. A plain arrow key scrolls
     * the view.
     */
    public void onKeyPressed(KeyEvent ke) {
        int keyCode = ke.getKeyCode();       
        if (ke.isControlDown()) {
            if (keyCode == KeyEvent.VK_SPACE) {
                // If nothing has focus yet, the topology supplies a starting node. A null result
                // means the key does nothing.
                if (focusedNode == null)
                    focusedNode = topology.getFirstFocusedNode();
                if (focusedNode != null) {
                    // With no selection, the focused node starts a new one whatever its type.
                    // Otherwise a node of a different type, for example a robot while hosts are
                    // selected, is left untouched and only a repaint happens.
                    if (selectedType == -1) {
                        selectedType = focusedNode.getType();
                        focusedNode.setSelected(true);
                        graph.addToSelectedList(focusedNode);                        
                        renderEdges(focusedNode, true, true);
                        fireBaseInfoEvent(((Device)focusedNode.getTag()).getInfo());
                    } else if (focusedNode.getType() == selectedType) {
                        if (focusedNode.isSelected()) {
                            focusedNode.setSelected(false);
                            graph.removeFromSelectedList(focusedNode);                            
                            renderEdges(focusedNode, !topology.showHiLiteOnly, false);
                            hiLiteEdgeList.clear();
                            fireBaseInfoEvent(null);
                        } else {
                            focusedNode.setSelected(true);
                            graph.addToSelectedList(focusedNode);                            
                            renderEdges(focusedNode, true, true);
                            fireBaseInfoEvent(((Device)focusedNode.getTag()).getInfo());
                        }                        
                    }
                    topology.repaint();
                }
                
            } else if (keyCode <= DOWN && keyCode >= LEFT) {
                if (focusedNode == null)
                    focusedNode = topology.getFirstFocusedNode();
                if (focusedNode != null)
                    moveFocus(focusedNode, ke.getKeyCode());
            }        
        } else {
            if (keyCode == KeyEvent.VK_SPACE) {
                if (focusedNode == null)
                    focusedNode = topology.getFirstFocusedNode();
                if (focusedNode != null) {
                    // Same reset as a plain mouse click: clear the selected list, restore the
                    // edges and deselect every node before selecting the focused one.
                    graph.clearSelectedList(); 
                    graph.setAllEdgesVisible(!topology.showHiLiteOnly);
                    graph.deHiLiteAllEdges();
                    graph.deselectAllNodes();
                    focusedNode.setSelected(true);
                    graph.addToSelectedList(focusedNode);
                    fireBaseInfoEvent(((Device)focusedNode.getTag()).getInfo()); 
                    selectedType = focusedNode.getType();       
                    renderEdges(focusedNode, true, true);
                    topology.repaint();
                }
            } else {
                // Without Ctrl, the arrow keys scroll the graph window by 10 pixels in the pressed
                // direction, and focus does not move.
                switch(keyCode) {
                    case LEFT:
                        graphWindow.scrollBy(-10, 0, true);
                        break;
                    case UP:
                        graphWindow.scrollBy(0, -10, true);
                        break;
                    case RIGHT:
                        graphWindow.scrollBy(10, 0, true);
                        break;
                    case DOWN:
                        graphWindow.scrollBy(0, 10, true);
                        break;
                    default:
                        
                        break;
                }
            }
        }
    }

    /**
     * The node's own neighbour link for the direction is tried first. When that link is null, the
     * topology searches for a node in that direction. If neither finds one, focus stays where it
     * is.
     */
    private void moveFocus(VNode focusedNode, int direction) {
        VNode node = null;
        switch(direction) {
            case LEFT:
                node = focusedNode.getLeftNode();
                break;
            case UP:
                node = focusedNode.getUpNode();
                break;
            case RIGHT:            
                node = focusedNode.getRightNode();
                break;
            case DOWN:
                node = focusedNode.getDownNode();
                break;
        }
        if (node == null) {
            node = topology.getNodeForDirection(focusedNode, direction);
        }
        if (node != null) {
            setNodeFocused(node);
            showNodeInWindow(node);
            topology.repaint();
        }
    }

    /**
     * Clears the flag on the previous node so that at most one node shows focus. The argument must
     * be non-null.
     */
    public void setNodeFocused(VNode node) {
        if (focusedNode != null)
            focusedNode.setFocused(false);
        focusedNode = node;
        focusedNode.setFocused(true);
    }

    /**
     * Drops the reference without clearing the node's focused flag.
     */
    public void clearFocusedNode() {
        focusedNode = null;
    }

    public void setHighlightPopup(boolean hightlight) {
        this.highlight.setSelected(hightlight);
    }
    
    /**
     * Called on both press and release, because some platforms raise the popup trigger on press
     * and others on release. A press with both Alt and Ctrl held also counts as a trigger.
     */
    private void showPopup(MouseEvent me) {
        int mod = me.getModifiers();
        boolean isMACPopup =    ((mod & InputEvent.ALT_MASK)   != 0) &&
                ((mod & InputEvent.CTRL_MASK) != 0) &&
                (me.getID() == MouseEvent.MOUSE_PRESSED);
        
        if (me.isPopupTrigger() || isMACPopup) {
            Component c = me.getComponent();
            
            if (c.isShowing()) {
                pointToGraphWindow(new Point(me.getX(), me.getY()));
                VNode node = getNodeAt(me.getX(), me.getY());
                if (node != null) {
                    // MEDIA and TEXT nodes fall to the default branch and get the background menu,
                    // as does empty space.
                    switch(node.getType()) {
                        case HOST:
                            popupMenu = createHostPopupMenu();
                            break;
                        case ROBOT:
                            popupMenu = createRobotPopupMenu();
                            break;
                        case DRIVE:
                            popupMenu = createDrivePopupMenu();
                            break;
                        default:
                            popupMenu = createBackGroundPopupMenu(); 
                            break;
                    }
                } else
                    popupMenu =  createBackGroundPopupMenu();
                
                if(popupMenu != null) {            	
                    Point pt = CommonPopupMenu.getPopupMenuLocation(popupMenu, c, me);            	
                    popupMenu.show(c, pt.x, pt.y);
                }
            }
        }
    }

    /**
     * Looks up the device-management action registered under actionCode and passes it on, so the
     * item follows that action's enabled state.
     */
    private CommonMenuItem createMenuItem(String actionCode, String key_cap, URL icon) {
        return createMenuItem(this, actionCode, key_cap, icon, topology.getDeviceMgmt().getActionObject(actionCode));
    }

    private CommonMenuItem createMenuItem(ActionListener client, String actionCode, String key_cap, URL url) {
        return createMenuItem(client, actionCode, key_cap, url, null);
    }    
    
    /**
     * A full ActionMenuItem is built only when both an action and an icon are given. Otherwise a
     * plain item is built that sends its events to client, and any action passed in is unused.
     */
    private CommonMenuItem createMenuItem(ActionListener client, String actionCode, String key_cap, URL url, CommonAbstractAction action) {
        CommonMenuItem menuItem = null;
        if(action == null || url == null) {
            if(url != null) {
                menuItem = new CommonMenuItem(key_cap, url);
                menuItem.addActionListener(client);
            } else {
                menuItem = new CommonMenuItem(key_cap);
                menuItem.addActionListener(client);
            }
        } else {
            menuItem = new ActionMenuItem(key_cap, url, action);
            // activate menu item based on the command state.
            menuItem.setEnabled(action.isEnabled());
        }
        if (actionCode != null) {
            menuItem.setActionCommand(actionCode);
        }
        return menuItem;
    }
    
    /**
     * These shared items exist once and are moved into whichever popup is shown. A Swing component
     * has only one parent, so adding them to one popup removes them from the previous one.
     */
    private void createCommonMenuItems() {
        refresh = createMenuItem("refresh", MN_Refresh, URL_Gs_Refresh);
        find = createMenuItem(MNe_FIND, MNe_FIND, URL_GFs_Find);
        
        zoomMenu = new CommonMenu(MN_ZOOM);
        zoomMenu.setIcon(new ImageIcon(URL_GFs_ZOOM));
        zoomMenu.add(createMenuItem(MN_ZOOM_IN, MN_ZOOM_IN, URL_GFs_Zoom_In));
        zoomMenu.add(createMenuItem(MN_ZOOM_OUT, MN_ZOOM_OUT, URL_GFs_Zoom_Out));
        zoomMenu.add(createMenuItem(MN_FIT_TO_WINDOW, MN_FIT_TO_WINDOW, URL_GFs_Fit_To_Window));
        zoomMenu.add(createMenuItem(MN_OV_WINDOW, MN_OV_WINDOW, URL_GFs_Display_Overview)); 
        // The checkbox starts in the current showHiLiteOnly state; setHighlightPopup keeps it in
        // step afterwards.
        highlight = new JVCheckBoxMenuItem(getTopology().getDeviceMgmt().getHighlightAction(), topology.showHiLiteOnly);
    }

    /**
     * One separator gives a count of 1. Adding the shared items makes it 1-1+5=5. When the four
     * shared components move to another popup, the count drops back to 1, so they are added again
     * here.
     */
    private CommonPopupMenu createBackGroundPopupMenu() {
        if(bgPopupMenu == null) {
            bgPopupMenu = new CommonPopupMenu();
            bgPopupMenu.addSeparator();           
        }
        if(bgPopupMenu.getComponentCount() == 1)
            addCommonMenuItems(bgPopupMenu);
        return bgPopupMenu;
    }
    
    private CommonPopupMenu createHostPopupMenu() {
        if(hostPopupMenu == null) {
            hostPopupMenu = new CommonPopupMenu();
            CommonMenuItem item1 = createMenuItem("add-device-host", MNe_Add_Device_Host, URL_GFs_ADD_DEVICE_HOST);
            hostPopupMenu.add(item1);
            CommonMenuItem item2 = createMenuItem("delete-device-host", MN_Remove_Device_Host, URL_GFs_REMOVE_DEVICE_HOST);
            hostPopupMenu.add(item2);
            CommonMenuItem item3 = createMenuItem("change-device-host", MNe_Change_Standalone_Volume_Host, URL_GFs_MediaMgr);
            hostPopupMenu.add(item3);
            
            // Whether the three host-editing items are enabled is decided when the menu is first
            // built, from getAllowRemoteHosts.
            if(topology.getAllowRemoteHosts()) {
                item1.setEnabled(true);
                item2.setEnabled(true);
                item3.setEnabled(true);
            } else {    	
                item1.setEnabled(false);
                item2.setEnabled(false);
                item3.setEnabled(false);
            }
            // The synchronize item sends its events straight to the device-management object
            // rather than to this class.
            hostPopupMenu.add(createMenuItem(topology.getDeviceMgmt(), "sync_global_db", MN_Synchronize_Global_Device_Database, URL_GFs_SYNC_DB));
            hostPopupMenu.add(createMenuItem("start-stop-daemon", MNe_Start_Stop_Media_Manager_Device_Daemon, URL_GFs_STOP_RESTART_DEVICE_SERVICE));
            hostPopupMenu.addSeparator();           
            hostPopupMenu.addSeparator();
        }
        // Five items and two separators give 7. After addCommonMenuItems the count is 7-1+5=11.
        // Losing the four shared components to another popup brings it back to 7, which triggers
        // re-adding them.
        if(hostPopupMenu.getComponentCount() == 7)
            addCommonMenuItems(hostPopupMenu);
        return hostPopupMenu;
    }
    
    private CommonPopupMenu createRobotPopupMenu() {
        if(robotPopupMenu == null) {
            robotPopupMenu = new CommonPopupMenu();
            robotPopupMenu.add(createMenuItem("new-robot", MNe_New_Robot, URL_GFs_new_robot));
            robotPopupMenu.add(createMenuItem("inventory-robot", MNe_Inventory_Robot, URL_GFs_robot_inventory));
            robotPopupMenu.addSeparator();           
            robotPopupMenu.addSeparator();
        }
        // The pattern is the same with two items: 4 before the shared items, 8 after, and 4 again
        // once they are taken by another menu.
        if(robotPopupMenu.getComponentCount() == 4)
            addCommonMenuItems(robotPopupMenu);
        return robotPopupMenu;
    }

    private CommonPopupMenu createDrivePopupMenu() {
        if(drivePopupMenu == null) {
            drivePopupMenu = new CommonPopupMenu();
            drivePopupMenu.add(createMenuItem("new-drive", MMLocalizedConstants.MNe_New_Drive, URL_GFs_New));
            drivePopupMenu.add(createMenuItem("config-mh-drive", MMLocalizedConstants.MNe_Configure_Multihosted_Drive, URL_GFs_mhdrive));
            drivePopupMenu.addSeparator();           
            drivePopupMenu.addSeparator();
        }
        if(drivePopupMenu.getComponentCount() == 4)
            addCommonMenuItems(drivePopupMenu);
        return drivePopupMenu;
    }
    
    // Replaces the trailing separator with the items shared by all popups
    private void addCommonMenuItems(CommonPopupMenu popup) {
        // The separator added below stays behind when the shared items move elsewhere, which keeps
        // the component counts tested by the create methods consistent.
        popup.remove(popup.getComponentCount()-1);
        popup.add(refresh);
        popup.addSeparator();
        popup.add(zoomMenu);
        popup.add(highlight);            
        popup.add(find);
    }


    // Public APIs
    public void find(int type, String name) {
        if (name == null) return;
        if (graph == null) return;
        if (focusedNode != null)
            focusedNode.setFocused(false);
        focusedNode = getTopology().getNodeForName(type, name);
        if (focusedNode != null) {
            focusedNode.setFocused(true);
            showNodeInWindow(focusedNode);
            // Focus returns to the graph window so that arrow keys and Space act on the found node
            // right away.
            getGraphWindow().requestFocus();
        }
    }

    void showNodeInWindow(VNode node) {
        graphWindow.showNodeInWindow(node);
    }

    /**
     * Gaining focus refreshes the device-management widgets so they reflect the topology view.
     */
    public void onFocusGained(FocusEvent fe) {
        getTopology().deviceMgmt.resetTopologyWidgets(true);
    }
    
    public void onFocusLost(FocusEvent fe) {
    }

    public void disarmPopup() {
        popupMenu.setEnabled(false);
    }

    Topology getTopology() {
        return topology;
    }

    /**
     * Reports bInfo to the topology's listener, where null means nothing is selected. The widgets
     * are reset even when no listener is registered.
     */
    void fireBaseInfoEvent(BaseInfo bInfo) {
        BaseInfoSelectionListener bis = getTopology().getBaseInfoListener();
        if(bis != null)
            bis.baseInfoSelected(new BaseInfoSelectionEvent(
                    getTopology(), bInfo));

        getTopology().deviceMgmt.resetTopologyWidgets(true);
    }
    
}
