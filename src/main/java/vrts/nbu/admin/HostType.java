/*
 * Parses the first line of a host-query output into a host type code, a release version string and
 * a release number. A line of the form "HOSTTYPE|HOSTINFO type ? version number" fills these
 * fields in order, and the third token is skipped. If the line is malformed, the fields keep their
 * defaults (unknown type, null version, number 0). The release version also serves as this
 * object's key.
 */
package vrts.nbu.admin;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.VMConstants;

public final class HostType extends BaseInfo implements VMConstants
{
	public static final int SUN4_HOST       = 1;
	public static final int SOLARIS_HOST    = 2;
	public static final int HP700_HOST      = 3;
	public static final int HP800_HOST      = 4;
	public static final int RS6000_HOST     = 5;
	public static final int SGI_HOST        = 6;
	public static final int CD4000_HOST     = 7;
	public static final int ALPHA_HOST      = 8;
	public static final int SEQUENT_HOST    = 9;
	public static final int PYRAMID_HOST    = 10;
	public static final int NT_HOST         = 11;
	public static final int NCR_HOST        = 12;
	public static final int OLIVETTI_HOST   = 13;
	public static final int NETWARE_HOST    = 15;
	public static final int LINUX_HOST      = 16;
	/**
	 * Named codes run from MIN_HOST to MAX_HOST, and code 14 has no constant.
	 */
	public static final int MIN_HOST        = 1;
	public static final int MAX_HOST        = 16;
	public static final int UNKNOWN_HOST    = 99;
	public static final int UNREACHABLE_HOST= 100;

	/**
	 * Stays UNKNOWN_HOST when the line is rejected or the type token is not an integer.
	 */
	int hostType_                     = UNKNOWN_HOST;
	String releaseVersionString_      = null;
	int releaseNumber_                = 0;
	
	public HostType(String[] outputLines)
	{
	        initialize(outputLines);
	}
	
	public Integer getHostTypeInteger() 
	{
		return new Integer( hostType_ );
	}
	
	public String getHostTypeString() 
	{
		return getHostTypeString(hostType_);
	}

	/**
	 * Any code without a case, such as 14, 99 or 100, gives an empty name.
	 */
	public String getHostTypeString(int hostTypeInt) 
	{
		String name = "";

		switch(hostTypeInt)
		{
			case SUN4_HOST	      : name = "Sun4"; break;
			case SOLARIS_HOST     : name = "Solaris"; break;
			case HP700_HOST	      : name = "HP700"; break;
			case HP800_HOST	      : name = "HP800"; break;
			case RS6000_HOST      : name = "RS6000"; break;
			case SGI_HOST	      : name = "SGI"; break;
			case CD4000_HOST      : name = "CD4000"; break;
			case ALPHA_HOST	      : name = "Alpha"; break;
			case SEQUENT_HOST     : name = "Sequent"; break;
			case PYRAMID_HOST     : name = "Pyramid"; break;
			case NT_HOST              : name = "Windows NT"; break;
			case NCR_HOST             : name = "NCR"; break;
			case OLIVETTI_HOST    : name = "Olivetti"; break;
			case NETWARE_HOST     : name = "NetWare"; break;
			case LINUX_HOST           : name = "Linux"; break;
			default: break;
		}
		return name;
	}

	public String getReleaseVersion()
	{
		return releaseVersionString_;
	}

	public int getReleaseNumber()
	{
		return releaseNumber_;
	}

	
	/**
	 * Reads only outputLines[0], so an empty array throws ArrayIndexOutOfBoundsException. split
	 * never returns null, and leading whitespace yields an empty first token that fails the
	 * keyword check. For example, "HOSTINFO 16 a v1 7" sets type 16, version "v1" and number 7.
	 */
	private void initialize( String outputLines[] )
	{
	        String line = outputLines[0];	    
		String[] tokens = line.split("\\s+");
		String token = null;
		int index = 1;

		if(tokens == null || tokens.length < 2)
		{
			debugPrint("ERROR - Invalid output; line does not have at"
						+ " least 2 tokens.\n LINE: " + line);
			return;
		}

		token = tokens[0];
		if(!token.equals("HOSTTYPE") && !token.equals("HOSTINFO"))
		{
			debugPrint("ERROR - Invalid output; line does not begin with HOSTTYPE or HOSTINFO token.\n LINE: " + line);
			return;
		}

		try
		{
			hostType_ = Integer.parseInt( tokens[index++] );
            debugPrint(" Returning type: " + hostType_);

			// The release number is read only when a non-blank version is present. If the number
			// cannot be parsed, the type and version are already set and the number stays 0.
			if(4 <= tokens.length && !Util.isBlank(tokens[3]))
			{
			        debugPrint("getHostType(): Storing release version.  Version: " + tokens[3]);
				releaseVersionString_ = tokens[3];
				if(5 <= tokens.length && !Util.isBlank(tokens[4])){
					releaseNumber_ = Integer.parseInt(tokens[4]);
				}
			}
		}
		catch(NumberFormatException e)
		{
			// The error is reported only at debug level 4.
			if(Debug.doDebug(4)){
				e.printStackTrace(Debug.out);
				errorPrint("ERROR - Invalid output; line does not contain valid integer hosttype.\nLINE: " + line);	    
			}
		}
	}

	/**
	 * The range check also accepts 14, which has no name, and accepts UNKNOWN_HOST.
	 * UNREACHABLE_HOST (100) is rejected.
	 */
	public static boolean isValidHostType( int hostType )
	{
		return ( ( SUN4_HOST <= hostType && hostType <= MAX_HOST ) || hostType == UNKNOWN_HOST );
	}

	/**
	 * Returns null when no release version was parsed.
	 */
	public String getKey()
	{
		return releaseVersionString_;
	}

}
