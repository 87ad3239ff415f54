/*
 * Implements a JAAS login step that hands the decision to a server request object found in the
 * shared login state. initialize clears the success flag, and login fetches the request under the
 * key vrts.common.server.ServerRequest and passes it to authenticate, which asks the server for
 * authorization and interprets the status. Server errors become FailedLoginException with their
 * code and message, while I/O and unsupported-callback problems are wrapped in LoginException.
 * commit and abort only call the empty cleanup, and neither they nor logout touch the subject.
 */
package vrts.nbu.client.JBP;

import java.io.IOException;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

import vrts.common.server.AbstractServerLoginModule;
import vrts.common.server.LoginErrorCallback;
import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.Util;

//=========================================================
// Each module must implement the LoginModule class.
//============================
public class JBPAuthLoginModule extends AbstractServerLoginModule {
	
	private Subject subject;
	/**
	 * Reset by initialize and by authenticate before each server call; abort returns it as its
	 * result.
	 */
	private boolean succeeded = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.security.auth.spi.LoginModule#abort()
	 */
	public boolean abort() {
		cleanup();
		return succeeded;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.security.auth.spi.LoginModule#logout()
	 */
	public boolean logout() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.security.auth.spi.LoginModule#commit()
	 */
	public boolean commit() throws LoginException {
		cleanup();
		return true;
	}
	
	private void cleanup() {
	}

	public JBPAuthLoginModule() {
		super();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.security.auth.spi.LoginModule#initialize(javax.security.auth.Subject,
	 *      javax.security.auth.callback.CallbackHandler, java.util.Map,
	 *      java.util.Map)
	 */
	public void initialize(Subject subject, CallbackHandler callbackHandler,
			Map map, Map options) {

		if (debug) {
			debug("JBP login module initialize");
		}
		
		super.initialize(subject, callbackHandler, map, options);
		
		succeeded = false;
	}
	
	/* ============================
	 * METHOD:  login
	 * ============================
	 * user login method: asks the server in the shared state
	 * for authorization
	 */

    public boolean login() throws LoginException {

		if (debug) {
			debug("login called");
		}
		
		try {
			// BLATANT CAST, but I don't see how to get around it here ...
			ServerRequest serverRequest = (ServerRequest) sharedState.get("vrts.common.server.ServerRequest");
			
			if (debug) {
				debug("server request: " + serverRequest);
			}
			
			// An exception from authenticate leaves login before the flag below is set.
			authenticate(serverRequest);
			
			succeeded = true;

			return true;
		} catch (IOException e) {
			// The IOException text becomes the message, so callers see only LoginException types.
			LoginException loginException = new LoginException(e.toString());
			throw loginException;			
		}
		catch (UnsupportedCallbackException e) {
			// The unsupported callback's toString is formatted into the localized message.
			LoginException loginException = new LoginException(Util.format(vrts.common.server.LocalizedConstants.ERR_Unsupported_Callback, e.getCallback().toString() ));
			throw loginException;
		}

	} //login method
	
	private void authenticate(ServerRequest server) throws IOException, UnsupportedCallbackException, LoginException, FailedLoginException {
	
		int statusCode;	
		String statusText;
		
		if (server != null) {
			// Cleared before the server call, so a ServerException leaves the flag false.
			succeeded = false;
			try {
				ServerRequestPacket result =
					server.getAuthorization("Admin", "JBP" );
				statusCode = result.statusCode;
				statusText = result.errorMessage;
				// Zero means authorized; any other code goes to loginError as a user-name error
				// carrying the server's text.
				if(statusCode == 0) {			
					succeeded = true;
				} else {
					loginError(LoginErrorCallback.USER_NAME_ERROR, statusText);
				}
			}
			catch (ServerException ex) {
				int errCode = ex.getErrorCode();
				String errMsg = ex.getErrorMsg();		
				// An error code of 5 with message m fills the localized template with the
				// arguments "5" and m.
				String fullMsg = Util.format(vrts.common.server.LocalizedConstants.ERR_Unable_to_login, new String[] { String.valueOf(errCode), errMsg } );
				FailedLoginException failedLoginException = new FailedLoginException(fullMsg);
				throw failedLoginException;
			}
		}
		else
			nullServerRequestError();
			
	}
}
