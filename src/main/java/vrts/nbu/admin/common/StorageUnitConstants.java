package vrts.nbu.admin.common;

import vrts.common.utilities.framework.FrameworkConstants;

/**
 * interface storing constants used by StorageUnit* classes.
 *
 */

public interface StorageUnitConstants extends FrameworkConstants {
    // Size of the media management screens (in pixels)
    public static final int SCREEN_PREF_WIDTH = 850; // NOI18N

    /**
     * Paired with SCREEN_PREF_WIDTH; both are in pixels.
     */
    public static final int SCREEN_PREF_HEIGHT = 600; // NOI18N

    /**
     * Number of columns in the table showing storage units.
     */
    public static final int NUM_COLUMNS = 13;

    /**
     * Column for holding the key information for displaying the rest of the row
     * in the table.
     */
    public static final int COL_NAME = 0;

    /**
     * Column for storing the media server for storage unit.
     */
    public static final int COL_MEDIA_SERVER = 1;

    /**
     * Column for storing the Type for storage unit.
     */
    public static final int COL_STO_UNIT_TYPE = 2;

    /**
     * Column for storing the robot type of storage units.
     */
    public static final int COL_ROBOT_TYPE = 3;

    /**
     * Column for storing the robotnumber of storage units.
     */
    public static final int COL_ROBOT_NUMBER = 4;

    /**
     * Column for storing the density of the drives where SU exists.
     */
    public static final int COL_DENSITY = 5;

    /**
     * Column for storing if the SU is on demand.
     */
    public static final int COL_ON_DEMAND = 6;

    /**
     * Column for storing the max fragment size.
     */
    public static final int COL_MAX_FRAGMENT_SIZE = 7;

    /**
     * Column for storing the max multiplexing.
     */
    public static final int COL_MAX_MPX = 8;

    /**
     * Column for storing the max concurrent drives.
     */
    public static final int COL_MAX_CONC_DRIVES = 9;

    /**
     * Column for storing the max concurrent jobs.
     */
    public static final int COL_MAX_CONC_JOBS = 10;

    /**
     * Column for NDMP host for ndmp drives.
     */
    public static final int COL_NDMP_HOST = 11;


    /**
     * Column for storage device for the storage units on BasicDisk based
     * storage.
     */
    public static final int COL_STORAGE_DEVICE = 12;


    // Storage Unit Groups constants.
    public static final int NUM_SU_GRP_COLUMNS = 3;

    /**
     * Group table columns run 0 to 2 and must stay below NUM_SU_GRP_COLUMNS (3).
     */
    public static final int COL_GROUP_NAME = 0;

    public static final int COL_GROUP_MEMBER_COUNT = 1;

    public static final int COL_GROUP_MEMBERS = 2;


    /**
     * Property indices for Storage Unit Creation
     */

    /**
     * Property Name STorage Unit.
     */
    public static final String STORAGE_UNIT = "storage-unit";

    /**
     * Label for the storage unit Name
     */
    public static final int SU_LABEL = 0;

    /**
     * Type of the StorageUnit.
     */
    public static final int SU_TYPE = 1;

    /**
     * Where backup can reqeust either automatically allocated drives or
     * manually selected drives.
     */
    public static final int ON_DEMAND_ONLY = 2;

    /**
     * MEDIA SERVER for storage unit of type Disk, Disk Staging and NDMP
     */
    public static final int MEDIA_SERVER = 3;

    /**
     * Robot type for storage units of type disk stage.
     */
    public static final int ROBOT_TYPE = 4;

    /**
     * Robotnumber for storage units of type disk stage.
     */
    public static final int ROBOT_NUMBER = 5;

    /**
     * Density for storage units of type disk stage
     */
    public static final int DENSITY = 6;

    /**
     * NDMP host of the storage unit.
     */
    public static final int NDMP_HOST = 7;

    /**
     * Pathname for storage unit of type disk
     */
    public static final int PATHNAME = 8;

    /**
     * Maximum concurrent drives to be used for backup.
     */
    public static final int MAX_CONC_DRIVES = 9;

    /**
     * Maximum concurrent jobs handles by storage unit
     */
    public static final int MAX_CONC_JOBS = 10;

    /**
     * Maximum streams than can be multiplexed.
     */
    public static final int MAX_MPX = 11;

    /**
     * Maximum fragment size at which storage units can be spanned.
     */
    public static final int MAX_FRAG_SIZE = 12;

    /**
     * Name of the storage device where the storage unit is located. Applicable
     * only if Storage unit is Disk/PureDisk type.
     */
    public static final int STORAGE_DEVICE = 13;

    /**
     * Total Properties.
     */
    public static final int NUM_SU_PROPERTIES = 14;


    /**
     * Actual storage unit types.
     */
    public static final int NUM_SU_TYPES = 7;

    // Error constants for indicating specific SU types
    public static final int SU_INVALID = -1;

    /**
     * These codes are negative so they never collide with a real type ordinal, which runs from 0
     * up to NUM_SU_TYPES - 1.
     */
    public static final int SU_GROUP = -2;

    public static final int ANY_AVAILABLE_SU = -3;


    // Integer version of MediaType Ordinals
    public static final Integer MTypeRMEDIA_I = new Integer(2);

    /**
     * Each constant is a separate boxed object, so compare these with equals(), not ==. Ordinals 1
     * and 5 have no boxed form here.
     */
    public static final Integer MTypeDISK_I = new Integer(0);

    public static final Integer MTypeNDMP_I = new Integer(3);

    public static final Integer MTypeFASTRAX_I = new Integer(4);

    /**
     * 6 is the highest ordinal listed, one below NUM_SU_TYPES (7).
     */
    public static final Integer MTypeDISKSTAGE_I = new Integer(6);

    // Long for INFINITY
    public static final Long INFINITY_L = new Long(Integer.MAX_VALUE);

}
