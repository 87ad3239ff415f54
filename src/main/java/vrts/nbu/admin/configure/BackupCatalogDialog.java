/*
 * Shows a modal warning dialog with an editable combo box for choosing a master server. The list
 * comes from a master server info packet: the configured master first, then, when GDM is on, each
 * KNOWN_MASTER entry cut at its first comma, with duplicates removed. Problems reported by the
 * packet appear in a warning, and the list still falls back to the current server name.
 */
package vrts.nbu.admin.configure;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.net.URL;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JPanel;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.DefaultVectorComboBoxModel;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.MasterServerAgent;
import vrts.nbu.admin.icache.MasterServerInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;

public class BackupCatalogDialog extends AttentionDialog implements LocalizedStrings {

    JPanel serverPanel;
    JPanel innerPanel;
    CommonLabel label;

    LightComboBox serverChoice;
    DefaultVectorComboBoxModel serverModel;
    Component serverComponent;
    private UIArgumentSupplier m_argSup;
    private MasterServerAgent m_MSAgent;

    /**
     * The master server agent is fetched last, so setServerChoice, which needs it, works only once
     * construction has finished. The warning image is set only when its URL resolves.
     */
    public BackupCatalogDialog(UIArgumentSupplier argSup, String title, String[] buttonLabels, int initialValue, int messageStyle) {
        super(argSup.getFrame(), title, null, buttonLabels, initialValue, messageStyle);

        setModal(true);
        m_argSup = argSup;

        createServerPanel();
        add("North", serverPanel);
        pack();
        URL image;
        image = Util.getURL(LocalizedConstants.GF_warning, this);
        if (image != null) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            setImage(toolkit.getImage(image));
        }
        m_MSAgent = PortalControl.getServerPortal(m_argSup).getMasterServerAgent();
    }


    /**
     * Stacks the label and combo box in column 0 of an inner panel that stretches horizontally,
     * with a 10-pixel margin on the top, left and right.
     */
    void createServerPanel() {
        Insets margin = new Insets(10, 10, 0, 10);
        Insets spacing = new Insets(0, 10, 0, 10);

        serverPanel = new JPanel();
        GridBagLayout gb;
        serverPanel.setLayout(gb = new GridBagLayout());
        innerPanel = new JPanel();
        GridBagLayout gbi;
        innerPanel.setLayout(gbi = new GridBagLayout());

        GridBagConstraints gbc;
        (gbc = new GridBagConstraints()).weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = margin;
        ((GridBagLayout)serverPanel.getLayout()).setConstraints(innerPanel, gbc);
        serverPanel.add(innerPanel);

        String serverString;
        serverString = LocalizedConstants.LBc_Master_server;

        label = new CommonLabel(serverString);

        GridBagConstraints c;
        (c = new GridBagConstraints()).weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        c.insets = spacing;
        ((GridBagLayout)innerPanel.getLayout()).setConstraints(label, c);
        innerPanel.add(label);

        serverModel = new DefaultVectorComboBoxModel();

        serverChoice = new LightComboBox(serverModel);
        // Editable, so the user may type a server that is not in the list.
        serverChoice.setEditable(true);

        serverComponent = serverChoice;

        (c = new GridBagConstraints()).weightx = 1;
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        c.insets = spacing;
        ((GridBagLayout)innerPanel.getLayout()).setConstraints(serverComponent, c);
        innerPanel.add(serverComponent);
    }

    /**
     * Returns the selected or typed entry as a String.
     */
    public String getServerChoice() {
        return (String)serverChoice.getSelectedItem();
    }

    /**
     * Queries the master server agent on each call and replaces the whole model with the rebuilt
     * list.
     */
    public void setServerChoice(String selectedChoice) {
        Vector vector = getMasterServers();
        serverModel.changeModel(vector);
    }


    /**
     * Indexes outside 0 to itemCount-1 are ignored.
     */
    void selectItem(int index) {
        if (null != serverChoice) {
            if (index >= 0 && index < serverChoice.getItemCount()) {
                serverChoice.setSelectedIndex(index);
            }
        }
    }

    Vector getMasterServers() {


        Vector masterServers = null;
        // retrieve the master server info packet
        BitSet skipMask = new BitSet(4);
        skipMask.set(2);
        skipMask.set(1);
        ServerPacket msInfoPacket = m_MSAgent.getMasterServerInfoPacket(true, skipMask);

        // take action according to the master server packet status
        String errMsg = null;

        // default to the current master server
        String serverName = m_argSup.getServerName();

        // The packet data is used only when the status is 0, no exception is attached, and
        // messages 1 and 2 are both null; otherwise its messages become the warning text.
        if (msInfoPacket.getStatusCode() == 0 && msInfoPacket.getException() == null) {
            String[] messages = msInfoPacket.getMessages();
            Object[] data = msInfoPacket.getObjects();
            MasterServerInfo msInfo = (MasterServerInfo)data[0];

            if (messages[2] == null && messages[1] == null) {

                // use the configured master server
                serverName = msInfo.getNBConfigurationData().getNBMServer();

                // include all known master if GDM is configured
                boolean isGDM = msInfo.getGlobalAttributes().isGDM;
                if (isGDM) {
                    // Each entry keeps only the text before its first comma, so "srvA,x" becomes
                    // "srvA". An entry starting with a comma stays unchanged because loc is 0.
                    masterServers = msInfo.getNBConfigurationDataOptionValues("KNOWN_MASTER");
                    int sz = masterServers.size();
                    for (int i = 0; i < sz; i++) {
                        String server = (String)masterServers.elementAt(i);
                        int loc = server.indexOf(",");
                        if (loc > 0) {
                            masterServers.set(i, server.substring(0, loc));
                        }
                    }
                }

            } else {
                errMsg = msInfoPacket.getCompressedMessages();
            }
        } else {
            errMsg = msInfoPacket.getLocalizedNBUErrorMessage();
        }


        // show warning message if error message exists
        if (errMsg != null) {
            // The warning does not stop the method; the list is still built from serverName.
            AttentionDialog.showMessageDialog(m_argSup.getFrame(), errMsg,
                LocalizedStrings.WARNING_TITLE, 0);
        }


        // fall back to an empty list
        if (masterServers == null) {
            masterServers = new Vector(1);
        }

        // Puts serverName at index 0, so the configured master comes before any known masters.
        masterServers.add(0, serverName);




        //check for duplicate servernames
        removeDuplicate(masterServers);

        return masterServers;
    }


    /**
     * Keeps the first occurrence of each name. The j-- makes the element that shifted into slot j
     * be checked too, so [a, b, a, c, b] becomes [a, b, c].
     */
    private void removeDuplicate(Vector servers) {
// check for duplicate names

        for (int i = 0; i < servers.size(); i++) {
            Object temp = servers.elementAt(i);


            for (int j = i + 1; j < servers.size(); j++) {
                if (temp.equals(servers.elementAt(j)) && i != j) {
                    servers.remove(j);
                    j--;
                }
            }
        }
    }



}
