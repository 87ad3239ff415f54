package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import vrts.LocalizedConstants;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.SRTListener;
import vrts.nbu.ServerRequestThread;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.common.UpdateOptions;
import vrts.nbu.admin.icache.DriveInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.VolumeInfo;

/**
 * This panel displays the results of the robotic inventory.
 *
 **/
class PanelRobotInvResults extends VolumeWizardPanel implements ExecuteWizardPanel, SRTListener {
  private static String longestTitle_ = vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_PanelRobotInvResults_Title_Cln;
  private static String longestText_;

  private VolumeInfo[] allVolumesInRobot_     = null;
  private CommonAnimateImageButton animImage_; // Displays animating scan icon
  private JPanel blankPanel_                  = new JPanel();
  private boolean cleaningMediaMode_          = false;
  private RobotInfo currentRobot_; // The current robot

  private VolumeInfo[] oldVolumeList_         = null;
  private MediaType defaultMediaType_         = null;
  private ImagePanel imagePanel_; // This panel contains the info image
  private LightImageCanvas infoImageCanvas_; // The informational image
  private boolean inventoryError_             = false;
  private InventoryWorker inventoryWorker_    = null; // Update volume config thread

  private boolean isBusy_                     = false; // True if executing current panel
  private MediaManagerInfo mmInfo_;

  private VolumeInfo[] newVolumesInRobot_     = null; // New volumes added to robot

  private MultilineLabel progressLabel_; // Info label
  private int nextPanel_                      = -1;     // Which panel comes next?
  private boolean testing_                    = false;
  private JTextArea textArea_; // Scrolling text area
  private LightImageCanvas warningImageCanvas_; // The warning image
  private static final Image WARNING_IMAGE = Util.getImage(vrts.LocalizedConstants.URL_GF_warning);

  private static final int INSETLEFT = 12;

  private static final int INSETRIGHT = 5;

  static {
    try {
      // The longer of the two possible headers is passed to the superclass, so space is reserved
      // for either title.
      if(longestTitle_.length() < LB_ROBOT_INVENTORY.length()) {
        longestTitle_ = LB_ROBOT_INVENTORY;
      }

      // Sample text used to size the progress label.
      String[] args = {"FAKE ROBOT -- ENOUGH ROOM", "QIC - 1/4\" cartridge tape", "VOLUMEDBHOST.enoughroom"};
      // The sample values are filled into the same format string as the real progress text, plus
      // the "Done." suffix that finishUp() appends.
      longestText_ =
          new StringBuffer().append(Util.format(vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelRobotInvResults_0, args)).append(
              vrts.LocalizedConstants.ST_Done_period).toString();

    } catch (Exception ex) {
      ex.printStackTrace(Debug.out);
    }
  }



  /**
   * For VolumeConfigWizard's normal use, use the no-arg constructor.
   */
  public PanelRobotInvResults() {
    this(false);
  }

  /**
   * Use this constructor when testing by itself. While testing, button state changes are ignored.
   */
  private PanelRobotInvResults(boolean testing_mode) {
    super(3, longestTitle_, vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelRobotInvResults_SubTitle, null, -1, null,
        vrts.nbu.LocalizedConstants.LB_To_continue_click_Next, false);
    testing_ = testing_mode;
    debugHeader_ = "VOLWIZ.PanelRobotInvResults-> ";

    setBody(createCenterPanel());

    // The static variables are kept so that later instances are sized the same way.

    // Fit the progress label inside the panel's left and right insets.
    progressLabel_.setSize(getPreferredWidth() - (INSETLEFT + INSETRIGHT), 1);
  }



  /**
   * SRTListener interface update. Append data to the scrollable text area.
   * 
   * @param thread
   *          contains the new data
   * @param data
   *          string to append to text area
   */
  public void AppendData(ServerRequestThread thread, String data) {
    // For error messages, dump what was given to us
    if(thread != null) {
      if(doDebug_) {
        debugPrintln("Error: " + thread.m_statusCode + " " + thread.m_errorMessage);
      }
    }

    // Append data to text area
    if(doDebug_) {
      debugPrintln("AppendData(): " + data);
    }

    textArea_.append(data);
  }

