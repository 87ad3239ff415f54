package vrts.nbu;

import java.util.Hashtable;
import java.util.Vector;

import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Debug;

/**
    Provide Strings used for Schedule Types, depending on the 
    policy type.
*/
public class ScheduleTypeStrings implements NBUConstants, LocalizedConstants 
{
    /**debug level for printing error messages */
    private static final int ERROR_DEBUG_LEVEL = 1;

    /** possible schedule types */
    public final static String FULL_BACKUP = STST_Full_Backup;
    public final static String DIFFERENTIAL_INCREMENTAL_BACKUP = 
        STST_Differential_Incremental_Backup;
    public final static String USER_BACKUP = STST_User_Backup;
    public final static String USER_ARCHIVE = STST_User_Archive;
    public final static String CUMULATIVE_INCREMENTAL_BACKUP = 
        STST_Cumulative_Incremental_Backup;
    /**
     * The database arrays reuse those positions for their own texts. Position 0 is the automatic
     * backup, position 2 the application backup, and in dbScheduleTypes3 position 4 is the
     * cumulative one.
     */
    public final static String DB_AUTO_BACKUP = vrts.nbu.LocalizedConstants.STST_DB_Auto_Backup;
    public final static String DB_AUTO_FULL_BACKUP = 
        vrts.nbu.LocalizedConstants.STST_DB_Auto_Full_Backup;
    public final static String DB_AUTO_INCR_BACKUP =
        vrts.nbu.LocalizedConstants.STST_DB_Auto_Incr_Backup;
    public final static String DB_AUTO_DIFF_INCR_BACKUP =
        vrts.nbu.LocalizedConstants.STST_DB_Auto_Diff_Incr_Backup;
    public final static String DB_AUTO_CUMULATIVE_INCR_BACKUP =
        vrts.nbu.LocalizedConstants.STST_DB_Auto_Cumulative_Incr_Backup;
    public final static String DB_APPLICATION_BACKUP =
        vrts.nbu.LocalizedConstants.STST_DB_Application_Backup;
   
    // DB backup policy schedule types use the application backup text
    public final static String DB_BACKUP_POLICY = DB_APPLICATION_BACKUP;  
    /**
     * VAULT_AUTO sits at position 0 of vaultScheduleTypes with every other position UNUSED, so
     * class type 30 yields only this one type.
     */
    public final static String VAULT_AUTO = STST_VAULT_AUTO; 
    /**
     * UNUSED fills a slot so that every later entry keeps its position, because the position in
     * each array is the schedule type number: 0 full, 1 differential incremental, 2 user backup, 3
     * user archive, 4 cumulative incremental. createScheduleTypeList drops entries equal to this
     * text, but getScheduleTypeString returns it as it is.
     */
    private final static String UNUSED = vrts.LocalizedConstants.ST_unused;
   

    /** generic schedule types, including user archive */
    public final static String [] genericScheduleTypes =   {FULL_BACKUP,
                                                         DIFFERENTIAL_INCREMENTAL_BACKUP,
                                                         USER_BACKUP,
                                                         USER_ARCHIVE,
                                                         CUMULATIVE_INCREMENTAL_BACKUP}; 

    /**
        Same as genericScheduleTypes but with no UserArchive type.
    */
    public final static String [] noArchiveScheduleTypes =   {FULL_BACKUP,
                                                         DIFFERENTIAL_INCREMENTAL_BACKUP,
                                                         USER_BACKUP,
                                                         UNUSED,
                                                         CUMULATIVE_INCREMENTAL_BACKUP}; 

    /**types 1 for database backups*/
    public final static String [] dbScheduleTypes1 = {DB_AUTO_FULL_BACKUP,
                                                DB_AUTO_INCR_BACKUP,
                                                DB_APPLICATION_BACKUP};

    /**types 2 for database backups*/
    public final static String [] dbScheduleTypes2 = {
                                                DB_AUTO_BACKUP,
                                                UNUSED,
                                                DB_APPLICATION_BACKUP};

