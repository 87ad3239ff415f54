/*
 * Describes a tape or optical drive type by ordinal, short identifier and display name. It also
 * answers which device-name fields and labels a drive of that type needs for a given scan ability.
 * Instances come from one of two places: a fixed 19-entry table built once in the static block and
 * handed out as copies by getFailSafeDefaultInfo, or one vmoprcmd DRIVETYPE line parsed by the
 * public constructor. Only parsed instances carry a HostAttrPortal and host name. The default
 * density, media and robot lookups need that portal and host name, and cache the defaults they
 * resolve.
 */
package vrts.nbu.admin;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.ConfigTypeInf;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

public class DriveType implements Cloneable, MMLocalizedConstants, VMConstants, ConfigTypeInf
{
    // static
    private static DriveType[] driveTypes_ = null;

    // per object
    private String hostname_;
    /**
     * Display name; init sets it to "" until a constructor or parse supplies it.
     */
    private String name_;
    /**
     * Short type identifier such as "odisk"; the optical and device-name checks compare against
     * it, so it must never be null, which init guarantees by starting it at "".
     */
    private String identifier_;
    /**
     * -1 means no ordinal was set or parsed.
     */
    private int ordinal_ = -1;
    /**
     * Ordinal read from the DRIVETYPE line; getDefaultDensityType looks it up through the portal
     * only when it is 0 or more, otherwise it derives a density.
     */
    private int defaultDensityTypeOrdinal_ = -1;
    /**
     * Ordinal read from the DRIVETYPE line; getDefaultMediaType looks it up only when it is above
     * 0.
     */
    private int defaultMediaTypeOrdinal_ = -1;
    /**
     * Cache for getDefaultDensityType; every failure path resets it to null, so a later call
     * retries the lookup.
     */
    private DensityType defaultDensityType_ = null;
    /**
     * Cache for getDefaultMediaType; stays null after a failed lookup, so the next call tries
     * again.
     */
    private MediaType defaultMediaType_ = null;
    /**
     * Source of the per-host media, density and robot data; only the three-argument constructor
     * sets it.
     */
    private HostAttrPortal hostAttrPortal_;

    // debugging, etc.
    private final int NUM_VMOPRCMD_TOKENS = 6;
    /**
     * Required first token of a DRIVETYPE line; any other first token makes the parsing
     * constructor leave the fields at their init defaults.
     */
    public static final String INITIAL_VMOPRCMD_TOKEN = "DRIVETYPE";
    /**
     * Debug level used by every message and stack trace in this class.
     */
    public static final int DEBUG_LEVEL_ERRORS = 3;

    static
    {
        try
        {
            // Entries are built with the private constructor, so they have no portal and no host
            // name; toString on one gives, for example, "DLT Cartridge (dlt)  dlt ordinal=9
            // host=null".
            driveTypes_ = new DriveType[19];
            driveTypes_[0] = new DriveType(0, "qscsi", "1/4\" Cartridge (qscsi)");
            driveTypes_[1] = new DriveType(1, "8mm", "8mm Cartridge (8mm)");
            driveTypes_[2] = new DriveType(2, "hreel", "1/2\" reel to reel (hreel)");
            driveTypes_[3] = new DriveType(3, "hcart", "1/2\" Cartridge (hcart)");
            driveTypes_[4] = new DriveType(4, "8mm", "8mm Cartridge (8mm)");
            driveTypes_[5] = new DriveType(5, "vhs", "VHS Cartridge (vhs)");
            driveTypes_[6] = new DriveType(6, "odisk", "Optical Disk (odisk)");
            driveTypes_[7] = new DriveType(7, "8mm", "8mm Cartridge (8mm)");
            driveTypes_[8] = new DriveType(8, "4mm", "4mm Cartridge (4mm)");
            driveTypes_[9] = new DriveType(9, "dlt", "DLT Cartridge (dlt)");
            driveTypes_[10] = new DriveType(10, "hcart2", "1/2\" Cartridge 2 (hcart2)");
            driveTypes_[11] = new DriveType(11, "dlt2", "DLT Cartridge 2 (dlt2)");
            driveTypes_[12] = new DriveType(12, "8mm", "8mm Cartridge (8mm)");
            driveTypes_[13] = new DriveType(13, "8mm2", "8mm Cartridge 2 (8mm2)");
            driveTypes_[14] = new DriveType(14, "d2", "D2 Cartridge (d2)");
            driveTypes_[15] = new DriveType(15, "dtf", "DTF Cartridge (dtf)");
            driveTypes_[16] = new DriveType(16, "hcart3", "1/2\" Cartridge 3 (hcart3)");
            driveTypes_[17] = new DriveType(17, "dlt3", "DLT Cartridge 3 (dlt3)");
            driveTypes_[18] = new DriveType(18, "8mm3", "8mm Cartridge 3 (8mm3)");
        }
        catch (Exception e)
        {
            // A failure here is reported only when debugging at level 3 is on; class loading still
            // completes.
            if (Debug.doDebug(DEBUG_LEVEL_ERRORS))
            {
                e.printStackTrace();
            }
        }
    } // end static


