/*
 * Wraps a StorageUnitInfo so a list can show its label and keep a selected flag, which
 * BaseWrapper-based views read through getDisplayName and isSelected.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import javax.swing.Icon;

import vrts.nbu.admin.common.BaseWrapper;
import vrts.nbu.admin.icache.StorageUnitInfo;

/**
 *
 * Wrapper to provide a displayname/selected capable class
 *
 * @see WizardHostInfo
 *
 */
class StorageUnitWrapper extends BaseWrapper {
	/**
	 * Starts true, so each wrapped storage unit begins selected until setSelected(false) is
	 * called.
	 */
	private boolean selected_ = true;
	private StorageUnitInfo storageUnit_;
	public StorageUnitWrapper(StorageUnitInfo storageUnit) {
	    storageUnit_ = storageUnit;
	}
	public String getDisplayName() {
	    // A null storage unit shows as an empty label instead of throwing.
	    if (storageUnit_ == null) {
	        return "";
	    }
	    return storageUnit_.getLabel();
	}
	public Icon getIcon() { return null; }
	public StorageUnitInfo getStorageUnit() { return storageUnit_; }
	public boolean isSelected() { return selected_; }
	public void setSelected(boolean selected) { selected_ = selected; }
}
