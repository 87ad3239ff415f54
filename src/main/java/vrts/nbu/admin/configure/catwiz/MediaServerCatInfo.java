package vrts.nbu.admin.configure.catwiz;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.TableDialogRowValue;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.configure.LocalizedStrings;
import vrts.nbu.admin.configure.NBConfMenuConstants;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Catalog path information of a media server, shown as a row of the
 * catalog paths table.
 */
final class MediaServerCatInfo implements CatalogPathsConstants,
                                          TableDialogRowValue,
                                          LocalizedStrings,
                                          NBConfMenuConstants {

  /** Catalog path locations for unix and windows catalogs */
  private static String[][] catalogLocations = new String[2][3];
  /** File path separators for unix and windows catalogs */
  private static char[] fileSeparators = new char[2];
  static {
    // Row 0 holds Windows locations and row 1 Unix, matching the OSType values set by
    // commitLastLoad (0 Windows, 1 Unix).
    try {
      // windows catalog paths
      catalogLocations[0][0] = "\\NetBackup\\db";
      catalogLocations[0][1] = "\\Volmgr\\database";
      catalogLocations[0][2] = "\\NetBackup\\var";
      // unix catalog paths
      catalogLocations[1][0] = "/netbackup/db";
      catalogLocations[1][1] = "/volmgr/database";
      catalogLocations[1][2] = "/var";

      // Indexed by OSType like catalogLocations; setInstallPath uses it to drop one trailing
      // separator.
      fileSeparators[0] = '\\';
      fileSeparators[1] = '/';
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Unix install path */
  private static final String UNIX_INSTALL_PATH = "/usr/openv/";
  /** Default install paths for unix and windows catalogs */
  private static String[] defaultInstallPaths =
    new String[2];
  static {
    // windows
    defaultInstallPaths[0] = "c:\\Program Files\\VERITAS\\";
    // unix
    defaultInstallPaths[1] = UNIX_INSTALL_PATH;
  }

  // agent used to retrieve the host data
  private HostGenderAgent agent = null;

  /** Name of the media server */
  public final String serverName;
  /** True if loading finished with an error */
  public boolean downloadError = false;
  /** Error code if loading error occurred */
  public Integer errorCode = null;
  /** Description of an error, if loading error occurred */
  public String message = "";
  /** Media server install path */
  public String installPath = null;
  /** true if a media server is a backup exec media server */
  public boolean isBackupExec = false;
  /** OS type for the media server */
  public int OSType = -1;

  // catalog paths
  private Vector catalogPaths = null;
  // temporary error code
  private int statusCodeTemp;
  // temporary error message
  private String errMsgTemp = null;
  // true if wizard interrupted server loading
  private boolean interrupted = false;
  // release number
  private Integer releaseNum = null;
  /**
   * Host data from the last successful load. It stays as it was when a load fails, and
   * commitLastLoad treats null as "no host data".
   */
  private HostGenderInfo rawData = null;

  /**
   * Constructor
   *
   * @param serverName name of the media server whose data is represented
   * by this object
   */
  public MediaServerCatInfo(String serverName, HostGenderAgent agent) {
    this.serverName = serverName;
    this.agent = agent;
  }

  /**
   * Commits the data collected by last invocation of loadServerConfigInfo()
   *
   * @return true if the loaded data contains an error. false otherwise
   */
  public boolean commitLastLoad() {
    // rawData is captured before the checks, because the BackupExec branch sets statusCodeTemp and
    // later steps depend on which path was taken.
    boolean isNBU = null != rawData;
    boolean b = vrts.common.utilities.Debug.doDebug(1<<3);
    boolean errorFound = false;
    String errorDesc = "";
    int OSFlag = -1;
    Integer errCode = null;

    // A load error is checked first. The null check and the BackupExec check run only when the
    // load reported status 0.
    if (statusCodeTemp != 0)
    {
      errorFound = true;
      errorDesc = errMsgTemp;
      if (b) debugPrintln("commitLastLoad(): error: " + errorDesc);
    }
    else if (null == rawData){
      // Only downloadError changes here. setData is not called, so the other fields keep their
      // earlier values and the return value is false.
      errorPrintln("commitLastLoad(): ERROR - rawData is null");
      downloadError = true;
      return false;
    }
    else if (rawData.isBackupExec()) {
      errorFound = true;
      errorDesc = LocalizedConstants.LB_BE_NotSupportedErrMsg;
      // -1 marks an error without a NetBackup code; getTableDialogColumnValue shows an empty code
      // cell for it.
      statusCodeTemp = -1;
      if (b) debugPrintln("commitLastLoad(): " + serverName + " is BackupExec");
    }

    if (errorFound) {
      errCode = new Integer(statusCodeTemp);
    }
    else {
      if (b) debugPrintln(
        "commitLastLoad(): " + serverName + " is windows = " + rawData.isWindows());
      // 0 selects the Windows entries and 1 the Unix entries in catalogLocations, fileSeparators
      // and defaultInstallPaths.
      OSFlag = rawData.isWindows() ? 0 : 1;
    }

    // With host data, the release number and BackupExec flag come from it, and setData also takes
    // the install path from it.
    if (isNBU) {
      setData(errorFound,
              errCode,
              errorDesc,
              false,
              OSFlag,
              rawData.isBackupExec(),
              new Integer(rawData.getReleaseNumber()));
    }
    else {
      setData(errorFound, errCode, errorDesc, false, OSFlag, false, null);
    }
    return errorFound;
  }

  /**
   * Implementation of method defined in TableDialogRowValue interface
   *
   * @param columnNum column in current dialog row
   *
   * @return column value to be displayed in table
   */
  public String getTableDialogColumnValue(int columnNum) {

    switch (columnNum) {
      case 0:
      return serverName;

      case 1:
      // A null code or -1 gives an empty cell.
      if ((null != errorCode) && (errorCode.intValue() != -1))
      {
        return errorCode.toString();
      }
      else
      {
        return "";
      }

      case 2:
      // Newlines are flattened so the message fits on one table row.
      return message.replace('\n', ' ');

      default:
      return null;
    }
  }

  /**
   * @return a vector of catalog paths
   */
  public Vector getCatalogPaths() {
    if (null == catalogPaths) {
      catalogPaths = createCatalogPaths();
    }
    if (null == catalogPaths) {
      return null;
    }
    // A clone is returned so callers cannot change the cached list. setInstallPath clears the
    // cache.
    return (Vector)catalogPaths.clone();
  }

  /**
   * @return the default install path for the OS type, or null if the OS type
   * is unknown
   */
  public String getDefaultInstallPath() {
    // OSType stays -1 until a load commits without error, and it goes back to -1 after
    // processLoadInterrupted.
    if (-1 == OSType) {
      debugPrintln("getDefaultInstallPath(): returning null");
      return null;
    }
    debugPrintln("getDefaultInstallPath(): returning "
      + defaultInstallPaths[OSType]);
    return defaultInstallPaths[OSType];

  }


  /**
   * Blocks while loading is in progress.
   */
  public void loadServerConfigInfo() {
    // fetch host gender data using the HostGenderAgent
    ServerPacket packet = agent.getHostGenderInfo(serverName, false);
    // A nonzero status or an exception counts as a failure. rawData is not touched in that case.
    if ((packet.getStatusCode() != 0) || (packet.getException() != null)) {
      // An exception with status 0 is recorded as -1, an error without a NetBackup code.
      statusCodeTemp = (packet.getStatusCode() != 0) ? packet.getStatusCode() : -1;
      errMsgTemp = packet.getLocalizedNBUErrorMessage();
    }
    else {
      statusCodeTemp = 0;
      errMsgTemp = null;
      // The first packet object is cast to HostGenderInfo.
      rawData = (HostGenderInfo)packet.getObjects()[0];
    }
  }

  /**
   * Places the data object in 'interrupted' state
   */
  public void processLoadInterrupted() {
    // Clears OSType to -1 and replaces the message with the interrupted text; the install path
    // still comes from rawData if present.
    setData(false, null, null, true, -1, false, null);
  }

  /**
   * Sets installPath
   *
   * @param path install path
   */
  public final void setInstallPath(String path) {
    installPath = path;
    // Clearing the cache makes the next getCatalogPaths rebuild from the new path.
    catalogPaths = null;
    if (null != installPath && installPath.length() > 0) {
      // With OSType -1 the path is kept as it is. Only one trailing separator is removed, e.g.
      // "/usr/openv/" becomes "/usr/openv".
      if (-1 != OSType && installPath.charAt(installPath.length() - 1) ==
        fileSeparators[OSType]) {
        installPath =
          installPath.substring(0, installPath.length() - 1);
      }
    }
  }

  // returns a vector of catalog paths
  private Vector createCatalogPaths() {

    if (isEmpty(installPath)) {
      debugPrintln("createCatalogPaths(): installPath is empty, returning null");
      return null;
    }

    Vector newPaths = new Vector(3);
    String newPath = null;
    // Example: Unix, installPath "/usr/openv", release 340000 on host h gives
    // "h:/usr/openv/netbackup/db", "h:/usr/openv/volmgr/database" and "h:/usr/openv/var". A lower
    // or null release gives only the first two.
    for (int i = 0; i < 3; i++) {
      if (isValidCatalogType(i)) {
        newPath = installPath + catalogLocations[OSType][i];
        debugPrintln("createCatalogPaths() path = " + newPath);
        newPaths.add(serverName + ':' + newPath);
      }
    }
    return newPaths;
  }

  private void debugPrintln(String msg) {
    vrts.common.utilities.Debug.println(this, 8, msg);
  }

  private void errorPrintln(String msg) {
    vrts.common.utilities.Debug.println(this, -1, msg);
  }

  private boolean isEmpty(String s) {
    // A whitespace-only string counts as empty.
    return (null == s || 0 == s.trim().length());
  }

  /**
   * Determines if catalog type is valid for this media server
   *
   * @param catalogType catalog type
   *
   * @return true if catalog type is valid for this media server.
   * False otherwise
   */
  private boolean isValidCatalogType(int catalogType) {
    switch (catalogType) {
      case 2://only valid for release numbers >= 340000
      // A null release number also excludes this catalog.
      return (null != releaseNum) && (releaseNum.intValue() >= 340000);

      default:
      return true;
    }
  }

  /**
   * Sets data
   *
   * @param downloadError True if data collection error occurred
   * @param errorCode Error code if a loading error occurred
   * @param message Error message if error occurred
   * @param interrupted True if loading operation was interrupted
   * @param OSType Media server operating system type
   * @param isBackupExec True if media server is a backupExec media server
   * @param releaseNum release number of the media server
   * @param path media server install path
   */
  private void setData(boolean downloadError,
                       Integer errorCode,
                       String message,
                       boolean interrupted,
                       int OSType,
                       boolean isBackupExec,
                       Integer releaseNum,
                       String path) {
    try {
      this.downloadError = downloadError;
      this.errorCode = errorCode;
      this.message = message;
      this.interrupted = interrupted;
      this.OSType = OSType;
      this.isBackupExec = isBackupExec;
      this.releaseNum = releaseNum;
      setInstallPath(path);
      // The interrupted text replaces any message passed in.
      if (interrupted) {
        this.message = LB_CatPathsWiz_Panel0_Interrupted;
      }
    }
    catch (Exception e) {
      e.printStackTrace(Debug.out);
    }
  }

  private void setData(boolean downloadError,
                       Integer errorCode,
                       String message,
                       boolean interrupted,
                       int OSType,
                       boolean isBackupExec,
                       Integer releaseNum) {
    try {
      String path = null;
      // The path is null without host data, which clears installPath and the catalog paths.
      if (rawData != null) {
        path = rawData.getInstallPath();
      }
      setData(downloadError,
              errorCode,
              message,
              interrupted,
              OSType,
              isBackupExec,
              releaseNum,
              path);
    }
    catch (Exception e) {
      e.printStackTrace(Debug.out);
    }
  }
}
