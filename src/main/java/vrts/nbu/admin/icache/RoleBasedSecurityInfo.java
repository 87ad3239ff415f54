package vrts.nbu.admin.icache;

import vrts.common.utilities.framework.BaseInfo;

/**
* RoleBasedSecurityInfo is a container and simple parser for the data that the interface
* will need when displaying information (and later setting the information from the GUI).
* This class does its best to parse a command string and some other basic data checking operations
* to make sure the data we get back from a server is valid.
*/
public class RoleBasedSecurityInfo extends BaseInfo
{

    /**
     * Fields come from one colon separated line in the same order formatRbsLine writes them.
     */
    public static final int OPERATOR_ONLY_ROLE = 0;
    public static final int ADMINISTRATOR_ROLE = 1;

    // Some bounds checking so that we're sure our data is valid. We could use this to check
    // a string coming back from a remote server and help determine where the problem is
    // if there is something wrong with the data.
    private static final int MIN_EXPECTED_TOKENS = 3; // indices 0, 1, 2
    /**
     * At most six fields are read; text after the sixth colon is ignored.
     */
    private static final int MAX_EXPECTED_TOKENS = 6; // indices 0-5

    // Some indices into the profile string.
    private static final int USER_NAME_INDEX    = 0;
    private static final int HOST_NAME_INDEX    = 1;
    private static final int GROUP_DOMAIN_INDEX = 2;
    private static final int LOCAL_INDEX        = 3;
    private static final int OPERATOR_INDEX     = 4;
    private static final int USER_OK_INDEX      = 5;

    // some strings we'll probably want to pass back and forth
    /** String constant */
    protected static final String LOCAL_STRING    = "local";
    /** String constant */
    protected static final String OPERATOR_STRING = "operator";
    /** String constant */
    protected static final String USER_OK_STRING  = "userok";

    private String userName;
    private String hostName;

    private String groupDomain;

    private boolean local;

    private int roleType;

    private boolean userOK;

/**
 *  Constructor for the RoleBasedSecurityInfo object
 *
 * @param  command  the input string
 */
public RoleBasedSecurityInfo(String command)
    {
        // The token array always has six slots, so indices 3 to 5 can be read safely; missing or
        // empty fields are null and compare false below.
        String parsedValues[] = parseCommandString(command);

        userName    = parsedValues[USER_NAME_INDEX];
        hostName    = parsedValues[HOST_NAME_INDEX];
        groupDomain = parsedValues[GROUP_DOMAIN_INDEX];
        local       = LOCAL_STRING.equals(parsedValues[LOCAL_INDEX]);
        // Only the literal "operator" gives OPERATOR_ONLY_ROLE; an empty field or any other text
        // means administrator.
        roleType    = OPERATOR_STRING.equals(parsedValues[OPERATOR_INDEX]) ? OPERATOR_ONLY_ROLE : ADMINISTRATOR_ROLE;
        userOK      = USER_OK_STRING.equals(parsedValues[USER_OK_INDEX]);
    }
    
/**
 *  Constructor with values for new entry
 *
 * @param  userName
 * @param  hostName
 * @param  groupDomain
 */
public RoleBasedSecurityInfo(String userName, String hostName, String groupDomain){
    this.userName = userName;
    this.hostName = hostName;
    this.groupDomain = groupDomain;
    this.local  = false;
    // New entries default to operator only, not local and not userok.
    this.roleType = OPERATOR_ONLY_ROLE;
    this.userOK = false;
}

/**
 *  Get the UserName attribute of the RoleBasedSecurityInfo object
 *
 * @return    the UserName value
 */
public String getUserName()
{
    return userName;
}

/**
 *  Sets the UserName attribute of the RoleBasedSecurityInfo object
 *
 * @param  aUserName  the new UserName value
 */
public void setUserName(String aUserName)
{
    userName = aUserName;
}

/**
 *  Get the HostName attribute of the RoleBasedSecurityInfo object
 *
 * @return    the HostName value
 */
public String getHostName()
{
    return hostName;
}

/**
 *  Sets the HostName attribute of the RoleBasedSecurityInfo object
 *
 * @param  aHostName  the new HostName value
 */
public void setHostName(String aHostName)
{
    hostName = aHostName;
}

/**
 *  Get the GroupDomain attribute of the RoleBasedSecurityInfo object
 *
 * @return    the GroupDomain value
 */
public String getGroupDomain()
{
    return groupDomain;
}

/**
 *  Sets the GroupDomain attribute of the RoleBasedSecurityInfo object
 *
 * @param  aGroupDomain  the new GroupDomain value
 */
public void setGroupDomain(String aGroupDomain)
{
    groupDomain = aGroupDomain;
}

/**
 *  Is Local Group
 *
 * @return    boolean
 */
public boolean isLocalGroup()
{
    return local;
}

/**
 *  Sets the IsLocalGroup attribute of the RoleBasedSecurityInfo object
 *
 * @param  aIsLocalGroup  the new IsLocal value
 */
public void setIsLocalGroup(boolean aIsLocalGroup)
{
    local = aIsLocalGroup;
}

/**
 *  Get the RoleType attribute of the RoleBasedSecurityInfo object
 *
 * @return    the RoleType value
 */
public int getRoleType()
{
    return roleType;
}

/**
 *  Sets the RoleType attribute of the RoleBasedSecurityInfo object
 *
 * @param  aRoleType  the new RoleType value
 */
public void setRoleType(int aRoleType)
{
    roleType = aRoleType;
}

/**
 *  Is UserOK
 *
 * @return    boolean
 */
public boolean getRegularUserOK()
{
    return userOK;
}

/**
 *  Sets the UserOK attribute of the RoleBasedSecurityInfo object
 *
 * @param  aUserOK  the new UserOK value
 */
public void setRegularUserOK(boolean aUserOK)
{
    userOK = aUserOK;
}


/**
 *  Parse a command string.
 *
 * @param  input              the input string to be parsed
 * @return                    String Array containing all tokens found
 * @exception  IllegalArgumentException  thrown whenever an invalid command string is found
 */
private String[] parseCommandString(String input)
{
    if (input == null)
        throw new IllegalArgumentException("commandOutput argument is null");

    String commandOutput = input;
    // this is a degenerate case, add ":"
    if (!commandOutput.endsWith(":"))
    commandOutput = commandOutput + ":";
    int commandOutputLength = commandOutput.length();

    int startIndex = 0;
    int currentIndex = 0;

    String tokens[] = new String[MAX_EXPECTED_TOKENS];
    int numberOfTokens = 0;

    while ((numberOfTokens < MAX_EXPECTED_TOKENS) && (startIndex < commandOutputLength))
    {
        currentIndex = commandOutput.indexOf(':', startIndex);

        if (currentIndex > -1)
        {
            // Found a token (let's hope it isn't bogus, like an empty string)
            numberOfTokens++;
            // Empty fields such as the middle of "::" are stored as null, never as an empty
            // string.
            if (startIndex == currentIndex) //empty token
                tokens[numberOfTokens - 1] = null;
            else
                tokens[numberOfTokens - 1] = commandOutput.substring(startIndex, currentIndex);
            startIndex = currentIndex + 1;
        }
        else
        // there are no more ':' characters
        {
            break;
        }
    }

    // Example: "u:h" yields two tokens and throws.
    if (numberOfTokens < MIN_EXPECTED_TOKENS)
        throw new IllegalArgumentException("Invalid String argument; the number of tokens is less than " + MIN_EXPECTED_TOKENS);

    return tokens;
}

    public String getKey()
    {
        return null;
    }

}
