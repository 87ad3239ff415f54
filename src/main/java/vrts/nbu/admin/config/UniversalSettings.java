/*
 * Builds a settings page for properties shared by every selected host, loads it from per-host
 * values and writes edits back to all hosts at once. getMyDisplayComponent assembles the Swing
 * controls, and refreshPanel fills each one from keys of the form "host.NAME", read for the first
 * host. When hosts disagree, refreshPanel leaves a control blank, puts it in its middle tri-state,
 * or selects an invisible radio button, and updateChangedProperties skips any control left that
 * way. The browse-limit property is spread over two check boxes and a day spinner, and
 * onRestoreTimeFrame and onLastBackup keep those three consistent. onValidatePage and the action
 * listeners add confirmation and warning dialogs around loading and saving.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;
import vrts.common.utilities.Util;

class UniversalSettings extends ConfigObject implements FocusListener, LocalizedConstants
{
    /**
     * Every control field is created by getUpperLeftPanel or getLowerLeftPanel, so all of them are
     * null until getMyDisplayComponent has run, and refreshPanel must not be called before then.
     */
    CommonLabel lb_restoreRetries;
    CommonLabel clDays;
    AutoNumberSpinner sp_restoreRetries;
    AutoNumberSpinner ansInitialBrowseSearchLimit;
    TriStateCheckBox tcb_allowServerFileWrites;
    TriStateCheckBox tcb_allowNonReservedPorts;
    TriStateCheckBox tcb_PerformanceData;
    CommonLabel lb_NetworkInterface;
    TriStateTextField tf_NetworkInterface;
    CommonLabel lb_PreferredGroup;
    CommonLabel lbExample;
    TriStateTextField tf_PreferredGroup;
    CommonRadioButton rb_serverSendsMail;
    CommonRadioButton rb_clientSendsMail;
    CommonRadioButton rb_hidden;
    ButtonGroup btngrp_clientServerSendsMail;
    MultilineLabel lb_emailAddr;
    TriStateTextField tf_emailAddr;
    TriStateCheckBox tcbRestoreTimeFrame;
    TriStateCheckBox tcbLastBackup;
    JPanel displayComponent;
    JPanel lowerLeftPanel;
    String title;
    /**
     * hName is the first host from the last refreshPanel, and hNameDot is that name plus "." used
     * as a key prefix; for host "alpha", the retries value is read from "alpha.RESTORE_RETRIES".
     */
    String hName;
    String hNameDot;
    private static int NOBUTTON;
    private static final String Multiple = "Multiple";
    
    UniversalSettings() {
        super();
        this.title = LocalizedConstants.SS_UniversalSettings;
    }
    
    String getDisplayName() {
        return this.title;
    }
    
    ImageIcon getImageIcon() {
        return new ImageIcon(LocalizedConstants.URL_GF_UniversalSettings);
    }
    
    /**
     * clDays is created here because getUpperLeftPanel places it. getUpperLeftPanel must also run
     * before getMiddlePanel, which only lays out check boxes the upper panel created. Anchor 17 is
     * GridBagConstraints.WEST and fill 0 is NONE.
     */
    protected JPanel getMyDisplayComponent() {
        this.clDays = new CommonLabel(LocalizedConstants.LB_Days);
        final JPanel displayComponent = new JPanel(new GridBagLayout());
        final Insets insets = new Insets(4, 2, 2, 2);
        GUIHelper.addTo(displayComponent, this.getUpperLeftPanel(), 0, 0, 1, 1, 0.0, 0.0, 17, 0, insets, 0, 0);
        GUIHelper.addTo(displayComponent, this.getMiddlePanel(), 0, 1, 3, 1, 0.0, 0.0, 17, 0, insets, 0, 0);
        GUIHelper.addTo(displayComponent, this.getLowerLeftPanel(), 0, 2, 1, 1, 0.0, 0.0, 17, 0, insets, 0, 0);
        return displayComponent;
    }
    
    private JPanel getUpperLeftPanel() {
        this.tcb_allowServerFileWrites = new TriStateCheckBox(LocalizedConstants.BT_AllowServer_FileWrites);
        // Moving the box to state 0 asks for confirmation: the first button (Yes) keeps it
        // cleared, and any other index re-checks it, undoing the click.
        this.tcb_allowServerFileWrites.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                final int state = UniversalSettings.this.tcb_allowServerFileWrites.getState();
                if (state == 0) {
                    final String[] array = { LocalizedConstants.BT_Yes, LocalizedConstants.BT_No };
                    final AttentionDialog attentionDialog = new AttentionDialog(HPD.getInstance(), LocalizedConstants.ERROR_DisallowServerFileWrites, array, LocalizedConstants.ERROR_Information);
                    attentionDialog.setVisible(true);
                    if (attentionDialog.getSelectedButtonIndex() == 0) {
                        UniversalSettings.this.tcb_allowServerFileWrites.setSelected(false);
                    }
                    else {
                        UniversalSettings.this.tcb_allowServerFileWrites.setSelected(true);
                    }
                    attentionDialog.dispose();
                }
            }
        });
        this.tcb_allowNonReservedPorts = new TriStateCheckBox(LocalizedConstants.LB_Accept_Conn_NR_Ports);
        this.tcb_PerformanceData = new TriStateCheckBox(LocalizedConstants.LB_Performance_DC);
        this.lb_NetworkInterface = new CommonLabel(LocalizedConstants.LB_Use_Network_Interface);
        this.tf_NetworkInterface = new TriStateTextField(30);
        this.tf_NetworkInterface.setAllowedBlank(true);
        this.lb_PreferredGroup = new CommonLabel(LocalizedConstants.LB_Use_Preferred_Group);
        this.lbExample = new CommonLabel(LocalizedConstants.LB_Domain_Or_Grp);
        this.tf_PreferredGroup = new TriStateTextField(30);
        this.tf_PreferredGroup.setAllowedBlank(true);
        this.lb_restoreRetries = new CommonLabel(LocalizedConstants.LB_RestoreRetries);
        this.sp_restoreRetries = new AutoNumberSpinner(5, 1, 0, 3);
        this.tcbRestoreTimeFrame = new TriStateCheckBox(LocalizedConstants.LB_Browse_TimeFrame);
        // Both browse boxes start as plain two-state boxes; refreshPanel switches one to tri-state
        // only when hosts disagree about the browse limit.
        this.tcbRestoreTimeFrame.setTriStateBehavior(false);
        this.tcbRestoreTimeFrame.addActionListener(new CheckBoxActionListener());
        this.ansInitialBrowseSearchLimit = new AutoNumberSpinner(5, 0, 1, 32767);
        this.tcbLastBackup = new TriStateCheckBox(LocalizedConstants.LB_Last_FBackup);
        this.tcbLastBackup.setTriStateBehavior(false);
        this.tcbLastBackup.addActionListener(new CheckBoxActionListener());
        // Registers the page for focus events on the day spinner, so focusGained runs when the
        // spinner takes focus.
        this.ansInitialBrowseSearchLimit.addFocusListener(this);
        JPanel mainPanel = new JPanel(new GridBagLayout());
        final Insets insets = new Insets(0, 0, 0, 0);
        final JPanel panel = new JPanel(new GridBagLayout());
        final JPanel panel2 = new JPanel(new GridBagLayout());
        // panel2 keeps the day spinner and its "days" label side by side in one grid cell of the
        // browse column.
        GUIHelper.addTo(panel2, this.ansInitialBrowseSearchLimit, 0, 0, 1, 1, 0.0, 0.0, 17, 0, new Insets(3, 10, 0, 1), 0, 0);
        GUIHelper.addTo(panel2, this.clDays, 1, 0, 1, 1, 0.0, 0.0, 17, 0, new Insets(3, 1, 1, 1), 0, 0);
        GUIHelper.addTo(mainPanel, this.lb_restoreRetries, 0, 0, 1, 1, 0.0, 0.0, 17, 0, new Insets(3, 10, 0, 1), 0, 0);
        GUIHelper.addTo(mainPanel, this.tcbRestoreTimeFrame, 6, 0, 8, 1, 0.0, 0.0, 17, 0, new Insets(3, 80, 0, 0), 0, 0);
        GUIHelper.addTo(mainPanel, this.sp_restoreRetries, 0, 1, 2, 1, 0.0, 0.0, 17, 0, new Insets(3, 10, 0, 1), 0, 0);
        GUIHelper.addTo(mainPanel, panel2, 6, 1, 3, 1, 0.0, 0.0, 17, 0, new Insets(3, 90, 1, 1), 0, 0);
        GUIHelper.addTo(mainPanel, this.tcbLastBackup, 6, 2, 2, 1, 0.0, 0.0, 17, 0, new Insets(3, 100, 0, 0), 0, 0);
        GUIHelper.addTo(panel, mainPanel, 0, 0, 3, 1, 0.0, 0.0, 17, 0, new Insets(0, 2, 1, 1), 0, 0);
        // A fresh panel is built for the network rows; the first mainPanel is already held in row
        // 0 of panel, so reusing the variable loses nothing.
        mainPanel = new JPanel(new GridBagLayout());
        GUIHelper.addTo(mainPanel, this.lb_NetworkInterface, 0, 1, 1, 1, 0.0, 0.0, 17, 0, new Insets(3, 10, 0, 1), 0, 0);
        // Fill 2 (HORIZONTAL) with an internal x-padding of 150 makes the interface and group
        // fields wider than their column count alone.
        GUIHelper.addTo(mainPanel, this.tf_NetworkInterface, 0, 2, 1, 1, 0.0, 0.0, 17, 2, new Insets(0, 10, 0, 1), 150, 0);
        GUIHelper.addTo(mainPanel, this.lb_PreferredGroup, 0, 3, 1, 1, 0.0, 0.0, 17, 0, new Insets(3, 10, 0, 1), 0, 0);
        GUIHelper.addTo(mainPanel, this.tf_PreferredGroup, 0, 4, 1, 1, 0.0, 0.0, 17, 2, new Insets(3, 10, 0, 1), 150, 0);
        GUIHelper.addTo(mainPanel, this.lbExample, 1, 4, 1, 1, 0.0, 0.0, 17, 0, new Insets(3, 1, 0, 1), 0, 0);
        GUIHelper.addTo(panel, mainPanel, 0, 1, 3, 1, 0.0, 0.0, 17, 0, new Insets(0, 2, 1, 1), 0, 0);
        return panel;
    }
    
    private JPanel getMiddlePanel() {
        final Insets insets = new Insets(0, 0, 0, 0);
        final JPanel panel = new JPanel(new GridBagLayout());
        GUIHelper.addTo(panel, this.tcb_allowServerFileWrites, 0, 0, 1, 1, 0.0, 0.0, 17, 0, insets, 0, 0);
        GUIHelper.addTo(panel, this.tcb_allowNonReservedPorts, 0, 1, 1, 1, 0.0, 0.0, 17, 0, insets, 0, 0);
        GUIHelper.addTo(panel, this.tcb_PerformanceData, 0, 2, 1, 1, 0.0, 0.0, 17, 0, insets, 0, 0);
        return panel;
    }
    
    private JPanel getLowerLeftPanel() {
        final JPanel lowerLeftPanel = new JPanel(new GridBagLayout());
        // Kept in a field so hideIrrelevantCtrlsOnNetware can hide the whole bordered group,
        // border included, and not just its children.
        this.lowerLeftPanel = lowerLeftPanel;
        lowerLeftPanel.setBorder(new TitledBorder(LocalizedConstants.SS_Admin));
        this.rb_serverSendsMail = new CommonRadioButton(LocalizedConstants.BT_ServerSendsMail);
        this.rb_clientSendsMail = new CommonRadioButton(LocalizedConstants.BT_ClientSendsMail);
        // Invisible button selected when the hosts disagree, so neither visible option appears chosen
        this.rb_hidden = new CommonRadioButton();
        this.rb_hidden.setVisible(false);
        this.btngrp_clientServerSendsMail = new ButtonGroup();
        this.btngrp_clientServerSendsMail.add(this.rb_serverSendsMail);
        this.btngrp_clientServerSendsMail.add(this.rb_clientSendsMail);
        // All three buttons share one group, so selecting rb_hidden clears both visible buttons at
        // once.
        this.btngrp_clientServerSendsMail.add(this.rb_hidden);
        this.lb_emailAddr = new MultilineLabel(LocalizedConstants.LB_Emailaddressfortheadministrator_ofthis_NetBackupclient, 2, 30);
        (this.tf_emailAddr = new TriStateTextField(40)).setMinimumSize(this.tf_emailAddr.getPreferredSize());
        this.tf_emailAddr.setAllowedBlank(true);
        GUIHelper.addTo(this.lowerLeftPanel, this.rb_serverSendsMail, 0, 0, 2, 1, 0.0, 0.0, 17, 0, new Insets(1, 2, 1, 1), 0, 0);
        GUIHelper.addTo(this.lowerLeftPanel, this.rb_clientSendsMail, 0, 1, 2, 1, 0.0, 0.0, 17, 0, new Insets(1, 2, 1, 1), 0, 0);
        GUIHelper.addTo(this.lowerLeftPanel, this.lb_emailAddr, 0, 2, 1, 1, 0.0, 0.0, 17, 0, new Insets(5, 2, 1, 2), 0, 0);
        GUIHelper.addTo(this.lowerLeftPanel, this.tf_emailAddr, 0, 3, 1, 1, 0.0, 0.0, 17, 0, new Insets(1, 2, 1, 2), 0, 0);
        return this.lowerLeftPanel;
    }
    
    /**
     * With b true every control is reloaded; with b false only the control matching lastFocus is
     * reloaded, and the method returns right after that control's block. Visibility is set first
     * because the browse-limit block and both save and reset test isVisible.
     */
    protected void refreshPanel(final boolean b) {
        // Host type 3 hides all four browse-limit controls, so updateChangedProperties and
        // resetToDefaults leave INITIAL_BROWSE_SEARCH_LIMIT untouched for it.
        if (HPD.getHostType() == 3) {
            this.tcbRestoreTimeFrame.setVisible(false);
            this.ansInitialBrowseSearchLimit.setVisible(false);
            this.tcbLastBackup.setVisible(false);
            this.clDays.setVisible(false);
        }
        else {
            this.tcbRestoreTimeFrame.setVisible(true);
            this.ansInitialBrowseSearchLimit.setVisible(true);
            this.clDays.setVisible(true);
            this.tcbLastBackup.setVisible(true);
        }
        // Netware clients pass false, which hides the preferred-group, performance and mail
        // controls.
        if (HPD.checkIfNetwareClients()) {
            this.hideIrrelevantCtrlsOnNetware(false);
        }
        else {
            this.hideIrrelevantCtrlsOnNetware(true);
        }
        this.hName = HPD.getFirstHostName();
        this.hNameDot = this.hName + ".";
        // The browse-limit block has no early return, unlike the blocks below; with b false the
        // later blocks simply fail their focus tests.
        if (this.ansInitialBrowseSearchLimit.isVisible() && (b || this.lastFocus == this.ansInitialBrowseSearchLimit)) {
            try {
                final String[] split = HPD.getHostNames().split(",");
                // The first host's value is parsed before the sameness test, so a non-numeric
                // value there goes to the catch even when hosts differ.
                final int int1 = Integer.parseInt(HPD.getProperty(this.hNameDot + "INITIAL_BROWSE_SEARCH_LIMIT"));
                if (!HPD.isPropertySame("INITIAL_BROWSE_SEARCH_LIMIT")) {
                    boolean b2 = false;
                    boolean b3 = false;
                    // Scans every host: b3 marks any host at 0 (last backup) and b2 marks any host
                    // at -1 (no time frame). With values 0 and 7, b3 alone is set, so the
                    // last-backup box shows its middle state and the time-frame box stays checked.
                    for (int i = 0; i < split.length; ++i) {
                        final int int2 = Integer.parseInt(HPD.getProperty(split[i] + "." + "INITIAL_BROWSE_SEARCH_LIMIT"));
                        if (int2 == 0) {
                            b3 = true;
                        }
                        if (int2 == -1) {
                            b2 = true;
                        }
                    }
                    if (!b2 && b3) {
                        this.tcbLastBackup.setTriStateBehavior(true);
                        this.tcbLastBackup.setState(1);
                        this.tcbRestoreTimeFrame.setTriStateBehavior(false);
                        this.tcbRestoreTimeFrame.setSelected(true);
                    }
                    else if (b2 && !b3) {
                        this.tcbRestoreTimeFrame.setTriStateBehavior(true);
                        this.tcbRestoreTimeFrame.setState(1);
                        this.tcbLastBackup.setTriStateBehavior(false);
                        this.tcbLastBackup.setSelected(false);
                    }
                    else if (b2 && b3) {
                        this.tcbRestoreTimeFrame.setTriStateBehavior(true);
                        this.tcbLastBackup.setTriStateBehavior(true);
                        this.tcbLastBackup.setState(1);
                        this.tcbRestoreTimeFrame.setState(1);
                    }
                    else {
                        this.ansInitialBrowseSearchLimit.setAllowBlank(true);
                        this.ansInitialBrowseSearchLimit.setBlank();
                        this.tcbRestoreTimeFrame.setTriStateBehavior(false);
                        this.tcbLastBackup.setTriStateBehavior(false);
                        this.tcbRestoreTimeFrame.setSelected(true);
                        this.tcbLastBackup.setSelected(false);
                    }
                }
                else if (int1 == -1) {
                    this.tcbRestoreTimeFrame.setTriStateBehavior(false);
                    this.tcbRestoreTimeFrame.setSelected(false);
                }
                else if (int1 == 0) {
                    this.tcbRestoreTimeFrame.setTriStateBehavior(false);
                    this.tcbRestoreTimeFrame.setSelected(true);
                    this.tcbLastBackup.setTriStateBehavior(false);
                    this.tcbLastBackup.setSelected(true);
                }
                else {
                    this.tcbLastBackup.setTriStateBehavior(false);
                    this.tcbRestoreTimeFrame.setTriStateBehavior(false);
                    this.tcbRestoreTimeFrame.setSelected(true);
                    this.tcbLastBackup.setSelected(false);
                    this.ansInitialBrowseSearchLimit.setAllowBlank(false);
                    this.ansInitialBrowseSearchLimit.setCurrentValue(Integer.parseInt(int1 + ""));
                }
            }
            catch (NumberFormatException ex) {
                this.ansInitialBrowseSearchLimit.setCurrentValue(0);
            }
            // Syncs the enabled state of the spinner, label and last-backup box with the boxes
            // just set. Passing true keeps a blank spinner blank and does not replace it with 1.
            this.onRestoreTimeFrame(true);
        }
        if (b || this.lastFocus == this.sp_restoreRetries) {
            try {
                // Differing retry counts leave the spinner blank, and updateChangedProperties then
                // writes nothing for RESTORE_RETRIES.
                if (HPD.isPropertySame("RESTORE_RETRIES")) {
                    this.sp_restoreRetries.setAllowBlank(false);
                    this.sp_restoreRetries.setCurrentValue(Integer.parseInt(HPD.getProperty(this.hNameDot + "RESTORE_RETRIES")));
                }
                else {
                    this.sp_restoreRetries.setAllowBlank(true);
                    this.sp_restoreRetries.setBlank();
                }
            }
            catch (NumberFormatException ex2) {
                try {
                    this.sp_restoreRetries.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("RESTORE_RETRIES")));
                }
                catch (NumberFormatException ex3) {
                    this.sp_restoreRetries.setCurrentValue(0);
                }
            }
            // A focus-driven refresh stops here, since only the control that had focus needed
            // reloading.
            if (!b) {
                return;
            }
        }
        if (b || this.lastFocus == this.tf_PreferredGroup) {
            if (HPD.isPropertySame("PREFERRED_GROUP")) {
                this.tf_PreferredGroup.setTriStateBehavior(false);
                this.tf_PreferredGroup.setText(HPD.getProperty(this.hNameDot + "PREFERRED_GROUP"));
            }
            else {
                // When hosts differ, the field only switches to tri-state and its text is left as
                // it was; save then skips it.
                this.tf_PreferredGroup.setTriStateBehavior(true);
            }
            if (!b) {
                return;
            }
        }
        if (b || this.lastFocus == this.tcb_allowServerFileWrites) {
            if (HPD.isPropertySame("DISALLOW_SERVER_FILE_WRITES")) {
                this.tcb_allowServerFileWrites.setTriStateBehavior(false);
                // The box means "allow" while the property means "disallow", so the box is checked
                // unless the stored value is exactly "YES".
                this.tcb_allowServerFileWrites.setSelected(!HPD.getProperty(this.hNameDot + "DISALLOW_SERVER_FILE_WRITES").equals("YES"));
            }
            else {
                this.tcb_allowServerFileWrites.setTriStateBehavior(true);
                // State 1 is the mixed state that updateChangedProperties and the save checks
                // treat as "leave unchanged".
                this.tcb_allowServerFileWrites.setState(1);
            }
            if (!b) {
                return;
            }
        }
        if (b || this.lastFocus == this.tcb_allowNonReservedPorts) {
            if (HPD.isPropertySame("ALLOW_NON_RESERVED_PORTS")) {
                this.tcb_allowNonReservedPorts.setTriStateBehavior(false);
                this.tcb_allowNonReservedPorts.setSelected(HPD.getProperty(this.hNameDot + "ALLOW_NON_RESERVED_PORTS").equals("YES"));
            }
            else {
                this.tcb_allowNonReservedPorts.setTriStateBehavior(true);
                this.tcb_allowNonReservedPorts.setState(1);
            }
            if (!b) {
                return;
            }
        }
        if (b || this.lastFocus == this.tcb_PerformanceData) {
            if (HPD.isPropertySame("ENABLE_PERFORMANCE_DATA_COLLECTION")) {
                this.tcb_PerformanceData.setTriStateBehavior(false);
                this.tcb_PerformanceData.setSelected(HPD.getProperty(this.hNameDot + "ENABLE_PERFORMANCE_DATA_COLLECTION").equals("YES"));
            }
            else {
                this.tcb_PerformanceData.setTriStateBehavior(true);
                this.tcb_PerformanceData.setState(1);
            }
            if (!b) {
                return;
            }
        }
        if (b || this.lastFocus == this.tf_NetworkInterface) {
            if (HPD.isPropertySame("REQUIRED_INTERFACE")) {
                this.tf_NetworkInterface.setTriStateBehavior(false);
                this.tf_NetworkInterface.setText(HPD.getProperty(this.hNameDot + "REQUIRED_INTERFACE"));
            }
            else {
                this.tf_NetworkInterface.setTriStateBehavior(true);
            }
            if (!b) {
                return;
            }
        }
        // Focus on either visible mail button reloads the shared mail choice.
        if (b || this.lastFocus == this.rb_serverSendsMail || this.lastFocus == this.rb_clientSendsMail) {
            if (HPD.isPropertySame("SERVER_SENDS_MAIL")) {
                if (HPD.getProperty(this.hNameDot + "SERVER_SENDS_MAIL").equals("YES")) {
                    this.rb_serverSendsMail.setSelected(true);
                }
                else {
                    this.rb_clientSendsMail.setSelected(true);
                }
            }
            else {
                // Selecting the hidden button clears both visible ones, so updateChangedProperties
                // writes no SERVER_SENDS_MAIL.
                this.rb_hidden.setSelected(true);
            }
            if (!b) {
                return;
            }
        }
        if (b || this.lastFocus == this.tf_emailAddr) {
            if (HPD.isPropertySame("USEMAIL")) {
                this.tf_emailAddr.setTriStateBehavior(false);
                this.tf_emailAddr.setText(HPD.getProperty(this.hNameDot + "USEMAIL"));
            }
            else {
                this.tf_emailAddr.setTriStateBehavior(true);
            }
        }
    }
    
    /**
     * true shows and false hides the listed controls; refreshPanel passes false when Netware
     * clients are present. The bordered lower-left panel is hidden along with each of its
     * children.
     */
    private void hideIrrelevantCtrlsOnNetware(final boolean visible) {
        this.lb_PreferredGroup.setVisible(visible);
        this.tf_PreferredGroup.setVisible(visible);
        this.lbExample.setVisible(visible);
        this.tcb_PerformanceData.setVisible(visible);
        this.rb_serverSendsMail.setVisible(visible);
        this.rb_clientSendsMail.setVisible(visible);
        this.lowerLeftPanel.setVisible(visible);
        this.lb_emailAddr.setVisible(visible);
        this.tf_emailAddr.setVisible(visible);
    }
    
    /**
     * Writes each edited value to every host with setPropertyForAllHosts. A blank spinner, a
     * tri-state text field, a check box in state 1 and a mail choice held by the hidden button
     * each leave their property untouched. The return value is always null.
     */
    String updateChangedProperties() {
        int n = 0;
        final Object o = null;
        if (!this.sp_restoreRetries.isBlank()) {
            n = this.sp_restoreRetries.getCurrentValue();
            HPD.setPropertyForAllHosts("RESTORE_RETRIES", n + "");
        }
        // Both fields are trimmed before saving, so "  eth0 " is stored as "eth0"; an empty field
        // writes an empty string.
        final String trim = this.tf_NetworkInterface.getText().trim();
        if (!this.tf_NetworkInterface.isTriState()) {
            HPD.setPropertyForAllHosts("REQUIRED_INTERFACE", trim);
        }
        final String trim2 = this.tf_PreferredGroup.getText().trim();
        if (!this.tf_PreferredGroup.isTriState()) {
            HPD.setPropertyForAllHosts("PREFERRED_GROUP", trim2);
        }
        if (!this.tf_emailAddr.isTriState()) {
            // StringTokenizer skips empty tokens, so " a@x , ,b@y " is saved as "a@x,b@y". An
            // empty field saves an empty string.
            final StringTokenizer stringTokenizer = new StringTokenizer(this.tf_emailAddr.getText().trim(), ",");
            String s = "";
            while (stringTokenizer.hasMoreTokens()) {
                s += stringTokenizer.nextToken().trim();
                if (stringTokenizer.hasMoreTokens()) {
                    s += ",";
                }
            }
            HPD.setPropertyForAllHosts("USEMAIL", s);
        }
        // INITIAL_BROWSE_SEARCH_LIMIT is -1 when the time-frame box is unchecked, 0 when the
        // last-backup box is checked, and otherwise the spinner's day count, e.g. 7. Nothing is
        // written while the time-frame box is hidden, either box is in state 1, or the day
        // spinner is hidden or blank.
        if (this.tcbRestoreTimeFrame.isVisible()) {
            if (this.tcbRestoreTimeFrame.getState() != 1) {
                if (this.tcbRestoreTimeFrame.isSelected()) {
                    if (this.tcbLastBackup.getState() != 1) {
                        if (!this.tcbLastBackup.isSelected()) {
                            if (this.ansInitialBrowseSearchLimit.isVisible() && !this.ansInitialBrowseSearchLimit.isBlank()) {
                                n = this.ansInitialBrowseSearchLimit.getCurrentValue();
                                HPD.setPropertyForAllHosts("INITIAL_BROWSE_SEARCH_LIMIT", n + "");
                            }
                        }
                        else {
                            n = 0;
                            HPD.setPropertyForAllHosts("INITIAL_BROWSE_SEARCH_LIMIT", n + "");
                        }
                    }
                }
                else {
                    n = -1;
                    HPD.setPropertyForAllHosts("INITIAL_BROWSE_SEARCH_LIMIT", n + "");
                }
            }
        }
        // Each box writes unless it is in state 1; DISALLOW_SERVER_FILE_WRITES gets the inverse of
        // the box, so a checked box saves "no".
        if (this.tcb_allowServerFileWrites.getState() != 1) {
            HPD.setPropertyForAllHosts("DISALLOW_SERVER_FILE_WRITES", ConfigObject.getYesNo(!this.tcb_allowServerFileWrites.isSelected()));
        }
        if (this.tcb_allowNonReservedPorts.getState() != 1) {
            HPD.setPropertyForAllHosts("ALLOW_NON_RESERVED_PORTS", ConfigObject.getYesNo(this.tcb_allowNonReservedPorts.isSelected()));
        }
        if (this.tcb_PerformanceData.getState() != 1) {
            HPD.setPropertyForAllHosts("ENABLE_PERFORMANCE_DATA_COLLECTION", ConfigObject.getYesNo(this.tcb_PerformanceData.isSelected()));
        }
        // Written only when a visible button is chosen; the hidden button, selected when hosts
        // disagree, is neither of these.
        if (this.rb_serverSendsMail.isSelected() || this.rb_clientSendsMail.isSelected()) {
            HPD.setPropertyForAllHosts("SERVER_SENDS_MAIL", ConfigObject.getYesNo(this.rb_serverSendsMail.isSelected()));
        }
        return null;
    }
    
    /**
     * Resets every property on this page to its default on all hosts without reloading the
     * controls. The browse limit is reset only while its spinner is visible, which host type 3
     * prevents.
     */
    protected void resetToDefaults() {
        HPD.resetToDefaultForAllHosts("RESTORE_RETRIES");
        HPD.resetToDefaultForAllHosts("PREFERRED_GROUP");
        HPD.resetToDefaultForAllHosts("DISALLOW_SERVER_FILE_WRITES");
        HPD.resetToDefaultForAllHosts("ALLOW_NON_RESERVED_PORTS");
        HPD.resetToDefaultForAllHosts("ENABLE_PERFORMANCE_DATA_COLLECTION");
        HPD.resetToDefaultForAllHosts("REQUIRED_INTERFACE");
        HPD.resetToDefaultForAllHosts("SERVER_SENDS_MAIL");
        HPD.resetToDefaultForAllHosts("USEMAIL");
        if (this.ansInitialBrowseSearchLimit.isVisible()) {
            HPD.resetToDefaultForAllHosts("INITIAL_BROWSE_SEARCH_LIMIT");
        }
    }
    
    /**
     * The file-writes warning only informs and never changes the result; only an email entry
     * containing whitespace makes this return false.
     */
    protected boolean onValidatePage() {
        boolean b = false;
        final String[] split = HPD.getHostNames().split(",");
        final StringBuffer sb = new StringBuffer();
        // In state 2, collects every host whose DISALLOW_SERVER_FILE_WRITES is "YES" into a comma
        // list such as "alpha,beta" for the dialog. The loop leaves hNameDot pointing at the last
        // host, and refreshPanel sets it again from the first host before reading.
        if (this.tcb_allowServerFileWrites.getState() == 2) {
            for (int i = 0; i < split.length; ++i) {
                this.hNameDot = split[i].trim() + ".";
                if (HPD.getProperty(this.hNameDot + "DISALLOW_SERVER_FILE_WRITES").equals("YES")) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(split[i]);
                    b = true;
                }
            }
            if (b) {
                final AttentionDialog attentionDialog = new AttentionDialog(HPD.getInstance(), Util.format(LocalizedConstants.ERROR_NoServerFileRights, sb.toString()), LocalizedConstants.ERROR_Information);
                attentionDialog.setVisible(true);
                attentionDialog.dispose();
            }
        }
        if (!this.tf_emailAddr.isTriState()) {
            // Tokens are trimmed before the check, so spaces around commas pass while "a b@x"
            // fails. On failure, focus moves to the field and the page is reported invalid.
            final StringTokenizer stringTokenizer = new StringTokenizer(this.tf_emailAddr.getText(), ",");
            while (stringTokenizer.hasMoreTokens()) {
                final String trim = stringTokenizer.nextToken().trim();
                if (Util.containsWhitespace(trim)) {
                    final AttentionDialog attentionDialog2 = new AttentionDialog(HPD.getInstance(), LocalizedConstants.ERROR_EntryContainsInvalidChars, LocalizedConstants.ERROR_Invalid_Input);
                    attentionDialog2.setVisible(true);
                    attentionDialog2.dispose();
                    this.tf_emailAddr.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }
    
    protected int getNodeID() {
        return 2;
    }
    
    /**
     * Runs after the inherited handler. Status text changes only for radio buttons: LB_DIFFERENT
     * when hosts disagree on SERVER_SENDS_MAIL, otherwise an empty string that clears earlier
     * text.
     */
    public void focusGained(final FocusEvent focusEvent) {
        super.focusGained(focusEvent);
        if (HPD.getShowStatusText()) {
            final Object source = focusEvent.getSource();
            String s = "";
            if (source instanceof CommonRadioButton) {
                if (!HPD.isPropertySame("SERVER_SENDS_MAIL")) {
                    s = LocalizedConstants.LB_DIFFERENT;
                }
                HPD.setStatusText(s);
            }
        }
    }
    
    static {
        UniversalSettings.NOBUTTON = 1;
    }
    
    /**
     * Sends clicks on either browse box to its handler with false, marking a user action, so
     * onLastBackup may turn a blank spinner into 1.
     */
    private class CheckBoxActionListener implements ActionListener
    {
        public void actionPerformed(final ActionEvent e) {
            final TriStateCheckBox triStateCheckBox = (TriStateCheckBox)e.getSource();
            if (triStateCheckBox == UniversalSettings.this.tcbRestoreTimeFrame) {
                UniversalSettings.this.onRestoreTimeFrame(false);
            }
            if (triStateCheckBox == UniversalSettings.this.tcbLastBackup) {
                UniversalSettings.this.onLastBackup(false);
            }
        }
    }
    
    /**
     * Only state 2 enables the spinner, the days label and the last-backup box; any other state,
     * including the middle one, disables all three. onLastBackup then settles the spinner's final
     * state.
     */
    private void onRestoreTimeFrame(final boolean b) {
        this.tcbRestoreTimeFrame.isSelected();
        if (this.tcbRestoreTimeFrame.getState() == 2) {
            this.ansInitialBrowseSearchLimit.setEnabled(true);
            this.clDays.setEnabled(true);
            this.tcbLastBackup.setEnabled(true);
        }
        else {
            this.ansInitialBrowseSearchLimit.setEnabled(false);
            this.clDays.setEnabled(false);
            this.tcbLastBackup.setEnabled(false);
        }
        this.onLastBackup(b);
    }
    
    /**
     * The spinner is active only while the last-backup box is enabled and in state 0. On a user
     * action, a blank spinner is filled with 1: checking the time-frame box for hosts with
     * differing day counts shows 1, which save then writes to all hosts. Otherwise the spinner is
     * blanked and disabled, so save writes no day count from it.
     */
    private void onLastBackup(final boolean b) {
        if (this.tcbLastBackup.isEnabled() && this.tcbLastBackup.getState() == 0) {
            if (!b && this.ansInitialBrowseSearchLimit.getAllowBlank()) {
                this.ansInitialBrowseSearchLimit.setAllowBlank(false);
                this.ansInitialBrowseSearchLimit.setCurrentValue(1);
            }
            this.ansInitialBrowseSearchLimit.setEnabled(true);
            this.clDays.setEnabled(true);
        }
        else {
            this.ansInitialBrowseSearchLimit.setAllowBlank(true);
            this.ansInitialBrowseSearchLimit.setBlank();
            this.ansInitialBrowseSearchLimit.setEnabled(false);
            this.clDays.setEnabled(false);
        }
    }
}
