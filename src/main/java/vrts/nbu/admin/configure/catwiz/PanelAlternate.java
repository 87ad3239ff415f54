package vrts.nbu.admin.configure.catwiz;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

import vrts.common.utilities.MultilineCheckBox;
import vrts.nbu.admin.configure.LocalizedStrings;

/**
 * Lets the user choose whether or not to configure a catalog on the second
 * media.
 */

class PanelAlternate extends ChooseMediaTypeWizPanel implements
    NBCatalogConfigWizardConstants, ItemListener {
  protected JCheckBox checkboxAlternate = null;

  /**
   * Remembered selection. determineCheckBoxState sets it first, itemStateChanged keeps it current,
   * and initialize pushes it back into the checkbox.
   */
  boolean checkBoxState;

  public PanelAlternate() {
    super(8);

    // allows line wrap around new line
    checkboxAlternate = new MultilineCheckBox(LocalizedStrings.LB_Panel_alternate_checkbox,
        determineCheckBoxState());
    checkboxAlternate.setSize(getPreferredWidth(), 1);
    checkboxAlternate.setHorizontalAlignment(SwingConstants.CENTER);
    checkboxAlternate.setVerticalAlignment(SwingConstants.CENTER);
    checkboxAlternate.addItemListener(this);
    setBody(checkboxAlternate);
  }

  // the checkbox starts unchecked only when the first media has a type
  // and the second media has none
  private boolean determineCheckBoxState() {
    if (helper.getMediaType(0) == 0
        && helper.getMediaType(1) == 0) {
      checkBoxState = true;
    }
    else if (helper.getMediaType(1) != 0) {
      checkBoxState = true;
    }
    else {
      checkBoxState = false;
    }
    return checkBoxState;
  }

  public int getNextPanel() {
    return nextPanelId;
  }

  /**
   * When the box is checked, the superclass decides the next panel and nextPanelId is left alone
   * here. When it is unchecked, the wizard skips the second-media type choice and goes to panel
   * 10.
   */
  public int determineNextPanel() {
    // if the checkbox is selected, then select media type on media2
    if (checkboxAlternate.isSelected())
      return super.determineNextPanel();
    else
      nextPanelId = 10;

    return nextPanelId;
  }

  // keeps the remembered state in step with the checkbox
  public void itemStateChanged(ItemEvent event) {
    // Only events from this checkbox update the remembered state.
    if (// was checkbox clicked?
    event.getSource() == checkboxAlternate) {
      if (// was checkbox set to false?
      event.getStateChange() == ItemEvent.DESELECTED) {
        checkBoxState = false;
      }
      else {
        checkBoxState = true;
      }
    }

  }

  public void initialize(Object initObj, boolean reinit) {
    // Restores the checkbox every time the panel is initialized, including on reinit.
    checkboxAlternate.setSelected(checkBoxState);
    // default media number is media2 (index=1)
    if (!reinit)
      NBCatalogConfigWizPanel.setCurrentMediaNumber(1);
  }

  public boolean doAlternate() {
    return checkboxAlternate.isSelected();
  }

}
