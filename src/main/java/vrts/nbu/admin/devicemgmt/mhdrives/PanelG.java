package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.MultilineRadioButton;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.MultihostedDriveInfo;

/**
 * A stage of the MultihostedDrive wizard, for a shared drive being reconfigured.
 * Asks whether to change the sharing hosts (stage 2) or the drive's general attributes
 * (stage 3). The drive as it was is kept as the before-drive.
 */
public class PanelG extends MHDWizardPanel
{
	private MultilineLabel label1;
	private MultilineRadioButton radioButton1;
	private MultilineRadioButton radioButton2;

	public PanelG(DefaultWizardPanelArgSupplier suppl, DeviceMgmtInf inf)
	{
		super(6, suppl,
			  LocalizedConstants.LB_PanelG_header,
			  LocalizedConstants.LB_PanelG_subheader,
			  true, inf);
		debugHeader = "MM.mhdrives.PanelG";
	}

	protected Component createMainPanel()
	{
		JPanel p = new JPanel(new GridBagLayout());
		label1 = new MultilineLabel(Util.format(LocalizedConstants.FMT_PanelG_1, ""));
		label1.setSize(WIDE_TEXT_WIDTH, 1);
		radioButton1 = new MultilineRadioButton(LocalizedConstants.FMT_PanelG_chk1, true);
		radioButton2 = new MultilineRadioButton(LocalizedConstants.FMT_PanelG_chk2, false);
		radioButton1.setSize(WIDE_TEXT_WIDTH, 1);
		radioButton2.setSize(WIDE_TEXT_WIDTH, 1);
		ButtonGroup group = new ButtonGroup();
		group.add(radioButton1);
		group.add(radioButton2);
		constrain(label1, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(0, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(radioButton1, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(8, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(radioButton2, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(8, 0, 0, 0), 1.0, 1.0, GridBagConstraints.REMAINDER, 0);
		return p;
	}

	/** Takes the shared drive to reconfigure (a MultihostedDriveInfo). */
	public void initialize(Object arg)
	{
		if (arg instanceof MultihostedDriveInfo) {
			mhDrive_ = (MultihostedDriveInfo) arg;
			// the drive as it was: the later stages change mhDrive_
			MHDWizardPanel.setBeforeDrive(new MultihostedDriveInfo(mhDrive_));
		} else {
			errorPrint("initialize(): ERROR - invalid or null MultihostedDriveInfo argument: " + arg);
			mhDrive_ = null;
		}
		String name = (mhDrive_ == null) ? "" : Util.nullToEmptyString(mhDrive_.getDisplayName());
		label1.setText(Util.format(LocalizedConstants.FMT_PanelG_1, name));
	}

	/** The sharing hosts stage or the drive attributes stage; none without a drive. */
	public int getNextPanel()
	{
		if (mhDrive_ == null)
			return -1;
		return radioButton1.isSelected() ? 2 : 3;
	}

	public Object getNextArgument()
	{
		return mhDrive_;
	}

	/** Back goes to the drive list stage (7) when the drive was chosen there; else there is none. */
	public int getPreviousPanel()
	{
		int previous = super.getPreviousPanel();
		return (previous == 7) ? previous : -1;
	}
}
