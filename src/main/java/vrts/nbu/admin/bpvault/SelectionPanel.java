/*
 * Builds and runs the form that picks which backups a vault profile selects. The form has a window
 * of days and hours ago that is always editable, plus advanced criteria behind a checkbox: backup
 * type, source volume group, and lists of clients, media servers, policies and schedules. The
 * constructor builds the widgets first, then fills the combos from the vault data manager and
 * loads either defaults or the values from the passed selection info. getProfileSelectionInfo
 * turns the widget state back into an attribute array and four list arrays, and isInputValid
 * checks the day and hour fields. EventHandler opens a SelectionDialog that edits a list model
 * shared with this panel, and keeps the policy include or exclude mode in step with that dialog.
 */
package vrts.nbu.admin.bpvault;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.StackLayout;
import vrts.nbu.ScheduleTypeStrings;

/**
 * Panel for the criteria for backups to be duplicated.
 */
class SelectionPanel extends JPanel
        implements LocalizedConstants, VaultConstants
{
    // Layout elements
    CommonLabel           informationLabel_;
    /**
     * Gates the advanced controls through enablePanel, and decides whether getAttributes and
     * getArray report advanced values at all; when it is clear they report blanks and nulls.
     */
    JCheckBox             advancedCriteria_;
    CommonLabel           backupTypeLabel_;
    /**
     * Item order matters: indexes 0 to 6 are added in initialize and must match both the code
     * parsing in initialize and the switch in getAttributes.
     */
    LightComboBox         backupType_;
    CommonLabel           sourceVolGrpLabel_;
    /**
     * Index 0 is the default placeholder; the other items are the robot's volume groups without
     * the offsite group.
     */
    LightComboBox         sourceVolGrp_;
    CommonLabel           betweenLabel_;
    /**
     * days1_/hours1_ form the first bound of the window and go to attribute slots 0 and 1;
     * days2_/hours2_ form the second bound and go to slots 2 and 3.
     */
    CommonTextField       days1_;
    CommonTextField       hours1_;
    CommonLabel           days1Label_;
    CommonLabel           hours1Label_;
    CommonLabel           andLabel_;
    CommonTextField       days2_;
    CommonTextField       hours2_;
    CommonLabel           days2Label_;
    CommonLabel           hours2Label_;
    CommonLabel           msgLabel_;

    // Start Add and Remove Clients Policy and Schedules

    CommonLabel           clientsLabel_;
    JList                 clients_;
    /**
     * This model is shared with the SelectionDialog opened by the Change button, so the dialog
     * edits it directly. It holds either the single default placeholder or real names, and
     * getArray reads element 0 from it, so it is expected to hold at least one entry.
     */
    DefaultListModel      clientsModel_;
    CommonImageButton     changeClientsButton_;

    CommonLabel           serversLabel_;
    JList                 mediaServers_;
    DefaultListModel      mediaServersModel_;
    CommonImageButton     changeServersButton_;

    CommonLabel           policiesLabel_;
    JList                 policies_;
    /**
     * Whether this list means include or exclude is kept apart from it, in classOptionMode_.
     */
    DefaultListModel      policiesModel_;
    CommonImageButton     changePoliciesButton_;

    CommonLabel           schedulesLabel_;
    JList                 schedules_;
    DefaultListModel      schedulesModel_;
    CommonImageButton     changeSchedulesButton_;

    // END Add and Remove Clients Policy and Schedules

    // member variables.
    VaultBaseMgmt vaultBaseMgmt_        = null;

    /**
     * One handler serves the checkbox, all four Change buttons and the policies selection dialog.
     */
    EventHandler eventHandler_          = null;

    ProfileDialog parentDialog_         = null;

    ProfileSelectionInfo profileSelectionInfo_        = null;

    /**
     * Starts as "All" in initialize, may be replaced from the profile, and is updated by the OK
     * action of the policies dialog; getAttributes writes it to slot 5.
     */
    String classOptionMode_             = null;  // All ==> All, Include ==> Include, Exclude==> Exclude

    /**
     * Holds the dialog opened most recently; the OK branch of the handler reads isExclude from it.
     */
    SelectionDialog selectionDialog_   = null;
    /**
     * Cleared by initialize only when no volume groups are found; reported by isDataValid.
     */
    boolean	bDataValid_ = true;

	/**
	 * Assigned in initialize before the volume-group load, so it is set even when that load is
	 * interrupted; getMediaServers depends on it.
	 */
	VaultDataManager vdm_	= null;
    /**
     * Receives and saves info passed in.
     *
     * @param parentDialog  The parent dialog.
     * @param vaultBaseMgmt The savDM object (for database stuff).
     * @param profileSelectionInfo The selection info of the profile, or null for defaults.
     */
    SelectionPanel(ProfileDialog parentDialog, VaultBaseMgmt vaultBaseMgmt,
                   ProfileSelectionInfo profileSelectionInfo )
    {
        vaultBaseMgmt_ = vaultBaseMgmt;
        parentDialog_ = parentDialog;

        // Must exist before addComponents, which registers it on the checkbox and buttons; created
        // later, every registration would add null.
        eventHandler_ = new EventHandler();

        profileSelectionInfo_ = profileSelectionInfo;

        // addComponents creates every widget and model that initialize fills, so the two must run
        // in this order.
        addComponents();
        initialize();
    }

    /**
     * Adds components to the panel.
     */
    void addComponents()
    {
        informationLabel_   = new CommonLabel(LB_SELECTION_MSG);
        advancedCriteria_   = new JCheckBox(CB_ENABLE_ADVANCED_CRITERIA);
        // Ticking or clearing the box runs enablePanel through the handler.
        advancedCriteria_.addActionListener(eventHandler_);
        backupTypeLabel_    = new CommonLabel(LBc_BACKUP_TYPES);
        backupType_         = new LightComboBox();
        sourceVolGrpLabel_  = new CommonLabel(LBc_SOURCE_VOL_GRP);
        sourceVolGrp_       = new LightComboBox();

        JPanel rightPanel   = new JPanel();
        rightPanel.setLayout(new StackLayout(1));
        rightPanel.add(advancedCriteria_,   "Top Left");
        rightPanel.add(backupTypeLabel_,    "Top Wide");
        rightPanel.add(backupType_,         "Top Wide");
        rightPanel.add(sourceVolGrpLabel_,  "Top Wide");
        rightPanel.add(sourceVolGrp_,       "Top Wide");

        // Rows 0 and 1 hold the two bounds of the queued window ("between" and "and"); row 2 holds
        // the message label below both.
        JPanel leftPanel        = new JPanel(new GridBagLayout());
        leftPanel.setBorder(
            BorderFactory.createTitledBorder(
                    BorderFactory.createEtchedBorder(),
                    LBc_BACKUP_QUEUED));

        betweenLabel_           = new CommonLabel(LB_BETWEEN);
        days1_                  = new CommonTextField(5);
        // Numeric-only entry is requested here, yet isInputValid still parses and range-checks the
        // text before it is accepted.
        days1_.allowNumericOnly(true);
        days1_.setHorizontalAlignment(SwingConstants.RIGHT);
        days1Label_             = new CommonLabel(LB_DAYS);
        hours1_                 = new CommonTextField(5);
        hours1_.allowNumericOnly(true);
        hours1_.setHorizontalAlignment(SwingConstants.RIGHT);
        hours1Label_            = new CommonLabel(LB_HOURS_AGO);
        andLabel_               = new CommonLabel(LB_AND);
        days2_                  = new CommonTextField(5);
        days2_.allowNumericOnly(true);
        days2_.setHorizontalAlignment(SwingConstants.RIGHT);
        days2Label_             = new CommonLabel(LB_DAYS);
        hours2_                 = new CommonTextField(5);
        hours2_.allowNumericOnly(true);
        hours2_.setHorizontalAlignment(SwingConstants.RIGHT);
        hours2Label_            = new CommonLabel(LB_HOURS_AGO);

        msgLabel_               = new CommonLabel(ST_TRMSG);

        // Add to layout.
        Insets eastInsets = new Insets(0, 0, 5, 0);
        Insets westInsets = new Insets(0,  2, 5, 2);

        GUIHelper.addTo(leftPanel, betweenLabel_,       0, 0, GridBagConstraints.NORTHEAST, 0, eastInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, days1_,              1, 0, GridBagConstraints.NORTHWEST, 0, westInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, days1Label_,         2, 0, GridBagConstraints.NORTHWEST, 0, eastInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, hours1_,             3, 0, GridBagConstraints.NORTHWEST, 0, westInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, hours1Label_,        4, 0, GridBagConstraints.NORTHWEST, 0, westInsets, 0.0, 0.0);

        GUIHelper.addTo(leftPanel, andLabel_,           0, 1, GridBagConstraints.NORTHEAST, 0, eastInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, days2_,              1, 1, GridBagConstraints.NORTHWEST, 0, westInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, days2Label_,         2, 1, GridBagConstraints.NORTHWEST, 0, eastInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, hours2_,             3, 1, GridBagConstraints.NORTHWEST, 0, westInsets, 0.0, 0.0);
        GUIHelper.addTo(leftPanel, hours2Label_,        4, 1, GridBagConstraints.NORTHWEST, 0, westInsets, 0.0, 0.0);


        GUIHelper.addTo(leftPanel, msgLabel_,           0, 2, GridBagConstraints.NORTHWEST, 0, westInsets, 0.0, 0.0,
                                                                   5, 0);


        // Panel with upper criteria to place in the GUI.
        JPanel topPanel = new JPanel();
        // One row and two equal columns with a 5 pixel gap: the window fields on the left,
        // advanced criteria on the right.
        topPanel.setLayout(new GridLayout(1, 2, 5, 0));
        topPanel.add(leftPanel);
        topPanel.add(rightPanel);

     // Start Add and Remove Clients Policy and Schedules

        JPanel clientsPanel         = new JPanel(new GridBagLayout());
        clientsLabel_               = new CommonLabel(LBc_CLIENTS);
        clientsModel_               = new DefaultListModel();
        clients_                    = new JList(clientsModel_);
        JScrollPane clientsPane     = new JScrollPane(clients_);
        // The CompoundBorder keeps the scroll pane's own border inside the new one rather than
        // replacing it; the same pattern repeats for the other three lists.
        FocusedLineBorder fhb      = new FocusedLineBorder(getBackground(), clients_, clientsPane);
        clientsPane.setBorder(new CompoundBorder(fhb, clientsPane.getBorder()));
        clientsPane.setPreferredSize(new Dimension(150, 200));
        changeClientsButton_        =  new CommonImageButton(BTe_ChangeE);
        // Keeps the button from becoming the window's default button, so pressing Enter does not
        // open a selection dialog.
        changeClientsButton_.setDefaultCapable(false);
        changeClientsButton_.addActionListener(eventHandler_);

        Insets allZero = new Insets(0, 0, 0, 0);
        // Adds space above each Change button so it sits apart from the list above it.
        Insets changeBoxInsets = new Insets(5, 0, 0, 0);
        GUIHelper.addTo(clientsPanel, clientsLabel_,       0, 0, GridBagConstraints.NORTHWEST, 0,  allZero, 0.0, 0.0);
        GUIHelper.addTo(clientsPanel, clientsPane,         0, 1, GridBagConstraints.NORTHWEST, 1,  allZero, 1.0, 1.0);
        GUIHelper.addTo(clientsPanel, changeClientsButton_, 0, 2, GridBagConstraints.NORTHEAST, 0, changeBoxInsets, 0.0, 0.0);

        // Media servers panel.
        JPanel mediaServersPanel    = new JPanel(new GridBagLayout());
        serversLabel_               = new CommonLabel(LBc_MEDIA_SERVERS);
        mediaServersModel_          = new DefaultListModel();
        mediaServers_               = new JList(mediaServersModel_);
        JScrollPane serversPane     = new JScrollPane(mediaServers_);
        FocusedLineBorder fmsb      = new FocusedLineBorder(getBackground(), mediaServers_, serversPane);
        serversPane.setBorder(new CompoundBorder(fmsb, serversPane.getBorder()));
        serversPane.setPreferredSize(new Dimension(150, 200));
        changeServersButton_        =  new CommonImageButton(BTe_ChangeA);
        changeServersButton_.setDefaultCapable(false);
        changeServersButton_.addActionListener(eventHandler_);

                GUIHelper.addTo(mediaServersPanel, serversLabel_,       0, 0, GridBagConstraints.NORTHWEST,     0, allZero, 0.0, 0.0);
                GUIHelper.addTo(mediaServersPanel, serversPane,         0, 1, GridBagConstraints.NORTHWEST,     1, allZero, 1.0, 1.0);
                GUIHelper.addTo(mediaServersPanel, changeServersButton_, 0, 2, GridBagConstraints.NORTHEAST,     0, changeBoxInsets, 0.0, 0.0);

        // Backup Policies Panel.
        JPanel policiesPanel        = new JPanel(new GridBagLayout());
        policiesLabel_              = new CommonLabel(LBc_BACKUP_POLICIES);
        policiesModel_              = new DefaultListModel();
        policies_                   = new JList(policiesModel_);
        JScrollPane policiesPane    = new JScrollPane(policies_);
        FocusedLineBorder fpb      = new FocusedLineBorder(getBackground(), policies_, policiesPane);
        policiesPane.setBorder(new CompoundBorder(fpb, policiesPane.getBorder()));
        policiesPane.setPreferredSize(new Dimension(150, 200));
        changePoliciesButton_       =  new CommonImageButton(BTe_ChangeN);
        changePoliciesButton_.setDefaultCapable(false);
        changePoliciesButton_.addActionListener(eventHandler_);

                GUIHelper.addTo(policiesPanel, policiesLabel_,       0, 0, GridBagConstraints.NORTHWEST,   0, allZero, 0.0, 0.0);
                GUIHelper.addTo(policiesPanel, policiesPane,         0, 1, GridBagConstraints.NORTHWEST,   1, allZero, 1.0, 1.0);
                GUIHelper.addTo(policiesPanel, changePoliciesButton_, 0, 2, GridBagConstraints.NORTHEAST,   0, changeBoxInsets, 0.0, 0.0);

        // Schedules Panel.
        JPanel schedulesPanel       = new JPanel(new GridBagLayout());
        schedulesLabel_             = new CommonLabel(LBc_SCHEDULES);
        schedulesModel_             = new DefaultListModel();
        schedules_                  = new JList(schedulesModel_);
        JScrollPane schedulesPane   = new JScrollPane(schedules_);
        FocusedLineBorder fsb      = new FocusedLineBorder(getBackground(), schedules_, schedulesPane);
        schedulesPane.setBorder(new CompoundBorder(fsb, schedulesPane.getBorder()));
        schedulesPane.setPreferredSize(new Dimension(150, 200));
        changeSchedulesButton_      =  new CommonImageButton(BTe_ChangeG);
        changeSchedulesButton_.setDefaultCapable(false);
        changeSchedulesButton_.addActionListener(eventHandler_);

                GUIHelper.addTo(schedulesPanel, schedulesLabel_,       0, 0, GridBagConstraints.NORTHWEST,    0, allZero, 0.0, 0.0);
                GUIHelper.addTo(schedulesPanel, schedulesPane,         0, 1, GridBagConstraints.NORTHWEST,    1, allZero, 1.0, 1.0);
                GUIHelper.addTo(schedulesPanel, changeSchedulesButton_, 0, 2, GridBagConstraints.NORTHEAST,    0, changeBoxInsets, 0.0, 0.0);

        // Panel with lower criteria to place in the GUI.
        JPanel specificCriteriaPanel = new JPanel();
        // Four equal columns with 5 pixel gaps, in the order clients, media servers, policies,
        // schedules.
        specificCriteriaPanel.setLayout(new GridLayout(1, 4, 5, 0));
        specificCriteriaPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        specificCriteriaPanel.add(clientsPanel);
        specificCriteriaPanel.add(mediaServersPanel);
        specificCriteriaPanel.add(policiesPanel);
        specificCriteriaPanel.add(schedulesPanel);


        // END Add and Remove Clients Policy and Schedules

        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The whole panel stacks the information label, then the top criteria, then the four
        // lists, which take the remaining room ("Top Fill").
        setLayout(new StackLayout(1));


        add(informationLabel_,     "Top Wide");
        add(topPanel,               "Top Wide");

        // Start Add and Remove Clients Policy and Schedules
        add(specificCriteriaPanel, "Top Fill");



        // END Add and Remove Clients Policy and Schedules

    }


    /**
     * Initializes the panel.
     * Grids or lists are initialized.
     */
    private void initialize()
    {
        // The order here sets the index mapping; index 0 means no particular type and becomes an
        // empty attribute in getAttributes.
        backupType_.addItem(ST_BACKUP_TYPE_DEFAULT);
        backupType_.addItem(ScheduleTypeStrings.FULL_BACKUP);
        backupType_.addItem(ScheduleTypeStrings.DIFFERENTIAL_INCREMENTAL_BACKUP);
        backupType_.addItem(ScheduleTypeStrings.CUMULATIVE_INCREMENTAL_BACKUP);
        backupType_.addItem(ScheduleTypeStrings.USER_BACKUP);
        backupType_.addItem(ScheduleTypeStrings.USER_ARCHIVE);
        backupType_.addItem(ScheduleTypeStrings.DB_APPLICATION_BACKUP);

        // The placeholder at index 0 stands for no chosen source group, and getAttributes saves it
        // as an empty string.
        sourceVolGrp_.addItem(ST_VOLUME_GROUPS_DEFAULT);

        // Advanced controls start disabled; they are enabled below only if the profile supplies a
        // non-default advanced value.
        enablePanel(false);

        String[] tempSelections = null;

        boolean listUpdated = false;
        classOptionMode_ = "All";

        /**
         * Get the volume groups now so that if interrupted we can exit
         * We get storage unit information from the profile that is passed in
         */
        VaultInfo vaultInfo = ((VaultProfileMgmt)vaultBaseMgmt_).getVaultInfo();
        String ssID = Integer.toString(vaultInfo.getParent().getRobotNumber());

		// This offsite group is left out of the source choices in the loop below.
		String sourceVGName = vaultInfo.getOffsiteVolumeGroup();

		vdm_ = vaultBaseMgmt_.getVaultDataManager();

		// When the load was interrupted the method returns right after this call, leaving the
		// combos with only their placeholders, all four lists empty, the panel disabled and
		// bDataValid_ still true.
		tempSelections = vdm_.getVolumeGroups(false, ssID);
		//Error out if interrupted
		if (vdm_.getLoadInterrupted())
			return;

        // Get the volume groups and populate main info panel
        if ((tempSelections == null) || (tempSelections.length == 0))
        {
            // Showing the error does not stop initialization; the lists and fields are still
            // filled below, and only isDataValid reports the failure.
            parentDialog_.displayErrorMessage(ST_ERROR_NO_VOLUME_GROUPS_FOUND);
            bDataValid_ = false;
        }
        else
        {
        	for (int i = 0; i < tempSelections.length; i++)
        	{
        		// Example: groups {A, B, C} with offsite group B leave the combo holding
        		// placeholder, A, C.
        		if (!sourceVGName.equals(tempSelections[i]))
        			sourceVolGrp_.addItem(tempSelections[i]);
        	}
        }

        // A null selection info means a new profile, so every field gets its default and every
        // list gets a single placeholder.
        if (profileSelectionInfo_ == null)
        {
            // Default initialization of lists
            if (parentDialog_.getSkipDuplication())
            {
                // The default day window depends on whether the parent dialog skips duplication.
                days1_.setText(ST_DAY1_DEFAULT);
                days2_.setText(ST_DAY2_DEFAULT);
            }
            else
            {
                days1_.setText(ST_DAY1_DEFAULT_WITH_DUPLICATION);
                days2_.setText(ST_DAY2_DEFAULT_WITH_DUPLICATION);
            }

            hours1_.setText(ST_HOURS1_DEFAULT);
            hours2_.setText(ST_HOURS2_DEFAULT);

            // getArray treats each placeholder as "no selection" and saves the list as null.
            clientsModel_.addElement(ST_CLIENTS_DEFAULT);
            mediaServersModel_.addElement(ST_MEDIA_SERVERS_DEFAULT);
            policiesModel_.addElement(ST_BACKUP_POLICIES_DEFAULT);
            schedulesModel_.addElement(ST_SCHEDULES_DEFAULT);
        }
        else
        {
            // Initialize the list using the values passed in

            // First set simple items like days/hours
            days1_.setText(profileSelectionInfo_.getStartDay());
            days2_.setText(profileSelectionInfo_.getEndDay());
            hours1_.setText(profileSelectionInfo_.getStartHour());
            hours2_.setText(profileSelectionInfo_.getEndHour());

            // Now do backup type
            String backupType = profileSelectionInfo_.getBackupType();

            // The stored type reads "<label>:<CODE>" and only the text after the first colon is
            // compared. Example: "X:CINC" gives indexOf 1, index 2, type "CINC", so index 3 is
            // selected. With no colon, indexOf gives -1, index becomes 0 and the whole string is
            // compared. An unknown code leaves index 0 selected but still counts as an update.
            if (!backupType.equals(""))
            {
                StringBuffer buffer    =   new StringBuffer(backupType);
                listUpdated = true;

                int index = backupType.indexOf(":");
                index++;
                String type = buffer.substring(index);

                if      (type.equals("FULL")) backupType_.setSelectedIndex(1);
                else if (type.equals("INCR")) backupType_.setSelectedIndex(2);
                else if (type.equals("CINC")) backupType_.setSelectedIndex(3);
                else if (type.equals("UBAK")) backupType_.setSelectedIndex(4);
                else if (type.equals("UARC")) backupType_.setSelectedIndex(5);
                else if (type.equals("NOT_ARCHIVE")) backupType_.setSelectedIndex(6);
            }


            // The name must match a combo item exactly, so an unknown group or the offsite group
            // leaves the placeholder selected and does not count as an update.
            String sourceVolGrp = profileSelectionInfo_.getSourceVolGrp();

            if (sourceVolGrp != null)
            {
                // The loop does not stop at the first match, so if a name appears twice the later
                // index is selected.
                for (int i = 0; i < sourceVolGrp_.getItemCount(); i++)
                {
                    if (sourceVolGrp.equals((String) sourceVolGrp_.getItemAt(i)))
                    {
                        sourceVolGrp_.setSelectedIndex(i);
                        listUpdated = true;
                    }
                }
            }

            // Initialize the clients, polcies and schedules
            tempSelections = profileSelectionInfo_.getClients();


            // Null means no restriction was saved, so the placeholder is shown; a real array is
            // appended after it would otherwise be, into the still-empty model.
            if (tempSelections == null)
                clientsModel_.addElement(ST_CLIENTS_DEFAULT);
            else
            {
                initializeListModel(clientsModel_, tempSelections);
                listUpdated = true;
            }


            tempSelections = profileSelectionInfo_.getMediaServers();


            if (tempSelections == null)
                mediaServersModel_.addElement(ST_MEDIA_SERVERS_DEFAULT);
            else
            {
                initializeListModel(mediaServersModel_, tempSelections);
                listUpdated = true;
            }


            tempSelections = profileSelectionInfo_.getPolicies();


            if (tempSelections == null)
                policiesModel_.addElement(ST_BACKUP_POLICIES_DEFAULT);
            else
            {
                initializeListModel(policiesModel_, tempSelections);
                listUpdated = true;
            }

            // The saved mode is kept for getAttributes and for the policies dialog; only "Exclude"
            // changes the label, while "All" and "Include" keep the default one.
            classOptionMode_ = profileSelectionInfo_.getClassOption();

            if (classOptionMode_.equals("Exclude"))
            {
                policiesLabel_.setText(LBc_BACKUP_POLICIES_EXCLUDE);
            }

            tempSelections = profileSelectionInfo_.getSchedules();

            if (tempSelections == null)
                schedulesModel_.addElement(ST_SCHEDULES_DEFAULT);
            else
            {
                initializeListModel(schedulesModel_, tempSelections);
                listUpdated = true;
            }

            // setSelected does not fire an ActionEvent, so the handler never sees it and the
            // controls must be enabled here directly.
            if (listUpdated == true)
            {
                advancedCriteria_.setSelected(true);
                enablePanel(true);
            }
        }
    }

    /**
     * Returns the selection info for this panel.
     *
     * @return the panel selection information.
     */
    ProfileSelectionInfo getProfileSelectionInfo()
    {
        // getAttributes and getArray both read the checkbox, so with it clear the result holds
        // blank advanced attributes and null lists whatever the widgets show.
        String[] tempAttributes      = getAttributes();
        String[] tempClients         = getArray(clientsModel_);
        String[] tempMediaServers    = getArray(mediaServersModel_);
        String[] tempPolicies        = getArray(policiesModel_);
        String[] tempSchedules       = getArray(schedulesModel_);

        // The new object replaces the one passed to the constructor in profileSelectionInfo_.
        profileSelectionInfo_ = new ProfileSelectionInfo(tempAttributes,
                                                         tempClients,
                                                         tempMediaServers,
                                                         tempPolicies,
                                                         tempSchedules);
        return profileSelectionInfo_;
    }


    /**
     * Returns the attributes specified in the GUI
     *
     * @return attributes specified
     */
    private String[] getAttributes()
    {
        // Slots: 0 first days, 1 first hours, 2 second days, 3 second hours, 4 backup type, 5
        // policy mode, 6 source volume group.
        String[] attributesArray = new String[7];

        attributesArray[0] = days1_.getText();
        attributesArray[1] = hours1_.getText();
        attributesArray[2] = days2_.getText();
        attributesArray[3] = hours2_.getText();

        if (advancedCriteria_.isSelected())
        {

            // The inverse of the parsing in initialize: index 3, for example, yields the
            // cumulative label followed by ":CINC", which initialize maps back to index 3.
            switch (backupType_.getSelectedIndex())
            {
                case 0: attributesArray[4] = "";
                    break;
                case 1: attributesArray[4] = ScheduleTypeStrings.FULL_BACKUP + ":FULL";
                    break;
                case 2: attributesArray[4] = ScheduleTypeStrings.DIFFERENTIAL_INCREMENTAL_BACKUP + ":INCR";
                    break;
                case 3: attributesArray[4] = ScheduleTypeStrings.CUMULATIVE_INCREMENTAL_BACKUP + ":CINC";
                    break;
                case 4: attributesArray[4] = ScheduleTypeStrings.USER_BACKUP + ":UBAK";
                    break;
                case 5: attributesArray[4] = ScheduleTypeStrings.USER_ARCHIVE + ":UARC";
                    break;
                case 6: attributesArray[4] = ScheduleTypeStrings.DB_APPLICATION_BACKUP + ":NOT_ARCHIVE";
                    break;
                default: attributesArray[4] = "";

            }

            attributesArray[5] = classOptionMode_;

            // The placeholder is saved as an empty string, so the placeholder text itself is never
            // stored.
            if (ST_VOLUME_GROUPS_DEFAULT.equals((String) sourceVolGrp_.getSelectedItem()))
				attributesArray[6] = "";
			else
				attributesArray[6] = (String) sourceVolGrp_.getSelectedItem();
        }
        else
        {
            // For advanced criteria only...
            attributesArray[4] = "";
            attributesArray[5] = "";
            attributesArray[6] = "";
        }

        return attributesArray;
    }

    /**
     * Returns the contents of the specified list model.
     *
     * @param list      The lists content
     *
     * @return the contents of the specified list model, or null if it holds the default entry
     */
    private String[] getArray(DefaultListModel list)
    {
        String[] tempArray = null;

        // With the box clear the result is null for every list, whatever it holds.
        if (advancedCriteria_.isSelected())
        {
            String firstelem = (String) list.elementAt(0);

            // Comparing against all four placeholders lets one method serve every list; a
            // placeholder in element 0 makes the whole list count as no selection.
            if (firstelem.equals(ST_CLIENTS_DEFAULT) ||
                firstelem.equals(ST_MEDIA_SERVERS_DEFAULT) ||
                firstelem.equals(ST_BACKUP_POLICIES_DEFAULT) ||
                firstelem.equals(ST_SCHEDULES_DEFAULT))
            {
                // Null here is what initialize turns back into the placeholder when the profile is
                // loaded again.
                return tempArray;
            }

            tempArray = new String[ list.getSize() ];

            for (int i=0; i < list.getSize(); i++)
            {
                tempArray[i] = (String) list.elementAt(i);
            }
        }

        return tempArray;
    }

    /**
     * Populates the specified model with the array values
     *
     * @param model The list model to display the values in
     * @param array Array values to be displayed
     */
    private void initializeListModel(DefaultListModel model, String[] array)
    {
        // Appends without clearing, so it is only called on models that are still empty.
        for(int i = 0; i < array.length; i++)
        {
            model.addElement(array[i]);
        }
    }
    /**
     * Enables/disables panel. Enables/disables the specific criteria. Does not need
     * to modify the start and end day/hour fields. These are always enabled.
     */
    private void enablePanel(boolean enable)
    {
        // The source volume group is not switched here; enableSourceVolumeGroup applies its own
        // extra rule.
        backupType_.setEnabled(enable);
        clients_.setEnabled(enable);
        mediaServers_.setEnabled(enable);
        policies_.setEnabled(enable);
        schedules_.setEnabled(enable);
        changeClientsButton_.setEnabled(enable);
        changeServersButton_.setEnabled(enable);
        changePoliciesButton_.setEnabled(enable);
        changeSchedulesButton_.setEnabled(enable);

        backupTypeLabel_.setEnabled(enable);

      // Labels follow their controls so that disabled sections also look disabled.
      clientsLabel_.setEnabled(enable);

      serversLabel_.setEnabled(enable);

      policiesLabel_.setEnabled(enable);

      schedulesLabel_.setEnabled(enable);

        enableSourceVolumeGroup();
	}

	public void enableSourceVolumeGroup()
	{
		// The source group is usable only when duplication is not skipped and advanced criteria
		// are ticked; either condition alone disables it.
		if (parentDialog_.getSkipDuplication() || !advancedCriteria_.isSelected())
		{
			sourceVolGrpLabel_.setEnabled(false);
			sourceVolGrp_.setEnabled(false);
			return;
		}

		sourceVolGrpLabel_.setEnabled(true);
		sourceVolGrp_.setEnabled(true);
	}

	public String[] getMediaServers()
	{
		String[] retVal = null;

		// Unlike getArray this ignores the checkbox: a placeholder in element 0 means all media
		// servers, fetched from the data manager; otherwise the listed names are copied.
		if (((String) mediaServersModel_.elementAt(0)).equals(ST_MEDIA_SERVERS_DEFAULT))
		{
			retVal = vdm_.getMediaServers(false);
		}
		else
		{
            retVal = new String[ mediaServersModel_.getSize() ];

            for (int i=0; i < mediaServersModel_.getSize(); i++)
            {
                retVal[i] = (String) mediaServersModel_.elementAt(i);
            }
		}
		return retVal;
	}

    private void showerrormessage(String message)
    {
        parentDialog_.displayErrorMessage(message);
    }


    /**
     * Sanity checks the values the user entered in the GUI:
     *  1. If a value is blank, an error message will be displayed and the user will have a chance to
     *     correct them by either fixing the field.
     *  2. If a value is negative or not a number, an error message will be displayed.
     *  3. If the hours fields are not 0 - 23, an error message will be displayed
     *  4. If all values are zero, an error message will be displayed.
     *
     * @return true if values are OK and panel may be closed, false otherwise
     */
    public boolean isInputValid()
    {
        String tempStrDay1, tempStrDay2, tempStrHours1, tempStrHours2;
        int tempDay1, tempDay2, tempHours1, tempHours2;

        tempStrDay1     = days1_.getText();
        tempStrDay2     = days2_.getText();
        tempStrHours1   = hours1_.getText();
        tempStrHours2   = hours2_.getText();

        // Only truly empty text counts as blank here; text made of spaces reaches parseInt and
        // fails there.
        if (("".equals(tempStrDay1)) || ("".equals(tempStrDay2)) || ("".equals(tempStrHours1)) || ("".equals(tempStrHours2)))
        {
            showerrormessage(ST_SELECT_DAYS_HOURS);

            return false;
        }

        try
        {
            tempDay1    = Integer.parseInt(tempStrDay1);
            tempDay2    = Integer.parseInt(tempStrDay2);
            tempHours1  = Integer.parseInt(tempStrHours1);
            tempHours2  = Integer.parseInt(tempStrHours2);
        }
        catch (NumberFormatException nfe)
        {
            // Any text parseInt rejects, including a number too large for an int, gets the
            // negative-values message.
            showerrormessage(ST_ERROR_NEGATIVE_VALUES);

            return false;
        }

        // The all-zero check runs before the negative check, so "0, 0, 0, 0" gets the all-zero
        // message; "-0" parses to 0 and counts as zero.
        if ((tempDay1 == 0) && (tempDay2 == 0) && (tempHours1 == 0) && (tempHours2 == 0))
        {
            showerrormessage(ST_ERROR_ALL_ZERO);

            return false;
        }

        // Negative values are not allowed.
        if ((tempDay1 < 0) || (tempDay2 < 0) || (tempHours1 < 0) || (tempHours2 < 0))
        {
            showerrormessage(ST_ERROR_NEGATIVE_VALUES);

            return false;
        }


        // Hours must lie in 0 to 23; days have no upper limit.
        if ((tempHours1 > 23) || (tempHours2 > 23))
        {
            showerrormessage(ST_ERROR_INVALID_HOURS);

            return false;
        }

        // Reset values...might be 05 --> 5.
        days1_.setText(Integer.toString(tempDay1));
        days2_.setText(Integer.toString(tempDay2));
        hours1_.setText(Integer.toString(tempHours1));
        hours2_.setText(Integer.toString(tempHours2));


        return true;
    }


    /**
     * Handles all actions in the panel and the policies selection dialog.
     */
    class EventHandler implements ActionListener
    {
        /**
         * The checks are separate ifs rather than else-ifs, so one event can match a source test
         * and the "OK" command test.
         */
        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource();

            if (source == changeClientsButton_)
            {
                selectionDialog_ = new SelectionDialog(ST_SPECIFY_CLIENTS,
                                                     vaultBaseMgmt_,
                                                     "CLIENTS", clientsModel_);
                selectionDialog_.setVisible(true);
            }

            if (source == changeServersButton_)
            {
                selectionDialog_ = new SelectionDialog(ST_SPECIFY_MEDIA_SERVERS,
                                                     vaultBaseMgmt_,
                                                     "MEDIA_SERVERS", mediaServersModel_);
                selectionDialog_.setVisible(true);
            }

            if (source == changePoliciesButton_)
            {
                selectionDialog_ = new SelectionDialog(ST_SPECIFY_BACKUP_POLICIES,
                                                     vaultBaseMgmt_,
                                                     "POLICIES", policiesModel_);

                // Only the policies dialog gets this handler, which is how its OK action reaches
                // the check at the end of this method.
                selectionDialog_.addActionListener(this);
                // An existing exclude mode is preset in the dialog so that it opens in the same
                // state.
                if (classOptionMode_.equals("Exclude"))
                    selectionDialog_.setTOExclude();

                selectionDialog_.setVisible(true);
            }

            if (source == changeSchedulesButton_)
            {
                selectionDialog_ = new SelectionDialog(ST_SPECIFY_SCHEDULES,
                                                     vaultBaseMgmt_,
                                                     "SCHEDULES", schedulesModel_);

                selectionDialog_.setVisible(true);
            }

            if (source == advancedCriteria_)
            {
                if(advancedCriteria_.isSelected())
                {
                    enablePanel(true);
                }
                else
                {
                    enablePanel(false);
                }
            }

            if ("OK".equals(event.getActionCommand()))
            {
                // This reads the policies dialog opened above. Example: not exclude with first
                // entry the placeholder gives "All"; not exclude with real policies gives
                // "Include".
                if (selectionDialog_.isExclude())
                {
                    classOptionMode_ = "Exclude";
                    policiesLabel_.setText(LBc_BACKUP_POLICIES_EXCLUDE);
                }
                else
                {
                    policiesLabel_.setText(LBc_BACKUP_POLICIES);

                    if (( (String) policiesModel_.elementAt(0)).equals(ST_BACKUP_POLICIES_DEFAULT))
                        classOptionMode_ = "All";
                    else
                        classOptionMode_ = "Include";
                }
            }
        }
    }

    /**
     * checks whether Data is valid or not?
     */
    public boolean isDataValid(){
    	// False only when initialize found no volume groups.
    	return bDataValid_;
    }

}
