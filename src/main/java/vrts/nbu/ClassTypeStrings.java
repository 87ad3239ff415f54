package vrts.nbu;

import java.util.BitSet;

import vrts.common.utilities.CollatableString;

/**
 * Defines the strings for supported NetBackup Class types.
 *
 */

public class ClassTypeStrings implements NBUConstants, LocalizedConstants {

/**
 * All arrays and bit sets below are indexed by the numeric class type id.
 */
public static final CollatableString COLST_undefined = new CollatableString(vrts.LocalizedConstants.ST_undefined);

public static final String STANDARD = CTST_Standard;
public static final String APOLLO_WBAK = CTST_Apollo_wbak;
public static final String OBACKUP = CTST_Oracle;
public static final String INFORMIX = CTST_Informix_On_BAR;
public static final String SYBASE = CTST_Sybase;
public static final String SHAREPOINT = CTST_MS_SharePoint;
public static final String NETWARE = CTST_NetWare;
public static final String BACKTRACK = CTST_DataTools_SQL_BackTrack;
public static final String AUSPEX_FASTBACK = CTST_Auspex_FastBackup;
public static final String WINDOWS_NT = CTST_MS_Windows_NT;
public static final String OS2 = CTST_OS_2;
public static final String SQL_SERVER = CTST_MS_SQL_Server;
public static final String EXCHANGE = CTST_MS_Exchange;
public static final String SAP = CTST_SAP;
public static final String DB2 = CTST_DB2;
public static final String NDMP = CTST_NDMP;
public static final String FLASHBACKUP = CTST_FlashBackup;
public static final String SPLITMIRROR = CTST_SplitMirror;
public static final String AFS = CTST_AFS;
public static final String DFS = CTST_DFS;
public static final String DATASTORE = CTST_DataStore;
public static final String EXTENSIBLE = DATASTORE;		// alias for DATASTORE
public static final String LOTUS_NOTES = CTST_Lotus_Notes;
public static final String TERADATA = CTST_NCR_Teradata;
public static final String VAX_VMS = CTST_OpenVMS;
public static final String HP3000_MPE = CTST_MPE_iX;
public static final String FBU_WINDOWS = CTST_FBU_WINDOWS;
public static final String VAULT = CTST_VAULT;

public static final String UNUSED = vrts.LocalizedConstants.ST_unused;


/**
 * The index is the class type id. UNUSED fills ids 1, 2, 5 and 9 so later types keep their
 * positions. There are 31 entries, ids 0 to 30, and classTypeOptionStrings must keep the same
 * order.
 */
public static final String [] classTypes = {
    STANDARD,			// 0
    UNUSED,				// 1
    UNUSED,				// 2
    APOLLO_WBAK,		// 3
    OBACKUP,			// 4
    UNUSED,				// 5
    INFORMIX,			// 6
    SYBASE,				// 7
    SHAREPOINT,			// 8
    UNUSED,				// 9
    NETWARE,			// 10
    BACKTRACK,			// 11
    AUSPEX_FASTBACK,	// 12
    WINDOWS_NT,			// 13
    OS2,				// 14
    SQL_SERVER,			// 15
    EXCHANGE,			// 16
    SAP,				// 17
    DB2,				// 18
    NDMP,				// 19
    FLASHBACKUP,		// 20
    SPLITMIRROR,		// 21
    AFS,				// 22
    DFS, 				// 23
    DATASTORE,			// 24
    LOTUS_NOTES,		// 25
    TERADATA,			// 26
    VAX_VMS,			// 27
    HP3000_MPE,			// 28
    FBU_WINDOWS,		// 29
    VAULT				// 30
};

/**
 * Each entry is filled the first time its id is requested and stays null until then.
 */
private static CollatableString [] classTypeCollatableStrings =
			new CollatableString[classTypes.length];

// Option strings for each class type, in the same order as classTypes.

public static final String [] classTypeOptionStrings = {
    "Standard",
    UNUSED,
    UNUSED,
    "Apollo-wbak",
    "Oracle-Obackup",
    UNUSED,
    "Informix-On-BAR",
    "Sybase",
    "MS-SharePoint",
    UNUSED,
    "NetWare",
    "DataTools-SQL-BackTrack",
    "Auspex-FastBackup",
    "MS-Windows-NT",
    "OS/2",
    "MS-SQL-Server",
    "MS-Exchange-Server",
    "SAP",
    "DB2",
    "NDMP",
    "FlashBackup",
    "Split-Mirror",
    "AFS",
    "DFS",
    "DataStore",
    "Lotus-Notes",
    "NCR-Teradata",
    "OpenVMS",
    "MPE/iX",
    "FlashBackup-Windows",
    "Vault"
};

private static final BitSet isDataBase =
				new BitSet(classTypes.length);

private static final BitSet allowAllLocalDrives =
				new BitSet(classTypes.length);

private static final BitSet allowAllLocalDrivesMultipleStreams =
				new BitSet(classTypes.length);

/**
 * Bit numbers must match the classTypes indexes. Bit 24 also covers EXTENSIBLE, which aliases
 * DATASTORE.
 */
static
{
	isDataBase.set(4);		// OBACKUP
	isDataBase.set(6);		// INFORMIX
	isDataBase.set(7);		// SYBASE
	isDataBase.set(11);		// BACKTRACK
	isDataBase.set(15);		// SQL_SERVER
	isDataBase.set(17);		// SAP
	isDataBase.set(18);		// DB2
	isDataBase.set(26);		// TERADATA
	isDataBase.set(24);		// DATASTORE


	allowAllLocalDrives.set(0);		// STANDARD
	allowAllLocalDrives.set(13);	// WINDOWS_NT
	allowAllLocalDrives.set(10);	// NETWARE
	allowAllLocalDrives.set(14);	// OS2

	allowAllLocalDrivesMultipleStreams.set(0);		// STANDARD
	allowAllLocalDrivesMultipleStreams.set(13);		// WINDOWS_NT
}

/**
 * Return the displayable string for a NetBackup Class Type
 *
 * @param id			The index of the Class Type
 */
public static String getClassTypeString(int id) {
	// Out-of-range ids, including negatives, give ST_undefined.
	String retStr = vrts.LocalizedConstants.ST_undefined;
	if (id >= 0 && id < classTypes.length) {
		retStr = classTypes[id];
	}

	return retStr;
}

/**
 * Return the CollatableString for the displayable string for
 * a NetBackup Class Type
 *
 * @param id			The index of the Class Type
 */
public static CollatableString getClassTypeCollatableString(int id) {
	// Out-of-range ids return the one shared COLST_undefined instance.
	CollatableString retStr = COLST_undefined;
	if (id >= 0 && id < classTypes.length) {
		if (classTypeCollatableStrings[id] == null) {
			classTypeCollatableStrings[id] = new CollatableString(classTypes[id]);
		}
		retStr = classTypeCollatableStrings[id];
	}

	return retStr;
}

/**
 * Return true if this Class Type is for a data base.
 * @param id	The index of the Class Type
 */
public static boolean isDataBase(int id)
{
    // BitSet.get throws on a negative index, so the range check is what turns such ids into false.
    if (id >= 0 && id < classTypes.length) {
        return isDataBase.get(id);
	}
	else {
		return false;
	}
}

/**
 * Return true if this Class Type allows the NB_ALL_LOCAL_DRIVES
 * option to be set.
 *
 * @param id	The index of the Class Type
 * @param multipleStreams	If true, this GUI supports allowing
 *		multiple streams.
 */
public static boolean allowAllLocalDrivesOption(int id, boolean multipleStreams)
{
	// The multiple-streams set is smaller: only STANDARD and WINDOWS_NT. NETWARE and OS2 qualify
	// only without multiple streams.
	BitSet set = multipleStreams ? allowAllLocalDrivesMultipleStreams : allowAllLocalDrives;

    if (id >= 0 && id < classTypes.length) {
        return set.get(id);
	}
	else {
		return false;
	}
}

} // end class ClassTypeStrings
