package vrts.nbu.admin.common;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

/** 
 * An abstract representation of the intended vendor-specific media type.
 * this mapping will help us figure out the barcode mapping to use for ACS
 * and LMF libraries.
 */

public abstract class VendorMediaType implements vrts.nbu.VMConstants 
{
	// name for displaying in GUIs
	protected String displayName_;

	// what option to use on the command line for this mapping.
	protected String commandlineMappingOption_;

	/**
	 * Ordinal of the default media type for this mapping. The constructor sets it to -1, and
	 * getDefaultMMMediaType passes it to the portal unchanged.
	 */
	protected int defaultMMMediaTypeOrdinal_;

	// The vendor media type info does NOT stand on its own. It is tied to a robot 
	// to keep us from showing the list of robot mesa types that have mappings for a 
	// family of robots, and as an input to figure out if a media type is valid for 
	// the given VendorMediaType represented by 'this'
	protected RobotType designatedRobotType_;

	/** Each VendorMediaType has its own ordinal, which is the key into an array of
	 *  available mappings.
	 */
	protected int vendorMediaTypeOrdinal_;

	/** the one and only constructor - all this does is stash away all the properties
	 *  of interest. Creates the entry for a single vendor-specific media type.
	 */
	public VendorMediaType (
			int vendorMediaTypeOrdinal,
			String displayName,
			String commandlineMappingOption,
			RobotType designatedRobotType)
	{
		// Only stores the arguments. Nothing is checked here, so a null designatedRobotType is
		// only caught later by getValidMMMediaTypes.
		vendorMediaTypeOrdinal_ = vendorMediaTypeOrdinal;
		displayName_ = displayName;
		commandlineMappingOption_ = commandlineMappingOption;
		defaultMMMediaTypeOrdinal_ = -1;
		designatedRobotType_ = designatedRobotType;
	}

	/** return the displayName_ used in the GUI */
	public String getDisplayName()
	{
		return displayName_;
	}

	/** return the ordinal which uniquely identifies this vendor-specific media type */
	public int getOrdinal()
	{
		return vendorMediaTypeOrdinal_;
	}

	/** return the commandlineMappingOption_ CAPTURED during construction. It
	 *  identifies the applicable mapping when invoking the command line. */
	public String getCLIMappingOption()
	{
		return commandlineMappingOption_;
	}

	/** Robot is unknown at the time this function is called, so this works.
	 */
	public MediaType getDefaultMMMediaType(String server, ServerPortal serverPortal)
	{
		// FOR MANIFEST CONFIGURATION ONLY - just return 'the' default for the VendorMediaType
		// after locating the proper MediaType.
		HostAttrPortal hostAttrPortal_ = serverPortal.getHostAttrPortal();

		MediaType mmMT = null;

		// A PortalException is logged and swallowed, so callers get null and must handle it.
		try
		{
			mmMT = hostAttrPortal_.getMediaType(server, defaultMMMediaTypeOrdinal_);
		}
		catch(PortalException pe)
		{
			debugPrint("getDefaultMMMediaType(" + server 
				+ ",ordinal=" + defaultMMMediaTypeOrdinal_
				+ "): ERROR - while trying to retrieve media type - "
				+ pe.getMessage());
		}
		
		return mmMT;
	}
	
	/** Get the list of MANIFEST-CONFIGURATION valid media types - the raw list of media
	 *  types is 'pruned' based upon what is valid for the robot and this VendorMediaType.
	 *  This specific list is for manifest mapping config only.
	 */
	public MediaType[] getValidMMMediaTypes(String server, ServerPortal serverPortal)
	{
		// FOR MANIFEST CONFIGURATION ONLY - return the list of media types that are valid for 
		// this vendor media type.
		if (designatedRobotType_ == null)
		{
			debugPrint("getValidMMMediaTypes(): ERROR - null designatedRobotType; returning null");

			return null;
		}

		HostAttrPortal hostAttrPortal_ = serverPortal.getHostAttrPortal();

		// this list of valid media types should be all the configured media types
		MediaType [] nbuValidMediaTypes = null;
		
		try
		{
			// Passing false is one of two getValidMediaTypes variants. The robot family filtering
			// below narrows the result further.
			nbuValidMediaTypes = hostAttrPortal_.getValidMediaTypes(server, false);
		}
		catch(PortalException pe)
		{
			debugPrint("getValidMMMediaTypes(): ERROR - could not get media types;"
				+ " returning null - " + pe.getMessage());

			return null;
		}

		// now we get a list of valid MMMediaTypes for the robot *family*
		MediaType[] validRobotMediaTypes = designatedRobotType_.getValidMediaTypes(nbuValidMediaTypes);

		// now, prune the list we just got by excluding any media types that are NOT valid 
		// based upon what we have designated for this - work this with a Vector
		Vector nbuValidMMMediaTypesVect = new Vector(10);
		// Keeps only the robot-family media types that accept this vendor type's ordinal on the
		// designated robot.
		for (int index = 0; index < validRobotMediaTypes.length; index++)
		{
			if (validRobotMediaTypes[index].isValidVendorMediaMapping(designatedRobotType_, vendorMediaTypeOrdinal_))
			{
				nbuValidMMMediaTypesVect.addElement(validRobotMediaTypes[index]);
			}
		}

		MediaType [] vmVendorValidMediaTypes = null;

		// An empty result is returned as null, the same as the error paths, so callers cannot tell
		// "none valid" from "lookup failed".
		if (nbuValidMMMediaTypesVect.size() > 0)
		{
			vmVendorValidMediaTypes = new MediaType[nbuValidMMMediaTypesVect.size()];
			nbuValidMMMediaTypesVect.copyInto(vmVendorValidMediaTypes);
		}

		return vmVendorValidMediaTypes;
	}
	
