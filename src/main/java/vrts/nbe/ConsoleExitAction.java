/*
 * Exit menu action: from within an NBEFrame it first asks console state listeners whether the
 * console may close, then asks the shutdown handler to end the application, reporting a veto in a
 * dialog.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import vrts.common.launch.ShutdownHandler;
import vrts.common.launch.ShutdownVetoException;
import vrts.common.swing.AbstractVAction;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;

class ConsoleExitAction extends AbstractVAction {
    ConsoleExitAction(){
        super(vrts.LocalizedConstants.MN_Exit);
    }

    public void actionPerformed(ActionEvent ae) {
        NBEFrame nbeframe = null;
        if (ae.getSource() instanceof Component) {
           Component c = (Component)ae.getSource();
           Window w = Util.getAssociatedWindow(c);
           if ((w != null) && (w instanceof NBEFrame)) {
               nbeframe = (NBEFrame)w;
           }
        }

        // From any other window, or from a source that is not a Component, the close check is
        // skipped.
        if (nbeframe != null) {
            // check if it is ok to close
            ConsoleStateEvent cse =
                  new ConsoleStateEvent(nbeframe, 1);
            // On refusal, listeners get the cancel notice and no shutdown is attempted.
            if (!ConsoleStateHandler.fireConsoleStateChangeRequested(cse)) {
                ConsoleStateHandler.fireConsoleStateChangeCancelled(cse);
                return; // close was refused, do not exit
            } else {
                ConsoleStateHandler.fireConsoleStateChangeWillOccur(cse);
            }
        }

        exitApplication(ae);
    }

    private void exitApplication(ActionEvent e) {
        try {
           ShutdownHandler.exit();
        } catch(ShutdownVetoException sve){
            // A veto leaves the application running; its message is shown over the source's
            // window, or without an owner if none is found.
            Window owner= null;
            Object src= e.getSource();
            if ( src instanceof Component ){
                owner= Util.getAssociatedWindow((Component)src);
            }
            String msg= Util.format(vrts.common.launch.LocalizedConstants.FMT_Shutdown_Vetoed_Msg,
                                    sve.getMessage());
            AttentionDialog.showMessageDialog( owner, msg, "", 0 );
        }
    }
}
