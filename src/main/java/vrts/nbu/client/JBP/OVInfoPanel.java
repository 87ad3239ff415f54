package vrts.nbu.client.JBP;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Util;

/**
 * The panel that appears at the top of the JBP dialog to let the user set up
 * the client, server, type, source and destination client.
 *
 */

class OVInfoPanel extends JPanel implements LocalizedConstants, ItemSelectable {

    /**
     * The panel shows four equal-width columns plus an icon button to the right. Columns left to
     * right: server, source client, client type, destination client.
     */
    private CommonLabel nbServerName;
    private CommonLabel sourceClient;
    private CommonLabel destinationClient;

    private CommonLabel lbServerName;
    private CommonLabel lbSourceClient;
    private CommonLabel lbClientType;
    private CommonLabel lbDestinationClient;

    private CommonLabel clientType;

    JVButton changeBtn;

    /**
     * Created on the first click of the change button and reused for every later click.
     */
    ClientServerDlg csDlg = null;
    /**
     * Blocks a second dialog from opening while one is already showing.
     */
    private boolean dialogShowing = false;
    private Vector serverVector = new Vector(13);
    private Vector sourceClientVector = new Vector(13);
    private Vector destinationClientVector = new Vector(13);
    private Vector clientTypeVector = new Vector(13);

    /**
     * Selection positions handed to the dialog and read back from it when OK is pressed; -1 until
     * the dialog has returned them.
     */
    private int currentServerIndex = -1;
    private int currentSourceIndex = -1;
    private int currentDestinationIndex = -1;

    /**
     * Snapshot taken by saveValues and reapplied by restoreValues.
     */
    private String saveSourceClient = null;
    private String saveDestinationClient = null;
    private String saveClientType = null;
    private String forceClientType = null;
    private String m_defaultCT = null;

    private ItemListener itemListener = null;
    String strServerName = null;
    String strSourceClient = null;
    String strDestClient = null;
    String strClientType = null;

    /**
     * These flags only take effect the next time the dialog is opened; the labels themselves are
     * never disabled.
     */
    boolean sourceEnabled = true;
    boolean destinationEnabled = true;
    private ChangeAction changeAction_ = null;
    boolean savePerformed_ = false;

    public OVInfoPanel(Font font) {

        GridBagConstraints gbc;

        setBorder(new EtchedBorder());
        setLayout(new GridBagLayout());

        JPanel panel = new JPanel();
        // One row of four equal cells, filled in the order the sub-panels are added below.
        panel.setLayout(new GridLayout(1, 4, 0, 0));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        // Only the label row takes extra width, so the button keeps its natural size at the right
        // edge.
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(2, 0, 2, 0);
        ((GridBagLayout)getLayout()).setConstraints(panel, gbc);
        add(panel);

        changeAction_ = new ChangeAction(this);
        changeBtn = new JVButton(changeAction_);
        // Cleared after construction so the button shows only the action's icon; the tooltip still
        // describes it.
        changeBtn.setText("");
        changeBtn.setMargin(new Insets(1, 1, 1, 1));

        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 0, 0, 10);
        ((GridBagLayout)getLayout()).setConstraints(changeBtn, gbc);
        add(changeBtn);

        // server panel
        {
            JPanel pServer = new JPanel();
            GridBagLayout gbag = new GridBagLayout();

            pServer.setLayout(gbag);

            lbServerName = new CommonLabel(LAB_NBSERVER);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 5, 0, 0);
            gbag.setConstraints(lbServerName, gbc);
            pServer.add(lbServerName);

