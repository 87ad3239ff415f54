package vrts.nbu.admin.icache;

import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AuthenticationUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.AppsPermissionConstants;

/**
* RoleBasedSecurityAgent is the agent-specific class that communicates with the remote server.
* <P>
* Some of the NetBackup Access Control related task are accomplished through the execution of the
* NBU command bpauthorize on the remote server.
* <P>
* RoleBasedSecurityAgent is an agent that provides the necessary abstraction for the invocation
* of the bpauthorize command.
*/
public class RoleBasedSecurityAgent extends Agent implements AppsPermissionConstants
{
    /**
     * The four codes select the bpauthorize switch added in getRoleBasedSecurityCommand; any other
     * value adds no switch at all.
     */
    private static final int GET_ROLES_COMMAND      = 0;
    private static final int SET_ROLES_COMMAND      = 1;
    private static final int GET_PRIVILEGES_COMMAND = 2;
    private static final int GET_VXSS_INFO_COMMAND  = 3;

    /**
     * Thrown by writeTemporaryFile when the server reply names no file; it keeps the agent that
     * raised it.
     */
    static class NullFileNameException extends Exception
    {
        private final RoleBasedSecurityAgent agent;
        public NullFileNameException(RoleBasedSecurityAgent agent) {
            super();
            this.agent = agent;
        }
        public NullFileNameException(RoleBasedSecurityAgent agent, String message) {
            super(message);
            this.agent = agent;
        }
    }

    /**
    *  Constructor for the RoleBasedSecurityAgent object
    *
    * @param  aSupplier  the argument supplier
    */
    public RoleBasedSecurityAgent(UIArgumentSupplier aSupplier)
    {
        super(aSupplier);
        // The hook is empty for this agent, so construction adds nothing beyond the base Agent
        // setup.
        setArgumentSupplierAgentSpecific();
    }


    /**
    * Additional tasks to be executed in the context of the argument supplier
    * when created by this agent (i.e. this agent is the first)
    */
    protected void setArgumentSupplierAgentSpecific()
    {
            return;
    }
    
    /**
     *  Test whether vxss (nbac) authentication method is configured.
     *
     *@param  info Server packet containing info about vxss security component
     *@return      true if vxss is configured, false otherwise
     */
    public boolean isNbacConfigured(ServerPacket info)
    {
        boolean result = false;
        // Index 6 is the seventh flag token parsed by parseRBSVxssFlags. The packet must come from
        // a successful getVxssInfo with at least seven flags, because a null slot makes equals()
        // throw NullPointerException.
        Object array[] = info.getObjects();
        
        // array[6] contains flag indicating if vxss active
        if(array[6].equals(Boolean.TRUE))
            result = true;
        
        return result;
    }
    
    /**
     *  Test whether Enhanced Auth (vxss) authentication method is configured
     *
     *@param  info Server packet containing info about vxss security component
     *@return      true if Enhanced Auth (vxss) is configured, false otherwise
     */
    public boolean isEnhAuthConfigured(ServerPacket info)
    {
        boolean result = false;
        // Index 4 is the fifth flag token; the same precondition on a filled flag array applies.
        Object array[] = info.getObjects();
        
        // array[4] contains flag indicating if EAT interface for backend is configured
        if(array[4].equals(Boolean.TRUE))
            result = true;
        
        return result;
    }

    /**
     *
     *  Test whether the authenticated user has Enhanced Auth (vxss) Administrative Privileges.
     *
     *@param  info Server packet containing info about vxss security component
     *@return      true if the user can perform adminisrative ops, false otherwise
     */
    public boolean hasEnhAuthAdminPrivileges(ServerPacket info)
    {
        boolean result = false;
        Object array[] = info.getObjects();

        // array[2] contains flag indicating if the user has EAT admin privileges;
        // Enhanced Auth must be configured as well

        if(isEnhAuthConfigured(info) && (array[2].equals(Boolean.TRUE)))
            result = true;
        
        return result;
    }

    /**
    * Get the vxss info  of the remote server the agent is working with.
    * <p>
    * Get the security information from the remote server. The call will eventually
    * return a ServerPacket with the appropriate values.
    *
    * @return    ServerPacket containing the parsed vxss flags
    */
    public ServerPacket getVxssInfo()
    {
        return getVxssInfo(argumentSupplier_.getServerName(),false);
    }
    
