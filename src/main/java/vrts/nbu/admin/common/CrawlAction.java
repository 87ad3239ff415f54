/*
 * Opens the crawl wizard. actionPerformed builds wizard data from the host list given to
 * setHostList, or from all device hosts when none was set, then clears the list. A single wizard
 * is created on first use and started again on each later action.
 */
package vrts.nbu.admin.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.ConfigurationAgent;

/** 
  * Class to raise the Crawl wizard;
  *
  */
public final class CrawlAction extends BaseMMAction implements ActionListener, LocalizedConstants {

  private ConfigurationAgent configAgent_ = null;
  private CrawlWizard crawlWizard_ = null;
  private UIArgumentSupplier uiArgSupplier_ = null;
  private String[] hostList_ = null;
  
  public CrawlAction(CommonBaseMgmtInf cmn, ConfigurationAgent agent, UIArgumentSupplier sup) {
    super(sup, cmn);
    debugHeader_="DMTR.CrawlAction";
    configAgent_ = agent;
    uiArgSupplier_ = sup;
  }

  public void setHostList(String[] hostList) {
    hostList_ = hostList;
  }
    
  public void actionPerformed(ActionEvent e) {

    // If no host list was set, use all device hosts
    if (hostList_ == null) {
      hostList_ = getAllDeviceHosts();
    }
    CrawlWizardData data = new CrawlWizardData(uiArgSupplier_, hostList_, null, true);
    // Cleared so a host list applies to one action only; the next action without setHostList uses
    // all device hosts.
    hostList_ = null;
    
    // One wizard instance is reused for every action.
    if (crawlWizard_ == null) {
      crawlWizard_ = new CrawlWizard(uiArgSupplier_); 
    }
    crawlWizard_.startChildOperation(data, -1);
      
    }

  }
