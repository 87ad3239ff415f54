/*
 * Menu action that shows the time zone adjustment dialog over the frame containing the event's
 * source component.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

import vrts.common.swing.AbstractVAction;
import vrts.common.utilities.AdjustTZDlg;
import vrts.common.utilities.Util;

class ConsoleAdjustTimezoneAction extends AbstractVAction  {
    
    ConsoleAdjustTimezoneAction(){
        super(vrts.LocalizedConstants.MN_Adjust_TimeZone,
          new ImageIcon(vrts.LocalizedConstants.URL_Gs_AdjustTZ));
    }
    
    public void actionPerformed(ActionEvent evt){
        Frame f= null;
        Object src= evt.getSource();
        if( src instanceof Component ){
            f= Util.getAssociatedFrame((Component)src);
        }
        // If the source is not a Component, f stays null and the dialog has no owner; it is
        // disposed once setVisible returns.
        AdjustTZDlg dlg= new AdjustTZDlg(f, true);
        dlg.setVisible(true);
        dlg.dispose();
    }
}
