package vrts.nbu.admin.configure;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Util;

/**
 * Thrown when data for the catalog backup could not be read from the server. It carries the
 * error text and, where one is known, the status code, and formats them for a message dialog.
 */
public class DataDownloadException extends Exception {
	private int statusCode = -1;

	/** From the reply of a failed command: its error message and status code. */
	public DataDownloadException(ServerRequestPacket packet) {
		this(packet == null ? null : packet.errorMessage, packet == null ? -1 : packet.statusCode);
	}

	public DataDownloadException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	/** A message that is already formatted, without a status code. */
	public DataDownloadException(String message) {
		super(message);
	}

	public int getStatusCode() {
		return statusCode;
	}

	/** The message, followed by the status code when one is known. */
	public String getFormattedErrorMessage() {
		String msg = getMessage() == null ? "" : getMessage().trim();
		if (statusCode < 0)
			return msg;
		return Util.format(vrts.nbu.LocalizedConstants.FMT_ErrStat,
				new Object[] { msg, new Integer(statusCode) });
	}
}
