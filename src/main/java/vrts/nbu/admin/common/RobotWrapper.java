package vrts.nbu.admin.common;

import java.awt.Component;
import java.util.BitSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.RobotInfo;

/**
 * Container class for RobotInfo objects. It extends BaseWrapper and
 * overrides methods to create a robot node on the object tree. Also it is used
 * in media managment functionality for displaying robot details.
 */

public class RobotWrapper extends BaseWrapper implements LocalizedConstants, Troubleshooter.NotSupported {

    private RobotInfo robotInfo_;

    /**
     * UIArgumentSupplier.
     */
    private UIArgumentSupplier argumentSupplier_;

    private boolean isMediaMgmt_;

    private static ImageIcon isVolDBHost_ = new ImageIcon(Util.getURL(GFs_robot_server_vol_db_host));

    private static ImageIcon isNotVolDBHost_ = new ImageIcon(Util.getURL(GFs_robot_server_not_vol_db_host));

    /**
     * Creates an object to contain for RobotInfo. If used in Media Management
     * functionality, the device media inf will be passed. The robotInfo is held
     * as a RobotInfo object rather than a Base info.
     *
     * @param argumentSupplier
     *            The UIArgumentSupplier giving the server name.
     * @param deviceMgmtInf_
     *            The Device management interface to get the Display component,
     *            Toolbar, Menubar etc on right click on the host.
     * @param info
     *            The robotInfo that this container holds
     */
    public RobotWrapper(UIArgumentSupplier argumentSupplier, DeviceMgmtInf deviceMgmtInf_, RobotInfo info) {
        // The delegated constructor sets isMediaMgmt_ to false, so the media-management mode must
        // be switched on after it returns.
        this(argumentSupplier, info);
        this.deviceMgmtInf_ = deviceMgmtInf_;
        isMediaMgmt_ = true;
    }

    public RobotWrapper(UIArgumentSupplier argumentSupplier, RobotInfo info) {
        this.isMediaMgmt_ = false;
        this.argumentSupplier_ = argumentSupplier;
        this.robotInfo_ = info;
    }

    /**
     * In media-management mode the panel always comes from deviceMgmtInf_, which this path does
     * not check for null, unlike the toolbar, menu and popup getters.
     */
    public Component getDisplayComponent() {
        Component retComp = null;
        if (isMediaMgmt_ == true)
            retComp = this.deviceMgmtInf_.getPanel();
        else
            retComp = super.getDisplayComponent();
        return retComp;
    }

    public RobotInfo getRobotInfo() {
        return robotInfo_;
    }

    public void setRobotInfo(RobotInfo rInfo) {
        this.robotInfo_ = rInfo;
    }

    public String getDisplayName() {
        return this.robotInfo_.getPrimaryViewDisplayName();
    }

    /**
     * Only action id 1 is handled; any other id, or a missing listener, does nothing.
     */
    public void doAction(int id) {
        if (id == 1) {
            if (baseInfoListener_ != null) {
                BaseInfoSelectionEvent bie = new BaseInfoSelectionEvent(this, robotInfo_);
                baseInfoListener_.baseInfoSelected(bie);
            }
        }
    }

    /**
     * Media management always reinitialises the view for this robot. Otherwise the display is
     * refreshed only when asked, with a state set that has bit 1 alone; the 10 passed to BitSet is
     * only an initial size.
     */
    public void activate(boolean refresh) {
        if (isMediaMgmt_)
            deviceMgmtInf_.initializeView(robotInfo_);
        else if (refresh) {
            BitSet robotState = new BitSet(10);
            robotState.set(1);
            deviceMgmtInf_.refreshDisplay(robotState, false, false);
        }
    }

    /**
     * Outside media management, deactivation is passed to the parent node instead of being handled
     * here.
     */
    public void deactivate(boolean leaving) {
        if (isMediaMgmt_)
            super.deactivate(leaving);
        else
            this.parent_.deactivate(leaving);
    }

    public Icon getIcon() {
        return getImageIcon();
    }

    /**
     * The icon depends on whether the connected server is this robot's volume database host. Both
     * icons are static and shared by every wrapper.
     */
    public ImageIcon getImageIcon() {
        if (HostnameValidator.isSameHost(argumentSupplier_.getServerName(), robotInfo_.getVolumeDatabaseHost()))
            return isVolDBHost_;
        else
            return isNotVolDBHost_;
    }

    public JToolBar getAppToolBar() {
        JToolBar retTBar = null;
        if (isMediaMgmt_) {
            if (deviceMgmtInf_ != null)
                retTBar = deviceMgmtInf_.getToolBar();
        } else
            retTBar = super.getAppToolBar();
        return retTBar;
    }

    public JMenuBar getAppMenuBar() {
        JMenuBar retMBar = null;
        if (isMediaMgmt_) {
            if (deviceMgmtInf_ != null)
                retMBar = deviceMgmtInf_.getMenuBar();
        } else
            retMBar = super.getAppMenuBar();
        return retMBar;
    }

    /**
     * Outside media management the parent's popup menu is reused as it is.
     */
    public CommonPopupMenu getPopupMenu() {
        CommonPopupMenu retPopup = null;
        if (isMediaMgmt_) {
            if (deviceMgmtInf_ != null)
                retPopup = deviceMgmtInf_.getPopupMenu(4);
        } else
            retPopup = parent_.getPopupMenu();
        return retPopup;
    }

    public boolean isExportable() {
        return true;
    }

    public boolean isPrintCapable() {
        return true;
    }

}
