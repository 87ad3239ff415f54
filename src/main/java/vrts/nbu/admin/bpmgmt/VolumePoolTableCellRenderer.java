/*
 * Table cell renderer for any VolumePoolRenderableObject, showing and ordering rows by volume
 * pool.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * Shows and sorts nodes by their volume pools.
 */
class VolumePoolTableCellRenderer extends TableDataCellRenderer {

    /**
     * Each value must implement VolumePoolRenderableObject, or the cast throws ClassCastException.
     */
    protected String getStringValue(Object value) {
	return ((VolumePoolRenderableObject) value).getVolumePoolDisplayString();
    }

    /**
     * Comparing collation keys follows locale collation rules.
     */
    public int compare(Object o1, Object o2) {
	return ((VolumePoolRenderableObject) o1).getVolumePoolCollationKey().compareTo(
	    ((VolumePoolRenderableObject) o2).getVolumePoolCollationKey());
    }
}
