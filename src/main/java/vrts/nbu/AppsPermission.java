package vrts.nbu;

import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.RoleBasedSecurityAgent;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Decides which administration applications the user may open, either from RBS/NBAC data or from
 * auth.conf lines, and in the auth.conf case also narrows the result by host type.
 */
public class AppsPermission implements vrts.nbu.admin.LocalizedConstants, AppsPermissionConstants
{

	/**
	 * These positions equal the matching APP_* values (0 to 11), so flags written by APP_ index
	 * and read by Posn index address the same slot.
	 */
	private final static int PosnMM = 0;
	private final static int PosnSUM = 1;
	private final static int PosnBPM = 2;
	private final static int PosnBAR = 3;
	private final static int PosnREP = 4;
	private final static int PosnAM = 5;
	private final static int PosnDM = 6;
	private final static int PosnASST = 7;
	private final static int PosnCAT = 8;
	private final static int PosnVAULT = 9;
	private final static int PosnHPD = 10;
	private final static int PosnNBAC = 11;

	private RoleBasedSecurityAgent rbsAgent = null;
	private HostGenderAgent hostGenderAgent = null;
	private HostGenderInfo hostGenderInfo = null;

	private UIArgumentSupplier argumentSupplier;
	private boolean [] authFlags; // array of applications that can be displayed ordered by application index
	private String userAuthorizationString = null;
	/**
	 * Static, so every instance shares it. Keyed by server name, it holds auth.conf lines once
	 * read successfully, and no shown code removes entries.
	 */
	private static Hashtable authConfTable = new Hashtable ();

	/**
	 * Constructor
	 */
	public AppsPermission (UIArgumentSupplier argumentSupplier)
	{
		this.argumentSupplier = argumentSupplier;
		// Called here so authFlags is settled before any query.
		refresh ();
	}

	/**
	 * Refresh the permissions
	 */
	public void refresh ()
	{
		ServerPacket vxssPacket;
		Object [] authData;
		boolean gotAuthData = false;

		if (rbsAgent == null)
			rbsAgent = new RoleBasedSecurityAgent (argumentSupplier);

		// The objects are read only when the status code is 0; any other status falls through to
		// auth.conf.
		vxssPacket = rbsAgent.getVxssInfo();
		if (vxssPacket.getStatusCode () == 0)
		{
			authData = vxssPacket.getObjects ();

			// If true, no authentication needed on this system
			// Else if NBAC enabled, use NBAC
			if (((Boolean)(authData [NUM_RBS_VXSS_INFO - 2])).equals (Boolean.TRUE))
			{
				// A null array makes isAppAuthorized return true for every application. The test
				// above reads slot 8 - 2 = 6, which is VXSS_USE_INDEX.
				authFlags = null;  // no restrictions
				gotAuthData = true;
			}
			else if (((Boolean)(authData [NUM_RBS_PRIVILEGES - 1])).equals (Boolean.TRUE))
			{
				// Reached when slot 5 - 1 = 4, RBS_CONFIGURED_INDEX, is TRUE. These flags skip
				// calculateAuthorization, so no host-type filtering applies.
				authFlags = getAuthorizationFromRBS (authData);
				gotAuthData = true;
			}
		}

		// Only this path assigns userAuthorizationString; the RBS paths leave the previous value,
		// which is null on the first refresh.
		if (gotAuthData == false)
		{
			// If we reach here, we could not get the information from RBS,
			// so use the old method to get the authorization flags (i.e., authconf file).
			authFlags = getAuthorizationFromAuthConf ();
		}
	}

	/**
	 * Returns true if the user has administrator privileges for
	 * one or more of the NetBackup applications.
	 * @return	true if the user has any administrator privileges.
	 */
	public boolean hasAdminPrivileges ()
	{
		// When authFlags is null every application reports true, so the first loop pass already
		// returns true.
		boolean hasAdminPrivileges = false;
		int i;

		// Check for useful NBAC privileges for the applications
		for (i = 0; i < NUM_APPS; i++)
		{
			// Role-based management would hit the default branch of isAppAuthorized and always
			// count, so it is excluded. JBP only counts through the entry checks below.
			if ( (i != APP_ROLE_BASED_MGMT) && (i != APP_JBP))
			{
				if (isAppAuthorized (i))
				{
					hasAdminPrivileges = true;
					break;
				}
			}
		}

		if (hasAdminPrivileges == false)
		{
			if (isAppAuthorized (APP_JBP))
			{
				// "JBP" is the PC field here. For "Admin=MM JBP=RAWPART" the second check grants;
				// a null string never grants.
				if (getAuthorization ("JBP", "ALL", userAuthorizationString))
				{
					hasAdminPrivileges = true;
				}
				else if (getAuthorization ("JBP", "RAWPART", userAuthorizationString))
				{
					hasAdminPrivileges = true;
				}
			}
		}

		return hasAdminPrivileges;
	}