  /**
   * Clean up
   */
  public void cleanup() {
    // This interrupt only marks the worker. The references below are dropped so a later
    // initialize() starts from a clean state.
    if(inventoryWorker_ != null) {
      debugPrintln("cleanup(): Halting InventoryWorker thread...");
      inventoryWorker_.interrupt();
    }
    currentRobot_ = null; // The current robot
    oldVolumeList_ = null;
    allVolumesInRobot_ = null;
    newVolumesInRobot_ = null;
    defaultMediaType_ = null;
  }



  /**
   * SRTListener interface update. Robot inventory done.
   */
  public void Done(ServerRequestThread thread) {
    isBusy_ = false;
    // A null thread counts as success. Only a non-zero status code from the server request marks
    // the inventory as failed.
    inventoryError_ = (null == thread) ? false : (thread.m_statusCode != 0);

    // For error messages, dump what was given to us
    if(thread != null) {
      if(doDebug_) { // Last update failed?
        debugPrintln("Done(): status: " + thread.m_statusCode + "  errorMessage: " + thread.m_errorMessage);
      }
    }

    debugPrintln("Done(): before stopping image");
    animImage_.stop();
    debugPrintln("Done(): after stopping image");
    imagePanel_.repaint();
    if(inventoryError_) {
      imagePanel_.setState("warning");
    } else {
      imagePanel_.setState("info");
    }

    // The worker was halted by cleanup(), so the panel state is no longer valid.
    if(inventoryWorker_ != null && inventoryWorker_.interrupted_) {
      return;
    }

    Runnable runnable = new Runnable() {
      public void run() {
        finishUp();
      }
    };

    // Done() may arrive on the worker thread. finishUp() changes Swing components, so it runs on
    // the event dispatch thread, and invokeAndWait blocks the caller until it has finished.
    if(CommonUtil.isEventDispatchThread()) {
      runnable.run();
    } else {
      try {
        CommonUtil.invokeAndWait(runnable);
      } catch(Exception ex) {
        ex.printStackTrace(Debug.out);
      }
    }

  }



  /**
   * Provide whatever info the next panel may need
   * 
   * @return Array holding all volumes in the robot and the volumes newly added to it.
   */
  public Object getNextArgument() {
    // This always returns two elements. Either element may be null, for example newVolumesInRobot_
    // when the inventory failed or no comparison was made.
    return new VolumeInfo[][] {allVolumesInRobot_, newVolumesInRobot_};
  }

  /**
   * Where to go next.
   */
  public int getNextPanel() {
    return nextPanel_;
  }

  /**
   * Return where we'll go to when the back button is clicked.
   */
  public int getPreviousPanel() {
    return super.getPreviousPanel();
  }

  /**
   * Prepare the panel for inventorying the given robot.
   * 
   */
  public void initialize(Object major) {
    inventoryError_ = false;
    nextPanel_ = -1;
    oldVolumeList_ = null;
    allVolumesInRobot_ = null;
    newVolumesInRobot_ = null;
    defaultMediaType_ = null;

    // This must be read before setPreviousPanel(-1) below overwrites the previous panel. Arriving
    // from panel 4 means cleaning media is being configured.
    cleaningMediaMode_ = (4 == getPreviousPanel());

    if(doDebug_) {
      debugPrintln("initialize(): cleaningMediaMode_ = " + cleaningMediaMode_);
    }

    // Initially this panel is disabled
    setEnabled(8103, false);
    setPreviousPanel(-1);

    if(major == null) {
      errorPrintln("initialize(): ERROR - initObj is null");
      currentRobot_ = null;
      return;
    } else if(!(major instanceof RobotInfo)) {
      errorPrintln("initialize(): ERROR - non-RobotInfo arg");
      currentRobot_ = null;
      return;
    }
    currentRobot_ = (RobotInfo)major; // The current robot

    setFooterText("   "); // Blank for now
    textArea_.setText(""); // Clear from last time

    // Which media type for this drive?
    defaultMediaType_ = getMediaType();
    if(null == defaultMediaType_) {
      errorPrintln("initialize(): ERROR - getMediaType() returned null");
      return;
    }

    if(cleaningMediaMode_) {
      setMainHeader(vrts.nbu.admin.mediamgmt2.LocalizedConstants.LB_PanelRobotInvResults_Title_Cln);
    } else {
      setMainHeader(LB_ROBOT_INVENTORY);
    }

    progressLabel_.setText("");

    // Display "blank" image -- no update done
    imagePanel_.setState("blank");

    // These buttons are enabled again when the update finishes
    setEnabled(8102, false);
    setEnabled(8101, false);
  }



