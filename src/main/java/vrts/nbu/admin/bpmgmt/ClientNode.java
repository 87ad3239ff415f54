package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.HardwareOSList;

/**
 * Client object in the backup policy management hierarchy.
 * This object holds the hardware type and operating system
 * of a particular client.
 */
public class ClientNode extends BackupPolicyEndNode implements ClientListModelConstants {
    private static Image smallImage = Util.getImage(LocalizedConstants.URL_Gs_Client);

    private static Image largeImage = Util.getImage(LocalizedConstants.URL_Gl_Client);

    private static Icon smallIcon = new ImageIcon(smallImage);

    private static Icon largeIcon = new ImageIcon(largeImage);

    /**
     * Made eagerly and shared by all client nodes.
     */
    private static Icon disabledIcon = createDisabledIcon(smallImage);

    private CollatableString hardware = new CollatableString("");

    private CollatableString collatableOS = new CollatableString("");

    private String os = null;

    /**
     * Lazy lower-case copy of the name, reset on rename.
     */
    private String lowerCaseName = null;

    /**
     * Null until resolved. ClientCollection and ClientCounter read this field directly.
     */
    InetAddress inetAddr = null;

    /**
     * Indexed by column offset. Only CLASS_OFFSET gets a renderer; the other slots stay null.
     */
    private static final TableDataCellRenderer[] renderers = new TableDataCellRenderer[4];

    static {
        renderers[CLASS_OFFSET] = new ClassNameTableCellRenderer();
    }

    /**
     * Creates a ClientNode with the given name.
     */
    public ClientNode(String name) {
        super(name);

        setOperationSet(ClientNodeOperationSet.getSharedInstance());
    }

    public Image getSmallImage() {
        return smallImage;
    }

    public Image getLargeImage() {
        return largeImage;
    }

    public Icon getSmallIcon() {
        return smallIcon;
    }

    public Icon getLargeIcon() {
        return largeIcon;
    }

    public Icon getDisabledIcon() {
        return disabledIcon;
    }

    public TableDataCellRenderer getTableCellRenderer(int columnOffset) {
        return renderers[columnOffset];
    }

    public void setNodeString(String name) {
        // The cached lower-case name is dropped before the name changes, so getLowerCaseName
        // recomputes it.
        lowerCaseName = null;

        super.setNodeString(name);

        // The address is refreshed only if one was already cached. Otherwise resolution stays
        // lazy.
        if (inetAddr != null)
            cacheInetAddr();
    }

    /**
     * Equal if the text matches exactly, or if both names resolve to the same address. An
     * unresolvable name never matches by address.
     */
    boolean nameEquals(String nameToCheck) {
        boolean nameEquals = toString().equals(nameToCheck);

        if (!nameEquals) {
            if (inetAddr == null)
                cacheInetAddr();

            InetAddress byName = null;

            try {
                byName = InetAddress.getByName(nameToCheck);
            }
            catch (UnknownHostException ex) {
            }

            nameEquals = (inetAddr != null && inetAddr.equals(byName));
        }

        return nameEquals;
    }

    void cacheInetAddr() {
        // Cleared first so a failed lookup leaves null rather than the address of a previous name.
        inetAddr = null;

        try {
            inetAddr = InetAddress.getByName(toString());
        }
        catch (UnknownHostException ex) {
            // Nothing needs to be done here.
        }
    }

    InetAddress getInetAddr() {
        return inetAddr;
    }

    String getLowerCaseName() {
        if (lowerCaseName == null)
            lowerCaseName = toString().toLowerCase();

        return lowerCaseName;
    }

    boolean isSoftwareInstallSupported() {	// Platforms which do not support client install
        return !hardware.equals("PC") && !hardware.equals("MACINTOSH") && !hardware.equals("Novell")
                && !(hardware.equals("ALPHA") && os.equals("WindowsNT")) && !hardware.equals("NDMP");
    }

    /**
     * Get the hardware type for this Client.
     * @return Hardware type for this client.
     */
    public String getHardware() {
        return hardware.toString();
    }

    public CollatableString getCollatableHardware() {
        return hardware;
    }

    /**
     * Set the hardware type for this client.
     * @param newHardware New hardware type for this client, may not be null.
     */
    public void setHardware(String newHardware) {
        // check for null ?
        hardware = HardwareOSList.getHardwareCollatableString(newHardware);
    }

    /**
     * Get the operating system for this Client.
     * @return Operating system for this client.
     */
    public String getOS() {
        return os;
    }

    public CollatableString getCollatableOS() {
        return collatableOS;
    }

    /**
     * Set the operating system for this Client.
     * @param newOS Operating system for this Client, may not be null.
     */
    public void setOS(String newOS) {
        os = newOS;
        // check for null ?

        collatableOS = HardwareOSList.getOSCollatableString(os);
    }

