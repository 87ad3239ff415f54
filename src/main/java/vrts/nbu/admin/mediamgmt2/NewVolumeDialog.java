package vrts.nbu.admin.mediamgmt2;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.common.RobotFilter;
import vrts.nbu.admin.common.RobotSelectionEvent;
import vrts.nbu.admin.common.RobotSelectionListener;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;

/**
 * Dialog for creating new volume.
 */

final class NewVolumeDialog
	extends CommonBaseDialog
	implements LocalizedConstants, java.awt.event.ItemListener,
			   VMConstants,     MediaManagerMgmtConstants,
			   vrts.nbu.admin.common.RobotSelectionListener
	{
    private MediaManagerPanel mediaManagerPanel;

	private VolumeLocationPanel 	    volumeLocationPanel_;

	private java.awt.CardLayout 		mediaIDLabel_;
	private javax.swing.JPanel	        mediaIDPanel_;
    private javax.swing.JPanel	        nVolumesPanel_;
    private java.awt.CardLayout 		nVolumesLabel_;

	// Number of volumes spinner.
	private CommonNumberSpinner 	nVolumesSpinner_;

	// First slot number spinner.
	private CommonNumberSpinner 	firstSlotNumberSpinner_;

	// Max mounts spinner.
	private CommonNumberSpinner 	maxMountsSpinner_;


	// Other widgets
	private CommonTextField 		firstMediaIDTextField_;
	private CommonTextField 		descriptionTextField_;
	private CommonTextField 		partnerMediaIDTextField_;
	private JLabel					partnerMediaIDLabel_;
	private JLabel 					mediaIDStyleLabel_;
	private JLabel 					firstSlotNumberLabel_;
	private JLabel 					volumeGroupLabel_;
    private JLabel                  maxMountsLanel_;
	private JLabel                  labelOpticalMediaLabel_;

	// Picklists
    private LightComboBox  				mediaTypeChoice_;
    private LightComboBox  				mediaIDStyleChoice_;
    private LightComboBox				labelOpticalMediaChoice_;
    private LightComboBox  				volumePoolChoice_;
    private LightComboBox  				volumeGroupChoice_;

/////////////////////////////////
//	Additions for this dialog  //
/////////////////////////////////
	private JCheckBox					injectCheckbox_;

	// List of VolumePoolInfo objects paired with the items in the
	// volume pool picklist, or null if no volume pools are available.
	// A null entry stands for a volume pool without a display name.

	private MediaType[]				mediaTypes_            = null;
	private vrts.nbu.admin.icache.VolumePoolInfo[]
									volumePools_           = null;

	private vrts.nbu.admin.icache.VolumeGroupInfo[]
									allVolumeGroups_       = null;
	private vrts.nbu.admin.icache.HostInfo[]
									hostInfo_              = null;

	private DeviceMgmtInf 			deviceMgmtInf_         = null;
	private IEDialog				ieDialog_              = null;

	private java.awt.Frame			frame_;
	private ServerPortal			serverPortal_          = null;
	private HostAttrPortal			hostAttrPortal_;
	private java.awt.event.ActionListener actionListener_;
	private boolean					performInject_         = false;

	// Initial numeric field values
	static final int NVOLS_INITVAL        = 1;
    static final int NVOLS_INCR           = 1;
    static final int NVOLS_WIDTH          = 10;
    static final int NVOLS_MIN            = 1;
    static final int NVOLS_MAX            = 9999;

    static final int MAXMOUNTS_INITVAL    = 0;
    static final int MAXMOUNTS_INCR       = 1;
    static final int MAXMOUNTS_WIDTH      = 10;
    static final int MAXMOUNTS_MIN        = 0;
    static final int MAXMOUNTS_MAX        = Integer.MAX_VALUE;

    static final int FIRSTSLOT_INITVAL    = 0;
    static final int FIRSTSLOT_INCR       = 1;
    static final int FIRSTSLOT_WIDTH      = 10;
    static final int FIRSTSLOT_MIN        = 0;
    static final int FIRSTSLOT_MAX        = Integer.MAX_VALUE;

	// Miscellaneous
	static final int FIRSTMEDIAID_WIDTH = 6;
	static final int DESC_WIDTH         = 10;

/**
 * Conctructor for the dialog.
 * @param dm Device Management panel.
 * @param parent Frame object parent.
 * @param server Server portal.
 * @param listener Action Listener object.
 */
public NewVolumeDialog(vrts.nbu.admin.common.DeviceMgmtInf dm,
					   java.awt.Frame parent,
					   ServerPortal server,
					   java.awt.event.ActionListener listener)
	{
 	super(parent, DG_NEW_VOLUME, false, listener);
 	deviceMgmtInf_ = dm;
 	frame_ = parent;
 	// Set up icache portal references.  The host attribute portal is
 	// used for media types.
 	serverPortal_	= server;
 	// server must not be null, because its host attribute portal is fetched here.
 	hostAttrPortal_	= serverPortal_.getHostAttrPortal();

 	actionListener_ = listener;

     // Initial size of the dialog.
     int w = getInsets().left + getInsets().right  + 500;
     int h = getInsets().top  + getInsets().bottom + 490;
     setSize(w, h);

     setLayout(new java.awt.BorderLayout(8, 8));

     // Create a "main panel" that is the "content pane" for this dialog.
     javax.swing.JPanel main = new JPanel(new java.awt.BorderLayout(0, 8));
     main.setBorder(new javax.swing.border.EmptyBorder(8, 8, 8, 8));

     // put the main panel within it.
     main.add(createMainPanel(), java.awt.BorderLayout.CENTER);

     // add button panel.
     main.add(createButtonPanel(true, true), java.awt.BorderLayout.SOUTH);

     // Set our panel as the content pane for this dialog.
     setContentPane(main);

     setHelpTopicInfo("MMVolNewHelp");

     // handle selection of a robot
     volumeLocationPanel_.addRobotSelectionListener(this);

     // item listener on media type picklist, for choosing filter
     // for robot picklist, managing enabled/disabled status of
     // widgets, etc.
	 mediaTypeChoice_.addItemListener(this);
	 RobotFilter filter = new RobotFilter();
	 filter.mediaType = getMediaType();
	 // During construction the media type picklist is still empty, so getMediaType returns null
	 // and no filter is set here. The filter is applied later by mediaTypeChoice_changed.
	 if (filter.mediaType != null) {
	 	volumeLocationPanel_.setRobotFilter(filter);  // use media type as a filter
	 }
     setTitle(DG_NEW_VOLUME);
     // pack resizes the dialog to its contents' preferred size, replacing the size set above.
     pack();
	}

/**
 * When the New Volume dialog wants to be visible, this method is
 * invoked if it need to initialize its fields.
 * @param mmInfo Media Manager information object.
 * @param hInfo Host Info object array.
 */
public void initialize(MediaManagerInfo mmInfo, HostInfo[] hInfo)
{
	mediaManagerPanel.initialize(mmInfo);
    hostInfo_ = hInfo;
	debugPrint("initialize(): Media Manager: " + mmInfo);

	// Initialize numeric input fields with values which are
	// preferably unobtrusive, so user will notice them only if
	// they really want to use them.
	firstMediaIDTextField_.setText("");
	descriptionTextField_.setText("");
	partnerMediaIDTextField_.setText("");
	nVolumesSpinner_.setCurrentValue(NVOLS_INITVAL);
	maxMountsSpinner_.setCurrentValue(MAXMOUNTS_INITVAL);
	nVolumesLabel_.show(nVolumesPanel_, "volumes");
    // Index 0 is the first option, to label the media but not overwrite it.
    labelOpticalMediaChoice_.setSelectedIndex(0);
	performInject_ = false;

	// Initialize widget enabled values in dependence with gui state.
	mediaIDStyle_setEnabled(false);
	firstSlotNumber_setEnabled(false);
	partnerMediaID_setEnabled(false);
    labelOpticalMedia_setEnabled(false);
    volumeLocationPanel_.setNonRobotic(true);
    injectCheckbox_.setSelected(false);

	// Initialize picklists (also refreshes dependent picklists)
	initializeFields();

	// Initialize spinner used for positioning in inject dialog.
	firstSlotNumberSpinner_.setCurrentValue(1);
    }

/**
 * Populates the volume group picklist with the groups matching the
 * current media type and the given robot (or standalone if null).
 */
private void filterVolumeGroups(vrts.nbu.admin.icache.RobotInfo filter)
{
	debugPrint("filterVolumeGroups(): filter robotNumber: " +
		((filter == null) ? "<null>" : filter.getRobotNumberString()));
	// A null group list is treated as empty.
	int grpsCount = (allVolumeGroups_ == null) ?
		0 : allVolumeGroups_.length;
	MediaType mt = getMediaType();
	// With no media type selected this is empty, so only groups with a blank media type can match
	// on that test.
	String mediaTypeStr = (mt == null) ? "" : mt.getBaseIdentifier();
	// With no groups at all the picklist is left untouched, so it keeps whatever items it already
	// holds.
	if (grpsCount > 0) {
		// The result array keeps the length and positions of allVolumeGroups_, and rejected groups
		// stay null. setVolumeGroups skips null entries, so only accepted names reach the
		// picklist.
		VolumeGroupInfo[] included = new VolumeGroupInfo[grpsCount];
		for (int i = 0; i < grpsCount; i ++) {
			if (allVolumeGroups_[i] == null) {
				continue;
			}
			String baseIdent =
			    MediaType.getBaseIdentifier(allVolumeGroups_[i].getMediaType());
			// The "---" group is accepted whatever the media type or robot.
			if (allVolumeGroups_[i].getVolumeGroupName().equals("---")) {
				// include the 'null' volume group
				included[i] = allVolumeGroups_[i];
				debugPrint("filterVolumeGroups(): accept group " + allVolumeGroups_[i]);
			} else if (filter == null &&
					(vrts.common.utilities.Util.isBlank(allVolumeGroups_[i].getMediaType()) ||
					 baseIdent.equals(mediaTypeStr)) &&
					vrts.common.utilities.Util.isBlank(allVolumeGroups_[i].getRobotNumber())) {
				// include standalone volume groups for this media type
				included[i] = allVolumeGroups_[i];
				debugPrint("filterVolumeGroups(): accept group " + allVolumeGroups_[i]);
			} else if (filter != null &&
					(vrts.common.utilities.Util.isBlank(allVolumeGroups_[i].getMediaType()) ||
					 baseIdent.equals(mediaTypeStr)) &&
					(filter.getRobotNumberString().equals(allVolumeGroups_[i].getRobotNumber()))) {
				// include groups associated with this media type and robot
				included[i] = allVolumeGroups_[i];
				debugPrint("filterVolumeGroups(): accept group " + allVolumeGroups_[i]);
			}
		}
		setVolumeGroups(included);
	}
	}


/**
 * This method sets the values in the volume group picklist.
 * @param volGrps Volume group information object to include in group.
 */
private void setVolumeGroups(VolumeGroupInfo volGrps[])
	{
	volumeGroupChoice_.removeAllItems();
	// The leading blank entry stands for no volume group.
	volumeGroupChoice_.addItem("");

	if (volGrps != null) {
		for (int i = 0; i < volGrps.length; i ++)
			if (volGrps[i] != null)
				volumeGroupChoice_.addItem(volGrps[i].getVolumeGroupName());
		}
	}

	/**
	 * This method initializes choices for the volume pool picklist, including
	 * a blank position for each pool without a display name.
	 * @param volPools Volume pool information objects.
	 */
	private void volumePoolChoice_init(vrts.nbu.admin.icache.VolumePoolInfo volPools[])
		{
		volumePoolChoice_.removeAllItems();
        // Reset first so that a null pool list leaves no stale pools behind.
        volumePools_ = null;
		if (volPools != null) {
			int nPools = volPools.length;
			volumePools_ = new vrts.nbu.admin.icache.VolumePoolInfo[nPools];
			for (int i = 0; i < nPools; i++) {
				// Null entry represents volume pool with no name,
				// otherwise, populate picklist with display name.
				if (volPools[i] == null) {
					volumePools_[i] = null;
					// The blank placeholder keeps every picklist index equal to the same index in
					// volumePools_, which getVolumePoolNumber relies on. Choosing a placeholder
					// yields a null pool number, because the null entry throws and the catch
					// returns null.
					volumePoolChoice_.addItem("         ");  // 9 blanks
				} else {
					volumePools_[i] = volPools[i];
					volumePoolChoice_.addItem(volPools[i].getDisplayName());
					}
			}
		}

		// Preselects the pool whose display name is "NetBackup" when the list contains it.
		volumePoolChoice_.setSelectedItem("NetBackup");
	}


   /**
    * Handler for {@link RobotSelectionListener}.  This method is informed
    * when a new robot has been selected from the picklist.
    * @param evt RobotSelectionEvent object to retrieve the robot.
    */
	public void robotSelectionChanged(RobotSelectionEvent evt)
	{
	RobotInfo robot = evt.getRobot();
	RobotType robotType = null;
	int minSlot = 0;
	int maxSlot = Integer.MAX_VALUE;
	int maxVols = 9999;
	int maxClc = 0;
	int maxMnt = 0;
	debugPrint("robotSelectionChanged(): New robot:  " + robot);

	if (robot != null) {
		robotType = robot.getRobotType();
		if (robotType != null) {
			minSlot = robotType.getMinSlot();
			// A negative maximum from the robot type means no limit, so the spinner gets
			// Integer.MAX_VALUE.
			maxSlot = (robotType.getMaxSlot() < 0) ?
				Integer.MAX_VALUE : robotType.getMaxSlot();
			// A negative maximum volume count falls back to 9999, the same value as NVOLS_MAX.
			maxVols = (robotType.getMaxVols() < 0) ? 9999 : robotType.getMaxVols();
		} else {
			errorPrint("robotSelectionChanged(): ERROR - unable to retrieve RobotType for robot "+
				"to determine min/max slot and whether or not First" +
				" slot number spinner and Inject checkbox should be disabled. "+
				"Setting defaults...");
		}
	}

	// Update list of associated volume groups.
	filterVolumeGroups(robot);

	// Set minimum and maximum values and enabled state for first slot
	// spinner.
	firstSlotNumberSpinner_.setMinimumValue(minSlot);
	firstSlotNumberSpinner_.setMaximumValue(maxSlot);
	firstSlotNumber_setEnabled((robotType == null) ?
		false : robotType.hasSlotNumbers());

	// Update enabled state for Inject checkbox.
	boolean robotSupportsInject = (robotType == null) ?
		false : robotType.hasMailslot();
	if (robotSupportsInject) {
		// Inject is not offered for 'odl' robots.
		if (robotType != null) {
			String robotTypeId = robotType.getIdentifier();
			if (robotTypeId.equals("odl"))
				robotSupportsInject = false;
			debugPrint("robotSelectionChanged(): RobotType=" + robotTypeId);
		}
	}

	// Update maximum value for number of volumes.
	nVolumesSpinner_.setMaximumValue(maxVols);

	// Inject is offered only for exactly one volume in a robot whose type has a mailslot and is
	// not "odl".
	injectCheckbox_setEnabled(getNumberOfVolumes() == 1 && robotSupportsInject);
	}

private void injectCheckbox_setEnabled(boolean isEnabled)
	{
	injectCheckbox_.setEnabled(isEnabled);
	}


/**
 * Inject is allowed for a single volume in a robot with a mailslot.
 */
private boolean allowInject()
	{
	boolean result;

	vrts.nbu.admin.icache.RobotInfo robot = getRobotInfo();
	RobotType robotType = null;
	if (robot != null) {
		robotType = robot.getRobotType();
	}

	// Requires exactly one volume and a robot type with a mailslot that is not "odl", as in
	// robotSelectionChanged.
	result = (getNumberOfVolumes() == 1) &&
		(robotType != null && robotType.hasMailslot() &&
		 !"odl".equals(robotType.getIdentifier()));

	return result;
	}

/**
 * Updates dependent widgets when the number of volumes changes.
 */
public void numberVolumes_changed()
	{
	// Get current number of volumes
	int numvols = nVolumesSpinner_.getCurrentValue();

	if (numvols == 1) {
		mediaIDLabel_.show(mediaIDPanel_, "oneVolume");
		// Disable "Media ID naming style" picklist and label
		mediaIDStyle_setEnabled(false);
		// mediaTypes_ is null when the media type lookup failed, and getMediaType is null while the
		// picklist is empty. The optical test is skipped in those cases.
		if ((mediaTypes_ != null) && (getMediaType() != null) &&
			(getMediaType().isOptical())) {
			// Enable 'Partner ID' entry for a single optical volume.
			partnerMediaID_setEnabled(true);
		}
	}
	else if (numvols > 1) {
		mediaIDLabel_.show(mediaIDPanel_, "manyVolumes");
		// Repopulating removes every item and resets the selection. Doing it only while the
		// picklist is still disabled keeps the chosen style when the count changes between values
		// above 1.
		if (!mediaIDStyleChoice_.isEnabled()) {
			// Populate media ID naming style
			mediaIDStyleChoice_updateChoice();
		}
		mediaIDStyle_setEnabled(true);
		partnerMediaID_setEnabled(false);
	}
	// Enable Inject checkbox if one volume is requested using robot.
	injectCheckbox_setEnabled(allowInject());
	}

private java.awt.Component createMainPanel()
	{
 	mediaManagerPanel = new MediaManagerPanel();

	volumeLocationPanel_ = new VolumeLocationPanel(serverPortal_, deviceMgmtInf_);

	mediaTypeChoice_     = new LightComboBox();
	mediaTypes_          = null;

	// Create first container with "New Media" widgets
	nVolumesSpinner_     = new CommonNumberSpinner(NVOLS_INITVAL, NVOLS_INCR,
		NVOLS_WIDTH);
	nVolumesSpinner_.setMinimumValue(NVOLS_MIN);
	nVolumesSpinner_.setMaximumValue(NVOLS_MAX);
	// Register a ChangeListner to update enabled state for other fields.
	nVolumesSpinner_.addChangeListener(
		new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				// Runs on every spinner change, keeping the labels, style picklist, partner ID and
				// inject checkbox in step with the count.
				numberVolumes_changed();
			}
        });

	java.awt.Component mediaIDPanel = createMediaIDPanel();
	java.awt.Component nVolumesPanel = createNVolumesPanel();

	mediaIDStyleLabel_  = new JLabel(LBc_Media_ID_naming_style, JLabel.LEFT);
	mediaIDStyleChoice_ = new LightComboBox();
	// These initial items are replaced by mediaIDStyleChoice_updateChoice before the picklist is
	// first enabled.
	mediaIDStyleChoice_.addItem(LB_0_characters_and_6_digits);
	mediaIDStyleChoice_.addItem(LB_1_character_and_5_digits);
	mediaIDStyleChoice_.addItem(LB_2_characters_and_4_digits);
	mediaIDStyleChoice_.addItem(LB_3_characters_and_3_digits);
	mediaIDStyleChoice_.addItem(LB_4_characters_and_2_digits);
	mediaIDStyleChoice_.addItem(LB_0_characters_5_digits_platterside);
	mediaIDStyleChoice_.addItem(LB_1_character_4_digits_platterside);
	mediaIDStyleChoice_.addItem(LB_2_characters_3_digits_platterside);
	mediaIDStyleChoice_.addItem(LB_3_characters_2_digits_platterside);
	mediaIDStyleChoice_.addItem(LB_4_characters_1_digit_platterside);
    java.awt.Dimension dim = mediaIDStyleChoice_.getPreferredSize();
    // The preferred size is measured while all ten styles are listed, so the picklist keeps at
    // least that size after it is refilled with fewer items.
    mediaIDStyleChoice_.setMinimumSize(dim);

	firstSlotNumberLabel_ = new JLabel(LBc_First_slot_number, JLabel.LEFT);
	firstSlotNumberSpinner_ = new CommonNumberSpinner(FIRSTSLOT_INITVAL, FIRSTSLOT_INCR,
		FIRSTSLOT_WIDTH);
	firstSlotNumberSpinner_.setMinimumValue(FIRSTSLOT_MIN);
	firstSlotNumberSpinner_.setMaximumValue(FIRSTSLOT_MAX);

	volumeGroupLabel_ = new JLabel(vrts.nbu.LocalizedConstants.LBc_Volume_group, JLabel.LEFT);
	volumeGroupChoice_ = new LightComboBox();
	// Editable so a group name not in the list can be typed in. getVolumeGroup returns the typed
	// or selected text.
	volumeGroupChoice_.setEditable(true);

	// Create container with optional widgets
	descriptionTextField_ = new CommonTextField(DESC_WIDTH);
	// The description is limited to 25 characters.
	descriptionTextField_.setMaximumLength(25);
	maxMountsSpinner_ = new CommonNumberSpinner(MAXMOUNTS_INITVAL, MAXMOUNTS_INCR,
		MAXMOUNTS_WIDTH);
	maxMountsSpinner_.setMinimumValue(MAXMOUNTS_MIN);
	maxMountsSpinner_.setMaximumValue(MAXMOUNTS_MAX);
    maxMountsLanel_ = new JLabel(vrts.nbu.LocalizedConstants.LBc_Maximum_mounts, JLabel.LEFT);
	volumePoolChoice_ = new LightComboBox();
	volumePoolChoice_.setEditable(false);

	// Define the 'Inject volume' checkbox
	injectCheckbox_ = new JCheckBox(
		vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_Inject_volume_into_robot_via_mailslot, false);

    labelOpticalMediaLabel_   = new JLabel(LBc_Label_media, JLabel.LEFT);
    labelOpticalMediaChoice_  = new LightComboBox();
	labelOpticalMediaChoice_.addItem(
	        vrts.nbu.admin.MMLocalizedConstants.LB_Yes_but_do_not_overwrite);
	labelOpticalMediaChoice_.addItem(
	        vrts.nbu.admin.MMLocalizedConstants.LB_Yes_overwrite_as_needed);
	labelOpticalMediaChoice_.addItem(vrts.LocalizedConstants.LB_No);

	partnerMediaIDLabel_ = new JLabel(LBc_Partner_ID, JLabel.LEFT);
	partnerMediaIDTextField_ = new CommonTextField(DESC_WIDTH);
	partnerMediaIDTextField_.setMaximumLength(6);
	partnerMediaIDTextField_.echoUpperCase(true);
	partnerMediaIDTextField_.addValidator(new vrts.common.utilities.VSNValidator());
	partnerMediaID_setEnabled(false);

	// Place components in panel according to design.
	javax.swing.JPanel mainPanel = new javax.swing.JPanel();
	mainPanel.setLayout(new vrts.common.utilities.StackLayout(1));
	mainPanel.add(mediaManagerPanel,
	                "Top Left Wide");
	mainPanel.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Media_type, mediaTypeChoice_),
	                "Top Left Wide");
	mainPanel.add(volumeLocationPanel_,
	                "Top Left Wide");


	// Create the container that holds the layout for the remaining widgets.
	javax.swing.JPanel buttonsPanel = new JPanel();

	// Create layout for array of panels.
	java.awt.GridBagLayout bag = new java.awt.GridBagLayout();
	// Five rows of two columns, filled row by row, so each pair of panels added below shares a
	// row.
	buttonsPanel.setLayout(new java.awt.GridLayout(5, 2, 2, 00));

	buttonsPanel.add(nVolumesPanel);
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(mediaIDStyleLabel_, mediaIDStyleChoice_));
	buttonsPanel.add(mediaIDPanel);
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(partnerMediaIDLabel_, partnerMediaIDTextField_));
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(firstSlotNumberLabel_, firstSlotNumberSpinner_));
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(maxMountsLanel_, maxMountsSpinner_));
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(volumeGroupLabel_, volumeGroupChoice_));
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Volume_pool, volumePoolChoice_));
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.admin.MMLocalizedConstants.LBc_Media_description, descriptionTextField_));
	buttonsPanel.add(GUIHelper.createLabelWidgetPanel(labelOpticalMediaLabel_, labelOpticalMediaChoice_));

	// Add widgets unique to this dialog...

	mainPanel.add(buttonsPanel,
		"Top Left Wide");

	mainPanel.add(
		injectCheckbox_,
		"Top Left Wide");

	return mainPanel;
	}


