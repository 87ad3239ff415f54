/*
 * Holds one multihosted drive parsed from a DA_DRIVE_1 line. The constructor resets every field,
 * checks the tag, and fills name, reserved flag and reserved time from the next three tokens. The
 * dialog then fills in per-host data through the setters as it reads the DA_HOST lines that follow
 * the drive.
 */
package vrts.nbu.admin.dmtr2;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;

public final class DeviceAllocationDriveInfo
    extends DeviceAllocationInfo
{
    private boolean reserved_;
    private String reservedDateTime_;
    private String scanHost_;
    private String resvdHost_;
    private int nRegHosts_;

    public DeviceAllocationDriveInfo(String serverName, String sLine)
    {
        // Resetting first means a rejected or half-parsed line still leaves empty strings and zero
        // instead of nulls.
        init();

        daHost_ = Util.nullToEmptyString(serverName);

        String[] tokens = tokenize(sLine, 4);
        if(tokens == null || !tokens[0].equals("DA_DRIVE_1"))
        {
            debugPrint("ERROR - invalid vmdareq line: " + sLine);
            return;
        }

        try
        {
            name_ = tokens[1];
            reserved_ = getBoolean10(tokens[2]);
            reservedDateTime_ = parseDate(tokens[3]);
        }
        catch(Exception ex)
        {
            ex.printStackTrace(Debug.out);
            debugPrint("ERROR - invalid vmdareq line: " + sLine);
            debugPrint("ERROR - " + ex.getMessage());
        }

    }

    public boolean getReserved()
    {
        return reserved_;
    }

    public String getReservedDateTime()
    {
        return reservedDateTime_;
    }

    public String getScanHost()
    {
        return scanHost_;
    }

    public String getReservedHost()
    {
        return resvdHost_;
    }

    public int getNRegHosts()
    {
        return nRegHosts_;
    }

    public void setReservedHost(String hostList)
    {
        resvdHost_ = hostList;
    }

    public void setScanHost(String hostList)
    {
        scanHost_ = hostList;
    }

    public void setNRegHosts(int nHosts)
    {
        nRegHosts_ = nHosts;
    }

    public String getKey()
    {
        return null;
    }

    private void init()
    {
        name_ = "";
        daHost_ = "";
        reserved_ = false;
        reservedDateTime_ = "";
        // Host lists start empty because the dialog builds them by appending; for example, "" plus
        // "h1 " gives "h1 ".
        scanHost_ = "";
        resvdHost_ = "";
        nRegHosts_ = 0;
    }
}
