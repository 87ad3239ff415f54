/*
 * Row contract for tables: a label, small and large icons and per-column display values.
 */
package vrts.nbu.admin.bpmgmt;

import javax.swing.Icon;

public interface TableDataObject {
	public String getRowLabel();
	public Icon getSmallIcon();
	public Icon getLargeIcon();
	public Object getDisplayValueAt(int columnViewIndex);
}