private java.awt.Component createNVolumesPanel()
	{
	nVolumesPanel_ = new JPanel();
	// Create a CardLayout that can display a different label depending
	// on whether the new volumes are optical platters or not.
	nVolumesLabel_ = new java.awt.CardLayout();
	nVolumesPanel_.setLayout(nVolumesLabel_);

	JLabel numberVolumesLabel = new JLabel(LBc_Number_of_volumes, JLabel.LEFT);
	nVolumesPanel_.add(numberVolumesLabel,
		"volumes");

	JLabel numberPlattersLabel = new JLabel(LBc_Number_of_platters, JLabel.LEFT);
	nVolumesPanel_.add(numberPlattersLabel,
		"platters");

	nVolumesLabel_.show(nVolumesPanel_, "volumes");
	return GUIHelper.createLabelWidgetPanel(nVolumesPanel_, nVolumesSpinner_);
	}

private java.awt.Component createMediaIDPanel()
	{
 	mediaIDPanel_ = new JPanel();
 	// Create a CardLayout that can display a different label depending
 	// on whether one or many volumes are being created.
 	mediaIDLabel_ = new java.awt.CardLayout();
 	mediaIDPanel_.setLayout(mediaIDLabel_);

 	JLabel mediaIDLabel = new JLabel(vrts.nbu.LocalizedConstants.LBc_Media_ID, JLabel.LEFT);
 	mediaIDPanel_.add(mediaIDLabel,
 		"oneVolume");

 	JLabel firstMediaIDLabel = new JLabel(LBc_First_media_ID, JLabel.LEFT);
 	mediaIDPanel_.add(firstMediaIDLabel,
 		"manyVolumes");
 	mediaIDLabel_.show(mediaIDPanel_, "oneVolume");
 	firstMediaIDTextField_ = new CommonTextField(FIRSTMEDIAID_WIDTH);
	firstMediaIDTextField_.setEnabled(true);
	// Media IDs are at most 6 characters, shown in upper case and checked by VSNValidator. The
	// same rules apply to the partner ID.
	firstMediaIDTextField_.setMaximumLength(6);
    firstMediaIDTextField_.echoUpperCase(true);
    firstMediaIDTextField_.addValidator(new vrts.common.utilities.VSNValidator());
	return GUIHelper.createLabelWidgetPanel(mediaIDPanel_, firstMediaIDTextField_);
	}

