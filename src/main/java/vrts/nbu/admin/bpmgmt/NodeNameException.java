package vrts.nbu.admin.bpmgmt;

/**
 * A name that is empty or not allowed. invalidCharStart and invalidCharEnd mark the part of the
 * name that is wrong, so the field can select it.
 */
public class NodeNameException extends Exception {

    public int invalidCharStart = 0;
    public int invalidCharEnd = 0;

    public NodeNameException(String message) {
	super(message);
    }
}
