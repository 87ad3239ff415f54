/*
 * Gives each application its own user-level java.util.prefs node, placed under a shared path and
 * named by the subclass's getAppID(). The constructor opens that node once, creating it if absent.
 * Every accessor and listener method then delegates to that node, so values persist across
 * sessions and listeners hear changes to its keys.
 */
package vrts.nbu.admin;

import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

/**
 * Provides application specific preferences root node under NBUAdmin
 * preferences root node.
 */
public abstract class AbstractAppPreferences {

    /**
     * This path serves as the root node for all specific application preferences
     * under the user preferences root
     */
    private final static String GO_ROOT_NODE_PATH = "vrts/nbu/admin/AppPreferences/";

    private String rootNodePath = null;
    private Preferences preferences = null;

    public AbstractAppPreferences() {
        if (preferences == null) {
            // The path is relative to the user root; an ID that leaves it ending in a slash or
            // holding a double slash makes node() throw IllegalArgumentException.
            preferences = Preferences.userRoot().node(GO_ROOT_NODE_PATH + getAppID());
        }
    }

    /**
     * Called from this class's constructor before any subclass constructor body runs, so whatever
     * it returns at that moment fixes the node for the object's lifetime.
     */
    public abstract String getAppID();

    public void addPreferenceChangeListener(PreferenceChangeListener listener) {
        preferences.addPreferenceChangeListener(listener);
    }

    public void removePreferenceChangeListener(PreferenceChangeListener listener) {
        preferences.removePreferenceChangeListener(listener);
    }

    public void put(String key, String value) {
        preferences.put(key, value);
    }

    /**
     * Returns def when the key is missing or the backing store cannot be read.
     */
    public String get(String key, String def) {
        return preferences.get(key, def);
    }

    public void putInt(String key, int value) {
        preferences.putInt(key, value);
    }

    /**
     * Also returns def when the stored text does not parse as an int.
     */
    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putLong(String key, long value) {
        preferences.putLong(key, value);
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void putBoolean(String key, boolean value) {
        preferences.putBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putFloat(String key, float value) {
        preferences.putFloat(key, value);
    }

    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    public void putDouble(String key, double value) {
        preferences.putDouble(key, value);
    }

    public double getDouble(String key, double def) {
        return preferences.getDouble(key, def);
    }

    public void putByteArray(String key, byte[] value) {
        preferences.putByteArray(key, value);
    }

    public byte[] getByteArray(String key, byte[] def) {
        return preferences.getByteArray(key, def);
    }

}
