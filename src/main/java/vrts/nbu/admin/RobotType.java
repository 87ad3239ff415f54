/*
 * Describes robot types in two ways: a fixed table of nineteen built-in types filled by the static
 * initializer, and instances parsed from one line of vmoprcmd output for a given host. Each
 * instance holds bitmaps for valid media, drive and vendor media types, a flags word, default
 * media and density ordinals, and slot, volume and drive limits. Static lookups map an ordinal or
 * a command identifier to names through the built-in table. Instance methods fetch candidate
 * media, density and drive types for hostname_ from the HostAttrPortal and keep those whose bit is
 * set. Only the parsing constructor assigns a portal and host name, so the portal-based methods
 * need an instance built that way.
 */
package vrts.nbu.admin;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.ConfigTypeInf;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

// An instance of this class represents an NBU (robotic) robot type
// (TLD, TSH, TL8, ACS, etc.).  To get the int and String indentifiers
// for a specific RobotType, simply call the getIntID() and getDisplayName()
// methods.
//
// RobotType specifies a robot's default settings --
// default density type and media types, which drive types and
// media types are valid for that robot.

public class RobotType implements Cloneable, VMConstants, ConfigTypeInf {

    /**
     * Level passed to Debug by errorPrint and the static debugPrint; it also decides whether stack
     * traces are printed in the static initializer and the parsing constructor.
     */
    public static final int DEBUG_LEVEL_ERRORS = 3; // default debug level
    /**
     * When this level is on, equals(RobotType) takes its verbose path and logs which field
     * differed.
     */
    private static final int DEBUG_HIGH = 64;  // debugging routine

    /**
     * Every vmoprcmd line must start with this token; otherwise the parsing constructor logs an
     * error and returns with init() defaults.
     */
    public static final String INITIAL_VMOPRCMD_TOKEN = "ROBOTIC";

    //
    // MEMBER VARIABLES
    //
    private String hostname_;

    private String name_; // 3 letter Identifier - example: TLD
    private String fullName_; // The full output name: "TLD - Tape Library DLT"
    private String identifier_; // db identifier used in commands for this, for example, "tld"
    /**
     * Bit n set means the drive type whose getOrdinal() is n is valid; for example 5 (binary 101)
     * makes ordinals 0 and 2 valid.
     */
    private int validDriveTypes_; // Bitmap. Valid drive types (based on Drive Extensions)
    private int validMediaTypes_; // Bitmap. Valid media types (based on Media Extensions)
    // bit position in bitmap correlates to DriveType or MediaType
    private int defaultMediaType_; // only one default is valid.  Uses Media Extensions
    /**
     * A value of -1 here or in defaultMediaType_ makes the matching getter return null without
     * asking the portal.
     */
    private int defaultDensityType_; // only one is valid.  Uses drive extensions.
    /**
     * This field and the three limits below come from tokens 8 to 11 of the vmoprcmd line; they
     * stay 0 for the built-in table entries.
     */
    private int minslot_;
    private int maxslot_;
    private int maxvols_;
    /**
     * The parsing constructor turns any negative parsed value into Integer.MAX_VALUE.
     */
    private int maxdrive_; // Maximum number of drives
    // Bit position flags. (.bit 0 shared drive, .bit 1 FastTrax)
    private int flags_;
    /**
     * Tested by isValidVendorMediaType with the same shift-and-mask scheme as the other bitmaps.
     */
    private int validVendorMedia_; // bitmap of vendor media types

    // "RESERVED" field of the vmoprcmd output ("-" is stored as empty string)
    private String reserved_;
    /**
     * Built-in entries get 0 to 18, equal to their index in robotTypes_, and the static int
     * lookups depend on that match.
     */
    private int ordinal_ = -1; // key or unique id - generally will order like a smalltalk/java enum
    /**
     * Kept in step with ordinal_; it stays null when no ordinal was set, as with the protected
     * constructor.
     */
    private Integer ordinalI_ = null; // Integer version of ordinal_

    /**
     * Source of the host-specific media, density and drive type lists; it stays null for the
     * built-in table entries because only the parsing constructor assigns it.
     */
    private HostAttrPortal hostAttrPortal_;

    /**
     * Passed to BaseInfo.tokenize as the token count and reported when indexing past the end of
     * the tokens throws.
     */
    private final int NUM_VMOPRCMD_TOKENS = 16; // used in constructor for constructed from vmoprcmd method

    // do not have identifiers for density types, hence creation of static initializer for robotTypes_
    private static RobotType [] robotTypes_ = null;

