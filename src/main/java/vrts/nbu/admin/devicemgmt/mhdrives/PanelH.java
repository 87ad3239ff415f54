/*
 * Lists the shared drives of one device host so the user can pick one to reconfigure. initialize
 * takes the host name as a String, looks up its HostInfo through deviceMgmtInf_, and reads the
 * drives from it. It fills the list with their display names, keeping drives_ in the same order as
 * the list rows. Each selection change re-enables or disables Next through getNextPanel.
 * getNextArgument hands the selected drive on to stage 6, and Back returns to stage 0.
 */
package vrts.nbu.admin.devicemgmt.mhdrives;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.utilities.DefaultWizardConstants;
import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MultihostedDriveInfo;

/**
 * A stage of the MultihostedDrive wizard.
 * Lists the shared drives configured on the device host named in the first stage; the one
 * chosen goes on to the reconfiguration choice stage (6).
 */
public class PanelH extends MHDWizardPanel implements ListSelectionListener
{
	private MultilineLabel label0;
	private DefaultListModel driveListModel;
	private JList driveList;
	/**
	 * Row i of driveListModel shows drives_[i], and getNextArgument depends on that. It starts as
	 * an empty array, never null, so the loop in initialize is safe before any host is read.
	 */
	private MultihostedDriveInfo[] drives_ = new MultihostedDriveInfo[0];

	public PanelH(DefaultWizardPanelArgSupplier suppl, DeviceMgmtInf inf)
	{
		super(7, suppl,
			  LocalizedConstants.LB_PanelH_header,
			  LocalizedConstants.LB_PanelH_subheader,
			  true, inf);
		debugHeader = "MM.mhdrives.PanelH";
	}

	protected Component createMainPanel()
	{
		JPanel p = new JPanel(new GridBagLayout());
		label0 = new MultilineLabel(Util.format(LocalizedConstants.FMT_PanelH_0, ""));
		label0.setSize(WIDE_TEXT_WIDTH, 1);
		driveListModel = new DefaultListModel();
		driveList = new JList(driveListModel);
		// With single selection, getSelectedIndex names the one drive handed on.
		driveList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		driveList.addListSelectionListener(this);
		constrain(label0, p, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				  new Insets(0, 0, 0, 0), 1.0, 0.0, GridBagConstraints.REMAINDER, 1);
		constrain(new JScrollPane(driveList), p, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				  new Insets(8, 0, 0, 0), 1.0, 1.0, GridBagConstraints.REMAINDER, 0);
		return p;
	}

	/** Lists the shared drives of the device host (the host name given by the first stage). */
	public void initialize(Object arg)
	{
		String hostname = (arg instanceof String) ? ((String) arg).trim() : "";
		label0.setText(Util.format(LocalizedConstants.FMT_PanelH_0, hostname));
		// The model and drives_ are cleared together so the list never shows drives from an
		// earlier host.
		driveListModel.removeAllElements();
		drives_ = new MultihostedDriveInfo[0];
		// A blank name skips the lookup, so the else branch logs it and the list stays empty.
		HostInfo hostInfo = Util.isBlank(hostname) ? null : deviceMgmtInf_.getHostInfo(hostname, false);
		if (hostInfo != null) {
			if (!hostInfo.isInfoComplete())
				deviceMgmtInf_.setCompleteHostInfo(hostInfo, false, true);
			MultihostedDriveInfo[] drives = hostInfo.getMultihostedDriveInfo();
			// A null drive array leaves drives_ empty rather than null.
			if (drives != null)
				drives_ = drives;
		} else {
			errorPrint("initialize(): no device host " + hostname);
		}
		for (int i = 0; i < drives_.length; i++)
			driveListModel.addElement(drives_[i].getDisplayName());
	}

	/** The reconfiguration choice stage once a drive is chosen. */
	public int getNextPanel()
	{
		// -1 means no next stage, and valueChanged uses it to keep Next disabled until a row is
		// chosen.
		return (driveList.getSelectedIndex() < 0) ? -1 : 6;
	}

	/** Back goes to the first stage. */
	public int getPreviousPanel()
	{
		return 0;
	}

	/** The chosen shared drive. */
	public Object getNextArgument()
	{
		int i = driveList.getSelectedIndex();
		// The list index maps directly into drives_ because the rows are parallel; it returns null
		// when nothing is selected.
		return (i < 0) ? null : drives_[i];
	}

	public void valueChanged(ListSelectionEvent e)
	{
		setEnabled(DefaultWizardConstants.NEXT_BUTTON, getNextPanel() != -1);
	}
}
