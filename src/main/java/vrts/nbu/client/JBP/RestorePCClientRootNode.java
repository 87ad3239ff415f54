/*
 * Restore-tree node for a client root: it filters the server's folder listing, picks a node
 * subclass for each top-level folder, and gathers the selected restore objects. loadData keeps the
 * filtered listing. createChildNode maps each folder name to a node according to the client type
 * from the OV configuration dialog. getSelectedObjects either emits one restore object for the
 * whole root or walks the root's version chain. The computer icon is loaded once per class and
 * shared.
 */
package vrts.nbu.client.JBP;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;

/**
 * The restore tree node class RestoreClientRootNode node
 */
public class RestorePCClientRootNode extends RestoreTreeNode
{
    /**
     * Constructor *
     * @param name the node label
     * @param nodeType the node type
     * @param expand whether this node is selectable
     * @param argSupplier the supplier of the node arguments
     */
    public RestorePCClientRootNode(
            String         name,
            int            nodeType,
            boolean        expand,
            RestoreTreeNodeArgSupplier argSupplier)
    {
        super(name, nodeType, argSupplier);
        // expand goes straight to setSelectable, so it decides whether this node can be checked.
        setSelectable( expand );
    }

    public String getPath()
    {
        return "/";
    }

    protected ServerRequestPacket loadData(String host, Object session)
    {
        // The superclass result is discarded; only filesSRP is read afterwards, and a null
        // filesSRP makes the method return null.
        super.loadData( host, session );
        ServerRequestPacket srp = null;
        if ( filesSRP != null ) try {
            //get rid of the registry keys and the Network Neighborhood directories
            Vector goodFolders = new Vector();
            for ( int i = 0; i < filesSRP.dataFromServer.length; i++ ) {
                // Each entry is split on "/": the first token is skipped and the second is the
                // top-level folder, so "host/HKEY_USERS/x" is dropped and "host/C:/data" is kept.
                // An entry with no second token counts as "/" and is kept; an empty entry throws
                // on the first nextToken, and the outer catch then returns null.
                StringTokenizer st = new StringTokenizer( filesSRP.dataFromServer[i], "/" );
                st.nextToken(); // goodbye client name
                String folder;
                try {
                    folder = st.nextToken();
                } catch( Exception e ) {
                    folder = "/";
                }
                if ( folder.startsWith( "HKEY_" ) ||
                    folder.startsWith( "\\\\" ) )
                    continue;
                goodFolders.addElement( filesSRP.dataFromServer[i] );
            }
            String[] files = new String[goodFolders.size()];
            goodFolders.copyInto( files );
            // The new packet carries only the kept lines in their original order; nothing else is
            // copied from filesSRP.
            srp = new ServerRequestPacket();
            srp.dataFromServer = files;
            return srp;
        } catch( Exception e ) { }
        return null;
    }

    // Create the invisible child nodes
    protected SelectableTreeNode createChildNode(SelectableTableObject child)
    {
        // Table objects are reduced to their display name so both overloads share one mapping.
        return createChildNode( child.getDisplayName() );
    }

