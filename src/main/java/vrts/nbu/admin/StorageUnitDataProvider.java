package vrts.nbu.admin;

import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 * Supplies a list of storage units from outside, so a component need not load it from the server
 * itself.
 */
public interface StorageUnitDataProvider {
	/** The storage unit with the given label, or null if there is none. */
	StorageUnitDataI getStorageUnit(String storageUnitLabel);

	/** How many storage units enumerateStorageUnits returns. */
	int getStorageUnitCount();

	/** All the storage units, in list order. */
	StorageUnitDataEnumeration enumerateStorageUnits();
}
