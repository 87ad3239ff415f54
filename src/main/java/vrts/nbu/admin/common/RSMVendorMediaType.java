/*
 * Builds the set of twenty vendor media types for robots of the "rsm" kind, and for each one picks
 * a default media-manager media type ordinal that the given RobotType accepts. getVendorMediaTypes
 * creates one instance per ordinal from 0 to 19, and each constructor runs the fallback search
 * against the robot type. getValidVendorMediaTypes hands that array to the superclass, which keeps
 * the types the robot supports. The host-based overload first asks a HostAttrPortal for the robot
 * type, and each failure path logs through debugPrint and returns null.
 */
package vrts.nbu.admin.common;

import vrts.common.utilities.Debug;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

public class RSMVendorMediaType extends VendorMediaType {

	public RSMVendorMediaType( int vendorMediaTypeOrdinal, String name,
			String displayName, RobotType rType ) {
		super( vendorMediaTypeOrdinal, name, displayName, rType );

		// If there is no robot type, or the robot does not accept this ordinal, the default
		// ordinal is left as the superclass constructor set it.
		if( rType == null ) {
			debugPrint( "CONSTRUCTOR(): ERROR - null RobotType argument" );
			return;
		}

		if( ! rType.isValidVendorMediaType(vendorMediaTypeOrdinal) ) {
			return;
		}

		// Determine the DEFAULT MMMediaType for this VendorMediaType.
		switch( vendorMediaTypeOrdinal ) {
			// Each group tries its candidate ordinals in order and keeps the first one the robot
			// accepts. If none is accepted, the field is not assigned. For example, ordinal 8 on a
			// robot that accepts 16 and 26 but not 11 gets 16.
			case 1:
				if( rType.isValidMediaType( 9 ) ) {
					defaultMMMediaTypeOrdinal_ = 9;
				}
				break;
			case 2:
			case 3:
			case 4:
				if( rType.isValidMediaType( 8 ) ) {
					defaultMMMediaTypeOrdinal_ = 8;
				}
				break;
			case 5:
			case 6:
			case 7:
			case 13:
			case 15:
			case 16:
				if( rType.isValidMediaType( 4 ) ) {
					defaultMMMediaTypeOrdinal_ = 4;
				}
				else if( rType.isValidMediaType( 18 ) ) {
					defaultMMMediaTypeOrdinal_ = 18;
				}
				else if( rType.isValidMediaType( 28 ) ) {
					defaultMMMediaTypeOrdinal_ = 28;
				}
				break;
			case 8:
				if( rType.isValidMediaType( 11 ) ) {
					defaultMMMediaTypeOrdinal_ = 11;
				}
				else if( rType.isValidMediaType( 16 ) ) {
					defaultMMMediaTypeOrdinal_ = 16;
				}
				else if( rType.isValidMediaType( 26 ) ) {
					defaultMMMediaTypeOrdinal_ = 26;
				}
				break;
			case 9:
			case 10:
			case 11:
			case 17:
			case 18:
			case 19:
				if( rType.isValidMediaType( 6 ) ) {
					defaultMMMediaTypeOrdinal_ = 6;
				}
				else if( rType.isValidMediaType( 14 ) ) {
					defaultMMMediaTypeOrdinal_ = 14;
				}
				else if( rType.isValidMediaType( 24 ) ) {
					defaultMMMediaTypeOrdinal_ = 24;
				}
				break;
			// These two ordinals search the longest list, which covers every candidate used by the
			// other groups. For example, a robot that accepts only 4 and 9 gets 4, because 4 is
			// tried before 9.
			case 12:
			case 14:
				if( rType.isValidMediaType( 24 ) ) {
					defaultMMMediaTypeOrdinal_ = 24;
				}
				else if( rType.isValidMediaType( 14 ) ) {
					defaultMMMediaTypeOrdinal_ = 14;
				}
				else if( rType.isValidMediaType( 16 ) ) {
					defaultMMMediaTypeOrdinal_ = 16;
				}
				else if( rType.isValidMediaType( 26 ) ) {
					defaultMMMediaTypeOrdinal_ = 26;
				}
				else if( rType.isValidMediaType( 6 ) ) {
					defaultMMMediaTypeOrdinal_ = 6;
				}
				else if( rType.isValidMediaType( 11 ) ) {
					defaultMMMediaTypeOrdinal_ = 11;
				}
				else if( rType.isValidMediaType( 28 ) ) {
					defaultMMMediaTypeOrdinal_ = 28;
				}
				else if( rType.isValidMediaType( 18 ) ) {
					defaultMMMediaTypeOrdinal_ = 18;
				}
				else if( rType.isValidMediaType( 4 ) ) {
					defaultMMMediaTypeOrdinal_ = 4;
				}
				else if( rType.isValidMediaType( 9 ) ) {
					defaultMMMediaTypeOrdinal_ = 9;
				}
				else if( rType.isValidMediaType( 8 ) ) {
					defaultMMMediaTypeOrdinal_ = 8;
				}
				break;
			// Of the ordinals built by getVendorMediaTypes, only 0 reaches this branch, and it
			// gets no default here.
			default:
				break;
		}
	}

