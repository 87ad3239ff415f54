/*
 * Provides the leaf node for the backup status report. A RepStatusOfBackups view is created on the
 * first getDisplayComponent call and cross-registered with the ReportsManager handed in by the
 * parent. Every later request (toolbar, menu bar, refresh, activation, export, print) is forwarded
 * to that view and needs it to exist. Troubleshooter requests go to the shared manager, and close
 * does nothing.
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
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.reports2.RepStatusOfBackups;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepStatusOfBackups extends NBEAbstractParentNode 
    implements Exportable, PrintCapable, Troubleshooter.ContextSensitiveSupported{

    /**
     * Set only in getDisplayComponent; null before that.
     */
    private RepStatusOfBackups rep;
    /**
     * Supplied by the parent and shared with the sibling report nodes.
     */
    private ReportsManager repManager;

    public NBERepStatusOfBackups(ReportsManager repManager,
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
	// Builds and registers the view only once; later calls return the same pane.
	if (rep==null) {
	    rep = new RepStatusOfBackups(repManager);
	    repManager.addCrossRef(this, rep);
	}
	return rep.getDisplayPane();
    }

    public Icon getIcon() {
	if (icon_==null) 
	    try {
		icon_ = new ImageIcon(LocalizedConstants.URL_GF_BuStatTMenuIcon);
	    } catch (Exception e) { icon_ = null; }
	return icon_;
    }

    public java.lang.String getDisplayName() {
	return LocalizedConstants.TR_BackupStatus;
    }

    public UIObject makeCopy(UIArgumentSupplier argumentSupplier_) {
	// The copy reuses the shared manager and builds its own view later.
	return new NBERepStatusOfBackups(repManager, argumentSupplier_);
    }
    
    public javax.swing.JToolBar getAppToolBar() {
	return rep.getToolBar();
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        return rep.getMenuBar();
    }

    public boolean allowNewWindow() {
	// Returns false, so no separate window is offered for this leaf.
	return false;
    }

    public void doAction(int actionID_) {
	// Refresh is the only action handled; other IDs do nothing.
	if( actionID_ == ReportsConstants.REFRESH_MODELS )
	    rep.refreshModels();
    }

    public void activate(boolean scopeNode) {
	rep.activate(scopeNode);
    }

    public void deactivate(boolean scopeNode) {
	rep.deactivate(scopeNode);
	// Clears the status line after deactivating the view.
	argumentSupplier_.showStatus("");
    }

    public void close() {
    }

    public void showHelpTopic(String helpTopicID_, java.awt.Window hostWindow_) {
	// The caller's topic is combined with this report's fixed help ID.
	Util.showHelpTopic(helpTopicID_, "ReportsStatusofBackupsHelp", hostWindow_);
    }

    public void showTroubleshooter() {
	// Handled by the shared manager, independent of whether the view exists yet.
	repManager.showTroubleshooter();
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