    static {
        // Incremented after each store, so each entry's array index equals the ordinal passed to
        // its constructor.
        int robotTypeCtr = 0; // keeps track of the robot types as they are defined.

        // An exception here is printed only when the error debug level is on; it is not rethrown.
        try {
            // Sized for exactly the 19 entries stored below; another entry needs this size raised,
            // or its store throws into the catch below.
            robotTypes_ = new RobotType [19];

            // Ordinal 0 sits at index 0. getDisplayName(int), getFullDisplayName(int) and
            // getCommandIdentifier(int) index this array directly by ordinal.
            robotTypes_ [robotTypeCtr++] = new RobotType( 0, "NONE",
                "NONE - Not Robotic", "none" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 1, "ACS",
                "ACS - Automated Cartridge System", "acs" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 2, "TS8",
                "TS8 - Tape Stacker 8MM", "ts8" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 3, "TC8",
                "TC8 - Tape Carousel 8MM", "tc8" );


            robotTypes_ [robotTypeCtr++] = new RobotType( 4, "PCR",
                "PCR - Partially Configured Library", "pcr" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 5, "ODL",
                "ODL - Optical Disk Library", "odl" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 6, "TL8",
                "TL8 - Tape Library 8MM", "tl8" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 7, "TL4",
                "TL4 - Tape Library 4MM", "tl4" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 8, "TLD",
                "TLD - Tape Library DLT", "tld" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 9, "TC4",
                "TC4 - Tape Carousel 4MM", "tc4" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 10, "TSD",
                "TSD - Tape Stacker DLT", "tsd" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 11, "TSH",
                "TSH - Tape Stacker Half-inch", "tsh" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 12, "TLH",
                "TLH - Tape Library Half-inch", "tlh" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 13, "TLM",
                "TLM - Tape Library Multimedia", "tlm" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 14, "TL2",
                "TL2 - Tape Library D2", "tl2" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 15, "SL1",
                "SL1 - Site Library 1", "sl1" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 16, "SL2",
                "SL2 - Site Library 2", "sl2" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 17, "LMF",
                "LMF - Library Management Facility", "lmf" );

            robotTypes_ [robotTypeCtr++] = new RobotType( 18, "RSM",
                "RSM - Removable Storage Manager", "rsm" );
        } catch ( Exception exc ) {
            if ( Debug.doDebug( DEBUG_LEVEL_ERRORS ) ) {
                exc.printStackTrace();
            }
        }
    } // END OF STATIC INITIALIZATION BLOCK

    /**
     * Sets only the three names; ordinal_ stays -1, ordinalI_ stays null, and no host or portal is
     * set.
     */
    protected RobotType( String name, String fullName, String identifier ) {
        init();
        name_ = name;
        fullName_ = fullName;
        identifier_ = identifier;
    }
    // ****************/

    private RobotType( int ordinal, String name, String fullName, String identifier ) {
        // init() runs first, so every field not assigned below keeps its default.
        init();
        ordinal_ = ordinal;
        // Boxed copy returned by getOrdinalI.
        ordinalI_ = new Integer( ordinal_ );
        name_ = name;
        fullName_ = fullName;
        identifier_ = identifier;
    }
    // ****************/


