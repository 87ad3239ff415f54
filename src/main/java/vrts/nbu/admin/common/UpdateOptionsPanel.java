/*
 * Builds the options panel for a robot inventory update and turns the user's choices into an
 * UpdateOptions object. The three initialize overloads run as a chain: the public one stores the
 * media manager and inventory agent, the protected one loads volume groups and pools, and the
 * private one rebuilds the group and media-type lists for a given robot. Each rebuild restores the
 * earlier selection by name. getUpdateOptions reads the fields and turns their labels into server
 * values, and setDisplay maps those values back. The media-ID prefix methods call the inventory
 * agent, so initialize must first have been given a non-null media manager and agent.
 */
package vrts.nbu.admin.common;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.ImageLoader;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.StopWatch;
import vrts.common.utilities.Util;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.RobotInventoryAgent;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumePoolInfo;

/**
 * Holds the state behind each picklist: volumePools_ and mediaTypes_ stay in step with their combo
 * boxes, so a selected index can be turned back into an info object.
 */
final class UpdateOptionsPanel
    extends JPanel
    implements MediaManagerConstants, LocalizedConstants, VMConstants {

  // --------------- instance variables -------------------------------

  private MediaType[] mediaTypes_ = null;

  /**
   * Snapshot that cancelButton_clicked restores through setDisplay; the constructor creates it
   * empty and no shown method replaces it.
   */
  private UpdateOptions options_;

  /**
   * Copies of the pools, in list order; entry i appears at combo index i+1 because index 0 is
   * always DEFAULT, and the field is null when no pools were loaded.
   */
  private VolumePoolInfo[] volumePools_ = null;

  private JCheckBox useBarcodeRulesCheckbox_;

  private LightComboBox inVolumeGroupChoice_;

  private LightComboBox outVolumeGroupChoice_;

  private LightComboBox mediaTypeChoice_;

  /**
   * Starts with only DEFAULT; server prefixes are added only by getMediaPrefixList, and the box is
   * given a back-reference to this panel.
   */
  private MediaPrefixOptionBox mediaIDPrefixChoice_;

  private LightComboBox volumePoolChoice_;

  private JLabel mediaTypeLabel_;

  private CommonImageButton resetButton_;

  /**
   * Kept from the last media manager so robotSelectionChanged can rebuild the group lists without
   * a media manager argument.
   */
  private VolumeGroupInfo[] volumeGroups_ = null;

  /**
   * Supplies the host name for media-type and release lookups; getMediaPrefixList dereferences it,
   * so it must be non-null first.
   */
  private MediaManagerInfo mediaManagerInfo_;

  private ImageLoader imageLoader_ = new ImageLoader();

  /**
   * Null after construction; the prefix methods dereference it, so initialize must first supply an
   * agent.
   */
  private RobotInventoryAgent robotInventoryAgent_;

  /**
   * Receives the error text when a prefix add or delete fails.
   */
  private AdvancedRobotInvDialog parent_;

  private JLabel labelOpticalMediaLabel_;

  private LightComboBox labelOpticalMediaChoice_;

  /**
   * Fetched once from the server portal; used to resolve volume-group media types and to read the
   * master server release number.
   */
  private HostAttrPortal hostAttrPortal_;

  // --------------- constructors -------------------------------------


  public UpdateOptionsPanel( AdvancedRobotInvDialog parent_ , ServerPortal parentServerPortal ) {

    this.parent_ = parent_;

    this.setBorder(new EmptyBorder(8, 8, 8, 8));

    // Timing starts here and stops at the end of the constructor, so the two names must stay the
    // same.
    StopWatch.start("CONSTRUCTOR-UpdateOptionsPanel");

    options_ = new UpdateOptions();
    hostAttrPortal_ = parentServerPortal.getHostAttrPortal();

    // Volume group for media removed from the robot, read via getOutVolumeGroup()
    outVolumeGroupChoice_ = new LightComboBox();
    // Created non-editable while the layout is built; it is made editable once the layout is
    // complete.
    outVolumeGroupChoice_.setEditable(false);
    outVolumeGroupChoice_.setLightWeightPopupEnabled(false);
    outVolumeGroupChoice_.setPreferredSize(new Dimension(200, 25));

    // Volume group for media moved into the robot
    inVolumeGroupChoice_ = new LightComboBox();
    inVolumeGroupChoice_.setEditable(false);
    inVolumeGroupChoice_.setLightWeightPopupEnabled(false);
    inVolumeGroupChoice_.setPreferredSize(new Dimension(200, 25));

    mediaTypeChoice_ = new LightComboBox();
    mediaTypeChoice_.setEditable(false);
    mediaTypeChoice_.setLightWeightPopupEnabled(false);
    // The second argument is the horizontal alignment; 2 equals SwingConstants.LEFT.
    mediaTypeLabel_ = new JLabel(vrts.nbu.LocalizedConstants.LBc_Media_type, 2);

    volumePoolChoice_ = new LightComboBox();
    volumePoolChoice_.setEditable(false);
    volumePoolChoice_.setLightWeightPopupEnabled(false);

    useBarcodeRulesCheckbox_ = new JCheckBox(LB_Use_barcode_rules);

    mediaIDPrefixChoice_ = new MediaPrefixOptionBox();
    mediaIDPrefixChoice_.setDialogTitle(DG_MEDIA_ID_PREFIX);
    mediaIDPrefixChoice_.setUpdateOptionsDialog(this);

    resetButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Reset_to_Default);
    resetButton_.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        // Puts every picklist and the barcode box back to their defaults; the optical labeling
        // choice is not changed.
        resetPanel();
      }
    });

    MultilineLabel existingMediaLabel, newMediaLabel;

    existingMediaLabel = new MultilineLabel(LBc_Media_removed_from_robot_assign_to_volume_group);
    newMediaLabel = new MultilineLabel(LBc_Media_moved_into_robot_assign_to_volume_group);

    existingMediaLabel.setSize(150, 1);
    newMediaLabel.setSize(150, 1);

    labelOpticalMediaLabel_ = new JLabel(LBc_Label_media_local_host, 2);
    labelOpticalMediaChoice_ = new LightComboBox();
    // Item order is the returned value: getLabelOpticalMediaOption passes back the index, so 0 =
    // do not overwrite, 1 = overwrite as needed, 2 = No; reordering these changes what the server
    // gets.
    labelOpticalMediaChoice_.addItem(MMLocalizedConstants.LB_Yes_but_do_not_overwrite);
    labelOpticalMediaChoice_.addItem(MMLocalizedConstants.LB_Yes_overwrite_as_needed);
    labelOpticalMediaChoice_.addItem(vrts.LocalizedConstants.LB_No);

    // -------------------------------
    // set up sub-panels for existing media group

    JPanel oldMediaSubPanel = new JPanel();
    oldMediaSubPanel.setLayout(new GridBagLayout());
    oldMediaSubPanel.setBorder(new EmptyBorder(0, 8, 8, 8));
   GUIHelper.addTo(oldMediaSubPanel, existingMediaLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 8), 0.5, 0.0, 0, 1);
    GUIHelper.addTo(oldMediaSubPanel, outVolumeGroupChoice_, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 8), 0.5, 0.0, 0, 1);

    JPanel newMediaSubPanel = new JPanel();
    newMediaSubPanel.setLayout(new GridBagLayout());
    newMediaSubPanel.setBorder(new EmptyBorder(0, 8, 8, 8));
   GUIHelper.addTo(newMediaSubPanel, newMediaLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 1.0, 0.0, 0, 1);
    GUIHelper.addTo(newMediaSubPanel, inVolumeGroupChoice_, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 1.0, 0.0, 0, 1);

    // ------ Existing media group ------

    JPanel existingMediaPanel = new JPanel();
    existingMediaPanel.setLayout(new GridBagLayout());
    existingMediaPanel.setBorder(new TitledBorder(new EtchedBorder(), LB_Existing_media));
   GUIHelper.addTo(existingMediaPanel, oldMediaSubPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 8), 0.5, 0.0, 0, 1);
    GUIHelper.addTo(existingMediaPanel, newMediaSubPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);

    // Media type and volume pool options for new media, which override barcode rules
    JPanel defaultsPanel = new JPanel();
    defaultsPanel.setLayout(new GridBagLayout());
    defaultsPanel.setBorder(new TitledBorder(new EtchedBorder(), LB_If_set_options_override_barcode_rules));

    GUIHelper.addTo(defaultsPanel, mediaTypeLabel_, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 8, 0, 8), 0.5, 0.0, 1, 1);
    GUIHelper.addTo(defaultsPanel, new JLabel( vrts.nbu.LocalizedConstants.LBc_Volume_pool, 2), GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);

    GUIHelper.addTo(defaultsPanel, mediaTypeChoice_, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 8, 0, 8), 0.5, 0.0, 1, 1);

    GUIHelper.addTo(defaultsPanel, volumePoolChoice_, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);

    JPanel defaultsAndMediaIDPrefixPanel = new JPanel();
    defaultsAndMediaIDPrefixPanel.setLayout(new GridBagLayout());
    GUIHelper.addTo(defaultsAndMediaIDPrefixPanel, new JLabel(LBc_Media_ID_prefix, 2), GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(0, 8, 0, 8), 0.5, 0.0, 1, 1);
    GUIHelper.addTo(defaultsAndMediaIDPrefixPanel, labelOpticalMediaLabel_, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);

    GUIHelper.addTo(defaultsAndMediaIDPrefixPanel, mediaIDPrefixChoice_, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 8), 0.5, 0.0, 1, 1);

    GUIHelper.addTo(defaultsAndMediaIDPrefixPanel, labelOpticalMediaChoice_, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0.5, 0.0, 0, 1);


    // used as a subsection
    GUIHelper.addTo(defaultsAndMediaIDPrefixPanel, useBarcodeRulesCheckbox_, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), // borderless
        0.0, 0.0, 0, 1);
    GUIHelper.addTo(defaultsAndMediaIDPrefixPanel, defaultsPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(8, 0, 8, 0), // vertical borderless
        0.0, 0.0, 0, 1);

    // ------ New media panel with default panel which is used
    // ------ as a subcomponent within panel ---------------
    JPanel newMediaPanel = new JPanel();
    newMediaPanel.setLayout(new GridBagLayout());

    newMediaPanel.setBorder(new TitledBorder(new EtchedBorder(), LB_New_media));
   GUIHelper.addTo(newMediaPanel, defaultsAndMediaIDPrefixPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 1.0, 0.0, 0, 1);

    // ---------------------------------------------
    // layout (from top) existing media, new media, reset button
    this.setLayout(new GridBagLayout());
   GUIHelper.addTo(this, existingMediaPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
        1.0, 0.0, 0, 1);
    GUIHelper.addTo(this, newMediaPanel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 1.0,
        0.0, 0, 1);
    GUIHelper.addTo(this, resetButton_, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0.0, 1.0, 0,
        1);

    // Both group boxes become editable so a user can type a group name; getOutVolumeGroup and
    // getInVolumeGroup read the editor text, not the selected item.
    outVolumeGroupChoice_.setEditable(true);
    inVolumeGroupChoice_.setEditable(true);
    mediaTypeChoice_.setEditable(false);
    volumePoolChoice_.setEditable(false);

    // With a null robot this returns at once, so the media-type list stays empty until a robot is
    // supplied.
    mediaTypeChoiceInit(null);

    // With no media manager, robot or agent, the group lists hold only their fixed entries, the
    // pool and prefix lists hold only DEFAULT, and optical labeling is disabled.
    initialize(null, null, null);

    StopWatch.stop("CONSTRUCTOR-UpdateOptionsPanel");
  }

  // Let this dialog background listen to robot selection changes
  public void robotSelectionChanged( RobotSelectionEvent e ) {
    RobotInfo robInf;
    robInf = e.getRobot();
    debugPrint("robotSelectionChanged() -> NEW ROBOT: " + robInf);

    // Uses the volume groups cached from the last media manager; the pool list is not reloaded on
    // a robot change.
    initialize(robInf);
  }

  /**
   * Public entry point; the prefix list goes back to DEFAULT only, so getMediaPrefixList must be
   * called afterwards to load server prefixes.
   */
  public void initialize( MediaManagerInfo mmInfo, RobotInfo robInfo, RobotInventoryAgent agent ) {
    mediaManagerInfo_ = mmInfo;
    robotInventoryAgent_ = agent;
    // Runs before the chained initialize, so a prefix chosen for an earlier media manager is
    // dropped, not carried over.
    mediaIdPrefixChoiceInit();

    // set default
    useBarcodeRulesCheckbox_.setSelected(true);

    // Stores the manager and agent first because the later steps read mediaManagerInfo_ for
    // host-name lookups.
    initialize(mmInfo, robInfo);
  }

  protected void initialize( MediaManagerInfo mmInfo, RobotInfo robInfo ) {

  	// A null manager clears the groups, so only the fixed entries such as DEFAULT and
  	// AUTO_GENERATE get listed.
  	if (mmInfo == null)
  		volumeGroups_ = null;
  	else	
  		volumeGroups_ = mmInfo.getVolumeGroups();

  	// The pool list is rebuilt from the new manager, then the earlier pool name is selected again
  	// by name; a null manager leaves only DEFAULT.
  	if (mmInfo == null)
  		volumePoolChoiceInit(null);
  	else {
  		// get name of currently selected pool
  		String currentPool = (String)volumePoolChoice_.getSelectedItem();
  		// Get volume pool choices from the new media manager.
  		volumePoolChoiceInit(mmInfo.getVolumePools());
      // re-select the previously selected volume pool
      volumePoolChoice_.setSelectedItem(currentPool);
  	}	

    // re-select current settings & options from previous Media Manager,
    // re-use same objects
    initialize(robInfo);
  }

  /**
   * Each list follows the same three steps: remember the selected name, rebuild the list for this
   * robot, then select that name again if there was one.
   */
  private void initialize( RobotInfo robInfo ) {
    // remember the currently-selected out vol group
    String currentChoice = (String) outVolumeGroupChoice_.getSelectedItem();
    // The rebuild ends at index 0, so without the reselect below every robot change would fall
    // back to DEFAULT.
    outVolGroupChoiceInit(volumeGroups_, robInfo);

    // re-select current setting from previous Volume Groups,
    // re-use same object
    if (currentChoice != null)
    	outVolumeGroupChoice_.setSelectedItem(currentChoice);

    // remember the currently-selected in vol group
    currentChoice = (String) inVolumeGroupChoice_.getSelectedItem();
    inVolGroupChoiceInit(volumeGroups_, robInfo);

    // re-select current setting from previous Volume Groups,
    // re-use same object
    if (currentChoice != null)
    	inVolumeGroupChoice_.setSelectedItem(currentChoice);

    // remember the currently-selected media type
    Object currentMediaType = mediaTypeChoice_.getSelectedItem();
    // The media type is restored by name, not by position, because the list is rebuilt from the
    // new robot's valid types.
    mediaTypeChoiceInit(robInfo);

    // re-select current setting from previous Media Types,
    // re-use same object
    if (currentMediaType != null)
    	mediaTypeChoice_.setSelectedItem(currentMediaType);

    // The optical option goes back to its first entry on every call and is enabled only when the
    // robot type identifier is "odl"; otherwise getLabelOpticalMediaOption reports -1.
    labelOpticalMediaChoice_.setSelectedIndex(0);// only enabled for optical robot
    if (robInfo == null) {
      labelOpticalMediaLabel_.setEnabled(false);
      labelOpticalMediaChoice_.setEnabled(false);
    } else if (robInfo.getRobotTypeIdentifier().equals("odl")) {
      labelOpticalMediaLabel_.setEnabled(true);
      labelOpticalMediaChoice_.setEnabled(true);
    } else {
      labelOpticalMediaLabel_.setEnabled(false);
      labelOpticalMediaChoice_.setEnabled(false);
    }

  } // end initialize(RobotInfo robInfo)

  /**
   * Same field resets as the no-argument initialize; used by the Reset to Default button.
   */
  protected void resetPanel() {
    inVolumeGroupChoice_.setSelectedItem(LB_DEFAULT);
    outVolumeGroupChoice_.setSelectedItem(LB_DEFAULT);
    mediaIDPrefixChoice_.setSelectedItem(LB_DEFAULT);
    useBarcodeRulesCheckbox_.setSelected(true);
    mediaTypeChoice_.setSelectedItem(LB_DEFAULT);
    volumePoolChoice_.setSelectedItem(LB_DEFAULT);
  }

  /**
   * Builds the list as DEFAULT followed by each pool name. Example: pools [A, B] give [DEFAULT, A,
   * B], and volumePools_ holds copies of A and B at 0 and 1.
   */
  private void volumePoolChoiceInit( VolumePoolInfo volumePools[] ) {
    volumePoolChoice_.removeAllItems();
    volumePools_ = null;
    volumePoolChoice_.addItem(LB_DEFAULT);
    if (volumePools != null) {
      volumePools_ = new VolumePoolInfo[volumePools.length];
      for (int i = 0; i < volumePools.length; i++) {
        // Copy volume pool objects into our own array
        volumePools_[i] = new VolumePoolInfo(volumePools[i]);
        volumePoolChoice_.addItem(volumePools_[i].getVolumePoolName());
      }
    }
    // force start over with "<DEFAULT>"
    volumePoolChoice_.setSelectedIndex(0);
  }

  /**
   * getVolumePool() Index 0 is <DEFAULT>, so pool entries are offset by one.
   * returns null for default.
   */
  private VolumePoolInfo getVolumePool() {
    // Subtracts one to skip DEFAULT. Example: with [DEFAULT, A, B], index 2 returns
    // volumePools_[1], which is B.
    int selectedIndex = volumePoolChoice_.getSelectedIndex();
    VolumePoolInfo retInfo;
    if (selectedIndex == 0)
      return null;
    try {
      retInfo = volumePools_[selectedIndex - 1];
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace(Debug.out);
      debugPrint("getVolumePool() - ERROR - no volume pool at index=" + selectedIndex);
      return null;
    }
    return retInfo;
  }

  /**
   * getLabelOpticalMediaOption() Returns the option selected. (-1 if the field isn't available)
   */
  private int getLabelOpticalMediaOption() {
    // Returns the index of the chosen option (0 to 2), or -1 while the field is disabled for
    // non-optical robots.
    if (labelOpticalMediaChoice_.isEnabled())
      return labelOpticalMediaChoice_.getSelectedIndex();
    else
      return -1;
  }

  /**
   * Always starts with DEFAULT, AUTO_GENERATE and NO_VOLUME_GROUP, then adds only groups with no
   * robot number, since removed media leave the robot.
   */
  private void outVolGroupChoiceInit( VolumeGroupInfo volumeGroups[], RobotInfo robInfo ) {
    outVolumeGroupChoice_.removeAllItems();
    outVolumeGroupChoice_.addItem(LB_DEFAULT);
    outVolumeGroupChoice_.addItem(LB_AUTO_GENERATE);
    outVolumeGroupChoice_.addItem(LB_NO_VOLUME_GROUP);
    if (volumeGroups != null) {
      MediaType mtobj;
      RobotType rty;
      MediaManagerInfo mmi;
      mmi = mediaManagerInfo_;

      // add each volume group not assigned to a robot
      for (int i = 0; i < volumeGroups.length; i++) {

        // Groups already tied to a robot are skipped here; inVolGroupChoiceInit lists those
        // instead.
        if (Util.isBlank(volumeGroups[i].getRobotNumber())) {

          // A group with no media type, or the "---" group, is added without checking the robot.
          if (Util.isBlank(volumeGroups[i].getMediaType())) {
            outVolumeGroupChoice_.addItem(volumeGroups[i].getVolumeGroupName());
          } else if (volumeGroups[i].getVolumeGroupName().equals("---")) {
            outVolumeGroupChoice_.addItem(volumeGroups[i].getVolumeGroupName());
          } else {
            // only groups whose media type is valid for this robot
            try {
              // With a null robot this throws, and the catch below adds the group, so without a
              // robot every group not assigned to a robot is listed.
              rty = robInfo.getRobotType();
              mtobj = hostAttrPortal_.getMediaType(mmi.getHostname(),
                  MediaType.getBaseIdentifier(volumeGroups[i].getMediaType()));

              // Adds the group only if this robot type accepts the group's base media type.
              if (rty.isValidMediaType(mtobj))
                outVolumeGroupChoice_.addItem(volumeGroups[i].getVolumeGroupName());
          } catch (PortalException e) {
            // When the media type cannot be resolved, the group is still offered, not hidden.
            outVolumeGroupChoice_.addItem(volumeGroups[i].getVolumeGroupName());
          } catch (Exception e) {
            outVolumeGroupChoice_.addItem(volumeGroups[i].getVolumeGroupName());
          }
        }
      }
    }
  }
  // force start over with "<DEFAULT>"
  outVolumeGroupChoice_.setSelectedIndex(0);
}

