package vrts.nbu.admin.common;

import vrts.common.utilities.Debug;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
 * Class to represent a tlm vendor media type.
 *
 *
 * @see vrts.nbu.admin.common.VendorMediaType
 * @see vrts.nbu.VMConstants
 * @see vrts.nbu.admin.MMLocalizedConstants
 */
public class TLMVendorMediaType extends VendorMediaType implements VMConstants, MMLocalizedConstants {

    /**
     * Creates a TLMVendorMediaType.
     *
     * @param tlmVendorMediaType The type modeled by this class.
     * @param label The human-readable name used for displaying media types.
     * @param stobrmName The media type name used by the stobrm commands.
     * @param robotType A valid RobotType for which we will determine a default
     */
    public TLMVendorMediaType(int tlmVendorMediaType, String label, String stobrmName, RobotType robotType) {
        // The base always receives the robot type, even when it is null; a null type then skips
        // choosing a default.
        super(tlmVendorMediaType, label, stobrmName, robotType);
        if (robotType == null) {
            debugPrint("CONSTRUCTOR(): ERROR - " + "null RobotType argument");
            return;
        }
        // Determine the media type ordinal value which MM would use for this
        // vendor media type.
        if (robotType.isValidVendorMediaType(tlmVendorMediaType)) {
            switch (tlmVendorMediaType) {
            case 1:
            case 9:
            case 17:
                // These types have a single candidate. If the robot rejects 6, the default is left
                // unchanged.
                if (robotType.isValidMediaType(6))
                    defaultMMMediaTypeOrdinal_ = 6;
                break;
            case 2:
                if (robotType.isValidMediaType(1))
                    defaultMMMediaTypeOrdinal_ = 1;
                break;
            // These types have no default at all, so -1 is set explicitly. The default branch
            // below instead keeps whatever the base set.
            case 3:
            case 10:
            case 13:
            case 14:
            case 15:
            case 18:
            case 19:
                // There is no default value.
                defaultMMMediaTypeOrdinal_ = -1;
                break;
            // The first ordinal the robot accepts wins, in the order 11, 16, 26.
            case 4:
                if (robotType.isValidMediaType(11))
                    defaultMMMediaTypeOrdinal_ = 11;
                else if (robotType.isValidMediaType(16))
                    defaultMMMediaTypeOrdinal_ = 16;
                else if (robotType.isValidMediaType(26))
                    defaultMMMediaTypeOrdinal_ = 26;
                break;
            // Types 5 and 16 share one preference list: 4, then 18, then 28.
            case 5:
            case 16:
                if (robotType.isValidMediaType(4))
                    defaultMMMediaTypeOrdinal_ = 4;
                else if (robotType.isValidMediaType(18))
                    defaultMMMediaTypeOrdinal_ = 18;
                else if (robotType.isValidMediaType(28))
                    defaultMMMediaTypeOrdinal_ = 28;
                break;
            case 6:
                if (robotType.isValidMediaType(9))
                    defaultMMMediaTypeOrdinal_ = 9;
                break;
            case 7:
                if (robotType.isValidMediaType(20))
                    defaultMMMediaTypeOrdinal_ = 20;
                break;
            case 8:
                if (robotType.isValidMediaType(3))
                    defaultMMMediaTypeOrdinal_ = 3;
                break;
            case 11:
                if (robotType.isValidMediaType(8))
                    defaultMMMediaTypeOrdinal_ = 8;
                break;
            case 12:
                if (robotType.isValidMediaType(22))
                    defaultMMMediaTypeOrdinal_ = 22;
                break;
            // Type 20 is the unknown type, so it tries the widest list. The first accepted ordinal
            // wins, in the order 14, 16, 26, 6, 11, 28, 18, 4, 24.
            case 20:
                if (robotType.isValidMediaType(14))
                    defaultMMMediaTypeOrdinal_ = 14;
                else if (robotType.isValidMediaType(16))
                    defaultMMMediaTypeOrdinal_ = 16;
                else if (robotType.isValidMediaType(26))
                    defaultMMMediaTypeOrdinal_ = 26;
                else if (robotType.isValidMediaType(6))
                    defaultMMMediaTypeOrdinal_ = 6;
                else if (robotType.isValidMediaType(11))
                    defaultMMMediaTypeOrdinal_ = 11;
                else if (robotType.isValidMediaType(28))
                    defaultMMMediaTypeOrdinal_ = 28;
                else if (robotType.isValidMediaType(18))
                    defaultMMMediaTypeOrdinal_ = 18;
                else if (robotType.isValidMediaType(4))
                    defaultMMMediaTypeOrdinal_ = 4;
                else if (robotType.isValidMediaType(24))
                    defaultMMMediaTypeOrdinal_ = 24;
                break;
            // Types without a case keep the value from the base, unlike the explicit -1 cases
            // above.
            default:
                // do nothing for default
                break;
            }
        }
    }

