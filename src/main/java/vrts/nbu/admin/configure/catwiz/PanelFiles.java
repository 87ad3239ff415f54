package vrts.nbu.admin.configure.catwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.configure.LocalizedStrings;
import vrts.nbu.admin.configure.ServerInfo;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.PortalControl;

/**
 * Display and asks the user to edit the list of media.
 *
 * That is, (1) if there are any media servers that do not show up in the list
 * of catalog paths and (2) if paths are allowed to be automatically added, then
 * ask the user whether to automatically add those servers.
 *
 */

class PanelFiles extends ChooseMediaTypeWizPanel implements
    NBCatalogConfigWizardConstants, CatalogPathsDialogArgSupplier {
  private JPanel bsFooterPanel = null;

  private AttentionDialog cantAutoConfigDialog = null;

  private CommonDialog commonDialog = null;

  private boolean filesAddedToList = false;

  private HostGenderAgent hostGenderAgent = null;

  private static Image infoImage = null;

  public PanelFiles() {
    super(2, NBCatalogConfigWizPanel.helper.getFilesPanel(), false);
  }

  public void initialize(Object initObj, boolean reinit) {
    if (!reinit) {
      // Row height is set only the first time the panel is shown.
      if (firstTimeShown) {
        NBCatalogConfigWizPanel.helper.initializeFileRowHeight();
      }
      // Refresh the files panel in case catalog paths were
      // added to the list.
      if (filesAddedToList) {
        NBCatalogConfigWizPanel.helper.updateFilesPanel();
        filesAddedToList = false;
      }
    }
    // If remote media servers is supported...
    if (NBCatalogConfigWizPanel.helper.remoteMediaServersOK) {
      setFooterText(null);
    }
    // Remote media servers not supported so tell the user.
    else {
      // Set the footer text now by creating the panel
      // and saving it as an object field.
      if (bsFooterPanel == null) {
        bsFooterPanel = new JPanel(new BorderLayout());
        MultilineLabel bsFooterLabel = new MultilineLabel(
            LocalizedStrings.LB_Panel_Files_info_text3);
        bsFooterLabel.setSize(getPreferredWidth(), 1);
        bsFooterPanel.add(bsFooterLabel, BorderLayout.NORTH);
        bsFooterPanel.setBorder(new EmptyBorder(new Insets(10, 0, 0, 0)));
      }
      setFooterComponent(bsFooterPanel);
    }
  }

  /**
   * Clears the indicator that catalog paths were added.
   */
  public void cleanup() {
    filesAddedToList = false;
  }

  /**
   * Prompt user with dialog for new catalog paths to be automatically
   * configured.
   */
  public void panelShown() {
    CatalogPathsDialog catalogPathsDialog = null;

    // Only offer new catalog paths when remote media servers are supported.
    if (NBCatalogConfigWizPanel.helper.remoteMediaServersOK) {
      try {
        boolean doDebug = Debug.doDebug(8);
        String mediaServers[] = NBCatalogConfigWizPanel.helper.getMediaServers();
        if (!isEmpty(mediaServers)) {
          if (doDebug) {
            debugPrintln("panelShown(): #media servers = "
                + mediaServers.length);
          }
          Vector serverPrefixes = NBCatalogConfigWizPanel.helper.getCatalogPathsList().getServerPrefixes(
              false, true);
          // Rebuilt on each show. The dialog reads this list through getOriginalServerNames(), so
          // it must be filled before the dialog is constructed.
          pathlessServers = new Vector(mediaServers.length);
          for (int i = 0; i < mediaServers.length; i++) {
            // Add only those servers that do not have prefixes already
            // showing up in the Catalog Paths list
            if (!serverPrefixes.contains(mediaServers[i].toLowerCase())) {
              if (doDebug) {
                debugPrintln("panelShown(): adding "
                    + mediaServers[i]);
              }
              pathlessServers.addElement(mediaServers[i]);
            }
            else {
              if (doDebug) {
                debugPrintln("panelShown(): skipping "
                    + mediaServers[i]);
              }
            }
          }
          // If catalog paths can't be auto-configured...
          if (!NBCatalogConfigWizPanel.helper.isAutoConfigureEnabled()) {
            debugPrintln("panelShown(): can't auto-configure");
            // Inform the user there might be a problem when trying
            // to auto-configure.
            showCantAutoConfigDialog();
            return;
          }
          if (pathlessServers.size() > 0) {
            // Prompt user with list of servers that have
            // no catalog paths yet.
            catalogPathsDialog = new CatalogPathsDialog(this);
            catalogPathsDialog.setVisible(true);

            // Make sure old paths are not in dialog if displayed again
            // due to going back and forth through the wizard.
            pathlessServers = null;
            int result = catalogPathsDialog.getResult();
            if (doDebug) {
              debugPrintln("panelShown(): result = " + result);
            }
            // Only a result of 1 adds the chosen paths.
            if (1 == result) {
              // let initialize() refresh the files panel
              filesAddedToList = true;
              // Add list of new catalog paths to the table in the panel.
              NBCatalogConfigWizPanel.helper.addNewCatalogPaths(catalogPathsDialog.getCatalogPaths());
            }
          }
        }
        else if (doDebug) {
          debugPrintln("panelShown(): no media servers to process");
        }
      }
      catch (Exception ex) {
        // The error is printed and any dialog still showing is hidden; super.panelShown() still
        // runs.
        ex.printStackTrace(Debug.out);
        if (null != catalogPathsDialog && catalogPathsDialog.isVisible()) {
          catalogPathsDialog.setVisible(false);
        }
      }
    }
    super.panelShown();
  }

  public boolean isWizardMode() {
    return true;
  }

  public CommonFrame getCommonFrame() {
    return (CommonFrame) getFrame();
  }

  public HostGenderAgent getHostGenderAgent() {
    if (hostGenderAgent == null) {
      // The agent is looked up once and then cached.
      hostGenderAgent = PortalControl.getServerPortal(NBCatalogConfigWizPanel.uiArgumentSupplier_).getHostGenderAgent();
    }
    return hostGenderAgent;
  }

  public Vector getOriginalServerNames() {
    // Returns null until panelShown builds the list, and null again once the dialog has returned.
    return pathlessServers;
  }

  public ServerInfo getServerInfo() {
    return NBCatalogConfigWizPanel.helper.getServerInfo();
  }

  public String getMasterServer() {
    return NBCatalogConfigWizPanel.helper.getServerInfo().currentServer;
  }

  // ////////////////////////////////////
  // The following fields and methods are used by this implementation
  // of the CatalogPathsDialogArgSupplier interface.
  private Vector pathlessServers = null;

  private boolean isEmpty(Object[] array) {
    return (null == array || 0 == array.length);
  }

  /**
   * Walks up the parents to the first CommonDialog. If there is none, null is cached, so the
   * search runs again on the next call.
   */
  public CommonDialog getCommonDialog() {
    if (null == commonDialog) {
      Component comp = this;
      while (null != comp) {
        if (comp instanceof CommonDialog) {
          break;
        }
        comp = comp.getParent();
      }
      commonDialog = (CommonDialog) comp;
    }
    return commonDialog;
  }

  // /////////////////////////////////
  // Private helper methods
  private void showCantAutoConfigDialog() {
    // The master server comes first and the login server second, matching the placeholder order in
    // LB_Cannot_Auto_Config.
    String msg, margs[] = new String[] {
        NBCatalogConfigWizPanel.helper.getMasterServer(),
        NBCatalogConfigWizPanel.helper.getLoginServer()
    };
    msg = Util.format(LocalizedStrings.LB_Cannot_Auto_Config, margs);
    // The dialog is built on first use. Later calls only replace its text, which is recomputed
    // each time from the current servers.
    if (null == cantAutoConfigDialog) {
      cantAutoConfigDialog = new AttentionDialog(Util.getDialog(this),
          msg, new String[] { LocalizedConstants.BT_OK },
          LocalizedStrings.CONFIG_CAT_BACK_WIZARD_TITLE, true);
      infoImage = Util.getImage(LocalizedConstants.URL_GF_infobubble);
      // If the image fails to load, the dialog is shown without it.
      if (null != infoImage) {
        cantAutoConfigDialog.setImage(infoImage);
      }
      AttentionDialog.resizeDialog(cantAutoConfigDialog);
      cantAutoConfigDialog.pack();
      // pack() runs before setSize, so the dialog takes the preferred size computed after layout.
      cantAutoConfigDialog.setSize(cantAutoConfigDialog.getPreferredSize());

    }
    else {
      cantAutoConfigDialog.setText(msg);
    }

    // The dialog is shown each time the panel appears while auto-configure is disabled.
    cantAutoConfigDialog.setVisible(true);
  }
}
