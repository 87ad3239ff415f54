/*
 * Holds the wizard's per-host state: the HostInfo and its hostname, the NDMP, ACS and TLM scan
 * flags, the ACS and TLM control host names, and the NDMP servers. The add methods skip any name
 * that HostnameValidator.isSameHost matches to one already stored, while the delete methods
 * compare names with equals. The ACS and TLM names live in Vectors, but the NDMP servers live in
 * an array that is swapped for a new one on each add or remove. The initialized flags let a wizard
 * panel fill a host list from the robots only once.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.util.Vector;

import vrts.common.utilities.HostnameValidator;
import vrts.nbu.admin.icache.HostInfo;

/**
 *
 * A class to keep track of the devices scanned on a given host.
 *
 */
public class WizardHostInfo {
    private HostInfo hostInfo_;
    private String hostname_;
    private boolean ndmpScan_ = false;
    private boolean acsScan_ = false;
    private boolean tlmScan_ = false;
    /**
     * Both Vectors keep control host names in insertion order; the list getters copy them into
     * fresh arrays, so changing a returned array does not change these lists.
     */
    private Vector acsHostVector_ = new Vector();
    private Vector tlmHostVector_ = new Vector();
    /**
     * Null means no NDMP servers; read it through getNDMPServerList, which turns null into a
     * zero-length array.
     */
    private NDMPServerInfo[] ndmpNDMPServers_ = null;

    public WizardHostInfo (String hostname) {
        hostInfo_ = new HostInfo(hostname);
        hostname_ = hostname;
    }
    /**
     * The hostname comes from the given HostInfo, so a null argument throws NullPointerException
     * here.
     */
    public WizardHostInfo (HostInfo hostInfo) {
        hostInfo_ = hostInfo;
        hostname_ = hostInfo_.getHostname();
    }

    // public methods supporting deviceWizard framework

    protected HostInfo getHostInfo () {
        return hostInfo_;
    }

    protected String getHostname () {
        return hostname_;
    }

    public void setNDMPScan (boolean scan) {
        ndmpScan_ = scan;
    }

    public boolean getNDMPScan () {
        return ndmpScan_;
    }


    public void setACSScan (boolean scan) {
        // ignored; the ACS scan flag stays false
    }

    public boolean getACSScan () {
        return acsScan_;
    }

    public void setTLMScan (boolean scan) {
        // ignored; the TLM scan flag stays false
    }

    public boolean getTLMScan () {
        return tlmScan_;
    }

    /**
     * Builds an array one longer and puts the new server last: with 2 servers stored, the result
     * has 3 and host sits at index 2.
     */
    public void addNDMPServer (NDMPServerInfo host) {
        NDMPServerInfo[] ndmpHosti = getNDMPServerList();
        for (int i = 0; i < ndmpHosti.length; i++)
            if (HostnameValidator.isSameHost(host.getNDMPServerName(), ndmpHosti[i].getNDMPServerName()))
                return;
        NDMPServerInfo[] tmp = new NDMPServerInfo[ndmpHosti.length+1];
        for (int i = 0; i < ndmpHosti.length; i++)
            tmp[i] = ndmpHosti[i];
        tmp[ndmpHosti.length] = host;
        ndmpNDMPServers_ = tmp;
    }

    /**
     * Only the first server whose name equals hostname exactly is removed. The getter hands back
     * the stored array itself, so the matching slot is nulled in place, then the rest are
     * compacted. For example, [a, b, c] minus b becomes [a, null, c] and then the new array [a,
     * c]. With no match, including an empty list, nothing changes.
     */
    public void removeNDMPServer (String hostname) {
        NDMPServerInfo[] tmp = null;
        NDMPServerInfo[] ndmpHosti = getNDMPServerList();
        boolean found = false;
        for (int i = 0; i < ndmpHosti.length; i++) {
            if (hostname.equals(ndmpHosti[i].getNDMPServerName())) {
                ndmpHosti[i] = null;
                found = true;
                break;
            }
        }
        if (!found)
            return;
        // A list that held only the removed entry ends as null, which getNDMPServerList reports as an
        // empty array.
        if (ndmpHosti.length > 1) {
            tmp = new NDMPServerInfo[ndmpHosti.length - 1];
            int k = 0;
            for (int i = 0; i < ndmpHosti.length; i++) {
                if (ndmpHosti[i] != null) {
                    tmp[k] = ndmpHosti[i];
                    k++;
                }
            }
        }
        ndmpNDMPServers_ = tmp;
    }

    public NDMPServerInfo[] getNDMPServerList() {
        return (ndmpNDMPServers_ == null) ? new NDMPServerInfo[0] : ndmpNDMPServers_;
    }

    /**
     * A name that isSameHost matches to one already stored is dropped, so aliases of one host are
     * not listed twice.
     */
    public void addACSHost (String host) {
        String[] acsHosti = getACSHostList();
        for (int i = 0; i < acsHosti.length; i++)
            if (HostnameValidator.isSameHost(host, acsHosti[i]))
                return;
        acsHostVector_.add(host);
    }

    /**
     * Vector.remove takes out the first element that equals host and does nothing if none does.
     */
    public void deleteACSHost (String host) {
        acsHostVector_.remove(host);
    }

    public void clearACSHostList () {
        acsHostVector_.removeAllElements();
    }

    /**
     * Returns a new array on each call, and an empty one rather than null when there are no hosts.
     */
    public String[] getACSHostList () {
        int nHosts = acsHostVector_.size();
        if (nHosts == 0) return new String[0];
        String[] acsHosti = new String[nHosts];
        acsHostVector_.copyInto(acsHosti);
        return acsHosti;
    }

    /**
     * Works the same way as addACSHost, but on the TLM list.
     */
    public void addTLMHost (String host) {
        String[] tlmHostList = getTLMHostList();
        for (int i = 0; i < tlmHostList.length; i++)
            if (HostnameValidator.isSameHost(host, tlmHostList[i]))
                return;
        tlmHostVector_.add(host);
    }

    public void deleteTLMHost (String host) {
        tlmHostVector_.remove(host);
    }

    public void clearTLMHostList () {
        tlmHostVector_.removeAllElements();
    }

    public String[] getTLMHostList () {
        int nHosts = tlmHostVector_.size();
        if (nHosts == 0) return new String[0];
        String[] tlmHostList = new String[nHosts];
        tlmHostVector_.copyInto(tlmHostList);
        return tlmHostList;
    }


    // Set once a panel has filled the host list from the robots, so that later
    // visits keep manually added hosts instead of re-initializing the list.
    boolean acsInitialized_ = false;
    public void setACSInitialized(boolean b) {
        acsInitialized_ = b;
    }
    public boolean getACSInitialized() {
        return acsInitialized_;
    }

    boolean tlmInitialized_ = false;
    public void setTLMInitialized(boolean b) {
        tlmInitialized_ = b;
    }
    public boolean getTLMInitialized() {
        return tlmInitialized_;
    }

    /**
     * Returns the bare hostname, so a list or combo box that shows this object displays the host's
     * name.
     */
    public String toString () {
        return hostname_;
    }
}
