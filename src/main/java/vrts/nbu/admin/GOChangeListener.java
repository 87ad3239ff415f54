package vrts.nbu.admin;

import java.util.EventListener;

/**
 * Notified through globalOptionChanged. Extending EventListener lets instances be kept in standard
 * Swing listener lists.
 */
public  interface GOChangeListener extends EventListener {

    /**
     * Called when a global option is changed
     */
    public void globalOptionChanged(GOChangeEvent e);

}
