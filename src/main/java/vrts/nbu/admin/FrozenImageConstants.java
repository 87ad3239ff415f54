/*
 * Shared constants for frozen image parameter handling: a table row height, reserved parameter
 * keys and an alias, page names, and the column indices of the key, type and value columns.
 */
package vrts.nbu.admin;

/**
 * This is an interface to hold constants related to frozen images.
 */
public interface
FrozenImageConstants
	{
	public static final int PARAMS_TABLE_ROW_HEIGHT	= 25;

	public static final String FILELIST_KEY = "FILELIST";
	public static final String ALTERNATE_BACKUP_CLIENT_KEY = "alternate_backup_client";
	public static final String ALTERNATE_BACKUP_CLIENT_ALIAS = "Alternate backup client";
	public static final String REQUIRED_KEY = "REQUIRED";

	public static final String NO_PARAMS_PAGE = "NoParamsPage";
	public static final String PARAMS_PAGE = "ParamsPage";
	
	/**
	 * Column order in the parameters table is key, type, value, matching the fields compared by
	 * FrozenImageAttributes.compareTo.
	 */
	public static final int	PARAMS_KEY_COLUMN = 0;
	public static final int	PARAMS_TYPE_COLUMN = 1;
	public static final int	PARAMS_VALUE_COLUMN = 2;
	}
