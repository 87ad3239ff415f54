/*
 * Swing dialog that starts a deferred vault eject on a remote server and can first preview what
 * would be ejected. The constructor lays out the controls, then checks the vault and profile lists
 * from the VaultDataManager, and fills the combo boxes only when those checks pass. A failed check
 * clears isDialogValid_, which turns setVisible into a no-op. The radio buttons choose the scope
 * (all vaults, one vault, or one profile session), and EventHandler enables the combos that scope
 * needs. Eject and preview both validate the inputs, build a bprsh command line, and run it
 * through a request borrowed from ServerRequestPool and returned in a finally block; preview
 * output is parsed into TableObject rows that feed two read-only table models.
 */
package vrts.nbu.admin.bpvault;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CharValidator;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.HostGenderInfo;

public class DeferredEjectDialog extends CommonBaseDialog implements VaultConstants, LocalizedConstants
{
    /**
     * Scope requested by the caller: "ALL_VLTS", "A_VLT" and "A_SSN" are acted on by showDialog
     * and initialize, and any other value selects no radio button and leaves every combo enabled.
     */
    String mode_;
    /**
     * Profile entry used in A_SSN mode; showDialog rejects the dialog unless it exactly matches
     * one of profileTriplets.
     */
    String triplet_;
    /**
     * Vault preselected in A_VLT and A_SSN modes; in A_VLT mode showDialog requires it to appear
     * in vaultNames.
     */
    String vname_;

    JRadioButton ejectAllVaults_;
    JRadioButton ejectAVault_;
    JRadioButton ejectASession_;
    ButtonGroup buttonGroup_;

    CommonLabel vaultNameLabel_;
    LightComboBox vaultName_;
    CommonLabel profileNameLabel_;
    LightComboBox profileName_;
    CommonLabel sessionIDLabel_;
    LightComboBox sessionID_;

    JCheckBox generateReports_;
    CommonImageButton ejectButton_;
    CommonImageButton cancelButton_;
    CommonImageButton helpButton_;
    CommonImageButton previewButton_;

    TitledBorder previewBorder_ = null;
    /**
     * Rewritten by getPreviewCommand on each preview and pushed into previewBorder_ by
     * setPreviewTitle.
     */
    String previewTitle_ = LocalizedConstants.LBc_EJECT_PREVIEW;

    JVTable previewTable_ = null;
    JVTable mediaIDTable_ = null;
    PreviwTableModel previewTableModel_= null;
    MediaIDTableModel mediaIDTableModel_ = null;

    CommonLabel totalMediaLabel_;
    CommonTextField totalMedia_;

    String columnNames[] = {
            LocalizedConstants.CH_Profile_Name,
            LocalizedConstants.CH_SessionID,
            LocalizedConstants.CH_Num_Media_To_Eject };

    String columnNames1[] = {LocalizedConstants.CH_MediaID};

    EventHandler eventHandler_ = null;
    VaultBaseMgmt vaultBaseMgmt_;

    /**
     * Cleared by showDialog when a data check fails; while false, setVisible ignores every call,
     * including those made by cancel and eject.
     */
    boolean isDialogValid_ = true;
    VaultDataManager vdm_ = null;

    /**
     * Filled by showDialog and read by initialize, so initialize may only run after showDialog has
     * returned true.
     */
    String[] vaultNames;
    String[] profileTriplets;

    private ServerRequestPool srPool_;
    /**
     * Borrowed from srPool_ by doEject or doPreview and pushed back in their finally blocks.
     */
    private ServerRequest sr_;

    public DeferredEjectDialog(String _title, VaultBaseMgmt _vaultBaseMgmt, String _mode, String _vname)
    {
        this(_title, _vaultBaseMgmt, _mode, "", _vname);
    }

    public DeferredEjectDialog(String _title, VaultBaseMgmt _vaultBaseMgmt, String _mode)
    {
        this(_title, _vaultBaseMgmt, _mode, "", "");
    }

    /**
     * Order matters here: the components must exist before initialize fills them, and showDialog
     * loads vdm_, vaultNames and profileTriplets, which initialize reads. When showDialog fails,
     * initialize is skipped and the combos stay empty.
     */
    public DeferredEjectDialog(String _title, VaultBaseMgmt _vaultBaseMgmt, String _mode, String _triplet, String _vname)
    {
        super(_vaultBaseMgmt.getFrame(), _title);
        mode_ = _mode;
        triplet_ = _triplet;
        vname_ = _vname;

        vaultBaseMgmt_ = _vaultBaseMgmt;

        eventHandler_ = new EventHandler();
        addComponents();
        srPool_ = ServerRequestPool.getInstance();
        if ( showDialog())
            initialize();
    }


