package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.MultihostedDriveInfo;

/**
 * The last stage of the MultihostedDrive wizard: Finish saves the drive configured in the
 * earlier stages. The user chooses whether the conflicts are shown afterwards (configuration
 * analysis) and whether the device daemon is restarted on the hosts.
 */
public class PanelEnd extends MHDWizardPanel
{
	private JCheckBox analysisCheckbox;
	private JCheckBox restartCheckbox;

	public PanelEnd(DefaultWizardPanelArgSupplier suppl, DeviceMgmtInf inf)
	{
		super(8, suppl,
			  LocalizedConstants.LB_PanelEnd_header,
			  "",
			  true, inf);
		debugHeader = "MM.mhdrives.PanelEnd";
	}

	protected Component createMainPanel()
	{
		JPanel p = new JPanel(new GridBagLayout());
		MultilineLabel label1 = new MultilineLabel(LocalizedConstants.LB_PanelEnd_1);
		label1.setSize(WIDE_TEXT_WIDTH, 1);
		MultilineLabel label2 = new MultilineLabel(LocalizedConstants.LB_PanelEnd_2);
		label2.setSize(WIDE_TEXT_WIDTH, 1);
		analysisCheckbox = new JCheckBox(LocalizedConstants.LB_PanelEnd_chk1, true);
		restartCheckbox = new JCheckBox(LocalizedConstants.LB_PanelEnd_chk2, true);
		constrain(label1, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(0, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(analysisCheckbox, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(8, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(label2, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(16, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(restartCheckbox, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(8, 0, 0, 0), 1.0, 1.0, GridBagConstraints.REMAINDER, 0);
		return p;
	}

	/** Takes the configured drive (a MultihostedDriveInfo) from the sharing hosts stage. */
	public void initialize(Object arg)
	{
		mhDrive_ = (arg instanceof MultihostedDriveInfo) ? (MultihostedDriveInfo) arg : null;
	}

	/** The last stage. */
	public int getNextPanel()
	{
		return -1;
	}

	/** Finish is offered once a drive was configured. */
	public boolean canFinishHere()
	{
		return mhDrive_ != null;
	}

	/** The new configuration of the drive, which Finish saves. */
	public Object getNextArgument()
	{
		return mhDrive_;
	}

	public boolean doConfigurationAnalysis()
	{
		return analysisCheckbox.isSelected();
	}

	public boolean restartDaemons()
	{
		return restartCheckbox.isSelected();
	}
}
