package vrts.nbu.admin;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.ConfigTypeInf;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
 * A media density type, either one of the built-in default types or one
 * parsed from a DENSITY line of vmoprcmd output.
 */
public class DensityType implements Cloneable, VMConstants, ConfigTypeInf {

    /**
     * The name of the host we use to query the master server
     * to get information about this density. Must be set at
     * Construction time.
     *
     */
    private String hostname_;

    /**
     * Number of static instances of this class for default
     * and unknown density types.
     */
    private static final int NUM_DENSITY_TYPES  = 23;

    /**
     * Static storage for the DENSITY_TYPE objects.
     * This is used for when we know what set of density types
     * we want to have access to.
     *
     * The data is initialized in the static block.
     *
     */
    private static DensityType[] densityTypes_ = null;


    /**
     * Density debug value
     */
    public static final int DEBUG_LEVEL_ERRORS  = 3;

    /**
     * Name of density.  This is the name of the density, as displayed to
     * users in the UI.
     *
     */
    private String name_;

    /**
     * Unique identifier for the density.  This is the name of the density, as
     * understood by vmoprcmd and the NBU commands.
     *
     */
    private String identifier_;

    /**
     * Bitmask of valid robot types, one bit per robot type ordinal.
     */
    private int validRobots_ = 0;

    /**
     * Ordinal of the equivalent media type
     */
    private int equivalentMediaType_ = -1;

    /**
     * Every density type has some immutable ordinal.  This is set
     * during construction and exists as a unique identifier
     * for each density type.
     *
     * This number is the index into the static array
     * densityTypes_[], which contains the default set of density types.
     *
     */
    private int ordinal_ = -1;


    /**
     * Reserved field of the vmoprcmd output.
     */
    private String reserved1_;

    /**
     * Reserved field of the vmoprcmd output.
     */
    private String reserved2_;




    /**
     * Portal used to query the host attribute cache for the
     * robot types and media types of the host this object
     * was built for.  Set by the constructor.
     *
     */
    private HostAttrPortal hostAttrPortal_;


    /**
     *  Number of tokens expected in a DENSITY line of the vmoprcmd output.
     */
    private final int NUM_VMOPRCMD_TOKENS   = 8;

    /**
     *  Expected first token of a DENSITY line of the vmoprcmd output.
     */
    public static final String      INITIAL_VMOPRCMD_TOKEN  = "DENSITY";

    // Build the default density types
    static {
        try {

            densityTypes_ = new DensityType[NUM_DENSITY_TYPES];

            // Every slot first gets an object with ordinal -1 and empty strings, so no slot stays
            // null if a later assignment does not run. NUM_DENSITY_TYPES must match the number of
            // assignments below.
            for( int i = 0;  i < NUM_DENSITY_TYPES; i++ ) {
                densityTypes_[i] = new DensityType();
            } // end for()

            // Each index must equal the ordinal passed in. The static lookups index densityTypes_
            // by ordinal, while getOrdinal(String) returns ordinal_, so the two must agree. "8mm"
            // appears at 7, 11 and 16, and getOrdinal("8mm") always returns 7, the first match.
            densityTypes_[0] = new DensityType(0, "qscsi", "qscsi - 1/4 Inch Cartridge");
            densityTypes_[1] = new DensityType(1, "hc8mm", "8mm - 8mm Cartridge (hc8mm)");
            densityTypes_[2] = new DensityType(2, "800", "800 - 1/2 Inch Open Reel");
            densityTypes_[3] = new DensityType(3, "1600", "1600 - 1/2 Inch Open Reel");
            densityTypes_[4] = new DensityType(4, "3200", "3200 - 1/2 Inch Open Reel");
            densityTypes_[5] = new DensityType(5, "6250", "6250 - 1/2 Inch Open Reel");
            densityTypes_[6] = new DensityType(6, "hcart", "hcart - 1/2 Inch Cartridge");
            densityTypes_[7] = new DensityType(7, "8mm", "8mm - 8mm Cartridge");
            densityTypes_[8] = new DensityType(8, "t120", "t120 - VHS Cartridge");
            densityTypes_[9] = new DensityType(9, "odiskwm", "odiskwm - Optical Disk Write-Many");
            densityTypes_[10] = new DensityType(10, "odiskwo", "odiskwo - Optical Disk Write-Once");
            densityTypes_[11] = new DensityType(11, "8mm", "8mm - 8mm Cartridge");
            densityTypes_[12] = new DensityType(12, "4mm", "4mm - 4mm Cartridge");
            densityTypes_[13] = new DensityType(13, "dlt", "dlt - DLT Cartridge");
            densityTypes_[14] = new DensityType(14, "hcart2", "hcart2 - 1/2 Inch Cartridge 2");
            densityTypes_[15] = new DensityType(15, "dlt2", "dlt2 - DLT Cartridge 2");
            densityTypes_[16] = new DensityType(16, "8mm", "8mm - 8mm Cartridge");
            densityTypes_[17] = new DensityType(17, "8mm2", "8mm2 - 8mm Cartridge 2");
            densityTypes_[18] = new DensityType(18, "d2", "d2 - D2 Cartridge");
            densityTypes_[19] = new DensityType(19, "dtf", "dtf - DTF Cartridge");
            densityTypes_[20] = new DensityType(20, "hcart3", "hcart3 - 1/2 Inch Cartridge 3");
            densityTypes_[21] = new DensityType(21, "dlt3", "dlt3 - DLT Cartridge 3");
            densityTypes_[22] = new DensityType(22, "8mm3", "8mm3 - 8mm Cartridge 3");

        } catch( Exception e ) {
            // The class still loads if building the defaults fails; densityTypes_ may then be only
            // partly replaced.
            if( Debug.doDebug( DensityType.DEBUG_LEVEL_ERRORS ) ) {
                e.printStackTrace( Debug.out );
            }// end if
            errorPrint("STATIC BLOCK: ERROR - " +
                                                 "while creating default density type " +
                                                 "objects.");
        }
    } // static{}