    // Create the invisible child nodes
    protected SelectableTreeNode createChildNode(String folder)
    {
        OVConfigurationDialog ovConfDialog = argSupplier.getOVConfigurationDialog();
        int client = ovConfDialog.getTypeOfClient();
        RestoreTreeNode node = null;
        boolean exchNode = (client == 13 ||
                            client == 16 ||
                            client == 10 ||
                            client == 14) ||
                            (client == 25 && ovConfDialog.getPC());
        // Client type 25 makes every folder a Lotus root, types 16 and 8 accept only the listed
        // Exchange or SharePoint names and leave node null for any other name, and every other
        // type maps registry, network, system-state and drive folders.
        if (client == 25)
        {
            node = new RestoreLotusRootNode(folder, -1, argSupplier);
        }
        else if (client == 16)
        {
            if ( folder.equals("Microsoft Exchange Server") )
                node = new RestoreExchangeServerNode(folder, argSupplier);
            else if ( folder.equals("Microsoft Information Store") )
                node = new RestoreExch2000ServerNode(folder, argSupplier);
            else if ( folder.equals("Microsoft Exchange Mailboxes") )
                node = new RestoreExchangeMailboxNode(folder, argSupplier);
            else if ( folder.equals("Microsoft Exchange Public Folders") )
                node = new RestoreExchangePublicFolderNode(folder, argSupplier);
            else if ( folder.equals("Microsoft Key Management Service") )
                node = new RestoreExchangeKMSNode(folder, argSupplier);
            else if ( folder.equals("Microsoft Site Replication Service") )
                node = new RestoreExchangeSRSNode(folder, argSupplier);
        }
        else if (client == 8)
        {
            if ( folder.equals("Microsoft SharePoint Portal Server") )
                node = new RestoreSharePointServerNode(folder, argSupplier);
            else if ( folder.equals("Microsoft SharePoint Portal Workspaces") )
                node = new RestoreSharePointWorkspacesNode(folder, argSupplier);
        }
        else if (folder.startsWith("HKEY_"))
        {
            // Every HKEY_ folder becomes one node labelled "Registry", and matching entries in
            // stoArray are relabelled so they show the same name; this branch returns at once.
            node = new RestorePCRegistryRootNode("Registry", -1, argSupplier, false);
            // Rename the HKEY_ entries to Registry
            if (stoArray != null)
            {
                for (int i = 0; i < stoArray.length; i++)
                {
                    if ( stoArray[i].getDisplayName().startsWith("HKEY_") )
                       stoArray[i].setDisplayName("Registry");
                }
            }
            return node;
        }
        else if (folder.equals("Network"))
        {
            node = new RestorePCNetworkRootNode(folder, -1, argSupplier);
        }
        else if (folder.equals("System_State"))
        {
            node = new RestorePCSystemStateRootNode(folder, -1, argSupplier);
        }
        //if it is a drive letter, make a fixed drive
        else
            node = new RestorePCRootNode(folder, FIXED_DRIVE, -1, argSupplier);
        return node;
    }

    /**
     * Node type passed to RestorePCRootNode for drive folders.
     */
    private static final int FIXED_DRIVE = 3;

    /**
     * Add the selected objects to the passed in vector
     * @param vector the vector to be filled in
     */
    public void getSelectedObjects(Vector vector)
    {
        // stoArray[0] is taken as the root's directory object; a null first slot adds nothing to
        // the vector.
        DirectoryDateObject root = (DirectoryDateObject)stoArray[0];
        if (root != null)
        {
            if (selectionState == SelectableTreeNode.FULLY_SELECTED)
            {
                // A fully selected root is restored as one object: file, block and in-image values
                // are zeroed, the name is emptied, and the date range comes from the panel.
                RestoreDirectoryObject obj = RestoreDirectoryObject.makeRestoreObject(root);

                obj.m_fileNumField = "0";
                obj.m_blkNumField = "0";
                obj.m_inImageField = "0";
                obj.m_fileName = "";
                /* Set the length to 1 for roleback type
                 */
                if (((RestorePanel) argSupplier.getPanel()).isRollback())
                    obj.m_pathLength = "1";
                // Panel dates are in milliseconds and are divided down to seconds, so 5,000 ms
                // becomes 5.
                obj.m_startDate = ((RestorePanel) argSupplier.getPanel()).getStartDate().getTime()/1000;
                obj.m_endDate = ((RestorePanel) argSupplier.getPanel()).getEndDate().getTime()/1000;
                vector.addElement(obj);
            }
            else
            {
              //Go through all the versions in the sub-tree and add selected objects
              //to the vector
                DirectoryDateObject nextObj = (DirectoryDateObject)root.getFirst();
                while (nextObj != null)
                {
                    getSelectedObjects(vector, nextObj);
                    // Starting from getFirst and following older links visits versions newest to
                    // oldest and stops at the tail's null link.
                    nextObj = (DirectoryDateObject)nextObj.m_olderVersion;
                }
            }
        }
    }

    protected static ImageIcon image = null;

    static
    {

        // Loaded once per class; a failure leaves image null, and getImage then returns null.
        try {
            image = new ImageIcon(LocalizedConstants.URL_TR_DIR_COMPUTER);
        } catch (Exception e) {
        }

    }

    // The RestoreTreeNode method implemented
    public ImageIcon getImage()
    {
        return image;
    }
}
