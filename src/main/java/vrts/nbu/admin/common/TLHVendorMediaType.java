package vrts.nbu.admin.common;

import vrts.common.utilities.Debug;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
 * Class to represent a tlh vendor media type.
 *
 *
 * @see vrts.nbu.admin.common.VendorMediaType
 * @see vrts.nbu.VMConstants
 * @see vrts.nbu.admin.MMLocalizedConstants
 */
public class TLHVendorMediaType extends VendorMediaType implements VMConstants, MMLocalizedConstants {

    /**
     * Creates a TLHVendorMediaType.
     *
     * @param tlhVendorMediaType The type modeled by this class.
     * @param label The human-readable name used for displaying media types.
     * @param stobrmName The media type name used by the stobrm commands.
     * @param robotType A valid RobotType for which we will determine a default
     */
    public TLHVendorMediaType(int tlhVendorMediaType, String label, String stobrmName, RobotType robotType) {
        // The base always receives the robot type, even when it is null; a null type then skips
        // choosing a default.
        super(tlhVendorMediaType, label, stobrmName, robotType);
        if (robotType == null) {
            debugPrint("CONSTRUCTOR(): ERROR - " + "null RobotType argument");
            return;
        }
        // Determine the media type ordinal value which MM would use for
        // this vendor media type.
        if (robotType.isValidVendorMediaType(tlhVendorMediaType)) {
            switch (tlhVendorMediaType) {
            case 1:
            case 2:
            case 3:
            case 5:
                // The first ordinal the robot accepts wins, in the order 6, 14, 24. If none is
                // accepted, the default is left unchanged.
                if (robotType.isValidMediaType(6))
                    defaultMMMediaTypeOrdinal_ = 6;
                else if (robotType.isValidMediaType(14))
                    defaultMMMediaTypeOrdinal_ = 14;
                else if (robotType.isValidMediaType(24))
                    defaultMMMediaTypeOrdinal_ = 24;
                break;
            case 4:
                // Type 4 tries 14 before 6, the reverse of the other types.
                if (robotType.isValidMediaType(14))
                    defaultMMMediaTypeOrdinal_ = 14;
                else if (robotType.isValidMediaType(6))
                    defaultMMMediaTypeOrdinal_ = 6;
                else if (robotType.isValidMediaType(24))
                    defaultMMMediaTypeOrdinal_ = 24;
                break;
            default:
                // Do not provide a default for any other type.
                break;
            }
        }
    }

    /**
     * Returns the array of all vendor media types defined as using the TLH
     * protocol.
     *
     * @param robotType
     *            The robotType to assign to the TLHVendorMediaType.
     */
    static public VendorMediaType[] getVendorMediaTypes(RobotType robotType) {

        // Indexed by vendor media type number, so length 6 covers 1 to 5. Slot 0 always stays
        // null, and callers must allow for it.
        TLHVendorMediaType[] vmt = new TLHVendorMediaType[6];

        debugPrint("getVendorMediaTypes()");
        // Creation order does not matter, since each entry goes to its own index.
        vmt[4] = new TLHVendorMediaType(4, LB_Unknown, "-tlh_unknown", robotType);
        vmt[1] = new TLHVendorMediaType(1, "3480", "-tlh_3480", robotType);
        vmt[2] = new TLHVendorMediaType(2, "3490E", "-tlh_3490e", robotType);
        vmt[3] = new TLHVendorMediaType(3, "3590J", "-tlh_3590j", robotType);
        vmt[5] = new TLHVendorMediaType(5, "3590K", "-tlh_3590k", robotType);

        return vmt;
    }

    /**
     * Returns the set of valid TLHVendorMediaTypes for the specific RobotType.
     * @see vrts.nbu.VMConstants
     *
     * @param robotType
     *            The RobotType for which valid TLHVendorMediaTypes are returned.
     */
    public static VendorMediaType[] getValidVendorMediaTypes(RobotType robotType) {

        // A null robot type gives null, not an empty array.
        if (robotType == null) {
            debugPrint("getValidVendorMediaTypes(): ERROR " + " null RobotType arg.");
            return null;
        }
        return getValidVendorMediaTypes(getVendorMediaTypes(robotType), robotType);
    }

    /**
     * Returns the set of valid TLHVendorMediaTypes for the TLH robot on the
     * specified host.
     *
     * @see vrts.nbu.VMConstants
     * @param hostname
     *            The name of the host for which valid TLHVendorMediaTypes are
     *            returned.
     * @param haPortal
     *            The HostAttrPortal giving access to needed methods.
     */
    static public VendorMediaType[] getValidVendorMediaTypes(String hostname, HostAttrPortal haPortal) {

        // Both a missing TLH robot type and a portal failure give null.
        RobotType robotType = null;
        try {
            robotType = haPortal.getRobotType(hostname, "tlh");
            if (robotType == null) {
                debugPrint("getValidVendorMediaTypes(" + hostname + "): ERROR"
                        + " - Unable to get TLH robot type.");
                return null;
            }
        } catch (PortalException pe) {
            debugPrint("getValidVendorMediaTypes(" + hostname + "): ERROR"
                    + " - while trying to retrieve TLH RobotType" + pe.getMessage());
            return null;
        }
        return getValidVendorMediaTypes(robotType);
    }

    /**
     * Standard debugging output.
     */
    protected static void debugPrint(String string) {
        // Logged at debug level 4.
        Debug.println(4, "MM.TLHVendorMediaType-> " + string, true);
    }
}
