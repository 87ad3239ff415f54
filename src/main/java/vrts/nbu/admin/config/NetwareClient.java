/*
 * Acts as a configuration tree node whose children are a client-settings node and an OTM node.
 * getChildren builds both children once, on first use, and then asks availableChildren which of
 * them apply to the selected hosts. The client settings are always offered. OTM is offered only
 * when HPD reports the same minimum and maximum release across all hosts. The node's own panel is
 * a single multiline label, and it holds no editable properties, so refreshPanel does nothing and
 * updateChangedProperties has nothing to write.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;

public class NetwareClient extends ConfigObject
{
    /**
     * Stays null until createAllChildren runs; slots are addressed by the NODE_ constants.
     */
    ConfigObject allChildren[];
    private static final int NODE_OTM = 0,
                             NODE_CLIENT_SETTINGS = 1;
    String title;
    protected int getNodeID(){
        return 22;
    }

    NetwareClient()
    {
        super();
        title = LocalizedConstants.SS_NetwareClient;
    }

    String getDisplayName()
    {
        return title;
    }

    public boolean hasChildren()
    {
        return true;
    }

    public void createAllChildren()
    {
        // Makes repeated calls harmless, so later calls keep returning the same child objects
        // rather than fresh ones.
        if(allChildren != null)
            return;

        // Only slots 0 and 1 are filled; the remaining slots stay null and are never read.
        allChildren = new ConfigObject[32];
        allChildren[NODE_OTM] = new OTM();
        allChildren[NODE_CLIENT_SETTINGS] = new NetwareClientSettings();
    }

    /**
     * Requires allChildren to be built first, since it indexes the array directly; getChildren
     * guarantees that order.
     */
    public ConfigObject[] availableChildren()
    {
        ArrayList nodeList = new ArrayList(32);

        HPD.getHostType();

        // Settings are added first, so the result is [settings] or [settings, OTM]; for example,
        // hosts all at one release give two children, and mixed releases give one.
        nodeList.add(allChildren[NODE_CLIENT_SETTINGS]);

	// OTM is shown only when all hosts have the same release
	if(HPD.getMinReleaseNumberOfAllHosts()==HPD.getMaxReleaseNumberOfAllHosts())
	   nodeList.add(allChildren[NODE_OTM]);


        return (ConfigObject[])nodeList.toArray(new ConfigObject[nodeList.size()]);
    }

    public ConfigObject[] getChildren()
    {
        if(allChildren == null) // create the children on first use,
            createAllChildren(); // then return the ones that are
        return availableChildren(); // valid for the selected hosts
    }

    protected JPanel getMyDisplayComponent()
    {
        MultilineLabel multiline_label =  new MultilineLabel(LocalizedConstants.LB_NCLine1, 3, 40);
        GridBagLayout  nclayout = new GridBagLayout();
        Insets buffIns = new  Insets( 0, 0, 0, 0 );
        JPanel nPanel = new JPanel(nclayout);
        GUIHelper.addTo(nPanel, multiline_label, 0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, buffIns, 0, 0);
        return nPanel;
    }

    /**
     * The node has no properties of its own to restore, so the defaults button is kept disabled.
     */
    public void setBtnsState()
    {
        btn_defaults.setEnabled(false);
    }
    ImageIcon getImageIcon()
    {
        return new ImageIcon ( LocalizedConstants.URL_GF_NovellClient );
    }

    protected void refreshPanel(boolean doAll)
    {
    };

    String updateChangedProperties()
    {
        return null;
    }

}
