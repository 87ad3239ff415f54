package vrts.nbe;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;

/**
 * Asks the registered listeners before the console exits, a window closes or a window changes
 * its server. When a listener reports an operation in progress the user is asked whether to
 * cancel it; answering No refuses the change.
 */
class ConsoleStateHandler implements LocalizedConstants {
    private static final Vector listeners = new Vector();

    private ConsoleStateHandler() {
    }

    static void addConsoleStateListener(ConsoleStateListener l) {
        if (!listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    static void removeConsoleStateListener(ConsoleStateListener l) {
        listeners.removeElement(l);
    }

    /**
     * Returns true when the change may be made: no listener has an operation in progress, or the
     * user agreed to cancel each one reported.
     */
    static boolean fireConsoleStateChangeRequested(ConsoleStateEvent event) {
        ConsoleStateListener[] current = getListeners();
        for (int i = 0; i < current.length; i++) {
            String operation = current[i].consoleStateChangeRequested(event);
            if (operation != null) {
                String msg = Util.format(CSE_Operation_Cancel_MSG,
                        new String[] {operation, event.getChangeText()});
                Component owner = event.getSource() instanceof Component
                        ? (Component) event.getSource() : null;
                // No is the default answer, so pressing Enter keeps the operation running.
                if (!AttentionDialog.showYesNoDialog(owner, msg, LB_Console_State_Dlg_Title,
                        JOptionPane.WARNING_MESSAGE, 1)) {
                    return false;
                }
            }
        }
        return true;
    }

    static void fireConsoleStateChangeCancelled(ConsoleStateEvent event) {
        ConsoleStateListener[] current = getListeners();
        for (int i = 0; i < current.length; i++) {
            current[i].consoleStateChangeCancelled(event);
        }
    }

    static void fireConsoleStateChangeWillOccur(ConsoleStateEvent event) {
        ConsoleStateListener[] current = getListeners();
        for (int i = 0; i < current.length; i++) {
            current[i].consoleStateChangeWillOccur(event);
        }
    }

    private static ConsoleStateListener[] getListeners() {
        synchronized (listeners) {
            ConsoleStateListener[] copy = new ConsoleStateListener[listeners.size()];
            listeners.copyInto(copy);
            return copy;
        }
    }
}
