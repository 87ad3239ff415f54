/*
 * Builds a wizard page with two check boxes and turns the checked ones into the policy's backup
 * selections. resetPage puts both boxes back in their initial checked state, and the 5 from
 * getNextPanel names the page that follows.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JCheckBox;

/**
 * Wizard page for an Exchange policy: the server components to back up (Information Store,
 * Directory) as its backup selections.
 */
public class BPMWizExchangeFilePage extends BackupPoliciesWizardPage
    implements BPMWizAbstractFileSelector {

    private final JCheckBox informationStoreBox = new JCheckBox(INFORMATION_STORE_LABEL, true);
    private final JCheckBox directoryBox = new JCheckBox(DIRECTORY_LABEL, true);

    public BPMWizExchangeFilePage(BackupPoliciesWizard wizard) {
	super(4, wizard);
	// addHeader returns the first free grid row, and row++ places each box on the next row below
	// it.
	int row = addHeader(EXCHANGE_PANEL_HEADER_MSG, WIZ_EXCHANGE_FILE_SUB_HEADER);
	addTo(this, informationStoreBox, 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.NONE, new Insets(20, 20, 0, 10), 0);
	// Only this last box has weighty 1.0, so it takes the spare vertical space and the boxes stay
	// packed at the top.
	addTo(this, directoryBox, 0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.NONE, new Insets(5, 20, 0, 10), 0);
	firstFocus = informationStoreBox;
    }

    /**
     * The version is ignored. Both boxes are checked again, as they are at construction.
     */
    void resetPage(String version) {
	informationStoreBox.setSelected(true);
	directoryBox.setSelected(true);
    }

    /**
     * The order is fixed: Information Store first, then Directory. With neither box checked, the
     * result is an empty array, not null.
     */
    public String[] getAbsolutePaths() {
	ArrayList paths = new ArrayList();
	if (informationStoreBox.isSelected())
	    paths.add(BackupPoliciesManager.EXCHANGE_INFORMATION_STORE);
	if (directoryBox.isSelected())
	    paths.add(BackupPoliciesManager.EXCHANGE_DIRECTORY);
	// toArray with a typed String array returns that type, so the cast succeeds.
	return (String[]) paths.toArray(new String[paths.size()]);
    }

    public int getNextPanel() {
	return 5;
    }
}
