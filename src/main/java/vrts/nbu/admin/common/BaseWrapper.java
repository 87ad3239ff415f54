/*
 * Gives a childless tree node its default UIObject, Exportable, PrintCapable and ActionTarget
 * behavior, so subclasses only supply an icon and a display name. Display, toolbar, menu bar and
 * help requests are forwarded to the parent set through setParent. Popup menu, transferable and
 * print requests are forwarded to the DeviceMgmtInf set through setDeviceMgmtInf. The display,
 * toolbar and menu-bar getters use parent_ without a null check, so setParent must run before they
 * are called.
 */
package vrts.nbu.admin.common;

import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;
import javax.swing.Icon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.framework.ActionTarget;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;

public abstract class BaseWrapper implements UIObject,
                                             FrameworkConstants,
                                             Exportable,
                                             PrintCapable,
                                             ActionTarget
{
    protected UIObject parent_ = null;
    protected BaseInfoSelectionListener baseInfoListener_ = null;
    /**
     * Backs the popup menu, transferable and print methods; it stays null until setDeviceMgmtInf
     * is called.
     */
    protected DeviceMgmtInf deviceMgmtInf_ = null;

 //
 // Protocol implementations for interfaces (UIObject)
 //
    public CommonPopupMenu getPopupMenu()
    {
        // Only the popup lookup tolerates an unset interface, returning no menu; getTransferable
        // and the print methods dereference it directly.
        if (deviceMgmtInf_ != null) {
            return deviceMgmtInf_.getPopupMenu();
        }
        return null;
    }

    public Component getDisplayComponent()
    {
        // defer displaying the component to the parent.
        return parent_.getDisplayComponent();
    }
    public boolean hasChildren() { return false; }
    public void updateChildren(){ }
    public abstract Icon getIcon();
    /**
     * Small and large icons both reuse the single subclass icon.
     */
    public Icon getSmallIcon() { return getIcon(); }
    public Icon getLargeIcon() { return getIcon(); }

    public UIObject makeCopy(
        UIArgumentSupplier supplier)
    {
        // No copy is produced for any supplier argument.
        return null;
    }
    public void activate(boolean flag) { }
    public void deactivate(boolean flag){ }
    public void close() { }
    public JToolBar getAppToolBar()
    {
        return parent_.getAppToolBar();
    }

    public JMenuBar getAppMenuBar()
    {
        return parent_.getAppMenuBar();
    }

    public abstract String getDisplayName();
    public boolean allowServerChange() { return false; }
    public boolean allowNewWindow() { return false; }
    public void doAction(int iWhichOne) { }

    /** Not exportable by default. */
    public boolean isExportable()
    {
        // Because this reports false, callers would not normally ask for getTransferable unless a
        // subclass overrides it.
        return false;
    }

    public Transferable getTransferable()
    {
        return deviceMgmtInf_.getTransferable();
    }

    /** Not print capable by default. */
    public boolean isPrintCapable()
    {
        // Reports false even though getDocFlavor and getPrintData still delegate to
        // deviceMgmtInf_.
        return false;
    }

    /** Delegates to the device management interface. */
    public DocFlavor getDocFlavor()
    {
        return deviceMgmtInf_.getDocFlavor();
    }

    /** Delegates to the device management interface. */
    public Object getPrintData(PageFormat pageformat)
    {
        return deviceMgmtInf_.getPrintData(pageformat);
    }

    public void setParent(UIObject UIObject)
    {
        parent_ = UIObject;
    }

    public UIObject getParent()
    {
        return parent_;
    }

    public void setBaseInfoListener(
        BaseInfoSelectionListener baseinfoListener)
    {
        baseInfoListener_ = baseinfoListener;
    }

    public void setDeviceMgmtInf(DeviceMgmtInf DeviceMgmtInf)
    {
        deviceMgmtInf_ = DeviceMgmtInf;
    }
    
    public boolean isAuthorized()
    {
        return true;
    }

    public boolean autoExpandNode()
    {
        return false;
    }

    public void showHelpTopic(String s, Window window) {
        // With no parent, the help request is silently dropped rather than failing.
        if(parent_ != null)
            parent_.showHelpTopic(s, window);
    }

    public boolean supportsHostType(int hostType)
    {
        return false;
    }
    
    /**
     * The wrapper itself is the action target.
     */
    public Object getTarget() {
        return this;
    }
}
