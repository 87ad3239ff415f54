package vrts.nbu.admin.configure.catwiz;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.nbu.admin.LocalizedConstants;
import vrts.nbu.admin.NBUApplicationLauncher;
import vrts.nbu.admin.configure.NBCatalogConfigStrings;
import vrts.nbu.admin.configure.ServerInfo;

/**
 * Base for panels that show instruction text in a scroll pane. Subclasses call init and may set
 * appButton.
 */
abstract class NBCatInstructionPanel extends JPanel implements
  NBCatalogConfigStrings,
  LocalizedConstants,
  vrts.nbu.admin.common.LocalizedConstants,
  vrts.nbu.admin.mediamgmt2.LocalizedConstants {

  CommonImageButton appButton = null;
  NBUApplicationLauncher launch;
  int wwWidth;
  ServerInfo serverInfo;

  static int preferredWidth = 400;
  static int preferredHeight = 200;
  private JScrollPane scrollPane;

  public NBCatInstructionPanel(NBUApplicationLauncher launch,
      ServerInfo serverInfo, int dialogWidth) {
    this.launch = launch;
    this.wwWidth = dialogWidth;
    this.serverInfo = serverInfo;
  }

  //constructs and adds  text in a scroll pane
  void init(JPanel textPanel) {
    if (null == textPanel) {
      errorPrintln("init(): ERROR - null text panel");
      return;
    }

    setLayout(new GridBagLayout());
    scrollPane = new JScrollPane(
      textPanel,
      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    // Starts the view scrolled to the top-left corner.
    scrollPane.getViewport().setViewPosition(new Point(0, 0));

    // A single cell with weight 1.0 and BOTH fill lets the scroll pane take all the space.
    constrain(
      this,
      scrollPane,
      1, 1,
      GridBagConstraints.NORTHWEST,
      new Insets(0, 0, 0, 0),
      GridBagConstraints.BOTH,
      1.0, 1.0);
  }

  // ----- GridBagLayout utility methods --------------------
  // We use GridBagLayout quite a lot and the following little utility standardizes
  // some of its behavior. If your code calls this too much you should
  // rethink your layout!

  GridBagConstraints gbc = new GridBagConstraints();

  /**
   * @param comp the Component we're configuring
   * @param x the x location to place it
   * @param y the y location to place it
   * @param anchor the anchor value; e.g., WEST or CENTER; see
   *   the GridBagConstraints Java Doc for possible values.
   */
  void constrain(Container container,
      Component comp, int x, int y,
      int anchor, Insets ins, int fill) {
    // Zero weights and zero internal padding.
    constrain(container, comp, x, y, anchor, ins, fill, 0.0, 0.0, 0, 0);
  }

  void constrain(Container container,
      Component comp, int x, int y,
      int anchor, Insets ins, int fill,
      int padX, int padY) {
    constrain(container, comp, x, y, anchor, ins, fill, 0.0, 0.0, padX, padY);
  }

  void constrain(Container container,
      Component comp, int x, int y,
      int anchor, Insets ins, int fill,
      double wx, double wy) {

    constrain(container, comp, x, y, anchor, ins, fill, wx, wy, 0, 0);
  }

  void constrain(Container container,
      Component comp, int x, int y,
      int anchor, Insets ins, int fill,
      double wx, double wy,
      int padX, int padY) {

    // gbc is reused for every call. GridBagLayout.setConstraints stores a copy, so later changes
    // don't affect components already placed. The container must use GridBagLayout or the cast
    // fails.
    gbc.ipadx = padX;
    gbc.ipady = padY;
    gbc.weightx = wx;
    gbc.weighty = wy;
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.anchor = anchor;
    gbc.insets = ins;
    gbc.fill = fill;

    ((GridBagLayout)container.getLayout()).setConstraints(comp, gbc);
    // Constraints are registered before add, so add without a constraints argument keeps them.
    container.add(comp);
  }

  /**
   * Adds the argument listener to the appButton, if non-null
   */
  public void addActionListener(ActionListener l) {
    // Listeners passed while appButton is still null are dropped.
    if (null != appButton) {
      appButton.addActionListener(l);
    }
  }

  private void errorPrintln(String msg) {
    vrts.common.utilities.Debug.println(this, -1, msg);
  }
} //end class NBCatInstructionPanel