/**
 * Trims the editor text and maps labels to server values: DEFAULT or blank gives null,
 * AUTO_GENERATE gives ten asterisks, NO_VOLUME_GROUP gives "---", and any other text is passed on.
 * Example: typed " vg1 " returns "vg1".
 */
private String getOutVolumeGroup() {
  String sItem = (String) outVolumeGroupChoice_.getEditor().getItem();
  sItem = Util.nullToEmptyString(sItem).trim();
  if (sItem.equals(LB_DEFAULT))
    return null;
  else if (sItem.equals(LB_AUTO_GENERATE))
    return "**********";
  else if (sItem.equals(LB_NO_VOLUME_GROUP))
    return "---";
  else if (sItem.length() < 1)
    return null;
  else
    return sItem;
}

/**
 * Offers DEFAULT and AUTO_GENERATE, the existing "---" group if there is one, and groups whose
 * robot number and lower-cased robot type match the selected robot.
 */
private void inVolGroupChoiceInit( VolumeGroupInfo volumeGroups[], RobotInfo robInfo ) {
  inVolumeGroupChoice_.removeAllItems();
  inVolumeGroupChoice_.addItem(LB_DEFAULT);
  inVolumeGroupChoice_.addItem(LB_AUTO_GENERATE);
  if (volumeGroups != null) {

    // add the "---" volume group -and- each group in this robot
    for (int i = 0; i < volumeGroups.length; i++) {

      // The "---" group is always offered; the robot match below needs a non-null robot, so with
      // no robot only the fixed entries and "---" appear.
      if (volumeGroups[i].getVolumeGroupName().equals("---")) {
        inVolumeGroupChoice_.addItem(volumeGroups[i].getVolumeGroupName());
      } else if (robInfo != null && robInfo.getRobotNumberString().equals(volumeGroups[i].getRobotNumber())
          && robInfo.getRobotTypeIdentifier().equals(volumeGroups[i].getRobotType().toLowerCase())) {
        inVolumeGroupChoice_.addItem(volumeGroups[i].getVolumeGroupName());
      }
    }
  }

  // force start over with "<DEFAULT>"
  inVolumeGroupChoice_.setSelectedIndex(0);
}

