/*
 * Provides the leaf node for the vault media inventory report. It lazily creates a RepVltInventory
 * on the first display request, registers it with the shared ReportsManager, and forwards every
 * later toolbar, menu bar, refresh, activation, export and print request to it. Those forwarding
 * methods therefore depend on getDisplayComponent having been called. close does nothing, and
 * unlike the backup report nodes there is no troubleshooter support.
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
import vrts.nbu.admin.reports2.RepVltInventory;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepVltInventory extends NBEAbstractParentNode 
    implements Exportable, PrintCapable {

    /**
     * Set only by getDisplayComponent.
     */
    private RepVltInventory rep;
    /**
     * The manager shared with the parent and the sibling nodes.
     */
    private ReportsManager repManager;

    public NBERepVltInventory(ReportsManager repManager, 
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
	// Created and cross-registered once; repeat calls return the same pane.
	if (rep==null) {
	    rep = new RepVltInventory(repManager);
	    repManager.addCrossRef(this, rep);
	}
	return rep.getDisplayPane();
    }

    public Icon getIcon() {
	if (icon_==null)
	    try {
		icon_ = new ImageIcon(LocalizedConstants.URL_GF_VltInventoryTMenuIcon);
	    } catch (Exception e) { icon_ = null; }
	return icon_;
    }

    public java.lang.String getDisplayName() {
	return vrts.nbu.admin.reports2.LocalizedConstants.LB_Inventory;
    }

    public UIObject makeCopy(UIArgumentSupplier argumentSupplier_) {
	// The copy shares the manager but not the view.
	return new NBERepVltInventory(repManager, argumentSupplier_);
    }
    
    public javax.swing.JToolBar getAppToolBar() {
	return rep.getToolBar();
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        return rep.getMenuBar();
    }

    public boolean allowNewWindow() {
	// Returns false, so this leaf has no separate window.
	return false;
    }

    public void doAction(int actionID_) {
	// Only a refresh request reaches the view.
	if( actionID_ == ReportsConstants.REFRESH_MODELS )
	    rep.refreshModels();
    }

    public void activate(boolean scopeNode) {
	rep.activate(scopeNode);
    }

    public void deactivate(boolean scopeNode) {
	rep.deactivate(scopeNode);
	// Resets the status line after deactivation.
	argumentSupplier_.showStatus("");
    }

    public void close() {
    }

    public void showHelpTopic(String helpTopicID_, java.awt.Window hostWindow_) {
	// The caller's topic is replaced by the fixed "Vault" topic.
	Util.showHelpTopic("Vault", "VaultReportMediaInventoryHelp", hostWindow_);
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