    /**
     * Default constructor
     *
     * Simply initializes all member fields to rational values.
     *
     */
    private DensityType() {
        // Used only by the static block to fill every slot before the real defaults are set.
        init();
    } // default constructor


    /**
     * Constructor.  Used by static{} block to create the list
     * of default density types.
     * <P>
     * <!-- ordinal --
     * Immutable unique identifier for the object
     * <P>
     * <!-- identifier --
     * Command identifier, as used by the commands.  For example:
     * "dlt"
     * <P>
     * <!-- name --
     * Display name of density type as it appears in the NBU menus
     * <P>
     *
     * Simply initializes all member fields to rational values, then
     * sets the given values.
     *
     */
    protected  DensityType( int ordinal, String identifier, String name ) {
        init();

        // These are set after init() so they are not reset to their defaults.
        ordinal_      = ordinal;
        identifier_   = identifier;
        name_         = name;

    } // constructor




    /**
     * Constructor that builds an object out of information
     * from an NBU cmd
     *
     * @param hostAttrPortal    Special portal class for this host
     *                          Caching system
     *
     * @param hostname          Hostname of media server we are building an
     *                          object for
     *
     * @param vmoprcmdOutput    DENSITY line of the vmoprcmd output
     *
     */
    public DensityType ( HostAttrPortal hostAttrPortal,
                         String hostname,
                         String vmoprcmdOutput ) {

        String[] fields;


        // init() runs first so that every early return below leaves known values: ordinal -1,
        // equivalent media type -1 and empty strings.
        init();

        hostAttrPortal_ = hostAttrPortal;
        hostname_ = hostname;


        // On null input the object keeps its init() values, but hostname_ and the portal are
        // already set.
        if( vmoprcmdOutput == null ) {
            debugPrint( "CONSTRUCTOR ERROR - null vmoprcmd_output string" );
            return;
        } // end if()


        // Tokenize the data so it can be processed more easily.
        fields = BaseInfo.tokenize( vmoprcmdOutput, NUM_VMOPRCMD_TOKENS );

        // When tokenizing fails, the object keeps its init() values.
        if( fields == null ) {
            errorPrint( "CONSTRUCTOR ERROR - vmoprcmd_output " +
                              "does not tokenize.  " +
                              "WARNING - fields not initialized." );
            return;
        } // end if()

        //
        // Make sure that this data is ready for parsing
        //
        try {
            // A line with fewer than NUM_VMOPRCMD_TOKENS fields is not checked here; it ends in
            // the ArrayIndexOutOfBoundsException handler below, with the fields read so far kept.
            if( ! fields[0].equals( INITIAL_VMOPRCMD_TOKEN ) ) {
                errorPrint( "CONSTRUCTOR ERROR - output string does " +
                                  "not begin with expected initial token `" +
                                  INITIAL_VMOPRCMD_TOKEN +
                                  "\'" );
                return;

            } // end

            //
            // The fields are taken by position; there is no further
            // check that each one holds what it should.
            //
            ordinal_            = Integer.parseInt( fields[1] );
            identifier_         = fields[2];
            // Fields are assigned in order, so a parse failure here leaves ordinal_ and
            // identifier_ already set from this line while the later fields keep their init()
            // values.
            validRobots_        = Integer.parseInt( fields[3] );
            equivalentMediaType_= Integer.parseInt( fields[4] );
            reserved1_          = fields[5];
            reserved2_          = fields[6];
            name_               = fields[7];

        } catch( NumberFormatException nfe ) {
            if( Debug.doDebug( DensityType.DEBUG_LEVEL_ERRORS ) ) {
                nfe.printStackTrace( Debug.out );
            }// end if
            errorPrint( "CONSTRUCTOR ERROR - unable to parse " +
                              "integer value." );


        } catch( ArrayIndexOutOfBoundsException aioobe ) {

            if( Debug.doDebug( DensityType.DEBUG_LEVEL_ERRORS ) ) {
                aioobe.printStackTrace( Debug.out );
            }// end if

            errorPrint( "CONSTRUCTOR ERROR - vmoprcmd_output " +
                              " does not have expected number of tokens.  #tokens=" +
                              fields.length +
                              " #expected=" +
                              NUM_VMOPRCMD_TOKENS +
                              " vmoprcmd_output=" +
                              vmoprcmdOutput );
        } // end catch

    } // constructor()



