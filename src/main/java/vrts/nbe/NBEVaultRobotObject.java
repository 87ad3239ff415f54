package vrts.nbe;

import java.awt.Component;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.bpvault.RobotInfo;
import vrts.nbu.admin.bpvault.VaultInfo;
import vrts.nbu.admin.bpvault.VaultMgmt;
import vrts.nbu.admin.bpvault.VaultProfileMgmt;
import vrts.nbu.admin.bpvault.VaultTreeNodeWrapper;

/**
 * Tree node for one vault robot. Its children are one VaultTreeNodeWrapper per VaultInfo returned
 * by vaultMgmt_, and display, menus and printing are all taken from vaultMgmt_.
 */
public class NBEVaultRobotObject extends NBEAbstractParentNode implements vrts.nbu.admin.bpvault.LocalizedConstants, PrintCapable
{
    /**
     * Vault Mgmt class gui
     */

    protected VaultMgmt vaultMgmt_ = null;

    /**
     * cache of vaultInfo
     */
    protected VaultInfo[] vaultInfo_ = null;

    public NBEVaultRobotObject(UIArgumentSupplier appCtx, VaultMgmt vaultMgmt)
    {
        super(appCtx);

        vaultMgmt_ = vaultMgmt;
    }

    /**
     * get the component to be displayed for the object (typically a panel
     * within the inspector)
     * 
     */
    public Component getDisplayComponent()
    {
        return vaultMgmt_.getPanel();
    }

    /**
     * This method returns whether this object has any children
     */
    public boolean hasChildren()
    {

        // getChildren builds the child list on its first call, so asking whether children exist
        // also loads the vault list.
        UIObject[] children = getChildren();

        if (children.length > 0)
            return true;
        else
            return false;
    }

    /**
     * This method returns the children object for this object
     * 
     * @return the tree node children
     */
    public UIObject[] getChildren()
    {
        // The children are built only once. vaultInfo_ is set together with children_, so
        // updateChildren always compares against the list the current nodes were built from.
        if (children_ == null)
        {
            VaultInfo[] vaultInfo = vaultMgmt_.getVaultInfo();
            children_ = new UIObject[vaultInfo.length];
            vaultInfo_ = vaultInfo; // set cache
            for (int i = 0; i < vaultInfo.length; i++)
            {
                // Each child gets its own VaultProfileMgmt bound to one VaultInfo, and the gui
                // object is linked back to its node. createVaultObjects builds nodes the same way,
                // so the two must stay in step.
                VaultProfileMgmt vaultProfileMgmt = new VaultProfileMgmt(
                    argumentSupplier_, vaultMgmt_.getVaultInfoAgent(),
                    vaultInfo[i]);
                children_[i] = new VaultTreeNodeWrapper(argumentSupplier_,
                    vaultProfileMgmt);
                children_[i].setParent(this);

                // set UIObject to gui object
                vaultProfileMgmt.setUIObject(children_[i]);
            }
        }
        return children_;
    }

    /**
     * update children if changed, notify tree nodes with property change event
     */
    public void updateChildren()
    {
        // Nothing is done until getChildren has built the list; the first getChildren call reads
        // current data anyway.
        if (children_ != null)
        {
            VaultInfo[] vaultInfo = vaultMgmt_.getVaultInfo();

            // process add of vaults
            Vector vaultAdded = BaseInfo.diffArray(vaultInfo_, vaultInfo);
            // The argument order of diffArray sets the direction: (cache, current) is used for
            // additions here and (current, cache) for deletions below.
            if ((vaultAdded != null) && (vaultAdded.size() > 0))
            {
                VaultInfo[] newVault = new VaultInfo[vaultAdded.size()];
                vaultAdded.copyInto(newVault);
                VaultTreeNodeWrapper[] newNodes = createVaultObjects(newVault);
                addToChildren(newNodes);
                // notify node of changes
                argumentSupplier_.propertyChange(new PropertyChangeEvent(this,
                    "add_children", null, newNodes));
            }

            // process deleted of vaults
            Vector vaultDeleted = BaseInfo.diffArray(vaultInfo, vaultInfo_);
            if ((vaultDeleted != null) && (vaultDeleted.size() > 0))
            {
                VaultInfo[] deletedVaults = new VaultInfo[vaultDeleted.size()];
                vaultDeleted.copyInto(deletedVaults);
                // The deleted nodes must be looked up before removeFromChildren runs, because the
                // lookup searches children_.
                VaultTreeNodeWrapper[] deletedNodes = getVaultObjects(deletedVaults);
                removeFromChildren(deletedNodes);
                // notify node of changes
                argumentSupplier_.propertyChange(new PropertyChangeEvent(this,
                    "delete_children", null, deletedNodes));

            }
            // The cache is replaced only after both diffs, since each diff compares against the
            // previous list.
            vaultInfo_ = vaultInfo; // set cache

            // Every child is notified, not only new ones, so labels of unchanged vaults are
            // refreshed as well.
            for (int i = 0; i < children_.length; i++)
            {

                argumentSupplier_.getUIContext().notifyDisplayNameChanged(
                    children_[i]);
            }

            // propagate changes upwards
            getParent().updateChildren();
        }
    }