    /**types 3 for database backups*/
    public final static String [] dbScheduleTypes3 = {
                                                DB_AUTO_FULL_BACKUP,
                                                DB_AUTO_DIFF_INCR_BACKUP,
                                                DB_APPLICATION_BACKUP,
                                                UNUSED,
                                                DB_AUTO_CUMULATIVE_INCR_BACKUP};

    /** types for "scheduled only" classes, without user backup or archive */
    public final static String [] scheduledOnlyScheduleTypes = {  FULL_BACKUP,
                                                         DIFFERENTIAL_INCREMENTAL_BACKUP,
                                                         UNUSED,
                                                         UNUSED,
                                                         CUMULATIVE_INCREMENTAL_BACKUP}; 


    /**
        vault schedule types
    */
    public final static String [] vaultScheduleTypes = {VAULT_AUTO,
                                                  UNUSED,
                                                  UNUSED,
                                                  UNUSED,
                                                  UNUSED};

    /**collatable strings for vault schedule types*/
    private static final CollatableString[] vaultScheduleTypeCollatableStrings
        = new CollatableString[vaultScheduleTypes.length];



    /**
        For each ClassType, a String array of possible schedule types.
        In case of an ArrayIndexOutOfBoundsException, this class should be updated
        with additional entries.
    */
    public final static String [][] scheduleTypes =  {
                                                genericScheduleTypes,               // 0 CT_STANDARD
                                                null,       //    CT_INFORMIX_ON_BAR        n.a. not supported policy type
                                                null,       //    CT_INFORMIX                     n.a. not supported policy type
                                                genericScheduleTypes,               // 3 CT_MSWINNT
                                                dbScheduleTypes3,            // 4 CT_MS_SQL
                                                null,          // 5 CT_NETWARE           n.a. not supported policy type
                                                dbScheduleTypes1,            // 6 CT_ORACLE
                                                dbScheduleTypes2,            // 7 CT_SYBASE
                                                noArchiveScheduleTypes,             // 8 CT_DATATOOL_OS
                                                null,          // 9 CT_DATATOOL_DB and CT_MS_EXCHANGE        n.a. not supported policy type
                                                genericScheduleTypes,               // 10 CT_OS2
                                                dbScheduleTypes2,            // 11 CT_INFORMIX_ON_SAP
                                                scheduledOnlyScheduleTypes,   // 12 CT_VAULT
                                                genericScheduleTypes,                // 13 CT_DB2_ON_BAR
                                                genericScheduleTypes,       // 14 CT_LOTUS_NOTES
                                                dbScheduleTypes2,   // 15 CT_INFORMIX_ON_PI
                                                noArchiveScheduleTypes,   	// 16 CT_SAP
                                                dbScheduleTypes2,   // 17 CT_SYBASE on BACKUP SVR
                                                dbScheduleTypes3,            // 18 CT_MSSQL_ON_BAR
                                                scheduledOnlyScheduleTypes,		// 19 CT_VAULT_VENDOR
                                                scheduledOnlyScheduleTypes,		// 20 CT_VAULT_VENDOR_OS
                                                scheduledOnlyScheduleTypes,		// 21 CT_VAULT_VENDOR_DB
                                                scheduledOnlyScheduleTypes,		// 22 CT_VAULT_ONLINE
                                                scheduledOnlyScheduleTypes,		// 23 CT_MV_ARCHIVE
                                                dbScheduleTypes2,				// 24 CT_CP_DEDUPE
                                                noArchiveScheduleTypes,   	// 25 CT_CP_DATA_TOOL
                                                dbScheduleTypes2,       // 26 CT_CP_DB2_ON_PI
                                                scheduledOnlyScheduleTypes,   	// 27 CT_CP_SnapShotClient
                                                scheduledOnlyScheduleTypes,  // 28 CT_FSDR_CLIENT
                                                scheduledOnlyScheduleTypes,  // 29 CT_VAULT_SNAPSHOT_CLIENT
                                                vaultScheduleTypes // 30 vault
                                              };