            // Empty until addServer or setServerName supplies a name.
            nbServerName = new CommonLabel("");
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.gridwidth = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 5, 0, 5);
            gbag.setConstraints(nbServerName, gbc);
            pServer.add(nbServerName);

            panel.add(pServer);
        }  //   JPanel pServer

        // source client panel
        {
            JPanel pSourceClient = new JPanel();
            GridBagLayout gbag = new GridBagLayout();
            pSourceClient.setLayout(gbag);

            lbSourceClient = new CommonLabel(LAB_CLIENT);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 0);
            gbag.setConstraints(lbSourceClient, gbc);
            pSourceClient.add(lbSourceClient);

            sourceClient = new CommonLabel("");
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.weightx = 1.0;
            gbc.gridwidth = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 5);
            gbag.setConstraints(sourceClient, gbc);
            pSourceClient.add(sourceClient);
            panel.add(pSourceClient);
        }  //   JPanel pSourceClient

        // Client type panel
        {
            JPanel pClientType = new JPanel();
            GridBagLayout gbag = new GridBagLayout();
            pClientType.setLayout(gbag);

            lbClientType = new CommonLabel(vrts.nbu.LocalizedConstants.LBc_Class_type);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 0);
            gbag.setConstraints(lbClientType, gbc);
            pClientType.add(lbClientType);

            clientType = new CommonLabel("");
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.weightx = 1.0;
            gbc.gridwidth = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 5);
            gbag.setConstraints(clientType, gbc);
            pClientType.add(clientType);

            panel.add(pClientType);
        }  //   JPanel pClientType

        // destination client panel
        {
            JPanel pDestinationClient = new JPanel();
            GridBagLayout gbag = new GridBagLayout();
            pDestinationClient.setLayout(gbag);

            lbDestinationClient = new CommonLabel(LAB_RESTTO);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 0);
            gbag.setConstraints(lbDestinationClient, gbc);
            pDestinationClient.add(lbDestinationClient);

            destinationClient = new CommonLabel("");
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.weightx = 1.0;
            gbc.gridwidth = 1;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 5);
            gbag.setConstraints(destinationClient, gbc);
            pDestinationClient.add(destinationClient);

            panel.add(pDestinationClient);
        }  //   JPanel pDestinationClient

    }

    /**
     * Routine Description:
     * Sets the text of the NetBackup server LABEL field.
     *
     * @param   s   the server name
     *
     */
    public void setServerName(String s) {
        nbServerName.setText(s);
        // The label and the stored string are set together, so the getters return what is
        // displayed.
        strServerName = s;
    }

    /**
     * Routine Description:
     * Sets the text of the source client LABEL.
     *
     * @param   s   the source client name
     *
     */
    public void setSourceClient(String s) {
        sourceClient.setText(s);
        strSourceClient = s;
    }

    /**
     * Routine Description:
     * Sets the text of the destination client LABEL.
     *
     * @param   s   the destination client name
     *
     */
    public void setDestinationClient(String s) {
        destinationClient.setText(s);
        strDestClient = s;
    }

    /**
     * Routine Description:
     * Sets the text of the client type LABEL.
     *
     * @param   s   the client type
     *
     */
    public void setClientType(String s) {
        // Goes through the client type list, so a type not added with addClientType leaves the
        // current type unchanged.
        selectDefaultClientType(s);
    }

    /**
     * Routine Description:
     * Returns the text for the nb server name LABEL field
     */
    public String getServerName() {
        return strServerName;
    }

    /**
     * Routine Description:
     * Returns the text of the source client LABEL field.
     */
    public String getSourceClient() {
        return strSourceClient;
    }

    /**
     * Routine Description:
     * Returns the text of the destination client LABEL field
     */
    public String getDestinationClient() {
        return strDestClient;
    }

    /**
     * Routine Description:
     * Returns the text of the client type LABEL field.
     */
    public String getClientType() {
        return strClientType;
    }

    /**
     * Routine Description:
     * Adds the given client type to the client type vector for display in the
     * dialog.
     */
    public void addClientType(String s) {
        clientTypeVector.addElement(s);
    }

    /**
     * Routine Description:
     * Enables/disables source client panel
     */
    public void enableSourceClient(boolean b) {
        // Only recorded here; the dialog's source panel reads it when it next opens.
        sourceEnabled = b;
    }

    /**
     * Routine Description:
     * Enables/disables destination client panel
     *
     * Arguments:
     * boolean b - true for enabling
     */
    public void enableDestinationClient(boolean b) {
        // The destination panel is enabled only when the source panel is enabled too.
        destinationEnabled = b;
    }

    /**
     * Routine Description:
     * Selects the default client type in the client type label.
     * Arguments:
     * String s - the client type to select; ignored if it is not in the client type list
     */
    public void selectDefaultClientType(String s) {
        // Elements must be Strings. A null or unlisted argument matches nothing and leaves the
        // label and strClientType as they were.
        for (int i = 0; i < clientTypeVector.size(); i++) {
            String txt = (String)clientTypeVector.elementAt(i);
            if (txt.equals(s)) {
                clientType.setText(txt);
                strClientType = txt;
                // The first type ever selected becomes the default for resetClientType; later
                // selections never replace it.
                if (m_defaultCT==null) {    // set the default so it can be reset
                    m_defaultCT = s;
                }
                break;
            }
        }

    }

    /**
     * Routine Description:
     * Adds the given server to the server vector; the first one added becomes
     * the displayed server.
     */
    public void addServer(String s) {

        MachineListEntry mle = new MachineListEntry(s);
        serverVector.addElement(mle);

        // Only the first server added is displayed; later ones are just offered in the dialog.
        if (serverVector.size() == 1) {
            setServerName(s);
        }

    }

    /**
     * Routine Description:
     * adds the given client to the source vector.
     *
     * Arguments:
     * String s - given client name that is added to the source vector.
     */
    public void addSourceClient(String s) {
        MachineListEntry mle = new MachineListEntry(s);
        sourceClientVector.addElement(mle);
    }

    /**
     * Routine Description:
     * adds the given destination client name to the destination vector
     *
     * Arguments:
     * String s - client name added to the destination vector
     */
    public void addDestinationClient(String s) {
        MachineListEntry mle = new MachineListEntry(s);
        destinationClientVector.addElement(mle);
    }

    /**
     * Routine Description:
     * Checks if a given client is one of the servers
     *
     * Arguments:
     * String s - client that is compared with the server names.
     * Return value:
     * true if the client matches a server name
     */
    public boolean isAServer(String s) {

        // Stays false for an empty server list.
        boolean rValue = false;

        for (int i = 0; i < serverVector.size(); i++) {

            MachineListEntry mle = (MachineListEntry)serverVector.elementAt(i);
            String serverName = mle.getName();

            // A short name matches a fully qualified name when the shorter
            // one is the part before the first dot of the longer one

            if (s.equals(serverName)) {
                rValue = true;
            } else {
                // Example: s "alpha.dept" and server "alpha" match, because the first dot of s is
                // at index 5, which equals "alpha".length(). "alphabet" has no dot (-1), so it
                // does not match.
                if (s.startsWith(serverName)) {
                    rValue = s.indexOf('.') == serverName.length();
                } else if (serverName.startsWith(s)) {
                    rValue = serverName.indexOf('.') == s.length();
                }
            }
            // Stop at the first match; otherwise the next server could reset rValue to false.
            if (rValue) {
                break;
            }

        }

        return rValue;

    }

    /**
     * Routine Description:
     * saves values.
     */
    public void saveValues() {
        saveSourceClient = getSourceClient();

        saveDestinationClient = getDestinationClient();

        saveClientType = getClientType();
        // Stays true after a restore, so the same snapshot can be restored again.
        savePerformed_ = true;
    }

    /**
     * Routine Description:
     * restore values.
     */
    public void restoreValues() {

        // only do this if save was done previously
        if (savePerformed_ && sourceClient != null) {

            // A restore always re-enables the source client, whatever enableSourceClient last set.
            enableSourceClient(true);
            setSourceClient(saveSourceClient);
            setDestinationClient(saveDestinationClient);

            // a forced client type takes precedence over the saved one and is used only once
            if (forceClientType != null) {
                setClientType(forceClientType);
                forceClientType = null;
            } else {
                setClientType(saveClientType);
            }
        }

    }

    /**
     * Sets the client type to use at the next restore instead of the saved one.
     *
     * @param   type   the client type
     *
     */
    public void setForcedClientType(String type) {
        forceClientType = type;
    }

    public Dimension getPreferredSize() {
        return super.getPreferredSize();
    }

    /**
     * Routine Description:
     * Resets the server name to the first server.
     */
    public void resetServer() {
        // Needs at least one server added first; on an empty list elementAt(0) throws.
        setServerName( ((MachineListEntry) serverVector.elementAt(0)).getName());
    }

    /**
     * Routine Description resets the client type to the default.
     *
     */
    public void resetClientType() {
        // Does nothing until some type has been selected, because m_defaultCT is still null.
        setClientType(m_defaultCT);
    }

    /**
     * Routine description: gets the server vector
     *
     * @return   vector   serverVector
     */
    public Vector getServerList() {
        // Returns the live vector, not a copy; after OK it is the list taken from the dialog.
        return serverVector;
    }

    /**
     * registers item listeners with this panel
     *
     * @param   l   the listener to add
     *
     */
    public void addItemListener(ItemListener l) {
        itemListener = AWTEventMulticaster.add(itemListener, l);
    }

    /**
     * removes item listeners with this panel
     *
     * @param   l   the listener to remove
     *
     */
    public void removeItemListener(ItemListener l) {
        itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    public Object[] getSelectedObjects() {
        // ItemSelectable allows null; the events sent by this panel carry the panel itself as the
        // item.
        return null;
    }

    public AbstractVAction getChangeAction() {
        return changeAction_;
    }

    static class ChangeAction extends AbstractVAction {
        private final OVInfoPanel panel;

        public ChangeAction(OVInfoPanel panel) {
            super(MNe_Specify_NetBackup_Machines, new ImageIcon(vrts.nbu.LocalizedConstants.URL_Gs_Change));
            this.panel = panel;
            putValue(SHORT_DESCRIPTION, TT_SPEC_SERVER_CLIENTS);
        }
        public void actionPerformed(ActionEvent e) {

            if (panel.dialogShowing) {
                return;
            }

            panel.dialogShowing = true;
            try {
                if (panel.csDlg == null) {
                    // The dialog gets the client type list when it is created, which happens only
                    // once.
                    panel.csDlg = new ClientServerDlg(Util.getFrame(panel), panel.clientTypeVector);
                }

                panel.csDlg.setServerList(panel.serverVector);
                panel.csDlg.setSourceClientList(panel.sourceClientVector);
                panel.csDlg.setDestinationClientList(panel.destinationClientVector);

                // Indexes are set before the names are selected, so the name selection below
                // applies last.
                panel.csDlg.setCurrentServerIndex(panel.currentServerIndex);
                panel.csDlg.setCurrentSourceIndex(panel.currentSourceIndex);
                panel.csDlg.setCurrentDestinationIndex(panel.currentDestinationIndex);

                panel.csDlg.selectCurrentServer(panel.nbServerName.getText());

                panel.csDlg.selectSourceClient(panel.sourceClient.getText());
                panel.csDlg.setClientType(panel.clientType.getText());
                panel.csDlg.selectDestinationClient(panel.destinationClient.getText());

                panel.csDlg.enableSourcePanel(panel.sourceEnabled);
                // The destination panel is enabled only when the source panel is also enabled.
                panel.csDlg.enableDestinationPanel(panel.sourceEnabled && panel.destinationEnabled);

                panel.csDlg.setVisible(true);

                if (panel.csDlg.getReturn() == JOptionPane.OK_OPTION) {

                    // On OK, the panel takes over the dialog's lists and positions wholesale.
                    panel.serverVector = panel.csDlg.getServerList();
                    panel.sourceClientVector = panel.csDlg.getSourceClientList();
                    panel.destinationClientVector = panel.csDlg.getDestinationClientList();

                    panel.currentServerIndex = panel.csDlg.getCurrentServerIndex();
                    panel.currentSourceIndex = panel.csDlg.getCurrentSourceIndex();
                    panel.currentDestinationIndex = panel.csDlg.getCurrentDestinationIndex();

                    String currentServer = panel.csDlg.getCurrentServer();
                    String sourceClient = panel.csDlg.getSourceClient();
                    String destinationClient = panel.csDlg.getDestinationClient();

                    String clientType = panel.csDlg.getClientType();

                    boolean valueChanged = false;

                    // Each field is updated only when it differs, so an unchanged OK sends no
                    // event.
                    if (panel.strServerName == null ? currentServer != null : !panel.strServerName.equals(currentServer)) {
                        valueChanged = true;
                        panel.setServerName(currentServer);
                    }

                    if (panel.strSourceClient == null ? sourceClient != null : !panel.strSourceClient.equals(sourceClient)) {
                        valueChanged = true;
                        panel.setSourceClient(sourceClient);
                    }

                    // a destination client change does not notify listeners
                    if (panel.strDestClient == null ? destinationClient != null : !panel.strDestClient.equals(destinationClient)) {
                        panel.setDestinationClient(destinationClient);
                    }

                    if (panel.strClientType == null ? clientType != null : !panel.strClientType.equals(clientType)) {
                        valueChanged = true;
                        panel.setClientType(clientType);
                    }

                    // notify listeners only when server, source client or client type changed
                    if (panel.itemListener != null && valueChanged) {
                        // One event covers any combination of changes; listeners re-read the
                        // getters to learn what changed.
                        ItemEvent evt = new ItemEvent(panel, ItemEvent.ITEM_STATE_CHANGED, panel, ItemEvent.SELECTED);
                        panel.itemListener.itemStateChanged(evt);
                    }

                } else {
                    // On cancel, the dialog's selection goes back to the displayed values so the
                    // next opening starts from them.
                    panel.csDlg.selectCurrentServer(panel.nbServerName.getText());
                    panel.csDlg.selectSourceClient(panel.sourceClient.getText());
                    panel.csDlg.selectDestinationClient(panel.destinationClient.getText());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // Reached whether the dialog returned normally or threw, so the button keeps working
            // afterwards.
            panel.dialogShowing = false;

        }
    }
}