private void firstSlotNumber_setEnabled(boolean isEnabled)
	{
	firstSlotNumberSpinner_.setEnabled(isEnabled);
	firstSlotNumberLabel_.setEnabled(isEnabled);
	}

/**
 * Repopulates the media ID naming styles; platter side styles are
 * offered only for optical media.
 */
private void mediaIDStyleChoice_updateChoice()
	{
	mediaIDStyleChoice_.removeAllItems();
    mediaIDStyleChoice_.addItem(LB_0_characters_and_6_digits);
	mediaIDStyleChoice_.addItem(LB_1_character_and_5_digits);
	mediaIDStyleChoice_.addItem(LB_2_characters_and_4_digits);
	mediaIDStyleChoice_.addItem(LB_3_characters_and_3_digits);
	mediaIDStyleChoice_.addItem(LB_4_characters_and_2_digits);
	// The first five styles are always at indexes 0 to 4, so getMediaIDStyle returns the same
	// index for them whether or not the media is optical. The platter side styles follow at
	// indexes 5 to 9 only for optical media.
	if (getMediaType() != null && getMediaType().isOptical()) {
		mediaIDStyleChoice_.addItem(LB_0_characters_5_digits_platterside);
		mediaIDStyleChoice_.addItem(LB_1_character_4_digits_platterside);
		mediaIDStyleChoice_.addItem(LB_2_characters_3_digits_platterside);
		mediaIDStyleChoice_.addItem(LB_3_characters_2_digits_platterside);
		mediaIDStyleChoice_.addItem(LB_4_characters_1_digit_platterside);
	}
	}