/**
 * Same mapping as getOutVolumeGroup except that there is no NO_VOLUME_GROUP label, so a typed
 * "---" is passed through as text.
 */
private String getInVolumeGroup() {
  String sItem = (String) inVolumeGroupChoice_.getEditor().getItem();
  sItem = Util.nullToEmptyString(sItem).trim();
  if (sItem.equals(LB_DEFAULT))
    return null;
  else if (sItem.equals(LB_AUTO_GENERATE))
    return "**********";
  else if (sItem.length() < 1)
    return null;
  else
    return sItem;
}

/**
 * Lists the robot's valid media types in the same order as mediaTypes_, so getMediaType can index
 * that array directly.
 */
private void mediaTypeChoiceInit( RobotInfo robInfo ) {
  RobotType rty = null;
  
  // Returns before clearing, so a null robot leaves both the list and mediaTypes_ as they were.
  if (robInfo == null) {
    debugPrint("mediaTypeChoiceInit(): WARNING - null RobotInfo arg; leaving current picklist contents unchanged.");
    return;
  }

  mediaTypeChoice_.removeAllItems();
  mediaTypes_ = null;
  try {
    rty = robInfo.getRobotType();
    mediaTypes_ = rty.getValidMediaTypes(true);
  }
  catch (Exception e) {
    // On a lookup failure mediaTypes_ stays null and the list stays empty; rty may also be null,
    // which keeps the field enabled below.
    debugPrint("mediaTypeChoiceInit(RobotInfo=" + robInfo + "): ERROR - " + "Unable to retrieve valid media types for robot.");
  }

  if (mediaTypes_ != null) {
    for (int i = 0; i < mediaTypes_.length; i++) {
      // A blank placeholder is added for a null entry so later list indexes still line up with
      // mediaTypes_.
      if (mediaTypes_[i] == null) {
        debugPrint("mediaTypesChoice_init(MediaType[]) - WARNING: index " + i + " contains NULL object.");
        mediaTypeChoice_.addItem("  ");
      } else {
        String mt = mediaTypes_[i].getFullDisplayName().trim();

        // The type whose display name is "DEFAULT" is shown under the localized DEFAULT label,
        // which lets resetPanel and the reselect find it.
        if (mt.equals("DEFAULT"))
          mediaTypeChoice_.addItem(LB_DEFAULT);
        else
          mediaTypeChoice_.addItem(mt);
      }
    }
  }

  mediaTypeChoice_.setSelectedItem(LB_DEFAULT);

  // Enabled only when the robot type has slot numbers, or when the type could not be read; for
  // example, a robot type without slots greys out both the list and its label.
  mediaTypeChoiceSetEnabled(rty == null || rty.hasSlotNumbers());
}

