/*
 * Describes the 25 columns of a policy attributes table for AbstractColumnModel. A static
 * initializer runs once per class load and fills shared arrays keyed by view position: header
 * text, a fixed string ID and a value class for each column, plus model-to-view and view-to-model
 * index maps. The index and metadata getters are direct lookups into that static state, so every
 * instance reports the same layout. The only behavioural override gives the checkpoint interval
 * column a nested number renderer that shows dashes when no value is set, and leaves every other
 * column to the inherited renderer.
 */
package vrts.nbu.admin.bpmgmt;

import javax.swing.table.TableCellRenderer;

import vrts.common.swing.JVTable;
import vrts.common.swing.table.DefaultVTableNumberRenderer;

class DefaultClassAttributesColumnModel extends AbstractColumnModel implements ClassAttributesModelConstants
{
    /**
     * Sizes every per-column array except modelToViewMap. The static block writes indexes 0
     * through 24, so a value below 25 makes those writes fail during class initialisation.
     */
    static int NUMBER_OF_COLUMNS = 25;

    /**
     * Its length is the literal 25 rather than NUMBER_OF_COLUMNS, so the two have to be kept equal
     * for both maps to cover the same column indexes.
     */
    private static int[] modelToViewMap = new int[25];
    private static int[] viewToModelMap = new int[NUMBER_OF_COLUMNS];

    /**
     * Header text, string ID and value class for each column, all indexed by view offset and
     * filled only in the static block.
     */
    private static String columnHeaders[];
    private static String columnHeaderIDs[];
    private static Class columnClasses[];

    /**
     * View positions run from 0 to 24 with no gaps or repeats, and the maps and per-column arrays
     * depend on that. Storage unit and volume pool take positions 2 and 3, and the
     * snapshot-related columns take 20 to 23.
     */
    static final int NAME_VIEW_OFFSET = 0;
    static final int CLASS_TYPE_VIEW_OFFSET = 1;
    static final int STORAGE_UNIT_VIEW_OFFSET = 2;
    static final int VOLUME_POOL_VIEW_OFFSET = 3;

    static final int CHECKPOINT_INTERVAL_VIEW_OFFSET = 4;
    static final int MAX_JOBS_VIEW_OFFSET = 5;
    static final int PRIORITY_VIEW_OFFSET = 6;

    static final int ACTIVE_VIEW_OFFSET = 7;
    static final int EFFECTIVE_VIEW_OFFSET = 8;
    static final int COMPRESSION_VIEW_OFFSET = 9;
    static final int ENCRYPTION_VIEW_OFFSET = 10;
    static final int BLI_VIEW_OFFSET = 11;
    static final int MULTIPLE_STREAMS_VIEW_OFFSET = 12;
    static final int FOLLOW_NFS_VIEW_OFFSET = 13;
    static final int CROSS_MT_PTS_VIEW_OFFSET = 14;
    static final int IFRFR_VIEW_OFFSET = 15;
    static final int TIR_VIEW_OFFSET = 16;
    static final int TIR_MOVE_DETECTION_VIEW_OFFSET = 17;
    static final int IDR_VIEW_OFFSET = 18;
    static final int FROZEN_IMAGE_VIEW_OFFSET = 19;

    /**
     * Declared between 19 and 20 but holds the last position, 24, after the snapshot-related
     * columns.
     */
    static final int KEYWORD_PHRASE_VIEW_OFFSET = 24;

    static final int RETAIN_SNAPSHOTS_VIEW_OFFSET = 20;
    static final int ALTERNATE_CLIENT_VIEW_OFFSET = 21;
    static final int DATA_MOVER_VIEW_OFFSET = 22;
    static final int SNAPSHOT_METHOD_VIEW_OFFSET = 23;

