/*
 * Gives each class attribute a fixed column index from 0 through 24, plus the total column count
 * used to size tables such as the header array in ClassAttributesColumnHeaders.
 */
package vrts.nbu.admin.bpmgmt;

public interface ClassAttributesModelConstants
{

// attribute offsets
static final int NAME_OFFSET = 0;
static final int CLASS_TYPE_OFFSET = 1;
static final int STORAGE_UNIT_OFFSET = 2;
static final int VOLUME_POOL_OFFSET = 3;
static final int CHECKPOINT_INTERVAL_OFFSET = 4;
static final int MAX_JOBS_OFFSET = 5;
static final int PRIORITY_OFFSET = 6;
static final int ACTIVE_OFFSET = 7;
static final int EFFECTIVE_OFFSET = 8;
static final int COMPRESSION_OFFSET = 9;
static final int ENCRYPTION_OFFSET = 10;
static final int BLI_OFFSET = 11;
static final int MULTIPLE_STREAMS_OFFSET = 12;
static final int FOLLOW_NFS_OFFSET = 13;
static final int CROSS_MT_PTS_OFFSET = 14;
static final int IFRFR_OFFSET = 15;
static final int TIR_OFFSET = 16;
static final int TIR_MOVE_DETECTION_OFFSET = 17;
static final int IDR_OFFSET = 18;
static final int FROZEN_IMAGE_OFFSET = 19;
static final int RETAIN_SNAPSHOTS_OFFSET = 20;
static final int ALTERNATE_CLIENT_OFFSET = 21;
static final int DATA_MOVER_OFFSET = 22;
static final int SNAPSHOT_METHOD_OFFSET = 23;
static final int KEYWORD_PHRASE_OFFSET = 24;

/**
 * Must stay one more than the largest offset. With offsets 0 to 24 that is 25, and an array sized
 * by it would throw on any larger offset.
 */
static final int MAX_CLASS_ATTRIBUTES_COLUMNS = 25;

} // ClassAttributesModelConstants
