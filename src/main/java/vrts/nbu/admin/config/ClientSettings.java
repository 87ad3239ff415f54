/*
 * Builds a Swing panel of client settings (log levels, archive-bit wait, incremental method,
 * change journal, time overlap, buffer size, error limit, log retention, user-directed timeout and
 * default search) and keeps it in step with per-host properties held by HPD. getMyDisplayComponent
 * must run first, because it creates every widget that the other methods read. refreshPanel loads
 * each setting: when HPD reports a property as the same on all hosts, it shows the first host's
 * value, and otherwise it shows a blank or mixed state. updateChangedProperties writes back only
 * the controls that hold a definite value, applying each to every host. The OS and release of the
 * hosts decide whether the change-journal box and the incremental-method choices are shown.
 */
package vrts.nbu.admin.config;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;

/**
 * Settings page whose controls are created lazily by getMyDisplayComponent, filled by
 * refreshPanel, and whose two checkbox listeners route through actionPerformed.
 */
class ClientSettings extends ConfigObject implements LocalizedConstants, ActionListener {

    JPanel displayComponent;
    String title = SS_Client_Sets;
    CommonLabel clSec, clSec2, clDays, clMsgs, clKB;
    CommonLabel clMin, clTimeOverlap, clCommBufSize, clUserDirTimeOuts;
    MultilineLabel clKeepStat1, clWaitTime;
    CommonLabel clGenLevel, clTcpLevel;
    AutoNumberSpinner ansWaitTime, ansTimeOverlap, ansCommBufSize, ansMaxErrors,
            ansKeepStat, ansUserDirTimeOuts;
    /**
     * Tri-state boxes use state 1 for "hosts differ": refreshPanel sets it when values disagree,
     * and updateChangedProperties skips any box left in that state.
     */
    TriStateCheckBox tcbChgJournal, tcbPerDefSearch, tcbMaxErrors;
    /**
     * rbhidden shares the button group with the two visible choices, so selecting it when hosts
     * differ clears both visible buttons without adding a third visible option.
     */
    CommonRadioButton rbTimeStamp, rbArchiveBit, rbhidden;
    LightComboBox lcGenLevel, lcTcpLevel;
    JPanel jpIncr;

    String getDisplayName() {
        return title;
    }

    ImageIcon getImageIcon() {
        return new ImageIcon(URL_GF_ClientSettings);
    }
    /**
     * Matched as a substring anywhere in a host's OS string, not as the whole string.
     */
    private static final String WINNT = "NT";
    /**
     * Both flags are rewritten on every call to checkOSTypeandVersion and then read by
     * enableSpecificFeaturesFor.
     */
    private boolean bExcep = false, bNT = false;

    /**
     * Scans every host: bNT becomes true if any host's OS string contains "NT", and bExcep becomes
     * true if any non-NT host has a release number of at least 500000. With an empty host array,
     * both stay false and the method returns false.
     */
    private boolean checkOSTypeandVersion() {
        ConfigArgsSupplier[] hosts = HPD.getHosts();
        int i, size = hosts.length;
        String OStype;
        int OSVer = 0;
        bExcep = false;
        bNT = false;
        for (i = 0; i < size; i++) {
            OStype = hosts[i].getOS().toString();
            OSVer = hosts[i].getReleaseNumber();
            if (OStype.indexOf(WINNT) != -1) {
                bNT = true;
            } else {
                if (OSVer >= 500000) {
                    bExcep = true;
                }
            }
        }
        return bNT;
    }

