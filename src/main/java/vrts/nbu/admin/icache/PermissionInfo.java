package vrts.nbu.admin.icache;

import java.io.Serializable;

import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.MMLocalizedConstants;

/**
 * One permission number with an on/off flag; its display name is taken from a table shared by all
 * instances.
 */
public class PermissionInfo extends BaseInfo 
    implements LocalizedConstants, NBUConstants, Serializable {

	private int permissionNumber_;
	private boolean enabled_ = false;
	/**
	 * Static, so the table is built once and shared by every instance.
	 */
	private static final PermissionStrings permStrings_= new PermissionStrings();

	PermissionInfo(int permNumber, boolean enabled) {
		permissionNumber_ = permNumber;
		enabled_ = enabled;
	}
	/**
	* Gets the permission number.
	* @return the permission number of the object.
	*/
	public int getPermissionNumber() {
		return permissionNumber_;
	} // getPermissionNUmber()

	/** 
	 * Gets whether the permission is enabled or not
	 * @return true if the permission is enabled.
	 */
	public boolean isEnabled() {
		return enabled_;
	}// isEnabled()
	
	/**
	* Sets the selected/deselected state of the given permission
	* @param state - true if the permissionNumber should be selected, else false.
	*/
	public void setEnabled(boolean state) {
		enabled_ = state;
	}// setEnabled()
	
	
	/**
	* Returns the name string associated with the permission.
	*/
	public String getPermissionName() {
		// permissionNumber_ must be between 0 and 38; any other value throws
		// ArrayIndexOutOfBoundsException from the table.
		return permStrings_.getPermString(permissionNumber_);
	} // getPermissionName()
	
	/**
	* Static way to return a permission string for a particular number.
	*/
	public static String getPermString(int number) {
		// The same range applies: 0 to 38.
		return permStrings_.getPermString(number);
	} // getPermString()
	
	 /**
	* Returns a String that uniquely represents this BaseInfo.
	*           If this returned String matches the String returned from 
	*			another PermissionInfoIF, 
	*			then the two objects are equal.
	*/ 
	public String getKey () {
		return null;
	} // getKey ()

   /**
	* Returns true if the given BaseInfo matches.
	*       If there is no valid getKey() function that
	*	is returning a value for the BI class, you must
	*	override this equals with your own. e.g. NBU events.
	*/
	public boolean equals (BaseInfo bi) {
		String key = getKey();
		// bi must be a PermissionInfo, or the cast throws ClassCastException.
		String biKey = ((PermissionInfo)bi).getKey();
			
		if (key.equals(biKey)) {
			return true;
		} else {
			return false;
		}
	} // equals()

	public String toString() {
		// Gives the name followed by the flag, for example "<name> true".
		return getPermissionName() + " " + enabled_;
	}
	
   /**
     * Stores permission number to permission string mapping
     */
    static class PermissionStrings {
	/**
	 * A size of 39 covers numbers 0 through 38; adding a permission needs a larger array and a new
	 * entry.
	 */
	private String[] permissionStrings_ = new String[39];
        {
            // Entries are indexed by permission number, so moving one changes the name shown for
            // that number.
            permissionStrings_[0] = vrts.nbu.admin.LocalizedConstants.ST_Unknown;
            permissionStrings_[1] = vrts.nbu.admin.LocalizedConstants.ST_Read;
            permissionStrings_[2] = vrts.LocalizedConstants.TT_New;
            permissionStrings_[3] = vrts.LocalizedConstants.TT_Delete;
            permissionStrings_[4] = vrts.nbu.admin.LocalizedConstants.ST_Select;
            permissionStrings_[5] = vrts.nbu.admin.LocalizedConstants.ST_Activate;
            permissionStrings_[6] = vrts.nbu.admin.LocalizedConstants.ST_Deactivate;
            permissionStrings_[7] = MMLocalizedConstants.LB_Start;
            permissionStrings_[8] = MMLocalizedConstants.LB_Stop;
            permissionStrings_[9] = vrts.nbu.admin.LocalizedConstants.ST_Restart;
            permissionStrings_[10] = vrts.nbu.admin.common.LocalizedConstants.LB_UP_DRIVE;
            permissionStrings_[11] = vrts.nbu.admin.common.LocalizedConstants.LB_DOWN_DRIVE;
            permissionStrings_[12] = vrts.nbu.admin.LocalizedConstants.ST_Suspend;
            permissionStrings_[13] = vrts.nbu.admin.LocalizedConstants.ST_Resume;
            permissionStrings_[14] = vrts.nbu.admin.LocalizedConstants.ST_Cancel;
            permissionStrings_[15] = vrts.nbu.admin.LocalizedConstants.ST_Reset;
            permissionStrings_[16] = vrts.nbu.admin.LocalizedConstants.ST_Verify;
            permissionStrings_[17] = vrts.nbu.admin.LocalizedConstants.ST_Duplicate;
            permissionStrings_[18] = vrts.nbu.admin.LocalizedConstants.ST_Import;
            // The unqualified LocalizedConstants here is the one in this package, not
            // vrts.nbu.admin.LocalizedConstants.
            permissionStrings_[19] = LocalizedConstants.ST_Expire;
            permissionStrings_[20] = vrts.nbu.admin.LocalizedConstants.ST_Set_Primary_Copy;
            permissionStrings_[21] = vrts.nbu.admin.LocalizedConstants.ST_Update_Bar_Codes;
            permissionStrings_[22] = vrts.nbu.admin.LocalizedConstants.ST_Eject;
            permissionStrings_[23] = vrts.nbu.admin.LocalizedConstants.ST_Move;
            permissionStrings_[24] = vrts.nbu.admin.LocalizedConstants.ST_Inventory;
            permissionStrings_[25] = vrts.nbu.admin.LocalizedConstants.ST_Synchronize;
            permissionStrings_[26] = vrts.nbu.admin.LocalizedConstants.ST_Backup;
            permissionStrings_[27] = vrts.nbu.admin.LocalizedConstants.ST_Restore;
            permissionStrings_[28] = vrts.nbu.admin.LocalizedConstants.ST_Browse;
            permissionStrings_[29] = vrts.nbu.admin.LocalizedConstants.ST_AltClient;
            permissionStrings_[30] = vrts.nbu.admin.LocalizedConstants.ST_AltServer;
            permissionStrings_[31] = vrts.nbu.admin.LocalizedConstants.ST_Assign;
            permissionStrings_[32] = LocalizedConstants.ST_Deassign;
            permissionStrings_[33] = LocalizedConstants.ST_UpdateDatabase;
            permissionStrings_[34] = LocalizedConstants.ST_Read_Config;
            permissionStrings_[35] = LocalizedConstants.ST_Set_Config;
            permissionStrings_[36] = LocalizedConstants.ST_Admin_Access;
            permissionStrings_[37] = LocalizedConstants.ST_DB_Agent;
            permissionStrings_[38] = LocalizedConstants.ST_List;
		} // Permission String section
			
			/**
			 * An index outside 0 to 38 throws ArrayIndexOutOfBoundsException.
			 */
			String getPermString(int index) {
				return permissionStrings_[index];
			} // getPermString()
	} // PermissionStrings 
} // PermissionInfo
