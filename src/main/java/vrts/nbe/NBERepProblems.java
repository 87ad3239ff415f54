/*
 * Provides the leaf node for the problems-with-backups report. It creates a RepProblems view on
 * the first getDisplayComponent call and registers it with the ReportsManager shared by its
 * siblings. Toolbar, menu bar, refresh, activation, export and print requests are all forwarded to
 * that view, so each of them needs getDisplayComponent to have run first. Troubleshooter requests
 * go to the shared manager, and close does nothing here.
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
import vrts.nbu.admin.reports2.RepProblems;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepProblems extends NBEAbstractParentNode 
    implements Exportable, PrintCapable, Troubleshooter.ContextSensitiveSupported {

    /**
     * Null until getDisplayComponent creates it; every forwarding method reads it directly.
     */
    private RepProblems rep;
    /**
     * Shared with the parent and the other report nodes, not owned by this node.
     */
    private ReportsManager repManager;

    public NBERepProblems(ReportsManager repManager, 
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
	// The guard creates the view once and registers the cross-reference once, so repeated display
	// requests reuse the same pane.
	if (rep==null) {
	    rep = new RepProblems(repManager);
	    repManager.addCrossRef(this, rep);
	}
	return rep.getDisplayPane();
    }

    public Icon getIcon() {
	if (icon_==null) 
	    try {
		icon_ = new ImageIcon(LocalizedConstants.URL_GF_ProbBuTMenuIcon);
	    } catch (Exception e) { icon_ = null; }
	return icon_;
    }

    public java.lang.String getDisplayName() {
	return LocalizedConstants.TR_ProblemsWithBackups;
    }

    public UIObject makeCopy(UIArgumentSupplier argumentSupplier_) {
	// The copy keeps the same shared manager but starts with no view of its own.
	return new NBERepProblems(repManager, argumentSupplier_);
    }
    
    public javax.swing.JToolBar getAppToolBar() {
	return rep.getToolBar();
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        return rep.getMenuBar();
    }

    public boolean allowNewWindow() {
	// Returns false, unlike the root node, so this leaf cannot be opened in its own window.
	return false;
    }

    public void doAction(int actionID_) {
	// Only REFRESH_MODELS is acted on; any other action ID is ignored.
	if( actionID_ == ReportsConstants.REFRESH_MODELS )
	    rep.refreshModels();
    }

    public void activate(boolean scopeNode) {
	rep.activate(scopeNode);
    }

    public void deactivate(boolean scopeNode) {
	rep.deactivate(scopeNode);
	// Clears the status text after the view is deactivated.
	argumentSupplier_.showStatus("");
    }

    public void close() {
    }

    public void showHelpTopic(String helpTopicID_, java.awt.Window hostWindow_) {
	// The caller's topic is passed along with this report's fixed help ID.
	Util.showHelpTopic(helpTopicID_, "ReportsProblemsHelp", hostWindow_);
    }

    public void showTroubleshooter() {
	// Goes to the shared manager rather than to this node's view, so it works before the view
	// exists.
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
