package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.BorderedLabel;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.DialogCloser;
import vrts.nbu.admin.devicemgmt.GenericDialog;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.DriveSharingHostInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;

/**
 * 	Dialog to add a drive sharing host or to change the drive path of a host.
 */
public final class DriveSharingHostDialog extends GenericDialog implements KeyListener, LocalizedConstants
{
	public static final int ADD_HOST_MODE = 0;
	public static final int CHANGE_PATH_MODE = 1;

/**
 *	Creates the dialog in add-host or change-path mode.
 */
	public DriveSharingHostDialog(DeviceMgmtInf inf, HostAttrPortal hostAttrPortal,int mode,
																											ActionListener listener)
	{
		super(inf, true, listener);

		hostAttrPortal_ = hostAttrPortal;

		this.setTitle(mode == ADD_HOST_MODE ? DG_ADD_HOST:DG_CHANGE_DRIVE_PATH);

		// Any mode other than ADD_HOST_MODE becomes CHANGE_PATH_MODE, so the field only ever holds
		// one of the two constants.
		this.mode = (mode == ADD_HOST_MODE ? ADD_HOST_MODE:CHANGE_PATH_MODE);

		minWidth_ = 350;
		minHeight_ = 150;

		Component c = null;
		JPanel okCancelPanel;

		// Initialize main panels and set defaults values
		setLayout(new GridBagLayout());

		// createMainPanel reads mode to choose the host widget, so mode must be set before this
		// call.
		c = createMainPanel();

		okCancelPanel = createButtonPanel(false, false);

		constrain(c, this, GridBagConstraints.NORTHWEST,
			GridBagConstraints.BOTH,
			new Insets(8, 8, 8, 8), 1.0, 0.0,
			GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER);
		constrain(okCancelPanel, this, GridBagConstraints.NORTHWEST,
			GridBagConstraints.HORIZONTAL,
			new Insets(8, 0, 8, 8), 0.0, 0.0, 0, 0);

		addWindowListener(new DialogCloser());

		pack();
	}

/**
 *	Initialize the dialog.
 */
	public void initialize(DriveSharingHostInfo hostInfo)
	{
		// A null hostInfo falls back to the empty add-host state even in change-path mode. OK then
		// stays disabled until keyReleased finds the required fields filled.
		if (hostInfo == null || mode == ADD_HOST_MODE)
		{
			hostTextField_.setText("");
			hostLabel_.setText("            ");
			pathTextField_.setText("");

			okButton_.setEnabled(false);
		}
		else
		{
			// If the lookup below fails, this initial value is kept, and since it is not 11 the
			// label shows the drive path.
			int hostType = 99;

			try
			{
				hostType = hostAttrPortal_.getHostTypeInteger(hostInfo.getHostname());
			}
			catch (PortalException pe)
			{
				debugPrint("initialize(): Could not get the hostType - " + pe.getMessage());
			}

			debugPrint("initialize():  hostInfo=" + hostInfo);

			// host type 11 is labelled with a device name instead of a drive path
			label1_.setText((hostType == 11 ? LocalizedConstants.LBc_Device_name:LocalizedConstants.LBc_Drive_path));
			// The text field is filled even though change-path mode only shows hostLabel_, because
			// getDriveSharingHostInfo reads the hostname from the text field.
			hostTextField_.setText(hostInfo.getHostname());
			hostLabel_.setText(hostInfo.getHostname());
			pathTextField_.setText(hostInfo.getDrivePath());
			okButton_.setEnabled(allFieldsFilled());
		}
	}

/**
 *	Get the values of the dialog.
 */
	public DriveSharingHostInfo getDriveSharingHostInfo()
	{
		// The hostname always comes from hostTextField_; in change-path mode initialize copied it
		// there.
		DriveSharingHostInfo hostInfo = new DriveSharingHostInfo(hostTextField_.getText(),
																																pathTextField_.getText());

		return hostInfo;
	}

/**
 *	Method overriden from GenericDialog, called when the OK button is clicked.
 */
	protected void okButton_clicked()
	{
		ok_clicked = true;
		setVisible(false);
	}

/**
 * ok was clicked
 */
	private boolean ok_clicked = false;
	
/**
 * Shows or hides the dialog; showing it resets the OK state.
 */
	public void setVisible(boolean b)
	{
		// Showing clears ok_clicked so an OK from an earlier showing is not reported again. Hiding
		// keeps it, so okClicked can be read after the dialog closes.
		if (b)
			ok_clicked = false;
	
		super.setVisible(b);
	}

/**
 * ok was clicked
 */
	public boolean okClicked()
	{
		return ok_clicked;
	}

/**
 *	Create the main panel that contains the host and drive path fields.
 */
	private Component createMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());

		JComponent component;

		label0_ = new JLabel(MMLocalizedConstants.LBc_Device_host);
		label1_ = new JLabel(LocalizedConstants.LBc_Drive_path);

		hostTextField_ = new CommonTextField(30);
		hostTextField_.addValidator(new HostnameValidator());

		hostLabel_ = new BorderedLabel("                ");
	
		pathTextField_ = new CommonTextField(30);

		pathTextField_.addKeyListener(this);
		hostTextField_.addKeyListener(this);

		// here, we do our own assembly to allow left justification of the panel
		constrain(label0_, mainPanel, GridBagConstraints.NORTHWEST,
	 		GridBagConstraints.HORIZONTAL, new Insets(8, 0, 0, 0),
																							0.0, 0.0, 0, 1);

		// Only one of the two host widgets is added, and mode is fixed at construction, so the
		// layout never switches between them.
		component = (mode == ADD_HOST_MODE ? hostTextField_:hostLabel_);

		constrain(component, mainPanel, GridBagConstraints.NORTHWEST,
	 		GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
																							0.0, 0.0, 0, 1);

		constrain(label1_, mainPanel, GridBagConstraints.NORTHWEST,
	 		GridBagConstraints.HORIZONTAL, new Insets(8, 0, 0, 0),
																							1.0, 0.0, 0, 1);

		constrain(pathTextField_, mainPanel, GridBagConstraints.NORTHWEST,
	 		GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
																							0.0, 0.0, 0, 0);

		return mainPanel;
	}

	public void keyPressed(KeyEvent ke)
	{
	}

	public void keyTyped(KeyEvent ke)
	{
	}

	public void keyReleased(KeyEvent ke)
	{
		if (allFieldsFilled())
		{
			// Make OK the default button. so that user can simply hit CR to enter.
			// We don't know which text field the current KeyEvent is
			// associated with, so need to set the default button
			// everytime when allfields are filled.

			okButton_.setEnabled(true);
			this.getRootPane().setDefaultButton(okButton_);
		}
		else
			okButton_.setEnabled(false);
	}

/**
 *	Check whether all the required fields are filled.
 */
	private boolean allFieldsFilled()
	{
		// In change-path mode the host cannot be edited, so only the path is checked.
		if (mode == ADD_HOST_MODE && Util.isBlank(hostTextField_.getText()))
		{
			// Both fields must have non-zero text.
			debugPrint("allFieldsFilled(): null/blank host name; returning false");
			return (false);
		}

		if (Util.isBlank(pathTextField_.getText()))
		{
			// Both fields must have non-zero text.
			debugPrint("allFieldsFilled(): null/blank drive path name; returning false");
			return (false);
		}

		return (true);
	}

	private int mode = ADD_HOST_MODE;

	private CommonTextField hostTextField_;

	private BorderedLabel hostLabel_;	

	private CommonTextField pathTextField_;

	private JLabel label0_;
	private JLabel label1_;

	private HostAttrPortal hostAttrPortal_;
}
