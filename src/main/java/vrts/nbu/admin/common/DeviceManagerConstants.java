package vrts.nbu.admin.common;

/**
 * Constants for the Device Manager.
 */
public interface DeviceManagerConstants extends ApplicationConstants {
	/**
	 * DRIVE_CLEANING_xxxx - the different types of drive cleaning panels.
	 */
	public static final int DRIVE_CLEANING_CLEAN = 0;
	/**
	 * Each panel type needs its own value; 0 to 2 are taken.
	 */
	public static final int DRIVE_CLEANING_RESET = 1;
	public static final int DRIVE_CLEANING_FREQ = 2;
	

}