private void mediaTypeChoiceSetEnabled( boolean isEnabled ) {
  mediaTypeChoice_.setEnabled(isEnabled);
  mediaTypeLabel_.setEnabled(isEnabled);
}

/**
 * Index maps one to one into mediaTypes_ with no DEFAULT offset; any failed lookup, such as index
 * -1 or a null array, is caught and gives null.
 */
private MediaType getMediaType() {
  int midx = mediaTypeChoice_.getSelectedIndex();
  MediaType mt = null;
  try {
    mt = mediaTypes_[midx];
  } catch (Exception e) {
  };
  // The entry with identifier "default" is shown as DEFAULT but means no explicit type, so null is
  // returned.
  if (mt != null && mt.getIdentifier().equals("default")) // not a real media type
    mt = null;
  return mt;
}

/**
 * Leaves only DEFAULT, so getMediaIDPrefix returns null until the server list is loaded.
 */
private void mediaIdPrefixChoiceInit() {
  mediaIDPrefixChoice_.removeAllItems();
  mediaIDPrefixChoice_.addItem(LB_DEFAULT);
  mediaIDPrefixChoice_.setSelectedItem(LB_DEFAULT);
}

/**
 * Rebuilds the prefix list from the server and returns 0 on success or 1 on failure; it needs
 * mediaManagerInfo_ and robotInventoryAgent_ to be set.
 */