 /** schedule types per class type used for lookups.
        Each entry in the array corresponds to the same position in the array of scheduleTypes*/
    private final static String [][] ruleBasedScheduleTypes =  {
                                                genericScheduleTypes,                   // 0 CT_STANDARD
                                                null,        //    CT_INFORMIX_ON_BAR        n.a.
                                                null,                    //    CT_INFORMIX                     n.a.
                                                genericScheduleTypes,                   // 3 CT_MSWINNT
                                                dbScheduleTypes3,             // 4 CT_MS_SQL
                                                null,            // 5 CT_NETWARE 
                                                dbScheduleTypes1,                // 6 CT_ORACLE
                                                dbScheduleTypes2,          // 7 CT_SYBASE 
                                                genericScheduleTypes,                   // 8 CT_DATATOOL_OS
                                                null,        // 9 CT_DATATOOL_DB and CT_MS_EXCHANGE        n.a.
                                                genericScheduleTypes,                   // 10 CT_OS2
                                                dbScheduleTypes2,						  // 11 CT_INFORMIX_ON_SAP  
                                                genericScheduleTypes,   // 12 CT_VAULT
                                                genericScheduleTypes,                   // 13 CT_DB2_ON_BAR
                                                genericScheduleTypes,                   // 14 CT_LOTUS_NOTES
                                                dbScheduleTypes2,              // 15 CT_INFORMIX_ON_PI 
                                                genericScheduleTypes,   // 16 CT_SAP
                                                dbScheduleTypes2,              // 17 CT_SYBASE on BACKUP SVR
                                                dbScheduleTypes3,               // 18 CT_MSSQL_ON_BAR
                                                genericScheduleTypes,                   // 19 CT_VAULT_VENDOR
                                                genericScheduleTypes,                   // 20 CT_VAULT_VENDOR_OS
                                                genericScheduleTypes,                   // 21 CT_VAULT_VENDOR_DB
                                                genericScheduleTypes,                   // 22 CT_VAULT_ONLINE
                                                genericScheduleTypes,                   // 23 CT_MV_ARCHIVE
                                                dbScheduleTypes2,					   // 24 CT_CP_DEDUPE
                                                genericScheduleTypes,   	           // 25 CT_CP_DATA_TOOL        
                                                dbScheduleTypes2,              // 26 CT_CP_DB2_ON_PI
                                                genericScheduleTypes,		// 27 CT_CP_SnapShotClient
                                                genericScheduleTypes,           // 28 CT_FSDR_CLIENT
                                                genericScheduleTypes,	// 29 CT_VAULT_SNAPSHOT_CLIENT
                                                vaultScheduleTypes				// 30 vault
                                              };
    
    /**collatable strings for rule based schedule types, created on demand*/

    /**collatable strings for genericScheduleTypes*/
    private final static CollatableString[] genericScheduleTypeCollatableStrings
                =  new CollatableString[genericScheduleTypes.length];

    /**collatable strings for dbScheduleType1*/
    private final static CollatableString[] dbScheduleType1CollatableStrings
                = new CollatableString[dbScheduleTypes1.length];

    /**collatable strings for dbScheduleType2*/
    private final static CollatableString[] dbScheduleType2CollatableStrings
        = new CollatableString[dbScheduleTypes2.length];
    
    /**collatable strings for dbScheduleType3*/
    private final static CollatableString[] dbScheduleType3CollatableStrings
        = new CollatableString[dbScheduleTypes3.length];