private void mediaIDStyle_setEnabled(boolean isEnabled)
	{
	mediaIDStyleChoice_.setEnabled(isEnabled);
	mediaIDStyleLabel_.setEnabled(isEnabled);
	}

private void labelOpticalMedia_setEnabled(boolean isEnabled)
	{
          labelOpticalMediaLabel_.setEnabled(isEnabled);       
          labelOpticalMediaChoice_.setEnabled(isEnabled);      
	  }  
       

private void partnerMediaID_setEnabled(boolean isEnabled)
	{
	partnerMediaIDTextField_.setEnabled(isEnabled);
	partnerMediaIDLabel_.setEnabled(isEnabled);
	}


		public MediaType getMediaType()
		{
			int index = mediaTypeChoice_.getSelectedIndex();
			if (index < 0) {
				// No item selected, or picklist never populated.
				return null;
			}
			// A null mediaTypes_ or an index beyond its end is caught here, and the method returns
			// null instead of throwing.
			try {
				return mediaTypes_[index];
			} catch(Exception ex) {
				ex.printStackTrace(Debug.out);
				debugPrint("getMediaType: Cannot find media type for selected item in picklist" +
					" (index=" + index + ").");
				return null;
				}
		}

	public vrts.nbu.admin.icache.RobotInfo getRobotInfo() {
		return volumeLocationPanel_.getVolumeLocation();
	}

                public int getLabelOpticalMediaOption() {
		// -1 marks the option as not applicable when the picklist is disabled, i.e. for
		// non-optical media.
		if (labelOpticalMediaChoice_.isEnabled()) {
                        return labelOpticalMediaChoice_.getSelectedIndex();
                }
                return -1;
        }

	public int getMediaIDStyle() {
		// -1 marks the style as not applicable when the picklist is disabled, i.e. for a single
		// volume.
		if (mediaIDStyleChoice_.isEnabled()) {
			return mediaIDStyleChoice_.getSelectedIndex();
		}
		return -1;
	}

