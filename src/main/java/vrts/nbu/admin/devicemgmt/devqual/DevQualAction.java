/*
 * Handles the device qualification menu commands by opening one of two dialogs: a qualification
 * tool or a diagnostic window. Each dialog is built on its first command from the stored
 * management interface, the server portal and the frame from the argument supplier. Later commands
 * reuse the same dialog.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import java.awt.event.ActionEvent;

import vrts.common.utilities.framework.DataDisplayer;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.CommonBaseAction;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.icache.ServerPortal;

public class DevQualAction extends CommonBaseAction implements DeviceMgmtConstants
{
 
  DeviceMgmtInf                 deviceMgmtInf_ =null;
  UIArgumentSupplier        uiArgSupplier_ = null;
  DevQualTool               devQualTool_ = null;
  DevDiagnostic             devDiagnostic_ = null;
  ServerPortal              serverPortal_ = null;
  
  public DevQualAction(DeviceMgmtInf       deviceMgmtInf, ServerPortal serverPortal,
                                                                 UIArgumentSupplier uiArgSupplier){
    super(deviceMgmtInf);
    deviceMgmtInf_ = deviceMgmtInf;
    
    serverPortal_ = serverPortal;
    
    uiArgSupplier_ = uiArgSupplier;
  }               

  /**
   * Ignores the displayer it is given, because this action keeps no displayers.
   */
  public void addDataDisplayer (DataDisplayer dd)
  {
  }
  
  public void actionPerformed( ActionEvent e ) 
  {
  
     String cmd = e.getActionCommand();
     
    // Any action command other than these two is ignored. On the first tool command the dialog is
    // only constructed. Later commands show that same instance again and refresh it.
    if ( cmd.equals("dev-qual-tool") ) 
    {
        if ( devQualTool_ == null)
        {
           devQualTool_ = new DevQualTool(deviceMgmtInf_, uiArgSupplier_.getFrame(), 
                                                               serverPortal_, false);
        }
        else
        {
           devQualTool_.setVisible(true); 
           devQualTool_.refresh(); 
        }
    }
   else if( cmd.equals("dev-qual-diagnostic") )
   {
        // Unlike the tool, the diagnostic window is made visible on every command, including the
        // one that creates it.
        if (devDiagnostic_ == null)
        {
           devDiagnostic_ = new DevDiagnostic(deviceMgmtInf_,  
                                                    uiArgSupplier_.getFrame(), serverPortal_, false);
        }
        
        devDiagnostic_.setVisible(true); 
      }
  }
} // DevQualAction
