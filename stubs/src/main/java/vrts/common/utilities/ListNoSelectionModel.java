// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.DefaultListSelectionModel;

/** A list selection model that never selects anything, for lists that are only shown. */
public class ListNoSelectionModel extends DefaultListSelectionModel {

	public void setSelectionInterval(int index0, int index1) {
	}

	public void addSelectionInterval(int index0, int index1) {
	}

	public void setLeadSelectionIndex(int index) {
	}

	public void setAnchorSelectionIndex(int index) {
	}
}
