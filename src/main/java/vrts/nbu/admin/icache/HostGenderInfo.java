package vrts.nbu.admin.icache;

import java.util.StringTokenizer;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;

/**
 * Class that stores data for a host.
 * To get an instance of this class, call the HostGenderAgent's
 * getHostGenderInfo() method.
 *
 * @see HostGenderAgent
 */
public class HostGenderInfo extends BaseInfo implements LocalizedConstants {

    // These constants represent the host types that can be retrieved as
    // info from a host:
    public static final int MASTER_SERVER = 0;
    public static final int MEDIA_SERVER = 1;
    public static final int CLIENT = 2;
    public static final int BACKUP_EXEC_SERVER = 3;

    // The number of tokens in the string that contains host gender data
    // returned from the remote host.
    private static final int TOKENS_EXPECTED = 4;
    /**
     * Token count above which the extended fields are parsed. Delimiters count as tokens, so
     * this is four fields plus their four ';'.
     */
    private static final int TOKENS_EXPECTED_POST32 = 8;

    private String hostname_;           // the key for the table
    private String string_ = null;
    private int hostType_;            // host type number enumeration, 0-3
    private boolean isInBPConf_;

    private String hostTypeString_ = null; // the master/media/client/BackupExec server value
    private String platform_ = null;
    private String productVersion_ = null;
    private String productType_ = null;
    /**
     * Defaults kept when a host sends no release fields or an unparsable release number.
     */
    private String releaseStr_ = "3.2";
    private int releaseNum_ = 320000;
    private String NB_BinPath_ = null;

    private boolean isBackupExec_ = false;    // set to true if this is a Backup Exec server
    private boolean isWindows_ = false;       // set to true if this is a Windows host

    /**
     * no-arg constructor
     */
    private HostGenderInfo() {
        debugHeader_ = "ICACHE.HostGenderInfo-> ";

        hostTypeString_ = null;
        platform_ = null;
        productVersion_ = null;
        productType_ = null;
        releaseStr_ = "3.2";
        releaseNum_ = 320000;
        NB_BinPath_ = null;
        isBackupExec_ = false;
        isWindows_ = false;
        // Host type stays CLIENT unless a parsed host type field or Backup Exec status replaces
        // it.
        hostType_ = HostGenderInfo.CLIENT;
    }