	/**
	 * Returns true if the user is authorized to administer
	 * the specified NBAC application.
	 *
	 * @param app	application to check, one of the APP_* values in this class.
	 * @return	true if user is authoirzed to administer app.
	 */
	public boolean isAppAuthorized (int app)
	{
		boolean result;

		// A null array, a negative index or one past the array all give true.
		if ( (authFlags != null) && (app >= 0) && (app < authFlags.length))
		{
			switch (app)
			{
				case APP_MEDIA_MGMT:
					result = authFlags [PosnMM];
					break;
				case APP_STORAGE_UNIT_MGMT:
					result = authFlags [PosnSUM];
					break;
				case APP_BACKUP_POLICY_MGMT:
					result = authFlags [PosnBPM];
					break;
				case APP_JBP:
					result = authFlags [PosnBAR];
					break;
				case APP_REPORTS:
					result = authFlags [PosnREP];
					break;
				case APP_ACTIVITY_MONITOR:
					result = authFlags [PosnAM];
					break;
				case APP_DEVICE_MONITOR:
					result = authFlags [PosnDM];
					break;
				case APP_NETBACKUP_ASSISTANT:
					result = authFlags [PosnASST];
					break;
				case APP_CATALOG:
					result = authFlags [PosnCAT];
					break;
				case APP_VAULT:
					result = authFlags [PosnVAULT];
					break;
				case APP_HOST_PROPERTIES:
					result = authFlags [PosnHPD];
					break;
				// Reached for APP_ROLE_BASED_MGMT, which has no position mapped here.
				default:
					result = true;
			}
		}
		else // If NBAC is off, the authFlags array is null, so return true to allow all.
		{
			result = true;
		}
		return result;
	}

	/**
	 * Get authorization flags that indicate which applications can be administered.
	 * authorization flags returned in same order as structured app definitions
	 * written by getApplications (). */
	private boolean [] getAuthorizationFromRBS (Object [] authData)
	{

		boolean [] flags;
		boolean mmPriv;

		// Slot APP_ROLE_BASED_MGMT stays false; isAppAuthorized ignores it anyway. mmPriv below is
		// true if either the server or the admin slot is TRUE.
		flags = new boolean [NUM_APPS];

		// The server or administrator privilege determines the privileges
		// for all applications except JBP.
		mmPriv = ( ((Boolean)(authData [RBS_SERVER_INDEX])).equals(Boolean.TRUE)) ||
			 ( ((Boolean)(authData [RBS_ADMIN_INDEX])).equals (Boolean.TRUE)); 
	
		flags [APP_MEDIA_MGMT] = mmPriv;
		flags [APP_STORAGE_UNIT_MGMT] = mmPriv;
		flags [APP_ACTIVITY_MONITOR] = mmPriv;
		flags [APP_DEVICE_MONITOR] = mmPriv;
		flags [APP_HOST_PROPERTIES] = mmPriv;

		flags [APP_BACKUP_POLICY_MGMT] = mmPriv;
		flags [APP_REPORTS] = mmPriv;
		flags [APP_CATALOG] = mmPriv;
		flags [APP_VAULT] = mmPriv;
		flags [APP_NETBACKUP_ASSISTANT] = mmPriv;


		// Always enable the JBP application
		flags [APP_JBP] = true;

		return flags;

	}

