/*
 * Keeps one list of open detail windows and troubleshooter records, so the activity monitor can
 * bring an existing one forward and refresh, count or close them together. Windows enter through
 * addWindow, which also registers this adapter, and leave when windowClosed fires. Troubleshooters
 * enter through addTroubleshooter, and getWindowCount prunes them once Troubleshooter no longer
 * reports them valid. Indices returned by the contains methods feed promoteToFront and go stale
 * once the list changes.
 */
package vrts.nbu.admin.amtr2;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import vrts.nbu.Troubleshooter;

public class WindowTracker extends WindowAdapter 
    implements ActivityMonitorConstants {

    /**
     * Mixes Window objects and TroubleshooterInstance records, so each method branches on
     * instanceof.
     */
    private Vector tracker = new Vector();
    private ActivityMonitorOptions options = null;

    /**
     * Pairs a job id with the troubleshooter instance opened for it, because troubleshooters are
     * tracked by instance rather than as Window objects.
     */
    private class TroubleshooterInstance {
        public Integer jobID = null;
        public Integer instance = null;

		public TroubleshooterInstance( Integer jobID, Integer instance ) {
            this.jobID = jobID;
            this.instance = instance;
        }
	}

    public WindowTracker() { }

	public void setOptions( ActivityMonitorOptions options ) {
        this.options = options;
    }

    public void windowClosed( WindowEvent e ) {
        Window window = e.getWindow();
        window.removeWindowListener( this );
        
        tracker.remove( window );
    }

    public void addWindow( Window window ) {
        window.addWindowListener( this );
        tracker.addElement( window );
    }

    public void addTroubleshooter( Integer jobID, 
                                   Integer troubleshooterInstance ) {
        tracker.addElement( new TroubleshooterInstance( 
                                       jobID, troubleshooterInstance ) );
    }

	/**
	 * Returns the index of the exact entry, or -1. An Integer argument binds to the other
	 * overload, which matches by job id instead.
	 */
	public int contains( Object object ) {
		return tracker.indexOf( object );
    }

    // returns the index of a still valid troubleshooter opened for the given
    // job id, or -1 if there is none
    public int contains( Integer jobId ) {

        for ( int i = 0; i < tracker.size(); i++ ) {
            Object object = tracker.elementAt( i );

            if ( object != null && object instanceof TroubleshooterInstance ) {
                TroubleshooterInstance temp = ( TroubleshooterInstance )object;

                // Entries whose troubleshooter is no longer valid are skipped but left in the
                // list.
                if ( Troubleshooter.validInstance( temp.instance ) ) {

                    if ( jobId.intValue() == temp.jobID.intValue() ) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Ignores out-of-range indices. A Window is made visible, raised and restored from the
     * iconified state, while a troubleshooter record is raised through Troubleshooter.
     */
    public void promoteToFront( int known_index ){

        if ( known_index >= 0 && known_index < tracker.size() ) {
            if ( tracker.elementAt(  known_index  ) instanceof Window ) {
                Window window = ( Window )tracker.elementAt(  known_index  );
                window.setVisible( true );
                window.toFront();
                if( window instanceof Frame ){
                    
                    //make sure the frame is not left in the iconic state
                    ((Frame )window ).setState( Frame.NORMAL );
                }
            } else if ( tracker.elementAt(  known_index  ) 
                                    instanceof TroubleshooterInstance ) {
                Troubleshooter.toFront( 
              ( (TroubleshooterInstance)tracker.elementAt(  known_index 
                                           ) ).instance );
            }
        }
    }	

    public void closeAllWindows() {

        Enumeration windows = tracker.elements();
        while ( windows.hasMoreElements() ) {
			Object window = windows.nextElement();

            if ( window instanceof Window ) {
	            Window win = ( Window )window;
                win.dispose();
            } else if ( window instanceof TroubleshooterInstance ) {
				Troubleshooter.deleteInstance( 
							( ( TroubleshooterInstance )window ).instance );
            }
        }

        // Empties the list whether or not windowClosed has already removed the disposed windows.
        tracker.clear();
    }

    /**
     * Refreshes only the three detail frame types and skips troubleshooters and other windows.
     */
    public void refresh() {
        Enumeration windows = tracker.elements();
        while ( windows.hasMoreElements() ) {
			Object window = windows.nextElement();
            if ( window instanceof JobDetailsFrame ) {
                ( ( JobDetailsFrame )window ).refresh();
            } else if ( window instanceof DaemonDetailsFrame ) {
                ( ( DaemonDetailsFrame )window ).refresh();
            } else if ( window instanceof ProcessDetailsFrame ) {
                ( ( ProcessDetailsFrame )window ).refresh();
            }
        }
    }

    public int getWindowCount() {
        int windowCount = 0;
        // Iterates a copy because stale troubleshooter entries are removed from tracker inside the
        // loop.
        Enumeration windows = ( ( Vector )tracker.clone() ).elements();
        while ( windows.hasMoreElements() ) {
			Object window = windows.nextElement();
            if ( window instanceof Window ) {
                windowCount++;
            } else if ( window instanceof TroubleshooterInstance ) {
                TroubleshooterInstance temp = ( TroubleshooterInstance )window;

                if ( Troubleshooter.validInstance( temp.instance ) ) {
                    windowCount++;
                } else {
	                tracker.remove( temp );
                }
            }
        }
        return windowCount;
    }

    /**
     * Allows every request when no options are set; otherwise the live count must be below the
     * maximum, so a maximum of 5 refuses a new window when 5 are counted.
     */
    public boolean allowNewWindow() {
        boolean allow = true;

        if ( options != null ) {
            allow = ( getWindowCount() < options.getMaxDetailsPreference() ) ?
								true : false;
        }

        return allow;
    }
}