    /**
     * Both maps end up as identities: model 24 maps to view 24, and view 24 maps back to model 24.
     * Moving a column therefore means changing its VIEW_OFFSET value and keeping the two maps
     * inverse to each other.
     */
    static
    {
        modelToViewMap[0] = NAME_VIEW_OFFSET;
        modelToViewMap[1] = CLASS_TYPE_VIEW_OFFSET;
        modelToViewMap[2] = STORAGE_UNIT_VIEW_OFFSET;
        modelToViewMap[3] = VOLUME_POOL_VIEW_OFFSET;
        modelToViewMap[4] = CHECKPOINT_INTERVAL_VIEW_OFFSET;
        modelToViewMap[5] = MAX_JOBS_VIEW_OFFSET;
        modelToViewMap[6] = PRIORITY_VIEW_OFFSET;
        modelToViewMap[7] = ACTIVE_VIEW_OFFSET;
        modelToViewMap[8] = EFFECTIVE_VIEW_OFFSET;
        modelToViewMap[9] = COMPRESSION_VIEW_OFFSET;
        modelToViewMap[10] = ENCRYPTION_VIEW_OFFSET;
        modelToViewMap[11] = BLI_VIEW_OFFSET;
        modelToViewMap[12] = MULTIPLE_STREAMS_VIEW_OFFSET;
        modelToViewMap[13] = FOLLOW_NFS_VIEW_OFFSET;
        modelToViewMap[14] = CROSS_MT_PTS_VIEW_OFFSET;
        modelToViewMap[15] = IFRFR_VIEW_OFFSET;
        modelToViewMap[16] = TIR_VIEW_OFFSET;
        modelToViewMap[17] = TIR_MOVE_DETECTION_VIEW_OFFSET;
        modelToViewMap[18] = IDR_VIEW_OFFSET;
        modelToViewMap[19] = FROZEN_IMAGE_VIEW_OFFSET;

        modelToViewMap[24] = KEYWORD_PHRASE_VIEW_OFFSET;

        modelToViewMap[20] = RETAIN_SNAPSHOTS_VIEW_OFFSET;
        modelToViewMap[21] = ALTERNATE_CLIENT_VIEW_OFFSET;
        modelToViewMap[22] = DATA_MOVER_VIEW_OFFSET;

        modelToViewMap[23] = SNAPSHOT_METHOD_VIEW_OFFSET;

        viewToModelMap[NAME_VIEW_OFFSET] = 0;
        viewToModelMap[CLASS_TYPE_VIEW_OFFSET] = 1;
        viewToModelMap[STORAGE_UNIT_VIEW_OFFSET] = 2;
        viewToModelMap[VOLUME_POOL_VIEW_OFFSET] = 3;
        viewToModelMap[CHECKPOINT_INTERVAL_VIEW_OFFSET] = 4;
        viewToModelMap[MAX_JOBS_VIEW_OFFSET] = 5;
        viewToModelMap[PRIORITY_VIEW_OFFSET] = 6;
        viewToModelMap[ACTIVE_VIEW_OFFSET] = 7;
        viewToModelMap[EFFECTIVE_VIEW_OFFSET] = 8;
        viewToModelMap[COMPRESSION_VIEW_OFFSET] = 9;
        viewToModelMap[ENCRYPTION_VIEW_OFFSET] = 10;
        viewToModelMap[BLI_VIEW_OFFSET] = 11;
        viewToModelMap[MULTIPLE_STREAMS_VIEW_OFFSET] = 12;
        viewToModelMap[FOLLOW_NFS_VIEW_OFFSET] = 13;
        viewToModelMap[CROSS_MT_PTS_VIEW_OFFSET] = 14;
        viewToModelMap[IFRFR_VIEW_OFFSET] = 15;
        viewToModelMap[TIR_VIEW_OFFSET] = 16;
        viewToModelMap[TIR_MOVE_DETECTION_VIEW_OFFSET] = 17;
        viewToModelMap[IDR_VIEW_OFFSET] = 18;
        viewToModelMap[FROZEN_IMAGE_VIEW_OFFSET] = 19;

        viewToModelMap[KEYWORD_PHRASE_VIEW_OFFSET] = 24;

        viewToModelMap[RETAIN_SNAPSHOTS_VIEW_OFFSET] = 20;
        viewToModelMap[ALTERNATE_CLIENT_VIEW_OFFSET] = 21;
        viewToModelMap[DATA_MOVER_VIEW_OFFSET] = 22;

        viewToModelMap[SNAPSHOT_METHOD_VIEW_OFFSET] = 23;

        // Each header is copied from ClassAttributesColumnHeaders.array at the model index and
        // stored at the matching view offset, so that array needs at least 25 entries.
        columnHeaders = new String[NUMBER_OF_COLUMNS];
        columnHeaders[NAME_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[0];

        columnHeaders[CLASS_TYPE_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[1];
        columnHeaders[STORAGE_UNIT_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[2];
        columnHeaders[VOLUME_POOL_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[3];

        columnHeaders[CHECKPOINT_INTERVAL_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[4];
        columnHeaders[MAX_JOBS_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[5];
        columnHeaders[PRIORITY_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[6];
        columnHeaders[ACTIVE_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[7];
        columnHeaders[EFFECTIVE_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[8];
        columnHeaders[COMPRESSION_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[9];
        columnHeaders[ENCRYPTION_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[10];
        columnHeaders[BLI_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[11];
        columnHeaders[MULTIPLE_STREAMS_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[12];
        columnHeaders[FOLLOW_NFS_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[13];
        columnHeaders[CROSS_MT_PTS_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[14];
        columnHeaders[IFRFR_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[15];
        columnHeaders[TIR_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[16];
        columnHeaders[TIR_MOVE_DETECTION_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[17];
        columnHeaders[IDR_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[18];
        columnHeaders[FROZEN_IMAGE_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[19];

        columnHeaders[KEYWORD_PHRASE_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[24];

        columnHeaders[RETAIN_SNAPSHOTS_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[20];
        columnHeaders[ALTERNATE_CLIENT_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[21];
        columnHeaders[DATA_MOVER_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[22];

        columnHeaders[SNAPSHOT_METHOD_VIEW_OFFSET] = ClassAttributesColumnHeaders.array[23];


        // Literal identifiers, one for each view offset, returned by getColumnHeaderID. Unlike the
        // header text, they are not taken from ClassAttributesColumnHeaders.
        columnHeaderIDs = new String[NUMBER_OF_COLUMNS];
        columnHeaderIDs[NAME_VIEW_OFFSET] = "name";
        columnHeaderIDs[CLASS_TYPE_VIEW_OFFSET] = "type";
        columnHeaderIDs[STORAGE_UNIT_VIEW_OFFSET] = "stu";
        columnHeaderIDs[VOLUME_POOL_VIEW_OFFSET] = "vpool";
        columnHeaderIDs[CHECKPOINT_INTERVAL_VIEW_OFFSET] = "checkpointInterval";
        columnHeaderIDs[MAX_JOBS_VIEW_OFFSET] = "maxJobs";
        columnHeaderIDs[PRIORITY_VIEW_OFFSET] = "priority";
        columnHeaderIDs[ACTIVE_VIEW_OFFSET] = "active";
        columnHeaderIDs[EFFECTIVE_VIEW_OFFSET] = "effective";
        columnHeaderIDs[COMPRESSION_VIEW_OFFSET] = "compression";
        columnHeaderIDs[ENCRYPTION_VIEW_OFFSET] = "encryption";
        columnHeaderIDs[BLI_VIEW_OFFSET] = "bli";
        columnHeaderIDs[MULTIPLE_STREAMS_VIEW_OFFSET] = "multistream";
        columnHeaderIDs[FOLLOW_NFS_VIEW_OFFSET] = "nfs";
        columnHeaderIDs[CROSS_MT_PTS_VIEW_OFFSET] = "xmount";
        columnHeaderIDs[IFRFR_VIEW_OFFSET] = "ifrfr";
        columnHeaderIDs[TIR_VIEW_OFFSET] = "tir";
        columnHeaderIDs[TIR_MOVE_DETECTION_VIEW_OFFSET] = "tirMove";
        columnHeaderIDs[IDR_VIEW_OFFSET] = "idr";
        columnHeaderIDs[FROZEN_IMAGE_VIEW_OFFSET] = "fi";

        columnHeaderIDs[KEYWORD_PHRASE_VIEW_OFFSET] = "keyword";

        columnHeaderIDs[RETAIN_SNAPSHOTS_VIEW_OFFSET] = "retainShpashots";
        columnHeaderIDs[ALTERNATE_CLIENT_VIEW_OFFSET] = "alternateClient";
        columnHeaderIDs[DATA_MOVER_VIEW_OFFSET] = "dataMover";

        columnHeaderIDs[SNAPSHOT_METHOD_VIEW_OFFSET] = "snapshotMethod";


        // The checkpoint interval and priority columns are Integer. Storage unit, volume pool, max
        // jobs, effective and data mover hold RenderableObject. All other columns are String.
        columnClasses = new Class[NUMBER_OF_COLUMNS];
        columnClasses[NAME_VIEW_OFFSET] = String.class;
        columnClasses[CLASS_TYPE_VIEW_OFFSET] = String.class;
        columnClasses[STORAGE_UNIT_VIEW_OFFSET] = RenderableObject.class;
        columnClasses[VOLUME_POOL_VIEW_OFFSET] = RenderableObject.class;
        columnClasses[CHECKPOINT_INTERVAL_VIEW_OFFSET] = Integer.class;
        columnClasses[MAX_JOBS_VIEW_OFFSET] = RenderableObject.class;
        columnClasses[PRIORITY_VIEW_OFFSET] = Integer.class;
        columnClasses[ACTIVE_VIEW_OFFSET] = String.class;
        columnClasses[EFFECTIVE_VIEW_OFFSET] = RenderableObject.class;
        columnClasses[COMPRESSION_VIEW_OFFSET] = String.class;
        columnClasses[ENCRYPTION_VIEW_OFFSET] = String.class;
        columnClasses[BLI_VIEW_OFFSET] = String.class;
        columnClasses[MULTIPLE_STREAMS_VIEW_OFFSET] = String.class;
        columnClasses[FOLLOW_NFS_VIEW_OFFSET] = String.class;
        columnClasses[CROSS_MT_PTS_VIEW_OFFSET] = String.class;
        columnClasses[IFRFR_VIEW_OFFSET] = String.class;
        columnClasses[TIR_VIEW_OFFSET] = String.class;
        columnClasses[TIR_MOVE_DETECTION_VIEW_OFFSET] = String.class;
        columnClasses[IDR_VIEW_OFFSET] = String.class;
        columnClasses[FROZEN_IMAGE_VIEW_OFFSET] = String.class;

        columnClasses[KEYWORD_PHRASE_VIEW_OFFSET] = String.class;

        columnClasses[RETAIN_SNAPSHOTS_VIEW_OFFSET] = String.class;
        columnClasses[ALTERNATE_CLIENT_VIEW_OFFSET] = String.class;
        columnClasses[DATA_MOVER_VIEW_OFFSET] = RenderableObject.class;

        columnClasses[SNAPSHOT_METHOD_VIEW_OFFSET] = String.class;
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the mapping
     * for every instance.
     */
    int[] getModelToViewMapper()
    {
        return modelToViewMap;
    }

    /**
     * Any index outside 0..24 throws ArrayIndexOutOfBoundsException. Because the map is an
     * identity, view 11 returns model 11.
     */
    int convertViewIndexToModel(int viewIndex)
    {
        return viewToModelMap[viewIndex];
    }

    int getNumberOfColumns()
    {
        return NUMBER_OF_COLUMNS;
    }

    /**
     * Reads columnHeaders with the view index directly, without calling convertViewIndexToModel.
     * This works because the array is filled by view offset; the ID and class getters below do the
     * same.
     */
    String getColumnHeader(int viewIndex)
    {
        return columnHeaders[viewIndex];
    }

    String getColumnHeaderID(int viewIndex)
    {
        return columnHeaderIDs[viewIndex];
    }

    /**
     * Fixed key for this column model, distinct from BPMClients and BPMFiles, which the client and
     * file list models use.
     */
    String getModelID()
    {
        return "BPMPolicyAttributes";
    }

    Class getColumnClass(int viewIndex)
    {
        return columnClasses[viewIndex];
    }

    /**
     * A new CheckpointIntervalCellRenderer is created on every call for view 4. Any other index
     * gets whatever renderer AbstractColumnModel provides.
     */
    TableCellRenderer getColumnCellRenderer(int viewIndex, JVTable table)
    {
        if (viewIndex == CHECKPOINT_INTERVAL_VIEW_OFFSET)
        {
            return new CheckpointIntervalCellRenderer();
        }
        return super.getColumnCellRenderer(viewIndex, table);
    }

    /**
     * For a null value, sets the text to LocalizedString.LABEL_DASHES instead of formatting it, so
     * an unset interval does not look like a number. Non-null values are formatted by
     * DefaultVTableNumberRenderer.
     */
    static class CheckpointIntervalCellRenderer extends DefaultVTableNumberRenderer
    {
        protected void setValue(Object value)
        {
            if (value == null)
            {
                setText(LocalizedString.LABEL_DASHES);
            }
            else
            {
                super.setValue(value);
            }
        }
    }
}
