package vrts.nbu.admin.bpvault;

import java.awt.Component;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.common.BaseWrapper;

/**
 * Tree node wrapper for a vault; delegates its user-interface behaviour to
 * the vault profile management object.
 * 
 */
public class VaultTreeNodeWrapper extends BaseWrapper
        implements LocalizedConstants {

    // reference used to access other non-view components that participate
    // in object creation
    private UIArgumentSupplier argumentSupplier_ = null;

    // a reference to the object that helps control interaction between
    // other portions of the desktop view
    protected VaultProfileMgmt vaultProfileMgmt_ = null;

    // The image icon used to paint the tree node.
    static ImageIcon imageIcon_ = null;

    // Static initialization block.
    static {

        // Loaded once for all vault nodes. If loading throws, the icon stays null but the class
        // still loads, so getIcon then returns null.
        try {

            // Get the image icon.
            imageIcon_ = new ImageIcon(URL_GF_Vlt_Vlt);

        } catch (Exception e) {

            // The exception is not rethrown, so failing to load the icon never stops the node from
            // being built.
            System.out.println("FINDIT");

        } // end try

    } // end static initialization block

    /**
     * Constructor.
     * 
     * @param argumentSupplier
     *            A reference used to access other non-view components that
     *            participate in object creation.
     * 
     * @param vaultProfileMgr
     *            A reference to the object that helps control interaction
     *            between other portions of the desktop view.
     */
    public VaultTreeNodeWrapper(UIArgumentSupplier argumentSupplier,
            VaultProfileMgmt vaultProfileMgr) {

        // Store the reference to the argument supplier.
        argumentSupplier_ = argumentSupplier;

        // Store the reference to the vault profile management object.
        vaultProfileMgmt_ = vaultProfileMgr;

    } // end VaultTreeNodeWrapper

    // Returns a component displayable on the screen that is associated with
    // this tree node wrapper.
    @Override
    public Component getDisplayComponent() {

        // Every method that uses the manager dereferences it. The constructor stores it without a
        // null check, so a null manager fails here with a NullPointerException.
        return vaultProfileMgmt_.getPanel();

    } // end getDisplayComponent

    // Activates the node.
    @Override
    public void activate(boolean b) {

        // The flag is ignored. Any activation, with true or false, re-initializes the manager's
        // view.
        vaultProfileMgmt_.initializeView();

    } // end activate

    // Returns a string to be used to label the node.
    @Override
    public String getDisplayName() {

        // The node is labelled with the vault name.
        return vaultProfileMgmt_.getVaultName();

    } // end getDisplayName

    // Returns the icon associated with the node.
    @Override
    public Icon getIcon() {

        // The same static icon is shared by every instance, and it may be null (see the static
        // block).
        return imageIcon_;

    } // end getIcon

    /**
     * The toolbar is owned by the vault profile management object, not by this node.
     */
    @Override
    public JToolBar getAppToolBar() {

        return vaultProfileMgmt_.getToolBar();

    } // end getAppToolBar

    /**
     * The menu bar is owned by the vault profile management object, not by this node.
     */
    @Override
    public JMenuBar getAppMenuBar() {

        return vaultProfileMgmt_.getMenuBar();

    } // end getAppMenuBar

    // Returns a popup menu to be associated with the node.
    @Override
    public CommonPopupMenu getPopupMenu() {

        return vaultProfileMgmt_.getPopupMenu();

    } // end getPopupMenu

    // Performs action specified.
    @Override
    public void doAction(int action) {

        // Action 1 indicates that the node has been selected.
        if (action == 1) {

            // Activate the tree node.
            vaultProfileMgmt_.treeNodeSelected();

        } // end if

    } // end doAction

    // Returns the object to be printed.
    @Override
    public Object getPrintData(PageFormat pf) {

        // Allow the vault profile management object to provide the data.
        return vaultProfileMgmt_.getPrintData(pf);

    } // end getPrintData

    // Returns the document flavor.
    @Override
    public DocFlavor getDocFlavor() {

        // Allow the vault profile management object to provide the flavor.
        return vaultProfileMgmt_.getDocFlavor();

    } // end getDocFlavor

    // Indicates that the node is print capable.
    @Override
    public boolean isPrintCapable() {

        // This is always true. Whether printing yields anything depends on what the manager
        // returns from getPrintData and getDocFlavor.
        return true;

    } // end isPrintCapable

    /**
     * Updates the children by delegating to the parent node.
     */
    @Override
    public void updateChildren() {

        // Do the same for the parent container.
        getParent().updateChildren();

    } // end updateChildren

    /**
     * The vault info is read from the manager on each call, not cached in the node.
     */
    public VaultInfo getVaultInfo() {
        return vaultProfileMgmt_.getVaultInfo();
    }

} // end VaultTreeNodeWrapper
