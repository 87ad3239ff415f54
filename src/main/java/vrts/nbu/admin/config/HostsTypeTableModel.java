/*
 * Supplies a one-column, read-only Swing table of host-type UIObjects that can be shown in both
 * list and icon views. Rows are appended through addRows, which tells listeners which index range
 * is new. Each cell shows the row object's display name wrapped in a CollatableString. The small
 * icon is picked by matching that name against the master-server and media-server labels.
 */
package vrts.nbu.admin.config;

import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.framework.UIObject;

public class HostsTypeTableModel extends AbstractTableModel
		implements VMultiViewIconModel, VMultiViewModel, LocalizedConstants, HPConstants {

	/**
	 * There is a single header, so getColumnCount returns 1 and getValueAt ignores its column
	 * argument.
	 */
	private static String[] columnNames = { CH_HostType };
	private Vector label = new Vector();

	public Object getRowObject(int row) {
		return (UIObject) label.elementAt(row);
	}

	public void addRows(UIObject[] nodes) {
		for (int i = 0; i < nodes.length; i++) {
			label.addElement(nodes[i]);
		}

		// Reports only the appended block; with 3 existing rows and 2 added, size becomes 5 and
		// rows 3 to 4 are announced.
		fireTableRowsInserted(label.size() - nodes.length, label.size() - 1);
	}

	public int getRowCount() {
		return label == null ? 0 : label.size();
	}

	public Object getValueAt(int row, int column) {
		return new CollatableString(((UIObject) label.elementAt(row)).getDisplayName());
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * The indexed overload delegates here, so every column reports CollatableString, matching the
	 * type getValueAt returns.
	 */
	public Class getColumnClass() {
		return CollatableString.class;
	}

	public Class getColumnClass(int column) {
		return getColumnClass();
	}

	public void setValueAt(String value, int row, int column) {
		label.setElementAt(value, row);
		fireTableRowsUpdated(row, row);
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public Icon getSmallIcon(int row) {
		ImageIcon retIcon = null;
		UIObject tempObj = (UIObject) getRowObject(row);
		// Icons are chosen by display-name text; any name other than the two server labels falls
		// through to the client icon.
		if (tempObj.getDisplayName().equals(vrts.nbe.LocalizedConstants.TR_MasterServers))
			return (retIcon = new ImageIcon(URL_GF_Masters));
		else if (tempObj.getDisplayName().equals(vrts.nbe.LocalizedConstants.TR_MediaServers))
			return (retIcon = new ImageIcon(URL_GF_Medias));

		return (retIcon = new ImageIcon(URL_GF_Clients));
	}

	public Icon getLargeIcon(int row) {
		return null;
	}

	/**
	 * The key is the row index itself, so it changes for a row whenever earlier rows shift.
	 */
	public Object getRowKey(int row) {
		return new Integer(row);
	}

	public String getColumnIdentifier(int columnIndex) {
		return "HostsTypeColumn";
	}

	public String getModelIdentifier() {
		return "HostsType Table";
	}
}
