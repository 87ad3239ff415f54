// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.io.Serializable;

/**
 * The reply to one server request: the status code (0 means success), the error message that
 * goes with a non-zero status, and the output lines of the command or file.
 */
public class ServerRequestPacket implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public int statusCode;
	public String errorMessage = "";
	public String[] dataFromServer = new String[0];

	public ServerRequestPacket() {
	}

	public ServerRequestPacket(int statusCode, String errorMessage, String[] dataFromServer) {
		this.statusCode = statusCode;
		this.errorMessage = errorMessage;
		this.dataFromServer = dataFromServer;
	}

	/** A shallow copy: the copy shares the line array, so clearing the field of one keeps the data. */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String toString() {
		return "ServerRequestPacket[status=" + statusCode + ", message=" + errorMessage
			+ ", lines=" + (dataFromServer == null ? 0 : dataFromServer.length) + "]";
	}
}