    /**
     * constructor
     * @param hostname String; the hostname to retrieve info about
     * @param hostInfo String; ";"-delimited info of the format:
     * host type;Platform;Product version;Product type[;further fields]
     */
    protected HostGenderInfo(String hostname, String hostInfo) {
        this();
        hostname_ = hostname;

        if (Util.isBlank(hostInfo)) {
            throw new IllegalArgumentException("null or blank String argument not allowed for the HostGenderInfo constructor");
        }

        // Delimiters are returned as tokens, so each field is followed by its ';', and an empty
        // field shows up as a lone ';' where a value would be: "a;;b" yields "a", ";", ";", "b".
        StringTokenizer st = new StringTokenizer(hostInfo, ";", true);

        int tokenCount = st.countTokens();
        // delimiters are counted as tokens too
        if (tokenCount < 2 * TOKENS_EXPECTED) {
            throw new IllegalArgumentException("invalid number of fields in data");
        }

        // The first four fields are read strictly by position, each followed by one delimiter
        // token.
        hostTypeString_ = st.nextToken();
        st.nextToken();  	// pass over
        platform_ = st.nextToken();
        st.nextToken();  	// pass over
        productVersion_ = st.nextToken();
        st.nextToken(); 	// pass over
        productType_ = st.nextToken();
        st.nextToken(); 	// pass over
        // Backup Exec is decided by the product type prefix. It later forces the host type and
        // changes what getReleaseString returns.
        isBackupExec_ = ((productType_ != null) && (productType_.startsWith("Backup Exec")));

        // isWindows_ is decided from this first platform field only. A later platform field that
        // replaces platform_ does not change it.
        isWindows_ = (platform_.indexOf("Windows") >= 0) || (platform_.equalsIgnoreCase("NT")) || (platform_.startsWith("Windows"));

        // Extended fields in order: release string, release number, bin path, platform, host type,
        // isInBPConf. The ';' after each present field is consumed after reading it.
        if (tokenCount > TOKENS_EXPECTED_POST32) {
            // See if the field is there - an empty field shows up
            //  as a bare delimiter (";;")
            String tmpStr = st.nextToken();
            if (!(tmpStr.equals(";"))) {
                releaseStr_ = tmpStr;
                tmpStr = st.nextToken(); 	// pass over
            }

            // See if the field is there - an empty field shows up
            //  as a bare delimiter (";;")
            tmpStr = st.nextToken();
            if (!(tmpStr.equals(";"))) {
                try {
                    // A non-numeric release number leaves the default 320000.
                    releaseNum_ = new Integer(tmpStr).intValue();
                } catch (Exception ex) {
                    // ignore
                }

                tmpStr = st.nextToken(); 	// pass over
            }

            // See if the field is there - an empty field shows up
            //   as a bare delimiter (";;")
            tmpStr = st.nextToken();
            if (!(tmpStr.equals(";"))) {
                NB_BinPath_ = tmpStr;
                tmpStr = st.nextToken(); 	// pass over
            }

            // See if the field is there - an empty field shows up
            //   as a bare delimiter (";;")
            tmpStr = st.nextToken();
            if (!(tmpStr.equals(";"))) {
                if ((tmpStr != null)) {
                    // A non-empty platform field here replaces the one read from the first four
                    // fields.
                    platform_ = tmpStr;
                }
                tmpStr = st.nextToken(); 	// pass over
            }

            // Backup Exec hosts always get the Backup Exec host type;
            // otherwise read the host type field if it is there.
            if (isBackupExec_) {
                hostType_ = HostGenderInfo.BACKUP_EXEC_SERVER;
                // the host type field, if there, is passed over
                if (st.hasMoreTokens() && !(st.nextToken().equals(";"))) {
                    tmpStr = st.nextToken(); 	// pass over
                }
            } else {
                if (st.hasMoreTokens()) {
                    tmpStr = st.nextToken();
                    if (!(tmpStr.equals(";"))) {
                        try {
                            // A non-numeric host type is logged and the type stays CLIENT. The
                            // value is not checked against the range 0-3.
                            hostType_ = new Integer(tmpStr).intValue();

                        } catch (Exception ex) {
                            errorPrint("<init>: ERROR - error parsing host type field; exception caught:");
                            ex.printStackTrace(Debug.out);
                        }
                        tmpStr = st.nextToken(); 	// pass over
                    }
                }
            }
            if (st.hasMoreTokens()) {
                tmpStr = st.nextToken();
                if (!(tmpStr.equals(";"))) {
                    // we have an isInBPConf field
                    if (tmpStr.equals("1")) {
                        // Only the exact value "1" means true. Any other non-empty value is false.
                        isInBPConf_ = true;
                    } else {
                        isInBPConf_ = false;
                    }

                    // pass over closing ;
                    tmpStr = st.nextToken();
                } else {
                    isInBPConf_ = false;
                    errorPrint("<init>: ERROR - No isInBPConf field");
                }
            } else {
                // A server that sends too few fields gets isInBPConf false. This is logged, not
                // thrown.
                isInBPConf_ = false;
                errorPrint("<init>: ERROR - Not enough fields.  Server should upgrade.");
            }

        }
    }

    /**
     * Get the hostname for this object.
     */
    public String getHostname() {
        return hostname_;
    }

    /**
     * Get the host type (MASTER_SERVER, MEDIA_SERVER, CLIENT, or BACKUP_EXEC_SERVER)
     * represented by this object.
     */
    public int getHostType() {
        return hostType_;
    }

    /**
     * Get the String representation of the host type represented by this object;
     * it could look like either "client", "master" or "media"....
     */
    public String getHostTypeString() {
        return hostTypeString_;
    }

