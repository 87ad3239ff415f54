/*
 * Shows the media going offsite report as a childless leaf in the navigation tree. The first call
 * to getDisplayComponent creates the report and registers it with the shared ReportsManager via
 * addCrossRef. Later toolbar, menu, refresh, activation, export and print calls are passed
 * straight to that report. Because none of them check for null, the node must be displayed before
 * any of them is used.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.reports2.RepVltOutgoing;
import vrts.nbu.admin.reports2.ReportsConstants;
import vrts.nbu.admin.reports2.ReportsManager;

public class NBERepVltOutgoing extends NBEAbstractParentNode implements
        Exportable, PrintCapable {
    private ReportsManager reportsManager;

    /**
     * Null until getDisplayComponent builds it; later displays reuse the same object.
     */
    private RepVltOutgoing rep;

    public NBERepVltOutgoing(final ReportsManager reportsManager,
            final UIArgumentSupplier uiArgumentSupplier) {
        super(uiArgumentSupplier);
        this.reportsManager = reportsManager;
    }

    public boolean hasChildren() {
        return false;
    }

    public UIObject[] getChildren() {
        return null;
    }

    public Component getDisplayComponent() {
        if (rep == null) {
            rep = new RepVltOutgoing(reportsManager);
            // Runs only when the report is first built, giving the manager a single link from this
            // node to its report.
            reportsManager.addCrossRef(this, rep);
        }
        return rep.getDisplayPane();
    }

    public Icon getIcon() {
        if (icon_ == null) {
            try {
                icon_ = new ImageIcon(LocalizedConstants.URL_GF_VltOutgoingTMenuIcon);
            } catch (Exception e) {
                // A failed load returns null without caching, so the icon is retried on the next
                // call.
                return null;
            }
        }
        return icon_;
    }

    public String getDisplayName() {
        return vrts.nbu.admin.reports2.LocalizedConstants.LB_MediaGoing;
    }

    public UIObject makeCopy(UIArgumentSupplier newArgumentSupplier) {
        // The new node reuses the ReportsManager but has no report yet, so it creates its own when
        // first shown.
        return new NBERepVltOutgoing(reportsManager, newArgumentSupplier);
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

    public void doAction(int id) {
        // Action ids other than REFRESH_MODELS do nothing.
        if (id == ReportsConstants.REFRESH_MODELS) {
            rep.refreshModels();
        }
    }

    public void activate(boolean refresh) {
        rep.activate(refresh);
    }

    public void deactivate(boolean cancelPendingTask) {
        rep.deactivate(cancelPendingTask);
        // Clears the status line after the report has finished its own deactivation.
        argumentSupplier_.showStatus("");
    }

    public void close() {
    }

    public void showHelpTopic(String topic, Window window) {
        // The requested topic is not used; this node always opens the same help id.
        Util.showHelpTopic("Vault", "VaultReportMediaGoingOffsiteHelp", window);
    }

    public boolean isExportable() {
        return rep.isExportable();
    }

    public Transferable getTransferable() {
        return rep.getTransferable();
    }

    public boolean isPrintCapable() {
        return rep.isPrintCapable();
    }

    public DocFlavor getDocFlavor() {
        return rep.getDocFlavor();
    }

    public Object getPrintData(PageFormat pageFormat) {
        return rep.getPrintData(pageFormat);
    }
}
