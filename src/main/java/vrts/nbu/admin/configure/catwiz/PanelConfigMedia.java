/*
 * Shows the wizard page where the user enters the destination for one catalog media. Its headers,
 * text, warning and input body switch between a disk layout and a removable-media layout. Static
 * arrays hold the localized strings, indexed by media type index (0 disk, 1 removable) and, for
 * titles, also by the current media number. The constructor starts with whichever type has more
 * text and with the taller of two input panels. initialize then swaps in the strings and body for
 * the media type held by the current media's data. The next panel and the remembered previous
 * panel both depend on the current media number.
 */
package vrts.nbu.admin.configure.catwiz;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.LocalizedConstants;
import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineImagePanel;
import vrts.common.utilities.Util;
import vrts.nbu.GettingStartedWizardConstants;
import vrts.nbu.admin.configure.LocalizedStrings;
import vrts.nbu.admin.configure.NBCatalogConfigConstants;
import vrts.nbu.admin.configure.NBCatalogConfigStrings;

class PanelConfigMedia extends NBCatalogConfigWizPanel implements
    LocalizedConstants, NBCatalogConfigConstants, NBCatalogConfigStrings {
  /**
   * Row 0 holds the titles used for media number 0, row 1 the alternate titles for media number 1;
   * the column is the media type index.
   */
  private static final String[][] TITLES = new String[2][];
  private static final String[] SUB_TEXT_STRINGS = new String[2];
  private static final String[] TEXT_STRINGS = new String[2];
  private static final String[] WARNING_LABELS = new String[2];

  private static final int MEDIA_DISK_INDEX = 0, MEDIA_MANAGER_INDEX = 1;

  /**
   * Not final because it is set inside the try; if the static block throws, it keeps the default
   * 0, the disk index.
   */
  private static int INITIAL_MEDIA_TYPE_INDEX;
  static {
    try {
      TITLES[0] = new String[2];
      TITLES[1] = new String[2];
      TITLES[0][MEDIA_DISK_INDEX] = LocalizedStrings.LB_Panel_media_disk_title;
      TITLES[1][MEDIA_DISK_INDEX] = LocalizedStrings.LB_Panel_media_disk_title_alt;
      TITLES[0][MEDIA_MANAGER_INDEX] = LocalizedStrings.LB_Panel_media_removable_title;
      TITLES[1][MEDIA_MANAGER_INDEX] = LocalizedStrings.LB_Panel_media_removable_title_alt;
      SUB_TEXT_STRINGS[MEDIA_DISK_INDEX] = LocalizedStrings.LB_Panel_media_disk_SubHeader;
      SUB_TEXT_STRINGS[MEDIA_MANAGER_INDEX] = LocalizedStrings.LB_Panel_media_removable_SubHeader;
      TEXT_STRINGS[MEDIA_DISK_INDEX] = LocalizedStrings.LB_Panel_media_disk_text;
      TEXT_STRINGS[MEDIA_MANAGER_INDEX] = Util.format(
          LocalizedStrings.LB_Panel_media_removable_text, NBCatalogConfigStrings.LB_Browse_Button);
      WARNING_LABELS[MEDIA_DISK_INDEX] = LocalizedStrings.LB_Panel_media_disk_warning;
      WARNING_LABELS[MEDIA_MANAGER_INDEX] = LocalizedStrings.LB_Panel_media_removable_warning;
      // start with the media type that has the most text
      if (getTotalTextLength(MEDIA_DISK_INDEX) > getTotalTextLength(MEDIA_MANAGER_INDEX)) {
        INITIAL_MEDIA_TYPE_INDEX = MEDIA_DISK_INDEX;
      }
      else {
        INITIAL_MEDIA_TYPE_INDEX = MEDIA_MANAGER_INDEX;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace(Debug.out);
    }
  }

  /**
   * One entry per media number, 0 and 1, so going back from each media returns to its own starting
   * panel.
   */
  private int previousPanel[] = new int[2];

  private int mediaType;

  private MultilineImagePanel warningPanel;

  public PanelConfigMedia() {
    // The title comes from row 1, the same row getTotalTextLength measured.
    super(7, TITLES[1][INITIAL_MEDIA_TYPE_INDEX],
        SUB_TEXT_STRINGS[INITIAL_MEDIA_TYPE_INDEX], TEXT_STRINGS[INITIAL_MEDIA_TYPE_INDEX]);

    // size the body for the taller of the two input panels
    Container panelmi = getMediaData().getDestinationMediaInputPanel(1);
    Container panelds = getMediaData().getDestinationMediaInputPanel(2);
    setBody(panelmi.getPreferredSize().height > panelds.getPreferredSize().height ? panelmi
        : panelds);

    // Set the warning area on the panel.
    setFooterComponent(makeWarningPanel(WARNING_LABELS[INITIAL_MEDIA_TYPE_INDEX]));
  }

  /**
   * Resets the option box of the current media data.
   */
  public void cleanUp() {
    getMediaData().resetOptionBox(false);
  }

  public void initialize(Object initObj, boolean reinit) {
    try {
      // A type of 1 maps to the disk strings; any other value maps to the removable-media strings.
      mediaType = getMediaData().getMediaType();
      int mediaTypeIndex = (mediaType == 1) ? MEDIA_DISK_INDEX
          : MEDIA_MANAGER_INDEX;
      // A current media number outside 0 and 1 throws here, and the catch below reports it as an
      // invalid initObj.
      setMainHeader(TITLES[getCurrentMediaNumber()][mediaTypeIndex]);
      setSubHeader(SUB_TEXT_STRINGS[mediaTypeIndex]);
      setMainText(TEXT_STRINGS[mediaTypeIndex]);
      // warningPanel is created by makeWarningPanel in the constructor, so this relies on
      // construction having finished.
      warningPanel.setLongText(WARNING_LABELS[mediaTypeIndex]);

      // Replaces the body chosen in the constructor with the helper's panel for this media number
      // and type.
      Container body = helper.getMediaInputPanel(getCurrentMediaNumber(), mediaType);
      setBody(body);
      // Runs only on a fresh entry; a reinit keeps the option box as the user left it.
      if (!reinit) {
        getMediaData().resetOptionBox(true);
      }
    }
    catch (Exception ex) {
      errorPrintln("initialize(): ERROR - initObj is invalid: " + initObj);
    }
  }

  public WizardDestinationMediaData getMediaData() {
    // The helper keeps separate data per media number, so this result changes when the current
    // media number changes.
    return (WizardDestinationMediaData) helper
        .getDestinationMediaData(getCurrentMediaNumber());
  }

  public int getNextPanel() {
    // Media number 0 goes to panel 8; any other number goes to panel 10.
    if (getCurrentMediaNumber() == 0) {
      return 8;
    }
    else {
      return 10;
    }
  }

  /**
   * Returns the panel the user came from for the current media.
   */
  public int getPreviousPanel() {
    if (Debug.doDebug(8)) {
      String mediaName = (getCurrentMediaNumber() == 0) ? "MEDIA1"
          : ((getCurrentMediaNumber() == 1) ? "MEDIA2" : "INVALID");
      debugPrintln(8, "getPreviousPanel(): media number = " + mediaName
          + ", previousPanel [" + getCurrentMediaNumber() + "] = "
          + previousPanel[getCurrentMediaNumber()]);
    }
    return previousPanel[getCurrentMediaNumber()];
  }

  /**
   * Remember which panel the user came from originally.
   */
  public void setPreviousPanel(int newPreviousPanel) {
    if (Debug.doDebug(8)) {
      String mediaName = (getCurrentMediaNumber() == 0) ? "MEDIA1"
          : ((getCurrentMediaNumber() == 1) ? "MEDIA2" : "INVALID");
      debugPrintln(8, "setPreviousPanel(): media number = " + mediaName
          + ", setting previousPanel [" + getCurrentMediaNumber()
          + "] to " + newPreviousPanel);
    }
    previousPanel[getCurrentMediaNumber()] = newPreviousPanel;
  }

  private JPanel makeWarningPanel(String panelLabel) {
    // Used both as the image panel's numeric argument and as the padding on all four sides.
    final int POSITION = 5;
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout(0, 0));

    warningPanel = new MultilineImagePanel(GettingStartedWizardConstants.WARNING_IMAGE,
        panelLabel, POSITION);
    warningPanel.setInternalPadding(new Insets(POSITION, POSITION, POSITION, POSITION));
    warningPanel.setPreferredWidth(getPreferredWidth());
    panel.add(warningPanel, BorderLayout.CENTER);
    return panel;
  }

  private static int getTotalTextLength(int type) {
    // Adds the lengths of the row-1 title, subheader, main text and warning for one media type
    // index.
    return TITLES[1][type].length() + SUB_TEXT_STRINGS[type].length()
        + TEXT_STRINGS[type].length() + WARNING_LABELS[type].length();
  }
}
