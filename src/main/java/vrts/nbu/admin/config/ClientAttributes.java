/*
 * Builds and drives a settings panel that edits host-wide restore flags and a per-client attribute
 * table for the first host named by HPD.getHostNames(). refreshPanel parses the packed
 * CLI_CA_CLIENT_ATTRIBUTES string into clientProps, a Hashtable keyed by host.client.KEY, and
 * refreshPanelFor and refreshAttributesFor copy those values into the widgets. On later refreshes
 * they reload only the control group named by lastFocus. Edits land in clientProps: valueChanged
 * saves the client being left and loads the one selected, while addClicked and removeClicked keep
 * clientsVector and the stored name list in the same order. updateChangedProperties and
 * resetToDefaults serialize clientProps back into the packed string, and resetToDefaults also
 * restores defaults for one tab of the selected client.
 */
package vrts.nbu.admin.config;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.TriStateCheckBox;

// Configuration panel for the global and per-client attributes of a host.



class ClientAttributes extends ConfigObject implements ActionListener,ListSelectionListener {
 

    // local variables
    private String title = LocalizedConstants.SS_Client_Attributes;
    private CommonLabel clServer;
    private CommonLabel clClients;
    private CommonLabel clExtlabelVSS;
    private TriStateCheckBox tcbAllowClientBrowseRestore;
    private TriStateCheckBox tcbMaxDataStreams;
    private TriStateCheckBox tcbAllowClientRestore;
    private TriStateCheckBox tcbConnectNonReserved;
    private TriStateCheckBox tcbNoCallBack;
    private TriStateCheckBox tcbEnableWOFB;
    private JList jlClients;
    private CommonImageButton cbAdd;
    private CommonImageButton cbRemove;
    private CommonRadioButton rbUseServerSettings;
    private CommonRadioButton rbAllowBoth;
    private CommonRadioButton rbAllowListOnly;
    private CommonRadioButton rbDenyBoth;
    private CommonRadioButton rbPermitAccess;
    private CommonRadioButton rbDenyAccess;
    private CommonRadioButton rbUseClientSettings;
    private CommonRadioButton rbUseVSP;
    private CommonRadioButton rbUseVSS;
    private CommonRadioButton rbIDriveSnapshot;
    private CommonRadioButton rbGlobalSnapshot;
    private CommonRadioButton rbAbortBkups;
    private CommonRadioButton rbDisableSnapshot;
    private CommonTabbedPane jTabbedPane;
    private AutoNumberSpinner ansMaxDataStreams;
    private String strAdd = LocalizedConstants.BTc_Add;
    private String strRemove = LocalizedConstants.BT_Rem;
    /**
     * Backs the JList model and must hold the same names in the same order as the ArrayList stored
     * under host.CLIENTS in clientProps, because removeClicked removes the same index from both.
     */
    private Vector clientsVector = new Vector(8);
    /**
     * Reads this panel's clientsVector live, so a duplicate is judged against the current unsaved
     * list, not the stored string.
     */
    private UniqueHostnameValidator hostnameValidator = new UniqueHostnameValidator(this);
    /**
     * Maps host.client.KEY strings to the client's string codes, plus host.CLIENTS to an ArrayList
     * of client names in list order; it is the working copy that savePanelFor serializes.
     */
    private Hashtable clientProps = new Hashtable(32);
    /**
     * True while refreshPanelFor sets the selection, so valueChanged loads the selected client
     * without first saving widget values over the freshly parsed ones.
     */
    private boolean refreshing;
    /**
     * Row index captured by updateChangedProperties and resetToDefaults so refreshPanelFor can
     * reselect the same client after the list is rebuilt.
     */
    private int selectedIndex = 0;
    /**
     * Suffixes appended to host.client. to form clientProps keys; the same names are passed to
     * HPD.getDefaultProperty for a new client's defaults.
     */
    private static final String CA_NO_CALLBACK = "CLI_CA_NO_CALLBACK";
    private static final String CA_CONNECT_NON_RESERVED = "CLI_CA_CONNECT_NON_RESERVED";
    private static final String CA_FREE_BROWSE = "CLI_CA_FREE_BROWSE";
    private static final String CA_LIST_RESTORE = "CLI_CA_LIST_RESTORE";
    private static final String CA_MAX_DATA_STREAMS = "CLI_CA_MAX_DATA_STREAMS";
    private static final String CA_WOFB_ENABLED = "CLI_CA_WOFB_ENABLED";
    private static final String CA_WOFB_FIM = "CLI_CA_WOFB_FIM";
    private static final String CA_WOFB_USAGE = "CLI_CA_WOFB_USAGE";
    private static final String CA_WOFB_ERROR = "CLI_CA_WOFB_ERROR";
    /**
     * Suffix under host. whose clientProps value is the ordered ArrayList of client names rather
     * than a string.
     */
    private static final String CA_CLIENTS = "CLIENTS";
    private static final int posConnectNonReserved = 1;
    private static final int posFreeBrowse = 2;
    private static final int posListRestore = 3;
    private static final int posMaxDataStreams = 4;
    private static final int posNoCallBack = 5;
    private JPanel jpAttrs;
    /**
     * Every key this panel builds starts with this name followed by a dot.
     */
    private String m_hostName;



    protected int getNodeID() {
        return 11;
    }




    String getDisplayName() {
        return title;
    }