    /**
     * Simply initializes all member fields to rational values
     */
    private void init() {
        // Initial values
        ordinal_            = -1;
        identifier_         = "";
        validRobots_        = 0;
        equivalentMediaType_= -1;
        reserved1_          = "";
        reserved2_          = "";
        name_               = "";
    } // init()

    
 /**
     * Get the full display name of the default density type with
     * the given ordinal, as displayed to users in the UI.
     *
     */
    public static String getFullDisplayName( int ordinal ) {

        try {
            // A negative ordinal or one of NUM_DENSITY_TYPES or more ends in the
            // ArrayIndexOutOfBoundsException handler and yields "".
            if( densityTypes_[ordinal] == null ) {
                debugPrint( "getFullDisplayName(): " +
                                  "ERROR - no DensityType at that " +
                                  "ordinal index: " +
                                  ordinal );
                return "";
            } else {
                // Returns name_, the full UI text such as "dlt - DLT Cartridge".
                return densityTypes_[ordinal].getDisplayName();
            }
        } catch( ArrayIndexOutOfBoundsException e ) {
            debugPrint( "getFullDisplayName(): ERROR - " +
                              "Invalid ordinal: " +
                              ordinal );
        }
        return "";
    }

    /**
     * Get the short name (the command identifier) of the default
     * density type with the given ordinal.
     *
     */
    public static String getDisplayName( int ordinal ) {

        try {
            if( densityTypes_[ordinal] == null ) {
            debugPrint( "getDisplayName(): " +
                              "ERROR - no DensityType at that " +
                              "ordinal index: " +
                              ordinal );
                return "";
            } else {
                // Returns the command identifier of the default type, not its display name.
                return densityTypes_[ordinal].getIdentifier();
            }
        } catch( ArrayIndexOutOfBoundsException e ) {
            debugPrint( "getDisplayName(): ERROR - " +
                              "Invalid ordinal: " +
                              ordinal );
        }
        return "";
    }



    /**
     * @param robotType     robot type to check
     * @return              true if the bit for the robot type's ordinal
     *                      is set in validRobots_
     */
    public boolean isValidRobotType( RobotType robotType ) {

        if( robotType == null ) {
            return false;
        }
        else {
            // The bit for a robot ordinal is shifted down to bit 0 and masked; the shift binds
            // tighter than the &. For example, with validRobots_ = 5 (binary 101), ordinal 2 gives
            // (5 >> 2) & 1 = 1, so it is valid, and ordinal 1 gives (5 >> 1) & 1 = 0, so it is
            // not. Java uses only the low 5 bits of an int shift count, so ordinal 33 tests the
            // same bit as ordinal 1.
            return (validRobots_ >> robotType.getOrdinal() & 1) == 1;
        }
    }



