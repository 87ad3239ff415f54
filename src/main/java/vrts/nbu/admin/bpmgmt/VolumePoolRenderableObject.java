package vrts.nbu.admin.bpmgmt;

/**
 * A node that shows volume pools in a table column.
 */
public interface VolumePoolRenderableObject {

    String getVolumePoolDisplayString();

    java.text.CollationKey getVolumePoolCollationKey();
}