    /**
     * Builds the scope panel, the button column, the report checkbox and the preview area,
     * registering eventHandler_ on every button and radio. The profile combo listener is added
     * later, in initialize. SAME and PREF are the fill and preferred markers used in the
     * TableLayout size arrays below.
     */
    private void addComponents()
    {
        JPanel topPanel = null;
        JPanel runPanel = null;
        final double LGAP = 10;
        final double SAME = -1.0;  // fill
        final double PREF = -2.0;  // preferred

        // RadioButtons
        ejectAllVaults_ = new JRadioButton(LocalizedConstants.RB_EJECT_ALL_VAULTS);
        ejectAllVaults_.addActionListener(eventHandler_);
        ejectAVault_ = new JRadioButton(LocalizedConstants.RB_EJECT_A_VAULT);
        ejectAVault_.addActionListener(eventHandler_);
        ejectASession_ = new JRadioButton(LocalizedConstants.RB_EJECT_A_SESSION);
        ejectASession_.addActionListener(eventHandler_);
        buttonGroup_ = new ButtonGroup();
        buttonGroup_.add(ejectAllVaults_);
        buttonGroup_.add(ejectAVault_);
        buttonGroup_.add(ejectASession_);

        // Vaultname
        vaultNameLabel_ = new CommonLabel(LBc_VAULT_NAME);
        vaultName_ = new LightComboBox();
        vaultName_.setEditable(true);
        // Each combo keeps its preferred height but is widened to 250 pixels so the three fields
        // line up.
        Dimension vname_dim = new Dimension(vaultName_.getPreferredSize());
        vname_dim.width = 250;
        vaultName_.setPreferredSize(vname_dim);

        profileNameLabel_ = new CommonLabel(LBc_PROFILE_NAME);
        profileName_ = new LightComboBox();
        profileName_.setEditable(true);
        Dimension pname_dim = new Dimension(profileName_.getPreferredSize());
        pname_dim.width = 250;
        profileName_.setPreferredSize(pname_dim);

        sessionIDLabel_ = new CommonLabel(LBc_SESSION_ID);
        sessionID_ = new LightComboBox();
        sessionID_.setEditable(true);
        Dimension sid_dim = new Dimension(sessionID_.getPreferredSize());
        sid_dim.width = 250;
        sessionID_.setPreferredSize(sid_dim);

        runPanel = new JPanel();
        runPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                LBc_RUN_EJECT));

        // Five columns (gap, radio column, 15-pixel spacer, field column, gap). The vault and
        // profile labels share a row with their radio button, and each combo sits on the row below
        // its label.
        double row1[][] =
                {
                        // Columns.
                        {LGAP, PREF, 15D, SAME, LGAP},
                        // Rows.
                        {LGAP, PREF, PREF, PREF, PREF, PREF, PREF, PREF, LGAP}
                };

        // Create Table Layout object for layoutPanel
        TableLayout tl1 = new TableLayout(row1);
        runPanel.setLayout(tl1);
        runPanel.add(ejectAllVaults_, "1, 1, 1, 1");
        runPanel.add(ejectAVault_, "1, 2, 1, 2");
        runPanel.add(vaultNameLabel_, "3, 2, 3, 2");
        runPanel.add(vaultName_, "3, 3, 3, 3");
        runPanel.add(ejectASession_, "1, 4, 1, 4");
        runPanel.add(profileNameLabel_, "3, 4, 3, 4");
        runPanel.add(profileName_, "3, 5, 3, 5");
        runPanel.add(sessionIDLabel_, "3, 6, 3, 6");
        runPanel.add(sessionID_, "3, 7, 3, 7");

        ejectButton_ = new CommonImageButton(BT_Eject);
        ejectButton_.addActionListener(eventHandler_);
        cancelButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Cancel);
        cancelButton_.addActionListener(eventHandler_);
        helpButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Help);
        helpButton_.addActionListener(eventHandler_);

        previewButton_ = new CommonImageButton(BT_GetPreview);
        previewButton_.addActionListener(eventHandler_);

                // Eject, Cancel and Help Buttons.
        Component[] buttons =
                { ejectButton_,
                        cancelButton_,
                        helpButton_
                };

                JPanel buttonPanel = BaseDialog.createButtonPanel(buttons, 1);

        generateReports_ = new JCheckBox(LocalizedConstants.CB_GENERATE_REPORTS);

        previewTableModel_ = new PreviwTableModel(this);
        mediaIDTableModel_ = new MediaIDTableModel(this);

        previewTable_ = new JVTable(previewTableModel_);
        // The preview model is also its table's selection listener, so choosing a session row
        // refills the media ID table.
        previewTable_.addListSelectionListener(previewTableModel_);
        previewTable_.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        previewTable_.setMultipleSelectionAllowed(false);

        // A zero preferred size keeps both scroll panes from dictating the packed dialog size;
        // they take whatever space the fill cells of the layouts give them.
        Dimension tablePreferredSize = new Dimension(0, 0);

        // Create the Scroll pane
        JVScrollPane tablePane = new JVScrollPane(previewTable_);
        tablePane.setPreferredSize(tablePreferredSize);
        FocusedLineBorder previewTableBorder = new FocusedLineBorder(getBackground(), previewTable_, tablePane);
        tablePane.setBorder( new CompoundBorder(previewTableBorder, BorderFactory.createEtchedBorder()));

        mediaIDTable_ = new JVTable(mediaIDTableModel_);
        mediaIDTable_.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        mediaIDTable_.setMultipleSelectionAllowed(false);

        JVScrollPane mediaIDTablePane = new JVScrollPane(mediaIDTable_);
        mediaIDTablePane.setPreferredSize(tablePreferredSize);
        FocusedLineBorder fileTablesBorder = new FocusedLineBorder(getBackground(), mediaIDTable_, mediaIDTablePane);
        mediaIDTablePane.setBorder( new CompoundBorder(fileTablesBorder, BorderFactory.createEtchedBorder()));

        totalMediaLabel_ = new CommonLabel(LBc_TOTAL_MEDIA_EJECT);
        // Read-only field holding the sum of media counts from the last preview; removeData in the
        // preview model blanks it.
        totalMedia_ = new CommonTextField(10);
        totalMedia_.setEditable(false);
        totalMedia_.allowNumericOnly(true);
        totalMedia_.setHorizontalAlignment(JTextField.RIGHT);
        totalMedia_.setMargin(new Insets(2, 3, 2, 3));
        totalMedia_.setMinimumSize(totalMedia_.getPreferredSize());

        // Create a simple Panel to hold the total media count.
        Insets insets = new Insets(0,0,0,0);
        JPanel noOfMediaPanel = new JPanel(new GridBagLayout());
        GUIHelper.addTo(noOfMediaPanel, totalMediaLabel_, 0, 0, 1, 1, 0, 0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);

        GUIHelper.addTo(noOfMediaPanel, totalMedia_, 1, 0, 1, 1, 1, 0,
                                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, insets, 0, 0);

        JPanel tablePanel = new JPanel();
        previewBorder_ = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                previewTitle_);

        tablePanel.setBorder(previewBorder_);

        // The preview table takes the fill column with the media ID table beside it, and the total
        // media row sits beneath the preview table.
        double row2[][] =
                {
                        // Columns.
                        {LGAP, SAME, 10D, 0.25, LGAP},
                        // Rows.
                        {5.D, SAME, 5.D, PREF, 5.D}
                };

        // Create Table Layout object for layoutPanel
        TableLayout tl2 = new TableLayout(row2);
        tablePanel.setLayout(tl2);        tablePanel.add(tablePane, "1, 1, 1, 1");
        tablePanel.add(mediaIDTablePane, "3, 1, 3, 1");
        tablePanel.add(noOfMediaPanel, "1, 3, 1, 3");

        topPanel = new JPanel();
        // The scope panel and the button column share the first fill row, the checkbox and the
        // preview button share a preferred-height row, and the table panel spans both columns in
        // the second fill row.
        double row3[][] =
                {
                        // Columns.
                        {LGAP, SAME, 10D, PREF, LGAP},
                        // Rows.
                        {LGAP, SAME, 5D, PREF, SAME, LGAP}
                };

        // Create Table Layout object for layoutPanel
        TableLayout tl3 = new TableLayout(row3);
        topPanel.setLayout(tl3);
        topPanel.add(runPanel, "1, 1, 1, 1");
        topPanel.add(buttonPanel, "3, 1, 3, 1");
        topPanel.add(generateReports_, "1, 3, 1, 3");
        topPanel.add(previewButton_, "3, 3, 3, 3");
        topPanel.add(tablePanel, "1, 4, 3, 4");

        setLayout(new BorderLayout());
        add(topPanel, BorderLayout.CENTER);
        pack();
    } // End of addComponents

    /**
     * Fills the vault and profile combos, loads sessions for whichever profile is selected after
     * filling, then applies the mode and starts with report generation checked in every mode.
     */
    private void initialize()
    {
        for ( int i =0; i< vaultNames.length; i++)
            vaultName_.addItem(vaultNames[i]);

        for ( int i =0; i< profileTriplets.length; i++)
            profileName_.addItem(profileTriplets[i]);

        String profileWithVaultName = (String) profileName_.getSelectedItem();
        String[] sessions = vdm_.getSessions(profileWithVaultName);
        for ( int i =0; i< sessions.length; i++)
            sessionID_.addItem(sessions[i]);

        // Registered only after the combos are filled, so the session list built above comes from
        // the selected profile, and later profile changes go through the handler.
        profileName_.addActionListener(eventHandler_);

        // Each mode selects its radio button and disables the combos that do not apply, matching
        // EventHandler. A_SSN also disables the vault combo because the vault is taken from the
        // profile entry.
        if ( mode_.equals("ALL_VLTS"))
        {
            ejectAllVaults_.setSelected(true);
            vaultName_.setEnabled(false);
            profileName_.setEnabled(false);
            sessionID_.setEnabled(false);
        }
        else if ( mode_.equals("A_VLT") )
        {
            ejectAVault_.setSelected(true);
            vaultName_.setSelectedItem(vname_);
            profileName_.setEnabled(false);
            sessionID_.setEnabled(false);
        }
        else if ( mode_.equals("A_SSN") )
        {
            ejectASession_.setSelected(true);
            vaultName_.setSelectedItem(vname_);
            vaultName_.setEnabled(false);
            profileName_.setSelectedItem(triplet_);
        }

        generateReports_.setSelected(true);
    }

    /**
     * Loads the lists the dialog needs and rejects a request with nothing to eject: no vault names
     * at all, or a requested vault or profile entry missing from its list. Each failure shows an
     * error and clears isDialogValid_. Triplets are fetched only after the vault checks pass.
     */
    private boolean showDialog()
    {
        vdm_ = vaultBaseMgmt_.getVaultDataManager();
        vaultNames = vdm_.getVaultNames(true);

        if ( vaultNames.length == 0)
        {
            isDialogValid_ = false;
            displayErrorMessage(LocalizedConstants.ST_NO_SESSION_TO_EJECT);
            return false;
        }

        if ( mode_.equals("A_VLT") && !isValuePresent(vaultNames, vname_) )
        {
            isDialogValid_ = false;
            displayErrorMessage(Util.format(LocalizedConstants.FMT_NO_SESSIONS_TO_EJECT_VAULT, vname_));
            return false;
        }

        profileTriplets = vdm_.getTriplets(false);

        if ( mode_.equals("A_SSN") && !isValuePresent(profileTriplets, triplet_) )
        {
            isDialogValid_ = false;
            displayErrorMessage(Util.format(LocalizedConstants.FMT_NO_SESSIONS_TO_EJECT_PROFILE, triplet_));
            return false;
        }

        return true;
    }

    /**
     * Exact, case-sensitive match through equals; an empty array yields false.
     */
    private boolean isValuePresent(String[] _array, String _val)
    {
        for ( int i=0; i< _array.length; i++)
        {
            if( _val.equals(_array[i]))
                return true;
        }
        return false;
    }

    /**
     * One listener for all buttons, the radios and the profile combo. Sources are tested
     * independently, so each event runs only the branch for its own source.
     */
    class EventHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent _e)
        {
            // A profile change replaces the session list with that profile's sessions from vdm_.
            if (_e.getSource() == profileName_)
            {
                String profileWithVaultName = (String) profileName_.getSelectedItem();
                String[] sessions = vdm_.getSessions(profileWithVaultName);
                sessionID_.removeAllItems();

                for ( int i =0; i< sessions.length; i++)
                    sessionID_.addItem(sessions[i]);
            }

            if (_e.getSource() == ejectButton_)
                doEject();

            if (_e.getSource() == cancelButton_ )
                setVisible(false);

            if (_e.getSource() == helpButton_)
                Util.showHelpTopic("Vault", "VaultDeferredEjectHelp", Util.getWindow(helpButton_));

            if (_e.getSource() == previewButton_)
                doPreview();

            // Radio branches test isSelected as well as the source and set enablement as
            // initialize does: vault scope enables only the vault combo, and session scope enables
            // profile and session but not vault.
            if (_e.getSource() == ejectAllVaults_ && ejectAllVaults_.isSelected())
            {
                vaultName_.setEnabled(false);
                profileName_.setEnabled(false);
                sessionID_.setEnabled(false);
            }

            if (_e.getSource() == ejectAVault_ && ejectAVault_.isSelected())
            {
                vaultName_.setEnabled(true);
                profileName_.setEnabled(false);
                sessionID_.setEnabled(false);
            }

            if (_e.getSource() == ejectASession_ && ejectASession_.isSelected())
            {
                vaultName_.setEnabled(false);
                profileName_.setEnabled(true);
                sessionID_.setEnabled(true);
            }
        }
    }


    /**
     * Hides the dialog, which through the setVisible override does nothing while isDialogValid_ is
     * false.
     */
    public void okButton_clicked()
    {
        setVisible(false);
    }

    /**
     * Gated by isDialogValid_, so a dialog that failed showDialog never appears, and calls to hide
     * it are ignored as well.
     */
    public void setVisible(boolean b)
    {
        if (isDialogValid_)
            super.setVisible(b);
    }

    /**
     * Validates the inputs, shows a wait cursor on the owner frame, then runs the eject command in
     * the background on a pooled request. Status 0 shows a success notice and hides the dialog;
     * any other status shows the server's error message. Once the try block is reached, finally
     * resets the cursor and returns sr_ to the pool.
     */
    private void doEject()
    {
        if ( !validateDialog())
            return;

        try
        {
            Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
            Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
            vaultBaseMgmt_.getFrame().setCursor(waitCursor);

            sr_ = srPool_.popServerRequest();
            ServerRequestPacket resultPacket = null;

            resultPacket = sr_.execInBackground(getEjectCommand() );
            if ( resultPacket.statusCode == 0)
            {
                vaultBaseMgmt_.getFrame().setCursor(defaultCursor);
                AttentionDialog.showMessageDialog(vaultBaseMgmt_.getFrame(),
                        ST_START_DEFERRED_EJECT_SUCESS,
                        LocalizedConstants.TR_Vault_Mgr,
                                1);
                setVisible(false);
            }
            else
            {
                vaultBaseMgmt_.getFrame().setCursor(defaultCursor);
                displayErrorMessage(resultPacket.errorMessage);
            }

        }
        catch (ServerException se)
        {
            vaultBaseMgmt_.getFrame().setCursor(BaseDialog.DEFAULT_CURSOR);
            displayErrorMessage(se.getErrorMsg(null));
            se.printStackTrace();
        }
        finally
        {
            vaultBaseMgmt_.getFrame().setCursor(BaseDialog.DEFAULT_CURSOR);
            srPool_.pushServerRequest(sr_);
        }
    }

    /**
     * Builds the remote eject command, with the whole vlteject call quoted as one argument to
     * bprsh. Example: session scope, reports on, profile robot/V1/P1 and session "12 (done)" give
     * args " -report -vault V1 -sessionid 12". The result is then the admincmd path plus bprsh,
     * the server name, a quoted bin path plus vlteject -eject with those args, and finally -FF.
     */
    private String getEjectCommand()
    {
        String serverName = vaultBaseMgmt_.getUIArgumentSupplier().getServerName();
        String bpPath = vdm_.getNBBinPath(false);
        String adminCmd = vdm_.getNBAdmincmdPath(false);

        StringBuffer sbArgs = new StringBuffer();

        sbArgs.setLength(0);
        if ( generateReports_.isSelected())
        {
            sbArgs.append(" -report");
        }

        if ( ejectAVault_.isSelected())
        {
            sbArgs.append(" -vault ");
            String vname = ((String) vaultName_.getSelectedItem()).trim();
            sbArgs.append(vname);
        }
        else if ( ejectASession_.isSelected() )
        {
            sbArgs.append(" -vault ");
            String profileWithVaultName = ((String) profileName_.getSelectedItem()).trim();
            sbArgs.append(getVaultNameFromTriplet(profileWithVaultName));

            sbArgs.append(" -sessionid ");
            String sessionid = ((String) sessionID_.getSelectedItem()).trim();
            // Session entries may carry a parenthesized suffix, and only the text before the first
            // "(" is sent, so "12 (done)" becomes "12". A "(" at position 0 leaves the entry
            // unchanged.
            int pos = sessionid.indexOf("(");
            if ( pos > 0)
                sessionid = sessionid.substring(0, pos).trim();
            sbArgs.append(sessionid);
        }

        String args = sbArgs.toString();
        String vlteject = "vlteject -eject";

        // The server platform picks the executable name. With no gender info, the cursor is reset
        // and the non-Windows name is used.
        HostGenderInfo genderInfo = vaultBaseMgmt_.getVaultDataManager().getGenderInfo(false);
        if (genderInfo == null)
            vaultBaseMgmt_.getFrame().setCursor(BaseDialog.DEFAULT_CURSOR);
        boolean isServerWindowsNT = genderInfo != null && genderInfo.isWindows();

        if(isServerWindowsNT)
            vlteject = "vlteject.exe -eject";

        String cmdToRun = adminCmd + "bprsh " + serverName + " ";
        cmdToRun += "\"" + bpPath + vlteject + args;
        cmdToRun += "\"";
        cmdToRun += " -FF";
        return cmdToRun;
    }

    /**
     * Runs vlteject -preview synchronously and loads the parsed result into the preview tables.
     * Old rows, media IDs and the total are cleared before any status check, so a failed or empty
     * preview leaves the tables empty. getPreviewCommand has already changed the border title by
     * then.
     */
    private void doPreview()
    {
        if ( !validateDialog())
            return;

        try
        {
            sr_ = srPool_.popServerRequest();
            ServerRequestPacket resultPacket = null;
            resultPacket = sr_.execCommand(getPreviewCommand(), true);

            previewTableModel_.removeData();

            if (resultPacket == null || resultPacket.dataFromServer == null)
                return;

            // Status 227 gets the no-preview message alone; any other non-zero code is appended to
            // that message.
            if (resultPacket.statusCode == 227 )
            {
                displayErrorMessage(LocalizedConstants.ST_NO_PREVIEW_AVAILABLE);
                return;
            }
            else if ( resultPacket.statusCode != 0)
            {
                displayErrorMessage(LocalizedConstants.ST_NO_PREVIEW_AVAILABLE + resultPacket.statusCode);
                return;
            }

            String[] dataStrings = resultPacket.dataFromServer;
            if (dataStrings.length <= 0)
            {
                return;
            }

            // Each "Profile" line is followed by the "Media" lines of that session.
            Vector result = new Vector();
            Vector mediaIDs = null;
            Vector temp = null;
            int totalMedia = 0;

            // Lines are split on spaces and colons. When the first token is Profile, the profile
            // is the second token and the session the fourth, so "Profile: P1 Session: 5" gives P1
            // and 5. Lines with any other first token are skipped.
            for (int i = 0; i< dataStrings.length; i++)
            {
                String str = dataStrings[i].trim();
                if (str.length() <= 0)   // Blank line
                    continue;

                StringTokenizer st = new StringTokenizer(str, " :");
                String token = st.nextToken();

                if ( token.equals("Profile") )
                {
                    String profileName = st.nextToken();
                    token = st.nextToken();
                    String sessionID = st.nextToken();
                    int currentPos = i;

                    mediaIDs = new Vector();

                    String nextLine = (currentPos+1 < dataStrings.length) ? dataStrings[currentPos+1].trim() : "";
                    // Consumes the consecutive following lines that start with Media and takes the
                    // second token as the ID, so "Media: A00012" adds A00012. A blank or any other
                    // line ends the run.
                    while ( nextLine.startsWith("Media") )
                    {
                        StringTokenizer st1 = new StringTokenizer(nextLine, " :");
                        token = st1.nextToken();
                        String mediaID = st1.nextToken();
                        mediaIDs.add(mediaID);
                        currentPos++;
                        nextLine = (currentPos+1 < dataStrings.length) ? dataStrings[currentPos+1].trim() : "";
                    }
                    // Moving i onto the last consumed media line makes the loop's i++ resume after
                    // them, so media lines are never rescanned as headers.
                    i=currentPos;

                    // Running total: two sessions with 3 and 2 media give 5.
                    int noMediaCount = mediaIDs.size();
                    totalMedia += noMediaCount;

                    temp = new Vector();
                    temp.add(profileName);
                    temp.add(sessionID);
                    temp.add(new Integer(noMediaCount));

                    result.add(new TableObject(temp, mediaIDs));
                }
            }

            previewTableModel_.addData(result);
            // Must come after addData, because addData calls removeData, which blanks this field.
            totalMedia_.setText(Integer.toString(totalMedia));
        }
        catch (ServerException se)
        {
            displayErrorMessage(se.getErrorMsg(null));
            se.printStackTrace();
        }
        finally
        {
            srPool_.pushServerRequest(sr_);
        }
    }
    /**
     * Builds the preview command and, as a side effect, sets the border title to match the scope.
     * The bprsh path is quoted on its own, and the remote part is wrapped in quotes with escaped
     * quotes around the vlteject path, so vault scope ends in "\"…vlteject\" -preview -vault V1".
     */
    private String getPreviewCommand()
    {
        StringBuffer sbCmd = new StringBuffer();
        String serverName = vaultBaseMgmt_.getUIArgumentSupplier().getServerName();
        String bpPath = vdm_.getNBBinPath(false);
        String adminCmd = vdm_.getNBAdmincmdPath(false);

        sbCmd.append("\"").append(adminCmd).append("bprsh\"").append(" ");
        sbCmd.append(serverName);

        sbCmd.append(" ");
        // The Java literal yields quote, backslash, quote: the outer quote opens the remote
        // command, and \" keeps a quote around the vlteject path inside it.
        sbCmd.append("\"\\\"");
        sbCmd.append(bpPath).append("vlteject\\\"");
        sbCmd.append(" -preview");

        // The default title covers all-vault scope; vault and session scopes replace it with
        // formatted titles naming the vault, or the profile and session.
        previewTitle_ = LBc_EJECT_PREVIEW;
        if ( ejectAVault_.isSelected())
        {
            sbCmd.append(" -vault ");
            String vname = ((String) vaultName_.getSelectedItem()).trim();
            sbCmd.append(vname);
            previewTitle_ = Util.format(FMT_EJECT_PREVIEW_TITLE_VAULT, vname);
        }
        else if ( ejectASession_.isSelected() )
        {
            sbCmd.append(" -vault ");
            String profileWithVaultName = ((String) profileName_.getSelectedItem()).trim();
            sbCmd.append(getVaultNameFromTriplet(profileWithVaultName));

            sbCmd.append(" -sessionid ");
            String sessionid = ((String) sessionID_.getSelectedItem()).trim();
            int pos = sessionid.indexOf("(");
            if ( pos > 0)
                sessionid = sessionid.substring(0, pos).trim();
            sbCmd.append(sessionid);

            previewTitle_ = Util.format(FMT_EJECT_PREVIEW_TITLE_SESSION,
                    new String[] {profileWithVaultName, sessionid});
        }

        sbCmd.append("\"");
        setPreviewTitle();
        return sbCmd.toString();
    }

    /**
     * Splits on slash, space or backslash and returns the second token, so "robot/V1/P1" gives
     * "V1". Callers go through validateDialog first, which requires three tokens; with fewer than
     * two tokens, nextToken would throw NoSuchElementException.
     */
    private String getVaultNameFromTriplet(String _profile)
    {
        StringTokenizer st = new StringTokenizer(_profile, "/ \\");
        String token = st.nextToken();
        return st.nextToken();
    }

    /**
     * Pushes previewTitle_ into the titled border; the repaint makes the new title appear.
     */
    private void setPreviewTitle()
    {
        previewBorder_.setTitle(previewTitle_);
        repaint();
    }

    /**
     * Checks only the fields the selected scope uses and reports the first problem found.
     * All-vault scope needs nothing. Vault scope needs a non-blank name that passes the vault
     * character rules. Session scope needs a profile entry of exactly three slash, space or
     * backslash separated tokens whose last two pass those rules, plus a session ID made of digits
     * once any parenthesized suffix is removed.
     */
    private boolean validateDialog()
    {
        CharValidator cv_vault= new CharValidator(
                VALID_CHAR_STRING, VALID_FIRST_CHAR_STRING);

        if ( ejectAllVaults_.isSelected())
            return true;
        else if ( ejectAVault_.isSelected())
        {
            String vname = (String) vaultName_.getSelectedItem();
            if (vname == null || vname.trim().length()<= 0)
            {
                displayErrorMessage(LocalizedConstants.ST_SELECT_VAULT_NAME);
                return false;
            }

            if ( !cv_vault.isValid(vname))
            {
                displayErrorMessage(LocalizedConstants.ST_VAULT_NAME_INVALID);
                return false;
            }
        }
        else if ( ejectASession_.isSelected() )
        {
            String triplet = (String) profileName_.getSelectedItem();

            String sessionid = (String) sessionID_.getSelectedItem();

            if (triplet == null || triplet.trim().length()<= 0)
            {
                displayErrorMessage(LocalizedConstants.ST_SELECT_PROFILE_NAME);
                return false;
            }

            if (sessionid == null || sessionid.trim().length()<= 0)
            {
                displayErrorMessage(LocalizedConstants.ST_SELECT_SESSION_ID);
                return false;
            }

            StringTokenizer st = new StringTokenizer(triplet, "/ \\");
            int numTokens = st.countTokens();
            if( numTokens != 3)
            {
                displayErrorMessage(LocalizedConstants.ST_PROFILE_INVALID);
                return false;
            }

            // The first token is skipped unchecked; only the second and third are validated.
            String token = st.nextToken();
            if ( !cv_vault.isValid(st.nextToken()))
            {
                displayErrorMessage(LocalizedConstants.ST_PROFILE_INVALID);
                return false;
            }

            if ( !cv_vault.isValid(st.nextToken()))
            {
                displayErrorMessage(LocalizedConstants.ST_PROFILE_INVALID);
                return false;
            }

            // Example: "12 (done)" is cut to "12" and passes, while "12a" fails.
            CharValidator cv_sid= new CharValidator("0123456789");
            int pos = sessionid.indexOf("(");
            if ( pos > 0)
                sessionid = sessionid.substring(0, pos).trim();

            if ( !cv_sid.isValid(sessionid, true))
            {
                displayErrorMessage(LocalizedConstants.ST_SESSION_ID_INVALID);
                return false;
            }
        }
        return true;
    }

    /**
     * Pairs one preview row (profile, session, media count) with that session's media IDs, so
     * selecting a row can show its IDs.
     */
    class TableObject
    {
        private Vector data_ = null;
        private Vector mediaID_ = null;

        public TableObject(Vector _data, Vector _mediaID)
        {
            data_ = _data;
            mediaID_ = _mediaID;
        }

        Vector getRowData()
        {
            return data_;
        }

        Vector getMediaIDs()
        {
            return mediaID_;
        }
    }

    /**
     * Static model holding an explicit owner, through which it reaches the preview table, the
     * media ID model and the total field.
     */
    static class PreviwTableModel extends DefaultTableModel implements ListSelectionListener
    {
        /**
         * Kept in the same order as the model rows, so a selected row index maps straight to its
         * TableObject.
         */
        Vector tableData_; // Vector of TableObject
        private final DeferredEjectDialog owner;

        public PreviwTableModel(DeferredEjectDialog owner)
        {
            super(owner.columnNames,0);
            this.owner = owner;
        }

        /**
         * tableData_ is set before any rows are added, so selection events raised here find
         * matching entries. Selecting row 0 lets valueChanged fill the media ID table with the
         * first session.
         */
        void addData(Vector _tableData)
        {
            tableData_ = _tableData;
            removeData();
            int sz = tableData_.size();
            if ( sz > 0)
            {
                for ( int i=0; i< sz; i++)
                {
                    TableObject tObj = (TableObject) tableData_.get(i);
                    addRow(tObj.getRowData());
                }

                // Set the First Row selected.
                int[] rows = new int[1];
                rows[0] = 0;
                owner.previewTable_.setSelectedViewRows(rows);
            }
        }

        /**
         * Removes rows from last to first so the remaining indices stay valid, then clears the
         * dependent media ID table and the total.
         */
        private void removeData()
        {
            int rows = getRowCount();
            for (int i=rows-1; i>=0; i--)
                removeRow(i);

            owner.mediaIDTableModel_.removeData();
            owner.totalMedia_.setText("");
        }

        /**
         * Skips -1, which getSelectedRow returns when nothing is selected, as happens while rows
         * are being removed.
         */
        public void valueChanged(ListSelectionEvent _lse)
        {
            int row = owner.previewTable_.getSelectedRow();
            if ( row != -1)
            {
                TableObject tObj = (TableObject) tableData_.get(row);
                owner.mediaIDTableModel_.addData(tObj.getMediaIDs());
            }
        }
        /**
         * Every preview cell is read-only.
         */
        public boolean isCellEditable(int rowIndex, int modelColumn)
        {
            return false;
        }
    }

    static class MediaIDTableModel extends DefaultTableModel
    {
        private final DeferredEjectDialog owner;

        public MediaIDTableModel(DeferredEjectDialog owner)
        {
            super(owner.columnNames1,0);
            this.owner = owner;
        }

        /**
         * Replaces the contents with one single-column row per media ID; a null vector leaves the
         * table empty.
         */
        void addData(Vector _tableData)
        {
            removeData();
            if ( _tableData == null)
                return;

            int sz = _tableData.size();

            if ( sz > 0)
            {
                for ( int i=0; i< sz; i++)
                {
                    Object[] row = new Object[1];
                    row[0] = _tableData.get(i);
                    addRow(row);
                }
            }
        }

        private void removeData()
        {
            int rows = getRowCount();
            for (int i=rows-1; i>=0; i--)
                removeRow(i);
        }

       public boolean isCellEditable(int rowIndex, int modelColumn)
        {
            return false;
        }
    }
}
