package vrts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Settings of the Java consoles, read once from the file nbj.conf shipped on the classpath
 * (resource "/nbj.conf"). Each line holds KEY=VALUE; blank lines and lines starting with # are
 * skipped. A missing file gives an empty set of settings, so every lookup returns null and the
 * port getters return their defaults.
 */
public class NbjConfig {
    private static final String RESOURCE_NAME = "/nbj.conf";

    private static final int DEFAULT_BPJAVA_PORT = 13722;
    private static final int DEFAULT_VNETD_PORT = 13724;

    private static NbjConfig instance = null;

    private final Properties options = new Properties();

    private int startingLocalPort = 0;
    private int endingLocalPort = 0;
    private int nextLocalPort = 0;

    private NbjConfig() {
        load();
        readLocalPortWindow();
    }

    /**
     * Returns the settings, reading nbj.conf on the first call.
     */
    public static synchronized NbjConfig getInstance() {
        if (instance == null) {
            instance = new NbjConfig();
        }
        return instance;
    }

    /**
     * Returns the trimmed value of the named setting, or null when nbj.conf does not set it.
     */
    public static String getOptionValue(String name) {
        return getInstance().getValue(name);
    }

    /** Port of the server's bpjava login and command service (BPJAVA_PORT). */
    public int getBpjavaPort() {
        return getIntOption("BPJAVA_PORT", DEFAULT_BPJAVA_PORT);
    }

    /** Port of the server's vnetd service (VNETD_PORT). */
    public int getVnetdPort() {
        return getIntOption("VNETD_PORT", DEFAULT_VNETD_PORT);
    }

    /**
     * True when CLIENT_PORT_WINDOW names a range of local ports that the console's own sockets
     * must be bound to.
     */
    public boolean rangeOfLocalPorts() {
        return startingLocalPort > 0 && endingLocalPort >= startingLocalPort;
    }

    public int getStartingLocalPort() {
        return startingLocalPort;
    }

    public int getEndingLocalPort() {
        return endingLocalPort;
    }

    /**
     * The local port to try first for the next socket; after the end of the range it starts again
     * at the first port.
     */
    public synchronized int getNextLocalPort() {
        if (nextLocalPort < startingLocalPort || nextLocalPort > endingLocalPort) {
            nextLocalPort = startingLocalPort;
        }
        return nextLocalPort;
    }

    public synchronized void setNextLocalPort(int port) {
        nextLocalPort = port;
    }

    private String getValue(String name) {
        String value = options.getProperty(name);
        return value != null ? value.trim() : null;
    }

    private int getIntOption(String name, int defaultValue) {
        String value = getValue(name);
        if (value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            System.out.println("nbj.conf: invalid " + name + " value " + value);
            return defaultValue;
        }
    }

    /**
     * CLIENT_PORT_WINDOW holds the first and the last port, e.g. "6000 6100"; "0 0" or a missing
     * setting leaves the choice of local port to the system.
     */
    private void readLocalPortWindow() {
        String window = getValue("CLIENT_PORT_WINDOW");
        if (window == null) {
            return;
        }
        StringTokenizer tok = new StringTokenizer(window, " \t,");
        try {
            if (tok.hasMoreTokens()) {
                startingLocalPort = Integer.parseInt(tok.nextToken());
            }
            if (tok.hasMoreTokens()) {
                endingLocalPort = Integer.parseInt(tok.nextToken());
            }
        } catch (NumberFormatException e) {
            System.out.println("nbj.conf: invalid CLIENT_PORT_WINDOW value " + window);
            startingLocalPort = 0;
            endingLocalPort = 0;
        }
        nextLocalPort = startingLocalPort;
    }

    private void load() {
        InputStream in = NbjConfig.class.getResourceAsStream(RESOURCE_NAME);
        if (in == null) {
            System.out.println("nbj.conf not found on the classpath; using default settings");
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                options.setProperty(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            System.out.println("Error reading nbj.conf: " + e.getMessage());
        } finally {
            try {
                in.close();
            } catch (IOException ignore) {
            }
        }
    }
}
