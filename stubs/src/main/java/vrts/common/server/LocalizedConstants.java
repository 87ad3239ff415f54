// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import vrts.common.utilities.ResourceTranslator;

/**
 * User-visible texts of the server-client library (login and connection messages). Resource
 * bundles are absent, so each text is its English default.
 */
public interface LocalizedConstants {
	/** {0}: the status code, {1}: the server's message. */
	String ERR_Unable_to_login = ResourceTranslator.translateDefaultBundle("JnBsrvERR001",
		"Unable to login, status: {0}\n{1}");
	/** {0}: the callback the login window could not handle. */
	String ERR_Unsupported_Callback = ResourceTranslator.translateDefaultBundle("JnBsrvERR002",
		"The login window does not support the request: {0}");
	/** {0}: host, {1}: port, {2}: the reason. */
	String SRV_ERR_Cannot_connect_to_server = ResourceTranslator.translateDefaultBundle("JnBsrvERR003",
		"Cannot connect to the server {0} on port {1}:\n{2}");
	String SRV_ERR_Host_name_required = ResourceTranslator.translateDefaultBundle("JnBsrvERR004",
		"Enter the host name of the server to log in to.");
	String SRV_ERR_User_name_required = ResourceTranslator.translateDefaultBundle("JnBsrvERR005",
		"Enter a user name.");
	String SRV_ERR_No_server_connection = ResourceTranslator.translateDefaultBundle("JnBsrvERR006",
		"There is no connection to the server; log in first.");
	String SRV_ERR_Connection_lost = ResourceTranslator.translateDefaultBundle("JnBsrvERR007",
		"The connection to the server {0} was lost: {1}");
	String SRV_ERR_Protocol_error = ResourceTranslator.translateDefaultBundle("JnBsrvERR008",
		"The reply of the server {0} could not be read: {1}");
	String SRV_LB_Login_title = ResourceTranslator.translateDefaultBundle("JnBsrvLB001", "Log in to {0}");
	String SRV_LBc_Host = ResourceTranslator.translateDefaultBundle("JnBsrvLB002", "Host name:");
	String SRV_LBc_User = ResourceTranslator.translateDefaultBundle("JnBsrvLB003", "User name:");
	String SRV_LBc_Password = ResourceTranslator.translateDefaultBundle("JnBsrvLB004", "Password:");
	String SRV_BT_Login = ResourceTranslator.translateDefaultBundle("JnBsrvBT001", "Log In");
	String SRV_BT_Cancel = ResourceTranslator.translateDefaultBundle("JnBsrvBT002", "Cancel");
}
