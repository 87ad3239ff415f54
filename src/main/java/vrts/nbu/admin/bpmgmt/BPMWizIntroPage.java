/*
 * Fills the wizard's first page: three wrapped paragraphs stack from the top, one per grid row,
 * and a closing label sits at the bottom; getNextPanel answers 1.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

import vrts.common.utilities.MultilineLabel;

/**
 * The first page of the policy wizard: what the wizard does.
 */
public class BPMWizIntroPage extends BackupPoliciesWizardPage {

    public BPMWizIntroPage(BackupPoliciesWizard wizard) {
	super(0, wizard);
	int width = getPreferredTextWidth();
	int row = 0;
	String[] paragraphs = { WIZ_INTRO_P1, WIZ_INTRO_P2, WIZ_INTRO_P3 };
	for (int i = 0; i < paragraphs.length; i++) {
	    MultilineLabel label = new MultilineLabel(paragraphs[i]);
	    label.setSize(width, 1);
	    // The first paragraph gets a 20-pixel top inset and later ones 10, which spaces the block
	    // from the page edge.
	    addTo(this, label, 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
		  GridBagConstraints.HORIZONTAL, new Insets(i == 0 ? 20 : 10, 10, 0, 10), 0);
	}
	// Its weighty of 1.0 takes all spare height, which keeps the label anchored bottom-left.
	addTo(this, new JLabel(WIZ_INTRO_TO_BEGIN), 0, row, 1, 1, 1.0, 1.0,
	      GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(30, 10, 20, 10), 0);
    }

    public int getNextPanel() {
	return 1;
    }
}