private int getNumberOfVolumes()
	{
	return nVolumesSpinner_.getCurrentValue();
	}

/**
 * Handle when the media type choice is changed.  This provides a
 * filter to the robot choice pulldown.  If the format is optical,
 * label for number of volumes field is changed.
 *
 * @param ev item event
 */
	public void itemStateChanged(java.awt.event.ItemEvent ev)
	{
		int state = ev.getStateChange();
		switch (state) {
			// Only SELECTED events are handled, so a change of media type is processed once rather
			// than also on the deselection of the old item.
			case java.awt.event.ItemEvent.SELECTED:
				mediaTypeChoice_changed();
				break;
			default:
				// ignore deselection
				break;
			}
	}

/**
 * Reloads media types, volume location, volume groups and volume pools
 * for the selected media manager.
 */
public void initializeFields()
	{
	// Always the default that will receive complete listing of
	// volume pools and volume groups.
    volumeLocationPanel_.setNonRobotic(true);

	// Clear all picklists
	volumePoolChoice_.removeAllItems();
	volumeGroupChoice_.removeAllItems();
	mediaTypeChoice_.removeAllItems();

    volumeGroupChoice_.addItem("");

	allVolumeGroups_ = null;
    volumePools_     = null;
  	// Cleared first so a failed lookup below cannot leave media types from a previously selected
  	// host.
  	mediaTypes_ = null;

	// Get media manager info for host
	MediaManagerInfo mediaManager = mediaManagerPanel.getSelectedMediaManager();
	// The picklists and cached arrays have already been cleared, so with no media manager the
	// dialog stays empty.
	if (mediaManager == null) {
		debugPrint("initializeFields(): ERROR - null MM selected.");
		return;
	}

	debugPrint("mediaManagerChanged():  selected: " + mediaManager);
	MediaType mediaTypes[] = null;
	try {
		mediaTypes = hostAttrPortal_.getValidMediaTypes(
				mediaManager.getHostname(), false);
	} catch (PortalException pex) {
		debugPrint("WARNING - PortalException when retrieving media types" +
		    " for host: " + mediaManager.getHostname() + " - " +
		    pex.getMessage());
	}
	// Save list of media types and populate picklist if list is
	// available.
	if (mediaTypes != null) {
		java.util.List validTypes = new java.util.ArrayList();
		for (int i = 0; i < mediaTypes.length; i ++) {
		    // avoid servers that return a null array element
			if (mediaTypes[i] != null)
				validTypes.add(mediaTypes[i]);
			}
		mediaTypes_ = (MediaType[]) validTypes.toArray(new MediaType[validTypes.size()]);

		mediaTypeChoice_.removeAllItems();
		for (int i = 0; i < mediaTypes_.length; i ++) {
			mediaTypeChoice_.addItem(mediaTypes_[i].getFullDisplayName());
			}
	} else {
		debugPrint("WARNING - Unable to retrieve the list of valid media types" +
			" to initialize picklist." +
			"Using previous list instead.");
		}

    // initialize, setting isNonRobotic status for dialog
    volumeLocationPanel_.setNonRobotic(true);
	volumeLocationPanel_.initialize(mediaManager, hostInfo_);

	// Passing null to filterVolumeGroups lists the standalone groups, matching the non-robotic
	// location set just above.
	allVolumeGroups_ = mediaManager.getVolumeGroups();
    filterVolumeGroups(null);

	volumePoolChoice_init(mediaManager.getVolumePools());
}

