package vrts.nbu.admin.bpmgmt;

/**
 * A node that shows storage units in a table column.
 */
public interface StorageUnitRenderableObject {

    String getStorageUnitDisplayString();

    java.text.CollationKey getStorageUnitCollationKey();
}
