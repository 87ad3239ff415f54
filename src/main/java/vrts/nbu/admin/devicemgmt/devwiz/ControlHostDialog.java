/*
 * Shows a dialog that asks for a device host and an ACS or TLM control host name. The chosen
 * constructor fixes the dialog's kind, and that kind picks its title, its labels and which
 * scanning hosts fill the device host list. Callers construct it, call initialize with the
 * wizard's hosts, then show it, and after it hides they check doOperation before reading
 * getHostInfo and getControlHost. OK hides the dialog only when the control host field is not
 * blank.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;

/**
 * ControlHostDialog asks for a device host and an ACS or TLM control host.
 */
public final class ControlHostDialog extends CommonBaseDialog
	implements LocalizedConstants {

	// =================================================================
	// private member variables.
	// =================================================================

	private WizardHostInfo[] hostInfo_;
	/**
	 * Holds WizardHostInfo objects as items, which is what lets getHostInfo cast the selection
	 * back.
	 */
	private LightComboBox deviceHostChoice_;
	private CommonTextField controlHostField_;
	private DeviceWizardPanel wizardPage_;
	/**
	 * Reset by initialize and set only by okButton_clicked after the text passes its blank check,
	 * so a dialog closed any other way reports false from doOperation.
	 */
	private boolean okPressed_ = false;

	/**
	 * Chosen by the constructor overload; it selects the title, both labels and whether getACSScan
	 * or getTLMScan filters the hosts.
	 */
	private boolean isACSDialog_ = false;

	// =================================================================
	// constructor and initialization
	// =================================================================

	/**
	 *  Constructor for the ACS host dialog.  It takes a parent dialog and
	 *  the wizard page it belongs to.
	 */
	public ControlHostDialog(Dialog owner, ACSHostPage acsPage) {
		super(owner, DG_NEW_ACS_HOST, true, null);
		wizardPage_ = acsPage;
		// Must be set before init(), because createMainPanel reads this flag to choose the ACS
		// labels over the TLM ones.
		isACSDialog_ = true;

		init();
		pack();
	}

	public ControlHostDialog(Dialog owner, TLMHostPage tlmPage) {
		super(owner, DG_NEW_TLM_HOST, true, null);
		wizardPage_ = tlmPage;
		isACSDialog_ = false;
		init();
		pack();
	}

	private void init() {
		setLayout(new BorderLayout(0, 0));

		JPanel outerPanel = new JPanel(new BorderLayout(0, 8));
		outerPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

		// -------------------------------------------------------
		// construct the control panel.

		outerPanel.add(createMainPanel(), BorderLayout.CENTER);
		outerPanel.add(createButtonPanel(true, false), BorderLayout.SOUTH);

		// add result.

		setContentPane(outerPanel);
		setSize(getPreferredSize()); //set the size
	}

	/**
	 * Resets the dialog and fills the device host choice with the hosts
	 * that scan for this dialog's robot type.
	 */
	public void initialize(WizardHostInfo[] hostInfo) {
		if (isACSDialog_) {
			setTitle(DG_NEW_ACS_HOST);
		} else {
			setTitle(DG_NEW_TLM_HOST);
		}

		okPressed_ = false;
		hostInfo_ = hostInfo;

		// Clearing first keeps a reused dialog from listing the same hosts twice across repeated
		// initialize calls.
		deviceHostChoice_.removeAllItems();

		// The array and each element must be non-null, since length and the scan getters are read
		// without checks.
		int len = hostInfo.length;

		for (int i = 0; i < len; i++) {
			// The flag is fixed for the dialog, so only one of these two tests can add a host, and
			// each host is added at most once.
			if (isACSDialog_ && hostInfo[i].getACSScan()) {
				deviceHostChoice_.addItem(hostInfo[i]);
			}
			if (!isACSDialog_ && hostInfo[i].getTLMScan()) {
				deviceHostChoice_.addItem(hostInfo[i]);
			}
		}

		controlHostField_.setText("");
		controlHostField_.setEditable(true);
		controlHostField_.requestFocus(); // give focus to control host.
		return;
	}

	protected void okButton_clicked() {
		// A blank entry shows an error and returns without hiding, so the dialog stays open for
		// another try.
		if (Util.isBlank(controlHostField_.getText())) {
			DeviceWizardPanel.displayErrorMessage(this,
				vrts.LocalizedConstants.ST_Invalid_Input);
			return;
		}

		okPressed_ = true;
		setVisible(false);
		return;
	}

	protected boolean doOperation() {
		return okPressed_;
	}

	private Component createMainPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(8, 8, 8, 8));

		// ----------------------------------------
		// construct the composite gui items.
		// ----------------------------------------

		deviceHostChoice_ = new LightComboBox();
		controlHostField_ = new CommonTextField(30);

		HostnameValidator validator = new HostnameValidator();
		controlHostField_.addValidator(validator);

		// ----

		JPanel temp = new JPanel(new BorderLayout ());

		temp.setBorder(new EmptyBorder (8, 0, 8, 0));
		if (isACSDialog_) {
			temp.add(new JLabel(LBc_ACS_Device_Host), BorderLayout.NORTH);
		} else {
			temp.add(new JLabel(LBc_TLM_Device_Host), BorderLayout.NORTH);
		}
		temp.add(deviceHostChoice_, BorderLayout.CENTER);

		JPanel temp2 = new JPanel(new BorderLayout ());
		temp2.setBorder(new EmptyBorder (8, 0, 8, 0));
		if (isACSDialog_) {
			temp2.add(new JLabel(LBc_ACS_Host), BorderLayout.NORTH);
		} else {
			temp2.add(new JLabel(LBc_TLM_Host), BorderLayout.NORTH);
		}
		temp2.add(controlHostField_, BorderLayout.CENTER);

		panel.add(temp, BorderLayout.NORTH);
		panel.add(temp2, BorderLayout.CENTER);
		return panel;
	}

	// =================================================================
	// data retrieval --- how to deal with results.
	// =================================================================

	protected WizardHostInfo getHostInfo() {

		// The cast holds because initialize adds only WizardHostInfo items to this combo box.
		return (WizardHostInfo) deviceHostChoice_.getSelectedItem();
	}

	/**
	 * Get the control hostname that was entered.
	 */
	protected String getControlHost() {
		// Surrounding spaces are dropped, so " acs1 " is returned as "acs1".
		return controlHostField_.getText().trim();
	}
}
