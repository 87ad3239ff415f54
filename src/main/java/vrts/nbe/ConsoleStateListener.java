package vrts.nbe;

/**
 * Told about changes of the console's state (see ConsoleStateEvent) through ConsoleStateHandler.
 */
public interface ConsoleStateListener {
    /**
     * The change is about to be made. Returns a description of an operation in progress that the
     * change would cancel, or null when nothing is in progress.
     */
    String consoleStateChangeRequested(ConsoleStateEvent event);

    /** The change was refused and will not be made. */
    void consoleStateChangeCancelled(ConsoleStateEvent event);

    /** The change was accepted and is made now. */
    void consoleStateChangeWillOccur(ConsoleStateEvent event);
}
