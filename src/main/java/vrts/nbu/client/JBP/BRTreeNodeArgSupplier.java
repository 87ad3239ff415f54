package vrts.nbu.client.JBP;

import java.awt.Frame;

import vrts.common.utilities.SwingTree;

/**
 * auxilliary interface supporting access to objects underlying the BRTrees implementation
 * for the Backup, Archive and Recover applications.
 *
 */
public interface BRTreeNodeArgSupplier {
    /**
     *  allows access to the <code>OVConfigurationDialog</code>, which contains
     *  configuration information used by the tree.
     * @return the <code>OVConfigurationDialog</code> containing the configuration data.
     */
    public OVConfigurationDialog getOVConfigurationDialog();
    /**
     * allows the parent Frame to be obtained.
     *
     * @return <code>Frame</code> of the parent.
     */
    public Frame getGuiFrame ( );
    /**
     * allows the command string that kicked off the current action to be obtained.
     *
     * @return the command string of the current action.
     */
    public String getCommandString();
    /**
     * allows the tree that the user activated through to be obtained.
     * @return the <code>SwingTree</code> associated with the action.
     */
    public SwingTree getTree();
    /**
     * allows the table that the tree expansion will be displayed through to be obtained.
     * @return the <code>BaseTable</code> associated with the action.
     */
    public BaseTable getTable();
    /**
     * allows the determination of whether the node will be used with a Windows client.
     * @return <code>true</code> if the client is Windows; otherwise <code>false</code>.
     */
    public boolean isPC();
    /**
     * returns an array of Strings representing the client's fixed local drives.
     * This is a convenience function used by windows clients to build up the BR
     * tree.
     *
     * @return the Array containing the fixed drives or
     * <code>null</code> if non-windows client.
     */
    public String[] getFixedDrives();

   /**
     * get the <code>BaseTree</code> used when reporting errors.
     *
     * @return the BaseTree used to report errors.
     */
    BaseTree getTreePanel();
   /**
     * allows access to the GUI panel for the object.
     *
     * @return the BaseJBPPanel for the object owning the node.
     */
    public BaseJBPPanel getPanel();
}
