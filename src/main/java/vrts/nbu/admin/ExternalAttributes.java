/*
 * Parses the ATTRIBUTE lines of a vmoprcmd listing into one host's feature switches and per-server
 * limits, and can also hand out an all-defaults object. The parsing constructor first applies
 * setDefaults, then lets each valid line override one field. A later line for the same key
 * overwrites an earlier one, and malformed, unknown or unparsable lines are logged and skipped.
 * Once all lines are read it derives isDC and isBS from allowRemoteHosts, so those two flags are
 * always opposite after parsing. Parsing never sets errorCode or errorMsg; they keep the defaults
 * 0 and null.
 */
package vrts.nbu.admin;

import java.text.ParseException;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.VMConstants;

public class ExternalAttributes implements VMConstants
{
    // Data members
    private String hostname = "";
    public int errorCode = 0;
    public String errorMsg = null;
    public boolean allowRemoteHosts = false;
    public boolean allowLibrarySharing = false;
    public boolean allowNDMP = false;
    public boolean allowMHDrives = false;
    /**
     * Initial values match setDefaults; the parsing constructor recomputes isDC and isBS from
     * allowRemoteHosts at its end.
     */
    public boolean isDC = true;
    public boolean isBS = false;
    public boolean allowDeviceQual = false;
    /**
     * Default limit is Integer.MAX_VALUE held in a long, kept unless a matching attribute line
     * supplies a number.
     */
    public long maxRobotsPerServer = 2147483647L;
    public long maxDrivesPerServer = 2147483647L;
    public long maxSlotsPerServer = 2147483647L;

    // Constants
    public static final String INITIAL_VMOPRCMD_TOKEN = "ATTRIBUTE";
    /**
     * Minimum token count: tag, attribute key, value; extra tokens are ignored.
     */
    private static final int NUM_VMOPRCMD_TOKENS = 3;
    public static final int DEBUG_LEVEL_ERRORS = 3;

    // Ruled-out..
    private ExternalAttributes()
    {
    }

    /**
     * Constructor.
     * Parses the ATTRIBUTE lines of the given vmoprcmd output.
     *
     * @param hostname - name of server from which data was obtained
     * @param lines - output lines from vmoprcmd command
     */
    public ExternalAttributes(String hostname, String[] lines)
    {
        // Defaults go in first so every field not named by a line keeps its default value.
        setDefaults();
        this.hostname = hostname;

        // A null array is treated as no lines, giving an all-defaults object except for the host
        // name and the isDC/isBS derivation.
        int numLines = (null == lines) ? 0 : lines.length;
        for (int i = 0; i < numLines; i++)
        {
            String line = lines[i];
            // The prefix test also lets through any line that merely begins with "ATTRIBUTE"; its
            // key is then checked below.
            if ((null == line) || (!line.startsWith(INITIAL_VMOPRCMD_TOKEN)))
            {
                continue;
            }
            String[] tokens = BaseInfo.tokenize(line);
            // tokens[1] and tokens[2] are read only after the length check passes, so short lines
            // are skipped without an index error.
            if ((tokens.length < NUM_VMOPRCMD_TOKENS) || (Util.isBlank(tokens[1])) || (Util.isBlank(tokens[2])))
            {
                StringBuffer err = new StringBuffer(200);
                err.append("ERROR: The following vmoprcmd attribute ");
                err.append("line is invalid because it does not contain ");
                err.append(Integer.toString(NUM_VMOPRCMD_TOKENS));
                err.append(" tokens.\n");
                err.append("\tLINE: ");
                err.append(line);
                errorPrint(err.toString());
                continue;
            }
            // Each branch below updates one field; MAX_SLOTS_PER_DEVICE fills maxSlotsPerServer. A
            // value such as "y" for NDMP sets allowNDMP true, while "maybe" throws ParseException
            // and leaves the field unchanged.
            String data1 = Util.nullToEmptyString(tokens[1]);
            String data2 = Util.nullToEmptyString(tokens[2]);
            try
            {
                // Process this attribute
                if (data1.equals("REMOTE_HOST_SUPPORT"))
                    allowRemoteHosts = parseYNBoolean(data2);
                else if (data1.equals("LIBRARY_SHARING"))
                    allowLibrarySharing = parseYNBoolean(data2);
                else if (data1.equals("NDMP"))
                    allowNDMP = parseYNBoolean(data2);
                else if (data1.equals("MULTIHOSTED_DRIVES"))
                    allowMHDrives = parseYNBoolean(data2);
                else if (data1.equals("MAX_ROBOTS_PER_SERVER"))
                    maxRobotsPerServer = parseLong(data2);
                else if (data1.equals("MAX_DRIVES_PER_SERVER"))
                    maxDrivesPerServer = parseLong(data2);
                else if (data1.equals("MAX_SLOTS_PER_DEVICE"))
                    maxSlotsPerServer = parseLong(data2);
                else if (data1.equals("DEVICE_QUALIFICATION"))
                    allowDeviceQual = parseYNBoolean(data2);
                else
                {
                    StringBuffer err = new StringBuffer(200);
                    err.append("ERROR: The following vmoprcmd attribute ");
                    err.append("line is not handled.\n");
                    err.append("\t LINE: ");
                    err.append(line);
                    errorPrint(err.toString());
                }
            }
            catch (java.text.ParseException pe)
            {
                StringBuffer err = new StringBuffer(200);
                err.append("ERROR: The following vmoprcmd attribute ");
                err.append("line's value field did not parse according ");
                err.append("to the expected data type.\n");
                err.append("\t LINE: ");
                err.append(line);
                errorPrint(err.toString());
                continue;
            }
        }
        // With remote hosts allowed the object reports isDC true and isBS false; otherwise the
        // reverse, including when no such line was seen.
        if (allowRemoteHosts)
        {
            isDC = true;
            isBS = false;
        }
        else
        {
            isDC = false;
            isBS = true;
        }
    }

