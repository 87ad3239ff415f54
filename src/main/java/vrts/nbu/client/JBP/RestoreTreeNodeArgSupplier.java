package vrts.nbu.client.JBP;

/**
 *  A way of passing information from the instantiator of a
 *  RestoreTree into the RestoreTree and its parent, BRTree.
 *  Also used in the constructor of RestoreVolumeTree.
 *
 *  see RestoreVolumeTree
 */

public interface RestoreTreeNodeArgSupplier extends BRTreeNodeArgSupplier
{

    /**
     * Setter and getter for the Exchange2K flag carried by this supplier.
     */
    public void setDoingExchange2K( boolean b );
    public boolean getDoingExchange2K();
}
