package vrts.nbu.admin.common;

import java.util.EventObject;

import vrts.common.utilities.framework.BaseInfo;

/**
 * Tells that an object (a host, robot, volume group, storage unit group...) was selected in a
 * tree or a topology view.
 */
public class BaseInfoSelectionEvent extends EventObject {

	private BaseInfo baseInfo_;

	/**
	 * @param source    the view where the selection was made
	 * @param baseInfo  the selected object; null when nothing is selected
	 */
	public BaseInfoSelectionEvent(Object source, BaseInfo baseInfo) {
		super(source);
		baseInfo_ = baseInfo;
	}

	/** The selected object, or null. */
	public BaseInfo getBaseInfo() {
		return baseInfo_;
	}
}
