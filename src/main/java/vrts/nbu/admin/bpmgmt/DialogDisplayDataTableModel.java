/*
 * Table model whose rows live in a local list and which acts as its own display data source. The
 * constructor passes null to the superclass and then registers itself with setSource. Callers add
 * and remove BackupPolicyNode rows directly, and the DisplayDataSource methods read that list back
 * in insertion order.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.ArrayList;

/**
 * Specialized <code>BackupPoliciesTableModel</code> for selection data in
 * URS-based dialogs.
 *
 * @see	vrts.nbu.admin.bpmgmt.BackupPoliciesTableModel
 * @see vrts.nbu.admin.bpmgmt.BackupPolicyDisplayData
 * @see vrts.nbu.admin.bpmgmt.BackupPoliciesTableModel.DisplayDataSource
 */
class DialogDisplayDataTableModel extends BackupPoliciesTableModel
	implements BackupPoliciesTableModel.DisplayDataSource,
		BackupPolicyDisplayData {

    /**
     * Allows use of BackupPoliciesTableModel with dynamic
     * sets of data.
     */
    private ArrayList list = new ArrayList();

    DialogDisplayDataTableModel(AbstractColumnModel columnModel) {
	super(null, columnModel);

	setSource(this);
    }

    // *** implementation of BackupPoliciesTableModel.DisplayDataSource ***

    @Override
    public int getDisplayChildCount() {
	return list.size();
    }

    @Override
    public BackupPolicyNode getDisplayChild(int index) {
	return (BackupPolicyNode)list.get(index);
    }

    @Override
    public boolean isDisplayChild(BackupPolicyNode node) {
	// Accepts every node, so no stored row is filtered out.
	return true;
    }

    @Override
    public String getDisplayTitle(int count) {
	// we don't need this
	return null;
    }

    // *** implementation of BackupPolicyDisplayData ***
    @Override
    public boolean isMultipleSelectionAllowed() {
	return true;
    }

    // *** utility methods ***

    BackupPolicyNode getNodeAtRow(int row) {
	return (BackupPolicyNode)list.get(row);
    }

    void removeRow(int row) {
	// An out-of-range row throws IndexOutOfBoundsException.
	list.remove(row);
    }

    void removeRow(BackupPolicyNode node) {
	// indexOf matches by equals, so only the first equal node is removed, and an absent node
	// leaves the list unchanged.
	int existingNodeIndex = list.indexOf(node);

	if (existingNodeIndex >= 0) {
	    list.remove(existingNodeIndex);
	}
    }

    void addLastRow(BackupPolicyNode node) {
	// There is no duplicate check, so the same node can be added twice.
	list.add(node);
    }

    void removeAllRows() {
	list.clear();
    }

    @Override
    public BackupPolicyDisplayData getDisplayedNode() {
	return this;
    }

}