    /**
     * Checks the host attribute portal object to see which
     * robot types are valid for the host this densityType is connected to.
     *
     * @return      An array of robotTypes that are valid for this density
     *              type
     *
     *              <samp>null</samp> --- if some sort of error occurs
     */
    public RobotType[]
    getValidRobotTypes() {
        // The list of robotTypes we might return
        RobotType[] possible        = null;
        // A problem caused by vmoprcmd
        PortalException execError   = null;
        Vector matching             = null;
        RobotType[] ret             = null;
        //
        // Ask master server for available robot types
        //
        try {
            // Only objects built from vmoprcmd output have a portal. The default instances in
            // densityTypes_ leave hostAttrPortal_ unset.
            possible = hostAttrPortal_.getValidRobotTypes( hostname_ );
            // A null from the portal and a PortalException are both reported to the caller as
            // null.
            if( possible == null ){
                // Unable to get valid robot types.  Cannot create
                // set of matching robots.  Return null
                return null;
            }
        } catch( PortalException pe ) {
            // Unable to get valid robot types.  Cannot create
            // set of matching robots.  Return null
            errorPrint( "getValidRobotTypes() - " +
                        "WARNING - cache is empty.  " +
                        "this method returning null."  );
            return null;
        }
        // Now create a list based on whether this robot is valid or not
        matching = new Vector( possible.length );
        for( int i=0; i < possible.length; i++ ) {
            if( isValidRobotType( possible[i] ) ) {
                matching.addElement( possible[i] );
            } // end if()
        } // end for()

        // No matching robot type gives null, not an empty array, so callers cannot tell this case
        // from a portal error.
        if( matching.size() < 1 ) {
            // error
            errorPrint( "POSSIBLE ERROR: getValidRobotTypes() found none.  " +
                              " Returning null array."  );
            return null;
        } // end if()

        // note we only get here if at least one type was found
        ret = new RobotType[ matching.size() ];
        matching.copyInto( ret );

        return ret;
    } // getValidRobotTypes()






    /**
     * Get the name of the density type.
     * This is the name of the density type, as displayed to
     * users in the UI
     *
     */
    public String getDisplayName() {
        return name_;
    }

    /**
     * Get the name of the density type.
     * This is the name of the density type, as displayed to
     * users in the UI
     *
     */
    public String getFullDisplayName() {
        return name_;
    }


    /**
     * Get the identifier for the density type, as used by
     * the NBU commands
     *
     */
    public String getCommandIdentifier() {
        return identifier_;
    }


    /**
     * Get the identifier for the default density type with the
     * given ordinal, as used by the NBU commands
     *
     */
    public static String getCommandIdentifier( int iD ) {

        try {
            // Same lookup as getDisplayName(int). Out-of-range values and empty slots both yield
            // "".
            if( densityTypes_[iD] == null ) {
                debugPrint( "getCommandIdentifier(int): " +
                                  "ERROR - no DensityType at that " +
                                  "ordinal index: " +
                                  iD );
                return "";
            } else {
                return densityTypes_[iD].getIdentifier();
            }

        } catch( ArrayIndexOutOfBoundsException e ) {
            debugPrint( "getCommandIdentifier(int): ERROR - " +
                              "Invalid ordinal: " +
                              iD );
        }
        return "";
    }


    /**
     * Get the name used in debug output, which is the
     * command identifier.
     *
     */
    public String getDebugName() {
        return getCommandIdentifier();
    }

    /**
     * Get the identifier for the density type, as used by
     * the NBU commands.
     *
     */
    public String getIdentifier() {
        return identifier_;
    }


    /**
     * Returns the equivalent media type of this density, as found
     * in the host attribute cache.
     *
     * @return          The equivalent MediaType object.
     *
     * @return          null                    --- if none or error
     *
     *
     */
    public MediaType getEquivalentMediaType(){
        MediaType ret = null;

        // No equivalent media type
        if( equivalentMediaType_ == -1 ) {
            return null;
        }

        // If get error occurs, it returns null
        try {
            // A PortalException leaves ret null, so callers get null both for "none" and for a
            // failed lookup.
            ret = hostAttrPortal_.getMediaType( hostname_,
                                                equivalentMediaType_ );
        } catch( PortalException pe ) {
            debugPrint( "getDefaultMediaType(): " +
                              "Could not get media type - " +
                              pe.getMessage() );

        } // end catch

        return ret;
    } // getEquivalentMediaType()



    /**
     * This just returns the int that would allow the caller to
     * call getMediaType(int).
     *
     * @return          int equiv of default media type for this density
     *                  type
     *
     *
     */
    public int getEquivalentMediaTypeInt(){
        return equivalentMediaType_;
    }

    /**
     * Get the numeric id (the ordinal) of this density type.
     *
     */
    public int getIntID() {
        return ordinal_;
    }

    /**
     * Returns the "ordinal" of this object, which is an immutable
     * value that uniquely identifies THIS type of density from all
     * other types of densities.
     *
     * @return      <samp>ordinal_</samp>   --- density ordinal
     *                                          established during construction,
     *                                          -1 if not set
     *
     */
    public int getOrdinal() {
        return ordinal_;
    }


