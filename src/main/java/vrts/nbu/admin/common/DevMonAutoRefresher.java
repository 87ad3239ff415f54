package vrts.nbu.admin.common;

import java.util.Enumeration;
import java.util.Vector;

import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.multitask.RecurrenceEvent;
import vrts.common.utilities.multitask.RecurrenceListener;
import vrts.common.utilities.multitask.RecurrenceSystem;

/**
 * This class is responsible for periodically refreshing device monitor data.
 * It has a wrapper listener for the autorefresh subsystem that re-issues the
 * autorefresh system's events to the autorefresher's registered listeners
 * and clears the status bar message when refresh activity finishes.
 *
 * @see RecurrenceListener
 * @see RecurrenceSystem
 */
public final class DevMonAutoRefresher {
    
    /**
     * Trace level for this class; errors go out at -1 through errorPrint.
     */
    private static final int DEFAULT_DEBUG_LEVEL = 8;
    
    /** The actual autorefresh system doing all the work. */
    private RecurrenceSystem              autoRefresher_ = null;
    
    /** Collects autorefresh system events and sends appropriate events to
        the intended listeners. */
    private RecurrenceListenerWrapper     listenerWrapper_;
    
    /** The autorefresher's listeners. */
    private Vector                        recurrenceListeners_;
    
    /** The global info refresh definition. */
    private DevMonRefreshDefinition       statusDef_;
    
    /** The drive properties refresh definition. */
    private DevMonRefreshDefinition       propertiesDef_;
    
    /** The sharing hosts status refresh definition. */
    private DevMonRefreshDefinition       hostsStatusDef_;
    
    /** Supplies the UI status bar and the server connection arguments. */
    private UIArgumentSupplier            uiArgSupplier_;
    
    /** Erases the status bar message. */
    private Runnable                      statusUpdator_;
    
    /**
     * Builds a DevMonAutoRefresher with a 5 thread pool, a 1-minute autorefresh
     * interval.
     *
     * @param argSupplier - control argument supplier
     * @param listener - autorefresh listener
     */
    public DevMonAutoRefresher(UIArgumentSupplier argSupplier,
        RecurrenceListener listener) {
        
        // 60 * 1000 = 60000 ms, one minute, with 5 worker threads.
        this(argSupplier, listener, 60 * 1000, 5);
    }
    
    /**
     * Builds a DevMonAutoRefresher with the given thread pool size, autorefresh
     * interval, autorefresh listener, and control argument supplier.
     *
     * @param argSupplier - control argument supplier
     * @param listener - autorefresh listener
     * @param interval - autorefresh interval in milliseconds
     * @param numThreads - number of threads to use to process definitions
     */
        public DevMonAutoRefresher(UIArgumentSupplier argSupplier,
        RecurrenceListener listener, long interval, int numThreads) {
        
        // Must exist before the recurrence system is built below, which receives it as its
        // listener.
        listenerWrapper_ = new RecurrenceListenerWrapper();
        recurrenceListeners_ = new Vector(4);
        statusDef_ = null;
        propertiesDef_ = null;
        hostsStatusDef_ = null;
        
        uiArgSupplier_ = argSupplier;
        // Overwrites the status bar message with a single space; queued through invokeLater when
        // refresh activity finishes.
        statusUpdator_ = new Runnable() {
            public void run() {
                if ( Debug.doDebug(DEFAULT_DEBUG_LEVEL) ) {
                    debugPrint("run(): Erasing status bar message...");
                }
                uiArgSupplier_.showStatus(" ");
            }
        };
        
        DevMonDataRetriever executor =
            new DevMonDataRetriever(argSupplier);
        
        // The wrapper, not the caller's listener, is handed to the recurrence system, so every
        // event passes through it first.
        autoRefresher_ = new RecurrenceSystem(listenerWrapper_,
            interval, executor, 2,
            numThreads);

        // Listeners are notified in the order they were added, so this one is always first.
        recurrenceListeners_.add(listener);

        // turn autorefresher off by default
        setEnabled(false);
    }
    
    /**
     * Cleans up resources used by this object for garbage collection.
     */
    public void dispose() {
        // Stops the recurrence system, then drops references. Any later call that
        // reaches either field throws NullPointerException.
        if ( autoRefresher_ != null ) {
            autoRefresher_.stop();
        }
        autoRefresher_ = null;
        recurrenceListeners_ = null;
    }
    
    
    /**
     * Duplicates are kept, so a listener added twice receives every event twice.
     */
    public void addRecurrenceListener(RecurrenceListener listener) {
        recurrenceListeners_.add(listener);
    }
    
    /**
     * Returns the underlying autorefresh system.
     */
    public RecurrenceSystem getRecurrenceSystem() {
        return autoRefresher_;
    }
    
