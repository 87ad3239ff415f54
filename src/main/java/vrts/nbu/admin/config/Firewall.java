/*
 * Lets the user edit, in a configuration panel, the per-host CONNECT_OPTIONS property, a
 * whitespace-separated run of four-token groups "name opt1 opt2 opt3". refreshPanel parses each
 * host's string into lookupTable, keyed "host.name", and into hostsVector, which holds one list
 * row per distinct name with a count of the hosts that carry it. When the list selection changes,
 * valueChanged saves the widget state of the row that was left into lookupTable for every selected
 * host. It then shows the values those hosts share, or a blank or mixed state where they differ.
 * updateChangedProperties and resetToDefaults write lookupTable back into the property strings.
 * getMyDisplayComponent creates lookupTable and all widgets, so it must run before any refresh or
 * button action.
 */
package vrts.nbu.admin.config;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.TriStateCheckBox;

/**
 * A configuration node that listens to its own buttons, host list and focus changes, and keeps all
 * edits in lookupTable until they are written back to HPD properties.
 */
class Firewall extends ConfigObject implements ActionListener,
                                               ListSelectionListener,
                                               FocusListener {
    /**
     * One parsed group for one server. option1 is the reserved-ports choice ("0" reserved, "1"
     * non-reserved), option2 backs the vnet extra checkbox, and option3 is the daemon connection
     * port ("0", "1" or "2"); all three are kept as the raw token strings.
     */
    public class LookupTableEntry {
        String serverName;
        String cName;
        String option1;
        String option2;
        String option3;
    }

    private String title = LocalizedConstants.SS_Firewall;

    private CommonLabel clServer;
    private CommonLabel clHosts;
    private CommonLabel clAllHostsIcon;
    private CommonLabel clAllSelectedHosts;
    private CommonLabel clNotAllSelectedHosts;
    private CommonLabel clNotAllHostsIcon;
    private CommonLabel clInfoBubbleIcon;

    /**
     * Checked maps to option2 "0" and unchecked to "1". When tri-state behavior is on, state 1 is
     * the mixed display, and while it shows, saveAttributesFor leaves option2 untouched.
     */
    private TriStateCheckBox tcbConnectVnetExtra;

    private CommonRadioButton rbAuto;
    private CommonRadioButton rbVnetd;
    private CommonRadioButton rbDaemon;
    /**
     * Invisible member of the daemon port button group. Selecting it clears the three visible
     * choices when the selected hosts disagree, and getDaemonConnectionPort then returns an empty
     * string.
     */
    private CommonRadioButton rbhidden1;

    private CommonRadioButton rbUseReserved;
    private CommonRadioButton rbUseNonReserved;
    /**
     * Invisible member of the reserved-ports button group, used the same way as rbhidden1 for
     * option1.
     */
    private CommonRadioButton rbhidden2;

    /**
     * Its visibility also decides whether option3 is read into or saved from the widgets, not just
     * whether it is drawn.
     */
    private JPanel jpDaemon;
    private JPanel jpPorts;
    private JPanel jpAttrs;

    /**
     * Shows hostsVector in single selection mode, so each row is one entry name shared across
     * hosts, not one host.
     */
    private JList jlHosts;

    private CommonImageButton cbAdd;
    private CommonImageButton cbAddtoAll;

    private CommonImageButton cbRemove;
    /**
     * Holds one ListTableEntry per distinct entry name across all hosts, in first-seen order; that
     * order is also the order in which updateChangedProperties rebuilds every property string.
     */
    private Vector hostsVector = new Vector(8);
    /**
     * Reads hostsVector at validation time, so names added earlier in the same dialog session are
     * rejected too.
     */
    private UniqueHostnameValidator hostnameValidator = new UniqueHostnameValidator(this);
    /**
     * Maps the trimmed "host.name" key to its LookupTableEntry, for example "hostA.srv1". It is
     * the working copy of every edit until the strings are rebuilt, and it is created only in
     * getMyDisplayComponent.
     */
    private Hashtable lookupTable;

    /**
     * Comes from splitting HPD.getHostNames() on commas with no trimming, which is why every use
     * calls trim(). Add, Add to All, Remove and the attribute display act only on these hosts.
     */
    String selectedHosts[];

    /**
     * Set while refreshPanel restores the selection, so that valueChanged does not save stale
     * widget values over freshly loaded entries.
     */
    private boolean refreshing;

    /**
     * The three positions select option1, option2 or option3 in getAttributeIfSame; any other
     * value makes it return null.
     */
    private static final int posConnNonPrivileged = 1;
    private static final int posConnVnetExtra = 2;
    private static final int posDaemonConnectPort = 3;

    // node id of this panel
    private static final int index_CONNECT_OPTIONS = 23;

    /**
     * Row index restored by the next refreshPanel; it is recorded by updateChangedProperties and
     * resetToDefaults, and falls back to 0 when the list has become shorter.
     */
    private int selectedIndex = 0;

    // The default attribute values to be used when adding new connect_options property
    private String defaultOption1 = "0";
    private String defaultOption2 = "0";
    private String defaultOption3 = "2";


    /**
     * Returns the hashcode number for this node
     */
    protected int getNodeID() {
        return index_CONNECT_OPTIONS;
    }

    /**
     * Returns the name to be displayed for this node in the UI
     */
    String getDisplayName() {
        return title;
    }

    /**
     * Decide which GUI options to display for this client/server
     * combination.
     */
    private void enableSpecificFeaturesFor(String hostname) {
        // refreshPanel calls this once per host, so the visibility left in place is the one
        // decided for the last host enumerated.
        boolean      showExtras;

        showExtras = true;

        // host type 3 gets neither the vnet extra option nor the ports options
        if (HPD.getHostType() == 3)
            showExtras = false;

        // A host type of 3 hides both the checkbox and the ports panel. Because saveAttributesFor
        // checks isVisible, option1 and option2 are then neither shown nor changed.
        tcbConnectVnetExtra.setVisible(showExtras);
        jpPorts.setVisible(showExtras);

        // the daemon connection port options need a
        // host that is 4.5.1 or higher.
        if (HPD.getHost(hostname).getReleaseNumber() >= 451000)
            showExtras = true;
        else
            showExtras = false;

        // Example: a release number of 450000 hides the daemon panel, while 451000 or any higher
        // value shows it.
        jpDaemon.setVisible(showExtras);

    }


    /**
     * Refreshes the panel with values from the property list
     */
    protected void refreshPanel(boolean saveSelHost) {

        // A list such as "a, b" yields "a" and " b"; the leading space is removed later by trim()
        // at each lookup key.
        selectedHosts = HPD.getHostNames().split(",");

	// The lookup data is rebuilt from HPD only on an explicit request or when the list had focus.
	// Otherwise the user's pending edits in lookupTable are kept.
	if (saveSelHost || lastFocus == jlHosts) {
            // Clearing drops every unsaved edit; both collections are then refilled from the
            // current property strings.
            lookupTable.clear();
            hostsVector.clear();

            for (Enumeration e = HPD.getHostNamesEnum(); e.hasMoreElements(); ) {
                String hostname = (String) e.nextElement();
                enableSpecificFeaturesFor(hostname);
                fillLookupTable(hostname);
            }

            // Set the list data without notifying the selection listener
            jlHosts.removeListSelectionListener(this);
            // setListData installs a new model and clears the selection, which is why the listener
            // is detached around it.
            jlHosts.setListData(hostsVector);
            jlHosts.addListSelectionListener(this);

            // The selection restored below must not trigger saveAttributesFor with widget values
            // that belong to the old data.
            refreshing = true;

            if (hostsVector.size() > 0) {
                // Example: if selectedIndex is 4 but only 3 rows remain, row 0 is selected
                // instead.
                if (hostsVector.size() > selectedIndex)
                    jlHosts.setSelectedIndex(selectedIndex);
                else
                    jlHosts.setSelectedIndex(0);
                enableFields(true);
            } else {
                enableFields(false);
            }

            refreshing = false;
        }

        // When one attribute control had focus, only that control's group is redrawn from
        // lookupTable. Passing false makes refreshAttributesFor filter on lastFocus.
        if (!saveSelHost && (lastFocus == tcbConnectVnetExtra  ||
                             lastFocus == rbAuto || lastFocus == rbVnetd ||
                             lastFocus == rbDaemon ||
                             lastFocus == rbUseReserved ||
                             lastFocus == rbUseNonReserved)) {
            // This assumes a row is selected; it relies on the list having entries whenever an
            // attribute control had focus.
            refreshAttributesFor(
		((ListTableEntry)jlHosts.getSelectedValue()).getItemName(),
		false);
        }

        // call the listener to display appropriate info.
	valueChanged(
	    new ListSelectionEvent(jlHosts, 0, 0, false));
    }


    /**
     * retrieve CONNECT_OPTIONS entries from HPD and put in a Hashtable and Vector.
     * The hashTable contains the name of the host entry and its attributes.
     * The attribute tokens are
     * Hostname 1 2 3
     *      The 1 stands for Non Privileged Connection flag
     *      The 2 stands for vnet extra connection flag
     *      The 3 stands for the Daemon Connection Port
     * This method populates the Vector based on the host entry name.
     */
    private void fillLookupTable(String hostname) {
        // Reads the property "<host>.CONNECT_OPTIONS", using the trimmed host name.
        String connOptions =
            HPD.getProperty(hostname.trim() + "." + "CONNECT_OPTIONS");

        // Space and tab both separate tokens, and every four consecutive tokens form one group.
        // Example: "srv1 0 0 2\tsrv2 1 1 0" gives the entries srv1 and srv2. A trailing group with
        // fewer than four tokens makes nextToken throw NoSuchElementException.
        StringTokenizer propertiesList = new StringTokenizer(connOptions, " \t");

        while (propertiesList.hasMoreTokens()) {
            LookupTableEntry lte = new LookupTableEntry();
            lte.serverName = hostname.trim();
            lte.cName = propertiesList.nextToken();
            lte.option1 = propertiesList.nextToken();
            lte.option2 = propertiesList.nextToken();
            lte.option3 = propertiesList.nextToken();

            // Example key: host "hostA" and name "srv1" give "hostA.srv1".
            String key =
                new StringBuffer().append(hostname.trim()).append(".").
                    append(lte.cName).toString();
            lookupTable.put(key.trim(), lte);
            ListTableEntry lentry = new ListTableEntry(lte.cName);
            // A name already listed by an earlier host is not added again; its row's count is
            // incremented instead. A name repeated within one host's string replaces that host's
            // earlier lookup entry but still increments the count.
            int i = IsPresent(hostsVector, lentry);
            if (i == -1)
                hostsVector.addElement(lentry);
            else {
		// entry already exists in the vector just increment the count.
                ListTableEntry alrentry =
                                        ((ListTableEntry) hostsVector.elementAt(i));
                alrentry.IncrementCount();
                hostsVector.setElementAt(alrentry, i);
            }
        }

    }

    /**
     * Walks the vector in order and returns the index of the first element equal to a
     * ListTableEntry or String argument, or -1 when there is none.
     */
    private int IsPresent(Vector vec, Object elem) {
        int i = 0;

        Enumeration enumVec = vec.elements();

        while (enumVec.hasMoreElements()) {
            if (elem instanceof ListTableEntry) {
                if (((ListTableEntry)elem).equals
                        ((ListTableEntry)enumVec.nextElement()))
		    return i;
            } else if (elem instanceof String) {
                if (((String)elem).equals((String)enumVec.nextElement()))
                        return i;
            }

            i++;
        }

        return -1;
    }

    /**
     * Check if all the selected hosts have the same value set for
     * the attribute being queried for.
     *
     * @param itemName the host entry name.
     * @param option the position of the attribute.
     * @return the common value, or null if the selected hosts differ.
     */
    private String
        getAttributeIfSame(String itemName, int option)  {
        // The first selected host that has an entry becomes the reference, and hosts without the
        // entry are skipped. The first disagreement returns null. Example: a has option3 "2", b
        // has no entry and c has "1", so the result is null. If no selected host has the entry,
        // the result is also null.
        LookupTableEntry refLookupEntry = null;
        // Suffix ".name" that is appended to each trimmed host name to form the lookup key.
        String key =
            new StringBuffer().append(".").append(itemName).toString();

        for (int i = 0; i < selectedHosts.length; i++) {
            if (refLookupEntry == null) {
                refLookupEntry =
                    (LookupTableEntry) lookupTable.get(
                                            new StringBuffer().append(selectedHosts[i].trim()).
                                                                    append(key).toString());
		continue; // nothing more to do for this host this time
	    }

	    LookupTableEntry curLookupEntry =
                (LookupTableEntry) lookupTable.get(
                                                new StringBuffer().append(selectedHosts[i].trim()).
                                                    append(key).toString());
            // A host that lacks this entry neither matches nor breaks agreement.
            if (curLookupEntry == null)
		continue; // next time maybe

	    switch (option) {
	    case posConnNonPrivileged:
		if (curLookupEntry.option1.equals(refLookupEntry.option1))
		    continue; // we like what we see, keep looking
		break;

	    case posConnVnetExtra:
		if (curLookupEntry.option2.equals(refLookupEntry.option2))
		    continue; // we like what we see, keep looking
		break;

	    case posDaemonConnectPort:
		if (curLookupEntry.option3.equals(refLookupEntry.option3))
		    continue; // we like what we see, keep looking
		break;
	    }

	    // the values differ, so there is no common value.
	    refLookupEntry = null;
	    // Any mismatch, or an option outside 1 to 3, clears the reference and ends the scan.
	    break;
        }

	// The reference is still set only if every later host that has the entry agreed with it.
	if (refLookupEntry != null) {
	    switch (option) {
	    case posConnNonPrivileged:	return refLookupEntry.option1;
	    case posConnVnetExtra:	return refLookupEntry.option2;
	    case posDaemonConnectPort:	return refLookupEntry.option3;
	    }
        }

	return null;
    }

    /**
     * Sets the attributes to all selected hosts or
     * Refreshes the attributes view panel based on the selected host entry.
     */
    private void refreshAttributesFor(String itemName, boolean allHosts) {
	// With allHosts true, every visible attribute group is redrawn. With false, only the group
	// whose control last had focus is redrawn. A null name leaves the widgets as they are.
	String temp;

	if (itemName == null)
	    return;

        if (jpPorts.isVisible() &&
               (allHosts ||
                lastFocus == rbUseReserved ||
                lastFocus == rbUseNonReserved)) {
	    temp = getAttributeIfSame(itemName, posConnNonPrivileged);

	    // A null result means the selected hosts disagree. Selecting the hidden button shows
	    // neither port choice, and a later save then keeps each host's own value.
	    if (temp != null)
                setPrivilegePorts(temp);
	    else
                rbhidden2.setSelected(true);
        }

        if (tcbConnectVnetExtra.isVisible() &&
               (allHosts || lastFocus == tcbConnectVnetExtra)) {
	    temp = getAttributeIfSame(itemName, posConnVnetExtra);

            // Tri-state behavior is turned off for an agreed value: option2 "1" unchecks the box
            // and any other value checks it.
            if (temp != null) {
		tcbConnectVnetExtra.setTriStateBehavior(false);
		tcbConnectVnetExtra.setSelected(!temp.equals("1"));
            } else {
                // Mixed values switch on tri-state behavior and show state 1, which
                // saveAttributesFor treats as leaving option2 unchanged.
                tcbConnectVnetExtra.setTriStateBehavior(true);
                tcbConnectVnetExtra.setState(1);
            }
        }

        if (jpDaemon.isVisible() &&
               (allHosts ||
                lastFocus == rbAuto ||
                lastFocus == rbVnetd ||
                lastFocus == rbDaemon)) {
	    temp = getAttributeIfSame(itemName, posDaemonConnectPort);

            // setDaemonConnectionPort recognizes only "0", "1" and "2"; any other stored value
            // leaves the previous radio selection showing.
            if (temp != null)
                setDaemonConnectionPort(temp);
            else
                rbhidden1.setSelected(true);
        }
    }

    /**
     * Saves the attributes for the selected host entry
     * into the lookup table
     */
    private void saveAttributesFor(String host, String itemName) {
	// Copies the current widget state into the lookup entry of one host. A host without this entry
	// is ignored, and hidden groups are skipped.
	String temp;

	if (itemName == null)
	    return;

        String key = new StringBuffer().append(host.trim())
                                .append(".").append(itemName.trim()).toString();

        LookupTableEntry lte =
            (LookupTableEntry)lookupTable.get(key);

        if (lte == null)
	    return;

        if (jpPorts.isVisible()) {
	    // The getter returns an empty string when the hidden button is selected, and then the
	    // stored option1 is kept, so a disagreement shown as blank is not written over each host's
	    // value.
	    temp = getPrivilegePorts();

            if (temp != "")
                lte.option1 = temp;
        }

        if (tcbConnectVnetExtra.isVisible()) {
            // State 1 is the mixed display; only a definite checked or unchecked state writes "0"
            // or "1".
            if (tcbConnectVnetExtra.getState() != 1) {
                lte.option2 =
                    tcbConnectVnetExtra.isSelected() ? "0" : "1";
            }
        }

        if (jpDaemon.isVisible()) {
	    // As with the ports, an empty result from the hidden daemon button leaves option3 as it
	    // was.
	    temp = getDaemonConnectionPort();

            if (temp != "")
                lte.option3 = temp;
        }

        lookupTable.put(key, lte);
    }

    /**
     * Updates the properties list with the entries changed.
     */
    String updateChangedProperties() {
        // The selected row is remembered for the next refreshPanel, and each host's pending widget
        // edits for that row are saved before its string is rebuilt.
        selectedIndex = jlHosts.getSelectedIndex();
        // Unlike the button actions, this loop covers every host HPD enumerates, not only
        // selectedHosts.
        for (Enumeration e = HPD.getHostNamesEnum(); e.hasMoreElements(); ) {

            ListTableEntry selek = (ListTableEntry )jlHosts.getSelectedValue();
            String hostname = ((String) e.nextElement()).trim();
            if (selek != null)
                saveAttributesFor(hostname, selek.getItemName());

            StringBuffer sb = new StringBuffer();
            // Groups are written in hostsVector order, skipping names this host lacks. Example:
            // "srv1 0 0 2 \tsrv2 1 1 0". Removed names are absent from both collections and so
            // drop out. If a host lacks the last name, its string ends with " \t", which the
            // tokenizer in fillLookupTable skips.
            for (int j = 0; j < hostsVector.size(); j++) {
                ListTableEntry le = (ListTableEntry) hostsVector.elementAt(j);
                String key =
                     new StringBuffer().append(hostname).append(".").
                        append(le.getItemName().trim()).toString();

                LookupTableEntry lte =
                        (LookupTableEntry)lookupTable.get(key);

                    if (lte != null) {
                        sb = sb.append(lte.cName).append(" ").append(lte.option1).append(
                                            " ").append(lte.option2).append(" ").
                                            append(lte.option3);

                        if (j != hostsVector.size() - 1)
                            sb = sb.append(" \t");
                    }
                }

            HPD.setProperty(hostname+"."+"CONNECT_OPTIONS", sb.toString());
            }

        // Always returns null.
        return null;
    }

    /**
     * get this panel's image icon.
     */
    ImageIcon getImageIcon() {
	return new ImageIcon(LocalizedConstants.URL_GF_Firewall);
    }

    /**
     * Updates the display to show the correct selections based on the
     * passed value.
     */
    private void setDaemonConnectionPort(String dcpValue) {
	// Check for Daemon Connect Port value
	if (dcpValue.equals("0"))
	    rbAuto.setSelected(true);
	else if (dcpValue.equals("1"))
	    rbVnetd.setSelected(true);
	else if (dcpValue.equals("2"))
	    rbDaemon.setSelected(true);


    }

    /**
     * Returns the string representation of the selected
     * daemon connection port.
     */
    private String getDaemonConnectionPort() {
	// Returns "0", "1" or "2" for the visible choice, or an empty string when only rbhidden1 is
	// selected.
	String curValue = "";

	if (rbAuto.isSelected())
	    curValue = "0";
	else if (rbVnetd.isSelected())
	    curValue = "1";
	else if (rbDaemon.isSelected())
	    curValue = "2";

	return curValue;
    }

    /**
     * Updates the display to show the correct selections based on the
     * passed value.
     */
    private void setPrivilegePorts(String ppValue) {
	// Check for private ports value
        if (ppValue.equals("0"))
	    rbUseReserved.setSelected(true);
	else if (ppValue.equals("1"))
	    rbUseNonReserved.setSelected(true);
    }

    /*
     * Gets the selected value for privileged ports
     */
    private String getPrivilegePorts() {
        // Returns "0" or "1", or an empty string when rbhidden2 holds the selection.
        String ppValue = "";

        // rbreserve is selected means the value = 0
        // rbnonreserve is selected means the value = 1
        if (rbUseReserved.isSelected())
            ppValue = "0";
        else if (rbUseNonReserved.isSelected())
            ppValue = "1";

        return ppValue;
    }


    /**
     * Returns a properties panel which has widgets corresponding to
     * the attributes of this object for display purposes
     */
    protected JPanel getMyDisplayComponent() {
        // The table must exist before refreshPanel or any button action uses it, so this method
        // has to run first.
        lookupTable = new Hashtable();

        clServer =
            new CommonLabel(LocalizedConstants.LB_SelectedHosts);
        clHosts =
            new CommonLabel(LocalizedConstants.LB_Hosts);

        cbAdd =
            new CommonImageButton(LocalizedConstants.BTc_Add);
        cbRemove =
            new CommonImageButton(LocalizedConstants.BT_Rem);
        cbAddtoAll =
            new CommonImageButton(LocalizedConstants.BT_AddToAll);
        clAllSelectedHosts =
            new CommonLabel(LocalizedConstants.SS_ServersConfiguredOnAll);
        clNotAllSelectedHosts =
            new CommonLabel(LocalizedConstants.SS_ServersNotConfiguredOnAll);

        clAllHostsIcon =
            new CommonLabel(new
                ImageIcon(LocalizedConstants.URL_Gs_Machine));
        clNotAllHostsIcon =
            new CommonLabel(new
                ImageIcon(LocalizedConstants.URL_Gs_MachineGray));
        clNotAllHostsIcon.setForeground(Color.gray);
        clInfoBubbleIcon =
            new CommonLabel(new
                ImageIcon(LocalizedConstants.URL_GF_InfoBubble));

        tcbConnectVnetExtra =
            new TriStateCheckBox(LocalizedConstants.BT_Connect_vnet_extra);

        rbAuto =
            new CommonRadioButton(LocalizedConstants.BT_Automatic, true);
        rbVnetd =
            new CommonRadioButton(LocalizedConstants.BT_Vnetd_Only);
        rbDaemon =
            new CommonRadioButton(LocalizedConstants.BT_Daemon_Port_Only);

        rbUseReserved =
            new CommonRadioButton(LocalizedConstants.BT_Use_ReservePorts);
        rbUseNonReserved =
            new CommonRadioButton(LocalizedConstants.BT_Use_NonReservePorts);

	// Set up invisible radio buttons to use in
	// the button groups, so that a group can
	// show no visible selection.
	rbhidden1 = new CommonRadioButton();
	rbhidden1.setVisible(false);
	rbhidden2 = new CommonRadioButton();
	rbhidden2.setVisible(false);

        // Each group includes its hidden button, so selecting the hidden one deselects every
        // visible choice in that group.
        ButtonGroup bg1 = new ButtonGroup();
        bg1.add(rbAuto);
        bg1.add(rbVnetd);
        bg1.add(rbDaemon);
	bg1.add(rbhidden1);

        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(rbUseReserved);
        bg2.add(rbUseNonReserved);
	bg2.add(rbhidden2);

        jlHosts = new JList();
        jlHosts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jlHosts.setVisibleRowCount(5);
        jlHosts.setCellRenderer(
                new ListCtrlCellRenderer(new ImageIcon(
                            LocalizedConstants.URL_Gs_Machine),
                            new ImageIcon(
                            LocalizedConstants.URL_Gs_MachineGray)));
        // Add a ListSelectionListener to handle selections on the list
        jlHosts.addListSelectionListener(this);

        // Add ActionListeners to handle user selections on buttons
        cbAdd.addActionListener(this);
        // Remove and Add to All start enabled here, and valueChanged turns them on or off from the
        // selection.
        cbRemove.addActionListener(this);
        cbAddtoAll.addActionListener(this);

        // disable tri-state behavior on tri-state checkbox
        tcbConnectVnetExtra.setTriStateBehavior(false);

        // Construct the panel for the buttons
        Insets insets0222 = new Insets(0, 0, 0, 0);
        // Adds 10 pixels above the "Hosts" label only.
        Insets top10insets = new Insets(10, 0, 0, 0);

	JPanel cbPanel = new JPanel(new GridBagLayout());

        GUIHelper.addTo(cbPanel,
                        cbAdd,
                        0, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        insets0222, 0, 0);

        GUIHelper.addTo(cbPanel,
                        cbAddtoAll,
                        1, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        insets0222, 0, 0);

        GUIHelper.addTo(cbPanel,
                        cbRemove,
                        2, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        insets0222, 0, 0);

        // The wrapper uses JPanel's default FlowLayout, which keeps the button row at its
        // preferred size.
        JPanel cbWrapperpanel = new JPanel();
        cbWrapperpanel.add(cbPanel);

        // Construct the scroll pane instance with the host list
        JVScrollPane scrollPane = new JVScrollPane(jlHosts);
        // The focus-aware line border sits outside the scroll pane's own border, which stays
        // inside the compound border.
        FocusedLineBorder border =
                            new FocusedLineBorder(scrollPane.getBackground(),
                                                jlHosts,
                                                scrollPane);
        CompoundBorder cb = new CompoundBorder(border, scrollPane.getBorder());
        scrollPane.setBorder(cb);

	// Stacks the vnet checkbox, the ports panel and the daemon panel; enableSpecificFeaturesFor
	// hides individual parts of it.
	jpAttrs = new JPanel(new GridBagLayout());
	jpAttrs.setBorder(
	    new TitledBorder(LocalizedConstants.SS_Attributes_for_selectedHosts));

        GUIHelper.addTo(jpAttrs,
			tcbConnectVnetExtra,
			0, 0,
			1, 1,
			0.0, 0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,
			insets0222, 0, 0);

	jpPorts = new JPanel(new GridBagLayout());
	jpPorts.setBorder(
	    new TitledBorder(LocalizedConstants.LB_Ports));

        GUIHelper.addTo(jpPorts,
                        rbUseReserved,
                        0, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        insets0222, 0, 0);

        GUIHelper.addTo(jpPorts,
                        rbUseNonReserved,
                        0, 2,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        insets0222, 50, 0);

        GUIHelper.addTo(jpAttrs,
			jpPorts,
			0, 1,
			6, 1,
			0.0, 0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,
			insets0222, 0, 0);

	jpDaemon = new JPanel(new GridBagLayout());
	jpDaemon.setBorder(
	    new TitledBorder(
		LocalizedConstants.SS_Daemon_Connection_Port));

        GUIHelper.addTo(jpDaemon,
                        rbAuto,
                        0, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        insets0222, 0, 0);

        GUIHelper.addTo(jpDaemon,
                        rbVnetd,
                        0, 1,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        insets0222, 0, 0);

        GUIHelper.addTo(jpDaemon,
                        rbDaemon,
                        0, 2,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        insets0222, 70, 0);

        GUIHelper.addTo(jpAttrs,
			jpDaemon,
			0, 2,
			6, 1,
			0.0, 0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,
			insets0222, 0, 0);

        // Holds the host list column with its buttons, and places the attribute panel beside it,
        // where it takes the extra space.
        JPanel panel2 = new JPanel(new GridBagLayout());

        GUIHelper.addTo(panel2,
                        clHosts,
                        0, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        top10insets, 0, 0);

        GUIHelper.addTo(panel2,
                        scrollPane,
                        0, 1,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.BOTH,
                        insets0222, 0, 0);

        GUIHelper.addTo(panel2,
                        cbWrapperpanel,
                        0, 2,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE,
                        insets0222, 0, 0);

        GUIHelper.addTo(panel2,
                        jpAttrs,
                        1, 1,
                        1, 1,
                        1.0, 1.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.BOTH,
                        insets0222, 0, 0);

        // Construct the panel for display of Legend
        JPanel panel3 = new JPanel(new GridBagLayout());
        panel3.setBorder(BorderFactory.createLineBorder(Color.gray));

        GUIHelper.addTo(panel3,
                        clInfoBubbleIcon,
                        0, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.NONE,
                        new Insets(25, 8, 0, 0), 0, 0);

        GUIHelper.addTo(panel3,
                        clAllHostsIcon,
                        1, 0,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        insets0222, 0, 0);

        GUIHelper.addTo(panel3,
                        clAllSelectedHosts,
                        2, 0,
                        4, 1,
                        1.0, 1.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.BOTH,
                        insets0222, 0, 0);

        GUIHelper.addTo(panel3,
                        clNotAllHostsIcon,
                        1, 1,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        insets0222, 0, 0);

        GUIHelper.addTo(panel3,
                        clNotAllSelectedHosts,
                        2, 1,
                        4, 1,
                        1.0, 1.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.BOTH,
                        insets0222, 0, 0);

        JPanel retPanel = new JPanel(new GridBagLayout());
        retPanel.setBorder(new EmptyBorder(2,2,2,2));
        GUIHelper.addTo(retPanel,
                        panel2,
                        0, 0,
                        1, 1,
                        1.0, 1.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.BOTH,
                        insets0222, 0, 0);

        GUIHelper.addTo(retPanel,
                        panel3,
                        0, 1,
                        1, 1,
                        0.0, 0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        insets0222, 0, 0);
        addFocusListener(retPanel);

        return retPanel;
    }

    /**
     * Handles the button actions for Add, Remove and Add to All
     */
    public void actionPerformed(ActionEvent evt) {
        // Dispatches on the source button; any other source is ignored.
        Object obj = evt.getSource();

        if (obj == cbAdd) addClicked();
        else if (obj == cbRemove) removeClicked();
        else if (obj == cbAddtoAll) addtoAllClicked();
    }

    /**
     * Adds the selected entry to all hosts in HPD using the default values.
     */
    private void addtoAllClicked() {
        // Gives the selected name to every selected host that lacks it, using the default options;
        // existing entries keep their values. Example: a name on 2 of 3 selected hosts adds "0 0
        // 2" for the third.
        int curIndex = jlHosts.getSelectedIndex();
        ListTableEntry curLTE = null;

        // Nothing happens without a valid selection.
        if (curIndex == -1 || curIndex >= hostsVector.size())
            return;

        curLTE = (ListTableEntry)hostsVector.elementAt(curIndex);

        if (curLTE != null) {
            // The count is set to the total host count from HPD, and valueChanged disables Add to
            // All for a row whose count is not below it.
            curLTE.setCount(HPD.getHostCount());
            hostsVector.setElementAt(curLTE, curIndex);
            for (int i = 0; i < selectedHosts.length; i++) {

                String key =
                            new StringBuffer().append(selectedHosts[i].trim()).append(".").
                                append(curLTE.getItemName().trim()).toString();
                if (!lookupTable.containsKey(key)) {
		    LookupTableEntry lte = new LookupTableEntry();
		    lte.serverName = selectedHosts[i].trim();
		    lte.cName = curLTE.getItemName().trim();
		    lte.option1 = this.defaultOption1;
		    lte.option2 = this.defaultOption2;
		    lte.option3 = this.defaultOption3;

                    lookupTable.put(key, lte);
                }
            }

	    // Redraws every attribute group, since the selected hosts may now agree or disagree
	    // differently.
	    refreshAttributesFor(curLTE.getItemName(), true);
        }

        jlHosts.repaint();
    }

    /**
     * Adds the new host entry into the lookup table with the default values
     */
    private void addClicked() {
        // The modal dialog is shown again after each Add and the loop runs until it is closed.
        // Each accepted, previously unlisted name is added to every selected host with the default
        // options.
        InputTextDialog itd =
            new InputTextDialog(HPD.getInstance(),
                LocalizedConstants.SS_AddHost,
                LocalizedConstants.SS_Enter_Host_Name, true);
	// The validator rejects empty or badly formed names as well as names already in the list.
	itd.addValidator(hostnameValidator,
			 LocalizedConstants.ERROR_Invalid_Host_name_specified);
        itd.setInputText("");
        itd.setOKButtonLabel(LocalizedConstants.BTc_Add1);
        itd.setCancelButtonLabel(LocalizedConstants.BT_Close);
        itd.setVisible(true);

        // a result of 0 means the Add button was pressed
        while (itd.getResult() == 0) {
            ListTableEntry newlte = null;

            newlte = new ListTableEntry(itd.getInputText().trim());
            // A new row starts with the total host count, so Add to All is disabled for it.
            newlte.setCount(HPD.getHostCount());
            // A name already present in the list shows an error dialog and is not added.
            if (IsPresent(hostsVector, newlte) == -1) {
                for (int i = 0; i < selectedHosts.length; i++) {
		    String key =
                        new StringBuffer().append(selectedHosts[i].trim()).append(".").toString();

                    LookupTableEntry lte =
                        new LookupTableEntry();
                    lte.serverName = selectedHosts[i].trim();
                    lte.cName = newlte.getItemName().trim();
                    lte.option1 = this.defaultOption1;
                    lte.option2 = this.defaultOption2;
                    lte.option3 = this.defaultOption3;

                    lookupTable.put(
                                key + newlte.getItemName().trim(), lte);
                }
                hostsVector.add(newlte);

                // The first row makes the attribute controls usable, since an empty list had
                // disabled them.
                if (hostsVector.size() == 1)
                    enableFields(true);

                // Set the list data without notifying the selection listener
                jlHosts.removeListSelectionListener(this);
                // Like refreshPanel, the model is replaced with the listener detached, so clearing
                // the old selection fires no save.
                jlHosts.setListData(hostsVector);
                jlHosts.addListSelectionListener(this);
                // The listener is attached again before this call, so valueChanged updates the
                // buttons and attributes for the new row.
                jlHosts.setSelectedIndex(hostsVector.size() - 1);
            } else {
                AttentionDialog attnDialog =
                    getErrorMessageDialog(LocalizedConstants.ERROR_EntryAlreadyExists);
                attnDialog.setVisible(true);
                // The dialog has a single button, so index 0 is its OK button.
                if (attnDialog.getSelectedButtonIndex() == 0)
                    attnDialog.setVisible(false);
            }
            itd.setInputText("");
            itd.setVisible(true);
        }
        itd.dispose();
    }

    /**
     * Builds a dialog with a single OK button that shows the given message, resized to its
     * content.
     */
    private AttentionDialog getErrorMessageDialog(String message) {
        AttentionDialog infoDialog;
        String[] buttonNames = { LocalizedConstants.BT_OK};

        infoDialog =
            new AttentionDialog(HPD.getInstance(), message, buttonNames,
                LocalizedConstants.DG_InvalidEntry);

        AttentionDialog.resizeDialog(infoDialog);
        return infoDialog;
    }

    /**
     * Removes the selected entry from the lookup table and vector
     */
    private void removeClicked() {
        // Deletes the selected name from the list and from the lookup entries of each selected
        // host. On the next write-back it disappears from every host's string.
        int curIndex = jlHosts.getSelectedIndex();
        ListTableEntry curLTE = null;

        if (curIndex == -1 || curIndex >= hostsVector.size())
            return;

        curLTE = (ListTableEntry)hostsVector.elementAt(curIndex);
        hostsVector.removeElementAt(curIndex);
        jlHosts.setListData(hostsVector);

        for (int i = 0; i < selectedHosts.length; i++) {
            String key =
                new StringBuffer().append(selectedHosts[i].trim()).append(".").toString();

            if (lookupTable.containsKey((key + curLTE.getItemName()).trim()))
                lookupTable.remove((key + curLTE.getItemName()).trim());
        }

        if (hostsVector.size() == 0)
            enableFields(false);

        // The selection stays at the same index when a row is still there, otherwise it moves back
        // one. Example: removing row 2 of 3 leaves 2 rows, so row 1 is selected.
        if (hostsVector.size() >= curIndex + 1)
            jlHosts.setSelectedIndex(curIndex);
        else if (hostsVector.size() > 0)
            jlHosts.setSelectedIndex(curIndex - 1);

    }

    /**
     * Handles the selection changes for the hosts list
     */
    public void valueChanged(ListSelectionEvent event) {
        // Only the final event of a selection gesture is handled.
        if (event.getValueIsAdjusting() == true)
	    return;

        // Get the index of the currently selected host entry
        int previousIndex = jlHosts.getSelectedIndex();
	int firstIndex = event.getFirstIndex();
	int lastIndex = event.getLastIndex();

	// The event indices can refer to rows that no longer exist after a removal, so they are used
	// only while both fall inside hostsVector.
	if (firstIndex >= 0 && firstIndex < hostsVector.size() &&
            lastIndex >= 0 && lastIndex < hostsVector.size()) {
	    // The event spans the old and the new row, and whichever end is not the current selection
	    // is the row that was left. Example: moving from 1 to 3 gives first 1 and last 3 with 3
	    // selected, so row 1 is saved; moving from 3 to 1 saves row 3.
	    ListTableEntry previousSelected;

	    // for keyboard events, selection may have also changed
	    if (firstIndex == jlHosts.getSelectedIndex())
		previousSelected =
		    (ListTableEntry)jlHosts.getModel().getElementAt(lastIndex);
	    else previousSelected =
		    (ListTableEntry)jlHosts.getModel().getElementAt(firstIndex);

	    // Equal indices carry no distinct previous row, as with the synthetic event from
	    // refreshPanel, so nothing is saved. refreshing suppresses saves while the selection is
	    // being restored.
	    if (!refreshing && firstIndex != lastIndex) {
                // Save the attributes of the previously selected entry
                for(int i = 0; i < selectedHosts.length; i++) {
                    if (previousSelected != null)
			saveAttributesFor(
			    selectedHosts[i], previousSelected.getItemName());
		}
	    }
	}

        // With no valid selection, every entry-specific button is disabled.
        if (previousIndex == -1 || previousIndex >= hostsVector.size()) {
            cbRemove.setEnabled(false);
            cbAddtoAll.setEnabled(false);
            btn_defaults.setEnabled(false);
        } else {
            cbRemove.setEnabled(true);
            btn_defaults.setEnabled(true);

            // Add to All is offered only while fewer hosts carry the row than HPD's host count.
            if (((ListTableEntry) hostsVector.elementAt(previousIndex)).getCount()
                    < HPD.getHostCount())
                cbAddtoAll.setEnabled(true);
            else
                cbAddtoAll.setEnabled(false);
	    // Every visible group is redrawn for the newly selected row across the selected hosts.
	    refreshAttributesFor(
		((ListTableEntry)jlHosts.getSelectedValue()).getItemName(),
		true);
        }
    }

    /**
     * Only the attribute controls are affected; the list buttons are managed in valueChanged.
     */
    private void enableFields(boolean state) {
        rbUseReserved.setEnabled(state);
        rbUseNonReserved.setEnabled(state);
        tcbConnectVnetExtra.setEnabled(state);
	rbAuto.setEnabled(state);
        rbVnetd.setEnabled(state);
        rbDaemon.setEnabled(state);
    }

    /**
     * Resets the properties list entry for the selected host entry
     * back to default values
     */
    protected void resetToDefaults() {

        // For each selected host, the group whose name matches the selected row is replaced by
        // that name followed by HPD's default CONNECT_OPTIONS value. Every other group is rebuilt
        // from lookupTable, so it keeps any unsaved edits. Example: "srv1 0 0 2\tsrv2 1 1 0" with
        // srv2 selected becomes "srv1 0 0 2\tsrv2 <default>\t".
        ListTableEntry previousSelected = (ListTableEntry)jlHosts.getSelectedValue();

	if (previousSelected != null) {
            for (int k = 0; k < selectedHosts.length; k++) {
            // Now reset the currently selected entry to default values
            // and copy it back into the properties list

            String connOptions = HPD.getProperty(selectedHosts[k].trim() + "."
                                                  + "CONNECT_OPTIONS");

                StringBuffer sb = new StringBuffer();

                // Groups are split on tabs only, and the first space-separated token of each group
                // is its name.
                StringTokenizer outerList = new StringTokenizer(connOptions, "\t");
                while(outerList.hasMoreTokens()) {
                    String outerInfo = outerList.nextToken();
                    // Check if its the one same as default and if so add the
                    // default to property string
                    String token = new java.util.StringTokenizer(outerInfo, " \t").nextToken();

                    if (previousSelected.getItemName().equals(token)) {
                        // The separator added here and the one added after every group can leave
                        // two tabs in a row; both tokenizers treat consecutive delimiters as one.
                        if (sb.length() != 0)
                            sb.append("\t");
                        sb.append(previousSelected.getItemName()).append(
                                " " + HPD.getDefaultProperty(
                                "CONNECT_OPTIONS"));
                    } else {
                        LookupTableEntry lte = (LookupTableEntry)lookupTable.get(
                                 (selectedHosts[k].trim() + "."+
                                    token).trim());

                        // A group whose name has no lookup entry for this host is left out of the
                        // rebuilt string.
                        if (lte != null) {
                            sb = sb.append(lte.cName).append(" ").append(lte.option1).append(
                                                " ").append(lte.option2).append(" ").
                                                append(lte.option3);
                        }
                    }

                    sb.append("\t");
                }

                HPD.setProperty(selectedHosts[k].trim()+"."+"CONNECT_OPTIONS", sb.toString());
            }

	    // remember the selection for the next refresh.
	    selectedIndex = jlHosts.getSelectedIndex();
	}
    }

    /**
     * Adds a uniqueness check against the current list rows to the base host name validation.
     */
    private static class UniqueHostnameValidator extends HostnameValidator {

	/**
	 * The nested class is static, so it reaches hostsVector through this explicit panel reference.
	 */
	private final Firewall firewall;


	public UniqueHostnameValidator(Firewall firewall) {
	    this.firewall = firewall;
	}


	public boolean isValid(String hostname) {
	    if (hostname == null)
		return false;

	    // hostname must be unique
	    hostname = hostname.trim();
	    // The trimmed name is compared against each row through the row's equals; any match
	    // rejects it before base validation.
	    for (int i = firewall.hostsVector.size() - 1; i >= 0; i--) {
		if (firewall.hostsVector.elementAt(i).equals(hostname))
		    return false;
	    }

	    // A unique name must still pass the base HostnameValidator check.
	    return super.isValid(hostname);
	}
    } // class UniqueHostnameValidator

}