    /**
    * Get the vxss info of the specified remote server the agent is working with.
    * <p>
    * Get the security information from the remote server. The call will eventually
    * return a ServerPacket with the appropriate values.
    *
    * @param serverName Name of the server.
    * @param refresh Force a refresh to bypass the cache.
    * @return    ServerPacket containing the parsed vxss flags
    */
    public ServerPacket getVxssInfo(String serverName, boolean refresh){

        ServerPacket info = null;
        // check cache if refresh not forced
        if(!refresh)
            info = ICache.getCachedData(20, serverName);

        if((info != null) && !refresh)
        {
            // return value from cache
            return info;
        }

        // do retrieval from remote server

        Object[] vxssFlags = null;

        // Only the status is reset here; messages_ and exception_ keep whatever an earlier call on
        // this agent left in them.
        statusCode_ = 0;

        // send command to server
        ServerRequestPacket responseData = sendToServer(getRoleBasedSecurityCommand(GET_VXSS_INFO_COMMAND, serverName), false);

        if (responseData == null)
        {
            // -1 marks the case with no reply at all, apart from the nonzero codes bpauthorize
            // itself returns.
            statusCode_ = -1;
            if (Debug.doDebug(4))
                errorPrint("bpauthorize: ERROR - Null ServerRequestPacket");
        }
        else if (responseData.statusCode != 0)
        {
            statusCode_ = responseData.statusCode;
            messages_ = new String[1];
            messages_[0] = responseData.errorMessage;
        }
        else
        {
            // parse response
            vxssFlags = parseRBSVxssFlags(responseData.dataFromServer[0]);
        }

        // On failure vxssFlags stays null, so callers must check the status before passing this
        // packet to isNbacConfigured and the other flag tests.
        info = new ServerPacket(statusCode_, exception_, messages_, vxssFlags);

        // Failures are never cached, so the next call asks the server again.
        if (statusCode_ == 0) // only update if success!
        {
            ICache.updateCache(20, serverName, info);
        }

        return info;
    }
    
    /**
     *  Parses out NBAC flags from RBS vxss info.
     *
     *@param  aLine  line to be parsed
     *@return        Object[] containing parsed values
     */
    private Object[] parseRBSVxssFlags(String aLine)
    {
        // Example: "1 0 1 1 0 0 1 5" gives seven Booleans, true only where the token is 1, and
        // Integer 5 at index 7. Any token after the eighth is ignored. A non-numeric token throws
        // NumberFormatException.
        StringTokenizer st = new StringTokenizer(aLine, " ");

        Object array[] = new Object[8]; // up to 7 flags plus one trailing value

        int i = 0;
        // With seven or fewer tokens every token is read as a flag and index 7 stays null; the
        // integer is read only from an eighth token.
        int nTokens = 7; // number of flag tokens in response
        
        while(st.hasMoreTokens() && (i<nTokens)){
            // the leading tokens are flags
            array[i++] = new Boolean(Integer.parseInt(st.nextToken())==1);
        }
        
        // get the last token
        if(st.hasMoreTokens()){
            // element after the flags is an integer value
            array[i] = new Integer(st.nextToken());
        }
        return array;
    }

    /**
    * Get the role based security information of the remote server the agent is working with.
    * <p>
    * Get the role based security information from the remote server. The call will eventually
    * return a ServerPacket with the appropriate values.
    *
    * @return    ServerPacket containing a array of RoleBasedSecurityInfo
    */
    public ServerPacket getRoleBasedSecurityList()
    {
        return getRoleBasedSecurityList(argumentSupplier_.getServerName(), false);
    }


    /**
    * Get the role based security information of the specified remote server the agent is working with.
    * <p>
    * Get the role based security information from the remote server. The call will eventually
    * return a ServerPacket with the appropriate values.
    *
    * @param serverName Name of the server.
    * @return    ServerPacket containing a array of RoleBasedSecurityInfo
    */
    public ServerPacket getRoleBasedSecurityList(String serverName)
    {
        return getRoleBasedSecurityList(serverName, false);
    }

