/*
 * Shared index constants for the application permission flags and the security-agent data array;
 * AppsPermission implements this interface to use them unqualified.
 */
package vrts.nbu;

public interface AppsPermissionConstants
{

	/**
	 * Length of every authorization flag array, so it must stay one more than the highest APP_
	 * index below, 11.
	 */
	public final static int NUM_APPS = 12;

	public final static int APP_MEDIA_MGMT = 0;
	public final static int APP_STORAGE_UNIT_MGMT = 1;
	public final static int APP_BACKUP_POLICY_MGMT = 2;
	public final static int APP_JBP = 3;
	public final static int APP_REPORTS = 4;
	public final static int APP_ACTIVITY_MONITOR = 5;
	public final static int APP_DEVICE_MONITOR = 6;
	public final static int APP_NETBACKUP_ASSISTANT = 7;
	public final static int APP_CATALOG = 8;
	public final static int APP_VAULT = 9;
	public final static int APP_HOST_PROPERTIES = 10;
	public final static int APP_ROLE_BASED_MGMT = 11;

	public final static int NUM_RBS_PRIVILEGES = 5;
	/**
	 * With five privileges this is 8, which puts the VXSS entries at 6 and 7.
	 */
	public final static int NUM_RBS_VXSS_INFO = NUM_RBS_PRIVILEGES + 3;

	// The index positions for the diffent RBS privileges.  (Different from the
	// APP_ positions because the VXSS info is interspersed with the RBS info)
	public final static int RBS_SERVER_INDEX = 0;
	public final static int RBS_MEDIA_SERVER_INDEX = 1;
	public final static int RBS_ADMIN_INDEX = 2;
	public final static int RBS_OPERATOR_INDEX = 3;
	public final static int RBS_CONFIGURED_INDEX = 4;
	/**
	 * AppsPermission.refresh reads NUM_RBS_VXSS_INFO - 2, which is 8 - 2 = 6, the same slot as
	 * this one.
	 */
	public final static int VXSS_USE_INDEX = NUM_RBS_PRIVILEGES + 1;
	public final static int VXSS_ERROR_INDEX = NUM_RBS_PRIVILEGES + 2;

}
