package vrts.nbu.admin.mediamgmt2;

import java.awt.event.ActionEvent;

import vrts.nbu.admin.common.CommonBaseAction;
import vrts.nbu.admin.common.DeviceMgmtInf;

/**
 * Base of the media actions that work on the volumes selected in the media manager (rescan
 * barcodes, label, erase): performing the action runs doAction().
 */
public abstract class MediaMgmtAction extends CommonBaseAction {

	public MediaMgmtAction(DeviceMgmtInf deviceMgmtInf) {
		super(deviceMgmtInf);
		String name = getClass().getName();
		debugHeader_ = "MM." + name.substring(name.lastIndexOf('.') + 1) + "-> ";
	}

	public void actionPerformed(ActionEvent e) {
		doAction(e);
	}

	/** Does the action on the media manager's current selection. */
	public abstract void doAction(ActionEvent e);
}
