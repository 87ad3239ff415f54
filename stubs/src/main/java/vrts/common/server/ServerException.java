// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.util.Locale;

/**
 * Failure to talk to the master server (connection refused or lost, protocol error), as opposed
 * to a command that ran and returned a non-zero status, which comes back in a ServerRequestPacket.
 */
public class ServerException extends Exception {
	/** Status code used when the server cannot be reached or the connection breaks. */
	public static final int CONNECTION_ERROR = 25;
	/** Status code used when the server's reply cannot be read. */
	public static final int PROTOCOL_ERROR = 232;

	private final int errorCode;

	public ServerException(String errorMsg) {
		this(-1, errorMsg);
	}

	public ServerException(int errorCode, String errorMsg) {
		super(errorMsg);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return getMessage();
	}

	/** The messages are not translated, so every locale gets the same text. */
	public String getErrorMsg(Locale locale) {
		return getErrorMsg();
	}
}