    /**
     * NAME, HARDWARE and OS return collatable values for sorting. CLASS_OFFSET and any other
     * offset return the node itself.
     */
    public Object getDisplayValueAt(int colOffset) {
        if (colOffset == NAME_OFFSET)
            return getCollatableNodeString();
        else if (colOffset == HARDWARE_OFFSET)
            return hardware;
        else if (colOffset == OS_OFFSET)
            return collatableOS;
        else
            return this;
    }

    /**
     * Create a new peer for this node in the BackupPolicies hierarchy.
     * @param manager BackupPoliciesManager managing nodes in the hierarchy
     * @param view View of the collection which holds this node
     */
    public void addNewChild(BackupPoliciesManager manager, BackupPoliciesView view) {
        try {
            // The parent is expected to be a ClientCollection. Otherwise the error is logged and
            // nothing is added.
            manager.addNewChildNode((ClientCollection) getParent(), view);
        }
        catch (ClassCastException ex) {
            errorPrintln("addNewChild(): exception casting parent of ClientNode to ClientCollection, this node = "
                    + this);
        }
    }

    /**
     * Change this node to another of its kind in the BackupPolicies hierarchy.
     * @param manager BackupPoliciesManager managing nodes in the hierarchy
     * @param peerNodes Nodes While changing this node(most likely the popup
     * node), other nodes surrounding this node are also being changed,these are
     * the nodes
     * @param view View of the collection which holds this node
     */
    public void change(BackupPoliciesManager manager, BackupPolicyNode peerNodes[], BackupPoliciesView view) {
        manager.changeNode(castNodeArray(peerNodes), view);
    }

    /**
     * Delete this node from the BackupPolicies hierarchy.
     * @param manager BackupPoliciesManager managing nodes in the hierarchy
     * @param peerNodes Nodes While Deleting this node(most likely the popup
     * node), other nodes surrounding this node are also being Deleted,these are
     * the nodes
     * @param view View of the collection which holds this node
     */
    public void delete(BackupPoliciesManager manager, BackupPolicyNode peerNodes[], BackupPoliciesView view) {
        manager.deleteNode(castNodeArray(peerNodes), view);
    }

    /**
     * Change the properties of this node.
     * @param manager BackupPoliciesManager managing nodes in the hierarchy
     * @param view View of the collection which holds this node
     */
    public void changeProperties(BackupPoliciesManager manager, BackupPoliciesView view) {
        manager.changeNodeProperties(this, view);
    }

    /**
     * Install client software on this node and its peers.
     * @param manager BackupPoliciesManager managing nodes in the hierarchy
     * @param view View of the collection which holds this node
     */
    public void installSoftware(BackupPoliciesManager manager, BackupPolicyNode peerNodes[], BackupPoliciesView view) {
        manager.installNodeSoftware(castNodeArray(peerNodes), view);
    }

    static ClientNode[] castNodeArray(BackupPolicyNode backupPolicyNodeArray[]) {
        ClientNode castArray[] = new ClientNode[backupPolicyNodeArray.length];

        // Every element must be a ClientNode, or arraycopy throws ArrayStoreException.
        System.arraycopy(backupPolicyNodeArray, 0, castArray, 0, backupPolicyNodeArray.length);

        return castArray;
    }

    // Overridden to mark the server client list as stale.
    public void addToParent(BackupPolicyParentNode newParent) {
        // The server client list is marked stale before attaching, so it reloads to include this
        // client.
        ServerClientCollection serverClientCollection = newParent.getServerClientCollection();

        if (serverClientCollection != null)
            serverClientCollection.setStaleData(true);

        super.addToParent(newParent);
    }

    // Overridden to mark the server client list as stale.
    public void addToParentBefore(BackupPolicyParentNode parent, BackupPolicyNode nodeAfter) {
        ServerClientCollection serverClientCollection = parent.getServerClientCollection();

        if (serverClientCollection != null)
            serverClientCollection.setStaleData(true);

        super.addToParentBefore(parent, nodeAfter);
    }

    // Overridden to mark the server client list as stale.
    public void removeFromParent() {
        // Looked up before removal, while the node still has a parent to reach the server
        // collection through.
        ServerClientCollection serverClientCollection = getServerClientCollection();

        if (serverClientCollection != null)
            serverClientCollection.setStaleData(true);

        super.removeFromParent();
    }

    protected Object clone() {
        // Copies the name, hardware and os fields only. The copy shares the hardware and OS
        // objects, and its address and lower-case cache start empty.
        ClientNode clientNode = new ClientNode(toString());

        clientNode.hardware = hardware;
        clientNode.os = os;
        clientNode.collatableOS = collatableOS;

        return clientNode;
    }
}