    /** collatable strings for all the schedule types used here,
    in the same positions as ruleBasedScheduleTypes, so the two
    don't get out of sync. */
    private final static CollatableString[][] ruleBasedScheduleTypeCollatableStrings =
    {                                                            
                genericScheduleTypeCollatableStrings,               // 0 CT_STANDARD
                null,       //    CT_INFORMIX_ON_BAR        n.a.
                null,       //    CT_INFORMIX                     n.a.
                genericScheduleTypeCollatableStrings,               // 3 CT_MSWINNT
                dbScheduleType3CollatableStrings,            // 4 CT_MS_SQL
                null,          // 5 CT_NETWARE 
                dbScheduleType1CollatableStrings,            // 6 CT_ORACLE
                dbScheduleType2CollatableStrings,            // 7 CT_SYBASE 
                genericScheduleTypeCollatableStrings,	   // 8 CT_DATATOOL_OS
                null,        // 9 CT_DATATOOL_DB and CT_MS_EXCHANGE        n.a.
                genericScheduleTypeCollatableStrings,               // 10 CT_OS2
                dbScheduleType2CollatableStrings,			// 11 CT_INFORMIX_ON_SAP
                genericScheduleTypeCollatableStrings,   // 12 CT_VAULT
                genericScheduleTypeCollatableStrings,               // 13 CT_DB2_ON_BAR
                genericScheduleTypeCollatableStrings,               // 14 CT_LOTUS_NOTES
                dbScheduleType2CollatableStrings,   // 15 CT_INFORMIX_ON_PI
                genericScheduleTypeCollatableStrings,   // 16 CT_SAP
                dbScheduleType2CollatableStrings,   // 17 CT_SYBASE on BACKUP SVR
                dbScheduleType3CollatableStrings,           // 18 CT_MSSQL_ON_BAR
                genericScheduleTypeCollatableStrings,		// 19 CT_VAULT_VENDOR
                genericScheduleTypeCollatableStrings,		// 20 CT_VAULT_VENDOR_OS
                genericScheduleTypeCollatableStrings,		// 21 CT_VAULT_VENDOR_DB
                genericScheduleTypeCollatableStrings,		// 22 CT_VAULT_ONLINE
                genericScheduleTypeCollatableStrings,		// 23 CT_MV_ARCHIVE
                dbScheduleType2CollatableStrings,	   // 24 CT_CP_DEDUPE      
                genericScheduleTypeCollatableStrings,	   // 25 CT_CP_DATA_TOOL
                dbScheduleType2CollatableStrings,                // 26 CT_CP_DB2_ON_PI
                genericScheduleTypeCollatableStrings,	   // 27 CT_CP_SnapShotClient
                genericScheduleTypeCollatableStrings,           // 28 CT_FSDR_CLIENT
                genericScheduleTypeCollatableStrings,     // 29 CT_VAULT_SNAPSHOT_CLIENT
                vaultScheduleTypeCollatableStrings        // 30 vault

                                              }; 

     /** List of schedule types in vector */
     private Vector scheduleTypeList = new Vector();

     /** key is string of schedule type, element is Integer of schedule type */
     private Hashtable scheduleTypeHash = new Hashtable();
         
    /** 
        list of positions in scheduleType arrays corresponding to supported
        schedule types: full, differential incremental, cumulative incremental,
        user backup, user archive
    */
    private int [] supportedScheduleTypes  = {0, 1, 4, 2, 3};


    /*
        @param classIndex is constant of CT_* of class for which types are 
            wanted
        @param enabled which schedule types are enabled, or null for all
    */
    public ScheduleTypeStrings(int classIndex, boolean[] enabled)
    throws ArrayIndexOutOfBoundsException
    {
        // The out of range case is caught inside, so an unknown class index leaves an empty list
        // instead of throwing.
        createScheduleTypeList(classIndex, enabled);
    }