public int getMediaPrefixList() {
  ServerPacket packet = null;
  String mediaIDPrefixList[] = null;
  MediaManagerInfo mmInfo = null;
  int statusCode = 0;
  String currentItem = null;
  mmInfo = mediaManagerInfo_;
  // Remembered so the same prefix can be selected again once the list has been rebuilt.
  currentItem = mediaIDPrefixChoice_.getSelectedItem();
  mediaIDPrefixChoice_.removeAllItems();
  mediaIDPrefixChoice_.addItem(LB_DEFAULT);
  // Get the release number
  int releaseNumber = 0;
  String masterServer = mmInfo.getHostname();
  try {
    releaseNumber = hostAttrPortal_.getReleaseNumber(masterServer);
  } catch (PortalException e) {
    // On failure releaseNumber stays 0, which falls below the threshold and yields status 1.
    debugPrint("Could not retrieve release number: ERROR - " + e.getMessage());
  }
  // prefixes are only retrieved from release 400000 and later
  if (releaseNumber < 400000) {
    statusCode = 1;
  } else {
    // Get the media ids
    packet = robotInventoryAgent_.getMediaIdPrefixes();
    if (packet != null && packet.getStatusCode() == 0) {
      // A packet with status 0 carries the prefixes as a String array; a null packet or a non-zero
      // status gives status 1.
      mediaIDPrefixList = (String[]) packet.getObjects();
    } else {
      statusCode = 1;
    }
  }

  if (mediaIDPrefixList != null) {
    for (int i = 0; i < mediaIDPrefixList.length; i++) {
      // Blank prefixes are skipped, so the list holds only DEFAULT and real prefix names.
      if (Util.isBlank(mediaIDPrefixList[i]) == false) {
        mediaIDPrefixChoice_.addItem(mediaIDPrefixList[i]);
      }
    }
  }
  // restore the previous selection
  mediaIDPrefixChoice_.setSelectedItem(currentItem);
  return statusCode;
}