/**
 * This method is called when the media type picklist choice is changed.
 */
public void mediaTypeChoice_changed()
	{
	debugPrint("mediaTypeChoice_changed(): New media type:  " + getMediaType());

	RobotFilter filter = new RobotFilter();
	filter.mediaType = getMediaType();
	if (filter.mediaType != null) {
		debugPrint("Updating robot picklist with robots compatible with media type...");
		volumeLocationPanel_.setRobotFilter(filter);  // use media type as a filter
		if (filter.mediaType.isCleaningTape()) {
			// change the 'maximum mounts' label to 'maximum cleanings'
			maxMountsLanel_.setText(
		    	vrts.nbu.LocalizedConstants.LBc_Maximum_cleanings);
		} else{
            maxMountsLanel_.setText(
		    	vrts.nbu.LocalizedConstants.LBc_Maximum_mounts);
		}
	}

	// Update Media ID naming style label and picklist contents if enabled.
	if (mediaIDStyleChoice_.isEnabled()) {
		mediaIDStyleChoice_updateChoice();
	}

	// Change label for Number of volumes field if optical.
	boolean isOptical = getMediaType().isOptical();
	if (isOptical) {
		int nVols = nVolumesSpinner_.getCurrentValue();
		nVolumesLabel_.show(nVolumesPanel_, "platters");
		labelOpticalMedia_setEnabled(true);
		// A partner ID is only offered for a single optical volume.
		if (nVols == 1) {
			partnerMediaID_setEnabled(true);
		}
	} else {
		nVolumesLabel_.show(nVolumesPanel_, "volumes");
		labelOpticalMedia_setEnabled(false);
		partnerMediaID_setEnabled(false);
		}
	// Filter the volume groups for this media type.
	filterVolumeGroups(getRobotInfo());
	}




