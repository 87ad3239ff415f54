/*
 * Static registry holding one ServerPortal per UIArgumentSupplier, matched through the supplier's
 * equals and hashCode. A portal must be created once with createServerPortal before get and reset
 * find it, and releaseServerPortal removes it so a new one can be created for that supplier.
 */
package vrts.nbu.admin.icache;

import java.util.Hashtable;

import vrts.common.utilities.framework.UIArgumentSupplier;

public class PortalControl {

    private static Hashtable serverPortalHashtable_ = new Hashtable(5);

    private PortalControl(){
    }

    /**
     * Returns null when the registry is empty, but throws RuntimeException when other portals
     * exist and this supplier has none.
     */
    public static ServerPortal getServerPortal(UIArgumentSupplier uArgSupp) throws RuntimeException {
        ServerPortal sPortal = null;

        if (serverPortalHashtable_.isEmpty())
            return sPortal;

        sPortal = findServerPortal(uArgSupp);
        if (sPortal == null)
            throw new RuntimeException(
                "A ServerPortal has not been created for " +
                uArgSupp.getServerName()
            );

        return sPortal;
    }

    /**
     * Throws if this supplier already has a portal, so each supplier maps to at most one.
     */
    public static ServerPortal createServerPortal(UIArgumentSupplier uArgSupp) throws RuntimeException {
        ServerPortal sPortal = findServerPortal(uArgSupp);
        if (sPortal != null)
            throw new RuntimeException(
                "A ServerPortal already exists for this NBEMain uiArgumentSupplier on " +
                uArgSupp.getServerName()
            );

        sPortal = new ServerPortal(uArgSupp);
        serverPortalHashtable_.put(uArgSupp, sPortal);

        return sPortal;
    }

    public static void resetServerPortal(UIArgumentSupplier uArgSupp) {
        ServerPortal sPortal = findServerPortal(uArgSupp);
        if (sPortal == null)
            throw new RuntimeException(
                "The portal reset failed since it does not exist for " +
                uArgSupp.getServerName()
            );

        sPortal.resetPortal();
    }

    /**
     * Releasing a supplier that has no portal throws RuntimeException.
     */
    public static void releaseServerPortal(UIArgumentSupplier uArgSupp) {
        ServerPortal sPortal = (ServerPortal) serverPortalHashtable_.remove(uArgSupp);
        if (sPortal == null)
            throw new RuntimeException(
                "The portal remove failed since it does not exist for " +
                uArgSupp.getServerName()
            );

        sPortal = null;
    }

    private static ServerPortal findServerPortal(UIArgumentSupplier uArgSupp) {
        ServerPortal sPortal = null;
        sPortal = (ServerPortal) serverPortalHashtable_.get(uArgSupp);

        return sPortal;
    }
}
