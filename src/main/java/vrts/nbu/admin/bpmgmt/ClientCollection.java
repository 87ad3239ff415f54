package vrts.nbu.admin.bpmgmt;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.AbstractTableTransferable;
import vrts.nbu.LocalizedConstants;

/**
 * Object that represents a collection os Clients (ClientNodes).  This
 * object also manages the display and layout for a collection of clients.
 * @see ClientNode
 */
public class ClientCollection extends BackupPolicyTabPanelNode implements ClientDisplayData {
    /**
     * Header text is shared by every collection node and becomes the node's name.
     */
    private static final String nodeName = LocalizedString.TREE_HEADER_CLIENTS;

    static Image smallImage = Util.getImage(LocalizedConstants.URL_Gs_Clients);

    static Image largeImage = Util.getImage(LocalizedConstants.URL_Gl_Clients);

    static Icon icon = new ImageIcon(smallImage);

    static Icon largeIcon = new ImageIcon(largeImage);

    /**
     * Built on the first getDisabledIcon call and reused after that.
     */
    private static Icon disabledIcon = null;

    /**
     * Created on first request and kept for the life of this collection. It reads the children
     * only when data is requested, so it always reflects the current list.
     */
    private Transferable clientListTransferable;

    /**
     * Static, so every collection's transferable uses the same column layout and view-to-model
     * ordering.
     */
    private static DialogClientListColumnModel transferableColumnModel = new DialogClientListColumnModel();

    /**
     * Default constructor that creates an empty ClientCollection.
     */
    public ClientCollection() {
        super(nodeName);

        setOperationSet(ClientCollectionOperationSet.getSharedInstance());
    }

    int predictChildCount() {
        return 30;
    }

    public void addNewChild(BackupPoliciesManager manager, BackupPoliciesView view) {
        manager.addNewChildNode(this, view);
    }

    /**
     * Update hierarchy beneath this node.
     * @param manager BackupPoliciesManager managing nodes in the hierarchy
     * @param view View being updated
     */
    public void refresh(BackupPoliciesManager manager, BackupPoliciesView view) {
        manager.refreshNode(this, view);
    }

    public Image getSmallImage() {
        return smallImage;
    }

    public Image getLargeImage() {
        return largeImage;
    }

    public Icon getSmallIcon() {
        return icon;
    }

    public Icon getLargeIcon() {
        return largeIcon;
    }

    /**
     * Lazy: the disabled variant is only made once some caller needs it.
     */
    static Icon getDisabledIcon() {
        if (disabledIcon == null)
            disabledIcon = createDisabledIcon(smallImage);

        return disabledIcon;
    }

    /**
     * Check for the existence of a Client with a specified name.  One
     * condition is that a client name is reported as a duplicate if a
     * name is different from an existing entry but maps to the same
     * InetAddress.  This avoids duplicates in cases where an alias such
     * as foo.host.example is entered from the UI and a return from the DAO
     * returns foo because it is the 'first' name it enumerates.
     * @param clientName Client name to check for
     * @return true if name or InetAddress matches a name or InetAddress of an
     * existing Client.
     */
    public boolean clientExists(String clientName) {
        boolean clientExists = false;

        if (clientName != null) {
            // A plain name match ends the search before any DNS lookup is done.
            Enumeration matches = findChildrenWithName(clientName.trim());

            clientExists = matches.hasMoreElements();

            // This if is to catch the situation where someone
            // attempts to enter an alias of the master server.
            // In this case, clientName does not match any of
            // the client list entries but the InetAddress may.
            if (!clientExists) {
                InetAddress otherAddr = null;

                try {
                    // If the name cannot be resolved, otherAddr stays null and no child can match
                    // it. The loop still runs and caches each child's address.
                    otherAddr = InetAddress.getByName(clientName);
                }
                catch (UnknownHostException ex) {
                    // Nothing needs to be done here.  Ignore this condition.
                }

                for (Enumeration enum_ = children(); enum_.hasMoreElements();) {
                    ClientNode client = (ClientNode) enum_.nextElement();

                    // The address is resolved once and cached on the child, so later checks skip
                    // the lookup. A child that fails to resolve stays null and is tried again on
                    // the next call.
                    if (client.inetAddr == null)
                        client.cacheInetAddr();

                    if (client.inetAddr != null && client.inetAddr.equals(otherAddr)) {
                        clientExists = true;

                        break;
                    }
                }
            }
        }

        return clientExists;
    }

