package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DefaultWizardConstants;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.MultihostedDriveInfo;

/**
 * A stage of the MultihostedDrive wizard, for a standalone drive.
 * Asks for the volume database host of the standalone drives on the hosts that share the drive;
 * the wizard sets it on those hosts when it finishes. Goes on to the sharing hosts stage (2).
 */
public class PanelE extends MHDWizardPanel implements DocumentListener
{
	private MultilineLabel label0;
	private MultilineLabel label1;
	private CommonTextField hostTextField;

	public PanelE(DefaultWizardPanelArgSupplier suppl, DeviceMgmtInf inf)
	{
		super(4, suppl,
			  LocalizedConstants.LB_PanelE_header,
			  LocalizedConstants.LB_PanelE_subheader,
			  true, inf);
		debugHeader = "MM.mhdrives.PanelE";
	}

	protected Component createMainPanel()
	{
		JPanel p = new JPanel(new GridBagLayout());
		label0 = new MultilineLabel(Util.format(LocalizedConstants.FMT_PanelE_0, ""));
		label0.setSize(WIDE_TEXT_WIDTH, 1);
		label1 = new MultilineLabel(Util.format(LocalizedConstants.FMT_PanelE_1, ""));
		label1.setSize(WIDE_TEXT_WIDTH, 1);
		hostTextField = new CommonTextField();
		hostTextField.addValidator(new HostnameValidator());
		hostTextField.getDocument().addDocumentListener(this);
		constrain(label0, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(0, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(hostTextField, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(8, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(label1, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(8, 0, 0, 0), 1.0, 1.0, GridBagConstraints.REMAINDER, 0);
		return p;
	}

	/** Shows the drive (a MultihostedDriveInfo) and the volume database host chosen so far. */
	public void initialize(Object arg)
	{
		mhDrive_ = (arg instanceof MultihostedDriveInfo) ? (MultihostedDriveInfo) arg : new MultihostedDriveInfo();
		String name = Util.nullToEmptyString(mhDrive_.getDriveName());
		label0.setText(Util.format(LocalizedConstants.FMT_PanelE_0, name));
		label1.setText(Util.format(LocalizedConstants.FMT_PanelE_1, name));
		String host = MHDWizardPanel.getStandaloneVolumeDBHost();
		if (Util.isBlank(host))
			host = mhDrive_.getVolumeDatabaseHost();
		if (Util.isBlank(host))
			host = mediaManagerHostname;
		hostTextField.setText(Util.nullToEmptyString(host));
	}

	/** The sharing hosts stage; none while no host is given. */
	public int getNextPanel()
	{
		return Util.isBlank(hostTextField.getText()) ? -1 : 2;
	}

	/** Records the volume database host and hands on the drive. */
	public Object getNextArgument()
	{
		MHDWizardPanel.setStandaloneVolumeDBHost(hostTextField.getText().trim());
		return mhDrive_;
	}

	public void insertUpdate(DocumentEvent e) { setEnabled(DefaultWizardConstants.NEXT_BUTTON, getNextPanel() != -1); }
	public void removeUpdate(DocumentEvent e) { setEnabled(DefaultWizardConstants.NEXT_BUTTON, getNextPanel() != -1); }
	public void changedUpdate(DocumentEvent e) { }
}