    /**
     * Reparses the packed client string only on the first call or when lastFocus is the client
     * list, so other refreshes keep the unsaved edits held in clientProps; updating the widgets is
     * left to refreshPanelFor.
     */
    protected void refreshPanel(boolean isFirst) {
        // Only the first host is edited; for "m1,m2" this yields "m1".
        m_hostName = HPD.getHostNames().split(",")[0];
        if (isFirst || lastFocus == jlClients) {
            // fill in the client attributes HT for all clients
            clientProps.clear();
            // For host m1 the prefix is "m1.", so the packed string is read from
            // m1.CLI_CA_CLIENT_ATTRIBUTES.
            String szPrefix = m_hostName + ".";
            String szProp = HPD.getProperty(szPrefix + "CLI_CA_CLIENT_ATTRIBUTES");
            //
            // name|nonreserved|freebrowse|listrestore|maxstreams|nocallback|wofb|fim|usage|error,...
            //
            StringTokenizer st = new StringTokenizer(szProp, "|,");


            // Created lazily, so a host with no clients gets no CLIENTS entry after the clear
            // above; refreshPanelFor treats that absence as an empty list.
            ArrayList al = null;


            // Both separators are delimiters, so records form one flat token stream in which each
            // name is followed by exactly nine values. For host m1 and "a|0|1|2|3|1|0|1|0|1",
            // m1.a.CLI_CA_CONNECT_NON_RESERVED gets "0" and m1.a.CLI_CA_WOFB_ERROR gets "1".
            // StringTokenizer skips empty fields, so a record short of values shifts every later
            // one, and running out of tokens throws NoSuchElementException.
            while (st.hasMoreTokens()) {
                // process each client
                String sz = st.nextToken();
                String szClientPrefix = szPrefix + sz + ".";
                if (null == al) {
                    al = new java.util.ArrayList();
                }
                al.add(sz);
                // The put order must follow the field order of the packed record, since each
                // nextToken consumes the next field.
                clientProps.put(szClientPrefix.trim() + CA_CONNECT_NON_RESERVED, 
                                st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_FREE_BROWSE, st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_LIST_RESTORE, st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_MAX_DATA_STREAMS, st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_NO_CALLBACK, st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_WOFB_ENABLED, st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_WOFB_FIM, st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_WOFB_USAGE, st.nextToken());
                clientProps.put(szClientPrefix.trim() + CA_WOFB_ERROR, st.nextToken());
            }

            if (null != al) {
                // This one ArrayList object is later read and modified in place by
                // refreshPanelFor, savePanelFor, addClicked and removeClicked.
                clientProps.put(szPrefix + CA_CLIENTS, al);
            }
        }

        refreshPanelFor(m_hostName, isFirst);
    }




    /**
     * Makes the per-client restore box depend on browse-and-restore: unchecking the parent also
     * clears the dependent box, and the dependent box is enabled only while the parent is checked.
     */
    private void onAllowClientRestore() {
        boolean b = tcbAllowClientBrowseRestore.isSelected();
        if (b  == false) {
            tcbAllowClientRestore.setSelected(false);
        }
        tcbAllowClientRestore.setEnabled(b);
    }




    /**
     * Enables the snapshot provider, usage and error radio buttons only while the WOFB box is
     * checked; their selections are left in place and saveAttributesFor still stores them.
     */
    private void onEnableWOFB() {
        boolean b = tcbEnableWOFB.isSelected();
        rbUseVSP.setEnabled(b);
        rbUseVSS.setEnabled(b);
        clExtlabelVSS.setEnabled(b);
        rbIDriveSnapshot.setEnabled(b);
        rbGlobalSnapshot.setEnabled(b);
        rbAbortBkups.setEnabled(b);
        rbDisableSnapshot.setEnabled(b);
    }




    /**
     * flag is true when called from refreshAttributesFor and false from a click on the checkbox. A
     * click that checks the box while the spinner allows blank switches blank mode off and seeds
     * 1; a refresh keeps the loaded value. Unchecking, or a disabled box, blanks and disables the
     * spinner.
     */
    private void onMaxDataStreams(boolean flag) {
        // state 2 is the checked state
        if (tcbMaxDataStreams.isEnabled() && tcbMaxDataStreams.getState() == 2) {
            if (!flag && ansMaxDataStreams.getAllowBlank()) {
                ansMaxDataStreams.setAllowBlank(false);
                ansMaxDataStreams.setCurrentValue(1);
            }
            ansMaxDataStreams.setEnabled(true);
        }
        else {
            ansMaxDataStreams.setAllowBlank(true);
            ansMaxDataStreams.setBlank();
            ansMaxDataStreams.setEnabled(false);
        }
    }




    /**
     * Loads the host-wide checkboxes, then the client list, then, on later refreshes, only the
     * attribute group named by lastFocus.
     */
    private void refreshPanelFor(String hName, boolean bFirst) {
        String szPrefix = hName + ".";
        if (bFirst || lastFocus == tcbAllowClientBrowseRestore) {
            String sz = HPD.getProperty(szPrefix + "DISALLOW_CLIENT_LIST_RESTORE");
            // The stored flag is a disallow flag, so "YES" unchecks the box and any other value
            // checks it.
            tcbAllowClientBrowseRestore.setSelected(sz.equals("YES") ? false : true);	  
        }
        // The client-restore flag is read only while browse-and-restore is checked; otherwise
        // onAllowClientRestore at the end clears and disables it.
        if (tcbAllowClientBrowseRestore.isSelected() && (bFirst || lastFocus ==  tcbAllowClientRestore)) {
            String sz = HPD.getProperty(szPrefix + "DISALLOW_CLIENT_RESTORE");
            tcbAllowClientRestore.setSelected(sz.equals("YES") ? false : true);	  
        }
        if (bFirst || lastFocus == jlClients) {
            clientsVector.clear();
            // Rebuilt from the CLIENTS list so the visible order matches the order savePanelFor
            // writes.
            ArrayList al = (ArrayList)clientProps.get(szPrefix + CA_CLIENTS);
            if (null != al) {
                for(int i = 0; i < al.size(); i++) {
                    clientsVector.add(al.get(i));
                }
            }

            // With no clients there is nothing to edit, so every per-client control is disabled.
            if (clientsVector.size() > 0) {
                enableFields(true);
            }
            else {
                enableFields(false);
            }
 
            // The listener is detached while the model is replaced so the change cannot trigger
            // valueChanged and save stale widget values under a client name.
            jlClients.removeListSelectionListener(this); 
            jlClients.setListData(clientsVector);
            jlClients.addListSelectionListener(this);
            // refreshing lets valueChanged load the reselected client without saving;
            // selectedIndex falls back to row 0 when the list has shrunk, e.g. index 4 with three
            // clients selects row 0.
            refreshing = true;
            if (clientsVector.size() > 0) {
                if (clientsVector.size() > selectedIndex) {
                    jlClients.setSelectedIndex(selectedIndex);
                }
                else {
                    jlClients.setSelectedIndex(0);
                }
            }
            refreshing = false;

        }
        // On a non-first refresh only the field that had focus is reloaded for the selected
        // client, leaving other unsaved edits on screen.
        if (!bFirst && (lastFocus == ansMaxDataStreams || lastFocus == tcbMaxDataStreams || lastFocus == tcbConnectNonReserved || lastFocus == tcbNoCallBack || 
                        lastFocus == tcbEnableWOFB || lastFocus == rbUseVSP || lastFocus == rbUseVSS || lastFocus == rbIDriveSnapshot ||
                        lastFocus == rbGlobalSnapshot || lastFocus == rbAbortBkups || lastFocus == rbDisableSnapshot ||
                        lastFocus == rbUseServerSettings || lastFocus == rbAllowBoth || lastFocus == rbAllowListOnly || lastFocus == rbDenyBoth
                        || lastFocus == rbPermitAccess || lastFocus == rbDenyAccess || lastFocus == rbUseClientSettings)) {  // if focus was on any of the attribute fields...
            // getSelectedValue is null when nothing is selected, which refreshAttributesFor treats
            // as nothing to load.
            refreshAttributesFor((String)jlClients.getSelectedValue(), false);
        }
        // Run last so the dependent restore box reflects the browse-and-restore state just loaded.
        onAllowClientRestore();
    }




