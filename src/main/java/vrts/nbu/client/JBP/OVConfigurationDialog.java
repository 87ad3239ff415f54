/*
 * Reads the client's configuration and the user's rights from the server, fills the info panel
 * with servers, clients and client types, and builds quoted command lines for backup, archive,
 * restore, image listing and file listing. The constructor runs my_init, which detects root, reads
 * authorizations, then reads the configuration files and populates the panel; this order matters
 * because the admin check uses the root flag. The command builders read the panel's current
 * server, source, destination and client-type selections each time they are called. They share
 * quoteString_ and the install path, and the listing commands return an empty string until
 * m_blConfigurationOk has been set by a configuration read.
 */
package vrts.nbu.client.JBP;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.Constants;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.server.UsernamePrincipal;
import vrts.common.swing.AbstractVAction;
import vrts.common.swing.JVButton;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AuthenticationUtil;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.SystemStrings;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.dbext.OracleAgent;
import vrts.dbext.db2.DB2Agent;
import vrts.nbu.AppsPermission;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.icache.RoleBasedSecurityAgent;
import vrts.nbu.admin.icache.ServerPacket;

/*
 * OVConfigurationDialog holds the client configuration read from the
 * server and builds the NetBackup command lines.
 */
public class OVConfigurationDialog extends Panel
  implements Constants,
             NBUConstants,
             LocalizedConstants,
             ClientConstants {

   /**
    * Shared by every instance in the JVM: after the first Windows host-configuration fetch it
    * becomes 1, and getConfigurationFromServer then no longer asks the server on PC hosts.
    */
   private static int onceIsEnough = 0;
   /**
    * Static, so the static getFileSeparator returns whatever the most recently initialized
    * instance copied from its parent; it stays empty until then.
    */
   private static String m_strFileSeparator = "";
   private static String m_strUnixFileSeparator = "/";
   /**
    * Client name taken from the CLIENTNAME configuration entry, or the login host when the
    * configuration gives none.
    */
   private String m_strClient = "";
   /**
    * Host name from the connection principal; used to decide whether a restore needs -D and
    * whether links are resolved.
    */
   private String m_connectedToHost = "";
   private boolean m_blFastLoad = false;
   private int m_intDebugLevel = 0;
   private boolean m_bNonRootAdmin = false;

   // currently unused
   private int m_intUserLevel = 0;

   /**
    * Set from the info panel's isAServer check on the login host; together with root or admin
    * rights it enables the destination client choice.
    */
   private boolean m_bIsAServer = false;
   private OVInfoPanel m_infoPanel = null;
   private JBP m_ovParent;
   /**
    * Holds the reply of the most recent getConfigurationFromServer call; on PC hosts later calls
    * return this same reply. getAuthorization declares its own local of the same name.
    */
   private ServerRequestPacket SRP = new ServerRequestPacket();

   /**
    * Whether or not the user logged in as root.
    */
   private boolean m_blRootUser = false;

   /**
    * Whether the client configuration was read from the server.
    */
   private boolean m_blConfigurationOk = false;
   /**
    * Only a request: getResolveLinks also requires the source client to match the login host.
    */
   private boolean m_bResolveLinks = true;

   /**
    * Compared case-sensitively after any domain prefix is removed, so only these two spellings
    * count as the PC administrator.
    */
   private static final String ROOT_PC_1 = "administrator";
   private static final String ROOT_PC_2 = "Administrator";
   private static final String ROOT_UNIX = "root";

   /**
    * Program names, each prefixed with the install directory and bin when a command is built.
    */
   private String m_strBackupExe  = "bpbackup";
   private String m_strArchiveExe = "bparchive";
   private String m_strRestoreExe = "bprestore";
   private String m_strImageListExe = "bpclimagelist";
   private String m_strListExe = "bplist";

   /**
    * File names joined with either the install directory or the home directory by
    * getConfigurationFile and getIniFile.
    */
   private String m_strConfigFile    = "bp.conf";
   private String m_strIniFile       = "bp.ini";
   private String m_strOpenV         = "/usr/openv/netbackup/";
   private String m_strBackupArea    = "";
   private String m_strJobsArea      = "";
   /**
    * Overwritten in my_init from the parent, so the initial true only lasts until construction
    * finishes.
    */
   private boolean m_blPC            = true;
   private boolean m_blWindows       = false;
   /**
    * Stored as given and only returned by getServerPort.
    */
   private int m_intServerPort       = -1;
   private String m_strHome          = "";
   private String m_strRestoreHome   = "";
   private String m_strCurrentDirectory  = "";
   /**
    * Replaced in my_init by the user's logs directory from getLogDirectory(1).
    */
   private String m_strTmp           = "/tmp/";
   /**
    * Home directory used for the second configuration file; my_init ends it with a separator on
    * non-PC hosts and sets it to "/" on Windows.
    */
   private String m_strHomeDef       = "/";
   /**
    * Cache for the server-resolved current directory; once set, getCurrentDirectory no longer
    * consults the server or later changes to the home or current directory.
    */
   private String realDir_ = null;
   private String realRestoreDir_ = null;

   /*
    * Whether the user can archive.
    */
   private boolean m_blAllowArchive = false;
   /*
    * Whether the user can back up.
    */
   private boolean m_blAllowBackup = false;

   /*
    * Whether the user can restore.
    */
   private boolean m_blAllowRestore = false;
   /**
    * Becomes true only when readAuthorizations finds admin rights.
    */
   private boolean m_blRawPartitions = false;

   /*
    * The parameter value is the number of days back
    * that the initial browse will look.
    */
   private long m_longBrowseSearchLimit = 0;
   /**
    * Computed once when the configuration is read, relative to that moment;
    * getInitialBrowseSearchLimit returns it only when the day count is nonzero.
    */
   private Date m_dtBrowseSearchLimit = null;

   /**
    * Replaced in my_init by the parent's base path, which also forms m_strOpenV.
    */
   private String m_strNBVM_Dir_Pre   = "/usr/openv/";
   private int m_intAllowBrowsers     = 0;
   private int m_intBrowserOK         = 0;

   /**
    * Reused by getImageListCommand, which sets it to today and then overwrites the time of day.
    */
   private Calendar dateCal = Calendar.getInstance();
   /**
    * getImageListCommand adds -BE when this equals 6.
    */
   private int m_backupType = 1;

    /*
     * Whether DFS is allowed.
     */
   private boolean m_blAllowDFS = false;

   /*
    * Whether Lotus notes are allowed
    */
   private boolean m_blAllowLotusNotes = true;

   static int OPT_PCROOTFIX = 1;
   static int OPT_PCROOTUPPER = 2;

   private int m_intPCOption = 0;

   /**
    * Keys of the Properties built by readConfFile and readIniFile; SERVER and CLIENT also serve as
    * prefixes of numbered keys such as SERVER0 and CLIENT1.
    */
   private static String SERVER_LABEL            = "SERVER";
   private static String CLIENT_LABEL            = "CLIENT";
   private static String CLIENT_NAME_LABEL       = "CLIENTNAME";
   private static String MASTER_LABEL            = "MASTER";
   private static String BROWSER_LABEL           = "BROWSER";
   private static String CLIENT_COUNT_LABEL      = "CLIENT_COUNT";
   private static String SERVER_COUNT_LABEL      = "SERVER_COUNT";

   private static String KEEP_LOGS_DAYS_LABEL = "KEEP_LOGS_DAYS";
   private static String INITIAL_BROWSE_SEARCH_LIMIT_LABEL = "INITIAL_BROWSE_SEARCH_LIMIT";

   /**
    * The most recent snapshot of the NB server name.
    */
   String m_strServerSnapshot = "";
   /**
    * The most recent snapshot of the number of NB servers.
    */
   int m_intServersSnapshot = 0;

   /**
    * The most recent snapshot of the client name.
    */
   String m_strClientSnapshot = "";

   /**
    * The most recent snapshot of the number of clients.
    */
   int m_intClientsSnapshot = 0;

   /**
    * The most recent snapshot of the restore client name.
    */
   String m_strRestoreToSnapshot = "";
   /**
    * The most recent snapshot of the number of restore clients.
    */
   int m_intClientsRestoreSnapshot = 0;

   /**
    * The most recent snapshot of the type of client.
    */
   int m_intTypeOfClientSnapshot = 0;

   /**
    * Whether anything reported by the Dialog has changed since the
    * most recent refresh.
    */
   boolean m_blRefreshRequired = false;

   /**
    * A double quote on PC hosts and a single quote elsewhere; it wraps the program path and the
    * arguments of every built command.
    */
   private String quoteString_ = null; // For backup and restore commands.

   /**
    * The parent, info panel and port must be stored before my_init, which calls the parent and
    * fills the panel.
    */
   public OVConfigurationDialog(
      String strInstallationDirectory,
      JBP ovParent,
      OVInfoPanel infoPanel,
      int fastLoad,
      int port) {
      m_ovParent = ovParent;
      setBackground(m_ovParent.getBackground());
      m_infoPanel = infoPanel;
      m_intServerPort = port;
      my_init(fastLoad);
      // Chosen after my_init because m_blPC is only known once my_init has copied it from the
      // parent.
      if(m_blPC){
         quoteString_ = "\"";
      }else{
         quoteString_ = "'";
      }
      // Assigned after my_init, so the debug checks made during initialization see the initial
      // level 0.
      m_intDebugLevel = m_ovParent.getDebugLevel();
   }

   private void my_init(int fastLoad) {
      // The OS code read here is used near the end to pick the default client type.
      SystemStrings systemStrings = new SystemStrings(false);
      int operatingSystem = systemStrings.getOS();
      m_blPC = m_ovParent.getPC();
      m_strFileSeparator = m_ovParent.getFileSeparator();

      if (m_blPC) {
         m_blWindows = true;
      }

      m_strNBVM_Dir_Pre = m_ovParent.getBasePath();
      // For example a base path of "/usr/openv/" and separator "/" give "/usr/openv/netbackup/".
      m_strOpenV = m_strNBVM_Dir_Pre + "netbackup"+ m_strFileSeparator;
      // On non-PC hosts the home directory always ends with a separator; an empty home becomes
      // just the separator, e.g. "" becomes "/".
      if (!m_blPC) {
         m_strHomeDef = m_ovParent.getUserHome();
         if(m_strHomeDef.length() > 0) {
            if(!m_strHomeDef.endsWith(m_strFileSeparator)) {
               m_strHomeDef = m_strHomeDef + m_strFileSeparator;
            }
         } else {
            m_strHomeDef = m_strHomeDef + m_strFileSeparator;
         }

         // A non-empty current directory gets a trailing separator, e.g. "/home/u" becomes
         // "/home/u/"; an empty one stays empty so getCurrentDirectory falls back to the home
         // directory.
         m_strCurrentDirectory = systemStrings.getCurrentDirectory();
         if (!(m_strCurrentDirectory.length() > 0) ||
             m_strCurrentDirectory.endsWith(m_strFileSeparator)) {
            // do nothing, ok
         } else {
            m_strCurrentDirectory = m_strCurrentDirectory + m_strFileSeparator;
         }
      } else if (m_blWindows) {
         // Windows paths sent to the server start from the unix separator regardless of the local
         // separator.
         m_strHomeDef = m_strUnixFileSeparator;
      }

      if((m_strHomeDef.length() > 0) && !m_blWindows) {
         if(!m_strHomeDef.endsWith(m_strFileSeparator)) {
           m_strHomeDef = m_strHomeDef + m_strFileSeparator;
         }
      }

      //I'm root when ...

      String fullUsername = UsernamePrincipal.getUsernameFromSubject(
                                        getUIArgumentSupplier().getSubject());
      // On PC hosts any domain prefix up to the first backslash is removed before comparing, so
      // "DOMAIN\Administrator" counts as root; on other hosts the whole name must equal "root".
      if (m_ovParent.getPC()){
         String userName = fullUsername;
         int index = fullUsername.indexOf("\\");

         if (index >=0){
            userName = fullUsername.substring(index + 1);
         }

         m_blRootUser = userName.equals(ROOT_PC_1) ||
                        userName.equals(ROOT_PC_2);
      }
      else{
         m_blRootUser = fullUsername.equals(ROOT_UNIX);
      }

      m_ovParent.showStatus(LocalizedConstants.LAB_READING8);
      // Must run after the root check, because readAuthorizations uses m_blRootUser to tell admin
      // users from root.
      readAuthorizations();

      String strBasePath = m_ovParent.getBasePath();
      if(!strBasePath.endsWith(m_strFileSeparator)) {
        strBasePath = strBasePath + m_strFileSeparator;
      }

      if(m_intDebugLevel > 0) {
         System.out.println("System: " + systemStrings.getSystemDetails());
         System.out.println("        " + systemStrings.getVendorDetails());
         System.out.println("        " + systemStrings.getJavaSetup());
         System.out.println("        " + systemStrings.getUserSetup());
         System.out.println("HOME From Server=" + m_strHomeDef);
      }

      m_ovParent.showStatus(LocalizedConstants.LAB_READING9);
      // Reads the installation file first and then the home file; this fills the server and client
      // lists before the client types are added.
      readConfiguration();
      // For example with install path "/usr/openv/netbackup/" and user "u" this gives
      // "/usr/openv/netbackup/logs/user_ops/u/logs/".
      m_strTmp = getLogDirectory(1);

      // AFS needs root or admin rights, DFS also needs m_blAllowDFS, DB2 and Oracle appear only
      // when their agents report installed, and Lotus Notes depends on m_blAllowLotusNotes; all
      // other types are always listed.
      if (getIsRootUser()) {
         // Order alphabetical, except standard is always at the end.
         m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_AFS);
      }
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_Apollo_wbak);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_Auspex_FastBackup);
      if (DB2Agent.installed(getUIArgumentSupplier())) {
         m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_DB2);
      }
      if (getIsRootUser() && m_blAllowDFS) {
         m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_DFS);
      }
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_FlashBackup);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_FBU_WINDOWS);
      if (m_blAllowLotusNotes) {
         m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_Lotus_Notes);
      }
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_MS_Exchange);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_MS_SharePoint);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_MS_Windows_NT);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_NDMP);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_NetWare);
      if (OracleAgent.installed(getUIArgumentSupplier())) {
         m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_Oracle);
      }
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_OS_2);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_SplitMirror);
      m_infoPanel.addClientType(vrts.nbu.LocalizedConstants.CTST_Standard);

      //Initial selection of client types depends on the host.
      String defaultClientTypeString = vrts.nbu.LocalizedConstants.CTST_Standard;
      // PC hosts default to the Windows type, a host whose getOS code is 3 defaults to the OS/2
      // type, and all others keep Standard.
      if (m_blPC) {
        defaultClientTypeString = vrts.nbu.LocalizedConstants.CTST_MS_Windows_NT;
      }
      else if (operatingSystem == 3) {
        defaultClientTypeString = vrts.nbu.LocalizedConstants.CTST_OS_2;
      }
      m_infoPanel.selectDefaultClientType(defaultClientTypeString);

      m_connectedToHost = AuthenticationUtil.getConnectionPrincipal(
          this.getUIArgumentSupplier().getSubject()).getLoginHostName();

      // Only when no CLIENTNAME came from the configuration does the login host become both source
      // and destination client.
      if (m_strClient.length() == 0) {
          m_strClient = m_connectedToHost;
          m_infoPanel.addSourceClient(m_strClient);
          m_infoPanel.addDestinationClient(m_strClient);
          m_infoPanel.setSourceClient(m_strClient);
          m_infoPanel.setDestinationClient(m_strClient);
      }

      m_bIsAServer = m_infoPanel.isAServer(m_connectedToHost);

      // The destination can only be changed by a root or admin user working on a host the panel
      // lists as a server.
      m_infoPanel.enableDestinationClient(getIsRootUser() && m_bIsAServer);

   }

   public int getDebugLevel() {
        return m_intDebugLevel;
   }

   public void setDebugLevel(int iDebugLevel) {
       m_intDebugLevel = iDebugLevel;
   }

   public int getUserLevel() {
         return m_intUserLevel;
   }

   public boolean getRawPartitions() {
       return m_blRawPartitions;
   }

   public String getNBVM_Dir_Pre() {
         return m_strNBVM_Dir_Pre;
   }

   public boolean getFastLoad() {
         return m_blFastLoad;
   }

   public boolean getPC() {
         return m_blPC;
   }

   /**
    * Falls back to m_strHomeDef, which my_init has already ended with a separator on non-PC hosts.
    */
   public String getHome() {
      String strHome = new String();
      strHome = m_strHome;
      if(m_strHome.length() == 0) {
         strHome = m_strHomeDef;
      }
      return strHome;
   }

   /**
    * Falls back to the home directory; on non-PC hosts the path is resolved by the server once and
    * cached in realRestoreDir_, so later calls return that cached value. A trailing separator is
    * added on every platform.
    */
   public String getRestoreHome() {
      String strHome = new String();
      strHome = m_strRestoreHome;
      if(m_strRestoreHome.length() == 0) {
         strHome = getHome();
      }

      if (!m_blPC) {
          if (realRestoreDir_ == null) {
              realRestoreDir_ = getRealDir(0, strHome);
          }
          strHome = realRestoreDir_;
      }

      if(!strHome.endsWith(m_strFileSeparator)) {
         strHome = strHome + m_strFileSeparator;
      }
      return strHome;
   }

   public String getCurrentDirectory() {
      String strHome = new String();
      strHome = m_strCurrentDirectory;
      // When the parent reports a remote server the home directory is used instead of the local
      // current directory.
      if (m_ovParent.isRemoteServer()) {
          strHome = getHome();
      } else {
          if(m_strCurrentDirectory.length() == 0) {
              strHome = getHome();
          }
      }

      // On non-PC hosts the server resolves the directory on the first call only; later calls
      // reuse realDir_.
      if (!m_blPC) {
          if (realDir_ == null) {
              realDir_ = getRealDir(0, strHome);
          }
          strHome = realDir_;
      }

      // Unlike getRestoreHome, a PC path is returned without adding a separator.
      if(!strHome.endsWith(m_strFileSeparator) && !m_blPC) {
         strHome = strHome + m_strFileSeparator;
      }
      return strHome;
   }

   /**
    * @param iType Bitmask; if bit 1 is set the logs directory is
    * returned, otherwise the jobs directory.
    * @return The directory holding the user's logs or jobs.
    */
   public String getLogDirectory(int iType) {
     String strDir = null;

     // Only bit 1 is tested: iType 1 or 3 gives the logs directory, 0 or 2 the jobs directory.
     if ((iType & 1) == 1) {
        strDir  = m_strOpenV + "logs"+ m_strFileSeparator + "user_ops"+
           m_strFileSeparator + m_ovParent.getUser()+
           m_strFileSeparator + "logs"+ m_strFileSeparator;
     }
     else {
        strDir = m_strOpenV + "logs" + m_strFileSeparator + "user_ops" +
              m_strFileSeparator + m_ovParent.getUser() +
              m_strFileSeparator + "jobs"+ m_strFileSeparator;
     }

     return (strDir);
   }

   public String getTmp() {
      return m_strTmp;
   }

   /**
    * @return whether the user can archive.
    */
   public boolean allowArchive() {
     return m_blAllowArchive;
   }

   /**
    * @return whether the user can back up.
    * A user who can archive is also allowed to back up.
    */
   public boolean allowBackup() {
     return (m_blAllowBackup || m_blAllowArchive);
   }

   /**
    * @return whether the user can restore.
    */
   public boolean allowRestore() {
     return m_blAllowRestore;
   }

   /**
    * @return whether DFS is allowed.
    */
   public boolean allowDFS() {
     return m_blAllowDFS;
   }

   /**
    * @return whether Lotus Notes is allowed.
    */
   public boolean allowLotusNotes() {
     return m_blAllowLotusNotes;
   }


    /**
     * For example source client "hosta" gives "/AFS/hosta"; the separators are always "/" whatever
     * the host platform.
     */
    public String getAFSBasePath() {
        StringBuffer sbuff = new StringBuffer(20);
        sbuff.append("/"); sbuff.append("AFS");
        sbuff.append("/"); sbuff.append(getClient());
        return sbuff.toString();
    }

   /**
    * @param str A base path that may be empty. If empty, then
    * replace with the unix file separator.
    * @return  The specified path, or the unix file separator if
    * the specified path is empty.
    */
   public String getRootDirectory(String str) {
      if(str.length() == 0) {
         return m_strUnixFileSeparator;
      }

      return str;
   }

   /**
    * @return The home directory of the currently logged on user.
    */
   public String getUserHome() {
      return m_ovParent.getUserHome();
   }

   /**
    * add the given component to the indicated cell(s) in the given
    * container
    */
   private void add(Container container, Component component,
                    GridBagLayout gridbag,
                    GridBagConstraints gbc,
                    int gridx, int gridy, int gridwidth, int gridheight) {
     // The shared constraints object is changed in place, so its other settings carry over to the
     // caller's next add.
     gbc.gridx      = gridx;
     gbc.gridy      = gridy;
     gbc.gridwidth  = gridwidth;
     gbc.gridheight = gridheight;
     gridbag.setConstraints(component, gbc);
     container.add(component);
   }

    /**
     * Checks the server, source client and destination client in that order after trimming, so a
     * name of only spaces counts as missing; only the first missing one is reported.
     */
    private void applyChanges() {
        String errorMessage = null;

        // Report the first missing required parameter.
        String server = getServerName();
        server = server.trim(); // Trim whitespace

        String src = getClient();
        src = src.trim(); // Trim whitespace

        String dest = getRestoreTo();
        dest = dest.trim(); // Trim whitespace

        if (server.length() == 0) {
            errorMessage = LocalizedConstants.ERR_NBSERVER;
        } else if (src.length() == 0){
            errorMessage = LocalizedConstants.ERR_SRC_CLNT;
        } else if (dest.length() == 0){
            errorMessage = LocalizedConstants.ERR_DEST_CLNT;
        }

        if(errorMessage != null) {
            // The dialog is the only effect; nothing is stored when all three names are present.
            new AttentionDialog(
                Util.getFrame(this), errorMessage,
                null, 425, 125);
        }
    }

   /**
    * Parse an int.
    * @param strVal The string to get the value from.
    * @param chRadix The radix.
    * @param intDefault The value if null or invalid.
    * @return The int value, or default if null or invalid.
    */
   private int parseInt(String strVal, int chRadix, int intDefault) {
      // Integer.parseInt also throws NumberFormatException for null, so null, empty and malformed
      // input all give intDefault.
      int nSRLimit = 0;
      try {
         nSRLimit = Integer.parseInt(strVal, chRadix);
      } catch (NumberFormatException npe) {
         nSRLimit = intDefault;
      }
      return nSRLimit;
   }

   /**
    * Parse a long.
    * @param strVal The string to get the value from.
    * @param chRadix The radix.
    * @param longDefault The value if null or invalid.
    * @return The long value, or default if null or invalid.
    */
   private long parseLong(String strVal, int chRadix, long longDefault) {
      // As in parseInt, null or malformed input, or a value outside the long range, gives
      // longDefault.
      long longSRLimit = 0;
      try {
         longSRLimit = Long.parseLong(strVal, chRadix);
      } catch (NumberFormatException npe) {
         longSRLimit = longDefault;
      }
      return longSRLimit;
   }

   /**
    * Surround a command argument with the quote string. On non-PC
    * hosts embedded single quotes are quoted for the shell.
    * @param str The argument.
    * @return The quoted argument.
    */
   private String quoteArgument(String str) {
      String strVal = str;
      // Embedded single quotes are only rewritten on non-PC hosts; PC arguments are wrapped in
      // double quotes with their content unchanged.
      if (!m_blPC && strVal != null && strVal.indexOf('\'') >= 0) {
         StringBuffer buff = new StringBuffer();
         StringTokenizer st = new StringTokenizer(strVal, "'", true);
         while (st.hasMoreTokens()) {
            String tok = st.nextToken();
            if ("'".equals(tok)) {
               // Each quote closes the quoted text, adds a double-quoted quote and reopens it:
               // O'Brien becomes 'O'"'"'Brien' after wrapping.
               buff.append("'\"" + tok + "\"'");
            } else {
               buff.append(tok);
            }
         }
         strVal = buff.toString();
      }
      return quoteString_ + strVal + quoteString_;
   }

    /**
     * Asks the server to resolve strDir with a pooled request; a status of 0 gives the first
     * returned entry, while any other status or exception returns strDir unchanged. The fastload
     * argument does not affect the result.
     */
    public String getRealDir(int fastload, String strDir) {
        String strVal   = strDir;

        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest client = null;

        try {
            client = pool.popServerRequest();
            ServerRequestPacket data = client.getRealDirName(strVal);

            if (data.statusCode == 0) {
                strVal = data.dataFromServer[0];
            }
        } catch (ServerException e) {
            System.out.println("OVConfigurationDialog:getRealDir:1:" + e);
            System.out.println("OVConfigurationDialog:getRealDir:2:" + strVal);
        } catch (Exception ex) {}

        // The request goes back to the pool whether or not the call succeeded.
        pool.pushServerRequest(client);
        client = null;
        return strVal;
    }

    /**
     * The per-privilege server answers set the backup, archive and restore flags first; admin
     * rights then override all of them with true. Without a UIArgumentSupplier every flag keeps
     * its current value.
     */
    private void readAuthorizations() {
        UIArgumentSupplier supplier = getUIArgumentSupplier();
        if (supplier != null) {
            RoleBasedSecurityAgent rbsa = new RoleBasedSecurityAgent(supplier);
            ServerPacket vxssInfo = rbsa.getVxssInfo();

            m_bNonRootAdmin = false;
            m_blAllowBackup = getAuthorization("BU");
            m_blAllowArchive = getAuthorization("ARC");
            m_blAllowRestore = getAuthorization("ENDUSER");
            m_blRawPartitions = false;

            boolean isAdmin = false;

            // Admin rights are only checked when the security info arrives with status 0. A
            // configured isNbacConfigured setup counts as admin outright, enhanced authentication
            // defers to its admin check, and otherwise AppsPermission decides.
            if (vxssInfo != null && vxssInfo.getStatusCode() == 0) {
                if (rbsa.isNbacConfigured(vxssInfo)) {
                    isAdmin = true;
                } else if (rbsa.isEnhAuthConfigured(vxssInfo)) {
                    isAdmin = rbsa.hasEnhAuthAdminPrivileges(vxssInfo);
                } else {
                    AppsPermission appsPermission = new AppsPermission(supplier);
                    isAdmin = appsPermission.hasAdminPrivileges();
                }
            }

            // m_bNonRootAdmin is true only for an admin who is not root; getIsRootUser then treats
            // that user like root.
            if (isAdmin) {
                // A vxss admin user that's not root gets admin operations, but can't use unix special browse functions
                m_bNonRootAdmin = isAdmin && !m_blRootUser;

                // If vxss admin, enable all pieces of the program
                m_blAllowBackup = isAdmin;
                m_blAllowArchive = isAdmin;
                m_blAllowRestore = isAdmin;
                m_blRawPartitions = isAdmin;
            }
        }
    }

    /**
     * Determine whether a specified privilege has been granted.
     * @param strPrivilege The privilege to check for.
     * @return true if a reply was received and its status code was 0.
     */
    private boolean getAuthorization(String strPrivilege) {
      // Uses the parent's own server request rather than the pool, and asks under the "JBP"
      // application name.
      boolean blReturn   = false;
      ServerRequest reqClient = m_ovParent.getServer();

      try {
         ServerRequestPacket SRP = reqClient.getAuthorization("JBP",strPrivilege);
         blReturn = 0 == SRP.statusCode;
      } catch (ServerException e) {
         // Bury the error, because if function returns false, an error message is presented by the client.
      }

      return blReturn;
    }

   /**
    * On non-PC hosts the named file is read from the server; on PC hosts strFile is ignored and
    * the host configuration is fetched only on the first call in the JVM. A ServerException yields
    * an empty array, so the readers loop zero times.
    */
   private String[] getConfigurationFromServer(String strFile) {
      ServerRequestPool pool = ServerRequestPool.getInstance();
      ServerRequest client = null;
      boolean blFailed = false;

      try {
         client = pool.popServerRequest();
         if (!m_blPC) {
            SRP = client.readFile(strFile);
         } else { // On Windows the host configuration is retrieved only once
            if (onceIsEnough == 0) {
               SRP = client.getHostConfig(client.getHost());
               onceIsEnough = 1;
            }
         }
      } catch (ServerException e) {
         System.out.println("OVConfigurationDialog:getConfigurationFromServer: " + e);
         System.out.println("OVConfigurationDialog:getConfigurationFromServer: " + strFile);
         blFailed = true;
      }

      pool.pushServerRequest(client);
      client = null;
      // Without a failure this returns the data of SRP, which on a later PC call is the reply
      // fetched earlier.
      return blFailed ? new String[0] : SRP.dataFromServer;
   }


   /**
    * The installation file is read with bUseAll true, the home file with bUseAll false, so the
    * home file contributes only client names. The panel is filled from the merged result, with
    * master before the other servers.
    */
   private void readConfiguration() {

      Properties props1 = readConfiguration(getConfigurationFile(0), getIniFile(0), null, true);

      /*
       * The second property file will have all the properties that were
       * read of the first one. Properties that are in both will be overruled
       * by the values in the second file.
       */
      Properties props2 = readConfiguration(getConfigurationFile(1), getIniFile(1), props1, false);

      // Properties.getProperty searches the defaults chain, so a value missing from the home file
      // comes from the installation file.
      String strMaster = props2.getProperty(MASTER_LABEL);

      if (strMaster != null && strMaster.length() > 0) {
         m_infoPanel.addServer(strMaster);
      }

      String strBrowser = props2.getProperty(BROWSER_LABEL);

      if (strBrowser != null && strBrowser.length() > 0) {
         m_infoPanel.addSourceClient(strBrowser);
         m_infoPanel.addDestinationClient(strBrowser);
      }

      String strClientName = props2.getProperty(CLIENT_NAME_LABEL);

      // A CLIENTNAME here sets m_strClient, which stops my_init from falling back to the login
      // host.
      if (strClientName != null && strClientName.length() > 0) {
          m_strClient = strClientName;
          m_infoPanel.setSourceClient(strClientName);
          m_infoPanel.setDestinationClient(strClientName);
      }

      String strVal = props2.getProperty(INITIAL_BROWSE_SEARCH_LIMIT_LABEL);
      if (strVal != null && strVal.length() > 0) {
         // An invalid value gives 0, which yields a date of now but makes
         // getInitialBrowseSearchLimit return null.
         m_longBrowseSearchLimit = parseLong(strVal, 10, 0);
         // The limit is given in days back from now.
         long longSRLimitDate = (new Date()).getTime() - (m_longBrowseSearchLimit * 24 * 60 * 60 * 1000);
         m_dtBrowseSearchLimit = new Date(longSRLimitDate);
      }

      String strServers = null;

      strServers = props2.getProperty(SERVER_COUNT_LABEL);

      if(strServers != null && strServers.length() > 0) {
         // Parsed without a fallback; the counts written by the readers are always decimal
         // numbers.
         int k = Integer.parseInt(strServers);

         // Servers are read as SERVER0 up to SERVER(k-1); for a count of 2 that is SERVER0 and
         // SERVER1.
         for (int j = 0; j < k; j++) {
            strServers = props2.getProperty(SERVER_LABEL+j);
            m_infoPanel.addServer(strServers);
         }
      }

      String strClients = null;

      strClients = props2.getProperty(CLIENT_COUNT_LABEL);

      if(strClients != null && strClients.length() > 0) {
         // The same numbering applies to clients, and each one is offered as both source and
         // destination.
         int k = Integer.parseInt(strClients);

         for (int j = 0; j < k; j++) {
            strClients = props2.getProperty(CLIENT_LABEL+j);
            m_infoPanel.addSourceClient(strClients);
            m_infoPanel.addDestinationClient(strClients);
         }
      }
   }

    /**
    * @param configFile The bp.conf configuration file.
    * @param iniFile The windows configuration file (bp.ini). Null if none.
    * @param filePropsOld Properties read before. Null if none.
    * @param bUseAll Whether all entries are taken, or only the client names.
    * @return The bp.conf and bp.ini configuration merged.
    */
   private Properties readConfiguration(String configFile, String iniFile, Properties filePropsOld, boolean bUseAll) {
     // The conf file is read first and the ini file is merged on top; debug bit 4 prints the
     // properties after each step.
     Properties filePropsNew = readConfFile( configFile, filePropsOld, bUseAll);
     if ((m_intDebugLevel & 4) == 4) {
       System.out.println("conf properties = " + filePropsNew);
     }
     // getIniFile gives null on non-Windows hosts, so only Windows merges an ini file.
     if(iniFile != null)
     {
       // Merge in bp.ini contents
       filePropsNew = readIniFile(iniFile, filePropsNew, bUseAll);

       if ((m_intDebugLevel & 4) == 4) {
         System.out.println("ini properties = " + filePropsNew);
       }
     }

     return filePropsNew;
   }


  private Properties readIniFile(String configFile,
                           Properties filePropsOld, boolean bUseAll) {
    int number_servers = 0;
    int number_clients = 0;
    Properties filePropsNew = null;
    if (filePropsOld == null) {
        filePropsNew = new Properties();
    } else{
        // The earlier properties become defaults of a new table, so entries put here hide them
        // without changing them.
        filePropsNew = new Properties(filePropsOld);
    }
    String currentSection = "";

    String[] configFileLines = getConfigurationFromServer(configFile);

    String curConfigurationLine = null;

    for (int i = 0; i < configFileLines.length; i++) {
          curConfigurationLine = configFileLines[i];
          // Lines are trimmed before matching, so indented section headers and keys are
          // recognized.
          curConfigurationLine = curConfigurationLine.trim();
          if ((m_intDebugLevel & 4) == 4) {
            System.out.println(configFile + " NBIni:" + i + ": " + curConfigurationLine);
          }

          // Skip blank lines or comment lines
          if(curConfigurationLine.length() <= 0 ||
             curConfigurationLine.startsWith(";")) {
            continue;
          }

          // Recognize a new section
          if(curConfigurationLine.startsWith("[") &&
             curConfigurationLine.endsWith("]")) {
            // The header is kept with its brackets and compared case-insensitively, e.g.
            // "[Servers]" matches "[servers]".
            currentSection = curConfigurationLine;
            if ((m_intDebugLevel & 4) == 4) {
              System.out.println(configFile + " NBIni: starting new section " +
                                               currentSection);
            }
            continue;
          }

          int k = curConfigurationLine.indexOf("=");

          // Skip if no equal sign, or nothing follows it
          if (!(k > 0  && (k + 1) < curConfigurationLine.length())) {
            continue;
          }

          String strVar = curConfigurationLine.substring(0, k).trim();
          String strVal = curConfigurationLine.substring(k + 1).trim();
          if ((m_intDebugLevel & 4) == 4) {
            System.out.println("name = " + strVar + ", value = " + strVal);
          }

          // bp section sets client
          if(currentSection.equalsIgnoreCase("[bp]")) {
            // Keys are matched case-insensitively and only in the installation pass; keys in other
            // sections are ignored.
            if(strVar.equalsIgnoreCase(CLIENT_NAME_LABEL) && bUseAll) {
              filePropsNew.put(CLIENT_NAME_LABEL, strVal);
            }
          // Or servers section
          } else if(currentSection.equalsIgnoreCase("[servers]")) {
            if (bUseAll) {
              if(strVar.equalsIgnoreCase(MASTER_LABEL)) {
                filePropsNew.put(MASTER_LABEL, strVal);
              } else if(strVar.equalsIgnoreCase(SERVER_LABEL)) {
                // Servers are numbered in file order from SERVER0; a [servers] MASTER line sets
                // the master separately.
                filePropsNew.put(SERVER_LABEL+number_servers++, strVal);
              }
            }
            // clients section holds the browser and the clients
          } else if(currentSection.equalsIgnoreCase("[clients]")) {
            if (bUseAll) {
              if(strVar.equalsIgnoreCase(BROWSER_LABEL)) {
                filePropsNew.put(BROWSER_LABEL, strVal);
              } else if(strVar.equalsIgnoreCase(CLIENT_LABEL)) {
                filePropsNew.put(CLIENT_LABEL+number_clients++, strVal);
              }
            }
          }
      }

      // With bUseAll both counts are written even when zero, hiding any counts inherited from the
      // conf properties; ini entries numbered from 0 likewise hide conf entries with the same
      // number.
      if (bUseAll) {
        filePropsNew.put(SERVER_COUNT_LABEL, String.valueOf(number_servers));
        filePropsNew.put(CLIENT_COUNT_LABEL, String.valueOf(number_clients));
      }
      return filePropsNew;
   }


  /**
   * Labels are compared case-sensitively. The first SERVER line becomes MASTER and later ones are
   * numbered, while CLIENT_NAME lines are collected in every pass and the last one becomes the
   * current client.
   */
  private Properties readConfFile(String configFile,
                           Properties filePropsOld, boolean bUseAll) {
    Properties filePropsNew;

    boolean blMaster_Server_Set = false;
    int intServersIndex = 0;
    int intClientNameIndex = 0;
    String strLabel  = "";
    String strVal   = "";

    // A failed fetch gives an empty array, so no lines are read and m_blConfigurationOk is left as
    // it was.
    String[] configFileLines = getConfigurationFromServer(configFile);

    // init properties if null
    if (filePropsOld == null) {
        filePropsNew = new Properties();
    } else {
        filePropsNew = new Properties(filePropsOld);
    }

    for (int i = 0; i < configFileLines.length; i++) {

       if ((m_intDebugLevel & 4) == 4) {
         System.out.println(configFile + " NBConf:" + i + ": " + configFileLines[i]);
       }

       String str1 = configFileLines[i];

       // Any returned line, even a blank one, marks the configuration as read.
       m_blConfigurationOk = true;

       StringPlus str = new StringPlus(str1);

       if(str.length() < 1) {
         continue;
       }

       // Label and value are the parts StringPlus yields around '='; a line whose label matches
       // nothing is ignored.
       strLabel = str.getToken(0, "=");

       strVal = str.getToken(1, "=");

       if (strLabel.equals(SERVER_LABEL) && bUseAll) {

         //Treat the first server in the conf file as master, even if
         //it wasn't listed as such.

         if(!blMaster_Server_Set) {
          // With SERVER=a, SERVER=b, SERVER=c this gives MASTER=a, SERVER0=b, SERVER1=c and a
          // count of 2.
          filePropsNew.put(MASTER_LABEL , strVal);
          blMaster_Server_Set = true;
         }
         else {
          filePropsNew.put(SERVER_LABEL + intServersIndex++, strVal);
         }
       }
       // always update the client
       else if (strLabel.equals("CLIENT_NAME") ) {

          // Recorded even when bUseAll is false, so the home file can replace the client names.
          filePropsNew.put(CLIENT_LABEL + intClientNameIndex++, strVal);
       }
       else if (strLabel.equals("INITIAL_BROWSE_SEARCH_LIMIT") && bUseAll) {
          filePropsNew.put(INITIAL_BROWSE_SEARCH_LIMIT_LABEL, strVal);
       }
    }

      // Counts only the servers after the master, and is written only when there are any, so a
      // file with a single SERVER leaves any inherited count in place.
      if(intServersIndex > 0) {
       filePropsNew.put(SERVER_COUNT_LABEL, String.valueOf(intServersIndex));
      }

      if(intClientNameIndex > 0) {
       String strLastClientName = new String();

       // create CLIENTNAME from last CLIENT
       intClientNameIndex--;
       // Removed from this table only; an inherited entry with the same key stays visible through
       // the defaults.
       strLastClientName = (String)filePropsNew.remove(CLIENT_LABEL + intClientNameIndex);
       // make the last client the current browser name
       filePropsNew.put(BROWSER_LABEL, strLastClientName);
       // With CLIENT_NAME=a then CLIENT_NAME=b the result is CLIENT0=a, BROWSER=b, CLIENTNAME=b
       // and a CLIENT_COUNT of 1.
       filePropsNew.put(CLIENT_NAME_LABEL, strLastClientName);
       // the remaining clients
       filePropsNew.put(CLIENT_COUNT_LABEL,
                   String.valueOf(intClientNameIndex));
      }

    return filePropsNew;
   }

   /**
    * @return The client as specified by the administrator if known.
    * If not known, returns an empty string.
    */
   public String getActualClient() {
     return m_strClient;
   }

   public int getServerPort() {
      return m_intServerPort;
   }

   public Vector getServerList() {
     return m_infoPanel.getServerList();
   }

   public String getServerName() {
      return m_infoPanel.getServerName();
   }

   public String getClient() {
       return m_infoPanel.getSourceClient();
   }

   public String getRestoreTo() {
       return m_infoPanel.getDestinationClient();
   }

   /**
    * @return whether the user is root or has other vxss admin
    * privileges.
    */
   public boolean getIsRootUser() {
      // Treat vxss admin like root
      return (m_blRootUser || m_bNonRootAdmin);
   }

   /*
    * This gives a good idea, but not the final word; The
    * current hostname needs to be compared to each server in the
    * list.
    */
   public boolean getIsAServer() {
      return (m_bIsAServer);
   }

   /**
    * Matches the panel's label by exact string comparison; Standard and any label not listed here
    * give 0.
    */
   public int getTypeOfClient() {
     String stringInList = m_infoPanel.getClientType();

     int typeOfClientInt = 0;

     if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_Standard))
     {
       // standard stays 0
     }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_MS_Windows_NT))
       { typeOfClientInt = CT_WINDOWS_NT; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_OS_2))
       { typeOfClientInt = CT_OS2; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_Apollo_wbak))
       { typeOfClientInt = CT_APOLLO_WBAK; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_Auspex_FastBackup))
       { typeOfClientInt = CT_AUSPEX_FASTBACK; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_MS_Exchange))
       { typeOfClientInt = CT_EXCHANGE; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_FlashBackup))
       { typeOfClientInt = CT_FLASHBACKUP; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_FBU_WINDOWS))
       { typeOfClientInt = CT_FBU_WINDOWS; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_NDMP))
       { typeOfClientInt = CT_NDMP; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_NetWare))
       { typeOfClientInt = CT_NETWARE; }

     else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_AFS))
       { typeOfClientInt = CT_AFS; }

    else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_SplitMirror))
       { typeOfClientInt = CT_SPLITMIRROR; }

    else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_DFS))
       { typeOfClientInt = CT_DFS; }
       else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_Lotus_Notes))
       { typeOfClientInt = CT_LOTUS_NOTES; }
       else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_Oracle))
       { typeOfClientInt = CT_OBACKUP; }

       else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_MS_SharePoint))
       { typeOfClientInt = CT_SHAREPOINT; }

       else if (stringInList.equals(vrts.nbu.LocalizedConstants.CTST_DB2))
       { typeOfClientInt = CT_DB2; }

     return typeOfClientInt;
   }


   // used only for backup and archive
   public String getBackupCommand( String strFileInfo, String strServerName,
                                   boolean blArchive, String strKeyword, int iBackupType) {

     // On non-PC hosts single quotes in the keyword are rewritten in the same way as in
     // quoteArgument, but the keyword is wrapped separately below.
     boolean blPC = m_blPC;
     String strKey = strKeyword;

     if (!blPC) {
         try {
             if (strKey.length() > 0) {
                 StringBuffer buff = new StringBuffer();
                 StringTokenizer st = new StringTokenizer(strKey, "'", true);

                 while (st.hasMoreTokens()) {
                     String tok = st.nextToken();

                     if ("'".indexOf(tok) >= 0) {
                         buff.append("'\"" + tok + "\"'");
                     } else {
                         buff.append(tok);
                     }
                 }

                 strKey = buff.toString();
             }
         } catch (Exception e) {}
     }

     String strCommand = "";
     String strClient  = getClient();

     // A missing source client or server name gives an empty command, which callers can test for.
     if(strClient.length() < 1) {
       return strCommand;
     }

     if( strServerName.length() < 1) {
       return strCommand;
     }

     String strProgram  = m_strBackupExe;

     // Archive replaces the backup program; the rest of the command is the same for both.
     if(blArchive) {
       strProgram = m_strArchiveExe;
     }

     // For example on unix: '/usr/openv/netbackup/bin/bpbackup' -k 'kw' -S 'srv' -h 'cli' -t 0 -M
     // -L '/tmp/f.log' -f '/tmp/f'.
     strCommand = quoteString_ + m_strOpenV+"bin" +
                      m_strFileSeparator + strProgram + quoteString_;

     if(strKey.length() > 0) {
       strCommand += " -k " + quoteString_ + strKey + quoteString_;
     }

     strCommand += " -S "  + quoteArgument(strServerName);
     strCommand += " -h " + quoteArgument(this.getClient());

     // A negative backup type leaves out -t altogether.
     if (iBackupType >= 0) {
         strCommand += " -t " + iBackupType;
     }

     strCommand += " -M";
     // The same file name gives the file list and, with ".log" appended, the log; it is wrapped
     // but its quotes are not rewritten.
     strCommand = strCommand    +  " -L "  + quoteString_ + strFileInfo + ".log" + quoteString_;

     strCommand = strCommand + " -f " + quoteString_ + strFileInfo + quoteString_;
     if((m_intDebugLevel & 2) == 2) {
       System.out.println("getBackupCommand:" + strCommand);
     }
     return strCommand;
   }

    /**
    * @return a completed command; empty if the client or server name is missing.
    */
   public String getRestoreCommand( String strFileInfo,
                                    Long startDate, Long endDate,
                                    String strLabel,
                                    boolean blArchive,
                                    boolean overwrite,
                                    String renameFilter,
                                    int iRestoreType,
                                    boolean b7Link,
                                    boolean bYLink,
                                    boolean bOverwriteFileWithYoungerDate,
                                    boolean bDRS,
                                    String keyword,
                                    String extraArguments
                                                   ) {

     // Flags are added in a fixed order: mode, link handling, overwrite options, server, optional
     // destination, client, optional dates, rename file, -K, type, then the keyword, extra
     // arguments, log and file list.
     String strCommand = "";
     String strClient  = getClient();
     if(strClient.length() < 1) {
       return strCommand;
     }

     if( getServerName().length() < 1) {
       return strCommand;
     }

     StringBuffer buf = new StringBuffer(256);
     buf.append(quoteString_ + m_strOpenV+"bin" + 
                     m_strFileSeparator + m_strRestoreExe + quoteString_);  
     int iTypeOfClient  = getTypeOfClient();

     // Archive restores use -A and ignore iRestoreType; restore types not listed here add no mode
     // flag.
     if(blArchive) {
        buf.append(" -A");
     } else {
        switch(iRestoreType) {
           case RESTORE_TIR:
              buf.append(" -T");
              break;

           case RESTORE_RAW_PARTITION:
              buf.append(" -r");
              break;

           case RESTORE_AUSPEX:
              buf.append(" -r");
              // An Auspex restore always uses the Auspex client type, whatever the panel shows.
              iTypeOfClient = CT_AUSPEX_FASTBACK;
              break;

           case RESTORE_BACKUPEXEC:
              buf.append(" -F ").append(FLOP_ONLY_BE_FILES);
              break;

           case RESTORE_PIT_ROLLBACK:
              buf.append(" -rb");
              break;

           default:
        }
     }

     // If both 7 and y are specified, then use -l.
     // Otherwise 7 gives -H and y gives -y.

     if (b7Link && bYLink) {
        buf.append(" -l");
     } else {
        if (b7Link) {
           buf.append(" -H");
        }

        if (bYLink) {
           buf.append(" -y");
        }
     }

     if (bOverwriteFileWithYoungerDate) {
        buf.append(" -O");
     }
     if (bDRS) {
          buf.append(" -drs");
     }
     buf.append(" -S ").append(quoteArgument(getServerName()));

     // -D is only added for root or admin users when the destination is not the login host;
     // otherwise the restore goes to the default destination.
     if(getIsRootUser() && !HostnameValidator.isSameHost(getRestoreTo(),m_connectedToHost)) {
        buf.append(" -D ").append(quoteArgument(getRestoreTo()));
     }

     buf.append(" -C ").append(quoteArgument(getClient()));

     // Both dates must be given for a range, and they are written exactly as passed.
     if(startDate != null && endDate != null) {
        buf.append(" -X -s ").append((startDate.longValue()));
        buf.append(" -e ").append((endDate.longValue()));
     }

     // renameFilter must not be null; an empty one leaves out -R, and its text is wrapped without
     // rewriting its quotes.
     if((renameFilter.length() > 0)) {
        buf.append(" -R ");
        buf.append(quoteString_);
        buf.append(renameFilter);
        buf.append(quoteString_);
     }

     if(!overwrite) {
        buf.append(" -K");
     }

     buf.append(" -t ").append(iTypeOfClient);

     // The keyword is always passed, as an empty quoted string when empty. extraArguments is
     // inserted as-is, so it must bring its own leading space.
     buf.append(" -M")
        .append(" -k ").append(quoteArgument(keyword))
        .append(extraArguments)
        .append(" -L ").append(quoteString_)
        .append(strFileInfo).append(".log")
        .append(quoteString_)
        .append(" -W")
        .append(" -f ").append(quoteString_)
        .append(strFileInfo).append(quoteString_);

     strCommand = buf.toString();

     if((m_intDebugLevel & 2) == 2) {
        System.out.println("getRestoreCommand:" + strCommand);
     }

     return strCommand;
   }

   /**
    * Needs a configuration that has been read and a source client; the server name is not checked.
    * With useLikelyDateSpecifier the copy, date range and keyword options are left out.
    */
   public String getImageListCommand(   boolean blArchive,
                                        boolean bAllCopies, boolean rawPartitions, String keyword, boolean useLikelyDateSpecifier) {

       boolean blPC = m_blPC;
       String strKey = keyword;

       if (!blPC) {
             try {
                 if (strKey != null && strKey.length() > 0) {
                     StringBuffer buff = new StringBuffer();
                     StringTokenizer st = new StringTokenizer(strKey, "'", true);

                     while (st.hasMoreTokens()) {
                         String tok = st.nextToken();

                         if ("'".indexOf(tok) >= 0) {
                             buff.append("'\"" + tok + "\"'");
                         } else {
                             buff.append(tok);
                         }
                     }

                     strKey = buff.toString();
                 }
             } catch (Exception e) {
             }
         }

         if(!m_blConfigurationOk) {
           return "";
         }

     String strClient  = getClient();
     if(strClient.length() < 1)
     {
       return "";
     }


     StringBuffer buf = new StringBuffer(256);
         buf.append(quoteString_);
     buf.append(m_strOpenV).append( "bin").append(m_strFileSeparator).append(m_strImageListExe);
         buf.append(quoteString_);
     buf.append(" -server ").append( quoteArgument(this.getServerName()) );
     buf.append(" -client ").append( quoteArgument(this.getClient()) );
     // The panel's client type is always used here; no restore type changes it.
     buf.append(" -ct ").append( this.getTypeOfClient() );

         buf.append(" -t ");
     // Archive listings ask for UARC images, all others for NOT_ARCHIVE.
     if(blArchive)
     {
        buf.append("UARC");
     }  else {
        buf.append("NOT_ARCHIVE");
     }

     if ( m_backupType == 6 ) {
         buf.append(" -BE");
     }

     if(rawPartitions)
     {
        buf.append(" -rb");
     }

     if (useLikelyDateSpecifier) {
         // Let the server determine the date
         buf.append(" -likelydate");
     } else {
         if (bAllCopies) {
            buf.append(" -TK");
         }
         else {
            buf.append(" -K ");
         }

         // Date range -- from early 1970 to today 23:59:59
         buf.append(" -X");
         buf.append(" -s 90000");  // 90,000 seconds after January 1, 1970 00:00:00
         buf.append(" -e ");

         // The end time is today at 23:59:59 local time in whole seconds: the calendar's
         // milliseconds are divided by 1000.
         dateCal.setTime(new Date());
         dateCal.set(Calendar.HOUR_OF_DAY, 23);
         dateCal.set(Calendar.MINUTE, 59);
         dateCal.set(Calendar.SECOND, 59);
         buf.append((dateCal.getTime().getTime())/1000);
         // A null keyword leaves out -keyword; an empty one passes an empty quoted string.
         if(strKey != null){
            buf.append(" -keyword ");
            buf.append(quoteString_);
                    buf.append(strKey);
                    buf.append(quoteString_);
         }
     }

         if((m_intDebugLevel & 2) == 2)
         System.out.println("getImageListCommand:" + buf);

     return buf.toString();
   }

   /**
    * Passes false for the extra option and true for bUnix, so the file name escaping is applied.
    */
   public String getRestoreListCommand(
                                        String sFilename,
                                        int limitFiles,
                                        Date startDate,
                                        Date endDate,
                                        int iOptions,
                                        boolean blArchive,
                                        String keyword,
                                        int restoreType) {
       return getRestoreListCommand(sFilename, limitFiles, startDate, endDate, iOptions,
                                    blArchive, false, keyword, restoreType, true);
   }

   /**
    * Passes true for bUnix, so the file name escaping is applied.
    */
   public String getRestoreListCommand(
                                        String sFilename,
                                        int limitFiles,
                                        Date startDate,
                                        Date endDate,
                                        int iOptions,
                                        boolean blArchive,
                                        boolean blUnusedOption,
                                        String keyword,
                                        int restoreType) {
       return getRestoreListCommand(sFilename, limitFiles, startDate, endDate, iOptions,
                                    blArchive, blUnusedOption, keyword, restoreType, true);
   }

   /**
    * With bUnix the file name is escaped first and then quoted for the host's shell. The keyword,
    * restore type and option bits then form a file-list command, and startDate and endDate must
    * not be null.
    */
   public String getRestoreListCommand(
                                        String sFilename,
                                        int limitFiles,
                                        Date startDate,
                                        Date endDate,
                                        int iOptions,
                                        boolean blArchive,
                                        boolean blUnusedOption,
                                        String keyword,
                                        int restoreType,
                                        boolean bUnix) {

       boolean blPC = m_blPC;
       String strKey = keyword;
       String fileName = sFilename;


       if (bUnix) {
          StringBuffer fileNameAsBuff = new StringBuffer();
          StringTokenizer fileNameAsStr = new StringTokenizer(fileName, LocalizedConstants.CHARS_TO_ESCAPE, true);
          // Only changed when the name contains a character to escape; each such character gets a
          // backslash in front, e.g. c becomes \c.
          if(fileNameAsStr.countTokens() > 1){

             while(fileNameAsStr.hasMoreTokens()){
                String tok5 = fileNameAsStr.nextToken();
                if (LocalizedConstants.CHARS_TO_ESCAPE.indexOf(tok5) >= 0){
                   fileNameAsBuff.append("\\" );
                }
                       fileNameAsBuff.append(tok5);
               }
          fileName = fileNameAsBuff.toString();
             }

          // Non-PC names have their single quotes rewritten for the shell; PC names have each
          // character of CHARS_TO_DOUBLE doubled instead.
          if(!blPC){
              // Quote single quotes for the shell.
              StringBuffer quotedBuff = new StringBuffer();
              StringTokenizer quotedStr = new StringTokenizer(fileName, "'", true);
              if(quotedStr.countTokens() > 1){

                 while(quotedStr.hasMoreTokens()){
                    String tok5 = quotedStr.nextToken();
                    if ("'".indexOf(tok5) >= 0){
                       quotedBuff.append("'\"" + tok5 + "\"'");
                    } else {
                       quotedBuff.append(tok5);
                    }
                }
                fileName = quotedBuff.toString();
              }
          }else{
             StringBuffer doubledBuff = new StringBuffer();
             StringTokenizer doubledStr = new StringTokenizer(fileName, LocalizedConstants.CHARS_TO_DOUBLE, true);
             if(doubledStr.countTokens() > 1){

                while(doubledStr.hasMoreTokens()){

                     String tok5 = doubledStr.nextToken();
                     int charPos = LocalizedConstants.CHARS_TO_DOUBLE.indexOf(tok5);
                     if (charPos >= 0){
                              // The matching character is appended once here and once more as the
                              // token, so c becomes cc.
                              doubledBuff.append(LocalizedConstants.CHARS_TO_DOUBLE.substring(charPos,charPos+1));
                     }
                            doubledBuff.append(tok5);
                }
                fileName = doubledBuff.toString();
             }
          }
       }


       if (!blPC) {
             try {
                 if (strKey.length() > 0) {
                     StringBuffer buff = new StringBuffer();
                     StringTokenizer st = new StringTokenizer(strKey, "'", true);

                     while (st.hasMoreTokens()) {
                         String tok = st.nextToken();

                         if ("'".indexOf(tok) >= 0) {
                             buff.append("'\"" + tok + "\"'");
                         } else {
                             buff.append(tok);
                         }
                     }

                     strKey = buff.toString();
                 }
             } catch (Exception e) {}
         }

         // Checked after the escaping, so an unread configuration still returns an empty command.
         if(!m_blConfigurationOk) {
           return "";
         }

     String strClient  = getClient();
     if(strClient.length() < 1) {
       return "";
     }


     if( getServerName().length() < 1) {
       return "";
     }

     StringBuffer buf = new StringBuffer(256);

         buf.append(quoteString_);
     buf.append(m_strOpenV).append("bin").append(m_strFileSeparator).append(m_strListExe);
         buf.append(quoteString_);

     int iTypeOfClient  = getTypeOfClient();
     int iAllClients = 0;

     // Map the restore type to the bplist option

     String strParam = "";
     // Archive lists use -A; otherwise the restore type picks the flag, and an Auspex list forces
     // the Auspex client type as in getRestoreCommand.
     if (blArchive)
        { strParam = " -A"; }

     else {
        switch(restoreType) {
           case RESTORE_TIR:
             strParam = " -T";
             iAllClients = 1;
             break;

           case RESTORE_RAW_PARTITION:
             iAllClients = 1;
             strParam = " -r";
             break;

           case RESTORE_AUSPEX:
             iTypeOfClient = CT_AUSPEX_FASTBACK;
             iAllClients = 1;
             strParam = " -r";
             break;

           case RESTORE_BACKUPEXEC:
             strParam = " -flops 524288";
             break;

           case RESTORE_PIT_ROLLBACK:
             strParam = " -rb";
             break;

           default:
        }
     }

     if (strParam.length() > 0) {
        buf.append(strParam);
     }

     buf.append(" -S ").append(quoteArgument(getServerName()));

     buf.append(" -C ").append(quoteArgument(getClient()))
           .append(" -l")
           .append(" -b")
           .append(" -P").append(" -W");

     // A limit of 0 leaves out -R; any other value is passed as given.
     if(limitFiles != 0) {
        buf.append(" -R ").append(limitFiles);
     }

     buf.append(" -t ").append(iTypeOfClient);
     buf.append(" -E").append(" -unix_files");
     // Dates are converted from milliseconds to seconds, e.g. 1,000,000,000,000 ms becomes
     // 1000000000.
     buf.append(" -X -s ").append((startDate.getTime()/1000));
     buf.append(" -e ").append((endDate.getTime()/1000));

     // Bit 1 adds -PI and bit 2 adds -I, so iOptions 3 adds both.
     if ((iOptions & 1) == 1) {
        buf.append(" -PI");
     }

     if ((iOptions & 2) == 2) {
       buf.append(" -I");
     }

     // Unlike getImageListCommand the keyword is always passed, so a null keyword is not allowed
     // here.
     buf.append(" -keyword ");
     buf.append(quoteString_);
         buf.append(strKey);
         buf.append(quoteString_);

     // Remove surrounding quotes if present
     int iCount = fileName.length();
     StringBuffer buff = new StringBuffer(fileName);

     // Only a name of at least two characters that both starts and ends with a double quote is
     // unwrapped, e.g. "\"/a b\"" becomes /a b before quoteString_ is added.
     if(iCount > 1) {
       if ((buff.charAt(0) == '"') && (buff.charAt(iCount - 1) == '"')) {
         buff.deleteCharAt(iCount - 1);
         buff.deleteCharAt(0);
       }

     }

     buf.append(" ");
     buf.append(quoteString_);
     buf.append(buff.toString());
     buf.append(quoteString_);

     if((m_intDebugLevel & 2) == 2) {
       System.out.println("getRestoreListCommand:" + buf.toString());
     }

     return buf.toString();
   }

   /**
    * @return the administrator commands directory.
    */
   public String getAdmincmdPath() {
     return m_strOpenV+"bin"+ m_strFileSeparator +"admincmd"+ m_strFileSeparator;
   }

   /**
    * @return the NetBackup Bin directory.
    */
   public String getNetbackupBinPath() {
       return m_strOpenV+"bin"+ m_strFileSeparator;
   }

   /**
    * @return whether the client configuration was successfully read.
    */
   public boolean getConfigurationOK() {
     return m_blConfigurationOk;
   }

   /**
    * @param type 0 for the installation file, otherwise the one in the home directory.
    * @return the appropriate configuration file name, using the request type.
    */
   public String getConfigurationFile(int type) {

      // For example type 0 gives "/usr/openv/netbackup/bp.conf" and any other type gives the home
      // file, e.g. "/home/u/bp.conf".
      String configFile = null;
      if (type == 0 ) {
         configFile = m_strOpenV + m_strConfigFile;
      }
      else {
         configFile =  m_strHomeDef + m_strConfigFile;
      }

      return configFile;
   }

   /**
    * @param type 0 for the installation file, otherwise the one in the home directory.
    * @return the appropriate ini file name, using the request type.
    * This is appropriate for Windows only; null otherwise.
    */
   public String getIniFile(int type) {

     String iniFile = null;
     // Null on non-Windows hosts, which makes readConfiguration skip the ini step.
     if (m_blWindows) {
      if (type == 0) {
         iniFile = m_strOpenV + m_strIniFile;
      }
      else {
         iniFile = m_strHomeDef + m_strIniFile;
      }
     }
     return iniFile;
   }

    public void setInfoPanel(OVInfoPanel infoPanel){
        m_infoPanel = infoPanel;
    }

    public OVInfoPanel getInfoPanel(){
        return m_infoPanel;
    }

    public static String getFileSeparator() {
        return m_strFileSeparator;
    }

    public static String getUnixFileSeparator() {
        return m_strUnixFileSeparator;
    }

    public void setResolveLinks(boolean bVal) {
        m_bResolveLinks = bVal;
    }

    /**
     * True only when link resolution was requested and the source client is the login host, either
     * by isSameHost or as a short name of it.
     */
    public boolean getResolveLinks() {
        boolean m_bResolveLinksNB = false;

        if (m_bResolveLinks) {
            String strLongClientName = getClient();
            m_bResolveLinksNB = HostnameValidator.isSameHost(m_connectedToHost,strLongClientName);

            if (m_bResolveLinksNB == false) {
              // Treat the short and the fully qualified name of a host alike
              if (m_connectedToHost.startsWith(strLongClientName)) {
                m_bResolveLinksNB = m_connectedToHost.indexOf('.') == strLongClientName.length();
              }
              else if (strLongClientName.startsWith(m_connectedToHost)) {
                m_bResolveLinksNB = strLongClientName.indexOf('.') == m_connectedToHost.length();
              }
            }
         }

         return m_bResolveLinksNB;
    }

    public Date getInitialBrowseSearchLimit() {
        Date dtReturn = null;
        // A day count of 0, whether missing, invalid or configured as zero, means no initial limit
        // and gives null.
        if (m_longBrowseSearchLimit != 0) {
            dtReturn = m_dtBrowseSearchLimit;
        }
        return dtReturn;
    }

    public void setDefaultButton(JVButton jButton) {
        m_ovParent.setDefaultButton(jButton);
    }

    public UIArgumentSupplier getUIArgumentSupplier() {
        return m_ovParent.getUIArgumentSupplier();
    }

    public void setMarkDisplayedEnabled(boolean blEnabled) {
        m_ovParent.setMarkDisplayedEnabled(blEnabled);
    }

    /**
     * Setter for property m_backupType.
     * @param BackupType New value of property m_backupType.
     */
    public void setBackupType(int BackupType){
        m_backupType = BackupType;
    }


    /**
     * Getter for property m_backupType.
     * @return Value of property m_backupType.
     */
    public int getBackupType(){
        return m_backupType;
    }

    /**
     * @return The string used to surround the backup file name.
     */
    public String getQuoteString(){
    // Double quote on PC hosts and single quote elsewhere, so callers can quote extra arguments
    // the same way.
    return quoteString_;
    }

    /**
     *  Bridge and convenience method to get refresh action from parent.
     */
    public AbstractVAction getRefreshAction() {
        return m_ovParent.getRefreshAction();

    }

    /**
     * Forwards to the parent.
     */
    public void setMostRecent(boolean enableIt) {
        m_ovParent.setMostRecent(enableIt);
    }

    /**
     * Forwards to the parent's most recent menu item.
     */
    public void setShowMostRecentMISelected(boolean selected) {
        // Sets the parent's menu item directly rather than through a method of the parent.
        m_ovParent.showMostRecentMI.setSelected(selected);
    }
}