    /**
     * Sets visibility from the given host's release and from the flags computed across all hosts.
     * For example, take two hosts where the first is NT at release 450000 and the other is non-NT
     * at 500000: bNT and bIsOld are true, bExcep is true, so bExceporNT is cleared, true XOR false
     * is true, and the incremental choices are hidden.
     */
    private void enableSpecificFeaturesFor(String host) {
        boolean bExceporNT = false;
        // bIsOld refers only to the named host (refreshPanel passes the first host), while bNT and
        // bExcep cover all hosts.
        boolean bIsOld = HPD.getHost(host).getReleaseNumber() < 500000;
        bNT = checkOSTypeandVersion();

        // The change-journal box is shown only when no host reports an NT OS and the named host is
        // at release 500000 or later; refreshPanel and updateChangedProperties then ignore it
        // while it is hidden.
        tcbChgJournal.setVisible(!bNT && !bIsOld);
        bExceporNT = bIsOld;

        if (bNT) {
            if (bIsOld) {
                if (bExcep) {
                    bExceporNT = false;
                }
            }
        }

        // With several hosts, the incremental group is visible only when bNT equals bExceporNT. A
        // single host always sees both choices.
        if (HPD.getHostCount() > 1) {
            rbTimeStamp.setVisible(!(bNT ^ bExceporNT));
            rbArchiveBit.setVisible(!(bNT ^ bExceporNT));
            jpIncr.setVisible(!(bNT ^ bExceporNT));
        } else {
            rbTimeStamp.setVisible(true);
            rbArchiveBit.setVisible(true);
            jpIncr.setVisible(true);
        }
    }

