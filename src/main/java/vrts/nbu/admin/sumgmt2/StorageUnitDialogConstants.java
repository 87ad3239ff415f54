package vrts.nbu.admin.sumgmt2;

/**
 * Common type of the storage unit dialog panels (SUChangerPanel implements it). It declares no
 * members; the texts the dialogs use are in LocalizedConstants.
 */
interface StorageUnitDialogConstants {
}