    /**
     * Leaves the object with the init defaults: ordinals -1 and empty identifier and name.
     */
    protected DriveType()
    {
        init();
    }

    /**
     * Used only to fill the static table; no host or portal is set, so these instances suit the
     * label and flag methods only.
     */
    private DriveType(int ordinal, String identifier, String displayName)
    {
        init();
        ordinal_ = ordinal;
        identifier_ = identifier;
        name_ = displayName;
    }

    /**
     * The portal and host name are stored before any input check, so they are set even when
     * parsing fails. Parsing stops at the first bad token, so a line whose fourth token is not a
     * number still sets ordinal and identifier but leaves both default ordinals at -1. No
     * exception escapes; failures are only logged.
     */
    public DriveType(HostAttrPortal hostAttrPortal, String hostname, String vmoprcmdOutput)
    {
        init();
        hostAttrPortal_ = hostAttrPortal;
        hostname_ = hostname;
        if (null == vmoprcmdOutput)
        {
            debugPrint("CONSTRUCTOR ERROR - null vmoprcmd_output string");
            return;
        }
        // Splits the line into at most NUM_VMOPRCMD_TOKENS pieces; a null result means nothing
        // usable was found.
        String[] tokens = BaseInfo.tokenize(vmoprcmdOutput, NUM_VMOPRCMD_TOKENS);
        if (null == tokens)
        {
            errorPrint("CONSTRUCTOR ERROR - vmoprcmd_output does not tokenize.  WARNING - fields not initialized.");
            return;
        }
        try
        {
            if (!tokens[0].equals(INITIAL_VMOPRCMD_TOKEN))
            {
                errorPrint("CONSTRUCTOR ERROR - output string does not begin with " + "expected initial token " + "`" + INITIAL_VMOPRCMD_TOKEN
                    + "'");
                return;
            }
            // Token order: tag, ordinal, identifier, default density ordinal, default media
            // ordinal, display name.
            ordinal_ = Integer.parseInt(tokens[1]);
            identifier_ = tokens[2];
            defaultDensityTypeOrdinal_ = Integer.parseInt(tokens[3]);
            defaultMediaTypeOrdinal_ = Integer.parseInt(tokens[4]);
            name_ = tokens[5];
        }
        catch (NumberFormatException nfe)
        {
            if (Debug.doDebug(DEBUG_LEVEL_ERRORS))
            {
                nfe.printStackTrace(Debug.out);
            }
            errorPrint("CONSTRUCTOR ERROR - unable to parse integer value.");
        }
        catch (ArrayIndexOutOfBoundsException aioobe)
        {
            if (Debug.doDebug(DEBUG_LEVEL_ERRORS))
            {
                aioobe.printStackTrace(Debug.out);
            }
            errorPrint("CONSTRUCTOR ERROR - vmoprcmd_output " + " does not have expected number of tokens.  #tokens=" + tokens.length
                + " #expected=" + NUM_VMOPRCMD_TOKENS + " vmoprcmd_output=" + vmoprcmdOutput);
        }
        return;
    }