    // Token order: ROBOTIC ordinal identifier name validMedia validDrive defaultDensity
    // defaultMedia minslot maxslot maxvols maxdrive flags vendorMedia reserved fullName
    public RobotType( HostAttrPortal hostAttrPortal, String hostName, String vmoprcmdOutputStr ) {
        init(); // reset all fields to their defaults

        hostAttrPortal_ = hostAttrPortal; // used for non-local lookups
        hostname_ = hostName;

        // With null input, only the host name and portal are set, and no exception is thrown.
        if ( vmoprcmdOutputStr == null ) {
            debugPrint( "CONSTRUCTOR ERROR - null vmoprcmd_output string" );
            return;
        }

        String [] tokens_ = null;

        // A null result is treated as a failure below and leaves the init() defaults in place.
        tokens_ = BaseInfo.tokenize( vmoprcmdOutputStr, NUM_VMOPRCMD_TOKENS );
        // vmoprcmdOutputStr is the exact output from that command

        if ( tokens_ == null ) {
            // The object stays in its init() state apart from the host name and portal.
            errorPrint( "CONSTRUCTOR ERROR - vmoprcmd_output" +
                " does not tokenize.  " +
                "WARNING - fields not initialized." );
            return;
        }

        // Fields are assigned in token order, so a failure part way keeps earlier fields. For
        // example, a non-numeric token 9 leaves minslot_ set while maxslot_ and everything after
        // keep their defaults.
        try {
            // Exact, case-sensitive comparison with the first token.
            if ( !tokens_[0].equals( INITIAL_VMOPRCMD_TOKEN ) ) {
                errorPrint( "CONSTRUCTOR ERROR - output string" +
                    " does not begin with expected initial token " +
                    "`" + INITIAL_VMOPRCMD_TOKEN + "\'" );

                return;
            }

            // The Integer constructor throws NumberFormatException for a non-numeric token, which
            // the catch below handles.
            ordinalI_ = new Integer( tokens_[1] ) ;
            ordinal_ = ordinalI_.intValue() ;
            identifier_ = tokens_[2] ;
            name_ = tokens_[3] ;

            // Each bitmap is parsed as a decimal integer; bit n then refers to the type with
            // ordinal n.
            validMediaTypes_ = Integer.parseInt( tokens_[4] ) ;
            validDriveTypes_ = Integer.parseInt( tokens_[5] ) ;

            defaultDensityType_ =  Integer.parseInt( tokens_[6] ) ;
            defaultMediaType_ = Integer.parseInt( tokens_[7] ) ;

            minslot_ = Integer.parseInt( tokens_[8] ) ;
            maxslot_ = Integer.parseInt( tokens_[9] ) ;

            maxvols_ = Integer.parseInt( tokens_[10] ) ;

            maxdrive_ = Integer.parseInt( tokens_[11] ) ;

            // if max_drives < 0 set to max_int; ;
            if ( maxdrive_ < 0 ) {
                // For example, a parsed -1 becomes 2147483647.
                maxdrive_ = Integer.MAX_VALUE ;
            }

            flags_ = Integer.parseInt( tokens_[12] ) ;
            validVendorMedia_ = Integer.parseInt( tokens_[13] ) ;
            reserved_ = BaseInfo.dashToEmptyString( tokens_[14] ) ;

            fullName_ = tokens_[15] ;
        } catch ( NumberFormatException nfExc ) {
            if ( Debug.doDebug( DEBUG_LEVEL_ERRORS ) ) {
                nfExc.printStackTrace( Debug.out );
            }

            // The object is still usable, but the field that failed and every later field hold
            // init() defaults.
            errorPrint( "CONSTRUCTOR ERROR - unable to parse integer value." );
        } catch ( ArrayIndexOutOfBoundsException aiExc ) {
            if ( Debug.doDebug( DEBUG_LEVEL_ERRORS ) ) {
                aiExc.printStackTrace( Debug.out );
            }

            // tokens_ is non-null here because the null case returned earlier, so its length is
            // safe to report.
            errorPrint( "CONSTRUCTOR ERROR - vmoprcmd_output " +
                " does not have expected number of tokens.  " +

                "#tokens=" + tokens_.length + " #expected=" +
                NUM_VMOPRCMD_TOKENS + " vmoprcmd_output=" + vmoprcmdOutputStr );
        }

    }
    // ****************/



    // Resets all fields to their defaults; called first by every constructor.
    private void init() {
        // Every constructor starts here, so the ordinal is -1 and every string field is empty
        // rather than null until it is assigned.
        ordinal_ = -1;
        ordinalI_ = null;
        identifier_ = "";
        name_ = "";
        validMediaTypes_ = 0;
        validDriveTypes_ = 0;
        defaultDensityType_ = 0;
        defaultMediaType_ = 0;
        minslot_ = 0;
        maxslot_ = 0;
        maxvols_ = 0;
        // 0 here, unlike the Integer.MAX_VALUE the parsing constructor substitutes for negative
        // values.
        maxdrive_ = 0; // Maximum number of drives
        flags_ = 0; // set bits
        validVendorMedia_ = 0;
        reserved_ = "";
        fullName_ = "";
    }
    // ****************/

    public int getMaxSlot() {  return maxslot_; }
    /**
     * These limits return 0 unless the parsing constructor set them.
     */
    public int getMinSlot() {  return minslot_; }
    public int getMaxVols() {  return maxvols_; }
    public int getMaxDrive() {  return maxdrive_; }
    // ****************/

    public static String getDisplayName( int robotTypeOrdinal ) {
        // Indexes the built-in table by ordinal. An out-of-range ordinal such as 19 or -1 is
        // caught and gives "", and so does an empty slot.
        try {
            if ( robotTypes_ [robotTypeOrdinal] == null ) {
                debugPrint( "getDisplayName(): ERROR - " +
                    "no RobotType at that ordinal index: " + robotTypeOrdinal );
                return "";
            } else {
                return robotTypes_ [robotTypeOrdinal].getDisplayName();
            }
        } catch ( ArrayIndexOutOfBoundsException aiExc ) {
            debugPrint( "getDisplayName(): ERROR - Invalid ordinal: " +
                robotTypeOrdinal );
            return "";
        }
    }
    // ****************/

