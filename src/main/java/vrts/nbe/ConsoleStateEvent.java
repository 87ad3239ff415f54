package vrts.nbe;

import java.util.EventObject;

/**
 * Announces a change of the console's state: the console exits, a window closes or a window
 * changes its server. The source is the window concerned.
 */
public class ConsoleStateEvent extends EventObject {
    public static final int CONSOLE_EXIT = 1;
    public static final int WINDOW_CLOSE = 2;
    public static final int SERVER_CHANGE = 3;

    private final int type;

    public ConsoleStateEvent(Object source, int type) {
        super(source);
        this.type = type;
    }

    /** One of CONSOLE_EXIT, WINDOW_CLOSE and SERVER_CHANGE. */
    public int getType() {
        return type;
    }

    /**
     * The end of the warning sentence for this kind of change ("upon exit", "when the window is
     * closed", "when changing servers").
     */
    String getChangeText() {
        switch (type) {
            case WINDOW_CLOSE:
                return LocalizedConstants.CSE_Close_MSG;
            case SERVER_CHANGE:
                return LocalizedConstants.CSE_Change_Server_MSG;
            default:
                return LocalizedConstants.CSE_Exit_MSG;
        }
    }
}
