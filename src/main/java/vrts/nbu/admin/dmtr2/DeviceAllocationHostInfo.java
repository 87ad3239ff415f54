/*
 * Holds one device-allocation host parsed from a DA_HOST_INFO line. Name, availability flag, scan
 * ability, and registered and reserved drive counts come from tokens one to five. The scanning
 * flag is not part of that line; the dialog sets it later when a drive's DA_HOST line reports this
 * host as scanning.
 */
package vrts.nbu.admin.dmtr2;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;

final class DeviceAllocationHostInfo
    extends DeviceAllocationInfo
{
    private boolean available_;
    private boolean scanning_;
    private int scanAbility_;
    private int nRegDrives_;
    private int nRsvdDrives_;

    //  Constructor
    public DeviceAllocationHostInfo(String serverName, String sLine)
    {
        // Defaults stay in place when the tag check fails or a parse throws; fields assigned
        // before the failing token keep their parsed values.
        init();

        daHost_ = Util.nullToEmptyString(serverName);

        String[] tokens = tokenize(sLine, 6);

        if(tokens == null || !tokens[0].equals("DA_HOST_INFO"))
        {
            debugPrint("ERROR - invalid vmdareq line: " + sLine);
            return;
        }

        try
        {
            name_ = tokens[1];

            available_ = getBoolean10(tokens[2]);

            scanAbility_ = parseInt(tokens[3]);

            nRegDrives_ = parseInt(tokens[4]);

            nRsvdDrives_ = parseInt(tokens[5]);
        }
        catch(Exception ex)
        {
            ex.printStackTrace(Debug.out);
            debugPrint("ERROR - invalid vmdareq line: " + sLine);
            debugPrint("ERROR - " + ex.getMessage());
        }
    }

    public boolean getAvailable()
    {
        return available_;
    }

    public boolean getScanning()
    {
        return scanning_;
    }

    public int getScanAbility()
    {
        return scanAbility_;
    }

    public int getNRegDrives()
    {
        return nRegDrives_;
    }

    public int getNRsvdDrives()
    {
        return nRsvdDrives_;
    }

    public void setScanning( boolean s)
    {
        scanning_ = s;
    }

    public String getKey()
    {
        return null;
    }

    private void init()
    {
        name_ = "";
        daHost_ = "";
        available_ = false;
        scanning_ = false;
        nRegDrives_ = 0;
        nRsvdDrives_ = 0;
    }
}
