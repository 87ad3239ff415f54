/*
 * A JAAS login configuration that answers for two application names itself and passes every other
 * name to the configuration that was active when it was installed. AdminConsole gets one requisite
 * bpjava module, and UserConsole gets that module followed by a required JBP module.
 * installConfiguration wraps the current configuration and installs the wrapper once per JVM,
 * guarded by a static flag.
 */
package vrts.nbe;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

import vrts.common.utilities.Debug;

public class NBELoginConfiguration extends Configuration {
    public static final String ADMIN_CONSOLE_APP = "AdminConsole";
    public static final String USER_CONSOLE_APP = "UserConsole";

    public static final int DEBUG_MASK = 1;

    /**
     * Static guard, so later calls to installConfiguration leave the first installed wrapper in
     * place.
     */
    private static boolean installed = false;

    /**
     * Null when the existing configuration could not be read; unknown application names then get
     * null.
     */
    private Configuration defaultConfig;

    public AppConfigurationEntry[] getAppConfigurationEntry(String appName) {
        if (ADMIN_CONSOLE_APP.equals(appName)) {
            return getAdminConsoleEntries();
        } else if (USER_CONSOLE_APP.equals(appName)) {
            return getUserConsoleEntries();
        } else {
            if (defaultConfig != null) {
                return defaultConfig.getAppConfigurationEntry(appName);
            } else {
                return null;
            }
        }
    }

    /**
     * Entries are built anew on each call, so the debug option follows the current debug setting.
     */
    private AppConfigurationEntry[] getAdminConsoleEntries() {
        AppConfigurationEntry entries[] = new AppConfigurationEntry[1];
        entries[0] = getBpjavaAuthEntry();
        return entries;
    }

    private AppConfigurationEntry[] getUserConsoleEntries() {
        AppConfigurationEntry entries[] = new AppConfigurationEntry[2];
        entries[0] = getBpjavaAuthEntry();
        entries[1] = getJbpAuthEntry();
        return entries;
    }

    /**
     * REQUISITE means a failure ends the login at once, so for UserConsole the JBP module does not
     * run when bpjava authentication fails.
     */
    private AppConfigurationEntry getBpjavaAuthEntry() {
        AppConfigurationEntry entry = new AppConfigurationEntry(
            "vrts.common.server.BpjavaLoginModule",
            AppConfigurationEntry.LoginModuleControlFlag.REQUISITE, getOptions());
        return entry;
    }

    /**
     * REQUIRED means this module must succeed for the login to succeed.
     */
    private AppConfigurationEntry getJbpAuthEntry() {
        AppConfigurationEntry entry = new AppConfigurationEntry(
            "vrts.nbu.client.JBP.JBPAuthLoginModule",
            AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, getOptions());
        return entry;
    }

    /**
     * Each entry gets its own map, and "debug" is set to "true" only while debugging is on for
     * mask 1.
     */
    private Map getOptions() {
        Map db = new HashMap();

        if (Debug.doDebug(DEBUG_MASK)) {
            db.put ("debug", "true");
        }

        return db;
    }

    public NBELoginConfiguration(Configuration defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    /**
     * Only the wrapped configuration has anything to reload; this class's own entries are rebuilt
     * on every lookup.
     */
    public void refresh() {
        if (defaultConfig != null) {
            defaultConfig.refresh();
        }
    }

    static void installConfiguration() {
        if (!installed) {
            Configuration defaultConfig = null;

            try {
                // Any exception is swallowed, leaving defaultConfig null so that only the two
                // console names resolve.
                defaultConfig = Configuration.getConfiguration();
            } catch (Exception e) {
            }

            Configuration .setConfiguration(
                    new NBELoginConfiguration(defaultConfig));

            installed = true;
        }
    }
}