    public static String getDisplayName( String cmdIdentifier ) {
        try {
            // A blank identifier skips the search and falls through to the error message and "".
            // Matching ignores case, so "TLD" and "tld" both return "TLD", and the first matching
            // entry wins.
            if ( !Util.isBlank( cmdIdentifier ) ) {
                for ( int i = 0; i < robotTypes_.length; i++ ) {
                    if ( robotTypes_ [i].getIdentifier().equalsIgnoreCase( cmdIdentifier ) ) {
                        return robotTypes_ [i].getDisplayName();
                    }
                }
            }
        } catch ( Exception exc ) {
            // Any exception during the search is printed, and the method then returns "" as in the
            // not-found case.
            exc.printStackTrace( Debug.out );
        }

        errorPrint( "getDisplayName(): ERROR - " +
            "robot type not found for <" + cmdIdentifier + ">" );
        return "";
    }
    // ****************/


    public static String getFullDisplayName( String cmdIdentifier ) {
        // Same search as getDisplayName(String) but returns the full name; for example, "tl4"
        // gives "TL4 - Tape Library 4MM".
        try {
            if ( !Util.isBlank( cmdIdentifier ) ) {
                for ( int i = 0; i < robotTypes_.length; i++ ) {
                    if ( robotTypes_ [i].getIdentifier().equalsIgnoreCase( cmdIdentifier ) ) {

                        return robotTypes_ [i].getFullDisplayName();
                    }
                }
            }
        } catch ( Exception exc ) {
            exc.printStackTrace( Debug.out );
        }

        errorPrint( "getFullDisplayName(): ERROR - " +
            "robot type not found for <" + cmdIdentifier + ">" );
        return "";
    }
    // ****************/



    public static String getFullDisplayName( int robotTypeOrdinal ) {
        // Same index lookup as getDisplayName(int), returning the full name; a bad ordinal or
        // empty slot gives "".
        try {
            if ( robotTypes_ [robotTypeOrdinal] == null ) {
                debugPrint( "getFullDisplayName(): ERROR - " +
                    "no RobotType at that ordinal index: " + robotTypeOrdinal );
                return "";
            } else {
                return robotTypes_ [robotTypeOrdinal].getFullDisplayName();
            }
        } catch ( ArrayIndexOutOfBoundsException aiExc ) {
            debugPrint( "getFullDisplayName(): ERROR - Invalid ordinal: " +
                robotTypeOrdinal );
            return "";
        }
    }
    // ****************/

    public boolean hasSlotNumbers() {
        // Delegates to the static check with this instance's identifier.
        return RobotType.hasSlotNumbers( identifier_ ) ;
    }
    // ****************/

    /**
    * Return true if the robot has slot numbers.
    */
    public static boolean hasSlotNumbers( final String _robot ) 
    {
        if ( _robot == null ) 
            return false;
        
        // Lowercased so that "ACS" and "acs" are treated alike.
        final String robot = _robot.toLowerCase();

        // Blank input gives false. The five listed identifiers also give false, and any other
        // non-blank string, including unknown ones, gives true; for example, "tl8" is true and
        // "TLH" is false.
        if ( robot.trim().equals( "" ) )
            return false;    
        else if ( ( robot.equals( "none" ) ) || ( robot.equals( "tlh" ) )
            || ( robot.equals( "lmf" ) ) || ( robot.equals( "tlm" ) )
            || ( robot.equals( "acs" ) ) )
            return false;

        return true;
    }
    // ****************/

    /**
    Returns true if the robot type is capable of
    distinguishing cleaning vs. real media.
    Returns false otherwise.  If unknown, returns
    false.
    <p> Invoke once the robot type cache is populated.
    */
    public boolean canDistinguishCleaningVsDataMedia() 
    {
        // Exact, case-sensitive match, so only lowercase identifiers such as those in the built-in
        // table can return true; every other value returns false.
        if ( identifier_ == null )   // object not yet initialized
            return false;
        else if ( ( identifier_.equals ( "acs") )
            || ( identifier_.equals ( "lmf") )
            || ( identifier_.equals ( "odl")   )
            || ( identifier_.equals ( "rsm") )
            || ( identifier_.equals ( "tlh") ) )
            return true;
        
            return false;    
    }
    // ****************/

    // Returns true for the robot types known to have a barcode reader.
    public boolean hasBarcodeReader() {
        // Case-sensitive check against eight identifiers; any other identifier, including an
        // unknown one, gives false.
        if ( identifier_ == null ) { // object not yet initialized
            return false;
        } else if ( ( identifier_.equals ( "ts8" ) )
            || ( identifier_.equals ( "tc8" ) )
            || ( identifier_.equals ( "tl2" ) )
            || ( identifier_.equals ( "tl8" ) )
            || ( identifier_.equals ( "tld" ) )
            || ( identifier_.equals ( "sl1" ) )
            || ( identifier_.equals ( "tc4" ) )
            || ( identifier_.equals ( "sl2" ) ) ) {
            return true;
        } else {
            return false;
        }
    }
    // ****************/

