// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import javax.security.auth.callback.Callback;

/**
 * JAAS callback by which a login module tells the login window which field was wrong, so that it
 * can put the focus there (and clear the password after a password error).
 */
public class LoginErrorCallback implements Callback {
	public static final int HOST_NAME_ERROR = 1;
	public static final int USER_NAME_ERROR = 2;
	public static final int PASSWORD_ERROR = 3;

	private final int errorType;
	private final String message;

	public LoginErrorCallback(int errorType, String message) {
		this.errorType = errorType;
		this.message = message;
	}

	public int getErrorType() {
		return errorType;
	}

	public String getMessage() {
		return message;
	}
}
