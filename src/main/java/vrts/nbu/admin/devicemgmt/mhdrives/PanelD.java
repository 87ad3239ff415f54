package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DefaultWizardConstants;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.MultihostedDriveInfo;
import vrts.nbu.admin.icache.PortalException;

/**
 * A stage of the MultihostedDrive wizard.
 * Asks for the drive's name, its type and, for a drive in a robotic library, the device host
 * the library is configured on. A robotic drive goes on to the robot stage (5), a standalone
 * drive to the volume database host stage (4).
 */
public class PanelD extends MHDWizardPanel implements ActionListener, DocumentListener
{
	private HostAttrPortal hostAttrPortal_;

	private CommonTextField nameTextField;
	private JComboBox driveTypeChoice;
	private JCheckBox roboticCheckbox;
	private CommonTextField hostTextField;

	public PanelD(DefaultWizardPanelArgSupplier suppl, DeviceMgmtInf inf, HostAttrPortal portal)
	{
		super(3, suppl,
			  LocalizedConstants.LB_PanelD_header,
			  LocalizedConstants.LB_PanelD_subheader,
			  true, inf);
		hostAttrPortal_ = portal;
		debugHeader = "MM.mhdrives.PanelD";
	}

	protected Component createMainPanel()
	{
		JPanel p = new JPanel(new GridBagLayout());
		MultilineLabel label0 = new MultilineLabel(LocalizedConstants.LB_PanelD_0);
		label0.setSize(WIDE_TEXT_WIDTH, 1);
		nameTextField = new CommonTextField();
		nameTextField.getDocument().addDocumentListener(this);
		driveTypeChoice = new JComboBox();
		driveTypeChoice.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
														  boolean selected, boolean focused) {
				Object text = (value instanceof DriveType) ? ((DriveType) value).getDisplayName() : value;
				return super.getListCellRendererComponent(list, text, index, selected, focused);
			}
		});
		driveTypeChoice.addActionListener(this);
		roboticCheckbox = new JCheckBox(LocalizedConstants.LB_PanelD_3);
		roboticCheckbox.addActionListener(this);
		hostTextField = new CommonTextField();
		hostTextField.addValidator(new HostnameValidator());
		hostTextField.getDocument().addDocumentListener(this);

		Insets gap = new Insets(8, 0, 0, 0);
		constrain(label0, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(0, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(createLabelWidgetPanel(LocalizedConstants.LB_PanelD_1, nameTextField), p,
				  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, gap, 1.0, 0.0,
				  GridBagConstraints.REMAINDER, 1);
		constrain(createLabelWidgetPanel(LocalizedConstants.LB_PanelD_2, driveTypeChoice), p,
				  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, gap, 1.0, 0.0,
				  GridBagConstraints.REMAINDER, 1);
		constrain(roboticCheckbox, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  gap, 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(hostTextField, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(0, 24, 0, 0), 1.0, 1.0, GridBagConstraints.REMAINDER, 0);
		return p;
	}

	/**
	 * Shows the drive to reconfigure (a MultihostedDriveInfo), or empty fields for a new drive
	 * (null).
	 */
	public void initialize(Object arg)
	{
		if (arg instanceof MultihostedDriveInfo) {
			mhDrive_ = (MultihostedDriveInfo) arg;
		} else {
			mhDrive_ = new MultihostedDriveInfo();
			mhDrive_.setIsNewMultihostedDrive(true);
			MHDWizardPanel.setBeforeDrive(null);
		}
		driveTypeChoice.removeAllItems();
		try {
			DriveType[] types = hostAttrPortal_.getValidDriveTypes(mediaManagerHostname);
			for (int i = 0; types != null && i < types.length; i++)
				driveTypeChoice.addItem(types[i]);
		} catch (PortalException pe) {
			errorPrint("initialize(): ERROR - unable to get drive types: " + pe.getMessage());
		}
		nameTextField.setText(Util.nullToEmptyString(mhDrive_.getDriveName()));
		// a new drive has no type until it is chosen here
		DriveType type = mhDrive_.isNewMultihostedDrive() ? null : mhDrive_.getDriveType();
		for (int i = 0; type != null && i < driveTypeChoice.getItemCount(); i++) {
			if (type.getIdentifier().equals(((DriveType) driveTypeChoice.getItemAt(i)).getIdentifier()))
				driveTypeChoice.setSelectedIndex(i);
		}
		roboticCheckbox.setSelected(mhDrive_.isRobotic());
		String host = mhDrive_.getWizardDeviceHostname();
		if (Util.isBlank(host))
			host = mhDrive_.isNewMultihostedDrive() ? mediaManagerHostname : mhDrive_.getDeviceHostname();
		hostTextField.setText(Util.nullToEmptyString(host));
		hostTextField.setEnabled(roboticCheckbox.isSelected());
	}

	/** True when the name, the type and (for a robotic drive) the host are given. */
	private boolean isComplete()
	{
		return nameTextField != null
			&& !Util.isBlank(nameTextField.getText())
			&& driveTypeChoice.getSelectedItem() != null
			&& (!roboticCheckbox.isSelected() || !Util.isBlank(hostTextField.getText()));
	}

	/** The robot stage for a robotic drive, else the volume database host stage; none while incomplete. */
	public int getNextPanel()
	{
		if (!isComplete())
			return -1;
		return roboticCheckbox.isSelected() ? 5 : 4;
	}

	/** The drive with the name, type and residence entered. */
	public Object getNextArgument()
	{
		mhDrive_.setDriveName(nameTextField.getText().trim());
		mhDrive_.setDriveType((DriveType) driveTypeChoice.getSelectedItem());
		mhDrive_.setRobotic(roboticCheckbox.isSelected());
		if (roboticCheckbox.isSelected())
			mhDrive_.setWizardDeviceHostname(hostTextField.getText().trim());
		return mhDrive_;
	}

	/** Back goes to the stage the wizard came from (0, 1 or 6); when it was opened here, there is none. */
	public int getPreviousPanel()
	{
		int previous = super.getPreviousPanel();
		return (previous == 0 || previous == 1 || previous == 6) ? previous : -1;
	}

	public void actionPerformed(ActionEvent e)
	{
		hostTextField.setEnabled(roboticCheckbox.isSelected());
		setEnabled(DefaultWizardConstants.NEXT_BUTTON, isComplete());
	}

	public void insertUpdate(DocumentEvent e) { setEnabled(DefaultWizardConstants.NEXT_BUTTON, isComplete()); }
	public void removeUpdate(DocumentEvent e) { setEnabled(DefaultWizardConstants.NEXT_BUTTON, isComplete()); }
	public void changedUpdate(DocumentEvent e) { }
}
