/*
 * Turns one parsed "GLOBALS" parameter line into a set of licence-style capability flags and
 * numeric limits for a single host. The constructor first sets fallback values, then overwrites
 * them from the ParameterList using short keys such as "RMS" or "MXCL", through two strict parsers
 * that throw NBUCommandOutputException on any malformed value. Nothing changes after construction,
 * and every field except hostname_ is public. GlobalAttributesAgent builds instances from command
 * output, and GlobalAttrPortal caches them and finds them again by hostname. isEvaluation and
 * toString only read the parsed fields.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.ParameterList;
import vrts.nbu.admin.NBUCommandOutputException;

public class GlobalAttrInfo implements vrts.LocalizedConstants
{

    /**
     * Stored exactly as the caller passed it and returned by getHostname, which the portal's cache
     * lookup compares against. toString leaves it out.
     */
    private String hostname_;
    /**
     * Each boolean capability flag below comes from a "0" or "1" value under its own key, and a
     * key that is absent counts as "0", which gives false.
     */
    public boolean allowRemoteMediaServers;
    public boolean allowVerifyImages;
    public boolean allowDuplicateImages;
    public boolean allowImportImages;
    /**
     * Numeric limits. The fallback value for each is 2147483647 (Integer.MAX_VALUE stored in a
     * long), and any parsed value replaces it.
     */
    public long maxClients;
    public long maxStorageUnits;
    public long maxConcurrentJobsPerClient;
    public long maxStandAloneDrives;
    public long maxDrives;
    public long maxMultiplexingPerDrive;
    public long maxJobsPerClient;
    public long maxRobotsPerServer;
    public long maxSimultaneousCopies;
    /**
     * isEvaluation treats 2147483647 as "no expiration" and any other value as an evaluation copy.
     */
    public long softwareExpiration;
    /**
     * isGDM is parsed from the "MOMOK" key. isDC and isBS are never read from the list; they come
     * only from the "RMS" flag in the constructor.
     */
    public boolean isGDM;
    public boolean isDC;
    public boolean isBS;

    /**
     * Wizard availability flags. Only the catalog backup, backup policy, multihosted drive and
     * troubleshooting wizards start out true, and parsing replaces all of them.
     */
    public boolean allowGettingStartedWizard;
    public boolean allowDataCenterGettingStartedWizard;
    public boolean allowCatalogBackupWizard;
    public boolean allowBackupPolicyWizard;
    public boolean allowMultihostedDriveWizard;
    public boolean allowConfigureDeviceWizard;
    public boolean allowDataCenterDeviceWizard;
    public boolean allowMediaWizard;
    public boolean allowTroubleshootingWizard;

    /**
     * Feature flags, all false by default and each parsed from its own "...OK" style key or a
     * similar one.
     */
    public boolean allowNDMP;
    public boolean allowFastrax;

    public boolean allowSplitMirror;
    public boolean allowFlashBackup;
    public boolean allowBlockLevelIncrementals;
    public boolean allowEncryption;
    public boolean allowCalendarSchedules;
    public boolean allowInlineCloning;
    public boolean allowSSO;
    public boolean allowExchange;
    public boolean allowLotusNotes;
    public boolean allowVault;
    public boolean allowCoreFI;
    public boolean allowDQTS;
    public boolean allowPerClientSnapshot;
    public boolean allowNBAR;
    public boolean allowSharePoint;
    public boolean allowDiskStaging;
    public boolean allowPersistentFrozenImage;

    /**
     * pl must hold the fields of the GLOBALS line. The first value that is neither "0"/"1" nor
     * parseable as a long stops construction with NBUCommandOutputException, so no partly filled
     * object ever reaches the caller.
     */
    public GlobalAttrInfo(String hostname, ParameterList pl)
        throws NBUCommandOutputException
    {


        // Fallback values. Every field assigned in this block is assigned again below, except isDC
        // and isBS, which keep true/false unless "RMS" parses as 0.
        allowRemoteMediaServers = true;
        allowVerifyImages = true;
        allowDuplicateImages = true;
        allowImportImages = true;
        maxClients = 2147483647L;
        maxStorageUnits = 2147483647L;
        maxConcurrentJobsPerClient = 2147483647L;
        maxStandAloneDrives = 2147483647L;
        maxDrives = 2147483647L;
        maxMultiplexingPerDrive = 2147483647L;
        maxJobsPerClient = 2147483647L;
        maxRobotsPerServer = 2147483647L;
        // Unlike the other limits, this one falls back to 0, and its parse below also defaults to
        // "0", so an absent "MSC" key yields 0 and not an exception.
        maxSimultaneousCopies = 0L;
        softwareExpiration = 2147483647L;
        isGDM = false;
        isDC = true;
        isBS = false;
        allowGettingStartedWizard = false;
        allowDataCenterGettingStartedWizard = false;
        allowCatalogBackupWizard = true;
        allowBackupPolicyWizard = true;
        allowMultihostedDriveWizard = true;
        allowConfigureDeviceWizard = false;
        allowDataCenterDeviceWizard = false;
        allowMediaWizard = false;
        allowTroubleshootingWizard = true;
        allowNDMP = false;
        allowFastrax = false;
        allowSplitMirror = false;
        allowFlashBackup = false;
        allowBlockLevelIncrementals = false;
        allowEncryption = false;
        allowCalendarSchedules = false;
        allowInlineCloning = false;
        allowSSO = false;
        allowExchange = false;
        allowLotusNotes = false;
        allowVault = false;
        allowCoreFI = false;
        allowDQTS = false;
        allowPerClientSnapshot = false;
        allowNBAR = false;
        allowSharePoint = false;
        allowDiskStaging = false;
        allowPersistentFrozenImage = false;

        hostname_ = hostname;
        // Parsed first because it decides the host kind. For example, "RMS=0" gives
        // allowRemoteMediaServers=false, isDC=false and isBS=true, while "RMS=1" leaves isDC=true
        // and isBS=false.
        allowRemoteMediaServers = parseBooleanParameter(pl.getParameter("RMS", "0"));
        if (!allowRemoteMediaServers){
            isDC = false;
            isBS = true;
        }
        // Missing boolean keys default to "0", so an absent key quietly means false and never
        // throws.
        allowVerifyImages = parseBooleanParameter(pl.getParameter("VI", "0"));
        allowDuplicateImages = parseBooleanParameter(pl.getParameter("DI", "0"));
        allowImportImages = parseBooleanParameter(pl.getParameter("II", "0"));
        // Numeric keys default to ST_undefined. When a key is absent, parseLongParameter receives
        // that constant and throws unless it parses as a long.
        maxClients = parseLongParameter(pl.getParameter("MXCL", ST_undefined));
        maxStorageUnits = parseLongParameter(pl.getParameter("MXST", ST_undefined));
        maxConcurrentJobsPerClient = parseLongParameter(pl.getParameter("CNCJB", ST_undefined));
        maxStandAloneDrives = parseLongParameter(pl.getParameter("MSADRV", ST_undefined));
        maxDrives = parseLongParameter(pl.getParameter("MDSRV", ST_undefined));
        maxMultiplexingPerDrive = parseLongParameter(pl.getParameter("MMPXDR", ST_undefined));
        maxJobsPerClient = parseLongParameter(pl.getParameter("MJTCL", ST_undefined));
        maxRobotsPerServer = parseLongParameter(pl.getParameter("MXRB", ST_undefined));
        maxSimultaneousCopies = parseLongParameter(pl.getParameter("MSC", "0"));
        // This value feeds isEvaluation.
        softwareExpiration = parseLongParameter(pl.getParameter("SWEXP", ST_undefined));
        isGDM = parseBooleanParameter(pl.getParameter("MOMOK", "0"));
        allowGettingStartedWizard = parseBooleanParameter(pl.getParameter("START", "0"));
        allowCatalogBackupWizard = parseBooleanParameter(pl.getParameter("DBBKUP", "0"));
        allowBackupPolicyWizard = parseBooleanParameter(pl.getParameter("POLICY", "0"));
        allowMultihostedDriveWizard = parseBooleanParameter(pl.getParameter("MULTIDRV", "0"));
        allowConfigureDeviceWizard = parseBooleanParameter(pl.getParameter("DEVICE", "0"));
        allowTroubleshootingWizard = parseBooleanParameter(pl.getParameter("TROUB", "0"));
        allowDataCenterDeviceWizard = parseBooleanParameter(pl.getParameter("DCDEVICE", "0"));
        allowMediaWizard = parseBooleanParameter(pl.getParameter("MEDIA", "0"));
        allowDataCenterGettingStartedWizard = parseBooleanParameter(pl.getParameter("DCSTART", "0"));
        allowNDMP = parseBooleanParameter(pl.getParameter("NDMPOK", "0"));
        allowFastrax = parseBooleanParameter(pl.getParameter("FXOK", "0"));
        allowSplitMirror = parseBooleanParameter(pl.getParameter("SMOK", "0"));
        allowFlashBackup = parseBooleanParameter(pl.getParameter("FBOK", "0"));
        allowBlockLevelIncrementals = parseBooleanParameter(pl.getParameter("BIOK", "0"));
        allowEncryption = parseBooleanParameter(pl.getParameter("ENCOK", "0"));
        allowCalendarSchedules = parseBooleanParameter(pl.getParameter("CAL", "0"));
        allowInlineCloning = parseBooleanParameter(pl.getParameter("ICOK", "0"));
        allowSSO = parseBooleanParameter(pl.getParameter("SSOOK", "0"));
        allowExchange = parseBooleanParameter(pl.getParameter("EXOK", "0"));
        allowLotusNotes = parseBooleanParameter(pl.getParameter("LOOK", "0"));
        allowVault = parseBooleanParameter(pl.getParameter("VLTOK", "0"));
        allowCoreFI = parseBooleanParameter(pl.getParameter("FIOK", "0"));
        allowDQTS = parseBooleanParameter(pl.getParameter("DEVQUAL", "0"));
        allowPerClientSnapshot = parseBooleanParameter(pl.getParameter("PCSSC", "0"));
        allowNBAR = parseBooleanParameter(pl.getParameter("NBAROK", "0"));
        allowSharePoint = parseBooleanParameter(pl.getParameter("SPOK", "0"));
        allowDiskStaging = parseBooleanParameter(pl.getParameter("DSTAGE", "0"));
        allowPersistentFrozenImage = parseBooleanParameter(pl.getParameter("PFIOK", "0"));
    }

    /**
     * Protected, so GlobalAttrPortal in the same package can match cached entries by host.
     */
    protected String getHostname()
    {
        return hostname_;
    }

    public boolean isEvaluation()
    {
        // Example: SWEXP=2147483647 gives false, and any other value, such as 0, gives true.
        return softwareExpiration == 2147483647L ? false : true;
    }

    /**
     * Converts one raw value into a long. The value is not trimmed, so " 5" with a leading space
     * fails, because Long.parseLong rejects whitespace.
     */
    private long parseLongParameter(String pl)
        throws NBUCommandOutputException
    {
        long longParam = 0L;
        try
        {
            longParam = Long.parseLong(pl);
        }
        catch(NumberFormatException e)
        {
            // Wraps the parse failure in the command-output exception type and quotes the
            // offending text, for example "invalid numeric input: abc".
            throw new NBUCommandOutputException("invalid numeric input: " + pl);
        }
        return longParam;
    }

    private boolean parseBooleanParameter(String pl)
        throws NBUCommandOutputException
    {
        // Unlike the numeric parser, this one trims first, so " 1 " gives true. After trimming,
        // only the exact strings "0" and "1" are accepted.
        String param = pl.trim();
        boolean boolVal = false;
        if(param.equals("0"))
        {
            boolVal = false;
        } else
        if(param.equals("1"))
        {
            boolVal = true;
        } else
        {
            // Any other token, such as "yes" or "2", is rejected and stops construction of the
            // enclosing GlobalAttrInfo.
            throw new NBUCommandOutputException("invalid true/false input: " + param);
        }
        return boolVal;
    }

    /**
     * Produces a single "name = value; ..." line covering every public field in declaration order,
     * for debug output such as GlobalAttributesAgent.getGlobals.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("allowRemoteMediaServers = "); sb.append(String.valueOf(allowRemoteMediaServers));
        sb.append("; allowVerifyImages = "); sb.append(String.valueOf(allowVerifyImages));
        sb.append("; allowDuplicateImages = "); sb.append(String.valueOf(allowDuplicateImages));
        sb.append("; allowImportImages = "); sb.append(String.valueOf(allowImportImages));
        sb.append("; maxClients = "); sb.append(String.valueOf(maxClients));
        sb.append("; maxStorageUnits = "); sb.append(String.valueOf(maxStorageUnits));
        sb.append("; maxConcurrentJobsPerClient = "); sb.append(String.valueOf(maxConcurrentJobsPerClient));
        sb.append("; maxStandAloneDrives = "); sb.append(String.valueOf(maxStandAloneDrives));
        sb.append("; maxDrives = "); sb.append(String.valueOf(maxDrives));
        sb.append("; maxMultiplexingPerDrive = "); sb.append(String.valueOf(maxMultiplexingPerDrive));
        sb.append("; maxJobsPerClient = "); sb.append(String.valueOf(maxJobsPerClient));
        sb.append("; maxRobotsPerServer = "); sb.append(String.valueOf(maxRobotsPerServer));
        sb.append("; maxSimultaneousCopies = "); sb.append(String.valueOf(maxSimultaneousCopies));
        sb.append("; softwareExpiration = "); sb.append(String.valueOf(softwareExpiration));
        sb.append("; isGDM = "); sb.append(String.valueOf(isGDM));
        sb.append("; isDC = "); sb.append(String.valueOf(isDC));
        sb.append("; isBS = "); sb.append(String.valueOf(isBS));
        sb.append("; allowGettingStartedWizard = "); sb.append(String.valueOf(allowGettingStartedWizard));
        sb.append("; allowDataCenterGettingStartedWizard = "); sb.append(String.valueOf(allowDataCenterGettingStartedWizard));
        sb.append("; allowCatalogBackupWizard = "); sb.append(String.valueOf(allowCatalogBackupWizard));
        sb.append("; allowBackupPolicyWizard = "); sb.append(String.valueOf(allowBackupPolicyWizard));
        sb.append("; allowMultihostedDriveWizard = "); sb.append(String.valueOf(allowMultihostedDriveWizard));
        sb.append("; allowConfigureDeviceWizard = "); sb.append(String.valueOf(allowConfigureDeviceWizard));
        sb.append("; allowDataCenterDeviceWizard = "); sb.append(String.valueOf(allowDataCenterDeviceWizard));
        sb.append("; allowMediaWizard = "); sb.append(String.valueOf(allowMediaWizard));
        sb.append("; allowTroubleshootingWizard = "); sb.append(String.valueOf(allowTroubleshootingWizard));
        sb.append("; allowNDMP = "); sb.append(String.valueOf(allowNDMP));
        sb.append("; allowFastrax = "); sb.append(String.valueOf(allowFastrax));
        sb.append("; allowSplitMirror = "); sb.append(String.valueOf(allowSplitMirror));
        sb.append("; allowFlashBackup = "); sb.append(String.valueOf(allowFlashBackup));
        sb.append("; allowBlockLevelIncrementals = "); sb.append(String.valueOf(allowBlockLevelIncrementals));
        sb.append("; allowEncryption = "); sb.append(String.valueOf(allowEncryption));
        sb.append("; allowCalendarSchedules = "); sb.append(String.valueOf(allowCalendarSchedules));
        sb.append("; allowInlineCloning =  "); sb.append(String.valueOf(allowInlineCloning));
        sb.append("; allowSSO =  "); sb.append(String.valueOf(allowSSO));
        sb.append("; allowExchange =  "); sb.append(String.valueOf(allowExchange));
        sb.append("; allowLotusNotes =  "); sb.append(String.valueOf(allowLotusNotes));
        sb.append("; allowVault =  "); sb.append(String.valueOf(allowVault));
        sb.append("; allowCoreFI =  "); sb.append(String.valueOf(allowCoreFI));
        sb.append("; allowDQTS =  "); sb.append(String.valueOf(allowDQTS));
        sb.append("; allowPerClientSnapshot = "); sb.append(String.valueOf(allowPerClientSnapshot));
        sb.append("; allowNBAR = "); sb.append(String.valueOf(allowNBAR));
        sb.append("; allowSharePoint = "); sb.append(String.valueOf(allowSharePoint));
        sb.append("; allowDiskStaging = "); sb.append(String.valueOf(allowDiskStaging));
        sb.append("; allowPersistentFrozenImage = "); sb.append(String.valueOf(allowPersistentFrozenImage));
        return sb.toString();
    }

}