    /**
     * Get "client" or "master" of of this host.  Same as getHostTypeString().
     */
    public String getMasterOrClient() {
        return hostTypeString_;
    }

    /**
     * Get the bin directory of the NetBackup install on the host; null if
     * the host did not report it.
     */
    public String getNB_BinPath() {
        return NB_BinPath_;
    }

    /**
     * Get the platform of this host.
     */
    public String getPlatform() {
        return platform_;
    }

    /**
     * Get the product type of NBU for this host.
     */
    public String getProductType() {
        return productType_;
    }

    /**
     * Get the version of NBU installed on this host.
     */
    public String getProductVersion() {
        return productVersion_;
    }

    /**
     * Get the NBU release number for this host, i.e. 320501, 320500, 320000, etc.
     */
    public int getReleaseNumber() {
        return releaseNum_;
    }

    /**
     * Get the NBU release String this host, i.e. 3.2.5.1, 3.2.5.0, etc.  If isBackupExec() is true,
     * this method returns the third word of the product type if it has exactly three words,
     * otherwise an empty String.
     */
    public String getReleaseString() {
        String relStr = "";

        if (isBackupExec_) {
            try {
                // Product type is split on whitespace. With exactly three words the third is
                // returned, e.g. "A B C" gives "C". Any other word count gives "".
                StringTokenizer ttk = new StringTokenizer(productType_);
                if (ttk.countTokens() == 3) {
                    ttk.nextToken();
                    ttk.nextToken();
                    relStr = ttk.nextToken();
                }
            } catch (Exception e) {
                // if exception caught, return empty String
                relStr = "";
            }
        } else {
            // Hosts that are not Backup Exec return the reported release string, or "3.2" when
            // none was sent.
            relStr = releaseStr_;
        }

        return relStr;
    }

    /**
     * Quick way to find out if this is a Backup Exec server case.
     */
    public boolean isBackupExec() {
        return isBackupExec_;
    }

    /**
     * Quick way to find out if this is a Windows-based host.
     */
    public boolean isWindows() {
        return isWindows_;
    }

    public boolean isInBPConf() {
        return isInBPConf_;
    }

    /**
     * Get the string representation of this obj.
     */
    public String toString() {
        // Built once and reused. The class has no setters, so the fields do not change after
        // construction.
        if (string_ == null) {
            StringBuffer sb = new StringBuffer("HostGenderInfo [");

            sb.append("hostname=").append(hostname_);
            sb.append(" ;  Master/Media/Client=").append(hostTypeString_);
            sb.append(" ;  Platform=").append(platform_);
            sb.append(" ;  Product Version=").append(productVersion_);
            sb.append(" ;  Type=").append(productType_);
            sb.append(" ;  Release String=").append(releaseStr_);
            sb.append(" ;  Release Num=").append(releaseNum_);
            sb.append(" ;  NB bin Path=").append(NB_BinPath_);
            sb.append(" ;  BackupExec=").append(isBackupExec_);
            sb.append(" ;  Host Type =").append(hostType_);
            sb.append(" ;  isInBPConfig= ").append(isInBPConf_);

            sb.append("]");
            string_ = sb.toString();
        }

        return string_;
    }

    /**
     * Prints error message
     * @param error String; error string to be printed
     */
    protected void errorPrint(String error) {
        Debug.println(-1, debugHeader_ + error, false);
    }

    /**
     * Gets key that uniquely identifies this MSDataObject.
     */
    public String getKey() {
        return null;
    }

    /**
     * Gets the Install path by removing the last 13 characters from the
     * NB_BinPath_.
     *
     * @return Install path as a String; null if NB_BinPath_ is null.
     */
    public String getInstallPath() {
        String installPath = null;
        String binPath = getNB_BinPath();
        if (binPath != null) {
            // Drops the last 13 characters, e.g. a 30-character bin path gives its first 17
            // characters. A bin path shorter than 13 characters makes substring throw.
            installPath = binPath.substring(0, binPath.length() - 13);
        }
        return installPath;
    }

}
