/*
 * Builds the eject tab of a vault profile and moves data between its widgets and a
 * ProfileEjectInfo. The constructor lays out the controls, then initalize fills them from defaults
 * when no ProfileEjectInfo is given, or from the saved profile's strings. One EventHandler
 * instance receives every check box, button and selection dialog action, and keeps each dependent
 * control's enabled state in step with its parent check box. Calling isInputValid before
 * getProfileEjectInfo rejects bad day ranges and normalises the day text, which
 * getProfileEjectInfo then packs with the pool names into a new ProfileEjectInfo.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.TableLayout;

/**
 * Labels are still written with the qualified LocalizedConstants name, and vrts.LocalizedConstants
 * is a separate type that is used only for the Add button text.
 */
class EjectPanel extends JPanel implements LocalizedConstants, VaultConstants
{
        JCheckBox skipEject_;
        MultilineLabel volpoolLabel_;
        JList volumepool_;
        DefaultListModel poolListModel_;
        CommonImageButton changeButton_;
        JCheckBox suspendSessionsMedia_;
        /**
         * These two radios share suspendSessionsbuttonGroup_, and the code enables them only while
         * suspendSessionsMedia_ is selected.
         */
        JRadioButton immediately_, onEject_;
        ButtonGroup suspendSessionsbuttonGroup_;
        CommonLabel suspendLabel_;
        JCheckBox suspendMedia_;
        CommonLabel fromLabel_;
        CommonTextField from_;
        CommonLabel toLabel_;
        CommonTextField to_;
        CommonLabel daysagoLabel_;
        MultilineLabel offsiteLabel_;
        CommonTextField offsiteVolGrp_;
        JRadioButton automaticEject_, manualEject_;
        MultilineLabel manualLabel_;
        ButtonGroup buttonGroup_;
        ProfileDialog parentDialog_;
        /**
         * Supplies whether suspend mode is supported and the info agent that is passed to each new
         * ProfileEjectInfo.
         */
        VaultBaseMgmt vaultBaseMgmt_ = null;
        EventHandler eventHandler_ = null;
        /**
         * Null means a new profile and selects the default path in initalize; getProfileEjectInfo
         * replaces it with the object it builds.
         */
        ProfileEjectInfo profileEjectInfo_ = null;
        boolean bDataValid_ = true;
        /**
         * The original disabled text colour of offsiteVolGrp_, kept so that enablePanel(false) can
         * undo the black set by enablePanel(true).
         */
        Color defaultColor_ = null;
        


    EjectPanel(ProfileDialog par, VaultBaseMgmt vaultBaseMgmt,
        ProfileEjectInfo profileEjectInfo)
    {
        parentDialog_ = par;
        vaultBaseMgmt_ = vaultBaseMgmt;
        // Created before addComponents, because that method registers this instance on the check
        // boxes and the change button.
        eventHandler_ = new EventHandler();
        profileEjectInfo_ = profileEjectInfo;
        // The widgets must exist before initalize sets their text, selection and enabled state.
        addComponents();
        initalize();
    }