    /**
     * Resets only the parsed and cached fields; hostname_ and hostAttrPortal_ are left as they
     * are.
     */
    private void init()
    {
        ordinal_ = -1;
        identifier_ = "";
        defaultDensityTypeOrdinal_ = -1;
        defaultMediaTypeOrdinal_ = -1;
        name_ = "";
        defaultDensityType_ = null;
        defaultMediaType_ = null;
    }

    public boolean isOptical()
    {
        return(identifier_.equals("odisk"));
    }

    /**
     * Null-safe static form of the optical check, comparing against the same "odisk" identifier.
     */
    public static boolean isOptical(String identifier)
    {
        if (null == identifier)
        {
            return(false);
        }
        if (identifier.equals("odisk"))
        {
            return(true);
        }
        return(false);
    }

    /**
     * Asks the portal for the host's media types; a PortalException is logged and turns into a
     * null result, which the caller treats as failure.
     */
    private MediaType[] getValidMediaTypes()
    {
        MediaType[] mediaTypes = null;
        try
        {
            mediaTypes = hostAttrPortal_.getValidMediaTypes(hostname_, false);
        }
        catch (PortalException pe)
        {
            debugPrint("getValidMediaTypes(): Could not get media types - " + pe.getMessage());
        }
        return(mediaTypes);
    }

    /**
     * Return the default density type for this drive type.
     * return     - DensityType = the default density type
     * or null  = if default density type cannot be found
     */
    public DensityType getDefaultDensityType()
    {
        // The cache answers first, so a density is resolved at most once per object until a lookup
        // fails.
        if (null != defaultDensityType_)
        {
            return(defaultDensityType_);
        }
        // A parsed ordinal of 0 or more wins over derivation; if the portal call fails the method
        // returns null here and does not fall back to derivation.
        if (defaultDensityTypeOrdinal_ > -1)
        {
            debugPrint("getDefaultDensityType(): defaultDensityTypeOrdinal = " + defaultDensityTypeOrdinal_);
            try
            {
                defaultDensityType_ = hostAttrPortal_.getDensityType(hostname_, defaultDensityTypeOrdinal_);
            }
            catch (PortalException pe1)
            {
                debugPrint("getDefaultDensityType(): Could not set density type" + pe1.getMessage());
            }
            return(defaultDensityType_);
        }

        // Derivation starts by taking the first host media type that accepts this drive type;
        // array order therefore decides the result.
        MediaType[] mediaTypes = getValidMediaTypes();
        if (null == mediaTypes)
        {
            debugPrint("getDefaultDensityType(): ERROR - unable to get media types.");
            defaultDensityType_ = null;
            return(null);
        }

        MediaType defaultMediaType = null;
        for (int i = 0; i < mediaTypes.length; i++)
        {
            if ((null != mediaTypes[i]) && mediaTypes[i].isValidDriveType(this))
            {
                defaultMediaType = mediaTypes[i];
                break;
            }
        }
        if (defaultMediaType == null)
        {
            debugPrint("getDefaultDensityType(): ERROR - unable to get media type.");
            defaultDensityType_ = null;
            return(null);
        }

        DensityType[] densities = null;
        try
        {
            densities = hostAttrPortal_.getValidDensityTypes(hostname_);
        }
        catch (PortalException pe1)
        {
            debugPrint("getDefaultDensityType(): Unable to get densities." + pe1.getMessage());
        }
        if (null == densities)
        {
            debugPrint("getDefaultDensityType(): ERROR - unable to get densities.");
            defaultDensityType_ = null;
            return(null);
        }

        // Picks the first density whose equivalent media-type number equals the chosen media
        // type's ordinal; if media type 3 is chosen, the first density reporting 3 is returned.
        int n = densities.length;
        int j;
        for (j = 0; j < n; j++)
        {
            if ((null != densities[j]) && (defaultMediaType.getOrdinal() == densities[j].getEquivalentMediaTypeInt()))
            {
                break;
            }
        }
        // j reaching n means the loop ran out without a match.
        if (j >= n)
        {
            debugPrint("getDefaultDensityType(): ERROR - unable to get density.");
            defaultDensityType_ = null;
            return(null);
        }
        defaultDensityType_ = densities[j];
        if (Debug.doDebug(DEBUG_LEVEL_ERRORS))
        {
            debugPrint("getDefaultDensityType(): defaultDensityType = " + defaultDensityType_);
        }
        return(defaultDensityType_);
    }