    /**
     * Builds and parents new nodes without touching children_; the caller adds them.
     */
    private VaultTreeNodeWrapper[] createVaultObjects(VaultInfo[] vaultInfo)
    {
        VaultTreeNodeWrapper[] newNodes = new VaultTreeNodeWrapper[vaultInfo.length];

        for (int i = 0; i < vaultInfo.length; i++)
        {
            VaultProfileMgmt vaultProfileMgmt = new VaultProfileMgmt(
                argumentSupplier_, vaultMgmt_.getVaultInfoAgent(),
                vaultInfo[i]);
            newNodes[i] = new VaultTreeNodeWrapper(
                argumentSupplier_, vaultProfileMgmt);
            newNodes[i].setParent(this);

            // set UIObject to gui object
            vaultProfileMgmt.setUIObject(newNodes[i]);
        }

        return newNodes;
    }

    /**
     * New nodes go after the existing ones, so the existing order is kept. A new array replaces
     * children_ rather than the old one being changed.
     */
    private void addToChildren(VaultTreeNodeWrapper[] newNodes)
    {
        if (children_ == null)
        {
            children_ = newNodes;
        }
        else
        {

            Vector vctTemp = new Vector();
            for (int i = 0; i < children_.length; i++)
                vctTemp.addElement((VaultTreeNodeWrapper) children_[i]);

            for (int i = 0; i < newNodes.length; i++)
                vctTemp.addElement(newNodes[i]);

            VaultTreeNodeWrapper[] tempNodes = new VaultTreeNodeWrapper[vctTemp.size()];

            vctTemp.copyInto(tempNodes);
            children_ = tempNodes;
        }
    }

    /**
     * For each VaultInfo the first child with an equal VaultInfo is taken. Entries with no
     * matching node are skipped, so the result can be shorter than the input.
     */
    private VaultTreeNodeWrapper[] getVaultObjects(VaultInfo[] vaultInfo)
    {
        Vector vctTemp = new Vector();
        for (int i = 0; i < vaultInfo.length; i++)
        {
            for (int j = 0; j < children_.length; j++)
            {
                if (vaultInfo[i].equals(((VaultTreeNodeWrapper) children_[j])
                    .getVaultInfo()))
                {
                    vctTemp.addElement((VaultTreeNodeWrapper) children_[j]);
                    break;
                }
            }
        }

        VaultTreeNodeWrapper[] tempNodes = new VaultTreeNodeWrapper[vctTemp.size()];
        vctTemp.copyInto(tempNodes);
        return tempNodes;
    }

    /**
     * Every child whose VaultInfo equals that of any deleted node is dropped, including
     * duplicates. The rest keep their order in a new array.
     */
    private void removeFromChildren(VaultTreeNodeWrapper[] deletedNodes)
    {
        Vector vctTemp = new Vector();
        boolean found = false;
        for (int i = 0; i < children_.length; i++)
        {
            found = false;
            for (int j = 0; j < deletedNodes.length; j++)
            {
                if (deletedNodes[j].getVaultInfo().equals(
                    ((VaultTreeNodeWrapper) children_[i]).getVaultInfo()))
                    found = true;
            }
            if (!found)
                vctTemp.addElement((VaultTreeNodeWrapper) children_[i]);
        }
        VaultTreeNodeWrapper[] tempNodes = new VaultTreeNodeWrapper[vctTemp.size()];
        vctTemp.copyInto(tempNodes);
        children_ = tempNodes;
    }

