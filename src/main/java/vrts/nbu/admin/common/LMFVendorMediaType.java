package vrts.nbu.admin.common;

import vrts.common.utilities.Debug;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
*
* This class identifies the media types supported by LMF class robots.
*/

public class LMFVendorMediaType extends VendorMediaType implements VMConstants,
	MMLocalizedConstants {

	/**
	 * Constructor
	 * @param vendorMediaTypeOrdinal The media type ordinal (cardinality).
	 * @param displayName The display name of this media type.
	 * @param internalName The internal name of this media type (as used
	 * by commands).
	 * @param rtype The RobotType this is media type is associated with.
	 */
	public LMFVendorMediaType(int vendorMediaTypeOrdinal,
		String displayName,
		String internalName,
		RobotType rtype
	) {

		// The superclass constructor runs first. On a null RobotType or an invalid ordinal,
		// defaultMMMediaTypeOrdinal_ keeps whatever value the superclass gave it.
		super(vendorMediaTypeOrdinal, displayName, internalName, rtype);

		if (rtype == null) {

			debugPrint("CONSTRUCTOR(): ERROR - null RobotType argument");

			return;
		}

		if (!rtype.isValidVendorMediaType(vendorMediaTypeOrdinal)) {

			return;
		}

		//now check the 'best match' for a corresponding mm media type

		switch (vendorMediaTypeOrdinal) {

			case 1:
			case 2:

				if (rtype.isValidMediaType(6)) {

					defaultMMMediaTypeOrdinal_ = 6;
				}
				else if (rtype.isValidMediaType(14)) {
				
					defaultMMMediaTypeOrdinal_ = 14;
				}
				else if ( rtype.isValidMediaType( 24 )  ) {
					defaultMMMediaTypeOrdinal_ = 24;
				}

				break;

			case 3:

				if (rtype.isValidMediaType(14)) {
				
					defaultMMMediaTypeOrdinal_ = 14;
				}
				else if (rtype.isValidMediaType(6)) {

					defaultMMMediaTypeOrdinal_ = 6;
				}
				else if ( rtype.isValidMediaType( 24 )  ) {
					defaultMMMediaTypeOrdinal_ = 24;
				}

				break;
		}

	}

	/**
	 * Convenience method to get the media types associated with
	 * a the given RobotType.
	 * @param rtype The RobotType whose media types are returned.
	 * @return The list of initialized Vendor Media Type objects.
	 */
	public static VendorMediaType[] getVendorMediaTypes(RobotType rtype) {

		// The array index equals the ordinal, so slot 0 is never filled and stays null.
		LMFVendorMediaType[] mtypes = new LMFVendorMediaType[4];

		debugPrint("getVendorMediaTypes()");

		mtypes[ 3 ] = new LMFVendorMediaType(
		3, LB_Unknown,

		"-lmf_unknown", rtype);

		mtypes[ 1 ] = new LMFVendorMediaType(
		1, "18/36TRK",

		"-lmf_36trk", rtype);

		mtypes[ 2 ] = new LMFVendorMediaType(
		2, "128TRK",

		"-lmf_128trk", rtype);

		return mtypes;
	}

	/**
	 * Wrapper method around {@link VendorMediaType}
	 * getValidVendorMediaTypes(VendorMediaType[], RobotType).
	 * @param rtype The RobotType.
	 * @return All the initialized LMF supported media types.
	 */
	public static VendorMediaType[] getValidVendorMediaTypes(RobotType rtype) {

		if (rtype == null) {

			debugPrint("getValidVendorMediaTypes(): ERROR "
				+ " null RobotType arg.");

			return null;
		}

		// The array passed on still holds null in slot 0.
		return VendorMediaType.getValidVendorMediaTypes(
			getVendorMediaTypes(rtype), rtype);
	}

	/**
	 * Wrapper method around {@link VendorMediaType}
	 * getValidVendorMediaTypes(VendorMediaType[], RobotType).
	 * @param host The device host.
	 * @param hostAttrPortal Portal used to retrieve the LMF robot type.
	 * @return All the valid LMF media types of the host.
	 */
	public static VendorMediaType[] getValidVendorMediaTypes(String host,
		HostAttrPortal hostAttrPortal
	) {

		RobotType lmfRType = null;

		try {

			// The robot type is looked up by the internal name "lmf". A null result and a
			// PortalException both make this method return null.
			lmfRType = hostAttrPortal.getRobotType(host, "lmf");

			if (lmfRType == null) {

				debugPrint("getValidVendorMediaTypes("
					+ host + "): ERROR"
					+ " - Unable to get LMF robot type.");

				return null;
			}

		} catch (PortalException ce) {

			debugPrint("getValidVendorMediaTypes(" + host
				+ "): ERROR - while trying to retrieve LMF RobotType"
				+ ce.getMessage());

			return null;
		}

		return getValidVendorMediaTypes(lmfRType);

	}

	protected static void debugPrint(String msg) {

		final String kMSG_PREFIX =
		"MM.LMFVendorMediaType-> ";

		Debug.println(4, kMSG_PREFIX + msg, true);
	}
}
