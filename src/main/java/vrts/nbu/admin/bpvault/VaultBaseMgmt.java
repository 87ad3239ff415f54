package vrts.nbu.admin.bpvault;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.datatransfer.Transferable;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequestPacket;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.framework.DataDisplayer;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.CommonBaseMgmt;
import vrts.nbu.admin.icache.ServerPacket;

// ---------------------------------------------------------
//
//		VaultBaseMgmt
//
// This class coordinates operations between the GUI shell,
// the data model for Vault Manager, and the GUI views
// ---------------------------------------------------------

abstract class VaultBaseMgmt extends CommonBaseMgmt
        implements LocalizedConstants
{
    /** The object representing information for the Vault Manager domain. */
    protected VaultInfoAgent vaultInfoAgent_ = null;

    /** The current selection in the left side tree. */
    protected Object currentSelection_ = null;

    /** The popup menu for the right side table. */
    protected CommonPopupMenu popup_ = null;

    /** The UIObject that this mgmt object may need. */
    protected UIObject uiObject_ = null;

    /** The action for the new menu item. */
    protected NewAction newAction_ = null;

    /** The action for the change menu item. */
    protected ChangeAction changeAction_ = null;

    /** The action for the Delete menu item. */
    protected DeleteAction deleteAction_ = null;

    /** The action for the Options menu item. */
    protected OptionsAction optionsAction_ = null;

    /** The action for the Deferred Eject menu item. */
    protected DeferredEjectAction deferredEjectAction_ = null;

    /** The JVTable for the right side table */
    protected JVTable jvTable_ = null;



    // ---------------------------
    // Constructors
    // ---------------------------

    /**
     * 
     * Constructor.
     *
     * @param argumentSupplier UIArgumentSupplier which the management class needs to do its job.
     * @param uiObject UIObject which this class needs to retrieve data when populating.
     * @param vaultInfoAgent VaultInfoAgent which the management class can use.
     */
    public VaultBaseMgmt(UIArgumentSupplier argumentSupplier,
                         UIObject uiObject,
                         VaultInfoAgent vaultInfoAgent)
    {
        // The super class will want to see the UIObject in order to 
        // get data which needs to be displayed in the GUI part.
        super(argumentSupplier, uiObject);

        // Only this constructor stores the UIObject. An object built by the other constructor
        // returns null from getUIObject.
        uiObject_ = uiObject;
        vaultInfoAgent_ = vaultInfoAgent;
    }

    /**
     * 
     * Constructor that takes the vaultInfoAgent object
     *
     */

    public VaultBaseMgmt(UIArgumentSupplier argumentSupplier, VaultInfoAgent vaultInfoAgent)
    {
        // We don't have a UIObject at this point so just pass null
        super(argumentSupplier, (vrts.common.utilities.framework.UIObject)null);

        // uiObject_ stays null here, because the superclass is also given a null UIObject.
        vaultInfoAgent_ = vaultInfoAgent;
    }

    // ---------------
    // Services that this object should provide
    // ---------------

    protected void addPaneToMainPanel(JVMultiViewPane pane)
    {
        addToMainPanel(pane);
    }

    /**
     * 
     * Return the object which handles the vault manager data.
     *
     */
    public VaultDataManager getVaultDataManager()
    {
        // Each call asks the agent again, so a subclass sees whatever data manager the agent
        // currently holds.
        return(vaultInfoAgent_.getVaultDataManager());
    }

    /**
     * 
     * Return the vault info agent.
     *
     */
    public VaultInfoAgent getVaultInfoAgent()
    {
        return(vaultInfoAgent_);
    }

    /**
     * 
     * Return the argumentSupplier which was used to construct this object.
     *
     */
    public vrts.common.utilities.framework.UIArgumentSupplier getUIArgumentSupplier()
    {
        return(argumentSupplier_);
    }

    /**
     * 
     * Returns the root of the vault management hierarchy.
     *
     */
    public VaultRobotMgmt getRootMgmtObject()
    {
        // The root of the hierarchy is owned by the agent, not by this object.
        return(vaultInfoAgent_.getVltRbtMgmtObject());
    }

    /**
     * Returns the management object's UIObject. It may be the same as
     * the JVTable's uiObject but it may not.
     *
     * @return the UIObject for the mgmt object itself.
     */
	public UIObject getUIObject()
    {
        return(uiObject_);
    }

    /**
     * Return the selected object in tree.
     */
	public Object getSelectedObject()
    {
        return(currentSelection_);
    }

    /**
     * Return the selected object in table.
     */
	public Object[] getSelectedObjects()
    {
        // jvTable_ starts as null. Until a subclass assigns a table, this call throws
        // NullPointerException.
        Object[] selectedObjects = jvTable_.getSelectedRowObjects();

        return(selectedObjects);
    }

    /**
     * Return the toolbar for the right side panel.
     */
	public JToolBar getToolBar()
    {
        // The toolbar and menu bar fields belong to the superclass. This class only exposes them.
        return(toolbar_);
    }

    /**
     * Return the menu bar for the window.
     */
	public JMenuBar getMenuBar()
    {
        return(menubar_);
    }

    /**
     * Return the popup menu for the table.
     */
    public CommonPopupMenu getPopupMenu()
    {
        return(popup_);
    }

    // ---------------------------------------------------------
    // Methods which get called up into this object from the GUI objects.
    // ---------------------------------------------------------

    /**
     * Add a data displayer.
     */
	public void addDataDisplayer(DataDisplayer displayer)
    {
    }

    /**
     * Caches the common vault data.
     */
    public void performCaching()
    {
        // Caching is delegated to the data manager and always acts on the agent's current manager.
        vaultInfoAgent_.getVaultDataManager().cacheCommonData();
    }

    /**
     * abstract methods that should be overidden in extended classes.
     */
    public abstract void treeNodeSelected();

    /**
	 * Shows an NBU error message; the title defaults to the component's title.
	 */
	public static void showNBUErrorMessage(Component comp, String title, ServerPacket packet)
	{
		// assign title from component
		if(title == null)
		{
			// A title is derived only when none is given. An empty string counts as given and is
			// used as it stands. For components that are neither a Dialog nor a Frame, the title
			// stays null. Dialog and Frame are separate AWT window types, so the order of the two
			// checks does not change the result.
			if(comp instanceof Dialog)
				title = ((Dialog)comp).getTitle();
			else
			if(comp instanceof Frame)
				title = ((Frame)comp).getTitle();
		}


		CommonBaseDialog.displayNBUErrorMessage(comp,
                                                title,
                                                packet);
	}

	/**
	 * Shows an NBU error message; the title defaults to the component's title.
	 */
	public static void showNBUErrorMessage(Component comp, String title, ServerRequestPacket packet)
	{
		// assign title from component
		if(title == null)
		{
			if(comp instanceof Dialog)
				title = ((Dialog)comp).getTitle();
			else
			if(comp instanceof Frame)
				title = ((Frame)comp).getTitle();
		}


		// The packet must not be null. Its single error message becomes a one-element argument
		// array, paired with its status code.
		CommonBaseDialog.displayNBUErrorMessage(comp,
			title,
			packet.statusCode,
			new String[] {packet.errorMessage});
	}

	/**
	 * Shows an NBU error message; the title defaults to the component's title.
	 */
	public static void showNBUErrorMessage(Component comp, String title, ServerException exception)
	{
		// assign title from component
		if(title == null)
		{
			if(comp instanceof Dialog)
				title = ((Dialog)comp).getTitle();
			else
			if(comp instanceof Frame)
				title = ((Frame)comp).getTitle();
		}

		// The exception must not be null. Its error code and message are passed on the same way a
		// request packet's are.
		CommonBaseDialog.displayNBUErrorMessage(comp,
			title,
			exception.getErrorCode(),
			new String[] {exception.getErrorMsg()});
	}

	/**
	 * Shows a media manager error message; the title defaults to the component's title.
	 */
	public static void showMMErrorMessage(Component comp, String title, ServerPacket packet)
	{
		// assign title from component
		if(title == null)
		{
			if(comp instanceof Dialog)
				title = ((Dialog)comp).getTitle();
			else
			if(comp instanceof Frame)
				title = ((Frame)comp).getTitle();
		}


		// Same title rule as the NBU variants. Only the dialog routine called differs.
		CommonBaseDialog.displayMMErrorMessage(comp,
                                               title,
                                               packet);
	}

	/**
	 * Shows a media manager error message; the title defaults to the component's title.
	 */
	public static void showMMErrorMessage(Component comp, String title, ServerRequestPacket packet)
	{
		// assign title from component
		if(title == null)
		{
			if(comp instanceof Dialog)
				title = ((Dialog)comp).getTitle();
			else
			if(comp instanceof Frame)
				title = ((Frame)comp).getTitle();
		}


		CommonBaseDialog.displayMMErrorMessage(comp,
			title,
			packet.statusCode,
			new String[] {packet.errorMessage});
	}

	/**
	 * Shows a media manager error message; the title defaults to the component's title.
	 */
	public static void showMMErrorMessage(Component comp, String title, ServerException exception)
	{
		// assign title from component
		if(title == null)
		{
			if(comp instanceof Dialog)
				title = ((Dialog)comp).getTitle();
			else
			if(comp instanceof Frame)
				title = ((Frame)comp).getTitle();
		}

		CommonBaseDialog.displayMMErrorMessage(comp,
			title,
			exception.getErrorCode(),
			new String[] {exception.getErrorMsg()});
	}

	/**
	 * method to display exception or any other miscellaneous message.
	 */
	protected void showMessage(int type, String message)
	{
		// The title is always the localized error string, whatever message type is passed.
		getMessageDisplayer().showMessage(message, LocalizedConstants.ST_ERROR, type);
	}

    /**
     * No transferable is provided.
     */
	public Transferable getTransferable()
    {
        // Returning null means this view offers nothing for data transfer.
        return(null);
    }

    // ---------------------------------------------------------
    // General Utilities.
    // ---------------------------------------------------------

    public int  getReleaseNumber()
    {
        return(vaultInfoAgent_.getReleaseNumber());
    }

    /**
     * These feature flags are package-private and simply report what the agent says.
     */
    boolean isIMEnabled()
    {
        return(vaultInfoAgent_.isIMEnabled());
    }

    boolean isContainerEnabled()
    {
        return(vaultInfoAgent_.isContainerEnabled());
    }

    boolean isACSMultiMAPEnabled()
    {
        return(vaultInfoAgent_.isACSMultiMAPEnabled());
    }

    boolean isUseNBUDEfaultsEnabled()
    {
        return(vaultInfoAgent_.isUseNBUDEfaultsEnabled());
    }

    boolean isUseMappingsEnabled()
    {
        return(vaultInfoAgent_.isUseMappingsEnabled());
    }

    boolean isUseSuspendModeEnabled()
    {
        return(vaultInfoAgent_.isUseSuspendModeEnabled());
    }

}