  /**
   * Return whether robot inventory is running.
   * 
   * @return true if we're doing work
   */
  public boolean isBusy() {
    return isBusy_;
  }

  /**
   * Determine the next panel if that has not been done yet.
   * 
   * @return true if a next panel is known
   */
  public boolean nextClicked() {
    // finishUp() normally sets nextPanel_ already. This only recomputes it when the earlier
    // attempt ended with -1.
    if(nextPanel_ == -1) {
      determineNextPanel();
    }

    return nextPanel_ != -1;
  }

  /**
   * Enable/disable currently defined buttons. Ignored while testing.
   * 
   */
  public void setEnabled(int buttons, boolean flag) {
    // In testing mode every button state change is dropped, including the re-enables after errors.
    if(testing_) {
      // No-op!
      return;
    }
    super.setEnabled(buttons, flag);
  }

  /**
   * Begin the robotic inventory process by notifying thread to start work.
   * 
   * @return true if thread was started ok
   */
  public boolean startExecution() {
    // This is null when initialize() bailed out early, for a bad argument or an unknown media
    // type. 8101 is re-enabled so the user is not left without a usable button.
    if(defaultMediaType_ == null) {
      setEnabled(8101, true);
      return false;
    }

    RobotType rtype = currentRobot_.getRobotType();

    // Unless we are configuring cleaning media or the robot can tell cleaning from data media,
    // remember the volumes before the inventory so new volumes can be found afterwards.
    if(!cleaningMediaMode_ && !rtype.canDistinguishCleaningVsDataMedia()) {
      // This snapshot is taken before the inventory. newVolumesAddedToRobot() compares it with the
      // post-inventory list. The condition must match the one in determineNextPanel(), otherwise
      // the comparison has no baseline.
      oldVolumeList_ = getRoboticVolumes(currentRobot_);
      // This might have taken a while. User might have hit STOP. Check status.
      if(getDataLoadInterrupted() || getErrorDuringDataLoad()) {
        setEnabled(8101, true);
        return false;
      }
    }

    // Robot might have changed. Let's set mediamanagerserver attribute again just to be safe.
    mmInfo_ = getMediaManagerInfo(currentRobot_.getVolumeDatabaseHost());
    // This might have taken a while. User might have hit STOP. Check status.
    if(getDataLoadInterrupted() || getErrorDuringDataLoad()) {
      setEnabled(8101, true);
      return false;
    }

    if(mmInfo_ == null) {
      errorPrintln("startExecution(): ERROR - null MediaManagerInfo");
      setEnabled(8101, true);
      return false;
    }

    String[] parms = {currentRobot_.getViewDisplayName(), defaultMediaType_.getFullDisplayName(),
        currentRobot_.getVolumeDatabaseHost()};
    // Display update info string for robot, media type and volume database host
    progressLabel_.setText(format(vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_PanelRobotInvResults_0, parms));

    // If a thread is somehow running, stop it.
    if(inventoryWorker_ != null) {
      inventoryWorker_.interrupt();
    }

    try {
      if(currentRobot_ == null) {
        errorPrintln("startExecution(): ERROR - null robot; cannot inventory.");
        setEnabled(8101, true);
        return false;
      }

      setWaitCursor(true);
      // Disabled till update is done
      setEnabled(8102, false);
      setEnabled(8101, false);
      setDefaultButton(nextButton);

      imagePanel_.setState("animation");
      animImage_.start(); // Start up animated gif
      animImage_.revalidate();
      imagePanel_.revalidate();
      animImage_.repaint();
      imagePanel_.repaint();

      debugPrintln("startExecution(): Starting update of volume config...");
      // Start the thread. Done() is called when the update finishes.
      inventoryWorker_ = new InventoryWorker();
      // The worker calls performUpdate, which reports back through AppendData() and Done(). This
      // method returns before the inventory completes.
      new Thread(inventoryWorker_).start();

    } catch(Exception ex) {
      ex.printStackTrace(Debug.out);
      setEnabled(8101, true);
      return false;
    }

    return true; // Our thread has a long time to go
  }

