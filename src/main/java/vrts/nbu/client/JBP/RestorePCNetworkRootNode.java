package vrts.nbu.client.JBP;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;

/**
 * Virtual root for network (UNC) entries, which RestorePCClientRootNode removes from its own
 * listing.
 */
public class RestorePCNetworkRootNode extends RestoreTreeNode
{
    public RestorePCNetworkRootNode(
            String         name,
            int            nodeType,
            RestoreTreeNodeArgSupplier argSupplier)
    {
        super(name, nodeType, argSupplier);
        this.argSupplier = argSupplier;

        //Do not want the checkBox for this node
        setSelectable(false);
    }

    public boolean getSelectable()
    {
        return false;
    }

    public boolean getIsARegistryKey()
    {
        return false;
    }

    private static ImageIcon image = null;

    static
    {
        try
        {
            // A load failure is swallowed and getImage then returns null.
            image = new ImageIcon(LocalizedConstants.URL_TR_DIR_NETWORK);
        }
        catch (Exception e)
        {
        }
    }

    // The RestoreTreeNode method implemented
    public ImageIcon getImage()
    {
        return image;
    }

    /**
     * @return the name of the virtual root the tree uses
     */
    public String getNodeName()
    {
        // Same virtual root as getPath.
        return "/";
    }

    /**
     * Get the node type
     * @return An identifier which represents the type
     * of this node
     */
    public int getNodeType()
    {
        return PCNETROOT;
    }

    /**
     * @return the path to the (virtual) root node
     */
    public String getPath()
    {
        return "/";
    }

    /**
     * Keeps only entries whose component after the client name starts with two backslashes. Any
     * failure returns null instead of a partial list.
     */
    protected ServerRequestPacket loadData(String host, Object session)
    {
        super.loadData( host, session );
        ServerRequestPacket srp = null;
        if ( filesSRP != null ) try {

            // keep only the network (UNC) directories
            Vector goodFolders = new Vector();
            String folder;
            for ( int i = 0; i < filesSRP.dataFromServer.length; i++ ) {
                StringTokenizer st = new StringTokenizer( filesSRP.dataFromServer[i], "/" );
                // An empty entry throws here and ends the whole load with null.
                st.nextToken(); // goodbye client name
                try {
                    folder = st.nextToken();
                } catch( Exception e ) {
                    // An entry holding only the client name becomes "/" and is dropped.
                    folder = "/";
                }
                if ( folder.startsWith( "\\\\" ) )
                {
                    goodFolders.addElement( filesSRP.dataFromServer[i] );
                }
            }

            String[] files = new String[goodFolders.size()];
            goodFolders.copyInto( files );

            srp = new ServerRequestPacket();
            srp.dataFromServer = files;
            return srp;
        } catch( Exception e ) { }
        return null;
    }

}
