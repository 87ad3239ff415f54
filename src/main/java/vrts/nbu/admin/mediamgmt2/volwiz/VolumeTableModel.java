/*
 * A table model that lists VolumeInfo rows for the cleaning panel in six fixed columns: slot,
 * media ID, barcode, media type, created date and assigned date. The array passed to setData backs
 * every row lookup, and static blocks load one shared icon and build the column identifiers and
 * localized headers by column index. Assigned volumes report as disabled rows. Only the slot cell
 * of an unassigned, non-cleaning volume is editable, and an edit toggles the volume's selected
 * flag and enables the panel's reset button. setPanel must be called first, because the edit and
 * refusal paths both use panel_.
 */
package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.Image;
import java.net.URL;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.swing.table.VTableIconModel;
import vrts.common.swing.table.VTableRowEnabledModel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

public class VolumeTableModel extends BaseInfoTableModel implements VTableRowEnabledModel, VTableIconModel, LocalizedConstants {
	private VolumeInfo[] volumes_ = null;
	public static final ImageIcon image_;


	private static final int  WIZ_COL_SLOT       =  0;
	private static final int  WIZ_COL_MEDIA_ID   =  1;
	private static final int  WIZ_COL_BARCODE    =  2;
	private static final int  WIZ_COL_MEDIA_TYPE =  3;
	private static final int  WIZ_COL_CREATED    =  4;
	private static final int  WIZ_COL_TIME_ASSIGNED = 5;
	private static final int  NUM_VOL_WIZ_COLUMNS = 6;
	/**
	 * Identifiers are fixed, non-localized keys indexed like columnHeaders.
	 */
	private static String[] columnIDs = new String[NUM_VOL_WIZ_COLUMNS];
	private static String[] columnHeaders;

	PanelCleaning panel_ = null;


	static 
	{
		URL url = Util.getURL( GF_volume );
		Image image = Util.getImage( url );
		image_ = new ImageIcon( image );
	}

	static 
	{
		columnIDs[WIZ_COL_SLOT] = "CH_Slot";
		columnIDs[WIZ_COL_MEDIA_ID] = "CH_Media_ID";
		columnIDs[WIZ_COL_BARCODE] = "CH_Barcode";
		columnIDs[WIZ_COL_MEDIA_TYPE] = "CH_Media_Type";
		columnIDs[WIZ_COL_CREATED] = "CH_Created";
		columnIDs[WIZ_COL_TIME_ASSIGNED] = "CH_Time_Assigned";
		columnHeaders = new String[NUM_VOL_WIZ_COLUMNS];
		columnHeaders[WIZ_COL_SLOT] = vrts.nbu.admin.mediamgmt2.LocalizedConstants.CH_Slot;
		columnHeaders[WIZ_COL_MEDIA_ID] = vrts.nbu.LocalizedConstants.CH_Media_ID;
		columnHeaders[WIZ_COL_BARCODE] = vrts.nbu.LocalizedConstants.CH_Barcode;
		columnHeaders[WIZ_COL_MEDIA_TYPE] = vrts.nbu.LocalizedConstants.CH_Media_Type;
		columnHeaders[WIZ_COL_CREATED] = vrts.nbu.admin.mediamgmt2.LocalizedConstants.CH_Created;
		columnHeaders[WIZ_COL_TIME_ASSIGNED] = vrts.nbu.admin.mediamgmt2.LocalizedConstants.CH_Time_Assigned;
	}


	public VolumeTableModel() {
	}

	public void setData(VolumeInfo volumes[]) {
		volumes_ = volumes;
		super.setData(volumes);
	}

	public Icon getSmallIcon(int i) {
		return image_;
	}

	public Icon getLargeIcon(int i) {
		return getSmallIcon(i);
	}

	@Override
	public Class getColumnClass(int i) {
		try {
			switch (i) {
				case 0:
					return Class.forName("java.lang.Integer");
				case 4:
				case 5:
					return Class.forName("java.util.Date");
			}
			return Class.forName("java.lang.Object");
		}
		catch(Exception exception) {}
		try {
			return Class.forName("java.lang.Object");
		}
		catch(ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	@Override
	public int getRowCount() {
		// With no data set the table has zero rows; the other row methods index volumes_ without a
		// null check.
		if( volumes_ == null )
			return 0;
		else
			return volumes_.length;
	}

	@Override
	public int getColumnCount() {
		return NUM_VOL_WIZ_COLUMNS;
	}

	@Override
	public String getColumnName(int i) {
		return columnHeaders[i];
	}

	@Override
	public Object getValueAt(int i, int j) {
		Object obj = null;
		switch( j ) {
			case WIZ_COL_SLOT:
				obj = volumes_[i].getIntegerRobotSlot();
				break;
			case WIZ_COL_MEDIA_ID:
				obj = volumes_[i].getMediaID();
				break;
			case WIZ_COL_BARCODE:
				obj = volumes_[i].getBarcode();
				break;
			case WIZ_COL_MEDIA_TYPE:
				obj = volumes_[i].getMediaTypeName();
				break;
			case WIZ_COL_CREATED:
				obj = volumes_[i].getDateCreated();
				break;
			case WIZ_COL_TIME_ASSIGNED:
				obj = volumes_[i].getDateAssigned();
				break;
			default:
				// A column outside 0–5 yields a single space.
				obj = " ";
				break;
		}
		return obj;
	}

	@Override
	public String getModelIdentifier() {
		return "VolumeTableModel";
	}

	@Override
	public String getColumnIdentifier(int i) {
		return columnIDs[i];
	}

	@Override
	public Object getRowKey(int i) {
		return volumes_[i].getKey();
	}

	@Override
	public Object getRowObject(int i) {
		return volumes_[i];
	}

	@Override
	public Icon getIcon(int i) {
		return image_;
	}

	@Override
	public Icon getDisabledIcon(int i) {
		return null;
	}

	public boolean isEnabled(int i) {
		// Assigned volumes show as disabled rows.
		return !volumes_[i].isAssigned();
	}

	/**
	 * The passed value is ignored; each call flips the selection, so a selected volume becomes
	 * unselected and vice versa.
	 */
	public void setValueAt(Object obj, int i, int j) {
		fireTableCellUpdated(i, j);
		if (volumes_[i].isSelected() == true) {
			volumes_[i].setSelected(false);
		} else {
			volumes_[i].setSelected(true);
		}
		panel_.setResetButtonEnabled(true);
	}


	protected void setPanel(PanelCleaning panel) {
		panel_ = panel;
	}

	public boolean isCellEditable(int i, int j) {
		// An edit is refused for an assigned volume or a cleaning tape; for the slot column that
		// refusal also shows a dialog, flagged true when the volume is assigned and false for an
		// unassigned cleaning tape.
		if (j == 0 && !volumes_[i].getMediaType().isCleaningTape() && !volumes_[i].isAssigned()) {
			return true;
		}
		if (j == 0) {
			Vector vector = new Vector();
			vector.add(volumes_[i]);
			if (volumes_[i].isAssigned()) {
				panel_.showCantMarkUnmarkDlg(true, vector);
			} else {
				panel_.showCantMarkUnmarkDlg(false, vector);
			}
		}
		return false;
	}
}