private int getMMountsCCount()
	{
	return maxMountsSpinner_.getCurrentValue();
	}

private String getDescription()
	{
	return descriptionTextField_.getText();
	}

private String getPartnerMediaID()
	{
	return partnerMediaIDTextField_.getText();
	}

private String getFirstMediaID()
	{
	return firstMediaIDTextField_.getText();
	}

private Integer getVolumePoolNumber()
	{
	// Get item selected by index.  If index does not refer to an
	// object in the array, return null.
    int index = volumePoolChoice_.getSelectedIndex();
    // -1 means nothing is selected.
    if (index == -1) {
    	return null;
    }
    int poolNumber = -1;
    try {
		vrts.nbu.admin.icache.VolumePoolInfo volPool = volumePools_[index];
		poolNumber = volPool.getPoolNumber();
    } catch(Exception ex) {
		debugPrint("getVolumePool(): ERROR - no pool object exists for picklist index " + index);
		return null;
    }
	return new Integer(poolNumber);
	}

private String getVolumeGroup()
	{
	return (String) volumeGroupChoice_.getSelectedItem();
	}

private Integer getFirstSlotNumber()
	{
	// Null means no slot number, used when the robot type has no slot numbers or no robot is
	// selected.
	return (!firstSlotNumberSpinner_.isEnabled()) ?
		null : new Integer(firstSlotNumberSpinner_.getCurrentValue());
	}

