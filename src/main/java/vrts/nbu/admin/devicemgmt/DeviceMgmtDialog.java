package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionListener;

import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.MediaManagerInfo;

/**
 * Base of the device management dialogs that work on the devices of one media manager
 * (robot, drive and standalone volume host dialogs).
 */
public abstract class DeviceMgmtDialog extends GenericDialog
{
    /** The media manager the dialog was last initialized for; null when cleared. */
    private MediaManagerInfo mediaManager_ = null;

    public DeviceMgmtDialog(DeviceMgmtInf deviceMgmtInf, boolean modal, ActionListener listener)
    {
        super(deviceMgmtInf, modal, listener);
    }

    /** Sets up the dialog for the media manager (null clears it). */
    public void initialize(MediaManagerInfo manager)
    {
        mediaManager_ = manager;
    }

    /** The media manager the dialog works for, or null. */
    public MediaManagerInfo getSelectedMediaManager()
    {
        return mediaManager_;
    }
}
