// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.io.IOException;
import java.text.MessageFormat;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;

/**
 * JAAS login module that logs on to the master server (vrts.nbe.NBELoginConfiguration names it
 * by string). It asks the login window for an already connected ServerRequest, or for host,
 * user, password and port, and logs on over a new ServerRequest. On success the request goes into
 * the shared state for the modules after it; commit puts a ServerRequestPrincipal and a
 * UsernamePrincipal into the Subject, hands the request to ServerRequestPool and registers the
 * connection with ConnectionService.
 */
public class BpjavaLoginModule extends AbstractServerLoginModule {
	private ServerRequest serverRequest;
	private ServerRequestPrincipal requestPrincipal;
	private UsernamePrincipal userPrincipal;
	private boolean succeeded;
	private boolean committed;

	public boolean login() throws LoginException {
		succeeded = false;
		if (callbackHandler == null) {
			throw new LoginException(MessageFormat.format(LocalizedConstants.ERR_Unsupported_Callback,
				new Object[] {"(no callback handler)"}));
		}
		ServerRequestInputCallback requestCallback = new ServerRequestInputCallback();
		HostnameCallback hostCallback = new HostnameCallback();
		NameCallback nameCallback = new NameCallback(LocalizedConstants.SRV_LBc_User);
		PasswordCallback passwordCallback = new PasswordCallback(LocalizedConstants.SRV_LBc_Password, false);
		PortCallback portCallback = new PortCallback();
		try {
			callbackHandler.handle(new Callback[] {requestCallback, hostCallback, nameCallback,
				passwordCallback, portCallback});

			ServerRequest sr = requestCallback.getServerRequest();
			if (sr == null) {
				sr = logon(hostCallback.getHostname(), nameCallback.getName(),
					passwordCallback.getPassword(), portCallback.getPort());
			}
			passwordCallback.clearPassword();
			serverRequest = sr;
			sharedState.put(SERVER_REQUEST_KEY, sr);
			succeeded = true;
			if (debug) {
				debug("logged on: " + sr);
			}
			return true;
		} catch (UnsupportedCallbackException e) {
			throw new LoginException(MessageFormat.format(LocalizedConstants.ERR_Unsupported_Callback,
				new Object[] {String.valueOf(e.getCallback())}));
		} catch (IOException e) {
			throw new LoginException(e.toString());
		}
	}

	private ServerRequest logon(String host, String user, char[] password, int port)
		throws IOException, LoginException {
		host = host == null ? "" : host.trim();
		user = user == null ? "" : user.trim();
		if (host.length() == 0) {
			loginError(LoginErrorCallback.HOST_NAME_ERROR, LocalizedConstants.SRV_ERR_Host_name_required);
		}
		if (user.length() == 0) {
			loginError(LoginErrorCallback.USER_NAME_ERROR, LocalizedConstants.SRV_ERR_User_name_required);
		}
		ServerRequest sr = new ServerRequest(user, password == null ? "" : new String(password), host, port);
		ServerRequestPacket p = null;
		try {
			p = sr.Logon();
		} catch (ServerException e) {
			loginError(LoginErrorCallback.HOST_NAME_ERROR, e.getErrorMsg());
		}
		if (p.statusCode != 0) {
			sr.StopServerIntf();
			loginError(LoginErrorCallback.PASSWORD_ERROR, MessageFormat.format(
				LocalizedConstants.ERR_Unable_to_login,
				new Object[] {String.valueOf(p.statusCode), p.errorMessage}));
		}
		return sr;
	}

	public boolean commit() throws LoginException {
		if (!succeeded) {
			return false;
		}
		requestPrincipal = new ServerRequestPrincipal(serverRequest);
		userPrincipal = new UsernamePrincipal(serverRequest.getUser());
		subject.getPrincipals().add(requestPrincipal);
		subject.getPrincipals().add(userPrincipal);
		ServerRequestPool.getInstance().setServerRequest(serverRequest);
		ConnectionService.addServerConnection(serverRequest.getHost(), subject);
		committed = true;
		return true;
	}

	public boolean abort() throws LoginException {
		if (!succeeded) {
			return false;
		}
		if (committed) {
			logout();
		} else {
			serverRequest.StopServerIntf();
			serverRequest = null;
		}
		succeeded = false;
		return true;
	}

	public boolean logout() throws LoginException {
		if (serverRequest != null) {
			subject.getPrincipals().remove(requestPrincipal);
			subject.getPrincipals().remove(userPrincipal);
			ConnectionService.removeServerConnection(serverRequest.getHost(), subject);
			if (ServerRequestPool.getInstance().getServerRequest() == serverRequest) {
				ServerRequestPool.getInstance().setServerRequest(null);
			}
			serverRequest.StopServerIntf();
			serverRequest = null;
		}
		committed = false;
		succeeded = false;
		return true;
	}
}