    public MediaType getDefaultMediaType()
    {
        if (null != defaultMediaType_)
        {
            return(defaultMediaType_);
        }
        // Unlike the density lookup, this requires an ordinal above zero, so a parsed 0 or the
        // default -1 both leave the result null.
        if (defaultMediaTypeOrdinal_ > 0)
        {
            debugPrint("getDefaultMediaType(): defaultMediaTypeOrdinal = " + defaultMediaTypeOrdinal_);
            try
            {
                defaultMediaType_ = hostAttrPortal_.getMediaType(hostname_, defaultMediaTypeOrdinal_);
            }
            catch (PortalException pe1)
            {
                debugPrint("getDefaultMediaType(): Could not get media type " + pe1.getMessage());
            }
        }
        if (Debug.doDebug(DEBUG_LEVEL_ERRORS))
        {
            debugPrint("getDefaultMediaType(): defaultMediaType = " + defaultMediaType_);
        }
        return(defaultMediaType_);
    }


    /**
     * Fetches all robot types for the host and keeps those whose isValidDriveType accepts this
     * drive type, preserving portal order. Returns null, never an empty array, when the portal
     * fails, returns null, or no robot matches.
     */
    public RobotType[] getValidRobotTypes()
    {
        RobotType[] robotTypes = null;
        try
        {
            robotTypes = hostAttrPortal_.getValidRobotTypes(hostname_);
            if (null == robotTypes)
            {
                return(null);
            }
        }
        catch (PortalException e)
        {
            errorPrint("getValidRobotTypes() - WARNING - cache is empty." + "  this method returning null.");
            return(null);
        }
        // The vector collects matches so the result array can be sized exactly.
        Vector<RobotType> robotTypesVector = new Vector<>(robotTypes.length);
        for (int i = 0; i < robotTypes.length; i++)
        {
            if ((null != robotTypes[i]) && robotTypes[i].isValidDriveType(this))
            {
                robotTypesVector.addElement(robotTypes[i]);
            }
        }
        if (robotTypesVector.size() < 1)
        {
            errorPrint("POSSIBLE ERROR: getValidRobotTypes() found none." + "   Returning null array.");
            return(null);
        }
        robotTypes = new RobotType[robotTypesVector.size()];
        robotTypesVector.copyInto(robotTypes);
        return(robotTypes);
    }

    /**
     * Return the name that will be used to debug this object.
     * This name is not user-visible.
     * return     - String - debugger name
     */
    public String getDebugName()
    {
        // Debug name is the short identifier, not the display name.
        return(getCommandIdentifier());
    }

    public String getDisplayName()
    {
        return(name_);
    }

    /**
     * Same value as getDisplayName; no longer form is kept.
     */
    public String getFullDisplayName()
    {
        return(name_);
    }

    public String getCommandIdentifier()
    {
        return(identifier_);
    }

    public String getIdentifier()
    {
        return(identifier_);
    }

    public int getIntID()
    {
        return(ordinal_);
    }

    public int getOrdinal()
    {
        return(ordinal_);
    }

    /**
     * True only for the "odisk" type and a scan ability that needsVHDevice accepts (1, 2, 6 or 8).
     */
    public boolean hasVHDriveName(int scanAbility)
    {
        if (identifier_.equals("odisk") && needsVHDevice(scanAbility))
        {
            return(true);
        }
        else
        {
            return(false);
        }
    }

    /**
     * Exact complement of hasDriveName: scan ability 11 or an optical type means no alternate
     * name, every other case has one.
     */
    public boolean hasAltDriveName(int scanAbility)
    {
        if (scanAbility == 11)
        {
            return(false);
        }
        else if (isOptical())
        {
            return(false);
        }
        else
        {
            return(true);
        }
    }

