package vrts.nbu.admin.common;

/**
 * Constants shared by the management applications (media, device, device monitor) and the
 * portals and agents they use.
 */
public interface ApplicationConstants {

	/**
	 * Connection status of a media manager host. Connected is the command status 0; the
	 * others are the statuses of the host's device query: 70 (the volume daemon cannot be
	 * reached), 7 (the device daemon is not active) and 126 (not authorized to connect).
	 * Unconnected is a host that was not asked yet.
	 */
	public static final int STATUS_CONNECTED = 0;
	public static final int STATUS_UNCONNECTED = -1;
	public static final int STATUS_RR_VM_DAEMON_DOWN = 70;
	public static final int STATUS_MM_DEVICE_DOWN = 7;
	public static final int STATUS_NOT_AUTHORIZED = 126;
}
