/*
 * Selects RobotInfo entries that match every criterion set in a RobotFilter's public fields. A
 * null field or a false flag means that criterion is not applied. Callers assign the fields
 * directly, then call accept on one robot or filter on an array. filter keeps matching entries in
 * their original order and returns null instead of an empty array. toString lists only the
 * criteria that are set.
 */
package vrts.nbu.admin.common;

import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;
import vrts.nbu.admin.icache.RobotInfo;

public class RobotFilter extends Object {

	public String robotNumber;
	public String type;
	public String host;
	public String vmhost;
	public String apath;
	public String deviceHost;
	public RobotType robotType;
	public MediaType mediaType;
	public DriveType driveType;
	public boolean  supportsDriveSharing;

	public RobotFilter() {
		init();
	}

	private void init() {
		robotNumber = null;
		type = null;
		host = null;
		vmhost = null;
		apath = null;
		deviceHost = null;
		robotType = null;
		mediaType = null;
		driveType = null;
		supportsDriveSharing = false;
	}

	/**
	 * The criteria are combined with AND, so the first mismatch returns false. The media type,
	 * drive type and drive-sharing checks need the robot's RobotType, so a robot with none fails
	 * any of those checks that is set.
	 */
	public boolean accept( RobotInfo robotInfo ) {
		if( robotInfo == null ) {
			return( false );
		}

		RobotType   rType = robotInfo.getRobotType();

		// Check for specified MediaType
		if( mediaType != null ) {
			if( rType == null ) {
				return( false );
			}
			if( ! rType.isValidMediaType(mediaType) ) {
				return( false );
			}
		}

		// Check for specified DriveType
		if( driveType != null ) {
			if( rType == null ) {
				return( false );
			}
			if( ! rType.isValidDriveType(driveType) ) {
				return( false );
			}
		}

		// Check robot number
		if( robotNumber != null ) {
			// Robot number, type identifier and path use exact String.equals. The three host
			// fields go through HostnameValidator.isSameHost instead of string equality.
			if( ! robotNumber.equals( robotInfo.getRobotNumberString() ) ) {
				return( false );
			}
		}

		// Check type
		if( type != null ) {
			if( ! type.equals( robotInfo.getRobotTypeIdentifier() ) ) {
				return( false );
			}
		}

		// Check host
		if( host != null ) {
			if( !HostnameValidator.isSameHost(host, robotInfo.getRobotControlHostname() ) ) {
				return( false );
			}
		}

		// Check vmhost
		if( vmhost != null ) {
			if( !HostnameValidator.isSameHost(vmhost, robotInfo.getVolumeDatabaseHost() ) ) {
				return( false );
			}
		}

		// Check apath
		if( apath != null ) {
			if( ! apath.equals( robotInfo.getRobotPath() ) ) {
				return( false );
			}
		}

		// Check device host
		if( deviceHost != null ) {
			if( !HostnameValidator.isSameHost(deviceHost, robotInfo.getDeviceHostname() ) ) {
				return( false );
			}
		}

		// Check RobotType
		if( this.robotType != null ) {
			// Compared with equals against the robot's own RobotType, which is fetched again here
			// rather than taken from rType.
			if( ! this.robotType.equals( robotInfo.getRobotType() ) ) {
				return( false );
			}
		}

		// Check supportsDriveSharing
		if( supportsDriveSharing ) {
			// Example: with only supportsDriveSharing set to true, a robot whose type reports
			// isValidDriveSharingType as false is rejected, and every other robot that has a type
			// passes.
			if( rType == null || ! rType.isValidDriveSharingType() ) {
				return( false );
			}
		}

		return( true );
	}

	public String toString() {
		String	out = "RobotFilter=[";

		if( robotNumber != null ) {
			out = out + "robotNumber=" + robotNumber + " ";
		}
		if( type != null ) {
			out = out + "type=" + type + " ";
		}
		if( host != null ) {
			out = out + "host=" + host + " ";
		}
		if( vmhost != null ) {
			out = out + "vmhost=" + vmhost + " ";
		}
		if( apath != null ) {
			out = out + "apath=" + apath + " ";
		}
		if( deviceHost != null ) {
			out = out + "deviceHost=" + deviceHost + " ";
		}
		if( robotType != null ) {
			out = out + "robotType=" + robotType.getIdentifier() + " ";
		}
		if( mediaType != null ) {
			out = out + "mediaType=" + mediaType.getDisplayName() + " ";
		}
		if( driveType != null ) {
			out = out + "driveType=" + driveType.getDisplayName() + " ";
		}

		out = out + "]";
		return( out );
	}

	/**
	 * The Vector is sized to the input length, the most that can match. copyInto then fills an
	 * array of exactly the matched size.
	 */
	public RobotInfo[] filter( RobotInfo[]  rInfos ) {
		Vector			vec;

		if( rInfos == null ) {
			return( null );
		}

		vec = new Vector( rInfos.length );

		for( int i = 0; i < rInfos.length; i++ ) {
			if( accept(rInfos[i]) )  {
				vec.addElement( rInfos[i] );
			}
		}
		// No matches yields null, so callers must test for null rather than for length zero.
		if( vec.size() < 1 ) {
			return( null );
		}

		// Turn the vector into an array of robot info
		RobotInfo[] filteredRobotInfos = new RobotInfo[ vec.size() ];
		vec.copyInto( filteredRobotInfos );
		return( filteredRobotInfos );
	}

	/**
	 * Works like the instance filter, but applies the filter object passed in, so callers can use
	 * it statically.
	 */
	public static RobotInfo[] filter( RobotInfo[] robotInfos, RobotFilter filter ) {
		Vector			vec;

		if( robotInfos == null ) {
			return( null );
		}
		vec = new Vector( robotInfos.length );

		for( int i = 0; i < robotInfos.length; i++ ) {
			if( filter.accept(robotInfos[i]) )  {
				vec.addElement( robotInfos[i] );
			}
		}
		if( vec.size() < 1 ) {
			return( null );
		}

		// Turn the vector into an array of robot info
		RobotInfo[] filteredRobotInfos = new RobotInfo[ vec.size() ];
		vec.copyInto( filteredRobotInfos );
		return( filteredRobotInfos );
	}

}
