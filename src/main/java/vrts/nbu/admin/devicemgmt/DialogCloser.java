package vrts.nbu.admin.devicemgmt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of the device dialogs: closing the window from its title bar hides the dialog,
 * as its Cancel button does.
 */
public class DialogCloser extends WindowAdapter
{
    public void windowClosing(WindowEvent e)
    {
        e.getWindow().setVisible(false);
    }
}
