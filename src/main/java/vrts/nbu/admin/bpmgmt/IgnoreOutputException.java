package vrts.nbu.admin.bpmgmt;

/**
 * Output that was not understood and is skipped with a warning.
 */
public class IgnoreOutputException extends CommandOutputException {

    public IgnoreOutputException(String message) {
        super(message);
    }
}