    /**
     * Returns the ordinal of the default density type whose identifier
     * (ignoring case) or display name matches the given string.
     *
     *  @param densityType          identifier or display name of a density type
     *
     *  @return                     ordinal       --- if successful
     *                              -1            --- if fail
     *
     *
     *
     */
    public static int getOrdinal( String densityType ) {
        int i;
        String testString;

        // The string is trimmed before comparison. The identifier matches ignoring case, but the
        // display name must match exactly. A null argument is not checked here.
        testString = densityType.trim();

        for( i = 0; i < densityTypes_.length; i++ ) {
            // The first match in index order wins.
            if( densityTypes_[i] != null  &&
                    ( densityTypes_[i].identifier_.equalsIgnoreCase( testString ) ||
                      densityTypes_[i].name_.equals( testString ) ) ) {
                return densityTypes_[i].ordinal_;
            }
        } // end for()

        debugPrint( "getOrdinal(DensityType=" + densityType +
                          ") - unknown media type" );
        return -1;
    } // getOrdinal()




    /**
     * Returns a string representation of the object.
     *
     */
    public String toString() {
        StringBuffer ret    = new StringBuffer( 100 );

        // getDisplayName() is name_, so the display name comes first, then the identifier.
        ret.append( getDisplayName() );
        ret.append( " " );
        ret.append( identifier_ );
        ret.append( " ordinal=" );
        ret.append( ordinal_ );
        ret.append( " validRobots=" );
        ret.append( validRobots_ );
        ret.append( " equivalentMediaType=" );
        ret.append( equivalentMediaType_ );
        ret.append( " host=" );
        ret.append( hostname_ );

        return ret.toString();

    } // toString


    /*
    *  Determines if the obj is the same DensityType by calling equals(DensityType)
    *  returns false if object is not a DensityType object
    *
    *  @param        obj     The object being compared for equality.
    *
    *  @return               true whether obj is DensityType object and has same field values
    *                        false whether obj is not DensityType object or field values differ
    *
    */
    public boolean equals( Object obj ){
        try {
            // A null obj passes the cast and then gets false from equals(DensityType). Any
            // non-DensityType obj ends in the ClassCastException handler and also gets false.
            return equals( (DensityType) obj );
        } catch( ClassCastException cce ) {
            debugPrint( "equals(Object): object is not a DensityType object; , object = " +
                              obj );
        }
        return false;

    } // end of equals


    /**
     * Determines if the obj is the same DensityType by comparing the hostname_,
     * ordinal_, name_, identifier_, validRobots_, and equivalentMediaType_.
     *
     * @param densityType    DENSITY_TYPE object being compared for equality.
     *
     * @return               true if all fields are the same
     *                       false if not  equal or densityType is null
     *
     */
    public boolean equals( DensityType densityType ){

        if( densityType == null ) {
            return false;
        }

        // The null checks on this object's fields come before each call that uses them. Because of
        // the hostname_ check, an object with a null hostname_, such as every default instance,
        // never equals anything, not even itself. reserved1_ and reserved2_ are not compared.
        if(   ( this.ordinal_ == densityType.ordinal_           ) &&
                ( this.hostname_ != null                                ) &&
                ( HostnameValidator.
                  isSameHost( this.hostname_, densityType.hostname_ ) ) &&
                ( this.name_ != null                                    ) &&
                (this.name_.equals( densityType.name_)               ) &&
                (this.identifier_ != null                               ) &&
                (this.identifier_.equals( densityType.identifier_)   ) &&
                (this.validRobots_ == densityType.validRobots_                ) &&
                ( this.equivalentMediaType_ == densityType.equivalentMediaType_ ) ) {
            return true;
        }
        return false;
    } //equals



    /**
     * Implements clone() method of the Object class.
     *
     * @return             cloned DensityType object
     *
    */
    public Object clone(){
        Object ret_clone  = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same HostAttrPortal and
            // strings. If cloning fails, null is returned.
            ret_clone =  super.clone();
        } catch( Exception e ) {
            // should never get here
            debugPrint( "Could not clone object" );
        }
        return ret_clone;

    } // end of clone method




    /**
     * Handles error-related debug messages
     *
     */
    private static void errorPrint( String debugMsg ){
        // Errors and general messages both print at DEBUG_LEVEL_ERRORS, with the class name as
        // prefix.
        Debug.println( DensityType.DEBUG_LEVEL_ERRORS,
                       "vrts.nbu.admin.DensityType-> " + debugMsg, true );
    } // errorPrint


    /**
     * Handles general debugging messages
     *
     */
    private static void debugPrint( String debugMsg ){
        Debug.println( DensityType.DEBUG_LEVEL_ERRORS,
                       "vrts.nbu.admin.DensityType-> " + debugMsg, true );

    } // debugPrint


 
} // end class DensityType
