/*
 * Holds the localized column header for each class attribute column. Each header is stored at the
 * offset constant of its attribute, so a header is looked up by the same index as that attribute's
 * column. The table is filled once, in a static initializer when the class loads, and
 * getColumnCount reports its length.
 */
package vrts.nbu.admin.bpmgmt;

class ClassAttributesColumnHeaders
	implements ClassAttributesModelConstants, LocalizedString
{


/**
 * Sized by MAX_CLASS_ATTRIBUTES_COLUMNS, which is 25. Every offset from 0 to 24 gets exactly one
 * entry below, so no slot is left null. A new offset constant needs a matching line here, or its
 * header stays null.
 */
static final
String array[] = new String[MAX_CLASS_ATTRIBUTES_COLUMNS];

//------------------------------------------------------------------------------
// ClassAttributesColumnHeaders
//------------------------------------------------------------------------------
static {
    array[NAME_OFFSET] = LocalizedString.HEADER_NAME;
    array[CLASS_TYPE_OFFSET] = LocalizedString.HEADER_TYPE;
    array[STORAGE_UNIT_OFFSET] = LocalizedString.HEADER_STORAGE_UNIT;
    array[VOLUME_POOL_OFFSET] = LocalizedString.HEADER_VOLUME_POOL;
    array[CHECKPOINT_INTERVAL_OFFSET] = LocalizedString.HEADER_CHECKPOINT_INTERVAL;
    array[MAX_JOBS_OFFSET] = LocalizedString.HEADER_JOBS_PER_CLASS;
    array[PRIORITY_OFFSET] = LocalizedString.HEADER_PRIORITY;
    array[ACTIVE_OFFSET] = LocalizedString.HEADER_ACTIVE;
    array[EFFECTIVE_OFFSET] = LocalizedString.HEADER_EFFECTIVE;
    array[COMPRESSION_OFFSET] = LocalizedString.HEADER_COMPRESSION;
    array[ENCRYPTION_OFFSET] = LocalizedString.HEADER_ENCRYPT;
    array[BLI_OFFSET] = LocalizedString.HEADER_BLOCK_INC;
    array[MULTIPLE_STREAMS_OFFSET] = LocalizedString.HEADER_CONCURRENT_DS;
    array[FOLLOW_NFS_OFFSET] = LocalizedString.HEADER_FOLLOW_NFS;
    array[CROSS_MT_PTS_OFFSET] = LocalizedString.HEADER_CROSS_MT_PTS;
    array[IFRFR_OFFSET] = LocalizedString.HEADER_IFRFR;
    array[TIR_OFFSET] = LocalizedString.HEADER_TIR;
    array[TIR_MOVE_DETECTION_OFFSET] = LocalizedString.HEADER_TIR_MOVE_DETECTION;
    array[IDR_OFFSET] = LocalizedString.HEADER_DISASTER_RECOVERY;
    // The keyword phrase is assigned out of offset order. Its offset is 24, the last column, so
    // position in this list does not decide column order.
    array[KEYWORD_PHRASE_OFFSET] = LocalizedString.HEADER_KEYWORD_PHRASE;
    array[FROZEN_IMAGE_OFFSET] = LocalizedString.HEADER_FROZEN_IMAGE;
    array[RETAIN_SNAPSHOTS_OFFSET] = LocalizedString.HEADER_RETAIN_SNAPSHOTS;
    array[ALTERNATE_CLIENT_OFFSET] = LocalizedString.HEADER_ALTERNATE_CLIENT;
    array[DATA_MOVER_OFFSET] = LocalizedString.HEADER_DATA_MOVER;
    array[SNAPSHOT_METHOD_OFFSET] = LocalizedString.HEADER_SNAPSHOT_METHOD;
} // ClassAttributesColumnHeaders


//------------------------------------------------------------------------------
// getColumnCount
//------------------------------------------------------------------------------
static
int getColumnCount()
{
    // This always equals MAX_CLASS_ATTRIBUTES_COLUMNS, because the array length is fixed when it
    // is created.
    return array.length;
} // getColumnCount


} // ClassAttributesColumnHeaders
