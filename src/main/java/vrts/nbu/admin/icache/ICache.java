package vrts.nbu.admin.icache;

import java.net.InetAddress;
import java.util.Hashtable;

import vrts.common.utilities.Debug;

/**
 * This class provides a window into the "cache" which stores data returned from the
 * server so that the data doesn't have to brought over the wire repeatedly.  Each
 * type of data is identified by one of the constants on this class.
 */
public final class ICache {

    /* These constants represent the types of data that will be stored in the
     * cache.
     */
    protected static final int STORAGE_UNIT = 0;
    protected static final int MASTER_SERVER_INFO = 1;
    protected static final int NB_CONF_INFO = 2;
    public static final int VOLUME_INFO = 3;
    protected static final int DA_DRIVE_INFO = 4;
    protected static final int HOST_INFO = 5;
    protected static final int DEVICE_MONITOR = 6;
    public static final int MEDIA_MANAGER = 7;
    protected static final int ROBOTS = 8;
    protected static final int STORAGE_UNIT_TYPE = 9;
    public static final int GLOBAL_INFO = 10;
    protected static final int STORAGE_UNIT_GRPS = 11;
    public static final int STORAGE_UNIT_DATA = 12;
    protected static final int HOST_GENDER_INFO = 13;
    protected static final int CONFIG_INFO = 14;
    protected static final int RBS_PRIVILEGES_INFO = 15;
    protected static final int RBS_ROLES_INFO = 16;
    protected static final int GLOBAL_DATABASE_HOST = 17;
    protected static final int PERMISSION_SET = 18;    // set of RBS Privileges
    protected static final int USER_INFO = 19;
    protected static final int RBS_VXSS_INFO = 20;
    protected static final int VXSS_IS_SEC_ADMIN = 21; // call to see if user is security admin

    // used to size the array, x, in:  Hashtable[] x
    private static final int NUMBER_OBJECT_TYPES = 22;

    // when false, nothing is cached
    private static boolean isCacheUsed_ = true;

    // when true, hostnames are used as keys without resolving them
    private static boolean testingICache_ = false;

    /* Maps server hostnames to the keys used in the per-type tables: the
     * hostnames converted to strings of IP addresses, so that different names
     * of the same host share one entry.
     */
    private static Hashtable hostnameHashtable_ = new Hashtable(20);


    /* One table per type of data, each mapping hostname keys to cache entries.
     */
    private static Hashtable[] tables = new Hashtable[NUMBER_OBJECT_TYPES];


/**
 * Initialization block of private static vars..
 */
    static {
        try {
            // One table per type id. NUMBER_OBJECT_TYPES must exceed the highest id (21), so a new
            // type constant needs it raised, or its lookups throw InvalidObjectTypeIDException.
            for (int i = 0; i < tables.length; i++) {
                tables[i] = new Hashtable(20);
            }
        } catch (Exception ex) {
            ex.printStackTrace(Debug.out);
        }
    }


    /**
     * Is data for a particular remote host of a particular type currently in the cache?
     */
    public static boolean isCached(int objectType, String forHost) {
        // Unlike the two-argument getCachedData, this treats an entry marked removed as not
        // cached.
        if (getCachedData(objectType, forHost, true) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get cached data for a particular remote host of a particular type.
     */
    protected static ServerPacket getCachedData(int objectType, String forHost) {
        return getCachedData(objectType, forHost, false);
    }

    /**
     * Get cached data for a particular remote host of a particular type.
     */
    protected static ServerPacket getCachedData(int objectType, String forHost, boolean checkRemovedFlag) {
        ServerPacket sPacket;
        Hashtable table;
        String hostnameKey;
        CacheEntry entry = null;

        try {
            table = tables[objectType];
        } catch (ArrayIndexOutOfBoundsException aie) {
            // Any id with no table, including a negative one, is reported as
            // InvalidObjectTypeIDException.
            throw new InvalidObjectTypeIDException(objectType);
        }

        // Only a name that was itself passed to updateCache has a key. An alias of the same host
        // is not resolved here and misses. With caching off, every lookup misses.
        hostnameKey = getHostnameKey(forHost);
        if (hostnameKey != null) {
            entry = (CacheEntry) table.get(hostnameKey);
        }

        if (checkRemovedFlag) {
            if (entry != null && !entry.isRemoved()) {
                sPacket = entry.getServerPacket();
                return sPacket;
            }
        } else {
            // Without the flag, entries marked removed are still returned.
            if (entry != null) {
                sPacket = entry.getServerPacket();
                return sPacket;
            }
        }
        return null;
    }

    /**
     * Add data for a particular remote host of a particular type to the cache.
     */
    protected static void updateCache(int objectType, String forHost, ServerPacket sPacket) {
        Hashtable table;
        // When caching is off or the host cannot be resolved, nothing is stored and the type id is
        // never checked.
        String hostnameKey = addHostnameKey(forHost);

        if (hostnameKey != null) {
            // A new entry replaces any previous one for the host, including one marked removed.
            CacheEntry entry = new CacheEntry(objectType, sPacket);
            try {
                table = tables[objectType];
            } catch (ArrayIndexOutOfBoundsException aie) {
                throw new InvalidObjectTypeIDException(objectType);
            }
            table.put(hostnameKey, entry);
        }
    }

    /**
     * Remove an entry in the cache; lazy remove, which just sets a removed flag for the entry.
     */
    protected static void removeCacheEntry(int objectType, String forHost) {
        CacheEntry entry;
        Hashtable table;
        String hostnameKey = getHostnameKey(forHost);

        if (hostnameKey != null) {
            try {
                table = tables[objectType];
                entry = (CacheEntry) table.get(hostnameKey);

                if (entry != null) {
                    // The entry stays in the table. Only isCached and the flagged lookup skip it.
                    entry.setRemoved();
                }
            } catch (ArrayIndexOutOfBoundsException aie) {
                throw new InvalidObjectTypeIDException(objectType);
            }
        }
    }

    /**
     * Get the key that identifies a hostname in the cache hashtables.
     * Returns null if the cache is not used or the hostname has no key yet.
     */
    private static String getHostnameKey(String hostname) {
        String hostKey = null;

        if (!isCacheUsed_) {
            return hostKey;
        }

        hostKey = (String) hostnameHashtable_.get(hostname);
        return hostKey;
    }

    /**
     * Get the key for a hostname, creating and storing it if there is none yet.
     * Returns null if the cache is not used or the hostname cannot be resolved.
     */
    private static String addHostnameKey(String hostname) {
        String hostKey = null;

        if (!isCacheUsed_) {
            return hostKey;
        }

        hostKey = (String) hostnameHashtable_.get(hostname);

        if (hostKey == null) {
            try {
                if (testingICache_) {
                    // In testing mode the name itself is the key, so aliases get separate entries.
                    hostKey = hostname;
                } else {
                    // Keys are IP address strings, so two names that resolve to the same address
                    // share one entry in each table.
                    hostKey = InetAddress.getByName(hostname).getHostAddress();
                }
                hostnameHashtable_.put(hostname, hostKey);
            } catch (Exception e) {
                // Nothing is recorded on failure, so the name is resolved again on the next
                // update.
                return null;
            }
        }
        return hostKey;
    }

}
