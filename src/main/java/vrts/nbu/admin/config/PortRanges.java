/*
 * Builds a settings page for four port windows (client, client reserved, server, server reserved)
 * plus a random-ports box, and moves their values between the page and the shared HPD host data.
 * Each window has a From spinner, a To spinner and a box that, when checked, stores "0 0" and
 * blanks and disables the spinners. getMyDisplayComponent must run first, because refreshPanel and
 * every other method use the controls it creates. refreshPanel reads every selected host, grays a
 * box or blanks a spinner where hosts disagree, and stores selectedHosts for onValidatePage.
 * updateChangedProperties writes the page back to all hosts, skipping grayed boxes and blank or
 * disabled spinners.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.Util;

class PortRanges extends ConfigObject
        implements LocalizedConstants, ActionListener {
    /**
     * Two-state when all hosts agree on RANDOM_PORTS; switched to tristate at state 1 by
     * refreshPanel when they differ, and then left unwritten by updateChangedProperties.
     */
    TriStateCheckBox tcbUseRandomPorts;

    /**
     * Headings, one per window, each spanning the four From/To columns of its block.
     */
    CommonLabel clClientPort;
    CommonLabel clClientReservedPort;
    CommonLabel clServerPort;
    CommonLabel clServerReservedPort;

    /**
     * The suffix picks the window: none for client, 1 for client reserved, 2 for server, 3 for
     * server reserved; the clTo labels follow the same scheme.
     */
    CommonLabel clFrom;
    CommonLabel clFrom1;
    CommonLabel clFrom2;
    CommonLabel clFrom3;

    CommonLabel clTo;
    CommonLabel clTo1;
    CommonLabel clTo2;
    CommonLabel clTo3;

    /**
     * The ordinary windows take 1024..65535 and the reserved windows 1..1023; the second
     * constructor argument matches the value each spinner falls back to in the
     * NumberFormatException branches of refreshPanel.
     */
    AutoNumberSpinner ansClientPortFrom;
    AutoNumberSpinner ansClientPortTo;
    AutoNumberSpinner ansClientReservedFrom;
    AutoNumberSpinner ansClientReservedTo;
    AutoNumberSpinner ansServerFrom;
    AutoNumberSpinner ansServerTo;
    AutoNumberSpinner ansServerReservedFrom;
    AutoNumberSpinner ansServerReservedTo;

    /**
     * Checking one of these boxes means the OS picks the ports, stored as "0 0"; each is wired to
     * actionPerformed, and any state but 0 blanks and disables its two spinners.
     */
    TriStateCheckBox tcbOSSelectPW;
    TriStateCheckBox tcbOSSelectReservedPW;
    TriStateCheckBox tcbOSSelectServerPW;
    TriStateCheckBox tcbOSSelectServerReservedPW;

    /**
     * Created once by getMyDisplayComponent; a non-null value means all the controls exist.
     */
    JPanel jp;

    /**
     * Flat array of (from, to) pairs, one pair per selected host, for the window being validated:
     * even indexes hold From values and odd indexes hold To values.
     */
    private Object[] ranges;

    /**
     * Host names from HPD.getHostNames split on commas by refreshPanel; entries may carry spaces,
     * so every use trims them. fillupRanges depends on this being set by an earlier refresh.
     */
    String[] selectedHosts;
    /**
     * save the title of this page for quick access.
     */
    String title = SS_PortRanges;

    /**
     * title of this page as displayed in the left bar
     */
    String getDisplayName() {
        return title;
    }

    /**
     * graphic file to be displayed on the config panel
     */
    ImageIcon getImageIcon() {
        // A fresh icon is built on every call instead of being cached.
        return new javax.swing.ImageIcon(URL_GF_PortRanges);
    }

    /**
     * Routes clicks of the four OS-select boxes to EnableChkBoxAndSpinners with checkEnableBoxOnly
     * false, so a spinner that was blank is refilled: 1024 for the ordinary windows, 1 for the
     * reserved windows.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == tcbOSSelectPW) {
            EnableChkBoxAndSpinners(tcbOSSelectPW, ansClientPortFrom,
                    ansClientPortTo, clFrom, clTo, 1024, false);
        } else if (e.getSource() == tcbOSSelectReservedPW) {
            // Reserved boxes first ask for confirmation; if it is declined the box is already
            // reset to 0 and the spinners are left exactly as they were.
            if (onSelectReservedPorts(tcbOSSelectReservedPW)) {
                EnableChkBoxAndSpinners(tcbOSSelectReservedPW,
                        ansClientReservedFrom,
                        ansClientReservedTo, clFrom1, clTo1, 1, false);
            }
        } else if (e.getSource() == tcbOSSelectServerPW) {
            EnableChkBoxAndSpinners(tcbOSSelectServerPW, ansServerFrom,
                    ansServerTo, clFrom2, clTo2, 1024, false);
        } else if (e.getSource() == tcbOSSelectServerReservedPW) {
            if (onSelectReservedPorts(tcbOSSelectServerReservedPW)) {
                EnableChkBoxAndSpinners(tcbOSSelectServerReservedPW,
                        ansServerReservedFrom,
                        ansServerReservedTo, clFrom3, clTo3, 1, false);
            }
        }
    }

    /**
     * Returns true unless the box has just reached state 2 and the user picks anything but the
     * first button (Yes). Reading getSelectedButtonIndex right after setVisible relies on the
     * dialog having been closed by then.
     */
    private boolean onSelectReservedPorts(TriStateCheckBox caller) {
        if (caller.getState() == 2) {
            String btnArray[] = new String[2];
            btnArray[0] = BT_Yes; // ok
            btnArray[1] = BT_No; // cancel
            AttentionDialog dia = new AttentionDialog(
                    HPD.getInstance(),
                    SS_ReservedPortWarning,
                    btnArray, SS_PortRanges);
            dia.setDefaultButtonIndex(1); // set the focus on "No"
                                          // button
            dia.setVisible(true);
            // On a refusal the box goes back to state 0, so its look matches the spinners, which
            // stay enabled and untouched.
            if (dia.getSelectedButtonIndex() != 0) {
                caller.setState(0);
                dia.dispose();
                return false;
            }
            dia.dispose();
        }
        return true;
    }

    /**
     * State 0 enables both labels and spinners; any other state (1 mixed, 2 set) disables them and
     * blanks both spinners. With checkEnableBoxOnly false (a click), a blank spinner is filled
     * with defaultNumber and blanks are no longer allowed; with true (refreshPanel), blank
     * spinners stay blank, so a value that differs across hosts is not replaced by a default.
     */
    private void EnableChkBoxAndSpinners(TriStateCheckBox checkBox,
            AutoNumberSpinner spinnerFrom,
            AutoNumberSpinner spinnerTo,
            CommonLabel labelFrom,
            CommonLabel labelTo,
            int defaultNumber,
            boolean checkEnableBoxOnly)  {

        if (checkBox.getState() == 0) {
            labelFrom.setEnabled(true);
            labelTo.setEnabled(true);
            // Example: a user clears the client box while ansClientPortFrom is blank; the spinner
            // stops allowing blanks and shows 1024.
            if (!checkEnableBoxOnly) {
                // a blank spinner gets the default number again
                if (spinnerFrom.getAllowBlank()) {
                    spinnerFrom.setAllowBlank(false);
                    spinnerFrom.setCurrentValue(defaultNumber);
                }
            }
            spinnerFrom.setEnabled(true);
            if (!checkEnableBoxOnly) {
                if (spinnerTo.getAllowBlank()) {
                    spinnerTo.setAllowBlank(false);
                    spinnerTo.setCurrentValue(defaultNumber);
                }
            }
            spinnerTo.setEnabled(true);
        } else {
            labelFrom.setEnabled(false);
            labelTo.setEnabled(false);

            // A blank or disabled spinner is skipped by updateChangedProperties and does not count
            // in validateEach, so blanking here keeps that window's numbers out of both steps.
            spinnerFrom.setAllowBlank(true);
            spinnerFrom.setBlank();
            spinnerFrom.setEnabled(false);
            spinnerTo.setAllowBlank(true);
            spinnerTo.setBlank();
            spinnerTo.setEnabled(false);
        }
    }

    /**
     * create and return the Component that will display on the Config
     * Panel at the right side.
     */
    protected JPanel getMyDisplayComponent()  {
        // Builds every control and the layout on the first call only; later calls return the same
        // panel, so state set on the controls persists between refreshes.
        if (jp == null) {
            tcbUseRandomPorts = new TriStateCheckBox(BT_Use_random_port_assignments);
            tcbOSSelectPW = new TriStateCheckBox(BT_Use_OS_Selected_NR_Ports1);
            tcbOSSelectReservedPW
                = new TriStateCheckBox(BT_Use_OS_Selected_NR_Ports2);
            tcbOSSelectServerPW
                = new TriStateCheckBox(BT_Use_OS_Selected_NR_Ports3);
            tcbOSSelectServerReservedPW
                = new TriStateCheckBox(BT_Use_OS_Selected_NR_Ports4);
            // The OS-select boxes start as plain two-state boxes; refreshPanel turns tristate on
            // only when the hosts disagree.
            tcbOSSelectPW.setTriStateBehavior(false);
            tcbOSSelectReservedPW.setTriStateBehavior(false);
            tcbOSSelectServerPW.setTriStateBehavior(false);
            tcbOSSelectServerReservedPW.setTriStateBehavior(false);
            // Only these four boxes get a listener; the random-ports box has none and is read only
            // when the page is saved.
            tcbOSSelectPW.addActionListener(this);
            tcbOSSelectReservedPW.addActionListener(this);
            tcbOSSelectServerPW.addActionListener(this);
            tcbOSSelectServerReservedPW.addActionListener(this);

            clClientPort = new CommonLabel(LB_Client_Port_Window);
            clClientReservedPort = new CommonLabel(
                    LB_Client_Reserved_Port_Window);
            clServerPort = new CommonLabel(LB_Server_Port_Window);
            clServerReservedPort = new CommonLabel(
                    LB_Server_Reserved_Port_Window);

            clFrom = new CommonLabel(vrts.LocalizedConstants.LB_From);
            clFrom1 = new CommonLabel(vrts.LocalizedConstants.LB_From);
            clFrom2 = new CommonLabel(vrts.LocalizedConstants.LB_From);
            clFrom3 = new CommonLabel(vrts.LocalizedConstants.LB_From);

            clTo = new CommonLabel(vrts.LocalizedConstants.LB_To);
            clTo1 = new CommonLabel(vrts.LocalizedConstants.LB_To);
            clTo2 = new CommonLabel(vrts.LocalizedConstants.LB_To);
            clTo3 = new CommonLabel(vrts.LocalizedConstants.LB_To);

            ansClientPortFrom = new AutoNumberSpinner(5, 0, 1024, 65535);
            ansClientPortTo = new AutoNumberSpinner(5, 0, 1024, 65535);
            // Reserved spinners start at 512 and 1023, the same pair used as the hard-coded
            // fallback in refreshPanel.
            ansClientReservedFrom = new AutoNumberSpinner(5, 512, 1, 1023);
            ansClientReservedTo = new AutoNumberSpinner(5, 1023, 1, 1023);
            // Server spinners start at 1025 and 5000, again matching the fallback used when
            // defaults cannot be parsed.
            ansServerFrom = new AutoNumberSpinner(5, 1025, 1024, 65535);
            ansServerTo = new AutoNumberSpinner(5, 5000, 1024, 65535);
            ansServerReservedFrom = new AutoNumberSpinner(5, 512, 1, 1023);
            ansServerReservedTo = new AutoNumberSpinner(5, 1023, 1, 1023);

            // 0 is allowed besides the range
            ansClientPortFrom.setAllowedLongs(new long[] { 0 });
            // The reserved spinners get no such extra value, so 0 stays outside their 1..1023
            // range.
            ansClientPortTo.setAllowedLongs(new long[] { 0 });
            ansServerFrom.setAllowedLongs(new long[] { 0 });
            ansServerTo.setAllowedLongs(new long[] { 0 });

            // ...................................................
            // Layout
            // ...................................................
            jp = new JPanel(new GridBagLayout());
            // jp0 carries the titled border around the four window blocks; jp stacks the
            // random-ports box above it.
            JPanel jp0 = new JPanel(new GridBagLayout());
            jp0.setBorder(new TitledBorder(SS_PortRanges));

            // insetsStart1 has a top inset of 15, which puts space above each heading and so
            // separates one window block from the one above it.
            Insets insetsStart1 = new Insets(15, 5, 1, 1);
            Insets insetsMiddle1 = new Insets(0, 5, 5, 5);
            Insets insetsMiddle2 = new Insets(1, 20, 5, 5);
            Insets insetsMiddle3 = new Insets(1, 10, 5, 5);
            int x;
            int y;

            // ............................................................
            // Layout client port
            // ............................................................
            JPanel clientPort = new JPanel(new GridBagLayout());
            // y is not reset between blocks: the client block uses rows 0 and 1, client reserved
            // rows 2 and 3, server rows 4 and 5, and server reserved rows 6 and 7. Each block is
            // its own panel, and GridBagLayout gives unused rows no height, so this offset does
            // not show.
            x = 0;
            y = 0;
            // The heading spans four columns, because the row below it holds From label, From
            // spinner, To label and To spinner at x 0, 1, 2 and 3.
            GUIHelper.addTo(clientPort, clClientPort, x, y++, 4, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsStart1, 0, 0);
            // x++ is post-increment, so this label sits at column 0 and x reaches 3 only for the
            // To spinner.
            GUIHelper.addTo(clientPort, clFrom, x++, y, 1, 1, 0, 0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     insetsMiddle3, 0, 0);
            GUIHelper.addTo(clientPort, ansClientPortFrom, x++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
            GUIHelper.addTo(clientPort, clTo, x++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle2, 0, 0);
            GUIHelper.addTo(clientPort, ansClientPortTo, x, y++, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            // Wraps the block at row 0 with its OS-select box at row 1, placing the box directly
            // below its two spinners.
            JPanel clientPortCB = new JPanel(new GridBagLayout());
            GUIHelper.addTo(clientPortCB, clientPort, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);
            GUIHelper.addTo(clientPortCB, tcbOSSelectPW, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);

            // ............................................................
            // client reserved port
            // ............................................................
            int x1 = 0;
            // Here y is 2, left over from the client block, so this heading is at row 2 and its
            // controls at row 3.
            JPanel clientReservedPort = new JPanel(new GridBagLayout());
            GUIHelper.addTo(clientReservedPort, clClientReservedPort, x1, y++, 4, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, insetsStart1, 0, 0);
            GUIHelper.addTo(clientReservedPort, clFrom1, x1++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, insetsMiddle3, 0, 0);
            GUIHelper.addTo(clientReservedPort, ansClientReservedFrom, x1++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            GUIHelper.addTo(clientReservedPort, clTo1, x1++, y, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle2, 0, 0);

            GUIHelper.addTo(clientReservedPort, ansClientReservedTo, x1, y++, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            JPanel clientReservedPortCB = new JPanel(new GridBagLayout());
            GUIHelper.addTo(clientReservedPortCB, clientReservedPort, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);
            GUIHelper.addTo(clientReservedPortCB, tcbOSSelectReservedPW, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
            // ............................................................
            // server port
            // ............................................................
            int x2 = 0;
            JPanel serverPort = new JPanel(new GridBagLayout());
            GUIHelper.addTo(serverPort, clServerPort, x2, y++, 4, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsStart1, 0, 0);
            GUIHelper.addTo(serverPort, clFrom2, x2++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle3, 0, 0);
            GUIHelper.addTo(serverPort, ansServerFrom, x2++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
            GUIHelper.addTo(serverPort, clTo2, x2++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle2, 0, 0);
            GUIHelper.addTo(serverPort, ansServerTo, x2, y++, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            JPanel serverPortCB = new JPanel(new GridBagLayout());
            GUIHelper.addTo(serverPortCB, serverPort, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);
            GUIHelper.addTo(serverPortCB, tcbOSSelectServerPW, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            // ............................................................
            // server reserved port
            // ............................................................
            int x3 = 0;
            JPanel serverReservedPort = new JPanel(new GridBagLayout());
            GUIHelper.addTo(serverReservedPort, clServerReservedPort, x3, y++, 4, 1, 0, 0, 
                                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsStart1, 0, 0);
            GUIHelper.addTo(serverReservedPort, clFrom3, x3++, y, 1, 1, 0, 0, 
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle3, 0, 0);
            GUIHelper.addTo(serverReservedPort, ansServerReservedFrom, x3++, y, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            GUIHelper.addTo(serverReservedPort, clTo3, x3++, y, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle2, 0, 0);

            GUIHelper.addTo(serverReservedPort, ansServerReservedTo, x3, y++, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            JPanel serverReservedPortCB = new JPanel(new GridBagLayout());
            GUIHelper.addTo(serverReservedPortCB, serverReservedPort, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);
            GUIHelper.addTo(serverReservedPortCB, tcbOSSelectServerReservedPW, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, insetsMiddle1, 0, 0);
            // ............................................................
            // main panel
            // ............................................................
            GUIHelper.addTo(jp0, clientPortCB, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
            // The four wrapped blocks are stacked in rows 0 to 3 of the bordered panel in the
            // order client, client reserved, server, server reserved; the server rows can later be
            // hidden by refreshPanel.
            GUIHelper.addTo(jp0, clientReservedPortCB, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
            GUIHelper.addTo(jp0, serverPortCB, 0, 2, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
            GUIHelper.addTo(jp0, serverReservedPortCB, 0, 3, 1, 1, 0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insetsMiddle1, 0, 0);

            // The random-ports box sits outside the titled border, above the four windows.
            GUIHelper.addTo(jp, tcbUseRandomPorts, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
            GUIHelper.addTo(jp, jp0, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    insetsMiddle1, 0, 0);
        }
        // Returns the cached panel; the controls inside are refilled by refreshPanel, not here.
        return jp;
    }

    /**
     * display the properties from the HPD.
     *
     * @param forceAll forceAll will force refresh all items of HPD, if
     * it's false, only ones changed from the HPD object will be
     * refreshed on the Panel.
     */
    protected void refreshPanel(boolean forceAll)  {
        // Hides the random-ports box when HPD reports Netware clients and shows it otherwise, on
        // every refresh.
        if (HPD.checkIfNetwareClients()) {
            hideIrrelevantCtrlsOnNetware(false);
        } else {
            hideIrrelevantCtrlsOnNetware(true);
        }

        String allSelectedValue;
        int i;

        allSelectedValue
            = HPD.getHostNames();
        // Each entry is trimmed where it is used, so a list such as "hostA, hostB" still builds
        // the key "hostB.CLIENT_PORT_WINDOW".
        selectedHosts = allSelectedValue.split(",");

        String property;
        // Property keys are host name, a dot, then the property name; the first host's values are
        // shown whenever all hosts agree.
        String fullName = HPD.getFirstHostName() + ".";

        // A full refresh (forceAll) reloads every control; otherwise only the control named by
        // lastFocus is reloaded, and the early returns below stop the refresh there.
        if (forceAll || lastFocus == tcbUseRandomPorts) {
            property = "RANDOM_PORTS";
            // When all hosts hold the same RANDOM_PORTS value the box is two-state and checked
            // only for "YES"; otherwise it becomes tristate at state 1, which
            // updateChangedProperties leaves unwritten.
            if (HPD.isPropertySame(property)) {
                tcbUseRandomPorts.setTriStateBehavior(false);
                tcbUseRandomPorts.setSelected(HPD.getProperty(fullName +
                        property).equals("YES"));
            } else {
                tcbUseRandomPorts.setTriStateBehavior(true);
                tcbUseRandomPorts.setState(1);
            }
            if (!forceAll) {
                return;
            }
        }
        // Any exception in this block, such as a value with no space that parseValue returns as
        // nulls, or a non-numeric field, falls through to the catch, which loads the window
        // defaults instead.
        try {
            // Field 0 of "from to" decides both the box and the From spinner, because "0" in that
            // field is how an OS-selected window is stored.
            if (forceAll || lastFocus == ansClientPortFrom) {
                property= "CLIENT_PORT_WINDOW";

                String[] valueArray = parseValue(HPD.getProperty(fullName + property));

                // The hosts disagree on the From field, so each host is searched for a "0".
                // Example: "1024 5000" and "2000 5000" contain no 0, so the box is cleared and
                // From blanked; "0 0" and "1024 5000" turn the box gray.
                if (!HPD.isSubPropertySame(property, 0,
                        " ")) {
                    for (i = 0; i < selectedHosts.length; i++) {
                        if (parseValue(HPD.getProperty(selectedHosts[i].trim() +
                                "." + property))[0].equals("0")) {
                            break;
                        }
                    }
                    // The loop ran to the end without a break, meaning no selected host uses OS
                    // selection.
                    if (i == selectedHosts.length) {
                        tcbOSSelectPW.setSelected(false);
                        tcbOSSelectPW.setTriStateBehavior(false);
                        ansClientPortFrom.setAllowBlank(true);
                        ansClientPortFrom.setBlank();
                    } else {
                        // At least one host, but not all, uses OS selection, so the box shows the
                        // mixed state 1 and its spinners are later disabled.
                        tcbOSSelectPW.setTriStateBehavior(true);
                        tcbOSSelectPW.setState(1);
                    }
                } else {
                    // All hosts agree: "0" checks the box; any other value clears it and shows the
                    // number, e.g. "2048 6000" puts 2048 in From.
                    if (valueArray[0].equals("0")) {
                        tcbOSSelectPW.setTriStateBehavior(false);
                        tcbOSSelectPW.setSelected(true);
                    } else {
                        tcbOSSelectPW.setTriStateBehavior(false);
                        tcbOSSelectPW.setSelected(false);
                        // Allowing blanks is turned off before the value is set, so the spinner
                        // shows a real number from then on.
                        ansClientPortFrom.setAllowBlank(false);
                        ansClientPortFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                    }
                }
            }
            // A partial refresh ends here regardless of which control had focus, so the following
            // sections run only when forceAll is true.
            if (!forceAll) {
                return;
            }

            // Field 1 only fills the To spinner; the box was already decided from field 0.
            if (forceAll || lastFocus == ansClientPortTo) {
                property = "CLIENT_PORT_WINDOW";

                String[] valueArray = parseValue(HPD.getProperty(fullName + property));

                // Agreement on field 1 shows it, e.g. "1024 5000" gives 5000; otherwise the
                // spinner is blanked so a save leaves each host's own To value untouched.
                if (HPD.isSubPropertySame(property, 1, " ")) {
                    ansClientPortTo.setAllowBlank(false);
                    ansClientPortTo.setCurrentValue(Integer.parseInt(valueArray[1]));
                } else {
                    ansClientPortTo.setAllowBlank(true);
                    ansClientPortTo.setBlank();
                }
            }
            // Passing true enables or disables the spinners to match the box without refilling
            // blanks, so values that differ across hosts stay blank.
            EnableChkBoxAndSpinners(tcbOSSelectPW, ansClientPortFrom,
                    ansClientPortTo, clFrom, clTo, 1024, true);

            if (!forceAll) {
                return;
            }

        } catch (Exception e) {
            // Falls back to HPD's default CLIENT_PORT_WINDOW; if that cannot be parsed into two
            // integers, both spinners show 0, a value the two client spinners allow.
            try {
                String[] valueArray = parseValue(HPD.getDefaultProperty("CLIENT_PORT_WINDOW"));
                ansClientPortFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                ansClientPortTo.setCurrentValue(Integer.parseInt(valueArray[1]));
            } catch (NumberFormatException ex) {
                ansClientPortFrom.setCurrentValue(0);
                ansClientPortTo.setCurrentValue(0);
            }
        }

        // Reserved Port Ranges
        try {
            // Same steps as the client window, for CLIENT_RESERVED_PORT_WINDOW and its reserved
            // spinners and box.
            if (forceAll || lastFocus == ansClientReservedFrom) {
                property= "CLIENT_RESERVED_PORT_WINDOW";

                String[] valueArray = parseValue(HPD.getProperty(fullName + property));

                if (!HPD.isSubPropertySame(property, 0,
                        " ")) {
                    for (i = 0; i < selectedHosts.length; i++) {
                        if (parseValue(HPD.getProperty(selectedHosts[i].trim() +
                                "." + property))[0].equals("0")) {
                            break;
                        }
                    }
                    if (i == selectedHosts.length) {
                        tcbOSSelectReservedPW.setTriStateBehavior(false);
                        tcbOSSelectReservedPW.setSelected(false);
                        ansClientReservedFrom.setAllowBlank(true);
                        ansClientReservedFrom.setBlank();
                    } else {
                        tcbOSSelectReservedPW.setTriStateBehavior(true);
                        tcbOSSelectReservedPW.setState(1);
                    }
                } else {
                    if (valueArray[0].equals("0")) {
                        tcbOSSelectReservedPW.setTriStateBehavior(false);
                        tcbOSSelectReservedPW.setSelected(true);
                    } else {
                        tcbOSSelectReservedPW.setTriStateBehavior(false);
                        tcbOSSelectReservedPW.setSelected(false);
                        ansClientReservedFrom.setAllowBlank(false);
                        ansClientReservedFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                    }
                }
            }
            if (!forceAll) {
                return;
            }
            if (forceAll || lastFocus == ansClientReservedTo) {
                property= "CLIENT_RESERVED_PORT_WINDOW";

                String[] valueArray = parseValue(HPD.getProperty(fullName + property));

                if (HPD.isSubPropertySame(property, 1, " ")) {
                    ansClientReservedTo.setAllowBlank(false);
                    ansClientReservedTo.setCurrentValue(Integer.parseInt(valueArray[1]));
                } else {
                    ansClientReservedTo.setAllowBlank(true);
                    ansClientReservedTo.setBlank();
                }
            }
            // The default number 1 matches the lower bound of the reserved spinners if a later
            // click refills them.
            EnableChkBoxAndSpinners(tcbOSSelectReservedPW, ansClientReservedFrom,
                    ansClientReservedTo, clFrom1, clTo1, 1, true);

            if (!forceAll) {
                return;
            }

        } catch (Exception e) {
            // If the default reserved window cannot be parsed, 512 and 1023 are used, matching the
            // spinners' initial values.
            try {
                String[] valueArray = parseValue(HPD.getDefaultProperty("CLIENT_RESERVED_PORT_WINDOW"));
                ansClientReservedFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                ansClientReservedTo.setCurrentValue(Integer.parseInt(valueArray[1]));
            } catch (NumberFormatException ex) {
                ansClientReservedFrom.setCurrentValue(512);
                ansClientReservedTo.setCurrentValue(1023);
            }
        }

        // Server windows are read and shown only when the host type is not 3; for type 3 all
        // twelve server controls are hidden instead.
        if (HPD.getHostType() != 3) {
            // Server Properties
            // Server Ports
            try {
                // Same steps as the client window, for SERVER_PORT_WINDOW; its fallback pair is
                // 1025 and 5000.
                if (forceAll || lastFocus == ansServerFrom) {
                    property = "SERVER_PORT_WINDOW";
                    String[] valueArray = parseValue(HPD.getProperty(fullName + property));
                    if (!HPD.isSubPropertySame(property, 0, " ")) {
                        for (i = 0; i < selectedHosts.length; i++) {
                            if (parseValue(HPD.getProperty(selectedHosts[i].trim() +
                                    "." + property))[0].equals("0")) {
                                break;
                            }
                        }
                        if (i == selectedHosts.length) {
                            tcbOSSelectServerPW.setTriStateBehavior(false);
                            tcbOSSelectServerPW.setSelected(false);
                            ansServerFrom.setAllowBlank(true);
                            ansServerFrom.setBlank();
                        } else {
                            tcbOSSelectServerPW.setTriStateBehavior(true);
                            tcbOSSelectServerPW.setState(1);
                        }
                    } else {
                        if (valueArray[0].equals("0")) {
                            tcbOSSelectServerPW.setTriStateBehavior(false);
                            tcbOSSelectServerPW.setSelected(true);
                        } else {
                            tcbOSSelectServerPW.setTriStateBehavior(false);
                            tcbOSSelectServerPW.setSelected(false);
                            ansServerFrom.setAllowBlank(false);
                            ansServerFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                        }
                    }
                }
                if (!forceAll) {
                    return;
                }

                if (forceAll || lastFocus == ansServerTo) {
                    property = "SERVER_PORT_WINDOW";
                    String[] valueArray = parseValue(HPD.getProperty(fullName
                            + property));
                    if (HPD.isSubPropertySame(property, 1,
                            " ")) {
                        ansServerTo.setAllowBlank(false);
                        ansServerTo.setCurrentValue(Integer.parseInt(valueArray[1]));
                    } else {
                        ansServerTo.setAllowBlank(true);
                        ansServerTo.setBlank();
                    }
                }
                EnableChkBoxAndSpinners(tcbOSSelectServerPW, ansServerFrom,
                        ansServerTo, clFrom2, clTo2, 1024, true);
                if (!forceAll) {
                    return;
                }
            } catch (Exception e) {
                // A default that cannot be parsed leaves the server spinners at 1025 and 5000, the
                // values they were built with.
                try {
                    String[] valueArray = parseValue(HPD.getDefaultProperty("SERVER_PORT_WINDOW"));
                    ansServerFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                    ansServerTo.setCurrentValue(Integer.parseInt(valueArray[1]));
                } catch (NumberFormatException ex) {
                    ansServerFrom.setCurrentValue(1025);
                    ansServerTo.setCurrentValue(5000);
                }
            }
            // Server Reserved Ports
            try {
                if (forceAll || lastFocus == ansServerReservedFrom) {
                    property = "SERVER_RESERVED_PORT_WINDOW";

                    String[] valueArray = parseValue(HPD.getProperty(fullName + property));

                    if (!HPD.isSubPropertySame(property, 0,
                            " ")) {
                        for (i = 0; i < selectedHosts.length; i++) {
                            if (parseValue(HPD.getProperty(selectedHosts[i].trim() +
                                    "." + property))[0].equals("0")) {
                                break;
                            }
                        }
                        if (i == selectedHosts.length) {
                            tcbOSSelectServerReservedPW.setTriStateBehavior(false);
                            tcbOSSelectServerReservedPW.setSelected(false);
                            ansServerReservedFrom.setAllowBlank(true);
                            ansServerReservedFrom.setBlank();
                        } else {
                            tcbOSSelectServerReservedPW.setTriStateBehavior(true);
                            tcbOSSelectServerReservedPW.setState(1);
                        }
                    } else {
                        if (valueArray[0].equals("0")) {
                            tcbOSSelectServerReservedPW.setTriStateBehavior(false);
                            tcbOSSelectServerReservedPW.setSelected(true);
                        } else {
                            tcbOSSelectServerReservedPW.setTriStateBehavior(false);
                            tcbOSSelectServerReservedPW.setSelected(false);
                            ansServerReservedFrom.setAllowBlank(false);
                            ansServerReservedFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                        }
                    }
                }
                if (!forceAll) {
                    return;
                }
                if (forceAll || lastFocus == ansServerReservedTo) {
                    property = "SERVER_RESERVED_PORT_WINDOW";

                    String[] valueArray = parseValue(HPD.getProperty(fullName + property));

                    if (HPD.isSubPropertySame(property, 1,
                            " ")) {
                        ansServerReservedTo.setAllowBlank(false);
                        ansServerReservedTo.setCurrentValue(Integer.parseInt(valueArray[1]));
                    } else {
                        ansServerReservedTo.setAllowBlank(true);
                        ansServerReservedTo.setBlank();
                    }
                }
                EnableChkBoxAndSpinners(tcbOSSelectServerReservedPW, ansServerReservedFrom,
                        ansServerReservedTo, clFrom3, clTo3, 1, true);
                if (!forceAll) {
                    return;
                }
            } catch (Exception e) {
                try {
                    String[] valueArray = parseValue(HPD.getDefaultProperty("SERVER_RESERVED_PORT_WINDOW"));
                    ansServerReservedFrom.setCurrentValue(Integer.parseInt(valueArray[0]));
                    ansServerReservedTo.setCurrentValue(Integer.parseInt(valueArray[1]));
                } catch (NumberFormatException ex) {
                    ansServerReservedFrom.setCurrentValue(512);
                    ansServerReservedTo.setCurrentValue(1023);
                }
            }

            // Restores all server controls in case an earlier refresh for a type 3 host had hidden
            // them.
            clServerPort.setVisible(true);
            clServerReservedPort.setVisible(true);
            clFrom2.setVisible(true);
            clFrom3.setVisible(true);
            clTo2.setVisible(true);
            clTo3.setVisible(true);
            tcbOSSelectServerPW.setVisible(true);
            tcbOSSelectServerReservedPW.setVisible(true);
            ansServerFrom.setVisible(true);
            ansServerTo.setVisible(true);
            ansServerReservedFrom.setVisible(true);
            ansServerReservedTo.setVisible(true);
        } else { // client host
            // The empty block panels stay in the layout; only their contents are hidden.
            clServerPort.setVisible(false);
            clServerReservedPort.setVisible(false);
            clFrom2.setVisible(false);
            clFrom3.setVisible(false);
            clTo2.setVisible(false);
            clTo3.setVisible(false);
            tcbOSSelectServerPW.setVisible(false);
            tcbOSSelectServerReservedPW.setVisible(false);
            ansServerFrom.setVisible(false);
            ansServerTo.setVisible(false);
            ansServerReservedFrom.setVisible(false);
            ansServerReservedTo.setVisible(false);
        }
    }

    /**
     * Sets the random-ports box visibility to bVisible; both branches have the same effect.
     */
    private void hideIrrelevantCtrlsOnNetware(boolean bVisible) {
        if (bVisible) {
            tcbUseRandomPorts.setVisible(true);
        } else {
            tcbUseRandomPorts.setVisible(bVisible);
        }
    }

    /**
     * write the settings of this page to all selected hosts; grayed
     * check boxes leave their properties unchanged.
     */
    String updateChangedProperties() {
        // property and propertyString are reused for every window; only the values passed to HPD
        // matter.
        String property = "";
        String propertyString = "";
        int propertyInt = 0;

        // State 1 is the gray mixed state, so RANDOM_PORTS is written only when the box is plainly
        // set or cleared, as the YES/NO text from getYesNo.
        if (tcbUseRandomPorts.getState() != 1) {
            property = "RANDOM_PORTS";
            propertyString = getYesNo(tcbUseRandomPorts.isSelected());
            HPD.setPropertyForAllHosts(property, propertyString);
        }
        if (tcbOSSelectPW.getState() != 1) {
            property = "CLIENT_PORT_WINDOW";
            // A checked box writes "0" into both fields of the window for every host, the same
            // encoding refreshPanel reads back as OS-selected.
            if (tcbOSSelectPW.isSelected()) {
                HPD.setSubPropertyForAllHosts(property, 0,
                        " ", "0");
                HPD.setSubPropertyForAllHosts(property, 1,
                        " ", "0");
            } else {
                // Each field is written separately and only from an enabled, non-blank spinner, so
                // a field that was blank because hosts differed is not passed to HPD.
                if (ansClientPortFrom.isEnabled() && !ansClientPortFrom.isBlank()) {
                    propertyInt = ansClientPortFrom.getCurrentValue();
                    HPD.setSubPropertyForAllHosts(property, 0,
                            " ", propertyInt + "");
                }
                if (ansClientPortTo.isEnabled() && !ansClientPortTo.isBlank()) {
                    propertyInt = ansClientPortTo.getCurrentValue();
                    HPD.setSubPropertyForAllHosts(property, 1,
                            " ", propertyInt + "");
                }
            }
        }
        // Same rules as the client window, for the reserved client window.
        if (tcbOSSelectReservedPW.getState() != 1) {
            property = "CLIENT_RESERVED_PORT_WINDOW";
            if (tcbOSSelectReservedPW.isSelected()) {
                HPD.setSubPropertyForAllHosts(property, 0,
                        " ", "0");
                HPD.setSubPropertyForAllHosts(property, 1,
                        " ", "0");
            } else {
                if (ansClientReservedFrom.isEnabled() && !ansClientReservedFrom.isBlank()) {
                    propertyInt = ansClientReservedFrom.getCurrentValue();
                    HPD.setSubPropertyForAllHosts(property, 0,
                            " ", propertyInt + "");
                }
                if (ansClientReservedTo.isEnabled() && !ansClientReservedTo.isBlank()) {
                    propertyInt = ansClientReservedTo.getCurrentValue();
                    HPD.setSubPropertyForAllHosts(property, 1,
                            " ", propertyInt + "");
                }
            }
        }
        // Server windows are written only when the host type is not 3, matching what refreshPanel
        // shows.
        if ( HPD.getHostType() != 3) {
            // Server Properties
            // Server Ports
            if (tcbOSSelectServerPW.getState() != 1) {
                property = "SERVER_PORT_WINDOW";
                if (tcbOSSelectServerPW.isSelected()) {
                    HPD.setSubPropertyForAllHosts(property, 0,
                            " ", "0");
                    HPD.setSubPropertyForAllHosts(property, 1,
                            " ", "0");
                } else {
                    if (ansServerFrom.isEnabled() && !ansServerFrom.isBlank()) {
                        propertyInt = ansServerFrom.getCurrentValue();
                        HPD.setSubPropertyForAllHosts(property, 0,
                                " ", propertyInt + "");
                    }
                    if (ansServerTo.isEnabled() && !ansServerTo.isBlank()) {
                        propertyInt = ansServerTo.getCurrentValue();
                        HPD.setSubPropertyForAllHosts(property, 1,
                                " ", propertyInt + "");
                    }
                }
            }
            // Server Reserved Ports
            if (tcbOSSelectServerReservedPW.getState() != 1) {
                property = "SERVER_RESERVED_PORT_WINDOW";
                if (tcbOSSelectServerReservedPW.isSelected()) {
                    HPD.setSubPropertyForAllHosts(property, 0,
                            " ", "0");
                    HPD.setSubPropertyForAllHosts(property, 1,
                            " ", "0");
                } else {
                    if (ansServerReservedFrom.isEnabled() && !ansServerReservedFrom.isBlank()) {
                        propertyInt = ansServerReservedFrom.getCurrentValue();
                        HPD.setSubPropertyForAllHosts(property, 0,
                                " ", propertyInt + "");
                    }
                    if (ansServerReservedTo.isEnabled() && !ansServerReservedTo.isBlank()) {
                        propertyInt = ansServerReservedTo.getCurrentValue();
                        HPD.setSubPropertyForAllHosts(property, 1,
                                " ", propertyInt + "");
                    }
                }
            }
        }
        // The result is always null.
        return null;
    }

    private String[] parseValue(String propertyValue) {
        String[] valueArray = new String[2];
        // splits "from to" at the first space
        int i = propertyValue.indexOf(" ");
        // Splits at the first space and trims both parts, e.g. "1024  5000" gives "1024" and
        // "5000". With no space indexOf returns -1, substring(0, -1) throws, and both entries stay
        // null; a null propertyValue throws NullPointerException, which is not caught here.
        try {
            valueArray[0] = propertyValue.substring(0, i).trim();
            valueArray[1] = propertyValue.substring(i+1).trim();
        } catch (IndexOutOfBoundsException e) {
            // Only the stack trace is printed; callers get the two-null array and fail later on
            // equals or Integer.parseInt, which refreshPanel's catch blocks absorb.
            e.printStackTrace();
        }
        return valueArray;
    }


    /**
     * Resets each property to its default on every host; the page is not refreshed here, so the
     * shown values change only on the next refreshPanel.
     */
    protected void resetToDefaults()  {
        HPD.resetToDefaultForAllHosts("RANDOM_PORTS");
        HPD.resetToDefaultForAllHosts("CLIENT_PORT_WINDOW");
        HPD.resetToDefaultForAllHosts("CLIENT_RESERVED_PORT_WINDOW");
        // Server windows are left alone for host type 3, the same condition used when showing and
        // saving them.
        if (HPD.getHostType() != 3) {
            HPD.resetToDefaultForAllHosts("SERVER_PORT_WINDOW");
            HPD.resetToDefaultForAllHosts("SERVER_RESERVED_PORT_WINDOW");
        }
    }

    protected int getNodeID() {
        return 8;
    }

    /**
     * sequence restarts at 0 on each call, so the pairs for a new property overwrite the previous
     * window's from the start. ranges must hold at least two slots per entry of selectedHosts.
     */
    private void fillupRanges(String[] selectedHosts,  String property) {
        String[] valueArray;
        int sequence = 0;
        for (int i = 0; i < selectedHosts.length; i++) {
            // Example: hosts hostA "1024 5000" and hostB "2000 6000" fill ranges with [1024, 5000,
            // 2000, 6000].
            valueArray = parseValue(HPD.getProperty(selectedHosts[i].trim() + "." + property));
            // A field that is not a number, or a null from parseValue, throws
            // NumberFormatException, which this method does not catch.
            ranges[sequence++] = new Integer(valueArray[0]);
            ranges[sequence++] = new Integer(valueArray[1]);
        }
    }


    /**
     * validate the port ranges of this page. return true if all are
     * valid, false after showing an error for an invalid one.
     */
    protected boolean onValidatePage() {
        // Two slots per host, sized by HPD's host count; selectedHosts from the last refresh
        // supplies the names used to fill them.
        ranges = new Object[HPD.getHostCount() * 2];

        fillupRanges(selectedHosts, "CLIENT_PORT_WINDOW");
        // Windows are checked in page order, each only if the previous one passed, so at most one
        // error dialog appears per validation and the first failure returns false.
        if (validateEach(LB_ClientPortWindow, ansClientPortFrom,
                ansClientPortTo, 1)) {
            fillupRanges(selectedHosts, "CLIENT_RESERVED_PORT_WINDOW");
            if (validateEach(LB_ClientReservedPortWindow, ansClientReservedFrom,
                    ansClientReservedTo, 2)) {
                fillupRanges(selectedHosts, "SERVER_PORT_WINDOW");
                if (validateEach(LB_ServerPortWindow, ansServerFrom, ansServerTo, 3)) {
                    fillupRanges(selectedHosts, "SERVER_RESERVED_PORT_WINDOW");
                    if (validateEach(LB_ServerReservedPortWindow, ansServerReservedFrom,
                            ansServerReservedTo, 4)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks one window against its spinners and, for a blank spinner, against the values hosts
     * already hold in ranges. If neither spinner is enabled and non-blank, both values stay -1,
     * the test -1 <= -1 passes, and the window is valid.
     */
    private boolean validateEach(String label, AutoNumberSpinner spinnerFrom, AutoNumberSpinner spinnerTo,
            int nodeID)  {
        boolean valid = false;
        int ptHostFrom = -1;
        int ptHostTo = -1;
        // Arguments for ERROR_Invalid_Port_Ranges: window label, which end is blank, and the
        // minimum and maximum of that end across hosts.
        String string3[] = new String[4];
        string3[0] = label;

        // Values are read from any non-blank spinner here, so a blank spinner keeps -1 as its
        // marker.
        if ((spinnerFrom.isEnabled() && !spinnerFrom.isBlank()) || (spinnerTo.isEnabled() && !spinnerTo.isBlank())) {
            if (!spinnerFrom.isBlank()) {
                ptHostFrom = spinnerFrom.getCurrentValue();
            }
            if (!spinnerTo.isBlank()) {
                ptHostTo = spinnerTo.getCurrentValue();
            }
            // From is blank because hosts differ, so the new To must be at least the largest From
            // any host holds. Example: Froms 1024 and 2000 with To 1500 gives 1500 < 2000, an
            // error naming From and the range 1024 to 2000.
            if (ptHostFrom == -1) {
                string3[1] = vrts.LocalizedConstants.LB_From;
                string3[2] = getMinRange(0);
                string3[3] = getMaxRange(0);
                // string3[3] is the host maximum computed by getMaxRange(0) just above.
                if (ptHostTo < Integer.parseInt(string3[3])) {
                    AttentionDialog dlg = new AttentionDialog(HPD.getInstance(), Util.format(ERROR_Invalid_Port_Ranges,
                            string3), ERROR_Invalid_Input);
                    dlg.setVisible(true);
                    dlg.dispose();
                    spinnerFrom.requestFocus();
                    return false;
                } else {
                    return true;
                }
            }
            // To is blank, so the new From must not exceed the smallest To any host holds.
            // Example: Tos 5000 and 6000 with From 5500 gives 5500 > 5000 and an error; focus
            // still goes to the From spinner.
            if (ptHostTo == -1)  {
                string3[1] = vrts.LocalizedConstants.LB_To;
                string3[2] = getMinRange(1);
                string3[3] = getMaxRange(1);
                if (ptHostFrom > Integer.parseInt(string3[2])) {
                    AttentionDialog dlg = new AttentionDialog(HPD.getInstance(), Util.format(ERROR_Invalid_Port_Ranges,
                            string3), ERROR_Invalid_Input);
                    dlg.setVisible(true);
                    dlg.dispose();
                    spinnerFrom.requestFocus();
                    return false;
                } else {
                    return true;
                }
            }
        }
        // Both ends are set: From equal to To passes, a From above To shows
        // ERROR_PortRangeInvalidSettings and moves focus to To.
        if (ptHostFrom <= ptHostTo) {
            valid = true;
        } else {
            AttentionDialog dlg = new AttentionDialog(HPD.getInstance(), Util.format(ERROR_PortRangeInvalidSettings,
                            label),
                            ERROR_Invalid_Input);
            dlg.setVisible(true);
            dlg.dispose();
            spinnerTo.requestFocus();
        }
        return valid;
    }

    /**
     * Returns, as text, the smallest From (i 0) or To (i 1) among the host pairs; with ranges
     * [1024, 5000, 2000, 6000] it gives "1024" for 0 and "5000" for 1.
     */
    private String getMinRange(int i) {
        int iStart;
        Integer minValue;
        // Any i other than 0 selects the To column.
        if (i == 0) {
            iStart = 2;
            minValue = (Integer)ranges[0];
        } else {
            iStart = 3;
            minValue = (Integer)ranges[1];
        }
        // Steps by 2 so only one column is compared; every slot up to ranges.length must hold an
        // Integer.
        for (int j = iStart; j < ranges.length; j+=2) {
            if (minValue.intValue() > ((Integer)ranges[j]).intValue()) {
                minValue = (Integer)ranges[j];
            }
        }
        return minValue.toString();
    }

    /**
     * Mirror of getMinRange returning the largest value; with ranges [1024, 5000, 2000, 6000] it
     * gives "2000" for 0 and "6000" for 1.
     */
    private String getMaxRange(int i) {
        int iStart = 0;
        Integer maxValue;
        if (i == 0) {
            iStart = 2;
            maxValue = (Integer)ranges[0];
        } else {
            iStart = 3;
            maxValue = (Integer)ranges[1];
        }
        // Starts at the second pair of the chosen column, since the first pair already seeded
        // maxValue.
        for (int j = iStart; j < ranges.length; j+=2) {
            if (maxValue.intValue() < ((Integer)ranges[j]).intValue()) {
                maxValue = (Integer)ranges[j];
            }
        }
        return maxValue.toString();
    }

}
