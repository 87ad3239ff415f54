package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.MultiHash;

/**
 * Base of the parsed configurations of a host (bp.conf-like "KEY = VALUE" lines). An option may
 * appear several times (SERVER for instance), so the table keeps every value of a key, in the
 * order of the lines.
 */
public abstract class AbstractConfigurationInfo {

    /** Prefix of the debug lines; subclasses set their own. */
    protected String debugHeader_ = "ICACHE.AbstractConfigurationInfo-> ";

    /** Option name to its values. */
    protected MultiHash confTable_ = new MultiHash();

    /**
     * Builds the option table from configuration lines. Blank lines and lines starting with
     * '#' are skipped; "KEY = VALUE" gives the value (trimmed) to the key, a line without '='
     * gives the rest of the line after the first word to that word.
     *
     * @return the new table (confTable_ is not changed)
     */
    protected MultiHash updateHT(String[] data) {
        MultiHash table = new MultiHash(data == null ? 0 : data.length);
        if (data == null) {
            return table;
        }
        for (int i = 0; i < data.length; i++) {
            String line = data[i];
            if (line == null) {
                continue;
            }
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String key;
            String value;
            int eq = line.indexOf('=');
            if (eq > 0) {
                key = line.substring(0, eq).trim();
                value = line.substring(eq + 1).trim();
            } else {
                int blank = indexOfWhitespace(line);
                key = (blank < 0) ? line : line.substring(0, blank);
                value = (blank < 0) ? "" : line.substring(blank).trim();
            }
            if (key.length() == 0) {
                continue;
            }
            table.put(key, value);
        }
        if (Debug.doDebug(16)) {
            Debug.println(16, debugHeader_ + "updateHT(): " + table.size() + " options");
        }
        return table;
    }

    /**
     * The values of the option, in the order of the configuration; an empty Vector when the
     * option is not set.
     */
    public Vector getOptionValue(String optionName) {
        return confTable_.get(optionName);
    }

    private static int indexOfWhitespace(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