	/**
	 * Get the authorization flags from the auth.conf file. */
	private boolean [] getAuthorizationFromAuthConf ()
	{
		// Lookup order: cache by server name, then a local read when the server is the connected
		// host, otherwise a remote read. Next comes the cache entry for the connected host, then
		// the local file. Only a non-null read is cached, under the server name.
		String serverName = argumentSupplier.getServerName ();
		ServerRequest serverRequest = argumentSupplier.getServerRequest ();
		String auth [];

		// try to find cached info in the hashtable
		auth = (String[])authConfTable.get (serverName);
		if (auth == null)
		{
			// if local master, then can use old method for authConf file
			if (serverName.equals (serverRequest.getHost ()))
			{
				auth = serverRequest.getAuthConfFileData ();
			}
			else
			{
				// for remote master connection, get the auth to put in the table

				auth = getAuthConfPacket ();
			}

			// if can't get server's auth.conf, then try client host's auth.conf
			if (auth == null)
			{
				// This key holds data only if an earlier call had the connected host as its
				// server.
				auth = (String[])authConfTable.get (serverRequest.getHost ());
			}
			else // cache the info
			{
				authConfTable.put (serverName, auth);
			}
		}

		// if the hashtable and remote connection don't help, get the client's auth.conf
		if (auth == null)
		{
			auth = serverRequest.getAuthConfFileData ();
		}

		// got auth.conf info for the server, so continue
		userAuthorizationString = getUserAuthorizationString (auth, serverRequest.getUser (), serverRequest.getPC ());
		// The string is kept for hasAdminPrivileges. getPC() is passed as the caseInsensitive flag
		// for user matching.
		return calculateAuthorization (parseUserAuthorizationString (userAuthorizationString));
	}


	/**
	 * Get the contents of the auth.conf file from the master server.
	 * returns data from auth.conf if server request succeeds
	 * returns null if the server request fails.
	 */
	private String [] getAuthConfPacket ()
	{
		// Returns null when host info or the file read fails, so the caller falls back to other
		// sources.
		String data [] = null;
		ServerRequest serverRequest = argumentSupplier.getServerRequest ();
		ServerRequestPacket rPacket = null;
		String serverName;
		String path = null;

		serverName = argumentSupplier.getServerName ();
		// Get server info.
		if (hostGenderAgent == null)
		{
			hostGenderAgent = new HostGenderAgent (argumentSupplier);
		}
		ServerPacket packet;
		packet = hostGenderAgent.getHostGenderInfo (serverName, false);
		if (packet.getStatusCode () == 0)
		{
			// Kept in the field so calculateAuthorization can reuse it without a second query.
			hostGenderInfo = (HostGenderInfo)packet.getObjects ()[0];
			path = hostGenderInfo.getNB_BinPath ();
			if (hostGenderInfo.isWindows ())
			{
				// Two levels up from the bin path, e.g. "C:\a\b\bin" gives
				// "C:\a\b\bin\..\..\java\auth.conf", the file C:\a\java\auth.conf.
				path += "\\..\\..\\java\\auth.conf";
			}
			else
			{
				path += "/../../java/auth.conf";
			}

			try
			{
				rPacket = serverRequest.readFile (path, serverName);
				if (rPacket != null && rPacket.statusCode == 0)
				{
					data = rPacket.dataFromServer;
				}
			}
			catch (ServerException se)
			{
				// trace serverException
				System.out.println ("Error getting the auth.conf file:");
				// The exception is only printed; data stays null.
				se.printStackTrace ();
			}
		}
		packet = null;

		rPacket = null;
		serverName = null;
		serverRequest = null;
		return data;
	}

