// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.io.IOException;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * Base of the consoles' JAAS login modules: keeps what initialize passes in (the shared state
 * carries the logged-on ServerRequest under the key "vrts.common.server.ServerRequest"), prints
 * debug lines when the option debug=true is set, and reports login errors to the login window.
 */
public abstract class AbstractServerLoginModule implements LoginModule {
	/** Key of the logged-on ServerRequest in the shared state. */
	public static final String SERVER_REQUEST_KEY = "vrts.common.server.ServerRequest";

	protected Subject subject;
	protected CallbackHandler callbackHandler;
	protected Map sharedState;
	protected Map options;
	protected boolean debug;

	public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options) {
		this.subject = subject;
		this.callbackHandler = callbackHandler;
		this.sharedState = sharedState;
		this.options = options;
		this.debug = options != null && "true".equalsIgnoreCase(String.valueOf(options.get("debug")));
	}

	protected void debug(String message) {
		System.out.println("[" + getClass().getName() + "] " + message);
	}

	/**
	 * Tells the login window which field is wrong (a window that cannot take the hint is passed
	 * over) and fails the login with the message.
	 */
	protected void loginError(int errorType, String message) throws IOException, FailedLoginException {
		if (callbackHandler != null) {
			try {
				callbackHandler.handle(new Callback[] {new LoginErrorCallback(errorType, message)});
			} catch (UnsupportedCallbackException e) {
				if (debug) {
					debug("login window takes no error hint: " + e.getMessage());
				}
			}
		}
		throw new FailedLoginException(message);
	}

	/** Fails the login because no logged-on ServerRequest is in the shared state. */
	protected void nullServerRequestError() throws LoginException {
		throw new LoginException(LocalizedConstants.SRV_ERR_No_server_connection);
	}
}
