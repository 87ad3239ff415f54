/*
 * Configuration node that shows only a descriptive label and groups two child nodes, SPC and BETR.
 * getChildren creates the children once and then, on each call, filters them by the lowest release
 * number across the hosts.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;

public class VRTSProducts extends ConfigObject
{
    ConfigObject[] allChildren;
    private static final int NODE_SPC = 0;
    private static final int NODE_BETR = 1;

    MultilineLabel clLine1;

    String title;

    VRTSProducts() {
        super();
        this.title = LocalizedConstants.SS_VRTSProducts;
    }

    String getDisplayName() {
        return title;
    }

    protected JPanel getMyDisplayComponent() {
        clLine1 = new MultilineLabel (LocalizedConstants.LB_VRTSLine1, 3, 40);

        Insets i00 = new Insets (0, 0,  0,  0);

        JPanel outerPanel1 = new JPanel (new GridBagLayout());
        // 17 and 0 are GridBagConstraints.WEST and NONE, the same anchor and fill that UnixServer
        // names.
        GUIHelper.addTo (outerPanel1, clLine1,
                    0, 0, 1, 1, 0, 0,
                    17, 0, i00, 0, 0);

        return outerPanel1;
    }

    protected void setBtnsState() {
        // This node holds no settings of its own, so there is nothing to reset to defaults.
        ConfigObject.btn_defaults.setEnabled (false);
    }

    ImageIcon getImageIcon()
    {
        return new ImageIcon (LocalizedConstants.URL_GF_VRTSProducts);
    }

    boolean hasChildren() {
        return true;
    }

    private void createAllChildren() {
        if (allChildren != null)
            return;

        // Only slots 0 and 1 of the 32 are filled. The early return above keeps the same child
        // objects across calls, so their state survives repeated getChildren calls.
        allChildren = new ConfigObject[32];
        allChildren[NODE_SPC] = new SPC();
        allChildren[NODE_BETR] = new BETR();
    }

    private ConfigObject[] availableChildren() {
        ArrayList list = new ArrayList (32);
        HPD.getHostType();

        int minRelease = HPD.getMinReleaseNumberOfAllHosts();
        // Below 500000 the list is empty, so the node reports having children yet shows none; for
        // example, a minimum of 450000 hides both.
        if ( minRelease >= 500000 ) {
            list.add(allChildren[NODE_SPC]);
            list.add(allChildren[NODE_BETR]);
        }

        return (ConfigObject[]) list.toArray (new ConfigObject[list.size()]);
    }

    ConfigObject[] getChildren() {
        if (allChildren == null) createAllChildren();
        return availableChildren();
    }

    protected void refreshPanel (boolean refreshAllFields) {
    }


    String updateChangedProperties() {
        return null;
    }

    protected int getNodeID() {
        return 37;
    }
}