	/** filter the list of vendor media types, if they are valid for the RobotType object - 
	 *  vmVendorMediaTypes can contain null (no valid entry) elements, so be sure to defend
	 *  against that
     */
	public static VendorMediaType[] getValidVendorMediaTypes(VendorMediaType[] vmVendorMediaTypes, RobotType robotType)
	{
		VendorMediaType[] vmValidVendorMediaTypes = null;
		if (robotType == null)
		{
			// NO way to determine which media types are valid/invalid maps when null robot type
			return vmValidVendorMediaTypes;
		}
		
		// Only the identifiers acs, tlm, tlh, lmf and rsm can yield vendor mappings. The match is
		// case-sensitive, and any other robot type gives null.
		String robotTypeString = robotType.getIdentifier();
		// NEED to prune out the unsupported robottype=media type combinations...
		if( !( robotTypeString.equals( "acs" ) || robotTypeString.equals( "tlm" )
			|| robotTypeString.equals( "tlh" ) || robotTypeString.equals( "lmf" ) ||
			robotTypeString.equals( "rsm" ) ) )
		{
			// Return 'no result' for any other robot type
			return vmValidVendorMediaTypes;
		}

		// work the filtering with a Vector
		Vector vmValidVendorMediaTypesVect = new Vector();

		// cannot proceed if a null array of vendor media types were passed in
		if (vmVendorMediaTypes == null)
		{
			debugPrint("getValidVendorMediaTypes(RobotType="
				+ (robotType == null ? "NULL" : robotType.getIdentifier())
				+ ") returning null.");

			return vmValidVendorMediaTypes;
		}
		
		// cannot rely upon each element being non-null
		for (int index = 0; index < vmVendorMediaTypes.length; index++)
		{
			VendorMediaType vmVendorMediaType = vmVendorMediaTypes[index];
			
			// Null entries mark slots with no valid vendor type and are skipped, not treated as an
			// error.
			if (vmVendorMediaType != null 
				&& robotType.isValidVendorMediaType(vmVendorMediaType.vendorMediaTypeOrdinal_))
			{
				vmValidVendorMediaTypesVect.addElement(vmVendorMediaType);
			}
		}

		// Null, not a zero-length array, when nothing matched.
		if (vmValidVendorMediaTypesVect.size() > 0)
		{
			vmValidVendorMediaTypes = new VendorMediaType[vmValidVendorMediaTypesVect.size()];
			vmValidVendorMediaTypesVect.copyInto(vmValidVendorMediaTypes);
		}

		return vmValidVendorMediaTypes;
	}

	/** Format all the components of this object into a String and return it.
	 */
	public String toString()
	{
		StringBuffer mySBuf = new StringBuffer(200);
		
		mySBuf.append(displayName_);
		mySBuf.append(" ordinal=");
		mySBuf.append(vendorMediaTypeOrdinal_);
		mySBuf.append(" cliOption=");
		mySBuf.append(commandlineMappingOption_);
		mySBuf.append(" defaultMMType=");
		mySBuf.append(defaultMMMediaTypeOrdinal_);

		return mySBuf.toString();
	}
	
	
	/** Pump all debug messages out at debug level 4 to make them easier to turn off.
	 */
	protected static void debugPrint(String message)
	{
		// Level 4 keeps these messages out of normal debug output.
		Debug.println(4, "MM.VendorMediaType-> " + message, true);
	}

}
