package vrts.nbu.admin.amtr2;

/**
 * A failure to connect to or query the monitored server; its message is shown to the user.
 */
public class MonitoredServerException extends Exception {

    public MonitoredServerException(String message) {
        super(message);
    }
}
