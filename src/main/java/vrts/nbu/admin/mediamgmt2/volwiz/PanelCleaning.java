package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

/**
 * Shown after a robot inventory that added volumes (panel 3 passes all the robot's volumes and
 * the new ones). The user marks the slots that hold cleaning media. On Next the volumes in the
 * marked slots are taken out of the volume database and the inventory runs again in cleaning
 * media mode, which adds those slots back with the cleaning media type. With no slot marked the
 * wizard goes on to the end.
 */
class PanelCleaning extends VolumeWizardPanel implements ExecuteWizardPanel, ActionListener {

	private VolumeInfo[] allVolumes_ = null;
	private VolumeInfo[] newVolumes_ = null;
	private RobotInfo currentRobot_ = null;
	private int nextPanel_ = 6;

	private VolumeTableModel tableModel_;
	private JVTablePane tablePane_;
	private CommonCheckBox showNewOnly_;
	private CommonImageButton resetButton_;

	public PanelCleaning() {
		super(4, LocalizedConstants.LB_PanelCleaning_Title,
			Util.format(LocalizedConstants.FMT_PanelCleaning_SubTitle, "FAKE ROBOT -- ENOUGH ROOM"), null, 6, null,
			LocalizedConstants.LB_PanelCleaning_ClickNext, true);
		debugHeader_ = "VOLWIZ.PanelCleaning-> ";
		setBody(createCenterPanel());
	}

	/**
	 * @param obj the VolumeInfo[][] {all volumes in the robot, volumes just added} of the
	 *            inventory results panel
	 */
	public void initialize(Object obj) {
		allVolumes_ = null;
		newVolumes_ = null;
		nextPanel_ = 6;
		if (obj instanceof VolumeInfo[][] && ((VolumeInfo[][])obj).length == 2) {
			allVolumes_ = nonNull(((VolumeInfo[][])obj)[0]);
			newVolumes_ = nonNull(((VolumeInfo[][])obj)[1]);
		} else {
			errorPrintln("initialize(): ERROR - argument is not {all volumes, new volumes}: " + obj);
		}
		try {
			currentRobot_ = (RobotInfo)getCurrentDevice();
		} catch (ClassCastException e) {
			errorPrintln("initialize(): ERROR - getCurrentDevice() did not return a RobotInfo object: " + getCurrentDevice());
			currentRobot_ = null;
		}
		setSubHeader(Util.format(LocalizedConstants.FMT_PanelCleaning_SubTitle,
			currentRobot_ == null ? "" : currentRobot_.getViewDisplayName()));
		unmarkAll(allVolumes_);
		unmarkAll(newVolumes_);
		showNewOnly_.setSelected(true);
		showVolumes();
	}

	/**
	 * @return false (the wizard then goes to the end) when there is no robot or no volume to mark
	 */
	public boolean startExecution() {
		if (currentRobot_ == null || isEmpty(allVolumes_)) {
			debugPrintln("startExecution(): nothing to mark; skipping the panel");
			return false;
		}
		return true;
	}

	/**
	 * Takes the volumes in the marked slots out of the volume database, so that the cleaning
	 * media inventory that follows adds them as cleaning media.
	 *
	 * @return false (stay on the panel) when the volumes could not be deleted
	 */
	public boolean nextClicked() {
		VolumeInfo[] marked = getMarkedVolumes();
		if (marked.length == 0) {
			nextPanel_ = 6;
			return true;
		}
		ServerPacket packet = getVolumeAgent().deleteVolumes(currentRobot_.getVolumeDatabaseHost(), marked);
		if (packet == null || packet.getStatusCode() != 0) {
			if (packet == null)
				errorPrintln("nextClicked(): ERROR - null packet from deleteVolumes");
			else
				displayErrorMessage(packet);
			return false;
		}
		nextPanel_ = 3;
		return true;
	}

	/** 3 (cleaning media inventory) when slots were marked, else 6 (end). */
	public int getNextPanel() {
		return nextPanel_;
	}

	/** The robot, for the cleaning media inventory. */
	public Object getNextArgument() {
		return currentRobot_;
	}

