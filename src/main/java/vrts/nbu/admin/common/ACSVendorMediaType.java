package vrts.nbu.admin.common;

import vrts.common.utilities.Debug;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
 * This class represents ACS-specific vendor media type attributes.
 */
public class ACSVendorMediaType extends VendorMediaType
        implements MMLocalizedConstants {

    /**
     * Picks a default device media type for this vendor media type. It takes the first entry in a
     * fixed preference list that the robot type accepts. If the ordinal is invalid, or no listed
     * entry is accepted, the superclass value is kept.
     */
    public ACSVendorMediaType(int ordinal,
            String name,
            String tag,
            RobotType thisRobotType) {
        // The superclass fields are set before any null check, so name, tag and ordinal are filled
        // in even when the robot type is null.
        super(ordinal, name, tag, thisRobotType);

        // Set the default device media type based on the vendor value.
        if (thisRobotType == null) {

            debugPrint("CONSTRUCTOR(): ERROR - null RobotType argument");
            // With a null robot type, the object is still created, but no default is chosen.
            return;

        } // end if

        // Is the vendor media type value valid?
        if (thisRobotType.isValidVendorMediaType(ordinal)) {

            // Pick the first device media type, in order of preference,
            // that the robot type supports.
            switch (ordinal) {

            // This is the widest preference list: 14, 6, 24, 11, 16, 26. For example, a robot that
            // accepts 6 and 11 but not 14 gets 6.
            case 1: { // unknown

                if (thisRobotType.isValidMediaType(14)) {

                    defaultMMMediaTypeOrdinal_ = 14;

                } else if (thisRobotType.isValidMediaType(6)) {

                    defaultMMMediaTypeOrdinal_ = 6;

                } else if (thisRobotType.isValidMediaType(24)) {

                    defaultMMMediaTypeOrdinal_ = 24;

                } else if (thisRobotType.isValidMediaType(11)) {

                    defaultMMMediaTypeOrdinal_ = 11;

                } else if (thisRobotType.isValidMediaType(16)) {

                    defaultMMMediaTypeOrdinal_ = 16;

                } else if (thisRobotType.isValidMediaType(26)) {

                    defaultMMMediaTypeOrdinal_ = 26;

                } // end if else
                // Each group ends with a break. Without it, a later group would overwrite the
                // default already chosen.
                break;

            } // end case

            // These ordinals prefer 6 over 14, the reverse of the group below.
            case 2:
            case 3:
            case 11:
            case 13:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21: {

                if (thisRobotType.isValidMediaType(6)) {

                    defaultMMMediaTypeOrdinal_ = 6;

                } else if (thisRobotType.isValidMediaType(14)) {

                    defaultMMMediaTypeOrdinal_ = 14;

                } else if (thisRobotType.isValidMediaType(24)) {

                    defaultMMMediaTypeOrdinal_ = 24;

                } // end if else

                break;

            } // end case

            // These ordinals prefer 14 over 6, then fall back to 24.
            case 4:
            case 5:
            case 6:
            case 15:
            case 26:
            case 28: {

                if (thisRobotType.isValidMediaType(14)) {

                    defaultMMMediaTypeOrdinal_ = 14;

                } else if (thisRobotType.isValidMediaType(6)) {

                    defaultMMMediaTypeOrdinal_ = 6;

                } else if (thisRobotType.isValidMediaType(24)) {

                    defaultMMMediaTypeOrdinal_ = 24;

                } // end if else

                break;

            } // end case

            // The preference is 15, then 13, then 25.
            case 7:
            case 16: {

                if (thisRobotType.isValidMediaType(15)) {

                    defaultMMMediaTypeOrdinal_ = 15;

                } else if (thisRobotType.isValidMediaType(13)) {

                    defaultMMMediaTypeOrdinal_ = 13;

                } else if (thisRobotType.isValidMediaType(25)) {

                    defaultMMMediaTypeOrdinal_ = 25;

                } // end if else

                break;

            } // end case

            // The preference is 11, then 16, then 26.
            case 8:
            case 9:
            case 10: {

                if (thisRobotType.isValidMediaType(11)) {

                    defaultMMMediaTypeOrdinal_ = 11;

                } else if (thisRobotType.isValidMediaType(16)) {

                    defaultMMMediaTypeOrdinal_ = 16;

                } else if (thisRobotType.isValidMediaType(26)) {

                    defaultMMMediaTypeOrdinal_ = 26;

                } // end if else

                break;

            } // end case

            // The same three candidates as ordinals 7 and 16, but here 13 is tried before 15.
            case 12:
            case 22:
            case 23:
            case 24:
            case 27: {

                if (thisRobotType.isValidMediaType(13)) {

                    defaultMMMediaTypeOrdinal_ = 13;

                } else if (thisRobotType.isValidMediaType(15)) {

                    defaultMMMediaTypeOrdinal_ = 15;

                } else if (thisRobotType.isValidMediaType(25)) {

                    defaultMMMediaTypeOrdinal_ = 25;

                } // end if else

                break;

            } // end case

            // The same candidates as ordinals 8 to 10, in reverse order.
            case 25: { // SDLT

                if (thisRobotType.isValidMediaType(26)) {

                    defaultMMMediaTypeOrdinal_ = 26;

                } else if (thisRobotType.isValidMediaType(16)) {

                    defaultMMMediaTypeOrdinal_ = 16;

                } else if (thisRobotType.isValidMediaType(11)) {

                    defaultMMMediaTypeOrdinal_ = 11;

                } // end if else

                break;

            } // end case

            // Ordinals 1 to 28 all have a case. Only other ordinals accepted by
            // isValidVendorMediaType reach this point, and they keep the superclass default.
            default: {
                break;

            } // end case

            } // end switch

        } // end if

    } // end Constructor

    /**
     * This function creates an array of all ACSVendorMediaType objects,
     * indexed by ordinal, for the given robot type.
     */
    public static VendorMediaType[] getVendorMediaTypes(RobotType thisRobotType) {

        // Create the array of ACS vendor media types.
        ACSVendorMediaType[] mediaArray = new ACSVendorMediaType[29];

        // Display a debug message.
        debugPrint("getVendorMediaTypes()");

        //
        // Now fill in the array with ACS vendor-media-type objects.
        //

        mediaArray[1] = new ACSVendorMediaType(1,
                LB_Unknown, "-acs_unknown", thisRobotType);
        // The array index equals the ordinal. Slot 0 is never filled, so the array always holds a
        // null first element.
        mediaArray[2] = new ACSVendorMediaType(2, "3480",
                "-acs_3480", thisRobotType);
        mediaArray[3] = new ACSVendorMediaType(3,
                "3490E", "-acs_3490e", thisRobotType);
        mediaArray[4] = new ACSVendorMediaType(4, "DD3A",
                "-acs_dd3a", thisRobotType);
        mediaArray[5] = new ACSVendorMediaType(5, "DD3B",
                "-acs_dd3b", thisRobotType);
        mediaArray[6] = new ACSVendorMediaType(6, "DD3C",
                "-acs_dd3c", thisRobotType);
        mediaArray[7] = new ACSVendorMediaType(7, "DD3D",
                "-acs_dd3d", thisRobotType);
        mediaArray[8] = new ACSVendorMediaType(8,
                "DLTIII", "-acs_dltiii", thisRobotType);
        mediaArray[9] = new ACSVendorMediaType(9,
                "DLTIV", "-acs_dltiv", thisRobotType);
        mediaArray[10] = new ACSVendorMediaType(
                10, "DLTIIIXT", "-acs_dltiiixt", thisRobotType);
        mediaArray[11] = new ACSVendorMediaType(11,
                "STK1R", "-acs_stk1r", thisRobotType);
        mediaArray[12] = new ACSVendorMediaType(12,
                "STK1U", "-acs_stk1u", thisRobotType);
        mediaArray[13] = new ACSVendorMediaType(13,
                "EECART", "-acs_eecart", thisRobotType);
        mediaArray[14] = new ACSVendorMediaType(14,
                "JLABEL", "-acs_jlabel", thisRobotType);
        mediaArray[15] = new ACSVendorMediaType(15,
                "STK2P", "-acs_stk2p", thisRobotType);
        mediaArray[16] = new ACSVendorMediaType(16,
                "STK2W", "-acs_stk2w", thisRobotType);
        mediaArray[17] = new ACSVendorMediaType(17,
                "KLABEL", "-acs_klabel", thisRobotType);
        mediaArray[18] = new ACSVendorMediaType(18,
                "LTO_100G", "-acs_lto_100g", thisRobotType);
        mediaArray[19] = new ACSVendorMediaType(19,
                "LTO_50GB", "-acs_lto_50gb", thisRobotType);
        mediaArray[20] = new ACSVendorMediaType(20,
                "LTO_35GB", "-acs_lto_35gb", thisRobotType);
        mediaArray[21] = new ACSVendorMediaType(21,
                "LTO_10GB", "-acs_lto_10gb", thisRobotType);
        // Assignment order does not matter because each object goes into the slot of its own
        // ordinal.
        mediaArray[24] = new ACSVendorMediaType(24,
                "LTO_CLN1", "-acs_lto_cln1", thisRobotType);
        mediaArray[22] = new ACSVendorMediaType(22,
                "LTO_CLN2", "-acs_lto_cln2", thisRobotType);
        mediaArray[23] = new ACSVendorMediaType(23,
                "LTO_CLN3", "-acs_lto_cln3", thisRobotType);
        mediaArray[25] = new ACSVendorMediaType(25, "SDLT",
                "-acs_sdlt", thisRobotType);
        mediaArray[26] = new ACSVendorMediaType(26,
                "VIRTUAL", "-acs_virtual", thisRobotType);
        mediaArray[27] = new ACSVendorMediaType(27,
                "LTO_CLNU", "-acs_lto_clnu", thisRobotType);
        // Ordinal 28 takes the last slot of the 29-element array. A higher ordinal would need a
        // larger array.
        mediaArray[28] = new ACSVendorMediaType(28,
                "LTO_200G", "-acs_lto_200g", thisRobotType);

        // Return the array.
        return mediaArray;

    } // end getVendorMediaTypes    

    /**
     * This function finds out the RobotType for the host passed in and returns
     * an array of valid ACSVendorMediaType objects, or null if the robot type
     * cannot be retrieved.
     */
    public static VendorMediaType[] getValidVendorMediaTypes(String hostname,
            HostAttrPortal hostPortal) {

        // This stays null unless a robot type is obtained, so every failure path returns null.
        VendorMediaType[] vmts = null;
        RobotType robotType = null;

        // A PortalException and a null robot type both end in a null return. Callers must handle
        // null rather than an empty array.
        try {

            // Get the RobotType via the host portal. Note that
            // we only specify the robot type for "acs".
            robotType = hostPortal.getRobotType(hostname, "acs");

            // Check for null here.
            if (robotType == null) {

                // Display a debug message.
                debugPrint("getValidVendorMediaTypes(" + hostname
                        + "): ERROR - Unable to get ACS robot type.");

                // Get out of here with the null return value.
                return null;

            } // end if

        } catch (PortalException exception) {

            // Display a debug message.
            debugPrint("getValidVendorMediaTypes(" + hostname
                    + "): ERROR - while trying to retrieve ACS RobotType"
                    + exception.getMessage());

            // Get out of here with the null return value.
            return null;

        } // end try catch

        // Get an array of valid vendor media types.
        vmts = getValidVendorMediaTypes(robotType);

        // Return the array.
        return vmts;

    } // end getValidVendorMediaTypes

    // Get an array of valid vendor media types for the given robot type.
    private static VendorMediaType[] getValidVendorMediaTypes(
            RobotType robotType) {

        // The result is null only when the robot type is null. Otherwise it is whatever the
        // superclass filter returns.
        VendorMediaType[] validVendorMediaTypes = null;
        // This holds every ACS media type built for this robot type, before filtering.
        VendorMediaType[] allVendorMediaTypes = null;

        // Check the RobotType argument.
        if (robotType == null) {

            // Display a debug message.
            debugPrint("getValidVendorMediaTypes(): ERROR "
                    + " null RobotType arg.");

            // Get out of here with a null return value.
            return null;

        } // end if

        // Get a list of all the ACS vendor media types. This list
        // will be used to generate the list of valid media types.
        allVendorMediaTypes = getVendorMediaTypes(robotType);

        // Get a list of the vendor media types that are valid
        // for this robot type.
        validVendorMediaTypes = VendorMediaType.getValidVendorMediaTypes(
                allVendorMediaTypes, robotType);

        // Return the list of valid vendor media types.
        return validVendorMediaTypes;

    } // end getValidVendorMediaTypes

    /**
     * Messages go out at debug level 4 with a fixed class prefix, so they can be found in the
     * debug output.
     */
    protected static void debugPrint(final String msg) {
        Debug.println(4, "MM.ACSVendorMediaType-> " + msg, true);
    }

} // end ACSVendorMediaType
