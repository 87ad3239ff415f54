package vrts.nbu.admin.bpmgmt;

/**
 * An object shown in the rows of a table, which gives the renderer of each of its columns.
 */
public abstract class RenderableObject extends BackupPolicyObject {

    /** The renderer of the given column for this object, or null for plain text. */
    public TableDataCellRenderer getTableCellRenderer(int column) {
	return null;
    }
}