    /**
     * Returns the underlying autorefresh system's running status.
     *
     * @return autorefresh system's running status
     */
    public boolean isRunning() {
        return autoRefresher_.isRunning();
    }

    /**
     * Adds a new autorefresh definition to refresh the properties of the
     * selected drive on the selected host.  Removes the old drive properties
     * refresh definition of a previously selected drive (if there is one).
     *
     * @param hostname - the selected host
     * @param driveName - the selected drive
     */
    public void setAutoRefreshDriveProperties(String hostname, String driveName) {
        
        String label = "";
        // The label is built only when tracing is on, to avoid string work on every call.
        boolean debugOn = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
        if ( debugOn ) {
            label = new StringBuffer("setAutoRefreshDriveProperties(").append(
                hostname).append(",").append(driveName).append("): ").toString();
            debugPrint(new StringBuffer(label).append("propertiesDef_ = ").append(
                propertiesDef_).toString());
        }
        
        // A request for the same drive (exact name match) on the same host, as judged by
        // isSameHost, returns early. The running definition stays in place rather than being
        // removed and re-added.
        if ( propertiesDef_ != null ) {
            if ( propertiesDef_.getDriveName().equals(driveName) &&
                HostnameValidator.isSameHost(propertiesDef_.getHostname(), hostname)) {
                
                if ( debugOn ) {
                    debugPrint(new StringBuffer(label).append("already refreshing").toString());
                }
                return;
            }
            // remove old properties def
            removeDefinition(propertiesDef_);
            // Cleared before the blank check below, so a request that adds nothing leaves the
            // field null.
            propertiesDef_ = null;
        }
        // A blank host or drive name leaves no properties refresh registered, which is how callers
        // stop it.
        if ( !Util.isBlank(hostname) && !Util.isBlank(driveName) ) {
            propertiesDef_ =
                new DevMonRefreshDefinition(hostname, driveName,
                    DevMonRefreshDefinition.DRIVE_PROPERTIES);
            addDefinition(propertiesDef_);
        }
    }
    
    /**
     * Adds a new autorefresh definition to retreive the hosts sharing the
     * selected drive on the selected host.  Removes the old hosts status
     * definition, if there is one.
     *
     * @param hostname - the selected host
     * @param driveName - the selected drive
     */
    public void setAutoRefreshHostsStatus(String hostname, String driveName) {

        boolean debugOn = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
        if ( debugOn ) {
            debugPrint(new StringBuffer("setAutoRefreshHostsStatus(").append(
                hostname).append(",").append(driveName).append("): ").append(
                    "hostsStatusDef_ = ").append(hostsStatusDef_).toString());
        }
        
        // Same rule as for drive properties: an identical drive on the same host returns early,
        // and anything else replaces the old definition.
        if ( hostsStatusDef_ != null ) {
            if ( hostsStatusDef_.getDriveName().equals(driveName) &&
                HostnameValidator.isSameHost(hostsStatusDef_.getHostname(), hostname)) {
                
                if ( debugOn ) {
                    debugPrint(new StringBuffer("setAutoRefreshHostsStatus(): ").append(
                        "already refreshing ").append(driveName).toString());
                }
                return;
            }
            // remove old status def
            removeDefinition(hostsStatusDef_);
            hostsStatusDef_ = null;
        }
        // A blank host or drive name stops the sharing hosts refresh.
        if ( !Util.isBlank(hostname) && !Util.isBlank(driveName) ) {
            hostsStatusDef_ =
                new DevMonRefreshDefinition(hostname, driveName,
                    DevMonRefreshDefinition.SHARING_HOSTS_STATUS);
            addDefinition(hostsStatusDef_);
        }
    }
    
    /**
     * Adds a new autorefresh definition to retreive the global details
     * on the selected default host.  Removes the previous status definition
     * before adding the new one and restarts the refresh interval.
     *
     * @param hostname - the selected default host
     */
    public final void setAutoRefreshStatus(String hostname) {

        if ( Debug.doDebug(DEFAULT_DEBUG_LEVEL) ) {
            debugPrint(new StringBuffer("setAutoRefreshStatus(").append(hostname).append("): ").append(
                "statusDef_ = ").append(statusDef_).toString());
        }
        // remove existing status def
        removeDefinition(statusDef_);
        statusDef_ = null;
        if ( !Util.isBlank(hostname) ) {
            statusDef_ = new DevMonRefreshDefinition(hostname);
            addDefinition(statusDef_);
        }
        // Runs even when the hostname is blank and nothing was added.
        autoRefresher_.resetInterval();  // restart the clock...
    }
    
    /**
     * Starts or stops refreshing data as indicated by the given flag.
     */
    public void setEnabled(boolean newValue) {
        if ( newValue ) {
            autoRefresher_.start();
        } else {
            autoRefresher_.stop();
        }
    }
    
