package vrts.nbu.admin.amtr2;

import java.util.HashMap;

/**
 * The retention mapping of each monitored master server, as the job daemon reported it when the
 * jobs were loaded; read by the job details windows of that server's jobs.
 */
class RetentionMapperCache {

    private static final HashMap maps = new HashMap();

    private RetentionMapperCache() {
    }

    /** Keeps the server's mapping (null when the daemon could not report it). */
    static synchronized void putMap(String serverName, RetentionMapper mapper) {
        maps.put(serverName, mapper);
    }

    /** The server's mapping, or null when none was reported. */
    static synchronized RetentionMapper getMap(String serverName) {
        return (RetentionMapper) maps.get(serverName);
    }
}