private boolean injectVolume()
	{
	// A box that is still ticked but disabled, for example after switching to a robot without a
	// mailslot or to more than one volume, does not count as an inject.
	return (injectCheckbox_.isEnabled() &&
		injectCheckbox_.isSelected());
	}

public void setPerformInject(boolean flag)
	{
	performInject_ = flag;
	}

public boolean getPerformInject()
	{
	return performInject_;
	}

/**
 * This method is used by this class's
 * creator to update the information panel in the IEDialog
 * when an inject/eject is in progress.
 * @param labels String array of descriptive information.
 */
public void setText(String labels[])
	{
	if (ieDialog_ != null) {
		ieDialog_.updateText(labels);
	}
	}

public int getSeconds()
	{
	// Defaults to 1 until an IEDialog has been created.
	int result = 1;
	if (ieDialog_ != null) {
		result = ieDialog_.getSeconds();
	}
	return result;
	}

/**
 * This method is called when the OK button is clicked.
 */
public void okButton_clicked()
	{
	// Listeners are notified first, so they can call setPerformInject before performInjectDialog
	// reads performInject_.
	fireOkButtonClicked();
    performInjectDialog();
	}

/**
 * This method is called when the Apply button is clicked.
 */
public void applyButton_clicked()
	{
	fireApplyButtonClicked();
    performInjectDialog();
	// After Apply the inject permission is cleared, so the next Apply needs a fresh
	// setPerformInject(true). OK leaves the flag alone, and initialize clears it when the dialog
	// is reopened.
	performInject_ = false;
	}

private void performInjectDialog()
	{
    // If 'Inject volume' was checked and the creator of this class
    // did not say not to perform an inject, present a dialog
    // informing the user to perform the inject.
	if (injectVolume() && performInject_) {
		// Created on first use and reused for later injects.
		if (ieDialog_ == null) {
			ieDialog_ = new IEDialog(frame_, actionListener_);
		}
        // Create a VolumeInfo object for the new volume.
        VolumeInfo volInfo = new VolumeInfo();
        volInfo.setMediaID(getFirstMediaID());
        // Inject is only allowed for a single volume, so the array holds one entry carrying only
        // the media ID.
        VolumeInfo volArray[] = {volInfo};

        ieDialog_.initializeInject(volArray, getRobotInfo(),
        	getFirstSlotNumber());
        ieDialog_.setVisible(true);
	}
	}


public VolumePortalInfo getNewVolumeInfo()
	{
	// The last constructor parameter is true = 'No Inject' and
	// false = 'Inject', the opposite of the 'Inject' checkbox.

    boolean doNotInject = true;

    // The flag passed on is the inverse of the checkbox: true means the volume is not injected.
    if (injectVolume())
		 doNotInject = false;

 	return new VolumePortalInfo(
		 getNumberOfVolumes(),
		 getFirstSlotNumber(),
		 getDescription(), 
		 getVolumeGroup(), 
		 getFirstMediaID(), 
		 getVolumePoolNumber(), 
		 getMediaType(), 
		 getPartnerMediaID(), 
		 getMMountsCCount(), 
		 getRobotInfo(), 
		 getMediaIDStyle(), 
		 getLabelOpticalMediaOption(),
		 doNotInject);
	}
}