  /**
   * SRTListener interface update...  Required stub.
   * 
   * @param thread
   *          the new server's thread
   */
  public void Starting(ServerRequestThread thread) {}


  /**
   * Panel layout method
   */
  private JPanel createCenterPanel() {
    // The canvases and the animation must exist before ImagePanel is built, because its
    // constructor calls getImage() through setState().
    infoImageCanvas_ = new LightImageCanvas(VolumeConfigWizardConstants.INFO_IMAGE, this);
    warningImageCanvas_ = new LightImageCanvas(WARNING_IMAGE, this);
    // The blank panel is sized like the info image so the blank state occupies the same area.
    blankPanel_.setSize(infoImageCanvas_.getSize());
    animImage_ = new CommonAnimateImageButton(vrts.nbu.admin.mediamgmt2.LocalizedConstants.GFl_refresh_anim, "", 32, 34, 7,
        6);
    imagePanel_ = new ImagePanel(this, "blank");
    // longestText_ only sizes the label.
    progressLabel_ = new MultilineLabel(longestText_);

    // Instantiate a label and text area into which to display data
    CommonLabel textLabel = new CommonLabel(LocalizedConstants.LB_Results);
    textArea_ = new JTextArea("", 10, 20);
    textArea_.setEditable(false);
    JScrollPane scrollPane = new JScrollPane(textArea_, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());

    constrain(imagePanel_, panel, GridBagConstraints.NORTHWEST, 0, new Insets(0, INSETLEFT, 0, INSETRIGHT), 0.0, 0.0, 1, 1);
    constrain(progressLabel_, panel, GridBagConstraints.NORTHWEST, 2, new Insets(0, INSETLEFT, 0, INSETRIGHT), 0.0, 0.0, 0, 1);
    constrain(textLabel, panel, GridBagConstraints.NORTHWEST, 2, new Insets(0, INSETLEFT, 0, INSETRIGHT), 0.0, 0.0, 0, 1);
    constrain(scrollPane, panel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, INSETLEFT, 12, INSETRIGHT),
        1.0, 1.0, 0, 0);
    return panel;

  }

  /**
   * Determine which panel to transfer to next when Next button is clicked.
   */
  private void determineNextPanel() {
    // The defaults are confirm (6), panel 4 when new volumes appeared, and -1 when the user
    // interrupted the volume load. With -1, nextClicked() returns false and will retry this method
    // on the next click.
    nextPanel_ = 6; // Assume we're going to end up at confirm.
    RobotType rtype = currentRobot_.getRobotType();

    if(doDebug_) {
      debugPrintln("determineNextPanel(): inventoryError_ = " + inventoryError_ //
          + ", can distinguish cleaning vs. data media = " + rtype.canDistinguishCleaningVsDataMedia());
    }

    // Go to confirm if there were issues, if we're configuring cleaning media, or if this type of
    // robot can distinguish cleaning vs. data media.
    if(!inventoryError_ && !cleaningMediaMode_ && !rtype.canDistinguishCleaningVsDataMedia()) {
      // Check whether new volumes showed up in the robot.
      boolean newMedia = newVolumesAddedToRobot();

      // If the read of the volume database failed, stay with confirm.
      if(!getErrorDuringDataLoad()) {
        if(getDataLoadInterrupted()) {
          // User aborted during volume archive load.
          nextPanel_ = -1;
        } else if(newMedia) {
          nextPanel_ = 4;
        }
      }
    }

    if(doDebug_) {
      debugPrintln("determineNextPanel(): next panel is "
          + (nextPanel_ == -1 ? "-1" : getPanelIDString(nextPanel_)));
    }
  }

  /**
   * Update finished.
   */
  private void finishUp() {
    // Update the verbiage displayed in the footer to its final value. Let user know he can press Next.
    progressLabel_.setText(progressLabel_.getText() + "  " + vrts.LocalizedConstants.ST_Done_period);

    setFooterText(vrts.nbu.LocalizedConstants.LB_To_continue_click_Next);
    setWaitCursor(false);

    // This runs before the buttons are re-enabled so nextPanel_ is ready when Next is clicked.
    determineNextPanel();

    // Update is done. Enable the buttons again.
    setEnabled(8102, true);
    setEnabled(8101, true);
  }

  /**
   * For media manager inventory, we must get a media type for it to compare database entries to
   * configuration.
   */
  private MediaType getDefaultMediaTypeForDrive() {
    MediaType media = null;

    DriveInfo[] drives = currentRobot_.getDriveInfo();
    // Null is returned silently here. A missing drive type, below, also shows an error dialog.
    if(null == drives || drives.length == 0) {
      errorPrintln("getDefaultMediaTypeForDrive(): ERROR - currentRobot_.getDriveInfo() null or 0-length");
      return media;
    }

    // The robot itself does not have a media type, but its drives do,
    // so we'll just query the first drive for its drive type.
    DriveType type = drives[0].getDriveType();
    if(null == type) {
      errorPrintln("getDefaultMediaTypeForDrive(): ERROR - drives[0].getDriveType() is null");
      displayErrorMessage(Util.format(vrts.nbu.admin.mediamgmt2.LocalizedConstants.ERRORMSG_WIZARD_CAN_NOT_GET_DRIVE_TYPES,
          currentRobot_.getViewDisplayName()));
      return media;
    }

    media = type.getDefaultMediaType();

    return media;
  }

  /**
   * Return the proper component associated with a state string.
   * 
   * @param image
   *          The String name of the image.
   * @return Component associated with the image name, or null if the name is unknown.
   */
  private Component getImage(String image) {
    // The state must not be null, because equals is called on it.
    if(image.equals("info")) {
      return infoImageCanvas_;
    } else if(image.equals("warning")) {
      return warningImageCanvas_;
    } else if(image.equals("blank")) {
      return blankPanel_;
    } else if(image.equals("animation")) {
      return animImage_;
    }

    return null;
  }

  /**
   * Get the media type of the current robot's drives. In cleaning media mode this is the cleaning partner
   * of the drives' default media type. Returns null if it cannot be determined.
   */
  private MediaType getMediaType() {
    MediaType media = null;

    try {
      currentRobot_.getRobotType();

      // Use drive information from RobotInfo
      media = getDefaultMediaTypeForDrive();
      if(null == media) {
        return null;
      }

      if(cleaningMediaMode_) {
        // In cleaning mode the wizard works with the cleaning partner of the drive's default media
        // type, not the data media type.
        return media.getCleaningPartner();
      }

      return media;
    } catch(Exception e) {
      e.printStackTrace(Debug.out);
    }

    return null;
  }

  /**
   * Check db history to see if new volumes have been added to robot. Return TRUE if there are any new
   * volumes in the robot.
   */
  private boolean newVolumesAddedToRobot() {
    // Don't call if cleaning media mode!

    // Find all the volumes in the robot.
    allVolumesInRobot_ = getRoboticVolumes(currentRobot_);

    if(getErrorDuringDataLoad()) {
      // Read of volume database failed - we don't take the cleaning media user
      // off on a wild goose chase of trying to locate the cleaning tape(s)!!
      debugPrintln("newVolumesAddedToRobot(): unable to retrieve volume info");
      if(null != defaultMediaType_) {
        // The dialog needs defaultMediaType_ and its cleaning partner, so it is only shown when a
        // media type is known.
        String[] parms = {defaultMediaType_.getCleaningPartner().getDisplayName(),
            getFormattedServerMsg(getServerPacket(), true), defaultMediaType_.getDisplayName()};
        displayErrorMessage(Util.format(vrts.nbu.admin.mediamgmt2.LocalizedConstants.FMT_CantConfigClnMedia, parms));
      } else {
        errorPrintln("newVolumesAddedToRobot(): ERROR - defaultMediaType_ is null");
      }

      return false;
    }

    // User aborted during volume archive load.
    if(getDataLoadInterrupted()) {
      debugPrintln("newVolumesAddedToRobot(): user interrupted during volume info load");
      return false;
    }

    newVolumesInRobot_ = getNewRoboticVolumes(currentRobot_, oldVolumeList_, allVolumesInRobot_);
    // Both null and an empty array mean no new volumes.
    boolean newVolumes = (newVolumesInRobot_ != null) && (newVolumesInRobot_.length > 0);
    if(doDebug_) {
      debugPrintln("newVolumesAddedToRobot(): new volumes = " + newVolumes);
    }
    return newVolumes;
  }

  /**
   * Robot inventory thread. Runs inventory, which can take minutes to complete. Acquires data and reports
   * it to user.
   */
  class InventoryWorker implements Runnable {
    boolean interrupted_ = false; // If we are intentionally stopped

    /**
     * This only sets a flag. An update already started by performUpdate is not cancelled by it.
     */
    public void interrupt() {
      interrupted_ = true;
    }



    /**
     * The thread's work
     */
    public void run() {
      // This guards against a start without a media type. No update request is sent in that case.
      if(null == defaultMediaType_) {
        return;
      }

      debugPrintln("InventoryWorker-> run(): Updating volume configuration...");

      UpdateOptions options = new UpdateOptions();
      options.mediaType_ = defaultMediaType_;

      if(doDebug_) {
        debugPrintln("InventoryWorker/run(): using media type: " + defaultMediaType_);
      }

      // isBusy_ becomes true only once the worker actually runs, and Done() clears it. Between
      // startExecution() and this line, isBusy() still reports false.
      isBusy_ = true;
      getRobotInventoryAgent().performUpdate(mmInfo_, // Media manager to update
          currentRobot_, // Robot to update
          PanelRobotInvResults.this, // Notify us
          options, // Options
          "",
          3,
          30);
    }
  }

  /**
   * Holds the image or animated GIF currently shown for the panel's state.
   */
  static class ImagePanel extends JPanel {

    private final PanelRobotInvResults results_;

    /**
     * Constructor
     */
    public ImagePanel(PanelRobotInvResults results, String startState) {
      super(new BorderLayout());
      results_ = results;
      setState(startState);
    }

    /**
     * Set the display state: "info", "warning", "blank" or "animation".
     */
    public void setState(String state) {
      if(doDebug_) {
        results_.debugPrintln("setState(): setting state to " + state);
      }

      // Only one component is ever shown. An unknown state leaves the panel empty.
      removeAll();
      Component image = results_.getImage(state);
      if(null != image) {
        add(image, BorderLayout.CENTER);
        repaint();
      } else {
        results_.errorPrintln("setState(): ERROR - getImage(" + state + ") returned null");
      }
    }
  }
}