    /**
    * Get the role based security information of the specified remote server the agent is working with.
    * <p>
    * Get the role based security information from the remote server. The call will eventually
    * return a ServerPacket with the appropriate values.
    *
    * @param serverName Name of the server.
    * @param refresh Force a refresh to bypass the cache.
    * @return    ServerPacket containing a array of RoleBasedSecurityInfo
    */
    public ServerPacket getRoleBasedSecurityList(String serverName, boolean refresh)
    {

        RoleBasedSecurityInfo[] data = null; // dataInfo array which this method will be returning

        // check cache if refresh not forced
        ServerPacket info = ICache.getCachedData(16, serverName);

        if((info != null) && !refresh)
        {
            // return value from cache
            return info;
        }

        // do retrieval from remote server

        statusCode_ = 0;

        // send command to server
        ServerRequestPacket responseData = sendToServer(getRoleBasedSecurityCommand(GET_ROLES_COMMAND, serverName), false);

        if (responseData == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4))
                errorPrint("bpauthorize: ERROR - Null packet");
        }
        else if (responseData.statusCode != 0)
        {
            statusCode_ = responseData.statusCode;
            // On failure the whole server output becomes the messages, not the single errorMessage
            // used for vxss info.
            messages_ = responseData.dataFromServer;
        }
        else
        {
            // parse response
            data = parseRoleBasedSecurityInfo(responseData.dataFromServer);
        }

        info = new ServerPacket(statusCode_, exception_, messages_, data);

        if (statusCode_ == 0) // only update if success!
        {
            ICache.updateCache(16, serverName, info);
        }

        return info;
    }


    /**
    * Set the role based security information.
    * <p>
    * Set the role based security information on a remote server the agent is working with.
    * <p>
    * Call the NBU command to set the security role information. The method creates a
    * temporary file on the server where the information is written to.
    *
    * @return    ServerPacket containing the status code for this operation
    */
    public ServerPacket setRoleBasedSecurityList(RoleBasedSecurityInfo[] rbsInfo)
    {
        return setRoleBasedSecurityList( rbsInfo, argumentSupplier_.getServerName() );
    }


    /** This method will create a temporary file from the given role based security information
    *   and set the role based security on the server using the temporary file.
    *
    * @return    ServerPacket containing the status code for this operation
    */
    public ServerPacket setRoleBasedSecurityList(RoleBasedSecurityInfo[] rbsInfo, String serverName)
    {
        Object myObject = null;

        // create temp file
        String tempFileName;

        try
        {
            // The entries go into a file on the server first, because the set command below is
            // given that file name as its argument.
            tempFileName = writeTemporaryFile(rbsInfo);
        }
        catch(Exception e)
        {
            // Any failure here, including NullFileNameException, gives status -1 with the
            // exception kept, and no set command is sent.
            exception_ = e;
            statusCode_ = -1;
            if(Debug.doDebug(4))
                errorPrint("setRoleBasedSecurityList(): unable to create temporary file on server");
            return new ServerPacket(statusCode_, exception_, messages_, myObject);
        }

        // now call the command to set role based security to the settings from the new roles we just saved.
        ServerRequestPacket responseData = sendToServer(getRoleBasedSecurityCommand(SET_ROLES_COMMAND, serverName) + " " + "\"" + tempFileName + "\"", false);

        if (responseData == null)
        {
            statusCode_ = -1;
            if (Debug.doDebug(4))
                errorPrint("bpauthorize: ERROR - Null packet");
        }
        else
        {
            // The server status is passed through whether zero or not, with the server output as
            // messages.
            statusCode_ = responseData.statusCode;
            messages_ = responseData.dataFromServer;
        }

        return new ServerPacket(statusCode_, exception_, messages_, myObject);
    }

    /**
     * @param rbsInfo RoleBasedSecurityInfo[]
     * @return String file name NOT NULL
     * @throws ServerException
     * @throws NullFileNameException
     */
    private String writeTemporaryFile(RoleBasedSecurityInfo[] rbsInfo) throws ServerException, NullFileNameException
    {
        // getServerRequest and pushServerRequest bracket the single writeFile call.
        ServerRequest server = getServerRequest();

        // create an array of strings that we want to write to the file
        String rbsString[] = getRBSStrings(rbsInfo);

        ServerRequestPacket packet = null;

        // write the new roles to a temporary file, we'll need it later.
        try
        {
            packet = server.writeFile(rbsString);
        }
        finally
        {
            pushServerRequest(server);
        }

        // messages_ holds the write reply until setRoleBasedSecurityList replaces it; that happens
        // only when the set command returns a packet.
        messages_ = packet.dataFromServer;

        String fileName = packet.dataFromServer[0];
        // A null first line means no file was made; the message names the login host of the
        // connection.
        if (fileName == null)
        {
            final StringBuffer message = new StringBuffer();
            message.append("Unable to create a temporary file on remote server ");
            message.append(AuthenticationUtil.getConnectionPrincipal(
                argumentSupplier_.getSubject()).getLoginHostName());
            throw new NullFileNameException(this, message.toString());
        }
        return fileName;
    }

    /**
     * @param  rbsInfo the role based security entries to format
     * @return one line per entry, or a single comment line if there are no entries
     */
    private String[] getRBSStrings(RoleBasedSecurityInfo[] rbsInfo)
    {
        // with nothing to set, write out a comment line
        if ((rbsInfo == null) || (rbsInfo.length == 0))
        {
            String [] a = new String[1];
            a[0] = "#";
            return a;
        }

        int length = rbsInfo.length;

        String rbsString[] = new String[length];

        for (int i = 0; i < length; i++)
            rbsString[i] = formatRbsLine(rbsInfo[i]);

        return rbsString;
    }

    /**
     * @param info the entry to format
     * @return String colon separated line for bpauthorize
     */
    private String formatRbsLine(RoleBasedSecurityInfo info)
    {
        // A null entry becomes an empty line in the file.
        if (info == null) return "";
        // Fields are user:host:domain:local:operator:userok. Example: user "u1", host "h1", domain
        // "d", local and userOK set gives "u1:h1:d:local::userok". A null name prints as "null".
        StringBuffer roleString = new StringBuffer(info.getUserName() + ":");

        roleString.append(info.getHostName()+ ":");

        roleString.append(info.getGroupDomain()+ ":");

        if (info.isLocalGroup())
            roleString.append(RoleBasedSecurityInfo.LOCAL_STRING);
        roleString.append(":");

        // the operator role field is left empty
        if (info.getRoleType() == RoleBasedSecurityInfo.OPERATOR_ONLY_ROLE)
            ;
        roleString.append(":");

        if (info.getRegularUserOK())
            roleString.append(RoleBasedSecurityInfo.USER_OK_STRING);

        String finalString = roleString.toString();

        return finalString;
    }

    /**
    * Build the Role based security command.
    * <p>
    * This command will be issued along with other commands to perform some of the
    * Role Based Security tasks. Optional parameters may be passed to the string
    * to achieve the desired effects.
    * <p>
    * This method adds the path of the NetBackup command as well as the name of the
    * remote server on which the command resides.
    *
    * @param whichCommand Must be one of the static integers for this agent
    * @return    A string containing the path+command to be run on the remote server
    */
    private String getRoleBasedSecurityCommand(int whichCommand, String serverName)
    {
        // make a command string for the caller to use
        StringBuffer rbsCommand = new StringBuffer("");

        // prepend the NetBackup path information (... /bpauthorize)
        rbsCommand.append("\"" + getNbAdminCmdPath() + "bpauthorize" + "\"");

        // append the master server name switch information (-M )
        if(serverName == null)
            rbsCommand.append(" -M "  + serverName_);
        else
            rbsCommand.append(" -M "  + serverName);

        // append the specific commandname (the actual string that will pop out onto the remote server)
        switch (whichCommand)
        {
            case GET_ROLES_COMMAND:
                rbsCommand.append(" -get_authorize");
                break;
            case SET_ROLES_COMMAND:
                rbsCommand.append(" -set_authorize");
                break;
            case GET_PRIVILEGES_COMMAND:
                rbsCommand.append(" -get_privileges");
                break;
            case GET_VXSS_INFO_COMMAND:
                rbsCommand.append(" -get_vxss_info");
                break;
            // Unknown codes leave the command with only the -M switch.
            default:
                break;
        }

        return rbsCommand.toString();

    }

    /**
     * Parse the role based security information that was returned from the server.
     * This method will do its best to create the appropriate objects for everything
     * that is passed in, skipping lines that cannot be parsed.
     *
     * @param info A array of Strings returned from the server call and WITH newlines stripped.
     * @return An array of RoleBasedSecurityInfo
     */
    private RoleBasedSecurityInfo[] parseRoleBasedSecurityInfo(String info[])
    {
        // info must not be null. Null lines are skipped, and the result is null rather than an
        // empty array when no line parses.
        Vector infoList = new Vector();
        RoleBasedSecurityInfo nextRole = null;
        RoleBasedSecurityInfo realInfo[] = null;
        int i;

        for (i = 0; i < info.length; i++)
        {
            if (info[i] == null)
            {
                if (Debug.doDebug(8))
                    debugPrint("parseRoleBasedSecurityInfo(): Warning: Empty line");

                continue;
            }

            try
            {
                // The constructor throws IllegalArgumentException for a line with fewer than three
                // fields; the catch below drops that line.
                nextRole = new RoleBasedSecurityInfo(info[i]);
                infoList.addElement(nextRole);
            }
            catch (Exception ex)
            {
                // malformed lines are skipped
            }
        }

        if (infoList.size() > 0)
        {
            realInfo = new RoleBasedSecurityInfo[infoList.size()];
            infoList.copyInto(realInfo);
        }

        return realInfo;
    }



}