	/**
	 * Determine which of the Apps we are allowed to launch from the
	 * RBS/NBAC and the host.  This function filters the
	 * list based on the host type.
	 *
	 * @return	modified array of apps that can be allowed.
	 */
	private boolean [] calculateAuthorization (boolean [] authFlags)
	{
		// Works on a copy so the caller's array is left unchanged.
		boolean tmpAuthFlags [] = new boolean [authFlags.length];
		System.arraycopy (authFlags, 0, tmpAuthFlags, 0, authFlags.length);

		// Stays 2 when no host info can be fetched, so only JBP survives in that case.
		int hostType = 2;
		// Reuses the info from getAuthConfPacket when it is still set; otherwise a fresh agent is
		// created.
		if (hostGenderAgent == null || hostGenderInfo == null)
		{
			hostGenderAgent = new HostGenderAgent (argumentSupplier);
			String serverName = argumentSupplier.getServerName ();
			ServerPacket packet;
			packet = hostGenderAgent.getHostGenderInfo (serverName, false);
			if (packet.getStatusCode () == 0)
			{
				hostGenderInfo = (HostGenderInfo)packet.getObjects ()[0];
			}
		}

		// At this point, we probably have a hostGenderInfo object
		if (hostGenderInfo != null)
		{
			hostType = hostGenderInfo.getHostType ();
		}

		// Restrict the applications based on the type of the host as specified by
		// the HostGenderInfo class.
		switch (hostType)
		{
			case 0:
				// No restrictions for this host type
				break;
			// SUM and BPM are cleared here, so the assistant flag derived after the switch ends
			// false for this host type.
			case 1:
				// Only MM, JBP, AM and DM remain available for this host type
				for (int i = 0; i < tmpAuthFlags.length; i++)
				{
					if (i != APP_JBP && i != APP_ACTIVITY_MONITOR && i != APP_DEVICE_MONITOR && i != APP_MEDIA_MGMT)
					{
						tmpAuthFlags [i] = false;
					}
				}
				break;
			default:
				// Only JBP remains available for all other host types
				for (int i = 0; i < tmpAuthFlags.length; i++)
				{
					if (i != APP_JBP)
					{
						tmpAuthFlags [i] = false;
					}
				}
				break;
		}

		// The assistant is available if the user has both MM and SUM,
		// or has BPM.
		tmpAuthFlags [PosnASST] = (tmpAuthFlags [PosnMM] && tmpAuthFlags [PosnSUM]) || tmpAuthFlags [PosnBPM];

		// Cleared so the next refresh queries the host again rather than reusing stale info.
		hostGenderAgent = null;
		hostGenderInfo = null;
		return tmpAuthFlags;
	}

	/**
	 * Parse the auth string into an array of authflags.  Need to
	 * 'parse' the string because so many elements in 'auth' apply
	 * to MM, JBP, HPD, and the Admin APPs.
	 *
	 * @return	array of booleans, indicitating which apps user is authorized to admin.
	 */
	private boolean [] parseUserAuthorizationString (String auth)
	{
		boolean [] authFlags;

		// PosnASST and PosnNBAC are left false here; calculateAuthorization later derives the
		// assistant flag.
		authFlags = new boolean [NUM_APPS];

		// Application is visible / allowed when a given privilege is allowed.

		// Determine MM Privs
		authFlags [PosnMM] = getAuthorization ("Admin", "MM", auth);

		// Determine SUM Privs
		authFlags [PosnSUM] = getAuthorization ("Admin", "SUM", auth);

		// Determine BPM Privs
		authFlags [PosnBPM] = getAuthorization ("Admin", "BPM", auth);

		// Determine BAR Privs
		authFlags [PosnBAR] = getAuthorization ("Admin", "BAR", auth) ||
			getAuthorization ("Admin", "JBP", auth);

		// Determine Reports Privs
		authFlags [PosnREP] = getAuthorization ("Admin", "REP", auth);

		// Determine AM Privs
		authFlags [PosnAM] = getAuthorization ("Admin", "AM", auth);

		// Determine DM Privs
		authFlags [PosnDM] = getAuthorization ("Admin", "DM", auth);

		// Determine CAT Privs
		authFlags [PosnCAT] = getAuthorization ("Admin", "CAT", auth);

		// Determine VLT Privs
		authFlags [PosnVAULT] = getAuthorization ("Admin", "VLT", auth);

		// Determine HPD Privs
		authFlags [PosnHPD] = getAuthorization ("Admin", "HPD", auth);

		return authFlags;
	}