	public void cleanup() {
		allVolumes_ = null;
		newVolumes_ = null;
		currentRobot_ = null;
		tableModel_.setData(new VolumeInfo[0]);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == showNewOnly_) {
			showVolumes();
		} else if (e.getSource() == resetButton_) {
			unmarkAll(allVolumes_);
			unmarkAll(newVolumes_);
			tableModel_.fireTableDataChanged();
			setResetButtonEnabled(false);
		}
	}

	/** Enabled once a slot has been marked or unmarked. */
	protected void setResetButtonEnabled(boolean enabled) {
		resetButton_.setEnabled(enabled);
	}

	/**
	 * Tells why the volumes can't be marked (assigned) or unmarked (already cleaning media).
	 *
	 * @param assigned true for assigned volumes, false for cleaning media
	 * @param volumes the VolumeInfo objects concerned
	 */
	protected void showCantMarkUnmarkDlg(boolean assigned, Vector volumes) {
		if (volumes == null || volumes.isEmpty())
			return;
		String msg;
		if (volumes.size() == 1) {
			VolumeInfo v = (VolumeInfo)volumes.elementAt(0);
			msg = format(assigned ? LocalizedConstants.FMT_PanelCleaning_CantMarkAssignedVol_single
				: LocalizedConstants.FMT_PanelCleaning_CantUnmarkClnTape_single, new String[] {v.getMediaID(), v.getRobotSlot()});
		} else {
			StringBuffer sb = new StringBuffer(assigned ? LocalizedConstants.LB_PanelCleaning_CantMarkAssignedVol_multiple
				: LocalizedConstants.FMT_PanelCleaning_CantUnmarkClnTape_multiple);
			sb.append('\n');
			for (int i = 0; i < volumes.size(); i++) {
				VolumeInfo v = (VolumeInfo)volumes.elementAt(i);
				sb.append('\n').append(v.getMediaID()).append("  (").append(LocalizedConstants.CH_Slot).append(' ')
					.append(v.getRobotSlot()).append(')');
			}
			msg = sb.toString();
		}
		displayInfoMessage(msg);
	}

	private JPanel createCenterPanel() {
		tableModel_ = new VolumeTableModel();
		tableModel_.setPanel(this);
		tablePane_ = new JVTablePane(tableModel_);
		JVTable table = tablePane_.getTable();
		table.setColumnCellRenderer(0, new SlotRenderer());
		// The check box's click ends the edit at once; the model then toggles the row's mark.
		DefaultCellEditor editor = new DefaultCellEditor(new JCheckBox());
		editor.setClickCountToStart(1);
		table.getColumnModel().getColumn(0).setCellEditor(editor);

		showNewOnly_ = new CommonCheckBox(LocalizedConstants.LB_PanelCleaning_Toggle);
		showNewOnly_.addActionListener(this);
		resetButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Reset_to_Default);
		resetButton_.addActionListener(this);
		resetButton_.setEnabled(false);

		JPanel panel = new JPanel(new java.awt.GridBagLayout());
		constrain(tablePane_, panel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 1.0, 1.0,
			0, 1);
		constrain(showNewOnly_, panel, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 1.0, 0.0,
			1, 1);
		constrain(resetButton_, panel, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0.0, 0.0,
			0, 1);
		return panel;
	}

	/** Fills the table with the new volumes only, or with all the robot's volumes. */
	private void showVolumes() {
		VolumeInfo[] shown = showNewOnly_.isSelected() ? newVolumes_ : allVolumes_;
		tableModel_.setData(shown == null ? new VolumeInfo[0] : shown);
	}

	/** The marked volumes among all the robot's volumes (the new ones are among them). */
	private VolumeInfo[] getMarkedVolumes() {
		Vector marked = new Vector();
		addMarked(allVolumes_, marked);
		addMarked(newVolumes_, marked);
		VolumeInfo[] result = new VolumeInfo[marked.size()];
		marked.copyInto(result);
		return result;
	}

	private static void addMarked(VolumeInfo[] volumes, Vector marked) {
		for (int i = 0; volumes != null && i < volumes.length; i++) {
			if (volumes[i].isSelected() && !marked.contains(volumes[i]))
				marked.addElement(volumes[i]);
		}
	}

	private static void unmarkAll(VolumeInfo[] volumes) {
		for (int i = 0; volumes != null && i < volumes.length; i++)
			volumes[i].setSelected(false);
	}

	/** The array without its null entries (the inventory results may hold some). */
	private static VolumeInfo[] nonNull(VolumeInfo[] volumes) {
		if (volumes == null)
			return null;
		Vector v = new Vector(volumes.length);
		for (int i = 0; i < volumes.length; i++) {
			if (volumes[i] != null)
				v.addElement(volumes[i]);
		}
		VolumeInfo[] result = new VolumeInfo[v.size()];
		v.copyInto(result);
		return result;
	}

	/** Shows the slot number with a check box: checked for marked slots and cleaning media. */
	private class SlotRenderer extends JCheckBox implements TableCellRenderer {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
			VolumeInfo v = (VolumeInfo)tableModel_.getRowObject(table.convertRowIndexToModel(row));
			setText(value == null ? "" : value.toString());
			setSelected(v.isSelected() || MediaType.isCleaningTape(v.getMediaTypeIdentifier()));
			setEnabled(!v.isAssigned());
			setOpaque(true);
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			return this;
		}
	}
}
