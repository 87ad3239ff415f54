package vrts.nbu.client.JBP;

import vrts.common.utilities.CollatableString;

/**
 * Utility class that provides names for job type & status
 */

public class ProgressStrings  implements LocalizedConstants{

    /**
     * Returned by the collatable getters for any index out of range.
     */
    public static final CollatableString COLST_unknown = new CollatableString(LAB_UNKNOWN);

    // arrays of job type & status strings
    public static final String[] jobTypeText = {LAB_BACKUP, LAB_ARCHIVE, LAB_RESTORE};
    /**
     * Positions are job codes: type 0 backup, 1 archive, 2 restore; status 0 in progress through 5
     * incomplete.
     */
    public static final String[] jobStatusText = {LAB_INPROG, LAB_SUCCESS, LAB_PARTIAL,
						   LAB_FAILED, LAB_SUSPENDED, LAB_INCOMPLETE};

    
    public static final String UNKNOWN = LAB_UNKNOWN;
    public static final String BACKUP = LAB_BACKUP;
    public static final String ARCHIVE = LAB_ARCHIVE;
    public static final String RESTORE = LAB_RESTORE;
    public static final String IN_PROGRESS = LAB_INPROG;
    public static final String SUCCESS = LAB_SUCCESS;
    public static final String PARTIAL = LAB_PARTIAL;
    public static final String FAILED = LAB_FAILED;
    public static final String SUSPENDED = LAB_SUSPENDED;
    public static final String INCOMPLETE = LAB_INCOMPLETE;
    public static final String UNUSED =vrts.LocalizedConstants.ST_unused;    


    /**
     * Same order as jobStatusText; the getters index into this array, so reordering it changes
     * what each code maps to.
     */
    public static final String[] progressStatuses = {IN_PROGRESS, SUCCESS, PARTIAL, FAILED, SUSPENDED, INCOMPLETE};
    
    public static final String[] progressTypes = {BACKUP, ARCHIVE, RESTORE};    

    /**
     * Filled lazily, one entry per index, the first time that index is asked for.
     */
    private static CollatableString[] progressTypeCollatableStrings = new CollatableString[progressTypes.length];
    private static CollatableString[] progressStatusCollatableStrings = new CollatableString[progressStatuses.length];

    /**
     * Get progress type string.
     *
     * @param   ix Index of progress type.
     * @return  progress type string.
     */
    public static String getProgressTypeString(int ix) {

	String result = UNKNOWN;

	// Negative or too-large codes yield UNKNOWN rather than throwing; for example, 3 gives
	// UNKNOWN.
	if(ix >= 0 && ix < progressTypes.length) {

	    result =  progressTypes[ix];

	}

	return result;

    }


    /**
     * Get progress status string.
     *
     * @param   ix Index of progress status
     * @return  progress status string.
     */
    public static String getProgressStatusString( int ix) {

	String result = UNKNOWN;

	// Valid codes are 0 to 5; anything else yields UNKNOWN.
	if(ix >= 0 && ix < progressStatuses.length) {

	    result = progressStatuses[ ix];

	}

	return result;
    }


    /**
     * Get progress type collatable string.
     *
     * @param   ix   index of progress type
     * @return  collatable string for progress type.
     */
    public static CollatableString getProgressTypeCollatableString( int ix) {

	CollatableString result = COLST_unknown;

	if(ix >= 0 && ix < progressTypes.length) {

	    // Built once per index; later calls return the same instance.
	    if(progressTypeCollatableStrings[ ix] == null) {

		progressTypeCollatableStrings[ ix] = new CollatableString(
										   progressTypes[ ix]
										   );

	    }


	    result =  progressTypeCollatableStrings[ ix];

	}

	return result;

    }



    /**
     * Get progress status collatable string.
     *
     * @param   ix  index of progress status.
     * @return  collatable string for progress status.
     */
    public static CollatableString getProgressStatusCollatableString( int ix) {

	CollatableString result = COLST_unknown;

	if(ix >= 0 && ix < progressStatuses.length) {

	    // Built once per index; later calls return the same cached instance.
	    if(progressStatusCollatableStrings[ ix] == null) {

		progressStatusCollatableStrings[ ix] = new CollatableString(
										     progressStatuses[ ix]
										     );

	    }

	    result = progressStatusCollatableStrings[ ix];

	}

	return result;
    }

}

// class ProgressStrings
