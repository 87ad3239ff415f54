package vrts.nbu.admin.bpvault;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.framework.DataDisplayer;
import vrts.nbu.admin.common.CommonBaseAction;

// ---------------------------------------------------------
//
//		VaultBaseAction
//
// This class provides basic vault actions
// ---------------------------------------------------------

public abstract class VaultBaseAction extends CommonBaseAction
{
	/**
	 * Public Constructor
	 */
	public VaultBaseAction(VaultBaseMgmt mgmtObject, String actionSourceType ) {
        // The same management object is passed to the superclass and also kept here for
        // vault-specific calls.
        super(mgmtObject);
		vaultBaseMgmt_ = mgmtObject;
		actionSourceType_ = actionSourceType ;
	}

	/**
	 * Vault base management object
	 */
	VaultBaseMgmt vaultBaseMgmt_ = null;

	/**
	 * Action Source Type
	 */
	String actionSourceType_ = "";

 	/**
	 * Default Implementation.
	 * Add Data Displayer
	 */
	public void addDataDisplayer(DataDisplayer displayer) {}


	protected void displayDebugMessage(String message)
	{
		// The message is shown with an empty title, whatever its content.
		AttentionDialog.showMessageDialog(commonBaseMgmtInf_.getFrame(), message, "");

	}
}
