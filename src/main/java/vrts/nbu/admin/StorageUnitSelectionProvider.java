package vrts.nbu.admin;

import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 * Tells which storage unit is selected, for example so the volume pools of that unit can be
 * listed.
 */
public interface StorageUnitSelectionProvider {
	/** The selected storage unit, or null when none is selected. */
	StorageUnitDataI getSelectedStorageUnit();
}
