/*
 * Builds the instruction panel for adding a new volume: a first step naming the Media and Device
 * Management application, a button to start it, the remaining steps, and a warning with an image.
 * The constructor stores the remote-media-server flag before calling init, because init passes
 * that flag to createTextPanel to choose between two texts for the later steps. Each step is a
 * localized template filled by Util.format with menu, dialog and button labels. The remote-ok
 * variant adds a change-server step and uses its own robot inventory template. The finished panel
 * is handed to the superclass init.
 */
package vrts.nbu.admin.configure.catwiz;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.MultilineImagePanel;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.GettingStartedWizardConstants;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.NBUApplicationLauncher;
import vrts.nbu.admin.configure.NBCatalogConfigStrings;
import vrts.nbu.admin.configure.ServerInfo;

class NewVolumeTextPanel extends NBCatInstructionPanel {
  /**
   * Chooses which text is used for the later steps: true gives steps two to four, false gives
   * steps two to three.
   */
  private boolean remoteMediaServerOk;

  private JPanel textPanel = null;

  /**
   * Built once when the class loads and shared by every instance; the application name fills the
   * open-application template.
   */
  private static String step1 = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Open_Application, LocalizedConstants.ST_Media_and_Device_Management);


  /**
   * The flag must be assigned before init runs, since init reads it to build the text.
   */
  public NewVolumeTextPanel(NBUApplicationLauncher launcher, ServerInfo serverInfo, int prefWidth, boolean remoteMediaServerOk) {
    super(launcher, serverInfo, prefWidth);
    this.remoteMediaServerOk = remoteMediaServerOk;
    init();
  }

  /*
   * Builds the instruction text panel and hands it to the superclass.
   */

  public void init() {
    // Skips building when textPanel is already non-null.
    if (null == textPanel) {
      super.init(createTextPanel(remoteMediaServerOk));
    }
  }

  /**
   * These margins sit left and right of the warning panel; the vertical one is used only as its
   * bottom inset.
   */
  private static final int WARNING_PANEL_HOR_MARGIN = 20;
  private static final int WARNING_PANEL_VERT_MARGIN = 10;
  private static final Image WARNING_IMAGE = GettingStartedWizardConstants.WARNING_IMAGE;


  private JPanel createTextPanel(boolean remoteMediaServerOk) {
    String stepsNotOne;
    // true picks the text with the extra change-server step; false drops it.
    if (remoteMediaServerOk) {
      stepsNotOne = getSteps2OnwardForRemotemediaServerOk();
    }
    else {
      stepsNotOne = getSteps2OnwardForNoRemotemediaServer();
    }

    JPanel textPanel = new JPanel();
    textPanel.setLayout(new GridBagLayout());

    // Incremented after each constrain call, so the label, button panel, later steps and warning
    // fill rows 0, 1, 2 and 3 in that order.
    int row = 0;

    MultilineLabel text_multiLabel1 = new MultilineLabel(Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Step_1, step1));
    // Given wwWidth minus 40, the same width as the warning panel, while the later-steps label
    // gets the full wwWidth.
    text_multiLabel1.setSize(wwWidth - 40, 1);
    // A weightx of 1.0 gives this row's cell the extra horizontal space when the panel is wider
    // than needed.
    constrain(textPanel, text_multiLabel1, 0, row++, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0), GridBagConstraints.HORIZONTAL, 1.0, 0.0);

    // the application button sits on its own panel
    JPanel appButtonPanel = new JPanel();
    ((FlowLayout)appButtonPanel.getLayout()).setAlignment(FlowLayout.CENTER);
    // appButton is not declared in this class, so it is an inherited field.
    appButton = new CommonImageButton(NBCatalogConfigStrings.BT_Start_App);
    // Keeps the button from becoming the root pane's default button.
    appButton.setDefaultCapable(false);
    appButtonPanel.add(appButton);
    ((FlowLayout)appButtonPanel.getLayout()).setAlignment(FlowLayout.CENTER);
    // The 10-pixel bottom inset separates the button row from the later steps.
    constrain(textPanel, appButtonPanel, 0, row++, GridBagConstraints.NORTHWEST, new Insets(0, 0, 10, 0), GridBagConstraints.HORIZONTAL);

    MultilineLabel text_multiLabel2 = new MultilineLabel(stepsNotOne);
    text_multiLabel2.setSize(wwWidth, 1);
    constrain(textPanel, text_multiLabel2, 0, row++, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0), GridBagConstraints.HORIZONTAL);

    MultilineImagePanel warningPanel = new MultilineImagePanel(WARNING_IMAGE, NBCatalogConfigStrings.LB_Add_New_Volume_Use_NetBackup_Warning1, NBCatalogConfigStrings.LB_Add_New_Volume_Use_NetBackup_Warning, 0, 8);
    warningPanel.setPreferredWidth(wwWidth - 40);
    constrain(textPanel, warningPanel, 0, row++, GridBagConstraints.NORTHWEST, new Insets(0, WARNING_PANEL_HOR_MARGIN, WARNING_PANEL_VERT_MARGIN, WARNING_PANEL_HOR_MARGIN), GridBagConstraints.HORIZONTAL);

    JPanel spacer = new JPanel();
    constrain(textPanel, spacer, 0, 0, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0), GridBagConstraints.NONE);

    return textPanel;
  }


  /**
   * Fills three sub-templates, then passes the three results in order into the steps-two-to-four
   * template. Each array's order must match the placeholder order of its template.
   */
  private String getSteps2OnwardForRemotemediaServerOk() {
    String getSteps2;

    // Add new Volume etc steps
    String changeServer = "";
    {
      String[] p1 = new String[]{
        NBCatalogConfigStrings.LBe_Change_Master_Server,
        NBCatalogConfigStrings.LB_File,
        NBCatalogConfigStrings.LB_OK
      };
      changeServer = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Change_Server, p1);
    }

    String selectRobot = "";
    {
      String[] p1 = new String[]{
        NBCatalogConfigStrings.LBe_Inventory_Robot,
        NBCatalogConfigStrings.LB_Actions,
        vrts.nbu.admin.common.LocalizedConstants.DG_ROBOT_INVENTORY,
        vrts.nbu.admin.common.LocalizedConstants.LB_Update_volume_configuration,
        MMLocalizedConstants.LB_Start,
        NBCatalogConfigStrings.LB_Help,
        vrts.nbu.admin.common.LocalizedConstants.DG_ROBOT_INVENTORY
      };
      // Same labels as the no-remote variant, but formatted into the remote-media-server template.
      selectRobot = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Select_Inventory_Robot_Remote_Media_Server, p1);
    }

    String selectVolume = "";
    {
      String[] p1 = new String[]{
        NBCatalogConfigStrings.LBe_Volumes,
        NBCatalogConfigStrings.LB_New,
        NBCatalogConfigStrings.LB_Actions,
        vrts.nbu.admin.mediamgmt2.LocalizedConstants.DG_NEW_VOLUME,
        NBCatalogConfigStrings.LB_Add_New_Volume_Configure_New_Media,
        NBCatalogConfigStrings.LB_OK,
        NBCatalogConfigStrings.LB_Help
      };
      selectVolume = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Select_New_Volume, p1);
    }

    // Steps 2, 3, 4
    {
      String[] p1 = new String[]{
        changeServer,
        selectRobot,
        selectVolume
      };
      // changeServer, selectRobot and selectVolume fill the combined template in that order.
      getSteps2 = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Remote_Mes_Ok_Steps_2_through_4, p1);
    }

    return getSteps2;
  }


  /**
   * Same as the remote-ok builder but without the change-server step; the robot step uses the
   * no-remote template and the volume step is identical.
   */
  private String getSteps2OnwardForNoRemotemediaServer() {
    String getSteps2;

    // Add new Volume etc steps
    String selectRobot = "";
    {
      String[] p1 = new String[]{
        NBCatalogConfigStrings.LBe_Inventory_Robot,
        NBCatalogConfigStrings.LB_Actions,
        vrts.nbu.admin.common.LocalizedConstants.DG_ROBOT_INVENTORY,
        vrts.nbu.admin.common.LocalizedConstants.LB_Update_volume_configuration,
        MMLocalizedConstants.LB_Start,
        NBCatalogConfigStrings.LB_Help,
        vrts.nbu.admin.common.LocalizedConstants.DG_ROBOT_INVENTORY
      };
      selectRobot = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Select_Inventory_Robot_No_Remote_Media_Server, p1);
    }

    String selectVolume = "";
    {
      String[] p1 = new String[]{
        NBCatalogConfigStrings.LBe_Volumes,
        NBCatalogConfigStrings.LB_New,
        NBCatalogConfigStrings.LB_Actions,
        vrts.nbu.admin.mediamgmt2.LocalizedConstants.DG_NEW_VOLUME,
        NBCatalogConfigStrings.LB_Add_New_Volume_Configure_New_Media,
        NBCatalogConfigStrings.LB_OK,
        NBCatalogConfigStrings.LB_Help
      };
      selectVolume = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_Select_New_Volume, p1);
    }

    // Steps 2, 3
    {
      String[] p1 = new String[]{
        selectRobot,
        selectVolume
      };
      // The robot text comes first and the volume text second in the combined template.
      getSteps2 = Util.format(NBCatalogConfigStrings.LB_Add_New_Volume_No_Remote_MeS_Steps_2_through_3, p1);
    }

    return getSteps2;
  }
}
