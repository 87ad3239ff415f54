/*
 * Reads and writes per-host configuration by running server-side admin commands through pooled
 * ServerRequest objects and role-based-security calls, and flattens the replies into a Hashtable
 * of CLI_* and API_* keys. A get call sets the shared fields m_HostName, m_HostType and
 * m_ActionType, clears m_ConfigTable, and getsetHostData then walks the command types from the
 * highest index down to BASE_COMMAND. For each type, fireSingle picks the request that matches the
 * command and action, and parseResult with updateConfigTable folds the reply lines into the table.
 * A set call walks the same path with m_ConfigDialogTable as input, where the extract helpers turn
 * entries into command-line switches and remove the keys they consume. Multi-host calls add a
 * "host." prefix to keys through mergeHTable and strip it through filterHostProps. A
 * retention-level read also loads a policies model and blocks on lockObjPolicies until
 * PoliciesCallback appends schedule names and notifies.
 */
package vrts.nbu.admin.config;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModel;
import vrts.nbu.admin.bpmgmt.BackupPoliciesModelCallback;
import vrts.nbu.admin.bpmgmt.ScheduleNode;
import vrts.nbu.admin.icache.PolicyPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.RoleBasedSecurityAgent;
import vrts.nbu.admin.icache.RoleBasedSecurityInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Holds per-call state in instance fields that fireSingle, the extract helpers and
 * updateConfigTable all read, so each public get/set entry point sets those fields before it
 * starts the command walk.
 */
public class DataManager implements HPConstants, LocalizedConstants, NBUConstants, FrameworkConstants
{
	private UIArgumentSupplier m_ArgSup;// The argument supplier
	private ServerRequestPool pool;// The server request pool handler
	/**
	 * Output of a get: base key=value pairs plus CLI_GA_*, CLI_RL_RL<n>, CLI_RL_MAX_SUPPORTED,
	 * CLI_CA_CLIENT_ATTRIBUTES and API_ROLE_ENTRIES; one instance reused across calls and cleared
	 * by initialize.
	 */
	private Hashtable m_ConfigTable;// Config Host detail table
	/**
	 * Input of a set; extractGA, extractRL, buildAndExtBPC and updateRBSHost remove the keys they
	 * consume, so the caller's table shrinks as commands run.
	 */
	private Hashtable m_ConfigDialogTable;// Config Dialog table
	/**
	 * Indexed by the command-type constants below; filled once by generateCLI.
	 */
	private String[] m_CommandTypeSpecs;// List of command types supported
	private String m_HostName;// The host name
	RoleBasedSecurityAgent m_rbsAgent = null;// optional RoleBasedSecurityAgent access class
	/**
	 * Command-type indices; getsetHostData counts down from NUM_COMMANDS - 1, so the order of
	 * these values is the order the commands run in.
	 */
	public static int BASE_COMMAND = 0;// Indicates the basic host configuration
	public static int GLOBAL_ATTRIBUTES = 1;// Indicates command bpconfig
	public static int RETENTION_LEVEL = 2;// Indicates command bpretlevel
	public static int BP_CLIENT = 3;// Indicates command bpclient
	public static int RBS_CLASS = 4;// Indicates command Get/Update Roles
	public static int RETENTION_LEVEL_TMP = 5;// Indicates command bpretlevel -js
	public static int NUM_COMMANDS = 6;
	/**
	 * Action types stored in m_ActionType; get and set entry points assign it on entry.
	 */
	public static int GET_DATA = 0;
	public static int SET_DATA = 1;
	private int m_ActionType = GET_DATA;// Type of Action Get From Host/Set to Host
	/**
	 * Count of pipe-separated fields in each API_ROLE_ENTRIES entry; updateRBSHost reads the last
	 * field at index numColumns - 1.
	 */
	private static final int numColumns = 5;// Number of fields per role entry
	/**
	 * fireSingle runs the global-attribute, retention-level and client commands only when this is
	 * 1, and skips the role calls only when it is 3.
	 */
	private int m_HostType = 0;// Type of the host
	private static String debugHeader_ = "Config.DataManager-> ";
	static final int DEFAULT_DEBUG_LEVEL = 8;

	/**
	 * Builds the command strings once; the request pool comes from a shared singleton, and
	 * requests are borrowed from it per call.
	 */
	public DataManager(UIArgumentSupplier parArgSup)
	{
		m_ArgSup = parArgSup;
		pool = ServerRequestPool.getInstance();
		generateCLI();
	}// End of DataManager()

	/**
	 * For every host name from HPD, runs getHostConfig and copies its entries in under a "host."
	 * prefix. The copy is needed because getHostConfig returns m_ConfigTable itself, which the
	 * next host's call clears. Example: host "a" with CLI_GA_MAX_JOBS=4 yields
	 * "a.CLI_GA_MAX_JOBS"=4.
	 */
	public Hashtable getHostsConfig(int hostType) throws ServerException
	{
		Enumeration hnamesEnum = HPD.getHostNamesEnum();
		Hashtable hosttable = new Hashtable();
		while (hnamesEnum.hasMoreElements())
		{
			String hostName = (String) hnamesEnum.nextElement();
			hosttable = mergeHTable(hosttable, getHostConfig(hostName, hostType), hostName);
		}
		return hosttable;
	}// End of getHostsConfig()

	/**
	 * Writes every entry of t2 into t1 as prefix + "." + key and returns t1 itself; values are
	 * cast to String, so t2 must hold only strings.
	 */
	public Hashtable mergeHTable(Hashtable t1, Hashtable t2, String prefix)
	{
		Enumeration hashEnum = t2.keys();
		while (hashEnum.hasMoreElements())
		{
			String key = (String) hashEnum.nextElement();
			t1.put(prefix + "." + key, (String) t2.get(key));
		}
		return t1;
	}// End of mergeHTable()

	/**
	 * Returns the shared m_ConfigTable, not a copy; a later get on this instance clears it, so
	 * callers that keep the result must copy it first.
	 */
	public Hashtable getHostConfig(String hostName, int hostType) throws ServerException
	{
		m_ActionType = GET_DATA;
		m_HostName = hostName;
		m_HostType = hostType;
		initialize();
		getConfigData();
		return (m_ConfigTable);
	}// End of getHostConfig()

