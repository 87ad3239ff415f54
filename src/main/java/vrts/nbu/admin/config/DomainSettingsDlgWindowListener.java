/*
 * Window listener for NBAC.DomainSettingsDlg. It handles only windowClosing, by clicking the
 * dialog's cibCancel button, so that field must stay package-visible.
 */
package vrts.nbu.admin.config;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DomainSettingsDlgWindowListener extends WindowAdapter {

    public DomainSettingsDlgWindowListener(NBAC.DomainSettingsDlg dialog) {
        this.target = dialog;
    }

    // Closing the window acts like the Close button
    public void windowClosing(WindowEvent windowevent) {
        target.cibCancel.doClick();
    }

    NBAC.DomainSettingsDlg target;
}
