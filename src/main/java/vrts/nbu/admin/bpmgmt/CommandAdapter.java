package vrts.nbu.admin.bpmgmt;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import vrts.common.swing.AbstractVAction;

/**
 * Some VActions only want to run one instance at a time.
 * This can be used to implement such behavior.
 */
abstract class CommandAdapter extends AbstractVAction {

    public CommandAdapter( final String name,
                           final Icon   icon ) {
        super( name, icon );
    }

    public CommandAdapter( final String name ) {
        super( name );
    }

    public CommandAdapter() {
    }

    abstract void processCommand( ActionEvent ev );
    
    /**
     * Run the command process unless one is already running.
     */
    @Override
    public void actionPerformed( final ActionEvent ev ) {

        // setBusy returns the previous state, so only the caller that moves it from false to true
        // runs the command. Calls made while busy are dropped, not queued.
        if ( !setBusy( true ) ) {

            // Do the work
            processCommand( ev );

            // All done with this run
            setBusy( false );
        }
    }

    // Only one command process at a time,
    // so set a busy flag
    private boolean busyState = false;

    private boolean setBusy( boolean busyState ) {

        boolean oldBusyState = false;
        
        // Read and write happen under one lock, so two threads cannot both see false.
        synchronized ( this ) {
        
            oldBusyState = this.busyState;
            this.busyState = busyState;
        }

        return oldBusyState;
    }
}