	/**
	 * Cuts the combined dialog table down to each host's own keys, with the prefix removed, and
	 * sends them one host at a time.
	 */
	public void setHostsConfig(Hashtable confgdlgHTable, int hostType) throws ServerException
	{
		Enumeration hnamesEnum = HPD.getHostNamesEnum();
		while (hnamesEnum.hasMoreElements())
		{
			String hostName = (String) hnamesEnum.nextElement();
			Hashtable m_ConfigDialogTable = filterHostProps(confgdlgHTable, hostName);
			setHostConfig(hostName, m_ConfigDialogTable, hostType);
		}
	}// End of setHostsConfig()

	/**
	 * The action flag goes back to GET_DATA only when execSerReq returns normally; if it throws,
	 * the flag stays SET_DATA until the next entry point assigns it.
	 */
	public void setHostConfig(String hostName, Hashtable confgdlgHTable, int hostType) throws ServerException
	{
		m_ActionType = SET_DATA;
		m_HostName = hostName;
		m_HostType = hostType;
		m_ConfigDialogTable = null;
		m_ConfigDialogTable = confgdlgHTable;
		execSerReq();
		m_ActionType = GET_DATA;// reverse back
	}// End of setHostConfig()

	/**
	 * Creates the result table on first use and empties it on later uses, so each get starts from
	 * no keys.
	 */
	private void initialize()
	{
		if (m_ConfigTable == null) m_ConfigTable = new Hashtable();//Initiate Hashtable
		else m_ConfigTable.clear();// Clear the Table
	}// End of initialize()

	/**
	 * Each shell command is a quoted path plus " -M " so that setHostSwitch can append the host
	 * name; with path P, bpconfig becomes "\"Pbpconfig\" -M host". BASE_COMMAND and RBS_CLASS stay
	 * empty because fireSingle serves them through ServerRequest and the role agent instead of a
	 * shell command.
	 */
	private void generateCLI()// Generate the commands for communicating with the server
	{
		m_CommandTypeSpecs = new String[NUM_COMMANDS];
		String strNbAdminCmd = ServerRequestPool.getNbAdminCmdPath();
		m_CommandTypeSpecs[BASE_COMMAND] = new String("");
		m_CommandTypeSpecs[GLOBAL_ATTRIBUTES] =
			new String("\"" + strNbAdminCmd + "bpconfig" + "\" -M ");
		m_CommandTypeSpecs[RETENTION_LEVEL] =
			new String("\"" + strNbAdminCmd + "bpretlevel" + "\" -M ");
		m_CommandTypeSpecs[RETENTION_LEVEL_TMP] = m_CommandTypeSpecs[RETENTION_LEVEL];
		m_CommandTypeSpecs[BP_CLIENT] =
			new String("\"" + strNbAdminCmd + "bpclient" + "\" -M ");
		m_CommandTypeSpecs[RBS_CLASS] = new String("");
	}// End of generateCLI()

	/**
	 * Pairs the n-th value with the n-th key from the two enumerations, trims both, and keeps only
	 * keys that start with the trimmed host name plus a dot, with that prefix removed. Example:
	 * host " a " gives "a.", so "a.CLI_GA_MAX_JOBS" becomes "CLI_GA_MAX_JOBS" while "ab.X" is left
	 * out.
	 */
	public Hashtable filterHostProps(Hashtable pHTable, String hostName)
	{
		Hashtable oHTable = new Hashtable();
		hostName = hostName.trim();
		hostName = new StringBuffer().append(hostName).append(".").toString();
		Enumeration pHvalues = pHTable.elements();
		Enumeration pHkeys = pHTable.keys();
		while (pHkeys.hasMoreElements())
		{
			String value = ((String) pHvalues.nextElement()).trim();
			String key = ((String) pHkeys.nextElement()).trim();
			if (key.startsWith(hostName))
				oHTable.put(key.substring(hostName.length()), value);
		}
		return oHTable;
	}// End of filterHostProps()

	private void getConfigData() throws ServerException
	{
		execSerReq();
	}// End of getConfigData()

	/**
	 * Appends the current m_HostName to a command prefix such as "... -M ".
	 */
	private String setHostSwitch(String cli)
	{
		return new StringBuffer().append(cli).append(m_HostName).toString();
	}// End of setHostSwitch(String)

	/**
	 * Same as above but with an explicit host, which fireSingle uses so setSingle can target a
	 * host other than m_HostName.
	 */
	private String setHostSwitch(String cli, String hostName)
	{
		return new StringBuffer().append(cli).append(hostName).toString();
	}// End of setHostSwitch(String, String)

	/**
	 * Both defined actions take the same path; only an unknown value just logs.
	 */
	private void execSerReq() throws ServerException
	{
		if ((m_ActionType == GET_DATA) || (m_ActionType == SET_DATA)) getsetHostData();
		else debugPrint("ActionType not Defined");
	}// End of execSerReq()

	/**
	 * Runs every command type for the current host and action against one borrowed request, and
	 * returns that request to the pool in the finally block.
	 */
	private void getsetHostData() throws ServerException//Transfer data to/from Server
	{
		ServerRequestPacket srp = null;// The  server request packet
		Object objRetVal = null;
		int commandType = 1;// Indicates Host command type
		ServerRequest request = pool.popServerRequest();
		try
		{
		// The walk goes 5 down to 0: RETENTION_LEVEL_TMP is skipped, then roles, clients,
		// retention levels, global attributes, and BASE_COMMAND last. On a set, the earlier steps
		// have already removed their keys from m_ConfigDialogTable, so the base update sends only
		// what is left.
		commandType = NUM_COMMANDS - 1;
		// A get stops as soon as HPD.abortConnect is set; a set ignores that flag and runs every
		// command.
		while ((commandType >= 0) && ((m_ActionType == SET_DATA) || (!HPD.abortConnect)))
		{
			if (commandType != RETENTION_LEVEL_TMP)
			{
				boolean extractData = true;
				// fireSingle gives back a Boolean only when it holds false (nothing to parse, or
				// aborted), and gives back the packet otherwise.
				objRetVal = fireSingle(request, m_HostName, commandType, m_ActionType, m_HostType);
				if (objRetVal instanceof Boolean)
					extractData = ((Boolean) objRetVal).booleanValue();
				else if (objRetVal instanceof ServerRequestPacket)
				{
					srp = (ServerRequestPacket) objRetVal;
					extractData = true;
				}

				// The abort flag is checked again after the call because it can be set while a
				// command runs; an aborted get leaves the loop without parsing.
				if ((m_ActionType == SET_DATA) || (!HPD.abortConnect))
				{
					if (extractData)//Parse the result
						parseResult(srp, commandType, m_ActionType, m_ConfigTable);
				}
				else
					break;
			}
			commandType--;
		}

		// After an aborted get, the request's server interface is stopped and null is handed back
		// to the pool in place of the request.
		if ((m_ActionType == SET_DATA) || (!HPD.abortConnect))
		{
		}
		else
		{
			//disconnect request
			request.StopServerIntf();
			request = null;
		}
		}
		finally
		{
			pool.pushServerRequest(request);
		}
	}// End of getsetHostData()