    /**
     * Field-by-field copy; r must not be null. The host name comes through getHostname.
     */
    public ExternalAttributes(ExternalAttributes r)
    {
        errorCode = r.errorCode;
        hostname = r.getHostname();
        errorMsg = r.errorMsg;
        allowRemoteHosts = r.allowRemoteHosts;
        allowLibrarySharing = r.allowLibrarySharing;
        allowNDMP = r.allowNDMP;
        allowMHDrives = r.allowMHDrives;
        maxRobotsPerServer = r.maxRobotsPerServer;
        maxDrivesPerServer = r.maxDrivesPerServer;
        maxSlotsPerServer = r.maxSlotsPerServer;
        isDC = r.isDC;
        isBS = r.isBS;
        allowDeviceQual = r.allowDeviceQual;
    }

    /**
     * Return a new ExternalAttributes object with all attributes set to
     * their default values.
     *
     * @return ExternalAttributes - object which has all the default values
     */
    public static ExternalAttributes getDefaults()
    {
        // Uses the private constructor, which is otherwise unreachable, and leaves hostname empty.
        ExternalAttributes eas = new ExternalAttributes();
        eas.setDefaults();
        return (eas);
    }

    private void setDefaults()
    {
        hostname = "";
        errorCode = 0;
        errorMsg = null;
        allowRemoteHosts = false;
        allowLibrarySharing = false;
        allowNDMP = false;
        allowMHDrives = false;
        maxRobotsPerServer = 2147483647L;
        maxDrivesPerServer = 2147483647L;
        maxSlotsPerServer = 2147483647L;
        isDC = true;
        isBS = false;
        allowDeviceQual = false;
    }

    /** 
     * Return the name of the host to which this object's values belong.
     * @return String - host name
     */
    public String getHostname()
    {
        return (hostname);
    }

    /**
     * Case-insensitive single letter: "Y" gives true and "n" gives false, while "yes", blank or
     * null throw ParseException with offset 0.
     */
    private boolean parseYNBoolean(String s) throws java.text.ParseException
    {
        if (Util.isBlank(s))
        {
            throw new java.text.ParseException("null/empty string", 0);
        }
        if (s.toLowerCase().equals("n"))
        {
            return (false);
        }
        else if (s.toLowerCase().equals("y"))
        {
            return (true);
        }
        else
        {
            throw new java.text.ParseException("String is not in set {Y,y,N,n}",
                0);
        }
    }

    /**
     * Wraps Long.parseLong so bad input shares the ParseException path: "64" gives 64, "-1" is
     * accepted, and "10k" or blank throw.
     */
    private long parseLong(String s) throws java.text.ParseException
    {
        if (Util.isBlank(s))
        {
            throw new java.text.ParseException("null/empty string", 0);
        }
        try
        {
            return (Long.parseLong(s));
        }
        catch (NumberFormatException e)
        {
            throw new java.text.ParseException("String does not contain long",
                0);
        }
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(200);
        sb.append("\n\t  hostname=");
        sb.append(hostname);
        sb.append("\n\t  errorCode=");
        sb.append(errorCode);
        sb.append("\n\t  errorMsg=");
        sb.append(errorMsg);
        sb.append("\n\t  allowRemoteHosts? ");
        sb.append(allowRemoteHosts);
        sb.append("\n\t  allowLibrarySharing? ");
        sb.append(allowLibrarySharing);
        sb.append("\n\t  allowNDMP? ");
        sb.append(allowNDMP);
        sb.append("\n\t  allowMHDrives? ");
        sb.append(allowMHDrives);
        sb.append("\n\t  maxRobotsPerServer=");
        sb.append(Long.toString(maxRobotsPerServer));
        sb.append("\n\t  maxDrivesPerServer=");
        sb.append(Long.toString(maxDrivesPerServer));
        sb.append("\n\t  maxSlotsPerServer=");
        sb.append(Long.toString(maxSlotsPerServer));
        sb.append("\n\t  is DataCenter? ");
        sb.append(isDC);
        sb.append("\n\t  is BusinesServer? ");
        sb.append(isBS);
        sb.append("\n\t  allowDeviceQual? ");
        sb.append(allowDeviceQual);
        return (sb.toString());
    }

    /**
     * Null messages are dropped; others are prefixed with the class and host name so lines from
     * several hosts can be told apart.
     */
    private void debugPrint(String msg, int level)
    {
        if (null == msg)
        {
            return;
        }
        StringBuffer m = new StringBuffer(200);
        m.append("vrts.nbu.admin.ExternalAttributes-> ");
        m.append(hostname);
        m.append("  ");
        m.append(msg);
        Debug.println(level, m.toString(), true);
    }

    private void errorPrint(String msg)
    {
        debugPrint(msg, DEBUG_LEVEL_ERRORS);
    }
}