    /**
     * Creates all controls and nests them in layout panels. It must run before refreshPanel or
     * actionPerformed, which dereference the fields it assigns.
     */
    protected JPanel getMyDisplayComponent() {
        // The item order matters: refreshPanel selects an item by the numeric property value, and
        // updateChangedProperties saves the selected index. So the third item here corresponds to
        // the value "2".
        lcGenLevel = new LightComboBox();
        lcGenLevel.addItem(LB_VERBOSE_MIN);
        lcGenLevel.addItem(LB_FirstGenLevel);
        lcGenLevel.addItem(LB_MaxGenLogLevel);

        // Four items, so valid stored Debug_TCP values are 0 to 3; any other value leads
        // refreshPanel to its fallback path.
        lcTcpLevel = new LightComboBox();
        lcTcpLevel.addItem(LB_TcpLevel1);
        lcTcpLevel.addItem(LB_TcpLevel2);
        lcTcpLevel.addItem(LB_TcpLevel3);
        lcTcpLevel.addItem(LB_TcpLevel4);

        clGenLevel = new CommonLabel(LB_Gen_Level);
        clTcpLevel = new CommonLabel(LB_Tcp_Level);
        clWaitTime = new MultilineLabel(LB_Wait_Time, 2, 15);
        ansWaitTime = new AutoNumberSpinner(5, 0, 300, 32767);
        ansTimeOverlap = new AutoNumberSpinner(5, 0, 0, 32767);
        ansCommBufSize = new AutoNumberSpinner(5, 0, 2, 32767);
        ansMaxErrors = new AutoNumberSpinner(5, 0, 1, 32767);
        ansKeepStat = new AutoNumberSpinner(5, 0, 0, 32767);
        ansUserDirTimeOuts = new AutoNumberSpinner(5, 0, 0, 32767);

        tcbChgJournal = new TriStateCheckBox(BT_ChangeJournal);
        // The box starts two-state. refreshPanel switches it to tri-state only when hosts
        // disagree, and back when they agree.
        tcbChgJournal.setTriStateBehavior(false);
        // Clicks reach actionPerformed, which re-derives whether the archive-bit choice is
        // allowed.
        tcbChgJournal.addActionListener(this);
        tcbPerDefSearch = new TriStateCheckBox(BT_Perform_Def_Search);
        clTimeOverlap = new CommonLabel(LB_Time_Overlap);
        clCommBufSize = new CommonLabel(LB_Comm_Buffer_Size);
        clMin = new CommonLabel(LB_Min);
        clSec2 = new CommonLabel(LB_Sec);
        tcbMaxErrors = new TriStateCheckBox(LB_Max_Err);
        tcbMaxErrors.setTriStateBehavior(false);
        // Clicks reach actionPerformed, which enables or blanks the error-count spinner to match.
        tcbMaxErrors.addActionListener(this);
        clKeepStat1 = new MultilineLabel(LB_Keep_Status, 2, 20);
        clMsgs = new CommonLabel(LB_Messages);
        clDays = new CommonLabel(LB_Days);
        clKB = new CommonLabel(LB_KB);
        clUserDirTimeOuts = new CommonLabel(LB_UserDir_Timeouts);
        clSec = new CommonLabel(LB_Sec);

        rbTimeStamp = new CommonRadioButton(LB_TimeStamp);
        rbArchiveBit = new CommonRadioButton(LB_ArchiveBit);
        rbhidden = new CommonRadioButton("");
        // Never shown, so the user cannot pick it; only refreshPanel selects it, for mixed
        // Use_Archive_Bit values.
        rbhidden.setVisible(false);

        ButtonGroup bg = new ButtonGroup();
        bg.add(rbTimeStamp);
        bg.add(rbArchiveBit);
        bg.add(rbhidden);

        Insets s1 = new Insets(0, 5, 0, 5);
        Insets b1 = new Insets(0, 5, 15, 5);
        Insets b1n = new Insets(0, 15, 0, 5);
        Insets b1z = new Insets(0, 15, 15, 5);
        Insets b2 = new Insets(0, 5, 15, 5);
        Insets b2n = new Insets(3, 15, 0, 5);
        Insets z = new Insets(0, 5, 0, 5);
        Insets z1 = new Insets(5, 5, 0, 5);
        Insets z3 = new Insets(1, 5, 1, 20);
        Insets z4 = new Insets(1, 10, 5, 5);
        Insets subz = new Insets(0, 1, 0, 1);

        // top level
        JPanel p = new JPanel(new GridBagLayout());

        // Kept as a field so enableSpecificFeaturesFor can hide the whole titled incremental
        // group, not just its buttons.
        jpIncr = new JPanel(new GridBagLayout());
        jpIncr.setBorder(new TitledBorder(LB_Incrementals));

        GUIHelper.addTo(jpIncr, rbTimeStamp, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, subz, 0, 0);
        GUIHelper.addTo(jpIncr, rbArchiveBit, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, subz, 50, 0);

        JPanel jpArchive = new JPanel(new GridBagLayout());
        jpArchive.setBorder(new TitledBorder(SS_Archive_Bit));

        JPanel jpWaitTm = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpWaitTm, clWaitTime, 0, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);
        GUIHelper.addTo(jpWaitTm, ansWaitTime, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, s1, 0,
                0);
        GUIHelper.addTo(jpWaitTm, clSec, 1, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);


        // Wait time sits at column 0 and the incremental group at column 2 of the first row, with
        // the change-journal box below in row 1.
        GUIHelper.addTo(jpArchive, jpWaitTm, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);
        GUIHelper.addTo(jpArchive, jpIncr, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);
        GUIHelper.addTo(jpArchive, tcbChgJournal, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);

        // put each panel into a flow panel to stop grid
        // from stretching to fill available space
        JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp1.add(jpArchive);

        // Log-level labels sit in row 0 and their combo boxes in row 1, with the general level on
        // the left and the TCP level on the right.
        JPanel jpGenTcp = new JPanel(new GridBagLayout());
        jpGenTcp.setBorder(new TitledBorder(SS_AdditionalLogLevel));
        GUIHelper.addTo(jpGenTcp, clGenLevel, 0, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);
        GUIHelper.addTo(jpGenTcp, clTcpLevel, 2, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, z, 0, 0);

