package vrts.nbu.client.JBP;

import java.util.EventListener;

/**
 * Listener registered with a backup or restore tree (addTreeListener).
 */
public interface TreeListener extends EventListener {
}
