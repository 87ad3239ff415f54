/*
 * Table model listing hosts, one ConfigArgsSupplier per row held in the inherited casVector, with
 * six fixed columns read through that object's getters. Cells cannot be edited in the table, but
 * setValueAt writes through the matching setter. removeRow deletes a row and fires the matching
 * event. Each row also gets a small icon chosen by its connect state, and each column has a fixed
 * identifier.
 */
package vrts.nbu.admin.config;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.CollatableString;

public class MasterTableModel extends HostPropertiesTableModel implements LocalizedConstants, HPConstants
{
	private static String[] columnNames = {
						CH_Host, CH_OperatingSystem,CH_OSType, CH_HostType,
						CH_Version, CH_Status};

	public void removeRow(int idx)
	{
		// Only the one index is reported deleted, so views shift the rows after it up by one.
		casVector.removeElementAt(idx);
		fireTableRowsDeleted(idx, idx);
	}
	/**
	 * The row object doubles as the row key returned by getRowKey.
	 */
	public Object getRowObject(int idx) {
		return (ConfigArgsSupplier)casVector.elementAt(idx);
	}
	public int getRowCount() {
		return casVector.size();
	}
	public Object getValueAt(int row, int col) {
		
		// Column index maps to a getter in header order; any index outside 0 to 5 yields null.
		ConfigArgsSupplier ass = (ConfigArgsSupplier)casVector.elementAt(row);
		switch(col)
		{
			case 0: return ass.getHostName();
			case 1: return ass.getOS();
			case 2: return ass.getMachineType();
			case 3: return ass.getHostType();
			case 4: return ass.getNBVersion();
			case 5: return ass.getStatus();
		}
		return null;
	}
	public int getColumnCount() {
		return columnNames.length;
	}
	public String getColumnName(int col) {
		return columnNames[col];
	}
	/**
	 * The class is shared by every column.
	 */
	public Class getColumnClass() {
		return CollatableString.class;
	}
	/**
	 * Every column reports CollatableString through the no-argument overload.
	 */
	public Class getColumnClass(int col) {
		return getColumnClass();
	}
	public void setValueAt(String aValue, int row, int col) {
		ConfigArgsSupplier ass = (ConfigArgsSupplier)casVector.elementAt(row);
		switch(col)
		{
			case 0: ass.setHostName(aValue);
					break;
			case 1: ass.setOS(aValue);
					break;
			case 2: ass.setMachineType(aValue);
					break;
			case 3: ass.setHostType(aValue);
					break;
			case 4: ass.setNBVersion(aValue);
					break;
			case 5: ass.setStatus(aValue);
					break;
		}
	}
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	public Icon getSmallIcon(int row) {
		ConfigArgsSupplier ass = (ConfigArgsSupplier)getRowObject(row);
		// Connect state 1 shows the connected icon, 2 the failure icon, and any other value the
		// unconnected icon.
		return ass.getConnectState() == 1 ? new ImageIcon(LocalizedConstants.URL_GF_Connected) :  ass.getConnectState() == 2 ? new ImageIcon(LocalizedConstants.URL_GF_ConnectFailure) : new ImageIcon(LocalizedConstants.URL_GF_Unconnected);
	}
	public Icon getLargeIcon(int row) {
		return null;
	}
	public Object getRowKey(int row) {
		return getRowObject(row);
	}
	public String getColumnIdentifier(int col) {
		// These identifiers are fixed strings independent of the localized headers; an unknown
		// column yields null.
		switch(col)
		{
			case 0: return "ServerColumn";
			case 1: return "OSColumn";
			case 2: return "MachineTypeColumn";
			case 3: return "HostsTypeColumn";
			case 4: return " VersionColumn";
			case 5: return "StatusColumn";
		}
		return null;
	}
	public String getModelIdentifier() {
		return "MasterTable";
	}
}