    /**
     * Get the names of all the clients in this collection.
     * @return Names of all clients in this collection.
     */
    public String[] getClientNames() {
        // Starts as an empty array so callers get length 0, not null, when there are no children.
        String list[] = new String[0];

        Vector nameVector = new Vector();

        BackupPolicyNode clients[] = getChildren();

        for (int i = 0; i < clients.length; i++)
            nameVector.addElement(clients[i].toString());

        if (nameVector.size() > 0) {
            list = new String[nameVector.size()];
            nameVector.copyInto(list);
        }

        return list;
    }

    /**
     * Present the client information in this collection in the Display panel.
     */
    public void updateDisplay(BackupPoliciesDisplayPanel display, BackupPoliciesManager manager) {
        display.update(this);
    }

    public String getDisplayTitle(int childrenCount) {
        return BackupPolicyObject.format(LocalizedString.CLIENTS_TABLE_TITLE, new Object[] {
                new Integer(childrenCount), getClassName() });
    }

    /**
     * Open a class edit dialog that will be used to manipulate this
     * object.  This dialog is shown immediately.
     * @see ResourceNode#editClass
     */
    public void editClass(EditClassDialog classDialog) {
        classDialog.show(this);
    }

    /**
     * Display the appropriate panel in the EdiClassDialog.  This panel will
     * be used to manipulate this object.
     * @see ResourceNode#selectPanel
     */
    public void selectPanel(EditClassDialog classDialog) {
        classDialog.selectPanel(this);
    }

    /*
     * Return the EditClassTabPanel that is used to edit this node
     * type.
     * @see ResourceNode#getTabPanel
     */
    EditClassTabPanel getTabPanel(EditClassDialog classDialog) {
        return classDialog.getTabPanel(this);
    }

    /**
     * The same instance is returned on every call.
     */
    Transferable getChildListTransferable() {
        if (clientListTransferable == null)
            clientListTransferable = new ClientListTransferable(this);

        return clientListTransferable;
    }

    /**
     * Table view of the client list for clipboard or drag transfer. Rows come from the live child
     * vector, which is read only inside getTransferData.
     */
    static class ClientListTransferable extends AbstractTableTransferable {
        Vector clients;

        private final ClientCollection collection;

        ClientListTransferable(ClientCollection clientCollection) {
            collection = clientCollection;
        }

        public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
            // The row accessors below read this field. It is set here and cleared at the end, so
            // they only see rows during a transfer.
            clients = collection.getChildVectorRef();

            Object transferData;

            // With no clients, only the default text flavor is offered. It yields the title and a
            // "none defined" line instead of an empty table.
            if (clients.size() == 0) {
                if (flavor == null || !flavor.equals(getDefaultTextDataFlavor()))
                    throw new UnsupportedFlavorException(flavor);

                StringBuffer buf = new StringBuffer(20);

                buf.append("\n");
                buf.append(getTitle());
                buf.append("\n");
                buf.append("\n");
                buf.append("  ");
                buf.append(LocalizedString.NONE_DEFINED_LABEL);
                buf.append("\n");

                transferData = new StringReader(buf.toString());
            }
            else {
                // The superclass builds the data through getRowCount and getStringValueAt, so
                // clients must already be set here.
                transferData = super.getTransferData(flavor);
            }

            // The vector is not held between transfers; getRowCount then reports 0.
            clients = null;

            return transferData;
        }

        public JComponent getFilterEditorComponent() {
            return null;
        }

        public String getTitle() {
            return Util.format(vrts.LocalizedConstants.FMT_Label, LocalizedString.TREE_HEADER_CLIENTS);
        }

        public int getColumnCount() {
            return transferableColumnModel.getNumberOfColumns();
        }

        public String getColumnName(int col) {
            return transferableColumnModel.getColumnHeader(col);
        }

        public int getRowCount() {
            // Returns 0 when called outside getTransferData.
            return clients != null ? clients.size() : 0;
        }

        public String getStringValueAt(int row, int col) {
            ClientNode client = (ClientNode) clients.elementAt(row);

            // The incoming column is a view index. The node expects a model offset such as
            // NAME_OFFSET.
            col = transferableColumnModel.convertViewIndexToModel(col);

            // Get Object value at the node and column.

            Object node = client.getDisplayValueAt(col);

            // if Object value is the node itself, we get the string value
            // from the column's renderer, else get toString of returned object.

            if (node.equals(client)) {
                // ClientNode returns itself for CLASS_OFFSET. That column's text comes from the
                // renderer registered in ClientNode's static block.
                RenderableObject ro = (RenderableObject) node;
                TableDataCellRenderer renderer = ro.getTableCellRenderer(col);

                return renderer.getStringValue(node);
            }

            return node.toString();
        }

        // Method must be implemented to satisfy the abstract transferable.
        // Returns a zero length array since this does not support filtering.
        public int[] getSelectedRows() {
            // Filtering is not supported, so no rows are ever reported as selected.
            return new int[0];
        }
    }
}
