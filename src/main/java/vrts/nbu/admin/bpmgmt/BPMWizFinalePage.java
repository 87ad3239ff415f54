/*
 * Closing wizard page that shows two paragraphs and a prompt to click Finish, and allows the
 * wizard to finish from here.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

import vrts.common.utilities.MultilineLabel;

public class BPMWizFinalePage extends BackupPoliciesWizardPage
{
    public BPMWizFinalePage(BackupPoliciesWizard prnt)
    {
        super(9, prnt);

        // x serves as the grid row counter; the last label is placed at x without incrementing it.
        int x = 0;

        int width = getPreferredTextWidth();

        MultilineLabel para1 = new MultilineLabel(LocalizedString.WIZ_FINALE_P1);
        para1.setSize(width, 1);
        addTo(this, para1, 0, x++,
            new Insets(20,10,0,10));

        MultilineLabel para2 = new MultilineLabel(LocalizedString.WIZ_FINALE_P2);
        para2.setSize(width, 1);
	addTo(this, para2, 0, x++, 1, 1, 1, 1, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, new Insets(0,10,0,10), 0);

	JLabel lastLabel = new JLabel(LocalizedString.WIZ_FINALE_CLICK_FINISH);
        // Weights of 1 and a SOUTHWEST anchor push the Finish prompt to the bottom of the page.
        addTo(this, lastLabel, 0, x, 1, 1, 1, 1, GridBagConstraints.SOUTHWEST,
		GridBagConstraints.HORIZONTAL, new Insets(30,10,20,10), 0);
    }

    /**
     * Always true, so the wizard can finish from this page.
     */
    public boolean canFinishHere()
    {
        return true;
    }

}
