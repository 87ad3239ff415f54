/*
 * Provides the leaf node for the vault lost media report. A RepVltLostMedia view is built on the
 * first getDisplayComponent call and registered with the ReportsManager passed in by the parent.
 * Toolbar, menu bar, refresh, activation, export and print requests are then passed straight to
 * that view, which must already exist. Help always opens under the fixed vault topic, and close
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
import vrts.nbu.admin.reports2.RepVltLostMedia;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepVltLostMedia extends NBEAbstractParentNode 
    implements Exportable, PrintCapable {

    /**
     * Null until the first display request.
     */
    private RepVltLostMedia rep;
    /**
     * Shared with the other report nodes; this node never closes it.
     */
    private ReportsManager repManager;

    public NBERepVltLostMedia(ReportsManager reportsManager, 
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
	// The view and its cross-reference are set up once only.
	if (rep==null) {
	    rep = new RepVltLostMedia(repManager);
	    repManager.addCrossRef(this, rep);
	}
	return rep.getDisplayPane();
    }

    public Icon getIcon() {
	if (icon_==null) 
	    try {
		icon_ = new ImageIcon(LocalizedConstants.URL_GF_VltLostMediaTMenuIcon);
	    } catch (Exception e) { icon_ = null; }
	return icon_;
    }

    public java.lang.String getDisplayName() {
	return vrts.nbu.admin.reports2.LocalizedConstants.LB_LostMedia;
    }

    public UIObject makeCopy(UIArgumentSupplier argumentSupplier_) {
	// The copy reuses the same manager and builds its own view later.
	return new NBERepVltLostMedia( repManager, argumentSupplier_);	
    }
    
    public javax.swing.JToolBar getAppToolBar() {
	return rep.getToolBar();
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        return rep.getMenuBar();
    }

    public boolean allowNewWindow() {
	// Returns false, so this leaf cannot be opened in its own window.
	return false;
    }

    public void doAction(int actionID_) {
	// Other action IDs fall through without effect.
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
	// The helpTopicID_ argument is not used; "Vault" is passed instead.
	Util.showHelpTopic("Vault", "VaultReportLostMediaHelp", hostWindow_);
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