    public boolean hasMailslot() {
        // Case-sensitive match against five identifiers; there is no null check on identifier_
        // here.
        if ( ( identifier_.equals ( "tl8" ) )
            || ( identifier_.equals ( "tsh" ) )
            || ( identifier_.equals ( "tld" ) )
            || ( identifier_.equals ( "lmf" ) )
            || ( identifier_.equals ( "odl" ) ) ) {
            return true;
        } else {
            return false;
        }
    }
    // ****************/

    public boolean isLANRobot() {
        // True only for exactly "acs" or "tlm".
        if ( ( identifier_.equals ( "acs" ) )
            || ( identifier_.equals ( "tlm" ) ) ) {
            return true;
        } else {
            return false;
        }
    }
    // ****************/

    /** check if the robot type is an API Robot */
    public boolean isAPIRobot() 
    {
        // Case-sensitive here, while the static isAPIRobot(String) ignores case; an instance with
        // identifier "ACS" returns false, but isAPIRobot("ACS") returns true.
        if ( ( identifier_.equals( "acs" ) )
            || ( identifier_.equals( "tlm" ) )
            || ( identifier_.equals( "rsm" ) )
            || ( identifier_.equals( "lmf" ) )
            || ( identifier_.equals( "tlh" ) ) )
            return true;             
            
        return false;    
    }
    // ****************/

    /** check if the robot type is an API Robot given robot type  */
    public static boolean isAPIRobot( String robot ) 
    {
        // Null gives false; otherwise the same five identifiers are matched without regard to
        // case.
        if ( robot == null ) 
            return false ;
        
        if ( ( robot.equalsIgnoreCase ( "acs" ) )
            || ( robot.equalsIgnoreCase ( "tlm" ) )
            || ( robot.equalsIgnoreCase ( "rsm" ) )
            || ( robot.equalsIgnoreCase ( "lmf" ) )
            || ( robot.equalsIgnoreCase ( "tlh" ) ) )
            return true;

        return false;    
    }
    // ****************/

    public MediaType getDefaultMediaType() {
        // -1 gives null without a portal call. A PortalException is logged and also gives null, so
        // callers cannot tell the two cases apart.
        if ( defaultMediaType_ == -1 ) {
            return null;
        }

        MediaType mediaType = null;

        try {
            mediaType = hostAttrPortal_.getMediaType( hostname_, defaultMediaType_ );
        } catch ( PortalException portEx ) {
            debugPrint( "getDefaultMediaType(): Could not get media type - " + portEx.getMessage() );
        }

        return mediaType;
    }
    // ****************/

    public DensityType getDefaultDensityType() {
        // Same pattern as getDefaultMediaType: -1 or a PortalException gives null.
        if ( defaultDensityType_ == -1 ) {
            return null;
        }

        DensityType densityType = null;

        try {
            densityType = hostAttrPortal_.getDensityType( hostname_, defaultDensityType_ );
        } catch ( PortalException portEx ) {
            debugPrint( "getDefaultDensityType(): Could not get density type " + portEx.getMessage() );
        }

        return densityType;
    }
    // ****************/

// MEDIA TYPES
// This method does not change the contents of the input MediaType[ ]

    // Vector containing the relevant media types (a method param)
    // contains the list of possible MediaTypes.

    public MediaType [] getValidMediaTypes( MediaType [] availableMediaTypes ) {
        // 25 is only the initial capacity; the Vector grows as needed.
        Vector vectorGoodMediaTypes = new Vector( 25 );

        // Keeps input order and leaves the input array unchanged; null elements are dropped
        // because isValidMediaType(null) is false.
        for ( int i = 0; i < availableMediaTypes.length; i++ ) {
            if ( isValidMediaType( availableMediaTypes [i] ) ) {
                vectorGoodMediaTypes.addElement( availableMediaTypes [i] );
            }
        }

        // When nothing matches, the result is null rather than an empty array, so callers must
        // check for null.
        if ( vectorGoodMediaTypes.size() < 1 ) {
            errorPrint( "POSSIBLE ERROR: " +
                "getValidMediaTypes() found none.   Returning null array." );
            return null;
        }

        MediaType [] mediaTypesResult = new MediaType[vectorGoodMediaTypes.size() ];
        vectorGoodMediaTypes.copyInto( mediaTypesResult );

        return mediaTypesResult;
    }
    // ****************/

    public MediaType [] getValidMediaTypes() {
        // Delegates with useNoncachedObjects set to false.
        return getValidMediaTypes( false );
    }
    // ****************/

