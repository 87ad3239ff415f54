package vrts.nbu.admin;

import java.util.EventListener;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * AppOptions is base class for all app-specific options.  <BR> Every app may
 * want to have its own set of properties that need special handling.  For
 * example, a list of elements that also need to be restored across sessions.<Br>
 * The idea of this class is to allow for subclasses to support elaborate
 * option needs, yet to allow all app options to be managed from a central
 * GlobalOptions console.  In order to do this, the following actions need to be
 * supported by each subclass: 1.  return a JPanel to be displayed in the
 * GlobalOptions console 2.  return a name for the app whose options are
 * handled by the subclass, returned by the getAppName() method.  3.  restore
 * and apply user options when a preference changes.  4.  save user options when
 * okButtonClickedInDialog() is called.<P> Options of an AppOptions
 * object are stored in java.util.prefs.Preferences object.  The root node of
 * these options will be specific to the app that uses this class.
 */
public abstract class AppOptions
    extends AbstractAppPreferences
    implements PreferenceChangeListener
{
    /**
     * Global options console this app is registered with.
     */
    private GlobalOptions globalOptions = null;

    /**
     * This is the saved object of type EventListenerList.  This is here
     * so GOListeners can add themselves and receive notification when
     * options are changed.
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     * From here on, every change in this app's preference node calls preferenceChange. The
     * Preferences API delivers those calls on its own event thread.
     */
    public AppOptions()
    {
        // register as change listeners for the preferences
        addPreferenceChangeListener(this);
    }

    /**
     * Releases all the listeners and other non-primitive resources in the
     * AppOptions class
     */
    public void dispose() {
        // listenerList is null after this step. Any preference event still queued then only
        // restores and applies, and later add/remove of GOChangeListeners throws
        // NullPointerException.
        removeAllListeners();
        // unregister as change listeners for the preferences
        removePreferenceChangeListener(this);
        globalOptions = null;
    }

    /**
     * Return a JPanel to be displayed for this app.
     * This panel will be added to GlobalOptions when the GlobalOptions
     * preferences tab is opened.
     *
     * @return JPanel to be displayed.
     */
    public abstract JPanel getOptionsDisplayPanel();

    /**
     * Get our app name
     */
    public abstract String getAppName();

    /**
     * Return the unique App ID. This is a unique internal ID
     * with no spaces and other special characters
     */
    public abstract String getAppID();

    /**
     * Save user options.
     */
    public abstract void saveOptions();

    /**
     * Restore user options.
     */
    public abstract void restoreOptions();

    /**
     * Apply user options.
     */
    public abstract void applyOptions();

    /**
     * Initialize the global options object this app will use
     */
    public void initGlobalOptions() {
        // setGlobalOptions must have been called first; otherwise this throws
        // NullPointerException.
        globalOptions.init();
    }

    /**
     * Show global options with the panel returned by getOptionsDisplayPanel()
     */
    public void showOptionsTab() {
        initGlobalOptions();
        globalOptions.showDialog(true, getOptionsDisplayPanel());
    }

    /**
     * Set GlobalOptions object for the app. Expected to be set as part of
     * registering the app with GlobalOptions.  When registering with
     * Global options, call this method to set the GlobalOptions object into
     * this class as well.
     */
    public void setGlobalOptions(GlobalOptions globalOptions) {
        this.globalOptions = globalOptions;
    }

    /**
     * Return GlobalOptions object used by the app
     */
    public GlobalOptions getGlobalOptions() {
        return globalOptions;
    }

    /**
     * Handle OK action on global options
     */
    public void okButtonClickedInDialog() {
        saveOptions();
    }

    /**
     * Handle Apply action on global options
     */
    public void applyButtonClickedInDialog() {}

    /**
     * Handle Reset action on global options
     */
    public void resetButtonClickedInDialog() {}

    /**
     * Handle Cancel action on global options
     */
    public void canelButtonClickedInDialog() {}

    /**
     * Handle Help action on global options
     */
    public void helpButtonClickedInDialog() {}

    //
    // GOListener handling
    //
    /**
     * Adds a listener to the list of listeners for any changes to preferences.
     * @param    listener                a  GOChangeListener
     */
    public void addGOChangeListener(GOChangeListener listener)
    {
        // EventListenerList keys listeners by this class, so add, remove and notify must all pass
        // the same Class.
        listenerList.add(GOChangeListener.class, listener);
    }

    /**
     * Removes a listener from the list of listeners for changes to
     * any preferences.
     * @param    listener                a  GOChangeListener
     */
    public void removeGOChangeListener(GOChangeListener listener)
    {
        listenerList.remove(GOChangeListener.class, listener);
    }

    /**
     * Makes a new global option change event
     */
    private GOChangeEvent generateGOChangeEvent(PreferenceChangeEvent pce)
    {
        return new GOChangeEvent(this, pce.getKey(), pce.getNewValue());
    }

    public void preferenceChange(PreferenceChangeEvent pce)
    {
        // Options are reloaded and applied before any listener is told, so listeners see the new
        // state.
        restoreOptions();
        applyOptions();
        EventListenerList list = listenerList;
        if (list == null) {
            return;
        }
        // Guaranteed to return a non-null array
        Object[] listeners = list.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==GOChangeListener.class) {
                ((GOChangeListener)listeners[i+1]).globalOptionChanged(generateGOChangeEvent(pce));
            }
        }
    }

    //
    // GOChangeListener handling
    //

    private void removeAllListeners()
    {
        if (listenerList == null) {
            return;
        }
        // getListeners returns a copy, so removing entries while walking it is allowed.
        EventListener[] listeners = listenerList.getListeners(GOChangeListener.class);
        for (int i=listeners.length-1; i>=0; i--) {
            removeGOChangeListener((GOChangeListener)listeners[i]);
        }
        listeners = null;
        listenerList = null;
    }
}