    /**
     * Fills the list and the lookup hash from ruleBasedScheduleTypes, not from the public
     * scheduleTypes table. Where the two differ, only the enabled array keeps a type out: for
     * example user archive for class types 8, 16 and 25, and user backup and archive for the vault
     * class types. Types are visited in supportedScheduleTypes order {0, 1, 4, 2, 3}, so the list
     * reads full, differential, cumulative, user backup, user archive. Calling this again appends
     * to the existing list rather than replacing it.
     */
    public void createScheduleTypeList(int classIndex, boolean[] enabled)
    {
        String [] tempTypeList = null;

        //find list of schedule types for this class type
        try
        {
            // A class index outside the table is only logged. The list then stays empty and
            // getScheduleType returns -1 for everything. A null entry (1, 2, 5, 9) gives the same
            // empty result.
            tempTypeList = ruleBasedScheduleTypes[classIndex];
        }
        catch (ArrayIndexOutOfBoundsException exception)
        {
           if (Debug.doDebug(ERROR_DEBUG_LEVEL))
           {
                Debug.println(this,
                        ERROR_DEBUG_LEVEL,
                        "createScheduleTypeList(): unexpected class type = "
                        + classIndex);
           }
        }

        if (tempTypeList != null)
        {
            // find schedule types platform supports from which of them may
            // be used for the given policy type
            for (int i = 0; i < supportedScheduleTypes.length; i++)
            {
                try
                {
                    boolean isEnabled = true;
                    // enabled is indexed by schedule type number, not by list position, so
                    // enabled[3] false drops user archive. A null array enables all types. An
                    // array too short for a number throws here, and the catch below skips that
                    // type.
                    if (enabled != null)
                    {
                        // should match possible schedule types listed above
                        isEnabled = enabled[supportedScheduleTypes[i]];  
                    }
                    // The database arrays are shorter than five, so numbers 3 and 4 throw for
                    // dbScheduleTypes1 and dbScheduleTypes2 and are skipped. For Oracle (6) the
                    // list becomes automatic full, automatic incremental, application backup.
                    String typeString =  tempTypeList[supportedScheduleTypes[i]];

                    // The comparison is by text, so any entry whose localized text equals UNUSED
                    // is dropped as well.
                    if (isEnabled 
                        && (typeString != null)
                        && (!typeString.equals(UNUSED)))
                    {
                        // should match possible schedule types listed above
                        scheduleTypeList.addElement(typeString);
                        // The hash maps the displayed text back to the schedule type number, not
                        // to the list position. For MS SQL (4) the cumulative type is at list
                        // position 2, but getScheduleType returns 4 for it.
                        scheduleTypeHash.put(typeString, 
                                                     new Integer(supportedScheduleTypes[i]));
                    }
                }

                catch (ArrayIndexOutOfBoundsException exception)
                {
                    // schedule type not in the list for this class type; skip it
                }
                // if null in list, just don't use it 
            }
        }
    }


    /**
        @return list of the schedule types for this platform
    */
    public Vector getScheduleTypeList()
    {
        // This is the list held by this object, not a copy, so changes made by a caller show up in
        // later calls.
        return scheduleTypeList;
    }
    
    
    /***
        @return int which represents the schedule type
        @return -1 if not in hash for some reason, for example 
        schedule type for platform not represented in hash of this 
        object.
    */
    public int getScheduleType(String scheduleTypeString)
    {
        // Hashtable.get throws NullPointerException on a null key, so a null text does not map to
        // -1.
        Integer temp = (Integer)(scheduleTypeHash.get(scheduleTypeString));
        int returnInt = -1;

        // if not in hash, just return negative int
        if (temp != null)
        {
            returnInt = temp.intValue();
        }
        
        return returnInt;
    }

	/** 
        Return schedule type string from a rule based array
        @param scheduleTypeIndex is the schedule type, such as the constant SCHEDTYPE_USER_BACKUP
        @param classTypeIndex is one of the CT_* constants representing the class
            type (such as CT_INFORMIX_ON_BAR)
        @return the schedule type string, for example "User Backup"
        @return localized string of UNDEFINED if the indexes are out of range.
    */
    public static String getScheduleTypeString(int scheduleTypeIndex, int classTypeIndex)
    {
        // Starts as the undefined text, so an out of range index of either kind returns it instead
        // of throwing.
        String returnString = vrts.LocalizedConstants.ST_undefined;

        //make sure class type index is valid
        if ((classTypeIndex >=0) && (classTypeIndex < ruleBasedScheduleTypes.length))
        {
            // see if there's a list for this class type.
            String[] typeStringList = ruleBasedScheduleTypes[classTypeIndex];
          
            // make sure not null,  before checking if schedule type index is valid

            if ((typeStringList != null) && (scheduleTypeIndex >= 0)
                && (scheduleTypeIndex < typeStringList.length))
            {
                // get the schedule type string.
                // String could be null, for example database class
                // types check for database schedule separately.
                returnString = typeStringList[scheduleTypeIndex];
            }

        } //end if class type constant is valid


        // Placeholder positions return the UNUSED text itself. For example, (1, 7) gives UNUSED,
        // while (3, 7) is past the end of dbScheduleTypes2 and gives the undefined text.
        return returnString;
    }


