package vrts.nbe;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LicensedFeature;
import vrts.common.utilities.Util;
import vrts.common.utilities.WindowIconProvider;
import vrts.common.utilities.WindowTitleProvider;
import vrts.common.utilities.framework.BaseInfo;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIContext;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.bpvault.RobotInfo;
import vrts.nbu.admin.bpvault.VaultInfoAgent;
import vrts.nbu.admin.bpvault.VaultMgmt;
import vrts.nbu.admin.bpvault.VaultRobotMgmt;
import vrts.nbu.admin.bpvault.VaultTreeNodeWrapper;
import vrts.nbu.admin.icache.GlobalAttrPortal;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;

/**
 * Vault tree node with one child per robot reported by VaultRobotMgmt. robotInfo_ holds the robot
 * list the current children were built from, and updateChildren diffs against it.
 */
public class NBEVaultObject extends NBEAbstractParentNode implements
	vrts.nbu.admin.bpvault.LocalizedConstants, WindowIconProvider, LicensedFeature,
								  WindowTitleProvider, PrintCapable
{
	protected VaultRobotMgmt vaultRobotMgmt_ = null;
	private RobotInfo[] robotInfo_ = null;
	private Image windowIcon = null;
	private GlobalAttrPortal globalAttrPortal_ = null;

public NBEVaultObject(UIArgumentSupplier nbearg)
{
	super(nbearg);
}

public Component getDisplayComponent() 
{
	if (vaultRobotMgmt_ == null) {
		setVaultRobotMgmt();
	}

	// No panel when the manager could not be made.
	return vaultRobotMgmt_ == null ? null : vaultRobotMgmt_.getPanel();
}

public boolean hasChildren() 
{
	return true;
}

public UIObject[] getChildren() {
	if (children_ == null) {
		if (vaultRobotMgmt_ == null){
			argumentSupplier_.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			setVaultRobotMgmt();
			argumentSupplier_.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}	
		if (vaultRobotMgmt_ != null && !vaultRobotMgmt_.isVaultInitialized()){
			vaultRobotMgmt_.initalizeAgent();
		}
		if (vaultRobotMgmt_ != null && vaultRobotMgmt_.isVaultReadyToRun()){
			RobotInfo[] ri = vaultRobotMgmt_.getRobotInfo();
			children_ = new UIObject[ri.length];
			robotInfo_ = ri; 
			for (int i = 0; i < ri.length; i++) {
				VaultMgmt vm = new VaultMgmt(argumentSupplier_, 
					vaultRobotMgmt_.getVaultInfoAgent(),
					ri[i]);
				children_[i] = new NBEVaultRobotObject(argumentSupplier_, vm);
				children_[i].setParent(this);
				vm.setUIObject(children_[i]);
			}
		}
		else {
			// An empty array, not null, is cached. Later getChildren calls return it without
			// rechecking readiness; only refreshChildren rebuilds.
			children_ = new UIObject [0];
		}
	}
	return children_;
}
/**
 * Method invoked when the current list of children is to be refreshed
 */
public void refreshChildren() {
	
	argumentSupplier_.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	if (vaultRobotMgmt_.isVaultReadyToRun()){
		// if a vault, robot or vault tree node is selected, select this node instead
		UIContext context = argumentSupplier_.getUIContext();
		Object currentlySelectedObject = context.getSelectedObject();
		// Selection moves to this node before the children are deleted, so the tree never keeps a
		// removed object selected.
		if (currentlySelectedObject instanceof NBEVaultObject
				|| currentlySelectedObject instanceof NBEVaultRobotObject
				|| currentlySelectedObject instanceof VaultTreeNodeWrapper) {

			context.select(this);
		}
		
		if (children_ != null) {
			// The delete event carries the old array and is sent before children_ is cleared.
			// Because children_ is then null, addToChildren adopts the new array directly.
			argumentSupplier_.propertyChange(new PropertyChangeEvent(this, "delete_children", null, children_));
			children_ = null;
		}
		
		// Collect robot info to add to children_ in a new array 
		RobotInfo[] ri = vaultRobotMgmt_.getRobotInfo();
		robotInfo_ = ri;

		// create an array of NBEVaultRobotObjects and setParent for them
		NBEVaultRobotObject[] robotObjects = createVaultRobotObjects(ri);

		// add the new robot objects
		addToChildren(robotObjects);

		// notify the tree gui
		argumentSupplier_.propertyChange(new PropertyChangeEvent(this, "add_children", null, robotObjects));
	} 
	else {
		if (children_ != null) {
			argumentSupplier_.propertyChange(new PropertyChangeEvent(this, "delete_children", null, children_));
		}
		children_ = new UIObject[0];
	}
	
	argumentSupplier_.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
}

/**
 * Updates the robot children from the current robot info.
 * Added and deleted robots are reported through property change events.
 */
public void updateChildren()
{
	// Nothing is diffed until the children have been built once.
	if (children_ != null) {
		RobotInfo[] newRobotInfo = vaultRobotMgmt_.getRobotInfo();
		// check for added robots
		Vector robotAdds = BaseInfo.diffArray(robotInfo_, newRobotInfo);

		if (robotAdds != null && robotAdds.size() > 0) {
			RobotInfo[] tempRI = new RobotInfo[robotAdds.size()];
			robotAdds.copyInto(tempRI);

			// create an array of vaultrobotobjects to represent the robot info
			NBEVaultRobotObject[] robotObjects = createVaultRobotObjects(tempRI);
			
			// add robot objects to children_
			addToChildren(robotObjects);
			
			// notify the tree gui
			argumentSupplier_.propertyChange(new PropertyChangeEvent(this, "add_children", null, robotObjects));
		}

		// check for deleted robots
		Vector robotDeletes = BaseInfo.diffArray(newRobotInfo, robotInfo_);

		// Same diff with the arrays swapped gives the robots that disappeared.
		if (robotDeletes != null && robotDeletes.size() > 0) {
			RobotInfo[] tempRI = new RobotInfo[robotDeletes.size()];
			robotDeletes.copyInto(tempRI);		
			
			// get the robot object that represents the deleted robot
			NBEVaultRobotObject[] robotObjects = getVaultRobotObjects(tempRI);
			
			// remove robot objects from children_
			removeFromChildren(robotObjects);
			
			//  notify gui
			argumentSupplier_.propertyChange(new PropertyChangeEvent(this, "delete_children", null, robotObjects));
		}

		// robotInfo_ is replaced only after both diffs, since both compare against the previous
		// list.
		robotInfo_ = newRobotInfo;  

		// Every child gets a display-name notification, not only the added ones.
		for (int i = 0; i < children_.length; i++) {
			UIContext ctx = argumentSupplier_.getUIContext();
			ctx.notifyDisplayNameChanged(children_[i]); 
		}
	}

}

/**
 * Create an array of NBEVaultRobotObjects for the RobotInfo objects supplied in the RobotInfo array 
 *
 * @param ri robot info objects supplied by bpvault for robots
 */
private NBEVaultRobotObject[] createVaultRobotObjects(RobotInfo[] ri) {

	NBEVaultRobotObject[] robotObjects = new NBEVaultRobotObject[ri.length];

	for (int i = 0; i < ri.length; i++) {
		VaultMgmt vm = new VaultMgmt(argumentSupplier_, vaultRobotMgmt_.getVaultInfoAgent(), ri[i]);
		robotObjects[i] = new NBEVaultRobotObject(argumentSupplier_, vm);
		robotObjects[i].setParent(this);
		vm.setUIObject(robotObjects[i]);
	}

	return robotObjects;
}

/**
 * Given an array of NBEVaultRobotObjects, add them to the children_ 
 *
 * @param robotObjects array of vaultrobotobjects
 *
 */
private void addToChildren(NBEVaultRobotObject[] robotObjects) {
	// With no children yet, the given array becomes children_ itself, without copying.
	if (children_ == null) {
		children_ = robotObjects;
		return;
	}
	// Create a new vector to hold the new robot objects
	Vector rv = new Vector();

	// put the old objects into the vector 
	for (int i = 0; i < children_.length; i++) {
		// Every entry this class stores in children_ is an NBEVaultRobotObject, so these casts
		// hold.
		rv.addElement((NBEVaultRobotObject)children_[i]);
	}
	
	// add the new objects
	for (int i = 0; i < robotObjects.length; i++) {
		rv.addElement(robotObjects[i]);
	}

	// create an array containing all vaultrobotobjects
	NBEVaultRobotObject[] newRobotObjects = new NBEVaultRobotObject[rv.size()];

	rv.copyInto(newRobotObjects);

	children_ = newRobotObjects;
}


/**
 * Given an array of RobotInfo objects, fetch the associated VaultRobotObjects 
 *
 * @param ri robot info objects of the robots to be quried
 * @return array of vaultrobotobjects that represent the robots in the supplied robotinfo array
 */
private NBEVaultRobotObject[] getVaultRobotObjects(RobotInfo[] ri) {
	NBEVaultRobotObject[] robotObjects;

	Vector rv = new Vector();

	for (int i = 0; i < ri.length; i++) {
		for (int j = 0; j < children_.length; j++) {
			if (ri[i].equals(((NBEVaultRobotObject)children_[j]).getRobotInfo())) {
				rv.addElement((NBEVaultRobotObject)children_[j]);
				// Only the first child matching each RobotInfo is collected.
				break;
			}
		}
	}

	robotObjects = new NBEVaultRobotObject[rv.size()];
	rv.copyInto(robotObjects);

	return robotObjects;
}


/**
 * Given an array of VaultRobotObjects, remove them from children_
 *
 * @param robotObjects array of vaultrobotobjects to be removed
 *
 */
private void removeFromChildren(NBEVaultRobotObject[] robotObjects) {
	// Create a new vector to hold the new robot objects
	Vector rv = new Vector();

	// put the old objects into the vector that are not to be deleted
	for (int i = 0; i < children_.length; i++) {
		boolean deleted = false;
		for (int j = 0; j < robotObjects.length; j++) {
			// Matching uses RobotInfo.equals, so every child with equal info is dropped, not just
			// the same object.
			if (robotObjects[j].getRobotInfo().equals(((NBEVaultRobotObject)children_[i]).getRobotInfo())) {
				deleted = true;
			}
		}
		if (!deleted) {
			rv.addElement((NBEVaultRobotObject)children_[i]);
		}
	}

	// change children_ to contain those robotObjects in the new vector
	NBEVaultRobotObject[] newRobotObjects = new NBEVaultRobotObject[rv.size()];

	rv.copyInto(newRobotObjects);

	children_ = newRobotObjects;
}

public void activate(boolean therewhenjustified)
{
	vaultRobotMgmt_.initializeView();
}

public void deactivate(boolean therewhenjustified)
{
}

public Icon getIcon()
{
	if (icon_ == null) {
		try {
		icon_ = new ImageIcon(vrts.nbu.admin.bpvault.LocalizedConstants.URL_GF_Vlt_Mgr);
		} catch (Exception e) {
		    e.printStackTrace(Debug.out);
		    return null;
		}
	}
	return icon_;
}

public String getDisplayName() 
{
	return vrts.nbu.admin.bpvault.LocalizedConstants.TR_Vault_Mgr;  
}

public UIObject makeCopy(UIArgumentSupplier nbearg) 
{
	return new NBEVaultObject(nbearg);
}

public JToolBar getAppToolBar()	
{
	return vaultRobotMgmt_.getToolBar();  
}

public JMenuBar getAppMenuBar()	
{
	return vaultRobotMgmt_.getMenuBar();  
}

public CommonPopupMenu getPopupMenu()
{
	return vaultRobotMgmt_ == null ? null : vaultRobotMgmt_.getPopupMenu();  
}

public boolean allowServerChange() 
{
	return true; 
}

public boolean allowNewWindow() 
{
	return true;
}

public void doAction(int nAction)
{
	if (nAction == NODE_SELECTED_ACTION && vaultRobotMgmt_ != null)
		vaultRobotMgmt_.treeNodeSelected();  
}

void setVaultRobotMgmt()
{
	try {
		VaultInfoAgent agent = PortalControl.getServerPortal(argumentSupplier_).getVaultInfoAgent();
		vaultRobotMgmt_ = new VaultRobotMgmt(argumentSupplier_, this, agent);
	} catch (Exception e) {
		// On failure vaultRobotMgmt_ stays null.
		e.printStackTrace(Debug.out);
	}
}

// Print behaviour
public Object getPrintData(PageFormat pf) {
    return vaultRobotMgmt_.getPrintData(pf);
}

public DocFlavor getDocFlavor() {
    return vaultRobotMgmt_.getDocFlavor();
}

public boolean isPrintCapable() {
    return true;
}

/*
 * Authorized when the vault application is permitted and the server is licensed for vault.
 */

public boolean isAuthorized() {
    boolean result = true;
    int appNum = 9;
    result = argumentSupplier_.isAppAuthorized(appNum);
    // The license is looked up only when the application itself is authorized.
    if (result) {
        boolean bLicensed = isLicensed(argumentSupplier_.getServerName());
        result = result && bLicensed;
    }
   return result;
}

	public boolean supportsHostType(int i)
	{
		if(0 == i)
			return true;
		else
			return false;
	}

    public void showHelpTopic(String helpfile, Window parent)
    {
		// Always opens the Vault topic over the main frame, regardless of the arguments passed.
		Util.showHelpTopic("Vault", "VaultMainHelp", argumentSupplier_.getFrame());
    }

	public Image getWindowIcon()		
	{
		if(windowIcon == null)
			windowIcon = (new ImageIcon(vrts.LocalizedConstants.URL_GF_IconVAULT)).getImage();
		return windowIcon;
	}

	public boolean isLicensed(String sname) 
	{
		boolean result = false;
		// The portal is fetched once and reused. A lookup failure is printed and counts as
		// unlicensed, which makes isAuthorized false.
		if (globalAttrPortal_ == null)
			globalAttrPortal_ = PortalControl.getServerPortal(argumentSupplier_).getGlobalAttrPortal();
		try {
			result = globalAttrPortal_.getGlobalAttributes(sname).allowVault;
		} catch (PortalException e) {
				System.out.println(e);
		}
		return result;
	}

	private String windowTitle = null;

	public String getWindowTitle()
	{
		// The title is built once and cached. The supplier must be an NBEMain or the cast throws.
		if (windowTitle == null) {
			String[] args = new String[3];
			args[0] = getDisplayName();
			args[1] = argumentSupplier_.getServerName();
			args[2] = ((NBEMain)argumentSupplier_).getApplicationTitle();
			windowTitle = Util.format(LocalizedConstants.FMT_Application_Title, args);
		}
		return windowTitle;
	}
}