/**
 * Add a prefix to the list of prefixes
 * 
 * @param prefix
 *          Prefix to be added
 * @return Server packet status code
 */
protected int addMediaPrefix( String prefix ) {
  ServerPacket addPacket = null;
  int statusCode = 0;
  try {
    addPacket = robotInventoryAgent_.addMediaIdPrefix(prefix);
    statusCode = addPacket.getStatusCode();
    if (statusCode != 0) {
      parent_.displayErrorMessage(addPacket.getMessages());
    }
  } catch (Exception e) {
    statusCode = -1;
    parent_.displayErrorMessage(e.getMessage());
  }
  if (statusCode != 0) {
    debugPrint("Could not add the media ID prefix " + prefix);
  }
  return statusCode;
}

/**
 * Delete a prefix from the list of prefixes
 * 
 * @param prefix
 *          Prefix to be deleted
 * @return Server packet status code
 */
protected int deleteMediaPrefix( String prefix ) {
  ServerPacket delPacket = null;
  int statusCode = 0;
  try {
    delPacket = robotInventoryAgent_.deleteMediaIdPrefix(prefix);
    statusCode = delPacket.getStatusCode();
    if (statusCode != 0) {
      parent_.displayErrorMessage(delPacket.getMessages());
    }
  } catch (Exception e1) {
    statusCode = -1;
    parent_.displayErrorMessage(e1.getMessage());
  }
  if (statusCode != 0) {
    debugPrint("Could not delete the media ID prefix " + prefix);
  }
  return statusCode;
}

