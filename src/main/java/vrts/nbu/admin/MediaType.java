/*
 * Describes media types in two ways: a fixed static table of thirty built-in types, and instances
 * parsed from one MEDIATYPE line of vmoprcmd output for a host. Each built-in entry sits at the
 * index equal to its ordinal. The static lookups (display names by ordinal, ordinal, identifier,
 * base identifier, three-character code) read only that table and match exact, case-sensitive
 * strings after trimming. Host-dependent queries, such as valid drive types, optical checks and
 * cleaning partners, go through the HostAttrPortal given to the parsing constructor, so they need
 * an instance built that way. Robot and drive compatibility is checked against a per-robot table
 * of allowed ordinals, and the robot type gives the final answer.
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

/**
 * Holds one media type: its ordinal, command identifier such as "hcart", short name such as
 * "HCART", full name, and a bitmask of the drive type ordinals it works with.
 */
public class MediaType
	implements Cloneable, VMConstants, ConfigTypeInf {

/**
 * Host this type was read for. Only the parsing constructor sets it, and getValidDriveTypes and
 * getCleaningPartner() pass it to the portal.
 */
private String hostname_;
/**
 * Built-in table that the static initializer fills with each entry at the index equal to its
 * ordinal, so lookups by ordinal index it directly.
 */
private static MediaType[] mediaTypes_ = null;


/**
 * Debug level used by errorPrint and debugPrint, and the level at which caught exceptions print
 * their stack traces.
 */
public final static int DEBUG_LEVEL_ERRORS = 3;
	private String name_;
	private String fullName_;
	private String identifier_;
	private String baseIdentifier_;
	/**
	 * Bit n set means the drive type with ordinal n is valid for this media type; isValidDriveType
	 * reads it and getValidDriveTypes filters with it.
	 */
	private int validDrives_;

	/**
	 * Stays -1 until an ordinal is parsed or assigned, which matches the -1 that
	 * getOrdinal(String) returns for an unknown type.
	 */
	private int ordinal_ = -1;

	/**
	 * Token 5 of the vmoprcmd line, passed through BaseInfo.dashToEmptyString.
	 */
	private String reserved2_;
  /**
   * Set only by the parsing constructor. getValidDriveTypes, isOptical(String, String) and
   * getCleaningPartner dereference it directly, so they need an instance built from vmoprcmd
   * output.
   */
  private HostAttrPortal hostAttrPortal_;
	
/**
 * A MEDIATYPE line is split into this many fields, and the constructor reads tokens 0 through 6.
 */
private final int NUM_VMOPRCMD_TOKENS = 7;
final static public String INITIAL_VMOPRCMD_TOKEN = "MEDIATYPE";

/**
 * Initialize array of Media types.
 */
static {
  try {

    // Thirty slots cover ordinals 0 through 29, and each slot then receives its named entry below,
    // so once the initializer finishes no slot is null.
    mediaTypes_ = new MediaType[30];
    for (int i = 0; i < 29; i++) {
      mediaTypes_[i] = new MediaType();
    }
    mediaTypes_[0] = new MediaType(0, "default", "DEFAULT", "DEFAULT");
    mediaTypes_[1] = new MediaType(1, "odiskwm", "REWR_OPT", "Rewritable optical disk" );
    mediaTypes_[2] = new MediaType(2, "odiskwo", "WORM_OPT", "WORM optical disk" );
    mediaTypes_[3] = new MediaType(3, "t120", "T120", "T120 cartridge tape" );
    mediaTypes_[4] = new MediaType(4, "8mm", "8MM", "8MM cartridge tape");
    mediaTypes_[5] = new MediaType(5, "8mm_clean", "8MM_CLN", "8MM cleaning tape");
    mediaTypes_[6] = new MediaType(6, "hcart", "HCART", "1/2\" cartridge tape");
    mediaTypes_[7] = new MediaType(7, "hreel", "HREEL", "1/2\" reel-to-reel tape");
    mediaTypes_[8] = new MediaType(8, "qcart", "QCART", "QIC - 1/4\" cartridge tape");
    mediaTypes_[9] = new MediaType(9, "4mm", "4MM", "4MM cartridge tape");
    mediaTypes_[10] = new MediaType(10, "4mm_clean", "4MM_CLN", "4MM cleaning tape");
    mediaTypes_[11] = new MediaType(11, "dlt", "DLT", "DLT cartridge tape");
    mediaTypes_[12] = new MediaType(12, "dlt_clean", "DLT_CLN", "DLT cleaning tape");
    mediaTypes_[13] = new MediaType(13, "hcart_clean", "HC_CLN", "1/2\" cleaning tape");
    mediaTypes_[14] = new MediaType(14, "hcart2", "HCART2", "1/2\" cartridge tape 2");
    mediaTypes_[15] = new MediaType(15, "hcart2_clean", "HC2_CLN", "1/2\" cleaning tape 2");
    mediaTypes_[16] = new MediaType(16, "dlt2", "DLT2", "DLT2 cartridge tape");
    mediaTypes_[17] = new MediaType(17, "dlt2_clean", "DLT2_CLN", "DLT2 cleaning tape");
    mediaTypes_[18] = new MediaType(18, "8mm2", "8MM2", "8MM2 cartridge tape");
    mediaTypes_[19] = new MediaType(19, "8mm2_clean", "8MM2_CLN", "8MM2 cleaning tape");
    mediaTypes_[20] = new MediaType(20, "d2", "D2", "D2 cartridge tape");
    mediaTypes_[21] = new MediaType(21, "d2_clean", "D2_CLN", "D2 cleaning tape");
    mediaTypes_[22] = new MediaType(22, "dtf", "DTF", "DTF cartridge tape");
    mediaTypes_[23] = new MediaType(23, "dtf_clean", "DTF_CLN", "DTF cleaning tape");
    mediaTypes_[24] = new MediaType(24, "hcart3", "HCART3", "1/2\" cartridge tape 3");
    mediaTypes_[25] = new MediaType(25, "hcart3_clean", "HC3_CLN", "1/2\" cleaning tape 3");
    mediaTypes_[26] = new MediaType(26, "dlt3", "DLT3", "DLT3 cartridge tape");
    mediaTypes_[27] = new MediaType(27, "dlt3_clean", "DLT3_CLN", "DLT3 cleaning tape");
    mediaTypes_[28] = new MediaType(28, "8mm3", "8MM3", "8MM3 cartridge tape");
    mediaTypes_[29] = new MediaType(29, "8mm3_clean", "8MM3_CLN", "8MM3 cleaning tape");
  } catch(Exception e) {
    // A failure here is only reported, by a stack trace at the error debug level, and leaves
    // whatever entries were already stored.
    if(Debug.doDebug(DEBUG_LEVEL_ERRORS))
        e.printStackTrace();
  }
}
private MediaType()
{
   init();
}

/**
 * Built-in entries skip parsing: they take their ordinal, identifier and names directly, start
 * with no valid drive bits, and have no host or portal.
 */
private MediaType(int ord, String identifier, String name, String full)
{
   init();
   identifier_ = identifier;
   name_ = name;
   fullName_ = full;
   ordinal_ = ord;
   validDrives_ = 0;
   baseIdentifier_ = "";
}

/**
 * Constructor
 * Builds a media type from one MEDIATYPE line of vmoprcmd output.
*/
public MediaType(HostAttrPortal hostAttrPortal, final String hostname, final String vmoprcmd_output) {
    // Defaults are set first, so any early return below leaves empty strings, ordinal -1 and no
    // valid drives, with only the host and portal filled in.
    init();
    hostAttrPortal_ = hostAttrPortal;
    hostname_ = hostname;
    String[] tokens = null;
    if (vmoprcmd_output ==null) {
        debugPrint ("CONSTRUCTOR ERROR - null moprcmd_output string");
        return;
    }
    // A null result means the line could not be split, and all fields keep their defaults.
    tokens = BaseInfo.tokenize(vmoprcmd_output,NUM_VMOPRCMD_TOKENS);
    if (tokens == null) {
        errorPrint("CONSTRUCTOR ERROR - vmoprcmd_output does not tokenize.  WARNING - fields not initialized.");
        return;
    }

    try {
        // A line of any other record type is rejected before any field is touched.
        if (!tokens[0].equals(INITIAL_VMOPRCMD_TOKEN)) {
            errorPrint("CONSTRUCTOR ERROR - output string does not begin with expected " +
                "initial token `" + INITIAL_VMOPRCMD_TOKEN + "'");
            return;
        }

        // Fields are assigned in token order. For tokens "MEDIATYPE", "11", "dlt", "DLT", "20",
        // "-" and a full name, the result is ordinal 11, identifier "dlt", name "DLT" and
        // validDrives_ 20. If token 4 is not a number, the ordinal, identifier and name are
        // already set when parsing stops.
        ordinal_ = (Integer.parseInt(tokens[1])); 
        identifier_ = tokens[2];
        name_ = tokens[3];
        validDrives_ = (Integer.parseInt(tokens[4])); 
        reserved2_ = BaseInfo.dashToEmptyString(tokens[5]);
        fullName_ = tokens[6];
    } 
    catch (NumberFormatException  exc) {
        // A non-numeric ordinal or drive mask ends parsing here, and fields assigned from earlier
        // tokens keep their values.
        if (Debug.doDebug(DEBUG_LEVEL_ERRORS)) {
            exc.printStackTrace(Debug.out);
        }
        errorPrint("CONSTRUCTOR ERROR - unable to parse integer value."); 
    }        
    catch (ArrayIndexOutOfBoundsException exc) {
        // Reaching past the end of the token array lands here, and the message reports how many
        // tokens came back.
        if (Debug.doDebug(DEBUG_LEVEL_ERRORS)) {
            exc.printStackTrace(Debug.out);
        }
        errorPrint("CONSTRUCTOR ERROR - vmoprcmd_output "+
            " does not have expected number of tokens." +
            "  #tokens=" + tokens.length + " #expected=" +
            NUM_VMOPRCMD_TOKENS + " vmoprcmd_output=" +
            vmoprcmd_output); 
    }
}

/**
 * Resets every parsed field to its empty value; hostname_ and hostAttrPortal_ are not touched.
 */
private void init() {
    name_ = "";
    fullName_ = "";
    identifier_ = "";
    ordinal_ = -1;
    reserved2_ = "";
    validDrives_ = 0;
    baseIdentifier_ = "";
}

/**
 * Each MediaType has the following options associated with it:
 *     ("identifier")   ("name")    ("full name")
 *
 */

public static String getDisplayName(int index)
{
  // Indexes the built-in table by ordinal and returns the short name, so 11 gives "DLT". An index
  // below 0 or above 29 is caught and gives an empty string, as does a null slot.
  try
  {
    if (mediaTypes_[index] == null) {
      debugPrint("getDisplayName(): ERROR - no MediaType at that "+
      "ordinal index: "+index);
      return "";
    } else {
      return mediaTypes_[index].getDisplayName();
    }
  }
  catch (ArrayIndexOutOfBoundsException e)
  {
    debugPrint("getDisplayName(): ERROR - Invalid ordinal: "+index);
    return "";
  }
}

public static String getFullDisplayName(int index)
{
  // Same lookup as getDisplayName(int), but returns the full name, so 4 gives "8MM cartridge
  // tape". Bad ordinals give an empty string.
  try
  {
    if (mediaTypes_[index] == null) {
      debugPrint("getFullDisplayName(): ERROR - no MediaType at that "+
      "ordinal index: "+index);
      return "";
    } else {
      return mediaTypes_[index].getFullDisplayName();
    }
  }
  catch (ArrayIndexOutOfBoundsException e)
  {
    debugPrint("getFullDisplayName(): ERROR - Invalid ordinal: "+index);
    return "";
  }
}

/*
 * Public class method to retrieve the ordinal value associated
 * with a given media type identifier or name.
 *
 * Returns:
 *    ordinal value associated with the given string
 *    if the media type exists, otherwise the ordinal value
 *    is -1.
 *
 */
public static int getOrdinal(String media_type)
{
  int idx;

  // Null becomes empty and surrounding blanks are dropped, so " HCART " finds ordinal 6. Matching
  // against the identifier or short name is case-sensitive: "hcart" and "HCART" both give 6, while
  // "Hcart" gives -1.
  String query = Util.nullToEmptyString(media_type);
  query = query.trim();

  // The first match wins. The value returned is the entry's ordinal_, which equals its index in
  // the table.
  for (idx = 0;  idx < mediaTypes_.length; idx++)  {
     if ((mediaTypes_[idx]  != null) &&
      ((mediaTypes_[idx].identifier_.equals(query)) ||
       (mediaTypes_[idx].name_.equals(query)))) {
         return mediaTypes_[idx].ordinal_;
    }
  }

  debugPrint ("getOrdinal(mediaType="+media_type+
    ") - unknown media type");

  return -1;
}

/**
 * Decides whether this media type may go in a drive with the given external media id, for the
 * robot named by robot_type's identifier. Only "acs", "tlh", "lmf", "rsm" and "tlm" are handled,
 * and any other identifier returns false. For each robot, the id selects a set of allowed
 * ordinals. If this type's ordinal is in that set, robot_type.isValidMediaType(this) gives the
 * answer; otherwise the result is false.
 */
public boolean isValidVendorMediaMapping(final RobotType robot_type, final int drive_external_media_id)
{
    if (robot_type == null)
        return false;
    String ident = robot_type.getIdentifier();
    // For example, an acs robot with id 1 and an hcart2 type (ordinal 14) defers to the robot
    // type, while the same id with a cleaning type such as ordinal 13 returns false.
    if (ident.equals("acs"))
    {
        switch (drive_external_media_id)
        {
        case 1:
            switch (ordinal_)
            {
            case 6: // hcart
            case 11: // dlt
            case 14: // hcart2
            case 16: // dlt2
            case 24: // hcart3
            case 26: // dlt3
                return robot_type.isValidMediaType(this);
            default: return false;
            }
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 11:
        case 13:
        case 14:
        case 15:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 26:
        case 28:
            switch (ordinal_)
            {
            case 6: // hcart
            case 14: // hcart2
            case 24: // hcart3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        // For acs, these ids accept only the half-inch cleaning types, ordinals 13, 15 and 25.
        case 7:
        case 12:
        case 16:
        case 22:
        case 23:
        case 24:
        case 27:
            switch (ordinal_)
            {
            case 13: // hcart_clean
            case 15: // hcart2_clean
            case 25: // hcart3_clean
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        // For acs, these ids accept only the DLT family, ordinals 11, 16 and 26.
        case 8:
        case 9:
        case 10:
        case 25:
            switch (ordinal_)
            {
            case 11: // dlt
            case 16: // dlt2
            case 26: // dlt3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        default: 
            return false;
        }
    }
    // For tlh, ids 1 through 5 all accept only the half-inch cartridges 6, 14 and 24; any other id
    // returns false.
    if (ident.equals("tlh"))
    {
        switch (drive_external_media_id)
        {
        case 1:
        case 2:
        case 3:
        case 5:
            switch (ordinal_)
            {
            case 6: // hcart
            case 14: // hcart2
            case 24: // hcart3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 4:
            switch (ordinal_)
            {
               case 6: // hcart
               case 14: // hcart2
               case 24: // hcart3
                return robot_type.isValidMediaType(this);
               default:
                return false;
            }
        default: 
               return false;
        }
    }
    // For lmf, ids 1 through 3 accept only ordinals 6, 14 and 24.
    if (ident.equals("lmf"))
    {
        switch (drive_external_media_id)
        {
        case 1:
        case 2:
            switch (ordinal_)
            {
            case 6: // hcart
            case 14: // hcart2
            case 24: // hcart3
                return robot_type.isValidMediaType(this);
            default: return false;
            }
        case 3:
            switch (ordinal_)
            {
            case 6: // hcart
            case 14: // hcart2
            case 24: // hcart3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        default:
            return false;
        }
    }
    if (ident.equals("rsm"))
    {
        switch (drive_external_media_id)
        {
        case 1:
            switch (ordinal_)
            {
            case 9: // 4mm
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 2:
        case 3:
        case 4:
            switch (ordinal_)
            {
            case 8: // qcart
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 5:
        case 6:
        case 7:
        case 13:
        case 15:
        case 16:
            switch (ordinal_)
            {
            case 4: // 8mm
            case 18: // 8mm2
            case 28: // 8mm3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 8:
            switch (ordinal_)
            {
            case 11: // dlt
            case 16: // dlt2
            case 26: // dlt3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 9:
        case 10:
        case 11:
        case 17:
        case 18:
        case 19:
            switch (ordinal_)
            {
            case 6: // hcart
            case 14: // hcart2
            case 24: // hcart3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        // Id 12 accepts ten cleaning types, which is every cleaning ordinal in the table except 21
        // and 23.
        case 12:
            // cleaning tapes
            switch (ordinal_)
            {
            case 5:
            case 10:
            case 12:
            case 13:
            case 15:
            case 17:
            case 19:
            case 25:
            case 27:
            case 29:
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        // Id 14 accepts every non-cleaning tape type in the table except ordinals 3, 7, 20 and 22.
        case 14:
            switch (ordinal_)
            {
            case 4: // 8mm
            case 6: // hcart
            case 8: // qcart
            case 9: // 4mm
            case 11: // dlt
            case 14: // hcart2
            case 16: // dlt2
            case 18: // 8mm2
            case 24: // hcart3
            case 26: // dlt3
            case 28: // 8mm3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        default: return false;
        }
    }
    // For tlm, id 20 accepts the 8mm, half-inch and DLT families together, while each other id
    // allows one family or a single ordinal.
    if (ident.equals("tlm"))
    {
        switch (drive_external_media_id)
        {
        case 1:
        case 9:
        case 17:
            switch (ordinal_)
            {
            case 6: // hcart
            case 14: // hcart2
            case 24: // hcart3
                return robot_type.isValidMediaType(this);
                default: 
                    return false;
                }
        case 2:
            switch (ordinal_)
            {
            case 1: // odiskwm
            case 2: // odiskwo
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        // No ordinal is allowed for this id, so it always returns false; the same holds for ids
        // 13, 14, 15, 18 and 19 below.
        case 3:
            switch (ordinal_)
            {
            default: 
                return false;
            }
        case 4:
            switch (ordinal_)
            {
            case 11: // dlt
            case 16: // dlt2
            case 26: // dlt3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 5:
        case 16:
            switch (ordinal_)
            {
            case 4: // 8mm
            case 18: // 8mm2
            case 28: // 8mm3
                return robot_type.isValidMediaType(this);
                default: 
                    return false; 
                }
        case 6:
            switch (ordinal_)
            {
            case 9: // 4mm
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 7:
            switch (ordinal_)
            {
            case 20: // d2
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 8:
            switch (ordinal_)
            {
            case 3: // t120
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 10:
            switch (ordinal_)
            {
            case 24: // hcart3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 11:
            switch (ordinal_)
            {
            case 8: // qcart
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 12:
            switch (ordinal_)
            {
            case 22: // dtf
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        case 13:
        case 14:
        case 15:
        case 18:
        case 19:
            switch (ordinal_)
            {
            default: 
                return false;
            }
        case 20:
            switch (ordinal_)
            {
            case 4: // 8mm
            case 6: // hcart
            case 11: // dlt
            case 14: // hcart2
            case 16: // dlt2
            case 18: // 8mm2
            case 24: // hcart3
            case 26: // dlt3
            case 28: // 8mm3
                return robot_type.isValidMediaType(this);
            default: 
                return false;
            }
        default:
            return false;
        }
    }
    else
        return false;
}

public boolean isValidDriveType(final DriveType drive_type)
{
  if (drive_type == null)
       return false;
  // Tests the bit of validDrives_ at the drive type's ordinal. With validDrives_ 20 (binary
  // 10100), ordinal 2 gives (20 >> 2) & 1 = 1, which is true, and ordinal 3 gives (20 >> 3) & 1 =
  // 0, which is false. Java uses only the low five bits of the shift count, so ordinal 32 tests
  // the same bit as ordinal 0.
  return ((validDrives_ >> drive_type.getOrdinal()) & 0x1) == 1;
}

/**
 * Asks the portal for every drive type known on hostname_ and keeps those whose bit is set in
 * validDrives_, in the portal's order. The result is null, not an empty array, when the portal
 * throws, returns null, or nothing matches.
 */
public DriveType[] getValidDriveTypes()
{
    DriveType[] drive_types = null;
    try {
       drive_types = hostAttrPortal_.getValidDriveTypes(hostname_);
	if (drive_types == null){
      return null;
    }
    }
    catch (PortalException e) {
      errorPrint("getValidDriveTypes() - " + 
        "Could not get drive types - " +
        "returning null - " + e.getMessage());
    return null;
    }
    Vector resultVector = new Vector(drive_types.length);
    for (int i = 0; i < drive_types.length; i++)
    {
       if (isValidDriveType(drive_types[i]))
            resultVector.addElement(drive_types[i]);
    }
    if (resultVector.size() < 1)
    {
         errorPrint("POSSIBLE ERROR: getValidDriveTypes() found none.   Returning null array.");
         return null;
    }
    // The Vector is raw, so its elements are copied into a typed DriveType array for the caller.
    DriveType[] result = new DriveType[resultVector.size()];
    resultVector.copyInto(result);
    return result;
}

/** Public class method to identify the cleaning tapes
 */
public static boolean isCleaningTape(String s) {
    // Null counts as empty, and the suffix test is case-sensitive: "HC_CLN" and "dlt_clean" are
    // cleaning tapes, while "hc_cln" is not.
    s = Util.nullToEmptyString(s);
    s = s.trim();
    return (s.endsWith("_CLN") || s.endsWith("_clean"));
}

/**
 * Looks the identifier up through the portal for the given host rather than in the built-in table,
 * and answers for the type that comes back. A portal failure is logged and, like a missing type,
 * gives false.
 */
public boolean isOptical(String host, String identifier)
{
    MediaType type = null;
    try {
        type = hostAttrPortal_.getMediaType(host,identifier);
    } 
    catch (PortalException e) {
        debugPrint("isOptical() - " + 
            "Could not set media type - " +
            e.getMessage());
    }
    if (type == null)
        return false;
    return type.isOptical();
}
public boolean isOptical()
{
     if (identifier_ == null) return false;
     // Only the two optical disk identifiers count, ordinals 1 and 2, and the comparison is
     // case-sensitive.
     return (identifier_.equals("odiskwm")|| identifier_.equals("odiskwo"));
}
public boolean isCleaningTape()
{
    // Checks the short name, where cleaning types end in "_CLN", such as "DLT_CLN".
    return isCleaningTape( name_);
}

public MediaType getCleaningPartner()
{
    return getCleaningPartner(hostname_,identifier_);
}
/**
 * Get the cleaning partner for this media type.
 */
public MediaType getCleaningPartner(final String host, final String identifier)
{
    // A type that is already a cleaning tape has no partner, so the result is null.
    if (identifier == null) return null;
    if (isCleaningTape(identifier)) return null;
    // Appends "_clean" and lowercases the whole result, so "HCART2" and "hcart2" both become
    // "hcart2_clean". That name is then looked up through the portal for the host, and a portal
    // failure is logged and gives null.
    String cleaningTape = new String(identifier + "_clean").toLowerCase(); // "hcart_clean"
    MediaType type = null;
    try {
        type = hostAttrPortal_.getMediaType(host,cleaningTape);
    } 
    catch (PortalException e) {
        debugPrint("getCleaningPartner(): Could not get media type - " + 
            e.getMessage());
    }
   
    return type;
}
public String getDebugName()
{
    return getCommandIdentifier();
}
public String getDisplayName()
{    return name_;}
public String getFullDisplayName()
{    return fullName_;}
public String getCommandIdentifier()
{    return identifier_;}

public String getIdentifier()
{ return identifier_; }
    
public String getBaseIdentifier()
{
    // baseIdentifier_ serves as a lazy cache in which blank means not yet computed. An unknown
    // identifier yields an empty string, so the cache stays blank and the lookup runs again on
    // each call.
    if(Util.isBlank(baseIdentifier_))
         baseIdentifier_ = getBaseIdentifier(identifier_);

    return baseIdentifier_;
}
/**
 * returns the intID
 */
public int getIntID()
{return ordinal_;}
/**
 * returns the ordinal
 */
public int getOrdinal()
{return ordinal_;}
/**
 * returns the ID associated with the given mediaType string
 */
public static String getIdentifier(String mediaType)
{
	// Searches only the built-in table, comparing the full name, short name and identifier exactly
	// after trimming, and returns the first match's identifier. "DLT cleaning tape", "DLT_CLN" and
	// "dlt_clean" all give "dlt_clean". Unknown or null input gives null.
	String result = null;
	String query = Util.nullToEmptyString(mediaType);
	query = query.trim();
	debugPrint("getIdentifier(mediaType="+query+") ..."); 
	for (int idx = 0; idx < mediaTypes_.length; idx++)
	{
		if (mediaTypes_[idx] == null)  continue;
		
		if (mediaTypes_[idx].fullName_.equals(query) ||
			mediaTypes_[idx].name_.equals(query) ||
			mediaTypes_[idx].identifier_.equals(query))
		{
			result = new String(mediaTypes_[idx].identifier_);
			break;
		}
	}
	if (result != null) return result;
	
	debugPrint ("getIdentifier(mediaType="+mediaType+") - unknown media type");
	return null;
}

/**
 * returns the BaseID associated with the given mediaType string
 */
public static String getBaseIdentifier(String mediaType)
{
	  // Maps any name form to its identifier, then strips the six characters of "_clean" from
	  // cleaning identifiers. Every cleaning identifier in the table ends in "_clean", not "_CLN".
	  // Unknown input gives an empty string rather than null.
	  String result = null;
    mediaType = Util.nullToEmptyString(mediaType);
    mediaType = mediaType.trim();
    debugPrint("getBaseIdentifier(mediaType="+mediaType+") ..."); 
    String id = getIdentifier(mediaType);
    if (id == null) return new String("");
	  if (!isCleaningTape(id)) return id;
    // strip the "_clean" suffix
    try {
       // For example, "HC_CLN" resolves to "hcart_clean", which has 11 characters, so substring(0,
       // 5) gives "hcart". A non-cleaning input such as "HCART" returns "hcart" earlier.
       result = id.substring(0,id.length()-6);
    }
    catch (Exception e) { result=null; }
    if (result == null) return new String("");
    return result;
}
/**
 * Three character ID for the given ordinal.
 */
public static String get3CharID(int i)
{
	// Maps an ordinal to a fixed three-letter code. Any ordinal without a case, including 3, 7,
	// 26, 27, negative values and values above 29, falls through to "AAA".
	switch (i)
	{
	case 0: return "DEF";
	case 1: return "OPR";
	case 2: return "OPW";
	case 4: return "8MM";
	case 5: return "CL1";
	case 6: return "HIC";
	case 8: return "QIC";
	case 9: return "4MM";
	case 10:return "CL2";
	case 11:return "DLT";
	case 12:return "CL0";
	case 13:return "CL4";
	case 14:return "HC2";
	case 15:return "CL5";
	case 16:return "DL2";
	case 17:return "CL3";
	case 18:return "8M2";
	case 19:return "CL6";
	case 20:return "D20";
	case 21:return "CL7";
	case 22:return "DTF";
	case 23:return "CL8";
	case 24:return "HC3";
	case 25:return "CL9";
	case 28:return "8M3";
	case 29:return "C10";
	default:	return "AAA";
	}
}

public String toString()
{
	// Builds a one-line debug dump: full name, short name and identifier separated by spaces, then
	// the labelled ordinal, drive bitmask, reserved2, host and cached base identifier. Fields that
	// are null print as "null", as hostname_ does for built-in entries.
	StringBuffer buff = new StringBuffer(100);
	buff.append(getFullDisplayName());
	buff.append(" ");
	buff.append(getDisplayName());
	buff.append(" ");	
	buff.append(identifier_);
	buff.append(" ordinal=");
	buff.append(ordinal_);
	buff.append(" validDrives=");
  buff.append(validDrives_);
	buff.append(" reserved2=");
	buff.append(reserved2_);
  buff.append(" hostname=");
  buff.append(hostname_);
  buff.append(" baseIdentifier=");
  buff.append(baseIdentifier_);
	
	return(buff.toString());
}
public Object clone()
{
	Object retVal = null;
	try
	{
		// Object.clone copies the fields shallowly, so the clone shares this instance's portal
		// reference. Because the class is Cloneable, the catch only turns an unexpected failure
		// into a null result.
		retVal= super.clone();
	}	
	catch (Exception e)
	{
		debugPrint("Could not clone object");
		retVal= null;
	}
	return retVal;
}

/**
 * Writes the message with the class prefix at the error debug level, through the same
 * Debug.println call as debugPrint.
 */
private void errorPrint(final String message) {
    Debug.println(DEBUG_LEVEL_ERRORS,
        "vrts.nbu.admin.MediaType-> " + message,true);}

/**
 * Static so that the static lookups can log; its output is identical to errorPrint.
 */
private static void debugPrint(final String message) {
    Debug.println(DEBUG_LEVEL_ERRORS,
        "vrts.nbu.admin.MediaType-> " + message,true);}

}