    // useNoncachedObjects is passed through to the host attribute portal
    public MediaType [] getValidMediaTypes( boolean useNoncachedObjects ) {
        MediaType [] mediaTypesResult = null ;

        MediaType [] androMediaTypes = null;

        try {
            // Fetches every media type known for hostname_; each one is then filtered against
            // validMediaTypes_.
            androMediaTypes = hostAttrPortal_.getValidMediaTypes ( hostname_, useNoncachedObjects );
        } catch ( PortalException portEx ) {
            errorPrint( "getValidMediaTypes() - Could not get media types - " + portEx.getMessage() );
            // A portal failure returns null, the same result as finding no valid type.
            return null;
        }

        Vector vectorGoodMediaTypes = new Vector( 25 );

        // For example, validMediaTypes_ 6 (binary 110) keeps the media whose ordinals are 1 and 2.
        for ( int i = 0; i < androMediaTypes.length; i++ ) {
            if ( isValidMediaType( androMediaTypes [i] ) ) {
                vectorGoodMediaTypes.addElement( androMediaTypes [i] );
            }
        }

        if ( vectorGoodMediaTypes.size() < 1 ) {
            errorPrint( "POSSIBLE ERROR: " +
                "getValidMediaTypes() found none.   Returning null array." );
            return null;
        }

        mediaTypesResult = new MediaType[vectorGoodMediaTypes.size() ];
        vectorGoodMediaTypes.copyInto( mediaTypesResult );

        return mediaTypesResult;
    }
    // ****************/

// DENSITY TYPES
    public DensityType [] getValidDensityTypes() {
        DensityType [] possibleDensityTypes = null; //need this copy
        DensityType [] densityTypes = null;

        try {
            // A null list from the portal is returned as null at once, before any filtering.
            possibleDensityTypes = hostAttrPortal_.getValidDensityTypes ( hostname_ );

            if ( possibleDensityTypes == null ) {
                return null ; // this can happen for the session when no robotics for this host
            }
        } catch ( PortalException portEx ) {
            errorPrint( "getValidDensityTypes() - WARNING - cache is empty.  this method returning null." );
            return null;
        }

        // Capacity is sized to the candidate count, which is the largest possible result.
        Vector vectorGoodDensityTypes = new Vector( possibleDensityTypes.length );

        for ( int i = 0; i < possibleDensityTypes.length; i++ ) {
            // Validity comes from DensityType.isValidRobotType(this), not from a bitmap held here.
            if ( isValidDensityType( possibleDensityTypes [i] ) ) {
                vectorGoodDensityTypes.addElement( possibleDensityTypes [i] );
            }
        }

        if ( vectorGoodDensityTypes.size() < 1 ) {
            errorPrint( "POSSIBLE ERROR: " +
                "getValidDensityTypes() found none.   Returning null array." );
            return null;
        }


        densityTypes = new DensityType[vectorGoodDensityTypes.size() ];
        vectorGoodDensityTypes.copyInto( densityTypes );


        return densityTypes;
    }
    // ****************/


    public boolean isValidDriveType( DriveType driveType ) {
        if ( driveType == null ) {
            return false;
        }

        // Shifts the bitmap right by the drive ordinal and tests bit 0. For example, with
        // validDriveTypes_ 10 (binary 1010), ordinal 3 gives 1, so true, and ordinal 2 gives 10,
        // whose low bit is 0, so false.
        return ( ( ( validDriveTypes_ >> driveType.getOrdinal() ) & 1 ) == 1 ) ;
    }
    // ****************/

    public boolean isValidDensityType( DensityType density ) {
        if ( density == null ) {
            return false;
        }

        return density.isValidRobotType( this );
    }
    // ****************/


    public boolean isValidMediaType( MediaType mediaType ) {
        if ( mediaType == null ) {
            return false;
        }

        // Same shift-and-mask test as isValidDriveType, applied to the media bitmap.
        return ( ( ( validMediaTypes_ >> mediaType.getOrdinal() ) & 1 ) == 1 ) ;
    }
    // ****************/

    public boolean isValidMediaType( int mediaOrdinal ) {
        // Same test on a raw ordinal, so there is no null object to check.
        return ( ( ( validMediaTypes_ >> mediaOrdinal ) & 1 ) == 1 );
    }
    // ****************/


    // tests the given bit of the vendor media bitmap
    public boolean isValidVendorMediaType( int driveOrdinal ) {
        // Tests bit driveOrdinal of validVendorMedia_.
        return ( ( ( validVendorMedia_ >> driveOrdinal ) & 1 ) == 1 ) ;
    }
    // ****************/

    public boolean isValidDriveSharingType() {
        // Bit 0 of flags_; for example, flags_ 2 gives false here.
        return ( ( flags_ & 1 ) == 1 );
    }
    // ****************/

    public boolean isValidFastraxRobot() {
        // Bit 1 of flags_; for example, flags_ 2 or 3 gives true.
        return ( ( flags_ & 2 ) == 2 );
    }
    // ****************/

