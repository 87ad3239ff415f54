package vrts.nbu.admin.configure.catwiz;

import java.awt.Container;
import java.awt.Frame;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.NBUApplicationLauncher;
import vrts.nbu.admin.configure.NBCatalogWizardHelper;
import vrts.nbu.admin.configure.NBConfMenuConstants;
import vrts.nbu.admin.configure.ServerInfo;

/**
 * Base class for all panels used by the catalog config wizard. Implemented to
 * use the banner infrastructure
 */
abstract class NBCatalogConfigWizPanel
extends FormattedWizardPanel
implements NBCatalogConfigWizardConstants, NBConfMenuConstants {

  /** Number of pixels between header text and main text */
  static final int HEADER_MAINTEXT_GAP = 10;
  /** Media number shown by the confirm media panel */
  private static int currentMediaNumber = 0;

  /** panel argument supplier */
  static NBCatWizPanelArgSupplier argSupplier = null;
  /** helper */
  static NBCatalogWizardHelper helper = null;
  /**
   * Set by setArgSupplier and shared by every panel of the wizard.
   */
  static NBUApplicationLauncher launch = null;
  static ServerInfo serverInfo = null;
  /** uiArgumentSupplier */
  static UIArgumentSupplier uiArgumentSupplier_ = null;

  // reference to dialog frame, for messageDialog parent
  private Frame frame = null;


  /**
   * Constructor.
   *
   * @param id wizard panel ID
   * @param displayImage true if banner image should be displayed
   * @param headerText header text. Text to be displayed in bold font at
   * the top of the panel
   * @param subHeaderText text to be displayed below header text
   * @param mainText main text
   * @param mainPanel main panel
   * @param hGap gap between header text and main text
   */
  public NBCatalogConfigWizPanel(int id,
      boolean displayImage,
      String headerText,
      String subHeaderText,
      String mainText,
      Container mainPanel,
      int hGap) {

    // Reads the static argSupplier, so setArgSupplier must run before any panel is built. id also
    // indexes PAGE_FOOTERS and must be in range.
    super(id,
      (displayImage ? WIZARD_IMAGE : null),
      argSupplier,
      headerText,
      subHeaderText,
      mainText,
      PAGE_FOOTERS[id],
      null,
      hGap);
      // Building any panel resets the media number shared by all panels.
      currentMediaNumber = 0;
      setBody(mainPanel);
  }

  /**
   * Constructor. A banner image is displayed
   * @param id wizard panel ID
   * @param headerText header text. Text to be displayed in bold font at
   * the top of the panel
   * @param subHeaderText text to be displayed below header text
   * @param mainText main text
   * @param mainPanel main panel
   * @param hGap gap between header text and main text
   */
  public NBCatalogConfigWizPanel(int id,
      String headerText,
      String subHeaderText,
      String mainText,
      Container mainPanel,
      int hGap) {

    this(id, true, headerText, subHeaderText, mainText, mainPanel, hGap);
  }

  /**
   * Constructor. A banner image is displayed, no main panel
   * @param id wizard panel ID
   * @param headerText header text. Text to be displayed in bold font at
   * the top of the panel
   * @param subHeaderText text to be displayed below header text
   * @param mainText main text
   */
  public NBCatalogConfigWizPanel(int id,
      String headerText,
      String subHeaderText,
      String mainText) {

    // No main panel is set, and the default header gap is used.
    this(id, true, headerText, subHeaderText, mainText,
      (Container)null, HEADER_MAINTEXT_GAP);

  }

  /**
   * Constructor. A banner image is displayed, no main panel
   * @param id wizard panel ID
   */
  public NBCatalogConfigWizPanel(int id) {
    this(id, (Container)null);
  }

  /**
   * Constructor.
   * Builds panel around a main panel container, with the texts for the
   * panel ID and a banner image.
   * @param id wizard panel ID
   * @param mainPanel main panel
   */
  public NBCatalogConfigWizPanel(int id,
      Container mainPanel) {

    // id indexes PAGE_HEADERS, PAGE_SUB_HEADERS and PAGE_TEXT_STRINGS and must be a valid index
    // for each.
    this(id,
      true,
      PAGE_HEADERS[id],
      PAGE_SUB_HEADERS[id],
      PAGE_TEXT_STRINGS[id],
      mainPanel,
      HEADER_MAINTEXT_GAP);

  }

  /**
   * Constructor.
   * Builds panel around a main panel container, with the texts for the
   * panel ID.
   * @param id wizard panel ID
   * @param mainPanel main panel
   * @param displayImage equals true if wizard image should be displayed
   */
  public NBCatalogConfigWizPanel(int id,
      Container mainPanel,
      boolean displayImage) {

    this(id,
      displayImage,
      PAGE_HEADERS[id],
      PAGE_SUB_HEADERS[id],
      PAGE_TEXT_STRINGS[id],
      mainPanel,
      HEADER_MAINTEXT_GAP);
  }

  /**
   * This panel is about to be replaced by the panel that follows in Wizard
   * Cleanup steps should be performed here. This method is a no-op by default,
   * but may be overridden.
   * This method should execute quickly. If cleanup requires significant
   * amount of time, use thread.
   */
  public void cleanup() {
  }

  /**
   * By default a panel is never busy.
   */
  public boolean isBusy() {
    return false;
  }

  public int getCurrentMediaNumber() {
    return currentMediaNumber;
  }

  /**
   * Resets the media number and stores the argument supplier.
   */
  public static void initialize(UIArgumentSupplier args) {

    // Both fields are static, so this resets state for every panel.
    currentMediaNumber = 0;
    uiArgumentSupplier_ = args;
  }

  /**
   * Called when user switches to another NBCatWizPanel.
   * Delegates to initialize(object, false).
   */
  public void initialize(Object object) {
    initialize(object, false);
  }

  /** Called when user switches to another NBCatWizPanel.
   *
   * Intended to provide a hook in this class
   * to do common initialization work before the panel is displayed.
   *
   * If the reset flag is true, this panel should do whatever it
   * can to intialize/refresh the state of the GUI, to help
   * minimize state-specific bugs.
   *
   * This is a no-op. To be overriden.
   */
  public void initialize(Object object, boolean reset) {
  }

  //overriding superclass method
  //
  public void setInputEnabled(boolean newValue) {

    // The wait cursor shows while input is disabled.
    setWaitCursor(!newValue);

    super.setEnabled(newValue);
    // The panel must already have a parent here.
    getParent().setEnabled(newValue);

    // the mainPanel also needs to know about the new value
    mainPanel.setEnabled(newValue);

    // Disabling turns off all navigation buttons. Enabling recomputes them from the panel's place
    // in the wizard, where -1 means there is no next or previous panel.
    if (!newValue) {
      cancelButton.setEnabled(false);
      nextButton.setEnabled(false);
      finishButton.setEnabled(false);
      backButton.setEnabled(false);
    }
    else {
      // enable cancel button
      cancelButton.setEnabled(true);
      // enable next button if there's a next panel
      nextButton.setEnabled(getNextPanel() != -1);
      // enable finish button if this is the potential last panel
      finishButton.setEnabled(canFinishHere());
      // enable back button if this is not the first panel
      backButton.setEnabled(getPreviousPanel() != -1);
    }
  }

  /**
   * Sets the media number for confirm media panel.
   *
   * @param mediaNumber the NetBackup media id to be displayed
   */
  public static void setCurrentMediaNumber(int mediaNumber) {
    // Static, so whichever panel reads it next sees this value until a panel constructor or
    // initialize resets it to 0.
    currentMediaNumber = mediaNumber;
  }

  /**
   * Indicates whether or not the Next button should be enabled when the panel
   * gets shown.  Defaults to true, but can be overriden.
   */
  protected boolean enableNextButtonWhenShown() {
    return true;
  }

  /**
   * Handy method for subclasses. Gets Frame this component is packed into
   */
  protected Frame getFrame() {
    // The frame is looked up once and then cached.
    if (frame == null) {
      frame = Util.getFrame(this);
    }
    return frame;
  }

  /**
   * This method gets called when the panel is shown. Enables the Next button
   * as told by enableNextButtonWhenShown().
   */
  protected void panelShown() {
    // panel 11 keeps its own button state
    if (getID() != 11) {
      // The default button is set only when Next is enabled, so Enter never targets a disabled
      // Next.
      nextButton.setEnabled(enableNextButtonWhenShown());
      if (nextButton.isEnabled()) {
        setDefaultButton(nextButton);
      }
    }
  }

  /**
   * Sets static references to frequently used objects. Must be called before
   * this object is used. Protected, only accessible from subclasses
   * @param arg_ panel argument supplier
   */
  protected static void setArgSupplier(NBCatWizPanelArgSupplier arg_) {
    // arg_ must be non-null. helper, launch and serverInfo are fetched once and shared by all
    // panels.
    argSupplier = arg_;
    helper = argSupplier.getWizardHelper();
    launch = argSupplier.getNBUApplicationLauncher();
    serverInfo = argSupplier.getServerInfo();
  }

  /**
   * Sets button as the default button of the root pane, solving key panel
   * navigation problems. Method should be invoked on all Wizard panels
   */
  public void setDefaultButton(CommonImageButton button) {
    // The panel must be inside a root pane here, or getRootPane returns null.
    button.requestFocus();
    getRootPane().setDefaultButton(button);
  }

  //handy debug method
  void debugPrintln(String msg) {
    // All debug output of these panels uses level 36.
    debugPrintln(36, msg);
  }
}
