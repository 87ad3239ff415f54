package vrts.nbu.admin.bpmgmt;

/**
 * A change of a ScheduleWindowModel: of its windows (WINDOWS_CHANGED) or of its undo state
 * (UNDO_STATE_CHANGED).
 */
public class ScheduleWindowModelEvent extends java.util.EventObject {

    public static final int WINDOWS_CHANGED = 0;
    public static final int UNDO_STATE_CHANGED = 1;

    private final int type;

    public ScheduleWindowModelEvent(Object source) {
	this(source, WINDOWS_CHANGED);
    }

    public ScheduleWindowModelEvent(Object source, int type) {
	super(source);
	this.type = type;
    }

    public int getType() {
	return type;
    }
}
