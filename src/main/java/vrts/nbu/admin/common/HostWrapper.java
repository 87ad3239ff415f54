/*
 * Wraps a HostInfo as a display node. It takes its name from the hostname and shares one
 * device-host icon across all instances. The popup menu comes from deviceMgmtInf_ and is null when
 * that is unset. Action 1 sends a selection event that carries the HostInfo to baseInfoListener_.
 * Activating with refreshUI set refreshes the display with option bit 1 set. Deactivating is
 * passed on to parent_.
 */
package vrts.nbu.admin.common;

import java.util.BitSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.nbu.Troubleshooter;
import vrts.nbu.admin.icache.HostInfo;

/**
* This class is a wrapper around the HostInfo class.
* HostInfo provide access to a host's attributes.
*
*/
public class HostWrapper extends BaseWrapper implements Troubleshooter.NotSupported {
    private HostInfo host_ = null;
    /**
     * Static, so one icon is loaded and shared by every wrapper.
     */
    private static ImageIcon imageIcon_ = new ImageIcon(
        Util.getURL(LocalizedConstants.GFs_Device_Host));

    /**
    * Constructor
    * HostInfo - associated host it is a wrapper for.
    */
    public HostWrapper(HostInfo host) {
        super();
        host_ = host;
    }

    public String getDisplayName() {
        return host_.getHostname();
    }

    public HostInfo getHostInfo() {
        return host_;
    }

    public void setHostInfo(HostInfo host) {
        host_ = host;
    }

    public CommonPopupMenu getPopupMenu() {
        CommonPopupMenu menu = null;
        if (deviceMgmtInf_ != null) {
            menu = deviceMgmtInf_.getPopupMenu(5);
        }

        return menu;
    }

    public void doAction(int action) {
        // Only action 1 is handled, and only when a listener is set; other values do nothing.
        if (action == 1) {
            if (baseInfoListener_ != null) {
                BaseInfoSelectionEvent e = new BaseInfoSelectionEvent(this,
                                               host_);
                baseInfoListener_.baseInfoSelected(e);
            }
        }
    }

    /**
    * Refreshes the display with a device inquiry when refreshUI is true.
    */
    public void activate(boolean refreshUI) {
        if (refreshUI) {
            // Only bit 1 is set, and both boolean flags are false.
            BitSet options = new BitSet(10);
            options.set(1);
            deviceMgmtInf_.refreshDisplay(options, false, false);
        }
    }

    public void deactivate(boolean refreshUI) {
        parent_.deactivate(refreshUI);
    }

    public Icon getIcon() {
        return getImageIcon();
    }

    public ImageIcon getImageIcon() {
        return imageIcon_;
    }

    public boolean isExportable() {
        return true;
    }
}