    /** Return the collatable string for a schedule type from a rule based array.
        The collatable strings are created on first use and cached.
        @param scheduleTypeIndex is the schedule type, such as the constant SCHEDTYPE_USER_BACKUP
        @param classTypeIndex is one of the CT_* constants representing the class
            type (such as CT_INFORMIX_ON_BAR)
        @return collatable string for the schedule type string, for example "User Backup"
        @return collatable string of UNDEFINED if there is no string for the indexes.
    */
    public static CollatableString getScheduleTypeCollatableString(int scheduleTypeIndex, int classTypeIndex)
    {
      // Bounds are checked on the collatable tables but the text is read from
      // ruleBasedScheduleTypes. Each cache array is created with the length of its string array,
      // and both outer tables must keep the same order and nulls, or the read below can throw.
      CollatableString colstToReturn  = null;

      // make sure the class type index is valid
       if((classTypeIndex >= 0) && (classTypeIndex < ruleBasedScheduleTypeCollatableStrings.length)){

           // first set up is for getting the colst array which corresponds to the class type
           CollatableString[] colstList = ruleBasedScheduleTypeCollatableStrings[classTypeIndex];

           // make sure the colst array is all alright 
           if((colstList != null) && (scheduleTypeIndex >= 0) && (scheduleTypeIndex < colstList.length)){

                // if the colst in the array is null, create new one.
                // The default value in the array is null, so only the
                // collatable strings needed are created.
                if(colstList[scheduleTypeIndex] == null){

                  // get the string corresponding to the int and class type, from nbu strings array
                   String temp2 = ruleBasedScheduleTypes[classTypeIndex][scheduleTypeIndex];
                   
                   // if that string was not null, create a colst and set the array entry and return value to it
                   if(temp2 != null){
                       CollatableString temp = new CollatableString(temp2);
                       // Cache arrays are shared: every class type mapped to
                       // genericScheduleTypeCollatableStrings reads and fills the same entries,
                       // which holds only while those class types also share genericScheduleTypes.
                       // A null text leaves the slot empty, so it is looked up again on the next
                       // call.
                       colstList[scheduleTypeIndex] = temp;
                   }
               }

              // there is a colst array corresponding to the class type and the
              // schedule type constant is within the array bounds.
              // its possible that the value is null, so just set it anyway.
              colstToReturn = colstList[scheduleTypeIndex];
     
          }
      }

      // check for null and fill in return value - just be sure not to return a null
      // string. 
      if(colstToReturn == null){

        // Callers never get null. Only out of range indexes and null entries end here; placeholder
        // positions return a collatable string of the UNUSED text instead.
        colstToReturn = getUNDEFINEDCollatableString();
             
      }//end if colst is null

      return colstToReturn;
    }



    /** Return the UNDEFINED collatable string of vrts.LocalizedConstants (not of nbu).
    It is created once and reused, so no new object is made for each call.
    */
    private static CollatableString COLST_undefined = null;    
    private static CollatableString getUNDEFINEDCollatableString(){

      // Created on the first call and kept for the life of the class, so every undefined result is
      // the same object.
      if(COLST_undefined == null)
       COLST_undefined  = new CollatableString(vrts.LocalizedConstants.ST_undefined);

      return COLST_undefined;
    }

}
