/*
 * Provides the leaf node for the vault container inventory report. The view is made on the first
 * getDisplayComponent call, registered with the shared ReportsManager, and then receives the
 * forwarded toolbar, menu bar, refresh, activation, export and print requests. Unlike the backup
 * report nodes, this node also decides its own visibility: isAuthorized asks the server for its
 * host information and accepts it only when the reported release number is high enough. It has no
 * troubleshooter hook.
 */
package vrts.nbe;

import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.reports2.RepVltConInventory;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepVltConInventory extends NBEAbstractParentNode 
    implements Exportable, PrintCapable {

    /**
     * Created lazily in getDisplayComponent; the forwarding methods need it set.
     */
    private RepVltConInventory rep;
    private ReportsManager repManager;

    public NBERepVltConInventory(ReportsManager repManager,
				 UIArgumentSupplier argumentSupplier_) {

	super(argumentSupplier_);
	this.repManager = repManager;

    }

    public boolean hasChildren() {
	return false;
    }

    public UIObject[] getChildren() {
	return null;
    }

    public java.awt.Component getDisplayComponent() {
	// Create and register the view once; later calls reuse it.
	if (rep==null) {
	    rep = new RepVltConInventory(repManager);
	    repManager.addCrossRef(this, rep);
	}
	return rep.getDisplayPane();
    }

    public Icon getIcon() {
	if (icon_==null)
	    try {
		icon_ = new ImageIcon(LocalizedConstants.URL_GF_VltConInventoryTMenuIcon);
	    } catch (Exception e) { icon_ = null; }
	return icon_;
    }

    public java.lang.String getDisplayName() {
	return vrts.nbu.admin.reports2.LocalizedConstants.LB_ContainerInventory;
    }

    public UIObject makeCopy(UIArgumentSupplier argumentSupplier_) {
	// The copy shares the manager and starts without a view.
	return new NBERepVltConInventory(repManager, argumentSupplier_);
    }
    
    public javax.swing.JToolBar getAppToolBar() {
	return rep.getToolBar();
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        return rep.getMenuBar();
    }

    public boolean allowNewWindow() {
	return false;
    }

    public void doAction(int actionID_) {
	// Only REFRESH_MODELS triggers a refresh; other IDs are ignored.
	if( actionID_ == ReportsConstants.REFRESH_MODELS )
	    rep.refreshModels();
    }

    public void activate(boolean scopeNode) {
	rep.activate(scopeNode);
    }

    public void deactivate(boolean scopeNode) {
	rep.deactivate(scopeNode);
	argumentSupplier_.showStatus("");
    }

    public void close() {
    }

    public void showHelpTopic(String helpTopicID_, java.awt.Window hostWindow_) {
	// The caller's topic is ignored; the fixed "Vault" topic and this report's help ID are used
	// instead.
	Util.showHelpTopic("Vault", "VaultReportContainerInventoryHelp", hostWindow_);
    }

    public boolean isExportable() {
	return rep.isExportable();
    }

    public java.awt.datatransfer.Transferable getTransferable() {
	return rep.getTransferable();
    }
    
    public boolean isPrintCapable() {
	return rep.isPrintCapable();
    }

    /**
     * Return the DocFlavor for this object.
     * 
     * @return the DocFlavor for this object.
     */
    public DocFlavor getDocFlavor() {
	return rep.getDocFlavor();
    }

    /**
     * Get the Object to print.
     *
     * @param pageFormat the page format to print with
     * @return the Object to print
     */
    public Object getPrintData(PageFormat pageFormat) {
	return rep.getPrintData(pageFormat);
    }
    
    /**
     * Returns true if this UIObject is authorized to be viewable/visible.
    */

    public boolean isAuthorized() {
	// Runs the server release check on every call, since nothing is cached.
	return (isCorrectRelease (argumentSupplier_));
    }
    
    private boolean isCorrectRelease (UIArgumentSupplier argumentSupplier_) {
        // A new agent is built per check, and getHostGenderInfo is called with true.
        HostGenderAgent hostGender = new HostGenderAgent(argumentSupplier_);
        ServerPacket serverPacket = hostGender.getHostGenderInfo(true);
        
        // check for valid packet from HgInfo load
        boolean success = ((serverPacket.getException() == null) &&
            (serverPacket.getStatusCode() == 0));
            
        if (success) {
            // check the server release number
            HostGenderInfo hostGenderInfo = 
            (HostGenderInfo)serverPacket.getObjects()[0];
            int releaseNumber = hostGenderInfo.getReleaseNumber();
            final int vaultServerNeeded = 500000;
            // The release must be at least 500000: for example, 499999 gives false and 500000
            // gives true.
            if (releaseNumber >= vaultServerNeeded) {
                return (true);
            }
        }
        // error or release too old
        return (false);
    }
}
