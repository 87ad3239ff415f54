// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.event.EventListenerList;

/** A list of event listeners by listener class (the Swing listener list). */
public class CommonEventListenerList extends EventListenerList {
}
