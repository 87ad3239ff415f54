package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.MultiHash;

/**
 * Parsed host configuration; the master, the slave servers and the SPC names are all worked out
 * once, in the constructor.
 */
public class NBConfigurationInfo extends AbstractConfigurationInfo {

    private int htSize_;
    private String masterServer_;
    private String[] slaveServers_;
    private String spcServer_;
    private String spcWebServer_;

    protected NBConfigurationInfo (String[] data) {

	debugHeader_ ="ICACHE.NBConfigurationInfo-> ";

	htSize_ = data.length;
	// The table is sized to the number of input lines and is then replaced by whatever updateHT
	// returns.
	confTable_ = new MultiHash(htSize_);
	confTable_ = updateHT(data);

	// Only the first value of the SPC options is kept; the first
	// SERVER entry is the master, the rest are slave servers.
	Vector data1 = getOptionValue("SERVER");
	spcServer_ = null;
	Vector test;
	if (((test = getOptionValue("SPC_SERVER")).size() > 0) &&
	    (test.elementAt(0) != null)) {
	    spcServer_ = (String) test.elementAt(0);
	}
	spcWebServer_ = null;
	if (((test = getOptionValue("SPC_WEB_SERVER")).size() > 0) &&
	    (test.elementAt(0) != null)) {
	    spcWebServer_ = (String) test.elementAt(0);
	}

	try {
	    // With no SERVER entries, elementAt throws and masterServer_ stays null.
	    masterServer_ = (String) data1.elementAt(0);
	} catch (ArrayIndexOutOfBoundsException e) {
	}

	if (data1 == null)
	    slaveServers_ = null;
	else {
	    // For SERVER entries [m, s1, s2], size is 2 and the slaves are {s1, s2}; a single entry
	    // gives null, not an empty array.
	    int size = data1.size() - 1;

	    if (size < 1) {
		slaveServers_ = null;
	    } else {
		slaveServers_ = new String[size];
		try {
		    for (int i = 0; i < size; i++) {
			slaveServers_[i] = (String)data1.elementAt(i + 1);
		    }
		} catch (ArrayIndexOutOfBoundsException e) {
		    e.printStackTrace(Debug.out);
		}
	    }
	} // data1 != null
    } // NBConfigurationInfo()

    public String getNBMServer () {
	// This can return null, if the server wasn't ever set.
	return masterServer_;
    } // getNBMServer ()

    public String[] getNBSlaveServers () {
	// This can return null, if the server wasn't ever set.
	return slaveServers_;
    } // getNBSlaveServers()

    public int seedHT () {
	return 0;
    }

    /**
     * Returns the name of the SPC server.
     *
     * @return  SPC server name that has been configured in NetBackup; null
     * if it is not configured
     *
     */
    public String getSPCServerName () {

        return spcServer_;

    } // getSPCServerName()

    /**
     * Returns the name of the SPC Web server.
     *
     * @return  SPC Web server name that has been configured in NetBackup; null
     * if it is not configured
     *
     */
    public String getSPCWebServerName () {

        return spcWebServer_;

    } // getSPCWebServerName()

} // NBConfigurationInfo