/**
 * Reads the displayed text: DEFAULT gives null, the NOT_USED label gives the sentinel string
 * "nbu_MEDIA_ID_PREFIX_NOT_USED", and anything else is returned as shown.
 */
private String getMediaIDPrefix() {
  String prefix = mediaIDPrefixChoice_.getText();
  debugPrint("getMediaIDPrefix() - displayed prefix is: " + prefix);
  if (prefix.equals(LB_DEFAULT)) {
    debugPrint("getMediaIDPrefix() returning null because item is DEFAULT");
    return null;
  } 
  else if (prefix.equals(LB_NOT_USED)) {
    debugPrint("getMediaIDPrefix() returning MEDIA_ID_PREFIX_NOT_USED because item is NOT_USED");
    return "nbu_MEDIA_ID_PREFIX_NOT_USED";
  } 
  else {
    return prefix;
  }
}

/**
 * Selects DEFAULT in every list and checks the barcode box; setDisplay uses it when given no
 * options.
 */
private void initialize() {
  outVolumeGroupChoice_.setSelectedItem(LB_DEFAULT);
  inVolumeGroupChoice_.setSelectedItem(LB_DEFAULT);
  mediaIDPrefixChoice_.setSelectedItem(LB_DEFAULT);
  useBarcodeRulesCheckbox_.setSelected(true);
  mediaTypeChoice_.setSelectedItem(LB_DEFAULT);
  volumePoolChoice_.setSelectedItem(LB_DEFAULT);
}

