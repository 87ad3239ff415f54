/*
 * First crawl wizard panel (index 0): shows the welcome text and passes the wizard data it was
 * initialized with unchanged to panel 1.
 */
package vrts.nbu.admin.common;

import java.awt.Component;
import java.awt.Dimension;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;

public class CrawlIntro extends CrawlWizardPanel 
  implements CrawlWizardConstants, LocalizedConstants {

  private CrawlWizardData crawlWizardData_;

  public CrawlIntro( DefaultWizardPanelArgSupplier sup ) {
    super( 0, sup, LB_Welcome_Wizard, "", vrts.nbu.LocalizedConstants.LB_To_begin_click_Next, true);
    debugHeader_ = "vrts.common.test.CrawlIntro";
  }

  protected Component createMainPanel() { 
 
    MultilineLabel label = new MultilineLabel(LB_Welcome_Wizard_Text);
    // Width is fixed to the panel's preferred width so the multiline label can wrap its text.
    label.setSize(new Dimension(getPreferredWidth(), 1));
    return label;
  }

  /**
   * No previous panel (-1); Next goes to panel 1.
   */
  public int getNextPanel() { return 1; }
  public int getPreviousPanel() { return -1; }
  public void initialize(Object newValue){
    // A null value is only logged and still stored, so getNextArgument then returns null.
    if( newValue == null){
      errorPrintln("initialize(Object): ERROR - object is null");
    }
    crawlWizardData_ = (CrawlWizardData) newValue;
  }
  public Object getNextArgument() { return crawlWizardData_; }

  public boolean isBusy() { return false; }

}
