/*
 * Column indices for the file list table. MAX_FILE_LIST_COLUMNS equals the number of offsets.
 */
package vrts.nbu.admin.bpmgmt;

public interface FileListModelConstants {
    static final int ABS_PATH_OFFSET = 0;
    static final int CLASS_OFFSET = 1;
    static final int MAX_FILE_LIST_COLUMNS = 2;
}