    /**
     * Returns the array of all vendor media types defined as using the TLM
     * protocol.
     *
     * @param robotType
     *            The robotType to assign to the TLMVendorMediaType.
     */
    static public VendorMediaType[] getVendorMediaTypes(RobotType robotType) {

        // Indexed by vendor media type number, so length 21 covers 1 to 20. Slot 0 always stays
        // null.
        TLMVendorMediaType[] vendorMediaTypeArray = new TLMVendorMediaType[21];

        debugPrint("getVendorMediaTypes()");
        // Creation order does not matter, since each entry goes to its own index.
        vendorMediaTypeArray[20] = new TLMVendorMediaType(20, LB_Unknown,
                "-tlm_unknown", robotType);
        vendorMediaTypeArray[1] = new TLMVendorMediaType(1, "3480", "-tlm_3480",
                robotType);
        vendorMediaTypeArray[4] = new TLMVendorMediaType(4, "DECDLT", "-tlm_decdlt",
                robotType);
        vendorMediaTypeArray[6] = new TLMVendorMediaType(6, "4MM", "-tlm_4mm", robotType);
        vendorMediaTypeArray[5] = new TLMVendorMediaType(5, "8MM", "-tlm_8mm", robotType);
        vendorMediaTypeArray[12] = new TLMVendorMediaType(12, "DTF", "-tlm_dtf", robotType);
        vendorMediaTypeArray[2] = new TLMVendorMediaType(2, "OD_THICK",
                "-tlm_od_thick", robotType);
        vendorMediaTypeArray[3] = new TLMVendorMediaType(3, "OD_THIN",
                "-tlm_od_thin", robotType);
        vendorMediaTypeArray[7] = new TLMVendorMediaType(7, "D2", "-tlm_d2", robotType);
        vendorMediaTypeArray[8] = new TLMVendorMediaType(8, "VHS", "-tlm_vhs", robotType);
        vendorMediaTypeArray[10] = new TLMVendorMediaType(10, "CD", "-tlm_cd", robotType);
        vendorMediaTypeArray[11] = new TLMVendorMediaType(11, "TRAVAN",
                "-tlm_travan", robotType);
        vendorMediaTypeArray[13] = new TLMVendorMediaType(13, "BETACAM",
                "-tlm_betacam", robotType);
        vendorMediaTypeArray[9] = new TLMVendorMediaType(9, "3590", "-tlm_3590",
                robotType);
        vendorMediaTypeArray[14] = new TLMVendorMediaType(14, "AUDIO_TAPE",
                "-tlm_audio_tape", robotType);
        vendorMediaTypeArray[15] = new TLMVendorMediaType(15, "BETACAMCL",
                "-tlm_betacamcl", robotType);
        vendorMediaTypeArray[16] = new TLMVendorMediaType(16, "SONY_AIT",
                "-tlm_sony_ait", robotType);
        vendorMediaTypeArray[17] = new TLMVendorMediaType(17, "LTO", "-tlm_lto",
                robotType);
        vendorMediaTypeArray[18] = new TLMVendorMediaType(18, "DVCM", "-tlm_dvcm",
                robotType);
        vendorMediaTypeArray[19] = new TLMVendorMediaType(19, "DVCL", "-tlm_dvcl",
                robotType);

        return vendorMediaTypeArray;
    }

    /**
     * Returns the set of valid TLMVendorMediaTypes for the specified RobotType.
     *
     * @see vrts.nbu.VMConstants
     * @param robotType
     *            The RobotType for which valid TLMVendorMediaTypes are returned.
     */
    static public VendorMediaType[] getValidVendorMediaTypes(RobotType robotType) {

        // A null robot type gives null, not an empty array.
        if (robotType == null) {
            debugPrint("getValidVendorMediaTypes(): ERROR " + " null RobotType arg.");
            return null;
        }
        return getValidVendorMediaTypes(getVendorMediaTypes(robotType), robotType);
    }

    /**
     * Returns the set of valid TLMVendorMediaTypes for the TLM robot on the
     * specified host.
     *
     * @see vrts.nbu.VMConstants
     * @param hostname
     *            The name of the host for which valid TLMVendorMediaTypes are
     *            returned.
     * @param haPortal
     *            The HostAttrPortal giving access to needed methods.
     */
    static public VendorMediaType[] getValidVendorMediaTypes(String hostname, HostAttrPortal haPortal) {

        // Both a missing TLM robot type and a portal failure give null.
        RobotType robotType = null;
        try {
            robotType = haPortal.getRobotType(hostname, "tlm");
            if (robotType == null) {
                debugPrint("getValidVendorMediaTypes(" + hostname + "): ERROR" + " - Unable to get TLM robot type.");
                return null;
            }
        } catch (PortalException pe) {
            debugPrint("getValidVendorMediaTypes(" + hostname + "): ERROR"
                    + " - while trying to retrieve TLM RobotType" + pe.getMessage());
            return null;
        }
        return getValidVendorMediaTypes(robotType);
    }

    protected static void debugPrint(String string) {
        Debug.println(4, "MM.TLMVendorMediaType-> " + string, true);
    }
}
