/*
 * Abstract base holding a portal's UIArgumentSupplier and a debug helper that prefixes each
 * message with a per-class header.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.ApplicationConstants;

/**
 * Abstract base class for the various portals
 */
public abstract class Portal 
    implements PortalConstants, ApplicationConstants {
    
    /** The debug level for the Portal */
    protected static final int DEFAULT_DEBUG_LEVEL                = 8;

    /** The UIArgumentSupplier associated with this Portal. */
    protected UIArgumentSupplier argumentSupplier_                = null;

    /**
     * Subclasses may overwrite this after calling the constructor.
     */
    protected String debugHeader_;

    public Portal( UIArgumentSupplier uArgSupp ) {
        argumentSupplier_ = uArgSupp;
        debugHeader_ = "ICACHE.Portal-> ";
    }
    
    /**
     * PortalControl.resetServerPortal calls this on a ServerPortal; each subclass defines what
     * resetting means.
     */
    protected abstract void resetPortal();
    
    /**
     * Always logs at level 8.
     */
    protected void debugPrint(String methodName) {
        Debug.println(DEFAULT_DEBUG_LEVEL,
                      debugHeader_ +
                      methodName, true);
    }

    public UIArgumentSupplier getUIArgSupplier() {
        return argumentSupplier_;
    }
}
