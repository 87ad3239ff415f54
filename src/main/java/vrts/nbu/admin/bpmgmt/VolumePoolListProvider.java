package vrts.nbu.admin.bpmgmt;

/**
 * Gives the volume pools that may be chosen with the storage unit selected in a provider.
 */
public interface VolumePoolListProvider {

    String[] getVolumePoolList(vrts.nbu.admin.StorageUnitSelectionProvider suProvider,
			       BackupPoliciesView view);
}