    /**
     * Copies one client's values from clientProps into the widgets. With bFirst true every group
     * is loaded; with false only the group containing lastFocus is. A null client leaves the
     * widgets untouched.
     */
    private void refreshAttributesFor(String clientToShow, boolean bFirst) {
        if (clientToShow == null) {
            return;
        }

        Object o = null;
        int i = 0;
        // Keys for host m1 and client a start with "m1.a.".
        String szPrefix = m_hostName + "." + clientToShow + ".";

        if (bFirst || lastFocus == ansMaxDataStreams || lastFocus == tcbMaxDataStreams) {
            String sz = (String)clientProps.get(szPrefix + CA_MAX_DATA_STREAMS);
            try {
                // "0" is the unchecked state; any other value checks the box and sets the spinner,
                // so "4" gives a checked box showing 4.
                if (sz.equals("0")) {
                    tcbMaxDataStreams.setSelected(false);
                }
                else {
                    tcbMaxDataStreams.setSelected(true);
                    // setSelected(true) runs before parsing, so a non-numeric value leaves the box
                    // checked and the catch below shows the host default instead.
                    ansMaxDataStreams.setCurrentValue(Integer.parseInt(sz));
                }
            }
            catch (NumberFormatException nfe) {
                // use default value
                i = Integer.parseInt(HPD.getDefaultProperty(CA_MAX_DATA_STREAMS));
                ansMaxDataStreams.setCurrentValue(i);
            }
        }
        if (bFirst || lastFocus == tcbConnectNonReserved) {
            o = clientProps.get(szPrefix + CA_CONNECT_NON_RESERVED);
            if (o != null) {
                // "1" checks the box; any other stored value clears it.
                tcbConnectNonReserved.setSelected(o.equals("1") ? true : false);	  
            }
        }
        if (bFirst || lastFocus == tcbNoCallBack) {
            o = clientProps.get(szPrefix + CA_NO_CALLBACK);
            if (o != null) {
                tcbNoCallBack.setSelected(o.equals("1") ? true : false);
            }
        }
        if (bFirst || lastFocus == rbUseServerSettings || lastFocus == rbAllowBoth 
            || lastFocus == rbAllowListOnly || lastFocus == rbDenyBoth) {
            o = clientProps.get(szPrefix + CA_LIST_RESTORE);
            if (o != null) {
                // Codes 0 to 3 select use server settings, allow both, list only and deny both; an
                // unknown code leaves the group as it was, and a non-numeric one throws
                // NumberFormatException.
                switch (Integer.parseInt((String)o)) {
                    case 0:
                        rbUseServerSettings.setSelected(true);
                        break;
                    case 1:
                        rbAllowBoth.setSelected(true);
                        break;
                    case 2:
                        rbAllowListOnly.setSelected(true);
                        break;
                    case 3:
                        rbDenyBoth.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
        if (bFirst || lastFocus == rbPermitAccess || lastFocus == rbDenyAccess || lastFocus == rbUseClientSettings) {
            o = clientProps.get(szPrefix + CA_FREE_BROWSE);
            if (o != null) {
                // Codes: 0 permit access, 1 deny access, 2 use client settings.
                switch (Integer.parseInt((String)o)) {
                    case 0:
                        rbPermitAccess.setSelected(true);
                        break;
                    case 1:
                        rbDenyAccess.setSelected(true);
                        break;
                    case 2:
                        rbUseClientSettings.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
        // "1" checks the WOFB box; onEnableWOFB at the end then enables or disables the snapshot
        // groups to match.
        if (bFirst || lastFocus == tcbEnableWOFB) {
            o = clientProps.get(szPrefix + CA_WOFB_ENABLED);
            if (o != null) {	  
                tcbEnableWOFB.setSelected(o.equals("1") ? true : false);
            }
        }
        if (bFirst || lastFocus == rbUseVSP || lastFocus == rbUseVSS) {
            o = clientProps.get(szPrefix + CA_WOFB_FIM);
            if (o != null) {
                // 0 selects VSP and 1 VSS; the usage and error groups below use the same two-code
                // scheme.
                switch (Integer.parseInt((String)o)) {
                    case 0:
                        rbUseVSP.setSelected(true);
                        break;
                    case 1:
                        rbUseVSS.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
        if (bFirst || lastFocus == rbIDriveSnapshot || lastFocus == rbGlobalSnapshot) {
            o = clientProps.get(szPrefix + CA_WOFB_USAGE);
            if (o != null) {
                switch (Integer.parseInt((String)o)) {
                    case 0:
                        rbIDriveSnapshot.setSelected(true);
                        break;
                    case 1:
                        rbGlobalSnapshot.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
        if (bFirst || lastFocus == rbAbortBkups || lastFocus == rbDisableSnapshot) {
            o = clientProps.get(szPrefix + CA_WOFB_ERROR);
            if (o != null) {
                switch (Integer.parseInt((String)o)) {
                    case 0:
                        rbAbortBkups.setSelected(true);
                        break;
                    case 1:
                        rbDisableSnapshot.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
	
        // Run after loading because enableFields(true) enables the spinner and every snapshot
        // control regardless of the loaded checkbox states; passing true keeps the loaded spinner
        // value.
        onMaxDataStreams(true);
        onEnableWOFB();
    }




    // save the panel state into the HPD

    private void savePanelFor(String hName) {
        // Writes the host flags, folds the selected client's on-screen values into clientProps,
        // then rebuilds the packed string from clientProps in CLIENTS order.
        String szPrefix = hName + ".";
        // save these into the HPD

        HPD.setProperty(szPrefix + "DISALLOW_CLIENT_LIST_RESTORE", tcbAllowClientBrowseRestore.isSelected() ? "NO" : "YES" );

        // Inverse of refreshPanelFor: a checked box stores "NO" for the disallow flag.
        HPD.setProperty(szPrefix + "DISALLOW_CLIENT_RESTORE", tcbAllowClientRestore.isSelected() ? "NO" : "YES" );
        // save the individual attributes into the HT
        String szCurrName = (String)jlClients.getSelectedValue();
        		
        // The visible client's edits exist only in the widgets until now, so they are captured
        // before serializing; with no selection nothing is captured.
        if (szCurrName != null) {
            saveAttributesFor(szPrefix + szCurrName + "."); 
        }

        // now save the client attributes
        StringBuffer sb = new StringBuffer();

        sb.setLength(0);
        ArrayList al = (ArrayList)clientProps.get(szPrefix + CA_CLIENTS);
        if (null != al) {
            for (int i = 0; i < al.size(); i++) {
                String szClientName = (String)al.get(i);
                String szClientPrefix = szPrefix + szClientName + ".";
					
                // append this client's attributes
                if (sb.length() != 0) {
                    // Records are comma-joined, so two clients give "a|...,b|..." and no clients
                    // give an empty string.
                    sb.append(",");
                }
                // Field order must match the parser in refreshPanel: the name, then nine values.
                sb.append(szClientName).append("|").append(clientProps.get(szClientPrefix.trim() + CA_CONNECT_NON_RESERVED)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_FREE_BROWSE)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_LIST_RESTORE)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_MAX_DATA_STREAMS)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_NO_CALLBACK)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_ENABLED)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_FIM)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_USAGE)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_ERROR));
            }
        }

        // Overwrites the whole client string, so removed clients disappear and added ones appear
        // with their stored codes.
        HPD.setProperty(szPrefix + "CLI_CA_CLIENT_ATTRIBUTES", sb.toString());
    }




    /**
     * Encodes the widget state into clientProps under the given host.client. prefix, using the
     * same codes refreshAttributesFor decodes.
     */
    private void saveAttributesFor(String szPrefix) {
        if (szPrefix == null) {
            return;
        }
		

        // save these into the HT
        clientProps.put(szPrefix + CA_CONNECT_NON_RESERVED, tcbConnectNonReserved.isSelected() ? "1" : "0");
        clientProps.put(szPrefix + CA_NO_CALLBACK, tcbNoCallBack.isSelected() ? "1" : "0");

        String sz;
        // Falls through to "0" (use server settings) when none of the other three is selected.
        if (rbAllowBoth.isSelected()) {
            sz = "1";
        }
        else if (rbAllowListOnly.isSelected()) {
            sz = "2";
        }
        else if (rbDenyBoth.isSelected()) {
            sz = "3";
        }
        else {
            sz = "0";
        }
        clientProps.put(szPrefix + CA_LIST_RESTORE, sz);

        // Here the fallback is "2" (use client settings).
        if (rbPermitAccess.isSelected()) {
            sz = "0";
        }
        else if (rbDenyAccess.isSelected()) {
            sz = "1";
        }
        else {
            sz = "2";
        }
        clientProps.put(szPrefix + CA_FREE_BROWSE, sz);
		
        // Stored as text, e.g. spinner value 7 becomes "7".
        clientProps.put(szPrefix + CA_MAX_DATA_STREAMS, ansMaxDataStreams.getCurrentValue() + "");

        clientProps.put(szPrefix + CA_WOFB_ENABLED, tcbEnableWOFB.isSelected() ? "1" : "0");


        if (rbUseVSP.isSelected()) {
            sz = "0";
        }
        else if (rbUseVSS.isSelected()) {
            sz = "1";
        }
        clientProps.put(szPrefix + CA_WOFB_FIM, sz);

        if (rbIDriveSnapshot.isSelected()) {
            sz = "0";
        }
        else if (rbGlobalSnapshot.isSelected()) {
            sz = "1";
        }
        clientProps.put(szPrefix + CA_WOFB_USAGE, sz);

        if (rbAbortBkups.isSelected()) {
            sz = "0";
        }
        else if (rbDisableSnapshot.isSelected()) {
            sz = "1";
        }
        clientProps.put(szPrefix + CA_WOFB_ERROR, sz);
		
    }




    /**
     * Captures the selected row so the next refresh can reselect it, then serializes the whole
     * panel for m_hostName; it always returns null.
     */
    String updateChangedProperties() {
        selectedIndex = jlClients.getSelectedIndex();
        savePanelFor(m_hostName);
        return null;
    }




    ImageIcon getImageIcon() {
        return new ImageIcon(LocalizedConstants.URL_GF_ClientAttributes);
    }




    // Display the panel for the user to choose from the above

    protected JPanel getMyDisplayComponent() {
        // Creates every control field, so it must run before any refresh or listener callback
        // touches them.
        clClients = new CommonLabel(LocalizedConstants.LB_Clients);
        tcbMaxDataStreams = new TriStateCheckBox(LocalizedConstants.LB_Maximumdata_streams);
        cbAdd = new CommonImageButton(strAdd);
        cbRemove = new CommonImageButton(strRemove);
        tcbAllowClientBrowseRestore = new TriStateCheckBox(LocalizedConstants.BT_Allow_client_browse_and_restore);
        tcbAllowClientRestore = new TriStateCheckBox(LocalizedConstants.BT_Allow_client_restore);
        tcbConnectNonReserved = new TriStateCheckBox(LocalizedConstants.BT_Connect_on_nonreserved_port);
        tcbNoCallBack = new TriStateCheckBox(LocalizedConstants.BT_No_Callback);
        tcbEnableWOFB = new TriStateCheckBox(LocalizedConstants.BT_EnableWOFB);
        jlClients = new JList();
        // Single selection matters: valueChanged assumes each event spans only the row left and
        // the row entered.
        jlClients.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListCtrlCellRenderer lcr = new ListCtrlCellRenderer(new ImageIcon(LocalizedConstants.URL_Gs_Clients), new ImageIcon(LocalizedConstants.URL_Gs_ClientsGray));
        jlClients.setCellRenderer(lcr);
        jlClients.setVisibleRowCount(5);
        ansMaxDataStreams = new AutoNumberSpinner(5, 1, 1, 99);
        rbUseServerSettings = new CommonRadioButton(LocalizedConstants.BT_Use_server_settings);
        rbAllowBoth = new CommonRadioButton(LocalizedConstants.BT_Allow_both);
        rbAllowListOnly = new CommonRadioButton(LocalizedConstants.BT_Allow_list_only);
        rbDenyBoth = new CommonRadioButton(LocalizedConstants.BT_Denyboth);
        rbPermitAccess = new CommonRadioButton(LocalizedConstants.BT_Permitaccess);
        rbDenyAccess = new CommonRadioButton(LocalizedConstants.BT_Denyaccess);
        rbUseClientSettings = new CommonRadioButton(LocalizedConstants.BT_Use_clientsettings);
        // Each ButtonGroup makes its radio buttons mutually exclusive, which lets
        // saveAttributesFor treat the first selected button it tests as the group's value.
        ButtonGroup groupCR = new ButtonGroup();
        groupCR.add(rbUseServerSettings);
        groupCR.add(rbAllowBoth);
        groupCR.add(rbAllowListOnly);
        groupCR.add(rbDenyBoth);
        ButtonGroup groupFB = new ButtonGroup();
        groupFB.add(rbPermitAccess);
        groupFB.add(rbDenyAccess);
        groupFB.add(rbUseClientSettings);
        rbUseVSP = new CommonRadioButton(LocalizedConstants.BT_UseVSP);
        rbUseVSS = new CommonRadioButton(LocalizedConstants.BT_UseVSS);
        ButtonGroup groupFIM = new ButtonGroup();
        groupFIM.add(rbUseVSP);
        groupFIM.add(rbUseVSS);
        clExtlabelVSS = new CommonLabel(LocalizedConstants.LB_UseVSS1);
        rbIDriveSnapshot = new CommonRadioButton(LocalizedConstants.BT_IDriveSnapshot);
        rbGlobalSnapshot = new CommonRadioButton(LocalizedConstants.BT_GlobalSnapshot);
        ButtonGroup groupSU = new ButtonGroup();
        groupSU.add(rbIDriveSnapshot);
        groupSU.add(rbGlobalSnapshot);
        rbAbortBkups = new CommonRadioButton(LocalizedConstants.BT_AbortBkups);
        rbDisableSnapshot = new CommonRadioButton(LocalizedConstants.BT_DisableSnapshot);
        ButtonGroup groupSEC = new ButtonGroup();
        groupSEC.add(rbAbortBkups);
        groupSEC.add(rbDisableSnapshot);

        // Only these five sources get listeners; the other controls are read at save time, not as
        // they change.
        jlClients.addListSelectionListener(this);
        cbAdd.addActionListener(this);
        cbRemove.addActionListener(this);
        tcbAllowClientBrowseRestore.addActionListener(this);
        tcbMaxDataStreams.addActionListener(this);
        tcbEnableWOFB.addActionListener(this);
        // Make tri-state checkboxes binary selection
        tcbConnectNonReserved.setTriStateBehavior(false);
        tcbNoCallBack.setTriStateBehavior(false);
        tcbMaxDataStreams.setTriStateBehavior(false);
        tcbAllowClientRestore.setTriStateBehavior(false);
        tcbAllowClientBrowseRestore.setTriStateBehavior(false);
        tcbEnableWOFB.setTriStateBehavior(false);
	
        // Psuedo a layout
        Insets iZeroAll = new Insets(0, 0, 0, 0);
        Insets iMarginTop = new Insets(10, 0, 0, 0);
	
        // contruct the panel bottom 
        JPanel jpButtons = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpButtons, cbAdd, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpButtons, cbRemove, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
	
        JPanel jpNC = new JPanel();
        jpNC.add(jpButtons);
	
        // The list sits in a scroll pane whose border is wrapped in a FocusedLineBorder tied to
        // the list.
        JVScrollPane pp =  new JVScrollPane(jlClients);
        FocusedLineBorder rounded = new FocusedLineBorder(pp.getBackground(), jlClients, pp);
        pp.setBorder(new CompoundBorder(rounded, pp.getBorder()));

        // contruct the panel: on Browse and Restore abilities....
        JPanel jp = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jp, rbUseServerSettings, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jp, rbAllowBoth, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jp, rbAllowListOnly, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jp, rbDenyBoth, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        JPanel jpBR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jpBR.setBorder(new TitledBorder(LocalizedConstants.SS_BrowseRestoreAbility));
        jpBR.add(jp);
	
        // panel: free browse
        jp = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jp, rbPermitAccess, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jp, rbDenyAccess, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jp, rbUseClientSettings, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        JPanel jpFB = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jpFB.setBorder(new TitledBorder(LocalizedConstants.SS_FreeBrowse));
        jpFB.add(jp);
	
        // panel: general tab
        jpAttrs = new JPanel(new GridBagLayout());
        // General tab: connection, callback and stream controls above the restore groups, with
        // browse-and-restore spanning three rows beside free browse.
        GUIHelper.addTo(jpAttrs, tcbConnectNonReserved, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpAttrs, tcbNoCallBack, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpAttrs, tcbMaxDataStreams, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpAttrs, ansMaxDataStreams, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 10, 0), 0, 0);
        GUIHelper.addTo(jpAttrs, jpBR, 0, 4, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, iZeroAll, 0, 0);
        GUIHelper.addTo(jpAttrs, jpFB, 1, 4, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, iZeroAll, 0, 0);

        // panel: snapshot provider FIM
        jp = new JPanel(new GridBagLayout());
        jp.setBorder(new TitledBorder(LocalizedConstants.SS_SnapshotProvider));
        GUIHelper.addTo(jp, rbUseVSP, 0, 0, 1, 2, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0);
        GUIHelper.addTo(jp, rbUseVSS, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0);
        GUIHelper.addTo(jp, clExtlabelVSS, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 10, 0), 0, 0);

        // panel: snapshot usage
        JPanel jpTemp = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpTemp, rbIDriveSnapshot, 0, 0, 1, 3, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpTemp, rbGlobalSnapshot, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        JPanel jpSU = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jpSU.setBorder(new TitledBorder(LocalizedConstants.SS_SnapshotUsage));
        jpSU.add(jpTemp);
	
        // panel: snapshot error control
        jpTemp = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpTemp, rbAbortBkups, 0, 0, 1, 3, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpTemp, rbDisableSnapshot, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        JPanel jpSEC = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jpSEC.setBorder(new TitledBorder(LocalizedConstants.SS_SnapshotErrCtrl));
        jpSEC.add(jpTemp);
	
        // now let's add all these in: tab 2
        JPanel jpTab2Temp = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpTab2Temp, jpSU, 0, 0, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, iZeroAll, 0, 0);
        GUIHelper.addTo(jpTab2Temp, jpSEC, 1, 0, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, iZeroAll, 0, 0);
	
        // WOFB tab: the enable checkbox, then the snapshot provider group, then usage and error
        // control side by side.
        JPanel jpTab2 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpTab2, tcbEnableWOFB, 0, 0, 1, 3, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0);
        GUIHelper.addTo(jpTab2, jp, 0, 3, 1, 3, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0);
        GUIHelper.addTo(jpTab2, jpTab2Temp, 0, 6, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 10, 0, 0), 0, 0);
	
        // now tabbed pane
        jTabbedPane = new CommonTabbedPane();
        // Tab 0 is General and tab 1 is WOFB; resetToDefaults chooses which values to reset by
        // these indexes.
        jTabbedPane.addTab(LocalizedConstants.SS_General, jpAttrs, null);
        jTabbedPane.addTab(LocalizedConstants.SS_WOFB, jpTab2, null);
        jTabbedPane.setSelectedIndex(0);
	
        JPanel jpAll = new JPanel(new FlowLayout(FlowLayout.LEFT, 10,0));
	
        JPanel jpTemp1 = new JPanel(new GridBagLayout());
	
	
        // Top box holds the host-wide checkboxes, with the client-restore box indented under
        // browse-and-restore.
        jpAll.setBorder(new TitledBorder(LocalizedConstants.SS_GlobalClientAttr));
        GUIHelper.addTo(jpTemp1, tcbAllowClientBrowseRestore, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpTemp1, tcbAllowClientRestore, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0 , 10, 0, 0), 0, 0);
        jpAll.add(jpTemp1);
	
	
        // Lower area: label, then the client list beside the tabs, with Add and Remove under the
        // list.
        JPanel jpTemp2 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpTemp2, clClients, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
        GUIHelper.addTo(jpTemp2, pp, 0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, iZeroAll, 0, 0);
        GUIHelper.addTo(jpTemp2, jTabbedPane, 1, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, iZeroAll, 0, 0);
	
        GUIHelper.addTo(jpTemp2, jpNC, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, iZeroAll, 0, 0);
	
        JPanel jp1 = new JPanel(new GridBagLayout());
        jp1.setBorder(new EmptyBorder(2,2, 2, 2));
	
        GUIHelper.addTo(jp1, jpAll, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, iZeroAll, 0, 0);
        GUIHelper.addTo(jp1, jpTemp2, 0, 3, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, iZeroAll, 0, 0);
        addFocusListener(jp1);
		 
        return jp1;
    }




    /**
     * Dispatches by event source; the max-streams click passes false so checking the box seeds the
     * spinner with 1.
     */
    public void actionPerformed(ActionEvent ae) {
        Object o = ae.getSource();
        if (o == cbAdd) {
            addClicked();
        }
        else if (o == cbRemove) {
            removeClicked();
        }
        else if (o == tcbAllowClientBrowseRestore) {
            onAllowClientRestore();
        }
        else if (o == tcbMaxDataStreams) {
            onMaxDataStreams(false);	  
        }
        else if (o == tcbEnableWOFB) {
            onEnableWOFB();	  
        }
    }




    // perform the add operation
    private void addClicked() {
        // Reuses one modal dialog, adding one client per confirmation until getResult returns
        // something other than 0.
        InputTextDialog ci = new InputTextDialog(HPD.getInstance(), LocalizedConstants.SS_AddClient, 
                                                 LocalizedConstants.SS_Enter_Client_Name, true);
        ci.addValidator(hostnameValidator, LocalizedConstants.ERROR_Invalid_Host_name_specified);
		
        ci.setInputText("");
        ci.setOKButtonLabel(LocalizedConstants.BTc_Add1);
        ci.setCancelButtonLabel(LocalizedConstants.BT_Close);
        ci.setVisible(true);

        // keep adding while the dialog is confirmed
        while (ci.getResult() == 0) {
            // grab the name from the TF
            String szClientName = ci.getInputText().trim();
            // The trimmed name goes into both clientsVector and the CLIENTS list so the two stay
            // index-aligned.
            clientsVector.add(szClientName);
            ArrayList al;
            String szPrefix = m_hostName + ".";

            // set the defaults for this client
            String szClientPrefix = szPrefix + szClientName + ".";


            // add to list
            al = (ArrayList)clientProps.get(szPrefix + CA_CLIENTS);
            // The CLIENTS list is created on first add when the host had none.
            if (null == al) {
                al = new ArrayList();
                clientProps.put(szPrefix + CA_CLIENTS, al);
            }
            al.add(szClientName);
			
            // add individual attributes
            clientProps.put(szClientPrefix + CA_CONNECT_NON_RESERVED, HPD.getDefaultProperty(CA_CONNECT_NON_RESERVED));
            // A new client starts from the host defaults for all nine attributes.
            clientProps.put(szClientPrefix + CA_FREE_BROWSE, HPD.getDefaultProperty(CA_FREE_BROWSE));
            clientProps.put(szClientPrefix + CA_LIST_RESTORE, HPD.getDefaultProperty(CA_LIST_RESTORE));
            clientProps.put(szClientPrefix + CA_MAX_DATA_STREAMS, HPD.getDefaultProperty(CA_MAX_DATA_STREAMS));
            clientProps.put(szClientPrefix + CA_NO_CALLBACK, HPD.getDefaultProperty(CA_NO_CALLBACK));
            clientProps.put(szClientPrefix + CA_WOFB_ENABLED, HPD.getDefaultProperty(CA_WOFB_ENABLED));
            clientProps.put(szClientPrefix + CA_WOFB_FIM, HPD.getDefaultProperty(CA_WOFB_FIM));
            clientProps.put(szClientPrefix + CA_WOFB_USAGE, HPD.getDefaultProperty(CA_WOFB_USAGE));
            clientProps.put(szClientPrefix + CA_WOFB_ERROR, HPD.getDefaultProperty(CA_WOFB_ERROR));

            // Fields are enabled only on the move from zero to one client.
            if (clientsVector.size() == 1) {
                enableFields(true);
            }
			
            // The listener is reattached before the selection below so valueChanged does fire:
            // with [a] selected and b added, the event spans rows 0 and 1, row 0 is not the new
            // selection, so a's edits are saved and b's defaults are loaded.
            jlClients.removeListSelectionListener(this);
            jlClients.setListData(clientsVector);
            jlClients.addListSelectionListener(this);
            jlClients.setSelectedIndex(clientsVector.size() - 1);
            // Clear and reopen the same dialog for the next name.
            ci.setInputText("");
            ci.setVisible(true);
        }
        ci.dispose();
    }




    // perform the remove operation
    private void removeClicked() {
        // Removes the selected client from clientsVector, the CLIENTS list and all nine keys, then
        // selects a neighbor.
        int idx = jlClients.getSelectedIndex();
        if (idx == -1 || idx >=  clientsVector.size()) {
            return;
        }
        String szPrefix = m_hostName + ".";
        String szClientPrefix = szPrefix + (String)clientsVector.elementAt(idx) + ".";

        // The listener is off during removal so the vanished selection does not save the removed
        // client's widgets back into clientProps; its unsaved edits are dropped.
        jlClients.removeListSelectionListener(this);
        // The same index is removed from the vector and the CLIENTS list, which relies on both
        // holding the names in the same order.
        clientsVector.removeElementAt(idx);
        ((ArrayList)clientProps.get(szPrefix + CA_CLIENTS)).remove(idx);
        clientProps.remove(szClientPrefix + CA_CONNECT_NON_RESERVED);

        clientProps.remove(szClientPrefix + CA_FREE_BROWSE);
        clientProps.remove(szClientPrefix + CA_LIST_RESTORE);

        clientProps.remove(szClientPrefix + CA_MAX_DATA_STREAMS);
        clientProps.remove(szClientPrefix + CA_NO_CALLBACK);

        clientProps.remove(szClientPrefix + CA_WOFB_ENABLED);
        clientProps.remove(szClientPrefix + CA_WOFB_FIM);
        clientProps.remove(szClientPrefix + CA_WOFB_USAGE);
        clientProps.remove(szClientPrefix + CA_WOFB_ERROR);
			
        // enable or disable the rest of the fields as appropriate
        if (clientsVector.size() == 0) {
            enableFields(false);
        }

        jlClients.setListData(clientsVector);
        jlClients.addListSelectionListener(this);

        // Keeps the same row, which now holds the next client, or steps back when the last row was
        // removed: removing b from [a,b,c] selects c, removing c from [a,c] selects a. A one-row
        // change makes valueChanged only load.
        if (clientsVector.size() >= idx+1) {
            jlClients.setSelectedIndex(idx);
        }
        else if (clientsVector.size() > 0) {
            jlClients.setSelectedIndex(idx-1);
        }
    }




    /**
     * With single selection the event range spans the row left and the row entered; whichever end
     * is not now selected is the client left, whose widget values are saved before the new one is
     * loaded.
     */
    public void valueChanged(ListSelectionEvent e) {
        String szCurrName;
        if (e.getValueIsAdjusting()) {
            return;
        }
        int fIndex = e.getFirstIndex();
        int lIndex = e.getLastIndex();
        // Both ends must still be rows of clientsVector, since a range can name rows that no
        // longer exist; otherwise the save is skipped.
        if (fIndex >= 0 && fIndex < clientsVector.size() && lIndex >= 0 && lIndex < clientsVector.size()) {
            // Moving from row 3 to row 1 gives first 1 and last 3; row 1 is selected, so row 3's
            // client is the one saved.
            if ( fIndex == jlClients.getSelectedIndex() ) {
                szCurrName = (String)jlClients.getModel().getElementAt(lIndex); // unselected

            }
            else {
                szCurrName = (String)jlClients.getModel().getElementAt(fIndex); // previously selected
            }
            // No save during refreshPanelFor, or when only one row changed, since then no other
            // client was left.
            if (!refreshing && fIndex != lIndex) {
                saveAttributesFor(m_hostName + "." + szCurrName + "."); // save the client being left
            }
        }
        // refresh the attributes
        refreshAttributesFor((String)jlClients.getSelectedValue(), true);
    }




    /**
     * Toggles every per-client control together; the list, Add, Remove and the host-wide
     * checkboxes stay as they are. refreshAttributesFor later narrows the spinner and snapshot
     * controls via onMaxDataStreams and onEnableWOFB.
     */
    private void enableFields(boolean state) {
        tcbMaxDataStreams.setEnabled(state);
        ansMaxDataStreams.setEnabled(state);
        tcbConnectNonReserved.setEnabled(state);
        tcbNoCallBack.setEnabled(state);
        rbUseServerSettings.setEnabled(state);
        rbAllowBoth.setEnabled(state);
        rbAllowListOnly.setEnabled(state);
        rbDenyBoth.setEnabled(state);
        rbPermitAccess.setEnabled(state);
        rbDenyAccess.setEnabled(state);
        rbUseClientSettings.setEnabled(state);
        tcbEnableWOFB.setEnabled(state);
        rbUseVSP.setEnabled(state);
        rbUseVSS.setEnabled(state);
        clExtlabelVSS.setEnabled(state);
        rbIDriveSnapshot.setEnabled(state);
        rbGlobalSnapshot.setEnabled(state);
        rbAbortBkups.setEnabled(state);
        rbDisableSnapshot.setEnabled(state);
    }




    // resets the global settings and the selected client's attributes on the current tab

    protected void resetToDefaults() {
        // Serializes the current state first, resets the two host flags, then rebuilds the packed
        // string so only the selected client's visible tab returns to defaults; other clients and
        // the other tab keep their clientProps values.
        String szHost = m_hostName;

        String szClientProp = szHost + "." + "CLI_CA_CLIENT_ATTRIBUTES";
	
        // save everything in the panel
        savePanelFor(szHost);
	
        // reset the system operation properties

        HPD.resetPropertyToDefault(szHost, "DISALLOW_CLIENT_RESTORE");

        HPD.resetPropertyToDefault(szHost, "DISALLOW_CLIENT_LIST_RESTORE");

        // we'll store the property again
        String szCurrName = (String)jlClients.getSelectedValue();
        // Remembered so a later refresh reselects the same client.
        selectedIndex = jlClients.getSelectedIndex();

        // now do the Client Attributes
        String strClients = HPD.getProperty(szClientProp);
        // Records split on commas only; each record is then split on "|" to read its client name.
        StringTokenizer stClients = new StringTokenizer(strClients, ",");
        StringBuffer sbClients = new StringBuffer();

        while(stClients.hasMoreTokens()) {
            if (sbClients.length() != 0) {
                sbClients.append(",");
            }
            String szToken = stClients.nextToken();
            StringTokenizer st = new StringTokenizer(szToken, "|");
            String szClientName = st.nextToken();
            String szClientPrefix = szHost + "." + szClientName + ".";

            sbClients.append(szClientName);

            // Only the selected client is reset; names are compared exactly.
            if (szClientName.equals(szCurrName)) {
                // Tab 0 resets the first five values (connect, free browse, list restore, streams,
                // callback) and keeps the four WOFB values from clientProps.
                if (jTabbedPane.getSelectedIndex() == 0) {
                    st.nextToken();		// go past the value
                    st.nextToken();		// go past the value
                    st.nextToken();		// go past the value
                    st.nextToken();		// go past the value
                    st.nextToken();		// go past the value
                    sbClients.append("|").append(HPD.getDefaultProperty(CA_CONNECT_NON_RESERVED)).append("|")
                        .append(HPD.getDefaultProperty(CA_FREE_BROWSE)).append("|")
                        .append(HPD.getDefaultProperty(CA_LIST_RESTORE)).append("|")
                        .append(HPD.getDefaultProperty(CA_MAX_DATA_STREAMS)).append("|")
                        .append(HPD.getDefaultProperty(CA_NO_CALLBACK)).append("|")
                        .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_ENABLED)).append("|")
                        .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_FIM)).append("|")
                        .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_USAGE)).append("|")
                        .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_ERROR));
                }
                else {
                    // Tab 1 keeps the first five values from clientProps and resets the four WOFB
                    // values.
                    String s1 = (String) clientProps.get(szClientPrefix.trim() + CA_CONNECT_NON_RESERVED);
                    String s2 = (String) clientProps.get(szClientPrefix.trim() + CA_FREE_BROWSE);
                    String s3 = (String) clientProps.get(szClientPrefix.trim() + CA_LIST_RESTORE);
                    String s4 = (String) clientProps.get(szClientPrefix.trim() + CA_MAX_DATA_STREAMS);
                    String s5 = (String) clientProps.get(szClientPrefix.trim() + CA_NO_CALLBACK);
                    sbClients.append("|")
                        .append(s1).append("|")
                        .append(s2).append("|")
                        .append(s3).append("|")
                        .append(s4).append("|")
                        .append(s5).append("|")
                        .append(HPD.getDefaultProperty(CA_WOFB_ENABLED)).append("|")
                        .append(HPD.getDefaultProperty(CA_WOFB_FIM)).append("|")
                        .append(HPD.getDefaultProperty(CA_WOFB_USAGE)).append("|")
                        .append(HPD.getDefaultProperty(CA_WOFB_ERROR));

	      
                    st.nextToken();		// go past the value
                    st.nextToken();		// go past the value
                    st.nextToken();		// go past the value
                    st.nextToken();		// go past the value
                }
            }
            else {
                // Every other client is written back unchanged from clientProps.
                sbClients.append("|").append(clientProps.get(szClientPrefix.trim() + CA_CONNECT_NON_RESERVED)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_FREE_BROWSE)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_LIST_RESTORE)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_MAX_DATA_STREAMS)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_NO_CALLBACK)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_ENABLED)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_FIM)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_USAGE)).append("|")
                    .append(clientProps.get(szClientPrefix.trim() + CA_WOFB_ERROR));
            }
        }

        // Only HPD's string changes here; clientProps and the widgets keep the pre-reset values
        // until refreshPanel reparses.
        HPD.setProperty(szClientProp, sbClients.toString());
    }

	


    /**
     * Hostname validator that also enforces uniqueness within this panel's client list.
     */
    private static class UniqueHostnameValidator extends HostnameValidator {
        private final ClientAttributes outer;
		
        public UniqueHostnameValidator(ClientAttributes clientAttributes) {
            outer = clientAttributes;
        }
		
        /**
         * Null is invalid; otherwise the trimmed value must not equal any listed name and must
         * pass the base check. Matching is case-sensitive: with "alpha" listed, " alpha " is
         * rejected but "Alpha" goes on to the base check.
         */
        public boolean isValid(String value) {
            if (value == null) {
                return false;
            }
            String v = value.trim();

            // reject names already in the list
            for(int i = outer.clientsVector.size()-1; i>=0; i--) {
                if(outer.clientsVector.elementAt(i).equals(v) == true) {
                    return false;
                }
            }
			
            // The trimmed value is checked, matching what addClicked stores.
            return super.isValid(v);
        }
    } 
}