    /**
     * notifies object when the object is activated (i.e, when the user selects
     * the object in the Inspector view)
     * 
     * @param refresh
     *            false to use cached values (if any) when the object is
     *            activated, true to refresh them from the data source
     */
    public void activate(boolean refresh)
    {
        // The refresh flag is not used; the view is initialized on every activation.
        vaultMgmt_.initializeView();
    }

    /**
     * notifies object when the object is deactivated (i.e, when the user
     * unselects the object in the Inspector view)
     * 
     * @param canceled
     *            true if the user has made modifications and then navigated
     *            away from the object panel/inspector, false otherwise
     */
    public void deactivate(boolean canceled)
    {
    }

    /**
     * get the icon associated with the object
     * 
     * @return the icon
     */
    public Icon getIcon()
    {
        if (icon_ == null)
        {
            // If the icon cannot be loaded, null is returned and icon_ stays null, so the next
            // call tries again.
            try { icon_ = new ImageIcon(vrts.nbu.admin.bpvault.LocalizedConstants.URL_GF_Vlt_Rbt); }
            catch (Exception e) { return null; }
        }
        return icon_;
    }

    /**
     * get the display name for the object (used as the node label, to display
     * as the first row in inspectors, etc.)
     * 
     * @return the object's display name
     */
    public String getDisplayName() { return vaultMgmt_.getRobotName(); }

    /**
     * allow the programmer to specify a way to make a copy of a UIObject.
     * 
     * @param newApplicationContext
     *            the new application context to be assigned to the newly-made
     *            copy of this object
     */
    public UIObject makeCopy(UIArgumentSupplier newApplicationContext)
    {
        return new NBEVaultObject(newApplicationContext);
    }

    /**
     * get the application toolbar associated with the UIObject in the context
     * of the AppWindow (may want to enable certain tools on this toolbar)
     * 
     * @return the toolbar
     */

    public javax.swing.JToolBar getAppToolBar()
    {
        return vaultMgmt_.getToolBar();
    }

    /**
     * get the application menubar associated with the UIObject in the context
     * of the AppWindow (may want to enable certain menus on this menu bar)
     * 
     * @return the menu bar
     */

    public JMenuBar getAppMenuBar()
    {
        return vaultMgmt_.getMenuBar();
    }

    /**
     * get the popup menu associated with the object
     * 
     * @return the popup menu for this object
     */
    public CommonPopupMenu getPopupMenu()
    {
        return vaultMgmt_.getPopupMenu();
    }

    /**
     * return true if the object does NOT provide it's own mean for changing the
     * master server, ie (does not allow user to select) AND does not want the
     * Connection TB to be enabled
     */
    public boolean allowServerChange()
    {
        return true;
    }

    /**
     * do an action on this object.
     */
    public void doAction(int actionCode)
    {
        // 1: tree node selected
        if (actionCode == NODE_SELECTED_ACTION)
            vaultMgmt_.treeNodeSelected();
    }

    /**
     * Returns data to be printed.
     * 
     * @param pageFormat
     *            a PageFormat that is the result of displaying a Book
     */
    public Object getPrintData(PageFormat pageFormat)
    {
        return vaultMgmt_.getPrintData(pageFormat);
    }

    /**
     * Gets the DocFlavor for this object.
     * 
     * @return The DocFlavor.
     */
    public DocFlavor getDocFlavor()
    {
        return vaultMgmt_.getDocFlavor();
    }

    /**
     * Returns true if the object can be printed.
     * 
     * @return True if the object is capable of being printed.
     */
    public boolean isPrintCapable()
    {
        return true;
    }

    public RobotInfo getRobotInfo()
    {
        return vaultMgmt_.getRobotInfo();
    }
}
