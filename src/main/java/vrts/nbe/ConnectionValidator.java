package vrts.nbe;

import java.awt.Frame;

import javax.security.auth.Subject;
import javax.swing.JOptionPane;

import vrts.common.launch.ContextConstants;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPrincipal;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.AppsPermission;
import vrts.nbu.AppsPermissionConstants;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * Checks, before an administration window is opened on a server, that the login may administer
 * it: the server must not be of the kind the console does not administer, the user must hold administrative privileges
 * there and must be allowed to use the application the window opens at. Each refusal is
 * explained to the user in a message box.
 */
class ConnectionValidator implements LocalizedConstants, ContextConstants,
		AppsPermissionConstants {

	private final Subject subject;
	private final String serverName;
	private final Frame parent;

	ConnectionValidator(Subject subject, String serverName, Frame parent) {
		this.subject = subject;
		this.serverName = serverName;
		this.parent = parent;
	}

	/**
	 * Returns true when the login may open the given context (a ContextConstants ID) on the
	 * server.
	 */
	boolean userAuthorized(int contextID) {
		final ServerRequest request = ServerRequestPrincipal.getServerRequestFromSubject(subject);
		if (request == null) {
			showError(Util.format(FMT_Server_Not_Found, new String[] {serverName}));
			return false;
		}
		UIArgumentSupplierAdapter supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}

			public String getServerName() {
				return serverName;
			}
		};

		// A host whose type cannot be read is not refused here; the applications report their
		// own errors.
		ServerPacket packet = new HostGenderAgent(supplier).getHostGenderInfo(serverName, false);
		if (packet.getStatusCode() == 0 && packet.getObjects() != null
				&& packet.getObjects().length > 0) {
			HostGenderInfo info = (HostGenderInfo) packet.getObjects()[0];
			if (info.getHostType() == HostGenderInfo.BACKUP_EXEC_SERVER) {
				showError(BE_Hosts_Not_Supported_MSG);
				return false;
			}
		}

		AppsPermission permission = new AppsPermission(supplier);
		if (!permission.hasAdminPrivileges()) {
			showError(Util.format(FMT_Not_Admin_Error_Msg, new String[] {serverName}));
			return false;
		}
		int app = getApplicationFor(contextID);
		if (app >= 0 && !permission.isAppAuthorized(app)) {
			showError(Util.format(FMT_Not_Admin_Error_Msg, new String[] {serverName}));
			return false;
		}
		return true;
	}

	/**
	 * The application (APP_ number) that shows a context, or -1 for the server context, which
	 * every administrator may open.
	 */
	private static int getApplicationFor(int contextID) {
		switch (contextID) {
			case ROBOT_CONTEXT:
				return APP_DEVICE_MONITOR;
			case MEDIA_CONTEXT:
				return APP_MEDIA_MGMT;
			case JOBS_CONTEXT:
			case SERVICES_CONTEXT:
				return APP_ACTIVITY_MONITOR;
			default:
				return -1;
		}
	}

	private void showError(String message) {
		AttentionDialog.showMessageDialog(parent, message, "", JOptionPane.ERROR_MESSAGE);
	}
}