    // DEVICE TYPES
    public DriveType [] getValidDriveTypes() {
        DriveType [] possibleDriveTypes = null; //need this copy
        DriveType [] driveTypes = null;  // the return value

        try {
                // Same flow as getValidDensityTypes: a null list or a PortalException gives null
                // before any filtering.
                possibleDriveTypes = hostAttrPortal_.getValidDriveTypes ( hostname_ );

                if ( possibleDriveTypes == null ) {
                    return null ; // this can happen for the session when no robotics for this host
                }
        } catch ( PortalException portEx ) {
            errorPrint( "getValidDriveTypes() - WARNING - cache is empty.  this method returning null." );
            return null;
        }

        Vector vectorGoodDriveTypes = new Vector( possibleDriveTypes.length );

        for ( int i = 0; i < possibleDriveTypes.length; i++ ) {
            // Kept only if the drive's ordinal bit is set in validDriveTypes_.
            if ( isValidDriveType( possibleDriveTypes [i] ) ) {
                vectorGoodDriveTypes.addElement( possibleDriveTypes [i] );
            }
        }

        // As with media and density, an empty match gives null instead of an empty array.
        if ( vectorGoodDriveTypes.size() < 1 ) {
            errorPrint( "POSSIBLE ERROR: " +
                "getValidDriveTypes() found none.   Returning null array." );
            return null;
        }


        driveTypes = new DriveType[vectorGoodDriveTypes.size() ];
        vectorGoodDriveTypes.copyInto( driveTypes );

        return driveTypes;
    }
    // ****************/

    public String getDebugName() { return  getCommandIdentifier(); }
    // ****************/


    public String getDisplayName() { return name_; }
    // ****************/

    public String getFullDisplayName() { return fullName_; }
    // ****************/

    public String getCommandIdentifier() { return identifier_; }
    // ****************/

    public static String getCommandIdentifier( int robotTypeOrdinal ) {
        // Index lookup into the built-in table; an ordinal outside 0 to 18 or an empty slot gives
        // "".
        try {
            if ( robotTypes_ [robotTypeOrdinal] == null ) {
                debugPrint( "getCommandIdentifier(int): ERROR - " +
                    "no RobotType at that ordinal index: " + robotTypeOrdinal );
                return "";
            } else {
                return robotTypes_ [robotTypeOrdinal].getCommandIdentifier();
            }
        } catch ( ArrayIndexOutOfBoundsException aiExc ) {
            debugPrint( "getCommandIdentifier(int): ERROR - Invalid ordinal: " +
                robotTypeOrdinal );
            return "";
        }
    }
    // ****************/

    public String getIdentifier() { return identifier_; }
    /**
     * getIntID and getOrdinal both return ordinal_, which is -1 when no ordinal was set.
     */
    public int getIntID() { return ordinal_; }
    public int getOrdinal() { return ordinal_; }
    public Integer getOrdinalI() { return ordinalI_; }
    // ****************/

    // also used for comparison
    public boolean equals( Object object ) {
        // A non-RobotType argument throws ClassCastException and gives false. Null casts without
        // error and is then rejected by equals(RobotType).
        try {
            RobotType robotType = ( RobotType ) object;
            return equals( robotType );
        } catch ( ClassCastException cce ) {
            debugPrint( "equals(Object): object is not a " +
                "RobotType object; " +
                ", object = " + object );
            return false;
        }
    }
    // ****************/

    // also used for comparison
    public boolean equals( RobotType robotType ) {
        // Both branches compare the same eight fields; the debug branch also logs the first field
        // that differs. Slots, limits, flags, vendor media, reserved and hostname are not
        // compared, so instances parsed for different hosts can be equal. A null name on this side
        // makes the objects unequal even if the other's name is also null.
        if ( !Debug.doDebug( DEBUG_HIGH ) ) {
            if ( robotType == null ) {
                return false;
            } else if ( ( ordinal_ == robotType.ordinal_ )
                && ( name_ != null && name_.equals( robotType.name_ ) )
                && ( fullName_ != null && fullName_.equals( robotType.fullName_ ) )
                && ( identifier_ != null && identifier_.equals( robotType.getIdentifier() ) )
                && ( validDriveTypes_ == robotType.validDriveTypes_ )
                && ( validMediaTypes_ == robotType.validMediaTypes_ )
                && ( defaultMediaType_ == robotType.defaultMediaType_ )
                && ( defaultDensityType_ == robotType.defaultDensityType_ ) ) {
                return true;
            } else {
                return false;
            }
        } else {
            String staticText = "equals(RobotType): ";
            String notMatched = " do not match";
            String returnFalse = ", returning false";

            if ( robotType == null ) {
                debugPrint( DEBUG_HIGH, staticText + "robotType is null" + returnFalse );
                return false;
            }

            debugPrint( DEBUG_HIGH, staticText + "this = " + this );
            debugPrint( DEBUG_HIGH, staticText + "robotType = " + robotType );

            // Checks stop at the first mismatch, so the order only affects which difference is
            // logged.
            if ( ordinal_ != robotType.ordinal_ ) {
                debugPrint( DEBUG_HIGH, staticText + "ordinals" + notMatched + returnFalse );
                return false;
            } else if ( ( name_ != null && name_.equals( robotType.name_ ) ) == false ) {

                debugPrint( DEBUG_HIGH, staticText + "names" + notMatched + returnFalse );
                return false;
            } else if ( ( fullName_ != null && fullName_.equals( robotType.fullName_ ) ) == false ) {
                debugPrint( DEBUG_HIGH, staticText + "full names" + notMatched + returnFalse );
                return false;
            } else if ( ( identifier_ != null && identifier_.equals( robotType.getIdentifier() ) ) == false ) {
                debugPrint( DEBUG_HIGH, staticText + "identifiers" + notMatched + returnFalse );
                return false;
            } else if ( validDriveTypes_ != robotType.validDriveTypes_ ) {
                debugPrint( DEBUG_HIGH, staticText + "valid drive types" + notMatched + returnFalse );
                return false;
            } else if ( validMediaTypes_ != robotType.validMediaTypes_ ) {
                debugPrint( DEBUG_HIGH, staticText + "valid media types" + notMatched + returnFalse );
                return false;
            } else if ( defaultMediaType_ != robotType.defaultMediaType_ ) {
                debugPrint( DEBUG_HIGH, staticText + "default media types" + notMatched + returnFalse );
                return false;
            } else if ( defaultDensityType_ != robotType.defaultDensityType_ ) {
                debugPrint( DEBUG_HIGH, staticText + "default density types" + notMatched + returnFalse );
                return false;
            } else {
                return true;    // all match
            }
        }
    }
    // ****************/