        GUIHelper.addTo(jpGenTcp, lcGenLevel, 0, 1, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpGenTcp, lcTcpLevel, 2, 1, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp2.add(jpGenTcp);

        // bottom
        JPanel jpMisc = new JPanel(new GridBagLayout());
        // Each setting takes a label row spanning two columns, then a row with the spinner and its
        // unit label. Settings are paired left and right, with gaps at rows 2 and 5.
        GUIHelper.addTo(jpMisc, clTimeOverlap, 0, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);
        GUIHelper.addTo(jpMisc, tcbMaxErrors, 2, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, z, 0, 0);
        GUIHelper.addTo(jpMisc, ansTimeOverlap, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, clMin, 1, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, ansMaxErrors, 2, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b1z, 0, 0);
        GUIHelper.addTo(jpMisc, clMsgs, 3, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, clCommBufSize, 0, 3, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);
        GUIHelper.addTo(jpMisc, clKeepStat1, 2, 3, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, z, 0, 0);
        GUIHelper.addTo(jpMisc, ansCommBufSize, 0, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, clKB, 1, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, ansKeepStat, 2, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, clDays, 3, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, clUserDirTimeOuts, 0, 6, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, s1, 0, 0);
        GUIHelper.addTo(jpMisc, ansUserDirTimeOuts, 0, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, clSec2, 1, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, b2, 0, 0);
        GUIHelper.addTo(jpMisc, tcbPerDefSearch, 2, 6, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, z1, 0, 0);


        // Stacks the three sections top to bottom: log levels, then archive/incremental settings,
        // then the remaining settings.
        GUIHelper.addTo(p, jp2, 0, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, subz, 0, 0);
        GUIHelper.addTo(p, jp1, 0, 1, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, subz, 0, 0);
        GUIHelper.addTo(p, jpMisc, 0, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, subz, 0, 0);
        return p;
    }

    /** The standard event listener method for registered ActionEvents.
     * This method distinguishes between which GUI component was 
     * manipulated by the user, and what subsequent action needs to be 
     * taken as a result.
     * @param event The ActionEvent generated by the user.
     */
    public void actionPerformed(ActionEvent event) {
        // Dispatches by source identity. Only the two checkboxes register this listener, so other
        // sources are ignored.
        if (event.getSource() == tcbMaxErrors) {
            onMaxErrorsClick(false);
        } else if (event.getSource() == tcbChgJournal) {
            onChgJournal();
        }
    }

    /**
     * A visible journal box in any non-zero state (checked or mixed) forces the timestamp method
     * and locks out the archive-bit choice. A hidden or cleared box unlocks it again.
     */
    private void onChgJournal() {
        if (tcbChgJournal.isVisible() && tcbChgJournal.getState() != 0) {
            rbArchiveBit.setEnabled(false);
            rbTimeStamp.setSelected(true);
        } else {
            rbArchiveBit.setEnabled(true);
        }
    }

    /**
     * State 2 enables the spinner. On a user click (fromRefresh false), a blank spinner is made
     * non-blank and set to 1 so there is a number to save. From refreshPanel, the loaded value is
     * kept. Any other state blanks and disables the spinner.
     */
    private void onMaxErrorsClick(boolean fromRefresh) {
        if (tcbMaxErrors.getState() == 2) {
            if (!fromRefresh && ansMaxErrors.getAllowBlank()) {
                ansMaxErrors.setAllowBlank(false);
                ansMaxErrors.setCurrentValue(1);
            }
            ansMaxErrors.setEnabled(true);
            clMsgs.setEnabled(true);
        } else {
            ansMaxErrors.setAllowBlank(true);
            ansMaxErrors.setBlank();
            ansMaxErrors.setEnabled(false);
            clMsgs.setEnabled(false);
        }
    }