    /**
     * True for scan ability 11 regardless of type, and for optical types with any scan ability.
     */
    public boolean hasDriveName(int scanAbility)
    {
        if ((scanAbility == 11) || isOptical())
        {
            return(true);
        }
        else
        {
            return(false);
        }
    }

    /**
     * Scan ability 11 is checked before the type, so even an optical drive gets the device-name
     * text in that case; non-optical types fall back to the literal "Rewind device".
     */
    public String getDriveNameDisplayName(int scanAbility)
    {
        if (scanAbility == 11)
        {
            return(MMLocalizedConstants.LB_Device_name_ex);
        }
        else if (identifier_.equals("odisk"))
        {
            return(MMLocalizedConstants.LB_Character_device);
        }
        else
        {
            return("Rewind device");
        }
    }

    /**
     * Same choice as getDriveNameDisplayName, but the optical case uses the LBc_ constant.
     */
    public String getDriveNameLabel(int scanAbility)
    {
        if (scanAbility == 11)
        {
            return(MMLocalizedConstants.LB_Device_name_ex);
        }
        else if (identifier_.equals("odisk"))
        {
            return(MMLocalizedConstants.LBc_Character_device);
        }
        else
        {
            return("Rewind device");
        }
    }

    /**
     * Ignores scanAbility; only the optical check picks between "Block device" and the no-rewind
     * constant.
     */
    public String getAltDriveNameDisplayName(int scanAbility)
    {
        if (identifier_.equals("odisk"))
        {
            return("Block device");
        }
        else
        {
            return(MMLocalizedConstants.LB_No_rewind_device);
        }
    }

    /**
     * Colon form of getAltDriveNameDisplayName; also ignores scanAbility.
     */
    public String getAltDriveNameLabel(int scanAbility)
    {
        if (identifier_.equals("odisk"))
        {
            return("Block device:");
        }
        else
        {
            return(MMLocalizedConstants.LBc_No_rewind_device);
        }
    }

    /**
     * Returns true for scan abilities 1, 2, 6 and 8 and false for any other value, including
     * negatives.
     */
    public boolean needsVHDevice(int scanAbility)
    {
        boolean needsIt = false;
        switch (scanAbility)
            {
        case 1 :
        case 2 :
            {
                needsIt = true;
                break;
            }
        case 6 :
        case 8 :
            {
                needsIt = true;
                break;
            }
        default :
            {
                needsIt = false;
                break;
            }
        }
        return needsIt;
    }

    /**
     * Returns a new array of fresh copies on each call, so callers can hold or change the entries
     * without touching the shared table.
     */
    public static DriveType[] getFailSafeDefaultInfo()
    {
        DriveType[] defaultInfo = new DriveType[driveTypes_.length];
        for (int i = 0; i < driveTypes_.length; i++)
        {
            defaultInfo[i] = ( (DriveType)driveTypes_[i].clone());
        }
        return(defaultInfo);
    }

    /**
     * Shallow Object.clone: strings, portal and cached density and media objects are shared with
     * the original. Any failure is logged and yields null.
     */
    public Object clone()
    {
        DriveType driveType = null;
        try
        {
            driveType = (DriveType)super.clone();
            return(driveType);
        }
        catch (Exception e)
        {
            debugPrint("Could not clone object");
            return(null);
        }
    }


    public String toString()
    {
        StringBuffer sb = new StringBuffer(100);
        sb.append(getDisplayName());
        sb.append("  ");
        sb.append(identifier_);
        sb.append(" ordinal=");
        sb.append(Integer.toString(ordinal_));
        sb.append(" host=");
        sb.append(hostname_);
        return(sb.toString());
    }

    /**
     * Writes at the error level with the class prefix; debugPrint below writes the same way, so
     * both kinds of message appear under identical conditions.
     */
    private void errorPrint(String msg)
    {
        Debug.println(DEBUG_LEVEL_ERRORS, ("vrts.nbu.admin.DriveType-> " + msg), true);
    }

    private void debugPrint(String msg)
    {
        Debug.println(DEBUG_LEVEL_ERRORS, ("vrts.nbu.admin.DriveType-> " + msg), true);
    }

}