    // Returns clones of the built-in robot types.
    public static RobotType [] getFailSafeDefaultInfo() {
        // Each entry is cloned, so callers receive a new array of new objects rather than
        // robotTypes_ or its entries.
        RobotType [] clonedRobotTypes = new RobotType[robotTypes_.length];

        for ( int i = 0; i < robotTypes_.length; i++ ) {
            clonedRobotTypes [i] = ( RobotType ) robotTypes_ [i].clone();
        }

        return clonedRobotTypes;
    }
    // ****************/

    // Shallow copy via Object.clone(); returns null if cloning fails.
    public Object clone() {
        try {
            // Object.clone copies every field, with the strings and the portal reference shared;
            // because the class implements Cloneable, the null return is reached only if clone
            // throws.
            return super.clone ();
        } catch ( Exception exc ) {
            debugPrint( "Could not clone object" );
            return null;
        }
    }
    // ****************/

    public String toString() {
        // Every field is appended, including those that equals ignores.
        StringBuffer value = new StringBuffer( fullName_ );  // ok that fields are blank here
        value.append ( "  " );
        value.append ( identifier_ );
        value.append ( "  ordinal=" );
        value.append ( Integer.toString( ordinal_ ) ) ;

        value.append ( " name=" );
        value.append ( name_ );

        value.append ( " validMediaTypes=" );
        value.append ( validMediaTypes_ );

        value.append ( " validDriveTypes=" );
        value.append ( validDriveTypes_ );

        value.append ( " defaultDensityType=" );
        value.append ( defaultDensityType_ );

        value.append ( " defaultMediaType=" );
        value.append ( defaultMediaType_ );

        value.append ( " minslot=" );
        value.append ( minslot_ );

        value.append ( " maxslot=" );
        value.append ( maxslot_ );

        value.append ( " maxvols=" );
        value.append ( maxvols_ );

        value.append ( " maxdrive=" );
        value.append ( maxdrive_ );

        value.append ( " validVendorMedia=" );
        value.append ( validVendorMedia_ );

        value.append ( " reserved=" );
        value.append ( reserved_ );

        value.append ( " hostname=" );
        // For built-in entries hostname_ is null, and StringBuffer appends it as the text "null".
        value.append ( hostname_ );

        return value.toString();
    }
    // ****************/

    private static void errorPrint( String errorMessage ) {
        // Writes at the error level with a class-name prefix; the output is the same as the static
        // debugPrint.
        Debug.println ( DEBUG_LEVEL_ERRORS , "vrts.nbu.admin.RobotType-> " + errorMessage, true ) ;
    }
    // ****************/

    private static void debugPrint( String debugMessage ) {
        Debug.println ( DEBUG_LEVEL_ERRORS , "vrts.nbu.admin.RobotType-> " + debugMessage, true ) ;
    }
    // ****************/

    private void debugPrint( int debugLevel, String debugMessage ) {
        // Lets a caller choose the level; equals(RobotType) uses it with DEBUG_HIGH.
        Debug.println ( debugLevel, "vrts.nbu.admin.RobotType-> " + debugMessage, true ) ;
    }
    // ****************/
}
// *************** END OF CLASS ***************