// Set the display fields from an UpdateOptions object.
private void setDisplay( UpdateOptions uo ) {
  // Inverse of getUpdateOptions; each server value is turned back into the label that its getter
  // maps from.
  debugPrint("setDisplay(UpdateOptions=" + uo + ")");

  if (uo == null) {
    initialize();
  } else {
    // The sentinel checks compare by reference, so they match the same literals that
    // getOutVolumeGroup returns.
    if (uo.outVolumeGroup_ == null)
      outVolumeGroupChoice_.setSelectedItem(LB_DEFAULT);
    else if (uo.outVolumeGroup_ == "**********") // see getUpdateOptions()
      outVolumeGroupChoice_.setSelectedItem(LB_AUTO_GENERATE);
    else if (uo.outVolumeGroup_ == "---")
      outVolumeGroupChoice_.setSelectedItem(LB_NO_VOLUME_GROUP);
    else
      outVolumeGroupChoice_.setSelectedItem(uo.outVolumeGroup_);

    if (uo.inVolumeGroup_ == null)
      inVolumeGroupChoice_.setSelectedItem(LB_DEFAULT);
    else if (uo.inVolumeGroup_ == "**********")
      inVolumeGroupChoice_.setSelectedItem(LB_AUTO_GENERATE);
    else
      inVolumeGroupChoice_.setSelectedItem(uo.inVolumeGroup_);

    // Maps the not-used sentinel back to the NOT_USED label, the reverse of getMediaIDPrefix.
    if (uo.mediaIDPrefix_ == null)
      mediaIDPrefixChoice_.setSelectedItem(LB_DEFAULT);
    else if (uo.mediaIDPrefix_ == "nbu_MEDIA_ID_PREFIX_NOT_USED")
      mediaIDPrefixChoice_.setSelectedItem(LB_NOT_USED);
    else
      mediaIDPrefixChoice_.setSelectedItem(uo.mediaIDPrefix_);

    useBarcodeRulesCheckbox_.setSelected(uo.useBarcodeRules_);

    // The media type is selected by its full display name, which is the text mediaTypeChoiceInit
    // adds to the list.
    if (uo.mediaType_ == null)
      mediaTypeChoice_.setSelectedItem(LB_DEFAULT);
    else
      mediaTypeChoice_.setSelectedItem(uo.mediaType_.getFullDisplayName());

    if (uo.volumePool_ == null)
      volumePoolChoice_.setSelectedItem(LB_DEFAULT);
    else
      volumePoolChoice_.setSelectedItem(uo.volumePool_.getVolumePoolName());
  }
}

/**
 * Restores the fields from options_, then hides the panel; the restore is skipped if options_ is
 * null.
 */
public void cancelButton_clicked() {
  debugPrint("cancelButton_clicked()");
  if (options_ == null) {
    debugPrint("cancelButton_clicked() - previous options are null, so no reset.");
  } else {
    setDisplay(options_);
  }
  setVisible(false);
}

/**
 * getUpdateOptions() Retrieve the currently displayed options in the form fields.
 * 
 * NOTE: A null value returned for an item means the default.
 * 
 * @return An UpdateOptions object containing the currently-selected options.
 */
public UpdateOptions getUpdateOptions() {
  // Each field comes from its getter, so a null means the default and the optical option is -1
  // when it does not apply.
  UpdateOptions uo = new UpdateOptions();

  uo.outVolumeGroup_ = getOutVolumeGroup();
  uo.inVolumeGroup_ = getInVolumeGroup();
  uo.mediaIDPrefix_ = getMediaIDPrefix();
  uo.useBarcodeRules_ = useBarcodeRulesCheckbox_.isSelected();
  uo.mediaType_ = getMediaType();
  uo.volumePool_ = getVolumePool();
  uo.labelOpticalMediaOption_ = getLabelOpticalMediaOption();// only used for ODL

  return uo;
}

/**
 * Loads through the shared ImageLoader, with a new JLabel as the component argument; the method is
 * synchronized so that concurrent calls take turns on that loader.
 */
public synchronized Image getImage( String resName ) {
  return imageLoader_.getImage(resName, new JLabel());
}

// %%%%%%%%%%%%%%%%%%%%%%%%%%% Debug Methods %%%%%%%%%%%%%%%%%%%%%%%
// -------- debugPrint( String msg ) -------------------------

protected void debugPrint( String msg ) {
  // Messages are written at debug level 8 with the class-name prefix.
  Debug.println(8, "UpdateOptionsPanel-> " + msg, true);
}
}// end of UpdateOptionsPanel class
