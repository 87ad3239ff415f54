/*
 * Configuration node for Windows client settings that shows only a descriptive label and supplies
 * the child nodes under it. getChildren creates every child once, and availableChildren then picks
 * which ones to show from the lowest and highest release numbers across the hosts. Client
 * settings, include/exclude, network, Lotus Notes and Exchange always appear. OTM and one of VSP
 * or AdvancedVSP appear only when the lowest and highest release numbers are equal.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;

/**
 * Configuration node grouping the Windows client settings.
 */
public class WindowsClient extends ConfigObject {

  ConfigObject [] allChildren;

  private static final int NODE_OTM = 0;
  private static final int NODE_VSP = 1;
  private static final int NODE_CLIENT_SETTINGS = 2;
  private static final int NODE_INCLUDE_EXCLUDE = 3;
  private static final int NODE_TROUBLE_SHOOTING = 4;
  private static final int NODE_NETWORK = 5;
  private static final int NODE_LOTUS_NOTES = 6;
  private static final int NODE_EXCHANGE = 7;
  private static final int NODE_AVSP = 8;

  String title;

  WindowsClient() {
    super();
    this.title = LocalizedConstants.SS_WindowsClient;
  }

  String getDisplayName() {
    return title;
  }

  protected JPanel getMyDisplayComponent() {
    MultilineLabel clLine1;

    // WindowsClient
    clLine1 = new MultilineLabel (LocalizedConstants.LB_WCLine1, 3, 40);
    Insets i00 = new Insets (0, 0,  0,  0);

    // Parent Panel
    JPanel outerPanel1 = new JPanel (new GridBagLayout());

    // 17 and 0 are GridBagConstraints.WEST and NONE.
    GUIHelper.addTo (outerPanel1, clLine1,
      0, 0, 1, 1, 0, 0,
      17, 0, i00, 0, 0);

    return outerPanel1;
  }

  protected void setBtnsState() {
    // refreshPanel and updateChangedProperties do nothing on this node, so the defaults button has
    // nothing to reset.
    btn_defaults.setEnabled(false);
  }

  ImageIcon getImageIcon()
  {
    return new ImageIcon (LocalizedConstants.URL_GF_WindowsClient);
  }

  boolean hasChildren() {
    return true;
  }

  private void createAllChildren() {
    if (allChildren != null)
        return;
    // Children are created once and reused, so their state survives repeated getChildren calls.
    // Slots follow the NODE_ constants, not the order of creation.
    allChildren = new ConfigObject[32];
    allChildren[NODE_OTM] = new OTM();
    allChildren[NODE_VSP] = new VSP();
    allChildren[NODE_AVSP] = new AdvancedVSP();
    allChildren[NODE_CLIENT_SETTINGS] = new ClientSettings();
    allChildren[NODE_INCLUDE_EXCLUDE] = new IncludeExclude();
    allChildren[NODE_NETWORK] = new Network();
    allChildren[NODE_EXCHANGE] = new Exchange();
    allChildren[NODE_LOTUS_NOTES] = new LotusNotes();
  }

  private ConfigObject[] availableChildren() {
    ArrayList list = new ArrayList (32);
    HPD.getHostType();

    // List order is display order: these two come first, the release-specific nodes go in the
    // middle, and network, Lotus Notes and Exchange come last.
    list.add (allChildren[NODE_CLIENT_SETTINGS]);
    list.add (allChildren[NODE_INCLUDE_EXCLUDE]);

    int minRelease = HPD.getMinReleaseNumberOfAllHosts();
    int maxRelease =HPD.getMaxReleaseNumberOfAllHosts();

    // Mixed releases skip both checks; for example, hosts at 450000 and 500000 get neither OTM nor
    // a VSP node.
    if (minRelease == maxRelease) {
      // all hosts run the same release, so the release-specific nodes apply
      if (minRelease < 451000) {
        list.add(allChildren[NODE_OTM]);
      }

      // A uniform 450000 passes both checks and shows OTM and VSP. A uniform 500000 shows
      // AdvancedVSP only, and a uniform release below 450000 shows OTM only.
      if (minRelease >= 450000) {
        if (minRelease < 500000) {
          list.add (allChildren[NODE_VSP]);
        } else {
          list.add (allChildren[NODE_AVSP]);
        }
      }

    }
    
    list.add (allChildren[NODE_NETWORK]);
    list.add (allChildren[NODE_LOTUS_NOTES]);
    list.add (allChildren[NODE_EXCHANGE]);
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

  protected int getNodeID()
  {
    return (20);
  }

}
