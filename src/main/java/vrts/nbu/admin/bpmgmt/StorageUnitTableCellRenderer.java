/*
 * Table cell renderer for any StorageUnitRenderableObject, showing and ordering rows by storage
 * unit.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * Shows and sorts nodes by their storage units.
 */
class StorageUnitTableCellRenderer extends TableDataCellRenderer {

    /**
     * Each value must implement StorageUnitRenderableObject; any other value fails the cast with a
     * ClassCastException.
     */
    protected String getStringValue(Object value) {
	return ((StorageUnitRenderableObject) value).getStorageUnitDisplayString();
    }

    /**
     * Comparing collation keys follows locale collation rules.
     */
    public int compare(Object o1, Object o2) {
	return ((StorageUnitRenderableObject) o1).getStorageUnitCollationKey().compareTo(
	    ((StorageUnitRenderableObject) o2).getStorageUnitCollationKey());
    }
}