	public static VendorMediaType[] getVendorMediaTypes( RobotType rType ) {
		// Each array index equals the type's ordinal, so slots 0 to 19 are all filled and callers
		// can index by ordinal. Adding a type means raising this count and filling the new slot.
		int vendorMediaType_Count = 20;
		RSMVendorMediaType[]  vendorMediaTypes;

		vendorMediaTypes = new RSMVendorMediaType[ vendorMediaType_Count ];

		debugPrint( "getVendorMediaTypes()" );

		// The order of construction does not matter, because each slot is independent. Every
		// constructor call checks the same robot type to choose its default.
		vendorMediaTypes[ 14 ] =
			new RSMVendorMediaType ( 14,
								"UNKNOWN", "-rsm_unknown", rType );
		vendorMediaTypes[ 1 ] =
			new RSMVendorMediaType ( 1,
								"DDS_4mm", "-rsm_dds_4mm", rType );
		vendorMediaTypes[ 2 ] =
			new RSMVendorMediaType ( 2,
								"MiniQic", "-rsm_mini_qic" , rType );
		vendorMediaTypes[ 3 ] =
			new RSMVendorMediaType ( 3,
								"Travan", "-rsm_travan", rType );
		vendorMediaTypes[ 4 ] =
			new RSMVendorMediaType ( 4,
								"QIC", "-rsm_qic" , rType );
		vendorMediaTypes[ 5 ] =
			new RSMVendorMediaType ( 5,
								"MP_8mm", "-rsm_mp_8mm" , rType );
		vendorMediaTypes[ 6 ] =
			new RSMVendorMediaType ( 6,
								"AME_8mm", "-rsm_ame_8mm" , rType );
		vendorMediaTypes[ 7 ] =
			new RSMVendorMediaType ( 7,
								"AIT1_8mm", "-rsm_ait1_8mm" , rType );
		vendorMediaTypes[ 8 ] =
			new RSMVendorMediaType ( 8,
								"DLT", "-rsm_dlt" , rType );
		vendorMediaTypes[ 9 ] =
			new RSMVendorMediaType ( 9,
								"IBM_Magstar_3590", "-rsm_ibm_magstar_3590" ,
								rType );
		vendorMediaTypes[ 10 ] =
			new RSMVendorMediaType ( 10,
								"IBM_Magstar_MP", "-rsm_ibm_magstar_mp" , rType );
		vendorMediaTypes[ 11 ] =
			new RSMVendorMediaType ( 11,
								"STK_DATA_D3", "-rsm_stk_data_d3" , rType );
		vendorMediaTypes[ 12 ] =
			new RSMVendorMediaType ( 12,
								"CLEANER_CARTRIDGE", "-rsm_cleaner_cartridge",
								rType );
		vendorMediaTypes[ 13 ] =
			new RSMVendorMediaType ( 13,
								"MP2_8mm", "-rsm_mp2_8mm" , rType );
		vendorMediaTypes[ 15 ] =
			new RSMVendorMediaType ( 15,
								"VXATAPE_1", "-rsm_vxatape_1" , rType );
		vendorMediaTypes[ 16 ] =
			new RSMVendorMediaType ( 16,
								"VXATAPE_2", "-rsm_vxatape_2" , rType );
		vendorMediaTypes[ 17 ] =
			new RSMVendorMediaType ( 17,
								"STK_EAGLE", "-rsm_stk_eagle" , rType );
		vendorMediaTypes[ 18 ] =
			new RSMVendorMediaType ( 18,
								"LTO_ULTRIUM", "-rsm_lto_ultrium" , rType );
		vendorMediaTypes[ 19 ] =
			new RSMVendorMediaType ( 19,
								"LTO_ACCELIS", "-rsm_lto_accelis" , rType );
		vendorMediaTypes[ 0 ] =
			new RSMVendorMediaType ( 0,
								"NONE", "-rsm_none" , rType );

		return( vendorMediaTypes );
	}

	public static VendorMediaType[] getValidVendorMediaTypes( RobotType rType ) {
	
		// A null robot type returns null before any instances are built.
		if( rType == null ) {
			debugPrint( "getValidVendorMediaTypes(): ERROR  null RobotType arg." );
			return( null );
		}

		return VendorMediaType.getValidVendorMediaTypes(
				getVendorMediaTypes(rType),
				rType
			);
	}

	public static VendorMediaType[] getValidVendorMediaTypes(String robotHost, HostAttrPortal hostAP ) {
		RobotType rType = null;

		try {
			// The second argument asks for the rsm robot kind on this host. A null result and a
			// PortalException both end in a logged null return.
			rType = hostAP.getRobotType( robotHost, "rsm" );
			if( rType == null ) {
				 debugPrint( "getValidVendorMediaTypes(" + robotHost + "): " +
							"ERROR - Unable to get RSM robot type." );
				 return( null );
			}
		}
		catch( PortalException pe ) {
				debugPrint( "getValidVendorMediaTypes(" + robotHost + "): " +
						"ERROR - while trying to retrieve RSM RobotType" +
						pe.getMessage() );
				return( null );
		}
		return( getValidVendorMediaTypes(rType) );
	}

	/**
	 * Every message passes level 4 and carries a class prefix, so messages from this type can be
	 * picked out in the debug output.
	 */
	protected static void debugPrint( String msg ) {
		Debug.println( 4, "MM.RSMVendorMediaType-> " +
				msg, true );
	}
}
