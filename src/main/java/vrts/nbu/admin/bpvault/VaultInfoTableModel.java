/*
 * Presents an array of VaultInfo records as a five-column table model for the admin table pane.
 * setData replaces the array and tells listeners the data changed. getValueAt maps each column
 * constant to one VaultInfo getter, and two static arrays give each column its identifier and
 * localized header. Rows index the array directly, so a null array gives zero rows and null icons,
 * and row and column indexes must stay in range.
 */
package vrts.nbu.admin.bpvault;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfoTableModel;

public class VaultInfoTableModel extends BaseInfoTableModel implements LocalizedConstants, VaultConstants
{
	private VaultInfo[] vaultInfo_		= null;
	
	/**
	* setData : sets the Vault info data into the table
	*/
	public void setData( VaultInfo [] vaultInfo )
	{
		vaultInfo_ = vaultInfo;
		fireTableDataChanged();
	}
	
	/**
	* getSmallIcon : method which gets the small icon for the row
	*/
	public Icon getSmallIcon( int row )
	{
		if ( vaultInfo_ == null )
			return null;
		// instanceof is false for a null element, so a null row gets no icon.
		if ( vaultInfo_[ row ] instanceof VaultInfo )
			return new ImageIcon ( Util.getImage( URL_GF_Vlt_Vlt ) );
		return null;
	}
	
	/**
	* getLargeIcon : method which gets the large icon for the row
	*/
	public Icon getLargeIcon( int row )
	{
		return getSmallIcon( row );
	}
	
	/**
	* getRowCount : gets the row count
	*/
	public int getRowCount( )
	{
		if ( vaultInfo_ == null )
			return 0;
		else 
			return vaultInfo_.length;
	}
	
	public int getColumnCount( )
	{
		// Must stay equal to the five entries in columnIDs and columnHeaders, both indexed by
		// column.
		return 5;
	}
	
	/**
	* getColumnName : gets the column names
	*/
	public String  getColumnName( int columnIndex )
	{
		return columnHeaders[ columnIndex ];
	}
	
	/**
	* getValueAt : gets the values in the gui
	*/	
	public Object getValueAt( int rowIndex, int columnIdx )
	{
		// A column outside the five cases falls to the default and yields an empty string;
		// vaultInfo_ is not null-checked, but getRowCount returns 0 for a null array, so only
		// counted rows reach here.
		Object returnValue = "";		
		switch ( columnIdx )
		{
		case COL_VAULT_NAME	:
			returnValue = getCollatableString ( vaultInfo_ [ rowIndex ].getVaultName() );
			break;
		case COL_VAULT_VENDOR	:
			returnValue = getCollatableString ( vaultInfo_[ rowIndex ].getVaultVendor() );
			break;
		case COL_VAULT_SEED	:
			// Boxed as Integer to agree with getColumnClass, which reports Integer.class for this
			// column.
			returnValue = new Integer ( vaultInfo_[ rowIndex ].getVaultSeed() );
			break;
		case COL_VAULT_VOLUME_GROUP	:
			returnValue = getCollatableString ( vaultInfo_[ rowIndex ].getOffsiteVolumeGroup() );
			break;
		case COL_ROBOT_VOLUME_GROUP	:
			returnValue = getCollatableString ( vaultInfo_[ rowIndex ].getRobotVolumeGroup() );
			break;
		default	:
			returnValue = "";
		}
		return returnValue;
	}

	public String getModelIdentifier( ) 
	{
		// something that uniquely identifies the infotable model
		return "VaultInfoTableModel";
	}
	
	public String getColumnIdentifier( int columnIndex )
	{
		return columnIDs[ columnIndex ];
	}
	
	public Object getRowKey( int row ) 
	{
		return vaultInfo_ [ row ];
	}
	
	public Object getRowObject ( int row ) 
	{
		return vaultInfo_ [ row ];
	}

	public Class getColumnClass(int column) 
	{
		// Only the seed column reports Integer.class; every other column reports Object.class.
		if (column == COL_VAULT_SEED) //seed
		{
			return Integer.class;
		} 
		else //String
		{
			return Object.class;
		}
	}
 
	/**
	 * Both arrays are ordered by column index: columnIDs holds fixed identifiers for
	 * getColumnIdentifier, columnHeaders the localized header texts for getColumnName.
	 */
	private static	String[]	columnIDs	= new String[5];
	private static	String[]	columnHeaders;
 
	static 
	{
	columnIDs[0] = "CH_Vault_Name";
	columnIDs[1] = "CH_Vault_Vendor";
	columnIDs[2] = "CH_Vault_Seed";
	columnIDs[3] = "CH_Vault_Volgrp";
	columnIDs[4] = "CH_Robot_Volgrp";
 
		columnHeaders = new String[5];
	columnHeaders[0] = CH_Vault_Name;
	columnHeaders[1] = CH_Vault_Vendor;
	columnHeaders[2] = CH_Vault_Seed;
	columnHeaders[3] = CH_Vault_Volgrp;
	columnHeaders[4] = CH_Robot_Volgrp;
 
	}
}
