package vrts.nbu.admin;

import java.util.Enumeration;

import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 * Walks a list of storage units; nextElement throws NoSuchElementException once the list is
 * used up.
 */
public interface StorageUnitDataEnumeration extends Enumeration<StorageUnitDataI> {
}
