/*
 * Provides the leaf node for the vault media-coming-onsite report. A RepVltIncoming view is
 * created on the first getDisplayComponent call and cross-registered with the ReportsManager
 * shared by the sibling nodes. The remaining methods forward toolbar, menu bar, refresh,
 * activation, export and print requests to that view, so they need it to exist first. There is no
 * troubleshooter hook, and close does nothing.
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
import vrts.nbu.admin.reports2.RepVltIncoming;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepVltIncoming extends NBEAbstractParentNode 
    implements Exportable, PrintCapable {

    /**
     * Null until getDisplayComponent runs.
     */
    private RepVltIncoming rep;
    /**
     * Handed in by the parent and shared, not owned by this node.
     */
    private ReportsManager repManager;

    public NBERepVltIncoming(ReportsManager reportsManager, 
			     UIArgumentSupplier argumentSupplier_) {
	super(argumentSupplier_);
	repManager = reportsManager;
    }

    public boolean hasChildren() {
	return false;
    }

    public UIObject[] getChildren() {
	return null;
    }

    public java.awt.Component getDisplayComponent() {
	// The guard ensures a single view and a single cross-reference registration.
	if (rep==null){
	    rep = new RepVltIncoming(repManager);
	    repManager.addCrossRef(this, rep);
	}
	return rep.getDisplayPane();
    }

    public Icon getIcon() {
	if (icon_==null) 
	    try {
		icon_ = new ImageIcon(LocalizedConstants.URL_GF_VltIncomingTMenuIcon);
	    } catch (Exception e) { icon_ = null; }
	return icon_;
    }

    public java.lang.String getDisplayName() {
	return vrts.nbu.admin.reports2.LocalizedConstants.LB_MediaComing;
    }

    public UIObject makeCopy(UIArgumentSupplier argumentSupplier_) {
	// The copy keeps the shared manager; its view is built when it is first displayed.
	return new NBERepVltIncoming(repManager, argumentSupplier_);	
    }
    
    public javax.swing.JToolBar getAppToolBar() {
	return rep.getToolBar();
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        return rep.getMenuBar();
    }

    public boolean allowNewWindow() {
	// Returns false, so this leaf is never opened in a new window.
	return false;
    }

    public void doAction(int actionID_) {
	// Other action IDs are ignored.
	if( actionID_ == ReportsConstants.REFRESH_MODELS )
	    rep.refreshModels();
    }

    public void activate(boolean scopeNode) {
	rep.activate(scopeNode);
    }

    public void deactivate(boolean scopeNode) {
	rep.deactivate(scopeNode);
	// Clears the status text once the view is deactivated.
	argumentSupplier_.showStatus("");
    }

    public void close() {
    }

    public void showHelpTopic(String helpTopicID_, java.awt.Window hostWindow_) {
	// Ignores the caller's topic and always uses "Vault" with this report's help ID.
	Util.showHelpTopic("Vault", "VaultReportMediaComingOnsiteHelp", hostWindow_);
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
    
}
