package vrts.nbu.admin.icache;

/**
 * An action that device discovery (autoconfig) asks the console to take after the new
 * configuration is written, such as restarting the device daemon on a host: an operation code
 * and the host it applies to.
 */
public class AutoConfigOperation {

    /** Code of the operation (field 22 of the discovery line). */
    public int operation;

    /** Host the operation applies to (field 21 of the discovery line). */
    public String host;

    public AutoConfigOperation(int operation, String host) {
        this.operation = operation;
        this.host = host;
    }

    public String toString() {
        return "AutoConfigOperation[operation=" + operation + ", host=" + host + "]";
    }
}