    /**
     * Nests the widgets: the skip check box sits on top, and below it an etched grid holds the
     * pool list (top left), the suspend options (top right), the Add/Change button, the offsite
     * group (bottom left) and the eject mode (bottom right).
     */
    void addComponents()
    {
        // Initialise layout spacers
        double s1 = 5.0;
        double s2 = 10.0;
        double s3 = 15.0;
        double fill = -1.0;
        double spacers = -2.0;

        // skip eject components.
        skipEject_ = new JCheckBox(LocalizedConstants.CB_SKIP_EJECT); 
        skipEject_.addActionListener(eventHandler_);

        // Volume Pool components
        volpoolLabel_ = new MultilineLabel(
                LocalizedConstants.LBc_EJECT_VOLUME_POOL); 
        poolListModel_ = new DefaultListModel();   
        volumepool_ = new JList(poolListModel_);
        JScrollPane scrollpane = new JScrollPane(volumepool_);
        FocusedLineBorder focusedBorder = new FocusedLineBorder(this
                .getBackground(), volumepool_, scrollpane);
        // The compound border keeps the scroll pane's own border inside the focused line border.
        scrollpane.setBorder(new CompoundBorder(focusedBorder,
                scrollpane.getBorder()));
        scrollpane.setPreferredSize(new Dimension(300, 150));
        // Starts as Add; initalize and the OK branch of the handler switch it to Change when the
        // pool list holds at least one entry.
        changeButton_ = new CommonImageButton(
                vrts.LocalizedConstants.BTe_Add); 
        // Keeps this button from becoming the root pane's default button.
        changeButton_.setDefaultCapable(false);
        changeButton_.addActionListener(eventHandler_);

        JPanel changePanel = new JPanel(new BorderLayout());
        changePanel.add(changeButton_, "East");

        JPanel volPoolPanel = new JPanel(new GridBagLayout());
        Insets inset1 = new Insets(0, 0, 0, 0);
        Insets inset2 = new Insets(5, 0, 0, 0);
        GUIHelper.addTo(volPoolPanel, volpoolLabel_, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, inset1, 0.1,
                0);
        GUIHelper.addTo(volPoolPanel, scrollpane, 0, 1,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, inset1, 0.9,
                1);

        // offsite volume group component

        offsiteLabel_ = new MultilineLabel(
                LocalizedConstants.LBc_OFFSITE_VOLGRP); 
        offsiteVolGrp_ = new CommonTextField();
        offsiteVolGrp_.setMargin(new Insets(2, 3, 2, 3));
        // Captured before any enable call changes the colour.
        defaultColor_ = offsiteVolGrp_.getDisabledTextColor();

        JPanel offsiteVolPanel = new JPanel();
        offsiteVolPanel.setLayout(new StackLayout(1));
        offsiteVolPanel.add(offsiteLabel_, "Top Wide"); 
        offsiteVolPanel.add(offsiteVolGrp_, "Top Wide"); 

        // Ejectmode Components
        automaticEject_ = new JRadioButton(
                LocalizedConstants.RB_AUTOMATIC_EJECT);
        automaticEject_.setMargin(new Insets(0, 0, 0, 0));
        manualEject_ = new JRadioButton(LocalizedConstants.RB_DEFERRED_EJECT);
        manualEject_.setMargin(new Insets(0, 0, 0, 0));
        buttonGroup_ = new ButtonGroup();
        buttonGroup_.add(automaticEject_);
        buttonGroup_.add(manualEject_);
        manualLabel_ = new MultilineLabel(
                LocalizedConstants.LB_MANUAL_EJECT_LABEL); 

        /* Create the new panel */
        suspendSessionsMedia_ = new JCheckBox(
                LocalizedConstants.CB_SUSPEND_SESSION_MEDIA);
        suspendSessionsMedia_.addActionListener(eventHandler_);

        immediately_ = new JRadioButton(LocalizedConstants.RB_IMMEDIATELY);
        immediately_.setMargin(new Insets(0, 0, 0, 0));

        onEject_ = new JRadioButton(LocalizedConstants.RB_ON_EJECT);
        onEject_.setMargin(new Insets(0, 0, 0, 0));

        suspendSessionsbuttonGroup_ = new ButtonGroup();
        suspendSessionsbuttonGroup_.add(immediately_);
        suspendSessionsbuttonGroup_.add(onEject_);

        // Suspend Media Components
        suspendMedia_ = new JCheckBox(LocalizedConstants.CB_SUSPEND_MEDIA);
        suspendMedia_.addActionListener(eventHandler_);
        suspendLabel_ = new CommonLabel(
                LocalizedConstants.LB_SUSPEND_MEDIA); 

        suspendLabel_.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

        fromLabel_ = new CommonLabel(
                LocalizedConstants.LB_WRITTEN_BETWEEN); 
        // The text is still parsed and range-checked by isInputValid.
        from_ = new CommonTextField(4);
        from_.allowNumericOnly(true);
        from_.setHorizontalAlignment(CommonTextField.RIGHT);

        toLabel_ = new CommonLabel(LocalizedConstants.LB_AND); 
        to_ = new CommonTextField(4);
        to_.allowNumericOnly(true);
        to_.setHorizontalAlignment(CommonTextField.RIGHT);

        daysagoLabel_ = new CommonLabel(
                LocalizedConstants.LB_DAYS_AGO); 

        JPanel panel = new JPanel(new GridBagLayout());

        Insets inset = new Insets(0, 0, 5, 0);
        Insets daysInsets = new Insets(0, 3, 5, 3);
        GUIHelper.addTo(panel, fromLabel_, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, inset, 0, 0);
        GUIHelper.addTo(panel, from_, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, daysInsets, 0, 0);
        GUIHelper.addTo(panel, toLabel_, 2, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, inset, 0, 0);
        GUIHelper.addTo(panel, to_, 3, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, daysInsets, 0, 0);
        GUIHelper.addTo(panel, daysagoLabel_, 4, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, daysInsets, 0, 0);

        // The suspend new panel also comes inside the rules Panel.
        JPanel newPanel = new JPanel();
        newPanel.setBorder(BorderFactory.createEtchedBorder());
        // Column 1 is an 18-pixel indent: the check boxes span columns 1 to 2, while the radios,
        // the label and the day-range row sit in column 2 only, below their check box. Row 4 (s3)
        // separates the session group from the media group.
        double spaces[][] = {
                { s2, 18.0, spacers, s2 }, // Columns
                { s2, spacers, spacers, spacers, s3, spacers, spacers, spacers,
                        s2 } // Rows
        };
        newPanel.setLayout(new TableLayout(spaces));

        // Add Suspending persistent jobs panel
        newPanel.add(suspendSessionsMedia_, "1, 1, 2, 1");
        newPanel.add(immediately_, "2, 2, 2, 2");
        newPanel.add(onEject_, "2, 3, 2, 3");

        // Add Media suspend to the panel.
        newPanel.add(suspendMedia_, "1, 5, 2, 5");
        newPanel.add(suspendLabel_, "2, 6, 2, 6");
        newPanel.add(panel, "2, 7, 2, 7");

        // Pack all CheckBoxes and lables to a single panel.
        JPanel exModePanel = new JPanel();
        exModePanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(BorderFactory
                        .createEtchedBorder(), LocalizedConstants.LBc_EJECT_MODE),
                BorderFactory.createEmptyBorder(0, 3, 3, 3)));

        exModePanel.setLayout(new GridBagLayout());

        Insets autoInsets = new Insets(0, 0, 5, 0);
        GUIHelper.addTo(exModePanel, automaticEject_, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                autoInsets, 0, 0);

        Insets defEjInsets = new Insets(0, 0, 0, 0);
        GUIHelper.addTo(exModePanel, manualEject_, 0, 1,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, defEjInsets,
                0, 0);

        Insets defEjlInsets = new Insets(0, 17, 5, 0);
        GUIHelper.addTo(exModePanel, manualLabel_, 0, 2,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                defEjlInsets, 1, 1);

        // Two half-width columns sit between 5-pixel gaps. Row 2 is a 10-pixel gap above the Add
        // button, and row 4, sized by fill, lies between that button and the bottom panels.
        double spaces1[][] = { { s1, 0.50, s1, 0.50, s1 }, // Columns
                { s1, spacers, s2, spacers, fill, spacers, s1 } // Rows
        };
        TableLayout layout1 = new TableLayout(spaces1);

        JPanel ejectPanel = new JPanel();
        ejectPanel.setLayout(layout1);
        ejectPanel.setBorder(BorderFactory.createEtchedBorder());

        ejectPanel.add(volPoolPanel, "1, 1, 1, 1");
        ejectPanel.add(newPanel, "3, 1, 3, 1");
        ejectPanel.add(changePanel, "1, 3, 1, 3");
        ejectPanel.add(offsiteVolPanel, "1, 5, 1, 5");
        ejectPanel.add(exModePanel, "3, 5, 3, 5");

        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new BorderLayout());

        JPanel ejectCBPanel = new JPanel(new BorderLayout());
        ejectCBPanel.add(skipEject_, "West");

        add(ejectCBPanel, "North");
        add(ejectPanel, "Center");
    }

    /**
     * The saved strings it reads are the ones getAttributes writes: "YES", "Auto", "NOW" and
     * "LATER". Any other eject mode falls to manual. A suspend mode such as "NEVER" leaves the
     * session radios unselected.
     */
    private void initalize()
    {
        // Runs on both paths.
        setOffsiteVolumeGroup();
        if (profileEjectInfo_ == null)
        {
            from_.setText(LocalizedConstants.ST_FROM_DAYS_DEFAULT);
            to_.setText(LocalizedConstants.ST_TO_DAYS_DEFAULT);
            manualEject_.setSelected(true);
            // This must happen before enablePanel. enableNewSuspendPanel enables the radios only
            // when this check box is already selected, so a new profile opens with them enabled.
            if (vaultBaseMgmt_.isUseSuspendModeEnabled())
            {
                onEject_.setSelected(true);
                suspendSessionsMedia_.setSelected(true);
            }
            if (parentDialog_.getSkipEject())
            {
                skipEject_.setSelected(true);
                enablePanel(false);
            }
            else
            {
                skipEject_.setSelected(false);
                enablePanel(true);
            }
            return; // This is a new profile
        }

        // Here enablePanel runs before the suspend check boxes are restored, so the radios and the
        // day fields have their enabled state set again below from the saved values.
        if ("YES".equals(profileEjectInfo_.getSkip()))
        {
            enablePanel(false);
            skipEject_.setSelected(true);
        }
        else
        {
            enablePanel(true);
            skipEject_.setSelected(false);
        }
        // A null or any other string, for example "Manual", selects manualEject_.
        if ("Auto".equals(profileEjectInfo_.getEjectMode()))
            automaticEject_.setSelected(true);
        else
            manualEject_.setSelected(true);

        String suspendMode = profileEjectInfo_.getSuspendMode();
        // Null or "NEVER" matches neither branch. suspendSessionsMedia_ stays unselected, and the
        // radios keep the state enablePanel gave them.
        if ("NOW".equals(suspendMode))
        {
            immediately_.setSelected(true);
            suspendSessionsMedia_.setSelected(true);
            immediately_.setEnabled(true);
            onEject_.setEnabled(true);
        }
        else if ("LATER".equals(suspendMode))
        {
            onEject_.setSelected(true);
            suspendSessionsMedia_.setSelected(true);
            immediately_.setEnabled(true);
            onEject_.setEnabled(true);
        }

        // The day fields are filled whatever the suspend flag is; only their enabled state depends
        // on it.
        from_.setText(profileEjectInfo_.getStart());
        to_.setText(profileEjectInfo_.getEnd());
        if ("YES".equals(profileEjectInfo_.getSuspend()))
        {
            suspendMedia_.setSelected(true);
            from_.setEnabled(true);
            to_.setEnabled(true);
        }
        else
        {
            suspendMedia_.setSelected(false);
            from_.setEnabled(false);
            to_.setEnabled(false);
        }

        // A null array leaves the list empty and the button labelled Add. A non-null array, even
        // one of length zero, switches the label to Change.
        String vp[] = profileEjectInfo_.getPools();
        if (vp != null)
        {
            for (int i = 0; i < vp.length; i++)
            {
                poolListModel_.addElement(vp[i]);
            }

            changeButton_.setText(LocalizedConstants.BTe_ChangeA);
        }

    }

    /**
     * The group name comes from the parent of the dialog's profile and is only displayed. The
     * field is disabled here, and no method in this class enables it.
     */
    private void setOffsiteVolumeGroup()
    {
        String offlineVolumneGroup = parentDialog_.profileInfo_.getParent()
            .getOffsiteVolumeGroup();
        offsiteVolGrp_.setText(offlineVolumneGroup);
        offsiteVolGrp_.setEnabled(false);
    }

    /**
     * From and to are enabled only when b is true and suspendMedia_ is selected; for example, b
     * true with suspend unchecked leaves them disabled. Because offsiteVolGrp_ stays disabled,
     * only its disabled text colour shows the panel state.
     */
    private void enablePanel(boolean b)
    {
        volumepool_.setEnabled(b);
        changeButton_.setEnabled(b);
        suspendMedia_.setEnabled(b);
        suspendLabel_.setEnabled(b);

        if (b && suspendMedia_.isSelected())
        {
            from_.setEnabled(b);
            to_.setEnabled(b);
        }
        else
        {
            from_.setEnabled(false);
            to_.setEnabled(false);
        }

        enableNewSuspendPanel(b);
        automaticEject_.setEnabled(b);
        manualEject_.setEnabled(b);

        volpoolLabel_.setEnabled(b);
        fromLabel_.setEnabled(b);
        toLabel_.setEnabled(b);
        daysagoLabel_.setEnabled(b);
        offsiteLabel_.setEnabled(b);
        manualLabel_.setEnabled(b);

        if (b)
        {
            offsiteVolGrp_.setDisabledTextColor(Color.BLACK);
            offsiteVolGrp_.repaint();
        }
        else
        {
            // Restore Default Color again
            offsiteVolGrp_.setDisabledTextColor(defaultColor_);
            offsiteVolGrp_.repaint();
        }
    }

    /**
     * When suspend mode is unsupported, the three controls are hidden and their enabled state is
     * left alone whatever flag is. Otherwise flag false disables all three, and flag true enables
     * the check box and lets its selection decide the radios.
     */
    private void enableNewSuspendPanel(boolean flag)
    {
        if (!vaultBaseMgmt_.isUseSuspendModeEnabled())
        { 
            // Suspend mode not supported: hide its controls
            suspendSessionsMedia_.setVisible(false);
            immediately_.setVisible(false);
            onEject_.setVisible(false);
        }
        else if (flag)
        { 
            // Enable check box first. 
            suspendSessionsMedia_.setEnabled(true);

            if (suspendSessionsMedia_.isSelected())
            { // If Checkbox is selected, then radio buttons should be enabled.
                immediately_.setEnabled(true);
                onEject_.setEnabled(true);
            }
            else
            {
                // If Checkbox is not selected then radio buttons should be disabled
                immediately_.setEnabled(false);
                onEject_.setEnabled(false);
            }
        }
        else
        {
            // Suspend mode supported but the panel is disabled
            suspendSessionsMedia_.setEnabled(false);
            immediately_.setEnabled(false);
            onEject_.setEnabled(false);
        }
    }

    /**
     * Each call rebuilds the info from the current widgets and replaces profileEjectInfo_. There
     * is no validation here.
     */
    ProfileEjectInfo getProfileEjectInfo()
    {
        String atts[] = getAttributes();
        String pools[] = getPools();
        profileEjectInfo_ = new ProfileEjectInfo(atts, pools, vaultBaseMgmt_.getVaultInfoAgent());
        return profileEjectInfo_;
    }

    /**
     * Slot layout: 0 skip, 1 eject mode, 2 suspend media, 3 from days, 4 to days, 5 session
     * suspend mode. For example, not skipped, automatic, suspend between 5 and 30, immediately
     * gives {"NO","Auto","YES","5","30","NOW"}.
     */
    private String[] getAttributes()
    {
        String atts[] = new String[6];
        if (skipEject_.isSelected())
        {
            atts[0] = "YES";
            atts[1] = "";
            atts[2] = "";
            atts[3] = "";
            atts[4] = "";
            atts[5] = "";
        }
        else
        {
            // Manual is also written if neither eject radio is selected.
            atts[0] = "NO";

            if (automaticEject_.isSelected())
                atts[1] = "Auto";
            else
                atts[1] = "Manual";

            if (suspendMedia_.isSelected())
            {
                atts[2] = "YES";
                // Holds the text as isInputValid normalised it, for example "10" rather than "010".
                atts[3] = from_.getText();
                atts[4] = to_.getText();
            }
            else
            {
                atts[2] = "NO";
                atts[3] = "";
                atts[4] = "";
            }

            if (suspendSessionsMedia_.isSelected())
            {
                // With neither radio selected this yields "LATER". isInputValid reports that state as
                // an error.
                if (immediately_.isSelected())
                {
                    atts[5] = "NOW";
                }
                else
                {
                    atts[5] = "LATER";
                }
            }
            else
            { 
                atts[5] = "NEVER";
            }
        }
        return atts;
    }

    /**
     * Returns null when eject is skipped. Otherwise it returns the model's names in list order,
     * with length zero when there are no pools, a case isInputValid rejects.
     */
    private String[] getPools()
    {
        String vp[] = null;
        if (!skipEject_.isSelected())
        {
            vp = new String[poolListModel_.size()];
            for (int i = 0; i < poolListModel_.size(); i++)
            {
                vp[i] = (String) poolListModel_.getElementAt(i);
            }
        }
        return vp;
    }

    private void showerrormessage(String linemsg)
    {
        parentDialog_.displayErrorMessage(linemsg);
    }

    /**
     * Checks run in a fixed order, and the first failure shows one message through the parent
     * dialog and returns false. A skipped eject returns true with no checks.
     */
    public boolean isInputValid()
    {
        // Check whether the suspend values are valid (positive only),
        // then the suspend mode, then the volume pool selection.
        if (!skipEject_.isSelected())
        {
            if (suspendMedia_.isSelected())
            {
                String ffrom = from_.getText();
                String fto = to_.getText();
                // Blank fields are caught before parsing so they get their own message. A field
                // holding only spaces is not blank here and fails in parseInt instead.
                if ("".equals(ffrom) || "".equals(fto))
                {
                    showerrormessage(LocalizedConstants.ST_SPECIFY_FROM_TO_SUSPEND);
                    return false;
                }

                int fromValue = 0;
                int toValue = 0;
                try
                {
                    // "-5" parses and reaches the negative branch. "3000000000" exceeds int and
                    // throws, so it gets the negative-values message.
                    fromValue = Integer.parseInt(ffrom);
                    toValue = Integer.parseInt(fto);
                }
                catch (NumberFormatException nfe) 
                {
                    // Any exception is reported with the negative values
                    // error message.
                    showerrormessage(
                            LocalizedConstants.ST_ERROR_NEGATIVE_VALUES_SUSPEND);
                    return false;

                }

                // Only both zero is rejected; 0 and 30 passes.
                if (fromValue == 0 && toValue == 0)
                {
                    showerrormessage(
                            LocalizedConstants.ST_ERROR_ALL_ZERO_SUSPEND);
                    return false;
                }
                else if (fromValue < 0 || toValue < 0)
                {
                    showerrormessage(
                            LocalizedConstants.ST_ERROR_NEGATIVE_VALUES_SUSPEND);
                    return false;
                }

                // Set it again. To eliminate wrong entries like 010 023, etc.
                from_.setText(Integer.toString(fromValue));
                to_.setText(Integer.toString(toValue));
            }
            // One way to reach this: a saved profile with mode "NEVER" whose user then ticks the
            // check box without picking a radio.
            if (suspendSessionsMedia_.isSelected() && !immediately_.isSelected()
                    && !onEject_.isSelected())
            {
                showerrormessage(LocalizedConstants.ST_SELECT_SUSPEND_MODE);
                return false;
            }
            // Volume Pool Selection
            if (poolListModel_.size() == 0)
            {
                showerrormessage(LocalizedConstants.ST_SELECT_VOLUME_POOLS_EJECT);
                return false;
            }
        }
        return true;
    }

    /**
     * Reports the check box state directly, without validation.
     */
    public boolean isSkiped()
    {
        return skipEject_.isSelected();
    }

    /**
     * The checks below are separate ifs rather than an else chain, so each event is tested against
     * every case. Pool dialog events arrive here too because this instance is registered on that
     * dialog.
     */
    class EventHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            if (source == changeButton_)
            {
                // The dialog is handed poolListModel_ itself and this handler as its listener. The
                // button label is updated when an action with command "OK" arrives.
                SelectionDialog selectDlg = new SelectionDialog(
                        LocalizedConstants.ST_SPECIFY_VOLUME_POOLS,
                        vaultBaseMgmt_, "VOLUME_POOLS", poolListModel_);
                selectDlg.addActionListener(this);
                selectDlg.setVisible(true);
            }
            if (source == skipEject_)
            {
                if (!skipEject_.isSelected())
                { 
                    // Enable the eject panel
                    enablePanel(true);
                }
                if (skipEject_.isSelected())
                { 
                    // disable the eject panel
                    enablePanel(false);
                }
            }
            if (source == suspendMedia_)
            {
                if (suspendMedia_.isSelected())
                {
                    from_.setEnabled(true);
                    to_.setEnabled(true);
                }
                else
                {
                    from_.setEnabled(false);
                    to_.setEnabled(false);
                }
            }
            if (source == suspendSessionsMedia_)
            {
                if (suspendSessionsMedia_.isSelected())
                {
                    immediately_.setEnabled(true);
                    onEject_.setEnabled(true);
                }
                else
                {
                    immediately_.setEnabled(false);
                    onEject_.setEnabled(false);
                }
            }
            // For example, after OK with three pools the button reads Change; with none it reads
            // Add.
            if ("OK".equals(e.getActionCommand())) 
            {
                if (poolListModel_.size() > 0)
                {
                    changeButton_.setText(LocalizedConstants.BTe_ChangeA);
                }
                else
                {
                    changeButton_.setText(
                            vrts.LocalizedConstants.BTe_Add);
                }
            }
        }
    };

    public boolean isDataValid()
    {
        return bDataValid_;
    }
}