    /**
     * Sets the number of seconds between data refreshes.
     *
     * @param seconds - number of refresh seconds
     */
    public void setRefreshRate(int seconds) {
        // The product is computed in int before widening, so 30 gives 30000 ms, but values above
        // 2147483 seconds wrap around. An interval the recurrence system rejects is only logged
        // here and never reaches the caller.
        long interval = seconds * 1000;
        try {
            autoRefresher_.setInterval(interval);
        }
        catch ( IllegalArgumentException iaexc ) {
            debugPrint("setRefreshRate(): WARNING - Unable to set new interval of " +
                interval + "ms: " + iaexc.getMessage());
        }
    }
    
    /**
     * Private helper: adds the given autorefresh definition to the underlying autorefresh system.
     */
    private void addDefinition(DevMonRefreshDefinition definition) {
        if ( Debug.doDebug(DEFAULT_DEBUG_LEVEL) ) {
            debugPrint(new StringBuffer("addDefinition(): adding definition: ").append(
                definition).toString());
        }
        // Null is logged above and then ignored. Exceptions from the recurrence system are printed
        // to Debug.out and not rethrown, so callers still hold the definition in their field.
        if ( definition == null ) {
            return;
        }
        try {
            autoRefresher_.add(definition);
        }
        catch ( Exception exc ) {
            exc.printStackTrace(Debug.out);
        }
    }
    
    /**
     * Prepends autorefresher debug prefix to the given string and sends it to the default debug level.
     */
    private void debugPrint(String message) {
        debugPrint(DEFAULT_DEBUG_LEVEL, message);
    }
    
    /**
     * Prepends autorefresher debug prefix to the given string and sends it to the indicated debug level.
     */
    private void debugPrint(int level, String message) {
        Debug.println(level, (new StringBuffer("ADMIN.COMMON.DevMonAutoRefresher-> ")).append(message).toString());
    }
    
    /**
     * Prepends autorefresher debug prefix to the given string and sends it to the erroneous debug level.
     */
    private void errorPrint(String message) {
        // Level -1 is used for errors, apart from the default level 8 used for tracing.
        debugPrint(-1, message);
    }
    
    /**
     * Removes the given autorefresh definition from the underlying autorefresh system.
     */
    private void removeDefinition(DevMonRefreshDefinition definition) {
        if ( Debug.doDebug(DEFAULT_DEBUG_LEVEL) ) {
            debugPrint(new StringBuffer("removeDefinition(): removing definition: ").append(
                definition).toString());
        }
        // Null is allowed because the setters pass fields that may not have been set yet.
        if ( definition == null ) {
            return;
        }
        try {
            autoRefresher_.remove(definition);
        }
        catch ( Exception exc ) {
            errorPrint(new StringBuffer("removeDefinition(): ERROR - exception thrown while ").append(
                "disabling/deleting refresh def: ").append(definition).toString());
            exc.printStackTrace(Debug.out);
        }
    }
    
    /**
     * Wraps autorefresh subsystem events and delivers them to the registered
     * autorefresh listeners, with this wrapper as the event source.
     */
    class RecurrenceListenerWrapper implements RecurrenceListener {
        
        /** Converts autorefresh system events to autorefresh listener events. */
        public void recurrenceEventFinished(RecurrenceEvent rExc) {
            // Listeners see this wrapper as the event source; the definition and result are passed
            // through unchanged.
            RecurrenceEvent rExcWrapper = new RecurrenceEvent(this, rExc.getDefinition(),
                rExc.getResult());
            
            Enumeration listeners = recurrenceListeners_.elements();
            if ( Debug.doDebug(DEFAULT_DEBUG_LEVEL) ) {
                debugPrint(new StringBuffer("recurrenceEventFinished(): listeners? ").append(
                    listeners.hasMoreElements()).toString());
            }
            while ( listeners.hasMoreElements() ) {
                ((RecurrenceListener)listeners.nextElement()).recurrenceEventFinished(rExcWrapper);
            }
        }
        
        
        /** Clears the status bar message and passes the event on. */
        public void recurrenceActivityFinished(long time) {
            
            boolean debugOn = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
            Enumeration listeners = recurrenceListeners_.elements();
            // The status bar clear is queued on the event dispatch thread, while listeners are
            // called on the current thread.
            CommonUtil.invokeLater(statusUpdator_);
            if ( debugOn ) {
                debugPrint(new StringBuffer("recurrenceActivityFinished(): listeners? ").append(
                    listeners.hasMoreElements()).toString());
            }
            while ( listeners.hasMoreElements() ) {
                ((RecurrenceListener)listeners.nextElement()).recurrenceActivityFinished(time);
            }
        }
    }

}