    /**
     * With all true, every control is reloaded and the dependent enable states are recomputed at
     * the end. With all false, only the block whose control matches lastFocus runs, and most
     * blocks return right after.
     */
    protected void refreshPanel(boolean all) {
        String fh = HPD.getFirstHostName();
        // Runs first, so tcbChgJournal visibility is settled before its block below decides
        // whether to load it.
        enableSpecificFeaturesFor(fh);
        // Property keys are "<host>.<name>", for example "hostA.Debug_Level"; only the first
        // host's value is read when all hosts agree.
        String firstHost = fh + ".";
        String str = null;
        String[] hostsArr = null;
        if (all || lastFocus == lcGenLevel) {
            try {
                if (HPD.isPropertySame("Debug_Level")) {
                    // A trailing blank item left by an earlier mixed-value refresh is removed once
                    // hosts agree, so indices line up with the stored levels again.
                    String header = (String) lcGenLevel.getItemAt(lcGenLevel.getItemCount() - 1);
                    if (header.trim().equals("")) {
                        lcGenLevel.removeItem(header);
                    }
                    // The stored value is used directly as the list index. A non-numeric value
                    // raises NumberFormatException, which is handled before the broader
                    // IllegalArgumentException catch; that ordering is required because it is a
                    // subclass.
                    int i = Integer.parseInt(HPD.getProperty(firstHost + "Debug_Level"));
                    lcGenLevel.setSelectedIndex(i);
                } else {
                    // Mixed values show a blank entry. updateChangedProperties skips a blank
                    // selection, so the hosts keep their own levels.
                    addBlankItem(lcGenLevel);
                    lcGenLevel.setSelectedItem("");
                }
            } catch (NumberFormatException nfe) {
                // Falls back to the default property; if that is also non-numeric, the first item
                // is selected.
                try {
                    lcGenLevel.setSelectedIndex(Integer.parseInt(HPD.getDefaultProperty("Debug_Level")));
                } catch (NumberFormatException nfe2) {
                    lcGenLevel.setSelectedIndex(0);
                }
            } catch (IllegalArgumentException iae) {
                try {
                    lcGenLevel.setSelectedIndex(Integer.parseInt(HPD.getDefaultProperty("Debug_Level")));
                } catch (NumberFormatException nfe2) {
                    lcGenLevel.setSelectedIndex(0);
                }
            }
            if (!all) {
                return;
            }
        }

        if (all || lastFocus == lcTcpLevel) {
            try {
                if (HPD.isPropertySame("Debug_TCP")) {
                    String header = (String) lcTcpLevel.getItemAt(lcTcpLevel.getItemCount() - 1);
                    if (header.trim().equals("")) {
                        lcTcpLevel.removeItem(header);
                    }
                    // Same scheme as Debug_Level: the stored number is the index into the four TCP
                    // items.
                    lcTcpLevel.setSelectedIndex(Integer.parseInt(HPD.getProperty(firstHost + "Debug_TCP")));
                } else {
                    addBlankItem(lcTcpLevel);
                    lcTcpLevel.setSelectedItem("");
                }
            } catch (NumberFormatException nfe) {
                try {
                    lcTcpLevel.setSelectedIndex(Integer.parseInt(HPD.getDefaultProperty("Debug_TCP")));
                } catch (NumberFormatException nfe2) {
                    lcTcpLevel.setSelectedIndex(0);
                }
            } catch (IllegalArgumentException iae) {
                try {
                    lcTcpLevel.setSelectedIndex(Integer.parseInt(HPD.getDefaultProperty("Debug_TCP")));
                } catch (NumberFormatException nfe2) {
                    lcTcpLevel.setSelectedIndex(0);
                }
            }
            if (!all) {
                return;
            }
        }
        if (all || lastFocus == ansWaitTime) {
            try {
                // Agreeing hosts give a fixed, non-blank value. Disagreeing hosts leave the
                // spinner blank, and updateChangedProperties does not write blank spinners.
                if (HPD.isPropertySame("Clear_Archive_Bit_Incr_Wait")) {
                    ansWaitTime.setAllowBlank(false);
                    ansWaitTime.setCurrentValue(Integer.parseInt(HPD.getProperty(firstHost + "Clear_Archive_Bit_Incr_Wait")));
                } else {
                    ansWaitTime.setAllowBlank(true);
                    ansWaitTime.setBlank();
                }
            } catch (NumberFormatException nfe) {
                // The default is parsed without a guard, so a non-numeric default would propagate
                // out of refreshPanel.
                ansWaitTime.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("Clear_Archive_Bit_Incr_Wait")));
            }
            if (!all) {
                return;
            }
        }
        // Unlike most blocks, this one has no early return. With all false, the later blocks are
        // still guarded by lastFocus, so nothing else is reloaded.
        if (all || lastFocus == rbTimeStamp || lastFocus == rbArchiveBit) {
            if (HPD.isPropertySame("Use_Archive_Bit")) {
                str = HPD.getProperty(firstHost + "Use_Archive_Bit");
                // A null value leaves the current radio selection unchanged.
                if (str != null) {
                    if (str.equals("YES")) {
                        rbArchiveBit.setSelected(true);
                    } else {
                        rbTimeStamp.setSelected(true);
                    }
                }
            } else {  // not same - select hidden button
                rbhidden.setSelected(true);
            }
        }
        // Loaded only while visible. Agreeing hosts give a two-state box checked exactly when the
        // value is "YES", and disagreeing hosts give mixed state 1.
        if (tcbChgJournal.isVisible() && (all || lastFocus == tcbChgJournal)) {
            if (HPD.isPropertySame("ChangeJournalUse")) {
                tcbChgJournal.setTriStateBehavior(false);
                tcbChgJournal.setSelected(HPD.getProperty(firstHost + "ChangeJournalUse").equals("YES"));
            } else {
                tcbChgJournal.setTriStateBehavior(true);
                tcbChgJournal.setState(1);
            }
            if (!all) {
                return;
            }
        }
        if (all || lastFocus == ansTimeOverlap) {
            try {
                if (HPD.isPropertySame("Time_Overlap")) {
                    ansTimeOverlap.setAllowBlank(false);
                    ansTimeOverlap.setCurrentValue(Integer.parseInt(HPD.getProperty(firstHost + "Time_Overlap")));
                } else {
                    ansTimeOverlap.setAllowBlank(true);
                    ansTimeOverlap.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansTimeOverlap.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("Time_Overlap")));
            }
            if (!all) {
                return;
            }
        }
        if (all || lastFocus == ansCommBufSize) {
            try {
                if (HPD.isPropertySame("Buffer_Size")) {
                    ansCommBufSize.setAllowBlank(false);
                    ansCommBufSize.setCurrentValue(Integer.parseInt(HPD.getProperty(firstHost + "Buffer_Size")));
                } else {
                    ansCommBufSize.setAllowBlank(true);
                    ansCommBufSize.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansCommBufSize.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("Buffer_Size")));
            }
            if (!all) {
                return;
            }
        }
        if (all || lastFocus == ansMaxErrors) {
            // Host names come as a comma-separated list and are trimmed before each key is built.
            hostsArr = HPD.getHostNames().split(",");
            try {
                if (HPD.isPropertySame("Error_Messages_Max")) {
                    int maxNumErrors = Integer.parseInt(HPD.getProperty(firstHost + "Error_Messages_Max"));
                    // A limit of 0 is shown as an unchecked box, meaning no limit. Any other value
                    // checks the box and shows the number.
                    if (maxNumErrors == 0) {
                        tcbMaxErrors.setTriStateBehavior(false);
                        tcbMaxErrors.setSelected(false);
                    } else {
                        tcbMaxErrors.setTriStateBehavior(false);
                        tcbMaxErrors.setSelected(true);
                        ansMaxErrors.setAllowBlank(false);
                        ansMaxErrors.setCurrentValue(maxNumErrors);
                    }
                } else {
                    // find the first host that has no error limit
                    int i;
                    // Stops at the first host whose limit is 0. For example, with a=10 and b=20
                    // the loop reaches i=2 (all limited, values differ), but with a=10 and b=0 it
                    // stops at i=1. A non-numeric value here jumps to the catch below.
                    for (i = 0;
                            (i < hostsArr.length)
                            && (Integer.parseInt(HPD.getProperty(hostsArr[i].trim() + "." + "Error_Messages_Max")) != 0);
                            i++) {
                        ;
                    }
                    // Every host has some limit but the numbers differ: the box is checked with a
                    // blank spinner, so saving leaves each host's number alone.
                    if (i == hostsArr.length) {
                        tcbMaxErrors.setTriStateBehavior(false);
                        tcbMaxErrors.setSelected(true);
                        ansMaxErrors.setAllowBlank(true);
                        ansMaxErrors.setBlank();
                    } else {
                        // Some hosts are unlimited and others are not, so the box shows mixed
                        // state 1 and nothing is written for this setting.
                        tcbMaxErrors.setTriStateBehavior(true);
                        tcbMaxErrors.setState(1);
                    }


                }
            } catch (NumberFormatException nfe) {
                // The default value is placed in the spinner, but the checkbox state is not
                // touched on this path.
                ansMaxErrors.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("Error_Messages_Max")));
            }
            if (!all) {
                return;
            }
        }
        if (all || lastFocus == ansKeepStat) {
            try {
                // Same agree-or-blank pattern as the other numeric spinners.
                if (HPD.isPropertySame("KEEP_LOGS_DAYS")) {
                    ansKeepStat.setAllowBlank(false);
                    ansKeepStat.setCurrentValue(Integer.parseInt(HPD.getProperty(firstHost + "KEEP_LOGS_DAYS")));
                } else {
                    ansKeepStat.setAllowBlank(true);
                    ansKeepStat.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansKeepStat.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("KEEP_LOGS_DAYS")));
            }
            if (!all) {
                return;
            }
        }
        if (all || lastFocus == ansUserDirTimeOuts) {
            try {
                if (HPD.isPropertySame("User_Directed_Timeout")) {
                    ansUserDirTimeOuts.setAllowBlank(false);
                    ansUserDirTimeOuts.setCurrentValue(Integer.parseInt(HPD.getProperty(firstHost + "User_Directed_Timeout")));
                } else {
                    ansUserDirTimeOuts.setAllowBlank(true);
                    ansUserDirTimeOuts.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansUserDirTimeOuts.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("User_Directed_Timeout")));
            }
            if (!all) {
                return;
            }
        }
        // Same agree-or-mixed pattern as the change-journal box, but with no visibility condition.
        if (all || lastFocus == tcbPerDefSearch) {
            if (HPD.isPropertySame("Perform_Default_Search")) {
                tcbPerDefSearch.setTriStateBehavior(false);
                tcbPerDefSearch.setSelected(HPD.getProperty(firstHost + "Perform_Default_Search").equals("YES"));
            } else {
                tcbPerDefSearch.setTriStateBehavior(true);
                tcbPerDefSearch.setState(1);
            }
            if (!all) {
                return;
            }
        }
        // After a full reload, the dependent enable states are re-derived. Passing true keeps the
        // loaded error limit instead of resetting a blank spinner to 1.
        if (all) {
            onMaxErrorsClick(true);
            onChgJournal();
        }
    }

    /**
     * Writes each setting to all hosts only when its control holds a definite value. A blank combo
     * entry, blank spinners, mixed tri-state boxes and the hidden radio are skipped, leaving
     * per-host values intact. retVal is never assigned, so the result is always null.
     */
    String updateChangedProperties() {
        int val;
        String retVal = null;


        // Saves the index as text; for example, the second general-level item is saved as "1".
        if (lcGenLevel.getSelectedItem() != "") {
            val = lcGenLevel.getSelectedIndex();
            HPD.setPropertyForAllHosts("Debug_Level", val + "");
        }


        if (lcTcpLevel.getSelectedItem() != "") {
            val = lcTcpLevel.getSelectedIndex();
            HPD.setPropertyForAllHosts("Debug_TCP", val + "");
        }

        if (!ansWaitTime.isBlank()) {
            val = ansWaitTime.getCurrentValue();
            HPD.setPropertyForAllHosts("Clear_Archive_Bit_Incr_Wait", val + "");
        }

        // When rbhidden is selected (hosts differed and the user chose nothing), neither branch
        // writes Use_Archive_Bit.
        if (rbTimeStamp.isSelected()) {
            HPD.setPropertyForAllHosts("Use_Archive_Bit", "NO");
        } else if (rbArchiveBit.isSelected()) {
            HPD.setPropertyForAllHosts("Use_Archive_Bit", "YES");
        }

        // Skipped while hidden or in mixed state 1, so the journal setting is written only from a
        // state the user can see as definite.
        if (tcbChgJournal.isVisible() && tcbChgJournal.getState() != 1) {
            HPD.setPropertyForAllHosts("ChangeJournalUse", getYesNo(tcbChgJournal.isSelected()));
        }
        if (!ansTimeOverlap.isBlank()) {
            val = ansTimeOverlap.getCurrentValue();
            HPD.setPropertyForAllHosts("Time_Overlap", val + "");
        }

        if (!ansCommBufSize.isBlank()) {
            val = ansCommBufSize.getCurrentValue();
            HPD.setPropertyForAllHosts("Buffer_Size", val + "");
        }
        // Unchecked writes "0" (no limit). Checked writes the spinner value, unless the spinner is
        // blank, as it is after refreshPanel finds differing non-zero limits.
        if (tcbMaxErrors.getState() != 1) {
            if (tcbMaxErrors.isSelected()) {
                if (!ansMaxErrors.isBlank()) {
                    val = ansMaxErrors.getCurrentValue();
                    HPD.setPropertyForAllHosts("Error_Messages_Max", val + "");
                }
            } else {
                HPD.setPropertyForAllHosts("Error_Messages_Max", 0 + "");
            }
        }

        if (!ansKeepStat.isBlank()) {
            val = ansKeepStat.getCurrentValue();
            HPD.setPropertyForAllHosts("KEEP_LOGS_DAYS", val + "");
        }
        if (!ansUserDirTimeOuts.isBlank()) {
            val = ansUserDirTimeOuts.getCurrentValue();
            HPD.setPropertyForAllHosts("User_Directed_Timeout", val + "");
        }

        if (tcbPerDefSearch.getState() != 1) {
            HPD.setPropertyForAllHosts("Perform_Default_Search", getYesNo(tcbPerDefSearch.isSelected()));
        }

        return (retVal);
    }

    /**
     * Resets the same property keys that refreshPanel and updateChangedProperties handle; a new
     * setting on this page needs an entry in all three. The widgets are not refreshed here.
     */
    protected void resetToDefaults() {

        HPD.resetToDefaultForAllHosts("Debug_Level");
        HPD.resetToDefaultForAllHosts("Debug_TCP");
        HPD.resetToDefaultForAllHosts("Clear_Archive_Bit_Incr_Wait");
        HPD.resetToDefaultForAllHosts("Use_Archive_Bit");
        HPD.resetToDefaultForAllHosts("ChangeJournalUse");
        HPD.resetToDefaultForAllHosts("Time_Overlap");
        HPD.resetToDefaultForAllHosts("Buffer_Size");
        HPD.resetToDefaultForAllHosts("Error_Messages_Max");
        HPD.resetToDefaultForAllHosts("KEEP_LOGS_DAYS");
        HPD.resetToDefaultForAllHosts("User_Directed_Timeout");
        HPD.resetToDefaultForAllHosts("Perform_Default_Search");
    }

    protected int getNodeID() {
        return 26;
    }
}
