package vrts.nbu;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Hashtable;

import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 *  This class contains convenience methods for fetching backup copy type
 *  strings and comparing them.
 **/
public class BackupCopyTypeStrings 
    implements NBUConstants, LocalizedConstants, StorageUnitConstants {

    /**
     * The index of each string is its backup copy type integer. Each validity array below has one
     * column per entry here, in the same order.
     */
    public static final String[] backupCopyTypes = 
    { LocalizedConstants.BCST_Default, LocalizedConstants.BCST_Third_Party_Copy,
      LocalizedConstants.BCST_Media_Server_Copy, LocalizedConstants.BCST_Fastrax_Copy,
      LocalizedConstants.BCST_Persistent_Frozen_Image_Copy }; 
    private static final CollationKey[] collationKeys;
    private static final Hashtable backupCopyTypeHash;
    /**
     * Rows are indexed by storage unit type. Only rows 0, 2, 3, 4 and 6 are filled in by
     * initializeValidStorageUnits.
     */
    private static final boolean[][] validStorageUnits = new boolean[7][];
    private static final boolean[] validDiskUnit = 
	{ true, false, true, false, true };
    private static final boolean[] validMMUnit = 
	{ true, true, true, false, true };
    private static final boolean[] validNDMPUnit =
        { true, false, false, false, true};
    private static final boolean[] validFastraxUnit =
        { false, false, false, true, true};
    private static final boolean[] validDiskStageUnit = 
	{ true, false, true, false, true };
    private static final boolean[] validAnyAvailable =
        { true, false, false, false, true};
    private static final boolean[] validStorageUnitGroup =
    { true, true, true, true, true};
    /**
     * static initializer
     **/
    static {
	// The collator is for the default locale at class load time. Keys are computed once, so later
	// comparisons use that locale.
	Collator collator = Collator.getInstance();
	collationKeys = new CollationKey[backupCopyTypes.length];
	backupCopyTypeHash = new Hashtable();
	for (int i= 0; i < collationKeys.length; i++) {
	    collationKeys[i] = collator.getCollationKey(backupCopyTypes[i]);
	    // Reverse map from copy type string to its index, used by getBackupCopyType.
	    backupCopyTypeHash.put(backupCopyTypes[i], new Integer(i));
	}
	initializeValidStorageUnits();
    }

    /**
     *  get copy type string from type integer
     *  @param i backup copy type (see NBUConstants)
     *  @return copy type string
     **/
    public static String getBackupCopyTypeString(int i) {
	// An out-of-range index gives ST_unused instead of throwing; for example, 5 or -1.
	String result = vrts.LocalizedConstants.ST_unused;
	try {
	    result = backupCopyTypes[i];
	}
	catch (ArrayIndexOutOfBoundsException e) { } // catch
	return result;
    }

    /**
     *  get copy type integer from type string
     *  @param backupCopyTypeString backup copy type string
     *  @return integer representing backup copy type (see NBUConstants)
     **/
    public static int getBackupCopyType(String backupCopyTypeString) {
	Integer i = (Integer) backupCopyTypeHash.get(backupCopyTypeString);
	// A string not in backupCopyTypes gives -1.
	int result = -1;
	if (i != null) {
	    result = i.intValue();
	}
	return result;
    }

    /**
     *  Compare two backup copy type strings (using their integer indices). 
     *  The comparison used is locale dependent.
     *  @param i1 integer representing first string (see NBUConstants)
     *  @param i2 integer representing second string (see NBUConstants)
     *
     *  @return the value <code>0</code> if the argument string is equal to
     *          this string; a value less than <code>0</code> if this string is
     *          less than the string argument; and a value greater than 
     *          <code>0</code> if this string is greater than the string 
     *          argument.
     **/
    public static int compareStrings(int i1, int i2) {
	int result;
	try {
	    // An invalid i1 gives 1 and an invalid i2 with a valid i1 gives -1, so invalid indexes
	    // sort after valid ones. If both are invalid, the result is 1.
	    CollationKey key1 = collationKeys[i1];
	    try {
		result = key1.compareTo(collationKeys[i2]);
	    }
	    catch (ArrayIndexOutOfBoundsException e) {
		result = -1;
	    }
	}
	catch (ArrayIndexOutOfBoundsException e) {
	    result = 1;
	}
	return result;
    }

    // rows indexed by storage unit type
    private static void initializeValidStorageUnits() {
	validStorageUnits[2] = validMMUnit;
	validStorageUnits[0] = validDiskUnit;
        validStorageUnits[3] = validNDMPUnit;
	validStorageUnits[4] = validFastraxUnit;
	validStorageUnits[6] = validDiskStageUnit;
    }
    
    private static int getStorageUnitType(StorageUnitDataI suData) {
	// If the type cannot be read, 7 is used. That is past the last row of validStorageUnits, so
	// the lookup throws and the storage unit is reported invalid.
	int suType = 7; // unknown
	try {
	    suType = suData.getSUDataTypeID();
	} catch (Exception e) { }
	return suType;
    }

    public static boolean isValidStorageUnit(StorageUnitDataI suData, 
					     int backupCopyType,
					     int sourceCopyType,
					     int backupType) {
        // For this one combination of copy, source and backup type, the table is bypassed and only
        // types 2 and 0 qualify.
        if (backupCopyType == 3 &&
	    sourceCopyType == 4 &&
	    backupType == 2) {
	    // only media manager or disk storage units are valid here
            int suType = getStorageUnitType(suData);
            return (suType == 2 || suType == 0);
        }
	else {
	    return isValidStorageUnit(suData, backupCopyType);
	}
    }
    
    public static boolean isValidStorageUnit(StorageUnitDataI suData, 
					     int backupCopyType) {
	int suType = getStorageUnitType(suData);
	try {
	    return isValidStorageUnit(suType, backupCopyType);
	}
	catch (IndexOutOfBoundsException e) {
	    System.out.println("BackupCopyTypeStrings.isValidStorageUnit()" +
			       " index out of bounds, storage unit type: " +
			       suType);
	    return false;
	}
    }

    // negative types: -3 any available, -2 storage unit group
    public static boolean isValidStorageUnit(int suType, 
					     int backupCopyType)
		throws IndexOutOfBoundsException {
			// -3 uses the any-available row and -2 uses the group row; any other negative type is
			// invalid. An out-of-range backupCopyType throws.
			return (suType < 0 ? suType == -3 ? validAnyAvailable[backupCopyType] : suType == -2 ? validStorageUnitGroup[backupCopyType] : false : 
				validStorageUnits[suType][backupCopyType]);
    }
}