	/**
	 * On status 0, a get with reply lines is folded into the table and a get with no lines throws;
	 * a successful set stores nothing. Status 227 on a client get stores an empty client list so
	 * the key still exists. Any other status throws with the server's message, and a null packet
	 * throws a generic access error.
	 */
	private void parseResult(ServerRequestPacket srp, int i, int m_ActionType, Hashtable mTable)
		throws ServerException
	{
		if (srp != null)
		{
			if (srp.statusCode == 0)
			{
				/* success */
				if (m_ActionType == GET_DATA)
				{
					if (srp.dataFromServer.length > 0)
						updateConfigTable(srp, i);
					else throw new DMServerException(this, srp.errorMessage);
				}
			}
			else if (srp.statusCode == 227)
			{
				/* no clients currently configured */
				if ((i == BP_CLIENT) && (m_ActionType == GET_DATA))
					mTable.put("CLI_CA_CLIENT_ATTRIBUTES", "");
			}
			else
			{
				/* Catch All */
				throw new DMServerException(this, srp.errorMessage);
			}
		}
		else throw new DMServerException(this, LocalizedConstants.ERROR_Error_accessing_server_0);
	}//End of parseResult()

	/**
	 * A chain of independent blocks, each matching one (commandType, actionType) pair. Between
	 * blocks, a get returns false as soon as the abort flag is set; those checks read the field
	 * m_ActionType rather than the actionType argument. Blocks that have nothing to send, or that
	 * store their results themselves, set extractData to false so the caller skips parseResult.
	 */
	private Object fireSingle(ServerRequest request, String hostName, int commandType, int actionType, int hostType)
		throws ServerException
	{
		boolean extractData = true;
		ServerRequestPacket srp = null;
		Object objRetVal = null;
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		// The base get uses the request's own host-config call instead of a shell command.
		if ((commandType == BASE_COMMAND) && (actionType == GET_DATA))
		{
			m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
				LocalizedConstants.SS_Getting_BASIC).toString());
			srp = request.getHostConfig(hostName);
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == BASE_COMMAND) && (actionType == SET_DATA))
		{
			m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
				LocalizedConstants.SS_Setting_BASIC).toString());
			// Flattens the remaining dialog entries into key=value strings; an empty table sends
			// nothing.
			String[] cfgDetails= hT2Array(m_ConfigDialogTable);
			if ((cfgDetails != null) && (cfgDetails.length != 0))
				srp = request.updateHostConfig(hostName, cfgDetails);
			else extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == GLOBAL_ATTRIBUTES) && (actionType == GET_DATA))
		{
			if (hostType == 1)
			{
				m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
					LocalizedConstants.SS_Getting_GA).toString());
				// Reads global attributes with "-l"; updateConfigTable later splits the reply by
				// field position.
				srp = request.execCommand(
					new StringBuffer().append(setHostSwitch(m_CommandTypeSpecs[commandType], hostName)).append(" -l").toString(), true);
			}
			else // only done for host type 1
				extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == RETENTION_LEVEL) && (actionType == GET_DATA))
		{
			if (hostType == 1)
			{
				m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
					LocalizedConstants.SS_Getting_RL).toString());
				// Reads retention levels with "-j"; each reply line becomes one CLI_RL_RL<n>
				// entry.
				srp = request.execCommand(
					new StringBuffer().append(setHostSwitch(m_CommandTypeSpecs[commandType], hostName)).append(" -j").toString(), true);
			}
			else
				extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		// The temporary retention type has no get of its own; only its set is served.
		if ((commandType == RETENTION_LEVEL_TMP) && (actionType == GET_DATA))
			extractData = false;
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == GLOBAL_ATTRIBUTES) && (actionType == SET_DATA))
		{
			if (hostType == 1)
			{
				// extractGA returns null when none of its keys is present, so no command runs for
				// a dialog that did not touch global attributes.
				String strExtract = extractGA(setHostSwitch(m_CommandTypeSpecs[commandType], hostName), m_ConfigDialogTable);
				if (strExtract != null)
				{
					m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
						LocalizedConstants.SS_Setting_GA).toString());
					srp = request.execCommand(strExtract, true);
				}
				else extractData = false;
			}
			else
				extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == RETENTION_LEVEL || commandType == RETENTION_LEVEL_TMP) && (actionType == SET_DATA))
		{
			if (hostType == 1)
			{
				m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
					LocalizedConstants.SS_Setting_RL).toString());
				// The level count comes from the HPD property "host.CLI_RL_MAX_SUPPORTED", which a
				// prior get stores; when it is missing or empty, nothing is sent. A value that is
				// not a number makes parseInt throw NumberFormatException.
				String str = HPD.getProperty(new StringBuffer().append(hostName).append(".").append("CLI_RL_MAX_SUPPORTED").toString());
				if (str != null && str.length() != 0)
				{
					int maxRL = Integer.parseInt(str);
					// The dialog entry for level 9 is dropped before extraction, so it is never
					// sent.
					m_ConfigDialogTable.remove("CLI_RL_RL9");// RL9 shall not be visible
					String strExtract;
					if (commandType == RETENTION_LEVEL)
						strExtract = extractRL(setHostSwitch(m_CommandTypeSpecs[commandType], hostName),
							m_ConfigDialogTable, maxRL);
					else
						strExtract = extractRLTMP(setHostSwitch(m_CommandTypeSpecs[commandType], hostName),
							m_ConfigDialogTable, maxRL);
					if (strExtract != null)
					{
						// A failure here is thrown at once rather than left to parseResult, and
						// listeners hear of the change only after a status of 0.
						srp = request.execCommand(strExtract, true);
						if (srp == null)
							throw new DMServerException(this, LocalizedConstants.ERROR_Error_accessing_server_0);
						else if (srp.statusCode != 0)
							throw new DMServerException(this, srp.errorMessage);
						vrts.nbu.admin.configure.RetentionPeriodsCommand.fireRetentionPeriodsChanged(hostName);
						if (actionType == GET_DATA)
						{
							if (srp.dataFromServer.length > 0)
								updateConfigTable(srp, commandType);
							else throw new DMServerException(this, srp.errorMessage);
						}
					}
					else extractData = false;
				}
				else extractData = false;
			}
			else
				extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == BP_CLIENT) && (actionType == GET_DATA))
		{
			if (hostType == 1)
			{
				m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
					LocalizedConstants.SS_Getting_BPCL).toString());
				srp = request.execCommand(
					new StringBuffer().append(setHostSwitch(m_CommandTypeSpecs[commandType], hostName)).append(" -All -java").toString(), true);
			}
			else
				extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == BP_CLIENT) && (actionType == SET_DATA))
		{
			if (hostType == 1)
			{
				m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
					LocalizedConstants.SS_Setting_BPCL).toString());
				// One command per client; the whole list is built before any runs.
				Vector vStrExtract = buildAndExtBPC(request,
					setHostSwitch(m_CommandTypeSpecs[commandType], hostName), m_ConfigDialogTable);
				if (vStrExtract != null && vStrExtract.size() > 0)
				{
					int vSize = vStrExtract.size();
					// Commands run in list order; the first null or non-zero reply throws and
					// leaves the rest unrun.
					for (int i = 0; i < vSize; i++)
					{
						srp = request.execCommand((String) vStrExtract.elementAt(i), true);
						if (srp == null)
							throw new DMServerException(this, LocalizedConstants.ERROR_Error_accessing_server_0);
						else if (srp.statusCode != 0)
							throw new DMServerException(this, srp.errorMessage);
						if (actionType == GET_DATA)
						{
							if (srp.dataFromServer.length > 0)
								updateConfigTable(srp, commandType);
							else throw new DMServerException(this, srp.errorMessage);
						}
					}
				}
				else extractData = false;
			}
			else
				extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		// The role list is written into m_ConfigTable by getRBSData itself, so this branch always
		// returns false and skips parseResult, whether or not it ran.
		if ((commandType == RBS_CLASS) && (actionType == GET_DATA))
		{
			if (hostType != 3)
			{
				m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
					LocalizedConstants.SS_Getting_RBS).toString());
				getRBSData(RBS_CLASS);
			}
			extractData = false;
		}
		if ((m_ActionType != SET_DATA) && (HPD.abortConnect))
			return new Boolean(false);
		if ((commandType == RBS_CLASS) && (actionType == SET_DATA))
		{
			if (hostType != 3)
			{
				m_ArgSup.showStatus(new StringBuffer().append(hostName).append(
					LocalizedConstants.SS_Setting_RBS).toString());
				updateRBSHost();
			}
			extractData = false;
		}
		// Clears the status line set by whichever branch ran.
		m_ArgSup.showStatus("");
		if (extractData) objRetVal = srp;
		else objRetVal = new Boolean(extractData);
		return objRetVal;
	}// End of fireSingle()

	/**
	 * Turns each entry into "key=value"; a tab-separated value is split into one entry per token,
	 * which undoes the tab joining of repeated base keys in updateConfigTable. Example: K ->
	 * "a\tb" gives "K=a" and "K=b". StringTokenizer drops empty tokens, so "a\t\tb" also gives two
	 * entries. Order follows the Hashtable's enumeration.
	 */
	public String[] hT2Array(Hashtable hT)
	{
		ArrayList tmpA = new ArrayList();
		String[] sa = null;
		int ctr = 0;
		Enumeration hashEnum = hT.keys();
		while (hashEnum.hasMoreElements())
		{
			String key = (String)hashEnum.nextElement();
			if(((String) hT.get(key)).indexOf("\t") != -1)
			{
				StringTokenizer tmpSt = new StringTokenizer((String) hT.get(key), "\t");
				while(tmpSt.hasMoreTokens())
				{
					tmpA.add(new StringBuffer().append(key).append("=").append(tmpSt.nextToken()).toString());
				}
			}
			else
			{
				tmpA.add(new StringBuffer().append(key).append("=").append((String) hT.get(key)).toString());
			}
			ctr++;
		}
		sa = (String[])tmpA.toArray(new String[tmpA.size()]);
		return sa;
	}//End of hT2Array()

	/**
	 * Appends one switch per key present, always in this fixed order, and removes each key it
	 * uses; values are appended as-is without quoting. Example: base "\"Pbpconfig\" -M h" with
	 * CLI_GA_MAX_JOBS=4 gives "\"Pbpconfig\" -M h -mj 4". Returns null when no key was found.
	 */
	private String extractGA(String strExtract, Hashtable hT)
	{
		boolean modifyFound = false;// Whether Element found for Modifiction or not
		if (hT.containsKey("CLI_GA_EMAIL_ADDR"))// Email Address Window
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_EMAIL_ADDR");
				hT.remove("CLI_GA_EMAIL_ADDR");
			strExtract = new StringBuffer().append(strExtract).append(" -ma ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_MAX_JOBS"))// Max job window
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_MAX_JOBS");
				hT.remove("CLI_GA_MAX_JOBS");
			strExtract = new StringBuffer().append(strExtract).append(" -mj ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_WAKEUP_INTERVAL"))// Scheduler wake up interval window
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_WAKEUP_INTERVAL");
				hT.remove("CLI_GA_WAKEUP_INTERVAL");
			strExtract = new StringBuffer().append(strExtract).append(" -wi ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_MAX_BU_COPY"))// Max number of back copies allowed window
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_MAX_BU_COPY");
				hT.remove("CLI_GA_MAX_BU_COPY");
			strExtract = new StringBuffer().append(strExtract).append(" -max_copies ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_SCH_BU_ATTEMPTS"))// Number of tries a scheduled  back up window
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_SCH_BU_ATTEMPTS");
				hT.remove("CLI_GA_SCH_BU_ATTEMPTS");
			strExtract = new StringBuffer().append(strExtract).append(" -tries ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_SCH_BU_ATTEMPTS_PER"))//Interval between tries of a back up window
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_SCH_BU_ATTEMPTS_PER");
				hT.remove("CLI_GA_SCH_BU_ATTEMPTS_PER");
			strExtract = new StringBuffer().append(strExtract).append(" -period ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_STATUS_REP_INT"))// Minutes between Status Reports
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_STATUS_REP_INT");
				hT.remove("CLI_GA_STATUS_REP_INT");
			strExtract = new StringBuffer().append(strExtract).append(" -ha ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_RET_LOGS_DURATION"))//Write of # days log files kept
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_RET_LOGS_DURATION");
				hT.remove("CLI_GA_RET_LOGS_DURATION");
			strExtract = new StringBuffer().append(strExtract).append(" -kl ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_MEDIA_MNT_TIMEOUT"))//Media Mount Time out
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_MEDIA_MNT_TIMEOUT");
				hT.remove("CLI_GA_MEDIA_MNT_TIMEOUT");
			strExtract = new StringBuffer().append(strExtract).append(" -to ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_COMP_CATALOG_TIME"))// Compress catalogs
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_COMP_CATALOG_TIME");
				hT.remove("CLI_GA_COMP_CATALOG_TIME");
			strExtract = new StringBuffer().append(strExtract).append(" -cd ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_KEEP_TIR_INFO"))// Keep true image restore info
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_KEEP_TIR_INFO");
				hT.remove("CLI_GA_KEEP_TIR_INFO");
			strExtract = new StringBuffer().append(strExtract).append(" -kt ").append(tmp).toString();
		}
		if (hT.containsKey("CLI_GA_MAX_MULTI_HOSTED_DRIVE"))// Multi-hosted drive setting
		{
			modifyFound = true;
			String tmp = (String) hT.get("CLI_GA_MAX_MULTI_HOSTED_DRIVE");
				hT.remove("CLI_GA_MAX_MULTI_HOSTED_DRIVE");
			strExtract = new StringBuffer().append(strExtract).append(" -mdtm ").append(tmp).toString();
		}
		if (modifyFound == true) return strExtract;
		return null;
	}// End of extractGA()

	/**
	 * For each level below maxRL that has an entry, sends the first three tab-separated tokens
	 * after " -jr " and removes the entry. Example: "a\tb\tc\tP:S\t" gives " -jr a b c", which
	 * drops the schedule names PoliciesCallback appended. Fewer than three tokens makes nextToken
	 * throw NoSuchElementException. Returns null when the length did not grow.
	 */
	private String extractRL(String strExtract, Hashtable hT, int maxRL)
	{
		String tmp;
		StringTokenizer rl;
		int len = strExtract.length();
		for (int i = 0; i < maxRL; i++)
			if (hT.containsKey(new StringBuffer().append("CLI_RL_RL").append(i).toString()))
			{
				rl = new StringTokenizer((String) hT.get(new StringBuffer().append("CLI_RL_RL").append(i).toString()), "\t");
					hT.remove(new StringBuffer().append("CLI_RL_RL").append(i).toString());
				tmp = new StringBuffer().append(rl.nextToken()).append(" ").append(rl.nextToken()).append(" ").append(rl.nextToken()).toString();
				strExtract = new StringBuffer().append(strExtract).append(" -jr ").append(tmp).toString();
			}
		if (strExtract.length() == len) return null;
		return strExtract;
	}// End of extractRL()

	/**
	 * Same as extractRL, but emits " -js " for the temporary retention command type.
	 */
	private String extractRLTMP(String strExtract, Hashtable hT, int maxRL)
	{
		String tmp;
		StringTokenizer rl;
		int len = strExtract.length();
		for (int i = 0; i < maxRL; i++)
			if (hT.containsKey(new StringBuffer().append("CLI_RL_RL").append(i).toString()))
			{
				rl = new StringTokenizer((String) hT.get(new StringBuffer().append("CLI_RL_RL").append(i).toString()), "\t");
					hT.remove(new StringBuffer().append("CLI_RL_RL").append(i).toString());
				tmp = new StringBuffer().append(rl.nextToken()).append(" ").append(rl.nextToken()).append(" ").append(rl.nextToken()).toString();
				strExtract = new StringBuffer().append(strExtract).append(" -js ").append(tmp).toString();
			}
		if (strExtract.length() == len) return null;
		return strExtract;
	}// End of extractRLTMP()

	/**
	 * Consumes CLI_CA_CLIENT_ATTRIBUTES and returns null when it is absent. Otherwise it lists the
	 * clients the server already has, emits -update for the wanted clients already present and
	 * -add for new ones, and emits -delete for each server client the value does not name.
	 * Example: server has a,b and the value names a and c, giving a -update, c -add, b -delete. An
	 * empty value names no clients, so every existing client gets -delete.
	 */
	private Vector buildAndExtBPC(ServerRequest request, String strExtract, Hashtable hT)
		throws ServerException
	{
		String aVal = (String) hT.get("CLI_CA_CLIENT_ATTRIBUTES");
		hT.remove("CLI_CA_CLIENT_ATTRIBUTES");
		if (aVal != null)
		{
			ServerRequestPacket srpQueryClients = request.execCommand(
				new StringBuffer().append(strExtract).append(" -All -java").toString(), true);
			Vector existingClients = new Vector(1);
			// Without a client listing, updates cannot be told apart from adds, so the set is
			// abandoned with an access error.
			if (srpQueryClients == null || srpQueryClients.dataFromServer.length <= 0)
			{
				if (srpQueryClients == null)
					debugPrint(4, "SRP was null executing bpclient");
				else if (srpQueryClients.dataFromServer.length == 0)
					debugPrint(4, "Data missing executing bpclient");

				throw new DMServerException(this, LocalizedConstants.ERROR_Error_accessing_server_0);
			}
			int srpsDataLen = srpQueryClients.dataFromServer.length;
			// The loop has no increment of its own; the inner while moves i forward.
			for	(int i = 0; i < srpsDataLen;)
			{
				String clientName = null;
				while (clientName == null && i < srpsDataLen)
				{
					if (srpQueryClients.dataFromServer[i].
						startsWith(parse_ClientName))
					{
						clientName = srpQueryClients.dataFromServer[i].substring(
							parse_ClientName.length());
						existingClients.add(clientName);
						// After a name line, i moves 7 lines on in total (6 here plus the i++
						// below), the same record length updateConfigTable uses when it parses
						// this listing.
						i += 6;// skip the rest of data for this client ....
					}
					i++;
				}
			}
			// Use the pre built information
			Vector scripts = new Vector(1);
			StringTokenizer rawClientAttr = new StringTokenizer(aVal, ",");
			while (rawClientAttr.hasMoreTokens())
			{
				// Each comma-separated entry is the client name followed by nine pipe-separated
				// fields, in the order updateConfigTable's BP_CLIENT branch writes them; each
				// nextToken below consumes one field.
				StringTokenizer clientAttr = new StringTokenizer(rawClientAttr.nextToken(), "|");
				StringBuffer script = new StringBuffer(strExtract);
				String clientName = clientAttr.nextToken();
				script.append(new StringBuffer().append(" -client ").append(clientName).toString());
				if (existingClients.contains(clientName))
				{
					script.append(" -update ");
					existingClients.remove(clientName);
				}
				else
					script.append(" -add ");
				script.append(new StringBuffer().append(" -connect_nr_port ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -free_browse ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -list_restore ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -max_jobs ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -no_callback ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -WOFB_enabled ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -WOFB_FIM ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -WOFB_usage ").append(clientAttr.nextToken()).toString());
				script.append(new StringBuffer().append(" -WOFB_error ").append(clientAttr.nextToken()).toString());
				scripts.add(script.toString());
			}
			for (int i = 0; i < existingClients.size(); i++)
			{
				StringBuffer script = new StringBuffer(strExtract);
				script.append(new StringBuffer().append(" -client ").append((String)existingClients.elementAt(i)).toString());
				script.append(" -delete");
				scripts.add(script.toString());
			}//Finished adding remove client scripts to list
			return scripts;
		}
		return null;
	}// End of buildAndExtBPC()

	/**
	 * Folds one reply into m_ConfigTable according to the command type i.
	 */
	private void updateConfigTable(ServerRequestPacket srp, int i)
	{
		if (i == BASE_COMMAND)
		{
			for (int j = 0; j < srp.dataFromServer.length; j++)
			{
				if (srp.dataFromServer[j] != null)
				{
					// For a base line, text before the first '=' is the key and text after it is
					// the value; a repeated key gets its new value appended after a tab. Example:
					// "A=1" then "A=2" gives A="1\t2". A line with no '=' or with '=' first is
					// stored whole as a key with an empty value.
					int index = srp.dataFromServer[j].indexOf("=");
					if (index > 0 && index < srp.dataFromServer[j].length())
					{
						if (!m_ConfigTable.containsKey(srp.dataFromServer[j].substring(0, index).trim()))
							m_ConfigTable.put(srp.dataFromServer[j].substring(0, index).trim(),
								srp.dataFromServer[j].substring(index + 1).trim());
						else
							m_ConfigTable.put(srp.dataFromServer[j].substring(0, index).trim(),
								new StringBuffer().append(m_ConfigTable.get(srp.dataFromServer[j].substring(0, index).trim())).append("\t").append(srp.dataFromServer[j].substring(index + 1).trim()).toString());
					}
					else m_ConfigTable.put(srp.dataFromServer[j], "");
				}
			}
		}// End of if BASE_COMMAND
		if (i == GLOBAL_ATTRIBUTES)
		{
			for (int j = 0; j < srp.dataFromServer.length; j++)
			{
				if (srp.dataFromServer[j] != null)
				{
					// Each line is split on whitespace and read by position; 15 tokens are
					// consumed, so a shorter line throws NoSuchElementException. A later line
					// overwrites the keys of an earlier one.
					StringTokenizer config =
						new StringTokenizer(srp.dataFromServer[j]);
					String email = config.nextToken();
					// The server's "*NULL*" placeholder becomes an empty address.
					if (email.equals("*NULL*")) email = "";
					m_ConfigTable.put("CLI_GA_EMAIL_ADDR", email);
					m_ConfigTable.put("CLI_GA_WAKEUP_INTERVAL", config.nextToken());
					m_ConfigTable.put("CLI_GA_SCH_BU_ATTEMPTS_PER", config.nextToken());
					m_ConfigTable.put("CLI_GA_MAX_JOBS", config.nextToken());
					m_ConfigTable.put("CLI_GA_SCH_BU_ATTEMPTS", config.nextToken());
					m_ConfigTable.put("CLI_GA_RET_LOGS_DURATION", config.nextToken());
					// skipped field
					config.nextToken();
					m_ConfigTable.put("CLI_GA_COMP_CATALOG_TIME", config.nextToken());
					m_ConfigTable.put("CLI_GA_MEDIA_MNT_TIMEOUT", config.nextToken());
					// skipped fields
					config.nextToken();
					config.nextToken();
					m_ConfigTable.put("CLI_GA_STATUS_REP_INT", config.nextToken());
					m_ConfigTable.put("CLI_GA_KEEP_TIR_INFO", config.nextToken());
					// skipped field
					config.nextToken();
					m_ConfigTable.put("CLI_GA_MAX_BU_COPY", config.nextToken());
				}
			}
		}// End of if GLOBAL_ATTRIBUTES
		if (i == RETENTION_LEVEL)
		{
			for (int j = 0; j < srp.dataFromServer.length; j++)
			{
				if (srp.dataFromServer[j] != null)
				{
					StringTokenizer rl_config =
						new StringTokenizer(srp.dataFromServer[j]);
					// keep the first, third and fourth fields, tab separated
					StringBuffer dValue = new StringBuffer(new StringBuffer().append(rl_config.nextToken()).append("\t").toString());
					rl_config.nextToken();
					dValue.append(rl_config.nextToken()).append("\t");
					dValue.append(rl_config.nextToken()).append("\t");
					// Line j becomes CLI_RL_RL<j> as "t1\tt3\tt4\t"; the trailing tab lets
					// PoliciesCallback append schedule names straight after it.
					m_ConfigTable.put(new StringBuffer().append("CLI_RL_RL").append(j).toString(), dValue.toString());
				}
			}
			// The level count is the number of reply lines, null ones included; with 25 lines it
			// is "25". PoliciesCallback reads this key to know how many levels to scan.
			m_ConfigTable.put("CLI_RL_MAX_SUPPORTED", new StringBuffer().append(srp.dataFromServer.length).append("").toString());
			openPoliciesModel();
			// The lock is held from starting the load until the wait, so a callback on another
			// thread cannot notify before this thread is waiting.
			synchronized (lockObjPolicies)
			{
				debugPrint(new StringBuffer().append("---entered lockObjPolicies's sync block:").append(Thread.currentThread()).append((SwingUtilities.isEventDispatchThread()?" EVD thread":" worker thread")).toString());
				PolicyPortal.loadModelData(policiesModel, m_ArgSup.getSubject(), m_ArgSup, new PoliciesCallback());
				// at this point, if the operation is started asynchronously, this thread must wait
				// its completion
				try
				{
					// The thread waits only while the model reports state 1; a load that finishes
					// on this thread has already run the callback. A single wait is made, which
					// any of the three outcome callbacks ends.
					if (policiesModel.getModelState() == 1)
					{
						debugPrint("--lockObjPolicies: entering wait");
						lockObjPolicies.wait();
						debugPrint("--lockObjPolicies: came out of wait");
					}
				}
				catch (InterruptedException ie)
				{
					// An interrupt marks the connection aborted so the command walk stops, and the
					// thread's interrupt status is set again.
					debugPrint("---lockObjPolicies: interrupted.");
					HPD.abortConnect = true;
					Thread.currentThread().interrupt();
				}
			}// end of sync block
			debugPrint("--came out of  lockObjPolicies sych block");
		}// End of RETENTION_LEVEL
		if (i == BP_CLIENT)
		{
			StringBuffer dValue = new StringBuffer("");
			int j = 0;
			int srpsDataLen = srp.dataFromServer.length;
			while	(j < srpsDataLen)
			{
				String clientName = null;
				// Scans forward to the next "Client Name: " line and leaves j one past it; if no
				// such line remains, j reaches the end and the outer loop exits.
				while (clientName == null && j < srpsDataLen)
				{
					if (srp.dataFromServer[j].startsWith(parse_ClientName))
						clientName = srp.dataFromServer[j].substring(
							parse_ClientName.length());
					j++;
				}
				if (clientName != null)
				{
					if (dValue.length() != 0) dValue.append(",");
					dValue.append(clientName).append("|");
					// attribute line of this client; the second field is skipped
					StringTokenizer cnf = new StringTokenizer(srp.dataFromServer[j + 3]);
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					cnf.nextToken();
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					dValue.append(new StringBuffer().append(cnf.nextToken()).append("|").toString());
					dValue.append(cnf.nextToken());
					j += 6;
				}
			}
			// Entries are "name|f1|...|f9" joined by commas; with no clients found, an empty
			// string is stored.
			m_ConfigTable.put("CLI_CA_CLIENT_ATTRIBUTES", dValue.toString());
		}// End of BP_CLIENT
	}// End of updateConfigTable()

	/**
	 * Creates the role agent on first use. A non-zero status throws with the code and packet text,
	 * and a null object array leaves API_ROLE_ENTRIES unset. Otherwise each role becomes
	 * "user|host|group|YES or NO|YES or NO", joined by commas. The last field is inverted: it is
	 * YES when regular users are not OK, so getRegularUserOK true gives NO.
	 */
	private void getRBSData(int rbsClass) throws ServerException
	{
		if (m_rbsAgent == null)
			m_rbsAgent = new RoleBasedSecurityAgent(m_ArgSup);

		ServerPacket spck = m_rbsAgent.getRoleBasedSecurityList(m_HostName, true);
		if (spck != null)// Transfer the data
		{
			if (spck.getStatusCode() != 0)
				throw new DMServerException(this, new StringBuffer().append(
					LocalizedConstants.ERROR_Error_accessing_rbs_host).append(
					m_HostName).append(LocalizedConstants.LBc_StatusCode).append(
					spck.getStatusCode()).append("\n").append(
					spck.toString()).toString());

			RoleBasedSecurityInfo[] rbsInfo = (RoleBasedSecurityInfo[]) spck.getObjects();
			if (rbsInfo == null) return;
			StringBuffer tmp = new StringBuffer();
			for (int i = 0; i < rbsInfo.length; i++)
			{
				if (i != 0)
					tmp.append(",");
				tmp.append(rbsInfo[i].getUserName()).append("|").append(
					rbsInfo[i].getHostName()).append("|").append(
					rbsInfo[i].getGroupDomain()).append("|").append(
					(rbsInfo[i].isLocalGroup() ? "YES" : "NO")).append("|").append(
					(rbsInfo[i].getRegularUserOK() ? "NO" : "YES"));
			}
			m_ConfigTable.put("API_ROLE_ENTRIES", tmp.toString());
		}
		else throw new DMServerException(this, new StringBuffer().append(
			LocalizedConstants.ERROR_Error_accessing_rbs_host).append(m_HostName).toString());
	} // end getRBSData()

	/**
	 * Consumes API_ROLE_ENTRIES. When it is absent nothing is sent, and when it is empty an empty
	 * array is sent. Each entry is parsed back from the format getRBSData writes, so the last
	 * field YES becomes setRegularUserOK(false).
	 */
	private void updateRBSHost() throws ServerException
	{
		if (m_rbsAgent == null)
			m_rbsAgent = new RoleBasedSecurityAgent(m_ArgSup);

		String tmp = (String) m_ConfigDialogTable.get("API_ROLE_ENTRIES");
		m_ConfigDialogTable.remove("API_ROLE_ENTRIES");
		if (tmp != null)
		{
			// split with -1 keeps trailing empty fields, so an entry with all five fields present
			// yields indexes 0 to 4 even when the last ones are blank; fewer fields throw
			// ArrayIndexOutOfBoundsException.
			String[] entries = (tmp.length() == 0) ? new String[0] : tmp.split(",", -1);
			RoleBasedSecurityInfo[] rbsData =
				new RoleBasedSecurityInfo[entries.length];
			int index = 0;
			while (index < entries.length)
			{
				String[] fields = entries[index].split("\\|", -1);
				//First Token is the user name, second the host name, third the group/domain
				rbsData[index] = new
					RoleBasedSecurityInfo(fields[0], fields[1], fields[2]);
				//The fourth token tells whether the group is local
				if ((fields[3]).equals("YES")) rbsData[index].setIsLocalGroup(true);
				else rbsData[index].setIsLocalGroup(false);
				//The fifth token is YES when regular users are not allowed
				if ((fields[numColumns - 1]).equals("YES")) rbsData[index].setRegularUserOK(false);
				else rbsData[index].setRegularUserOK(true);
				index++;
			}
			ServerPacket spck = m_rbsAgent.setRoleBasedSecurityList(rbsData, m_HostName);
			if (spck.getStatusCode() != 0)
				throw new DMServerException(this, new StringBuffer().append(
					LocalizedConstants.ERROR_Error_updating_rbs_host).append(m_HostName).append(
					LocalizedConstants.LBc_StatusCode).append(spck.getStatusCode()).append("\n").append(
					spck.toString()).toString());
		}
	}// End of updateRBSHost()

	/**
	 * Carries a message only: the error code is always -1, and the same text is returned for any
	 * locale.
	 */
	public static class DMServerException extends ServerException
	{
		private String errorMsg = null;
		private final DataManager dataManager;
		public DMServerException(DataManager dataManager, String errorMsg)
		{
			super(errorMsg);
			this.dataManager = dataManager;
			this.errorMsg = errorMsg;
		}
		public int getErrorCode() {return -1;}
		public String getErrorMsg() {return errorMsg;}
		public String getErrorMsg(Locale locale) {return errorMsg;}
	}// End of DMServerException

	/**
	 * Runs one command type as a set, with the first argument passed to fireSingle as the host
	 * name, and returns the request to the pool before parsing. This is the only path that reaches
	 * the RETENTION_LEVEL_TMP set (-js), because getsetHostData skips that index. m_HostName and
	 * m_ActionType are left as they were.
	 */
	public void setSingle(String subTaskNbAdminCommand, int hostType, int commandType, Hashtable confgdlgHTable) throws ServerException
	{
		boolean extractData = true;
		ServerRequestPacket srp = null;
		Object objRetVal = null;
		m_ConfigDialogTable = confgdlgHTable;
		ServerRequest request = pool.popServerRequest();
		try
		{
			objRetVal = fireSingle(request, subTaskNbAdminCommand, commandType, SET_DATA, hostType);
		}
		finally
		{
			pool.pushServerRequest(request);
		}
		if (objRetVal instanceof Boolean)
			extractData = ((Boolean) objRetVal).booleanValue();
		else if (objRetVal instanceof ServerRequestPacket)
		{
			srp = (ServerRequestPacket) objRetVal;
			extractData = true;
		}
		if (extractData)//Parse the result
			parseResult(srp, commandType, SET_DATA, m_ConfigDialogTable);
	}// End of setSingle(String, int, int, Hashtable)

	/**
	 * Contacts no server and returns the given table unchanged.
	 */
	public Hashtable getSingle(String subTaskNbAdminCommand, int hostType, Hashtable genHash)
	{
		return genHash;
	}// End of getSingle(String, int, Hashtable)

	/**
	 * Contacts no server and returns a one-element array holding an empty string.
	 */
	public String[] getSingle(String subTaskNbAdminCommand, int hostType)
	{
		String[] sranssaProp = new String[1];
		sranssaProp[0] = "";
		return sranssaProp;
	}// End of getSingle(String,int)

	/**
	 * Logs at DEFAULT_DEBUG_LEVEL with the class header in front.
	 */
	private static void debugPrint(String message)
	{
		Debug.println(DEFAULT_DEBUG_LEVEL, 
			new StringBuffer().append(debugHeader_).append(message).toString(), 
			true);
	}//End of debugPrint()	

	private static void debugPrint(int level, String message)
	{
		Debug.println(level, 
			new StringBuffer().append(debugHeader_).append(message).toString(), 
			true);
	}//End of debugPrint()	

	/**
	 * Opens the policies model once and reuses it for every later retention read until closeDown.
	 * The empty anonymous listener is the handle that is passed both to openModel and to
	 * closeModel.
	 */
	private void openPoliciesModel()
	{
		if (policiesModel == null)
		{
			debugPrint("--opening the PoliciesModel");
			eventListener = new EventListener(){};
			policiesModel = PolicyPortal.openModel(m_ArgSup.getSubject(), 
				m_ArgSup.getServerName(), eventListener);
		}
	}//End of openPoliciesModel()

	/**
	 * Closes the model and clears the field so the next retention read opens a fresh one.
	 */
	public void closeDown()
	{
		if (policiesModel != null)
		{
			debugPrint("--closing the PoliciesModel");
			PolicyPortal.closeModel(policiesModel, eventListener);
			policiesModel = null;
		}
	}//End of closeDown()
	
	private BackupPoliciesModel policiesModel;
	private EventListener eventListener;
	/**
	 * Monitor for the wait/notify handshake between updateConfigTable and PoliciesCallback.
	 */
	private Object lockObjPolicies = new Object();

	/**
	 * Runs when PolicyPortal.loadModelData finishes. Every outcome calls notifyAll on
	 * lockObjPolicies, so the thread waiting in updateConfigTable always wakes.
	 */
	class PoliciesCallback implements BackupPoliciesModelCallback
	{
		public void operationSucceeded()
		{
			debugPrint("--operationSucceeded: entering sync block");
			synchronized(lockObjPolicies)
			{
				debugPrint("--operationSucceeded: obtained lock");
				// add the schedules using each retention level, then wake up the waiting getHostConfig(.) thread
				int maxRL = Integer.parseInt(
					(String) m_ConfigTable.get("CLI_RL_MAX_SUPPORTED"));
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < maxRL; i++)
				{
					sb.setLength(0);
					ScheduleNode[] sn = policiesModel.findSchedulesWithRetention(i);
					if (sn.length <= 0) continue;
					else
					{
						for (int k = 0; k < sn.length; k++)
						{
							// Each schedule becomes "classNode:schedule", plus a copies suffix
							// when the level is used more than once, followed by a tab. Example:
							// level 3 value "a\tb\tc\t" becomes "a\tb\tc\tP:S\t".
							sb.append(sn[k].getClassNode().getNodeString()).append(":").
								append(sn[k].getNodeString());
							int nCopies = sn[k].getRetentionCount(i);
							if (nCopies > 1)
								sb.append(Util.format(LocalizedConstants.FMT_RL_Copies, 
									Integer.toString(nCopies)));
							sb.append("\t");
						}
						String oldVal = (String) m_ConfigTable.get(
							new StringBuffer().append("CLI_RL_RL").append(i).toString());
						m_ConfigTable.put(
							new StringBuffer().append("CLI_RL_RL").append(i).toString(), 
								new StringBuffer().append(oldVal).append(sb.toString()).toString());
						debugPrint(new StringBuffer().
							append("--operationSucceeded: processing done for RL ").
							append(i).append(":").append(sb.toString()).toString());
					}
				}
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: success");
			}
		}
		public void operationFailed()
		{
			synchronized(lockObjPolicies)
			{
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: failed");
			}
		}
		public void operationInterrupted()
		{
			// The abort flag is set before waking the waiter so the command walk stops after it
			// wakes.
			HPD.abortConnect = true;
			synchronized(lockObjPolicies)
			{
				lockObjPolicies.notifyAll();
				debugPrint("--notified lockObjPolicies: intr");
			}
		}
		public void logMessage(int messageType, String message)
		{
			debugPrint(-1, message);
		}
		public void logPortalException(PortalException pe)
		{
			pe.printStackTrace();
		}
		public void logThrowable(Throwable t)
		{
			t.printStackTrace();
		}
	}//end of PoliciesCallback class
	
	/**
	 * Each client record in the bpclient -All -java listing starts with a line beginning with this
	 * prefix; buildAndExtBPC and updateConfigTable both search for it.
	 */
	private static final String parse_ClientName =// Prefix of each client entry in the bpclient -All output
		"Client Name: ";

}// End of DataManager
