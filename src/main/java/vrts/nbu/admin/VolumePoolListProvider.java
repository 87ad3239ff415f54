package vrts.nbu.admin;

/**
 * Supplies the volume pool names offered in a VolumePoolComboBox.
 */
public interface VolumePoolListProvider {
	/**
	 * The volume pools usable with the storage unit selected in the given provider; null or an
	 * empty array when there are none.
	 */
	String[] getVolumePoolList(StorageUnitSelectionProvider storageUnitProvider);
}
