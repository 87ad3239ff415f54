/*
 * Shows the media-written report as a leaf node in the administration tree, wrapping a
 * RepMediaWritten view built from a shared ReportsManager. getDisplayComponent creates the view on
 * its first call and cross-registers it with the manager. The toolbar, menu bar, action,
 * activation, export and print methods forward to the view, so getDisplayComponent must be called
 * before them. The icon is loaded once into the inherited icon_ field.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.print.PageFormat;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.reports2.RepMediaWritten;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepMediaWritten extends NBEAbstractParentNode implements Exportable, PrintCapable {
    private ReportsManager reportsManager;
    /**
     * Remains null until getDisplayComponent builds it, and every forwarding method uses it
     * without a null test.
     */
    private RepMediaWritten rep;

    public NBERepMediaWritten(ReportsManager reportsManager, UIArgumentSupplier args) {
        super(args);
        this.reportsManager = reportsManager;
    }

    public boolean hasChildren() {
        return false;
    }

    public UIObject[] getChildren() {
        return null;
    }

    public Component getDisplayComponent() {
        // The cross-reference is added only when the view is first created, and later calls return
        // the same view's pane.
        if(rep == null) {
            rep = new RepMediaWritten(reportsManager);
            reportsManager.addCrossRef(this, rep);
        }
        return rep.getDisplayPane();
    }

    public Icon getIcon() {
        // If the load throws, the method returns null and icon_ stays unset, so a later call tries
        // the load again.
        if(icon_ == null) {
            try {
                icon_ = new ImageIcon(LocalizedConstants.URL_GF_MedWrittenTMenuIcon);
            } catch(Exception e) {
                return null;
            }
        }
        return icon_;
    }

    public String getDisplayName() {
        return LocalizedConstants.TR_MediaWritten;
    }

    /**
     * The new node shares the manager but has no view yet, so it builds its own report the first
     * time it is displayed.
     */
    public UIObject makeCopy(UIArgumentSupplier args) {
        return new NBERepMediaWritten(reportsManager, args);
    }

    public JToolBar getAppToolBar() {
        return rep.getToolBar();
    }

    public JMenuBar getAppMenuBar() {
        return rep.getMenuBar();
    }

    public boolean allowNewWindow() {
        return false;
    }

    public void doAction(int menuID) {
        // Only the refresh command is handled, and any other menu ID is ignored.
        if(menuID == ReportsConstants.REFRESH_MODELS) {
            rep.refreshModels();
        }
    }

    public void activate(boolean firstTime) {
        rep.activate(firstTime);
    }

    public void deactivate(boolean temporarily) {
        rep.deactivate(temporarily);
        // Clears the status line after the view has deactivated.
        argumentSupplier_.showStatus("");
    }

    public void close() {
    }

    public void showHelpTopic(String strStrippedURL, Window oRootPane) {
        Util.showHelpTopic(strStrippedURL,"ReportsMediaWrittenHelp",oRootPane);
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

    public javax.print.DocFlavor getDocFlavor() {
        return rep.getDocFlavor();
    }

    public Object getPrintData(PageFormat pf) {
        return rep.getPrintData(pf);
    }
}