	/**
	 * Obtains authorization for a given PC and appname based on an
	 * authorization string (typically from auth.conf file for the user
	 * under consideration).  The string holds space-separated PC=apps entries,
	 * where the appnames are plus-delimited.  So search for a matching PC and then
	 * search for a match in the list of appnames.  If one matches, or if "all"
	 * is listed, the user is authorized.  If appname has length 0, then
	 * the user does not care which appname in the PC list they match as long as
	 * they match the PC.
	 */
	private boolean getAuthorization (
	String reqPC,
	String reqApp,
	String confResult)
	{
		boolean			hasAuth;			// true if user has authorization
		StringTokenizer	token;
		StringTokenizer	permTok;
		String			pc;
		String			apps;
		String			appname;

		if (confResult == null)
		{
			confResult = "";
		}

		// Matching is case-insensitive and scans every entry; a later match can grant but nothing
		// revokes. For "Admin=MM+SUM JBP=ALL", ("Admin","SUM") gives true and ("Admin","BPM")
		// gives false. A null or empty string gives false.
		hasAuth = false;
		if (confResult.length () > 0)
			token = new StringTokenizer (confResult, " ");  // need to parse by spaces
		else
			token = null;

		while ((null != token) && (token.hasMoreTokens ()))
		{
			confResult = token.nextToken ();  // unfortunately, we have to re-take out confresult
			permTok = new StringTokenizer (confResult, "=");

			// if we have a PC to check
			if ((permTok.hasMoreTokens ()) && (permTok.nextToken ().equalsIgnoreCase (reqPC)))
			{
				// If the requested appname is empty, then the user has permission
				// to do anything.
				if (reqApp.length () == 0)
				{
					hasAuth = true;
					break;
				}
				else if (permTok.hasMoreTokens ())
				{
					// An entry with no "=" part matches the PC but grants nothing unless reqApp is
					// empty.
					apps = permTok.nextToken ();
					// tokenize the plus-delimited appnames
					permTok = new StringTokenizer (apps, "+");  // check if appname matches exactly
					// or check if "all" for appname
					while (permTok.hasMoreTokens ())
					{
						appname = permTok.nextToken ();
						if (appname.equalsIgnoreCase ("all"))
						{
							hasAuth = true;
						}
						else if (appname.equalsIgnoreCase (reqApp))
						{
							hasAuth = true;
						}
					}
				}
			}
		}

		return hasAuth;
	}

	/**
	 * This method finds the line of text in auth.conf that
	 * matches the authenticated user.  The first line that
	 * matches the user literally is returned; otherwise the
	 * last * line is used -- literal matches get higher
	 * priority than * matches.
	 *
	 * returns string describing lines that match the specified
	 * user.
	 */
	private String getUserAuthorizationString (String data [], String user, boolean caseInsensitive)
	{
		// Each line is a user name followed by PC=apps fields. "u1 Admin=ALL JBP=ALL" yields
		// "Admin=ALL JBP=ALL ", with a trailing space. Lines with fewer than two tokens are logged
		// and skipped. No lines gives "".
		String authString = "";
		String garbagePC = "";
		String wildcardString = "";
		StringTokenizer token;
		String confResult;
		String field;
		int wildcardFound = 0;
		int authFound = 0;

		for (int i = 0; data != null && i < data.length; i++)
		{
			confResult = data [i];
			token = new StringTokenizer (confResult, " ");
			try
			{
				// Read the PC from the string
				garbagePC = new String (token.nextToken ());
				// Read the Application list
				authString = new String (token.nextToken () + " ");

				while (token.hasMoreTokens ())
				{
					field = new String (token.nextToken () );
					authString += field + " ";
				}

				// Check if we have a match
				if (caseInsensitive)
				{
					if (garbagePC.equalsIgnoreCase (user))
					{
						authFound = 1;
						// The first literal match wins. Among "*" lines the last one wins, because
						// each overwrites wildcardString.
						break;
					}
				}
				else if (garbagePC.equals (user))
				{
					authFound = 1;
					break;
				}
				// If we don't have a direct match yet
				// see if we got a wildcard so we can use it for later if we don't find a real match.
				if (authFound == 0 && garbagePC.equals ("*"))
				{
					wildcardFound = 1;
					wildcardString = authString;
				}
			}
			// If the file is not formatted the way we expect it, there will be execptions thrown
			// by the token library.
			catch (NoSuchElementException nsee)
			{
				System.out.println ("getAuthorizationString: " + nsee);
			}
		}

		// If no direct match from authorization strings, then use the wildcard entry, if we found one.
		if (authFound == 0)
		{
			if (wildcardFound != 0)
			{
				authString = wildcardString;
			}
			else  // no entry found for this user
			{
				authString = "";
			}
		}
		return authString;
	}

}
