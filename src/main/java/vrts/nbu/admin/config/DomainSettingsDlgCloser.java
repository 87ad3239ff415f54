/*
 * Forwards a window-close request on the owner dialog to a programmatic click of its cibCancel
 * button, so closing the window behaves exactly like pressing Cancel.
 */
package vrts.nbu.admin.config;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DomainSettingsDlgCloser
    extends WindowAdapter
{

    DomainSettingsDlgCloser(NBAC.DomainSettingsDlg owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent evt) {
        owner.cibCancel.doClick();
    }

    private final NBAC.DomainSettingsDlg owner;
}
